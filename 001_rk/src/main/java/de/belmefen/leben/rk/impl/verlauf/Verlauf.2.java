package de.belmefen.leben.rk.impl.verlauf;

import de.belmefen.leben.rk.impl.formelsammlung.Formelsammlung;
import de.belmefen.leben.rk.impl.model.Gewinn;
import de.belmefen.leben.rk.impl.model.HVi;
import de.belmefen.leben.rk.impl.model.KOS;
import de.belmefen.leben.rk.impl.model.UKO;
import de.belmefen.leben.rk.impl.model.VTi;
import de.belmefen.leben.rk.impl.ueberschuesse.Ueberschuesse;
import de.belmefen.leben.rk.util.Helper;

public final class Verlauf {
    private final Ueberschuesse ueberschuesse;

    /**
     * Builds the final-surplus account for one year and one start and adds the results to
     * zustand.sdew, sdtf and sdrk. Tarifgruppe K and R with ID 0, 5 or 6 use the yearly accounts
     * in GWSDERR; all other cases use basis and SDBZ.
     */
    private void schlussDivVT(
            HVi vertrag, UKO risiko, Gewinn gewinn, VTi zustand,
            double[][] werte, double basis, int start, int jahr, int fall, int monate, double faktor, boolean ohneNachtrag) {
        double schlussDivRK = 0.0;
        double ew = 0.0;
        double tf = 0.0;
        double zins;
        double bon;
        double fonds;
        int dauerT;
        int dauerRest;
        int vll;
        int tart;

        if (jahr <= zustand.n) {
            dauerRest = zustand.n - start;
            dauerT = zustand.t - start;
            vll = jahr - start;

            // Tarifgruppe 'K' (75) oder 'R' (82), Teilvertrag HV (0), WIZ (5) oder WAZ (6)
            if (Helper.istWertIn(vertrag.ts.g, 75.0, 82.0) && Helper.istWertIn(zustand.ID, 0.0, 5.0, 6.0)) {
                // For konsortkz the interest, bonus and fund bases are scaled by faktor; line 173
                // does the same for basis.
                if (vertrag.konsortkz) {
                    // The value passed as monate is not read inside zinstraeger.
                    zins = faktor * Math.max(0, zinstraeger(jahr, start, vertrag, zustand.vm, 13 - vertrag.var.bm, false, zustand));
                    bon = faktor * Math.max(0, zustand.BONRES[1][fall] * vertrag.vb);
                    // Only HV (ID 0) carries a fund term; WIZ and WAZ get 0.
                    fonds = zustand.ID == 0 ? faktor * Math.max(0, Helper.leseFeld(werte, 1, fall)) : 0;
                } else {
                    zins = Math.max(0, zinstraeger(jahr, start, vertrag, zustand.vm, 13 - vertrag.var.bm, false, zustand));
                    bon = Math.max(0, zustand.BONRES[1][fall] * vertrag.vb);
                    fonds = zustand.ID == 0 ? Math.max(0, Helper.leseFeld(werte, 1, fall)) : 0;
                }
                if (zustand.t == 0) {
                    // A part first year takes monate/12 of each term and carries nothing from year
                    // 0. For example, monate = 4 gives one third.
                    if (monate > 0 && jahr == 1) {
                        // Im ersten Jahr anteilig nach Monaten
                        if (zustand.ID == 0) {
                            gewinn.hv.GWSDERR[fall][jahr][start] = Helper.ru(zins * risiko.SD[jahr][start] * monate / 12.0, 2) + Helper.ru(bon * risiko.SDBON[jahr][start] * monate / 12.0, 2) + Helper.ru(fonds * risiko.SDFONDS[jahr][start] * monate / 12.0, 2);
                        } else if (zustand.ID == 5) {
                            gewinn.wiz.GWSDERR[fall][jahr][start] = Helper.ru(zins * risiko.SDWIZ[jahr][start] * monate / 12.0, 2) + Helper.ru(bon * risiko.SDBON[jahr][start] * monate / 12.0, 2);
                        } else if (zustand.ID == 6) {
                            gewinn.waz.GWSDERR[fall][jahr][start] = Helper.ru(zins * risiko.SDWAZ[jahr][start] * monate / 12.0, 2) + Helper.ru(bon * risiko.SDBON[jahr][start] * monate / 12.0, 2);
                        }
                    } else {
                        if (zustand.ID == 0) {
                            // Reads the previous year's value, so years must be filled in
                            // ascending order. Each term is rounded on its own before summing.
                            gewinn.hv.GWSDERR[fall][jahr][start] = Helper.ru((1 + risiko.sdzi) * gewinn.hv.GWSDERR[fall][jahr - 1][start], 2) + Helper.ru(zins * risiko.SD[jahr][start], 2) + Helper.ru(bon * risiko.SDBON[jahr][start], 2) + Helper.ru(fonds * risiko.SDFONDS[jahr][start], 2);
                        } else if (zustand.ID == 5) {
                            gewinn.wiz.GWSDERR[fall][jahr][start] = Helper.ru((1 + risiko.sdzi) * gewinn.wiz.GWSDERR[fall][jahr - 1][start], 2) + Helper.ru(zins * risiko.SDWIZ[jahr][start], 2) + Helper.ru(bon * risiko.SDBON[jahr][start], 2);
                        } else if (zustand.ID == 6) {
                            gewinn.waz.GWSDERR[fall][jahr][start] = Helper.ru((1 + risiko.sdzi) * gewinn.waz.GWSDERR[fall][jahr - 1][start], 2) + Helper.ru(zins * risiko.SDWAZ[jahr][start], 2) + Helper.ru(bon * risiko.SDBON[jahr][start], 2);
                        }
                    }
                } else if (start == 0) {
                    if (monate > 0 && jahr == 1) {
                        if (zustand.ID == 0) {
                            gewinn.hv.GWSDERR[fall][jahr][start] = Helper.ru(zins * risiko.SD[jahr][start] * monate / 12.0, 2) + Helper.ru(bon * risiko.SDBON[jahr][start] * monate / 12.0, 2) + Helper.ru(fonds * risiko.SDFONDS[jahr][start] * monate / 12.0, 2);
                        } else if (zustand.ID == 5) {
                            gewinn.wiz.GWSDERR[fall][jahr][start] = Helper.ru(zins * risiko.SDWIZ[jahr][start] * monate / 12.0, 2) + Helper.ru(bon * risiko.SDBON[jahr][start] * monate / 12.0, 2);
                        } else if (zustand.ID == 6) {
                            gewinn.waz.GWSDERR[fall][jahr][start] = Helper.ru(zins * risiko.SDWAZ[jahr][start] * monate / 12.0, 2) + Helper.ru(bon * risiko.SDBON[jahr][start] * monate / 12.0, 2);
                        }
                    } else {
                        // With t > 0, years after t use SDBFR for the interest part for all three
                        // IDs; bonus and fund terms keep their own tables.
                        if (jahr > zustand.t) {
                            if (zustand.ID == 0) {
                                gewinn.hv.GWSDERR[fall][jahr][start] = Helper.ru((1 + risiko.sdzi) * gewinn.hv.GWSDERR[fall][jahr - 1][start], 2) + Helper.ru(zins * risiko.SDBFR[jahr][start], 2) + Helper.ru(bon * risiko.SDBON[jahr][start], 2) + Helper.ru(fonds * risiko.SDFONDS[jahr][start], 2);
                            } else if (zustand.ID == 5) {
                                gewinn.wiz.GWSDERR[fall][jahr][start] = Helper.ru((1 + risiko.sdzi) * gewinn.wiz.GWSDERR[fall][jahr - 1][start], 2) + Helper.ru(zins * risiko.SDBFR[jahr][start], 2) + Helper.ru(bon * risiko.SDBON[jahr][start], 2);
                            } else if (zustand.ID == 6) {
                                gewinn.waz.GWSDERR[fall][jahr][start] = Helper.ru((1 + risiko.sdzi) * gewinn.waz.GWSDERR[fall][jahr - 1][start], 2) + Helper.ru(zins * risiko.SDBFR[jahr][start], 2) + Helper.ru(bon * risiko.SDBON[jahr][start], 2);
                            }
                        } else {
                            if (zustand.ID == 0) {
                                gewinn.hv.GWSDERR[fall][jahr][start] = Helper.ru((1 + risiko.sdzi) * gewinn.hv.GWSDERR[fall][jahr - 1][start], 2) + Helper.ru(zins * risiko.SD[jahr][start], 2) + Helper.ru(bon * risiko.SDBON[jahr][start], 2) + Helper.ru(fonds * risiko.SDFONDS[jahr][start], 2);
                            } else if (zustand.ID == 5) {
                                gewinn.wiz.GWSDERR[fall][jahr][start] = Helper.ru((1 + risiko.sdzi) * gewinn.wiz.GWSDERR[fall][jahr - 1][start], 2) + Helper.ru(zins * risiko.SDWIZ[jahr][start], 2) + Helper.ru(bon * risiko.SDBON[jahr][start], 2);
                            } else if (zustand.ID == 6) {
                                gewinn.waz.GWSDERR[fall][jahr][start] = Helper.ru((1 + risiko.sdzi) * gewinn.waz.GWSDERR[fall][jahr - 1][start], 2) + Helper.ru(zins * risiko.SDWAZ[jahr][start], 2) + Helper.ru(bon * risiko.SDBON[jahr][start], 2);
                            }
                        }
                    }

                } else {
                    // Later starts accrue only the interest part, with no bonus, fund or part-year
                    // share.
                    if (jahr > zustand.t) {
                        if (zustand.ID == 0) {
                            gewinn.hv.GWSDERR[fall][jahr][start] = Helper.ru((1 + risiko.sdzi) * gewinn.hv.GWSDERR[fall][jahr - 1][start], 2) + Helper.ru(zins * risiko.SDBFR[jahr][start], 2);
                        } else if (zustand.ID == 5) {
                            gewinn.wiz.GWSDERR[fall][jahr][start] = Helper.ru((1 + risiko.sdzi) * gewinn.wiz.GWSDERR[fall][jahr - 1][start], 2) + Helper.ru(zins * risiko.SDBFR[jahr][start], 2);
                        } else if (zustand.ID == 6) {
                            gewinn.waz.GWSDERR[fall][jahr][start] = Helper.ru((1 + risiko.sdzi) * gewinn.waz.GWSDERR[fall][jahr - 1][start], 2) + Helper.ru(zins * risiko.SDBFR[jahr][start], 2);
                        }
                    } else {
                        if (zustand.ID == 0) {
                            gewinn.hv.GWSDERR[fall][jahr][start] = Helper.ru((1 + risiko.sdzi) * gewinn.hv.GWSDERR[fall][jahr - 1][start], 2) + Helper.ru(zins * risiko.SD[jahr][start], 2);
                        } else if (zustand.ID == 5) {
                            gewinn.wiz.GWSDERR[fall][jahr][start] = Helper.ru((1 + risiko.sdzi) * gewinn.wiz.GWSDERR[fall][jahr - 1][start], 2) + Helper.ru(zins * risiko.SDWIZ[jahr][start], 2);
                        } else if (zustand.ID == 6) {
                            gewinn.waz.GWSDERR[fall][jahr][start] = Helper.ru((1 + risiko.sdzi) * gewinn.waz.GWSDERR[fall][jahr - 1][start], 2) + Helper.ru(zins * risiko.SDWAZ[jahr][start], 2);
                        }
                    }
                }
                // Zuzahlungen nur im Startjahr
                if (start == 0) {
                    if (zustand.ID == 0) {
                        double zuz3;
                        if (vertrag.konsortkz) {
                            zuz3 = faktor * Math.max(0, vertrag.zuz1hv.vm * vertrag.v);
                        } else {
                            zuz3 = Math.max(0, vertrag.zuz1hv.vm * vertrag.v);
                        }
                        if (monate > 0 && jahr == 1) {
                            gewinn.hv.GWSDERR[fall][jahr][start] = gewinn.hv.GWSDERR[fall][jahr][start] + Helper.ru(zuz3 * risiko.SDZ[jahr][start] * monate / 12.0, 2);
                        } else {
                            gewinn.hv.GWSDERR[fall][jahr][start] = gewinn.hv.GWSDERR[fall][jahr][start] + Helper.ru(zuz3 * risiko.SDZ[jahr][start], 2);
                        }
                    } else if (zustand.ID == 5) {
                        double zuz4;
                        if (vertrag.konsortkz) {
                            zuz4 = faktor * Math.max(0, vertrag.zuz1wiz.vm * vertrag.v);
                        } else {
                            zuz4 = Math.max(0, vertrag.zuz1wiz.vm * vertrag.v);
                        }
                        if (monate > 0 && jahr == 1) {
                            gewinn.wiz.GWSDERR[fall][jahr][start] = gewinn.wiz.GWSDERR[fall][jahr][start] + Helper.ru(zuz4 * risiko.SDZ[jahr][start] * monate / 12.0, 2);
                        } else {
                            gewinn.wiz.GWSDERR[fall][jahr][start] = gewinn.wiz.GWSDERR[fall][jahr][start] + Helper.ru(zuz4 * risiko.SDZ[jahr][start], 2);
                        }
                    } else if (zustand.ID == 6) {
                        double zuz5;
                        if (vertrag.konsortkz) {
                            zuz5 = faktor * Math.max(0, vertrag.zuz1waz.vm) * vertrag.v;
                        } else {
                            zuz5 = Math.max(0, vertrag.zuz1waz.vm) * vertrag.v;
                        }
                        if (monate > 0 && jahr == 1) {
                            gewinn.waz.GWSDERR[fall][jahr][start] = gewinn.waz.GWSDERR[fall][jahr][start] + Helper.ru(zuz5 * risiko.SDZ[jahr][start] * monate / 12.0, 2);
                        } else {
                            gewinn.waz.GWSDERR[fall][jahr][start] = gewinn.waz.GWSDERR[fall][jahr][start] + Helper.ru(zuz5 * risiko.SDZ[jahr][start], 2);
                        }
                    }
                }
                // Aufzinsung bis Ablauf der Hauptversicherung
                if (zustand.ID == 0) {
                    // Compounds the account with 1 + sdzi up to the main contract's term hv.n, for
                    // all three IDs.
                    ew = Helper.ru(gewinn.hv.GWSDERR[fall][jahr][start] * Helper.pot(1 + risiko.sdzi, vertrag.hv.n - jahr), 2);
                } else if (zustand.ID == 5) {
                    ew = Helper.ru(gewinn.wiz.GWSDERR[fall][jahr][start] * Helper.pot(1 + risiko.sdzi, vertrag.hv.n - jahr), 2);
                } else if (zustand.ID == 6) {
                    ew = Helper.ru(gewinn.waz.GWSDERR[fall][jahr][start] * Helper.pot(1 + risiko.sdzi, vertrag.hv.n - jahr), 2);
                }
                // dauerRest - vll always equals n - jahr. For example, n = 20, start = 3, jahr =
                // 18 gives 17 - 15 = 2, whatever the start.
                if (jahr < vertrag.hv.n - vertrag.var.nvorphase) {
                    tf = Helper.ru(ew / Helper.pot(1.085, dauerRest - vll), 2);
                } else {
                    if (zustand.ID == 0) {
                        tf = gewinn.hv.GWSDERR[fall][jahr][start];
                    } else if (zustand.ID == 5) {
                        tf = gewinn.wiz.GWSDERR[fall][jahr][start];
                    } else if (zustand.ID == 6) {
                        tf = gewinn.waz.GWSDERR[fall][jahr][start];
                    }
                }
            } else {
                if (vertrag.konsortkz) {
                    zins = faktor * basis;
                } else {
                    zins = basis;
                }
                // tart is 1 when a part first year exists and is subtracted from vll below.
                if (monate > 0) {
                    tart = 1;
                } else {
                    tart = 0;
                }
                if (zustand.t == 0) {
                    if (monate > 0) {
                        ew = Helper.ru(zins * risiko.SDBZ[jahr][start], 2) + (vll - tart);
                    } else {
                        ew = Helper.ru(zins * risiko.SDBZ[jahr][start], 2) + zustand.sdew;
                    }
                } else {
                    // Multiplies by the elapsed years less tart, capped at dauerT. For example,
                    // vll = 5, tart = 1, dauerT = 3 gives 3.
                    ew = Helper.ru(zins * risiko.SDBZ[jahr][start], 2) * Math.min(vll - tart, dauerT);
                }
                tf = Helper.ru(ew / Helper.pot(1.085, dauerRest - vll), 2);
            }
            schlussDivRK = schlussDivRK(vertrag, zustand.ID, ew, tf, jahr, vll, dauerRest, monate);
            // Im Startjahr ohne Nachtrag neu setzen, sonst aufsummieren
            if ((start == 0) && (!ohneNachtrag)) {
                zustand.sdew = ew;
                zustand.sdtf = tf;
                zustand.sdrk = schlussDivRK;
            } else {
                zustand.sdew += ew;
                zustand.sdtf += tf;
                zustand.sdrk += schlussDivRK;
            }
        } else {
            // Years after the term clear all three totals.
            zustand.sdew = 0.0;
            zustand.sdtf = 0.0;
            zustand.sdrk = 0.0;
        }
    }

    private double schlussDivRK(
            HVi vertrag, int id, double wert, double tf, int jahr, int vll, int dauerRest, int mindauer) {
        double schlussDivRK = 0.0;

        double b;

        // The expiry year is checked before the early-years rule, so a contract with n below 5
        // still pays tf at expiry. The check also passes for HV, WIZ or WAZ when a matching
        // additional payment (ID 100, 105 or 106) exists, even if id itself is not 0, 5 or 6.
        if ((jahr == vertrag.hv.n) && ((vertrag.ts.g == 'K') || (vertrag.ts.g == 'R')) && (Helper.istWertIn(id, 0.0, 5.0, 6.0) || (vertrag.zuz1hv.ID == 100) || (vertrag.zuz1wiz.ID == 105) || (vertrag.zuz1waz.ID == 106))) {
            schlussDivRK = tf;
        } else if ((jahr < 5) && ((vertrag.ts.g == 'K') || (vertrag.ts.g == 'R')) && (Helper.istWertIn(id, 0.0, 5.0, 6.0) || (vertrag.zuz1hv.ID == 100) || (vertrag.zuz1wiz.ID == 105) || (vertrag.zuz1waz.ID == 106))) {
            // in den ersten Jahren kein Schlussueberschuss
            schlussDivRK = 0.0;
        } else if ((vertrag.hv.n - vertrag.var.nvorphase - 1 < jahr) && ((vertrag.ts.g == 'K') || (vertrag.ts.g == 'R')) && (Helper.istWertIn(id, 0.0, 5.0, 6.0) || (vertrag.zuz1hv.ID == 100) || (vertrag.zuz1wiz.ID == 105) || (vertrag.zuz1waz.ID == 106))) {
            schlussDivRK = tf;
        } else {
            // All other cases discount wert times the factor at 1.07 over the remaining years and
            // never go below zero. The months count arrives here as mindauer.
            b = ueberschuesse.faktorSDBW(vertrag, dauerRest, vll, mindauer, vertrag.ir);
            schlussDivRK = Math.max(0, wert * b / Helper.pot(1.07, dauerRest - vll));
            schlussDivRK = Helper.ru(schlussDivRK, 2);
        }

        return schlussDivRK;
    }

    /**
     * Gives the interest base times vertrag.v. Only in cost-spreading years and up to year t is
     * part of the premium deducted.
     */
    private static double zinstraeger(int jahr, int start, HVi vertrag, double basis, int monate, boolean zinstraeger, VTi zustand) {
        KOS kos = vertrag.hv.kos;
        double ergebnis;
        // Mandant 3 and 6 never get the cost deduction.
        if (Helper.istWertIn(vertrag.ts.mandant, 3, 6)) {
            ergebnis = basis * vertrag.v;
        } else {
            // With hv.t == 0 or the zinstraeger flag set, no deduction is made.
            if ((vertrag.hv.t == 0) || (zinstraeger)) {
                ergebnis = basis * vertrag.v;
            } else {
                // Within tverteil years of the start, and not for WIZ or WAZ, the contract's own
                // TBA and kos are used, including the share of alpha1 spread over tverteil. Later
                // years up to t use zustand's TBA and only alpha2 and beta.
                if ((jahr - start <= kos.tverteil) && (!Helper.istWertIn(zustand.ID, 5.0, 6.0)) && (jahr <= vertrag.hv.t)) {
                    double dauerT = vertrag.hv.t;
                    ergebnis = (basis - Formelsammlung.KJ(vertrag.var.zw, vertrag.ir) * vertrag.hv.TBA[start] * (1 - kos.alpha2 - kos.beta - 1.0 / kos.tverteil * kos.alpha1 * (dauerT - start))) * vertrag.v;
                } else if (jahr <= vertrag.hv.t) {
                    ergebnis = (basis - Formelsammlung.KJ(vertrag.var.zw, vertrag.ir) * zustand.TBA[start] * (1 - zustand.kos.alpha2 - zustand.kos.beta)) * vertrag.v;
                } else {
                    ergebnis = basis * vertrag.v;
                }
            }
        }
        return ergebnis;
    }
}
