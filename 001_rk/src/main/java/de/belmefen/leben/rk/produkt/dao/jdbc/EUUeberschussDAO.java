/*
 * Reads the full LVRK_EU_UEBERSCHUSS table into a map keyed by SEVID, each value holding SOBZ and
 * BONBZ. The constructor passes the connection, schema and format to BaseDAO, and read executes
 * the inherited loadSQL once per call and returns a new map.
 */
package de.belmefen.leben.rk.produkt.dao.jdbc;

import de.belmefen.leben.rk.dao.jdbc.BaseDAO;
import de.belmefen.leben.rk.impl.TRException;
import de.belmefen.leben.rk.produkt.model.EUUeberschussVO;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;

public class EUUeberschussDAO extends BaseDAO {
  
  private static final MessageFormat LOAD_SQL_FORMAT = new MessageFormat("SELECT SEVID, SOBZ, BONBZ FROM {0}.LVRK_EU_UEBERSCHUSS ORDER BY SEVID");
  
  public EUUeberschussDAO(Connection connection, String dbSchema) {
    super(connection, dbSchema, LOAD_SQL_FORMAT);
  }
  
  // Daten (gesamt) wählen
  public Map<Integer, EUUeberschussVO> read() {
    Statement stmt = null;
    ResultSet rs = null;
    Map<Integer, EUUeberschussVO> euUeberschussMap = new HashMap<Integer, EUUeberschussVO>();
    
    try {
      
      stmt = getConnection().createStatement();
      rs = stmt.executeQuery(loadSQL);
      
      while (rs.next()) {
        int columnIndex = 1;
    	EUUeberschussVO vo = new EUUeberschussVO();
    	// Positions are fixed by the SELECT list: 1 is SEVID, 2 is SOBZ and 3 is BONBZ. A NULL
    	// SEVID becomes key 0, and a repeated key keeps only the last row read.
    	Integer sevid = rs.getInt(columnIndex++);
  	    vo.setSOBZ(rs.getDouble(columnIndex++));
  	    vo.setBONBZ(rs.getDouble(columnIndex++));
    	euUeberschussMap.put(sevid, vo);
      }
      
    }
    catch (SQLException e) {
      throw new TRException(e.getMessage());
    } finally {
      release(stmt, rs);
    }
    
    return euUeberschussMap;
  }
  
}
