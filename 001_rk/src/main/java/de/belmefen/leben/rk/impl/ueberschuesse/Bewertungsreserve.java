/*
 * Computes the valuation reserve figures for year i and column ntrm, writing them in place into
 * the arrays of a UKO. bewertungsreserve uses table id 0 for excluded contracts. For all others it
 * derives a reserve id and an interest id from artBwSubstan and the contract's kind, modell, f,
 * payment mode and rab. ermittleBewertungsreserve copies the loaded table row into eight arrays,
 * and ermittleZinsBewertungsreserve sets bwzi. Both helpers throw TRException when the product
 * model has no entry. Rows above hv.n copy row hv.n, so row hv.n must already be computed.
 */
package de.belmefen.leben.rk.impl.ueberschuesse;

import de.belmefen.leben.rk.impl.TRException;
import de.belmefen.leben.rk.impl.model.HVi;
import de.belmefen.leben.rk.impl.model.UKO;
import de.belmefen.leben.rk.produkt.ProduktmodellIF;
import de.belmefen.leben.rk.produkt.model.BewertungsreserveVO;
import de.belmefen.leben.rk.produkt.model.ZinsBewertungsreserveVO;
import de.belmefen.leben.rk.util.Helper;

/**
 * Ermittlung der Bewertungsreserve.
 */
class Bewertungsreserve {

    private final ProduktmodellIF produktModell;

    Bewertungsreserve(ProduktmodellIF produktModell) {
        super();
        this.produktModell = produktModell;
    }

    /**
     * Rechnerische Bewertungsreserve BW[i][ntrm]
     * 
     * @param vertragsInfo      Vertragsdaten
     * @param riskParameters    Risikoparameter
     * @param nst               nicht verwendet
     * @param ntrm              zweiter Index der Bewertungsreserve-Felder
     * @param i                 Berechnungsjahr
     * @param n                 Laufzeit
     * @param artBwSubstan      Art der Substanzbewertung (3, 6 oder sonstige)
     * @return Bewertungsreserve BW[i][ntrm]
     */
    double bewertungsreserve(
    		HVi vertragsInfo, 
    		UKO riskParameters, 
    		double nst, 
    		int ntrm,
            int i, 
            int n, 
            short artBwSubstan) {

        // Cleared up front. On both paths ermittleBewertungsreserve then overwrites it from the
        // loaded row.
        riskParameters.BWBZ[i][ntrm] = 0d;

        boolean breturn = false;

        if (riskParameters.keinebw) {
            breturn = true;
        } else {
            breturn = Helper.istWertIn(vertragsInfo.ts.g, 73d, 83d)
                || Helper.istWertIn(vertragsInfo.ts.f, 287d, 536d) 
                || Helper.istWertIn(vertragsInfo.art.gw, 10d, 13d, 14d, 21d);
        }

        // On this path the loaded values are not divided by 100, and bwzi12 is not recomputed.
        if (breturn) {
            ermittleBewertungsreserve(0, riskParameters, i, ntrm);
            riskParameters.BWFONDS[i][ntrm] = 0d;
            riskParameters.BWROK[i][ntrm] = 0d;
            ermittleZinsBewertungsreserve(0, riskParameters);
        } else {
            int strategie = 0;
            int strategz = 0;
            // Flags: payment mode 5 gives zw 1, and rab 140 gives rab 1. Both feed the reserve id
            // below.
            int zw = vertragsInfo.var.zw == 5 ? 1 : 0;
            int rab = vertragsInfo.ts.rab == 140 ? 1 : 0;
            int kz = 0;

            // artBwSubstan 3 uses ids 0 and 0, and artBwSubstan 6 uses 601 or 602 with interest id
            // 61. Any other value builds the id from kz.
            if (artBwSubstan == 3) {
                strategie = 0;
                strategz = 0;
            } else if (artBwSubstan == 6) {
                strategie = 601 + zw;
                strategz = 61;
            } else {
                // The first matching condition picks kz, so f 50 gives 0 even for a 'K', 'F' or
                // 'P' contract.
                if (Helper.istWertIn(vertragsInfo.ts.f, 50d)) {
                    kz = 0;
                } else if (vertragsInfo.ts.g == 'K') {
                    kz = 5;
                } else if (vertragsInfo.ts.g == 'F') {
                    if (Helper.istWertIn(vertragsInfo.ts.modell, 5d, 8d)) {
                        kz = 50;
                    } else if (vertragsInfo.ts.modell == 11) {
                        kz = 55;
                    } else {
                        kz = 10;
                    }
                } else if (vertragsInfo.ts.g == 'P') {
                    kz = 60;
                } else if (vertragsInfo.ts.modell == 11) {
                    kz = Helper.istWertIn(vertragsInfo.ts.f, 521d) ? 45 : 25;
                } else {
                    kz = vertragsInfo.ts.f == 521 
                            ? 30 
                            : Helper.istWertIn(vertragsInfo.ts.f, 530d, 535d) 
                                ? 35 
                                : 40;
                }

                // Example: artBwSubstan 2, kz 40, zw 1 and rab 1 give 40 + 200 + 1 + 2 = 243, and
                // strategz = 1 + 20 = 21.
                strategie = kz + artBwSubstan * 100 + zw + 2 * rab;
                strategz = 1 + artBwSubstan * 10;
            }

            BewertungsreserveVO werte = ermittleBewertungsreserve(strategie, riskParameters, i, ntrm);
            // Sets bwzi, which the monthly rate at the end of the else branch reads.
            ermittleZinsBewertungsreserve(strategz, riskParameters);

            double bwerh = werte.getBWERH();
            double bwerh2 = werte.getBWERH2();

            // For payment mode 5, the years below 13 add BWERH, floored at 0. Other modes add
            // BWERH2 only within the term, and only when n < 13 and i < 13 + ntrm.
            if (vertragsInfo.var.zw == 5) {
                if (i < 13) {
                    riskParameters.BW[i][ntrm] = Math.max(0d, riskParameters.BW[i][ntrm] + bwerh);
                    riskParameters.BWWAZ[i][ntrm] = Math.max(0d, riskParameters.BWWAZ[i][ntrm] + bwerh);
                    riskParameters.BWWIZ[i][ntrm] = Math.max(0d, riskParameters.BWWIZ[i][ntrm] + bwerh);
                }
            } else if (i <= vertragsInfo.hv.n) {
                if (n < 13 && i < 13 + ntrm) {
                    riskParameters.BW[i][ntrm] = 
                            Math.max(0d, riskParameters.BW[i][ntrm] + bwerh2);
                    riskParameters.BWWAZ[i][ntrm] = 
                            Math.max(0d, riskParameters.BWWAZ[i][ntrm] + bwerh2);
                    riskParameters.BWWIZ[i][ntrm] = 
                            Math.max(0d, riskParameters.BWWIZ[i][ntrm] + bwerh2);
                }
            } else {
                // Beyond the term, row hv.n is already divided, so the factor 100 cancels the
                // division below. For example, 0.8 becomes 80 and then 0.8 again.
                riskParameters.BW[i][ntrm] = riskParameters.BW[vertragsInfo.hv.n][ntrm] * 100d;
                riskParameters.BWWAZ[i][ntrm] = riskParameters.BWWAZ[vertragsInfo.hv.n][ntrm] * 100d;
                riskParameters.BWWIZ[i][ntrm] = riskParameters.BWWIZ[vertragsInfo.hv.n][ntrm] * 100d;
            }

            if (i < 13) {
                // BWZ adds BWERH in the first twelve years whatever the payment mode.
                riskParameters.BWZ[i][ntrm] = Math.max(0d, riskParameters.BWZ[i][ntrm] + bwerh);
            }

            // Turns the table percentages into fractions. BWFONDS is taken from BWH, and BWROK is
            // always zero on this path.
            riskParameters.BW[i][ntrm] = riskParameters.BW[i][ntrm] / 100d;
            riskParameters.BWBON[i][ntrm] = riskParameters.BWBON[i][ntrm] / 100d;
            riskParameters.BWFONDS[i][ntrm] = riskParameters.BWH[i][ntrm] / 100d;
            riskParameters.BWROK[i][ntrm] = 0d;
            riskParameters.BWZ[i][ntrm] = riskParameters.BWZ[i][ntrm] / 100d;
            riskParameters.BWBFR[i][ntrm] = riskParameters.BWBFR[i][ntrm] / 100d;
            riskParameters.BWWIZ[i][ntrm] = riskParameters.BWWIZ[i][ntrm] / 100d;
            riskParameters.BWWAZ[i][ntrm] = riskParameters.BWWAZ[i][ntrm] / 100d;

            // Derives a monthly rate from the annual bwzi as (1 + bwzi) raised to 1/12 via
            // Helper.pow, minus 1.
            riskParameters.bwzi12 = Helper.pow(1d + riskParameters.bwzi, 1d / 12d) - 1d;
        }

        return riskParameters.BW[i][ntrm];
    }

    /**
     * Loads the reserve row for the given id, copies eight of its values into the arrays at
     * [i][ntrm], and returns the row so that the caller can read BWERH and BWERH2.
     */
    private BewertungsreserveVO ermittleBewertungsreserve(
            int strategie, 
            UKO riskParameters, 
            int i, 
            int ntrm) {
        
        BewertungsreserveVO bewertungsreserveWerte = produktModell.getBewertungsreserveWerte(strategie);

        if (bewertungsreserveWerte == null) {
            throw new TRException(String.format(
                    "Bewertungsreserve mit ID '%d' konnte nicht aus dem Produktmodell gelesen werden",
                    strategie));
        }
        riskParameters.BW[i][ntrm] = bewertungsreserveWerte.getBW();
        riskParameters.BWBFR[i][ntrm] = bewertungsreserveWerte.getBWBFR();
        riskParameters.BWBON[i][ntrm] = bewertungsreserveWerte.getBWBON();
        riskParameters.BWBZ[i][ntrm] = bewertungsreserveWerte.getBWBZ();
        riskParameters.BWWAZ[i][ntrm] = bewertungsreserveWerte.getBWWAZ();
        riskParameters.BWWIZ[i][ntrm] = bewertungsreserveWerte.getBWWIZ();
        riskParameters.BWZ[i][ntrm] = bewertungsreserveWerte.getBWZ();
        riskParameters.BWH[i][ntrm] = bewertungsreserveWerte.getBWH();
        return bewertungsreserveWerte;
    }

    /**
     * Loads the interest row for the given id and stores its BWZI value in riskParameters.bwzi.
     */
    private ZinsBewertungsreserveVO ermittleZinsBewertungsreserve(
            int strategz, 
            UKO riskParameters) {
        
        ZinsBewertungsreserveVO zinsBewertungsreserveWerte = 
                produktModell
                    .getZinsBewertungsreserveWerte(strategz);

        if (zinsBewertungsreserveWerte == null) {
            throw new TRException(String.format(
                    "Zins Bewertungsreserve mit ID '%d' konnte nicht aus dem Produktmodell gelesen werden",
                    strategz));
        }
        riskParameters.bwzi = zinsBewertungsreserveWerte.getBWZI();
        return zinsBewertungsreserveWerte;
    }

}
