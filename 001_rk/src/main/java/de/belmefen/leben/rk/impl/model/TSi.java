/*
 * Holds small tariff settings; g is a char and starts as the zero character until set.
 */
package de.belmefen.leben.rk.impl.model;

/**
 * Allgemeine Tarifinformationen
 */
public class TSi {
	public int f;
	public char g;
	public boolean s;
	public boolean h;
	public int modell;
	public int rab;
	public short mandant;  // Mandant
	public int brm;
}
