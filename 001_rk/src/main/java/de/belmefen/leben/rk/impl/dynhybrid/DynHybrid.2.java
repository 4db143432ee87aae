package de.belmefen.leben.rk.impl.dynhybrid;

import de.belmefen.leben.rk.impl.model.Gewinn;
import de.belmefen.leben.rk.impl.model.HVi;
import de.belmefen.leben.rk.impl.model.HVm;
import de.belmefen.leben.rk.impl.model.RW;
import de.belmefen.leben.rk.impl.reserve.Reserve;
import de.belmefen.leben.rk.impl.ueberschuesse.Ueberschuesse;
import de.belmefen.leben.rk.impl.verlauf.Verlauf;
import de.belmefen.leben.rk.model.HVa;
import de.belmefen.leben.rk.model.HVe;
import de.belmefen.leben.rk.model.INF;
import de.belmefen.leben.rk.priip.model.PPi;
import de.belmefen.leben.rk.util.Helper;
import de.belmefen.leben.rk.util.MEMSET;
import java.util.Map;

/**
 * Berechnungen fuer dynamische Hybridtarife.
 */
public final class DynHybrid {

    private final Ueberschuesse ueberschuesse;

    /**
     * Monatsweiser Verlauf von Garantie-, Topf- und freiem Fondsguthaben je Zinsszenario.
     *
     * @return immer 0
     */
    public int dynHybVerlaufFonds(HVi vi, HVe ve, HVa va, INF inf, HVm vm, PPi pi, double zuteilung[][],
                                  double todJahr[], double kaenJahr[], double[] startWert) {
        // Indexed [scenario 1-5][year][month 1-12], with index 0 unused, so nges may not exceed
        // 120.
        final double[][][] TF_FAKT = new double[6][121][13];
        final double[][][] FF_FAKT = new double[6][121][13];
        double LOCKTF_ZINS = 0.0, LOCKFF_ZINS = 0.0;
        int maxlaufzeit = vi.hv.n;
        double GARQUOTE = ve.garniv / 100.0;
        // Two extra years, because arrays are indexed from year 1 and month 12 also writes year
        // jahr+1. Example: nges 30, tges 25 gives 32 entries; year 30 writes row 31.
        int MAXLAUFZEIT = Math.max(ve.nges, ve.tges) + 2;
        int MAXSCHLEIFE = 12 * MAXLAUFZEIT;
        RW rw = new RW();
        final double[] BTGES = new double[MAXLAUFZEIT];
        final double[] BTGAR = new double[MAXLAUFZEIT];
        final double[] KOSTENST = new double[MAXLAUFZEIT];
        final double[] KOSTENFOERD = new double[MAXLAUFZEIT];
        double[][] STORNO = new double[MAXLAUFZEIT][13];
        double[][] RISKO = new double[MAXSCHLEIFE][13];
        double[][] RISKO_BRUTTO = new double[MAXSCHLEIFE][13];
        double[][] RISKO_NETTO = new double[MAXSCHLEIFE][13];
        double[][] GARKOST = new double[MAXSCHLEIFE][13];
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
        double[] KABZD = new double[6];
        double[][][] SUMMEGARKOST = new double[6][MAXLAUFZEIT][13];
        Gewinn GK_MP = new Gewinn();
        Gewinn GK_BONUS = new Gewinn();
        double GK;
        // zw == 5 is the single-payment case throughout; GK caps the deduction GWVOR below.
        if (vi.var.zw != 5) {
            GK = 0.015;
        } else {
            GK = 0.0075;
        }
        // The loops only add to these arrays, so they must start from the state setzeArray leaves.
        MEMSET.setzeArray(vi.var.EFFKOSTEN);
        MEMSET.setzeArray(vi.var.TRANSKOSTEN);
        // Fills BTGES, BTGAR, KOSTENST and KOSTENFOERD. Map.get returns null for a missing key,
        // and unboxing null to double throws.
        Map<String, Double> rechenwerte = dynHybBeitragszerlegung(ve, vi, inf, vm, BTGES, BTGAR, KOSTENST, KOSTENFOERD);
        double KREV = rechenwerte.get("zuzk");
        double KZUS = rechenwerte.get("alphakorr");
        double STKSZZS = rechenwerte.get("betakorr");
        // Monatliche Korrekturfaktoren
        double z_korrektur = 0.08333333333333333;
        // Monthly discount factor. Example: gamma1DK 0.012, ir 0.01 gives 1/(0.999*1.000830) =
        // 1.000171. KF_FF uses the same formula.
        double KF_TF = 1.0 / ((1.0 - vi.hv.kos.gamma1DK / 12.0) * Helper.pow(1.0 + vi.ir, z_korrektur));
        double KF_FF = 1.0 / ((1.0 - vi.hv.kos.gamma1DK / 12.0) * Helper.pow(1.0 + vi.ir, z_korrektur));

        // Monthly equivalent of an annual OGC rate. Example: 0.012 gives 0.000995.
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
                            // The vector entries are used per month without ^(1/12), so they must
                            // already be monthly. Example: r 0.004, c 0.001, t 0.0005 gives
                            // 1.0025/1.0015 = 1.000999.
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
                        // The annual scenario rate net of OGC, then made monthly. Example: FZINS
                        // 0.06, OGCRoK 0.01 gives 0.05/1.01 = 0.049505, and a monthly factor of
                        // 1.004034.
                        TF_FAKT[ARTNUMMER][jahr][i] = Helper.pow(1.0 + (vi.FZINS[ARTNUMMER] - vi.OGCRoK) / (1.0 + vi.OGCRoK), z_korrektur);
                        FF_FAKT[ARTNUMMER][jahr][i] = Helper.pow(1.0 + (vi.FZINS[ARTNUMMER] - vi.OGCFondsGew) / (1.0 + vi.OGCFondsGew), z_korrektur);
                    }
                }
            }
        }
        // Sums Foerderung over years 1 to n-1 only; used for RENTE.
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
                    // Example: zw 4 adds KOSTENST[jahr] at months 3, 6 and 9. Month 12 is handled
                    // above and takes KOSTENST of the following year instead.
                    if (0 == i % (12 / vi.var.zw)) {
                        STORNO[jahr][i] = STORNO[jahr][i] + KOSTENST[jahr];
                    }
                }
            }
        }
        if (vi.ts.f == 296) {
            LOCKFF_ZINS = LOCKTF_ZINS = va.lockant / 100.0;
        }
        // With a consortium, uko and uko1 are run separately and later weighted by konsortquoteBL
        // and konsortquoteKON.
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
        // Per month, the shared values (BEITRAG, RISKO, GARKOST, GK1) are computed once, then
        // every scenario.
        for (int jahr = 1; jahr <= ve.nges; jahr++) {
            for (int i = 1; i < 13; i++) {
                // BEITRAG is cumulative, not the payment of this month, and RISKO, GARKOST and
                // ZIELWERT all rely on that. zw == 5 pays only once, in year 1 month 1. Otherwise
                // a payment falls on the first month of each period of 12/zw months, e.g. zw 4
                // gives months 1, 4, 7 and 10. The Zuzahlung is added once, at the first payment.
                if ((vi.var.zw == 5) && (jahr == 1) && (i == 1) || (vi.var.zw != 5) && ((i - 1) % (12 / vi.var.zw) == 0)) {
                    BEITRAG += inf.HV.BT[jahr];
                    if ((jahr == 1) && (i == 1) && (vi.kz.zuz1)) {
                        BEITRAG += vi.var.zuzahl;
                    }
                }
                // Models 5, 8 and 7 with a late start month bm: in year 1 the cumulative BEITRAG
                // stays 0 before bm.
                if (Helper.istWertIn(vi.ts.modell, 5.0, 8.0, 7.0) && (ve.bm != 1) && (jahr == 1)) {
                    if (i < ve.bm) {
                        BEITRAG = 0.0;
                    } else if (i == ve.bm) {
                        if ((ve.bm - 1) % (12 / vi.var.zw) > 0) {
                            // Pro-rata first payment. Example: zw 4, bm 5 gives (5-1)%3 = 1, so
                            // 4/12*BT*((13-5)%3) = 2/3 of BT.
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
                    FOERDERUNG += vm.GESFOERD[jahr - 1];
                    BEITRAG += vm.GESFOERD[jahr - 1];
                }
                // Guaranteed share of the cumulative contributions. Example: garniv 80 gives
                // GARQUOTE 0.8, so BEITRAG 10000 gives 8000.
                RISKO[jahr][i] = GARQUOTE * BEITRAG;
                RISKO_NETTO[jahr][i] = GARQUOTE * (BEITRAG - FOERDERUNG);
                RISKO_BRUTTO[jahr][i] = BEITRAG;
                // The full GARQUOTE applies from year 10, or from year 11 for models 5, 8 and 7
                // with a late start. Before that it is capped at 0.9. The Zuzahlung always carries
                // the full GARQUOTE, rounded separately.
                if ((jahr >= 10) && (!Helper.istWertIn(vi.ts.modell, 5.0, 8.0, 7.0) || (ve.bm == 1) || (jahr >= 11))) {
                    GARKOST[jahr][i] = GARQUOTE * (BEITRAG - FOERDERUNG - vi.var.zuzahl) + Helper.ru(GARQUOTE * vi.var.zuzahl, 2);
                } else {
                    GARKOST[jahr][i] = Math.min(GARQUOTE, 0.9) * (BEITRAG - FOERDERUNG - vi.var.zuzahl) + Helper.ru(GARQUOTE * vi.var.zuzahl, 2);
                }
                double GK1;
                // Only in year 6 and only before bm is KZUS deducted. In the last payment period
                // before bm it is reduced by the year-1 pro-rata share.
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
                    double KOSTEN = 0.0;
                    // EFFKOSTEN books amounts entering the fund as negative and deductions as
                    // positive.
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
                            // The partial first payment in month bm, net of the pro-rated alpha
                            // and beta corrections, plus KREV.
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
                        // zuteilung is read for years up to bf.t at row min(jahr-1, ndyn), so it
                        // needs ndyn+1 rows. It is not booked into EFFKOSTEN.
                        if (jahr <= vi.bf.t) {
                            KOSTEN += zuteilung[Math.min(jahr - 1, ve.ndyn)][i];
                        }
                    }
                    if (vi.ts.f == 296) {
                        BVOR[ARTNUMMER][jahr][i] = RISKO[jahr][i] + KABZD[ARTNUMMER];
                    } else {
                        BVOR[ARTNUMMER][jahr][i] = RISKO[jahr][i];
                    }
                    // rw.buzabl is reset at month 12 before the buzUmbuchung calls, so month 1
                    // sees only what those calls leave in it.
                    if (i == 1 && vi.kz.buz) {
                        UBL_FOND[ARTNUMMER][jahr][i] = UBL_FOND[ARTNUMMER][jahr][i] + rw.buzabl;
                    }
                    // KABZD_IST is a running maximum and never decreases. The quota ramps linearly
                    // to 0.7 over maxlaufzeit-5 years and is flat 0.7 if maxlaufzeit is 5 or less.
                    // Example: maxlaufzeit 25, jahr 3, i 6 gives 30 months /12 /20 = 0.125, so
                    // 0.7*0.125 = 0.0875. Here FONDSWERT still holds last month's end value.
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
                    double FORMELB = BVOR[ARTNUMMER][jahr][i] + KABZD_IST[ARTNUMMER][jahr][i];
                    double FORMELE;
                    double FORMELF;
                    double FORMELG;
                    double FORMELH;
                    // Rates differ between the paying phase (jahr up to tges) and the paid-up
                    // phase.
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
                    // FORMELC is the month's cost on the guarantee and fund parts, and FORMELA the
                    // share of it on the Zuzahlung. In a payment month the basis is grown by
                    // GK1/FONDSNEU, with FONDSNEU holding last month's end value. A FONDSNEU of 0
                    // gives Infinity or NaN in double arithmetic, not an exception.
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
                    // Cost on the surplus excluding the Zuzahlung and Foerderung parts; those are
                    // charged through FORMELC1 and FORMELC2.
                    double FORMELU = Helper.ru(FORMELG * (UBL_FOND[ARTNUMMER][jahr][i] - UBL_ZUZ[ARTNUMMER][jahr][i] - UBL_FOERD[ARTNUMMER][jahr][i])
                            / 12.0, 2);
                    double FORMELC1 = Helper.ru(FORMELG * UBL_ZUZ[ARTNUMMER][jahr][i] / 12.0, 2);
                    double FORMELC2 = Helper.ru(FORMELG * UBL_FOERD[ARTNUMMER][jahr][i] / 12.0, 2);
                    double FORMEL1;
                    // No costs are charged in year 1 before the start month.
                    if (Helper.istWertIn(vi.ts.modell, 5.0, 8.0, 7.0) && (jahr == 1) && (i < ve.bm)) {
                        FORMEL1 = 0.0;
                    } else {
                        FORMEL1 = FORMELC + vi.hv.kos.stksbfr / 12.0;
                    }
                    vi.var.EFFKOSTEN[ARTNUMMER][jahr][i] = vi.var.EFFKOSTEN[ARTNUMMER][jahr][i] + FORMELU + FORMEL1;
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
                    // The caller's startWert holds each scenario's net fund after the first
                    // month's costs and needs at least six entries.
                    if ((jahr == 1) && (i == 1)) {
                        startWert[ARTNUMMER] = FONDSNEU[ARTNUMMER][jahr][i];
                    }
                    // The base for the main surplus adds FORMEL1 back and removes the Zuzahlung
                    // and Foerderung parts. IF2 and IF3 always use the uevkUeb rates, whatever the
                    // phase.
                    double IF1 = FONDSNEU[ARTNUMMER][jahr][i] + UBL_FOND[ARTNUMMER][jahr][i] + FORMEL1 - KOSTZUZ[ARTNUMMER][jahr][i] - UBL_ZUZ[ARTNUMMER][jahr][i] - FORMELA
                            - KOSTFOERD[ARTNUMMER][jahr][i] - UBL_FOERD[ARTNUMMER][jahr][i] - FOERDKOSTEN;
                    double IF2 = KOSTZUZ[ARTNUMMER][jahr][i] + UBL_ZUZ[ARTNUMMER][jahr][i] + FORMELA;
                    double IF3 = KOSTFOERD[ARTNUMMER][jahr][i] + UBL_FOERD[ARTNUMMER][jahr][i] + FOERDKOSTEN;
                    double IF1UEB;
                    double IF2UEB;
                    double IF3UEB;
                    if (vi.konsortkz) {
                        // Each consortium share is rounded on its own and then summed, so the
                        // result can differ by a cent from rounding the whole amount.
                        IF1UEB = Helper.ru(vi.hv.konsortquoteBL * FORMELF * IF1, 2) + Helper.ru(vi.hv.konsortquoteKON * FORMELH * IF1, 2);
                        IF2UEB = Helper.ru(vi.hv.konsortquoteBL * FORMELJ * IF2, 2) + Helper.ru(vi.hv.konsortquoteKON * FORMEL1J * IF2, 2);
                        IF3UEB = Helper.ru(vi.hv.konsortquoteBL * FORMELJ * IF3, 2) + Helper.ru(vi.hv.konsortquoteKON * FORMEL1J * IF3, 2);
                    } else {
                        IF1UEB = Helper.ru(FORMELF * IF1, 2);
                        IF2UEB = Helper.ru(FORMELJ * IF2, 2);
                        IF3UEB = Helper.ru(FORMELJ * IF3, 2);
                    }
                    // UBL_FOND is the total surplus and includes the Zuzahlung and Foerderung
                    // sub-accounts, which are updated in step with it below.
                    UBL_FOND[ARTNUMMER][jahr][i] = UBL_FOND[ARTNUMMER][jahr][i] + IF1UEB - FORMELU
                            + IF2UEB - FORMELC1
                            + IF3UEB - FORMELC2;
                    UBL_ZUZ[ARTNUMMER][jahr][i] = UBL_ZUZ[ARTNUMMER][jahr][i] + IF2UEB - FORMELC1;
                    UBL_FOERD[ARTNUMMER][jahr][i] = UBL_FOERD[ARTNUMMER][jahr][i] + IF3UEB - FORMELC2;
                    vi.var.EFFKOSTEN[ARTNUMMER][jahr][i] = vi.var.EFFKOSTEN[ARTNUMMER][jahr][i] - IF1UEB - IF2UEB - IF3UEB;
                    FONDSWERT[ARTNUMMER][jahr][i] = FONDSNEU[ARTNUMMER][jahr][i];
                    KOSTZUZ_WERT[ARTNUMMER][jahr][i] = KOSTZUZ[ARTNUMMER][jahr][i];
                    KOSTFOERD_WERT[ARTNUMMER][jahr][i] = KOSTFOERD[ARTNUMMER][jahr][i];
                    // For f 296 the month's surplus goes straight into the fund, the floor BVOR
                    // and the running KABZD, and UBL_FOND and UBL_ZUZ are cleared.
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
                    // Risk premium for the shortfall of the fund plus surplus below the
                    // contributions. It uses mortality Q at age x+jahr-1, so Q must cover
                    // x+nges-1. Example: DIFFBT 1000, Q 0.012 gives 1000*0.001/0.999 = 1.00. Part
                    // of it returns to UBL_FOND, capped by uerimax.
                    if (ve.bestofkz) {
                        double DIFFBT = Math.max(0.0, BEITRAG - FONDSWERT[ARTNUMMER][jahr][i] - UBL_FOND[ARTNUMMER][jahr][i]);
                        double QUOTE = Helper.ru(DIFFBT * (vi.kom.ktxt.Q[ve.x + jahr - 1] / 12.0) / (1.0 - vi.kom.ktxt.Q[ve.x + jahr - 1] / 12.0), 2);
                        FONDSWERT[ARTNUMMER][jahr][i] = Math.max(0.0, FONDSWERT[ARTNUMMER][jahr][i] - QUOTE);
                        if (vi.konsortkz) {
                            UBL_FOND[ARTNUMMER][jahr][i] = UBL_FOND[ARTNUMMER][jahr][i] + Helper.ru(Math.min(vi.hv.konsortquoteBL * DIFFBT *
                                    vi.uko.uerimax / 12.0, vi.hv.konsortquoteBL * QUOTE * vi.uko.ueri), 2) + Helper.ru(Math.min(vi.hv.konsortquoteKON * DIFFBT *
                                    vi.uko1.uerimax / 12.0, vi.hv.konsortquoteKON * QUOTE * vi.uko1.ueri), 2);
                        } else {
                            UBL_FOND[ARTNUMMER][jahr][i] = UBL_FOND[ARTNUMMER][jahr][i] + Helper.ru(Math.min(DIFFBT * vi.uko.uerimax / 12.0,
                                    QUOTE * vi.uko.ueri), 2);
                        }
                    }
                    // From year 3, 5% of the fund and 5% of the surplus are charged a risk
                    // premium. KA_H is taken from the surplus and QUOTE from the fund. RisBeit
                    // records only the scenario indZins.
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
                    if (jahr <= ve.tges) {
                        // The remaining payment months are 12*min(n,tges) - i - 12*(jahr-1).
                        // Example: n 20, tges 15, jahr 3, i 4 gives 180-4-24 = 152 months at
                        // KF_TF, then 12*(20-15) = 60 months at KF_FF.
                        ZIELWERT = Math.max((FORMELB + GARQUOTE * (BTGES[jahr] - BEITRAG)) * Helper.pow(KF_TF,
                                        12 * Math.min(maxlaufzeit, ve.tges) - i - 12 * (jahr - 1)) * Helper.pow(KF_FF,
                                        12 * (maxlaufzeit - Math.min(ve.tges, maxlaufzeit))) + vi.hv.kos.stksbpf / 12.0 * (1.0 - Helper.pow(KF_TF,
                                        12 * Math.min(maxlaufzeit, ve.tges) - i - 12 * (jahr - 1))) / ((1.0 - vi.hv.kos.gamma1DK / 12.0) * (1.0 - KF_TF)) + vi.hv.kos.stksbpf / 12.0 *
                                        Helper.pow(KF_TF, 12 * Math.min(maxlaufzeit, ve.tges) - i - 12 * (jahr - 1)) * (1.0 - Helper.pow(KF_FF, 12 * (maxlaufzeit -
                                        Math.min(maxlaufzeit, ve.tges)))) / ((1.0 - vi.hv.kos.gamma1DK / 12.0) * (1.0 - KF_FF)) - STORNO[jahr][i] / (1.0 - vi.hv.kos.gamma1DK / 12.0),
                                FORMELB * Helper.pow(KF_FF, 12 * maxlaufzeit - i - 12 * (jahr - 1)));
                    } else {
                        double FORMELM;
                        // For f 60 the floor is raised by 5% after the payment phase.
                        if (vi.ts.f == 60) {
                            FORMELM = 1.05;
                        } else {
                            FORMELM = 1.0;
                        }
                        ZIELWERT = FORMELM * FORMELB * Helper.pow(KF_FF, 12 * maxlaufzeit - i - 12 * (jahr - 1)) +
                                vi.hv.kos.stksbfr / 12.0 * (1.0 - Helper.pow(KF_FF, 12 * maxlaufzeit - i - 12 * (jahr - 1))) / ((1.0 - vi.hv.kos.gamma1DK / 12.0) * (1.0 - KF_FF));
                    }
                    // After the term the target is simply the floor.
                    if (maxlaufzeit < jahr) {
                        ZIELWERT = FORMELB;
                    }
                    double FORMEL2;
                    double FORMEL3;
                    // Before bm no Zuzahlung or Foerderung share is set; otherwise FONDSWERT
                    // divides here.
                    if (Helper.istWertIn(vi.ts.modell, 5.0, 8.0, 7.0) && (jahr == 1) && (i < ve.bm)) {
                        FORMEL2 = 0.0;
                        FORMEL3 = 0.0;
                    } else {
                        FORMEL2 = KOSTZUZ_WERT[ARTNUMMER][jahr][i] / FONDSWERT[ARTNUMMER][jahr][i];
                        FORMEL3 = KOSTFOERD_WERT[ARTNUMMER][jahr][i] / FONDSWERT[ARTNUMMER][jahr][i];
                    }
                    // Splits the fund into three parts: guarantee (GARWERT, grows at ir), TF
                    // (FTF_WERT) and free fund (ANFFF, the remainder). Solving GAR*g + 0.8*TF =
                    // ZIELWERT with GAR + TF = FONDSWERT gives the second term, where g =
                    // (1+ir)^(1/12). The guarantee part never drops below the carried value
                    // discounted by one month and never exceeds the fund. Example: fund 10000,
                    // ZIELWERT 9000, g 1.0008 gives GAR (9000-8000)/0.2008 = 4980.08.
                    GARWERT[ARTNUMMER][jahr][i] = Math.min(FONDSWERT[ARTNUMMER][jahr][i],
                            Math.max(GARWERT[ARTNUMMER][jahr][i] / Helper.pow(1.0 + vi.ir, z_korrektur),
                                    (ZIELWERT - 0.8 * FONDSWERT[ARTNUMMER][jahr][i]) / (Helper.pow(1.0 + vi.ir, z_korrektur) - 0.8)));
                    // Continuing the example: TF = (9000 - 4980.08*1.0008)/0.8 = 5019.92, which is
                    // capped by what is left after GARWERT, so ANFFF = 0. TF is never negative.
                    FTF_WERT[ARTNUMMER][jahr][i] = Math.min(FONDSWERT[ARTNUMMER][jahr][i] - GARWERT[ARTNUMMER][jahr][i],
                            Math.max(0.0, (ZIELWERT - GARWERT[ARTNUMMER][jahr][i] * Helper.pow(1.0 + vi.ir, z_korrektur)) / 0.8));
                    ANFFF[ARTNUMMER][jahr][i] = FONDSWERT[ARTNUMMER][jahr][i] - GARWERT[ARTNUMMER][jahr][i] - FTF_WERT[ARTNUMMER][jahr][i];
                    // FORMEL2 and FORMEL3 share the Zuzahlung and Foerderung cost accounts out
                    // like the fund. The FF part is taken as the remainder so the three parts add
                    // up exactly to the total despite rounding.
                    KOSTZUZ_GAR[ARTNUMMER][jahr][i] = Helper.ru(GARWERT[ARTNUMMER][jahr][i] * FORMEL2, 2);
                    KOSTZUZ_TF[ARTNUMMER][jahr][i] = Helper.ru(FTF_WERT[ARTNUMMER][jahr][i] * FORMEL2, 2);
                    KOSTZUZ_FF[ARTNUMMER][jahr][i] = KOSTZUZ_WERT[ARTNUMMER][jahr][i] - KOSTZUZ_GAR[ARTNUMMER][jahr][i] - KOSTZUZ_TF[ARTNUMMER][jahr][i];
                    KOSTFOERD_GAR[ARTNUMMER][jahr][i] = Helper.ru(GARWERT[ARTNUMMER][jahr][i] * FORMEL3, 2);
                    KOSTFOERD_TF[ARTNUMMER][jahr][i] = Helper.ru(FTF_WERT[ARTNUMMER][jahr][i] * FORMEL3, 2);
                    KOSTFOERD_FF[ARTNUMMER][jahr][i] = KOSTFOERD_WERT[ARTNUMMER][jahr][i] - KOSTFOERD_GAR[ARTNUMMER][jahr][i] - KOSTFOERD_TF[ARTNUMMER][jahr][i];
                    // Lock-in gains count only positive monthly growth. LOCKTF_ZINS and
                    // LOCKFF_ZINS are 0 unless f is 296.
                    if (vi.ts.f == 296) {
                        UTF_VOR[ARTNUMMER] = Helper.ru(Math.max(0.0,
                                LOCKTF_ZINS * (FTF_WERT[ARTNUMMER][jahr][i] * TF_FAKT[ARTNUMMER][jahr][i] - FTF_WERT[ARTNUMMER][jahr][i])), 2);
                        UFF_VOR[ARTNUMMER] = Helper.ru(Math.max(0.0,
                                LOCKFF_ZINS * (ANFFF[ARTNUMMER][jahr][i] * FF_FAKT[ARTNUMMER][jahr][i] - ANFFF[ARTNUMMER][jahr][i])), 2);
                    }
                    // Months 1 to 11 roll forward into month i+1 of the same year; month 12 rolls
                    // into month 1 of year jahr+1. Both branches also overwrite the current cell,
                    // so after this step each month holds its end-of-month value. The year-end
                    // means below read those end values.
                    if (i < 12) {
                        vi.var.EFFKOSTEN[ARTNUMMER][jahr][i] = vi.var.EFFKOSTEN[ARTNUMMER][jahr][i] + Helper.ru(FF_ZINSFAKTOR * (ANFFF[ARTNUMMER][jahr][i] + UBL_FOND[ARTNUMMER][jahr][i]), 2)
                                + Helper.ru(TF_ZINSFAKTOR * FTF_WERT[ARTNUMMER][jahr][i], 2);
                        vi.var.TRANSKOSTEN[ARTNUMMER][jahr][i] = vi.var.TRANSKOSTEN[ARTNUMMER][jahr][i] + Helper.ru(FF_TRANSFAKTOR * (ANFFF[ARTNUMMER][jahr][i] + UBL_FOND[ARTNUMMER][jahr][i]), 2)
                                + Helper.ru(TF_TRANSFAKTOR * FTF_WERT[ARTNUMMER][jahr][i], 2);
                        GARWERT[ARTNUMMER][jahr][i + 1] = GARWERT[ARTNUMMER][jahr][i] = Helper.ru(GARWERT[ARTNUMMER][jahr][i] * Helper.pow(1.0 + vi.ir, z_korrektur), 2);
                        FTF_WERT[ARTNUMMER][jahr][i + 1] = FTF_WERT[ARTNUMMER][jahr][i] = Helper.ru(FTF_WERT[ARTNUMMER][jahr][i] * TF_FAKT[ARTNUMMER][jahr][i], 2);
                        ANFFF[ARTNUMMER][jahr][i + 1] = ANFFF[ARTNUMMER][jahr][i] = Helper.ru(ANFFF[ARTNUMMER][jahr][i] * FF_FAKT[ARTNUMMER][jahr][i], 2);
                        // For f 296 the surplus is not grown here; it moves into the TF part
                        // further down.
                        if (vi.ts.f == 296) {
                            UBL_FOND[ARTNUMMER][jahr][i + 1] = UBL_FOND[ARTNUMMER][jahr][i];
                        } else {
                            UBL_FOND[ARTNUMMER][jahr][i + 1] = UBL_FOND[ARTNUMMER][jahr][i] = Helper.ru(UBL_FOND[ARTNUMMER][jahr][i] * FF_FAKT[ARTNUMMER][jahr][i], 2);
                        }
                        // The fund is rebuilt as the sum of its three grown parts, so FONDSWERT
                        // and FONDSNEU always agree with the split after the roll.
                        FONDSWERT[ARTNUMMER][jahr][i + 1] = FONDSWERT[ARTNUMMER][jahr][i] = FONDSNEU[ARTNUMMER][jahr][i + 1] = FONDSNEU[ARTNUMMER][jahr][i]
                                = FTF_WERT[ARTNUMMER][jahr][i] + ANFFF[ARTNUMMER][jahr][i] + GARWERT[ARTNUMMER][jahr][i];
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
                        // The Zuzahlung cost totals are re-summed from their three grown parts,
                        // for the same reason as FONDSWERT.
                        KOSTZUZ_WERT[ARTNUMMER][jahr][i + 1] = KOSTZUZ_WERT[ARTNUMMER][jahr][i] = KOSTZUZ[ARTNUMMER][jahr][i] = KOSTZUZ[ARTNUMMER][jahr][i + 1]
                                = KOSTZUZ_TF[ARTNUMMER][jahr][i] + KOSTZUZ_FF[ARTNUMMER][jahr][i] + KOSTZUZ_GAR[ARTNUMMER][jahr][i];
                        KOSTFOERD_WERT[ARTNUMMER][jahr][i + 1] = KOSTFOERD_WERT[ARTNUMMER][jahr][i] = KOSTFOERD[ARTNUMMER][jahr][i] = KOSTFOERD[ARTNUMMER][jahr][i + 1]
                                = KOSTFOERD_TF[ARTNUMMER][jahr][i] + KOSTFOERD_FF[ARTNUMMER][jahr][i] + KOSTFOERD_GAR[ARTNUMMER][jahr][i];
                    } else {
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
                    // All start at 0 and are used only at month 12.
                    double BARWERT_FOERD = 0.0;
                    double BARWERT_ZUZ = 0.0;
                    double SUMKOSTBASIS = BARWERT_ZUZ;
                    double SUMTF = SUMKOSTBASIS;
                    double SUMFF = SUMTF;
                    double BARWERT_GAR = SUMFF;
                    // Jahresende: Zinsueberschuss, Schlussueberschuss und Bewertungsreserve
                    if (i == 12) {
                        // The year-end bases are monthly values: the guarantee-side amounts are
                        // discounted with KF_TF^monat, and the TF, FF and cost bases are plain
                        // sums. Both are divided by 12 below to give annual means.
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
                        // FORMEL4 is the annual charge offset against the interest surplus. It is
                        // gamma1Ueb on the mean cost basis plus stksueb, plus betaueb on the
                        // year's contributions including Foerderung while still paying, plus
                        // betazueb on the Zuzahlung in year 1 only.
                        double FORMEL4 = Helper.ru(vi.hv.kos.gamma1Ueb * SUMKOSTBASIS / 12.0, 2) + vi.hv.kos.stksueb;
                        if (jahr <= ve.tges) {
                            FORMEL4 += Helper.ru(vi.hv.kos.betaueb * (vm.GESFOERD[jahr - 1] + inf.HV.BT[jahr] * vi.var.zw), 2);
                        }
                        if (jahr == 1) {
                            FORMEL4 += Helper.ru(vi.hv.kos.betazueb * vi.var.zuzahl, 2);
                        }
                        // Mean discounted guarantee value, reduced by the monthly cost rate.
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
                        // Only as much of FORMEL4 is booked as the interest surplus can cover,
                        // i.e. min(FORMEL4, UEZGAR).
                        if (FORMEL4 < UEZGAR) {
                            vi.var.EFFKOSTEN[ARTNUMMER][jahr][i] = vi.var.EFFKOSTEN[ARTNUMMER][jahr][i] + FORMEL4;
                        } else {
                            vi.var.EFFKOSTEN[ARTNUMMER][jahr][i] = vi.var.EFFKOSTEN[ARTNUMMER][jahr][i] + UEZGAR;
                        }
                        double UEB_FF;
                        double UEB_TF;
                        // Surplus on the TF and FF parts starts only after the waiting period
                        // uko.wz; before that it is 0.
                        if (jahr > vi.uko.wz) {
                            UEB_FF = Helper.ru(SUMFF / 12.0, 2);
                            UEB_TF = Helper.ru(SUMTF / 12.0, 2);
                        } else {
                            UEB_FF = 0.0;
                            UEB_TF = 0.0;
                        }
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
                        // Written to both the current cell and year+1 month 1, so the next year
                        // starts from the credited surplus.
                        UBL_FOND[ARTNUMMER][jahr + 1][1] = UBL_FOND[ARTNUMMER][jahr][i] = UBL_FOND[ARTNUMMER][jahr][i] + Math.max(0.0, UEZGAR - FORMEL4);
                        // The Zuzahlung share keeps only what FORMEL4 leaves after the
                        // non-Zuzahlung surplus is used up. Example: UEZGAR 100, UEZZUZ 20,
                        // FORMEL4 90 gives UBL_FOND +10 and UBL_ZUZ +max(0, 20 - (90-80)) = +10.
                        // The same cascade applies to the Foerderung share below.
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
                    // Rider processing runs per scenario at year end, after the main fund has
                    // rolled.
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
                    // KABZD accumulates over the whole term and is never reset per year. The
                    // month's surplus and lock gains are moved into the TF part, and the fund is
                    // recomposed for the next month.
                    if (vi.ts.f == 296) {
                        KABZD[ARTNUMMER] += UBL_FOND[ARTNUMMER][jahr][i] + UFF_VOR[ARTNUMMER] + UTF_VOR[ARTNUMMER];
                        SUMMEGARKOST[ARTNUMMER][jahr][i] += KABZD[ARTNUMMER];
                        if (i < 12) {
                            BVOR[ARTNUMMER][jahr][i + 1] += KABZD[ARTNUMMER];
                            FTF_WERT[ARTNUMMER][jahr][i + 1] = FTF_WERT[ARTNUMMER][jahr][i] = FTF_WERT[ARTNUMMER][jahr][i] + UBL_FOND[ARTNUMMER][jahr][i];
                            UBL_FOND[ARTNUMMER][jahr][i] = 0.0;
                            FONDSNEU[ARTNUMMER][jahr][i + 1] = ANFFF[ARTNUMMER][jahr][i + 1] + FTF_WERT[ARTNUMMER][jahr][i + 1] + GARWERT[ARTNUMMER][jahr][i + 1];
                            FONDSWERT[ARTNUMMER][jahr][i + 1] = FONDSWERT[ARTNUMMER][jahr][i] = FONDSNEU[ARTNUMMER][jahr][i + 1] = FONDSNEU[ARTNUMMER][jahr][i];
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
            // Rider rows are computed once per year after all months. For jahr 1, TOD[jahr-1]
            // reads index 0.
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
            // HV.TOD keeps its prior value unless one of these tariff conditions applies.
            if (vi.ts.f == 296) {
                inf.HV.TOD[jahr] = RISKO[jahr][12];
            } else if (Helper.istWertIn(vi.ts.f, 294.0, 295.0)
                    && (Helper.istWertIn(vi.ts.modell, 5.0, 8.0, 7.0) || ve.bestofkz)) {
                inf.HV.TOD[jahr] = RISKO_BRUTTO[jahr][12];
            }
            inf.SUM.TOD[jahr] = inf.HV.TOD[jahr] + inf.RZ.TOD[jahr];
            for (int ARTNUMMER = 1; ARTNUMMER < 6; ARTNUMMER++) {
                double GWVOR;
                // The deduction GWVOR applies only before the final nvorphase years. Example:
                // maxlaufzeit 30, jahr 5, RISKO 20000 gives ANTIMAX 15, min(0.015, 0.05625)*20000
                // = 300, so GWVOR = 350 capped by the fund.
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
                double RWVOR;
                // From year n the guarantee RISKO floors the fund value.
                if (jahr < vi.hv.n) {
                    RWVOR = Helper.ru(FONDSWERT[ARTNUMMER][jahr][12] + UBL_FOND[ARTNUMMER][jahr][12], 2);
                } else {
                    RWVOR = Helper.ru(Math.max(FONDSWERT[ARTNUMMER][jahr][12], RISKO[jahr][12]) + UBL_FOND[ARTNUMMER][jahr][12], 2);
                }
                if (Helper.istWertIn(vi.ts.modell, 5.0, 8.0, 7.0)) {
                    inf.GESLTOD[ARTNUMMER][jahr] = RWVOR;
                } else if (vi.ts.f == 60) {
                    double REVORPHASE = 1.05;
                    // The 5% markup is skipped in years 1 and 2.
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
                // In the last nvorphase+1 years the terminal bonus and valuation reserve count in
                // full. Earlier they are discounted per remaining year by fixed factors, with the
                // RK side also scaled by faktorSDBW.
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
                    double REVAFK = ueberschuesse.faktorSDBW(vi, maxlaufzeit, jahr, 0, vi.ir);
                    inf.HV.SDRK[ARTNUMMER][jahr] = Helper.ru(REVAFK * SD_UKO[ARTNUMMER][jahr][12] * Helper.pow(0.9345794392523364, maxlaufzeit - jahr), 2)
                            + Helper.ru(REVAFK * SD_UKO1[ARTNUMMER][jahr][12] * Helper.pow(0.9345794392523364, maxlaufzeit - jahr), 2);
                    inf.HV.BWRK[ARTNUMMER][jahr] = Helper.ru(REVAFK * BW_UKO[ARTNUMMER][jahr][12] * Helper.pow(0.9345794392523364, maxlaufzeit - jahr), 2)
                            + Helper.ru(REVAFK * BW_UKO1[ARTNUMMER][jahr][12] * Helper.pow(0.9345794392523364, maxlaufzeit - jahr), 2);
                }
                // Per-year sums, recomputed in every scenario with the same result.
                inf.SUM.RK[jahr] = inf.HV.RK[jahr] + inf.BZ.RK[jahr] + inf.RZ.RK[jahr];
                inf.SUM.RKOST[jahr] = inf.HV.RKOST[jahr] + inf.BZ.RKOST[jahr] + inf.RZ.RKOST[jahr];
                // SD and BW are added after the base. The Verwandt branch below rebuilds GESLTOD
                // and replaces this addition.
                inf.GESLRK[ARTNUMMER][jahr] += inf.HV.SDRK[ARTNUMMER][jahr] + inf.HV.BWRK[ARTNUMMER][jahr];
                inf.GESLTOD[ARTNUMMER][jahr] += inf.HV.SDTF[ARTNUMMER][jahr] + inf.HV.BWTF[ARTNUMMER][jahr];
                // Verwandtenregelung
                if (0 < vi.art.verwandt) {
                    double VERWANDTFAKTOR;
                    // Outside the age exemption, the factor scales the death benefit down to 8000.
                    // Example: 10000 gives 0.8. A benefit of 0 gives Infinity, so min yields 1.0.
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
                    // Summed from unrounded parts; SDTF and BWTF are rounded only afterwards.
                    inf.GESLTOD[ARTNUMMER][jahr] = FONDSVERTI + FVBAS + inf.HV.SDTF[ARTNUMMER][jahr] + inf.HV.BWTF[ARTNUMMER][jahr];
                    inf.HV.SDTF[ARTNUMMER][jahr] = Helper.ru(inf.HV.SDTF[ARTNUMMER][jahr], 2);
                    inf.HV.BWTF[ARTNUMMER][jahr] = Helper.ru(inf.HV.BWTF[ARTNUMMER][jahr], 2);
                }
                // Models 5, 8 and 7 never pay less than HV.TOD on death.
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
                // Surrender deduction, floored at 0.
                inf.HV.STORNO[jahr] = Math.max(0.0, Helper.ru(inf.HV.RKOST[jahr] - inf.HV.RK[jahr], 2));
                inf.SUM.STORNO[jahr] = Math.max(0.0, Helper.ru(inf.SUM.RKOST[jahr] - inf.SUM.RK[jahr], 2));
                inf.RZ.STORNO[jahr] = Math.max(0.0, Helper.ru(inf.RZ.RKOST[jahr] - inf.RZ.RK[jahr], 2));
                inf.RZMP.STORNO[jahr] = Math.max(0.0, Helper.ru(inf.RZMP.RKOST[jahr] - inf.RZMP.RK[jahr], 2));
                inf.BZ.STORNO[jahr] = Math.max(0.0, Helper.ru(inf.BZ.RKOST[jahr] - inf.BZ.RK[jahr], 2));
                inf.STORNOBFR[jahr] = inf.RZ.STORNO[jahr] + inf.RZMP.STORNO[jahr] + inf.BZ.STORNO[jahr];
                // GWVOR was taken off in GESLRK and is added back here.
                inf.HV.GESLRKOST[ARTNUMMER][jahr] = inf.HV.GESLRK[ARTNUMMER][jahr] + inf.HV.STORNO[jahr] + GWVOR;
                inf.SUM.GESLRKOST[ARTNUMMER][jahr] = inf.SUM.GESLRK[ARTNUMMER][jahr] + inf.SUM.STORNO[jahr] + GWVOR;
                inf.RZ.GESLRKOST[ARTNUMMER][jahr] = inf.RZ.GESLRK[ARTNUMMER][jahr] + inf.RZ.STORNO[jahr];
                inf.RZMP.GESLRKOST[ARTNUMMER][jahr] = inf.RZMP.GESLRK[ARTNUMMER][jahr] + inf.RZMP.STORNO[jahr];
                inf.BZ.GESLRKOST[ARTNUMMER][jahr] = inf.BZ.GESLRK[ARTNUMMER][jahr] + inf.BZ.STORNO[jahr];
                // Only the scenario indZins feeds the GESSTORNO fields.
                if (ARTNUMMER == vi.indZins) {
                    inf.HV.GESSTORNO[jahr] = Math.max(0.0, inf.HV.GESLRKOST[ARTNUMMER][jahr] - inf.HV.GESLRK[ARTNUMMER][jahr]);
                    inf.SUM.GESSTORNO[jahr] = Math.max(0.0, inf.SUM.GESLRKOST[ARTNUMMER][jahr] - inf.SUM.GESLRK[ARTNUMMER][jahr]);
                    inf.RZ.GESSTORNO[jahr] = Math.max(0.0, inf.RZ.GESLRKOST[ARTNUMMER][jahr] - inf.RZ.GESLRK[ARTNUMMER][jahr]);
                    inf.RZMP.GESSTORNO[jahr] = Math.max(0.0, inf.RZMP.GESLRKOST[ARTNUMMER][jahr] - inf.RZMP.GESLRK[ARTNUMMER][jahr]);
                    inf.BZ.GESSTORNO[jahr] = Math.max(0.0, inf.BZ.GESLRKOST[ARTNUMMER][jahr] - inf.BZ.GESLRK[ARTNUMMER][jahr]);
                }
                if (jahr < maxlaufzeit) {
                    // RFAKGARBT is a factor per 10000. Example: GARQUOTE 1, BTGAR 30000, factor 35
                    // gives 105.00.
                    inf.RENTE[jahr] = Helper.ru((SUMFOERD + GARQUOTE * BTGAR[jahr]) * va.RFAKGARBT[va.nvorphase] / 10000.0, 2);
                    if (jahr < vi.hv.t) {
                        inf.KAENBFR[jahr] = Helper.ru(GARKOST[jahr][12], 2);
                        inf.REBFR[jahr] = Helper.ru(va.RFAKGARBT[va.nvorphase] * inf.KAENBFR[jahr] / 10000.0, 2);
                    }
                }
            }
        }
        // Maturity values are taken at vi.var.nges. For f 296 the guaranteed payout is capped by
        // SUMMEGARKOST of year n, month 12.
        for (int ARTNUMMER = 1; ARTNUMMER < 6; ARTNUMMER++) {
            inf.ABLE[1][ARTNUMMER] = inf.HV.GESLRK[ARTNUMMER][vi.var.nges] + inf.BZ.GESLRK[ARTNUMMER][vi.var.nges];
            inf.RZWABL[1][ARTNUMMER] = Helper.ru(inf.ABLE[1][ARTNUMMER] * va.RFAK[vi.flx.n] / 10000.0, 2);
            if (vi.ts.f == 296) {
                inf.ABLEGAR[1][ARTNUMMER] = Math.min(inf.HV.GESLRK[ARTNUMMER][vi.hv.n] + inf.BZ.GESLRK[ARTNUMMER][vi.hv.n],
                        SUMMEGARKOST[ARTNUMMER][vi.hv.n][12]);
            }
        }
        vi.var.KAENHV[0] = Helper.ru(GARQUOTE * BTGAR[1], 2);
        inf.kaenges = inf.HV.RK[ve.nges];
        // Rider values come from scenario 1 at maxlaufzeit only.
        inf.sdbzrka = inf.BZ.SDRK[1][maxlaufzeit];
        inf.bwbzrka = inf.BZ.BWRK[1][maxlaufzeit];
        inf.uebz = inf.BZ.GESLRK[1][maxlaufzeit] - inf.sdbzrka - inf.bwbzrka;
        ve.rzw = Helper.ru(vi.var.KAENHV[0] * va.RFAKGARBT[va.nvorphase] / 10000.0, 2);
        ve.kaen = vi.var.KAENHV[0];
        // The caller's todJahr and kaenJahr need at least MAXLAUFZEIT-1 entries.
        for (int jahr = 1; jahr < MAXLAUFZEIT - 1; jahr++) {
            todJahr[jahr] = RISKO[jahr][12];
            kaenJahr[jahr] = RISKO_NETTO[jahr][12];
        }
        // The terminal bonus at maturity is booked as an outflow in month 12 of year n.
        for (int ARTNUMMER = 1; ARTNUMMER < 6; ARTNUMMER++) {
            vi.var.EFFKOSTEN[ARTNUMMER][vi.hv.n][12] = vi.var.EFFKOSTEN[ARTNUMMER][vi.hv.n][12] - inf.HV.SDRK[ARTNUMMER][vi.hv.n];
        }
        // Always 0; the results are written into the passed objects and arrays.
        return (0);
    }

}
