/*
 * Reads every row of LVRK_RISIKO_GRENZEN into a map from RISIKOID to a value object holding two
 * limits. The constructor gives the connection, schema and format to BaseDAO, and read runs the
 * inherited loadSQL once and returns a fresh map.
 */
package de.belmefen.leben.rk.produkt.dao.jdbc;

import de.belmefen.leben.rk.dao.jdbc.BaseDAO;
import de.belmefen.leben.rk.impl.TRException;
import de.belmefen.leben.rk.produkt.model.RisikoGrenzenVO;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;

public class RisikoGrenzenDAO extends BaseDAO {
  
  private static final MessageFormat LOAD_SQL_FORMAT = new MessageFormat("SELECT RISIKOID, GRENZE1, GRENZE2 FROM {0}.LVRK_RISIKO_GRENZEN ORDER BY RISIKOID");
  
  public RisikoGrenzenDAO(Connection connection, String dbSchema) {
    super(connection, dbSchema, LOAD_SQL_FORMAT);
  }
  
  // Daten (gesamt) wählen
  public Map<Integer, RisikoGrenzenVO> read() {
    Statement stmt = null;
    ResultSet rs = null;
    Map<Integer, RisikoGrenzenVO> riskogrenzenMap = new HashMap<Integer, RisikoGrenzenVO>();
    
    try {
      
      stmt = getConnection().createStatement();
      rs = stmt.executeQuery(loadSQL);
      
      while (rs.next()) {
        int columnIndex = 1;
    	RisikoGrenzenVO vo = new RisikoGrenzenVO();
    	Integer risikoid = rs.getInt(columnIndex++);
  	    // GRENZE1 in column 2 feeds setGRENZE1RISIKO and GRENZE2 in column 3 feeds
  	    // setGRENZE2RISIKO. Nothing here checks that the first limit is below the second.
  	    vo.setGRENZE1RISIKO(rs.getDouble(columnIndex++));
  	    vo.setGRENZE2RISIKO(rs.getDouble(columnIndex++));
    	riskogrenzenMap.put(risikoid, vo);
      }
      
    }
    catch (SQLException e) {
      // The SQLException is wrapped with only its message. The release call in finally still runs
      // before the TRException leaves the method.
      throw new TRException(e.getMessage());
    } finally {
      release(stmt, rs);
    }
    
    return riskogrenzenMap;
  }
  
}
