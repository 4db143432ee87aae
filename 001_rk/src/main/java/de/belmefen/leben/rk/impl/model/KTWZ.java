package de.belmefen.leben.rk.impl.model;

/**
 * Koeffizienten der WAZ und WIZ Tabellen
 */
public class KTWZ {
	/**
	 * All arrays have 125 entries, index 0 to 124.
	 */
	public double[] NXYWd = new double[125];
	public double[] NXYW = new double[125];
	public double[] NXZ = new double[125];
	public double[] NXZd = new double[125];
	public double[] NXZW = new double[125];
}
