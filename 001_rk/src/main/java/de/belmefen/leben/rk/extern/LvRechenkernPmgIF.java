/*
 * Declares the single BAV calculation of the Pmg core, which takes eight input objects and returns
 * an int.
 */
package de.belmefen.leben.rk.extern;

import de.belmefen.leben.rk.model.BVe;
import de.belmefen.leben.rk.model.DTa;
import de.belmefen.leben.rk.model.GLe;
import de.belmefen.leben.rk.model.HVa;
import de.belmefen.leben.rk.model.HVe;
import de.belmefen.leben.rk.model.KOa;
import de.belmefen.leben.rk.model.RIa;
import de.belmefen.leben.rk.model.RIe;

/**
 * Extending the empty LvRechenkernIF lets LvRechenkernFactory.createRechenkern accept this
 * interface through its bound T extends LvRechenkernIF.
 */
public interface LvRechenkernPmgIF
        extends LvRechenkernIF {

    /**
     * Berechnung der BAV
     */
    public int berechneBav(final GLe productData, final BVe contractBenefit,
                           final RIe beitragsEingabe, final HVe contractData,
                           final RIa foeerderungsdaten, final HVa valuationResult,
                           final DTa deadlineData, final KOa costData);

}
