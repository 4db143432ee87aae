/*
 * Fills the rate array MUER from a product-model table chosen by mandant: mandant 3 reads table 31
 * and mandant 6 reads table 61. For any other mandant the array is passed to MEMSET.setzeArray
 * instead. A missing table throws TRException.
 */
package de.belmefen.leben.rk.impl.ueberschuesse;

import de.belmefen.leben.rk.impl.TRException;
import de.belmefen.leben.rk.impl.model.HVi;
import de.belmefen.leben.rk.produkt.ProduktmodellIF;
import de.belmefen.leben.rk.produkt.model.MuersatzVO;
import de.belmefen.leben.rk.util.MEMSET;

/**
 * Berechnung der Müersätze
 */
class Muersatz {

    private final ProduktmodellIF produktModell;

    Muersatz(ProduktmodellIF produktModell) {
        super();
        this.produktModell = produktModell;
    }

    /**
     * Müersatz MUER[i]
     * 
     * @param i            nicht verwendet
     * @param vertragsInfo Vertragsinformationen
     * @param MUER         Müersätze
     */
    void muersatz(
            int i, 
            HVi vertragsInfo, 
            double[] MUER) {

        // 0 means no table applies to the mandant.
        int muerz = 0;

        if (vertragsInfo.ts.mandant == 3)
            muerz = 31;
        else if (vertragsInfo.ts.mandant == 6)
            muerz = 61;

        if (muerz > 0) {
            ermittleMuersatz(muerz, vertragsInfo, MUER);
        } else {
            MEMSET.setzeArray(MUER);
        }
    }

    private MuersatzVO ermittleMuersatz(
    		int muerz, 
    		HVi vertragsInfo, 
    		double[] MUER) {
        
        MuersatzVO muersatzWerte = produktModell.getMuersatzWerte(muerz);

        if (muersatzWerte == null) {
            throw new TRException(String.format(
                    "M\u00fcrsatz mit ID '%d' konnte nicht aus dem Produktmodell gelesen werden",
                    muerz));
        }
        // Index 0 is left unchanged, and MUER[year] takes table entry year - 1. The array length
        // decides how many entries are read.
        for (int year = 1; year < MUER.length; year++) {
            MUER[year] = muersatzWerte.getMUER(year - 1);
        }
        return muersatzWerte;
    }

}
