/*
 * Holds five doubles in a serializable bean, each reachable only through its upper-case getter and
 * setter. toString lists them in field order, separated by '-', so a new instance prints
 * 0.0-0.0-0.0-0.0-0.0.
 */
package de.belmefen.leben.rk.produkt.model;

import java.io.Serializable;

/**
 * Schlüssel zur Bestimmung des VK-Überschusses
 *
 */
public class VKUeberschussVO implements Serializable{

	/**
	 * Serial UID für Serialisierung
	 */
	private static final long serialVersionUID = -7490582563374282763L;

	private double	uevk;
	private double	uevk1DK;
	private double	uevk1Ueb;
	private double	uevkUeb;
	private double	uevkbfr;

	public double getUEVK() {
		return uevk;
	}
	public void setUEVK(double uevk) {
		this.uevk = uevk;
	}
	public double getUEVK1DK() {
		return uevk1DK;
	}
	/**
	 * The accessor names are all upper case while fields such as uevk1DK and uevk1Ueb mix case;
	 * each pair still reads and writes its own field.
	 */
	public void setUEVK1DK(double uevk1dk) {
		this.uevk1DK = uevk1dk;
	}
	public double getUEVK1UEB() {
		return uevk1Ueb;
	}
	public void setUEVK1UEB(double uevk1Ueb) {
		this.uevk1Ueb = uevk1Ueb;
	}
	public double getUEVKUEB() {
		return uevkUeb;
	}
	public void setUEVKUEB(double uevkUeb) {
		this.uevkUeb = uevkUeb;
	}
	public double getUEVKBFR() {
		return uevkbfr;
	}
	public void setUEVKBFR(double uevkbfr) {
		this.uevkbfr = uevkbfr;
	}

	@Override
	public final String toString() {
		return this.uevk + "-" +
				this.uevk1DK + "-" +
				this.uevk1Ueb + "-" +
				this.uevkUeb + "-" +
				this.uevkbfr;
	}

}
