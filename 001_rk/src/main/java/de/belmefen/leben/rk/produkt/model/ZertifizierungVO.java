/*
 * Holds three short values and the string zertNr in a serializable bean, with plain getters and
 * setters and no checks.
 */
package de.belmefen.leben.rk.produkt.model;

import java.io.Serializable;

/**
 * Klasse zur ermittlung des gewählten Riester/Rürup-Zertifikates.
 *
 */
public class ZertifizierungVO implements Serializable{

	/**
	 * Serial UID für Serialisierung
	 */
	private static final long serialVersionUID = -6361315788011113809L;
	private short zertT;
	private short zertM;
	private short zertJ;
	private String zertNr;

	public short getZertT() {
		return zertT;
	}

	public void setZertT(short zertT) {
		this.zertT = zertT;
	}

	public short getZertM() {
		return zertM;
	}

	public void setZertM(short zertM) {
		this.zertM = zertM;
	}

	public short getZertJ() {
		return zertJ;
	}

	public void setZertJ(short zertJ) {
		this.zertJ = zertJ;
	}

	public String getZertNr() {
		return zertNr;
	}

	public void setZertNr(String zertNr) {
		this.zertNr = zertNr;
	}

	/**
	 * Joins zertT, zertM, zertJ and zertNr with '-'. A null zertNr appears as the text null, so a
	 * new instance prints 0-0-0-null.
	 */
	@Override
	public final String toString() {
		return this.zertT + "-" +
				this.zertM + "-" +
				this.zertJ + "-" +
				this.zertNr;
	}
}
