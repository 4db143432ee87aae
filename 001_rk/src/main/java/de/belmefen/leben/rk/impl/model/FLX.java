/*
 * Groups two counters and ten arrays of 42 doubles each, with indices 0 to 41. HVi keeps two
 * separate FLX instances, flx and flxzuz, so writes to one do not affect the other.
 */
package de.belmefen.leben.rk.impl.model;

/**
 * Flex-Beitrags-Struktur
 */
public class FLX {
	public int n, t;
	
	public double BEISUM[] = new double[42];
	
	public double KA[] = new double[42];
	public double KAENHV[] = new double[42];
	public double KAENWAZ[] = new double[42];
	public double KAENWIZ[] = new double[42];

	public double RESWIZ[] = new double[42];
	public double RESWAZ[] = new double[42];

	public double VS[] = new double[42];
	public double VSWAZ[] = new double[42];
	public double VSWIZ[] = new double[42];
}
