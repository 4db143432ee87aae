/*
 * Reads all rows of LVRK_MUERSATZ into a map from MUERID to a value object holding a maximum rate
 * and three indexed rates. The constructor hands the connection, schema and format to BaseDAO.
 * read runs the inherited loadSQL, fills each object column by column and returns the map.
 */
package de.belmefen.leben.rk.produkt.dao.jdbc;

import de.belmefen.leben.rk.dao.jdbc.BaseDAO;
import de.belmefen.leben.rk.impl.TRException;
import de.belmefen.leben.rk.produkt.model.MuersatzVO;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;

public class MuersatzDAO extends BaseDAO {
  
  private static final MessageFormat LOAD_SQL_FORMAT = new MessageFormat("SELECT MUERID, MUERSATZMAX, MUER_0, MUER_1, MUER_2 FROM {0}.LVRK_MUERSATZ ORDER BY MUERID");
  
  public MuersatzDAO(Connection connection, String dbSchema) {
    super(connection, dbSchema, LOAD_SQL_FORMAT);
  }
  
  // Daten (gesamt) wählen
  public Map<Integer, MuersatzVO> read() {
    Statement stmt = null;
    ResultSet rs = null;
    Map<Integer, MuersatzVO> muersatzMap = new HashMap<Integer, MuersatzVO>();
    
    try {
      
      stmt = getConnection().createStatement();
      rs = stmt.executeQuery(loadSQL);
      
      while (rs.next()) {
        int columnIndex = 1;
    	MuersatzVO vo = new MuersatzVO();
    	Integer muerid = rs.getInt(columnIndex++);
  	    vo.setMUERSATZmax(rs.getDouble(columnIndex++));
  	    // MUERSATZMAX has taken column 2, so I=0 reads column 3 (MUER_0), I=1 reads column 4 and
  	    // I=2 reads column 5 (MUER_2). The setter index matches each column's suffix, and the
  	    // bound 3 must track the SELECT list.
  	    for (int I = 0; I < 3; I++) {
      	  vo.setMUER(I, rs.getDouble(columnIndex++));
    	}
    	muersatzMap.put(muerid, vo);
      }
      
    }
    catch (SQLException e) {
      throw new TRException(e.getMessage());
    } finally {
      release(stmt, rs);
    }
    
    return muersatzMap;
  }
  
}
