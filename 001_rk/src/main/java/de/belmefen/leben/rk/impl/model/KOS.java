/*
 * Stores double-valued cost parameters, and each VTi creates its own instance. All fields start at
 * 0.0, so a parameter left unset adds nothing to a sum, and dividing by it gives Infinity or NaN.
 */
package de.belmefen.leben.rk.impl.model;

/**
 * Kostenparameter
 */
public class KOS {
	public double alpha1;
	public double alpha2;
	public double alpha3;
	public double beta;
	public double betaueb;
	public double gamma1;
	public double gamma1DK;
	public double gamma1Ueb;
	public double gamma2;
	public double gamma3;
	public double gamma4;
	public double gammaUeb;
	public double gammaBon;
	public double rho;
	public double rhomix;
	public double stks;        // Stückkosten
	public double stksbfr;
	public double stksbpf;
	public double stksueb;
	/**
	 * stksmax sits next to stks, but nothing in this class limits stks to it.
	 */
	public double stksmax;     // Maximale Stückkosten
	public double tverteil;
// Sonstige:
	public double betaz,betazueb,betah,betazh,betamax;
	public double lz,kapanlkost,eigentuemerkost,alpha1z,alpha1fak,alpha2h,alpha2z;
	public double salpha,sbeta;
}
