package de.belmefen.leben.rk.produkt.model;

import java.io.Serializable;

public class RisikoUeberschussPflegeVO implements Serializable {
    private static final long serialVersionUID = -5152136369831348501L;

    /**
     * Both values stay 0.0 until their setters are called.
     */
    private double ueripfl;
    private double uerimaxpfl;

    /**
     * Methode get-UERIPFL.
     * @return U/V
     */
    public double getUERIPFL() {
        return ueripfl;
    }

    /**
     * Setter für das Feld ueripfl.
     * 
     * @param ueripfl
     *            wird gesetzt
     */
    public void setUERIPFL(final double ueripfl) {
        this.ueripfl = ueripfl;
    }

    /**
     * Methode get-UERIMAXPFL.
     * @return U/V
     */
    public double getUERIMAXPFL() {
        return uerimaxpfl;
    }

    /**
     * Setter für das Feld uerimaxpfl.
     * 
     * @param uerimaxpfl
     *            wird gesetzt
     */
    public void setUERIMAXPFL(final double uerimaxpfl) {
        this.uerimaxpfl = uerimaxpfl;
    }

    @Override
    public final String toString() {
        // Joined with "-", e.g. 0.2 and 1.5 give "0.2-1.5"; a negative second value produces a
        // double hyphen.
        return ueripfl + "-" + uerimaxpfl;
    }
}
