/*
 * Keeps four int arrays and one double array of 121 entries, with indices 0 to 120, plus scalar
 * doubles and vorschlagart.
 */
package de.belmefen.leben.rk.impl.model;

public class RIi {
	public int[] kid = new int[121];
	public int[] kid08 = new int[121];
	public int[] zkid = new int[121];
	public int[] zkid08 = new int[121];
	public double[] efoerd = new double[121];

	public double zul,zulberuf,rebem,sockel,zulkid,zulkid08;
	public int vorschlagart;                                             // Vorschlagart
}
