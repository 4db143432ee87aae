package de.belmefen.leben.rk.impl.verlauf;

import de.belmefen.leben.rk.impl.barwerte.Barwerte;
import de.belmefen.leben.rk.impl.formelsammlung.Formelsammlung;
import de.belmefen.leben.rk.impl.model.Gewinn;
import de.belmefen.leben.rk.impl.model.HVi;
import de.belmefen.leben.rk.impl.model.HVm;
import de.belmefen.leben.rk.impl.model.RW;
import de.belmefen.leben.rk.impl.reserve.Reserve;
import de.belmefen.leben.rk.impl.ueberschuesse.Ueberschuesse;
import de.belmefen.leben.rk.model.HVa;
import de.belmefen.leben.rk.model.HVe;
import de.belmefen.leben.rk.model.INF;
import de.belmefen.leben.rk.priip.model.PPi;
import de.belmefen.leben.rk.util.Helper;
import de.belmefen.leben.rk.util.MEMSET;

public final class Verlauf {

	private final Ueberschuesse ueberschuesse;

	// ------------------------------------------------ Modellrechnung ------------------------------------------------
	/**
	 * Runs the yearly projection of a contract: reserves, bonuses, risk and cost flows and the resulting values.
	 *
	 * @param eingabeInf the input contract information
	 * @param ergebnisse receives the calculation results
	 * @param vertrag    the contract information
	 * @param priipOut   the PRIIP information
	 * @param gw         receives the total values per interest scenario
	 * @return the final value of the BR part in the main interest scenario
	 */
	public double modellrechnung(
			HVe eingabeInf,
			HVa valuation,
			HVm hvFlows,
			HVi vertrag,
			INF ergebnisse,
			PPi priipOut,
			Gewinn gewinn,
			Gewinn hvVwrlzins,
			double[][] gw,
			RW rw) {

		// Deklarationen und Initialisierungen:
		double rueckgabe = 0.0, ablaufParam = 0.0, risikoDiff = 0.0, wizBonSumErst = 0.0;
		double lbwWAZ = 0, lbwWIZ = 0, lbwBonus = 0;
		int i, j;
		double bt41Summe = 0, vmakSum;
		double vmZuzDeckErst = 0.0;
		double vmZuzDeckBeginn = 0.0;

		// VM pro Dynzeit
		int maxM = Math.min(vertrag.hv.n, vertrag.var.ndyn);
		// These arrays are indexed by the increment j. j runs to at most min(i - 1, ndyn) with i ≤
		// hv.n, so maxM + 1 entries always cover it.
		double[] vmHVproDynZeit = new double[maxM + 1];
		double[] vmWIZproDynZeit = new double[maxM + 1];
		double[] vmWAZproDynZeit = new double[maxM + 1];
		double[][] gwTOD = new double[4][6];
		double[][] gwBZ = new double[4][6];
		double[][] bt = new double[4][6];
		double[][] btWIZ = new double[4][6];
		double[][] btWAZ = new double[4][6];
		double[][] gwFuerBT = new double[4][6];
		double[][] gwFuerBTWIZ = new double[4][6];
		double[][] gwFuerBTWAZ = new double[4][6];
		double[][] buzGwSumme = new double[4][6];
		double[] zeitAK = new double[70];
		double[] rks = new double[70];
		double[] hvGewinnSD = new double[70];
		double[][] buzGwTod = new double[4][6];
		double[][] gwHV = new double[4][6];
		double[][] gwWAZ = new double[4][6];
		double[][] gwWIZ = new double[4][6];
		double[][] gwTF = new double[4][6];
		double[][] gwZins = new double[4][6];
		double[] btAlleInv = new double[121];

		// Several of these arrays are accumulated with += during the projection, for example
		// VMHV[i] across increments. They must be zeroed on every call, or a second run on the
		// same vertrag would add onto the old values.
		MEMSET.setzeArray(vertrag.var.VMHV);
		MEMSET.setzeArray(vertrag.var.VMHVAV);
		MEMSET.setzeArray(vertrag.var.VMRZ);
		MEMSET.setzeArray(vertrag.var.VMRZMP);
		MEMSET.setzeArray(vertrag.var.VMUZ);
		MEMSET.setzeArray(vertrag.var.VMUZMP);
		MEMSET.setzeArray(vertrag.var.VMWAZ);
		MEMSET.setzeArray(vertrag.var.VMWIZ);
		MEMSET.setzeArray(vertrag.hv.GW);
		MEMSET.setzeArray(vertrag.hv.BONSUM);
		MEMSET.setzeArray(vertrag.hv.BONRES);
		MEMSET.setzeArray(vertrag.rz.GW);
		MEMSET.setzeArray(vertrag.rz.BONSUM);
		MEMSET.setzeArray(vertrag.rz.BONRES);
		MEMSET.setzeArray(vertrag.rzmp.GW);
		MEMSET.setzeArray(vertrag.rzmp.BONSUM);
		MEMSET.setzeArray(vertrag.rzmp.BONRES);
		MEMSET.setzeArray(vertrag.uz.GW);
		MEMSET.setzeArray(vertrag.uz.BONSUM);
		MEMSET.setzeArray(vertrag.uz.BONRES);
		MEMSET.setzeArray(vertrag.uzmp.GW);
		MEMSET.setzeArray(vertrag.uzmp.BONSUM);
		MEMSET.setzeArray(vertrag.uzmp.BONRES);
		MEMSET.setzeArray(vertrag.wiz.GW);
		MEMSET.setzeArray(vertrag.wiz.BONSUM);
		MEMSET.setzeArray(vertrag.wiz.BONRES);
		MEMSET.setzeArray(vertrag.waz.GW);
		MEMSET.setzeArray(vertrag.waz.BONSUM);
		MEMSET.setzeArray(vertrag.waz.BONRES);
		MEMSET.setzeArray(vertrag.br.GW);
		MEMSET.setzeArray(vertrag.br.BONSUM);
		MEMSET.setzeArray(vertrag.br.BONRES);
		MEMSET.setzeArray(vertrag.bf.GW);
		MEMSET.setzeArray(vertrag.bf.BONSUM);
		MEMSET.setzeArray(vertrag.bf.BONRES);
		MEMSET.setzeArray(vertrag.bfrz.GW);
		MEMSET.setzeArray(vertrag.bfrz.BONSUM);
		MEMSET.setzeArray(vertrag.bfrz.BONRES);
		MEMSET.setzeArray(vertrag.bfrzmp.GW);
		MEMSET.setzeArray(vertrag.bfrzmp.BONSUM);
		MEMSET.setzeArray(vertrag.bfrzmp.BONRES);
		MEMSET.setzeArray(vertrag.bfuz.GW);
		MEMSET.setzeArray(vertrag.bfuz.BONSUM);
		MEMSET.setzeArray(vertrag.bfuz.BONRES);
		MEMSET.setzeArray(vertrag.bfuzmp.GW);
		MEMSET.setzeArray(vertrag.bfuzmp.BONSUM);
		MEMSET.setzeArray(vertrag.bfuzmp.BONRES);
		MEMSET.setzeArray(vertrag.bfwiz.GW);
		MEMSET.setzeArray(vertrag.bfwiz.BONSUM);
		MEMSET.setzeArray(vertrag.bfwiz.BONRES);
		MEMSET.setzeArray(vertrag.bfwaz.GW);
		MEMSET.setzeArray(vertrag.bfwaz.BONSUM);
		MEMSET.setzeArray(vertrag.bfwaz.BONRES);

		vertrag.hv.sdew = 0;
		vertrag.hv.sdtf = 0;
		vertrag.hv.sdrk = 0;
		vertrag.rz.sdew = 0;
		vertrag.rz.sdtf = 0;
		vertrag.rz.sdrk = 0;
		vertrag.rzmp.sdew = 0;
		vertrag.rzmp.sdtf = 0;
		vertrag.rzmp.sdrk = 0;
		vertrag.uz.sdew = 0;
		vertrag.uz.sdtf = 0;
		vertrag.uz.sdrk = 0;
		vertrag.uzmp.sdew = 0;
		vertrag.uzmp.sdtf = 0;
		vertrag.uzmp.sdrk = 0;
		vertrag.waz.sdew = 0;
		vertrag.waz.sdtf = 0;
		vertrag.waz.sdrk = 0;
		vertrag.wiz.sdew = 0;
		vertrag.wiz.sdtf = 0;
		vertrag.wiz.sdrk = 0;
		vertrag.bf.sdew = 0;
		vertrag.bf.sdtf = 0;
		vertrag.bf.sdrk = 0;
		vertrag.br.sdew = 0;
		vertrag.br.sdtf = 0;
		vertrag.br.sdrk = 0;
		vertrag.bfrz.sdew = 0;
		vertrag.bfrz.sdtf = 0;
		vertrag.bfrz.sdrk = 0;
		vertrag.bfrzmp.sdew = 0;
		vertrag.bfrzmp.sdtf = 0;
		vertrag.bfrzmp.sdrk = 0;
		vertrag.bfuz.sdew = 0;
		vertrag.bfuz.sdtf = 0;
		vertrag.bfuz.sdrk = 0;
		vertrag.bfuzmp.sdew = 0;
		vertrag.bfuzmp.sdtf = 0;
		vertrag.bfuzmp.sdrk = 0;
		vertrag.bfwaz.sdew = 0;
		vertrag.bfwaz.sdtf = 0;
		vertrag.bfwaz.sdrk = 0;
		vertrag.bfwiz.sdew = 0;
		vertrag.bfwiz.sdtf = 0;
		vertrag.bfwiz.sdrk = 0;
		vertrag.hv.bwew = 0;
		vertrag.hv.bwtf = 0;
		vertrag.hv.bwrk = 0;
		vertrag.rz.bwew = 0;
		vertrag.rz.bwtf = 0;
		vertrag.rz.bwrk = 0;
		vertrag.rzmp.bwew = 0;
		vertrag.rzmp.bwtf = 0;
		vertrag.rzmp.bwrk = 0;
		vertrag.uz.bwew = 0;
		vertrag.uz.bwtf = 0;
		vertrag.uz.bwrk = 0;
		vertrag.uzmp.bwew = 0;
		vertrag.uzmp.bwtf = 0;
		vertrag.uzmp.bwrk = 0;
		vertrag.waz.bwew = 0;
		vertrag.waz.bwtf = 0;
		vertrag.waz.bwrk = 0;
		vertrag.wiz.bwew = 0;
		vertrag.wiz.bwtf = 0;
		vertrag.wiz.bwrk = 0;
		vertrag.bf.bwew = 0;
		vertrag.bf.bwtf = 0;
		vertrag.bf.bwrk = 0;
		vertrag.br.bwew = 0;
		vertrag.br.bwtf = 0;
		vertrag.br.bwrk = 0;
		vertrag.bfrz.bwew = 0;
		vertrag.bfrz.bwtf = 0;
		vertrag.bfrz.bwrk = 0;
		vertrag.bfrzmp.bwew = 0;
		vertrag.bfrzmp.bwtf = 0;
		vertrag.bfrzmp.bwrk = 0;
		vertrag.bfuz.bwew = 0;
		vertrag.bfuz.bwtf = 0;
		vertrag.bfuz.bwrk = 0;
		vertrag.bfuzmp.bwew = 0;
		vertrag.bfuzmp.bwtf = 0;
		vertrag.bfuzmp.bwrk = 0;
		vertrag.bfwaz.bwew = 0;
		vertrag.bfwaz.bwtf = 0;
		vertrag.bfwaz.bwrk = 0;
		vertrag.bfwiz.bwew = 0;
		vertrag.bfwiz.bwtf = 0;
		vertrag.bfwiz.bwrk = 0;

		// EFFKOSTEN and TRANSKOSTEN only ever receive += below, so they are reset here for the
		// same reason.
		MEMSET.setzeArray(vertrag.var.EFFKOSTEN); // zurücksetzen
		MEMSET.setzeArray(vertrag.var.TRANSKOSTEN);

		// Zinsen vorbereiten (je Zinsannahme und Jahr):
		double[][] ir = new double[6][121];

		// The outer index is the interest scenario k (1..5) and the inner index is the year. ir is
		// read later as ir[k][i]. Row 0 and column 0 stay unused, and hv.n must not exceed 120.
		// Fund charges are taken off the gross rate, e.g. FZINS 0.05 with OGCFondsGew 0.01 gives
		// (0.05 - 0.01) / 1.01 ≈ 0.0396. With brunetkz the rate is used unchanged.
		for (i = 1; i < 6; i++) {
			for (j = 1; j <= vertrag.hv.n; j++) {
				// With PRIIP output, the scenario numbered indWeZins uses the stress rate vector
				// and all other scenarios use the normal vector. Both are net of OGC and
				// transaction costs.
				if (priipOut.PRIIPKZ) {
					if (i == vertrag.indWeZins)
						ir[i][j] = (priipOut.FFZINSVEKTOR_J_Stress[j] - vertrag.OGCFondsGew - priipOut.TRKFONDSGEW)
								/ (1.0 + vertrag.OGCFondsGew + priipOut.TRKFONDSGEW);
					else
						ir[i][j] = (priipOut.FFZINSVEKTOR_J[j] - vertrag.OGCFondsGew - priipOut.TRKFONDSGEW)
								/ (1.0 + vertrag.OGCFondsGew + priipOut.TRKFONDSGEW);
				} else if (vertrag.brunetkz) {
					ir[i][j] = vertrag.FZINS[i];
				} else {
					ir[i][j] = (vertrag.FZINS[i] - vertrag.OGCFondsGew) / (1.0 + vertrag.OGCFondsGew);
				}
			}
		}

		// Berechnung alpha-Kosten:
		Reserve.alphakosten(vertrag);

		// Rechenwerte auf Null setzen:
		rw.lbw = rw.lbwwaz = rw.lbwwiz = 0.0;
		// The BUZ start value is reset only when BUZ exists or ts.g is 'S'.
		if (vertrag.kz.buz || vertrag.ts.g == 'S') {
			vertrag.uko.SDBZ[0][0] = valuation.SDBZ[0] = 0;
		}

		// The same tariff and mandant condition decides below whether AK is written.
		if ((Helper.istWertIn(vertrag.ts.f, 200, 400, 410, 510, 515, 520, 525) || vertrag.ts.g == 'S') && vertrag.ts.mandant != 6) {
			aktivV5(vertrag, valuation, ergebnisse, zeitAK, rks, hvGewinnSD);
		}

		// This starts as the original sum insured and is replaced by the remaining sum for 410,
		// 430 and 460.
		double vsAktuell = vertrag.hv.VS[0];

		ergebnisse.uebzz = 0;
		ergebnisse.uebzbf = 0;
		ergebnisse.uebzbr = 0;

		// Beginn der Jahresschleife:
		for (i = 1; i <= vertrag.hv.n; i++) {
			vmakSum = 0;

			double geslrk = 0.0; // Summe der Reserven
			double gtod = 0.0;
			double vmmpRZ = 0.0;
			double vmOhneMpRZ = 0.0;
			double akErst = 0.0;

			// The WIZ bonus sum is taken at the start of the year, before this year's update, and
			// is used for GWIZRENTE. For art.gw 20 and 21 the previous value is kept.
			if (!Helper.istWertIn(vertrag.art.gw, 20, 21))
				wizBonSumErst = vertrag.wiz.BONSUM[1][2];

			double rzmpKonsort = 0.0;
			double rzKonsort = 0.0;
			double gwHVZins = 0.0;
			// In the last year, when flx.t ≤ 0, there is no following premium to offset against.
			// Otherwise the yearly premium of year i + 1 (BT × zw) is read, so BT must reach index
			// hv.n + 1 when flx.t > 0.
			if (i >= vertrag.hv.n && vertrag.flx.t <= 0) {
				MEMSET.setzeArray(bt);
				MEMSET.setzeArray(btWIZ);
				MEMSET.setzeArray(btWAZ);
			} else {
				MEMSET.setzeArray(bt, ergebnisse.HV.BT[i + 1] * vertrag.var.zw);
				MEMSET.setzeArray(btWIZ, ergebnisse.WIZ.BT[i + 1] * vertrag.var.zw);
				MEMSET.setzeArray(btWAZ, ergebnisse.WAZ.BT[i + 1] * vertrag.var.zw);
			}

			MEMSET.setzeArray(gwHV);
			MEMSET.setzeArray(gwWIZ);
			MEMSET.setzeArray(gwWAZ);

			// lbwbonus returns its factors in rw. They are copied to locals and rw is cleared, so
			// that the later lbwbfr call for tariff 300 starts from zero.
			if (Helper.istWertIn(vertrag.art.gw, 11, 12, 13, 20, 21)) {
				Barwerte.lbwbonus(vertrag, vertrag.var.ka, vertrag.art.gw, vertrag.hv.n - i, vertrag.var.x + i, rw);
				lbwBonus = rw.lbw;
				rw.lbw = 0.0;
				lbwWIZ = rw.lbwwiz;
				lbwWAZ = rw.lbwwaz;
				rw.lbwwiz = 0.0;
				rw.lbwwaz = 0.0;
			}
			// For tariff 250 the mortality rate is indexed by contract year. Otherwise it is
			// indexed by the attained age x + i - 1.
			double ktx;
			if (vertrag.ts.f == 250) {
				ktx = vertrag.kom.ktxy.Q[i];
			} else {
				ktx = vertrag.kom.ktx.Q[vertrag.var.x + i - 1];
			}

			// This loop runs over the increments started before year i, with 0 as the original
			// contract and at most ndyn increments. Increments with a zero sum insured contribute
			// nothing.
			for (j = 0; j <= Math.min(i - 1, vertrag.var.ndyn); j++) {
				if (vertrag.hv.VS[j] != 0) {
					// Reserven berechnen
					geslrk += Reserve.reserve(vertrag, j, i, eingabeInf, valuation, ergebnisse, rw);
					vertrag.var.VMHV[i] += Math.max(0.0, vertrag.hv.vm);
					vertrag.var.VMRZ[i] += vertrag.rz.vm;
					vertrag.var.VMRZMP[i] += vertrag.rzmp.vm;
					vertrag.var.VMUZ[i] += vertrag.uz.vm;
					vertrag.var.VMUZMP[i] += vertrag.uzmp.vm;
					vertrag.var.VMWIZ[i] += vertrag.wiz.vm;
					vertrag.var.VMWAZ[i] += vertrag.waz.vm;
					vertrag.var.VMZUZ1[i] = vertrag.zuz1hv.vm;
					if (Helper.istWertIn(vertrag.ts.f, 410, 430, 460)) {
						vsAktuell = Reserve.vsRest(vertrag, vertrag.hv, i, j);
					}

					if (vertrag.ts.g == 'K') {
						vertrag.var.vsrsrz = Reserve.vsRest(vertrag, vertrag.rz, i, j);
						vertrag.var.vsrsrzmp = Reserve.vsRest(vertrag, vertrag.rzmp, i, j);
						vertrag.var.VSRSRZOD[i] = Reserve.vsRest(vertrag, vertrag.rz, i, 0);
						vertrag.var.VSRSRZMPOD[i] = Reserve.vsRest(vertrag, vertrag.rzmp, i, 0);
						if (i <= vertrag.rz.n) {
							vertrag.var.VSRSRZMD[i] = vertrag.var.VSRSRZMD[i - 1] + vertrag.var.vsrsrz;
						}
						if (i <= vertrag.rzmp.n) {
							vertrag.var.VSRSRZMPMD[i] = vertrag.var.VSRSRZMPMD[i - 1] + vertrag.var.vsrsrzmp;
						}
					}

					// Todesfallleistung
					if (j == 0) {
						if (vertrag.ts.f == 300) {
							ergebnisse.HV.TOD[i] = 0;
						} else if (Helper.istWertIn(vertrag.ts.f, 410, 430, 460))
							ergebnisse.HV.TOD[i] = vsAktuell;
						else if (vertrag.ts.f == 41 && i <= 3) {
							if (vertrag.var.zw == 5) {
								bt41Summe = ergebnisse.HV.BT[1] + vertrag.zuz1hv.bt;
							} else {
								bt41Summe += ergebnisse.HV.BT[i] * vertrag.var.zw + vertrag.zuz1hv.bt;
							}
							ergebnisse.HV.TOD[i] = Math.min(ergebnisse.SUVS[i] + vertrag.zuz1hv.vs, bt41Summe);
						} else if (vertrag.ts.f < 500)
							ergebnisse.HV.TOD[i] = ergebnisse.SUVS[i] + vertrag.zuz1hv.vs;
					}

					// For 520 and 525 the death benefit is the larger of the summed reserve and
					// the summed vmak, plus the top-up reserve. It replaces any value set above.
					if ((vertrag.ts.f == 520 || vertrag.ts.f == 525)) {
						vmakSum += Math.max(0, vertrag.hv.vmak);
						ergebnisse.HV.TOD[i] = Math.max(vertrag.var.VMHV[i], vmakSum) + Math.max(0, vertrag.var.VMZUZ1[i]);
					}
					ergebnisse.BZ.TOD[i] = 0; // Todesfallleistung BZ

					ergebnisse.RZ.TOD[i] += vertrag.var.vsrsrz; // Todesfallleistung RZ
					ergebnisse.RZMP.TOD[i] += vertrag.var.vsrsrzmp; // Todesfallleistung RZMP

					double gesamtGT68wegaif = vertrag.hv.vmgtbf
							+ vertrag.br.vmgtbf
							+ vertrag.bf.vmgtbf
							+ vertrag.rz.vmgtbf
							+ vertrag.rzmp.vmgtbf
							+ vertrag.bfrz.vmgtbf
							+ vertrag.bfrzmp.vmgtbf
							+ vertrag.bfuz.vmgtbf
							+ vertrag.bfuzmp.vmgtbf
							+ vertrag.bfwiz.vmgtbf
							+ vertrag.bfwaz.vmgtbf
							+ vertrag.uz.vmgtbf
							+ vertrag.uzmp.vmgtbf;

					// The top-up parts count only once, with the original contract (j == 0). Model
					// 11 leaves the WAZ and WIZ reserves out.
					if (j == 0) {
						gtod += gesamtGT68wegaif + vertrag.zuz1hv.vmgtbf;
						if (vertrag.ts.modell != 11) {
							gtod += vertrag.waz.vmgtbf + vertrag.wiz.vmgtbf + vertrag.zuz1waz.vmgtbf + vertrag.zuz1wiz.vmgtbf;
						}
					} else {
						gtod += gesamtGT68wegaif;
						if (vertrag.ts.modell != 11) {
							gtod += vertrag.waz.vmgtbf + vertrag.wiz.vmgtbf;
						}
					}

					vmOhneMpRZ += Math.max(0, vertrag.rz.vm) + Math.max(0, vertrag.br.vm) + Math.max(0, vertrag.bf.vm)
							+
							Math.max(0, vertrag.uz.vm) + Math.max(0, vertrag.bfuz.vm) + Math.max(0, vertrag.bfrz.vm);
					vmmpRZ += Math.max(0, vertrag.rzmp.vm) + Math.max(0, vertrag.uzmp.vm);

					vmHVproDynZeit[j] = vertrag.hv.vm;
					vmWIZproDynZeit[j] = vertrag.wiz.vm;
					vmWAZproDynZeit[j] = vertrag.waz.vm;

					akErst = aktiv(vertrag, i, zeitAK, hvGewinnSD, rks, j, akErst);

					double vmGesamt = Math.max(vertrag.hv.vm, vertrag.hv.vmak) + vertrag.wiz.vm + Math.max(0.0, vertrag.waz.vm) + Math.max(0.0, vertrag.br.vm) +
							Math.max(0.0, vertrag.bf.vm) + Math.max(0.0, vertrag.bfrz.vm) + Math.max(0.0, vertrag.bfrzmp.vm) + Math.max(0.0, vertrag.bfuz.vm) +
							Math.max(0.0, vertrag.bfuzmp.vm) + Math.max(0.0, vertrag.bfwaz.vm) + Math.max(0.0, vertrag.bfwiz.vm);
					// vmZuzDeckBeginn keeps the original contract plus its top-up. vmZuzDeckErst
					// adds every increment on top.
					if (j == 0) {
						vmZuzDeckBeginn = vmZuzDeckErst = vmGesamt + vertrag.zuz1hv.vm;
					} else {
						vmZuzDeckErst += vmGesamt;
					}

					// ÜBERSCHÜSSE NACH WARTEZEIT
					// ====================================================================
					if (i > vertrag.uko.wz) {
						// A month count for the premium is passed only for model 4 with a positive
						// nmges.
						short btInv = 0;
						if (vertrag.ts.modell == 4 && 0 < eingabeInf.nmges)
							btInv = eingabeInf.nmges;

						// For co-insurance every part is computed twice, once with uko and the BL
						// quota and once with uko1 and the KON quota, and both add into the same
						// gw array. The single-insurer branch passes 0 as the quota.
						if (vertrag.konsortkz) {
							// BL
							zinsgewinn(
									i,
									j,
									vertrag,
									vertrag.hv.vm,
									btInv,
									gwHV,
									vertrag.uko.UEZI,
									false,
									vertrag.hv,
									vertrag.hv.konsortquoteBL);
							// Konsorten
							zinsgewinn(
									i,
									j,
									vertrag,
									vertrag.hv.vm,
									btInv,
									gwHV,
									vertrag.uko1.UEZI,
									false,
									vertrag.hv,
									vertrag.hv.konsortquoteKON);
							if (eingabeInf.zuz1kz && j == 0) {
								// BL
								zinsgewinn(
										i,
										j,
										vertrag,
										vertrag.zuz1hv.vm,
										btInv,
										gwHV,
										vertrag.uko.UEZIZ,
										true,
										vertrag.hv,
										vertrag.hv.konsortquoteBL);
								// Konsorten
								zinsgewinn(
										i,
										j,
										vertrag,
										vertrag.zuz1hv.vm,
										btInv,
										gwHV,
										vertrag.uko1.UEZIZ,
										true,
										vertrag.hv,
										vertrag.hv.konsortquoteKON);
							}
							if (0 < vertrag.wiz.n) {
								zinsgewinn(
										i,
										j,
										vertrag,
										vertrag.wiz.vm,
										0,
										gwWIZ,
										vertrag.uko.UEZI,
										false,
										vertrag.wiz,
										vertrag.wiz.konsortquoteBL);
								// Konsorten
								zinsgewinn(
										i,
										j,
										vertrag,
										vertrag.wiz.vm,
										0,
										gwWIZ,
										vertrag.uko1.UEZI,
										false,
										vertrag.wiz,
										vertrag.wiz.konsortquoteKON);
								if (eingabeInf.zuz1kz && j == 0) {
									// BL
									zinsgewinn(
											i,
											j,
											vertrag,
											vertrag.zuz1wiz.vm,
											0,
											gwWIZ,
											vertrag.uko.UEZIZ,
											true,
											vertrag.wiz,
											vertrag.wiz.konsortquoteBL);
									// Konsorten
									zinsgewinn(
											i,
											j,
											vertrag,
											vertrag.zuz1wiz.vm,
											0,
											gwWIZ,
											vertrag.uko1.UEZIZ,
											true,
											vertrag.wiz,
											vertrag.wiz.konsortquoteKON);
								}
							}
							if (0 < vertrag.waz.n) {
								zinsgewinn(
										i,
										j,
										vertrag,
										vertrag.waz.vm,
										0,
										gwWAZ,
										vertrag.uko.UEZI,
										false,
										vertrag.waz,
										vertrag.waz.konsortquoteBL);
								// Konsorten
								zinsgewinn(
										i,
										j,
										vertrag,
										vertrag.waz.vm,
										0,
										gwWAZ,
										vertrag.uko1.UEZI,
										false,
										vertrag.waz,
										vertrag.waz.konsortquoteKON);
								if (eingabeInf.zuz1kz && j == 0) {
									// BL
									zinsgewinn(
											i,
											j,
											vertrag,
											vertrag.zuz1waz.vm,
											0,
											gwWAZ,
											vertrag.uko.UEZIZ,
											true,
											vertrag.waz,
											vertrag.waz.konsortquoteBL);
									// Konsorten
									zinsgewinn(
											i,
											j,
											vertrag,
											vertrag.zuz1waz.vm,
											0,
											gwWAZ,
											vertrag.uko1.UEZIZ,
											true,
											vertrag.waz,
											vertrag.waz.konsortquoteKON);
								}
							}
						} else {
							zinsgewinn(i, j, vertrag, vertrag.hv.vm, btInv, gwHV, vertrag.uko.UEZI, false, vertrag.hv, 0);
							if (eingabeInf.zuz1kz && j == 0) {
								zinsgewinn(
										i,
										j,
										vertrag,
										vertrag.zuz1hv.vm,
										btInv,
										gwHV,
										vertrag.uko.UEZIZ,
										true,
										vertrag.hv,
										0);
							}
							if (0 < vertrag.wiz.n) {
								zinsgewinn(
										i,
										j,
										vertrag,
										vertrag.wiz.vm,
										0,
										gwWIZ,
										vertrag.uko.UEZI,
										false,
										vertrag.wiz,
										0);
								if (eingabeInf.zuz1kz && j == 0) {
									zinsgewinn(i, j, vertrag, vertrag.zuz1wiz.vm, 0, gwWIZ, vertrag.uko.UEZIZ, true, vertrag.wiz, 0);
								}
							}
							if (0 < vertrag.waz.n) {
								zinsgewinn(i, j, vertrag, vertrag.waz.vm, 0, gwWAZ, vertrag.uko.UEZI, false, vertrag.waz, 0);
								if (eingabeInf.zuz1kz && j == 0) {
									zinsgewinn(i, j, vertrag, vertrag.zuz1waz.vm, 0, gwWAZ, vertrag.uko.UEZIZ, true, vertrag.waz, 0);
								}
							}
						}

						if (vertrag.ts.f == 300) {
							Barwerte.lbwbfr(
									vertrag,
									vertrag.hv.kos.gamma2,
									vertrag.var.ka,
									vertrag.var.kawaz,
									vertrag.var.kawiz,
									vertrag.hv.n - i,
									vertrag.var.x + i,
									rw);
							if (j == 0) {
								risikoDiff = Helper.ru(vertrag.hv.VS[j] * rw.lbw + vertrag.hv.kos.stksbfr * Formelsammlung.AN0(vertrag.vg, vertrag.hv.n - i), 2) - vertrag.hv.vm;
							} else {
								risikoDiff = Helper.ru(vertrag.hv.VS[j] * rw.lbw, 2) - vertrag.hv.vm;
							}
						} else if (vertrag.ts.f < 300) {
							if (j == 0) {
								risikoDiff = vertrag.hv.VS[j] + vertrag.zuz1hv.vs - vertrag.hv.vm - vertrag.zuz1hv.vm;
							} else {
								risikoDiff = vertrag.hv.VS[j] - vertrag.hv.vm;
							}
						}

						priipOut.RisBeit[i] = risikoDiff * ktx;
						double risikoUeberzins = 0;
						// The risk surplus is the smaller of the rate-based value and the cap. It
						// is rounded and floored at 0, then added equally to every scenario.
						// Example: diff 10000, ueri 0.2, ktx 0.002 gives 4.00; uerimax 0.0005
						// gives 5.00; so 4.00 is credited.
						if (vertrag.konsortkz) {
							risikoUeberzins = Math.max(0, Helper.ru(Math.min(vertrag.hv.konsortquoteBL * risikoDiff * vertrag.uko.ueri * ktx,
									vertrag.hv.konsortquoteBL * risikoDiff * vertrag.uko.uerimax), 2))
									+ Math.max(0, Helper.ru(Math.min(vertrag.hv.konsortquoteKON * risikoDiff * vertrag.uko1.ueri * ktx,
									vertrag.hv.konsortquoteKON * risikoDiff * vertrag.uko1.uerimax), 2));
						} else {
							risikoUeberzins = Math.max(0, Helper.ru(Math.min(risikoDiff * vertrag.uko.ueri * ktx, risikoDiff * vertrag.uko.uerimax), 2));
						}
						for (int l = 1; l < 4; l++)
							for (int k = 1; k < 6; k++) {
								gwHV[l][k] += risikoUeberzins;
							}

						vertrag.uko.TFBON[i] = todRisiko(
								vertrag.uko.tfbon1,
								vertrag.uko.tfbon2,
								vertrag.uko.grenze1risiko,
								vertrag.uko.grenze2risiko,
								ergebnisse.SUVS[i],
								vertrag.var.tarifRZ,
								vertrag.hv.n,
								vertrag.hv.nk,
								vertrag.ts.f);

						vertrag.uko.TFBONRZ[i] = todRisiko(
								vertrag.uko.tfbon1rz,
								vertrag.uko.tfbon2rz,
								vertrag.uko.grenze1risiko,
								vertrag.uko.grenze2risiko,
								vertrag.var.SUVSRZ[i],
								vertrag.var.tarifRZ,
								vertrag.rz.n,
								vertrag.rz.nk,
								vertrag.ts.f);

						vertrag.uko.TFBONRZMP[i] = todRisiko(
								vertrag.uko.tfbon1rzmp,
								vertrag.uko.tfbon2rzmp,
								vertrag.uko.grenze1risiko,
								vertrag.uko.grenze2risiko,
								vertrag.var.SUVSRZMP[i],
								vertrag.var.tarifRZMP,
								vertrag.rzmp.n,
								vertrag.rzmp.nk,
								vertrag.ts.f);

						vertrag.uko1.TFBON[i] = todRisiko(
								vertrag.uko1.tfbon1,
								vertrag.uko1.tfbon2,
								vertrag.uko1.grenze1risiko,
								vertrag.uko1.grenze2risiko,
								ergebnisse.SUVS[i],
								vertrag.var.tarifRZ,
								vertrag.hv.n,
								vertrag.hv.nk,
								vertrag.ts.f);

						vertrag.uko1.TFBONRZ[i] = todRisiko(
								vertrag.uko1.tfbon1rz,
								vertrag.uko1.tfbon2rz,
								vertrag.uko1.grenze1risiko,
								vertrag.uko1.grenze2risiko,
								vertrag.var.SUVSRZ[i],
								vertrag.var.tarifRZ,
								vertrag.rz.n,
								vertrag.rz.nk,
								vertrag.ts.f);

						vertrag.uko1.TFBONRZMP[i] = todRisiko(
								vertrag.uko1.tfbon1rzmp,
								vertrag.uko1.tfbon2rzmp,
								vertrag.uko1.grenze1risiko,
								vertrag.uko1.grenze2risiko,
								vertrag.var.SUVSRZMP[i],
								vertrag.var.tarifRZMP,
								vertrag.rzmp.n,
								vertrag.rzmp.nk,
								vertrag.ts.f);

						// Death bonus: for 410, 430 and 460 it is based on the current remaining
						// sum and overwritten per increment. Otherwise it is reset at j == 0 and
						// summed over increments.
						if (vertrag.art.gw == 15) { // Todesfallbonus
							for (int l = 1; l < 4; l++)
								for (int k = 1; k < 6; k++)
									if (Helper.istWertIn(vertrag.ts.f, 410, 430, 460)) {
										if (vertrag.konsortkz) {
											gwTOD[l][k] = Helper.ru(vertrag.hv.konsortquoteBL * vertrag.uko.TFBON[i] * vsAktuell, 2)
													+ Helper.ru(vertrag.hv.konsortquoteKON * vertrag.uko1.TFBON[i] * vsAktuell, 2);
										} else {
											gwTOD[l][k] = Helper.ru(vertrag.uko.TFBON[i] * vsAktuell, 2);
										}
									} else {
										if (j == 0)
											gwTOD[l][k] = 0;
										if (vertrag.konsortkz) {
											gwTOD[l][k] += Helper.ru(vertrag.hv.konsortquoteBL * vertrag.uko.TFBON[i] * vertrag.hv.VS[j], 2)
													+ Helper.ru(vertrag.hv.konsortquoteKON * vertrag.uko1.TFBON[i] * vertrag.hv.VS[j], 2);
										} else {
											gwTOD[l][k] += Helper.ru(vertrag.uko.TFBON[i] * vertrag.hv.VS[j], 2);
										}
									}
						}

						if (vertrag.konsortkz) {
							rzKonsort += Helper.ru(vertrag.rz.konsortquoteBL * vertrag.var.vsrsrz * vertrag.uko.TFBONRZ[i], 2)
									+ Helper.ru(vertrag.rz.konsortquoteKON * vertrag.var.vsrsrz * vertrag.uko1.TFBONRZ[i], 2);

							rzmpKonsort += Helper.ru(vertrag.rz.konsortquoteBL * vertrag.var.vsrsrzmp * vertrag.uko.TFBONRZMP[i], 2)
									+ Helper.ru(vertrag.rz.konsortquoteKON * vertrag.var.vsrsrzmp * vertrag.uko1.TFBONRZMP[i], 2);
						} else {
							rzKonsort += Helper.ru(vertrag.var.vsrsrz * vertrag.uko.TFBONRZ[i], 2);
							rzmpKonsort += Helper.ru(vertrag.var.vsrsrzmp * vertrag.uko.TFBONRZMP[i], 2);
						}
					}
				}
			}

			// ---Bewertungszins---

			for (j = 1; j < 4; j++)
				for (int k = 1; k < 6; k++) {
					// With BUZ and zw 5, the BR reserve earns interest surplus only while the BR
					// part runs.
					if (vertrag.kz.buz && vertrag.var.zw == 5) {
						if (i <= vertrag.br.n) {
							if (vertrag.konsortkz) {
								gwHV[j][k] += Helper.ru((Math.max(0, vertrag.bz.konsortquoteBL * vertrag.br.vm * vertrag.v
										* (vertrag.uko.UEZI[k][i] + vertrag.uko.FZGW[j]))), 2)
										+ Helper.ru((Math.max(0, vertrag.bz.konsortquoteKON * vertrag.br.vm * vertrag.v
										* (vertrag.uko1.UEZI[k][i] + vertrag.uko.FZGW[j]))), 2);
							} else {
								gwHV[j][k] += Helper.ru((Math.max(0, vertrag.br.vm * vertrag.v * (vertrag.uko.UEZI[k][i] + vertrag.uko.FZGW[j]))), 2);
							}
						}
					}
					// The bonus reserve is recomputed from the previous year's bonus sum and this
					// year's present-value factor before new surplus is added. lbwBonus keeps its
					// last value, or 0, when art.gw is not 11, 12, 13, 20 or 21.
					vertrag.hv.BONRES[j][k] = Helper.ru(lbwBonus * vertrag.hv.BONSUM[j][k], 2);
					if (0 < vertrag.wiz.n)
						vertrag.wiz.BONRES[j][k] = Helper.ru(vertrag.wiz.BONSUM[j][k] * lbwWIZ, 2);
					if (0 < vertrag.waz.n)
						vertrag.waz.BONRES[j][k] = Helper.ru(vertrag.waz.BONSUM[j][k] * lbwWAZ, 2);

					// Schleife Konkurrenzzins
					if (j == 1) {
						// Reserve.reserve leaves only the last increment's values in
						// vertrag.hv.vm, wiz.vm and waz.vm. The values saved per increment in the
						// first loop are restored here so that schlussDiv and bewertReserv see the
						// increment they are called for. After this loop the fields hold the
						// values of the last increment.
						for (int l = 0; l <= Math.min(i - 1, vertrag.var.ndyn); l++) {
							if (vertrag.art.gw != 27) {
								vertrag.hv.vm = vmHVproDynZeit[l];
								vertrag.wiz.vm = vmWIZproDynZeit[l];
								vertrag.waz.vm = vmWAZproDynZeit[l];
								schlussDiv(
										vertrag,
										gewinn,
										hvVwrlzins,
										null,
										l,
										i,
										k,
										priipOut.PRIIPKZ);
								bewertReserv(
										vertrag,
										gewinn,
										hvVwrlzins,
										null,
										l,
										i,
										k);
							}
						}
						setzeSdBw(vertrag, ergebnisse, i, k);
					}
				}

			// Kumulierte Beiträge bis zum Ende der Dynamik
			if (i == 1)
				btAlleInv[i] = vertrag.hv.TBA[0];
			else if (i > vertrag.var.ndyn + 1)
				btAlleInv[i] = btAlleInv[i - 1];
			else
				btAlleInv[i] = btAlleInv[i - 1] + vertrag.hv.TBA[i - 1];

			if (Helper.istWertIn(vertrag.art.gw, 10, 11, 12, 13, 20, 21)) {
				for (j = 1; j < 4; j++)
					for (int k = 1; k < 6; k++) {
						double gwHVneu = 0;
						if (vertrag.konsortkz) {
							gwHVneu = Math.max(0, Helper.ru(vertrag.hv.konsortquoteBL * vertrag.hv.BONRES[j][k] * vertrag.vb * (vertrag.uko.UEZIBON[k][i] + vertrag.uko.FZGW[j]), 2))
									+ Math.max(0, Helper.ru(vertrag.hv.konsortquoteKON * vertrag.hv.BONRES[j][k] * vertrag.vb * (vertrag.uko1.UEZIBON[k][i] + vertrag.uko.FZGW[j]), 2));
						} else {
							gwHVneu = Math.max(0, Helper.ru(vertrag.hv.BONRES[j][k] * vertrag.vb * (vertrag.uko.UEZIBON[k][i] + vertrag.uko.FZGW[j]), 2));
						}
						double gwTBNeu = 0;
						if (vertrag.art.gw == 12 || vertrag.art.gw == 13) {
							if (vertrag.ts.f < 300) {
								risikoDiff = vertrag.hv.BONSUM[j][k] - vertrag.hv.BONRES[j][k];
								if (vertrag.konsortkz) {
									gwTBNeu = Math.max(0, Helper.ru(Math.min(vertrag.hv.konsortquoteBL * risikoDiff * vertrag.uko.ueri * ktx, vertrag.hv.konsortquoteBL * risikoDiff * vertrag.uko.uerimax),
											2))
											+ Math.max(0, Helper.ru(Math.min(vertrag.hv.konsortquoteKON * risikoDiff * vertrag.uko1.ueri * ktx, vertrag.hv.konsortquoteKON * risikoDiff * vertrag.uko1.uerimax),
											2));
								} else {
									gwTBNeu = Math.max(0, Helper.ru(Math.min(risikoDiff * vertrag.uko.ueri * ktx, risikoDiff * vertrag.uko.uerimax), 2));
								}
							}
						}

						double effwize = 0;
						double effwaze = 0;
						if (Helper.istWertIn(vertrag.art.gw, 10, 20, 21) && vertrag.ts.mandant != 6) {
							double alphaAPL = (vertrag.var.VMHV[i]);
							// In the first year with nmges > 0, the gamma part is prorated by
							// nmges / 12. With nmges = 4 that is one third of the yearly charge.
							// The beta part applies only while i ≤ hv.t.
							if (eingabeInf.nmges > 0 && i == 1) {
								alphaAPL = Math.max(0, Helper.ru(alphaAPL * vertrag.hv.kos.gamma1Ueb * vertrag.vg * eingabeInf.nmges / 12, 2))
										+ Math.max(0, Helper.ru(vertrag.zuz1hv.vm * vertrag.hv.kos.gamma1Ueb * vertrag.vg * eingabeInf.nmges / 12, 2))
										+ vertrag.hv.kos.stksueb;
								if (i <= vertrag.hv.t)
									alphaAPL += Helper.ru(vertrag.hv.kos.betaueb * btAlleInv[i], 2);
								if (i == 1) {
									alphaAPL += Helper.ru(vertrag.hv.kos.betazueb * vertrag.zuz1hv.bt, 2);
								}
								if (vertrag.wiz.n > 0) {
									effwize = Math.max(0, Helper.ru((vertrag.var.VMWIZ[i] + vertrag.zuz1wiz.vm) * vertrag.hv.kos.gamma1Ueb * vertrag.v * eingabeInf.nmges / 12, 2));
								}
								if (vertrag.waz.n > 0) {
									effwaze = Math.max(0, Helper.ru((vertrag.var.VMWAZ[i] + vertrag.zuz1waz.vm) * vertrag.hv.kos.gamma1Ueb * vertrag.v * eingabeInf.nmges / 12, 2));
								}

							} else {
								alphaAPL = Math.max(0, Helper.ru(alphaAPL * vertrag.hv.kos.gamma1Ueb * vertrag.vg, 2))
										+ Math.max(0, Helper.ru(vertrag.zuz1hv.vm * vertrag.hv.kos.gamma1Ueb * vertrag.vg, 2))
										+ vertrag.hv.kos.stksueb;
								if (i <= vertrag.hv.t)
									alphaAPL += Helper.ru(vertrag.hv.kos.betaueb * btAlleInv[i], 2);
								if (i == 1) {
									alphaAPL += Helper.ru(vertrag.hv.kos.betazueb * vertrag.zuz1hv.bt, 2);
								}
								if (vertrag.wiz.n > 0) {
									effwize = Math.max(0, Helper.ru((vertrag.var.VMWIZ[i] + vertrag.zuz1wiz.vm) * vertrag.hv.kos.gamma1Ueb * vertrag.v, 2));
								}
								if (vertrag.waz.n > 0) {
									effwaze = Math.max(0, Helper.ru((vertrag.var.VMWAZ[i] + vertrag.zuz1waz.vm) * vertrag.hv.kos.gamma1Ueb * vertrag.v, 2));

								}
							}
							// Costs are charged against the surplus at most up to its size.
							// Example: available 30 and alphaAPL 50 gives a surplus of 0, and only
							// 30 is booked as effective cost. Costs are booked only once (j == 1),
							// and only before the last year, into the slot of the following year.
							if (alphaAPL > (gwHV[j][k] + gwHVneu + gwTBNeu)) {
								if (i < vertrag.hv.n && j == 1) {
									vertrag.var.EFFKOSTEN[k][i + 1][1] = vertrag.var.EFFKOSTEN[k][i + 1][1] + gwHV[j][k] + gwHVneu + gwTBNeu;
								}
								gwHV[j][k] = 0;
							} else {
								gwHV[j][k] = gwHV[j][k] + gwHVneu + gwTBNeu - alphaAPL;
								if (i < vertrag.hv.n && j == 1) {
									vertrag.var.EFFKOSTEN[k][i + 1][1] += alphaAPL;
								}
							}
						} else {
							gwHV[j][k] = gwHV[j][k] + gwHVneu + gwTBNeu;
						}
						if ((0 < vertrag.wiz.n)) {
							if (vertrag.konsortkz) {
								gwWIZ[j][k] += Math.max(0,
										Helper.ru(vertrag.wiz.konsortquoteBL * vertrag.wiz.BONRES[j][k] * vertrag.vb * (vertrag.uko.UEZIBON[k][i] + vertrag.uko.FZGW[j]), 2))
										+ Math.max(0,
										Helper.ru(vertrag.wiz.konsortquoteKON * vertrag.wiz.BONRES[j][k] * vertrag.vb * (vertrag.uko1.UEZIBON[k][i] + vertrag.uko.FZGW[j]), 2));
							} else {
								gwWIZ[j][k] += Math.max(0, Helper.ru(vertrag.wiz.BONRES[j][k] * vertrag.vb * (vertrag.uko.UEZIBON[k][i] + vertrag.uko.FZGW[j]), 2));
							}
							if (effwize > gwWIZ[j][k]) {
								if (i < vertrag.wiz.n && j == 1) {
									vertrag.var.EFFKOSTEN[k][i + 1][1] += gwWIZ[j][k];
								}
								gwWIZ[j][k] = 0;
							} else {
								if (vertrag.ts.mandant != 6) {
									if (i < vertrag.wiz.n && j == 1) {
										vertrag.var.EFFKOSTEN[k][i + 1][1] += effwize;
									}
									gwWIZ[j][k] -= effwize;
								}
							}
						}
						if (0 < vertrag.waz.n) {
							if (vertrag.konsortkz) {
								gwWAZ[j][k] += Math.max(0,
										Helper.ru(vertrag.waz.konsortquoteBL * vertrag.waz.BONRES[j][k] * vertrag.vb * (vertrag.uko.UEZIBON[k][i] + vertrag.uko.FZGW[j]), 2))
										+ Math.max(0,
										Helper.ru(vertrag.waz.konsortquoteKON * vertrag.waz.BONRES[j][k] * vertrag.vb * (vertrag.uko1.UEZIBON[k][i] + vertrag.uko.FZGW[j]), 2));
							} else {
								gwWAZ[j][k] += Math.max(0, Helper.ru(vertrag.waz.BONRES[j][k] * vertrag.vb * (vertrag.uko.UEZIBON[k][i] + vertrag.uko.FZGW[j]), 2));
							}
							if (effwaze > gwWAZ[j][k]) {
								if (i < vertrag.waz.n && j == 1) {
									vertrag.var.EFFKOSTEN[k][i + 1][1] += gwWAZ[j][k];
								}
								gwWAZ[j][k] = 0;
							} else {
								if (vertrag.ts.mandant != 6) {
									if (i < vertrag.waz.n && j == 1) {
										vertrag.var.EFFKOSTEN[k][i + 1][1] += effwaze;
									}
									gwWAZ[j][k] -= effwaze;
								}
							}
						}
					}
			}

			// ENDGÜLTIGE GEWINNZUSAMMENFASSUNG In den einzelnen Gewinngruppen
			// ================================================================
			for (j = 1; j < 4; j++) {
				for (int k = 1; k < 6; k++) {
					if (vertrag.art.gw == 10) {
						ergebnisse.DBEG[j][k] = gwHV[j][k] + gwWAZ[j][k] + gwWIZ[j][k];
						if (j == 1)
							ergebnisse.SUBD[i] = ergebnisse.DBEG[j][vertrag.indZins];
					}
					// The surplus is offset against the following year's premium, at most up to
					// the premium. Example: surplus 150 against a premium of 1200 (100 × zw 12)
					// leaves a premium of 1050 and 12.50 per payment. The offset amount is added
					// back to gwTOD and gwBZ further down.
					if (Helper.istWertIn(vertrag.art.gw, 13, 14, 21) && Helper.istWertIn(vertrag.var.zw, 1.0, 2.0, 4.0, 12.0)) {
						double gbta = gwHV[j][k];

						// Verrechnung mit dem Beitrag, höchstens bis zu dessen Höhe
						if (gbta <= bt[j][k]) {
							bt[j][k] -= gbta;
						} else {
							gbta = bt[j][k];
							bt[j][k] = 0;
						}
						gwHV[j][k] -= gbta;
						// Aufteilen auf Beträge je Zahlweise und runden
						gwFuerBT[j][k] = Helper.ru(gbta / vertrag.var.zw, 2);

						if (vertrag.kz.wiz) {
							double gbtw = gwWIZ[j][k];
							if (btWIZ[j][k] >= gbtw) {
								btWIZ[j][k] -= gbtw;
							} else {
								gbtw = btWIZ[j][k];
								btWIZ[j][k] = 0;
							}
							gwWIZ[j][k] -= gbtw;
							gwFuerBTWIZ[j][k] = Helper.ru(gbtw / vertrag.var.zw, 2);
						}
						if (vertrag.kz.waz) {
							double gbtw = gwWAZ[j][k];
							if (btWAZ[j][k] >= gbtw) {
								btWAZ[j][k] -= gbtw;
							} else {
								gbtw = btWAZ[j][k];
								btWAZ[j][k] = 0;
							}
							gwWAZ[j][k] -= gbtw;
							gwFuerBTWAZ[j][k] = Helper.ru(gbtw / vertrag.var.zw, 2);
						}
					}

					if (Helper.istWertIn(vertrag.art.gw, 11, 12, 13, 20, 21)) {
						if (!Helper.istWertIn(vertrag.art.gw, 20, 21)
								&& (!Helper.istWertIn(vertrag.art.gw, 12, 13) || Helper.istWertIn(vertrag.ts.f, 510, 515))) {
							gwBZ[j][k] = 0;
						} else {
							gwBZ[j][k] = vertrag.hv.BONRES[j][k] + gwHV[j][k];
						}

						gwTOD[j][k] = 0;
						if (Helper.istWertIn(vertrag.art.gw, 20, 21)) {
							gwTOD[j][k] = gwBZ[j][k];
						} else if ((vertrag.art.gw == 12 || vertrag.art.gw == 13) && vertrag.ts.g == 'K') {
							gwTOD[j][k] = Helper.ru(vertrag.hv.BONSUM[j][k] + gwHV[j][k], 2);
						}

						// The bonus sum is derived from the new bonus reserve. A zero lbwBonus
						// yields 0 rather than a division. BONRES is then rebuilt from the rounded
						// sum so that GW equals BONSUM × lbw. Example: BONRES 100 plus surplus 20
						// with lbw 0.8 gives BONSUM 150.00 and BONRES 120.00.
						if (lbwBonus != 0) {
							vertrag.hv.BONSUM[j][k] = Helper.ru((vertrag.hv.BONRES[j][k] + gwHV[j][k]) / lbwBonus, 2);
						} else {
							vertrag.hv.BONSUM[j][k] = 0.0;
						}
						vertrag.hv.BONRES[j][k] = Helper.ru(vertrag.hv.BONSUM[j][k] * lbwBonus, 2);
						vertrag.hv.GW[j][k] = vertrag.hv.BONRES[j][k];

						if (0 < vertrag.waz.n || 0 < vertrag.wiz.n) {
							// The WAZ and WIZ bonus reserves are added to the death value only for
							// art.gw 20 and 21.
							int pruef = Helper.istWertIn(vertrag.art.gw, 20, 21) ? 1 : 0;
							gwTOD[j][k] = gwTOD[j][k] + gwWAZ[j][k] + gwWIZ[j][k]
									+ pruef * (vertrag.waz.BONRES[j][k] + vertrag.wiz.BONRES[j][k]);

							// If lbwWIZ or lbwWAZ is 0, BONSUM keeps its earlier value but BONRES
							// and GW below become 0.
							if (lbwWIZ != 0) {
								vertrag.wiz.BONSUM[j][k] = Helper.ru((gwWIZ[j][k] + vertrag.wiz.BONRES[j][k]) / lbwWIZ, 2);
							}
							if (lbwWAZ != 0) {
								vertrag.waz.BONSUM[j][k] = Helper.ru((gwWAZ[j][k] + vertrag.waz.BONRES[j][k]) / lbwWAZ, 2);
							}
							vertrag.wiz.GW[j][k] = vertrag.wiz.BONRES[j][k] = Helper.ru(vertrag.wiz.BONSUM[j][k] * lbwWIZ, 2);
							vertrag.waz.GW[j][k] = vertrag.waz.BONRES[j][k] = Helper.ru(vertrag.waz.BONSUM[j][k] * lbwWAZ, 2);
						}
						// Am Ende der Vertragszeit:
						if (i == vertrag.hv.n) {
							gwBZ[j][k] = vertrag.hv.BONRES[j][k] + vertrag.waz.BONRES[j][k] + vertrag.wiz.BONRES[j][k];
							if (vertrag.art.gw == 20 || ((vertrag.art.gw == 12 || vertrag.art.gw == 13) && Helper.istWertIn(vertrag.ts.f, 510, 515, 520, 525))) {
								gwTOD[j][k] = gwBZ[j][k];
							}
						}
					}

					if (Helper.istWertIn(vertrag.art.gw, 14, 16)) {
						// Interest accumulation of the credited surplus. For example, with no new
						// surplus, GW 1000 at ir 0.01, UEZI 0.02 and FZGW 0 becomes 1030.00. zins1
						// uses the co-insurer's UEZI but the same FZGW.
						double zins = 1 + vertrag.ir + vertrag.uko.UEZI[k][i] + vertrag.uko.FZGW[j];
						double zins1 = 1 + vertrag.ir + vertrag.uko1.UEZI[k][i] + vertrag.uko.FZGW[j];

						if (vertrag.konsortkz) {
							vertrag.hv.GW[j][k] = gwHV[j][k]
									+ Helper.ru(vertrag.hv.konsortquoteBL * vertrag.hv.GW[j][k] * zins, 2)
									+ Helper.ru(vertrag.hv.konsortquoteKON * vertrag.hv.GW[j][k] * zins1, 2);

							if (0. < vertrag.wiz.pr) {
								vertrag.wiz.GW[j][k] = gwWIZ[j][k]
										+ Helper.ru(vertrag.wiz.konsortquoteBL * vertrag.wiz.GW[j][k] * zins, 2)
										+ Helper.ru(vertrag.wiz.konsortquoteKON * vertrag.wiz.GW[j][k] * zins1, 2);

							}
							if (0. < vertrag.waz.pr) {
								vertrag.waz.GW[j][k] = gwWAZ[j][k]
										+ Helper.ru(vertrag.waz.konsortquoteBL * vertrag.waz.GW[j][k] * zins, 2)
										+ Helper.ru(vertrag.waz.konsortquoteKON * vertrag.waz.GW[j][k] * zins1, 2);
							}
						} else {
							vertrag.hv.GW[j][k] = gwHV[j][k] + Helper.ru(vertrag.hv.GW[j][k] * zins, 2);
							if (0. < vertrag.wiz.pr) {
								vertrag.wiz.GW[j][k] = gwWIZ[j][k] + Helper.ru(vertrag.wiz.GW[j][k] * zins, 2);
							}
							if (0. < vertrag.waz.pr) {
								vertrag.waz.GW[j][k] = gwWAZ[j][k] + Helper.ru(vertrag.waz.GW[j][k] * zins, 2);
							}
						}
						gwTOD[j][k] = gwBZ[j][k] = vertrag.hv.GW[j][k] + vertrag.waz.GW[j][k] + vertrag.wiz.GW[j][k];
					} else if (vertrag.art.gw == 27) {
						// Fund-type surplus grows with the net scenario rate of year i; note the
						// row is k, not j. Example: 1000 at 0.0396 becomes 1039.60. OGC and
						// transaction costs on the grown value are recorded in cost slot 12 of the
						// current year, once per k.
						gwZins[j][k] = gwZins[j][k] * (1 + ir[k][i]);
						if (j == 1) {
							vertrag.var.EFFKOSTEN[k][i][12] += Helper.ru(gwZins[j][k] * vertrag.OGCFondsGew, 2);
							vertrag.var.TRANSKOSTEN[k][i][12] += Helper.ru(gwZins[j][k] * priipOut.TRKFONDSGEW, 2);
						}
						double ktxEffa = 0;
						double ktxEff = 0;
						if (vertrag.ts.mandant != 6) {
							double alphaAPL = (vertrag.var.VMHV[i]);
							if (eingabeInf.nmges > 0 && i == 1) {
								alphaAPL = Math.max(0, Helper.ru(alphaAPL * vertrag.hv.kos.gamma1Ueb * vertrag.vg * eingabeInf.nmges / 12, 2))
										+ Math.max(0, Helper.ru(vertrag.zuz1hv.vm * vertrag.hv.kos.gamma1Ueb * vertrag.vg * eingabeInf.nmges / 12, 2))
										+ vertrag.hv.kos.stksueb;
								if (i <= vertrag.hv.t)
									alphaAPL += Helper.ru(vertrag.hv.kos.betaueb * btAlleInv[i], 2);
								if (i == 1)
									alphaAPL += Helper.ru(vertrag.hv.kos.betazueb * vertrag.zuz1hv.bt, 2);
								if (vertrag.wiz.n > 0)
									ktxEffa = Math.max(0, Helper.ru((vertrag.var.VMWIZ[i] + vertrag.zuz1wiz.vm) * vertrag.hv.kos.gamma1Ueb * vertrag.v * eingabeInf.nmges / 12, 2));
								if (vertrag.waz.n > 0)
									ktxEff = Math.max(0, Helper.ru((vertrag.var.VMWAZ[i] + vertrag.zuz1waz.vm) * vertrag.hv.kos.gamma1Ueb * vertrag.v * eingabeInf.nmges / 12, 2));
							} else {
								alphaAPL = Math.max(0, Helper.ru(alphaAPL * vertrag.hv.kos.gamma1Ueb * vertrag.vg, 2))
										+ Math.max(0, Helper.ru(vertrag.zuz1hv.vm * vertrag.hv.kos.gamma1Ueb * vertrag.vg, 2))
										+ vertrag.hv.kos.stksueb;
								if (i <= vertrag.hv.t)
									alphaAPL += Helper.ru(vertrag.hv.kos.betaueb * btAlleInv[i], 2);
								if (i == 1)
									alphaAPL += Helper.ru(vertrag.hv.kos.betazueb * vertrag.zuz1hv.bt, 2);
								if (vertrag.wiz.n > 0)
									ktxEffa = Math.max(0, Helper.ru((vertrag.var.VMWIZ[i] + vertrag.zuz1wiz.vm) * vertrag.hv.kos.gamma1Ueb * vertrag.v, 2));
								if (vertrag.waz.n > 0)
									ktxEff = Math.max(0, Helper.ru((vertrag.var.VMWAZ[i] + vertrag.zuz1waz.vm) * vertrag.hv.kos.gamma1Ueb * vertrag.v, 2));
							}
							if (alphaAPL > gwHV[j][k]) {
								if (i < vertrag.hv.n && j == 1) {
									vertrag.var.EFFKOSTEN[k][i + 1][1] += gwHV[j][k];
								}
								gwHV[j][k] = 0;
							} else {
								if (i < vertrag.hv.n && j == 1) {
									vertrag.var.EFFKOSTEN[k][i + 1][1] += alphaAPL;
								}
								gwHV[j][k] -= alphaAPL;
							}
							if (vertrag.wiz.n > 0) {
								if (ktxEffa > gwWIZ[j][k]) {
									if (i < vertrag.wiz.n && j == 1)
										vertrag.var.EFFKOSTEN[k][i + 1][1] += gwWIZ[j][k];
									gwWIZ[j][k] = 0;
								} else {
									if (i < vertrag.wiz.n && j == 1)
										vertrag.var.EFFKOSTEN[k][i + 1][1] += ktxEffa;
									gwWIZ[j][k] -= ktxEffa;
								}
							}
							if (vertrag.waz.n > 0) {
								if (ktxEff > gwWAZ[j][k]) {
									if (i < vertrag.waz.n && j == 1)
										vertrag.var.EFFKOSTEN[k][i + 1][1] += gwWAZ[j][k];
									gwWAZ[j][k] = 0;
								} else {
									if (i < vertrag.waz.n && j == 1) {
										vertrag.var.EFFKOSTEN[k][i + 1][1] += ktxEff;
									}
									gwWAZ[j][k] -= ktxEff;
								}
							}
						}

						if (vertrag.ts.mandant != 6) {
							if (j == 1)
								vertrag.var.EFFKOSTEN[k][i][12] += Helper.ru(gwZins[j][k] * vertrag.hv.kos.gammaUeb, 2);
							// The gammaUeb charge is booked as cost and then removed from the fund
							// value.
							gwZins[j][k] = Helper.ru(gwZins[j][k] * (1.0 - vertrag.hv.kos.gammaUeb), 2);
						}

						// Schleife Konkurrenzzins
						for (int l = 0; l <= Math.min(i - 1, vertrag.var.ndyn); l++) {
							// Unlike the loop after the valuation rate, this loop skips increments
							// with a zero sum insured and passes gwZins on.
							if (j == 1 && vertrag.hv.VS[l] != 0) {
								vertrag.hv.vm = vmHVproDynZeit[l];
								vertrag.wiz.vm = vmWIZproDynZeit[l];
								vertrag.waz.vm = vmWAZproDynZeit[l];
								schlussDiv(
										vertrag,
										gewinn,
										hvVwrlzins,
										gwZins,
										l,
										i,
										k,
										priipOut.PRIIPKZ);
								bewertReserv(
										vertrag,
										gewinn,
										hvVwrlzins,
										gwZins,
										l,
										i,
										k);
							}
						}
						gwZins[j][k] += gwHV[j][k] + gwWAZ[j][k] + gwWIZ[j][k];
						gwTOD[j][k] = gwBZ[j][k] = Helper.ru(gwZins[j][k], 2);
					}

					if (j == 1)
						setzeSdBw(vertrag, ergebnisse, i, k);

					if (Helper.istWertIn(vertrag.art.gw, 13, 14, 21)) {
						gwTOD[j][k] += gwFuerBT[j][k] * vertrag.var.zw;
						gwBZ[j][k] += gwFuerBT[j][k] * vertrag.var.zw;
					}

					if (Helper.istWertIn(vertrag.art.gwbz, 1, 4, 5, 6)) {
						if (vertrag.ts.g == 'S') {
							buzVA(vertrag.hv, i, j, k, vertrag, ergebnisse);
							gwTOD[j][k] = gwBZ[j][k] = vertrag.hv.GW[j][k];
						} else if (vertrag.kz.buz) { // Überschüsse bei BUZ

							buzVA(vertrag.bf, i, j, k, vertrag, ergebnisse);
							buzVA(vertrag.br, i, j, k, vertrag, ergebnisse);

							buzVA(vertrag.bfrz, i, j, k, vertrag, ergebnisse);
							buzVA(vertrag.bfrzmp, i, j, k, vertrag, ergebnisse);

							buzVA(vertrag.bfuz, i, j, k, vertrag, ergebnisse);
							buzVA(vertrag.bfuzmp, i, j, k, vertrag, ergebnisse);

							buzVA(vertrag.bfwaz, i, j, k, vertrag, ergebnisse);
							buzVA(vertrag.bfwiz, i, j, k, vertrag, ergebnisse);
						}
					}

					// The total value combines gwBZ with the final dividend and valuation reserve
					// of scenario k.
					gw[j][k] = gwBZ[j][k] + ergebnisse.HV.SDRK[k][i] + ergebnisse.HV.BWRK[k][i];
					buzGwSumme[j][k] = vertrag.br.GW[j][k] + vertrag.bf.GW[j][k] + vertrag.bfrz.GW[j][k]
							+ vertrag.bfrzmp.GW[j][k] + vertrag.bfuz.GW[j][k] + vertrag.bfuzmp.GW[j][k]
							+ vertrag.bfwaz.GW[j][k] + vertrag.bfwiz.GW[j][k]
							+ ergebnisse.BZ.SDRK[k][i] + ergebnisse.BZ.BWRK[k][i];

					// Tariff 300 collects only the main scenario for ableTodVersorger. gwTF stays
					// 0 for this tariff.
					if (vertrag.ts.f == 300) {
						if (j == 1 && k == vertrag.indZins) {
							gwHVZins += gwTOD[j][k];
						}
					} else
						gwTF[j][k] = gwTOD[j][k] + ergebnisse.HV.SDTF[k][i] + ergebnisse.HV.BWTF[k][i];

					buzGwTod[j][k] = vertrag.br.GW[j][k] + vertrag.bf.GW[j][k] + vertrag.bfrz.GW[j][k]
							+ vertrag.bfrzmp.GW[j][k] + vertrag.bfuz.GW[j][k] + vertrag.bfuzmp.GW[j][k]
							+ vertrag.bfwaz.GW[j][k] + vertrag.bfwiz.GW[j][k]
							+ ergebnisse.BZ.SDTF[k][i] + ergebnisse.BZ.BWTF[k][i];

					if (j == 1 && (Helper.istWertIn(vertrag.ts.f, 200, 400, 410, 510, 515, 520, 525) || vertrag.ts.g == 'S') && vertrag.ts.mandant != 6) {
						double alle_RK = vertrag.hv.GW[j][k] + vertrag.waz.GW[j][k] + vertrag.wiz.GW[j][k] + gwZins[j][k]
								+ (vertrag.br.GW[j][k] + vertrag.bf.GW[j][k] + vertrag.bfrz.GW[j][k]
								+ vertrag.bfrzmp.GW[j][k] + vertrag.bfuz.GW[j][k] + vertrag.bfuzmp.GW[j][k]
								+ vertrag.bfwaz.GW[j][k] + vertrag.bfwiz.GW[j][k]);
						// Final dividends and valuation reserves are added only in the year the
						// respective part expires.
						if (i == vertrag.hv.n) {
							alle_RK += vertrag.hv.sdrk + vertrag.zuz1hv.sdrk + vertrag.hv.bwrk + vertrag.zuz1hv.bwrk;
						}
						if (i == vertrag.waz.n) {
							alle_RK += vertrag.waz.sdrk + vertrag.zuz1waz.sdrk + vertrag.waz.bwrk + vertrag.zuz1waz.bwrk;
						}
						if (i == vertrag.wiz.n) {
							alle_RK += vertrag.wiz.sdrk + vertrag.zuz1wiz.sdrk + vertrag.wiz.bwrk + vertrag.zuz1wiz.bwrk;
						}
						if (i == vertrag.br.n) {
							alle_RK += vertrag.br.sdrk + vertrag.br.bwrk;
						}
						if (i == vertrag.bf.n) {
							alle_RK += vertrag.bf.sdrk + vertrag.bf.bwrk;
						}
						if (i == vertrag.bfrz.n) {
							alle_RK += vertrag.bfrz.sdrk + vertrag.bfrz.bwrk;
						}
						if (i == vertrag.bfrzmp.n) {
							alle_RK += vertrag.bfrzmp.sdrk + vertrag.bfrzmp.bwrk;
						}
						if (i == vertrag.bfuz.n) {
							alle_RK += vertrag.bfuz.sdrk + vertrag.bfuz.bwrk;
						}
						if (i == vertrag.bfuzmp.n) {
							alle_RK += vertrag.bfuzmp.sdrk + vertrag.bfuzmp.bwrk;
						}
						if (i == vertrag.bfwaz.n) {
							alle_RK += vertrag.bfwaz.sdrk + vertrag.bfwaz.bwrk;
						}
						if (i == vertrag.bfwiz.n) {
							alle_RK += vertrag.bfwiz.sdrk + vertrag.bfwiz.bwrk;
						}
						// The values are rounded to whole units before the cast to long.
						ergebnisse.AK1[i] = (long) Helper.ru(akErst, 0);

						ergebnisse.AK[k][i] = ergebnisse.AK1[i] + (long) Helper.ru(alle_RK, 0);
					}

					// The return value is the BR value, including final dividend and valuation
					// reserve, in BR's last year for the main scenario. It stays 0 if BR never
					// reaches that year within hv.n.
					if (i == vertrag.br.n && j == 1 && k == vertrag.indZins)
						rueckgabe = vertrag.br.GW[j][k] + vertrag.br.sdrk + vertrag.br.bwrk;

					// Umbuchung der BUZ-Ablaufleistungen in die Hauptversicherung
					if (vertrag.kz.buz && (i < vertrag.hv.n || (0 < vertrag.flx.n && Helper.istWertIn(vertrag.art.gw, 10, 13, 14, 21)))) {
						rw.buzabl = 0;
						buzUmbuchung(
								vertrag.br,
								vertrag.art.gw,
								i,
								j,
								k,
								vertrag.ts.g,
								vertrag.br.ID,
								rw,
								ergebnisse);

						buzUmbuchung(
								vertrag.bf,
								vertrag.art.gw,
								i,
								j,
								k,
								vertrag.ts.g,
								vertrag.bf.ID,
								rw,
								ergebnisse);

						buzUmbuchung(
								vertrag.bfrz,
								vertrag.art.gw,
								i,
								j,
								k,
								vertrag.ts.g,
								vertrag.bfrz.ID,
								rw,
								ergebnisse);
						buzUmbuchung(
								vertrag.bfrzmp,
								vertrag.art.gw,
								i,
								j,
								k,
								vertrag.ts.g,
								vertrag.bfrzmp.ID,
								rw,
								ergebnisse);

						buzUmbuchung(
								vertrag.bfuz,
								vertrag.art.gw,
								i,
								j,
								k,
								vertrag.ts.g,
								vertrag.bfuz.ID,
								rw,
								ergebnisse);
						buzUmbuchung(
								vertrag.bfuzmp,
								vertrag.art.gw,
								i,
								j,
								k,
								vertrag.ts.g,
								vertrag.bfuzmp.ID,
								rw,
								ergebnisse);

						buzUmbuchung(
								vertrag.bfwaz,
								vertrag.art.gw,
								i,
								j,
								k,
								vertrag.ts.g,
								vertrag.bfwaz.ID,
								rw,
								ergebnisse);
						buzUmbuchung(
								vertrag.bfwiz,
								vertrag.art.gw,
								i,
								j,
								k,
								vertrag.ts.g,
								vertrag.bfwiz.ID,
								rw,
								ergebnisse);

						if (0. < rw.buzabl) {
							switch (vertrag.art.gw) {

								case 11, 12, 13, 20, 21 -> {
									if (lbwBonus != 0) {
										vertrag.hv.BONSUM[j][k] += Formelsammlung.RDBONUS(rw.buzabl / lbwBonus, vertrag.var.zwrt, vertrag.art.gw);
									}
								}
								case 14, 16 -> vertrag.hv.GW[j][k] += rw.buzabl;
								case 27 -> gwZins[j][k] += rw.buzabl;
								default -> {
								}
							}
						}
					}
					if (Helper.istWertIn(vertrag.art.gw, 13, 14, 21)) {
						gwFuerBT[j][k] = Helper.ru(gwFuerBT[j][k], 2);

						// Next year's net premium results are written only for the main scenario,
						// into index i + 1. The final year qualifies only with a flexible phase.
						if ((i < vertrag.hv.n || vertrag.flx.n > 0 && i == vertrag.hv.n) && j == 1 && k == vertrag.indZins) {
							ergebnisse.SUBD[i + 1] = gwFuerBT[j][k];
							ergebnisse.HV.NETBT[i + 1] = ergebnisse.HV.BT[i + 1] - gwFuerBT[j][k];
							if (vertrag.kz.wiz) {
								ergebnisse.SUBDWIZ[i + 1] = gwFuerBTWIZ[j][k];
								ergebnisse.WIZ.NETBT[i + 1] = ergebnisse.WIZ.BT[i + 1] - gwFuerBTWIZ[j][k];
							}
							if (vertrag.kz.waz) {
								ergebnisse.SUBDWAZ[i + 1] = gwFuerBTWAZ[j][k];
								ergebnisse.WAZ.NETBT[i + 1] = ergebnisse.WAZ.BT[i + 1] - gwFuerBTWAZ[j][k];
							}
							ergebnisse.SUM.NETBT[i + 1] = Helper.ru(ergebnisse.SUM.NETBT[i + 1] - gwFuerBT[j][k] - gwFuerBTWIZ[j][k] - gwFuerBTWAZ[j][k], 2);
						}
						if (i == vertrag.hv.n && vertrag.flx.n > 0) {
							ergebnisse.DBEG[j][k] = gwFuerBT[j][k] + gwFuerBTWIZ[j][k] + gwFuerBTWAZ[j][k];
						} else if (i == vertrag.hv.n - 1) {
							ergebnisse.DBEG[j][k] = ergebnisse.SUM.BT[vertrag.hv.n] - gwFuerBT[j][k]
									- (ergebnisse.BZ.BT[vertrag.hv.n] - ergebnisse.BZ.NETBT[vertrag.hv.n])
									- (ergebnisse.RZ.BT[vertrag.hv.n] - ergebnisse.RZ.NETBT[vertrag.hv.n])
									- gwFuerBTWIZ[j][k] - gwFuerBTWAZ[j][k];
							if (ergebnisse.ID == 2) {
								ergebnisse.DBEGH[j][k] = Helper.ru(ergebnisse.HV.BT[vertrag.hv.n] - gwFuerBT[j][k], 2);

								if (vertrag.flx.n == 0)
									ergebnisse.DBEG[j][k] = ergebnisse.DBEGH[j][k];
							} else {
								ergebnisse.DBEGH[j][k] = Helper.ru(ergebnisse.DBEG[j][k], 2);
							}
						}
					}
				}
			}

			// Merken der Bonussummen
			for (int k = 1; k < 6; k++)
				vertrag.hv.BONSUMGKQ[k][i] = vertrag.hv.BONSUM[1][k];

			// The calendar year is the start year plus i - 1.
			valuation.JAHR[i] = (short) (vertrag.var.bj + i - 1);
			if (vertrag.ts.g == 'R') {
				ergebnisse.RENTE[i] = Helper.ru(ergebnisse.SUVS[i] / vertrag.var.zwrt, 2);
				ergebnisse.RENTE[i] = Helper.ru(ergebnisse.RENTE[i] + vertrag.zuz1hv.vs / vertrag.var.zwrt, 2);
			}
			for (int k = 1; k < 6; k++) {
				ergebnisse.HV.GESLRK[k][i] = gw[1][k] + ergebnisse.HV.RK[i];

				ergebnisse.BZ.GESLRK[k][i] = buzGwSumme[1][k] + ergebnisse.BZ.RK[i];

				ergebnisse.RZ.GESLRK[k][i] = ergebnisse.RZ.RK[i];

				ergebnisse.RZMP.GESLRK[k][i] = ergebnisse.RZMP.RK[i];

				ergebnisse.SUM.GESLRK[k][i] = ergebnisse.HV.GESLRK[k][i] + ergebnisse.BZ.GESLRK[k][i] + ergebnisse.RZ.GESLRK[k][i]
						+ ergebnisse.RZMP.GESLRK[k][i] + vertrag.uz.vmgt + vertrag.uzmp.vmgt;
			}

			if ((vertrag.ts.g == 'K' || vertrag.ts.f == 520 || vertrag.ts.f == 525) && vertrag.ts.mandant != 6) {
				// 90 % of the value above the reserves is passed through Helper.abru with 10,
				// floored at 0 and cut to long.
				ergebnisse.SUBELW[i] = (long) Math.max(0, Helper.abru(0.9 * (ergebnisse.HV.RK[i] + ergebnisse.SUM.GESLRK[vertrag.indZins][i] - ergebnisse.SUM.RK[i]), 10));
			}

			if (vertrag.wiz.n > 0) {
				ergebnisse.WIZRENTE[i] = Helper.ru(ergebnisse.WIZRENTE[i] / vertrag.var.zwrt, 2) + Helper.ru(vertrag.zuz1wiz.vs / vertrag.var.zwrt, 2);
				if (vertrag.art.wiz == 0) {
					double vmsr = (Double) Reserve.deckSR(
							vertrag,
							vertrag.kom.ktyd,
							vertrag.var.xmp + i,
							0,
							i,
							vertrag.ir).get("vmsr");

					ergebnisse.GWIZRENTE[i] = ergebnisse.WIZRENTE[i] + Helper.ru((wizBonSumErst + (gwTF[1][vertrag.indZins] + buzGwTod[1][vertrag.indZins]) / vmsr) / vertrag.var.zwrt, 2);
					// MUERSATZBELEGEN writes into uko.MUER. Entry 1 is saved before the call and
					// restored after it, so later years start from the same rate.
					double muerSichern = vertrag.uko.MUER[1];
					ueberschuesse.MUERSATZBELEGEN(vertrag.var.xmp + i, eingabeInf, valuation, vertrag, vertrag.uko.MUER);

					ergebnisse.GWIZRENTE[i] = Helper.ru(ergebnisse.GWIZRENTE[i] * (1 + vertrag.uko.MUER[1]), 2);
					vertrag.uko.MUER[1] = muerSichern; // ursprünglichen Wert wiederherstellen
				}
				// Zeroing these after the WIZ pension means that HV.GESLTOD and BZ.GESLTOD below
				// carry no surplus for the main scenario whenever WIZ exists.
				gwTF[1][vertrag.indZins] = buzGwTod[1][vertrag.indZins] = 0;
			}
			if (0 < vertrag.waz.n)
				ergebnisse.WAZRENTE[i] = Helper.ru(ergebnisse.WAZRENTE[i] / vertrag.var.zwrt, 2) + Helper.ru(vertrag.zuz1waz.vs / vertrag.var.zwrt, 2);

			ergebnisse.SUM.TOD[i] = ergebnisse.HV.TOD[i] + ergebnisse.RZ.TOD[i] + vmmpRZ;
			ergebnisse.TODMP[i] = ergebnisse.HV.TOD[i] + ergebnisse.RZMP.TOD[i] + vmOhneMpRZ;

			for (int k = 1; k < 6; k++) {
				ergebnisse.HV.GESLTOD[k][i] = ergebnisse.HV.TOD[i] + gwTF[1][k];
				if (!(vertrag.ts.f == 300 && (vertrag.art.gw == 14 || vertrag.art.gw == 16))) {
					ergebnisse.BZ.GESLTOD[k][i] = buzGwTod[1][k];
				}
				ergebnisse.RZ.GESLTOD[k][i] = ergebnisse.RZ.TOD[i] + rzKonsort;
				ergebnisse.RZMP.GESLTOD[k][i] = ergebnisse.RZMP.TOD[i] + rzmpKonsort;

				ergebnisse.SUM.GESLTOD[k][i] = ergebnisse.HV.GESLTOD[k][i] + ergebnisse.BZ.GESLTOD[k][i] + ergebnisse.RZ.GESLTOD[k][i] + vmmpRZ;
				ergebnisse.GESLTODMP[k][i] = ergebnisse.HV.GESLTOD[k][i] + ergebnisse.BZ.GESLTOD[k][i] + ergebnisse.RZMP.GESLTOD[k][i] + vmOhneMpRZ;
			}

			if (vertrag.ts.f == 300 && i < vertrag.hv.t)
				ableTodVersorger(vertrag, i, gwHVZins + buzGwTod[1][vertrag.indZins], ergebnisse);

			if (Helper.istWertIn(vertrag.ts.g, 75, 82, 73) && i < vertrag.hv.t)
				Reserve.beitragsfrei(vertrag, i, gtod, vertrag.zuz1hv.vm, ergebnisse);

			// In the last nvorphase years, early capital or early pension values are computed.
			if (vertrag.hv.n - i <= valuation.nvorphase && 0 < valuation.nvorphase) {
				if (vertrag.ts.g == 'K')
					vorzeitigesKapital(eingabeInf, vertrag, buzGwSumme, gw, i, valuation, ergebnisse);
				else
					vorzeitigeRente(eingabeInf, vertrag, buzGwSumme, gw, gwZins, vmZuzDeckErst, vmZuzDeckBeginn, i, rw.vmfoerd, valuation, ergebnisse);
			}
		} // ENDE JAHRESSCHLEIFE

		// Maturity values are computed only if no error has been set on vertrag.
		if (Helper.istFehler(vertrag) == 0) {
			ablaufwerte(eingabeInf, vertrag, rw.foerdsum, rw.vmfoerd, ablaufParam, valuation, ergebnisse, buzGwSumme, gw);
		}

		// For art.gw 27 the returned totals are replaced by the fund value plus the final-year
		// dividend, valuation reserve and BUZ values.
		if (vertrag.art.gw == 27) {
			for (i = 1; i < 4; i++) {
				for (j = 1; j < 6; j++) {
					gw[i][j] = gwZins[i][j] + ergebnisse.HV.SDRK[j][vertrag.hv.n] + ergebnisse.HV.BWRK[j][vertrag.hv.n] + buzGwSumme[i][j];
				}
			}
		}

		return rueckgabe;
	}
}
