package de.belmefen.leben.rk.impl.dynhybrid;
import de.belmefen.leben.rk.impl.model.HVi;
import de.belmefen.leben.rk.impl.model.UKO;
import de.belmefen.leben.rk.impl.ueberschuesse.Ueberschuesse;
import de.belmefen.leben.rk.model.HVa;
import de.belmefen.leben.rk.model.HVe;
import de.belmefen.leben.rk.model.INF;
import de.belmefen.leben.rk.priip.model.PPi;
import de.belmefen.leben.rk.util.Helper;
import de.belmefen.leben.rk.util.MEMCPY;
import de.belmefen.leben.rk.util.MEMSET;

public final class DynHybrid {
    private final Ueberschuesse ueberschuesse;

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
        // Both tables are zeroed because the fund loop only adds to their cells.
        MEMSET.setzeArray(vi.var.EFFKOSTEN);
        MEMSET.setzeArray(vi.var.TRANSKOSTEN);

        for (int tt = 1; tt <= ve.nges; tt++) {
            ueberschuesse.SCHLUSSUEBERSCHUSS(vi, vi.uko, 0d, 0, tt, ve.tges, ve.nges, vi.ts.mandant, pi.PRIIPKZ);
            ueberschuesse.BEWERTUNGSRESERVE(vi, vi.uko, 0d, 0, tt, ve.tges, vi.ts.mandant);
        }

        double OGCZertPM = Helper.pow(1 + vi.iWarte, 1d / 12d);
        // Converts an annual rate to a monthly one: 0.012 gives about 0.000995 per month.
        double transkostenpz = Helper.pow(1 + vi.OGCZert, 1d / 12d) - 1;
        double transkostenpf = Helper.pow(1 + vi.OGCFondsGew, 1d / 12d) - 1;
        
        double transkostenpzPri = Helper.pow(1 + pi.TRKZERT, 1d / 12d) - 1;
        double transkostenpfPri = Helper.pow(1 + pi.TRKFONDSGEW, 1d / 12d) - 1;
        
        // These arrays have a fixed 121 rows and are filled up to year ve.nges, so nges must not
        // exceed 120.
        double[][][] iFMatrix = new double[6][121][13];
        double[][][] iFMatrixRKFonds = new double[6][121][13];
        for (int ffg = 1; ffg < 6; ffg++) {
            for (int jjg = 1; jjg <= ve.nges; jjg++) {
                for (int ig = 1; ig < 13; ig++) {
  					// Only the PRIIP branch takes month- and year-specific values and deducts both
  					// monthly cost rates. The index vi.indWeZins uses the stressed vector. The
  					// other branches put one constant factor into every cell.
  					if (pi.PRIIPKZ)  
  					{
						if (ffg == vi.indWeZins) {  // Anpassung der Wertpapieren im Zinsblock
							//Guarantee wird mit Stresswert referenziert
							iFMatrix[ffg][jjg][ig] = (pi.FFZINSVEKTOR_Stress[jjg][ig] - transkostenpz - transkostenpzPri)/(1+transkostenpz + transkostenpzPri);
							iFMatrixRKFonds[ffg][jjg][ig] = (pi.FFZINSVEKTOR_Stress[jjg][ig] - transkostenpf - transkostenpfPri)/(1+transkostenpf + transkostenpfPri);
						} else {
							iFMatrix[ffg][jjg][ig] = (pi.FFZINSVEKTOR[jjg][ig] - transkostenpz - transkostenpzPri)/(1+transkostenpz + transkostenpzPri);
							iFMatrixRKFonds[ffg][jjg][ig] = (pi.FFZINSVEKTOR[jjg][ig] - transkostenpf - transkostenpfPri)/(1+transkostenpf + transkostenpfPri);
						}
					}
  					else if (vi.brunetkz) {
                        iFMatrix[ffg][jjg][ig] = Helper.pow(1 + vi.FZINS[ffg], 1d/12d); //Geometrische Durchschnittsrendite
                        iFMatrixRKFonds[ffg][jjg][ig] = Helper.pow(1 + vi.FZINS[ffg], 1d/12d);
                    } else {
                        // Equals ((1 + r) / (1 + c))^(1/12). With r = 0.05 and c = 0.01 this is
                        // about 1.003243 per month.
                        iFMatrix[ffg][jjg][ig] = Helper.pow(1 + (vi.FZINS[ffg] - vi.OGCZert) / (1 + (vi.OGCZert)), 1d / 12d); // Geometrische Durchschnittsrendite
                        iFMatrixRKFonds[ffg][jjg][ig] = Helper.pow(1 + (vi.FZINS[ffg] - vi.OGCFondsGew) / (1 + (vi.OGCFondsGew)), 1d / 12d);
                    }
                }
            }
        }	
        for (int ffg = 1; ffg < 4; ffg++) {  //hybrid 3 Produkte
            for (int jjg = 0; jjg < GTFTJ1[ffg].length; jjg++) {
                GTFTJ1[ffg][jjg] = Helper.pow(1 + vi.uko.UEZI[vi.indZins][jjg] + vi.uko.FZGW[ffg], 1d / 12d);
            }
        }		// Monatlicher Zinsfaktor
        // MUER[1] is saved, MUERSATZBELEGEN refills MUER for age x + nzert, the new first rate is
        // taken, then the saved value is put back. Later readers of vi.uko.MUER see the old rate.
        double salphamz = vi.uko.MUER[1];
        int jgMuer = vi.var.x + vi.var.nzert;
        ueberschuesse.MUERSATZBELEGEN(jgMuer, ve, va, vi, vi.uko.MUER);

        double muerzertPz = vi.uko.MUER[1];
        vi.uko.MUER[1] = salphamz;

        for (int ff = 1; ff < 4; ff++) {//hybrid 3 Produkte
            // The first contribution less three cost charges, each rounded to cents. For BT 1000
            // and alpha1 0.02, the first charge is 20.00.
            rhyb[ff][1] = inf.HV.BT[1] - Helper.ru(vi.hv.kos.alpha1 * inf.HV.BT[1], 2) - Helper.ru(vi.hv.kos.alpha2 * inf.HV.BT[1], 2) - Helper.ru(vi.hv.kos.beta * inf.HV.BT[1], 2);
        }

        // Two growth parts are each rounded to cents and added to the previous month, up to month
        // nmges + 1.
        for (int jj = 2; jj <= ve.nmges + 1; jj++) {
            for (int ff = 1; ff < 4; ff++) {//hybrid 3 Produkte
                rhyb[ff][jj] = rhyb[ff][jj - 1]
                        + Helper.ru(rhyb[ff][jj - 1] * (OGCZertPM - 1), 2)
                        + Helper.ru(rhyb[ff][jj - 1] * (GTFTJ1[ff][jj] - 1), 2)
                ;
            }
        }

        // The final value of product 1 is the start capital for all five scenarios and the base of
        // the guaranteed value.
        double xxx = rhyb[1][ve.nmges + 1];

        for (int ff = 1; ff < 6; ff++) {
            vi.var.EFFKOSTEN[ff][1][11] = -xxx;
            vi.var.EFFKOSTEN[ff][2][1] = Helper.ru(xxx * vi.IEV, 2);
        }   // Kosten nach §4b Abs 2 Nr.1 VermAnlV für Hybridvert Ende 1.Jahr (letzte Monatsspalte)

        // Each month builds on the cell before it. Math.max(1, ii - 1) makes month 1 build on
        // itself, that is, on the value carried into [jj][1] (by line 117 for year 1, by line 152
        // later). That cell is first changed in place and then overwritten by its own grown value.
        for (int ff = 1; ff < 6; ff++) {
            fnHYB[ff][1][1] = xxx;
            for (int jj = 1; jj <= vi.var.nges; jj++) {
                double summe = 0.0;
                for (int ii = 1; ii < 13; ii++) {
                    // Years up to nzert carry only transaction costs. Later years deduct
                    // gammaUeb/12 of the value plus stksbfr/12 and credit uevkUeb/12. For a value
                    // of 10000 and gammaUeb 0.012 the first part is 10.00.
                    if (jj <= vi.var.nzert) {   // Zertifikatsphase
                        double abgang = 0.0;
                        double zugang = 0.0;
                        vi.var.EFFKOSTEN[ff][jj + 1][ii] = vi.var.EFFKOSTEN[ff][jj + 1][ii] + Helper.ru(fnHYB[ff][jj][Math.max(1, ii - 1)] * transkostenpz, 2);
                        vi.var.TRANSKOSTEN[ff][jj + 1][ii] = vi.var.TRANSKOSTEN[ff][jj + 1][ii] + Helper.ru(fnHYB[ff][jj][Math.max(1, ii - 1)] * transkostenpzPri, 2);
                        // This must stay before the next line, which reads the cell just adjusted.
                        // The costs above are taken from the value before this adjustment.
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

                    // qHYB is the average of the twelve month-end values, rounded to cents. The
                    // bonus parts grow only in years after the certificate phase.
                    if (ii == 12 && jj > vi.var.nzert) {// Auszahlungsjahr
                        double qHYB = Helper.ru(summe / 12.0, 2);
                        lSD[ff][jj][ii] = lSD[ff][Math.max(1, jj - 1)][ii] * (1 + vi.uko.sdzi) // Verzinsung
                                + Helper.ru(qHYB * vi.uko.SDFONDS[jj][0], 2);
                        lBW[ff][jj][ii] = lBW[ff][Math.max(1, jj - 1)][ii] * (1 + vi.uko.bwzi)
                                + Helper.ru(qHYB * vi.uko.BWFONDS[jj][0], 2);
                        // Compounds the accrued amount to the end of the term over nges - jj
                        // years.
                        SD[ff][jj][ii] = Helper.ru(lSD[ff][jj][ii] * Helper.pow((1 + vi.uko.sdzi), nges - jj), 2);
                        BW[ff][jj][ii] = Helper.ru(lBW[ff][jj][ii] * Helper.pow((1 + vi.uko.bwzi), nges - jj), 2);
                    }
                }
            // The year-end value becomes next year's month-1 start. For jj = nges this writes row
            // nges + 1, so fnHYB needs nges + 2 rows.
            fnHYB[ff][jj + 1][1] = fnHYB[ff][jj][12];
            }
        }

        for (int jj = 1; jj <= vi.var.nges; jj++) {
            inf.RENTE[jj] = 0;
            inf.SUM.RK[jj] = inf.HV.RKOST[jj] = inf.HV.RK[jj];
            inf.SUM.TOD[jj] = inf.HV.TOD[jj];
            for (int ff = 1; ff < 6; ff++) {
                double fondsguthaben = Helper.ru(fnHYB[ff][jj][12], 2);
                // Discounted back over the remaining years with a fixed yearly factor.
                inf.HV.SDTF[ff][jj] = Helper.ru(SD[ff][jj][12] * Helper.pow(0.9216589861751152, nges - jj), 2);
                inf.HV.BWTF[ff][jj] = Helper.ru(BW[ff][jj][12] * Helper.pow(0.9216589861751152, nges - jj), 2);
                double aufzinsJahr = Helper.pow(1 + vi.ir, jj) - 1;
                double aufzinsGesamt = Helper.pow(1 + vi.ir, nges) - 1;
                int wartejahre = Math.min(10, (int) Helper.abbr(nges / 3.0, 0));
                // Stays 0 while jj <= wartejahre and reaches exactly 1 at jj = nges. vi.ir must
                // not be 0, because aufzinsGesamt would then be 0.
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

        va.rfakzert = va.RFAK[0];
        MEMCPY.kopiereArray(va.RFAKTAB, va.RFAK);
        MEMCPY.kopiereArray(va.RFAKTABGAR, va.RFAKGAR);
        // garniv is a share, e.g. 80 percent becomes 0.8 at line 42.
        va.kaenzert = Helper.ru(garniv * xxx, 2);
        inf.kaenhv = 0;
        vi.var.KAENHV[0] = 0;
        inf.kaenges = 0;

        // RFAK values are per 10000: 50000 with a factor of 300 gives 1500.00.
        va.rzwzert = Helper.ru(va.kaenzert * va.rfakzert / 10000.0, 2);
        ve.rzw = 0d;

        for (int ff = 1; ff < 6; ff++) {
            // The guaranteed value is a floor at the end of the certificate phase. kaenhv was just
            // set to 0.
            inf.ABLEZERT[1][ff] = Math.max(va.kaenzert, inf.GESLRK[ff][vi.var.nzert]);
            inf.ABLE[1][ff] = Math.max(inf.kaenhv, inf.GESLRK[ff][vi.var.nges]);
            inf.RZWABLZERT[1][ff] = Helper.ru(inf.ABLEZERT[1][ff] * va.rfakzert / 10000.0, 2);
            // The entry age is never below 60. endx minus that age must be a valid RFAK index.
            inf.RZWABL[1][ff] = Helper.ru(inf.ABLE[1][ff] * va.RFAK[vi.var.endx - Math.max(60, vi.var.x + vi.var.nzert)] / 10000.0, 2);
            inf.RZWFLGLZERT[ff] = Helper.ru(inf.RZWABLZERT[1][ff] * (1 + muerzertPz), 2);
        }

        return 0;
    }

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
        // Accrues the three terminal bonus parts from the previous year's values. For jj = 1 the
        // previous year is jj itself.
        lSD[ff][jj][ii] = lSD[ff][Math.max(1, jj - 1)][ii] * (1.0 + uko.sdzi) + Helper.ru(qHYB * uko.SD[jj][0], 2);
        if (Helper.istWertIn(vi.ts.f, 750.0, 751.0)) {
            lSD[ff][jj][ii] = lSD[ff][jj][ii] + Helper.ru(grok * uko.SDBON[jj][0], 2);
        }
        SD[ff][jj][ii] = SD[ff][Math.max(1, jj - 1)][ii] * (1.0 + uko.sdzi) + Helper.ru(qrok * uko.SDROK[jj][0], 2);
        SDTF[ff][jj][ii] = SDTF[ff][Math.max(1, jj - 1)][ii] * (1.0 + uko.sdzi) + Helper.ru(ggtf * uko.SDFONDS[jj][0], 2);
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
        // Same scheme as the terminal bonus, using bwzi and the valuation reserve rates.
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
