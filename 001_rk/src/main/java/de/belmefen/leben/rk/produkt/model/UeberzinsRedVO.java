/*
 * Holds the two doubles reduezi and reduezi2 behind plain getters and setters without checks.
 * toString joins them with '-', so the values 1.5 and 2.0 print as 1.5-2.0.
 */
package de.belmefen.leben.rk.produkt.model;

import java.io.Serializable;

/**
 * Schlüssel zur Ermittlung des Überzinsfussses
 *
 */
public class UeberzinsRedVO implements Serializable{
	/**
	 * Serial UID für Serialisierung
	 */
	private static final long serialVersionUID = -5078815136094661089L;
	private	double	reduezi;
	private	double	reduezi2;

	public double getREDUEZI() {
		return reduezi;
	}

	public void setREDUEZI(double reduezi) {
		this.reduezi = reduezi;
	}

	public double getREDUEZI2() {
		return reduezi2;
	}

	public void setREDUEZI2(double reduezi2) {
		this.reduezi2 = reduezi2;
	}

	@Override
	public final String toString() {
		return this.reduezi + "-" +
				this.reduezi2;
	}

}
