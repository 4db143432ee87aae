/*
 * Holds one component's tariff values, and HVi keeps seventeen of these, each with its own KOS.
 * VS, TBA, BXN, AKJHL and SOGW have 66 entries, with indices 0 to 65, while BTMD and BTOD have
 * 121. GW, BONRES and BONSUM are 4 by 6, and BONSUMGKQ is 6 by 121.
 */
package de.belmefen.leben.rk.impl.model;

public class VTi {
	public int ID, n, nf, ns, nl, nk, t, endnlbz;
	public double vm, vmak, vmgt, vmgtbf, pr, prmax, bt;

	public KOS kos = new KOS();

	public double[] VS = new double[66];

	public double sdrk, sdtf, sdew, btvordyn, bwrk, bwtf, bwew, netbt;

	public double vsvorg; // Versicherungssumme des Vorgängers

	public double[] TBA = new double[66];

	public double[] BXN = new double[66];
	public double[][] GW = new double[4][6];
	public double[] AKJHL = new double[66];
	public double[][] BONRES = new double[4][6], BONSUM = new double[4][6];
	public double[][] BONSUMGKQ = new double[6][121];
	public double[] SOGW = new double[66];
	public double[] BTMD = new double[121];
	public double[] BTOD = new double[121];

	public short konsortID;  // Kenn-Nr fuer Konsortialbeteiligung

	public double konsortquoteBL, konsortquoteKON;  // Konsortialquote
}
