package de.belmefen.leben.rk.impl.verlauf;

import de.belmefen.leben.rk.impl.barwerte.Barwerte;
import de.belmefen.leben.rk.impl.formelsammlung.Formelsammlung;
import de.belmefen.leben.rk.impl.model.HVi;
import de.belmefen.leben.rk.impl.model.RW;
import de.belmefen.leben.rk.impl.model.VTi;
import de.belmefen.leben.rk.model.HVa;
import de.belmefen.leben.rk.model.HVe;
import de.belmefen.leben.rk.model.INF;
import de.belmefen.leben.rk.util.Helper;

/**
 * Ver&auml;nderung von Grundwerten &uuml;ber die Zeit
 */
public final class Verlauf {

    /**
     * Computes maturity values for every first index 1..3 and interest index 1..5, then the death
     * benefits. dpow is updated in place and keeps the running total for the caller.
     */
    private static void ablaufwerte(final HVe ve, final HVi vi, final double qx, final double dkey, final double mzgw,
            final HVa va, final INF inf, final double[][] pow1, final double[][] dpow) {
        double ka = 0;
        final double vsa = 0;
        final double dvswiz = 0;
        if (vi.ts.modell == 11) {
            ka = vi.var.ka;
        } else {
            ka = vi.var.ka + vi.wiz.pr * vi.var.kawiz + vi.waz.pr * vi.var.kawaz;
        }
        /* Ablaufwerte berechnen */
        for (int m = 1; m < 4; m++) {
            for (int t2 = 1; t2 < 6; t2++) {
                // dpow grows by pow1 on every call, so a second call with the same arrays adds
                // pow1 again.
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
                        inf.RZWABL[m][t2] = inf.SUVS[vi.hv.n] + Formelsammlung.RDVS(mzgw + qx + dpow[m][t2] / ka, vi.var.zwrt);
                        if (vi.kz.zuz1) {
                            inf.RZWABL[m][t2] = inf.RZWABL[m][t2] + vi.zuz1hv.vs;
                        }
                    }
                    // RDVS is given zwrt, and the result is then divided by zwrt and rounded to
                    // two decimals.
                    inf.RZWABL[m][t2] = Helper.ru(inf.RZWABL[m][t2] / vi.var.zwrt, 2);
                    inf.ABLE[m][t2] = inf.kaenges + dkey + vi.zuz1hv.vm + vi.zuz1wiz.vm + vi.zuz1waz.vm + dpow[m][t2];
                } else {
                    inf.ABLE[m][t2] = inf.SUM.RK[vi.hv.n] + dpow[m][t2];
                }
            }
        }
        // Read after the loop, so it includes this call's pow1 increment.
        inf.ueable = dpow[1][vi.indZins];
        /* Todesfallwerte ermitteln */
        if (vi.ts.f == 300) {
            inf.ABLETOD[vi.hv.n] = inf.ABLE[1][vi.indZins];
        }
        if (vi.ts.g == 'I') {
            /* Todesfallleistung ermitteln */
            if (vi.konsortkz) {
                va.tfb = Helper.ru(vi.hv.konsortquoteBL * vi.hv.VS[0] * vi.uko.TFBON[1], 2) + Helper.ru(vi.hv.konsortquoteKON * vi.hv.VS[0] * vi.uko1.TFBON[1], 2);
            } else {
                va.tfb = Helper.ru(vi.hv.VS[0] * vi.uko.TFBON[1], 2);
            }
            vi.var.todsch = vi.hv.VS[0] + va.tfb;
            if (vi.ts.f == 410 || vi.ts.f == 460) {
                // Math.max keeps the divisor at least 1. For example, n - nk = 10 gives 120
                // monthly parts, and n == nk gives a divisor of 1.
                va.tvs = Helper.ru(vi.hv.VS[0] / Math.max(1.0, 12 * (vi.hv.n - vi.hv.nk)), 2);
                va.tvsk = Helper.ru(vi.var.todsch / Math.max(1.0, 12 * (vi.hv.n - vi.hv.nk)), 2);
            } else if (vi.ts.f == 430) {
                va.tvs1 = Helper.ru(vi.hv.VS[0] / vi.hv.ns, 2);
                // For example, n = 20, nk = 0 and ns = 5 give 16 parts.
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
                todleistRZ(vi, va);
            }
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
            va.tvsuz = vi.uz.VS[0] + vi.var.todsch;
        }
        /* Todesfallleistung Unfall (MP) */
        if (0 < vi.uzmp.n) {
            va.tvsuzmp = vi.uzmp.VS[0] + vi.var.todschmp;
        }
        /* Bewegungssalden verschieben */
        if (vi.bf.n == vi.br.n) {
            // uebzbr is zeroed after the transfer so the balance is counted only once.
            inf.uebzbf = inf.uebzbf + inf.uebzbr;
            inf.uebzbr = 0;
        }
        if (vi.bf.n == vi.bfrz.n || vi.bf.n == vi.bfrzmp.n) {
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
        double grz = 0D; // Mindestanspruch
        double mzgw = 0D;

        double mzmo = 0D;

        int fl = 0;
        final RW rw = new RW();
        rw.lbw = 1.;
        rw.lbwwiz = 0.;
        // Years after ti.n leave all values unchanged.
        if (jj <= ti.n) {
            // BONSUM starts from zero in the first year and accumulates afterwards.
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
                // For f in this range, grz is replaced rather than added to. tbap1 applies up to
                // tbac1, then tbap2 up to tbac2.
                if (jj <= vi.var.tbac2) {
                    double asf = 0D;
                    if (jj <= vi.var.tbac1) {
                        asf = vi.var.tbap1;
                    } else {
                        asf = vi.var.tbap2;
                    }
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
                    // Each consortium share is rounded separately before the shares are summed.
                    ti.GW[m][t2] = grz
                            + Helper.ru(vi.bz.konsortquoteBL * ti.GW[m][t2] * (1. + vi.ir + vi.uko.UEZIBZ[t2][jj] + vi.uko.FZGW[m]), 2)
                            + Helper.ru(vi.bz.konsortquoteKON * ti.GW[m][t2] * (1. + vi.ir + vi.uko1.UEZIBZ[t2][jj] + vi.uko.FZGW[m]), 2);
                } else {
                    ti.GW[m][t2] = grz + Helper.ru(ti.GW[m][t2] * (1. + vi.ir + vi.uko.UEZIBZ[t2][jj] + vi.uko.FZGW[m]), 2);
                }
            } else if (vi.art.gwbz == 6) {
                /* Bonusreserve aus Leistungsbarwert und Bonussumme */
                Barwerte.lbwbonus(vi, vi.var.ka, 20, ti.n - jj, 0, rw);
                // This is the reserve before this year's allocation and is the base for mzgw.
                ti.BONRES[m][t2] = Helper.ru(rw.lbw * ti.BONSUM[m][t2], 2);
                if (vi.konsortkz) {
                    mzgw = grz + Helper.ru(vi.bz.konsortquoteBL * ti.BONRES[m][t2] * vi.vb * (vi.uko.UEZIBONBZ[t2][jj] + vi.uko.FZGW[m]), 2)
                            + Helper.ru(vi.bz.konsortquoteKON * ti.BONRES[m][t2] * vi.vb * (vi.uko1.UEZIBONBZ[t2][jj] + vi.uko.FZGW[m]), 2);
                } else {
                    mzmo = ti.BONRES[m][t2] * vi.vb * (vi.uko.UEZIBONBZ[t2][jj] + vi.uko.FZGW[m]);
                    mzgw = grz + Helper.ru(mzmo, 2);
                }
                ti.GW[m][t2] = ti.BONRES[m][t2] + mzgw;
                // If lbw is 0, BONSUM stays unchanged and no division by zero occurs.
                if (rw.lbw != 0.) {
                    ti.BONSUM[m][t2] = ti.BONSUM[m][t2] + Helper.ru(mzgw / rw.lbw, 2);
                }
                // Recomputed from the updated BONSUM.
                ti.BONRES[m][t2] = Helper.ru(rw.lbw * ti.BONSUM[m][t2], 2);
            } else if (vi.art.gwbz == 4) {
                /* Mindestanspruch aufsummieren */
                if (m == 1) {
                    inf.SUBD[jj] = inf.SUBD[jj] + grz;
                }
            }

            /* Fondsverzinsung der Grundwerte */
            if (vi.art.gwbz == 5) {
                if (vi.brunetkz) {
                    // grz is added after the gammaUeb deduction, so the minimum claim is not
                    // reduced by it.
                    ti.GW[m][t2] = Helper.ru(ti.GW[m][t2] * (1. + (vi.FZINS[t2] + vi.uko.FZGW[m])) * (1. - vi.hv.kos.gammaUeb) + grz, 2);
                } else {
                    // Net fund return. For example, FZINS = 0.05 and OGC = 0.01 give 0.04 / 1.01 ≈
                    // 0.0396.
                    ti.GW[m][t2] = Helper.ru(ti.GW[m][t2] * (1. + (vi.FZINS[t2] - vi.OGCFondsGew) / (1. + vi.OGCFondsGew) + vi.uko.FZGW[m])
                            * (1. - vi.hv.kos.gammaUeb) + grz, 2);
                }
            }
        }
    }

}
