/*
 * Turns one set of raw contract inputs into the derived internal values used by the later
 * calculation, writing results both back into the input record st and into the internal record sr.
 * The instance method eingaben drives the whole pass. It validates the dates, then derives ages,
 * total term, premium term, the flexible and pre-phase years and the rider terms. Next it copies
 * the inputs into sr.var through eingabenIntern. Last it calls, in fixed order, the static readers
 * for the PIA class, the interest rates, the fund data and the interest index. The order matters
 * because later steps read fields written by earlier ones, such as sr.ts.mandant, st.garniv and
 * sr.crkPIA.
 */
package de.belmefen.leben.rk.impl.eingaben;

import de.belmefen.leben.rk.fonds.FondsdatenIF;
import de.belmefen.leben.rk.impl.Meldung;
import de.belmefen.leben.rk.impl.konstanten.Konstanten;
import de.belmefen.leben.rk.impl.model.HVi;
import de.belmefen.leben.rk.impl.model.HVm;
import de.belmefen.leben.rk.impl.model.VTi;
import de.belmefen.leben.rk.impl.modelle.bav.BAV;
import de.belmefen.leben.rk.impl.plausibilitaeten.Plausibilitaeten;
import de.belmefen.leben.rk.impl.priipdaten.PRIIPDaten;
import de.belmefen.leben.rk.impl.ueberschuesse.Gewinnverteilungsplan;
import de.belmefen.leben.rk.model.DTa;
import de.belmefen.leben.rk.model.GLe;
import de.belmefen.leben.rk.model.HVa;
import de.belmefen.leben.rk.model.HVe;
import de.belmefen.leben.rk.model.type.TarifBUZ;
import de.belmefen.leben.rk.produkt.ProduktmodellIF;
import de.belmefen.leben.rk.util.Helper;
import de.belmefen.leben.rk.util.UMWA;
import de.belmefen.leben.rk.util.UMWZ;

/**
 * Instances hold the product model, the fund data and the profit plan. Only eingaben needs an
 * instance; every other public method is static and works on the records it is given.
 */
public final class Eingaben {

	private final ProduktmodellIF produktmodell;
	private final FondsdatenIF fondsdaten;
	/**
	 * The three reader helpers are built once in the constructor and used only near the end of
	 * eingaben.
	 */
	private final LeseFondsdaten leseFondsdaten;
	private final Gewinnverteilungsplan gwvp;
	private final LeseTopfPia leseTopfPia;
	private final LeseKonsortiumQuote leseKonsortiumQuote;

	/**
	 * Builds the reader helpers from the given product model and fund data. The profit plan is
	 * only stored here; eingaben calls it when a gross bonus has to be converted.
	 */
	public Eingaben(final ProduktmodellIF pm, final FondsdatenIF fdaten, final Gewinnverteilungsplan gwvp) {
		this.produktmodell = pm;
		this.fondsdaten = fdaten;
		this.gwvp = gwvp;
		this.leseTopfPia = new LeseTopfPia(this.produktmodell);
		this.leseKonsortiumQuote = new LeseKonsortiumQuote(this.produktmodell);
		this.leseFondsdaten = new LeseFondsdaten(this.fondsdaten);
	}

	/**
	 * Picks a class for sr.crkPIA from modell, f, garniv, the consortium flag and hv.n; this
	 * method only assigns 0, 2, 3 or 5. leseZinssaetze later turns the class into a row of PIA
	 * rates. Example: modell 11, s false, f 295, garniv 100, no consortium, hv.n 35 gives 3, while
	 * hv.n 30 gives 2 because the test is strictly greater than 30.
	 */
	public static void leseCRKPia(final HVe st, final HVi sr) {
		if (sr.ts.modell == 11) {
			if (sr.ts.s) {
				sr.crkPIA = 0;
			} else if (sr.ts.f == 295) {
				// garniv is read from st, so eingaben sets garniv before it calls this method.
				if (st.garniv == 100.0) {
					if (sr.konsortkz) {
						sr.crkPIA = 2;
					} else {
						if (sr.hv.n > 30) {
							sr.crkPIA = 3;
						} else {
							sr.crkPIA = 2;
						}
					}
				} else {
					sr.crkPIA = 5;
				}
			} else if (sr.ts.f == 521) {
				sr.crkPIA = 2;
			} else {
				sr.crkPIA = 3;
			}
		} else if (sr.ts.modell == 5) {
			if (sr.hv.n > 30) {
				sr.crkPIA = 3;
			} else {
				sr.crkPIA = 2;
			}
		} else {
			sr.crkPIA = 0;
		}
	}

	/**
	 * For mandant 1, 3 or 6 it first resets the consortium ID in all six records to 0. Some
	 * mandant/modell/f combinations then rewrite sr.ts.mandant and set konsortkzVar. Once
	 * konsortkzVar is set, the later step that marks a consortium is skipped. Example: mandant 7
	 * with modell 5 becomes mandant 1, and both the IDs and konsortkz keep their earlier values.
	 * konsortkz is only ever set to true here, never cleared.
	 */
	public static void ermittleKonsortiumID(final HVi sr) {

		boolean konsortkzVar;

		if (Helper.istWertIn(sr.ts.mandant, 1.0, 3.0, 6.0)) {
			setzeKonsortiumID(sr, 0);
		}

		konsortkzVar = false;

		if (sr.ts.mandant == 1) {
			if (sr.ts.f == 275) {
				konsortkzVar = true;
				sr.ts.mandant = 7;
			}
		} else if (sr.ts.mandant == 7) {
			if (Helper.istWertIn(sr.ts.modell, 5.0)) {
				konsortkzVar = true;
				sr.ts.mandant = 1;
			} else if (sr.ts.f == 536) {
				konsortkzVar = true;
				sr.ts.mandant = 7;
			} else if (Helper.istWertIn(sr.ts.f, 750.0, 751.0)) {
				konsortkzVar = true;
				sr.ts.mandant = 1;
			}
		} else if (sr.ts.mandant == 15) {
			if (Helper.istWertIn(sr.ts.modell, 5.0)) {
				konsortkzVar = true;
				sr.ts.mandant = 1;
			} else if (sr.ts.modell == 11 && sr.ts.s) {
				konsortkzVar = true;
				sr.ts.mandant = 1;
			} else if (sr.ts.f == 536) {
				konsortkzVar = true;
				sr.ts.mandant = 7;
			} else if (sr.ts.f == 275) {
				konsortkzVar = true;
				sr.ts.mandant = 7;
			} else if (Helper.istWertIn(sr.ts.f, 750.0, 751.0)) {
				konsortkzVar = true;
				sr.ts.mandant = 1;
			}
		}

		// The consortium flag and ID 5 or 6 are set only when no remap took place and the mandant
		// is still 7 or 15.
		if (!konsortkzVar) {
			if (sr.ts.mandant == 7) {
				sr.konsortkz = true;
				setzeKonsortiumID(sr, 5);
			} else if (sr.ts.mandant == 15) {
				sr.konsortkz = true;
				setzeKonsortiumID(sr, 6);
			}
		}
	}

	/**
	 * Writes the same ID, narrowed to short, into six records so that they stay consistent with
	 * each other.
	 */
	private static void setzeKonsortiumID(final HVi sr, int konsortID) {
		short konsorttmp = (short) konsortID;
		sr.hv.konsortID = konsorttmp;
		sr.rz.konsortID = konsorttmp;
		sr.uz.konsortID = konsorttmp;
		sr.wiz.konsortID = konsorttmp;
		sr.waz.konsortID = konsorttmp;
		sr.bz.konsortID = konsorttmp;
	}

	/**
	 * Builds two five-entry percent lists, one chosen by mandant, gw, g and h, and one chosen by
	 * crkPIA. It divides each entry by 100 and stores it in FZINS and anziPIA at indices 1 to 5;
	 * index 0 is left alone. When no branch matches, the six-zero default arrays stay in place, so
	 * the stored rates are 0.
	 */
	public static void leseZinssaetze(final HVe st, final HVi sr) {
		double[] fzinswerte = new double[6];
		double[] pfzinswerte = new double[6];

		if (sr.ts.mandant == 3 && sr.art.gw == 27) {
			// Only the first fund ID selects the rate row. An ID with no matching case keeps all
			// rates at zero.
			switch (st.FONDSID[0]) {
				case 557:
					fzinswerte = new double[] { 2.0, 2.9, 3.8, 0.0, 0.0 };
					break;
				case 558:
					fzinswerte = new double[] { 2.7, 4.0, 5.3, 0.0, 0.0 };
					break;
				case 559:
					fzinswerte = new double[] { 3.5, 5.0, 6.5, 0.0, 0.0 };
					break;
				case 560:
					fzinswerte = new double[] { 5.4, 6.6, 8.8, 0.0, 0.0 };
					break;
				case 679:
					fzinswerte = new double[] { 2.6, 3.8, 5.5, 0.0, 0.0 };
					break;
				default:
					break;
			}
		} else if (Helper.istWertIn(sr.ts.g, 70.0, 80.0) || (sr.ts.h && sr.art.gw != 12)) {
			// The fifth rate comes from st.wezins, which eingaben sets to 0 when st.wekz is false.
			fzinswerte = new double[] { 2.0, 4.0, 6.0, 8.0, st.wezins };
		} else if (sr.art.gw == 27 || sr.ts.g == 'S' && sr.art.gw == 5) {
			fzinswerte = new double[] { 2.0, 4.0, 6.0, 8.0, 0.0 };
		}

		// Example: crkPIA 2 stores 0.01, 0.02, 0.03, 0.04 and 0.03 in anziPIA[1..5].
		switch (sr.crkPIA) {
			case 1:
				pfzinswerte = new double[] { 0.5, 1.0, 1.5, 2.0, 1.0 };
				break;
			case 2:
				pfzinswerte = new double[] { 1.0, 2.0, 3.0, 4.0, 3.0 };
				break;
			case 3:
				pfzinswerte = new double[] { 0.0, 2.0, 4.0, 5.0, 4.0 };
				break;
			case 4:
				pfzinswerte = new double[] { 0.0, 2.0, 5.0, 6.0, 5.0 };
				break;
			case 5:
				pfzinswerte = new double[] { -1.0, 2.0, 5.0, 7.0, 6.0 };
				break;
			default:
				break;
		}

		// Because i runs from 1 to 5 and reads index i - 1, FZINS and anziPIA need at least six
		// slots.
		for (int i = 1; i < 6; i++) {
			sr.FZINS[i] = fzinswerte[i - 1] / 100.0;
			sr.anziPIA[i] = pfzinswerte[i - 1] / 100.0;
		}

		sr.brunetkz = true;
	}

	/**
	 * Sets indWeZins to 5 and indZins to 1, 2 or 3. Mandant 3 is tested first, so it gets 2 even
	 * when a later test would give 3.
	 */
	public static void zinsIndex(final HVe st, final HVi sr) {

		sr.indWeZins = 5;
		sr.indZins = 1;

		if (sr.ts.mandant == 3) {
			sr.indZins = 2;
		} else if (sr.ts.f == 60) {
			sr.indZins = 3;
		} else if (sr.art.gw == 27 || sr.art.gwbz == 5
				|| Helper.istWertIn(sr.ts.f, 287.0, 294.0, 295.0, 296.0, 531.0, 750.0, 751.0)) {
			sr.indZins = 3;
		}
	}

	/**
	 * Belegt die Laufzeiten einer Zusatzversicherung ausgehend vom uebergeordneten Vertragsteil.
	 */
	public static void belegeZV(final VTi sr, final VTi sh, int f, int nvorphase, int tges, double vsvorg, double pr,
			int maxZV, int nk, int nl, int kbz, int id) {
		// The rider is filled only when a sum or premium is positive and, in addition, maxZV and
		// the parent n are positive or the id is 5 or 6. Ids 5 and 6 therefore need no positive
		// limit. When the test fails, sr is left unchanged.
		if ((0.0 < vsvorg || 0.0 < pr) && (0 < maxZV && 0 < sh.n || id == 5 || id == 6)) {

			sr.ID = id;

			final int lzhaupt = sh.n;
			final int efz = sh.t;
			// For ids below 10 the given nl is taken as is, and n is capped by maxZV and the
			// parent term. From id 10 upward, nl is capped by the parent t and n becomes
			// min(maxZV, nl - kbz). Example for id 11: nl 20, parent t 25, kbz 2, maxZV 15 gives
			// nl 20 and n min(15, 18) = 15.
			if (id < 10) {
				sr.nl = nl;
				sr.n = Math.min(maxZV, lzhaupt);
			} else {
				sr.nl = Math.min(nl, efz);
				sr.n = Math.min(maxZV, sr.nl - kbz);
			}
			// Ids 9 and 10 subtract kbz from the parent t and floor the result at 0. Example: n
			// 15, parent t 10, kbz 2 gives t 8.
			if (sr.ID == 9 || sr.ID == 10) {
				sr.t = Math.max(0, Math.min(sr.n, efz - kbz));
			} else {
				sr.t = Math.min(sr.n, efz);
			}
			sr.nk = nk;

			// A positive sum takes precedence. In that case pr is not written and keeps its
			// previous value; otherwise pr is stored and vsvorg is set to 0.
			if (0.0 < vsvorg) {
				sr.vsvorg = vsvorg;
			} else {
				sr.pr = pr;
				sr.vsvorg = 0.0;
			}
		}
	}

	/**
	 * Returns 1 right after reporting error 2030 with the name of the bad date field, and 0 once
	 * every step has run. It mutates st, sa, sm, sr and sd in place; sl is not read.
	 */
	public int eingaben(final GLe sl, final HVe st, final HVa sa, final HVm sm, final HVi sr, final DTa sd) {

		int hilfswert = 0;
		int tgesgeplant = 0;
		int nneu = 0;

		long lerr = 0;

		// Runs first because it may rewrite sr.ts.mandant, which the consortium quote reader and
		// most later branches test.
		ermittleKonsortiumID(sr);

		leseKonsortiumQuote.leseKonsortiumQuote(sr);

		// The begin date is checked with day 1. Results 1, 2 and 3 name the day, month or year
		// field; any other result does not stop processing.
		lerr = UMWA.umwaDATUM(1, st.bm, st.bj);
		if (lerr != 0) {
			if (lerr == 1) {
				Meldung.fehler(2030, "bt", -1, -1, "", sr);
				return 1;
			} else if (lerr == 2) {
				Meldung.fehler(2030, "bm", -1, -1, "", sr);
				return 1;
			} else if (lerr == 3) {
				Meldung.fehler(2030, "bj", -1, -1, "", sr);
				return 1;
			}
		}

		lerr = UMWA.umwaDATUM(st.gt, st.gm, st.gj);
		if (lerr != 0) {
			if (lerr == 1) {
				Meldung.fehler(2030, "gt", -1, -1, "", sr);
				return 1;
			} else if (lerr == 2) {
				Meldung.fehler(2030, "gm", -1, -1, "", sr);
				return 1;
			} else if (lerr == 3) {
				Meldung.fehler(2030, "gj", -1, -1, "", sr);
				return 1;
			}
		}

		// The second set of birth date fields is checked the same way as the first.
		lerr = UMWA.umwaDATUM(st.gtmp, st.gmmp, st.gjmp);
		if (lerr != 0) {
			if (lerr == 1) {
				Meldung.fehler(2030, "gtmp", -1, -1, "", sr);
				return 1;
			} else if (lerr == 2) {
				Meldung.fehler(2030, "gmmp", -1, -1, "", sr);
				return 1;
			} else if (lerr == 3) {
				Meldung.fehler(2030, "gjmp", -1, -1, "", sr);
				return 1;
			}
		}
		// Keeps the entered end age and begin year before the steps below adjust them.
		sr.var.endxvorg = st.endx;
		sr.var.bj = st.bj;
		// For modell 4, g 'R' and s false, the end date is put at age 85: the end month follows
		// the birth month unless the birth day is 1. Example: birth month 12, day 15 gives em =
		// max(1, 13 % 13) = 1 and ej = bj + 86 - x, since the end month then falls in the next
		// year.
		if (sr.ts.modell == 4 && sr.ts.g == 'R' && !sr.ts.s) {
			if (0 < st.gj) {
				st.x = (short) Math.max(0, sr.var.bj - st.gj);
				if (st.gt != 1) {
					st.em = (short) Math.max(1, (st.gm + 1) % 13);
				} else {
					st.em = st.gm;
				}
				if (st.gm == 12 && st.gt != 1) {
					st.ej = (short) (st.bj + 86 - st.x);
				} else {
					st.ej = (short) (st.bj + 85 - st.x);
				}
			} else {
				st.em = 0;
				st.ej = 0;
			}
		}

		// When the begin month is before the end month, var.bj is lowered by one, so nges = ej -
		// var.bj counts one more year. The lowered year also feeds the age computed below.
		if (0 < st.ej && 0 < st.bj) {
			if (st.bm < st.em) {
				sr.var.bj--;
			}
			st.nges = (short) (st.ej - sr.var.bj);
		}
		if (sr.ts.f == 287) {
			sd.begzertm = 12;
			sd.begzertj = 2016;
			sd.endzertm = 12;
			sd.endzertj = 2028;
			sd.endzeicht = 31;
			sd.endzeichm = 10;
			sd.endzeichj = 2016;
		}
		// The age is the year difference, floored at 0. xb is one less when the begin month lies
		// before the birth month, where a birth day after the 1st moves the birth month one
		// further. Example: birth month 5, begin month 5 gives xb = x for birth day 1, and x - 1
		// for birth day 10.
		if (0 < st.bj) {
			if (0 < st.gj) {
				st.x = (short) Math.max(0, sr.var.bj - st.gj);
				int q = 0;
				if (1 < st.gt) {
					q = 1;
				} else {
					q = 0;
				}
				int r = 0;
				if (st.bm < st.gm + q) {
					r = 1;
				} else {
					r = 0;
				}
				sr.var.xb = st.x - r;
			} else {
				sr.var.xb = st.x;
			}

			if (0 < st.gjmp) {
				st.xmp = (short) Math.max(0, sr.var.bj - st.gjmp);
				int q = 0;
				if (1 < st.gtmp) {
					q = 1;
				} else {
					q = 0;
				}
				int r = 0;
				if (st.bm < st.gmmp + q) {
					r = 1;
				} else {
					r = 0;
				}
				sr.var.xbmp = st.xmp - r;
			} else {
				sr.var.xbmp = st.xmp;
			}
		} else {
			sr.var.xb = st.x;
			sr.var.xbmp = st.xmp;
		}

		sr.var.x = st.x;
		sr.var.xmp = st.xmp;
		sr.var.bm = st.bm;

		// These three values are computed once and reused for the end age, the flex split and the
		// BUZ term.
		final int mvd = Plausibilitaeten.mindestversicherungsdauer(sr);

		final int xkorr = BAV.bavAlterskorrektur(st, sr);
		final int nmehr = BAV.bavMehrarbeit(st, sr);

		// The branches that set nges to 0 let the step after them recompute nges from the chosen
		// end age. The f 535 branch keeps an entered nges.
		if (sr.ts.mandant == 3) {
			st.endx = (short) Math.max(66 + nmehr, st.x + mvd);
			st.nges = 0;
		} else if (sr.ts.mandant == 6) {
			if (sr.art.version == 1 || st.endx == 0) {
				st.endx = 67;
			}
			st.nges = 0;
		} else if (sr.ts.s) {
			st.endx = 0;
			st.nges = 0;
		} else if (Helper.istWertIn(sr.ts.modell, 3.0, 10.0, 12.0)) {
			if (sr.ts.g == 'S') {
				if (st.endx == 0 && st.endxbz > 0) {
					st.endx = (short) Math.max(63, Math.min(st.endxbz, 67));
				}
			} else if (sr.art.version == 1 || st.endx == 0) {
				st.endx = 67;
			}
			st.nges = 0;
			st.nl = 0;
		} else if (sr.ts.f == 41) {
			st.endx = 120;
			st.nges = 0;
		} else if (sr.ts.f == 50) {
			st.endx = 100;
			st.nges = 0;
		} else if (sr.ts.f == 287) {
			st.endx = 85;
			st.nges = 0;
			sr.var.nzert = Math.max(0, sd.endzertj - sd.begzertj);
		} else if (sr.ts.f == 535) {
			st.endx = (short) Math.max(67, st.x + mvd);
		} else if (Helper.istWertIn(sr.ts.f, 750.0, 751.0)) {
			st.endx = 90;
			st.nges = 0;
		}

		// Keeps nges and endx consistent. A non-positive nges is derived as endx - x, floored at
		// 0; otherwise endx becomes x + nges. Example: x 40, endx 67 gives nges 27.
		if (st.nges <= 0) {
			st.nges = (short) Math.max(0, st.endx - st.x);
		} else {
			st.endx = (short) (st.x + st.nges);
		}
		// With neither an age nor a birth year, both term fields are cleared.
		if (st.x <= 0 && st.gj <= 0) {
			st.nges = 0;
			sr.var.nges = 0;
		}

		if (Helper.istWertIn(sr.ts.modell, 5.0, 8.0, 7.0) || sr.ts.h) {
			st.em = 1;
		}

		// For f 287 the months up to the certificate begin month are counted, wrapping at 12.
		// Example: bm 10 gives nmges 2, and nges is not raised because 10 + 2 is not greater than
		// 12.
		if (sr.ts.f == 287) {
			if (sd.begzertm < st.bm) {
				nneu = 12 + sd.begzertm - st.bm;
			} else {
				nneu = sd.begzertm - st.bm;
			}
			st.nmges = (short) nneu;
			if (12 < st.bm + st.nmges) {
				st.nges++;
			}
		} else if (st.bm != st.em && st.em != 0) {
			st.nmges = (short) ((12 + st.em - st.bm) % 12);
		} else {
			st.nmges = 0;
		}

		if ((Helper.istWertIn(sr.ts.f, 250.0, 450.0, 460.0) || sr.kz.wiz) && 0 < st.nges && sr.var.xmp != 0) {
			st.endxmp = (short) (sr.var.xmp + st.nges);
		}
		// Integer division keeps whole years only, so kmbz 30 gives kbz 2.
		sr.var.kbz = st.kmbz / 12;

		// nl defaults to nges + kbz and is capped by endxbz - x. nges is then capped by nl - kbz.
		// Example: x 30, nges 40, kbz 2, endxbz 67 gives nl 37 and nges 35.
		if (sr.ts.g == 'S') {
			sr.hv.endnlbz = st.endxbz;
			if (st.nl <= 0) {
				st.nl = (short) (st.nges + sr.var.kbz);
				if (st.endxbz > 0) {
					st.nl = (short) Math.min(sr.hv.endnlbz - st.x, st.nl);
				}
			}
			if (st.nl > 0) {
				if (st.nges == 0) {
					st.nges = (short) Math.max(0, st.nl - sr.var.kbz);
				} else {
					st.nges = (short) Math.min(st.nges, Math.max(0, st.nl - sr.var.kbz));
				}
				if (st.endx == 0) {
					st.endx = (short) (st.x + st.nges);
				}
			}

			// The thresholds are fixed at 4 and 10, and the two fractions depend on the class.
			// Example: class 7 with nges 30 gives tban = 30 - 10 + 0.58 * 4 + 0.8 * 6 = 27.12, and
			// netbeen is divided by 0.58 and rounded to two places.
			if (Helper.istWertIn(sr.ts.f, 705.0, 715.0) && sr.var.bzklasse > 0) {
				sr.var.tbac1 = 4;
				sr.var.tbac2 = 10;
				switch (sr.var.bzklasse) {
					case 1:
					case 2:
					case 3:
					case 4:
					case 5:
					case 6:
						sr.var.tbap1 = 0.55;
						sr.var.tbap2 = 0.75;
						break;
					case 7:
						sr.var.tbap1 = 0.58;
						sr.var.tbap2 = 0.8;
						break;
					case 8:
						sr.var.tbap1 = 0.65;
						sr.var.tbap2 = 0.85;
						break;
					default:
						sr.var.tbap1 = 1.0;
						sr.var.tbap2 = 1.0;
						break;
				}

				sr.var.tban = st.nges - sr.var.tbac2 + sr.var.tbap1 * sr.var.tbac1
						+ sr.var.tbap2 * (sr.var.tbac2 - sr.var.tbac1);
				st.netbeen = Helper.ru(st.netbeen / sr.var.tbap1, 2);
				sr.var.netbeen = st.netbeen;
			}
		}

		// These cases force zw 5, and the next block then sets tges to 0.
		if (sr.ts.s || sr.ts.f == 50 || sr.ts.f == 287 || sr.ts.modell == 4) {
			sr.var.zw = 5;
			st.zw = UMWZ.umwzZW(sr.var.zw, st.zw);
		}

		if (sr.var.zw == 5) {
			st.tges = 0;
		} else if (sr.ts.mandant == 3) {
			st.tges = (short) Math.min(st.nges, 66 + nmehr - st.x);
		} else if (sr.ts.mandant == 6) {
			st.tges = st.nges;
		} else if (Helper.istWertIn(sr.ts.modell, 10.0, 5.0, 8.0, 7.0)) {
			st.tges = st.nges;
		} else if (sr.ts.f == 41) {
			if (sr.ts.mandant == 7 && Helper.istWertIn(sr.art.vertrieb, 3.0, 0.0)) {
				if (st.tges <= 0) {
					st.tges = 10;
				} else {
					st.tges = (short) Math.min(st.tges, 85 - st.x);
				}
			} else {
				if (st.tges <= 0) {
					st.tges = (short) (85 - st.x);
				} else {
					st.tges = (short) Math.min(st.tges, 85 - st.x);
				}
			}
		} else if (sr.ts.f == 410 || sr.ts.f == 460) {
			// The premium term is nges minus a step that grows with nges - nk; a difference
			// outside 1 to 35 leaves tgesgeplant at 0. Example: nges 20, nk 0 gives 13. Only in
			// test mode can a positive entered tges lower this value.
			switch (st.nges - st.nk) {
				case 1:
				case 2:
					tgesgeplant = st.nges - 1;
					break;
				case 3:
				case 4:
					tgesgeplant = st.nges - 2;
					break;
				case 5:
				case 6:
				case 7:
					tgesgeplant = st.nges - 3;
					break;
				case 8:
				case 9:
				case 10:
				case 11:
					tgesgeplant = st.nges - 4;
					break;
				case 12:
				case 13:
				case 14:
					tgesgeplant = st.nges - 5;
					break;
				case 15:
				case 16:
				case 17:
					tgesgeplant = st.nges - 6;
					break;
				case 18:
				case 19:
				case 20:
				case 21:
					tgesgeplant = st.nges - 7;
					break;
				case 22:
				case 23:
				case 24:
				case 25:
				case 26:
					tgesgeplant = st.nges - 8;
					break;
				case 27:
				case 28:
				case 29:
				case 30:
				case 31:
				case 32:
				case 33:
				case 34:
				case 35:
					tgesgeplant = st.nges - 9;
					break;
				default:
					break;
			}
			if (sr.kz.test) {
				if (st.tges <= 0) {
					st.tges = (short) tgesgeplant;
				} else {
					st.tges = (short) Math.min(tgesgeplant, st.tges);
				}
			} else {
				st.tges = (short) tgesgeplant;
			}
		} else if (sr.ts.f == 430) {
			// With no tges entered, tges is set only when bit 2 of rechnen is set. An entered tges
			// is capped by ns + nk.
			if (st.tges <= 0) {
				if ((sr.art.rechnen & 2) == 2) {
					st.tges = st.nges;
				}
			} else {
				st.tges = (short) Math.min(st.tges, st.ns + st.nk);
			}
		} else if (st.tges > 0 && st.nges >= st.tges && sr.ts.f != 300 && sr.ts.g != 'S'
				&& !Helper.istWertIn(sr.ts.modell, 5.0, 8.0, 7.0) && !(sr.ts.h && sr.ts.modell == 0)) {
			st.tges = (short) Math.min(st.tges, st.nges);
		} else {
			st.tges = st.nges;
		}
		sr.var.tges = st.tges;

		// Outside test mode, modell 4 overwrites tariff inputs with fixed codes and converts each
		// through UMWA so that st and sr.art agree.
		if (!sr.kz.test && sr.ts.modell == 4) {
			sr.ts.rab = 100;
			st.TSRAB = "N";
			st.gwart = 'K';
			sr.art.gw = UMWA.umwaGW(st.gwart);
			st.rbasisart = 'B';
			sr.art.rbasis = UMWA.umwaRBASIS(st.rbasisart);
			if (!sr.ts.s) {
				st.todrbezart = '\0';
				sr.art.todrbez = UMWA.umwaTODRBEZ(st.todrbezart);
				st.g = 0;
				sr.var.g = 0;
			}
		}

		// Beratungsmodell nach Eintrittsalter
		if (sr.ts.mandant == 7 && sr.ts.f == 41 && sr.var.zw == 5 && sr.ts.brm > 0) {
			// Example: entry age 60 selects model 2.
			if (st.x < 56) {
				sr.ts.brm = 1;
			} else if (st.x < 67) {
				sr.ts.brm = 2;
			} else if (st.x < 72) {
				sr.ts.brm = 3;
			} else {
				sr.ts.brm = 4;
			}
			st.brm = UMWA.umwaBERATUNGSMODELL(sr.ts.brm);
		}

		// These record the terms before flex years are added. The comparisons further down use
		// them to decide whether tges grows along with nges.
		sr.var.ngesvorg = st.nges;
		sr.var.tgesvorg = st.tges;

		// hilfswert becomes the correction of 0 or 1 that the mandant 3 flex split uses. Mandant 3
		// takes it from eingaben15.
		switch (sr.ts.mandant) {
			case 1:
			case 7:
			case 15:
				if (sr.ts.modell == 3) {
					hilfswert = 0;
				} else if (sr.ts.modell == 10 || sr.ts.modell == 12) {
					if (Helper.istWertIn(sr.ts.f, 530.0, 535.0)) {
						if (!(st.gt == 1 && st.gm == 1)) {
							hilfswert = 1;
						}
					} else if (st.bm < st.gm || (st.gm == st.bm && st.gt != 1)) {
						hilfswert = 1;
					}
				}
				break;
			case 3:
				hilfswert = eingaben15(st, sr);
				break;
			case 6:
				if (sr.ts.modell == 6 && sr.ts.f == 520 && (st.bm < st.gm || st.gm == st.bm && st.gt != 1)) {
					hilfswert = 1;
				}
				break;
			default:
				break;
		}
		final int korrektur = hilfswert;

		// Flexibler Abruf / Vorphase
		boolean flex = false;
		// Mandants 3 and 6 always use flex. For the others, modell 4 and f 60, 287 and 536 are
		// excluded before f 200/250 or the listed g values switch flex on.
		if (sr.ts.mandant != 3 && sr.ts.mandant != 6) {
			if (sr.ts.modell == 4) {
				flex = false;
			} else if (Helper.istWertIn(sr.ts.f, 60.0, 287.0, 536.0)) {
				flex = false;
			} else if (Helper.istWertIn(sr.ts.f, 200.0, 250.0)) {
				flex = true;
			} else if (Helper.istWertIn(sr.ts.g, 70.0, 82.0)) {
				flex = true;
			}
		} else {
			flex = true;
		}

		if (!flex) {
			sr.flx.n = 0;
			sa.nflex = 0;
			sa.nvorphase = 0;
			sa.ngrund = 0;
			sr.hv.n = st.nges;
		} else if (sr.ts.mandant == 3) {
			sr.var.bm = st.bm;
			sr.var.endxvorg = Math.max(st.endx, st.x + mvd);
			st.endx = (short) sr.var.endxvorg;
			sr.var.ngesvorg = st.endx - st.x;
			st.nges = (short) sr.var.ngesvorg;
			sa.ngrund = (short) Math.max(62 + xkorr - st.x, mvd);
			sa.nflex = (short) Math.max(0, st.nges - sa.ngrund);
			sr.flx.n = sa.nflex;
			sa.nvorphase = (short) Math.max(0, st.endx - Math.max(62 + korrektur, st.x + 1) - sa.nflex);
			sr.var.tges = sr.hv.t = Math.min(st.nges, 66 + nmehr - st.x);
			sr.var.tgesvorg = st.tges = (short) sr.hv.t;
		} else {
			// Example of the last branch: modell 0, h false, endx 70, nges 30 gives nvorphase
			// min(5, 23) = 5 and flex min(5, 85 - 70) = 5.
			if (sr.ts.f == 535) {
				sa.nvorphase = (short) Math.max(0, Math.min(st.nges - 1, Math.min(7, st.endx - 60)));
				sa.nflex = 0;
				sr.flx.n = 0;
			} else if (65 <= st.endx && st.endx <= 68
					&& (sr.ts.mandant == 6 || sr.ts.modell == 3 || sr.ts.modell == 10)) {
				sa.nvorphase = (short) Math.min(st.nges - 1, 5);
				sa.nflex = 5;
				sr.flx.n = 5;
			} else if (st.nges < 7) {
				sa.nvorphase = 0;
				sa.nflex = 0;
				sr.flx.n = 0;
			} else if (st.nges == 7) {
				sa.nvorphase = 0;
				sr.flx.n = Math.min(5, Math.max(0, 85 - st.endx));
				sa.nflex = (short) sr.flx.n;
			} else {
				int r = 0;
				if (sr.ts.h && st.bm != 1) {
					r = 1;
				}
				sa.nvorphase = (short) Math.min(5, st.nges - 7 - r);
				if (sr.ts.modell == 11) {
					if (sr.var.x > sr.var.xb) {
						sa.nvorphase = (short) Math.min(sa.nvorphase, Math.max(0, st.endx - 62 - 1));
					} else {
						sa.nvorphase = (short) Math.min(sa.nvorphase, Math.max(0, st.endx - 62));
					}
				}
				sr.flx.n = Math.min(5, Math.max(0, 85 - st.endx));
				sa.nflex = (short) sr.flx.n;
			}
			sa.ngrund = st.nges;
			sr.hv.n = st.nges;

			// The riders wiz or waz, and the listed f 200/250 single-premium or shortened-term
			// cases, drop the flex years.
			if (sr.kz.wiz || sr.kz.waz
					|| ((sr.ts.f == 200 || sr.ts.f == 250) && (sr.var.zw == 5 || st.tges < st.nges)
							&& sr.ts.modell == 0)) {
				sa.nflex = 0;
				sr.flx.n = 0;
			}

			// Here the flex years are added on top of nges, and tges is extended only when it
			// equalled nges before.
			st.nges += sa.nflex;
			if (sr.var.tgesvorg == sr.var.ngesvorg) {
				st.tges += sa.nflex;
				sr.var.tges = st.tges;
			}
		}

		if (sr.var.tgesvorg == sr.var.ngesvorg) {
			sr.flx.t = sa.nflex;
		}

		sr.var.nvorphase = sa.nvorphase;

		// hv.n leaves out the flex years, and for mandant 3 with h also the pre-phase.
		if (sr.ts.mandant == 3 && sr.ts.h) {
			sr.hv.n = st.nges - sa.nvorphase - sr.flx.n;
		} else {
			sr.hv.n = st.nges - sr.flx.n;
		}

		sr.hv.t = Math.min(st.tges, sr.hv.n);
		sr.hv.nk = st.nk;
		sr.hv.nl = st.nl;
		sr.hv.nf = st.nf;
		sr.hv.ns = st.ns;

		sr.var.nges = st.nges;
		sr.var.endx = st.endx;

		// When only a gross bonus amount is given, gwvp runs first to fill the bonus rates, and
		// the amount is divided by 1 plus that rate. Example: 110 with rate 0.1 gives 100. A
		// consortium splits the amount by its quotes, each part using its own rate.
		if (0.0 < st.bzbrbon && st.prbz <= 0.0 && st.bzbrges <= 0.0 && (sr.art.rechnen & 2) == 2) {
			gwvp.gwvp(sa, sr);
			if (sr.konsortkz) {
				st.bzbrges = Helper.ru(sr.bz.konsortquoteBL * st.bzbrbon / (1.0 + sr.uko.bonbz), 2)
						+ Helper.ru(sr.bz.konsortquoteKON * st.bzbrbon / (1.0 + sr.uko1.bonbz), 2);
			} else {
				st.bzbrges = Helper.ru(st.bzbrbon / (1.0 + sr.uko.bonbz), 2);
			}
		}

		if (sr.kz.buz || sr.ts.g == 'S') {
			sr.var.zwrtbr = 12;
			if (sr.ts.h) {
				sr.var.zwrtbf = sr.var.zw;
			} else {
				sr.var.zwrtbf = 12;
			}
		}

		// The BUZ end age defaults to 67 (68 for mandant 3), and hv.endnlbz mirrors it. Example: x
		// 40, hv.n 30, kbz 0, with nbz and nlbz not entered, gives hilfswert 27, nlbz 27 and nbz
		// 27.
		if (sr.kz.buz && 0 < st.x && 0 < sr.hv.n) {
			if (sr.ts.mandant == 3) {
				sr.kz.tarifbz = TarifBUZ.BUZ;
				sr.var.bzklasse = 3;
				st.gwbzart = 'S';
				sr.art.gwbz = 2;
				st.endxbz = 68;
				sr.hv.endnlbz = st.endxbz;
			} else if (sr.ts.mandant == 6) {
				sr.kz.tarifbz = TarifBUZ.BUZ;
				sr.var.bzklasse = 6;
				st.gwbzart = 'K';
				sr.art.gwbz = 6;
				if (st.endxbz == 0) {
					st.endxbz = 67;
					sr.hv.endnlbz = st.endxbz;
				} else {
					sr.hv.endnlbz = st.endxbz;
				}
			} else if (sr.ts.h) {
				st.gwbzart = 'S';
				sr.art.gwbz = 2;
				if (st.endxbz == 0) {
					st.endxbz = 67;
					sr.hv.endnlbz = st.endxbz;
				} else {
					sr.hv.endnlbz = st.endxbz;
				}
			} else {
				if (st.endxbz == 0) {
					st.endxbz = 67;
					sr.hv.endnlbz = st.endxbz;
				} else {
					sr.hv.endnlbz = st.endxbz;
				}
				if (sr.ts.f == 294) {
					sr.kz.tarifbz = TarifBUZ.BUZ1;
				}
			}

			int laufzeit;
			if (sr.ts.f == 430) {
				laufzeit = sr.hv.ns + sr.hv.nk;
			} else {
				laufzeit = sr.hv.n;
			}
			hilfswert = Math.min(sr.hv.endnlbz - st.x, laufzeit);

			if (sr.ts.mandant == 3) {
				st.nlbz = (short) (62 + xkorr - st.x);
			} else if ((sr.ts.mandant == 6 || Helper.istWertIn(sr.ts.modell, 3.0, 10.0, 12.0)) && st.nbz > 0) {
				st.nlbz = (short) Math.min(hilfswert, st.nbz + sr.var.kbz);
			} else if (st.nlbz <= 0) {
				if (0 < st.nbz) {
					st.nlbz = (short) (st.nbz + sr.var.kbz);
				} else {
					st.nlbz = (short) hilfswert;
				}
			} else {
				st.nlbz = (short) Math.min(hilfswert, st.nlbz);
			}
			// nbz always leaves room for kbz inside nlbz.
			if (st.nbz <= 0) {
				st.nbz = (short) (st.nlbz - sr.var.kbz);
			} else {
				st.nbz = (short) Math.min(st.nbz, st.nlbz - sr.var.kbz);
			}
		}

		if (sr.kz.rzv) {
			if (sr.ts.mandant == 3) {
				sr.var.tarifRZ = 'F';
				sr.art.gwrz = 2;
			}
			// The default nrz is min(45, hv.t, limit - x), further limited by ngrund, or for f 250
			// by the limit minus xmp, and floored at 0. Example: tarif 'F', x 50, hv.t 30 gives
			// 30.
			if (st.nrz <= 0) {
				if (sr.ts.mandant == 3) {
					hilfswert = 62 + xkorr;
				} else if (sr.var.tarifRZ == 'F') {
					hilfswert = 85;
				} else {
					hilfswert = 75;
				}
				st.nrz = (short) Math.min(45, Math.min(sr.hv.t, hilfswert - st.x));
				if (sr.ts.f == 250) {
					st.nrz = (short) Math.min(st.nrz, hilfswert - st.xmp);
				} else if (sa.ngrund < st.nrz) {
					st.nrz = sa.ngrund;
				}
				st.nrz = (short) Math.max(0, st.nrz);
			}
			if (sr.ts.f == 250) {
				st.gwrzmpart = st.gwrzart;
				sr.art.gwrzmp = sr.art.gwrz;
			}
		}

		if (sr.kz.wiz && sr.art.wiz >= 0 && sr.kz.waz) {
			st.prwiz = 60;
			st.prwaz = 20;
		}

		if (sr.ts.g == 'S') {
			sr.var.zwrt = 12;
			st.zwrt = UMWZ.umwzZW(sr.var.zwrt, st.zwrt);
			if (sr.art.rbasis == 6 && ((sr.art.rechnen & 2) == 2)) {
				st.vs = st.bzbrges * 12.0;
			}
		}

		if (sr.ts.modell == 11 && !sr.kz.test) {
			sr.var.zwrt = 12;
			st.zwrt = UMWZ.umwzZW(sr.var.zwrt, st.zwrt);
			sr.var.g = 0;
			st.g = 0;
		}

		if (sr.ts.g == 'P') {
			sr.var.zwrt = 12;
			st.zwrt = UMWZ.umwzZW(sr.var.zwrt, st.zwrt);
		}

		// rzw is either the rounded input or vs / zwrt. With bit 2 set, vs is recomputed from the
		// rounded rzw so that the two agree. Example: vs 1000, zwrt 12 gives rzw 83.33 and vs
		// 999.96.
		if (sr.ts.g == 'R' && sr.ts.f != 521) {
			if (0 < sr.var.zwrt) {
				if (0.0 < st.rzw) {
					st.rzw = Helper.ru(st.rzw, 2);
				} else {
					st.rzw = Helper.ru(st.vs / sr.var.zwrt, 2);
				}
				if ((sr.art.rechnen & 2) == 2) {
					st.vs = st.rzw * sr.var.zwrt;
				}
			}
		}

		sr.var.KAENHV[0] = st.kaen;
		sr.hv.VS[0] = st.vs;

		st.netbeen = Helper.ru(st.netbeen, 2);

		// Fills a guarantee period only when none was entered, depending on the distribution
		// channel.
		if ((sr.art.todrbez == 2 || sr.art.todrbez == 3) && (st.g == 0)) {
			if (sr.art.vertrieb == 0 || sr.art.vertrieb == 3) {
				if (0 < st.x && 0 < st.endx) {
					st.g = (short) Plausibilitaeten.maxRentengarantie(false, st, sa, sr);
				}
			} else {
				if (Helper.istWertIn(sr.ts.mandant, 3.0, 6.0) || Helper.istWertIn(sr.ts.modell, 3.0, 10.0, 12.0)) {
					st.g = 10;
				} else if (sr.art.vertrieb == 5) {
					st.g = 10;
				} else
					st.g = 5;
			}
		}
		if (!st.wekz) {
			st.wezins = 0.0;
		}

		// garniv must be set here, before leseCRKPia reads it. For f 750/751 ages 56 to 67 fall
		// linearly, so age 60 gives 93.
		if (sr.ts.f == 60) {
			st.garniv = 80.0;
		} else if (sr.ts.f == 287) {
			st.garniv = 124.0;
		} else if (sr.ts.f == 294) {
			st.garniv = 100.0;
		} else if (sr.ts.f == 295) {
			if (Helper.istWertIn(sr.ts.modell, 5.0, 8.0, 7.0)) {
				st.garniv = 100.0;
			} else if (Helper.istWertIn(sr.ts.modell, 3.0, 10.0, 12.0)) {
				st.garniv = 95.0;
			}
		} else if (sr.ts.f == 296) {
			st.garniv = 100.0;
		} else if (sr.ts.f == 521) {
			if (Helper.istWertIn(sr.ts.modell, 5.0, 11.0)) {
				st.garniv = 100.0;
			} else if (sr.var.zw == 5) {
				if (sr.ts.rab == 140) {
					st.garniv = 99.0;
				} else if (sr.ts.rab == 120) {
					if (sr.ts.brm == 3) {
						st.garniv = 97.0;
					} else if (Helper.istWertIn(sr.ts.brm, 0.0, 4.0)) {
						st.garniv = 99.0;
					} else
						st.garniv = 95.0;
				} else {
					if (Helper.istWertIn(sr.ts.brm, 3.0, 4.0)) {
						st.garniv = 97.0;
					} else if (sr.ts.brm == 0) {
						st.garniv = 99.0;
					} else
						st.garniv = 95.0;
				}
			} else if (Helper.istWertIn(sr.ts.brm, 1.0, 2.0) && sr.hv.n < 12) {
				st.garniv = 95.0;
			} else {
				st.garniv = 100.0;
			}
		} else if (Helper.istWertIn(sr.ts.f, 750.0, 751.0)) {
			if (st.x < 46) {
				st.garniv = 100.0;
			} else if (st.x < 51) {
				st.garniv = 99.0;
			} else if (st.x < 56) {
				st.garniv = 98.0;
			} else if (st.x < 68) {
				st.garniv = 100 - st.x + 53;
			} else {
				st.garniv = 85.0;
			}
		}

		if (sr.ts.f == 296) {
			sa.lockant = 10.0;
		}

		if (sr.ts.g == 'P') {
			switch (st.pflPaket) {
				case 1:
					setzePflegegrad(st.PFLGRAD, 0.0, 30.0, 60.0, 90.0, 100.0);
					break;
				case 2:
					setzePflegegrad(st.PFLGRAD, 0.0, 0.0, 60.0, 90.0, 100.0);
					break;
				case 3:
					setzePflegegrad(st.PFLGRAD, 0.0, 0.0, 0.0, 90.0, 100.0);
					break;
				case 4:
					setzePflegegrad(st.PFLGRAD, 0.0, 30.0, 50.0, 80.0, 100.0);
					break;
				case 5:
					setzePflegegrad(st.PFLGRAD, 0.0, 25.0, 50.0, 75.0, 100.0);
					break;
				default:
					break;
			}
			sr.pflPaket = st.pflPaket;
		}

		// Copies the adjusted st values into sr.var before the riders and the readers use them.
		eingabenIntern(st, sr);

		// hilfswert is reused as the nk argument of the two rz riders: -1 for tarif 'G', otherwise
		// nkrz raised to at least 1.
		if (sr.kz.rzv) {
			if (sr.var.tarifRZ == 'G') {
				hilfswert = -1;
			} else {
				st.nkrz = (short) Math.max(1, st.nkrz);
				hilfswert = st.nkrz;
			}
		}

		// The yearly BUZ amount is 12 times the monthly bzbrges.
		double gwbrun = 12.0 * st.bzbrges;
		// Each rider gets its own id. The later riders take an already filled rider such as rz or
		// uz as their parent, so those riders must be filled first.
		belegeZV(sr.rz, sr.hv, sr.ts.f, sa.nvorphase, st.tges, st.vsrz, st.prrz / 100.0, st.nrz, hilfswert, 0, 0, 1);
		belegeZV(sr.rzmp, sr.hv, sr.ts.f, sa.nvorphase, st.tges, st.vsrzmp, st.prrzmp / 100.0, st.nrz, hilfswert, 0, 0,
				2);

		int laufzeitUZ;
		if (sr.ts.f != 410 && sr.ts.f != 460) {
			laufzeitUZ = Math.min(75 - st.x, sr.hv.t);
		} else {
			laufzeitUZ = 75 - st.x;
		}

		// For g 'R' without f 521 the uz premium is passed unscaled; every other call divides by
		// 100.
		if (sr.ts.g == 'R' && sr.ts.f != 521) {
			belegeZV(sr.uz, sr.hv, sr.ts.f, sa.nvorphase, st.tges, st.vsuz, st.pruz, laufzeitUZ, 0, 0, 0, 3);
		} else {
			belegeZV(sr.uz, sr.hv, sr.ts.f, sa.nvorphase, st.tges, st.vsuz, st.pruz / 100.0, laufzeitUZ, 0, 0, 0, 3);
		}

		int laufzeitUZMP;
		if (sr.ts.f == 460) {
			laufzeitUZMP = 75 - st.xmp;
		} else {
			laufzeitUZMP = Math.min(75 - st.xmp, sr.hv.t);
		}

		belegeZV(sr.uzmp, sr.hv, sr.ts.f, sa.nvorphase, st.tges, st.vsuzmp, st.pruzmp / 100.0, laufzeitUZMP, 0, 0, 0,
				4);
		belegeZV(sr.wiz, sr.hv, sr.ts.f, sa.nvorphase, st.tges, 0.0, st.prwiz / 100.0, st.nges, 0, 0, 0, 5);
		belegeZV(sr.waz, sr.hv, sr.ts.f, sa.nvorphase, st.tges, 0.0, st.prwaz / 100.0, st.nges, 0, 0, 0, 6);

		belegeZV(sr.br, sr.hv, sr.ts.f, sa.nvorphase, st.tges, gwbrun, st.prbz / 100.0, st.nbz, 0, st.nlbz, sr.var.kbz,
				9);
		// The riders with ids 10 to 16 are only filled when zw is not 5.
		if (sr.var.zw != 5) {
			belegeZV(sr.bf, sr.hv, sr.ts.f, sa.nvorphase, st.tges, 0.0, 1.0, st.nbz, 0, st.nlbz, sr.var.kbz, 10);
			belegeZV(sr.bfrz, sr.rz, sr.ts.f, sa.nvorphase, st.tges, 0.0, 1.0, st.nbz, 0, Math.min(st.nrz, st.nlbz),
					sr.var.kbz, 11);
			belegeZV(sr.bfrzmp, sr.rzmp, sr.ts.f, sa.nvorphase, st.tges, 0.0, 1.0, st.nbz, 0, st.nlbz,
					sr.var.kbz, 12);
			belegeZV(sr.bfuz, sr.uz, sr.ts.f, sa.nvorphase, st.tges, 0.0, 1.0, st.nbz, 0, st.nlbz, sr.var.kbz, 13);
			belegeZV(sr.bfuzmp, sr.uzmp, sr.ts.f, sa.nvorphase, st.tges, 0.0, 1.0, st.nbz, 0, st.nlbz,
					sr.var.kbz, 14);

			belegeZV(sr.bfwiz, sr.wiz, sr.ts.f, sa.nvorphase, st.tges, 0.0, 1.0, st.nbz, 0, st.nlbz, sr.var.kbz, 15);
			belegeZV(sr.bfwaz, sr.waz, sr.ts.f, sa.nvorphase, st.tges, 0.0, 1.0, st.nbz, 0, st.nlbz, sr.var.kbz, 16);
		}

		// With h, the pre-phase is no longer subtracted here, and hv.t is recomputed from the new
		// hv.n.
		if (sr.ts.h) {
			sr.hv.n = st.nges - sa.nflex;
		}

		sr.hv.t = Math.min(st.tges, sr.hv.n);

		if (st.zuz1kz) {
			sr.zuz1hv.n = sr.hv.n;
			sr.zuz1hv.ID = 100;
			if (st.wizkz) {
				sr.zuz1wiz.n = st.nges;
				sr.zuz1wiz.ID = 105;
			}
			if (st.wazkz) {
				sr.zuz1waz.n = st.nges;
				sr.zuz1waz.ID = 106;
			}
		} else {
			st.zuzahl1 = 0.0;
		}

		Konstanten.prMaxZV(sr);

		// Adding 0.01 before the cast keeps a value such as 34.9999 from truncating to 34.
		sm.prbzmax = (short) (100.0 * sr.br.prmax + 0.01);

		sr.var.ndyn = Konstanten.dauerDynamik(st.prdyn, sr.hv.n, st.ndyn, sr.flx.n, st.nk, sa.nvorphase, sr.hv.t,
				sr.ts, st.x, st.xmp);
		st.ndyn = (short) sr.var.ndyn;

		// hdyn can only be true in test mode or outside mandants 3 and 6 and modells 3, 8, 10 and
		// 12, and it also needs dyn 3 or 4. When hdyn is false, var.ndyn is cleared.
		if (!Helper.istWertIn(sr.ts.mandant, 3.0, 6.0) && !Helper.istWertIn(sr.ts.modell, 3.0, 8.0, 10.0, 12.0)
				|| sr.kz.test) {
			if (Helper.istWertIn(sr.ts.f, 705.0, 715.0)) {
				sr.kz.hdyn = false;
			} else if (Helper.istWertIn(sr.art.dyn, 3.0, 4.0)) {
				sr.kz.hdyn = true;
			} else {
				sr.kz.hdyn = false;
			}
		} else {
			sr.kz.hdyn = false;
		}

		if (!sr.kz.hdyn) {
			sr.var.ndyn = 0;
			if (Helper.istWertIn(sr.ts.f, 705.0, 715.0)) {
				st.ndyn = 0;
			}
		}

		st.jdyn = (short) Math.max(1, st.jdyn);

		// The order is fixed: the PIA class needs garniv, the rate lists need crkPIA, and the fund
		// readers see the mandant as remapped at the start.
		leseCRKPia(st, sr);

		leseTopfPia.leseTopfPIA(st, sr);

		PRIIPDaten.ermittlePriipID(st, sr);

		leseZinssaetze(st, sr);

		// A consortium reads fund data twice, once into uko1 for its own mandant and once into uko
		// for mandant 1.
		if (sr.konsortkz) {
			leseFondsdaten.leseFondsdaten(st, sr, sr.uko1, sr.ts.mandant);
			leseFondsdaten.leseFondsdaten(st, sr, sr.uko, (short) 1);
		} else {
			leseFondsdaten.leseFondsdaten(st, sr, sr.uko, sr.ts.mandant);
		}

		zinsIndex(st, sr);

		return 0;
	}

	/**
	 * Copies the values in order from index 0, so pfl needs at least as many slots as values are
	 * passed, five in every call here.
	 */
	private void setzePflegegrad(final double[] pfl, double... pgVal) {
		int index = 0;
		for (double wert : pgVal) {
			pfl[index++] = wert;
		}
	}

	/**
	 * Copies st into sr.var, scaling percentages by 1/100 and zuuz and zuuzmp by 1/1000. var.bj is
	 * only filled when it is not already positive, so the year lowered in eingaben is kept.
	 */
	public static void eingabenIntern(final HVe st, final HVi sr) {
		sr.var.netbeen = st.netbeen;
		sr.var.x = st.x;
		sr.var.xmp = st.xmp;
		sr.var.nges = st.nges;
		sr.var.zwrtbz = 12;
		sr.var.bm = st.bm;
		if (sr.var.bj <= 0) {
			sr.var.bj = st.bj;
		}
		sr.var.ndyn = st.ndyn;
		sr.var.g = st.g;
		sr.var.gj = st.gj;
		sr.var.jdyn = st.jdyn;
		sr.var.nmges = st.nmges;
		sr.var.delta = st.delta / 100.0;
		sr.var.ebz = st.ebz / 100.0;
		sr.var.netbeen = st.netbeen;
		sr.var.prdyn = st.prdyn;
		sr.var.zubz = st.zubz / 100.0;
		sr.var.zuuz = st.zuuz / 1000.0;
		sr.var.zuuzmp = st.zuuzmp / 1000.0;
	}

	/**
	 * Returns 1 for modell 6 or 7 with f 530 or 531 unless the birth day and month are both 1, and
	 * 0 otherwise. eingaben uses the result as the mandant 3 correction.
	 */
	private static int eingaben15(final HVe st, final HVi sr) {

		int derr = 0;

		if ((sr.ts.modell == 6 || sr.ts.modell == 7) && (sr.ts.f == 530 || sr.ts.f == 531)) {
			if (!(st.gt == 1 && st.gm == 1)) {
				derr = 1;
			}
		}

		return derr;
	}

}
