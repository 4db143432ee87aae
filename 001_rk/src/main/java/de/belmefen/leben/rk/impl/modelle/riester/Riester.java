package de.belmefen.leben.rk.impl.modelle.riester;

import de.belmefen.leben.rk.impl.Meldung;
import de.belmefen.leben.rk.impl.eingaben.Eingaben;
import de.belmefen.leben.rk.impl.formelsammlung.BuergerlichesAlter;
import de.belmefen.leben.rk.impl.konstanten.Konstanten;
import de.belmefen.leben.rk.impl.model.HVi;
import de.belmefen.leben.rk.impl.model.HVm;
import de.belmefen.leben.rk.impl.model.RIi;
import de.belmefen.leben.rk.impl.plausibilitaeten.Plausibilitaeten;
import de.belmefen.leben.rk.impl.steuerung.Steuerung;
import de.belmefen.leben.rk.model.DTa;
import de.belmefen.leben.rk.model.GLe;
import de.belmefen.leben.rk.model.HVa;
import de.belmefen.leben.rk.model.HVe;
import de.belmefen.leben.rk.model.KOa;
import de.belmefen.leben.rk.model.RIa;
import de.belmefen.leben.rk.model.RIe;
import de.belmefen.leben.rk.util.Helper;
import de.belmefen.leben.rk.util.MEMCPY;
import de.belmefen.leben.rk.util.MEMSET;
import de.belmefen.leben.rk.util.UMWA;
import de.belmefen.leben.rk.util.UMWZ;

public class Riester {
	private final Steuerung steuerung;

	public Riester(Steuerung steuerung) {
		this.steuerung = steuerung;
	}

	public int riester(GLe productData, RIe beitragsEingabe, RIa foerderungsDaten,
			HVe contractData, HVa valuationResult, DTa deadlineTable,
			KOa costSummary) {
		int status = 0; //Rückgabestatus
		int hinweis = 0; //Hintergrundinformation, ob Hinweise existieren
		HVi vertragsInfo = new HVi();
		RIi rentenInfo = new RIi();

		/* ------------------------------------------------------------------------------------------------------------------ */
		/* --------------------------------------------- Riesterfehler Initialisieren --------------------------------------- */
		/* ------------------------------------------------------------------------------------------------------------------ */
		vertragsInfo.kz.test = Helper.istTest(deadlineTable);
		/* Endgültige Riester-VA löschen */
		if (!vertragsInfo.kz.test && (UMWA.umwaRECHNEN(productData.rechenart, vertragsInfo.kz.test) & 2) == 2)
			MEMSET.memsetHVA(valuationResult);
		contractData.able = 0.0;
		contractData.vs    = 0.0;
		// Modellart setzen
		productData.modellart = '\u0005';
		// Tarif übernehmen
		contractData.Tarif = beitragsEingabe.TARIF;
		vertragsInfo.ts.modell = UMWA.umwaMODELL(productData.modellart);
		Helper.TAEIN(contractData, vertragsInfo);
		Eingaben.zinsIndex( contractData,  vertragsInfo);
		if (vertragsInfo.ts.s) {
			contractData.zw = '\u0005';
			vertragsInfo.var.zw = 5;
		}
		else if (vertragsInfo.var.zw <= 0) {
			contractData.zw = '\f';
			vertragsInfo.var.zw = 12;
		}
		if (vertragsInfo.var.zwrt <= 0) {
			contractData.zwrt = '\f';
			vertragsInfo.var.zwrt = 12;
		}
		// Riesterkonstanten setzen
		rentenInfo.vorschlagart = UMWA.umwaVORSCHLAG(beitragsEingabe.vorschlagart);
		riesterKonst(rentenInfo);
		// Endalter der Kinder vorbelegen
		for (int k = 0; k < beitragsEingabe.ENDXKID.length ; k++) {
			if (beitragsEingabe.ENDXKID[k] <= 0){
				beitragsEingabe.ENDXKID[k] = 18;
			}
		}

		/* ------------------------------------------------------------------------------------------------------------------ */
		/* ------------------------------------------------- Riesterberechnungen -------------------------------------------- */
		/* ------------------------------------------------------------------------------------------------------------------ */
		status = riesterBerechnung(productData, beitragsEingabe, rentenInfo, foerderungsDaten, contractData, valuationResult,
				vertragsInfo, deadlineTable, costSummary);
		if (vertragsInfo.ts.s) {
			deadlineTable.begrezm = contractData.bm;
		}
		else{
			deadlineTable.begrezm = 1;
		}
		contractData.tmges = contractData.nmges;
		Helper.TAAUS(contractData, vertragsInfo);
		if (!vertragsInfo.kz.test) {
			if (status != 0) {
				MEMSET.memsetHVA(valuationResult);
			}
		}
		hinweis = Helper.FHANALYSE(productData, vertragsInfo);
		return hinweis;
	}

	/* ------------------------------------------------------------------------------------------------------------------ */
	/* ----------------------------------------------- RIESTERBEITRAG --------------------------------------------------- */
	/* ------------------------------------------------------------------------------------------------------------------ */
	private static void riesterBeitrag(RIe beitragsEingabe, RIi rentenInfo, RIa foerderungsDaten,
			HVe contractData, HVi vertragsInfo, HVa valuationResult, int kinderAnzahl) {
		// Variablen fuer Beitragsdarstellung (kj - Dynamik), max(kj-dyn)=120)
		double[] dynamikBetraege = new double[121]; //1-basiert, [0] not used
		int idx;
		double zuzahlRest;
		double ruBeitrag;
		double rundeRebem;
		double sockelMonat;
		double minBeitrag;
		int dauerDynamik;

		rundeRebem = Helper.ru(0.04 * beitragsEingabe.bjg, 2);

		// Bestimmung von JBEEN1 ueber den zeitl. Mindestbeitrag und Restfoerderung
		sockelMonat = rentenInfo.sockel / vertragsInfo.var.zw;
		if (contractData.nges != 0)
			minBeitrag = Math.max(120.0, (9000.0 - foerderungsDaten.sumgesfoerd) / contractData.nges);
		else
			minBeitrag = 120.0;

		// Bestimmung von JBEEN mit Mindestjahresbeitrag pro Jahr ueber Restfoerderung
		for (idx = 1; idx <= contractData.nges + 5; idx++)
			if (beitragsEingabe.mittelbarkz)
				foerderungsDaten.MINBEEN[idx] = Math.max(minBeitrag, (double) rentenInfo.sockel);
			else
				foerderungsDaten.MINBEEN[idx] = Math.max(minBeitrag,
						Math.max((double) rentenInfo.sockel,
								Math.min((double) rentenInfo.rebem, rundeRebem) - rentenInfo.efoerd[idx]));
		// minimale Eigenbeitragsleistung
		beitragsEingabe.beitrageigenmin = Helper.aru(foerderungsDaten.MINBEEN[1] / vertragsInfo.var.zw, 2);
		// Mindestbeitrag
		if (rentenInfo.vorschlagart == 1)
			contractData.netbeen = Helper.ru(rentenInfo.rebem / vertragsInfo.var.zw, 2);
		else if (rentenInfo.vorschlagart == 2) {
			contractData.netbeen = Helper.aru((rentenInfo.rebem - (double) rentenInfo.efoerd[1]) / vertragsInfo.var.zw,
					2);
			contractData.netbeen = Math.max(beitragsEingabe.beitrageigenmin, Math.max(sockelMonat, contractData.netbeen));
		} else if (rentenInfo.vorschlagart == 3)
			contractData.netbeen = Math.max(sockelMonat, (double) beitragsEingabe.beitrageigenmin);
		else
			contractData.netbeen = beitragsEingabe.beitragmin;
		// Beitraege
		for (idx = 1; idx <= contractData.nges + 5; idx++) {
			foerderungsDaten.JBEEN[idx] = contractData.netbeen * vertragsInfo.var.zw;
			ruBeitrag = Helper.ru(contractData.netbeen * vertragsInfo.var.zw * (13 - contractData.bm) / 12.0, 2);

			foerderungsDaten.ZUZAHL[idx] = 0.0;
			if (idx == 1) {
				if (vertragsInfo.kz.zuz1 && contractData.nges > 0) {
					zuzahlRest = foerderungsDaten.JBEEN[1] - ruBeitrag;
					// bei Vorschlagart 3/4 Zuzahlung auf die eingegebene Zuzahlung begrenzen
					if (Helper.istWertIn(rentenInfo.vorschlagart, 3.0, 4.0) && contractData.zuzahl1 > 0.0) {
						zuzahlRest = Math.min(contractData.zuzahl1, zuzahlRest);
						foerderungsDaten.JBEEN[1] = ruBeitrag + zuzahlRest;
					}
					foerderungsDaten.ZUZAHL[1] = zuzahlRest;
				} else {
					foerderungsDaten.ZUZAHL[1] = 0.0;
					foerderungsDaten.JBEEN[1] = ruBeitrag;
				}
			}

			// Dauer der Dynamik ermitteln
			dauerDynamik = Konstanten.dauerDynamik(contractData.prdyn, contractData.nges, contractData.ndyn, 5, contractData.nk,
					valuationResult.nvorphase, contractData.nges, vertragsInfo.ts, contractData.x, contractData.xmp);
			if (idx == 1)
				dynamikBetraege[idx] = foerderungsDaten.JBEEN[idx];
			// nach Ende der Dynamik bleibt der Beitrag konstant
			else if (idx > dauerDynamik)
				dynamikBetraege[idx] = dynamikBetraege[idx - 1];
			else
				dynamikBetraege[idx] = dynamikBetraege[idx - 1] * (1.0 + contractData.prdyn / 100.0);
			// Kuerzungsfaktor bei Unterschreiten des Mindestbeitrags
			if (beitragsEingabe.zulkuerzkz) {
				foerderungsDaten.KUERZFAKTOR[idx] = Math.min(Helper.ru(foerderungsDaten.JBEEN[idx] / foerderungsDaten.MINBEEN[idx], 11), 1.0);
				foerderungsDaten.KUERZFAKTORDYN[idx] = Math.min(Helper.ru(dynamikBetraege[idx] / foerderungsDaten.MINBEEN[idx], 11), 1.0);
			} else {
				foerderungsDaten.KUERZFAKTOR[idx] = 1.0;
				foerderungsDaten.KUERZFAKTORDYN[idx] = 1.0;
			}
			foerderungsDaten.FOERD[idx] = Helper.ru(foerderungsDaten.FOERD[idx] * foerderungsDaten.KUERZFAKTOR[idx], 2);
			foerderungsDaten.FOERDKID[idx] = Helper.ru(foerderungsDaten.FOERDKID[idx] * foerderungsDaten.KUERZFAKTOR[idx], 2);
			foerderungsDaten.GESFOERD[idx] = foerderungsDaten.FOERD[idx] + foerderungsDaten.FOERDKID[idx];
			// dynamische Foerderungen kuerzen
			foerderungsDaten.FOERDDYN[idx] = Helper.ru(foerderungsDaten.FOERDDYN[idx] * foerderungsDaten.KUERZFAKTORDYN[idx], 2);
			foerderungsDaten.FOERDKIDDYN[idx] = Helper.ru(foerderungsDaten.FOERDKIDDYN[idx] * foerderungsDaten.KUERZFAKTORDYN[idx], 2);
			// dynamische Gesamtfoerderung gleich Summe der Anteile
			foerderungsDaten.GESFOERDDYN[idx] = foerderungsDaten.FOERDDYN[idx] + foerderungsDaten.FOERDKIDDYN[idx] ;
		}
		// Endgültigen Mindestbeitrag
		beitragsEingabe.beitragmin = contractData.netbeen;
		// Ersten Beitrag bei unterjaehrigen Beitrag
		idx = contractData.nmges % (12 / vertragsInfo.var.zw);
		if (idx == 0)
			foerderungsDaten.ersterBeitrag = contractData.netbeen;
		else
			foerderungsDaten.ersterBeitrag = Helper.ru(idx * (contractData.netbeen / (12.0 / (double) vertragsInfo.var.zw)), 2);
		// Summe der jaehrlichen Foerderungen
		foerderungsDaten.sumgesfoerd = 0.0;
		foerderungsDaten.sumgesfoerddyn = 0.0;
		for (int i = 1; i < contractData.nges; i++) {
			foerderungsDaten.sumgesfoerd = foerderungsDaten.sumgesfoerd + foerderungsDaten.GESFOERD[i];
			foerderungsDaten.sumgesfoerddyn = foerderungsDaten.sumgesfoerddyn + foerderungsDaten.GESFOERDDYN[i];
		}
	}

	/*
	 * ------------------------------------------------------------------------------------------------------------------
	 */
	/*
	 * ---------------------------------------------- RIESTERBERECHNUNG ------------------------------------------------
	 */
	/*
	 * ------------------------------------------------------------------------------------------------------------------
	 */
	public int riesterBerechnung(GLe productData, RIe beitragsEingabe, RIi rentenInfo,
			RIa foerderungsDaten, HVe contractData, HVa valuationResult, HVi vertragsInfo,
			DTa deadlineTable, KOa costSummary) {
		int status = 0; // Fehlerstatus
		int plausiModus = 0;
		int reserve = 0;
		int riesterKinderanzahl;
		int umwaRECHNEN;
		HVm hvFlows = new HVm();
		contractData.vs = 0.0;
		/*
		 * --------------------------------------------------------------------------------------------------------------
		 */
		/* ---------------------------------------------- ALLGEMEINER TEIL ---------------------------------------------- */
		/*
		 * --------------------------------------------------------------------------------------------------------------
		 */
		// Kinderanzahl ermitteln
		riesterKinderanzahl = riesterKinderanzahl(contractData.bj, beitragsEingabe.GTKID, beitragsEingabe.GJKID, beitragsEingabe.XKID);
		umwaRECHNEN = UMWA.umwaRECHNEN(productData.rechenart, vertragsInfo.kz.test);
		if (!vertragsInfo.kz.test) {
			if ((umwaRECHNEN & 3) == 3) {
				vertragsInfo.var.zwrt = 12;
				contractData.zwrt = UMWZ.umwzZW(vertragsInfo.var.zwrt, contractData.zwrt);
			}
		}
		// Eingaben vorbereiten (Variablen+Arrays befuellen)
		riesterEingaben(productData, beitragsEingabe, contractData, valuationResult, vertragsInfo,
				riesterKinderanzahl);
		contractData.rbasisart = 'B';
		vertragsInfo.art.rbasis = 2;
		if (vertragsInfo.ts.s)
			contractData.netbeen = beitragsEingabe.beitragmin;
		else {
			// Riesterkonstanten setzen
			riesterKonst(rentenInfo);
			// Kinderzulagen berechnen
			if (0 < riesterKinderanzahl)
				riesterKinderzulagen(vertragsInfo, beitragsEingabe, rentenInfo, riesterKinderanzahl, contractData.nges, contractData.bj);
			// Riesterfoerderung
			riesterFoerderung(beitragsEingabe, rentenInfo, foerderungsDaten, contractData, vertragsInfo);
			// Riesterberechnung (Mindestbeitrag)
			riesterBeitrag(beitragsEingabe, rentenInfo, foerderungsDaten, contractData, vertragsInfo, valuationResult,
					riesterKinderanzahl);
		}
		/*
		 * --------------------------------------------------------------------------------------------------------------
		 */
		/* --------------------------------------------- Vorlaeufige Eingaben ------------------------------------------- */
		/*
		 * --------------------------------------------------------------------------------------------------------------
		 */
		Eingaben.eingabenIntern( contractData,  vertragsInfo);
		if (vertragsInfo.var.zw <= 0) {
			vertragsInfo.var.zw = 12;
			contractData.zw = UMWZ.umwzZW(vertragsInfo.var.zw, contractData.zw);
		}
		vertragsInfo.art.gw = UMWA.umwaGW(contractData.gwart);
		vertragsInfo.var.zw = UMWA.umwaZW(contractData.zw);
		// Plausibilisierung von Vertragsdaten, Abschlusszwecken, Berechnungsmodus
		if ((umwaRECHNEN & 1) == 1) {
			if (umwaRECHNEN == 3)
				plausiModus = 1;
			status = riesterPlausi(plausiModus, riesterKinderanzahl, productData, beitragsEingabe, rentenInfo,
					foerderungsDaten, contractData, vertragsInfo);
			if (status != 0)
				return 1;
		}
		if (status <= 0) {
			// Eingabewerte sichern
			double netbeen = contractData.netbeen;
			double rzw     = contractData.rzw;
			double grg     = contractData.grg;
			MEMCPY.kopiereArray(foerderungsDaten.ZUZAHL, hvFlows.ZUZAHL);
			MEMCPY.kopiereArray(foerderungsDaten.GESFOERD, hvFlows.GESFOERD);
			MEMCPY.kopiereArray(foerderungsDaten.GESFOERDDYN, hvFlows.GESFOERDDYN);
			// Eingabewerte fuer die Tarifberechnung zuruecksetzen
			contractData.rzw  = 0.0;
			contractData.vs   = 0.0;
			contractData.able = 0.0;
			contractData.grg  = 0.0;
			contractData.kaen = 0.0;
			if ((umwaRECHNEN & 2) == 2 || Helper.ebst(contractData.Tarif) != 0) {
				contractData.zuzahl1 = foerderungsDaten.ZUZAHL[1];
				Helper.setzeKzTest(vertragsInfo, deadlineTable);
				status = steuerung.startTarif(productData, contractData, valuationResult, hvFlows, deadlineTable, costSummary);
				vertragsInfo.flx.n = valuationResult.nflex;
				if (status != 0)
					return 1;
			}
			// gesicherte Eingabewerte wiederherstellen, falls die Tarifberechnung keine gesetzt hat
			if ((umwaRECHNEN & 1) == 1) {
				if (contractData.netbeen <= 0.0 && netbeen > 0.0)
					contractData.netbeen = netbeen;
				if (contractData.rzw <= 0.0 && rzw > 0.0)
					contractData.rzw = rzw;
				if (contractData.grg <= 0.0 && grg > 0.0)
					contractData.grg = grg;
			}
			Eingaben.eingabenIntern( contractData,  vertragsInfo);
			if (status <= 0) {
				if ((umwaRECHNEN & 3) == 3)
					status = riesterPlausi(2, riesterKinderanzahl, productData, beitragsEingabe, rentenInfo, foerderungsDaten,
							contractData, vertragsInfo);
			}
		}
		// Foerderungsberechtigter Betrag  (Pre-Phase)
		valuationResult.ind.rzwzul = valuationResult.indod.RZWZULFLEX[valuationResult.nvorphase];

		if (vertragsInfo.ts.modell != 8) {
			// Geforderte Summenberichte
			for (int i = 1; i < contractData.nges; i++) {
				valuationResult.pia.foerdsumvp = valuationResult.pia.foerdsumvp + foerderungsDaten.FOERDDYN[i];
				valuationResult.pia.foerdsumkid = valuationResult.pia.foerdsumkid + foerderungsDaten.FOERDKIDDYN[i];
			}
			// Ermittelte Groessen auf volle Euro runden
			valuationResult.pia.foerdsumvp = Helper.ru(valuationResult.pia.foerdsumvp, 0);
			valuationResult.pia.foerdsumkid = Helper.ru(valuationResult.pia.foerdsumkid, 0);
		}
		return status;
	}

	/*
	 * ------------------------------------------------------------------------------------------------------------------
	 */
	/*
	 * ----------------------------------------------- RIESTEREINGABEN -------------------------------------------------
	 */
	/* ------------------------------------------------------------------------------------------------------------------
	 */
	private static double riesterEingaben(GLe productData, RIe beitragsEingabe,
			HVe contractData, HVa valuationResult, HVi vertragsInfo, int kinderAnzahl) {

		int idx;
		contractData.Tarif = beitragsEingabe.TARIF;
		/* Versionsart ermitteln */
		vertragsInfo.art.version = UMWA.umwaVERS(productData.versart);
		// Alter aus bj und Geburtsjahr berechnen
		if (contractData.bj > 0) {
			if (contractData.gj > 0)
				contractData.x = (short) (contractData.bj - contractData.gj);
			BuergerlichesAlter.buergerlichesAlter(contractData, vertragsInfo);
			// Kindesalter berechnen
			for (idx = 0; idx < kinderAnzahl; idx++) {
				if (beitragsEingabe.GJKID[idx] > 0)
					beitragsEingabe.XKID[idx] = (short) (contractData.bj - beitragsEingabe.GJKID[idx]);
			}
		}
		if (vertragsInfo.ts.s || (contractData.gt <= 0 && contractData.x <= 0)) {
			contractData.endx = 0;
			valuationResult.nflex = 0;
			contractData.nges = 0;
			valuationResult.ngrund = 0;
			contractData.tges = 0;
		} else {
			if (contractData.endx <= 0)
				contractData.endx = 67; // Endalter
			contractData.nges = (short) Math.max(0, contractData.endx - contractData.x);
		}
		return 0.0;
	}

	/*
	 * ------------------------------------------------------------------------------------------------------------------
	 */
	/*
	 * -------------------------------------------------1. RIESTERFOERDERUNG----- ---------------------------------------
	 */
	/*
	 * ------------------------------------------------------------------------------------------------------------------
	 */
	public static void riesterFoerderung(RIe beitragsEingabe, RIi rentenInfo, RIa foerderungsDaten, HVe contractData, HVi vertragsInfo ) {
		int idx;
		double zulageBerufBonus;
		int nges;

		beitragsEingabe.berufbonuskz  = Helper.min(beitragsEingabe.berufbonuskz,(contractData.x < 25 || 
			     (contractData.x == 25 && (contractData.gt != 1 || contractData.gm != 1))));
		zulageBerufBonus = 0.0;
		if (beitragsEingabe.berufbonuskz)
			zulageBerufBonus = rentenInfo.zulberuf;

		if (vertragsInfo.ts.mandant == 3) // sonst 5 Jahre mehr
			nges = contractData.nges;
		else
			nges = contractData.nges + 5;

		// Fuer alle Jahre
		for (idx = 1; idx <= nges; idx++) {
			if (idx == 1) // 1. Jahr mit Berufsbonus
				foerderungsDaten.FOERD[1] = rentenInfo.zul + zulageBerufBonus;
			else
				foerderungsDaten.FOERD[idx] = rentenInfo.zul;
			// Kindesfoerderungen
			foerderungsDaten.FOERDKID[idx] = rentenInfo.kid[idx] * rentenInfo.zulkid + rentenInfo.kid08[idx] * rentenInfo.zulkid08;
			// Bei nicht mittelb. Berechtigten
			if (!beitragsEingabe.mittelbarkz)
				rentenInfo.efoerd[idx] = rentenInfo.zul + rentenInfo.zkid[idx] * rentenInfo.zulkid
						+ rentenInfo.zkid08[idx] * rentenInfo.zulkid08; // nur für MINBEEN
			foerderungsDaten.GESFOERD[idx] = foerderungsDaten.FOERD[idx] + foerderungsDaten.FOERDKID[idx];
		}

		/*
		 * --------------------------------------------------------------------------------------------------------------
		 */
		/* --------------------------------------------- Dynamische Foerderungen ---------------------------------------- */
		/*
		 * --------------------------------------------------------------------------------------------------------------
		 */
		MEMCPY.kopiereArray(foerderungsDaten.FOERD, foerderungsDaten.FOERDDYN);
		MEMCPY.kopiereArray(foerderungsDaten.FOERDKID, foerderungsDaten.FOERDKIDDYN);
		MEMCPY.kopiereArray(foerderungsDaten.GESFOERD, foerderungsDaten.GESFOERDDYN);
		// Summe der jaehrlichen Foerderungen
		for (int i = 1; i < contractData.nges; i++) {
			foerderungsDaten.sumgesfoerd = foerderungsDaten.sumgesfoerd + foerderungsDaten.GESFOERD[i];
			foerderungsDaten.sumgesfoerddyn = foerderungsDaten.sumgesfoerddyn + foerderungsDaten.GESFOERDDYN[i];
		}
	}

	/*
	 * ------------------------------------------------------------------------------------------------------------------
	 */
	/*
	 * ----------------------------------------------- KINDERANZAHL ----------------------------------------------------
	 */
	/*
	 * ------------------------------------------------------------------------------------------------------------------
	 */
	public static int riesterKinderanzahl(short geburtJahr, short[] geburtTagKind, short[] geburtJahrKind, short[] xKind) {
		int anzahl;
		anzahl = 0;
		if (0 < geburtJahr) {
			for (int idx = 0; idx < 21; idx++) {
				if (0 < geburtJahrKind[idx])
					xKind[idx] = (short) ((geburtJahr - geburtJahrKind[idx]) % 100);
				if (0 < geburtTagKind[idx] || 0 < xKind[idx]) {
					anzahl++;
				}
			}
		} else {
			for (int idx = 0; idx < 21; idx++)
				xKind[idx] = 0;
		}
		return anzahl;
	}

	/*
	 * ------------------------------------------------------------------------------------------------------------------
	 */
	/*
	 * ---------------------------------------------- KINDERZULAGEN ----------------------------------------------------
	 */
	/*
	 * ------------------------------------------------------------------------------------------------------------------
	 */
	public static void riesterKinderzulagen(HVi vertragsInfo, RIe beitragsEingabe, 
			RIi rentenInfo, int kinderAnzahl,int nges, short bj) {
		int kidanz, kidanz08, zkidanz, zkidanz08;
		int j, l, bejahr;
		int kidanzVjahr, kidanz08Vjahr, zkidanzVjahr, zkidanz08Vjahr;
		int anzahlZeilen;
		//Kindeszulagenberechnung für alte und neue Zulage
		kidanz = 0;
		kidanz08 = 0;
		zkidanz = 0;
		zkidanz08 = 0;
		kidanzVjahr = 0;
		kidanz08Vjahr = 0;
		zkidanzVjahr = 0;
		zkidanz08Vjahr = 0;
		l = 0;
		j = 0;
		bejahr = 0;
		if (vertragsInfo.ts.mandant == 3) // sonst 5 Jahre mehr
			anzahlZeilen = nges;
		else
			anzahlZeilen = nges + 5;
		for (int zeile = 0; zeile < anzahlZeilen; zeile++){
			kidanz = 0;
			kidanz08 = 0;
			zkidanz = 0;
			zkidanz08 = 0;
			kidanzVjahr = 0;
			kidanz08Vjahr = 0;
			for (int kind = 0; kind < kinderAnzahl ;kind ++ ){
				//Nur Kinder für die in diesem Jahrgang noch Kindesfoerderung in
				//Frage kommt
				if (beitragsEingabe.XKID[kind] + zeile <= beitragsEingabe.ENDXKID[kind] ){
					//Geburtsjahr des Kindes bestimmen
					bejahr = 0;
					if (0 < beitragsEingabe.GJKID[kind])
						bejahr = beitragsEingabe.GJKID[kind];
					else
						bejahr = bj - beitragsEingabe.XKID[kind];
					//Alte Berechnung mit Grenze 2008	
					if (bejahr < 2008) {
						kidanz = kidanz + 1;
						if (beitragsEingabe.KIDZULKZ[kind])
							kidanzVjahr = kidanzVjahr + 1;
					} else {
						kidanz08 = kidanz08 + 1;
						if (beitragsEingabe.KIDZULKZ[kind])
							kidanz08Vjahr = kidanz08Vjahr + 1;
					}
				}
			}
			
			rentenInfo.kid[zeile + 1]   = Math.max(0, kidanzVjahr);
			rentenInfo.kid08[zeile + 1] = Math.max(0, kidanz08Vjahr);
			if (beitragsEingabe.famstand == 'V') {
				rentenInfo.zkid[zeile + 1]   = Math.max(0, kidanz);
				rentenInfo.zkid08[zeile + 1] = Math.max(0, kidanz08);
			} else {
				rentenInfo.zkid[zeile + 1]   = rentenInfo.kid[zeile + 1];
				rentenInfo.zkid08[zeile + 1] = rentenInfo.kid08[zeile + 1];
			}
		}
	}

	/*
	 * ------------------------------------------------------------------------------------------------------------------
	 */
	/*
	 * ---------------------------------------------- RIESTERKONSTANTEN ------------------------------------------------
	 */
	/*
	 * ------------------------------------------------------------------------------------------------------------------
	 */
	public static void riesterKonst(RIi rentenInfo) {
		rentenInfo.zul = 175;
		rentenInfo.zulkid = 185;
		rentenInfo.zulkid08 = 300;
		rentenInfo.zulberuf = 200;
		rentenInfo.sockel = 60;
		rentenInfo.rebem = 2100;

	}

	/*
	 * ------------------------------------------------------------------------------------------------------------------
	 */
	/*
	 * ---------------------------------------------- RIESTERPLAUSIBILISIERUNG --------------------------------------
	 */
	/* ------------------------------------------------------------------------------------------------------------------
	 */
	private static int riesterPlausi(int plausiModus, int kinderAnzahl, GLe productData,
			RIe beitragsEingabe, RIi rentenInfo, RIa foerderungsDaten, HVe contractData, HVi vertragsInfo) {
		int idx = 0;
		int fehlerStatus = 0;

		if (plausiModus == 1) {
			if (!Helper.istWertIn(rentenInfo.vorschlagart, 3.0, 4.0)) { // nur Vorschlagart 3/4 zulaessig
				Meldung.fehler(14084, "VORSCHLAGART", -1, -1, "", vertragsInfo);
				return 1;
			}
		}
		if (!vertragsInfo.ts.s && beitragsEingabe.bjg < 0.0) {
			Meldung.fehler(2010, "BJG", -1, -1, "", vertragsInfo);
			return 1;
		}
		for (int k = 0; k < kinderAnzahl; k++) {
			if (0 < beitragsEingabe.GJKID[k] && 0 < contractData.bj)
				beitragsEingabe.XKID[k] = (short) ((contractData.bj - beitragsEingabe.GJKID[k]) % 100);
		}
		if (0 < kinderAnzahl && vertragsInfo.fehi.FHNr <= 0) {
			idx = 0;
			while (idx < 21) {
				if(Plausibilitaeten.PLVGLl(6124, plausiModus, 0, "XKID",beitragsEingabe.XKID[idx],0L,25L,vertragsInfo )!=0)
					return 1;
				if(Plausibilitaeten.PLVGLl(6126, plausiModus, 0, "ENDXKID",beitragsEingabe.ENDXKID[idx],18L,25L,vertragsInfo )!=0)
					return 1;
				if (0 < beitragsEingabe.ENDXKID[idx] && beitragsEingabe.ENDXKID[idx] < beitragsEingabe.XKID[idx]) {
					Meldung.fehler(6128, "XKID", -1, -1, "", vertragsInfo); // KIND XKID-te uebersteigt vereinbartes ENDXKID
					return 1;
				}
				idx = idx + 1;
			}
		}
		if (!vertragsInfo.ts.s) {
			if (plausiModus == 2 && foerderungsDaten.KUERZFAKTOR[1] < 1.0) {
				Meldung.hinweis(14088, "ZUZAHL1", -1.0, -1.0, "", vertragsInfo);
			}
		}
		// Fehlerstatus setzen, falls Fehler vorliegen
		if (fehlerStatus != 2) {
			if (Helper.istFehler(vertragsInfo) != 0 || Helper.istFehler(vertragsInfo) != 0)
				fehlerStatus = 1;
		}
		return fehlerStatus;
	}


}
