/*
 * Groups several calculations around one product model, which the constructor hands to three
 * helper objects. MUERSATZBELEGEN fills a rate array in one of three ways. It clears it for
 * excluded contracts, finds it by bisection over Verlauf.rentenbezug when var.muersatzind is
 * positive, or otherwise delegates to Muersatz. The bisection temporarily overwrites fields on the
 * shared HVi and HVe objects and puts most of them back afterwards. BEWERTUNGSRESERVE and
 * SCHLUSSUEBERSCHUSS forward to their helpers, and faktorSDBW is a standalone formula over years,
 * months and an interest rate.
 */
package de.belmefen.leben.rk.impl.ueberschuesse;

import de.belmefen.leben.rk.impl.Meldung;
import de.belmefen.leben.rk.impl.beitrag.Beitrag;
import de.belmefen.leben.rk.impl.model.HVi;
import de.belmefen.leben.rk.impl.model.UKO;
import de.belmefen.leben.rk.impl.verlauf.Verlauf;
import de.belmefen.leben.rk.model.HVa;
import de.belmefen.leben.rk.model.HVe;
import de.belmefen.leben.rk.produkt.ProduktmodellIF;
import de.belmefen.leben.rk.util.Helper;
import de.belmefen.leben.rk.util.MEMSET;

public final class Ueberschuesse {

    private final ProduktmodellIF produktModell;

    private final Schlussueberschuss schlussUeberschuss;
    private final Bewertungsreserve bewertungsreserve;
    private final Muersatz muersatz;

    public Ueberschuesse(ProduktmodellIF produktModell) {
        this.produktModell = produktModell;

        schlussUeberschuss = new Schlussueberschuss(this.produktModell);
        bewertungsreserve = new Bewertungsreserve(this.produktModell);
        muersatz = new Muersatz(this.produktModell);
    }

    /**
     * ergebnis is used from index 1; the cap loop reaches index 3, so the array needs at least
     * four elements.
     */
    public void MUERSATZBELEGEN(int dauer, HVe contractData, HVa valuationResult, HVi vertragsInfo, double[] ergebnis) {
        if (!Helper.istWertIn(vertragsInfo.ts.g, 70.0d, 82.0d) || vertragsInfo.ts.f == 60) {
            MEMSET.setzeArray(ergebnis);
        } else if (vertragsInfo.art.rgw == 1 && ((Helper.istWertIn(vertragsInfo.ts.modell, 3.0, 10.0, 12.0) || Helper.istWertIn(vertragsInfo.ts.mandant, 3.0, 6.0)) && !vertragsInfo.kz.test)) {
            MEMSET.setzeArray(ergebnis);
        } else if (0 < vertragsInfo.var.muersatzind) {
            MUERSATZBERECHNEN(dauer, contractData, valuationResult, vertragsInfo, ergebnis);
            for (int k = 1; k < 4; k++) {
                ergebnis[k] = Math.min(vertragsInfo.uko.muersatzmax, ergebnis[k]);
            }
        } else {
            MUERSATZ(dauer, vertragsInfo, ergebnis);
        }
    }

    /**
     * return 0) true, kein Fehler return 1) false, Fehler
     */
    private int MUERSATZBERECHNEN(int dauer, HVe contractData, HVa valuationResult, HVi vertragsInfo, double[] ergebnis) {
        int hilf1 = 0;
        int hilf2 = 0;
        int hilf3 = 0;
        int hilf4 = 0;
        int hilf5 = 0;
        int hilf6 = 0;
        int hilf7 = 0;
        int hilf8 = 0;
        int hilf9 = 0;
        int hilf10 = 0;
        double hilfsD = 0.0;
        double hilfsD1 = 0.0;
        double hilfsD2 = 0.0;
        double hilfsD3 = 0.0;
        double hilfsD4 = 0.0;
        double hilfsD5 = 0.0;
        double hilfsD6 = 0.0;
        double hilfsD7 = 0.0;

        double[] zwischen = new double[32];

        // Saves the fields the bisection overwrites so they can be restored after the loop; var.rr
        // and var.jj, set for todrbez 2, are not among them.
        int abernz = vertragsInfo.hv.n;
        int t = vertragsInfo.hv.t;
        int flxN = vertragsInfo.flx.n;

        vertragsInfo.hv.n = 0;
        vertragsInfo.hv.t = 0;
        vertragsInfo.flx.n = 0;

        double VL110 = vertragsInfo.hv.VS[0];
        double VLR110 = contractData.able;

        double rentenfast = vertragsInfo.var.ka;
        int x = vertragsInfo.var.x;
        int nges = vertragsInfo.var.nges;

        double toleranz = 0.0001;

        int endalter = 100;

        // Start age of the trial annuity: the contract's x when ts.s is set, otherwise the dauer
        // argument.
        int startAlterRentenbezug;
        if (vertragsInfo.ts.s) {
            startAlterRentenbezug = contractData.x;
        } else {
            startAlterRentenbezug = dauer;
        }

        vertragsInfo.var.nges = 0;

        vertragsInfo.hv.n = 0;
        vertragsInfo.hv.t = 0;
        vertragsInfo.flx.n = 0;

        // The annuity runs to age 100, e.g. start age 65 gives restdauer 35; hilf1 is zero.
        int restdauer = endalter - startAlterRentenbezug + hilf1;

        // neuen Beitrag berechnen
        if (1 == vertragsInfo.art.todrbez) {
            // For todrbez 1, ka is replaced by a premium recomputed for the start age; the saved
            // rentenfast restores it later.
            vertragsInfo.var.ka = Beitrag.iterationBRGZ(vertragsInfo, startAlterRentenbezug, vertragsInfo.kom.ktxrr, vertragsInfo.kom.ktxrd, vertragsInfo.ir);
        } else if (2 == vertragsInfo.art.todrbez) {
            vertragsInfo.var.rr = vertragsInfo.var.g;
            vertragsInfo.var.jj = 0;
        }

        // The search interval is [c, b] = [0, 0.5]; a starts at 0.5 so that the first step already
        // sees a change.
        double a = 0.5;
        double b = 0.5;
        double c = 0.0;

        int i = 0;

        boolean abbr = false;

        // Intervallhalbierung zwischen c und b, bis sich der Satz kaum noch aendert
        do {
            i++;

            double vorher = a;
            a = (b + c) / 2;

            // Reset every round so each trial starts from the same fixed sum, able and start age.
            vertragsInfo.hv.VS[0] = 1000.0;
            contractData.able = 100000.0;

            vertragsInfo.var.x = startAlterRentenbezug;

            ergebnis[1] = a;

            // A return of 1 moves the upper bound down to the trial rate; anything else moves the
            // lower bound up.
            int j = Verlauf.rentenbezug(restdauer, vertragsInfo, contractData, valuationResult, valuationResult.ind, zwischen);
            if (1 == j) {
                b = a;
            } else {
                c = a;
            }

            // Successive midpoints differ by 0.5 / 2^i, so the loop stops at i = 13 (0.5 / 8192 ≈
            // 0.000061), leaving the rate within about 0.00006 of where the rentenbezug result
            // changes.
            if (Math.abs(a - vorher) < toleranz) {
                abbr = true;
            }

        } while (!abbr && (i <= 1000));

        if (1000 < i) {
            Meldung.fehler(2054, "NETBEEN", -1, -1, "", vertragsInfo);
            return 1;
        }

        ergebnis[1] = Helper.abbr(a, 2);

        // Restores the saved contract fields before the premium iteration runs once more at endx.
        vertragsInfo.var.nges = nges;

        vertragsInfo.hv.n = abernz;
        vertragsInfo.hv.t = t;
        vertragsInfo.flx.n = flxN;

        vertragsInfo.hv.VS[0] = VL110;
        contractData.able = VLR110;
        vertragsInfo.var.ka = rentenfast;
        vertragsInfo.var.x = x;

        // For todrbez 1, iterationBRGZ runs at this age, but unlike the first call its result is
        // not stored into ka.
        short endx;
        if (vertragsInfo.ts.s) {
            endx = contractData.x;
        } else {
            endx = contractData.endx;
        }
        if (1 == vertragsInfo.art.todrbez) {
            Beitrag.iterationBRGZ(vertragsInfo, endx, vertragsInfo.kom.ktxrr, vertragsInfo.kom.ktxrd, vertragsInfo.ir);
        }

        return 0;
    }

    private void MUERSATZ(int dauer, HVi vertragsInfo, double[] ergebnis) {
        muersatz.muersatz(dauer, vertragsInfo, ergebnis);
    }

    public double BEWERTUNGSRESERVE(HVi vertragsInfo, UKO riskParameters, double zins, int spalte, int zeile, int monat, short sart) {
        return bewertungsreserve.bewertungsreserve(vertragsInfo, riskParameters, zins, spalte, zeile, monat, sart);
    }

    /**
     * Passes the arguments unchanged to Schlussueberschuss, which writes the cell zeile/spalte of
     * riskParameters and returns its SD value.
     */
    public double SCHLUSSUEBERSCHUSS(HVi vertragsInfo, UKO riskParameters, double zins, int spalte, int zeile, int monat, int laufzeitMonate, short sart, boolean ueberspringen) {
        return schlussUeberschuss.schlussueberschuss(vertragsInfo, riskParameters, zins, spalte, zeile, monat, laufzeitMonate, sart, ueberspringen);
    }

    /**
     * Multiplies von/bis by the ratio of reduced terms and by the growth ratio bewBis/bewVon;
     * divisor is a third of the starting year, capped at 10.
     */
    public double faktorSDBW(HVi vertragsInfo, int jahrVon, int jahrBis, int monate, double zins) {
        double von;
        double bis;
        double bewBis;
        double bewVon;
        double divisor;
        // With part-year months both years shift back by (12 − monate)/12, e.g. monate 3 turns
        // jahrVon 6 into 5.25, and each growth term blends year−1 and year compounding weighted
        // 9:3.
        if (monate > 0) {
            von = (jahrVon) - (12.0d - monate) / 12.0d;
            bis = (jahrBis) - (12.0d - monate) / 12.0d;
            bewBis = ((12.0d - monate) * (Helper.pow(1.0d + zins, jahrBis - 1.0d) - 1.0d) + (monate) * (Helper.pow(1.0d + zins, jahrBis) - 1.0d)) / 12.0d;
            bewVon = ((12.0d - monate) * (Helper.pow(1.0d + zins, jahrVon - 1.0d) - 1.0d) + (monate) * (Helper.pow(1.0d + zins, jahrVon) - 1.0d)) / 12.0d;
            // (jahrVon − 1) / 3 is integer division, so the fraction is dropped before Helper.abbr
            // sees it; jahrVon 8 gives divisor 2.
            divisor = Math.min(10.0d, Helper.abbr((jahrVon - 1) / 3, 0));
        } else {
            von = jahrVon;
            bis = jahrBis;
            bewBis = (Helper.pow(1.0d + zins, jahrBis) - 1.0d);
            bewVon = (Helper.pow(1.0d + zins, jahrVon) - 1.0d);
            divisor = Math.min(10.0d, Helper.abbr(jahrVon / 3, 0));
        }
        // Example with monate 0, jahrVon 6, jahrBis 10, zins 0.03: divisor 2, 0.6 × (8 / 4) ×
        // (0.34392 / 0.19405) ≈ 2.127; zins 0 makes both growth terms zero and the result NaN.
        return (von) / (bis) * ((Math.max(0.0d, bis - divisor)) / (Math.max(1.0d, von - divisor))) * (bewBis / bewVon);
    }
}
