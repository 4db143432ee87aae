package de.belmefen.leben.rk.produkt.dao.jdbc;

import de.belmefen.leben.rk.dao.jdbc.BaseDAO;
import de.belmefen.leben.rk.impl.TRException;
import de.belmefen.leben.rk.produkt.model.UeberzinsRedLfdVO;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;

/**
 * DAO für Null-Reduktion bei Überzins für LfD.
 * 
 *
 */
public class UeberzinsRedLfdDAO extends BaseDAO
{
	/**
	 * The order REDUEZILFDID 1, REDUEZILFD 2, REDUEZILFD2 3 is what read() indexes by. {0} takes
	 * the schema qualifier. MessageFormat needs a literal single quote doubled.
	 */
	private static final MessageFormat LOAD_SQL_FORMAT =
		new MessageFormat( "SELECT REDUEZILFDID, REDUEZILFD, REDUEZILFD2 FROM {0}.LVRK_UEBERZINS_REDLFD ORDER BY REDUEZILFDID" );

	/**
	 * Konstruktor.
	 * 
	 * @param con Connection
	 * @param db Schema logistisches Datenbankmodell
	 */
	public UeberzinsRedLfdDAO( Connection con, String db )
	{
		super( con, db, LOAD_SQL_FORMAT );
	}

	/**
	 * Selektiert die Daten und legt sie in einer Map ab.
	 * 
	 * @return Map, Key: Identifizierung, Value: {@link UeberzinsRedLfdVO}
	 * @throws TRException
	 */
	public Map<Integer, UeberzinsRedLfdVO> read()
	{
		UeberzinsRedLfdVO vo;
		Statement stmt = null;
		ResultSet rs = null;
		Map<Integer, UeberzinsRedLfdVO> result = new HashMap<Integer, UeberzinsRedLfdVO>();
		int index;

		try
		{
			stmt = getConnection().createStatement();
			rs = stmt.executeQuery( loadSQL );
			while ( rs.next() )
			{
				vo = new UeberzinsRedLfdVO();
				index = 1;
				Integer key = rs.getInt( index++ );
				// getDouble maps SQL NULL to 0.0, so missing and zero values look the same.
				vo.setREDUEZILFD( rs.getDouble( index++ ) );
				vo.setREDUEZILFD2( rs.getDouble( index++ ) );

				// A repeated REDUEZILFDID replaces the earlier entry. No rows means an empty map.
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
