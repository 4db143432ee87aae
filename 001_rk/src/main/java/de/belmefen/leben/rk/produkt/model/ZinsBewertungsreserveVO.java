package de.belmefen.leben.rk.produkt.model;

import java.io.Serializable;

/**
 * Schlüssel zur Ermittlung desm Zinssatz zur
 * Berechnung der Bewertungsreserve
 *
 */
public class ZinsBewertungsreserveVO implements Serializable{
	/**
	 * Serial UID für Serialisierung
	 */
	private static final long serialVersionUID = -7939731778210355005L;
	private	double	bwzi;

	public double getBWZI() {
		return bwzi;
	}

	public void setBWZI(double bwzi) {
		this.bwzi = bwzi;
	}

	@Override
	public final String toString() {
		// A double always prints with a decimal part, e.g. 3 gives "3.0". An unset value gives
		// "0.0".
		return String.valueOf(this.bwzi);
	}

}
