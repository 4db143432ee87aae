/*
 * Carries ten double values as a serializable bean with no logic of its own. Each value is written
 * and read only through its own setter and getter, and toString joins them all. Nothing checks
 * ranges or links one value to another, so the caller decides what each field holds.
 */
package de.belmefen.leben.rk.produkt.model;

import java.io.Serializable;

/**
 * Schlüßel zur Bestimmung der Höhe der ÜB
 *
 */
public class SchlussueberschussVO implements Serializable{

	/**
	 * Serial UID für Serialisierung
	 */
	private static final long serialVersionUID = -3461641902134022443L;
	/**
	 * All ten fields start at 0.0 and keep that value until their setter is called; each setter
	 * stores the value exactly as passed.
	 */
	private double	sd;
	private double	sderh;
	private double	sderh2;
	private double	sdbfr;
	private double	sdbon;
	private double	sdbz ;
	private double	sdz;
	private double	sdwaz;
	private double	sdwiz;
	private double	sdh;

	public double getSD() {
		return sd;
	}
	public void setSD(double sd) {
		this.sd = sd;
	}
	public double getSDERH() {
		return sderh;
	}
	public void setSDERH(double sderh) {
		this.sderh = sderh;
	}
	public double getSDERH2() {
		return sderh2;
	}
	public void setSDERH2(double sderh2) {
		this.sderh2 = sderh2;
	}
	public double getSDBFR() {
		return sdbfr;
	}
	public void setSDBFR(double sdbfr) {
		this.sdbfr = sdbfr;
	}
	public double getSDBON() {
		return sdbon;
	}
	public void setSDBON(double sdbon) {
		this.sdbon = sdbon;
	}
	public double getSDBZ() {
		return sdbz;
	}
	public void setSDBZ(double sdbz) {
		this.sdbz = sdbz;
	}
	public double getSDZ() {
		return sdz;
	}
	public void setSDZ(double sdz) {
		this.sdz = sdz;
	}
	public double getSDWAZ() {
		return sdwaz;
	}
	public void setSDWAZ(double sdwaz) {
		this.sdwaz = sdwaz;
	}
	public double getSDWIZ() {
		return sdwiz;
	}
	public void setSDWIZ(double sdwiz) {
		this.sdwiz = sdwiz;
	}
	public double getSDH() {
		return sdh;
	}
	public void setSDH(double sdh) {
		this.sdh = sdh;
	}

	/**
	 * Joins the fields with '-' in declaration order, sd first and sdh last, so a new instance
	 * prints 0.0 ten times, separated by dashes. Being final, subclasses cannot change this
	 * format.
	 */
	@Override
	public final String toString() {
		return this.sd + "-" +
				this.sderh + "-" +
				this.sderh2 + "-" +
				this.sdbfr + "-" +
				this.sdbon + "-" +
				this.sdbz + "-" +
				this.sdz + "-" +
				this.sdwaz + "-" +
				this.sdwiz + "-" +
				this.sdh;
	}

}
