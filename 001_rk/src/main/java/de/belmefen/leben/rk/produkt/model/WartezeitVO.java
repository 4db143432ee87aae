package de.belmefen.leben.rk.produkt.model;

import java.io.Serializable;

/**
 * Klasse zur Ermittlung der Wartezeit
 *
 */
public class WartezeitVO implements Serializable{
	/**
	 * Serial UID für Serialisierung
	 */
	private static final long serialVersionUID = -2714677125651349237L;
	private int wz;

	public int getWZ() {
		return wz;
	}

	public void setWZ(int wz) {
		this.wz = wz;
	}

	@Override
	public final String toString() {
		// Plain integer text without a separator, e.g. "12". An unset value gives "0".
		return String.valueOf(this.wz);
	}

}
