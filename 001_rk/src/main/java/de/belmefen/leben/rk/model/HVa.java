/*
 * Bundles three INF objects and one PIA with dozens of scalar doubles and shorts and many
 * fixed-length arrays. The constructor allocates every nested object and array up front, so
 * readers can index into them without null checks; only the three Strings stay null. All fields
 * are public and non-final. Whoever fills an instance and whoever reads it therefore share the
 * same arrays, and replacing an array reference changes it for every holder of this instance.
 */
package de.belmefen.leben.rk.model;

import java.io.Serializable;

public class HVa implements Serializable {

	/**
	 * Serializing an HVa writes the whole nested graph, including the INF and PIA objects and
	 * every array. Any object held in a non-transient field must itself be Serializable, or
	 * writeObject throws NotSerializableException.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * norm, ind and indod are separate INF instances, each built with its own arrays, so writing
	 * into one never changes another.
	 */
	public INF norm;
	public INF ind;
	public INF indod;
	public PIA pia;

	/**
	 * ABRUFINDEX, ABRUFJAHR and RFAKTABJAHR get 31 slots, the value of Laengen.laengeAbruf, and
	 * JAHR gets 121, the value of Laengen.laengeTafel. These sizes are literals in the constructor
	 * and are not linked to those constants.
	 */
	public short[] ABRUFINDEX;
	public short[] ABRUFJAHR;
	public short[] RFAKTABJAHR;
	public short[] JAHR;
	public short abrufmonat;
	public short brgz;
	public short crkPIA;
	public short endeindex;
	public short gwvp;	
	public short konsortidhv;
	public short konsortidbz;
	public short konsortidrz;
	public short konsortiduz;
	public short konsortidwaz;	
	public short konsortidwiz;
	public short mandant;
	public short nabr;	
	public short nbzbf;
	public short nbzbr;
	public short nbzrz;
	public short nbzrzmp;
	public short nbzuz;
	public short nbzuzmp;	
	public short nbzwaz;
	public short nbzwiz;
	public short nflex;
	public short nlbzbf;
	public short nlbzbr;
	public short nlbzrz;
	public short nlbzrzmp;	
	public short nlbzuz;
	public short nlbzuzmp;
	public short nlbzwaz;
	public short nlbzwiz;
	public short ngrund;
	public short nuz;
	public short nuzmp;	
	public short nvorphase;
	public short nwaz;
	public short nwiz;
	public short nzert;
	public short steuerart;
	public short tbzbf;	
	public short tbzbr;
	public short tbzrz;
	public short tbzrzmp;
	public short tbzuz;
	public short tbzuzmp;
	public short tbzwaz;	
	public short tbzwiz;
	public short trz;
	public short trzmp;
	public short tuz;
	public short tuzmp;	
	public short twaz;
	public short twiz;
	public short tw;
	public short vknameid;

	public boolean flablkz;
	public boolean noantragkz;
	public boolean tranchekz;
	public boolean tranchelfdkz;
	public boolean wartezeitbuzkz;	
	public boolean konsortkz;
	
	/**
	 * No scalar field here is assigned in the constructor, so each starts at 0.0 or 0. Fields with
	 * a kon suffix are separate values, not views of their base fields, so each must be set on its
	 * own.
	 */
	public double anzi;
	public double anzikon;
	public double anzinom;
	public double bonbz;
	public double bonbzkon;	
	public double bwzi;
	public double bwzikon;
	public double ertragsanteil;
	public double fzgw;
	public double ir;	
	public double iBon;
	public double iBonR;
	public double ir50;
	public double iWarte;	
	public double kaenzert;	
	public double konsortquoteBLhv;
	public double konsortquoteBLbz;
	public double konsortquoteBLrz;
	public double konsortquoteBLuz;
	public double konsortquoteBLwaz;	
	public double konsortquoteBLwiz;
	public double konsortquoteKONhv;
	public double konsortquoteKONbz;
	public double konsortquoteKONrz;
	public double konsortquoteKONuz;
	public double konsortquoteKONwaz;
	public double konsortquoteKONwiz;
	public double lockant;	
	public double muersatz;
	public double muersatzkon;
	public double prtodsum;
	public double rfakzert;	
	public double rzwfk;	
	public double rzwfkgar;
	public double rzwfkgarbt;	
	public double rzwwaz;
	public double rzwwiz;
	public double rzwzert;
	public double sdzi;	
	public double sdzikon;
	public double sobz;
	public double sohv;
	public double sorz;
	public double sorzmp;
	public double sobzkon;
	public double sohvkon;
	public double sorzkon;
	public double sorzmpkon;
	public double tfb;
	public double tfbon;
	public double tfbonrz;	
	public double tfbonrzmp;
	public double tfbonkon;
	public double tfbonrzkon;
	public double tfbonrzmpkon;
	public double tfbrz;
	public double tfbrzmp;
	public double todschrz;
	public double todschrzmp;	
	public double tvs;
	public double tvs1;
	public double tvsk;
	public double tvsk1;	
	public double tvskrz;
	public double tvskrzmp;
	public double tvsrz;
	public double tvsrzmp;
	public double tvsuz;
	public double tvsuzmp;
	public double uebzlst;
	public double ueri;
	public double uerimax;
	public double uevk;
	public double uevk1DK;	
	public double uevk1Ueb;
	public double uevkUeb;
	public double uevkbfr;
	public double uebzlstkon;
	public double uerikon;
	public double uerimaxkon;
	public double uevkkon;	
	public double uevk1DKkon;
	public double uevk1Uebkon;
	public double uevkUebkon;
	public double uevkbfrkon;
	public double uezir;
	public double uezirkon;
	public double vsable;
	public double zertgar;
	public double zuzahl1hv;
	public double zuzahl1waz;
	public double zuzahl1wiz;
	public double btwider;
	public double been;
	public double bobz;
	public double bobzrz;
	public double borz;
	public double bthv;
	public double btbrges;
	public double btbfhv;
	public double btbfrz;
	public double btbfrzmp;
	public double btbfuz;
	public double btbfuzmp;
	public double btbfwaz;
	public double btbfwiz;
	public double btbfges;
	public double btrz;
	public double btrzmp;
	public double btuz;
	public double btuzmp;
	public double btwaz;
	public double btwiz;
	public double netbeenrate;
	public double netbeenrente;
	public double netbobz;
	public double netbobzrz;
	public double netborz;
	public double netbthv;
	public double netbtbrges;
	public double netbtbfhv;
	public double netbtbfrz;
	public double netbtbfrzmp;
	public double netbtbfuz;
	public double netbtbfuzmp;
	public double netbtbfwaz;
	public double netbtbfwiz;
	public double netbtbfges;
	public double netbtrz;
	public double netbtrzmp;
	public double netbtwaz;
	public double netbtwiz;
	
	/**
	 * ANZINORM, anziPIA, RZWPFLEGE, ZINS and ZINSpia have 6 slots, the value of both
	 * Laengen.anzZins and Laengen.anzPflege. The BW, SD, UEZI and REDUEZI arrays have 121, and the
	 * RFAK arrays have 31.
	 */
	public double[] ANZINORM;
	public double[] anziPIA;
	public double[] BW;
	public double[] BWBFR;
	public double[] BWBON;
	public double[] BWBZ;
	public double[] BWFONDS;
	public double[] BWZ;
	public double[] BWWAZ;
	public double[] BWWIZ;	
	public double[] BWKON;
	public double[] BWBFRKON;
	public double[] BWBONKON;
	public double[] BWBZKON;
	public double[] BWFONDSKON;
	public double[] BWZKON;
	public double[] BWWAZKON;
	public double[] BWWIZKON;
	public double[] REDUEZI;
	public double[] REDUEZILFD;
	public double[] RFAK;
	public double[] RFAKGAR;
	public double[] RFAKGARBT;
	public double[] RFAKTAB;
	public double[] RFAKTABGAR;
	public double[] RZWPFLEGE;
	public double[] SD;
	public double[] SDBFR;
	public double[] SDBON;
	public double[] SDBZ;
	public double[] SDFONDS;
	public double[] SDZ;
	public double[] SDWAZ;
	public double[] SDWIZ;
	public double[] SDKON;
	public double[] SDBFRKON;
	public double[] SDBONKON;
	public double[] SDBZKON;
	public double[] SDFONDSKON;
	public double[] SDZKON;
	public double[] SDWAZKON;
	public double[] SDWIZKON;	
	public double[] UEZI;	
	public double[] UEZIBON;	
	public double[] UEZIBONBZ;	
	public double[] UEZIBZ;	
	public double[] UEZIZ;	
	public double[] UEZIKON;	
	public double[] UEZIBONKON;	
	public double[] UEZIBONBZKON;	
	public double[] UEZIBZKON;	
	public double[] UEZIZKON;	
	public double[] ZINS;
	public double[] ZINSpia;

	/**
	 * The constructor never sets these Strings, so they stay null until assigned.
	 */
	public String PRIIPID;
	public String VKNAME;
	public String ZERTNR;
	
	
	/**
	 * Allocates everything eagerly. Each of the three INF calls builds seven VT objects plus INF's
	 * own arrays, so one HVa carries, among others, three PFLEGERENTE blocks of 6 × 6 × 121 =
	 * 4,356 doubles each. Indexes must stay within each array's length: for a 121-slot array, 0 to
	 * 120 is valid and 121 throws ArrayIndexOutOfBoundsException.
	 */
	public HVa () {
		
		norm = new INF();
		ind = new INF();
		indod = new INF();
		pia = new PIA();
		
		ABRUFINDEX = new short[31];
		ABRUFJAHR = new short[31];
		RFAKTABJAHR = new short[31];
		JAHR = new short[121];
		
		// Java zero-fills every new array, so each slot reads 0.0 or 0 until it is written.
		ANZINORM = new double[6];
		anziPIA = new double[6];
		// BW through BWWIZKON come in pairs with and without the KON suffix, and the constructor
		// gives both members of a pair length 121. Code copying between them can rely on equal
		// lengths as long as neither reference is replaced.
		BW = new double[121];
		BWBFR = new double[121];
		BWBON = new double[121];
		BWBZ = new double[121];
		BWFONDS = new double[121];
		BWZ = new double[121];
		BWWAZ = new double[121];
		BWWIZ = new double[121];
		BWKON = new double[121];
		BWBFRKON = new double[121];
		BWBONKON = new double[121];
		BWBZKON = new double[121];
		BWFONDSKON = new double[121];
		BWZKON = new double[121];
		BWWAZKON = new double[121]; 
		BWWIZKON = new double[121];		
		REDUEZI = new double[121];
		REDUEZILFD = new double[121];
		// RFAK, RFAKGAR, RFAKGARBT, RFAKTAB and RFAKTABGAR share length 31 with RFAKTABJAHR and
		// the two ABRUF arrays, so one index in 0 to 30 fits all of them.
		RFAK = new double[31];
		RFAKGAR = new double[31];
		RFAKGARBT = new double[31];
		RFAKTAB = new double[31];
		RFAKTABGAR = new double[31];
		RZWPFLEGE = new double[6];
		SD = new double[121];
		SDBFR = new double[121];
		SDBON = new double[121];
		SDBZ = new double[121];
		SDFONDS = new double[121];
		SDZ = new double[121];
		SDWAZ = new double[121];
		SDWIZ = new double[121];
		SDKON = new double[121];
		SDBFRKON = new double[121];
		SDBONKON = new double[121];
		SDBZKON = new double[121];
		SDFONDSKON = new double[121];
		SDZKON = new double[121];
		SDWAZKON = new double[121];
		SDWIZKON = new double[121];		
		UEZI = new double[121];
		UEZIBON = new double[121]; 
		UEZIBONBZ = new double[121];
		UEZIBZ = new double[121];
		UEZIZ = new double[121];
		UEZIKON = new double[121]; 
		UEZIBONKON = new double[121]; 
		UEZIBONBZKON = new double[121]; 
		UEZIBZKON = new double[121]; 
		UEZIZKON = new double[121]; 
		ZINS = new double[6];
		ZINSpia = new double[6];
		
	}
	
}
