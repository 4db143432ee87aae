/*
 * Holds working values for a calculation run: counters, ages, amounts and per-year arrays, all
 * public and created with the object. Array lengths are 66, 121 or 123 depending on the field, and
 * the 121-entry vectors use indices 0 to 120. HVi creates one Var per contract, so all code
 * working on that contract shares it.
 */
package de.belmefen.leben.rk.impl.model;

/**
 * Variable Daten aus dem Programmablauf
 */
public class Var {
	/**
	 * Both are chars and start as the zero character, not a letter, until assigned.
	 */
	public char tarifRZ, tarifRZMP;

	public double beisumable;
	public double delta;

	public int rr, tges, x, xb, xmp, xbmp, jj;

	public int bm, bem, bj, kbz;
	public double ka, kawaz, kawiz, prdyn, ebz;
	public int ndyn;
	public int jdyn;
	public int berufkz; // Berufskennzeichen
	public int nmges;
	public int zwrt;
	public int zw; // Zahlungsweise
	public int zwrtbz;
	public int zwrtbf, zwrtbr;
	public double zuzahl, zuzahl2, netbeen;
	/**
	 * Each cost cube holds 6 × 123 × 13 = 9,594 doubles. The first index runs 0 to 5, the second 0
	 * to 122 and the third 0 to 12, so EFFKOSTEN[i][j] is a 13-element array.
	 */
	public double[][][] EFFKOSTEN = new double[6][123][13];
	public double[][][] TRANSKOSTEN = new double[6][123][13];
	public int tbac1, tbac2;
	public double tbap1, tbap2, tban;

	public double[] SUVSRZ = new double[121], SUVSRZMP = new double[121];

	/**
	 * One declaration creates four separate 121-entry arrays.
	 */
	public double[] VSRSRZOD = new double[121],
	                VSRSRZMPOD = new double[121],
	                VSRSRZMD = new double[121],
	                VSRSRZMPMD = new double[121];
	public double vsrsrz, vsrsrzmp;
	public double qxmannrz, qxmannt, qxmanntbz, qxmannr, qxmannrzr, qxmannbz, qxmanntmp, qxmannrzmp, qxmannrznr;
	public int ngesvorg, tgesvorg, endxvorg;
	public double VTRDA2[] = new double[121];
	/**
	 * These are the only long fields in Var.
	 */
	public long bbgrvost, bbgrvwest;
	public double zubz, zuuz, zuuzmp, qxmannuz, qxmannuzmp, todsch, todschmp, vm0, qxmannwiz;
	public int nges;
	/**
	 * HVm also declares an ngesmax field; the two are separate fields.
	 */
	public int ngesmax;
	/**
	 * These arrays have 66 entries, with indices 0 to 65. The FLX fields with the same names hold
	 * 42, so the same index range does not apply to both.
	 */
	public double[] KAENHV = new double[66], KAENWAZ = new double[66], KAENWIZ = new double[66];
	public double[] VMHV = new double[121];
	public double[] VMHVAV = new double[121];
	public double[] VMRZ = new double[121];
	public double[] VMRZMP = new double[121];
	public double[] VMUZ = new double[121];
	public double[] VMUZMP = new double[121];
	public double[] VMZUZ1 = new double[121];

	/**
	 * The OD arrays here and the MD arrays below match six of the VM arrays above, all except
	 * VMHVAV, and each has 121 entries.
	 */
	public double[] VMZUZ1OD = new double[121];
	public double[] VMHVOD = new double[121];
	public double[] VMRZOD = new double[121];
	public double[] VMRZMPOD = new double[121];
	public double[] VMUZOD = new double[121];
	public double[] VMUZMPOD = new double[121];

	public double[] VMZUZ1MD = new double[121];
	public double[] VMHVMD = new double[121];
	public double[] VMRZMD = new double[121];
	public double[] VMRZMPMD = new double[121];
	public double[] VMUZMD = new double[121];
	public double[] VMUZMPMD = new double[121];

	public double[] VMWAZ = new double[121];
	public double[] VMWIZ = new double[121];

	public int endx;

	public int nvorphase;
	public int nzert;

	public int gj;
	public int gemp,gjmp;
	/**
	 * RD also has a ge field; the two are independent.
	 */
	public int ge;
	public double vtrda;
	public int ezklasse;
	public int bzklasse;
	public int rzklasse;
	public int rzmpklasse;
	public int g;
	public int muersatzind;
}
