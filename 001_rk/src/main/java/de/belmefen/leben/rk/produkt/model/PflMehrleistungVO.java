package de.belmefen.leben.rk.produkt.model;

import java.io.Serializable;

/**
 * Value Object Klasse PflMehrleistung.<br>
 * 
 *
 */
public class PflMehrleistungVO implements Serializable {
	/**
	 * Keep fixed so stored serialized instances still deserialize.
	 */
	private static final long serialVersionUID = 6634009579213444068L;

	private double pml;

	/**
	 * Returns the PML.
	 * @return double
	 */
	public double getPML() {
		return pml;
	}

	/**
	 * Sets the PML.
	 * @param pml The PML to set
	 */
	public void setPML(double pml) {
		this.pml = pml;
	}

	/**
	 * @see java.lang.Object#toString()
	 */
	public final String toString() {
		// Final. Prints 0.0 until set.
		return String.valueOf(pml);
	}

}
