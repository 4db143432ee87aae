package de.belmefen.leben.rk.produkt.model;

import java.io.Serializable;

/**
 * Value Object Klasse Rentenbezug (UEBZLST).<br>
 * 
 */
public class BURentenbezugVO implements Serializable {
	/**
	 * Keep fixed; another value breaks deserialization of stored or transmitted instances.
	 */
	private static final long serialVersionUID = -8459123712651617500L;

	private double uebzlst;

	/**
	 * Returns the UEBZ(L/ZL).
	 * @return double
	 */
	public double getUEBZLST() {
		return uebzlst;
	}

	/**
	 * Sets the UEBZ(L/ZL).
	 * @param uebzlst The UEBZ(L/ZL) to set
	 */
	public void setUEBZLST(double uebzlst) {
		this.uebzlst = uebzlst;
	}

	/**
	 * @see java.lang.Object#toString()
	 */
	public final String toString() {
		// Prints the plain double, for example 0.0 before any set.
		return String.valueOf(uebzlst);
	}

}
