package de.belmefen.leben.rk;

import de.belmefen.leben.rk.model.AGa;
import de.belmefen.leben.rk.model.AGe;
import de.belmefen.leben.rk.model.BVe;
import de.belmefen.leben.rk.model.DTa;
import de.belmefen.leben.rk.model.GLe;
import de.belmefen.leben.rk.model.HVa;
import de.belmefen.leben.rk.model.HVe;
import de.belmefen.leben.rk.model.KOa;
import de.belmefen.leben.rk.model.RDa;
import de.belmefen.leben.rk.model.RDe;
import de.belmefen.leben.rk.model.RIa;
import de.belmefen.leben.rk.model.RIe;
import de.belmefen.leben.rk.model.TSa;

/**
 * Definiert die Schnittstelle für die Rechenkerne
 */
public interface TRLebenRechenkernIF {

    /**
     * Berechnung der versicherten Leistungen im Tarif
     */
    int berechneTarif(GLe i, HVe k, HVa ak, DTa ve, TSa mo, KOa kint);
    /**
     * Berechnung der versicherten Leistungen mit Rückdeckungsversicherung
     */
    int berechneRueckdeckung(GLe i, RDe gg, RDa din, HVe k, HVa ak, DTa ve, TSa mo, KOa kint);
    /**
     * Berechnung der BAV-Renten für einen Tarif
     */
    int berechneBAV(GLe i, BVe lv, RIa fd, RIe p, HVe k, HVa av, DTa ve, TSa mo, KOa kint);
    /**
     * Ermittlung der Rentenleistungen
     */
    int berechneRente(GLe i, RIe p, RIa fd, HVe k, HVa av, DTa ve, TSa mo, KOa kint);
    /**
     * Abgeltungssteuer berechnen
     */
    int berechneAbgeltungssteuer(GLe i, AGe pi, AGa ged, HVe k, HVa av, DTa ve, TSa mo, KOa kint);

}
