/*
 * Fills the consortium quota fields of the six VTi parts of an HVi from the product model. Each
 * part is looked up by its own konsortID, and the first missing entry throws TRException, leaving
 * earlier parts already updated.
 */
package de.belmefen.leben.rk.impl.eingaben;

import de.belmefen.leben.rk.impl.TRException;
import de.belmefen.leben.rk.impl.model.HVi;
import de.belmefen.leben.rk.impl.model.VTi;
import de.belmefen.leben.rk.produkt.ProduktmodellIF;
import de.belmefen.leben.rk.produkt.model.KonsortquoteVO;

public class LeseKonsortiumQuote {

    private final ProduktmodellIF produktModell;

    public LeseKonsortiumQuote(ProduktmodellIF produktModell) {
        this.produktModell = produktModell;
    }

    public void leseKonsortiumQuote(final HVi vi) {
        // liest Konsortialquote aus Produktmodell

        ermittleKonsortiumQuote(vi.hv);
        ermittleKonsortiumQuote(vi.bz);
        ermittleKonsortiumQuote(vi.rz);
        ermittleKonsortiumQuote(vi.uz);
        ermittleKonsortiumQuote(vi.waz);
        ermittleKonsortiumQuote(vi.wiz);
    }

    /**
     * Writes both quotas into the given VTi in place and also returns the looked-up object.
     */
    private KonsortquoteVO ermittleKonsortiumQuote(final VTi states) {
        final KonsortquoteVO konsortialquoteWerte = produktModell.getKonsortialquoteWerte(states.konsortID);

        if (konsortialquoteWerte == null) {
            throw new TRException(String.format("Konsortiumquote mit ID '%d' konnte nicht aus dem Produktmodell "
                            + "gelesen werden", states.konsortID));
        }

        states.konsortquoteBL = konsortialquoteWerte.getKONSORTQUOTEBL();
        // The KON field takes the value from getKONSORTQUOTESO.
        states.konsortquoteKON = konsortialquoteWerte.getKONSORTQUOTESO();
        return konsortialquoteWerte;
    }
}
