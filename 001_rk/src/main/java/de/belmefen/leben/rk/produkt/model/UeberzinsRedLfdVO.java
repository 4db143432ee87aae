/*
 * Holds the two doubles reduezilfd and reduezilfd2 as a serializable bean, each with a getter and
 * setter and no checks. toString prints them as first-second, so a new instance gives 0.0-0.0.
 */
package de.belmefen.leben.rk.produkt.model;

import java.io.Serializable;

/**
 * Schlüssel zur Ermittlung des Überzinsfusses
 * mit lfd. Überschuss-Beteiligung
 *
 */
public class UeberzinsRedLfdVO implements Serializable{

	/**
	 * Serial-UID für Serialisierung
	 */
	private static final long serialVersionUID = -5427338400729559996L;
	private double	reduezilfd;
	private double	reduezilfd2;

	public double getREDUEZILFD() {
		return reduezilfd;
	}

	public void setREDUEZILFD(double reduezilfd) {
		this.reduezilfd = reduezilfd;
	}

	public double getREDUEZILFD2() {
		return reduezilfd2;
	}

	public void setREDUEZILFD2(double reduezilfd2) {
		this.reduezilfd2 = reduezilfd2;
	}

	@Override
	public final String toString() {
		return this.reduezilfd + "-" +
				this.reduezilfd2;
	}

}
