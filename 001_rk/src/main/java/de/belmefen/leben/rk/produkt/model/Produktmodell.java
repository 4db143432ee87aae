/*
 * Loads the product tables needed for tariff calculation from a database into maps keyed by
 * integer id, and serves them through one instance shared across the process. getInstance builds
 * that instance once, using double-checked locking on the class lock. It stores the DataSource and
 * schema in static fields before load() reads every table over a single connection. The getters
 * read the current map fields directly. Only getTarifsperreMap first calls refreshProduktmodell,
 * which reloads all tables once more than an hour has passed since the last load, unless the
 * extern config resource is on the classpath. reset clears the instance so that the next
 * getInstance builds and loads a new one.
 */
package de.belmefen.leben.rk.produkt.model;

import de.belmefen.leben.rk.impl.TRException;
import de.belmefen.leben.rk.produkt.ProduktmodellIF;
import de.belmefen.leben.rk.produkt.dao.jdbc.AnsammlungszinsDAO;
import de.belmefen.leben.rk.produkt.dao.jdbc.BURentenbzugDAO;
import de.belmefen.leben.rk.produkt.dao.jdbc.BUUeberschussDAO;
import de.belmefen.leben.rk.produkt.dao.jdbc.BUUeberzinsDAO;
import de.belmefen.leben.rk.produkt.dao.jdbc.BewertungsreservenDAO;
import de.belmefen.leben.rk.produkt.dao.jdbc.EUUeberschussDAO;
import de.belmefen.leben.rk.produkt.dao.jdbc.EinkommenssteuerDAO;
import de.belmefen.leben.rk.produkt.dao.jdbc.GueltigkeitsdatumDAO;
import de.belmefen.leben.rk.produkt.dao.jdbc.KonsortdeltaDAO;
import de.belmefen.leben.rk.produkt.dao.jdbc.KonsortquoteDAO;
import de.belmefen.leben.rk.produkt.dao.jdbc.MindzinsDAO;
import de.belmefen.leben.rk.produkt.dao.jdbc.MuersatzDAO;
import de.belmefen.leben.rk.produkt.dao.jdbc.PflMehrleistungDAO;
import de.belmefen.leben.rk.produkt.dao.jdbc.RisikoGrenzenDAO;
import de.belmefen.leben.rk.produkt.dao.jdbc.RisikoSofortgewinnDAO;
import de.belmefen.leben.rk.produkt.dao.jdbc.RisikoTodesfallbonusDAO;
import de.belmefen.leben.rk.produkt.dao.jdbc.RisikoUeberschussDAO;
import de.belmefen.leben.rk.produkt.dao.jdbc.RisikoUeberschussPflegeDAO;
import de.belmefen.leben.rk.produkt.dao.jdbc.SchlussueberschussDAO;
import de.belmefen.leben.rk.produkt.dao.jdbc.SozialdatenDAO;
import de.belmefen.leben.rk.produkt.dao.jdbc.TarifsperreDAO;
import de.belmefen.leben.rk.produkt.dao.jdbc.TopfaufteilungPIADAO;
import de.belmefen.leben.rk.produkt.dao.jdbc.UeberzinsDAO;
import de.belmefen.leben.rk.produkt.dao.jdbc.UeberzinsRedDAO;
import de.belmefen.leben.rk.produkt.dao.jdbc.UeberzinsRedLfdDAO;
import de.belmefen.leben.rk.produkt.dao.jdbc.UeberzinsRenteDAO;
import de.belmefen.leben.rk.produkt.dao.jdbc.VKUeberschussDAO;
import de.belmefen.leben.rk.produkt.dao.jdbc.WartezeitDAO;
import de.belmefen.leben.rk.produkt.dao.jdbc.ZertifizierungDAO;
import de.belmefen.leben.rk.produkt.dao.jdbc.ZinsBewertungsreservenDAO;
import de.belmefen.leben.rk.produkt.dao.jdbc.ZinsSchlussueberschussDAO;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.sql.DataSource;

/**
 * Das Produktmodell bündelt alle notwendigen Produktdaten, die zur Tarifrechnung notwendig sind. 
 */
public final class Produktmodell implements ProduktmodellIF, Serializable {

	private static final long serialVersionUID = -7478730000469887325L;
	
	/**
	 * Only whether this classpath resource exists matters, because the constructor opens it just
	 * to test for it and never reads its content.
	 */
	private static final String EXTERN_CONFIG_FILENAME = "leben_rk_extern.properties";
	
	/**
	 * Volatile, so that a thread passing the unlocked check in getInstance sees an instance whose
	 * maps were fully loaded before it was published.
	 */
	private static volatile Produktmodell instance = null;
	
	/**
	 * Hilfskonstante
	 * 
	 */
	private static final String PRODUKTMODELL_NICHT_GELADEN = "Produktmodell nicht geladen.";
	
	/**
	 * Epoch milliseconds at the end of the last load() that finished without an exception;
	 * refreshProduktmodell measures the age of the data from this value.
	 */
	private long lastAccessDB;
	
	/**
	 * One hour in milliseconds. The comparison is strict, so with a load ending at time t, a call
	 * at t + 3,600,000 ms does not reload, while a call at t + 3,600,001 ms does.
	 */
	private static final long DIFF = 3600000L;
	
	/*
	 * Bewertungsreserven
	 */
	private volatile Map<Integer, BewertungsreserveVO> bewertungsreserveMap = new HashMap<Integer, BewertungsreserveVO>();

	/*
	 * Zinsen Bewertungsreserven
	 */
	private volatile Map<Integer, ZinsBewertungsreserveVO> zinsBewertungsreserveMap = new HashMap<Integer, ZinsBewertungsreserveVO>();

	/*
	 * Schlussueberschuss
	 */
	private volatile Map<Integer, SchlussueberschussVO> schlussueberschussMap = new HashMap<Integer, SchlussueberschussVO>();
	
	/*
	 * Zinsen Schlussueberschuss
	 */
	private volatile Map<Integer, ZinsSchlussueberschussVO> zinsSchlussueberschussMap = new HashMap<Integer, ZinsSchlussueberschussVO>();
	
	/*
	 * Konsortialdelta
	 */
	private volatile Map<Integer, KonsortdeltaVO> konsortdeltaMap = new HashMap<Integer, KonsortdeltaVO>();
	
	/*
	 * KonsortialQuote
	 */
	private volatile Map<Integer, KonsortquoteVO> konsortquoteMap = new HashMap<Integer, KonsortquoteVO>();
	
	/*
	 * ANZI 
	 */
	private volatile Map<Integer, AnsammlungszinsVO> ansammlungszinsMap = new HashMap<Integer, AnsammlungszinsVO>();
	
	/*
	 * UEZI 
	 */
	private volatile Map<Integer, UeberzinsVO> ueberzinsMap = new HashMap<Integer, UeberzinsVO>();
	
	/*
	 * UEZIR 
	 */
	private volatile Map<Integer, UeberzinsRenteVO> ueberzinsRenteMap = new HashMap<Integer, UeberzinsRenteVO>();
	
	/*
	 * REDUEZI 
	 */
	private volatile Map<Integer, UeberzinsRedVO> ueberzinsRedMap = new HashMap<Integer, UeberzinsRedVO>();
	
	/*
	 * REDUEZILFD
	 */
	private volatile Map<Integer, UeberzinsRedLfdVO> ueberzinsRedLfdMap = new HashMap<Integer, UeberzinsRedLfdVO>();

	/*
	 * MINDZINS
	 */
	private volatile Map<Integer, MindzinsVO> mindzinsMap = new HashMap<Integer, MindzinsVO>();
	
	/*
	 * SOHV
	 */
	private volatile Map<Integer, RisikoSofortgewinnVO> risikoSofortgewinnMap = new HashMap<Integer, RisikoSofortgewinnVO>();
	
	/*
	 * TFBON
	 */
	private volatile Map<Integer, RisikoTodesfallbonusVO> risikoTodesfallbonusMap = new HashMap<Integer, RisikoTodesfallbonusVO>();
	
	/*
	 * Grenzen Risikorente
	 */
	private volatile Map<Integer, RisikoGrenzenVO> risikoGrenzenMap = new HashMap<Integer, RisikoGrenzenVO>();
	
	/*
	 * UERI
	 */
	private volatile Map<Integer, RisikoUeberschussVO> risikoUeberschussMap = new HashMap<Integer, RisikoUeberschussVO>();
	
	/*
	 * UERIPFL
	 */
	private volatile Map<Integer, RisikoUeberschussPflegeVO> risikoUeberschussPflegeMap = new HashMap<Integer, RisikoUeberschussPflegeVO>();
	
	/*
	 * UEVK
	 */
	private volatile Map<Integer, VKUeberschussVO> vkUeberschussMap = new HashMap<Integer, VKUeberschussVO>();
	
	/*
	 * BUUEZI
	 */
	private volatile Map<Integer, BUUeberzinsVO> buUeberzinsMap = new HashMap<Integer, BUUeberzinsVO>();
	
	/*
	 * BUUEV
	 */
	private volatile Map<Integer, BUUeberschussVO> buUeberschussMap = new HashMap<Integer, BUUeberschussVO>();
	
	/*
	 * EUUEV
	 */
	private volatile Map<Integer, EUUeberschussVO> euUeberschussMap = new HashMap<Integer, EUUeberschussVO>();
	
	/*
	 * UEBZ
	 */
	private volatile Map<Integer, BURentenbezugVO> buRentenbezugMap = new HashMap<Integer, BURentenbezugVO>();
	
	/*
	 * PLMIa, PLMIb, PLMX
	 */
	private volatile Map<Integer, PflMehrleistungVO> pflMehrleistungMap = new HashMap<Integer, PflMehrleistungVO>();
	
	/*
	 * WZ
	 */
	private volatile Map<Integer, WartezeitVO> wartezeitMap = new HashMap<Integer, WartezeitVO>();
	
	/*
	 * KZ
	 */	
	private volatile Map<Integer, MuersatzVO> muersatzMap = new HashMap<Integer, MuersatzVO>();
	/*
	 * SOZ
	 */
	private volatile Map<Integer, SozialdatenVO> sozMap = new HashMap<Integer, SozialdatenVO>();
	
	/*
	 * EKST
	 */
	private volatile Map<Integer, EinkommenssteuerVO> ekstMap = new HashMap<Integer, EinkommenssteuerVO>();
	
	/*
	 * ZERT
	 */
	private volatile Map<Integer, ZertifizierungVO> zertMap = new HashMap<Integer, ZertifizierungVO>();

	/*
	 * TOPFPIA
	 * Verbund PKV und Inflationsausgleich 
	 */
	private volatile Map<Integer, TopfaufteilungPIAVO> topfPIAMap = new HashMap<Integer, TopfaufteilungPIAVO>();
	
	/*
	 * TARIFSPERRE
	 * Map enthält die erlaubten Kombinationen Tarifart/Kombiprodukt (wir haben nur eine Map)
	 * Schlüssel (4-stellig): Tarifart
	 * Wert: Map mit Schlüssel (3-stellig): Kombiprodukt, Wert: Set von Geschlecht (erlaubte Geschlechter für Kombination Tarifart/Kombiprodukt)
	 */	
	private volatile Map<Integer, Map<Integer, Set<Integer>>> tarifsperreMap = new HashMap<Integer, Map<Integer, Set<Integer>>>();
	
	/*
	 * GUELTIGKEITSDATUM
	 */	
	private volatile Map<Integer, GueltigkeitsdatumVO> gueltigkeitsdatumMap = new HashMap<Integer, GueltigkeitsdatumVO>();

	/**
	 * True when the extern config resource is present; it then switches off the timed reload for
	 * the life of this instance, because it is final and set only in the constructor.
	 */
	private final boolean externAufruf;
	

	/**
	 * Privater Constructor
	 * 
	 */
	private Produktmodell() {
		super();
		
		// getResourceAsStream yields null when the resource is absent, which selects the
		// non-extern mode.
		InputStream is = Produktmodell.class.getClassLoader().getResourceAsStream(EXTERN_CONFIG_FILENAME);
		if (is == null) {
			externAufruf = false;
		}
		else {
			externAufruf = true;
			try {
				// The stream served only as a presence test, so it is closed at once.
				is.close();
			} catch (IOException e1) {
				// A failing close aborts construction, and getInstance then propagates this
				// TRException with instance still null.
				throw new TRException(e1.getMessage());
			}
		}
	}

	/**
	 * Factory-Methode, die das Singleton Produktmodell liefert.
	 * 
	 * @return das Singleton Produktmodell
	 * 
	 */
	public static Produktmodell getInstance(DataSource dataSource, String dbSchema) {
		// The unlocked check skips the class lock once an instance exists. The second check inside
		// the lock stops a thread that waited on the lock from building and loading a second
		// instance.
		if (instanceNotValid()) {
			synchronized (Produktmodell.class) {
				if (instanceNotValid()) {
					Produktmodell pModell = new Produktmodell();
					// load() reads these static fields, so they must be set before it runs. While
					// an instance exists, the arguments of later getInstance calls are ignored,
					// and timed reloads keep using the values stored here.
					Produktmodell.dataSource = dataSource;
					Produktmodell.dbSchema = dbSchema;
					// instance is assigned only after load() returns. If loading throws, instance
					// stays null and the next getInstance call tries again from scratch.
					pModell.load();
					instance = pModell;
				}
			}
		}

		// Wert liefern
		return instance;
	}
	
	/**
	 * Validity means only non-null; the age of the data is handled separately by
	 * refreshProduktmodell.
	 */
	private static boolean instanceNotValid() {
		return instance == null;
	}

	/**
	 * Static and shared, read by load() both on the first build and on every timed reload.
	 */
	private static DataSource dataSource;
	private static String dbSchema;
	
	/**
	 * Nimmt das Laden aller Tabellen vor.
	 * hat private Zugriff, da als Singleton von außen jeweils nur die Instanz abzufragen ist.
	 * 
	 */
	private synchronized void load() {
		
		// A single connection serves all DAO reads in one pass.
		Connection dbCon = null; 
		try {

			dbCon = dataSource.getConnection();

			// Each field is replaced by the map that read() returns, so readers keep the previous
			// reference until the assignment. If a later read throws, the fields assigned before
			// it already hold new data, the rest keep the old data, and lastAccessDB is left
			// unchanged.
			bewertungsreserveMap = new BewertungsreservenDAO(dbCon, dbSchema).read();
			zinsBewertungsreserveMap = new ZinsBewertungsreservenDAO(dbCon, dbSchema).read();
			schlussueberschussMap = new SchlussueberschussDAO(dbCon, dbSchema).read();
			zinsSchlussueberschussMap = new ZinsSchlussueberschussDAO(dbCon, dbSchema).read();
			konsortdeltaMap = new KonsortdeltaDAO(dbCon, dbSchema).read();
			konsortquoteMap = new KonsortquoteDAO(dbCon, dbSchema).read();
			ansammlungszinsMap = new AnsammlungszinsDAO(dbCon, dbSchema).read();
			ueberzinsMap = new UeberzinsDAO(dbCon, dbSchema).read();
			ueberzinsRenteMap = new UeberzinsRenteDAO(dbCon, dbSchema).read();
			ueberzinsRedMap = new UeberzinsRedDAO(dbCon, dbSchema).read();
			ueberzinsRedLfdMap = new UeberzinsRedLfdDAO(dbCon, dbSchema).read();
			mindzinsMap = new MindzinsDAO(dbCon, dbSchema).read();
			risikoSofortgewinnMap = new RisikoSofortgewinnDAO(dbCon, dbSchema).read();
			risikoTodesfallbonusMap = new RisikoTodesfallbonusDAO(dbCon, dbSchema).read();
			risikoGrenzenMap = new RisikoGrenzenDAO(dbCon, dbSchema).read();
			risikoUeberschussMap = new RisikoUeberschussDAO(dbCon, dbSchema).read();
			risikoUeberschussPflegeMap = new RisikoUeberschussPflegeDAO(dbCon, dbSchema).read();
			vkUeberschussMap = new VKUeberschussDAO(dbCon, dbSchema).read();
			buUeberzinsMap = new BUUeberzinsDAO(dbCon, dbSchema).read();
			buUeberschussMap = new BUUeberschussDAO(dbCon, dbSchema).read();
			euUeberschussMap = new EUUeberschussDAO(dbCon, dbSchema).read();
			buRentenbezugMap = new BURentenbzugDAO(dbCon, dbSchema).read();
			pflMehrleistungMap = new PflMehrleistungDAO(dbCon, dbSchema).read();
			wartezeitMap = new WartezeitDAO(dbCon, dbSchema).read();
			muersatzMap = new MuersatzDAO(dbCon, dbSchema).read();
			sozMap = new SozialdatenDAO(dbCon, dbSchema).read();
			ekstMap = new EinkommenssteuerDAO(dbCon, dbSchema).read();
			zertMap = new ZertifizierungDAO(dbCon, dbSchema).read();
			topfPIAMap = new TopfaufteilungPIADAO(dbCon, dbSchema).read();
			tarifsperreMap = new TarifsperreDAO(dbCon, dbSchema).read();
			gueltigkeitsdatumMap = new GueltigkeitsdatumDAO(dbCon, dbSchema).read();
		}
		catch (SQLException e) {
			// The checked SQLException becomes an unchecked TRException carrying only its message,
			// so getInstance and the refresh path need no throws clause.
			throw new TRException(e.getMessage());
		}
		finally {
			// Closing in finally returns the connection even when a DAO read throws. A TRException
			// thrown from close here replaces any exception already in flight from the try block.
			if (dbCon != null) {
				try {
					dbCon.close();
				} catch (SQLException e) {
					throw new TRException(e.getMessage());
				}
			}
		}
		// Set only after every table and the close succeeded, so the hour in refreshProduktmodell
		// counts from the end of the last successful load.
		this.lastAccessDB = new Date().getTime();
	}
	
	/**
	 * Reloads in place on the existing instance rather than creating a new one, so callers that
	 * hold the instance see the new maps after a reload.
	 */
	private void refreshProduktmodell() {
		/*
		 * Bei externem Aufruf wird nicht zeitgesteuert neu geladen
		 */
		if (!externAufruf) {
			// Locking on this means that of two threads finding the data stale, only the first
			// reloads; the second then sees the new lastAccessDB and skips. load() is synchronized
			// on the same monitor, and the lock is reentrant.
			synchronized (this) {
				// Example: with lastAccessDB at 1,000 and currentTime at 3,601,500, the difference
				// is 3,600,500, which is greater than DIFF, so all tables are reloaded.
				long currentTime = new Date().getTime();
				if (currentTime - lastAccessDB > DIFF) {
					load();
				}
			}
		}
	}
	
	/**
	 * Package-private. It uses the same class lock as the inner block of getInstance, so it cannot
	 * interleave with the construction of a new instance.
	 */
	static synchronized void reset() {
		instance = null;
	}

	/**
	 * The id is autoboxed to Integer, and an id without an entry yields null. The
	 * NullPointerException can only come from a null map field, which is reported as the model not
	 * being loaded. The other getters below follow the same pattern.
	 */
	public BewertungsreserveVO getBewertungsreserveWerte(int id) {
		try {
			return bewertungsreserveMap.get(id);
		}
		catch (NullPointerException e) {
			throw new TRException(PRODUKTMODELL_NICHT_GELADEN);
		}		
	}

	public ZinsBewertungsreserveVO getZinsBewertungsreserveWerte(int id) {
		try {
			return zinsBewertungsreserveMap.get(id);
		}
		catch (NullPointerException e) {
			throw new TRException(PRODUKTMODELL_NICHT_GELADEN);
		}		
	}
	
	public SchlussueberschussVO getSchlussueberschussWerte(int id) {
		try {
			return schlussueberschussMap.get(id);
		}
		catch (NullPointerException e) {
			throw new TRException(PRODUKTMODELL_NICHT_GELADEN);
		}		
	}
	
	public ZinsSchlussueberschussVO getZinsSchlussueberschussWerte(int id) {
		try {
			return zinsSchlussueberschussMap.get(id);
		}
		catch (NullPointerException e) {
			throw new TRException(PRODUKTMODELL_NICHT_GELADEN);
		}		
	}
	
	public KonsortdeltaVO getKonsortdeltaWerte(int id) {
		try {
			return konsortdeltaMap.get(id);
		}
		catch (NullPointerException e) {
			throw new TRException(PRODUKTMODELL_NICHT_GELADEN);
		}		
	}
	
	public KonsortquoteVO getKonsortialquoteWerte(int id) {
		try {
			return konsortquoteMap.get(id);
		}
		catch (NullPointerException e) {
			throw new TRException(PRODUKTMODELL_NICHT_GELADEN);
		}		
	}
	
	/**
	 * Reads the Ansammlungszins map filled by AnsammlungszinsDAO, with the same
	 * null-for-unknown-id behaviour.
	 */
	public AnsammlungszinsVO getANZIWerte(int id) {
		try {
			return ansammlungszinsMap.get(id);
		}
		catch (NullPointerException e) {
			throw new TRException(PRODUKTMODELL_NICHT_GELADEN);
		}		
	}
	
	public UeberzinsVO getUEZIWerte(int id) {
		try {
			return ueberzinsMap.get(id);
		}
		catch (NullPointerException e) {
			throw new TRException(PRODUKTMODELL_NICHT_GELADEN);
		}		
	}
	
	public UeberzinsRenteVO getUEZIRWerte(int id) {
		try {
			return ueberzinsRenteMap.get(id);
		}
		catch (NullPointerException e) {
			throw new TRException(PRODUKTMODELL_NICHT_GELADEN);
		}		
	}
	
	public UeberzinsRedVO getREDUEZIWerte(int id) {
		try {
			return ueberzinsRedMap.get(id);
		}
		catch (NullPointerException e) {
			throw new TRException(PRODUKTMODELL_NICHT_GELADEN);
		}		
	}
	
	public UeberzinsRedLfdVO getREDUEZILFDWerte(int id) {
		try {
			return ueberzinsRedLfdMap.get(id);
		}
		catch (NullPointerException e) {
			throw new TRException(PRODUKTMODELL_NICHT_GELADEN);
		}		
	}
	
	public MindzinsVO getMindzinsWerte(int id) {
		try {
			return mindzinsMap.get(id);
		}
		catch (NullPointerException e) {
			throw new TRException(PRODUKTMODELL_NICHT_GELADEN);
		}		
	}
	
	public RisikoSofortgewinnVO getSOWerte(int id) {
		try {
			return risikoSofortgewinnMap.get(id);
		}
		catch (NullPointerException e) {
			throw new TRException(PRODUKTMODELL_NICHT_GELADEN);
		}		
	}
	
	public RisikoTodesfallbonusVO getTFBONWerte(int id) {
		try {
			return risikoTodesfallbonusMap.get(id);
		}
		catch (NullPointerException e) {
			throw new TRException(PRODUKTMODELL_NICHT_GELADEN);
		}		
	}
	
	public RisikoGrenzenVO getRisikoGrenzenWerte(int id) {
		try {
			return risikoGrenzenMap.get(id);
		}
		catch (NullPointerException e) {
			throw new TRException(PRODUKTMODELL_NICHT_GELADEN);
		}		
	}
	
	public RisikoUeberschussVO getUERIWerte(int id) {
		try {
			return risikoUeberschussMap.get(id);
		}
		catch (NullPointerException e) {
			throw new TRException(PRODUKTMODELL_NICHT_GELADEN);
		}		
	}
	
	public RisikoUeberschussPflegeVO getUERIPFLWerte(int id) {
		try {
			return risikoUeberschussPflegeMap.get(id);
		}
		catch (NullPointerException e) {
			throw new TRException(PRODUKTMODELL_NICHT_GELADEN);
		}		
	}
	
	public VKUeberschussVO getUEVKWerte(int id) {
		try {
			return vkUeberschussMap.get(id);
		}
		catch (NullPointerException e) {
			throw new TRException(PRODUKTMODELL_NICHT_GELADEN);
		}		
	}
	
	public BUUeberzinsVO getBUUeberzinsWerte(int id) {
		try {
			return buUeberzinsMap.get(id);
		}
		catch (NullPointerException e) {
			throw new TRException(PRODUKTMODELL_NICHT_GELADEN);
		}		
	}
	
	public BUUeberschussVO getBUUeberschussWerte(int id) {
		try {
			return buUeberschussMap.get(id);
		}
		catch (NullPointerException e) {
			throw new TRException(PRODUKTMODELL_NICHT_GELADEN);
		}		
	}
	
	public EUUeberschussVO getEUUeberschussWerte(int id) {
		try {
			return euUeberschussMap.get(id);
		}
		catch (NullPointerException e) {
			throw new TRException(PRODUKTMODELL_NICHT_GELADEN);
		}		
	}
	
	/**
	 * Backed by the map that BURentenbzugDAO fills in load().
	 */
	public BURentenbezugVO getUEBZWerte(int id) {
		try {
			return buRentenbezugMap.get(id);
		}
		catch (NullPointerException e) {
			throw new TRException(PRODUKTMODELL_NICHT_GELADEN);
		}		
	}
	
	public PflMehrleistungVO getPLMWerte(int id) {
		try {
			return pflMehrleistungMap.get(id);
		}
		catch (NullPointerException e) {
			throw new TRException(PRODUKTMODELL_NICHT_GELADEN);
		}		
	}
	
	public WartezeitVO getWZWerte(int id) {
		try {
			return wartezeitMap.get(id);
		}
		catch (NullPointerException e) {
			throw new TRException(PRODUKTMODELL_NICHT_GELADEN);
		}		
	}
	
	public MuersatzVO getMuersatzWerte(int id) {
		try {
			return muersatzMap.get(id);
		}
		catch (NullPointerException e) {
			throw new TRException(PRODUKTMODELL_NICHT_GELADEN);
		}		
	}
	
	public SozialdatenVO getSozialdatenWerte(int id) {
		try {
			return sozMap.get(id);
		}
		catch (NullPointerException e) {
			throw new TRException(PRODUKTMODELL_NICHT_GELADEN);
		}		
	}
	
	public EinkommenssteuerVO getEinkommenssteuerWerte(int id) {
		try {
			return ekstMap.get(id);
		}
		catch (NullPointerException e) {
			throw new TRException(PRODUKTMODELL_NICHT_GELADEN);
		}		
	}
	
	public ZertifizierungVO getZertifizierungWerte(int id) {
		try {
			return zertMap.get(id);
		}
		catch (NullPointerException e) {
			throw new TRException(PRODUKTMODELL_NICHT_GELADEN);
		}		
	}
	
	public TopfaufteilungPIAVO getTopfaufteilungPIAWerte(int id) {
		try {
			return topfPIAMap.get(id);
		}
		catch (NullPointerException e) {
			throw new TRException(PRODUKTMODELL_NICHT_GELADEN);
		}		
	}
	
	/*
	 * Schlüssel: Tarifsperre
	 */
	public Map<Integer, Set<Integer>> getTarifsperreMap(int id) {
		// This is the only getter that triggers the timed reload, so a call here may block for a
		// full reload of all tables. That reload also replaces the maps that every other getter
		// reads.
		refreshProduktmodell();
		try {
			// Returns the inner map for one Tarifart, keyed by Kombiprodukt, or null when the
			// Tarifart has no entry.
			return tarifsperreMap.get(id);
		}
		catch (NullPointerException e) {
			throw new TRException(PRODUKTMODELL_NICHT_GELADEN);
		}		
	}

	/**
	 * Unlike getTarifsperreMap, this getter never triggers a reload, so its data ages until a
	 * Tarifsperre lookup or a new instance refreshes it.
	 */
	public GueltigkeitsdatumVO getGueltigkeitsdatumWerte(int id) {
		try {
			return gueltigkeitsdatumMap.get(id);
		}
		catch (NullPointerException e) {
			throw new TRException(PRODUKTMODELL_NICHT_GELADEN);
		}		
	}
	

}
