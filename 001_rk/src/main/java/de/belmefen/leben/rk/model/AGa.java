/*
 * Holds plain public fields with no behaviour, so the code that fills an instance and the code
 * that reads it share state directly through these fields. Every scalar starts at 0 or 0.0. The
 * one int array and eight double arrays are created with length 4, the same value as
 * Laengen.anzShift, but that value is written here as a literal, so changing the constant does not
 * resize them.
 */
package de.belmefen.leben.rk.model;

import java.io.Serializable;

public class AGa implements Serializable {

	/**
	 * With the UID fixed at 1L, streams written before a field was added still deserialize, and
	 * the new field gets its default. Changing a field's type makes deserialization fail.
	 */
	private static final long serialVersionUID = 1L;
	
	public int shiftakt;
	public int[] SHIFTJAHRE = new int[4];
	
	public double ablespar;
	public double ablefrv;
	public double ablesparn;
	public double ablesparv;
	public double ablefrvn;
	public double ableplus;
	public double rablspar;
	public double rablfrv;
	public double rablsparn;
	public double rablfrvn;
	public double rablplus;
	public double ertragkapspar;
	public double ertragkapfrv;
	public double steuerkapspar;
	public double steuerkapfrv;
	public double ertragsanteil2;
	public double ertragrzwspar;
	public double ertragrzwfrv;
	public double steuerrzwspar;
	public double steuerrzwfrv;
	public double kirchst;
	public double[] SHIFTBSUM = new double[4];
	public double[] SHIFTDIVID = new double[4];
	public double[] SHIFTKAPV = new double[4];
	public double[] SHIFTAGGST = new double[4];
	public double[] SHIFTKAPN = new double[4];
	public double[] SHIFTAA = new double[4];
	public double[] SHIFTKAPAGGSTN = new double[4];
	public double[] SHIFTKOST = new double[4];
	
}
