package de.belmefen.leben.rk.extern;

/**
 * Definiert die Schnittstelle für die externen Rechenkerne.
 */
public interface LvRechenkernIF {
}
