/*
 * Loads LVRK_SCHLUSSUEBERSCHUSS into a map from SDID to a SchlussueberschussVO that takes ten
 * double columns. The static block fixes the SELECT with columns SD through SDH. The constructor
 * gives that template to BaseDAO, and read() executes it and copies each row's values in column
 * order into a fresh VO. Statement and result set are released in finally whether the query
 * succeeds or throws.
 */
package de.belmefen.leben.rk.produkt.dao.jdbc;

import de.belmefen.leben.rk.dao.jdbc.BaseDAO;
import de.belmefen.leben.rk.impl.TRException;
import de.belmefen.leben.rk.produkt.model.SchlussueberschussVO;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;

/**
 * DAO für Schlussüberschüsse.
 * 
 * 
 *
 */
public class SchlussueberschussDAO extends BaseDAO
{
	/**
	 * Built once for the class; the template is the only SQL this DAO runs.
	 */
	private static final MessageFormat LOAD_SQL_FORMAT;

	static
	{
		StringBuilder sb = new StringBuilder();
		sb.append( "SELECT " );
		sb.append( "SDID, " );
		sb.append( "SD, " );
		sb.append( "SDERH, " );
		sb.append( "SDERH2, " );
		sb.append( "SDBFR, " );
		sb.append( "SDBON, " );
		sb.append( "SDBZ, " );
		sb.append( "SDZ, " );
		sb.append( "SDWAZ, " );
		sb.append( "SDWIZ, " );
		// The last column has no comma, followed by a space so that FROM stays a separate word.
		sb.append( "SDH " );
		sb.append( "FROM {0}.LVRK_SCHLUSSUEBERSCHUSS " );
		sb.append( "ORDER BY SDID" );
		LOAD_SQL_FORMAT = new MessageFormat( sb.toString() );
	}

	/**
	 * Konstruktor.
	 * 
	 * @param con Connection
	 * @param db Schema logistisches Datenbankmodell
	 */
	public SchlussueberschussDAO( Connection con, String db )
	{
		super( con, db, LOAD_SQL_FORMAT );
	}

	/**
	 * Selektiert die Daten und legt sie in einer Map ab.
	 * 
	 * @return Map, Key: Identifizierung, Value: {@link SchlussueberschussVO}
	 * @throws TRException
	 */
	public Map<Integer, SchlussueberschussVO> read()
	{
		SchlussueberschussVO vo;
		Statement stmt = null;
		ResultSet rs = null;
		// One call yields a complete, new map; a table without rows gives an empty map.
		Map<Integer, SchlussueberschussVO> result = new HashMap<Integer, SchlussueberschussVO>();
		int index;

		try
		{
			stmt = getConnection().createStatement();
			rs = stmt.executeQuery( loadSQL );
			while ( rs.next() )
			{
				vo = new SchlussueberschussVO();
				index = 1;

				// All eleven reads depend on the SELECT order: index 1 is SDID, 2 is SD, and so on
				// up to 11 for SDH. Adding a column in the SELECT without adding a setter at the
				// same position shifts every later value.
				Integer key = rs.getInt( index++ );
				vo.setSD( rs.getDouble( index++ ) );
				vo.setSDERH( rs.getDouble( index++ ) );
				vo.setSDERH2( rs.getDouble( index++ ) );
				vo.setSDBFR( rs.getDouble( index++ ) );
				vo.setSDBON( rs.getDouble( index++ ) );
				vo.setSDBZ( rs.getDouble( index++ ) );
				vo.setSDZ( rs.getDouble( index++ ) );
				vo.setSDWAZ( rs.getDouble( index++ ) );
				vo.setSDWIZ( rs.getDouble( index++ ) );
				// After this read index is 12, one past the last selected column.
				vo.setSDH( rs.getDouble( index++ ) );

				// Later rows with the same SDID overwrite earlier ones; the HashMap keeps no
				// ordering.
				result.put( key, vo );
			}
		}
		catch ( SQLException sqle )
		{
			// Turns the checked SQLException into TRException, which read() can throw without
			// declaring it.
			throw new TRException( sqle.getMessage() );
		}
		finally
		{
			release( stmt, rs );
		}

		return result;
	}
}
