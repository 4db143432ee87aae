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
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Die Jobs des Programms mit den Beispielen aus beispiele/ und seine Fehlerwege.
 */
class RechenkernAdapterTest {

	@TempDir
	Path tmp;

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

	private Path eingabe(String text) throws IOException {
		return Files.writeString(tmp.resolve("ein.txt"), text);
	}

	@Test
	void tarifBerechnetBeitragAusDerVersicherungssumme() throws Exception {
		Map<String, String> werte = rechne("WRZ", "berechneTarif", beispiel("tarif.txt"));
		assertEquals("0", werte.get("GLe.FHNr1"));
		assertEquals("2076.48", werte.get("HVa.been"));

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
	}

	@Test
	void bavUeberDenPmgKern() throws Exception {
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
	void plausibilitaetUndGueltigkeitsdatum() throws Exception {
		String tarif = Files.readString(beispiel("tarif.txt"));
		Map<String, String> ohneGeburtsjahr = rechne("WRZ", "berechneTarif", eingabe(tarif.replace("HVe.gj=1985", "")));
		assertEquals("6244", ohneGeburtsjahr.get("GLe.FHNr1"));
		assertEquals("Bitte die Versicherungsdauer angeben.", ohneGeburtsjahr.get("GLe.FHText1"));

		Map<String, String> heute = rechne("WRZ", "berechneTarif", eingabe(tarif + "GLe.aktt=17\nGLe.aktm=12\nGLe.aktj=2026\n"));
		assertEquals("2000", heute.get("GLe.FHNr1"));
		assertEquals("0.0", heute.get("HVa.been"));
	}

	@Test
	void fehlerwege() throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream text = new ByteArrayOutputStream();
		System.setOut(new PrintStream(text, true, "UTF-8"));
		try {
			RechenkernAdapter.main(new String[] { "WRZ", "berechneTarif" });
		} finally {
			System.setOut(out);
		}
		assertTrue(text.toString("UTF-8").startsWith("Als Aufrufparameter werden"));

		Path ausgabe = tmp.resolve("fehler.txt");
		Path tarif = beispiel("tarif.txt");
		assertThrows(Exception.class, () -> new RechenkernAdapter().calculate("XYZ", "berechneTarif", tarif.toString(), ausgabe.toString()));
		assertTrue(Files.readString(ausgabe).contains("Es wurde XYZ übergeben."));

		assertThrows(NoSuchMethodException.class, () -> new RechenkernAdapter().calculate("SPM", "berechneTarif", tarif.toString(), ausgabe.toString()));
		assertEquals("java.lang.NoSuchMethodException occured.", Files.readAllLines(ausgabe).get(0));

		Path kaputt = eingabe("HVe.vs=\n");
		assertThrows(ArrayIndexOutOfBoundsException.class, () -> new RechenkernAdapter().calculate("WRZ", "berechneTarif", kaputt.toString(), ausgabe.toString()));
		assertEquals(List.of("java.lang.ArrayIndexOutOfBoundsException occured."), Files.readAllLines(ausgabe).subList(0, 1));
	}
}
