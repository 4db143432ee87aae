/*
 * Loads every row of LV_FONDSDATEN_PRIIP into value objects keyed by fund ID. The schema
 * placeholder and the release of JDBC resources follow the same path through the base class as the
 * general fund data reader.
 */
package de.belmefen.leben.rk.fonds.dao.jdbc;

import de.belmefen.leben.rk.dao.jdbc.BaseDAO;
import de.belmefen.leben.rk.fonds.model.FondsdatenPRIIPVO;
import de.belmefen.leben.rk.impl.TRException;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;

public class FondsdatenPRIIPDAO extends BaseDAO {

	private static final MessageFormat LOAD_SQL_FORMAT = new MessageFormat(
			"SELECT FONDSID, CRMFONDS, PORTTRANSKOST FROM {0}.LV_FONDSDATEN_PRIIP ORDER BY FONDSID");
	
	public FondsdatenPRIIPDAO(Connection connection, String schemaName) {
		super(connection, schemaName, LOAD_SQL_FORMAT);
	}
	
	public Map<Integer,FondsdatenPRIIPVO> read() {
		Statement stmt = null;
		ResultSet rs = null;
		Map<Integer,FondsdatenPRIIPVO> result= new HashMap<Integer,FondsdatenPRIIPVO>();
		try {
			stmt = getConnection().createStatement();
			rs = stmt.executeQuery(loadSQL);
			while (rs.next()) {
				final FondsdatenPRIIPVO fondsdatenPRIIPVO = new FondsdatenPRIIPVO();
				// A NULL FONDSID or CRMFONDS is read as 0 by JDBC.
				final Integer fondsId = Integer.valueOf(rs.getInt("FONDSID"));
				fondsdatenPRIIPVO.setCrmFonds(rs.getShort("CRMFONDS"));
				fondsdatenPRIIPVO.setPortTransKost(rs.getDouble("PORTTRANSKOST"));
				// Duplicate fund IDs keep only the last row read.
				result.put(fondsId, fondsdatenPRIIPVO);
			}
		} catch (SQLException e) {
				// The SQLException's cause is dropped and only its message travels on.
				throw new TRException(e.getMessage());
		} finally {
			release(stmt, rs);
		}
		return result;
	}

}
