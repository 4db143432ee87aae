package de.belmefen.leben.rk.produkt.model;

import java.io.Serializable;

/**
 * Value Object Klasse Bewertungsreserve.<br>
 * 
 *
 */
public class BewertungsreserveVO implements Serializable {
	/**
	 * Keep fixed; changing it breaks deserialization of earlier serialized instances.
	 */
	private static final long serialVersionUID = 2511942407838082505L;

	/**
	 * All ten values default to 0.0 and are set independently. No setter checks a range or derives
	 * another field; any double, NaN included, is stored as given.
	 */
	private double bw;
	private double bwerh;
	private double bwerh2;
	private double bwbfr;
	private double bwbon;
	private double bwbz;
	private double bwz;
	private double bwwaz;
	private double bwwiz;
	private double bwh;

	/**
	 * Returns the BW.
	 * @return double
	 */
	public double getBW() {
		return bw;
	}

	/**
	 * Sets the BW.
	 * @param bw The BW to set
	 */
	public void setBW(double bw) {
		this.bw = bw;
	}

	/**
	 * Returns the BWERH.
	 * @return double
	 */
	public double getBWERH() {
		return bwerh;
	}

	/**
	 * Sets the BWERH.
	 * @param bwerh The BWERH to set
	 */
	public void setBWERH(double bwerh) {
		this.bwerh = bwerh;
	}

	/**
	 * Returns the BWERH2.
	 * @return double
	 */
	public double getBWERH2() {
		return bwerh2;
	}

	/**
	 * Sets the BWERH2.
	 * @param bwerh2 The BWERH2 to set
	 */
	public void setBWERH2(double bwerh2) {
		this.bwerh2 = bwerh2;
	}

	/**
	 * Returns the BWBFR.
	 * @return double
	 */
	public double getBWBFR() {
		return bwbfr;
	}

	/**
	 * Sets the BWBFR.
	 * @param bwbfr The BWBFR to set
	 */
	public void setBWBFR(double bwbfr) {
		this.bwbfr = bwbfr;
	}

	/**
	 * Returns the BWBON.
	 * @return double
	 */
	public double getBWBON() {
		return bwbon;
	}

	/**
	 * Sets the BWBON.
	 * @param bwbon The BWBON to set
	 */
	public void setBWBON(double bwbon) {
		this.bwbon = bwbon;
	}

	/**
	 * Returns the BWBZ.
	 * @return double
	 */
	public double getBWBZ() {
		return bwbz;
	}

	/**
	 * Sets the BWBZ.
	 * @param bwbz The BWBZ to set
	 */
	public void setBWBZ(double bwbz) {
		this.bwbz = bwbz;
	}

	/**
	 * Returns the BWZ.
	 * @return double
	 */
	public double getBWZ() {
		return bwz;
	}

	/**
	 * Sets the BWZ.
	 * @param bwz The BWZ to set
	 */
	public void setBWZ(double bwz) {
		this.bwz = bwz;
	}

	/**
	 * Returns the BWWAZ.
	 * @return double
	 */
	public double getBWWAZ() {
		return bwwaz;
	}

	/**
	 * Sets the BWWAZ.
	 * @param bwwaz The BWWAZ to set
	 */
	public void setBWWAZ(double bwwaz) {
		this.bwwaz = bwwaz;
	}

	/**
	 * Returns the BWWIZ.
	 * @return double
	 */
	public double getBWWIZ() {
		return bwwiz;
	}

	/**
	 * Sets the BWWIZ.
	 * @param bwwiz The BWWIZ to set
	 */
	public void setBWWIZ(double bwwiz) {
		this.bwwiz = bwwiz;
	}

	/**
	 * Returns the BWH.
	 * @return double
	 */
	public double getBWH() {
		return bwh;
	}

	/**
	 * Sets the BWH.
	 * @param bwh The BWH to set
	 */
	public void setBWH(double bwh) {
		this.bwh = bwh;
	}

	/**
	 * @see java.lang.Object#toString()
	 */
	public final String toString() {
		// Hyphen-joined in the order BW, BWBFR, BWBON, BWBZ, BWZ, BWWAZ, BWWIZ, BWH. A fresh
		// object prints "0.0-0.0-0.0-0.0-0.0-0.0-0.0-0.0", and a negative value yields a double
		// hyphen.
		StringBuilder sb = new StringBuilder();
		sb.append(String.valueOf(bw));
		sb.append("-");
		sb.append(String.valueOf(bwbfr));
		sb.append("-");
		sb.append(String.valueOf(bwbon));
		sb.append("-");
		sb.append(String.valueOf(bwbz));
		sb.append("-");
		sb.append(String.valueOf(bwz));
		sb.append("-");
		sb.append(String.valueOf(bwwaz));
		sb.append("-");
		sb.append(String.valueOf(bwwiz));
		sb.append("-");
		sb.append(String.valueOf(bwh));
		return sb.toString();
	}

}
