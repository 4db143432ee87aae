/*
 * Holds integer codes and one flag; all start at 0 or false.
 */
package de.belmefen.leben.rk.impl.model;

/**
 * Rest-Daten
 */
public class RD {
	public int ge;
	public int steigart1, steigart2, finanzziel, endxbeh, beherrschart, cinvart, witwbezugart;
	public boolean gesamtbestandkz;
}
