package de.belmefen.leben.rk.impl.formelsammlung;

import de.belmefen.leben.rk.impl.model.HVi;
import de.belmefen.leben.rk.model.HVe;

/**
 * Berechnung des <i>Bürgerlichen Alters</i>.
*/
public final class BuergerlichesAlter
{
    private BuergerlichesAlter()
    {
    }
    
    /**
     * Berechnung des <i>Bürgerlichen Alters</i>. Setzt <code>xb</code>, <code>xbmp</code>,
     * <code>x</code> und <code>xmp</code> in den Variablen von <code>vi</code>.
     * @param ve Eingabedaten
     * @param vi interne Daten, deren Variablen gesetzt werden
     */
    public static void buergerlichesAlter(HVe ve, HVi vi)
    {
        vi.var.xb = ve.x;
        vi.var.xbmp = ve.xmp;
        
        // Without bj the ages stay exactly as given; the month check runs only when bj > 0, and
        // each half separately also needs its own gj or gjmp.
        if (0 < ve.bj)
        {
            if (0 < ve.gj)
            {
                // A day after the first moves the due month up by one, e.g. gm 3 with gt 15
                // compares bm against 4, so bm 3 lowers the age by one.
                final boolean yr = 1 < ve.gt;
                final boolean mr = ve.bm < ve.gm + (yr ? 1 : 0);
                vi.var.xb = ve.x - (mr ? 1 : 0);
            }     
            // The xmp half has its own guard on gjmp; without gjmp, xbmp keeps ve.xmp unchanged.
            if (0 < ve.gjmp)
            {
                final boolean yr = 1 < ve.gtmp;
                final boolean mr = ve.bm < ve.gmmp + (yr ? 1 : 0);
                vi.var.xbmp = ve.xmp - (mr ? 1 : 0);
            }   
            else
            {
                vi.var.xbmp = ve.xmp;
            }
        }
        // x and xmp are always copied unchanged, whatever the branches above did to xb and xbmp.
        vi.var.x = ve.x;
        vi.var.xmp = ve.xmp;
    }
}
