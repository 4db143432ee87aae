package de.belmefen.leben.rk.produkt.model;

import java.io.Serializable;

/**
 * Schlüssel zur Ermittlung des SD
 * in Abhängigkeit zum Überzinsfuss
 *
 */
public class ZinsSchlussueberschussVO implements Serializable{

	/**
	 * Serial UID für Serialisierung
	 */
	private static final long serialVersionUID = -6763011267200099213L;
	private double	sdzi;

	public double getSDZI() {
		return sdzi;
	}

	public void setSDZI(double sdzi) {
		this.sdzi = sdzi;
	}

	@Override
	public final String toString() {
		// A double always prints with a decimal part, e.g. 2 gives "2.0". An unset value gives
		// "0.0".
		return String.valueOf(this.sdzi);
	}
}
