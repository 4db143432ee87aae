/*
 * Turns computed contract results into output fields, and from them derives product names, a tax
 * code, certification data and calendar fields. ausgabeMaske is a static step that picks scalar
 * results such as able, grg, rzw and kaen out of per-interest and per-phase tables, branching on
 * the vi.ts fields. ausgabewerte is the main instance entry: it copies durations and rates (mostly
 * times 100), builds the buwert sums and cost totals, and calls steuerpruefung, datumswerte,
 * verkaufsname, ertragsanteil and zertifizierung in a fixed order. The instance holds only the two
 * constructor collaborators; all other state lives in the argument objects, which the methods
 * write in place.
 */
package de.belmefen.leben.rk.impl.ausgaben;

import static de.belmefen.leben.rk.util.Helper.aru;
import static de.belmefen.leben.rk.util.Helper.istWertIn;
import static de.belmefen.leben.rk.util.Helper.pot;
import static de.belmefen.leben.rk.util.Helper.ru;
import static java.lang.Math.max;

import de.belmefen.leben.rk.impl.Sozialdaten;
import de.belmefen.leben.rk.impl.TRException;
import de.belmefen.leben.rk.impl.beitrag.Beitrag;
import de.belmefen.leben.rk.impl.formelsammlung.Formelsammlung;
import de.belmefen.leben.rk.impl.model.HVi;
import de.belmefen.leben.rk.impl.model.HVm;
import de.belmefen.leben.rk.model.DTa;
import de.belmefen.leben.rk.model.GLe;
import de.belmefen.leben.rk.model.HVa;
import de.belmefen.leben.rk.model.HVe;
import de.belmefen.leben.rk.model.type.TarifBUZ;
import de.belmefen.leben.rk.produkt.ProduktmodellIF;
import de.belmefen.leben.rk.produkt.model.ZertifizierungVO;
import de.belmefen.leben.rk.util.Helper;
import de.belmefen.leben.rk.util.MEMSET;

/**
 * 
 * AUSGABEN, AUSGABEWERTE, DATUMSWERTE und STEUERPRUEFUNG
 *
 */
@SuppressWarnings(value = { "PMD.AvoidDollarSigns" })
public class Ausgaben {
	// Read only by ermittleZertifizierung, for the certification record.
	private final ProduktmodellIF produktmodell;
	// Used only in steuerpruefung's modell 11 branch, which calls bavSozialdatenBBGKNAPP(le) just
	// before reading le.bbgknapp and le.bsknapp.
	private final Sozialdaten sozialdaten;

	// Stores both collaborators without checks; produktmodell is needed by any ausgabewerte call
	// that reaches zertifizierung.
	public Ausgaben(ProduktmodellIF produktmodell, Sozialdaten sozialdaten) {
		this.produktmodell = produktmodell;
		this.sozialdaten = sozialdaten;
	}

	// Reads va and vi and writes the selected values into ve and va; it returns 0 on every path,
	// so the result carries no status. Which table slot is read depends on ve.wekz (vi.indWeZins
	// instead of vi.indZins) and on vi.ts.f, vi.ts.mandant and vi.ts.modell, so those must be set
	// before the call.
	public static int ausgabeMaske(HVe ve, HVa va, HVi vi) {
		ve.todsch = vi.var.todsch;
		ve.todschmp = vi.var.todschmp;
		ve.netbeen = va.ind.SUM.NETBT[1];
		va.been = va.ind.SUM.BT[1];
		ve.vs = vi.hv.VS[0] + vi.zuz1hv.vs;
		// SUVS is indexed by vi.hv.n, so it needs at least vi.hv.n + 1 entries whenever this
		// branch is taken.
		if (!istWertIn(vi.ts.g, 70.0, 80.0) && vi.ts.f != 521) {
			va.vsable = va.ind.SUVS[vi.hv.n] + vi.zuz1hv.vs;
		} else {
			va.vsable = 0.0;
		}
		// kaen follows the first matching rule: the flex table at va.nvorphase for mandants 1, 6,
		// 7, 15 with f 530 or 535; else slot 0 of ind.KAENFLEX when ts.h is set and modell is not
		// 5; else the sum of the three KAEN arrays at index 0 when ts.s is false; otherwise 0.
		if (istWertIn(vi.ts.mandant, 1.0, 6.0, 7.0, 15.0) && istWertIn(vi.ts.f, 530.0, 535.0)) {
			ve.kaen = va.indod.KAENFLEX[va.nvorphase];
		} else if (vi.ts.h && vi.ts.modell != 5) {
			ve.kaen = va.ind.KAENFLEX[0];
		} else if (!vi.ts.s) {
			ve.kaen = vi.var.KAENHV[0] + vi.var.KAENWAZ[0] + vi.var.KAENWIZ[0];
		} else {
			ve.kaen = 0.0;
		}
		// f 60 zeroes ablegar and grg. f 750/751 set only grg, so able and ablegar keep whatever
		// they held. f 294, 295 or 296 read the WeZins column only with wekz; without it they fall
		// to the last branch, where grg uses GRG slot 2 instead of 1 for ts.s with zwrt 1.
		if (vi.ts.f == 60) {
			if (ve.wekz) {
				ve.able = va.ind.ABLE[1][vi.indWeZins];
			} else {
				ve.able = va.ind.ABLE[1][vi.indZins];
			}
			ve.ablegar = 0.0;
			ve.grg = 0.0;
		} else if (istWertIn(vi.ts.f, 750.0, 751.0)) {
			// Sonderfall laufende Leistung = Pflegerente
			if (ve.wekz) {
				ve.grg = va.ind.RZWABLPFLEGE[5][vi.indWeZins];
			} else {
				ve.grg = va.ind.RZWABLPFLEGE[5][vi.indZins];
			}
		} else if (istWertIn(vi.ts.f, 294.0, 295.0, 296.0) && ve.wekz) {
			ve.able = va.ind.ABLE[1][vi.indWeZins];
			ve.ablegar = va.ind.ABLEGAR[1][vi.indWeZins];
			ve.grg = va.ind.RZWFLGL[vi.indWeZins][va.nvorphase];
		} else {
			// Normalinitialisierung
			ve.able = va.ind.ABLE[1][vi.indZins];
			ve.ablegar = va.ind.ABLEGAR[1][vi.indZins];
			if (vi.ts.s && vi.var.zwrt == 1) {
				ve.grg = va.ind.GRG[1][vi.indZins][2];
			} else {
				ve.grg = va.ind.GRG[1][vi.indZins][1];
			}
		}
		// Slot [0][0][0] of GRG and GRS serves as a working cell. With wekz, indod and ind end up
		// identical: the source is indod.RZWABL, or ind.RZWABL for dyn 3/4 or modell 5/8. GRG is
		// that value times 1 + MUER[1], passed through ru with 2; for example 1000 with MUER[1]
		// 0.05 gives 1050 before ru.
		if (ve.wekz) {
			if (!istWertIn(vi.art.dyn, 3.0, 4.0) && !istWertIn(vi.ts.modell, 5.0, 8.0)) {
				va.indod.GRG[0][0][0] = ru(va.indod.RZWABL[1][vi.indWeZins] * (1. + vi.uko.MUER[1]), 2);
				va.indod.GRS[0][0][0] = va.indod.RZWABL[1][vi.indWeZins];
			} else {
				va.indod.GRG[0][0][0] = ru(va.ind.RZWABL[1][vi.indWeZins] * (1. + vi.uko.MUER[1]), 2);
				va.indod.GRS[0][0][0] = va.ind.RZWABL[1][vi.indWeZins];
			}
			va.ind.GRG[0][0][0] = va.indod.GRG[0][0][0];
			va.ind.GRS[0][0][0] = va.indod.GRS[0][0][0];
		} else {
			// Normalinitialisierung
			if (vi.ts.s && vi.var.zwrt == 1) {
				va.indod.GRG[0][0][0] = va.indod.GRG[1][vi.indZins][2];
				va.indod.GRS[0][0][0] = va.indod.GRS[1][vi.indZins][2];
			} else {
				va.indod.GRG[0][0][0] = va.indod.GRG[1][vi.indZins][1];
				va.indod.GRS[0][0][0] = va.indod.GRS[1][vi.indZins][1];
			}
			// ind always copies slot 1 here, even when indod took slot 2 just above for ts.s with
			// zwrt 1.
			va.ind.GRG[0][0][0] = va.ind.GRG[1][vi.indZins][1];
			va.ind.GRS[0][0][0] = va.ind.GRS[1][vi.indZins][1];
		}
		va.ind.rzwable = va.ind.RZWABL[1][vi.indZins];
		va.indod.rzwable = va.indod.RZWABL[1][vi.indZins];
		// Mandants 1, 7 and 15 read the factor at va.nvorphase; the others skip the va.nflex
		// entries first, so nflex 5 with nvorphase 2 reads index 7.
		if (istWertIn(vi.ts.mandant, 1.0, 7.0, 15.0)) {
			va.rzwfk = va.RFAK[va.nvorphase];
			va.rzwfkgar = va.RFAKGAR[va.nvorphase];
		} else {
			va.rzwfk = va.RFAK[va.nflex + va.nvorphase];
			va.rzwfkgar = va.RFAKGAR[va.nflex + va.nvorphase];
		}
		// Rentenwerte
		if (vi.ts.s) {
			// The ts.s branch and the 'R' branch divide by vi.var.zwrt, so it must be nonzero
			// there. When none of the three branches matches, ve.rzw and va.indod.rzwozuz keep
			// their earlier values.
			ve.rzw = ru(vi.hv.VS[0] / vi.var.zwrt, 2);
			va.indod.rzwozuz = ru(vi.hv.VS[0] / vi.var.zwrt, 2);
		} else if (istWertIn(vi.ts.mandant, 1.0, 6.0, 7.0, 15.0) && istWertIn(vi.ts.f, 530.0, 535.0)) {
			ve.rzw = va.indod.RZWFLEX[va.nvorphase];
		} else if (vi.ts.g == 'R' && !vi.ts.h && vi.ts.f != 521) {
			ve.rzw = va.ind.RENTE[1];
			va.indod.rzwozuz = ru(vi.hv.VS[0] / vi.var.zwrt, 2);
		}
		return 0;
	}

	// Overwrites many va, ve and ta fields, and also writes back into vi (br.pr, kz.rzv, kz.uzv,
	// and var.ngesmax through datumswerte); it may also call Beitrag.iterationBRGZ on vi. Order
	// matters: steuerpruefung runs while ve.nges and ve.tges still hold their incoming values.
	// They are then replaced by ngesvorg and tgesvorg, and only datumswerte and later steps see
	// the new durations. A TRException from zertifizierung ends the method before btwider, the
	// cost sums and the flex reset are computed.
	public void ausgabewerte(HVi vi, HVe ve, HVa va, HVm vm, DTa ta, GLe le) {
		int st = 0;
		int uezifaktgrsck0 = 0;
		int iterstart = 0;
		int faktorbetr = 0;

		va.tw = 2018;

		// For modell 11 the shown term is the larger of the two counts, so bf.n 20 with br.n 25
		// gives 25; other modells show bf.n alone. The separate br and bf values are still kept in
		// va.
		if (vi.ts.modell == 11) {
			ve.nbz = (short) Math.max(vi.bf.n, vi.br.n);
		} else {
			ve.nbz = (short) vi.bf.n;
		}
		va.nbzbr = (short) vi.br.n;
		va.nbzbf = (short) vi.bf.n;
		ve.tbz = (short) vi.bf.t;
		va.tbzbr = (short) vi.br.t;
		va.tbzbf = (short) vi.bf.t;
		if (vi.ts.modell == 11) {
			ve.nlbz = (short) Math.max(vi.bf.nl, vi.br.nl);
		} else {
			ve.nlbz = (short) vi.bf.nl;
		}
		va.nlbzbr = (short) vi.br.nl;
		va.nlbzbf = (short) vi.bf.nl;

		// The comparison uses exact double equality, so pr snaps to prmax only when hv.VS[0] is
		// positive and br.VS[0] matches RDVS's result bit for bit. Otherwise pr goes through ru
		// with 4.
		if (0. < vi.hv.VS[0] && vi.br.VS[0] == Formelsammlung.RDVS(vi.br.prmax * vi.hv.VS[0], 12)) {
			// VS entspricht dem prmax-Anteil => pr = prmax
			vi.br.pr = vi.br.prmax;
		} else {
			vi.br.pr = ru(vi.br.pr, 4);
		}
		// prbz keeps the fractional value as a double. prbzmax is 100 times prmax, passed through
		// ru with 0 and then cast to int and short.
		ve.prbz = 100. * vi.br.pr;
		ve.prbzmax = (short) (int) ru(100. * vi.br.prmax, 0);
		// With ts.h set, ve.bzbrges is not written here and keeps its earlier value, which the
		// ts.h buwert branch below then reads.
		if (!vi.ts.h) {
			ve.bzbrges = va.ind.BZBR[1];
		}
		if (vi.art.gwbz == 3) {
			ve.bzbrbon = va.ind.BZBRBON[1];
		} else {
			ve.bzbrbon = 0.;
		}
		// buwert starts at eleven times BZBR[1]. It then adds zwrtbr times ru of BZBR[1] scaled by
		// pot(1 + ebz, b), for each b from 1 up to the limit minus kbz minus 1. For example, limit
		// 5 with kbz 0 runs b = 1..4, four extra terms; a limit of kbz + 1 or less adds nothing.
		// For g 'S' the limit is vi.hv.nl, otherwise va.nlbzbr, which was set from vi.br.nl above.
		if (vi.ts.g == 'S') {
			va.norm.buwert = va.norm.BZBR[1] * 11.;
			for (int b = 1; b < vi.hv.nl - vi.var.kbz; b += 1) {
				va.norm.buwert = va.norm.buwert + +vi.var.zwrtbr * ru(va.norm.BZBR[1] * pot(1. + vi.var.ebz, b), 2);
			}
			va.ind.buwert = va.ind.BZBR[1] * 11.;
			for (int b = 1; b < vi.hv.nl - vi.var.kbz; b += 1) {
				va.ind.buwert = va.ind.buwert + vi.var.zwrtbr * ru(va.ind.BZBR[1] * pot(1. + vi.var.ebz, b), 2);
			}
			va.indod.buwert = va.indod.BZBR[1] * 11.;
			for (int b = 1; b < vi.hv.nl - vi.var.kbz; b += 1) {
				va.indod.buwert = va.indod.buwert + vi.var.zwrtbr * ru(va.indod.BZBR[1] * pot(1. + vi.var.ebz, b), 2);
			}
		} else {
			// With ts.h the sum is built once from ve.bzbrges and copied into ind and indod, so
			// all three views match.
			if (vi.ts.h) {
				va.norm.buwert = ve.bzbrges * 11.;
				for (int b = 1; b < va.nlbzbr - vi.var.kbz; b += 1) {
					va.norm.buwert = va.norm.buwert + vi.var.zwrtbr * ru(ve.bzbrges * pot(1. + vi.var.ebz, b), 2);
				}
				va.ind.buwert = va.norm.buwert;
				va.indod.buwert = va.norm.buwert;
			} else {
				va.norm.buwert = va.norm.BZBR[1] * 11.;
				for (int b = 1; b < va.nlbzbr - vi.var.kbz; b += 1) {
					va.norm.buwert = va.norm.buwert + vi.var.zwrtbr * ru(va.norm.BZBR[1] * pot(1. + vi.var.ebz, b), 2);
				}
				va.ind.buwert = va.ind.BZBR[1] * 11.;
				for (int b = 1; b < va.nlbzbr - vi.var.kbz; b += 1) {
					va.ind.buwert = va.ind.buwert + vi.var.zwrtbr * ru(va.ind.BZBR[1] * pot(1. + vi.var.ebz, b), 2);
				}
				va.indod.buwert = va.indod.BZBR[1] * 11.;
				for (int b = 1; b < va.nlbzbr - vi.var.kbz; b += 1) {
					va.indod.buwert = va.indod.buwert + vi.var.zwrtbr * ru(va.indod.BZBR[1] * pot(1. + vi.var.ebz, b), 2);
				}
			}
		}
		// Wartezeitbefreiungskennzeichen
		va.wartezeitbuzkz = false;
		// The flag, just reset to false, is set only when every term holds. Among them: ve.x below
		// 51, va.nbzbf above 3 + kbz, prdyn at most 5, and zw times indod.HV.BT[1] at most 2400
		// (zw 12 with BT 200 passes at exactly 2400; BT 201 fails). The test reads va.nbzbf,
		// ve.prbz and ve.bzbrges, so it must stay after their assignments above.
		if (vi.ts.mandant != 3 && vi.ts.mandant != 6
				&& !istWertIn(vi.ts.modell, 5., 8.) && vi.ts.modell != 3 && vi.ts.modell != 2 && vi.ts.modell != 10
				&& vi.ts.modell != 12 && (vi.ts.g == 'F' || vi.ts.g == 'R') && ve.buzkz && !ve.rzvkz && !ve.uzvkz
				&& !ve.wizkz && !(0. < ve.prbz) && !(0. < ve.bzbrges) && vi.ts.f != 501 && ve.x < 51
				&& 3 + vi.var.kbz < va.nbzbf && vi.var.zw * va.indod.HV.BT[1] <= 2400. && ve.prdyn <= 5.)
			va.wartezeitbuzkz = true;
		// kz.rzv is derived here and read later in this method and in datumswerte, so it must be
		// set before both.
		vi.kz.rzv = 0 < vi.rz.n || 0 < vi.rzmp.n;
		ve.vsrz = (long) ru(vi.rz.VS[0], 0);
		ve.vsrzmp = (long) ru(vi.rzmp.VS[0], 0);
		ve.nrz = (short) Math.max(vi.rz.n, vi.rzmp.n);
		va.trz = (short) vi.rz.t;
		// For f 410, 430 and 460, nkrz is left untouched. Otherwise it is the larger nk of rz and
		// rzmp, floored at 0, so two negative values give 0.
		if (vi.ts.f != 410 && vi.ts.f != 430 && vi.ts.f != 460)
			ve.nkrz = (short) (Math.max(0, Math.max(vi.rz.nk, vi.rzmp.nk)));
		ve.prrz = (short) (int) ru(100. * vi.rz.pr, 0);
		va.trzmp = (short) vi.rzmp.t;
		ve.prrzmp = (short) (int) ru(100. * vi.rzmp.pr, 0);
		va.nbzrz = (short) vi.bfrz.n;
		va.tbzrz = (short) vi.bfrz.t;
		va.nlbzrz = (short) vi.bfrz.nl;
		va.nbzrzmp = (short) vi.bfrzmp.n;
		va.tbzrzmp = (short) vi.bfrzmp.t;
		va.nlbzrzmp = (short) vi.bfrzmp.nl;
		vi.kz.uzv = 0 < vi.uz.n || 0 < vi.uzmp.n;
		ve.vsuz = (long) ru(vi.uz.VS[0], 0);
		ve.vsuzmp = (long) ru(vi.uzmp.VS[0], 0);
		va.nuz = (short) vi.uz.n;
		va.tuz = (short) vi.uz.t;
		// For g 'R' the pr values are taken as they are instead of times 100. pruz also requires f
		// other than 521, while pruzmp below checks only g.
		if (vi.ts.g == 'R' && vi.ts.f != 521) {
			ve.pruz = (short) (int) ru(vi.uz.pr, 0);
		} else {
			ve.pruz = (short) (int) ru(100. * vi.uz.pr, 0);
		}
		va.nuzmp = (short) vi.uzmp.n;
		va.tuzmp = (short) vi.uzmp.t;
		if (vi.ts.g == 'R') {
			ve.pruzmp = (short) (int) ru(vi.uzmp.pr, 0);
		} else {
			ve.pruzmp = (short) (int) ru(100. * vi.uzmp.pr, 0);
		}
		va.nbzuz = (short) vi.bfuz.n;
		va.tbzuz = (short) vi.bfuz.t;
		va.nlbzuz = (short) vi.bfuz.nl;
		va.nbzuzmp = (short) vi.bfuzmp.n;
		va.tbzuzmp = (short) vi.bfuzmp.t;
		va.nlbzuzmp = (short) vi.bfuzmp.nl;
		va.nwiz = (short) vi.wiz.n;
		va.twiz = (short) vi.wiz.t;
		va.nbzwiz = (short) vi.bfwiz.n;
		va.tbzwiz = (short) vi.bfwiz.t;
		va.nlbzwiz = (short) vi.bfwiz.nl;
		// The guard skips rzwwiz and rzwwaz when zwrt is 0 or negative, leaving both fields at
		// their earlier values. Each part goes through ru separately before the two are added.
		if (0 < vi.var.zwrt) {
			va.rzwwiz = ru(vi.wiz.VS[0] / vi.var.zwrt, 2) + ru(vi.zuz1wiz.vs / vi.var.zwrt, 2);
		}
		va.nwaz = (short) vi.waz.n;
		va.twaz = (short) vi.waz.t;
		va.nbzwaz = (short) vi.bfwaz.n;
		va.tbzwaz = (short) vi.bfwaz.t;
		va.nlbzwaz = (short) vi.bfwaz.nl;
		if (0 < vi.var.zwrt) {
			va.rzwwaz = ru(vi.waz.VS[0] / vi.var.zwrt, 2) + ru(vi.zuz1waz.vs / vi.var.zwrt, 2);
		}
		// zuzahl1hv takes ve.zuzahl1 for modell 5/8, and again for g 70/80, ts.h or f 521; only
		// the remaining cases take zuz1hv.bt. steuerpruefung later compares this value against the
		// wiz and waz amounts.
		if (istWertIn(vi.ts.modell, 5., 8.)) { // Riester
			va.zuzahl1hv = ve.zuzahl1;
		} else if (!istWertIn(vi.ts.g, 70., 80.) && !vi.ts.h && vi.ts.f != 521) {
			va.zuzahl1hv = vi.zuz1hv.bt;
		} else {
			va.zuzahl1hv = ve.zuzahl1;
		}
		va.zuzahl1wiz = vi.zuz1wiz.bt;
		va.zuzahl1waz = vi.zuz1waz.bt;
		va.gwvp = (short) vi.uko.gwvp;
		if (vi.ts.f == 521 && vi.var.zw == 5) {
			va.ir = 100. * vi.irEB; // Sonderfall Einmalbeitrag
		} else {
			va.ir = 100. * vi.ir;
		}
		va.iBon = 100. * vi.iBon;
		va.iBonR = 100. * vi.iBonR;
		// ir50 is refreshed only for these f values; for any other f it keeps its earlier content.
		if (istWertIn(vi.ts.f, 294.0, 295.0, 296.0, 521.0, 750.0, 751.0)) {
			va.ir50 = 100. * vi.ir50;
		}

		// Because && binds tighter than ||, the arrays go to MEMSET.setzeArray when ts.s is set,
		// or when g is 'I' without buz. Otherwise entries 0 to 120 are copied times 100 (0.035
		// becomes 3.5): plain names from uko, KON names from uko1, in the vi.indZins column except
		// the two REDUEZI arrays.
		if (vi.ts.s || vi.ts.g == 'I' && !vi.kz.buz) {
			MEMSET.setzeArray(va.UEZI);
			MEMSET.setzeArray(va.UEZIBON);
			MEMSET.setzeArray(va.UEZIZ);
			MEMSET.setzeArray(va.REDUEZI);
			MEMSET.setzeArray(va.REDUEZILFD);
			MEMSET.setzeArray(va.UEZIBZ);
			MEMSET.setzeArray(va.UEZIBONBZ);
			MEMSET.setzeArray(va.UEZIKON);
			MEMSET.setzeArray(va.UEZIBONKON);
			MEMSET.setzeArray(va.UEZIZKON);
			MEMSET.setzeArray(va.UEZIBZKON);
			MEMSET.setzeArray(va.UEZIBONBZKON);
		} else {
			for (int y = 0; y < 121; y += 1) {
				va.UEZI[y] = 100. * vi.uko.UEZI[vi.indZins][y];
				va.UEZIBON[y] = 100. * vi.uko.UEZIBON[vi.indZins][y];
				va.UEZIZ[y] = 100. * vi.uko.UEZIZ[vi.indZins][y];
				va.REDUEZI[y] = 100. * vi.uko.REDUEZI[y];
				va.REDUEZILFD[y] = 100. * vi.uko.REDUEZILFD[y];
				va.UEZIBZ[y] = 100. * vi.uko.UEZIBZ[vi.indZins][y];
				va.UEZIBONBZ[y] = 100. * vi.uko.UEZIBONBZ[vi.indZins][y];
				va.UEZIKON[y] = 100. * vi.uko1.UEZI[vi.indZins][y];
				va.UEZIBONKON[y] = 100. * vi.uko1.UEZIBON[vi.indZins][y];
				va.UEZIZKON[y] = 100. * vi.uko1.UEZIZ[vi.indZins][y];
				va.UEZIBZKON[y] = 100. * vi.uko1.UEZIBZ[vi.indZins][y];
				va.UEZIBONBZKON[y] = 100. * vi.uko1.UEZIBONBZ[vi.indZins][y];
			}
		}
		// ANZINORM is multiplied in place for j = 1..5, leaving index 0 untouched, so a second
		// pass over the same va would scale it again.
		va.anzi = 100. * vi.uko.anzi[1][1];
		va.anzikon = 100. * vi.uko1.anzi[1][1];
		for (int j = 1; j < 6; j += 1) {
			va.ANZINORM[j] = 100. * va.ANZINORM[j];
			va.anziPIA[j] = 100. * vi.anziPIA[j];
		}
		va.crkPIA = vi.crkPIA;
		va.PRIIPID = vi.PRIIPID;
		va.uezir = 100. * vi.uko.uezir;
		va.ueri = 100. * vi.uko.ueri;
		// The uerimax fields use a factor of 1000 rather than 100.
		va.uerimax = 1000. * vi.uko.uerimax;
		va.tfbon = 100. * vi.uko.TFBON[1];
		va.uebzlst = vi.uko.uebzlst;
		va.uezirkon = 100. * vi.uko1.uezir;
		va.uerikon = 100. * vi.uko1.ueri;
		va.uerimaxkon = 1000. * vi.uko1.uerimax;
		va.tfbonkon = 100. * vi.uko1.TFBON[1];
		va.uebzlstkon = vi.uko1.uebzlst;
		// These rates are copied only when kz.rzv was set above. Mandant 3 takes the scalar
		// tfbonrz, zeroes its KON value and leaves sorz untouched. Other mandants fill tfbonrz,
		// sorz and their KON twins only when rz.n is positive. The RZMP values are copied only for
		// f 250 with a positive rzmp.n.
		if (vi.kz.rzv) {
			if (vi.ts.mandant == 3) {
				va.tfbonrz = 100. * vi.uko.tfbonrz;
				va.tfbonrzkon = 0.;
			} else {
				if (vi.rz.n > 0) {
					va.tfbonrz = 100. * vi.uko.TFBONRZ[1];
					va.sorz = 100. * vi.uko.sorz;
					va.tfbonrzkon = 100. * vi.uko1.TFBONRZ[1];
					va.sorzkon = 100. * vi.uko1.sorz;
				}
			}
			if (vi.ts.f == 250 && vi.rzmp.n > 0) {
				va.tfbonrzmp = 100. * vi.uko.TFBONRZMP[1];
				va.sorzmp = 100. * vi.uko.sorzmp;
				va.tfbonrzmpkon = 100. * vi.uko1.TFBONRZMP[1];
				va.sorzmpkon = 100. * vi.uko1.sorzmp;
			}
		}
		va.uevk = 100. * vi.uko.uevk;
		va.uevk1DK = 100. * vi.uko.uevk1DK;
		va.uevk1Ueb = 100. * vi.uko.uevk1Ueb;
		va.uevkUeb = 100. * vi.uko.uevkUeb;
		va.uevkbfr = 100. * vi.uko.uevkbfr;
		va.uevkkon = 100. * vi.uko1.uevk;
		va.uevk1DKkon = 100. * vi.uko1.uevk1DK;
		va.uevk1Uebkon = 100. * vi.uko1.uevk1Ueb;
		va.uevkUebkon = 100. * vi.uko1.uevkUeb;
		va.uevkbfrkon = 100. * vi.uko1.uevkbfr;
		va.sobz = 100. * vi.uko.sobz;
		va.sohv = 100. * vi.uko.SOHV[0];
		va.bonbz = 100. * vi.uko.bonbz;
		va.sobzkon = 100. * vi.uko1.sobz;
		va.sohvkon = 100. * vi.uko1.SOHV[0];
		va.bonbzkon = 100. * vi.uko1.bonbz;
		va.muersatz = 100. * vi.uko.MUER[1];
		va.muersatzkon = 100. * vi.uko1.MUER[1];
		// For g 'S', SD and BW take the SDBZ and BWBZ sources and the BZ arrays are zeroed;
		// otherwise each array has its own source. Every read takes column 0 of a 121-row table.
		if (vi.ts.g == 'S') {
			for (int y = 0; y < 121; y += 1) {
				va.SD[y] = 100. * vi.uko.SDBZ[y][0];
				va.SDBZ[y] = 0.;
				va.BW[y] = 100. * vi.uko.BWBZ[y][0];
				va.BWBZ[y] = 0.;
				va.SDKON[y] = 100. * vi.uko1.SDBZ[y][0];
				va.SDBZKON[y] = 0.;
				va.BWKON[y] = 100. * vi.uko1.BWBZ[y][0];
				va.BWBZKON[y] = 0.;
			}
		} else {
			for (int y = 0; y < 121; y += 1) {
				va.SD[y] = 100. * vi.uko.SD[y][0];
				va.SDBZ[y] = 100. * vi.uko.SDBZ[y][0];
				va.BW[y] = 100. * vi.uko.BW[y][0];
				va.BWBZ[y] = 100. * vi.uko.BWBZ[y][0];
				va.SDKON[y] = 100. * vi.uko1.SD[y][0];
				va.SDBZKON[y] = 100. * vi.uko1.SDBZ[y][0];
				va.BWKON[y] = 100. * vi.uko1.BW[y][0];
				va.BWBZKON[y] = 100. * vi.uko1.BWBZ[y][0];
			}
		}
		for (int y = 0; y < 121; y += 1) {
			va.SDZ[y] = 100. * vi.uko.SDZ[y][0];
			va.SDWIZ[y] = 100. * vi.uko.SDWIZ[y][0];
			va.SDWAZ[y] = 100. * vi.uko.SDWAZ[y][0];
			va.SDBFR[y] = 100. * vi.uko.SDBFR[y][0];
			va.SDBON[y] = 100. * vi.uko.SDBON[y][0];
			va.SDFONDS[y] = 100. * vi.uko.SDFONDS[y][0];
			va.SDZKON[y] = 100. * vi.uko1.SDZ[y][0];
			va.SDWIZKON[y] = 100. * vi.uko1.SDWIZ[y][0];
			va.SDWAZKON[y] = 100. * vi.uko1.SDWAZ[y][0];
			va.SDBFRKON[y] = 100. * vi.uko1.SDBFR[y][0];
			va.SDBONKON[y] = 100. * vi.uko1.SDBON[y][0];
			va.SDFONDSKON[y] = 100. * vi.uko1.SDFONDS[y][0];
			va.BWZ[y] = 100. * vi.uko.BWZ[y][0];
			va.BWWIZ[y] = 100. * vi.uko.BWWIZ[y][0];
			va.BWWAZ[y] = 100. * vi.uko.BWWAZ[y][0];
			va.BWBFR[y] = 100. * vi.uko.BWBFR[y][0];
			va.BWBON[y] = 100. * vi.uko.BWBON[y][0];
			va.BWFONDS[y] = 100. * vi.uko.BWFONDS[y][0];
			va.BWZKON[y] = 100. * vi.uko1.BWZ[y][0];
			va.BWWIZKON[y] = 100. * vi.uko1.BWWIZ[y][0];
			va.BWWAZKON[y] = 100. * vi.uko1.BWWAZ[y][0];
			va.BWBFRKON[y] = 100. * vi.uko1.BWBFR[y][0];
			va.BWBONKON[y] = 100. * vi.uko1.BWBON[y][0];
			va.BWFONDSKON[y] = 100. * vi.uko1.BWFONDS[y][0];
		}
		va.sdzi = 100. * vi.uko.sdzi;
		va.sdzikon = 100. * vi.uko1.sdzi;
		va.bwzi = 100. * vi.uko.bwzi;
		va.bwzikon = 100. * vi.uko1.bwzi;
		// Index 0 of ZINS is left as it was; entries 1 to 5 come from FZINS times 100.
		for (int j = 1; j < 6; j += 1) {
			va.ZINS[j] = 100. * vi.FZINS[j];
		}
		va.fzgw = 100. * vi.uko.FZGW[3];

		va.mandant = vi.ts.mandant;
		va.konsortkz = vi.konsortkz;
		va.konsortidhv = vi.hv.konsortID;
		va.konsortidbz = vi.bz.konsortID;
		va.konsortidrz = vi.rz.konsortID;
		va.konsortiduz = vi.uz.konsortID;
		va.konsortidwaz = vi.waz.konsortID;
		va.konsortidwiz = vi.wiz.konsortID;
		va.konsortquoteBLhv = 100. * vi.hv.konsortquoteBL;
		va.konsortquoteBLbz = 100. * vi.bz.konsortquoteBL;
		va.konsortquoteBLrz = 100. * vi.rz.konsortquoteBL;
		va.konsortquoteBLuz = 100. * vi.uz.konsortquoteBL;
		va.konsortquoteBLwaz = 100. * vi.waz.konsortquoteBL;
		va.konsortquoteBLwiz = 100. * vi.wiz.konsortquoteBL;
		va.konsortquoteKONhv = 100. * vi.hv.konsortquoteKON;
		va.konsortquoteKONbz = 100. * vi.bz.konsortquoteKON;
		va.konsortquoteKONrz = 100. * vi.rz.konsortquoteKON;
		va.konsortquoteKONuz = 100. * vi.uz.konsortquoteKON;
		va.konsortquoteKONwaz = 100. * vi.waz.konsortquoteKON;
		va.konsortquoteKONwiz = 100. * vi.wiz.konsortquoteKON;
		// Each chained assignment writes the same index-0 value into ind and indod.
		va.indod.kaenhv = va.ind.kaenhv = vi.var.KAENHV[0];
		va.indod.kaenwiz = va.ind.kaenwiz = vi.var.KAENWIZ[0];
		va.indod.kaenwaz = va.ind.kaenwaz = vi.var.KAENWAZ[0];
		// nabr is the flex and pre-phase years plus one, so nflex 5 with nvorphase 2 gives 8.
		va.nabr = (short) (va.nflex + va.nvorphase + 1);
		// For mandant 3, iterationBRGZ receives vi.var.x + ve.nges, which is still the incoming
		// ve.nges here. brgz reads rr and jj after that call and is evaluated left to right: rr 3,
		// jj 6, zwrt 12 give 36 + 72 / 12 = 42. A zwrt of 0 or below gives 0.
		if (istWertIn(vi.ts.g, 70., 80., 82.) && vi.art.todrbez == 1) {
			if (vi.ts.mandant == 3) {
				Beitrag.iterationBRGZ(vi, vi.var.x + ve.nges, vi.kom.ktxrr, vi.kom.ktxrd, vi.ir);
			} else {
				Beitrag.iterationBRGZ(vi, vi.var.x + vi.hv.n, vi.kom.ktxrr, vi.kom.ktxrd, vi.ir);
			}
			if (0 < vi.var.zwrt) {
				va.brgz = (short) (12 * vi.var.rr + vi.var.jj * 12 / vi.var.zwrt);
			} else {
				va.brgz = 0;
			}
		} else {
			va.brgz = 0;
		}
		// steuerpruefung reports through va.steuerart. The ve.nges and ve.tges it compares are the
		// values from before the two assignments that follow.
		steuerpruefung(ve, va, vi, le);
		ve.nges = (short) vi.var.ngesvorg;
		ve.tges = (short) vi.var.tgesvorg;
		datumswerte(ve, va, vi, ta);

		// zertgar keeps its earlier value when netbeen is 0. For anzinom, a [1][1] rate of 0.03
		// gives a twelfth root of about 1.0024663, so about 2.9595 before ru with 3.
		if (vi.ts.f == 287) {
			if (ve.netbeen != 0.) {
				va.zertgar = ru(100. * vi.var.KAENHV[0] / ve.netbeen, 2);
			}
			// nominaler Jahreszins aus dem monatlichen Zins
			va.anzinom = ru(1200. * ((Helper.pow(1 + vi.uko.anzi[1][1], (1. / 12.)) - 1)), 3);
		}
		verkaufsname(ve, va, vi);
		// The lookup key is vi.var.xb + vi.hv.n, so 65 yields 18. Outside these mandants, modells
		// and g values, or for f 60, va.ertragsanteil keeps its earlier value.
		if (istWertIn(vi.ts.mandant, 1.0, 7.0, 15.0) && istWertIn(vi.ts.modell, 0.0, 14.0)
				&& istWertIn(vi.ts.g, 70., 80., 82.) && vi.ts.f != 60) {
			va.ertragsanteil = ertragsanteil(vi.var.xb + vi.hv.n);
		}
		zertifizierung(va, ta, vi);
		// The first-year SUM.BT is divided by 360 / zw, or by 360 times hv.n for zw 5: zw 12 gives
		// 30, so BT 150 yields 5.0 before ru. A one-off amount is then spread the same way. For
		// modell 5/8 with a positive ZUZAHL[1] it goes over ve.nges, which already holds ngesvorg;
		// otherwise over hv.n, when zuzahl1 and hv.n are positive. Mandants 3 and 6 and f above
		// 800 get 0.
		if (vi.ts.mandant != 3 && vi.ts.mandant != 6 && vi.ts.f <= 800) {
			double divisor;
			if (vi.var.zw == 5) {
				divisor = 360 * vi.hv.n;
			} else {
				divisor = 360 / vi.var.zw;
			}
			va.btwider = ru(va.ind.SUM.BT[1] / divisor, 2);
			if (istWertIn(vi.ts.modell, 5., 8.) && 0. < vm.ZUZAHL[1]) {
				va.btwider = va.btwider + ru(vm.ZUZAHL[1] / (360 * ve.nges), 2);
			} else {
				if (ve.zuzahl1 > 0. && 0 < vi.hv.n) {
					va.btwider = va.btwider + ru(ve.zuzahl1 / (360 * vi.hv.n), 2);
				}
			}
		} else {
			va.btwider = 0.;
		}
		// KOSTEN
		if (vi.ts.f != 295) {
			// Skipped for f 295. For each year 0..120 and j 1..5, GESLRKOST adds the year's
			// GESSTORNO to GESLRK in all fifteen view and part combinations. GESSTORNO is then
			// recomputed from the j = 1 sums, which floors it at 0: GESLRK 10 with GESSTORNO -2
			// gives GESLRKOST 8, then GESSTORNO 0, while GESLRKOST keeps the 8. The two steps must
			// stay in this order.
			for (int y = 0; y < 121; y += 1) {
				for (int j = 1; j < 6; j += 1) {
					va.ind.SUM.GESLRKOST[j][y] = va.ind.SUM.GESLRK[j][y] + va.ind.SUM.GESSTORNO[y];
					va.ind.HV.GESLRKOST[j][y] = va.ind.HV.GESLRK[j][y] + va.ind.HV.GESSTORNO[y];
					va.ind.RZ.GESLRKOST[j][y] = va.ind.RZ.GESLRK[j][y] + va.ind.RZ.GESSTORNO[y];
					va.ind.RZMP.GESLRKOST[j][y] = va.ind.RZMP.GESLRK[j][y] + va.ind.RZMP.GESSTORNO[y];
					va.ind.BZ.GESLRKOST[j][y] = va.ind.BZ.GESLRK[j][y] + va.ind.BZ.GESSTORNO[y];
					va.indod.SUM.GESLRKOST[j][y] = va.indod.SUM.GESLRK[j][y] + va.indod.SUM.GESSTORNO[y];
					va.indod.HV.GESLRKOST[j][y] = va.indod.HV.GESLRK[j][y] + va.indod.HV.GESSTORNO[y];
					va.indod.RZ.GESLRKOST[j][y] = va.indod.RZ.GESLRK[j][y] + va.indod.RZ.GESSTORNO[y];
					va.indod.RZMP.GESLRKOST[j][y] = va.indod.RZMP.GESLRK[j][y] + va.indod.RZMP.GESSTORNO[y];
					va.indod.BZ.GESLRKOST[j][y] = va.indod.BZ.GESLRK[j][y] + va.indod.BZ.GESSTORNO[y];
					va.norm.SUM.GESLRKOST[j][y] = va.norm.SUM.GESLRK[j][y] + va.norm.SUM.GESSTORNO[y];
					va.norm.HV.GESLRKOST[j][y] = va.norm.HV.GESLRK[j][y] + va.norm.HV.GESSTORNO[y];
					va.norm.RZ.GESLRKOST[j][y] = va.norm.RZ.GESLRK[j][y] + va.norm.RZ.GESSTORNO[y];
					va.norm.RZMP.GESLRKOST[j][y] = va.norm.RZMP.GESLRK[j][y] + va.norm.RZMP.GESSTORNO[y];
					va.norm.BZ.GESLRKOST[j][y] = va.norm.BZ.GESLRK[j][y] + va.norm.BZ.GESSTORNO[y];
				}
				va.ind.SUM.GESSTORNO[y] = Math.max(va.ind.SUM.GESLRKOST[1][y] - va.ind.SUM.GESLRK[1][y], 0.);
				va.ind.HV.GESSTORNO[y] = Math.max(va.ind.HV.GESLRKOST[1][y] - va.ind.HV.GESLRK[1][y], 0.);
				va.ind.RZ.GESSTORNO[y] = Math.max(va.ind.RZ.GESLRKOST[1][y] - va.ind.RZ.GESLRK[1][y], 0.);
				va.ind.RZMP.GESSTORNO[y] = Math.max(va.ind.RZMP.GESLRKOST[1][y] - va.ind.RZMP.GESLRK[1][y], 0.);
				va.ind.BZ.GESSTORNO[y] = Math.max(va.ind.BZ.GESLRKOST[1][y] - va.ind.BZ.GESLRK[1][y], 0.);
				va.indod.SUM.GESSTORNO[y] = Math.max(va.indod.SUM.GESLRKOST[1][y] - va.indod.SUM.GESLRK[1][y], 0.);
				va.indod.HV.GESSTORNO[y] = Math.max(va.indod.HV.GESLRKOST[1][y] - va.indod.HV.GESLRK[1][y], 0.);
				va.indod.RZ.GESSTORNO[y] = Math.max(va.indod.RZ.GESLRKOST[1][y] - va.indod.RZ.GESLRK[1][y], 0.);
				va.indod.RZMP.GESSTORNO[y] = Math.max(va.indod.RZMP.GESLRKOST[1][y] - va.indod.RZMP.GESLRK[1][y], 0.);
				va.indod.BZ.GESSTORNO[y] = Math.max(va.indod.BZ.GESLRKOST[1][y] - va.indod.BZ.GESLRK[1][y], 0.);
				va.norm.SUM.GESSTORNO[y] = Math.max(va.norm.SUM.GESLRKOST[1][y] - va.norm.SUM.GESLRK[1][y], 0.);
				va.norm.HV.GESSTORNO[y] = Math.max(va.norm.HV.GESLRKOST[1][y] - va.norm.HV.GESLRK[1][y], 0.);
				va.norm.RZ.GESSTORNO[y] = Math.max(va.norm.RZ.GESLRKOST[1][y] - va.norm.RZ.GESLRK[1][y], 0.);
				va.norm.RZMP.GESSTORNO[y] = Math.max(va.norm.RZMP.GESLRKOST[1][y] - va.norm.RZMP.GESLRK[1][y], 0.);
				va.norm.BZ.GESSTORNO[y] = Math.max(va.norm.BZ.GESLRKOST[1][y] - va.norm.BZ.GESLRK[1][y], 0.);
			}
		}

		// Only years t below nvorphase are cleared, and for ABLEFLEX only j 1..3 and i 1..5; index
		// 0 of j and i is left as is.
		if (vi.ts.f == 510 || vi.ts.f == 515) {
			// Flexwerte der Vorphase auf 0 setzen
			for (int t = 0; t < va.nvorphase; t += 1) {
				va.ind.KAENFLEX[t] = 0.;
				va.indod.KAENFLEX[t] = 0.;
				for (int j = 1; j < 4; j++)
					for (int i = 1; i < 6; i++) {
						va.ind.ABLEFLEX[j][i][t] = 0.;
						va.indod.ABLEFLEX[j][i][t] = 0.;
					}
			}
		}
	}

	// Sets va.vknameid and va.VKNAME by the first rule that matches, in this order:
	// ve.vknameindkz, mandant 3, mandant 6, modell 5, 4 and 11, g 'K', 'I', 'S', 'P', 'F', then f
	// 521, f 536, ts.s, modell 2/3/10/12, and the default. Two paths leave VKNAME as it was: a
	// vknameindid other than 58, 67 or 68, and g 'F' with an f not listed there (where vknameid
	// stays 0).
	private static void verkaufsname(HVe ve, HVa va, HVi vi) {
		va.vknameid = 0;
		if (ve.vknameindkz) {
			va.vknameid = ve.vknameindid;
			switch (ve.vknameindid) {
			case 58:
				va.VKNAME = "Musterland-Rente (FlexVorsorge Vario)";
				break;
			case 67:
				va.VKNAME = "Musterbank-Einkommens-Schutz";
				break;
			case 68:
				va.VKNAME = "Musterbank-Einkommens-Schutz Plus";
				break;
			default:
			}
		} else if (vi.ts.mandant == 3) {
			if (vi.ts.f == 531) {
				va.vknameid = 0;
				va.VKNAME = "PensionsRente Invest";
			} else if (vi.ts.f == 530 && vi.art.gw == 27) {
				va.vknameid = 0;
				va.VKNAME = "PensionsRente Kombi";
			} else {
				va.vknameid = 0;
				va.VKNAME = "PensionsRente Sicherheit";
			}
		} else if (vi.ts.mandant == 6) {
			va.vknameid = 0;
			va.VKNAME = "Beispiel-BoLz";
		} else if (vi.ts.modell == 5) {
			if (vi.ts.f == 295) {
				va.vknameid = 0;
				va.VKNAME = "RiesterRente FlexVario";
			} else {
				if (vi.ts.s) {
					va.vknameid = 83;
					va.VKNAME = "Sofort RiesterRente";
				} else {
					va.vknameid = 0;
					va.VKNAME = "RiesterRente";
				}
			}
		} else if (vi.ts.modell == 4) {
			if (vi.art.vertrieb == 1) {
				va.vknameid = 47;
				va.VKNAME = "Partnerbank-RentePlus";
			} else if (vi.art.vertrieb == 5) {
				va.vknameid = 49;
				va.VKNAME = "Bausparpartner-RiesterSofortrente";
			} else {
				va.vknameid = 1;
				va.VKNAME = "Nachfolgeprodukt S-Vorsorge Plus";
			}
		} else if (vi.ts.modell == 11) {
			if (vi.ts.f == 295) {
				va.vknameid = 0;
				va.VKNAME = "BasisRente FlexVario";
			} else if (vi.ts.f == 521) {
				va.vknameid = 0;
				va.VKNAME = "BasisRente Garant";
			} else if (vi.ts.s) {
				va.vknameid = 84;
				va.VKNAME = "Sofort BasisRente";
			} else {
				va.vknameid = 0;
				va.VKNAME = "BasisRente";
			}
		} else if (vi.ts.g == 'K') {
			if (vi.ts.f == 41) {
				va.vknameid = 11;
				va.VKNAME = "Sterbegeldversicherung";
			} else if (vi.ts.f == 50) {
				va.vknameid = 0;
				va.VKNAME = "GenerationenDepot";
			} else if (vi.ts.f == 250) {
				va.vknameid = 86;
				va.VKNAME = "KapitalLeben für Zwei";
			} else if (vi.ts.f == 300) {
				va.vknameid = 13;
				va.VKNAME = "Ausbildungsversicherung";
			} else {
				va.vknameid = 0;
				va.VKNAME = "KapitalLeben";
			}
		} else if (vi.ts.g == 'I') {
			if (vi.ts.f == 450) {
				va.vknameid = 53;
				va.VKNAME = "RisikoLeben für Zwei";
			} else if (vi.ts.f == 460) {
				va.vknameid = 55;
				va.VKNAME = "RisikoLeben absinkend für Zwei";
			} else if (vi.ts.f == 430) {
				va.vknameid = 0;
				va.VKNAME = "BeitragsSchutz";
			} else if (vi.ts.f == 410) {
				va.vknameid = 54;
				va.VKNAME = "RisikoLeben absinkend";
			} else {
				va.vknameid = 52;
				va.VKNAME = "RisikoLeben";
			}
		} else if (vi.ts.g == 'S') {
			// tarifbz chooses between the EUZ name, the BUZ_PLUS family and the rest. Within each
			// family, f 705/715 wins over art.gw 5.
			if (ve.tarifbz == TarifBUZ.EUZ) {
				va.vknameid = 0;
				va.VKNAME = "EinkommensSicherung Arbeitskraft";
			} else if (ve.tarifbz == TarifBUZ.BUZ_PLUS) {
				if (istWertIn(vi.ts.f, 705.0, 715.0)) {
					va.vknameid = 64;
					va.VKNAME = "EinkommensSicherung StartSchutz Plus";
				} else if (vi.art.gw == 5) {
					va.vknameid = 65;
					va.VKNAME = "EinkommensSicherung Invest Plus";
				} else {
					va.vknameid = 63;
					va.VKNAME = "EinkommensSicherung Beruf Plus";
				}
			} else {
				if (istWertIn(vi.ts.f, 705.0, 715.0)) {
					va.vknameid = 45;
					va.VKNAME = "EinkommensSicherung StartSchutz";
				} else if (vi.art.gw == 5) {
					va.vknameid = 46;
					va.VKNAME = "EinkommensSicherung Invest";
				} else {
					va.vknameid = 0;
					va.VKNAME = "EinkommensSicherung Beruf";
				}
			}
		} else if (vi.ts.g == 'P') {
			va.vknameid = 0;
			va.VKNAME = "PflegeRente VermögensSchutz";
		} else if (vi.ts.g == 'F') {
			if (vi.ts.f == 60) {
				va.vknameid = 0;
				va.VKNAME = "VermögensDepot Chance";
			} else if (vi.ts.f == 287) {
				va.vknameid = 51;
				va.VKNAME = "WertSchutz Zertifikat Plus";
			} else if (vi.ts.f == 294) {
				va.vknameid = 88;
				va.VKNAME = "MitarbeiterRente";
			} else if (vi.ts.f == 295) {
				// Every modell in this set also gets a suffix at the end of the method, as does
				// modell 8, which gets its own name here.
				if (istWertIn(vi.ts.modell, 3.0, 10.0, 2.0, 12.0)) {
					va.vknameid = 81;
					va.VKNAME = "FirmenRente FlexVario";
				} else if (istWertIn(vi.ts.modell, 8.0)) {
					va.vknameid = 87;
					va.VKNAME = "ZulagenRente";
				} else if (vi.art.verwandt > 0) {
					va.vknameid = 85;
					va.VKNAME = "JuniorRente FlexVario";
				} else {
					// zw 5 picks id 80 over 79; the same zw 5 split appears for f 296 and f 521.
					if (vi.var.zw == 5) {
						va.vknameid = 80;
						va.VKNAME = "PrivatTresor FlexVario";
					} else {
						va.vknameid = 79;
						va.VKNAME = "PrivatRente FlexVario";
					}
				}
			} else if (vi.ts.f == 296) {
				if (istWertIn(vi.ts.modell, 3.0, 10.0, 2.0, 12.0)) {
					va.vknameid = 75;
					va.VKNAME = "FirmenRente WachstumGarant";
				} else {
					if (vi.var.zw == 5) {
						va.vknameid = 74;
						va.VKNAME = "PrivatTresor WachstumGarant";
					} else {
						va.vknameid = 73;
						va.VKNAME = "PrivatRente WachstumGarant";
					}
				}
			}
		} else if (vi.ts.f == 521) {
			if (istWertIn(vi.ts.modell, 3.0, 10.0, 2.0, 12.0)) {
				va.vknameid = 78;
				va.VKNAME = "FirmenRente Garant";
			} else {
				if (vi.var.zw == 5) {
					va.vknameid = 77;
					va.VKNAME = "PrivatTresor Garant";
				} else {
					va.vknameid = 76;
					va.VKNAME = "PrivatRente Garant";
				}
			}
		} else if (vi.ts.f == 536) {
			va.vknameid = 0;
			va.VKNAME = "Zeitwertkonto";
		} else if (vi.ts.s) {
			va.vknameid = 32;
			va.VKNAME = "SofortRente";
		} else if (istWertIn(vi.ts.modell, 3.0, 10.0, 2.0, 12.0)) {
			va.vknameid = 16;
			va.VKNAME = "FirmenRente";
		} else {
			va.vknameid = 15;
			va.VKNAME = "PrivatRente";
		}
		// The suffix depends only on modell and is appended after any branch above, the
		// vknameindkz path included. So a case reaching the f 521 branch with modell 3 gets id 78
		// and the Direktversicherung suffix.
		if (istWertIn(vi.ts.modell, 3.0, 8.0)) {
			va.VKNAME = va.VKNAME + " als Direktversicherung";
		} else if (vi.ts.modell == 10) {
			va.VKNAME = va.VKNAME + " als Unterstützungskasse";
		} else if (istWertIn(vi.ts.modell, 2.0, 12.0)) {
			va.VKNAME = va.VKNAME + " als Pensionszusage";
		}
	}

	// Derives va.steuerart for modell 0 and 11 only; other modells return 0 without touching it.
	// Early rules set base codes 1, 2, 3, 9, 21 or 22, and the later checks on the OD and MD sums
	// can add 10, 4 or 5. Each early exit returns 1, everything else 0. The local 121-slot arrays
	// are fresh on each call, so no flag carries over between calls.
	private int steuerpruefung(HVe ve, HVa va, HVi vi, GLe le) {
		int st = 0;
		int sdufktor = 0;
		int zwfaktor = 0;
		int nlz = 0;
		int y = 0;
		int i = 0;
		double[][] havezielfl = new double[121][2];
		double[][] havezielnfl = new double[121][2];
		double[] btsumme2 = new double[121];
		double[] vkmax2 = new double[121];
		double[] vkmax1 = new double[121];
		double[] vssume2 = new double[121];
		double[] vssume1 = new double[121];
		int[] havezss2 = new int[121];
		int[] havevks2 = new int[121];
		int[] havezss1 = new int[121];
		int[] havevks1 = new int[121];

		if (istWertIn(vi.ts.modell, 0., 11.)) {
			if (vi.ts.modell == 11) {
				sozialdaten.bavSozialdatenBBGKNAPP(le);
				// arv is le.bbgknapp times le.bsknapp / 100, through aru with 0; for example 90000
				// and 9.3 give 8370. steuerart becomes 21 when zw times NETBT[1] exceeds it.
				double arv = aru(le.bbgknapp * le.bsknapp / 100., 0);
				if (vi.var.zw * va.ind.SUM.NETBT[1] > arv) {
					va.steuerart = 21;
				}
				// The factor is (13 - bm) * zw / 12 through aru with 0: bm 4 gives 9 for zw 12 and
				// 3 for zw 4. That many NETBT[1] plus zuzahl1 above arv also sets 21.
				int zufaktor = (int) aru((double) (13 - ve.bm) * vi.var.zw / 12, 0);
				if (zufaktor * va.ind.SUM.NETBT[1] + ve.zuzahl1 > arv) {
					va.steuerart = 21;
				}
				if (vi.ts.f == 520)
					sdufktor = 1;
				else
					sdufktor = 0;
				// Later assignments win, so 22 overrides 21. It is set when HV.BT[1] plus btbfges
				// is at most half of SUM.BT[1], or 51.5 % for f 520: a SUM of 100 allows up to 50
				// or 51.5. The zuzahl check below uses the same share.
				if (va.ind.HV.BT[1] + va.btbfges <= va.ind.SUM.BT[1] * (0.5 + +0.015 * sdufktor)) {
					va.steuerart = 22;
				}
				if (vi.kz.zuz1 && va.zuzahl1hv != 0.) {
					if (va.zuzahl1hv <= (va.zuzahl1wiz + va.zuzahl1waz) * (0.5 + +0.015 * sdufktor)) {
						va.steuerart = 22;
					}
				}
			} else {
				// For these f values the base is 1 when xb + hv.n is below 62, else 2 when hv.n is
				// below 12; for example xb 40 with hv.n 20 gives 1. Only f 41, 200, 250 and 300
				// continue past the next check.
				if (istWertIn(vi.ts.f, 41., 50., 60., 200., 250., 294., 295., 296., 500., 510., 515., 520., 521., 525.)) {
					if (vi.var.xb + vi.hv.n < 62) {
						va.steuerart = 1;
					} else if (vi.hv.n < 12) {
						va.steuerart = 2;
					}
				}
				if (!istWertIn(vi.ts.f, 41., 200., 250., 300.)) {
					return 1;
				}
				// A one-off amount above a fifth of netbeen * zw * hv.t sets 9 and stops; netbeen
				// 100, zw 12 and t 20 put the limit at 4800.
				if (istWertIn(vi.ts.f, 200., 250.) && vi.kz.zuz1
						&& ve.zuzahl1 > 0.2 * ve.netbeen * vi.var.zw * vi.hv.t) {
					va.steuerart = 9;
					return 1;
				}
				// With tges equal to nges and no flex years, f 200, 250 and 300 stop here; f 41
				// continues.
				if (istWertIn(vi.ts.f, 200., 250., 300.) && va.nflex == 0 && ve.tges == ve.nges) {
					return 1;
				}
				// After this exit the remaining code only sees nflex 0, or flex years with tges at
				// least nges and zw other than 5.
				if (0 < va.nflex && (vi.var.zw == 5 || ve.tges < ve.nges)) {
					va.steuerart = 3;
					return 1;
				}
				// Einmalbeitrag zaehlt einfach, sonst mit der Zahlweise
				if (vi.var.zw == 5) {
					zwfaktor = 1;
				} else {
					zwfaktor = vi.var.zw;
				}
				// kumulierte Beitragssumme (OD)
				for (y = 1; y <= ve.nges; y += 1) {
					// btsumme2[0] stays 0, so the running total starts from zero. zwfaktor 12 with
					// a combined yearly BT of 100 gives 1200, 2400, 3600 for nges 3, and every
					// vkmax2[y] then holds the final 3600. nges must stay below 121.
					btsumme2[y] = btsumme2[y - 1]
							+ zwfaktor * (va.indod.HV.BT[y] + va.indod.RZ.BT[y] + va.indod.RZMP.BT[y] + vi.uz.BTOD[y]
									+ vi.uzmp.BTOD[y]);
				}
				for (y = 1; y <= ve.nges; y += 1) {
					vkmax2[y] = btsumme2[ve.nges];
				}
				// kumulierte Beitragssumme (MD), je Jahr y mit ab y festgeschriebenem Beitrag
				for (y = 1; y <= ve.nges; y += 1) {
					// For each start year y the inner loop rebuilds btsumme2. Years before y use
					// their own ind and BTMD amounts; years from y on repeat year y's amounts,
					// each part only while i is within its own term. vkmax1[y] keeps the final
					// total. With HV only, BT 100, 100, 150, zwfaktor 12 and terms 3: y 1 gives
					// 3600 and y 3 gives 1200 + 1200 + 1800 = 4200. The OD totals survive only in
					// vkmax2.
					for (i = 1; i <= ve.nges; i += 1) {
						if (i < y) {
							btsumme2[i] =
									btsumme2[i - 1] + zwfaktor * (va.ind.HV.BT[i] + va.ind.RZ.BT[i] + va.ind.RZMP.BT[i]
											+ vi.uz.BTMD[i] + vi.uzmp.BTMD[i]);
						} else {
							btsumme2[i] = btsumme2[i - 1];
							if (i <= ve.tges) {
								btsumme2[i] += zwfaktor * va.ind.HV.BT[y];
							}
							if (i <= vi.rz.t)
								btsumme2[i] = btsumme2[i] + zwfaktor * (va.ind.RZ.BT[y]);
							if (i <= vi.rzmp.t) {
								btsumme2[i] += zwfaktor * (va.ind.RZMP.BT[y]);
							}
							if (i <= vi.uz.t)
								btsumme2[i] += zwfaktor * vi.uz.BTMD[y];
							if (i <= vi.uzmp.t) {
								btsumme2[i] += zwfaktor * vi.uzmp.BTMD[y];
							}
						}
					}
					vkmax1[y] = btsumme2[ve.nges];
				}
				// Both ceilings get ve.zuzahl1 added. f 41 uses the yearly HV.TOD for both sums; f
				// 300 starts from hv.VS[0] or SUVS[y]; other f use HV.TOD[1] for OD and HV.TOD[y]
				// for MD. Each adds the VM and VSRS arrays of its own view.
				for (y = 1; y <= ve.nges; y += 1) {
					vkmax2[y] = vkmax2[y] + ve.zuzahl1;
					vkmax1[y] = vkmax1[y] + ve.zuzahl1;
					if (vi.ts.f == 41) {
						vssume2[y] = vssume1[y] = va.ind.HV.TOD[y];
					} else if (vi.ts.f == 300) {
						vssume2[y] = vi.hv.VS[0] + vi.var.VMRZMPOD[y] + vi.var.VSRSRZOD[y];
						vssume1[y] = va.ind.SUVS[y] + vi.var.VMRZMPMD[y] + vi.var.VSRSRZMD[y];
					} else {
						vssume2[y] = va.ind.HV.TOD[1] + vi.var.VMRZMPOD[y] + vi.var.VSRSRZOD[y];
						vssume1[y] = va.ind.HV.TOD[y] + vi.var.VMRZMPMD[y] + vi.var.VSRSRZMD[y];
					}
				}
				// Column 0 is flagged only when tges equals nges, for years whose sum is below
				// half the ceiling; a ceiling of 3600 flags a sum below 1800.
				if (ve.tges == ve.nges) {
					for (y = 1; y <= ve.nges; y += 1) {
						if (vssume2[y] < 0.5 * vkmax2[y]) {
							havezielfl[y][0] = 1.0;
						}
						if (vssume1[y] < 0.5 * vkmax1[y]) {
							havezielnfl[y][0] = 1.0;
						}
					}
				}
				// For f 41 the window runs from 4 to 99 - x with dauer 120 - x, so x 40 gives
				// 4..59 and dauer 80. Other f use 0..nges with dauer nges. Arrays read at k must
				// hold bis + 1 entries.
				int dauer;
				int von;
				int bis;
				if (vi.ts.f == 41) {
					dauer = 120 - vi.var.x;
					von = 4;
					bis = 99 - vi.var.x;
				} else {
					dauer = ve.nges;
					von = 0;
					bis = ve.nges;
				}
				int zielfl = 0;
				int grenzefl = 0;
				int zielnfl = 0;
				int grenzenfl = 0;
				// Any flagged year in a column sets the matching summary flag; below, only these
				// flags matter, not which year fired.
				for (int k = 0; k < 121; k++) {
					if (0. < havezielfl[k][0]) {
						zielfl = 1;
					}
					if (0. < havezielfl[k][1]) {
						grenzefl = 1;
					}
					if (0. < havezielnfl[k][0]) {
						zielnfl = 1;
					}
					if (0. < havezielnfl[k][1]) {
						grenzenfl = 1;
					}
				}
				// Column 1 is filled when tges differs from nges or a flag was found, and with
				// flex years every slot is set. Otherwise a year fires when its sum stays below d
				// plus a tapering share of d, and separately of the ceiling. The share runs from
				// (dauer - von) / (dauer - von - 1) * 10 % down to 0 at k = dauer; dauer 20 with
				// von 0 gives about 10.5 % at k 0 and about 0.5 % at k 19.
				if (ve.tges != ve.nges || zielfl != 0 || grenzefl != 0 || zielnfl != 0 || grenzenfl != 0) {
					if (0 < va.nflex) {
						for (int k = 0; k < 121; k++) {
							havezielnfl[k][1] = 1.0;
							havezielfl[k][1] = 1.0;
						}
					} else {
						for (int k = von; k <= bis; k++) {
							double d = vi.var.VMZUZ1[k] + vi.var.VMHVMD[k] + vi.var.VMRZMD[k]
									+ vi.var.VMRZMPMD[k] + vi.var.VMUZMD[k] + vi.var.VMUZMPMD[k];
							if (vssume1[k] < d + (double) (dauer - k) / (dauer - von - 1) * 0.1 * d) {
								havezss1[k] = 1;
							}
							if (vssume1[k] < d + (double) (dauer - k) / (dauer - von - 1) * 0.1 * vkmax1[k]) {
								havevks1[k] = 1;
							}
						}
						for (int k = von; k <= bis; k++) {
							double d = vi.var.VMZUZ1[k] + vi.var.VMHVOD[k] + vi.var.VMRZOD[k]
									+ vi.var.VMRZMPOD[k] + vi.var.VMUZOD[k] + vi.var.VMUZMPOD[k];
							if (vssume2[k] < d + (double) (dauer - k) / (dauer - von - 1) * 0.1 * d) {
								havezss2[k] = 1;
							}
							if (vssume2[k] < d + (double) (dauer - k) / (dauer - von - 1) * 0.1 * vkmax2[k]) {
								havevks2[k] = 1;
							}
						}
						// Only years 1..nges reach column 1, and only as the product of the two
						// flags, so a year counts when both tests fired.
						for (int k = 1; k <= ve.nges; k++) {
							havezielfl[k][1] = havezss2[k] * havevks2[k];
							havezielnfl[k][1] = havezss1[k] * havevks1[k];
						}
					}
				}
				// Recomputed after column 1 was filled; these four flags drive the final
				// adjustments.
				int endzielfl = 0;
				int endgrenzefl = 0;
				int endzielnfl = 0;
				int endgrenzenfl = 0;
				for (int k = 0; k < 121; k++) {
					if (0. < havezielfl[k][0]) {
						endzielfl = 1;
					}
					if (0. < havezielfl[k][1]) {
						endgrenzefl = 1;
					}
					if (0. < havezielnfl[k][0]) {
						endzielnfl = 1;
					}
					if (0. < havezielnfl[k][1]) {
						endgrenzenfl = 1;
					}
				}
				// With kz.dyn a negative steuerart is first raised to 0, and 10 is added when an
				// MD column-1 flag exists, unless tges equals nges with no MD column-0 flag. An OD
				// column-1 flag then adds 4 with dyn or 5 without, under the same kind of
				// exception. For example, dyn with base 1 and both flags set gives 11, then 15;
				// without dyn, base 2 becomes 7.
				if (vi.kz.dyn) {
					if (ve.tges == ve.nges && endzielnfl == 0) {
						va.steuerart = (short) Math.max(va.steuerart, 0);
					} else if (endgrenzenfl == 0) {
						va.steuerart = (short) Math.max(va.steuerart, 0);
					} else if (endgrenzenfl != 0) {
						va.steuerart = (short) (Math.max(va.steuerart, 0) + 10);
					}
				}
				if (ve.tges == ve.nges && endzielfl == 0) {
					va.steuerart += 0;
				} else if (endgrenzefl == 0) {
					va.steuerart += 0;
				} else if (endgrenzefl != 0) {
					if (vi.kz.dyn) {
						va.steuerart += 4;
					} else {
						va.steuerart += 5;
					}
				}
			}
		}
		return 0;
	}

	
	// Copies the record's number and its day, month and year into va and ta. A null record raises
	// TRException with the id in the message, which ends the calling ausgabewerte run.
	private ZertifizierungVO ermittleZertifizierung(int zertId, HVa va, DTa ta) {
		final ZertifizierungVO zertifizierungWerte = produktmodell.getZertifizierungWerte(zertId);
		if (zertifizierungWerte == null) {
			throw new TRException(String.format("Zertifizierung mit ID '%d' konnte nicht aus dem Produktmodell gelesen werden", zertId));
		}
		// Zertifikatsnummer und -datum
		va.ZERTNR = zertifizierungWerte.getZertNr();
		ta.zertt = zertifizierungWerte.getZertT();
		ta.zertm = zertifizierungWerte.getZertM();
		ta.zertj = zertifizierungWerte.getZertJ();
		return zertifizierungWerte;
	}
	
	// zertId stays 0 unless modell is 5 with f 295, or modell is 11. For modell 11, mandant 7,
	// mandant 15 and the rest each have four ids, chosen by f 295, f 521, f above 800 and
	// everything else. The lookup runs in every case, id 0 included.
	private void zertifizierung(HVa va, DTa ta, HVi vi) {
		int zertId = 0;
		if (vi.ts.modell == 5) {
			if (vi.ts.f == 295) {
				zertId = 11;
			}
		} else if (vi.ts.modell == 11) {
			if (vi.ts.mandant == 7) {
				if (vi.ts.f == 295) {
					zertId = 73;
				} else if (vi.ts.f == 521) {
					zertId = 76;
				} else if (vi.ts.f > 800) {
					zertId = 74;
				} else {
					zertId = 75;
				}
			} else if (vi.ts.mandant == 15) {
				if (vi.ts.f == 295) {
					zertId = 153;
				} else if (vi.ts.f == 521) {
					zertId = 156;
				} else if (vi.ts.f > 800) {
					zertId = 154;
				} else {
					zertId = 155;
				}
			} else {
				if (vi.ts.f == 295) {
					zertId = 13;
				} else if (vi.ts.f == 521) {
					zertId = 16;
				} else if (vi.ts.f > 800) {
					zertId = 14;
				} else {
					zertId = 15;
				}
			}
		}
		ermittleZertifizierung(zertId, va, ta);
	}

	// Gives all five start months one value; jtmbz and the year fields are set separately on each
	// caller path.
	private static void setzeMonate(DTa ta, int monat) {
		ta.begrezm = (short) monat;
		ta.rbegminm = (short) monat;
		ta.begflexm = (short) monat;
		ta.begrenm = (short) monat;
		ta.jtm = (short) monat;
	}

	/**
	 * Funktion zur Ermittlung aller relevanten Produktdauern und Datumswerte.
	 * 
	 * @param ve   VERS_I-Sätze
	 * @param va   relevante Vertragsausgaben
	 * @param vi   VERTRAGSVARIABLEN
	 * @param ta   Datümer
	 * @return Returncode 0: keine Fehler
	 */
	private static int datumswerte(HVe ve, HVa va, HVi vi, DTa ta) {
		int st = 0;
		int nonp = 0;
		int kennzahl = 0;
		int monate = 0;

		// kennzahl is 77 for f 530 and 531 and 66 otherwise. It only matters for ngesmax below,
		// where 66 with ve.bm above 1 adds a year.
		if (vi.ts.f != 530 && vi.ts.f != 531) {
			kennzahl = 66;
		} else {
			kennzahl = 77;
		}
		// The fund end year is ve.bj plus max(75, x + nges) minus x: x 40 with nges 20 gives ve.bj
		// + 35, x 50 with nges 30 gives ve.bj + 30. nonp is reused later for another value.
		if (vi.ts.f == 287) {
			ta.endfondsm = ta.endzertm;
			nonp = Math.max(75, ve.x + ve.nges);
			ta.endfondsj = (short) (ve.bj + nonp - ve.x);
		}
		// For f above 800 the start month is bm for modell 4 and 5. Other modells use bm plus 12 /
		// zwrt with one wrap into the next year: bm 11 with zwrt 12 gives month 12 of bj, bm 12
		// with zwrt 4 gives month 3 of bj + 1.
		if (vi.ts.f > 800) {
			if (istWertIn(vi.ts.modell, 5.0, 4.0)) {
				ta.begrezm = (short) vi.var.bm;
				ta.begrezj = (short) vi.var.bj;
			} else {
				ta.begrezm = (short) (vi.var.bm + 12 / vi.var.zwrt);
				if (12 < ta.begrezm) {
					ta.begrezm = (short) (ta.begrezm - 12.);
					ta.begrezj = (short) (vi.var.bj + 1);
				} else {
					ta.begrezj = (short) vi.var.bj;
				}
			}
			ta.jtm = (short) vi.var.bm;
			ta.jtmbz = (short) vi.var.bm;
			ta.endgarj = (short) (vi.var.bj + vi.var.g);
			ta.begrenm = ta.begrezm;
			ta.begrenj = ta.begrezj;
		} else if (istWertIn(vi.ts.g, 70., 80., 82.) && vi.ts.f != 60) {
			// Starts all months in January; jtmbz is the month after bem, with 12 wrapping to 1.
			if (vi.ts.mandant == 3 && vi.ts.h) {
				setzeMonate(ta, 1);
				if (vi.var.bem == 12) {
					ta.jtmbz = 1;
				} else {
					ta.jtmbz = (short) (vi.var.bem + 1);
				}
			} else if (!vi.ts.h && !istWertIn(vi.ts.modell, 5.0, 8.0)) {
				// A positive ve.em sets the start months. Otherwise f 287 takes the certificate
				// end month and other f take bm; jtmbz is bm on all three paths.
				if (0 < ve.em) {
					ta.begrezm = (short) ve.em;
					ta.rbegminm = (short) ve.em;
					ta.begflexm = (short) ve.em;
					ta.begrenm = (short) ve.em;
					ta.jtm = (short) ve.em;
					ta.jtmbz = (short) vi.var.bm;
				} else if (vi.ts.f == 287) {
					setzeMonate(ta, ta.endzertm);
					ta.jtmbz = (short) vi.var.bm;
				} else {
					setzeMonate(ta, vi.var.bm);
					ta.jtmbz = (short) vi.var.bm;
				}
			} else {
				// The remaining cases start in January, with jtmbz equal to ve.bm for zw 5 and 1
				// otherwise.
				setzeMonate(ta, 1);
				if (vi.var.zw == 5) {
					ta.jtmbz = ve.bm;
				} else {
					ta.jtmbz = 1;
				}
			}
			// Mandant 3 takes begrezj and rbegminj from ve.nges but begrenj and begflexj from
			// hv.n. Other mandants use ve.nges except rbegminj, which is bj + hv.n - nvorphase.
			// endgarj adds var.g to begrenj in both.
			if (vi.ts.mandant == 3) {
				ta.begrezj = (short) (vi.var.bj + ve.nges);
				ta.begrenj = (short) (vi.var.bj + vi.hv.n);
				ta.begflexj = (short) (vi.var.bj + vi.hv.n);
				ta.rbegminj = (short) (vi.var.bj + ve.nges);
				ta.endgarj = (short) (ta.begrenj + vi.var.g);
			} else {
				ta.begrezj = (short) (vi.var.bj + ve.nges);
				ta.begrenj = (short) (vi.var.bj + ve.nges);
				ta.begflexj = (short) (vi.var.bj + ve.nges);
				ta.rbegminj = (short) (vi.var.bj + vi.hv.n - va.nvorphase);
				ta.endgarj = (short) (ta.begrenj + vi.var.g);
			}
		} else {
			// This path sets months and the flex and rbegmin years only; begrezj, begrenj and
			// endgarj keep their earlier values.
			ta.jtm = (short) vi.var.bm;
			ta.jtmbz = (short) vi.var.bm;
			ta.begflexm = (short) vi.var.bm;
			ta.begflexj = (short) (vi.var.bj + vi.hv.n);
			ta.rbegminm = (short) vi.var.bm;
			ta.rbegminj = (short) (vi.var.bj + vi.hv.n - va.nvorphase);
			ta.begrezm = (short) vi.var.bm;
		}

		// Ablaufindizes
		nonp = vi.hv.n - va.nvorphase;
		// nonp now holds hv.n - nvorphase. Without ts.s the call arrays get nf1 + 1 entries: hv.n
		// 30, nvorphase 5 and nflex 5 give nonp 25 and nf1 10, so years bj + 25 to bj + 35,
		// indices 25 to 35, and endeindex 10. ts.s fills only slot 0 and fixes endeindex at 9.
		int nf1 = va.nflex + va.nvorphase;
		if (vi.ts.s) {
			va.abrufmonat = ta.begrezm;
			va.ABRUFJAHR[0] = ta.begrezj;
			va.ABRUFINDEX[0] = 0;
		} else {
			va.abrufmonat = ta.jtm;
			for (int i = 0; i <= nf1; i += 1) {
				va.ABRUFJAHR[i] = (short) (vi.var.bj + nonp + i);
				va.ABRUFINDEX[i] = (short) (nonp + i);
			}
		}
		if (vi.ts.s) {
			va.endeindex = 9;
		} else {
			va.endeindex = (short) nf1;
		}

		// Berechnung der Versdauern
		if (vi.ts.modell == 8) {
			// ngesmax sets how many JAHR entries follow; outside modell 8 it is one more than nges
			// for kennzahl 66 with ve.bm above 1.
			vi.var.ngesmax = ve.nges;
		} else {
			if (kennzahl == 66 && 1 < ve.bm) {
				vi.var.ngesmax = ve.nges + 1;
			} else {
				vi.var.ngesmax = ve.nges;
			}
		}
		// JAHR[0] nicht definiert
		va.JAHR[0] = 0;

		// JAHR lists consecutive years from bj starting at index 1: nzert entries for f 287,
		// ngesmax for mandant 3, ngesmax + nflex otherwise. So ngesmax 21 with nflex 5 fills
		// JAHR[1] to JAHR[26].
		if (vi.ts.f == 287) {
			for (int i = 0; i < vi.var.nzert; i += 1) {
				va.JAHR[i + 1] = (short) (vi.var.bj + i);
			}
		} else if (vi.ts.mandant == 3) {
			for (int i = 0; i < vi.var.ngesmax; i += 1) {
				va.JAHR[i + 1] = (short) (vi.var.bj + i);
			}
		} else {
			for (int i = 0; i < vi.var.ngesmax + va.nflex; i += 1) {
				va.JAHR[i + 1] = (short) (vi.var.bj + i);
			}
		}

		// Every end year is floored at ve.bj through max, so a part with zero or negative duration
		// reports ve.bj. Mandant 3 uses hv.n for vtablhv and no flex years in optabl; other
		// mandants use nges for both and add flx.n to optabl.
		if (vi.ts.mandant == 3) {
			ta.vtabl = (short) max(ve.bj, vi.var.bj + ve.nges);
			ta.vtablhv = (short) max(ve.bj, vi.var.bj + vi.hv.n);
			ta.optabl = (short) max(ve.bj, vi.var.bj + ve.nges);
		} else {
			ta.vtabl = (short) max(ve.bj, vi.var.bj + ve.nges);
			ta.vtablhv = (short) max(ve.bj, vi.var.bj + ve.nges);
			ta.optabl = (short) max(ve.bj, vi.var.bj + ve.nges + vi.flx.n);
		}
		ta.vtablrz = (short) max(ve.bj, vi.var.bj + vi.rz.n);
		ta.vtablrzmp = (short) max(ve.bj, vi.var.bj + vi.rzmp.n);
		ta.vtabluz = (short) max(ve.bj, vi.var.bj + vi.uz.n);
		ta.vtabluzmp = (short) max(ve.bj, vi.var.bj + vi.uzmp.n);
		ta.vtablwiz = (short) max(ve.bj, vi.var.bj + vi.wiz.n);
		ta.vtablwaz = (short) max(ve.bj, vi.var.bj + vi.waz.n);
		ta.vtablbf = (short) max(ve.bj, vi.var.bj + vi.bf.n);
		ta.vtablbr = (short) max(ve.bj, vi.var.bj + vi.br.n);
		ta.vtablbfrz = (short) max(ve.bj, vi.var.bj + vi.bfrz.n);
		ta.vtablbfrzmp = (short) max(ve.bj, vi.var.bj + vi.bfrzmp.n);
		ta.vtablbfuz = (short) max(ve.bj, vi.var.bj + vi.bfuz.n);
		ta.vtablbfuzmp = (short) max(ve.bj, vi.var.bj + vi.bfuzmp.n);
		ta.vtablbfwiz = (short) max(ve.bj, vi.var.bj + vi.bfwiz.n);
		ta.vtablbfwaz = (short) max(ve.bj, vi.var.bj + vi.bfwaz.n);

		// For mandant 3 the HV end is bj + hv.t, and maxbzablhv drops one year when jtmbz is not 1
		// (tges 20 gives bj + 19). Elsewhere, flex years extend maxbzablhv only when tgesvorg
		// equals ngesvorg.
		if (vi.ts.mandant == 3) {
			ta.bzablhv = (short) (max(ve.bj, vi.var.bj + vi.hv.t) + 0);
			if (ta.jtmbz != 1) {
				ta.maxbzablhv = (short) max(ve.bj, vi.var.bj + ve.tges - 1);
			} else {
				ta.maxbzablhv = (short) max(ve.bj, vi.var.bj + ve.tges);
			}
		} else {
			ta.bzablhv = (short) max(ve.bj, vi.var.bj + ve.tges);
			if (vi.var.tgesvorg == vi.var.ngesvorg) {
				ta.maxbzablhv = (short) max(ve.bj, vi.var.bj + ve.tges + va.nflex);
			} else {
				ta.maxbzablhv = (short) max(ve.bj, vi.var.bj + ve.tges);
			}
		}
		ta.bzablrz = (short) max(ve.bj, vi.var.bj + vi.rz.t);
		ta.bzablrzmp = (short) max(ve.bj, vi.var.bj + vi.rzmp.t);
		ta.bzabluz = (short) max(ve.bj, vi.var.bj + vi.uz.t);
		ta.bzabluzmp = (short) max(ve.bj, vi.var.bj + vi.uzmp.t);
		ta.bzablwiz = (short) max(ve.bj, vi.var.bj + vi.wiz.t);
		ta.bzablwaz = (short) max(ve.bj, vi.var.bj + vi.waz.t);
		ta.maxbzablwiz = (short) max(ve.bj, vi.var.bj + vi.wiz.t);
		ta.maxbzablwaz = (short) max(ve.bj, vi.var.bj + vi.waz.t);
		ta.bzablbf = (short) max(ve.bj, vi.var.bj + vi.bf.t);
		ta.bzablbr = (short) max(ve.bj, vi.var.bj + vi.br.t);
		ta.bzablbfrz = (short) max(ve.bj, vi.var.bj + vi.bfrz.t);
		ta.bzablbfrzmp = (short) max(ve.bj, vi.var.bj + vi.bfrzmp.t);
		ta.bzablbfuz = (short) max(ve.bj, vi.var.bj + vi.bfuz.t);
		ta.bzablbfuzmp = (short) max(ve.bj, vi.var.bj + vi.bfuzmp.t);
		ta.bzablbfwiz = (short) max(ve.bj, vi.var.bj + vi.bfwiz.t);
		ta.bzablbfwaz = (short) max(ve.bj, vi.var.bj + vi.bfwaz.t);

		// For g 'S' both lablbr and lablbf use hv.nl instead of the br and bf durations.
		if (vi.ts.g == 'S') {
			ta.lablbr = (short) max(ve.bj, vi.var.bj + vi.hv.nl);
			ta.lablbf = (short) max(ve.bj, vi.var.bj + vi.hv.nl);
		} else {
			ta.lablbr = (short) max(ve.bj, vi.var.bj + vi.br.nl);
			ta.lablbf = (short) max(ve.bj, vi.var.bj + vi.bf.nl);
		}
		ta.lablbfrz = (short) max(ve.bj, vi.var.bj + vi.bfrz.nl);
		ta.lablbfrzmp = (short) max(ve.bj, vi.var.bj + vi.bfrzmp.nl);
		ta.lablbfuz = (short) max(ve.bj, vi.var.bj + vi.bfuz.nl);
		ta.lablbfuzmp = (short) max(ve.bj, vi.var.bj + vi.bfuzmp.nl);
		ta.lablbfwiz = (short) max(ve.bj, vi.var.bj + vi.bfwiz.nl);
		ta.lablbfwaz = (short) max(ve.bj, vi.var.bj + vi.bfwaz.nl);
		// With kz.rzv, a tarifRZ mapped to 71 keeps bj, and any other adds the larger nk of rz and
		// rzmp. Without it, f 430 also sets konstdattfl from ve.ns and adds ve.nk on top for
		// erhdattfl, g 'I' adds hv.nk, and the rest keep bj.
		if (vi.kz.rzv) {
			if (Helper.ztoupper(vi.var.tarifRZ) == 71) // 'G'
				ta.erhdattfl = (short) max(ve.bj, vi.var.bj);
			else
				ta.erhdattfl = (short) max(ve.bj, vi.var.bj + max(vi.rz.nk, vi.rzmp.nk));
		} else {
			if (vi.ts.f == 430) {
				ta.konstdattfl = (short) max(ve.bj, vi.var.bj + ve.ns);
				ta.erhdattfl = (short) max(ve.bj, vi.var.bj + ve.ns + ve.nk);
			} else if (vi.ts.g == 'I') {
				ta.erhdattfl = (short) max(ve.bj, vi.var.bj + vi.hv.nk);
			} else {
				ta.erhdattfl = (short) max(ve.bj, vi.var.bj);
			}
		}
		return 0;
	}

	// Pure lookup: keys 0 to 97 map to values that never rise as the key grows, from 59 at 0 and 1
	// down to 1 at 97. Any other key, negative or 98 and up, falls to the default 1. For example
	// 65 returns 18 and 80 returns 8.
	public static int ertragsanteil(int xbez) {
		int a = 0;
		switch (xbez) {
		case 0:
			a = 59;
			break;
		case 1:
			a = 59;
			break;
		case 2:
			a = 58;
			break;
		case 3:
			a = 58;
			break;
		case 4:
			a = 57;
			break;
		case 5:
			a = 57;
			break;
		case 6:
			a = 56;
			break;
		case 7:
			a = 56;
			break;
		case 8:
			a = 56;
			break;
		case 9:
			a = 55;
			break;
		case 10:
			a = 55;
			break;
		case 11:
			a = 54;
			break;
		case 12:
			a = 54;
			break;
		case 13:
			a = 53;
			break;
		case 14:
			a = 53;
			break;
		case 15:
			a = 52;
			break;
		case 16:
			a = 52;
			break;
		case 17:
			a = 51;
			break;
		case 18:
			a = 51;
			break;
		case 19:
			a = 50;
			break;
		case 20:
			a = 50;
			break;
		case 21:
			a = 49;
			break;
		case 22:
			a = 49;
			break;
		case 23:
			a = 48;
			break;
		case 24:
			a = 48;
			break;
		case 25:
			a = 47;
			break;
		case 26:
			a = 47;
			break;
		case 27:
			a = 46;
			break;
		case 28:
			a = 45;
			break;
		case 29:
			a = 45;
			break;
		case 30:
			a = 44;
			break;
		case 31:
			a = 44;
			break;
		case 32:
			a = 43;
			break;
		case 33:
			a = 42;
			break;
		case 34:
			a = 42;
			break;
		case 35:
			a = 41;
			break;
		case 36:
			a = 40;
			break;
		case 37:
			a = 40;
			break;
		case 38:
			a = 39;
			break;
		case 39:
			a = 38;
			break;
		case 40:
			a = 38;
			break;
		case 41:
			a = 37;
			break;
		case 42:
			a = 36;
			break;
		case 43:
			a = 35;
			break;
		case 44:
			a = 35;
			break;
		case 45:
			a = 34;
			break;
		case 46:
			a = 33;
			break;
		case 47:
			a = 33;
			break;
		case 48:
			a = 32;
			break;
		case 49:
			a = 31;
			break;
		case 50:
			a = 30;
			break;
		case 51:
			a = 29;
			break;
		case 52:
			a = 29;
			break;
		case 53:
			a = 28;
			break;
		case 54:
			a = 27;
			break;
		case 55:
			a = 26;
			break;
		case 56:
			a = 26;
			break;
		case 57:
			a = 25;
			break;
		case 58:
			a = 24;
			break;
		case 59:
			a = 23;
			break;
		case 60:
			a = 22;
			break;
		case 61:
			a = 22;
			break;
		case 62:
			a = 21;
			break;
		case 63:
			a = 20;
			break;
		case 64:
			a = 19;
			break;
		case 65:
			a = 18;
			break;
		case 66:
			a = 18;
			break;
		case 67:
			a = 17;
			break;
		case 68:
			a = 16;
			break;
		case 69:
			a = 15;
			break;
		case 70:
			a = 15;
			break;
		case 71:
			a = 14;
			break;
		case 72:
			a = 13;
			break;
		case 73:
			a = 13;
			break;
		case 74:
			a = 12;
			break;
		case 75:
			a = 11;
			break;
		case 76:
			a = 10;
			break;
		case 77:
			a = 10;
			break;
		case 78:
			a = 9;
			break;
		case 79:
			a = 9;
			break;
		case 80:
			a = 8;
			break;
		case 81:
			a = 7;
			break;
		case 82:
			a = 7;
			break;
		case 83:
			a = 6;
			break;
		case 84:
			a = 6;
			break;
		case 85:
			a = 5;
			break;
		case 86:
			a = 5;
			break;
		case 87:
			a = 5;
			break;
		case 88:
			a = 4;
			break;
		case 89:
			a = 4;
			break;
		case 90:
			a = 4;
			break;
		case 91:
			a = 4;
			break;
		case 92:
			a = 3;
			break;
		case 93:
			a = 3;
			break;
		case 94:
			a = 2;
			break;
		case 95:
			a = 2;
			break;
		case 96:
			a = 2;
			break;
		case 97:
			a = 1;
			break;
		default:
			a = 1;
		}
		return a;
	}

}
