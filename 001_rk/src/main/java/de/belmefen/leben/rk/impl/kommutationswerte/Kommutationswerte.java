/*
 * Builds actuarial commutation columns (D, N, M and R over ages 0 to 122) from mortality tables
 * and stores them in the kom, ktbuz and ktpfl fields of the shared HVi, so every method here works
 * by changing csEbNeu in place. kommutationswerte is the entry point. kommutationswerteU first
 * picks table numbers (belegTAFEL) and sex-mix weights (belegUNISEXMISCHUNG), then fills a Q
 * column with belegQX and turns it into D, N, M and R with komwerte, again and again. Depending on
 * flags it then derives joint-life columns (komwerte2V) and the KWIZ and KWAZ sums. After that
 * come the invalidity columns (komwerteBUZ) and the care-grade annuity factors (komwertePFL). Call
 * order matters, because later steps read columns and weights that earlier steps wrote.
 */
package de.belmefen.leben.rk.impl.kommutationswerte;

import de.belmefen.leben.rk.impl.formelsammlung.Formelsammlung;
import de.belmefen.leben.rk.impl.model.HVi;
import de.belmefen.leben.rk.impl.model.KT;
import de.belmefen.leben.rk.impl.model.KTBUZ;
import de.belmefen.leben.rk.impl.model.KTPFL;
import de.belmefen.leben.rk.model.HVe;
import de.belmefen.leben.rk.model.type.TarifBUZ;
import de.belmefen.leben.rk.util.Helper;
import de.belmefen.leben.rk.util.MEMCPY;
import de.belmefen.leben.rk.util.MEMSET;
import de.belmefen.leben.rk.util.VKB;

//================================================================================================
//Kommutationswerte
//================================================================================================
public class Kommutationswerte {
    /**
     * Private so the class is never instantiated; every method is static and works on the HVi
     * passed in.
     */
    private Kommutationswerte() {
    }

    //####################################################################################################################
    //KWIZ
    //####################################################################################################################
    public static void komwerteKWIZ(int zweitLid, HVi csEbNeu) {
        // Accumulates NXYW and NXYWd in kom.ktwiz backwards from age 121 down to var.x. Each step
        // adds a term built from ktxy.D, ktx.Q and a ratio taken from the partner table, so ktxy
        // and ktx must already hold the current columns, as kommutationswerteU arranges before
        // calling.
        int alterWZ, ZZAAQUO, laufdauer;
        double qxlog, beta;
        double ktwiz1, faktorwiz1;

        // Starts at -100 so that, unless iz - ZZAAQUO happens to equal -100, the first iteration
        // builds the partner tables.
        alterWZ = -100;
        // A zero gj is replaced by bj - x and written back into var, so later readers of var.gj
        // see the derived value; e.g. bj 2024 and x 40 give 1984.
        if (csEbNeu.var.gj == 0) {
            csEbNeu.var.gj = csEbNeu.var.bj - csEbNeu.var.x;
        }
        // Runs from the top age down so that index iz + 1 already holds the partial sum; on the
        // first pass, slot 122 of NXYW and NXYWd supplies the starting value.
        for (int iz = 121; csEbNeu.var.x <= iz; iz = iz - 1) {
            // ZZAAQUO is used as an index into the partner columns and qxlog as a factor of the
            // term, both looked up per age and sex.
            ZZAAQUO = VKB.VKB13YX(iz, csEbNeu.var.ge);
            qxlog = VKB.VKB13HX(iz, csEbNeu.var.ge);
            // The partner table depends only on alterWZ, so it is rebuilt only when iz - ZZAAQUO
            // changes; e.g. iz 80 with ZZAAQUO 77 gives alterWZ 3 and laufdauer gj + 3, and later
            // ages with the same difference reuse that table.
            if (alterWZ != iz - ZZAAQUO) {
                alterWZ = iz - ZZAAQUO;
                laufdauer = csEbNeu.var.gj + alterWZ;
                //Tafel für das andere Geschlecht belegen
                int ge = csEbNeu.var.ge;
                // ge is flipped between 0 and 1 for the partner and restored right after the
                // rebuild, so every later reader of var.ge sees the original value.
                csEbNeu.var.ge = 1 - ge;
                // Fills kty.Q from the reserve table tafelr with weight qxmannr, passing laufdauer
                // where belegQX expects gj for the trend years.
                belegQX(csEbNeu.var.ge, laufdauer, csEbNeu, 0, csEbNeu.var.qxmannr, csEbNeu.var.rzklasse, csEbNeu.art.tafelr, csEbNeu.kom.kty.Q);
                csEbNeu.var.ge = ge;
                // Rebuilds kty and its grown twin ktyd from that Q; the N/D ratio of ktyd read
                // next must come from the current partner table.
                komwerte(csEbNeu.var.delta, csEbNeu.v, csEbNeu.kom.kty, csEbNeu.kom.ktyd);
            }
            // beta combines the annuity ratio N/D of ktyd at index ZZAAQUO with KJ and delta; D at
            // that index must be non-zero.
            beta = (1.0 - Formelsammlung.KJ(csEbNeu.var.zwrt, csEbNeu.ir) * csEbNeu.var.delta / (1.0 + csEbNeu.var.delta))
                    * csEbNeu.kom.ktyd.N[ZZAAQUO] / csEbNeu.kom.ktyd.D[ZZAAQUO]
                    - Formelsammlung.KJ(csEbNeu.var.zwrt, csEbNeu.ir) / (1.0 + csEbNeu.var.delta);
            // The per-age term is ktxy.D times ktx.Q times qxlog times (beta - 1 + KJ).
            ktwiz1 = csEbNeu.kom.ktxy.D[iz] * csEbNeu.kom.ktx.Q[iz] * qxlog * (beta - 1.0 + Formelsammlung.KJ(csEbNeu.var.zwrt, csEbNeu.ir));
            // After this step NXYW at iz holds the sum of all terms from iz up to 121.
            csEbNeu.kom.ktwiz.NXYW[iz] = csEbNeu.kom.ktwiz.NXYW[iz + 1] + ktwiz1;
            // Terms more than zweitLid years after entry are grown by (1 + delta) per year; e.g. x
            // 40, zweitLid 20 and iz 65 give exponent 5, while every iz up to 60 gets exponent 0.
            faktorwiz1 = ktwiz1 * Helper.pot((1 + csEbNeu.var.delta), Math.max(0, iz - csEbNeu.var.x - zweitLid));
            csEbNeu.kom.ktwiz.NXYWd[iz] = csEbNeu.kom.ktwiz.NXYWd[iz + 1] + faktorwiz1;

        }

    }

    //####################################################################################################################
    //KWAZ
    //####################################################################################################################
    public static void komwerteKWAZ(int zweitLid, HVi csEbNeu) {
        // Accumulates NXZW and NXZd in kom.ktwaz backwards from age 121 to var.x, like
        // komwerteKWIZ but with the annuity term invZR and with ktxy.Q in place of ktx.Q.
        // kommutationswerteU fills ktxy only in its wiz branch or for f 250, 450 and 460;
        // otherwise this reads whatever ktxy held before.
        int ZZAAQUO;
        double ktwaz, qx;

        for (int iz = 121; csEbNeu.var.x <= iz; iz = iz - 1) {
            ZZAAQUO = VKB.VKB13ZX(iz, csEbNeu.var.ge);
            qx = VKB.VKB13KX(iz, csEbNeu.var.ge);
            // wiederholungen is 25 minus ZZAAQUO; e.g. ZZAAQUO 20 gives 5, so ANJ is called with 6
            // and the subtracted bracket uses (1 + delta)^5 and v^6.
            int wiederholungen = 25 - ZZAAQUO;
            double invZR;
            if (0 < wiederholungen) {
                invZR = Formelsammlung.ANJ(wiederholungen + 1, csEbNeu.var.zwrt, csEbNeu.ir, csEbNeu.var.delta, csEbNeu.waz.kos.gamma1DK) - (1.0 - Formelsammlung.KJ(csEbNeu.var.zwrt, csEbNeu.ir) * (1.0 - Helper.pow(1.0 + csEbNeu.var.delta, wiederholungen) * Helper.pow(csEbNeu.v, wiederholungen + 1)));
            } else {
                // From ZZAAQUO 25 upward no repetitions remain, so the term for that age adds
                // nothing.
                invZR = 0;
            }

            // Reads ktxy for both D and Q, so ktxy must be filled before this method runs.
            ktwaz = csEbNeu.kom.ktxy.D[iz] * csEbNeu.kom.ktxy.Q[iz] * qx * invZR;
            csEbNeu.kom.ktwaz.NXZW[iz] = csEbNeu.kom.ktwaz.NXZW[iz + 1] + ktwaz;

            // Same growth rule as in komwerteKWIZ: exponent max(0, iz - x - zweitLid).
            double faktorwaz = ktwaz * Helper.pot((1 + csEbNeu.var.delta), Math.max(0, iz - csEbNeu.var.x - zweitLid));
            csEbNeu.kom.ktwaz.NXZd[iz] = csEbNeu.kom.ktwaz.NXZd[iz + 1] + faktorwaz;
        }
    }

    /**
     * Writes mortality rates for ages 0 to 121 into qxvec for table number taf, mixing the table's
     * column 1 with weight qxfaktor and column 0 with weight 1 - qxfaktor. For tables 14 and 32,
     * gj + age - 1999 gives the trend years. A taf with no case leaves qxvec as it was, and typ 1
     * scales all rates down afterwards. The local survivor arrays have 122 entries, one per age.
     */
    private static void belegQX(int ge, int gj, HVi csEbNeu, int typ, double qxfaktor, int rzklasse, int taf, double[] qxvec) {
        int zukunft;
        int qxanr;
        double qxnannr;
        double[] qxr00, qxnann;
        qxr00 = new double[122];
        qxnann = new double[122];
        double[] iqxr, iqxnr, iflpr, iflpnr;
        iqxr = new double[122];
        iqxnr = new double[122];
        iflpr = new double[122];
        iflpnr = new double[122];
        // Complementary weight; e.g. qxfaktor 0.35 gives 0.65 for column 0.
        qxnannr = 1 - qxfaktor;
        switch (taf) {
            case 14://DAV 2004R mit Trend
                zukunft = 0;
                for (int iz = 0; iz <= 121; iz = iz + 1) {
                    // Trend years counted from 1999 and clamped at 0; e.g. gj 1960 gives 0 at age
                    // 30 and 11 at age 50.
                    int aktuellesJahr = Math.max(0, gj + iz - 1999);
                    iqxr[iz] = Helper.ru(DAV.DAV2004R(iz, 1), 6);
                    iqxnr[iz] = Helper.ru(DAV.DAV2004R(iz, 0), 6);
                    if (0 <= aktuellesJahr) {
                        // Each base rate is reduced by exp(-years * trend) of its own column
                        // before mixing.
                        iflpr[iz] = Helper.exp(-aktuellesJahr * DAV.DAV2004RTrend(iz, 1));
                        iflpnr[iz] = Helper.exp(-aktuellesJahr * DAV.DAV2004RTrend(iz, 0));
                        iqxr[iz] = Helper.ru(iqxr[iz] * iflpr[iz], 6);
                        iqxnr[iz] = Helper.ru(iqxnr[iz] * iflpnr[iz], 6);
                        // This direct mix is kept only at age 0; the third loop below overwrites
                        // every later age.
                        qxvec[iz] = Helper.ru(qxfaktor * iqxr[iz], 6) + Helper.ru((qxnannr) * iqxnr[iz], 6);
                    } else {
                        qxvec[iz] = 0;
                    }
                }
                // Follows two sub-populations from a radix of 1,000,000 split by qxfaktor, each
                // dying at its own trended rate; e.g. qxfaktor 0.35 starts them at 350,000 and
                // 650,000.
                for (int iz = 0; iz <= 121; iz = iz + 1) {
                    if ((zukunft == 0 && iz == 0)) {
                        qxr00[iz] = 1000000 * qxfaktor;
                        qxnann[iz] = (1 - qxfaktor) * 1000000;
                    } else {
                        if ((zukunft < iz)) {
                            qxr00[iz] = qxr00[(iz - 1)] * (1 - (iqxr[iz]));
                            qxnann[iz] = qxnann[(iz - 1)] * (1 - (iqxnr[iz]));
                        } else {
                            qxr00[iz] = 0;
                            qxnann[iz] = 0;
                        }
                    }
                }
                // The mixed rate at each age is 1 minus the ratio of combined survivors, so with
                // rising age the mix shifts toward the column that dies more slowly; age 121 is
                // set to 1 to close the table.
                for (int iz = 0; iz <= 121; iz = iz + 1) {
                    if (121 == iz) {
                        qxvec[iz] = 1;
                    } else {
                        if ((zukunft < iz)) {
                            double ezi = (qxr00[(iz - 1)] + qxnann[(iz - 1)]);
                            // When both sub-populations are gone the rate is set to 0 to avoid
                            // dividing by zero.
                            if (0 != ezi) {
                                qxvec[iz] = Helper.ru(1 - (qxr00[iz] + qxnann[iz]) / ezi, 6);
                            } else {
                                qxvec[iz] = 0;
                            }
                        }
                    }
                }
                break;

            case 32: //DAV 2004R, ab Alter 65 aus der gemischten Ausscheideordnung
                // Below 65 the two columns are mixed directly by weight; from 65 the rate comes
                // from a mixed population seeded at age 64.
                zukunft = 65;
                for (int iz = 0; iz <= 121; iz = iz + 1) {
                    // Seeds the split radix at age 64 and rolls survivors forward with untrended
                    // rates; earlier ages stay at 0.
                    if (zukunft - 1 == iz) {
                        qxr00[iz] = 1000000 * qxfaktor;
                        qxnann[iz] = 1000000 * (1 - qxfaktor);
                    } else {
                        if (zukunft - 1 < iz) {
                            qxr00[iz] = qxr00[(iz - 1)] * (1 - (DAV.DAV2004R(iz, 1)));
                            qxnann[iz] = qxnann[(iz - 1)] * (1 - (DAV.DAV2004R(iz, 0)));
                        }
                    }

                }
                for (int iz = 0; iz <= 121; iz = iz + 1) {
                    // Here the trend years are not clamped, so an age reached before 1999 gets
                    // rate 0.
                    qxanr = gj + iz - 1999;
                    if (0 <= qxanr) {
                        // The trend uses the larger of the two column trends at that age.
                        iflpr[iz] = Helper.exp(-qxanr * Math.max(DAV.DAV2004RTrend(iz, 0), DAV.DAV2004RTrend(iz, 1)));
                        if (iz < zukunft) {
                            iqxr[iz] = Helper.ru(qxfaktor * (DAV.DAV2004R(iz, 1)) + qxnannr * (DAV.DAV2004R(iz, 0)), 6);
                        } else {
                            // At age 65 this reads the seeded age-64 survivors, so the seed must
                            // sit at zukunft - 1.
                            double ezi = (qxr00[(iz - 1)] + qxnann[(iz - 1)]);
                            if (0 != ezi) {
                                iqxr[iz] = (qxr00[(iz)] + qxnann[(iz)]) / ezi;
                                iqxr[iz] = Helper.ru(1 - iqxr[iz], 6);
                            } else {
                                iqxr[iz] = 0;
                            }
                        }
                        qxvec[iz] = Helper.ru(iflpr[iz] * iqxr[iz], 6);
                        // Age 121 is closed at 1 on every pass whose trend years are non-negative.
                        qxvec[121] = 1;
                    } else {
                        qxvec[iz] = 0;
                    }
                }
                break;

            case 6://DAV Unisex 2008T
                // Passes 34 for mandant 3 and 24 otherwise as the third argument of DAV.DAV2008T.
                double unisextafel08 = (csEbNeu.ts.mandant == 3) ? 34 : 24;
                for (int iz = 0; iz <= 121; iz++) {
                    qxvec[iz] = DAV.DAV2008T(iz, qxfaktor, unisextafel08);
                }
                break;

            case 7://DAV Unisex 1994T
                for (int iz = 0; iz <= 121; iz = iz + 1) {
                    qxvec[iz] = DAV.DAV1994Tmod(iz, qxfaktor);
                }
                break;

            case 10: //DAV 2008T Pflege
                for (int iz = 0; iz <= 121; iz = iz + 1) {
                    qxvec[iz] = DAV.DAV2008T_PFL(iz, qxfaktor);
                }
                break;

            case 8://VKB Unisex 2012T Raucher
                // The two smoker-split tables also take rzklasse.
                for (int iz = 0; iz <= 121; iz = iz + 1) {
                    qxvec[iz] = VKB.VKB2012T_R(iz, qxfaktor, rzklasse);
                }
                break;

            case 9://VKB Unisex 2012T Nichtraucher
                for (int iz = 0; iz <= 121; iz = iz + 1) {
                    qxvec[iz] = VKB.VKB2012T_NR(iz, qxfaktor, rzklasse);
                }
                break;
        }


        // typ 1 scales every rate by 0.8 when modell is 5, 8 or 7 and by 0.5 otherwise, rounds to
        // six places and closes age 121 at 1; in this class only the ktxr50 table is built with
        // typ 1.
        if (typ == 1) {
            if (Helper.istWertIn(csEbNeu.ts.modell, 5, 8, 7)) {
                for (int iz = 0; iz <= 121; iz = iz + 1) {
                    qxvec[iz] = Helper.ru(0.8 * qxvec[iz], 6);
                }
            } else {
                for (int iz = 0; iz <= 121; iz = iz + 1) {
                    qxvec[iz] = Helper.ru(0.5 * qxvec[iz], 6);
                }
            }
            qxvec[121] = 1;
        }
    }

    /**
     * Turns kt.Q into commutation columns. D starts at a radix of 1,000,000 and is multiplied by
     * survival and v at each step; N is summed backward from D, M is v·N minus the next N, and R
     * is summed backward from M. With delta > 0, ktd gets a second set whose D also grows by (1 +
     * delta) per year; otherwise ktd takes kt's values. Indices run to 122, so the D, N, M and R
     * arrays need at least 123 entries and Q at least 122. Always returns 0.
     */
    private static int komwerte(double delta, double v, KT kt, KT ktd) {
        int imax = 122;
        int iz = 0;
        double q;

        double deltad;
        deltad = 1 + delta;

        kt.D[iz] = (double) 1000000;

        for (iz = 1; iz <= imax; iz = iz + 1) {
            q = kt.Q[(iz - 1)];
            // e.g. Q[0] 0.01 and v 1/1.02 give D[1] = 1,000,000 · 0.99 / 1.02 ≈ 970,588.2.
            kt.D[iz] = kt.D[(iz - 1)] * (1 - q) * v;
        }
        // The top entry starts all three backward sums, so N, M and R at 122 depend only on D at
        // 122.
        kt.N[imax] = kt.D[imax];
        kt.M[imax] = kt.N[imax] * (v);
        kt.R[imax] = kt.M[imax];
        for (iz = imax - 1; 0 <= iz; iz = iz - 1) {
            kt.N[iz] = kt.N[(iz + 1)] + kt.D[iz];
            // v·N[iz] − N[iz+1] equals the backward sum of v·D[k] − D[k+1] for k from iz up, which
            // is each year's deaths discounted to the year's end.
            kt.M[iz] = (kt.N[iz] * (v)) - kt.N[(iz + 1)];
            kt.R[iz] = kt.R[(iz + 1)] + kt.M[iz];
        }
        if (0 < delta) {
            ktd.D[0] = (double) 1000000;

            for (iz = 1; iz <= imax; iz = iz + 1) {
                q = kt.Q[(iz - 1)];
                // Same recursion with an extra factor 1 + delta per year, still reading kt.Q, so
                // both sets share one mortality column.
                ktd.D[iz] = ktd.D[(iz - 1)] * (1 - q) * v * deltad;
            }
            // The grown sums start at index 122 from kt's end values, and ktd.R adds kt.M grown by
            // (1 + delta) to the power of the index.
            ktd.N[imax] = kt.D[imax];
            ktd.M[imax] = ktd.N[imax] * (v);
            ktd.R[imax] = kt.M[imax] * (Helper.pot(deltad, imax));
            for (iz = imax - 1; 0 <= iz; iz = iz - 1) {
                ktd.N[iz] = ktd.N[(iz + 1)] + ktd.D[iz];
                ktd.M[iz] = (ktd.N[iz] * (v)) - ktd.N[(iz + 1)] / (deltad);
                ktd.R[iz] = ktd.R[(iz + 1)] + kt.M[iz] * (Helper.pot(deltad, iz));
            }
        } else {
            // For delta 0 or below no separate set is built, and ktd is filled from kt by
            // MEMCPY.kopiereKT, which takes the destination first in every call in this class.
            MEMCPY.kopiereKT(ktd, kt);
        }
        return 0;
    }

    /**
     * Builds every single-life and joint-life table of the contract in a fixed order: table
     * numbers and weights first, then the reserve, tariff, rz and uz tables, then the choice of
     * ktx, and then the optional joint columns and the KWIZ and KWAZ sums. alterTif and alterpo,
     * passed as gj to belegQX, fall back to bj minus the entry age when gj or gjmp is not
     * positive; e.g. bj 2024 and x 35 give 1989.
     */
    private static void kommutationswerteU(HVi csEbNeu) {
        int alterTif;
        int alterpo;

        if (csEbNeu.var.gj <= 0) {
            alterTif = csEbNeu.var.bj - csEbNeu.var.x;
        } else {
            alterTif = csEbNeu.var.gj;
        }
        if (csEbNeu.var.gjmp <= 0) {
            alterpo = csEbNeu.var.bj - csEbNeu.var.xmp;
        } else {
            alterpo = csEbNeu.var.gjmp;
        }
        // Must run before any belegQX call, which reads the art.tafel numbers set here and the
        // var.qxmann weights set by the next call.
        belegTAFEL(csEbNeu);

        belegUNISEXMISCHUNG(csEbNeu);
        // Only for g 'F' or f 521 is a typ-1 table built, discounted with v50 into ktxr50 and
        // ktxd50.
        if (((csEbNeu.ts.g == 'F') || (csEbNeu.ts.f == 521))) {
            belegQX(csEbNeu.var.ge, alterTif, csEbNeu, 1, csEbNeu.var.qxmannr, csEbNeu.var.rzklasse, csEbNeu.art.tafelr, csEbNeu.kom.ktxr50.Q);
            komwerte(csEbNeu.var.delta, csEbNeu.v50, csEbNeu.kom.ktxr50, csEbNeu.kom.ktxd50);
        }
        // The same reserve table and weight fill three Q columns, which then differ only in the
        // discount used: vg, v and vbr.
        belegQX(csEbNeu.var.ge, alterTif, csEbNeu, 0, csEbNeu.var.qxmannr, csEbNeu.var.rzklasse, csEbNeu.art.tafelr, csEbNeu.kom.ktxr.Q);
        belegQX(csEbNeu.var.ge, alterTif, csEbNeu, 0, csEbNeu.var.qxmannr, csEbNeu.var.rzklasse, csEbNeu.art.tafelr, csEbNeu.kom.ktxrr.Q);
        //buz
        belegQX(csEbNeu.var.ge, alterTif, csEbNeu, 0, csEbNeu.var.qxmannr, csEbNeu.var.rzklasse, csEbNeu.art.tafelr, csEbNeu.kom.ktxbr.Q);
        komwerte(csEbNeu.var.delta, csEbNeu.vg, csEbNeu.kom.ktxr, csEbNeu.kom.ktxd);
        komwerte(csEbNeu.var.delta, csEbNeu.v, csEbNeu.kom.ktxrr, csEbNeu.kom.ktxrd);
        komwerte(csEbNeu.var.delta, csEbNeu.vbr, csEbNeu.kom.ktxbr, csEbNeu.kom.ktxbd);

        //Tarifsterbetafel
        belegQX(csEbNeu.var.ge, alterTif, csEbNeu, 0, csEbNeu.var.qxmannt, csEbNeu.var.rzklasse, csEbNeu.art.tafelt, csEbNeu.kom.ktxt.Q);
        // The grown output of tables not needed in grown form goes to kom.dummy, which each such
        // call overwrites.
        komwerte(csEbNeu.var.delta, csEbNeu.vg, csEbNeu.kom.ktxt, csEbNeu.kom.dummy);
        // ktx, read later by komwerteKWIZ and komwerte2V, is the reserve table for g 'R' and the
        // tariff table otherwise.
        if (csEbNeu.ts.g == 'R') {
            MEMCPY.kopiereKT(csEbNeu.kom.ktx, csEbNeu.kom.ktxr);
        } else {
            MEMCPY.kopiereKT(csEbNeu.kom.ktx, csEbNeu.kom.ktxt);
        }

        belegQX(csEbNeu.var.ge, alterTif, csEbNeu, 0, csEbNeu.var.qxmannrz, csEbNeu.var.rzklasse, csEbNeu.art.tafelrz, csEbNeu.kom.ktxrz.Q);
        komwerte(csEbNeu.var.delta, csEbNeu.v, csEbNeu.kom.ktxrz, csEbNeu.kom.dummy);
        belegQX(csEbNeu.var.ge, alterTif, csEbNeu, 0, csEbNeu.var.qxmannuz, csEbNeu.var.rzklasse, csEbNeu.art.tafeluz, csEbNeu.kom.ktxuz.Q);
        komwerte(csEbNeu.var.delta, csEbNeu.v, csEbNeu.kom.ktxuz, csEbNeu.kom.dummy);

        // KWIZ values are built only when kz.wiz is set.
        if (csEbNeu.kz.wiz) {
            // With art.wiz 1 the joint columns start as a copy of ktx and are recomputed with
            // discount v. When delta is positive, komwerte writes only D, N, M and R of the second
            // table, so ktxyd keeps the Q column taken from ktxd.
            if (csEbNeu.art.wiz == 1) {
                MEMCPY.kopiereKT(csEbNeu.kom.ktxy, csEbNeu.kom.ktx);
                MEMCPY.kopiereKT(csEbNeu.kom.ktxyd, csEbNeu.kom.ktxd);
                komwerte(csEbNeu.var.delta, csEbNeu.v, csEbNeu.kom.ktxy, csEbNeu.kom.ktxyd);
                komwerteKWIZ(csEbNeu.hv.n, csEbNeu);
            } else {
                //partner
                belegQX(csEbNeu.var.gemp, alterpo, csEbNeu, 0, csEbNeu.var.qxmannr, csEbNeu.var.rzklasse, csEbNeu.art.tafelr, csEbNeu.kom.kty.Q);
                // Partner rates come from the reserve table with the partner's sex gemp and year
                // alterpo.
                komwerte(csEbNeu.var.delta, csEbNeu.v, csEbNeu.kom.kty, csEbNeu.kom.ktyd);
                // komwerte2V runs with delta 0 and then with var.delta; each run resets ktxy.D and
                // ktxyd.D and refills the joint columns over the same index range.
                komwerte2V(csEbNeu.hv.n, csEbNeu, 0);
                komwerte2V(csEbNeu.hv.n, csEbNeu, csEbNeu.var.delta);
            }
        }

        // For f 250, 450 and 460 the partner's rz and uz tables are built without growth, the
        // partner tariff table goes into kty, and the joint result then replaces ktx.
        if (csEbNeu.ts.f == 250 || csEbNeu.ts.f == 450 || csEbNeu.ts.f == 460) {
            belegQX(csEbNeu.var.gemp, alterpo, csEbNeu, 0, csEbNeu.var.qxmannrzmp, csEbNeu.var.rzmpklasse, csEbNeu.art.tafelrzmp, csEbNeu.kom.ktyrz.Q);
            komwerte(0.0, csEbNeu.v, csEbNeu.kom.ktyrz, csEbNeu.kom.dummy);
            belegQX(csEbNeu.var.gemp, alterpo, csEbNeu, 0, csEbNeu.var.qxmannuzmp, csEbNeu.var.rzmpklasse, csEbNeu.art.tafeluzmp, csEbNeu.kom.ktyuz.Q);
            komwerte(0.0, csEbNeu.v, csEbNeu.kom.ktyuz, csEbNeu.kom.dummy);
            //partner
            belegQX(csEbNeu.var.gemp, alterpo, csEbNeu, 0, csEbNeu.var.qxmanntmp, csEbNeu.var.rzmpklasse,
                    csEbNeu.art.tafeltmp, csEbNeu.kom.kty.Q);
            komwerte(csEbNeu.var.delta, csEbNeu.v, csEbNeu.kom.kty, csEbNeu.kom.ktyd);
            komwerte2V(csEbNeu.hv.n, csEbNeu, 0.0);
            komwerte2V(csEbNeu.hv.n, csEbNeu, csEbNeu.var.delta);
            // From here on ktx holds the joint-life columns, so later readers of ktx work on two
            // lives.
            MEMCPY.kopiereKT(csEbNeu.kom.ktx, csEbNeu.kom.ktxy);
        }
        if (csEbNeu.kz.waz) {
            // KWAZ comes last because it reads ktxy, which the branches above may have rebuilt.
            komwerteKWAZ(csEbNeu.hv.n, csEbNeu);
        }
    }

//############
//KOMW
//############

    public static void kommutationswerte(HVe contract, HVi csEbNeu) {
        // Must run first: it fills the kom columns and sets tafelbz and qxmannbz, which
        // komwerteBUZ reads; the contract itself is used only by the care part.
        kommutationswerteU(csEbNeu);

        // Invalidity columns are built for g 'S' or whenever kz.buz is set.
        if ((csEbNeu.ts.g == 'S' || csEbNeu.kz.buz)) {
            komwerteBUZ(csEbNeu, csEbNeu.var.kbz, csEbNeu.kom.ktbuz);
        }
        //Pflegerentengeschäft
        if (csEbNeu.ts.g == 'P') {
            komwertePFL(contract, csEbNeu, csEbNeu.kom.ktpfl);
        }
    }

    /**
     * Builds joint-life columns ktxy and ktxyd for lives aged x and xmp from the survivor products
     * of ktx.Q and kty.Q, and when wiz.pr > 0 also the NXYW and NXYWd sums in ktwiz. Unless f is
     * 250, 450 or 460 or wiz.pr is positive, nothing happens beyond resetting both D columns.
     * delta affects only ktxyd and the ktwiz sums. Always returns 0.
     */
    public static int komwerte2V(int zweitLid, HVi csEbNeu, double delta) {
        int zu;
        int iz;
        int kjzu;
        int iker;
        int zuk, zuj;
        double beta;
        double prae;
        double[] der, Mumpjprae;
        der = new double[123];
        Mumpjprae = new double[123];
        double[] kbz, kbzd, der2, Mumpjpraed;
        kbz = new double[123];
        kbzd = new double[123];
        der2 = new double[123];
        Mumpjpraed = new double[123];

        // Both D columns are reset through MEMSET.setzeArray first, so ages outside the filled
        // range do not keep values from an earlier call.
        MEMSET.setzeArray(csEbNeu.kom.ktxy.D);
        MEMSET.setzeArray(csEbNeu.kom.ktxyd.D);

        iker = 0;
        if (csEbNeu.ts.f == 250 || csEbNeu.ts.f == 450 || csEbNeu.ts.f == 460 || 0 < csEbNeu.wiz.pr) {
            // zuk and zuj keep the partner index iz + xmp − x within 0..121; e.g. x 50 and xmp 45
            // give zuk 5 and zuj 0, so iz starts at 5, while xmp 55 gives zuj 5, so iz stops at
            // 116.
            zuk = Math.max(0, csEbNeu.var.x - csEbNeu.var.xmp);
            zuj = Math.max(0, csEbNeu.var.xmp - csEbNeu.var.x);
            // Both lives are followed from a radix of 1,000,000 at index 0, using ktx.Q for the
            // first and kty.Q for the second.
            Mumpjprae[iker] = 1000000;
            der2[iker] = 1000000;
            for (iz = 1; iz <= 121; iz = iz + 1) {
                Mumpjprae[(iz)] = Mumpjprae[(iz - 1)] * (1 - csEbNeu.kom.ktx.Q[(iz - 1)]);
                der2[(iz)] = der2[(iz - 1)] * (1 - csEbNeu.kom.kty.Q[(iz - 1)]);
            }

            if (csEbNeu.kz.wiz) {
                for (iz = zuk; iz <= (121 - zuj); iz = iz + 1) {
                    // prae is the midpoint between the two lives' indices, where V2 and the growth
                    // factor are evaluated; e.g. x 50, xmp 45 and iz 60 give 57.5.
                    prae = iz + (csEbNeu.var.xmp - csEbNeu.var.x) / 2.0;
                    // The product of two radices is divided by 100,000, so a pair with both lives
                    // still at the radix gives 10,000,000 times V2.
                    csEbNeu.kom.ktxy.D[iz] = Mumpjprae[iz] * der2[(iz + csEbNeu.var.xmp - csEbNeu.var.x)] * Formelsammlung.V2(prae, csEbNeu.ir) / 100000.0;
                    csEbNeu.kom.ktxyd.D[iz] = csEbNeu.kom.ktxy.D[iz] * Helper.pow((1 + delta), prae);
                }
                // Indices past 121 − zuj have no partner entry and get D 0 in ktxy; ktxyd.D keeps
                // its reset values there.
                for (iz = (121 - zuj) + 1; iz <= 121; iz = iz + 1) {
                    csEbNeu.kom.ktxy.D[iz] = 0;
                }
                csEbNeu.kom.ktxy.N[121] = csEbNeu.kom.ktxy.D[121];
                csEbNeu.kom.ktxy.M[121] = csEbNeu.kom.ktxy.N[121] * Formelsammlung.V1(csEbNeu.ir);

                csEbNeu.kom.ktxyd.N[121] = csEbNeu.kom.ktxyd.D[121];
                csEbNeu.kom.ktxyd.M[121] = csEbNeu.kom.ktxyd.N[121] * Formelsammlung.V1(csEbNeu.ir);

                for (iz = 120; 0 <= iz; iz = iz - 1) {
                    zu = csEbNeu.var.x + iz - 1;
                    if (zu > 121) {
                        zu = 121;
                    }
                    kjzu = csEbNeu.var.xmp + iz - 1;
                    if (kjzu > 121) {
                        kjzu = 121;
                    }
                    csEbNeu.kom.ktxy.N[iz] = csEbNeu.kom.ktxy.N[(iz + 1)] + csEbNeu.kom.ktxy.D[iz];
                    csEbNeu.kom.ktxy.M[iz] = (csEbNeu.kom.ktxy.N[iz] * (Formelsammlung.V1(csEbNeu.ir))) - csEbNeu.kom.ktxy.N[(iz + 1)];

                    // Joint rate q1 + q2 − q1·q2, the chance that at least one of two independent
                    // lives fails in the year; e.g. 0.01 and 0.02 give 0.0298. The ages x + iz − 1
                    // and xmp + iz − 1 are capped at 121.
                    csEbNeu.kom.ktxy.Q[iz] = csEbNeu.kom.ktx.Q[zu] + csEbNeu.kom.kty.Q[kjzu] - csEbNeu.kom.ktx.Q[zu] * csEbNeu.kom.kty.Q[kjzu];

                    csEbNeu.kom.ktxyd.N[iz] = csEbNeu.kom.ktxyd.N[(iz + 1)] + csEbNeu.kom.ktxyd.D[iz];
                    csEbNeu.kom.ktxyd.M[iz] = ((csEbNeu.kom.ktxyd.N[iz] * (Formelsammlung.V1(csEbNeu.ir))) - (csEbNeu.kom.ktxy.N[(iz + 1)]));

                    csEbNeu.kom.ktxyd.Q[iz] = csEbNeu.kom.ktx.Q[zu] + csEbNeu.kom.kty.Q[kjzu] - csEbNeu.kom.ktx.Q[zu] * csEbNeu.kom.kty.Q[kjzu];
                }

            } else {
                // Without kz.wiz, the branch differs only in using V2_G and V1_G with
                // hv.kos.gamma1DK.
                for (iz = zuk; iz <= (121 - zuj); iz = iz + 1) {
                    prae = iz + ((csEbNeu.var.xmp - csEbNeu.var.x) / 2.0);
                    csEbNeu.kom.ktxy.D[iz] = Mumpjprae[iz] * der2[(iz + csEbNeu.var.xmp - csEbNeu.var.x)] * Formelsammlung.V2_G(prae, csEbNeu.ir, csEbNeu.hv.kos.gamma1DK) / 100000.0;
                    csEbNeu.kom.ktxyd.D[iz] = csEbNeu.kom.ktxy.D[iz] * Helper.pow((1 + delta), prae);
                }
                for (iz = (121 - zuj) + 1; iz <= 121; iz = iz + 1) {
                    csEbNeu.kom.ktxy.D[iz] = 0;
                }
                csEbNeu.kom.ktxy.N[121] = csEbNeu.kom.ktxy.D[121];
                csEbNeu.kom.ktxy.M[121] = csEbNeu.kom.ktxy.N[121] * Formelsammlung.V1_G(csEbNeu.ir, csEbNeu.hv.kos.gamma1DK);
                csEbNeu.kom.ktxyd.N[121] = csEbNeu.kom.ktxyd.D[121];
                csEbNeu.kom.ktxyd.M[121] = csEbNeu.kom.ktxyd.N[121] * Formelsammlung.V1_G(csEbNeu.ir, csEbNeu.hv.kos.gamma1DK);
                for (iz = 120; 0 <= iz; iz = iz - 1) {
                    zu = csEbNeu.var.x + iz - 1;
                    if (zu > 121) {
                        zu = 121;
                    }
                    kjzu = csEbNeu.var.xmp + iz - 1;
                    if (kjzu > 121) {
                        kjzu = 121;
                    }
                    csEbNeu.kom.ktxy.N[iz] = csEbNeu.kom.ktxy.N[(iz + 1)] + csEbNeu.kom.ktxy.D[iz];
                    csEbNeu.kom.ktxy.M[iz] = (csEbNeu.kom.ktxy.N[iz] * (Formelsammlung.V1_G(csEbNeu.ir, csEbNeu.hv.kos.gamma1DK))) - csEbNeu.kom.ktxy.N[(iz + 1)];
                    csEbNeu.kom.ktxy.Q[iz] = csEbNeu.kom.ktx.Q[zu] + csEbNeu.kom.kty.Q[kjzu] - csEbNeu.kom.ktx.Q[zu] * csEbNeu.kom.kty.Q[kjzu];
                    csEbNeu.kom.ktxyd.N[iz] = csEbNeu.kom.ktxyd.N[(iz + 1)] + csEbNeu.kom.ktxyd.D[iz];
                    csEbNeu.kom.ktxyd.M[iz] = ((csEbNeu.kom.ktxyd.N[iz] * (Formelsammlung.V1_G(csEbNeu.ir, csEbNeu.hv.kos.gamma1DK))) - (csEbNeu.kom.ktxy.N[(iz + 1)]));
                    csEbNeu.kom.ktxyd.Q[iz] = csEbNeu.kom.ktx.Q[zu] + csEbNeu.kom.kty.Q[kjzu] - csEbNeu.kom.ktx.Q[zu] * csEbNeu.kom.kty.Q[kjzu];

                }
            }

            // For f 460 only R is accumulated backward from M, starting from R[121] as it stands.
            if ((csEbNeu.ts.f == 460)) {
                for (iz = 120; 0 <= iz; iz = iz - 1) {

                    csEbNeu.kom.ktxy.R[(iz)] = csEbNeu.kom.ktxy.R[(iz + 1)] + csEbNeu.kom.ktxy.M[(iz)];
                }
            } else {
                // The partner's survivors der grow by (1 + delta)/(1 + ir) per year, and
                // Mumpjpraed sums them backward, so Mumpjpraed/der at the partner's next index is
                // an annuity ratio like the N/D used in komwerteKWIZ.
                if (0 < csEbNeu.wiz.pr) {
                    der[0] = 1000000;
                    for (iz = 1; iz <= 121; iz = iz + 1) {
                        der[(iz)] = der[(iz - 1)] * (1 - csEbNeu.kom.kty.Q[(iz - 1)]);
                        der[(iz)] = der[(iz)] * (1 + delta) / (1 + csEbNeu.ir);
                    }
                    Mumpjpraed[121] = der[121];
                    for (iz = 120; 0 <= iz; iz = iz - 1) {
                        Mumpjpraed[(iz)] = Mumpjpraed[(iz + 1)] + der[(iz)];
                    }
                    //Zinskorrektur
                    for (iz = zuk; iz <= (121 - zuj) - 1; iz = iz + 1) {
                        // beta has the same form as in komwerteKWIZ, taken at partner index iz +
                        // xmp − x + 1; der there must be non-zero.
                        beta = (1 - Formelsammlung.KJ(csEbNeu.var.zwrt, csEbNeu.ir) * delta / (1 + delta)) * Mumpjpraed[(iz + csEbNeu.var.xmp - csEbNeu.var.x + 1)] / der[(iz + csEbNeu.var.xmp - csEbNeu.var.x + 1)] - Formelsammlung.KJ(csEbNeu.var.zwrt, csEbNeu.ir) / (1 + delta);
                        // The term is joint D at iz + 1, times the first life's death rate
                        // (l[iz+1] − l[iz+2]) / l[iz+1] from its survivors, times (beta − 1 + KJ).
                        kbz[(iz)] = csEbNeu.kom.ktxy.D[(iz + 1)] * (Mumpjprae[(iz + 1)] - Mumpjprae[(iz + 2)]) / Mumpjprae[(iz + 1)]
                                * (beta - (1 - Formelsammlung.KJ(csEbNeu.var.zwrt, csEbNeu.ir)));
                        // Growth exponent max(0, iz + 1 − zweitLid − x), the komwerteKWIZ rule
                        // shifted by one index.
                        kbzd[(iz)] = kbz[(iz)] * Helper.pot((1 + delta), Math.max(0, (iz + 1 - zweitLid - csEbNeu.var.x)));
                    }
                    csEbNeu.kom.ktxy.R[(121 - zuj)] = 0;
                    // The backward sums land one index above kbz; the first step adds kbz[121 −
                    // zuj], which the loop above stops short of, so it holds Java's initial 0.0.
                    for (iz = 121 - zuj; zuk <= iz; iz = iz - 1) {
                        csEbNeu.kom.ktwiz.NXYW[(iz + 1)] = csEbNeu.kom.ktwiz.NXYW[(iz + 2)] + kbz[(iz)];
                        csEbNeu.kom.ktwiz.NXYWd[(iz + 1)] = csEbNeu.kom.ktwiz.NXYWd[(iz + 2)] + kbzd[(iz)];
                    }
                }
            }
        }
        return 0;
    }

    //##########
    //BUZ
    //##########

    private static void komwerteBUZ(HVi csEbNeu, int kbz, KTBUZ ktbuz) {
        //Invalidisierungswahrscheinlichkeiten der Aktiven
        double[] ix = new double[90];
        // Fills the BUZ arrays in ktbuz. It loads mortality, invalidity rates, and select death
        // and reactivation tables for the mandant and tarifbz. komwerteBUZ_U1 then builds the
        // active and invalid sums, and komwerteBUZ_U2 turns them into one NAIJ-type array per
        // benefit part. ix and the select tables cover 56 ages, index 0 being age 15; qx is sized
        // 125, and belegQX fills indices 0..121.
        double[] qx = new double[125];
        //Aktivenbestand
        double[] lxAktiv = new double[90];
        //Selektionstafeln der Invaliden: Tod und Reaktivierung
        double[][] tiSelekt = new double[56][6];
        double[][] riSelekt = new double[56][6];
        //Kommutationswerte der Invaliden je Eintrittsalter
        double[][] nxInvalid = new double[90][60];
        // belegTAFEL always sets tafelbz to 6, so this takes case 6 and gj has no effect on these
        // rates.
        belegQX(csEbNeu.var.ge, csEbNeu.var.gj, csEbNeu, 0, csEbNeu.var.qxmannbz, csEbNeu.var.rzklasse, csEbNeu.art.tafelbz, qx);
        // Mandants 1, 7 and 15 use VKB 2015 invalidity rates chosen by tarifbz with ezklasse or
        // bzklasse; mandant 6 and all others use DAV1997I with 6 or 3 and the matching select
        // tables.
        if (Helper.istWertIn(csEbNeu.ts.mandant, 1, 7, 15)) {
            if (csEbNeu.kz.tarifbz == TarifBUZ.EUZ) {
                for (int iz = 0; iz < 56; iz++) {
                    ix[iz] = VKB.VKB2015E_Unisex(iz, csEbNeu.var.ezklasse);
                }
                DAV.DAV1998TE_SEV_Unisex(tiSelekt);
                DAV.DAV1998RE_SEV_Unisex(riSelekt);
            } else if (csEbNeu.kz.tarifbz == TarifBUZ.BUZ_PLUS) {
                for (int iz = 0; iz < 56; iz++) {
                    ix[iz] = VKB.VKB2015PI_Unisex(iz, csEbNeu.var.bzklasse);
                }
                DAV.DAV1997TI_SBV_Unisex(tiSelekt);
                DAV.DAV1997RI_SBV_Unisex(riSelekt);
            } else {
                for (int iz = 0; iz < 56; iz++) {
                    ix[iz] = VKB.VKB2015I_Unisex(iz, csEbNeu.var.bzklasse);
                }
                DAV.DAV1997TI_SBV_Unisex(tiSelekt);
                DAV.DAV1997RI_SBV_Unisex(riSelekt);
            }
        } else if (csEbNeu.ts.mandant == 6) {
            for (int iz = 0; iz < 56; iz++) {
                ix[iz] = DAV.DAV1997I(iz, 6);
            }
            DAV.DAV1997TI_Unisex_M6(tiSelekt);
            DAV.DAV1997RI_Unisex_M6(riSelekt);
        } else {
            for (int iz = 0; iz < 56; iz++) {
                ix[iz] = DAV.DAV1997I(iz, 3);
            }
            DAV.DAV1997TI_Unisex_M3(tiSelekt);
            DAV.DAV1997RI_Unisex_M3(riSelekt);
        }
        double ir = csEbNeu.ir;
        // lxAktiv and nxInvalid are scratch arrays shared by every call: each komwerteBUZ_U1
        // overwrites them, and each komwerteBUZ_U2 reads what the last U1 left, so call order
        // decides which growth rate lies behind each result.
        if (csEbNeu.ts.g == 'S') {
            komwerteBUZ_U1(0.0, ir, ix, qx, lxAktiv, ktbuz.NXAA, nxInvalid, tiSelekt, riSelekt);
            komwerteBUZ_U1(csEbNeu.var.ebz, ir, ix, qx, lxAktiv, ktbuz.NXAAR, nxInvalid, tiSelekt, riSelekt);
            komwerteBUZ_U2(ix, nxInvalid, qx, csEbNeu.var.ebz, ir, kbz, lxAktiv, csEbNeu.hv.nl, csEbNeu.var.x, ktbuz.NAIJ, csEbNeu.var.zwrtbr);
        } else {
            komwerteBUZ_U1(0.0, ir, ix, qx, lxAktiv, ktbuz.NXAA, nxInvalid, tiSelekt, riSelekt);
            // Parts with nl 0 are skipped; all parts here are built on the invalid sums without
            // growth.
            if (0 < csEbNeu.bf.nl) {
                komwerteBUZ_U2(ix, nxInvalid, qx, 0.0, ir, kbz, lxAktiv, csEbNeu.bf.nl, csEbNeu.var.x, ktbuz.NAIJ, csEbNeu.var.zwrtbf);
            }
            if (0 < csEbNeu.br.nl) {
                // This NAIJR is based on the sums without growth and is recomputed further down.
                komwerteBUZ_U2(ix, nxInvalid, qx, csEbNeu.var.ebz, ir, kbz, lxAktiv, csEbNeu.br.nl, csEbNeu.var.x, ktbuz.NAIJR, csEbNeu.var.zwrtbr);
            }
            if (0 < csEbNeu.bfrz.nl) {
                komwerteBUZ_U2(ix, nxInvalid, qx, 0.0, ir, kbz, lxAktiv, csEbNeu.bfrz.nl, csEbNeu.var.x, ktbuz.NAIJRZ, csEbNeu.var.zwrtbf);
            }
            if (0 < csEbNeu.bfrzmp.nl) {
                komwerteBUZ_U2(ix, nxInvalid, qx, 0.0, ir, kbz, lxAktiv, csEbNeu.bfrzmp.nl, csEbNeu.var.x, ktbuz.NAIJRZMP, csEbNeu.var.zwrtbf);
            }
            if (0 < csEbNeu.bfuz.nl) {
                komwerteBUZ_U2(ix, nxInvalid, qx, 0.0, ir, kbz, lxAktiv, csEbNeu.bfuz.nl, csEbNeu.var.x, ktbuz.NAIJUZ, csEbNeu.var.zwrtbf);
            }
            if (0 < csEbNeu.bfuzmp.nl) {
                komwerteBUZ_U2(ix, nxInvalid, qx, 0.0, ir, kbz, lxAktiv, csEbNeu.bfuzmp.nl, csEbNeu.var.x, ktbuz.NAIJUZMP, csEbNeu.var.zwrtbf);
            }
            if (0 < csEbNeu.bfwiz.nl) {
                komwerteBUZ_U2(ix, nxInvalid, qx, 0.0, ir, kbz, lxAktiv, csEbNeu.bfwiz.nl, csEbNeu.var.x, ktbuz.NAIJWIZ, csEbNeu.var.zwrtbf);
            }
            if (0 < csEbNeu.bfwaz.nl) {
                komwerteBUZ_U2(ix, nxInvalid, qx, 0.0, ir, kbz, lxAktiv, csEbNeu.bfwaz.nl, csEbNeu.var.x, ktbuz.NAIJWAZ, csEbNeu.var.zwrtbf);
            }
            // Rebuilds the active and invalid sums with growth ebz; the NAIJR computed next on
            // them is the value left in ktbuz.
            komwerteBUZ_U1(csEbNeu.var.ebz, ir, ix, qx, lxAktiv, ktbuz.NXAAR, nxInvalid, tiSelekt, riSelekt);
            if (0 < csEbNeu.br.nl) {
                komwerteBUZ_U2(ix, nxInvalid, qx, csEbNeu.var.ebz, ir, kbz, lxAktiv, csEbNeu.br.nl, csEbNeu.var.x, ktbuz.NAIJR, csEbNeu.var.zwrtbr);
            }
        }
    }

    //Kommutationswerte der Invaliden (je Eintrittsalter) und der Aktiven ab Alter 15
    private static void komwerteBUZ_U1(double steigerung, double zins, double[] ix, double[] qx, double[] lxAktiv,
            double[] nxAktiv, double[][] nxInvalid, double[][] tiSelekt, double[][] riSelekt) {
        // For each of 55 starting rows, builds backward sums of discounted invalid survivors, who
        // leave by death and by reactivation from the select tables, with selection lasting at
        // most 5 years. It also builds the active column from age 15 with mortality qx and
        // invalidity ix. steigerung grows each discounted value by (1 + steigerung) to the power
        // of the age.
        double v = 1.0 / (1.0 + zins);
        double[] dxAktiv = new double[57];
        double[] dxInvalid = new double[57];
        int mindestalter = 15;
        for (int iz = 1; iz < 56; iz++) {
            // Row iz starts at alter = 13 + iz; e.g. iz 1 gives alter 14 and reads select row 0 at
            // t 1.
            int alter = mindestalter + iz - 2;
            double lx = 1E06;
            dxInvalid[0] = lx * Formelsammlung.V2(alter + 1, zins) * Helper.pot(1.0 + steigerung, alter + 1);
            // t stops below 71 − alter, so the select row alter + t − 15 stays at most 55, the
            // last of the 56 rows.
            for (int t = 1; t < 71 - alter; t++) {
                //Selektionsdauer höchstens 5 Jahre
                int dauer = Math.min(t - 1, 5);
                // Both decrements apply, so lx counts invalids still alive and not reactivated.
                lx = lx * (1.0 - tiSelekt[alter + t - 15][dauer]) * (1.0 - riSelekt[alter + t - 15][dauer]);
                dxInvalid[t] = lx * Formelsammlung.V2(alter + t + 1, zins) * Helper.pot(1.0 + steigerung, alter + t + 1);
            }
            // The backward sum from slot 56 down to 0 gives row iz − 1 of nxInvalid; only columns
            // 0..56 of its 60 are written.
            nxInvalid[iz - 1][56] = dxInvalid[56];
            for (int t = 55; 0 < t; t--) {
                nxInvalid[iz - 1][t - 1] = nxInvalid[iz - 1][t] + dxInvalid[t - 1];
            }
        }
        lxAktiv[0] = 1E06;
        dxAktiv[0] = 1E06 * Helper.pot(v, 15) * Helper.pot(1.0 + steigerung, 15);
        for (int iz = 1; iz < 56; iz++) {
            // The step into age 15 + iz uses qx and ix of age 14 + iz; e.g. iz 1 reads qx[15] and
            // ix[0].
            lxAktiv[iz] = lxAktiv[iz - 1] * (1.0 - qx[iz + 14]) * (1.0 - ix[iz - 1]);
            dxAktiv[iz] = lxAktiv[iz] * Formelsammlung.V2(iz + 15, zins) * Helper.pot(1.0 + steigerung, iz + 15);
        }
        nxAktiv[55] = dxAktiv[55];
        for (int iz = 55; 0 < iz; iz--) {
            nxAktiv[iz - 1] = nxAktiv[iz] + dxAktiv[iz - 1];
        }
    }

    //Barwerte der Invalidenleistung je Restlaufzeit
    private static void komwerteBUZ_U2(double[] ix, double[][] nxInvalid, double[] qx, double steigerung, double zins, int kbz,
            double[] lxAktiv, int laufzeit, int alter, double[] naij, int zwrt) {
        // Fills naij[t] for t from laufzeit − 1 down to 0 with the running sum of yearly
        // invalidity benefit values from year t to the end, then zeroes naij from laufzeit up to
        // 54. alter + t − 15 must stay within 0..55 to index lxAktiv and ix.
        double summe = 0.0;
        double renteVorher = 0.0;
        for (int t = laufzeit - 1; 0 <= t; t--) {
            // rente is the invalid annuity value at age alter + t for the remaining laufzeit − t
            // years, built from the invalid sums of komwerteBUZ_U1.
            double rente = Formelsammlung.NEXI(nxInvalid, alter + t, kbz, 0)
                    * Formelsammlung.AXINJ(nxInvalid, alter + t, laufzeit - t, zins, kbz, steigerung, zwrt);
            //Trapezregel über das Jahr, Korrektur 1/24
            summe += Math.max(lxAktiv[alter + t - 15] * Formelsammlung.V2(alter + t + 0.5, zins) * Helper.pot(1.0 + 0.0 * steigerung, alter + t)
                    * ix[alter + t - 15] * (1.0 - 0.5 * qx[alter + t]) * (0.5 * (rente + renteVorher) - 0.041666666666666664), 0.0);
            // The term just added weights active survivors by a mid-year discount, ix and half a
            // year of mortality, then averages this year's and the next year's rente. Its growth
            // factor is 1 because steigerung is multiplied by 0.0, and negative terms are clipped
            // to 0. At t = laufzeit − 1, renteVorher is still 0, so the last year averages rente
            // with 0.
            naij[t] = summe;
            renteVorher = rente;
        }
        // If laufzeit is 55 or more, nothing is cleared.
        for (int t = laufzeit; t < 55; t++) {
            naij[t] = 0.0;
        }
    }

    /**
     * Picks the table numbers that belegQX switches on. Each chain takes the first matching rule,
     * so f 430 gets 7 before the g 'I' smoker split is tested. Every number set here has a case in
     * belegQX. Always returns 0.
     */
    private static int belegTAFEL(HVi csEbNeu) {
        if (csEbNeu.ts.f == 430) {
            csEbNeu.art.tafelt = 7;
        } else if (csEbNeu.ts.g == 'I') {
            if (csEbNeu.kz.raucher) {
                csEbNeu.art.tafelt = 8;
            } else {
                csEbNeu.art.tafelt = 9;
            }
        } else if (Helper.istWertIn(csEbNeu.ts.f, 41, 50)) {
            csEbNeu.art.tafelt = 7;
        } else if (Helper.istWertIn(csEbNeu.ts.f, 60, 294, 295)) {
            csEbNeu.art.tafelt = 7;
        } else if (csEbNeu.ts.g == 'P') {
            csEbNeu.art.tafelt = 10;
        } else {
            csEbNeu.art.tafelt = 6;
        }
        // The partner tariff table follows the insured's, except for g 'I', where the partner's
        // own smoker flag decides.
        csEbNeu.art.tafeltmp = csEbNeu.art.tafelt;
        if (csEbNeu.ts.g == 'I') {
            if (csEbNeu.kz.rauchermp) {
                csEbNeu.art.tafeltmp = 8;
            } else {
                csEbNeu.art.tafeltmp = 9;
            }
        }

        // Reserve table 32 for mandant 3 or modell 5, 4, 8 or 7, otherwise the trended table 14.
        if (csEbNeu.ts.mandant == 3) {
            csEbNeu.art.tafelr = 32;
        } else if (Helper.istWertIn(csEbNeu.ts.modell, 5, 4, 8, 7)) {
            csEbNeu.art.tafelr = 32;
        } else {
            csEbNeu.art.tafelr = 14;
        }
        // BUZ mortality is always table 6.
        csEbNeu.art.tafelbz = 6;
        if (csEbNeu.ts.mandant == 3 || csEbNeu.ts.mandant == 6) {
            csEbNeu.art.tafelrz = 6; //Unisex-Tafel
        } else {

            if (csEbNeu.ts.f == 50) {
                csEbNeu.art.tafelrz = 7;
            } else if (csEbNeu.kz.raucher) {
                csEbNeu.art.tafelrz = 8;
            } else {
                csEbNeu.art.tafelrz = 9;
            }

        }
        if (csEbNeu.ts.mandant == 3 || csEbNeu.ts.mandant == 6) {
            csEbNeu.art.tafelrzmp = 6; //Unisex-Tafel
        } else {
            if (csEbNeu.ts.f == 50) {
                csEbNeu.art.tafelrzmp = 7;
            } else if (csEbNeu.kz.rauchermp) {
                csEbNeu.art.tafelrzmp = 8;
            } else {
                csEbNeu.art.tafelrzmp = 9;
            }
        }
        csEbNeu.art.tafeluz = 7;
        csEbNeu.art.tafeluzmp = 7;
        csEbNeu.art.tafelwiz = csEbNeu.art.tafelr;
        return 0;
    }

    /**
     * Sets the qxfaktor weights, the share of column 1, that go with each table number from
     * belegTAFEL. Each chain takes its first matching rule; e.g. mandant 3 forces a tariff weight
     * of 0.80 whatever g or f is. Always returns 0.
     */
    private static int belegUNISEXMISCHUNG(HVi csEbNeu) {

        if (csEbNeu.ts.mandant == 3) {
            csEbNeu.var.qxmannt = 0.80;
        } else if (csEbNeu.ts.g == 'K') {
            if (Helper.istWertIn(csEbNeu.ts.f, 41, 50)) csEbNeu.var.qxmannt = 0.5;
            else if (Helper.istWertIn(csEbNeu.ts.f, 250))
                csEbNeu.var.qxmannt = 0.65;
            else csEbNeu.var.qxmannt = 0.85;
        } else if (Helper.istWertIn(csEbNeu.ts.f, 470, 471)) {
            csEbNeu.var.qxmannt = 0.65;
        } else if (csEbNeu.ts.g == 'I') {
            if (csEbNeu.ts.f == 430) {
                csEbNeu.var.qxmannt = 0.85;
            } else if (Helper.istWertIn(csEbNeu.ts.f, 450, 460)) {
                csEbNeu.var.qxmannt = 0.65;
            } else {
                // Inside g 'I' the tariff weight depends on rzklasse and the smoker flag; e.g.
                // class 2 with a smoker gives qxmannt 0.85.
                if (csEbNeu.var.rzklasse == 1) {
                    csEbNeu.var.qxmannrzr = 0.9;
                    csEbNeu.var.qxmannrznr = 0.85;
                } else if (csEbNeu.var.rzklasse == 2) {
                    csEbNeu.var.qxmannrzr = 0.85;
                    csEbNeu.var.qxmannrznr = 0.75;
                } else // 3+
                {
                    csEbNeu.var.qxmannrzr = 0.95;
                    csEbNeu.var.qxmannrznr = 0.9;
                }

                if (csEbNeu.kz.raucher) {
                    csEbNeu.var.qxmannt = csEbNeu.var.qxmannrzr;
                } else {
                    csEbNeu.var.qxmannt = csEbNeu.var.qxmannrznr;
                }
            }
        } else if (Helper.istWertIn(csEbNeu.ts.f, 60, 294, 295)) {
            csEbNeu.var.qxmannt = 0.65;
        } else if (csEbNeu.ts.g == 'P') {
            csEbNeu.var.qxmannt = 1.00;
        } else {
            csEbNeu.var.qxmannt = 0.85;
        }
        // The partner tariff weight copies the insured's, although belegTAFEL may give the partner
        // a different table for g 'I'.
        csEbNeu.var.qxmanntmp = csEbNeu.var.qxmannt;
        if (csEbNeu.ts.mandant == 3) {
            csEbNeu.var.qxmannr = 0.35;
        } else if (csEbNeu.ts.mandant == 6) {
            csEbNeu.var.qxmannr = 0.10;
        } else if (Helper.istWertIn(csEbNeu.ts.modell, 5, 4, 8, 7)) {
            csEbNeu.var.qxmannr = 0.20;
        } else {
            csEbNeu.var.qxmannr = 0.35;
        }
        if (csEbNeu.ts.mandant == 3) {
            csEbNeu.var.qxmannbz = 0.80;
        } else {
            csEbNeu.var.qxmannbz = 0.85;
        }
        // qxmannrzr and qxmannrznr are set here and again below; qxmannrz takes its value in
        // between, so afterwards the two fields hold the partner's pair.
        if (csEbNeu.ts.mandant == 3) {
            csEbNeu.var.qxmannrzr = 0.80;
            csEbNeu.var.qxmannrznr = 0.80;
        } else {
            // Outside mandant 3, f 50 fixes both at 0.5 regardless of class or smoker flag.
            if (csEbNeu.ts.f == 50) {
                csEbNeu.var.qxmannrzr = 0.5;
                csEbNeu.var.qxmannrznr = 0.5;
            } else if (csEbNeu.var.rzklasse == 1) {
                csEbNeu.var.qxmannrzr = 0.9;
                csEbNeu.var.qxmannrznr = 0.85;
            } else if (csEbNeu.var.rzklasse == 2) {
                csEbNeu.var.qxmannrzr = 0.85;
                csEbNeu.var.qxmannrznr = 0.75;
            } else {
                csEbNeu.var.qxmannrzr = 0.95;
                csEbNeu.var.qxmannrznr = 0.90;
            }
        }
        if (csEbNeu.kz.raucher) {
            csEbNeu.var.qxmannrz = csEbNeu.var.qxmannrzr;
        } else {
            csEbNeu.var.qxmannrz = csEbNeu.var.qxmannrznr;
        }

        // Same rule for the partner with rzmpklasse, without the f 50 case.
        if (csEbNeu.ts.mandant == 3) {
            csEbNeu.var.qxmannrzr = 0.80;
            csEbNeu.var.qxmannrznr = 0.80;
        } else {
            if (csEbNeu.var.rzmpklasse == 1) {
                csEbNeu.var.qxmannrzr = 0.9;
                csEbNeu.var.qxmannrznr = 0.85;
            } else if (csEbNeu.var.rzmpklasse == 2) {
                csEbNeu.var.qxmannrzr = 0.85;
                csEbNeu.var.qxmannrznr = 0.75;
            } else {
                csEbNeu.var.qxmannrzr = 0.95;
                csEbNeu.var.qxmannrznr = 0.90;
            }
        }
        if (csEbNeu.kz.rauchermp) {
            csEbNeu.var.qxmannrzmp = csEbNeu.var.qxmannrzr;
        } else {
            csEbNeu.var.qxmannrzmp = csEbNeu.var.qxmannrznr;
        }
        csEbNeu.var.qxmannuz = 0.85;
        csEbNeu.var.qxmannuzmp = 0.85;
        csEbNeu.var.qxmannwiz = csEbNeu.var.qxmannr;
        return 0;

    }

    //Berechnung AEX2/3/4/5 und AEX
    public static void komwertePFL(HVe contract, HVi csEbNeu, KTPFL ktpfl) {
        //Pflegegrade 2 bis 5 = F, G, H, I mit A = lx, B = Dx, C = Nx, D = Mx;
        //CJXA..CJXD = Cx und CKXA..CKXD = Rx der Pflegegrade 2 bis 5
        double[] CEXD, CFXA, CFXB, CFXC, CFXD, CGXA, CGXB, CGXC,
        CGXD, CHXA, CHXB, CHXC, CHXD, CIXA, CIXB, CIXC, CIXD, CJXA, CJXB, CJXC,
        CJXD, CKXA, CKXB, CKXC, CKXD;

        // For each entry age from contract.x to 120, follows survivors for care grades 2 to 5,
        // builds their D, N, C, M and R columns with csEbNeu.v, and stores annuity factors in the
        // AEX arrays of ktpfl. The local arrays are reused across entry ages, and each pass
        // refills them from index x upward. The rate tables are loaded from index 1 in both
        // dimensions, so index 0 is never written here.
        CFXA = new double[122];
        CFXB = new double[122];
        CFXC = new double[122];
        CFXD = new double[122];
        CGXA = new double[122];
        CGXB = new double[122];
        CGXC = new double[122];
        CGXD = new double[122];
        CHXA = new double[122];
        CHXB = new double[122];
        CHXC = new double[122];
        CHXD = new double[122];
        CIXA = new double[122];
        CIXB = new double[122];
        CIXC = new double[122];
        CIXD = new double[122];
        CJXA = new double[122];
        CJXB = new double[122];
        CJXC = new double[122];
        CJXD = new double[122];
        CKXA = new double[122];
        CKXB = new double[122];
        CKXC = new double[122];
        CKXD = new double[122];
        CEXD = new double[122];

        for (int iz = 1; iz <= 121; iz = iz + 1) {
            for (int ir = 1; ir <= 5; ir = ir + 1) {
                // Rates are rounded to seven decimals before use.
                ktpfl.PF_QXI_1[iz][ir] = Helper.ru(Pflegewerte.PFL_QXI_1(iz, ir), 7);
                ktpfl.PF_QXI_2[iz][ir] = Helper.ru(Pflegewerte.PFL_QXI_2(iz, ir), 7);
                ktpfl.PF_IX[iz][ir] = Helper.ru(Pflegewerte.PFL_IX(iz, ir), 7);
            }
        }

        for (int x = contract.x; x < 121; x++) {
            // Each grade restarts at 1,000,000 at entry age x; the first year applies PF_QXI_1 and
            // later years PF_QXI_2.
            CIXA[(x)] = 1000000;
            CHXA[(x)] = 1000000;
            CGXA[(x)] = 1000000;
            CFXA[(x)] = 1000000;
            CFXA[(x + 1)] = 1000000 * (1 - ktpfl.PF_QXI_1[x][2]);
            CGXA[(x + 1)] = 1000000 * (1 - ktpfl.PF_QXI_1[x][3]);
            CHXA[(x + 1)] = 1000000 * (1 - ktpfl.PF_QXI_1[x][4]);
            CIXA[(x + 1)] = 1000000 * (1 - ktpfl.PF_QXI_1[x][5]);
            for (int i = x + 2; i <= 121; i++) {
                CFXA[(i)] = CFXA[(i - 1)] * (1 - ktpfl.PF_QXI_2[i - 1][2]);
                CGXA[(i)] = CGXA[(i - 1)] * (1 - ktpfl.PF_QXI_2[i - 1][3]);
                CHXA[(i)] = CHXA[(i - 1)] * (1 - ktpfl.PF_QXI_2[i - 1][4]);
                CIXA[(i)] = CIXA[(i - 1)] * (1 - ktpfl.PF_QXI_2[i - 1][5]);
            }

            // End values at 121 use v^121 for D and N and v^122 for C, M and R, so the backward
            // sums below start from the last age.
            CFXB[(121)] = Helper.pow(csEbNeu.v, 121.0) * CFXA[(121)];
            CGXB[(121)] = Helper.pow(csEbNeu.v, 121.0) * CGXA[(121)];
            CHXB[(121)] = Helper.pow(csEbNeu.v, 121.0) * CHXA[(121)];
            CIXB[(121)] = Helper.pow(csEbNeu.v, 121.0) * CIXA[(121)];


            CFXC[(121)] = Helper.pow(csEbNeu.v, 121.0) * CFXA[(121)];
            CGXC[(121)] = Helper.pow(csEbNeu.v, 121.0) * CGXA[(121)];
            CHXC[(121)] = Helper.pow(csEbNeu.v, 121.0) * CHXA[(121)];
            CIXC[(121)] = Helper.pow(csEbNeu.v, 121.0) * CIXA[(121)];

            CJXA[(121)] = Helper.pow(csEbNeu.v, 122.0) * CFXA[(121)];
            CJXB[(121)] = Helper.pow(csEbNeu.v, 122.0) * CGXA[(121)];
            CJXC[(121)] = Helper.pow(csEbNeu.v, 122.0) * CHXA[(121)];
            CJXD[(121)] = Helper.pow(csEbNeu.v, 122.0) * CIXA[(121)];

            CFXD[(121)] = Helper.pow(csEbNeu.v, 122.0) * CFXA[(121)];
            CGXD[(121)] = Helper.pow(csEbNeu.v, 122.0) * CGXA[(121)];
            CHXD[(121)] = Helper.pow(csEbNeu.v, 122.0) * CHXA[(121)];
            CIXD[(121)] = Helper.pow(csEbNeu.v, 122.0) * CIXA[(121)];

            CKXA[(121)] = Helper.pow(csEbNeu.v, 122.0) * CFXA[(121)];
            CKXB[(121)] = Helper.pow(csEbNeu.v, 122.0) * CGXA[(121)];
            CKXC[(121)] = Helper.pow(csEbNeu.v, 122.0) * CHXA[(121)];
            CKXD[(121)] = Helper.pow(csEbNeu.v, 122.0) * CIXA[(121)];

            // From 120 down to x: D = l·v^y, N adds D, C is the year's deaths discounted to y + 1,
            // M adds C, and R adds M.
            for (int y = 120; y >= x; y--) {
                CFXB[(y)] = CFXA[(y)] * Helper.pow(csEbNeu.v, y);
                CGXB[(y)] = CGXA[(y)] * Helper.pow(csEbNeu.v, y);
                CHXB[(y)] = CHXA[(y)] * Helper.pow(csEbNeu.v, y);
                CIXB[(y)] = CIXA[(y)] * Helper.pow(csEbNeu.v, y);

                CFXC[y] = CFXC[y + 1] + CFXB[y];
                CGXC[y] = CGXC[y + 1] + CGXB[y];
                CHXC[y] = CHXC[y + 1] + CHXB[y];
                CIXC[y] = CIXC[y + 1] + CIXB[y];

                CJXA[y] = (CFXA[y] - CFXA[y + 1]) * Helper.pow(csEbNeu.v, y + 1);
                CJXB[y] = (CGXA[y] - CGXA[y + 1]) * Helper.pow(csEbNeu.v, y + 1);
                CJXC[y] = (CHXA[y] - CHXA[y + 1]) * Helper.pow(csEbNeu.v, y + 1);
                CJXD[y] = (CIXA[y] - CIXA[y + 1]) * Helper.pow(csEbNeu.v, y + 1);

                CFXD[(y)] = CFXD[(y + 1)] + CJXA[(y)];
                CGXD[(y)] = CGXD[(y + 1)] + CJXB[(y)];
                CHXD[(y)] = CHXD[(y + 1)] + CJXC[(y)];
                CIXD[(y)] = CIXD[(y + 1)] + CJXD[(y)];

                CKXA[(y)] = CKXA[(y + 1)] + CFXD[(y)];
                CKXB[(y)] = CKXB[(y + 1)] + CGXD[(y)];
                CKXC[(y)] = CKXC[(y + 1)] + CHXD[(y)];
                CKXD[(y)] = CKXD[(y + 1)] + CIXD[(y)];
            }

            // Base factor: N/D at the entry age minus KJ, raised by 1 + gamma4.
            ktpfl.AEX2b[x] = (1 + csEbNeu.hv.kos.gamma4) * ((CFXC[(x)] / CFXB[(x)]) - (Formelsammlung.KJ(csEbNeu.var.zwrt, csEbNeu.ir)));
            ktpfl.AEX3b[x] = (1 + csEbNeu.hv.kos.gamma4) * ((CGXC[(x)] / CGXB[(x)]) - (Formelsammlung.KJ(csEbNeu.var.zwrt, csEbNeu.ir)));
            ktpfl.AEX4b[x] = (1 + csEbNeu.hv.kos.gamma4) * ((CHXC[(x)] / CHXB[(x)]) - (Formelsammlung.KJ(csEbNeu.var.zwrt, csEbNeu.ir)));
            ktpfl.AEX5b[x] = (1 + csEbNeu.hv.kos.gamma4) * ((CIXC[(x)] / CIXB[(x)]) - (Formelsammlung.KJ(csEbNeu.var.zwrt, csEbNeu.ir)));


            int zwx5;
            double zw;

            // For todrbez 2 a term over the first zwx5 years is added, built from M and R
            // differences between x and x + zwx5; the D > 0 checks avoid division by zero.
            if (csEbNeu.art.todrbez == 2) {
                zwx5 = csEbNeu.var.g;
                if (x < (120.0 - Helper.aru(zwx5, 0))) {

                    if (CFXB[(x)] > 0) {
                        // zw divides by zwrt, so zwrt must be non-zero; (zwrt + 1)·0.5/zwrt is 1
                        // for zwrt 1 and 0.625 for zwrt 4.
                        zw = (((CKXA[(x + 1)] - CKXA[(x + zwx5)]) - (((zwx5 - 1)) * (CKXA[(x + zwx5)] - CKXA[(x + zwx5 + 1)]))) + ((csEbNeu.var.zwrt + 1) * 0.5 / csEbNeu.var.zwrt * (CFXD[(x)] - CFXD[(x + zwx5)]))) / CFXB[(x)];
                        ktpfl.AEX2b[x] += (zwx5 * (CFXD[(x)] - CFXD[(x + zwx5)])) / CFXB[(x)] - (zw);
                    }
                    if (CGXB[(x)] > 0) {
                        zw = (((CKXB[(x + 1)] - CKXB[(x + zwx5)]) - (((zwx5 - 1)) * (CKXB[(x + zwx5)] - CKXB[(x + zwx5 + 1)]))) + ((csEbNeu.var.zwrt + 1) * 0.5 / csEbNeu.var.zwrt * (CGXD[(x)] - CGXD[(x + zwx5)]))) / CGXB[(x)];
                        ktpfl.AEX3b[x] += (zwx5 * (CGXD[(x)] - CGXD[(x + zwx5)])) / CGXB[(x)] - (zw);
                    }
                    if (CHXB[(x)] > 0) {
                        zw = (((CKXC[(x + 1)] - CKXC[(x + zwx5)]) - (((zwx5 - 1)) * (CKXC[(x + zwx5)] - CKXC[(x + zwx5 + 1)]))) + ((csEbNeu.var.zwrt + 1) * 0.5 / csEbNeu.var.zwrt * (CHXD[(x)] - CHXD[(x + zwx5)]))) / CHXB[(x)];
                        ktpfl.AEX4b[x] += (zwx5 * (CHXD[(x)] - CHXD[(x + zwx5)])) / CHXB[(x)] - (zw);
                    }
                    if (CIXB[(x)] > 0) {
                        zw = (((CKXD[(x + 1)] - CKXD[(x + zwx5)]) - (((zwx5 - 1)) * (CKXD[(x + zwx5)] - CKXD[(x + zwx5 + 1)]))) + ((csEbNeu.var.zwrt + 1) * 0.5 / csEbNeu.var.zwrt * (CIXD[(x)] - CIXD[(x + zwx5)]))) / CIXB[(x)];
                        ktpfl.AEX5b[x] += (zwx5 * (CIXD[(x)] - CIXD[(x + zwx5)])) / CIXB[(x)] - (zw);
                    }
                }
            }
            //Mittelwert der Alter x-1 und x

            ktpfl.AEX2[x - 1] = (ktpfl.AEX2b[(x)] + ktpfl.AEX2b[(x - 1)]) / 2.0;
            // Each averaged value reads the AEX b-array at x − 1, which the previous pass filled,
            // except at the first entry age; contract.x must be at least 1.
            ktpfl.AEX3[x - 1] = (ktpfl.AEX3b[(x)] + ktpfl.AEX3b[(x - 1)]) / 2.0;
            ktpfl.AEX4[x - 1] = (ktpfl.AEX4b[(x)] + ktpfl.AEX4b[(x - 1)]) / 2.0;
            ktpfl.AEX5[x - 1] = (ktpfl.AEX5b[(x)] + ktpfl.AEX5b[(x - 1)]) / 2.0;
            // The weights are the steps between consecutive PFLGRAD percentages; e.g. 0, 20, 50,
            // 80, 100 give 0.2, 0.3, 0.3 and 0.2 for grades 2 to 5.
            CEXD[(x - 1)] = (ktpfl.AEX2[(x - 1)] * (contract.PFLGRAD[1] - contract.PFLGRAD[0]) / 100.0) + (ktpfl.AEX3[(x - 1)] * (contract.PFLGRAD[2] - contract.PFLGRAD[1]) / 100.0) + (ktpfl.AEX4[(x - 1)] * (contract.PFLGRAD[3] - contract.PFLGRAD[2]) / 100.0) + (ktpfl.AEX5[(x - 1)] * (contract.PFLGRAD[4] - contract.PFLGRAD[3]) / 100.0);
            // AEXb applies the same weights to the factors at x before averaging.
            ktpfl.AEXb[(x)] = (ktpfl.AEX2b[(x)] * (contract.PFLGRAD[1] - contract.PFLGRAD[0]) / 100.0) + (ktpfl.AEX3b[(x)] * (contract.PFLGRAD[2] - contract.PFLGRAD[1]) / 100.0) + (ktpfl.AEX4b[(x)] * (contract.PFLGRAD[3] - contract.PFLGRAD[2]) / 100.0) + (ktpfl.AEX5b[(x)] * (contract.PFLGRAD[4] - contract.PFLGRAD[3]) / 100.0);
        }

    }
}
