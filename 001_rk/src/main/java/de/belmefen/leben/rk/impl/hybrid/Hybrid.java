package de.belmefen.leben.rk.impl.hybrid;

import de.belmefen.leben.rk.impl.beitrag.Beitrag;
import de.belmefen.leben.rk.impl.dynhybrid.DynHybrid;
import de.belmefen.leben.rk.impl.formelsammlung.Formelsammlung;
import de.belmefen.leben.rk.impl.model.HVi;
import de.belmefen.leben.rk.impl.model.HVm;
import de.belmefen.leben.rk.impl.model.KOS;
import de.belmefen.leben.rk.impl.model.KT;
import de.belmefen.leben.rk.impl.model.UKO;
import de.belmefen.leben.rk.impl.ueberschuesse.Ueberschuesse;
import de.belmefen.leben.rk.impl.verlauf.Verlauf;
import de.belmefen.leben.rk.model.GLe;
import de.belmefen.leben.rk.model.HVa;
import de.belmefen.leben.rk.model.HVe;
import de.belmefen.leben.rk.model.INF;
import de.belmefen.leben.rk.model.KOa;
import de.belmefen.leben.rk.priip.model.PPi;
import de.belmefen.leben.rk.util.Helper;
import de.belmefen.leben.rk.util.MEMSET;

/**
 * Rechnung der Hybridtarife (vi.ts.h: f 50, 530, 531, 535, 536): Beitrag, Rentenfaktoren,
 * monatlicher Verlauf von Deckungskapital, Bonus- und Ueberschusskonto je Zinsszenario, Abruf,
 * Rentenbezug und Aktivierung.
 */
public final class Hybrid {
	private final Ueberschuesse ueberschuesse;
	private final DynHybrid dynHybrid;

	public Hybrid(Ueberschuesse ueberschuesse) {
		this.ueberschuesse = ueberschuesse;
		// Eigene Instanz wie in Steuerung; dynHybRentenfaktoren ruft hybridRentenfaktoren zurueck.
		this.dynHybrid = new DynHybrid(ueberschuesse, new Verlauf(ueberschuesse), this);
	}

	/** Rentenfaktoren je 10000 Kapital fuer den Rentenbeginn im Alter x + n + j, j = 0..anzahl
	 */
	public int hybridRentenfaktoren(HVi vi, int n, int anzahl, HVa va, KT kt, KT ktAlt,
			double zins, double[] rfak) {

		for (int j = 0; j <= anzahl; j++) {
			// Rate je Zahlung fuer 10000 Kapital, auf Cent gerundet (wie der Pflegefaktor in
			// dynHybVerlaufPflege); rechKA ist das Kapital je 1 Jahresrente. Ohne Rentenzahlweise
			// gibt es keine Rente.
			if (vi.var.zwrt > 0)
				rfak[j] = Helper.ru(10000.0 / vi.var.zwrt
						/ Beitrag.rechKA(vi, vi.var.x + n + j, kt, ktAlt, zins), 2);
			else
				rfak[j] = 0.0;
		}
		return 0;
	}

	/** Startbeitrag der zweistufigen Rechnung (rbasis != 2): Zielkapital verteilt auf die Raten
	 */
	public int hybridBerechnungsbasen(HVe ve, HVi vi, HVm vm, HVa va) {

		double ziel = 0.0;
		double rka;
		int raten;

		// Renten werden wie in Steuerung.abGRG ueber rechKA im Alter x + n zu Kapital
		switch (vi.art.rbasis) {
			case 10:
				ziel = ve.ablegar;
				break;
			case 3:
				ziel = ve.able;
				break;
			case 6:
				rka = Beitrag.rechKA(vi, vi.var.x + vi.hv.n, vi.kom.ktxrr, vi.kom.ktxrd, vi.ir);
				ziel = vi.var.zwrt * ve.rzw * rka;
				break;
			case 7:
				ziel = ve.kaen;
				break;
			case 8:
				// grg enthaelt die Ueberschussrente, daher wie abGRG durch 1 + MUER[1]
				ueberschuesse.MUERSATZBELEGEN(ve.x + vi.hv.n, ve, va, vi, vi.uko.MUER);
				rka = Beitrag.rechKA(vi, vi.var.x + vi.hv.n, vi.kom.ktxrr, vi.kom.ktxrd, vi.ir);
				ziel = Formelsammlung.RDVS(vi.var.zwrt * ve.grg / (1 + vi.uko.MUER[1]), vi.var.zwrt) * rka;
				break;
		}

		// Anzahl Raten: zw je Jahr ueber die Beitragsdauer, bei Einmalbeitrag (zw 5) eine
		if (vi.var.zw == 5)
			raten = 1;
		else
			raten = vi.var.zw * Math.min(ve.tges, vi.hv.n);

		ve.netbeen = vi.var.netbeen = Helper.ru(ziel / raten, 2);
		return 0;
	}

	/** Monatlicher Beitragsverlauf (s) und Jahresbeitraege (beitrag) fuer den Sparplan
	 */
	public int hybridBeitragsverlauf(HVi vi, HVe ve, HVa va, INF inf, HVm vm, KOa oa,
			double[] s, double[] sumintrz, double[] zsb, double[] zss, double[] kast,
			double[] beitrag, double[] intr, double[] ksbn, double[] kpms) {

		double bt = ve.netbeen;

		for (int j = 1; j <= ve.nges; j++) {
			// Beitragsdynamik wie dynHybBeitrag: Erhoehung bis ndyn + 1, danach konstant
			if (1 < j && j <= ve.ndyn + 1) {
				if (vi.art.dyn == 4 && bt > 3000.0 / vi.var.zw)
					bt = Helper.ru(bt * (1 + Math.min(10.0, ve.prdyn) / 100.0), 2);
				else
					bt = Helper.ru(bt * (1 + ve.prdyn / 100.0), 2);
			}
			beitrag[j] = 0.0;
			for (int m = 1; m < 13; m++) {
				double zahlung = 0.0;
				// Zahlung alle 12/zw Monate ab bm wie in Kosten.rendite, im ersten Jahr nicht vor
				// bm; zw 5 einmal im Monat bm des ersten Jahres
				if (j <= ve.tges) {
					if (vi.var.zw == 5) {
						if (j == 1 && m == ve.bm)
							zahlung = bt;
					} else if ((1 < j || ve.bm <= m) && (m - ve.bm + 12) % (12 / vi.var.zw) == 0) {
						zahlung = bt;
					}
				}
				s[12 * (j - 1) + m] = zahlung;
				beitrag[j] = beitrag[j] + zahlung;
			}
		}
		return 0;
	}

	/** Rechnung der Hybridtarife anstelle von fonds()/klassik()
	 */
	public int hybrid(GLe le, HVe ve, HVa va, HVm vm, HVi vi, INF inf, KOa oa, PPi pi) {

		// ========== Variablen

		int t;
		int n = vi.hv.n;
		KOS kos = vi.hv.kos;
		double z = 1d / 12d;
		double btsumme = 0;
		double reserve = 0;						// Deckungskapital aus den Sparbeitraegen
		double bonus = 0;						// Bonuskonto, Start mit der Zuzahlung zuzk
		double resMittel;						// Jahresmittel nach Kosten, vor Zins
		double bonMittel;
		double kostenBasis;						// Jahresmittel vor Kosten (gamma1Ueb)
		double[] ueb = new double[6];			// Ueberschusskonto je Zinsszenario
		double[] uebMittel = new double[6];		// Jahresmittel, abgezinst mit iBon (nicht gw 27)
		double[] fondsMittel = new double[6];	// Jahresmittel des Ueberschusskontos bei gw 27
		double[][] sd = new double[2][6];		// Schlussueberschuss je uko/uko1 und Szenario
		double[][] bw = new double[2][6];		// Bewertungsreserve je uko/uko1 und Szenario
		double[] startWerte = new double[6];
		double[] kumBeitrag = new double[123];
		double[] kumBeitragOhneFoerd = new double[123];
		double[] nettoBeitrag = new double[123];
		double[] nettoFoerd = new double[123];
		UKO[] ukos = { vi.uko, vi.uko1 };
		double[] quoten = { 1d, 0d };
		int anzUko = 1;

		// ========== Code

		// Beitrag, Kostenausweis und Beitragsdynamik
		dynHybrid.dynHybBeitrag(ve, va, vi, vm, inf, oa);

		// f 50 ist eine Kapitalversicherung ohne Rente
		if (vi.ts.f != 50)
			dynHybrid.dynHybRentenfaktoren(vi, ve, va);

		// Schlussueberschuss und Bewertungsreserve je Jahr, beim Konsortium fuer uko und uko1
		if (vi.konsortkz) {
			for (t = 1; t <= ve.nges; t++) {
				ueberschuesse.SCHLUSSUEBERSCHUSS(vi, vi.uko1, 0d, 0, t, vi.hv.t, ve.nges, vi.ts.mandant, pi.PRIIPKZ);
				ueberschuesse.SCHLUSSUEBERSCHUSS(vi, vi.uko, 0d, 0, t, vi.hv.t, ve.nges, (short) 1, pi.PRIIPKZ);
				ueberschuesse.BEWERTUNGSRESERVE(vi, vi.uko1, 0d, 0, t, vi.hv.t, vi.ts.mandant);
				ueberschuesse.BEWERTUNGSRESERVE(vi, vi.uko, 0d, 0, t, vi.hv.t, (short) 1);
			}
			quoten[0] = vi.hv.konsortquoteBL;
			quoten[1] = vi.hv.konsortquoteKON;
			anzUko = 2;
		} else {
			for (t = 1; t <= ve.nges; t++) {
				ueberschuesse.SCHLUSSUEBERSCHUSS(vi, vi.uko, 0d, 0, t, vi.hv.t, ve.nges, vi.ts.mandant, pi.PRIIPKZ);
				ueberschuesse.BEWERTUNGSRESERVE(vi, vi.uko, 0d, 0, t, vi.hv.t, vi.ts.mandant);
			}
		}

		// Verlauf nach fkVerlaufFonds, aber ohne den garniv-Deckel (garniv ist hier nicht belegt):
		// garantiert sind in jedem Jahr Deckungskapital und Bonuskonto. Zusatzversicherungen
		// laufen wie in dynHybBeitrag nicht mit; ihre BZ/RZ-Felder gehen nur in die Summen ein.
		MEMSET.setzeArray(vi.var.EFFKOSTEN);
		MEMSET.setzeArray(vi.var.TRANSKOSTEN);

		// Sparbeitrag je Jahr (nettoBeitrag) und Zuzahlung nach Kosten
		double zuzk = dynHybrid.dynHybBeitragszerlegung(ve, vi, inf, vm, kumBeitrag, kumBeitragOhneFoerd,
				nettoBeitrag, nettoFoerd).get("zuzk");

		double rechnungszins = vi.ir;
		if (vi.var.zw == 5)
			rechnungszins = vi.irEB;
		double garantieFaktor = Helper.pow(1d + rechnungszins, z);
		double abgabe = kos.gamma1DK / 12d;
		double abgabeUeb = kos.gammaUeb / 12d;
		double ogc = Helper.pow(1d + vi.OGCFondsGew, z) - 1d;
		double trk = Helper.pow(1d + pi.TRKFONDSGEW, z) - 1d;

		// Obergrenze des Satzes im Stornoabzug, halbiert bei Einmalbeitrag
		double fondskostenrz = 0.0075;
		if (vi.var.zw != 5)
			fondskostenrz = fondskostenrz + 0.0075;

		// Erster Monat: bm wie in Kosten.rendite; f 50 zahlt ab Monat 1 (Kosten.renditeK)
		int beginn = ve.bm;
		if (vi.ts.f == 50)
			beginn = 1;

		for (t = 1; t <= ve.nges; t++) {
			resMittel = 0;
			bonMittel = 0;
			kostenBasis = 0;

			for (int m = 1; m < 13; m++) {
				// im ersten Jahr laeuft vor dem Beginnmonat nichts
				if (t == 1 && m < beginn)
					continue;

				boolean zahlmonat;
				if (vi.var.zw == 5)
					zahlmonat = (t == 1 && m == beginn);
				else
					zahlmonat = ((m - beginn + 12) % (12 / vi.var.zw) == 0);

				double zahlung = 0;
				if (zahlmonat) {
					zahlung = nettoBeitrag[t];
					btsumme = btsumme + inf.HV.BT[t];
					if (t == 1 && m == beginn && vi.kz.zuz1)
						btsumme = btsumme + vi.var.zuzahl;
				}

				double stks;
				if (t <= ve.tges)
					stks = kos.stksbpf / 12d;
				else
					stks = kos.stksbfr / 12d;

				// Deckungskapital und Bonuskonto: Zugang, Stueckkosten, dann gamma1DK
				reserve = reserve + zahlung - stks;
				if (t == 1 && m == beginn)
					bonus = zuzk;
				kostenBasis = kostenBasis + (reserve + bonus) / 12d;
				double abgRes = Helper.ru(abgabe * reserve, 2);
				double abgBon = Helper.ru(abgabe * bonus, 2);
				reserve = reserve - abgRes;
				bonus = bonus - abgBon;
				// Mittel nach Kosten und vor Zins, auf den Jahresanfang abgezinst
				resMittel = Helper.ru(resMittel + reserve / Helper.pow(1d + rechnungszins, (m - 1) / 12d) / 12d, 4);
				bonMittel = Helper.ru(bonMittel + bonus / Helper.pow(1d + rechnungszins, (m - 1) / 12d) / 12d, 4);

				for (int zins = 1; zins < 6; zins++) {
					double abgUe = Helper.ru(abgabeUeb * ueb[zins], 2);
					ueb[zins] = ueb[zins] - abgUe;

					// Zufluesse negativ, Abzuege positiv
					vi.var.EFFKOSTEN[zins][t][m] = stks + abgRes + abgBon + abgUe - zahlung;
					if (t == 1 && m == beginn) {
						vi.var.EFFKOSTEN[zins][t][m] = vi.var.EFFKOSTEN[zins][t][m] - zuzk;
						startWerte[zins] = reserve;
					}
					// f 50: Kosten.renditeK zaehlt den Beitrag selbst hinzu, hier nur die Kosten
					if (vi.ts.f == 50 && zahlmonat)
						vi.var.EFFKOSTEN[zins][t][m] = vi.var.EFFKOSTEN[zins][t][m] + inf.HV.BT[t];

					// Ueberschusskonto: bei gw 27 im Fonds, sonst zu iBon
					double faktor;
					if (vi.art.gw == 27) {
						fondsMittel[zins] = Helper.ru(fondsMittel[zins] + ueb[zins] / 12d, 4);
						vi.var.EFFKOSTEN[zins][t][m] = vi.var.EFFKOSTEN[zins][t][m] + Helper.ru(ogc * ueb[zins], 2);
						vi.var.TRANSKOSTEN[zins][t][m] = vi.var.TRANSKOSTEN[zins][t][m] + Helper.ru(trk * ueb[zins], 2);
						if (pi.PRIIPKZ) {
							double rendite;
							if (zins == vi.indWeZins)
								rendite = pi.FFZINSVEKTOR_Stress[t][m];
							else
								rendite = pi.FFZINSVEKTOR[t][m];
							faktor = (1d + rendite - ogc - trk) / (1d + ogc + trk);
						} else if (vi.brunetkz) {
							faktor = Helper.pow(1d + vi.FZINS[zins], z);
						} else {
							faktor = Helper.pow(1d + (vi.FZINS[zins] - vi.OGCFondsGew) / (1d + vi.OGCFondsGew), z);
						}
					} else {
						uebMittel[zins] = Helper.ru(uebMittel[zins] + ueb[zins] / Helper.pow(1d + vi.iBon, (m - 1) / 12d) / 12d, 4);
						faktor = Helper.pow(1d + vi.iBon, z);
					}
					ueb[zins] = Helper.ru(ueb[zins] * faktor, 2);

					// Jahresende: Zinsueberschuss, Kosten darauf, Schlussueberschuss, Bewertungsreserve
					if (m == 12) {
						// Ohne garniv-Deckel waechst das Deckungskapital genau mit dem Rechnungszins,
						// die Formel aus fkVerlaufFonds wird damit zu max(mindzins, UEZI).
						double zinsUeb = 0;
						for (int u = 0; u < anzUko; u++) {
							UKO uko = ukos[u];
							zinsUeb = zinsUeb
									+ Helper.ru(quoten[u] * Math.max(uko.mindzins, uko.UEZI[zins][t]) * resMittel, 2)
									+ Helper.ru(quoten[u] * Math.max(uko.mindzins, uko.UEZIZ[zins][t]) * bonMittel, 2)
									+ Helper.ru(quoten[u] * uko.UEZIBON[zins][t] * uebMittel[zins], 2);
						}
						double kostenUeb = Helper.ru(kos.gamma1Ueb * kostenBasis, 2) + kos.stksueb;
						if (t <= ve.tges)
							kostenUeb = kostenUeb + Helper.ru(kos.betaueb * inf.HV.BT[t] * vi.var.zw, 2);
						if (t == 1)
							kostenUeb = kostenUeb + Helper.ru(kos.betazueb * vi.var.zuzahl, 2);
						// Kosten hoechstens in Hoehe des Zinsueberschusses, der Rest auf das Ueberschusskonto
						vi.var.EFFKOSTEN[zins][t][m] = vi.var.EFFKOSTEN[zins][t][m] + Math.min(kostenUeb, zinsUeb);
						ueb[zins] = ueb[zins] + Math.max(0d, zinsUeb - kostenUeb);

						// Fondsanteil erst nach der Wartezeit wz
						if (t <= vi.uko.wz)
							fondsMittel[zins] = 0;
						for (int u = 0; u < anzUko; u++) {
							UKO uko = ukos[u];
							double sdSatz;
							double bwSatz;
							if (vi.var.zw == 5 || t <= ve.tges) {
								sdSatz = uko.SD[t][0];
								bwSatz = uko.BW[t][0];
							} else {
								sdSatz = uko.SDBFR[t][0];
								bwSatz = uko.BWBFR[t][0];
							}
							sd[u][zins] = sd[u][zins] * (1 + uko.sdzi)
									+ Helper.ru(quoten[u] * resMittel * sdSatz, 2)
									+ Helper.ru(quoten[u] * bonMittel * uko.SDZ[t][0], 2)
									+ Helper.ru(quoten[u] * uebMittel[zins] * uko.SDBON[t][0], 2)
									+ Helper.ru(quoten[u] * fondsMittel[zins] * uko.SDFONDS[t][0], 2);
							bw[u][zins] = bw[u][zins] * (1 + uko.bwzi)
									+ Helper.ru(quoten[u] * resMittel * bwSatz, 2)
									+ Helper.ru(quoten[u] * bonMittel * uko.BWZ[t][0], 2)
									+ Helper.ru(quoten[u] * uebMittel[zins] * uko.BWBON[t][0], 2)
									+ Helper.ru(quoten[u] * fondsMittel[zins] * uko.BWFONDS[t][0], 2);
						}
						uebMittel[zins] = 0;
						fondsMittel[zins] = 0;
					}
				}

				reserve = Helper.ru(reserve * garantieFaktor, 2);
				bonus = Helper.ru(bonus * garantieFaktor, 2);
			}

			// Leistungen am Jahresende; garantiert sind Deckungskapital und Bonuskonto
			inf.HV.RKOST[t] = reserve + bonus;
			inf.HV.TOD[t] = inf.HV.RKOST[t];
			// Stornoabzug vor dem Jahr n - nvorphase, z.B. 50 + 0,015 * Beitragssumme
			double abRK = 0;
			if (t < n - va.nvorphase)
				abRK = Helper.ru(Math.min(inf.HV.RKOST[t],
						50 + Math.min(fondskostenrz, 0.00375 * Math.max(0, n - t - 10)) * btsumme), 2);
			inf.HV.RK[t] = inf.HV.RKOST[t] - abRK;

			inf.SUM.TOD[t] = inf.HV.TOD[t] + inf.RZ.TOD[t];
			inf.SUM.RK[t] = inf.HV.RK[t] + inf.BZ.RK[t] + inf.RZ.RK[t];
			inf.SUM.RKOST[t] = inf.HV.RKOST[t] + inf.BZ.RKOST[t] + inf.RZ.RKOST[t];
			inf.HV.STORNO[t] = Math.max(0d, Helper.ru(inf.HV.RKOST[t] - inf.HV.RK[t], 2));
			inf.SUM.STORNO[t] = Math.max(0d, Helper.ru(inf.SUM.RKOST[t] - inf.SUM.RK[t], 2));

			// Vor n - nvorphase werden Schlussueberschuss und Bewertungsreserve auf n aufgezinst
			// und mit festen Faktoren abgezinst
			double fakt = 0;
			if (t <= n - va.nvorphase - 1)
				fakt = ueberschuesse.faktorSDBW(vi, n, t, 0, rechnungszins);

			for (int zins = 1; zins < 6; zins++) {
				double tod = Helper.ru(inf.HV.RKOST[t] + ueb[zins], 2);
				inf.GESLTOD[zins][t] = Math.max(inf.HV.TOD[t], tod);
				inf.GESLRK[zins][t] = tod - abRK;

				inf.HV.SDTF[zins][t] = 0;
				inf.HV.SDRK[zins][t] = 0;
				inf.HV.BWTF[zins][t] = 0;
				inf.HV.BWRK[zins][t] = 0;
				for (int u = 0; u < anzUko; u++) {
					if (t > n - va.nvorphase - 1) {
						inf.HV.SDTF[zins][t] = inf.HV.SDTF[zins][t] + Helper.ru(sd[u][zins], 2);
						inf.HV.SDRK[zins][t] = inf.HV.SDRK[zins][t] + Helper.ru(sd[u][zins], 2);
						inf.HV.BWTF[zins][t] = inf.HV.BWTF[zins][t] + Helper.ru(bw[u][zins], 2);
						inf.HV.BWRK[zins][t] = inf.HV.BWRK[zins][t] + Helper.ru(bw[u][zins], 2);
					} else {
						double sdEnde = Helper.ru(sd[u][zins] * Helper.pow(1d + ukos[u].sdzi, n - t), 2);
						double bwEnde = Helper.ru(bw[u][zins] * Helper.pow(1d + ukos[u].bwzi, n - t), 2);
						inf.HV.SDTF[zins][t] = inf.HV.SDTF[zins][t] + Helper.ru(sdEnde * Helper.pow(0.9216589861751152, n - t), 2);
						inf.HV.BWTF[zins][t] = inf.HV.BWTF[zins][t] + Helper.ru(bwEnde * Helper.pow(0.9216589861751152, n - t), 2);
						inf.HV.SDRK[zins][t] = inf.HV.SDRK[zins][t] + Helper.ru(fakt * sdEnde * Helper.pow(0.9345794392523364, n - t), 2);
						inf.HV.BWRK[zins][t] = inf.HV.BWRK[zins][t] + Helper.ru(fakt * bwEnde * Helper.pow(0.9345794392523364, n - t), 2);
					}
				}
				// in den ersten Jahren kein Schlussueberschuss und keine Bewertungsreserve im Rueckkauf
				if (t <= Math.min(4, n - 1)) {
					inf.HV.SDRK[zins][t] = 0;
					inf.HV.BWRK[zins][t] = 0;
				}

				inf.GESLRK[zins][t] = inf.GESLRK[zins][t] + inf.HV.SDRK[zins][t] + inf.HV.BWRK[zins][t];
				inf.GESLTOD[zins][t] = inf.GESLTOD[zins][t] + inf.HV.SDTF[zins][t] + inf.HV.BWTF[zins][t];
				inf.HV.GESLRK[zins][t] = inf.GESLRK[zins][t];
				inf.HV.GESLTOD[zins][t] = inf.GESLTOD[zins][t];
				inf.SUM.GESLRK[zins][t] = inf.HV.GESLRK[zins][t] + inf.BZ.GESLRK[zins][t] + inf.RZ.RK[t];
				inf.SUM.GESLTOD[zins][t] = inf.HV.GESLTOD[zins][t] + inf.BZ.GESLTOD[zins][t] + inf.RZ.GESLTOD[zins][t];
				inf.SUM.SDTF[zins][t] = inf.HV.SDTF[zins][t] + inf.BZ.SDTF[zins][t];
				inf.SUM.SDRK[zins][t] = inf.HV.SDRK[zins][t] + inf.BZ.SDRK[zins][t];
				inf.SUM.BWTF[zins][t] = inf.HV.BWTF[zins][t] + inf.BZ.BWTF[zins][t];
				inf.SUM.BWRK[zins][t] = inf.HV.BWRK[zins][t] + inf.BZ.BWRK[zins][t];

				inf.HV.GESLRKOST[zins][t] = inf.HV.GESLRK[zins][t] + inf.HV.STORNO[t];
				inf.SUM.GESLRKOST[zins][t] = inf.SUM.GESLRK[zins][t] + inf.SUM.STORNO[t];
				if (zins == vi.indZins) {
					inf.HV.GESSTORNO[t] = Math.max(0d, inf.HV.GESLRKOST[zins][t] - inf.HV.GESLRK[zins][t]);
					inf.SUM.GESSTORNO[t] = Math.max(0d, inf.SUM.GESLRKOST[zins][t] - inf.SUM.GESLRK[zins][t]);
				}
			}
		}

		// Garantiertes Ablaufkapital im Jahr n; daraus die garantierte Rente je Rate
		for (int zins = 1; zins < 6; zins++)
			inf.ABLEGAR[1][zins] = inf.SUM.RK[n];
		vi.var.KAENHV[0] = Helper.ru(inf.HV.RK[n], 2);
		inf.kaenges = inf.HV.RK[ve.nges];
		ve.rzw = Helper.ru(vi.var.KAENHV[0] * va.RFAKGARBT[va.nvorphase] / 10000d, 2);
		ve.kaen = vi.var.KAENHV[0];

		// Abruf: garantierter Wert je Jahr ist der Rueckkaufswert ohne Abzug (HV.RKOST)
		dynHybrid.dynHybAbruf(ve, va, vi, inf, inf.HV.RKOST, inf.HV.RKOST);

		if (vi.ts.g == 'R')
			Verlauf.rentenbezug(0, vi, ve, va, inf, inf.BRG);

		dynHybrid.dynHybAktivierung(vi, inf, startWerte);

		return 0;
	}
}
