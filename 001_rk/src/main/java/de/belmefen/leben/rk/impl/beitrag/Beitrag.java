/*
 * Computes life-insurance premiums for a contract's main part and its attached components, and
 * works back from a target premium to the sum insured that yields it. promillebeitrag fills
 * per-unit rate arrays (BXN) for each increase year by dispatching to the tarif* formulas.
 * belegeVS spreads a trial sum over the components, and gesamtbeitrag turns rates times sums into
 * rounded gross and net premiums through btg, storing totals in the inf arrays at index year + 1.
 * iterationVS brackets and bisects the sum until the computed premium meets the target. dynamik
 * repeats that search for each increase year, and beitragNachDynamik then carries the results into
 * the later years. Most methods pass results through fields of vi, va and inf rather than return
 * values, so rates must exist before sums are spread and premiums totalled.
 */
package de.belmefen.leben.rk.impl.beitrag;

import de.belmefen.leben.rk.consts.LvMatheKeys;
import de.belmefen.leben.rk.impl.barwerte.Barwerte;
import de.belmefen.leben.rk.impl.formelsammlung.Formelsammlung;
import de.belmefen.leben.rk.impl.model.HVi;
import de.belmefen.leben.rk.impl.model.KOS;
import de.belmefen.leben.rk.impl.model.KT;
import de.belmefen.leben.rk.impl.model.KTBUZ;
import de.belmefen.leben.rk.impl.model.TSi;
import de.belmefen.leben.rk.impl.model.VTi;
import de.belmefen.leben.rk.impl.verlauf.Verlauf;
import de.belmefen.leben.rk.model.HVa;
import de.belmefen.leben.rk.model.HVe;
import de.belmefen.leben.rk.model.INF;
import de.belmefen.leben.rk.model.type.TarifBUZ;
import de.belmefen.leben.rk.util.Helper;

/**
 * Holds only static methods; several of them read values that an earlier call left in the shared
 * vi, va and inf objects, so call order matters as much as arguments.
 */
public final class Beitrag {

    /**
     * Private constructor so the class is used only through its static methods.
     */
    private Beitrag() {
    }

    /**
     * Finds the whole-unit count rr and fraction jj in steps and returns the ratio b for them.
     * Stage 0 raises rr while b stays at or above the threshold; on the first miss it steps rr
     * back by one and sets jj = 1. Stage 1 raises jj the same way and steps jj back on a miss.
     * Stage 2 makes one more probe and ends. Trace: rr = 0, 1, 2 pass and 3 misses, so rr becomes
     * 2 and jj 1; jj = 1, 2 pass and 3 misses, so jj becomes 2; stage 2 then stops with rr = 2, jj
     * = 2.
     */
    public static double iterationBRGZ(HVi vi, int x, KT kt, KT ktAlt,
                                       double ir) {
        int stufe = 0;
        double b = 0.0, sbn = 0.0, sbd = 0.0, temp_temp = 0.0;

        // The search always starts from rr = 0 and jj = 0. The final pair stays in vi.var after
        // return, so this call also changes shared state that later formula calls read.
        vi.var.rr = 0;
        vi.var.jj = 0;

        // The cost rates beta and alpha1 are taken off the denominator only when ts.s is set;
        // otherwise the denominator is 1 - RAX alone.
        double alphaOhneStks = 0.0;
        if (vi.ts.s) {
            alphaOhneStks = vi.hv.kos.beta + vi.hv.kos.alpha1;
        }
        // When zwrt is zero or negative the loop is skipped and the method returns 0.0, with rr
        // and jj still 0.
        if (0 < vi.var.zwrt) {
            // step-wise search for rr and jj: first whole years, then the fraction, then stop
            while (stufe < 3) {
                // The denominator depends on rr and jj through RAX, so it is rebuilt on every
                // probe of the loop.
                sbd = 1.0 - alphaOhneStks - Formelsammlung.RAX(kt, x, vi.var.rr, vi.var.jj, vi.var.zwrt);
                // A zero denominator sets b to 0.0 instead of dividing, and that b then goes
                // through the threshold test like any other value.
                if (sbd != 0.0) {
                    sbn = (1 + vi.hv.kos.gamma4) * Formelsammlung.AXJ(ktAlt, x, vi.var.zwrt, ir, vi.var.delta) -
                            Formelsammlung.RASX(ktAlt, x, vi.var.rr, vi.var.jj, vi.var.zwrt, vi.var.delta);
                    b = sbn / sbd;
                } else {
                    b = 0.0;
                }
                // The threshold grows with both counters: G(rr, delta) plus jj/zwrt times (1 +
                // delta)^rr. With zwrt = 12 and jj = 3, the second term is a quarter of (1 +
                // delta)^rr.
                if (b < Formelsammlung.G(vi.var.rr, vi.var.delta) +
                        (double) vi.var.jj / vi.var.zwrt * Helper.pot(1.0 + vi.var.delta, vi.var.rr)) {
                    // b fell below the threshold: stage 0 steps back to the last passing rr and
                    // begins the fraction search at jj = 1, stage 1 undoes the last jj step, and
                    // stage 2 ends the loop.
                    switch (stufe) {
                        case 0:
                            --vi.var.rr;
                            vi.var.jj = 1;
                            stufe = 1;
                            break;
                        case 1:
                            --vi.var.jj;
                            stufe = 2;
                            break;
                        case 2:
                            stufe += 1;
                            break;
                    }
                } else {
                    // b is still at or above the threshold: advance the counter of the current
                    // stage. Stage 2 ends the loop on either branch, so it never makes more than
                    // one probe.
                    switch (stufe) {
                        case 0:
                            ++vi.var.rr;
                            break;
                        case 1:
                            ++vi.var.jj;
                            break;
                        case 2:
                            stufe += 1;
                            break;
                    }
                }
            }
            // Recomputes b with the same numerator and denominator formula, using the rr and jj
            // the loop settled on.
            temp_temp = (1 + vi.hv.kos.gamma4) * Formelsammlung.AXJ(ktAlt, x, vi.var.zwrt, ir, vi.var.delta) -
                    Formelsammlung.RASX(ktAlt, x, vi.var.rr, vi.var.jj, vi.var.zwrt, vi.var.delta);
            b = temp_temp / (1.0 - alphaOhneStks - Formelsammlung.RAX(kt, x, vi.var.rr, vi.var.jj, vi.var.zwrt));
        }
        return b;
    }

    /**
     * Fills the per-unit rate arrays for the main part and each component, for years 0 to ndyn,
     * and only at multiples of jdyn. Each year shifts durations and age by i, and the tariff code
     * ts.f selects the formula. When zuz1kz is set it also computes the single-figure bxn rates.
     * The arrays written here are read later by belegeVS and btg.
     */
    public static void promillebeitrag(HVe ve, HVi vi, int zeit) {
        int nmges = 0, x = 0, xmp = 0, n = 0, nk = 0, t = 0;

        TSi ts = vi.ts;

        // For group 'R', ka is computed first because tarifSR (codes 805 and 806) reads vi.var.ka
        // instead of computing its own. The age passed in is x + hv.n.
        if (ts.g == 'R') {
            vi.var.ka = rechKA(vi, vi.var.x + vi.hv.n, vi.kom.ktxrr, vi.kom.ktxrd, vi.ir);
        }

        // nmges feeds the INTERPOL blending in the tarif formulas. It is saved here, zeroed for
        // years after the first, and restored after the loop, so only year 0 is interpolated.
        nmges = vi.var.nmges;
        int i;
        for (i = 0; i <= vi.var.ndyn; i++) {
            // Math.max(1, jdyn) avoids a modulo by zero. Example: jdyn = 3 and ndyn = 7 process i
            // = 0, 3 and 6; the other indices of the BXN arrays are not written.
            if (i % Math.max(1, vi.var.jdyn) == 0) {
                if (0 < i) {
                    vi.var.nmges = 0;
                }
                // Remaining durations shrink by i and the age grows by i. nk and t are clamped at
                // 0, so a deferment or premium term already past counts as zero rather than
                // negative.
                n = vi.hv.n - i;
                nk = Math.max(0, vi.hv.nk - i);
                t = Math.max(0, vi.hv.t - i);
                x = vi.var.x + i;
                xmp = vi.var.xmp + i;

                // The computed rate is stored in hv.BXN at index i, the same index that btg later
                // multiplies by VS[i].
                switch (ts.f) {
                    case 460:
                        vi.hv.BXN[i] = tarifRFK(vi, vi.kom.ktxy, t, n, nk, x);
                        break;
                    case 410:
                        vi.hv.BXN[i] = tarifRFK(vi, vi.kom.ktx, t, n, nk, x);
                        break;
                    case 430:
                        vi.hv.BXN[i] = tarifRFKS(vi, vi.kom.ktx, t, n, nk, ve.ns, x);
                        break;
                    case 805:
                    case 806:
                        vi.hv.BXN[i] = tarifSR(vi);
                        break;
                    case 60:
                    case 521:
                    case 294:
                    case 295:
                    case 296:
                    case 750:
                    case 751:
                        // Rate spread evenly over the remaining paying years. Example: tges = 20,
                        // nges = 25, flx.n = 0, i = 3 gives min(20, 25) - 3 = 17, so the rate is
                        // 1/17. The max(1, ...) keeps the divisor at 1 or above.
                        vi.hv.BXN[i] = 1.0 / Math.max(1, Math.min(ve.tges, ve.nges - vi.flx.n) - i);
                        break;
                    default:
                        vi.hv.BXN[i] = tarifHV(vi, n, t, x, i, 0, zeit, LvMatheKeys.VT.HV);
                        break;

                }

                // After year 0, rz rates are computed only when rz.nk is negative; with a
                // non-negative nk only the year-0 rate exists.
                if (i < vi.rz.t && (vi.rz.nk < 0 || i == 0)) {
                    vi.rz.BXN[i] = tarifRZV(i, vi.rz.kos, vi.kom.ktxrz, vi.rz, x);
                }
                // rzmp uses the cost set vi.rz.kos, but its own durations, the ktyrz values and
                // the age xmp.
                if (i < vi.rzmp.t && (vi.rzmp.nk < 0 || i == 0)) {
                    vi.rzmp.BXN[i] = tarifRZV(i, vi.rz.kos, vi.kom.ktyrz, vi.rzmp, xmp);
                }
                if (i < vi.uz.t) {
                    vi.uz.BXN[i] = tarifUZV(vi.uz, vi.kom.ktxuz, ts.f, x, vi.var.zuuz);
                }
                if (i < vi.uzmp.t) {
                    vi.uzmp.BXN[i] = tarifUZV(vi.uzmp, vi.kom.ktyuz, ts.f, xmp, vi.var.zuuzmp);
                }
                // waz and wiz also get a rate when their term t is 0 but their share pr is
                // positive, which covers the single-premium case handled inside tarifWAZ and
                // tarifWIZ.
                if (i < vi.waz.t || (vi.waz.t == 0 && 0.0 < vi.waz.pr)) {
                    vi.waz.BXN[i] = tarifWAZ(vi, vi.waz.n - i, zeit, vi.waz.t - i, x, LvMatheKeys.VT.WAZ);
                }
                if (i < vi.wiz.t || (vi.wiz.t == 0 && 0.0 < vi.wiz.pr)) {
                    vi.wiz.BXN[i] = tarifWIZ(vi, vi.wiz.n - i, zeit, vi.wiz.t - i, x, LvMatheKeys.VT.WIZ);
                }
                // All BUZ component rates need kz.buz, and they are skipped for tariff code 700.
                // Each uses the shared ktbuz values at age vi.var.x + i.
                if (vi.kz.buz) {
                    if (ts.f != 700) {
                        if (i < vi.bf.t) {
                            vi.bf.BXN[i] = tarifBUZ(i, vi, vi.bf, vi.kom.ktbuz, vi.var.x + i);
                        }
                        if ((i < vi.br.t) || (vi.br.t == 0 && 0.0 < vi.br.pr)) {
                            vi.br.BXN[i] = tarifBUZ(i, vi, vi.br, vi.kom.ktbuz, vi.var.x + i);
                        }
                        if (i < vi.bfrz.t) {
                            vi.bfrz.BXN[i] = tarifBUZ(i, vi, vi.bfrz, vi.kom.ktbuz, vi.var.x + i);
                        }
                        if (i < vi.bfrzmp.t) {
                            vi.bfrzmp.BXN[i] = tarifBUZ(i, vi, vi.bfrzmp, vi.kom.ktbuz, vi.var.x + i);
                        }
                        if (i < vi.bfuz.t) {
                            vi.bfuz.BXN[i] = tarifBUZ(i, vi, vi.bfuz, vi.kom.ktbuz, vi.var.x + i);
                        }
                        if (i < vi.bfuzmp.t) {
                            vi.bfuzmp.BXN[i] = tarifBUZ(i, vi, vi.bfuzmp, vi.kom.ktbuz, vi.var.x + i);
                        }
                        if (i < vi.bfwiz.t) {
                            vi.bfwiz.BXN[i] = tarifBUZ(i, vi, vi.bfwiz, vi.kom.ktbuz, vi.var.x + i);
                        }

                        if (i < vi.bfwaz.t) {
                            vi.bfwaz.BXN[i] = tarifBUZ(i, vi, vi.bfwaz, vi.kom.ktbuz, vi.var.x + i);
                        }


                    }
                }
            }

        }
        // Restores the saved nmges so that callers after this method see the value it had on
        // entry.
        vi.var.nmges = nmges;

        // Single-figure rates: zw is set to 5 for the duration of these calls, which makes tarifHV
        // use tm1 = 0, and is then put back from zwtemp.
        if (ve.zuz1kz) {
            int zwtemp = vi.var.zw;
            vi.var.zw = 5;
            n = vi.hv.n;
            t = 0;
            x = vi.var.x;
            switch (ts.f) {
                case 60:
                case 521:
                case 294:
                case 295:
                case 296:
                case 750:
                case 751:
                    // i here still holds the value the loop left, ndyn + 1, so the divisor is
                    // reduced by that count.
                    vi.zuz1hv.bxn = 1.0 / Math.max(1, Math.min(ve.tges, ve.nges - vi.flx.n) - i);
                    break;
                default:
                    vi.zuz1hv.bxn = tarifHV(vi, n, t, x, i, 0, zeit, LvMatheKeys.VT.ZUZ1HV);
                    break;
            }

            // wiz and waz single-figure rates are computed only when their share pr is positive.
            if (0.0 < vi.wiz.pr) {
                vi.zuz1wiz.bxn = tarifWIZ(vi, vi.wiz.n, zeit, 0, x, LvMatheKeys.VT.ZUZ1WIZ);
            }
            if (0.0 < vi.waz.pr) {
                vi.zuz1waz.bxn = tarifWAZ(vi, vi.waz.n, zeit, 0, x, LvMatheKeys.VT.ZUZ1WAZ);
            }
            vi.var.zw = zwtemp;
        }
    }

    /**
     * Returns the factor ka, with the method chosen by art.todrbez: 1 runs the stepwise search of
     * iterationBRGZ, 2 fixes rr = g and jj = 0 and applies a closed formula, and any other value
     * uses ANJ plus NAEXJ. Branches 1 and 2 both leave rr and jj in vi.var.
     */
    public static double rechKA(HVi vi, int x, KT kt, KT ktAlt, double ir) {
        double temp_temp = 0.0, ka = 0.0;
        if (vi.art.todrbez == 1) {
            temp_temp = iterationBRGZ(vi, x, kt, ktAlt, ir);
            ka = temp_temp;
        } else if (vi.art.todrbez == 2) {
            vi.var.rr = vi.var.g;
            vi.var.jj = 0;
            temp_temp = (1.0 + vi.hv.kos.gamma4) * Formelsammlung.AXJ(ktAlt, x, vi.var.zwrt, ir, vi.var.delta) +
                    Formelsammlung.G(vi.var.g, vi.var.delta) *
                            Formelsammlung.RAX(kt, x, vi.var.rr, vi.var.jj, vi.var.zwrt) -
                    Formelsammlung.RASX(ktAlt, x, vi.var.rr, vi.var.jj, vi.var.zwrt, vi.var.delta);
            ka = temp_temp;
        } else {
            // Neither rr nor jj is read in this branch; the result is the gamma4-loaded sum of ANJ
            // and NAEXJ over g periods.
            temp_temp =
                    (1 + vi.hv.kos.gamma4) *
                            (Formelsammlung.ANJ(vi.var.g, vi.var.zwrt, ir, vi.var.delta, 0.0) +
                                    Formelsammlung.NAEXJ(ktAlt, x, vi.var.g, vi.var.zwrt, ir, vi.var.delta));
            ka = temp_temp;
        }
        return ka;
    }

    /**
     * Rate for codes 410 and 460. u receives the premium term t. The benefit value in temp_temp is
     * reduced by an averaged term when n differs from nk. For u = 0 it is divided by 1 minus all
     * cost rates; otherwise it is loaded with gamma1 and gamma2 over the terms and divided by the
     * premium annuity over u, less alpha1·u.
     */
    private static double tarifRFK(HVi vi, KT kt, int u, int n, int nk, int x) {
        double temp_temp = 0.0, unendlich = 0.0;

        // Combines a deferred annuity value from x + nk with a term starting one year later, each
        // multiplied by the matching NEX factor.
        temp_temp = 0.5 * 11.0 / 12.0 * Formelsammlung.NAX(kt, x + nk, n - nk) * Formelsammlung.NEX(kt, x, nk) +
                Formelsammlung.NASX(kt, x + nk + 1, n - nk - 1) * Formelsammlung.NEX(kt, x, nk + 1);
        // When n equals nk there is no span to average over, so temp_temp keeps the combined
        // value. Otherwise it is divided by n - nk (for example 20 - 5 = 15) and taken from NAX
        // over n.
        if (n != nk) {
            unendlich = 1.0 / (n - nk) * temp_temp;
            temp_temp = Formelsammlung.NAX(kt, x, n) - unendlich;
        }

        KOS kos = vi.hv.kos;
        double bb;
        // With no premium term, the gamma2 load uses the FRF factor over the full n and the
        // denominator holds only the cost rates.
        if (u == 0) {
            double fRfk_nnk = Formelsammlung.FRF(n, nk);
            bb = temp_temp + fRfk_nnk * kos.gamma2 * Formelsammlung.AXN(kt, x, n);
            bb = bb / (1.0 - kos.alpha1 - kos.beta - kos.alpha2);
        } else {
            // gamma1 is charged over the premium term u and gamma2 over the whole term n. The F2RF
            // part is taken off the first factor and added back on the n term, so the two factors
            // share gamma2 between them.
            double f1Rfk = Formelsammlung.F1RF(n, nk, u) * kos.gamma1 -
                    Formelsammlung.F2RF(n, nk, u) * kos.gamma2;
            double f2Rfk = Formelsammlung.F2RF(n, nk, u) * kos.gamma2;
            unendlich = f1Rfk * Formelsammlung.AXN(kt, x, u);
            unendlich = unendlich + f2Rfk * Formelsammlung.AXN(kt, x, n);
            temp_temp = temp_temp + unendlich;
            unendlich = (1.0 - kos.beta - kos.alpha2) * Formelsammlung.AXN(kt, x, u);
            unendlich = unendlich - kos.alpha1 * u;
            bb = temp_temp / unendlich;
        }
        double TB = bb;

        // Side effect: vi.tbastks is set to lbwstks over the premium present value for u. btg and
        // belegeVS read it later; the returned rate does not depend on it.
        double TBAStks = Barwerte.lbwstks(vi, n, u, x, 0);
        temp_temp = Barwerte.beitragsbarwert(vi, u, x, 0.0, LvMatheKeys.VT.HV);
        vi.tbastks = TBAStks / temp_temp;
        return TB;
    }


    /**
     * Rate for the waz component. u receives zeit. The annuity value at age x + n, loaded by
     * gamma4, is kept in vi.var.kawaz, which dynamik multiplies by waz.VS. Single-premium
     * contracts (ts.s) divide that value by 1 minus the cost rates. Otherwise, numerator and
     * denominator are built at x and, when nmges > 0, blended with the values one year later.
     */
    private static double tarifWAZ(HVi vi, int n, int u, int t, int x, LvMatheKeys.VT vt) {
        double temp_temp = 0.0, temp_temp2 = 0.0, bb = 0.0, eins_alpha = 0.0, eins_alpha2 = 0.0, eins_beta = 0.0,
                t_max = 0.0;

        KOS kos = vi.waz.kos;

        // ZUZ1WAZ uses the separate cost rates alpha1z, alpha2z and betaz. Every other key uses
        // the normal ones.
        if (vt == LvMatheKeys.VT.ZUZ1WAZ) {
            eins_alpha = kos.alpha1z;
            eins_alpha2 = kos.alpha2z;
            eins_beta = kos.betaz;
        } else {
            eins_alpha = kos.alpha1;
            eins_alpha2 = kos.alpha2;
            eins_beta = kos.beta;
        }
        // Effective years over which alpha1 is spread. Example: t = 10, n = 12, u = 5, alpha1fak =
        // 0.5 gives n - u = 7 and an excess of 3, so min(10, 7 + 1.5) = 8.5. A negative result is
        // raised to 0.
        t_max = Math.max(0.0, Math.min(t, n - u + kos.alpha1fak * Math.max(0, t - (n - u))));

        // The value is computed at x + n. Since the interpolation step below changes x and n in
        // opposite directions, x + n and therefore kawaz stay the same for both ends of the blend.
        double annuity = Formelsammlung.AXZd(vi.kom.ktwaz, vi.kom.ktxy, x + n, 0);
        vi.var.kawaz = (1 + kos.gamma4) * annuity;

        if (vi.ts.s) {
            bb = vi.var.kawaz / (1 - eins_beta - eins_alpha - eins_alpha2);
        } else {
            double numerator = (1 + kos.gamma4) * Formelsammlung.AXZd(vi.kom.ktwaz, vi.kom.ktxy, x, n) +
                    (kos.gamma1 * vi.var.kawaz + vi.szwaz) * Formelsammlung.AXN(vi.kom.ktxy, x, n);
            double denominator;
            // A zero premium term means a single payment, so the denominator is just 1 minus the
            // cost rates and does not depend on age.
            if (t == 0) {
                denominator = 1 - eins_beta - eins_alpha - eins_alpha2;
            } else {
                denominator = (1 - eins_beta - eins_alpha2) * Formelsammlung.AXN(vi.kom.ktxy, x, t) -
                        eins_alpha * t_max;
            }
            bb = numerator / denominator;

            // Recomputes numerator and denominator one year on (x + 1, n - 1) and blends each
            // separately with INTERPOL by nmges before dividing. Blending the ratio instead would
            // give a different result.
            if (vi.var.nmges > 0) {
                x = x + 1;
                n = n - 1;
                t_max = Math.max(0.0, Math.min(t, n - u + kos.alpha1fak * Math.max(0, t - (n - u))));
                temp_temp = (1 + kos.gamma4) * Formelsammlung.AXZd(vi.kom.ktwaz, vi.kom.ktxy, x, n) +
                        (kos.gamma1 * vi.var.kawaz + vi.szwaz) * Formelsammlung.AXN(vi.kom.ktxy, x, n);
                if (t == 0) {
                    temp_temp2 = 1 - eins_beta - eins_alpha - eins_alpha2;
                } else {
                    temp_temp2 = (1 - eins_beta - eins_alpha2) * Formelsammlung.AXN(vi.kom.ktxy, x, t) -
                            eins_alpha * t_max;
                }
                numerator = Formelsammlung.INTERPOL(numerator, temp_temp, vi.var.nmges);
                denominator = Formelsammlung.INTERPOL(denominator, temp_temp2, vi.var.nmges);
                bb = numerator / denominator;
            }
        }
        double TB = bb;
        return TB;
    }

    /**
     * Rate for the wiz component, built the same way as tarifWAZ but with AXYNWd values and the
     * wiz costs. The single-premium branch (ts.s) picks between AXYNWd and NAEWIZJ on art.wiz and
     * does not set vi.var.kawiz, so that field keeps whatever value it had before.
     */
    private static double tarifWIZ(HVi vi, int n, int u, int t, int x, LvMatheKeys.VT vt) {
        double temp_temp = 0.0, temp_temp2 = 0.0, bb = 0.0, eins_alpha = 0.0, eins_alpha2 = 0.0, eins_beta = 0.0,
                t_max = 0.0, aud = 0.0;

        KOS kos = vi.wiz.kos;
        if (vt == LvMatheKeys.VT.ZUZ1WIZ) {
            eins_alpha = kos.alpha1z;
            eins_alpha2 = kos.alpha2z;
            eins_beta = kos.betaz;
        } else {
            eins_alpha = kos.alpha1;
            eins_alpha2 = kos.alpha2;
            eins_beta = kos.beta;
        }

        t_max = Math.max(0.0, Math.min(t, n - u + kos.alpha1fak * Math.max(0, t - (n - u))));
        // The NAEWIZJ path reads the second age xmp, g, zwrt, ir and delta from vi rather than
        // from the arguments.
        if (vi.ts.s) {
            if (0 < vi.art.wiz) {
                aud = Formelsammlung.AXYNWd(vi.kom.ktwiz, vi.kom.ktxy, x, 0);
                bb = (1.0 + kos.gamma4) * aud / (1 - eins_beta - eins_alpha - eins_alpha2);
            } else {

                aud = Formelsammlung.NAEWIZJ(vi.kom.ktyd, vi.kom.ktxyd, x, vi.var.xmp, vi.var.g, vi.var.zwrt, vi.ir,
                        vi.var.delta);
                bb = (1 + kos.gamma4) * aud / (1 - eins_beta - eins_alpha - eins_alpha2);
            }

        } else {
            // Value at x + n, loaded by gamma4 and kept in vi.var.kawiz for dynamik. It also feeds
            // the gamma1 cost term of the numerator.
            aud = Formelsammlung.AXYNWd(vi.kom.ktwiz, vi.kom.ktxy, x + n, 0);
            vi.var.kawiz = (1.0 + kos.gamma4) * aud;
            aud = Formelsammlung.AXYNWd(vi.kom.ktwiz, vi.kom.ktxy, x, n);
            double numerator = (1.0 + kos.gamma4) * aud +
                    (kos.gamma1 * vi.var.kawiz + vi.szwiz) * Formelsammlung.AXN(vi.kom.ktxy, x, n);
            double denominator;
            if (t == 0) {
                denominator = 1.0 - eins_beta - eins_alpha - eins_alpha2;
            } else {
                denominator = (1.0 - eins_beta - eins_alpha2) * Formelsammlung.AXN(vi.kom.ktxy, x, t) -
                        eins_alpha * t_max;
            }
            bb = numerator / denominator;
            // Same one-year-on blending as tarifWAZ; x + n is unchanged, so kawiz is still valid
            // for the shifted numerator.
            if (0 < vi.var.nmges) {
                x = x + 1;
                n = n - 1;
                t_max = Math.max(0.0, Math.min(t, n - u + kos.alpha1fak * Math.max(0, t - (n - u))));
                aud = Formelsammlung.AXYNWd(vi.kom.ktwiz, vi.kom.ktxy, x, n);
                temp_temp = (1 + kos.gamma4) * aud +
                        (kos.gamma1 * vi.var.kawiz + vi.szwiz) * Formelsammlung.AXN(vi.kom.ktxy, x, n);
                if (t == 0) {
                    temp_temp2 = 1 - eins_beta - eins_alpha - eins_alpha2;
                } else {
                    temp_temp2 = (1 - eins_beta - eins_alpha2) * Formelsammlung.AXN(vi.kom.ktxy, x, t) -
                            eins_alpha * t_max;
                }
                numerator = Formelsammlung.INTERPOL(numerator, temp_temp, vi.var.nmges);
                denominator = Formelsammlung.INTERPOL(denominator, temp_temp2, vi.var.nmges);
                bb = numerator / denominator;
            }
        }
        double TB = bb;
        return TB;
    }

    /**
     * General rate: benefit present value (lbwtar plus gammakosten) divided by premium present
     * value, both taken from Barwerte. When nmges > 0, both are first blended with the values one
     * year later. For the main part in year 0 with stkskz set, the same is done for the stks
     * values and the ratio goes to vi.tbastks. The returned rate does not include that part.
     */
    public static double tarifHV(HVi vi, int n, int t, int x, int u, int v, int zeit, LvMatheKeys.VT vt) {
        int nm1 = 0, tm1 = 0, x_1 = 0;
        double temp_r = 0.0, temp_s = 0.0, t_max = 0.0, t_max_1 = 0.0;
        double lbw = 0.0, lbw_1 = 0.0, beitragsBW = 0.0, beitragsBW_1 = 0.0, lbwStks = 0.0, lbwStks_1 = 0.0,
                beitragsBWStks = 0.0, beitragsBWStks_1 = 0.0;
        nm1 = n - 1;
        // With zw = 5 (set temporarily by promillebeitrag for single figures), the shifted premium
        // term is 0 instead of t - 1.
        if (vi.var.zw != 5) {
            tm1 = t - 1;
        } else {
            tm1 = 0;
        }
        x_1 = x + 1;
        t_max = t;
        t_max_1 = tm1;

        // Only mandant 6 uses the reduced alpha1 spread; other mandants keep t_max = t and t_max_1
        // = tm1. Example: t = 10, n = 12, zeit = 5, alpha1fak = 0.5 give t_max = 8.5.
        if (vi.ts.mandant == 6) {
            t_max = Math.max(0.0, Math.min(t, n - zeit + vi.hv.kos.alpha1fak * Math.max(0.0, t - (n - zeit))));
            t_max_1 =
                    Math.max(0.0, Math.min(tm1, nm1 - zeit + vi.hv.kos.alpha1fak * Math.max(0.0, tm1 - (nm1 - zeit))));
        }

        temp_r = Barwerte.lbwtar(vi, n, t, x, u);
        temp_s = Barwerte.gammakosten(vi, n, t, x, v);
        lbw = temp_r + temp_s;
        beitragsBW = Barwerte.beitragsbarwert(vi, t, x, t_max, vt);

        // The shifted values use n - 1, the shifted premium term and age x + 1, and the same u and
        // v, so the blend moves only along the contract's time line.
        if (vi.var.nmges > 0) {
            temp_r = Barwerte.lbwtar(vi, nm1, tm1, x_1, u);
            temp_s = Barwerte.gammakosten(vi, nm1, tm1, x_1, v);
            lbw_1 = temp_r + temp_s;
            beitragsBW_1 = Barwerte.beitragsbarwert(vi, tm1, x_1, t_max_1, vt);

            lbw = Formelsammlung.INTERPOL(lbw, lbw_1, vi.var.nmges);
            beitragsBW = Formelsammlung.INTERPOL(beitragsBW, beitragsBW_1, vi.var.nmges);
        }
        double TB = lbw / beitragsBW;

        // The shifted stks value uses v + 1 while the main shifted values above keep v.
        if (vi.stkskz && vt == LvMatheKeys.VT.HV && u == 0) {
            lbwStks = Barwerte.lbwstks(vi, n, t, x, v);
            beitragsBWStks = Barwerte.beitragsbarwert(vi, t, x, t_max, LvMatheKeys.VT.HV);

            if (vi.var.nmges > 0) {
                lbwStks_1 = Barwerte.lbwstks(vi, nm1, tm1, x_1, v + 1);
                beitragsBWStks_1 = Barwerte.beitragsbarwert(vi, tm1, x_1, t_max_1, LvMatheKeys.VT.HV);
                lbwStks = Formelsammlung.INTERPOL(lbwStks, lbwStks_1, vi.var.nmges);
                beitragsBWStks = Formelsammlung.INTERPOL(beitragsBWStks, beitragsBWStks_1, vi.var.nmges);
            }
            vi.tbastks = lbwStks / beitragsBWStks;
        }
        return TB;
    }

    /**
     * Rate for one BUZ component, chosen by ti.ID. The benefit value comes from AXAIJ over the
     * selected table, loaded by qk and lz. Depending on zw and the remaining term it is divided
     * either by 1 minus the costs (single) or by a premium annuity less alpha1 costs. Once the
     * premium term has run out (ti.t <= u) the rate is 0.
     */
    private static double tarifBUZ(int u, HVi vi, VTi ti, KTBUZ ktbuz, int x) {
        double lz = 0.0, hilf1 = 0.0, hilf2 = 0.0;

        KOS kos = vi.bz.kos;
        double[] hktdxx = ktbuz.NXAA;

        double[] hktxyz = ktbuz.NAIJR;

        // IDs 10 to 16 each select their own NAIJ table; any other ID keeps NAIJR.
        if (ti.ID == 10) {
            hktxyz = ktbuz.NAIJ;
        } else {
            if (ti.ID == 11) {
                hktxyz = ktbuz.NAIJRZ;
            } else {
                if (ti.ID == 12) {
                    hktxyz = ktbuz.NAIJRZMP;
                } else {
                    if (ti.ID == 13) {
                        hktxyz = ktbuz.NAIJUZ;
                    } else {
                        if (ti.ID == 14) {
                            hktxyz = ktbuz.NAIJUZMP;
                        } else {
                            if (ti.ID == 15) {
                                hktxyz = ktbuz.NAIJWIZ;
                            } else {
                                if (ti.ID == 16) {
                                    hktxyz = ktbuz.NAIJWAZ;
                                }
                            }
                        }
                    }
                }
            }
        }
        lz = kos.lz;
        double qk;
        // Model 11 drops the gamma4 load for the IDs 10 to 16; every other case uses gamma4.
        if (vi.ts.modell == 11 && Helper.istWertIn(ti.ID, 10.0, 11.0, 12.0, 13.0, 14.0, 15.0, 16.0)) {
            qk = 0.0;
        } else {
            qk = kos.gamma4;
        }

        // n and t are the terms left after u years; the AXAIJ call still gets the full ti.n and
        // the offset u.
        int n = ti.n - u;
        int t = ti.t - u;
        hilf1 = (1.0 + qk) * (1.0 + lz) * Formelsammlung.AXAIJ(hktxyz, hktdxx, x, u, ti.n);

        // Single payment (zw = 5) with a positive term: gamma2 is charged over the remaining n,
        // and when nmges > 0 the value is blended with the same value one year later.
        if (vi.var.zw == 5 && ti.n > 0) {
            hilf1 = hilf1 + kos.gamma2 * Formelsammlung.AXNAA(ktbuz, x, n);
            if (0 < vi.var.nmges) {
                x = x + 1;
                n = n - 1;
                hilf2 = (1.0 + qk) * (1.0 + lz) * Formelsammlung.AXAIJ(hktxyz, hktdxx, x, 1, n + 1);
                hilf2 = hilf2 + kos.gamma2 * Formelsammlung.AXNAA(ktbuz, x, n);
                hilf1 = Formelsammlung.INTERPOL(hilf1, hilf2, vi.var.nmges);
            }
            // The single-payment denominator holds only the cost rates; it is not blended, since
            // it does not depend on age.
            hilf2 = 1.0 - kos.alpha1 - kos.beta - kos.alpha2;
        } else {
            // Regular payments are priced only while premium years remain. gamma1 minus gamma2 is
            // charged over t and gamma2 over n, so gamma2 in effect covers the whole term.
            if (ti.t > u) {
                hilf1 = hilf1 + (kos.gamma1 - kos.gamma2) * Formelsammlung.AXNAA(ktbuz, x, t) +
                        kos.gamma2 * Formelsammlung.AXNAA(ktbuz, x, n);

                // BUZ1 spreads alpha1 over at most tverteil years. Example: t = 10 and tverteil =
                // 5 give alpha1 · 10 · AXNAA(5) / 5, i.e. twice the 5-year annuity instead of a
                // flat 10.
                if (vi.kz.tarifbz == TarifBUZ.BUZ1) {
                    hilf2 = (1.0 - kos.alpha2 - kos.beta) * Formelsammlung.AXNAA(ktbuz, x, t) - kos.alpha1 * t *
                            Formelsammlung.AXNAA(ktbuz, x, Math.min(t, (int) vi.bz.kos.tverteil)) /
                            vi.bz.kos.tverteil;
                } else {
                    hilf2 = (1.0 - kos.alpha2 - kos.beta) * Formelsammlung.AXNAA(ktbuz, x, t) -
                            kos.alpha1 * t;
                }
            } else {
                // hilf1 = 0 and hilf2 = 1 make the rate exactly 0 without dividing by a zero
                // annuity.
                hilf1 = 0.0;
                hilf2 = 1.0;
            }
        }
        double TBB = hilf1 / hilf2;
        return TBB;
    }

    /**
     * Rate for code 430, like tarifRFK but with a first span of ns years. temp_temp adds three
     * pieces: an averaged NASX over ns, NAX over nk deferred by ns, and the rest after ns + nk
     * with its own averaged term. The cost handling and the tbastks side effect match tarifRFK.
     */
    private static double tarifRFKS(HVi vi, KT kt, int u, int n, int nk, int ns, int x) {
        double temp_temp = 0.0, bb = 0.0;

        // ns below 1 is raised to 1, so the first term never divides by zero or a negative count.
        if (ns < 1) {
            ns = 1;
        }
        // When 1 + n equals ns + nk the benefit value stays 0.0; the same equality would make the
        // divisor n - nk + 1 - ns zero. Example: n = 20, nk = 5, ns = 16 gives 21 = 21.
        if (1 + n != ns + nk) {
            temp_temp = 1.0 / ns * Formelsammlung.NASX(kt, x, ns) +
                    Formelsammlung.NAX(kt, x + ns, nk) * Formelsammlung.NEX(kt, x, ns) +
                    (Formelsammlung.NAX(kt, x + ns + nk, n - ns - nk) -
                            1.0 / (n - nk + 1 - ns) * Formelsammlung.NASX(kt, x + nk + ns, n - ns - nk)) *
                            Formelsammlung.NEX(kt, x, nk + ns);
        }

        KOS kos = vi.hv.kos;
        double unendlich;
        double zaehler;
        double nenner;
        // u = 0 uses the FRFS factor and cost-only denominator; otherwise the F1RFS/F2RFS split
        // mirrors tarifRFK.
        if (u == 0) {
            double fRfkS = Formelsammlung.FRFS(n, nk, ns);
            zaehler = temp_temp + fRfkS * kos.gamma2 * Formelsammlung.AXN(kt, x, n);
            nenner = 1.0 - kos.alpha1 - kos.beta - kos.alpha2;
        } else {
            double f1 = Formelsammlung.F1RFS(n, nk, ns, u) * kos.gamma1 -
                    Formelsammlung.F2RFS(n, nk, ns, u) * kos.gamma2;
            double f2 = Formelsammlung.F2RFS(n, nk, ns, u) * kos.gamma2;
            unendlich = f1 * Formelsammlung.AXN(kt, x, u);
            unendlich = unendlich + f2 * Formelsammlung.AXN(kt, x, n);
            zaehler = temp_temp + unendlich;
            unendlich = (1.0 - kos.beta - kos.alpha2) * Formelsammlung.AXN(kt, x, u);
            nenner = unendlich - kos.alpha1 * u;
        }
        bb = zaehler / nenner;

        // Sets vi.tbastks as a side effect, exactly as in tarifRFK.
        double TBAStks = Barwerte.lbwstks(vi, n, u, x, 0);
        temp_temp = Barwerte.beitragsbarwert(vi, u, x, 0.0, LvMatheKeys.VT.HV);
        vi.tbastks = TBAStks / temp_temp;

        double TB = bb;
        return TB;
    }

    /**
     * Rate for codes 805 and 806, derived from vi.var.ka, which promillebeitrag has computed for
     * group 'R' before this call. Models 4 and 5 keep the full value; all others subtract 1/zwrt.
     * Example: ka = 0.5 and zwrt = 12 give 0.5 - 0.0833 = 0.4167.
     */
    private static double tarifSR(HVi vi) {
        double TB = 0.0;
        TSi ts = vi.ts;
        double ka = vi.var.ka;
        double zwrt = vi.var.zwrt;
        KOS kos = vi.hv.kos;
        // todrbez 1 uses ka as it is; other values divide it by 1 minus the beta, alpha1 and
        // alpha2 costs first.
        if (vi.art.todrbez == 1) {
            if (Helper.istWertIn(ts.modell, 5.0, 4.0)) {
                TB = ka;
            } else {
                TB = ka - 1.0 / zwrt;
            }
        } else {
            if (Helper.istWertIn(ts.modell, 5.0, 4.0)) {
                TB = ka / (1.0 - kos.beta - kos.alpha1 - kos.alpha2);
            } else {
                TB = ka / (1.0 - kos.beta - kos.alpha1 - kos.alpha2) - 1.0 / zwrt;
            }
        }
        return TB;
    }

    /**
     * Rate for the rz and rzmp components in year u. An annuity value is divided by the premium
     * annuity over the remaining t less alpha1·t. Example: u = 2, ti.n = 15, ti.nk = 3, ti.t = 10
     * give n = 13, nk = 1 and t = 8.
     */
    private static double tarifRZV(int u, KOS kos, KT kt, VTi ti, int x) {
        double bb = 0.0, unendlich = 0.0;

        int n = ti.n - u;
        int nk = ti.nk - u;
        int t = ti.t - u;
        // A negative remaining nk (no deferment, or deferment already past) means the plain NAX
        // value. Otherwise an averaged NASX term over n - nk + 1 years, discounted by NEX, is
        // subtracted.
        if (nk < 0) {
            bb = Formelsammlung.NAX(kt, x, n);
        } else {
            unendlich = 1.0 / (n - nk + 1) * Formelsammlung.NASX(kt, x + nk, n - nk) *
                    Formelsammlung.NEX(kt, x, nk);
            bb = Formelsammlung.NAX(kt, x, n) - unendlich;
        }
        bb = bb / ((1.0 - kos.beta - kos.alpha2) * Formelsammlung.AXN(kt, x, t) - kos.alpha1 * t);

        return bb;
    }

    /**
     * Rate for the uz components. Codes 410 and 460 convert a yearly rate over term n into one
     * payable over the premium term t by the ratio AXN(n)/AXN(t). Other codes use the flat sum,
     * e.g. zuuz = 0.0004 gives 0.00096 + 0.0004 = 0.00136.
     */
    private static double tarifUZV(VTi ti, KT kt, int f, int x, double zuuz) {
        double temp_uzv = 0.0;
        if (f == 410 || f == 460) {
            temp_uzv = ((0.96 / 1000 + zuuz) * Formelsammlung.AXN(kt, x, ti.n)) / Formelsammlung.AXN(kt, x, ti.t);
        } else {
            temp_uzv = 0.96 / 1000 + zuuz;
        }
        return temp_uzv;
    }

    /**
     * Turns rates and sums for year u into premiums. It prepares the so factors, calls btg for
     * each component with the settings of the contract group, and adds the rounding remainder
     * vtrda to one component. It then records gross and net totals at index u + 1 in inf (and in
     * va for u = 0). It always returns 0.0; callers read results from inf and va.
     */
    public static double gesamtbeitrag(HVi vi, int u, HVa va, INF inf) {
        int n = vi.hv.n, nk = vi.hv.nk, meldeverfahren = vi.art.inf;
        boolean stkskz = vi.stkskz;
        double sobzrz = 0.0, tbastks = vi.tbastks;
        char tarifRZ = vi.var.tarifRZ;
        // zw = 5 uses divisor 1, so a single payment is not split into instalments; any other zw
        // divides by itself.
        int f = vi.ts.f, divisor = vi.var.zw == 5 ? 1 : vi.var.zw;
        // For group 'I' the SOHV factors depend on the accumulated sum: with no accumulated
        // history (SUVS[1] = 0) only VS[0] is used, otherwise SUVS[u] + VS[u].
        if (vi.ts.g == 'I') {

            if (inf.SUVS[1] == 0.0) {
                sobzrz = vi.hv.VS[0];
            } else {
                sobzrz = inf.SUVS[u] + vi.hv.VS[u];
            }
            vi.uko.SOHV[u] = Verlauf.todRisiko(vi.uko.sohv1, vi.uko.sohv2, vi.uko.grenze1risiko,
                    vi.uko.grenze2risiko, sobzrz, tarifRZ, n, nk, f);
            vi.uko1.SOHV[u] =
                    Verlauf.todRisiko(vi.uko1.sohv1, vi.uko1.sohv2, vi.uko1.grenze1risiko, vi.uko1.grenze2risiko, sobzrz,
                            tarifRZ, n, nk, f);
        }

        // The rz factor is based on rz.VS summed over years 0 to u, for example VS[0] + VS[1] +
        // VS[2] when u = 2. rzmp is then handled the same way.
        if (vi.kz.rzv) {
            sobzrz = vi.rz.VS[0];
            for (int i = 1; i < u + 1; i++) {
                sobzrz = sobzrz + vi.rz.VS[i];
            }

            vi.uko.sorz = Verlauf.todRisiko(vi.uko.so1rz, vi.uko.so2rz, vi.uko.grenze1risiko, vi.uko.grenze2risiko,
                    sobzrz, vi.var.tarifRZ, vi.rz.n, vi.rz.nk, vi.ts.f);
            vi.uko1.sorz = Verlauf.todRisiko(vi.uko1.so1rz, vi.uko1.so2rz, vi.uko1.grenze1risiko, vi.uko1.grenze2risiko,
                    sobzrz, vi.var.tarifRZ, vi.rz.n, vi.rz.nk, vi.ts.f);
            sobzrz = vi.rzmp.VS[0];
            for (int i = 1; i < u + 1; i++) {
                sobzrz = sobzrz + vi.rzmp.VS[i];
            }
            vi.uko.sorzmp = Verlauf.todRisiko(vi.uko.so1rzmp, vi.uko.so2rzmp, vi.uko.grenze1risiko,
                    vi.uko.grenze2risiko, sobzrz, vi.var.tarifRZMP, vi.rzmp.n, vi.rzmp.nk, vi.ts.f);
            vi.uko1.sorzmp = Verlauf.todRisiko(vi.uko1.so1rzmp, vi.uko1.so2rzmp, vi.uko1.grenze1risiko,
                    vi.uko1.grenze2risiko, sobzrz, vi.var.tarifRZMP, vi.rzmp.n, vi.rzmp.nk, vi.ts.f);
        }


        // Mandant 6 passes the full stks cost as the stks argument and 0.0 for the second factor
        // and consortium shares. The other branches pass stksbpf, use both factors when konsortkz
        // is set, and add the zubz load only for group 'S'.
        if (vi.ts.mandant == 6) {
            btg(vi.hv, u, vi.art.gw, tbastks, vi.hv.kos.rho, vi.uko.SOHV[u], 0.0, vi.hv.kos.stks, stkskz,
                    0.0, divisor, vi.var.zw, false, 0.0, 0.0);
        } else {
            if (Helper.istWertIn(vi.ts.g, 70.0, 80.0) || vi.ts.f == 521) {
                if (vi.konsortkz) {
                    btg(vi.hv, u, vi.art.gw, tbastks, vi.hv.kos.rho, vi.uko.SOHV[u], vi.uko1.SOHV[u], 0.0,
                            stkskz, 0.0, divisor, vi.var.zw, true, vi.hv.konsortquoteBL, vi.hv.konsortquoteKON);
                } else {
                    btg(vi.hv, u, vi.art.gw, tbastks, vi.hv.kos.rho, vi.uko.SOHV[u], 0.0, 0.0, stkskz, 0.0,
                            divisor, vi.var.zw, false, 0.0, 0.0);
                }
            } else {
                if (vi.ts.g == 'S') {
                    if (vi.konsortkz) {
                        btg(vi.hv, u, vi.art.gw, tbastks, vi.hv.kos.rho, vi.uko.SOHV[u], vi.uko1.SOHV[u],
                                vi.hv.kos.stksbpf, stkskz, vi.var.zubz, divisor, vi.var.zw, true, vi.hv.konsortquoteBL,
                                vi.hv.konsortquoteKON);
                    } else {
                        btg(vi.hv, u, vi.art.gw, tbastks, vi.hv.kos.rho, vi.uko.SOHV[u], 0.0,
                                vi.hv.kos.stksbpf, stkskz, vi.var.zubz, divisor, vi.var.zw, false, 0.0, 0.0);
                    }
                } else {
                    if (vi.konsortkz) {
                        btg(vi.hv, u, vi.art.gw, tbastks, vi.hv.kos.rho, vi.uko.SOHV[u], vi.uko1.SOHV[u],
                                vi.hv.kos.stksbpf, stkskz, 0.0, divisor, vi.var.zw, true, vi.hv.konsortquoteBL,
                                vi.hv.konsortquoteKON);
                    } else {
                        btg(vi.hv, u, vi.art.gw, tbastks, vi.hv.kos.rho, vi.uko.SOHV[u], 0.0,
                                vi.hv.kos.stksbpf, stkskz, 0.0, divisor, vi.var.zw, false, 0.0, 0.0);
                    }
                }
            }
        }
        // rz, rzmp, uz, uzmp, wiz and waz are always passed through btg with zubz 0; only the BUZ
        // components get vi.var.zubz and the bz rho and consortium shares.
        if (vi.konsortkz) {
            btg(vi.rz, u, vi.art.gwrz, 0.0, vi.rz.kos.rho, vi.uko.sorz, vi.uko1.sorz, 0.0, stkskz, 0.0,
                    divisor, vi.var.zw, true, vi.rz.konsortquoteBL, vi.rz.konsortquoteKON);
            btg(vi.rzmp, u, vi.art.gwrz, 0.0, vi.rzmp.kos.rho, vi.uko.sorzmp, vi.uko1.sorzmp, 0.0, stkskz,
                    0.0, divisor, vi.var.zw, true, vi.rz.konsortquoteBL, vi.rz.konsortquoteKON);
            btg(vi.uz, u, 0, 0.0, 0.0, 0.0, 0.0, 0.0, stkskz, 0.0, divisor, vi.var.zw, true,
                    vi.uz.konsortquoteBL, vi.uz.konsortquoteKON);
            btg(vi.uzmp, u, 0, 0.0, 0.0, 0.0, 0.0, 0.0, stkskz, 0.0, divisor, vi.var.zw, true,
                    vi.uz.konsortquoteBL, vi.uz.konsortquoteKON);
            btg(vi.wiz, u, 0, 0.0, vi.wiz.kos.rho, 0.0, 0.0, 0.0, stkskz, 0.0, divisor, vi.var.zw, true,
                    vi.wiz.konsortquoteBL, vi.wiz.konsortquoteKON);
            btg(vi.waz, u, 0, 0.0, vi.waz.kos.rho, 0.0, 0.0, 0.0, stkskz, 0.0, divisor, vi.var.zw, true,
                    vi.waz.konsortquoteBL, vi.waz.konsortquoteKON);
            btg(vi.br, u, vi.art.gwbz, 0.0, vi.bz.kos.rho, vi.uko.sobz, vi.uko1.sobz, 0.0, stkskz,
                    vi.var.zubz, divisor, vi.var.zw, true, vi.bz.konsortquoteBL, vi.bz.konsortquoteKON);
            btg(vi.bf, u, vi.art.gwbz, 0.0, vi.bz.kos.rho, vi.uko.sobz, vi.uko1.sobz, 0.0, stkskz,
                    vi.var.zubz, divisor, vi.var.zw, true, vi.bz.konsortquoteBL, vi.bz.konsortquoteKON);
            btg(vi.bfrz, u, vi.art.gwbz, 0.0, vi.bz.kos.rho, vi.uko.sobz, vi.uko1.sobz, 0.0, stkskz,
                    vi.var.zubz, divisor, vi.var.zw, true, vi.bz.konsortquoteBL, vi.bz.konsortquoteKON);
            btg(vi.bfrzmp, u, vi.art.gwbz, 0.0, vi.bz.kos.rho, vi.uko.sobz, vi.uko1.sobz, 0.0, stkskz,
                    vi.var.zubz, divisor, vi.var.zw, true, vi.bz.konsortquoteBL, vi.bz.konsortquoteKON);
            btg(vi.bfuz, u, vi.art.gwbz, 0.0, vi.bz.kos.rho, vi.uko.sobz, vi.uko1.sobz, 0.0, stkskz,
                    vi.var.zubz, divisor, vi.var.zw, true, vi.bz.konsortquoteBL, vi.bz.konsortquoteKON);
            btg(vi.bfuzmp, u, vi.art.gwbz, 0.0, vi.bz.kos.rho, vi.uko.sobz, vi.uko1.sobz, 0.0, stkskz,
                    vi.var.zubz, divisor, vi.var.zw, true, vi.bz.konsortquoteBL, vi.bz.konsortquoteKON);
            btg(vi.bfwiz, u, vi.art.gwbz, 0.0, vi.bz.kos.rho, vi.uko.sobz, vi.uko1.sobz, 0.0, stkskz,
                    vi.var.zubz, divisor, vi.var.zw, true, vi.bz.konsortquoteBL, vi.bz.konsortquoteKON);
            btg(vi.bfwaz, u, vi.art.gwbz, 0.0, vi.bz.kos.rho, vi.uko.sobz, vi.uko1.sobz, 0.0, stkskz,
                    vi.var.zubz, divisor, vi.var.zw, true, vi.bz.konsortquoteBL, vi.bz.konsortquoteKON);
        } else {
            btg(vi.rz, u, vi.art.gwrz, 0.0, vi.rz.kos.rho, vi.uko.sorz, 0.0, 0.0, stkskz, 0.0, divisor,
                    vi.var.zw, false, 0.0, 0.0);
            btg(vi.rzmp, u, vi.art.gwrz, 0.0, vi.rzmp.kos.rho, vi.uko.sorzmp, 0.0, 0.0, stkskz, 0.0,
                    divisor, vi.var.zw, false, 0.0, 0.0);
            btg(vi.uz, u, 0, 0.0, 0.0, 0.0, 0.0, 0.0, stkskz, 0.0, divisor, vi.var.zw, false, 0.0, 0.0);
            btg(vi.uzmp, u, 0, 0.0, 0.0, 0.0, 0.0, 0.0, stkskz, 0.0, divisor, vi.var.zw, false, 0.0, 0.0);
            btg(vi.wiz, u, 0, 0.0, vi.wiz.kos.rho, 0.0, 0.0, 0.0, stkskz, 0.0, divisor, vi.var.zw, false,
                    0.0, 0.0);
            btg(vi.waz, u, 0, 0.0, vi.waz.kos.rho, 0.0, 0.0, 0.0, stkskz, 0.0, divisor, vi.var.zw, false,
                    0.0, 0.0);
            btg(vi.br, u, vi.art.gwbz, 0.0, vi.bz.kos.rho, vi.uko.sobz, 0.0, 0.0, stkskz, vi.var.zubz,
                    divisor, vi.var.zw, false, 0.0, 0.0);
            btg(vi.bf, u, vi.art.gwbz, 0.0, vi.bz.kos.rho, vi.uko.sobz, 0.0, 0.0, stkskz, vi.var.zubz,
                    divisor, vi.var.zw, false, 0.0, 0.0);
            btg(vi.bfrz, u, vi.art.gwbz, 0.0, vi.bz.kos.rho, vi.uko.sobz, 0.0, 0.0, stkskz, vi.var.zubz,
                    divisor, vi.var.zw, false, 0.0, 0.0);
            btg(vi.bfrzmp, u, vi.art.gwbz, 0.0, vi.bz.kos.rho, vi.uko.sobz, 0.0, 0.0, stkskz, vi.var.zubz,
                    divisor, vi.var.zw, false, 0.0, 0.0);
            btg(vi.bfuz, u, vi.art.gwbz, 0.0, vi.bz.kos.rho, vi.uko.sobz, 0.0, 0.0, stkskz, vi.var.zubz,
                    divisor, vi.var.zw, false, 0.0, 0.0);
            btg(vi.bfuzmp, u, vi.art.gwbz, 0.0, vi.bz.kos.rho, vi.uko.sobz, 0.0, 0.0, stkskz, vi.var.zubz,
                    divisor, vi.var.zw, false, 0.0, 0.0);
            btg(vi.bfwiz, u, vi.art.gwbz, 0.0, vi.bz.kos.rho, vi.uko.sobz, 0.0, 0.0, stkskz, vi.var.zubz,
                    divisor, vi.var.zw, false, 0.0, 0.0);
            btg(vi.bfwaz, u, vi.art.gwbz, 0.0, vi.bz.kos.rho, vi.uko.sobz, 0.0, 0.0, stkskz, vi.var.zubz,
                    divisor, vi.var.zw, false, 0.0, 0.0);
        }
        // After btg the rz factors are recomputed from the year-0 sums alone, replacing the
        // accumulated values used above, so uko.sorz and sorzmp end this call based on VS[0].
        if (vi.kz.rzv) {
            vi.uko.sorz =
                    Verlauf.todRisiko(vi.uko.so1rz, vi.uko.so2rz, vi.uko.grenze1risiko, vi.uko.grenze2risiko, vi.rz.VS[0],
                            vi.var.tarifRZ, vi.rz.n, vi.rz.nk, vi.ts.f);
            vi.uko.sorzmp = Verlauf.todRisiko(vi.uko.so1rzmp, vi.uko.so2rzmp, vi.uko.grenze1risiko,
                    vi.uko.grenze2risiko, vi.rzmp.VS[0], vi.var.tarifRZMP, vi.rzmp.n, vi.rzmp.nk, vi.ts.f);
            vi.uko1.sorz = Verlauf.todRisiko(vi.uko1.so1rz, vi.uko1.so2rz, vi.uko1.grenze1risiko,
                    vi.uko1.grenze2risiko, vi.rz.VS[0], vi.var.tarifRZ, vi.rz.n, vi.rz.nk, vi.ts.f);
            vi.uko1.sorzmp = Verlauf.todRisiko(vi.uko1.so1rzmp, vi.uko1.so2rzmp, vi.uko1.grenze1risiko,
                    vi.uko1.grenze2risiko, vi.rzmp.VS[0], vi.var.tarifRZMP, vi.rzmp.n, vi.rzmp.nk, vi.ts.f);
        }
        // the rounding remainder goes to rz, bf or hv
        if ((Helper.istWertIn(vi.ts.g, 70.0, 80.0) || vi.ts.f == 521) && vi.kz.rzv && !vi.kz.buz) {
            // The remainder is added to both gross and net premium of the chosen component, so
            // totals built from them include it. iterationVS sets vtrda to the gap between target
            // and computed premium.
            vi.rz.bt = vi.rz.bt + vi.var.vtrda;
            vi.rz.netbt = vi.rz.netbt + vi.var.vtrda;
        } else {
            if (Helper.istWertIn(vi.ts.g, 70.0, 80.0) || vi.ts.f == 521) {
                vi.bf.bt = vi.bf.bt + vi.var.vtrda;
                vi.bf.netbt = vi.bf.netbt + vi.var.vtrda;
            } else {
                vi.hv.bt = vi.hv.bt + vi.var.vtrda;
                vi.hv.netbt = vi.hv.netbt + vi.var.vtrda;
            }
        }

        // Year u is stored at index u + 1, so year 0 lives at index 1; belegeVS and ohneZusatz
        // read index 1 for the first year.
        vi.var.VTRDA2[u + 1] = vi.var.vtrda;
        inf.HV.BT[u + 1] = vi.hv.bt;
        inf.RZ.BT[u + 1] = vi.rz.bt;
        inf.RZMP.BT[u + 1] = vi.rzmp.bt;
        inf.WIZ.BT[u + 1] = vi.wiz.bt;
        inf.WAZ.BT[u + 1] = vi.waz.bt;

        // BTHVWIZ totals the main part with wiz and waz; the BZ total adds all eight BUZ component
        // premiums.
        inf.BTHVWIZ[u + 1] = vi.hv.bt + vi.wiz.bt + vi.waz.bt;
        inf.BZ.BT[u + 1] = vi.bf.bt + vi.br.bt + vi.bfrz.bt + vi.bfrzmp.bt + vi.bfuz.bt + vi.bfuzmp.bt + vi.bfwiz.bt +
                vi.bfwaz.bt;

        // The gross total adds every component once; the BZ part comes from the total just built
        // rather than from the components again.
        inf.SUM.BT[u + 1] = inf.HV.BT[u + 1] + vi.rz.bt + vi.rzmp.bt + inf.BZ.BT[u + 1] + vi.uz.bt + vi.uzmp.bt +
                inf.WIZ.BT[u + 1] + inf.WAZ.BT[u + 1];

        inf.HV.NETBT[u + 1] = vi.hv.netbt;
        inf.BZ.NETBT[u + 1] = vi.bf.netbt + vi.br.netbt + vi.bfrz.netbt + vi.bfrzmp.netbt + vi.bfuz.netbt +
                vi.bfuzmp.netbt + vi.bfwiz.netbt + vi.bfwaz.netbt;
        inf.RZ.NETBT[u + 1] = vi.rz.netbt;
        inf.RZMP.NETBT[u + 1] = vi.rzmp.netbt;

        inf.WIZ.NETBT[u + 1] = vi.wiz.netbt;
        inf.WAZ.NETBT[u + 1] = vi.waz.netbt;

        inf.SUM.NETBT[u + 1] = inf.HV.NETBT[u + 1] + inf.RZ.NETBT[u + 1] + inf.RZMP.NETBT[u + 1] +
                inf.BZ.NETBT[u + 1] + vi.uz.netbt + vi.uzmp.netbt + inf.WIZ.NETBT[u + 1] + inf.WAZ.NETBT[u + 1];

        // art.inf selects which per-year array the uz premiums go to: 2 and 4 write BTOD, 3 writes
        // BTMD, and any other value writes neither.
        switch (meldeverfahren) {
            case 2:
                vi.uz.BTOD[u + 1] = vi.uz.bt;

                vi.uzmp.BTOD[u + 1] = vi.uzmp.bt;

                break;
            case 3:


                vi.uz.BTMD[u + 1] = vi.uz.bt;


                vi.uzmp.BTMD[u + 1] = vi.uzmp.bt;

                break;
            case 4:
                vi.uz.BTOD[u + 1] = vi.uz.bt;

                vi.uzmp.BTOD[u + 1] = vi.uzmp.bt;

                break;
        }
        // Only year 0 fills va, so later calls for increase years leave the first-year premiums
        // there untouched.
        if (u == 0) {
            va.btrz = vi.rz.bt;
            va.btrzmp = vi.rzmp.bt;
            va.btuz = vi.uz.bt;
            va.btuzmp = vi.uzmp.bt;
            va.btwaz = vi.waz.bt;
            va.btwiz = vi.wiz.bt;
            va.bthv = vi.hv.bt;
            va.btbfhv = vi.bf.bt;
            va.btbfrz = vi.bfrz.bt;
            va.btbfrzmp = vi.bfrzmp.bt;
            va.btbfuz = vi.bfuz.bt;
            va.btbfuzmp = vi.bfuzmp.bt;
            va.btbfwaz = vi.bfwaz.bt;
            va.btbfwiz = vi.bfwiz.bt;
            va.btbfges = vi.bf.bt + vi.bfrz.bt + vi.bfrzmp.bt + vi.bfuz.bt + vi.bfuzmp.bt + vi.bfwaz.bt +
                    vi.bfwiz.bt;
            va.btbrges = vi.br.bt;
            va.netbthv = vi.hv.netbt;
            va.netbtwiz = vi.wiz.netbt;
            va.netbtwaz = vi.waz.netbt;
            va.netbtbfhv = vi.bf.netbt;
            va.netbtbfrz = vi.bfrz.netbt;
            va.netbtbfrzmp = vi.bfrzmp.netbt;
            va.netbtbfuz = vi.bfuz.netbt;
            va.netbtbfuzmp = vi.bfuzmp.netbt;
            va.netbtbfwaz = vi.bfwaz.netbt;
            va.netbtbfwiz = vi.bfwiz.netbt;
            va.netbtbfges = vi.bf.netbt + vi.bfrz.netbt + vi.bfrzmp.netbt + vi.bfuz.netbt + vi.bfuzmp.netbt +
                    vi.bfwaz.netbt + vi.bfwiz.netbt;
            va.netbtbrges = vi.br.netbt;
        }

        return 0.0;
    }

    /**
     * Gross and net premium of one component for year u. The rate times sum gives TBA[u], which is
     * rounded to cents, loaded by zubz and rho and divided into divisor instalments. For u > 0 the
     * previous premium btvordyn is added on top. The deduction from the so factors is taken off
     * only for gw 2 and 17; for other gw, netbt equals bt. Both stay 0 when the component is not
     * paying or divisor is 0.
     */
    public static double btg(VTi ti, int u, int gw, double TBAStks, double rho,
                             double so1, double so2, double stksbpf, boolean stkskz, double zubz,
                             int divisor, int zw, boolean konsort, double konsortquoteBL,
                             double konsortquoteKON) {
        int v = 0;

        // Paying means u is within the premium term, or the ID is 0, 5 or 6, which are priced
        // regardless of t. A zero divisor would divide by zero below and so leads to the zero
        // branch.
        if ((u < ti.t || Helper.istWertIn(ti.ID, 0.0, 5.0, 6.0)) && !(divisor == 0)) {
            ti.TBA[u] = ti.BXN[u] * ti.VS[u];
            // The stks part is added only for ID 0 in year 0 with stkskz set; for other IDs v
            // stays 0 and nothing is added.
            if (u == 0 && stkskz) {
                if (ti.ID == 0) {
                    v = 1;
                }
                ti.TBA[u] = ti.TBA[u] + TBAStks * v;
            }
            // Each step is rounded to cents before the next. Example: TBA = 1200.00, zubz = 0, rho
            // = 0.05, divisor 12 gives 1200.00, 1260.00 and then 105.00 per instalment.
            ti.TBA[u] = Helper.ru(ti.TBA[u], 2);
            ti.bt = Helper.ru(ti.TBA[u] * (1 + zubz), 2);
            ti.bt = Helper.ru(ti.bt * (1.0 + rho), 2);
            // Without stkskz, the fixed stksbpf is added once in year 0, before the split into
            // instalments.
            if (u == 0 && !stkskz) {
                ti.bt = ti.bt + stksbpf;
            }
            ti.bt = Helper.ru(ti.bt / divisor, 2);

            // btvordyn holds the premium before this increase (set by dynamik), so bt for u > 0 is
            // the old premium plus the premium for the new sum VS[u].
            if (u > 0) {
                ti.bt = ti.bt + ti.btvordyn;
            }

            // Recomputes deductions for every year from 0 to u, using the TBA values earlier calls
            // left in the array. Each entry is TBA times so1, or a consortium mix of so1 and so2,
            // with stksbpf removed in year 0 when stkskz is set.
            for (int i = 0; i < u + 1; i++) {
                if (konsort) {
                    if (i == 0 && stkskz) {
                        ti.SOGW[i] = konsortquoteBL * (ti.TBA[i] - ti.kos.stksbpf) * so1 +
                                konsortquoteKON * (ti.TBA[i] - ti.kos.stksbpf) * so2;
                    } else {
                        ti.SOGW[i] = konsortquoteBL * ti.TBA[i] * so1 + konsortquoteKON * ti.TBA[i] * so2;
                    }
                } else {
                    if (i == 0 && stkskz) {
                        ti.SOGW[i] = (ti.TBA[i] - ti.kos.stksbpf) * so1;
                    } else {
                        ti.SOGW[i] = ti.TBA[i] * so1;
                    }
                }
                // gw 2 and 17 round each deduction per instalment and multiply back, so it divides
                // evenly. Example: 36.00 with divisor 12 gives 12 · 3.00 = 36.00.
                if (gw == 2 || gw == 17) {
                    ti.SOGW[i] = divisor * Helper.ru(ti.SOGW[i] / divisor, 2);
                } else {
                    ti.SOGW[i] = Helper.ru(ti.SOGW[i], 2);
                }
            }
            // Only gw 2 and 17 total the deductions and split them into instalments; otherwise
            // summe stays 0. Example: SOGW 36.00 over 12 gives 3.00, so 105.00 becomes a net of
            // 102.00.
            double summe = 0.0;
            if (gw == 2 || gw == 17) {
                for (int i = 0; i <= u; i++) {
                    summe = summe + ti.SOGW[i];
                }
                summe = Helper.ru(summe / divisor, 2);
            }
            ti.netbt = ti.bt - summe;
        } else {
            // A component outside its paying term contributes 0 to both totals built in
            // gesamtbeitrag.
            ti.bt = 0.0;
            ti.netbt = 0.0;
        }
        return ti.netbt;
    }

    /**
     * Solves for the sum insured whose premium from belegeVS meets the target bbet. It first
     * widens a bracket around vsstart, then bisects on rounded sums, then narrows to one grid
     * step. It keeps the lower bound if the result overshoots. The last belegeVS call is made with
     * the chosen sum, so the shared state matches it, and the gap is kept in vtrda.
     */
    public static double iterationVS(HVi vi, HVa va, INF inf, double bbet, int u,
                                     double vsstart) {
        int schritte = 0;
        double vsd = 0.0, untere = 0.0, obere = 0.0, temp_vs = 0.0, temp_vs_start = 0.0, steps = 0.0;
        // Grid size: for groups 70, 80, 82 and 83 with zwrt > 0 the sum moves in steps of
        // 0.01·zwrt (0.12 for zwrt = 12); otherwise in whole units.
        if (Helper.istWertIn(vi.ts.g, 70.0, 80.0, 82.0, 83.0) && vi.var.zwrt > 0) {
            steps = 0.01 * vi.var.zwrt;
        } else {
            steps = 1.0;
        }
        // Codes 705 and 715 compare against the target scaled by tbap1, because belegeVS returns a
        // tbap1-scaled premium for those codes.
        if (Helper.istWertIn(vi.ts.f, 705.0, 715.0)) {
            bbet = Helper.ru(bbet * vi.var.tbap1, 2);
        }

        // vtrda is cleared before any probe because gesamtbeitrag, run inside each belegeVS call,
        // adds it to a component premium.
        vi.var.vtrda = 0.0;
        temp_vs = belegeVS(vi, va, inf, u, vsstart);
        untere = vsstart;
        obere = vsstart;
        temp_vs_start = temp_vs;

        // widen the search interval until it contains the target premium
        if (temp_vs != 0.0) {
            // The start premium is too high, so the lower bound is shrunk by 5% times min(1,
            // bbet/premium) and rounded down to the grid. Example: start 10000, premium 200,
            // target 150 gives 0.95 · 10000 · 0.75 = 7125.
            if (0.0 < Helper.ru(temp_vs - bbet, 6)) {
                do {
                    vsd = 0.95 * untere * Math.min(1.0, bbet / temp_vs);
                    if (0 < vi.var.zwrt) {
                        untere = Helper.abbr(vsd / vi.var.zwrt, 2) * vi.var.zwrt;
                    } else {
                        untere = Helper.abbr(vsd, 0);
                    }
                    temp_vs = belegeVS(vi, va, inf, u, untere);
                } while (100 >= ++schritte && 0.0 < Helper.ru(temp_vs - bbet, 6));

                // 101 means all 100 steps ran without reaching the target; VS[0] and both bounds
                // are set to 0.
                if (schritte == 101) {
                    vi.hv.VS[0] = 0.0;
                    untere = 0.0;
                    obere = 0.0;
                }
                // The upper bound stayed at vsstart, so temp_vs is reset to the premium for
                // vsstart to match it.
                temp_vs = temp_vs_start;
            } else {
                schritte = 0;
                do {
                    // The start premium is at or below the target, so the upper bound grows by 5%
                    // times max(1, bbet/premium) and is rounded up to the grid. Example: start
                    // 1000, premium 50, target 120, whole-unit grid gives 1.05 · 1000 · 2.4 =
                    // 2520.
                    vsd = 1.05 * obere * Math.max(1.0, bbet / temp_vs);

                    if (0 < vi.var.zwrt) {
                        vsd = Helper.aru(vsd / vi.var.zwrt, 2) * vi.var.zwrt;
                    } else {
                        vsd = Helper.aru(vsd, 0);
                    }
                    // The bound is at least one grid step, so a zero start value still moves
                    // upward.
                    obere = Math.max(steps, vsd);
                    temp_vs = belegeVS(vi, va, inf, u, obere);
                } while (100 >= ++schritte && 0.0 <= Helper.ru(bbet - temp_vs, 6));

                if (schritte == 101) {
                    vi.hv.VS[0] = 0.0;
                    untere = 0.0;
                    obere = 0.0;
                }

            }
        }
        // bisection on the rounded sum insured
        schritte = 0;
        // If the last premium already hits the target within 0.0001, obere is taken without
        // bisecting.
        if (Math.abs(temp_vs - bbet) < 0.0001) {
            vsd = obere;
        } else {
            // Each midpoint is rounded with RDVS before pricing. The loop stops after 100 steps,
            // when the premium is within 0.001, or when the bracket is no wider than one step plus
            // 0.001.
            do {
                vsd = (untere + obere) / 2.0;
                vsd = Formelsammlung.RDVS(vsd, vi.var.zwrt);
                temp_vs = belegeVS(vi, va, inf, u, vsd);
                if (0.0 < Helper.ru(temp_vs - bbet, 6)) {
                    obere = vsd;
                } else {
                    untere = vsd;
                }
            } while (100 >= ++schritte && 0.001 < Math.abs(bbet - temp_vs) && steps + 0.001 < obere - untere);
        }

        schritte = 0;
        // If the bracket is still wider than one grid step, it keeps halving with upward rounding
        // to the grid until the bounds are exactly one step apart (within 1E-06).
        if (steps + 0.001 < obere - untere) {
            untere = vsd;
            if (1E-06 < Math.abs(untere + steps - obere)) {
                do {
                    vsd = (untere + obere) / 2.0;
                    if (steps == 1.0) {
                        vsd = Helper.aru(vsd, 0);
                    } else {
                        vsd = Helper.aru(vsd / vi.var.zwrt, 2) * vi.var.zwrt;
                    }
                    temp_vs = belegeVS(vi, va, inf, u, vsd);
                    if (0.0 < Helper.ru(temp_vs - bbet, 6)) {
                        obere = vsd;
                    } else {
                        untere = vsd;
                    }
                } while (100 >= ++schritte && 1E-06 < Math.abs(untere + steps - obere));
            }
        }
        // A last premium above the target (after rounding to cents) means the sum is too high, so
        // the lower bound is used instead.
        if (0.0 < Helper.ru(temp_vs - bbet, 2)) {
            vsd = untere;
        }
        // The final belegeVS call leaves the component sums and premiums for vsd in vi, inf and
        // va. The remainder then holds the cents between target and premium.
        temp_vs = belegeVS(vi, va, inf, u, vsd);
        vi.var.vtrda = Helper.ru(bbet - temp_vs, 2);
        return vsd;
    }

    /**
     * Spreads the trial sum vsd over all components for year u, prices them through gesamtbeitrag
     * and returns the premium the search compares with its target. Year 0 returns the net total,
     * later years the gross total. Codes 705 and 715 instead return only the main-part premium
     * scaled by tbap1, net of the gw 2 deduction.
     */
    public static double belegeVS(HVi vi, HVa va, INF inf, int u, double vsd) {
        double temp_vs = 0.0;
        vi.hv.VS[u] = Formelsammlung.RDVS(vsd, vi.var.zwrt);
        // In later years rz and rzmp take a new sum only when nk is negative; this matches the
        // years for which promillebeitrag computed their rates.
        if (u <= 0 || vi.rz.nk < 0) {
            belegeVSVT(vi.rz, u, vsd, 0);
        }
        if (u <= 0 || vi.rzmp.nk < 0) {
            belegeVSVT(vi.rzmp, u, vsd, 0);
        }

        belegeVSVT(vi.uz, u, vsd, 0);
        belegeVSVT(vi.uzmp, u, vsd, 0);


        belegeVSVT(vi.waz, u, vsd, vi.var.zwrt);
        belegeVSVT(vi.wiz, u, vsd, vi.var.zwrt);
        // br is based on the rounded main sum and rounded with 12, whereas waz and wiz use the
        // contract's zwrt.
        belegeVSVT(vi.br, u, vi.hv.VS[u], 12);

        // While the bf term runs, each BUZ bf sum is the rounded premium of its base component, VS
        // times BXN, so the rates must already be filled. In year 0 the main part also adds
        // tbastks.
        if (vi.bf.t > u) {
            if (u == 0) {
                vi.bf.VS[u] = Helper.ru(vi.hv.VS[u] * vi.hv.BXN[u] + vi.tbastks, 2);
            } else {
                vi.bf.VS[u] = Helper.ru(vi.hv.VS[u] * vi.hv.BXN[u], 2);
            }
            vi.bfrz.VS[u] = Helper.ru(vi.rz.VS[u] * vi.rz.BXN[u], 2);
            vi.bfrzmp.VS[u] = Helper.ru(vi.rzmp.VS[u] * vi.rzmp.BXN[u], 2);
            vi.bfuz.VS[u] = Helper.ru(vi.uz.VS[u] * vi.uz.BXN[u], 2);
            vi.bfuzmp.VS[u] = Helper.ru(vi.uzmp.VS[u] * vi.uzmp.BXN[u], 2);
            vi.bfwiz.VS[u] = Helper.ru(vi.wiz.VS[u] * vi.wiz.BXN[u], 2);
            vi.bfwaz.VS[u] = Helper.ru(vi.waz.VS[u] * vi.waz.BXN[u], 2);
        }

        // gesamtbeitrag writes the totals read next; year u is at index u + 1, and for u = 0 the
        // net total at index 1 is used.
        gesamtbeitrag(vi, u, va, inf);
        if (u == 0) {
            temp_vs = inf.SUM.NETBT[1];
        } else {
            temp_vs = inf.SUM.BT[u + 1];
        }
        // Repeats btg's rounding cascade on the main part alone and then scales by tbap1. Example:
        // TBA 1200, zubz 0, rho 0.05, zw 12, tbap1 0.8 gives 1260, 105.00 and then 84.00.
        if (Helper.istWertIn(vi.ts.f, 705.0, 715.0)) {
            int divisor = vi.var.zw == 5 ? 1 : vi.var.zw;
            temp_vs = Helper.ru(vi.hv.TBA[u] * (1 + vi.var.zubz), 2);
            temp_vs = Helper.ru(temp_vs * (1 + vi.hv.kos.rho), 2);
            temp_vs = Helper.ru(temp_vs / divisor, 2);
            temp_vs = Helper.ru(temp_vs * vi.var.tbap1, 2);

            // For gw 2 the deduction on the tbap1-scaled premium, less stksbpf, is split into
            // instalments and subtracted, using both factors when konsortkz is set.
            if (vi.art.gw == 2) {
                double summe = 0.0;
                double temp_sumch1;
                temp_sumch1 = vi.hv.TBA[u] * vi.var.tbap1 - vi.hv.kos.stksbpf;
                if (vi.konsortkz) {
                    temp_sumch1 = Helper.ru(vi.hv.konsortquoteBL * temp_sumch1 * vi.uko.SOHV[u] / divisor, 2);
                    summe = summe + temp_sumch1;
                    temp_sumch1 = vi.hv.TBA[u] * vi.var.tbap1 - vi.hv.kos.stksbpf;
                    temp_sumch1 = Helper.ru(vi.hv.konsortquoteKON * temp_sumch1 * vi.uko1.SOHV[u] / divisor, 2);
                    summe = summe + temp_sumch1;
                } else {
                    summe = Helper.ru(temp_sumch1 * vi.uko.SOHV[u] / divisor, 2);
                }
                temp_vs = temp_vs - summe;
            }
        }
        return temp_vs;
    }

    /**
     * Sets the sum of one component for year u as a share of vsd, rounded with RDVS at the given
     * zwrt. Components outside their term are left unchanged, except that ID 5 and 6 are always
     * set, as is a component with no premium term but a positive term in year 0. It always returns
     * 0.0.
     */
    private static double belegeVSVT(VTi ti, int u, double vsd, int zwrt) {
        if (u < ti.t || (u == 0 && ti.t <= 0 && 0 < ti.n) || ti.ID == 5 || ti.ID == 6) {
            // In year 0 a preset sum vsvorg caps the value and the share prmax is used instead of
            // pr. Example: vsd 100000, prmax 0.5, vsvorg 40000 gives min(40000, rounded 50000) =
            // 40000.
            if (0 >= u && ti.vsvorg != 0.0) {
                ti.VS[u] = Math.min(ti.vsvorg, Formelsammlung.RDVS(vsd * ti.prmax, zwrt));
            } else {
                ti.VS[u] = Formelsammlung.RDVS(vsd * ti.pr, zwrt);
            }
        }
        return 0.0;
    }

    /**
     * Derives first-year premiums without the BUZ part (bobz), without the rz parts (borz), and
     * without bfrz (bobzrz), from the totals at index 1. Each is filled only when its components
     * end before tges and above zero; otherwise it is 0 or, for bobzrz, a fallback value.
     */
    public static void ohneZusatz(HVi vi, HVa va, INF inf) {
        double temp_bryr = 0.0;

        int maxTbf = Math.max(vi.bf.t, vi.br.t);
        int maxTbfrz = Math.max(vi.bfrz.t, vi.bfrzmp.t);
        int maxTrz = Math.max(vi.rz.t, vi.rzmp.t);

        // If the rz components end no later than BUZ, they are dropped too. Example: maxTbf = 10,
        // maxTrz = 5, tges = 20 give the total minus BZ, RZ and RZMP.
        if (0 < maxTbf && maxTbf < vi.var.tges) {
            if (maxTrz <= maxTbf) {
                va.bobz = inf.SUM.BT[1] - inf.BZ.BT[1] - inf.RZ.BT[1] - inf.RZMP.BT[1];
                va.netbobz = inf.SUM.NETBT[1] - inf.BZ.NETBT[1] - inf.RZ.NETBT[1] - inf.RZMP.NETBT[1];
            } else {
                va.bobz = inf.SUM.BT[1] - inf.BZ.BT[1];
                va.netbobz = inf.SUM.NETBT[1] - inf.BZ.NETBT[1];
            }
        } else {
            va.bobz = 0.0;
            va.netbobz = 0.0;
        }

        // Mirror case for rz: if BUZ ends no later than rz, the BZ parts go too. Otherwise only
        // the bfrz premiums tied to rz are removed alongside RZ and RZMP.
        if (0 < maxTrz && maxTrz < vi.var.tges) {
            if (maxTbf <= maxTrz) {
                va.borz = inf.SUM.BT[1] - inf.RZ.BT[1] - inf.RZMP.BT[1] - inf.BZ.BT[1];
                va.netborz = inf.SUM.NETBT[1] - inf.RZ.NETBT[1] - inf.RZMP.NETBT[1] - inf.BZ.NETBT[1];
            } else {
                va.borz = inf.SUM.BT[1] - inf.RZ.BT[1] - inf.RZMP.BT[1] - vi.bfrz.bt - vi.bfrzmp.bt;
                va.netborz =
                        inf.SUM.NETBT[1] - inf.RZ.NETBT[1] - inf.RZMP.NETBT[1] - vi.bfrz.netbt - vi.bfrzmp.netbt;
            }
        } else {
            va.borz = 0.0;
            va.netborz = 0.0;
        }
        // The fallback for bobzrz is the first-year main premium plus wiz and waz when rz or BUZ
        // runs the full term, or when the main premium runs the full term and a uz premium exists;
        // otherwise it stays 0.
        if (maxTrz == vi.hv.n || maxTbf == vi.hv.n ||
                (vi.hv.n == vi.hv.t && 0.0 < vi.uz.bt + vi.uzmp.bt)) {
            temp_bryr = inf.HV.BT[1] + vi.wiz.bt + vi.waz.bt;
        }
        // bobzrz needs bfrz to end strictly before both the other BUZ components and rz; the net
        // value uses net premiums only in this branch.
        if (0 < maxTbfrz && maxTbfrz < maxTbf && maxTbfrz < maxTrz) {
            va.bobzrz = inf.SUM.BT[1] - vi.bfrz.bt - vi.bfrzmp.bt;
            va.netbobzrz = inf.SUM.NETBT[1] - vi.bfrz.netbt - vi.bfrzmp.netbt;
        } else {
            va.bobzrz = temp_bryr;
            va.netbobzrz = temp_bryr;
        }
    }

    /**
     * Runs the yearly increases. It records first-year sums, derives each component's share of the
     * main sum, and then for each year 1 to ndyn builds the new target premium and solves for the
     * added sum. The cumulative sum arrays are carried to year hv.n. beitragNachDynamik then fills
     * the later years.
     */
    public static void dynamik(HVe ve, HVi vi, HVa va, INF inf) {
        double numbbet = 0.0;
        double vs = 0.0;
        inf.SUVS[1] = vi.hv.VS[0];
        vi.var.SUVSRZ[1] = vi.rz.VS[0];
        vi.var.SUVSRZMP[1] = vi.rzmp.VS[0];
        inf.SUVS[1] = vi.hv.VS[0];
        inf.WIZRENTE[1] = vi.wiz.VS[0];
        inf.WAZRENTE[1] = vi.waz.VS[0];

        // Shares pr are the component sums over the main sum, so belegeVSVT scales each increase
        // in the same ratio. A zero main sum sets all shares to 0 instead of dividing.
        if (vi.hv.VS[0] != 0.0) {
            vi.rz.pr = vi.rz.VS[0] / vi.hv.VS[0];
            vi.rzmp.pr = vi.rzmp.VS[0] / vi.hv.VS[0];

            vi.uz.pr = vi.uz.VS[0] / vi.hv.VS[0];
            vi.uzmp.pr = vi.uzmp.VS[0] / vi.hv.VS[0];

            vi.waz.pr = vi.waz.VS[0] / vi.hv.VS[0];
            vi.wiz.pr = vi.wiz.VS[0] / vi.hv.VS[0];

            vi.br.pr = vi.br.VS[0] / vi.hv.VS[0];
        } else {
            vi.rz.pr = 0.0;
            vi.rzmp.pr = 0.0;

            vi.uz.pr = 0.0;
            vi.uzmp.pr = 0.0;

            vi.waz.pr = 0.0;
            vi.wiz.pr = 0.0;

            vi.br.pr = 0.0;
        }


        // jdyn is raised to at least 1 here, so the modulo test below and the start-value choice
        // use a positive step.
        if (vi.var.ndyn > 0) {
            vi.var.jdyn = Math.max(1, vi.var.jdyn);

            for (int u = 1; u <= vi.var.ndyn; u++) {
                // numbbet totals the current premiums of all components still paying in year u.
                // Each of those premiums is also stored in btvordyn, which btg adds to the premium
                // for the increase.
                numbbet = 0.0;

                if (u < vi.hv.t) {
                    numbbet = numbbet + vi.hv.bt;
                    vi.hv.btvordyn = vi.hv.bt;
                }
                if (u < vi.rz.t) {
                    numbbet = numbbet + vi.rz.bt;
                    vi.rz.btvordyn = vi.rz.bt;
                }
                if (u < vi.rzmp.t) {
                    numbbet = numbbet + vi.rzmp.bt;
                    vi.rzmp.btvordyn = vi.rzmp.bt;
                }
                if (u < vi.uz.t) {
                    numbbet = numbbet + vi.uz.bt;
                    vi.uz.btvordyn = vi.uz.bt;
                }
                if (u < vi.uzmp.t) {
                    numbbet = numbbet + vi.uzmp.bt;
                    vi.uzmp.btvordyn = vi.uzmp.bt;
                }
                if (u < vi.wiz.t) {
                    numbbet = numbbet + vi.wiz.bt;
                    vi.wiz.btvordyn = vi.wiz.bt;
                }
                if (u < vi.waz.t) {
                    numbbet = numbbet + vi.waz.bt;
                    vi.waz.btvordyn = vi.waz.bt;
                }
                if (u < vi.br.t) {
                    numbbet = numbbet + vi.br.bt;
                    vi.br.btvordyn = vi.br.bt;
                }
                if (u < vi.bf.t) {
                    numbbet = numbbet + vi.bf.bt;
                    vi.bf.btvordyn = vi.bf.bt;
                }
                if (u < vi.bfrz.t) {
                    numbbet = numbbet + vi.bfrz.bt;
                    vi.bfrz.btvordyn = vi.bfrz.bt;
                }
                if (u < vi.bfrzmp.t) {
                    numbbet = numbbet + vi.bfrzmp.bt;
                    vi.bfrzmp.btvordyn = vi.bfrzmp.bt;
                }

                if (u < vi.bfuz.t) {
                    numbbet = numbbet + vi.bfuz.bt;
                    vi.bfuz.btvordyn = vi.bfuz.bt;
                }
                if (u < vi.bfuzmp.t) {
                    numbbet = numbbet + vi.bfuzmp.bt;
                    vi.bfuzmp.btvordyn = vi.bfuzmp.bt;
                }
                if (u < vi.bfwiz.t) {
                    numbbet = numbbet + vi.bfwiz.bt;
                    vi.bfwiz.btvordyn = vi.bfwiz.bt;
                }


                // Takes the earlier rounding remainder vtrda off the stored premium of one
                // component: rz for groups 70/80 or code 521 with rzv and without buz, bf for
                // those groups with buz, and hv in all other cases.
                if ((!(Helper.istWertIn(vi.ts.g, 70.0, 80.0) || vi.ts.f == 521) || !vi.kz.rzv) || vi.kz.buz) {
                    if ((!Helper.istWertIn(vi.ts.g, 70.0, 80.0) && vi.ts.f != 521) || !vi.kz.buz) {
                        vi.hv.btvordyn = vi.hv.btvordyn - vi.var.vtrda;
                    } else {
                        vi.bf.btvordyn = vi.bf.btvordyn - vi.var.vtrda;
                    }
                } else {
                    vi.rz.btvordyn = vi.rz.btvordyn - vi.var.vtrda;
                }

                // Only every jdyn-th year gets an increase; the other years set VS[u] to 0 in the
                // else branch.
                if (u % Math.max(1, vi.var.jdyn) == 0) {
                    double neubbet;
                    // Increase type 4 caps the rate at 10% when the current premium is above
                    // 3000/zw. Example: numbbet 400, zw 12 (limit 250), prdyn 15 gives 400 · 1.10
                    // = 440.00.
                    if (vi.art.dyn == 4) {
                        if (numbbet > 3000.0 / vi.var.zw) {

                            neubbet = numbbet * (1 + Math.min(10.0, vi.var.prdyn) / 100.0);
                        } else {
                            neubbet = numbbet * (1 + vi.var.prdyn / 100.0);
                        }
                    } else {
                        neubbet = numbbet * (1 + vi.var.prdyn / 100.0);
                    }
                    neubbet = Helper.ru(neubbet, 2);


                    // Model 5 skips the search: the extra instalment times zw becomes the main
                    // TBA, the sum follows as TBA / BXN, and the new premium is written straight
                    // into the totals.
                    if (vi.ts.modell == 5) {
                        vi.hv.TBA[u] = vi.var.zw * (neubbet - inf.SUM.BT[u]);

                        vi.hv.VS[u] = Formelsammlung.RDVS(vi.hv.TBA[u] / vi.hv.BXN[u], vi.var.zwrt);
                        inf.SUM.BT[u + 1] = neubbet;
                        inf.HV.BT[u + 1] = neubbet;
                        vi.var.netbeen = neubbet;
                        vi.hv.bt = neubbet;
                        vi.hv.netbt = neubbet;
                    } else {
                        // For groups 70/80 and code 521, zwrt is reset to zw times the years left
                        // in the shorter of premium term and term, so the grid follows the
                        // remaining duration.
                        if (Helper.istWertIn(vi.ts.g, 70.0, 80.0) || vi.ts.f == 521) {
                            vi.var.zwrt =
                                    vi.var.zw * (Math.min(vi.hv.t, vi.hv.n) - u);
                        }

                        // start value for the iteration; kept from the previous year if no new one applies
                        if (vi.var.jdyn < u) {
                            // After the first jdyn years, the start value is the sum added at the
                            // previous increase.
                            vs = vi.hv.VS[u - vi.var.jdyn];
                        } else if (neubbet != 0.0) {
                            // Early years estimate the start from the accumulated sum, scaled by
                            // the share of the increase in the new premium. Example: SUVS 50000,
                            // 440 against 400 gives 50000 · 40/440 ≈ 4545.45 before rounding.
                            vs = Formelsammlung.RDVS(inf.SUVS[u] * (neubbet - numbbet) / neubbet, vi.var.zwrt);
                        }


                        // iterationVS leaves VS[u] and vtrda set; gesamtbeitrag then records the
                        // premiums for year u with that remainder included.
                        iterationVS(vi, va, inf, neubbet, u, vs);
                        gesamtbeitrag(vi, u, va, inf);
                    }

                    // Added factor amounts per increase: ka times the main sum for group 'R', and
                    // kawaz or kawiz times their sums when those terms are positive, each rounded
                    // to cents and added to inf.kaenges.
                    if (vi.ts.g == 'R') {
                        vi.var.KAENHV[u] = vi.var.ka * vi.hv.VS[u];
                        vi.var.KAENHV[u] = Helper.ru(vi.var.KAENHV[u], 2);
                    }
                    if (0 < vi.waz.n) {
                        vi.var.KAENWAZ[u] = vi.var.kawaz * vi.waz.VS[u];
                        vi.var.KAENWAZ[u] = Helper.ru(vi.var.KAENWAZ[u], 2);
                    }
                    if (0 < vi.wiz.n) {
                        vi.var.KAENWIZ[u] = vi.var.kawiz * vi.wiz.VS[u];
                        vi.var.KAENWIZ[u] = Helper.ru(vi.var.KAENWIZ[u], 2);
                    }
                    inf.kaenges = inf.kaenges + vi.var.KAENHV[u] + vi.var.KAENWAZ[u] + vi.var.KAENWIZ[u];
                } else {
                    // A year without an increase still runs gesamtbeitrag with a zero added sum,
                    // so its totals repeat the previous premium carried in btvordyn.
                    vi.hv.VS[u] = 0.0;
                    gesamtbeitrag(vi, u, va, inf);
                }

                // Cumulative sums: the entry at u + 1 is the entry at u plus the sum added in year
                // u, so index 1 holds the first-year sum.
                inf.SUVS[u + 1] = inf.SUVS[u] + vi.hv.VS[u];
                vi.var.SUVSRZ[u + 1] = vi.var.SUVSRZ[u] + vi.rz.VS[u];
                vi.var.SUVSRZMP[u + 1] = vi.var.SUVSRZMP[u] + vi.rzmp.VS[u];


                inf.WIZRENTE[u + 1] = inf.WIZRENTE[u] + vi.wiz.VS[u];
                inf.WAZRENTE[u + 1] = inf.WAZRENTE[u] + vi.waz.VS[u];
            }
        }
        // Years after the last increase, up to hv.n - 1, keep the cumulative sums reached at index
        // ndyn + 1.
        for (int u = vi.var.ndyn + 1; u <= vi.hv.n - 1; u++) {
            inf.SUVS[u + 1] = inf.SUVS[vi.var.ndyn + 1];
            vi.var.SUVSRZ[u + 1] = vi.var.SUVSRZ[vi.var.ndyn + 1];
            vi.var.SUVSRZMP[u + 1] = vi.var.SUVSRZMP[vi.var.ndyn + 1];
            inf.WIZRENTE[u + 1] = inf.WIZRENTE[vi.var.ndyn + 1];
            inf.WAZRENTE[u + 1] = inf.WAZRENTE[vi.var.ndyn + 1];
        }
        beitragNachDynamik(vi, va, inf);
    }

    /**
     * Builds per-year values up to nges. For each year it adds sobz and a bonus running total; for
     * group 'S' they come from the main sums, otherwise from the br sums while u <= br.n. Years
     * after ndyn + 1 copy the previous year's main, wiz, waz and rz premiums, rebuild the BZ
     * totals from paying components, and sum everything. Codes 705 and 715 then rescale the main
     * premium by tbap1 or tbap2, and va.been comes from index 1.
     */
    private static void beitragNachDynamik(HVi vi, HVa va, INF inf) {
        double sobz = 0.0, sumbonbez = 0.0, temp_sumch1 = 0.0;

        for (int u = 1; u <= vi.var.nges; u++) {
            // Each year adds the previous year's sum divided by zwrt and rounds the running total
            // to cents; the bonus uses the bonbz factor, split by consortium shares when konsortkz
            // is set.
            if (vi.ts.g == 'S') {
                sobz = Helper.ru(sobz + vi.hv.VS[u - 1] / vi.var.zwrt, 2);
                if (vi.konsortkz) {
                    sumbonbez = sumbonbez
                            + Helper.ru(vi.hv.konsortquoteBL * vi.hv.VS[u - 1] * vi.uko.bonbz / vi.var.zwrt, 2);
                    sumbonbez = sumbonbez
                            + Helper.ru(vi.hv.konsortquoteKON * vi.hv.VS[u - 1] * vi.uko1.bonbz / vi.var.zwrt, 2);
                } else {
                    sumbonbez = sumbonbez + vi.hv.VS[u - 1] * vi.uko.bonbz / vi.var.zwrt;
                    sumbonbez = Helper.ru(sumbonbez, 2);
                }
            } else {
                if (u <= vi.br.n) {
                    sobz = Helper.ru(sobz + vi.br.VS[u - 1] / vi.var.zwrtbz, 2);
                    if (vi.konsortkz) {
                        sumbonbez = sumbonbez
                                + Helper.ru(vi.bz.konsortquoteBL * vi.br.VS[u - 1] * vi.uko.bonbz / vi.var.zwrtbz, 2);
                        sumbonbez = sumbonbez
                                + Helper.ru(vi.bz.konsortquoteKON * vi.br.VS[u - 1] * vi.uko1.bonbz / vi.var.zwrtbz, 2);
                    } else {
                        sumbonbez = sumbonbez + vi.br.VS[u - 1] * vi.uko.bonbz / vi.var.zwrtbz;
                        sumbonbez = Helper.ru(sumbonbez, 2);
                    }
                } else {
                    // Once br's term is over, both running totals drop to 0 rather than keeping
                    // their last value.
                    sumbonbez = 0.0;
                    sobz = 0.0;
                }
            }

            inf.BZBR[u] = sobz;
            inf.BZBRBON[u] = sobz + sumbonbez;

            // Years up to ndyn + 1 already hold totals written by gesamtbeitrag, so only their
            // sobz values are set here.
            if (!(u > vi.var.ndyn + 1)) {
                continue;
            }
            // Main, wiz and waz premiums repeat the previous year only up to tges; beyond it the
            // entries are left unchanged.
            if (u <= vi.var.tges) {
                inf.HV.BT[u] = inf.HV.BT[u - 1];
                inf.HV.NETBT[u] = inf.HV.NETBT[u - 1];
                inf.BTHVWIZ[u] = inf.BTHVWIZ[u - 1];
                inf.WIZ.NETBT[u] = inf.WIZ.NETBT[u - 1];
                inf.WAZ.NETBT[u] = inf.WAZ.NETBT[u - 1];
                inf.WIZ.BT[u] = inf.WIZ.BT[u - 1];
                inf.WAZ.BT[u] = inf.WAZ.BT[u - 1];
            }
            // The BZ totals are rebuilt from the premiums of the BUZ components still paying in
            // year u.
            inf.BZ.BT[u] = 0.0;
            inf.BZ.NETBT[u] = 0.0;
            if (u <= vi.br.t) {
                inf.BZ.BT[u] = inf.BZ.BT[u] + vi.br.bt;
                inf.BZ.NETBT[u] = inf.BZ.NETBT[u] + vi.br.netbt;
            }
            if (u <= vi.bf.t) {
                inf.BZ.BT[u] = inf.BZ.BT[u] + vi.bf.bt;
                inf.BZ.NETBT[u] = inf.BZ.NETBT[u] + vi.bf.netbt;
            }
            if (u <= vi.bfrz.t) {
                inf.BZ.BT[u] = inf.BZ.BT[u] + vi.bfrz.bt;
                inf.BZ.NETBT[u] = inf.BZ.NETBT[u] + vi.bfrz.netbt;
            }
            if (u <= vi.bfrzmp.t) {
                inf.BZ.BT[u] = inf.BZ.BT[u] + vi.bfrzmp.bt;
                inf.BZ.NETBT[u] = inf.BZ.NETBT[u] + vi.bfrzmp.netbt;
            }
            if (u <= vi.bfuz.t) {
                inf.BZ.BT[u] = inf.BZ.BT[u] + vi.bfuz.bt;
                inf.BZ.NETBT[u] = inf.BZ.NETBT[u] + vi.bfuz.netbt;
            }
            if (u <= vi.bfuzmp.t) {
                inf.BZ.BT[u] = inf.BZ.BT[u] + vi.bfuzmp.bt;
                inf.BZ.NETBT[u] = inf.BZ.NETBT[u] + vi.bfuzmp.netbt;
            }

            if (u <= vi.bfwiz.t) {
                inf.BZ.BT[u] = inf.BZ.BT[u] + vi.bfwiz.bt;
                inf.BZ.NETBT[u] = inf.BZ.NETBT[u] + vi.bfwiz.netbt;
            }

            if (u <= vi.bfwaz.t) {
                inf.BZ.BT[u] = inf.BZ.BT[u] + vi.bfwaz.bt;
                inf.BZ.NETBT[u] = inf.BZ.NETBT[u] + vi.bfwaz.netbt;
            }

            // rz and rzmp repeat the previous year while u <= their term.
            if (u <= vi.rz.t) {
                inf.RZ.BT[u] = inf.RZ.BT[u - 1];
                inf.RZ.NETBT[u] = inf.RZ.NETBT[u - 1];
            }
            if (u <= vi.rzmp.t) {
                inf.RZMP.BT[u] = inf.RZMP.BT[u - 1];
                inf.RZMP.NETBT[u] = inf.RZMP.NETBT[u - 1];
            }

            // The uz premiums go to BTOD for art.inf 2 and 4 and to BTMD for 3, as in
            // gesamtbeitrag.
            switch (vi.art.inf) {
                case 2:

                    if (u <= vi.uz.t) {
                        vi.uz.BTOD[u] = vi.uz.bt;
                    }

                    if (u <= vi.uzmp.t) {
                        vi.uzmp.BTOD[u] = vi.uzmp.bt;
                    }

                    break;
                case 3:

                    if (u <= vi.uz.t) {
                        vi.uz.BTMD[u] = vi.uz.bt;
                    }

                    if (u <= vi.uzmp.t) {
                        vi.uzmp.BTMD[u] = vi.uzmp.bt;
                    }

                    break;
                case 4:

                    if (u <= vi.uz.t) {
                        vi.uz.BTOD[u] = vi.uz.bt;
                    }

                    if (u <= vi.uzmp.t) {
                        vi.uzmp.BTOD[u] = vi.uzmp.bt;
                    }

                    break;
            }

            // The year total adds uz and uzmp while they pay, and wiz/waz (already carried in
            // their arrays) up to tges.
            inf.SUM.BT[u] = inf.HV.BT[u] + inf.BZ.BT[u] + inf.RZ.BT[u] + inf.RZMP.BT[u];
            inf.SUM.NETBT[u] = inf.HV.NETBT[u] + inf.BZ.NETBT[u] + inf.RZ.NETBT[u] + inf.RZMP.NETBT[u];

            if (u <= vi.uz.t) {
                inf.SUM.BT[u] = inf.SUM.BT[u] + vi.uz.bt;
                inf.SUM.NETBT[u] = inf.SUM.NETBT[u] + vi.uz.bt;
            }
            if (u <= vi.uzmp.t) {
                inf.SUM.BT[u] = inf.SUM.BT[u] + vi.uzmp.bt;
                inf.SUM.NETBT[u] = inf.SUM.NETBT[u] + vi.uzmp.bt;
            }
            if (u <= vi.var.tges) {
                inf.SUM.BT[u] = inf.SUM.BT[u] + inf.WIZ.BT[u] + inf.WAZ.BT[u];
                inf.SUM.NETBT[u] = inf.SUM.NETBT[u] + inf.WIZ.NETBT[u] + inf.WAZ.NETBT[u];
            }
        }

        // For codes 705 and 715, years 1 to tbac2 get a main premium from the year-0 TBA scaled by
        // tbap1 up to tbac1 and by tbap2 afterwards, with the same rounding cascade as btg.
        if (Helper.istWertIn(vi.ts.f, 705.0, 715.0)) {
            for (int i = 1; i <= vi.var.tbac2; i++) {
                double BTA;
                if (i <= vi.var.tbac1) {
                    BTA = vi.var.tbap1;
                } else {
                    BTA = vi.var.tbap2;
                }
                int divisor = vi.var.zw == 5 ? 1 : vi.var.zw;
                double sumch1 = Helper.ru(vi.hv.TBA[0] * (1 + vi.var.zubz), 2);
                sumch1 = Helper.ru(sumch1 * (1 + vi.hv.kos.rho), 2);
                sumch1 = Helper.ru(sumch1 / divisor, 2);
                sumch1 = Helper.ru(sumch1 * BTA, 2);
                inf.HV.BT[i] = sumch1;
                if (vi.art.gw == 2) {
                    double summe = 0.0;
                    temp_sumch1 = vi.hv.TBA[0] * BTA - vi.hv.kos.stksbpf;
                    temp_sumch1 = temp_sumch1 / divisor;

                    if (vi.konsortkz) {
                        summe = Helper.ru(vi.hv.konsortquoteBL * temp_sumch1 * vi.uko.SOHV[i], 2);
                        summe = summe + Helper.ru(vi.hv.konsortquoteKON * temp_sumch1 * vi.uko1.SOHV[i], 2);
                    } else {
                        summe = Helper.ru(temp_sumch1 * vi.uko.SOHV[i], 2);
                    }
                    inf.HV.NETBT[i] = inf.HV.BT[i] - summe;
                } else {
                    inf.HV.NETBT[i] = inf.HV.BT[i];
                }

                // cb is 1 up to tges and 0 after, so waz and wiz premiums count only within tges.
                int cb = 0;
                if (i <= vi.var.tges) {
                    cb = 1;
                }
                inf.SUM.BT[i] = inf.HV.BT[i] + inf.BZ.BT[i] +
                        inf.RZ.BT[i] + inf.RZMP.BT[i] +
                        vi.uz.bt + vi.uzmp.bt +
                        cb * (vi.waz.bt + vi.wiz.bt);
                inf.SUM.NETBT[i] = inf.HV.NETBT[i] + inf.BZ.NETBT[i] +
                        inf.RZ.NETBT[i] + inf.RZMP.NETBT[i] +
                        vi.uz.bt + vi.uzmp.bt +
                        cb * (vi.waz.bt + vi.wiz.bt);
            }

            // The main premium for index 1 (year 0) is copied back into vi and va so they match
            // the rescaled first year.
            vi.hv.bt = inf.HV.BT[1];
            va.bthv = vi.hv.bt;
            vi.hv.netbt = inf.HV.NETBT[1];
            va.netbthv = vi.hv.netbt;
        }
        // The first-year totals at index 1 become the contract's premium in va.been and its net
        // value.
        va.been = inf.SUM.BT[1];
        vi.var.netbeen = inf.SUM.NETBT[1];
    }

    /**
     * One-year BUZ rate for year u: AXAIJ from u to u + 1 on NAIJ for ID 10 and on NAIJR for every
     * other ID, loaded by gamma4 and lz.
     */
    public static double tarifFondsBUZ(VTi ti, KOS kos, KTBUZ ktbuz, int u, int x) {
        double temp_tfb = 0.0;

        double[] hktdxx = ktbuz.NXAA;
        double[] hktxyz = ktbuz.NAIJR;

        if (ti.ID == 10) {
            hktxyz = ktbuz.NAIJ;
        }
        temp_tfb = (1 + kos.gamma4) * (1.0 + kos.lz) * Formelsammlung.AXAIJ(hktxyz, hktdxx, x, u, u + 1);
        return temp_tfb;
    }
}
