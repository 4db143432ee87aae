/*
 * Holds the product model passed to the constructor, and leseSperrTabelle hands the mandant
 * straight to getTarifsperreMap, returning its map of integer keys to integer sets as is.
 */
package de.belmefen.leben.rk.impl.plausibilitaeten;

import de.belmefen.leben.rk.produkt.ProduktmodellIF;

import java.util.Map;
import java.util.Set;

public class SperrTabelle {

    private final ProduktmodellIF produktModell;

    public SperrTabelle(ProduktmodellIF produktModell) {
        super();
        this.produktModell = produktModell;
    }

    public Map<Integer, Set<Integer>> leseSperrTabelle(final int mandant) {
        return this.produktModell.getTarifsperreMap(mandant);
    }

}
