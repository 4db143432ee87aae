package de.belmefen.leben.rk.produkt.dao.jdbc;

import de.belmefen.leben.rk.dao.jdbc.BaseDAO;
import de.belmefen.leben.rk.impl.TRException;
import de.belmefen.leben.rk.produkt.model.WartezeitVO;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;

/**
 * Diese Klasse liest die Werte aus der Tabelle 
 * <b>LVRK_WARTEZEIT</b> und speichert die Werte in einer Map.<br> 
 *
 */
public class WartezeitDAO extends BaseDAO {
	/** SQL-Statement zum Laden der Werte */
	private final static MessageFormat LOAD_SQL_FORMAT = new MessageFormat("SELECT WZID, WZ FROM {0}.LVRK_WARTEZEIT ORDER BY WZID");

	/**
	 * Constructor for WartezeitDAO.
	 */
	public WartezeitDAO(Connection connection, String dbSchemaName) {
		super(connection, dbSchemaName, LOAD_SQL_FORMAT);
	}

	/**
	 * Methode liest die Map aus einer Datenbanktabelle.
	 * @return Map (Integer -> WartezeitVO)
	 */
	public Map<Integer, WartezeitVO> read() {
		Statement stmt = null;
		ResultSet rs = null;
		int paramInx = 1;
		WartezeitVO data = null;
		Integer key = null;
		// Never null: an empty table gives an empty map. A repeated WZID overwrites the earlier
		// entry, and map iteration does not follow ORDER BY.
		Map<Integer, WartezeitVO> wartezeitMap = new HashMap<Integer, WartezeitVO>();

		try {
			// create a statement from the connection
			stmt = getConnection().createStatement();

			// execute statement
			rs = stmt.executeQuery(loadSQL);

			// process result sets
			while (rs.next()) {
				// Column positions follow the SELECT list: 1 is WZID, 2 is WZ. A NULL WZ is read
				// as 0.
				paramInx = 1;
				data = new WartezeitVO();
				key = new Integer(rs.getInt(paramInx++));
				data.setWZ(rs.getInt(paramInx++));

				wartezeitMap.put(key, data);
			}
		}
		catch (SQLException e) {
			// Rethrown as TRException, which is unchecked because read() declares no exceptions.
			throw new TRException(e.getMessage());
		}
		finally {
			release(stmt, rs);
		}

		return wartezeitMap;
	}
}
