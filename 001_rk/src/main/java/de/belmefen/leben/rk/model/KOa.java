/*
 * Bundles seven KST objects, each created in the constructor so none is null. Each KST holds its
 * own arrays, so a change to one never shows up in another.
 */
package de.belmefen.leben.rk.model;

import java.io.Serializable;

public class KOa implements Serializable {

	private static final long serialVersionUID = 1L;

	public KST HV;
	public KST RZ;
	public KST RZMP;
	public KST BZ;
	public KST WIZ;
	public KST WAZ;
	public KST SUM;
	
	public KOa() {
		
		HV = new KST();
		RZ = new KST();
		RZMP = new KST();
		BZ = new KST();
		WIZ = new KST();
		WAZ = new KST();
		SUM = new KST();
		
	}
	
}
