/*
 * Keeps five parallel arrays of 121 doubles, with indices 0 to 120, plus two int bounds that
 * nothing in this class ties to the array length.
 */
package de.belmefen.leben.rk.impl.model;

/**
 * Hauptversicherungs-Beitragsdaten
 */
public class HVm {
	public double BEITRAG[] = new double[121]; // Beiträge
	public double GESFOERD[] = new double[121];
	public double GESFOERDDYN[] = new double[121];
	public double JBEEN[] = new double[121];
	public double ZUZAHL[] = new double[121]; // Zuzahlung
	public int prbzmax;
	public int ngesmax;
}
