/*
 * Holds eight scalar doubles and five arrays that the constructor allocates, so the arrays are
 * never null and start zero-filled. ABLE and RZWABL have 6 slots, GESSUMME and VERHBTRK have 121,
 * and GESLRK is 6 × 121, the same shape as GESLRK in INF.
 */
package de.belmefen.leben.rk.model;

import java.io.Serializable;

public class PIA implements Serializable {

	private static final long serialVersionUID = 1L;

	public double btsumme;
	public double btsummebz;
	public double foerdsumvp;
	public double foerdsumkid;
	public double gessumme;
	public double kaen;
	public double rfak;
	public double rzw;
	
	public double[] ABLE;
	public double[][] GESLRK;
	public double[] GESSUMME;
	public double[] RZWABL;
	public double[] VERHBTRK;
	
	public PIA() {
		
		ABLE = new double[6];
		GESLRK = new double[6][121]; 
		GESSUMME = new double[121];
		RZWABL = new double[6];
		VERHBTRK = new double[121];
		
	}
	
}
