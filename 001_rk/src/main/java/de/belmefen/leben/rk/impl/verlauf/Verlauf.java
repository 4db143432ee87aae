/*
 * Projects insurance contract values year by year over three classes (1..3, the FZGW index) and
 * five interest indices (1..5), writing the results into INF, HVa, Gewinn and the mutable parts of
 * HVi. modellrechnung drives the main term: per year it gathers reserves per dynamic increment
 * from Reserve, books interest, risk and bonus surpluses, updates SD and BW values through
 * schlussDiv and bewertReserv, and derives death, maturity and early-call values. flexiblerAblauf
 * then extends a contract over flx.n flexible years via flexRente or flexKapital, itAbruf and
 * modellrechnungFlex. State is carried in HVi fields such as vm, GW, BONSUM, BONRES,
 * sdew/sdtf/sdrk and bwew/bwtf/bwrk, so the order of calls inside each year matters.
 */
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
import de.belmefen.leben.rk.consts.LvMatheKeys;
import de.belmefen.leben.rk.consts.LvMatheKonst;
import de.belmefen.leben.rk.impl.Meldung;
import de.belmefen.leben.rk.impl.barwerte.Barwerte;
import de.belmefen.leben.rk.impl.beitrag.Beitrag;
import de.belmefen.leben.rk.impl.kommutationswerte.Kommutationswerte;
import de.belmefen.leben.rk.impl.model.HVm;
import de.belmefen.leben.rk.impl.model.KOS;
import de.belmefen.leben.rk.priip.model.PPi;
import de.belmefen.leben.rk.util.MEMCPY;
import de.belmefen.leben.rk.util.MEMSET;
import static de.belmefen.leben.rk.util.Helper.istWertIn;
import static de.belmefen.leben.rk.util.Helper.leseFeld;
import static de.belmefen.leben.rk.util.Helper.pot;
import static de.belmefen.leben.rk.util.Helper.ru;

/**
 * Instances are needed only where ueberschuesse is called: schlussDiv, bewertReserv,
 * modellrechnung, flexiblerAblauf and their private helpers. The static methods work on their
 * arguments alone and keep no state in the class.
 */
public final class Verlauf {

	/**
	 * Source of surplus rates shared by all instance calls. SCHLUSSUEBERSCHUSS and
	 * BEWERTUNGSRESERVE are called right before the per-component steps that read the SD and BW
	 * tables of the same UKO. MUERSATZBELEGEN is given an age index and a MUER array to fill.
	 * faktorSDBW returns the factor for the RK values.
	 */
	private final Ueberschuesse ueberschuesse;

	public Verlauf(Ueberschuesse ueberschuesse) {
		this.ueberschuesse = ueberschuesse;
	}

	/**
	 * Builds a pension course for up to min years. When zeit > 0 it only compares two surplus
	 * paths and returns 1 if path A for class 1, index 1 ends at or below its basis B, else 0.
	 * When zeit ≤ 0 it fills GARRENTE, UERS, UERG, GRS and GRG in ergebnisse and returns 0.
	 * ausgabe is written at index 1 whenever todrbez is 1, and at indices 2..min only when zeit ==
	 * 0, so it needs min + 1 entries.
	 */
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
		// Number of projected years. With zeit > 0 it is zeit capped at 122 - vi.var.x; otherwise
		// it is at most 30 and capped at 120 - x - nges. Example: x = 65, nges = 0, zeit = 0 gives
		// min(30, 55) = 30.
		final int min;
		if (0 < zeit) {
			min = Math.min(zeit, 122 - vi.var.x);
		} else {
			min = Math.min(30, 120 - vi.var.x - vi.var.nges);
		}
		// The per-year arrays are read at jahr and jahr - 1 for jahr up to min, so they need
		// indices 0..min; min + 2 slots cover that.
		final int perioden = min + 2;
		final double[][][] maxTab = new double[4][6][perioden];
		final double[][][] upTab = new double[4][6][perioden];
		// Despite its name, jahr runs over the five interest indices here, and the loop fills
		// column 1 (year 1) of vsTab for each index. A contract without the s flag and with zeit ≤
		// 0 starts from RZWABL[1][index] * zwrt. All other cases start from RDVS of the base
		// VS[0].
		for (int jahr = 1; jahr < 6; jahr++) {
			if (!vi.ts.s && 0 >= zeit) {
				vsTab[jahr][1] = ergebnisse.RZWABL[1][jahr] * vi.var.zwrt;
			} else {
				vsTab[jahr][1] = Formelsammlung.RDVS(vi.hv.VS[0],
						vi.var.zwrt);
			}
			// zwischenB gets the year-1 value scaled by MUER of the class and is not changed
			// later. It is the fixed basis for path A and the floor in maxTab, and maxTab year 1
			// starts at the same value.
			for (int klasse = 1; klasse < 4; klasse++) {
				maxTab[klasse][jahr][1] = zwischenB[klasse][jahr] = Formelsammlung
						.RDVS(vsTab[jahr][1] * vi.uko.MUER[klasse], vi.var.zwrt);
			}
		}
		// ausgabe[1] is the start amount minus the year-1 vsTab value of the selected interest
		// index. For s contracts with modell other than 4 or 5, only (zwrt - 1)/zwrt of that value
		// is deducted: zwrt 12 and vsTab 1200 take 1100 off bewertung.been. Without the s flag
		// ABLE[1][indZins] takes the place of been.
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
		// Years 2..min each fetch two reserve factors from Reserve.deckSR. For every interest
		// index and class the loop then advances vsTab, the plain surplus path upTab and the
		// compared path zwischenA.
		for (int jahr = 2; jahr <= min; jahr++) {
			// altersIdx is x + jahr + nges - 1, shifted back by flx.n for every mandant other than
			// 3. It is the table index for vm, and for vmsr when zeit ≤ 0.
			final int altersIdx;
			if (vi.ts.mandant == 3) {
				altersIdx = vi.var.x + jahr + vi.var.nges - 1;
			} else {
				altersIdx = vi.var.x + jahr + vi.var.nges - vi.flx.n - 1;
			}
			final double vmsr;
			// vmsr uses the remaining term max(g - jahr + 1, 0) and rate iBonR. The index is x +
			// jahr - 1 when zeit > 0 and altersIdx otherwise. The value converts a reached amount
			// into the vsTab scale inside rentenbezug_UP.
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
			// For todrbez 1 or 2, vm keeps the full term g and period jahr - 1. Otherwise it uses
			// the shrinking term, the same as vmsr. Both read the ktxrd table with rate ir.
			if (vi.art.todrbez == 1 || vi.art.todrbez == 2) {
				vm = (Double) Reserve.deckSR(vi, vi.kom.ktxrd, altersIdx,
						vi.var.g, jahr - 1, vi.ir).get("vm");
			} else {
				vm = (Double) Reserve.deckSR(vi, vi.kom.ktxrd, altersIdx,
						Math.max(vi.var.g - jahr + 1, 0), jahr,
						vi.ir).get("vm");
			}
			for (int zinsIdx = 1; zinsIdx < 6; zinsIdx++) {
				// With delta = 0 the value stays flat. Otherwise it grows geometrically from year
				// 1: vsTab 1000, delta 0.02 and jahr 3 give RDVS(1000 * 1.0404) = RDVS(1040.4).
				if (vi.var.delta == 0) {
					vsTab[zinsIdx][jahr] = vsTab[zinsIdx][1];
				} else {
					vsTab[zinsIdx][jahr] = Formelsammlung.RDVS(
							vsTab[zinsIdx][1] * Helper.pot(1 + vi.var.delta,
									jahr - 1), vi.var.zwrt);
				}
				// The current vsTab value times vm, rounded by ru to 2 places. Both rentenbezug_UP
				// calls of this index share it as the amount that earns uezir.
				final double gerundet = Helper.ru(
						vsTab[zinsIdx][jahr] * vm, 2);
				// rentenbezug_UP reads qTab[alter + jahr - 2], so alter is the base of that index.
				// With zeit == 0 the main term hv.n is added, so the q values start after the main
				// term.
				int alter = vi.var.x;
				if (zeit == 0) {
					alter += vi.hv.n;
				}
				for (int fzKlasse = 1; fzKlasse < 4; fzKlasse++) {
					// upTab is passed basis 0, so the deduction max(0, 0 - vorwert) is zero
					// whenever the previous value is not negative. The result is the plain surplus
					// path built from the previous year's upTab cell.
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
					// zwischenA is carried in place from year to year and gets zwischenB as basis.
					// Its surplus first pays the gap up to that fixed level, grossed up by costs
					// and 1 - q, before the path grows.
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
					// maxTab keeps the larger of path A and the fixed basis B for each year. UERG
					// and GRG report this value.
					maxTab[fzKlasse][zinsIdx][jahr] = Math.max(
							zwischenA[fzKlasse][zinsIdx],
							zwischenB[fzKlasse][zinsIdx]);
				}
			}
			// Only with todrbez 1 and zeit == 0: the excess of last year's BRG over the current
			// vsTab of indZins, never below 0.
			if (vi.art.todrbez == 1 && zeit == 0) {
				ausgabe[jahr] = Math.max(0d, ergebnisse.BRG[jahr - 1]
						- vsTab[vi.indZins][jahr]);
			}
		}
		// With zeit > 0 no output tables are written. The result only says whether path A for
		// class 1, index 1 stayed at or below basis B after the last year.
		if (0 < zeit) {
			if (zwischenA[1][1] <= zwischenB[1][1]) {
				rueckgabe = 1;
			} else {
				rueckgabe = 0;
			}
		} else {
			// Converts each year into per-period amounts by dividing by zwrt and rounding to 2
			// places. GRS adds the plain surplus path to the vsTab part and GRG adds the max path,
			// for every class and interest index. The indZins column of class 1 also goes to
			// GARRENTE, UERS and UERG.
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
			// For s contracts with zwrt == 1 outside modell 4 and 5, every year-1 entry is
			// cleared. Here jahr again runs over interest indices, so GRS[klasse][index][1] is
			// reset.
			if (vi.ts.s && vi.var.zwrt == 1
					&& !Helper.istWertIn(vi.ts.modell, 5.0, 4.0)) {
				for (int jahr = 1; jahr < 6; jahr++) {
					for (int klasse = 1; klasse < 4; klasse++) {
						ergebnisse.GRS[klasse][jahr][1] = 0;
						ergebnisse.GRG[klasse][jahr][1] = 0;
					}
				}
				// uerg refers to the same array as ergebnisse.UERG, so writing uerg[1] clears the
				// table entry itself.
				var uerg = ergebnisse.UERG;
				ergebnisse.UERS[1] = 0;
				uerg[1] = 0;
				ergebnisse.GARRENTE[1] = 0;
			}
			// bewertung.uezir is only copied from uko.uezir on the table-filling path, zeit ≤ 0.
			bewertung.uezir = vi.uko.uezir;
		}
		return rueckgabe;
	}

	/**
	 * Advances one cell by one year and returns RDVS(vorwert * (1 + zuwachs) + netto / vmsr,
	 * zwrt). netto is the surplus inflow minus a deduction that lifts vorwert up to basis. modell,
	 * istS and zeit select the special cases; vi is read only for the consort flag and quotas.
	 */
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
		// In consort business each surplus term is split: konsortquoteBL with the rates of risiko
		// and konsortquoteKON with those of risiko1, with fzgw added to every rate. The first term
		// applies uezir to the current amount gerundet. The second applies uezirb to the grown
		// previous value converted by vmsr.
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
			// Without consort the same two terms apply once with the rates of risiko.
			zuflussRente = gerundet
					* (risiko.uezir + fzgw)
					+ Helper.ru(
							Formelsammlung.RDVS(vorwert * (1 + zuwachs), zwrt)
									* vmsr, 2) * (risiko.uezirb + fzgw);
		}
		double abzug;
		// This deduction raises the previous value to basis. The gap is grossed up by (1 + gamma +
		// zins) and divided by 1 - q. Example: basis 150, vorwert 100, gamma 0.01, zins 0.02, q
		// 0.01 give 50 * 1.03 / 0.99 ≈ 52.02. When q is exactly 1 the division is skipped and the
		// deduction is 0.
		if (1 != qTab[alter + jahr - 2]) {
			abzug = Math.max(0, basis - vorwert)
					* (1 + gamma + zins)
					/ (1 - qTab[alter + jahr - 2]);
		} else {
			abzug = 0;
		}
		// In year 2 for s contracts outside modell 4 and 5, only (zwrt - 1)/zwrt of the deduction
		// counts; zwrt 12 keeps 11/12. This matches the reduced year-1 value in rentenbezug.
		if (istS && jahr == 2
				&& !Helper.istWertIn(modell, 5.0, 4.0)) {
			abzug *= (double) (zwrt - 1) / zwrt;
		}
		double netto = zuflussRente
				- abzug;
		// With zeit == 0 a year never lowers the path, because a negative net amount is cut to 0.
		// With zeit > 0 the net may be negative.
		if (zeit == 0) {
			netto = Math.max(0d, netto);
		}
		// The net amount is converted by vmsr back into the vsTab scale before it is added to the
		// grown previous value.
		return Formelsammlung.RDVS(vorwert * (1 + zuwachs) + netto
				/ vmsr, zwrt);
	}

	/**
	 * Releases a BUZ component in the year its term ends. modellrechnung passes art.gw as typ, the
	 * projection year as nummer, class and interest index as klasse and spalte, ts.g as kennung,
	 * and the component's ID as zustand. The moved amount is GW of that cell plus the component's
	 * sdrk and bwrk.
	 */
	public static void buzUmbuchung(VTi ti, int typ,
			int nummer, int klasse, int spalte, int kennung, int zustand,
			RW rw, INF ergebnisse) {
		double hilf = 0;
		// Nothing happens in any other year, so repeated calls for the same cell only move a value
		// once.
		if (ti.n == nummer) {
			// The GW cell is cleared after it is read. sdrk and bwrk are added but left in place.
			final double betrag = ti.GW[klasse][spalte] + ti.sdrk + ti.bwrk;
			ti.GW[klasse][spalte] = 0;
			// Unless kennung is 73 ('I') or typ is 10, the amount goes to rw.buzabl.
			// modellrechnung resets rw.buzabl before each batch and credits the sum to the main
			// part. Otherwise only cell (1,1) is booked, into one of three totals chosen by
			// zustand; the other cells are just cleared.
			if (kennung != 73
					&& typ != 10) {
				rw.buzabl += betrag;
			} else if (klasse == 1 && spalte == 1) {
				// zustand 9 books to uebzbr, 11 or 12 to uebzz, and any other ID to uebzbf.
				// ablaufwerte may later merge these totals.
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

	/**
	 * Fills the death values of the rz part in bewertung, and of rzmp for f 250. The bonus tfbrz
	 * is VS[0] * TFBONRZ[1], with BL and KON shares rounded separately in consort business. The
	 * total todschrz adds the VS. When nk > 0 both values are spread over n - nk + 1 equal
	 * amounts.
	 */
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
		// todschrz is always set. The per-share values are only set when rz.nk > 0, otherwise they
		// keep their previous contents.
		bewertung.todschrz = vi.rz.VS[0] + bewertung.tfbrz;
		// Example: n 20 and nk 5 give 16 shares, so VS[0] 32000 yields tvsrz 2000.
		if (0 < vi.rz.nk) {
			bewertung.tvsrz = Helper.ru(vi.rz.VS[0]
					/ (vi.rz.n - vi.rz.nk + 1), 2);
			bewertung.tvskrz = Helper.ru(bewertung.todschrz
					/ (vi.rz.n - vi.rz.nk + 1), 2);
		}
		// Only f 250 repeats the calculation for rzmp with TFBONRZMP, splitting its consort shares
		// with the rz quotas.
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

	/**
	 * Interpolates a rate linearly between von and bis over the range x0..x1 at position satz. The
	 * result goes through abbr with 2 places and is clamped with min(bis, max(von, value)), which
	 * keeps it inside [von, bis] when von ≤ bis. Example: von 0.1, bis 0.2, x0 1000, x1 2000, satz
	 * 1500 give slope 0.0001 and 0.1 - 0.1 + 0.15 = 0.15.
	 */
	public static double todRisiko(double von, double bis, double x0,
			double x1, double basis, char art, int laufzeit,
			int jahr, int kennziffer) {
		double hilf1 = 0;
		double hilf2 = 0;
		double hilf3 = 0;
		double hilf4 = 0;
		final double ergebnis;
		// Bounds equal within 1e-9 return von straight away, without the slope or the position.
		if (Math.abs(von - bis) <= 1E-9) {
			ergebnis = von;
		} else {
			// basis je nach kennziffer und art fuer die interpolation anpassen
			final double satz;
			// kennziffer 410 or 460 scales the basis by FRF(laufzeit, jahr). art 'F' scales it by
			// (jahr + laufzeit) / (2 * laufzeit), e.g. laufzeit 10 and jahr 4 give 14/20 = 0.7. A
			// zero laufzeit keeps the plain basis. modellrechnung passes ts.f as kennziffer and
			// the part's nk as jahr.
			if (Helper.istWertIn(kennziffer, 410.0, 460.0) && laufzeit != 0) {
				satz = basis * Formelsammlung.FRF(laufzeit, jahr);
			} else if (art == 'F' && laufzeit != 0) {
				satz = basis * (jahr + laufzeit) / (2 * laufzeit);
			} else {
				satz = basis;
			}
			// The line through (x0, von) and (x1, bis) is evaluated at satz as von + steigung *
			// (satz - x0).
			final double steigung = (bis - von) / (x1 - x0);
			ergebnis = Math.min(bis, Math.max(von, Helper.abbr(von - steigung
					* x0 + steigung * satz, 2)));
		}
		return ergebnis;
	}

	/**
	 * Updates sdew, sdtf and sdrk of every component for one dynamic increment jahr, in projection
	 * year laufzeit and interest index kontext. ueberschuesse.SCHLUSSUEBERSCHUSS runs per UKO
	 * first, then schlussDivVT per component with the matching Gewinn, basis and consort quota.
	 * erzwingen, the PRIIP flag in modellrechnung, runs the step even when uko.keinesd is set.
	 * ausgabe may be null; it is only passed on.
	 */
	public void schlussDiv(HVi vi, Gewinn gewinn, Gewinn gewinnKonsort,
			double[][] ausgabe, int jahr, int laufzeit, int kontext, boolean erzwingen) {
		int hilf = 0;
		double hilfswert = 0;
		// keinesd skips the whole step unless erzwingen is true, and the component values then
		// keep their previous contents.
		if (!vi.uko.keinesd || erzwingen) {
			final double basis;
			// 'K' contracts use the VS of the increment as basis, all others its KAENHV value of
			// that increment.
			if (vi.ts.g == 'K') {
				basis = vi.hv.VS[jahr];
			} else {
				basis = vi.var.KAENHV[jahr];
			}
			int nmges;
			// Late joiners (nmges) count only for the first increment. They shorten the remaining
			// term by one year and, passed on as monate, prorate year 1 in schlussDivVT.
			if (jahr == 0) {
				nmges = vi.var.nmges;
			} else {
				nmges = 0;
			}
			int endJahr;
			// endJahr is the remaining premium term seen from the increment and goes to
			// SCHLUSSUEBERSCHUSS. Example: t 25, increment 3 and no late joiners give 22.
			if (0 < nmges) {
				endJahr = vi.hv.t - jahr - 1;
			} else {
				endJahr = vi.hv.t - jahr;
			}
			// In consort business the BL call passes mandant 1 and the KON call the contract's
			// mandant, so each UKO gets its own rates.
			if (vi.konsortkz) {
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
			// 'S' contracts value only the main part, on its TBA of the increment. In consort
			// business the KON call passes true, so it adds to the BL result instead of replacing
			// it.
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
				// Other groups value the main part on the basis above and wiz and waz on their
				// KAENWIZ and KAENWAZ values, each only when its term n > 0.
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
				// With the BUZ flag all eight BUZ components are valued on their own TBA with
				// monate 0, so their first year is never prorated. BL shares go to gewinn and KON
				// shares to gewinnKonsort.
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


    /**
     * Advances the SD values of one component. As schlussDiv calls it, start is the dynamic
     * increment, jahr the projection year, fall the interest index, monate the months for year-1
     * proration and faktor the consort quota. For 'K'/'R' and IDs 0, 5, 6 it rolls GWSDERR
     * forward, compounds it to hv.n (ew) and discounts it with VSDTF (tf); other components build
     * ew from SDBZ. Years after zustand.n reset the values to 0.
     */
    private void schlussDivVT(
            HVi vertrag, UKO risiko, Gewinn gewinn, VTi zustand,
            double[][] werte, double basis, int start, int jahr, int fall, int monate, double faktor, boolean ohneNachtrag) {
        double schlussDivRK = 0.0;
        double ew = 0.0;
        double tf = 0.0;
        double zins;
        double bon;
        double fonds;
        int dauerT;
        int dauerRest;
        int vll;
        int tart;

        // Offsets from the increment start: remaining term, premium term and elapsed years vll.
        // Example: n 30, t 25, start 2, jahr 10 give 28, 23 and 8.
        if (jahr <= zustand.n) {
            dauerRest = zustand.n - start;
            dauerT = zustand.t - start;
            vll = jahr - start;

            // Tarifgruppe 'K' (75) oder 'R' (82), Teilvertrag HV (0), WIZ (5) oder WAZ (6)
            if (Helper.istWertIn(vertrag.ts.g, 75.0, 82.0) && Helper.istWertIn(zustand.ID, 0.0, 5.0, 6.0)) {
                // Three SD sources: the interest bearer from zinstraeger, the bonus reserve of
                // index fall times vb, and for the main part (ID 0) the value werte[1][fall]. Each
                // is floored at 0 and, in consort business, scaled by faktor. werte is read only
                // through leseFeld; modellrechnung passes null except for gw 27.
                if (vertrag.konsortkz) {
                    zins = faktor * Math.max(0, zinstraeger(jahr, start, vertrag, zustand.vm, 13 - vertrag.var.bm, false, zustand));
                    bon = faktor * Math.max(0, zustand.BONRES[1][fall] * vertrag.vb);
                    fonds = zustand.ID == 0 ? faktor * Math.max(0, Helper.leseFeld(werte, 1, fall)) : 0;
                } else {
                    zins = Math.max(0, zinstraeger(jahr, start, vertrag, zustand.vm, 13 - vertrag.var.bm, false, zustand));
                    bon = Math.max(0, zustand.BONRES[1][fall] * vertrag.vb);
                    fonds = zustand.ID == 0 ? Math.max(0, Helper.leseFeld(werte, 1, fall)) : 0;
                }
                // For components with t == 0 the first year is prorated when monate > 0, and later
                // years compound the previous GWSDERR by 1 + sdzi before adding the new shares. ID
                // selects SD, SDWIZ or SDWAZ; the bonus always uses SDBON; only ID 0 adds the
                // SDFONDS share.
                if (zustand.t == 0) {
                    if (monate > 0 && jahr == 1) {
                        // Im ersten Jahr anteilig nach Monaten
                        if (zustand.ID == 0) {
                            // Year-1 proration example: monate 4 books a third of each yearly
                            // share, e.g. zins 12000 * SD 0.01 * 4/12 = 40.
                            gewinn.hv.GWSDERR[fall][jahr][start] = Helper.ru(zins * risiko.SD[jahr][start] * monate / 12.0, 2) + Helper.ru(bon * risiko.SDBON[jahr][start] * monate / 12.0, 2) + Helper.ru(fonds * risiko.SDFONDS[jahr][start] * monate / 12.0, 2);
                        } else if (zustand.ID == 5) {
                            gewinn.wiz.GWSDERR[fall][jahr][start] = Helper.ru(zins * risiko.SDWIZ[jahr][start] * monate / 12.0, 2) + Helper.ru(bon * risiko.SDBON[jahr][start] * monate / 12.0, 2);
                        } else if (zustand.ID == 6) {
                            gewinn.waz.GWSDERR[fall][jahr][start] = Helper.ru(zins * risiko.SDWAZ[jahr][start] * monate / 12.0, 2) + Helper.ru(bon * risiko.SDBON[jahr][start] * monate / 12.0, 2);
                        }
                    } else {
                        // Year jahr of cell (fall, start) depends on year jahr - 1 of the same
                        // cell, so years must be processed in ascending order.
                        if (zustand.ID == 0) {
                            gewinn.hv.GWSDERR[fall][jahr][start] = Helper.ru((1 + risiko.sdzi) * gewinn.hv.GWSDERR[fall][jahr - 1][start], 2) + Helper.ru(zins * risiko.SD[jahr][start], 2) + Helper.ru(bon * risiko.SDBON[jahr][start], 2) + Helper.ru(fonds * risiko.SDFONDS[jahr][start], 2);
                        } else if (zustand.ID == 5) {
                            gewinn.wiz.GWSDERR[fall][jahr][start] = Helper.ru((1 + risiko.sdzi) * gewinn.wiz.GWSDERR[fall][jahr - 1][start], 2) + Helper.ru(zins * risiko.SDWIZ[jahr][start], 2) + Helper.ru(bon * risiko.SDBON[jahr][start], 2);
                        } else if (zustand.ID == 6) {
                            gewinn.waz.GWSDERR[fall][jahr][start] = Helper.ru((1 + risiko.sdzi) * gewinn.waz.GWSDERR[fall][jahr - 1][start], 2) + Helper.ru(zins * risiko.SDWAZ[jahr][start], 2) + Helper.ru(bon * risiko.SDBON[jahr][start], 2);
                        }
                    }
                } else if (start == 0) {
                    // First increment of a component with a premium term: year 1 may be prorated
                    // in the same way as above.
                    if (monate > 0 && jahr == 1) {
                        if (zustand.ID == 0) {
                            gewinn.hv.GWSDERR[fall][jahr][start] = Helper.ru(zins * risiko.SD[jahr][start] * monate / 12.0, 2) + Helper.ru(bon * risiko.SDBON[jahr][start] * monate / 12.0, 2) + Helper.ru(fonds * risiko.SDFONDS[jahr][start] * monate / 12.0, 2);
                        } else if (zustand.ID == 5) {
                            gewinn.wiz.GWSDERR[fall][jahr][start] = Helper.ru(zins * risiko.SDWIZ[jahr][start] * monate / 12.0, 2) + Helper.ru(bon * risiko.SDBON[jahr][start] * monate / 12.0, 2);
                        } else if (zustand.ID == 6) {
                            gewinn.waz.GWSDERR[fall][jahr][start] = Helper.ru(zins * risiko.SDWAZ[jahr][start] * monate / 12.0, 2) + Helper.ru(bon * risiko.SDBON[jahr][start] * monate / 12.0, 2);
                        }
                    } else {
                        // Once jahr exceeds the premium term t, SDBFR replaces SD, SDWIZ and
                        // SDWAZ; bonus and fund shares keep their rates.
                        if (jahr > zustand.t) {
                            if (zustand.ID == 0) {
                                gewinn.hv.GWSDERR[fall][jahr][start] = Helper.ru((1 + risiko.sdzi) * gewinn.hv.GWSDERR[fall][jahr - 1][start], 2) + Helper.ru(zins * risiko.SDBFR[jahr][start], 2) + Helper.ru(bon * risiko.SDBON[jahr][start], 2) + Helper.ru(fonds * risiko.SDFONDS[jahr][start], 2);
                            } else if (zustand.ID == 5) {
                                gewinn.wiz.GWSDERR[fall][jahr][start] = Helper.ru((1 + risiko.sdzi) * gewinn.wiz.GWSDERR[fall][jahr - 1][start], 2) + Helper.ru(zins * risiko.SDBFR[jahr][start], 2) + Helper.ru(bon * risiko.SDBON[jahr][start], 2);
                            } else if (zustand.ID == 6) {
                                gewinn.waz.GWSDERR[fall][jahr][start] = Helper.ru((1 + risiko.sdzi) * gewinn.waz.GWSDERR[fall][jahr - 1][start], 2) + Helper.ru(zins * risiko.SDBFR[jahr][start], 2) + Helper.ru(bon * risiko.SDBON[jahr][start], 2);
                            }
                        } else {
                            if (zustand.ID == 0) {
                                gewinn.hv.GWSDERR[fall][jahr][start] = Helper.ru((1 + risiko.sdzi) * gewinn.hv.GWSDERR[fall][jahr - 1][start], 2) + Helper.ru(zins * risiko.SD[jahr][start], 2) + Helper.ru(bon * risiko.SDBON[jahr][start], 2) + Helper.ru(fonds * risiko.SDFONDS[jahr][start], 2);
                            } else if (zustand.ID == 5) {
                                gewinn.wiz.GWSDERR[fall][jahr][start] = Helper.ru((1 + risiko.sdzi) * gewinn.wiz.GWSDERR[fall][jahr - 1][start], 2) + Helper.ru(zins * risiko.SDWIZ[jahr][start], 2) + Helper.ru(bon * risiko.SDBON[jahr][start], 2);
                            } else if (zustand.ID == 6) {
                                gewinn.waz.GWSDERR[fall][jahr][start] = Helper.ru((1 + risiko.sdzi) * gewinn.waz.GWSDERR[fall][jahr - 1][start], 2) + Helper.ru(zins * risiko.SDWAZ[jahr][start], 2) + Helper.ru(bon * risiko.SDBON[jahr][start], 2);
                            }
                        }
                    }

                } else {
                    // Later increments (start > 0) only add the interest-bearer share. The bonus
                    // and fund shares are booked only on the start == 0 path.
                    if (jahr > zustand.t) {
                        if (zustand.ID == 0) {
                            gewinn.hv.GWSDERR[fall][jahr][start] = Helper.ru((1 + risiko.sdzi) * gewinn.hv.GWSDERR[fall][jahr - 1][start], 2) + Helper.ru(zins * risiko.SDBFR[jahr][start], 2);
                        } else if (zustand.ID == 5) {
                            gewinn.wiz.GWSDERR[fall][jahr][start] = Helper.ru((1 + risiko.sdzi) * gewinn.wiz.GWSDERR[fall][jahr - 1][start], 2) + Helper.ru(zins * risiko.SDBFR[jahr][start], 2);
                        } else if (zustand.ID == 6) {
                            gewinn.waz.GWSDERR[fall][jahr][start] = Helper.ru((1 + risiko.sdzi) * gewinn.waz.GWSDERR[fall][jahr - 1][start], 2) + Helper.ru(zins * risiko.SDBFR[jahr][start], 2);
                        }
                    } else {
                        if (zustand.ID == 0) {
                            gewinn.hv.GWSDERR[fall][jahr][start] = Helper.ru((1 + risiko.sdzi) * gewinn.hv.GWSDERR[fall][jahr - 1][start], 2) + Helper.ru(zins * risiko.SD[jahr][start], 2);
                        } else if (zustand.ID == 5) {
                            gewinn.wiz.GWSDERR[fall][jahr][start] = Helper.ru((1 + risiko.sdzi) * gewinn.wiz.GWSDERR[fall][jahr - 1][start], 2) + Helper.ru(zins * risiko.SDWIZ[jahr][start], 2);
                        } else if (zustand.ID == 6) {
                            gewinn.waz.GWSDERR[fall][jahr][start] = Helper.ru((1 + risiko.sdzi) * gewinn.waz.GWSDERR[fall][jahr - 1][start], 2) + Helper.ru(zins * risiko.SDWAZ[jahr][start], 2);
                        }
                    }
                }
                // Zuzahlungen nur im Startjahr
                if (start == 0) {
                    // Only the first increment carries a top-up. The reserve of the top-up
                    // matching ID (zuz1hv, zuz1wiz or zuz1waz) times v earns SDZ, prorated in year
                    // 1 like the rest, and is added to the cell just computed.
                    if (zustand.ID == 0) {
                        double zuz3;
                        if (vertrag.konsortkz) {
                            zuz3 = faktor * Math.max(0, vertrag.zuz1hv.vm * vertrag.v);
                        } else {
                            zuz3 = Math.max(0, vertrag.zuz1hv.vm * vertrag.v);
                        }
                        if (monate > 0 && jahr == 1) {
                            gewinn.hv.GWSDERR[fall][jahr][start] = gewinn.hv.GWSDERR[fall][jahr][start] + Helper.ru(zuz3 * risiko.SDZ[jahr][start] * monate / 12.0, 2);
                        } else {
                            gewinn.hv.GWSDERR[fall][jahr][start] = gewinn.hv.GWSDERR[fall][jahr][start] + Helper.ru(zuz3 * risiko.SDZ[jahr][start], 2);
                        }
                    } else if (zustand.ID == 5) {
                        double zuz4;
                        if (vertrag.konsortkz) {
                            zuz4 = faktor * Math.max(0, vertrag.zuz1wiz.vm * vertrag.v);
                        } else {
                            zuz4 = Math.max(0, vertrag.zuz1wiz.vm * vertrag.v);
                        }
                        if (monate > 0 && jahr == 1) {
                            gewinn.wiz.GWSDERR[fall][jahr][start] = gewinn.wiz.GWSDERR[fall][jahr][start] + Helper.ru(zuz4 * risiko.SDZ[jahr][start] * monate / 12.0, 2);
                        } else {
                            gewinn.wiz.GWSDERR[fall][jahr][start] = gewinn.wiz.GWSDERR[fall][jahr][start] + Helper.ru(zuz4 * risiko.SDZ[jahr][start], 2);
                        }
                    } else if (zustand.ID == 6) {
                        double zuz5;
                        if (vertrag.konsortkz) {
                            zuz5 = faktor * Math.max(0, vertrag.zuz1waz.vm) * vertrag.v;
                        } else {
                            zuz5 = Math.max(0, vertrag.zuz1waz.vm) * vertrag.v;
                        }
                        if (monate > 0 && jahr == 1) {
                            gewinn.waz.GWSDERR[fall][jahr][start] = gewinn.waz.GWSDERR[fall][jahr][start] + Helper.ru(zuz5 * risiko.SDZ[jahr][start] * monate / 12.0, 2);
                        } else {
                            gewinn.waz.GWSDERR[fall][jahr][start] = gewinn.waz.GWSDERR[fall][jahr][start] + Helper.ru(zuz5 * risiko.SDZ[jahr][start], 2);
                        }
                    }
                }
                // Aufzinsung bis Ablauf der Hauptversicherung
                if (zustand.ID == 0) {
                    // Compounds the cell to the end of the main term. Example: 500 with sdzi 0.03
                    // and 2 years left gives 500 * 1.0609 = 530.45.
                    ew = Helper.ru(gewinn.hv.GWSDERR[fall][jahr][start] * Helper.pot(1 + risiko.sdzi, vertrag.hv.n - jahr), 2);
                } else if (zustand.ID == 5) {
                    ew = Helper.ru(gewinn.wiz.GWSDERR[fall][jahr][start] * Helper.pot(1 + risiko.sdzi, vertrag.hv.n - jahr), 2);
                } else if (zustand.ID == 6) {
                    ew = Helper.ru(gewinn.waz.GWSDERR[fall][jahr][start] * Helper.pot(1 + risiko.sdzi, vertrag.hv.n - jahr), 2);
                }
                // Before the last nvorphase years, tf discounts ew with VSDTF over dauerRest - vll
                // years. In those final years tf is the undiscounted GWSDERR, so an early call
                // gets the reached amount.
                if (jahr < vertrag.hv.n - vertrag.var.nvorphase) {
                    tf = Helper.ru(ew / Helper.pot(LvMatheKonst.VSDTF, dauerRest - vll), 2);
                } else {
                    if (zustand.ID == 0) {
                        tf = gewinn.hv.GWSDERR[fall][jahr][start];
                    } else if (zustand.ID == 5) {
                        tf = gewinn.wiz.GWSDERR[fall][jahr][start];
                    } else if (zustand.ID == 6) {
                        tf = gewinn.waz.GWSDERR[fall][jahr][start];
                    }
                }
            } else {
                // Other groups or components use a flat share per year: the basis from schlussDiv
                // (TBA or a KAENHV value), times faktor in consort business, times SDBZ.
                if (vertrag.konsortkz) {
                    zins = faktor * basis;
                } else {
                    zins = basis;
                }
                // With months in year 1 the first year is not counted as a full year (tart 1), so
                // vll - tart years contribute.
                if (monate > 0) {
                    tart = 1;
                } else {
                    tart = 0;
                }
                // t == 0 with months counts vll - tart shares. t == 0 without months adds one
                // share to the stored sdew. A premium term caps the count at dauerT. Example:
                // share 20, vll 6, monate 3, dauerT 10 give 20 * 5 = 100.
                if (zustand.t == 0) {
                    if (monate > 0) {
                        ew = Helper.ru(zins * risiko.SDBZ[jahr][start], 2) * (vll - tart);
                    } else {
                        ew = Helper.ru(zins * risiko.SDBZ[jahr][start], 2) + zustand.sdew;
                    }
                } else {
                    ew = Helper.ru(zins * risiko.SDBZ[jahr][start], 2) * Math.min(vll - tart, dauerT);
                }
                // tf is discounted with VSDTF over the remaining years, the same as in the first
                // branch.
                tf = Helper.ru(ew / Helper.pot(LvMatheKonst.VSDTF, dauerRest - vll), 2);
            }
            // The RK share comes from schlussDivRK; only its last case calls
            // ueberschuesse.faktorSDBW.
            schlussDivRK = schlussDivRK(vertrag, zustand.ID, ew, tf, jahr, vll, dauerRest, monate);
            // Im Startjahr ohne Nachtrag neu setzen, sonst aufsummieren
            if ((start == 0) && (!ohneNachtrag)) {
                // The first increment overwrites, which drops last year's totals. Because of this,
                // each year must run start 0 before any start > 0, as the increment loops in
                // modellrechnung do, and the BL call before the KON call.
                zustand.sdew = ew;
                zustand.sdtf = tf;
                zustand.sdrk = schlussDivRK;
            } else {
                zustand.sdew += ew;
                zustand.sdtf += tf;
                zustand.sdrk += schlussDivRK;
            }
        } else {
            // Beyond the component's term all three values are cleared, so later years report
            // nothing for it.
            zustand.sdew = 0.0;
            zustand.sdtf = 0.0;
            zustand.sdrk = 0.0;
        }
    }

    /**
     * Returns the RK value for one SD amount. For 'K'/'R' contracts whose component is ID 0, 5 or
     * 6, or whose top-ups carry ID 100, 105 or 106, the checks run in order: the tf value at hv.n,
     * 0 before year 5, and tf in the last nvorphase years. The final-year test comes first, so a
     * term shorter than 5 still pays in its last year. Otherwise wert * faktorSDBW is discounted
     * with VSDRK, floored at 0 and rounded.
     */
    private double schlussDivRK(
            HVi vertrag, int id, double wert, double tf, int jahr, int vll, int dauerRest, int mindauer) {
        double schlussDivRK = 0.0;

        double b;

        // Example of the order: n 4 and jahr 4 match the first test and return tf, not the zero of
        // the second.
        if ((jahr == vertrag.hv.n) && ((vertrag.ts.g == 'K') || (vertrag.ts.g == 'R')) && (Helper.istWertIn(id, 0.0, 5.0, 6.0) || (vertrag.zuz1hv.ID == 100) || (vertrag.zuz1wiz.ID == 105) || (vertrag.zuz1waz.ID == 106))) {
            schlussDivRK = tf;
        } else if ((jahr < 5) && ((vertrag.ts.g == 'K') || (vertrag.ts.g == 'R')) && (Helper.istWertIn(id, 0.0, 5.0, 6.0) || (vertrag.zuz1hv.ID == 100) || (vertrag.zuz1wiz.ID == 105) || (vertrag.zuz1waz.ID == 106))) {
            // in den ersten Jahren kein Schlussueberschuss
            schlussDivRK = 0.0;
        } else if ((vertrag.hv.n - vertrag.var.nvorphase - 1 < jahr) && ((vertrag.ts.g == 'K') || (vertrag.ts.g == 'R')) && (Helper.istWertIn(id, 0.0, 5.0, 6.0) || (vertrag.zuz1hv.ID == 100) || (vertrag.zuz1wiz.ID == 105) || (vertrag.zuz1waz.ID == 106))) {
            schlussDivRK = tf;
        } else {
            // mindauer receives the monate count from schlussDivVT and goes to faktorSDBW together
            // with the remaining and elapsed years.
            b = ueberschuesse.faktorSDBW(vertrag, dauerRest, vll, mindauer, vertrag.ir);
            schlussDivRK = Math.max(0, wert * b / Helper.pot(LvMatheKonst.VSDRK, dauerRest - vll));
            schlussDivRK = Helper.ru(schlussDivRK, 2);
        }

        return schlussDivRK;
    }

    /**
     * Returns the amount that earns interest surplus, SD and BW: basis times v, reduced during the
     * premium term by the premium part that is not reserve. mandant 3 or 6, hv.t == 0 or the flag
     * zinstraeger return basis * v unchanged, and so do years after hv.t. zinsgewinn passes its
     * istVb as the flag.
     */
    private static double zinstraeger(int jahr, int start, HVi vertrag, double basis, int monate, boolean zinstraeger, VTi zustand) {
        KOS kos = vertrag.hv.kos;
        double ergebnis;
        // For mandant 3 and 6 no premium deduction applies in any year.
        if (Helper.istWertIn(vertrag.ts.mandant, 3, 6)) {
            ergebnis = basis * vertrag.v;
        } else {
            if ((vertrag.hv.t == 0) || (zinstraeger)) {
                ergebnis = basis * vertrag.v;
            } else {
                // Within kos.tverteil years of the increment start, for IDs other than 5 and 6,
                // the deduction on the main part's TBA also spreads alpha1: factor 1 - alpha2 -
                // beta - alpha1 * (t - start) / tverteil. Example: t 20, start 0, tverteil 5
                // subtract 4 * alpha1. Later premium years use the component's own TBA and kos
                // without alpha1.
                if ((jahr - start <= kos.tverteil) && (!Helper.istWertIn(zustand.ID, 5.0, 6.0)) && (jahr <= vertrag.hv.t)) {
                    double dauerT = vertrag.hv.t;
                    ergebnis = (basis - Formelsammlung.KJ(vertrag.var.zw, vertrag.ir) * vertrag.hv.TBA[start] * (1 - kos.alpha2 - kos.beta - 1.0 / kos.tverteil * kos.alpha1 * (dauerT - start))) * vertrag.v;
                } else if (jahr <= vertrag.hv.t) {
                    ergebnis = (basis - Formelsammlung.KJ(vertrag.var.zw, vertrag.ir) * zustand.TBA[start] * (1 - zustand.kos.alpha2 - zustand.kos.beta)) * vertrag.v;
                } else {
                    ergebnis = basis * vertrag.v;
                }
            }
        }
        return ergebnis;
    }


    /**
     * Bewertet im jeweiligen Jahr die einzelnen Bestands-Reserven
     */
    public void bewertReserv(HVi vertragsInfo, Gewinn gewinn, Gewinn gewinnKon, double[][] ds, int jahr, int abschnitt, int variante) {

        // Counterpart of schlussDiv for bwew, bwtf and bwrk. As modellrechnung calls it, jahr is
        // the dynamic increment, abschnitt the projection year and variante the interest index.
        // Unlike schlussDiv there is no override: uko.keinebw always ends the step. ds is passed
        // on as the value table and may be null.
        int zaehler = 0;
        double bezugswert = 0.0, wert = 0.0;
        int yyt;

        if (vertragsInfo.uko.keinebw)
            // keine Bewertungsreserve zu berechnen
            return;

        if (vertragsInfo.ts.g == 'K')
            bezugswert = vertragsInfo.hv.VS[jahr];
        else
            bezugswert = vertragsInfo.var.KAENHV[jahr];


        if (jahr == 0) {
            // Nachmeldungen zählen nur im ersten Jahr
            zaehler = vertragsInfo.var.nmges;
        } else
            zaehler = 0;


        if (0 < zaehler)
            yyt = vertragsInfo.hv.t - jahr - 1; // Restlaufzeit bei Nachmeldung
        else
            yyt = vertragsInfo.hv.t - jahr; // Restlaufzeit

        // BEWERTUNGSRESERVE runs per UKO before bewertReservVT reads its BW tables. The BL side
        // passes mandant 1 and the KON side the contract's mandant.
        if (vertragsInfo.konsortkz) {
            ueberschuesse.BEWERTUNGSRESERVE(vertragsInfo, vertragsInfo.uko, bezugswert, jahr, abschnitt, yyt, (short) 1);
            ueberschuesse.BEWERTUNGSRESERVE(vertragsInfo, vertragsInfo.uko1, bezugswert, jahr, abschnitt, yyt, vertragsInfo.ts.mandant);
        } else
            ueberschuesse.BEWERTUNGSRESERVE(vertragsInfo, vertragsInfo.uko, bezugswert, jahr, abschnitt, yyt, vertragsInfo.ts.mandant);

        // 'S' contracts value only the main part on its TBA. The KON call passes true, so it adds
        // to the BL result instead of replacing it.
        if (vertragsInfo.ts.g == 'S') {
            if (vertragsInfo.konsortkz) {
                bewertReservVT(vertragsInfo, vertragsInfo.uko, gewinn, vertragsInfo.hv, ds, vertragsInfo.hv.TBA[jahr], jahr, abschnitt, variante, zaehler, vertragsInfo.hv.konsortquoteBL, false);
                bewertReservVT(vertragsInfo, vertragsInfo.uko1, gewinnKon, vertragsInfo.hv, ds, vertragsInfo.hv.TBA[jahr], jahr, abschnitt, variante, zaehler, vertragsInfo.hv.konsortquoteKON, true);
            } else
                bewertReservVT(vertragsInfo, vertragsInfo.uko, gewinn, vertragsInfo.hv, ds, vertragsInfo.hv.TBA[jahr], jahr, abschnitt, variante, zaehler, 0.0, false);
        } else {
            // In consort business each of hv, wiz and waz gets a BL call into gewinn followed by a
            // KON call into gewinnKon.
            if (vertragsInfo.konsortkz) {
                bewertReservVT(vertragsInfo, vertragsInfo.uko, gewinn, vertragsInfo.hv, ds, bezugswert, jahr, abschnitt, variante, zaehler, vertragsInfo.hv.konsortquoteBL, false);
                bewertReservVT(vertragsInfo, vertragsInfo.uko1, gewinnKon, vertragsInfo.hv, ds, bezugswert, jahr, abschnitt, variante, zaehler, vertragsInfo.hv.konsortquoteKON, true);

                if (vertragsInfo.wiz.n > 0) {
                    bewertReservVT(vertragsInfo, vertragsInfo.uko, gewinn, vertragsInfo.wiz, ds, vertragsInfo.var.KAENWIZ[jahr], jahr, abschnitt, variante, zaehler, vertragsInfo.hv.konsortquoteBL, false);
                    bewertReservVT(vertragsInfo, vertragsInfo.uko1, gewinnKon, vertragsInfo.wiz, ds, vertragsInfo.var.KAENWIZ[jahr], jahr, abschnitt, variante, zaehler, vertragsInfo.hv.konsortquoteKON, true);
                }

                if (vertragsInfo.waz.n > 0) {
                    bewertReservVT(vertragsInfo, vertragsInfo.uko, gewinn, vertragsInfo.waz, ds, vertragsInfo.var.KAENWAZ[jahr], jahr, abschnitt, variante, zaehler, vertragsInfo.hv.konsortquoteBL, false);
                    bewertReservVT(vertragsInfo, vertragsInfo.uko1, gewinnKon, vertragsInfo.waz, ds, vertragsInfo.var.KAENWAZ[jahr], jahr, abschnitt, variante, zaehler, vertragsInfo.hv.konsortquoteKON, true);
                }


            } else {
                bewertReservVT(vertragsInfo, vertragsInfo.uko, gewinn, vertragsInfo.hv, ds, bezugswert, jahr, abschnitt, variante, zaehler, 0.0, false);
                if (vertragsInfo.wiz.n > 0)
                    bewertReservVT(vertragsInfo, vertragsInfo.uko, gewinn, vertragsInfo.wiz, ds, vertragsInfo.var.KAENWIZ[jahr], jahr, abschnitt, variante, zaehler, 0.0, false);

                if (vertragsInfo.waz.n > 0)
                    bewertReservVT(vertragsInfo, vertragsInfo.uko, gewinn, vertragsInfo.waz, ds, vertragsInfo.var.KAENWAZ[jahr], jahr, abschnitt, variante, zaehler, 0.0, false);
            }

            // BUZ components pass 0 as monate, so their first year is never prorated. Each uses
            // its own TBA of the increment.
            if (vertragsInfo.kz.buz) {
                if (vertragsInfo.konsortkz) {
                    bewertReservVT(vertragsInfo, vertragsInfo.uko, gewinn, vertragsInfo.bf, ds, vertragsInfo.bf.TBA[jahr], jahr, abschnitt, variante, 0, vertragsInfo.hv.konsortquoteBL, false);
                    bewertReservVT(vertragsInfo, vertragsInfo.uko, gewinn, vertragsInfo.br, ds, vertragsInfo.br.TBA[jahr], jahr, abschnitt, variante, 0, vertragsInfo.hv.konsortquoteBL, false);
                    bewertReservVT(vertragsInfo, vertragsInfo.uko, gewinn, vertragsInfo.bfrz, ds, vertragsInfo.bfrz.TBA[jahr], jahr, abschnitt, variante, 0, vertragsInfo.hv.konsortquoteBL, false);
                    bewertReservVT(vertragsInfo, vertragsInfo.uko, gewinn, vertragsInfo.bfrzmp, ds, vertragsInfo.bfrzmp.TBA[jahr], jahr, abschnitt, variante, 0, vertragsInfo.hv.konsortquoteBL, false);
                    bewertReservVT(vertragsInfo, vertragsInfo.uko, gewinn, vertragsInfo.bfuz, ds, vertragsInfo.bfuz.TBA[jahr], jahr, abschnitt, variante, 0, vertragsInfo.hv.konsortquoteBL, false);
                    bewertReservVT(vertragsInfo, vertragsInfo.uko, gewinn, vertragsInfo.bfuzmp, ds, vertragsInfo.bfuzmp.TBA[jahr], jahr, abschnitt, variante, 0, vertragsInfo.hv.konsortquoteBL, false);
                    bewertReservVT(vertragsInfo, vertragsInfo.uko, gewinn, vertragsInfo.bfwiz, ds, vertragsInfo.bfwiz.TBA[jahr], jahr, abschnitt, variante, 0, vertragsInfo.hv.konsortquoteBL, false);
                    bewertReservVT(vertragsInfo, vertragsInfo.uko, gewinn, vertragsInfo.bfwaz, ds, vertragsInfo.bfwaz.TBA[jahr], jahr, abschnitt, variante, 0, vertragsInfo.hv.konsortquoteBL, false);

                    bewertReservVT(vertragsInfo, vertragsInfo.uko1, gewinnKon, vertragsInfo.bf, ds, vertragsInfo.bf.TBA[jahr], jahr, abschnitt, variante, 0, vertragsInfo.hv.konsortquoteKON, true);
                    bewertReservVT(vertragsInfo, vertragsInfo.uko1, gewinnKon, vertragsInfo.br, ds, vertragsInfo.br.TBA[jahr], jahr, abschnitt, variante, 0, vertragsInfo.hv.konsortquoteKON, true);
                    bewertReservVT(vertragsInfo, vertragsInfo.uko1, gewinnKon, vertragsInfo.bfrz, ds, vertragsInfo.bfrz.TBA[jahr], jahr, abschnitt, variante, 0, vertragsInfo.hv.konsortquoteKON, true);
                    bewertReservVT(vertragsInfo, vertragsInfo.uko1, gewinnKon, vertragsInfo.bfrzmp, ds, vertragsInfo.bfrzmp.TBA[jahr], jahr, abschnitt, variante, 0, vertragsInfo.hv.konsortquoteKON, true);
                    bewertReservVT(vertragsInfo, vertragsInfo.uko1, gewinnKon, vertragsInfo.bfuz, ds, vertragsInfo.bfuz.TBA[jahr], jahr, abschnitt, variante, 0, vertragsInfo.hv.konsortquoteKON, true);
                    bewertReservVT(vertragsInfo, vertragsInfo.uko1, gewinnKon, vertragsInfo.bfuzmp, ds, vertragsInfo.bfuzmp.TBA[jahr], jahr, abschnitt, variante, 0, vertragsInfo.hv.konsortquoteKON, true);
                    bewertReservVT(vertragsInfo, vertragsInfo.uko1, gewinnKon, vertragsInfo.bfwiz, ds, vertragsInfo.bfwiz.TBA[jahr], jahr, abschnitt, variante, 0, vertragsInfo.hv.konsortquoteKON, true);
                    bewertReservVT(vertragsInfo, vertragsInfo.uko1, gewinnKon, vertragsInfo.bfwaz, ds, vertragsInfo.bfwaz.TBA[jahr], jahr, abschnitt, variante, 0, vertragsInfo.hv.konsortquoteKON, true);
                } else {
                    bewertReservVT(vertragsInfo, vertragsInfo.uko, gewinn, vertragsInfo.bf, ds, vertragsInfo.bf.TBA[jahr], jahr, abschnitt, variante, 0, 0.0, false);
                    bewertReservVT(vertragsInfo, vertragsInfo.uko, gewinn, vertragsInfo.br, ds, vertragsInfo.br.TBA[jahr], jahr, abschnitt, variante, 0, 0.0, false);
                    bewertReservVT(vertragsInfo, vertragsInfo.uko, gewinn, vertragsInfo.bfrz, ds, vertragsInfo.bfrz.TBA[jahr], jahr, abschnitt, variante, 0, 0.0, false);
                    bewertReservVT(vertragsInfo, vertragsInfo.uko, gewinn, vertragsInfo.bfrzmp, ds, vertragsInfo.bfrzmp.TBA[jahr], jahr, abschnitt, variante, 0, 0.0, false);
                    bewertReservVT(vertragsInfo, vertragsInfo.uko, gewinn, vertragsInfo.bfuz, ds, vertragsInfo.bfuz.TBA[jahr], jahr, abschnitt, variante, 0, 0.0, false);
                    bewertReservVT(vertragsInfo, vertragsInfo.uko, gewinn, vertragsInfo.bfuzmp, ds, vertragsInfo.bfuzmp.TBA[jahr], jahr, abschnitt, variante, 0, 0.0, false);
                    bewertReservVT(vertragsInfo, vertragsInfo.uko, gewinn, vertragsInfo.bfwiz, ds, vertragsInfo.bfwiz.TBA[jahr], jahr, abschnitt, variante, 0, 0.0, false);
                    bewertReservVT(vertragsInfo, vertragsInfo.uko, gewinn, vertragsInfo.bfwaz, ds, vertragsInfo.bfwaz.TBA[jahr], jahr, abschnitt, variante, 0, 0.0, false);

                }
            }
        }

    }


	/**
	 * Modellrechnung für flexible Produkte
	 * 
	 * @param vi		        Variable Vertragsinformationen
	 * @param gewinn        	Gewinn eigener Bestand
	 * @param gewinn1        	Gewinn Konsort
	 *
	 */
	private void modellrechnungFlex(HVe ve, HVa va, HVi vi,
			double[][] werte, double vorschuss, HVm vm,
			INF inf, PPi pi, Gewinn gewinn, Gewinn gewinn1, double rkZusatz, double reserveZusatz) {
        // Runs the flexible years 1..flx.n that follow the main term hv.n, for classes k 1..3 and
        // interest indices 1..5. werte brings each cell's carried surplus value into the phase and
        // is updated in place. Results go to the FLEX tables of inf at slots counted up from
        // va.nvorphase; SD and BW extensions go to gewinn (BL) and gewinn1 (KON). The courses
        // vi.flx and vi.flxzuz must already be filled by flexiblerAblauf.
        int idx1=0, idx2=0, idx3=0;
        double hilf3=0d, hilf4=0d, hilf5=0d, hilf6=0d, hilf7=0d;
        double sonstWert=0d, vorjahrWert=0d, hilf10=0d, hilf11=0d;
        double hilf12=0d, uevkWert=0d;
        double[] gesamtAblauf = new double[6]; // Ergebnis Gesamtrechnung
        double[] ablaufNetto  = new double[6]; // Verarbeitung Gesamtrechnung
        double[] reserveTeil  = new double[6]; // Verarbeitung Bewertungsreserven
        double[] restTeil     = new double[6]; // Verarbeitung Bewertungsreserven
        double[] beitragsFlex = new double[6];
        double[] wazFlex      = new double[6];
        double[] wizFlex      = new double[6];
        double hilf14=0d, reswizWert=0d, reswazWert=0d;
        double[] lbwWerte       = new double[4];
        double[][] bonResSicher = new double[4][6];
        double[][] zinsBonus    = new double[4][6];
        double[] muerWerte      = new double[4];
        KOS kos = vi.hv.kos; // Kosten
        RW rw = new RW();    // Werte fuer Gewinnabgabe
        rw.lbw    = 0;
        rw.lbwwaz = 0;
        rw.lbwwiz = 0;
        // Local slot counter for the FLEX tables. It starts at va.nvorphase and grows by one for
        // each stored check year.
        int nvorphase = va.nvorphase;
        double[][] zinsFaktor = new double[6][121]; // Zinsfaktor
        // Zinsfaktor je Klasse und Jahr
        for (int k = 1; k < 6; k++) {
            for (int j = 1; j <= vi.flx.n; j++) {
                // PRIIP runs take column 12 of FFZINSVEKTOR at year hv.n + j. Net contracts
                // (brunetkz) use FZINS as is. Others strip the fund charge: (FZINS - OGC) / (1 +
                // OGC), e.g. 0.05 and 0.01 give 0.04 / 1.01 ≈ 0.0396.
                if (pi.PRIIPKZ) {
                    zinsFaktor[k][j] = pi.FFZINSVEKTOR[vi.hv.n+j][12];
                } else if (vi.brunetkz) {
                    zinsFaktor[k][j] = vi.FZINS[k];
                } else {
                    zinsFaktor[k][j] = (vi.FZINS[k] - vi.OGCFondsGew) / (1 + vi.OGCFondsGew);
                }
            }
        }
        // Groups 'F' (70) and 'R' (82) set MUER for x + nges - flx.n before the loop. The loop
        // resets it per year, and the same call at the end restores it.
        if (Helper.istWertIn(vi.ts.g, 70d, 82d))
            ueberschuesse.MUERSATZBELEGEN(
                    vi.var.x + ve.nges - vi.flx.n,
                    ve,
                    va,
                    vi,
                    vi.uko.MUER);                           // Ergebnis
        // Startwerte uebernehmen und Bonusreserve bzw. Restwert ermitteln
        for (int k = 1; k < 4; k++) {
            for (int i = 1; i < 6; i++) {
                // Slot va.nvorphase holds the main-term maturity values as the starting point. For
                // 'R' it also holds the per-period value and, for class 1, RZWFLGL scaled by 1 +
                // MUER[1].
                inf.ABLEFLEX[k][i][va.nvorphase] = inf.ABLE[k][i];
                if (vi.ts.g == 'R') {
                    inf.RABLZWFL[k][i][va.nvorphase] = inf.RZWABL[k][i];
                    if (k == 1) inf.RZWFLGL[i][va.nvorphase] = Helper.ru(inf.RABLZWFL[k][i][va.nvorphase] * (1+vi.uko.MUER[1]), 2);
                }
                // Zinsbonus products (gw 13, 14, 21) with a flexible premium term take the bonus
                // already given as premium reduction, DBEG * zw, back out of the carried value.
                if (Helper.istWertIn(vi.art.gw, 13.0, 14.0, 21.0) && 0 < vi.flx.t) {
                    werte[k][i] -= inf.DBEG[k][i] * (vi.var.zw);
                }
                // What is left after the SD and BW RK of the final main year. gw 27 with 'K' or
                // 'R' keeps it in werte; all others move it into the main part's bonus reserve.
                double restWert = werte[k][i] - inf.HV.SDRK[i][vi.hv.n] - inf.HV.BWRK[i][vi.hv.n];          // Restwert f. Zinsbonus
                if (vi.art.gw == 27 && Helper.istWertIn(vi.ts.g, 75d, 82d)) werte[k][i] = restWert;
                else                                                      vi.hv.BONRES[k][i] = restWert;
                // Bonus products turn the reserve into a bonus sum, using the bonus LBW for the
                // premium KA[1].
                switch (vi.art.gw) {
                case 11:
                case 12:
                case 13:
                case 20:
                case 21:
                    // Bonushoehe (Summenbonus) auf Basis Bonusreserve ermitteln
                    Barwerte.lbwbonus(
                            vi,
                            vi.flx.KA[1], vi.art.gw, 1,
                            vi.var.x + vi.hv.n, rw);
                    lbwWerte[1] = rw.lbw;
                    // For f 510/515 outside gw 20/21 the full reserve is saved in bonResSicher and
                    // reduced by 1 - NA(...) before conversion; the saved value later feeds
                    // gesamtAblauf.
                    if ((vi.ts.f == 510 || vi.ts.f == 515) && !Helper.istWertIn(vi.art.gw, 20.0, 21.0)) {
                        bonResSicher[k][i] = vi.hv.BONRES[k][i];
                        vi.hv.BONRES[k][i] = vi.hv.BONRES[k][i] * (1 - Formelsammlung.NA(vi.kom.ktx.M, vi.kom.ktx.N, vi.var.x + vi.hv.n, 1));
                    }
                    // A zero LBW gives a main bonus sum of 0. The wiz and waz sums on the next
                    // lines are converted with the same LBW.
                    if (0 != lbwWerte[1])
                           vi.hv.BONSUM[k][i] = Formelsammlung.RDBONUS(vi.hv.BONRES[k][i] / lbwWerte[1], vi.var.zwrt, vi.art.gw);
                    else   vi.hv.BONSUM[k][i] = 0;
                    vi.wiz.BONSUM[k][i] = Formelsammlung.RDBONUS(vi.wiz.BONRES[k][i] / lbwWerte[1], vi.var.zwrt, vi.art.gw);
                    vi.waz.BONSUM[k][i] = Formelsammlung.RDBONUS(vi.waz.BONRES[k][i] / lbwWerte[1], vi.var.zwrt, vi.art.gw);
                    break;
                default:
                    break;
                }
            }
        }
        // Nettobeitrag des ersten flexiblen Jahres bei Zinsbonus
        if (Helper.istWertIn(vi.art.gw, 13.0, 14.0, 21.0)) inf.SUM.NETBT[vi.hv.n+1] = inf.HV.NETBT[vi.hv.n+1] = Helper.ru(inf.HV.BT[vi.hv.n+1] - inf.SUBD[vi.hv.n+1], 2);
//      Modellrechnung fuer n Jahre
        for (int i = 1; i <= vi.flx.n; i++) {
            // absJahr indexes the MUER and bonus LBW calls of flexible year i.
            final int absJahr = vi.var.x + vi.hv.n + i;
            if (Helper.istWertIn(vi.ts.g, 70d, 82d))
                ueberschuesse.MUERSATZBELEGEN(
                        absJahr,
                        ve,
                        va,
                        vi,
                        vi.uko.MUER);                           // Ergebnis
            // Two bonus LBWs are used. lbwWerte[0], at this year's KA, values the sums held now.
            // lbwWerte[1], at next year's KA, converts back at year end. flx.KA is therefore read
            // up to index flx.n + 1.
            if (Helper.istWertIn(vi.art.gw, 11.0, 12.0, 13.0, 20.0, 21.0)) {
                // Bonus-LBW fuer Beitraege des jeweiligen Jahres
                Barwerte.lbwbonus(
                        vi,
                        vi.flx.KA[i], vi.art.gw, 0,
                        absJahr, rw);
                lbwWerte[0] = rw.lbw;
                // Bonus-LBW fuer Beitraege des Folgejahres
                Barwerte.lbwbonus(
                        vi,
                        vi.flx.KA[i+1], vi.art.gw, 1,
                        absJahr, rw);
                lbwWerte[1] = rw.lbw;
            }
            // Restwert fuer Zinsbonus am Ende des Jahres
            double restWert;
            // Zinsbonus ceiling of the year: the annual premium BT * zw while flexible premiums
            // are still due (i < flx.t), else 0.
            if (vi.flx.t <= i) restWert = 0;
            else               restWert = inf.HV.BT[vi.hv.n+i] * (vi.var.zw);
            for (int k = 1; k < 4; k++) {
                // Total TBA of the base and the ndyn increments. It prices the cost deduction
                // during the premium term and is the same for every k.
                double tbaSumme = vi.hv.TBA[0];
                for (int l = 1; l < ve.ndyn + 1; l++) {
                    tbaSumme += vi.hv.TBA[l];
                }
                // Pensions: hilf3 is the KAENHV value, and hilf4 adds the top-up, wiz and waz
                // values. hilf5 (including wiz/waz reserves) and hilf6 (main part only) are the
                // interest bearers. hilf7 carries the top-up and RENTE the per-period pension.
                if (vi.ts.g == 'R') {                       // Rentenversicherung
                    hilf3 = vi.flx.KAENHV[i];
                    hilf4 = hilf3 + vi.flxzuz.KAENHV[i] + vi.flx.KAENWIZ[i] + vi.flx.KAENWAZ[i];
                    // While i ≤ flx.t and the mandant is not 6, both bearers lose KJ * tbaSumme *
                    // (1 - alpha2 - beta), the premium part that is not reserve.
                    if (vi.ts.mandant != 6 && i <= vi.flx.t) {
                        hilf5 = (vi.flx.KAENHV[i] + vi.flx.RESWIZ[i] + vi.flx.RESWAZ[i] -
                              Formelsammlung.KJ(vi.var.zw, vi.ir) * tbaSumme * (1 - kos.alpha2 - kos.beta)) * vi.v;
                        hilf6 = (vi.flx.KAENHV[i] -
                              Formelsammlung.KJ(vi.var.zw, vi.ir) * tbaSumme * (1 - kos.alpha2 - kos.beta)) * vi.v;
                    } else {
                        hilf5 = (vi.flx.KAENHV[i] + vi.flx.RESWIZ[i] + vi.flx.RESWAZ[i]) * vi.v;
                        hilf6 = (vi.flx.KAENHV[i]) * vi.v;
                    }
                    hilf7 = vi.flxzuz.KAENHV[i] * vi.v;
                    reswizWert = vi.flx.RESWIZ[i] * vi.v;
                    reswazWert = vi.flx.RESWAZ[i] * vi.v;
                    inf.RENTE[vi.hv.n+i] = Helper.ru((vi.flx.VS[i] + vi.flxzuz.VS[i]) / vi.var.zwrt, 2);
                } else {
                    // Capital contracts use VS directly. hilf5 is reduced the same way within
                    // flx.t, hilf3 is the VS and hilf4 adds the top-up VS.
                    if (i > vi.flx.t)
                        hilf5 = (vi.flx.VS[i]) * vi.v;
                    else
                        hilf5 = (vi.flx.VS[i] -
                              Formelsammlung.KJ(vi.var.zw, vi.ir) * tbaSumme * (1 - kos.alpha2 - kos.beta)) * vi.v;
                    hilf7 = (vi.flxzuz.VS[i]) * vi.v;
                    hilf3 = vi.flx.VS[i];
                    hilf4 = hilf3 + vi.flxzuz.VS[i];            //Merken
                    hilf6 = hilf5;
                }
                // Per interest index j: surplus on the premium (beitragsFlex) and on the wiz and
                // waz parts. In consort business the BL and KON shares use their own UEZI tables,
                // but both add uko.FZGW[k]; every piece is floored at 0.
                for (int j = 1; j < 6; j++) {
                    if (vi.konsortkz) {
                        beitragsFlex[j] = Math.max(0.0, Helper.ru(vi.hv.konsortquoteBL * hilf5 * (vi.uko.UEZI[j][vi.hv.n+i] + vi.uko.FZGW[k]), 2)) +
                                Math.max(0.0, Helper.ru(vi.hv.konsortquoteBL * hilf7 * (vi.uko.UEZIZ[j][vi.hv.n+i] + vi.uko.FZGW[k]), 2)) +
                                Math.max(0.0, Helper.ru(vi.hv.konsortquoteKON * hilf5 * (vi.uko1.UEZI[j][vi.hv.n+i] + vi.uko.FZGW[k]), 2)) +
                                Math.max(0.0, Helper.ru(vi.hv.konsortquoteKON * hilf7 * (vi.uko1.UEZIZ[j][vi.hv.n+i] + vi.uko.FZGW[k]), 2));
                        wizFlex[j] = Helper.ru(Math.max(0.0, vi.wiz.konsortquoteBL * vi.flx.KAENWIZ[i] * vi.v * (vi.uko.UEZI[j][vi.hv.n+i] + vi.uko.FZGW[k])), 2) +
                                     Helper.ru(Math.max(0.0, vi.wiz.konsortquoteKON * vi.flx.KAENWIZ[i] * vi.v * (vi.uko1.UEZI[j][vi.hv.n+i] + vi.uko.FZGW[k])), 2);
                        wazFlex[j] = Helper.ru(Math.max(0.0, vi.waz.konsortquoteBL * vi.flx.KAENWAZ[i] * vi.v * (vi.uko.UEZI[j][vi.hv.n+i] + vi.uko.FZGW[k])), 2) +
                                     Helper.ru(Math.max(0.0, vi.waz.konsortquoteKON * vi.flx.KAENWAZ[i] * vi.v * (vi.uko1.UEZI[j][vi.hv.n+i] + vi.uko.FZGW[k])), 2);
                    } else {
                        beitragsFlex[j] = Math.max(0.0, Helper.ru(hilf5 * (vi.uko.UEZI[j][vi.hv.n+i] + vi.uko.FZGW[k]), 2)) +
                                          Math.max(0.0, Helper.ru(hilf7 * (vi.uko.UEZIZ[j][vi.hv.n+i] + vi.uko.FZGW[k]), 2));
                        wizFlex[j] = Helper.ru(Math.max(0.0, vi.flx.KAENWIZ[i] * vi.v * (vi.uko.UEZI[j][vi.hv.n+i] + vi.uko.FZGW[k])), 2);
                        wazFlex[j] = Helper.ru(Math.max(0.0, vi.flx.KAENWAZ[i] * vi.v * (vi.uko.UEZI[j][vi.hv.n+i] + vi.uko.FZGW[k])), 2);
                    }
                    // Bonusreserve aus Bonussumme ermitteln und Ueberschuss darauf hinzurechnen
                    if (Helper.istWertIn(vi.art.gw, 11.0, 12.0, 13.0, 20.0, 21.0)) {
                        // Bonus products restate the reserves from the sums at this year's LBW,
                        // then add the bonus surplus UEZIBON * vb on them.
                        vi.hv.BONRES[k][j] = Helper.ru(vi.hv.BONSUM[k][j] * lbwWerte[0], 2);
                        vi.wiz.BONRES[k][j] = Helper.ru(vi.wiz.BONSUM[k][j] * lbwWerte[0], 2);
                        vi.waz.BONRES[k][j] = Helper.ru(vi.waz.BONSUM[k][j] * lbwWerte[0], 2);
                        if (vi.konsortkz) {
                            beitragsFlex[j] = beitragsFlex[j] +
                                    Math.max(0.0, Helper.ru(vi.hv.konsortquoteBL * vi.hv.BONRES[k][j] * vi.vb *
                                            (vi.uko.UEZIBON[j][vi.hv.n+i] + vi.uko.FZGW[k]), 2)) +
                                    Math.max(0.0, Helper.ru(vi.hv.konsortquoteKON * vi.hv.BONRES[k][j] * vi.vb *
                                            (vi.uko1.UEZIBON[j][vi.hv.n+i] + vi.uko.FZGW[k]), 2));
                            wizFlex[j] = wizFlex[j] + Helper.ru(Math.max(0.0, vi.wiz.konsortquoteBL * vi.wiz.BONRES[k][j] * vi.vb *
                                    (vi.uko.UEZIBON[j][vi.hv.n+i] + vi.uko.FZGW[k])), 2) +
                                    Helper.ru(Math.max(0.0, vi.wiz.konsortquoteKON * vi.wiz.BONRES[k][j] * vi.vb *
                                    (vi.uko1.UEZIBON[j][vi.hv.n+i] + vi.uko.FZGW[k])), 2);
                            wazFlex[j] = wazFlex[j] + Helper.ru(Math.max(0.0, vi.waz.konsortquoteBL * vi.waz.BONRES[k][j] * vi.vb *
                                    (vi.uko.UEZIBON[j][vi.hv.n+i] + vi.uko.FZGW[k])), 2) +
                                    Helper.ru(Math.max(0.0, vi.waz.konsortquoteKON * vi.waz.BONRES[k][j] * vi.vb *
                                    (vi.uko1.UEZIBON[j][vi.hv.n+i] + vi.uko.FZGW[k])), 2);
                        } else {
                            beitragsFlex[j] = beitragsFlex[j] +
                                   Math.max(0.0, Helper.ru(vi.hv.BONRES[k][j] * vi.vb * (vi.uko.UEZIBON[j][vi.hv.n+i] + vi.uko.FZGW[k]), 2));
                            wizFlex[j] = wizFlex[j] + Helper.ru(Math.max(0.0, vi.wiz.BONRES[k][j] * vi.vb * (vi.uko.UEZIBON[j][vi.hv.n+i] + vi.uko.FZGW[k])), 2);
                            wazFlex[j] = wazFlex[j] + Helper.ru(Math.max(0.0, vi.waz.BONRES[k][j] * vi.vb * (vi.uko.UEZIBON[j][vi.hv.n+i] + vi.uko.FZGW[k])), 2);
                        }

                    }
                    // Kosten vom Ueberschuss abziehen (nicht bei Mandant 6)
                    if (Helper.istWertIn(vi.art.gw, 10.0, 20.0, 21.0, 27.0) && vi.ts.mandant != 6) {
                        // Cost charge against the surplus: hilf4 * gamma1Ueb * vg floored at 0,
                        // plus stksueb, plus betaueb * tbaSumme during the premium term. A surplus
                        // smaller than the charge becomes 0, never negative. Example: surplus 120
                        // and charge 50 leave 70.
                        double hilf30 = hilf4 * kos.gamma1Ueb * vi.vg;
                        hilf30 = Math.max(0.0, Helper.ru(hilf30, 2)) + kos.stksueb;
                        if (i <= vi.flx.t) hilf30 = hilf30 + Helper.ru(kos.betaueb * tbaSumme, 2);
                        if (hilf30 > beitragsFlex[j]) beitragsFlex[j] = 0.0;
                        else                          beitragsFlex[j] = beitragsFlex[j] - hilf30;
                    }
                    // Bewertungsreserve und Schlussueberschuss je Jahr nur einmal ermitteln
                    if (j == 1) {
                        // Runs once per class and year, at the first interest index. The
                        // BEWERTUNGSRESERVE and SCHLUSSUEBERSCHUSS calls for year hv.n + i
                        // therefore come before the flex BW and SD steps of every j. uevkWert
                        // applies only while premiums run and SD is active.
                        if (i <= vi.flx.t && !vi.uko.keinesd) {
                            if (vi.konsortkz) uevkWert = vi.hv.konsortquoteBL * hilf3 * vi.uko.uevk + vi.hv.konsortquoteKON * hilf3 * vi.uko1.uevk;
                            else              uevkWert = hilf3 * vi.uko.uevk;
                        } else                uevkWert = 0.0;
                        // In consort business each UKO is prepared: uko with mandant 1 and uko1
                        // with the contract's mandant. The PRIIP flag is passed as the override
                        // for SCHLUSSUEBERSCHUSS.
                        if (vi.konsortkz) {
                            ueberschuesse.BEWERTUNGSRESERVE(vi, vi.uko,  hilf3, 0, vi.hv.n+i, 0, (short)1);
                            ueberschuesse.BEWERTUNGSRESERVE(vi, vi.uko1, hilf3, 0, vi.hv.n+i, 0, vi.ts.mandant);
                            ueberschuesse.SCHLUSSUEBERSCHUSS(
                                    vi,
                                    vi.uko,  hilf3, 0, vi.hv.n+i, 0, 0, (short)1, pi.PRIIPKZ);
                            ueberschuesse.SCHLUSSUEBERSCHUSS(
                                    vi,
                                    vi.uko1, hilf3, 0, vi.hv.n+i, 0, 0, vi.ts.mandant, pi.PRIIPKZ);
                        } else {

                            ueberschuesse.BEWERTUNGSRESERVE(vi, vi.uko,  hilf3, 0, vi.hv.n+i, 0, vi.ts.mandant);

                            ueberschuesse.SCHLUSSUEBERSCHUSS(vi, vi.uko,  hilf3, 0, vi.hv.n+i, 0, 0, vi.ts.mandant, pi.PRIIPKZ);
                        }
                        // Outside gw 27 the fund rates at offset 0 of both UKOs are cleared, so
                        // the fund term adds nothing in the flex SD and BW steps.
                        if (vi.art.gw != 27) {
                            vi.uko.SDFONDS[vi.hv.n+i][0] = 0;
                            vi.uko.BWFONDS[vi.hv.n+i][0] = 0;
                            vi.uko1.SDFONDS[vi.hv.n+i][0] = 0;
                            vi.uko1.BWFONDS[vi.hv.n+i][0] = 0;
                        }
                    }
                    // Bewertungsreserven und Schlussueberschuss je Bestand zuordnen
                    if (vi.konsortkz) {
                        // The last argument k arrives as aktiv, so only class 1 (aktiv 1.0)
                        // extends GWBWERR and GWSDERR; classes 2 and 3 leave them unchanged.
                        // werte[1][j] always passes class 1's carried value as the fund value.
                        bewertReservFlex(vi, vi.uko,  gewinn, inf, i, j, vi.hv.konsortquoteBL, hilf6, reswizWert, reswazWert, hilf7, werte[1][j], k);
                        bewertReservFlex(vi, vi.uko1, gewinn1, inf, i, j, vi.hv.konsortquoteKON, hilf6, reswizWert, reswazWert, hilf7, werte[1][j], k);
                        schlussDivFlex(vi, vi.uko, gewinn, inf, i, j, vi.hv.konsortquoteBL, hilf6, reswizWert, reswazWert, hilf7, werte[1][j], k);
                        schlussDivFlex(vi, vi.uko1, gewinn1, inf, i, j, vi.hv.konsortquoteKON, hilf6, reswizWert, reswazWert, hilf7, werte[1][j], k);
                    } else {
                        bewertReservFlex(vi, vi.uko,  gewinn, inf, i, j, 0.0, hilf6, reswizWert, reswazWert, hilf7, werte[1][j], k);
                        schlussDivFlex(vi, vi.uko,  gewinn, inf, i, j, 0.0, hilf6, reswizWert, reswazWert, hilf7, werte[1][j], k);
                    }
                    // Summe aus Gewinnanteil und Bereichskosten
                    reserveTeil[j] = Math.max(0.0, beitragsFlex[j] + uevkWert);
                    // The year's credit is the surplus plus uevkWert, never negative. gw 10 pays
                    // it out at once as DBEG together with wizFlex, and class 1 sets SUBD for
                    // indZins.
                    if (vi.art.gw == 10) {
                        inf.DBEG[k][j] = reserveTeil[j] + wizFlex[j];
                        if (k == 1) inf.SUBD[vi.hv.n+i] = inf.DBEG[k][vi.indZins];
                    }
                    // Bei Zinsbonus den Anteil bis zur Hoehe des Restwerts abspalten
                    if (Helper.istWertIn(vi.art.gw, 13.0, 14.0, 21.0)) {
                        // Zinsbonus split for zw 1, 2, 4 or 12. The part up to restWert becomes a
                        // premium reduction per instalment, and the rest stays as credit. Example:
                        // restWert 600, reserveTeil 900 and zw 12 leave 300 credit and zinsBonus
                        // 50.
                        switch (vi.var.zw) {
                        case 1:
                        case 2:
                        case 4:
                        case 12:
                            if (restWert < reserveTeil[j]) restTeil[j] = restWert;
                            else                           restTeil[j] = reserveTeil[j];
                            reserveTeil[j] = reserveTeil[j] - restTeil[j];
                            zinsBonus[k][j] = Helper.ru(restTeil[j] / (vi.var.zw), 2);
                            break;
                        default:
                            break;
                        }
                    }

                    // How the credit accrues depends on gw. Bonus products buy bonus sum, gw 14/16
                    // compound the carried value, and gw 27 grow it with the fund factor.
                    switch (vi.art.gw) {
                        case 11:
                        case 12:
                        case 13:
                        case 20:
                        case 21:
                            // Modellrechnung fuer Produkte mit Bonusbeteiligung (summarisch)
                            if (lbwWerte[0] != 0) vi.hv.BONSUM[k][j] = Helper.ru((vi.hv.BONRES[k][j] + reserveTeil[j]) / lbwWerte[0], 2);
                            vi.hv.BONRES[k][j] = Helper.ru(vi.hv.BONSUM[k][j] * lbwWerte[0], 2);
                            // gesamtAblauf is the bonus reserve, except for f 510/515 outside gw
                            // 20/21, where it is the saved unreduced reserve plus the credit.
                            if (vi.ts.f != 510 && vi.ts.f != 515 || Helper.istWertIn(vi.art.gw, 20.0, 21.0))
                                gesamtAblauf[j] = vi.hv.BONRES[k][j];                       // Ergebnis
                            else
                                gesamtAblauf[j] = bonResSicher[k][j] + reserveTeil[j];      // Ergebnis
                            werte[k][j] = vi.hv.BONRES[k][j];
                            ablaufNetto[j] = vi.hv.BONRES[k][j];
                            reserveTeil[j] = vi.hv.BONRES[k][j];
                            // At year end f 510/515 save the reserve and reduce it by 1 - NA at
                            // absJahr. Then the reserve is converted into next year's sum at
                            // lbwWerte[1]; a zero LBW clears the sum.
                            if ((vi.ts.f == 510 || vi.ts.f == 515) && !Helper.istWertIn(vi.art.gw, 20.0, 21.0)) {
                                bonResSicher[k][j] = reserveTeil[j];
                                reserveTeil[j] = reserveTeil[j] * (1 - Formelsammlung.NA(vi.kom.ktx.M, vi.kom.ktx.N, absJahr, 1));
                            }
                            if (lbwWerte[1] != 0)
                                   vi.hv.BONSUM[k][j] = Formelsammlung.RDBONUS(reserveTeil[j] / lbwWerte[1], vi.var.zwrt, vi.art.gw);
                            else   vi.hv.BONSUM[k][j] = 0;
                            vi.hv.BONRES[k][j] = Helper.ru(vi.hv.BONSUM[k][j] * lbwWerte[1], 2);

                            // When kz.waz or kz.wiz is set, both parts buy bonus at this year's
                            // LBW, add their reserves to the results and are converted to next
                            // year's LBW.
                            if (vi.kz.waz || vi.kz.wiz) {
                                vi.wiz.BONSUM[k][j] = vi.wiz.BONSUM[k][j] + Formelsammlung.RDBONUS(wizFlex[j] / lbwWerte[0], vi.var.zwrt, vi.art.gw);
                                vi.wiz.BONRES[k][j] = Helper.ru(vi.wiz.BONSUM[k][j] * lbwWerte[0], 2);
                                vi.waz.BONSUM[k][j] = vi.waz.BONSUM[k][j] + Formelsammlung.RDBONUS(wazFlex[j] / lbwWerte[0], vi.var.zwrt, vi.art.gw);
                                vi.waz.BONRES[k][j] = Helper.ru(vi.waz.BONSUM[k][j] * lbwWerte[0], 2);
                                ablaufNetto[j] += vi.wiz.BONRES[k][j] + vi.waz.BONRES[k][j];                // Ergebnis
                                werte[k][j] = ablaufNetto[j];
                                gesamtAblauf[j] += vi.wiz.BONRES[k][j] + vi.waz.BONRES[k][j];
                                vi.wiz.BONSUM[k][j] = Formelsammlung.RDBONUS(vi.wiz.BONRES[k][j] / lbwWerte[1], vi.var.zwrt, vi.art.gw);
                                vi.wiz.BONRES[k][j] = Helper.ru(vi.wiz.BONSUM[k][j] * lbwWerte[1], 2);
                                vi.waz.BONSUM[k][j] = Formelsammlung.RDBONUS(vi.waz.BONRES[k][j] / lbwWerte[1], vi.var.zwrt, vi.art.gw);
                                vi.waz.BONRES[k][j] = Helper.ru(vi.waz.BONSUM[k][j] * lbwWerte[1], 2);
                            }
                            break;
                        case 14:
                        case 16:
                            // gw 14/16: credit plus carried value times (1 + ir + UEZI + FZGW),
                            // split by consort quotas. Example: 1000 at 1.03 plus 50 gives 1080.
                            if (vi.konsortkz) {
                                werte[k][j] =
                                        reserveTeil[j] +
                                        Helper.ru(vi.hv.konsortquoteBL * werte[k][j] *
                                                (1 + vi.ir + vi.uko.UEZI[j][vi.hv.n+i] + vi.uko.FZGW[k]), 2) +
                                        Helper.ru(vi.hv.konsortquoteKON * werte[k][j] *
                                                (1 + vi.ir + vi.uko1.UEZI[j][vi.hv.n+i] + vi.uko.FZGW[k]), 2);   // Ergebnis
                            } else {
                                werte[k][j] = Helper.ru(
                                              reserveTeil[j] + werte[k][j] *
                                                (1 + vi.ir + vi.uko.UEZI[j][vi.hv.n+i] + vi.uko.FZGW[k]), 2);   // Ergebnis
                            }
                            gesamtAblauf[j] = ablaufNetto[j] = werte[k][j];
                            break;
                        case 27:
                            // gw 27: the carried value grows by zinsFaktor of index j and year i,
                            // then loses gammaUeb unless the mandant is 6, then gets the credit.
                            werte[k][j] = werte[k][j] * (1 + zinsFaktor[j][i]);                         // Verzinsung

                            if (vi.ts.mandant != 6)
                                werte[k][j] = Helper.ru(werte[k][j] * (1 - kos.gammaUeb), 2);           // Verwaltungskosten
                            werte[k][j] = werte[k][j] + reserveTeil[j];

                            gesamtAblauf[j] = ablaufNetto[j] = Helper.ru(werte[k][j], 2);              // Ergebnis

                            break;
                        default:
                            break;
                    }
                    // The Zinsbonus paid as premium reduction is added back, so the totals include
                    // it.
                    if (Helper.istWertIn(vi.art.gw, 13.0, 14.0, 21.0)) {
                        gesamtAblauf[j] = gesamtAblauf[j] + zinsBonus[k][j] * (vi.var.zw);
                        ablaufNetto[j] = ablaufNetto[j] + zinsBonus[k][j] * (vi.var.zw);
                    }
                    //    Daten werden nur in Stuetzjahren gesichert
                    if (i <= 5 || vi.flx.n <= 10 || i == vi.flx.n || i % 10 == 0) {
                        // Results are stored only in check years: years 1-5, every year when flx.n
                        // ≤ 10, every tenth year and the last. Example: flx.n 25 stores years 1-5,
                        // 10, 20 and 25 in eight slots. The slot counter advances at k 1, j 1.
                        if (k == 1 && j == 1) {
                            // KAENFLEX[0] is filled only at the first store. Because nvorphase
                            // still equals va.nvorphase then, this happens only when that is 0 and
                            // the group is 'K'.
                            if (0 == nvorphase && (0 < va.nvorphase || vi.ts.g == 'K'))
                                inf.KAENFLEX[0] = inf.HV.RKOST[vi.hv.n] + inf.BZ.RKOST[vi.hv.n] + vi.var.VMZUZ1[vi.hv.n];

                            nvorphase = nvorphase+1;
                            inf.VSFLEX[nvorphase] = vi.flx.VS[i] + vi.flxzuz.VS[i];        // Ergebnis
                            inf.KAENFLEX[nvorphase] = inf.VSFLEX[nvorphase];               // Ergebnis
                        }
                        // Total flexible maturity value: hilf4, the credit, rkZusatz, and SD and
                        // BW at offset 0 from both Gewinn objects.
                        inf.ABLEFLEX[k][j][nvorphase] = hilf4 + ablaufNetto[j] + rkZusatz +
                                gewinn.hv.GWSDERR[j][vi.hv.n+i][0] + gewinn.hv.GWBWERR[j][vi.hv.n+i][0] +
                                gewinn1.hv.GWSDERR[j][vi.hv.n+i][0] + gewinn1.hv.GWBWERR[j][vi.hv.n+i][0];                 // Ergebnis
                        // Pensions: per-period VS, KAENFLEX over all parts, and RABLZWFL, which
                        // turns the surplus into pension via KA[i] and divides by zwrt. Class 1
                        // also sets RZWFLGL with 1 + MUER[1].
                        if (vi.ts.g == 'R') {                       // Rentenversicherung
                            inf.RZWFLEX[nvorphase] = Helper.ru((vi.flx.VS[i] + vi.flxzuz.VS[i] + sonstWert) / vi.var.zwrt, 2);       // Ergebnis
                            inf.KAENFLEX[nvorphase] = vi.flx.KAENHV[i] + vi.flx.KAENWAZ[i] + vi.flx.KAENWIZ[i] +
                                    vi.flxzuz.KAENHV[i];                // Ergebnis
                            if (vi.konsortkz) {
                                // In consort business both Gewinn objects' SD and BW enter the
                                // conversion; otherwise only gewinn's.
                                inf.RABLZWFL[k][j][nvorphase] =
                                        (vi.flx.VS[i] + vi.flxzuz.VS[i] + vorschuss + sonstWert +
                                        Formelsammlung.RDVS((ablaufNetto[j] +
                                        gewinn.hv.GWSDERR[j][vi.hv.n+i][0] + gewinn.hv.GWBWERR[j][vi.hv.n+i][0] +
                                        gewinn1.hv.GWSDERR[j][vi.hv.n+i][0] + gewinn1.hv.GWBWERR[j][vi.hv.n+i][0]) / vi.flx.KA[i], vi.var.zwrt));
                            } else {
                                inf.RABLZWFL[k][j][nvorphase] =
                                        vi.flx.VS[i] + vi.flxzuz.VS[i] + vorschuss + sonstWert +
                                        Formelsammlung.RDVS((ablaufNetto[j]
                                        + gewinn.hv.GWSDERR[j][vi.hv.n+i][0] + gewinn.hv.GWBWERR[j][vi.hv.n+i][0])
                                        / vi.flx.KA[i], vi.var.zwrt);
                            }
                            inf.RABLZWFL[k][j][nvorphase] = Helper.ru(inf.RABLZWFL[k][j][nvorphase] / vi.var.zwrt, 2);        // Ergebnis
                            if (k == 1) inf.RZWFLGL[j][nvorphase] = Helper.ru(inf.RABLZWFL[k][j][nvorphase] * (1+vi.uko.MUER[1]), 2);        // Ergebnis
                        }
                    }
                    // wiz and waz pensions per period are rewritten for every k and j with the
                    // same values.
                    if (vi.kz.wiz) inf.WIZRENTE[vi.hv.n+i] = Helper.ru(vi.flx.VSWIZ[i] / vi.var.zwrt, 2);
                    if (vi.kz.waz) inf.WAZRENTE[vi.hv.n+i] = Helper.ru(vi.flx.VSWAZ[i] / vi.var.zwrt, 2);

                    // Class 1 writes the per-year totals for each interest index. Both HV and SUM
                    // get the same RK values.
                    if (k == 1) {
                        inf.HV.RK[vi.hv.n+i] = hilf4;                  // Ergebnis
                        inf.HV.GESLRK[j][vi.hv.n+i] = hilf4 + rkZusatz + ablaufNetto[j]           // Ergebnis
                                + gewinn.hv.GWSDERR[j][vi.hv.n+i][0] + gewinn.hv.GWBWERR[j][vi.hv.n+i][0]
                                + gewinn1.hv.GWSDERR[j][vi.hv.n+i][0] + gewinn1.hv.GWBWERR[j][vi.hv.n+i][0];
                        inf.SUM.RKOST[vi.hv.n+i] = inf.HV.RKOST[vi.hv.n+i] = inf.SUM.RK[vi.hv.n+i] = inf.HV.RK[vi.hv.n+i];      // Ergebnis
                        inf.SUM.GESLRK[j][vi.hv.n+i] = inf.HV.GESLRK[j][vi.hv.n+i];          // Ergebnis
                        if (vi.ts.g == 'K') {
                            inf.HV.TOD[vi.hv.n+i] = hilf4;             // Ergebnis
                            inf.HV.GESLTOD[j][vi.hv.n+i] = inf.HV.GESLRK[j][vi.hv.n+i];  // Ergebnis
                        } else {
                            // f 510-525 use RK as the death value. Other non-'K' contracts use
                            // last year's KAENHV, top-up and wiz values plus BEISUM[i], so index 0
                            // of these courses must be set before the loop.
                            if (Helper.istWertIn(vi.ts.f, 510.0, 515.0, 520.0, 525.0)) {
                                inf.HV.TOD[vi.hv.n+i] = inf.HV.RK[vi.hv.n+i];
                            } else {
                                inf.HV.TOD[vi.hv.n+i] = Helper.ru(vi.flx.KAENHV[i-1] + vi.flxzuz.KAENHV[i-1]
                                        + vi.flx.KAENWIZ[i-1] + vi.flx.BEISUM[i], 2);
                            }
                            inf.HV.GESLTOD[j][vi.hv.n+i] = inf.HV.TOD[vi.hv.n+i] + gesamtAblauf[j]   // Ergebnis
                                    + gewinn.hv.GWSDERR[j][vi.hv.n+i][0] + gewinn.hv.GWBWERR[j][vi.hv.n+i][0]
                                    + gewinn1.hv.GWSDERR[j][vi.hv.n+i][0] + gewinn1.hv.GWBWERR[j][vi.hv.n+i][0];
                        }
                        inf.SUM.TOD[vi.hv.n+i] = inf.HV.TOD[vi.hv.n+i];              // Ergebnis
                        inf.SUM.GESLTOD[j][vi.hv.n+i] = inf.HV.GESLTOD[j][vi.hv.n+i];        // Ergebnis
                        if (vi.ts.f == 250) {
                            inf.TODMP[vi.hv.n+i] = inf.HV.TOD[vi.hv.n+i];                          // Ergebnis
                            inf.GESLTODMP[j][vi.hv.n+i] = inf.HV.GESLTOD[j][vi.hv.n+i];            // Ergebnis
                        }
                        // wiz with pr > 0 and art.wiz 0: the dependent pension adds the surplus
                        // converted by the ktyd vm at xmp + hv.n + i. It is scaled by 1 + MUER
                        // from a separate muerWerte array, so vi.uko.MUER keeps this year's rates.
                        if (0.0 < vi.wiz.pr && vi.art.wiz == 0) {
                            double deckungsWert = (Double) Reserve.deckSR(vi,
                                        vi.kom.ktyd,
                                        vi.var.xmp+vi.hv.n+i,
                                        0, i, vi.ir).get("vm");
                            inf.WIZRENTE[vi.hv.n+i] = Helper.ru(vi.flx.VSWIZ[i] / vi.var.zwrt, 2);
                            inf.GWIZRENTE[vi.hv.n+i] = Helper.ru(
                                    (vi.flx.VSWIZ[i]
                                    + vorjahrWert
                                    + (gesamtAblauf[j]
                                    + gewinn.hv.GWSDERR[j][vi.hv.n+i][0]
                                    + gewinn.hv.GWBWERR[j][vi.hv.n+i][0]
                                    + gewinn1.hv.GWSDERR[j][vi.hv.n+i][0]
                                    + gewinn1.hv.GWBWERR[j][vi.hv.n+i][0]) / deckungsWert) / vi.var.zwrt, 2);                  // Ergebnis
                            ueberschuesse.MUERSATZBELEGEN(vi.var.xmp + vi.hv.n + i,
                                    ve,
                                    va,
                                    vi,
                                    muerWerte);
                            inf.GWIZRENTE[vi.hv.n+i] = Helper.ru(inf.GWIZRENTE[vi.hv.n+i] * (1+muerWerte[1]), 2);                  // Ergebnis
                        }
                    }
                    // Zinsbonus des Folgejahres vom Beitrag abziehen
                    if (Helper.istWertIn(vi.art.gw, 13.0, 14.0, 21.0)
                        && i < vi.flx.n && k == 1) {
                        // Next year's premium reduction for indZins, written only while another
                        // flexible year follows.
                        inf.SUBD[vi.hv.n+i+1] = zinsBonus[k][vi.indZins];              // Ergebnis
                        inf.SUM.NETBT[vi.hv.n+i+1] = inf.HV.NETBT[vi.hv.n+i+1] =            // Ergebnis
                                      Helper.ru(inf.HV.BT[vi.hv.n+i+1] - (zinsBonus[k][vi.indZins]), 2);
                    }
                }
            }
            // The per-year VS total does not depend on k and is written once after the class loop.
            inf.SUVS[vi.hv.n+i] = vi.flx.VS[i] + vi.flxzuz.VS[i];                           // Ergebnis
            // hilf6 is reused here. Since SUM.RK was set equal to HV.RK above, it equals
            // SUM.GESLRK of indZins. SUBELW takes 90 % of it through abru with 10, never negative.
            if ((vi.ts.g == 'K' || Helper.istWertIn(vi.ts.f, 520.0, 525.0))
                    && vi.ts.mandant != 6) {
                hilf6 = inf.HV.RK[vi.hv.n+i] + inf.SUM.GESLRK[vi.indZins][vi.hv.n+i] - inf.SUM.RK[vi.hv.n+i];
                inf.SUBELW[vi.hv.n+i] = (long)Math.max(0.0, Helper.abru(0.9*hilf6, 10));               // Ergebnis
            }
            // AK1 is the RK rounded to whole units. AK adds class 1's carried value per interest
            // index, except for gw 10.
            if (Helper.istWertIn(vi.ts.f, 200.0, 510.0, 515.0, 520.0, 525.0)
                    && vi.ts.mandant != 6) {
                inf.AK1[vi.hv.n+i] = (long)Helper.ru(inf.SUM.RK[vi.hv.n+i], 0);
                for (int k = 1; k < 6; k++) {
                    if (vi.art.gw == 10) inf.AK[k][vi.hv.n+i] = inf.AK1[vi.hv.n+i];
                    else                 inf.AK[k][vi.hv.n+i] = inf.AK1[vi.hv.n+i] + (long)Helper.ru(werte[1][k], 0);
                }
            }
        }
        for (int k = 1; k < 4; k++) {
            for (int i = 1; i < 6; i++) {
                // The slot at va.nvorphase is copied back into ABLE and RZWABL.
                inf.ABLE[k][i] = inf.ABLEFLEX[k][i][va.nvorphase];
                inf.RZWABL[k][i] = inf.RABLZWFL[k][i][va.nvorphase];
            }
        }
        MEMCPY.kopiereArray(inf.DBEGH, inf.DBEG);

        // kaenges takes slot flx.n of KAENFLEX.
        inf.kaenges = inf.KAENFLEX[vi.flx.n];

        // Restores MUER to the rates of the phase start, matching the call before the loop.
        if (Helper.istWertIn(vi.ts.g, 70d, 82d))
            ueberschuesse.MUERSATZBELEGEN(
                    vi.var.x + ve.nges - vi.flx.n,
                    ve,
                    va,
                    vi,
                    vi.uko.MUER);                           // Ergebnis

    }


	/**
	 * Entry for the flexible phase. It sets the year-0 values of the flx and flxzuz courses from
	 * the end of the main term. When va.nflex > 0 it builds the VS course by flexRente or
	 * flexKapital on the last main premium BT[hv.n], plus the top-up course. modellrechnungFlex
	 * then runs in every case, and var.ka takes the last KA. Returns the nonzero code of a failed
	 * VS iteration, else 0.
	 */
	public int flexiblerAblauf(HVe ve, HVa va, HVi vi,
			HVm vm, INF inf, PPi pi, Gewinn gewinn, Gewinn gewinn1,
			double zins, double zusatz1, double zusatz2, double[][] ds) {

		/* Z U    B E G I N N */
			// Flexz Initialisierung 0-Ter Wert im Array (Anfangswerte)
		double hilfswert = 0.0; // Hilfskonstante

			// Versicherungssumme
		vi.flx.VS[0] = inf.SUVS[vi.hv.n];
		// The top-up start VS sums the single top-ups of the main, wiz and waz parts.
		vi.flxzuz.VS[0] = vi.zuz1hv.vs + vi.zuz1wiz.vs + vi.zuz1waz.vs;
		inf.VSFLEX[va.nvorphase] = vi.flx.VS[0] + vi.flxzuz.VS[0];

		// Rentenwerte und Kapitalauszahlung
		int vret = 0;
		// Without flexible years the courses keep only their year-0 values.
		if(0 < va.nflex) {
			if( vi.ts.g == 'R') {
				inf.RZWFLEX  [va.nvorphase] = Helper.ru((vi.flx.VS[0] + vi.flxzuz.VS[0]) / vi.var.zwrt, 2);
				// KA[0] blends the factors of the main, wiz and waz parts, weighted by their pr
				// shares.
				vi.flx.KA[0] = vi.var.ka + vi.wiz.pr * vi.var.kawiz +
											vi.waz.pr * vi.var.kawaz;
				vi.flxzuz.KAENHV[0] = Helper.ru(vi.flxzuz.VS[0] * vi.flx.KA[0], 2);
				vi.flx.KAENHV[0] = inf.kaenges;
				inf.KAENFLEX[va.nvorphase] = vi.flx.KAENHV[0] + vi.flxzuz.KAENHV[0];
			} //if

			// Beitrag
			double btstar = inf.HV.BT[vi.hv.n];
			// Pension contracts also need nvorphase to pass through to Beitrag.tarifHV.
			if( vi.ts.g == 'R')
				vret = Verlauf.flexRente(vi, btstar, va.nvorphase);  // Verlauf Rente
			else
				vret = Verlauf.flexKapital(vi, btstar);  // Verlauf Kapital

			// Zuzahlung erstmalig berechnen
			if( vi.kz.zuz1)
				Verlauf.flexZuzahl(vi);

		}// if (nflex>0)

		// zins arrives as vorschuss, zusatz1 as rkZusatz, zusatz2 as reserveZusatz and ds as
		// werte.
		modellrechnungFlex(ve, va, vi, ds, zins, vm, inf, pi, gewinn,
				gewinn1, zusatz1, zusatz2);
		// After the phase the contract's KA is the one of the last flexible year.
		vi.var.ka = vi.flx.KA[vi.flx.n];

		return vret;
	} //flexiblerAblauf


	//----------------------------< itAbruf >---------------------------
	/**
	 * Iterationsverfahren, um auf die Ziel-VS zu kommen
	 */
	private static int itAbruf(HVi vi,
			double btstar, double zaehlerBFR, int i, double nenner) {
		// Finds VS[i + 1] as the largest step whose premium does not exceed btstar. nenner is the
		// VS already covered; only VS - nenner is priced by Beitrag.btg on the temporary VTi ves
		// with factor zaehlerBFR. The start estimate is cut to the step grid, then the loop adds
		// one step at a time until the premium overshoots, at most 100 times, and steps back.
		// Returns 1 and reports through Meldung.fehler when no step fits.
		int it = 0;
		int vret = 0;
		double hilf3 = 0.0;
		double hilf4 = 0.0;
		VTi ves = new VTi();
		ves.BXN[0] = zaehlerBFR;
		ves.kos.stksbpf = vi.hv.kos.stksbpf;
		if( vi.ts.mandant == 6) {
			// Start estimate, mandant 6: stks comes off the annual premium before dividing by 1 +
			// rho.
			vi.flx.VS[i + 1] = nenner + (( btstar * vi.var.zw - vi.hv.kos.stks) /
					 (1 + vi.hv.kos.rho)) / zaehlerBFR;
		}
		else{
			// Start estimate, other mandants: stksbfr, grossed up by 1 - beta - alpha2, is
			// subtracted after dividing. That value is kept in vi.tbastks for btg.
			vi.flx.VS[i + 1] = nenner + (btstar * vi.var.zw / (1 + vi.hv.kos.rho) -
					vi.hv.kos.stksbfr / (1 - vi.hv.kos.beta - vi.hv.kos.alpha2)) / zaehlerBFR;
			vi.tbastks = vi.hv.kos.stksbfr / (1 - vi.hv.kos.beta - vi.hv.kos.alpha2);
		}
		double vi_VSSTUFE;
		// Pensions step in units of 0.01 * zwrt (0.12 for zwrt 12), so the per-period amount moves
		// by 0.01. Capital contracts step by 1.
		if( Helper.ztoupper(vi.ts.g) == 'R')  {// Rente
			vi_VSSTUFE = 0.01 * vi.var.zwrt;
			vi.flx.VS[i + 1] = vi.var.zwrt * Helper.abbr(vi.flx.VS[i + 1] / vi.var.zwrt, 2);
		}
		else  {                         // Kapital
			vi_VSSTUFE = 1;
			vi.flx.VS[i + 1] = Helper.abbr(vi.flx.VS[i + 1], 0);
		}

		// Runs while the premium is at most btstar + 1e-5 and fewer than 100 tries were made.
		do {                          // Iteration nach oben
			it++;
			vi.flx.VS[i + 1] = vi.flx.VS[i + 1] + vi_VSSTUFE;
			ves.VS[0] = vi.flx.VS[i + 1] - nenner;
			if( vi.konsortkz)
				Beitrag.btg( ves, 0, vi.art.gw, vi.tbastks,
                    vi.hv.kos.rho, 0, 0, vi.hv.kos.stks, vi.stkskz, 0,
                    vi.var.zw, vi.var.zw, true, ves.konsortquoteBL, ves.konsortquoteKON);
			else
				Beitrag.btg( ves, 0, vi.art.gw, vi.tbastks,
                    vi.hv.kos.rho, 0, 0, vi.hv.kos.stks, vi.stkskz, 0,
                    vi.var.zw, vi.var.zw, false, 0, 0);
		} while ( -1e-5 <= btstar - ves.bt && it < 100);

		// Goes back to the last VS that fit and reprices it, so ves.TBA belongs to the stored VS.
		vi.flx.VS[i + 1] = vi.flx.VS[i + 1] - vi_VSSTUFE;
		ves.VS[0] = vi.flx.VS[i + 1] - nenner;
		if( vi.konsortkz)
			Beitrag.btg( ves, 0, vi.art.gw, vi.tbastks,
                    vi.hv.kos.rho, 0, 0, vi.hv.kos.stks, vi.stkskz, 0,
                    vi.var.zw, vi.var.zw, true, ves.konsortquoteBL, ves.konsortquoteKON);
		else
			Beitrag.btg( ves, 0, vi.art.gw, vi.tbastks,
                    vi.hv.kos.rho, 0, 0, vi.hv.kos.stks, vi.stkskz, 0,
                    vi.var.zw, vi.var.zw, false, 0, 0);

		// An error is raised when the loop hit 100 or the stepped-back premium still exceeds
		// btstar. Otherwise 'K' or f 510-525 store the TBA of this VS in BEISUM[i + 1].
		if(it == 100 || 1e-5 < ves.bt - btstar) {
			vret = 1;
			Meldung.fehler(3900, "Tarif", -1, -1, "", vi);
		}
		else if ( vi.ts.g == 'K' || Helper.istWertIn(vi.ts.f,510.0, 515.0, 520.0, 525.0))
			vi.flx.BEISUM[i + 1] = ves.TBA[0];

		return vret;

	}   // function

	//----------------------------< flexZuzahl >---------------------------
	/**
	 * Zuzahlung berechnen nach erfolgter Versicherungssummenberechnung
	 */
	private static void flexZuzahl(HVi vi) {
		// Carries the top-up VS over the flexible years. Each year reads last year's value and
		// this year's KA, so the flx.KA course must already be set.
		for(int i = 0; i < vi.flx.n; i++) {
			if (vi.ts.g ==  'R') {
				// f 520 divides last year's KAENHV by KA * (vg + gamma2). Other pensions also
				// weight by 1 - NAX and NEX at x + hv.n + i. Each pension year stores KAENHV = VS
				// * KA for the next.
				if (vi.ts.f == 520) {
					vi.flxzuz.VS[i + 1 ] = Formelsammlung.RDVS(vi.flxzuz.KAENHV[i] / (vi.flx.KA[i+1]
							* (vi.vg + vi.hv.kos.gamma2)), vi.var.zwrt);
				} else {
					vi.flxzuz.VS[i + 1] = Formelsammlung.RDVS(
						vi.flxzuz.KAENHV[i] * (1 - Formelsammlung.NAX(vi.kom.ktx, vi.var.x + vi.hv.n + i,1))
							/ (vi.flx.KA[i + 1] * (Formelsammlung.NEX(vi.kom.ktx,vi.var.x + vi.hv.n + i,1)
							+   vi.hv.kos.gamma2)), vi.var.zwrt);
				}
				vi.flxzuz.KAENHV[i + 1] = Helper.ru(vi.flxzuz.VS[i + 1] * vi.flx.KA[i + 1], 2);
			} else {
				// Capital top-ups divide last year's VS by vg + gamma2 and round to whole units:
				// 10000 / 0.99 gives 10101.
				vi.flxzuz.VS[i + 1] = Helper.ru(vi.flxzuz.VS[i] / (vi.vg + vi.hv.kos.gamma2), 0);
			}
		}  //for i
	}  //function


	//----------------------------< flexKapital >---------------------------
	/**
	 * Ermittlung des Verlaufs der VS bei flexibler Kapitalversicherung
	 */
	private static int flexKapital(HVi vi, double btstar) {
		// VS course of a flexible capital contract. While premiums run (i < flx.t), itAbruf solves
		// each year with the previous VS divided by vg + gamma1 as the covered part; a failure
		// returns at once and leaves later years unset. Afterwards VS = (previous VS - stksbfr) /
		// (vg + gamma2), rounded to whole units.
		int it = 0;
		int vret = 0;
		// ^^ Initialisierung
		double hilf1 = 0.0;
		double hilf2 = 0.0;
		double hilf3 = 0.0;

		//Bruchteil der Berechnung vorweg

		double hilfrho = 1 - vi.hv.kos.beta - vi.hv.kos.alpha2;
		// Price factor (vg + gamma1) / (1 - beta - alpha2). A zero denominator gives factor 0
		// instead of a division by zero.
		hilfrho = hilfrho != 0 ? (vi.vg + vi.hv.kos.gamma1) / hilfrho :
				0;

		for(int i = 0; i < vi.flx.n; i++) {
			if (i < vi.flx.t) {
				// ^^ Iterationsverfahren, Sprung von BT*VS mit VS wird so
				//    eine Erhöhungsstufe nach oben verschoben
				vret = Verlauf.itAbruf(vi, btstar, hilfrho, i, vi.flx.VS[i] / (vi.vg + vi.hv.kos.gamma1));
				if (vret != 0)
					return vret;
			} else {
				// ^^  Nachherphase Flex Kapital: VS ohne Iteration, um den
				//     Stückkostenbeitrag vermindert fortgeschrieben  ^^
				hilf1 = (vi.flx.VS[i] - vi.hv.kos.stksbfr) / (vi.vg + vi.hv.kos.gamma2);
				// Example after the premium term: VS 10000, stksbfr 20, vg + gamma2 0.99 give 9980
				// / 0.99 ≈ 10081.
				vi.flx.VS[i+1] = Helper.ru(hilf1, 0);
			}
		}  //for i

		return vret;
	}

	//----------------------------< flexRente >---------------------------
	/**
	 * Ermittlung des Verlaufs der VS bei flexibler Rentenversicherung
	 */
	private static int flexRente(HVi vi, double btstar, int nvorphs) {
		// Initialisierung
		int it = 0;
		// VS course of a flexible pension contract. Per year, KA[i + 1] comes from Beitrag.rechKA
		// at x + hv.n + i + 1 and the covered part is rZaehlerBFR = KAENHV / (KA * (vg + gamma)),
		// using gamma1 while premiums run and gamma2 after. itAbruf solves the VS in premium
		// years; later years deduct the stksbfr share without iteration. KAENHV[i + 1] = VS * KA
		// feeds the next year.
		int vret = 0;
		double hilf1=0.0;
		double hilf2=0.0;
		double hilf3=0.0;

		for(int i = 0; i < vi.flx.n; i++) {
			vi.flx.KA[i + 1] = Beitrag.rechKA(vi, vi.var.x + vi.hv.n + i + 1,
					vi.kom.ktxrr, vi.kom.ktxrd, vi.ir);
			double gamma1r;
			// The cost rate switches to gamma2 once flexible premiums have ended.
			if(i < vi.flx.t)
				gamma1r = vi.hv.kos.gamma1;
			else
				gamma1r = vi.hv.kos.gamma2;

			// Berechnung Zähler
			double rZaehlerBFR = vi.flx.KAENHV[i] / (vi.flx.KA[i + 1] * (vi.vg + gamma1r));
			// The price factor for itAbruf is the tariff value of this year's KA.
			if(i < vi.flx.t) {
				double tbl_flexibel;
				int der_irt = vi.var.x + vi.hv.n + i;
				// mandant 6 prices through Beitrag.tarifHV, which reads var.ka, so var.ka is
				// swapped to this year's KA and restored right after.
				if( vi.ts.mandant == 6) {
					double ka_orig = vi.var.ka;
					vi.var.ka = vi.flx.KA[i + 1];
					tbl_flexibel = Beitrag.tarifHV( vi,  1, 1, der_irt, 0, 0, nvorphs, LvMatheKeys.VT.HV);
					vi.var.ka = ka_orig;
				}
				else {
					tbl_flexibel = vi.flx.KA[i + 1] * vi.vg /
							 (1 - vi.hv.kos.beta - vi.hv.kos.alpha2);
				}
				vret = Verlauf.itAbruf(vi, btstar, tbl_flexibel, i, rZaehlerBFR);
				if (vret != 0)
					return vret;
			} else {
				// Nachherphase: VS ohne Iteration
				vi.flx.VS[i + 1] = Formelsammlung.RDVS(rZaehlerBFR - vi.hv.kos.stksbfr /
						(vi.flx.KA[i + 1] * (vi.vg + gamma1r)), vi.var.zwrt);
			}
			// Closes the year; the next loop pass divides this value by the next KA.
			vi.flx.KAENHV[i + 1] = Helper.ru(vi.flx.VS[i + 1] * vi.flx.KA[i + 1], 2);
		} //for

		return vret;
	}  //function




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
		// hvVwrlzins is the KON Gewinn passed to every BL/KON split, and gw receives per class and
		// interest index the maturity surplus with SD and BW RK. Year values build on the cleared
		// arrays and the per-increment vm values saved during the reserve loop.
		double lbwWAZ = 0, lbwWIZ = 0, lbwBonus = 0;
		int i, j;
		double bt41Summe = 0, vmakSum;
		double vmZuzDeckErst = 0.0;
		double vmZuzDeckBeginn = 0.0;

		// VM pro Dynzeit
		int maxM = Math.min(vertrag.hv.n, vertrag.var.ndyn);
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
		// zeitAK, rks and hvGewinnSD get the prospective reserves from aktivV5 for the main, waz
		// and wiz parts. aktiv receives them in another order, but it only adds the three, so the
		// sum is the same.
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

		// Everything the year loop adds onto is cleared first, so each run starts from zero,
		// followed by the SD and BW totals of all parts.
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

		// Cost tables are also filled by adding, so they are cleared as well.
		MEMSET.setzeArray(vertrag.var.EFFKOSTEN); // zurücksetzen
		MEMSET.setzeArray(vertrag.var.TRANSKOSTEN);

		// Zinsen vorbereiten (je Zinsannahme und Jahr):
		double[][] ir = new double[6][121];

		// Fund yield per interest index and main year. PRIIP runs use the stress vector for
		// indWeZins and the plain vector otherwise, both net of OGC and transaction charges. Net
		// contracts take FZINS; others take FZINS net of OGC.
		for (i = 1; i < 6; i++) {
			for (j = 1; j <= vertrag.hv.n; j++) {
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
		// BUZ or 'S' contracts start the SDBZ cell [0][0] at 0 in both uko and valuation.
		if (vertrag.kz.buz || vertrag.ts.g == 'S') {
			vertrag.uko.SDBZ[0][0] = valuation.SDBZ[0] = 0;
		}

		// Prospective reserves are needed only for tariffs 200, 400, 410 and 510-525, or 'S',
		// outside mandant 6, the same condition under which aktiv adds them.
		if ((Helper.istWertIn(vertrag.ts.f, 200, 400, 410, 510, 515, 520, 525) || vertrag.ts.g == 'S') && vertrag.ts.mandant != 6) {
			aktivV5(vertrag, valuation, ergebnisse, zeitAK, rks, hvGewinnSD);
		}

		// Current VS. Tariffs 410, 430 and 460 replace it every year through Reserve.vsRest.
		double vsAktuell = vertrag.hv.VS[0];

		// Totals filled by buzUmbuchung start at 0 once per run.
		ergebnisse.uebzz = 0;
		ergebnisse.uebzbf = 0;
		ergebnisse.uebzbr = 0;

		// Beginn der Jahresschleife:
		for (i = 1; i <= vertrag.hv.n; i++) {
			// Year i: reserves per increment, surpluses per class j and interest index k, SD/BW
			// valuations, then death, maturity and early-call results.
			vmakSum = 0;

			double geslrk = 0.0; // Summe der Reserven
			double gtod = 0.0;
			double vmmpRZ = 0.0;
			double vmOhneMpRZ = 0.0;
			double akErst = 0.0;

			// wiz bonus sum of class 1, index 2 at the start of the year, read later for
			// GWIZRENTE; it is not refreshed for gw 20 and 21.
			if (!Helper.istWertIn(vertrag.art.gw, 20, 21))
				wizBonSumErst = vertrag.wiz.BONSUM[1][2];

			double rzmpKonsort = 0.0;
			double rzKonsort = 0.0;
			double gwHVZins = 0.0;
			// Next year's annual premiums are the pool for Zinsbonus offsets. After the last year
			// without a flexible premium term nothing is left.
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

			// Bonus LBWs for the remaining term are moved out of rw and rw is zeroed, so later
			// calls that reuse rw start clean. Outside bonus products lbwBonus stays 0.
			if (Helper.istWertIn(vertrag.art.gw, 11, 12, 13, 20, 21)) {
				Barwerte.lbwbonus(vertrag, vertrag.var.ka, vertrag.art.gw, vertrag.hv.n - i, vertrag.var.x + i, rw);
				lbwBonus = rw.lbw;
				rw.lbw = 0.0;
				lbwWIZ = rw.lbwwiz;
				lbwWAZ = rw.lbwwaz;
				rw.lbwwiz = 0.0;
				rw.lbwwaz = 0.0;
			}
			double ktx;
			// Yearly q value: the ktxy table by year for f 250, otherwise ktx at x + i - 1.
			if (vertrag.ts.f == 250) {
				ktx = vertrag.kom.ktxy.Q[i];
			} else {
				ktx = vertrag.kom.ktx.Q[vertrag.var.x + i - 1];
			}

			// Increments active this year are 0..min(i - 1, ndyn); increments with VS 0 are
			// skipped. Reserve.reserve leaves the vm values of this increment in the parts, and
			// the following lines collect them.
			for (j = 0; j <= Math.min(i - 1, vertrag.var.ndyn); j++) {
				if (vertrag.hv.VS[j] != 0) {
					// Reserven berechnen
					geslrk += Reserve.reserve(vertrag, j, i, eingabeInf, valuation, ergebnisse, rw);
					// The main reserve is floored at 0 before summing. VMZUZ1 is assigned rather
					// than added, so the value of the last increment stays.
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

					// 'K' contracts collect the remaining rz and rzmp VS per increment, and
					// running totals up to each part's term.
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
						// Main death benefit, set with increment 0: 0 for f 300, the current VS
						// for 410/430/460. For f 41 in the first three years it is the lower of VS
						// plus top-up and the premiums paid; below f 500 otherwise VS plus top-up.
						// Example f 41, zw 12, BT 100: year 1 allows 1200 plus the top-up premium.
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

					// f 520/525 pay the larger of the reserve total and the summed vmak, plus the
					// top-up reserve, overriding the value above.
					if ((vertrag.ts.f == 520 || vertrag.ts.f == 525)) {
						vmakSum += Math.max(0, vertrag.hv.vmak);
						ergebnisse.HV.TOD[i] = Math.max(vertrag.var.VMHV[i], vmakSum) + Math.max(0, vertrag.var.VMZUZ1[i]);
					}
					// The BZ death value is 0, while RZ and RZMP collect the remaining VS of each
					// increment.
					ergebnisse.BZ.TOD[i] = 0; // Todesfallleistung BZ

					ergebnisse.RZ.TOD[i] += vertrag.var.vsrsrz; // Todesfallleistung RZ
					ergebnisse.RZMP.TOD[i] += vertrag.var.vsrsrzmp; // Todesfallleistung RZMP

					// gtod gathers the vmgtbf values of all parts. wiz and waz count only when
					// modell is not 11, and top-ups only with increment 0; Reserve.beitragsfrei
					// reads the sum.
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

					// Reserves of the parts outside and inside the mp group, each floored at 0,
					// feed the SUM and MP death totals.
					vmOhneMpRZ += Math.max(0, vertrag.rz.vm) + Math.max(0, vertrag.br.vm) + Math.max(0, vertrag.bf.vm)
							+
							Math.max(0, vertrag.uz.vm) + Math.max(0, vertrag.bfuz.vm) + Math.max(0, vertrag.bfrz.vm);
					vmmpRZ += Math.max(0, vertrag.rzmp.vm) + Math.max(0, vertrag.uzmp.vm);

					// Saved per increment because schlussDiv and bewertReserv read hv.vm, wiz.vm
					// and waz.vm later and must see each increment's own values.
					vmHVproDynZeit[j] = vertrag.hv.vm;
					vmWIZproDynZeit[j] = vertrag.wiz.vm;
					vmWAZproDynZeit[j] = vertrag.waz.vm;

					// akErst accumulates the AK base over increments; aktiv adds nothing when its
					// tariff condition fails.
					akErst = aktiv(vertrag, i, zeitAK, hvGewinnSD, rks, j, akErst);

					double vmGesamt = Math.max(vertrag.hv.vm, vertrag.hv.vmak) + vertrag.wiz.vm + Math.max(0.0, vertrag.waz.vm) + Math.max(0.0, vertrag.br.vm) +
							Math.max(0.0, vertrag.bf.vm) + Math.max(0.0, vertrag.bfrz.vm) + Math.max(0.0, vertrag.bfrzmp.vm) + Math.max(0.0, vertrag.bfuz.vm) +
							Math.max(0.0, vertrag.bfuzmp.vm) + Math.max(0.0, vertrag.bfwaz.vm) + Math.max(0.0, vertrag.bfwiz.vm);
					// vmZuzDeckErst sums the reserves of all increments plus the top-up, and
					// vmZuzDeckBeginn keeps the value of increment 0. Both go to vorzeitigeRente.
					if (j == 0) {
						vmZuzDeckBeginn = vmZuzDeckErst = vmGesamt + vertrag.zuz1hv.vm;
					} else {
						vmZuzDeckErst += vmGesamt;
					}

					// ÜBERSCHÜSSE NACH WARTEZEIT
					// ====================================================================
					if (i > vertrag.uko.wz) {
						// Interest surplus starts after the waiting time wz. Only modell 4 passes
						// nmges as months, which prorates year 1 in zinsgewinn. Top-ups count only
						// with increment 0 and earn UEZIZ.
						short btInv = 0;
						if (vertrag.ts.modell == 4 && 0 < eingabeInf.nmges)
							btInv = eingabeInf.nmges;

						// In consort business the BL and KON shares are booked into the same gw
						// arrays, each with its own UEZI table.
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
							// Without consort each part is booked once with the uko rates and
							// quota 0, which zinsgewinn ignores.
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

						// Risk base. For f 300 it is the VS at the LBW, plus stksbfr as an annuity
						// for increment 0, minus the reserve. Below f 300 it is VS - vm, with the
						// top-up for increment 0. Other tariffs keep the previous value.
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

						// RisBeit is overwritten by each increment, so the last active increment's
						// value remains.
						priipOut.RisBeit[i] = risikoDiff * ktx;
						// Risk surplus: the lower of diff * ueri * q and diff * uerimax, never
						// negative. Example: diff 10000, ueri 0.2, q 0.002, uerimax 0.0005 give
						// min(4, 5) = 4.
						double risikoUeberzins = 0;
						if (vertrag.konsortkz) {
							risikoUeberzins = Math.max(0, Helper.ru(Math.min(vertrag.hv.konsortquoteBL * risikoDiff * vertrag.uko.ueri * ktx,
									vertrag.hv.konsortquoteBL * risikoDiff * vertrag.uko.uerimax), 2))
									+ Math.max(0, Helper.ru(Math.min(vertrag.hv.konsortquoteKON * risikoDiff * vertrag.uko1.ueri * ktx,
									vertrag.hv.konsortquoteKON * risikoDiff * vertrag.uko1.uerimax), 2));
						} else {
							risikoUeberzins = Math.max(0, Helper.ru(Math.min(risikoDiff * vertrag.uko.ueri * ktx, risikoDiff * vertrag.uko.uerimax), 2));
						}
						// The risk surplus is added to all 15 class and index cells.
						for (int l = 1; l < 4; l++)
							for (int k = 1; k < 6; k++) {
								gwHV[l][k] += risikoUeberzins;
							}

						// Yearly death bonus rates are interpolated by todRisiko from the year's
						// VS (SUVS, SUVSRZ or SUVSRZMP); hv.nk, rz.nk and rzmp.nk go in as its
						// jahr.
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

						// gw 15 death bonus. 410/430/460 assign it from the current VS. Other
						// tariffs clear it with increment 0 and add one amount per increment.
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

						// Death bonus of the rz and rzmp parts, summed over increments and split
						// by the rz consort quotas.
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
					// BUZ contracts with zw 5 add the br surplus while br runs.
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
					// Bonus reserves from the sums at this year's LBWs, before this year's
					// surplus. Outside bonus products lbwBonus is 0, so BONRES becomes 0.
					vertrag.hv.BONRES[j][k] = Helper.ru(lbwBonus * vertrag.hv.BONSUM[j][k], 2);
					if (0 < vertrag.wiz.n)
						vertrag.wiz.BONRES[j][k] = Helper.ru(vertrag.wiz.BONSUM[j][k] * lbwWIZ, 2);
					if (0 < vertrag.waz.n)
						vertrag.waz.BONRES[j][k] = Helper.ru(vertrag.waz.BONSUM[j][k] * lbwWAZ, 2);

					// Schleife Konkurrenzzins
					if (j == 1) {
						// For class 1 and each k, SD and BW are updated per increment with that
						// increment's vm restored; gw 27 does this later with fund values.
						// setzeSdBw then copies the totals for index k.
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

			// Bonus surplus on the reserves; for gw 12/13 below f 300 also a risk surplus on bonus
			// sum minus reserve. Both are floored at 0.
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
						// gwTBNeu uses the same min(ueri * q, uerimax) rule as the risk surplus
						// above.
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

						// effwize and effwaze are the wiz and waz charges; they stay 0 outside the
						// cost branch.
						double effwize = 0;
						double effwaze = 0;
						// Cost charge alphaAPL for gw 10, 20, 21 outside mandant 6: gamma1Ueb * vg
						// on the reserve and top-up, plus stksueb, plus betaueb on btAlleInv while
						// premiums run, plus the top-up premium charge in year 1. btAlleInv holds
						// TBA[0] and adds increment TBAs up to year ndyn + 1, then stays flat.
						if (Helper.istWertIn(vertrag.art.gw, 10, 20, 21) && vertrag.ts.mandant != 6) {
							double alphaAPL = (vertrag.var.VMHV[i]);
							// Late joiners (nmges) take nmges/12 of the rate terms in year 1.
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
							// The charge uses up surplus. If it is larger, the whole surplus is
							// booked to next year's EFFKOSTEN and gwHV becomes 0. Example: surplus
							// 80, charge 100 book 80 and leave 0; surplus 150 books 100 and leaves
							// 50.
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
						// wiz adds its bonus surplus, then pays its charge. EFFKOSTEN is booked
						// only while the part runs, and mandant 6 keeps the full surplus.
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
				// Final booking per class j and interest index k.
				for (int k = 1; k < 6; k++) {
					// gw 10 pays the whole surplus as DBEG; class 1 sets SUBD for indZins.
					if (vertrag.art.gw == 10) {
						ergebnisse.DBEG[j][k] = gwHV[j][k] + gwWAZ[j][k] + gwWIZ[j][k];
						if (j == 1)
							ergebnisse.SUBD[i] = ergebnisse.DBEG[j][vertrag.indZins];
					}
					if (Helper.istWertIn(vertrag.art.gw, 13, 14, 21) && Helper.istWertIn(vertrag.var.zw, 1.0, 2.0, 4.0, 12.0)) {
						// Zinsbonus offset against next year's premium, at most up to its amount.
						// Example: surplus 1500, premium 1200 and zw 12 use 1200, leave 300 in
						// gwHV and give 100 per instalment.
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

						// wiz and waz offset against their own premiums in the same way.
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

					// Bonus products: gwBZ is 0 for gw 11 and for 12/13 with f 510/515; otherwise
					// it is reserve plus surplus.
					if (Helper.istWertIn(vertrag.art.gw, 11, 12, 13, 20, 21)) {
						if (!Helper.istWertIn(vertrag.art.gw, 20, 21)
								&& (!Helper.istWertIn(vertrag.art.gw, 12, 13) || Helper.istWertIn(vertrag.ts.f, 510, 515))) {
							gwBZ[j][k] = 0;
						} else {
							gwBZ[j][k] = vertrag.hv.BONRES[j][k] + gwHV[j][k];
						}

						// gwTOD is gwBZ for gw 20/21, the rounded bonus sum plus surplus for 12/13
						// on 'K', otherwise 0.
						gwTOD[j][k] = 0;
						if (Helper.istWertIn(vertrag.art.gw, 20, 21)) {
							gwTOD[j][k] = gwBZ[j][k];
						} else if ((vertrag.art.gw == 12 || vertrag.art.gw == 13) && vertrag.ts.g == 'K') {
							gwTOD[j][k] = Helper.ru(vertrag.hv.BONSUM[j][k] + gwHV[j][k], 2);
						}

						// The surplus buys bonus sum at the current LBW, and the reserve is
						// restated from the rounded sum; a zero LBW clears the sum.
						if (lbwBonus != 0) {
							vertrag.hv.BONSUM[j][k] = Helper.ru((vertrag.hv.BONRES[j][k] + gwHV[j][k]) / lbwBonus, 2);
						} else {
							vertrag.hv.BONSUM[j][k] = 0.0;
						}
						vertrag.hv.BONRES[j][k] = Helper.ru(vertrag.hv.BONSUM[j][k] * lbwBonus, 2);
						vertrag.hv.GW[j][k] = vertrag.hv.BONRES[j][k];

						// For gw 20/21 pruef is 1, so the wiz and waz reserves also enter the
						// death value.
						if (0 < vertrag.waz.n || 0 < vertrag.wiz.n) {
							int pruef = Helper.istWertIn(vertrag.art.gw, 20, 21) ? 1 : 0;
							gwTOD[j][k] = gwTOD[j][k] + gwWAZ[j][k] + gwWIZ[j][k]
									+ pruef * (vertrag.waz.BONRES[j][k] + vertrag.wiz.BONRES[j][k]);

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
							// In the final year gwBZ is all bonus reserves. gw 20, and 12/13 with
							// f 510-525, also use it as death value.
							gwBZ[j][k] = vertrag.hv.BONRES[j][k] + vertrag.waz.BONRES[j][k] + vertrag.wiz.BONRES[j][k];
							if (vertrag.art.gw == 20 || ((vertrag.art.gw == 12 || vertrag.art.gw == 13) && Helper.istWertIn(vertrag.ts.f, 510, 515, 520, 525))) {
								gwTOD[j][k] = gwBZ[j][k];
							}
						}
					}

					// gw 14/16: the carried value compounds at ir + UEZI + FZGW and adds the
					// year's surplus. Both death and maturity take the sum of the three parts.
					if (Helper.istWertIn(vertrag.art.gw, 14, 16)) {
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
						// gw 27: the fund grows at ir[k][i]. For class 1 the OGC and transaction
						// charges are booked to slot 12 of EFFKOSTEN and TRANSKOSTEN.
						gwZins[j][k] = gwZins[j][k] * (1 + ir[k][i]);
						if (j == 1) {
							vertrag.var.EFFKOSTEN[k][i][12] += Helper.ru(gwZins[j][k] * vertrag.OGCFondsGew, 2);
							vertrag.var.TRANSKOSTEN[k][i][12] += Helper.ru(gwZins[j][k] * priipOut.TRKFONDSGEW, 2);
						}
						double ktxEffa = 0;
						double ktxEff = 0;
						// The same cost charge as for gw 10/20/21, but set against the surplus
						// without bonus terms.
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
							// A larger charge uses the whole surplus and books it to next year's
							// EFFKOSTEN; otherwise the charge is booked and deducted.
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

						// gammaUeb is charged on the fund value for class 1 and deducted for every
						// class, except for mandant 6.
						if (vertrag.ts.mandant != 6) {
							if (j == 1)
								vertrag.var.EFFKOSTEN[k][i][12] += Helper.ru(gwZins[j][k] * vertrag.hv.kos.gammaUeb, 2);
							gwZins[j][k] = Helper.ru(gwZins[j][k] * (1.0 - vertrag.hv.kos.gammaUeb), 2);
						}

						// Schleife Konkurrenzzins
						for (int l = 0; l <= Math.min(i - 1, vertrag.var.ndyn); l++) {
							// For gw 27 SD and BW run here, after fund growth, with gwZins as
							// values; only increments with VS ≠ 0.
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
						// Surpluses after costs join the fund value. Death and maturity take its
						// rounded total.
						gwZins[j][k] += gwHV[j][k] + gwWAZ[j][k] + gwWIZ[j][k];
						gwTOD[j][k] = gwBZ[j][k] = Helper.ru(gwZins[j][k], 2);
					}

					// setzeSdBw runs again for class 1 so the totals include the gw 27 updates.
					if (j == 1)
						setzeSdBw(vertrag, ergebnisse, i, k);

					// Zinsbonus instalments are added back to the death and maturity values.
					if (Helper.istWertIn(vertrag.art.gw, 13, 14, 21)) {
						gwTOD[j][k] += gwFuerBT[j][k] * vertrag.var.zw;
						gwBZ[j][k] += gwFuerBT[j][k] * vertrag.var.zw;
					}

					// gwbz 1, 4, 5 and 6 advance BUZ values with buzVA: 'S' contracts on the main
					// part, others on all eight BUZ components.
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

					// gw combines the maturity surplus with the SD and BW RK of index k;
					// buzGwSumme does the same for BUZ.
					gw[j][k] = gwBZ[j][k] + ergebnisse.HV.SDRK[k][i] + ergebnisse.HV.BWRK[k][i];
					buzGwSumme[j][k] = vertrag.br.GW[j][k] + vertrag.bf.GW[j][k] + vertrag.bfrz.GW[j][k]
							+ vertrag.bfrzmp.GW[j][k] + vertrag.bfuz.GW[j][k] + vertrag.bfuzmp.GW[j][k]
							+ vertrag.bfwaz.GW[j][k] + vertrag.bfwiz.GW[j][k]
							+ ergebnisse.BZ.SDRK[k][i] + ergebnisse.BZ.BWRK[k][i];

					// f 300 keeps only class 1, indZins for ableTodVersorger; others build the
					// death total gwTF with the TF values.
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

					// AK for class 1 sums all part values and gwZins. In each part's final year it
					// also adds the part's SD and BW RK.
					if (j == 1 && (Helper.istWertIn(vertrag.ts.f, 200, 400, 410, 510, 515, 520, 525) || vertrag.ts.g == 'S') && vertrag.ts.mandant != 6) {
						double alle_RK = vertrag.hv.GW[j][k] + vertrag.waz.GW[j][k] + vertrag.wiz.GW[j][k] + gwZins[j][k]
								+ (vertrag.br.GW[j][k] + vertrag.bf.GW[j][k] + vertrag.bfrz.GW[j][k]
								+ vertrag.bfrzmp.GW[j][k] + vertrag.bfuz.GW[j][k] + vertrag.bfuzmp.GW[j][k]
								+ vertrag.bfwaz.GW[j][k] + vertrag.bfwiz.GW[j][k]);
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
						// AK1 is akErst rounded to whole units; AK adds the rounded part total per
						// index.
						ergebnisse.AK1[i] = (long) Helper.ru(akErst, 0);

						ergebnisse.AK[k][i] = ergebnisse.AK1[i] + (long) Helper.ru(alle_RK, 0);
					}

					// Return value: BR value plus SD and BW RK in br's final year for class 1 and
					// indZins.
					if (i == vertrag.br.n && j == 1 && k == vertrag.indZins)
						rueckgabe = vertrag.br.GW[j][k] + vertrag.br.sdrk + vertrag.br.bwrk;

					// Umbuchung der BUZ-Ablaufleistungen in die Hauptversicherung
					if (vertrag.kz.buz && (i < vertrag.hv.n || (0 < vertrag.flx.n && Helper.istWertIn(vertrag.art.gw, 10, 13, 14, 21)))) {
						// BUZ values ending this year move to the main part, during the main term
						// or in its last year when a flexible phase follows for gw 10, 13, 14 or
						// 21. rw.buzabl is reset per cell so only this cell's amounts add up.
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

						// The collected amount is credited by gw as bonus sum, main GW or fund
						// value; gw 10 gets nothing here.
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
					// Zinsbonus instalment for next year, written for class 1 and indZins only;
					// SUM.NETBT subtracts all three parts.
					if (Helper.istWertIn(vertrag.art.gw, 13, 14, 21)) {
						gwFuerBT[j][k] = Helper.ru(gwFuerBT[j][k], 2);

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
						// DBEG in the final year with a flexible phase is the sum of instalments.
						// In the penultimate year it is the premium minus the BZ, RZ and part
						// reductions; ID 2 uses the main premium alone.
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

			// Calendar year of projection year i, counted from bj.
			valuation.JAHR[i] = (short) (vertrag.var.bj + i - 1);
			// Pensions per period: SUVS and the top-up VS divided by zwrt.
			if (vertrag.ts.g == 'R') {
				ergebnisse.RENTE[i] = Helper.ru(ergebnisse.SUVS[i] / vertrag.var.zwrt, 2);
				ergebnisse.RENTE[i] = Helper.ru(ergebnisse.RENTE[i] + vertrag.zuz1hv.vs / vertrag.var.zwrt, 2);
			}
			// Totals per interest index from class 1; SUM adds the uz and uzmp vmgt values.
			for (int k = 1; k < 6; k++) {
				ergebnisse.HV.GESLRK[k][i] = gw[1][k] + ergebnisse.HV.RK[i];

				ergebnisse.BZ.GESLRK[k][i] = buzGwSumme[1][k] + ergebnisse.BZ.RK[i];

				ergebnisse.RZ.GESLRK[k][i] = ergebnisse.RZ.RK[i];

				ergebnisse.RZMP.GESLRK[k][i] = ergebnisse.RZMP.RK[i];

				ergebnisse.SUM.GESLRK[k][i] = ergebnisse.HV.GESLRK[k][i] + ergebnisse.BZ.GESLRK[k][i] + ergebnisse.RZ.GESLRK[k][i]
						+ ergebnisse.RZMP.GESLRK[k][i] + vertrag.uz.vmgt + vertrag.uzmp.vmgt;
			}

			// SUBELW takes 90 % of RK plus the surplus total minus SUM.RK, through abru with 10,
			// never negative.
			if ((vertrag.ts.g == 'K' || vertrag.ts.f == 520 || vertrag.ts.f == 525) && vertrag.ts.mandant != 6) {
				ergebnisse.SUBELW[i] = (long) Math.max(0, Helper.abru(0.9 * (ergebnisse.HV.RK[i] + ergebnisse.SUM.GESLRK[vertrag.indZins][i] - ergebnisse.SUM.RK[i]), 10));
			}

			// Divides the stored WIZRENTE by zwrt and adds the top-up share. GWIZRENTE adds the
			// surplus converted by the ktyd vmsr at xmp + i.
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
					// MUER[1] is saved and restored, so the main part's rate is unchanged after
					// the dependent scaling.
					double muerSichern = vertrag.uko.MUER[1];
					ueberschuesse.MUERSATZBELEGEN(vertrag.var.xmp + i, eingabeInf, valuation, vertrag, vertrag.uko.MUER);

					ergebnisse.GWIZRENTE[i] = Helper.ru(ergebnisse.GWIZRENTE[i] * (1 + vertrag.uko.MUER[1]), 2);
					vertrag.uko.MUER[1] = muerSichern; // ursprünglichen Wert wiederherstellen
				}
				// Zeroed after GWIZRENTE has read them; the GESLTOD loop below reads these cells.
				gwTF[1][vertrag.indZins] = buzGwTod[1][vertrag.indZins] = 0;
			}
			if (0 < vertrag.waz.n)
				ergebnisse.WAZRENTE[i] = Helper.ru(ergebnisse.WAZRENTE[i] / vertrag.var.zwrt, 2) + Helper.ru(vertrag.zuz1waz.vs / vertrag.var.zwrt, 2);

			// Death totals: SUM adds the mp reserves, TODMP the reserves outside mp.
			ergebnisse.SUM.TOD[i] = ergebnisse.HV.TOD[i] + ergebnisse.RZ.TOD[i] + vmmpRZ;
			ergebnisse.TODMP[i] = ergebnisse.HV.TOD[i] + ergebnisse.RZMP.TOD[i] + vmOhneMpRZ;

			// BZ.GESLTOD is left as it was for f 300 with gw 14 or 16.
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

			// f 300 projects death values to the end only while premiums run (i < t).
			if (vertrag.ts.f == 300 && i < vertrag.hv.t)
				ableTodVersorger(vertrag, i, gwHVZins + buzGwTod[1][vertrag.indZins], ergebnisse);

			// Groups 'K', 'R' and 'I' (75, 82, 73) compute paid-up values while premiums run.
			if (Helper.istWertIn(vertrag.ts.g, 75, 82, 73) && i < vertrag.hv.t)
				Reserve.beitragsfrei(vertrag, i, gtod, vertrag.zuz1hv.vm, ergebnisse);

			// In the last nvorphase years the early-call values are stored in the FLEX slots.
			if (vertrag.hv.n - i <= valuation.nvorphase && 0 < valuation.nvorphase) {
				if (vertrag.ts.g == 'K')
					vorzeitigesKapital(eingabeInf, vertrag, buzGwSumme, gw, i, valuation, ergebnisse);
				else
					vorzeitigeRente(eingabeInf, vertrag, buzGwSumme, gw, gwZins, vmZuzDeckErst, vmZuzDeckBeginn, i, rw.vmfoerd, valuation, ergebnisse);
			}
		} // ENDE JAHRESSCHLEIFE

		// Maturity values are computed only when no error was flagged. ablaufwerte adds buzGwSumme
		// into gw in place.
		if (Helper.istFehler(vertrag) == 0) {
			ablaufwerte(eingabeInf, vertrag, rw.foerdsum, rw.vmfoerd, ablaufParam, valuation, ergebnisse, buzGwSumme, gw);
		}

		// gw 27 rebuilds gw from the fund value, the final-year SD and BW RK and the BUZ sums.
		if (vertrag.art.gw == 27) {
			for (i = 1; i < 4; i++) {
				for (j = 1; j < 6; j++) {
					gw[i][j] = gwZins[i][j] + ergebnisse.HV.SDRK[j][vertrag.hv.n] + ergebnisse.HV.BWRK[j][vertrag.hv.n] + buzGwSumme[i][j];
				}
			}
		}

		return rueckgabe;
	}

    /**
     * Ueberschuesse.
     */

    /**
     * Vorzeitige Rente.
     *
     * @return Rueckgabecode
     */
    @SuppressWarnings({
        "PMD.NPathComplexity", "PMD.CognitiveComplexity", "PMD.CyclomaticComplexity"
    })
    private int vorzeitigeRente(final HVe bedingungen, final HVi modell,
            final double[][] abzugA, final double[][] abzugB, final double[][] abzugC,
            final double srhoe, final double bsrhoe, final int selJahr,
            final double brenn, final HVa benutzerDaten, final INF infoWerte) {
        // Stores pension values for an early call in year selJahr in slot daj = selJahr - hv.n +
        // nvorphase, e.g. hv.n 30, nvorphase 5, selJahr 27 give 2. As called, abzugA is
        // buzGwSumme, abzugB gw, srhoe the summed reserves with top-up and brenn rw.vmfoerd.
        // Always returns 0.
        int rueck = 0;
        double rhoeNe = 0;
        double rhoeNen = 0;
        double rhoeKo = 0;
        double rhoeKom = 0;

        // Works on modHil, filled by memcpyHVi, so that commutation rebuilds and MUER changes
        // happen there.
        final HVi modHil = new HVi();
        MEMCPY.memcpyHVi(modHil, modell);

        final int daj = selJahr - modHil.hv.n + benutzerDaten.nvorphase;
        // ehfVr starts as the KA at x + selJahr; wiz and waz annuity terms are added, and ehfVrAlt
        // keeps the main value.
        double ehfVr = Beitrag.rechKA(modHil, modHil.var.x + selJahr,
                modHil.kom.ktxrr, modHil.kom.ktxrd, modHil.ir);
        final double ehfVrAlt = ehfVr;

        // wiz: without delta the AXYNWd annuity; otherwise commutation values are rebuilt for
        // wizart or for delta first.
        if (0 < modHil.wiz.pr) {
            if (bedingungen.delta == 0) {
                ehfVr += modHil.wiz.pr * (1 + modHil.wiz.kos.gamma4)
                        * Formelsammlung.AXYNWd(modHil.kom.ktwiz, modHil.kom.ktxy, modHil.var.x + selJahr, 0);
            } else {
                if (bedingungen.wizart) {
                    Kommutationswerte.komwerteKWIZ(selJahr, modHil);
                    ehfVr += modHil.wiz.pr * (1 + modHil.wiz.kos.gamma4)
                            * modHil.kom.ktwiz.NXYWd[modHil.var.x + selJahr] / modHil.kom.ktxy.D[modHil.var.x + selJahr];
                } else {
                    Kommutationswerte.komwerte2V(selJahr, modHil, modHil.var.delta);
                    ehfVr += modHil.wiz.pr * (1 + modHil.wiz.kos.gamma4)
                            * modHil.kom.ktwiz.NXYWd[modHil.var.x + selJahr] / modHil.kom.ktxy.D[modHil.var.x + selJahr];
                }
            }
        }
        // waz adds its annuity after rebuilding its commutation values.
        if (modHil.waz.pr > 0) {
            Kommutationswerte.komwerteKWAZ(selJahr, modHil);
            ehfVr += modHil.waz.pr * (1 + modHil.waz.kos.gamma4)
                    * Formelsammlung.AXZd(modHil.kom.ktwaz, modHil.kom.ktxy, modHil.var.x + selJahr, 0);
        }
        // Muer-Werte beruecksichtigen
        final double uko0 = modHil.uko.MUER[1];
        ueberschuesse.MUERSATZBELEGEN(modHil.var.x + selJahr, bedingungen, benutzerDaten, modHil, modHil.uko.MUER);
        // Per-period pension from reserves and wiz/waz top-ups; VSFLEX is its yearly amount and
        // KAENFLEX the capital.
        infoWerte.RZWFLEX[daj] = Helper.ru((srhoe + modHil.zuz1wiz.vm + modHil.zuz1waz.vm) / (ehfVr * modHil.var.zwrt), 2);
        infoWerte.VSFLEX[daj] = infoWerte.RZWFLEX[daj] * modHil.var.zwrt;
        infoWerte.KAENFLEX[daj] = srhoe + modHil.zuz1wiz.vm + modHil.zuz1waz.vm;

        // rhoe0 adds brenn to the reserve; each cell adds gw and buzGwSumme.
        final double rhoe0 = srhoe + brenn;
        for (int ho = 1; ho < 4; ho++) {
            for (int tf = 1; tf < 6; tf++) {
                rhoeNen = abzugB[ho][tf];
                rhoeNe = rhoeNen + abzugA[ho][tf];
                // modell 11 removes the wiz and waz values from the total and converts with
                // ehfVrAlt. Others convert with ehfVr.
                if (modHil.ts.modell == 11) {
                    infoWerte.ABLEFLEX[ho][tf][daj] = rhoe0 + rhoeNe + modHil.zuz1wiz.vm
                            + modHil.zuz1waz.vm - modHil.wiz.GW[ho][tf]
                            - modHil.waz.GW[ho][tf] - modHil.wiz.vm - modHil.waz.vm
                            - infoWerte.WIZ.SDRK[tf][daj]
                            - infoWerte.WAZ.SDRK[tf][daj] - infoWerte.WIZ.BWRK[tf][daj] - infoWerte.WAZ.BWRK[tf][daj];
                    infoWerte.RABLZWFL[ho][tf][daj] = Helper.ru(infoWerte.ABLEFLEX[ho][tf][daj] / (ehfVrAlt * modHil.var.zwrt), 2);
                } else {
                    infoWerte.ABLEFLEX[ho][tf][daj] = rhoe0 + modHil.zuz1wiz.vm
                            + modHil.zuz1waz.vm + rhoeNe;
                    infoWerte.RABLZWFL[ho][tf][daj] = Helper.ru(infoWerte.ABLEFLEX[ho][tf][daj] / (ehfVr * modHil.var.zwrt), 2);
                }
                // gleich dem garantieren Rueckkaufswert
                infoWerte.RZWFLGL[tf][daj] = Helper.ru(infoWerte.RABLZWFL[1][tf][daj] * (1 + modHil.uko.MUER[1]), 2);
            }
        }
        // Muer wieder auf ursprungswert setzen
        modHil.uko.MUER[1] = uko0;

        // Call index, calendar year and month: em if set, else bm. endeindex marks the last filled
        // slot.
        benutzerDaten.ABRUFINDEX[daj] = (short) selJahr;
        benutzerDaten.ABRUFJAHR[daj] = (short) (modell.var.bj + selJahr);
        if (0 < bedingungen.em) {
            benutzerDaten.abrufmonat = bedingungen.em;
        } else {
            benutzerDaten.abrufmonat = bedingungen.bm;
        }

        // Gebe aktuellen Abruf an Berechnungen weiter
        benutzerDaten.endeindex = (short) daj;
        return rueck;
    }

    /**
     * Berechnet Versicherungssummen und Betraege der Zuzahlung.
     *
     * @param modell Modell
     * @param kabetrag KA-Betrag
     * @return Rueckgabecode
     */
    public static int zuzahlung(final HVi modell, final double kabetrag) {
        // Splits a one-off amount kabetrag into top-up VS for the main, wiz and waz parts. VS =
        // kabetrag / (bxn plus pr-weighted shares), then rounded: pensions to multiples of 0.01 *
        // zwrt with wiz/waz as pr shares, capital to whole units. Premiums are VS * bxn. Returns 1
        // and reports through Meldung.fehler when the rounded premiums exceed kabetrag.
        int rueck = 0;
        int zr = 0;
        double pz = 0;

        // Versicherungssumme = Betrag / Faktor vor v.S.

        final double vs = modell.zuz1hv.bxn + modell.wiz.pr * modell.zuz1wiz.bxn + modell.waz.pr * modell.zuz1waz.bxn;

        // A zero combined factor leaves zuz1hv.vs as it was.
        if (vs != 0) {
            modell.zuz1hv.vs = kabetrag / vs;
        }

        // Runden der einzelnen VS und Versicherungsbetrag je Zu-BUZ
        if (Helper.ztoupper(modell.ts.g) == 'R') {
            // zwrt 12 makes every VS a multiple of 0.12, so the per-period amounts have two
            // decimals.
            modell.zuz1hv.vs = modell.var.zwrt * Helper.abbr(modell.zuz1hv.vs / modell.var.zwrt, 2);
            modell.zuz1wiz.vs = modell.zuz1hv.vs * modell.wiz.pr;
            modell.zuz1wiz.vs = modell.var.zwrt * Helper.abbr(modell.zuz1wiz.vs / modell.var.zwrt, 2);
            modell.zuz1waz.vs = modell.zuz1hv.vs * modell.waz.pr;
            modell.zuz1waz.vs = modell.var.zwrt * Helper.abbr(modell.zuz1waz.vs / modell.var.zwrt, 2);
        } else {
            modell.zuz1hv.vs = Helper.abbr(modell.zuz1hv.vs, 0);
        }
        // Each premium is VS * bxn rounded to 2 places; their sum is checked against kabetrag.
        modell.zuz1hv.bt = Helper.ru(modell.zuz1hv.vs * modell.zuz1hv.bxn, 2);
        modell.zuz1wiz.bt = Helper.ru(modell.zuz1wiz.vs * modell.zuz1wiz.bxn, 2);
        modell.zuz1waz.bt = Helper.ru(modell.zuz1waz.vs * modell.zuz1waz.bxn, 2);

        // Vergleich von KA und gerundeten Betraegen
        if (10000 <= zr || kabetrag < modell.zuz1hv.bt + modell.zuz1wiz.bt + modell.zuz1waz.bt) {
            rueck = 1;
            Meldung.fehler(3900, "Tarif", -1, -1, "", modell);
        }
        return rueck;
    }

    /**
     * Vorzeitiges Kapital.
     *
     * @return Rueckgabecode
     */
    @SuppressWarnings({
        "PMD.NPathComplexity", "PMD.CognitiveComplexity", "PMD.CyclomaticComplexity"
    })
    private static int vorzeitigesKapital(final HVe bedingungen, final HVi modell,
            final double[][] abzugA, final double[][] abzugB, final int selJahr,
            final HVa benutzerDaten, final INF infoWerte) {
        // Capital counterpart of vorzeitigeRente. It uses slot daj in the same way, VSFLEX from
        // SUVS and all top-up VS, KAENFLEX from the year's RK, and ABLEFLEX adding gw and
        // buzGwSumme per cell. Always returns 0.
        final int daj = selJahr - modell.hv.n + benutzerDaten.nvorphase;
        // Uebertrage Werte aus INF-Tabelle
        infoWerte.VSFLEX[daj] = infoWerte.SUVS[selJahr] + modell.zuz1hv.vs + modell.zuz1wiz.vs + modell.zuz1waz.vs;
        infoWerte.KAENFLEX[daj] = infoWerte.SUM.RKOST[selJahr];

        for (int ho = 1; ho < 4; ho++) {
            for (int tf = 1; tf < 6; tf++) {
                // abzugA is buzGwSumme and abzugB gw, as modellrechnung calls it.
                infoWerte.ABLEFLEX[ho][tf][daj] = infoWerte.KAENFLEX[daj] + abzugB[ho][tf] + abzugA[ho][tf];
            }
        }
        benutzerDaten.ABRUFINDEX[daj] = (short) selJahr;
        benutzerDaten.ABRUFJAHR[daj] = (short) (modell.var.bj + selJahr);
        if (0 < bedingungen.em) {
            benutzerDaten.abrufmonat = bedingungen.em;
        } else {
            benutzerDaten.abrufmonat = bedingungen.bm;
        }

        benutzerDaten.endeindex = (short) daj;
        return 0;
    }

    /**
     * Setzt Sicherheits- und Beitragsausgleichsreserve.
     *
     * @param infoWerte Ausgabeinformationen
     * @param tf TF-Nummer
     * @param ho Hauptversicherungs-Index
     */
    private static void setzeSdBw(final HVi modell, final INF infoWerte, final int tf, final int ho) {
        // Bei EW-Tarifen wird die Sicherheits- und Beitragsausgleichsreserve
        // zur Ermittlung des Rueckkaufswertes als Tfr genutzt
        if (modell.ts.f == 300) {
            infoWerte.HV.SDTF[ho][tf] = modell.hv.sdew + modell.zuz1hv.sdew;
            infoWerte.HV.BWTF[ho][tf] = modell.hv.bwew + modell.zuz1hv.bwew;
        } else {
            // As modellrechnung calls it, tf is year i and ho the interest index k, so cells are
            // [k][i] as HV.SDRK is read elsewhere. TF values sum hv, wiz, waz and their top-ups.
            infoWerte.HV.SDTF[ho][tf] = modell.hv.sdtf
                    + modell.zuz1hv.sdtf + modell.wiz.sdtf + modell.zuz1wiz.sdtf + modell.waz.sdtf + modell.zuz1waz.sdtf;
            infoWerte.HV.BWTF[ho][tf] = modell.hv.bwtf + modell.zuz1hv.bwtf + modell.wiz.bwtf
                + modell.zuz1wiz.bwtf + modell.waz.bwtf + modell.zuz1waz.bwtf;
        }

        // RK totals include all six main and top-up parts in every case.
        infoWerte.HV.SDRK[ho][tf] = modell.hv.sdrk + modell.wiz.sdrk + modell.waz.sdrk + modell.zuz1hv.sdrk
                + modell.zuz1wiz.sdrk
                + modell.zuz1waz.sdrk;
        infoWerte.HV.BWRK[ho][tf] = modell.hv.bwrk + modell.wiz.bwrk + modell.waz.bwrk + modell.zuz1hv.bwrk
                + modell.zuz1wiz.bwrk
                + modell.zuz1waz.bwrk;

        // BZ totals sum the eight BUZ components.
        infoWerte.BZ.SDTF[ho][tf] = modell.bf.sdtf + modell.br.sdtf + modell.bfrz.sdtf + modell.bfrzmp.sdtf + modell.bfuz.sdtf + modell.bfuzmp.sdtf + modell.bfwaz.sdtf
            + modell.bfwiz.sdtf;
        infoWerte.BZ.SDRK[ho][tf] = modell.bf.sdrk + modell.br.sdrk + modell.bfrz.sdrk + modell.bfrzmp.sdrk + modell.bfuz.sdrk + modell.bfuzmp.sdrk + modell.bfwaz.sdrk
            + modell.bfwiz.sdrk;
        infoWerte.BZ.BWTF[ho][tf] = modell.bf.bwtf + modell.br.bwtf + modell.bfrz.bwtf + modell.bfrzmp.bwtf + modell.bfuz.bwtf + modell.bfuzmp.bwtf + modell.bfwaz.bwtf
            + modell.bfwiz.bwtf;
        infoWerte.BZ.BWRK[ho][tf] = modell.bf.bwrk + modell.br.bwrk + modell.bfrz.bwrk + modell.bfrzmp.bwrk + modell.bfuz.bwrk + modell.bfuzmp.bwrk + modell.bfwaz.bwrk
            + modell.bfwiz.bwrk;

        // SUM is HV plus BZ for each value.
        infoWerte.SUM.SDTF[ho][tf] = infoWerte.HV.SDTF[ho][tf] + infoWerte.BZ.SDTF[ho][tf];
        infoWerte.SUM.SDRK[ho][tf] = infoWerte.HV.SDRK[ho][tf] + infoWerte.BZ.SDRK[ho][tf];
        infoWerte.SUM.BWTF[ho][tf] = infoWerte.HV.BWTF[ho][tf] + infoWerte.BZ.BWTF[ho][tf];
        infoWerte.SUM.BWRK[ho][tf] = infoWerte.HV.BWRK[ho][tf] + infoWerte.BZ.BWRK[ho][tf];
    }

    /**
     * Zinsgewinnberechnung.
     *
     * @return aufsummierte Zinsgewinne
     */
    private static double[][] zinsgewinn(
            final int ito, final int indTf, final HVi modell, final double pr,
            final int mon, final double[][] zaehl, final double[][] nenner2, final boolean istVb,
            final VTi vt, final double konsortAnteil
            ) {
        // Berechnung Zinstraeger (fuer mehrere Faelle)
        final double T = zinstraeger(ito, indTf, modell, pr, mon, istVb, vt);

        // Summation UK-Betrag fuer verschiedene Gewinngruppe und Tarifphase
        for (int ho = 1; ho < 4; ho++) {
            // Adds max(0, T * (rate[tf][ito] + FZGW[ho])) into zaehl for all three classes and
            // five indices. In consort business it is scaled by konsortAnteil, and in year 1 it is
            // prorated by mon/12. Example: T 10000, rate 0.01, FZGW 0.002 add 120; mon 3 adds 30.
            // zaehl is changed in place and also returned.
            for (int tf = 1; tf < 6; tf++) {
                // T comes from zinstraeger; istVb is passed as its flag, so top-ups keep the plain
                // basis * v.
                final double ZGW;
                if (modell.konsortkz) {
                    ZGW = Math.max(0, konsortAnteil * T * (nenner2[tf][ito] + modell.uko.FZGW[ho]));
                } else {
                    ZGW = Math.max(0, T * (nenner2[tf][ito] + modell.uko.FZGW[ho]));
                }
                // Im ersten Jahr anteilig nach Monaten
                if (0 < mon && ito == 1) {
                    zaehl[ho][tf] += Helper.ru(ZGW * mon / 12.0, 2);
                } else {
                    zaehl[ho][tf] += Helper.ru(ZGW, 2);
                }

            }
        }
        // Callers discard the return value and use their own array.
        return zaehl;
    }

    /**
     * Aktive Tarife V5.
     *
     * @return Rueckgabecode
     */
    private static int aktivV5(final HVi modell, final HVa benutzerDaten, final INF infoWerte,
            final double[] nenner2HV, final double[] nenner2WAZ,
            final double[] nenner2WIZ) {
        // Precomputes prospective reserves per increment for aktiv. With zw 5 one reserve with no
        // dynamic period is computed and AK and AK1 of year 0 are set. Otherwise each increment i
        // uses the period min(5 + i, t) of each part and stores vm of the main part, plus wiz and
        // waz when their pr > 0. Always returns 0.
        int ndyn = 0;
        int j = 0;

        if (modell.var.zw == 5) {
            Reserve.reserveVT(modell, modell.hv, infoWerte, 0, 0, benutzerDaten);
            for (int tf = 1; tf < 6; tf++) {
                infoWerte.AK[tf][0] = (long) Helper.ru(modell.hv.vm
                        + modell.wiz.vm + modell.waz.vm, 0);
                infoWerte.AK1[0] = (long) Helper.ru(modell.hv.vm + modell.wiz.vm + modell.waz.vm, 0);
            }
        } else {
            for (int i = 0; i <= modell.var.ndyn; i++) {
                // The period is capped at the part's premium term.
                ndyn = Math.min(5 + i, modell.hv.t);
                Reserve.reserveVT(modell, modell.hv, infoWerte, i, ndyn, benutzerDaten);
                // Prospektive Reserve bei Bedarf aufheben
                nenner2HV[i] = modell.hv.vm;
                if (0 < modell.wiz.pr) {
                    j = Math.min(5 + i, modell.wiz.t);
                    Reserve.reserveVT(modell, modell.wiz, infoWerte, i, j, benutzerDaten);
                    nenner2WIZ[i] = modell.wiz.vm;
                }
                if (0 < modell.waz.pr) {
                    j = Math.min(5 + i, modell.waz.t);
                    Reserve.reserveVT(modell, modell.waz, infoWerte, i, j, benutzerDaten);
                    nenner2WAZ[i] = modell.waz.vm;
                }
            }
        }
        return 0;
    }

    /**
     * Nennersumme Aktive.
     *
     * @return NennerSumme
     */
    @SuppressWarnings("PMD.NPathComplexity")
    private static double aktiv(
            final HVi modell, final int itO,
            final double[] nenner2HV, final double[] nenner2WAZ,
            final double[] nenner2WIZ, final int indTf, double nennersumme) {
        // Adds one increment's AK base to nennersumme and returns the new sum. For 'K'/'R' within
        // the first k = min(t - indTf, 5) years, with zw ≠ 5, the base is the larger of the
        // current reserve and the prospective one phased in by ndyn/k. Example: k 5, ndyn 2,
        // prospective 5000, current 1500 give 2000. Top-up reserves count only with increment 0.
        int ndyn = 0;
        double axz = 0;

        // Einzelnennerbildung
        if ((Helper.istWertIn(modell.ts.f, 200, 400, 410, 510, 515, 520, 525) || modell.ts.g == 'S')
                && modell.ts.mandant != 6) {
            if (modell.ts.g == 'K' || modell.ts.g == 'R') {
                ndyn = itO - indTf;
                // Nennersumme = Nenner
                // Steuerung, ob dynamische Beitragsanpassung vorliegt
                final int k = Math.min(modell.hv.t - indTf, 5);
                // k == 0 would divide by zero, so it takes the plain current reserve.
                if (k != 0 && ndyn <= k && 5 != modell.var.zw) {
                    nennersumme += Math.max(
                            Math.max(0, modell.hv.vm + modell.wiz.vm + modell.waz.vm),
                            (nenner2HV[indTf] + nenner2WAZ[indTf] + nenner2WIZ[indTf]) * ndyn / k
                            );
                } else {
                    nennersumme += modell.hv.vm + modell.wiz.vm + modell.waz.vm;
                }
            }

            // Zuzahlung nur im ersten Durchlauf beruecksichtigen
            if (modell.kz.zuz1 && indTf == 0) {
                nennersumme = nennersumme + modell.zuz1hv.vm + modell.zuz1wiz.vm + modell.zuz1waz.vm;
            }
        }
        return nennersumme;
    }

    /**
     * ABLE TOD fuer Versorger.
     *
     * @param modell Modell
     * @param selJahr Jahr
     * @param kaRhoe Startbetrag
     * @param infoWerte Ausgabeinformationen
     */
    @SuppressWarnings("PMD.NPathComplexity")
    private static void ableTodVersorger(
            final HVi modell, final int selJahr, final double kaRhoe,
            final INF infoWerte
    ) {
        // Death value for f 300 in year selJahr, for gw 16, 20 and 27. kaRhoe is projected to hv.n
        // by adding each year's interest surplus on the reserve rhoe, net of costs. gw 20 holds it
        // as a bonus sum instead, and gw 27 grows it by the fund rate. ABLETOD = SUVS + summe +
        // bonus + SD and BW TF of indZins.
        double summe = kaRhoe;
        double bonus = 0.0;
        final RW barwerte = new RW();
        final KOS kos = modell.hv.kos;
        if (Helper.istWertIn(modell.art.gw, 16, 20, 27)) {
            // 20=Bonusmodell
            if (modell.art.gw == 20) {
                // gw 20 turns the start value into bonus sum at this year's LBW and starts summe
                // at 0.
                Barwerte.lbwbonus(modell, modell.var.ka, modell.art.gw, modell.hv.n - selJahr, modell.var.x + selJahr, barwerte);
                bonus = Formelsammlung.RDBONUS(kaRhoe / barwerte.lbw, modell.var.zwrt, modell.art.gw);
                summe = 0.0;
            }

            // Each remaining year recomputes the LBWs for its own remaining term.
            for (int ito = selJahr + 1; ito <= modell.hv.n; ito++) {
                barwerte.lbw = Barwerte.lbwbfr(
                        modell, kos.gamma2, modell.var.ka, modell.var.kawaz, modell.var.kawiz,
                        modell.hv.n - ito, modell.var.x + ito, barwerte
                );
                barwerte.lbws = Barwerte.lbwstks(
                    modell, modell.hv.n - ito, 0,
                    modell.var.x, ito
                );

                // Steuerung fuer VbL im Konsortialgeschaeft
                final double rhoe = Helper.ru(infoWerte.SUVS[selJahr] * barwerte.lbw, 2) + barwerte.lbws;
                // Costs are gamma1Ueb * vg on rhoe plus stksueb.
                final double kosten = Helper.ru(kos.gamma1Ueb * modell.vg * rhoe, 2) + kos.stksueb;
                final double ueberschuss1;
                // Interest surplus discounted by 1 + ir. Example: UEZI 0.01, rhoe 20000 and ir
                // 0.01 give 200 / 1.01 ≈ 198.02.
                if (modell.konsortkz) {
                    ueberschuss1 = Helper.ru(
                            modell.hv.konsortquoteBL * modell.uko.UEZI[modell.indZins][ito] * rhoe
                                    / (1.0 + modell.ir),
                            2
                    )
                            + Helper.ru(
                                    modell.hv.konsortquoteKON * modell.uko1.UEZI[modell.indZins][ito] * rhoe
                                            / (1.0 + modell.ir),
                                    2
                            );
                } else {
                    ueberschuss1 = Helper.ru(modell.uko.UEZI[modell.indZins][ito] * rhoe / (1.0 + modell.ir), 2);
                }
                // gw 20 adds the bonus surplus on bonus sum times LBW, discounted by 1 + iBon; the
                // net buys more bonus sum.
                if (modell.art.gw == 20) {
                    Barwerte.lbwbonus(modell, modell.var.ka, modell.art.gw, modell.hv.n - ito, modell.var.x + ito, barwerte);
                    final double ueberschuss2;
                    if (modell.konsortkz) {
                        ueberschuss2 = ueberschuss1
                                + Helper.ru(
                                        modell.hv.konsortquoteBL * modell.uko.UEZIBON[modell.indZins][ito] * bonus * barwerte.lbw
                                                / (1.0 + modell.iBon),
                                        2
                                )
                                + Helper.ru(
                                        modell.hv.konsortquoteKON * modell.uko1.UEZIBON[modell.indZins][ito] * bonus * barwerte.lbw
                                                / (1.0 + modell.iBon),
                                        2
                                );

                    } else {
                        ueberschuss2 = ueberschuss1 + Helper.ru(
                                modell.uko.UEZIBON[modell.indZins][ito] * bonus * barwerte.lbw / (1.0 + modell.iBon),
                                2
                        );
                    }
                    // Mindestbeteiligung
                    final double ueberschuss;
                    if (ueberschuss2 > kosten) {
                        ueberschuss = ueberschuss2 - kosten;
                    } else {
                        ueberschuss = 0;
                    }
                    bonus += Formelsammlung.RDBONUS(ueberschuss / barwerte.lbw, modell.var.zwrt, modell.art.gw);
                } else {
                    final double ueberschuss;
                    // Mindestbeteiligung
                    if (ueberschuss1 > kosten) {
                        ueberschuss = ueberschuss1 - kosten;
                    } else {
                        ueberschuss = 0;
                    }
                    // gw 27 grows summe by FZINS of indZins and charges gammaUeb before adding the
                    // surplus.
                    if (modell.art.gw == 27) {
                        summe = Helper.ru(
                                ueberschuss + summe * (1 + modell.FZINS[modell.indZins])
                                        * (1.0 - kos.gammaUeb),
                                2
                        );
                    } else {
                        // gw 16 grows summe by ir + UEZI, with the same gammaUeb charge, split by
                        // consort quotas.
                        if (modell.konsortkz) {
                            summe = ueberschuss + Helper.ru(
                                    modell.hv.konsortquoteBL * summe * (1 + modell.ir + modell.uko.UEZI[modell.indZins][ito])
                                            * (1.0 - kos.gammaUeb),
                                    2
                            )
                                    + Helper.ru(
                                            modell.hv.konsortquoteKON * summe * (1 + modell.ir + modell.uko1.UEZI[modell.indZins][ito])
                                                    * (1.0 - kos.gammaUeb),
                                            2);
                        } else {
                            summe = ueberschuss + Helper.ru(
                                summe * (1 + modell.ir + modell.uko.UEZI[modell.indZins][ito])
                                        * (1.0 - kos.gammaUeb),
                                2
                            );
                        }
                    }
                }
            }
            // Only gw 16, 20 and 27 write ABLETOD; other gw leave it untouched.
            infoWerte.ABLETOD[selJahr] = infoWerte.SUVS[selJahr] + summe + bonus + infoWerte.HV.SDTF[modell.indZins][selJahr]
                    + infoWerte.HV.BWTF[modell.indZins][selJahr];
        }
    }


    /**
     * Maturity values at hv.n. dpow (gw) gets pow1 (buzGwSumme) added in place. Pensions convert
     * surplus per KA into pension per period; modell 11 uses the main KA and removes the wiz/waz
     * values, while others add mzgw + qx, which are ablaufParam and rw.foerdsum as called. Then
     * death values for 'I' and 'K', the uz parts, and shifts of the movement totals.
     */
    private static void ablaufwerte(final HVe ve, final HVi vi, final double qx, final double dkey, final double mzgw,
            final HVa va, final INF inf, final double[][] pow1, final double[][] dpow) {
        double ka = 0;
        final double vsa = 0;
        final double dvswiz = 0;
        // modell 11 converts with the main KA alone; others blend the wiz and waz factors by pr.
        if (vi.ts.modell == 11) {
            ka = vi.var.ka;
        } else {
            ka = vi.var.ka + vi.wiz.pr * vi.var.kawiz + vi.waz.pr * vi.var.kawaz;
        }
        /* Ablaufwerte berechnen */
        for (int m = 1; m < 4; m++) {
            for (int t2 = 1; t2 < 6; t2++) {
                dpow[m][t2] += pow1[m][t2];
                if (vi.ts.g == 'R') {
                    if (vi.ts.modell == 11) {
                        inf.RZWABL[m][t2] = inf.SUVS[vi.hv.n]
                                + Formelsammlung.RDVS((dpow[m][t2] - vi.wiz.GW[m][t2] - vi.wiz.sdew - vi.wiz.bwew - vi.waz.GW[m][t2]
                                        - vi.waz.sdew - vi.waz.bwew) / ka, vi.var.zwrt);
                        if (vi.kz.zuz1) {
                            inf.RZWABL[m][t2] = inf.RZWABL[m][t2] + vi.zuz1hv.vs;
                        }
                    } else {
                        // mzgw and qx are added to the converted surplus before RDVS; a top-up VS
                        // is added afterwards.
                        inf.RZWABL[m][t2] = inf.SUVS[vi.hv.n] + Formelsammlung.RDVS(mzgw + qx + dpow[m][t2] / ka, vi.var.zwrt);
                        if (vi.kz.zuz1) {
                            inf.RZWABL[m][t2] = inf.RZWABL[m][t2] + vi.zuz1hv.vs;
                        }
                    }
                    inf.RZWABL[m][t2] = Helper.ru(inf.RZWABL[m][t2] / vi.var.zwrt, 2);
                    // ABLE for pensions: kaenges, dkey, all top-up reserves and the surplus.
                    // Capital contracts use SUM.RK plus surplus.
                    inf.ABLE[m][t2] = inf.kaenges + dkey + vi.zuz1hv.vm + vi.zuz1wiz.vm + vi.zuz1waz.vm + dpow[m][t2];
                } else {
                    inf.ABLE[m][t2] = inf.SUM.RK[vi.hv.n] + dpow[m][t2];
                }
            }
        }
        // ueable is the class 1 surplus of indZins.
        inf.ueable = dpow[1][vi.indZins];
        /* Todesfallwerte ermitteln */
        if (vi.ts.f == 300) {
            inf.ABLETOD[vi.hv.n] = inf.ABLE[1][vi.indZins];
        }
        if (vi.ts.g == 'I') {
            /* Todesfallleistung ermitteln */
            if (vi.konsortkz) {
                // Group 'I': death bonus from VS[0] and TFBON[1], split by consort quotas; todsch
                // adds the VS.
                va.tfb = Helper.ru(vi.hv.konsortquoteBL * vi.hv.VS[0] * vi.uko.TFBON[1], 2) + Helper.ru(vi.hv.konsortquoteKON * vi.hv.VS[0] * vi.uko1.TFBON[1], 2);
            } else {
                va.tfb = Helper.ru(vi.hv.VS[0] * vi.uko.TFBON[1], 2);
            }
            vi.var.todsch = vi.hv.VS[0] + va.tfb;
            if (vi.ts.f == 410 || vi.ts.f == 460) {
                // f 410/460 spread over 12 * (n - nk) months, at least 1; e.g. n 20, nk 5 give
                // 180.
                va.tvs = Helper.ru(vi.hv.VS[0] / Math.max(1.0, 12 * (vi.hv.n - vi.hv.nk)), 2);
                va.tvsk = Helper.ru(vi.var.todsch / Math.max(1.0, 12 * (vi.hv.n - vi.hv.nk)), 2);
            } else if (vi.ts.f == 430) {
                // f 430 splits into ns first amounts and the remaining 1 + n - nk - ns, the latter
                // at least 1.
                va.tvs1 = Helper.ru(vi.hv.VS[0] / vi.hv.ns, 2);
                va.tvs = Helper.ru(vi.hv.VS[0] / Math.max(1.0, 1 + vi.hv.n - vi.hv.nk - vi.hv.ns), 2);
                va.tvsk1 = Helper.ru(vi.var.todsch / vi.hv.ns, 2);
                va.tvsk = Helper.ru(vi.var.todsch / Math.max(1.0, 1 + vi.hv.n - vi.hv.nk - vi.hv.ns), 2);
            }
            if (vi.ts.f == 450 || vi.ts.f == 460) {
                vi.var.todschmp = vi.var.todsch;
            }
        } else if (vi.ts.g == 'K') {
            /* Todesfallleistung ermitteln */
            if (vi.kz.rzv) {
                // 'K' with rzv fills the rz death values first, since todsch reads todschrz.
                todleistRZ(vi, va);
            }
            // f 300 uses the rz value alone; others add VS[0] and the top-up VS.
            if (vi.ts.f == 300) {
                vi.var.todsch = va.todschrz;
            } else {
                vi.var.todsch = vi.hv.VS[0] + va.todschrz + vi.zuz1hv.vs;
            }
            if (vi.ts.f == 250) {
                vi.var.todschmp = vi.hv.VS[0] + va.todschrzmp + vi.zuz1hv.vs;
            }
        }
        /* Todesfallleistung Unfall */
        if (0 < vi.uz.n) {
            // Accident parts add their VS to the death value already set.
            va.tvsuz = vi.uz.VS[0] + vi.var.todsch;
        }
        /* Todesfallleistung Unfall (MP) */
        if (0 < vi.uzmp.n) {
            va.tvsuzmp = vi.uzmp.VS[0] + vi.var.todschmp;
        }
        /* Bewegungssalden verschieben */
        if (vi.bf.n == vi.br.n) {
            // When bf and br end together, uebzbr is merged into uebzbf.
            inf.uebzbf = inf.uebzbf + inf.uebzbr;
            inf.uebzbr = 0;
        }
        if (vi.bf.n == vi.bfrz.n || vi.bf.n == vi.bfrzmp.n) {
            // Same for uebzz when bf ends with bfrz or bfrzmp.
            inf.uebzbf = inf.uebzbf + inf.uebzz;
            inf.uebzz = 0;
        }
    }

    /**
     * Fortschreibung der Grundwerte bzw. Bonussummen f&uuml;r ein Jahr
     *
     * @param ti   fortzuschreibende Werte
     * @param jj   Jahr der Laufzeit
     * @param m    erster Index der Grundwerte
     * @param t2   Zinsindex
     * @param vi   Vertrags-Info
     * @param inf  Ergebnisse
     */
    public static void buzVA(final VTi ti, final int jj, final int m, final int t2, final HVi vi,
            final INF inf) {
        // One year of a BUZ component's value for class m and index t2, while jj ≤ n. grz sums
        // SOGW over the increments during its premium term. f 705/715 replace it up to tbac2 with
        // a premium-based amount, using tbap1 until tbac1 and tbap2 after. gwbz 1 compounds GW, 6
        // buys bonus sum, 4 adds grz to SUBD for m 1, and 5 grows GW by the fund rate net of
        // gammaUeb.
        double grz = 0D; // Mindestanspruch
        double mzgw = 0D;

        double mzmo = 0D;

        int fl = 0;
        final RW rw = new RW();
        // rw.lbw starts at 1; if the bonus path ends up with 0, the sum is not increased.
        rw.lbw = 1.;
        rw.lbwwiz = 0.;
        if (jj <= ti.n) {
            // The bonus sum starts at 0 in year 1.
            if (jj == 1) {
                ti.BONSUM[m][t2] = 0.;
            }
            if (jj <= ti.t) {
                /* Mindestanspruch auf Gewinnbeteiligung */
                for (int i = 0; i <= Math.min(jj - 1, vi.var.ndyn); i++) {
                    grz = grz + ti.SOGW[i];
                }
            }
            /* Mindestanspruch auf Gewinnbeteiligung */
            if (Helper.istWertIn(vi.ts.f, 705., 715.)) {
                if (jj <= vi.var.tbac2) {
                    double asf = 0D;
                    if (jj <= vi.var.tbac1) {
                        asf = vi.var.tbap1;
                    } else {
                        asf = vi.var.tbap2;
                    }
                    // Example: TBA 1000, tbap1 0.5, stksbpf 10 give asf 490, which is multiplied
                    // by SOHV[1].
                    asf = vi.hv.TBA[0] * asf - vi.hv.kos.stksbpf;
                    if (vi.konsortkz) {
                        grz = Helper.ru(vi.hv.konsortquoteBL * asf * vi.uko.SOHV[1], 2) + Helper.ru(vi.hv.konsortquoteKON * asf * vi.uko1.SOHV[1], 2);
                    } else {
                        grz = Helper.ru(asf * vi.uko.SOHV[1], 2);
                    }
                }
            }
            /* Zuwachsrate von Grundwerten bzw. Mitzugewinnen */
            if (vi.art.gwbz == 1) {
                /* Grundwertverzinsung, ggf. nach Konsortialquoten */
                if (vi.konsortkz) {
                    // gwbz 1: the previous GW earns ir + UEZIBZ + FZGW and grz is added, split by
                    // consort quotas.
                    ti.GW[m][t2] = grz
                            + Helper.ru(vi.bz.konsortquoteBL * ti.GW[m][t2] * (1. + vi.ir + vi.uko.UEZIBZ[t2][jj] + vi.uko.FZGW[m]), 2)
                            + Helper.ru(vi.bz.konsortquoteKON * ti.GW[m][t2] * (1. + vi.ir + vi.uko1.UEZIBZ[t2][jj] + vi.uko.FZGW[m]), 2);
                } else {
                    ti.GW[m][t2] = grz + Helper.ru(ti.GW[m][t2] * (1. + vi.ir + vi.uko.UEZIBZ[t2][jj] + vi.uko.FZGW[m]), 2);
                }
            } else if (vi.art.gwbz == 6) {
                /* Bonusreserve aus Leistungsbarwert und Bonussumme */
                Barwerte.lbwbonus(vi, vi.var.ka, 20, ti.n - jj, 0, rw);
                // gwbz 6: the reserve is computed from the sum, the surplus on it plus grz is
                // added to GW, and the sum grows by surplus / LBW.
                ti.BONRES[m][t2] = Helper.ru(rw.lbw * ti.BONSUM[m][t2], 2);
                if (vi.konsortkz) {
                    mzgw = grz + Helper.ru(vi.bz.konsortquoteBL * ti.BONRES[m][t2] * vi.vb * (vi.uko.UEZIBONBZ[t2][jj] + vi.uko.FZGW[m]), 2)
                            + Helper.ru(vi.bz.konsortquoteKON * ti.BONRES[m][t2] * vi.vb * (vi.uko1.UEZIBONBZ[t2][jj] + vi.uko.FZGW[m]), 2);
                } else {
                    mzmo = ti.BONRES[m][t2] * vi.vb * (vi.uko.UEZIBONBZ[t2][jj] + vi.uko.FZGW[m]);
                    mzgw = grz + Helper.ru(mzmo, 2);
                }
                ti.GW[m][t2] = ti.BONRES[m][t2] + mzgw;
                if (rw.lbw != 0.) {
                    ti.BONSUM[m][t2] = ti.BONSUM[m][t2] + Helper.ru(mzgw / rw.lbw, 2);
                }
                ti.BONRES[m][t2] = Helper.ru(rw.lbw * ti.BONSUM[m][t2], 2);
            } else if (vi.art.gwbz == 4) {
                /* Mindestanspruch aufsummieren */
                if (m == 1) {
                    // gwbz 4 only records grz as premium reduction, once per year at class 1.
                    inf.SUBD[jj] = inf.SUBD[jj] + grz;
                }
            }

            /* Fondsverzinsung der Grundwerte */
            if (vi.art.gwbz == 5) {
                // gwbz 5: the fund rate is net FZINS for brunetkz, otherwise net of OGC; gammaUeb
                // is charged before adding grz.
                if (vi.brunetkz) {
                    ti.GW[m][t2] = Helper.ru(ti.GW[m][t2] * (1. + (vi.FZINS[t2] + vi.uko.FZGW[m])) * (1. - vi.hv.kos.gammaUeb) + grz, 2);
                } else {
                    ti.GW[m][t2] = Helper.ru(ti.GW[m][t2] * (1. + (vi.FZINS[t2] - vi.OGCFondsGew) / (1. + vi.OGCFondsGew) + vi.uko.FZGW[m])
                            * (1. - vi.hv.kos.gammaUeb) + grz, 2);
                }
            }
        }
    }




	/**
	 * Fortschreibung der Bewertungsreserve eines Vertragsteils.
	 * Ergebnis landet in contractStates.bwew, contractStates.bwtf und contractStates.bwrk.
	 * 
	 * @param vertragsInfo Vertragsparameter
	 * @param riskParameters Bewertungsfaktoren
	 * @param gewinn Gewinnwerte
	 * @param contractStates Vertragsteil
	 * @param werte Feld mit Fondswerten
	 * @param basis Basiswert ausserhalb der Gruppen 75 bis 82
	 * @param offset Startjahr des Vertragsteils
	 * @param year Bewertungsjahr
	 * @param sequence Index des Verlaufs
	 * @param monate Anzahl Monate im ersten Jahr
	 * @param konsortAnteil Konsortialanteil
	 * @param addToExisting bei true wird auch bei offset 0 aufaddiert
	 */
	private void bewertReservVT(final HVi vertragsInfo,
			final UKO riskParameters, final Gewinn gewinn,
			final VTi contractStates, final double[][] werte,
			final double basis, final int offset, final int year,
			final int sequence, final int monate,
			final double konsortAnteil, final boolean addToExisting) {
		double bw_fg, bw_z_brtw;
		double bw_b_brtw = 0.0;
		double bw_z_brtw_mb_tf = 0.0;

		// Beyond the part's term the BW values are cleared and nothing is booked.
		if(year > contractStates.n) {
			contractStates.bwew = 0;
			contractStates.bwtf = 0;
			contractStates.bwrk = 0;
			return;
		}
		
		int laufzeit_f_alt;
		int zdpf_alt;
		int vstzeit_alt;
		// As bewertReserv calls it, offset is the increment, year the projection year and sequence
		// the interest index.
		laufzeit_f_alt = contractStates.n - offset;
		zdpf_alt = contractStates.t - offset;
		vstzeit_alt = year - offset;

		// Outside 'K'/'R', or for IDs other than 0, 5, 6, a flat share per year applies: basis
		// times BWBZ.
		if (! istWertIn(vertragsInfo.ts.g, 75.0, 82.0)
				|| ! istWertIn(contractStates.ID, 0.0, 5.0, 6.0)) {

			double bw1, bw_b_brtw0;
			if (vertragsInfo.konsortkz) {
				bw1 = konsortAnteil
						* basis;
			} else {
				bw1 = basis;
			}

			int a;
			// With months in year 1 the first year is not a full year (a = 1).
			a = (monate > 0) ? 1 : 0;
			int b;

			// t == 0 with months counts vstzeit_alt - a shares. Without months one share is added
			// to the stored bwew. With a premium term the count stops at zdpf_alt. Example: share
			// 20, 6 years, a 1, term 10 give 100.
			if ((contractStates.t == 0) && (monate > 0)) {
				bw_b_brtw0 = ru(bw1
						* riskParameters.BWBZ[year][offset], 2)
						* (vstzeit_alt - a);
			} else if (contractStates.t == 0) {
				bw_b_brtw0 = ru(bw1
						* riskParameters.BWBZ[year][offset], 2)
						+ contractStates.bwew;
			} else {
				b = Math.min(vstzeit_alt - a, zdpf_alt);
				bw_b_brtw0 = ru(
						bw1
								* riskParameters.BWBZ[year][offset], 2)
						* b;
			}

			bw_b_brtw = bw_b_brtw0;
			// The shares are discounted with VBWTF over the remaining years.
			bw_fg = pot(LvMatheKonst.VBWTF, laufzeit_f_alt - vstzeit_alt);
			bw_z_brtw_mb_tf = ru(bw_b_brtw / bw_fg, 2);

		} else {
			double bw_to;
			double bw_gsp_gf_kapdeck;
			// 'K'/'R' path with the same three bearers as schlussDivVT: interest, bonus reserve
			// and, for ID 0, the fund value.
			if (vertragsInfo.konsortkz) {
				bw_z_brtw = konsortAnteil
						* Math.max(
								0,
								zinstraeger(year, offset, vertragsInfo,
										contractStates.vm,
										13 - vertragsInfo.var.bm,
										false, contractStates));
				bw_to = konsortAnteil
						* Math.max(0, contractStates.BONRES[1][sequence]
								* vertragsInfo.vb);
				if (contractStates.ID == 0) {
					bw_gsp_gf_kapdeck = konsortAnteil
							* Math.max(0,
									leseFeld(werte, 1, sequence));
				} else {
					bw_gsp_gf_kapdeck = 0;
				}
			} else {
				bw_z_brtw = Math.max(
						0,
						zinstraeger(year, offset, vertragsInfo,
								contractStates.vm,
								13 - vertragsInfo.var.bm, false,
								contractStates));
				bw_to = Math.max(0, contractStates.BONRES[1][sequence]
						* vertragsInfo.vb);
				if (contractStates.ID == 0) {
					bw_gsp_gf_kapdeck = Math.max(
							0,
							leseFeld(werte, 1, sequence));
				} else {
					bw_gsp_gf_kapdeck = 0;
				}
			}

			// The rules match schlussDivVT with BW tables and bwzi: t == 0 prorates year 1 and
			// compounds later years.
			if (contractStates.t == 0) {
				if ((monate > 0) && (year == 1)) {
					if (contractStates.ID == 0) {
						gewinn.hv.GWBWERR[sequence][year][offset] = ru(bw_z_brtw
								* riskParameters.BW[year][offset] * monate
								/ 12.0, 2)
								+ ru(bw_to
										* riskParameters.BWBON[year][offset]
										* monate / 12.0, 2)
								+ ru(bw_gsp_gf_kapdeck
										* riskParameters.BWFONDS[year][offset]
										* monate / 12.0, 2);
					} else if (contractStates.ID == 5) {
						gewinn.wiz.GWBWERR[sequence][year][offset] = ru(bw_z_brtw
								* riskParameters.BWWIZ[year][offset] * monate
								/ 12.0, 2)
								+ ru(bw_to
										* riskParameters.BWBON[year][offset]
										* monate / 12.0, 2);
					} else if (contractStates.ID == 6) {
						gewinn.waz.GWBWERR[sequence][year][offset] = ru(bw_z_brtw
								* riskParameters.BWWAZ[year][offset] * monate
								/ 12.0, 2)
								+ ru(bw_to
										* riskParameters.BWBON[year][offset]
										* monate / 12.0, 2);
					}
				} else {
					if (contractStates.ID == 0) {
						gewinn.hv.GWBWERR[sequence][year][offset] = ru((1.0 + riskParameters.bwzi)
								* gewinn.hv.GWBWERR[sequence][year - 1][offset], 2)
								+ ru(bw_z_brtw
										* riskParameters.BW[year][offset], 2)
								+ ru(bw_to
										* riskParameters.BWBON[year][offset], 2)
								+ ru(bw_gsp_gf_kapdeck
										* riskParameters.BWFONDS[year][offset], 2);
					} else if (contractStates.ID == 5) {
						gewinn.wiz.GWBWERR[sequence][year][offset] = ru((1.0 + riskParameters.bwzi)
								* gewinn.wiz.GWBWERR[sequence][year - 1][offset], 2)
								+ ru(bw_z_brtw
										* riskParameters.BWWIZ[year][offset], 2)
								+ ru(bw_to
										* riskParameters.BWBON[year][offset], 2);
					} else if (contractStates.ID == 6) {
						gewinn.waz.GWBWERR[sequence][year][offset] = ru((1.0 + riskParameters.bwzi)
								* gewinn.waz.GWBWERR[sequence][year - 1][offset], 2)
								+ ru(bw_z_brtw
										* riskParameters.BWWAZ[year][offset], 2)
								+ ru(bw_to
										* riskParameters.BWBON[year][offset], 2);
					}
				}
			} else {
				// The first increment with a premium term uses BWBFR after t; later increments add
				// only the interest share.
				if (offset == 0) {
					if ((monate > 0) && (year == 1)) {
						if (contractStates.ID == 0) {
							gewinn.hv.GWBWERR[sequence][year][offset] = ru(bw_z_brtw
									* riskParameters.BW[year][offset] * monate
									/ 12.0, 2)
									+ ru(bw_to
											* riskParameters.BWBON[year][offset]
											* monate / 12.0, 2)
									+ ru(bw_gsp_gf_kapdeck
											* riskParameters.BWFONDS[year][offset]
											* monate / 12.0, 2);
						} else if (contractStates.ID == 5) {
							gewinn.wiz.GWBWERR[sequence][year][offset] = ru(bw_z_brtw
									* riskParameters.BWWIZ[year][offset]
									* monate / 12.0, 2)
									+ ru(bw_to
											* riskParameters.BWBON[year][offset]
											* monate / 12.0, 2);
						} else if (contractStates.ID == 6) {
							gewinn.waz.GWBWERR[sequence][year][offset] = ru(bw_z_brtw
									* riskParameters.BWWAZ[year][offset]
									* monate / 12.0, 2)
									+ ru(bw_to
											* riskParameters.BWBON[year][offset]
											* monate / 12.0, 2);
						}
					} else {

						if (year > contractStates.t) {

							if (contractStates.ID == 0) {
								gewinn.hv.GWBWERR[sequence][year][offset] = ru((1.0 + riskParameters.bwzi)
										* gewinn.hv.GWBWERR[sequence][year - 1][offset], 2)
										+ ru(bw_z_brtw
												* riskParameters.BWBFR[year][offset], 2)
										+ ru(bw_to
												* riskParameters.BWBON[year][offset], 2)
										+ ru(bw_gsp_gf_kapdeck
												* riskParameters.BWFONDS[year][offset], 2);
							} else if (contractStates.ID == 5) {
								gewinn.wiz.GWBWERR[sequence][year][offset] = ru((1.0 + riskParameters.bwzi)
										* gewinn.wiz.GWBWERR[sequence][year - 1][offset], 2)
										+ ru(bw_z_brtw
												* riskParameters.BWBFR[year][offset], 2)
										+ ru(bw_to
												* riskParameters.BWBON[year][offset], 2);
							} else if (contractStates.ID == 6) {
								gewinn.waz.GWBWERR[sequence][year][offset] = ru((1.0 + riskParameters.bwzi)
										* gewinn.waz.GWBWERR[sequence][year - 1][offset], 2)
										+ ru(bw_z_brtw
												* riskParameters.BWBFR[year][offset], 2)
										+ ru(bw_to
												* riskParameters.BWBON[year][offset], 2);
							}

						} else {
							if (contractStates.ID == 0) {
								gewinn.hv.GWBWERR[sequence][year][offset] = ru((1.0 + riskParameters.bwzi)
										* gewinn.hv.GWBWERR[sequence][year - 1][offset], 2)
										+ ru(bw_z_brtw
												* riskParameters.BW[year][offset], 2)
										+ ru(bw_to
												* riskParameters.BWBON[year][offset], 2)
										+ ru(bw_gsp_gf_kapdeck
												* riskParameters.BWFONDS[year][offset], 2);
							} else if (contractStates.ID == 5) {
								gewinn.wiz.GWBWERR[sequence][year][offset] = ru((1.0 + riskParameters.bwzi)
										* gewinn.wiz.GWBWERR[sequence][year - 1][offset], 2)
										+ ru(bw_z_brtw
												* riskParameters.BWWIZ[year][offset], 2)
										+ ru(bw_to
												* riskParameters.BWBON[year][offset], 2);
							} else if (contractStates.ID == 6) {
								gewinn.waz.GWBWERR[sequence][year][offset] = ru((1.0 + riskParameters.bwzi)
										* gewinn.waz.GWBWERR[sequence][year - 1][offset], 2)
										+ ru(bw_z_brtw
												* riskParameters.BWWAZ[year][offset], 2)
										+ ru(bw_to
												* riskParameters.BWBON[year][offset], 2);
							}

						}
					}
				} else {
					if (year > contractStates.t) {

						if (contractStates.ID == 0) {
							gewinn.hv.GWBWERR[sequence][year][offset] = ru((1.0 + riskParameters.bwzi)
									* gewinn.hv.GWBWERR[sequence][year - 1][offset], 2)
									+ ru(bw_z_brtw
											* riskParameters.BWBFR[year][offset], 2);
						} else if (contractStates.ID == 5) {
							gewinn.wiz.GWBWERR[sequence][year][offset] = ru((1.0 + riskParameters.bwzi)
									* gewinn.wiz.GWBWERR[sequence][year - 1][offset], 2)
									+ ru(bw_z_brtw
											* riskParameters.BWBFR[year][offset], 2);
						} else if (contractStates.ID == 6) {
							gewinn.waz.GWBWERR[sequence][year][offset] = ru((1.0 + riskParameters.bwzi)
									* gewinn.waz.GWBWERR[sequence][year - 1][offset], 2)
									+ ru(bw_z_brtw
											* riskParameters.BWBFR[year][offset], 2);
						}
					} else {
						if (contractStates.ID == 0) {
							gewinn.hv.GWBWERR[sequence][year][offset] = ru((1.0 + riskParameters.bwzi)
									* gewinn.hv.GWBWERR[sequence][year - 1][offset], 2)
									+ ru(bw_z_brtw
											* riskParameters.BW[year][offset], 2);
						} else if (contractStates.ID == 5) {
							gewinn.wiz.GWBWERR[sequence][year][offset] = ru((1.0 + riskParameters.bwzi)
									* gewinn.wiz.GWBWERR[sequence][year - 1][offset], 2)
									+ ru(bw_z_brtw
											* riskParameters.BWWIZ[year][offset], 2);
						} else if (contractStates.ID == 6) {
							gewinn.waz.GWBWERR[sequence][year][offset] = ru((1.0 + riskParameters.bwzi)
									* gewinn.waz.GWBWERR[sequence][year - 1][offset], 2)
									+ ru(bw_z_brtw
											* riskParameters.BWWAZ[year][offset], 2);
						}
					}
				}
			}

			// Top-up BW with BWZ, only for the first increment, prorated in year 1.
			if (offset == 0) {
				if (contractStates.ID == 0) {
					double bw1;
					if (vertragsInfo.konsortkz) {
						bw1 = konsortAnteil
								* Math.max(
										0,
										vertragsInfo.zuz1hv.vm
												* vertragsInfo.v);
					} else {
						bw1 = Math.max(0, vertragsInfo.zuz1hv.vm
								* vertragsInfo.v);
					}
					if ((monate > 0) && (year == 1)) {
						gewinn.hv.GWBWERR[sequence][year][offset] += ru(
								bw1
										* riskParameters.BWZ[year][offset]
										* monate / 12.0, 2);
					} else {
						gewinn.hv.GWBWERR[sequence][year][offset] += ru(
								bw1 * riskParameters.BWZ[year][offset],
								2);
					}
				} else if (contractStates.ID == 5) {
					double bw1;
					if (vertragsInfo.konsortkz) {
						bw1 = konsortAnteil
								* Math.max(
										0,
										vertragsInfo.zuz1wiz.vm
												* vertragsInfo.v);
					} else {
						bw1 = Math.max(0, vertragsInfo.zuz1wiz.vm
								* vertragsInfo.v);
					}
					if ((monate > 0) && (year == 1)) {
						gewinn.wiz.GWBWERR[sequence][year][offset] += ru(
								bw1
										* riskParameters.BWZ[year][offset]
										* monate / 12.0, 2);
					} else {
						gewinn.wiz.GWBWERR[sequence][year][offset] += ru(
								bw1 * riskParameters.BWZ[year][offset],
								2);
					}
				} else if (contractStates.ID == 6) {
					double bw1;
					if (vertragsInfo.konsortkz) {
						bw1 = konsortAnteil
								* Math.max(
										0,
										vertragsInfo.zuz1waz.vm
												* vertragsInfo.v);
					} else {
						bw1 = Math.max(0, vertragsInfo.zuz1waz.vm
								* vertragsInfo.v);
					}
					if ((monate > 0) && (year == 1)) {
						gewinn.waz.GWBWERR[sequence][year][offset] += ru(
								bw1
										* riskParameters.BWZ[year][offset]
										* monate / 12.0, 2);
					} else {
						gewinn.waz.GWBWERR[sequence][year][offset] += ru(
								bw1 * riskParameters.BWZ[year][offset],
								2);
					}
				}
			}

			// Compounded to hv.n with bwzi.
			if (contractStates.ID == 0) {
				bw_b_brtw = ru(gewinn.hv.GWBWERR[sequence][year][offset]
						* pot(1.0 + riskParameters.bwzi, vertragsInfo.hv.n
								- year), 2);
			} else if (contractStates.ID == 5) {
				bw_b_brtw = ru(gewinn.wiz.GWBWERR[sequence][year][offset]
						* pot(1.0 + riskParameters.bwzi, vertragsInfo.hv.n
								- year), 2);
			} else if (contractStates.ID == 6) {
				bw_b_brtw = ru(gewinn.waz.GWBWERR[sequence][year][offset]
						* pot(1.0 + riskParameters.bwzi, vertragsInfo.hv.n
								- year), 2);
			}

			// Discounted with VBWTF before the last nvorphase years, then taken as is.
			if (year < vertragsInfo.hv.n
					- vertragsInfo.var.nvorphase) {

				bw_fg = pot(LvMatheKonst.VBWTF, laufzeit_f_alt - vstzeit_alt);
				bw_z_brtw_mb_tf = ru(bw_b_brtw / bw_fg, 2);

			} else {
				if (contractStates.ID == 0) {
					bw_z_brtw_mb_tf = gewinn.hv.GWBWERR[sequence][year][offset];
				} else if (contractStates.ID == 5) {
					bw_z_brtw_mb_tf = gewinn.wiz.GWBWERR[sequence][year][offset];
				} else if (contractStates.ID == 6) {
					bw_z_brtw_mb_tf = gewinn.waz.GWBWERR[sequence][year][offset];
				}
			}

		}

		double bw_rk;

		// RK from bewertReservRK.
		bw_rk = bewertReservRK(vertragsInfo, contractStates.ID, bw_b_brtw,
				bw_z_brtw_mb_tf, year, vstzeit_alt, laufzeit_f_alt, monate);

		// The first increment of the BL call overwrites and all others add, so increment 0 must
		// come first each year.
		if ((offset == 0) && !addToExisting) {
			contractStates.bwew = bw_b_brtw;
			contractStates.bwtf = bw_z_brtw_mb_tf;
			contractStates.bwrk = bw_rk;
		} else {
			contractStates.bwew += bw_b_brtw;
			contractStates.bwtf += bw_z_brtw_mb_tf;
			contractStates.bwrk += bw_rk;
		}
	}

	/**
	 * Bewertungsreserve für die RK aus Endwert und abgezinstem Wert.
	 */
	private double bewertReservRK(final HVi vertragsInfo, final int id,
			final double wert, final double tfWert, final int year,
			final int elapsedTime, final int term, final int waitingTime) {

		// Same rules as schlussDivRK with VBWRK: tf at hv.n, 0 before year 5, tf in the last
		// nvorphase years, otherwise wert * faktorSDBW discounted, floored at 0 and rounded.
		double bwrk;
		double bw_b_brtw_ue;

		double bw_mb_mb = 0.0;

		if ((year == vertragsInfo.hv.n) && istWertIn(vertragsInfo.ts.g, 75.0, 82.0)
				&& (istWertIn(id, 0.0, 5.0, 6.0)
				|| (vertragsInfo.zuz1hv.ID == 100)
				|| (vertragsInfo.zuz1wiz.ID == 105)
				|| (vertragsInfo.zuz1waz.ID == 106))) {
			bwrk = tfWert;
		} else if ((year < 5) && istWertIn(vertragsInfo.ts.g, 75.0, 82.0)
				&& (istWertIn(id, 0.0, 5.0, 6.0)
				|| (vertragsInfo.zuz1hv.ID == 100)
				|| (vertragsInfo.zuz1wiz.ID == 105)
				|| (vertragsInfo.zuz1waz.ID == 106))) {
			bwrk = 0.0;
		} else if (((vertragsInfo.hv.n - vertragsInfo.var.nvorphase - 1) < year)
				&& istWertIn(vertragsInfo.ts.g, 75.0, 82.0)
				&& (istWertIn(id, 0.0, 5.0, 6.0)
				|| (vertragsInfo.zuz1hv.ID == 100)
				|| (vertragsInfo.zuz1wiz.ID == 105)
				|| (vertragsInfo.zuz1waz.ID == 106))) {
			bwrk = tfWert;
		} else {
			bw_b_brtw_ue = wert
					* ueberschuesse.faktorSDBW
						(vertragsInfo, term, elapsedTime, waitingTime, vertragsInfo.ir);
			bw_mb_mb = Helper.pot(LvMatheKonst.VBWRK, term - elapsedTime);
			bwrk = Math.max(0.0, bw_b_brtw_ue / bw_mb_mb);
			bwrk = ru(bwrk, 2);
		}

		return bwrk;

	}



    /**
     * Extends the BW reserve of flexible year jahr in gewinn.hv at hv.n + jahr, offset 0. Year 1
     * starts from the main term's final reserves of all increments (hv, wiz, waz), compounded by 1
     * + bwzi; later years start from the previous flexible year. Each year adds shares of the
     * bearers v, wi and wa, the top-up res, the bonus reserves and the funds. After flx.t only
     * 'K'/'R' with mandant 1, 6, 7 or 15 continue, with BWBFR.
     */
    private void bewertReservFlex(HVi vert, UKO simu, Gewinn gewinn, INF erg,
                                  int jahr, int szenario, double athv, double v, double wi, double wa, double res,
                                  double fu, double aktiv) {

        double sumhv = 0.0d;
        double sumwi = 0.0d;
        double sumwa = 0.0d;

        // keinebw stops the extension; values stay as they were.
        if (simu.keinebw) return; //Flexi gar nicht bewerten

        // Final-year BW of every increment and part, summed into year 1's starting value.
        for (int i = 0; i <= vert.var.ndyn; i++) {
            sumhv += gewinn.hv.GWBWERR[szenario][vert.hv.n][i];
            sumwi += gewinn.wiz.GWBWERR[szenario][vert.hv.n][i];
            sumwa += gewinn.waz.GWBWERR[szenario][vert.hv.n][i];
        }

        double _hvwert;
        double _wiwert;
        double _wawert;
        double _reswert;
        double _zuzwi;
        double _zuzwa;
        double _bonhv;
        double _bonwi;
        double _bonwa;
        double _funds;

        // In consort business every share is scaled by athv; otherwise athv is ignored.
        if (vert.konsortkz) {
            _hvwert = athv * Math.max(0.0, v);
            _wiwert = athv * Math.max(0.0, wi);
            _wawert = athv * Math.max(0.0, wa);
            _reswert = athv * Math.max(0.0, res);
            _zuzwi = athv * Math.max(0.0, vert.zuz1wiz.vmgt * vert.v);
            _zuzwa = athv * Math.max(0.0, vert.zuz1waz.vmgt * vert.v);
            _bonhv = athv * Math.max(0.0, vert.hv.BONRES[1][szenario] * vert.vb);
            _bonwi = athv * Math.max(0.0, vert.wiz.BONRES[1][szenario] * vert.vb);
            _bonwa = athv * Math.max(0.0, vert.waz.BONRES[1][szenario] * vert.vb);
            _funds = athv * Math.max(0.0, fu);
        } else {
            _hvwert = Math.max(0.0, v);
            _wiwert = Math.max(0.0, wi);
            _wawert = Math.max(0.0, wa);
            _reswert = Math.max(0.0, res);
            _zuzwi = Math.max(0.0, vert.zuz1wiz.vmgt * vert.v);
            _zuzwa = Math.max(0.0, vert.zuz1waz.vmgt * vert.v);
            _bonhv = Math.max(0.0, vert.hv.BONRES[1][szenario] * vert.vb);
            _bonwi = Math.max(0.0, vert.wiz.BONRES[1][szenario] * vert.vb);
            _bonwa = Math.max(0.0, vert.waz.BONRES[1][szenario] * vert.vb);
            _funds = Math.max(0.0, fu);
        }

        if (jahr <= vert.flx.t) {
            // aktiv receives the class index, so only class 1 writes.
            if (aktiv == 1.0d) {
                if (jahr == 1) {
                    gewinn.hv.GWBWERR[szenario][vert.hv.n + jahr][0] =
                        Helper.ru(((1.0d + simu.bwzi) * (sumhv)), 2)
                            + Helper.ru(((1.0d + simu.bwzi) * (sumwi)), 2)
                            + Helper.ru(((1.0d + simu.bwzi) * (sumwa)), 2)
                            + Helper.ru((_hvwert * simu.BW[vert.hv.n + jahr][0]), 2)
                            + Helper.ru(_bonhv * simu.BWBON[vert.hv.n + jahr][0], 2)
                            + Helper.ru(_funds * simu.BWFONDS[vert.hv.n + jahr][0], 2)
                            + Helper.ru(_reswert * simu.BWZ[vert.hv.n + jahr][0], 2);
                } else {
                    gewinn.hv.GWBWERR[szenario][vert.hv.n + jahr][0] =
                        Helper.ru(((1.0d + simu.bwzi) * (gewinn.hv.GWBWERR[szenario][vert.hv.n + jahr - 1][0])), 2)
                            + Helper.ru((_hvwert * simu.BW[vert.hv.n + jahr][0]), 2)
                            + Helper.ru(_bonhv * simu.BWBON[vert.hv.n + jahr][0], 2)
                            + Helper.ru(_funds * simu.BWFONDS[vert.hv.n + jahr][0], 2)
                            + Helper.ru(_reswert * simu.BWZ[vert.hv.n + jahr][0], 2);
                }

                // wiz and waz shares are folded into the hv cell when their pr > 0.
                if (vert.wiz.pr > 0.0d) {
                    gewinn.hv.GWBWERR[szenario][vert.hv.n + jahr][0] =
                        gewinn.hv.GWBWERR[szenario][vert.hv.n + jahr][0]
                            + Helper.ru((_wiwert * simu.BWWIZ[vert.hv.n + jahr][0]), 2)
                            + Helper.ru(_bonwi * simu.BWBON[vert.hv.n + jahr][0], 2)
                            + Helper.ru(_zuzwi * simu.BWZ[vert.hv.n + jahr][0], 2);
                }

                if (vert.waz.pr > 0.0d) {
                    gewinn.hv.GWBWERR[szenario][vert.hv.n + jahr][0] =
                        gewinn.hv.GWBWERR[szenario][vert.hv.n + jahr][0]
                            + Helper.ru((_wawert * simu.BWWAZ[vert.hv.n + jahr][0]), 2)
                            + Helper.ru(_bonwa * simu.BWBON[vert.hv.n + jahr][0], 2)
                            + Helper.ru(_zuzwa * simu.BWZ[vert.hv.n + jahr][0], 2);
                }
            } else {
                //nicht aktiv: Wert unverändert weiterführen.
                gewinn.hv.GWBWERR[szenario][vert.hv.n + jahr][0] = gewinn.hv.GWBWERR[szenario][vert.hv.n + jahr][0];
            }
            //nach flx.t nur für bestimmte ts.g- und Mandantenwerte weiterbewerten
        } else if ((jahr > vert.flx.t) && Helper.istWertIn(vert.ts.g, 75.0, 82.0) && Helper.istWertIn(vert.ts.mandant, 1.0, 6.0, 7.0, 15.0)) {
            // After the premium term only the listed groups and mandants keep extending.
            if (aktiv == 1.0d) {
                if (jahr == 1) {
                    gewinn.hv.GWBWERR[szenario][vert.hv.n + jahr][0] =
                        +Helper.ru(((1.0d + simu.bwzi) * (sumhv)), 2)
                            + Helper.ru(((1.0d + simu.bwzi) * (sumwi)), 2)
                            + Helper.ru(((1.0d + simu.bwzi) * (sumwa)), 2)
                            + Helper.ru((_hvwert * simu.BWBFR[vert.hv.n + jahr][0]), 2)
                            + Helper.ru(_bonhv * simu.BWBON[vert.hv.n + jahr][0], 2)
                            + Helper.ru(_funds * simu.BWFONDS[vert.hv.n + jahr][0], 2)
                            + Helper.ru(_reswert * simu.BWZ[vert.hv.n + jahr][0], 2);
                } else {
                    gewinn.hv.GWBWERR[szenario][vert.hv.n + jahr][0] =
                        +Helper.ru(((1.0d + simu.bwzi) * gewinn.hv.GWBWERR[szenario][vert.hv.n + jahr - 1][0]), 2)
                            + Helper.ru((_hvwert * simu.BWBFR[vert.hv.n + jahr][0]), 2)
                            + Helper.ru(_bonhv * simu.BWBON[vert.hv.n + jahr][0], 2)
                            + Helper.ru(_funds * simu.BWFONDS[vert.hv.n + jahr][0], 2)
                            + Helper.ru(_reswert * simu.BWZ[vert.hv.n + jahr][0], 2);
                }

                if (vert.wiz.pr > 0.0d) {
                    gewinn.hv.GWBWERR[szenario][vert.hv.n + jahr][0] =
                        gewinn.hv.GWBWERR[szenario][vert.hv.n + jahr][0]
                            + Helper.ru((_wiwert * simu.BWBFR[vert.hv.n + jahr][0]), 2)
                            + Helper.ru(_bonwi * simu.BWBON[vert.hv.n + jahr][0], 2)
                            + Helper.ru(_zuzwi * simu.BWZ[vert.hv.n + jahr][0], 2);
                }

                if (vert.waz.pr > 0.0d) {
                    gewinn.hv.GWBWERR[szenario][vert.hv.n + jahr][0] =
                        gewinn.hv.GWBWERR[szenario][vert.hv.n + jahr][0]
                            + Helper.ru((_wawert * simu.BWBFR[vert.hv.n + jahr][0]), 2)
                            + Helper.ru(_bonwa * simu.BWBON[vert.hv.n + jahr][0], 2)
                            + Helper.ru(_zuzwa * simu.BWZ[vert.hv.n + jahr][0], 2);
                }
            } else {
                //nicht aktiv: Wert unverändert weiterführen.
                gewinn.hv.GWBWERR[szenario][vert.hv.n + jahr][0] =
                    gewinn.hv.GWBWERR[szenario][vert.hv.n + jahr][0];
            }
        }

    }

    /**
     * SD counterpart of bewertReservFlex, using SD tables and sdzi instead of BW and bwzi, and
     * gewinn.hv.GWSDERR at hv.n + jahr, offset 0. keinesd stops it.
     */
    private void schlussDivFlex(HVi vert, UKO simu, Gewinn gewinn, INF erg,
                                int jahr, int szenario, double athv, double v, double wi, double wa, double res,
                                double fu, double aktiv) {

        double sumhv = 0.0d;
        double sumwi = 0.0d;
        double sumwa = 0.0d;

        if (simu.keinesd) return; //flexi nicht bewerten

        // Final-year SD of every increment and part, summed into year 1's starting value.
        for (int i = 0; i <= vert.var.ndyn; i++) {
            sumhv += gewinn.hv.GWSDERR[szenario][vert.hv.n][i];
            sumwi += gewinn.wiz.GWSDERR[szenario][vert.hv.n][i];
            sumwa += gewinn.waz.GWSDERR[szenario][vert.hv.n][i];
        }

        double _hvwert;
        double _wiwert;
        double _wawert;
        double _reswert;
        double _zuzwi;
        double _zuzwa;
        double _bonhv;
        double _bonwi;
        double _bonwa;
        double _funds;

        if (vert.konsortkz) {
            _hvwert = athv * Math.max(0.0, v);
            _wiwert = athv * Math.max(0.0, wi);
            _wawert = athv * Math.max(0.0, wa);
            _reswert = athv * Math.max(0.0, res);
            _zuzwi = athv * Math.max(0.0, vert.zuz1wiz.vmgt * vert.v);
            _zuzwa = athv * Math.max(0.0, vert.zuz1waz.vmgt * vert.v);
            _bonhv = athv * Math.max(0.0, vert.hv.BONRES[1][szenario] * vert.vb);
            _bonwi = athv * Math.max(0.0, vert.wiz.BONRES[1][szenario] * vert.vb);
            _bonwa = athv * Math.max(0.0, vert.waz.BONRES[1][szenario] * vert.vb);
            _funds = athv * Math.max(0.0, fu);
        } else {
            _hvwert = Math.max(0.0, v);
            _wiwert = Math.max(0.0, wi);
            _wawert = Math.max(0.0, wa);
            _reswert = Math.max(0.0, res);
            _zuzwi = Math.max(0.0, vert.zuz1wiz.vmgt * vert.v);
            _zuzwa = Math.max(0.0, vert.zuz1waz.vmgt * vert.v);
            _bonhv = Math.max(0.0, vert.hv.BONRES[1][szenario] * vert.vb);
            _bonwi = Math.max(0.0, vert.wiz.BONRES[1][szenario] * vert.vb);
            _bonwa = Math.max(0.0, vert.waz.BONRES[1][szenario] * vert.vb);
            _funds = Math.max(0.0, fu);
        }

        // Within the flexible premium term the SD rates apply, and SDBFR applies after it for the
        // listed groups.
        if (jahr <= vert.flx.t) {

            if (aktiv == 1.0d) {
                if (jahr == 1) {
                    gewinn.hv.GWSDERR[szenario][vert.hv.n + jahr][0] =
                        Helper.ru(((1.0d + simu.sdzi) * (sumhv)), 2)
                            + Helper.ru(((1.0d + simu.sdzi) * (sumwi)), 2)
                            + Helper.ru(((1.0d + simu.sdzi) * (sumwa)), 2)
                            + Helper.ru((_hvwert * simu.SD[vert.hv.n + jahr][0]), 2)
                            + Helper.ru(_bonhv * simu.SDBON[vert.hv.n + jahr][0], 2)
                            + Helper.ru(_funds * simu.SDFONDS[vert.hv.n + jahr][0], 2)
                            + Helper.ru(_reswert * simu.SDZ[vert.hv.n + jahr][0], 2);
                } else {
                    gewinn.hv.GWSDERR[szenario][vert.hv.n + jahr][0] =
                        Helper.ru(((1.0d + simu.sdzi) * (gewinn.hv.GWSDERR[szenario][vert.hv.n + jahr - 1][0])), 2)
                            + Helper.ru((_hvwert * simu.SD[vert.hv.n + jahr][0]), 2)
                            + Helper.ru(_bonhv * simu.SDBON[vert.hv.n + jahr][0], 2)
                            + Helper.ru(_funds * simu.SDFONDS[vert.hv.n + jahr][0], 2)
                            + Helper.ru(_reswert * simu.SDZ[vert.hv.n + jahr][0], 2);
                }

                if (vert.wiz.pr > 0.0d) {
                    gewinn.hv.GWSDERR[szenario][vert.hv.n + jahr][0] =
                        gewinn.hv.GWSDERR[szenario][vert.hv.n + jahr][0]
                            + Helper.ru((_wiwert * simu.SDWIZ[vert.hv.n + jahr][0]), 2)
                            + Helper.ru(_bonwi * simu.SDBON[vert.hv.n + jahr][0], 2)
                            + Helper.ru(_zuzwi * simu.SDZ[vert.hv.n + jahr][0], 2);
                }

                if (vert.waz.pr > 0.0d) {
                    gewinn.hv.GWSDERR[szenario][vert.hv.n + jahr][0] =
                        gewinn.hv.GWSDERR[szenario][vert.hv.n + jahr][0]
                            + Helper.ru((_wawert * simu.SDWAZ[vert.hv.n + jahr][0]), 2)
                            + Helper.ru(_bonwa * simu.SDBON[vert.hv.n + jahr][0], 2)
                            + Helper.ru(_zuzwa * simu.SDZ[vert.hv.n + jahr][0], 2);
                }
            } else {
                //nicht aktiv: Wert unverändert weiterführen.
                gewinn.hv.GWSDERR[szenario][vert.hv.n + jahr][0] = gewinn.hv.GWSDERR[szenario][vert.hv.n + jahr][0];
            }
            //nach flx.t nur für bestimmte ts.g- und Mandantenwerte weiterbewerten
        } else if ((jahr > vert.flx.t) && Helper.istWertIn(vert.ts.g, 75.0, 82.0) && Helper.istWertIn(vert.ts.mandant, 1.0, 6.0, 7.0, 15.0)) {
            // After the premium term the bearers use SDBFR, and bonus, fund and top-up shares keep
            // their rates.
            if (aktiv == 1.0d) {
                if (jahr == 1) {
                    gewinn.hv.GWSDERR[szenario][vert.hv.n + jahr][0] =
                        +Helper.ru(((1.0d + simu.sdzi) * (sumhv)), 2)
                            + Helper.ru(((1.0d + simu.sdzi) * (sumwi)), 2)
                            + Helper.ru(((1.0d + simu.sdzi) * (sumwa)), 2)
                            + Helper.ru((_hvwert * simu.SDBFR[vert.hv.n + jahr][0]), 2)
                            + Helper.ru(_bonhv * simu.SDBON[vert.hv.n + jahr][0], 2)
                            + Helper.ru(_funds * simu.SDFONDS[vert.hv.n + jahr][0], 2)
                            + Helper.ru(_reswert * simu.SDZ[vert.hv.n + jahr][0], 2);
                } else {
                    gewinn.hv.GWSDERR[szenario][vert.hv.n + jahr][0] =
                        +Helper.ru(((1.0d + simu.sdzi) * gewinn.hv.GWSDERR[szenario][vert.hv.n + jahr - 1][0]), 2)
                            + Helper.ru((_hvwert * simu.SDBFR[vert.hv.n + jahr][0]), 2)
                            + Helper.ru(_bonhv * simu.SDBON[vert.hv.n + jahr][0], 2)
                            + Helper.ru(_funds * simu.SDFONDS[vert.hv.n + jahr][0], 2)
                            + Helper.ru(_reswert * simu.SDZ[vert.hv.n + jahr][0], 2);
                }

                if (vert.wiz.pr > 0.0d) {
                    gewinn.hv.GWSDERR[szenario][vert.hv.n + jahr][0] =
                        gewinn.hv.GWSDERR[szenario][vert.hv.n + jahr][0]
                            + Helper.ru((_wiwert * simu.SDBFR[vert.hv.n + jahr][0]), 2)
                            + Helper.ru(_bonwi * simu.SDBON[vert.hv.n + jahr][0], 2)
                            + Helper.ru(_zuzwi * simu.SDZ[vert.hv.n + jahr][0], 2);
                }

                if (vert.waz.pr > 0.0d) {
                    gewinn.hv.GWSDERR[szenario][vert.hv.n + jahr][0] =
                        gewinn.hv.GWSDERR[szenario][vert.hv.n + jahr][0]
                            + Helper.ru((_wawert * simu.SDBFR[vert.hv.n + jahr][0]), 2)
                            + Helper.ru(_bonwa * simu.SDBON[vert.hv.n + jahr][0], 2)
                            + Helper.ru(_zuzwa * simu.SDZ[vert.hv.n + jahr][0], 2);
                }
            } else {
                //nicht aktiv: Wert unverändert weiterführen.
                gewinn.hv.GWSDERR[szenario][vert.hv.n + jahr][0] =
                    gewinn.hv.GWSDERR[szenario][vert.hv.n + jahr][0];
            }
        }

    }
}
