package de.belmefen.leben.rk.impl.model;

import de.belmefen.leben.rk.model.type.TarifBUZ;

/**
 * Kennzeichen
 */
public class KZ {
	/**
	 * tarifbz starts as null, and every boolean flag starts as false, so test mode is off unless
	 * set.
	 */
	public TarifBUZ tarifbz;

	public boolean buz;         // BUZ
	public boolean dyn;         // Dynamik
	public boolean extvar;
	public boolean flabl;
	public boolean garniv;
	public boolean hdyn;
	public boolean raucher;     // Tarif mit Differenzierung Raucher / Nichtraucher
	public boolean rauchermp;   // wie Raucher, aber fuer MP
	public boolean rzv;
	public boolean sd;
	public boolean steueropt;
	public boolean vnvp;
	public boolean waz;         // WAZ
	public boolean we;
	public boolean wiz;         // WIZ
	public boolean uzv;
	public boolean zuz1;        // Zuzahlung
	public boolean test;        // Test-Modus
}
