/*
 * Holds three matrices of 122 rows by 6 columns and nine vectors of 122 doubles. Row and vector
 * indices run 0 to 121, and matrix columns run 0 to 5.
 */
package de.belmefen.leben.rk.impl.model;

/**
 * Koeffizienten der Pflegetabelle
 */
public class KTPFL {
	/**
	 * Each matrix is an array of 122 row arrays, so PF_IX[i] is itself a 6-element array.
	 */
	public double[][] PF_IX = new double[122][6];
	public double[][] PF_QXI_1 = new double[122][6];
	public double[][] PF_QXI_2 = new double[122][6];

	public double[] AEX2 = new double[122];
	public double[] AEX3 = new double[122];
	public double[] AEX4 = new double[122];
	public double[] AEX5 = new double[122];
	public double[] AEX2b = new double[122];
	public double[] AEX3b = new double[122];
	public double[] AEX4b = new double[122];
	public double[] AEX5b = new double[122];
	public double[] AEXb = new double[122];
}
