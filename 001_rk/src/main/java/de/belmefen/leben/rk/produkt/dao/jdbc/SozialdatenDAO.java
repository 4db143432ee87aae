/*
 * Reads LVRK_SOZIALDATEN into a map from SOZID to a SozialdatenVO with fourteen values per row.
 * The SELECT is assembled once in the static block and given to BaseDAO by the constructor. read()
 * executes it, creates one VO per row and fills it positionally. Four columns are read with
 * getLong and ten with getDouble, so the reading method is tied to each position. The statement
 * and result set are released in finally.
 */
package de.belmefen.leben.rk.produkt.dao.jdbc;

import de.belmefen.leben.rk.dao.jdbc.BaseDAO;
import de.belmefen.leben.rk.impl.TRException;
import de.belmefen.leben.rk.produkt.model.SozialdatenVO;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;

/**
 * DAO für Sozialdaten.
 * 
 *
 */
public class SozialdatenDAO extends BaseDAO
{
	/**
	 * Shared template for all instances; the schema placed into {0} is what differs between them.
	 */
	private static final MessageFormat LOAD_SQL_FORMAT;

	static
	{
		StringBuilder sb = new StringBuilder();
		sb.append( "SELECT " );
		sb.append( "SOZID, " );
		sb.append( "BBGRVWEST, " );
		sb.append( "BBGRVOST, " );
		sb.append( "BBGKV, " );
		sb.append( "GRVAN, " );
		sb.append( "GRVAG, " );
		sb.append( "GALAN, " );
		sb.append( "GALAG, " );
		sb.append( "GKVAN, " );
		sb.append( "GKVAG, " );
		sb.append( "GPFAN, " );
		sb.append( "GPFAG, " );
		sb.append( "ERHGPFAN, " );
		sb.append( "BBGKNAPP, " );
		// The last field has no trailing comma, and the space keeps it apart from FROM.
		sb.append( "BSKNAPP " );
		sb.append( "FROM {0}.LVRK_SOZIALDATEN " );
		sb.append( "ORDER BY SOZID" );
		LOAD_SQL_FORMAT = new MessageFormat( sb.toString() );
	}

	/**
	 * Konstruktor.
	 * 
	 * @param con Connection
	 * @param db Schema logistisches Datenbankmodell
	 */
	public SozialdatenDAO( Connection con, String db )
	{
		super( con, db, LOAD_SQL_FORMAT );
	}

	/**
	 * Selektiert die Daten und legt sie in einer Map ab.
	 * 
	 * @return Map, Key: Identifizierung, Value: {@link SozialdatenVO}
	 * @throws TRException
	 */
	public Map<Integer, SozialdatenVO> read()
	{
		SozialdatenVO vo;
		Statement stmt = null;
		ResultSet rs = null;
		// Created before the query, so zero rows produce an empty map, not null.
		Map<Integer, SozialdatenVO> result = new HashMap<Integer, SozialdatenVO>();
		int index;

		try
		{
			stmt = getConnection().createStatement();
			rs = stmt.executeQuery( loadSQL );
			while ( rs.next() )
			{
				vo = new SozialdatenVO();
				index = 1;
				// Position 1 is the key; the VO fields start at position 2.
				Integer key = rs.getInt( index++ );

				// Positions 2 to 4 are read as long; 5 to 13 as double; 14 as long again; 15 as
				// double. Swapping columns in the SELECT without swapping these calls pairs each
				// value with the wrong setter and reader.
				vo.setBBGRVWEST( rs.getLong( index++ ) );
				vo.setBBGRVOST( rs.getLong( index++ ) );
				vo.setBBGKV( rs.getLong( index++ ) );
				vo.setGRVAN( rs.getDouble( index++ ) );
				vo.setGRVAG( rs.getDouble( index++ ) );
				vo.setGALAN( rs.getDouble( index++ ) );
				vo.setGALAG( rs.getDouble( index++ ) );
				vo.setGKVAN( rs.getDouble( index++ ) );
				vo.setGKVAG( rs.getDouble( index++ ) );
				vo.setGPFAN( rs.getDouble( index++ ) );
				vo.setGPFAG( rs.getDouble( index++ ) );
				vo.setERHGPFAN( rs.getDouble( index++ ) );
				// BBGKNAPP is the fourth column read with getLong; the last column, BSKNAPP, is
				// read as a double.
				vo.setBBGKNAPP( rs.getLong( index++ ) );
				vo.setBSKNAPP( rs.getDouble( index++ ) );

				// A repeated SOZID keeps only the values of the last row read.
				result.put( key, vo );
			}
		}
		catch ( SQLException sqle )
		{
			// Only the message of the SQLException is passed to the unchecked TRException.
			throw new TRException( sqle.getMessage() );
		}
		finally
		{
			// Executed on every exit from the try block, including after the TRException is
			// thrown.
			release( stmt, rs );
		}

		return result;
	}
}
