/*
 * Holds the product model passed to the constructor and hands a hgid straight to its
 * getGueltigkeitsdatumWerte, returning that value object unchanged.
 */
package de.belmefen.leben.rk.impl.plausibilitaeten;

import de.belmefen.leben.rk.produkt.ProduktmodellIF;
import de.belmefen.leben.rk.produkt.model.GueltigkeitsdatumVO;

public class Gueltigkeitsdatum {

    private final ProduktmodellIF produktModell;

    public Gueltigkeitsdatum(ProduktmodellIF produktModell) {
        super();
        this.produktModell = produktModell;
    }

    public GueltigkeitsdatumVO leseGueltigkeitsdatum(final int hgid) {
        return this.produktModell.getGueltigkeitsdatumWerte(hgid);
    }

}
