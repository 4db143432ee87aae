/*
 * Holds result scalars plus two arrays of 121 entries; fjnp is the only long field.
 */
package de.belmefen.leben.rk.impl.model;

/**
 * Rechen-Daten
 */
public class RW {
	public long fjnp;
	public double lbw;          // Leistungsbarwert
	public double lbws;
	public double lbwwaz;       // Leistungsbarwert WAZ
	public double lbwwiz;       // Leistungsbarwert WIZ
	public double buzabl;
	public double fab;
	public double pab;
	public double foerdsum;
	public double vmfoerd;
	/**
	 * Indices run 0 to 120, the same length as the per-year arrays in HVm and Var.
	 */
	public double VMAKFOERD[] = new double[121];
	public double VMGTFOERD[] = new double[121];
}
