/*
 * Loads LVRK_KONSORTDELTA into a map keyed by MANDANT, each value an object holding KONSORTDELTA.
 * The constructor passes the connection, schema and format to BaseDAO. read executes the inherited
 * loadSQL once and builds a new map on each call.
 */
package de.belmefen.leben.rk.produkt.dao.jdbc;

import de.belmefen.leben.rk.dao.jdbc.BaseDAO;
import de.belmefen.leben.rk.impl.TRException;
import de.belmefen.leben.rk.produkt.model.KonsortdeltaVO;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;

public class KonsortdeltaDAO extends BaseDAO {
  
  private static final MessageFormat LOAD_SQL_FORMAT = new MessageFormat("SELECT MANDANT, KONSORTDELTA FROM {0}.LVRK_KONSORTDELTA ORDER BY MANDANT");
  
  public KonsortdeltaDAO(Connection connection, String dbSchema) {
    super(connection, dbSchema, LOAD_SQL_FORMAT);
  }
  
  // Daten (gesamt) wählen
  public Map<Integer, KonsortdeltaVO> read() {
    Statement stmt = null;
    ResultSet rs = null;
    Map<Integer, KonsortdeltaVO> konsortquoteMap = new HashMap<Integer, KonsortdeltaVO>();
    
    try {
      
      stmt = getConnection().createStatement();
      rs = stmt.executeQuery(loadSQL);
      
      while (rs.next()) {
        int columnIndex = 1;
    	KonsortdeltaVO vo = new KonsortdeltaVO();
    	// Column 1 is MANDANT and column 2 is KONSORTDELTA. A NULL MANDANT becomes key 0, and two
    	// rows with the same MANDANT leave only the later value in the map.
    	Integer mandanten = rs.getInt(columnIndex++);
    	vo.setKONSORTDELTA(rs.getDouble(columnIndex++));
    	konsortquoteMap.put(mandanten, vo);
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
