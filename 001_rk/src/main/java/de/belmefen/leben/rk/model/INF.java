/*
 * Holds seven VT objects and many one-, two- and three-dimensional double and long arrays, all
 * allocated by the constructor so every slot starts at 0. The sizes are literals equal to Laengen
 * values: 4 is anzShift, anzZinsvarianten and anzDauern; 6 is anzZins and anzPflege; 31 is
 * laengeAbruf; 32 is laengeRente; 121 is laengeTafel. The literals are not linked to those
 * constants. HVa creates three of these, so this allocation is paid three times per HVa.
 */
package de.belmefen.leben.rk.model;

import java.io.Serializable;

public class INF implements Serializable {

	private static final long serialVersionUID = 1L;
	
	public VT HV;
	public VT RZ;
	public VT RZMP;
	public VT BZ;
	public VT WIZ;
	public VT WAZ;
	public VT SUM;
	
	/**
	 * The scalar doubles and ID are not set by the constructor and start at 0.
	 */
	public double buwert;
	public double bwbzrka;
	
	public double kaenges;
	public double kaenhv;
	public double kaenwaz;
	public double kaenwiz;
	
	public double lfdue;
	public double rateml;
	public double rzwable;
	public double rzwozuz;
	public double rzwzul;	
	public double sdbzrka;
	public double ueable;
	public double uebz;
	public double uebzbf;
	public double uebzbr;
	public double uebzz;
	
	public double[] ABLEBFR;
	public double[] BONRATE;
	public double[] BTHVWIZ;
	public double[] BZBRBON;
	public double[] BRG;
	public double[] BZBR;
	public double[] GARRATE;
	
	public double[] GARRENTE;
	public double[] GWIZRENTE;
	public double[] KAENBFR;
	public double[] KAENFLEX;
	
	public double[] KAENZUBFR;
	public double[] KAPML;
	
	public double[] REBFR;
	public double[] RENTE;
	public double[] RENTEDYN;
	public double[] RENTEZUL;
	public double[] REZUBFR;
	public double[] RZWFLEX;
	public double[] RZWML;
	public double[] RZWZULFLEX;
	public double[] STORNOBFR;
	public double[] SUBD;	
	public double[] SUBDWAZ;
	public double[] SUBDWIZ;
	
	public double[] SUVS;
	public double[] TEILAUS;
	
	public double[] TODMP;
	
	public double[] UERG;
	public double[] UERS;
	
	public double[] VSBFR;
	public double[] VSFLEX;
	public double[] WAZRENTE;
	public double[] WIZRENTE;

	public double[][] DBEG;
	public double[][] DBEGH;
	
	public double[][] ABLE;
	public double[][] ABLEGAR;
	public double[][] ABLEBW;
	public double[][] ABLESD;
	public double[][][] ABLEFLEX;
	public double[][][] ABLEFLEXSD;
	public double[][][] ABLEFLEXBW;
	public double[] ABLERZWBFR;
	public double[] ABLETOD;	
	public double[][] ABLEZERT;

	public double[][][] GRG;
	public double[][][] GRS;
	
	public double[][] GESLRK;
	public double[][] GESLTOD;
	public double[][] GESLTODMP;
	public double[][][] PFLEGERENTE;
	
	public double[][][] RABLZWFL;
	public double[][][] RABLZWFLGAR;
	public double[][][] RABLZWFLSD;
	public double[][][] RABLZWFLBW;

	public double[][] RATEFLEX;	
	
	public double[][] RZWABL;
	public double[][] RZWABLSD;
	public double[][] RZWABLBW;
	public double[][] RZWABLPFLEGE;
	public double[][] RZWABLZERT;	
	public double[] RZWFLGLZERT;
	public double[][] RZWFLGL;	
	
	public double[][] TEILKAP;
	
	public short ID;	
	
	public long[][] AK;
	public long[] AK1;
	
	public long[] SUBELW;
	
	public INF () {

		HV = new VT();
		RZ = new VT();
		RZMP = new VT();
		BZ = new VT();
		WIZ = new VT();
		WAZ = new VT();
		SUM = new VT();
		
		ABLEBFR = new double[121];
		// BONRATE, BRG, GARRATE, GARRENTE, TEILAUS, UERG and UERS use 32 slots, one more than the
		// 31 of KAENFLEX, KAPML and the FLEX arrays. Index 31 is valid in the former but throws in
		// the latter.
		BONRATE = new double[32];
		BTHVWIZ = new double[121];
		BZBRBON = new double[121];
		BRG = new double[32];
		BZBR = new double[121];
		GARRATE = new double[32];
		
		GARRENTE = new double[32];
		GWIZRENTE = new double[121];
		KAENBFR = new double[121];
		KAENFLEX = new double[31];
		
		KAENZUBFR = new double[121];
		KAPML = new double[31];
		
		REBFR = new double[121];
		RENTE = new double[121];		
		RENTEDYN = new double[121];
		RENTEZUL = new double[121];
		REZUBFR = new double[121];
		RZWFLEX = new double[31];
		RZWML = new double[31];
		RZWZULFLEX = new double[31];
		STORNOBFR = new double[121];
		SUBD = new double[121];	
		SUBDWAZ = new double[121];
		SUBDWIZ = new double[121];
		
		SUVS = new double[121];
		TEILAUS = new double[32];	
		
		TODMP = new double[121];
		
		UERG = new double[32];
		UERS = new double[32];
		
		VSBFR = new double[121];
		VSFLEX = new double[31];
		WAZRENTE = new double[121];
		WIZRENTE = new double[121];
		
		// A two-dimensional array here is an array of rows: new double[4][6] gives four
		// independent rows of six, so replacing DBEG[0] does not touch DBEG[1].
		DBEG = new double[4][6];
		DBEGH = new double[4][6];
		
		ABLE = new double[4][6];
		ABLEGAR = new double[4][6];
		ABLEBW = new double[4][6];
		ABLESD = new double[4][6];
		// ABLEFLEX, ABLEFLEXSD and ABLEFLEXBW hold 4 × 6 × 31 = 744 doubles each. The four
		// RABLZWFL arrays have the same shape, so one index triple is valid in all seven.
		ABLEFLEX = new double[4][6][31];
		ABLEFLEXSD = new double[4][6][31];
		ABLEFLEXBW = new double[4][6][31];
		ABLERZWBFR = new double[121];
		ABLETOD = new double[121];
		ABLEZERT = new double[4][6];
		
		GRG = new double[4][6][32];
		GRS = new double[4][6][32];
		
		GESLRK = new double[6][121];		
		GESLTOD = new double[6][121];		
		GESLTODMP = new double[6][121];		
		// PFLEGERENTE is the largest block at 6 × 6 × 121 = 4,356 doubles, about 34 KB of element
		// data.
		PFLEGERENTE = new double[6][6][121];		
		
		RABLZWFL = new double[4][6][31];
		RABLZWFLGAR = new double[4][6][31];
		RABLZWFLSD = new double[4][6][31];
		RABLZWFLBW = new double[4][6][31];
		
		RATEFLEX = new double[6][31];
		
		RZWABL = new double[4][6];
		RZWABLSD = new double[4][6];
		RZWABLBW = new double[4][6];
		// RZWABLPFLEGE is 6 × 6, while the other RZWABL arrays are 4 × 6, so a first index of 4 or
		// 5 is valid only in RZWABLPFLEGE.
		RZWABLPFLEGE = new double[6][6];
		RZWABLZERT = new double[4][6];		
		RZWFLGLZERT = new double[6];
		RZWFLGL = new double[6][31];
		
		TEILKAP = new double[6][31];
		
		// AK, AK1 and SUBELW are long arrays and hold whole numbers only. Each row of AK has 121
		// slots, the same length as AK1.
		AK = new long[6][121];		
		AK1 = new long[121];
		
		SUBELW = new long[121];
		
	}
	
}
