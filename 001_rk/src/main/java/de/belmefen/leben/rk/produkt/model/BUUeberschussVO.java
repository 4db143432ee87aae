package de.belmefen.leben.rk.produkt.model;

import java.io.Serializable;

/**
 * Value Object Klasse BU-Ueberschuss (SO.BZ, BON.BZ).<br>
 * 
 *
 */
public class BUUeberschussVO implements Serializable {
	/**
	 * Keep fixed for serialization compatibility.
	 */
	private static final long serialVersionUID = 4504818988282881303L;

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
		// Output is SO.BZ, then BON.BZ, joined by a hyphen. For 1.5 and -0.5 it gives "1.5--0.5",
		// so a negative value doubles the separator.
		StringBuilder sb = new StringBuilder();
		sb.append(String.valueOf(sobz));
		sb.append("-");
		sb.append(String.valueOf(bonbz));
		return sb.toString();
	}

}
