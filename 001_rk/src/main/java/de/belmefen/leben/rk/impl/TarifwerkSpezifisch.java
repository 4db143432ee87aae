/*
 * Converts raw contract data (HVe) and its tariff key strings into the internal HVi structure, and
 * zeroes amounts that the chosen tariff, calculation basis or flags do not use. varkonvert is the
 * entry point. It maps the model and client codes and runs tarifschluessel, which sets the tariff
 * number, group, model, the Verteilzeit flag and the 800+ flag. It then runs tarifrabatt, calls
 * mandant again once the tariff is known, copies the flags and class and interest codes, and
 * finishes with rechenbasis and aufraeumen. The order matters because each later step reads fields
 * that earlier steps wrote into vtr.ts, vtr.kz and vtr.art, and all methods work by changing the
 * passed objects in place.
 */
package de.belmefen.leben.rk.impl;

import de.belmefen.leben.rk.impl.model.HVi;
import de.belmefen.leben.rk.impl.model.TSi;
import de.belmefen.leben.rk.model.GLe;
import de.belmefen.leben.rk.model.HVe;
import de.belmefen.leben.rk.model.type.BUZKlasse;
import de.belmefen.leben.rk.model.type.EUZKlasse;
import de.belmefen.leben.rk.model.type.TarifBUZ;
import de.belmefen.leben.rk.util.Helper;
import de.belmefen.leben.rk.util.UMWA;
import de.belmefen.leben.rk.util.UMWZ;

/**
 * Spezifische Funktionen des Tarifwerks.
 *
 */
public final class TarifwerkSpezifisch {
	/**
	 * Private constructor; every method here is static, so the class is never instantiated.
	 */
	private TarifwerkSpezifisch() {
	}

	/**
	 * Unnötige Felder nullen.
	 *
	 * @param vertrag
	 *            Vertragsdaten
	 * @param vtr
	 *            Vertragsdaten
	 * @return immer 0
	 */
	private static int aufraeumen(HVe vertrag, HVi vtr) {
		/* XMP nur für Versorgungswerte (BUZ- oder Todesfall-Rente / FLV) */
		if (!(Helper.istWertIn(vtr.ts.f, 250.0, 450.0, 460.0) || vtr.kz.wiz)) {
			// Runs when ts.f is none of 250, 450 or 460 and kz.wiz is false, so aufraeumen has to
			// come after varkonvert has copied wizkz into vtr.kz; xmp, gtmp, gmmp, gjmp and
			// todschmp are cleared together.
			vertrag.xmp = vertrag.gtmp = vertrag.gmmp = vertrag.gjmp = 0;
			vertrag.todschmp = 0.0;
		}
		
		/* GUE nur für Tarifgruppen F, P und R */
		if (!Helper.istWertIn(vtr.ts.g, 70.0, 80.0, 82.0)
				|| vtr.ts.f == 60) {
			// The group test compares the char ts.g with 70, 80 and 82, the codes of 'F', 'P' and
			// 'R'. Tariff 60 (key FVT, group F) is excluded even though its group matches. Both
			// vertrag.g and its internal copy vtr.var.g are cleared so the two stay in step.
			vertrag.delta = 0.0;
			vtr.var.g = 0;
			vertrag.g = 0;
			vertrag.todrbezart = 0;
			
			// Inside this block the group is not F, P or R, or the tariff is 60; only group S
			// keeps its Zillmer reduction values, and every other group loses both vertrag.zwrt
			// and vtr.var.zwrt.
			if (vtr.ts.g != 'S') {
				/* Zillmerwertreduktion nur für Tarifgruppe S */
				vertrag.zwrt = 0;
				vtr.var.zwrt = 0;
			}
		}
		
		// g is also dropped when the mapped type vtr.art.todrbez is anything but 2 or 3; that
		// value was taken from todrbezart in varkonvert before the block above could zero the raw
		// field.
		if (!(vtr.art.todrbez == 2 || vtr.art.todrbez == 3)) {
			vtr.var.g = 0;
			vertrag.g = 0;
		}

		/* Todesschutz nur für Tarifgruppe I, Tarife 200/250 oder im Testbetrieb */
		if (vtr.ts.g != 'I'
				&& !Helper.istWertIn(vtr.ts.f, 200.0, 250.0)
				&& !vtr.kz.test)
			vertrag.todsch = 0.0;
		
		/* Notkosten nur für Tarife 410, 430, 460 und Verteilzeit-Tarife */
		if (!Helper.istWertIn(vtr.ts.f, 410.0, 430.0, 460.0)
				&& !vtr.ts.h)
			vertrag.nk = 0;
		/* WIZ-Dynamik nur bei WIZ */
		if (!vtr.kz.wiz)
			vertrag.prwiz = 0;
		/* Dynamik nur ab Dynamikart 3 */
		if (vtr.art.dyn < 3) {
			// art.dyn below 3 clears both prdyn and ndyn; the test uses the UMWA.umwaDYNART
			// mapping, not the raw dynart.
			vertrag.prdyn = vertrag.ndyn = 0;
		}
		/* Wartezeit BUZ nur bei BUZ */
		if (!vtr.kz.buz)
			vertrag.nlbz = vertrag.nbz = 0;
		/* Wartezeit RZ nur bei RZV */
		if (!vtr.kz.rzv) {
			// Without the RZV flag the waiting time is cleared and the RZ tariff letter is forced
			// to 'K' in both vertrag.TarifRZ and vtr.var.tarifRZ, overwriting the copy varkonvert
			// stored earlier; vtr.var.tarifRZMP is left as it is.
			vertrag.nrz = 0;
			vertrag.TarifRZ = 'K';
			vtr.var.tarifRZ = 'K';
		}
		/* UZ-Werte nur bei UZV */
		if (!vtr.kz.uzv) {
			// pruz, pruzmp, vsuz and vsuzmp are zeroed together whenever kz.uzv is false.
			vertrag.pruz = vertrag.pruzmp = 0;
			vertrag.vsuz = vertrag.vsuzmp = 0;
		}
		
		// Always 0; varkonvert ignores the result.
		return 0;
	}

	/**
	 * Rechenbasis für Zukunftsleistungen bestimmen und nicht benötigte Beträge
	 * nullen
	 *
	 * @param rechenbasis
	 *            initiale Rechenbasis
	 * @param vertrag
	 *            Vertragsdaten
	 * @param tsf
	 *            Tarifsatz-Schlüssel
	 * @return bestimmte Rechenbasis
	 */
	public static int rechenbasis(int rechenbasis, HVe vertrag, int tsf) {
		// Only a non-positive basis is derived here; a positive one from the caller (in varkonvert
		// the UMWA.umwaRBASIS mapping) is kept and only drives the zeroing below.
		if (rechenbasis <= 0) {
			// The first strictly positive amount in this order wins: vs gives 1, netbeen 2, able
			// 3, todsch 4; then rzw gives 6, as do tariffs 700 to 720 with a positive bzbrges or
			// bzbrbon; then kaen gives 7 and grg 8. No case yields 5. Example: vs 0, netbeen 1200,
			// able 50 gives 2. If every amount is zero or negative, the input value stays.
			if (0.0 < vertrag.vs)
				rechenbasis = 1;
			else if (0.0 < vertrag.netbeen)
				rechenbasis = 2;
			else if (0.0 < vertrag.able)
				rechenbasis = 3;
			/* Todesschutz */
			else if (0.0 < vertrag.todsch)
				rechenbasis = 4;
			else if (0.0 < vertrag.rzw
					|| (Helper.istWertIn(tsf, 700.0, 705.0, 710.0, 715.0, 720.0)
					&& (0.0 < vertrag.bzbrges || 0.0 < vertrag.bzbrbon)))
				rechenbasis = 6;
			else if (0.0 < vertrag.kaen)
				rechenbasis = 7;
			else if (0.0 < vertrag.grg)
				rechenbasis = 8;
		}

		// Each amount that does not belong to the chosen basis is set to 0.0, so with basis 2 only
		// netbeen survives among these fields. A basis that no branch names, such as 0 or 5,
		// clears all of them.
		if (rechenbasis != 1)
			vertrag.vs = 0.0;
		if (rechenbasis != 2)
			vertrag.netbeen = 0.0;
		if (rechenbasis != 3)
			vertrag.able = 0.0;
		// todsch and todschmp survive for bases 1, 3 and 4, not only for 4; aufraeumen may still
		// clear todsch later by tariff group.
		if (rechenbasis != 4 && rechenbasis != 3 && rechenbasis != 1)
			vertrag.todsch = vertrag.todschmp = 0.0;
		
		if (rechenbasis != 6)
			vertrag.rzw = 0.0;
		if (rechenbasis != 7)
			vertrag.kaen = 0.0;
		if (rechenbasis != 8)
			vertrag.grg = 0.0;
		
		/* Bei Rechenbasis 2 für Tarife 700 und 720 kein Bruttobeitrag */
		if (rechenbasis == 2) {
			// Tariffs 700 and 720 on basis 2 also drop bzbrges; tariffs 705, 710 and 715 keep it,
			// and so does every other basis.
			if (tsf == 700 || tsf == 720)
				vertrag.bzbrges = 0.0;
		}

		// varkonvert stores this derived or passed basis back into vtr.art.rbasis.
		return rechenbasis;
	}

	/**
	 * Übersetzt einen (Tarif-)Rabatt-Schlüssel.
	 *
	 * @param tsrab
	 *            Rabatt-Schlüssel
	 * @param wert
	 *            Beitragswert
	 * @param tsinfo
	 *            Struktur TSi
	 */
	public static void tarifrabatt(String tsrab, double wert, TSi tsinfo) {
		// Delegates to the char-array version and discards its 1/0 result; callers read the
		// outcome from tsinfo.rab.
		tarifrabatt(tsrab.toCharArray(), wert, tsinfo);
	}
	
	/**
	 * Übersetzt einen (Tarif-)Rabatt-Schlüssel.
	 *
	 * @param tsrab
	 *            Rabatt-Schlüssel
	 * @param wert
	 *            Beitragswert
	 * @param tsinfo
	 *            Struktur TSi
	 * @return 1 wenn Rabatt; 0 wenn nicht
	 */
	private static int tarifrabatt(char[] tsrab, double wert, TSi tsinfo) {
		// rab stays 0 for any key not matched below, which both clears tsinfo.rab and makes the
		// method return 0.
		int rab = 0, rab_gruppe = 0;

		// The character from Helper.ebst, passed through Helper.ztoupper, picks the case; each
		// case then checks the whole key with Helper.zstricmp, where a result of 0 counts as a
		// match. Example: "G2" selects case 'G' and matches, giving rab 61, while "GX" selects 'G'
		// but matches nothing and leaves rab 0.
		switch (Helper.ztoupper(Helper.ebst(tsrab))) {
			case '0':
				// The only key accepted in this case is the single character 0, which maps to code
				// 10.
				if (Helper.zstricmp(tsrab, "0") == 0) {
					rab = 10;
					rab_gruppe = 0;
				}
				break;
			case 'G':
				if (Helper.zstricmp(tsrab, "G") == 0) {
					rab = 140;
					rab_gruppe = 0;
				} else if (Helper.zstricmp(tsrab, "G1") == 0) {
					rab = 60;
					rab_gruppe = 0;
				} else if (Helper.zstricmp(tsrab, "G2") == 0) {
					rab = 61;
					rab_gruppe = 0;
				} else if (Helper.zstricmp(tsrab, "G3") == 0) {
					rab = 62;
					rab_gruppe = 0;
				} 
				break;
			case 'N':
				// NT and N are alternative spellings that share code 100.
				if (Helper.zstricmp(tsrab, "NT") == 0 
						|| Helper.zstricmp(tsrab, "N") == 0) {
					rab = 100;
					rab_gruppe = 0;
				}
				break;
			case 'S':
				if (Helper.zstricmp(tsrab, "S") == 0) {
					rab = 120;
					rab_gruppe = 0;
				} 
				break;
			// Any other selected character yields no discount.
			default:
				rab = 0;
				rab_gruppe = 0;
				break;
		}

		// tsinfo.rab is overwritten on every call, so an unknown key resets an earlier discount to
		// 0.
		tsinfo.rab = rab;
		// Every mapped code is positive, so 1 means the key was recognised.
		return 0 < rab ? 1 : 0;
	}

	/**
	 * Übersetzt Tarif-Schlüssel unter Beachtung der Spartenkennzeichnung
	 *
	 * @param tsf
	 *            Tarif-Schlüssel
	 * @param vtr
	 *            Vertragsdaten
	 * @param buz
	 *            BUZ-Zusatz
	 * @return 1 wenn Schlüssel erkannt; 0 wenn nicht
	 */
	public static int tarifschluessel(String tsf, HVi vtr, TarifBUZ buz) {
		int result = 0;

		// Converts the key to a char array for the private overload and passes its 1/0 result
		// through.
		result = tarifschluessel(tsf.toCharArray(), vtr, buz);

		return result;
	}
	
	/**
	 * Übersetzt Tarif-Schlüssel unter Beachtung der Spartenkennzeichnung
	 *
	 * @param tsf
	 *            Tarif-Schlüssel
	 * @param vtr
	 *            Vertragsdaten
	 * @param buz
	 *            BUZ-Zusatz
	 * @return 1 wenn Schlüssel erkannt; 0 wenn nicht
	 */
	private static int tarifschluessel(char[] tsf, HVi vtr, TarifBUZ buz) {
		// tf is the tariff number, tsg the group letter, kept as an int until it is cast into
		// vtr.ts.g, and subtf a sub-variant that drives the model, verwandt and remapping steps
		// after the switch.
		int tf = 0;
		int tsg = 0;
		int subtf = 0;
		int variante = 0;

		// Same dispatch as in tarifrabatt. A key whose selected character matches a case but whose
		// full text matches no branch leaves tf, tsg and subtf at 0.
		switch (Helper.ztoupper(Helper.ebst(tsf))) {
			case '2':
				// Keys 2, 2R, 2U and 2Z all map to tariff 200 in group K; 2V is the separate
				// tariff 250.
				if (Helper.zstricmp(tsf, "2") == 0 
						|| Helper.zstricmp(tsf, "2R") == 0 
						|| Helper.zstricmp(tsf, "2U") == 0
						|| Helper.zstricmp(tsf, "2Z") == 0) {
					tf = 200;
					tsg = 'K';
					subtf = 0;
				} else if (Helper.zstricmp(tsf, "2V") == 0) {
					tf = 250;
					tsg = 'K';
					subtf = 0;
				}
				break;
			case '1':
				if (Helper.zstricmp(tsf, "1oG") == 0) {
					tf = 41;
					tsg = 'K';
					subtf = 0;
				} else if (Helper.zstricmp(tsf, "1L") == 0) {
					tf = 50;
					tsg = 'K';
					subtf = 0;
				}
				break;
			case '3':
				if (Helper.zstricmp(tsf, "3") == 0) {
					tf = 300;
					tsg = 'K';
					subtf = 0;
				}
				break;
			case 'A':
				if (Helper.zstricmp(tsf, "AV-FARDV") == 0 
						|| Helper.zstricmp(tsf, "AV-FARDV1") == 0
						|| Helper.zstricmp(tsf, "AV-FARDV1O") == 0) {
					// These AV-prefixed keys land in tariff 295, group F, like the plain FARDV
					// keys in case 'F'.
					tf = 295;
					tsg = 'F';
					subtf = 0;
				} else if (Helper.zstricmp(tsf, "AR") == 0 
						|| Helper.zstricmp(tsf, "ARR") == 0
						|| Helper.zstricmp(tsf, "ARO") == 0 
						|| Helper.zstricmp(tsf, "ARU") == 0 
						|| Helper.zstricmp(tsf, "AR_MF") == 0
						|| Helper.zstricmp(tsf, "ARZ") == 0) {
					// Several spellings share one tariff number; the keys ending in S1 are split
					// out only to set subtf 1.
					tf = 510;
					tsg = 'R';
					subtf = 0;
				} else if (Helper.zstricmp(tsf, "ARS1") == 0) {
					tf = 510;
					tsg = 'R';
					subtf = 1;
				} else if (Helper.zstricmp(tsf, "AV_AR") == 0 
						|| Helper.zstricmp(tsf, "AV-AR") == 0
						|| Helper.zstricmp(tsf, "AR_UNI") == 0) {
					tf = 515;
					tsg = 'R';
					subtf = 0;
				} else if (Helper.zstricmp(tsf, "ARB") == 0 
						|| Helper.zstricmp(tsf, "ARBR") == 0
						|| Helper.zstricmp(tsf, "ARB3") == 0 
						|| Helper.zstricmp(tsf, "ARBB") == 0
						|| Helper.zstricmp(tsf, "ARBO") == 0
						|| Helper.zstricmp(tsf, "ARBU") == 0
						|| Helper.zstricmp(tsf, "ARBZ") == 0 
						|| Helper.zstricmp(tsf, "ARB_MF") == 0 
						|| Helper.zstricmp(tsf, "AV-ARG") == 0 
						|| Helper.zstricmp(tsf, "ARGB") == 0 
						|| Helper.zstricmp(tsf, "ARGU") == 0
						|| Helper.zstricmp(tsf, "ARGO") == 0 
						|| Helper.zstricmp(tsf, "AR1") == 0) {
					tf = 520;
					tsg = 'R';
					subtf = 0;
				} else if (Helper.zstricmp(tsf, "ARBS1") == 0 
						|| Helper.zstricmp(tsf, "ARB1") == 0
						|| Helper.zstricmp(tsf, "AR1S1") == 0) {
					// subtf 1 later switches the model to 11 in the steps after the switch.
					tf = 520;
					tsg = 'R';
					subtf = 1;
				} else if (Helper.zstricmp(tsf, "AV-AR1") == 0) {
					// subtf 2 comes only from this key; after the switch it turns tariff 520 into
					// 525 when the model is 4.
					tf = 520;
					tsg = 'R';
					subtf = 2;
				} else if (Helper.zstricmp(tsf, "ARP") == 0 
						|| Helper.zstricmp(tsf, "ARPO") == 0
						|| Helper.zstricmp(tsf, "ARPZ") == 0 
						|| Helper.zstricmp(tsf, "ARPR") == 0 
						|| Helper.zstricmp(tsf, "ARPU") == 0
						|| Helper.zstricmp(tsf, "ARPB") == 0) {
					tf = 521;
					tsg = 'R';
					subtf = 0;
				} else if (Helper.zstricmp(tsf, "ARPS1") == 0) {
					tf = 521;
					tsg = 'R';
					subtf = 1;
				} else if (Helper.zstricmp(tsf, "AV-ARB") == 0 
						|| Helper.zstricmp(tsf, "ARB_UNI") == 0) {
					tf = 525;
					tsg = 'R';
					subtf = 0;
				} else if (Helper.zstricmp(tsf, "AV_ARD") == 0 
						|| Helper.zstricmp(tsf, "AV-ARD") == 0
						|| Helper.zstricmp(tsf, "ARDA") == 0
						|| Helper.zstricmp(tsf, "AV-ARDG") == 0
						|| Helper.zstricmp(tsf, "AV-ARDK") == 0
						|| Helper.zstricmp(tsf, "ARD") == 0
						|| Helper.zstricmp(tsf, "ARDR") == 0
						|| Helper.zstricmp(tsf, "ARDO") == 0
						|| Helper.zstricmp(tsf, "ARDU") == 0
						|| Helper.zstricmp(tsf, "ARDZ") == 0) {
					tf = 530;
					tsg = 'R';
					subtf = 0;
				} else if (Helper.zstricmp(tsf, "ARDP") == 0) {
					tf = 531;
					tsg = 'R';
					subtf = 0;
				} else if (Helper.zstricmp(tsf, "ARD1") == 0) {
					tf = 535;
					tsg = 'R';
					subtf = 0;
				} else if (Helper.zstricmp(tsf, "AV-SR") == 0) {
					// 806 is at or above 800, so this key sets ts.s and, in varkonvert, the fixed
					// payment mode 5.
					tf = 806;
					tsg = 'R';
					subtf = 0;
				}
				break;

			case 'F':
				if (Helper.zstricmp(tsf, "FARDV1") == 0 
						|| Helper.zstricmp(tsf, "FARDV1O") == 0) {
					tf = 294;
					tsg = 'F';
					subtf = 0;
				} else if (Helper.zstricmp(tsf, "FARDV") == 0 
						|| Helper.zstricmp(tsf, "FARDVR") == 0
						|| Helper.zstricmp(tsf, "FARDVO") == 0 
						|| Helper.zstricmp(tsf, "FARDVU") == 0) {
					tf = 295;
					tsg = 'F';
					subtf = 0;
				} else if (Helper.zstricmp(tsf, "FARDVS1") == 0) {
					tf = 295;
					tsg = 'F';
					subtf = 1;
				} else if (Helper.zstricmp(tsf, "FARDV-7") == 0
						|| Helper.zstricmp(tsf, "FARDV_7") == 0) {
					// subtf 7 and 8 mark the -7 and -18 variants; after the switch they set
					// vtr.art.verwandt to 1 and 2.
					tf = 295;
					tsg = 'F';
					subtf = 7;
				} else if (Helper.zstricmp(tsf, "FARDV-18") == 0
						|| Helper.zstricmp(tsf, "FARDV_18") == 0) {
					tf = 295;
					tsg = 'F';
					subtf = 8;
				} else if (Helper.zstricmp(tsf, "FAV-ARD") == 0 
						|| Helper.zstricmp(tsf, "FAV-ARDK") == 0 
						|| Helper.zstricmp(tsf, "FAV-ARDG") == 0) {
					// These keys start with F but belong to tariff 531 in group R.
					tf = 531;
					tsg = 'R';
					subtf = 0;
				} else if (Helper.zstricmp(tsf, "FARIS") == 0 
						|| Helper.zstricmp(tsf, "FARISO") == 0
						|| Helper.zstricmp(tsf, "FARISZ") == 0
						|| Helper.zstricmp(tsf, "FARISR") == 0
						|| Helper.zstricmp(tsf, "FARISU") == 0
						|| Helper.zstricmp(tsf, "FARISE") == 0) {
					tf = 296;
					tsg = 'F';
					subtf = 0;
				} else if (Helper.zstricmp(tsf, "FSPV") == 0) {
					tf = 750;
					tsg = 'P';
					subtf = 0;
				} else if (Helper.zstricmp(tsf, "FSPV1") == 0) {
					tf = 751;
					tsg = 'P';
					subtf = 0;
				} else if (Helper.zstricmp(tsf, "FVT") == 0) {
					// aufraeumen excludes tariff 60 from the F, P and R rule, so it loses delta, g
					// and todrbezart despite group F.
					tf = 60;
					tsg = 'F';
					subtf = 0;
				}
				break;

			case 'R':
				if (Helper.zstricmp(tsf, "RU") == 0 
						|| Helper.zstricmp(tsf, "RUR") == 0) {
					tf = 400;
					tsg = 'I';
					subtf = 0;
				} else if (Helper.zstricmp(tsf, "RFK") == 0 
						|| Helper.zstricmp(tsf, "RFKR") == 0) {
					tf = 410;
					tsg = 'I';
					subtf = 0;
				} else if (Helper.zstricmp(tsf, "RFKS") == 0) {
					tf = 430;
					tsg = 'I';
					subtf = 0;
				} else if (Helper.zstricmp(tsf, "RUV") == 0) {
					tf = 450;
					tsg = 'I';
					subtf = 0;
				} else if (Helper.zstricmp(tsf, "RFKV") == 0) {
					tf = 460;
					tsg = 'I';
					subtf = 0;
				}
				break;
			case 'S':
				if (Helper.zstricmp(tsf, "SBV") == 0 
						|| Helper.zstricmp(tsf, "SBVO") == 0
						|| Helper.zstricmp(tsf, "SBVR") == 0) {
					tf = 700;
					tsg = 'S';
					subtf = 0;
				} else if (Helper.zstricmp(tsf, "SBVJ") == 0) {
					tf = 705;
					tsg = 'S';
					subtf = 0;
				} else if (Helper.zstricmp(tsf, "SBVP") == 0) {
					tf = 710;
					tsg = 'S';
					subtf = 0;
				} else if (Helper.zstricmp(tsf, "SBVPJ") == 0) {
					tf = 715;
					tsg = 'S';
					subtf = 0;
				} else if (Helper.zstricmp(tsf, "SEV") == 0) {
					tf = 720;
					tsg = 'S';
					subtf = 0;
				} else if (Helper.zstricmp(tsf, "SR") == 0 
						|| Helper.zstricmp(tsf, "SRU") == 0) {
					tf = 805;
					tsg = 'R';
					subtf = 0;
				} else if (Helper.zstricmp(tsf, "SRS1") == 0) {
					tf = 805;
					tsg = 'R';
					subtf = 1;
				} else if (Helper.zstricmp(tsf, "SRVP") == 0) {
					tf = 805;
					tsg = 'R';
					subtf = 0;
					// SRVP is the only key that sets the model directly, to 4; it keeps subtf 0,
					// so the model-11 rule below does not override it.
					vtr.ts.modell = 4;
				}
				break;
			case 'K':
				if (Helper.zstricmp(tsf, "KRF") == 0) {
					tf = 420;
					tsg = 'I';
					subtf = 0;
				} else if (Helper.zstricmp(tsf, "KRFL") == 0) {
					tf = 421;
					tsg = 'I';
					subtf = 0;
				}
				break;
			case 'Z':
				if (Helper.zstricmp(tsf, "ZRV") == 0) {
					tf = 287;
					tsg = 'F';
					subtf = 0;
				} else if (Helper.zstricmp(tsf, "ZWK") == 0) {
					tf = 536;
					tsg = 'R';
					subtf = 0;
				}
				break;
			default:
				// An unknown selected character leaves tariff 0 and group 0, so ts.g becomes the
				// null character and the method returns 0.
				tf = 0;
				tsg = 0;
				subtf = 0;
				break;
		}
		/* Tarif 700 je nach BUZ-Plus bzw. EUZ umsetzen */
		if (tf == 700 && buz == TarifBUZ.BUZ_PLUS) {
			// BUZ_PLUS raises 700 to 710 and EUZ raises it to 720; example: SBV with BUZ_PLUS ends
			// as tariff 710 in group S. buz arrives before varkonvert folds BUZ1 into BUZ, and
			// neither of those two values changes the tariff here.
			tf = 710;
		} else if (tf == 700 && buz == TarifBUZ.EUZ) {
			tf = 720;
		}
		
		/* Tarif 705 bei BUZ-Plus umsetzen */
		if (tf == 705 && buz == TarifBUZ.BUZ_PLUS) {
			// 705 has only the BUZ_PLUS variant 715; EUZ leaves it at 705.
			tf = 715;
		}
		
		/* Haken deklarieren */
		vtr.ts.f = tf;
		// tf and tsg are written even when zero, so an unrecognised key clears any tariff and
		// group left in vtr from before.
		vtr.ts.g = (char) tsg;
		
		// ts.modell is read as varkonvert set it from vi1.modellart or as the SRVP branch set it;
		// only AV-AR1 under model 4 becomes 525.
		if (vtr.ts.modell == 4 && vtr.ts.f == 520 && subtf == 2) {
			vtr.ts.f = 525;
		}
		// Every subtf 1 key (ARS1, ARBS1, ARB1, AR1S1, ARPS1, FARDVS1, SRS1) has a tariff in this
		// list, so each of them switches the model to 11, replacing the value from vi1.
		if (Helper.istWertIn(vtr.ts.f, 295.0, 510.0, 520.0, 521.0, 805.0) 
				&& subtf == 1) {
			vtr.ts.modell = 11;
		}
		// verwandt is reset on every call: 0 for every key except the -7 and -18 variants.
		if (subtf == 8) {
			vtr.art.verwandt = 2;
		} else if (subtf == 7) {
			vtr.art.verwandt = 1;
		} else {
			vtr.art.verwandt = 0;
		}
		
		/* Verteilzeit-Haken deklarieren */
		vtr.ts.h = Helper.istWertIn(vtr.ts.f, 50.0, 530.0, 531.0, 535.0, 536.0);
		
		/* Haken für Tarife ab 800 deklarieren */
		vtr.ts.s = 800 <= vtr.ts.f;
		
		// ts.h (tariffs 50, 530, 531, 535, 536) and ts.s (800 or above) above use the final
		// tariff, after the 700, 705 and 520 remaps; the return is 1 only when tf is positive.
		return 0 < tf ? 1 : 0;
	}

	/**
	 * Bestimmt den Mandanten.
	 *
	 * @param vi1
	 *            VertragsInfo1-Daten
	 * @param vtr
	 *            gefüllte Vertragsdaten
	 * @return immer 0
	 */
	public static int mandant(GLe vi1, HVi vtr) {
		// anbieter and vertrieb are refreshed on every call, and the branch below reads the mapped
		// anbieter, not vi1's raw value.
		vtr.art.anbieter = UMWA.umwaANBIETER(vi1.anbieter);
		vtr.art.vertrieb = UMWA.umwaVERTRIEB(vi1.vertrieb);

		// Models 6 and 7 take precedence over the provider: tariff 520 gives mandant 6 and any
		// other tariff 3. Otherwise anbieter 6 gives 7, anbieter 2 gives 15 and all others 1.
		// Example: model 6 with tariff 521 gives 3.
		if (vtr.ts.modell == 6 || vtr.ts.modell == 7) {
			if (vtr.ts.f == 520) {
				vtr.ts.mandant = 6;
			} else {
				vtr.ts.mandant = 3;
			}
		} else {
			if (vtr.art.anbieter == 6)
				vtr.ts.mandant = 7;
			else if (vtr.art.anbieter == 2)
				vtr.ts.mandant = 15;
			else
				vtr.ts.mandant = 1;
		}
		// Always 0; varkonvert ignores it.
		return 0;
	}

	/**
	 * Konvertiert und ergänzt die Vertragsdaten.
	 *
	 * @param vi1
	 *            VertragsInfo1-Daten
	 * @param vertrag
	 *            gefüllte Vertragsdaten
	 * @param vtr
	 *            zu konvertierende und zu ergänzende Vertragsdaten
	 * @return 1 wenn Tarif-Schlüssel erkannt; sonst 0
	 */
	public static int varkonvert(GLe vi1, HVe vertrag, HVi vtr) {
		int tf = 0;

		// Model, brm and todrbez are mapped first because tarifschluessel, mandant and aufraeumen
		// read them.
		vtr.ts.modell = UMWA.umwaMODELL(vi1.modellart);
		vtr.ts.brm = UMWA.umwaBERATUNGSMODELL(vertrag.brm);

		vtr.art.todrbez = UMWA.umwaTODRBEZ(vertrag.todrbezart);

		// This first call sees whatever tariff vtr already held; the call after tarifschluessel
		// repeats it with the new tariff and any model 4 or 11 that tarifschluessel set.
		mandant(vi1, vtr);

		// The tariff is decoded only when the character from Helper.ebst is not the null
		// character; otherwise tf stays 0, the discount key is skipped and vtr.ts keeps its
		// earlier tariff fields.
		if ('\0' != Helper.ebst(vertrag.Tarif) 
				|| Helper.ebst(vertrag.Tarif) == '_') {
			tf = tarifschluessel(vertrag.Tarif, vtr, vertrag.tarifbz);

			/* Rabatt-Merker übersetzen */
			if ('\0' != Helper.ebst(vertrag.TSRAB)) {
				// The discount key is trimmed and passed through Helper.leerweg before decoding,
				// and vertrag.TSRAB keeps the cleaned value.
				vertrag.TSRAB = vertrag.TSRAB.trim();
				vertrag.TSRAB = Helper.leerweg(vertrag.TSRAB);
				tarifrabatt(vertrag.TSRAB, vertrag.vs, vtr.ts);
			}
		}
		/* Bei Tarif 531 und 540 gibt es immer Festzins */
		if (vtr.ts.f == 531 || vtr.ts.f == 540)
			vertrag.gwart = 'F';
	
		mandant(vi1, vtr);
	
		/* GJs auf 4stelliges Jahr bringen */
		vertrag.bj = (short) Helper.jahr2zu4(vertrag.bj);
		// bj goes through Helper.jahr2zu4, while gj and gjmp go through Helper.gj2zu4; all three
		// results are cast back to short.
		vertrag.gj = (short) Helper.gj2zu4(vertrag.gj);
		vertrag.gjmp = (short) Helper.gj2zu4(vertrag.gjmp);
	
		/* KZ-Merker in Struktur kopieren */
		vtr.kz.buz = vertrag.buzkz;
		vtr.kz.dyn = vertrag.dynkz;
		vtr.kz.rzv = vertrag.rzvkz;
		vtr.kz.raucher = vertrag.raucherkz;
		vtr.kz.rauchermp = vertrag.rauchermpkz;
		/* BUZ1 wie BUZ behandeln */
		if (vertrag.tarifbz == TarifBUZ.BUZ1) {
			// BUZ1 is folded into BUZ before the copy, so vtr.kz.tarifbz never holds BUZ1;
			// tarifschluessel above already ran with the unfolded value.
			vertrag.tarifbz = TarifBUZ.BUZ;
		}
		vtr.kz.tarifbz = vertrag.tarifbz;
		vtr.kz.uzv = vertrag.uzvkz;
		vtr.kz.vnvp = vertrag.vnvpkz;
		vtr.kz.waz = vertrag.wazkz;
		vtr.kz.wiz = vertrag.wizkz;
		vtr.kz.zuz1 = vertrag.zuz1kz;
	
		/* WIZ-Art übernehmen */
		if (vertrag.wizart)
			vtr.art.wiz = 1;
		else
			vtr.art.wiz = 0;
	
		vtr.var.bzklasse = BUZKlasse.umwaBUZKL(vertrag.BUZKlasse);
		vtr.var.ezklasse = EUZKlasse.umwaEUZKL(vertrag.EUZKlasse);
		vtr.var.rzklasse = UMWA.umwaRZKL(vertrag.RZKlasse);
		vtr.var.rzmpklasse = UMWA.umwaRZKL(vertrag.RZMPKlasse);
	
		vtr.art.dyn = UMWA.umwaDYNART(vertrag.dynart);
		/* Tarifgruppe S: Garantiezins wie Bruttobeitrag-Garantiezins umsetzen */
		if (vtr.ts.g == 'S') {
			// For group S, both gw and gwbz come from gwart through UMWA.umwaGWBZ and gwbzart is
			// ignored; gwart may have been forced to 'F' above for tariffs 531 and 540.
			vtr.art.gw = UMWA.umwaGWBZ(vertrag.gwart);
			vtr.art.gwbz = UMWA.umwaGWBZ(vertrag.gwart);
		} else {
			vtr.art.gw = UMWA.umwaGW(vertrag.gwart);
			/* Bruttobeitrag-Garantiezins */
			vtr.art.gwbz = UMWA.umwaGWBZ(vertrag.gwbzart);
		}
		/* Zillmerwertgarantiezins */
		vtr.art.gwrz = UMWA.umwaGWRZ(vertrag.gwrzart);
		vtr.art.gwrzmp = UMWA.umwaGWRZMP(vertrag.gwrzmpart);
	
		vtr.art.rbasis = UMWA.umwaRBASIS(vertrag.rbasisart);
		vtr.art.rgw = UMWA.umwaRGW(vertrag.rgwart);
	
		// vtr.kz.test is read here and in aufraeumen but is not set anywhere in this class.
		vtr.art.rechnen = UMWA.umwaRECHNEN(vi1.rechenart, vtr.kz.test);
	
		vtr.art.version = UMWA.umwaVERS(vi1.versart);
	
		vtr.var.ge = UMWA.umwaGE(vertrag.ge);
		vtr.var.gemp = UMWA.umwaGE(vertrag.gemp);
		/* Bei Tarifen ab 800 feste Zahlweise 5 und Kennzeichen umsetzen */
		if (vtr.ts.s) {
			// Tariffs of 800 and above use fixed internal payment mode 5, and UMWZ.umwzZW rewrites
			// the contract's own zw from it; ts.s comes from tarifschluessel.
			vtr.var.zw = 5;
			
			vertrag.zw = UMWZ.umwzZW(vtr.var.zw, vertrag.zw);
		} else {
			vtr.var.zw = UMWA.umwaZW(vertrag.zw);
		}
		vtr.var.zwrt = UMWA.umwaZW(vertrag.zwrt);
		vtr.var.tarifRZ = (char) Helper.ztoupper(vertrag.TarifRZ);
		vtr.var.tarifRZMP = (char) Helper.ztoupper(vertrag.TarifRZ);
	
		/* Rechenbasis bestimmen */
		vtr.art.rbasis = rechenbasis(vtr.art.rbasis, vertrag, vtr.ts.f);
		
	
		// nkrz is clamped to at least 0 before tariffs 410, 430 and 460 take the larger of nk and
		// nkrz. Example: nk 2 and nkrz -1 give nkrz 0 and nk 2.
		vertrag.nkrz = (short) Math.max(0, vertrag.nkrz);
		
		/* Bei Tarif 410, 430 und 460 das Max(nk,nkrz) nehmen */
		if (vtr.ts.f == 410 || vtr.ts.f == 460 || vtr.ts.f == 430) {
			vertrag.nk = (short) Math.max(vertrag.nk, vertrag.nkrz);
		}
		// Cleanup runs last because it reads the copied flags, the mapped dynamic type and the
		// final tariff and group, and it may zero values such as todsch and nk that rechenbasis
		// and the nk step kept.
		aufraeumen(vertrag, vtr);
		// Returns the tarifschluessel result, which is 0 when the tariff field was empty or
		// unknown.
		return tf;
	}
	
}
