package de.belmefen.leben.rk.produkt.model;

import java.io.Serializable;

/**
 * Value Object Klasse Mindestzins.<br>
 * 
 *
 */
public class MindzinsVO implements Serializable {
	/**
	 * Keep fixed; another value breaks deserialization of stored instances.
	 */
	private static final long serialVersionUID = -1519138463892581811L;

	private double mindzins;

	/**
	 * Returns the MINDZINS.
	 * @return double
	 */
	public double getMINDZINS() {
		return mindzins;
	}

	/**
	 * Sets the MINDZINS.
	 * @param mindzins The MINDZINS to set
	 */
	public void setMINDZINS(double mindzins) {
		this.mindzins = mindzins;
	}

	/**
	 * @see java.lang.Object#toString()
	 */
	public final String toString() {
		// Final. Prints the plain double, which is 0.0 until set.
		return String.valueOf(mindzins);
	}

}
