/*
 * Loads every row of LV_FONDSDATEN into value objects keyed by fund ID. The query format carries a
 * {0} placeholder for the schema and is handed to the base class together with the schema name.
 * read() then runs the inherited loadSQL over one statement and passes statement and result set to
 * release afterwards.
 */
package de.belmefen.leben.rk.fonds.dao.jdbc;

import de.belmefen.leben.rk.dao.jdbc.BaseDAO;
import de.belmefen.leben.rk.fonds.model.FondsdatenVO;
import de.belmefen.leben.rk.impl.TRException;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.MessageFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class FondsdatenDAO extends BaseDAO {

	private static final MessageFormat LOAD_SQL_FORMAT = new MessageFormat(
			"SELECT FONDSID, FOSCHL_1, FOSCHL_3, FOSCHL_6, FOSCHL_7,"
			+ " FOSCHL_15, ZEITPUNKT_DATENABZUG, RISIKOEINSTUFUNG,"
			+ " OGC FROM {0}.LV_FONDSDATEN"
			+ " ORDER BY FONDSID");
	
	public FondsdatenDAO(Connection connection, String schemaName) {
		super(connection, schemaName, LOAD_SQL_FORMAT);
	}

	public Map<Integer,FondsdatenVO> read() {
		Statement stmt = null;
		ResultSet rs = null;
		Map<Integer,FondsdatenVO> result= new HashMap<Integer,FondsdatenVO>();
		try {
			stmt = getConnection().createStatement();
			rs = stmt.executeQuery(loadSQL);
			while (rs.next()) {
				final FondsdatenVO fondsdatenVO = new FondsdatenVO();
				// JDBC getInt, getDouble and getShort return 0 for SQL NULL, so empty columns
				// arrive as 0.
				final Integer fondsId = Integer.valueOf(rs.getInt("FONDSID"));
				fondsdatenVO.setFoSchl1(rs.getDouble("FOSCHL_1"));
				fondsdatenVO.setFoSchl3(rs.getDouble("FOSCHL_3"));
				fondsdatenVO.setFoSchl6(rs.getDouble("FOSCHL_6"));
				fondsdatenVO.setFoSchl7(rs.getDouble("FOSCHL_7"));
				fondsdatenVO.setFoSchl15(rs.getDouble("FOSCHL_15"));
				// Copies the timestamp's milliseconds into a plain java.util.Date.
				fondsdatenVO.setZeitpunktDatenabzug(
						new Date(rs.getTimestamp("ZEITPUNKT_DATENABZUG").getTime()));
				fondsdatenVO.setRisikoeinstufung(rs.getShort("RISIKOEINSTUFUNG"));
				fondsdatenVO.setOgc(rs.getDouble("OGC"));
				// A repeated FONDSID overwrites the earlier entry, and the HashMap does not keep
				// the ORDER BY sequence.
				result.put(fondsId, fondsdatenVO);
			}
		} catch (SQLException e) {
				// Any SQLException becomes the unchecked TRException with only the message kept,
				// and the finally block still runs release.
				throw new TRException(e.getMessage());
		} finally {
			release(stmt, rs);
		}
		return result;
	}

}
