package de.belmefen.leben.rk.produkt.dao.jdbc;

import de.belmefen.leben.rk.dao.jdbc.BaseDAO;
import de.belmefen.leben.rk.impl.TRException;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * DAO für die Tarifsperrtabelle, liest die einzelnen Sperrcodes pro Tarif und Mandant.
 * 
 *
 */
public class TarifsperreDAO extends BaseDAO
{
	private static final MessageFormat LOAD_SQL_FORMAT;

	/**
	 * The ORDER BY TSF, SPERRMANDANT is required. read() builds groups by detecting key changes
	 * between consecutive rows. Without this ordering, a tarif or mandant seen again later would
	 * start a fresh set and replace the earlier one.
	 */
	static
	{
		StringBuilder sb = new StringBuilder();
		sb.append( "SELECT " );
		sb.append( "TSF, " );
		sb.append( "SPERRMANDANT, " );
		sb.append( "SPERRART " );
		sb.append( "FROM {0}.LVRK_SPERRTABELLE " );
		sb.append( "ORDER BY TSF, SPERRMANDANT" );
		LOAD_SQL_FORMAT = new MessageFormat( sb.toString() );
	}

	/**
	 * Konstruktor.
	 * 
	 * @param con Connection
	 * @param db Schema logistisches Datenbankmodell
	 */
	public TarifsperreDAO( Connection con, String db )
	{
		super( con, db, LOAD_SQL_FORMAT );
	}

	/**
	 * Liefert die Sperrtabelle in folgender Struktur:
	 * <ul>
	 * <li><strong>Key Ebene 1</strong>: Tarifsperre</li>
	 * <li><strong>Value Ebene 1</strong>: folgende Map</li>
	 * <li><strong>Key Ebene 2</strong>: Mandant</li>
	 * <li><strong>Value Ebene 2</strong>: Set aller Sperrcodes für den Mandanten und den Tarif</li>
	 * </ul>
	 * 
	 * @return Map mit Schlüssel Tarifsperre
	 * @throws TRException
	 */
	public Map<Integer, Map<Integer, Set<Integer>>> read()
	{
		Statement stmt = null;
		ResultSet rs = null;
		Map<Integer, Map<Integer, Set<Integer>>> tarifMap = null;
		Map<Integer, Set<Integer>> mandantMap = null;
		Set<Integer> sperr = null;
		// These start values only serve as "no group yet" markers for the first row.
		int tarif = -1;
		int mandant = -1;
		int index;

		try
		{
			tarifMap = new HashMap<Integer, Map<Integer, Set<Integer>>>();

			stmt = getConnection().createStatement();
			rs = stmt.executeQuery( loadSQL );
			while ( rs.next() )
			{
				index = 1;

				Integer key = rs.getInt( index++ );
				Integer key2 = rs.getInt( index++ );
				Integer value = rs.getInt( index++ );

				// A new group starts when either key changes. The finished set is stored under the
				// previous mandant first. Rows (10,1,5), (10,1,7), (10,2,3), (11,1,4) give
				// {10:{1:{5,7}, 2:{3}}, 11:{1:{4}}}.
				if ( key != tarif || key2 != mandant )
				{
					if ( sperr != null )
					{ // nicht beim 1. mal
						mandantMap.put( mandant, sperr );
					}
					sperr = new HashSet<Integer>();
					mandant = key2;
				}
				sperr.add( value );

				// This block must follow the mandant block. Otherwise the old tarif's last mandant
				// set would go into the new tarif's map.
				if ( key != tarif )
				{
					if ( mandantMap != null )
					{ // nicht beim 1. mal
						tarifMap.put( tarif, mandantMap );
					}
					mandantMap = new HashMap<Integer, Set<Integer>>();
					tarif = key;
				}
			}
			// letzte Sperre
			if ( sperr != null )
			{ // nicht bei leerem recordset
				// The loop stores a group only when the next one starts, so the final group is
				// stored here. With no rows, both stay null and the map stays empty.
				mandantMap.put( mandant, sperr );
			}
			// letztes Sperrset
			if ( mandantMap != null )
			{ // nicht bei leerem recordset
				tarifMap.put( tarif, mandantMap );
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

		return tarifMap;
	}
}
