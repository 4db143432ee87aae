/*
 * Projects a contract's values year by year and month by month into the shared INF result tables,
 * for five interest scenarios at index 1 to 5. fkVerlaufFonds builds monthly reserve paths, books
 * charges into vi.var.EFFKOSTEN and TRANSKOSTEN, and feeds yearly shares into the SD and BW
 * account arrays through fkSchlussueberschuss and fkBewertungsreserve. It then fills the yearly
 * HV, SUM, RZ, BZ and STORNO tables. fkAbruf reads several of those INF tables, among them GESLRK,
 * SUM.RK, SUM.SDRK and SUM.BWRK, together with caller-supplied barwerte, and writes values for a
 * window of years ending after vi.hv.n. Both methods return nothing and write only into the
 * objects and arrays passed to them, with Ueberschuesse and DynHybrid doing the rate and
 * premium-split calls.
 */
package de.belmefen.leben.rk.impl.flexklassik;

import de.belmefen.leben.rk.impl.dynhybrid.DynHybrid;
import de.belmefen.leben.rk.impl.model.Gewinn;
import de.belmefen.leben.rk.impl.model.HVi;
import de.belmefen.leben.rk.impl.model.HVm;
import de.belmefen.leben.rk.impl.model.KOS;
import de.belmefen.leben.rk.impl.model.RW;
import de.belmefen.leben.rk.impl.model.UKO;
import de.belmefen.leben.rk.impl.reserve.Reserve;
import de.belmefen.leben.rk.impl.ueberschuesse.Ueberschuesse;
import de.belmefen.leben.rk.impl.verlauf.Verlauf;
import de.belmefen.leben.rk.model.HVa;
import de.belmefen.leben.rk.model.HVe;
import de.belmefen.leben.rk.model.INF;
import de.belmefen.leben.rk.priip.model.PPi;
import de.belmefen.leben.rk.util.Helper;
import de.belmefen.leben.rk.util.MEMSET;

/**
 * Holds no per-call state of its own; every value it computes lives in the passed vi, ve, va, inf,
 * pi and output arrays.
 */
public final class FlexKlassik {

    /**
     * Gets the MUER table, vi.uko and vi.uko1 for rate and account calls, and provides faktorSDBW
     * for the early-year SD and BW values.
     */
    private final Ueberschuesse ueberschuesse;
    /**
     * Gets the four 123-slot arrays and returns a map read under the key zuzk; also called each
     * year per scenario when buz, rzv or uzv is set.
     */
    private final DynHybrid dynHybrid;

    public FlexKlassik(Ueberschuesse ueberschuesse, DynHybrid dynHybrid) {
        this.ueberschuesse = ueberschuesse;
        this.dynHybrid = dynHybrid;
    }

    /**
     * Fills per-slot tables for slots i = 0..nvorphase + flx.n, where slot i maps to year t =
     * vi.hv.n + i - va.nvorphase; with hv.n 20 and nvorphase 3, slot 0 is year 17 and slot 3 is
     * year 20. barwerte must reach index hv.n + flx.n. The INF year tables it reads should be
     * filled first. RFAK factors are applied per 10000, e.g. 50000 times 400 divided by 10000
     * gives 2000.
     */
    public void fkAbruf(
            HVe ve,
            HVa va,
            HVi vi,
            INF inf,
            double[] barwerte
    ) {
        int t = 0;
        // muer is the vi.uko.MUER array itself, not a copy, so the rate call writes into the
        // contract's table; muer[1] is saved so that callers see the entry value after return.
        double[] muer = vi.uko.MUER;
        double oldMuer = muer[1];
        for (int i = 0; i <= va.nvorphase + vi.flx.n; i++) {
            t = vi.hv.n + i - va.nvorphase;
            // Runs before line-by-line use of muer[1] below, so each slot's RZWFLGL uses whatever
            // this call left in muer[1] for age vi.var.x + t.
            ueberschuesse.MUERSATZBELEGEN(vi.var.x + t, ve, va, vi, muer);
            // KAENFLEX adds the caller's barwerte to the BZ and RZ RK values of the same year t;
            // RZWFLEX scales it by RFAKGARBT of the slot.
            inf.KAENFLEX[i] = Helper.ru(barwerte[t] + inf.BZ.RK[t] + inf.RZ.RK[t], 2);
            inf.RZWFLEX[i] = Helper.ru(inf.KAENFLEX[i] * va.RFAKGARBT[i] / 10000d, 2);
            // Scenarios run 1 to 5 and index 0 stays untouched; RZWFLGL applies 1 + muer[1] to the
            // RFAK-scaled ABLEFLEX.
            for (int zins = 1; zins < 6; zins++) {
                inf.ABLEFLEX[1][zins][i] = inf.GESLRK[zins][t] + inf.BZ.GESLRK[zins][t] + inf.RZ.RK[t];
                inf.RABLZWFL[1][zins][i] = Helper.ru(inf.ABLEFLEX[1][zins][i] * va.RFAK[i] / 10000d, 2);
                inf.RZWFLGL[zins][i] = Helper.ru(inf.RABLZWFL[1][zins][i] * (1d + muer[1]), 2);
            }
        }
        // A separate pass because RENTE is indexed by year, not slot; slots before nvorphase all
        // take barwerte[hv.n] with the factor at slot nvorphase, so with nvorphase 3 the years
        // hv.n - 3 to hv.n - 1 get the same amount as year hv.n.
        for (int i = 0; i <= va.nvorphase + vi.flx.n; i++) {
            t = vi.hv.n + i - va.nvorphase;
            if (i < va.nvorphase) {
                inf.RENTE[t] = Helper.ru(Helper.ru(barwerte[vi.hv.n], 2) * va.RFAKGARBT[va.nvorphase] / 10000d, 2);
            } else {
                inf.RENTE[t] = Helper.ru(Helper.ru(barwerte[t], 2) * va.RFAKGARBT[i] / 10000d, 2);
            }
        }
        // Slot nvorphase is year vi.hv.n, so ABLE and RZWABL hold that year's values.
        for (int zins = 1; zins < 6; zins++) {
            inf.ABLE[1][zins] = inf.ABLEFLEX[1][zins][va.nvorphase];
            inf.RZWABL[1][zins] = inf.RABLZWFL[1][zins][va.nvorphase];
        }
        // ueable is scenario vi.indZins's total at year hv.n less that year's summed RK, SDRK and
        // BWRK.
        inf.ueable = inf.ABLE[1][vi.indZins] - inf.SUM.RK[vi.hv.n] - inf.SUM.SDRK[vi.indZins][vi.hv.n] - inf.SUM.BWRK[vi.indZins][vi.hv.n];
        // Puts back the value saved on entry.
        muer[1] = oldMuer;
    }

    /**
     * Runs years t = 1..ve.nges and months 1..12 for scenarios 1 to 5; index 0 of scenario, year
     * and month is never written. Three strands move together: reserveswert, fed by contributions;
     * reserveswert3, seeded only with zuzk; and reserveueb, grown by diskontfaktor. Month-end
     * values are carried to monat + 1, or to [t + 1][1] after month 12. diskontfaktor's 121 year
     * slots require ve.nges ≤ 120; ergebnisWerte needs ve.nges + 1 slots and startWerte at least
     * 6.
     */
    public void fkVerlaufFonds(
            HVi vi,
            HVe ve,
            HVa va,
            INF inf,
            HVm vm,
            PPi pi,
            double[][] dynWerte,
            double[] ergebnisWerte,
            double[] startWerte
    ) {
        int t = 0;
        double btsumme = 0;
        double btsummeerst = 0;

        // The year dimension of 123 leaves room for the carry into t + 1 written at month 12.
        double[][][] diskontfaktor = new double[6][121][13];
        // garniv is a percentage, so 100 gives 1.0; the amount garantiezins * btsumme is used
        // below as cap and floor.
        double garantiezins = ve.garniv / 100d;
        RW rechenwerte = new RW();
        double[] nettoBeitragen = new double[123];
        double[] sterbedin = new double[123];
        double[] kosten = new double[123];
        double[] abgangswkt = new double[123];
        double[][][] sdwertuko = new double[6][123][13];
        double[][][] sdbonuko = new double[6][123][13];
        double[][][] sdwertuko1 = new double[6][123][13];
        double[][][] sdbonuko1 = new double[6][123][13];
        double[][][] bwwertuko = new double[6][123][13];
        double[][][] bwbonuko = new double[6][123][13];
        double[][][] bwwertuko1 = new double[6][123][13];
        double[][][] bwbonuko1 = new double[6][123][13];
        double[][][] sdbwuko = new double[6][123][13];
        double[][][] bwbwuko = new double[6][123][13];
        double[][][] sdbwuko1 = new double[6][123][13];
        double[][][] bwbwuko1 = new double[6][123][13];
        double[][][] reserveswert = new double[6][123][13];
        double[][][] reserveueb = new double[6][123][13];
        double[][][] reserveswert1 = new double[6][123][13];
        double[][][] reserveswert3 = new double[6][123][13];
        double[][][] reserveswert4 = new double[6][123][13];
        double[][][] reserveueb2 = new double[6][123][13];
        double[][][] reserveswert2 = new double[6][123][13];
        double[][][] reserveswert8 = new double[6][123][13];
        double[][] zinsfaktor = new double[123][13];

        KOS kos = vi.hv.kos;

        // With konsortkz both vi.uko1 (with vi.ts.mandant) and vi.uko (with code 1) are handled
        // for every year, because the monthly loop later splits shares between them by
        // konsortquoteBL and konsortquoteKON.
        if (vi.konsortkz) {
            for (t = 1; t <= ve.nges; t++) {

                ueberschuesse.SCHLUSSUEBERSCHUSS(vi, vi.uko1, 0d, 0, t, vi.hv.t, ve.nges, vi.ts.mandant, pi.PRIIPKZ);
                ueberschuesse.SCHLUSSUEBERSCHUSS(vi, vi.uko, 0d, 0, t, vi.hv.t, ve.nges, (short) 1, pi.PRIIPKZ);

                ueberschuesse.BEWERTUNGSRESERVE(vi, vi.uko1, 0d, 0, t, vi.hv.t, vi.ts.mandant);
                ueberschuesse.BEWERTUNGSRESERVE(vi, vi.uko, 0d, 0, t, vi.hv.t, (short) 1);
            }
        } else {
            for (t = 1; t <= ve.nges; t++) {

                ueberschuesse.SCHLUSSUEBERSCHUSS(vi, vi.uko, 0d, 0, t, vi.hv.t, ve.nges, vi.ts.mandant, pi.PRIIPKZ);

                ueberschuesse.BEWERTUNGSRESERVE(vi, vi.uko, 0d, 0, t, vi.hv.t, vi.ts.mandant);
            }
        }
        // Both cost tables go through MEMSET.setzeArray before the loops, which only add to or
        // subtract from their existing cells.
        MEMSET.setzeArray(vi.var.EFFKOSTEN);
        MEMSET.setzeArray(vi.var.TRANSKOSTEN);

        Gewinn gewinn = new Gewinn();
        Gewinn gewinn1 = new Gewinn();
        // 0.0075 becomes 0.015 unless zw is 5; the value is used only in the abRK cap below.
        double fondskostenrz = 0.0075;
        if (vi.var.zw != 5) {
            fondskostenrz = fondskostenrz + 0.0075;
        }
        int hvMaxT = vi.hv.n;

        // z = 1/12 gives monthly steps: ogc and trk are Helper.pow(1 + annual value, z) - 1, and
        // each month reserves are multiplied by Helper.pow(zinsfaktor, z).
        double z = 1d / 12d;
        double ogc = Helper.pow(1d + (vi.OGCFondsGew), z) - 1d;
        double trk = Helper.pow(1d + (pi.TRKFONDSGEW), z) - 1d;


        // zw == 5 is the case in which a contribution enters only at t = 1, month 1; it also takes
        // rechnungzins from irEB.
        double rechnungzins = vi.ir;
        if (vi.var.zw == 5) {
            rechnungzins = vi.irEB;
        }
        // The four arrays are read later by year index; zuzk later seeds reserveswert3 and, when
        // zw is not 5, comes off EFFKOSTEN at t = 1, month 1.
        double zuzk = (double) dynHybrid.dynHybBeitragszerlegung(ve, vi, inf, vm, nettoBeitragen, sterbedin, kosten, abgangswkt).get("zuzk");
        // abgabe applies to both reserveswert and reserveswert3, abgabeueb to reserveueb, each as
        // a twelfth of the yearly rate.
        double abgabe = kos.gamma1DK / 12d;
        double abgabeueb = kos.gammaUeb / 12d;

        // Builds reserveueb's monthly factor per scenario: gw 27 with PRIIPKZ uses FFZINSVEKTOR
        // per year and month, the _Stress vector only for scenario vi.indWeZins, netted by ogc and
        // trk; gw 27 with brunetkz uses FZINS gross; other gw 27 cases use FZINS net of
        // OGCFondsGew. Any other gw uses iBon for every scenario.
        for (t = 1; t <= ve.nges; t++) {

            for (int monat = 1; monat < 13; monat++) {

                for (int az = 1; az < 6; az++) {
                    if (vi.art.gw == 27) {
                        if (pi.PRIIPKZ) {
                            if (az == vi.indWeZins) {
                                diskontfaktor[az][t][monat] = ((1d + pi.FFZINSVEKTOR_Stress[t][monat] - ogc) - trk) / (1d + ogc + trk);
                            } else {
                                diskontfaktor[az][t][monat] = ((1d + pi.FFZINSVEKTOR[t][monat] - ogc) - trk) / (1d + ogc + trk);
                            }
                        } else if (vi.brunetkz) {
                            diskontfaktor[az][t][monat] = Helper.pow(1d + (vi.FZINS[az]), z);
                        } else {
                            diskontfaktor[az][t][monat] = Helper.pow(1d + ((vi.FZINS[az] - vi.OGCFondsGew) / (1d + vi.OGCFondsGew)), z);
                        }
                    } else {
                        diskontfaktor[az][t][monat] = Helper.pow(1d + vi.iBon, z);
                    }
                }
            }
        }
        for (t = 1; t <= ve.nges; t++) {
            for (int monat = 1; monat < 13; monat++) {

                // Starts each month at 1 + rechnungzins; the check further down can only lower it,
                // never below 1.
                zinsfaktor[t][monat] = 1d + rechnungzins;
                // A month is a payment month when monat - 1 is a multiple of 12 / zw: zw 4 gives
                // months 1, 4, 7 and 10, zw 12 every month. The zw != 5 test comes first, so 12 /
                // 5 is never used.
                if ((vi.var.zw != 5 && 0 == (monat - 1) % (12 / vi.var.zw)) || (vi.var.zw == 5 && t == 1 && monat == 1)) {
                    // btsumme counts contributions paid so far: with zw 12 and BT[t] 100 it is
                    // 1200 after year 1 and 2400 after year 2; zuzahl is added once, in the first
                    // month.
                    btsumme = btsumme + inf.HV.BT[t];
                    if (t <= Math.max(1, ve.tges)) {
                        btsummeerst = btsummeerst + inf.HV.BT[1];
                    }
                    if (t == 1 && monat == 1 && vi.kz.zuz1) {
                        btsumme = btsumme + vi.var.zuzahl;
                        btsummeerst = btsummeerst + vi.var.zuzahl;
                    }
                }
                for (int zins = 1; zins < 6; zins++) {
                    double temp = 0;

                    //korrektur kosten abziehen
                    if (vi.var.zw == 5) {
                        if (t == 1 && monat == 1) {
                            temp = kosten[1];
                            vi.var.EFFKOSTEN[zins][t][monat] = vi.var.EFFKOSTEN[zins][t][monat] - kosten[1];
                        }
                    } else {
                        if (0 == (monat - 1) % (12 / vi.var.zw)) {
                            temp = kosten[t];
                            vi.var.EFFKOSTEN[zins][t][monat] = vi.var.EFFKOSTEN[zins][t][monat] - kosten[t];
                            // zuzk comes off EFFKOSTEN only at the very first month and only when
                            // zw is not 5.
                            if (t == 1 && monat == 1) {
                                vi.var.EFFKOSTEN[zins][t][monat] = vi.var.EFFKOSTEN[zins][t][monat] - zuzk;
                            }
                            // Up to year bf.t the payment also carries dynWerte; the row stops at
                            // ve.ndyn, so with ndyn 3 years 4 onward all read row 3.
                            if (t <= vi.bf.t) {
                                temp = temp + dynWerte[Math.min(t - 1, ve.ndyn)][monat];
                            }
                        }
                    }

                    // At month 1 the current rechenwerte.buzabl enters reserveueb; the buz block
                    // at each year's end zeroes it and passes rechenwerte to Verlauf.buzUmbuchung,
                    // so later years add what that block leaves.
                    if (monat == 1 && vi.kz.buz) {
                        reserveueb[zins][t][monat] = reserveueb[zins][t][monat] + rechenwerte.buzabl;
                    }

                    double stks = 0;
                    // The yearly piece cost is spread over 12 months, from stksbpf while t ≤ tges
                    // and from stksbfr afterwards.
                    if (t <= ve.tges) {
                        stks = kos.stksbpf / 12d;
                    } else {
                        stks = kos.stksbfr / 12d;
                    }

                    double abgRes = 0;
                    double abgBon = 0;
                    double abgUe = 0;
                    // reserveswert1 keeps the value after contribution and piece cost but before
                    // the percentage charge; together with reserveswert4 it feeds the yearly
                    // average summittelwert.
                    reserveswert1[zins][t][monat] = reserveswert[zins][t][monat] + temp - stks;
                    reserveswert[zins][t][monat] = reserveswert1[zins][t][monat];

                    // reserveswert3 is seeded with zuzk only here; afterwards it changes only by
                    // its own charge and growth.
                    if (monat == 1 && t == 1) {
                        reserveswert3[zins][t][monat] = zuzk;
                    }
                    reserveswert4[zins][t][monat] = reserveswert3[zins][t][monat];

                    // Each charge is the monthly rate times the current strand: gamma1DK 0.012
                    // gives abgabe 0.001, so a reserve of 5000 pays 5.00. All three charges and
                    // stks go to EFFKOSTEN.
                    abgRes = Helper.ru(abgabe * reserveswert[zins][t][monat], 2);
                    abgBon = Helper.ru(abgabe * reserveswert3[zins][t][monat], 2);
                    abgUe = Helper.ru(abgabeueb * reserveueb[zins][t][monat], 2);

                    vi.var.EFFKOSTEN[zins][t][monat] = vi.var.EFFKOSTEN[zins][t][monat] + stks + abgRes + abgBon + abgUe;
                    reserveueb[zins][t][monat] = reserveueb[zins][t][monat] - abgUe;
                    // reserveueb2, reserveswert2 and reserveswert8 freeze each month's
                    // post-charge, pre-growth values for the year-end averaging.
                    reserveueb2[zins][t][monat] = reserveueb[zins][t][monat];
                    reserveswert[zins][t][monat] = reserveswert[zins][t][monat] - abgRes;
                    reserveswert2[zins][t][monat] = reserveswert[zins][t][monat];
                    reserveswert3[zins][t][monat] = reserveswert3[zins][t][monat] - abgBon;
                    reserveswert8[zins][t][monat] = reserveswert3[zins][t][monat];
                    // startWerte keeps each scenario's reserveswert after the first month's
                    // charge.
                    if (t == 1 && monat == 1) {
                        startWerte[zins] = reserveswert[zins][t][monat];
                    }

                    // If a month's growth would lift the two strands above garantiezins * btsumme,
                    // zinsfaktor is replaced by a value from Helper.pot and Helper.aru of that
                    // amount over the current sum, kept between 1 and the old factor. The division
                    // only runs when the product exceeds the amount, so a zero sum against a
                    // non-negative amount never reaches it. zinsfaktor has no scenario index, so a
                    // lowered value is the start for later scenarios in the same month.
                    if (((reserveswert3[zins][t][monat] + reserveswert[zins][t][monat])
                            * Helper.pow(zinsfaktor[t][monat], z))
                            > garantiezins * btsumme) {
                        zinsfaktor[t][monat] = Math.max(1d, Math.min(zinsfaktor[t][monat], Helper.aru(Helper.pot((garantiezins * btsumme) / (reserveswert[zins][t][monat] + reserveswert3[zins][t][monat]), 12), 8)));
                    }

                    // Months 1 to 11 hand grown values to monat + 1; month 12 hands them to [t +
                    // 1][1], where the next year starts.
                    if (monat < 12) {
                        if (vi.art.gw == 27) {
                            reserveswert[zins][t][monat] = Helper.ru(reserveswert[zins][t][monat] * Helper.pow(zinsfaktor[t][monat], z), 2);
                            reserveswert[zins][t][monat + 1] = reserveswert[zins][t][monat];
                            reserveswert3[zins][t][monat] = Helper.ru(reserveswert3[zins][t][monat] * Helper.pow(zinsfaktor[t][monat], z), 2);
                            reserveswert3[zins][t][monat + 1] = reserveswert3[zins][t][monat];

                            // For gw 27, ogc and trk are charged on reserveueb before
                            // diskontfaktor is applied, into EFFKOSTEN and TRANSKOSTEN.
                            vi.var.EFFKOSTEN[zins][t][monat] = vi.var.EFFKOSTEN[zins][t][monat] + Helper.ru(ogc * reserveueb[zins][t][monat], 2);
                            vi.var.TRANSKOSTEN[zins][t][monat] = vi.var.TRANSKOSTEN[zins][t][monat] + Helper.ru(trk * reserveueb[zins][t][monat], 2);
                        } else {
                            reserveswert[zins][t][monat] = Helper.ru(reserveswert[zins][t][monat] * Helper.pow(zinsfaktor[t][monat], z), 2);
                            reserveswert[zins][t][monat + 1] = reserveswert[zins][t][monat];
                            reserveswert3[zins][t][monat] = Helper.ru(reserveswert3[zins][t][monat] * Helper.pow(zinsfaktor[t][monat], z), 2);
                            reserveswert3[zins][t][monat + 1] = reserveswert3[zins][t][monat];
                        }

                        reserveueb[zins][t][monat] = Helper.ru(reserveueb[zins][t][monat] * diskontfaktor[zins][t][monat], 2);
                        reserveueb[zins][t][monat + 1] = reserveueb[zins][t][monat];
                    } else {
                        reserveswert[zins][t][monat] = Helper.ru(reserveswert[zins][t][monat] * Helper.pow(zinsfaktor[t][monat], z), 2);
                        reserveswert[zins][t + 1][1] = reserveswert[zins][t][monat];
                        reserveswert3[zins][t][monat] = Helper.ru(reserveswert3[zins][t][monat] * Helper.pow(zinsfaktor[t][monat], z), 2);
                        reserveswert3[zins][t + 1][1] = reserveswert3[zins][t][monat];

                        if (vi.art.gw == 27) {
                            vi.var.EFFKOSTEN[zins][t][monat] = vi.var.EFFKOSTEN[zins][t][monat] + Helper.ru(ogc * reserveueb[zins][t][monat], 2);
                            vi.var.TRANSKOSTEN[zins][t][monat] = vi.var.TRANSKOSTEN[zins][t][monat] + Helper.ru(trk * reserveueb[zins][t][monat], 2);
                        }
                        reserveueb[zins][t][monat] = Helper.ru(reserveueb[zins][t][monat] * diskontfaktor[zins][t][monat], 2);
                        reserveueb[zins][t + 1][1] = reserveueb[zins][t][monat];
                    }

                    double sumueb = 0;
                    double sumuebuko = 0;
                    double sumueb2 = 0;
                    double sumuebuko2 = 0;
                    double summittelwert = 0;
                    double oldmit = 1;
                    // Year-end step. oldmit for month i is the growth over months 1 to i - 1, so
                    // each snapshot is taken back to the start of the year; month 1 divides by 1.
                    if (monat == 12) {
                        for (int i = 1; i < 13; i++) {
                            oldmit = 1;
                            for (int k = 1; k <= i - 1; k++) {
                                oldmit = Helper.ru(oldmit * Helper.pow(zinsfaktor[t][k], z), 10);
                            }
                            sumueb = Helper.ru(sumueb + (reserveswert2[zins][t][i] / oldmit / 12d), 4);
                            sumueb2 = Helper.ru(sumueb2 + (reserveswert8[zins][t][i] / oldmit / 12d), 4);
                            // sumuebuko discounts reserveueb snapshots at iBon, while sumuebuko2
                            // uses them as they are; gw 27 keeps only sumuebuko2, other gw only
                            // sumuebuko.
                            sumuebuko = Helper.ru(sumuebuko + (reserveueb2[zins][t][i] / Helper.pow(1d + vi.iBon, (i - 1) / 12d) / 12d), 4);
                            sumuebuko2 = Helper.ru(sumuebuko2 + (reserveueb2[zins][t][i] / 12d), 4);
                            summittelwert = summittelwert + ((reserveswert4[zins][t][i] + reserveswert1[zins][t][i]) / 12d);
                        }
                        if (vi.art.gw == 27) {
                            sumuebuko = 0;
                        } else {
                            sumuebuko2 = 0;
                        }
                        // After the loop oldmit covers months 1 to 11; month 12's factor makes it
                        // the growth of the whole year.
                        oldmit = oldmit * Helper.pow(zinsfaktor[t][12], z);
                        double sdwert;
                        // Each term is max(oldmit + mindzins - 1, UEZI + rechnungzins) + 1 -
                        // oldmit, the part above the year's growth: oldmit 1.01, mindzins 0.005
                        // and UEZI + rechnungzins 0.03 give 0.03 + 1 - 1.01 = 0.02 of sumueb.
                        // UEZIZ applies to sumueb2 and UEZIBON to sumuebuko; with konsortkz each
                        // term is taken with vi.uko at konsortquoteBL and vi.uko1 at
                        // konsortquoteKON.
                        if (vi.konsortkz) {
                            double app = Helper.ru(vi.hv.konsortquoteBL
                                    * (Math.max(oldmit + vi.uko.mindzins - 1, vi.uko.UEZI[zins][t] + rechnungzins) + 1 - oldmit)
                                    * sumueb, 2);
                            app = app + Helper.ru(vi.hv.konsortquoteKON
                                    * (Math.max(oldmit + vi.uko1.mindzins - 1, vi.uko1.UEZI[zins][t] + rechnungzins) + 1 - oldmit)
                                    * sumueb, 2);
                            app = app + Helper.ru(vi.hv.konsortquoteBL
                                    * (Math.max(oldmit + vi.uko.mindzins - 1, vi.uko.UEZIZ[zins][t] + rechnungzins) + 1 - oldmit)
                                    * sumueb2, 2);
                            app = app + Helper.ru(vi.hv.konsortquoteKON
                                    * (Math.max(oldmit + vi.uko1.mindzins - 1, vi.uko1.UEZIZ[zins][t] + rechnungzins) + 1 - oldmit)
                                    * sumueb2, 2);
                            app = app + Helper.ru(vi.hv.konsortquoteBL * vi.uko.UEZIBON[zins][t] * sumuebuko, 2);
                            app = app + Helper.ru(vi.hv.konsortquoteKON * vi.uko1.UEZIBON[zins][t] * sumuebuko, 2);
                            sdwert = app;
                        } else {
                            double sum = Helper.ru((Math.max(oldmit + vi.uko.mindzins - 1, vi.uko.UEZI[zins][t] + rechnungzins) + 1 - oldmit) * sumueb, 2);
                            sum = sum + Helper.ru((Math.max(oldmit + vi.uko.mindzins - 1, vi.uko.UEZIZ[zins][t] + rechnungzins) + 1 - oldmit) * sumueb2, 2);
                            sum = sum + Helper.ru(vi.uko.UEZIBON[zins][t] * sumuebuko, 2);
                            sdwert = sum;
                        }

                        // sds adds gamma1Ueb on summittelwert and stksueb, betaueb on BT[t] * zw
                        // while t ≤ tges, and betazueb on zuzahl in year 1.
                        double sds = Helper.ru(kos.gamma1Ueb * summittelwert, 2) + kos.stksueb;

                        if (t <= ve.tges) {
                            sds = sds + Helper.ru(kos.betaueb * inf.HV.BT[t] * vi.var.zw, 2);
                        }
                        if (t == 1) {
                            sds = sds + Helper.ru(kos.betazueb * vi.var.zuzahl, 2);
                        }
                        double vzk = 0;

                        // sdwert caps what is booked: with sdwert 120 and sds 80, 80 goes to
                        // EFFKOSTEN and vzk 40 goes to reserveueb; with sds above sdwert all of
                        // sdwert is booked and vzk is 0.
                        if (sds > sdwert) {
                            vi.var.EFFKOSTEN[zins][t][monat] = vi.var.EFFKOSTEN[zins][t][monat] + sdwert;
                            vzk = 0;
                        } else {
                            vzk = sdwert - sds;
                            vi.var.EFFKOSTEN[zins][t][monat] = vi.var.EFFKOSTEN[zins][t][monat] + sds;
                        }
                        // This comes after sdwert, so up to year uko.wz only the SDFONDS and
                        // BWFONDS share passed to the account helpers drops out.
                        if (t <= vi.uko.wz) {
                            sumuebuko2 = 0;
                        }
                        // Each account gets its quota of the four averages; with konsortkz false
                        // the *1 arrays stay zero, so the year tables below add zero for them.
                        if (vi.konsortkz) {
                            double anteilResBL = vi.hv.konsortquoteBL * sumueb;
                            double anteilResKON = vi.hv.konsortquoteKON * sumueb;
                            double anteilZuzBL = vi.hv.konsortquoteBL * sumueb2;
                            double anteilZuzKON = vi.hv.konsortquoteKON * sumueb2;
                            double anteilUebBL = vi.hv.konsortquoteBL * sumuebuko;
                            double anteilUebKON = vi.hv.konsortquoteKON * sumuebuko;
                            double anteilFondsBL = vi.hv.konsortquoteBL * sumuebuko2;
                            double anteilFondsKON = vi.hv.konsortquoteKON * sumuebuko2;
                            fkSchlussueberschuss(vi.uko, sdwertuko, sdbonuko, sdbwuko, anteilResBL, anteilZuzBL, anteilUebBL, anteilFondsBL,
                                    zins, t, monat, hvMaxT, vi.var.zw, ve.tges, va.nvorphase);
                            fkSchlussueberschuss(vi.uko1, sdwertuko1, sdbonuko1, sdbwuko1, anteilResKON, anteilZuzKON, anteilUebKON, anteilFondsKON,
                                    zins, t, monat, hvMaxT, vi.var.zw, ve.tges, va.nvorphase);
                            fkBewertungsreserve(vi.uko, bwwertuko, bwbonuko, bwbwuko, anteilResBL, anteilZuzBL, anteilUebBL, anteilFondsBL,
                                    zins, t, monat, hvMaxT, vi.var.zw, ve.tges, va.nvorphase);
                            fkBewertungsreserve(vi.uko1, bwwertuko1, bwbonuko1, bwbwuko1, anteilResKON, anteilZuzKON, anteilUebKON, anteilFondsKON,
                                    zins, t, monat, hvMaxT, vi.var.zw, ve.tges, va.nvorphase);
                        } else {
                            fkSchlussueberschuss(vi.uko, sdwertuko, sdbonuko, sdbwuko, sumueb, sumueb2, sumuebuko, sumuebuko2,
                                    zins, t, monat, hvMaxT, vi.var.zw, ve.tges, va.nvorphase);
                            fkBewertungsreserve(vi.uko, bwwertuko, bwbonuko, bwbwuko, sumueb, sumueb2, sumuebuko, sumuebuko2,
                                    zins, t, monat, hvMaxT, vi.var.zw, ve.tges, va.nvorphase);
                        }
                        // vzk is added after the helper calls, so it reaches only the year-end
                        // reserveueb and its carry into t + 1.
                        reserveueb[zins][t][monat] = reserveueb[zins][t][monat] + vzk;
                        reserveueb[zins][t + 1][1] = reserveueb[zins][t][monat];
                    }
                }
            }
            if (vi.kz.buz || vi.kz.rzv || vi.kz.uzv) {
                for (int zins = 1; zins < 6; zins++) {
                    dynHybrid.dynHybVerlaufBUZ(t, zins, vi, ve, va, inf, rechenwerte, gewinn, gewinn1, pi.PRIIPKZ);
                }
            }

            // Slot 0 of this year's SDBZ and BWBZ in both accounts is set to 0 before the buz
            // block.
            vi.uko.SDBZ[t][0] = 0;
            vi.uko.BWBZ[t][0] = 0;
            vi.uko1.SDBZ[t][0] = 0;
            vi.uko1.BWBZ[t][0] = 0;
            // Per scenario: rechenwerte.buzabl is reset, Verlauf.buzVA runs for br, bf, bfrz and
            // bfuz, their parts are summed into BZ.GESLRK and BZ.GESLTOD, and only then are the
            // four rebooked through Verlauf.buzUmbuchung.
            if (vi.kz.buz) {
                for (int zins = 1; zins < 6; zins++) {
                    rechenwerte.buzabl = 0;
                    Verlauf.buzVA(vi.bf, t, 1, zins, vi, inf);
                    Verlauf.buzVA(vi.br, t, 1, zins, vi, inf);
                    Verlauf.buzVA(vi.bfrz, t, 1, zins, vi, inf);
                    Verlauf.buzVA(vi.bfuz, t, 1, zins, vi, inf);

                    inf.BZ.GESLRK[zins][t] = Helper.ru(inf.BZ.RK[t], 2) + vi.br.GW[1][zins] + vi.br.sdrk + vi.br.bwrk + vi.bf.GW[1][zins] + vi.bf.sdrk + vi.bf.bwrk
                            + vi.bfrz.GW[1][zins] + vi.bfrz.sdrk + vi.bfrz.bwrk + vi.bfuz.GW[1][zins] + vi.bfuz.sdrk + vi.bfuz.bwrk;
                    inf.BZ.GESLTOD[zins][t] = vi.br.GW[1][zins] + vi.br.sdtf + vi.br.bwtf + vi.bf.GW[1][zins] + vi.bf.sdtf + vi.bf.bwtf
                            + vi.bfrz.GW[1][zins] + vi.bfrz.sdtf + vi.bfrz.bwtf + vi.bfuz.GW[1][zins] + vi.bfuz.sdtf + vi.bfuz.bwtf;
                    Verlauf.buzUmbuchung(vi.br, vi.art.gw, t, 1, zins, vi.ts.g, vi.br.ID, rechenwerte, inf);
                    Verlauf.buzUmbuchung(vi.bf, vi.art.gw, t, 1, zins, vi.ts.g, vi.bf.ID, rechenwerte, inf);
                    Verlauf.buzUmbuchung(vi.bfrz, vi.art.gw, t, 1, zins, vi.ts.g, vi.bfrz.ID, rechenwerte, inf);
                    Verlauf.buzUmbuchung(vi.bfuz, vi.art.gw, t, 1, zins, vi.ts.g, vi.bfuz.ID, rechenwerte, inf);
                }
            }
            // TFBONRZ[t] comes from Verlauf.todRisiko when gwrz is 1 and is 0 otherwise; it is
            // applied below as 1 + TFBONRZ[t], per account when konsortkz is set.
            if (vi.kz.rzv) {
                if (vi.art.gwrz == 1) {
                    if (vi.konsortkz) {
                        vi.uko.TFBONRZ[t] = Verlauf.todRisiko(vi.uko.tfbon1rz, vi.uko.tfbon2rz, vi.uko.grenze1risiko, vi.uko.grenze2risiko, vi.var.SUVSRZ[t], vi.var.tarifRZ, vi.rz.n, vi.rz.nk, vi.ts.f);
                        vi.uko1.TFBONRZ[t] = Verlauf.todRisiko(vi.uko1.tfbon1rz, vi.uko1.tfbon2rz, vi.uko1.grenze1risiko, vi.uko1.grenze2risiko, vi.var.SUVSRZ[t], vi.var.tarifRZ, vi.rz.n, vi.rz.nk, vi.ts.f);
                    } else {
                        vi.uko.TFBONRZ[t] = Verlauf.todRisiko(vi.uko.tfbon1rz, vi.uko.tfbon2rz, vi.uko.grenze1risiko, vi.uko.grenze2risiko, vi.var.SUVSRZ[t], vi.var.tarifRZ, vi.rz.n, vi.rz.nk, vi.ts.f);
                    }
                } else {
                    vi.uko.TFBONRZ[t] = 0;
                    vi.uko1.TFBONRZ[t] = 0;
                }
                for (int zins = 1; zins < 6; zins++) {
                    if (vi.konsortkz) {
                        // Tariff 'F' takes Reserve.vsRest; other tariffs write only years up to
                        // rz.n, with VS[0] when ndyn is 0 and the running sum TOD[t - 1] + VS[t -
                        // 1] otherwise. TOD[t] has no scenario index, so each zins pass writes the
                        // same value.
                        if (vi.var.tarifRZ == 'F') {
                            inf.RZ.TOD[t] = Reserve.vsRest(vi, vi.rz, t, 0);
                            inf.RZ.GESLTOD[zins][t] = Helper.ru(vi.rz.konsortquoteBL * inf.RZ.TOD[t] * (1 + vi.uko.TFBONRZ[t]), 2)
                                    + Helper.ru(vi.rz.konsortquoteKON * inf.RZ.TOD[t] * (1 + vi.uko1.TFBONRZ[t]), 2);
                        } else {
                            if (t <= vi.rz.n) {
                                if (ve.ndyn == 0) {
                                    inf.RZ.TOD[t] = vi.rz.VS[0];
                                    inf.RZ.GESLTOD[zins][t] = Helper.ru(vi.rz.konsortquoteBL * vi.rz.VS[0] * (1 + vi.uko.TFBONRZ[t]), 2)
                                            + Helper.ru(vi.rz.konsortquoteKON * vi.rz.VS[0] * (1 + vi.uko1.TFBONRZ[t]), 2);
                                } else {
                                    inf.RZ.TOD[t] = inf.RZ.TOD[t - 1] + vi.rz.VS[t - 1];
                                    inf.RZ.GESLTOD[zins][t] = Helper.ru(vi.rz.konsortquoteBL * vi.var.SUVSRZ[t] * (1 + vi.uko.TFBONRZ[t]), 2)
                                            + Helper.ru(vi.rz.konsortquoteKON * vi.var.SUVSRZ[t] * (1 + vi.uko1.TFBONRZ[t]), 2);
                                }
                            }
                        }
                    } else {
                        if (vi.var.tarifRZ == 'F') {
                            inf.RZ.TOD[t] = Reserve.vsRest(vi, vi.rz, t, 0);
                            inf.RZ.GESLTOD[zins][t] = Helper.ru(inf.RZ.TOD[t] * (1 + vi.uko.TFBONRZ[t]), 2);
                        } else {
                            if (t <= vi.rz.n) {
                                if (ve.ndyn == 0) {
                                    inf.RZ.TOD[t] = vi.rz.VS[0];
                                    inf.RZ.GESLTOD[zins][t] = Helper.ru(vi.rz.VS[0] * (1 + vi.uko.TFBONRZ[t]), 2);
                                } else {
                                    inf.RZ.TOD[t] = inf.RZ.TOD[t - 1] + vi.rz.VS[t - 1];
                                    inf.RZ.GESLTOD[zins][t] = Helper.ru(vi.var.SUVSRZ[t] * (1 + vi.uko.TFBONRZ[t]), 2);
                                }
                            }
                        }
                    }
                }
            }

            // Before hvMaxT the HV values are scenario 1's year-end sum of both strands; from
            // hvMaxT on they are garantiezins * btsumme.
            if (t < hvMaxT) {
                inf.HV.RKOST[t] = reserveswert[1][t][12] + reserveswert3[1][t][12];
                inf.HV.RK[t] = inf.HV.RKOST[t];
                inf.HV.TOD[t] = inf.HV.RK[t];
            } else {
                inf.HV.RKOST[t] = Helper.ru(garantiezins * btsumme, 2);
                inf.HV.RK[t] = inf.HV.RKOST[t];
                inf.HV.TOD[t] = inf.HV.RK[t];
            }

            inf.SUM.TOD[t] = inf.HV.TOD[t] + inf.RZ.TOD[t];
            for (int zins = 1; zins < 6; zins++) {
                double abRK;
                double tempfondskostenzw = fondskostenrz;
                double tod;
                double geslrk;

                // abRK applies before year hvMaxT - nvorphase and is capped by the scenario's sum
                // and by 50 plus a rate of btsumme. With fondskostenrz 0.015, hvMaxT 30, nvorphase
                // 0 and btsumme 10000, year 5 gives min(0.015, 0.00375 * 15) = 0.015 and a cap of
                // 200; year 25 gives rate 0 and a cap of 50.
                if (t < (hvMaxT - va.nvorphase)) {
                    abRK = Helper.ru(Math.min(reserveswert[zins][t][12] + reserveswert3[zins][t][12], 50 + Math.min(tempfondskostenzw, 0.00375 * Math.max(0, hvMaxT - t - 10)) * btsumme), 2);
                } else {
                    abRK = 0;
                }
                // HV.RK has no scenario index, so only scenario 1's abRK is taken off, once.
                if (zins == 1) {
                    inf.HV.RK[t] = inf.HV.RK[t] - abRK;

                }
                // tod adds reserveueb to the strands; GESLTOD never falls below HV.TOD, and GESLRK
                // starts as tod less abRK.
                if (t < hvMaxT) {
                    tod = Helper.ru(reserveswert[zins][t][12] + reserveueb[zins][t][12] + reserveswert3[zins][t][12], 2);
                } else {
                    tod = Helper.ru(garantiezins * btsumme + reserveueb[zins][t][12], 2);
                }
                inf.GESLTOD[zins][t] = Math.max(inf.HV.TOD[t], tod);

                geslrk = tod - abRK;
                inf.GESLRK[zins][t] = geslrk;

                // From year hvMaxT - nvorphase the account values are used as they stand; earlier
                // years multiply them by fixed constants raised to the years left, and the RK side
                // also by faktorSDBW.
                if (t > hvMaxT - va.nvorphase - 1) {
                    inf.HV.SDTF[zins][t] = Helper.ru(sdbwuko[zins][t][12], 2) + Helper.ru(sdbwuko1[zins][t][12], 2);
                    inf.HV.SDRK[zins][t] = Helper.ru(sdbwuko[zins][t][12], 2) + Helper.ru(sdbwuko1[zins][t][12], 2);

                    inf.HV.BWTF[zins][t] = Helper.ru(bwbwuko[zins][t][12], 2) + Helper.ru(bwbwuko1[zins][t][12], 2);
                    inf.HV.BWRK[zins][t] = Helper.ru(bwbwuko[zins][t][12], 2) + Helper.ru(bwbwuko1[zins][t][12], 2);
                } else {
                    inf.HV.SDTF[zins][t] = Helper.ru(sdbwuko[zins][t][12] * Helper.pow(0.9216589861751152, (hvMaxT - t)), 2) + Helper.ru(sdbwuko1[zins][t][12] * Helper.pow(0.9216589861751152, (hvMaxT - t)), 2);
                    inf.HV.BWTF[zins][t] = Helper.ru(bwbwuko[zins][t][12] * Helper.pow(0.9216589861751152, (hvMaxT - t)), 2) + Helper.ru(bwbwuko1[zins][t][12] * Helper.pow(0.9216589861751152, (hvMaxT - t)), 2);
                    double fakt = ueberschuesse.faktorSDBW(vi, hvMaxT, t, 0, rechnungzins);
                    inf.HV.SDRK[zins][t] = Helper.ru(fakt * sdbwuko[zins][t][12] * Helper.pow(0.9345794392523364, hvMaxT - t), 2) + Helper.ru(fakt * sdbwuko1[zins][t][12] * Helper.pow(0.9345794392523364, (hvMaxT - t)), 2);
                    inf.HV.BWRK[zins][t] = Helper.ru(fakt * bwbwuko[zins][t][12] * Helper.pow(0.9345794392523364, (hvMaxT - t)), 2) + Helper.ru(fakt * bwbwuko1[zins][t][12] * Helper.pow(0.9345794392523364, (hvMaxT - t)), 2);
                }

                // Years up to 4, and never reaching hvMaxT, get zero SDRK and BWRK: with hvMaxT 3
                // only years 1 and 2.
                if (t <= Math.min(4, hvMaxT - 1)) {
                    inf.HV.SDRK[zins][t] = 0;
                    inf.HV.BWRK[zins][t] = 0;
                }

                inf.SUM.RK[t] = inf.HV.RK[t] + inf.BZ.RK[t] + inf.RZ.RK[t];
                inf.SUM.RKOST[t] = inf.HV.RKOST[t] + inf.BZ.RKOST[t] + inf.RZ.RKOST[t];

                // SD and BW parts are added after SUM.RK is set, so GESLRK includes them while
                // HV.RK does not.
                inf.GESLRK[zins][t] = inf.GESLRK[zins][t] + inf.HV.SDRK[zins][t] + inf.HV.BWRK[zins][t];
                inf.GESLTOD[zins][t] = inf.GESLTOD[zins][t] + inf.HV.SDTF[zins][t] + inf.HV.BWTF[zins][t];

                inf.HV.GESLRK[zins][t] = inf.GESLRK[zins][t];
                inf.HV.GESLTOD[zins][t] = inf.GESLTOD[zins][t];

                // SUM.GESLRK adds RZ.RK, while SUM.GESLTOD adds RZ.GESLTOD for the scenario.
                inf.SUM.GESLRK[zins][t] = inf.HV.GESLRK[zins][t] + inf.BZ.GESLRK[zins][t] + inf.RZ.RK[t];
                inf.SUM.GESLTOD[zins][t] = inf.HV.GESLTOD[zins][t] + inf.BZ.GESLTOD[zins][t] + inf.RZ.GESLTOD[zins][t];

                inf.SUM.SDTF[zins][t] = inf.HV.SDTF[zins][t] + inf.BZ.SDTF[zins][t];
                inf.SUM.SDRK[zins][t] = inf.HV.SDRK[zins][t] + inf.BZ.SDRK[zins][t];
                inf.SUM.BWTF[zins][t] = inf.HV.BWTF[zins][t] + inf.BZ.BWTF[zins][t];
                inf.SUM.BWRK[zins][t] = inf.HV.BWRK[zins][t] + inf.BZ.BWRK[zins][t];

                // Each STORNO is the gap RKOST - RK, never below 0; for HV it equals scenario 1's
                // abRK, since RKOST starts equal to RK.
                inf.HV.STORNO[t] = Math.max(0d, Helper.ru(inf.HV.RKOST[t] - inf.HV.RK[t], 2));
                inf.SUM.STORNO[t] = Math.max(0d, Helper.ru(inf.SUM.RKOST[t] - inf.SUM.RK[t], 2));
                inf.RZ.STORNO[t] = Math.max(0d, Helper.ru(inf.RZ.RKOST[t] - inf.RZ.RK[t], 2));
                inf.RZMP.STORNO[t] = Math.max(0d, Helper.ru(inf.RZMP.RKOST[t] - inf.RZMP.RK[t], 2));
                inf.BZ.STORNO[t] = Math.max(0d, Helper.ru(inf.BZ.RKOST[t] - inf.BZ.RK[t], 2));
                inf.STORNOBFR[t] = inf.RZ.STORNO[t] + inf.RZMP.STORNO[t] + inf.BZ.STORNO[t];

                inf.HV.GESLRKOST[zins][t] = inf.HV.GESLRK[zins][t] + inf.HV.STORNO[t];
                inf.SUM.GESLRKOST[zins][t] = inf.SUM.GESLRK[zins][t] + inf.SUM.STORNO[t];

                inf.RZ.GESLRKOST[zins][t] = inf.RZ.GESLRK[zins][t] + inf.RZ.STORNO[t];
                inf.RZMP.GESLRKOST[zins][t] = inf.RZMP.GESLRK[zins][t] + inf.RZMP.STORNO[t];
                inf.BZ.GESLRKOST[zins][t] = inf.BZ.GESLRK[zins][t] + inf.BZ.STORNO[t];

                // GESSTORNO has no scenario index and is taken only from scenario vi.indZins.
                if (zins == vi.indZins) {
                    inf.HV.GESSTORNO[t] = Math.max(inf.HV.GESLRKOST[zins][t] - inf.HV.GESLRK[zins][t], 0d);
                    inf.SUM.GESSTORNO[t] = Math.max(inf.SUM.GESLRKOST[zins][t] - inf.SUM.GESLRK[zins][t], 0d);

                    inf.RZ.GESSTORNO[t] = Math.max(inf.RZ.GESLRKOST[zins][t] - inf.RZ.GESLRK[zins][t], 0d);
                    inf.RZMP.GESSTORNO[t] = Math.max(inf.RZMP.GESLRKOST[zins][t] - inf.RZMP.GESLRK[zins][t], 0d);
                    inf.BZ.GESSTORNO[t] = Math.max(inf.BZ.GESLRKOST[zins][t] - inf.BZ.GESLRK[zins][t], 0d);
                }

                // RENTE has no scenario index; each pass writes garantiezins times
                // nettoBeitragen[t] times the slot-nvorphase factor per 10000.
                inf.RENTE[t] = Helper.ru(garantiezins * nettoBeitragen[t] * va.RFAKGARBT[va.nvorphase] / 10000d, 2);

                // Only years before vi.hv.t get KAENBFR. Under year 10 it is the larger of
                // scenario 1's reserveswert and min(0.9, garantiezins) times contributions without
                // zuzahl, plus garantiezins times zuzahl: garantiezins 1, btsumme 10000, zuzahl
                // 2000 and reserve 7500 give max(7500, 7200) + 2000 = 9500. From year 10 on it is
                // garantiezins * btsumme.
                if (t < vi.hv.t) {
                    if (t < 10) {
                        inf.KAENBFR[t] = Helper.ru(Helper.ru(Math.max(reserveswert[1][t][12], Math.min(0.9, garantiezins) * (btsumme - vi.var.zuzahl)), 2) + garantiezins * vi.var.zuzahl, 2);
                    } else {
                        inf.KAENBFR[t] = Helper.ru(garantiezins * btsumme, 2);
                    }
                    inf.KAENBFR[t] = inf.KAENBFR[t] + inf.RZ.RK[t] + inf.BZ.RK[t];
                    inf.REBFR[t] = Helper.ru(va.RFAKGARBT[va.nvorphase] * inf.KAENBFR[t] / 10000d, 2);
                }
            }
        }

        // ABLE sums HV and BZ totals of year vi.var.nges; RZWABL scales it by RFAK at slot flx.n
        // per 10000.
        for (int zins = 1; zins < 6; zins++) {
            inf.ABLE[1][zins] = inf.HV.GESLRK[zins][vi.var.nges] + inf.BZ.GESLRK[zins][vi.var.nges];
            inf.RZWABL[1][zins] = Helper.ru(inf.ABLE[1][zins] * va.RFAK[vi.flx.n] / 10000d, 2);
        }
        // KAENHV[0] and ve.kaen are garantiezins times nettoBeitragen[1]; ve.rzw scales that by
        // the slot-nvorphase factor per 10000.
        vi.var.KAENHV[0] = Helper.ru(garantiezins * nettoBeitragen[1], 2);
        inf.kaenges = inf.HV.RK[ve.nges];
        // These read scenario 1 of the BZ tables at hvMaxT; uebz is the BZ total less the SDRK and
        // BWRK parts.
        inf.sdbzrka = inf.BZ.SDRK[1][hvMaxT];
        inf.bwbzrka = inf.BZ.BWRK[1][hvMaxT];
        inf.uebz = inf.BZ.GESLRK[1][hvMaxT] - inf.sdbzrka - inf.bwbzrka;
        ve.rzw = Helper.ru(vi.var.KAENHV[0] * va.RFAKGARBT[va.nvorphase] / 10000d, 2);
        ve.kaen = vi.var.KAENHV[0];

        // Index 0 gets 0, as year 0 is never written; from hvMaxT on the larger of reserveswert
        // and HV.RK replaces the strand sum.
        for (int i = 0; i <= ve.nges; ++i) {
            ergebnisWerte[i] = reserveswert[1][i][12] + reserveswert3[1][i][12];
        }
        for (int i = hvMaxT; i <= ve.nges; ++i) {
            ergebnisWerte[i] = Math.max(reserveswert[1][i][12], inf.HV.RK[i]);
        }
    }

    /**
     * Updates one account's SD values for scenario zins at year t: last year's value grows by 1 +
     * sdzi and the four shares are added with year t's SD, SDZ, SDBON and SDFONDS rates; SD
     * applies for zw 5 or t ≤ tges, SDBFR after. At t = 1, Math.max(1, t - 1) reads the still-zero
     * cell being written, so nothing carries over. Called only at month 12, so sdbwuko is set on
     * each call: the plain sum from year hvMaxT - nvorphase, otherwise grown to hvMaxT, e.g.
     * hvMaxT 20, nvorphase 3 and t 10 give exponent 10.
     */
    private void fkSchlussueberschuss(
            UKO uko, double[][][] sdwertuko, double[][][] sdbonuko, double[][][] sdbwuko,
            double sfuko, double sfuko2,
            double sf, double sfbonuko2,
            int zins, int t, int monat, int hvMaxT, int zw, short tges, short nvorphase
    ) {
        double sdwert;
        if (zw == 5) {
            sdwert = uko.SD[t][0];
        } else if (t <= tges) {
            sdwert = uko.SD[t][0];
        } else {
            sdwert = uko.SDBFR[t][0];
        }
        sdwertuko[zins][t][monat] = sdwertuko[zins][Math.max(1, t - 1)][monat] * (1 + uko.sdzi)
                + Helper.ru(sfuko * sdwert, 2) + Helper.ru(sfuko2 * uko.SDZ[t][0], 2);
        sdbonuko[zins][t][monat] = sdbonuko[zins][Math.max(1, t - 1)][monat] * (1 + uko.sdzi) + Helper.ru(sf * uko.SDBON[t][0], 2)
                + Helper.ru(sfbonuko2 * uko.SDFONDS[t][0], 2);
        if (monat == 12) {
            if (t > hvMaxT - nvorphase - 1) {
                sdbwuko[zins][t][monat] = sdwertuko[zins][t][monat] + sdbonuko[zins][t][monat];
            } else {
                sdbwuko[zins][t][monat] = Helper.ru(sdwertuko[zins][t][monat] * Helper.pow(1d + uko.sdzi, (hvMaxT - t))
                        + sdbonuko[zins][t][monat] * Helper.pow(1d + uko.sdzi, (hvMaxT - t)), 2);
            }
        }
    }

    /**
     * Same scheme as fkSchlussueberschuss for the BW tables: last year's values grow by 1 + bwzi,
     * shares are added with BW (or BWBFR after tges when zw is not 5), BWZ, BWBON and BWFONDS of
     * year t, and BWBorwertuko gets the plain sum from year hvMaxT - nvorphase and the sum grown
     * by (1 + bwzi) to the years left before that.
     */
    private void fkBewertungsreserve(
            UKO uko, double[][][] BWBarwertUko, double[][][] BWBonusUko, double[][][] BWBorwertuko,
            double sfuko, double sfuko2,
            double sf, double sfbonuko2,
            int zins, int t, int monat, int hvMaxT, int zw, short tges, short nvorphase
    ) {
        double bwwert;
        if (zw == 5) {
            bwwert = uko.BW[t][0];
        } else if (t <= tges) {
            bwwert = uko.BW[t][0];
        } else {
            bwwert = uko.BWBFR[t][0];
        }
        BWBarwertUko[zins][t][monat] = BWBarwertUko[zins][Math.max(1, t - 1)][monat] * (1 + uko.bwzi)
                + Helper.ru(sfuko * bwwert, 2) + Helper.ru(sfuko2 * uko.BWZ[t][0], 2);
        BWBonusUko[zins][t][monat] = BWBonusUko[zins][Math.max(1, t - 1)][monat] * (1 + uko.bwzi) + Helper.ru(sf * uko.BWBON[t][0], 2)
                + Helper.ru(sfbonuko2 * uko.BWFONDS[t][0], 2);
        if (monat == 12) {
            if (t > hvMaxT - nvorphase - 1) {
                BWBorwertuko[zins][t][monat] = BWBarwertUko[zins][t][monat] + BWBonusUko[zins][t][monat];
            } else {
                BWBorwertuko[zins][t][monat] = Helper.ru(BWBarwertUko[zins][t][monat]
                                * Helper.pow((1 + uko.bwzi), (hvMaxT - t))
                        + BWBonusUko[zins][t][monat] * Helper.pow((1 + uko.bwzi), (hvMaxT - t)), 2);
            }
        }
    }
}
