package de.belmefen.leben.rk.impl.model;

/**
 * Fehler-Information
 */
public class FEHI {
	/**
	 * Both strings start as null until assigned, and FHNr starts at 0.
	 */
	public boolean vortext;
	public int    FHNr;  // Fehlernummer
	public String FHVar; // variable Fehlerausgabe
	public String FHText; // Fehlertext
}
