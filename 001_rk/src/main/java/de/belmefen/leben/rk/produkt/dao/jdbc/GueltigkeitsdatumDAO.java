/*
 * Reads the whole LVRK_GUELTIGKEITSDATUM table into a map from GUELTID to a value object with day,
 * month and year as short values. The constructor hands the connection, schema and format to
 * BaseDAO, and read runs the inherited loadSQL and fills a fresh map.
 */
package de.belmefen.leben.rk.produkt.dao.jdbc;

import de.belmefen.leben.rk.dao.jdbc.BaseDAO;
import de.belmefen.leben.rk.impl.TRException;
import de.belmefen.leben.rk.produkt.model.GueltigkeitsdatumVO;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;

public class GueltigkeitsdatumDAO extends BaseDAO {
  
  private static final MessageFormat LOAD_SQL_FORMAT = new MessageFormat("SELECT GUELTID, TAG, MONAT, JAHR FROM {0}.LVRK_GUELTIGKEITSDATUM ORDER BY GUELTID");
  
  public GueltigkeitsdatumDAO(Connection connection, String dbSchema) {
    super(connection, dbSchema, LOAD_SQL_FORMAT);
  }
  
  // Daten (gesamt) wählen
  public Map<Integer, GueltigkeitsdatumVO> read() {
    Statement stmt = null;
    ResultSet rs = null;
    Map<Integer, GueltigkeitsdatumVO> gueltigkeitsdatumMap = new HashMap<Integer, GueltigkeitsdatumVO>();
    
    try {
      
      stmt = getConnection().createStatement();
      rs = stmt.executeQuery(loadSQL);
      
      while (rs.next()) {
        int columnIndex = 1;
    	GueltigkeitsdatumVO vo = new GueltigkeitsdatumVO();
    	Integer gueltid = rs.getInt(columnIndex++);
  	    // TAG, MONAT and JAHR are read with getShort in columns 2 to 4. A NULL yields 0, so a
  	    // missing day, month or year appears as 0, not null. No check is made that the three parts
  	    // form a real date.
  	    vo.setTag(rs.getShort(columnIndex++));
  	    vo.setMonat(rs.getShort(columnIndex++));
  	    vo.setJahr(rs.getShort(columnIndex++));
    	gueltigkeitsdatumMap.put(gueltid, vo);
      }
      
    }
    catch (SQLException e) {
      throw new TRException(e.getMessage());
    } finally {
      release(stmt, rs);
    }
    
    return gueltigkeitsdatumMap;
  }
  
}
