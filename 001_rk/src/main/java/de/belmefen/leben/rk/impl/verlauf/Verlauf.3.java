package de.belmefen.leben.rk.impl.verlauf;

import de.belmefen.leben.rk.impl.model.Gewinn;
import de.belmefen.leben.rk.impl.model.HVi;
import de.belmefen.leben.rk.impl.ueberschuesse.Ueberschuesse;

// Members used here but declared in other parts of this class:
//   private void bewertReservVT(HVi vi, UKO uko, Gewinn gewinn, VTi ti, double[][] ds, double d, int i, int i1, int i2, int i3, double d1, boolean z)
public final class Verlauf {
    private final Ueberschuesse ueberschuesse;

    /**
     * Bewertet im jeweiligen Jahr die einzelnen Bestands-Reserven
     */
    public void bewertReserv(HVi vertragsInfo, Gewinn gewinn, Gewinn gewinnKon, double[][] ds, int jahr, int abschnitt, int variante) {

        int zaehler = 0;
        double bezugswert = 0.0, wert = 0.0;
        int yyt;

        // With keinebw set the method leaves before any call, so neither BEWERTUNGSRESERVE nor
        // bewertReservVT runs for this contract.
        if (vertragsInfo.uko.keinebw)
            // keine Bewertungsreserve zu berechnen
            return;

        // jahr indexes VS, KAENHV and, further down, TBA, KAENWIZ and KAENWAZ, so it must be a
        // valid index for each array that is read. Only ts.g == 'K' takes VS as the reference
        // value.
        if (vertragsInfo.ts.g == 'K')
            bezugswert = vertragsInfo.hv.VS[jahr];
        else
            bezugswert = vertragsInfo.var.KAENHV[jahr];


        // From year 1 on zaehler stays 0, so the full remaining term hv.t - jahr is used.
        if (jahr == 0) {
            // Nachmeldungen zählen nur im ersten Jahr
            zaehler = vertragsInfo.var.nmges;
        } else
            zaehler = 0;


        // Remaining term is one year shorter only when zaehler > 0, which can happen only in year
        // 0. Example: hv.t = 10, jahr = 0 with Nachmeldungen gives yyt = 9, without them yyt = 10.
        if (0 < zaehler)
            yyt = vertragsInfo.hv.t - jahr - 1; // Restlaufzeit bei Nachmeldung
        else
            yyt = vertragsInfo.hv.t - jahr; // Restlaufzeit

        if (vertragsInfo.konsortkz) {
            // In the consortium case uko is always evaluated with mandant 1 and uko1 with the
            // contract's own mandant. Without a consortium only uko is evaluated, with the
            // contract's mandant.
            ueberschuesse.BEWERTUNGSRESERVE(vertragsInfo, vertragsInfo.uko, bezugswert, jahr, abschnitt, yyt, (short) 1);
            ueberschuesse.BEWERTUNGSRESERVE(vertragsInfo, vertragsInfo.uko1, bezugswert, jahr, abschnitt, yyt, vertragsInfo.ts.mandant);
        } else
            ueberschuesse.BEWERTUNGSRESERVE(vertragsInfo, vertragsInfo.uko, bezugswert, jahr, abschnitt, yyt, vertragsInfo.ts.mandant);

        // For ts.g == 'S' only hv is valued, with its TBA[jahr] rather than bezugswert. wiz, waz
        // and the BUZ parts are not valued at all, so bezugswert reaches only BEWERTUNGSRESERVE
        // here.
        if (vertragsInfo.ts.g == 'S') {
            if (vertragsInfo.konsortkz) {
                // Consortium calls come in pairs: uko, gewinn and konsortquoteBL with false, then
                // uko1, gewinnKon and konsortquoteKON with true.
                bewertReservVT(vertragsInfo, vertragsInfo.uko, gewinn, vertragsInfo.hv, ds, vertragsInfo.hv.TBA[jahr], jahr, abschnitt, variante, zaehler, vertragsInfo.hv.konsortquoteBL, false);
                bewertReservVT(vertragsInfo, vertragsInfo.uko1, gewinnKon, vertragsInfo.hv, ds, vertragsInfo.hv.TBA[jahr], jahr, abschnitt, variante, zaehler, vertragsInfo.hv.konsortquoteKON, true);
            } else
                bewertReservVT(vertragsInfo, vertragsInfo.uko, gewinn, vertragsInfo.hv, ds, vertragsInfo.hv.TBA[jahr], jahr, abschnitt, variante, zaehler, 0.0, false);
        } else {
            if (vertragsInfo.konsortkz) {
                bewertReservVT(vertragsInfo, vertragsInfo.uko, gewinn, vertragsInfo.hv, ds, bezugswert, jahr, abschnitt, variante, zaehler, vertragsInfo.hv.konsortquoteBL, false);
                bewertReservVT(vertragsInfo, vertragsInfo.uko1, gewinnKon, vertragsInfo.hv, ds, bezugswert, jahr, abschnitt, variante, zaehler, vertragsInfo.hv.konsortquoteKON, true);

                // wiz is valued only if it has n > 0, with KAENWIZ[jahr] as its reference value.
                if (vertragsInfo.wiz.n > 0) {
                    bewertReservVT(vertragsInfo, vertragsInfo.uko, gewinn, vertragsInfo.wiz, ds, vertragsInfo.var.KAENWIZ[jahr], jahr, abschnitt, variante, zaehler, vertragsInfo.hv.konsortquoteBL, false);
                    bewertReservVT(vertragsInfo, vertragsInfo.uko1, gewinnKon, vertragsInfo.wiz, ds, vertragsInfo.var.KAENWIZ[jahr], jahr, abschnitt, variante, zaehler, vertragsInfo.hv.konsortquoteKON, true);
                }

                // waz is valued only if it has n > 0, with KAENWAZ[jahr] as its reference value.
                if (vertragsInfo.waz.n > 0) {
                    bewertReservVT(vertragsInfo, vertragsInfo.uko, gewinn, vertragsInfo.waz, ds, vertragsInfo.var.KAENWAZ[jahr], jahr, abschnitt, variante, zaehler, vertragsInfo.hv.konsortquoteBL, false);
                    bewertReservVT(vertragsInfo, vertragsInfo.uko1, gewinnKon, vertragsInfo.waz, ds, vertragsInfo.var.KAENWAZ[jahr], jahr, abschnitt, variante, zaehler, vertragsInfo.hv.konsortquoteKON, true);
                }


            } else {
                // Without a consortium every call goes to uko and gewinn with quota 0.0 and false.
                // gewinnKon is not touched.
                bewertReservVT(vertragsInfo, vertragsInfo.uko, gewinn, vertragsInfo.hv, ds, bezugswert, jahr, abschnitt, variante, zaehler, 0.0, false);
                if (vertragsInfo.wiz.n > 0)
                    bewertReservVT(vertragsInfo, vertragsInfo.uko, gewinn, vertragsInfo.wiz, ds, vertragsInfo.var.KAENWIZ[jahr], jahr, abschnitt, variante, zaehler, 0.0, false);

                if (vertragsInfo.waz.n > 0)
                    bewertReservVT(vertragsInfo, vertragsInfo.uko, gewinn, vertragsInfo.waz, ds, vertragsInfo.var.KAENWAZ[jahr], jahr, abschnitt, variante, zaehler, 0.0, false);
            }

            // The BUZ parts are valued only when kz.buz is set, and never when ts.g == 'S'.
            if (vertragsInfo.kz.buz) {
                if (vertragsInfo.konsortkz) {
                    // The BUZ parts always get zaehler 0, so Nachmeldungen never reach them, not
                    // even in year 0. Each part uses its own TBA[jahr] as reference value.
                    bewertReservVT(vertragsInfo, vertragsInfo.uko, gewinn, vertragsInfo.bf, ds, vertragsInfo.bf.TBA[jahr], jahr, abschnitt, variante, 0, vertragsInfo.hv.konsortquoteBL, false);
                    bewertReservVT(vertragsInfo, vertragsInfo.uko, gewinn, vertragsInfo.br, ds, vertragsInfo.br.TBA[jahr], jahr, abschnitt, variante, 0, vertragsInfo.hv.konsortquoteBL, false);
                    bewertReservVT(vertragsInfo, vertragsInfo.uko, gewinn, vertragsInfo.bfrz, ds, vertragsInfo.bfrz.TBA[jahr], jahr, abschnitt, variante, 0, vertragsInfo.hv.konsortquoteBL, false);
                    bewertReservVT(vertragsInfo, vertragsInfo.uko, gewinn, vertragsInfo.bfrzmp, ds, vertragsInfo.bfrzmp.TBA[jahr], jahr, abschnitt, variante, 0, vertragsInfo.hv.konsortquoteBL, false);
                    bewertReservVT(vertragsInfo, vertragsInfo.uko, gewinn, vertragsInfo.bfuz, ds, vertragsInfo.bfuz.TBA[jahr], jahr, abschnitt, variante, 0, vertragsInfo.hv.konsortquoteBL, false);
                    bewertReservVT(vertragsInfo, vertragsInfo.uko, gewinn, vertragsInfo.bfuzmp, ds, vertragsInfo.bfuzmp.TBA[jahr], jahr, abschnitt, variante, 0, vertragsInfo.hv.konsortquoteBL, false);
                    bewertReservVT(vertragsInfo, vertragsInfo.uko, gewinn, vertragsInfo.bfwiz, ds, vertragsInfo.bfwiz.TBA[jahr], jahr, abschnitt, variante, 0, vertragsInfo.hv.konsortquoteBL, false);
                    bewertReservVT(vertragsInfo, vertragsInfo.uko, gewinn, vertragsInfo.bfwaz, ds, vertragsInfo.bfwaz.TBA[jahr], jahr, abschnitt, variante, 0, vertragsInfo.hv.konsortquoteBL, false);

                    // Here every uko/gewinn call comes before every uko1/gewinnKon call, while the
                    // blocks above alternate the two shares per part.
                    bewertReservVT(vertragsInfo, vertragsInfo.uko1, gewinnKon, vertragsInfo.bf, ds, vertragsInfo.bf.TBA[jahr], jahr, abschnitt, variante, 0, vertragsInfo.hv.konsortquoteKON, true);
                    bewertReservVT(vertragsInfo, vertragsInfo.uko1, gewinnKon, vertragsInfo.br, ds, vertragsInfo.br.TBA[jahr], jahr, abschnitt, variante, 0, vertragsInfo.hv.konsortquoteKON, true);
                    bewertReservVT(vertragsInfo, vertragsInfo.uko1, gewinnKon, vertragsInfo.bfrz, ds, vertragsInfo.bfrz.TBA[jahr], jahr, abschnitt, variante, 0, vertragsInfo.hv.konsortquoteKON, true);
                    bewertReservVT(vertragsInfo, vertragsInfo.uko1, gewinnKon, vertragsInfo.bfrzmp, ds, vertragsInfo.bfrzmp.TBA[jahr], jahr, abschnitt, variante, 0, vertragsInfo.hv.konsortquoteKON, true);
                    bewertReservVT(vertragsInfo, vertragsInfo.uko1, gewinnKon, vertragsInfo.bfuz, ds, vertragsInfo.bfuz.TBA[jahr], jahr, abschnitt, variante, 0, vertragsInfo.hv.konsortquoteKON, true);
                    bewertReservVT(vertragsInfo, vertragsInfo.uko1, gewinnKon, vertragsInfo.bfuzmp, ds, vertragsInfo.bfuzmp.TBA[jahr], jahr, abschnitt, variante, 0, vertragsInfo.hv.konsortquoteKON, true);
                    bewertReservVT(vertragsInfo, vertragsInfo.uko1, gewinnKon, vertragsInfo.bfwiz, ds, vertragsInfo.bfwiz.TBA[jahr], jahr, abschnitt, variante, 0, vertragsInfo.hv.konsortquoteKON, true);
                    bewertReservVT(vertragsInfo, vertragsInfo.uko1, gewinnKon, vertragsInfo.bfwaz, ds, vertragsInfo.bfwaz.TBA[jahr], jahr, abschnitt, variante, 0, vertragsInfo.hv.konsortquoteKON, true);
                } else {
                    bewertReservVT(vertragsInfo, vertragsInfo.uko, gewinn, vertragsInfo.bf, ds, vertragsInfo.bf.TBA[jahr], jahr, abschnitt, variante, 0, 0.0, false);
                    bewertReservVT(vertragsInfo, vertragsInfo.uko, gewinn, vertragsInfo.br, ds, vertragsInfo.br.TBA[jahr], jahr, abschnitt, variante, 0, 0.0, false);
                    bewertReservVT(vertragsInfo, vertragsInfo.uko, gewinn, vertragsInfo.bfrz, ds, vertragsInfo.bfrz.TBA[jahr], jahr, abschnitt, variante, 0, 0.0, false);
                    bewertReservVT(vertragsInfo, vertragsInfo.uko, gewinn, vertragsInfo.bfrzmp, ds, vertragsInfo.bfrzmp.TBA[jahr], jahr, abschnitt, variante, 0, 0.0, false);
                    bewertReservVT(vertragsInfo, vertragsInfo.uko, gewinn, vertragsInfo.bfuz, ds, vertragsInfo.bfuz.TBA[jahr], jahr, abschnitt, variante, 0, 0.0, false);
                    bewertReservVT(vertragsInfo, vertragsInfo.uko, gewinn, vertragsInfo.bfuzmp, ds, vertragsInfo.bfuzmp.TBA[jahr], jahr, abschnitt, variante, 0, 0.0, false);
                    bewertReservVT(vertragsInfo, vertragsInfo.uko, gewinn, vertragsInfo.bfwiz, ds, vertragsInfo.bfwiz.TBA[jahr], jahr, abschnitt, variante, 0, 0.0, false);
                    bewertReservVT(vertragsInfo, vertragsInfo.uko, gewinn, vertragsInfo.bfwaz, ds, vertragsInfo.bfwaz.TBA[jahr], jahr, abschnitt, variante, 0, 0.0, false);

                }
            }
        }

    }
}
