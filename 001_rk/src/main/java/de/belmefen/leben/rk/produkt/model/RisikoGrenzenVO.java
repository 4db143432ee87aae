package de.belmefen.leben.rk.produkt.model;

import java.io.Serializable;

/**
 * ValueObject lo-/hi-Risikorenten
 */
public class RisikoGrenzenVO implements Serializable {
    private static final long serialVersionUID = -7716243665279458470L;

    /**
     * Both limits stay 0.0 until their setters are called.
     */
    private double grenze1;
    private double grenze2;

    /**
     * Methode get-GRENZE1RISIKO.
     * @return U/V
     */
    public double getGRENZE1RISIKO() {
        return grenze1;
    }

    /**
     * Setter für das Feld grenze1.
     * 
     * @param grenze1
     *            wird gesetzt
     */
    public void setGRENZE1RISIKO(final double grenze1) {
        this.grenze1 = grenze1;
    }

    /**
     * Methode get-GRENZE2RISIKO.
     * @return U/V
     */
    public double getGRENZE2RISIKO() {
        return grenze2;
    }

    /**
     * Setter für das Feld grenze2.
     * 
     * @param grenze2
     *            wird gesetzt
     */
    public void setGRENZE2RISIKO(final double grenze2) {
        this.grenze2 = grenze2;
    }

    @Override
    public final String toString() {
        // Joined with "-", e.g. 0.5 and 2.0 give "0.5-2.0"; a negative second limit produces a
        // double hyphen.
        return grenze1 + "-" + grenze2;
    }
}
