package de.belmefen.leben.rk.produkt.model;

import java.io.Serializable;

/**
 * Value Object Klasse Einkommenssteuer.<br>
 * Berechnungswerte sind mit 1 bis FELDLAENGE_K indiziert
 * 
 *
 */
public class EinkommenssteuerVO implements Serializable {
	private static final long serialVersionUID = -7175660497643975657L;

	public final static int FELDLAENGE_K = 13;

	/**
	 * One slot more than FELDLAENGE_K, so indexes run 1 to 13. Slot 0 is never written and stays
	 * 0.0.
	 */
	private double[] k = new double[FELDLAENGE_K + 1];

	/**
	 * Returns the Berechnungswert.
	 * indiziert mit 1 bis FELDLAENGE_K
	 * @param idx Index der Berechnungswerte
	 * @return double
	 */
	public double getK(int idx) {
		// Index 0 and indexes of 14 or more are rejected.
		if (idx > 0 && idx < k.length) {
			return k[idx];
		}
		else {
			throw new IndexOutOfBoundsException("Einkommenssteuer - Zugriff auf Berechnungsgröße " + idx
					+ " außerhalb der zulässigen Grenzen (1 bis " + FELDLAENGE_K + ")");
		}
	}

	/**
	 * Sets the Berechnungswert.
	 * indiziert mit 1 bis FELDLAENGE_K
	 * @param idx Index des Berechnungswertes
	 * @param k The Berechnungswert to set
	 */
	public void setK(int idx, double k) {
		if (idx > 0 && idx < this.k.length) {
			this.k[idx] = k;
		}
		else {
			throw new IndexOutOfBoundsException("Einkommenssteuer - Zugriff auf Berechnungsgröße " + idx
					+ " außerhalb der zulässigen Grenzen (1 bis " + FELDLAENGE_K + ")");
		}
	}

	/**
	 * @see java.lang.Object#toString()
	 */
	public final String toString() {
		StringBuilder sb = new StringBuilder();

		// Starts at slot 0, so the text holds 14 values and always begins with 0.0.
		for (int idx = 0; idx < this.k.length; idx++) {
			if (sb.length() > 0) {
				sb.append("-");
			}
			sb.append(this.k[idx]);
		}

		return sb.toString();
	}

}
