/*
 * Projects contract balances from premium payments in five scenarios. piaSteuerung builds a
 * payment grid and a matching acquisition-cost grid, indexed [jahr][monat] with index 0 unused. It
 * splits both grids into four pots by the vv.topfPIA percentages and rolls each pot forward month
 * by month through piaHochrechnung. piaErgebnis then turns the pot balances and the payment grid
 * into the valutation.pia fields, and piaSteuerung reads those fields to fill costSummary. The
 * returned payment grid is the input piaRendite uses to solve for the rate at which the payments
 * grow to sil.
 */
package de.belmefen.leben.rk.impl.kosten;

import de.belmefen.leben.rk.impl.model.HVi;
import de.belmefen.leben.rk.impl.model.HVm;
import de.belmefen.leben.rk.impl.model.KOS;
import de.belmefen.leben.rk.model.HVa;
import de.belmefen.leben.rk.model.HVe;
import de.belmefen.leben.rk.model.KOa;
import de.belmefen.leben.rk.util.Helper;

import java.util.HashMap;
import java.util.Map;

/**
 * PIA-Berechnung: Zahlungen, Kosten, Hochrechnung der Töpfe und Rendite.
 * <p>
 * Array-Indexierung: 1-basierte Indices (zahlungen[jahr][monat] mit
 * monat ∈ [1..12]). Daher werden Arrays eine Stelle größer allokiert und
 * Index 0 bleibt als leerer Platzhalter.
 */
public class PIA {

    /**
     * Berechnet PIA-Zahlungen, Kosten und Fondsanteile und schreibt
     * valutation.pia sowie costSummary.SUM/BZ.
     *
     * @return zahlungen[jahr][monat] — je nach Zahlungsweise gefüllt.
     */
    public static double[][] piaSteuerung(HVa valutation, HVe vertrag, HVi vv, HVm flows, KOa costSummary) {
        double kapanRate = vv.hv.kos.kapanlkost / 100.0;
        double[] zinsFaktor = new double[5 + 1];
        double[] anziFaktor = new double[5 + 1];
        double[] ueberschussZins = new double[5 + 1];
        // Two extra rows let years up to n + 1 be indexed. The delayed-start branch below writes
        // kosten[6], so it needs vv.hv.n of at least 5.
        int n1 = vv.hv.n + 2;
        double[][] zahlungen = new double[n1][12 + 1];
        double[][] kosten = new double[n1][12 + 1];
        double[] alpha1 = new double[n1];

        for (int szenario = 1; szenario < 6; szenario++) {
            // The annual rate is the larger of vv.ir and 90 % of (anziPIA minus kapanRate), taken
            // as a monthly root. Example: ir 0.01, anziPIA 0.05, kapanRate 0.01 gives 0.9 * 0.04 =
            // 0.036, so the factor is 1.036^(1/12).
            zinsFaktor[szenario] = Helper.pow(1.0 + vv.ir + Math.max(0.0, 0.9 * (vv.anziPIA[szenario] - kapanRate) - vv.ir), 1.0 / 12.0);
            anziFaktor[szenario] = Helper.pow(1.0 + vv.anziPIA[szenario], 1.0 / 12.0);
            // This is only the part above vv.ir as a monthly rate. With the numbers above it is
            // 1.026^(1/12) - 1. Only the gw == 27 projection uses it.
            ueberschussZins[szenario] = Helper.pow(1.0 + Math.max(0.0, 0.9 * (vv.anziPIA[szenario] - kapanRate) - vv.ir), 1.0 / 12.0) - 1.0;
        }

        // zw == 5 fills only month 1 of year 1, and erfolgtZahlung never pays for 5. So in this
        // case the whole premium is the single entry zahlungen[1][1].
        if (vv.var.zw == 5) {
            zahlungen[1][1] = valutation.ind.HV.BT[1];
            kosten[1][1] = Helper.ru(vv.hv.kos.alpha1 * zahlungen[1][1], 2);
        } else {
            double beitragsErhoehung;
            // alpha1[jahr] collects the premium that is new in that year, net of rho. Year 1 takes
            // the full BT; later years take only the increase over the previous year.
            for (int jahr = 1; jahr <= vv.hv.t; ++jahr) {
                for (int monat = 1; monat < 13; ++monat) {
                    if (erfolgtZahlung(vv.var.zw, monat)) {
                        zahlungen[jahr][monat] = valutation.ind.HV.BT[jahr];
                        if (jahr == 1) {
                            alpha1[jahr] += valutation.ind.HV.BT[jahr] / (1.0 + vv.hv.kos.rho);
                        } else {
                            beitragsErhoehung = valutation.ind.HV.BT[jahr] - valutation.ind.HV.BT[jahr - 1];
                            alpha1[jahr] += beitragsErhoehung / (1.0 + vv.hv.kos.rho);
                        }
                    }
                }
                // The new premium is weighted by the remaining payment years. Example: zw 12,
                // BT[1] 100, rho 0, t 10 gives alpha1[1] = 1200 * 10 = 12000.
                alpha1[jahr] = (vv.hv.t + 1 - jahr) * alpha1[jahr];
            }
        }

        // In models 5, 8 and 7 with a start month bm other than 1, the first-year payments up to
        // bm are cleared. They are then re-booked in month bm below. The matching amount is also
        // removed from alpha1[1].
        if (Helper.istWertIn(vv.ts.modell, 5.0, 8.0, 7.0) && vv.var.bm != 1) {
            for (int monat = 1; monat <= vv.var.bm; ++monat) {
                zahlungen[1][monat] = 0.0;
                if (erfolgtZahlung(vv.var.zw, monat)) {
                    alpha1[1] = alpha1[1] - valutation.ind.HV.BT[1];
                }
            }

            // If the start does not fall on a payment date, month bm gets only a share of one
            // premium. Example: zw 4 gives a period of 3; with nmges 5, 5 % 3 = 2, so bm gets 2/3
            // of BT[1].
            if ((vertrag.bm - 1) % (12 / vv.var.zw) > 0) {
                zahlungen[1][vv.var.bm] = zahlungen[1][vv.var.bm] + Helper.ru(vv.var.nmges % (12 / vv.var.zw) * valutation.ind.HV.BT[1] / (12 / vv.var.zw), 2);
                alpha1[1] = alpha1[1] + Helper.ru(vv.var.nmges % (12 / vv.var.zw) * valutation.ind.HV.BT[1] / (12 / vv.var.zw), 2);
            } else {
                zahlungen[1][vv.var.bm] = zahlungen[1][vv.var.bm] + valutation.ind.HV.BT[1];
                alpha1[1] = alpha1[1] + valutation.ind.HV.BT[1];
            }

            // The additional payment zuzahl lands in the start month, but its cost is added
            // further down. This is needed because the kosten grid is still rebuilt after this
            // point.
            zahlungen[1][vv.var.bm] = zahlungen[1][vv.var.bm] + vv.var.zuzahl;
        } else {
            // The cost added here is kept only when zw is not 5, because the zw == 5 branch below
            // assigns kosten[1][1] anew.
            zahlungen[1][1] = zahlungen[1][1] + vv.var.zuzahl;
            kosten[1][1] = kosten[1][1] + Helper.ru(vv.hv.kos.alpha1z * vv.var.zuzahl, 2);
        }

        // Month 6 of years 2..n receives flows.GESFOERDDYN of the previous index. piaErgebnis sums
        // GESFOERDDYN[1..n-1] to the same total.
        if (Helper.istWertIn(vv.ts.modell, 5.0, 8.0, 7.0)) {
            for (int jahr = 2; jahr <= vv.hv.n; ++jahr) {
                zahlungen[jahr][6] = zahlungen[jahr][6] + flows.GESFOERDDYN[jahr - 1];
            }
        }

        if (vv.var.zw == 5) {
            // This replaces kosten[1][1] with alpha1 times the single payment, without Helper.ru.
            // Any zuzahl cost set above for zw == 5 is dropped here.
            kosten[1][1] = vv.hv.kos.alpha1 * zahlungen[1][1];
        } else {
            for (int jahr = 1; jahr <= vv.hv.t; ++jahr) {
                // The weighted premium times kos.alpha1 is spread over at most five years, then
                // divided per payment. Example: 12000 * 0.025 = 300, divided by min(5, 10) = 60,
                // divided by zw 12 = 5 per monthly payment.
                alpha1[jahr] = Helper.ru(Helper.ru(alpha1[jahr] * vv.hv.kos.alpha1 / Math.min(5, vv.hv.t + 1 - jahr), 2) / vv.var.zw, 2);

                // Each payment month of year jahr carries that year's share plus the shares of up
                // to four earlier years. This realises the five-year spreading for premiums and
                // their increases. Only years up to vv.hv.t get costs.
                for (int monat = 1; monat < 13; ++monat) {
                    if (erfolgtZahlung(vv.var.zw, monat)) {
                        if (jahr == 1) {
                            kosten[1][monat] = kosten[1][monat] + alpha1[jahr];
                        } else if (jahr == 2) {
                            kosten[jahr][monat] = kosten[jahr][monat] + alpha1[jahr] + alpha1[jahr - 1];
                        } else if (jahr == 3) {
                            kosten[jahr][monat] = kosten[jahr][monat] + alpha1[jahr] + alpha1[jahr - 1] + alpha1[jahr - 2];
                        } else if (jahr == 4) {
                            kosten[jahr][monat] = kosten[jahr][monat] + alpha1[jahr] + alpha1[jahr - 1] + alpha1[jahr - 2] + alpha1[jahr - 3];
                        } else {
                            kosten[jahr][monat] = kosten[jahr][monat] + alpha1[jahr] + alpha1[jahr - 1] + alpha1[jahr - 2] + alpha1[jahr - 3] + alpha1[jahr - 4];
                        }
                    }
                }
            }

            // With a delayed start, the first-year cost per payment is moved. Month bm gets the
            // same pro-rata share as its payment. The cleared months before bm are charged in year
            // 6 instead, which is the first year after the five-year window.
            if (Helper.istWertIn(vv.ts.modell, 5.0, 8.0, 7.0) && vv.var.bm != 1) {
                double kostenMonat1 = kosten[1][1];
                if ((vertrag.bm - 1) % (12 / vv.var.zw) > 0) {
                    kosten[1][vv.var.bm] = Helper.ru(vv.var.nmges % (12 / vv.var.zw) * kostenMonat1 / (12 / vv.var.zw), 2);
                } else {
                    kosten[1][vv.var.bm] = kostenMonat1;
                }

                for (int monat = 1; monat < vv.var.bm; ++monat) {
                    kosten[1][monat] = 0.0;
                    if (erfolgtZahlung(vv.var.zw, monat)) {
                        // For the last payment date before bm, year 6 gets only the part not
                        // already charged at bm. For zw == 12, the else branch sets each month to
                        // the full monthly cost.
                        if (monat > vv.var.bm - 12 / vv.var.zw && vv.var.zw != 12) {
                            kosten[6][monat] = kosten[6][monat] + kostenMonat1 - kosten[1][vv.var.bm];
                        } else if (monat <= vv.var.bm - 12 / vv.var.zw && vv.var.zw != 12) {
                            kosten[6][monat] = kosten[6][monat] + kostenMonat1;
                        } else {
                            kosten[6][monat] = kostenMonat1;
                        }
                    }
                }
            }
        }

        // The zuzahl cost follows its payment into month bm; this is the delayed-start counterpart
        // of the cost added at month 1 above.
        if (Helper.istWertIn(vv.ts.modell, 5.0, 8.0, 7.0) && vv.var.zuzahl > 0.0 && vv.var.bm != 1) {
            kosten[1][vv.var.bm] = kosten[1][vv.var.bm] + Helper.ru(vv.hv.kos.alpha1z * vv.var.zuzahl, 2);
        }

        // The same alpha1z rate is charged on the month-6 amounts of GESFOERDDYN.
        if (Helper.istWertIn(vv.ts.modell, 5.0, 8.0, 7.0)) {
            for (int jahr = 2; jahr <= vv.hv.n; ++jahr) {
                kosten[jahr][6] = Helper.ru(kosten[jahr][6] + vv.hv.kos.alpha1z * flows.GESFOERDDYN[jahr - 1], 2);
            }
        }

        double beta;
        // For a single payment in tariffs 294, 295 and 521, beta blends two rates: betamax up to
        // sbeta and betah above it. Example: sbeta 10000, BT 15000, betamax 0.03, betah 0.01 gives
        // (300 + 50) / 15000 = 0.02333333.
        if (vv.var.zw == 5 && Helper.istWertIn(vv.ts.f, 294.0, 295.0, 521.0)) {
            beta = (Helper.ru(Math.min(vv.hv.kos.sbeta, valutation.ind.HV.BT[1]) * vv.hv.kos.betamax, 2) + Helper.ru(Math.max(0.0, valutation.ind.HV.BT[1] - vv.hv.kos.sbeta) * vv.hv.kos.betah, 2)) / valutation.ind.HV.BT[1];
            beta = Helper.ru(beta, 8);
        } else {
            beta = vv.hv.kos.betamax;
        }

        double anteilTopf1 = vv.topfPIA[1] / 100.0;
        double anteilTopf2 = vv.topfPIA[2] / 100.0;
        double anteilTopf3 = vv.topfPIA[3] / 100.0;
        double anteilTopf4 = vv.topfPIA[4] / 100.0;
        // The pot arrays use a flat month index monat + 12 * (jahr - 1), with 0 unused. Size 12 *
        // n1 covers the projection up to 12 * n + 1.
        double[] beitragTopf1 = new double[12 * n1];
        double[] beitragTopf2 = new double[12 * n1];
        double[] beitragTopf3 = new double[12 * n1];
        double[] beitragTopf4 = new double[12 * n1];
        double[] kostenTopf1 = new double[12 * n1];
        double[] kostenTopf2 = new double[12 * n1];
        double[] kostenTopf3 = new double[12 * n1];
        double[] kostenTopf4 = new double[12 * n1];

        double sumTot = 0.0; // Summe aller Kosten über alle Perioden, wird nicht weiter verwendet
        if (vv.var.zw == 5) {
            double kostenWamag1 = kosten[1][1];
            beitragTopf1[1] = anteilTopf1 * zahlungen[1][1];
            beitragTopf2[1] = anteilTopf2 * zahlungen[1][1];
            beitragTopf3[1] = anteilTopf3 * zahlungen[1][1];
            beitragTopf4[1] = anteilTopf4 * zahlungen[1][1];
            kostenTopf1[1] = anteilTopf1 * kosten[1][1];
            kostenTopf2[1] = anteilTopf2 * kosten[1][1];
            kostenTopf3[1] = anteilTopf3 * kosten[1][1];
            kostenTopf4[1] = anteilTopf4 * kosten[1][1];
        } else {
            for (int jahr = 1; jahr <= vv.hv.t; ++jahr) {
                for (int monat = 1; monat < 13; ++monat) {
                    beitragTopf1[(monat + 12 * (jahr - 1))] = anteilTopf1 * zahlungen[jahr][monat];
                    beitragTopf2[(monat + 12 * (jahr - 1))] = anteilTopf2 * zahlungen[jahr][monat];
                    beitragTopf3[(monat + 12 * (jahr - 1))] = anteilTopf3 * zahlungen[jahr][monat];
                    beitragTopf4[(monat + 12 * (jahr - 1))] = anteilTopf4 * zahlungen[jahr][monat];
                    kostenTopf1[(monat + 12 * (jahr - 1))] = anteilTopf1 * kosten[jahr][monat];
                    kostenTopf2[(monat + 12 * (jahr - 1))] = anteilTopf2 * kosten[jahr][monat];
                    kostenTopf3[(monat + 12 * (jahr - 1))] = anteilTopf3 * kosten[jahr][monat];
                    kostenTopf4[(monat + 12 * (jahr - 1))] = anteilTopf4 * kosten[jahr][monat];
                    sumTot += kosten[jahr][monat];
                }
            }
        }

        double[][] rechnD = new double[6][n1 * 12];
        double[][] rechnE = new double[6][n1 * 12];
        double[][] rechnF = new double[6][n1 * 12];
        double[][] rechnG = new double[6][n1 * 12];
        // stksmax is an annual amount, split by pot share and charged each month.
        double stksD = anteilTopf1 * vv.hv.kos.stksmax / 12.0;
        double stksE = anteilTopf2 * vv.hv.kos.stksmax / 12.0;
        double stksF = anteilTopf3 * vv.hv.kos.stksmax / 12.0;
        double stksG = anteilTopf4 * vv.hv.kos.stksmax / 12.0;
        double hilfkostSumme = 0.0;

        // For tariffs 520/521 with gw 27, only pots 1 and 4 are projected. Pot 1 grows with
        // zinsFaktor, and its surplus share hilf is moved out of rechnD into rechnG. The move
        // happens after pot 4's own step for the same month, so it is not reduced by that step.
        if (Helper.istWertIn(vv.ts.f, 520.0, 521.0) && vv.art.gw == 27) {
            for (int szenario = 1; szenario < 6; ++szenario) {
                for (int monat = 1; monat <= 12 * vv.hv.n + 1; ++monat) {
                    boolean kostenErfassen = monat < 13 && szenario == 5;
                    // Costs are only counted for scenario 5 in the first twelve months. Both pots
                    // add to the running hilfkostSumme.
                    Map<String, Double> s = piaHochrechnung(rechnD, monat, szenario, beitragTopf1[monat], vv, kostenTopf1[monat], stksD, 0.0, zinsFaktor[szenario], ueberschussZins[szenario], kostenErfassen, beta);
                    double hilf = s.get("hilf");
                    double hilfkost = s.get("hilfkost");
                    rechnD[szenario][monat] = rechnD[szenario][monat] - hilf;
                    double zwischensumme = hilfkost + hilfkostSumme;
                    double hilfkostTopf4 = piaHochrechnung(rechnG, monat, szenario, beitragTopf4[monat], vv, kostenTopf4[monat], stksG, Helper.pow(vv.OGCFonds[0] + 1.0, 0.08333333333333333) - 1.0, anziFaktor[szenario], 0.0, kostenErfassen, beta).get("hilfkost");
                    rechnG[szenario][monat] = rechnG[szenario][monat] + hilf;
                    hilfkostSumme = hilfkostTopf4 + zwischensumme;
                }
            }
        } else if (Helper.istWertIn(vv.ts.f, 520.0, 521.0)) {
            // For the other 520/521 cases, only pot 1 is projected and no surplus is moved.
            // rechnE, rechnF and rechnG stay zero.
            for (int szenario = 1; szenario < 6; ++szenario) {
                for (int monat = 1; monat <= 12 * vv.hv.n + 1; ++monat) {
                    boolean kostenErfassen = monat < 13 && szenario == 5;
                    hilfkostSumme = piaHochrechnung(rechnD, monat, szenario, beitragTopf1[monat], vv, kostenTopf1[monat], stksD, 0.0, zinsFaktor[szenario], 0.0, kostenErfassen, beta).get("hilfkost") + hilfkostSumme;
                }
            }
        } else {
            for (int szenario = 1; szenario < 6; ++szenario) {
                for (int monat = 1; monat <= 12 * vv.hv.n + 1; ++monat) {
                    boolean kostenErfassen;
                    // With a delayed start, the counted cost year shifts to flat months 13..24.
                    // This matches the year-6 and bm re-booking of costs.
                    if (Helper.istWertIn(vv.ts.modell, 5.0, 8.0, 7.0) && vertrag.bm != 1) {
                        kostenErfassen = (monat > 12 && monat < 25 && szenario == 5);
                    } else {
                        kostenErfassen = (monat < 13 && szenario == 5);
                    }
                    double zwischensumme = piaHochrechnung(rechnD, monat, szenario, beitragTopf1[monat], vv, kostenTopf1[monat], stksD, 0.0, zinsFaktor[szenario], 0.0, kostenErfassen, beta).get("hilfkost") + hilfkostSumme;
                    // Pot 2 charges a monthly root of vv.OGCRoK and grows with anziFaktor instead
                    // of zinsFaktor.
                    hilfkostSumme = piaHochrechnung(rechnE, monat, szenario, beitragTopf2[monat], vv, kostenTopf2[monat], stksE, Helper.pow(vv.OGCRoK + 1.0, 0.08333333333333333) - 1.0, anziFaktor[szenario], 0.0, kostenErfassen, beta).get("hilfkost") + zwischensumme;
                }
            }

            // Pots 3 and 4 are projected once per fund, each with its PRANLFONDS percentage and
            // its own OGCFonds rate. A fund with a share of 0 or less keeps all-zero rows.
            int anzahlFonds = vertrag.PRANLFONDS.length;
            double[][][] topf3Fonds = new double[anzahlFonds][6][n1 * 12];
            double[][][] topf4Fonds = new double[anzahlFonds][6][n1 * 12];
            for (int fonds = 0; fonds < anzahlFonds; ++fonds) {
                if (vertrag.PRANLFONDS[fonds] > 0) {
                    for (int szenario = 1; szenario < 6; ++szenario) {
                        for (int monat = 1; monat <= 12 * vv.hv.n + 1; ++monat) {
                            boolean kostenErfassen;
                            if (Helper.istWertIn(vv.ts.modell, 5.0, 8.0, 7.0) && vertrag.bm != 1) {
                                kostenErfassen = (monat > 12 && monat < 25 && szenario == 5);
                            } else {
                                kostenErfassen = (monat < 13 && szenario == 5);
                            }
                            double beitragFonds3 = beitragTopf3[monat] * vertrag.PRANLFONDS[fonds] / 100.0;
                            double kostenFonds3 = kostenTopf3[monat] * vertrag.PRANLFONDS[fonds] / 100.0;
                            double stksFonds3 = stksF * vertrag.PRANLFONDS[fonds] / 100.0;
                            double beitragFonds4 = beitragTopf4[monat] * vertrag.PRANLFONDS[fonds] / 100.0;
                            double kostenFonds4 = kostenTopf4[monat] * vertrag.PRANLFONDS[fonds] / 100.0;
                            double stksFonds4 = stksG * vertrag.PRANLFONDS[fonds] / 100.0;
                            double ogcFonds = Helper.pow(vv.OGCFonds[fonds] + 1.0, 0.08333333333333333) - 1.0;
                            double zwischensumme = piaHochrechnung(topf3Fonds[fonds], monat, szenario, beitragFonds3, vv, kostenFonds3, stksFonds3, ogcFonds, anziFaktor[szenario], 0.0, kostenErfassen, beta).get("hilfkost") + hilfkostSumme;
                            hilfkostSumme = piaHochrechnung(topf4Fonds[fonds], monat, szenario, beitragFonds4, vv, kostenFonds4, stksFonds4, ogcFonds, anziFaktor[szenario], 0.0, kostenErfassen, beta).get("hilfkost") + zwischensumme;
                        }
                    }
                }
            }

            // Only funds 0 to 4 enter rechnF and rechnG. So PRANLFONDS needs at least five
            // entries, and any further funds do not enter the totals.
            for (int szenario = 1; szenario < 6; ++szenario) {
                for (int monat = 1; monat <= 12 * vv.hv.n + 1; ++monat) {
                    rechnF[szenario][monat] = topf3Fonds[0][szenario][monat] + topf3Fonds[1][szenario][monat] + topf3Fonds[2][szenario][monat] + topf3Fonds[3][szenario][monat]
                            + topf3Fonds[4][szenario][monat];
                    rechnG[szenario][monat] = topf4Fonds[0][szenario][monat] + topf4Fonds[1][szenario][monat] + topf4Fonds[2][szenario][monat] + topf4Fonds[3][szenario][monat]
                            + topf4Fonds[4][szenario][monat];
                }
            }
        }

        // piaErgebnis must run first, because the costSummary lines read valutation.pia.gessumme
        // and btsummebz, which it sets.
        piaErgebnis(vertrag, vv, flows, valutation, rechnD, rechnE, rechnF, rechnG, zahlungen);
        costSummary.SUM.vwabs[0][0] = Helper.ru(hilfkostSumme, 2);
        costSummary.SUM.akabs = Helper.ru(valutation.pia.gessumme * vv.hv.kos.alpha1z, 2);
        // The BZ cost uses btsummebz before Helper.ru is applied to it with 0 places on the next
        // line.
        costSummary.BZ.akabs = Helper.ru(valutation.pia.btsummebz * vv.bz.kos.alpha1 / (1.0 + vv.bz.kos.rho), 2);
        valutation.pia.btsummebz = Helper.ru(valutation.pia.btsummebz, 0);
        return zahlungen;
    }

    /**
     * Newton-Iteration.
     *
     * @return die berechnete Rendite (in Prozent).
     */
    public static double piaRendite(HVa valutation, HVi vv, HVm flows, double sil, double[][] zahlungen) {
        double rendite = 0.0;
        double barwert = 0.0;
        double logZins = 0.0;
        double iteration = 0.0;
        double ableitung = 0.0;
        // For regular payments, Newton's method is run on the log rate. It looks for the rate at
        // which the payments, accrued to the end of year n, equal sil. Iteration starts from log(1
        // + vv.ir).
        if (vv.var.zw != 5) {
            logZins = Helper.log(1.0 + vv.ir);
            iteration = 0.0;
            do {
                iteration = iteration + 1.0;
                ableitung = 0.0;
                barwert = 0.0;
                for (int jahr = 1; jahr < vv.hv.n + 1; ++jahr) {
                    for (int monat = 1; monat < 13; ++monat) {
                        // The accrual time runs from the start of each month to the end of year n.
                        // Example: n 10 gives 10 years for year 1 month 1, and 9.5 years for month
                        // 7.
                        double restlaufzeit = vv.hv.n - jahr + 1 - (monat - 1) / 12.0;
                        barwert += zahlungen[jahr][monat] * Helper.exp(logZins * restlaufzeit);
                        // This is the derivative of barwert with respect to logZins. Each term
                        // carries its accrual time as a factor.
                        ableitung += zahlungen[jahr][monat] * restlaufzeit * Helper.exp(logZins * restlaufzeit);
                    }
                }

                // Without positive payments the derivative is zero, so logZins is not moved. The
                // loop then runs to its limit.
                if (ableitung > 0.0) {
                    logZins -= (barwert - sil) / ableitung;
                }
            } while (iteration < 101.0 && Math.abs(sil - barwert) > 0.1);
            rendite = Helper.ru(100.0 * (Helper.exp(logZins) - 1.0), 2);
            if (Math.abs(sil - barwert) > 0.1) {
                rendite = 0.0;
            }
        } else {
            // A single payment grows to sil in n years, so the rate has a closed form. Example:
            // sil 12000, payment 10000, n 10 gives 1.2^0.1 - 1, about 1.84 %. zahlungen[1][1] must
            // be nonzero.
            rendite = 100.0 * (Helper.pow(sil / zahlungen[1][1], 1.0 / vv.hv.n) - 1.0);
            rendite = Helper.ru(rendite, 2);
        }

        return rendite;
    }

    /**
     * Schreibt valutation.pia-Felder.
     */
    private static void piaErgebnis(HVe vertrag, HVi vv, HVm flows, HVa valutation, double[][] rechnD, double[][] rechnE, double[][] rechnF, double[][] rechnG, double[][] zahlungen) {
        double foerderSumme = 0.0;
        // kumSumme[k] holds the running payment total up to flat month k. Index 0 stays 0 and
        // serves as the starting value for month 1.
        double[] kumSumme = new double[12 * vv.hv.n + 1];

        int i;
        for (i = 1; i <= vv.hv.n; ++i) {
            for (int monat = 1; monat < 13; ++monat) {
                kumSumme[monat + 12 * (i - 1)] = kumSumme[monat - 1 + 12 * (i - 1)] + zahlungen[i][monat];
            }
        }

        for (i = 1; i <= vv.hv.n; ++i) {
            int monatsIndex;
            // With a delayed start, a contract year ends at month bm - 1 + 12 * i, capped at 12 *
            // n. Example: bm 4 gives month 15 for year 1.
            if (Helper.istWertIn(vv.ts.modell, 5.0, 8.0, 7.0) && vertrag.bm != 1) {
                monatsIndex = Math.min(vv.hv.n * 12, vertrag.bm - 1 + i * 12);
            } else {
                monatsIndex = i * 12;
            }

            valutation.pia.GESSUMME[i] = kumSumme[monatsIndex];
            if (i < vv.hv.n) {
                // GESFOERDDYN[1..n-1] is summed, which is exactly what was added to the payment
                // grid in years 2..n.
                foerderSumme += flows.GESFOERDDYN[i];
            }
        }

        // For tariff 520 with both nvorphase and nflex zero, the overall values are used.
        // Otherwise the entries for nvorphase are used.
        if (vv.ts.f == 520 && valutation.nvorphase == 0 && valutation.nflex == 0) {
            valutation.pia.kaen = valutation.ind.kaenges;
            valutation.pia.rzw = vertrag.rzw;
        } else {
            valutation.pia.kaen = valutation.ind.KAENFLEX[valutation.nvorphase];
            valutation.pia.rzw = valutation.ind.RZWFLEX[valutation.nvorphase];
        }

        // rfak is rzw per 10000 of kaen. Example: rzw 50 on kaen 10000 gives 50.
        if (vv.ts.f == 520) {
            valutation.pia.rfak = Helper.ru(valutation.pia.rzw * 10000.0 / valutation.pia.kaen, 2);
        } else {
            valutation.pia.rfak = valutation.RFAK[valutation.nvorphase];
        }

        // In models 5, 8 and 7 the subsidy total is added to kaen, and rzw is recomputed with the
        // same rfak. Example: kaen 12000 with rfak 50 gives rzw 60.
        if (Helper.istWertIn(vv.ts.modell, 5.0, 8.0, 7.0)) {
            valutation.pia.kaen = valutation.pia.kaen + foerderSumme;
            valutation.pia.rzw = Helper.ru(valutation.pia.kaen * valutation.pia.rfak / 10000.0, 2);
        }

        // wertSilEtl is the total paid: the single payment, or the sum of all monthly payments.
        double wertSilEtl;
        if (vv.var.zw == 5) {
            wertSilEtl = zahlungen[1][1];
        } else {
            wertSilEtl = 0.0;
            for (i = 1; i <= vv.hv.n; ++i) {
                for (int monat = 1; monat < 13; ++monat) {
                    wertSilEtl += zahlungen[i][monat];
                }
            }
        }

        for (int n = 1; n < 6; ++n) {
            for (i = 1; i <= vv.hv.n; ++i) {
                int monatsIndex;
                if (Helper.istWertIn(vv.ts.modell, 5.0, 8.0, 7.0) && vertrag.bm != 1) {
                    monatsIndex = Math.min(vv.hv.n * 12, vertrag.bm - 1 + i * 12);
                } else {
                    monatsIndex = i * 12;
                }

                // GESLRK is the sum of all four pots at each year end, per scenario. The loop
                // variable n here is the scenario.
                valutation.pia.GESLRK[n][i] = Helper.ru(rechnD[n][monatsIndex] + rechnE[n][monatsIndex] + rechnF[n][monatsIndex] + rechnG[n][monatsIndex], 0);
            }

            // ABLE reads the pots at month 12 * n regardless of bm. It is floored either at garniv
            // percent of the total paid or at kaen, depending on tariff.
            valutation.pia.ABLE[n] = Helper.ru(rechnD[n][vv.hv.n * 12] + rechnE[n][vv.hv.n * 12] + rechnF[n][vv.hv.n * 12] + rechnG[n][vv.hv.n * 12], 2);
            if (Helper.istWertIn(vv.ts.f, 294.0, 295.0, 296.0, 521.0)) {
                valutation.pia.ABLE[n] = Helper.ru(Math.max(valutation.pia.ABLE[n], vertrag.garniv / 100.0 * wertSilEtl), 0);
            } else {
                valutation.pia.ABLE[n] = Helper.ru(Math.max(valutation.pia.ABLE[n], valutation.pia.kaen), 0);
            }

            valutation.pia.RZWABL[n] = Helper.ru(valutation.pia.ABLE[n] * valutation.pia.rfak / 10000.0, 0);
        }

        for (i = 1; i <= vv.hv.n; ++i) {
            // VERHBTRK sets scenario 5's year-end balance against the paid total, in percent. A
            // year with zero paid total divides by zero.
            valutation.pia.VERHBTRK[i] = 100.0 * valutation.pia.GESLRK[5][i] / Helper.ru(valutation.pia.GESSUMME[i], 0);
            // btsummebz grows from whatever value it held before this call. zw payments per year
            // of BZ.BT are added for each year.
            valutation.pia.btsummebz = valutation.pia.btsummebz + valutation.ind.BZ.BT[i] * vv.var.zw;
        }

        valutation.pia.GESSUMME = Helper.ru(valutation.pia.GESSUMME, 0);
        valutation.pia.VERHBTRK = Helper.ru(valutation.pia.VERHBTRK, 2);
        valutation.pia.gessumme = Helper.ru(valutation.pia.GESSUMME[vv.hv.n], 0);
        // btsumme is the final total paid less the subsidies that were added to the payment grid.
        valutation.pia.btsumme = Helper.ru(valutation.pia.gessumme - foerderSumme, 0);
    }

    /**
     * Hochrechnung eines Topfes für Monat i im Szenario mst. Operiert auf
     * 1-basierten Arrays.
     *
     * @return Map mit "hilfkost" (erfasste Kosten) und "hilf" (Überschussanteil)
     */
    private static Map<String, Double> piaHochrechnung(double[][] rechn, int i, int mst, double rate, HVi vv, double ibfkos, double stks, double ir, double wachstumsFaktor, double ueberschussRate, boolean kostenErfassen, double beta) {
        KOS kos = vv.hv.kos;
        double hilf = 0.0;
        double hilfkost = 0.0;
        // Each month starts from the previous month's balance plus the new payment. For month 1 it
        // reads its own slot, which still holds the value from allocation.
        rechn[mst][i] = rechn[mst][Math.max(1, i - 1)] + rate;
        // Costs are taken before interest: beta times the payment, the acquisition cost ibfkos and
        // the monthly stks.
        rechn[mst][i] = rechn[mst][i] - rate * beta - ibfkos - stks;
        if (kostenErfassen) {
            // The counted cost includes beta, stks and the gamma charge, but not ibfkos.
            hilfkost = rate * beta + stks + Helper.ru(rechn[mst][i] * (kos.gamma1DK + kos.gamma1Ueb) / 12.0, 2);
        }

        // The gamma charge is computed from the balance before the floor at zero.
        rechn[mst][i] = Math.max(0.0, rechn[mst][i]) - Helper.ru(rechn[mst][i] * (kos.gamma1DK + kos.gamma1Ueb) / 12.0, 2);
        if (kostenErfassen) {
            hilfkost += Helper.ru(rechn[mst][i] * ir, 2);
        }

        // The ir argument is the monthly fund-cost rate; pot 1 passes 0.
        rechn[mst][i] = rechn[mst][i] - Helper.ru(rechn[mst][i] * ir, 2);
        if (Helper.istWertIn(vv.ts.f, 520.0, 521.0) && vv.art.gw == 27) {
            // hilf uses the balance after costs and before growth. Only the gw == 27 path of
            // piaSteuerung uses it.
            hilf = Helper.ru(rechn[mst][i] * ueberschussRate, 2);
        }

        // Growth is applied last. Example: 1089.91 * 1.003 = 1093.17973 before Helper.ru.
        rechn[mst][i] = Helper.ru(rechn[mst][i] * wachstumsFaktor, 2);
        Map<String, Double> result = new HashMap<>();
        result.put("hilfkost", hilfkost);
        result.put("hilf", hilf);
        return result;
    }

    /**
     * Ob bei Zahlungsweise zw im Monat mst eine Zahlung erfolgt.
     */
    private static boolean erfolgtZahlung(int zw, int mst) {
        // zw 1 pays in month 1, zw 2 in months 1 and 7, zw 4 in months 1, 4, 7 and 10, and zw 12
        // in every month. Any other value, such as 5, never pays.
        return (mst == 1 && zw == 1)
                || (zw == 2 && Helper.istWertIn(mst, 1.0, 7.0))
                || (zw == 4 && Helper.istWertIn(mst, 1.0, 4.0, 7.0, 10.0))
                || (zw == 12);
    }
}
