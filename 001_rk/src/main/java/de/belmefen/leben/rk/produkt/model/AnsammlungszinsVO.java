package de.belmefen.leben.rk.produkt.model;

import java.io.Serializable;

/**
 * Value Object Klasse Ansammlungszins (ANZI).<br>
 *
 */
public class AnsammlungszinsVO implements Serializable {
	/**
	 * Keep fixed; changing this value makes previously serialized instances unreadable.
	 */
	private static final long serialVersionUID = 7741375406607377872L;

	private double anzi;

	/**
	 * Returns the ANZI.
	 * @return double
	 */
	public double getANZI() {
		return anzi;
	}

	/**
	 * Sets the ANZI.
	 * @param anzi The ANZI to set
	 */
	public void setANZI(double anzi) {
		this.anzi = anzi;
	}

	/**
	 * @see java.lang.Object#toString()
	 */
	public final String toString() {
		// Final, so subclasses cannot change the text form. A fresh object prints 0.0.
		return String.valueOf(anzi);
	}

}
