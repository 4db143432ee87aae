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
import de.belmefen.leben.rk.impl.beitrag.Beitrag;
import de.belmefen.leben.rk.impl.kosten.Kosten;
import de.belmefen.leben.rk.impl.model.UKO;
import de.belmefen.leben.rk.impl.model.VTi;
import de.belmefen.leben.rk.model.KOa;
import java.util.HashMap;
import java.util.Map;

/**
 * Dynamic hybrid calculation: monthly projection of the guarantee, traditional fund
 * and free fund accounts together with the care benefits (Pflege).
 */
public final class DynHybrid {
    /**
     * Supplies the yearly final-dividend and valuation-reserve preparation calls, faktorSDBW for
     * the surrender share of those amounts, and MUERSATZBELEGEN for the rate array read in
     * dynHybAbruf and zertVerlaufFonds.
     */
    private final Ueberschuesse ueberschuesse;
    /**
     * Used only in dynHybVerlaufBUZ for the per-layer final dividend and valuation reserve of the
     * rider blocks; the other Verlauf calls in this class are static.
     */
    private final Verlauf verlauf;
    /**
     * Used only in dynHybRentenfaktoren, which passes it different mortality tables and rates to
     * fill several annuity-factor arrays of va.
     */
    private final Hybrid hybrid;

    /**
     * The three collaborators are stored without checks, so a null one only fails when a method
     * that uses it runs.
     */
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
        // Runs one pass per dynamic increase layer k, from 0 up to the smaller of jahr - 1 and
        // vi.var.ndyn; for jahr 3 and ndyn 5 that is k = 0, 1, 2, so a layer is only handled once
        // its year has been reached.
        for (int k = 0; k <= Math.min(jahr - 1, vi.var.ndyn); k++) {
            verlauf.schlussDiv(vi, gewinn, gewinn1, (double[][]) null, k, jahr, zweig, mitSchlussdiv);
            verlauf.bewertReserv(vi, gewinn, gewinn1, (double[][]) null, k, jahr, zweig);
            // The reserve is only calculated for zweig 1, so for the other scenario branches the
            // reserve values left by the zweig 1 pass stay in place.
            if (zweig == 1) Reserve.reserve(vi, k, jahr, ve, va, inf, rw);
        }
        // Only the bf, br and bfrz blocks enter these totals. The SUM entries set here equal the
        // BZ entries, and the year-end block of each projection later rewrites inf.SUM.SDRK, SDTF,
        // BWRK and BWTF as HV plus BZ.
        inf.BZ.SDRK[zweig][jahr] = vi.bf.sdrk + vi.br.sdrk + vi.bfrz.sdrk;
        inf.SUM.SDRK[zweig][jahr] = inf.BZ.SDRK[zweig][jahr];
        inf.BZ.SDTF[zweig][jahr] = vi.bf.sdtf + vi.br.sdtf + vi.bfrz.sdtf;
        inf.SUM.SDTF[zweig][jahr] = inf.BZ.SDTF[zweig][jahr];
        inf.BZ.BWRK[zweig][jahr] = vi.bf.bwrk + vi.br.bwrk + vi.bfrz.bwrk;
        inf.SUM.BWRK[zweig][jahr] = inf.BZ.BWRK[zweig][jahr];
        inf.BZ.BWTF[zweig][jahr] = vi.bf.bwtf + vi.br.bwtf + vi.bfrz.bwtf;
        inf.SUM.BWTF[zweig][jahr] = inf.BZ.BWTF[zweig][jahr];
        // Runs after all layers of the year are processed, once per call, whatever the branch.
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
        // Growth factors are sized for years 0 to 120 and months 0 to 12, so ve.nges above 120
        // would run past the end of these arrays.
        final double[][][] dFaktor = new double[6][121][13];
        final double[][][] ffFaktor = new double[6][121][13];

        final int nverb = vi.hv.n;
        // garniv is a percentage and becomes a fraction here, for example 80 becomes 0.8; it
        // scales the benefit to the guaranteed amount throughout the method.
        final double tgralt = ve.garniv / 100.0;
        // Two extra rows let month 12 of the last year write its carry into row ve.nges + 1
        // without leaving the array; with ve.nges 30 and ve.tges 25 the arrays get 32 rows and row
        // 31 is the last one written.
        final int nges = Math.max(ve.nges, ve.tges) + 2;
        final int archivGroesse = 12 * nges;

        final RW rechenwerte = new RW();
        // These four arrays are handed to dynHybBeitragszerlegung in its order kumalpha1,
        // kumdalpha1, NBT, GESFOERD. Jahresbeitrag therefore receives the cumulative premium sum
        // including support, BtFaktor the same sum without support, kapbeitrag the net premium per
        // installment and year, and kosbeitrag the support net of costs.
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
        // The bonus account of every scenario; it collects cost surpluses and risk surpluses,
        // grows monthly with vi.iBon, and is reduced by the net care deductions.
        double[][][] dMileistDy = new double[6][nges][13];
        double[][][] garantieGuthaben = new double[6][nges][13];
        double[][][] kostenBasis = new double[6][nges][13];

        // Both objects are created once and passed to dynHybVerlaufBUZ for every year and
        // scenario, so whatever state that call leaves in them carries over to the next call.
        Gewinn gewHVZ = new Gewinn();
        Gewinn gewHV = new Gewinn();
        final double[] todFaktor = new double[122];

        final double todabst;
        // The rate caps the surrender deduction in the year-end block: 0.015 for every payment
        // mode except 5, where the cap is halved to 0.0075.
        if (vi.var.zw != 5) {
            todabst = 0.015;
        } else {
            todabst = 0.0075;
        }

        // Every later write to these cost matrices adds to the existing cell, so they must start
        // empty or a previous run's costs would be counted again.
        MEMSET.setzeArray(vi.var.EFFKOSTEN);
        MEMSET.setzeArray(vi.var.TRANSKOSTEN);

        // discount factors and monthly fund cost rates
        final double einZwoelftel = 1.0 / 12.0;
        // One-month discount factor that removes a month of interest at vi.ir and a month of the
        // gamma1DK cost rate. With gamma1DK 0.006 and ir 0.01 the divisor is (1 - 0.0005) *
        // 1.0008295 = 1.0003291, so df is about 0.999671.
        final double df = 1.0 / ((1.0 - vi.hv.kos.gamma1DK / 12.0) * Helper.pow(1.0 + vi.ir, einZwoelftel));
        // The bonus-account counterpart of df, built from gammaUeb and vi.iBon; it discounts the
        // care basis before the bonus and final dividend are set against it.
        final double dfBonus = 1.0 / ((1.0 - vi.hv.kos.gammaUeb / 12.0) * Helper.pow(1.0 + vi.iBon, einZwoelftel));
        // Annual fund cost rates become monthly equivalents by the twelfth root, for example 0.012
        // per year gives about 0.000994 per month; these are both booked as costs and, in the
        // PRIIP case, taken out of the growth factors.
        final double ogcFondsMonat = Helper.pow(1.0 + vi.OGCFondsGew, einZwoelftel) - 1.0;
        final double ogcRokMonat = Helper.pow(1.0 + vi.OGCRoK, einZwoelftel) - 1.0;
        final double trkFondsMonat = Helper.pow(1.0 + pi.TRKFONDSGEW, einZwoelftel) - 1.0;
        final double trkRokMonat = Helper.pow(1.0 + pi.TRKROK, einZwoelftel) - 1.0;

        // monthly growth factors of the traditional fund (dFaktor) and the free fund (ffFaktor)
        for (int jahr = 1; jahr <= ve.nges; jahr++) {
            for (int m = 1; m < 13; m++) {
                for (int ix = 1; ix < 6; ix++) {
                    if (pi.PRIIPKZ) {
                        if (ix == vi.indWeZins) {
                            // Form (1 + r - c) / (1 + c), where c is the monthly running cost plus
                            // transaction cost; with r 0.004 and c 0.001 the month's factor is
                            // 1.003 / 1.001, about 1.001998.
                            dFaktor[ix][jahr][m] = (1.0 + pi.TFZINSVEKTOR_Stress[jahr][m] - ogcRokMonat - trkRokMonat) / (1.0 + ogcRokMonat + trkRokMonat);
                            ffFaktor[ix][jahr][m] = (1.0 + pi.FFZINSVEKTOR_Stress[jahr][m] - ogcFondsMonat - trkFondsMonat) / (1.0 + ogcFondsMonat + trkFondsMonat);
                        } else {
                            dFaktor[ix][jahr][m] = (1.0 + pi.TFZINSVEKTOR[jahr][m] - ogcRokMonat - trkRokMonat) / (1.0 + ogcRokMonat + trkRokMonat);
                            ffFaktor[ix][jahr][m] = (1.0 + pi.FFZINSVEKTOR[jahr][m] - ogcFondsMonat - trkFondsMonat) / (1.0 + ogcFondsMonat + trkFondsMonat);
                        }
                    } else if (vi.brunetkz) {
                        // No cost is taken out here, and the traditional fund and the free fund
                        // grow with the same factor.
                        dFaktor[ix][jahr][m] = Helper.pow(1.0 + vi.FZINS[ix], einZwoelftel);
                        ffFaktor[ix][jahr][m] = Helper.pow(1.0 + vi.FZINS[ix], einZwoelftel);
                    } else {
                        // The annual scenario rate is netted as (FZINS - OGC) / (1 + OGC) before
                        // the twelfth root; with FZINS 0.06 and OGC 0.01 this is 0.05 / 1.01 =
                        // 0.049505 per year, about 1.004035 per month.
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

        // Surplus tables are prepared for every year before the monthly loop needs them. With
        // konsortkz, both vi.uko1 (with vi.ts.mandant) and vi.uko (with mandant 1) are handled;
        // otherwise only vi.uko is handled, with vi.ts.mandant.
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

        // Care amounts per year k for the four level slices; the Basis arrays hold the pure
        // annuity values and the Ziel arrays add the assistance amount to one slice.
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
        // Care reserves per year and month, filled backwards further down; rows are indexed by
        // year up to vi.hv.n, so vi.hv.n must stay below nges.
        final double[][] pflegeRes1 = new double[nges][13];
        final double[][] pflegeRes2 = new double[nges][13];
        final double[][] pflegeRes3 = new double[nges][13];
        final double[][] pflegeRes4 = new double[nges][13];
        final double[][] pflegeResSumme = new double[nges][13];
        final double[] umrechnung = new double[122];

        final KTPFL ktpfl = vi.kom.ktpfl;
        // Fills the ktpfl commutation tables that prem, umrechnung and all care amounts below
        // read, so it has to run before them.
        Kommutationswerte.komwertePFL(ve, vi, ktpfl);
        // isum multiplies every assistance amount term below, so when it is zero those terms drop
        // out of the premium, the targets and the reserves.
        final int isum = Helper.bool2int(ve.pflAnfHilfe);

        // Annuity per 10000 of capital at the end age x + n. With zwrt 12, AEXb 20 and isum 0 the
        // value is 10000 / 12 / 20 = 41.67.
        final double prem = Helper.ru(10000.0 / vi.var.zwrt
                / (ktpfl.AEXb[ve.x + vi.hv.n] + isum * (1.0 + vi.hv.kos.gamma4) / 2.0), 2);

        for (int k = 1; k <= vi.hv.n; k++) {
            // Per-year conversion factor from capital to annuity at age x + k, used at the end to
            // turn each year's balance into a care annuity.
            umrechnung[k] = Helper.ru(10000.0 / vi.var.zwrt / ktpfl.AEXb[ve.x + k], 2);
        }

        double tRzwPflege;
        // Works in either direction. If a benefit is already set, the annuity tRzwPflege is
        // derived from it; otherwise the requested annuity ve.rzw fixes the annuity, and the
        // benefit is solved from it.
        if (inf.HV.BT[1] > 0.0) {
            // The input to RDVS is the guaranteed capital share converted with prem; with prem
            // 41.67, zwrt 12, tgralt 0.8 and a benefit of 30000 it is 41.67 * 12 * 24000 / 10000,
            // about 1200.1.
            tRzwPflege = Formelsammlung.RDVS(prem * vi.var.zwrt * (tgralt * inf.HV.BT[1]) / 10000.0, vi.var.zwrt);
        } else {
            tRzwPflege = ve.rzw * vi.var.zwrt;
            // derive the benefit from the given annuity
            inf.HV.BT[1] = Helper.ru(ve.rzw * 10000.0 / prem / tgralt, 2);
            ve.netbeen = inf.HV.BT[1];
            vi.var.netbeen = inf.HV.BT[1];
            va.been = inf.HV.BT[1];
            // The whole benefit array is copied, so the SUM block carries the derived benefit as
            // well.
            MEMCPY.kopiereArray(inf.HV.BT, inf.SUM.BT);
        }

        // Only the top-up net amount is read from the returned map; the four arrays are filled as
        // a side effect of the same call.
        final double zuzk = (Double) dynHybBeitragszerlegung(ve, vi, inf, vm, Jahresbeitrag, BtFaktor, kapbeitrag, kosbeitrag).get("zuzk");

        // care annuities per care level; the assistance amount goes to the lowest insured level
        for (int k = 1; k <= vi.hv.n; k++) {
            // Each slice is the annuity value at the age of year k times the step between
            // consecutive entries of ve.PFLGRAD, read as percentages; with PFLGRAD[0] 0 and
            // PFLGRAD[1] 20 the first slice is 20 percent of tRzwPflege times AEX2.
            pflegeBasis1[k] = pflegeZiel1[k] = ktpfl.AEX2[ve.x + k - 1] * (ve.PFLGRAD[1] - ve.PFLGRAD[0]) * tRzwPflege / 100.0;
            pflegeBasis2[k] = pflegeZiel2[k] = ktpfl.AEX3[ve.x + k - 1] * (ve.PFLGRAD[2] - ve.PFLGRAD[1]) * tRzwPflege / 100.0;
            pflegeBasis3[k] = pflegeZiel3[k] = ktpfl.AEX4[ve.x + k - 1] * (ve.PFLGRAD[3] - ve.PFLGRAD[2]) * tRzwPflege / 100.0;
            pflegeBasis4[k] = pflegeZiel4[k] = ktpfl.AEX5[ve.x + k - 1] * (ve.PFLGRAD[4] - ve.PFLGRAD[3]) * tRzwPflege / 100.0;
            // The assistance amount goes to the first of slices 1 to 3 whose PFLGRAD entry is
            // positive and otherwise to slice 4; with PFLGRAD[1] 0 and PFLGRAD[2] 50 it lands in
            // slice 2.
            if (ve.PFLGRAD[1] > 0.0) {
                pflegeZiel1[k] = pflegeBasis1[k] + isum * (1.0 + vi.hv.kos.gamma4) * tRzwPflege / 2.0;
            } else if (ve.PFLGRAD[2] > 0.0) {
                pflegeZiel2[k] = pflegeBasis2[k] + isum * (1.0 + vi.hv.kos.gamma4) * tRzwPflege / 2.0;
            } else if (ve.PFLGRAD[3] > 0.0) {
                pflegeZiel3[k] = pflegeBasis3[k] + isum * (1.0 + vi.hv.kos.gamma4) * tRzwPflege / 2.0;
            } else {
                pflegeZiel4[k] = pflegeBasis4[k] + isum * (1.0 + vi.hv.kos.gamma4) * tRzwPflege / 2.0;
            }
            // These totals are the denominators that later split the bonus account and the death
            // benefit over the slices in proportion to each slice's size.
            pflegeBasisSumme[k] = pflegeBasis1[k] + pflegeBasis2[k] + pflegeBasis3[k] + pflegeBasis4[k];
            pflegeZielSumme[k]  = pflegeZiel1[k] + pflegeZiel2[k] + pflegeZiel3[k] + pflegeZiel4[k];
        }

        // backward recursion of the care reserves, monthly
        for (int k = vi.hv.n; k >= 1; k--) {
            for (int m = 12; m >= 1; m--) {
                if (m == 12) {
                    // The terminal cell at month 12 of year n is the deferred annuity value at age
                    // x + n per slice, with the assistance amount added to the same slice that the
                    // targets use.
                    if (k == vi.hv.n) {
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
                        // Monthly survival probability from the annual death probability at age x
                        // + k, the age of the next year that month 12 links to; with Q 0.01 this
                        // is 0.99 to the power 1/12, about 0.999163.
                        double tRisikoW = Helper.pow(1.0 - vi.kom.ktxt.Q[ve.x + k], einZwoelftel);
                        // One month of discounting applied to the next reserve plus two risk
                        // terms: the monthly care incidence times survival times the shortfall of
                        // the slice target over the next reserve, and the death probability times
                        // the shortfall of this slice's share of the reduced death benefit. Each
                        // shortfall is floored at zero, so a reserve already above the target adds
                        // no risk.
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
                    // Months 1 to 11 stay inside year k, so they use the age x + k - 1 of the
                    // current year and the current year's targets instead of the next year's.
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
                    // As in month 12, only the last slice carries the monthly unit cost, so the
                    // total reserve includes twelve unit-cost shares per year.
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
                    // Payment into the contract this month. A payment mode of 5 pays once, in
                    // month 1 of year 1; other modes pay when (m - 1) is a multiple of 12 / zw, so
                    // zw 4 pays in months 1, 4, 7 and 10, zw 12 pays every month, and zw 1 pays in
                    // month 1. Mode 5 is tested first, so it never reaches that rhythm.
                    double einzahlung = 0.0;
                    if (vi.var.zw == 5) {
                        if (k == 1 && m == 1) {
                            einzahlung = kapbeitrag[1];
                            // Payments are booked as negative costs, so the cost matrix nets
                            // incoming money against the charges added later in the month.
                            vi.var.EFFKOSTEN[ix][k][m] = -kapbeitrag[1];
                        }
                    } else if ((m - 1) % (12 / vi.var.zw) == 0) {
                        einzahlung = kapbeitrag[k];
                        vi.var.EFFKOSTEN[ix][k][m] = vi.var.EFFKOSTEN[ix][k][m] - kapbeitrag[k];
                        // The net top-up joins only the very first payment, and the dynamic add-on
                        // uses row min(k - 1, ndyn), so after ndyn years the last row keeps being
                        // paid until year vi.bf.t.
                        if (k == 1 && m == 1) {
                            einzahlung += zuzk;
                            vi.var.EFFKOSTEN[ix][k][m] = vi.var.EFFKOSTEN[ix][k][m] - zuzk;
                        }
                        if (k <= vi.bf.t) {
                            einzahlung += zuschlag[Math.min(k - 1, ve.ndyn)][m];
                        }
                    }
                    double ueberVkBfr = vi.uko.uevkbfr / 12.0;
                    double gammaUeb = vi.hv.kos.gammaUeb;
                    double pml = vi.uko.pml;
                    double ueriFaktor;
                    // The loading factor on care risk sums. For entry ages under 67 it is 1.1 in
                    // the first five years and then falls by 0.005 per unit of Helper.abru(k - 5,
                    // 1) down to 1.0; for older entry ages the same schedule is keyed to the
                    // attained age, with 1.1 up to age 71.
                    if (k < 6 && ve.x < 67) {
                        ueriFaktor = 1.1;
                    } else if (ve.x < 67) {
                        ueriFaktor = 1.0 + Math.max(0.0, 0.1 - Helper.abru(k - 5, 1) * 0.005);
                    } else if (ve.x + k < 72) {
                        ueriFaktor = 1.1;
                    } else {
                        ueriFaktor = 1.0 + Math.max(0.0, 0.1 - Helper.abru(ve.x + k - 71, 1) * 0.005);
                    }
                    // Scales last year's final dividend by the remaining term. INTERPOL receives
                    // the constant raised to the remaining years n + 1 - k and n - k, together
                    // with the 13 - m months still left in the year.
                    final double fctdauer = Formelsammlung.INTERPOL(Helper.pow(0.9216589861751152, vi.hv.n + 1 - k),
                            Helper.pow(0.9216589861751152, vi.hv.n - k), 13 - m);

                    // Care deduction for slice 1: the bonus-discounted care basis times pml, less
                    // this slice's share of the bonus account and of the scaled final dividend,
                    // floored at zero. In year 1 the final-dividend term is still zero, because
                    // year 1's value is only written in its month 12.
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
                    // The deduction actually charged is each slice's deduction times that slice's
                    // monthly care incidence, capped at the bonus account, so the bonus account
                    // cannot be driven below zero by this step.
                    abzugPflegeNetto[ix][k][m] = Math.min(dMileistDy[ix][k][m],
                            (1.0 - Helper.pow(1.0 - ktpfl.PF_IX[ve.x + k - 1][2], einZwoelftel)) * abzugPflege1[ix][k][m]
                            + (1.0 - Helper.pow(1.0 - ktpfl.PF_IX[ve.x + k - 1][3], einZwoelftel)) * abzugPflege2[ix][k][m]
                            + (1.0 - Helper.pow(1.0 - ktpfl.PF_IX[ve.x + k - 1][4], einZwoelftel)) * abzugPflege3[ix][k][m]
                            + (1.0 - Helper.pow(1.0 - ktpfl.PF_IX[ve.x + k - 1][5], einZwoelftel)) * abzugPflege4[ix][k][m]);
                    dMileistDy[ix][k][m] = dMileistDy[ix][k][m] - abzugPflegeNetto[ix][k][m];

                    // The bonus account bears its cost rate monthly, and so does the bonusAbzug
                    // amount; both are charged against the bonus account a few steps later.
                    final double kostenBonus = Helper.ru(gammaUeb * dMileistDy[ix][k][m] / 12.0, 2);
                    final double kostenAbzug = Helper.ru(gammaUeb * bonusAbzug[ix][k][m] / 12.0, 2);
                    double stueckkosten = vi.hv.kos.stksbfr / 12.0;
                    vi.var.EFFKOSTEN[ix][k][m] = vi.var.EFFKOSTEN[ix][k][m] + kostenBonus + stueckkosten;
                    // startSaldo is taken after the first payment, so it reports each scenario's
                    // opening balance including premium and top-up.
                    bruttoGuthaben[ix][k][m] = bruttoGuthaben[ix][k][m] + einzahlung;
                    if (k == 1 && m == 1) {
                        startSaldo[ix] = bruttoGuthaben[ix][k][m];
                    }
                    // The cost surplus is a monthly rate on the gross balance plus bonus account
                    // plus unit cost, less the deductions; it is credited to the bonus account and
                    // booked as negative cost.
                    double ueberschussVk = Helper.ru(ueberVkBfr
                            * (bruttoGuthaben[ix][k][m] + dMileistDy[ix][k][m] + stueckkosten - basisAbzug[ix][k][m] - bonusAbzug[ix][k][m] - zusatzAbzug), 2);
                    dMileistDy[ix][k][m] = dMileistDy[ix][k][m] + ueberschussVk - kostenBonus - kostenAbzug;
                    vi.var.EFFKOSTEN[ix][k][m] -= ueberschussVk;
                    guthaben[ix][k][m] = bruttoGuthaben[ix][k][m] - stueckkosten;

                    // risk amounts for death and for each care level
                    if (pflegeZielSumme[k] > pflegeResSumme[k][m] && guthaben[ix][k][m] < df * inf.HV.BT[1] * todFaktor[k]) {
                        // With a benefit of 30000, todFaktor 1 and df 0.99967 the discounted death
                        // benefit is 29990.1; a balance of 20000 leaves a death risk sum of
                        // 9990.1.
                        todesfallDiff[ix][k][m] = df * inf.HV.BT[1] * todFaktor[k] - guthaben[ix][k][m];
                        // Each care risk sum includes the loading (ueriFaktor - 1) times the slice
                        // basis, so a factor of 1.1 adds 10 percent of the basis to the target
                        // before the reserve is deducted.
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
                    // The discounted total care risk sum is kept per month; the year-end annuity
                    // calculation adds its month 12 value back into the annuity basis.
                    pflegeRisikoSumme[ix][k][m] = df * (pflegeRisiko1[ix][k][m] + pflegeRisiko2[ix][k][m] + pflegeRisiko3[ix][k][m] + pflegeRisiko4[ix][k][m]);
                    // Death risk premium as risk sum times q / (1 - q), with q the monthly death
                    // probability; with a risk sum of 9990.1 and Q 0.01, q is 0.000837 and the
                    // premium is about 8.37 before Helper.ru.
                    todesfallRisikoBeitrag[ix][k][m] = Helper.ru(todesfallDiff[ix][k][m]
                            * (1.0 - Helper.pow(1.0 - vi.kom.ktxt.Q[ve.x + k - 1], einZwoelftel))
                            / Helper.pow(1.0 - vi.kom.ktxt.Q[ve.x + k - 1], einZwoelftel), 2);
                    // Care risk premium per slice, the risk sum times that slice's monthly
                    // incidence from PF_IX columns 2 to 5, all discounted one month with df.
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
                    // Care risk surplus is the smaller of a capped rate uerimaxpfl / 12 on the
                    // loaded care shortfall and the share ueripfl of the care risk premium,
                    // credited to the bonus account.
                    dMileistDy[ix][k][m] += Helper.ru(Math.min(df
                            * Math.max(0.0, pflegeZielSumme[k] + (ueriFaktor - 1.0) * pflegeBasisSumme[k] - pflegeResSumme[k][m]) * vi.uko.uerimaxpfl / 12.0,
                            pflegeRisikoBeitrag[ix][k][m] * vi.uko.ueripfl), 2);
                    // A third credit of the same kind is taken on the care deductions, using the
                    // gross deduction for the cap and the charged deduction for the share.
                    dMileistDy[ix][k][m] += Helper.ru(Math.min(abzugPflegeSumme[ix][k][m] * vi.uko.uerimaxpfl / 12.0,
                            abzugPflegeNetto[ix][k][m] * vi.uko.ueripfl), 2);
                    // Risk premiums leave the balance only after the surplus credits were
                    // calculated from them.
                    guthaben[ix][k][m] -= todesfallRisikoBeitrag[ix][k][m] + pflegeRisikoBeitrag[ix][k][m];
                    // Only the reporting scenario vi.indZins feeds the yearly death risk premium
                    // total, summed over the twelve months of the year.
                    if (ix == vi.indZins) {
                        pi.RisBeit[k] = pi.RisBeit[k] + todesfallRisikoBeitrag[ix][k][m];
                    }

                    double ruecktara;
                    // In the first month there is no split of the balance yet, because all part
                    // arrays are still zero; the cost then takes half of the combined rate on the
                    // balance. Later months charge gamma1DK on the guarantee part and gammaUeb on
                    // the fund parts, each scaled by balance over gross balance to reflect what
                    // unit cost and risk premiums already removed.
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
                    // The guarantee part set just above is at least last month's guarantee
                    // discounted one month, and at least (R - 0.8 G) / (g - 0.8), with R the total
                    // care reserve, G the balance and g the monthly growth at vi.ir; it is capped
                    // at G. The traditional fund part then covers what is left of R, allowing for
                    // a 20 percent fall, and is capped by the rest. With G 20000, R 15000 and a
                    // zero guarantee, the guarantee stays 0, the traditional part is min(20000,
                    // 15000 / 0.8 = 18750) and the free fund gets 1250.
                    tfGuthaben[ix][k][m] = Math.min(guthaben[ix][k][m] - garantieGuthaben[ix][k][m],
                            Math.max(0.0, (pflegeResSumme[k][m] - garantieGuthaben[ix][k][m] * Helper.pow(1.0 + vi.ir, einZwoelftel)) / 0.8));
                    ffGuthaben[ix][k][m] = guthaben[ix][k][m] - garantieGuthaben[ix][k][m] - tfGuthaben[ix][k][m];

                    // Months 1 to 11 book running and transaction costs on the fund parts, grow
                    // every part by one month, and copy the grown value into month m + 1 as its
                    // opening value. The month m cell therefore holds end-of-month values, which
                    // the year-end sums read.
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
                        // The balance and gross balance restart from the sum of the grown parts,
                        // so the next month works on what the split produced and not on the
                        // unsplit figure.
                        guthaben[ix][k][m + 1] = guthaben[ix][k][m] = bruttoGuthaben[ix][k][m + 1] = bruttoGuthaben[ix][k][m]
                                = tfGuthaben[ix][k][m] + ffGuthaben[ix][k][m] + garantieGuthaben[ix][k][m];
                    } else {
                        // Month 12 carries the grown parts into month 1 of the next year, which
                        // needs the two spare rows sized at the top.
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
                    // Year-end only. The twelve monthly guarantee values are discounted with vi.v
                    // to the power mon / 12, and the bonus values with vi.vb, then averaged; the
                    // interest surplus is UEZI times the guarantee mean plus UEZIBON times the
                    // bonus mean.
                    if (m == 12) {
                        for (int mon = 1; mon <= 12; mon++) {
                            garantieBarwert += garantieGuthaben[ix][k][mon] * Helper.pow(vi.v, mon / 12.0);
                            bonusBarwert += dMileistDy[ix][k][mon] * Helper.pow(vi.vb, mon / 12.0);
                            kostenBasisSumme += kostenBasis[ix][k][mon];
                            ffSumme += ffGuthaben[ix][k][mon];
                            tfSumme += tfGuthaben[ix][k][mon];
                        }
                        // Annual surplus-side costs are gamma1Ueb on the average cost base plus
                        // the fixed amount stksueb.
                        double kostenUeb = Helper.ru(vi.hv.kos.gamma1Ueb * kostenBasisSumme / 12.0, 2) + vi.hv.kos.stksueb;
                        double garantieMittel = Helper.ru(garantieBarwert / 12.0, 2);
                        double bonusMittel = Helper.ru(bonusBarwert / 12.0, 2);
                        double zinsUeberschuss = Helper.ru(vi.uko.UEZI[ix][k] * garantieMittel, 2)
                                + Helper.ru(vi.uko.UEZIBON[ix][k] * bonusMittel, 2);
                        // The cost matrix receives the smaller of cost and interest surplus, and
                        // the bonus account later receives only the excess; with an interest
                        // surplus of 120 and costs of 80 the matrix gets 80 and the bonus 40,
                        // while 50 against 80 books 50 and credits nothing.
                        if (kostenUeb < zinsUeberschuss) {
                            vi.var.EFFKOSTEN[ix][k][m] = vi.var.EFFKOSTEN[ix][k][m] + kostenUeb;
                        } else {
                            vi.var.EFFKOSTEN[ix][k][m] = vi.var.EFFKOSTEN[ix][k][m] + zinsUeberschuss;
                        }
                        double ffMittel;
                        double tfMittel;
                        // Fund averages count only after the waiting period vi.uko.wz; earlier
                        // years pass zero, so their final dividend and valuation reserve rest on
                        // the guarantee and bonus means alone.
                        if (k > vi.uko.wz) {
                            ffMittel = Helper.ru(ffSumme / 12.0, 2);
                            tfMittel = Helper.ru(tfSumme / 12.0, 2);
                        } else {
                            ffMittel = 0.0;
                            tfMittel = 0.0;
                        }
                        // Argument order maps the guarantee mean to the first rate, the
                        // traditional fund mean to SDROK, the free fund mean to SDFONDS and the
                        // bonus mean to SDBON; the year result lands in schlussUeberschuss and
                        // bewertungsreserve at month 12.
                        dynHybSchlussueberschuss(vi, vi.uko, sdHilfe1, sdHilfe2, sdHilfe3, schlussUeberschuss, garantieMittel, tfMittel, ffMittel, bonusMittel, ix, k, m, nverb,
                                va.nvorphase);
                        dynHybBewertungsreserve(vi.uko, bwHilfe1, bwHilfe2, bwHilfe3, bewertungsreserve, garantieMittel, tfMittel, ffMittel, ix, k, m, nverb,
                                va.nvorphase);
                        // The interest surplus reaches the bonus account only after the dividend
                        // calls, and the new value is copied again into next year's month 1 so the
                        // carry made above is replaced.
                        dMileistDy[ix][k + 1][1] = dMileistDy[ix][k][m] = dMileistDy[ix][k][m] + Math.max(0.0, zinsUeberschuss - kostenUeb);
                        // Month 12 skipped the monthly cost booking of the carry branch, so the
                        // fund costs of this month are booked here on the final parts.
                        vi.var.EFFKOSTEN[ix][k][m] = vi.var.EFFKOSTEN[ix][k][m]
                                + Helper.ru(ogcFondsMonat * ffGuthaben[ix][k][m], 2) + Helper.ru(ogcRokMonat * tfGuthaben[ix][k][m], 2);
                        vi.var.TRANSKOSTEN[ix][k][m] = vi.var.TRANSKOSTEN[ix][k][m]
                                + Helper.ru(trkFondsMonat * ffGuthaben[ix][k][m], 2) + Helper.ru(trkRokMonat * tfGuthaben[ix][k][m], 2);
                    }
                    // Rider processing runs once per scenario and year after the main account is
                    // closed; rechenwerte.buzabl is cleared before the transfer calls that receive
                    // rechenwerte.
                    if (m == 12) {
                        if (vi.kz.buz || vi.kz.rzv || vi.kz.uzv) {
                            dynHybVerlaufBUZ(k, ix, vi, ve, va, inf, rechenwerte, gewHVZ, gewHV, pi.PRIIPKZ);
                        }
                        rechenwerte.buzabl = 0.0;
                        if (vi.kz.buz) {
                            Verlauf.buzVA(vi.bf, k, 1, ix, vi, inf);
                            Verlauf.buzVA(vi.br, k, 1, ix, vi, inf);
                            Verlauf.buzVA(vi.bfrz, k, 1, ix, vi, inf);
                            Verlauf.buzVA(vi.bfuz, k, 1, ix, vi, inf);

                            // Rider surrender total: the rider reserve plus, for each of the four
                            // blocks bf, br, bfrz and bfuz, its value for this scenario, final
                            // dividend and valuation reserve; the death total uses the death
                            // variants of the same amounts.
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
                // Surrender deduction before the last nvorphase years: the smaller of the balance
                // and 50 plus a rate times the guaranteed capital. The rate is 0.00375 per year
                // beyond the last ten and at most todabst. With nverb 30, a benefit of 30000 and
                // tgralt 0.8, year 5 gives 50 + 0.015 * 24000 = 410, year 18 gives 50 + 0.0075 *
                // 24000 = 230, and from year 20 only 50 remains.
                double stornoAbzug;
                if (k < nverb - va.nvorphase) {
                    double vmax = Math.max(0.0, (double) nverb - k - 10.0);
                    stornoAbzug = Helper.ru(Math.min(guthaben[ix][k][12], 50.0 + Math.min(todabst, 0.00375 * vmax) * tgralt * inf.HV.BT[1]),
                            2);
                } else {
                    stornoAbzug = 0.0;
                }

                inf.SUM.TOD[k] = inf.HV.TOD[k] = inf.HV.BT[1] * todFaktor[k];
                double guthabenEnde;
                // In the final year the balance is floored at the guaranteed capital tgralt times
                // the benefit.
                if (k < vi.hv.n) {
                    guthabenEnde = Helper.ru(guthaben[ix][k][12], 2);
                } else {
                    guthabenEnde = Helper.ru(Math.max(guthaben[ix][k][12], tgralt * inf.HV.BT[1]), 2);
                }
                // The death total takes the larger of the reduced death benefit and the balance,
                // then adds the bonus account.
                inf.GESLTOD[ix][k] = Helper.ru(Math.max(inf.HV.TOD[k], guthabenEnde), 2) + dMileistDy[ix][k][12];
                // Before the final year surrender pays the reserve HV.RK plus the balance after
                // deduction, floored at zero, plus bonus; in the final year it pays the floored
                // balance without deduction.
                if (k < vi.hv.n) {
                    inf.GESLRK[ix][k] = Helper.ru(inf.HV.RK[k] + Math.max(0.0, guthaben[ix][k][12] - stornoAbzug)
                            + dMileistDy[ix][k][12], 2);
                } else {
                    inf.GESLRK[ix][k] = Helper.ru(inf.HV.RK[k] + guthabenEnde + dMileistDy[ix][k][12], 2);
                }

                // In the last nvorphase + 1 years final dividend and valuation reserve count in
                // full; before that the death value discounts them by a constant per remaining
                // year, and the surrender value further applies faktorSDBW and a second constant
                // per remaining year.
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

                // Reserve and cost-inclusive reserve totals across the main contract, BZ and RZ
                // are rewritten for every scenario, with the same value each time.
                inf.SUM.RK[k] = (inf.HV.RK[k] + inf.BZ.RK[k] + inf.RZ.RK[k]);
                inf.SUM.RKOST[k] = (inf.HV.RKOST[k] + inf.BZ.RKOST[k] + inf.RZ.RKOST[k]);

                // Final dividend and valuation reserve are added after the first totals, so GESLRK
                // and GESLTOD include them from here on.
                inf.GESLRK[ix][k] = (inf.GESLRK[ix][k] + inf.HV.SDRK[ix][k] + inf.HV.BWRK[ix][k]);
                inf.GESLTOD[ix][k] = (inf.GESLTOD[ix][k] + inf.HV.SDTF[ix][k] + inf.HV.BWTF[ix][k]);
                inf.HV.GESLRK[ix][k] = (inf.GESLRK[ix][k]);
                inf.HV.GESLTOD[ix][k] = (inf.GESLTOD[ix][k]);
                // The surrender sum adds the RZ reserve RK, while the death sum adds the RZ death
                // total of this scenario.
                inf.SUM.GESLRK[ix][k] = (inf.HV.GESLRK[ix][k] + inf.BZ.GESLRK[ix][k] + inf.RZ.RK[k]);
                inf.SUM.GESLTOD[ix][k] = (inf.HV.GESLTOD[ix][k] + inf.BZ.GESLTOD[ix][k] + inf.RZ.GESLTOD[ix][k]);
                inf.SUM.SDTF[ix][k] = (inf.HV.SDTF[ix][k] + inf.BZ.SDTF[ix][k]);
                inf.SUM.SDRK[ix][k] = (inf.HV.SDRK[ix][k] + inf.BZ.SDRK[ix][k]);
                inf.SUM.BWTF[ix][k] = (inf.HV.BWTF[ix][k] + inf.BZ.BWTF[ix][k]);
                inf.SUM.BWRK[ix][k] = (inf.HV.BWRK[ix][k] + inf.BZ.BWRK[ix][k]);

                // Surrender charge per block is the positive gap between the cost-inclusive
                // reserve and the reserve, zero when costs do not exceed it.
                inf.HV.STORNO[k] = (Math.max(0.0, (Helper.ru(inf.HV.RKOST[k] - inf.HV.RK[k], 2))));
                inf.SUM.STORNO[k] = (Math.max(0.0, (Helper.ru(inf.SUM.RKOST[k] - inf.SUM.RK[k], 2))));
                inf.RZ.STORNO[k] = (Math.max(0.0, (Helper.ru(inf.RZ.RKOST[k] - inf.RZ.RK[k], 2))));
                inf.RZMP.STORNO[k] = (Math.max(0.0, (Helper.ru(inf.RZMP.RKOST[k] - inf.RZMP.RK[k], 2))));
                inf.BZ.STORNO[k] = (Math.max(0.0, (Helper.ru(inf.BZ.RKOST[k] - inf.BZ.RK[k], 2))));
                inf.STORNOBFR[k] = (inf.RZ.STORNO[k] + inf.RZMP.STORNO[k] + inf.BZ.STORNO[k]);

                // The cost-inclusive surrender total adds back both the reserve charge and this
                // scenario's surrender deduction.
                inf.HV.GESLRKOST[ix][k] = (inf.HV.GESLRK[ix][k] + inf.HV.STORNO[k] + stornoAbzug);
                inf.SUM.GESLRKOST[ix][k] = (inf.SUM.GESLRK[ix][k] + inf.SUM.STORNO[k] + stornoAbzug);
                inf.RZ.GESLRKOST[ix][k] = (inf.RZ.GESLRK[ix][k] + inf.RZ.STORNO[k]);
                inf.RZMP.GESLRKOST[ix][k] = (inf.RZMP.GESLRK[ix][k] + inf.RZMP.STORNO[k]);
                inf.BZ.GESLRKOST[ix][k] = (inf.BZ.GESLRK[ix][k] + inf.BZ.STORNO[k]);

                // Only the reporting scenario sets the yearly overall charges, so those are the
                // same across scenarios.
                if (ix == vi.indZins) {
                    inf.HV.GESSTORNO[k] = Math.max(0.0, (inf.HV.GESLRKOST[ix][k] - inf.HV.GESLRK[ix][k]));
                    inf.SUM.GESSTORNO[k] = Math.max(0.0, (inf.SUM.GESLRKOST[ix][k] - inf.SUM.GESLRK[ix][k]));
                    inf.RZ.GESSTORNO[k] = Math.max(0.0, (inf.RZ.GESLRKOST[ix][k] - inf.RZ.GESLRK[ix][k]));
                    inf.RZMP.GESSTORNO[k] = Math.max(0.0, (inf.RZMP.GESLRKOST[ix][k] - inf.RZMP.GESLRK[ix][k]));
                    inf.BZ.GESSTORNO[k] = Math.max(0.0, (inf.BZ.GESLRKOST[ix][k] - inf.BZ.GESLRK[ix][k]));
                }
                // The guaranteed annuity uses the cumulative premium sum from the split, tgralt
                // and the annuity factor at index nvorphase; the values for years before vi.hv.t
                // come from the year-end row of monatsSaldo.
                if (k < nverb) {
                    inf.RENTE[k] = (Helper.ru(tgralt * Jahresbeitrag[k] * va.RFAKGARBT[va.nvorphase] / 10000.0, 2));
                    if (k < vi.hv.t) {
                        inf.KAENBFR[k] = Helper.ru(monatsSaldo[k][12], 2);
                        inf.REBFR[k] = (Helper.ru(va.RFAKGARBT[va.nvorphase] * inf.KAENBFR[k] / 10000.0, 2));
                    }
                }
            }
        }

        // Guaranteed capital for the report, tgralt times the first-year cumulative premium sum,
        // also copied into ve.kaen.
        vi.var.KAENHV[0] = Helper.ru(tgralt * Jahresbeitrag[1], 2);

        // Rider summary figures come from scenario 1 at the end of term nverb.
        inf.kaenges = inf.HV.RK[ve.nges];
        inf.sdbzrka = inf.BZ.SDRK[1][nverb];
        inf.bwbzrka = inf.BZ.BWRK[1][nverb];

        inf.uebz = inf.BZ.GESLRK[1][nverb] - inf.sdbzrka - inf.bwbzrka;

        ve.kaen = vi.var.KAENHV[0];

        // care annuities per care level, scenario and year
        for (int l = 1; l <= 5; l++) {
            // Annuity per care level l from PFLGRAD[l - 1]; with PFLGRAD[4] 100, tRzwPflege 1200
            // and zwrt 12 level 5 pays 100 per installment.
            va.RZWPFLEGE[l] = Helper.ru(ve.PFLGRAD[l - 1] / 100.0 * tRzwPflege / vi.var.zwrt, 2);
            for (int ix = 1; ix < 6; ix++) {
                for (int y = 1; y <= ve.nges; y++) {
                    // Annuity basis per scenario and year: the balance plus bonus plus death-side
                    // final dividend plus the discounted care risk sum plus the care deductions,
                    // less the assistance amount; the final year uses the guaranteed floor instead
                    // of the raw balance.
                    renteBasis[ix][y] = guthaben[ix][y][12] + dMileistDy[ix][y][12] + inf.HV.SDTF[ix][y] + pflegeRisikoSumme[ix][y][12]
                            + abzugPflegeSumme[ix][y][12] - tRzwPflege * isum * (1.0 + vi.hv.kos.gamma4) / 2.0;
                    if (y == ve.nges) {
                        renteBasis[ix][y] = Math.max(guthaben[ix][y][12], tgralt * inf.HV.BT[1]) + dMileistDy[ix][y][12]
                                + inf.HV.SDTF[ix][y] + pflegeRisikoSumme[ix][y][12] + abzugPflegeSumme[ix][y][12]
                                - tRzwPflege * isum * (1.0 + vi.hv.kos.gamma4) / 2.0;
                    }
                    // The basis is turned into an annuity with that year's factor umrechnung, then
                    // scaled by the level percentage. renteBasis is recomputed for every level l
                    // with the same result, so only the percentage differs between levels.
                    renteBasis[ix][y] = Formelsammlung.RDVS(renteBasis[ix][y] * umrechnung[y] / 10000.0, vi.var.zwrt);
                    inf.PFLEGERENTE[l][ix][y] = Helper.ru(renteBasis[ix][y] * ve.PFLGRAD[l - 1] / 100.0, 2);
                }
                // The payout annuity per level and scenario is the year vi.hv.n value.
                inf.RZWABLPFLEGE[l][ix] = inf.PFLEGERENTE[l][ix][vi.hv.n];
            }
        }

        // The requested annuity is overwritten with the level 5 result and ve.grg takes the
        // reporting scenario's level 5 payout, so a repeated call sees these values as input.
        ve.rzw = va.RZWPFLEGE[5];
        ve.grg = inf.RZWABLPFLEGE[5][vi.indZins];

        for (int ix = 1; ix < 6; ix++) {
            inf.ABLE[1][ix] = inf.HV.GESLRK[ix][vi.var.nges] + inf.BZ.GESLRK[ix][vi.var.nges];
            inf.RZWABL[1][ix] = inf.RZWABLPFLEGE[5][ix];
        }
        // pflegeSaldo receives month 12 of every year row except the two spare ones.
        for (int k = 1; k < nges - 1; k++) {
            pflegeSaldo[k] = pflegesaldo1[k][12];
        }
        // The main final dividend at the end of term is taken off the last cost cell, so it counts
        // as a reduction of costs.
        for (int ix = 1; ix < 6; ix++) {
            vi.var.EFFKOSTEN[ix][vi.hv.n][12] = vi.var.EFFKOSTEN[ix][vi.hv.n][12] - inf.HV.SDRK[ix][vi.hv.n];
        }

        return ergebnis;
    }




    /**
     * Monatsweiser Verlauf von Garantie-, Topf- und freiem Fondsguthaben je Zinsszenario.
     *
     * @return immer 0
     */
    public int dynHybVerlaufFonds(HVi vi, HVe ve, HVa va, INF inf, HVm vm, PPi pi, double zuteilung[][],
                                  double todJahr[], double kaenJahr[], double[] startWert) {
        // Growth factor arrays cover 121 years, so ve.nges must stay at or below 120.
        final double[][][] TF_FAKT = new double[6][121][13];
        final double[][][] FF_FAKT = new double[6][121][13];
        // Lock-in rates stay zero unless vi.ts.f is 296, where both become va.lockant as a
        // fraction.
        double LOCKTF_ZINS = 0.0, LOCKFF_ZINS = 0.0;
        int maxlaufzeit = vi.hv.n;
        double GARQUOTE = ve.garniv / 100.0;
        int MAXLAUFZEIT = Math.max(ve.nges, ve.tges) + 2;
        int MAXSCHLEIFE = 12 * MAXLAUFZEIT;
        RW rw = new RW();
        // Outputs of the premium split in its parameter order: BTGES gets the cumulative premium
        // sum with support, BTGAR the same without support, KOSTENST the net premium per
        // installment and KOSTENFOERD the net support per year.
        final double[] BTGES = new double[MAXLAUFZEIT];
        final double[] BTGAR = new double[MAXLAUFZEIT];
        final double[] KOSTENST = new double[MAXLAUFZEIT];
        final double[] KOSTENFOERD = new double[MAXLAUFZEIT];
        // Discounted value of future net premiums per month, built backwards below and subtracted
        // from the guarantee target.
        double[][] STORNO = new double[MAXLAUFZEIT][13];
        double[][] RISKO = new double[MAXSCHLEIFE][13];
        double[][] RISKO_BRUTTO = new double[MAXSCHLEIFE][13];
        double[][] RISKO_NETTO = new double[MAXSCHLEIFE][13];
        double[][] GARKOST = new double[MAXSCHLEIFE][13];
        // Per scenario, year and month: FTF_WERT, ANFFF and GARWERT are the three parts of the
        // balance FONDSWERT, and FONDSNEU is the balance before the split. The UBL arrays are
        // bonus accounts, and KOSTZUZ and KOSTFOERD track the top-up and support shares with their
        // own _GAR, _TF and _FF parts.
        double[][][] FTF_WERT = new double[6][MAXLAUFZEIT][13];
        double[][][] ANFFF = new double[6][MAXLAUFZEIT][13];
        double[][][] KOSTZUZ = new double[6][MAXLAUFZEIT][13];
        double[][][] KOSTFOERD = new double[6][MAXLAUFZEIT][13];
        double[][][] KOSTZUZ_WERT = new double[6][MAXLAUFZEIT][13];
        double[][][] KOSTFOERD_WERT = new double[6][MAXLAUFZEIT][13];
        double[][][] UBL_ZUZ = new double[6][MAXLAUFZEIT][13];
        double[][][] UBL_FOERD = new double[6][MAXLAUFZEIT][13];
        double[][][] KOSTZUZ_GAR = new double[6][MAXLAUFZEIT][13];
        double[][][] KOSTFOERD_GAR = new double[6][MAXLAUFZEIT][13];
        double[][][] KOSTZUZ_TF = new double[6][MAXLAUFZEIT][13];
        double[][][] KOSTFOERD_TF = new double[6][MAXLAUFZEIT][13];
        double[][][] KOSTZUZ_FF = new double[6][MAXLAUFZEIT][13];
        double[][][] KOSTFOERD_FF = new double[6][MAXLAUFZEIT][13];
        double[][][] SD_UKO1 = new double[6][MAXLAUFZEIT][13];
        double[][][] BW_UKO1 = new double[6][MAXLAUFZEIT][13];
        double[][][] SD_UKO = new double[6][MAXLAUFZEIT][13];
        double[][][] BW_UKO = new double[6][MAXLAUFZEIT][13];
        double[][][] KABZD_IST = new double[6][MAXLAUFZEIT][13];
        double[][][] FONDSWERT = new double[6][MAXLAUFZEIT][13];
        double[][][] FONDSNEU = new double[6][MAXLAUFZEIT][13];
        double[][][] UBL_FOND = new double[6][MAXLAUFZEIT][13];
        double[][][] GARWERT = new double[6][MAXLAUFZEIT][13];
        double[][][] KOSTBASIS = new double[6][MAXLAUFZEIT][13];
        double[][][] BVOR = new double[6][MAXLAUFZEIT][13];
        double[] UTF_VOR = new double[6];
        double[] UFF_VOR = new double[6];
        // Unlike the month arrays, KABZD keeps one running value per scenario across all years, so
        // lock-in amounts keep adding up for the whole term.
        double[] KABZD = new double[6];
        double[][][] SUMMEGARKOST = new double[6][MAXLAUFZEIT][13];
        Gewinn GK_MP = new Gewinn();
        Gewinn GK_BONUS = new Gewinn();
        double GK;
        if (vi.var.zw != 5) {
            GK = 0.015;
        } else {
            GK = 0.0075;
        }
        MEMSET.setzeArray(vi.var.EFFKOSTEN);
        MEMSET.setzeArray(vi.var.TRANSKOSTEN);
        // All three correction values are read: the top-up net amount, and the first-year alpha
        // and beta per installment used for late starts.
        Map<String, Double> rechenwerte = dynHybBeitragszerlegung(ve, vi, inf, vm, BTGES, BTGAR, KOSTENST, KOSTENFOERD);
        double KREV = rechenwerte.get("zuzk");
        double KZUS = rechenwerte.get("alphakorr");
        double STKSZZS = rechenwerte.get("betakorr");
        // Monatliche Korrekturfaktoren
        double z_korrektur = 0.08333333333333333;
        // Both factors use the same formula, the monthly discount for interest at vi.ir and the
        // gamma1DK cost; the target calculation applies KF_TF for months up to the end of premium
        // payment and KF_FF after it.
        double KF_TF = 1.0 / ((1.0 - vi.hv.kos.gamma1DK / 12.0) * Helper.pow(1.0 + vi.ir, z_korrektur));
        double KF_FF = 1.0 / ((1.0 - vi.hv.kos.gamma1DK / 12.0) * Helper.pow(1.0 + vi.ir, z_korrektur));

        double FF_ZINSFAKTOR = Helper.pow(1.0 + vi.OGCFondsGew, z_korrektur) - 1.0;
        double TF_ZINSFAKTOR = Helper.pow(1.0 + vi.OGCRoK, z_korrektur) - 1.0;

        double FF_TRANSFAKTOR = Helper.pow(1.0 + pi.TRKFONDSGEW, z_korrektur) - 1.0;
        double TF_TRANSFAKTOR = Helper.pow(1.0 + pi.TRKROK, z_korrektur) - 1.0;

        // Monatliche Wertentwicklungsfaktoren je Szenario
        for (int ARTNUMMER = 1; ARTNUMMER < 6; ARTNUMMER++) {
            for (int jahr = 1; jahr <= ve.nges; jahr++) {
                for (int i = 1; i < 13; i++) {
                    if (pi.PRIIPKZ) {
                        if (ARTNUMMER == vi.indWeZins) {
                            TF_FAKT[ARTNUMMER][jahr][i] = (1.0 + pi.TFZINSVEKTOR_Stress[jahr][i] - TF_ZINSFAKTOR - TF_TRANSFAKTOR) / (1.0 + TF_ZINSFAKTOR + TF_TRANSFAKTOR);
                            FF_FAKT[ARTNUMMER][jahr][i] = (1.0 + pi.FFZINSVEKTOR_Stress[jahr][i] - FF_ZINSFAKTOR - FF_TRANSFAKTOR) / (1.0 + FF_ZINSFAKTOR + FF_TRANSFAKTOR);
                        } else {
                            TF_FAKT[ARTNUMMER][jahr][i] = (1.0 + pi.TFZINSVEKTOR[jahr][i] - TF_ZINSFAKTOR - TF_TRANSFAKTOR) / (1.0 + TF_ZINSFAKTOR + TF_TRANSFAKTOR);
                            FF_FAKT[ARTNUMMER][jahr][i] = (1.0 + pi.FFZINSVEKTOR[jahr][i] - FF_ZINSFAKTOR - FF_TRANSFAKTOR) / (1.0 + FF_ZINSFAKTOR + FF_TRANSFAKTOR);
                        }
                    } else if (vi.brunetkz) {
                        TF_FAKT[ARTNUMMER][jahr][i] = Helper.pow(1.0 + vi.FZINS[ARTNUMMER], z_korrektur);
                        FF_FAKT[ARTNUMMER][jahr][i] = Helper.pow(1.0 + vi.FZINS[ARTNUMMER], z_korrektur);
                    } else {
                        TF_FAKT[ARTNUMMER][jahr][i] = Helper.pow(1.0 + (vi.FZINS[ARTNUMMER] - vi.OGCRoK) / (1.0 + vi.OGCRoK), z_korrektur);
                        FF_FAKT[ARTNUMMER][jahr][i] = Helper.pow(1.0 + (vi.FZINS[ARTNUMMER] - vi.OGCFondsGew) / (1.0 + vi.OGCFondsGew), z_korrektur);
                    }
                }
            }
        }
        // Support of years 1 to vi.hv.n - 1 summed once, later added to the guaranteed annuity of
        // every year.
        double SUMFOERD = 0.0;
        for (int jahr = 1; jahr < vi.hv.n; jahr++) {
            SUMFOERD += vm.GESFOERD[jahr];
        }
        // Rueckwaerts aufgezinste Stornokosten
        for (int jahr = Math.min(maxlaufzeit, ve.tges); jahr >= 1; jahr--) {
            for (int i = 12; i >= 1; i--) {
                if (i == 12 && Math.min(maxlaufzeit, ve.tges) == jahr) {
                    STORNO[jahr][12] = 0.0;
                } else if (i == 12) {
                    STORNO[jahr][12] = KOSTENST[jahr + 1] + STORNO[jahr + 1][1] * KF_TF;
                } else {
                    STORNO[jahr][i] = STORNO[jahr][i + 1] * KF_TF;
                    if (0 == i % (12 / vi.var.zw)) {
                        STORNO[jahr][i] = STORNO[jahr][i] + KOSTENST[jahr];
                    }
                }
            }
        }
        if (vi.ts.f == 296) {
            LOCKFF_ZINS = LOCKTF_ZINS = va.lockant / 100.0;
        }
        if (vi.konsortkz) {
            for (int jahr = 1; jahr <= ve.nges; jahr++) {
                ueberschuesse.SCHLUSSUEBERSCHUSS(vi, vi.uko1, 0.0, 0, jahr, vi.hv.t, ve.nges, vi.ts.mandant, pi.PRIIPKZ);
                ueberschuesse.SCHLUSSUEBERSCHUSS(vi, vi.uko, 0.0, 0, jahr, vi.hv.t, ve.nges, (short) 1, pi.PRIIPKZ);
                ueberschuesse.BEWERTUNGSRESERVE(vi, vi.uko1, 0.0, 0, jahr, vi.var.tges, vi.ts.mandant);
                ueberschuesse.BEWERTUNGSRESERVE(vi, vi.uko, 0.0, 0, jahr, vi.var.tges, (short) 1);
            }
        } else {
            for (int jahr = 1; jahr <= ve.nges; jahr++) {
                ueberschuesse.SCHLUSSUEBERSCHUSS(vi, vi.uko, 0.0, 0, jahr, vi.hv.t, ve.nges, vi.ts.mandant, pi.PRIIPKZ);
                ueberschuesse.BEWERTUNGSRESERVE(vi, vi.uko, 0.0, 0, jahr, vi.var.tges, vi.ts.mandant);
            }
        }
        // BEITRAG and FOERDERUNG are declared outside all loops, so they count everything paid so
        // far. With GARQUOTE 0.8 and a monthly premium of 100, RISKO after 24 months is 0.8 * 2400
        // = 1920.
        double BEITRAG = 0.0;
        double FOERDERUNG = 0.0;
        final double[][][] SD_1UKO = new double[6][MAXLAUFZEIT][13];
        final double[][][] SD_2UKO = new double[6][MAXLAUFZEIT][13];
        final double[][][] SD_3UKO = new double[6][MAXLAUFZEIT][13];
        final double[][][] SD_1UKO1 = new double[6][MAXLAUFZEIT][13];
        final double[][][] SD_2UKO1 = new double[6][MAXLAUFZEIT][13];
        final double[][][] SD_3UKO1 = new double[6][MAXLAUFZEIT][13];
        final double[][][] BW_1UKO = new double[6][MAXLAUFZEIT][13];
        final double[][][] BW_2UKO = new double[6][MAXLAUFZEIT][13];
        final double[][][] BW_3UKO = new double[6][MAXLAUFZEIT][13];
        final double[][][] BW_1UKO1 = new double[6][MAXLAUFZEIT][13];
        final double[][][] BW_2UKO1 = new double[6][MAXLAUFZEIT][13];
        final double[][][] BW_3UKO1 = new double[6][MAXLAUFZEIT][13];
        for (int jahr = 1; jahr <= ve.nges; jahr++) {
            for (int i = 1; i < 13; i++) {
                // Same payment rhythm as the care projection; the top-up is added to the first
                // payment when vi.kz.zuz1 is set.
                if ((vi.var.zw == 5) && (jahr == 1) && (i == 1) || (vi.var.zw != 5) && ((i - 1) % (12 / vi.var.zw) == 0)) {
                    BEITRAG += inf.HV.BT[jahr];
                    if ((jahr == 1) && (i == 1) && (vi.kz.zuz1)) {
                        BEITRAG += vi.var.zuzahl;
                    }
                }
                // For models 5, 7 and 8 with a start month bm after 1, payments before bm are
                // wiped and month bm assigns the first, possibly partial installment. With zw 4
                // and bm 3, (bm - 1) % 3 is 2, so BEITRAG is 4/12 times the premium times (10 % 3
                // = 1), one third of a quarterly premium.
                if (Helper.istWertIn(vi.ts.modell, 5.0, 8.0, 7.0) && (ve.bm != 1) && (jahr == 1)) {
                    if (i < ve.bm) {
                        BEITRAG = 0.0;
                    } else if (i == ve.bm) {
                        if ((ve.bm - 1) % (12 / vi.var.zw) > 0) {
                            BEITRAG = Helper.ru(vi.var.zw / 12.0 * inf.HV.BT[jahr] * ((13 - ve.bm) % (12 / vi.var.zw)), 2);
                        } else {
                            BEITRAG = inf.HV.BT[jahr];
                        }
                        if (vi.kz.zuz1) {
                            BEITRAG += vi.var.zuzahl;
                        }
                    }
                }
                // Foerderung fliesst jeweils im sechsten Monat zu
                if (Helper.istWertIn(vi.ts.modell, 5.0, 8.0, 7.0) && (jahr > 1) && (i == 6)) {
                    // The previous year's support enters both counters in month 6, so the gross
                    // guarantee base grows while the net base below excludes it.
                    FOERDERUNG += vm.GESFOERD[jahr - 1];
                    BEITRAG += vm.GESFOERD[jahr - 1];
                }
                // RISKO applies the guarantee quota to everything paid, RISKO_NETTO leaves out
                // support, and RISKO_BRUTTO is the unscaled sum.
                RISKO[jahr][i] = GARQUOTE * BEITRAG;
                RISKO_NETTO[jahr][i] = GARQUOTE * (BEITRAG - FOERDERUNG);
                RISKO_BRUTTO[jahr][i] = BEITRAG;
                // From year 10 (year 11 for late starts in models 5, 7 and 8) the full quota
                // applies; earlier years cap it at 0.9, with the top-up always at the full quota.
                // With quota 1.0 in year 5 the value is 0.9 times premiums net of support and
                // top-up, plus the top-up.
                if ((jahr >= 10) && (!Helper.istWertIn(vi.ts.modell, 5.0, 8.0, 7.0) || (ve.bm == 1) || (jahr >= 11))) {
                    GARKOST[jahr][i] = GARQUOTE * (BEITRAG - FOERDERUNG - vi.var.zuzahl) + Helper.ru(GARQUOTE * vi.var.zuzahl, 2);
                } else {
                    GARKOST[jahr][i] = Math.min(GARQUOTE, 0.9) * (BEITRAG - FOERDERUNG - vi.var.zuzahl) + Helper.ru(GARQUOTE * vi.var.zuzahl, 2);
                }
                // GK1 is normally the net premium. For late-start contracts of models 5, 7 and 8
                // in year 6 before month bm, it is reduced by the first-year alpha correction, and
                // in the last installment period before bm by the share left unpaid at the start;
                // one third paid reduces it by two thirds of KZUS.
                double GK1;
                if (Helper.istWertIn(vi.ts.modell, 5.0, 8.0, 7.0) && (jahr == 6) && (ve.bm != 1) && (i < ve.bm)) {
                    GK1 = KOSTENST[jahr] - KZUS;
                    if (i > ve.bm - 12.0 / vi.var.zw) {
                        GK1 = KOSTENST[jahr] - Helper.ru(KZUS * (1.0 - Helper.ru(vi.var.zw / 12.0 * inf.HV.BT[1] * ((13 - ve.bm) % (12 / vi.var.zw)), 2) /
                                inf.HV.BT[1]), 2);
                    }
                } else {
                    GK1 = KOSTENST[jahr];
                }

                for (int ARTNUMMER = 1; ARTNUMMER < 6; ARTNUMMER++) {
                    // KOSTEN is what enters the fund this month under one of four regimes: a
                    // single premium, models 5, 7 and 8, other regular payers, or no payment.
                    double KOSTEN = 0.0;
                    if (vi.var.zw == 5) {
                        if ((jahr == 1) && (i == 1)) {
                            KOSTEN = KOSTENST[1];
                            vi.var.EFFKOSTEN[ARTNUMMER][jahr][i] = -KOSTENST[1];
                        }
                    } else if (Helper.istWertIn(vi.ts.modell, 5.0, 8.0, 7.0)) {
                        if ((jahr == 1) && (ve.bm > 1) && (i < ve.bm)) {
                            KOSTEN = 0.0;
                            vi.var.EFFKOSTEN[ARTNUMMER][jahr][i] = KOSTEN;
                        } else if ((jahr == 1) && (ve.bm > 1) && (ve.bm == i)) {
                            KOSTEN = BEITRAG - vi.var.zuzahl - Helper.ru((BEITRAG - vi.var.zuzahl) / inf.HV.BT[1] * (STKSZZS + KZUS), 2) + KREV;
                            vi.var.EFFKOSTEN[ARTNUMMER][jahr][i] = vi.var.EFFKOSTEN[ARTNUMMER][jahr][i] - KOSTEN;
                        } else if (0 == (i - 1) % (12 / vi.var.zw)) {
                            KOSTEN = GK1;
                            vi.var.EFFKOSTEN[ARTNUMMER][jahr][i] = vi.var.EFFKOSTEN[ARTNUMMER][jahr][i] - GK1;
                            if ((jahr == 1) && (i == ve.bm)) {
                                KOSTEN += KREV;
                                vi.var.EFFKOSTEN[ARTNUMMER][jahr][i] = vi.var.EFFKOSTEN[ARTNUMMER][jahr][i] - KREV;
                            }
                        }
                        // From year 2 the previous year's net support arrives in month 6 in every
                        // model 5, 7 or 8 case, on top of any regular premium.
                        if ((jahr > 1) && (i == 6)) {
                            KOSTEN += KOSTENFOERD[jahr - 1];
                            vi.var.EFFKOSTEN[ARTNUMMER][jahr][i] = vi.var.EFFKOSTEN[ARTNUMMER][jahr][i] - KOSTENFOERD[jahr - 1];
                        }
                    } else if ((i - 1) % (12 / vi.var.zw) == 0) {
                        KOSTEN = KOSTENST[jahr];
                        vi.var.EFFKOSTEN[ARTNUMMER][jahr][i] = vi.var.EFFKOSTEN[ARTNUMMER][jahr][i] - KOSTENST[jahr];
                        if ((jahr == 1) && (i == 1)) {
                            KOSTEN += KREV;
                            vi.var.EFFKOSTEN[ARTNUMMER][jahr][i] = vi.var.EFFKOSTEN[ARTNUMMER][jahr][i] - KREV;
                        }
                        if (jahr <= vi.bf.t) {
                            KOSTEN += zuteilung[Math.min(jahr - 1, ve.ndyn)][i];
                        }
                    }
                    // BVOR is the guaranteed floor; under tariff 296 the accumulated lock-in
                    // amounts raise it.
                    if (vi.ts.f == 296) {
                        BVOR[ARTNUMMER][jahr][i] = RISKO[jahr][i] + KABZD[ARTNUMMER];
                    } else {
                        BVOR[ARTNUMMER][jahr][i] = RISKO[jahr][i];
                    }
                    // rw.buzabl is cleared at each year end before the transfer calls that receive
                    // rw, and read here in month 1 of the following year.
                    if (i == 1 && vi.kz.buz) {
                        UBL_FOND[ARTNUMMER][jahr][i] = UBL_FOND[ARTNUMMER][jahr][i] + rw.buzabl;
                    }
                    // Value-protection ratchet: KABZD_IST never falls, taking the larger of its
                    // previous value and formelka times the balance, less the previous month's
                    // floor. formelka ramps from 0 to 0.7 over the term less five years; with
                    // maxlaufzeit 25 in year 3, month 6, it is 0.7 * 30 / 12 / 20 = 0.0875.
                    if (ve.wertsicherungkz) {
                        if ((i == 1) && (jahr == 1)) {
                            KABZD_IST[ARTNUMMER][jahr][i] = 0.0;
                        } else {
                            double formelka;
                            if (maxlaufzeit <= 5) {
                                formelka = 0.7;
                            } else {
                                formelka = 0.7 * Math.min(1.0, (i + 12 * (jahr - 1)) / 12.0 / (maxlaufzeit - 5));
                            }
                            if (i == 1) {
                                KABZD_IST[ARTNUMMER][jahr][i] = Math.max(KABZD_IST[ARTNUMMER][jahr - 1][12],
                                        formelka * FONDSWERT[ARTNUMMER][jahr][i] - BVOR[ARTNUMMER][jahr - 1][12]);
                            } else {
                                KABZD_IST[ARTNUMMER][jahr][i] = Math.max(KABZD_IST[ARTNUMMER][jahr][i - 1],
                                        formelka * FONDSWERT[ARTNUMMER][jahr][i] - BVOR[ARTNUMMER][jahr][i - 1]);
                            }
                        }
                    }
                    // FORMELB is the amount the split must protect: the guaranteed floor plus the
                    // ratchet.
                    double FORMELB = BVOR[ARTNUMMER][jahr][i] + KABZD_IST[ARTNUMMER][jahr][i];
                    double FORMELE;
                    double FORMELF;
                    double FORMELG;
                    double FORMELH;
                    // The surplus rate on the main fund switches from uevk1DK during premium
                    // payment to uevkbfr afterwards; the cost rates are the same in both phases.
                    if (jahr <= ve.tges) {
                        FORMELE = vi.hv.kos.gamma1DK;
                        FORMELF = vi.uko.uevk1DK / 12.0;
                        FORMELG = vi.hv.kos.gammaUeb;
                        FORMELH = vi.uko1.uevk1DK / 12.0;
                    } else {
                        FORMELE = vi.hv.kos.gamma1DK;
                        FORMELF = vi.uko.uevkbfr / 12.0;
                        FORMELG = vi.hv.kos.gammaUeb;
                        FORMELH = vi.uko1.uevkbfr / 12.0;
                    }
                    double FORMELJ = vi.uko.uevkUeb / 12.0;
                    double FORMEL1J = vi.uko1.uevkUeb / 12.0;
                    double FORMELC;
                    double FORMELA;
                    // FORMELC is the monthly cost on the whole balance, FORMELA the part of it on
                    // the top-up share, and KOSTBASIS the base for the year-end cost. Before a
                    // late start all are zero, and the first paying month uses half the combined
                    // rate on half of premium and top-up.
                    if (Helper.istWertIn(vi.ts.modell, 5.0, 8.0, 7.0) && (jahr == 1) && (ve.bm != 1) && (i < ve.bm)) {
                        FORMELC = 0.0;
                        FORMELA = FORMELC;
                        KOSTBASIS[ARTNUMMER][jahr][i] = FORMELA;
                    } else if (Helper.istWertIn(vi.ts.modell, 5.0, 8.0, 7.0) && (jahr == 1) && (ve.bm != 1) && (i == ve.bm)) {
                        FORMELC = Helper.ru((vi.hv.kos.gamma1DK + vi.hv.kos.gammaUeb) * 0.5 * (Helper.ru((BEITRAG - vi.var.zuzahl) / inf.HV.BT[1] * (STKSZZS + KZUS), 2) + KREV + KOSTENFOERD[jahr - 1]) /
                                12.0, 2);
                        FORMELA = Helper.ru((vi.hv.kos.gamma1DK + vi.hv.kos.gammaUeb) * 0.5 * KREV / 12.0, 2);
                        KOSTBASIS[ARTNUMMER][jahr][i] = 0.5 * (KOSTENST[1] + KREV);
                    } else if ((jahr == 1) && (i == 1)) {
                        FORMELC = Helper.ru((vi.hv.kos.gamma1DK + vi.hv.kos.gammaUeb) * 0.5 * (KOSTENST[1] + KREV) / 12.0, 2);
                        FORMELA = Helper.ru((vi.hv.kos.gamma1DK + vi.hv.kos.gammaUeb) * 0.5 * KREV / 12.0, 2);
                        KOSTBASIS[ARTNUMMER][jahr][i] = 0.5 * (KOSTENST[1] + KREV);
                    } else if ((0 == (i - 1) % (12 / vi.var.zw)) && (vi.var.zw != 5)) {
                        FORMELC = Helper.ru(vi.hv.kos.gamma1DK * (GARWERT[ARTNUMMER][jahr][i] + GARWERT[ARTNUMMER][jahr][i] * GK1 /
                                FONDSNEU[ARTNUMMER][jahr][i]) / 12.0, 2) + Helper.ru(vi.hv.kos.gammaUeb * (FTF_WERT[ARTNUMMER][jahr][i] + ANFFF[ARTNUMMER][jahr][i] +
                                (FTF_WERT[ARTNUMMER][jahr][i] + ANFFF[ARTNUMMER][jahr][i]) * GK1 / FONDSNEU[ARTNUMMER][jahr][i]) / 12.0, 2);
                        FORMELA = Helper.ru(vi.hv.kos.gamma1DK * KOSTZUZ_GAR[ARTNUMMER][jahr][i] / 12.0, 2) + Helper.ru(vi.hv.kos.gammaUeb * (KOSTZUZ_TF[ARTNUMMER][jahr][i] + KOSTZUZ_FF[ARTNUMMER][jahr][i]) / 12.0, 2);
                        KOSTBASIS[ARTNUMMER][jahr][i] = Helper.ru(GARWERT[ARTNUMMER][jahr][i] + GARWERT[ARTNUMMER][jahr][i] * GK1 /
                                FONDSNEU[ARTNUMMER][jahr][i], 2);
                    } else {
                        FORMELC = Helper.ru(vi.hv.kos.gamma1DK * GARWERT[ARTNUMMER][jahr][i] / 12.0, 2) +
                                Helper.ru(vi.hv.kos.gammaUeb * (FTF_WERT[ARTNUMMER][jahr][i] + ANFFF[ARTNUMMER][jahr][i]) / 12.0, 2);
                        FORMELA = Helper.ru(vi.hv.kos.gamma1DK * KOSTZUZ_GAR[ARTNUMMER][jahr][i] / 12.0, 2) +
                                Helper.ru(vi.hv.kos.gammaUeb * (KOSTZUZ_TF[ARTNUMMER][jahr][i] + KOSTZUZ_FF[ARTNUMMER][jahr][i]) / 12.0, 2);
                        KOSTBASIS[ARTNUMMER][jahr][i] = GARWERT[ARTNUMMER][jahr][i];
                    }

                    // Kosten auf den Foerderanteil
                    double FOERDKOSTEN;
                    // Cost on the support share applies only to models 5, 7 and 8 with support
                    // from year 2. The first arrival in year 2, month 6, uses half the combined
                    // rate; later month-6 arrivals spread over the existing split, and other
                    // months charge the split as it stands.
                    if (Helper.istWertIn(vi.ts.modell, 5.0, 8.0, 7.0) && jahr > 1 && KOSTENFOERD[1] > 0.0) {
                        if ((jahr == 2) && (i == 6)) {
                            FOERDKOSTEN = Helper.ru((vi.hv.kos.gamma1DK + vi.hv.kos.gammaUeb) * 0.5 * KOSTENFOERD[jahr - 1] / 12.0, 2);
                            KOSTBASIS[ARTNUMMER][jahr][i] = KOSTBASIS[ARTNUMMER][jahr][i] + 0.5 * KOSTENFOERD[jahr - 1];
                        } else if (i == 6) {
                            FOERDKOSTEN = Helper.ru(vi.hv.kos.gamma1DK * (KOSTFOERD_GAR[ARTNUMMER][jahr][i] + KOSTFOERD_GAR[ARTNUMMER][jahr][i] * KOSTENFOERD[jahr - 1] / KOSTFOERD[ARTNUMMER][jahr][i]) / 12.0, 2)
                                    + Helper.ru(vi.hv.kos.gammaUeb * (KOSTFOERD_TF[ARTNUMMER][jahr][i] + KOSTFOERD_FF[ARTNUMMER][jahr][i]
                                    + (KOSTFOERD_TF[ARTNUMMER][jahr][i] + KOSTFOERD_FF[ARTNUMMER][jahr][i]) * KOSTENFOERD[jahr - 1] / KOSTFOERD[ARTNUMMER][jahr][i]) / 12.0, 2);
                            KOSTBASIS[ARTNUMMER][jahr][i] = KOSTBASIS[ARTNUMMER][jahr][i]
                                    + Helper.ru(KOSTFOERD_GAR[ARTNUMMER][jahr][i] + KOSTFOERD_GAR[ARTNUMMER][jahr][i] * KOSTENFOERD[jahr - 1] / KOSTFOERD[ARTNUMMER][jahr][i], 2);
                        } else {
                            FOERDKOSTEN = Helper.ru(vi.hv.kos.gamma1DK * KOSTFOERD_GAR[ARTNUMMER][jahr][i] / 12.0, 2)
                                    + Helper.ru(vi.hv.kos.gammaUeb * (KOSTFOERD_TF[ARTNUMMER][jahr][i] + KOSTFOERD_FF[ARTNUMMER][jahr][i]) / 12.0, 2);
                            KOSTBASIS[ARTNUMMER][jahr][i] = KOSTBASIS[ARTNUMMER][jahr][i] + KOSTFOERD_GAR[ARTNUMMER][jahr][i];
                        }
                    } else {
                        FOERDKOSTEN = 0.0;
                    }
                    // Bonus-account costs are split so that the top-up and support sub-accounts
                    // bear their own share and the main bonus account the rest.
                    double FORMELU = Helper.ru(FORMELG * (UBL_FOND[ARTNUMMER][jahr][i] - UBL_ZUZ[ARTNUMMER][jahr][i] - UBL_FOERD[ARTNUMMER][jahr][i])
                            / 12.0, 2);
                    double FORMELC1 = Helper.ru(FORMELG * UBL_ZUZ[ARTNUMMER][jahr][i] / 12.0, 2);
                    double FORMELC2 = Helper.ru(FORMELG * UBL_FOERD[ARTNUMMER][jahr][i] / 12.0, 2);
                    double FORMEL1;
                    // Before a late start neither balance cost nor unit cost is charged.
                    if (Helper.istWertIn(vi.ts.modell, 5.0, 8.0, 7.0) && (jahr == 1) && (i < ve.bm)) {
                        FORMEL1 = 0.0;
                    } else {
                        FORMEL1 = FORMELC + vi.hv.kos.stksbfr / 12.0;
                    }
                    vi.var.EFFKOSTEN[ARTNUMMER][jahr][i] = vi.var.EFFKOSTEN[ARTNUMMER][jahr][i] + FORMELU + FORMEL1;
                    // The payment is added before costs are taken off, and costs leave the
                    // balance, the top-up share and the support share separately.
                    FONDSNEU[ARTNUMMER][jahr][i] = FONDSNEU[ARTNUMMER][jahr][i] + KOSTEN;
                    if (Helper.istWertIn(vi.ts.modell, 5.0, 8.0, 7.0)) {
                        if ((jahr == 1) && (i == ve.bm)) {
                            KOSTZUZ[ARTNUMMER][jahr][i] = KOSTZUZ[ARTNUMMER][jahr][i] + KREV;
                        } else if (i == 6) {
                            KOSTFOERD[ARTNUMMER][jahr][i] = KOSTFOERD[ARTNUMMER][jahr][i] + KOSTENFOERD[jahr - 1];
                        }
                    } else if ((jahr == 1) && (i == 1)) {
                        KOSTZUZ[ARTNUMMER][jahr][i] = KOSTZUZ[ARTNUMMER][jahr][i] + KREV;
                    }

                    FONDSNEU[ARTNUMMER][jahr][i] = FONDSNEU[ARTNUMMER][jahr][i] - FORMEL1;
                    KOSTZUZ[ARTNUMMER][jahr][i] = KOSTZUZ[ARTNUMMER][jahr][i] - FORMELA;
                    KOSTFOERD[ARTNUMMER][jahr][i] = KOSTFOERD[ARTNUMMER][jahr][i] - FOERDKOSTEN;
                    // startWert is the opening balance of each scenario after the first month's
                    // payment and costs.
                    if ((jahr == 1) && (i == 1)) {
                        startWert[ARTNUMMER] = FONDSNEU[ARTNUMMER][jahr][i];
                    }
                    // Surplus bases: IF1 is the main balance plus bonus with this month's costs
                    // added back, less the top-up and support shares; IF2 and IF3 are those two
                    // shares. Under konsortkz each base is split by the two quotas, and each part
                    // uses its own rate set.
                    double IF1 = FONDSNEU[ARTNUMMER][jahr][i] + UBL_FOND[ARTNUMMER][jahr][i] + FORMEL1 - KOSTZUZ[ARTNUMMER][jahr][i] - UBL_ZUZ[ARTNUMMER][jahr][i] - FORMELA
                            - KOSTFOERD[ARTNUMMER][jahr][i] - UBL_FOERD[ARTNUMMER][jahr][i] - FOERDKOSTEN;
                    double IF2 = KOSTZUZ[ARTNUMMER][jahr][i] + UBL_ZUZ[ARTNUMMER][jahr][i] + FORMELA;
                    double IF3 = KOSTFOERD[ARTNUMMER][jahr][i] + UBL_FOERD[ARTNUMMER][jahr][i] + FOERDKOSTEN;
                    double IF1UEB;
                    double IF2UEB;
                    double IF3UEB;
                    if (vi.konsortkz) {
                        IF1UEB = Helper.ru(vi.hv.konsortquoteBL * FORMELF * IF1, 2) + Helper.ru(vi.hv.konsortquoteKON * FORMELH * IF1, 2);
                        IF2UEB = Helper.ru(vi.hv.konsortquoteBL * FORMELJ * IF2, 2) + Helper.ru(vi.hv.konsortquoteKON * FORMEL1J * IF2, 2);
                        IF3UEB = Helper.ru(vi.hv.konsortquoteBL * FORMELJ * IF3, 2) + Helper.ru(vi.hv.konsortquoteKON * FORMEL1J * IF3, 2);
                    } else {
                        IF1UEB = Helper.ru(FORMELF * IF1, 2);
                        IF2UEB = Helper.ru(FORMELJ * IF2, 2);
                        IF3UEB = Helper.ru(FORMELJ * IF3, 2);
                    }
                    // Each bonus account gains its surplus less its own cost, and the main bonus
                    // account also receives the sub-account surpluses net of their costs, so it
                    // holds the total.
                    UBL_FOND[ARTNUMMER][jahr][i] = UBL_FOND[ARTNUMMER][jahr][i] + IF1UEB - FORMELU
                            + IF2UEB - FORMELC1
                            + IF3UEB - FORMELC2;
                    UBL_ZUZ[ARTNUMMER][jahr][i] = UBL_ZUZ[ARTNUMMER][jahr][i] + IF2UEB - FORMELC1;
                    UBL_FOERD[ARTNUMMER][jahr][i] = UBL_FOERD[ARTNUMMER][jahr][i] + IF3UEB - FORMELC2;
                    vi.var.EFFKOSTEN[ARTNUMMER][jahr][i] = vi.var.EFFKOSTEN[ARTNUMMER][jahr][i] - IF1UEB - IF2UEB - IF3UEB;
                    FONDSWERT[ARTNUMMER][jahr][i] = FONDSNEU[ARTNUMMER][jahr][i];
                    KOSTZUZ_WERT[ARTNUMMER][jahr][i] = KOSTZUZ[ARTNUMMER][jahr][i];
                    KOSTFOERD_WERT[ARTNUMMER][jahr][i] = KOSTFOERD[ARTNUMMER][jahr][i];
                    // Under tariff 296 the bonus also raises the guarantee target FORMELB, the
                    // lock-in total KABZD and the floor BVOR before the bonus accounts are
                    // emptied.
                    if (vi.ts.f == 296) {
                        // Ueberschuss wird sofort dem Fondsguthaben zugeschlagen
                        FONDSWERT[ARTNUMMER][jahr][i] = FONDSWERT[ARTNUMMER][jahr][i] + UBL_FOND[ARTNUMMER][jahr][i];
                        KOSTZUZ_WERT[ARTNUMMER][jahr][i] = KOSTZUZ_WERT[ARTNUMMER][jahr][i] + UBL_ZUZ[ARTNUMMER][jahr][i];
                        FORMELB += UBL_FOND[ARTNUMMER][jahr][i];
                        KABZD[ARTNUMMER] += UBL_FOND[ARTNUMMER][jahr][i];
                        SUMMEGARKOST[ARTNUMMER][jahr][i] = SUMMEGARKOST[ARTNUMMER][jahr][i] + BEITRAG;
                        BVOR[ARTNUMMER][jahr][i] = BVOR[ARTNUMMER][jahr][i] + UBL_FOND[ARTNUMMER][jahr][i];
                        UBL_FOND[ARTNUMMER][jahr][i] = 0.0;
                        UBL_ZUZ[ARTNUMMER][jahr][i] = 0.0;
                    }
                    // Best-of death cover charges a risk premium on the shortfall of premiums over
                    // fund plus bonus, using Q / 12 as the monthly probability. A shortfall of
                    // 1000 with Q 0.012 gives 1000 * 0.001 / 0.999, about 1.00, taken from the
                    // fund with no negative result allowed.
                    if (ve.bestofkz) {
                        double DIFFBT = Math.max(0.0, BEITRAG - FONDSWERT[ARTNUMMER][jahr][i] - UBL_FOND[ARTNUMMER][jahr][i]);
                        double QUOTE = Helper.ru(DIFFBT * (vi.kom.ktxt.Q[ve.x + jahr - 1] / 12.0) / (1.0 - vi.kom.ktxt.Q[ve.x + jahr - 1] / 12.0), 2);
                        FONDSWERT[ARTNUMMER][jahr][i] = Math.max(0.0, FONDSWERT[ARTNUMMER][jahr][i] - QUOTE);
                        // The risk surplus on that cover is the smaller of a capped rate on the
                        // shortfall and a share of the premium, split by quota under konsortkz.
                        if (vi.konsortkz) {
                            UBL_FOND[ARTNUMMER][jahr][i] = UBL_FOND[ARTNUMMER][jahr][i] + Helper.ru(Math.min(vi.hv.konsortquoteBL * DIFFBT *
                                    vi.uko.uerimax / 12.0, vi.hv.konsortquoteBL * QUOTE * vi.uko.ueri), 2) + Helper.ru(Math.min(vi.hv.konsortquoteKON * DIFFBT *
                                    vi.uko1.uerimax / 12.0, vi.hv.konsortquoteKON * QUOTE * vi.uko1.ueri), 2);
                        } else {
                            UBL_FOND[ARTNUMMER][jahr][i] = UBL_FOND[ARTNUMMER][jahr][i] + Helper.ru(Math.min(DIFFBT * vi.uko.uerimax / 12.0,
                                    QUOTE * vi.uko.ueri), 2);
                        }
                    }
                    // Tariff 60 from year 3 covers an extra 5 percent of fund and of bonus. The
                    // fund part pays QUOTE from the fund, the bonus part pays KA_H from the bonus
                    // account, and both earn risk surplus back into the bonus account.
                    if ((vi.ts.f == 60) && (jahr > 2)) {
                        double SWING_FW = Math.max(0.0, 0.05 * FONDSWERT[ARTNUMMER][jahr][i]);
                        double SWING_UBL = Math.max(0.0, 0.05 * UBL_FOND[ARTNUMMER][jahr][i]);
                        double QUOTE = Helper.ru(SWING_FW * (vi.kom.ktxt.Q[ve.x + jahr - 1] / 12.0) / (1.0 - vi.kom.ktxt.Q[ve.x + jahr - 1] / 12.0), 2);
                        double KA_H = Helper.ru(SWING_UBL * (vi.kom.ktxt.Q[ve.x + jahr - 1] / 12.0) / (1.0 - vi.kom.ktxt.Q[ve.x + jahr - 1] / 12.0), 2);
                        FONDSWERT[ARTNUMMER][jahr][i] = Math.max(0.0, FONDSWERT[ARTNUMMER][jahr][i] - QUOTE);
                        if (vi.konsortkz) {
                            UBL_FOND[ARTNUMMER][jahr][i] = UBL_FOND[ARTNUMMER][jahr][i] + Helper.ru(Math.min(vi.hv.konsortquoteBL * SWING_FW
                                    * vi.uko.uerimax / 12.0, vi.hv.konsortquoteBL * QUOTE * vi.uko.ueri), 2)
                                    + Helper.ru(Math.min(vi.hv.konsortquoteKON * SWING_FW * vi.uko1.uerimax / 12.0,
                                    vi.hv.konsortquoteKON * QUOTE * vi.uko1.ueri), 2)
                                    + Helper.ru(Math.min(vi.hv.konsortquoteBL * SWING_UBL * vi.uko.uerimax / 12.0,
                                    vi.hv.konsortquoteBL * KA_H * vi.uko.ueri), 2)
                                    + Helper.ru(Math.min(vi.hv.konsortquoteKON * SWING_UBL * vi.uko1.uerimax / 12.0,
                                    vi.hv.konsortquoteKON * KA_H * vi.uko1.ueri), 2) - KA_H;
                        } else {
                            UBL_FOND[ARTNUMMER][jahr][i] = UBL_FOND[ARTNUMMER][jahr][i] + Helper.ru(Math.min(SWING_FW * vi.uko.uerimax / 12.0,
                                    QUOTE * vi.uko.ueri), 2) + Helper.ru(Math.min(SWING_UBL * vi.uko.uerimax / 12.0, KA_H * vi.uko.ueri), 2) - KA_H;
                        }
                        if (ARTNUMMER == vi.indZins) {
                            pi.RisBeit[jahr] = pi.RisBeit[jahr] + QUOTE + KA_H;
                        }
                    }
                    // Zielwert fuer die Aufteilung auf Deckungskapital, Garantiefonds und freien Fonds
                    double ZIELWERT;
                    // During premium payment the target is the larger of two values. The first is
                    // the floor plus the guaranteed share of premiums still due, discounted to now
                    // with KF_TF to the end of premium payment and KF_FF for the rest of the term,
                    // plus discounted unit costs stksbpf, less the value of future net premiums.
                    // The second is the floor discounted over the whole remaining term. With
                    // maxlaufzeit 20, ve.tges 15, year 3 and month 4, KF_TF covers 180 - 4 - 24 =
                    // 152 months and KF_FF 60.
                    if (jahr <= ve.tges) {
                        ZIELWERT = Math.max((FORMELB + GARQUOTE * (BTGES[jahr] - BEITRAG)) * Helper.pow(KF_TF,
                                        12 * Math.min(maxlaufzeit, ve.tges) - i - 12 * (jahr - 1)) * Helper.pow(KF_FF,
                                        12 * (maxlaufzeit - Math.min(ve.tges, maxlaufzeit))) + vi.hv.kos.stksbpf / 12.0 * (1.0 - Helper.pow(KF_TF,
                                        12 * Math.min(maxlaufzeit, ve.tges) - i - 12 * (jahr - 1))) / ((1.0 - vi.hv.kos.gamma1DK / 12.0) * (1.0 - KF_TF)) + vi.hv.kos.stksbpf / 12.0 *
                                        Helper.pow(KF_TF, 12 * Math.min(maxlaufzeit, ve.tges) - i - 12 * (jahr - 1)) * (1.0 - Helper.pow(KF_FF, 12 * (maxlaufzeit -
                                        Math.min(maxlaufzeit, ve.tges)))) / ((1.0 - vi.hv.kos.gamma1DK / 12.0) * (1.0 - KF_FF)) - STORNO[jahr][i] / (1.0 - vi.hv.kos.gamma1DK / 12.0),
                                FORMELB * Helper.pow(KF_FF, 12 * maxlaufzeit - i - 12 * (jahr - 1)));
                    } else {
                        // After premium payment the target is the floor (raised 5 percent for
                        // tariff 60) discounted over the remaining months, plus the discounted
                        // unit costs stksbfr as a geometric sum.
                        double FORMELM;
                        if (vi.ts.f == 60) {
                            FORMELM = 1.05;
                        } else {
                            FORMELM = 1.0;
                        }
                        ZIELWERT = FORMELM * FORMELB * Helper.pow(KF_FF, 12 * maxlaufzeit - i - 12 * (jahr - 1)) +
                                vi.hv.kos.stksbfr / 12.0 * (1.0 - Helper.pow(KF_FF, 12 * maxlaufzeit - i - 12 * (jahr - 1))) / ((1.0 - vi.hv.kos.gamma1DK / 12.0) * (1.0 - KF_FF));
                    }
                    // Past the term the target is just the floor.
                    if (maxlaufzeit < jahr) {
                        ZIELWERT = FORMELB;
                    }
                    double FORMEL2;
                    double FORMEL3;
                    // Shares of top-up and support in the balance; before a late start the balance
                    // can still be zero, so both are set to zero instead.
                    if (Helper.istWertIn(vi.ts.modell, 5.0, 8.0, 7.0) && (jahr == 1) && (i < ve.bm)) {
                        FORMEL2 = 0.0;
                        FORMEL3 = 0.0;
                    } else {
                        FORMEL2 = KOSTZUZ_WERT[ARTNUMMER][jahr][i] / FONDSWERT[ARTNUMMER][jahr][i];
                        FORMEL3 = KOSTFOERD_WERT[ARTNUMMER][jahr][i] / FONDSWERT[ARTNUMMER][jahr][i];
                    }
                    // Same split rule as in the care projection, with the target in place of the
                    // care reserve; the top-up and support shares are split in the same
                    // proportions, and their free fund part takes the remainder so the three parts
                    // add up exactly.
                    GARWERT[ARTNUMMER][jahr][i] = Math.min(FONDSWERT[ARTNUMMER][jahr][i],
                            Math.max(GARWERT[ARTNUMMER][jahr][i] / Helper.pow(1.0 + vi.ir, z_korrektur),
                                    (ZIELWERT - 0.8 * FONDSWERT[ARTNUMMER][jahr][i]) / (Helper.pow(1.0 + vi.ir, z_korrektur) - 0.8)));
                    FTF_WERT[ARTNUMMER][jahr][i] = Math.min(FONDSWERT[ARTNUMMER][jahr][i] - GARWERT[ARTNUMMER][jahr][i],
                            Math.max(0.0, (ZIELWERT - GARWERT[ARTNUMMER][jahr][i] * Helper.pow(1.0 + vi.ir, z_korrektur)) / 0.8));
                    ANFFF[ARTNUMMER][jahr][i] = FONDSWERT[ARTNUMMER][jahr][i] - GARWERT[ARTNUMMER][jahr][i] - FTF_WERT[ARTNUMMER][jahr][i];
                    KOSTZUZ_GAR[ARTNUMMER][jahr][i] = Helper.ru(GARWERT[ARTNUMMER][jahr][i] * FORMEL2, 2);
                    KOSTZUZ_TF[ARTNUMMER][jahr][i] = Helper.ru(FTF_WERT[ARTNUMMER][jahr][i] * FORMEL2, 2);
                    KOSTZUZ_FF[ARTNUMMER][jahr][i] = KOSTZUZ_WERT[ARTNUMMER][jahr][i] - KOSTZUZ_GAR[ARTNUMMER][jahr][i] - KOSTZUZ_TF[ARTNUMMER][jahr][i];
                    KOSTFOERD_GAR[ARTNUMMER][jahr][i] = Helper.ru(GARWERT[ARTNUMMER][jahr][i] * FORMEL3, 2);
                    KOSTFOERD_TF[ARTNUMMER][jahr][i] = Helper.ru(FTF_WERT[ARTNUMMER][jahr][i] * FORMEL3, 2);
                    KOSTFOERD_FF[ARTNUMMER][jahr][i] = KOSTFOERD_WERT[ARTNUMMER][jahr][i] - KOSTFOERD_GAR[ARTNUMMER][jahr][i] - KOSTFOERD_TF[ARTNUMMER][jahr][i];
                    // Lock-in under tariff 296 takes the lock rate times this month's positive
                    // growth of each fund part, kept for adding to KABZD at the end of the month.
                    if (vi.ts.f == 296) {
                        UTF_VOR[ARTNUMMER] = Helper.ru(Math.max(0.0,
                                LOCKTF_ZINS * (FTF_WERT[ARTNUMMER][jahr][i] * TF_FAKT[ARTNUMMER][jahr][i] - FTF_WERT[ARTNUMMER][jahr][i])), 2);
                        UFF_VOR[ARTNUMMER] = Helper.ru(Math.max(0.0,
                                LOCKFF_ZINS * (ANFFF[ARTNUMMER][jahr][i] * FF_FAKT[ARTNUMMER][jahr][i] - ANFFF[ARTNUMMER][jahr][i])), 2);
                    }
                    // Months 1 to 11 carry every account into the next month as in the care
                    // projection. Under tariff 296 the bonus accounts carry without growth,
                    // because their content was moved into the fund.
                    if (i < 12) {
                        vi.var.EFFKOSTEN[ARTNUMMER][jahr][i] = vi.var.EFFKOSTEN[ARTNUMMER][jahr][i] + Helper.ru(FF_ZINSFAKTOR * (ANFFF[ARTNUMMER][jahr][i] + UBL_FOND[ARTNUMMER][jahr][i]), 2)
                                + Helper.ru(TF_ZINSFAKTOR * FTF_WERT[ARTNUMMER][jahr][i], 2);
                        vi.var.TRANSKOSTEN[ARTNUMMER][jahr][i] = vi.var.TRANSKOSTEN[ARTNUMMER][jahr][i] + Helper.ru(FF_TRANSFAKTOR * (ANFFF[ARTNUMMER][jahr][i] + UBL_FOND[ARTNUMMER][jahr][i]), 2)
                                + Helper.ru(TF_TRANSFAKTOR * FTF_WERT[ARTNUMMER][jahr][i], 2);
                        GARWERT[ARTNUMMER][jahr][i + 1] = GARWERT[ARTNUMMER][jahr][i] = Helper.ru(GARWERT[ARTNUMMER][jahr][i] * Helper.pow(1.0 + vi.ir, z_korrektur), 2);
                        FTF_WERT[ARTNUMMER][jahr][i + 1] = FTF_WERT[ARTNUMMER][jahr][i] = Helper.ru(FTF_WERT[ARTNUMMER][jahr][i] * TF_FAKT[ARTNUMMER][jahr][i], 2);
                        ANFFF[ARTNUMMER][jahr][i + 1] = ANFFF[ARTNUMMER][jahr][i] = Helper.ru(ANFFF[ARTNUMMER][jahr][i] * FF_FAKT[ARTNUMMER][jahr][i], 2);
                        if (vi.ts.f == 296) {
                            UBL_FOND[ARTNUMMER][jahr][i + 1] = UBL_FOND[ARTNUMMER][jahr][i];
                        } else {
                            UBL_FOND[ARTNUMMER][jahr][i + 1] = UBL_FOND[ARTNUMMER][jahr][i] = Helper.ru(UBL_FOND[ARTNUMMER][jahr][i] * FF_FAKT[ARTNUMMER][jahr][i], 2);
                        }
                        FONDSWERT[ARTNUMMER][jahr][i + 1] = FONDSWERT[ARTNUMMER][jahr][i] = FONDSNEU[ARTNUMMER][jahr][i + 1] = FONDSNEU[ARTNUMMER][jahr][i]
                                = FTF_WERT[ARTNUMMER][jahr][i] + ANFFF[ARTNUMMER][jahr][i] + GARWERT[ARTNUMMER][jahr][i];
                        // Top-up and support parts grow like the balance parts (guarantee at
                        // vi.ir, fund parts with their factors), and their totals are rebuilt from
                        // the grown parts.
                        KOSTZUZ_GAR[ARTNUMMER][jahr][i] = Helper.ru(KOSTZUZ_GAR[ARTNUMMER][jahr][i] * Helper.pow(1.0 + vi.ir, z_korrektur), 2);
                        KOSTZUZ_GAR[ARTNUMMER][jahr][i + 1] = KOSTZUZ_GAR[ARTNUMMER][jahr][i];
                        KOSTZUZ_TF[ARTNUMMER][jahr][i + 1] = KOSTZUZ_TF[ARTNUMMER][jahr][i] = Helper.ru(KOSTZUZ_TF[ARTNUMMER][jahr][i] * TF_FAKT[ARTNUMMER][jahr][i], 2);
                        KOSTZUZ_FF[ARTNUMMER][jahr][i + 1] = KOSTZUZ_FF[ARTNUMMER][jahr][i] = Helper.ru(KOSTZUZ_FF[ARTNUMMER][jahr][i] * FF_FAKT[ARTNUMMER][jahr][i], 2);
                        KOSTFOERD_GAR[ARTNUMMER][jahr][i] = Helper.ru(KOSTFOERD_GAR[ARTNUMMER][jahr][i] * Helper.pow(1.0 + vi.ir, z_korrektur), 2);
                        KOSTFOERD_GAR[ARTNUMMER][jahr][i + 1] = KOSTFOERD_GAR[ARTNUMMER][jahr][i];
                        KOSTFOERD_TF[ARTNUMMER][jahr][i + 1] = KOSTFOERD_TF[ARTNUMMER][jahr][i] = Helper.ru(KOSTFOERD_TF[ARTNUMMER][jahr][i] * TF_FAKT[ARTNUMMER][jahr][i], 2);
                        KOSTFOERD_FF[ARTNUMMER][jahr][i + 1] = KOSTFOERD_FF[ARTNUMMER][jahr][i] = Helper.ru(KOSTFOERD_FF[ARTNUMMER][jahr][i] * FF_FAKT[ARTNUMMER][jahr][i], 2);
                        if (vi.ts.f == 296) {
                            UBL_ZUZ[ARTNUMMER][jahr][i + 1] = UBL_ZUZ[ARTNUMMER][jahr][i];
                        } else {
                            UBL_ZUZ[ARTNUMMER][jahr][i] = Helper.ru(UBL_ZUZ[ARTNUMMER][jahr][i] * FF_FAKT[ARTNUMMER][jahr][i], 2);
                            UBL_ZUZ[ARTNUMMER][jahr][i + 1] = UBL_ZUZ[ARTNUMMER][jahr][i];
                            UBL_FOERD[ARTNUMMER][jahr][i] = Helper.ru(UBL_FOERD[ARTNUMMER][jahr][i] * FF_FAKT[ARTNUMMER][jahr][i], 2);
                            UBL_FOERD[ARTNUMMER][jahr][i + 1] = UBL_FOERD[ARTNUMMER][jahr][i];
                        }
                        KOSTZUZ_WERT[ARTNUMMER][jahr][i + 1] = KOSTZUZ_WERT[ARTNUMMER][jahr][i] = KOSTZUZ[ARTNUMMER][jahr][i] = KOSTZUZ[ARTNUMMER][jahr][i + 1]
                                = KOSTZUZ_TF[ARTNUMMER][jahr][i] + KOSTZUZ_FF[ARTNUMMER][jahr][i] + KOSTZUZ_GAR[ARTNUMMER][jahr][i];
                        KOSTFOERD_WERT[ARTNUMMER][jahr][i + 1] = KOSTFOERD_WERT[ARTNUMMER][jahr][i] = KOSTFOERD[ARTNUMMER][jahr][i] = KOSTFOERD[ARTNUMMER][jahr][i + 1]
                                = KOSTFOERD_TF[ARTNUMMER][jahr][i] + KOSTFOERD_FF[ARTNUMMER][jahr][i] + KOSTFOERD_GAR[ARTNUMMER][jahr][i];
                    } else {
                        // Month 12 makes the same carry into month 1 of the next year.
                        GARWERT[ARTNUMMER][jahr + 1][1] = GARWERT[ARTNUMMER][jahr][i] = Helper.ru(GARWERT[ARTNUMMER][jahr][i] * Helper.pow(1.0 + vi.ir, z_korrektur), 2);
                        FTF_WERT[ARTNUMMER][jahr + 1][1] = FTF_WERT[ARTNUMMER][jahr][i] = Helper.ru(FTF_WERT[ARTNUMMER][jahr][i] * TF_FAKT[ARTNUMMER][jahr][i], 2);
                        ANFFF[ARTNUMMER][jahr + 1][1] = ANFFF[ARTNUMMER][jahr][i] = Helper.ru(ANFFF[ARTNUMMER][jahr][i] * FF_FAKT[ARTNUMMER][jahr][i], 2);
                        if (vi.ts.f == 296) {
                            UBL_FOND[ARTNUMMER][jahr + 1][1] = UBL_FOND[ARTNUMMER][jahr][i];
                        } else {
                            UBL_FOND[ARTNUMMER][jahr + 1][1] = UBL_FOND[ARTNUMMER][jahr][i] = Helper.ru(UBL_FOND[ARTNUMMER][jahr][i] * FF_FAKT[ARTNUMMER][jahr][i], 2);
                        }
                        FONDSWERT[ARTNUMMER][jahr + 1][1] = FONDSWERT[ARTNUMMER][jahr][i] = FONDSNEU[ARTNUMMER][jahr + 1][1] = FONDSNEU[ARTNUMMER][jahr][i]
                                = FTF_WERT[ARTNUMMER][jahr][i] + ANFFF[ARTNUMMER][jahr][i] + GARWERT[ARTNUMMER][jahr][i];
                        KOSTZUZ_GAR[ARTNUMMER][jahr][i] = Helper.ru(KOSTZUZ_GAR[ARTNUMMER][jahr][i] * Helper.pow(1.0 + vi.ir, z_korrektur), 2);
                        KOSTZUZ_GAR[ARTNUMMER][jahr + 1][1] = KOSTZUZ_GAR[ARTNUMMER][jahr][i];
                        KOSTZUZ_TF[ARTNUMMER][jahr + 1][1] = KOSTZUZ_TF[ARTNUMMER][jahr][i] = Helper.ru(KOSTZUZ_TF[ARTNUMMER][jahr][i] * TF_FAKT[ARTNUMMER][jahr][i], 2);
                        KOSTZUZ_FF[ARTNUMMER][jahr + 1][1] = KOSTZUZ_FF[ARTNUMMER][jahr][i] = Helper.ru(KOSTZUZ_FF[ARTNUMMER][jahr][i] * FF_FAKT[ARTNUMMER][jahr][i], 2);
                        KOSTFOERD_GAR[ARTNUMMER][jahr][i] = Helper.ru(KOSTFOERD_GAR[ARTNUMMER][jahr][i] * Helper.pow(1.0 + vi.ir, z_korrektur), 2);
                        KOSTFOERD_GAR[ARTNUMMER][jahr + 1][1] = KOSTFOERD_GAR[ARTNUMMER][jahr][i];
                        KOSTFOERD_TF[ARTNUMMER][jahr + 1][1] = KOSTFOERD_TF[ARTNUMMER][jahr][i] = Helper.ru(KOSTFOERD_TF[ARTNUMMER][jahr][i] * TF_FAKT[ARTNUMMER][jahr][i], 2);
                        KOSTFOERD_FF[ARTNUMMER][jahr + 1][1] = KOSTFOERD_FF[ARTNUMMER][jahr][i] = Helper.ru(KOSTFOERD_FF[ARTNUMMER][jahr][i] * FF_FAKT[ARTNUMMER][jahr][i], 2);
                        if (vi.ts.f == 296) {
                            UBL_ZUZ[ARTNUMMER][jahr + 1][1] = UBL_ZUZ[ARTNUMMER][jahr][i];
                        } else {
                            UBL_ZUZ[ARTNUMMER][jahr][i] = Helper.ru(UBL_ZUZ[ARTNUMMER][jahr][i] * FF_FAKT[ARTNUMMER][jahr][i], 2);
                            UBL_ZUZ[ARTNUMMER][jahr + 1][1] = UBL_ZUZ[ARTNUMMER][jahr][i];
                            UBL_FOERD[ARTNUMMER][jahr][i] = Helper.ru(UBL_FOERD[ARTNUMMER][jahr][i] * FF_FAKT[ARTNUMMER][jahr][i], 2);
                            UBL_FOERD[ARTNUMMER][jahr + 1][1] = UBL_FOERD[ARTNUMMER][jahr][i];
                        }
                        KOSTZUZ_WERT[ARTNUMMER][jahr][i] = KOSTZUZ[ARTNUMMER][jahr][i] = KOSTZUZ_TF[ARTNUMMER][jahr][i] + KOSTZUZ_FF[ARTNUMMER][jahr][i] + KOSTZUZ_GAR[ARTNUMMER][jahr][i];
                        KOSTZUZ[ARTNUMMER][jahr + 1][1] = KOSTZUZ[ARTNUMMER][jahr][i];
                        KOSTZUZ_WERT[ARTNUMMER][jahr + 1][1] = KOSTZUZ_WERT[ARTNUMMER][jahr][i];
                        KOSTFOERD_WERT[ARTNUMMER][jahr][i] = KOSTFOERD[ARTNUMMER][jahr][i] = KOSTFOERD_TF[ARTNUMMER][jahr][i] + KOSTFOERD_FF[ARTNUMMER][jahr][i] + KOSTFOERD_GAR[ARTNUMMER][jahr][i];
                        KOSTFOERD[ARTNUMMER][jahr + 1][1] = KOSTFOERD[ARTNUMMER][jahr][i];
                        KOSTFOERD_WERT[ARTNUMMER][jahr + 1][1] = KOSTFOERD_WERT[ARTNUMMER][jahr][i];
                    }
                    double BARWERT_FOERD = 0.0;
                    double BARWERT_ZUZ = 0.0;
                    double SUMKOSTBASIS = BARWERT_ZUZ;
                    double SUMTF = SUMKOSTBASIS;
                    double SUMFF = SUMTF;
                    double BARWERT_GAR = SUMFF;
                    // Jahresende: Zinsueberschuss, Schlussueberschuss und Bewertungsreserve
                    if (i == 12) {
                        // Year-end present values of the guarantee parts use KF_TF to the power of
                        // the month, and the free fund sum includes the bonus account except under
                        // tariff 296.
                        for (int monat = 1; monat <= 12; monat++) {
                            BARWERT_GAR += GARWERT[ARTNUMMER][jahr][monat] * Helper.pow(KF_TF, monat);
                            BARWERT_ZUZ += KOSTZUZ_GAR[ARTNUMMER][jahr][monat] * Helper.pow(KF_TF, monat);
                            BARWERT_FOERD += KOSTFOERD_GAR[ARTNUMMER][jahr][monat] * Helper.pow(KF_TF, monat);
                            SUMKOSTBASIS += KOSTBASIS[ARTNUMMER][jahr][monat];
                            if (vi.ts.f == 296) {
                                SUMFF += ANFFF[ARTNUMMER][jahr][monat];
                            } else {
                                SUMFF += ANFFF[ARTNUMMER][jahr][monat] + UBL_FOND[ARTNUMMER][jahr][monat];
                            }
                            SUMTF += FTF_WERT[ARTNUMMER][jahr][monat];
                        }
                        // Annual surplus-side costs are gamma1Ueb on the cost base plus stksueb,
                        // plus betaueb on the year's premiums and support during premium payment,
                        // plus betazueb on the top-up in year 1.
                        double FORMEL4 = Helper.ru(vi.hv.kos.gamma1Ueb * SUMKOSTBASIS / 12.0, 2) + vi.hv.kos.stksueb;
                        if (jahr <= ve.tges) {
                            FORMEL4 += Helper.ru(vi.hv.kos.betaueb * (vm.GESFOERD[jahr - 1] + inf.HV.BT[jahr] * vi.var.zw), 2);
                        }
                        if (jahr == 1) {
                            FORMEL4 += Helper.ru(vi.hv.kos.betazueb * vi.var.zuzahl, 2);
                        }
                        // Interest bases are the mean present values, less the monthly gamma1DK
                        // rate.
                        double ZINSGAR = Helper.ru(BARWERT_GAR * (1.0 - FORMELE / 12.0) / 12.0, 2);
                        double ZINSZUZ = Helper.ru(BARWERT_ZUZ * (1.0 - FORMELE / 12.0) / 12.0, 2);
                        double ZINSFOERD = Helper.ru(BARWERT_FOERD * (1.0 - FORMELE / 12.0) / 12.0, 2);
                        double UEZGAR;
                        double UEZZUZ;
                        double UEZFOERD;
                        if (vi.konsortkz) {
                            UEZGAR = Helper.ru(vi.hv.konsortquoteBL * vi.uko.UEZI[ARTNUMMER][jahr] * ZINSGAR, 2) + Helper.ru(vi.hv.konsortquoteKON * vi.uko1.UEZI[ARTNUMMER][jahr] * ZINSGAR, 2);
                            UEZZUZ = Helper.ru(vi.hv.konsortquoteBL * vi.uko.UEZI[ARTNUMMER][jahr] * ZINSZUZ, 2) + Helper.ru(vi.hv.konsortquoteKON * vi.uko1.UEZI[ARTNUMMER][jahr] * ZINSZUZ, 2);
                            UEZFOERD = Helper.ru(vi.hv.konsortquoteBL * vi.uko.UEZI[ARTNUMMER][jahr] * ZINSFOERD, 2) + Helper.ru(vi.hv.konsortquoteKON * vi.uko1.UEZI[ARTNUMMER][jahr] * ZINSFOERD, 2);
                        } else {
                            UEZGAR = Helper.ru(vi.uko.UEZI[ARTNUMMER][jahr] * ZINSGAR, 2);
                            UEZZUZ = Helper.ru(vi.uko.UEZI[ARTNUMMER][jahr] * ZINSZUZ, 2);
                            UEZFOERD = Helper.ru(vi.uko.UEZI[ARTNUMMER][jahr] * ZINSFOERD, 2);
                        }
                        // The cost matrix receives the smaller of cost and guarantee interest
                        // surplus, as in the care projection.
                        if (FORMEL4 < UEZGAR) {
                            vi.var.EFFKOSTEN[ARTNUMMER][jahr][i] = vi.var.EFFKOSTEN[ARTNUMMER][jahr][i] + FORMEL4;
                        } else {
                            vi.var.EFFKOSTEN[ARTNUMMER][jahr][i] = vi.var.EFFKOSTEN[ARTNUMMER][jahr][i] + UEZGAR;
                        }
                        double UEB_FF;
                        double UEB_TF;
                        if (jahr > vi.uko.wz) {
                            UEB_FF = Helper.ru(SUMFF / 12.0, 2);
                            UEB_TF = Helper.ru(SUMTF / 12.0, 2);
                        } else {
                            UEB_FF = 0.0;
                            UEB_TF = 0.0;
                        }
                        // Under konsortkz every base is split by the two quotas, so separate
                        // dividend and reserve arrays build up for vi.uko and vi.uko1; the bonus
                        // mean is passed as zero here.
                        if (vi.konsortkz) {
                            double GAR_BL = vi.hv.konsortquoteBL * ZINSGAR;
                            double GAR_KON = vi.hv.konsortquoteKON * ZINSGAR;
                            double TF_BL = vi.hv.konsortquoteBL * UEB_TF;
                            double TF_KON = vi.hv.konsortquoteKON * UEB_TF;
                            double FF_BL = vi.hv.konsortquoteBL * UEB_FF;
                            double FF_KON = vi.hv.konsortquoteKON * UEB_FF;
                            dynHybSchlussueberschuss(vi, vi.uko, SD_1UKO, SD_2UKO, SD_3UKO, SD_UKO, GAR_BL, TF_BL, FF_BL, 0.0, ARTNUMMER, jahr, i,
                                    maxlaufzeit, va.nvorphase);
                            dynHybSchlussueberschuss(vi, vi.uko1, SD_1UKO1, SD_2UKO1, SD_3UKO1, SD_UKO1, GAR_KON, TF_KON, FF_KON, 0.0, ARTNUMMER, jahr,
                                    i, maxlaufzeit, va.nvorphase);
                            dynHybBewertungsreserve(vi.uko, BW_1UKO, BW_2UKO, BW_3UKO, BW_UKO, GAR_BL, TF_BL, FF_BL, ARTNUMMER, jahr, i, maxlaufzeit,
                                    va.nvorphase);
                            dynHybBewertungsreserve(vi.uko1, BW_1UKO1, BW_2UKO1, BW_3UKO1, BW_UKO1, GAR_KON, TF_KON, FF_KON, ARTNUMMER, jahr, i, maxlaufzeit,
                                    va.nvorphase);
                        } else {
                            dynHybSchlussueberschuss(vi, vi.uko, SD_1UKO, SD_2UKO, SD_3UKO, SD_UKO, ZINSGAR, UEB_TF, UEB_FF, 0.0, ARTNUMMER, jahr, i,
                                    maxlaufzeit, va.nvorphase);
                            dynHybBewertungsreserve(vi.uko, BW_1UKO, BW_2UKO, BW_3UKO, BW_UKO, ZINSGAR, UEB_TF, UEB_FF, ARTNUMMER, jahr, i, maxlaufzeit,
                                    va.nvorphase);
                        }
                        // The main bonus account gets the surplus beyond costs; the sub-accounts
                        // keep their surplus less whatever cost the other parts cannot cover. With
                        // UEZGAR 100 (20 from top-up, 10 from support) and costs of 75, the bonus
                        // gains 25, the top-up part keeps 20 and the support part 10 - (75 - 70) =
                        // 5.
                        UBL_FOND[ARTNUMMER][jahr + 1][1] = UBL_FOND[ARTNUMMER][jahr][i] = UBL_FOND[ARTNUMMER][jahr][i] + Math.max(0.0, UEZGAR - FORMEL4);
                        UBL_ZUZ[ARTNUMMER][jahr + 1][1] = UBL_ZUZ[ARTNUMMER][jahr][i] = UBL_ZUZ[ARTNUMMER][jahr][i]
                                + Math.max(0.0, UEZZUZ - Math.max(0.0, FORMEL4 - (UEZGAR - UEZZUZ)));
                        UBL_FOERD[ARTNUMMER][jahr + 1][1] = UBL_FOERD[ARTNUMMER][jahr][i] = UBL_FOERD[ARTNUMMER][jahr][i]
                                + Math.max(0.0, UEZFOERD - Math.max(0.0, FORMEL4 - (UEZGAR - UEZZUZ - UEZFOERD)));
                        vi.var.EFFKOSTEN[ARTNUMMER][jahr][i] = vi.var.EFFKOSTEN[ARTNUMMER][jahr][i]
                                + Helper.ru(FF_ZINSFAKTOR * (ANFFF[ARTNUMMER][jahr][i] + UBL_FOND[ARTNUMMER][jahr][i]), 2)
                                + Helper.ru(TF_ZINSFAKTOR * FTF_WERT[ARTNUMMER][jahr][i], 2);
                        vi.var.TRANSKOSTEN[ARTNUMMER][jahr][i] = vi.var.TRANSKOSTEN[ARTNUMMER][jahr][i]
                                + Helper.ru(FF_TRANSFAKTOR * (ANFFF[ARTNUMMER][jahr][i] + UBL_FOND[ARTNUMMER][jahr][i]), 2)
                                + Helper.ru(TF_TRANSFAKTOR * FTF_WERT[ARTNUMMER][jahr][i], 2);
                    }
                    // Rider processing at each year end per scenario, as in the care projection.
                    if (i == 12) {
                        if (vi.kz.buz || vi.kz.rzv || vi.kz.uzv) {
                            dynHybVerlaufBUZ(jahr, ARTNUMMER, vi, ve, va, inf, rw, GK_MP, GK_BONUS, pi.PRIIPKZ);
                        }
                        rw.buzabl = 0.0;
                        if (vi.kz.buz) {
                            Verlauf.buzVA(vi.bf, jahr, 1, ARTNUMMER, vi, inf);
                            Verlauf.buzVA(vi.br, jahr, 1, ARTNUMMER, vi, inf);
                            Verlauf.buzVA(vi.bfrz, jahr, 1, ARTNUMMER, vi, inf);
                            Verlauf.buzVA(vi.bfuz, jahr, 1, ARTNUMMER, vi, inf);
                            inf.BZ.GESLRK[ARTNUMMER][jahr] = Helper.ru(inf.BZ.RK[jahr], 2) +
                                    vi.br.GW[1][ARTNUMMER] + vi.br.sdrk + vi.br.bwrk +
                                    vi.bf.GW[1][ARTNUMMER] + vi.bf.sdrk + vi.bf.bwrk +
                                    vi.bfrz.GW[1][ARTNUMMER] + vi.bfrz.sdrk + vi.bfrz.bwrk +
                                    vi.bfuz.GW[1][ARTNUMMER] + vi.bfuz.sdrk + vi.bfuz.bwrk;
                            inf.BZ.GESLTOD[ARTNUMMER][jahr] = vi.br.GW[1][ARTNUMMER] + vi.br.sdtf + vi.br.bwtf +
                                    vi.bf.GW[1][ARTNUMMER] + vi.bf.sdtf + vi.bf.bwtf +
                                    vi.bfrz.GW[1][ARTNUMMER] + vi.bfrz.sdtf + vi.bfrz.bwtf +
                                    vi.bfuz.GW[1][ARTNUMMER] + vi.bfuz.sdtf + vi.bfuz.bwtf;
                            Verlauf.buzUmbuchung(vi.br, vi.art.gw, jahr, 1, ARTNUMMER, vi.ts.g, vi.br.ID, rw, inf);
                            Verlauf.buzUmbuchung(vi.bf, vi.art.gw, jahr, 1, ARTNUMMER, vi.ts.g, vi.bf.ID, rw, inf);
                            Verlauf.buzUmbuchung(vi.bfrz, vi.art.gw, jahr, 1, ARTNUMMER, vi.ts.g, vi.bfrz.ID, rw, inf);
                            Verlauf.buzUmbuchung(vi.bfuz, vi.art.gw, jahr, 1, ARTNUMMER, vi.ts.g, vi.bfuz.ID, rw, inf);
                        }
                    }
                    // Tariff 296 closes each month by adding bonus and lock-in amounts to KABZD
                    // and to next month's floor, moving the bonus into the traditional fund part
                    // and rebuilding the balance from the parts.
                    if (vi.ts.f == 296) {
                        KABZD[ARTNUMMER] += UBL_FOND[ARTNUMMER][jahr][i] + UFF_VOR[ARTNUMMER] + UTF_VOR[ARTNUMMER];
                        SUMMEGARKOST[ARTNUMMER][jahr][i] += KABZD[ARTNUMMER];
                        if (i < 12) {
                            BVOR[ARTNUMMER][jahr][i + 1] += KABZD[ARTNUMMER];
                            FTF_WERT[ARTNUMMER][jahr][i + 1] = FTF_WERT[ARTNUMMER][jahr][i] = FTF_WERT[ARTNUMMER][jahr][i] + UBL_FOND[ARTNUMMER][jahr][i];
                            UBL_FOND[ARTNUMMER][jahr][i] = 0.0;
                            FONDSNEU[ARTNUMMER][jahr][i + 1] = ANFFF[ARTNUMMER][jahr][i + 1] + FTF_WERT[ARTNUMMER][jahr][i + 1] + GARWERT[ARTNUMMER][jahr][i + 1];
                            FONDSWERT[ARTNUMMER][jahr][i + 1] = FONDSWERT[ARTNUMMER][jahr][i] = FONDSNEU[ARTNUMMER][jahr][i] = FONDSNEU[ARTNUMMER][jahr][i + 1];
                        } else {
                            BVOR[ARTNUMMER][jahr + 1][1] += KABZD[ARTNUMMER];
                            FTF_WERT[ARTNUMMER][jahr][i] += UBL_FOND[ARTNUMMER][jahr][i];
                            FTF_WERT[ARTNUMMER][jahr + 1][1] = FTF_WERT[ARTNUMMER][jahr][i];
                            UBL_FOND[ARTNUMMER][jahr][i] = 0.0;
                            UBL_FOND[ARTNUMMER][jahr + 1][1] = 0.0;
                            FONDSNEU[ARTNUMMER][jahr][i] = ANFFF[ARTNUMMER][jahr + 1][1] + FTF_WERT[ARTNUMMER][jahr + 1][1] + GARWERT[ARTNUMMER][jahr + 1][1];
                            FONDSWERT[ARTNUMMER][jahr + 1][1] = FONDSWERT[ARTNUMMER][jahr][i] = FONDSNEU[ARTNUMMER][jahr + 1][1] = FONDSNEU[ARTNUMMER][jahr][i];
                        }
                    }
                }
            }
            // With the rider flag vi.kz.rzv the rider death bonus rate comes from todRisiko when
            // vi.art.gwrz is 1, and is zero otherwise. Death benefits then come from vsRest for
            // tariff 'F', or within vi.rz.n from VS[0] when ndyn is 0, or from the running sum of
            // increases.
            if (vi.kz.rzv) {
                if (vi.art.gwrz == 1) {
                    if (vi.konsortkz) {
                        vi.uko.TFBONRZ[jahr] = Verlauf.todRisiko(vi.uko.tfbon1rz, vi.uko.tfbon2rz, vi.uko.grenze1risiko, vi.uko.grenze2risiko, vi.var.SUVSRZ[jahr], vi.var.tarifRZ, vi.rz.n, vi.rz.nk, vi.ts.f);
                        vi.uko1.TFBONRZ[jahr] = Verlauf.todRisiko(vi.uko1.tfbon1rz, vi.uko1.tfbon2rz, vi.uko1.grenze1risiko, vi.uko1.grenze2risiko, vi.var.SUVSRZ[jahr], vi.var.tarifRZ, vi.rz.n, vi.rz.nk, vi.ts.f);
                    } else {
                        vi.uko.TFBONRZ[jahr] = Verlauf.todRisiko(vi.uko.tfbon1rz, vi.uko.tfbon2rz, vi.uko.grenze1risiko, vi.uko.grenze2risiko, vi.var.SUVSRZ[jahr], vi.var.tarifRZ, vi.rz.n, vi.rz.nk, vi.ts.f);
                    }
                } else {
                    vi.uko.TFBONRZ[jahr] = 0.0;
                    vi.uko1.TFBONRZ[jahr] = 0.0;
                }
                for (int ARTNUMMER = 1; ARTNUMMER < 6; ARTNUMMER++) {
                    if (vi.konsortkz) {
                        if (vi.var.tarifRZ == 'F') {
                            inf.RZ.TOD[jahr] = Reserve.vsRest(vi, vi.rz, jahr, 0);
                            inf.RZ.GESLTOD[ARTNUMMER][jahr] = Helper.ru(vi.rz.konsortquoteBL * inf.RZ.TOD[jahr]
                                    * (1.0 + vi.uko.TFBONRZ[jahr]), 2) + Helper.ru(vi.rz.konsortquoteKON * inf.RZ.TOD[jahr] * (1.0 + vi.uko1.TFBONRZ[jahr]), 2);
                        } else if (jahr <= vi.rz.n) {
                            if (ve.ndyn == 0) {
                                inf.RZ.TOD[jahr] = vi.rz.VS[0];
                                inf.RZ.GESLTOD[ARTNUMMER][jahr] = Helper.ru(vi.rz.konsortquoteBL * vi.rz.VS[0] * (1.0 + vi.uko.TFBONRZ[jahr]), 2) +
                                        Helper.ru(vi.rz.konsortquoteKON * vi.rz.VS[0] * (1.0 + vi.uko1.TFBONRZ[jahr]), 2);
                            } else {
                                inf.RZ.TOD[jahr] = inf.RZ.TOD[jahr - 1] + vi.rz.VS[jahr - 1];
                                inf.RZ.GESLTOD[ARTNUMMER][jahr] = Helper.ru(vi.rz.konsortquoteBL * vi.var.SUVSRZ[jahr] * (1.0 + vi.uko.TFBONRZ[jahr]), 2) +
                                        Helper.ru(vi.rz.konsortquoteKON * vi.var.SUVSRZ[jahr] * (1.0 + vi.uko1.TFBONRZ[jahr]), 2);
                            }
                        }
                    } else if (vi.var.tarifRZ == 'F') {
                        inf.RZ.TOD[jahr] = Reserve.vsRest(vi, vi.rz, jahr, 0);
                        inf.RZ.GESLTOD[ARTNUMMER][jahr] = Helper.ru(inf.RZ.TOD[jahr] * (1.0 + vi.uko.TFBONRZ[jahr]), 2);
                    } else if (jahr <= vi.rz.n) {
                        if (ve.ndyn == 0) {
                            inf.RZ.TOD[jahr] = vi.rz.VS[0];
                            inf.RZ.GESLTOD[ARTNUMMER][jahr] = Helper.ru(vi.rz.VS[0] * (1.0 + vi.uko.TFBONRZ[jahr]), 2);
                        } else {
                            inf.RZ.TOD[jahr] = inf.RZ.TOD[jahr - 1] + vi.rz.VS[jahr - 1];
                            inf.RZ.GESLTOD[ARTNUMMER][jahr] = Helper.ru(vi.var.SUVSRZ[jahr] * (1.0 + vi.uko.TFBONRZ[jahr]), 2);
                        }
                    }
                }
            }
            // Main death benefit: tariff 296 uses the guaranteed paid-in share, tariffs 294 and
            // 295 with models 5, 7 and 8 or best-of use gross paid-in premiums, and all other
            // cases keep the value already in inf.HV.TOD.
            if (vi.ts.f == 296) {
                inf.HV.TOD[jahr] = RISKO[jahr][12];
            } else if (Helper.istWertIn(vi.ts.f, 294.0, 295.0)
                    && (Helper.istWertIn(vi.ts.modell, 5.0, 8.0, 7.0) || ve.bestofkz)) {
                inf.HV.TOD[jahr] = RISKO_BRUTTO[jahr][12];
            }
            inf.SUM.TOD[jahr] = inf.HV.TOD[jahr] + inf.RZ.TOD[jahr];
            for (int ARTNUMMER = 1; ARTNUMMER < 6; ARTNUMMER++) {
                // Surrender deduction before the last nvorphase years is 100 for models 5, 7 and
                // 8, 50 for tariff 60, and otherwise follows the capped formula of the care
                // projection using RISKO.
                double GWVOR;
                if (jahr < maxlaufzeit - va.nvorphase) {
                    if (Helper.istWertIn(vi.ts.modell, 5.0, 8.0, 7.0)) {
                        GWVOR = 100.0;
                    } else if (vi.ts.f == 60) {
                        GWVOR = 50.0;
                    } else {
                        double ANTIMAX = Math.max(0.0, (double) maxlaufzeit - jahr - 10.0);
                        GWVOR = Helper.ru(Math.min(FONDSWERT[ARTNUMMER][jahr][12], 50.0 + Math.min(GK, 0.00375 * ANTIMAX) * RISKO[jahr][12]), 2);
                    }
                } else {
                    GWVOR = 0.0;
                }
                // Fund plus bonus, with the fund floored at the guaranteed paid-in share in the
                // final year.
                double RWVOR;
                if (jahr < vi.hv.n) {
                    RWVOR = Helper.ru(FONDSWERT[ARTNUMMER][jahr][12] + UBL_FOND[ARTNUMMER][jahr][12], 2);
                } else {
                    RWVOR = Helper.ru(Math.max(FONDSWERT[ARTNUMMER][jahr][12], RISKO[jahr][12]) + UBL_FOND[ARTNUMMER][jahr][12], 2);
                }
                // Death totals differ by product: models 5, 7 and 8 take fund plus bonus, tariff
                // 60 raises it by 5 percent from year 3, best-of at maturity floors the fund at
                // gross premiums, and the rest take the larger of death benefit and fund value.
                if (Helper.istWertIn(vi.ts.modell, 5.0, 8.0, 7.0)) {
                    inf.GESLTOD[ARTNUMMER][jahr] = RWVOR;
                } else if (vi.ts.f == 60) {
                    double REVORPHASE = 1.05;
                    if (Helper.istWertIn(jahr, 1.0, 2.0)) {
                        REVORPHASE = 1.0;
                    }
                    inf.GESLTOD[ARTNUMMER][jahr] = Helper.ru(Math.max(inf.HV.TOD[jahr], REVORPHASE * RWVOR), 2);
                } else if (ve.bestofkz && jahr >= vi.hv.n) {
                    inf.GESLTOD[ARTNUMMER][jahr] = Helper.ru(Math.max(inf.HV.TOD[jahr], Math.max(FONDSWERT[ARTNUMMER][jahr][12], RISKO_BRUTTO[jahr][12]) +
                            UBL_FOND[ARTNUMMER][jahr][12]), 2);
                } else {
                    inf.GESLTOD[ARTNUMMER][jahr] = Helper.ru(Math.max(inf.HV.TOD[jahr], RWVOR), 2);
                }
                if (jahr < vi.hv.n) {
                    inf.GESLRK[ARTNUMMER][jahr] = Helper.ru(inf.HV.RK[jahr] + Math.max(0.0, FONDSWERT[ARTNUMMER][jahr][12] - GWVOR) + UBL_FOND[ARTNUMMER][jahr][12], 2);
                } else {
                    inf.GESLRK[ARTNUMMER][jahr] = Helper.ru(inf.HV.RK[jahr] + RWVOR, 2);
                }
                if (maxlaufzeit - va.nvorphase - 1 < jahr) {
                    inf.HV.SDTF[ARTNUMMER][jahr] = Helper.ru(SD_UKO[ARTNUMMER][jahr][12], 2) + Helper.ru(SD_UKO1[ARTNUMMER][jahr][12], 2);
                    inf.HV.SDRK[ARTNUMMER][jahr] = Helper.ru(SD_UKO[ARTNUMMER][jahr][12], 2) + Helper.ru(SD_UKO1[ARTNUMMER][jahr][12], 2);
                    inf.HV.BWTF[ARTNUMMER][jahr] = Helper.ru(BW_UKO[ARTNUMMER][jahr][12], 2) + Helper.ru(BW_UKO1[ARTNUMMER][jahr][12], 2);
                    inf.HV.BWRK[ARTNUMMER][jahr] = Helper.ru(BW_UKO[ARTNUMMER][jahr][12], 2) + Helper.ru(BW_UKO1[ARTNUMMER][jahr][12], 2);
                } else {
                    inf.HV.SDTF[ARTNUMMER][jahr] = Helper.ru(SD_UKO[ARTNUMMER][jahr][12] * Helper.pow(0.9216589861751152, maxlaufzeit - jahr), 2) +
                            Helper.ru(SD_UKO1[ARTNUMMER][jahr][12] * Helper.pow(0.9216589861751152, maxlaufzeit - jahr), 2);
                    inf.HV.BWTF[ARTNUMMER][jahr] = Helper.ru(BW_UKO[ARTNUMMER][jahr][12] * Helper.pow(0.9216589861751152, maxlaufzeit - jahr), 2) +
                            Helper.ru(BW_UKO1[ARTNUMMER][jahr][12] * Helper.pow(0.9216589861751152, maxlaufzeit - jahr), 2);
                    double ZINSJAHR = Helper.pow(1.0 + vi.ir, jahr) - 1.0;
                    double ZINSLAUFZEIT = Helper.pow(1.0 + vi.ir, maxlaufzeit) - 1.0;
                    Math.min(10, (int) Helper.abbr(maxlaufzeit / 3.0, 0));
                    // Surrender share of final dividend and valuation reserve before their full
                    // years, applied with the second discount constant.
                    double REVAFK = ueberschuesse.faktorSDBW(vi, maxlaufzeit, jahr, 0, vi.ir);
                    inf.HV.SDRK[ARTNUMMER][jahr] = Helper.ru(REVAFK * SD_UKO[ARTNUMMER][jahr][12] * Helper.pow(0.9345794392523364, maxlaufzeit - jahr), 2)
                            + Helper.ru(REVAFK * SD_UKO1[ARTNUMMER][jahr][12] * Helper.pow(0.9345794392523364, maxlaufzeit - jahr), 2);
                    inf.HV.BWRK[ARTNUMMER][jahr] = Helper.ru(REVAFK * BW_UKO[ARTNUMMER][jahr][12] * Helper.pow(0.9345794392523364, maxlaufzeit - jahr), 2)
                            + Helper.ru(REVAFK * BW_UKO1[ARTNUMMER][jahr][12] * Helper.pow(0.9345794392523364, maxlaufzeit - jahr), 2);
                }
                inf.SUM.RK[jahr] = inf.HV.RK[jahr] + inf.BZ.RK[jahr] + inf.RZ.RK[jahr];
                inf.SUM.RKOST[jahr] = inf.HV.RKOST[jahr] + inf.BZ.RKOST[jahr] + inf.RZ.RKOST[jahr];
                inf.GESLRK[ARTNUMMER][jahr] += inf.HV.SDRK[ARTNUMMER][jahr] + inf.HV.BWRK[ARTNUMMER][jahr];
                inf.GESLTOD[ARTNUMMER][jahr] += inf.HV.SDTF[ARTNUMMER][jahr] + inf.HV.BWTF[ARTNUMMER][jahr];
                // Verwandtenregelung
                if (0 < vi.art.verwandt) {
                    double VERWANDTFAKTOR;
                    if (vi.art.verwandt == 1 && 6 < vi.var.xb + jahr) {
                        VERWANDTFAKTOR = 1.0;
                    } else {
                        VERWANDTFAKTOR = Math.min(1.0, 8000.0 / inf.GESLTOD[ARTNUMMER][jahr]);
                    }
                    double FONDSVERTI;
                    if (jahr < vi.hv.n) {
                        FONDSVERTI = VERWANDTFAKTOR * FONDSWERT[ARTNUMMER][jahr][12];
                    } else {
                        FONDSVERTI = VERWANDTFAKTOR * Math.max(FONDSWERT[ARTNUMMER][jahr][12], RISKO[jahr][12]);
                    }
                    double FVBAS = VERWANDTFAKTOR * UBL_FOND[ARTNUMMER][jahr][12];
                    inf.HV.SDTF[ARTNUMMER][jahr] = VERWANDTFAKTOR * inf.HV.SDTF[ARTNUMMER][jahr];
                    inf.HV.BWTF[ARTNUMMER][jahr] = VERWANDTFAKTOR * inf.HV.BWTF[ARTNUMMER][jahr];
                    // The death total is rebuilt from the scaled parts, and the dividend parts are
                    // stored through Helper.ru only afterwards.
                    inf.GESLTOD[ARTNUMMER][jahr] = FONDSVERTI + FVBAS + inf.HV.SDTF[ARTNUMMER][jahr] + inf.HV.BWTF[ARTNUMMER][jahr];
                    inf.HV.SDTF[ARTNUMMER][jahr] = Helper.ru(inf.HV.SDTF[ARTNUMMER][jahr], 2);
                    inf.HV.BWTF[ARTNUMMER][jahr] = Helper.ru(inf.HV.BWTF[ARTNUMMER][jahr], 2);
                }
                // For models 5, 7 and 8 the death total never drops below the death benefit, even
                // after scaling.
                if (Helper.istWertIn(vi.ts.modell, 5.0, 8.0, 7.0)) {
                    inf.GESLTOD[ARTNUMMER][jahr] = Math.max(inf.GESLTOD[ARTNUMMER][jahr], inf.HV.TOD[jahr]);
                }
                inf.HV.GESLRK[ARTNUMMER][jahr] = inf.GESLRK[ARTNUMMER][jahr];
                inf.HV.GESLTOD[ARTNUMMER][jahr] = inf.GESLTOD[ARTNUMMER][jahr];
                inf.SUM.GESLRK[ARTNUMMER][jahr] = inf.HV.GESLRK[ARTNUMMER][jahr] + inf.BZ.GESLRK[ARTNUMMER][jahr] + inf.RZ.RK[jahr];
                inf.SUM.GESLTOD[ARTNUMMER][jahr] = inf.HV.GESLTOD[ARTNUMMER][jahr] + inf.BZ.GESLTOD[ARTNUMMER][jahr] + inf.RZ.GESLTOD[ARTNUMMER][jahr];
                inf.SUM.SDTF[ARTNUMMER][jahr] = inf.HV.SDTF[ARTNUMMER][jahr] + inf.BZ.SDTF[ARTNUMMER][jahr];
                inf.SUM.SDRK[ARTNUMMER][jahr] = inf.HV.SDRK[ARTNUMMER][jahr] + inf.BZ.SDRK[ARTNUMMER][jahr];
                inf.SUM.BWTF[ARTNUMMER][jahr] = inf.HV.BWTF[ARTNUMMER][jahr] + inf.BZ.BWTF[ARTNUMMER][jahr];
                inf.SUM.BWRK[ARTNUMMER][jahr] = inf.HV.BWRK[ARTNUMMER][jahr] + inf.BZ.BWRK[ARTNUMMER][jahr];
                inf.HV.STORNO[jahr] = Math.max(0.0, Helper.ru(inf.HV.RKOST[jahr] - inf.HV.RK[jahr], 2));
                inf.SUM.STORNO[jahr] = Math.max(0.0, Helper.ru(inf.SUM.RKOST[jahr] - inf.SUM.RK[jahr], 2));
                inf.RZ.STORNO[jahr] = Math.max(0.0, Helper.ru(inf.RZ.RKOST[jahr] - inf.RZ.RK[jahr], 2));
                inf.RZMP.STORNO[jahr] = Math.max(0.0, Helper.ru(inf.RZMP.RKOST[jahr] - inf.RZMP.RK[jahr], 2));
                inf.BZ.STORNO[jahr] = Math.max(0.0, Helper.ru(inf.BZ.RKOST[jahr] - inf.BZ.RK[jahr], 2));
                inf.STORNOBFR[jahr] = inf.RZ.STORNO[jahr] + inf.RZMP.STORNO[jahr] + inf.BZ.STORNO[jahr];
                inf.HV.GESLRKOST[ARTNUMMER][jahr] = inf.HV.GESLRK[ARTNUMMER][jahr] + inf.HV.STORNO[jahr] + GWVOR;
                inf.SUM.GESLRKOST[ARTNUMMER][jahr] = inf.SUM.GESLRK[ARTNUMMER][jahr] + inf.SUM.STORNO[jahr] + GWVOR;
                inf.RZ.GESLRKOST[ARTNUMMER][jahr] = inf.RZ.GESLRK[ARTNUMMER][jahr] + inf.RZ.STORNO[jahr];
                inf.RZMP.GESLRKOST[ARTNUMMER][jahr] = inf.RZMP.GESLRK[ARTNUMMER][jahr] + inf.RZMP.STORNO[jahr];
                inf.BZ.GESLRKOST[ARTNUMMER][jahr] = inf.BZ.GESLRK[ARTNUMMER][jahr] + inf.BZ.STORNO[jahr];
                if (ARTNUMMER == vi.indZins) {
                    inf.HV.GESSTORNO[jahr] = Math.max(0.0, inf.HV.GESLRKOST[ARTNUMMER][jahr] - inf.HV.GESLRK[ARTNUMMER][jahr]);
                    inf.SUM.GESSTORNO[jahr] = Math.max(0.0, inf.SUM.GESLRKOST[ARTNUMMER][jahr] - inf.SUM.GESLRK[ARTNUMMER][jahr]);
                    inf.RZ.GESSTORNO[jahr] = Math.max(0.0, inf.RZ.GESLRKOST[ARTNUMMER][jahr] - inf.RZ.GESLRK[ARTNUMMER][jahr]);
                    inf.RZMP.GESSTORNO[jahr] = Math.max(0.0, inf.RZMP.GESLRKOST[ARTNUMMER][jahr] - inf.RZMP.GESLRK[ARTNUMMER][jahr]);
                    inf.BZ.GESSTORNO[jahr] = Math.max(0.0, inf.BZ.GESLRKOST[ARTNUMMER][jahr] - inf.BZ.GESLRK[ARTNUMMER][jahr]);
                }
                // The guaranteed annuity uses all support plus the guarantee quota on the premium
                // sum without support, times the annuity factor at nvorphase.
                if (jahr < maxlaufzeit) {
                    inf.RENTE[jahr] = Helper.ru((SUMFOERD + GARQUOTE * BTGAR[jahr]) * va.RFAKGARBT[va.nvorphase] / 10000.0, 2);
                    if (jahr < vi.hv.t) {
                        inf.KAENBFR[jahr] = Helper.ru(GARKOST[jahr][12], 2);
                        inf.REBFR[jahr] = Helper.ru(va.RFAKGARBT[va.nvorphase] * inf.KAENBFR[jahr] / 10000.0, 2);
                    }
                }
            }
        }
        // Payout and its annuity come from year vi.var.nges; under tariff 296 the guaranteed
        // payout is capped by the month 12 value of SUMMEGARKOST at the end of term.
        for (int ARTNUMMER = 1; ARTNUMMER < 6; ARTNUMMER++) {
            inf.ABLE[1][ARTNUMMER] = inf.HV.GESLRK[ARTNUMMER][vi.var.nges] + inf.BZ.GESLRK[ARTNUMMER][vi.var.nges];
            inf.RZWABL[1][ARTNUMMER] = Helper.ru(inf.ABLE[1][ARTNUMMER] * va.RFAK[vi.flx.n] / 10000.0, 2);
            if (vi.ts.f == 296) {
                inf.ABLEGAR[1][ARTNUMMER] = Math.min(inf.HV.GESLRK[ARTNUMMER][vi.hv.n] + inf.BZ.GESLRK[ARTNUMMER][vi.hv.n],
                        SUMMEGARKOST[ARTNUMMER][vi.hv.n][12]);
            }
        }
        // Guaranteed capital and the derived annuity are written back into ve, so they replace the
        // input annuity.
        vi.var.KAENHV[0] = Helper.ru(GARQUOTE * BTGAR[1], 2);
        inf.kaenges = inf.HV.RK[ve.nges];
        inf.sdbzrka = inf.BZ.SDRK[1][maxlaufzeit];
        inf.bwbzrka = inf.BZ.BWRK[1][maxlaufzeit];
        inf.uebz = inf.BZ.GESLRK[1][maxlaufzeit] - inf.sdbzrka - inf.bwbzrka;
        ve.rzw = Helper.ru(vi.var.KAENHV[0] * va.RFAKGARBT[va.nvorphase] / 10000.0, 2);
        ve.kaen = vi.var.KAENHV[0];
        // todJahr and kaenJahr receive the year-end guaranteed and net guaranteed paid-in amounts
        // for every row except the two spare ones.
        for (int jahr = 1; jahr < MAXLAUFZEIT - 1; jahr++) {
            todJahr[jahr] = RISKO[jahr][12];
            kaenJahr[jahr] = RISKO_NETTO[jahr][12];
        }
        // The final dividend at the end of term is taken off the last cost cell, as in the care
        // projection.
        for (int ARTNUMMER = 1; ARTNUMMER < 6; ARTNUMMER++) {
            vi.var.EFFKOSTEN[ARTNUMMER][vi.hv.n][12] = vi.var.EFFKOSTEN[ARTNUMMER][vi.hv.n][12] - inf.HV.SDRK[ARTNUMMER][vi.hv.n];
        }
        return (0);
    }



	/** ZWecke:
	 * * Abruf DH_gefördert/ungefördert
	 * * Beitragsberechnung
	 * * Beitragsberechnung Beitragsdynamik
	 * * Beitragsaufteilung DH
	 * * Aktivierung DH
	 * * Rentenberechnung DH_gefördert/ungefördert
	 */



	/** Berechnung des Ablaufs bei Abruf von DH gefördert (f=287) / ungefördert
	 */

	public int dynHybAbruf(HVe ve, HVa va, HVi vi, INF inf, double[] RKBRZINS, double[] MUELABRUF) {

		double MUEABR = 0D;
		double rf = 0.0;

		// muer refers to the contract's own rate array, so MUERSATZBELEGEN writes into
		// vi.uko.MUER; element 1 is saved here and written back at the end.
		double muer[] = vi.uko.MUER; 					// Hilfsarray, wird am Ende zurueckgesetzt
		double pmsave = muer[1];
		// j counts years from the start of the pre-phase, and AK maps j to the contract year; with
		// vi.hv.n 30 and nvorphase 5, j 0 is year 25 and j 5 is year 30.
		for (int j = 0; j <= vi.flx.n + va.nvorphase; j++) {
			int AK = j + vi.hv.n - va.nvorphase; // Hilfsindex

			// Ueberschusssatz belegen
			ueberschuesse.MUERSATZBELEGEN(vi.var.x + AK, ve, va, vi, muer);

			// For tariff 287 no flexible capital or annuity is reported.
			if (vi.ts.f == 287) { 				// DH gefördert
				inf.RZWFLEX[j] = 0.0;
				inf.KAENFLEX[j] = 0.0;

			} else {
				// Before the end of the pre-phase the call-off values are discounted by
				// Helper.pot(vi.v, nvorphase - j); from then on they are taken as they are.
				if (j < va.nvorphase) {
					rf = Helper.pot(vi.v, va.nvorphase - j);
					inf.KAENFLEX[j] = Helper.ru(MUELABRUF[AK] * rf, 2);
					MUEABR = Helper.ru(RKBRZINS[AK] * rf, 2);
				} else {
					inf.KAENFLEX[j] = Helper.ru(MUELABRUF[AK], 2);
					MUEABR = Helper.ru(RKBRZINS[AK], 2);
				}
				// Naturaleistung
				inf.RZWFLEX[j] = Helper.ru(inf.KAENFLEX[j] * va.RFAKGARBT[j] / 10000, 2);

				// Naturaleistung zugesichert
				inf.RZWZULFLEX[j] = Helper.ru(MUEABR * va.RFAKGARBT[j] / 10000, 2);

				// The death benefit is replaced by the call-off value only for j above 0 and
				// outside the related-person rule 2, tariff 296, models 5, 7 and 8 and best-of;
				// the sum block then adds the new value on top of its existing total.
				if (vi.art.verwandt != 2 && vi.ts.f != 296
				&& !Helper.istWertIn(vi.ts.modell, 5.0, 8.0, 7.0) && !ve.bestofkz) {
					if (j > 0) {
						if (j < va.nvorphase) {
							inf.HV.TOD[AK] = Helper.ru(MUELABRUF[AK] * rf, 2);
						} else {
							inf.HV.TOD[AK] = Helper.ru(MUELABRUF[AK], 2);
						}
						inf.SUM.TOD[AK] += inf.HV.TOD[AK];
					}
				}
			}

			// Per scenario the flexible payout is the main, rider and RZ surrender values of year
			// AK, its annuity uses va.RFAK[j], and the increased annuity applies the rate loaded
			// for that year's age.
			for (int m = 1; m < 6; m++) {
				inf.ABLEFLEX[1][m][j] = inf.GESLRK[m][AK] + inf.BZ.GESLRK[m][AK] + inf.RZ.RK[AK];
				inf.RABLZWFL[1][m][j] = Helper.ru(inf.ABLEFLEX[1][m][j] * va.RFAK[j] / 10000, 2);
				inf.RZWFLGL[m][j] = Helper.ru(inf.RABLZWFL[1][m][j] * (1 + muer[1]), 2);
			}
		}

		// Renten bei Renteneintritt
		for (int j = 0; j <= vi.flx.n + va.nvorphase; j++) {
			int AK = vi.hv.n + j - va.nvorphase;
			if (j < va.nvorphase) {
				// Rentenumwandlung vor Renteneintritt
				inf.RENTE[AK] = Helper.ru(Helper.ru(RKBRZINS[vi.hv.n], 2) * va.RFAKGARBT[va.nvorphase] / 10000, 2);
			} else {
				inf.RENTE[AK] = Helper.ru(Helper.ru(RKBRZINS[AK], 2) * va.RFAKGARBT[j] / 10000, 2);
			}
		}

		// Zusammenfassung bis zum Renteneintritt
		for (int m = 1; m < 6; m++) {
			// The summary takes the flexible values at j equal to nvorphase, which is year
			// vi.hv.n.
			inf.ABLE[1][m] = inf.ABLEFLEX[1][m][va.nvorphase];
			inf.RZWABL[1][m] = inf.RABLZWFL[1][m][va.nvorphase];
		}
		// Surplus part of the payout: the reporting scenario's payout less the guaranteed reserve,
		// final dividend and valuation reserve of year vi.hv.n.
		inf.ueable = inf.ABLE[1][vi.indZins] - inf.SUM.RK[vi.hv.n] - inf.SUM.SDRK[vi.indZins][vi.hv.n]
				- inf.SUM.BWRK[vi.indZins][vi.hv.n];

		muer[1] = pmsave;  										// Recovery
		return 0;
	}

	/** Aktivierung bei DH
	 */

	public void dynHybAktivierung(HVi vi, INF inf, double[] ZINSSATZA) {
		// Years 0 to 120 are stored as long, which truncates the fraction.
		for (int j = 0; j < 121; j++) {
			inf.AK1[j] = (long) (Helper.ru(inf.SUM.RK[j], 0));
			for (int m = 1; m < 6; m++)
				inf.AK[m][j] = (long) (Helper.ru(inf.SUM.GESLRK[m][j], 0));
		}
		// Index 0 of every scenario is then overwritten with the reporting scenario's rate,
		// truncated, so the loop's year-0 value is lost; a rate of 2.75 becomes 2. Tariff 521
		// copies it into AK1 as well.
		for (int m = 1; m < 6; m++)
			inf.AK[m][0] = (long) (ZINSSATZA[vi.indZins]);
		if (vi.ts.f == 521)
			inf.AK1[0] = inf.AK[vi.indZins][0];
	}

	/** Beitragsermittlung bei DH
	 */
	public int dynHybBeitrag(HVe ve, HVa va, HVi vi, HVm vm, INF inf, KOa koa) {

		int j;

		// Bruttobeitrag als Vert bzw. monatl. Rate mit Erstbeitrag
		VTi hv = vi.hv;
		// The first premium is taken from ve.netbeen for the contract, the main block and the sum
		// block at once.
		hv.bt = inf.SUM.BT[1] = inf.HV.BT[1] = ve.netbeen;

		// Annual premium: a single premium stays as it is, and a regular one is multiplied by the
		// number of installments.
		if (vi.var.zw == 5)
			vi.hv.TBA[0] = vi.hv.bt;
		else
			vi.hv.TBA[0] = vi.hv.bt * vi.var.zw;

		hv.netbt = inf.SUM.NETBT[1] = inf.HV.NETBT[1] = inf.HV.BT[1];

		// Costs are reported before the loop below fills the premiums of year 2 onward.
		Kosten.kostenausweis(false, vi, ve, va, vm, inf, koa);

		// Years 2 to ndyn + 1 increase by ve.prdyn percent. With vi.art.dyn 4 the rate is capped
		// at 10 once the previous premium exceeds 3000 / zw, so at zw 12 a premium of 300 with a
		// rate of 12 rises to 330 instead of 336. Later years keep the ndyn + 1 premium.
		for (j = 2; j <= ve.tges; j++) {
			if (j <= ve.ndyn + 1) {
				if (vi.art.dyn == 4)
					if (inf.HV.BT[j - 1] > 3000.0 / vi.var.zw) {
						inf.HV.BT[j] =
								Helper.ru(inf.HV.BT[j - 1] * (1 + Math.min(10.0, ve.prdyn) / 100.0), 2);
					} else {
						inf.HV.BT[j] = Helper.ru(inf.HV.BT[j - 1] * (1 + ve.prdyn / 100.0), 2);
					}
				else
					inf.HV.BT[j] = Helper.ru(inf.HV.BT[j - 1] * (1 + ve.prdyn / 100.0), 2);
			} else
				inf.HV.BT[j] = inf.HV.BT[ve.ndyn + 1];
			inf.SUM.BT[j] = inf.SUM.NETBT[j] = inf.HV.NETBT[j] = inf.HV.BT[j];
		}
		va.bthv = vi.hv.bt;
		va.netbthv = vi.hv.netbt;
		return 0;
	}

	/** Beitragsermittlung bei DH BUZ
	 */
	public int dynHybBeitragBUZ(HVi vi, HVe ve, HVa va, HVm vm, INF inf, KOa oa,
			double[][] SOGWSUM) {

		int j;

		// zwrt is changed only for the calls below and restored before returning; if one of them
		// throws, the temporary value stays in place.
		int zwrtalt = vi.var.zwrt;
		// With zw 12, ve.tges 20, ve.nges 30 and flx.n 5 the temporary value is 12 * 20 = 240.
		vi.var.zwrt = vi.var.zw * Math.min(ve.tges, ve.nges - vi.flx.n);

		Beitrag.promillebeitrag(ve, vi, va.nvorphase);

		// === Gesamtbeitrag berechnen
		double BTGES = vi.var.netbeen * vi.hv.t * vi.var.zw;
		Beitrag.iterationVS(vi, va, inf, vi.var.netbeen, 0, BTGES);

		Beitrag.gesamtbeitrag(vi, 0, va, inf);

		Beitrag.ohneZusatz(vi, va, inf);

		// === Kosten
		Kosten.kostenausweis(false, vi, ve, va, vm, inf, oa);

		// === Beitragsdynamik durchführen
		Beitrag.dynamik(ve, vi, va, inf);

		// === SOGW für jedes Jahr kumuliert belegen
		if (vi.art.gwbz == 5) {
			// Accumulates the rider values per payment month ml, which for zw 4 are months 1, 4, 7
			// and 10. Each installment adds the increase of the pro-rata sum over the previous
			// installment to the previous year's value for the same month. Year 0 reads its own
			// row, so it adds onto what the caller passed in.
			for (j = 0; j <= vi.var.ndyn; j++) {
				double sogwsum = 0;
				for (int m = 1; m <= vi.var.zw; m++) {
					int ml = 1 + 12 / vi.var.zw * (m - 1); // Monat der m-ten Zahlung im Jahr
					double sogw1 = sogwsum;
					sogwsum = Helper.ru(vi.bf.SOGW[j] * m / vi.var.zw, 2) + Helper.ru(vi.br.SOGW[j] * m / vi.var.zw, 2);

					SOGWSUM[j][ml] = SOGWSUM[Math.max(0, j - 1)][ml] + sogwsum - sogw1;
				}
			}
		}

		vi.hv.VS[0] = 0;

		// Recovery
		vi.var.zwrt = zwrtalt;

		return 0;
	}

	
	/** Berechnet einen Beitrag bei DH fuer Beitragszerleger
	 */
	public Map<String, Double> dynHybBeitragszerlegung(
			HVe ve, HVi vi, INF inf, HVm vm, double[] kumalpha1, double[] kumdalpha1,
			double[] NBT, double[] GESFOERD) {
		// Ausgang: kumalpha1, kumdalpha1, nettobeitrag, ggf. GESFOERD

		// ========== Code

		int len = Math.max(ve.nges, ve.tges) + 2;
		// Arrays are indexed by year from 1, with two spare rows as in the projections.
		double alpha1[] = new double[len];
		double verteilalpha1[] = new double[len];
		double alpha2[] = new double[len];
		double beta[] = new double[len];
		double DBT[] = new double[len];

		DBT[1] = inf.HV.BT[1];

		// kumalpha1[1] is the premium sum over the premium term. For models 5, 7 and 8 it is the
		// first installment (possibly partial), plus the installments of year 1 falling after bm,
		// plus full later years. With zw 12 and bm 4, months 5 to 12 add eight premiums to the
		// first one.
		if (vi.var.zw == 5)
			kumalpha1[1] = DBT[1];
		else if (Helper.istWertIn(vi.ts.modell, 5.0, 8.0, 7.0)) {
			if ((ve.bm - 1) % (12 / vi.var.zw) > 0)
				kumalpha1[1] = Helper.ru(vi.var.zw / 12.0 * DBT[1] * ((13 - ve.bm) % (12 / vi.var.zw)), 2);
			else
				kumalpha1[1] = DBT[1];
			for (int m = 1; m <= vi.var.zw; m++) {
				int ml1;
				if (m == 1)
					ml1 = ve.bm;
				else
					ml1 = 12 * (m - 1) / vi.var.zw + 1;
				if ((ve.bm < ml1) && (ml1 <= 12))
					kumalpha1[1] = kumalpha1[1] + DBT[1];
			}
			kumalpha1[1] = kumalpha1[1] + DBT[1] * vi.var.zw * (vi.hv.t - 1);
		} else
			kumalpha1[1] = DBT[1] * vi.var.zw * vi.hv.t;

		if (vi.kz.zuz1)
			kumalpha1[1] += vi.var.zuzahl;
		// Every dynamic increase adds the increment times the installments still due; raising a
		// monthly premium from 100 to 105 in year 2 of 20 adds 5 * 12 * 19 = 1140.
		for (int j = 2; j <= ve.nges; j++) {
			if (j <= ve.ndyn + 1) {
				DBT[j] = inf.HV.BT[j] - inf.HV.BT[j - 1];		// Erhoehungsbetrag
				kumalpha1[j] = kumalpha1[j - 1] + DBT[j] * vi.var.zw * (vi.hv.t + 1 - j);
			} else
				kumalpha1[j] = kumalpha1[ve.ndyn + 1];
		}

		// The copy is taken before support is added, so kumdalpha1 holds the premium sum without
		// support.
		MEMCPY.kopiereArray(kumalpha1, kumdalpha1);  // Backup

		// Year j adds the support of all earlier years.
		for (int j = 2; j <= ve.nges; j++) {
			for (int k = 1; k < j; k++) {
				kumalpha1[j] = kumalpha1[j] + vm.GESFOERD[k];
			}
		}

		verteilalpha1[1] = 0;
		alpha2[1] = 0;
		beta[1] = 0;
		double ZUZK = 0.;
		// Single premium: the net premium deducts alpha1, alpha2, beta up to sbeta and betah above
		// it. A premium of 10000 with sbeta 5000, beta 0.02, betah 0.01, alpha1 0.04 and alpha2
		// 0.01 gives 10000 - 400 - 100 - 100 - 50 = 9350 before Helper.ru.
		if (vi.var.zw == 5) { // ohne Dekumulierung
			NBT[1] = inf.HV.BT[1] - Helper.ru(vi.hv.kos.alpha1 * inf.HV.BT[1], 2);
			NBT[1] = NBT[1] - Helper.ru(vi.hv.kos.alpha2 * inf.HV.BT[1], 2)
					- Helper.ru(vi.hv.kos.beta * Math.min(inf.HV.BT[1], vi.hv.kos.sbeta), 2)
					- Helper.ru(vi.hv.kos.betah * Math.max(0., inf.HV.BT[1] - vi.hv.kos.sbeta), 2);
		} else {
			// Regular premiums. Tariff 294 spreads alpha1 evenly over the premium term; models 5,
			// 7 and 8 take alpha1 on the year 1 sum without top-up; other years up to ndyn + 1
			// charge alpha1 on each increase over its remaining term. Each charge is divided by
			// min(remaining years, tverteil); with t 20, tverteil 5 and a monthly premium of 100
			// at rate 0.04, year 1 gives 100 * 12 * 20 * 0.04 / 5 = 192 per year.
			for (int j = 1; j <= ve.tges; j++) {

				// Dekumulierung bei variablen Kosten
				if (vi.ts.f == 294) {
					// Kosten nicht aufreissen, sondern stetig verteilen
					if (j <= vi.hv.t) {
						alpha1[j] = vi.hv.kos.alpha1 * inf.HV.BT[j] * vi.var.zw;
					}
				} else if (Helper.istWertIn(vi.ts.modell, 5.0, 8.0, 7.0) && j == 1) {
					int defzus0 = 0;
					if (vi.kz.zuz1)
						defzus0 = 1;
					alpha1[1] = Helper.ru(
							(kumalpha1[1] - defzus0 * vi.var.zuzahl) * vi.hv.kos.alpha1
									/ Math.min(vi.hv.t + 1.0 - j, vi.hv.kos.tverteil),
							2);
				} else if (j <= ve.ndyn + 1) {
					alpha1[j] = Helper.ru(DBT[j] * vi.var.zw * (vi.hv.t + 1.0 - j) * vi.hv.kos.alpha1
							/ Math.min(vi.hv.t + 1.0 - j, vi.hv.kos.tverteil), 2);
				} else 	// kein Abschlusskostenanteil mehr bei nachfolgenden Dyn-Events
					alpha1[j] = 0;

				// alpha2 and beta are charged every year on the annual premium, with beta up to
				// sbeta and betah above it.
				alpha2[j] = Helper.ru(vi.hv.kos.alpha2 * inf.HV.BT[j] * vi.var.zw, 2);
				beta[j] =
						Helper.ru(vi.hv.kos.beta * Math.min(vi.hv.kos.sbeta, inf.HV.BT[j] * vi.var.zw)
						+ vi.hv.kos.betah * Math.max(0., inf.HV.BT[j] * vi.var.zw - vi.hv.kos.sbeta), 2);

				// verteilalpha1[j] sums the alpha1 layers of the last min(j, tverteil) years, so
				// each layer is spread over tverteil years; year 3 with tverteil 5 adds the layers
				// of years 3, 2 and 1.
				verteilalpha1[j] = 0;
				if (vi.ts.f == 294)
					verteilalpha1[j] = alpha1[j]; // keine Deckelung
				else if (j <= vi.hv.t) {
					// Summe der alpha1-Anteile ueber den Verteilungszeitraum
					for (int k = 1; k <= Math.min(j, vi.hv.kos.tverteil); k++) {
						verteilalpha1[j] = verteilalpha1[j] + alpha1[1 + j - k];
					}
				}
			}

			// Abschlusskostenausgleich ermitteln
			if (vi.kz.zuz1) {
				double defsatz = Helper.ru(vi.hv.kos.betaz * Math
						.min(vi.var.zuzahl, Math.max(0., vi.hv.kos.sbeta - vi.var.zw * inf.HV.BT[1]))
						+ vi.hv.kos.betazh * Math.max(0., vi.var.zuzahl
						- Math.max(0., vi.hv.kos.sbeta - vi.var.zw * inf.HV.BT[1])), 2);
				ZUZK = vi.var.zuzahl - Helper.ru(vi.var.zuzahl * vi.hv.kos.alpha1z, 2)
						- Helper.ru(vi.var.zuzahl * vi.hv.kos.alpha2z, 2) - defsatz;
			} else
				ZUZK = 0;

			// Nettobeitrag belegen
			for (int j = 1; j <= ve.nges; j++) {
				double dekumalpha1 = 0.;
				if (j <= ve.tges) {
					dekumalpha1 = Helper.ru(verteilalpha1[j] / vi.var.zw, 2) + Helper.ru(alpha2[j] / vi.var.zw, 2)
							+ Helper.ru(beta[j] / vi.var.zw, 2);
				}
				NBT[j] = inf.HV.BT[j] - dekumalpha1;     	// Nettobeitrag

				if (Helper.istWertIn(vi.ts.modell, 5.0, 8.0, 7.0)) {
					GESFOERD[j] = vm.GESFOERD[j] - Helper.ru(vm.GESFOERD[j] * vi.hv.kos.alpha1z, 2)
							- Helper.ru(vm.GESFOERD[j] * vi.hv.kos.alpha2z, 2)
							- Helper.ru(vm.GESFOERD[j] * vi.hv.kos.betaz, 2);
				} else
					GESFOERD[j] = 0;
			}
		}

		// Korrekturwerte des ersten Jahres
		double ALPHAKORR = Helper.ru(verteilalpha1[1] / vi.var.zw, 2);
		double BETAKORR = Helper.ru(beta[1] / vi.var.zw, 2);

		// Ausgang
		Map<String, Double> val = new HashMap<>();
		val.put("zuzk", ZUZK);
		val.put("alphakorr", ALPHAKORR);
		val.put("betakorr",  BETAKORR);
		return val;
	}

	/** Berechnet den Rentenfaktor für die Hybridrente
	 */

	public int dynHybRentenfaktoren(HVi vi, HVe ve, HVa va) {


		// ========== Variablen

		int bBegin;
		int bEnd;


		// ========== Code

		if (vi.ts.f == 287) { // DH gefördert

			// Nx is x + max(nzert, 60 - x); with x 45 and nzert 10 it is 60. mbN counts the years
			// after Nx up to the later of endx and x + nf, and mgN the remaining supported years;
			// with endx 90 and nf 40 that gives 30 and 15.
			int Nx = vi.var.x + Math.max(vi.var.nzert, 60 - vi.var.x); // Alter bei Erreichen des Maximalalters
			int mbN = Math.max(0, Math.max(vi.var.endx, vi.var.x + vi.hv.nf) - Nx); // evtl mitberechnete Anzahl von Jahren, in denen
			// die Rente ungefördert ist
			int mgN = vi.var.endx - vi.var.x - mbN; // Anzahl von Jahren, in denen die Rente gefördert ist

			// gefördert -------------------------------------

			hybrid.hybridRentenfaktoren(vi, mgN, mbN, va, vi.kom.ktxr50, vi.kom.ktxd50,
					vi.ir50, va.RFAKTABGAR);

			// ungefördert -------------------------------------

			hybrid.hybridRentenfaktoren(vi, mgN, mbN, va, vi.kom.ktxrr, vi.kom.ktxrd,
					vi.ir, va.RFAKTAB);


			// Jahre übertragen
			for (int i = 0; i <= mbN; i++)
				va.RFAKTABJAHR[i] = (short) (ve.bj - vi.var.x + Nx + i);  // Kalenderjahr

		}


		// Tariff 287 computes factors from year 0 over nzert years, and other tariffs start after
		// the flexible and pre-phase years for the rest of ve.nges.
		if (vi.ts.f == 287) { // DH gefördert
			bBegin = 0;
			bEnd = vi.var.nzert;

		} else {
			bBegin = va.nflex + va.nvorphase;
			bEnd = ve.nges - bBegin;
		}


		// The guaranteed factor table is only filled for vi.ts.g 'F' or tariff 521, while the
		// standard table is always filled.
		if (vi.ts.g == 'F' || vi.ts.f == 521) {
			hybrid.hybridRentenfaktoren(vi, bEnd, bBegin, va, vi.kom.ktxr50, vi.kom.ktxd50,
					vi.ir50, va.RFAKGAR);
		}

		//ungefördert
		hybrid.hybridRentenfaktoren(vi, bEnd, bBegin, va, vi.kom.ktxrr, vi.kom.ktxrd,
				vi.ir, va.RFAK);

		// The projections read va.RFAKGARBT, which takes the guaranteed table for models 5, 7 and
		// 8 and the standard table otherwise.
		if (Helper.istWertIn(vi.ts.modell, 5.0, 8.0, 7.0)) {
			MEMCPY.kopiereArray(va.RFAKGAR, va.RFAKGARBT);
		} else {
			MEMCPY.kopiereArray(va.RFAK, va.RFAKGARBT);
		}


		// For tariff 287 the age passed to rechKA uses the full term instead of nzert.
		if (vi.ts.f == 287) { // DH gefördert
			bEnd = ve.nges;
		}

		vi.var.ka = Beitrag.rechKA(vi, vi.var.x + bEnd + va.nvorphase, vi.kom.ktxrr,
				vi.kom.ktxrd, vi.ir);

		return 0;
	}


    /**
     * Berechnet den monatlichen Verlauf der Zertifikats- und Fondsphase samt Kosten,
     * Schlussüberschüssen, Bewertungsreserven und Ablaufwerten.
     *
     * @return immer 0
     */
    public int zertVerlaufFonds(final HVi vi, final HVe ve, final HVa va, final INF inf, final PPi pi) {
        int RETFLAG = 0;
        double DelTabBText = 0d;
        double wert0 = 0d;
        double fakAkt = 0d;
        double Mwst = 0d;
        short nges = ve.nges;
        // Product rows 1 to 3 accumulate month by month up to ve.nmges + 1.
        double[][] rhyb = new double[4][ve.nmges + 2];
        double[][] GTFTJ1 = new double[4][ve.nmges + 2];
        double[][][] fnHYB = new double[6][nges + 2][14];
        double qgtfges = 0d;
        double qrok = 0d;
        double ggtf = 0d;
        double grok = 0d;
        double[][][] lSD = new double[6][nges + 1][14];// Schlussüberschuss
        double[][][] lBW = new double[6][nges + 1][14];// Bewertungsreserve
        double[][][] SD = new double[6][nges + 1][14];// rechnerischer Schlussüberschuss
        double[][][] BW = new double[6][nges + 1][14];// rechnerische Bewertungsreserven

        double garniv = ve.garniv / 100.0;
        MEMSET.setzeArray(vi.var.EFFKOSTEN);
        MEMSET.setzeArray(vi.var.TRANSKOSTEN);

        // Surplus tables here use ve.tges, where the other projections pass vi.hv.t.
        for (int tt = 1; tt <= ve.nges; tt++) {
            ueberschuesse.SCHLUSSUEBERSCHUSS(vi, vi.uko, 0d, 0, tt, ve.tges, ve.nges, vi.ts.mandant, pi.PRIIPKZ);
            ueberschuesse.BEWERTUNGSRESERVE(vi, vi.uko, 0d, 0, tt, ve.tges, vi.ts.mandant);
        }

        // Monthly growth factor from vi.iWarte; 0.012 per year gives about 1.000994 per month.
        double OGCZertPM = Helper.pow(1 + vi.iWarte, 1d / 12d);
        double transkostenpz = Helper.pow(1 + vi.OGCZert, 1d / 12d) - 1;
        double transkostenpf = Helper.pow(1 + vi.OGCFondsGew, 1d / 12d) - 1;
        
        double transkostenpzPri = Helper.pow(1 + pi.TRKZERT, 1d / 12d) - 1;
        double transkostenpfPri = Helper.pow(1 + pi.TRKFONDSGEW, 1d / 12d) - 1;
        
        // The certificate matrix applies the free fund return vector with the certificate cost
        // rate, and the second matrix applies the same vector with the fund cost rate.
        double[][][] iFMatrix = new double[6][121][13];
        double[][][] iFMatrixRKFonds = new double[6][121][13];
        for (int ffg = 1; ffg < 6; ffg++) {
            for (int jjg = 1; jjg <= ve.nges; jjg++) {
                for (int ig = 1; ig < 13; ig++) {
  					if (pi.PRIIPKZ)  
  					{
						if (ffg == vi.indWeZins) {  // Anpassung der Wertpapieren im Zinsblock
							//Guarantee wird mit Stresswert referenziert
							iFMatrix[ffg][jjg][ig] = (1 + pi.FFZINSVEKTOR_Stress[jjg][ig] - transkostenpz - transkostenpzPri)/(1+transkostenpz + transkostenpzPri);
							iFMatrixRKFonds[ffg][jjg][ig] = (1 + pi.FFZINSVEKTOR_Stress[jjg][ig] - transkostenpf - transkostenpfPri)/(1+transkostenpf + transkostenpfPri);
						} else {
							iFMatrix[ffg][jjg][ig] = (1 + pi.FFZINSVEKTOR[jjg][ig] - transkostenpz - transkostenpzPri)/(1+transkostenpz + transkostenpzPri);
							iFMatrixRKFonds[ffg][jjg][ig] = (1 + pi.FFZINSVEKTOR[jjg][ig] - transkostenpf - transkostenpfPri)/(1+transkostenpf + transkostenpfPri);
						}
					}
  					else if (vi.brunetkz) {
                        iFMatrix[ffg][jjg][ig] = Helper.pow(1 + vi.FZINS[ffg], 1d/12d); //Geometrische Durchschnittsrendite
                        iFMatrixRKFonds[ffg][jjg][ig] = Helper.pow(1 + vi.FZINS[ffg], 1d/12d);
                    } else {
                        iFMatrix[ffg][jjg][ig] = Helper.pow(1 + (vi.FZINS[ffg] - vi.OGCZert) / (1 + (vi.OGCZert)), 1d / 12d); // Geometrische Durchschnittsrendite
                        iFMatrixRKFonds[ffg][jjg][ig] = Helper.pow(1 + (vi.FZINS[ffg] - vi.OGCFondsGew) / (1 + (vi.OGCFondsGew)), 1d / 12d);
                    }
                }
            }
        }	
        // Monthly factor from the reporting scenario's UEZI entry plus the product's FZGW, where
        // the second UEZI index runs over months up to ve.nmges + 1.
        for (int ffg = 1; ffg < 4; ffg++) {  //hybrid 3 Produkte
            for (int jjg = 0; jjg < GTFTJ1[ffg].length; jjg++) {
                GTFTJ1[ffg][jjg] = Helper.pow(1 + vi.uko.UEZI[vi.indZins][jjg] + vi.uko.FZGW[ffg], 1d / 12d);
            }
        }		// Monatlicher Zinsfaktor
        // The rate for age x + nzert is loaded into the contract array only to read element 1,
        // which is then restored.
        double salphamz = vi.uko.MUER[1];
        int jgMuer = vi.var.x + vi.var.nzert;
        ueberschuesse.MUERSATZBELEGEN(jgMuer, ve, va, vi, vi.uko.MUER);

        double muerzertPz = vi.uko.MUER[1];
        vi.uko.MUER[1] = salphamz;

        // Net first premium after alpha1, alpha2 and beta, with beta on the whole premium and no
        // sbeta split.
        for (int ff = 1; ff < 4; ff++) {//hybrid 3 Produkte
            rhyb[ff][1] = inf.HV.BT[1] - Helper.ru(vi.hv.kos.alpha1 * inf.HV.BT[1], 2) - Helper.ru(vi.hv.kos.alpha2 * inf.HV.BT[1], 2) - Helper.ru(vi.hv.kos.beta * inf.HV.BT[1], 2);
        }

        // Each month adds the two growth amounts separately instead of compounding them together;
        // 10000 with factors 1.001 and 1.002 becomes 10000 + 10 + 20 = 10030.
        for (int jj = 2; jj <= ve.nmges + 1; jj++) {
            for (int ff = 1; ff < 4; ff++) {//hybrid 3 Produkte
                rhyb[ff][jj] = rhyb[ff][jj - 1]
                        + Helper.ru(rhyb[ff][jj - 1] * (OGCZertPM - 1), 2)
                        + Helper.ru(rhyb[ff][jj - 1] * (GTFTJ1[ff][jj] - 1), 2)
                ;
            }
        }

        // Only product 1 at the end of the accumulation becomes the starting capital of the
        // projection.
        double startkapital = rhyb[1][ve.nmges + 1];

        for (int ff = 1; ff < 6; ff++) {
            vi.var.EFFKOSTEN[ff][1][11] = -startkapital;
            vi.var.EFFKOSTEN[ff][2][1] = Helper.ru(startkapital * vi.IEV, 2);
        }   // Kosten nach §4b Abs 2 Nr.1 VermAnlV für Hybridvert Ende 1.Jahr (letzte Monatsspalte)

        // Every scenario starts with the same capital in year 1, month 1; cost cells are written
        // one year later than the fund row they come from.
        for (int ff = 1; ff < 6; ff++) {
            fnHYB[ff][1][1] = startkapital;
            for (int jj = 1; jj <= vi.var.nges; jj++) {
                double summe = 0.0;
                for (int ii = 1; ii < 13; ii++) {
                    // In the certificate phase the cost is booked on the previous month's value
                    // (month 1 on its own start value), and the value then grows by the
                    // certificate factor.
                    if (jj <= vi.var.nzert) {   // Zertifikatsphase
                        double abgang = 0.0;
                        double zugang = 0.0;
                        vi.var.EFFKOSTEN[ff][jj + 1][ii] = vi.var.EFFKOSTEN[ff][jj + 1][ii] + Helper.ru(fnHYB[ff][jj][Math.max(1, ii - 1)] * transkostenpz, 2);
                        vi.var.TRANSKOSTEN[ff][jj + 1][ii] = vi.var.TRANSKOSTEN[ff][jj + 1][ii] + Helper.ru(fnHYB[ff][jj][Math.max(1, ii - 1)] * transkostenpzPri, 2);
                        fnHYB[ff][jj][Math.max(1, ii - 1)] = fnHYB[ff][jj][Math.max(1, ii - 1)] - abgang + zugang;
                        fnHYB[ff][jj][ii] = fnHYB[ff][jj][Math.max(1, ii - 1)] * iFMatrix[ff][jj][ii];
                    } else {
                        double kosten = Helper.ru(vi.hv.kos.gammaUeb / 12.0 * fnHYB[ff][jj][Math.max(1, ii - 1)], 2) + vi.hv.kos.stksbfr / 12.0;
                        double ueberschuss = Helper.ru(vi.uko.uevkUeb / 12.0 * fnHYB[ff][jj][Math.max(1, ii - 1)], 2);
                        vi.var.EFFKOSTEN[ff][jj + 1][ii] = vi.var.EFFKOSTEN[ff][jj + 1][ii] + kosten - ueberschuss
                                + Helper.ru((fnHYB[ff][jj][Math.max(1, ii - 1)] - kosten) * transkostenpf, 2);
                        vi.var.TRANSKOSTEN[ff][jj + 1][ii] = vi.var.TRANSKOSTEN[ff][jj + 1][ii]
                                + Helper.ru((fnHYB[ff][jj][Math.max(1, ii - 1)] - kosten) * transkostenpfPri, 2);
                        fnHYB[ff][jj][Math.max(1, ii - 1)] = fnHYB[ff][jj][Math.max(1, ii - 1)] - kosten + ueberschuss;

                        fnHYB[ff][jj][ii] = fnHYB[ff][jj][Math.max(1, ii - 1)] * iFMatrixRKFonds[ff][jj][ii];

                    }
                    summe += fnHYB[ff][jj][ii];

                    // In payout years, final dividend and valuation reserve earn sdzi or bwzi on
                    // last year's amount plus a rate on the mean value; 100 with sdzi 0.03, a mean
                    // of 20000 and rate 0.002 becomes 103 + 40 = 143, then compounded to year
                    // nges.
                    if (ii == 12 && jj > vi.var.nzert) {// Auszahlungsjahr
                        double qHYB = Helper.ru(summe / 12.0, 2);
                        lSD[ff][jj][ii] = lSD[ff][Math.max(1, jj - 1)][ii] * (1 + vi.uko.sdzi) // Verzinsung
                                + Helper.ru(qHYB * vi.uko.SDFONDS[jj][0], 2);
                        lBW[ff][jj][ii] = lBW[ff][Math.max(1, jj - 1)][ii] * (1 + vi.uko.bwzi)
                                + Helper.ru(qHYB * vi.uko.BWFONDS[jj][0], 2);
                        SD[ff][jj][ii] = Helper.ru(lSD[ff][jj][ii] * Helper.pow((1 + vi.uko.sdzi), nges - jj), 2);
                        BW[ff][jj][ii] = Helper.ru(lBW[ff][jj][ii] * Helper.pow((1 + vi.uko.bwzi), nges - jj), 2);
                    }
                }
            fnHYB[ff][jj + 1][1] = fnHYB[ff][jj][12];
            }
        }

        for (int jj = 1; jj <= vi.var.nges; jj++) {
            inf.RENTE[jj] = 0;
            inf.SUM.RK[jj] = inf.HV.RKOST[jj] = inf.HV.RK[jj];
            inf.SUM.TOD[jj] = inf.HV.TOD[jj];
            for (int ff = 1; ff < 6; ff++) {
                double fondsguthaben = Helper.ru(fnHYB[ff][jj][12], 2);
                // Death values discount the dividend by a constant per remaining year. Surrender
                // values use a spreading factor nges / jj times the years past the wait w over
                // nges - w, times the interest-growth ratio; with w 10 in year 20 of 30 the first
                // two parts give 1.5 * 10 / 20 = 0.75.
                inf.HV.SDTF[ff][jj] = Helper.ru(SD[ff][jj][12] * Helper.pow(0.9216589861751152, nges - jj), 2);
                inf.HV.BWTF[ff][jj] = Helper.ru(BW[ff][jj][12] * Helper.pow(0.9216589861751152, nges - jj), 2);
                double aufzinsJahr = Helper.pow(1 + vi.ir, jj) - 1;
                double aufzinsGesamt = Helper.pow(1 + vi.ir, nges) - 1;
                int wartejahre = Math.min(10, (int) Helper.abbr(nges / 3.0, 0));
                double verteiler = (double) nges / jj * Math.max(0, jj - wartejahre) / Math.max(1, nges - wartejahre) * aufzinsJahr / aufzinsGesamt;
                inf.HV.SDRK[ff][jj] = Helper.ru(verteiler * SD[ff][jj][12] * Helper.pow(0.9345794392523364, nges - jj), 2);
                inf.HV.BWRK[ff][jj] = Helper.ru(verteiler * BW[ff][jj][12] * Helper.pow(0.9345794392523364, nges - jj), 2);
                inf.GESLRK[ff][jj] = inf.HV.RK[jj] + fondsguthaben + inf.HV.SDRK[ff][jj] + inf.HV.BWRK[ff][jj];   // Summe der Ansprüche Rohstofffanteil ohne HVAzahlung
                inf.GESLTOD[ff][jj] = inf.HV.TOD[jj] + fondsguthaben + inf.HV.SDTF[ff][jj] + inf.HV.BWTF[ff][jj];
                inf.SUM.RK[jj] = inf.HV.RK[jj];
                inf.SUM.RKOST[jj] = inf.HV.RKOST[jj];
                inf.HV.GESLRK[ff][jj] = inf.GESLRK[ff][jj];
                inf.HV.GESLTOD[ff][jj] = inf.GESLTOD[ff][jj];
                inf.SUM.GESLRK[ff][jj] = inf.HV.GESLRK[ff][jj];
                inf.SUM.GESLTOD[ff][jj] = inf.HV.GESLTOD[ff][jj];
            }
        }

        // The certificate factor must be read before RFAK is overwritten by the copy that follows.
        va.rfakzert = va.RFAK[0];
        MEMCPY.kopiereArray(va.RFAKTAB, va.RFAK);
        MEMCPY.kopiereArray(va.RFAKTABGAR, va.RFAKGAR);
        va.kaenzert = Helper.ru(garniv * startkapital, 2);
        inf.kaenhv = 0;
        vi.var.KAENHV[0] = 0;
        inf.kaenges = 0;

        va.rzwzert = Helper.ru(va.kaenzert * va.rfakzert / 10000.0, 2);
        ve.rzw = 0d;

        // The certificate payout is at least the guaranteed capital; the final payout's annuity
        // factor index is endx - max(60, x + nzert), so x 45, nzert 10 and endx 90 give 30.
        for (int ff = 1; ff < 6; ff++) {
            inf.ABLEZERT[1][ff] = Math.max(va.kaenzert, inf.GESLRK[ff][vi.var.nzert]);
            inf.ABLE[1][ff] = Math.max(inf.kaenhv, inf.GESLRK[ff][vi.var.nges]);
            inf.RZWABLZERT[1][ff] = Helper.ru(inf.ABLEZERT[1][ff] * va.rfakzert / 10000.0, 2);
            inf.RZWABL[1][ff] = Helper.ru(inf.ABLE[1][ff] * va.RFAK[vi.var.endx - Math.max(60, vi.var.x + vi.var.nzert)] / 10000.0, 2);
            inf.RZWFLGLZERT[ff] = Helper.ru(inf.RZWABLZERT[1][ff] * (1 + muerzertPz), 2);
        }

        return 0;
    }

    /**
     * Adds one year to three dividend layers per scenario: the guarantee mean at uko.SD (plus the
     * bonus mean at SDBON for tariffs 750 and 751), the second mean at SDROK and the third at
     * SDFONDS, each on top of last year's layer compounded at sdzi. Callers only use month 12, and
     * year 1 reads its own cell, which is still zero on the first call.
     */
    private void dynHybSchlussueberschuss(final HVi vi,
                                          final UKO uko,
                                          final double[][][] lSD,
                                          final double[][][] SD,
                                          final double[][][] SDTF,
                                          final double[][][] SDROK,
                                          final double qHYB,
                                          final double qrok,
                                          final double ggtf,
                                          final double grok,
                                          final int ff,
                                          final int jj,
                                          final int ii,
                                          final int nges,
                                          final short nbarw) {
        lSD[ff][jj][ii] = lSD[ff][Math.max(1, jj - 1)][ii] * (1.0 + uko.sdzi) + Helper.ru(qHYB * uko.SD[jj][0], 2);
        if (Helper.istWertIn(vi.ts.f, 750.0, 751.0)) {
            lSD[ff][jj][ii] = lSD[ff][jj][ii] + Helper.ru(grok * uko.SDBON[jj][0], 2);
        }
        SD[ff][jj][ii] = SD[ff][Math.max(1, jj - 1)][ii] * (1.0 + uko.sdzi) + Helper.ru(qrok * uko.SDROK[jj][0], 2);
        SDTF[ff][jj][ii] = SDTF[ff][Math.max(1, jj - 1)][ii] * (1.0 + uko.sdzi) + Helper.ru(ggtf * uko.SDFONDS[jj][0], 2);
        // The last nbarw + 1 years add the layer sum to the output cell as it is; earlier years
        // compound it to year nges, so a sum of 500 at sdzi 0.03 in year 10 of 20 becomes 500 *
        // 1.03^10, about 671.96.
        if (ii == 12) {
            // in den letzten Jahren aufsummieren, sonst auf das Ende aufzinsen
            if (jj > nges - nbarw - 1) {
                SDROK[ff][jj][ii] = SDROK[ff][jj][ii] + lSD[ff][jj][ii] + SDTF[ff][jj][ii] + SD[ff][jj][ii];
            } else {
                SDROK[ff][jj][ii] = Helper.ru((lSD[ff][jj][ii] + SDTF[ff][jj][ii] + SD[ff][jj][ii])
                        * Helper.pow(1.0 + uko.sdzi, nges - jj), 2);
            }
        }
    }

    /**
     * Same layering for valuation reserves with the BW, BWROK and BWFONDS rates and bwzi, without
     * a bonus layer.
     */
    private void dynHybBewertungsreserve(final UKO uko,
                                         final double[][][] lBW,
                                         final double[][][] BW,
                                         final double[][][] BWTF,
                                         final double[][][] BWROK,
                                         final double qHYB,
                                         final double qrok,
                                         final double ggtf,
                                         final int ff,
                                         final int jj,
                                         final int ii,
                                         final int nges,
                                         final short nbarw) {
        lBW[ff][jj][ii] = lBW[ff][Math.max(1, jj - 1)][ii] * (1.0 + uko.bwzi) + Helper.ru(qHYB * uko.BW[jj][0], 2);
        BW[ff][jj][ii] = BW[ff][Math.max(1, jj - 1)][ii] * (1.0 + uko.bwzi) + Helper.ru(qrok * uko.BWROK[jj][0], 2);
        BWTF[ff][jj][ii] = BWTF[ff][Math.max(1, jj - 1)][ii] * (1.0 + uko.bwzi) + Helper.ru(ggtf * uko.BWFONDS[jj][0], 2);
        if (ii == 12) {
            // in den letzten Jahren aufsummieren, sonst auf das Ende aufzinsen
            if (jj > nges - nbarw - 1) {
                BWROK[ff][jj][ii] = BWROK[ff][jj][ii] + lBW[ff][jj][ii] + BWTF[ff][jj][ii] + BW[ff][jj][ii];
            } else {
                BWROK[ff][jj][ii] = Helper.ru((lBW[ff][jj][ii] + BWTF[ff][jj][ii] + BW[ff][jj][ii])
                        * Helper.pow(1.0 + uko.bwzi, nges - jj), 2);
            }
        }
    }


}
