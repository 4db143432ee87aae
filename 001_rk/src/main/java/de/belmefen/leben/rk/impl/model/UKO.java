/*
 * Holds risk and storno data as public mutable fields created with the object. Twenty of the
 * tables are 121 by 121, or 20 × 14,641 = 292,820 doubles (about 2.3 MB), and HVi keeps two
 * instances, uko and uko1. Other fields are 6 by 121 tables, 121-entry vectors, two 4-entry arrays
 * and scalars, all starting at zero.
 */
package de.belmefen.leben.rk.impl.model;

/**
 * Risikodaten
 */
public class UKO {
	/**
	 * MUER has four slots, with indices 0 to 3; muersatzmax is a separate scalar that nothing in
	 * this class relates to the array.
	 */
	public double MUER[] = new double[4];
	public double SOHV[] = new double[121];
	public double muersatzmax;

	public double TFBON[] = new double[121];
	public double TFBONRZ[] = new double[121];
	public double TFBONRZMP[] = new double[121];

	public double bwzi;                                   // Zinssatz
	/**
	 * Each square table is 121 row arrays of 121 doubles, with valid indices 0 to 120 in both
	 * dimensions; the other BW and SD tables below have the same shape.
	 */
	public double BW[][] = new double[121][121];
	public double BWBFR[][] = new double[121][121];
	public double BWZ[][]  = new double[121][121];

	public double SD[][]  = new double[121][121];
	public double SDBFR[][]  = new double[121][121];
	public double sdzi;                                   // Zinssatz
	public double SDZ[][] = new double[121][121];

// Storno:
	public double sobz;
	public double sorz;
	public double sorzmp;
	public double sohv1, sohv2;
	public double bonbz;

	public double BWH[][] = new double[121][121];
	public double SDH[][] = new double[121][121];
	public double tfbon1;
	public double tfbon1rz;
	public double tfbon1rzmp;

	/**
	 * bwzi12 and sdzi12 are stored apart from bwzi and sdzi, and this class does not derive one
	 * from the other.
	 */
	public double bwzi12;

	public double sdzi12;

	public double sdRokGew, sdFondsGew;

	public double mindzins,pml;
	public int wz;

	public int gwvp;

	public double ueri,uerimax,ueripfl,uerimaxpfl;
	public double tfbon;
	public double tfbonrz;
	public double tfbonrzmp;
	public double tfbon2;
	public double tfbon2rz;
	public double tfbon2rzmp;
	public double so1rz, so1rzmp, so2rz, so2rzmp;

	public double grenze1risiko,grenze2risiko;


	/**
	 * These five tables have 6 rows of 121 entries, the same shape as anzi below, unlike the
	 * square 121 by 121 tables.
	 */
	public double UEZIZ[][] = new double[6][121];
	public double UEZI[][]  = new double[6][121];
	public double UEZIBON[][]  = new double[6][121];
	public double UEZIBZ[][]    = new double[6][121];
	public double UEZIBONBZ[][]  = new double[6][121];
	public double uevk1DK,uevk1Ueb,uevkUeb,uevk,uevkbfr,uebzlst,uezirb,uezir;

	/**
	 * FZGW has four slots, like MUER.
	 */
	public double[] FZGW = new double[4];

	public double BWWAZ[][] = new double[121][121];
	public double BWWIZ[][] = new double[121][121];
	public double SDWAZ[][] = new double[121][121];
	public double SDWIZ[][] = new double[121][121];

	public double REDUEZI[] = new double[121];
	public double REDUEZI2[] = new double[121];
	public double REDUEZILFD[] = new double[121];

	public double BWFONDS[][] = new double[121][121];
	public double BWROK[][] = new double[121][121];
	public double SDFONDS[][] = new double[121][121];
	public double SDROK[][] = new double[121][121];
	public double BWBON[][] = new double[121][121];
	public double SDBON[][] = new double[121][121];
	public double BWBZ[][] = new double[121][121];
	public double SDBZ[][] = new double[121][121];

	/**
	 * Both flags start false and are plain fields; nothing in this class changes the BW or SD
	 * tables when they are set.
	 */
	public boolean keinebw,keinesd;
	public double[][] anzi = new double[6][121];

	/**
	 * Has 121 entries like REDUEZILFD but is a separate array.
	 */
	public double[] REDUEZILFD2 = new double[121];
}
