package de.belmefen.leben.rk.produkt.dao.jdbc;

import de.belmefen.leben.rk.dao.jdbc.BaseDAO;
import de.belmefen.leben.rk.impl.TRException;
import de.belmefen.leben.rk.produkt.model.ZinsBewertungsreserveVO;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;

/**
 * Diese Klasse liest die Werte aus der Tabelle 
 * <b>LVRK_ZINS_BEWERTUNGSRESERVEN</b> und speichert die Werte in einer Map.<br> 
 *
 */
public class ZinsBewertungsreservenDAO extends BaseDAO {
	/** SQL-Statement zum Laden der Werte */
	private final static MessageFormat LOAD_SQL_FORMAT = new MessageFormat(
			"SELECT BWZIID, BWZI FROM {0}.LVRK_ZINS_BEWERTUNGSRESERVEN ORDER BY BWZIID");

	/**
	 * Constructor for ZinsBewertungsreservenDAO.
	 */
	public ZinsBewertungsreservenDAO(Connection connection, String dbSchemaName) {
		// BaseDAO gets the schema name for the {0} qualifier of the table.
		super(connection, dbSchemaName, LOAD_SQL_FORMAT);
	}

	/**
	 * Methode liest die Map aus einer Datenbanktabelle.
	 * @return Map (Integer -> ZinsBewertungsreserveVO)
	 */
	public Map<Integer, ZinsBewertungsreserveVO> read() {
		Statement stmt = null;
		ResultSet rs = null;
		int paramInx = 1;
		ZinsBewertungsreserveVO data = null;
		Integer key = null;
		// Never null: an empty table yields an empty map. A repeated BWZIID keeps only the last
		// row, and HashMap order ignores ORDER BY.
		Map<Integer, ZinsBewertungsreserveVO> zinsBewertungsreserveMap = new HashMap<Integer, ZinsBewertungsreserveVO>();

		try {
			// create a statement from the connection
			stmt = getConnection().createStatement();

			// execute statement
			rs = stmt.executeQuery(loadSQL);

			// process result sets
			while (rs.next()) {
				// Position 1 is BWZIID and 2 is BWZI, as in the SELECT. A NULL BWZI reads as 0.0.
				paramInx = 1;
				data = new ZinsBewertungsreserveVO();
				key = new Integer(rs.getInt(paramInx++));
				data.setBWZI(rs.getDouble(paramInx++));

				zinsBewertungsreserveMap.put(key, data);
			}
		}
		catch (SQLException e) {
			throw new TRException(e.getMessage());
		}
		finally {
			// Runs on success and on failure, so statement and result set are handed to release
			// either way.
			release(stmt, rs);
		}

		return zinsBewertungsreserveMap;
	}
}
