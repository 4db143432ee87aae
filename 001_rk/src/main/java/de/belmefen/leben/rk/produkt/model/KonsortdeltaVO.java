package de.belmefen.leben.rk.produkt.model;

import java.io.Serializable;

/**
 * Value Object Klasse Konsortdelta.<br>
 * 
 *
 */
public class KonsortdeltaVO implements Serializable {
	/**
	 * Keep fixed; changing it breaks deserialization of existing instances.
	 */
	private static final long serialVersionUID = 8014054093706034L;

	private double konsortdelta;

	/**
	 * Returns the KONSORTDELTA.
	 * @return double
	 */
	public double getKONSORTDELTA() {
		return konsortdelta;
	}

	/**
	 * Sets the KONSORTDELTA.
	 * @param delta The KONSORTDELTA to set
	 */
	public void setKONSORTDELTA(double delta) {
		this.konsortdelta = delta;
	}

	/**
	 * @see java.lang.Object#toString()
	 */
	public final String toString() {
		// Final. A fresh object prints 0.0.
		return String.valueOf(konsortdelta);
	}

}
