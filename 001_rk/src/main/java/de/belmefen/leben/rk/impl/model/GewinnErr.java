/*
 * Each instance allocates 2 × 6 × 121 × 121 = 175,692 doubles, about 1.4 MB.
 */
package de.belmefen.leben.rk.impl.model;

public class GewinnErr {
	public double GWBWERR[][][] = new double[6][121][121];
	public double GWSDERR[][][] = new double[6][121][121];
}
