package de.belmefen.leben.rk.produkt.dao.jdbc;

import de.belmefen.leben.rk.dao.jdbc.BaseDAO;
import de.belmefen.leben.rk.impl.TRException;
import de.belmefen.leben.rk.produkt.model.UeberzinsRenteVO;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;

/**
 * DAO für Überzins bei Rentenzahlung.
 * 
 *
 */
public class UeberzinsRenteDAO extends BaseDAO
{
	/**
	 * read() uses these positions: UEZIRID 1, UEZIR 2, UEZIRB 3. {0} is the schema qualifier. A
	 * single quote here would need doubling for MessageFormat.
	 */
	private static final MessageFormat LOAD_SQL_FORMAT = new MessageFormat(
		"SELECT UEZIRID, UEZIR, UEZIRB FROM {0}.LVRK_UEBERZINS_RENTE ORDER BY UEZIRID" );

	/**
	 * Konstruktor.
	 * 
	 * @param con Connection
	 * @param db Schema logistisches Datenbankmodell
	 */
	public UeberzinsRenteDAO( Connection con, String db )
	{
		super( con, db, LOAD_SQL_FORMAT );
	}

	/**
	 * Selektiert die Daten und legt sie in einer Map ab.
	 * 
	 * @return Map, Key: Identifizierung, Value: {@link UeberzinsRenteVO}
	 * @throws TRException
	 */
	public Map<Integer, UeberzinsRenteVO> read()
	{
		UeberzinsRenteVO vo;
		Statement stmt = null;
		ResultSet rs = null;
		Map<Integer, UeberzinsRenteVO> result = new HashMap<Integer, UeberzinsRenteVO>();
		int index;

		try
		{
			stmt = getConnection().createStatement();
			rs = stmt.executeQuery( loadSQL );
			while ( rs.next() )
			{
				vo = new UeberzinsRenteVO();
				index = 1;
				Integer key = rs.getInt( index++ );
				// A NULL in UEZIR or UEZIRB arrives as 0.0.
				vo.setUEZIR( rs.getDouble( index++ ) );
				vo.setUEZIRB( rs.getDouble( index++ ) );

				result.put( key, vo );
			}
		}
		catch ( SQLException sqle )
		{
			// The exception message is passed on without the SQLException itself. The finally
			// block still releases statement and result set.
			throw new TRException( sqle.getMessage() );
		}
		finally
		{
			release( stmt, rs );
		}

		return result;
	}
}
