/*
 * Loads every row of LVRK_RISIKO_SOFORTGEWINN into a map keyed by SOID, with SOHV1 and SOHV2
 * stored in a RisikoSofortgewinnVO. The static block builds the SELECT text once as a
 * MessageFormat. The constructor passes it, with the connection and schema, to BaseDAO. read()
 * then runs the inherited loadSQL over the inherited connection.
 */
package de.belmefen.leben.rk.produkt.dao.jdbc;

import de.belmefen.leben.rk.dao.jdbc.BaseDAO;
import de.belmefen.leben.rk.impl.TRException;
import de.belmefen.leben.rk.produkt.model.RisikoSofortgewinnVO;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;

/**
 * DAO für Sofortgewinn.
 * 
 *
 */
public class RisikoSofortgewinnDAO extends BaseDAO
{
	/**
	 * Shared by all instances and built once, before any constructor runs; the {0} placeholder in
	 * front of the table name is left open for the schema.
	 */
	private static final MessageFormat LOAD_SQL_FORMAT;

	static
	{
		StringBuilder sb = new StringBuilder();
		sb.append( "SELECT " );
		sb.append( "SOID, " );
		sb.append( "SOHV1, " );
		// The trailing space matters: without it the text would read "SOHV2FROM" and the statement
		// would not parse.
		sb.append( "SOHV2 " );
		sb.append( "FROM {0}.LVRK_RISIKO_SOFORTGEWINN " );
		sb.append( "ORDER BY SOID" );
		LOAD_SQL_FORMAT = new MessageFormat( sb.toString() );
	}

	/**
	 * Konstruktor.
	 * 
	 * @param con Connection
	 * @param db Schema logistisches Datenbankmodell
	 */
	public RisikoSofortgewinnDAO( Connection con, String db )
	{
		super( con, db, LOAD_SQL_FORMAT );
	}

	/**
	 * Selektiert die Daten und legt sie in einer Map ab.
	 * 
	 * @return Map, Key: Identifizierung, Value: {@link RisikoSofortgewinnVO}
	 * @throws TRException
	 */
	public Map<Integer, RisikoSofortgewinnVO> read()
	{
		RisikoSofortgewinnVO vo;
		Statement stmt = null;
		ResultSet rs = null;
		Map<Integer, RisikoSofortgewinnVO> result = new HashMap<Integer, RisikoSofortgewinnVO>();
		int index;

		try
		{
			stmt = getConnection().createStatement();
			rs = stmt.executeQuery( loadSQL );
			while ( rs.next() )
			{
				vo = new RisikoSofortgewinnVO();
				index = 1;

				// Positions follow the SELECT list, so index 1 is SOID, 2 is SOHV1 and 3 is SOHV2;
				// reordering the SELECT means reordering these reads. A NULL column comes back
				// from JDBC as 0 or 0.0.
				Integer key = rs.getInt( index++ );
				vo.setSOHV1( rs.getDouble( index++ ) );
				vo.setSOHV2( rs.getDouble( index++ ) );

				// If an id occurs twice, the later row replaces the earlier one. The HashMap does
				// not keep the ORDER BY order.
				result.put( key, vo );
			}
		}
		catch ( SQLException sqle )
		{
			throw new TRException( sqle.getMessage() );
		}
		finally
		{
			// Runs after success and after failure alike, so the statement and result set are
			// handed back either way.
			release( stmt, rs );
		}

		return result;
	}
}
