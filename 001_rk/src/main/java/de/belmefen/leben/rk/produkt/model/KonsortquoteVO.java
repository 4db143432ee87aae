package de.belmefen.leben.rk.produkt.model;

import java.io.Serializable;

/**
 * Value Object Klasse Konsortquote (BL, SO).<br>
 * 
 *
 */
public class KonsortquoteVO implements Serializable {
	/**
	 * Keep fixed so earlier serialized instances still deserialize.
	 */
	private static final long serialVersionUID = 8999912029365680671L;

	/**
	 * Both quotes default to 0.0 and are not checked against each other.
	 */
	private double konsortquoteBL;
	private double konsortquoteSO;

	/**
	 * Returns the KONSORTQUOTE.BL.
	 * @return double
	 */
	public double getKONSORTQUOTEBL() {
		return konsortquoteBL;
	}

	/**
	 * Sets the KONSORTQUOTE.BL.
	 * @param konsortquoteBL The KONSORTQUOTE.BL to set
	 */
	public void setKONSORTQUOTEBL(double konsortquoteBL) {
		this.konsortquoteBL = konsortquoteBL;
	}

	/**
	 * Returns the KONSORTQUOTE.SO.
	 * @return double
	 */
	public double getKONSORTQUOTESO() {
		return konsortquoteSO;
	}

	/**
	 * Sets the KONSORTQUOTE.SO.
	 * @param konsortquoteSO The KONSORTQUOTE.SO to set
	 */
	public void setKONSORTQUOTESO(double konsortquoteSO) {
		this.konsortquoteSO = konsortquoteSO;
	}

	/**
	 * @see java.lang.Object#toString()
	 */
	public final String toString() {
		// BL comes first, then SO, hyphen-joined. 0.6 and 0.4 give "0.6-0.4", and a negative SO
		// value produces a double hyphen.
		StringBuilder sb = new StringBuilder();
		sb.append(String.valueOf(konsortquoteBL));
		sb.append("-");
		sb.append(String.valueOf(konsortquoteSO));
		return sb.toString();
	}

}
