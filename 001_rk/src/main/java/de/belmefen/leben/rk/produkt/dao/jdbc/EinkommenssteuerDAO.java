/*
 * Loads all rows of LVRK_EINKOMMENSSTEUER into a map from EKSTID to a value object holding the
 * thirteen values K_1 to K_13. The constructor forwards the connection, schema and format to
 * BaseDAO. read runs the inherited loadSQL and, for each row, copies the thirteen columns into the
 * object through an indexed setter before storing it under its id.
 */
package de.belmefen.leben.rk.produkt.dao.jdbc;

import de.belmefen.leben.rk.dao.jdbc.BaseDAO;
import de.belmefen.leben.rk.impl.TRException;
import de.belmefen.leben.rk.produkt.model.EinkommenssteuerVO;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;

public class EinkommenssteuerDAO extends BaseDAO {
  
  /**
   * The K columns must stay listed in ascending order from K_1 to K_13 directly after EKSTID,
   * because read maps them by position to setK(1) through setK(13).
   */
  private static final MessageFormat LOAD_SQL_FORMAT = new MessageFormat("SELECT EKSTID, "
                                                                         + "K_1, "
                                                                         + "K_2, "
                                                                         + "K_3, "
                                                                         + "K_4, "
                                                                         + "K_5, "
                                                                         + "K_6, "
                                                                         + "K_7, "
                                                                         + "K_8, "
                                                                         + "K_9, "
                                                                         + "K_10, "
                                                                         + "K_11, "
                                                                         + "K_12, "
                                                                         + "K_13 FROM {0}.LVRK_EINKOMMENSSTEUER ORDER BY EKSTID");
  
  public EinkommenssteuerDAO(Connection connection, String dbSchema) {
    super(connection, dbSchema, LOAD_SQL_FORMAT);
  }
  
  // Daten (gesamt) wählen
  public Map<Integer, EinkommenssteuerVO> read() {
    Statement stmt = null;
    ResultSet rs = null;
    Map<Integer, EinkommenssteuerVO> ekstMap = new HashMap<Integer, EinkommenssteuerVO>();
    
    try {
      
      stmt = getConnection().createStatement();
      rs = stmt.executeQuery(loadSQL);
      
      while (rs.next()) {
        int columnIndex = 1;
    	EinkommenssteuerVO vo = new EinkommenssteuerVO();
    	Integer ekstid = rs.getInt(columnIndex++);
    	for (int I = 1; I <= 13; I++) {
    		vo.setK(I, rs.getDouble(columnIndex++));
    	}
    	ekstMap.put(ekstid, vo);
      }
      
    }
    catch (SQLException e) {
      throw new TRException(e.getMessage());
    } finally {
      release(stmt, rs);
    }
    
    return ekstMap;
  }
  
}
