package de.belmefen.leben.rk.impl.verlauf;

import de.belmefen.leben.rk.consts.LvMatheKeys;
import de.belmefen.leben.rk.impl.Meldung;
import de.belmefen.leben.rk.impl.beitrag.Beitrag;
import de.belmefen.leben.rk.impl.formelsammlung.Formelsammlung;
import de.belmefen.leben.rk.impl.model.Gewinn;
import de.belmefen.leben.rk.impl.model.HVi;
import de.belmefen.leben.rk.impl.model.HVm;
import de.belmefen.leben.rk.impl.model.VTi;
import de.belmefen.leben.rk.model.HVa;
import de.belmefen.leben.rk.model.HVe;
import de.belmefen.leben.rk.model.INF;
import de.belmefen.leben.rk.priip.model.PPi;
import de.belmefen.leben.rk.util.Helper;

/**
 * Ermittlung des Verlaufs der Berechnungswerte
 */
public final class Verlauf {

	public int flexiblerAblauf(HVe ve, HVa va, HVi vi,
			HVm vm, INF inf, PPi pi, Gewinn gewinn, Gewinn gewinn1,
			double zins, double zusatz1, double zusatz2, double[][] ds) {

		/* Z U    B E G I N N */
			// Flexz Initialisierung 0-Ter Wert im Array (Anfangswerte)
		double hilfswert = 0.0; // Hilfskonstante

			// Versicherungssumme
		vi.flx.VS[0] = inf.SUVS[vi.hv.n];
		vi.flxzuz.VS[0] = vi.zuz1hv.vs + vi.zuz1wiz.vs + vi.zuz1waz.vs;
		inf.VSFLEX[va.nvorphase] = vi.flx.VS[0] + vi.flxzuz.VS[0];

		// Rentenwerte und Kapitalauszahlung
		int vret = 0;
		if(0 < va.nflex) {
			if( vi.ts.g == 'R') {
				// Pension per zwrt payment, for example 12000 / 12 = 1000.00.
				inf.RZWFLEX  [va.nvorphase] = Helper.ru((vi.flx.VS[0] + vi.flxzuz.VS[0]) / vi.var.zwrt, 2);
				vi.flx.KA[0] = vi.var.ka + vi.wiz.pr * vi.var.kawiz +
											vi.waz.pr * vi.var.kawaz;
				vi.flxzuz.KAENHV[0] = Helper.ru(vi.flxzuz.VS[0] * vi.flx.KA[0], 2);
				// Seeds the KAENHV chain that flexRente extends year by year.
				vi.flx.KAENHV[0] = inf.kaenges;
				inf.KAENFLEX[va.nvorphase] = vi.flx.KAENHV[0] + vi.flxzuz.KAENHV[0];
			} //if

			// Beitrag
			double btstar = inf.HV.BT[vi.hv.n];
			if( vi.ts.g == 'R')
				vret = Verlauf.flexRente(vi, btstar, va.nvorphase);  // Verlauf Rente
			else
				vret = Verlauf.flexKapital(vi, btstar);  // Verlauf Kapital

			// Zuzahlung erstmalig berechnen
			if( vi.kz.zuz1)
				Verlauf.flexZuzahl(vi);

		}// if (nflex>0)

		modellrechnungFlex(ve, va, vi, ds, zins, vm, inf, pi, gewinn,
				gewinn1, zusatz1, zusatz2);
		// After the model calculation, ka takes the value of the last flexible year.
		vi.var.ka = vi.flx.KA[vi.flx.n];

		// Returns 0 if nflex is 0 or every year succeeded, and 1 after message 3900.
		return vret;
	} //flexiblerAblauf


	//----------------------------< itAbruf >---------------------------
	/**
	 * Iterationsverfahren, um auf die Ziel-VS zu kommen
	 */
	private static int itAbruf(HVi vi,
			double btstar, double zaehlerBFR, int i, double nenner) {
		int it = 0;
		int vret = 0;
		double hilf3 = 0.0;
		double hilf4 = 0.0;
		VTi ves = new VTi();
		ves.BXN[0] = zaehlerBFR;
		ves.kos.stksbpf = vi.hv.kos.stksbpf;
		if( vi.ts.mandant == 6) {
			vi.flx.VS[i + 1] = nenner + (( btstar * vi.var.zw - vi.hv.kos.stks) /
					 (1 + vi.hv.kos.rho)) / zaehlerBFR;
		}
		else{
			vi.flx.VS[i + 1] = nenner + (btstar * vi.var.zw / (1 + vi.hv.kos.rho) -
					vi.hv.kos.stksbfr / (1 - vi.hv.kos.beta - vi.hv.kos.alpha2)) / zaehlerBFR;
			vi.tbastks = vi.hv.kos.stksbfr / (1 - vi.hv.kos.beta - vi.hv.kos.alpha2);
		}
		double vi_VSSTUFE;
		if( Helper.ztoupper(vi.ts.g) == 'R')  {// Rente
			vi_VSSTUFE = 0.01 * vi.var.zwrt;
			// The sum is brought to a precision that matches the step 0.01*zwrt, so VS/zwrt has
			// two decimals.
			vi.flx.VS[i + 1] = vi.var.zwrt * Helper.abbr(vi.flx.VS[i + 1] / vi.var.zwrt, 2);
		}
		else  {                         // Kapital
			vi_VSSTUFE = 1;
			vi.flx.VS[i + 1] = Helper.abbr(vi.flx.VS[i + 1], 0);
		}

		// Raise the sum one step at a time until its premium exceeds btstar by more than 1e-5, or
		// until 100 steps have been taken.
		do {                          // Iteration nach oben
			it++;
			vi.flx.VS[i + 1] = vi.flx.VS[i + 1] + vi_VSSTUFE;
			// Premium is computed only for the part above nenner, the sum already carried over
			// from the previous year.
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

		// Step back one stage so that the stored sum is the largest tested sum whose premium stays
		// within btstar, and recompute ves.bt for that sum.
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

		// A result of 1 with message 3900 means either 100 steps were used up or the premium for
		// the final sum still exceeds btstar by more than 1e-5.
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
		for(int i = 0; i < vi.flx.n; i++) {
			if (vi.ts.g ==  'R') {
				if (vi.ts.f == 520) {
					// Reads flx.KA[i+1], which flexRente fills, so this must run after the VS
					// pension path.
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
				vi.flxzuz.VS[i + 1] = Helper.ru(vi.flxzuz.VS[i] / (vi.vg + vi.hv.kos.gamma2), 0);
			}
		}  //for i
	}  //function


	//----------------------------< flexKapital >---------------------------
	/**
	 * Ermittlung des Verlaufs der VS bei flexibler Kapitalversicherung
	 */
	private static int flexKapital(HVi vi, double btstar) {
		int it = 0;
		int vret = 0;
		// ^^ Initialisierung
		double hilf1 = 0.0;
		double hilf2 = 0.0;
		double hilf3 = 0.0;

		//Bruchteil der Berechnung vorweg

		double hilfrho = 1 - vi.hv.kos.beta - vi.hv.kos.alpha2;
		// If 1 - beta - alpha2 is zero, the quotient is not formed and hilfrho is set to 0.
		hilfrho = hilfrho != 0 ? (vi.vg + vi.hv.kos.gamma1) / hilfrho :
				0;

		for(int i = 0; i < vi.flx.n; i++) {
			// Within the first t years the sum is found by iteration; after that it is carried
			// forward without iteration.
			if (i < vi.flx.t) {
				// ^^ Iterationsverfahren, Sprung von BT*VS mit VS wird so
				//    eine Erhöhungsstufe nach oben verschoben
				vret = Verlauf.itAbruf(vi, btstar, hilfrho, i, vi.flx.VS[i] / (vi.vg + vi.hv.kos.gamma1));
				// Stops at the first failing year, and later entries are not computed.
				if (vret != 0)
					return vret;
			} else {
				// ^^  Nachherphase Flex Kapital: VS ohne Iteration, um den
				//     Stückkostenbeitrag vermindert fortgeschrieben  ^^
				hilf1 = (vi.flx.VS[i] - vi.hv.kos.stksbfr) / (vi.vg + vi.hv.kos.gamma2);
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
		int vret = 0;
		double hilf1=0.0;
		double hilf2=0.0;
		double hilf3=0.0;

		for(int i = 0; i < vi.flx.n; i++) {
			vi.flx.KA[i + 1] = Beitrag.rechKA(vi, vi.var.x + vi.hv.n + i + 1,
					vi.kom.ktxrr, vi.kom.ktxrd, vi.ir);
			double gamma1r;
			if(i < vi.flx.t)
				gamma1r = vi.hv.kos.gamma1;
			else
				gamma1r = vi.hv.kos.gamma2;

			// Berechnung Zähler
			double rZaehlerBFR = vi.flx.KAENHV[i] / (vi.flx.KA[i + 1] * (vi.vg + gamma1r));
			if(i < vi.flx.t) {
				double tbl_flexibel;
				int der_irt = vi.var.x + vi.hv.n + i;
				if( vi.ts.mandant == 6) {
					// vi.var.ka is set to this year's KA for the call and restored afterwards, so
					// the caller's value is unchanged.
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
			// This year's KAENHV feeds rZaehlerBFR in the next iteration, so it must be set before
			// i advances.
			vi.flx.KAENHV[i + 1] = Helper.ru(vi.flx.VS[i + 1] * vi.flx.KA[i + 1], 2);
		} //for

		return vret;
	}  //function

}  //Klasse
