/*
 * Routes the calculation requests of TRLebenRechenkernIF to Steuerung, BAV and Riester components,
 * which the constructor builds once from one Produktmodell and shares. After each berechne request
 * it copies tariff key data into the TSa object through fuelleTSA. It also carries two
 * calculations of its own. RUECK checks and converts the RDe data (RDEIN, RDVPLAUSI), then RDV
 * values the benefits with tables from RDVTAFEL and RDVBARWERTE, yearly vectors from
 * RDVRENTENVEKTOREN and RDVLEISTUNGINVWIT, and tariff runs through TARIF. AGS sets fixed tariff
 * data (AGSPLAUSI), tax rates (AGSWERTE) and a savings plan (AGSSPARPLAN), and AGSSTEUERUNG
 * compares that plan with tariff values. Most methods change the objects they receive in place, so
 * call order decides what later steps see; RUECK carries on when a code is 0 or above 1000, while
 * the RDV steps carry on only while it is 0 or below.
 */
package de.belmefen.leben.rk.impl;

import de.belmefen.leben.rk.TRLebenRechenkernIF;
import de.belmefen.leben.rk.fonds.FondsdatenIF;
import de.belmefen.leben.rk.impl.ausgaben.Ausgaben;
import de.belmefen.leben.rk.impl.eingaben.Eingaben;
import de.belmefen.leben.rk.impl.formelsammlung.BuergerlichesAlter;
import de.belmefen.leben.rk.impl.hybrid.Hybrid;
import de.belmefen.leben.rk.impl.konstanten.Konstanten;
import de.belmefen.leben.rk.impl.model.HVi;
import de.belmefen.leben.rk.impl.model.HVm;
import de.belmefen.leben.rk.impl.model.RD;
import de.belmefen.leben.rk.impl.model.RDx;
import de.belmefen.leben.rk.impl.model.RT;
import de.belmefen.leben.rk.impl.model.RW;
import de.belmefen.leben.rk.impl.modelle.bav.BAV;
import de.belmefen.leben.rk.impl.modelle.riester.Riester;
import de.belmefen.leben.rk.impl.plausibilitaeten.Plausibilitaeten;
import de.belmefen.leben.rk.impl.priipdaten.PRIIPDaten;
import de.belmefen.leben.rk.impl.steuerung.Steuerung;
import de.belmefen.leben.rk.impl.ueberschuesse.Gewinnverteilungsplan;
import de.belmefen.leben.rk.impl.ueberschuesse.Ueberschuesse;
import de.belmefen.leben.rk.model.AGa;
import de.belmefen.leben.rk.model.AGe;
import de.belmefen.leben.rk.model.BVe;
import de.belmefen.leben.rk.model.DTa;
import de.belmefen.leben.rk.model.GLe;
import de.belmefen.leben.rk.model.HVa;
import de.belmefen.leben.rk.model.HVe;
import de.belmefen.leben.rk.model.INF;
import de.belmefen.leben.rk.model.KOa;
import de.belmefen.leben.rk.model.RDa;
import de.belmefen.leben.rk.model.RDe;
import de.belmefen.leben.rk.model.RIa;
import de.belmefen.leben.rk.model.RIe;
import de.belmefen.leben.rk.model.TSa;
import de.belmefen.leben.rk.priip.model.PPi;
import de.belmefen.leben.rk.produkt.ProduktmodellIF;
import de.belmefen.leben.rk.util.Helper;
import de.belmefen.leben.rk.util.Heubeck;
import de.belmefen.leben.rk.util.MEMCPY;
import de.belmefen.leben.rk.util.MEMSET;
import de.belmefen.leben.rk.util.UMWA;

/**
 * Hauptklasse fuer die LV Mathematik
 */
public class LvMathe implements TRLebenRechenkernIF {
	  /**
	   * All component fields are final and set once in the constructor, so every call on one
	   * LvMathe instance works with the same component objects.
	   */
	  private final ProduktmodellIF produktmodell;
	  private final FondsdatenIF fondsdaten;
	  private final Gewinnverteilungsplan gwvp;
	  private final Sozialdaten sozialdaten;
	  private final Hybrid hybrid;
	  private final Ueberschuesse ueberschuesse;
	  private final Eingaben eingaben;
	  private final Steuerung steuerung;
	  private final Konstanten konstanten;

	  private final BAV bav;
	  private final Riester riester;

	/**
	 * @param produktmodell Produktmodell
	 * @param fondsdaten	Fondsdaten
	 */
	public LvMathe(ProduktmodellIF produktmodell, FondsdatenIF fondsdaten) {
		super();
		this.produktmodell = produktmodell;
		this.fondsdaten = fondsdaten;
		
		// Creation order follows the constructor arguments: gwvp and sozialdaten come first
		// because Eingaben, Konstanten and Steuerung take them, and ueberschuesse must exist
		// before hybrid and konstanten are built from it.
		this.gwvp = new Gewinnverteilungsplan(this.produktmodell);
		this.sozialdaten = new Sozialdaten(this.produktmodell);
		this.eingaben = new Eingaben(this.produktmodell, this.fondsdaten, this.gwvp);
		this.ueberschuesse = new Ueberschuesse(this.produktmodell);
		this.hybrid = new Hybrid(this.ueberschuesse);
		this.konstanten = new Konstanten(this.ueberschuesse, this.gwvp);
		// Steuerung receives the shared instances instead of building its own, so it works on the
		// same Ueberschuesse and Gewinnverteilungsplan objects as Hybrid and Konstanten.
		steuerung = new Steuerung(this.produktmodell, this.ueberschuesse, this.gwvp, this.eingaben, this.konstanten,
				this.sozialdaten, this.hybrid);
	    // Riester is built on steuerung, and BAV on steuerung, sozialdaten and riester, so these
	    // two lines must stay after the Steuerung construction and in this order.
	    this.riester = new Riester(this.steuerung);
	    this.bav = new BAV(this.steuerung, this.sozialdaten, this.riester);
	}
	
	  /**
	   * Passes the caller's HVm straight to Steuerung.startTarif, whereas TARIF below makes the
	   * same call with a newly created HVm.
	   */
	  public int startTarif(GLe le, HVe ve, HVa va, 
	           HVm vm, DTa ta, KOa oa){

		    return steuerung.startTarif( le,ve, va, vm, ta, oa);
	  }


	  /**
	   * Thin delegate to the shared BAV component; the caller's objects are passed on as they are
	   * and its status code is returned.
	   */
	  public int bav(GLe le, BVe ve,  RIe ie, 
			  HVe ve1, RIa ia, HVa va, DTa ta, 
			  KOa oa){

		    return bav.bav( le, ve, ie, ve1, ia, va, ta, oa);
	  }

	  /**
	   * Same delegation for the shared Riester component, returning its code.
	   */
	  public int riester(GLe le, RIe ie, RIa fD, HVe ve, 
			  HVa va, DTa ta, KOa oa){
		    return riester.riester( le, ie, fD, ve, va, ta, oa);
	  }
	  /**
	   * Package-private pass-throughs to Steuerung, Konstanten and PRIIPDaten let code in this
	   * package run single steps without going through the interface methods.
	   */
	  int rechnenU(GLe le, HVe ve, HVa va, 
		        HVm vm, HVi vi, INF inf, DTa ta, 
		        KOa oa, PPi pi) {
		    return  steuerung.rechnenU( le, ve, va, vm, vi, inf, ta, oa, pi);
	  }

	  void konstanten(HVe ve, HVa va, HVi vi, 
		         boolean zuABL){
		    konstanten.konstanten(ve, va, vi, zuABL);
	  }

	  void ermittlePriipID(HVe ve, HVi vi){
		    PRIIPDaten.ermittlePriipID(ve,vi);
	  }

	  @Override
	  public int berechneTarif(GLe le, HVe ve, HVa va, 
			  DTa ta, TSa sa, KOa oa){
		    int rc = 0;
		    // Each call builds new HVm, HVi and PPi objects, so no internal structure from an
		    // earlier calculation reaches this one.
		    HVm vm= new  HVm();
		    HVi vi =new  HVi();
		    PPi pi = new PPi();
		    
		    rc=steuerung.tarifBerechnung(le, ve, va, vm, ta, vi, oa, pi);
		    
		    // fuelleTSA runs whatever rc is, so sa is filled from the tariff key even after a
		    // failed calculation; callers must check the returned rc themselves.
		    fuelleTSA(ve.Tarif, le, ve, sa);

		    return rc;
	  }

	 
	  @Override
	  public int berechneRueckdeckung(GLe le, RDe de,  
			  RDa da, HVe ve, HVa va, 
			  DTa ta, TSa sa,  KOa oa){
			    int rc = 0;

			    // The tariff key is copied first so ve carries the same tariff as de; RDV sets
			    // ve.Tarif from de again, and fuelleTSA then receives de.Tarif.
			    ve.Tarif  = de.Tarif;
			    
			    rc = RUECK(le, de, da, ve, va, ta, oa);

			    fuelleTSA( de.Tarif, le, ve, sa);

			    return rc;
	  }

	  
	  @Override
	  public int berechneBAV(GLe le, BVe ve, RIa ia, RIe ie, HVe ve1,
			  HVa va, DTa ta, TSa sa, KOa oa){
		    int rc =0;
		    // The BAV tariff key is moved onto ve1 before the run, and ve1 is the object that
		    // fuelleTSA reads afterwards.
		    ve1.Tarif = ve.Tarif;
		    rc=this.bav.bav(le, ve, ie, ve1, ia, va, ta, oa);
		    fuelleTSA( ve.Tarif, le, ve1, sa);

		    return rc;
		}

		  
	  @Override
	  public int berechneRente(GLe le, RIe ie, RIa ia, 
			  HVe ve, HVa va, DTa ta, TSa sa,  
			  KOa oa){
		    int rc= 0;
		    // The tariff key from ie replaces whatever ve held, and that same value is then passed
		    // to fuelleTSA.
		    ve.Tarif = ie.TARIF;

		    rc=this.riester.riester( le, ie, ia, ve, va, ta, oa);

		    fuelleTSA( ve.Tarif, le, ve, sa);

		    return rc;
	  }

	  @Override
	  public int berechneAbgeltungssteuer(GLe le, AGe ge, AGa ga, 
			  HVe ve, HVa va, DTa ta, TSa sa, 
			  KOa oa){
		    int rc = 0;

		    // After AGS, ve.Tarif holds the fixed key set in AGSPLAUSI when the checks got that
		    // far; if the STEUERA or STEUERR check stopped earlier, fuelleTSA still sees the
		    // caller's ve.Tarif.
		    rc = AGS(le, ge, ga, ve, va, ta, oa);
		    
		    fuelleTSA( ve.Tarif, le, ve, sa);

		    return rc;
	  }
	  /**
	   * Returns one figure for contract year jbej: mw itself, 0, or a ratio built from begj, endj
	   * and endm. The three early cases apply only when vi.ts.g is 'K' or 'R' and either stft is
	   * 0, 5 or 6, vi.zuz1hv.ID is 100, vi.zuz1wiz.ID is 105 or vi.zuz1waz.ID is 106. They are
	   * tested in order, so when vi.hv.n is below 5 the year jbej == vi.hv.n still yields mw
	   * rather than 0.
	   */
	  double SCHLUSSDIVRK(HVi vi, int stft, double fak, double mw, int jbej, int begj,  
			  int endj, int endm){
		    double rc = 0;

		    double nmirp, nlj;			
		    double awaz, atot, awef, wahw; 


		    if (jbej == vi.hv.n && (vi.ts.g =='K' || vi.ts.g =='R') &&
		      (stft == 0 || stft == 5 || stft == 6 || vi.zuz1hv.ID == 100 ||
		      vi.zuz1wiz.ID == 105 || vi.zuz1waz.ID == 106)) {
		      
		    	rc = mw;
		    }
		    else if (jbej < 5 && (vi.ts.g == 'K' || vi.ts.g == 'R') && 
		      (stft == 0 || stft == 5 || stft == 6 || vi.zuz1hv.ID == 100 ||
		      vi.zuz1wiz.ID == 105 || vi.zuz1waz.ID == 106)) {
		        rc = 0;
		    }
		    else if (vi.hv.n - vi.var.nvorphase - 1<jbej && (vi.ts.g =='K' || vi.ts.g =='R') &&
		      (stft == 0 || stft == 5 || stft == 6 || vi.zuz1hv.ID == 100 || 
		      vi.zuz1wiz.ID == 105 || vi.zuz1waz.ID == 106)) {
		        rc = mw;
		    }
		    else {
		        // For modell 4 with a month endm, both durations move back by the (12 - endm)
		        // months, and the growth terms weight the Helper.pot values for the year before
		        // and the year itself by (12 - endm) and endm twelfths: endj 10 with endm 3 gives
		        // awaz = 10 - 9/12 = 9.25.
		        if (vi.ts.modell ==4 && 0 < endm) {
		            awaz=endj-(12-endm)/12.0;
		            atot=begj-(12-endm)/12.0;
		            awef = ((Helper.pot(1+vi.ir ,begj - 1)-1) * (12 - endm) + (Helper.pot(1+vi.ir,begj) - 1) * endm) / 12;
		            wahw = ((Helper.pot(1+vi.ir,endj - 1)-1) * (12 - endm) + (Helper.pot(1+vi.ir,endj) - 1) * endm) / 12;
		        }
		        else {
		            awaz = endj;
		            atot = begj;
		            awef = Helper.pot(1 + vi.ir,begj) - 1;
		            wahw = Helper.pot(1+vi.ir,endj) - 1;
		        }

		        // nlj is awaz/3 capped at 10 before Helper.abbr, so awaz 36 passes min(10, 12) =
		        // 10 and awaz 9 passes 3.
		        nlj = Helper.abbr(Math.min(10,awaz/3.0),0);
		        nmirp = (awaz - nlj) * atot * wahw * Helper.pot(1.07,endj-begj);

		        // The zero test keeps the division away from a zero denominator, which occurs for
		        // example when atot is 0 or awaz equals nlj.
		        if (nmirp != 0) {
		        	// Both Math.max calls keep the result from going negative: atot below nlj
		        	// makes the middle factor 0, and a negative fak is cut to 0 by the outer max
		        	// before Helper.ru.
		        	rc=  Helper.ru(Math.max(0,fak * Math.max(atot - nlj,0) * awaz * awef / nmirp),2);
		        }
		        else {
		        	rc= 0;
		        }
		    }

		    return rc;
	  }
	  /**
	   * Runs Steuerung.startTarif with a new HVm and returns its code; the AGS and RDV paths and
	   * the SL/WRZ wrappers use it to price a ve they have prepared without supplying an HVm.
	   */
	  int TARIF(GLe le, HVe ve, HVa va, 
	           DTa ta, KOa oa) {
	    
		int rc= 0;
		HVm vm = new HVm();

	    rc = steuerung.startTarif(le, ve , va , vm , ta , oa);
	    return rc;
	  }
	  /**
	   * Drives the RDe calculation: it fixes model 'R' and 2, lines up the personal data of de and
	   * ve, converts the input in RDEIN, clears the outputs, runs RDV, writes back in RDAUS and
	   * clears the outputs again after a failure. The steps must keep this order, because RDV
	   * reads the rd and vi fields that RDEIN filled, and RDAUS reads rd.cinvart as RDV left it.
	   */
	  public int RUECK(GLe le, RDe de,  
		           RDa da, HVe ve, HVa va, DTa ta, 
		           KOa oa) {
	    
		int rc = 0;
		RDx dx= new RDx();
		RD rd = new RD();
		HVi vi = new HVi();
		   
	    
	    // The test flag is read first because both the clearing of da and va before RDV and the
	    // clearing after a failure are skipped in test runs.
	    vi.kz.test = Helper.istTest(ta);
	    le.modellart = 'R';
	    vi.ts.modell = 2;

	    // Geschlecht uebertragen
	    if (0 < de.ge ) {
	      ve.ge = de.ge;
	    }
	    else {
	      de.ge = ve.ge;
	    }

	    // Beitragsmonat uebertragen
	    if (0 < de.bm) {
	      ve.bm = de.bm;
	    }
	    else {
	      de.bm = ve.bm;
	    }

	    // Beitragsjahr uebertragen
	    if (0 < de.bj) {
	      ve.bj = de.bj;
	    }
	    else {
	      de.bj = ve.bj;
	    }

	    // Geburtstag uebertragen
	    if (0 < de.gt) {
	      ve.gt = de.gt;
	    }
	    else {
	      de.gt = ve.gt;
	    }

	    // Geburtsmonat uebertragen
	    if (0 < de.gm) {
	      ve.gm = de.gm;
	    }
	    else {
	      de.gm = ve.gm;
	    }

	    // Geburtsjahr uebertragen
	    if (0 < de.gj) {
	      ve.gj = de.gj;
	    }
	    else {
	      de.gj = ve.gj;
	    }

	    // Geburtstag der mitversicherten Person uebertragen
	    if (0 < de.gtmp) {
	      ve.gtmp = de.gtmp;
	    }
	    else {
	      de.gtmp = ve.gtmp;
	    }

	    // Geburtsmonat der mitversicherten Person uebertragen
	    if (0 < de.gmmp) {
	      ve.gmmp = de.gmmp;
	    }
	    else {
	      de.gmmp = ve.gmmp;
	    }

	    // Geburtsjahr der mitversicherten Person uebertragen
	    if (0 < de.gjmp) {
	      ve.gjmp = de.gjmp;
	    }
	    else {
	      de.gjmp = ve.gjmp;
	    }

	    // Mandant setzen
	    TarifwerkSpezifisch.mandant(le, vi);

	    // Eingabedaten konvertieren
	    rc = RDEIN(de, rd, vi);
	    // Helper.TAEIN(ve, vi) runs whatever RDEIN returned; the RDEIN code only takes effect at
	    // the RDV step below.
	    Helper.TAEIN(ve, vi);

	    // Rechenart setzen
	    if (0 < vi.ts.f) {
	      // The calculation type is only taken from le.rechenart when the tariff key gave a
	      // positive vi.ts.f; otherwise vi.art.rechnen is left untouched here.
	      vi.art.rechnen = UMWA.umwaRECHNEN(le.rechenart, vi.kz.test);
	    }

	    // Zinsindex setzen
	    Eingaben.zinsIndex(ve, vi);

	    // Ausgabestrukturen initialisieren
	    if (!vi.kz.test) {
	    	// Outside test runs da and va are cleared before RDV so no values from an earlier call
	    	// remain if RDV stops part way.
	    	MEMSET.memsetRDA(da);
	    	MEMSET.memsetHVA(va);
	    }

	    // Produktdaten bestimmen bzw. ermitteln
	    if (rc == 0 || 1000 < rc) {
	      // RDV runs when the code is 0 or above 1000; RDEIN itself only returns 0 or 1, so any
	      // date error skips RDV entirely.
	      rc = RDV(le, ve, va, de, da, dx, rd, vi, ta, oa);
	    }

	    // Ausgabe konvertieren
	    RDAUS(de, da, rd);
	    // Output conversion runs even after a failed RDV, so de.cinvart and da.kbwzr are written
	    // in every case.
	    Helper.TAAUS(ve, vi);

	    // Sichert bei Rechnerabbruch die Funktion
	    if (!vi.kz.test && rc != 0 && rc < 1000) {
	      if ( da != null) {
	    	  MEMSET.memsetRDA(da); 
	      }
	      if ( va != null) {
	    	  MEMSET.memsetHVA(va); 
	      }
	    }

	    // Protokoll ausgeben
	    Helper.FHANALYSE(le, vi);

	    // The code returned is the one from RDEIN or RDV; the result of Helper.FHANALYSE is not
	    // used here, unlike in AGS.
	    return rc;
	  }


	  /**
	   * Normalises the year fields of rdE in place through Helper.jahr2zu4 and, for the two birth
	   * years, Helper.gj2zu4, and converts the coded fields into rd through UMWA. It then checks
	   * seven dates with UMWA.umwaDATUM and stops at the first failure: a result of 1, 2 or 3
	   * reports error 2030 on that date's day, month or year field and returns 1, any other result
	   * lets checking go on, and 0 comes back when all seven pass.
	   */
	  int RDEIN(RDe rdE, RD rd, HVi vi) {
	    long hilf = 0;

	    // The converted years are written back into rdE, so after RUECK the caller's de holds
	    // them.
	    rdE.bj = (short) Helper.jahr2zu4(rdE.bj);
	    rdE.bilj = (short) Helper.jahr2zu4(rdE.bilj);
	    rdE.einj = (short) Helper.jahr2zu4(rdE.einj);
	    rdE.fj = (short) Helper.jahr2zu4(rdE.fj);
	    rdE.gj = (short) Helper.gj2zu4(rdE.gj);
	    rdE.gjmp = (short) Helper.gj2zu4(rdE.gjmp);
	    rdE.zusj = (short) Helper.jahr2zu4(rdE.zusj);

	    rd.steigart1 =(char) UMWA.umwaSTEIG(rdE.steigart1);
	    rd.steigart2 = (char) UMWA.umwaSTEIG(rdE.steigart2);
	    rd.beherrschart =(char) UMWA.umwaBEHERR(rdE.beherrschart);
	    rd.cinvart = (char) UMWA.umwaCINV(rdE.cinvart);
	    rd.witwbezugart = (char) UMWA.umwaWITW(rdE.witwbezugart);
	    rd.finanzziel = UMWA.umwaFINANZZIEL(rdE.finanzziel);
	    rd.ge = (char) UMWA.umwaGE(rdE.ge);

	    hilf = UMWA.umwaDATUM(rdE.bilt, rdE.bilm, rdE.bilj);
	    if (hilf != 0  && hilf == 1) {
	      Meldung.fehler(2030, "bilt", -1, -1, "", vi);
	      return 1;
	    }
	    else if (hilf != 0  && hilf == 2) {
	      Meldung.fehler(2030, "bilm", -1, -1, "", vi);
	      return 1;
	    }
	    else if (hilf != 0  && hilf == 3) {
	      Meldung.fehler(2030, "bilj", -1, -1, "", vi);
	      return 1;
	    }

	    // The contribution date has no day field, so day 1 is passed; a result of 1 is still
	    // reported against the name "bt".
	    hilf = UMWA.umwaDATUM(1, rdE.bm, rdE.bj);
	    if (hilf != 0  && hilf == 1) {
	      Meldung.fehler(2030, "bt", -1, -1, "", vi);
	      return 1;
	    } 
	    else if (hilf != 0  && hilf == 2) {
	      Meldung.fehler(2030, "bm", -1, -1, "", vi);
	      return 1;
	    }
	    else if (hilf != 0  && hilf == 3) {
	      Meldung.fehler(2030, "bj", -1, -1, "", vi);
	      return 1;
	    }

	    hilf = UMWA.umwaDATUM(rdE.eint, rdE.einm, rdE.einj);
	    if (hilf != 0  && hilf == 1) {
	      Meldung.fehler(2030, "eint", -1, -1, "", vi);
	      return 1;
	    }
	    else if (hilf != 0  && hilf == 2) {
	      Meldung.fehler(2030, "einm", -1, -1, "", vi);
	      return 1;
	    }
	    else if (hilf != 0  && hilf == 3) {
	      Meldung.fehler(2030, "einj", -1, -1, "", vi);
	      return 1;
	    }

	    hilf = UMWA.umwaDATUM(rdE.ft,rdE.fm, rdE.fj);
	    if (hilf != 0  && hilf == 1) {
	      Meldung.fehler(2030, "ft", -1, -1, "", vi);
	      return 1;
	    }
	    else if (hilf != 0  && hilf == 2) {
	      Meldung.fehler(2030, "fm", -1, -1, "", vi);
	      return 1;
	    }
	    else if (hilf != 0  && hilf == 3) {
	      Meldung.fehler(2030, "fj", -1, -1, "", vi);
	      return 1;
	    }

	    hilf = UMWA.umwaDATUM(rdE.gt,rdE.gm, rdE.gj);
	    if (hilf != 0  && hilf == 1) {
	      Meldung.fehler(2030, "gt", -1, -1, "", vi);
	      return 1;
	    }
	    else if (hilf != 0  && hilf == 2) {
	      Meldung.fehler(2030, "gm", -1, -1, "", vi);
	      return 1;
	    }
	    else if (hilf != 0  && hilf == 3) {
	      Meldung.fehler(2030, "gj", -1, -1, "", vi);
	      return 1;
	    }

	    hilf = UMWA.umwaDATUM(rdE.gtmp, rdE.gmmp, rdE.gjmp);
	    if (hilf != 0  && hilf == 1) {
	      Meldung.fehler(2030, "gtmp", -1, -1, "", vi);
	      return 1;
	    }
	    else if (hilf != 0  && hilf == 2) {
	      Meldung.fehler(2030, "gmmp", -1, -1, "", vi);
	      return 1;
	    }
	    else if (hilf != 0  && hilf == 3) {
	      Meldung.fehler(2030, "gjmp", -1, -1, "", vi);
	      return 1;
	    }

	    hilf = UMWA.umwaDATUM(rdE.zust, rdE.zusm, rdE.zusj);
	    if (hilf != 0 && hilf == 1) {
	      Meldung.fehler(2030, "zust", -1, -1, "", vi);
	      return 1;
	    }
	    else if (hilf != 0 && hilf == 2) {
	      Meldung.fehler(2030, "zusm", -1, -1, "", vi);
	      return 1;
	    }
	    else if (hilf != 0 && hilf == 3) {
	      Meldung.fehler(2030, "zusj", -1, -1, "", vi);
	      return 1;
	    }
	    return 0;
	  }

	  /**
	   * Copies the first child value KBWZR[0] into da.kbwzr and writes rd.cinvart back into rdE as
	   * a letter: 1 becomes 'A', 2 becomes 'I', any other value leaves rdE.cinvart unchanged.
	   * Because RDVPLAUSI can switch rd.cinvart from 1 to 2, this write-back tells the caller
	   * which variant was used.
	   */
	  void RDAUS(RDe rdE, RDa da, RD rd) {

	    da.kbwzr = rdE.KBWZR[0];

	    switch (rd.cinvart) {
	    case 1:
	    	rdE.cinvart = 'A';
	      break;

	    case 2:
	    	rdE.cinvart = 'I';
	      break;
	    }
	  }

	  /**
	   * Skips the run when le.rechenart is 'd'; otherwise it sets ta.begrenj and ta.begflexj to
	   * -800 before calling bav. It returns 0 in both cases, so the bav status is not passed to
	   * the caller.
	   */
	  public int BAVSPM(GLe le, BVe ve,  
	           RIe ie, HVe ve1, RIa fD, HVa va, DTa ta, 
	           KOa oa) {
	    int rc = 0;

	    if (le.rechenart != 'd') {
	      ta.begrenj = -800;
	      ta.begflexj = -800;
	      bav.bav(le, ve, ie, ve1, fD, va, ta, oa);
	    }
	    return rc;
	  }


	  /**
	   * Runs TARIF unless le.rechenart is 'd' and returns 0 whatever TARIF returns.
	   */
	  public int SLTARIF(GLe le, HVe ve, 
	          HVa va,DTa ta, KOa oa) {
	    int rc = 0;

	    if (le.rechenart != 'd') {
	      TARIF(le, ve, va, ta, oa);
	    }
	    return rc;
	  }

	  /**
	   * Like BAVSPM without the ta changes: bav receives a new RIe instead of caller data, and 0
	   * is returned either way.
	   */
	  public int SLBAV(GLe le, BVe ve, RIa fD,
	         HVe ve1, HVa va, DTa ta, 
	         KOa oa) {
	    int rc = 0;

	    RIe ie=new RIe();
	    
	    if (le.rechenart != 'd') {
	      bav.bav(le, ve, ie, ve1, fD, va, ta, oa);
	    }
	    return rc;
	  }


	  /**
	   * Same behaviour as SLTARIF: TARIF unless le.rechenart is 'd', with 0 returned in every
	   * case.
	   */
	  public int WRZTARIF(GLe le, HVe ve, HVa va, 
	          DTa ta, KOa oa) {
	    int rc = 0;

	    if (le.rechenart != 'd') {
	      TARIF(le, ve, va, ta, oa);
	    }
	    return rc;
	  }


	  /**
	   * Same as SLBAV: a new RIe is passed to bav unless le.rechenart is 'd', and 0 is returned.
	   */
	  public int WRZBAV(GLe le, BVe ve, RIa fD, HVe ve1,
			  HVa va, DTa ta, KOa oa) {
	    int rc = 0;

	    RIe ie = new RIe();
	    
	    if (le.rechenart != 'd') {
	    	bav.bav(le, ve, ie, ve1, fD, va, ta, oa);
	    }
	    return rc;
	  }


	  /**
	   * Calls the Riester component unless le.rechenart is 'd'; its code is dropped and 0
	   * returned.
	   */
	  public int WRZRENTE(GLe le, RIe ie, RIa fD, 
			  HVe ve, HVa va, DTa ta,
	          KOa oa) {
	    int rc = 0;

	    if (le.rechenart != 'd') {

	      riester.riester(le, ie, fD, ve, va, ta, oa);
	    }
	    return rc;
	  }

	  // Konvertiert die Produktdaten in die Ausgabestruktur
	  int fuelleTSA(String tarif, GLe le, HVe ve, TSa sa) {

		int rc = 0;
	    // A fresh HVi is filled only from le and ve here, so the TSa fields come from the tariff
	    // key and not from the internal state of the calculation just done.
	    HVi vi = new HVi();
	    
	    // The model number comes from le.modellart, which RUECK sets to 'R' and AGS to 'G' before
	    // this method runs for them.
	    vi.ts.modell = UMWA.umwaMODELL(le.modellart);

	    // The tarif argument is only used when ve.Tarif is non-empty; otherwise ve.Tarif itself is
	    // passed on.
	    if (0 < ve.Tarif.length()) {

	      TarifwerkSpezifisch.tarifschluessel(tarif, vi, ve.tarifbz);

	    }
	    else {
	      TarifwerkSpezifisch.tarifschluessel(ve.Tarif, vi, ve.tarifbz);
	    }

	    // mandant runs after tarifschluessel and before tarifrabatt, so both later steps work on
	    // the vi filled by the key lookup.
	    TarifwerkSpezifisch.mandant(le, vi);

	    TarifwerkSpezifisch.tarifrabatt(ve.TSRAB , ve.vs, vi.ts);

	    // sa.a and sa.p are the results of Helper.istWertIn for the model number against 5, and
	    // against 6 and 7.
	    sa.a = Helper.istWertIn(vi.ts.modell, 5.0);
	    sa.f = vi.ts.f;
	    sa.g = vi.ts.g;
	    sa.p = Helper.istWertIn(vi.ts.modell, 6.0, 7.0);
	    sa.h = vi.ts.h;
	    sa.s = vi.ts.s;
	    sa.rab = vi.ts.rab;
	    sa.mandant = vi.ts.mandant;

	    sa.modell = vi.ts.modell;
	    sa.anbieter = vi.art.anbieter;
	    sa.vertrieb = vi.art.vertrieb;

	    sa.brm = UMWA.umwaBERATUNGSMODELL(ve.brm);
	    
	    // vi.var.zw is set just before the BUZ check so that the vi passed to
	    // Plausibilitaeten.ermittleBUZAusschluss carries the converted ve.zw.
	    vi.var.zw = UMWA.umwaZW(ve.zw);    
	    sa.buzausschluss =Plausibilitaeten.ermittleBUZAusschluss(vi);

	    // Always 0; nothing the helper calls find changes the return value.
	    return rc;
	  }



	  /**
	   * Copies the AGe input into ve, sets model 'G' and 14 and the calculation type, checks the
	   * input in AGSPLAUSI, runs AGSSTEUERUNG and checks again in the after-run mode. The result
	   * objects are only filled when the first check returns 0, and the returned code comes from
	   * Helper.FHANALYSE, not from either check.
	   */
	  public int  AGS(GLe le, AGe ge, AGa ga, HVe ve, HVa va,
			   DTa ta, KOa oa) {                 
	    int hilf2 = 0;
	    
	    HVi vi = new HVi();
	    vi.kz.test = Helper.istTest(ta);
	    le.modellart = 'G'; 
	    vi.ts.modell = 14;

	     
	    // Fields are copied with short casts; both ve.nges and ve.tges take ge.nags, and AGSPLAUSI
	    // later sets tges to 0 for single payment.
	    ve.ge     =           ge.ge;               
	    ve.bm     = (short)   ge.bm;                 
	    ve.bj   = (short)     ge.bj;             
	    ve.gt   = (short)     ge.gt;               
	    ve.gm   = (short)     ge.gm;               
	    ve.gj   = (short)     ge.gj;               
	    ve.endx   = (short)   ge.endx;             
	    ve.x      = (short)   ge.x;                
	    ve.zw   = ge.zw;                    
	    ve.nges = (short)      ge.nags;            
	    ve.tges   = (short)   ge.nags;            
	    ve.netbeen   = ge.netbeen;             
	    ve.TSRAB   = ge.TSRAB;               
	    ve.wezins   = ge.wezins;                                                                                                             

	    vi.art.rechnen = UMWA.umwaRECHNEN(le.rechenart, vi.kz.test);

	    vi.var.zw= UMWA.umwaZW(ve.zw);
	    Eingaben.zinsIndex(ve, vi);

	   // Before the run the checks use mode 0 when vi.art.rechnen is 1 and mode 1 otherwise; only
	   // mode 1 adds the checks on AA, GAMMADPT, STKSDPT, SHIFTANZ and DIVID.
	   int modusVor = (vi.art.rechnen == 1) ? 0 : 1; // Plausibilitaetenmodus


	    if (AGSPLAUSI(modusVor, le, ge, ve, vi) == 0) {
	      AGSSTEUERUNG(le, ge, ga, ve, va, ta, vi, oa);

	      int modusNach = (vi.art.rechnen == 1) ? 0 : 2;// Plausibilitaetenmodus
	      // The after-run check uses mode 2 unless rechnen is 1; its return value is not used
	      // here.
	      AGSPLAUSI(modusNach, le, ge, ve, vi);

	      // va.nlbzrz is capped by vi.bf.nl, so 15 in ve.nrz with 10 in vi.bf.nl gives 10.
	      va.nlbzrz = (short) Math.min(ve.nrz, vi.bf.nl);

	      // When a BUZ percentage or total amount is set, the durations from the tariff run
	      // replace those in ve.
	      if ( ve.prbz > 0 || ve.bzbrges > 0) { 
	        ve.nbz = va.nbzbr;
	        ve.tbz = va.tbzbr;
	        ve.nlbz = va.nlbzbr;
	      }
	    }      
	    hilf2 = Helper.FHANALYSE(le, vi);

	    return hilf2;
	  }
	 /**
	  * Compares the savings plan from AGSSPARPLAN with tariff values from TARIF, for a lump sum
	  * and for a pension, before and after tax, and stores both sides and their differences in ga.
	  * AGSWERTE must run first because it sets ge.aggst, and the rate used, the lower of
	  * ge.steuera and ge.aggst, is passed to the savings plan and returned.
	  */
	 double AGSSTEUERUNG(GLe le, AGe ge, AGa ga, HVe ve, 
			 HVa va, DTa ta, HVi vi, KOa oa){

		  double hilf2 = 0;
		  
		  double netbeen1;
	    
		  // netbeen1 is the total net contribution: the amount itself for single payment (zw 5),
		  // otherwise netbeen times zw times nges, so 100 at zw 12 over 10 years gives 12000.
		  if ( vi.var.zw  == 5 ) {                        
	      netbeen1 = ve.netbeen;
	    }
	    else {
	      netbeen1 = ve.netbeen * vi.var.zw * ve.nges;           
	    }  

	    // ------------ AGS-Werte bestimmen
	    AGSWERTE(ge, ga);

	    // ------------ Ertragsteil bei A-Rente aufbauen
	    ga.ertragsanteil2 = Ausgaben.ertragsanteil((vi.var.xb + ve.nges)) / 100.0;

	    // ------------ Zu verwendener Steuersatz festlegen

	    hilf2 = (ge.steuera > ge.aggst) ? ge.aggst : ge.steuera;

	    // ------------ Berechnung der ABLSPAR
	    AGSSPARPLAN(hilf2, ge, ga, ve, va, vi, oa);
	    
	    // setzeKzTest runs after AGSSPARPLAN so the test flag is in vi when TARIF may run below.
	    Helper.setzeKzTest( vi,  ta);

	    // ------------ Verschiebungswerte etc.
	    if ((vi.art.rechnen & 2) == 2) {
	      // TARIF only runs when the bit of value 2 in vi.art.rechnen is set; without it va keeps
	      // the values it came in with, and the reads of RFAK, ABLEFLEX and RZWFLGL below use
	      // those.
	      TARIF(le, ve, va, ta, oa);
	      vi.flx.n= va.nflex;
	    }

	    // ------------ Spar-Rentenleistungen ermitteln (R)
	    ga.rablspar = Helper.ru((1 + 0.2) * Helper.ru((ga.ablesparn * 0.94 * va.RFAK[va.nvorphase]/ 10000.0),2),2);  
	    // rablsparn starts equal to the gross pension, serves as the base of the taxable part and
	    // is reduced to the net amount further down; moving the netting earlier would change the
	    // tax figures.
	    ga.rablsparn = ga.rablspar;

	    // ------------ Ertragsanteil der Rentenleistung
	    ga.ertragrzwspar = Helper.ru(ga.rablsparn * ga.ertragsanteil2 , 2);

	    // ------------ Rentensteuer ermitteln
	    ga.steuerrzwspar = Helper.ru(ga.ertragrzwspar * ge.steuerr / 100.0,2);

	    // ------------ Netto-Rente (R)
	    ga.rablsparn = Helper.ru(ga.rablsparn * (1 - ga.ertragsanteil2 * ge.steuerr /100.0),2);       

	    // ------------ Zeitl. Steuerung fuer A-Leistung (FR)
	    ga.ablefrv = va.ind.ABLEFLEX[1][vi.indWeZins][va.nvorphase];
	    // The taxable gain of the tariff lump sum is its value less netbeen1: 20000 against 12000
	    // gives 8000.
	    ga.ertragkapfrv = ga.ablefrv - netbeen1;

	    // ------------ bei Laufzeit ueber 11 Jahren und Endalter ueber 59 nur halber Ertrag
	    if ((ve.nges > 11) && (ve.endx > 59)) {
	      // For more than 11 years and an end age above 59 only half the gain is taxed, and at
	      // ge.steuera rather than the lower hilf2: the 8000 becomes 4000, taxed at 30 percent to
	      // 1200.
	      ga.ertragkapfrv = 0.5 * ga.ertragkapfrv;
	      ga.steuerkapfrv = ga.ertragkapfrv * ge.steuera/100.0;
	    }
	    else {
	      ga.steuerkapfrv = ga.ertragkapfrv * hilf2 /100.0;
	    }
	     
	    // Gain and tax go through Helper.ru only after the tax was computed from the unrounded
	    // gain.
	    ga.ertragkapfrv = Helper.ru(ga.ertragkapfrv, 2);
	    ga.steuerkapfrv = Helper.ru(ga.steuerkapfrv, 2);
	    ga.ablefrvn = Helper.ru(ga.ablefrv - ga.steuerkapfrv, 2);

	    // ------------ Zeitl. Steuerung fuer R-Leistung (FR)
	    ga.rablfrv = va.ind.RZWFLGL[vi.indWeZins][va.nvorphase];
	    ga.ertragrzwfrv = Helper.ru(ga.rablfrv * ga.ertragsanteil2, 2);
	    // ------------ Rentensteuer ermitteln
	    ga.steuerrzwfrv = Helper.ru(ga.ertragrzwfrv * ge.steuerr / 100.0, 2);
	    // The net tariff pension uses the same taxable-part formula as the savings-plan pension,
	    // so both sides of the difference are treated alike.
	    ga.rablfrvn = Helper.ru(ga.rablfrv * (1 - ga.ertragsanteil2 * ge.steuerr / 100.0), 2);

	    // ------------ Differenzen (R)
	    ga.ableplus = ga.ablefrvn - ga.ablesparn;
	    // The pension difference is multiplied by 12 while the lump-sum difference is not.
	    ga.rablplus = 12 * (ga.rablfrvn - ga.rablsparn);                   
	    // From here ga.ertragsanteil2 holds a percentage again; every use as a fraction must stay
	    // above this line.
	    ga.ertragsanteil2 = 100 * ga.ertragsanteil2;
	    return hilf2;
	  }

	  // ------------ Plausibilitaeten
	  int  AGSPLAUSI(int modus, GLe le, AGe ge, HVe ve, HVi vi){                    
	    // Modes 0 and 1 set the client number; every mode derives age and durations, passes both
	    // tax rates to the range check and forces the fixed tariff data, and mode 1 also checks
	    // the cost and shift inputs. The result is Helper.istFehler(vi) unless a check has already
	    // returned 1.
	    int hilf2 = 0;

	    if ((modus == 0) || (modus == 1)) {
	      // le.anbieter 'F' gives client 7, 'S' gives 15 and any other value 1; in mode 2
	      // vi.ts.mandant is left as it is.
	      if (le.anbieter == 'F') {
	        vi.ts.mandant = 7;
	      }
	      else if (le.anbieter == 'S') {
	        vi.ts.mandant = 15;
	      }
	      else {
	        vi.ts.mandant = 1;
	      }
	    }

	    if (ve.gj > 0) {
	      // x is bj less gj when a birth year is given, e.g. 2024 - 1980 = 44, before
	      // BuergerlichesAlter runs.
	      ve.x = (short) (ve.bj - ve.gj);
	    }

	    BuergerlichesAlter.buergerlichesAlter(ve, vi);

	    if ((ve.nges > 0) && (ve.x > 0)) {  
	      // End age and duration fill each other: x 40 with nges 25 gives endx 65; with nges 0 and
	      // endx 65 the next block derives nges 25, and nges never goes below 0.
	      ve.endx = (short) (ve.x + ve.nges);
	    }

	    if ((ve.endx > 0) && (ve.x > 0)) {
	    	ve.nges = (short) Math.max(0,(ve.endx - ve.x));
	    }

	    // The two tax rates go to the range check 15 to 48 in every mode, while the later checks
	    // are only called in mode 1.
	    if (Plausibilitaeten.PLVGLl(12040, modus, 0, "STEUERA", ge.steuera, 15, 48, vi)!= 0) {
	      return 1;
	    }

	    if (Plausibilitaeten.PLVGLl(12040, modus, 0, "STEUERR",  ge.steuerr, 15, 48, vi) != 0) {
	      return 1;
	    }

	    // From here ve is overwritten with one fixed setup whatever the caller passed, so every
	    // AGS run prices the same tariff key, discount and advice model.
	    ve.Tarif= "FARDV";
	    vi.ts.f = 295;
	    ve.TSRAB ="N";
	    vi.ts.rab = 100;
	    ve.brm ="BRM1";
	    vi.ts.brm = 1;

	    TarifwerkSpezifisch.varkonvert(le, ve, vi);

	    ve.zwrt = 'M';
	    ve.rbasisart ='B';
	    ve.delta = 0;
	    ve.garniv = 0;                   
	    ve.wertsicherungkz = false;

	    // ------------ bei zw == 5 keine Beitragszahlungsdauer
	    if ( vi.var.zw  == 5) {   
	      // Single payment has no payment period, so tges is 0; otherwise it equals nges.
	      ve.tges = 0;
	    }
	    else {
	      ve.tges = ve.nges;
	    }

	    ve.todrbezart =(char) 1;
	    ve.g = 0;
	    ve.zuz1kz = false;
	    ve.zuzahl1 = 0;
	    ve.wekz = true;

	    // The fund settings put everything into slot 0 with risk class 7 and clear slots 1 to 4.
	    vi.risikoklasseFonds[0] = 7;
	    for (int k = 1; k < 5; k++) {
	    	vi.risikoklasseFonds[k] = 0;
	    }
	    ve.PRANLFONDS[0] = 100;
	    for (int k = 1; k < 5; k++) {
	    	ve.PRANLFONDS[k] = 0;
	    }

	    // Dynamics, BUZ, RZV, UZV and the WIZ/WAZ flags are all switched off, so none of them
	    // enter the tariff run.
	    ve.dynkz = false;
	    ve.dynart ='\0';
	    ve.prdyn = 0;
	    ve.ndyn = 0;
	    ve.buzkz = false;
	    ve.bzbrbon = 0;
	    ve.prbz = 0;
	    ve.nlbz = 0;
	    ve.nbz = 0;

	    ve.rzvkz  = false;
	    ve.prrz =0;
	    ve.prrzmp = 0;
	    ve.vsrz = 0;
	    ve.vsrzmp = 0;

	    ve.uzvkz = false;
	    ve.pruz = 0;
	    ve.pruzmp = 0;
	    ve.vsuz = 0;
	    ve.vsuzmp = 0;

	    ve.wizkz = false;
	    ve.wazkz = false;

	    if (modus == 1) {
	      if (Plausibilitaeten.PLVGLd(10500, modus, 0, "AA", ge.aa, 0, 6, vi) != 0) {
	        return 1;
	      }

	      if (Plausibilitaeten.PLVGLd(10510, modus, 0, "GAMMADPT", ge.gammadpt, 0, 3, vi) != 0) {
	        return 1;
	      }

	      if (Plausibilitaeten.PLVGLd(10512, modus, 0, "STKSDPT", ge.stksdpt, 0, 99, vi) != 0) {
	        return 1;
	      }

	      // The upper bound 3 for SHIFTANZ matches the three SHIFTJAHRE entries that AGSSPARPLAN
	      // compares.
	      if (Plausibilitaeten.PLVGLd(10520, modus, 0, "SHIFTANZ", ge.shiftanz, 0, 3, vi) != 0) {
	        return 1;
	      }

	      if (Plausibilitaeten.PLVGLd(10530, modus, 0, "DIVID", ge.divid, 0, 4, vi) != 0) {
	        return 1;
	      }
	      // The return rate may not lie below the dividend rate; error 10540 is reported on
	      // WEZINS.
	      if (ge.wezins < ge.divid) {
	        Meldung.fehler(10540, "WEZINS", -1, -1, "", vi);
	        return 1;
	      }
	    }                       

	    hilf2 = Helper.istFehler(vi);
	    return hilf2;
	  }

	  // ------------ Steuersaetze bestimmen
	  int AGSWERTE(AGe ge, AGa ga){                  
	    // aggst is built from the church rate k (0, 0.08 or 0.09) as 25 / (1 + 0.25k) * (1 + soli
	    // + k) before Helper.ru with 3: k 0 gives 26.375, k 0.09 about 27.995, k 0.08 about
	    // 27.819.
	    double soli = 0.0550; 

	    if (ge.kirchkz == true) {
	      // The lower rate needs both tests on ge.BUNDLAND: Helper.ebst must give 'b' or 'B' and
	      // Helper.zstricmp must return 0 for "BY" or "BW"; otherwise a set kirchkz gives 0.09.
	      if (((Helper.ebst(ge.BUNDLAND) == 'b') || (Helper.ebst(ge.BUNDLAND) == 'B')) &&
	        ((Helper.zstricmp(ge.BUNDLAND, "BY") == 0) || (Helper.zstricmp(ge.BUNDLAND, "BW")) == 0)) {
	    	ga.kirchst = 0.08;
	      }
	      else {
	    	ga.kirchst = 0.09;
	      }
	    }
	    else {
	    	ga.kirchst = 0;
	    }
	    ge.aggst = Helper.ru((25 / (1 + 0.25 * ga.kirchst) * (1 + soli + ga.kirchst)),3);
	    // kirchst becomes a percentage only after aggst was computed from the fraction.
	    ga.kirchst = 100 * ga.kirchst;

	    return 0;
	  }

	  // ------------ Berechnet die ABLSPAR
	  int AGSSPARPLAN(double agg, AGe ge, AGa ga, HVe ve, 
			  HVa va, HVi vi, KOa oa) {
		  
	    // Builds the savings plan year by year from the monthly amounts that hybridBeitragsverlauf
	    // writes into s, keeping kss without and ksb with dividend and shift taxes, fills the
	    // shift and final values in ga and always returns 0. Month arrays hold 1200 months from
	    // index 1 and year arrays 120 years, which bounds ve.nges.
	    int shiftIndex = 0;
	    double hilf3;

	    double zins, netb, dv, n2, aggs, aa, gamma, nzinst;
	    // All percentage inputs become fractions here, including agg, which AGSSTEUERUNG passes in
	    // percent.
	    aa = ge.aa / 100.0;
	    dv = ge.divid / 100.0;
	    gamma=ge.gammadpt/100.0;
	    aggs = agg / 100.0;

	    double[] s = new double[1201];
	    double[] intr = new double[1201]; 
	    double[] kpms = new double[1201]; 
	    double[] sumintrz = new double[121]; 
	    double[] zsb = new double[121]; 
	    double[] zss = new double[121]; 
	    double[] ksbn = new double[121]; 
	    double[] progDiv = new double[121]; 
	    double[] kss = new double[121]; 
	    double[] ksb = new double[121]; 
	    double[] kast = new double[121];  

	    HVm vm = new HVm();

	    zins = (1+ge.wezins/100.0);

	    // n2 is Helper.pow of the annual factor with exponent 1/12 and is applied once per month
	    // below.
	    n2 = Helper.pow(zins,0.08333333333333333);
	    // ve.bm is set to 1 only for the hybridBeitragsverlauf call and restored right after, so
	    // the caller's month survives; nzinst holds the saved value.
	    nzinst = ve.bm;
	    ve.bm = 1;
	    hybrid.hybridBeitragsverlauf(vi, ve, va, va.ind, vm, oa, s, sumintrz, 
	    	        zsb, zss, kast, vm.BEITRAG, intr, 
	    	        ksbn, kpms);

	    ve.bm = (short) nzinst;

	    for (int z = 0; z < ge.shiftanz; z++) {
	      // Shift years split the duration evenly before Helper.abbr: nges 20 with shiftanz 3
	      // gives 20, 40 and 60 divided by 4, that is 5, 10 and 15.
	      ga.SHIFTJAHRE[z] = (int) Helper.abbr((double) (ve.nges * (z + 1)) / (ge.shiftanz + 1),0);
	    }

	    // netb is the cost basis: the single amount for zw 5, otherwise it starts at 0 and grows
	    // by zw times netbeen each year.
	    if ( vi.var.zw  == 5 ) {                        
	    	netb = ge.netbeen;
	    }
	    else {
	      netb = 0;
	    } 

	    for (int jb = 1; jb <= ve.nges; jb++) {
	        for (int mb = 1; mb <= 12; mb++) {

	          // kss and ksb take the same monthly steps, adding each month's amount net of the aa
	          // share and growing the sum by n2, so they only part once dividend tax is taken from
	          // ksb.
	          kss[jb] = n2 * (kss[jb] + s[12 * (jb-1)+mb] * (1-aa));
	          ksb[jb] = n2 * (ksb[jb] + s[12 * (jb-1)+mb] * (1-aa));
	        }

	      if ( vi.var.zw  != 5 ) { 
	        netb = netb + vi.var.zw * ge.netbeen;
	      }                     

	      // At year end the gamma share and the fixed stksdpt amount come off both balances.
	      kss[jb] = kss[jb] * (1 - gamma) - ge.stksdpt;
	      ksb[jb] = ksb[jb] * (1 - gamma) - ge.stksdpt;
	        
	      // For monthly payers the dividend base is half a year's contributions plus the previous
	      // year's ksb, in year 1 the half year alone; netbeen 100 with a previous ksb of 5000
	      // gives 600 + 5000 = 5600. Other frequencies use the current ksb.
	      if ( vi.var.zw == 12) {
	        if (1 < jb) {
	      	progDiv[jb] = dv * Math.max(0,0.5 * vi.var.zw * ge.netbeen + ksb[jb-1]);  
	        }
	        else {
	          progDiv[jb] = dv * Math.max(0,0.5 * vi.var.zw * ge.netbeen);  
	        }

	      }
	      else {
	    	progDiv[jb] = dv * ksb[jb];
	      }

	      // Dividend tax reduces only ksb, which is why kss ends above ksb between shifts.
	      hilf3 = progDiv[jb] * aggs;
	      ksb[jb] = ksb[jb] - hilf3;

	      // A shift year taxes the gain since the last shift, ksb less the basis netb and the
	      // dividends in divSumme, records the values before and after, then restarts the dividend
	      // sum, takes the taxed balance as the new netb and charges aa again.
	      if ((0 < ge.shiftanz)
	        && (jb == ga.SHIFTJAHRE[0] || jb == ga.SHIFTJAHRE[1] || jb == ga.SHIFTJAHRE[2])) {
	        // Dividenden seit dem letzten Umschichten
	        double divSumme = 0;
	        for (int k = 1; k <= jb; k++) {
	          divSumme = divSumme + progDiv[k];
	        }
	        // SHIFTKAPV is the balance before the gain tax, SHIFTKAPN after it and SHIFTKAPAGGSTN
	        // after the new aa charge; SHIFTAA and SHIFTKOST are the differences between them.
	        ga.SHIFTKAPV[shiftIndex] = Helper.ru(ksb[jb],2);
	        ga.SHIFTAGGST[shiftIndex] = Helper.ru(aggs * (ksb[jb] - netb - divSumme),2);   
	        ksb[jb] = ksb[jb] - (aggs * (ksb[jb] - netb - divSumme)) ;  
	        ga.SHIFTKAPN[shiftIndex] = Helper.ru(ksb[jb],2);

	        ga.SHIFTBSUM[shiftIndex] = Helper.ru(netb,2);
	        ga.SHIFTDIVID[shiftIndex] = Helper.ru(divSumme,2);
	        // Clearing progDiv here makes divSumme and the final progDivSumme count only dividends
	        // since the last shift.
	        MEMSET.setzeArray(progDiv);
	        netb = ksb[jb];

	        ksb[jb] = ksb[jb]*(1 - aa);
	        // kss is reset to the taxed balance, so after a shift both paths go on from the same
	        // value.
	        kss[jb] = ksb[jb];  
	        ga.SHIFTKAPAGGSTN[shiftIndex] = Helper.ru(ksb[jb],2);                      
	        ga.SHIFTAA[shiftIndex] = ga.SHIFTKAPN[shiftIndex] -  ga.SHIFTKAPAGGSTN[shiftIndex];                            
	        ga.SHIFTKOST[shiftIndex] = ga.SHIFTKAPV[shiftIndex] - ga.SHIFTKAPAGGSTN[shiftIndex];
	        shiftIndex++;
	      }

	      // Carrying both balances into the next year's slot lets the monthly loop continue from
	      // the old value; the last year keeps its entry for the final figures.
	      if (jb < ve.nges) {
	    	kss[ jb + 1 ] = kss[jb];
	        ksb[jb + 1] = ksb[jb];
	      }

	    }

	    // The final gain is ksb less netb and the dividends since the last shift; its tax is
	    // stored after Helper.ru but subtracted from ksb unrounded.
	    double progDivSumme =0;    
	    for (int jb = 1; jb <= ve.nges; jb++) {
	    	progDivSumme = progDivSumme + progDiv[jb];
	    }
	    ga.ertragkapspar = Helper.ru(ksb[ve.nges]-netb-progDivSumme, 2);
	    ga.steuerkapspar = aggs * (ksb[ve.nges]-netb-progDivSumme);
	    ga.ablesparv = Helper.ru(ksb[ve.nges], 2);

	    ksb[ve.nges] = ksb[ve.nges] - ga.steuerkapspar;
	   
	    ga.steuerkapspar = Helper.ru(ga.steuerkapspar,2);
	    // ablespar comes from kss, which skips dividend tax but takes the taxed value at each
	    // shift; ablesparv is ksb before the final gain tax and ablesparn after it.
	    ga.ablespar = Helper.ru(kss[ve.nges],2);
	    ga.ablesparn = Helper.ru(ksb[ve.nges],2);

	    return 0;
	  }

	  /**
	   * Returns the forward distance from b to a modulo 100 when both are positive, else 0: a 95,
	   * b 5 gives 90; a 5, b 95 gives 100 - 90 = 10; a 50, b 150 gives 100 - 0 = 100, so results
	   * lie from 0 to 100.
	   */
	  int RE002(int a, int b) {
	    int rc = 0;
	    if ((0 < a) && (0 < b )) {
	      if (b <= a) {
	    	  rc = (a - b) % 100;
	      }
	      else {
	    	  rc = 100 - (b - a) % 100;
	      }
	    }
	    return rc;
	  }
	  /**
	   * Runs the RDe valuation: it copies person data and tariff key into ve, checks the input in
	   * RDVPLAUSI before and after, computes child annuity values, the widow pension, the insurer
	   * values, the yearly vectors in RDVSTEUERUNGZUSAGE and the yearly output in RDVSTEUERUNG.
	   * Each step only runs while the previous code is 0 or below, and the five long arrays of 120
	   * entries carry the vectors from RDVSTEUERUNGZUSAGE to RDVSTEUERUNG.
	   */
	  int RDV(GLe le, HVe ve, HVa va, RDe de, RDa da,
		        RDx dx, RD rd, HVi vi, DTa ta, 
		        KOa oa) {
		
		int rc=0;
	    int modus; 
	    long[] IRB = new long[120];
	    long[] WRB = new long[120];
	    long[] ARB1 = new long[120];
	    long[] ARB2 = new long[120];
	    long[] LS = new long[120];

	    // ------------ Allgemeine Felder
	    le.modellart = 'R';  
	    vi.ts.modell = 2;

	    // ------------ Angaben zur Person und Tarif
	    ve.gjmp    = de.gjmp;
	    ve.gmmp    = de.gmmp;
	    ve.gtmp    = de.gtmp;
	    ve.gj       = de.gj;
	    ve.gm       = de.gm;
	    ve.gt       = de.gt;
	    ve.Tarif     = de.Tarif;

	    // Helper.PCTARIF runs after ve.Tarif has been set from de.
	    Helper.PCTARIF(ve, vi);

	    // ------------ Anzahl der Kinder zum Berechnungszeitpunkt ermitteln
	    int kinderN = Riester.riesterKinderanzahl(ve.bj,  de.GTKID,  de.GJKID,  de.XKID);

	    // Mode 0 for rechnen 1 or 5, mode 1 otherwise; mode 1 runs the full input checks and
	    // defaulting before any value is computed.
	    modus = ((vi.art.rechnen == 1) || (vi.art.rechnen == 5) ) ? 0 : 1; 
	    rc = RDVPLAUSI(modus, de, da, dx, rd, ve, vi,  kinderN);

	    // The sum is reset on every run and only refilled when de.zeitrentekz is set; otherwise it
	    // stays 0 for the WAZ differences in RDVSTEUERUNG.
	    de.kbwzrsum = 0;

	    // ------------ Berechnung der benoetigten Zeitrenten-Barwerte
	    if (rc<= 0) {
	      if (de.zeitrentekz) {

	        for (int i = 0; i < kinderN; i++) {
	          // One annuity value per child counted by riesterKinderanzahl, using the term KBWJ
	          // that RDVPLAUSI filled.
	          de.KBWZR[i] = RDVZEITRENTE(de.izeit, de.KBWJ[i], de.zeitrente);
	          de.kbwzrsum =  de.kbwzrsum +  de.KBWZR[i];
	        }
	      }  
	      // ------------ Hinterbliebenenrente setzen
	      if (rd.witwbezugart == 1 ) {
	        // The widow pension is set here because RDVVERSICHERERBARWERT reads da.wrente;
	        // witwproz 60 of an altrente of 1000 gives 600 before Helper.ru, and RDVSTEUERUNG sets
	        // it again by the same rule.
	        da.wrente = Helper.ru(de.witwproz/100.0 * de.altrente,2);
	      }
	      else if (rd.witwbezugart == 2) {
	        da.wrente = Helper.ru(de.witwproz/100.0 * de.invrente,2);
	      }
	      // ------------ Bestimmung des Versichererbarwertes
	      rc = RDVVERSICHERERBARWERT(le, de, ve, da, vi, oa);

	      if (rc<= 0) {
	        // ------------ Felder initialisieren (RUECK)
	        rc = RDVSTEUERUNGZUSAGE(de, dx, rd, da, IRB, ARB1, ARB2, WRB, LS);
	      }
	      if (rc<= 0) {
	        rc = RDVSTEUERUNG(le, ve, va, de, da, dx, rd, vi, ta, oa, 
	                           IRB, ARB1, ARB2, WRB, LS) ;

	      // ------------ Plausibilitaeten (RUECK)
	      modus = ((vi.art.rechnen == 1) || (vi.art.rechnen == 5) ) ? 0 : 2;
	      // The after-run checks use mode 2 unless rechnen is 1 or 5, and are only reached while
	      // rc is 0 or below.
	      if (rc <=  0) {
	        rc = RDVPLAUSI(modus, de, da, dx, rd, ve, vi,  kinderN);
	      }
	      // ------------ Werte des Systems
	      da.xbil = (short) dx.xbil;
	      // The system ages and both arb values are copied out only inside the successful branch,
	      // so after a failure da keeps what it held.
	      da.xz = (short) dx.xz;
	      da.arb1 = de.arb1;
	      da.arb2 = de.arb2;
	      }
	    }
	    return rc;
	  }

	  /**
	   * Turns the vectors from RDVSTEUERUNGZUSAGE into per-year output in da from the balance age
	   * on: it prices the tariff with RDVTARIFBELEGUNG and TARIF, shifts the tariff rows so index
	   * 1 is the balance year, and builds contribution, allocation, death benefit and liquidity
	   * rows with their totals. The closing comparisons with guaranteed and projected values run
	   * whatever rc is.
	   */
	  int RDVSTEUERUNG(GLe le, HVe ve, HVa va, RDe de, 
			  RDa da, RDx dx, RD rd,  HVi vi, DTa ta, KOa oa, 
			  long[] IRB, long[] ARB1, long[] ARB2, long[] WRB, long[] LS) {
		  
	    int rc = 0;  
	    int hilf3 = 0; 
	    long hilfl = 0;
	    double[][] GESLTOD = new double[6][121];
	    double[] GWIZRENTE = new double[121];
	    double[] NETBT = new double[121];
	    double[] zufAK = new double[121];
	    
	    // laenge is the larger end age plus 5 when above 5, else 120, so it always exceeds 4 and
	    // the tariff block below is entered.
	    int laenge = Math.max(de.zea1,de.zea2);

	    if (5 < laenge ) {
	      laenge = laenge + 5;
	    }
	    else {
	      laenge = 120;
	    }

	    // The vectors start at age xzbil, so begalt is the position of the balance age: xzbil 40
	    // with xbil 43 gives 4, and a balance age below xzbil gives 0.
	    int begalt = Math.max(0, 1 + dx.xbil - dx.xzbil);

	    de.arb1 = ARB1[Math.max(0, 1 + de.zea1 - dx.xzbil)];
	    da.irb=  IRB[begalt];

	    da.wrb = WRB[begalt];

	    // With at least two years to the first end age, the first three LS entries are spread:
	    // hilfl keeps their total, the first becomes a third of itself, the second adds that third
	    // and the third takes the rest, so 300, 30, 30 become 100, 130, 130 and still sum to 360.
	    if ((de.berdrittkz) && (2 <= de.zea1 - dx.xbil)) {
	      hilfl = LS[begalt] + LS[begalt + 1] + LS[begalt + 2];
	      LS[begalt] = (long) Helper.ru(LS[begalt] / 3.0, 0);
	      LS[begalt + 1] = LS[begalt] + LS[begalt + 1];
	      LS[begalt + 2] = hilfl - LS[begalt] - LS[begalt + 1];
	    }

	    switch (rd.witwbezugart) {
	      case 1:                    // Altersrente
	    	  da.wrente = Helper.ru(de.witwproz / 100.0 * de.altrente, 2);
	        break;

	      case 2:                    // Invalidenrente
	    	  da.wrente = Helper.ru(de.witwproz / 100.0 * de.invrente, 2);
	        break;                  
	    }

	    // Without a second benefit da.arb2 is cleared; otherwise de.arb2 is read at the second
	    // end-age position of ARB2.
	    if (!de.berarb2kz) {
	      da.arb2 = 0;
	    }
	    else {
	      de.arb2 =  ARB2[1 + de.zea2 - dx.xzbil];
	    }

	    // INV, SPWRBW and SPRST are 1-based per balance year from the balance age to zea1.
	    for (int z= 1; z <= 1 + de.zea1 - dx.xbil; z++) {           
	      da.INV[z] = IRB[begalt + z - 1];
	      da.SPWRBW[z] = WRB[begalt + z - 1]; 
	      da.SPRST[z] = LS[begalt + z - 1]; 
	    }
	             
	    if ( 4 < laenge) {
	      rc = RDVTARIFBELEGUNG(ve, va, de, da, dx, vi, rd);
	      // The tariff only runs when the bit of value 2 in vi.art.rechnen is set; otherwise rc is
	      // the RDVTARIFBELEGUNG code and va keeps its values.
	      if ((vi.art.rechnen & 2 )== 2) {
	    	Helper.setzeKzTest( vi,  ta);
	        rc = TARIF(le, ve, va, ta, oa);
		    vi.flx.n = va.nflex;

	      }

	      if (rc == 0) {
	        int indis;
	       
	        // indis is the start age on the balance scale, one higher when the balance month lies
	        // before the start month: xbil 45, bilj 2024, bj 2026, bilm 6, bm 9 give 45 - 2024 +
	        // 2026 + 1 = 48.
	        if (de.bilm < ve.bm) {
	          indis= dx.xbil - de.bilj + ve.bj + 1;
	        }
	        else {
	          indis= dx.xbil - de.bilj +  ve.bj;
	        }                  

	        long[] akKopie = new long[121];
	        // The allocation row comes from the return-rate index when ve.wekz is set, else from
	        // the guaranteed-rate index, and is taken into akKopie so va itself is not changed.
	        if (ve.wekz){
	        	MEMCPY.kopiereArray(va.ind.AK[vi.indWeZins], akKopie);
	        }
	        else {
	        	MEMCPY.kopiereArray(va.ind.AK[vi.indZins], akKopie);
	        }
	        
	        // Tariff key 410 passes tges as the duration, every other key nges.
	        if (vi.ts.f == 410){

	          RDVZUFUEHRUNGAKTIV(ve.bm, ve.tges, akKopie, va.ind.AK1
	              , vi.uko.anzi[1][1], de.bilm, ve.endx, da.pm
	              , da.pt, de.zea1, vi.var.zw, da.ZUFAK);
	        }
	        else{ 
	          RDVZUFUEHRUNGAKTIV(ve.bm, ve.nges, akKopie, va.ind.AK1 
	              , vi.uko.anzi[1][1], de.bilm, ve.endx, da.pm
	              , da.pt, de.zea1, vi.var.zw, da.ZUFAK);
	        }

	        
	        // The tariff rows are taken into local arrays before shifting, so va keeps its own
	        // layout.
	        MEMCPY.kopiereArray(va.ind.SUM.GESLTOD, GESLTOD);
	        MEMCPY.kopiereArray(va.ind.GWIZRENTE, GWIZRENTE);
	        MEMCPY.kopiereArray(va.ind.SUM.NETBT, NETBT);
	        MEMCPY.kopiereArray(da.ZUFAK, zufAK);
	                 
	        for (int j = 1; j < 6; j++) {
	          rc= RDVINDEXVERSCHIEBUNG(ve.nges + 1, GESLTOD[j], dx.xbil, indis, de.zea1);          
	        } 
	        rc = RDVINDEXVERSCHIEBUNG(ve.nges + 1, GWIZRENTE, dx.xbil, indis, de.zea1);
	        rc = RDVINDEXVERSCHIEBUNG(ve.nges, NETBT, dx.xbil, indis, de.zea1); 
	        rc = RDVINDEXVERSCHIEBUNG(ve.nges + 1, zufAK, dx.xbil, indis, de.zea1);
	                        

	        da.suakt = 0;
	        da.subei = 0;
	        da.surst = 0;
	        da.suliq = 0;  

	        for (int j = 1; j <= 1 + de.zea1 - dx.xbil; j++) {
	          // j 1 is the balance year: ALTER starts at xbil and JAHR at bilj.
	          da.ALTER[j] = (short)( dx.xbil + j - 1);
	          da.JAHR[j] =  (short) (de.bilj + j - 1);
	          da.SPBEI[j] = (long) Helper.ru(NETBT[j], 0);
	          da.SPAK[j] = (long) Helper.ru(zufAK[j], 0);
	        
	        
	          // The death benefit row comes from GWIZRENTE for key 510 with WIZ set, otherwise
	          // from the return-rate or guaranteed-rate row of GESLTOD.
	          if ((vi.ts.f == 510) && (vi.kz.wiz)) {
	          	da.SPTOD[j] = GWIZRENTE[j];
	          }
	          else if (ve.wekz) {
	            da.SPTOD[j] = GESLTOD[vi.indWeZins][j];
	          }
	          else {
	            da.SPTOD[j] = GESLTOD[vi.indZins][j];
	          }
	          // EFFMIN is SPRST plus SPBEI less any positive SPAK, STERSP applies stproz and SPLIQ
	          // is STERSP less the contribution: 1000 + 500 - 200 at stproz 30 gives 1300 and 390
	          // before Helper.ru, and with that SPLIQ is -110.
	          da.EFFMIN[j] = da.SPRST[j] +  da.SPBEI[j] - Math.max(0.0,da.SPAK[j]);
	          da.STERSP[j] = (long) Helper.ru(da.EFFMIN[j] * de.stproz / 100.0, 0);
	          da.SPLIQ[j] = da.STERSP[j] - da.SPBEI[j];

	          if (j ==1) {
	            da.SPLIQ2[j] =  da.SPLIQ[j];
	          }
	          else {
	            // SPLIQ2 accumulates yearly liquidity with kalk interest on the previous total.
	            da.SPLIQ2[j] = (long) Helper.ru( da.SPLIQ[j] +  da.SPLIQ2[j - 1] * (1 + de.kalk / 100.0), 0);
	          }
	          // The last year only earns interest for pm months, one less when pt is 1: kalk 6, pm
	          // 7, pt 1 give 1 + 0.06 * 6 / 12 = 1.03.
	          if (j == 1 + de.zea1 - dx.xbil) {
	            hilf3 = (da.pt == 1) ? 1:0;
	            da.SPLIQ2[j] = (long) Helper.ru( da.SPLIQ[j] +  da.SPLIQ2[j - 1]
	              * (1 + de.kalk / 100.0 * (da.pm - hilf3) / 12.0) , 0);
	          }
	                                   
	          da.surst = da.surst + da.SPRST[j];
	          da.subei = da.subei +  da.SPBEI[j];
	          da.suakt = da.suakt + da.SPAK[j];
	          da.suliq = da.suliq + da.SPLIQ[j];
	        }
	      }
	    }

	    // The guaranteed lump sum comes from ve.vs for group 'K' and from ve.kaen for 'I', 'R' and
	    // 'S'; other groups leave da.ablegar as it was.
	    if (vi.ts.g == 'K') {
	      da.ablegar = Math.max(0,ve.vs);
	    }
	    else if ((vi.ts.g == 'I') || (vi.ts.g == 'R')||(vi.ts.g =='S')) {
	      da.ablegar = Math.max(0,ve.kaen);
	    }

	    da.ableink = va.ind.ABLE[1][vi.indZins];
	    da.bzbrgar = ve.bzbrges;
	    da.bzbrink = Math.max(ve.bzbrges, ve.bzbrbon);
	    da.todgar = va.ind.SUM.TOD[1];
	    da.todink = va.ind.SUM.GESLTOD[vi.indZins][1];
	    da.bzbrgardiff = de.invrente -  da.bzbrgar;
	    da.bzbrinkdiff =  de.invrente -  da.bzbrink;

	    // With a financing target, gaps are measured against the insurer values arbvs and wrbvs
	    // from RDVVERSICHERERBARWERT, otherwise against arb1 and the balance value wrb; the WAZ
	    // gaps subtract any surplus of the death benefit over the widow value from the child
	    // annuity sum.
	    if (rd.finanzziel != 0) {
	      da.ablegardiff =  de.arbvs - da.ablegar;
	      da.ableinkdiff =  de.arbvs - da.ableink;
	      da.todgarwizdiff =  de.wrbvs -da.todgar;
	      da.todgarwazdiff =  de.kbwzrsum - Math.max(0,- da.todgarwizdiff);
	      da.todinkwizdiff =  de.wrbvs - da.todink;
	      da.todinkwazdiff =  de.kbwzrsum - Math.max(0,- da.todinkwizdiff);
	    }
	    else {
	      da.ablegardiff =  de.arb1 - da.ablegar;
	     da.ableinkdiff =  de.arb1 - da.ableink;
	     da.todgarwizdiff =  da.wrb - da.todgar;
	     da.todgarwazdiff = de.kbwzrsum - Math.max(0,- da.todgarwizdiff);
	     da.todinkwizdiff = da.wrb - da.todink;
	     da.todinkwazdiff = de.kbwzrsum - Math.max(0,-da.todinkwizdiff);
	    }
	    return rc;
	  }

	  /**
	   * Counts full years from the promise date to the birth month at end age zeaL: gj 1970, gm 5,
	   * a promise in 3/2010 and zeaL 67 give 12*2037+5 - (12*2010+3) = 326 months, passed as
	   * 326/12 to Helper.abbr. Birth day 1 counts one month less; a year is added when the promise
	   * falls on the 1st of the month after the birth month (birth day above 1), or on day 1 or 2
	   * of the birth month for birth day 1.
	   */
	  int RDVSTEIGERUNGEN(int zeaL, RDe de) {
	    int rc = 0;
	                                  
	    int hilf3 = zeaL + de.gj;
	    short hilf4 = de.gm;

	    hilf3 = 12 * hilf3 + hilf4 - (12 * de.zusj + de.zusm);
	      
	    if (de.gt == 1) {
	      hilf3--;
	    }
	  
	    rc = (short) (Helper.abbr(hilf3 / (double)12,0));

	    if ((1 < de.gt) && (de.zust == 1 ) && (de.gm % 12 + 1 == de.zusm)) {
	      rc++;
	    }
	    
	    if ((de.gt == 1) && ((de.zust == 1) || (de.zust == 2))
	      && (de.gm == de.zusm)) {
	      rc++;
	    }

	    return rc;
	  }

	  /**
	   * Computes the age at date jl/ml/tl for birth gj/gm/gt in months, adding 1 when the birth
	   * day lies before tl, and passes the years plus 0.49 to Helper.abbr: 15.7.2024 against
	   * 10.3.1980 gives 533 months and 533/12 + 0.49 ≈ 44.91. Any non-positive gt, gm, ml or gj
	   * gives 0, and no result goes below 0.
	   */
	  int RDVALTERSBERECHNUNGU(int jl, int ml, int  tl, int gj, int gm, int gt) {
	    int al = 0;
	    int dl = 0;

	    if ((0 < gt) && (0 < gm) && (0 < ml) && (0 < gj)) {
	      dl = (gt < tl) ? 1 : 0;
	      al = (int)Helper.abbr((12 * jl + ml - 12 * gj - gm + dl) / 12.0 + 0.49, 0);
	    }
	    return Math.max(al,0);
	  }

	  /**
	   * Derives the ages in dx and the pension date in da from birth, promise, balance, entry and
	   * start dates; nothing is set when de.gj is not positive. xmin is 30 for promises before
	   * 2001, 28 before 2009 and 27 later, and a missing promise year counts as before 2001.
	   */
	  void RDVALTERSBERECHNUNG(RDe  de, RDa da, RDx dx) {
	    int hilf1 = 0;
	    if (0 < de.gj) 
	    {

	      if (de.zusj < 2001) { 
	    	  dx.xmin = 30;
	      }
	      else if (de.zusj < 2009) { 
	    	  dx.xmin = 28;
	      }
	      else  { 
	    	  dx.xmin = 27;
	      }
	      if (0 < de.zusj) {
	    	  dx.xz = RDVALTERSBERECHNUNGU(de.zusj, de.zusm, de.zust, de.gj, de.gm, de.gt);
	      }
	      if (0 < de.bilj) {
	    	  dx.xbil = RDVALTERSBERECHNUNGU(de.bilj, de.bilm, de.bilt, de.gj, de.gm, de.gt);
	        // The partner balance age is set for any gjmp of 0 or more, and is 0 when the partner
	        // birth day is 0.
	        if (0 <=  de.gjmp) {
	          if (de.gtmp != 0) {
	        	  dx.xbil1 = RDVALTERSBERECHNUNGU(de.bilj, de.bilm, de.bilt, de.gjmp, de.gmmp, de.gtmp);
	          }
	          else {
	        	  dx.xbil1 = 0;
	          }
	        }
	      }
	      if ((0 < de.bilj) && (0 < de.einj)) {
	        // Entry age follows the balance age by the year difference, one less when the balance
	        // month is not before the entry month: xbil 45, bilj 2024, einj 2004, bilm 12, einm 3
	        // give 45 - 2024 + 2004 - 1 = 24.
	        if (de.bilm < de.einm) {
	          dx.xoe = dx.xbil - de.bilj + de.einj;
	        }
	        else {
	          dx.xoe = dx.xbil - de.bilj + de.einj - 1;
	        }
	      }
	      // xo is the entry age but never below xmin.
	      dx.xo = Math.max(dx.xmin, dx.xoe);

	      if ((0 < de.bilj) && (0 < de.bj)) {
	        if (de.bilm < de.bm) {
	          dx.xv = dx.xbil - de.bilj + de.bj + 1;
	        }
	        else {
	          dx.xv = dx.xbil - de.bilj + de.bj;
	        }
	      }
	      if (0 < de.zusj) {

	        short jl = 0;
	        // xzbil is the age at the first balance date on or after the promise, so a promise
	        // month after the balance month moves to the next year.
	        if (de.bilm < de.zusm) {
	          jl = (short) (de.zusj + 1);
	        }
	        else {
	          jl = de.zusj;
	        }
	        if ((0 < jl) && (0 < de.gj)) {
	        	dx.xzbil = RDVALTERSBERECHNUNGU(jl, de.bilm, de.bilt, de.gj, de.gm, de.gt);
	        }
	        if (0 < de.gjmp) {
	        	dx.xzbil1 = RDVALTERSBERECHNUNGU(jl, de.bilm, de.bilt, de.gjmp, de.gmmp, de.gtmp);
	        }
	        else {
	        	dx.xzbil1 = 0;
	        }
	      }

	      int jl = de.gj + de.zea1;
	      int ml = de.gm;
	      int tl  = 0;
	      // The pension date is the birth month in year gj + zea1: day 1 for people born on the
	      // 1st, otherwise the month's last day.
	      if (de.gt == 1) {
	    	  tl = 1;
	      }
	      else {
	    	  switch (de.gm)
	    	    {
	    	      case 1:
	    	      case 3:
	    	      case 5:
	    	      case 7:
	    	      case 8:
	    	      case 10:
	    	      case 12:
	    	        tl = 31;
	    	        break;
	    	      case 4:
	    	      case 6:
	    	      case 9:
	    	      case 11:
	    	        tl = 30;
	    	        break;
	    	      default:
	    	        // Leap years come from a divisibility-by-4 test: 2024 / 4.0 + 0.25 truncates
	    	        // to 506 and 4 * 506 = 2024 gives 29; for 2023 the same steps give 2024, not
	    	        // 2023, so 28.
	    	        if (jl == 4 * (int) (0.25 + jl / 4.0)) {
	    	        	tl = 29;
	    	        }
	    	        else {
	    	        	tl = 28;
	    	        }
	    	        break;
	    	    }
	      }
	      da.pj = (short) jl;
	      da.pm = (short) ml;
	      da.pt = (short) tl;

	      // awz is the end age less the years from entry to pension plus wzeit, and 0 when wzeit
	      // or the pension year is not positive.
	      if ((0 < de.wzeit) && (0 < da.pj)) {                     
	        hilf1 = (de.gt == 1) ? 1:0;   
	        dx.awz = de.zea1 - (int) Helper.abbr((12 * da.pj + da.pm -
	          (12 * de.einj + de.einm) - hilf1) / 12.0, 0) + de.wzeit; 
	      }
	      else {
	    	  dx.awz = 0;
	      }

	    }
	  }
	  /**
	   * Completes one increase set (seite 1, else the second set) so that rate, count and final
	   * pension agree, and writes the three values back into de. A missing rate or count is
	   * derived from the others and the final pension is rebuilt from them; without an increase,
	   * or for type 1 on a non-positive altrente, the final pension equals altrente and rate and
	   * count become 0.
	   */
	  void RDVSTEIGERUNGANW(int  seite, RDe  de, RD rd) {
	    double hilf4 = 0; 
	    double hilf5 = 0;
	    double hilf6 = 0;
	    boolean ansteig1kz;
	    double endr1;
	    double steig1;
	    short maxsteiganz1;
	    int  steigart1;
	    short  steiganz1;

	    if (seite == 1) {
	      ansteig1kz = de.ansteig1kz;
	      endr1 = de.endr1;
	      steig1 = de.steig1;
	      maxsteiganz1 = de.maxsteiganz1;
	      steigart1 = rd.steigart1;
	      steiganz1 = de.steiganz1;
	    }
	    else {                        
	      ansteig1kz =  de.ansteig2kz;
	      endr1 = de.endr2;
	      steig1 = de.steig2;
	      maxsteiganz1 = de.maxsteiganz2;
	      steigart1 = rd.steigart2;
	      steiganz1 = de.steiganz2;
	    }

	    // The maximum count may never exceed steiganz.
	    maxsteiganz1 = (short) Math.min(steiganz1, maxsteiganz1);

	    if ((ansteig1kz) && ((! (de.altrente <= 0)) || (steigart1 != 1))) {
	      // Type 2 derives a linear step: altrente 1000 and endr 1300 over 3 steps give 100 before
	      // Helper.ru, and endr is cleared so the block below rebuilds it as 100 * 3 + 1000 =
	      // 1300.
	      if ((steig1 <= 0) && (de.altrente < endr1) && (0 < maxsteiganz1)) {
	        if (steigart1 == 1) {
	          // Type 1 derives a yearly percentage from the ratio endr1/altrente through
	          // Helper.pow with exponent 1/count.
	          steig1 = Helper.ru((100 * (Helper.pow(endr1 / de.altrente, (1.0 / maxsteiganz1)) - 1)),2);
	        }
	        else if (steigart1 == 2) {
	          steig1 = Helper.ru((endr1 - de.altrente) / maxsteiganz1,0);
	        }
	        endr1 = 0;
	      }
	      // With a rate but no count, the count comes from the log ratio for type 1 or the linear
	      // distance for type 2, again capped by steiganz.
	      if ((maxsteiganz1 <= 0) && (0 < steig1) && (de.altrente < endr1)) {
	        if (steigart1 == 1) {
	          maxsteiganz1 = (short) Helper.aru(Helper.ru((Helper.log(endr1 /de.altrente)
	            / (Helper.log(1 + steig1 / 100))),2),0);
	        }
	        else if (steigart1 == 2) {
	          maxsteiganz1 = (short) Helper.aru((endr1 - de.altrente) / steig1,0);
	        }
	        maxsteiganz1 = (short) Math.min(steiganz1, maxsteiganz1);
	        endr1 = 0;
	      }                        
	      if ((0 < maxsteiganz1) && (0 < steig1)) {
	        if (steigart1 == 1) {
	          // Type 1 compounds the yearly amount 12 * altrente count times, each step through
	          // Helper.ru with 8, and stores the monthly value.
	          hilf4 = 12 * de.altrente;
	          for (hilf5 = 1; hilf5 <= maxsteiganz1; hilf5++) {
	            hilf6 = hilf4 * (1 + steig1 / 100);
	            hilf4 = Helper.ru(hilf6,8);
	          }
	          endr1 = hilf4 / 12;
	        }
	        else if (steigart1 == 2) {
	          endr1 = steig1 * maxsteiganz1 + de.altrente;
	        }
	      }                        
	    }
	    else {
	      endr1 = de.altrente;
	      maxsteiganz1 = 0;
	      steig1 = 0;
	    }                        
	    if (seite == 1) {
	      de.endr1 = endr1;
	      de.steig1 = steig1;
	      de.maxsteiganz1 = (short) maxsteiganz1;
	    }
	    else {                        
	      de.endr2 = endr1;
	      de.steig2 = steig1;
	      de.maxsteiganz2 = (short) maxsteiganz1;
	    }                      
	  }

	  /**
	   * Builds the yearly balance vectors for the promise: rf 0.06 is the rate passed to
	   * RDVBARWERTE, the tables in rt are rebuilt for each end age, and RDVRENTENVEKTOREN and
	   * RDVLEISTUNGINVWIT fill irb, arb, wb and ls. Returns 1 when a step reports a code from 1 to
	   * 999.
	   */
	  int RDVSTEUERUNGZUSAGE(RDe  de, RDx dx, RD rd, RDa da, 
			    long[] irb, long[] arb1, long[] arb2, long[] wb, long[] ls) {
	    int rc = 0;  
	    double rf = 0.06;

	    // endx counts balance years from the promise age to zea1 inclusive: zea1 65 with xzbil 40
	    // gives 26.
	    int endx = de.zea1 + 1 - dx.xzbil;    
	    RW rw = new RW();
	    RT rt = new RT();
	    long[] LShilf = new long[120];

	    // Whole-portfolio tables are used when no invalidity pension is promised under cinvart 2,
	    // or when the first end age is above 75.
	    if (((de.invrente == 0) && (rd.cinvart == 2)) || (75 < de.zea1 )) {
	    	rd.gesamtbestandkz = true;
	    }
	    else {
	    	rd.gesamtbestandkz = false;
	    }

	    // The second end age runs first because rt is rebuilt by each RDVBARWERTE call; its irb
	    // and wb are then cleared so the first run writes them afresh, leaving only arb2 and
	    // LShilf from it.
	    if ((de.berarb2kz) && (0 < de.zea2)) {

	      rc =  RDVBARWERTE(rd.ge, de.gj, de.gjmp, rf, 
	            de.rentsteig2, de.zea2, rt);

	      if ((rc == 0) || (1000 < rc)) {
	        RDVRENTENVEKTOREN(2, de, dx, rd); 
	        rc = RDVLEISTUNGINVWIT(2, de, dx, rt, rd, rw, irb, arb2, wb, LShilf);
	      }
	     rw.fjnp = 0;
	      if ((rc != 0) && (rc < 1000)) {
	        return 1;
	      }            

	      MEMSET.setzeArray(irb);
	      MEMSET.setzeArray(wb);
	    }

	    rc = RDVBARWERTE(rd.ge, de.gj, de.gjmp, rf, 
	          de.rentsteig1, de.zea1, rt);

	    if ((rc == 0) || (1000 < rc)) {
	      RDVRENTENVEKTOREN(1, de, dx, rd);
	      rc =  RDVLEISTUNGINVWIT(1, de, dx, rt, rd, rw, irb, arb1, wb, ls);
	    }
	    da.fjnp = rw.fjnp;
	    if ((rc!= 0) && (rc < 1000)) {
	      return 1;
	    }

	    // For beherrschart 1 with zea1 below endxbeh the years before endx take the second-set
	    // values, and ls at endx becomes the jump between the last two arb1 entries.
	    if ((de.berarb2kz) && (rd.beherrschart == 1) && (de.zea1 < rd.endxbeh)) {

	      for (int k = 1; k < endx; k++) {
	        arb1[k] = arb2[k];
	        ls[k] = LShilf[k];
	      }
	      ls[endx] = arb1[endx] - arb1[endx - 1];
	    }
	    return rc;
	  }

	  /**
	   * Fills dx.VAR, dx.VIR and dx.VWR with yearly amounts, 12 times the monthly ones, for ages 1
	   * to zea1 of one side; ages below xoe stay 0. It then zeros VAR below zea1 and all three
	   * below awz, and writes the side's values back into de.
	   */
	  void RDVRENTENVEKTOREN(int  seite, RDe  de, RDx dx, RD rd){

	    boolean ansteig1kz;
	    char steigart;
	    short steiganz1;
	    short maxsteiganz1;
	    short zea1; 
	    double invrente;
	    double endr1; 
	    double steig1;

	    if (seite == 1) {
	      ansteig1kz = de.ansteig1kz;
	      steigart = (char) rd.steigart1;
	      steiganz1 = (short) de.steiganz1;
	      maxsteiganz1 = de.maxsteiganz1;
	      zea1 = de.zea1; 
	      invrente = de.invrente;
	      endr1= de.endr1; 
	      steig1= de.steig1;
	    }
	    else {
	      ansteig1kz = de.ansteig2kz;
	      steigart = (char) rd.steigart2;
	      steiganz1 = de.steiganz2;
	      maxsteiganz1 = de.maxsteiganz2;
	      zea1 = de.zea2; 
	      invrente = de.invrente; 
	      endr1= de.endr2; 
	      steig1= de.steig2;
	    }
	    // For end ages above 75 the invalidity pension becomes 0, and the write-back below stores
	    // that 0 in de.invrente.
	    if (75 < zea1) {
	    	invrente = 0;
	    }

	    int xoe = dx.xoe;

	    if (ansteig1kz && (endr1 != 0) && (maxsteiganz1 != 0)
	      && (steig1 != 0)) {

	      // Linear increases start at age zea1 - steiganz with zae 0, so the first raised age
	      // keeps the base: altrente 1000, steig 50, 3 steps, endr 1150 and zea1 67 give 12000,
	      // 12600 and 13200 for 64 to 66 and 13800 at 67, each capped by 12 * endr1.
	      if (steigart == 2) {
	        int zae = -1;

	        for (int k = 1; k <= zea1; k++) {
	          if (k < xoe) { 
	        	  dx.VAR[k] = 0;
	            dx.VIR[k] = 0;
	          }
	          else if (k < zea1 - steiganz1) { 
	        	  dx.VAR[k] = 12 * de.altrente;
	            dx.VIR[k] = 12 * invrente;
	          }
	          else if ((zea1 - steiganz1 <= k)&&(k < zea1)) {
	        	  zae = zae + 1;
	        	  dx.VAR[k] = 12 * Math.min(endr1,de.altrente + Math.min(zae, Math.min(maxsteiganz1, steiganz1)) * steig1);
	            if (0 < invrente) { 
	            	dx.VIR[k] = 12 * Math.min(endr1,invrente + Math.min(zae, maxsteiganz1) * steig1);
	            }
	            else {
	                dx.VIR[k] = 0;
	            }
	          } 
	          else {
	        	  dx.VAR[k] = 12 * Math.min(endr1,de.altrente + Math.min(maxsteiganz1, steiganz1) * steig1);
	        	  dx.VIR[k] = 0;
	          }
	        }
	      }   

	      // Geometric increases grow the previous year's amount by steig1 percent through
	      // Helper.ru with 8 while zae has not passed maxsteiganz1, then hold; at zea1 only VAR
	      // grows and VIR is 0.
	      if (steigart == 1) {
	        int zae  =  1;
	        for (int k = 1; k <= zea1; k++) {
	          if (k < xoe) { 
	        	  dx.VAR[k] = 0;
	            dx.VIR[k] = 0;
	          }
	          else if (k <= zea1 - steiganz1) { 
	        	  dx.VIR[k] = 12 * invrente;
	        	  dx.VAR[k] = 12 * de.altrente;
	          }
	          else if ((zea1 - steiganz1 < k) && (k < zea1)) { 
	            if (zae <= maxsteiganz1) { 
	            	dx.VAR[k] = Math.min(12 * endr1, Helper.ru((dx.VAR[k - 1] * (1 + steig1 / 100)),8));
	            	zae = zae + 1;
	            	dx.VIR[k] = Math.min(12 * endr1, Helper.ru((dx.VIR[k - 1] * (1 + steig1 / 100)),8));
	            }
	            else { 
	            	dx.VIR[k] = dx.VIR[k - 1];
	            	dx.VAR[k] = dx.VAR[k - 1];
	            }
	          }
	          else { 
	            if (zae <= maxsteiganz1) { 
	            	dx.VAR[k] = Math.min(12 * endr1, Helper.ru((dx.VAR[k - 1] * (1 + steig1 / 100)),8));
	            }
	            else { 
	            	dx.VAR[k] = dx.VAR[k - 1];
	            }
	            dx.VIR[k] = 0;
	          }
	        }
	      }
	    }
	    else {                        // keine Rentenanpassung
	      for (int k = 1; k <= zea1; k++) {
	        if (k < xoe) { 
	        	dx.VAR[k] = 0;
	        	dx.VIR[k] = 0;
	        }
	        else if (k < zea1) { 
	        	dx.VAR[k] = 12 * de.altrente;
	        	dx.VIR[k] = 12 * invrente;
	        }
	        else { 
	        	dx.VAR[k] = 12 * de.altrente;
	        	dx.VIR[k] = 0;
	        }
	      }
	    }

	    // Widow amounts follow VAR from xoe for witwbezugart 1; any other type follows VIR, and
	    // VIR plus VAR at zea1. They are computed before VAR is zeroed below, so they still see
	    // the full VAR.
	    for (int k = 1; k <= zea1; k++) {
	      if (rd.witwbezugart == 1) {
	        if (xoe <= k) { 
	        	dx.VWR[k] = Helper.ru(dx.VAR[k] *  de.witwproz / 100, 8);
	        }
	        else { 
	        	dx.VWR[k] = 0;
	        }
	      }
	      else {                        

	        if (k == zea1) { 
	        	dx.VWR[k] = Helper.ru((dx.VIR[k] + dx.VAR[k]) * de.witwproz / 100, 8);
	        }
	        else { 
	        	dx.VWR[k] = Helper.ru(dx.VIR[k] *  de.witwproz / 100, 8);
	        }
	      }                      
	    }

	    // Only the end-age entry VAR[zea1] stays, which is the value RDVLEISTUNGINVWIT and
	    // RDVINVALIDENABW read.
	    for (int j = 1; j < zea1; j++) {
	      dx.VAR[j] = 0;
	    }

	    for (int t = 1; t <= Math.max(0, dx.awz - 1); t++) {
	    	dx.VAR[t] = 0;
	    	dx.VIR[t] = 0;
	    	dx.VWR[t] = 0;
	    }

	    // endr goes through Helper.ru with 0 before being stored.
	    endr1 = Helper.ru(endr1,0);

	    if (seite == 1) {
	      de.ansteig1kz = ansteig1kz;
	      de.steigart1 = steigart;
	      de.steiganz1 = (short) steiganz1;
	      de.maxsteiganz1 = (short) maxsteiganz1;
	      de.zea1 = (short) zea1;
	      de.invrente = invrente;
	      de.endr1 = endr1;
	      de.steig1 = steig1;
	    }
	    else {
	      de.ansteig2kz = ansteig1kz;
	      de.steigart2 = steigart;
	      de.steiganz2 = (short) steiganz1;
	      de.maxsteiganz2 = (short) maxsteiganz1;
	      de.zea2 = (short) zea1;
	      de.invrente = invrente;
	      de.endr2 = endr1;
	      de.steig2 = steig1;
	    }
	  }

  
	  /**
	   * Values one benefit side from the vectors in dx and the tables in rt: sums from begawz and
	   * from xo give the yearly rate fjnp and the value barwertf, and each balance year k gets the
	   * invalidity and widow value irb, the partner value wb and the balance value arb, barwertk
	   * less barwertf times the annuity factor. ls then holds yearly changes of arb, and the dx
	   * vectors are cut below max(xo, awz) and made monthly.
	   */
	  int RDVLEISTUNGINVWIT(int seite, RDe de, RDx dx, RT rt, RD rd, RW rw, 
			  long[] irb, long[] arb, long[] wb, long[] ls){
			 
	    double summea = 0; 
		double barwert  = 0;
		double summeb = 0;
		double summec = 0;
		double summed = 0;
		double summee = 0;
		double barwertk = 0;
		double fjnp1 = 0;
		double barwertf = 0;
	    int rc = 0;
	    short zea1; 

	    if (seite == 1) {
	      zea1 = de.zea1;
	    }
	    else {
	      zea1 = de.zea2;
	    }

	    rw.fab = 0;
	    rw.pab = 0;

	    double[] ABWBEITRAG = new double[121];
	    double[] DELTA = new double[121];
	      
	    int begawz;
	    
	    // begawz is the promise age for beherrschart 1, else the entry age but at least 20.
	    if (rd.beherrschart == 1) {
	      begawz = dx.xz;
	    }
	    else {
	      begawz = Math.max(20,dx.xoe);
	    }

	    // Barwertanteile zwischen Beginn der Anwartschaft und Beginnalter
	    if (begawz != dx.xo) {         
       	  // The gap between begawz and xo, whichever is lower, is summed into barwert, summec and
       	  // summee.
       	  for (int min = Math.min(begawz , dx.xo); min < Math.max(begawz , dx.xo); min++) {
	          if (rd.gesamtbestandkz) {          
	        	  barwert = barwert + dx.VAR[min] * rt.DX[zea1] * rt.AXRT[zea1];
	            summee = summee + dx.VWR[min] * rt.DXW[min]; 
	          }
	          else {
	        	  barwert = barwert + dx.VAR[min] * rt.DXAIA[zea1];
	        	  summec = summec + dx.VIR[min] * rt.DXAI[min]; 
	        	  summee = summee + dx.VWR[min] * rt.DXAW[min]; 
	          }
       	  }
	    }

	    // Rentenbarwerte
	    for (int max = Math.max(begawz , dx.xo); max <= zea1; max++) {
	      if (rd.gesamtbestandkz) {
	    	  summea = summea + dx.VAR[max] * rt.DX[zea1] * rt.AXRT[zea1];
	    	  summed = summed + dx.VWR[max] * rt.DXW[max];
	      }
	      else {
	    	  summea = summea + dx.VAR[max] * rt.DXAIA[zea1];
	    	  summeb = summeb + dx.VIR[max] * rt.DXAI[max];
	    	  summed = summed + dx.VWR[max] * rt.DXAW[max];
	      }
	    }

	    // Summen ab Beginn der Anwartschaft
	    double summeaBeg;
	    double summebBeg;
	    double summedBeg;
	    // The Beg sums cover ages from begawz and the plain sums ages from xo: when xo lies below
	    // begawz the gap is added to the plain sums only, otherwise to the Beg sums only.
	    if (dx.xo < begawz) {
	      summea = barwert + summea;
	      summeaBeg = summea - barwert;
	      summeb = summeb + summec;
	      summebBeg = summeb - summec;
	      summed = summed + summee;
	      summedBeg = summed - summee;
	    }
	    else {
	      summeaBeg = barwert + summea;
	      summebBeg = summec + summeb;
	      summedBeg = summee + summed;
	    }

	    // Both rates are divided by an annuity factor at their start age and stay 0 when that
	    // factor is 0.
	    if (rd.gesamtbestandkz) {
	      if (rt.AXNG[begawz] != 0) {
	    	  fjnp1 = ((summeaBeg + summebBeg) / rt.DX[begawz] + summedBeg / rt.DXY[begawz]) / rt.AXNG[begawz];
	      }
	      if (rt.AXNG[dx.xo] != 0) {
	    	  barwertf = ((summea + summeb)/ rt.DX[dx.xo]+ summed / rt.DXY[dx.xo])
	          / rt.AXNG[dx.xo];
	      }
	    }
	    else {
	      if (rt.AXNA[begawz] != 0) {
	    	  fjnp1 = ((summeaBeg + summebBeg) / rt.DXA[begawz] + summedBeg / rt.DXYA[begawz])
	          / rt.AXNA[begawz];
	      }
	      if (rt.AXNA[dx.xo] != 0) {
	    	  barwertf = ((summea + summeb) / rt.DXA[dx.xo] + summed / rt.DXYA[dx.xo])
	          / rt.AXNA[dx.xo];
	      }
	    } 

	    // Werte je Bilanzjahr
	    for (int k = 1; k <= zea1 + 1 - dx.xzbil; k++) {
          int indis = dx.xzbil + k - 1;
	      int indis1 = dx.xzbil1 + k - 1;

	      double rkwa = 0;
	      double rkwb = 0;
	      double rkwd = 0;
	      for (int j = indis; j <= zea1; j++) {
	        double rentea;
	        double renteb;
	        double rented;
	        // Balance years below xmin get no benefits at all.
	        if (indis < dx.xmin) { 
	        	rented = 0;
	        	renteb = 0;
	        	rentea = 0;
	        }
	        else {
	        	rentea = dx.VAR[j];
	        	renteb = dx.VIR[j];
	        	rented = dx.VWR[j];
	        }
	        if (rd.gesamtbestandkz) {
	        	rkwa = rkwa + rentea * (rt.DX[zea1] * rt.AXRT[zea1]);
	        	rkwd = rkwd + rented * rt.DXW[j];
	        }
	        else {
	        	rkwa = rkwa + rentea * rt.DXAIA[zea1];
	        	rkwb = rkwb + renteb * rt.DXAI[j];
	        	rkwd = rkwd + rented * rt.DXAW[j];
	        }
	      } 

	      if (rd.gesamtbestandkz) {
	        // When the divisor is 0, barwertk keeps the value of the previous balance year.
	        if (rt.DXY[indis] != 0) {
	        	barwertk = (rkwa + rkwb) / rt.DX[indis] + rkwd / rt.DXY[indis];
	        }
	        // For the whole portfolio no separate invalidity value is kept, so irb is 0.
	        irb[k] = 0;
	      }   
	      else {

	        if (rt.DXYA[indis] != 0) {
	        	barwertk = (rkwa + rkwb) / rt.DXA[indis] + rkwd / rt.DXYA[indis];
	        }

	        double invLeistung;
	        // For cinvart 2 the old-age part enters only in the end-age year; otherwise it enters
	        // from age awz on.
	        if (rd.cinvart == 2) {
	          invLeistung = dx.VIR[indis] * rt.AXITGEO[indis];

	          if(zea1 == indis) {
	        	  invLeistung = invLeistung + dx.VAR[zea1] * rt.AXIAZTGEO[indis];
	          }
	        }
	        else {
	          invLeistung = dx.VIR[indis] * rt.AXNITGEO[indis];

	          if (dx.awz <= indis) {
	        	  invLeistung = invLeistung + dx.VAR[zea1] * rt.AXIAZTGEO[indis];
	          }
	        }

	        // Barwert der Invaliden- und Witwenleistung
	        irb[k] = (long) Helper.ru(invLeistung  + dx.VWR[indis] * rt.AXIWTGEO[indis], 0);
	      }

	        // Witwenrentenbarwert fuer den Partner
	      if ((de.gtmp > 0) && (20 <= indis1) && (110 >= indis1)) {
	    	  // A partner value needs a partner birth day and a partner age from 20 to 110.
	    	  wb[k] = (long) Helper.ru(dx.VWR[indis] * rt.AYWTGEO[indis1], 0);
	      }
	      else {
	    	  wb[k] = 0;
	      }

	      // Abwertung der Beitraege
	      if (indis <= dx.xmin) {
	    	  // Up to age xmin no balance value is built.
	    	  DELTA[k] = 0;
	      }
	      else if 	(rd.gesamtbestandkz) {
	        DELTA[k] = barwertk - (barwertf * rt.AXNG[indis]);
	      }
	      else {
	        DELTA[k] = barwertk - (barwertf * rt.AXNA[indis]);
	      }
	    }
	     
	    rc = 0;

	    // invalidenabwertung gilt ausschliesslich fuer invalidenrente
	    if (rd.cinvart == 1) {

	      // RDVINVALIDENABW only runs for cinvart 1; its per-year values are added to DELTA, and
	      // pab and fab raise barwertf and the rate.
	      rc = RDVINVALIDENABW(rd.beherrschart, zea1, dx, rt.AXNA, rt.DXA, rt.DXAI, rt.DXAIZ, rw, ABWBEITRAG);

	      if ((rc != 0) && (rc<1000)) {
	        return 1;
	      }
	      for (int k = 1; k <= zea1 + 1 - dx.xzbil; k++) {
	    	  DELTA[k] =  DELTA[k] +  ABWBEITRAG[k];
	      }
	      barwertf = barwertf + rw.pab;
	      fjnp1 = fjnp1 + rw.fab;
	    }

	    // arb[0] takes DELTA[0], which no loop sets, so it stays 0.
	    for (int k = 0; k <= zea1 + 1 - dx.xzbil; k++) {
	    	arb[k] = (long)Helper.ru(DELTA[k], 0);
	    }
	    // Umrechnung der Gesamtabwerte in werte pro Jahr sowie ermitteln von Differenzen der
	    // AB's
	    ls[1] = arb[1];

	    // ls holds the yearly change of arb, with ls[1] the first value itself.
	    for (int k = 2; k <= zea1 + 1 - dx.xzbil; k++) {
	      ls[k] = arb[k] - arb[k - 1];
	    }

	    rw.fjnp = (long)Helper.ru(fjnp1, 0);

	    for (int k = 1; k < Math.max(dx.xo, dx.awz); k++) {
	    	dx.VAR[k] = 0;
	    	dx.VIR[k] = 0;
	    	dx.VWR[k] = 0;
	    }

	    // After the valuation the vectors are turned into monthly amounts again.
	    for (int k = 1; k <= zea1; k++) {
	    	dx.VAR[k] = Helper.ru(dx.VAR[k] / 12,2);
	    	dx.VIR[k] = Helper.ru(dx.VIR[k] / 12,2);
	    	dx.VWR[k] = Helper.ru(dx.VWR[k] / 12,2);
	    }      
	    return rc;
	  }

	  /**
	   * Computes the invalidity reduction: HB holds the gap between the end-age old-age pension
	   * and the invalidity pension for ages past max(awz, xo) - 1 below zei, HA the backward sums
	   * weighted by dxai - dxaiz and divided by dxa, pab is HA over axna at xo, aboa the
	   * per-balance-year values and fab a second rate from start age hilf2. Always returns 0.
	   */
	  int RDVINVALIDENABW(int beherrschart, int zei, RDx dx, double[] axna, double[] dxa, double[] dxai, 
			  double[] dxaiz, RW rw, double[] aboa){
	    int hilf2 = 0;   
	    int rc = 0;
	    double hilf = 0;
	    double hilf1 = 0;

	    int laenge;
	    if (5 < zei) {
	      laenge = zei + 5;
	    }
	    else {
	      laenge = 120;
	    }
	    double[] HA = new double[laenge];
	    double[] HB = new double[laenge];

	    int xy = Math.max(dx.awz, dx.xo) - 1;           
	    int zz;
	    for (zz = 1; zz < zei; zz++) {   
	      if (zz > xy) {
	    	  HB[zz] = dx.VAR[zei] - dx.VIR[zz]; 
	      }
	      else {
	    	  HB[zz] = 0;
	      }
	    }

	    // After the loop zz equals zei for any zei of 1 or more, so the end age itself gets no
	    // gap.
	    HB[zz] = 0;

	    // Ermittlung von pab
	    hilf1 = 0;
	    // Summing from zei down to 0 makes HA[j] the value of all gaps from age j on; HA is only
	    // set from 20 and where dxa is not 0.
	    for (int j = zei; 0 <= j; j--) {
	      hilf1 = hilf1 + (dxai[j] - dxaiz[j]) * HB[j]; 

	      if (20 <= j) {
	        if (0 != dxa[j]) { 
	        	HA[j] = hilf1 / dxa[j];
	        }
	      }
	    }

	    if (0 != axna[dx.xo]) { 
	    	rw.pab = HA[dx.xo] /  axna[dx.xo];
	    }

	    int xz1 = dx.xzbil;

	    for (int j = 1; j <= zei + 1 - xz1; j++) { 
	      // Balance years up to xmin get 0, later ones HA less pab times axna at that age.
	      if (xz1 + j - 1 <= dx.xmin) { 
	    	  aboa[j] = 0;
	      }
	      else {
	        aboa[j] = HA[xz1 - 1 + j] - rw.pab *  axna[xz1 - 1 + j];
	      }
	    }

	    if (beherrschart == 1) {
	      hilf2 = dx.xz;
	    }
	    else {
	      hilf2 = Math.max(20,dx.xoe);
	    }

	  // Ermittlung von fab
	    for (int j = 1; j <= zei; j++) {
	      if ((Math.max(hilf2, dx.awz) <= j) && (j < zei)) { 
	    	  HB[j] = dx.VAR[zei] - dx.VIR[j]; 
	      }
	      else {
	        HB[j] = 0;
	      }
	      hilf1 = hilf1 + dx.VIR[j]; 
	    } 

	    hilf = 0;

	    for (int j = 1; j <= zei - hilf2 + 1; j++) {
	      hilf = hilf +  (dxai[zei - j + 1] - dxaiz[zei - j + 1]) * HB[zei - j + 1];
	    }

	    // fab divides the gap sum from hilf2 by dxa times axna at hilf2 and stays as it was when
	    // that product is 0.
	    hilf1 = dxa[hilf2] * axna[hilf2];

	    if ( 0 != hilf1) {
	    	rw.fab = hilf / hilf1;
	    }
	    return rc;
	  }
	  /**
	   * Prepares ve for the tariff run: birth data always come from de, while bm, bj, endx, zw,
	   * the guarantee types and the benefit amounts are only filled when ve leaves them empty or
	   * not positive, so caller values win. Which targets are filled depends on the tariff group
	   * in vi.ts.
	   */
	  int RDVTARIFBELEGUNG(HVe ve, HVa va, RDe de, RDa da,
	           RDx dx, HVi vi, RD rd) {
	    int rc = 0; 

	    ve.gt = de.gt;
	    ve.gm = de.gm;
	    ve.gj = de.gj;
	    ve.ge = de.ge; 
	    ve.gtmp = de.gtmp;
	    ve.gmmp = de.gmmp;
	    ve.gjmp = de.gjmp;

	    if (ve.bm <= 0) { 
	    	ve.bm = de.bm;
	    }
	    if (ve.bj <= 0) { 
	    	ve.bj = de.bj;
	    }
	    if (ve.endx <= 0) { 
	    	ve.endx = de.zea1;
	    }
	    if (ve.zw <= 0) { 
	    	ve.zw = (char)1;
	    }  
	    // Guarantee types are set only once a tariff key exists and vi.art.gw is still 0.
	    if ((vi.ts.f != 0) && (vi.art.gw == 0)) {
	      if (vi.ts.h) {
	    	  ve.gwart = 'B';
	    	  vi.art.gw = 12;
	      }
	      else if (vi.ts.g == 'F') {
	    	  ve.gwart = 'F';
	    	  vi.art.gw = 27;
	      }
	      else {
	    	  ve.gwart = 'K';
	    	  vi.art.gw = 20;
	      }
	    }
	    ve.Tarif = de.Tarif;

	    // The partner gets the other sex: vi.var.ge 1 gives 'W', anything else 'M'.
	    if (vi.var.ge == 1) {
	      ve.gemp = 'W';
	      vi.var.gemp = 0;
	    }
	    else {
	      ve.gemp = 'M';
	      vi.var.gemp = 1;
	    }  

	    if (0 < vi.ts.f) {
	    	// spwrbw is the widow balance value at the later of start age and awz: xbil 45, xv 47,
	    	// awz 0 give index 1 + 2 = 3.
	    	double spwrbw = da.SPWRBW[1 + Math.max(0, Math.max(dx.xv
	    		,dx.awz) - dx.xbil)];	
	      if (vi.ts.h) {

	        if (ve.rbasisart == '\0') {
	        	ve.rbasisart = 'A';
	          vi.art.rbasis = 3;
	        }
	        if ((vi.art.rbasis == 3) && (ve.able <= 0)) {
	          // finanzziel 1 takes the insurer value arbvs, otherwise the balance value arb1.
	          if (rd.finanzziel == 1) {
	        	  ve.able = de.arbvs;
	          }
	          else {
	        	  ve.able = de.arb1;
	          }
	        }

	        if (ve.buzkz) {
	        	ve.gwbzart = 'S';
	          vi.art.gwbz = 2;
	        }
	        
	      }
	      else if (Helper.istWertIn(vi.ts.g, 70.0,75.0,82.0 )) { 
	        if (ve.rbasisart == '\0') {
	        	ve.rbasisart = 'A';
	          vi.art.rbasis = 3;
	        }

	        if ((vi.art.rbasis == 3) && (ve.able <= 0)) {
	          if (rd.finanzziel == 1) {
	        	  ve.able = de.arbvs;
	          }
	          else {
	        	  ve.able = de.arb1;
	          }
	        }

	        if (ve.todsch <= 0) {
	          if (rd.finanzziel == 1) {
	        	  ve.todsch = de.wrbvs;
	          }
	          else {
	        	  ve.todsch = spwrbw;
	          }
	        }

	        if ((ve.buzkz) && (ve.gwbzart == '\0')) {
	          ve.gwbzart = 'K';
	          vi.art.gwbz = 6;
	        }

	        if ((ve.rzvkz) && (ve.gwrzart == '\0')) {
	          ve.gwrzart = 'S';
	          vi.art.gwrz = 2;
	        }
	      }
	      else if (vi.ts.g =='I') { 
	        if (ve.rbasisart == '\0') {
	        	ve.rbasisart = 'T';
	        	vi.art.rbasis = 4;
	        }

	        if (ve.todsch <= 0) {
	          if (rd.finanzziel == 1) {
	        	  ve.todsch = de.wrbvs;
	          }
	          else {
	        	  ve.todsch = spwrbw;
	          }
	        }

	        if ((ve.buzkz) && (ve.gwbzart == '\0')) {
	          ve.gwbzart = 'K';
	          vi.art.gwbz = 6;
	        }
	      }
	      else if (vi.ts.g =='S') { 

	        if (ve.rbasisart == '\0') {
	        	ve.rbasisart = 'R';
	        	vi.art.rbasis = 6;
	        }

	        // A non-positive ve.bzbrges takes de.invrente.
	        if (ve.bzbrges <= 0) {

	        	ve.bzbrges = de.invrente;
	        }
	        if (ve.gwbzart == '\0') {
	          ve.gwbzart = 'K';
	          vi.art.gwbz = 6;
	        }
	        
	      }
	    }
	    return rc;
	  }

	  //---------------------------------------------------------------------------
	  int RDVINDEXVERSCHIEBUNG(int laenge, double[] x, int m, int n, int endx){
	    // Moves x so position 1 becomes age m: with n 47 and m 45 positions 1 and 2 get 0 and
	    // position 3 on take the original from 1; with m 50 position 1 takes the original entry 4.
	    // Positions past end, or once more than laenge entries are used, get 0; only positions 1
	    // to endx + 3 - m are written, and 0 is always returned.
	    int rc = 0; 
	    int begin1 = Math.max(0,1+n-m); 
	    int end = begin1 + laenge - 1;
	    int begin2 = 1 + Math.max(0,m-n);
	    int end1 = Math.max(0,endx + 3 - m);

	    double[] xoriginal = new double[x.length];
	    MEMCPY.kopiereArray(x, xoriginal);

	    int k = begin2;
	    for (int z = 1; z <= end1; z++) {
	      if ((z<begin1) || (end<z) || (laenge < k)) {
	    	  x[z] = 0;
	      }
	      else {
	    	  x[z] = xoriginal[k];
	    	  k++;
	      }
	    }
	    return rc;
	  } 

	  /**
	   * Turns cumulative allocation values into yearly amounts in zufAK. With zw other than 5 they
	   * are yearly differences of ALT1, with zufAK[nges + 1] set to 0. With zw 5 each year mixes
	   * ALT over hilf1 months and grows the ALT1 excess by bzins, differences are taken backwards,
	   * the last year is handled near the pension month, and the row moves one place up with
	   * zufAK[0] 0.
	   */
	  void RDVZUFUEHRUNGAKTIV(int monat, int nges, long[] ALT1, long[] ALT, double bzins, 
				int bmonat, int endx, int pmonat, int ptag, int zea, int zw, double[] zufAK) {

			int hilf1 = 0;
			int hilf2 = 0;
			int hilf4 = 0;
			int hilf5 = 0;
			int hilf6 = 0;
			int hilf7 = 0;
			double hilf8 = 0;

			if (zw != 5) {
				zufAK[1] = ALT1[1];
				for (int jb = 2; jb <= nges; jb++) {
					zufAK[jb] = ALT1[jb] - ALT1[jb - 1];
				}
				zufAK[nges + 1] = 0;
			}
			else {
				// hilf1 counts months from start month to balance month inclusive: bmonat 12 with
				// monat 3 gives 21 % 12 + 1 = 10, and equal months give 1.
				hilf1 = ((12 + bmonat - monat) % 12) + 1;
				hilf2 = (ptag == 1) ? pmonat - 1 : pmonat;

				for (int jb = nges; 0 < jb; jb--) {
					zufAK[jb - 1] = (long) Helper.ru(ALT[jb - 1] + hilf1 / 12.0
							* (ALT[jb] - ALT[jb - 1]) + (ALT1[jb - 1] - ALT[jb - 1])
							* (1 + hilf1 / 12.0 * bzins), 0);

					if (jb < nges) {
						zufAK[jb] = zufAK[jb] - zufAK[jb - 1];
					}
					else {
						zufAK[jb] = zufAK[jb - 1];
					}
				}
				int jb = nges;
				hilf4 = (1 < ptag) ? 1 : 0;
				hilf5 = bmonat + 1 - monat;
				hilf6 = bmonat + 1 - pmonat - hilf4;
				hilf7 = (hilf5 < 0) ? 1 : 0;
				hilf8 = (hilf6 < 0) ? 1 : 0;

				// The last year uses the pension month when endx equals zea, the count (11 +
				// pmonat - bmonat) % 12 + 1 is at least 7 and the wrapped start offset lies below
				// the pension offset; otherwise it is ALT1 less the stored value.
				if ((endx == zea) && ((11 + pmonat - bmonat) % 12 + 1 >= 7)
					&& ((12 * hilf7 + hilf5) < (12 * hilf8 + hilf6))) {
					hilf1 = ((12 + hilf2 - monat) % 12) + 1;

					zufAK[jb] = (long) Helper.ru(ALT[jb - 1] + hilf1 / 12.0
							* (ALT[jb] - ALT[jb - 1]) + (ALT1[jb - 1] - ALT[jb - 1])
							* (1 + hilf1 / 12.0 * bzins) - zufAK[jb], 0);
				}
				else {
					zufAK[jb] = ALT1[jb] - zufAK[jb];
				}
				// The shift makes index 1 the first year; it runs from the top so no value is
				// overwritten before it moves.
				for (int z = nges; 0 <= z; z--) {
					zufAK[z + 1] = zufAK[z];
				}
				zufAK[0] = 0;
			}
	  }

	  //--------------------------------------------------------
	  long RDVZEITRENTE( double zins, short zea, double rente) {
	    // Values a certain annuity of rente per month over zea years at zins percent: with z =
	    // 1/(1 + zins/100) the factor (1 - z^zea)/(1 - z) times (1 - 11/24 (1 - z)) goes through
	    // Helper.ru with 4 before being multiplied by 12 * rente. At rate 0 the value is 12 *
	    // rente * zea, so 100 over 10 years gives 12000.
	    long rc = 0;
	    double z= 0;
	    double hilf = 0;

	    if (zins != 0) {
	      z = 1 / (1 + zins / 100);
	      hilf = ((1 - (Helper.pot(z, zea))) / (1 - z)
	        * (1 - 11 / 24.0 * (1 - z)));       

	      rc = (long) Helper.ru( 12 * rente * Helper.ru(hilf,4),0);     

	    }
	    else {
	      rc =  (long) Helper.ru(12 * rente * zea,0);     
	    }
	    return rc;
	  }



	  /**
	   * Checks and completes the RDe input and sets defaults in de and rd in the order later steps
	   * need; the first failed check reports through Meldung.fehler and returns 1, while hints
	   * through Meldung.hinweis do not stop it. Modes 0 and 1 run the input checks and defaults,
	   * mode 2 skips most of them, and otherwise the result is Helper.istFehler(vi).
	   */
	  int RDVPLAUSI(int modus, RDe de,  RDa da, RDx dx, RD rd,
	         HVe ve, HVi vi, int kinderN) {

	    int rc = 0;
	    int hilf1 = 0; 
	    int hilf2 = 0 ; 
	    int hilf3 = 0; 
	    int hilf4 = 0; 
	    long EINDATUM = Helper.datelong(de.eint, de.einm, de.einj);
	    long ZUSAGEDATUM = Helper.datelong(de.zust, de.zusm, de.zusj);
	    long FRISTDATUM = Helper.datelong(de.ft, de.fm, de.fj);

	    long GEBDATUM = Helper.datelong(ve.gt, ve.gm, ve.gj);

	    if ((modus == 0) || (modus == 1)) {
	      // The client number follows vi.art.anbieter: 6 gives 7, 2 gives 15, any other value 1.
	      if (vi.art.anbieter == 6) {
	        vi.ts.mandant = 7;
	      }
	      else if (vi.art.anbieter == 2) {
	        vi.ts.mandant = 15;
	      }
	      else {
	        vi.ts.mandant = 1;
	      }
	    }
	    
	    // && binds before ||, so the block runs when the mode is not 2 with no tariff key, or when
	    // the two lowest bits of vi.art.rechnen are not both set, or when a birth year exists;
	    // otherwise error 2050 on GJ.
	    if ((modus != 2) && (vi.ts.f == 0) || ((vi.art.rechnen & 3) != 3) || (ve.gj >  0)) { 
	      if ((ve.gj > 0) && (de.bj > 0)) {
	    	  ve.x = (short) (de.bj - ve.gj);
	      }
	      if ((ve.gjmp > 0) && (de.bj > 0)) {
	    	  ve.xmp = (short) (de.bj - ve.gjmp);
	      }
	      // endxbeh is 66, one less for birth years before 1953 (1950 gives 65) and one more after
	      // 1961 (1965 gives 67).
	      rd.endxbeh = 66;
	      if (ve.gj < 1953) { 
	    	  rd.endxbeh--;
	      }
	      if (ve.gj > 1961) {
	    	  rd.endxbeh++;
	      }

	      // Entry may not lie before birth (12012) or before the deadline date (12014), and the
	      // promise not before entry (12002), each only tested when the fields involved are
	      // positive.
	      if ((0 < de.einm) && (0 < de.einj) && (0 < de.gj)
	      	    && (0 < de.gm) && (EINDATUM < GEBDATUM)) {
	        Meldung.fehler(12012, "EINJ", -1, -1, "", vi);
	        return 1;
	      }

	      if ((0 < de.fm) && (0 < de.fj)
	      	    && (0 < de.einj) && (0 < de.einm) && (EINDATUM < FRISTDATUM)) {
	        Meldung.fehler(12014, "EINJ", -1, -1, "", vi);
	        return 1;
	      }
	      if ((0 < ZUSAGEDATUM) && (ZUSAGEDATUM < EINDATUM)) {
	        Meldung.fehler(12002, "ZUSJ", -1, -1, "", vi); 
	        return 1;
	      }

	      if ((modus == 0) || (modus == 1)) {
	    	  // A missing balance month means 12 and a missing balance year the promise year, or
	    	  // the next year when the balance month lies before the promise month; the balance
	    	  // day becomes the month's last day, 28 for February.
	    	  if (de.bilm == 0) { 
	    		  de.bilm = 12;
	    	  }
	        hilf1 = (de.bilm < de.zusm) ? 1:0;
	        if (de.bilj <= 0) { 
	        	de.bilj = (short) (de.zusj + (short)hilf1);
	        }
	        if ((0 < de.bilm) && (0 < de.bilj)) {
	          switch (de.bilm) {
	            case 1:
	            case 3:
	            case 5:
	            case 7:
	            case 8:
	            case 10:
	            case 12:
	            	de.bilt = 31;
	              break;

	            case 2:
	            	de.bilt = 28;
	              break;

	            case 4:
	            case 6:
	            case 9:
	            case 11:
	            	de.bilt = 30;
	              break;
	          }
	        }
	        // The balance date may not lie before the promise date.
	        if ((Helper.datelong(de.bilt, de.bilm, de.bilj)
	          < ZUSAGEDATUM)) {
	          Meldung.fehler(12016, "BILJ", -1, -1, "", vi);
	          return 1;
	        }
	      }

	      if (0 < de.zusj) {
	        hilf1 = (de.zust < de.ft) ? 1:0;
	        hilf2 = (de.zust < de.eint) ? 1:0;
	        // For beherrschart 1 or 2 a hint is given when the promise comes less than 60 months
	        // after the deadline date or 36 months after entry, counting one month more when the
	        // promise day lies before that day.
	        if ((rd.beherrschart == 1) || (rd.beherrschart == 2)) {
	          if (((de.zusm + 12 * de.zusj) < (60 + hilf1 + de.fm
	            + 12 * de.fj)) || ((de.zusm + 12 * de.zusj)
	            < (36 + hilf2 + de.einm + 12 * de.einj))) {

	            Meldung.hinweis(12180, "wzeit", -1.0, -1.0, "", vi);

	          }
	        }
	      }

	      // Ages are derived only now because RDVALTERSBERECHNUNG reads the bilj, bilm and bilt
	      // that were just defaulted.
	      RDVALTERSBERECHNUNG(de,  da, dx);
	      if ((0 < dx.xoe) && (dx.xoe < 14)) {
	        Meldung.fehler(12020, "EINJ", -1, -1, "", vi);
	        return 1;
	      }

	      if (((0 < dx.xz) || (0 < de.zusj)) && (dx.xz < 20)) {
	        Meldung.fehler(12022, "ZUSJ", -1, -1, "", vi);
	        return 1;
	      }

	      if ((modus == 0) || (modus == 1)) {
	        // A missing first end age takes endxbeh when vi.var.gj is positive; it must lie from
	        // 60 (62 for promises from 2010) to 75.
	        if ((de.zea1 <= 0) && (0 < vi.var.gj)) { 
	        	de.zea1 = (short) rd.endxbeh;
	        }
	        hilf1 = (de.zusj < 2010) ? 60:62;
	        hilf2 = 75;
	        if (Plausibilitaeten.PLVGLl(12034, modus, 0, "ZEA1", de.zea1, hilf1, hilf2, vi) != 0) {
	          return 1;
	        }                      
	        de.zeavs = de.zea1;

	        // For beherrschart 1 an end age below endxbeh only gives a hint here, and further down
	        // forces the second benefit set.
	        if ((rd.beherrschart == 1) && (de.zea1 < rd.endxbeh)) { 
	          Meldung.hinweis(12024, "GJ", rd.endxbeh, rd.endxbeh, "", vi);
	        }

	        if (de.zea1 > 0) {
	          hilf1 = (de.gt < de.zust)
	        	        ? de.zusm + 12 * de.zusj + 1 : de.zusm +
	        	        12 * de.zusj;
	          hilf2 = de.gm + 12 * (de.gj + de.zea1);
	          hilf3 = (de.gt < de.eint) ? de.einm + 12 * de.einj + 1:
	          	  	  de.einm + 12 * de.einj;
	          hilf4 = (de.zust == de.gt) ? 1:0;

	          // Error 12160 covers the combined time rules for beherrschart 1 and 2; otherwise
	          // zea1 must lie above the promise age, the start age and the balance age, each
	          // failure with its own code.
	          if (((rd.beherrschart == 1) || (rd.beherrschart == 2))
	            && ((de.gm + 12 *  (de.gj + 60) - hilf4)
	            < hilf1) || ((rd.beherrschart == 2)
	            && ((hilf2 < hilf1 + 120)
	            && ((hilf2 < (hilf3 + 144))
	            	|| (hilf2 < hilf1 + 36))))
	              || ((rd.beherrschart == 1)
	              		&& (hilf2 < hilf1 + 120))) {
	        	Meldung.fehler(12160, "BEHERRSCH", -1, -1, "", vi);
	            return 1;
	          }
	          else {
	            if ((0 < de.zea1) && (de.zea1 <= dx.xz)) {
	              Meldung.fehler(12026, "ZEA1", -1, -1, "", vi);
	              return 1;
	            }
	            else {
	              if ((0 < de.zea1) && (de.zea1 <= dx.xv)) {
	                Meldung.fehler(12028, "ZEA1", -1, -1, "", vi);
	                return 1;
	              }
	              else {
	                if ((0 < de.zea1) && (de.zea1 <= dx.xbil)) {
	                  Meldung.fehler(12045, "ZEA1", -1, -1, "", vi);
	                  return 1;
	                }
	              }
	            }
	          }                          
	        }
	      }

	      // STPROZ is only passed to the range check 0 to 50 in modes 0 and 1.
	      if (((modus != 0) && (modus != 1))
	        || (Plausibilitaeten.PLVGLl(12040, modus, 0, "STPROZ", de.stproz, 0L, 50L, vi) == 0)) {

	        if ((modus == 0) || (modus == 1)) { 
	          if (rd.cinvart == 1) {
	            Meldung.hinweis(12200, "cinvart", -1.0, -1.0, "", vi);
	          }
	          else if (rd.cinvart == 2) {
	            if (de.invrente <= 0) {
	              Meldung.hinweis(12210, "cinvart", -1.0, -1.0, "", vi);
	            }
	            else {
	              Meldung.hinweis(12230, "cinvart", -1.0, -1.0, "", vi);
	            }
	          }
	        }

	        if ((modus == 0) || (modus == 1)) { 
	          // A widow pension based on invalidity (type 2) needs an invalidity pension distinct
	          // from altrente, and with altrente 0 a type 1 widow percentage is refused.
	          if (((de.invrente > 0) && (de.altrente == de.invrente))
	            || (de.invrente == 0)) {
	            if (rd.witwbezugart == 2) {
	              Meldung.fehler(12120, "witwbezug", -1, -1, "", vi);
	              return 1;
	            }
	          }
	          if (de.altrente == 0) {
	            if ((rd.witwbezugart == 1) && (de.witwproz != 0)) {
	              Meldung.fehler(12110, "witwbezug", -1, -1, "", vi);
	              return 1;
	            }
	          }
	        }

	        if ((Helper.istWertIn(modus, 0.0, 1.0))&& (de.witwproz != 0)) {

	          if (Plausibilitaeten.PLVGLl(12124, modus, 0, "WITWPROZ", de.witwproz, 50L, 100L, vi) != 0) {
	            return 1;
	          }
	          // With partner birth day and month given, a partner younger than 20 at the balance
	          // date is refused.
	          if ((0 < de.gtmp) && (0 < de.gmmp)
	            && ((0 < dx.xbil1) && (dx.xbil1 < 20))) {
	            Meldung.fehler(12190, "WITWPROZ", -1, -1, "", vi);
	            return 1;
	          }
	        }
	        // In modes 0 and 1 wzeit may be at most 10 and, when zea1 - xoe is positive, at most
	        // zea1 - xoe; a failure reports min(10, zea1 - xoe).
	        if (((modus != 0) && (modus != 1)) || ((10 >= de.wzeit) && (((0 >= de.zea1 - dx.xoe) || ((de.zea1 - dx.xoe) >= de.wzeit))))) {

	          if (((modus == 0) || (modus == 1)) && (rd.beherrschart == 1)
	            && ((0 < de.zea1) && (de.zea1 < rd.endxbeh))) {
	            // For beherrschart 1 with zea1 below endxbeh the second benefit set is forced on.
	            de.berarb2kz = true;
	          }
	          if ((modus == 0) || (modus == 1)) {
	            if (de.berarb2kz == false) {
	              // Without a second set all its fields are cleared, so later steps see no
	              // leftover values.
	              de.zea2 = 0;
	              de.ansteig2kz = false;
	              de.steiganz2 = 0;
	              de.steig2 = 0;
	              de.maxsteiganz2 = 0;
	              de.rentsteig2 = 0;
	              de.steigart2 = 1;
	            }

	            if (de.berarb2kz) {
	              if ((de.zea2 <= 0) && de.berarb2kz) { 
	            	  de.zea2 = (short) rd.endxbeh;
	              }
	              // The second end age equals endxbeh for beherrschart 1 with zea1 below it;
	              // otherwise it is checked against 60 (62 for promises from 2012) to 75.
	              if ((rd.beherrschart == 1) && (0 < de.zea1)
	                && (de.zea1 < rd.endxbeh)) { 
	            	  de.zea2 = (short) rd.endxbeh;
	              }
	              else {
	                hilf1 = (de.zusj < 2012) ? 60:62;
	                hilf2 = 75;
	                if (Plausibilitaeten.PLVGLl(12034, modus, 0, "ZEA2", de.zea2, hilf1, hilf2, vi)
	                	  != 0) {
	                  return 1;
	                }
	              }

	              if ((0 < de.zea2) && (de.zea2 <= dx.xz)) {
	                Meldung.fehler(12030, "ZEA2", -1, -1, "", vi);
	                return 1;
	              }
	              
	              if ((de.steigkz) && (de.ansteig1kz) && (de.berarb2kz)) {
	            	  de.ansteig2kz = true;
	              }
	            }
	          }

	          // kalk defaults to 6 only when every day field, pt and kalk itself are not positive.
	          if ((de.gt <= 0) && (de.bilt <= 0) && (de.eint <= 0) && (de.ft <= 0)
	            && (da.pt <= 0) && (de.kalk <= 0)) {
	        	  de.kalk = 6;
	          }

	          // In mode 0 a kalk of 0 skips the range check; otherwise kalk goes to the check 0 to
	          // 15.
	          if (((modus == 0) && (de.kalk == 0))
	            || (Plausibilitaeten.PLVGLl(12360, modus, 0, "KALK", de.kalk, 0L, 15L, vi) == 0)) {

	            if (de.finanzkz == false) {
	              Meldung.fehler(12240, "FINANZKZ", -1, -1, "", vi);
	              return 1;
	            }

	            if (de.zusageart != 0) {
	              Meldung.fehler(12245, "zusageart", -1, -1, "", vi);
	              return 1;
	            }

	            // Without steigkz all increase flags and rates are cleared before RDVSTEIGERUNGANW
	            // runs.
	            if (((modus == 0) || (modus == 1))
	              && (de.steigkz == false)) {
	              de.ansteig1kz = false;
	              de.ansteig2kz = false;
	              de.rentsteig2 = 0;
	              de.rentsteig1 = 0;
	            }                        
	            // RDVSTEIGERUNGANW runs once here to complete rate and count and again after the
	            // checks below.
	            if ((vi.art.rechnen > 0) && (0 < (de.zea1))) {
	              RDVSTEIGERUNGANW(1, de, rd);
	            }

	            if (((modus == 0) || (modus == 1)) && (de.ansteig1kz)) {

	              if ((de.maxsteiganz1 <= 0) && (de.steig1 <= 0))
	                if ((de.ansteig1kz)
	                  && (de.endr1 <= de.altrente) ){ 

	                  // With neither rate nor count and no final pension above altrente, type 1 is
	                  // forced and the count becomes steiganz1; the rate is 1 for non-positive
	                  // altrente, otherwise at least 1 from the invrente-to-altrente ratio, or 0
	                  // when steiganz1 is 0.
	                  rd.steigart1 = 1;
	                  de.maxsteiganz1 = de.steiganz1;
	                  if (de.altrente <= 0) {
	                    de.steig1 = 1;
	                  }
	                  else {
	                    if (de.steiganz1 != 0) {
	                      de.steig1 = Math.max(1,Helper.aru(100
	                    		  * (Helper.pow((de.invrente / de.altrente),(1.0 / de.steiganz1)) - 1),0));
	                    }
	                    else {
	                      de.steig1 = 0;
	                    }
	                  }
	                }

	              // A positive rate turns cinvart 1 into 2 with hint 12054, and RDAUS reports that
	              // change back to the caller.
	              if ((de.steig1 > 0) && (rd.cinvart == 1)) {
	                rd.cinvart = 2;
	                Meldung.hinweis(12054, "ANSTEIG1", -1.0, -1.0, "", vi);
	              }

	              // steiganz1 is recomputed from the promise date to zea1 after the defaults above
	              // used the old value.
	              de.steiganz1 = (short) RDVSTEIGERUNGEN(de.zea1,de);

	              if (rd.steigart1 == 1) {
	                if (Plausibilitaeten.PLVGLl(12050, modus, 0, "STEIG1", de.steig1, 0L, 10L, vi) != 0) {
	                  return 1;
	                }
	              }
	              else {
	                if (Plausibilitaeten.PLVGLl(12052, modus, 0, "STEIG1", de.steig1, 0L, 2000L, vi) != 0) {
	                  return 1;
	                }
	              }

	              if (de.maxsteiganz1 == 0) { 
	            	  de.maxsteiganz1 = de.steiganz1;
	              }
	              if (Plausibilitaeten.PLVGLl(12060, modus, 0, "MAXSTEIGANZ1", de.maxsteiganz1, 1L, de.steiganz1, vi) != 0) {
	                return 1;
	              }
	              if ((0 < de.endr1) && (de.endr1 < Math.max(de.altrente, de.invrente))) {
	                Meldung.fehler(12070, "ENDR1", Math.max(de.altrente, de.invrente), -1, "", vi);
	                return 1; 
	              }
	                
	            	  RDVSTEIGERUNGANW(1, de, rd);
	            	  
	              if (Plausibilitaeten.PLVGLl(12500, modus, 0, "RENTSTEIG1", de.rentsteig1, 0L, 5L, vi) != 0) {
	                return 1;
	              }
	              
	            }
	            if ((vi.art.rechnen > 0) && (de.ansteig1kz == false)){
	            		de.ansteig2kz = false;
	            }

	            if (((modus == 0) || (modus == 1)) && (de.ansteig2kz)) {

	              if ((de.maxsteiganz2 <= 0) && (de.steig2 <= 0))
	                if ((de.ansteig2kz)
	                  && (de.endr2 <= de.altrente) ) {
	                  // The second set inherits type, rate and counts from the first when it has
	                  // no rate, count or higher final pension of its own, and always for
	                  // beherrschart 1 with zea1 below endxbeh.
	                  de.ansteig2kz =  de.ansteig1kz;
	                  rd.steigart2 = rd.steigart1;
	                  de.steig2 = de.steig1;
	                  de.rentsteig2 = de.rentsteig1;
	                  de.maxsteiganz2 = de.maxsteiganz1;
	                }

	              if (de.steiganz2 < de.maxsteiganz2){ 
	            	  de.maxsteiganz2 = de.steiganz2;
	                de.endr2 = 0;
	              }
	                
	              if ((rd.beherrschart == 1)
	                && ((0 < de.zea1) && (de.zea1 < rd.endxbeh))) {
	                de.ansteig2kz =  de.ansteig1kz;
	                rd.steigart2 = rd.steigart1;
	                de.steig2 = de.steig1;
	                de.rentsteig2 = de.rentsteig1;
	                de.maxsteiganz2 = de.maxsteiganz1;
	              }

	              de.steiganz2 = (short) RDVSTEIGERUNGEN(de.zea2, de);

	              if (rd.steigart2 == 1) {
	                if (Plausibilitaeten.PLVGLl(12050, modus, 0, "STEIG2", de.steig2, 0L, 10L, vi) != 0) {
	                  return 1;
	                }
	              }
	              else {
	                if (Plausibilitaeten.PLVGLl(12052, modus, 0, "STEIG2", de.steig2, 0L, 2000L, vi) != 0) {
	                  return 1;
	                }
	              }

	              if (de.maxsteiganz2 == 0) { 
	            	  de.maxsteiganz2 = de.steiganz2;
	              }
	              if (Plausibilitaeten.PLVGLl(12060, modus, 0, "MAXSTEIGANZ2", de.maxsteiganz2, 1L, de.steiganz2, vi) != 0) {
	                return 1;
	              }

	              if ((0 < de.endr2) && (de.endr2 < Math.max(de.altrente, de.invrente))) {
	                Meldung.fehler(12070, "ENDR2", -1, Math.max(de.altrente, de.invrente), "", vi);
	                return 1; 
	              }

	              RDVSTEIGERUNGANW(2, de, rd);

	              if (Plausibilitaeten.PLVGLl(12500, modus, 0, "RENTSTEIG2", de.rentsteig2, 0L, 5L, vi) != 0) {
	                return 1;
	              }
	            }
	            if (de.zeitrentekz) {

	              // Children's ages come from bj less their birth year and must be at most 50,
	              // each needs an end age, izeit must lie from 0 to 15, the terms KBWJ = ENDXKID -
	              // XKID from 1 to 99 and zeitrente from 0 to 10000.
	              for (int j = 0; j < kinderN; j++) {
	                if ((de.bj > 0) && (de.GJKID[j]) > 0) {
	                	de.XKID[j]=(short)(de.bj-de.GJKID[j]);
	                }
	              }
	              for (int j = 0; j < kinderN; j++) {
	                if (de.XKID[j] > 50) {
	                  Meldung.fehler(12252, "XKID", -1, 5, "", vi);
	                  return 1;
	                }
	              }
	              for (int j = 0; j < kinderN; j++) {
	                if (de.ENDXKID[j] <= 0) {
	                  Meldung.fehler(12254, "ENDXKID", -1,5, "", vi);
	                  return 1;
	                }
	              }

	              if (Plausibilitaeten.PLVGLl(12400, modus, 0, "IZEIT", de.izeit, (long) 0, (long) 15, vi) != 0) {
	                return 1;
	              }
	 
	              for (int j = 0; j < kinderN; j++) {
	            	  de.KBWJ[j] = (short)( de.ENDXKID[j] - de.XKID[j]);
	              }
	              for (int i = 0; i < kinderN; i++) {
	                if (Plausibilitaeten.PLVGLl(12410, modus, 0, "KBWJ", de.KBWJ[i], (long) 1, (long) 99, vi) != 0) {
	                  return 1;
	                }
	              }  
	              if (Plausibilitaeten.PLVGLl(12420, modus, 0, "ZEITRENTE", de.zeitrente, 
	            		  (long)0,(long)10000, vi) != 0) {
	                return 1;
	              }
	            }
	            rc = Helper.istFehler(vi);
	          }
	          else {
	             return 1;
	           }
	        }
	        else {          
	          Meldung.fehler(12039, "wzeit", -1,  Math.min(10, de.zea1 - dx.xoe), "", vi);
	          return 1;
	        }
	      }    
	      else 
	      {
	        return 1;
	      }  
	    }
	    else 
	    {
	      Meldung.fehler(2050, "GJ", -1, -1, "", vi);
	      return 1;
	    }
	    return rc;
	  }
	   /**
	    * Prices two tariff runs on innerhalbve, started from ve through MEMCPY.memcpyHVe: one for
	    * the widow pension on the partner when da.wrente and ve.xmp are positive, storing netbeen
	    * in de.wrbvs, and one for the old-age pension from age zea1, storing it in de.arbvs. The
	    * return value is le.FHNr1 after the second run, and 0 when that run is skipped.
	    */
	   int RDVVERSICHERERBARWERT(GLe le, RDe de, HVe ve, RDa da, 
			   HVi vi,  KOa oa){

		    short rc = 0;

		    HVe innerhalbve = new HVe();
		    
		    HVa innerhalbva = new HVa();
		    
		    DTa innerhalbta = new DTa();

		    if (0 < da.wrente) { 

		      if (0 < ve.xmp) {    
		        MEMCPY.memcpyHVe(innerhalbve, ve);

		        // ------------ Eingabedaten fuer den Tarif
		        innerhalbve.Tarif ="SR";
		        innerhalbve.TSRAB ="N";
		        innerhalbve.brm ="BRM1";

		        innerhalbve.gj = 0;    
		        innerhalbve.gm = 0;    
		        innerhalbve.gt  = 0;
		        innerhalbve.ge = innerhalbve.gemp;
		        // The partner becomes the insured person: sex from gemp, birth date cleared and x
		        // set to xmp.
		        innerhalbve.x  = innerhalbve.xmp; 
		        innerhalbve.endx  = 0;

		        innerhalbve.todrbezart ='\0';
		        innerhalbve.zwrt = '\f';
		        innerhalbve.g = 0;                                              

		        if (0 < de.rentsteig1) {                        
		          innerhalbve.delta = 1;                                        
		        }                                                       
		        else {                                                  
		          innerhalbve.delta = 0;                                        
		        }                                                       
		        innerhalbve.bestofkz = false;   
		        innerhalbve.rbasisart = '\b';
		        innerhalbve.grg = da.wrente;

		        innerhalbva.nflex =0;
		        innerhalbva.ngrund = 0;
		        innerhalbve.tges = 0;
		        innerhalbve.nges = 0;
		        innerhalbve.dynkz = false;
		        innerhalbve.dynart = '\0';
		        innerhalbve.ndyn = 0;

		        innerhalbve.zuz1kz = false;
		        innerhalbve.zuzahl1 = 0;

		        innerhalbve.wizkz = false;
		        innerhalbve.wazkz = false;
		        innerhalbve.uzvkz = false;
		        innerhalbve.rzvkz = false;
		        innerhalbve.buzkz = false;
		        Helper.setzeKzTest( vi,  innerhalbta);

		        TARIF(le, innerhalbve, innerhalbva,innerhalbta, oa);
			    vi.flx.n = innerhalbva.nflex;

		        de.wrbvs = Helper.ru(innerhalbve.netbeen,2);
		      }
		    }
		    if ((0 < de.altrente) || (0 < de.endr1)) {   
		      MEMCPY.memcpyHVe(innerhalbve, ve);

		      // ------------ Eingabedaten fuer den Tarif
		      innerhalbve.Tarif ="SR";
		      innerhalbve.TSRAB ="N";
		      innerhalbve.brm ="BRM1";

		      if (0 < innerhalbve.gj) {                                        
		        // The start year moves to the pension start: birth year plus zea1, or, without
		        // one, bj plus the years from x to zea1.
		        innerhalbve.bj = (short) (innerhalbve.gj + de.zea1);
		      }
		      else {
		        innerhalbve.bj = (short) (innerhalbve.bj  + de.zea1 -
		          innerhalbve.x);
		      }

		      innerhalbve.gj = 0;    
		      innerhalbve.gm = 0;    
		      innerhalbve.gt  = 0;
		      innerhalbve.x  = de.zea1; 
		      innerhalbve.endx  = 0;
		      innerhalbve.todrbezart ='\0';
		      innerhalbve.zwrt = '\f';
		      innerhalbve.g = 0;

		      if (0 < de.rentsteig1) {
		        innerhalbve.delta = 1;
		      }
		      else {
		        innerhalbve.delta = 0;
		      }
		      innerhalbve.bestofkz =false;
		      innerhalbve.rbasisart = '\b';
		      innerhalbve.grg = Math.max(de.altrente, de.endr1);
		      innerhalbva.nflex = 0;
		      innerhalbva.ngrund = 0;
		      innerhalbve.tges   = 0;
		      innerhalbve.nges   = 0;
		      innerhalbve.dynkz = false;
		      innerhalbve.dynart = '\0';
		      innerhalbve.ndyn = 0;
		      innerhalbve.zuz1kz  = false;
		      innerhalbve.zuzahl1 = 0;
		      innerhalbve.wazkz = false;
		      innerhalbve.uzvkz = false;
		      innerhalbve.rzvkz = false;
		      innerhalbve.buzkz = false;

		      // A widow percentage adds a WIZ part with prwiz from witwproz, a partner of the
		      // other sex and a partner age from the partner birth year, else zea1 plus 3 for
		      // vi.var.ge 1 and minus 3 otherwise.
		      if (0 < de.witwproz) {                        
		        innerhalbve.wizkz = true;
		        innerhalbve.wizart = false;
		        innerhalbve.prwiz = (short) (Helper.ru(de.witwproz,0));  

		        if (vi.var.ge == 0) {
		          innerhalbve.gemp = 'M';
		        }
		        else {
		          innerhalbve.gemp  = 'W';
		        }

		        if (0 < innerhalbve.gjmp) {                        
		          innerhalbve.xmp   = (short)(innerhalbve.bj - innerhalbve.gjmp);
		        }
		        else {
		          if (vi.var.ge == 1) {
		            innerhalbve.xmp   = (short) (de.zea1 + 3);
		          }
		          else {
		            innerhalbve.xmp   = (short) (de.zea1 - 3);
		          }
		        }                      
		      }

		      Helper.setzeKzTest( vi,  innerhalbta);

		      TARIF(le,   innerhalbve,  innerhalbva, innerhalbta, oa);
		      vi.flx.n = innerhalbva.nflex;

		      de.arbvs = Helper.ru(innerhalbve.netbeen,2);

		      // Negative message numbers left in le by the tariff runs are reset to 0 with their
		      // text fields emptied before FHNr1 is returned.
		      if (le.FHNr1 < 0) {
		        le.FHNr1 = 0;
		        le.FHVar1 = "";
		        le.FHText1 = "";
		        Helper.stringSet(le.FHVar1);
		        Helper.stringSet(le.FHText1);
		      }
		      if (le.FHNr2 < 0) {
		        le.FHNr2 = 0;
		        le.FHVar2 = "";
		        le.FHText2 = "";
		        Helper.stringSet(le.FHVar2);
		        Helper.stringSet(le.FHText2);
		      }
		      rc = (short) le.FHNr1;             

		    }                        
		    return rc;
		  }
	  /**
	   * Builds projected decrement rows for one person set (il 1 or the other) and birth year jl
	   * into the arrays passed in, for ages up to 115: generation factors from the f1 and fk rows,
	   * projected qxa, ix, qxi and qxw, and qx from a cohort of 100000 at age 20 up to 74 and from
	   * the table from 75 on.
	   */
	  int RDVTAFEL(int il, int jl, double[] hx, double[] ix, double[] qx, double[] qxa,
			   double[] qxw, double[] qxi, int[] yx){ 

		    int rc = 0;

		    // - Rechenvektoren
		    double[][] nxi = new double[116][5];

		    // - Lebendkollektive
		    double[][] nyi = new double[116][5];

		    for (int i = 0; i < 116; i++) {
		      for (int j = 0; j < 5; j++) {
		        nxi[i][j] = 0;
		        nyi[i][j] = 0;
		      }
		    }

		    double[] qxaTafel = new double[116];
		    double[] ixTafel = new double[116];
		    double[] qxiTafel = new double[116];
		    double[] qxTafel = new double[116];
		    int[] yxTafel = new int[116];
		    double[] hxTafel = new double[116];
		    double[] qxwTafel = new double[116];
		    double[] f1Tafel = new double[116];
		    double[] fkTafel = new double[116];
		    double[] qaa = new double[116];

		    int z = 115;

		    // Heubeck-Richttafeln lesen
		    if (il == 1) {
		      Heubeck.TBhrQXA05(qxaTafel);
		      Heubeck.TBhrIX05(ixTafel);
		      Heubeck.TBhrQXI05(qxiTafel);
		      Heubeck.TBhrQX05(qxTafel);
		      Heubeck.TBhrYX05(yxTafel);
		      Heubeck.TBhrHX05(hxTafel);
		      Heubeck.TBhrQXW05(qxwTafel);
		      Heubeck.TBhrF1X05(f1Tafel);
		      Heubeck.TBhrFKX05(fkTafel);
		    }
		    else {
		      Heubeck.TBhrQYA05(qxaTafel);
		      Heubeck.TBhrIY05(ixTafel);
		      Heubeck.TBhrQYI05(qxiTafel);
		      Heubeck.TBhrQY05(qxTafel);
		      Heubeck.TBhrXY05(yxTafel);
		      Heubeck.TBhrHY05(hxTafel);
		      Heubeck.TBhrQYW05(qxwTafel);
		      Heubeck.TBhrF1Y05(f1Tafel);
		      Heubeck.TBhrFKY05(fkTafel);
		    }
		    // Generationenfaktoren und projizierte Wahrscheinlichkeiten
		    for (int j = 1; j <= z; j++) {

		      // nxi[j][1] applies from calendar year jl + j of 2005 on and nxi[j][2] before it;
		      // faktor picks one of them per age.
		      nxi[j][1] = (Helper.pot(1 - f1Tafel[j], Math.max(0, jl + j - 2015)))
		        * (Helper.pot(1 - fkTafel[j], Math.min(10, jl + j - 2005)));

		      nxi[j][2] = (Helper.pot(1 - f1Tafel[j], Math.min(0, jl + j - 1995)))
		        * (Helper.pot(1 - fkTafel[j], Math.max(-10, jl + j - 2005)));

		      double wurzelTerm = 0.5 * (2 + qxaTafel[j] - ixTafel[j])
		        - Helper.pow(Helper.pot(0.5 * (2 + qxaTafel[j] - ixTafel[j]), 2) - 2 * qxaTafel[j], 0.5);
		      double faktor = nxi[j][1] * Helper.bool2int(2005 <= jl + j) + nxi[j][2]
		        * Helper.bool2int(2005 > jl + j);

		      nxi[j][3] = Helper.ru(qxaTafel[j] * faktor, 6);
		      nxi[j][4] = ixTafel[j] / (1 - 0.5 * wurzelTerm) * (1 - 0.5 * wurzelTerm * faktor);
		      // qxi is unprojected up to 55, fully projected above 65 and blended between: age 56
		      // multiplies by 0.1 * (9 + nxi) and age 65 by nxi alone.
		      qxi[j] = qxiTafel[j] * (0.1 * (65 - j + (10 - (65 - j))
		        * nxi[j][2]) * Helper.bool2int((56 <= j) && (65 >= j) && (2005
		        > jl + j)) + 0.1 * (65 - j + (10 - (65 - j))
		        * nxi[j][1]) * Helper.bool2int((56 <= j) && (65 >= j)
		        && (2005 <= jl + j)) + Helper.bool2int(55 >= j) + nxi[j][1]
		        * Helper.bool2int((65 < j) && (2005 <= jl + j)) + nxi[j][2]
		        * Helper.bool2int((65 < j) && (2005 > jl + j)));

		      // yx is capped at 114.
		      yx[j] = Math.min(114,yxTafel[j]);
		      hx[j] = hxTafel[j];
		      qxw[j] = Helper.ru(qxwTafel[j] * faktor, 6);

		      qaa[j] = wurzelTerm * faktor * (1 - 0.5 * ixTafel[j] / (1 - 0.5 * wurzelTerm));
		      qxa[j] = nxi[j][3];
		    } 

		    nyi[20][1] = 100000;
		    nyi[20][2] = 0;
		    nyi[20][3] = nyi[20][1] + nyi[20][2];

		    // Active and invalid survivors start at 100000 and 0 at age 20; qx for ages 20 to 74
		    // is one less the ratio of combined survivors.
		    for (int i = 21; i <= 75; i++) {
		      nyi[i][1] = nyi[i - 1][1] * (1 - qaa[i - 1] - nxi[i - 1][4]);
		      nyi[i][2] = nyi[i - 1][2] * (1 - qxi[i - 1]) + nyi[i - 1][1]
		        * nxi[i - 1][4] * (1 - qxi[i - 1]) / (1 - 0.5 * qxi[i - 1]);
		      nyi[i][3] = nyi[i][1] + nyi[i][2];
		      qx[i - 1] = Helper.ru(1 - nyi[i][3] / nyi[i - 1][3], 6);
		    }

		    // From 75 on qx comes straight from the table times the projection factor.
		    for (int i = 75; i <= z; i++) {
		      qx[i] = Helper.ru(qxTafel[i] * (nxi[i][1] * Helper.bool2int(2005 <= jl + i)
		        + nxi[i][2] * Helper.bool2int(2005 > jl + i)), 6);
		    }

		    for (int i = 0; i <= z; i++) {
		      ix[i] = Helper.ru(nxi[i][4], 6);
		      qxi[i] = Helper.ru(qxi[i], 6);  
		    }
		    return rc;
		  }

	  /**
	   * Fills rt for person set gl, birth year jl, partner year Mjl, rate rs (a fraction, 0.06
	   * from the caller), yearly increase g in percent and end age azj, at least 2. Partner rows
	   * come first, then widow factors over partner age differences -4 to 6, then the main
	   * person's rows; each RDVTAFEL call overwrites the shared table arrays, so the main-person
	   * call must stay last.
	   */
	  int RDVBARWERTE( int gl, int jl, int Mjl, double rs, 
			   double g, int azj, RT rt){

		    int rc = 0;

		    double[] ix = new double[116];
		    double[] qxi = new double[116];
		    double[] qx = new double[116];
		    int[] yx = new int[116];
		    int[] yxGl = new int[116];
		    double[] hx = new double[116];
		    double[] qxa = new double[116];
		    double[] qxw = new double[116];

		    if (gl == 1) {
		      Heubeck.TBhrYX05(yxGl);
		    }
		    else {
		      Heubeck.TBhrXY05(yxGl);
		    }

		    int azj1 = Math.max(2,azj);
		    // u is the rate net of the increase: rs 0.06 with g 2 gives 1.06 / 1.02 - 1 ≈ 0.0392.
		    double d = 1 + g / 100;
		    int z = 115;

		    // Diskontierungsfaktoren
		    double v = 1 / (1 + rs);
		    double u = (1 + rs) / d - 1;
		    double ui = 1 / (1 + u);

		    // Berichtigungsfaktor
		    double hilf15 = 1;
		    double hilf16 = 0;

		    // hilf15 and hilf16 sum twelve monthly terms and enter every annuity factor below as
		    // hilf16 times the sum less hilf15 over d.
		    for (int m = 0; m < 12; m++) {
		      double nenner = (12.0 + m * rs) * 12.0;
		      hilf15 = hilf15 - (12.0 - m) / nenner;
		      hilf16 = hilf16 + (12.0 + m * u) / nenner;
		    }

		    double w =  Helper.pow(v,0.5);

		    // Witwenanwartschaften
		    double[] hwGeo = new double[116];
		    double[] hw = new double[116];
		    double[] lyPartner = new double[116];
		    double[] ayPartner = new double[116];

		    // Partnerdaten nur bei Geburtsdatum
		    if (0 < Mjl) { 
		      double[] ly = new double[116];
		      double[] ny = new double[116];
		      RDVTAFEL(1 - gl, Mjl, hx, ix, qx, qxa, qxw, qxi, yx);

		      ly[0] = 100000;

		      for (int i = 1; i <= z; i++) {
		        ly[i] = ly[i - 1] * ui * (1 - Helper.ru(qxw[i - 1],6));
		      }

		      ny[z] = ly[z];
		      ayPartner[z] = 1;

		      for (int i = z - 1; 20 <= i; i--) {
		        ny[i] = ny[ i + 1] + ly[i];
		      }

		      for (int i = 20; i <= z; i++) {
		        rt.AYWTGEO[i] = hilf16* ny[i] / ly[i] - hilf15/ d;
		      }
		    }

		    // Altersdifferenzen der Partner von -4 bis 6
		    for (int i = -4; i <= 6; i++) {
		      RDVTAFEL(1 - gl, jl + i, hx, ix, qx, qxa, qxw, qxi, yx);
		      lyPartner[0] = 100000;

		      for (int j = 1; j <= z; j++) {
		        lyPartner[j] = lyPartner[j - 1] * ui * (1 - Helper.ru(qxw[j - 1],6));
		      }

		      double summe = lyPartner[z];
		      ayPartner[z] = 1;

		      for (int j = z - 1; 20 <= j; j--) {
		        summe = summe + lyPartner[j];
		        ayPartner[j] = summe / lyPartner[j];
		      }

		      for (int j = 1; j <= z; j++) {

		        // A difference i adds to age j only where the partner age from yxGl plus i equals
		        // j.
		        if (yxGl[j] + i == j) {
		          double qw = Helper.ru(qxw[yxGl[j]],6);
		          hw[j] = hw[j] + (1 - qw) / (1 - qw / 2) * Helper.pow(ui,0.5)
		            * ayPartner[Math.min(z, yxGl[j] + 1)];
		          hwGeo[j] = hwGeo[j] + (1 - qw) / (1 - qw / 2) * Helper.pow(v,0.5)
		            * ayPartner[Math.min(z, yxGl[j] + 1)] * hilf16;
		        }
		      }
		    }
		    // Fuer 1. Bezugsperson
		    RDVTAFEL(gl, jl, hx, ix, qx, qxa, qxw, qxi, yx);

		    double[] dxInvGeo = new double[116];
		    double[] dxGes = new double[116];
		    double[] lxRente = new double[116];
		    double[] dxInv = new double[116];
		    double[] nxRente = new double[116];

		    lxRente[0] = 100000;

		    for (int i = 1; i <= z; i++) {
		      lxRente[i] = lxRente[i - 1] * ui * (1 - Helper.ru(qx[i - 1],6));
		    }

		    // Survivors below the end age are zeroed, so the pension annuity starts at azj1.
		    for (int i = 1; i <= azj1 - 1; i++) {
		      lxRente[i] = 0;
		    }

		    nxRente[z] = lxRente[z]; 
		    rt.AXRT[z] = hilf16* nxRente[z] / lxRente[z] - hilf15/ d;

		    for (int i = z - 1; 20 <= i; i--) {
		      nxRente[i] = nxRente[i + 1] + lxRente[i];

		      if (i < azj1) {
		        rt.AXRT[i] = 0;
		      }
		      else {
		        rt.AXRT[i] = hilf16* nxRente[i] / lxRente[i] - hilf15/ d;
		      }
		    }
		    
		    rt.DX[0] = 100000;
		    rt.DXA[0] = 100000;
		    dxInv[0] = 100000;
		    dxInvGeo[0] = 100000;

		    for (int i = 1; i <= azj1; i++) {
		      rt.DX[i] = rt.DX[i - 1] * v * (1 - Helper.ru(qx[i - 1],6));
		      rt.DXA[i] = rt.DXA[i - 1] * v * (1 - Helper.ru(qxa[i - 1],6)
		        - Helper.ru(ix[i - 1],6));
		      dxInv[i] = dxInv[i - 1] * v * (1 - Helper.ru(qxi[i - 1],6));
		      dxInvGeo[i] = dxInvGeo[i - 1] * ui * (1 - Helper.ru(qxi[i - 1],6));
		      dxGes[i] = 0;
		    }

		    // dxGes follows DX up to age azj1 - 1 and continues with the same decrement from
		    // there.
		    dxGes[azj1 - 1] = rt.DX[azj1 - 1];

		    for (int i = azj1; i <= z; i++) {
		      dxGes[i] = dxGes[i - 1] * v * (1 - Helper.ru(qx[i - 1],6));
		    }
		    
		    double[] nx = new double[116];
		    double[] nxa = new double[116];
		    double[] nxInvGeo = new double[116];
		    // nx, nxa and nxInvGeo sum only up to azj1 - 1, so AXNG and AXNA are temporary
		    // annuities ending at the end age.
		    nx[azj1] = 0;
		    nx[azj1 - 1] = rt.DX[azj1 - 1];
		    nxa[azj1 - 1] = rt.DXA[azj1 - 1];
		    nxInvGeo[azj1 - 1] = dxInvGeo[azj1 - 1];

		    for (int i = azj1 - 2; 20 <= i; i--) {
		      nx[i] = nx[i + 1] + rt.DX[i];
		      nxa[i] = nxa[i + 1] + rt.DXA[i];
		      nxInvGeo[i] = nxInvGeo[i + 1] + dxInvGeo[i];
		    }

		    double[] axInvGeo = new double[116];

		    // Berechnung der AXN-Faktoren
		    for (int i = 1; i <= azj1; i++) {

		      // Ages below 20 get 0 in all rows.
		      if (i < 20) {
		        rt.DX[i] = 0;
		        rt.DXA[i] = 0;
		        rt.AXNG[i] = 0;
		        rt.AXNA[i] = 0;
		        axInvGeo[i] = 0;
		        rt.DXAI[i] = 0;
		        rt.DXAIA[i] = 0;
		        rt.AXITGEO[i] = 0;
		      }
		      else {
		        double qi = Helper.ru(qxi[i - 1],6); 
		        double zugang = rt.DXA[i - 1] * Helper.ru(ix[i - 1],6) * v
		          * (1 - qi) / (1 - qi / 2);
		        rt.AXNG[i] = nx[i] / rt.DX[i];
		        rt.AXNA[i] = nxa[i] / rt.DXA[i];
		        axInvGeo[i] = nxInvGeo[i] / dxInvGeo[i];
		        double axInvGes = axInvGeo[i] + dxInvGeo[azj1] / dxInvGeo[i] * nxRente[azj1] / lxRente[azj1];
		        rt.AXITGEO[i] = axInvGes * hilf16- hilf15/ d;
		        rt.AXNITGEO[i] = axInvGeo[i] * hilf16- hilf15/ d * (1 - dxInvGeo[azj1] / dxInvGeo[i]);
		        rt.AXIAZTGEO[i] = dxInv[azj1] / dxInv[i] * rt.AXRT[azj1];
		        double axRente = nxRente[azj1] / lxRente[azj1];
		        rt.DXAI[i - 1] = zugang * hilf16* ((nxInvGeo[i] + dxInvGeo[azj1] * axRente) / dxInvGeo[i]);
		        rt.DXAIA[i - 1] = rt.DXAI[i - 1];
		      }
		      // These end-age entries are rewritten on every pass; DXAIA[azj1] ends as DXA times
		      // AXRT at the end age.
		      rt.DXAI[azj1] = 0;
		      rt.DXAIA[azj1] = 0;
		      rt.DXAIA[azj1] = rt.DXA[azj1] * rt.AXRT[azj1];
		    }

		    // Witwenleistungen (zur Ermittlung von AXIWTGEO)
		    double[] wInvGeo = new double[116];
		    double[] nwRente = new double[116];
		    double[] nwRenteGeo = new double[116];
		    double[] wRente = new double[116];
		    double[] wRenteGeo = new double[116];
		    
		    for (int i = 1; i <= z; i++) {
		      double hilf = hx[i] * hw[i] * Helper.pow(ui,0.5);
		      wRente[i] = lxRente[i] * Helper.ru(qx[i],6) * hilf;
		      wRenteGeo[i] = wRente[i] * hilf16;
		      wInvGeo[i] = dxInvGeo[i] * Helper.ru(qxi[i],6) * hilf;
		    }

		    nwRente[z] = wRente[z];
		    nwRenteGeo[z] = wRenteGeo[z];

		    for (int i = z - 1; 20 <= i; i--) {
		      nwRente[i] = nwRente[i + 1] + wRente[i];
		      nwRenteGeo[i] = nwRenteGeo[i + 1] + wRenteGeo[i];
		    }

		    double[] axWitwe = new double[116];

		    double summeW = dxInvGeo[azj1] * nwRente[azj1] / lxRente[azj1];
		    axWitwe[azj1] = summeW / dxInvGeo[azj1];
		    rt.AXIWTGEO[azj1] = axWitwe[azj1] * hilf16;

		    for (int i = azj1 - 1; 20 <= i; i--) {
		      summeW = summeW + wInvGeo[i];
		      axWitwe[i] = summeW / dxInvGeo[i];
		      rt.AXIWTGEO[i] = axWitwe[i] * hilf16;
		    }

		    double faktorW = nwRenteGeo[azj1] / lxRente[azj1];
		    rt.DXAW[azj1] = rt.DXA[azj1] * faktorW;
		    rt.DXW[azj1] = dxGes[azj1] * faktorW;
		    rt.DXAIZ[azj1] = 0;

		    // Below the end age the widow rows combine death while active with the widow value on
		    // invalidity, which reads AXIWTGEO of the next age, so AXIWTGEO must be filled first.
		    for (int i = 1; i < azj1; i++) {
		      double qi = Helper.ru(qxi[i],6);
		      double tod = qi / 2 * Helper.ru(hx[i],6) * hwGeo[i];
		      double invWitwe = 1 / (1 - qi / 2) * ((1 - qi) * w * rt.AXIWTGEO[i + 1] + tod);
		      double zugang = rt.DXA[i] * Helper.ru(ix[i],6) * w * invWitwe;
		      rt.DXAW[i] = rt.DXA[i] * Helper.ru(qxa[i],6) * Helper.ru(hx[i],6)
		        * hwGeo[i] * w + zugang;
		      rt.DXW[i] = rt.DX[i] * Helper.ru(qx[i],6) * Helper.ru(hx[i],6) * hwGeo[i] * w;

		      rt.DXAIZ[i] = rt.DXA[i] * Helper.ru(ix[i],6) * v * (1 - qi) / (1
		        - qi / 2) * (hilf16* axInvGeo[i + 1] + hilf15* dxInvGeo[azj1] / (dxInvGeo[i + 1] * d));
		    }

		    // DXYA and DXY are plain copies of DXA and DX from age 1.
		    for (int i = 1; i <= z; i++) {
		      rt.DXYA[i] = rt.DXA[i];
		      rt.DXY[i] = rt.DX[i];
		    }

		    return rc;
		  }
}
