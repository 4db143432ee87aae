package de.belmefen.leben.rk.produkt.model;

import java.io.Serializable;

/**
 * Value Object Klasse BU-Ueberzins (UEZI.BZ, UEZI.BON.BZ).<br>
 * 
 *
 */
public class BUUeberzinsVO implements Serializable {
	/**
	 * Keep fixed, otherwise existing serialized instances no longer deserialize.
	 */
	private static final long serialVersionUID = -3649291968645244285L;

	private double uezibz;
	private double uezibonbz;

	/**
	 * Returns the UEZI.BZ.
	 * @return double
	 */
	public double getUEZIBZ() {
		return uezibz;
	}

	/**
	 * Sets the UEZI.BZ.
	 * @param uezibz The UEZI.BZ to set
	 */
	public void setUEZIBZ(double uezibz) {
		this.uezibz = uezibz;
	}

	/**
	 * Returns the UEZI.BON.BZ.
	 * @return double
	 */
	public double getUEZIBONBZ() {
		return uezibonbz;
	}

	/**
	 * Sets the UEZI.BON.BZ.
	 * @param uezibonbz The UEZI.BON.BZ to set
	 */
	public void setUEZIBONBZ(double uezibonbz) {
		this.uezibonbz = uezibonbz;
	}

	/**
	 * @see java.lang.Object#toString()
	 */
	public final String toString() {
		// The format is UEZI.BZ-UEZI.BON.BZ. With 0.02 and -0.01 the text is "0.02--0.01", since
		// the sign follows the separator.
		StringBuilder sb = new StringBuilder();
		sb.append(String.valueOf(uezibz));
		sb.append("-");
		sb.append(String.valueOf(uezibonbz));
		return sb.toString();
	}
}
