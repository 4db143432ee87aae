/*
 * Holds one row of general fund data: five fund key figures, the extraction time, a risk rating
 * and an OGC value. The mutable Date is copied on the way in and on the way out, so callers cannot
 * change the stored time through a reference they hold.
 */
package de.belmefen.leben.rk.fonds.model;

import java.io.Serializable;
import java.util.Date;

public class FondsdatenVO implements Serializable {

	private static final long serialVersionUID = -6405504243732147389L;

	private double foSchl1;

	private double foSchl3;

	private double foSchl6;

	private double foSchl7;

	private double foSchl15;
	
	/**
	 * Stays null until a non-null date is set.
	 */
	private Date zeitpunktDatenabzug;

	private short risikoeinstufung;

	private double ogc;

	public double getFoSchl1() {
		return foSchl1;
	}

	public void setFoSchl1(double foSchl1) {
		this.foSchl1 = foSchl1;
	}

	public double getFoSchl3() {
		return foSchl3;
	}

	public void setFoSchl3(double foSchl3) {
		this.foSchl3 = foSchl3;
	}

	public double getFoSchl6() {
		return foSchl6;
	}

	public void setFoSchl6(double foSchl6) {
		this.foSchl6 = foSchl6;
	}

	public double getFoSchl7() {
		return foSchl7;
	}

	public void setFoSchl7(double foSchl7) {
		this.foSchl7 = foSchl7;
	}

	public double getFoSchl15() {
		return foSchl15;
	}

	public void setFoSchl15(double foSchl15) {
		this.foSchl15 = foSchl15;
	}

	/**
	 * Returns a new Date each call, or null if none was set.
	 */
	public Date getZeitpunktDatenabzug() {
		if (null != zeitpunktDatenabzug) {
			return new Date(zeitpunktDatenabzug.getTime());
		}
		return null;
	}

	/**
	 * A null argument clears the stored time, and any other date is copied by its milliseconds.
	 */
	public void setZeitpunktDatenabzug(Date zeitpunktDatenabzug) {
		if (null != zeitpunktDatenabzug) {
			this.zeitpunktDatenabzug = new Date(zeitpunktDatenabzug.getTime());
		} else {
			this.zeitpunktDatenabzug = null;
		}
	}

	public short getRisikoeinstufung() {
		return risikoeinstufung;
	}

	public void setRisikoeinstufung(short risikoeinstufung) {
		this.risikoeinstufung = risikoeinstufung;
	}

	public double getOgc() {
		return ogc;
	}

	public void setOgc(double ogc) {
		this.ogc = ogc;
	}

}
