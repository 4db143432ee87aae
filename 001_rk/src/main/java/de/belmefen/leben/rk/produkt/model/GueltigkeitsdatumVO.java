package de.belmefen.leben.rk.produkt.model;

import java.io.Serializable;

/**
 * output class for LVRK_GUELTIGKEITSDATUM .
 * 
 */
public class GueltigkeitsdatumVO implements Serializable {
	/**
	 * Keep fixed for serialization compatibility.
	 */
	private static final long serialVersionUID = -5166871027996870895L;

	/**
	 * Stored as given; no setter checks that TAG, MONAT and JAHR form a valid date.
	 */
	private short tag;
	private short monat;
	private short jahr;

	/**
	 * Returns the TAG.
	 * @return short
	 */
	public short getTag() {
		return tag;
	}

	/**
	 * Sets the TAG.
	 * @param tag The TAG to set
	 */
	public void setTag(short tag) {
		this.tag = tag;
	}

	/**
	 * Returns the MONAT.
	 * @return short
	 */
	public short getMonat() {
		return monat;
	}

	/**
	 * Sets the MONAT.
	 * @param monat The MONAT to set
	 */
	public void setMonat(short monat) {
		this.monat = monat;
	}

	/**
	 * Returns the JAHR.
	 * @return short
	 */
	public short getJahr() {
		return jahr;
	}

	/**
	 * Sets the JAHR.
	 * @param jahr The JAHR to set
	 */
	public void setJahr(short jahr) {
		this.jahr = jahr;
	}

	/**
	 * @see java.lang.Object#toString()
	 */
	public final String toString() {
		// Order is TAG-MONAT-JAHR without zero padding. A fresh object prints "0-0-0".
		StringBuilder sb = new StringBuilder();
		sb.append(String.valueOf(tag));
		sb.append("-");
		sb.append(String.valueOf(monat));
		sb.append("-");
		sb.append(String.valueOf(jahr));
		return sb.toString();
	}

}
