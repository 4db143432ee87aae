/*
 * Declares the three calculations of the Wrz core, for tariff, BAV and Riester. Each takes
 * product, contract, valuation, deadline and cost objects and returns an int.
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
 * LvRechenkernFactory returns LvRechenkernWrz for this class. Its berechneBav lacks the RIe
 * argument of the Pmg version and places the RIa before the HVe, so the two interfaces are not
 * interchangeable despite the shared method name.
 */
public interface LvRechenkernWrzIF extends LvRechenkernIF {

    /**
     * Berechnung des Tarifs
     */
    int berechneTarif(final GLe productData,  final HVe contractData,
                      final HVa valuationResult, final DTa deadlineData,
                      final KOa costData);

    /**
     * Berechnung der BAV
     */
    int berechneBav(final GLe productData, final BVe contractBenefit,
                    final RIa foeerderungsdaten, final HVe contractData,
                    final HVa valuationResult, final DTa deadlineData,
                    final KOa costData);

    /**
     * Berechnung der Riesterrente
     */
    int berechneRiester(final GLe productData, final RIe beitragsEingabe,
                        final RIa foeerderungsdaten, final HVe contractData,
                        final HVa valuationResult, final DTa deadlineData,
                        final KOa costData);

}
