package de.belmefen.leben.rk.produkt.model;

import java.io.Serializable;

public class RisikoUeberschussVO implements Serializable {
    private static final long serialVersionUID = -1004388674831964829L;

    /**
     * Both values stay 0.0 until their setters are called.
     */
    private double ueri;
    private double uerimax;

    /**
     * Methode get-UERI.
     * @return U/V
     */
    public double getUERI() {
        return ueri;
    }

    /**
     * Setter für das Feld ueri.
     * 
     * @param ueri
     *            wird gesetzt
     */
    public void setUERI(final double ueri) {
        this.ueri = ueri;
    }

    /**
     * Methode get-UERIMAX.
     * @return U/V
     */
    public double getUERIMAX() {
        return uerimax;
    }

    /**
     * Setter für das Feld uerimax.
     * 
     * @param uerimax
     *            wird gesetzt
     */
    public void setUERIMAX(final double uerimax) {
        this.uerimax = uerimax;
    }

    @Override
    public final String toString() {
        // Joined with "-", e.g. 0.4 and 2.0 give "0.4-2.0"; a negative second value produces "--".
        return ueri + "-" + uerimax;
    }
}
