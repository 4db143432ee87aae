/*
 * Keeps three doubles, uezi, uezibon and ueziz, each set and read through its own accessor pair
 * without validation. toString returns them in that order, joined by '-'.
 */
package de.belmefen.leben.rk.produkt.model;

import java.io.Serializable;

/**
 * Klasse zur Bestimmung des Überzinsfusses
 *
 */
public class UeberzinsVO implements Serializable{
	/**
	 * Serial UID für Serialisierung
	 */
	private static final long serialVersionUID = 8045151454757470221L;
	private double uezi;
	private double uezibon;
	private double ueziz;

	public UeberzinsVO() {
		super();
	}

	public double getUEZI() {
		return uezi;
	}

	public void setUEZI(double uezi) {
		this.uezi = uezi;
	}

	public double getUEZIBON() {
		return uezibon;
	}

	public void setUEZIBON(double uezibon) {
		this.uezibon = uezibon;
	}

	public double getUEZIZ() {
		return ueziz;
	}

	public void setUEZIZ(double ueziz) {
		this.ueziz = ueziz;
	}

	/**
	 * With uezi 1.0, uezibon 0.5 and ueziz 0.0 the result is 1.0-0.5-0.0.
	 */
	@Override
	public final String toString() {
		return this.uezi + "-" +
				this.uezibon + "-" +
				this.ueziz;
	}



}
