package de.belmefen.leben.rk.impl.formelsammlung;

import de.belmefen.leben.rk.impl.model.KT;
import de.belmefen.leben.rk.impl.model.KTBUZ;
import de.belmefen.leben.rk.impl.model.KTWZ;
import de.belmefen.leben.rk.impl.model.Var;
import de.belmefen.leben.rk.util.Helper;

/**
 * Formelsammlung
 */
public final class Formelsammlung
{
    private Formelsammlung()
    {
    }

    /**
     * Differenz 2er Elemente eines Arrays an den Stellen <code>index</code> und
     * <code>index + 1</code>.
     * @param array Array mit zwei zu vergleichenden Elementen
     * @param index Index des ersten der zu vergleichenden Elemente
     * @return array[index] - array[index + 1]
     */
    public static double DXAA(double[] array, int index)
    {
        final double differenz1 = 0d;
        return array[index] - array[index + 1];
    }

    /**
     * Rentenfaktor mit Wachstumsrate. Bei <code>zins1 == dfaktor1</code> wird
     * <code>koeffRxEx</code> geliefert.
     * @param koeffRxEx Exponent
     * @param dfaktor1 Zins für die Abzinsung
     * @param zins1 Zins für die Aufzinsung
     * @param wachstumsrate Wachstumsrate
     * @return Rentenfaktor
     */
    public static double AN(
            double koeffRxEx, 
            double dfaktor1, 
            double zins1, 
            double wachstumsrate)
    {
        // With equal rates the result is koeffRxEx whatever wachstumsrate is; with wachstumsrate 0
        // the general quotient would be 0/0 there.
        return zins1 == dfaktor1 
                    ? koeffRxEx 
                    : 
                    (1d - V2_G(koeffRxEx, dfaktor1, wachstumsrate) 
                            * Helper.pow(1d + zins1, koeffRxEx)) 
                    / (1d - V1_G(dfaktor1, wachstumsrate) * (1d + zins1));
    }
    
    /**
     * (1 - zins^nn) / (1 - zins).
     * @param zins Basis
     * @param nn Exponent
     * @return Endwert bzw. Rentenfaktor
     */
    public static double AN0(double zins, double nn)
    {
        // There is no guard on the denominator: zins must not be 1. Example: zins 0.5, nn 2 gives
        // (1 - 0.25) / 0.5 = 1.5.
        return (1d - Helper.pow(zins, nn)) / (1d - zins); 
    }
    
    /**
     * Rentenfaktor {@link #AN} mit den Faktoren {@link #F1} und {@link #F2}.
     * @param YL Exponent für {@link #AN}
     * @param QHF Anzahl für {@link #KJ}
     * @param zins Zins
     * @param uh Zins für die Faktoren
     * @param wr Wachstumsrate
     * @return Angepasster Rentenfaktor
     */
    public static double ANJ(int YL, int QHF, double zins, double uh, double wr)
    {
        // AN gets zins as the discount rate and uh as the accrual rate. With hb 0, KJ is 0, F1 is
        // 1 and F2 is 0, so the result is plain AN(YL, zins, uh, wr).
        return F1(QHF, zins, uh) * AN(YL, zins, uh, wr)
                * (1d - F2(QHF, zins, uh) / F1(QHF, zins, uh)
                        * (1d - (1d + uh) * V1_G(zins, wr)));
    }
    
    /**
     * AN0(sUH, zins) * (1 - KJ(hb, QHF)) * (1 - sUH).
     * @param sUH Basis
     * @param zins Exponent
     * @param hb Anzahl für {@link #KJ}
     * @param QHF Faktor für {@link #KJ}
     * @return Endwert bzw. Rentenfaktor
     */
    public static double ANZW(double sUH, double zins, int hb, double QHF)
    {
        // AN0 is called with sUH as base and zins as exponent, matching the parameter names of AN0
        // rather than their usual meaning.
        return AN0(sUH, zins) * (1d - KJ(hb, QHF)) * (1d - sUH);
    }
    
    /**
     * (NXZW[x] - NXZW[x + nn] + NXZd[x + nn]) / D[x], 0 bei D[x] == 0.
     * @param koeffWzTabelle Tafel mit NXZW und NXZd
     * @param abtafel2 Tafel mit D
     * @param x Alter
     * @param nn Anzahl Jahre
     * @return AXZd
     */
    public static double AXZd(KTWZ koeffWzTabelle, 
                              KT abtafel2, 
                              int x, 
                              int nn)
    {
        // Only D[x] is checked; x + nn must still lie inside NXZW and NXZd.
        return abtafel2.D[x] != 0d 
                    ? (koeffWzTabelle.NXZW[x] 
                       - koeffWzTabelle.NXZW[x + nn]
                       + koeffWzTabelle.NXZd[x + nn]) / abtafel2.D[x]
                    : 0d;
    }
    
    /**
     * (NXYW[x] - NXYW[x + nn] + NXYWd[x + nn]) / D[x], 0 bei D[x] == 0.
     * @param koeffWzTabelle Tafel mit NXYW und NXYWd
     * @param abtafel1 Tafel mit D
     * @param x Alter
     * @param nn Anzahl Jahre
     * @return AXYNWd
     */
    public static double AXYNWd(KTWZ koeffWzTabelle, 
                                KT abtafel1, 
                                int x, 
                                int nn)
    {
        return abtafel1.D[x] != 0d 
                    ? (koeffWzTabelle.NXYW[x] - koeffWzTabelle.NXYW[x + nn]
                       + koeffWzTabelle.NXYWd[x + nn]) / abtafel1.D[x]
                    : 0d;
    }
    
    /**
     * (kommu_NX[dr] - kommu_NX[abn]) / DXAA(kommu_DX, zr - 15).
     * @param kommu_NX Zähler-Array
     * @param kommu_DX Nenner-Array
     * @param zr Alter, die Tafel beginnt bei 15
     * @param dr erster Index im Zähler-Array
     * @param abn zweiter Index im Zähler-Array
     * @return AXAIJ
     */
    public static double AXAIJ(double[] kommu_NX, double[] kommu_DX, int zr, int dr, int abn)
    {
        // The denominator kommu_DX[zr - 15] - kommu_DX[zr - 14] has no zero guard, and zr must be
        // at least 15.
        return (kommu_NX[dr] - kommu_NX[abn]) / DXAA(kommu_DX, zr - 15);
    }
    
    /**
     * F1(yq, YH, uh) * AX(abtafel, x) - F2(yq, YH, uh).
     * @param abtafel Tafel
     * @param x Alter
     * @param yq Anzahl für {@link #KJ}
     * @param YH Faktor für {@link #KJ}
     * @param uh Zins
     * @return AXJ
     */
    public static double AXJ(KT abtafel, int x, int yq, double YH, double uh)
    {
        return F1(yq, YH, uh) * AX(abtafel, x) 
                       - F2(yq, YH, uh);
    }
    
    /**
     * M[x] / D[x], 0 bei D[x] == 0.
     * @param abtafel Tafel
     * @param x Alter
     * @return Ermittelte Größe
     */
    public static double NAX1Z(KT abtafel, int x)
    {
        return abtafel.D[x] != 0d 
                    ? abtafel.M[x] / abtafel.D[x] 
                    : 0d;
    }
    
    /**
     * N[x] / D[x], 0 bei D[x] == 0.
     * @param abtafel Tafel
     * @param x Alter
     * @return AX
     */
    public static double AX(KT abtafel, int x)
    {
        return abtafel.D[x] != 0d 
                    ? abtafel.N[x] / abtafel.D[x] 
                    : 0d;
    }
    
    /**
     * (M[x] - M[x + nn] + YL / YH * (M[x + nn] - M[x + nn + 1])) / D[x], 0 bei D[x] == 0.
     * @param abtafel Tafel
     * @param x Alter
     * @param nn Anzahl Jahre
     * @param YL Zähler des Bruchteils
     * @param YH Nenner des Bruchteils
     * @return RAX
     */
    public static double RAX(KT abtafel, int x, int nn, int YL, int YH)
    {
        // The cast keeps YL / YH from integer division, e.g. YL 1 and YH 2 give 0.5 rather than 0.
        // YH must not be 0, and index x + nn + 1 must exist.
        return abtafel.D[x] != 0d 
                    ? (abtafel.M[x] 
                       - abtafel.M[x + nn]
                       + (double) YL / YH 
                       * (abtafel.M[x + nn] 
                          - abtafel.M[x + nn + 1]))
                       / abtafel.D[x]
                    : 0d;
    }
    
    /**
     * Berechnung von RASX, 0 bei N[x] == N[x + 1].
     * @param abtafel Tafel
     * @param x Alter
     * @param nn Anzahl Jahre
     * @param YL Zähler des Bruchteils
     * @param YH Nenner des Bruchteils
     * @param j Zins
     * @return RASX
     */
    public static double RASX(KT abtafel, int x, int nn, int YL, int YH, double j)
    {
        final double gammaFaktor20 = Helper.pot(1d + j, nn);
        final double sigmaFaktor20 = 0d;
        // The guard tests N[x] - N[x + 1], the only denominator; R, M and N need index x + nn + 1.
        return abtafel.N[x] != abtafel.N[x + 1] 
                    ? (1d / (1d + j) 
                       * (abtafel.R[x + 1]
                          - abtafel.R[x + nn])
                       - G(nn - 1, j) / gammaFaktor20 
                         * (abtafel.R[x + nn] 
                            - abtafel.R[x + nn + 1])
                       + (double) (YH + 1) / (2 * YH) 
                         * (abtafel.M[x]
                            - abtafel.M[x + nn])
                       + (G(nn, j) / gammaFaktor20 
                          + (double) (YL + 1) / (2 * YH)) * YL / YH
                         * (abtafel.M[x + nn] 
                            - abtafel.M[x + nn + 1]))
                      / (abtafel.N[x] - abtafel.N[x + 1])
                    : 0d;
    }
    
    /**
     * G(n, p) = ((1.0 + p)^n - 1.0) / p für p &gt; 0, sonst n.
     * @param n Anzahl Jahre
     * @param p Zins
     * @return G(n, p)
     */
    public static double G(double n, double p)
    {
        double retWert = n;
        // Zero and negative rates both fall back to n. Example: n 2, p 0.1 gives (1.21 - 1) / 0.1
        // = 2.1.
        if (0d < p)
        {
            retWert = (Helper.pow(1d + p, n) - 1d) / p;
        }
        return retWert;
    }
    
    /**
     * Berechnung des Bruchs F(r,f').
     * @param j Nenner
     * @param gm gm
     * @return (gm + j) / (2 * j) + 1 / (24 * j)
     */
    public static double FRF(int j, int gm)
    {
        final double ps = 0d;
        // The 2d and 24d make this double division. Example: j 12, gm 0 gives 0.5 + 1 / 288; j 0
        // divides by zero.
        return (gm + j) / (2d * j) + 1d / (24d * j);
    }
    
    
    /**
     * Berechnung des Bruchs F1(r,p,f,o,f'), 1 bei gm &gt; zhgj.
     * @param bs_gm bs_gm
     * @param gm gm
     * @param zhgj zhgj
     * @return F1(r,p,f,o,f')
     */
    public static double F1RF(int bs_gm, int gm, int zhgj)
    {
        final double differenz = 0;
        
        // In this branch bs_gm must differ from gm; otherwise both terms divide by zero.
        return gm <= zhgj 
                    ? 1.0 - (double) (zhgj - gm) * (zhgj - gm) 
                              / (2.0 * zhgj * (bs_gm - gm))
                           + (zhgj - gm) / (24.0 * zhgj * (bs_gm - gm)) 
                    : 1.0;
    }
    
    /**
     * Berechnung des Bruchs F2(r,p,f,o,f'), 0 bei verschwindendem Nenner.
     * @param bs_gm bs_gm
     * @param gm gm
     * @param zm zm
     * @return F2(r,p,f,o,f')
     */
    public static double F2RF(int bs_gm, int gm, int zm)
    {
        // Each branch guards the difference it divides by and returns 0 when it vanishes.
        return gm <= zm 
                    ? (bs_gm != gm 
                       ? (bs_gm - zm) / (2.0 * (bs_gm - gm)) 
                                 + 1.0 / (24.0 * (bs_gm - gm)) 
                       : 0d)
                    : (bs_gm != zm 
                       ? 0.5 + (gm - zm) / (2.0 * (bs_gm - zm)) + 1.0 / (24.0 * (bs_gm - zm)) 
                       : 0d);
    }
    
    /**
     * Berechnung des Bruchs F(r,f') mit Stornowahrscheinlichkeiten.
     * @param zm zm
     * @param zhgj zhgj
     * @param gm gm
     * @return (1 + zm + zhgj) / (2 * zm)
     */
    public static double FRFS(int zm, int zhgj, int gm)
    {
        final double ps = 0d;
        // The int sum is divided by 2.0, so the result is a double; zm 0 gives division by zero.
        return (1 + zm + zhgj) / (2.0 * zm);
    }   
        
    /**
     * Berechnung des Bruchs F1(r,p,f,o,f') mit Stornowahrscheinlichkeiten.
     * @param zhgj zhgj
     * @param zm zm
     * @param gm gm
     * @param bs_gm bs_gm, mindestens 1 wird verwendet
     * @return F1(r,p,f,o,f')
     */
    public static double F1RFS(int zhgj, int zm, int gm, int bs_gm)
    {
        final double ps = 0d;
        
        // Clamping to 1 keeps every division by zm2 nonzero; in the first branch gm > zm2 ≥ 1, so
        // 2 * gm is nonzero too. Example: bs_gm 3, gm 2 gives (3 + 1) / 4 = 1.0.
        final int zm2 = Math.max(1, bs_gm);
        
        return zm2 < gm 
                    ? (double) (zm2 + 1) / (2 * gm)
                    : zm2 < gm + zm && gm <= zm2 
                        ? (double) (2 * zm2 + 1 - gm) / (2 * zm2) 
                        : (double) (gm + 1) / (2 * zm2) 
                              + (double) zm / zm2 
                              + (double) ((2 * zhgj - zm2 - gm - zm + 1) * (zm2 - gm - zm)) 
                              / (2 * (zhgj + 1 - gm - zm) * zm2);
    }
    
    /**
     * Berechnung des Bruchs F2(r,p,f,o,f') mit Stornowahrscheinlichkeiten,
     * 0 bei bs_gm == zhgj in den ersten beiden Fällen.
     * @param zhgj zhgj
     * @param zm zm
     * @param gm gm
     * @param bs_gm bs_gm
     * @return F2(r,p,f,o,f')
     */
    public static double F2RFS(int zhgj, int zm, int gm, int bs_gm)
    {
        return bs_gm < gm 
                     ? (bs_gm != zhgj 
                        ? (double) ((gm + bs_gm + 1) * (gm - bs_gm)) 
                        / (2 * gm * (zhgj - bs_gm)) 
                        + (double) zm / (zhgj - bs_gm) 
                        + (double) (zhgj - gm - zm)
                        / (2 * (zhgj - bs_gm)) 
                        : 0d) 
                                  : bs_gm < gm + zm && gm <= bs_gm 
                        ? (bs_gm != zhgj 
                           ? (double) (zm + gm - bs_gm) / (zhgj - bs_gm) 
                           + (double) (zhgj - gm - zm) 
                           / (2 * (zhgj - bs_gm)) 
                           : 0d) 
                                        : 
                        (double) (zhgj + 1 - bs_gm) 
                             / (2 * (zhgj + 1 - gm - zm));
    }
    
    /**
     * Korrekturfaktor (hb - 1) / (2 * hb) + (hb^2 - 1) / (6 * hb^2) * QHF, 0 bei hb == 0.
     * @param hb Anzahl
     * @param QHF Faktor
     * @return Korrekturfaktor
     */
    public static double KJ(int hb, double QHF)
    {
        // hb 1 gives 0, so only counts above 1 add a correction. Example: hb 12, QHF 0 gives 11 /
        // 24. hb * hb is an int product.
        return hb != 0 
            ? (hb - 1d) / (2d * hb) 
            + (hb * hb - 1d) / (6d * hb * hb) * QHF : 0d;
    }
    
    /**
     * Berechnung des Faktors a in a * AX - b.
     * @param hb Anzahl für {@link #KJ}
     * @param QHF Faktor für {@link #KJ}
     * @param uh Zins
     * @return 1 - KJ(hb, QHF) * uh / (1 + uh)
     */
    public static double F1(int hb, double QHF, double uh)
    {
        // F1 and F2 are the a and b of a * AX - b in AXJ; both fall back to 1 and 0 when KJ is 0.
        return 1d - KJ(hb, QHF) * uh / (1d + uh);
    }
    
    /**
     * Berechnung des Faktors b in a * AX - b.
     * @param hb Anzahl für {@link #KJ}
     * @param QHF Faktor für {@link #KJ}
     * @param uh Zins
     * @return KJ(hb, QHF) / (1 + uh)
     */
    public static double F2(int hb, double QHF, double uh)
    {
        return KJ(hb, QHF) / (1d + uh);
    }
    
    /**
     * Abzinsungsfaktor 1.0 / (1.0 + zins).
     * @param zins Zins
     * @return Abzinsungsfaktor
     */
    public static double V1(double zins)
    {
        return 1d / (1d + zins);
    }
    
    /**
     * Abzinsungsfaktor mit Wachstumsrate 1.0 / ((1.0 + zins) * (1.0 - wachstumsrate)).
     * @param zins Zins
     * @param wachstumsrate Wachstumsrate
     * @return Abzinsungsfaktor für die Wachstumsrate
     */
    public static double V1_G(double zins, double wachstumsrate)
    {
        // wachstumsrate 1 or zins -1 divides by zero.
        return 1d / ((1d + zins) * (1d - wachstumsrate));
    }
    
    /**
     * V1(zins)^jahre.
     * @param jahre Anzahl Jahre
     * @param zins Zins
     * @return Abzinsungsfaktor über die Jahre
     */
    public static double V2(double jahre, double zins)
    {
        return Helper.pow(V1(zins), jahre);
    }
    
    /**
     * V1_G(zins_base, yy)^jahre.
     * @param jahre Anzahl Jahre
     * @param zins_base Zins
     * @param yy Wachstumsrate
     * @return Abzinsungsfaktor mit Wachstumsrate über die Jahre
     */
    public static double V2_G(double jahre, double zins_base, double yy)
    {
        return Helper.pow(V1_G(zins_base, yy), jahre);
    }
    
    /**
     * (N[yx] - N[yx + nn]) / D[yx], 0 bei D[yx] == 0.
     * @param b Tafel
     * @param yx Alter
     * @param nn Anzahl Jahre
     * @return AXN
     */
    public static double AXN(KT b, int yx, int nn)
    {
        return b.D[yx] != 0d ? (b.N[yx] - b.N[yx + nn]) / b.D[yx] : 0d;
    }
    
    /**
     * (NXAA[ya - 15] - NXAA[ya - 15 + nn]) / DXAA(NXAA, ya - 15), 0 bei verschwindendem Nenner.
     * @param b Tafel mit NXAA, beginnend bei Alter 15
     * @param ya Alter
     * @param nn Anzahl Jahre
     * @return AXNAA
     */
    public static double AXNAA(KTBUZ b, int ya, int nn)
    {
        final int index = ya - 15;
        // The difference in the denominator is computed twice; index + nn must lie inside NXAA.
        return DXAA(b.NXAA, index) != 0d 
                    ? (b.NXAA[index] 
                       - b.NXAA[index + nn])
                      / DXAA(b.NXAA, index)
                    : 0d;
    }
    
    /**
     * AXNAA abzüglich der Anteile zu tbac1/tbap1 und tbac2/tbap2.
     * @param b Tafel
     * @param ya Alter
     * @param nn Anzahl Jahre
     * @param yb Vergleichswert für tbac1 und tbac2
     * @param tp Variablen des Vertrags
     * @return AXNAAJ
     */
    public static double AXNAAJ(KTBUZ b, int ya, int nn, int yb, Var tp)
    {
        // cb and cd act as 0/1 switches: a term counts only when its tbac lies above yb.
        final int cb = tp.tbac1 > yb ? 1 : 0;
        final int cd = tp.tbac2 > yb ? 1 : 0;
        
        return AXNAA(b, ya, nn) 
                       - cd * (1d - tp.tbap2) * AXNAA(b, ya, tp.tbac2 - yb) - cb * (tp.tbap2 - tp.tbap1) 
                       * AXNAA(b, ya, tp.tbac1 - yb);
        
    }
    
    /**
     * D[x + nn] / D[x].
     * @param abtafel Tafel
     * @param x Alter
     * @param nn Anzahl Jahre
     * @return NEX
     */
    public static double NEX(KT abtafel, int x, int nn)
    {
        // These three have no zero guard: D[x] 0, or N[x] equal to N[x + 1] in NASX, yields an
        // infinite or NaN result.
        return abtafel.D[x + nn] / abtafel.D[x];
    }
    
    /**
     * (M[x] - M[x + nn]) / D[x].
     * @param abtafel Tafel
     * @param x Alter
     * @param nn Anzahl Jahre
     * @return NAX
     */
    public static double NAX(KT abtafel, int x, int nn)
    {
        return (abtafel.M[x] 
                - abtafel.M[x + nn])
               / abtafel.D[x];
    }
    
    /**
     * Monatliche Interpolation zwischen zwei Werten.
     * @param NA Wert, gewichtet mit ZEITRAUM_MONATE
     * @param N1 Wert, gewichtet mit 12 - ZEITRAUM_MONATE
     * @param ZEITRAUM_MONATE Anzahl Monate, bei 0 wird NA geliefert
     * @return Interpolierter Wert
     */
    public static double INTERPOL(double NA, double N1, int ZEITRAUM_MONATE)
    {
        final double i = 0d;
        // Months 0 returns NA, while the formula at 0 would give N1; 12 gives NA too. Example: 3
        // months gives (3 NA + 9 N1) / 12.
        return ZEITRAUM_MONATE == 0 
                    ? NA 
                    : (NA * ZEITRAUM_MONATE + (12 - ZEITRAUM_MONATE) * N1) / 12.0;
    }
    
    /**
     * (NXIN[YA - 15][iNN] - NXIN[YA - 15][iZR]) / (NXIN[YA - 15][iNN] - NXIN[YA - 15][iNN + 1]),
     * 0 bei verschwindendem Nenner.
     * @param NXIN Tafel, beginnend bei Alter 15
     * @param YA Alter
     * @param iZR Spalte im Zähler
     * @param iNN Spalte im Nenner
     * @return AXIN
     */
    public static double AXIN(
            double[][] NXIN, 
            int YA, 
            int iZR, 
            int iNN)
    {
        return NXIN[YA - 15][iNN] - NXIN[YA - 15][iNN + 1] != 0d 
                    ? (NXIN[YA - 15][iNN] 
                       - NXIN[YA - 15][iZR])
                      / (NXIN[YA - 15][iNN] 
                         - NXIN[YA - 15][iNN + 1])
                    : 0d;
    }
    
    /**
     * AXIN mit den Faktoren aus {@link #KJ}.
     * @param NXIN Tafel, beginnend bei Alter 15
     * @param YA Alter
     * @param iZR Spalte im Zähler
     * @param QHF Faktor für {@link #KJ}
     * @param iNN Spalte im Nenner
     * @param QHFAZ Zins
     * @param jb Anzahl für {@link #KJ}
     * @return AXINJ
     */
    public static double AXINJ(
            double[][] NXIN, 
            int YA, 
            int iZR, 
            double QHF, 
            int iNN, 
            double QHFAZ, 
            int jb)
    {
        // Same a * value - b pattern as AXJ, with NEXI in place of the final term, using QHFAZ as
        // the rate.
        return (1.0 - KJ(jb, QHF) * QHFAZ / (1.0 + QHFAZ)) 
                     * AXIN(NXIN, YA, iZR, iNN)
            - KJ(jb, QHF) * (1.0 - NEXI(NXIN, YA, iZR, iNN)) / (1.0 + QHFAZ);
    }
    
    /**
     * (NXIN[YA - 15][iZR] - NXIN[YA - 15][iZR + 1]) / (NXIN[YA - 15][iNN] - NXIN[YA - 15][iNN + 1]),
     * 0 bei verschwindendem Nenner.
     * @param NXIN Tafel, beginnend bei Alter 15
     * @param YA Alter
     * @param iZR Spalte im Zähler
     * @param iNN Spalte im Nenner
     * @return NEXI
     */
    public static double NEXI(
            double[][] NXIN, 
            int YA, 
            int iZR, 
            int iNN)
    {
        final double differenz = 0d;
        final double nenner = NXIN[YA - 15][iNN] - NXIN[YA - 15][iNN + 1];
        
        return nenner != 0d 
                    ? (NXIN[YA - 15][iZR] 
                       - NXIN[YA - 15][iZR + 1])
                      / nenner
                    : 0d;
    }
    
    /** 
     * Abrundung auf 2 Stellen, je NVR-tel, falls BJ nicht 20 oder 21 ist und NVR ungleich 0.
     * @param NOR Betrag
     * @param NVR Teiler
     * @param BJ Schlüssel
     * @return Abgerundeter Betrag
     */
    public static double RDBONUS(double NOR, int NVR, int BJ)
    {
        // For BJ 20 or 21, or NVR 0, the whole amount is treated at once; otherwise each NVR-th
        // share is treated and multiplied back.
        return !Helper.istWertIn(BJ, 20d, 21d) && NVR != 0 
                    ? NVR * Helper.abbr(NOR / NVR, 2) 
                    : Helper.abbr(NOR, 2);
    }
    
    /**
     * Rundung auf 2 Stellen je NZ-tel bei NZ &gt; 0, sonst auf 0 Stellen.
     * @param NA Betrag
     * @param NZ Teiler
     * @return Gerundeter Betrag
     */
    public static double RDVS(double NA, int NZ)
    {
        final double differenz = 0d;
        
        // Zero and negative NZ both round the whole amount to 0 places.
        return differenz + 0 < NZ 
                    ? Helper.ru(NA / NZ, 2) * NZ 
                    : Helper.ru(NA, 0);
    }
    
    
    /**
     * NAEXJ(abtafel, yr, ...) - NAEXYJ(abtafel2, x, ...).
     * @param abtafel Tafel
     * @param abtafel2 Tafel
     * @param x Alter für {@link #NAEXYJ}
     * @param yr Alter für {@link #NAEXJ}
     * @param nn Anzahl Jahre
     * @param QHF Anzahl für {@link #KJ}
     * @param yz Faktor für {@link #KJ}
     * @param uh Zins
     * @return NAEWIZJ
     */
    public static double NAEWIZJ(
            KT abtafel, 
            KT abtafel2, 
            int x, 
            int yr, 
            int nn, 
            int QHF, 
            double yz, 
            double uh)
    {
        final double ps = 0d;
        
        // Both parts share nn, QHF, yz and uh; only the table and the age differ, and NAEXYJ uses
        // nn as its year offset.
        return NAEXJ(abtafel, yr, nn, QHF, yz, uh) 
                      - NAEXYJ(abtafel2, x, nn, QHF, yz, uh);
    }
    
    /**
     * NEX(abtafel, yr, nn) * AXJ(abtafel, yr + nn, ...).
     * @param abtafel Tafel
     * @param yr Alter
     * @param nn Anzahl Jahre
     * @param QHF Anzahl für {@link #KJ}
     * @param yz Faktor für {@link #KJ}
     * @param uh Zins
     * @return NAEXJ
     */
    public static double NAEXJ(
            KT abtafel, 
            int yr, 
            int nn, 
            int QHF, 
            double yz, 
            double uh)
    {
        final double differenz = 0d;
        
        return NEX(abtafel, yr, nn) 
               * AXJ(abtafel, nn + yr, QHF, yz, uh);
    }
    
    /**
     * NEX(table, x, yr) * AXJ(table, x + yr, ...).
     * @param table Tafel
     * @param x Alter
     * @param yr Anzahl Jahre
     * @param QHF Anzahl für {@link #KJ}
     * @param yz Faktor für {@link #KJ}
     * @param uh Zins
     * @return NAEXYJ
     */
    public static double NAEXYJ(
            KT table, 
            int x, 
            int yr, 
            int QHF, 
            double yz, 
            double uh)
    {
        final double qh = 0d;
        
        return NEX(table, x, yr) 
               * AXJ(table, x + yr, QHF, yz, uh);
    }
    
    /**
     * (R[x] - R[x + nn] - nn * M[x + nn]) / (N[x] - N[x + 1]).
     * @param abtafel Tafel
     * @param x Alter
     * @param nn Anzahl Jahre
     * @return NASX
     */
    public static double NASX(KT abtafel, int x, int nn)
    {
        return (abtafel.R[x] - abtafel.R[x + nn] - nn * abtafel.M[x + nn]) 
            / (abtafel.N[x] - abtafel.N[x + 1]);
    }
    
    /**
     * (b[yx + yr] - b[yx + yr + 1]) / (b[yx] - b[yx + 1]), 0 bei verschwindendem Nenner.
     * @param b Array
     * @param yx Index
     * @param yr Versatz
     * @return NE
     */
    public static double NE(double[] b, int yx, int yr)
    {
        // The guard compares the two denominator entries directly; b needs index yx + yr + 1.
        return b[yx] != b[yx + 1] 
            ? (b[yx + yr] - b[yx + yr + 1]) 
              / (b[yx] - b[yx + 1]) : 0d;
    }
    
    /**
     * (b[yx] - b[yx + yr]) / (b2[yx] - b2[yx + 1]), 0 bei verschwindendem Nenner.
     * @param b Zähler-Array
     * @param b2 Nenner-Array
     * @param yx Index
     * @param yr Versatz
     * @return NA
     */
    public static double NA(double[] b, double[] b2, int yx, int yr)
    {
        return b2[yx] != b2[yx + 1] 
                   ? (b[yx] - b[yx + yr]) / (b2[yx] - b2[yx + 1]) : 0d;
    }
}
