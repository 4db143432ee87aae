/*
 * Reads LVRK_RISIKOUEBERSCHUSS_PFLEGE into a map from UERIPFLID to a RisikoUeberschussPflegeVO
 * holding UERIPFL and UERIMAXPFL. The static block assembles the SELECT once, and the constructor
 * hands it to BaseDAO with the connection and schema. read() executes the inherited loadSQL, fills
 * one VO per row and releases the statement and result set in finally.
 */
package de.belmefen.leben.rk.produkt.dao.jdbc;

import de.belmefen.leben.rk.dao.jdbc.BaseDAO;
import de.belmefen.leben.rk.impl.TRException;
import de.belmefen.leben.rk.produkt.model.RisikoUeberschussPflegeVO;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;

/**
 * DAO für die Pflegeüberschüsse.
 * 
 *
 */
public class RisikoUeberschussPflegeDAO extends BaseDAO
{
	/**
	 * Static and final, so every instance shares one template and differs only in the schema given
	 * to the constructor.
	 */
	private static final MessageFormat LOAD_SQL_FORMAT;

	static
	{
		StringBuilder sb = new StringBuilder();
		sb.append( "SELECT " );
		sb.append( "UERIPFLID, " );
		sb.append( "UERIPFL, " );
		sb.append( "UERIMAXPFL " );
		// The {0} placeholder stands before the table name so the table is schema-qualified once
		// the format is applied.
		sb.append( "FROM {0}.LVRK_RISIKOUEBERSCHUSS_PFLEGE " );
		sb.append( "ORDER BY UERIPFLID" );
		LOAD_SQL_FORMAT = new MessageFormat( sb.toString() );
	}

	/**
	 * Konstruktor.
	 * 
	 * @param con Connection
	 * @param db Schema logistisches Datenbankmodell
	 */
	public RisikoUeberschussPflegeDAO( Connection con, String db )
	{
		super( con, db, LOAD_SQL_FORMAT );
	}

	/**
	 * Selektiert die Daten und legt sie in einer Map ab.
	 * 
	 * @return Map, Key: Identifizierung, Value: {@link RisikoUeberschussPflegeVO}
	 * @throws TRException
	 */
	public Map<Integer, RisikoUeberschussPflegeVO> read()
	{
		RisikoUeberschussPflegeVO vo;
		Statement stmt = null;
		ResultSet rs = null;
		Map<Integer, RisikoUeberschussPflegeVO> result = new HashMap<Integer, RisikoUeberschussPflegeVO>();
		int index;

		try
		{
			stmt = getConnection().createStatement();
			rs = stmt.executeQuery( loadSQL );
			while ( rs.next() )
			{
				vo = new RisikoUeberschussPflegeVO();
				index = 1;
				// Index starts at 1 per row; a NULL id becomes key 0, and NULL values become 0.0.
				Integer key = rs.getInt( index++ );
				vo.setUERIPFL( rs.getDouble( index++ ) );
				vo.setUERIMAXPFL( rs.getDouble( index++ ) );

				// put replaces an existing key, so with duplicate ids only the last row read
				// remains.
				result.put( key, vo );
			}
		}
		catch ( SQLException sqle )
		{
			// The original exception is not chained; only its message reaches the TRException.
			throw new TRException( sqle.getMessage() );
		}
		finally
		{
			release( stmt, rs );
		}

		return result;
	}
}
