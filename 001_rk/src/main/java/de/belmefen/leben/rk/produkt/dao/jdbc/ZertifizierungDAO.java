package de.belmefen.leben.rk.produkt.dao.jdbc;

import de.belmefen.leben.rk.dao.jdbc.BaseDAO;
import de.belmefen.leben.rk.impl.TRException;
import de.belmefen.leben.rk.produkt.model.ZertifizierungVO;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;

/**
 * Diese Klasse liest die Werte aus der Tabelle 
 * <b>LVRK_ZERTIFIZIERUNG</b> und speichert die Werte in einer Map.<br> 
 *
 */
public class ZertifizierungDAO extends BaseDAO {
	/** SQL-Statement zum Laden der Werte */
	private final static MessageFormat LOAD_SQL_FORMAT = new MessageFormat(
			"SELECT ZERTID, ZERTT, ZERTM, ZERTJ, ZERTNR FROM {0}.LVRK_ZERTIFIZIERUNG ORDER BY ZERTID");

	/**
	 * Constructor for ZertifizierungDAO.
	 */
	public ZertifizierungDAO(Connection connection, String dbSchemaName) {
		super(connection, dbSchemaName, LOAD_SQL_FORMAT);
	}

	/**
	 * Methode liest die Map aus einer Datenbanktabelle.
	 * @return Map (Integer -> ZertifizierungVO)
	 */
	public Map<Integer, ZertifizierungVO> read() {
		Statement stmt = null;
		ResultSet rs = null;
		int paramInx = 1;
		ZertifizierungVO data = null;
		Integer key = null;
		// Never null: an empty table gives an empty map. A repeated ZERTID overwrites the earlier
		// entry, and iteration order is not that of ORDER BY.
		Map<Integer, ZertifizierungVO> zertifizierungMap = new HashMap<Integer, ZertifizierungVO>();

		try {
			// create a statement from the connection
			stmt = getConnection().createStatement();

			// execute statement
			rs = stmt.executeQuery(loadSQL);

			// process result sets
			while (rs.next()) {
				// The getter order must match the SELECT: ZERTID, ZERTT, ZERTM, ZERTJ, ZERTNR.
				// NULL numbers become 0, and a NULL ZERTNR stays null.
				paramInx = 1;
				data = new ZertifizierungVO();
				key = new Integer(rs.getInt(paramInx++));
				data.setZertT(rs.getShort(paramInx++));
				data.setZertM(rs.getShort(paramInx++));
				data.setZertJ(rs.getShort(paramInx++));
				data.setZertNr(rs.getString(paramInx++));

				zertifizierungMap.put(key, data);
			}
		}
		catch (SQLException e) {
			// Rethrown as TRException, which is unchecked because read() declares no exceptions.
			throw new TRException(e.getMessage());
		}
		finally {
			release(stmt, rs);
		}

		return zertifizierungMap;
	}
}
