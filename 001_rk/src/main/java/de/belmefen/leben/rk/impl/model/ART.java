/*
 * Holds integer product-type codes as public fields with no behaviour. Every field starts at 0
 * until other code assigns it, so an unset code reads the same as a code whose value is 0.
 */
package de.belmefen.leben.rk.impl.model;

/**
 * Produktart-Kennzeichen
 */
public class ART {
	public int buzausschluss; // Berufsunfähigkeit ausgeschlossen
	public int dyn;           // Dynamik-Index
	public int gw;            // Garantiewert
	public int gwbz;
	public int gwrz;
	public int gwrzmp;
	public int inf;
	public int org;
	public int rbasis;
	public int rechnen;
	public int rgw;
	public int tafelbz;       // Tafel Berufsunfähigkeit
	public int tafeluz;
	public int tafeluzmp;
	public int tafelr;
	public int tafelrz;
	public int tafelrzmp;
	public int tafelt;
	public int tafeltmp;
	public int tafelwiz;
	public int todrbez;
	public int version;       // Tarifversion
	public int verwandt;

	/**
	 * These three codes sit apart from the block above but are plain ints like the rest, and HVi
	 * creates one ART per contract.
	 */
	public int anbieter;
	public int wiz;
	public int vertrieb;      // Vertriebskennzeichen
}
