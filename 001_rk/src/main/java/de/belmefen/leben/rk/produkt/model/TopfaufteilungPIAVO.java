/*
 * Keeps four integer pot values for positions 1 to 4 in a five-slot array; setTopfPIA never writes
 * slot 0, and toString prints all five slots.
 */
package de.belmefen.leben.rk.produkt.model;

import java.io.Serializable;

/**
 * Ein Schlüssel nur zur Topfaufteilung für PIA
 *
 */
public class TopfaufteilungPIAVO implements Serializable{

	/**
	 * Serial uid für Serialisierung
	 */
	private static final long serialVersionUID = 6328582506028346601L;

	/**
	 * Anzahl der Töpfe, die eine Zahlungsweise unterscheiden
	 */
	public static final int ANZ_TOEPFE = 4;

	private int[] topfPIA = new int[5];

	public TopfaufteilungPIAVO() {
		super();
	}

	public int[] getTopfPIA() {
		return topfPIA;
	}

	/**
	 * Accepts idx 1 to 4 only; idx 0 or 5 throws IndexOutOfBoundsException and leaves the array
	 * unchanged.
	 */
	public void setTopfPIA(int idx, int topf) {
		if (idx>0 && idx < topfPIA.length){
			topfPIA[idx] = topf;
		}
		else{
			throw new IndexOutOfBoundsException("Topfaufteilung - Zugriff auf Wert "+idx+" außerhalb der zulässigen Grenzen (1 bis 4)");
		}
	}

	@Override
	public final String toString() {
		StringBuilder 	bu =	new StringBuilder();
    	// Starts at slot 0, so a new instance prints 0-0-0-0-0, and after setTopfPIA(2, 7) it
    	// prints 0-0-7-0-0.
    	for (int idx = 0; idx < this.topfPIA.length; idx++) {
    		if (bu.length()>0){
    			bu.append("-");
    		}
			bu.append(this.topfPIA[idx]);
		}
    	return bu.toString();
	}

}
