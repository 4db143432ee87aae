package de.belmefen.leben.rk.dao.jdbc;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.MessageFormat;

/**
 * Basis der JDBC-DAOs: haelt die Verbindung und das SQL, dessen {0} mit dem Schema gefuellt ist.
 * Die Verbindung schliesst ihr Eigentuemer (Produktmodell.load() / Fondsdaten.load()).
 */
public abstract class BaseDAO {

  private final Connection connection;

  protected final String loadSQL;

  protected BaseDAO(Connection connection, String dbSchema, MessageFormat loadSqlFormat) {
    this.connection = connection;
    this.loadSQL = loadSqlFormat.format(new Object[] { dbSchema });
  }

  protected Connection getConnection() {
    return connection;
  }

  protected void release(Statement stmt, ResultSet rs) {
    try {
      if (rs != null) {
        rs.close();
      }
    } catch (SQLException e) {
      // nichts zu tun
    }
    try {
      if (stmt != null) {
        stmt.close();
      }
    } catch (SQLException e) {
      // nichts zu tun
    }
  }

}
