/*
 * Loads the LVRK_MINDZINS table into a map keyed by MINDZINSID, each value an object holding
 * MINDZINS. The constructor passes the connection, schema and format to BaseDAO, and read runs the
 * inherited loadSQL on every call.
 */
package de.belmefen.leben.rk.produkt.dao.jdbc;

import de.belmefen.leben.rk.dao.jdbc.BaseDAO;
import de.belmefen.leben.rk.impl.TRException;
import de.belmefen.leben.rk.produkt.model.MindzinsVO;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;

public class MindzinsDAO extends BaseDAO {
  
  private static final MessageFormat LOAD_SQL_FORMAT = new MessageFormat("SELECT MINDZINSID, MINDZINS FROM {0}.LVRK_MINDZINS ORDER BY MINDZINSID");
  
  public MindzinsDAO(Connection connection, String dbSchema) {
    super(connection, dbSchema, LOAD_SQL_FORMAT);
  }
  
  // Daten (gesamt) wählen
  public Map<Integer, MindzinsVO> read() {
    Statement stmt = null;
    ResultSet rs = null;
    Map<Integer, MindzinsVO> mindzinsMap = new HashMap<Integer, MindzinsVO>();
    
    try {
      
      stmt = getConnection().createStatement();
      rs = stmt.executeQuery(loadSQL);
      
      while (rs.next()) {
        int columnIndex = 1;
    	MindzinsVO vo = new MindzinsVO();
    	Integer mizid = rs.getInt(columnIndex++);
  	    // A NULL MINDZINS reads as 0.0. Callers cannot tell a missing rate from a real zero, and
  	    // an empty table yields an empty map rather than null.
  	    vo.setMINDZINS(rs.getDouble(columnIndex++));
    	mindzinsMap.put(mizid, vo);
      }
      
    }
    catch (SQLException e) {
      throw new TRException(e.getMessage());
    } finally {
      release(stmt, rs);
    }
    
    return mindzinsMap;
  }
  
}
