/*
 * Holds seventeen double arrays of 117 entries each, with indices 0 to 116, all declared in one
 * statement and created per instance.
 */
package de.belmefen.leben.rk.impl.model;

/**
 * Rückkaufswert-Tabelle Datenmodell
 */
public class RT {
	/**
	 * The length 117 differs from the 123-entry KT arrays, so an index that is valid in a KT table
	 * can fall outside these.
	 */
	public double[] AXIAZTGEO = new double[117], AXITGEO = new double[117], AXIWTGEO = new double[117],
	                AXNG = new double[117], AXNA = new double[117], AXNITGEO = new double[117], AXRT = new double[117],
	                AYWTGEO = new double[117], DX = new double[117], DXA = new double[117], DXAI = new double[117],
	                DXAIA = new double[117], DXAIZ = new double[117], DXAW = new double[117], DXY = new double[117],
	                DXYA = new double[117], DXW = new double[117];
}
