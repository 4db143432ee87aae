package de.belmefen.leben.rk.impl.model;

/**
 * MI Datenmodell
 */
public class MI {
	/**
	 * Nothing checks that ugnl stays at or below ogn. Both start at 0.
	 */
	public int ogn, ugnl;  // Ober- und Untergrenze
}
