/*
 * Reads LVRK_RISIKO_TODESFALLBONUS into a map from TFBONID to a RisikoTodesfallbonusVO holding
 * TFBON1 and TFBON2. The query is fixed in a static MessageFormat and handed to BaseDAO by the
 * constructor; read() executes the resulting loadSQL each time it is called and builds a fresh
 * map.
 */
package de.belmefen.leben.rk.produkt.dao.jdbc;

import de.belmefen.leben.rk.dao.jdbc.BaseDAO;
import de.belmefen.leben.rk.impl.TRException;
import de.belmefen.leben.rk.produkt.model.RisikoTodesfallbonusVO;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;

/**
 * DAO für den Todesfallbonus.
 *
 */
public class RisikoTodesfallbonusDAO extends BaseDAO
{

	/**
	 * One template serves every instance; only the schema argument given to the constructor
	 * differs.
	 */
	private static final MessageFormat LOAD_SQL_FORMAT;

	static
	{
		StringBuilder sb = new StringBuilder();
		sb.append( "SELECT " );
		sb.append( "TFBONID, " );
		sb.append( "TFBON1, " );
		sb.append( "TFBON2 " );
		sb.append( "FROM {0}.LVRK_RISIKO_TODESFALLBONUS " );
		sb.append( "ORDER BY TFBONID" );
		LOAD_SQL_FORMAT = new MessageFormat( sb.toString() );
	}

	/**
	 * Konstruktor.
	 * 
	 * @param con Connection
	 * @param db Schema logistisches Datenbankmodell
	 */
	public RisikoTodesfallbonusDAO( Connection con, String db )
	{
		super( con, db, LOAD_SQL_FORMAT );
	}

	/**
	 * Selektiert die Daten und legt sie in einer Map ab.
	 * 
	 * @return Map, Key: Identifizierung, Value: {@link RisikoTodesfallbonusVO}
	 * @throws TRException
	 */
	public Map<Integer, RisikoTodesfallbonusVO> read()
	{
		RisikoTodesfallbonusVO vo;
		Statement stmt = null;
		ResultSet rs = null;
		// A new map per call, so an empty table gives an empty map rather than null.
		Map<Integer, RisikoTodesfallbonusVO> result = new HashMap<Integer, RisikoTodesfallbonusVO>();
		int index;

		try
		{
			stmt = getConnection().createStatement();
			rs = stmt.executeQuery( loadSQL );
			while ( rs.next() )
			{
				vo = new RisikoTodesfallbonusVO();
				index = 1;
				// Column 1 is the key, columns 2 and 3 go to TFBON1 and TFBON2 in that order. A
				// NULL id would become key 0.
				Integer key = rs.getInt( index++ );
				vo.setTFBON1( rs.getDouble( index++ ) );
				vo.setTFBON2( rs.getDouble( index++ ) );

				// put overwrites, so a repeated TFBONID keeps only the values of the last such row
				// read.
				result.put( key, vo );
			}
		}
		catch ( SQLException sqle )
		{
			// The SQLException is rethrown as an unchecked TRException carrying only the message
			// text.
			throw new TRException( sqle.getMessage() );
		}
		finally
		{
			release( stmt, rs );
		}

		return result;
	}
}
