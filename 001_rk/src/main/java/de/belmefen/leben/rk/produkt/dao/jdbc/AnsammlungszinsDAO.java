/*
 * Loads every row of the LVRK_ANSAMMLUNGSZINS table into a map keyed by ANZIID, each value an
 * object carrying ANZI. The constructor passes the connection, schema and SQL format to BaseDAO,
 * and read runs the inherited loadSQL and builds a new map on every call.
 */
package de.belmefen.leben.rk.produkt.dao.jdbc;

import de.belmefen.leben.rk.dao.jdbc.BaseDAO;
import de.belmefen.leben.rk.impl.TRException;
import de.belmefen.leben.rk.produkt.model.AnsammlungszinsVO;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;

public class AnsammlungszinsDAO extends BaseDAO {
  
  private static final MessageFormat LOAD_SQL_FORMAT = new MessageFormat("SELECT ANZIID, ANZI FROM {0}.LVRK_ANSAMMLUNGSZINS ORDER BY ANZIID");
  
  public AnsammlungszinsDAO(Connection connection, String dbSchema) {
    super(connection, dbSchema, LOAD_SQL_FORMAT);
  }
  
  // Daten (gesamt) wählen
  public Map<Integer, AnsammlungszinsVO> read() {
    Statement stmt = null;
    ResultSet rs = null;
    Map<Integer, AnsammlungszinsVO> ansammlungszinsMap = new HashMap<Integer, AnsammlungszinsVO>();
    
    try {
      
      stmt = getConnection().createStatement();
      rs = stmt.executeQuery(loadSQL);
      
      while (rs.next()) {
        int columnIndex = 1;
    	AnsammlungszinsVO vo = new AnsammlungszinsVO();
    	// JDBC columns count from 1, so index 1 is ANZIID and index 2 is ANZI. A NULL in either
    	// reads as 0, and a repeated ANZIID overwrites the earlier entry.
    	Integer anziid = rs.getInt(columnIndex++);
  	    vo.setANZI(rs.getDouble(columnIndex++));
    	ansammlungszinsMap.put(anziid, vo);
      }
      
    }
    catch (SQLException e) {
      throw new TRException(e.getMessage());
    } finally {
      release(stmt, rs);
    }
    
    return ansammlungszinsMap;
  }
  
}
