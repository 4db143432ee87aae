package de.belmefen.leben.rk.produkt.model;

import java.io.Serializable;

/**
 * ValueObject TFBON1 / TFBON2
 */
public class RisikoTodesfallbonusVO implements Serializable {
    private static final long serialVersionUID = -379850998844033763L;
    
    /**
     * Both values stay 0.0 until their setters are called.
     */
    private double tfbon1;
    private double tfbon2;

    /**
     * Methode get-TFBON1.
     * @return U/V
     */
    public double getTFBON1() {
        return tfbon1;
    }

    /**
     * Setter für das Feld tfbon1.
     * 
     * @param tfbon1
     *            wird gesetzt
     */
    public void setTFBON1(final double tfbon1) {
        this.tfbon1 = tfbon1;
    }

    /**
     * Methode get-TFBON2.
     * @return U/V
     */
    public double getTFBON2() {
        return tfbon2;
    }

    /**
     * Setter für das Feld tfbon2.
     * 
     * @param tfbon2
     *            wird gesetzt
     */
    public void setTFBON2(final double tfbon2) {
        this.tfbon2 = tfbon2;
    }

    @Override
    public final String toString() {
        // Joined with "-", e.g. 0.1 and 0.3 give "0.1-0.3"; a negative second value produces a
        // double hyphen.
        return tfbon1 + "-" + tfbon2;
    }


}
