/*
 * Builds the PRIIP-Id of a contract and stores it in vertragsInfo.PRIIPID. ermittlePriipID first
 * sends certain mandant, modell, g, s, f and gw values to the fixed result "0". For every other
 * contract it derives eleven integer fields from vertragsInfo and contractData and assigns the
 * static width fields. It then formats the fields with the pattern from baueFormatstring, which
 * reads those static widths, so the widths must be assigned before the pattern is built.
 * indexMaxAnlage supplies the fund id for contracts whose fund field depends on the fund shares.
 */
package de.belmefen.leben.rk.impl.priipdaten;

import de.belmefen.leben.rk.impl.model.HVi;
import de.belmefen.leben.rk.model.HVe;
import de.belmefen.leben.rk.util.Helper;

/**
 * Ermittlung der PRIIP-ID.
 */
public final class PRIIPDaten {

    /**
     * Breite in der PRIIP-Id für Risikoträger.
     */
    private static int risikotraeger_width;
    /**
     * Breite in der PRIIP-Id für Konsortial-ID.
     */
    private static int konsortialid_width;
    /**
     * Breite in der PRIIP-Id für TSF.
     */
    private static int tsf_width;
    /**
     * Breite in der PRIIP-Id für TSR.
     */
    private static int tsr_width;
    /**
     * Breite in der PRIIP-Id für BRM.
     */
    private static int brm_width;
    /**
     * Breite in der PRIIP-Id für Zahlweise.
     */
    private static int zw_width;
    /**
     * Breite in der PRIIP-Id für Laufzeit.
     */
    private static int n_width;
    /**
     * Breite in der PRIIP-Id für GW-Art.
     */
    private static int gwart_width;
    /**
     * Breite in der PRIIP-Id für Garantieniveau.
     */
    private static int garniv_width;
    /**
     * Breite in der PRIIP-Id für Fonds-Id.
     */
    private static int fondsid_width;
    /**
     * Breite in der PRIIP-Id für Pflegepaket.
     */
    private static int pflpaket_width;

    /**
     * Private so that the class is used only through its static methods.
     */
    private PRIIPDaten() {
        // nix
    }

    /**
     * Ermittlung der PRIIP-Id; das Ergebnis wird in vertragsInfo.PRIIPID abgelegt
     * ("0", falls keine PRIIP-Id gebildet wird).
     * 
     * @param contractData  Vertragswerte
     * @param vertragsInfo  Vertragsinformationen
     */
    public static void ermittlePriipID(
            HVe contractData, 
            HVi vertragsInfo) {

        if (Helper.istWertIn(vertragsInfo.ts.mandant, 3d, 6d) 
                || Helper.istWertIn(vertragsInfo.ts.modell, 5d, 4d, 3d, 8d, 11d, 10d) 
                || Helper.istWertIn(vertragsInfo.ts.g, 73d, 83d) 
                || vertragsInfo.ts.s 
                || vertragsInfo.ts.f == 41 
                || vertragsInfo.art.gw == 21) {
            				
            // "0" is the marker for a contract that gets no PRIIP-Id.
            vertragsInfo.PRIIPID = "0";	
            
        } else {
        	
            risikotraeger_width = 1;
            // Mandant 7 gives 2, mandant 15 gives 3, and every other mandant gives 1.
            int risikotraeger =
                vertragsInfo.ts.mandant == 7 ? 2 
                : vertragsInfo.ts.mandant == 15 ? 3 
                : 1;
            
            konsortialid_width = 3;
            short konsortialid = vertragsInfo.hv.konsortID;
            
            tsf_width = 3;
            int tsf = vertragsInfo.ts.f;
            
            tsr_width = 1;
            int tsr = 1;
            
            brm_width = 1;
            int brm = 1;
            
            zw_width = 1;
            // 1 for payment mode 5, otherwise 0.
            int zw =
                vertragsInfo.var.zw == 5 ? 1 : 0;
            
            n_width = 2;
            // Maps the term hv.n to a class value, and the first matching branch wins. With no
            // special case, hv.n = 25 fails < 13 and < 21 but passes < 31, so n = 30. For f 60,
            // hv.n = 5 gives 5. For f 295, verwandt 1 gives 66 and verwandt 2 gives 59. Any other
            // verwandt value falls through to the default bands.
            int n = 
                vertragsInfo.ts.f == 41 
                    ? vertragsInfo.hv.n < 43 ? 42 
                      : vertragsInfo.hv.n < 51 ? 50 
                      : vertragsInfo.hv.n < 61 ? 60 
                      : 70
                  : vertragsInfo.ts.f == 50
                    ? (vertragsInfo.hv.n < 33 ? 22 
                        : vertragsInfo.hv.n < 41 ? 30 
                        : vertragsInfo.hv.n < 51 ? 40 
                        : 50)
                  : vertragsInfo.ts.g == 'P' || vertragsInfo.ts.f == 50 
                    ? (vertragsInfo.hv.n < 23 ? 22 
                        : vertragsInfo.hv.n < 31 ? 30 
                        : vertragsInfo.hv.n < 41 ? 40 
                        : 50)
                  : vertragsInfo.ts.f == 60 
                    ? (vertragsInfo.hv.n < 5 ? 4 
                        : vertragsInfo.hv.n < 6 ? 5 
                        : vertragsInfo.hv.n < 7 ? 6 
                        : 11)
                  : vertragsInfo.ts.f == 295 && Helper.istWertIn(vertragsInfo.art.verwandt, 2d, 1d) 
                    ? (vertragsInfo.art.verwandt == 1 ? 66 : 59)
                  : vertragsInfo.ts.f == 525 
                  	? (vertragsInfo.hv.n < 19 ? 18 : 23)
                  : vertragsInfo.hv.n < 13 ? 12 
                    : vertragsInfo.hv.n < 21 ? 20 
                    : vertragsInfo.hv.n < 31 ? 30 
                    : 40;
            
            gwart_width = 2;
            // Passes gw values 12, 10, 27 and 21 through unchanged and maps every other value to
            // 20.
            int gwart =
                vertragsInfo.art.gw == 12 ? 12 
                : vertragsInfo.art.gw == 10 ? 10 
                : vertragsInfo.art.gw == 27 ? 27 
                : vertragsInfo.art.gw == 21 ? 21 
                : 20;
            
            garniv_width = 1;
            int garniv = 0;
            
            if (vertragsInfo.ts.f == 295) { 
                // Only f 295 sets a guarantee level. For example, contractData.garniv = 60 fails <
                // 25 and < 50 but passes < 75, so garniv = 5, and 95 or more gives 9.
                garniv = contractData.garniv < 25 ? 0 
                        : contractData.garniv < 50 ? 2 
                        : contractData.garniv < 75 ? 5 
                        : contractData.garniv < 95 ? 7 : 9;
            }
            
            fondsid_width = 3;
            int fondsId = 0;
            
            // The f checks come before the g and gw checks, so a 'P' contract with f 60 gets 664,
            // not 663. A contract that matches no branch keeps fund id 0.
            if (vertragsInfo.ts.f == 60) { 
                fondsId = 664; 
            } else if (vertragsInfo.ts.f == 287) { 
                fondsId = 695;
            } else if (vertragsInfo.ts.f == 295) {
                fondsId = indexMaxAnlage(contractData.PRANLFONDS, contractData.FONDSID);
            } else if (vertragsInfo.ts.f == 296) {
                fondsId = 697;
            } else if (vertragsInfo.ts.g == 'S' 
                    && Helper.istWertIn(vertragsInfo.art.gw, 27d, 5d)) { 
                fondsId = indexMaxAnlage(contractData.PRANLFONDS, contractData.FONDSID);
            } else if (vertragsInfo.ts.g == 'P') {
                fondsId = 663; 
            } else if (vertragsInfo.art.gw == 27) {
                fondsId = 501; 
            }
            
            pflpaket_width = 2;
            // Only 'P' contracts carry contractData.pflPaket; all others put 0 in this field.
            int pflpaket =
            	vertragsInfo.ts.g == 'P' 
                  ? contractData.pflPaket 
                  : 0;
            
            // Each width is a minimum, not a maximum: a value with more digits widens the Id and
            // shifts every later field. Example: fields 1, 5, 123, 1, 1, 0, 30, 20, 0, 0, 0 give
            // "10051231103020000000", which is 20 digits.
            String priipid = String.format(
                    baueFormatstring(), 
                    risikotraeger, 
                    (int) konsortialid, 
                    tsf, 
                    tsr, 
                    brm, 
                    zw, 
                    n, 
                    gwart, 
                    garniv, 
                    fondsId, 
                    pflpaket);
                    
            vertragsInfo.PRIIPID = priipid;    
        }
    }

    /**
     * Baut den Formatstring für die PRIIP-Id.
     * @return Formatstring
     */	
    private static String baueFormatstring() {
        
        // Emits one "%0<width>d" per field, for example "%01d" for risikotraeger_width 1. The
        // patterns follow the argument order used in ermittlePriipID. The widths are static and
        // start at 0, so the pattern is only meaningful after ermittlePriipID has assigned them.
        String label1 = "%0";
        String label2 = "d";

        StringBuilder sb = new StringBuilder();
        sb.append(label1).append(risikotraeger_width).append(label2)
            .append(label1).append(konsortialid_width).append(label2)
            .append(label1).append(tsf_width).append(label2)
            .append(label1).append(tsr_width).append(label2)
            .append(label1).append(brm_width).append(label2)
            .append(label1).append(zw_width).append(label2)
            .append(label1).append(n_width).append(label2)
            .append(label1).append(gwart_width).append(label2)
            .append(label1).append(garniv_width).append(label2)
            .append(label1).append(fondsid_width).append(label2)
            .append(label1).append(pflpaket_width).append(label2);
        
        return sb.toString();
    }

    /**
     * Bestimmung der Anlage, mit größter Fondsbeteiligung.
     * 
     * @param pranlfonds Fonds-Prozentdaten
     * @param fondsId Fonds-Ids
     * @return Fonds-Id des Fond mit größtem Anteil.
     */
    private static int indexMaxAnlage(short[] pranlfonds, int[] fondsId) {

        // Scans indices 0 to 4 only, so both arrays need at least five entries. A higher share
        // wins, and an equal share goes to the larger fund id. Example: shares {40,30,40,0,0} with
        // ids {100,200,150,0,0} select index 2 and return 150.
        int max = 0;
        for (int x=1; x<5; x++) {
            if (pranlfonds[max] == pranlfonds[x]) {
                if (fondsId[max] < fondsId[x]) {
                    max = x;
                }
            } else if (pranlfonds[max] < pranlfonds[x]) {
                max = x;
            }
        }
        return fondsId[max];
    }

}
