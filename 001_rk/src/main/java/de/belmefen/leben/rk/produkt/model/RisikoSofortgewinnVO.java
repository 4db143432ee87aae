package de.belmefen.leben.rk.produkt.model;

import java.io.Serializable;

/**
 * ValueObject SOHV1 / SOHV2
 */
public class RisikoSofortgewinnVO implements Serializable {
    
    private static final long serialVersionUID = -307262302665214405L;

    /**
     * Both values stay 0.0 until their setters are called.
     */
    private double sohv1;
    private double sohv2;

    /**
     * Methode get-SOHV1.
     * @return U/V
     */
    public double getSOHV1() {
        return sohv1;
    }

    /**
     * Setter für das Feld sohv1.
     * 
     * @param sohv1
     *            wird gesetzt
     */
    public void setSOHV1(final double sohv1) {
        this.sohv1 = sohv1;
    }

    /**
     * Methode get-SOHV2.
     * @return U/V
     */
    public double getSOHV2() {
        return sohv2;
    }

    /**
     * Setter für das Feld sohv2.
     * 
     * @param sohv2
     *            wird gesetzt
     */
    public void setSOHV2(final double sohv2) {
        this.sohv2 = sohv2;
    }

    @Override
    public final String toString() {
        // Joined with "-", e.g. 1.0 and 0.25 give "1.0-0.25"; a negative second value produces
        // "--".
        return sohv1 + "-" + sohv2;
    }
}
