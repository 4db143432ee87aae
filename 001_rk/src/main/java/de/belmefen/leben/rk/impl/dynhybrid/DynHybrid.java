package de.belmefen.leben.rk.impl.dynhybrid;
import de.belmefen.leben.rk.impl.formelsammlung.Formelsammlung;
import de.belmefen.leben.rk.impl.hybrid.Hybrid;
import de.belmefen.leben.rk.impl.kommutationswerte.Kommutationswerte;
import de.belmefen.leben.rk.impl.model.Gewinn;
import de.belmefen.leben.rk.impl.model.HVi;
import de.belmefen.leben.rk.impl.model.HVm;
import de.belmefen.leben.rk.impl.model.KTPFL;
import de.belmefen.leben.rk.impl.model.RW;
import de.belmefen.leben.rk.impl.reserve.Reserve;
import de.belmefen.leben.rk.impl.ueberschuesse.Ueberschuesse;
import de.belmefen.leben.rk.impl.verlauf.Verlauf;
import de.belmefen.leben.rk.model.HVa;
import de.belmefen.leben.rk.model.HVe;
import de.belmefen.leben.rk.model.INF;
import de.belmefen.leben.rk.priip.model.PPi;
import de.belmefen.leben.rk.util.Helper;
import de.belmefen.leben.rk.util.MEMCPY;
import de.belmefen.leben.rk.util.MEMSET;

/**
 * Dynamic hybrid calculation: monthly projection of the guarantee, traditional fund
 * and free fund accounts together with the care benefits (Pflege).
 */
public final class DynHybrid {
    private final Ueberschuesse ueberschuesse;
    private final Verlauf verlauf;
    private final Hybrid hybrid;

    public DynHybrid(Ueberschuesse ueberschuesse, Verlauf verlauf, Hybrid hybrid) {
        this.ueberschuesse = ueberschuesse;
        this.verlauf = verlauf;
        this.hybrid = hybrid;
    }

    /**
     * Calculates final dividend, valuation reserve and reserve of the riders for a given year
     * and sums the rider amounts into {@code inf.BZ} and {@code inf.SUM}.
     */
    public void dynHybVerlaufBUZ(final int jahr, final int zweig,
                                 final HVi vi,
                                 final HVe ve,
                                 final HVa va,
                                 final INF inf,
                                 final RW rw,
                                 final Gewinn gewinn, final Gewinn gewinn1,
                                 final boolean mitSchlussdiv) {
        // Covers years 0 to min(jahr - 1, ndyn). Example: jahr 3, ndyn 5 gives 0 to 2; ndyn 1
        // gives 0 and 1. Only branch 1 computes reserves.
        for (int k = 0; k <= Math.min(jahr - 1, vi.var.ndyn); k++) {
            verlauf.schlussDiv(vi, gewinn, gewinn1, (double[][]) null, k, jahr, zweig, mitSchlussdiv);
            verlauf.bewertReserv(vi, gewinn, gewinn1, (double[][]) null, k, jahr, zweig);
            if (zweig == 1) Reserve.reserve(vi, k, jahr, ve, va, inf, rw);
        }
        // BZ is the sum over bf, br and bfrz. SUM first gets the same value; the main contract's
        // share is added later by the caller.
        inf.BZ.SDRK[zweig][jahr] = vi.bf.sdrk + vi.br.sdrk + vi.bfrz.sdrk;
        inf.SUM.SDRK[zweig][jahr] = inf.BZ.SDRK[zweig][jahr];
        inf.BZ.SDTF[zweig][jahr] = vi.bf.sdtf + vi.br.sdtf + vi.bfrz.sdtf;
        inf.SUM.SDTF[zweig][jahr] = inf.BZ.SDTF[zweig][jahr];
        inf.BZ.BWRK[zweig][jahr] = vi.bf.bwrk + vi.br.bwrk + vi.bfrz.bwrk;
        inf.SUM.BWRK[zweig][jahr] = inf.BZ.BWRK[zweig][jahr];
        inf.BZ.BWTF[zweig][jahr] = vi.bf.bwtf + vi.br.bwtf + vi.bfrz.bwtf;
        inf.SUM.BWTF[zweig][jahr] = inf.BZ.BWTF[zweig][jahr];
        // Runs after the amounts are summed.
        Verlauf.todleistRZ(vi, va);
    }

    /**
     * Monthly projection of the contract accounts per interest scenario and calculation
     * of the care annuities.
     *
     * @param vi          contract data
     * @param ve          input parameters
     * @param va          output parameters
     * @param inf         result aggregator
     * @param vm          movement data used for the premium split
     * @param pi          PRIIP data (scenario vectors)
     * @param zuschlag    dynamic additional amount [year][month]
     * @param pflegeSaldo output: balance at month 12 per year
     * @param startSaldo  output: balance at month 1 of year 1 per scenario
     * @return 0
     */
    public int dynHybVerlaufPflege(final HVi vi, final HVe ve,
                                   final HVa va, final INF inf,
                                   final HVm vm, final PPi pi,
                                   final double[][] zuschlag,
                                   final double[] pflegeSaldo,
                                   final double[] startSaldo) {
        int ergebnis = 0;
        final double zusatzAbzug = 0.0;
        // Indexed [scenario 1..5][year][month 1..12]; index 0 is unused in each dimension. Years
        // up to 120 fit.
        final double[][][] dFaktor = new double[6][121][13];
        final double[][][] ffFaktor = new double[6][121][13];

        final int nverb = vi.hv.n;
        final double tgralt = ve.garniv / 100.0;
        // Two extra rows beyond the projection years: month 12 of year ve.nges writes into
        // [ve.nges + 1][1]. Example: nges 30, tges 25 gives 32 rows, indices 0 to 31.
        final int nges = Math.max(ve.nges, ve.tges) + 2;
        final int archivGroesse = 12 * nges;

        final RW rechenwerte = new RW();
        final double[] Jahresbeitrag = new double[nges];
        final double[] BtFaktor = new double[nges];
        final double[] kapbeitrag = new double[nges];
        final double[] kosbeitrag = new double[nges];

        double[][] pflegesaldo1 = new double[archivGroesse][13];
        double[][] monatsSaldo = new double[archivGroesse][13];

        // accounts [scenario][year][month]
        double[][][] tfGuthaben = new double[6][nges][13];
        double[][][] ffGuthaben = new double[6][nges][13];
        double[][][] basisAbzug = new double[6][nges][13];
        double[][][] bonusAbzug = new double[6][nges][13];
        double[][][] schlussUeberschuss = new double[6][nges][13];
        double[][][] bewertungsreserve = new double[6][nges][13];
        double[][][] sdZusatz = new double[6][nges][13];
        double[][][] bwZusatz = new double[6][nges][13];
        double[][][] guthaben = new double[6][nges][13];
        double[][][] bruttoGuthaben = new double[6][nges][13];
        double[][][] dMileistDy = new double[6][nges][13];
        double[][][] garantieGuthaben = new double[6][nges][13];
        double[][][] kostenBasis = new double[6][nges][13];

        Gewinn gewHVZ = new Gewinn();
        Gewinn gewHV = new Gewinn();
        final double[] todFaktor = new double[122];

        final double todabst;
        // Cap on the rate in the cancellation deduction. It is halved for zw == 5, the case in
        // which only one premium is paid.
        if (vi.var.zw != 5) {
            todabst = 0.015;
        } else {
            todabst = 0.0075;
        }

        // Both cost arrays are only added to below, so they have to start at zero.
        MEMSET.setzeArray(vi.var.EFFKOSTEN);
        MEMSET.setzeArray(vi.var.TRANSKOSTEN);

        // discount factors and monthly fund cost rates
        final double einZwoelftel = 1.0 / 12.0;
        // Monthly discount at ir, raised by the monthly gamma1DK charge. Example: ir 1 %, gamma1DK
        // 1.2 % gives 1 / (0.999 * 1.000830) ≈ 1.00017.
        final double df = 1.0 / ((1.0 - vi.hv.kos.gamma1DK / 12.0) * Helper.pow(1.0 + vi.ir, einZwoelftel));
        final double dfBonus = 1.0 / ((1.0 - vi.hv.kos.gammaUeb / 12.0) * Helper.pow(1.0 + vi.iBon, einZwoelftel));
        // Annual rates become monthly ones as (1 + r)^(1/12) - 1; 1.2 % a year is about 0.0995 % a
        // month.
        final double ogcFondsMonat = Helper.pow(1.0 + vi.OGCFondsGew, einZwoelftel) - 1.0;
        final double ogcRokMonat = Helper.pow(1.0 + vi.OGCRoK, einZwoelftel) - 1.0;
        final double trkFondsMonat = Helper.pow(1.0 + pi.TRKFONDSGEW, einZwoelftel) - 1.0;
        final double trkRokMonat = Helper.pow(1.0 + pi.TRKROK, einZwoelftel) - 1.0;

        // monthly growth factors of the traditional fund (dFaktor) and the free fund (ffFaktor)
        for (int jahr = 1; jahr <= ve.nges; jahr++) {
            for (int m = 1; m < 13; m++) {
                for (int ix = 1; ix < 6; ix++) {
                    // With PRIIP data the scenario vectors are used, and the scenario vi.indWeZins
                    // takes the stress vectors. The monthly return is then reduced by the fund
                    // costs c as (1 + i - c) / (1 + c). With brunetkz the rate is used gross;
                    // otherwise the annual OGC is removed before taking the twelfth root.
                    if (pi.PRIIPKZ) {
                        if (ix == vi.indWeZins) {
                            dFaktor[ix][jahr][m] = (1.0 + pi.TFZINSVEKTOR_Stress[jahr][m] - ogcRokMonat - trkRokMonat) / (1.0 + ogcRokMonat + trkRokMonat);
                            ffFaktor[ix][jahr][m] = (1.0 + pi.FFZINSVEKTOR_Stress[jahr][m] - ogcFondsMonat - trkFondsMonat) / (1.0 + ogcFondsMonat + trkFondsMonat);
                        } else {
                            dFaktor[ix][jahr][m] = (1.0 + pi.TFZINSVEKTOR[jahr][m] - ogcRokMonat - trkRokMonat) / (1.0 + ogcRokMonat + trkRokMonat);
                            ffFaktor[ix][jahr][m] = (1.0 + pi.FFZINSVEKTOR[jahr][m] - ogcFondsMonat - trkFondsMonat) / (1.0 + ogcFondsMonat + trkFondsMonat);
                        }
                    } else if (vi.brunetkz) {
                        dFaktor[ix][jahr][m] = Helper.pow(1.0 + vi.FZINS[ix], einZwoelftel);
                        ffFaktor[ix][jahr][m] = Helper.pow(1.0 + vi.FZINS[ix], einZwoelftel);
                    } else {
                        dFaktor[ix][jahr][m] = Helper.pow(1.0 + (vi.FZINS[ix] - vi.OGCRoK) / (1.0 + vi.OGCRoK), einZwoelftel);
                        ffFaktor[ix][jahr][m] = Helper.pow(1.0 + (vi.FZINS[ix] - vi.OGCFondsGew) / (1.0 + vi.OGCFondsGew), einZwoelftel);
                    }
                }
            }
            // death benefit is reduced to 85% once the insured is older than 68
            if (ve.x + jahr <= 68) {
                todFaktor[jahr] = 1.0;
            } else {
                todFaktor[jahr] = 0.85;
            }
        }

        // With konsortkz both surplus sets are computed, uko1 for the contract's mandant and uko
        // for mandant 1; otherwise only uko is computed.
        if (vi.konsortkz) {
            for (int zk = 1; zk <= ve.nges; zk++) {
                ueberschuesse.SCHLUSSUEBERSCHUSS(vi, vi.uko1, 0.0, 0, zk, vi.hv.t, ve.nges, vi.ts.mandant, pi.PRIIPKZ);
                ueberschuesse.SCHLUSSUEBERSCHUSS(vi, vi.uko, 0.0, 0, zk, vi.hv.t, ve.nges, (short) 1, pi.PRIIPKZ);
                ueberschuesse.BEWERTUNGSRESERVE(vi, vi.uko1, 0.0, 0, zk, vi.var.tges, vi.ts.mandant);
                ueberschuesse.BEWERTUNGSRESERVE(vi, vi.uko, 0.0, 0, zk, vi.var.tges, (short) 1);
            }
        } else {
            for (int zk = 1; zk <= ve.nges; zk++) {
                ueberschuesse.SCHLUSSUEBERSCHUSS(vi, vi.uko, 0.0, 0, zk, vi.hv.t, ve.nges, vi.ts.mandant, pi.PRIIPKZ);
                ueberschuesse.BEWERTUNGSRESERVE(vi, vi.uko, 0.0, 0, zk, vi.var.tges, vi.ts.mandant);
            }
        }

        final double[] pflegeBasis1 = new double[122];
        final double[] pflegeBasis2 = new double[122];
        final double[] pflegeBasis3 = new double[122];
        final double[] pflegeBasis4 = new double[122];
        final double[] pflegeZiel1  = new double[122];
        final double[] pflegeZiel2  = new double[122];
        final double[] pflegeZiel3  = new double[122];
        final double[] pflegeZiel4  = new double[122];
        final double[] pflegeBasisSumme = new double[122];
        final double[] pflegeZielSumme  = new double[122];
        final double[][] pflegeRes1 = new double[nges][13];
        final double[][] pflegeRes2 = new double[nges][13];
        final double[][] pflegeRes3 = new double[nges][13];
        final double[][] pflegeRes4 = new double[nges][13];
        final double[][] pflegeResSumme = new double[nges][13];
        final double[] umrechnung = new double[122];

        final KTPFL ktpfl = vi.kom.ktpfl;
        Kommutationswerte.komwertePFL(ve, vi, ktpfl);
        // 1 when assistance is insured, else 0; it switches every assistance term on or off.
        final int isum = Helper.bool2int(ve.pflAnfHilfe);

        // Rate per 10000 of benefit, rounded to cents. It divides by the deferred annuity factor
        // at the end of deferral, plus half of (1 + gamma4) when assistance is insured. Example:
        // zwrt 12, AEXb 20, isum 0 gives 10000 / 12 / 20 = 41.67.
        final double prem = Helper.ru(10000.0 / vi.var.zwrt
                / (ktpfl.AEXb[ve.x + vi.hv.n] + isum * (1.0 + vi.hv.kos.gamma4) / 2.0), 2);

        for (int k = 1; k <= vi.hv.n; k++) {
            // Conversion rate of each year's balance into an annuity, filled only for years 1 to
            // n. Later years keep 0 and so give a zero annuity at line 671.
            umrechnung[k] = Helper.ru(10000.0 / vi.var.zwrt / ktpfl.AEXb[ve.x + k], 2);
        }

        double tRzwPflege;
        // Either a given benefit yields the annual annuity, or a given annuity yields the benefit.
        // The two formulas are inverse up to rounding. Example: prem 41.67, tgralt 0.8, BT 50000
        // gives 41.67 * 12 * 40000 / 10000 = 2000.16 before RDVS.
        if (inf.HV.BT[1] > 0.0) {
            tRzwPflege = Formelsammlung.RDVS(prem * vi.var.zwrt * (tgralt * inf.HV.BT[1]) / 10000.0, vi.var.zwrt);
        } else {
            tRzwPflege = ve.rzw * vi.var.zwrt;
            // derive the benefit from the given annuity
            inf.HV.BT[1] = Helper.ru(ve.rzw * 10000.0 / prem / tgralt, 2);
            // The derived benefit is copied everywhere the input benefit would otherwise have been
            // read.
            ve.netbeen = inf.HV.BT[1];
            vi.var.netbeen = inf.HV.BT[1];
            va.been = inf.HV.BT[1];
            MEMCPY.kopiereArray(inf.HV.BT, inf.SUM.BT);
        }

        // The split fills the four premium arrays. From the returned map only zuzk is used, as the
        // extra amount paid with the first premium.
        final double zuzk = (Double) dynHybBeitragszerlegung(ve, vi, inf, vm, Jahresbeitrag, BtFaktor, kapbeitrag, kosbeitrag).get("zuzk");

        // care annuities per care level; the assistance amount goes to the lowest insured level
        for (int k = 1; k <= vi.hv.n; k++) {
            // Each level covers the band between two consecutive PFLGRAD percentages. Example:
            // band 20, annuity factor 10, tRzwPflege 1200 gives 10 * 20 * 1200 / 100 = 2400.
            pflegeBasis1[k] = pflegeZiel1[k] = ktpfl.AEX2[ve.x + k - 1] * (ve.PFLGRAD[1] - ve.PFLGRAD[0]) * tRzwPflege / 100.0;
            pflegeBasis2[k] = pflegeZiel2[k] = ktpfl.AEX3[ve.x + k - 1] * (ve.PFLGRAD[2] - ve.PFLGRAD[1]) * tRzwPflege / 100.0;
            pflegeBasis3[k] = pflegeZiel3[k] = ktpfl.AEX4[ve.x + k - 1] * (ve.PFLGRAD[3] - ve.PFLGRAD[2]) * tRzwPflege / 100.0;
            pflegeBasis4[k] = pflegeZiel4[k] = ktpfl.AEX5[ve.x + k - 1] * (ve.PFLGRAD[4] - ve.PFLGRAD[3]) * tRzwPflege / 100.0;
            if (ve.PFLGRAD[1] > 0.0) {
                pflegeZiel1[k] = pflegeBasis1[k] + isum * (1.0 + vi.hv.kos.gamma4) * tRzwPflege / 2.0;
            } else if (ve.PFLGRAD[2] > 0.0) {
                pflegeZiel2[k] = pflegeBasis2[k] + isum * (1.0 + vi.hv.kos.gamma4) * tRzwPflege / 2.0;
            } else if (ve.PFLGRAD[3] > 0.0) {
                pflegeZiel3[k] = pflegeBasis3[k] + isum * (1.0 + vi.hv.kos.gamma4) * tRzwPflege / 2.0;
            } else {
                pflegeZiel4[k] = pflegeBasis4[k] + isum * (1.0 + vi.hv.kos.gamma4) * tRzwPflege / 2.0;
            }
            pflegeBasisSumme[k] = pflegeBasis1[k] + pflegeBasis2[k] + pflegeBasis3[k] + pflegeBasis4[k];
            pflegeZielSumme[k]  = pflegeZiel1[k] + pflegeZiel2[k] + pflegeZiel3[k] + pflegeZiel4[k];
        }

        // backward recursion of the care reserves, monthly
        for (int k = vi.hv.n; k >= 1; k--) {
            for (int m = 12; m >= 1; m--) {
                if (m == 12) {
                    if (k == vi.hv.n) {
                        // Terminal value at the end of deferral: the deferred annuity factors at
                        // age x + n times each level's band width, plus the assistance amount on
                        // the same level as in pflegeZiel.
                        pflegeRes1[k][m] = ktpfl.AEX2b[ve.x + vi.hv.n] * (ve.PFLGRAD[1] - ve.PFLGRAD[0]) * tRzwPflege / 100.0;
                        pflegeRes2[k][m] = ktpfl.AEX3b[ve.x + vi.hv.n] * (ve.PFLGRAD[2] - ve.PFLGRAD[1]) * tRzwPflege / 100.0;
                        pflegeRes3[k][m] = ktpfl.AEX4b[ve.x + vi.hv.n] * (ve.PFLGRAD[3] - ve.PFLGRAD[2]) * tRzwPflege / 100.0;
                        pflegeRes4[k][m] = ktpfl.AEX5b[ve.x + vi.hv.n] * (ve.PFLGRAD[4] - ve.PFLGRAD[3]) * tRzwPflege / 100.0;
                        if (ve.PFLGRAD[1] > 0.0) {
                            pflegeRes1[k][m] += isum * (1.0 + vi.hv.kos.gamma4) * tRzwPflege / 2.0;
                        } else if (ve.PFLGRAD[2] > 0.0) {
                            pflegeRes2[k][m] += isum * (1.0 + vi.hv.kos.gamma4) * tRzwPflege / 2.0;
                        } else if (ve.PFLGRAD[3] > 0.0) {
                            pflegeRes3[k][m] += isum * (1.0 + vi.hv.kos.gamma4) * tRzwPflege / 2.0;
                        } else {
                            pflegeRes4[k][m] += isum * (1.0 + vi.hv.kos.gamma4) * tRzwPflege / 2.0;
                        }
                    } else {
                        // In month 12 the step links to month 1 of year k + 1, so it takes the
                        // mortality, care incidence and target of that following year (age ve.x +
                        // k). Monthly survival is (1 - q)^(1/12); for q = 0.012 that is about
                        // 0.998994.
                        double tRisikoW = Helper.pow(1.0 - vi.kom.ktxt.Q[ve.x + k], einZwoelftel);
                        // One month of reserve: the discounted next-month reserve, plus the care
                        // incidence probability times the shortfall to the target, plus the death
                        // probability times the shortfall to this level's share of the death
                        // benefit. That share is todFaktor * BT scaled by this level's part of the
                        // total reserve.
                        pflegeRes1[k][m] = df * (pflegeRes1[k + 1][1] + (1.0
                                - Helper.pow(1.0 - ktpfl.PF_IX[ve.x + k][2], einZwoelftel)) * tRisikoW
                                * Math.max(0.0, pflegeZiel1[k + 1] - pflegeRes1[k + 1][1]) + (1.0 - tRisikoW) * Math.max(0.0,
                                todFaktor[k] * inf.HV.BT[1] * pflegeRes1[k + 1][1] / pflegeResSumme[k + 1][1] - pflegeRes1[k + 1][1]));
                        pflegeRes2[k][m] = df * (pflegeRes2[k + 1][1] + (1.0
                                - Helper.pow(1.0 - ktpfl.PF_IX[ve.x + k][3], einZwoelftel)) * tRisikoW
                                * Math.max(0.0, pflegeZiel2[k + 1] - pflegeRes2[k + 1][1]) + (1.0 - tRisikoW) * Math.max(0.0,
                                todFaktor[k] * inf.HV.BT[1] * pflegeRes2[k + 1][1] / pflegeResSumme[k + 1][1] - pflegeRes2[k + 1][1]));
                        pflegeRes3[k][m] = df * (pflegeRes3[k + 1][1] + (1.0
                                - Helper.pow(1.0 - ktpfl.PF_IX[ve.x + k][4], einZwoelftel)) * tRisikoW
                                * Math.max(0.0, pflegeZiel3[k + 1] - pflegeRes3[k + 1][1]) + (1.0 - tRisikoW) * Math.max(0.0,
                                todFaktor[k] * inf.HV.BT[1] * pflegeRes3[k + 1][1] / pflegeResSumme[k + 1][1] - pflegeRes3[k + 1][1]));
                        // the unit costs are carried by the highest care level
                        pflegeRes4[k][m] = vi.hv.kos.stksbfr / 12.0 + df * (pflegeRes4[k + 1][1] + ((1.0
                                - Helper.pow(1.0 - ktpfl.PF_IX[ve.x + k][5], einZwoelftel)) * tRisikoW
                                * Math.max(0.0, pflegeZiel4[k + 1] - pflegeRes4[k + 1][1]) + (1.0 - tRisikoW) * Math.max(0.0,
                                todFaktor[k] * inf.HV.BT[1] * pflegeRes4[k + 1][1] / pflegeResSumme[k + 1][1] - pflegeRes4[k + 1][1])));
                    }
                } else {
                    double tRisikoW = Helper.pow(1.0 - vi.kom.ktxt.Q[ve.x + k - 1], einZwoelftel);
                    pflegeRes1[k][m] = df * (pflegeRes1[k][m + 1] + (1.0
                            - Helper.pow(1.0 - ktpfl.PF_IX[ve.x + k - 1][2], einZwoelftel)) * tRisikoW
                            * Math.max(0.0, pflegeZiel1[k] - pflegeRes1[k][m + 1]) + (1.0 - tRisikoW) * Math.max(0.0,
                            todFaktor[k] * inf.HV.BT[1] * pflegeRes1[k][m + 1] / pflegeResSumme[k][m + 1] - pflegeRes1[k][m + 1]));
                    pflegeRes2[k][m] = df * (pflegeRes2[k][m + 1] + (1.0
                            - Helper.pow(1.0 - ktpfl.PF_IX[ve.x + k - 1][3], einZwoelftel)) * tRisikoW
                            * Math.max(0.0, pflegeZiel2[k] - pflegeRes2[k][m + 1]) + (1.0 - tRisikoW) * Math.max(0.0,
                            todFaktor[k] * inf.HV.BT[1] * pflegeRes2[k][m + 1] / pflegeResSumme[k][m + 1] - pflegeRes2[k][m + 1]));
                    pflegeRes3[k][m] = df * (pflegeRes3[k][m + 1] + (1.0
                            - Helper.pow(1.0 - ktpfl.PF_IX[ve.x + k - 1][4], einZwoelftel)) * tRisikoW
                            * Math.max(0.0, pflegeZiel3[k] - pflegeRes3[k][m + 1]) + (1.0 - tRisikoW) * Math.max(0.0,
                            todFaktor[k] * inf.HV.BT[1] * pflegeRes3[k][m + 1] / pflegeResSumme[k][m + 1] - pflegeRes3[k][m + 1]));
                    // As at year end, the monthly unit costs stksbfr / 12 are carried by level 4
                    // only.
                    pflegeRes4[k][m] = vi.hv.kos.stksbfr / 12.0 + df * (pflegeRes4[k][m + 1] + (1.0
                            - Helper.pow(1.0 - ktpfl.PF_IX[ve.x + k - 1][5], einZwoelftel)) * tRisikoW
                            * Math.max(0.0, pflegeZiel4[k] - pflegeRes4[k][m + 1]) + (1.0 - tRisikoW) * Math.max(0.0,
                            todFaktor[k] * inf.HV.BT[1] * pflegeRes4[k][m + 1] / pflegeResSumme[k][m + 1] - pflegeRes4[k][m + 1]));
                }
                pflegeResSumme[k][m] = pflegeRes1[k][m] + pflegeRes2[k][m] + pflegeRes3[k][m] + pflegeRes4[k][m];
            }
        }

        double[][][] sdHilfe1 = new double[6][nges][13];
        double[][][] abzugPflege1 = new double[6][nges][13];
        double[][][] abzugPflege2 = new double[6][nges][13];
        double[][][] abzugPflege3 = new double[6][nges][13];
        double[][][] abzugPflege4 = new double[6][nges][13];
        double[][][] abzugPflegeSumme = new double[6][nges][13];
        double[][][] abzugPflegeNetto = new double[6][nges][13];
        double[][][] sdHilfe2 = new double[6][nges][13];
        double[][][] todesfallDiff = new double[6][nges][13];
        double[][][] pflegeRisiko1 = new double[6][nges][13];
        double[][][] pflegeRisiko2 = new double[6][nges][13];
        double[][][] pflegeRisiko3 = new double[6][nges][13];
        double[][][] pflegeRisiko4 = new double[6][nges][13];
        double[][][] pflegeRisikoSumme = new double[6][nges][13];
        double[][][] sdHilfe3 = new double[6][nges][13];
        double[][][] todesfallRisikoBeitrag = new double[6][nges][13];
        double[][][] pflegeRisikoBeitrag = new double[6][nges][13];
        double[][][] bwHilfe1 = new double[6][nges][13];
        double[][][] bwHilfe2 = new double[6][nges][13];
        double[][][] bwHilfe3 = new double[6][nges][13];
        final double[][] renteBasis = new double[6][nges];

        // monthly projection per year, month and interest scenario
        for (int k = 1; k <= ve.nges; k++) {
            for (int m = 1; m < 13; m++) {
                for (int ix = 1; ix < 6; ix++) {
                    double einzahlung = 0.0;
                    // zw == 5 pays kapbeitrag[1] once, in year 1 month 1. Otherwise the premium
                    // falls every 12 / zw months: zw 12 every month, zw 4 in months 1, 4, 7 and
                    // 10, zw 1 in month 1. zw must then divide 12. Payments enter EFFKOSTEN with a
                    // negative sign.
                    if (vi.var.zw == 5) {
                        if (k == 1 && m == 1) {
                            einzahlung = kapbeitrag[1];
                            vi.var.EFFKOSTEN[ix][k][m] = -kapbeitrag[1];
                        }
                    } else if ((m - 1) % (12 / vi.var.zw) == 0) {
                        einzahlung = kapbeitrag[k];
                        vi.var.EFFKOSTEN[ix][k][m] = vi.var.EFFKOSTEN[ix][k][m] - kapbeitrag[k];
                        if (k == 1 && m == 1) {
                            einzahlung += zuzk;
                            vi.var.EFFKOSTEN[ix][k][m] = vi.var.EFFKOSTEN[ix][k][m] - zuzk;
                        }
                        if (k <= vi.bf.t) {
                            // The dynamic addition is paid only while k <= vi.bf.t, and its row is
                            // capped at ndyn. With ndyn 3, year 1 reads row 0 and year 5 reads row
                            // 3.
                            einzahlung += zuschlag[Math.min(k - 1, ve.ndyn)][m];
                        }
                    }
                    double ueberVkBfr = vi.uko.uevkbfr / 12.0;
                    double gammaUeb = vi.hv.kos.gammaUeb;
                    double pml = vi.uko.pml;
                    double ueriFaktor;
                    // ueriFaktor is 1.1 in the first five years for entry ages below 67, and up to
                    // age 71 otherwise. After that it falls by 0.005 per year counted by
                    // Helper.abru and never goes below 1.0.
                    if (k < 6 && ve.x < 67) {
                        ueriFaktor = 1.1;
                    } else if (ve.x < 67) {
                        ueriFaktor = 1.0 + Math.max(0.0, 0.1 - Helper.abru(k - 5, 1) * 0.005);
                    } else if (ve.x + k < 72) {
                        ueriFaktor = 1.1;
                    } else {
                        ueriFaktor = 1.0 + Math.max(0.0, 0.1 - Helper.abru(ve.x + k - 71, 1) * 0.005);
                    }
                    final double fctdauer = Formelsammlung.INTERPOL(Helper.pow(0.9216589861751152, vi.hv.n + 1 - k),
                            Helper.pow(0.9216589861751152, vi.hv.n - k), 13 - m);

                    // Each level's deduction is the positive part of the discounted pml share of
                    // its basis annuity, less that level's proportional share of the bonus account
                    // and the scaled final surplus of the previous year. For year 1 the index is
                    // held at 1. pflegeBasisSumme must be nonzero for this proportional split.
                    abzugPflege1[ix][k][m] = Math.max(0.0,
                            dfBonus * pml * pflegeBasis1[k]
                            - pflegeBasis1[k] / pflegeBasisSumme[k] * (dMileistDy[ix][k][m] + schlussUeberschuss[ix][Math.max(1, k - 1)][12] * fctdauer));
                    abzugPflege2[ix][k][m] = Math.max(0.0,
                            dfBonus * pml * pflegeBasis2[k]
                            - pflegeBasis2[k] / pflegeBasisSumme[k] * (dMileistDy[ix][k][m] + schlussUeberschuss[ix][Math.max(1, k - 1)][12] * fctdauer));
                    abzugPflege3[ix][k][m] = Math.max(0.0,
                            dfBonus * pml * pflegeBasis3[k]
                            - pflegeBasis3[k] / pflegeBasisSumme[k] * (dMileistDy[ix][k][m] + schlussUeberschuss[ix][Math.max(1, k - 1)][12] * fctdauer));
                    abzugPflege4[ix][k][m] = Math.max(0.0,
                            dfBonus * pml * pflegeBasis4[k]
                            - pflegeBasis4[k] / pflegeBasisSumme[k] * (dMileistDy[ix][k][m] + schlussUeberschuss[ix][Math.max(1, k - 1)][12] * fctdauer));
                    abzugPflegeSumme[ix][k][m] = abzugPflege1[ix][k][m] + abzugPflege2[ix][k][m] + abzugPflege3[ix][k][m] + abzugPflege4[ix][k][m];
                    // The expected care cost of the deductions is capped by the bonus account and
                    // then taken from it. A nonnegative bonus account therefore stays nonnegative
                    // in this step.
                    abzugPflegeNetto[ix][k][m] = Math.min(dMileistDy[ix][k][m],
                            (1.0 - Helper.pow(1.0 - ktpfl.PF_IX[ve.x + k - 1][2], einZwoelftel)) * abzugPflege1[ix][k][m]
                            + (1.0 - Helper.pow(1.0 - ktpfl.PF_IX[ve.x + k - 1][3], einZwoelftel)) * abzugPflege2[ix][k][m]
                            + (1.0 - Helper.pow(1.0 - ktpfl.PF_IX[ve.x + k - 1][4], einZwoelftel)) * abzugPflege3[ix][k][m]
                            + (1.0 - Helper.pow(1.0 - ktpfl.PF_IX[ve.x + k - 1][5], einZwoelftel)) * abzugPflege4[ix][k][m]);
                    dMileistDy[ix][k][m] = dMileistDy[ix][k][m] - abzugPflegeNetto[ix][k][m];

                    final double kostenBonus = Helper.ru(gammaUeb * dMileistDy[ix][k][m] / 12.0, 2);
                    final double kostenAbzug = Helper.ru(gammaUeb * bonusAbzug[ix][k][m] / 12.0, 2);
                    double stueckkosten = vi.hv.kos.stksbfr / 12.0;
                    vi.var.EFFKOSTEN[ix][k][m] = vi.var.EFFKOSTEN[ix][k][m] + kostenBonus + stueckkosten;
                    // The balance at [k][m] already holds the amount rolled forward from the
                    // previous month; the payment is added on top. startSaldo keeps year 1 month 1
                    // including the first payment.
                    bruttoGuthaben[ix][k][m] = bruttoGuthaben[ix][k][m] + einzahlung;
                    if (k == 1 && m == 1) {
                        startSaldo[ix] = bruttoGuthaben[ix][k][m];
                    }
                    // The cost surplus is computed on the balance before unit costs. It goes to
                    // the bonus account and lowers the effective costs.
                    double ueberschussVk = Helper.ru(ueberVkBfr
                            * (bruttoGuthaben[ix][k][m] + dMileistDy[ix][k][m] + stueckkosten - basisAbzug[ix][k][m] - bonusAbzug[ix][k][m] - zusatzAbzug), 2);
                    dMileistDy[ix][k][m] = dMileistDy[ix][k][m] + ueberschussVk - kostenBonus - kostenAbzug;
                    vi.var.EFFKOSTEN[ix][k][m] -= ueberschussVk;
                    guthaben[ix][k][m] = bruttoGuthaben[ix][k][m] - stueckkosten;

                    // risk amounts for death and for each care level
                    if (pflegeZielSumme[k] > pflegeResSumme[k][m] && guthaben[ix][k][m] < df * inf.HV.BT[1] * todFaktor[k]) {
                        todesfallDiff[ix][k][m] = df * inf.HV.BT[1] * todFaktor[k] - guthaben[ix][k][m];
                        pflegeRisiko1[ix][k][m] = Math.max(0.0, pflegeZiel1[k] + (ueriFaktor - 1.0) * pflegeBasis1[k] - pflegeRes1[k][m]);
                        pflegeRisiko2[ix][k][m] = Math.max(0.0, pflegeZiel2[k] + (ueriFaktor - 1.0) * pflegeBasis2[k] - pflegeRes2[k][m]);
                        pflegeRisiko3[ix][k][m] = Math.max(0.0, pflegeZiel3[k] + (ueriFaktor - 1.0) * pflegeBasis3[k] - pflegeRes3[k][m]);
                        pflegeRisiko4[ix][k][m] = Math.max(0.0, pflegeZiel4[k] + (ueriFaktor - 1.0) * pflegeBasis4[k] - pflegeRes4[k][m]);
                    } else if (pflegeZielSumme[k] <= pflegeResSumme[k][m] && guthaben[ix][k][m] < df * inf.HV.BT[1] * todFaktor[k]) {
                        todesfallDiff[ix][k][m] = df * inf.HV.BT[1] * todFaktor[k] - guthaben[ix][k][m];
                        pflegeRisiko1[ix][k][m] = pflegeRisiko2[ix][k][m] = pflegeRisiko3[ix][k][m] = pflegeRisiko4[ix][k][m] = 0.0;
                    } else if (pflegeZielSumme[k] > pflegeResSumme[k][m] && guthaben[ix][k][m] >= df * inf.HV.BT[1] * todFaktor[k]) {
                        todesfallDiff[ix][k][m] = 0.0;
                        pflegeRisiko1[ix][k][m] = Math.max(0.0, pflegeZiel1[k] + (ueriFaktor - 1.0) * pflegeBasis1[k] - pflegeRes1[k][m]);
                        pflegeRisiko2[ix][k][m] = Math.max(0.0, pflegeZiel2[k] + (ueriFaktor - 1.0) * pflegeBasis2[k] - pflegeRes2[k][m]);
                        pflegeRisiko3[ix][k][m] = Math.max(0.0, pflegeZiel3[k] + (ueriFaktor - 1.0) * pflegeBasis3[k] - pflegeRes3[k][m]);
                        pflegeRisiko4[ix][k][m] = Math.max(0.0, pflegeZiel4[k] + (ueriFaktor - 1.0) * pflegeBasis4[k] - pflegeRes4[k][m]);
                    } else {
                        todesfallDiff[ix][k][m] = 0.0;
                        pflegeRisiko1[ix][k][m] = pflegeRisiko2[ix][k][m] = pflegeRisiko3[ix][k][m] = pflegeRisiko4[ix][k][m] = 0.0;
                    }
                    pflegeRisikoSumme[ix][k][m] = df * (pflegeRisiko1[ix][k][m] + pflegeRisiko2[ix][k][m] + pflegeRisiko3[ix][k][m] + pflegeRisiko4[ix][k][m]);
                    // Death risk premium = risk sum * monthly q / monthly p. Example: risk 10000
                    // and monthly q 0.001 give about 10.01.
                    todesfallRisikoBeitrag[ix][k][m] = Helper.ru(todesfallDiff[ix][k][m]
                            * (1.0 - Helper.pow(1.0 - vi.kom.ktxt.Q[ve.x + k - 1], einZwoelftel))
                            / Helper.pow(1.0 - vi.kom.ktxt.Q[ve.x + k - 1], einZwoelftel), 2);
                    pflegeRisikoBeitrag[ix][k][m] = df * (pflegeRisiko1[ix][k][m]
                            * (1.0 - Helper.pow(1.0 - ktpfl.PF_IX[ve.x + k - 1][2], einZwoelftel))
                            + pflegeRisiko2[ix][k][m]
                            * (1.0 - Helper.pow(1.0 - ktpfl.PF_IX[ve.x + k - 1][3], einZwoelftel))
                            + pflegeRisiko3[ix][k][m]
                            * (1.0 - Helper.pow(1.0 - ktpfl.PF_IX[ve.x + k - 1][4], einZwoelftel))
                            + pflegeRisiko4[ix][k][m]
                            * (1.0 - Helper.pow(1.0 - ktpfl.PF_IX[ve.x + k - 1][5], einZwoelftel)));
                    // risk surplus credited to the bonus account
                    dMileistDy[ix][k][m] += Helper.ru(Math.min(todesfallDiff[ix][k][m] * vi.uko.uerimax / 12.0,
                            todesfallRisikoBeitrag[ix][k][m] * vi.uko.ueri), 2);
                    dMileistDy[ix][k][m] += Helper.ru(Math.min(df
                            * Math.max(0.0, pflegeZielSumme[k] + (ueriFaktor - 1.0) * pflegeBasisSumme[k] - pflegeResSumme[k][m]) * vi.uko.uerimaxpfl / 12.0,
                            pflegeRisikoBeitrag[ix][k][m] * vi.uko.ueripfl), 2);
                    dMileistDy[ix][k][m] += Helper.ru(Math.min(abzugPflegeSumme[ix][k][m] * vi.uko.uerimaxpfl / 12.0,
                            abzugPflegeNetto[ix][k][m] * vi.uko.ueripfl), 2);
                    // The risk premiums leave the balance only after the surplus on them has gone
                    // to the bonus account.
                    guthaben[ix][k][m] -= todesfallRisikoBeitrag[ix][k][m] + pflegeRisikoBeitrag[ix][k][m];
                    // Only scenario vi.indZins feeds pi.RisBeit, summed over the 12 months of the
                    // year.
                    if (ix == vi.indZins) {
                        pi.RisBeit[k] = pi.RisBeit[k] + todesfallRisikoBeitrag[ix][k][m];
                    }

                    double ruecktara;
                    // In the very first month there is no earlier split, so half the balance is
                    // charged at gamma1DK + gammaUeb. Afterwards costs follow last month's
                    // guarantee and fund shares of the balance, which needs a nonzero
                    // bruttoGuthaben.
                    if (k == 1 && m == 1) {
                        ruecktara = Helper.ru((vi.hv.kos.gamma1DK + vi.hv.kos.gammaUeb) * 0.5 * guthaben[ix][k][m] / 12.0, 2);
                        kostenBasis[ix][k][m] = 0.5 * guthaben[ix][k][m];
                    } else {
                        ruecktara = Helper.ru(vi.hv.kos.gamma1DK * (garantieGuthaben[ix][k][m] * guthaben[ix][k][m] / bruttoGuthaben[ix][k][m])
                                / 12.0, 2) + Helper.ru(vi.hv.kos.gammaUeb
                                * ((tfGuthaben[ix][k][m] + ffGuthaben[ix][k][m]) * guthaben[ix][k][m] / bruttoGuthaben[ix][k][m]) / 12.0,
                                2);
                        kostenBasis[ix][k][m] = garantieGuthaben[ix][k][m];
                    }
                    guthaben[ix][k][m] = Helper.ru(guthaben[ix][k][m] - ruecktara, 2);
                    vi.var.EFFKOSTEN[ix][k][m] += ruecktara;

                    // split of the balance into guarantee, traditional fund and free fund
                    garantieGuthaben[ix][k][m] = Math.min(guthaben[ix][k][m],
                            Math.max(garantieGuthaben[ix][k][m] / Helper.pow(1.0 + vi.ir, einZwoelftel),
                            (pflegeResSumme[k][m] - 0.8 * guthaben[ix][k][m]) / (Helper.pow(1.0 + vi.ir, einZwoelftel) - 0.8)));
                    tfGuthaben[ix][k][m] = Math.min(guthaben[ix][k][m] - garantieGuthaben[ix][k][m],
                            Math.max(0.0, (pflegeResSumme[k][m] - garantieGuthaben[ix][k][m] * Helper.pow(1.0 + vi.ir, einZwoelftel)) / 0.8));
                    ffGuthaben[ix][k][m] = guthaben[ix][k][m] - garantieGuthaben[ix][k][m] - tfGuthaben[ix][k][m];

                    // Months 1 to 11 charge the monthly fund costs, then grow each part by one
                    // month. The result goes both into [m] and [m + 1], so [m] holds the
                    // end-of-month value and [m + 1] the opening value of the next month.
                    if (m < 12) {
                        vi.var.EFFKOSTEN[ix][k][m] = vi.var.EFFKOSTEN[ix][k][m]
                                + Helper.ru(ogcFondsMonat * ffGuthaben[ix][k][m], 2) + Helper.ru(ogcRokMonat * tfGuthaben[ix][k][m], 2);
                        vi.var.TRANSKOSTEN[ix][k][m] = vi.var.TRANSKOSTEN[ix][k][m]
                                + Helper.ru(trkFondsMonat * ffGuthaben[ix][k][m], 2) + Helper.ru(trkRokMonat * tfGuthaben[ix][k][m], 2);
                        garantieGuthaben[ix][k][m + 1] = garantieGuthaben[ix][k][m] = Helper.ru(garantieGuthaben[ix][k][m]
                                * Helper.pow(1.0 + vi.ir, einZwoelftel), 2);
                        tfGuthaben[ix][k][m + 1] = tfGuthaben[ix][k][m] = Helper.ru(tfGuthaben[ix][k][m] * dFaktor[ix][k][m], 2);
                        ffGuthaben[ix][k][m + 1] = ffGuthaben[ix][k][m] = Helper.ru(ffGuthaben[ix][k][m] * ffFaktor[ix][k][m], 2);
                        dMileistDy[ix][k][m + 1] = dMileistDy[ix][k][m] = Helper.ru(dMileistDy[ix][k][m]
                                * Helper.pow(1.0 + vi.iBon, einZwoelftel), 2);
                        guthaben[ix][k][m + 1] = guthaben[ix][k][m] = bruttoGuthaben[ix][k][m + 1] = bruttoGuthaben[ix][k][m]
                                = tfGuthaben[ix][k][m] + ffGuthaben[ix][k][m] + garantieGuthaben[ix][k][m];
                    } else {
                        // Month 12 rolls the parts into month 1 of the next year. Its fund costs
                        // are charged only after the year-end surplus, further down.
                        garantieGuthaben[ix][k + 1][1] = garantieGuthaben[ix][k][m] = Helper.ru(garantieGuthaben[ix][k][m]
                                * Helper.pow(1.0 + vi.ir, einZwoelftel), 2);
                        tfGuthaben[ix][k + 1][1] = tfGuthaben[ix][k][m] = Helper.ru(tfGuthaben[ix][k][m] * dFaktor[ix][k][m], 2);
                        ffGuthaben[ix][k + 1][1] = ffGuthaben[ix][k][m] = Helper.ru(ffGuthaben[ix][k][m] * ffFaktor[ix][k][m], 2);
                        dMileistDy[ix][k][m] = Helper.ru(dMileistDy[ix][k][m] * Helper.pow(1.0 + vi.iBon, einZwoelftel), 2);
                        dMileistDy[ix][k + 1][1] = dMileistDy[ix][k][m];
                        bruttoGuthaben[ix][k + 1][1] = tfGuthaben[ix][k][m] + ffGuthaben[ix][k][m] + garantieGuthaben[ix][k][m];
                        guthaben[ix][k + 1][1] = guthaben[ix][k][m] = bruttoGuthaben[ix][k + 1][1];
                    }

                    // year end: interest surplus, final dividend and valuation reserve
                    double bonusBarwert = 0.0;
                    double tfSumme = 0.0;
                    double ffSumme = 0.0;
                    double kostenBasisSumme = 0.0;
                    double garantieBarwert = 0.0;
                    // Year end: the guarantee and bonus accounts are averaged over the 12 months
                    // with discounting by v and vb. The interest surplus is set against the annual
                    // costs. EFFKOSTEN takes the smaller of the two, and only the excess of
                    // surplus over costs reaches the bonus account at line 530.
                    if (m == 12) {
                        for (int mon = 1; mon <= 12; mon++) {
                            garantieBarwert += garantieGuthaben[ix][k][mon] * Helper.pow(vi.v, mon / 12.0);
                            bonusBarwert += dMileistDy[ix][k][mon] * Helper.pow(vi.vb, mon / 12.0);
                            kostenBasisSumme += kostenBasis[ix][k][mon];
                            ffSumme += ffGuthaben[ix][k][mon];
                            tfSumme += tfGuthaben[ix][k][mon];
                        }
                        double kostenUeb = Helper.ru(vi.hv.kos.gamma1Ueb * kostenBasisSumme / 12.0, 2) + vi.hv.kos.stksueb;
                        double garantieMittel = Helper.ru(garantieBarwert / 12.0, 2);
                        double bonusMittel = Helper.ru(bonusBarwert / 12.0, 2);
                        double zinsUeberschuss = Helper.ru(vi.uko.UEZI[ix][k] * garantieMittel, 2)
                                + Helper.ru(vi.uko.UEZIBON[ix][k] * bonusMittel, 2);
                        if (kostenUeb < zinsUeberschuss) {
                            vi.var.EFFKOSTEN[ix][k][m] = vi.var.EFFKOSTEN[ix][k][m] + kostenUeb;
                        } else {
                            vi.var.EFFKOSTEN[ix][k][m] = vi.var.EFFKOSTEN[ix][k][m] + zinsUeberschuss;
                        }
                        double ffMittel;
                        double tfMittel;
                        // Fund averages enter the final surplus and valuation reserve only after
                        // the first vi.uko.wz years.
                        if (k > vi.uko.wz) {
                            ffMittel = Helper.ru(ffSumme / 12.0, 2);
                            tfMittel = Helper.ru(tfSumme / 12.0, 2);
                        } else {
                            ffMittel = 0.0;
                            tfMittel = 0.0;
                        }
                        dynHybSchlussueberschuss(vi, vi.uko, sdHilfe1, sdHilfe2, sdHilfe3, schlussUeberschuss, garantieMittel, tfMittel, ffMittel, bonusMittel, ix, k, m, nverb,
                                va.nvorphase);
                        dynHybBewertungsreserve(vi.uko, bwHilfe1, bwHilfe2, bwHilfe3, bewertungsreserve, garantieMittel, tfMittel, ffMittel, ix, k, m, nverb,
                                va.nvorphase);
                        // The credit is written into month 1 of the next year as well, which month
                        // 12 already seeded at line 488.
                        dMileistDy[ix][k + 1][1] = dMileistDy[ix][k][m] = dMileistDy[ix][k][m] + Math.max(0.0, zinsUeberschuss - kostenUeb);
                        vi.var.EFFKOSTEN[ix][k][m] = vi.var.EFFKOSTEN[ix][k][m]
                                + Helper.ru(ogcFondsMonat * ffGuthaben[ix][k][m], 2) + Helper.ru(ogcRokMonat * tfGuthaben[ix][k][m], 2);
                        vi.var.TRANSKOSTEN[ix][k][m] = vi.var.TRANSKOSTEN[ix][k][m]
                                + Helper.ru(trkFondsMonat * ffGuthaben[ix][k][m], 2) + Helper.ru(trkRokMonat * tfGuthaben[ix][k][m], 2);
                    }
                    if (m == 12) {
                        // Riders are projected once per scenario and year, with ix as the branch
                        // index. PRIIPKZ decides whether the final dividend is included.
                        if (vi.kz.buz || vi.kz.rzv || vi.kz.uzv) {
                            dynHybVerlaufBUZ(k, ix, vi, ve, va, inf, rechenwerte, gewHVZ, gewHV, pi.PRIIPKZ);
                        }
                        // Reset before the rider transfers that accumulate into it.
                        rechenwerte.buzabl = 0.0;
                        if (vi.kz.buz) {
                            Verlauf.buzVA(vi.bf, k, 1, ix, vi, inf);
                            Verlauf.buzVA(vi.br, k, 1, ix, vi, inf);
                            Verlauf.buzVA(vi.bfrz, k, 1, ix, vi, inf);
                            Verlauf.buzVA(vi.bfuz, k, 1, ix, vi, inf);

                            inf.BZ.GESLRK[ix][k] = Helper.ru(inf.BZ.RK[k], 2) + vi.br.GW[1][ix] + vi.br.sdrk + vi.br.bwrk + vi.bf.GW[1][ix] + vi.bf.sdrk + vi.bf.bwrk + vi.bfrz.GW[1][ix] + vi.bfrz.sdrk + vi.bfrz.bwrk + vi.bfuz.GW[1][ix] + vi.bfuz.sdrk + vi.bfuz.bwrk;

                            inf.BZ.GESLTOD[ix][k] = vi.br.GW[1][ix] + vi.br.sdtf + vi.br.bwtf + vi.bf.GW[1][ix] + vi.bf.sdtf + vi.bf.bwtf + vi.bfrz.GW[1][ix] + vi.bfrz.sdtf + vi.bfrz.bwtf + vi.bfuz.GW[1][ix] + vi.bfuz.sdtf + vi.bfuz.bwtf;

                            Verlauf.buzUmbuchung(vi.br, vi.art.gw, k, 1, ix, vi.ts.g, vi.br.ID, rechenwerte, inf);
                            Verlauf.buzUmbuchung(vi.bf, vi.art.gw, k, 1, ix, vi.ts.g, vi.bf.ID, rechenwerte, inf);
                            Verlauf.buzUmbuchung(vi.bfrz, vi.art.gw, k, 1, ix, vi.ts.g, vi.bfrz.ID, rechenwerte, inf);
                            Verlauf.buzUmbuchung(vi.bfuz, vi.art.gw, k, 1, ix, vi.ts.g, vi.bfuz.ID, rechenwerte, inf);
                        }
                    }
                }
            }

            // year-end benefits per interest scenario
            for (int ix = 1; ix < 6; ix++) {
                double stornoAbzug;
                // The cancellation deduction applies only before year nverb - va.nvorphase. It is
                // min(balance, 50 + min(todabst, 0.00375 * max(0, nverb - k - 10)) * tgralt * BT).
                // Example: nverb 30, k 5, tgralt 0.8, BT 50000, todabst 0.015 gives 50 + 0.015 *
                // 40000 = 650. At k 25 it gives 50.
                if (k < nverb - va.nvorphase) {
                    double vmax = Math.max(0.0, (double) nverb - k - 10.0);
                    stornoAbzug = Helper.ru(Math.min(guthaben[ix][k][12], 50.0 + Math.min(todabst, 0.00375 * vmax) * tgralt * inf.HV.BT[1]),
                            2);
                } else {
                    stornoAbzug = 0.0;
                }

                inf.SUM.TOD[k] = inf.HV.TOD[k] = inf.HV.BT[1] * todFaktor[k];
                double guthabenEnde;
                // In the last years the balance is floored at the guaranteed share tgralt * BT.
                if (k < vi.hv.n) {
                    guthabenEnde = Helper.ru(guthaben[ix][k][12], 2);
                } else {
                    guthabenEnde = Helper.ru(Math.max(guthaben[ix][k][12], tgralt * inf.HV.BT[1]), 2);
                }
                inf.GESLTOD[ix][k] = Helper.ru(Math.max(inf.HV.TOD[k], guthabenEnde), 2) + dMileistDy[ix][k][12];
                if (k < vi.hv.n) {
                    inf.GESLRK[ix][k] = Helper.ru(inf.HV.RK[k] + Math.max(0.0, guthaben[ix][k][12] - stornoAbzug)
                            + dMileistDy[ix][k][12], 2);
                } else {
                    inf.GESLRK[ix][k] = Helper.ru(inf.HV.RK[k] + guthabenEnde + dMileistDy[ix][k][12], 2);
                }

                // From year nverb - nvorphase on, the final surplus and valuation reserve count in
                // full. Before that they are discounted over the remaining nverb - k years, and
                // the surrender values are also scaled by faktorSDBW.
                if (nverb - va.nvorphase - 1 < k) {
                    inf.HV.SDTF[ix][k] = Helper.ru(schlussUeberschuss[ix][k][12], 2) + Helper.ru(sdZusatz[ix][k][12], 2);
                    inf.HV.SDRK[ix][k] = Helper.ru(schlussUeberschuss[ix][k][12], 2) + Helper.ru(sdZusatz[ix][k][12], 2);
                    inf.HV.BWTF[ix][k] = Helper.ru(bewertungsreserve[ix][k][12], 2) + Helper.ru(bwZusatz[ix][k][12], 2);
                    inf.HV.BWRK[ix][k] = Helper.ru(bewertungsreserve[ix][k][12], 2) + Helper.ru(bwZusatz[ix][k][12], 2);
                } else {
                    inf.HV.SDTF[ix][k] = Helper.ru(schlussUeberschuss[ix][k][12] * Helper.pow(0.9216589861751152, nverb - k), 2)
                            + Helper.ru(sdZusatz[ix][k][12] * Helper.pow(0.9216589861751152, nverb - k), 2);
                    inf.HV.BWTF[ix][k] = Helper.ru(bewertungsreserve[ix][k][12] * Helper.pow(0.9216589861751152, nverb - k), 2)
                            + Helper.ru(bwZusatz[ix][k][12] * Helper.pow(0.9216589861751152, nverb - k), 2);
                    double faktorSDBW = ueberschuesse.faktorSDBW(vi, nverb, k, 0, vi.ir);
                    inf.HV.SDRK[ix][k] = Helper.ru(faktorSDBW * schlussUeberschuss[ix][k][12]
                            * Helper.pow(0.9345794392523364, nverb - k), 2)
                            + Helper.ru(faktorSDBW * sdZusatz[ix][k][12] * Helper.pow(0.9345794392523364, nverb - k), 2);
                    inf.HV.BWRK[ix][k] = Helper.ru(faktorSDBW * bewertungsreserve[ix][k][12]
                            * Helper.pow(0.9345794392523364, nverb - k), 2)
                            + Helper.ru(faktorSDBW * bwZusatz[ix][k][12] * Helper.pow(0.9345794392523364, nverb - k), 2);
                }

                inf.SUM.RK[k] = (inf.HV.RK[k] + inf.BZ.RK[k] + inf.RZ.RK[k]);
                inf.SUM.RKOST[k] = (inf.HV.RKOST[k] + inf.BZ.RKOST[k] + inf.RZ.RKOST[k]);

                inf.GESLRK[ix][k] = (inf.GESLRK[ix][k] + inf.HV.SDRK[ix][k] + inf.HV.BWRK[ix][k]);
                inf.GESLTOD[ix][k] = (inf.GESLTOD[ix][k] + inf.HV.SDTF[ix][k] + inf.HV.BWTF[ix][k]);
                inf.HV.GESLRK[ix][k] = (inf.GESLRK[ix][k]);
                inf.HV.GESLTOD[ix][k] = (inf.GESLTOD[ix][k]);
                inf.SUM.GESLRK[ix][k] = (inf.HV.GESLRK[ix][k] + inf.BZ.GESLRK[ix][k] + inf.RZ.RK[k]);
                inf.SUM.GESLTOD[ix][k] = (inf.HV.GESLTOD[ix][k] + inf.BZ.GESLTOD[ix][k] + inf.RZ.GESLTOD[ix][k]);
                inf.SUM.SDTF[ix][k] = (inf.HV.SDTF[ix][k] + inf.BZ.SDTF[ix][k]);
                inf.SUM.SDRK[ix][k] = (inf.HV.SDRK[ix][k] + inf.BZ.SDRK[ix][k]);
                inf.SUM.BWTF[ix][k] = (inf.HV.BWTF[ix][k] + inf.BZ.BWTF[ix][k]);
                inf.SUM.BWRK[ix][k] = (inf.HV.BWRK[ix][k] + inf.BZ.BWRK[ix][k]);

                // Cancellation amounts are the nonnegative part of RKOST - RK, rounded to cents.
                inf.HV.STORNO[k] = (Math.max(0.0, (Helper.ru(inf.HV.RKOST[k] - inf.HV.RK[k], 2))));
                inf.SUM.STORNO[k] = (Math.max(0.0, (Helper.ru(inf.SUM.RKOST[k] - inf.SUM.RK[k], 2))));
                inf.RZ.STORNO[k] = (Math.max(0.0, (Helper.ru(inf.RZ.RKOST[k] - inf.RZ.RK[k], 2))));
                inf.RZMP.STORNO[k] = (Math.max(0.0, (Helper.ru(inf.RZMP.RKOST[k] - inf.RZMP.RK[k], 2))));
                inf.BZ.STORNO[k] = (Math.max(0.0, (Helper.ru(inf.BZ.RKOST[k] - inf.BZ.RK[k], 2))));
                inf.STORNOBFR[k] = (inf.RZ.STORNO[k] + inf.RZMP.STORNO[k] + inf.BZ.STORNO[k]);

                inf.HV.GESLRKOST[ix][k] = (inf.HV.GESLRK[ix][k] + inf.HV.STORNO[k] + stornoAbzug);
                inf.SUM.GESLRKOST[ix][k] = (inf.SUM.GESLRK[ix][k] + inf.SUM.STORNO[k] + stornoAbzug);
                inf.RZ.GESLRKOST[ix][k] = (inf.RZ.GESLRK[ix][k] + inf.RZ.STORNO[k]);
                inf.RZMP.GESLRKOST[ix][k] = (inf.RZMP.GESLRK[ix][k] + inf.RZMP.STORNO[k]);
                inf.BZ.GESLRKOST[ix][k] = (inf.BZ.GESLRK[ix][k] + inf.BZ.STORNO[k]);

                // The totals across scenarios are taken from scenario vi.indZins only.
                if (ix == vi.indZins) {
                    inf.HV.GESSTORNO[k] = Math.max(0.0, (inf.HV.GESLRKOST[ix][k] - inf.HV.GESLRK[ix][k]));
                    inf.SUM.GESSTORNO[k] = Math.max(0.0, (inf.SUM.GESLRKOST[ix][k] - inf.SUM.GESLRK[ix][k]));
                    inf.RZ.GESSTORNO[k] = Math.max(0.0, (inf.RZ.GESLRKOST[ix][k] - inf.RZ.GESLRK[ix][k]));
                    inf.RZMP.GESSTORNO[k] = Math.max(0.0, (inf.RZMP.GESLRKOST[ix][k] - inf.RZMP.GESLRK[ix][k]));
                    inf.BZ.GESSTORNO[k] = Math.max(0.0, (inf.BZ.GESLRKOST[ix][k] - inf.BZ.GESLRK[ix][k]));
                }
                if (k < nverb) {
                    inf.RENTE[k] = (Helper.ru(tgralt * Jahresbeitrag[k] * va.RFAKGARBT[va.nvorphase] / 10000.0, 2));
                    if (k < vi.hv.t) {
                        inf.KAENBFR[k] = Helper.ru(monatsSaldo[k][12], 2);
                        inf.REBFR[k] = (Helper.ru(va.RFAKGARBT[va.nvorphase] * inf.KAENBFR[k] / 10000.0, 2));
                    }
                }
            }
        }

        vi.var.KAENHV[0] = Helper.ru(tgralt * Jahresbeitrag[1], 2);

        inf.kaenges = inf.HV.RK[ve.nges];
        inf.sdbzrka = inf.BZ.SDRK[1][nverb];
        inf.bwbzrka = inf.BZ.BWRK[1][nverb];

        inf.uebz = inf.BZ.GESLRK[1][nverb] - inf.sdbzrka - inf.bwbzrka;

        ve.kaen = vi.var.KAENHV[0];

        // care annuities per care level, scenario and year
        for (int l = 1; l <= 5; l++) {
            va.RZWPFLEGE[l] = Helper.ru(ve.PFLGRAD[l - 1] / 100.0 * tRzwPflege / vi.var.zwrt, 2);
            for (int ix = 1; ix < 6; ix++) {
                for (int y = 1; y <= ve.nges; y++) {
                    // The final year floors the balance at the guarantee as above. The assistance
                    // amount is taken off before conversion.
                    renteBasis[ix][y] = guthaben[ix][y][12] + dMileistDy[ix][y][12] + inf.HV.SDTF[ix][y] + pflegeRisikoSumme[ix][y][12]
                            + abzugPflegeSumme[ix][y][12] - tRzwPflege * isum * (1.0 + vi.hv.kos.gamma4) / 2.0;
                    if (y == ve.nges) {
                        renteBasis[ix][y] = Math.max(guthaben[ix][y][12], tgralt * inf.HV.BT[1]) + dMileistDy[ix][y][12]
                                + inf.HV.SDTF[ix][y] + pflegeRisikoSumme[ix][y][12] + abzugPflegeSumme[ix][y][12]
                                - tRzwPflege * isum * (1.0 + vi.hv.kos.gamma4) / 2.0;
                    }
                    renteBasis[ix][y] = Formelsammlung.RDVS(renteBasis[ix][y] * umrechnung[y] / 10000.0, vi.var.zwrt);
                    inf.PFLEGERENTE[l][ix][y] = Helper.ru(renteBasis[ix][y] * ve.PFLGRAD[l - 1] / 100.0, 2);
                }
                inf.RZWABLPFLEGE[l][ix] = inf.PFLEGERENTE[l][ix][vi.hv.n];
            }
        }

        // ve.rzw becomes the grade 5 annuity; ve.grg takes it from scenario vi.indZins.
        ve.rzw = va.RZWPFLEGE[5];
        ve.grg = inf.RZWABLPFLEGE[5][vi.indZins];

        for (int ix = 1; ix < 6; ix++) {
            inf.ABLE[1][ix] = inf.HV.GESLRK[ix][vi.var.nges] + inf.BZ.GESLRK[ix][vi.var.nges];
            inf.RZWABL[1][ix] = inf.RZWABLPFLEGE[5][ix];
        }
        for (int k = 1; k < nges - 1; k++) {
            pflegeSaldo[k] = pflegesaldo1[k][12];
        }
        for (int ix = 1; ix < 6; ix++) {
            vi.var.EFFKOSTEN[ix][vi.hv.n][12] = vi.var.EFFKOSTEN[3][vi.hv.n][12] - inf.HV.SDRK[ix][vi.hv.n];
        }

        return ergebnis;
    }

}
