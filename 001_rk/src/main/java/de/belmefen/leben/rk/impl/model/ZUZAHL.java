/*
 * Holds one payment record; VSFLEX and KAENFLEX each hold 31 doubles, with indices 0 to 30, and
 * the other fields are scalars.
 */
package de.belmefen.leben.rk.impl.model;

/**
 * Zuzahlungsspezifischer Satz von Daten.
 */
public class ZUZAHL {
	public int ID, n;
	public double akjhl, vs, bxn, bt, kaen;
	public double[] VSFLEX = new double[31], KAENFLEX = new double[31];

	public double vm, vmak, vmgt, vmgtbf;
	public double sdtf, sdrk, sdew, bwtf, bwrk, bwew;
}
