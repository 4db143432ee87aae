/*
 * Runs each of the five calculations of LvMathe against one H2 in-memory database built from the
 * shipped scripts, and checks the return code, the error number and a few results. The kernel is
 * built once in @BeforeAll and shared by all tests. Each test gets fresh input and output objects,
 * and vertrag fills the common contract fields before a test adds its own.
 */
package de.belmefen.leben.rk;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.belmefen.leben.rk.impl.LvMathe;
import de.belmefen.leben.rk.fonds.model.Fondsdaten;
import de.belmefen.leben.rk.model.AGa;
import de.belmefen.leben.rk.model.AGe;
import de.belmefen.leben.rk.model.BVe;
import de.belmefen.leben.rk.model.DTa;
import de.belmefen.leben.rk.model.GLe;
import de.belmefen.leben.rk.model.HVa;
import de.belmefen.leben.rk.model.HVe;
import de.belmefen.leben.rk.model.KOa;
import de.belmefen.leben.rk.model.RDa;
import de.belmefen.leben.rk.model.RDe;
import de.belmefen.leben.rk.model.RIa;
import de.belmefen.leben.rk.model.RIe;
import de.belmefen.leben.rk.model.TSa;
import de.belmefen.leben.rk.produkt.model.Produktmodell;

import org.h2.jdbcx.JdbcDataSource;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Die fuenf Rechnungen von TRLebenRechenkernIF ueber LvMathe auf H2 mit den ausgelieferten Skripten.
 */
class LvMatheTest {

	private static LvMathe kern;

	/**
	 * Under JUnit's default per-method lifecycle these objects are created anew for each test, so
	 * fields set by one test do not carry over into the next.
	 */
	private final GLe le = new GLe();
	private final HVe ve = new HVe();
	private final HVa va = new HVa();
	private final DTa ta = new DTa();
	private final TSa sa = new TSa();
	private final KOa oa = new KOa();

	@BeforeAll
	static void kern() {
		JdbcDataSource dataSource = new JdbcDataSource();
		dataSource.setURL(ProduktdatenSerialisierung.URL);
		kern = new LvMathe(Produktmodell.getInstance(dataSource, ProduktdatenSerialisierung.SCHEMA),
				Fondsdaten.getInstance(dataSource, ProduktdatenSerialisierung.SCHEMA));
	}

	/** Mann, geb. 15.06.1985, Beginn 01/2025, Normaltarif, Beratungsmodell 1 */
	private void vertrag(String tarif, int dauer) {
		// dauer goes into both nges and tges, so the premium term always equals the total term.
		// With dauer 0, as in the Rueckdeckung test, both stay zero and the contract data come
		// from the other input object.
		le.rechenart = 'R';
		ve.Tarif = tarif;
		ve.TSRAB = "N";
		ve.brm = "BRM1";
		ve.gwart = 'E';
		ve.ge = 'M';
		ve.gt = 15;
		ve.gm = 6;
		ve.gj = 1985;
		ve.bm = 1;
		ve.bj = 2025;
		ve.nges = (short) dauer;
		ve.tges = (short) dauer;
		ve.zw = 1;
	}

	@Test
	void berechneTarif() {
		vertrag("3", 25);
		ve.vs = 50000;
		// A return value of 0 together with FHNr1 0 marks success. The premium 2076.48 is the same
		// value the adapter test expects for its tarif.txt example.
		assertEquals(0, kern.berechneTarif(le, ve, va, ta, sa, oa));
		assertEquals(0, le.FHNr1);
		assertEquals(2076.48, va.been);
		assertEquals(300, sa.f);
	}

	@Test
	void plausibilitaetLehntFehlendesGeburtsjahrAb() {
		vertrag("3", 25);
		ve.vs = 50000;
		// Only gj is cleared. The return value is not checked; the test asserts error 6244 with
		// exactly the text shown, and that been stays 0.
		ve.gj = 0;
		kern.berechneTarif(le, ve, va, ta, sa, oa);
		assertEquals(6244, le.FHNr1);
		assertEquals("Bitte die Versicherungsdauer angeben.", le.FHText1);
		assertEquals(0, va.been);
	}

	@Test
	void berechneRueckdeckung() {
		RDe de = new RDe();
		RDa da = new RDa();
		// Tariff, person and dates for this calculation sit in RDe; ve contributes only the
		// pension payment mode zwrt.
		vertrag("", 0);
		ve.zwrt = 1;
		de.Tarif = "AR";
		de.finanzkz = true;
		de.ge = 'M';
		de.gt = 15;
		de.gm = 6;
		de.gj = 1975;
		de.bm = 1;
		de.bj = 2025;
		de.eint = 1;
		de.einm = 1;
		de.einj = 2005;
		de.zust = 1;
		de.zusm = 1;
		de.zusj = 2010;
		de.bilt = 31;
		de.bilm = 12;
		de.bilj = 2024;
		de.altrente = 12000;
		de.zea1 = 65;
		de.zea2 = 65;
		de.zeavs = 65;
		de.kalk = 6;
		assertEquals(0, kern.berechneRueckdeckung(le, de, da, ve, va, ta, sa, oa));
		assertEquals(0, le.FHNr1);
		// irb and netbeen are compared to the cent, so any change in the loaded product data or in
		// the calculation shows up here.
		assertEquals(431228.0, da.irb);
		assertEquals(91355.97, ve.netbeen);
	}

	@Test
	void berechneBAV() {
		BVe bv = new BVe();
		vertrag("", 27);
		ve.zwrt = 1;
		ve.netbeen = 1200;
		bv.Tarif = "AR";
		bv.pkart = 'V';
		bv.ge = 'M';
		bv.gt = 15;
		bv.gm = 6;
		bv.gj = 1985;
		assertEquals(0, kern.berechneBAV(le, bv, new RIa(), new RIe(), ve, va, ta, sa, oa));
		assertEquals(0, le.FHNr1);
		// The adapter tests expect the same 1174.24 for both the WRZ and the SPM example.
		assertEquals(1174.24, ve.rzw);
		assertEquals(510, sa.f);
	}

	@Test
	void berechneRente() {
		RIe ie = new RIe();
		RIa ia = new RIa();
		vertrag("", 27);
		// zw 0 with one fund, 664, at 100 percent; 664 is the fund whose row ProduktdatenTest
		// reads.
		ve.zw = 0;
		ve.FONDSID[0] = 664;
		ve.PRANLFONDS[0] = 100;
		ie.TARIF = "AV-FARDV";
		ie.bjg = 30000;
		ie.vorschlagart = '3';
		ie.famstand = 'L';
		assertEquals(0, kern.berechneRente(le, ie, ia, ve, va, ta, sa, oa));
		assertEquals(0, le.FHNr1);
		// 4 percent of 30000 is 1200; minus 175 gives 1025, and 1025 / 12 = 85.4166, which rounds
		// to 85.42 per month.
		assertEquals(85.42, va.been);
		assertEquals(4550.0, ia.sumgesfoerd);
		assertEquals("001234", va.ZERTNR);
	}

	@Test
	void berechneAbgeltungssteuer() {
		AGe ge = new AGe();
		AGa ga = new AGa();
		le.rechenart = 'R';
		ge.ge = 'M';
		ge.gt = 15;
		ge.gm = 6;
		ge.gj = 1985;
		ge.bm = 1;
		ge.bj = 2025;
		ge.nags = 25;
		ge.zw = 'M';
		ge.netbeen = 100;
		ge.steuera = 30;
		ge.steuerr = 30;
		ge.aa = 5;
		ge.gammadpt = 1.5;
		ge.divid = 2;
		ge.wezins = 6;
		ge.shiftanz = 2;
		// This call reads only the AGe fields and le.rechenart; ve, va and the other shared
		// objects keep their defaults.
		assertEquals(0, kern.berechneAbgeltungssteuer(le, ge, ga, ve, va, ta, sa, oa));
		assertEquals(0, le.FHNr1);
		// Sparplan aus dem Beitragsverlauf von FARDV: 300 Monatsbeitraege zu 100
		assertEquals(45853.67, ga.ablespar);
		// Only the sign of these two results is checked.
		assertTrue(ga.rablspar > 0 && ga.rablfrv > 0);
		assertEquals(295, sa.f);
	}
}
