package de.belmefen.leben.rk.produkt.dao.jdbc;

import de.belmefen.leben.rk.dao.jdbc.BaseDAO;
import de.belmefen.leben.rk.impl.TRException;
import de.belmefen.leben.rk.produkt.model.UeberzinsRedVO;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;

/**
 * DAO für Null-Reduktion bei Überzins, BU und LfD.
 * 
 *
 */
public class UeberzinsRedDAO extends BaseDAO
{
	/**
	 * Columns are read by position: REDUEZIID 1, REDUEZI 2, REDUEZI2 3. {0} is the schema
	 * qualifier. A single quote in the pattern would need doubling.
	 */
	private static final MessageFormat LOAD_SQL_FORMAT = new MessageFormat(
		"SELECT REDUEZIID, REDUEZI, REDUEZI2 FROM {0}.LVRK_UEBERZINS_RED ORDER BY REDUEZIID" );

	/**
	 * Konstruktor.
	 * 
	 * @param con Connection
	 * @param db Schema logistisches Datenbankmodell
	 */
	public UeberzinsRedDAO( Connection con, String db )
	{
		super( con, db, LOAD_SQL_FORMAT );
	}

	/**
	 * Selektiert die Daten und legt sie in einer Map ab.
	 * 
	 * @return Map, Key: Identifizierung, Value: {@link UeberzinsRedVO}
	 * @throws TRException
	 */
	public Map<Integer, UeberzinsRedVO> read()
	{
		UeberzinsRedVO vo;
		Statement stmt = null;
		ResultSet rs = null;
		Map<Integer, UeberzinsRedVO> result = new HashMap<Integer, UeberzinsRedVO>();
		int index;

		try
		{
			stmt = getConnection().createStatement();
			rs = stmt.executeQuery( loadSQL );
			while ( rs.next() )
			{
				vo = new UeberzinsRedVO();
				index = 1;

				Integer key = rs.getInt( index++ );

				// A NULL reduction value arrives as 0.0, the same as a stored zero.
				vo.setREDUEZI( rs.getDouble( index++ ) );
				vo.setREDUEZI2( rs.getDouble( index++ ) );

				result.put( key, vo );
			}
		}
		catch ( SQLException sqle )
		{
			// Only the message is kept in TRException. The release in finally runs on both paths.
			throw new TRException( sqle.getMessage() );
		}
		finally
		{
			release( stmt, rs );
		}

		return result;
	}
}
