package de.belmefen.leben.rk.impl.verlauf;

import de.belmefen.leben.rk.impl.formelsammlung.Formelsammlung;
import de.belmefen.leben.rk.impl.model.Gewinn;
import de.belmefen.leben.rk.impl.model.HVi;
import de.belmefen.leben.rk.impl.model.RW;
import de.belmefen.leben.rk.impl.model.UKO;
import de.belmefen.leben.rk.impl.model.VTi;
import de.belmefen.leben.rk.impl.reserve.Reserve;
import de.belmefen.leben.rk.impl.ueberschuesse.Ueberschuesse;
import de.belmefen.leben.rk.model.HVa;
import de.belmefen.leben.rk.model.HVe;
import de.belmefen.leben.rk.model.INF;
import de.belmefen.leben.rk.util.Helper;

public final class Verlauf {

	private final Ueberschuesse ueberschuesse;

	public Verlauf(Ueberschuesse ueberschuesse) {
		this.ueberschuesse = ueberschuesse;
	}

	public static int rentenbezug(int zeit, HVi vi,
			HVe vertrag, HVa bewertung, INF ergebnisse,
			double[] ausgabe) {
		int ergIdx = 0;
		int zaehler = 0;
		int hilf1 = 0;
		int hilf2 = 0;
		int rueckgabe = 0;
		int hilf3 = 0;
		double hilfswert = 0;
		double hilfswert1 = 0;
		double hilfswert2 = 0;
		final double[][] zwischenA = new double[4][6];
		final double[][] zwischenB = new double[4][6];
		final double[][] vsTab = new double[6][121];
		// min bounds the year loops. vsTab has 121 columns, so min must stay at or below 120.
		// perioden = min + 2 leaves room for index min in maxTab and upTab.
		final int min;
		if (0 < zeit) {
			min = Math.min(zeit, 122 - vi.var.x);
		} else {
			min = Math.min(30, 120 - vi.var.x - vi.var.nges);
		}
		final int perioden = min + 2;
		final double[][][] maxTab = new double[4][6][perioden];
		final double[][][] upTab = new double[4][6][perioden];
		// Here jahr runs over the five interest indices (first index of vsTab), not over years.
		// Index 0 of every table is unused.
		for (int jahr = 1; jahr < 6; jahr++) {
			if (!vi.ts.s && 0 >= zeit) {
				vsTab[jahr][1] = ergebnisse.RZWABL[1][jahr] * vi.var.zwrt;
			} else {
				vsTab[jahr][1] = Formelsammlung.RDVS(vi.hv.VS[0],
						vi.var.zwrt);
			}
			for (int klasse = 1; klasse < 4; klasse++) {
				// The year-1 maximum and the fixed floor zwischenB share one value: the first-year
				// amount scaled by MUER of the class.
				maxTab[klasse][jahr][1] = zwischenB[klasse][jahr] = Formelsammlung
						.RDVS(vsTab[jahr][1] * vi.uko.MUER[klasse], vi.var.zwrt);
			}
		}
		// ausgabe[1] is set only for todrbez 1. Otherwise it is left untouched.
		if (vi.ts.s && vi.art.todrbez == 1) {
			if (Helper.istWertIn(vi.ts.modell, 5.0, 4.0)) {
				ausgabe[1] = bewertung.been - vsTab[vi.indZins][1];
			} else {
				ausgabe[1] = Helper.ru(
						bewertung.been - (vi.var.zwrt - 1) * vsTab[vi.indZins][1]
								/ vi.var.zwrt, 2);
			}
		} else if (vi.art.todrbez == 1) {
			ausgabe[1] = ergebnisse.ABLE[1][vi.indZins]
					- vsTab[vi.indZins][1];
		}
		for (int jahr = 2; jahr <= min; jahr++) {
			final int altersIdx;
			if (vi.ts.mandant == 3) {
				altersIdx = vi.var.x + jahr + vi.var.nges - 1;
			} else {
				altersIdx = vi.var.x + jahr + vi.var.nges - vi.flx.n - 1;
			}
			final double vmsr;
			if (0 < zeit) {
				vmsr = (Double) Reserve.deckSR(vi, vi.kom.ktxbd,
						vi.var.x + jahr - 1, Math.max(vi.var.g - jahr + 1, 0),
						jahr, vi.iBonR).get("vmsr");
			} else {
				vmsr = (Double) Reserve.deckSR(vi, vi.kom.ktxbd, altersIdx,
						Math.max(vi.var.g - jahr + 1, 0), jahr,
						vi.iBonR).get("vmsr");
			}
			double vm;
			// For todrbez 1 or 2 the full term g and jahr - 1 are used. For all other values the
			// remaining term g - jahr + 1, not below 0, is used.
			if (vi.art.todrbez == 1 || vi.art.todrbez == 2) {
				vm = (Double) Reserve.deckSR(vi, vi.kom.ktxrd, altersIdx,
						vi.var.g, jahr - 1, vi.ir).get("vm");
			} else {
				vm = (Double) Reserve.deckSR(vi, vi.kom.ktxrd, altersIdx,
						Math.max(vi.var.g - jahr + 1, 0), jahr,
						vi.ir).get("vm");
			}
			for (int zinsIdx = 1; zinsIdx < 6; zinsIdx++) {
				// With delta 0 the amount stays constant. Otherwise it grows geometrically, for
				// example delta 0.02 in year 3 gives 1.0404 times the first-year amount before
				// RDVS.
				if (vi.var.delta == 0) {
					vsTab[zinsIdx][jahr] = vsTab[zinsIdx][1];
				} else {
					vsTab[zinsIdx][jahr] = Formelsammlung.RDVS(
							vsTab[zinsIdx][1] * Helper.pot(1 + vi.var.delta,
									jahr - 1), vi.var.zwrt);
				}
				final double gerundet = Helper.ru(
						vsTab[zinsIdx][jahr] * vm, 2);
				int alter = vi.var.x;
				if (zeit == 0) {
					alter += vi.hv.n;
				}
				for (int fzKlasse = 1; fzKlasse < 4; fzKlasse++) {
					// This track passes basis 0 and chains from column jahr - 1, so years must run
					// in ascending order. Column 1 of upTab is never written and stays 0, which
					// makes 0 the starting value.
					upTab[fzKlasse][zinsIdx][jahr] = rentenbezug_UP(
							vi,
							vi.ts.modell,
							zeit,
							vi.kom.ktxr.Q,
							upTab[fzKlasse][zinsIdx][jahr - 1],
							vi.var.delta,
							vi.uko.FZGW[fzKlasse],
							vi.hv.kos.gamma4,
							vi.ir,
							0,
							jahr,
							vi.ts.s,
							vi.uko,
							vi.uko1,
							gerundet,
							vmsr,
							alter,
							vi.var.zwrt);
					// This track carries its running value in zwischenA and compares against
					// zwischenB. zwischenB is only written in the first-year loop, so it stays a
					// fixed floor per class and interest index.
					zwischenA[fzKlasse][zinsIdx] = rentenbezug_UP(
							vi,
							vi.ts.modell,
							zeit,
							vi.kom.ktxr.Q,
							zwischenA[fzKlasse][zinsIdx],
							vi.var.delta,
							vi.uko.FZGW[fzKlasse],
							vi.hv.kos.gamma4,
							vi.ir,
							zwischenB[fzKlasse][zinsIdx],
							jahr,
							vi.ts.s,
							vi.uko,
							vi.uko1,
							gerundet,
							vmsr,
							alter,
							vi.var.zwrt);
					maxTab[fzKlasse][zinsIdx][jahr] = Math.max(
							zwischenA[fzKlasse][zinsIdx],
							zwischenB[fzKlasse][zinsIdx]);
				}
			}
			// Yearly values in ausgabe are clamped at 0 and written only for todrbez 1 when zeit
			// is 0.
			if (vi.art.todrbez == 1 && zeit == 0) {
				ausgabe[jahr] = Math.max(0d, ergebnisse.BRG[jahr - 1]
						- vsTab[vi.indZins][jahr]);
			}
		}
		// With zeit > 0 only the class 1, interest 1 comparison after the last year is returned (1
		// when zwischenA does not exceed zwischenB). No result arrays are filled in that case.
		if (0 < zeit) {
			if (zwischenA[1][1] <= zwischenB[1][1]) {
				rueckgabe = 1;
			} else {
				rueckgabe = 0;
			}
		} else {
			// Values are divided by zwrt and rounded to 2 places. For example, vsTab 1200 with
			// zwrt 12 gives 100.00. GRS and GRG add two separately rounded parts.
			for (int jahr = 1; jahr <= min; jahr++) {
				ergebnisse.GARRENTE[jahr] = Helper.ru(
						vsTab[vi.indZins][jahr] / vi.var.zwrt, 2);
				ergebnisse.UERS[jahr] = Helper.ru(
						upTab[1][vi.indZins][jahr] / vi.var.zwrt, 2);
				ergebnisse.UERG[jahr] = Helper.ru(
						maxTab[1][vi.indZins][jahr] / vi.var.zwrt, 2);
				for (int klasse = 1; klasse < 4; klasse++) {
					for (int zinsIdx = 1; zinsIdx < 6; zinsIdx++) {
						ergebnisse.GRS[klasse][zinsIdx][jahr] = Helper.ru(
								vsTab[zinsIdx][jahr] / vi.var.zwrt, 2)
								+ Helper.ru(
										upTab[klasse][zinsIdx][jahr]
												/ vi.var.zwrt, 2);
						ergebnisse.GRG[klasse][zinsIdx][jahr] = Helper.ru(
								vsTab[zinsIdx][jahr] / vi.var.zwrt, 2)
								+ Helper.ru(
										maxTab[klasse][zinsIdx][jahr]
												/ vi.var.zwrt, 2);
					}
				}
			}
			if (vi.ts.s && vi.var.zwrt == 1
					&& !Helper.istWertIn(vi.ts.modell, 5.0, 4.0)) {
				// This loop variable is the interest index (second dimension), and column 1 is the
				// first year. First-year values are zeroed only for s with zwrt 1 outside models 4
				// and 5.
				for (int jahr = 1; jahr < 6; jahr++) {
					for (int klasse = 1; klasse < 4; klasse++) {
						ergebnisse.GRS[klasse][jahr][1] = 0;
						ergebnisse.GRG[klasse][jahr][1] = 0;
					}
				}
				var uerg = ergebnisse.UERG;
				ergebnisse.UERS[1] = 0;
				uerg[1] = 0;
				ergebnisse.GARRENTE[1] = 0;
			}
			// uezir is copied to the valuation only in the zeit <= 0 branch.
			bewertung.uezir = vi.uko.uezir;
		}
		return rueckgabe;
	}

	private static double rentenbezug_UP(final HVi vi,
			final int modell, final int zeit, final double[] qTab,
			final double vorwert, final double zuwachs, final double fzgw,
			final double gamma, final double zins, final double basis,
			final int jahr, final boolean istS,
			final UKO risiko, final UKO risiko1,
			final double gerundet, final double vmsr, final int alter,
			final int zwrt) {
		double hilf1 = 0;
		double hilf2 = 0;
		double hilf3 = 0;
		double hilf4 = 0;
		double hilf5 = 0;
		final double zuflussRente;
		// The consortium case splits the inflow by konsortquoteBL with uko rates and by
		// konsortquoteKON with uko1 rates.
		if (vi.konsortkz) {
			zuflussRente = vi.hv.konsortquoteBL
					* gerundet
					* (risiko.uezir + fzgw)
					+ vi.hv.konsortquoteBL
					* Helper.ru(
							Formelsammlung.RDVS(vorwert * (1 + zuwachs), zwrt)
									* vmsr, 2) * (risiko.uezirb + fzgw)
					+ vi.hv.konsortquoteKON
					* gerundet
					* (risiko1.uezir + fzgw)
					+ vi.hv.konsortquoteKON
					* Helper.ru(
							Formelsammlung.RDVS(vorwert * (1 + zuwachs), zwrt)
									* vmsr, 2) * (risiko1.uezirb + fzgw);
		} else {
			zuflussRente = gerundet
					* (risiko.uezir + fzgw)
					+ Helper.ru(
							Formelsammlung.RDVS(vorwert * (1 + zuwachs), zwrt)
									* vmsr, 2) * (risiko.uezirb + fzgw);
		}
		double abzug;
		// qTab is read at alter + jahr - 2. When that rate equals 1 the deduction is set to 0
		// instead of dividing by zero. Example: basis 100, vorwert 80, gamma 0.01, zins 0.03, q
		// 0.2 gives 20 * 1.04 / 0.8 = 26.
		if (1 != qTab[alter + jahr - 2]) {
			abzug = Math.max(0, basis - vorwert)
					* (1 + gamma + zins)
					/ (1 - qTab[alter + jahr - 2]);
		} else {
			abzug = 0;
		}
		// In year 2 for s outside models 4 and 5 the deduction is scaled by (zwrt - 1) / zwrt, for
		// example 11/12 when zwrt is 12. The cast keeps this from being integer division, which
		// would give 0.
		if (istS && jahr == 2
				&& !Helper.istWertIn(modell, 5.0, 4.0)) {
			abzug *= (double) (zwrt - 1) / zwrt;
		}
		double netto = zuflussRente
				- abzug;
		// Negative net amounts are clamped to 0 only when zeit is 0.
		if (zeit == 0) {
			netto = Math.max(0d, netto);
		}
		// netto is divided by vmsr here, so vmsr must not be zero. The result becomes next year's
		// vorwert for the same track.
		return Formelsammlung.RDVS(vorwert * (1 + zuwachs) + netto
				/ vmsr, zwrt);
	}

	public static void buzUmbuchung(VTi ti, int typ,
			int nummer, int klasse, int spalte, int kennung, int zustand,
			RW rw, INF ergebnisse) {
		double hilf = 0;
		// The method acts only when ti.n matches nummer. The booked amount includes sdrk and bwrk,
		// and the GW cell is cleared before booking.
		if (ti.n == nummer) {
			final double betrag = ti.GW[klasse][spalte] + ti.sdrk + ti.bwrk;
			ti.GW[klasse][spalte] = 0;
			if (kennung != 73
					&& typ != 10) {
				rw.buzabl += betrag;
			} else if (klasse == 1 && spalte == 1) {
				if (zustand == 9) {
					ergebnisse.uebzbr += betrag;
				} else if (Helper.istWertIn(zustand, 11.0, 12.0)) {
					ergebnisse.uebzz += betrag;
				} else {
					ergebnisse.uebzbf += betrag;
				}
			}
		}
	}

	public static void todleistRZ(HVi vi, HVa bewertung) {
		if (vi.konsortkz) {
			bewertung.tfbrz = Helper.ru(
					vi.rz.konsortquoteBL * vi.rz.VS[0]
							* vi.uko.TFBONRZ[1], 2)
					+ Helper.ru(vi.rz.konsortquoteKON * vi.rz.VS[0]
							* vi.uko1.TFBONRZ[1], 2);
		} else {
			bewertung.tfbrz = Helper.ru(
					vi.rz.VS[0] * vi.uko.TFBONRZ[1], 2);
		}
		bewertung.todschrz = vi.rz.VS[0] + bewertung.tfbrz;
		if (0 < vi.rz.nk) {
			// This splits the sum over n - nk + 1 years. For example, VS 12000 with n 10 and nk 5
			// gives 2000.00.
			bewertung.tvsrz = Helper.ru(vi.rz.VS[0]
					/ (vi.rz.n - vi.rz.nk + 1), 2);
			bewertung.tvskrz = Helper.ru(bewertung.todschrz
					/ (vi.rz.n - vi.rz.nk + 1), 2);
		}
		// The MP part is computed only when ts.f is 250. Its consortium shares use the rz quotas.
		if (vi.ts.f == 250) {
			if (vi.konsortkz) {
				bewertung.tfbrzmp = Helper.ru(vi.rz.konsortquoteBL
						* vi.rzmp.VS[0]
						* vi.uko.TFBONRZMP[1], 2)
						+ Helper.ru(vi.rz.konsortquoteKON
								* vi.rzmp.VS[0]
								* vi.uko1.TFBONRZMP[1], 2);
			} else {
				bewertung.tfbrzmp = Helper.ru(
						vi.rzmp.VS[0]
								* vi.uko.TFBONRZMP[1], 2);
			}
			bewertung.todschrzmp = vi.rzmp.VS[0]
					+ bewertung.tfbrzmp;
			if (0 < vi.rzmp.nk) {
				bewertung.tvsrzmp = Helper.ru(vi.rzmp.VS[0]
						/ (vi.rzmp.n - vi.rzmp.nk + 1), 2);
				bewertung.tvskrzmp = Helper.ru(bewertung.todschrzmp
						/ (vi.rzmp.n - vi.rzmp.nk + 1), 2);
			}
		}
	}

	public static double todRisiko(double von, double bis, double x0,
			double x1, double basis, char art, int laufzeit,
			int jahr, int kennziffer) {
		double hilf1 = 0;
		double hilf2 = 0;
		double hilf3 = 0;
		double hilf4 = 0;
		final double ergebnis;
		// If von and bis are equal within 1E-9 no interpolation is done.
		if (Math.abs(von - bis) <= 1E-9) {
			ergebnis = von;
		} else {
			// basis je nach kennziffer und art fuer die interpolation anpassen
			final double satz;
			if (Helper.istWertIn(kennziffer, 410.0, 460.0) && laufzeit != 0) {
				satz = basis * Formelsammlung.FRF(laufzeit, jahr);
			} else if (art == 'F' && laufzeit != 0) {
				// This uses the mean over the term. For example, laufzeit 10 and jahr 4 give basis
				// * 14 / 20 = 0.7 * basis.
				satz = basis * (jahr + laufzeit) / (2 * laufzeit);
			} else {
				satz = basis;
			}
			// This is linear interpolation through (x0, von) and (x1, bis), truncated to 2 places
			// and clamped to [von, bis]. If von exceeds bis the result is always bis. Example: von
			// 0.1, bis 0.3, x0 0, x1 100, satz 50 gives 0.2.
			final double steigung = (bis - von) / (x1 - x0);
			ergebnis = Math.min(bis, Math.max(von, Helper.abbr(von - steigung
					* x0 + steigung * satz, 2)));
		}
		return ergebnis;
	}

	public void schlussDiv(HVi vi, Gewinn gewinn, Gewinn gewinnKonsort,
			double[][] ausgabe, int jahr, int laufzeit, int kontext, boolean erzwingen) {
		int hilf = 0;
		double hilfswert = 0;
		// The terminal bonus is skipped when uko.keinesd is set, unless erzwingen forces it.
		if (!vi.uko.keinesd || erzwingen) {
			final double basis;
			if (vi.ts.g == 'K') {
				basis = vi.hv.VS[jahr];
			} else {
				basis = vi.var.KAENHV[jahr];
			}
			int nmges;
			if (jahr == 0) {
				nmges = vi.var.nmges;
			} else {
				nmges = 0;
			}
			int endJahr;
			// endJahr is one year shorter when nmges > 0. For example, t 30, jahr 0 and nmges 2
			// give 29. nmges counts only at jahr 0.
			if (0 < nmges) {
				endJahr = vi.hv.t - jahr - 1;
			} else {
				endJahr = vi.hv.t - jahr;
			}
			if (vi.konsortkz) {
				// The first consortium share is passed 1 as mandant, and the second share is
				// passed ts.mandant.
				ueberschuesse.SCHLUSSUEBERSCHUSS(vi, vi.uko, basis, jahr,
						laufzeit, endJahr,
						0, (short) 1, erzwingen);
				ueberschuesse.SCHLUSSUEBERSCHUSS(vi, vi.uko1, basis, jahr,
						laufzeit, endJahr, 0, vi.ts.mandant,
						erzwingen);
			} else {
				ueberschuesse.SCHLUSSUEBERSCHUSS(vi, vi.uko, basis, jahr,
						laufzeit, endJahr, 0, vi.ts.mandant, erzwingen);
			}
			// For g 'S' only the main contract is used, with TBA as the basis. The wiz, waz and
			// BUZ parts are handled only in the other branch.
			if (vi.ts.g == 'S') {
				if (vi.konsortkz) {
					schlussDivVT(vi, vi.uko, gewinn, vi.hv, ausgabe,
							vi.hv.TBA[jahr], jahr, laufzeit, kontext,
							nmges, vi.hv.konsortquoteBL,
							false);
					schlussDivVT(vi, vi.uko1, gewinnKonsort, vi.hv, ausgabe,
							vi.hv.TBA[jahr], jahr, laufzeit, kontext,
							nmges, vi.hv.konsortquoteKON, true);
				} else {
					schlussDivVT(vi, vi.uko, gewinn, vi.hv, ausgabe,
							vi.hv.TBA[jahr], jahr, laufzeit, kontext,
							nmges, 0, false);
				}
			} else {
				if (vi.konsortkz) {
					schlussDivVT(vi, vi.uko, gewinn, vi.hv, ausgabe, basis,
							jahr, laufzeit, kontext, nmges,
							vi.hv.konsortquoteBL, false);
					schlussDivVT(vi, vi.uko1, gewinnKonsort, vi.hv, ausgabe,
							basis, jahr, laufzeit, kontext, nmges,
							vi.hv.konsortquoteKON, true);
					if (vi.wiz.n > 0) {
						schlussDivVT(vi, vi.uko, gewinn, vi.wiz, ausgabe,
								vi.var.KAENWIZ[jahr], jahr, laufzeit,
								kontext, nmges, vi.hv.konsortquoteBL,
								false);
						schlussDivVT(vi, vi.uko1, gewinnKonsort, vi.wiz, ausgabe,
								vi.var.KAENWIZ[jahr], jahr, laufzeit,
								kontext, nmges, vi.hv.konsortquoteKON,
								true);
					}
					if (vi.waz.n > 0) {
						schlussDivVT(vi, vi.uko, gewinn, vi.waz, ausgabe,
								vi.var.KAENWAZ[jahr], jahr, laufzeit,
								kontext, nmges, vi.hv.konsortquoteBL,
								false);
						schlussDivVT(vi, vi.uko1, gewinnKonsort, vi.waz, ausgabe,
								vi.var.KAENWAZ[jahr], jahr, laufzeit,
								kontext, nmges, vi.hv.konsortquoteKON,
								true);
					}
				} else {
					schlussDivVT(vi, vi.uko, gewinn, vi.hv, ausgabe, basis,
							jahr, laufzeit, kontext, nmges, 0, false);
					if (vi.wiz.n > 0) {
						schlussDivVT(vi, vi.uko, gewinn, vi.wiz, ausgabe,
								vi.var.KAENWIZ[jahr], jahr, laufzeit,
								kontext, nmges, 0, false);
					}
					if (vi.waz.n > 0) {
						schlussDivVT(vi, vi.uko, gewinn, vi.waz, ausgabe,
								vi.var.KAENWAZ[jahr], jahr, laufzeit,
								kontext, nmges, 0, false);
					}
				}
				// BUZ parts always pass nmges 0, so their endJahr is not shortened.
				if (vi.kz.buz) {
					if (vi.konsortkz) {
						schlussDivVT(vi, vi.uko, gewinn, vi.bf, ausgabe,
								vi.bf.TBA[jahr],
								jahr, laufzeit, kontext, 0,
								vi.hv.konsortquoteBL, false);
						schlussDivVT(vi, vi.uko, gewinn, vi.br, ausgabe,
								vi.br.TBA[jahr],
								jahr, laufzeit, kontext, 0,
								vi.hv.konsortquoteBL, false);
						schlussDivVT(vi, vi.uko, gewinn, vi.bfrz, ausgabe,
								vi.bfrz.TBA[jahr], jahr, laufzeit,
								kontext, 0, vi.hv.konsortquoteBL,
								false);
						schlussDivVT(vi, vi.uko, gewinn, vi.bfrzmp, ausgabe,
								vi.bfrzmp.TBA[jahr], jahr, laufzeit,
								kontext, 0, vi.hv.konsortquoteBL,
								false);
						schlussDivVT(vi, vi.uko, gewinn, vi.bfuz, ausgabe,
								vi.bfuz.TBA[jahr], jahr, laufzeit,
								kontext, 0, vi.hv.konsortquoteBL,
								false);
						schlussDivVT(vi, vi.uko, gewinn, vi.bfuzmp, ausgabe,
								vi.bfuzmp.TBA[jahr], jahr, laufzeit,
								kontext, 0, vi.hv.konsortquoteBL,
								false);
						schlussDivVT(vi, vi.uko, gewinn, vi.bfwiz, ausgabe,
								vi.bfwiz.TBA[jahr], jahr, laufzeit,
								kontext, 0, vi.hv.konsortquoteBL,
								false);
						schlussDivVT(vi, vi.uko, gewinn, vi.bfwaz, ausgabe,
								vi.bfwaz.TBA[jahr], jahr, laufzeit,
								kontext, 0, vi.hv.konsortquoteBL,
								false);
						schlussDivVT(vi, vi.uko1, gewinnKonsort, vi.bf, ausgabe,
								vi.bf.TBA[jahr],
								jahr, laufzeit, kontext, 0,
								vi.hv.konsortquoteKON, true);
						schlussDivVT(vi, vi.uko1, gewinnKonsort, vi.br, ausgabe,
								vi.br.TBA[jahr],
								jahr, laufzeit, kontext, 0,
								vi.hv.konsortquoteKON, true);
						schlussDivVT(vi, vi.uko1, gewinnKonsort, vi.bfrz, ausgabe,
								vi.bfrz.TBA[jahr], jahr, laufzeit,
								kontext, 0, vi.hv.konsortquoteKON,
								true);
						schlussDivVT(vi, vi.uko1, gewinnKonsort, vi.bfrzmp, ausgabe,
								vi.bfrzmp.TBA[jahr], jahr, laufzeit,
								kontext, 0, vi.hv.konsortquoteKON,
								true);
						schlussDivVT(vi, vi.uko1, gewinnKonsort, vi.bfuz, ausgabe,
								vi.bfuz.TBA[jahr], jahr, laufzeit,
								kontext, 0, vi.hv.konsortquoteKON,
								true);
						schlussDivVT(vi, vi.uko1, gewinnKonsort, vi.bfuzmp, ausgabe,
								vi.bfuzmp.TBA[jahr], jahr, laufzeit,
								kontext, 0, vi.hv.konsortquoteKON,
								true);
						schlussDivVT(vi, vi.uko1, gewinnKonsort, vi.bfwiz, ausgabe,
								vi.bfwiz.TBA[jahr], jahr, laufzeit,
								kontext, 0, vi.hv.konsortquoteKON,
								true);
						schlussDivVT(vi, vi.uko1, gewinnKonsort, vi.bfwaz, ausgabe,
								vi.bfwaz.TBA[jahr], jahr, laufzeit,
								kontext, 0, vi.hv.konsortquoteKON,
								true);
					} else {
						schlussDivVT(vi, vi.uko, gewinn, vi.bf, ausgabe,
								vi.bf.TBA[jahr],
								jahr, laufzeit, kontext, 0, 0, false);
						schlussDivVT(vi, vi.uko, gewinn, vi.br, ausgabe,
								vi.br.TBA[jahr],
								jahr, laufzeit, kontext, 0, 0, false);
						schlussDivVT(vi, vi.uko, gewinn, vi.bfrz, ausgabe,
								vi.bfrz.TBA[jahr], jahr, laufzeit,
								kontext, 0, 0, false);
						schlussDivVT(vi, vi.uko, gewinn, vi.bfrzmp, ausgabe,
								vi.bfrzmp.TBA[jahr], jahr, laufzeit,
								kontext, 0, 0, false);
						schlussDivVT(vi, vi.uko, gewinn, vi.bfuz, ausgabe,
								vi.bfuz.TBA[jahr], jahr, laufzeit,
								kontext, 0, 0, false);
						schlussDivVT(vi, vi.uko, gewinn, vi.bfuzmp, ausgabe,
								vi.bfuzmp.TBA[jahr], jahr, laufzeit,
								kontext, 0, 0, false);
						schlussDivVT(vi, vi.uko, gewinn, vi.bfwiz, ausgabe,
								vi.bfwiz.TBA[jahr], jahr, laufzeit,
								kontext, 0, 0, false);
						schlussDivVT(vi, vi.uko, gewinn, vi.bfwaz, ausgabe,
								vi.bfwaz.TBA[jahr], jahr, laufzeit,
								kontext, 0, 0, false);
					}
				}
			}
		}
	}
}
