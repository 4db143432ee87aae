package de.belmefen.leben.rk.produkt.model;

import java.io.Serializable;

/**
 * Value Object Klasse EU-Ueberschuss (SO.BZ, BON.BZ).<br>
 * 
 *
 */
public class EUUeberschussVO implements Serializable {
	/**
	 * Keep fixed so stored serialized instances still deserialize.
	 */
	private static final long serialVersionUID = 2516123445280500650L;

	private double sobz;
	private double bonbz;

	/**
	 * Returns the SO.BZ.
	 * @return double
	 */
	public double getSOBZ() {
		return sobz;
	}

	/**
	 * Sets the SO.BZ.
	 * @param sobz The SO.BZ to set
	 */
	public void setSOBZ(double sobz) {
		this.sobz = sobz;
	}

	/**
	 * Returns the BON.BZ.
	 * @return double
	 */
	public double getBONBZ() {
		return bonbz;
	}

	/**
	 * Sets the BON.BZ.
	 * @param bonbz The BON.BZ to set
	 */
	public void setBONBZ(double bonbz) {
		this.bonbz = bonbz;
	}

	/**
	 * @see java.lang.Object#toString()
	 */
	public final String toString() {
		// SO.BZ and BON.BZ joined by a hyphen. 2.0 and 0.5 give "2.0-0.5", while a negative second
		// value shows as "--".
		StringBuilder sb = new StringBuilder();
		sb.append(String.valueOf(sobz));
		sb.append("-");
		sb.append(String.valueOf(bonbz));
		return sb.toString();
	}

}
