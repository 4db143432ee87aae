/*
 * Loads all rows of LVRK_BU_UEBERSCHUSS into a map from SBVID to a value object holding SOBZ and
 * BONBZ. BaseDAO receives the connection, schema and format in the constructor, and read executes
 * the inherited loadSQL, copies each row into a new object and returns the filled map.
 */
package de.belmefen.leben.rk.produkt.dao.jdbc;

import de.belmefen.leben.rk.dao.jdbc.BaseDAO;
import de.belmefen.leben.rk.impl.TRException;
import de.belmefen.leben.rk.produkt.model.BUUeberschussVO;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;

public class BUUeberschussDAO extends BaseDAO {
  
  /**
   * The {0} placeholder takes the schema name. read fetches SOBZ and BONBZ by position 2 and 3, so
   * the SELECT list and the setter order must change together.
   */
  private static final MessageFormat LOAD_SQL_FORMAT = new MessageFormat("SELECT SBVID, SOBZ, BONBZ FROM {0}.LVRK_BU_UEBERSCHUSS ORDER BY SBVID");
  
  public BUUeberschussDAO(Connection connection, String dbSchema) {
    super(connection, dbSchema, LOAD_SQL_FORMAT);
  }
  
  // Daten (gesamt) wählen
  public Map<Integer, BUUeberschussVO> read() {
    Statement stmt = null;
    ResultSet rs = null;
    Map<Integer, BUUeberschussVO> buUeberschussMap = new HashMap<Integer, BUUeberschussVO>();
    
    try {
      
      stmt = getConnection().createStatement();
      rs = stmt.executeQuery(loadSQL);
      
      while (rs.next()) {
        int columnIndex = 1;
    	BUUeberschussVO vo = new BUUeberschussVO();
    	Integer sbvid = rs.getInt(columnIndex++);
  	    vo.setSOBZ(rs.getDouble(columnIndex++));
  	    vo.setBONBZ(rs.getDouble(columnIndex++));
    	// HashMap keeps no row order, so the ORDER BY does not carry into the map. A duplicate
    	// SBVID leaves only the later row.
    	buUeberschussMap.put(sbvid, vo);
      }
      
    }
    catch (SQLException e) {
      throw new TRException(e.getMessage());
    } finally {
      release(stmt, rs);
    }
    
    return buUeberschussMap;
  }
  
}
