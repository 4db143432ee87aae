/*
 * Holds three 86-entry double tables, with indices 0 to 85, plus ten integer values.
 */
package de.belmefen.leben.rk.impl.model;

/**
 * RestDaten Hilfstabellen Datenmodell
 */
public class RDx {
	public double[] VAR = new double[86];
	public double[] VIR = new double[86];
	public double[] VWR = new double[86];
	public int xo, xv, xz, xoe, xbil, xbil1, awz, xzbil1, xzbil, xmin;
}
