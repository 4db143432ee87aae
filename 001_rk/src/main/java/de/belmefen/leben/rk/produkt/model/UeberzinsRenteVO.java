/*
 * Stores the doubles uezir and uezirb as a serializable bean, and each setter overwrites its field
 * as given. toString gives uezir-uezirb, so 0.25 and 0.5 print as 0.25-0.5.
 */
package de.belmefen.leben.rk.produkt.model;

import java.io.Serializable;

/**
 * Schlüssel zur ermittlung des Überzinsfusses
 * einer Rente
 *
 */
public class UeberzinsRenteVO implements Serializable{

	/**
	 * Serial UID für Serialisierung
	 */
	private static final long serialVersionUID = 7904106547225667219L;
	private double uezir;
	private double uezirb;

	public double getUEZIR() {
		return uezir;
	}

	public void setUEZIR(double uezir) {
		this.uezir = uezir;
	}

	public double getUEZIRB() {
		return uezirb;
	}

	public void setUEZIRB(double uezirb) {
		this.uezirb = uezirb;
	}

	@Override
	public final String toString() {
		return this.uezir + "-" +
				this.uezirb;
	}
}
