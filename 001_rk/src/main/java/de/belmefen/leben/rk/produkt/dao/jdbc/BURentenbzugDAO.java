/*
 * Reads the whole LVRK_BU_RENTENBEZUG table into a map from BUID to a value object holding
 * UEBZLST. The constructor hands the connection, schema and SQL format to BaseDAO, and each read
 * call runs the inherited loadSQL once and returns a new map, which is empty if the table has no
 * rows.
 */
package de.belmefen.leben.rk.produkt.dao.jdbc;

import de.belmefen.leben.rk.dao.jdbc.BaseDAO;
import de.belmefen.leben.rk.impl.TRException;
import de.belmefen.leben.rk.produkt.model.BURentenbezugVO;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;

public class BURentenbzugDAO extends BaseDAO {
  
  private static final MessageFormat LOAD_SQL_FORMAT = new MessageFormat("SELECT BUID, UEBZLST FROM {0}.LVRK_BU_RENTENBEZUG ORDER BY BUID");
  
  public BURentenbzugDAO(Connection connection, String dbSchema) {
    super(connection, dbSchema, LOAD_SQL_FORMAT);
  }
  
  // Daten (gesamt) wählen
  public Map<Integer, BURentenbezugVO> read() {
    Statement stmt = null;
    ResultSet rs = null;
    Map<Integer, BURentenbezugVO> burentenbzugMap = new HashMap<Integer, BURentenbezugVO>();
    
    try {
      
      stmt = getConnection().createStatement();
      rs = stmt.executeQuery(loadSQL);
      
      while (rs.next()) {
        int columnIndex = 1;
    	BURentenbezugVO vo = new BURentenbezugVO();
    	Integer buid = rs.getInt(columnIndex++);
  	    vo.setUEBZLST(rs.getDouble(columnIndex++));
    	burentenbzugMap.put(buid, vo);
      }
      
    }
    catch (SQLException e) {
      // Only the message text of the SQLException goes into the TRException. The finally block
      // still runs, and stmt or rs may still be null there if createStatement or executeQuery
      // threw.
      throw new TRException(e.getMessage());
    } finally {
      release(stmt, rs);
    }
    
    return burentenbzugMap;
  }
  
}
