package de.belmefen.leben.rk.produkt.model;

import java.io.Serializable;

/**
 * Value Object Klasse Muersatz.<br>
 * 
 *
 */
public class MuersatzVO implements Serializable {
	private static final long serialVersionUID = 4393137784807563274L;

	public final static int FELDLAENGE_MUER = 3;

	private double muersatzmax;
	/**
	 * Zero-based, unlike EinkommenssteuerVO, so valid indexes are 0 to 2. MUERSATZmax is held
	 * separately and not checked against these values.
	 */
	private double muer[] = new double[FELDLAENGE_MUER];

	/**
	 * Returns the MUERSATZmax.
	 * @return double
	 */
	public double getMUERSATZmax() {
		return muersatzmax;
	}

	/**
	 * Sets the MUERSATZmax.
	 * @param muersatzmax The MUERSATZmax to set
	 */
	public void setMUERSATZmax(double muersatzmax) {
		this.muersatzmax = muersatzmax;
	}

	/**
	 * Returns the Muersatz.
	 * indiziert mit 0 bis 2 (FELDLAENGE_MUER)
	 * @param idx Index des Muersatzes
	 * @return double
	 */
	public double getMUER(int idx) {
		if (idx >= 0 && idx < this.muer.length) {
			return this.muer[idx];
		}
		else {
			// The message hard-codes 0 to 2; keep it in step with FELDLAENGE_MUER.
			throw new IndexOutOfBoundsException("Mürsatz - Zugriff auf Wert " + idx + " außerhalb der zulässigen Grenzen (0 bis 2)");
		}
	}

	/**
	 * Sets the Muersatz.
	 * indiziert mit 0 bis 2 (FELDLAENGE_MUER)
	 * @param idx Index des Muersatzes
	 * @param muer The Muersatz to set
	 */
	public void setMUER(int idx, double muer) {
		if (idx >= 0 && idx < this.muer.length) {
			this.muer[idx] = muer;
		}
		else {
			throw new IndexOutOfBoundsException("Mürsatz - Zugriff auf Wert " + idx + " außerhalb der zulässigen Grenzen (0 bis 2)");
		}
	}

	/**
	 * @see java.lang.Object#toString()
	 */
	public final String toString() {
		StringBuilder sb = new StringBuilder();
		// The maximum comes first, then the three rates. A fresh object prints "0.0-0.0-0.0-0.0".
		sb.append(String.valueOf(this.muersatzmax));

		for (int idx = 0; idx < this.muer.length; idx++) {
			sb.append("-");
			sb.append(this.muer[idx]);
		}

		return sb.toString();
	}

}
