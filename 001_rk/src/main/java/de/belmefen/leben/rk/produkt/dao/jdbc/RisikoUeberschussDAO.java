/*
 * Loads LVRK_RISIKOUEBERSCHUSS into a map from UERIID to a RisikoUeberschussVO with UERI and
 * UERIMAX. The SQL template is built in the static block and given to BaseDAO by the constructor.
 * read() runs it once per call, copies each row into a new VO and releases the JDBC resources in
 * finally.
 */
package de.belmefen.leben.rk.produkt.dao.jdbc;

import de.belmefen.leben.rk.dao.jdbc.BaseDAO;
import de.belmefen.leben.rk.impl.TRException;
import de.belmefen.leben.rk.produkt.model.RisikoUeberschussVO;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;

/**
 * DAO für die Risikoüberschüsse.
 * 
 *
 */
public class RisikoUeberschussDAO extends BaseDAO
{

	/**
	 * Built once per class load; its {0} argument sits where the schema qualifies the table name.
	 */
	private static final MessageFormat LOAD_SQL_FORMAT;

	static
	{
		StringBuilder sb = new StringBuilder();
		sb.append( "SELECT " );
		sb.append( "UERIID, " );
		sb.append( "UERI, " );
		sb.append( "UERIMAX " );
		sb.append( "FROM {0}.LVRK_RISIKOUEBERSCHUSS " );
		sb.append( "ORDER BY UERIID" );
		LOAD_SQL_FORMAT = new MessageFormat( sb.toString() );
	}

	/**
	 * Konstruktor.
	 * 
	 * @param con Connection
	 * @param db Schema logistisches Datenbankmodell
	 */
	public RisikoUeberschussDAO( Connection con, String db )
	{
		super( con, db, LOAD_SQL_FORMAT );
	}

	/**
	 * Selektiert die Daten und legt sie in einer Map ab.
	 * 
	 * @return Map, Key: Identifizierung, Value: {@link RisikoUeberschussVO}
	 * @throws TRException
	 */
	public Map<Integer, RisikoUeberschussVO> read()
	{
		RisikoUeberschussVO vo;
		Statement stmt = null;
		ResultSet rs = null;
		// Filled row by row; returned empty, not null, when the table has no rows.
		Map<Integer, RisikoUeberschussVO> result = new HashMap<Integer, RisikoUeberschussVO>();
		int index;

		try
		{
			stmt = getConnection().createStatement();
			rs = stmt.executeQuery( loadSQL );
			while ( rs.next() )
			{
				vo = new RisikoUeberschussVO();
				index = 1;
				// The reads advance index 1, 2, 3 in step with UERIID, UERI and UERIMAX in the
				// SELECT; getDouble turns NULL into 0.0.
				Integer key = rs.getInt( index++ );
				vo.setUERI( rs.getDouble( index++ ) );
				vo.setUERIMAX( rs.getDouble( index++ ) );

				// A duplicate UERIID overwrites the entry of the earlier row.
				result.put( key, vo );
			}
		}
		catch ( SQLException sqle )
		{
			// Wraps the checked SQLException so callers of read() need no throws clause; only the
			// message is kept.
			throw new TRException( sqle.getMessage() );
		}
		finally
		{
			release( stmt, rs );
		}

		return result;
	}
}
