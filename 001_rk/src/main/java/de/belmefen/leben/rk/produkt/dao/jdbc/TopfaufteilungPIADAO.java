/*
 * Loads LVRK_TOPFAUFTEILUNG_PIA into a map from TOPFID to a TopfaufteilungPIAVO that takes four
 * integer values through setTopfPIA. The static block fixes the SELECT with TOPFPIA_1 to TOPFPIA_4
 * in order. The constructor gives the template to BaseDAO, and read() runs it, fills the four
 * slots per row in a loop and releases the JDBC objects in finally.
 */
package de.belmefen.leben.rk.produkt.dao.jdbc;

import de.belmefen.leben.rk.dao.jdbc.BaseDAO;
import de.belmefen.leben.rk.impl.TRException;
import de.belmefen.leben.rk.produkt.model.TopfaufteilungPIAVO;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;

/**
 * DAO für die Topfaufteilungstabelle PIA.
 * 
 *
 */
public class TopfaufteilungPIADAO extends BaseDAO
{
	/**
	 * Created once per class; the schema reaches the SQL through the {0} argument.
	 */
	private static final MessageFormat LOAD_SQL_FORMAT;

	static
	{
		StringBuilder sb = new StringBuilder();
		sb.append( "SELECT " );
		sb.append( "TOPFID, " );
		sb.append( "TOPFPIA_1, " );
		sb.append( "TOPFPIA_2, " );
		sb.append( "TOPFPIA_3, " );
		sb.append( "TOPFPIA_4 " );
		sb.append( "FROM {0}.LVRK_TOPFAUFTEILUNG_PIA " );
		sb.append( "ORDER BY TOPFID" );
		// The four TOPFPIA columns must stay consecutive and ascending for the loop in read() to
		// match them.
		LOAD_SQL_FORMAT = new MessageFormat( sb.toString() );
	}

	/**
	 * Konstruktor.
	 * 
	 * @param con Connection
	 * @param db Schema logistisches Datenbankmodell
	 */
	public TopfaufteilungPIADAO( Connection con, String db )
	{
		super( con, db, LOAD_SQL_FORMAT );
	}

	/**
	 * Liest alle Daten der Tabelle in eine Map mit Schlüssel Identifikation (ReV,FLV,...).
	 * 
	 * @return Map
	 * @throws TRException
	 */
	public Map<Integer, TopfaufteilungPIAVO> read()
	{
		TopfaufteilungPIAVO vo;
		Statement stmt = null;
		ResultSet rs = null;
		Map<Integer, TopfaufteilungPIAVO> result = new HashMap<Integer, TopfaufteilungPIAVO>();
		int index;

		try
		{
			stmt = getConnection().createStatement();
			rs = stmt.executeQuery( loadSQL );
			while ( rs.next() )
			{
				vo = new TopfaufteilungPIAVO();
				index = 1;
				// TOPFID is column 1; a NULL id is read by getInt as 0.
				Integer key = rs.getInt( index++ );
				// Spalten TOPFPIA_1 bis TOPFPIA_4
				for ( int i = 1; i <= 4; i++ )
				{
					// Slot i takes column i+1: for i = 3, index is 4, which is TOPFPIA_3. Changing
					// the loop bound without changing the SELECT reads past the last column and
					// raises an SQLException.
					vo.setTopfPIA( i, rs.getInt( index++ ) );
				}

				// put replaces a previous entry with the same TOPFID.
				result.put( key, vo );
			}
		}
		catch ( SQLException sqle )
		{
			// Any SQL failure, including a bad column index, ends here as a TRException carrying
			// the message.
			throw new TRException( sqle.getMessage() );
		}
		finally
		{
			release( stmt, rs );
		}

		return result;
	}
}
