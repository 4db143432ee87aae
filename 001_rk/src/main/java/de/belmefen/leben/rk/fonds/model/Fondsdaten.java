package de.belmefen.leben.rk.fonds.model;

import de.belmefen.leben.rk.fonds.FondsdatenIF;
import de.belmefen.leben.rk.fonds.dao.jdbc.FondsdatenDAO;
import de.belmefen.leben.rk.fonds.dao.jdbc.FondsdatenPRIIPDAO;
import de.belmefen.leben.rk.impl.TRException;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.sql.DataSource;

public final class Fondsdaten implements FondsdatenIF, Serializable {
	
	private static final long serialVersionUID = 976083259944165871L;

	private static final String EXTERN_CONFIG_FILENAME = "leben_rk_extern.properties";

	private static final String FONDSDATEN_NICHT_GELADEN = "Fondsdaten nicht geladen.";

	private static volatile Fondsdaten instance = null;
	
	/**
	 * Refresh interval in milliseconds: 1000 * 60 * 60 = 3,600,000, i.e. one hour.
	 */
	private static final long DIFF = 1000 * 60 * 60;
	
	private static DataSource dataSource;

	private static String dbSchema;

	private long letzteAktualisierungFondsdaten;

	private volatile Map<Integer, FondsdatenVO> fondsdatenMap = new HashMap<Integer, FondsdatenVO>();

	private volatile Map<Integer, FondsdatenPRIIPVO> fondsdatenPRIIPMap = new HashMap<Integer, FondsdatenPRIIPVO>();

	// true, wenn die Konfigurationsdatei fuer den externen Aufruf im Classpath liegt
	private final boolean externAufruf;

	private Fondsdaten() {
		InputStream inputStream = 
				Fondsdaten.class.getClassLoader().getResourceAsStream(EXTERN_CONFIG_FILENAME);
		if (inputStream == null) {
			externAufruf = false;
		} else {
			externAufruf = true;
			try {
				inputStream.close();
			} catch (IOException ex) {
				throw new TRException(ex.getMessage());
			}
		}
	}

	/**
	 * Liefert die Instanz der Fondsdaten.
	 * Bei {@code null} der Instanz wird diese ggf. geladen.
	 * Wo nötig wird in der Methode {@code Fondsdaten#getFondsdaten(int)} ein erneutes Laden
	 * der Instanz durchgeführt.
	 * 
	 * @param dataSource Datenquelle für die Fondsdaten
	 * @param schemaName Name des Datenbank-Schemas
	 * @return Instanz der Fondsdaten
	 */
	public static Fondsdaten getInstance(DataSource dataSource, String schemaName) {
		if (instanceNotValid()) {
			synchronized (Fondsdaten.class) {			
	    		// The first test avoids the synchronization once the instance exists,
	        	// the second test ensures that only one thread creates the instance.
	        	if (instanceNotValid()) {
	            	Fondsdaten fondsdaten = new Fondsdaten();
	            	Fondsdaten.dataSource = dataSource;
	            	dbSchema =schemaName;
	            	fondsdaten.load();
	                // instance is assigned only after load() succeeds. A failed load leaves it
	                // null, so the next call tries again.
	                instance = fondsdaten;
	        	}
	    	}
		}
		return instance;
	}

	private static boolean instanceNotValid() {
		return (null == instance);
	}

	/**
	 * Both maps are read over one connection. The timestamp is set only after both reads and the
	 * close succeed.
	 */
	private synchronized void load() {
		Connection con = null;
		try {
			con = dataSource.getConnection();
			fondsdatenMap = new FondsdatenDAO(con, dbSchema).read();
			fondsdatenPRIIPMap = new FondsdatenPRIIPDAO(con, dbSchema).read();
		} catch (SQLException ex) {
			throw new TRException(ex.getMessage());
		} finally {
			if (con != null) {
				try {
					con.close();
				} catch (SQLException ex) {
					throw new TRException(ex.getMessage());
				}
			}
		}
		letzteAktualisierungFondsdaten = (new Date()).getTime();
	}

	private void refreshFondsdaten() {
		if (!externAufruf) {
			synchronized (this) {
				// Reload once more than DIFF has passed since the last successful load.
				if (((new Date()).getTime() - letzteAktualisierungFondsdaten) > DIFF) {
					load();
				}
			}
		}
	}

	/**
	 * The next getInstance call builds and loads a new instance with the parameters it is given.
	 */
	static synchronized void reset() {
		Fondsdaten.instance = null;
	}

	@Override
	public FondsdatenVO getFondsdaten(int fondsID) {
		refreshFondsdaten();
		try {
			return fondsdatenMap.get(Integer.valueOf(fondsID));
		} catch (NullPointerException e) {
			throw new TRException(FONDSDATEN_NICHT_GELADEN);
		}
	}

	@Override
	public FondsdatenPRIIPVO getFondsdatenPRIIP(int fondsID) {
		// Unlike getFondsdaten, this lookup does not trigger a refresh.
		try {
			return fondsdatenPRIIPMap.get(Integer.valueOf(fondsID));
		} catch (NullPointerException e) {
			throw new TRException(FONDSDATEN_NICHT_GELADEN);
		}
	}
	
}
