/*
 * Holds compile-time int constants for sizes and counts. The protected constructor prevents
 * creating instances outside the package, except through subclasses.
 */
package de.belmefen.leben.rk.model;

public class Laengen {

	/**
	 * A static final int with a literal initializer is inlined into each class that uses it, so
	 * changing a value requires recompiling those classes. The model classes here size their
	 * arrays with literals rather than these names.
	 */
	public static final int anzZins = 6;
	public static final int laengeTafel = 121;
	public static final int laengeTafelBUZ = 57;
	public static final int laengeAbruf = 31;
	public static final int laengeRente = 32;
	public static final int anzMonate = 13;
	public static final int anzShift = 4;
	public static final int anzZinsvarianten = 4;
	public static final int anzSzenarien = 10001;
	public static final int anzDauern = 4;
	public static final int anzPflege = 6;

	protected Laengen() {
	}

}
