/*
 * Loads LVRK_PFL_MEHRLEISTUNG in full into a map keyed by PFLID, each value holding PML. The
 * constructor forwards the connection, schema and format to BaseDAO, and read executes the
 * inherited loadSQL once per call and builds a new map.
 */
package de.belmefen.leben.rk.produkt.dao.jdbc;

import de.belmefen.leben.rk.dao.jdbc.BaseDAO;
import de.belmefen.leben.rk.impl.TRException;
import de.belmefen.leben.rk.produkt.model.PflMehrleistungVO;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;

public class PflMehrleistungDAO extends BaseDAO {
  
  private static final MessageFormat LOAD_SQL_FORMAT = new MessageFormat("SELECT PFLID, PML FROM {0}.LVRK_PFL_MEHRLEISTUNG ORDER BY PFLID");
  
  public PflMehrleistungDAO(Connection connection, String dbSchema) {
    super(connection, dbSchema, LOAD_SQL_FORMAT);
  }
  
  // Daten (gesamt) wählen
  public Map<Integer, PflMehrleistungVO> read() {
    Statement stmt = null;
    ResultSet rs = null;
    Map<Integer, PflMehrleistungVO> pflMleistungMap = new HashMap<Integer, PflMehrleistungVO>();
    
    try {
      
      stmt = getConnection().createStatement();
      rs = stmt.executeQuery(loadSQL);
      
      while (rs.next()) {
        int columnIndex = 1;
    	PflMehrleistungVO vo = new PflMehrleistungVO();
    	// Column 1 is PFLID and column 2 is PML. NULLs read as 0 and 0.0, and a repeated PFLID
    	// overwrites the earlier entry.
    	Integer pflId = rs.getInt(columnIndex++);
  	    vo.setPML(rs.getDouble(columnIndex++));
    	pflMleistungMap.put(pflId, vo);
      }
      
    }
    catch (SQLException e) {
      throw new TRException(e.getMessage());
    } finally {
      release(stmt, rs);
    }
    
    return pflMleistungMap;
  }
  
}
