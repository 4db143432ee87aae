/*
 * Runs RechenkernAdapter end to end. Each test takes an example from ../beispiele, relative to the
 * working directory, or writes a variant of it. It then calls calculate with an organisation code
 * and a method name, and reads the key=value output back into a map. Variants come from plain
 * string replacement on the example text. The tests check that results scale with the input, that
 * plausibility and validity errors appear in GLe.FHNr1, and that wrong arguments, codes and
 * methods end in messages or exceptions.
 */
package de.belmefen.leben.rk.extern.adapter.wrz;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Die Jobs des Programms mit den Beispielen aus beispiele/ und seine Fehlerwege.
 */
class RechenkernAdapterTest {

	/**
	 * JUnit creates a new directory per test; ein.txt and aus.txt are overwritten on each call
	 * within one test.
	 */
	@TempDir
	Path tmp;

	/**
	 * Each output line is split at its first '=', so a value may itself contain '='. A line
	 * without '=' gives p = -1, and substring then throws. ErrCode must be 0 on every call, while
	 * plausibility errors such as 6244 still pass, since they only appear in GLe.FHNr1.
	 */
	private Map<String, String> rechne(String orgkz, String methode, Path eingabe) throws Exception {
		Path ausgabe = tmp.resolve("aus.txt");
		new RechenkernAdapter().calculate(orgkz, methode, eingabe.toString(), ausgabe.toString());
		Map<String, String> werte = new HashMap<String, String>();
		for (String zeile : Files.readAllLines(ausgabe)) {
			int p = zeile.indexOf('=');
			werte.put(zeile.substring(0, p), zeile.substring(p + 1));
		}
		assertEquals("0", werte.get("ErrCode"));
		return werte;
	}

	private static Path beispiel(String name) {
		return Path.of("..", "beispiele", name);
	}

	/**
	 * Always writes to the same file, so an input is valid only until the next call of eingabe.
	 */
	private Path eingabe(String text) throws IOException {
		return Files.writeString(tmp.resolve("ein.txt"), text);
	}

	@Test
	void tarifBerechnetBeitragAusDerVersicherungssumme() throws Exception {
		Map<String, String> werte = rechne("WRZ", "berechneTarif", beispiel("tarif.txt"));
		assertEquals("0", werte.get("GLe.FHNr1"));
		assertEquals("2076.48", werte.get("HVa.been"));

		// The replacement must match the example text exactly. Doubling the sum insured should
		// roughly double the premium: 2 × 2076.48 = 4152.96 lies inside the accepted range of 4000
		// to 4200.
		String doppelt = Files.readString(beispiel("tarif.txt")).replace("HVe.vs=50000", "HVe.vs=100000");
		double been = Double.parseDouble(rechne("WRZ", "berechneTarif", eingabe(doppelt)).get("HVa.been"));
		assertTrue(been > 4000 && been < 4200, "Beitrag zu VS 100000: " + been);
	}

	@Test
	void hybridtarifBerechnetRenteAusDemBeitrag() throws Exception {
		Map<String, String> werte = rechne("WRZ", "berechneTarif", beispiel("hybrid.txt"));
		assertEquals("0", werte.get("GLe.FHNr1"));
		double rente = Double.parseDouble(werte.get("HVe.rzw"));
		assertTrue(rente > 25, "garantierte Rente: " + rente);

		// Doubling netbeen from 100 to 200 must double the guaranteed pension. The tolerance of
		// 0.05 allows for both values being rounded to cents, and the lump sum able must grow as
		// well.
		String doppelt = Files.readString(beispiel("hybrid.txt")).replace("HVe.netbeen=100", "HVe.netbeen=200");
		Map<String, String> werte2 = rechne("WRZ", "berechneTarif", eingabe(doppelt));
		assertEquals(2 * rente, Double.parseDouble(werte2.get("HVe.rzw")), 0.05);
		assertTrue(Double.parseDouble(werte2.get("HVe.able")) > Double.parseDouble(werte.get("HVe.able")));
	}

	@Test
	void bavBerechnetGarantierteRente() throws Exception {
		Map<String, String> werte = rechne("WRZ", "berechneBav", beispiel("bav.txt"));
		assertEquals("0", werte.get("GLe.FHNr1"));
		assertEquals("1174.24", werte.get("HVe.rzw"));

		// Ohne Rentenzahlweise zahlt eine Rente der Gruppe R monatlich.
		String ohneZwrt = Files.readString(beispiel("bav.txt")).replace("HVe.zwrt=1\n", "");
		Map<String, String> monatlich = rechne("WRZ", "berechneBav", eingabe(ohneZwrt));
		assertEquals("0", monatlich.get("GLe.FHNr1"));
		assertEquals("99.48", monatlich.get("HVe.rzw"));
	}

	@Test
	void bavUeberDenPmgKern() throws Exception {
		// SPM reads its own example file and must give the same pension as WRZ.
		Map<String, String> werte = rechne("SPM", "berechneBav", beispiel("bav-spm.txt"));
		assertEquals("0", werte.get("GLe.FHNr1"));
		assertEquals("1174.24", werte.get("HVe.rzw"));
	}

	@Test
	void riesterBerechnetEigenbeitragUndZulage() throws Exception {
		Map<String, String> werte = rechne("WRZ", "berechneRiester", beispiel("riester.txt"));
		assertEquals("0", werte.get("GLe.FHNr1"));
		// 4 % von 30000 abzueglich Grundzulage 175, monatlich
		assertEquals("85.42", werte.get("HVa.been"));
		assertEquals("4550.0", werte.get("RIa.sumgesfoerd"));
	}

	@Test
	void jedeProduktgruppeFindetIhreProduktdaten() throws Exception {
		// The example loses its vs line, so each row below supplies its own basis. Each row pairs
		// extra input lines with the expected FHNr1. The negative numbers -15020 and -15002 are
		// hints that still produce a premium.
		String ohneVs = Files.readString(beispiel("tarif.txt")).replace("HVe.vs=50000\n", "");
		String fonds = "HVe.FONDSID[0]=664\nHVe.PRANLFONDS[0]=100\n";
		// 1oG und FVT (hoechstens 11 Jahre) enden immer mit einem Steuerhinweis statt FHNr1 0.
		String[][] vertraege = {
				{ "HVe.Tarif=RU\nHVe.gwart=T\nHVe.vs=100000\nHVe.RZKlasse=A\n", "0" },
				{ "HVe.Tarif=1oG\nHVe.vs=10000\n", "-15020" },
				{ "HVe.Tarif=1L\nHVe.gwart=B\nHVe.rbasisart=B\nHVe.zw=5\nHVe.netbeen=25000\n", "0" },
				{ "HVe.Tarif=FVT\nHVe.nges=10\nHVe.tges=10\nHVe.zw=5\nHVe.netbeen=10000\n" + fonds, "-15002" },
				{ "HVe.Tarif=ARP\nHVe.zw=M\nHVe.zwrt=M\nHVe.netbeen=100\n", "0" },
				{ "HVe.Tarif=FARIS\nHVe.zw=M\nHVe.zwrt=M\nHVe.netbeen=100\n" + fonds, "0" },
				{ "HVe.Tarif=FSPV\nHVe.zw=5\nHVe.zwrt=M\nHVe.netbeen=20000\nHVe.pflPaket=1\n" + fonds, "0" },
				{ "HVe.Tarif=SBV\nHVe.zw=M\nHVe.bzbrges=12000\nHVe.BUZKlasse=A\n", "0" },
				{ "HVe.vs=50000\nHVe.buzkz=true\nHVe.tarifbz=0\nHVe.BUZKlasse=A\nHVe.gwbzart=K\n", "0" },
				{ "HVe.vs=50000\nHVe.buzkz=true\nHVe.tarifbz=1\nHVe.EUZKlasse=A\nHVe.gwbzart=K\n", "0" },
				{ "HVe.vs=50000\nGLe.anbieter=F\n", "0" },
				{ "HVe.vs=50000\nGLe.anbieter=S\n", "0" } };
		for (String[] vertrag : vertraege) {
			Map<String, String> werte = rechne("WRZ", "berechneTarif", eingabe(ohneVs + vertrag[0]));
			// The row's input is the assertion message, so a failure shows which contract broke.
			assertEquals(vertrag[1], werte.get("GLe.FHNr1"), vertrag[0]);
			assertTrue(Double.parseDouble(werte.get("HVa.been")) > 0, vertrag[0]);
		}

		// The Riester example gets a different birth year and a term of 22 years, and must still
		// succeed with a positive premium.
		String riester22 = Files.readString(beispiel("riester.txt")) + "HVe.gj=1980\nHVe.nges=22\nHVe.tges=22\n";
		Map<String, String> riester = rechne("WRZ", "berechneRiester", eingabe(riester22));
		assertEquals("0", riester.get("GLe.FHNr1"));
		assertTrue(Double.parseDouble(riester.get("HVa.been")) > 0);

		// ZRV liest erst die Fonds, die der Code selbst setzt, und endet dann in seiner Pruefung.
		String zrv = "HVe.Tarif=ZRV\nHVe.zw=5\nHVe.zwrt=M\nHVe.netbeen=10000\n" + fonds;
		// ZRV is expected to end with error 2141 rather than 0.
		assertEquals("2141", rechne("WRZ", "berechneTarif", eingabe(ohneVs + zrv)).get("GLe.FHNr1"));
	}

	@Test
	void plausibilitaetUndGueltigkeitsdatum() throws Exception {
		String tarif = Files.readString(beispiel("tarif.txt"));
		Map<String, String> ohneGeburtsjahr = rechne("WRZ", "berechneTarif", eingabe(tarif.replace("HVe.gj=1985", "")));
		assertEquals("6244", ohneGeburtsjahr.get("GLe.FHNr1"));
		assertEquals("Bitte die Versicherungsdauer angeben.", ohneGeburtsjahr.get("GLe.FHText1"));

		// The current-date fields are set after the end of the product data's validity, so error
		// 2000 is expected. The premium is written as "0.0", the form in which the output prints a
		// double.
		Map<String, String> heute = rechne("WRZ", "berechneTarif", eingabe(tarif + "GLe.aktt=17\nGLe.aktm=12\nGLe.aktj=2026\n"));
		assertEquals("2000", heute.get("GLe.FHNr1"));
		assertEquals("0.0", heute.get("HVa.been"));

		// Gruppe P (FSPV) laesst eine garantierte Rentensteigerung bis 1 % zu.
		String fspv = tarif.replace("HVe.vs=50000\n", "") + "HVe.Tarif=FSPV\nHVe.zw=5\nHVe.zwrt=M\nHVe.netbeen=20000\n"
				+ "HVe.pflPaket=1\nHVe.FONDSID[0]=664\nHVe.PRANLFONDS[0]=100\nHVe.delta=1\n";
		// delta 1 is the highest guaranteed pension increase group P accepts here, and FHNr1 must
		// still be 0.
		assertEquals("0", rechne("WRZ", "berechneTarif", eingabe(fspv)).get("GLe.FHNr1"));
	}

	@Test
	void fehlerwege() throws Exception {
		// System.out is swapped to capture the usage text and restored in finally, so later output
		// goes to the console even if main throws.
		PrintStream out = System.out;
		ByteArrayOutputStream text = new ByteArrayOutputStream();
		System.setOut(new PrintStream(text, true, "UTF-8"));
		try {
			// With only two of the four arguments, main prints its usage text instead of
			// calculating.
			RechenkernAdapter.main(new String[] { "WRZ", "berechneTarif" });
		} finally {
			System.setOut(out);
		}
		assertTrue(text.toString("UTF-8").startsWith("Als Aufrufparameter werden"));

		Path ausgabe = tmp.resolve("fehler.txt");
		Path tarif = beispiel("tarif.txt");
		// An unknown organisation code throws, and the message naming the code is still written to
		// the output file.
		assertThrows(Exception.class, () -> new RechenkernAdapter().calculate("XYZ", "berechneTarif", tarif.toString(), ausgabe.toString()));
		assertTrue(Files.readString(ausgabe).contains("Es wurde XYZ übergeben."));

		// The SPM kernel has no berechneTarif. The first output line then names the exception
		// class.
		assertThrows(NoSuchMethodException.class, () -> new RechenkernAdapter().calculate("SPM", "berechneTarif", tarif.toString(), ausgabe.toString()));
		assertEquals("java.lang.NoSuchMethodException occured.", Files.readAllLines(ausgabe).get(0));

		// Leere Werte ("GLe.anbieter="), wie die Ausgabe sie schreibt, werden uebergangen: die Ausgabe taugt wieder als Eingabe.
		new RechenkernAdapter().calculate("WRZ", "berechneTarif", tarif.toString(), ausgabe.toString());
		// The output of one run is read back as input and must reproduce the same premium.
		assertEquals("2076.48", rechne("WRZ", "berechneTarif", ausgabe).get("HVa.been"));
	}
}
