/*
 * Holds fixed numeric parameters as static constants, one int and five doubles, with no behaviour
 * and a protected constructor.
 */
package de.belmefen.leben.rk.consts;

public class LvMatheKonst {
    public final static int SOZID = 2018;
    public final static double PBUZ = 0.0009599999999999999D;
    public final static double VBWRK = 1.07d;
    public final static double VBWTF = 1.085d;
    public final static double VSDRK = 1.07d;
    public final static double VSDTF = 1.085d;

    protected LvMatheKonst() {}
}
