package de.belmefen.leben.rk.impl.dynhybrid;

import de.belmefen.leben.rk.impl.beitrag.Beitrag;
import de.belmefen.leben.rk.impl.hybrid.Hybrid;
import de.belmefen.leben.rk.impl.kosten.Kosten;
import de.belmefen.leben.rk.impl.model.HVi;
import de.belmefen.leben.rk.impl.model.HVm;
import de.belmefen.leben.rk.impl.model.VTi;
import de.belmefen.leben.rk.impl.ueberschuesse.Ueberschuesse;
import de.belmefen.leben.rk.model.HVa;
import de.belmefen.leben.rk.model.HVe;
import de.belmefen.leben.rk.model.INF;
import de.belmefen.leben.rk.model.KOa;
import de.belmefen.leben.rk.util.Helper;
import de.belmefen.leben.rk.util.MEMCPY;

import java.util.HashMap;
import java.util.Map;

public final class DynHybrid {

	/** ZWecke:
	 * * Abruf DH_gefördert/ungefördert
	 * * Beitragsberechnung
	 * * Beitragsberechnung Beitragsdynamik
	 * * Beitragsaufteilung DH
	 * * Aktivierung DH
	 * * Rentenberechnung DH_gefördert/ungefördert
	 */
	private final Ueberschuesse ueberschuesse;

	private final Hybrid hybrid;


	/** Berechnung des Ablaufs bei Abruf von DH gefördert (f=287) / ungefördert
	 */

	public int dynHybAbruf(HVe ve, HVa va, HVi vi, INF inf, double[] RKBRZINS, double[] MUELABRUF) {

		double MUEABR = 0D;
		double rf = 0.0;

		// MUER is shared with the caller and is rewritten by MUERSATZBELEGEN each year. Element 1
		// is saved here and put back after the loops, so the caller sees its old value again.
		double muer[] = vi.uko.MUER; 					// Hilfsarray, wird am Ende zurueckgesetzt
		double pmsave = muer[1];
		for (int j = 0; j <= vi.flx.n + va.nvorphase; j++) {
			// Maps flex year j to a contract year. Example: hv.n = 30 and nvorphase = 5 give AK =
			// 25 at j = 0 and AK = 30 at j = 5, the start of the pension.
			int AK = j + vi.hv.n - va.nvorphase; // Hilfsindex

			// Ueberschusssatz belegen
			ueberschuesse.MUERSATZBELEGEN(vi.var.x + AK, ve, va, vi, muer);

			if (vi.ts.f == 287) { 				// DH gefördert
				inf.RZWFLEX[j] = 0.0;
				inf.KAENFLEX[j] = 0.0;

			} else {
				if (j < va.nvorphase) {
					// rf is set only for years before nvorphase. Later years read the values
					// unscaled, and the death benefit at line 75 uses rf only in this same case.
					rf = Helper.pot(vi.v, va.nvorphase - j);
					inf.KAENFLEX[j] = Helper.ru(MUELABRUF[AK] * rf, 2);
					MUEABR = Helper.ru(RKBRZINS[AK] * rf, 2);
				} else {
					inf.KAENFLEX[j] = Helper.ru(MUELABRUF[AK], 2);
					MUEABR = Helper.ru(RKBRZINS[AK], 2);
				}
				// Naturaleistung
				inf.RZWFLEX[j] = Helper.ru(inf.KAENFLEX[j] * va.RFAKGARBT[j] / 10000, 2);

				// Naturaleistung zugesichert
				inf.RZWZULFLEX[j] = Helper.ru(MUEABR * va.RFAKGARBT[j] / 10000, 2);

				if (vi.art.verwandt != 2 && vi.ts.f != 296
				&& !Helper.istWertIn(vi.ts.modell, 5.0, 8.0, 7.0) && !ve.bestofkz) {
					// Year 0 gets no death benefit. SUM.TOD is added to, so each further call
					// raises it again.
					if (j > 0) {
						if (j < va.nvorphase) {
							inf.HV.TOD[AK] = Helper.ru(MUELABRUF[AK] * rf, 2);
						} else {
							inf.HV.TOD[AK] = Helper.ru(MUELABRUF[AK], 2);
						}
						inf.SUM.TOD[AK] += inf.HV.TOD[AK];
					}
				}
			}

			for (int m = 1; m < 6; m++) {
				inf.ABLEFLEX[1][m][j] = inf.GESLRK[m][AK] + inf.BZ.GESLRK[m][AK] + inf.RZ.RK[AK];
				inf.RABLZWFL[1][m][j] = Helper.ru(inf.ABLEFLEX[1][m][j] * va.RFAK[j] / 10000, 2);
				// Uses the surplus rate that MUERSATZBELEGEN set for this year's age.
				inf.RZWFLGL[m][j] = Helper.ru(inf.RABLZWFL[1][m][j] * (1 + muer[1]), 2);
			}
		}

		// Renten bei Renteneintritt
		for (int j = 0; j <= vi.flx.n + va.nvorphase; j++) {
			int AK = vi.hv.n + j - va.nvorphase;
			if (j < va.nvorphase) {
				// Rentenumwandlung vor Renteneintritt
				inf.RENTE[AK] = Helper.ru(Helper.ru(RKBRZINS[vi.hv.n], 2) * va.RFAKGARBT[va.nvorphase] / 10000, 2);
			} else {
				inf.RENTE[AK] = Helper.ru(Helper.ru(RKBRZINS[AK], 2) * va.RFAKGARBT[j] / 10000, 2);
			}
		}

		// Zusammenfassung bis zum Renteneintritt
		for (int m = 1; m < 6; m++) {
			// The summary takes the flex values at j = nvorphase, the point of retirement.
			inf.ABLE[1][m] = inf.ABLEFLEX[1][m][va.nvorphase];
			inf.RZWABL[1][m] = inf.RABLZWFL[1][m][va.nvorphase];
		}
		inf.ueable = inf.ABLE[1][vi.indZins] - inf.SUM.RK[vi.hv.n] - inf.SUM.SDRK[vi.indZins][vi.hv.n]
				- inf.SUM.BWRK[vi.indZins][vi.hv.n];

		muer[1] = pmsave;  										// Recovery
		return 0;
	}

	/** Aktivierung bei DH
	 */

	public void dynHybAktivierung(HVi vi, INF inf, double[] ZINSSATZA) {
		for (int j = 0; j < 121; j++) {
			// Rounded to whole units and then cast to long. The arrays must hold 121 entries.
			inf.AK1[j] = (long) (Helper.ru(inf.SUM.RK[j], 0));
			for (int m = 1; m < 6; m++)
				inf.AK[m][j] = (long) (Helper.ru(inf.SUM.GESLRK[m][j], 0));
		}
		// Runs after the loop, so element 0 always holds the rate and never the rounded sum.
		for (int m = 1; m < 6; m++)
			inf.AK[m][0] = (long) (ZINSSATZA[vi.indZins]);
		// indZins must lie in 1 to 5.
		if (vi.ts.f == 521)
			inf.AK1[0] = inf.AK[vi.indZins][0];
	}

	/** Beitragsermittlung bei DH
	 */
	public int dynHybBeitrag(HVe ve, HVa va, HVi vi, HVm vm, INF inf, KOa koa) {

		int j;

		// Bruttobeitrag als Vert bzw. monatl. Rate mit Erstbeitrag
		VTi hv = vi.hv;
		hv.bt = inf.SUM.BT[1] = inf.HV.BT[1] = ve.netbeen;

		if (vi.var.zw == 5)
			vi.hv.TBA[0] = vi.hv.bt;
		else
			vi.hv.TBA[0] = vi.hv.bt * vi.var.zw;

		hv.netbt = inf.SUM.NETBT[1] = inf.HV.NETBT[1] = inf.HV.BT[1];

		Kosten.kostenausweis(false, vi, ve, va, vm, inf, koa);

		for (j = 2; j <= ve.tges; j++) {
			// After the dynamic phase the contribution stays at BT[ndyn + 1]. That year is already
			// filled because j only rises.
			if (j <= ve.ndyn + 1) {
				if (vi.art.dyn == 4)
					if (inf.HV.BT[j - 1] > 3000.0 / vi.var.zw) {
						inf.HV.BT[j] =
								Helper.ru(inf.HV.BT[j - 1] * (1 + Math.min(10.0, ve.prdyn) / 100.0), 2);
					} else {
						inf.HV.BT[j] = Helper.ru(inf.HV.BT[j - 1] * (1 + ve.prdyn / 100.0), 2);
					}
				else
					inf.HV.BT[j] = Helper.ru(inf.HV.BT[j - 1] * (1 + ve.prdyn / 100.0), 2);
			} else
				inf.HV.BT[j] = inf.HV.BT[ve.ndyn + 1];
			inf.SUM.BT[j] = inf.SUM.NETBT[j] = inf.HV.NETBT[j] = inf.HV.BT[j];
		}
		va.bthv = vi.hv.bt;
		va.netbthv = vi.hv.netbt;
		return 0;
	}

	/** Beitragsermittlung bei DH BUZ
	 */
	public int dynHybBeitragBUZ(HVi vi, HVe ve, HVa va, HVm vm, INF inf, KOa oa,
			double[][] SOGWSUM) {

		int j;

		int zwrtalt = vi.var.zwrt;
		// Overwritten only for the calls below and restored before return. Example: zw = 12, tges
		// = 20 and nges - flx.n = 25 give 240.
		vi.var.zwrt = vi.var.zw * Math.min(ve.tges, ve.nges - vi.flx.n);

		Beitrag.promillebeitrag(ve, vi, va.nvorphase);

		// === Gesamtbeitrag berechnen
		double BTGES = vi.var.netbeen * vi.hv.t * vi.var.zw;
		Beitrag.iterationVS(vi, va, inf, vi.var.netbeen, 0, BTGES);

		Beitrag.gesamtbeitrag(vi, 0, va, inf);

		Beitrag.ohneZusatz(vi, va, inf);

		// === Kosten
		Kosten.kostenausweis(false, vi, ve, va, vm, inf, oa);

		// === Beitragsdynamik durchführen
		Beitrag.dynamik(ve, vi, va, inf);

		// === SOGW für jedes Jahr kumuliert belegen
		if (vi.art.gwbz == 5) {
			for (j = 0; j <= vi.var.ndyn; j++) {
				double sogwsum = 0;
				for (int m = 1; m <= vi.var.zw; m++) {
					// Example: zw = 4 gives months 1, 4, 7 and 10.
					int ml = 1 + 12 / vi.var.zw * (m - 1); // Monat der m-ten Zahlung im Jahr
					double sogw1 = sogwsum;
					// Each m/zw share is rounded as a running total, and only the step from sogw1
					// is added. The year therefore sums to exactly the rounded full-year value at
					// m = zw.
					sogwsum = Helper.ru(vi.bf.SOGW[j] * m / vi.var.zw, 2) + Helper.ru(vi.br.SOGW[j] * m / vi.var.zw, 2);

					// For j = 0, max(0, j - 1) reads row 0 itself, so the sums add onto whatever
					// row 0 already holds.
					SOGWSUM[j][ml] = SOGWSUM[Math.max(0, j - 1)][ml] + sogwsum - sogw1;
				}
			}
		}

		vi.hv.VS[0] = 0;

		// Recovery
		vi.var.zwrt = zwrtalt;

		return 0;
	}

	
	/** Berechnet einen Beitrag bei DH fuer Beitragszerleger
	 */
	public Map<String, Double> dynHybBeitragszerlegung(
			HVe ve, HVi vi, INF inf, HVm vm, double[] kumalpha1, double[] kumdalpha1,
			double[] NBT, double[] GESFOERD) {
		// Ausgang: kumalpha1, kumdalpha1, nettobeitrag, ggf. GESFOERD

		// ========== Code

		int len = Math.max(ve.nges, ve.tges) + 2;
		double alpha1[] = new double[len];
		double verteilalpha1[] = new double[len];
		double alpha2[] = new double[len];
		double beta[] = new double[len];
		double DBT[] = new double[len];

		DBT[1] = inf.HV.BT[1];

		if (vi.var.zw == 5)
			kumalpha1[1] = DBT[1];
		else if (Helper.istWertIn(vi.ts.modell, 5.0, 8.0, 7.0)) {
			// If the start month bm is not a payment month, the first year is prorated. Example:
			// zw = 4 and bm = 3 give DBT[1] times 4/12 times 1.
			if ((ve.bm - 1) % (12 / vi.var.zw) > 0)
				kumalpha1[1] = Helper.ru(vi.var.zw / 12.0 * DBT[1] * ((13 - ve.bm) % (12 / vi.var.zw)), 2);
			else
				kumalpha1[1] = DBT[1];
			for (int m = 1; m <= vi.var.zw; m++) {
				int ml1;
				if (m == 1)
					ml1 = ve.bm;
				else
					ml1 = 12 * (m - 1) / vi.var.zw + 1;
				if ((ve.bm < ml1) && (ml1 <= 12))
					kumalpha1[1] = kumalpha1[1] + DBT[1];
			}
			kumalpha1[1] = kumalpha1[1] + DBT[1] * vi.var.zw * (vi.hv.t - 1);
		} else
			kumalpha1[1] = DBT[1] * vi.var.zw * vi.hv.t;

		if (vi.kz.zuz1)
			kumalpha1[1] += vi.var.zuzahl;
		for (int j = 2; j <= ve.nges; j++) {
			if (j <= ve.ndyn + 1) {
				DBT[j] = inf.HV.BT[j] - inf.HV.BT[j - 1];		// Erhoehungsbetrag
				// Each increase is paid for the remaining hv.t + 1 - j years. Example: t = 20 and
				// j = 3 give 18 years.
				kumalpha1[j] = kumalpha1[j - 1] + DBT[j] * vi.var.zw * (vi.hv.t + 1 - j);
			} else
				kumalpha1[j] = kumalpha1[ve.ndyn + 1];
		}

		// The copy is taken before subsidies are added, so kumdalpha1 excludes GESFOERD.
		MEMCPY.kopiereArray(kumalpha1, kumdalpha1);  // Backup

		for (int j = 2; j <= ve.nges; j++) {
			for (int k = 1; k < j; k++) {
				// Adds the subsidies of all earlier years k < j.
				kumalpha1[j] = kumalpha1[j] + vm.GESFOERD[k];
			}
		}

		verteilalpha1[1] = 0;
		alpha2[1] = 0;
		beta[1] = 0;
		double ZUZK = 0.;
		if (vi.var.zw == 5) { // ohne Dekumulierung
			NBT[1] = inf.HV.BT[1] - Helper.ru(vi.hv.kos.alpha1 * inf.HV.BT[1], 2);
			NBT[1] = NBT[1] - Helper.ru(vi.hv.kos.alpha2 * inf.HV.BT[1], 2)
					- Helper.ru(vi.hv.kos.beta * Math.min(inf.HV.BT[1], vi.hv.kos.sbeta), 2)
					- Helper.ru(vi.hv.kos.betah * Math.max(0., inf.HV.BT[1] - vi.hv.kos.sbeta), 2);
		} else {
			for (int j = 1; j <= ve.tges; j++) {

				// Dekumulierung bei variablen Kosten
				if (vi.ts.f == 294) {
					// Kosten nicht aufreissen, sondern stetig verteilen
					if (j <= vi.hv.t) {
						alpha1[j] = vi.hv.kos.alpha1 * inf.HV.BT[j] * vi.var.zw;
					}
				} else if (Helper.istWertIn(vi.ts.modell, 5.0, 8.0, 7.0) && j == 1) {
					int defzus0 = 0;
					if (vi.kz.zuz1)
						defzus0 = 1;
					alpha1[1] = Helper.ru(
							(kumalpha1[1] - defzus0 * vi.var.zuzahl) * vi.hv.kos.alpha1
									/ Math.min(vi.hv.t + 1.0 - j, vi.hv.kos.tverteil),
							2);
				} else if (j <= ve.ndyn + 1) {
					// The acquisition costs of each increase are spread over min(remaining years,
					// tverteil).
					alpha1[j] = Helper.ru(DBT[j] * vi.var.zw * (vi.hv.t + 1.0 - j) * vi.hv.kos.alpha1
							/ Math.min(vi.hv.t + 1.0 - j, vi.hv.kos.tverteil), 2);
				} else 	// kein Abschlusskostenanteil mehr bei nachfolgenden Dyn-Events
					alpha1[j] = 0;

				alpha2[j] = Helper.ru(vi.hv.kos.alpha2 * inf.HV.BT[j] * vi.var.zw, 2);
				beta[j] =
						Helper.ru(vi.hv.kos.beta * Math.min(vi.hv.kos.sbeta, inf.HV.BT[j] * vi.var.zw)
						+ vi.hv.kos.betah * Math.max(0., inf.HV.BT[j] * vi.var.zw - vi.hv.kos.sbeta), 2);

				verteilalpha1[j] = 0;
				if (vi.ts.f == 294)
					verteilalpha1[j] = alpha1[j]; // keine Deckelung
				else if (j <= vi.hv.t) {
					// Summe der alpha1-Anteile ueber den Verteilungszeitraum
					for (int k = 1; k <= Math.min(j, vi.hv.kos.tverteil); k++) {
						// Sums the alpha1 parts of the last tverteil years, up to the current one.
						verteilalpha1[j] = verteilalpha1[j] + alpha1[1 + j - k];
					}
				}
			}

			// Abschlusskostenausgleich ermitteln
			if (vi.kz.zuz1) {
				double defsatz = Helper.ru(vi.hv.kos.betaz * Math
						.min(vi.var.zuzahl, Math.max(0., vi.hv.kos.sbeta - vi.var.zw * inf.HV.BT[1]))
						+ vi.hv.kos.betazh * Math.max(0., vi.var.zuzahl
						- Math.max(0., vi.hv.kos.sbeta - vi.var.zw * inf.HV.BT[1])), 2);
				ZUZK = vi.var.zuzahl - Helper.ru(vi.var.zuzahl * vi.hv.kos.alpha1z, 2)
						- Helper.ru(vi.var.zuzahl * vi.hv.kos.alpha2z, 2) - defsatz;
			} else
				ZUZK = 0;

			// Nettobeitrag belegen
			for (int j = 1; j <= ve.nges; j++) {
				double dekumalpha1 = 0.;
				if (j <= ve.tges) {
					dekumalpha1 = Helper.ru(verteilalpha1[j] / vi.var.zw, 2) + Helper.ru(alpha2[j] / vi.var.zw, 2)
							+ Helper.ru(beta[j] / vi.var.zw, 2);
				}
				NBT[j] = inf.HV.BT[j] - dekumalpha1;     	// Nettobeitrag

				if (Helper.istWertIn(vi.ts.modell, 5.0, 8.0, 7.0)) {
					GESFOERD[j] = vm.GESFOERD[j] - Helper.ru(vm.GESFOERD[j] * vi.hv.kos.alpha1z, 2)
							- Helper.ru(vm.GESFOERD[j] * vi.hv.kos.alpha2z, 2)
							- Helper.ru(vm.GESFOERD[j] * vi.hv.kos.betaz, 2);
				} else
					GESFOERD[j] = 0;
			}
		}

		// Korrekturwerte des ersten Jahres
		double ALPHAKORR = Helper.ru(verteilalpha1[1] / vi.var.zw, 2);
		double BETAKORR = Helper.ru(beta[1] / vi.var.zw, 2);

		// Ausgang
		Map<String, Double> val = new HashMap<>();
		// With zw == 5, verteilalpha1[1] and beta[1] stay 0, so both correction values and ZUZK
		// are 0. GESFOERD is then left unchanged.
		val.put("zuzk", ZUZK);
		val.put("alphakorr", ALPHAKORR);
		val.put("betakorr",  BETAKORR);
		return val;
	}

	/** Berechnet den Rentenfaktor für die Hybridrente
	 */

	public int dynHybRentenfaktoren(HVi vi, HVe ve, HVa va) {


		// ========== Variablen

		int bBegin;
		int bEnd;


		// ========== Code

		if (vi.ts.f == 287) { // DH gefördert

			// The maximum age is at least 60. Example: x = 40 and nzert = 25 give 65, while x = 50
			// and nzert = 5 give 60.
			int Nx = vi.var.x + Math.max(vi.var.nzert, 60 - vi.var.x); // Alter bei Erreichen des Maximalalters
			int mbN = Math.max(0, Math.max(vi.var.endx, vi.var.x + vi.hv.nf) - Nx); // evtl mitberechnete Anzahl von Jahren, in denen
			// die Rente ungefördert ist
			int mgN = vi.var.endx - vi.var.x - mbN; // Anzahl von Jahren, in denen die Rente gefördert ist

			// gefördert -------------------------------------

			hybrid.hybridRentenfaktoren(vi, mgN, mbN, va, vi.kom.ktxr50, vi.kom.ktxd50,
					vi.ir50, va.RFAKTABGAR);

			// ungefördert -------------------------------------

			hybrid.hybridRentenfaktoren(vi, mgN, mbN, va, vi.kom.ktxrr, vi.kom.ktxrd,
					vi.ir, va.RFAKTAB);


			// Jahre übertragen
			for (int i = 0; i <= mbN; i++)
				va.RFAKTABJAHR[i] = (short) (ve.bj - vi.var.x + Nx + i);  // Kalenderjahr

		}


		if (vi.ts.f == 287) { // DH gefördert
			bBegin = 0;
			bEnd = vi.var.nzert;

		} else {
			bBegin = va.nflex + va.nvorphase;
			bEnd = ve.nges - bBegin;
		}


		if (vi.ts.g == 'F' || vi.ts.f == 521) {
			hybrid.hybridRentenfaktoren(vi, bEnd, bBegin, va, vi.kom.ktxr50, vi.kom.ktxd50,
					vi.ir50, va.RFAKGAR);
		}

		//ungefördert
		hybrid.hybridRentenfaktoren(vi, bEnd, bBegin, va, vi.kom.ktxrr, vi.kom.ktxrd,
				vi.ir, va.RFAK);

		if (Helper.istWertIn(vi.ts.modell, 5.0, 8.0, 7.0)) {
			// RFAKGAR is filled here only when g is 'F' or f is 521.
			MEMCPY.kopiereArray(va.RFAKGAR, va.RFAKGARBT);
		} else {
			MEMCPY.kopiereArray(va.RFAK, va.RFAKGARBT);
		}


		if (vi.ts.f == 287) { // DH gefördert
			// For f 287, rechKA uses the full term nges, not nzert.
			bEnd = ve.nges;
		}

		vi.var.ka = Beitrag.rechKA(vi, vi.var.x + bEnd + va.nvorphase, vi.kom.ktxrr,
				vi.kom.ktxrd, vi.ir);

		return 0;
	}
}
