package de.belmefen.leben.rk.produkt.dao.jdbc;

import de.belmefen.leben.rk.dao.jdbc.BaseDAO;
import de.belmefen.leben.rk.impl.TRException;
import de.belmefen.leben.rk.produkt.model.UeberzinsVO;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;

/**
 * DAO für Überzins.
 * 
 *
 */
public class UeberzinsDAO extends BaseDAO
{
	/**
	 * read() depends on this order: UEZIID 1, UEZI 2, UEZIBON 3, UEZIZ 4. {0} takes the schema
	 * qualifier. MessageFormat requires a literal single quote to be doubled.
	 */
	private static final MessageFormat LOAD_SQL_FORMAT = new MessageFormat(
		"SELECT UEZIID, UEZI, UEZIBON, UEZIZ FROM {0}.LVRK_UEBERZINS ORDER BY UEZIID" );

	/**
	 * Konstruktor.
	 * 
	 * @param con Connection
	 * @param db Schema logistisches Datenbankmodell
	 */
	public UeberzinsDAO( Connection con, String db )
	{
		super( con, db, LOAD_SQL_FORMAT );
	}

	/**
	 * Selektiert die Daten und legt sie in einer Map ab.
	 * 
	 * @return Map, Key: Identifizierung, Value: {@link UeberzinsVO}
	 * @throws TRException
	 */
	public Map<Integer, UeberzinsVO> read()
	{
		UeberzinsVO vo;
		Statement stmt = null;
		ResultSet rs = null;
		Map<Integer, UeberzinsVO> result = new HashMap<Integer, UeberzinsVO>();
		int index;

		try
		{
			stmt = getConnection().createStatement();
			rs = stmt.executeQuery( loadSQL );
			while ( rs.next() )
			{
				vo = new UeberzinsVO();
				index = 1;

				Integer key = rs.getInt( index++ );
				// Each getDouble reads the next column in SELECT order. SQL NULL becomes 0.0.
				vo.setUEZI( rs.getDouble( index++ ) );
				vo.setUEZIBON( rs.getDouble( index++ ) );
				vo.setUEZIZ( rs.getDouble( index++ ) );

				// A duplicate UEZIID keeps only the last row. An empty table yields an empty map.
				result.put( key, vo );
			}
		}
		catch ( SQLException sqle )
		{
			throw new TRException( sqle.getMessage() );
		}
		finally
		{
			release( stmt, rs );
		}

		return result;
	}
}
