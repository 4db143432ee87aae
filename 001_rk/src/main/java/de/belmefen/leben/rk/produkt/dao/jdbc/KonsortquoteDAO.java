/*
 * Reads every row of LVRK_KONSORTQUOTE into a map from KONSORTID to a value object holding the two
 * quotes KONSORTQUOTEBL and KONSORTQUOTESO. The constructor forwards the connection, schema and
 * format to BaseDAO, and read runs the inherited loadSQL once and returns a fresh map.
 */
package de.belmefen.leben.rk.produkt.dao.jdbc;

import de.belmefen.leben.rk.dao.jdbc.BaseDAO;
import de.belmefen.leben.rk.impl.TRException;
import de.belmefen.leben.rk.produkt.model.KonsortquoteVO;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;

public class KonsortquoteDAO extends BaseDAO {
  
  private static final MessageFormat LOAD_SQL_FORMAT = new MessageFormat("SELECT KONSORTID, KONSORTQUOTEBL, KONSORTQUOTESO FROM {0}.LVRK_KONSORTQUOTE ORDER BY KONSORTID");
  
  public KonsortquoteDAO(Connection connection, String dbSchema) {
    super(connection, dbSchema, LOAD_SQL_FORMAT);
  }
  
  // Daten (gesamt) wählen
  public Map<Integer, KonsortquoteVO> read() {
    Statement stmt = null;
    ResultSet rs = null;
    Map<Integer, KonsortquoteVO> konsortquoteMap = new HashMap<Integer, KonsortquoteVO>();
    
    try {
      
      stmt = getConnection().createStatement();
      rs = stmt.executeQuery(loadSQL);
      
      while (rs.next()) {
        int columnIndex = 1;
    	KonsortquoteVO vo = new KonsortquoteVO();
    	Integer konsortid = rs.getInt(columnIndex++);
    	// BL is column 2 and SO is column 3. Swapping them in the SELECT text without swapping
    	// these setters would put each quote into the other field without raising an error.
    	vo.setKONSORTQUOTEBL(rs.getDouble(columnIndex++));
  	    vo.setKONSORTQUOTESO(rs.getDouble(columnIndex++));
    	konsortquoteMap.put(konsortid, vo);
      }
      
    }
    catch (SQLException e) {
      throw new TRException(e.getMessage());
    } finally {
      release(stmt, rs);
    }
    
    return konsortquoteMap;
  }
  
}
