/*
 * Holds the PRIIP figures of one fund, a short CRMFONDS value and a double PORTTRANSKOST value, as
 * read per row.
 */
package de.belmefen.leben.rk.fonds.model;

import java.io.Serializable;

public class FondsdatenPRIIPVO implements Serializable {

	private static final long serialVersionUID = 6901508497208215315L;
	
	private short crmFonds;

	private double portTransKost;

	public short getCrmFonds() {
		return crmFonds;
	}

	public void setCrmFonds(short crmFonds) {
		this.crmFonds = crmFonds;
	}

	public double getPortTransKost() {
		return portTransKost;
	}

	public void setPortTransKost(double portTransKost) {
		this.portTransKost = portTransKost;
	}

}
