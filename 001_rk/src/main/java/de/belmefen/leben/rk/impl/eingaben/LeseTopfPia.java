/*
 * Chooses a PIA pot ID from the contract's tenant, model and other fields, and loads that pot's
 * split from the product model into vi.topfPIA. The ID defaults to 0 whenever the tenant/model
 * condition fails, so every contract causes a lookup, and a missing entry throws TRException.
 */
package de.belmefen.leben.rk.impl.eingaben;

import de.belmefen.leben.rk.impl.TRException;
import de.belmefen.leben.rk.impl.model.HVi;
import de.belmefen.leben.rk.model.HVe;
import de.belmefen.leben.rk.produkt.ProduktmodellIF;
import de.belmefen.leben.rk.produkt.model.TopfaufteilungPIAVO;
import de.belmefen.leben.rk.util.Helper;
import de.belmefen.leben.rk.util.MEMCPY;

public class LeseTopfPia {

    private final ProduktmodellIF produktModell;

    public LeseTopfPia(ProduktmodellIF produktModell) {
        this.produktModell = produktModell;
    }

    public void leseTopfPIA(final HVe ve, final HVi vi) {

        int topfId = 0;
        // nur ausserhalb der Mandanten 3/6 und fuer die Modelle 5/11 wird ein eigener Topf ermittelt
        if (!Helper.istWertIn(vi.ts.mandant, 3.0, 6.0) && Helper.istWertIn(vi.ts.modell, 5.0, 11.0)) {
            // Order matters: the flag s, then f 520 or 521, take precedence over the model and
            // garniv rules.
            if (vi.ts.s) {
                topfId = 0;
            } else if (vi.ts.f == 520) {
                topfId = 100;
            } else if (vi.ts.f == 521) {
                topfId = 200;
            } else if (vi.ts.modell == 5) {
                // 300 plus vi.hv.n is clamped to 312..340. For n=20 this gives 320, for n=5 it
                // gives 312 and for n=50 it gives 340.
                topfId = Math.max(312, Math.min((300 + vi.hv.n), 340));
            } else if (ve.garniv == 100) {
                // Same clamping in the 400 range, e.g. n=20 gives 420 and n=50 gives 440; any
                // other garniv falls through to pot 500.
                topfId = Math.max(412, Math.min((400 + vi.hv.n), 440));
            } else {
                topfId = 500;
            }
        }

        // The looked-up array is passed with vi.topfPIA to MEMCPY.kopiereArray.
        MEMCPY.kopiereArray(ermittleTopfPIA(topfId), vi.topfPIA);
    }

    private int[] ermittleTopfPIA(final int topfId) {
        final TopfaufteilungPIAVO topfaufteilungPIAWerte = produktModell.getTopfaufteilungPIAWerte(topfId);

        if (topfaufteilungPIAWerte == null) {
            throw new TRException(String.format("Topfaufteilung PIA mit ID '%d' konnte nicht aus dem Produktmodell "
                            + "gelesen werden", topfId));
        }

        return topfaufteilungPIAWerte.getTopfPIA();
    }
}
