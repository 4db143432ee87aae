/*
 * Keeps ten parallel arrays of 56 doubles, with indices 0 to 55, created per instance; KOM holds
 * one of these as ktbuz.
 */
package de.belmefen.leben.rk.impl.model;

public class KTBUZ {
	public double[] NAIJ    = new double[56];
	public double[] NAIJR   = new double[56];
	public double[] NAIJRZ  = new double[56];
	public double[] NAIJUZ  = new double[56];
	public double[] NXAA    = new double[56];
	public double[] NXAAR   = new double[56];
	public double[] NAIJRZMP= new double[56];
	public double[] NAIJUZMP= new double[56];
	public double[] NAIJWAZ = new double[56];
	public double[] NAIJWIZ = new double[56];
}
