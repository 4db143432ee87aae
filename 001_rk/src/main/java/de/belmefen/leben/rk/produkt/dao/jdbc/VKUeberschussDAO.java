package de.belmefen.leben.rk.produkt.dao.jdbc;

import de.belmefen.leben.rk.dao.jdbc.BaseDAO;
import de.belmefen.leben.rk.impl.TRException;
import de.belmefen.leben.rk.produkt.model.VKUeberschussVO;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;

/**
 * Diese Klasse liest die Werte aus der Tabelle 
 * <b>LVRK_VK_UEBERSCHUSS</b> und speichert die Werte in einer Map.<br> 
 *
 */
public class VKUeberschussDAO extends BaseDAO {
	/** SQL-Statement zum Laden der Werte */
	private final static MessageFormat LOAD_SQL_FORMAT = new MessageFormat(
			"SELECT UEVKID, UEVK, UEVK1DK, UEVK1UEB, UEVKUEB, UEVKBFR FROM {0}.LVRK_VK_UEBERSCHUSS ORDER BY UEVKID");

	/**
	 * Constructor for VKUeberschussDAO.
	 */
	public VKUeberschussDAO(Connection connection, String dbSchemaName) {
		// The format goes to BaseDAO together with the schema name, which the SQL expects in place
		// of {0}.
		super(connection, dbSchemaName, LOAD_SQL_FORMAT);
	}

	/**
	 * Methode liest die Map aus einer Datenbanktabelle.
	 * @return Map (Integer -> VKUeberschussVO)
	 */
	public Map<Integer, VKUeberschussVO> read() {
		Statement stmt = null;
		ResultSet rs = null;
		int paramInx = 1;
		VKUeberschussVO data = null;
		Integer key = null;
		// Never null: an empty table yields an empty map. HashMap drops the ORDER BY sequence, and
		// a repeated UEVKID keeps only the last row read.
		Map<Integer, VKUeberschussVO> vkUeberschussMap = new HashMap<Integer, VKUeberschussVO>();

		try {
			// create a statement from the connection
			stmt = getConnection().createStatement();

			// execute statement
			rs = stmt.executeQuery(loadSQL);

			// process result sets
			while (rs.next()) {
				// Reset for each row. The getter order below must match the column order of the
				// SELECT. A SQL NULL arrives as 0.
				paramInx = 1;
				data = new VKUeberschussVO();
				key = new Integer(rs.getInt(paramInx++));
				data.setUEVK(rs.getDouble(paramInx++));
				data.setUEVK1DK(rs.getDouble(paramInx++));
				data.setUEVK1UEB(rs.getDouble(paramInx++));
				data.setUEVKUEB(rs.getDouble(paramInx++));
				data.setUEVKBFR(rs.getDouble(paramInx++));

				vkUeberschussMap.put(key, data);
			}
		}
		catch (SQLException e) {
			throw new TRException(e.getMessage());
		}
		finally {
			release(stmt, rs);
		}

		return vkUeberschussMap;
	}
}
