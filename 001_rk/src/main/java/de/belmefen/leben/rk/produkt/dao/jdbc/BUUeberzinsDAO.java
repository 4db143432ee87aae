/*
 * Reads the LVRK_BU_UEBERZINS table in full into a map keyed by BUUEZIID, each value holding
 * UEZIBZ and UEZIBONBZ. The constructor forwards the connection, schema and format to BaseDAO, and
 * read runs the inherited loadSQL once and fills a fresh map.
 */
package de.belmefen.leben.rk.produkt.dao.jdbc;

import de.belmefen.leben.rk.dao.jdbc.BaseDAO;
import de.belmefen.leben.rk.impl.TRException;
import de.belmefen.leben.rk.produkt.model.BUUeberzinsVO;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;

public class BUUeberzinsDAO extends BaseDAO {
  
  private static final MessageFormat LOAD_SQL_FORMAT = new MessageFormat("SELECT BUUEZIID, UEZIBZ, UEZIBONBZ FROM {0}.LVRK_BU_UEBERZINS ORDER BY BUUEZIID");
  
  public BUUeberzinsDAO(Connection connection, String dbSchema) {
    super(connection, dbSchema, LOAD_SQL_FORMAT);
  }
  
  // Daten (gesamt) wählen
  public Map<Integer, BUUeberzinsVO> read() {
    Statement stmt = null;
    ResultSet rs = null;
    Map<Integer, BUUeberzinsVO> buUeberzinsMap = new HashMap<Integer, BUUeberzinsVO>();
    
    try {
      
      stmt = getConnection().createStatement();
      rs = stmt.executeQuery(loadSQL);
      
      while (rs.next()) {
        int columnIndex = 1;
    	BUUeberzinsVO vo = new BUUeberzinsVO();
    	// columnIndex restarts at 1 for each row, so column 1 is the key, column 2 is UEZIBZ and
    	// column 3 is UEZIBONBZ. NULL values arrive as 0 and 0.0 because getInt and getDouble
    	// return zero for SQL NULL.
    	Integer buuezid = rs.getInt(columnIndex++);
  	    vo.setUEZIBZ(rs.getDouble(columnIndex++));
  	    vo.setUEZIBONBZ(rs.getDouble(columnIndex++));
    	buUeberzinsMap.put(buuezid, vo);
      }
      
    }
    catch (SQLException e) {
      throw new TRException(e.getMessage());
    } finally {
      release(stmt, rs);
    }
    
    return buUeberzinsMap;
  }
  
}
