package de.belmefen.leben.rk.impl.model;

/** 
 * Grenzen-Datenmodell (long).
 */
public class ML {
	/** Untergrenze */
	public long ug;
	/** Obergrenze */
	public long og;
}
