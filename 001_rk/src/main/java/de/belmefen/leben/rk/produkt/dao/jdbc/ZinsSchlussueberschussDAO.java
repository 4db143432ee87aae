package de.belmefen.leben.rk.produkt.dao.jdbc;

import de.belmefen.leben.rk.dao.jdbc.BaseDAO;
import de.belmefen.leben.rk.impl.TRException;
import de.belmefen.leben.rk.produkt.model.ZinsSchlussueberschussVO;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;

/**
 * Diese Klasse liest die Werte aus der Tabelle 
 * <b>LVRK_ZINS_SCHLUSSUEBERSCHUSS</b> und speichert die Werte in einer Map.<br> 
 *
 */
public class ZinsSchlussueberschussDAO extends BaseDAO {
	/** SQL-Statement zum Laden der Werte */
	private final static MessageFormat LOAD_SQL_FORMAT = new MessageFormat(
			"SELECT SDWZIID, SDZI FROM {0}.LVRK_ZINS_SCHLUSSUEBERSCHUSS ORDER BY SDWZIID");

	/**
	 * Constructor for ZinsSchlussueberschussDAO.
	 */
	public ZinsSchlussueberschussDAO(Connection connection, String dbSchemaName) {
		super(connection, dbSchemaName, LOAD_SQL_FORMAT);
	}

	/**
	 * Methode liest die Map aus einer Datenbanktabelle.
	 * @return Map (Integer -> ZinsSchlussueberschussVO)
	 */
	public Map<Integer, ZinsSchlussueberschussVO> read() {
		Statement stmt = null;
		ResultSet rs = null;
		int paramInx = 1;
		ZinsSchlussueberschussVO data = null;
		Integer key = null;
		// Never null: an empty table gives an empty map. Duplicate SDWZIID values keep the last
		// row read, and map order is not the ORDER BY order.
		Map<Integer, ZinsSchlussueberschussVO> zinsSchlussueberschussMap = new HashMap<Integer, ZinsSchlussueberschussVO>();

		try {
			// create a statement from the connection
			stmt = getConnection().createStatement();

			// execute statement
			rs = stmt.executeQuery(loadSQL);

			// process result sets
			while (rs.next()) {
				// Column 1 is SDWZIID and column 2 is SDZI. A NULL SDZI reads as 0.0.
				paramInx = 1;
				data = new ZinsSchlussueberschussVO();
				key = new Integer(rs.getInt(paramInx++));
				data.setSDZI(rs.getDouble(paramInx++));

				zinsSchlussueberschussMap.put(key, data);
			}
		}
		catch (SQLException e) {
			throw new TRException(e.getMessage());
		}
		finally {
			release(stmt, rs);
		}

		return zinsSchlussueberschussMap;
	}
}
