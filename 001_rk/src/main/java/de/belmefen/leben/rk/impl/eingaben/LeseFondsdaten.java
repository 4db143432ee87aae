/*
 * Reads fund data from a FondsdatenIF source and writes it into the shared HVe, HVi and UKO
 * objects. leseFondsdaten picks one branch from schl, vi.art.gw, vi.ts.f and vi.ts.g. That branch
 * fills the per-fund OGC, key and risk-class arrays, and sometimes the RoK values, through the
 * private readers. Afterwards it converts OGC to fractions and forms weighted sums over the first
 * five funds. Every reader skips fund ID 0 and throws TRException when a non-zero ID yields no
 * data.
 */
package de.belmefen.leben.rk.impl.eingaben;

import de.belmefen.leben.rk.fonds.FondsdatenIF;
import de.belmefen.leben.rk.fonds.model.FondsdatenVO;
import de.belmefen.leben.rk.impl.TRException;
import de.belmefen.leben.rk.impl.model.HVi;
import de.belmefen.leben.rk.impl.model.UKO;
import de.belmefen.leben.rk.model.HVe;
import de.belmefen.leben.rk.util.Helper;
import de.belmefen.leben.rk.util.MEMSET;

public class LeseFondsdaten {

    /**
     * Lookup source for each read below; it is asked once per non-zero fund ID and read value.
     */
    private final FondsdatenIF fondsdaten;

    public LeseFondsdaten(FondsdatenIF fondsdaten) {
        this.fondsdaten = fondsdaten;
    }

    /**
     * Branches are tested in order and only the first match runs, so schl 3 or 6 with gw 27 wins
     * over any vi.ts.f or vi.ts.g case. If none matches, nothing is read, but the scaling and
     * weighted sums below still run on whatever the arrays already hold.
     */
    public void leseFondsdaten(final HVe ve, final HVi vi, final UKO uko, final short schl) {
        if (schl == 3 && vi.art.gw == 27) {
            vi.OGCFonds[0] = leseOGC(ve.FONDSID[0]);
            vi.SDFonds[0] = leseFoSchl(ve.FONDSID[0], schl);
            vi.risikoklasseFonds[0] = leseRisikoeinstufung(ve.FONDSID[0]);      // Risikoklasse
            MEMSET.setzeArray(ve.PRANLFONDS);
            ve.PRANLFONDS[0] = 100;
        } else if (schl == 6 && vi.art.gw == 27) {
            vi.OGCFonds[0] = leseOGC(ve.FONDSID[0]);
            vi.SDFonds[0] = leseFoSchl(ve.FONDSID[0], schl);
            vi.risikoklasseFonds[0] = leseRisikoeinstufung(ve.FONDSID[0]);      // Risikoklasse
            MEMSET.setzeArray(ve.PRANLFONDS);
            ve.PRANLFONDS[0] = 100;
        } else if(vi.ts.f ==  60) {
            int fondsId = 664;
            vi.OGCRoK = leseOGC(fondsId);
            // OGCFonds[0] is copied before OGCRoK is divided, so it stays in percent until the
            // loop below scales it; swapping these lines would divide it twice.
            vi.OGCFonds[0] = vi.OGCRoK;
            vi.OGCRoK /= 100.;
            vi.SDRoK = leseFoSchl(fondsId, schl);
            vi.SDFonds[0] = vi.SDRoK;
            vi.SDRoK /= 100.;
            MEMSET.setzeArray(ve.PRANLFONDS);
            ve.PRANLFONDS[0] = 100;
        }
        else if (vi.ts.f ==  287) {
            int fondsId = 109;
            // The incoming FONDSID[0] is overwritten, so the fund read below and any later user of
            // ve.FONDSID see 695.
            ve.FONDSID[0] = 695;
            vi.OGCZert = 0;
            // IEV comes from the OGC of a different fund than FONDSID[0] and is scaled here,
            // because the loop below scales only OGCFonds.
            vi.IEV = leseOGC(fondsId);
            vi.IEV /= 100.;
            vi.OGCFonds[0] = leseOGC(ve.FONDSID[0]);
            vi.SDFonds[0] = leseFoSchl(ve.FONDSID[0], schl);
            vi.risikoklasseFonds[0] = leseRisikoeinstufung(ve.FONDSID[0]);      // Risikoklasse
            MEMSET.setzeArray(ve.PRANLFONDS);
            ve.PRANLFONDS[0] = 100;
        }
        else if (Helper.istWertIn(vi.ts.f, 294., 295.)) {
            int fondsId = 664;
            vi.OGCRoK = leseOGC(fondsId);
            vi.OGCRoK /= 100.;
            vi.SDRoK = leseFoSchl(fondsId, schl);
            vi.SDRoK /= 100.;
            // The array readers cover every FONDSID slot and leave slots with ID 0 unchanged;
            // PRANLFONDS keeps its input weights here.
            leseOGC(ve.FONDSID, vi.OGCFonds);
            leseFoSchl(ve.FONDSID, schl, vi.SDFonds);
            leseRisikoeinstufung(ve.FONDSID, vi.risikoklasseFonds);      // Risikoklasse
        } else if (vi.ts.f == 296) {
            // lese nur RoK, der immer zu 100% benutzt wird
            int fondsId = 697;
            // The chained assignment stores the unscaled value in OGCFonds[0] before OGCRoK is
            // divided, matching the order used for fund 664 above.
            vi.OGCFonds[0] = vi.OGCRoK = leseOGC(fondsId);
            vi.OGCRoK /= 100.;
            vi.SDFonds[0] = vi.SDRoK = leseFoSchl(fondsId, schl);
            vi.SDRoK /= 100.;
            MEMSET.setzeArray(ve.PRANLFONDS);
            ve.PRANLFONDS[0] = 100;
        } else if (vi.ts.g == 'P') {
            int fondsId = 664;
            // As with 287, FONDSID[0] is replaced before its data are read, while the RoK values
            // come from fund 664.
            ve.FONDSID[0] = 663;
            vi.OGCRoK = leseOGC(fondsId);
            vi.OGCRoK /= 100.;
            vi.SDRoK = leseFoSchl(fondsId, schl);
            vi.SDRoK /= 100.;
            vi.OGCFonds[0] = leseOGC(ve.FONDSID[0]);
            vi.SDFonds[0] = leseFoSchl(ve.FONDSID[0], schl);
            vi.risikoklasseFonds[0] = leseRisikoeinstufung(ve.FONDSID[0]);      // Risikoklasse
            MEMSET.setzeArray(ve.PRANLFONDS);
            ve.PRANLFONDS[0] = 100;
        } else if (vi.ts.g == 'S' && Helper.istWertIn(vi.art.gw, 27., 5.)) {
            leseOGC(ve.FONDSID, vi.OGCFonds);
            // No key values are read in this branch; SDFonds is only passed to MEMSET.setzeArray,
            // and the risk classes come from all FONDSID slots.
            MEMSET.setzeArray(vi.SDFonds);
            leseRisikoeinstufung(ve.FONDSID, vi.risikoklasseFonds);      // Risikoklasse
        } else if (vi.art.gw == 27) {
            vi.OGCFonds[0] = leseOGC(ve.FONDSID[0]);
            vi.SDFonds[0] = leseFoSchl(ve.FONDSID[0], schl);
            vi.risikoklasseFonds[0] = leseRisikoeinstufung(ve.FONDSID[0]);      // Risikoklasse
            MEMSET.setzeArray(ve.PRANLFONDS);
            ve.PRANLFONDS[0] = 100;
        }

        // OGC-Werte von Prozent in Anteile umrechnen
        for (int i=0; i < vi.OGCFonds.length; i++) {
            // Divides every entry, including any not set in this call; SDFonds and the risk
            // classes are not scaled here.
            vi.OGCFonds[i] = vi.OGCFonds[i]/100.;
        }

        // Uses slots 0 to 4 only, so both arrays need at least five entries. Example: with
        // PRANLFONDS[0]=100, the other weights 0 and a read OGC of 1.5, OGCFonds[0] is 0.015 and
        // the sum is 0.01*100*0.015 = 0.015, then passed with 5 to Helper.ru.
        vi.OGCFondsGew = Helper.ru(0.01 * (ve.PRANLFONDS[0] * vi.OGCFonds[0] + ve.PRANLFONDS[1] * vi.OGCFonds[1] +
                ve.PRANLFONDS[2] * vi.OGCFonds[2] + ve.PRANLFONDS[3] * vi.OGCFonds[3] + ve.PRANLFONDS[4] * vi.OGCFonds[4]), 5);

        // Same weighting as above, but SDFonds still holds the values as read, so the result is in
        // the units of the chosen key.
        uko.sdFondsGew = Helper.aru(0.01 * (ve.PRANLFONDS[0] * vi.SDFonds[0] + ve.PRANLFONDS[1] * vi.SDFonds[1] +
                ve.PRANLFONDS[2] * vi.SDFonds[2] + ve.PRANLFONDS[3] * vi.SDFonds[3] + ve.PRANLFONDS[4] * vi.SDFonds[4]), 5);

        // Copied as it stands, so a branch that did not read RoK leaves the earlier vi.SDRoK value
        // in place.
        uko.sdRokGew = vi.SDRoK;
    }

    /**
     * Returns 0.0 for fund ID 0 without a lookup; schl selects key 3, 6, 7 or 15, and any other
     * value falls back to key 1.
     */
    private double leseFoSchl(final int fondsId, final int schl) {
        double wert = 0.0;
        if (fondsId != 0) {
            final FondsdatenVO fondsdaten = this.fondsdaten.getFondsdaten(fondsId);
            
            if(fondsdaten == null) {
                throw new TRException(String.format("Fondsdaten mit ID '%d' konnten nicht aus der Fonds-DB " + 
                                "gelesen werden", fondsId));
            }
            
            switch (schl) {
                case   3: wert = fondsdaten.getFoSchl3(); break;
                case   6: wert = fondsdaten.getFoSchl6(); break;
                case   7: wert = fondsdaten.getFoSchl7(); break;
                case  15: wert = fondsdaten.getFoSchl15(); break;
                default : wert = fondsdaten.getFoSchl1(); break;
            }
        }

        return wert;
    }

    /**
     * Writes only slots whose ID is non-zero, so schlWerte must be at least as long as fondsIds
     * and keeps its old values where the ID is 0.
     */
    private void leseFoSchl(final int[] fondsIds, final int schl, final double[] schlWerte) {
        // liest Ergebniswerte fuer Fondsschluessel fuer Ergebnisvektor:
        // Parameter: vektor mit fondsId-Ausgangswerten
        //            schluessel des zu lesenden Wertes
        //            vektor der Ergebniswerte

        for (int i=0; i < fondsIds.length; i++) {
            if (fondsIds[i] != 0) {
                final FondsdatenVO fondsdaten = this.fondsdaten.getFondsdaten(fondsIds[i]);
                
                if(fondsdaten == null) {
                    throw new TRException(String.format("Fondsdaten mit ID '%d' konnten nicht aus der Fonds-DB " + 
                                    "gelesen werden", fondsIds[i]));
                }
                
                double wert = 0.0;
                switch (schl) {
                    case   3: wert = fondsdaten.getFoSchl3(); break;
                    case   6: wert = fondsdaten.getFoSchl6(); break;
                    case   7: wert = fondsdaten.getFoSchl7(); break;
                    case  15: wert = fondsdaten.getFoSchl15(); break;
                    default : wert = fondsdaten.getFoSchl1(); break;
                }
                schlWerte[i] = wert;
            }
        }
    }

    /**
     * Returns the OGC value as stored, in percent, for ID 0 it returns 0.0; the caller does the
     * division by 100.
     */
    private double leseOGC(final int fondsId) {
        double wert = 0.0;
        if (fondsId != 0) {
            final FondsdatenVO fondsdaten = this.fondsdaten.getFondsdaten(fondsId);
            
            if(fondsdaten == null) {
                throw new TRException(String.format("Fondsdaten mit ID '%d' konnten nicht aus der Fonds-DB " + 
                                "gelesen werden", fondsId));
            }
            
            wert = fondsdaten.getOgc();
        }

        return wert;
    }

    /**
     * The first unreadable non-zero ID throws, leaving earlier slots already written and later
     * ones unchanged.
     */
    private void leseOGC(final int[] fondsIds, final double[] ogcWerte) {

        for (int i=0; i < fondsIds.length; i++) {
            if (fondsIds[i] != 0) {
                final FondsdatenVO fondsdaten = this.fondsdaten.getFondsdaten(fondsIds[i]);
                
                if(fondsdaten == null) {
                    throw new TRException(String.format("Fondsdaten mit ID '%d' konnten nicht aus der Fonds-DB " + 
                                    "gelesen werden", fondsIds[i]));
                }
                
                ogcWerte[i] = fondsdaten.getOgc();
            }
        }
    }

    private short leseRisikoeinstufung(final int fondsId) {
        // liest Risikoeinstufung aus Fonds
        // 0-nicht risikoklassifiziert

        short risikoklasse = 0;
        if (fondsId != 0) {
            final FondsdatenVO fondsdaten = this.fondsdaten.getFondsdaten(fondsId);
            
            if(fondsdaten == null) {
                throw new TRException(String.format("Fondsdaten mit ID '%d' konnten nicht aus der Fonds-DB " + 
                                "gelesen werden", fondsId));
            }
            
            risikoklasse = fondsdaten.getRisikoeinstufung();
        }

        return risikoklasse;
    }

    /**
     * Same slot rules as the other array readers: ID 0 leaves risikoklassen[i] untouched and the
     * target must cover fondsIds.
     */
    private void leseRisikoeinstufung(final int[] fondsIds, short[] risikoklassen) {
        // liest Risikoeinstufung aus Fonds zu Vektor

        for (int i=0; i < fondsIds.length; i++) {
            if (fondsIds[i] != 0) {
                final FondsdatenVO fondsdaten = this.fondsdaten.getFondsdaten(fondsIds[i]);
                
                if(fondsdaten == null) {
                    throw new TRException(String.format("Fondsdaten mit ID '%d' konnten nicht aus der Fonds-DB " + 
                                    "gelesen werden", fondsIds[i]));
                }
                
                risikoklassen[i] = fondsdaten.getRisikoeinstufung();
            }
        }
    }
}
