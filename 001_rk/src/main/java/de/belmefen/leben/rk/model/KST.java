/*
 * Public serializable record of one flag, many double rates and several small two-dimensional
 * arrays. The constructor allocates only the arrays, so every scalar starts at 0.0 and maximalkz
 * at false. No field is computed from another inside the class; outside code sets and reads each
 * value.
 */
package de.belmefen.leben.rk.model;

import java.io.Serializable;

public class KST implements Serializable {
	
	private static final long serialVersionUID = 1L;
	
	public boolean maximalkz;
	
	public double alpha1;
	public double alpha1z;
	public double alpha1fak;
	public double alpha2;
	public double alpha2h;
	public double salpha;
	public double alpha2z;
	public double alpha3;
	public double beta;
	public double betah;
	public double sbeta;
	public double betaueb;
	public double betaz;
	public double betazueb;
	public double betazh;
	public double betamax;
	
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
	
	public double stks;
	public double stksbfr;
	public double stksbpf;
	public double stksueb;
	public double stksmax;
	
	public double tverteil;
	
	public double alpha1bzg;
	public double alpha1zbzg;
	public double alpha2bzg;
	public double alpha2zbzg;
	public double alpha3bzg;
	public double betabzg;
	public double betazbzg;
	public double gamma1bzg;
	public double gamma1DKbzg;
	public double gamma1Uebbzg;
	public double gamma2bzg;
	public double gamma3bzg;
	public double gamma4bzg;
	public double gammaUebbzg;
	
	public double akabs;
	public double akrel;
	/**
	 * The vk, vw, vkz and vwz arrays are 2 × 3 and come in abs/rel pairs. The first index runs 0
	 * to 1 and the second 0 to 2.
	 */
	public double[][] vkabs;
	public double[][] vkrel;
	public double[][] vwabs;
	public double[][] vwrel;
	
	public double akzabs;
	public double akzrel;
	public double[][] vkzabs;
	public double[][] vkzrel;
	public double[][] vwzabs;
	public double[][] vwzrel;
	
	/**
	 * fondskatabs and fondskatrel are 6 × 3, so their first index reaches 5, unlike the 2 × 3
	 * arrays above.
	 */
	public double[][] fondskatabs;
	public double[][] fondskatrel;
	
	public double geskostzinsvor;
	public double geskostquote;
	public double geskostzinsnach;
	
	public double kapanlkost;
	
	public KST () {
		
		vkabs = new double[2][3];
		vkrel = new double[2][3];
		vwabs = new double[2][3];
		vwrel = new double[2][3];
		
		vkzabs = new double[2][3];
		vkzrel = new double[2][3];
		vwzabs = new double[2][3];
		vwzrel = new double[2][3];
		
		fondskatabs = new double[6][3];
		fondskatrel = new double[6][3];
		
	}

}
