/*
 * Loads every row of LVRK_BEWERTUNGSRESERVEN into a map from BWID to a value object with ten
 * double fields. The constructor gives the connection, schema and format to BaseDAO. read runs the
 * inherited loadSQL, copies the ten columns of each row in SELECT order and returns the map.
 */
package de.belmefen.leben.rk.produkt.dao.jdbc;

import de.belmefen.leben.rk.dao.jdbc.BaseDAO;
import de.belmefen.leben.rk.impl.TRException;
import de.belmefen.leben.rk.produkt.model.BewertungsreserveVO;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;

public class BewertungsreservenDAO extends BaseDAO {
  
  /**
   * The ten value columns after BWID are read strictly by position, from 2 for BW up to 11 for
   * BWH. Inserting or reordering a column here shifts every setter below it.
   */
  private static final MessageFormat LOAD_SQL_FORMAT = new MessageFormat("SELECT BWID, BW, BWERH, BWERH2, BWBFR, BWBON, BWBZ, BWZ, BWWAZ, BWWIZ, BWH FROM {0}.LVRK_BEWERTUNGSRESERVEN ORDER BY BWID");
  
  public BewertungsreservenDAO(Connection connection, String dbSchema) {
    super(connection, dbSchema, LOAD_SQL_FORMAT);
  }
  
  // Daten (gesamt) wählen
  public Map<Integer, BewertungsreserveVO> read() {
    Statement stmt = null;
    ResultSet rs = null;
    Map<Integer, BewertungsreserveVO> bewRsrvMap = new HashMap<Integer, BewertungsreserveVO>();
    
    try {
      
      stmt = getConnection().createStatement();
      rs = stmt.executeQuery(loadSQL);
      
      while (rs.next()) {
        int columnIndex = 1;
    	BewertungsreserveVO vo = new BewertungsreserveVO();
    	// Each getDouble advances columnIndex. After BWH it stands at 12, one past the last
    	// column, which is harmless because the loop resets it for the next row. A NULL column
    	// becomes 0.0.
    	Integer bwId = rs.getInt(columnIndex++);
  	    vo.setBW(rs.getDouble(columnIndex++));
    	vo.setBWERH(rs.getDouble(columnIndex++));
    	vo.setBWERH2(rs.getDouble(columnIndex++));
    	vo.setBWBFR(rs.getDouble(columnIndex++));
    	vo.setBWBON(rs.getDouble(columnIndex++));
    	vo.setBWBZ(rs.getDouble(columnIndex++));
    	vo.setBWZ(rs.getDouble(columnIndex++));
    	vo.setBWWAZ(rs.getDouble(columnIndex++));
    	vo.setBWWIZ(rs.getDouble(columnIndex++));
    	vo.setBWH(rs.getDouble(columnIndex++));
    	bewRsrvMap.put(bwId, vo);
      }
      
    }
    catch (SQLException e) {
      throw new TRException(e.getMessage());
    } finally {
      release(stmt, rs);
    }
    
    return bewRsrvMap;
  }
  
}
