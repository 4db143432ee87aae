package de.belmefen.leben.rk.impl.verlauf;
import de.belmefen.leben.rk.impl.Meldung;
import de.belmefen.leben.rk.impl.barwerte.Barwerte;
import de.belmefen.leben.rk.impl.beitrag.Beitrag;
import de.belmefen.leben.rk.impl.formelsammlung.Formelsammlung;
import de.belmefen.leben.rk.impl.kommutationswerte.Kommutationswerte;
import de.belmefen.leben.rk.impl.model.HVi;
import de.belmefen.leben.rk.impl.model.KOS;
import de.belmefen.leben.rk.impl.model.RW;
import de.belmefen.leben.rk.impl.model.VTi;
import de.belmefen.leben.rk.impl.reserve.Reserve;
import de.belmefen.leben.rk.impl.ueberschuesse.Ueberschuesse;
import de.belmefen.leben.rk.model.HVa;
import de.belmefen.leben.rk.model.HVe;
import de.belmefen.leben.rk.model.INF;
import de.belmefen.leben.rk.util.Helper;
import de.belmefen.leben.rk.util.MEMCPY;

/**
 * Die Klasse Verlauf ermittelt Werte, die von der Zeit abhaengig sind.
 */
public final class Verlauf {
    /**
     * Ueberschuesse.
     */
    private final Ueberschuesse ueberschuesse;

    /**
     * Vorzeitige Rente.
     *
     * @return Rueckgabecode
     */
    @SuppressWarnings({
        "PMD.NPathComplexity", "PMD.CognitiveComplexity", "PMD.CyclomaticComplexity"
    })
    private int vorzeitigeRente(final HVe bedingungen, final HVi modell,
            final double[][] abzugA, final double[][] abzugB, final double[][] abzugC,
            final double srhoe, final double bsrhoe, final int selJahr,
            final double brenn, final HVa benutzerDaten, final INF infoWerte) {
        int rueck = 0;
        double rhoeNe = 0;
        double rhoeNen = 0;
        double rhoeKo = 0;
        double rhoeKom = 0;

        final HVi modHil = new HVi();
        // From here on the method reads and changes modHil, which is filled from modell. The
        // komwerte calls below write into modHil.kom. Only var.bj on line 108 is read from modell
        // directly.
        MEMCPY.memcpyHVi(modHil, modell);

        // daj maps the selected year to the slot in the FLEX and ABRUF arrays. Example: selJahr
        // 20, hv.n 25, nvorphase 5 gives daj 0. If the value is negative or past the array length,
        // the method throws.
        final int daj = selJahr - modHil.hv.n + benutzerDaten.nvorphase;
        double ehfVr = Beitrag.rechKA(modHil, modHil.var.x + selJahr,
                modHil.kom.ktxrr, modHil.kom.ktxrd, modHil.ir);
        final double ehfVrAlt = ehfVr;

        if (0 < modHil.wiz.pr) {
            if (bedingungen.delta == 0) {
                ehfVr += modHil.wiz.pr * (1 + modHil.wiz.kos.gamma4)
                        * Formelsammlung.AXYNWd(modHil.kom.ktwiz, modHil.kom.ktxy, modHil.var.x + selJahr, 0);
            } else {
                if (bedingungen.wizart) {
                    // Before NXYWd is read, the WIZ commutation values for selJahr must be rebuilt
                    // in modHil. Which routine does this depends on wizart. Without delta the
                    // closed formula AXYNWd is used instead.
                    Kommutationswerte.komwerteKWIZ(selJahr, modHil);
                    ehfVr += modHil.wiz.pr * (1 + modHil.wiz.kos.gamma4)
                            * modHil.kom.ktwiz.NXYWd[modHil.var.x + selJahr] / modHil.kom.ktxy.D[modHil.var.x + selJahr];
                } else {
                    Kommutationswerte.komwerte2V(selJahr, modHil, modHil.var.delta);
                    ehfVr += modHil.wiz.pr * (1 + modHil.wiz.kos.gamma4)
                            * modHil.kom.ktwiz.NXYWd[modHil.var.x + selJahr] / modHil.kom.ktxy.D[modHil.var.x + selJahr];
                }
            }
        }
        if (modHil.waz.pr > 0) {
            // The WAZ commutation values must be rebuilt before AXZd reads ktwaz.
            Kommutationswerte.komwerteKWAZ(selJahr, modHil);
            ehfVr += modHil.waz.pr * (1 + modHil.waz.kos.gamma4)
                    * Formelsammlung.AXZd(modHil.kom.ktwaz, modHil.kom.ktxy, modHil.var.x + selJahr, 0);
        }
        // Muer-Werte beruecksichtigen
        final double uko0 = modHil.uko.MUER[1];
        ueberschuesse.MUERSATZBELEGEN(modHil.var.x + selJahr, bedingungen, benutzerDaten, modHil, modHil.uko.MUER);
        // The instalment is rounded to cents. Example: srhoe plus one-time payments 12000, ehfVr
        // 20, zwrt 12 gives 12000 / 240 = 50.00, and VSFLEX = 600. If ehfVr or zwrt is zero, the
        // result is not finite.
        infoWerte.RZWFLEX[daj] = Helper.ru((srhoe + modHil.zuz1wiz.vm + modHil.zuz1waz.vm) / (ehfVr * modHil.var.zwrt), 2);
        infoWerte.VSFLEX[daj] = infoWerte.RZWFLEX[daj] * modHil.var.zwrt;
        infoWerte.KAENFLEX[daj] = srhoe + modHil.zuz1wiz.vm + modHil.zuz1waz.vm;

        final double rhoe0 = srhoe + brenn;
        // Profit groups ho run from 1 to 3 and tariff phases tf from 1 to 5. Index 0 of both is
        // never written here.
        for (int ho = 1; ho < 4; ho++) {
            for (int tf = 1; tf < 6; tf++) {
                rhoeNen = abzugB[ho][tf];
                rhoeNe = rhoeNen + abzugA[ho][tf];
                if (modHil.ts.modell == 11) {
                    infoWerte.ABLEFLEX[ho][tf][daj] = rhoe0 + rhoeNe + modHil.zuz1wiz.vm
                            + modHil.zuz1waz.vm - modHil.wiz.GW[ho][tf]
                            - modHil.waz.GW[ho][tf] - modHil.wiz.vm - modHil.waz.vm
                            - infoWerte.WIZ.SDRK[tf][daj]
                            - infoWerte.WAZ.SDRK[tf][daj] - infoWerte.WIZ.BWRK[tf][daj] - infoWerte.WAZ.BWRK[tf][daj];
                    // Model 11 subtracts the WIZ and WAZ parts (GW, vm, SDRK, BWRK) from ABLEFLEX,
                    // so it divides by ehfVrAlt, the factor before the WIZ and WAZ additions; the
                    // other models divide by the full ehfVr.
                    infoWerte.RABLZWFL[ho][tf][daj] = Helper.ru(infoWerte.ABLEFLEX[ho][tf][daj] / (ehfVrAlt * modHil.var.zwrt), 2);
                } else {
                    infoWerte.ABLEFLEX[ho][tf][daj] = rhoe0 + modHil.zuz1wiz.vm
                            + modHil.zuz1waz.vm + rhoeNe;
                    infoWerte.RABLZWFL[ho][tf][daj] = Helper.ru(infoWerte.ABLEFLEX[ho][tf][daj] / (ehfVr * modHil.var.zwrt), 2);
                }
                // gleich dem garantieren Rueckkaufswert
                infoWerte.RZWFLGL[tf][daj] = Helper.ru(infoWerte.RABLZWFL[1][tf][daj] * (1 + modHil.uko.MUER[1]), 2);
            }
        }
        // Muer wieder auf ursprungswert setzen
        modHil.uko.MUER[1] = uko0;

        benutzerDaten.ABRUFINDEX[daj] = (short) selJahr;
        benutzerDaten.ABRUFJAHR[daj] = (short) (modell.var.bj + selJahr);
        // The call month is em when it is positive, otherwise bm.
        if (0 < bedingungen.em) {
            benutzerDaten.abrufmonat = bedingungen.em;
        } else {
            benutzerDaten.abrufmonat = bedingungen.bm;
        }

        // Gebe aktuellen Abruf an Berechnungen weiter
        benutzerDaten.endeindex = (short) daj;
        // This method always returns 0.
        return rueck;
    }

    /**
     * Berechnet Versicherungssummen und Betraege der Zuzahlung.
     *
     * @param modell Modell
     * @param kabetrag KA-Betrag
     * @return Rueckgabecode
     */
    public static int zuzahlung(final HVi modell, final double kabetrag) {
        int rueck = 0;
        int zr = 0;
        double pz = 0;

        // Versicherungssumme = Betrag / Faktor vor v.S.

        final double vs = modell.zuz1hv.bxn + modell.wiz.pr * modell.zuz1wiz.bxn + modell.waz.pr * modell.zuz1waz.bxn;

        // If the factor sum is zero, zuz1hv.vs is not changed and keeps its previous value.
        if (vs != 0) {
            modell.zuz1hv.vs = kabetrag / vs;
        }

        // Runden der einzelnen VS und Versicherungsbetrag je Zu-BUZ
        if (Helper.ztoupper(modell.ts.g) == 'R') {
            // With tariff group R the 2-place step applies to the amount per payment period, and
            // the result is then scaled back by zwrt. WIZ and WAZ are derived from the already
            // adjusted main sum, so they must be set after it.
            modell.zuz1hv.vs = modell.var.zwrt * Helper.abbr(modell.zuz1hv.vs / modell.var.zwrt, 2);
            modell.zuz1wiz.vs = modell.zuz1hv.vs * modell.wiz.pr;
            modell.zuz1wiz.vs = modell.var.zwrt * Helper.abbr(modell.zuz1wiz.vs / modell.var.zwrt, 2);
            modell.zuz1waz.vs = modell.zuz1hv.vs * modell.waz.pr;
            modell.zuz1waz.vs = modell.var.zwrt * Helper.abbr(modell.zuz1waz.vs / modell.var.zwrt, 2);
        } else {
            // Outside group R only the main sum is adjusted. zuz1wiz.vs and zuz1waz.vs are not set
            // here.
            modell.zuz1hv.vs = Helper.abbr(modell.zuz1hv.vs, 0);
        }
        modell.zuz1hv.bt = Helper.ru(modell.zuz1hv.vs * modell.zuz1hv.bxn, 2);
        modell.zuz1wiz.bt = Helper.ru(modell.zuz1wiz.vs * modell.zuz1wiz.bxn, 2);
        modell.zuz1waz.bt = Helper.ru(modell.zuz1waz.vs * modell.zuz1waz.bxn, 2);

        // Vergleich von KA und gerundeten Betraegen
        if (10000 <= zr || kabetrag < modell.zuz1hv.bt + modell.zuz1wiz.bt) {
            // Return code 1 and message 3900 mean the rounded amounts exceed the given KA amount.
            rueck = 1;
            Meldung.fehler(3900, "Tarif", -1, -1, "", modell);
        }
        return rueck;
    }

    /**
     * Vorzeitiges Kapital.
     *
     * @return Rueckgabecode
     */
    @SuppressWarnings({
        "PMD.NPathComplexity", "PMD.CognitiveComplexity", "PMD.CyclomaticComplexity"
    })
    private static int vorzeitigesKapital(final HVe bedingungen, final HVi modell,
            final double[][] abzugA, final double[][] abzugB, final int selJahr,
            final HVa benutzerDaten, final INF infoWerte) {
        final int daj = selJahr - modell.hv.n + benutzerDaten.nvorphase;
        // Uebertrage Werte aus INF-Tabelle
        infoWerte.VSFLEX[daj] = infoWerte.SUVS[selJahr] + modell.zuz1hv.vs + modell.zuz1wiz.vs + modell.zuz1waz.vs;
        infoWerte.KAENFLEX[daj] = infoWerte.SUM.RKOST[selJahr];

        for (int ho = 1; ho < 4; ho++) {
            for (int tf = 1; tf < 6; tf++) {
                infoWerte.ABLEFLEX[ho][tf][daj] = infoWerte.KAENFLEX[daj] + abzugB[ho][tf] + abzugA[ho][tf];
            }
        }
        benutzerDaten.ABRUFINDEX[daj] = (short) selJahr;
        benutzerDaten.ABRUFJAHR[daj] = (short) (modell.var.bj + selJahr);
        if (0 < bedingungen.em) {
            benutzerDaten.abrufmonat = bedingungen.em;
        } else {
            benutzerDaten.abrufmonat = bedingungen.bm;
        }

        benutzerDaten.endeindex = (short) daj;
        return 0;
    }

    /**
     * Setzt Sicherheits- und Beitragsausgleichsreserve.
     *
     * @param infoWerte Ausgabeinformationen
     * @param tf TF-Nummer
     * @param ho Hauptversicherungs-Index
     */
    private static void setzeSdBw(final HVi modell, final INF infoWerte, final int tf, final int ho) {
        // Bei EW-Tarifen wird die Sicherheits- und Beitragsausgleichsreserve
        // zur Ermittlung des Rueckkaufswertes als Tfr genutzt
        if (modell.ts.f == 300) {
            // For f 300 only the main insurance and its one-time payment enter the TF values, as
            // EW values. The RK values below always include all six parts.
            infoWerte.HV.SDTF[ho][tf] = modell.hv.sdew + modell.zuz1hv.sdew;
            infoWerte.HV.BWTF[ho][tf] = modell.hv.bwew + modell.zuz1hv.bwew;
        } else {
            infoWerte.HV.SDTF[ho][tf] = modell.hv.sdtf
                    + modell.zuz1hv.sdtf + modell.wiz.sdtf + modell.zuz1wiz.sdtf + modell.waz.sdtf + modell.zuz1waz.sdtf;
            infoWerte.HV.BWTF[ho][tf] = modell.hv.bwtf + modell.zuz1hv.bwtf + modell.wiz.bwtf
                + modell.zuz1wiz.bwtf + modell.waz.bwtf + modell.zuz1waz.bwtf;
        }

        infoWerte.HV.SDRK[ho][tf] = modell.hv.sdrk + modell.wiz.sdrk + modell.waz.sdrk + modell.zuz1hv.sdrk
                + modell.zuz1wiz.sdrk
                + modell.zuz1waz.sdrk;
        infoWerte.HV.BWRK[ho][tf] = modell.hv.bwrk + modell.wiz.bwrk + modell.waz.bwrk + modell.zuz1hv.bwrk
                + modell.zuz1wiz.bwrk
                + modell.zuz1waz.bwrk;

        infoWerte.BZ.SDTF[ho][tf] = modell.bf.sdtf + modell.br.sdtf + modell.bfrz.sdtf + modell.bfrzmp.sdtf + modell.bfuz.sdtf + modell.bfuzmp.sdtf + modell.bfwaz.sdtf
            + modell.bfwiz.sdtf;
        infoWerte.BZ.SDRK[ho][tf] = modell.bf.sdrk + modell.br.sdrk + modell.bfrz.sdrk + modell.bfrzmp.sdrk + modell.bfuz.sdrk + modell.bfuzmp.sdrk + modell.bfwaz.sdrk
            + modell.bfwiz.sdrk;
        infoWerte.BZ.BWTF[ho][tf] = modell.bf.bwtf + modell.br.bwtf + modell.bfrz.bwtf + modell.bfrzmp.bwtf + modell.bfuz.bwtf + modell.bfuzmp.bwtf + modell.bfwaz.bwtf
            + modell.bfwiz.bwtf;
        infoWerte.BZ.BWRK[ho][tf] = modell.bf.bwrk + modell.br.bwrk + modell.bfrz.bwrk + modell.bfrzmp.bwrk + modell.bfuz.bwrk + modell.bfuzmp.bwrk + modell.bfwaz.bwrk
            + modell.bfwiz.bwrk;

        // The sums need HV and BZ set first, so this block must stay last.
        infoWerte.SUM.SDTF[ho][tf] = infoWerte.HV.SDTF[ho][tf] + infoWerte.BZ.SDTF[ho][tf];
        infoWerte.SUM.SDRK[ho][tf] = infoWerte.HV.SDRK[ho][tf] + infoWerte.BZ.SDRK[ho][tf];
        infoWerte.SUM.BWTF[ho][tf] = infoWerte.HV.BWTF[ho][tf] + infoWerte.BZ.BWTF[ho][tf];
        infoWerte.SUM.BWRK[ho][tf] = infoWerte.HV.BWRK[ho][tf] + infoWerte.BZ.BWRK[ho][tf];
    }

    /**
     * Zinsgewinnberechnung.
     *
     * @return aufsummierte Zinsgewinne
     */
    private static double[][] zinsgewinn(
            final int ito, final int indTf, final HVi modell, final double pr,
            final int mon, final double[][] zaehl, final double[][] nenner2, final boolean istVb,
            final VTi vt, final double konsortAnteil
            ) {
        // Berechnung Zinstraeger (fuer mehrere Faelle)
        final double T = zinstraeger(ito, indTf, modell, pr, mon, istVb, vt);

        // Summation UK-Betrag fuer verschiedene Gewinngruppe und Tarifphase
        for (int ho = 1; ho < 4; ho++) {
            for (int tf = 1; tf < 6; tf++) {
                final double ZGW;
                if (modell.konsortkz) {
                    // The interest gain is never negative. In consortium business it is scaled by
                    // the consortium share.
                    ZGW = Math.max(0, konsortAnteil * T * (nenner2[tf][ito] + modell.uko.FZGW[ho]));
                } else {
                    ZGW = Math.max(0, T * (nenner2[tf][ito] + modell.uko.FZGW[ho]));
                }
                // Im ersten Jahr anteilig nach Monaten
                if (0 < mon && ito == 1) {
                    // In the first year only the covered months count. Example: ZGW 300, mon 4
                    // gives 100.00. Each addition is rounded to cents separately.
                    zaehl[ho][tf] += Helper.ru(ZGW * mon / 12.0, 2);
                } else {
                    zaehl[ho][tf] += Helper.ru(ZGW, 2);
                }

            }
        }
        // zaehl is updated in place and returned, so the caller's array accumulates across calls.
        return zaehl;
    }

    /**
     * Aktive Tarife V5.
     *
     * @return Rueckgabecode
     */
    private static int aktivV5(final HVi modell, final HVa benutzerDaten, final INF infoWerte,
            final double[] nenner2HV, final double[] nenner2WAZ,
            final double[] nenner2WIZ) {
        int ndyn = 0;
        int j = 0;

        // With zw 5 a single reserve with index 0 is computed, and the nenner2 arrays are not
        // filled.
        if (modell.var.zw == 5) {
            Reserve.reserveVT(modell, modell.hv, infoWerte, 0, 0, benutzerDaten);
            for (int tf = 1; tf < 6; tf++) {
                infoWerte.AK[tf][0] = (long) Helper.ru(modell.hv.vm
                        + modell.wiz.vm + modell.waz.vm, 0);
                infoWerte.AK1[0] = (long) Helper.ru(modell.hv.vm + modell.wiz.vm + modell.waz.vm, 0);
            }
        } else {
            // This runs for dynamic steps 0 through var.ndyn inclusive, so the nenner2 arrays need
            // more than var.ndyn entries. The duration passed is at most 5 + i and never beyond t.
            for (int i = 0; i <= modell.var.ndyn; i++) {
                ndyn = Math.min(5 + i, modell.hv.t);
                Reserve.reserveVT(modell, modell.hv, infoWerte, i, ndyn, benutzerDaten);
                // Prospektive Reserve bei Bedarf aufheben
                nenner2HV[i] = modell.hv.vm;
                // WIZ and WAZ entries are only set when the respective rider exists. Otherwise the
                // entries keep what the caller passed in.
                if (0 < modell.wiz.pr) {
                    j = Math.min(5 + i, modell.wiz.t);
                    Reserve.reserveVT(modell, modell.wiz, infoWerte, i, j, benutzerDaten);
                    nenner2WIZ[i] = modell.wiz.vm;
                }
                if (0 < modell.waz.pr) {
                    j = Math.min(5 + i, modell.waz.t);
                    Reserve.reserveVT(modell, modell.waz, infoWerte, i, j, benutzerDaten);
                    nenner2WAZ[i] = modell.waz.vm;
                }
            }
        }
        return 0;
    }

    /**
     * Nennersumme Aktive.
     *
     * @return NennerSumme
     */
    @SuppressWarnings("PMD.NPathComplexity")
    private static double aktiv(
            final HVi modell, final int itO,
            final double[] nenner2HV, final double[] nenner2WAZ,
            final double[] nenner2WIZ, final int indTf, double nennersumme) {
        int ndyn = 0;
        double axz = 0;

        // Einzelnennerbildung
        if ((Helper.istWertIn(modell.ts.f, 200, 400, 410, 510, 515, 520, 525) || modell.ts.g == 'S')
                && modell.ts.mandant != 6) {
            if (modell.ts.g == 'K' || modell.ts.g == 'R') {
                ndyn = itO - indTf;
                // Nennersumme = Nenner
                // Steuerung, ob dynamische Beitragsanpassung vorliegt
                final int k = Math.min(modell.hv.t - indTf, 5);
                // During the first k years of a dynamic increase the stored reserve is phased in
                // pro rata, but never below the current reserve. Example: stored 1000, ndyn 2, k 5
                // gives 400. With k 0 or zw 5 the current reserve is used directly.
                if (k != 0 && ndyn <= k && 5 != modell.var.zw) {
                    nennersumme += Math.max(
                            Math.max(0, modell.hv.vm + modell.wiz.vm + modell.waz.vm),
                            (nenner2HV[indTf] + nenner2WAZ[indTf] + nenner2WIZ[indTf]) * ndyn / k
                            );
                } else {
                    nennersumme += modell.hv.vm + modell.wiz.vm + modell.waz.vm;
                }
            }

            // Zuzahlung nur im ersten Durchlauf beruecksichtigen
            if (modell.kz.zuz1 && indTf == 0) {
                // One-time payment reserves are added only in the pass with indTf 0, so they are
                // counted once.
                nennersumme = nennersumme + modell.zuz1hv.vm + modell.zuz1wiz.vm + modell.zuz1waz.vm;
            }
        }
        return nennersumme;
    }

    /**
     * ABLE TOD fuer Versorger.
     *
     * @param modell Modell
     * @param selJahr Jahr
     * @param kaRhoe Startbetrag
     * @param infoWerte Ausgabeinformationen
     */
    @SuppressWarnings("PMD.NPathComplexity")
    private static void ableTodVersorger(
            final HVi modell, final int selJahr, final double kaRhoe,
            final INF infoWerte
    ) {
        double summe = kaRhoe;
        double bonus = 0.0;
        final RW barwerte = new RW();
        final KOS kos = modell.hv.kos;
        if (Helper.istWertIn(modell.art.gw, 16, 20, 27)) {
            // 20=Bonusmodell
            if (modell.art.gw == 20) {
                // For the bonus model the start amount is turned into an initial bonus via the
                // annuity value. summe is then reset so the start amount is not counted twice.
                Barwerte.lbwbonus(modell, modell.var.ka, modell.art.gw, modell.hv.n - selJahr, modell.var.x + selJahr, barwerte);
                bonus = Formelsammlung.RDBONUS(kaRhoe / barwerte.lbw, modell.var.zwrt, modell.art.gw);
                summe = 0.0;
            }

            // Each remaining year up to hv.n is projected forward. Surplus is net of costs and
            // never below 0 (minimum participation). It is then either converted into more bonus
            // (gw 20) or compounded into summe.
            for (int ito = selJahr + 1; ito <= modell.hv.n; ito++) {
                barwerte.lbw = Barwerte.lbwbfr(
                        modell, kos.gamma2, modell.var.ka, modell.var.kawaz, modell.var.kawiz,
                        modell.hv.n - ito, modell.var.x + ito, barwerte
                );
                barwerte.lbws = Barwerte.lbwstks(
                    modell, modell.hv.n - ito, 0,
                    modell.var.x, ito
                );

                // Steuerung fuer VbL im Konsortialgeschaeft
                final double rhoe = Helper.ru(infoWerte.SUVS[selJahr] * barwerte.lbw, 2) + barwerte.lbws;
                final double kosten = Helper.ru(kos.gamma1Ueb * modell.vg * rhoe, 2) + kos.stksueb;
                final double ueberschuss1;
                if (modell.konsortkz) {
                    ueberschuss1 = Helper.ru(
                            modell.hv.konsortquoteBL * modell.uko.UEZI[modell.indZins][ito] * rhoe
                                    / (1.0 + modell.ir),
                            2
                    )
                            + Helper.ru(
                                    modell.hv.konsortquoteKON * modell.uko1.UEZI[modell.indZins][ito] * rhoe
                                            / (1.0 + modell.ir),
                                    2
                            );
                } else {
                    ueberschuss1 = Helper.ru(modell.uko.UEZI[modell.indZins][ito] * rhoe / (1.0 + modell.ir), 2);
                }
                if (modell.art.gw == 20) {
                    Barwerte.lbwbonus(modell, modell.var.ka, modell.art.gw, modell.hv.n - ito, modell.var.x + ito, barwerte);
                    final double ueberschuss2;
                    if (modell.konsortkz) {
                        ueberschuss2 = ueberschuss1
                                + Helper.ru(
                                        modell.hv.konsortquoteBL * modell.uko.UEZIBON[modell.indZins][ito] * bonus * barwerte.lbw
                                                / (1.0 + modell.iBon),
                                        2
                                )
                                + Helper.ru(
                                        modell.hv.konsortquoteKON * modell.uko1.UEZIBON[modell.indZins][ito] * bonus * barwerte.lbw
                                                / (1.0 + modell.iBon),
                                        2
                                );

                    } else {
                        ueberschuss2 = ueberschuss1 + Helper.ru(
                                modell.uko.UEZIBON[modell.indZins][ito] * bonus * barwerte.lbw / (1.0 + modell.iBon),
                                2
                        );
                    }
                    // Mindestbeteiligung
                    final double ueberschuss;
                    if (ueberschuss2 > kosten) {
                        ueberschuss = ueberschuss2 - kosten;
                    } else {
                        ueberschuss = 0;
                    }
                    bonus += Formelsammlung.RDBONUS(ueberschuss / barwerte.lbw, modell.var.zwrt, modell.art.gw);
                } else {
                    final double ueberschuss;
                    // Mindestbeteiligung
                    if (ueberschuss1 > kosten) {
                        ueberschuss = ueberschuss1 - kosten;
                    } else {
                        ueberschuss = 0;
                    }
                    if (modell.art.gw == 27) {
                        // gw 27 compounds with FZINS. The other models compound with ir plus the
                        // surplus rate UEZI for that year. In both cases the result is reduced by
                        // gammaUeb.
                        summe = Helper.ru(
                                ueberschuss + summe * (1 + modell.FZINS[modell.indZins])
                                        * (1.0 - kos.gammaUeb),
                                2
                        );
                    } else {
                        if (modell.konsortkz) {
                            // In consortium business the base is split by konsortquoteBL and
                            // konsortquoteKON. Each share is compounded with its own surplus
                            // table, uko or uko1, and rounded separately.
                            summe = ueberschuss + Helper.ru(
                                    modell.hv.konsortquoteBL * summe * (1 + modell.ir + modell.uko.UEZI[modell.indZins][ito])
                                            * (1.0 - kos.gammaUeb),
                                    2
                            )
                                    + Helper.ru(
                                            modell.hv.konsortquoteKON * summe * (1 + modell.ir + modell.uko1.UEZI[modell.indZins][ito])
                                                    * (1.0 - kos.gammaUeb),
                                            2);
                        } else {
                            summe = ueberschuss + Helper.ru(
                                summe * (1 + modell.ir + modell.uko.UEZI[modell.indZins][ito])
                                        * (1.0 - kos.gammaUeb),
                                2
                            );
                        }
                    }
                }
            }
            // ABLETOD is only written for gw 16, 20 and 27. For other models the entry for selJahr
            // keeps its previous value.
            infoWerte.ABLETOD[selJahr] = infoWerte.SUVS[selJahr] + summe + bonus + infoWerte.HV.SDTF[modell.indZins][selJahr]
                    + infoWerte.HV.BWTF[modell.indZins][selJahr];
        }
    }
}
