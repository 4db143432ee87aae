package de.belmefen.leben.rk.impl.verlauf;

import de.belmefen.leben.rk.impl.barwerte.Barwerte;
import de.belmefen.leben.rk.impl.formelsammlung.Formelsammlung;
import de.belmefen.leben.rk.impl.model.Gewinn;
import de.belmefen.leben.rk.impl.model.HVi;
import de.belmefen.leben.rk.impl.model.HVm;
import de.belmefen.leben.rk.impl.model.KOS;
import de.belmefen.leben.rk.impl.model.RW;
import de.belmefen.leben.rk.impl.reserve.Reserve;
import de.belmefen.leben.rk.impl.ueberschuesse.Ueberschuesse;
import de.belmefen.leben.rk.model.HVa;
import de.belmefen.leben.rk.model.HVe;
import de.belmefen.leben.rk.model.INF;
import de.belmefen.leben.rk.priip.model.PPi;
import de.belmefen.leben.rk.util.Helper;
import de.belmefen.leben.rk.util.MEMCPY;

public final class Verlauf {
    private final Ueberschuesse ueberschuesse;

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
        // Local counter for the output slots. It starts after the pre-phase entries, and the start
        // slot va.nvorphase takes the opening values.
        int nvorphase = va.nvorphase;
        // Years run from 1 to vi.flx.n and classes from 1 to 5, so flx.n must be at most 120.
        // Index 0 is never filled.
        double[][] zinsFaktor = new double[6][121]; // Zinsfaktor
        // Zinsfaktor je Klasse und Jahr
        for (int k = 1; k < 6; k++) {
            for (int j = 1; j <= vi.flx.n; j++) {
                if (pi.PRIIPKZ) {
                    // The PRIIP vector is read at column 12 of row hv.n+j and is the same for all
                    // five classes.
                    zinsFaktor[k][j] = pi.FFZINSVEKTOR[vi.hv.n+j][12];
                } else if (vi.brunetkz) {
                    zinsFaktor[k][j] = vi.FZINS[k];
                } else {
                    // Takes the fund charge out multiplicatively, since (1+f)/(1+g) − 1 =
                    // (f−g)/(1+g). FZINS 5% and charge 1% give 0.04/1.01 ≈ 3.96%.
                    zinsFaktor[k][j] = (vi.FZINS[k] - vi.OGCFondsGew) / (1 + vi.OGCFondsGew);
                }
            }
        }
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
                inf.ABLEFLEX[k][i][va.nvorphase] = inf.ABLE[k][i];
                if (vi.ts.g == 'R') {
                    inf.RABLZWFL[k][i][va.nvorphase] = inf.RZWABL[k][i];
                    // Relies on vi.uko.MUER having been loaded just above, so that call has to
                    // come first.
                    if (k == 1) inf.RZWFLGL[i][va.nvorphase] = Helper.ru(inf.RABLZWFL[k][i][va.nvorphase] * (1+vi.uko.MUER[1]), 2);
                }
                // For interest bonus the premium parts already paid (DBEG times zw) are taken off
                // the start value before the residual is formed.
                if (Helper.istWertIn(vi.art.gw, 13.0, 14.0, 21.0) && 0 < vi.flx.t) {
                    werte[k][i] -= inf.DBEG[k][i] * (vi.var.zw);
                }
                double restWert = werte[k][i] - inf.HV.SDRK[i][vi.hv.n] - inf.HV.BWRK[i][vi.hv.n];          // Restwert f. Zinsbonus
                // For gw 27 with these tariff groups the residual replaces the start value. In
                // every other case it becomes the bonus reserve and werte is left as it was.
                if (vi.art.gw == 27 && Helper.istWertIn(vi.ts.g, 75d, 82d)) werte[k][i] = restWert;
                else                                                      vi.hv.BONRES[k][i] = restWert;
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
                    // rw is shared by every lbwbonus call, so rw.lbw has to be read right after
                    // each call.
                    lbwWerte[1] = rw.lbw;
                    // For ts.f 510/515 (not gw 20/21) the unreduced reserve is kept in
                    // bonResSicher before the reserve is cut by the factor 1 − NA.
                    if ((vi.ts.f == 510 || vi.ts.f == 515) && !Helper.istWertIn(vi.art.gw, 20.0, 21.0)) {
                        bonResSicher[k][i] = vi.hv.BONRES[k][i];
                        vi.hv.BONRES[k][i] = vi.hv.BONRES[k][i] * (1 - Formelsammlung.NA(vi.kom.ktx.M, vi.kom.ktx.N, vi.var.x + vi.hv.n, 1));
                    }
                    // A zero annuity factor gives a bonus sum of 0 instead of a division by zero.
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
            final int absJahr = vi.var.x + vi.hv.n + i;
            if (Helper.istWertIn(vi.ts.g, 70d, 82d))
                ueberschuesse.MUERSATZBELEGEN(
                        absJahr,
                        ve,
                        va,
                        vi,
                        vi.uko.MUER);                           // Ergebnis
            // lbwWerte[0] values this year's premiums with KA[i]. lbwWerte[1] values the following
            // year with KA[i+1], so KA needs an entry at flx.n+1.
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
            // From year flx.t on no premium remains, so nothing can be offset against the interest
            // bonus.
            if (vi.flx.t <= i) restWert = 0;
            else               restWert = inf.HV.BT[vi.hv.n+i] * (vi.var.zw);
            for (int k = 1; k < 4; k++) {
                // Sum of TBA[0] to TBA[ndyn]. It does not depend on k.
                double tbaSumme = vi.hv.TBA[0];
                for (int l = 1; l < ve.ndyn + 1; l++) {
                    tbaSumme += vi.hv.TBA[l];
                }
                if (vi.ts.g == 'R') {                       // Rentenversicherung
                    hilf3 = vi.flx.KAENHV[i];
                    hilf4 = hilf3 + vi.flxzuz.KAENHV[i] + vi.flx.KAENWIZ[i] + vi.flx.KAENWAZ[i];
                    // The premium-cost deduction applies only up to flx.t and not for Mandant 6.
                    // The non-pension branch below deducts it up to flx.t whatever the Mandant.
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
                for (int j = 1; j < 6; j++) {
                    if (vi.konsortkz) {
                        // Each consortium share is rounded to cents and floored at zero on its
                        // own, so a negative share cannot offset a positive one. FZGW always comes
                        // from vi.uko.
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
                        // The bonus reserve is rebuilt from the bonus sum at this year's factor,
                        // then earns surplus at rate UEZIBON.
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
                        // Costs come off the surplus, but the surplus never goes below zero.
                        // Surplus 100 and costs 30 give 70; costs of 120 give 0. The beta part
                        // applies only while premiums are paid (i up to flx.t).
                        double hilf30 = hilf4 * kos.gamma1Ueb * vi.vg;
                        hilf30 = Math.max(0.0, Helper.ru(hilf30, 2)) + kos.stksueb;
                        if (i <= vi.flx.t) hilf30 = hilf30 + Helper.ru(kos.betaueb * tbaSumme, 2);
                        if (hilf30 > beitragsFlex[j]) beitragsFlex[j] = 0.0;
                        else                          beitragsFlex[j] = beitragsFlex[j] - hilf30;
                    }
                    // Bewertungsreserve und Schlussueberschuss je Jahr nur einmal ermitteln
                    if (j == 1) {
                        // uevkWert is set only at j == 1 and reused for j = 2..5. It is zero once
                        // i passes flx.t or when keinesd is set.
                        if (i <= vi.flx.t && !vi.uko.keinesd) {
                            if (vi.konsortkz) uevkWert = vi.hv.konsortquoteBL * hilf3 * vi.uko.uevk + vi.hv.konsortquoteKON * hilf3 * vi.uko1.uevk;
                            else              uevkWert = hilf3 * vi.uko.uevk;
                        } else                uevkWert = 0.0;
                        if (vi.konsortkz) {
                            // In the consortium case the own share is computed with Mandant 1 and
                            // the partner share with the contract's Mandant.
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
                        // Clears the index 0 fund entries after the reserve and final surplus
                        // calls, except for gw 27.
                        if (vi.art.gw != 27) {
                            vi.uko.SDFONDS[vi.hv.n+i][0] = 0;
                            vi.uko.BWFONDS[vi.hv.n+i][0] = 0;
                            vi.uko1.SDFONDS[vi.hv.n+i][0] = 0;
                            vi.uko1.BWFONDS[vi.hv.n+i][0] = 0;
                        }
                    }
                    // Bewertungsreserven und Schlussueberschuss je Bestand zuordnen
                    if (vi.konsortkz) {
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
                    // Reassigned for every j. After j = 5 SUBD holds the current DBEG of column
                    // indZins.
                    if (vi.art.gw == 10) {
                        inf.DBEG[k][j] = reserveTeil[j] + wizFlex[j];
                        if (k == 1) inf.SUBD[vi.hv.n+i] = inf.DBEG[k][vi.indZins];
                    }
                    // Bei Zinsbonus den Anteil bis zur Hoehe des Restwerts abspalten
                    if (Helper.istWertIn(vi.art.gw, 13.0, 14.0, 21.0)) {
                        // Only these payment frequencies split anything off.
                        switch (vi.var.zw) {
                        case 1:
                        case 2:
                        case 4:
                        case 12:
                            // The part up to the residual value is split off and spread over the
                            // payments. Residual 300, reserve part 500 and zw 12 give restTeil
                            // 300, a remaining reserve part of 200 and a zinsBonus of 25.
                            if (restWert < reserveTeil[j]) restTeil[j] = restWert;
                            else                           restTeil[j] = reserveTeil[j];
                            reserveTeil[j] = reserveTeil[j] - restTeil[j];
                            zinsBonus[k][j] = Helper.ru(restTeil[j] / (vi.var.zw), 2);
                            break;
                        default:
                            break;
                        }
                    }

                    switch (vi.art.gw) {
                        case 11:
                        case 12:
                        case 13:
                        case 20:
                        case 21:
                            // Modellrechnung fuer Produkte mit Bonusbeteiligung (summarisch)
                            if (lbwWerte[0] != 0) vi.hv.BONSUM[k][j] = Helper.ru((vi.hv.BONRES[k][j] + reserveTeil[j]) / lbwWerte[0], 2);
                            vi.hv.BONRES[k][j] = Helper.ru(vi.hv.BONSUM[k][j] * lbwWerte[0], 2);
                            // Operator precedence makes this (f not 510 and not 515) or gw 20/21.
                            // Only the other 510/515 cases take the split form below, where the
                            // unreduced reserve kept in bonResSicher is added back.
                            if (vi.ts.f != 510 && vi.ts.f != 515 || Helper.istWertIn(vi.art.gw, 20.0, 21.0))
                                gesamtAblauf[j] = vi.hv.BONRES[k][j];                       // Ergebnis
                            else
                                gesamtAblauf[j] = bonResSicher[k][j] + reserveTeil[j];      // Ergebnis
                            werte[k][j] = vi.hv.BONRES[k][j];
                            ablaufNetto[j] = vi.hv.BONRES[k][j];
                            reserveTeil[j] = vi.hv.BONRES[k][j];
                            // The reserve is cut by 1 − NA for the next year, turned into a
                            // rounded bonus sum at the next-year factor, and then rebuilt from
                            // that sum. Reserve and sum stay consistent this way.
                            if ((vi.ts.f == 510 || vi.ts.f == 515) && !Helper.istWertIn(vi.art.gw, 20.0, 21.0)) {
                                bonResSicher[k][j] = reserveTeil[j];
                                reserveTeil[j] = reserveTeil[j] * (1 - Formelsammlung.NA(vi.kom.ktx.M, vi.kom.ktx.N, absJahr, 1));
                            }
                            if (lbwWerte[1] != 0)
                                   vi.hv.BONSUM[k][j] = Formelsammlung.RDBONUS(reserveTeil[j] / lbwWerte[1], vi.var.zwrt, vi.art.gw);
                            else   vi.hv.BONSUM[k][j] = 0;
                            vi.hv.BONRES[k][j] = Helper.ru(vi.hv.BONSUM[k][j] * lbwWerte[1], 2);

                            // The wiz/waz surplus is first added as bonus at this year's factor
                            // and counted in the results, then converted to the next-year factor.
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
                            if (vi.konsortkz) {
                                // Interest and surplus are credited on the old value, and the
                                // year's reserve part is added. 1000 at ir 1% and UEZI 2% becomes
                                // 1030 plus reserveTeil.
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
                            // Fund growth, then the management charge (not for Mandant 6), then
                            // the year's surplus. 1000 at 4% gives 1040; with gammaUeb 0.5% that
                            // is 1034.80, plus 50 gives 1084.80.
                            werte[k][j] = werte[k][j] * (1 + zinsFaktor[j][i]);                         // Verzinsung

                            if (vi.ts.mandant != 6)
                                werte[k][j] = Helper.ru(werte[k][j] * (1 - kos.gammaUeb), 2);           // Verwaltungskosten
                            werte[k][j] = werte[k][j] + reserveTeil[j];

                            gesamtAblauf[j] = ablaufNetto[j] = Helper.ru(werte[k][j], 2);              // Ergebnis

                            break;
                        default:
                            break;
                    }
                    if (Helper.istWertIn(vi.art.gw, 13.0, 14.0, 21.0)) {
                        // Adds the split-off annual amount back into the results.
                        gesamtAblauf[j] = gesamtAblauf[j] + zinsBonus[k][j] * (vi.var.zw);
                        ablaufNetto[j] = ablaufNetto[j] + zinsBonus[k][j] * (vi.var.zw);
                    }
                    //    Daten werden nur in Stuetzjahren gesichert
                    if (i <= 5 || vi.flx.n <= 10 || i == vi.flx.n || i % 10 == 0) {
                        if (k == 1 && j == 1) {
                            // KAENFLEX[0] is set only in the first support year, and only if there
                            // was a pre-phase or the tariff group is 'K'.
                            if (0 == nvorphase && (0 < va.nvorphase || vi.ts.g == 'K'))
                                inf.KAENFLEX[0] = inf.HV.RKOST[vi.hv.n] + inf.BZ.RKOST[vi.hv.n] + vi.var.VMZUZ1[vi.hv.n];

                            // nvorphase advances only once per support year, at k == 1 and j == 1,
                            // so every later (k, j) writes into the same slot. The loops must
                            // therefore start with k = 1 and j = 1.
                            nvorphase = nvorphase+1;
                            inf.VSFLEX[nvorphase] = vi.flx.VS[i] + vi.flxzuz.VS[i];        // Ergebnis
                            inf.KAENFLEX[nvorphase] = inf.VSFLEX[nvorphase];               // Ergebnis
                        }
                        inf.ABLEFLEX[k][j][nvorphase] = hilf4 + ablaufNetto[j] + rkZusatz +
                                gewinn.hv.GWSDERR[j][vi.hv.n+i][0] + gewinn.hv.GWBWERR[j][vi.hv.n+i][0] +
                                gewinn1.hv.GWSDERR[j][vi.hv.n+i][0] + gewinn1.hv.GWBWERR[j][vi.hv.n+i][0];                 // Ergebnis
                        if (vi.ts.g == 'R') {                       // Rentenversicherung
                            inf.RZWFLEX[nvorphase] = Helper.ru((vi.flx.VS[i] + vi.flxzuz.VS[i] + sonstWert) / vi.var.zwrt, 2);       // Ergebnis
                            inf.KAENFLEX[nvorphase] = vi.flx.KAENHV[i] + vi.flx.KAENWAZ[i] + vi.flx.KAENWIZ[i] +
                                    vi.flxzuz.KAENHV[i];                // Ergebnis
                            if (vi.konsortkz) {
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
                            // Converted to the amount per payment and rounded to cents.
                            inf.RABLZWFL[k][j][nvorphase] = Helper.ru(inf.RABLZWFL[k][j][nvorphase] / vi.var.zwrt, 2);        // Ergebnis
                            // Uses the MUER rate loaded for this year at the start of the year
                            // loop.
                            if (k == 1) inf.RZWFLGL[j][nvorphase] = Helper.ru(inf.RABLZWFL[k][j][nvorphase] * (1+vi.uko.MUER[1]), 2);        // Ergebnis
                        }
                    }
                    if (vi.kz.wiz) inf.WIZRENTE[vi.hv.n+i] = Helper.ru(vi.flx.VSWIZ[i] / vi.var.zwrt, 2);
                    if (vi.kz.waz) inf.WAZRENTE[vi.hv.n+i] = Helper.ru(vi.flx.VSWAZ[i] / vi.var.zwrt, 2);

                    // Year totals are written only from the first class.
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
                            if (Helper.istWertIn(vi.ts.f, 510.0, 515.0, 520.0, 525.0)) {
                                inf.HV.TOD[vi.hv.n+i] = inf.HV.RK[vi.hv.n+i];
                            } else {
                                // Uses the previous year's amounts, so index 0 of KAENHV,
                                // flxzuz.KAENHV and KAENWIZ must be filled for i = 1.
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
                        if (0.0 < vi.wiz.pr && vi.art.wiz == 0) {
                            // The "vm" entry of the returned map is cast to Double and used as the
                            // divisor below.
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
                            // Rates for the xmp-based age go into muerWerte, so vi.uko.MUER is
                            // left untouched for the rest of the year.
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
                        inf.SUBD[vi.hv.n+i+1] = zinsBonus[k][vi.indZins];              // Ergebnis
                        inf.SUM.NETBT[vi.hv.n+i+1] = inf.HV.NETBT[vi.hv.n+i+1] =            // Ergebnis
                                      Helper.ru(inf.HV.BT[vi.hv.n+i+1] - (zinsBonus[k][vi.indZins]), 2);
                    }
                }
            }
            inf.SUVS[vi.hv.n+i] = vi.flx.VS[i] + vi.flxzuz.VS[i];                           // Ergebnis
            if ((vi.ts.g == 'K' || Helper.istWertIn(vi.ts.f, 520.0, 525.0))
                    && vi.ts.mandant != 6) {
                // hilf6 is reused as scratch here. Because SUM.RK was set equal to HV.RK above,
                // this equals SUM.GESLRK at column indZins.
                hilf6 = inf.HV.RK[vi.hv.n+i] + inf.SUM.GESLRK[vi.indZins][vi.hv.n+i] - inf.SUM.RK[vi.hv.n+i];
                // 90% of that value goes through Helper.abru with 10, is floored at zero and cast
                // to long.
                inf.SUBELW[vi.hv.n+i] = (long)Math.max(0.0, Helper.abru(0.9*hilf6, 10));               // Ergebnis
            }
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
                inf.ABLE[k][i] = inf.ABLEFLEX[k][i][va.nvorphase];
                inf.RZWABL[k][i] = inf.RABLZWFL[k][i][va.nvorphase];
            }
        }
        MEMCPY.kopiereArray(inf.DBEGH, inf.DBEG);

        inf.kaenges = inf.KAENFLEX[vi.flx.n];

        // The loop overwrote vi.uko.MUER year by year. This reloads it for the same age as the
        // call before the loop.
        if (Helper.istWertIn(vi.ts.g, 70d, 82d))
            ueberschuesse.MUERSATZBELEGEN(
                    vi.var.x + ve.nges - vi.flx.n,
                    ve,
                    va,
                    vi,
                    vi.uko.MUER);                           // Ergebnis

    }
}
