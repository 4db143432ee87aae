/*
 * Checks a contract's input against product rules and records each violation through
 * Meldung.fehler or Meldung.hinweis on the shared HVi object. plaus is the entry point. It first
 * sets the BUZ exclusion flag, then runs vollPlaus (phase 1 only), plausHV, plausMinMax,
 * PLAUSZUSATZ and PLAUSSTEUER (phase 2 only), starting each stage only while
 * Helper.istFehler(info) still returns 0. Most checks return 1 at the first failure, so a later
 * stage does not run once an earlier one has recorded an error. Numeric ranges are built by PLSET
 * into an ML holder and tested by PLVGLl or PLVGLd, which report a code for a value under the
 * lower bound and code + 1 for one over the upper bound; a negative bound means no limit. Some
 * checks also write values back into info or contract: the BUZ exclusion flag, ts.brm, gwbzart,
 * prbzmax, var.g and var.delta.
 */
package de.belmefen.leben.rk.impl.plausibilitaeten;

import de.belmefen.leben.rk.impl.Meldung;
import de.belmefen.leben.rk.impl.Sozialdaten;
import de.belmefen.leben.rk.impl.model.HVi;
import de.belmefen.leben.rk.impl.model.HVm;
import de.belmefen.leben.rk.impl.model.MI;
import de.belmefen.leben.rk.impl.model.ML;
import de.belmefen.leben.rk.impl.model.VTi;
import de.belmefen.leben.rk.impl.modelle.bav.BAV;
import de.belmefen.leben.rk.model.GLe;
import de.belmefen.leben.rk.model.HVa;
import de.belmefen.leben.rk.model.HVe;
import de.belmefen.leben.rk.model.type.TarifBUZ;
import de.belmefen.leben.rk.produkt.ProduktmodellIF;
import de.belmefen.leben.rk.produkt.model.GueltigkeitsdatumVO;
import de.belmefen.leben.rk.util.Helper;

import java.util.Map;
import java.util.Set;

/**
 * Instance checks need the product model readers and the social data held here. The static methods
 * use only their arguments, so mindestversicherungsdauer and maxRentengarantie can also be called
 * without an instance.
 */
public final class Plausibilitaeten {

    /**
     * The validity date reader and the block table are both built from this product model in the
     * constructor.
     */
    private final ProduktmodellIF produktmodell;
    /**
     * Read only in plausMinMax. Its two calls there come before info.var.bbgrvwest and
     * product.bbgknapp/bsknapp are used for the contribution caps.
     */
    private final Sozialdaten sozialdaten;
    /**
     * Reader for the latest permitted computation date. vollPlaus asks it for entry 2 in test mode
     * and for entry 1 otherwise.
     */
    private final Gueltigkeitsdatum gueltigkeitsdatum;
    /**
     * Per-tariff block table, consulted by plausHV only when the computation year equals the begin
     * year.
     */
    private final SperrTabelle sperrTabelle;

    /**
     * Both readers are built once, here, from the same product model. An instance must therefore
     * exist before vollPlaus or plausHV can run.
     */
    public Plausibilitaeten(final ProduktmodellIF produktmodell, final Sozialdaten sozialdaten) {
        this.produktmodell = produktmodell;
        this.sozialdaten = sozialdaten;
        this.gueltigkeitsdatum = new Gueltigkeitsdatum(this.produktmodell);
        this.sperrTabelle = new SperrTabelle(this.produktmodell);
    }

    /**
     * Works through a chain keyed first on ts.mandant and then on ts.f; the first matching branch
     * fixes the result. Only the mandant 3, f 530 and f 535 branches add the one-year surcharge,
     * and every unmatched contract gets a flat 2. plausMinMax uses the result as a floor for NGES
     * and as an offset in age bounds, so a result of 0 or -1 weakens or removes those bounds.
     */
    public static int mindestversicherungsdauer(HVi info) {
        // Ermittelt die Mindestversicherungsdauer (MVD), wird bei den Alterspruefungen benutzt
        int ergebnis = 0;
        // The surcharge is 1 when info.var.bm is greater than 1; a bm of 0 or 1 adds nothing.
        int bmZuschlag = 0;
        if (info.var.bm > 1) {
            bmZuschlag = 1;
        }

        // For mandant 3 the table is two-dimensional: the entry age var.x picks a row and ts.rab a
        // column, and rab 10 and 60 always share a value. A rab outside 10, 60, 61 and 62 matches
        // no inner case and keeps 0, so only the surcharge remains. Example: x 50, rab 61, bm 3
        // gives 20 + 1 = 21.
        if (info.ts.mandant == 3) {
            switch (info.var.x) {
                case 34, 35, 36, 37:
                    switch (info.ts.rab) {
                        case 10 : ergebnis = 29;
                            break;
                        case 60 : ergebnis = 29;
                            break;
                        case 61 : ergebnis = 23;
                            break;
                        case 62 : ergebnis = 15;
                            break;
                    }
                    break;
                case 38, 39, 40, 41:
                    switch (info.ts.rab) {
                        case 10 : ergebnis = 28;
                            break;
                        case 60 : ergebnis = 28;
                            break;
                        case 61 : ergebnis = 23;
                            break;
                        case 62 : ergebnis = 15;
                            break;
                    }
                    break;
                case 42:
                    switch (info.ts.rab) {
                        case 10 : ergebnis = 27;
                            break;
                        case 60 : ergebnis = 27;
                            break;
                        case 61 : ergebnis = 22;
                            break;
                        case 62 : ergebnis = 15;
                            break;
                    }
                    break;
                case 43:
                    switch (info.ts.rab) {
                        case 10 : ergebnis = 27;
                            break;
                        case 60 : ergebnis = 27;
                            break;
                        case 61 : ergebnis = 22;
                            break;
                        case 62 : ergebnis = 15;
                            break;
                    }
                    break;
                case 44:
                    switch (info.ts.rab) {
                        case 10 : ergebnis = 26;
                            break;
                        case 60 : ergebnis = 26;
                            break;
                        case 61 : ergebnis = 22;
                            break;
                        case 62 : ergebnis = 15;
                            break;
                    }
                    break;
                case 45:
                    switch (info.ts.rab) {
                        case 10 : ergebnis = 26;
                            break;
                        case 60 : ergebnis = 26;
                            break;
                        case 61 : ergebnis = 22;
                            break;
                        case 62 : ergebnis = 15;
                            break;
                    }
                    break;
                case 46:
                    switch (info.ts.rab) {
                        case 10 : ergebnis = 25;
                            break;
                        case 60 : ergebnis = 25;
                            break;
                        case 61 : ergebnis = 22;
                            break;
                        case 62 : ergebnis = 15;
                            break;
                    }
                    break;
                case 47:
                    switch (info.ts.rab) {
                        case 10 : ergebnis = 25;
                            break;
                        case 60 : ergebnis = 25;
                            break;
                        case 61 : ergebnis = 21;
                            break;
                        case 62 : ergebnis = 15;
                            break;
                    }
                    break;
                case 48:
                    switch (info.ts.rab) {
                        case 10 : ergebnis = 24;
                            break;
                        case 60 : ergebnis = 24;
                            break;
                        case 61 : ergebnis = 21;
                            break;
                        case 62 : ergebnis = 15;
                            break;
                    }
                    break;
                case 49:
                    switch (info.ts.rab) {
                        case 10 : ergebnis = 24;
                            break;
                        case 60 : ergebnis = 24;
                            break;
                        case 61 : ergebnis = 20;
                            break;
                        case 62 : ergebnis = 14;
                            break;
                    }
                    break;
                case 50:
                    switch (info.ts.rab) {
                        case 10 : ergebnis = 23;
                            break;
                        case 60 : ergebnis = 23;
                            break;
                        case 61 : ergebnis = 20;
                            break;
                        case 62 : ergebnis = 14;
                            break;
                    }
                    break;
                case 51:
                    switch (info.ts.rab) {
                        case 10 : ergebnis = 23;
                            break;
                        case 60 : ergebnis = 23;
                            break;
                        case 61 : ergebnis = 19;
                            break;
                        case 62 : ergebnis = 14;
                            break;
                    }
                    break;
                case 52:
                    switch (info.ts.rab) {
                        case 10 : ergebnis = 22;
                            break;
                        case 60 : ergebnis = 22;
                            break;
                        case 61 : ergebnis = 19;
                            break;
                        case 62 : ergebnis = 14;
                            break;
                    }
                    break;
                case 53:
                    switch (info.ts.rab) {
                        case 10 : ergebnis = 22;
                            break;
                        case 60 : ergebnis = 22;
                            break;
                        case 61 : ergebnis = 18;
                            break;
                        case 62 : ergebnis = 14;
                            break;
                    }
                    break;
                case 54:
                    switch (info.ts.rab) {
                        case 10 : ergebnis = 21;
                            break;
                        case 60 : ergebnis = 21;
                            break;
                        case 61 : ergebnis = 18;
                            break;
                        case 62 : ergebnis = 14;
                            break;
                    }
                    break;
                case 55:
                    switch (info.ts.rab) {
                        case 10 : ergebnis = 21;
                            break;
                        case 60 : ergebnis = 21;
                            break;
                        case 61 : ergebnis = 17;
                            break;
                        case 62 : ergebnis = 13;
                            break;
                    }
                    break;
                case 56:
                    switch (info.ts.rab) {
                        case 10 : ergebnis = 20;
                            break;
                        case 60 : ergebnis = 20;
                            break;
                        case 61 : ergebnis = 17;
                            break;
                        case 62 : ergebnis = 13;
                            break;
                    }
                    break;
                case 57:
                    switch (info.ts.rab) {
                        case 10 : ergebnis = 19;
                            break;
                        case 60 : ergebnis = 19;
                            break;
                        case 61 : ergebnis = 16;
                            break;
                        case 62 : ergebnis = 12;
                            break;
                    }
                    break;
                case 58:
                    switch (info.ts.rab) {
                        case 10 : ergebnis = 19;
                            break;
                        case 60 : ergebnis = 19;
                            break;
                        case 61 : ergebnis = 16;
                            break;
                        case 62 : ergebnis = 11;
                            break;
                    }
                    break;
                case 59:
                    switch (info.ts.rab) {
                        case 10 : ergebnis = 18;
                            break;
                        case 60 : ergebnis = 18;
                            break;
                        case 61 : ergebnis = 15;
                            break;
                        case 62 : ergebnis = 11;
                            break;
                    }
                    break;
                case 60:
                    switch (info.ts.rab) {
                        case 10 : ergebnis = 18;
                            break;
                        case 60 : ergebnis = 18;
                            break;
                        case 61 : ergebnis = 15;
                            break;
                        case 62 : ergebnis = 10;
                            break;
                    }
                    break;
                case 61:
                    switch (info.ts.rab) {
                        case 10 : ergebnis = 17;
                            break;
                        case 60 : ergebnis = 17;
                            break;
                        case 61 : ergebnis = 14;
                            break;
                        case 62 : ergebnis = 10;
                            break;
                    }
                    break;
                case 62:
                    switch (info.ts.rab) {
                        case 10 : ergebnis = 17;
                            break;
                        case 60 : ergebnis = 17;
                            break;
                        case 61 : ergebnis = 14;
                            break;
                        case 62 : ergebnis = 9;
                            break;
                    }
                    break;
                case 63:
                    switch (info.ts.rab) {
                        case 10 : ergebnis = 17;
                            break;
                        case 60 : ergebnis = 17;
                            break;
                        case 61 : ergebnis = 13;
                            break;
                        case 62 : ergebnis = 9;
                            break;
                    }
                    break;
                case 64:
                    switch (info.ts.rab) {
                        case 10 : ergebnis = 16;
                            break;
                        case 60 : ergebnis = 16;
                            break;
                        case 61 : ergebnis = 13;
                            break;
                        case 62 : ergebnis = 9;
                            break;
                    }
                    break;
                case 65:
                    switch (info.ts.rab) {
                        case 10 : ergebnis = 16;
                            break;
                        case 60 : ergebnis = 16;
                            break;
                        case 61 : ergebnis = 12;
                            break;
                        case 62 : ergebnis = 8;
                            break;
                    }
                    break;
                case 66:
                    switch (info.ts.rab) {
                        case 10 : ergebnis = 15;
                            break;
                        case 60 : ergebnis = 15;
                            break;
                        case 61 : ergebnis = 12;
                            break;
                        case 62 : ergebnis = 8;
                            break;
                    }
                    break;
                // Ages without their own case, such as those below 34 or above 66, fall back to
                // the widest values: 30, 30, 23 and 15.
                default:
                    switch (info.ts.rab) {
                        case 10 : ergebnis = 30;
                            break;
                        case 60 : ergebnis = 30;
                            break;
                        case 61 : ergebnis = 23;
                            break;
                        case 62 : ergebnis = 15;
                            break;
                    }
                    break;
            }

            // The surcharge is added after the table lookup, so an age in the default row with rab
            // 62 and bm 2 gives 15 + 1 = 16.
            ergebnis = ergebnis + bmZuschlag;
        } else if (info.ts.mandant == 6) {
            // Mandant 6 is decided before any ts.f rule, so its result is 2 regardless of the
            // tariff.
            ergebnis = 2;
        } else if (info.ts.f == 294) {
            ergebnis = 3;
        } else if (Helper.istWertIn(info.ts.f, 295D, 296D)) {
            // For f 295 and 296, only modell 5 or 8 together with rab 140 gets 4; every other
            // combination gets 12.
            if (Helper.istWertIn(info.ts.modell, 5D, 8D)) {
                if (info.ts.rab == 140) {
                    ergebnis = 4;
                } else {
                    ergebnis = 12;
                }
            } else {
                ergebnis = 12;
            }
        } else if (Helper.istWertIn(info.ts.f, 521D)) {
            // For f 521, modell 3, 10 or 12 gets 2. Otherwise the result is 10 only when var.zw is
            // not 5 and art.version is not 2; either of those values on its own gives 5.
            if (Helper.istWertIn(info.ts.modell, 3D, 10D, 12D)) {
                ergebnis = 2;
            } else {
                if (info.var.zw != 5 && info.art.version != 2) {
                    ergebnis = 10;
                } else {
                    ergebnis = 5;
                }
            }
        } else if (Helper.istWertIn(info.ts.f, 530D)) {
            // f 530 picks its value by ts.brm, separately for rab 140 and all other rab values.
            // brm 0 and 4 share a value, and a brm outside 0 to 4 keeps 0.
            if (info.ts.rab == 140) {
                switch (info.ts.brm) {
                    case 0, 4 : ergebnis = 6;
                        break;
                    // brm 1 and 2 with rab 140 give -1, or 0 once the surcharge is added. Passed
                    // to PLSET as a lower bound, -1 switches that bound off, and 0 only rejects
                    // negative values.
                    case 1 : ergebnis = -1;
                        break;
                    case 2 : ergebnis = -1;
                        break;
                    case 3 : ergebnis = 8;
                        break;
                }
            } else {
                switch (info.ts.brm) {
                    case 0, 4 : ergebnis = 11;
                        break;
                    case 1 : ergebnis = 17;
                        break;
                    case 2 : ergebnis = 16;
                        break;
                    case 3 : ergebnis = 13;
                        break;
                }
            }

            ergebnis = ergebnis + bmZuschlag;
        } else if (Helper.istWertIn(info.ts.f, 535D)) {
            // f 535 gets a flat 2 plus the surcharge, so 3 when var.bm exceeds 1.
            ergebnis = 2;
            ergebnis = ergebnis + bmZuschlag;
        } else {
            // Fallback for all remaining tariffs; no surcharge is added here.
            ergebnis = 2;
        }

        return ergebnis;
    }

    /**
     * Derives a reserve age from contract.x plus a term, clamps it to 20..100 and maps it through
     * a falling table to a maximum number of guarantee years. Up to 54 gives 25, 55 to 90 fall
     * from 25 to 6, and 91 or more give 0. plausMinMax calls it with mitFlex false to cap the
     * upper bound of check 6910 on var.g.
     */
    public static int maxRentengarantie(boolean mitFlex, HVe contract, HVa valuation, HVi info) {
        int ergebnis = 0;
        int reserve = 0;

        // Mandant 3 ignores both mitFlex and the test flag. The full contract.nges counts only
        // when contract.gt and contract.gm are both 1; otherwise one year less counts. Example: x
        // 35, nges 30, gt 1, gm 2 gives 64 and so 21.
        if (info.ts.mandant == 3) {
            if (contract.gt == 1 && contract.gm == 1) {
                reserve = contract.x + contract.nges;
            } else {
                reserve = contract.x + contract.nges - 1;
            }
        } else if (mitFlex) {
            // With mitFlex the term is extended by info.flx.n, except in test mode, where only
            // nges counts.
            if (info.kz.test) {
                reserve = contract.x + contract.nges;
            } else {
                reserve = contract.x + contract.nges + info.flx.n;
            }
        } else {
            // Without mitFlex, test mode uses info.hv.n instead of contract.nges. Example outside
            // test mode: x 30, nges 40 gives 70 and so 17.
            if (info.kz.test) {
                reserve = contract.x + info.hv.n;
            } else {
                reserve = contract.x + contract.nges;
            }
        }

        // The clamp keeps the switch key within 20..100, so the default branch only ever sees
        // 20..54 or 92..100.
        reserve = Math.max(20, Math.min(100, reserve));
        switch (reserve) {
            case 55 : ergebnis = 25;
                break;
            case 56 : ergebnis = 24;
                break;
            case 57 : ergebnis = 24;
                break;
            case 58 : ergebnis = 23;
                break;
            case 59 : ergebnis = 23;
                break;
            case 60 : ergebnis = 22;
                break;
            case 61 : ergebnis = 22;
                break;
            case 62 : ergebnis = 21;
                break;
            case 63 : ergebnis = 21;
                break;
            case 64 : ergebnis = 21;
                break;
            case 65 : ergebnis = 20;
                break;
            case 66 : ergebnis = 20;
                break;
            case 67 : ergebnis = 19;
                break;
            case 68 : ergebnis = 19;
                break;
            case 69 : ergebnis = 18;
                break;
            case 70 : ergebnis = 17;
                break;
            case 71 : ergebnis = 17;
                break;
            case 72 : ergebnis = 16;
                break;
            case 73 : ergebnis = 16;
                break;
            case 74 : ergebnis = 15;
                break;
            case 75 : ergebnis = 15;
                break;
            case 76 : ergebnis = 14;
                break;
            case 77 : ergebnis = 14;
                break;
            case 78 : ergebnis = 13;
                break;
            case 79 : ergebnis = 12;
                break;
            case 80 : ergebnis = 11;
                break;
            case 81 : ergebnis = 11;
                break;
            case 82 : ergebnis = 10;
                break;
            case 83 : ergebnis = 9;
                break;
            case 84 : ergebnis = 9;
                break;
            case 85 : ergebnis = 8;
                break;
            case 86 : ergebnis = 8;
                break;
            case 87 : ergebnis = 7;
                break;
            case 88 : ergebnis = 7;
                break;
            case 89 : ergebnis = 6;
                break;
            case 90 : ergebnis = 6;
                break;
            case 91 : ergebnis = 0;
                break;
            default:
                // Ages below the table get the maximum of 25 and those above 91 get 0. Together
                // with the clamp, every reserve value has a defined result.
                if (reserve < 55) {
                    ergebnis = 25;
                } else if (reserve > 91) {
                    ergebnis = 0;
                }
        }

        // For ts.g 'S' the result is further limited to 120 minus info.var.xmp, never below 0. For
        // example, xmp 100 caps it at 20 and xmp 125 at 0.
        if (info.ts.g == 'S') {
            ergebnis = Math.min(ergebnis, Math.max(0, 120 - info.var.xmp));
        }
        // Caps the result at 25 in every branch.
        ergebnis = Math.min(ergebnis, 25);

        return ergebnis;
    }

    /**
     * Returns Helper.istFehler(info) rather than any stage's own result, so errors recorded
     * without an immediate return, such as 2118 or 7182, still count. For products flagged
     * musterpriipkz every check is skipped and only the BUZ flag is set. Each stage starts only
     * while Helper.istFehler(info) is still 0, so later stages run only when the earlier ones
     * passed.
     */
    public int plaus(int phase, GLe product, HVe contract, HVa valuation, HVi info, HVm flows) {
        // Runs unconditionally and first, because plausBUZ, reached through PLAUSZUSATZ, rejects
        // BUZKZ with 7000 when this flag is 1.
        ermittleBUZAusschluss(info);
        if (!product.musterpriipkz) {
            // The full check, with its date and begin rules, runs only in phase 1.
            if (Helper.istFehler(info) == 0 && phase == 1) {
                vollPlaus(product, contract, valuation, info);
            }

            if (Helper.istFehler(info) == 0) {
                plausHV(phase, product, contract, valuation, info);
            }

            if (Helper.istFehler(info) == 0) {
                plausMinMax(phase, product, contract, valuation, info, flows);
            }

            if (Helper.istFehler(info) == 0) {
                PLAUSZUSATZ(phase, valuation.nvorphase, product, contract, info);
            }

            // The tax check runs only in phase 2 and only for a positive valuation.steuerart.
            // PLAUSSTEUER always returns 0 itself, so any error it records shows up only through
            // the final Helper.istFehler(info).
            if (Helper.istFehler(info) == 0 && phase == 2) {
                if (valuation.steuerart > 0) {
                    PLAUSSTEUER(valuation.steuerart, info);
                }
            }
        }

        return Helper.istFehler(info);
    }

    /**
     * The flag is 1 when the first of these conditions holds: ts.modell 5, 4 or 8; mandant 6 with
     * modell 7; var.zw 5; ts.g with numeric code 83 or 80; or ts.f 410 or 460. Otherwise it is 0.
     */
    public static int ermittleBUZAusschluss(HVi info) {
        // setzt ein Flag im HVi, welches anzeigt, ob die Beitragsbefreiung (BUZ) ausgeschlossen ist
        int ausschluss = 0;

        // Pruefung 7000
        if (Helper.istWertIn(info.ts.modell, 5D, 4D, 8D)) {
            ausschluss = 1;
        } else if (info.ts.mandant == 6 && info.ts.modell == 7) {
            ausschluss = 1;
        } else if (info.var.zw == 5) {
            ausschluss = 1;
        } else if (Helper.istWertIn(info.ts.g, 83D, 80D)) {
            ausschluss = 1;
        } else if (Helper.istWertIn(info.ts.f, 410D, 460D)) {
            ausschluss = 1;
        }

        // The flag is stored on info so plausBUZ can read it later without repeating these
        // conditions; the same value is returned.
        info.art.buzausschluss = ausschluss != 0 ? 1 : 0;
        return info.art.buzausschluss;
    }

    /**
     * Returns 1 at the first error and otherwise Helper.istFehler(info). The date checks compare
     * product.aktj, aktm and aktt with the validity date field by field, year first, so a later
     * month only counts within the same year. Everything after the begin-year rules sits inside
     * one branch that needs a begin at or after the bound month, or test mode; anything earlier
     * ends in 2103.
     */
    private int vollPlaus(GLe product, HVe contract, HVa valuation, HVi info) {
        // Vollstaendige Plausibilisierung (nur in Phase 1)
        GueltigkeitsdatumVO gueltigkeitsdatum;
        // Test mode reads validity entry 2 and treats every exceeded date as error 2002.
        if (info.kz.test) {
            gueltigkeitsdatum = this.gueltigkeitsdatum.leseGueltigkeitsdatum(2);

            // Fehlermeldung: 2002
            if (product.aktj > gueltigkeitsdatum.getJahr()) {
                Meldung.fehler(2002, "BJ", -1, -1, "", info);
                return 1;
            } else if (product.aktj == gueltigkeitsdatum.getJahr() && product.aktm > gueltigkeitsdatum.getMonat()) {
                Meldung.fehler(2002, "BJ", -1, -1, "", info);
                return 1;
            } else if (product.aktj == gueltigkeitsdatum.getJahr() && product.aktm == gueltigkeitsdatum.getMonat() && product.aktt > gueltigkeitsdatum.getTag()) {
                Meldung.fehler(2002, "BJ", -1, -1, "", info);
                return 1;
            }
        } else {
            // Fehlermeldung: 2000
            gueltigkeitsdatum = this.gueltigkeitsdatum.leseGueltigkeitsdatum(1);

            // Outside test mode an exceeded validity date is an error only when art.version is not
            // 2 and mandant is not 3. For those two cases it is recorded as notice 2000 and
            // checking goes on. Example: a computation month one after the validity month in the
            // same year fails at the month comparison.
            if (product.aktj > gueltigkeitsdatum.getJahr()) {
                if (info.art.version != 2 && info.ts.mandant != 3) {
                    Meldung.fehler(2000, "BJ", -1, -1, "", info);
                    return 1;
                } else {
                    Meldung.hinweis(2000, "BJ", -1D, -1D, "", info);
                }
            } else if (product.aktj == gueltigkeitsdatum.getJahr() && product.aktm > gueltigkeitsdatum.getMonat()) {
                if (info.art.version != 2 && info.ts.mandant != 3) {
                    Meldung.fehler(2000, "BJ", -1, -1, "", info);
                    return 1;
                } else {
                    Meldung.hinweis(2000, "BJ", -1D, -1D, "", info);
                }
            } else if (product.aktj == gueltigkeitsdatum.getJahr() && product.aktm == gueltigkeitsdatum.getMonat() && product.aktt > gueltigkeitsdatum.getTag()) {
                if (info.art.version != 2 && info.ts.mandant != 3) {
                    // Fehlermeldung: 2000
                    Meldung.fehler(2000, "BJ", -1, -1, "", info);
                    return 1;
                } else {
                    Meldung.hinweis(2000, "BJ", -1D, -1D, "", info);
                }
            }
        }

        // Pruefung 2130
        // Fehlerausgabe: 2130
        if (!info.kz.test && product.aktj < 2010 && contract.bj < 2010) {
            // Applies only outside test mode, and only when both the computation year and the
            // begin year lie below the bound; if either one reaches the bound, the check passes.
            Meldung.fehler(2130, "BJ", -1, -1, "", info);
            return 1;
        }

        // Pruefung 2100
        if (info.ts.mandant == 3) {
            // Mandant 3 with art.version 1 accepts exactly one begin year: an earlier year gives
            // 2100 and a later one 2101. Other versions skip both checks.
            if (contract.bj < 2018 && info.art.version == 1) {
                // Fehlermeldung: 2100
                Meldung.fehler(2100, "BJ", -1, -1, "", info);
                return 1;
            } else if (contract.bj > 2018 && info.art.version == 1) {
                // Fehlermeldung: 2101
                Meldung.fehler(2101, "BJ", -1, -1, "", info);
                return 1;
            }
        } else {
            // For other mandants, modell 14 needs a begin year inside a closed range, reporting
            // 2100 below it and 2105 above it. Modell 11 rejects a computation year after the
            // begin year unless in test mode.
            if (info.ts.modell == 14) {
                // Fehlermeldung: 2100
                if (contract.bj < 2017) {
                    Meldung.fehler(2100, "BJ", -1, -1, "", info);
                    return 1;
                } else if (contract.bj > 2025) {
                    // Fehlermeldung: 2105
                    Meldung.fehler(2105, "BJ", -1, -1, "", info);
                    return 1;
                }
            } else if (info.ts.modell == 11) {
                if (product.aktj > contract.bj && !info.kz.test) {
                    // Fehlermeldung: 2118
                    Meldung.fehler(2118, "BJ", -1, -1, "", info);
                    return 1;
                }
            }
        }
        // Pruefung 2140
        if (contract.bj >= 2016 && (contract.bj != 2016 || contract.bm >= 12) || info.kz.test) {
            // Fehlermeldung: 2140
            if (info.ts.f == 287) {
                // Tariff 287 needs a begin inside a two-month window: a begin before it gives 2140
                // and one after it 2141.
                if (contract.bj < 2016 || contract.bj == 2016 && contract.bm < 7) {
                    Meldung.fehler(2140, "BJ", -1, -1, "", info);
                    return 1;
                } else if (contract.bj > 2016 || contract.bj == 2016 && contract.bm > 8) {
                    // Fehlermeldung: 2141
                    Meldung.fehler(2141, "BJ", -1, -1, "", info);
                    return 1;
                }
            }

            // Pruefung 2144
            // Fehlermeldung: 2144
            if (info.ts.mandant != 3 && !product.musterpibkz) {
                // Notice 2144 is issued when the begin lies more than six months after the
                // computation date, with months counted as 12 * year + month. Example: computation
                // index 100 and begin index 107 give 106 < 107, so the notice is issued. A zero
                // aktm or aktj skips the check.
                if (0 < product.aktm && 0 < product.aktj && 12 * product.aktj + product.aktm + 6 < 12 * contract.bj + contract.bm && !info.kz.test) {
                    Meldung.hinweis(2144, "BJ", -1D, -1D, "", info);
                }

                // Pruefung 2118
                int i = 12 * (product.aktj - contract.bj) + (product.aktm - contract.bm);
                // Error 2118 is recorded without returning, so the remaining checks in this block
                // still run and the error surfaces through the final Helper.istFehler(info). i
                // counts months from the begin to the computation date; for example, begin month 3
                // and computation month 5 of the same year give i = 2.
                if (Helper.istWertIn(info.ts.modell, 5D, 8D, 7D) && product.aktj > contract.bj) {
                    // Fehlermeldung: 2118
                    Meldung.fehler(2118, "BJ", -1, -1, "", info);
                }

                // Pruefungen 2114
                if (Helper.istWertIn(info.ts.g, 70D, 80D) && !info.kz.test && i >= 0) {
                    // Fehlermeldung: 2114
                    if (info.ts.f == 287 || info.art.version == 2) {
                        // Groups with codes 70 or 80 may not begin in the computation month or
                        // earlier (i >= 0) outside test mode. Tariff 287 and art.version 2 only
                        // get notice 2114 and continue.
                        Meldung.hinweis(2114, "BJ", -1D, -1D, "", info);
                    } else {
                        Meldung.fehler(2114, "BJ", -1, -1, "", info);
                        return 1;
                    }
                }

                // Pruefungen 2120
                if (!(info.kz.test && info.ts.modell == 2 && info.ts.s) && i > 1) {
                    // Fehlermeldung: 2120
                    if (info.art.version == 2) {
                        // A begin more than one month back (i > 1) fails 2120 unless the test-mode
                        // exemption for modell 2 with ts.s applies. Version 2 only gets a notice.
                        Meldung.hinweis(2120, "BM", -1D, -1D, "", info);
                    } else {
                        Meldung.fehler(2120, "BM", -1, -1, "", info);
                        return 1;
                    }
                }

                // Pruefungen 2122
                if (Helper.istWertIn(info.ts.g, 75D, 82D) && (info.var.zw == 5 || contract.zuz1kz) && !info.kz.test && !(info.ts.modell == 2 && info.ts.s) && i > 0) {
                    // Fehlermeldung: 2122
                    if (info.art.version == 2) {
                        // Groups 75 or 82 with var.zw 5 or a supplementary payment may not begin
                        // in the past at all (i > 0). As above, version 2 gets a notice instead of
                        // an error.
                        Meldung.hinweis(2122, "BJ", -1D, -1D, "", info);
                    } else {
                        Meldung.fehler(2122, "BJ", -1, -1, "", info);
                        return 1;
                    }
                }
            }

            // Pruefungen 2040
            if (info.ts.f > 0) {
                switch (info.art.rbasis) {
                    case 0:
                        // Fehlermeldung: 2040
                        Meldung.fehler(2040, "RBASIS", -1, -1, "", info);
                        return 1;
                    case 1:
                        if (contract.vs <= 0D) {
                            // Fehlermeldung: 2042
                            Meldung.fehler(2042, "VS", -1, -1, "", info);
                            return 1;
                        }
                        break;
                    case 2:
                        if (contract.netbeen <= 0D) {
                            // Fehlermeldung: 2042
                            Meldung.fehler(2042, "NETBEEN", -1, -1, "", info);
                            return 1;
                        }
                        break;
                    case 3:
                        if (contract.able <= 0D) {
                            // Fehlermeldung: 2042
                            Meldung.fehler(2042, "ABLE", -1, -1, "", info);
                            return 1;
                        }
                        break;
                    case 4:
                        if (contract.todsch <= 0D) {
                            // Fehlermeldung: 2042
                            Meldung.fehler(2042, "TODSCH", -1, -1, "", info);
                            return 1;
                        }
                        break;
                    case 6:
                        // Basis 6 checks bzbrges for group 'S' and rzw for every other group, and
                        // the 2042 message names whichever field was checked.
                        if (info.ts.g == 'S') {
                            if (contract.bzbrges <= 0D) {
                                // Fehlermeldung: 2042
                                Meldung.fehler(2042, "BZBRGES", -1, -1, "", info);
                                return 1;
                            }
                        } else {
                            if (contract.rzw <= 0D) {
                                // Fehlermeldung: 2042
                                Meldung.fehler(2042, "RZW", -1, -1, "", info);
                                return 1;
                            }
                        }
                        break;
                    case 7:
                        if (contract.kaen <= 0D) {
                            // Fehlermeldung: 2042
                            Meldung.fehler(2042, "KAEN", -1, -1, "", info);
                            return 1;
                        }
                        break;
                    case 8:
                        if (contract.grg <= 0D) {
                            // Fehlermeldung: 2042
                            Meldung.fehler(2042, "GRG", -1, -1, "", info);
                            return 1;
                        }
                        break;
                    case 10:
                        if (contract.ablegar <= 0D) {
                            // Fehlermeldung: 2042
                            Meldung.fehler(2042, "ABLEGAR", -1, -1, "", info);
                            return 1;
                        }
                        break;
                }

            }

            // Pruefungen 2048
            if (info.var.gemp != 0 && info.var.gemp != 1) {
                if ((info.kz.wiz && info.art.wiz != 0) || info.ts.f == 250 || info.ts.f == 450 || info.ts.f == 460) {
                    // Fehlermeldung: 2048
                    Meldung.fehler(2048, "GEMP", -1, -1, "", info);
                    return 1;
                }
            }

            // Group 'F' needs either a positive entry age x or a positive contract.gj; 6100 is
            // reported on field gt.
            if (info.ts.g == 'F' && contract.x <= 0 && contract.gj <= 0) {
                Meldung.fehler(6100, "gt", -1, -1, "", info);
                return 1;
            }

            // Pruefungen 2052
            if (contract.x <= 0 && contract.gt <= 0) {
                // Fehlermeldung: 2052
                Meldung.fehler(2052, "X", -1, -1, "", info);
                // 2052 needs both x and gt to be non-positive; one positive value is enough to
                // pass.
                return 1;
            }

            // Pruefungen 2070
            if (contract.xmp <= 0 && ((info.kz.wiz && info.art.wiz == 0) || Helper.istWertIn(info.ts.f, 250D, 450D, 460D))) {
                // Fehlermeldung: 2070
                Meldung.fehler(2070, "XMP", -1, -1, "", info);
                // XMP must be positive for WIZ with art.wiz 0 and for f 250, 450 and 460.
                return 1;
            }

            // A non-positive hv.n fails 6244 unless ts.s is set or the modell is 3, 10 or 12.
            if (info.hv.n <= 0 && !info.ts.s && !Helper.istWertIn(info.ts.modell, 3D, 10D, 12D)) {
                // Fehlermeldung: 6244
                Meldung.fehler(6244, "NGES", -1, -1, "", info);
                return 1;
            }

            // Pruefungen 6166
            if (info.ts.g == 'S' && (info.var.endxvorg > 0 && contract.endx != info.var.endxvorg)) {
                // This is a notice only, raised for group 'S' when a given var.endxvorg differs
                // from contract.endx.
                Meldung.hinweis(6166, "ENDX", -1D, -1D, "", info);
            }
        } else {
            // Fehlermeldung: 2103
            Meldung.fehler(2103, "BJ", -1, -1, "", info);
            // Reached for a begin before the bound month outside test mode; none of the checks
            // above have run.
            return 1;
        }

        return Helper.istFehler(info);
    }

    /**
     * The value is skipped entirely when it is 0 and minimal is not below fk. Callers pass phase
     * as fk and 1 as minimal, so a zero value is checked in phase 2 but not in phase 1. A bound
     * below 0 means no bound. The lower bound is tested first, so at most one message is written,
     * and the difference passed through Helper.ru with 6 places must be positive to fail. Example:
     * ug 300, og -1, wert 250 gives a difference of 50 and reports code.
     */
    public static int PLVGLd(int code, int fk, int minimal, String s, double wert, double ug, double og, HVi info) {
        // vergleicht Wert mit Grenzen: Unterschreitung meldet code, Ueberschreitung code + 1
        int ergebnis = 0;

        if (wert != 0 || minimal < fk) {
            if (0D <= ug && 0D < Helper.ru(ug - wert, 6)) {
                ergebnis = 1;
                // For these codes the message carries the tested value in place of the other
                // bound. For example, 4022 with ug 300 and wert 250 reports 300 and 250.
                if (code == 4020 || code == 4022 || code == 4026 || code == 5220) {
                    og = wert;
                }
                Meldung.fehler(code, s, ug, og, "", info);
            } else if (0 <= og && 0D < Helper.ru(wert - og, 6)) {
                // Exceeding og reports code + 1, and for the same codes the value replaces ug in
                // the message.
                ergebnis = 1;
                if (code == 4020 || code == 4022 || code == 4026 || code == 5220) {
                    ug = wert;
                }
                Meldung.fehler(code + 1, s, ug, og, "", info);
            }
        }

        return ergebnis;
    }

    /**
     * Acts only when 0 < states.n < states.nl - kbz. Both checks write their bound back into
     * nlBounds, which the caller shares across several calls and then uses for 6238/7054 and
     * 6226/7050. Each call can therefore only tighten the bounds for the calls after it. Returns 1
     * after reporting and 0 otherwise.
     */
    private static int N2NL(VTi states, int kbz, int t, int endx, MI nlBounds, int x, HVi info) {
        // Plausibilisiert n bezogen auf nl
        int ergebnis = 0;
        int treffer = 0;
        String feld = "";
        int nummer;

        if (0 < states.n && (states.n < (states.nl - kbz))) {
            // State ID 0 reports on NGES with 6228; every other ID reports on NBZ with 7052.
            if (states.ID == 0) {
                nummer = 6228;
                feld = "NGES";
            } else {
                nummer = 7052;
                feld = "NBZ";
            }

            // The lower bound on nl rises to at least min(endx, 55) - x; for example, endx 67 and
            // x 30 give 25. This first error fires only for IDs of 10 or more.
            nlBounds.ugnl = Math.max(nlBounds.ugnl, Math.min(endx, 55) - x);
            if (t < nlBounds.ugnl && 10 <= states.ID) {
                treffer = 1;
                Meldung.fehler(nummer, feld, -1, -1, "", info);
                return 1;
            }

            // Short nl values (below 18 for 'S', below 19 otherwise) cap ogn at 2 * (nl - 11) - 1.
            // nl 15 allows 7, while nl 11 gives -1 and therefore an error.
            if ((states.nl < 18 && info.ts.g == 'S') || (states.nl < 19 && info.ts.g != 'S')) {
                nlBounds.ogn = Math.min(nlBounds.ogn, 2 * (states.nl - 11) - 1);
                if (nlBounds.ogn <= 0) {
                    treffer = 1;
                    Meldung.fehler(nummer, feld, -1, -1, "", info);
                    return 1;
                }
            }
        }
        return ergebnis;
    }

    /**
     * If pr is positive, og is lowered to pr * states.prmax after Helper.ru with 0 places, or set
     * to that value when og is not positive; for example, pr 2 and prmax 5000 turn og 500000 into
     * 10000. The VS (VS[0] in phase 2, vsvorg otherwise) is then checked with vsCode. Returns
     * Helper.istFehler(info), so an earlier error also yields a nonzero result.
     */
    private static int VGLPRVS(int prCode, int vsCode, int phase, String s, VTi states, double pr, long ug, long og, HVi info) {
        // prueft die Pr im Vergleich zu VS/Beitrag und gibt ggfs. Fehlermeldungen aus
        int zeroInt = 0;
        long zeroLong = 0;
        double zeroDouble = 0D;
        int falses = 0;
        byte zeroByte = 0;

        if (0D < pr) {
            long roLong = (long) Helper.ru(pr * states.prmax, 0);
            if (0L < og) {
                og = Math.min(og, roLong);
            } else {
                og = roLong;
            }
        }

        double vs;
        if (phase == 2) {
            vs = states.VS[zeroByte];
        } else {
            vs = states.vsvorg;
        }

        // A nonzero VS takes precedence; states.pr is compared only when no VS is given, against 0
        // and a maximum derived from prmax.
        if (vs != 0) {
            PLVGLl(vsCode, phase, zeroInt, s, vs, ug, og, info);
        } else {
            int multi;
            // Codes 7426, 7428 and 7429 compare unscaled values, and all others scale both
            // states.pr and prmax by 100. This matches plausUZV, which stores pruzmax unscaled for
            // 7428 and 100-fold otherwise.
            if (prCode == 7426 || prCode == 7428 || prCode == 7429) {
                multi = 1;
            } else {
                multi = 100;
            }
            PLVGLl(prCode, phase, zeroInt, s, multi * states.pr, zeroLong, (long) Helper.abbr(multi * states.prmax, 0), info);
        }

        return Helper.istFehler(info);
    }

    /**
     * Works like PLVGLd but with long bounds and without putting the value into the message. Zero
     * values are skipped unless minimal < phase: with minimal 0 they are checked in phases 1 and
     * 2, and with minimal 1 only in phase 2. A negative ug or og disables that side, and the lower
     * side is reported when both would fail. Example: ug 15, og 70, wert 72 gives code + 1.
     */
    public static int PLVGLl(int code, int phase, int minimal, String s, double wert, long ug, long og, HVi info) {
        // vergleicht Wert mit Grenzen

        int ergebnis = 0;

        if (wert != 0 || minimal < phase) {
            if (0L <= ug && 0D < Helper.ru(ug - wert, 6)) {
                ergebnis = 1;
                Meldung.fehler(code, s, ug, og, "", info);
            } else if (0L <= og && 0D < Helper.ru(wert - og, 6)) {
                ergebnis = 1;
                Meldung.fehler(code + 1, s, ug, og, "", info);
            }
        }

        return ergebnis;
    }

    /**
     * Maps each steuerart to one message. Types 1, 2 and 21 only give notices and 22 always gives
     * an error; the other listed types give an error unless art.version is 2, or, for several of
     * them, mandant is 7. Types with no case give no message. Always returns 0, so plaus relies on
     * Helper.istFehler(info) to see any errors.
     */
    private static int PLAUSSTEUER(int steuerart, HVi info) {
        // UEberprueft die eingehende Steuerart und gibt ggfs. Fehlermeldungen aus
        int zeroInt = 0;
        switch (steuerart) {
            case 1:
                if (info.ts.f == 295 && 0 < info.art.verwandt) {
                    Meldung.hinweis(15003, "ENDX", -1D, -1D, "", info);
                } else {
                    Meldung.hinweis(15002, "ENDX", -1D, -1D, "", info);
                }
                break;
            case 2:
                Meldung.hinweis(15004, "NGES", -1D, -1D, "", info);
                break;
            case 3:
                if (info.art.version == 2) {
                    Meldung.hinweis(15000, "TARIF", -1D, -1D, "", info);
                } else {
                    Meldung.fehler(15000, "TARIF", -1, -1, "", info);
                }
                break;
            case 4:
                if (info.ts.mandant == 7 || info.art.version == 2) {
                    Meldung.hinweis(15008, "TARIF", -1D, -1D, "", info);
                } else {
                    Meldung.fehler(15008, "TARIF", -1, -1, "", info);
                }
                break;
            // For types 5 to 7, tariff 41 gets its own notice 15020 before the version and mandant
            // rule is applied.
            case 5: case 6: case 7:
                if (info.ts.f == 41) {
                    Meldung.hinweis(15020, "TARIF", -1D, -1D, "", info);
                } else {
                    if (info.ts.mandant == 7 || info.art.version == 2) {
                        Meldung.hinweis(15006, "TARIF", -1D, -1D, "", info);
                    } else {
                        Meldung.fehler(15006, "TARIF", -1, -1, "", info);
                    }
                }
                break;
            case 9:
                if (info.art.version == 2) {
                    Meldung.hinweis(15018, "ZUZAHL1", -1D, -1D, "", info);
                } else {
                    Meldung.fehler(15018, "ZUZAHL1", -1, -1, "", info);
                }
                break;
            case 10:
                if (info.ts.mandant == 7 || info.art.version == 2) {
                    Meldung.hinweis(15010, "TARIF", -1D, -1D, "", info);
                } else {
                    Meldung.fehler(15010, "TARIF", -1, -1, "", info);
                }
                break;
            case 11: case 12: case 13: case 14: case 15: case 16: case 17:
                if (info.ts.mandant == 7 || info.art.version == 2) {
                    Meldung.hinweis(15016, "TARIF", -1D, -1D, "", info);
                } else {
                    Meldung.fehler(15016, "TARIF", -1, -1, "", info);
                }
                break;
            case 21:
                Meldung.hinweis(15012, "NETBEEN", -1D, -1D, "", info);
                break;
            case 22:
                Meldung.fehler(15014, "NETBEEN", -1, -1, "", info);
                break;
        }
        return zeroInt;
    }

    /**
     * Writes ug and og into limits and then, only when fk <= 0, tightens them: a non-negative
     * ugMin raises ug, and a non-negative ogMax lowers og or replaces an open (negative) og.
     * Callers pass the version flag as fk, so version 2 contracts keep only the wider base range.
     * Example: (1, 84, -1, 83) gives 1..83 for fk 0 and 1..84 for fk 1, and (-1, -1, 2500, 500000)
     * gives 2500..500000 or no limit. Always returns 0.
     */
    private static int PLSET(long ug, long og, long ugMin, long ogMax, int fk, ML limits) {
        limits.ug = ug;
        limits.og = og;

        if (fk <= 0) {
            if (0L <= ugMin) {
                limits.ug = Math.max(limits.ug, ugMin);
            }

            if (0L <= ogMax) {
                if (0L <= limits.og) {
                    limits.og = Math.min(limits.og, ogMax);
                } else {
                    limits.og = ogMax;
                }
            }
        }

        return 0;
    }

    /**
     * Rejects any supplementary module flag (BUZ, RZV, UZV, WIZ, WAZ) with 6998 for the special
     * tariffs collected in spezvag. Otherwise runs the module checks in that fixed order, each
     * only while the previous one returned 0. fehler starts from Helper.istFehler(info), so an
     * earlier error skips all of them.
     */
    private static int PLAUSZUSATZ(int phase, int nvorphase, GLe product, HVe contract, HVi info) {
        int fehler = Helper.istFehler(info);

        int spezvag = 0;

        if (Helper.istWertIn(info.ts.modell, 5D, 4D, 8D, 7D)) {
            spezvag = 1;
        } else if (info.ts.g == 'F' && info.art.verwandt > 0) {
            spezvag = 1;
        } else if (Helper.istWertIn(info.ts.f, 41D, 50D, 60D, 287D, 750D, 751D)) {
            spezvag = 1;
        }

        if ((info.kz.buz || info.kz.rzv || info.kz.uzv || info.kz.wiz || info.kz.waz) && spezvag != 0) {
            Meldung.fehler(6998, "TARIF", -1, -1, "", info);
            return 1;
        } else {
            // version 1 stands for art.version 2 and is passed on as the PLSET flag that drops the
            // tighter bounds.
            int version = 0;
            if (info.art.version == 2) {
                version = 1;
            }

            // BUZ checks also run for group 'S' without kz.buz, so the duration and class rules in
            // plausBUZ apply to it.
            if ((info.kz.buz || info.ts.g == 'S') && fehler == 0) {
                fehler = plausBUZ(info, contract, product, phase, nvorphase, version);
            }

            // RZV also runs for group 'I' without kz.rzv; only the class checks at the end of
            // plausRZV then apply.
            if ((info.kz.rzv || info.ts.g == 'I') && fehler == 0) {
                fehler = plausRZV(info, contract, product, phase, nvorphase, version);
            }

            if (info.kz.uzv && fehler == 0) {
                fehler = plausUZV(info, contract, product, phase, nvorphase, version);
            }

            if (info.kz.wiz && fehler == 0) {
                fehler = plausWIZ(info, contract, product, phase, nvorphase, version);
            }

            if (info.kz.waz && fehler == 0) {
                fehler = plausWAZ(info, contract, product, phase, nvorphase, version);
            }

            return fehler;
        }
    }


    /**
     * Checks that the tariff permits WIZ, that art.wiz is only used with modell 3, 10 or 12, that
     * art.todrbez is 0 and that no flexible term is combined with delta, then bounds
     * contract.prwiz. Returns 1 on the first error and otherwise Helper.istFehler(info).
     */
    private static int plausWIZ(HVi info, HVe contract, GLe product, int phase, int nvorphase, int version) {
        // Plausibilisiert den Abschnitt 'WIZ'
        String feld = "WIZKZ";
        int fehlerflag = 0;

        // Error 8000 is raised for mandant 3 or 6, for modell 5, 4, 8 or 11, or for any ts.f other
        // than 510 and 805.
        if (info.ts.mandant == 3 || info.ts.mandant == 6) {
            fehlerflag = 1;
        } else if (Helper.istWertIn(info.ts.modell, 5D, 4D, 8D, 11D)) {
            fehlerflag = 1;
        } else if (info.ts.f != 510 && info.ts.f != 805) {
            fehlerflag = 1;
        }

        if (fehlerflag != 0) {
            // Pruefung: WIZKZ
            Meldung.fehler(8000, feld, -1, -1, "", info);
            return 1;
        }

        if (info.art.wiz > 0 && !(info.ts.modell == 3 || info.ts.modell == 10 || info.ts.modell == 12)) {
            // Pruefungen: WIZKZ
            Meldung.fehler(8002, feld, -1, -1, "", info);
            return 1;
        }

        if (info.art.todrbez != 0) {
            // Pruefung: todrbezart
            Meldung.fehler(8012, "TODRBEZART", -1, -1, "", info);
            return 1;
        }

        if (info.kz.wiz && info.art.wiz > 0 && info.art.todrbez != 0) {
            // Pruefungen: TODRBEZ
            Meldung.fehler(8014, "TODRBEZART", -1, -1, "", info);
            return 1;
        }

        if (info.flx.n > 0 && contract.delta > 0) {
            // Pruefung: WIZKZ
            Meldung.fehler(6999, "WIZKZ", -1, -1, "", info);
            return 1;
        }

        ML limits = new ML();
        // The prwiz range is 50..100 for version 0 and 10..100 for version 1.
        PLSET(10, 100, 50, -1, version, limits);

        // With a positive var.zwrt and contract.rzw, the lower bound may rise to 100 * wert / rzw,
        // passed through Helper.aru; version 1 skips this for modell 11 or ts.s. Example: zwrt 4
        // gives wert 300 / 4 = 75, and rzw 500 then gives 15, leaving ug at 50; rzw 100 would give
        // 75.
        if (info.var.zwrt > 0 && contract.rzw > 0D && (version == 0 || !(info.ts.modell == 11 || info.ts.s))) {
            double wert = 0;

            // Modell 3, 10 and 12 add no floor; zwrt 12 or version 1 use a flat 25.
            if (Helper.istWertIn(info.ts.modell, 3D, 10D, 12D)) {
                wert = 0D;
            } else if (info.var.zwrt == 12 || version != 0) {
                wert = 25D;
            } else {
                wert = 300D / info.var.zwrt;
            }
            limits.ug = Math.max(limits.ug, (long) Helper.aru(100D * wert / contract.rzw, 0));
        }

        // minimal 0 means a zero PRWIZ is still compared in phases 1 and 2, so it fails the floor
        // of 50 or 10.
        if (PLVGLl(8082, phase, 0, "PRWIZ", contract.prwiz, limits.ug, limits.og, info) != 0) {
            return 1;
        }

        return Helper.istFehler(info);
    }

    /**
     * Applies the same tariff gate as WIZ, with modell 2 added, and reports 8004. WAZ then needs
     * WIZ with a nonzero art.wiz: this method is only reached with kz.waz set, so the guarding
     * condition reduces to kz.wiz && art.wiz != 0, and any other case ends in 8020.
     */
    private static int plausWAZ(HVi info, HVe contract, GLe product, int phase, int nvorphase, int version) {
        // prueft die WAZ-Pr
        String feld = "WAZKZ";
        boolean fehlerflag = false;

        if (info.ts.mandant == 3 || info.ts.mandant == 6) {
            fehlerflag = true;
        } else if (Helper.istWertIn(info.ts.modell, 5D, 4D, 8D, 2D, 11D)) {
            fehlerflag = true;
        } else if (info.ts.f != 510 && info.ts.f != 805) {
            fehlerflag = true;
        }

        if (fehlerflag) {
            Meldung.fehler(8004, feld, -1, -1, "", info);
            return 1;
        }

        if (info.kz.wiz && (!info.kz.wiz || info.art.wiz != 0) || !info.kz.waz) {
            if (info.art.todrbez != 0) {
                // Pruefung: TODRBEZART
                Meldung.fehler(8012, "TODRBEZART", -1, -1, "", info);
                return 1;
            }

            if (info.kz.waz && info.art.todrbez != 0) {
                // Pruefungen: TODRBEZART
                Meldung.fehler(8014, "TODRBEZART", -1, -1, "", info);
                return 1;
            }

            if (info.flx.n > 0 && contract.delta > 0D) {
                // Pruefung: WAZKZ
                Meldung.fehler(6999, "WAZKZ", -1, -1, "", info);
                return 1;
            }

            ML limits = new ML();
            // PRWAZ must lie in 0..100 for both versions, because no tighter bounds are given.
            PLSET(0, 100, -1, -1, version, limits);

            if (PLVGLl(8080, phase, 0, "PRWAZ", contract.prwaz, limits.ug, limits.og, info) != 0) {
                return 1;
            }

            return Helper.istFehler(info);
        } else {
            Meldung.fehler(8020, feld, -1, -1, "", info);
            return 1;
        }
    }

    /**
     * Rejects UZV for the excluded mandants, models, var.zw 5, groups 83/80 and tariff 430 (7402).
     * In phase 1 it also requires at least one positive UZ amount or rate (7498), then checks
     * ages, amounts and additions. Returns 1 on the first error and otherwise
     * Helper.istFehler(info).
     */
    private static int plausUZV(HVi info, HVe contract, GLe product, int phase, int nvorphase, int version) {
        String feld = "UZVKZ";
        boolean fehlerflag = false;

        if (info.ts.mandant == 3 || info.ts.mandant == 6) {
            fehlerflag = true;
        } else if (Helper.istWertIn(info.ts.modell, 5D, 4D, 3D, 8D, 11D, 10D, 12D)) {
            fehlerflag = true;
        } else if (info.var.zw == 5) {
            fehlerflag = true;
        } else if (Helper.istWertIn(info.ts.g, 83D, 80D)) {
            fehlerflag = true;
        } else if (info.ts.f == 430) {
            fehlerflag = true;
        }

        if (fehlerflag) {
            Meldung.fehler(7402, feld, -1, -1, "", info);
            return 1;
        }

        if (phase == 1 && contract.vsuz <= 0L && contract.vsuzmp <= 0L && contract.pruz <= 0 && contract.pruzmp <= 0) {
            // Pruefung 7498: muessen bei uzvkz 1 Pr bzw. VS ausgewiesen werden
            Meldung.fehler(7498, "UZVKZ", -1, -1, "", info);
            return 1;
        }

        ML limits = new ML();
        // The age range is 15..70 for version 0 and 15..74 for version 1. x is checked only when
        // uz.n is positive, and xmp only when uzmp.n is positive.
        PLSET(15, 74, -1, 70, version, limits);

        int zeroInt = 0;

        if (info.uz.n > 0) {
            if (PLVGLl(7474, phase, zeroInt, "X", info.var.x, limits.ug, limits.og, info) != 0) {
                return 1;
            }
        }

        if (info.uzmp.n > 0) {
            if (PLVGLl(7476, phase, zeroInt, "XMP", info.var.xmp, limits.ug, limits.og, info) != 0) {
                return 1;
            }
        }

        // The amount range is 2500..500000 for version 0 and open for version 1; the same limits
        // object is overwritten.
        PLSET(-1, -1, 2500, 500000, version, limits);
        int code;

        // Pruefungen VSUZ / VSUZMP
        if (info.ts.g == 'R' && info.ts.f != 521) {
            // Group 'R' outside tariff 521 compares unscaled values with 7428 and stores uz.prmax
            // as pruzmax; other tariffs use 7480 and a 100-fold maximum of uz and uzmp. The short
            // cast truncates, so the + 0.01 keeps a value just under a whole number from losing
            // one unit.
            code = 7428;
            contract.pruzmax = (short) (info.uz.prmax + 0.01);
        } else {
            code = 7480;
            contract.pruzmax = (short) (100 * Math.max(info.uz.prmax, info.uzmp.prmax) + 0.01);
        }

        // Each VGLPRVS call ends with Helper.istFehler(info), so it also returns nonzero for
        // errors recorded before it.
        if (VGLPRVS(code, 7490, phase, "VSUZ", info.uz, contract.vsuz, limits.ug, limits.og, info) != 0) {
            return 1;
        }

        if (VGLPRVS(7482, 7492, phase, "VSUZMP", info.uzmp, contract.vsuzmp, limits.ug, limits.og, info) != 0) {
            return 1;
        }

        // Pruefung 7190
        int zeroInt2 = 0;
        // Any nonzero zuuz or zuuzmp is rejected with 7190.
        if (contract.zuuz != zeroInt2) {
            Meldung.fehler(7190, "ZUUZ", -1, -1, "", info);
            return 1;
        }

        if (contract.zuuzmp != zeroInt2) {
            Meldung.fehler(7190, "ZUUZMP", -1, -1, "", info);
            return 1;
        }

        if (PLVGLl(7496, phase, zeroInt, "ZUUZ", contract.zuuz, 0L, 12L, info) != 0) {
            return 1;
        }

        if (PLVGLl(7496, phase, zeroInt, "ZUUZMP", contract.zuuzmp, 0L, 12L, info) != 0) {
            return 1;
        }

        return Helper.istFehler(info);
    }

    /**
     * The permission, age, duration and amount checks run only when kz.rzv is set. The class
     * checks at the end also run for tariffs 400, 410, 450 and 460 without the flag. Returns 1 on
     * the first error and otherwise Helper.istFehler(info).
     */
    private static int plausRZV(HVi info, HVe contract, GLe product, int phase, int nvorphase, int version) {
        // plausibilisiert den Abschnitt 'RZV'
        String feld = "RZVKZ";

        if (info.kz.rzv) {
            int fehlerflag = 0;
            // Mandant 3 is accepted before any model, group or tariff exclusion is examined.
            if (info.ts.mandant == 3) {
                fehlerflag = 0;
            } else if (info.ts.mandant == 6) {
                fehlerflag = 1;
            } else if (Helper.istWertIn(info.ts.modell, 5D, 4D, 8D, 11D)) {
                fehlerflag = 1;
            } else if (Helper.istWertIn(info.ts.g, 73D, 83D, 80D)) {
                fehlerflag = 1;
            } else if (info.var.zw == 5) {
                fehlerflag = 1;
            } else if (info.ts.g == 'R' && info.ts.f != 521) {
                fehlerflag = 1;
            } else if (info.ts.g == 'F' && !Helper.istWertIn(info.ts.f, 295D, 296D)) {
                fehlerflag = 1;
            }

            if (fehlerflag != 0) {
                // Pruefungen 7202
                Meldung.fehler(7202, feld, -1, -1, "", info);
                return 1;
            } else if (phase == 1 && contract.vsrz <= 0L && contract.vsrzmp <= 0L && contract.prrz <= 0 && contract.prrzmp <= 0) {
                // Pruefungen 7282: Muessen bei RZVKZ = 1 die Pr bzw. VS ausgewiesen werden
                Meldung.fehler(7282, feld, -1, -1, "", info);
                return 1;
            } else {
                ML limits = new ML();
                // Entry age ranges for version 0 are 15..50 for mandant 3, 15..80 for tarifRZ 'F'
                // and 15..74 otherwise. Version 1 lowers the floor to 7 and, for 'F', raises the
                // cap to 83.
                if (info.ts.mandant == 3) {
                    PLSET(7, 50, 15, -1, version, limits);
                } else if (info.var.tarifRZ == 'F') {
                    PLSET(7, 83, 15, 80, version, limits);
                } else {
                    PLSET(7, 74, 15, -1, version, limits);
                }

                int endxRz = 0;
                int zeroInt = 0;
                int zeroInt1 = 0;
                // Pruefungen 7240
                if (info.rz.n > 0) {
                    // endxRz becomes the larger of var.x and var.xmp, counting each only when its
                    // rz or rzmp n is positive. It feeds the duration cap below.
                    endxRz = info.var.x;
                    if (PLVGLl(7240, phase, zeroInt, "X", info.var.x, limits.ug, limits.og, info) != 0) {
                        return 1;
                    }

                    // An xb between 1 and 6 is rejected even when x passed, with 7 given as the
                    // bound.
                    if (0 < info.var.xb && info.var.xb < 7) {
                        // Pruefungen 6118
                        Meldung.fehler(6118, "X", 7, -1, "", info);
                        return 1;
                    }
                }

                if (info.rzmp.n > 0) {
                    endxRz = Math.max(endxRz, info.var.xmp);
                    if (PLVGLl(7244, phase, zeroInt, "XMP", info.var.xmp, limits.ug, limits.og, info) != 0) {
                        return 1;
                    }

                    if (0 < info.var.xbmp && info.var.xbmp < 7) {
                        Meldung.fehler(6162, "XMP", 7, -1, "", info);
                        return 1;
                    }
                }

                if (info.ts.mandant == 3) {
                    // Duration ranges are: mandant 3, 2..max(62 + BAV correction - x, 0); 'F',
                    // 2..min(45, 85 - endxRz); otherwise 1..min(45, 75 - endxRz). Example: endxRz
                    // 40 outside 'F' allows 1..35.
                    PLSET(2, Math.max(62 + BAV.bavAlterskorrektur(contract, info) - info.var.x, 0), -1, -1, version, limits);
                } else {
                    if (info.var.tarifRZ == 'F') {
                        PLSET(2, Math.min(45, 85 - endxRz), -1, -1, version, limits);
                    } else {
                        PLSET(1, Math.min(45, 75 - endxRz), -1, -1, version, limits);
                    }
                }

                // Pruefung 7252
                if (info.hv.t > 0) {
                    // A positive hv.t further caps the duration, so NRZ may not exceed it.
                    limits.og = Math.min(limits.og, info.hv.t);
                }

                if (PLVGLl(7252, phase, zeroInt1, "NRZ", contract.nrz, limits.ug, limits.og, info) != 0) {
                    return 1;
                }

                // Pruefungen 7232 Richtet Fehler, wenn NKrz nicht in Ordnung ist
                if (info.var.tarifRZ == 'F') {
                    // For 'F', NKRZ must lie between 1 and the longer of rz.n and rzmp.n minus 1;
                    // for example, n 10 allows 1..9.
                    PLSET(1, Math.max(info.rz.n, info.rzmp.n) - 1, -1, -1, version, limits);
                    if (PLVGLl(7232, phase, zeroInt1, "NKRZ", contract.nkrz, limits.ug, limits.og, info) != 0) {
                        return 1;
                    }
                }

                // Pruefungen 7294
                fehlerflag = 0;
                // art.gwrz must be 1 or 2, and 2 is not allowed with var.zw 5 or modell 3, 10 or
                // 12. The same rule applies to gwrzmp, but only when rzmp.n is positive.
                switch (info.art.gwrz) {
                    case 1:
                        break;
                    case 2:
                        if (info.var.zw == 5 || info.ts.modell == 3 || info.ts.modell == 10 || info.ts.modell == 12) {
                            fehlerflag = 1;
                        }
                        break;
                    default:
                        fehlerflag = 1;
                        break;
                }

                if (fehlerflag != 0) {
                    // Pruefungen 7294
                    Meldung.fehler(7294, "GWRZART", -1, -1, "", info);
                    return 1;
                }

                if (info.rzmp.n > 0) {
                    fehlerflag = 0;
                    switch (info.art.gwrzmp) {
                        case 1:
                            break;
                        case 2:
                            if (info.var.zw == 5 || info.ts.modell == 3 || info.ts.modell == 10 || info.ts.modell == 12) {
                                fehlerflag = 1;
                            }
                            break;
                        default:
                            fehlerflag = 1;
                            break;
                    }

                    if (fehlerflag != 0) {
                        // Pruefungen 7294
                        Meldung.fehler(7294, "GWRZART", -1, -1, "", info);
                        return 1;
                    }
                }

                // Pruefungen 7248-7261: prueft die VS's bei RZ-Vorsorge
                if (info.ts.mandant == 3) {
                    // The amount floor is 2500 for version 0, except for mandant 3, which has no
                    // bound. Both VGLPRVS calls pass contract.vs, and the rz or rzmp state decides
                    // which VS or pr is compared.
                    PLSET(-1, -1, -1, -1, version, limits);
                } else {
                    PLSET(-1, -1, 2500, -1, version, limits);
                }

                if (VGLPRVS(7248, 7258, phase, "VSRZ", info.rz, contract.vs, limits.ug, limits.og, info) != 0) {
                    return 1;
                }

                if (VGLPRVS(7250, 7260, phase, "VSRZMP", info.rzmp, contract.vs, limits.ug, limits.og, info) != 0) {
                    return 1;
                }
            }
        }

        // Pruefungen 7100
        if (info.kz.rzv || info.ts.f == 400 || info.ts.f == 410 || info.ts.f == 450 || info.ts.f == 460) {
            // Classes must lie in 1..3; the second class is only checked for tariffs 250, 450 and
            // 460.
            if (info.var.rzklasse < 1 || info.var.rzklasse > 3) {
                // Pruefungen 7100:
                Meldung.fehler(7100, "RZKLASSE", -1, -1, "", info);
                return 1;
            }

            if (info.ts.f == 250 || info.ts.f == 450 || info.ts.f == 460) {
                if (info.var.rzmpklasse < 1 || info.var.rzmpklasse > 3) {
                    // Pruefungen 7100:
                    Meldung.fehler(7100, "RZMPKLASSE", -1, -1, "", info);
                    return 1;
                }
            }
        }

        return Helper.istFehler(info);
    }

    /**
     * Runs in two parts. With kz.buz it checks permission, entry age, amounts, EBZ and the BUZ
     * art; then, for kz.buz or ts.g 'S', it checks durations, classes, ZUBZ and KMBZ. It writes
     * contract.prbzmax and may rewrite contract.gwbzart together with info.art.gwbz. Returns 1 on
     * the first error and otherwise Helper.istFehler(info).
     */
    private static int plausBUZ(HVi info, HVe contract, GLe product, int phase, int nvorphase, int version) {
        // plausibilisiert Eingaben des Abschnitts 'BUZ'-vorsorge
        contract.prbzmax = (short) (info.br.prmax * 100);

        if (info.kz.buz) {
            // Reads the flag set by ermittleBUZAusschluss, which plaus always runs before this
            // method.
            if (info.art.buzausschluss == 1) {
                // Pruefungen 7000:
                Meldung.fehler(7000, "BUZKZ", -1, -1, "", info);
                return 1;
            }

            ML limits = new ML();
            // The entry age cap is 50 for mandant 3 or for modell 3/10 with ts.h, 55 for mandant
            // 6, and one below contract.endxbz otherwise. The floor is 15 in every branch.
            // Example: endxbz 65 allows 15..64.
            if (info.ts.mandant == 3) {
                // Pruefungen 7040
                PLSET(15, 50, -1, -1, version, limits);
            } else if (info.ts.mandant == 6) {
                PLSET(15, 55, -1, -1, version, limits);
            } else if (Helper.istWertIn(info.ts.modell, 3D, 10D) && info.ts.h) {
                PLSET(15, 50, -1, -1, version, limits);
            } else {
                PLSET(15, contract.endxbz - 1, -1, -1, version, limits);
            }

            int zeroInt = 0;

            // minimal 0 means a zero age is still compared in phases 1 and 2 and fails the floor
            // of 15.
            if (PLVGLl(7040, phase, zeroInt, "X", info.var.x, limits.ug, limits.og, info) != 0) {
                return 1;
            }

            // Pruefungen 7010:
            if (info.ts.f == 430 && contract.bzbrges != 0D && contract.prbz != 0D) {
                // Tariff 430 may not carry both bzbrges and prbz.
                Meldung.fehler(7010, "GWBZART", -1, -1, "", info);
                return 1;
            }

            // Modell 11 with a BUZ end age between 1 and 61 allows no BUZ amounts (7134), and x +
            // hv.t must not exceed that end age (7136). Example: x 40, t 25, endxbz 60 gives 65 >
            // 60.
            if (info.ts.modell == 11 && contract.endxbz > 0 && contract.endxbz < 62) {
                if (contract.bzbrges != 0D || contract.prbz != 0D) {
                    // Pruefungen 7134:
                    Meldung.fehler(7134, "BZBRGES", -1, -1, "", info);
                    return 1;
                } else if (info.var.x + info.hv.t > contract.endxbz) {
                    // Fehlermeldungen: 7136
                    Meldung.fehler(7136, "BUZKZ", contract.endxbz, contract.endxbz, "", info);
                    return 1;
                }
            }

            // The short cast truncates, so the + 0.01 keeps a product such as 100 * prmax from
            // dropping a unit through a float error.
            contract.prbzmax = (short) (100D * info.br.prmax + 0.01);

            // prbz is passed through Helper.aru with 0 places and checked against 0..prbzmax.
            if (PLVGLl(7084, phase, zeroInt, "PRBZ", (long) Helper.aru(contract.prbz, 0), 0L, contract.prbzmax, info) != 0) {
                return 1;
            }

            // A nonzero bzbrges needs at least 25, or 0 for version 2. Its cap is 2500 for
            // mandants 3 and 6, bzbrmax / zwrtbr otherwise, and open when bzbrmax is not positive.
            if (contract.bzbrges != 0.0) {
                if (Helper.istWertIn(info.ts.mandant, 3D, 6D)) {
                    limits.og = 2500;
                } else {
                    if (contract.bzbrmax > 0.0) {
                        limits.og = (long) Helper.ru(contract.bzbrmax / info.var.zwrtbr, 0);
                    } else {
                        limits.og = -1L;
                    }
                }

                if (info.art.version == 2) {
                    limits.ug = 0L;
                } else {
                    limits.ug = 25L;
                }

                int zeroInt1 = 0;

                if (PLVGLl(7080, phase, zeroInt1, "BZBRGES", contract.bzbrges, limits.ug, limits.og, info) != 0) {
                    return 1;
                }
            }

            if (Helper.istWertIn(info.ts.mandant, 3D, 6D) && (contract.bzbrges > 0 || contract.prbz > 0)) {
                // For mandants 3 and 6, a positive netbeen under 480 / zw is rejected; zw 12, for
                // example, requires at least 40.
                if (info.var.netbeen > 0D && info.var.netbeen < 480D / info.var.zw) {
                    Meldung.fehler(7070, "NETBEEN", 480D / info.var.zw, -1D, "", info);
                    return 1;
                }
            }

            // This message reuses the current ug and og of limits as its values.
            if (info.ts.modell == 10 && info.ts.f == 530 && contract.bzbrges > 0D) {
                Meldung.fehler(7010, "BUZ", limits.ug, limits.og, "", info);
                return 1;
            }

            // EBZ-Pruefungen:
            if ((info.ts.mandant == 3 || info.ts.modell == 11) && contract.ebz > 0D) {
                // EBZ is not allowed for mandant 3 or modell 11. Elsewhere, outside modell 3/10/12
                // and mandant 6, it needs kz.dyn unless version is 1. It also excludes kmbz, and
                // its range is 0..3 for both versions.
                Meldung.fehler(7162, "EBZ", -1, -1, "", info);
                return 1;
            }

            if (!(Helper.istWertIn(info.ts.modell, 3D, 10D, 12D) || info.ts.mandant == 6)) {
                // Pruefungen: 7164
                if (contract.ebz > 0D && !info.kz.dyn && version != 1) {
                    Meldung.fehler(7164, "DYNKZ", -1, -1, "", info);
                    return 1;
                }
            }

            if (contract.ebz > 0D && contract.kmbz > 0) {
                // Pruefungen: 7166
                Meldung.fehler(7166, "EBZ", -1, -1, "", info);
                return 1;
            }

            PLSET(0, 3, -1, -1, version, limits);

            if (PLVGLl(7160, phase, zeroInt, "EBZ", contract.ebz, limits.ug, limits.og, info) != 0) {
                return 1;
            }

            // Normalises the BUZ art. art.gw 21 always forces 'S' / 2 with notice 7174. Modell 10
            // with ts.h forces 'S' / 2; without ts.h it picks 'B' / 3 when any BUZ amount is given
            // and 'K' / 6 otherwise, with a notice only when the value changes. contract.gwbzart
            // and info.art.gwbz are changed together.
            if (info.art.gw == 21) {
                contract.gwbzart = 'S';
                info.art.gwbz = 2;
                Meldung.hinweis(7174, "GWBZART", -1D, -1D, "", info);
            } else if (info.ts.modell == 10) {
                if (info.ts.h) {
                    if (info.art.gwbz != 2) {
                        contract.gwbzart = 'S';
                        info.art.gwbz = 2;
                        Meldung.hinweis(7174, "GWBZART", -1D, -1D, "", info);
                    }
                } else {
                    if (contract.bzbrges > 0D || contract.prbz > 0D || contract.bzbrbon > 0D) {
                        if (info.art.gwbz != 3) {
                            contract.gwbzart = 'B';
                            info.art.gwbz = 3;
                            Meldung.hinweis(7174, "GWBZART", -1D, -1D, "", info);
                        }
                    } else {
                        if (info.art.gwbz != 6) {
                            contract.gwbzart = 'K';
                            info.art.gwbz = 6;
                            Meldung.hinweis(7174, "GWBZART", -1D, -1D, "", info);
                        }
                    }
                }
            }

            // Validates the resulting art: 2 and 6 exclude var.zw 5, 2 also excludes mandant 6, 3
            // needs br.pr or br.vsvorg in phase 1, and 5 is never allowed. Any other value fails
            // unless phase is 0.
            switch (info.art.gwbz) {
                case 2:
                    if (info.var.zw == 5) {
                        Meldung.fehler(6606, "GWBZART", -1, -1, "", info);
                        return 1;
                    }
                    if (info.ts.mandant == 6) {
                        Meldung.fehler(7170, "GWBZART", -1, -1, "", info);
                        return 1;
                    }
                    break;
                case 3:
                    if (info.br.pr == 0D && info.br.vsvorg == 0D && phase == 1) {
                        Meldung.fehler(7172, "GWBZART", -1, -1, "", info);
                        return 1;
                    }
                    break;
                case 5:
                    Meldung.fehler(7170, "GWBZART", -1, -1, "", info);
                    return 1;
                case 6:
                    if (info.var.zw == 5) {
                        Meldung.fehler(6606, "GWBZART", -1, -1, "", info);
                        return 1;
                    }
                    break;
                default:
                    if (phase != 0) {
                        Meldung.fehler(7170, "GWBZART", -1, -1, "", info);
                        return 1;
                    }
                    break;
            }
        }

        // The duration checks start here. They also cover group 'S' without kz.buz and are skipped
        // entirely when var.x is not positive.
        if (info.kz.buz || info.ts.g == 'S') {
            if (info.var.x > 0) {
                MI nlBounds = new MI();
                int ognl;
                // ugnl is the lower bound and ognl the upper bound for the BUZ nl, both measured
                // from x; ognl always starts as endnlbz - x. Example for modell 11: x 40, xb 39
                // gives adminWert 1 and ugnl 23, which is then capped by hv.n and, when no BUZ
                // amounts are given, also by hv.t.
                if (info.ts.modell == 11) {
                    int adminWert;
                    if (info.var.xb < info.var.x) {
                        adminWert = 1;
                    } else {
                        adminWert = 0;
                    }

                    if (contract.prbz == 0D && contract.bzbrges == 0D) {
                        nlBounds.ugnl = Math.min(info.hv.t, 62 + adminWert - info.var.x);
                    } else {
                        nlBounds.ugnl = 62 + adminWert - info.var.x;
                    }
                    nlBounds.ugnl = Math.min(info.hv.n, nlBounds.ugnl);
                    ognl = info.hv.endnlbz - info.var.x;
                } else if (info.ts.modell == 3 && info.ts.g == 'S') {
                    // Modell 3 with 'S', and tariffs 705/715, use the smaller of a fixed age bound
                    // and endnlbz, minus x, but never less than 1 + kbz. Example for 'S': x 30,
                    // endnlbz 60, kbz 0 gives max(min(33, 30), 1) = 30.
                    nlBounds.ugnl = Math.max(Math.min(63 - info.var.x, info.hv.endnlbz - info.var.x), 1 + info.var.kbz);
                    ognl = info.hv.endnlbz - info.var.x;
                } else if (Helper.istWertIn(info.ts.f, 705D, 715D)) {
                    nlBounds.ugnl = Math.max(Math.min(60 - info.var.x, info.hv.endnlbz - info.var.x), 1 + info.var.kbz);
                    ognl = info.hv.endnlbz - info.var.x;
                } else {
                    nlBounds.ugnl = 1 + info.var.kbz;
                    ognl = info.hv.endnlbz - info.var.x;
                }

                // Outside 'S' and without ts.h, ognl may not exceed hv.n + nvorphase.
                if (info.ts.g != 'S' && !info.ts.h) {
                    ognl = Math.min(ognl, info.hv.n + nvorphase);
                }

                int zeroInt1 = 0;

                int ugn = 1;
                // ogn caps the BUZ n itself, reduced by kbz. 'S' caps it by hv.nl, and the other
                // groups by the longer of bf.nl and br.nl.
                nlBounds.ogn = ognl - info.var.kbz;
                if (info.ts.g == 'S') {
                    nlBounds.ogn = Math.min(nlBounds.ogn, info.hv.nl - info.var.kbz);

                    // N2NL may raise nlBounds.ugnl and lower nlBounds.ogn, and the two PLVGLl
                    // calls then use those values. The upper bound for NL stays ognl.
                    if (N2NL(info.hv, info.var.kbz, info.hv.t, contract.endx, nlBounds, info.var.x, info) != 0) {
                        return 1;
                    }

                    if (PLVGLl(6238, phase, zeroInt1, "NL", info.hv.nl, nlBounds.ugnl, ognl, info) != 0) {
                        return 1;
                    }

                    if (PLVGLl(6226, phase, zeroInt1, "NGES", info.hv.n, ugn, nlBounds.ogn, info) != 0) {
                        return 1;
                    }
                } else {
                    nlBounds.ogn = Math.min(nlBounds.ogn, Math.max(info.bf.nl, info.br.nl) - info.var.kbz);

                    if (!info.ts.h) {
                        // The N2NL calls run over br, bf and each module state in turn on the
                        // shared nlBounds, so a bound tightened by one call applies to all later
                        // calls and to 7054 and 7050. Each module state is paired with its own t,
                        // such as rz.t for bfrz, while br and bf use hv.t.
                        if (N2NL(info.br, info.var.kbz, info.hv.t, contract.endx, nlBounds, info.var.x, info) != 0) {
                            return 1;
                        }

                        if (N2NL(info.bf, info.var.kbz, info.hv.t, contract.endx, nlBounds, info.var.x, info) != 0) {
                            return 1;
                        }

                        if (N2NL(info.bfrz, info.var.kbz, info.rz.t, contract.endx, nlBounds, info.var.x, info) != 0) {
                            return 1;
                        }
                        if (N2NL(info.bfrzmp, info.var.kbz, info.rzmp.t, contract.endx, nlBounds, info.var.x, info) != 0) {
                            return 1;
                        }

                        if (N2NL(info.bfuz, info.var.kbz, info.uz.t, contract.endx, nlBounds, info.var.x, info) != 0) {
                            return 1;
                        }
                        if (N2NL(info.bfuzmp, info.var.kbz, info.uzmp.t, contract.endx, nlBounds, info.var.x, info) != 0) {
                            return 1;
                        }

                        if (N2NL(info.bfwiz, info.var.kbz, info.wiz.t, contract.endx, nlBounds, info.var.x, info) != 0) {
                            return 1;
                        }

                        if (N2NL(info.bfwaz, info.var.kbz, info.waz.t, contract.endx, nlBounds, info.var.x, info) != 0) {
                            return 1;
                        }
                    }

                    if (PLVGLl(7054, phase, zeroInt1, "NLBZ", Math.max(info.bf.nl, info.br.nl), nlBounds.ugnl, ognl, info) != 0) {
                        return 1;
                    }

                    // Pruefungen: 7050:
                    if (PLVGLl(7050, phase, zeroInt1, "NBZ", Math.max(info.bf.n, info.br.n), ugn, nlBounds.ogn, info) != 0) {
                        return 1;
                    }
                }
            }

            // bzklasse 9 together with ezklasse 5 is rejected, reported on BUZKZ or TARIF
            // depending on kz.buz.
            if (info.kz.buz) {
                if (info.var.bzklasse == 9 && info.var.ezklasse == 5) {
                    Meldung.fehler(7110, "BUZKZ", -1, -1, "", info);
                    return 1;
                }
            } else {
                if (info.var.bzklasse == 9 && info.var.ezklasse == 5) {
                    Meldung.fehler(7110, "TARIF", -1, -1, "", info);
                    return 1;
                }
            }

            // For EUZ, ezklasse must be 1..5, but 5 then fails 7118, so only 1..4 pass. Otherwise
            // bzklasse 1..9 is checked and 9 then fails 7120 or 7112, so only 1..8 pass.
            if (contract.tarifbz == TarifBUZ.EUZ) {
                if (info.var.ezklasse < 1 || info.var.ezklasse > 5) {
                    Meldung.fehler(7100, "EZKLASSE", -1, -1, "", info);
                    return 1;
                }

                if (info.var.ezklasse == 5) {
                    Meldung.fehler(7118, "TARIFBZ", -1, -1, "", info);
                    return 1;
                }
            } else {
                if (info.var.bzklasse < 1 || info.var.bzklasse > 9) {
                    Meldung.fehler(7100, "BUZKLASSE", -1, -1, "", info);
                    return 1;
                }

                if (Helper.istWertIn(info.ts.f, 705D, 715D) && info.var.bzklasse == 9) {
                    Meldung.fehler(7120, "TARIFBZ", -1, -1, "", info);
                    return 1;
                }

                if (info.var.bzklasse == 9) {
                    Meldung.fehler(7112, "TARIFBZ", -1, -1, "", info);
                    return 1;
                }
            }

            // Any positive ZUBZ returns here with 7190.
            if (contract.zubz > 0) {
                Meldung.fehler(7190, "ZUBZ", -1, -1, "", info);
                return 1;
            }

            if (contract.zubz > 0 && PLVGLl(7192, phase, 0, "ZUBZ", contract.zubz, 50L, 150L, info) != 0) {
                return 1;
            }

            if (contract.zubz % 25 != 0) {
                Meldung.fehler(7194, "ZUBZ", 25, 25, "", info);
                return 1;
            }

            if (info.ts.g == 'S') {
                if (info.ts.modell == 3 && contract.kmbz > 0) {
                    Meldung.fehler(7182, "KMBZ", -1, -1, "", info);
                    return 1;
                }
            }

            // A positive KMBZ may be 12 or 24, and any other positive value gives 7180. Tariffs
            // 705/715 and BUZ_PLUS record 7182 even for 12 or 24 but continue, so that error shows
            // through Helper.istFehler(info). For group 'S' with modell 3, a positive KMBZ has
            // already failed above.
            if (contract.kmbz > 0) {
                if (contract.kmbz == 12 || contract.kmbz == 24) {
                    if (Helper.istWertIn(info.ts.f, 705D, 715D) || contract.tarifbz == TarifBUZ.BUZ_PLUS) {
                        Meldung.fehler(7182, "KMBZ", -1, -1, "", info);
                    }
                } else {
                    Meldung.fehler(7180, "KMBZ", -1, -1, "", info);
                    return 1;
                }
            }
        }

        return Helper.istFehler(info);
    }

    /**
     * One limits object is reused throughout. Each PLSET call overwrites both bounds, so a check
     * that is not preceded by its own PLSET compares against whatever the previous step left in
     * limits. Returns 1 at the first failing comparison and otherwise Helper.istFehler(info).
     */
    private int plausMinMax(int phase, GLe product, HVe contract, HVa valuation, HVi info, HVm flows) {
        // prueft die Felder gegen ihre Minimum- bzw. Maximum-Grenzen

        ML limits = new ML();
        limits.ug = -1L;
        limits.og = -1L;

        // version is 1 for art.version 2 and is passed to PLSET, so those contracts keep only the
        // base ranges.
        int version = 0;
        if (info.art.version == 2) {
            version = 1;
        }

        // Computed once and reused as an age offset (for example 67 - mindestversicherungsdauer)
        // and as a floor for NGES. Example: modell 3 with a result of 12 caps the entry age at 55.
        int mindestversicherungsdauer = mindestversicherungsdauer(info);

        // Entry-age ranges. The first matching branch wins, so a mandant rule beats a model rule,
        // modell 3/10/12 rules beat tariff numbers, and group letters apply only when no earlier
        // case matched. A contract that matches nothing gets no age bound.
        if (info.ts.mandant == 3 && info.ts.modell == 7) {
            PLSET(15, 56, -1, -1, version, limits);
        } else if (info.ts.mandant == 3) {
            PLSET(15, 65, -1, 58, version, limits);
        } else if (info.ts.mandant == 6) {
            PLSET(15, 65, -1, -1, version, limits);
        } else if (Helper.istWertIn(info.ts.modell, 3D) && info.ts.g == 'S') {
            PLSET(15, 64, -1, -1, version, limits);
        } else if (Helper.istWertIn(info.ts.modell, 3D, 10D, 12D) && info.ts.s) {
            PLSET(15, 80, -1, -1, version, limits);
        } else if (Helper.istWertIn(info.ts.modell, 3D, 8D, 10D, 12D)) {
            PLSET(15, 67 - mindestversicherungsdauer, -1, -1, version, limits);
        } else if (info.ts.f == 41) {
            PLSET(1, 80, -1, 75, version, limits);
        } else if (info.ts.f == 50) {
            PLSET(1, 80, -1, 80, version, limits);
        } else if (info.ts.f == 60) {
            PLSET(1, 82, 15, 72, version, limits);
        } else if (info.ts.f == 300) {
            PLSET(7, 80, -1, 70, version, limits);
        } else if (info.ts.g == 'K') {
            PLSET(1, 80, -1, 70, version, limits);
        } else if (Helper.istWertIn(info.ts.f, 410D, 460D)) {
            PLSET(7, 68, 14, 67, version, limits);
        } else if (info.ts.f == 430) {
            PLSET(7, 78, 10, 67, version, limits);
        } else if (info.ts.g == 'I') {
            PLSET(7, 68, 14, 68, version, limits);
        } else if (Helper.istWertIn(info.ts.f, 705D, 715D)) {
            PLSET(15, 30, -1, -1, version, limits);
        } else if (info.ts.g == 'S') {
            PLSET(15, 64, -1, -1, version, limits);
        } else if (info.ts.f == 751) {
            PLSET(30, 70, -1, -1, version, limits);
        } else if (info.ts.g == 'P') {
            PLSET(30, 75, -1, -1, version, limits);
        } else if (Helper.istWertIn(info.ts.modell, 5D) && info.ts.s) {
            PLSET(1, 85, 62, 85, version, limits);
        } else if (Helper.istWertIn(info.ts.modell, 5D)) {
            // Modell 5 uses 67 - mindestversicherungsdauer as both its base cap and its tight cap,
            // with a floor of 14 for version 0.
            PLSET(1, 67 - mindestversicherungsdauer, 14, 67 - mindestversicherungsdauer, version, limits);
        } else if (info.ts.modell == 11 && info.ts.g == 'F') {
            PLSET(0, 73, 18, -1, version, limits);
        } else if (info.ts.modell == 11 && info.ts.f == 521) {
            PLSET(1, 85 - mindestversicherungsdauer, -1, -1, version, limits);
        } else if (info.ts.modell == 11 && info.ts.s) {
            PLSET(60, 90, 62, 85, version, limits);
        } else if (info.ts.modell == 11) {
            PLSET(1, 84, 10, 83, version, limits);
        } else if (info.ts.modell == 4 && info.ts.s) {
            PLSET(1, 85, 50, 85, version, limits);
        } else if (info.ts.modell == 4) {
            PLSET(1, 84, 50, 83, version, limits);
        } else if (info.ts.f == 287) {
            PLSET(0, 73, -1, -1, version, limits);
        } else if (info.ts.g == 'F' && 0 < info.art.verwandt) {
            PLSET(0, 17, -1, -1, version, limits);
        } else if (info.ts.g == 'F') {
            PLSET(0, 85 - mindestversicherungsdauer, -1, -1, version, limits);
        } else if (info.ts.f == 521) {
            PLSET(1, 85 - mindestversicherungsdauer, -1, -1, version, limits);
        } else if (Helper.istWertIn(info.ts.f, 530D, 535D)) {
            PLSET(1, 64, -1, -1, version, limits);
        } else if (info.ts.f == 536) {
            PLSET(15, 62, -1, -1, version, limits);
        } else if (info.ts.s) {
            PLSET(1, 85, -1, -1, version, limits);
        } else if (info.ts.g == 'R') {
            PLSET(1, 84, -1, 83, version, limits);
        } else {
            limits.ug = -1L;
            limits.og = -1L;
        }

        // For WIZ and WAZ outside ts.s, the entry age is capped at 68, or at 69 for version 1 or
        // modell 11. Math.min keeps an open bound (-1) open, because -1 is smaller than 68.
        int ogMore = 0;
        if (0 < version || info.ts.modell == 11) {
            ogMore = 1;
        }

        if (info.kz.wiz && !info.ts.s) {
            limits.og = Math.min(68 + ogMore, limits.og);
        }

        if (info.kz.waz && !info.ts.s) {
            limits.og = Math.min(68 + ogMore, limits.og);
        }

        int krzfb = 0;

        // Pruefung 6116:
        if (PLVGLl(6116, phase, krzfb, "X", info.var.x, limits.ug, limits.og, info) != 0) {
            return 1;
        }

        // For group 'F' with entry age 0, 2150 is raised when the date gj/gm/gt lies after day 1
        // of begin month bm in year bj; for example, the same year and month with gt 2 fails.
        if (info.ts.g == 'F') {
            if (info.var.x == 0 && (contract.gj > contract.bj || contract.gj == contract.bj && contract.bm < contract.gm || contract.gj == contract.bj && contract.bm == contract.gm && contract.gt > 1)) {
                Meldung.fehler(2150, "BJ", -1, -1, "", info);
                return 1;
            }
        }

        // XMP is checked against the entry-age bounds already in limits, including any WIZ/WAZ
        // cap. Only modell 11 with ts.s or kz.wiz sets new bounds first.
        if (info.ts.f == 250 || info.ts.f == 450 || info.ts.f == 460 || (info.kz.wiz && info.art.wiz == 0)) {
            if (info.ts.modell == 11 && info.ts.s) {
                PLSET(1, 85, 10, 80, version, limits);
            } else if (info.ts.modell == 11 && info.kz.wiz) {
                PLSET(1, 84, 10, 78, version, limits);
            }

            // Pruefungen 6114: XMP
            if (PLVGLl(6114, phase, krzfb, "XMP", info.var.xmp, limits.ug, limits.og, info) != 0) {
                return 1;
            }
        }

        // Birth-age floors are 62 for modell 5, 8 and 11 with ts.s, 7 for 'I', and 1 for every
        // other group except 'R' and 'F', which are open. No upper bound is passed, and XBMP
        // reuses the same floor for tariffs 250, 450 and 460.
        limits.og = -1L;
        limits.ug = -1L;

        if (Helper.istWertIn(info.ts.modell, 5D, 8D, 11D) && info.ts.s) {
            limits.ug = 62L;
        } else if (info.ts.g == 'I') {
            limits.ug = 7L;
        } else if (!(info.ts.g == 'R' || info.ts.g == 'F')) {
            limits.ug = 1L;
        } else {
            limits.ug = -1L;
            limits.og = -1L;
        }

        // Pruefungen 6118: XB
        if (PLVGLl(6118, phase, krzfb, "X", info.var.xb, limits.ug, -1, info) != 0) {
            return 1;
        }

        // Pruefungen 6162: XBMP
        if ((info.ts.f == 250 || info.ts.f == 450 || info.ts.f == 460) && PLVGLl(6162, phase, krzfb, "XBMP", info.var.xbmp, limits.ug, -1, info) != 0) {
            return 1;
        }

        // The end-age checks skip ts.s and tariffs 41, 50, 750 and 751. bzEndalter is the BUZ end
        // age minus kbz and serves as the cap for 'S' and for 705/715.
        if (!info.ts.s && !Helper.istWertIn(info.ts.f, 41D, 50D, 750D, 751D)) {
            int bmwert = 1;
            int krzfb110Vorsorge = 0;

            if (info.var.bzklasse == 5) {
                bmwert = 1;
            } else {
                bmwert = 0;
            }

            if (0 < contract.bm) {
                krzfb110Vorsorge = 1;
            }

            int bzEndalter = contract.endxbz - info.var.kbz;
            // korrekturWert from BAV.bavAlterskorrektur only shifts the mandant 3 bounds.
            int korrekturWert = BAV.bavAlterskorrektur(contract, info);

            // Pruefung 6152:
            if (info.ts.mandant == 3) {
                // Mandants 3 and 6 lift their bounds so that the end age is at least x +
                // mindestversicherungsdauer. Example for mandant 3: x 45, rab 61, bm 1 gives a
                // minimum duration of 22, so with korrekturWert 0 the range is 67..70.
                PLSET(Math.max(62 + korrekturWert, contract.x + mindestversicherungsdauer), Math.max(70 + korrekturWert, contract.x + mindestversicherungsdauer), -1, -1, version, limits);
            } else if (info.ts.mandant == 6) {
                PLSET(Math.max(60, contract.x + mindestversicherungsdauer), 70, -1, -1, version, limits);
            } else if (Helper.istWertIn(info.ts.modell, 3D) && info.ts.g == 'S') {
                PLSET(Math.min(63, bzEndalter), Math.min(67, bzEndalter), -1, -1, version, limits);
            } else if (info.ts.modell == 14) {
                PLSET(-1, 85, 62, 85, version, limits);
            } else if (info.ts.f == 200 || info.ts.f == 250) {
                PLSET(-1, 100, -1, 85, version, limits);
            } else if (info.ts.g == 'K') {
                PLSET(-1, 85, -1, -1, version, limits);
            } else if (info.ts.f == 430) {
                PLSET(62, 90, -1, 85, version, limits);
            } else if (info.ts.g == 'I') {
                PLSET(-1, 70, -1, -1, version, limits);
            } else if (Helper.istWertIn(info.ts.f, 705D, 715D)) {
                PLSET(-1, bzEndalter, Math.min(60, bzEndalter), Math.min(67, bzEndalter), version, limits);
            } else if (info.ts.g == 'S') {
                PLSET(-1, bzEndalter, -1, -1, version, limits);
            } else if (info.kz.wiz || info.kz.waz) {
                PLSET(-1, 70, -1, -1, version, limits);
            } else if (Helper.istWertIn(info.ts.modell, 5D, 8D, 7D)) {
                // Modell 5, 8 and 7 use 62..72 for version 1 but exactly 67 for version 0, because
                // both tighter values are 67.
                PLSET(62, 72, 67, 67, version, limits);
            } else if (info.ts.modell == 4) {
                PLSET(62, 86, -1, -1, version, limits);
            } else if (info.ts.modell == 11) {
                PLSET(62, 85, -1, -1, version, limits);
            } else if (info.ts.f == 60) {
                PLSET(-1, 85, -1, 75, version, limits);
            } else if (Helper.istWertIn(info.ts.f, 530D, 535D)) {
                PLSET(62, 80, -1, -1, version, limits);
            } else if (info.ts.f == 536) {
                PLSET(68, 68, -1, -1, version, limits);
            } else if (info.ts.g == 'F' && 0 < info.art.verwandt) {
                PLSET(-1, 85, 23, -1, version, limits);
            } else if (info.ts.g == 'R' || Helper.istWertIn(info.ts.f, 295D, 296D)) {
                PLSET(-1, 85, -1, 85, version, limits);
            } else {
                limits.og = -1L;
                limits.ug = -1L;
            }

            // Group 'S' checks the end age only when endxbz is positive.
            if (info.ts.g != 'S' || 0 < contract.endxbz) {
                int krzfdashError1 = 0;

                // Pruefungen 6152:
                if (PLVGLl(6152, phase, krzfdashError1, "ENDX", contract.endx, limits.ug, limits.og, info) != 0) {
                    return 1;
                }
            }
        }

        if (info.ts.f == 430) {
            // Tariff 430 limits x + hv.ns + hv.nk to 60..75, or to 60..80 for version 1.
            PLSET(60, 80, -1, 75, version, limits);

            // Pruefungen 6526
            if (PLVGLl(6526, phase, krzfb, "X", contract.x + info.hv.ns + info.hv.nk, limits.ug, limits.og, info) != 0) {
                return 1;
            }
        }

        // Without kz.wiz, ENDXMP is compared against whatever bounds limits still holds from the
        // earlier steps; with kz.wiz the range is -1..85, or -1..80 for version 0.
        if (info.ts.f == 250 || info.ts.f == 450 || info.ts.f == 460 || (info.kz.wiz && info.art.wiz == 0 && !info.ts.s)) {
            if (info.kz.wiz) {
                PLSET(-1, 85, -1, 80, version, limits);
            }

            int zeroIntMP = 0;

            // Pruefungen 6154: MP-Vorsorge Endalter
            if (PLVGLl(6154, phase, zeroIntMP, "ENDXMP", contract.endxmp, limits.ug, limits.og, info) != 0) {
                return 1;
            }
        }

        if (info.ts.f == 430) {
            // The NF cap depends on the term already used: 50 - ns - nk, capped at 20 (10 for
            // version 0). Example: ns 30, nk 5 gives 15, so 0..10 for version 0 and 0..15 for
            // version 1.
            PLSET(0, Math.min(20, 50 - info.hv.ns - info.hv.nk), -1, Math.min(10, 50 - info.hv.ns - info.hv.nk), version, limits);

            // Pruefungen 6248: NF
            if (PLVGLl(6248, phase, krzfb, "NF", info.hv.nf, limits.ug, limits.og, info) != 0) {
                return 1;
            }

            // Pruefungen 6250: nges - nf darf 50 nicht uebersteigen
            if (contract.nges - contract.nf > 50) {
                // nges - nf above 50 fails 6250 regardless of version.
                Meldung.fehler(6250, "NGES", -1, -1, "", info);
                return 1;
            }
        }

        // Pruefungen 6226: NGES
        if (!info.ts.s && !Helper.istWertIn(info.ts.f, 41D, 50D, 750D, 751D)) {
            // NGES lower bounds. The first match wins, and most branches leave the upper bound
            // open. Example for modell 11 outside 'F' and 521: xb 45 gives max(1, 17) = 17.
            if (info.ts.mandant == 3) {
                PLSET(mindestversicherungsdauer, -1, -1, -1, version, limits);
            } else if (info.ts.mandant == 6) {
                PLSET(mindestversicherungsdauer, -1, -1, -1, version, limits);
            } else if (info.ts.modell == 14) {
                PLSET(12, -1, -1, 50, version, limits);
            } else if (info.ts.f == 300 || (info.ts.f == 200 && info.ts.rab == 140)) {
                PLSET(1, -1, 2, -1, version, limits);
            } else if (info.ts.g == 'K') {
                PLSET(1, -1, 3, -1, version, limits);
            } else if (info.ts.f == 60) {
                PLSET(3, 11, -1, -1, version, limits);
            } else if (Helper.istWertIn(info.ts.f, 410D, 460D)) {
                PLSET(3, 35, -1, -1, version, limits);
            } else if (info.ts.f == 430) {
                PLSET(2, 50, 3, 50, version, limits);
            } else if ((info.ts.f == 400 || info.ts.f == 450) && info.var.zw == 5) {
                PLSET(1, 50, 2, -1, version, limits);
            } else if (info.ts.g == 'I') {
                PLSET(2, 50, -1, -1, version, limits);
            } else if (info.ts.g == 'S') {
                PLSET(1, 52, -1, -1, version, limits);
            } else if (info.ts.modell == 11 && info.ts.g == 'F') {
                PLSET(Math.max(12, 62 - info.var.xb), -1, -1, -1, version, limits);
            } else if (info.ts.modell == 11 && info.ts.f == 521) {
                PLSET(Math.max(mindestversicherungsdauer, 62 - info.var.xb), -1, -1, -1, version, limits);
            } else if (info.ts.modell == 11) {
                PLSET(Math.max(1, 62 - info.var.xb), -1, -1, -1, version, limits);
            } else if (info.ts.f == 287) {
                PLSET(12, -1, -1, -1, version, limits);
            } else if (info.ts.g == 'F') {
                PLSET(mindestversicherungsdauer, -1, -1, -1, version, limits);
            } else if (info.ts.f == 521) {
                PLSET(mindestversicherungsdauer, -1, -1, -1, version, limits);
            } else if (Helper.istWertIn(info.ts.f, 530D, 535D)) {
                PLSET(mindestversicherungsdauer, -1, -1, -1, version, limits);
            } else if (info.ts.f == 536) {
                PLSET(5L, -1, -1, -1, version, limits);
            } else if (info.ts.g == 'R') {
                PLSET(1, -1, 2, -1, version, limits);
            } else {
                limits.og = -1L;
                limits.ug = -1L;
            }

            if (PLVGLl(6226, phase, krzfb, "NGES", info.hv.n, limits.ug, limits.og, info) != 0) {
                return 1;
            }

            // Pruefungen 6226: Untergrenze NGES abhaengig vom Eintrittsalter
            if (!Helper.istWertIn(info.ts.mandant, 3D, 6D) && !Helper.istWertIn(info.ts.modell, 4D, 3D, 10D, 12D, 11D) && Helper.istWertIn(info.ts.g, 75D, 82D)) {
                // A second NGES floor, set only through the tight bound, so version 1 contracts
                // skip it. With vnvpkz or modell 2 and var.zw not 5, it falls with age: x of 65 or
                // more needs 5, x of 58 or less needs 7, and in between max(5, 65 - x), so x 59
                // gives 6 and x 60 gives 5. Other contracts need 7.
                int fehlerflag4 = 0;
                int fehlerflag5 = 0;
                int ugKge = 7;

                if ((contract.vnvpkz || Helper.istWertIn(info.ts.modell, 2D)) && info.var.zw != 5) {
                    if (contract.x >= 65) {
                        fehlerflag4 = 5;
                        PLSET(-1, -1, fehlerflag4, -1, version, limits);
                    } else if (contract.x <= 65 - ugKge) {
                        fehlerflag4 = 7;
                        PLSET(-1, -1, fehlerflag4, -1, version, limits);
                    } else {
                        fehlerflag4 = Math.max(5, 65 - contract.x);
                        PLSET(-1, -1, fehlerflag4, -1, version, limits);
                    }
                } else {
                    fehlerflag4 = ugKge;
                    PLSET(-1, -1, fehlerflag4, -1, version, limits);
                }

                if (PLVGLl(6226, phase, krzfb, "NGES", info.hv.n, limits.ug, limits.og, info) != 0) {
                    return 1;
                }
            }
        }

        // The TGES checks skip var.zw 5, tariffs 300, 410 and 460, and group 'S'.
        if (info.var.zw != 5 && info.ts.f != 300 && info.ts.f != 410 && info.ts.f != 460 && info.ts.g != 'S') {
            if (Helper.istWertIn(info.ts.f, 41D)) {
                PLSET(1, -1, 5, -1, version, limits);
            } else if (Helper.istWertIn(info.ts.f, 530D, 535D)) {
                PLSET(2, -1, -1, -1, version, limits);
            } else if (Helper.istWertIn(info.ts.f, 294D)) {
                PLSET(1, -1, 2, -1, version, limits);
            } else if (info.ts.g == 'F') {
                PLSET(5, -1, -1, -1, version, limits);
            } else {
                PLSET(1, -1, 2, -1, version, limits);
            }

            // Pruefungen 6210: TGES
            if (PLVGLl(6210, phase, krzfb, "TGES", info.hv.t, limits.ug, limits.og, info) != 0) {
                return 1;
            }

            // Pruefungen 6210: untere Grenze fuer tges
            int fehlerflag3_Mindestwert_FHDAR = 5;
            // A TGES shorter than NGES must still reach a floor: 5 for 295, 296 and 521, and 7 for
            // the rest except 41, 400, 450, 530 and 535. Tariff 430 compares against NGES minus
            // nf. Example: n 20, nf 5, t 6 gives 6 < 15 and 6 < 7, so 6210 is raised.
            if (Helper.istWertIn(info.ts.f, 295D, 296D, 521D)) {
                if (info.hv.t < info.hv.n && info.hv.t < fehlerflag3_Mindestwert_FHDAR) {
                    Meldung.fehler(6210, "TGES", fehlerflag3_Mindestwert_FHDAR, -1, "", info);
                    return 1;
                }
            } else if (!Helper.istWertIn(info.ts.f, 41D, 400D, 450D, 530D, 535D)) {
                int kteNges;
                // Contracts with nges up to 7 and tges below nges fail 6217 first; this test uses
                // the contract fields rather than hv.
                if (contract.nges <= 7 && contract.tges < contract.nges) {
                    Meldung.fehler(6217, "TGES", -1, -1, "", info);
                    return 1;
                } else if (info.ts.f == 430) {
                    kteNges = info.hv.n - contract.nf;
                } else {
                    kteNges = info.hv.n;
                }

                int fehlercode3 = 7;
                if (info.hv.t < kteNges && info.hv.t < fehlercode3) {
                    // Pruefungen 6210: untere Grenze fuer tges
                    Meldung.fehler(6210, "TGES", 7, -1, "", info);
                    return 1;
                }
            }
        }

        // VS bounds for groups 75 and 73 outside ts.h and tariff 60. Each branch sets a tight
        // floor that only version 0 receives, and tariff 41 also gets a cap of 12500.
        if (Helper.istWertIn(info.ts.g, 75D, 73D) && !info.ts.h && info.ts.f != 60) {
            if (info.ts.f == 41) {
                PLSET(-1, 12500, 5000, -1, version, limits);
            } else if (info.ts.f == 430) {
                PLSET(-1, -1, 2500, -1, version, limits);
            } else if (info.ts.g == 'I' && product.systemart == 'P') {
                PLSET(-1, -1, 5000, -1, version, limits);
            } else if (info.ts.g == 'I') {
                PLSET(-1, -1, 10000, -1, version, limits);
            } else if (info.ts.rab == 140) {
                PLSET(-1, -1, 500, -1, version, limits);
            } else {
                PLSET(-1, -1, 2500, -1, version, limits);
            }

            // The extra 'K' rules run in phase 2, or in phase 1 when a VS is given.
            if (info.ts.g == 'K' && (phase == 2 || contract.vs > 0)) {
                if (info.ts.f == 41 && info.var.zw == 5 && info.var.netbeen > contract.vs) {
                    // Pruefungen 5012: netbeen darf vs nicht uebersteigen
                    Meldung.fehler(5012, "NETBEEN", -1, -1, "", info);
                    return 1;
                }

                // Pruefungen 7076: buz
                double fehlerflag2Wert = 5000;
                if (info.kz.buz && version == 0) {
                    // 7076 is only needed when the configured floor is under 5000; otherwise check
                    // 5000 already covers it. Version 1 and contracts without kz.buz skip it.
                    if (limits.ug < fehlerflag2Wert && contract.vs < fehlerflag2Wert) {
                        Meldung.fehler(7076, "VS", fehlerflag2Wert, -1, "", info);
                        return 1;
                    }
                }

                // Dynamic contracts need a VS of 2500 with rab 140, or 5000 otherwise, on the same
                // terms.
                if (info.kz.dyn) {
                    if (info.ts.rab == 140) {
                        fehlerflag2Wert = 2500;
                    } else {
                        fehlerflag2Wert = 5000;
                    }

                    if (limits.ug < fehlerflag2Wert && contract.vs < fehlerflag2Wert) {
                        // Pruefungen 6570: dyn bezogene Grenzen fuer vs
                        Meldung.fehler(6570, "VS", fehlerflag2Wert, -1, "", info);
                        return 1;
                    }
                }

                if (8000D < contract.vs && version == 0) {
                    // A VS over 8000 is an error when xb or xbmp lies in 1..6. It is a notice when
                    // x or xmp is 7 and none of gt/gm/gj, or their mp counterparts, is positive.
                    if ((0 < info.var.xb && info.var.xb < 7) || (0 < info.var.xbmp && info.var.xbmp < 7)) {
                        // Pruefungen 5011: Fehler in Abhaengigkeit von xb/xbmp
                        Meldung.fehler(5011, "VS", -1D, 8000D, "", info);
                        return 1;
                    } else {
                        if ((contract.x == 7 && contract.gt <= 0 && contract.gm <= 0 && contract.gj <= 0) || (contract.xmp == 7 && contract.gtmp <= 0 && contract.gmmp <= 0 && contract.gjmp <= 0)) {
                            Meldung.hinweis(5011, "VS", -1D, 8000D, "", info);
                        }
                    }
                }
            }

            // Pruefungen 5000 VS untere / obere Grenze
            int minimal5000 = 1;
            // minimal 1 lets a zero VS pass in phase 1, but in phase 2 it is compared against the
            // floor.
            if (PLVGLl(5000, phase, minimal5000, "VS", contract.vs, limits.ug, limits.og, info) != 0) {
                return 1;
            }
        }

        // RZW floors derive from 300 / zwrt in integer division: zwrt 12 gives 25 and zwrt 4 gives
        // 75. Tariff 751 and 'P' also cap at 18000 / zwrt or 48000 / zwrt for version 0.
        if (Helper.istWertIn(info.ts.g, 80D, 82D) && info.ts.f != 521 && info.var.zwrt > 0) {
            // Pruefungen 5210 RZW
            if (info.ts.mandant == 3) {
                PLSET(25, -1, -1, -1, version, limits);
            } else if (info.ts.modell == 4) {
                PLSET(-1, -1, -1, -1, version, limits);
            } else if (info.ts.modell == 11 && info.var.zw == 5) {
                PLSET(-1, -1, 25, -1, version, limits);
            } else if (Helper.istWertIn(info.ts.modell, 10D, 12D)) {
                PLSET(-1, -1, 25, -1, version, limits);
            } else if (info.ts.f == 751) {
                PLSET(300 / info.var.zwrt, -1, 300 / info.var.zwrt, 18000 / info.var.zwrt, version, limits);
            } else if (info.ts.g == 'P') {
                PLSET(300 / info.var.zwrt, -1, 300 / info.var.zwrt, 48000 / info.var.zwrt, version, limits);
            } else {
                PLSET(-1, -1, 300 / info.var.zwrt, -1, version, limits);
            }

            if (phase == 2 || contract.rzw > 0D) {
                // In phase 2 with a supplementary payment outside ts.h, valuation.indod.rzwozuz is
                // compared with the floor instead of contract.rzw, and the message carries it in
                // place of og.
                if (phase == 2 && !info.ts.h && contract.zuz1kz) {
                    // Pruefungen 5220 RZW bei Zuzahlung
                    if (valuation.indod.rzwozuz < limits.ug) {
                        // This is an error only for version 1 outside modell 3 and mandant 6;
                        // other contracts get notice 5220 and continue.
                        if (info.art.version == 1 && info.ts.modell != 3 && !Helper.istWertIn(info.ts.mandant, 6D)) {
                            Meldung.fehler(5220, "RZW", limits.ug, valuation.indod.rzwozuz, "", info);
                            return 1;
                        } else {
                            Meldung.hinweis(5220, "RZW", limits.ug, valuation.indod.rzwozuz, "", info);
                        }
                    }
                } else {
                    if (contract.rzw < limits.ug) {
                        // Mandant 3 only rejects a low RZW for zwrt 1; any other zwrt passes.
                        if (Helper.istWertIn(info.ts.mandant, 3D)) {
                            // Pruefungen 5212: RZW
                            if (info.var.zwrt == 1) {
                                Meldung.fehler(5212, "RZW", limits.ug, -1D, "", info);
                                return 1;
                            }
                        } else {
                            if (info.art.version == 1 && info.ts.modell != 3 && !Helper.istWertIn(info.ts.mandant, 6D)) {
                                // Pruefungen 5210: RZW untere Grenze
                                Meldung.fehler(5210, "RZW", limits.ug, -1D, "", info);
                                return 1;
                            } else {
                                Meldung.hinweis(5210, "RZW", limits.ug, -1D, "", info);
                            }
                        }
                    }

                    initLimits: {
                        // The labelled block lets the upper check be skipped with break. Only
                        // group 'P' with a positive cap runs 5211, which is recorded without
                        // returning.
                        if (!(info.ts.g == 'P' && limits.og > 0)) break initLimits;
                        if (contract.rzw > limits.og) {
                            // Pruefungen 5211: RZW obere Grenze
                            Meldung.fehler(5211, "RZW", -1D, limits.og, "", info);
                        }
                    }
                }
            }


        }

        // The minimum total used later by checks 4026 and 5500. It stays 0 when var.zw is not
        // positive, and check 5500 cannot then fire.
        double fehlerflag = 0D;

        if (info.var.zw > 0) {
            // Both calls come before info.var.bbgrvwest and product.bbgknapp/bsknapp are read
            // below.
            sozialdaten.bestimmeSozialdatenBBGRV(info);
            sozialdaten.bavSozialdatenBBGKNAPP(product);

            long bbg;
            if (info.ts.mandant == 3) {
                // bbg is 8 % of var.bbgrvwest, plus 480 for mandant 3, passed through Helper.ru
                // with 0 places; for example, 90000 gives 7200. bbgKnapp is twice bbgknapp *
                // bsknapp / 100 through Helper.aru.
                bbg = (long) Helper.ru(info.var.bbgrvwest * 0.08 + 480D, 0);
            } else {
                bbg = (long) Helper.ru(info.var.bbgrvwest * 0.08, 0);
            }

            long bbgKnapp = 2 * (long) Helper.aru(product.bbgknapp * product.bsknapp / 100D, 0);

            // NETBEEN floors. Division by var.zw is integer division, so 60 / 12 gives 5 and 60 /
            // 5 gives 12.
            if (product.systemart == 'P') {
                PLSET(-1, -1, -1, -1, version, limits);
            } else if (info.ts.mandant == 3) {
                PLSET(60 / info.var.zw, -1, -1, -1, version, limits);
            } else if (info.ts.mandant == 6) {
                PLSET(Math.max(10, 60 / info.var.zw), -1, -1, -1, version, limits);
            } else if (info.ts.s && Helper.istWertIn(info.ts.modell, 5D, 4D)) {
                PLSET(-1, -1, 100, -1, version, limits);
            } else if (info.ts.s) {
                PLSET(-1, -1, 1000, -1, version, limits);
            } else if (info.ts.f == 430) {
                PLSET(-1, -1, -1, -1, version, limits);
            } else if (info.ts.f == 50 && contract.aufstockkz) {
                PLSET(5000, 2500000, 5000, 500000, version, limits);
            } else if (info.ts.f == 50) {
                PLSET(5000, 2500000, 20000, 500000, version, limits);
            } else if (info.ts.f == 60) {
                PLSET(10000, 500000, -1, -1, version, limits);
            } else if (info.ts.f == 287) {
                PLSET(5000, -1, -1, 1000000, version, limits);
            } else if (Helper.istWertIn(info.ts.modell, 5D, 8D, 7D)) {
                PLSET(60 / info.var.zw, 2100 / info.var.zw, 120 / info.var.zw, 2100 / info.var.zw, version, limits);
            } else if (info.ts.modell == 11 && Helper.istWertIn(info.ts.f, 295D, 296D, 521D) && info.var.zw == 5) {
                PLSET(5000, -1, -1, -1, version, limits);
            } else if (Helper.istWertIn(info.ts.f, 294D, 295D, 296D, 521D, 750D, 751D) && info.var.zw == 5) {
                PLSET(10000, -1, -1, -1, version, limits);
            } else if (info.ts.f == 294) {
                PLSET(240 / info.var.zw, 960 / info.var.zw, -1, -1, version, limits);
            } else if (Helper.istWertIn(info.ts.f, 295D, 296D, 521D, 750D, 751D)) {
                PLSET(300 / info.var.zw, -1, -1, -1, version, limits);
            } else if (info.ts.f == 536 && info.var.zw == 5) {
                PLSET(1000, -1, -1, -1, version, limits);
            } else if (info.ts.f == 536) {
                PLSET(25, -1, -1, -1, version, limits);
            } else {
                PLSET(-1, -1, 10, -1, version, limits);
            }

            // A positive art.verwandt caps NETBEEN at 20000 for var.zw 5 and at 3000 / zw
            // otherwise, for example 250 for zw 12.
            if (0 < info.art.verwandt) {
                if (info.var.zw == 5) {
                    limits.og = 20000;
                } else {
                    limits.og = 3000 / info.var.zw;
                }
            }

            // Modell 3 and 6 outside tariff 294 replace that cap with bbg, divided by zw unless zw
            // is 5, and modell 11 replaces it with bbgKnapp. These assignments come last, so they
            // take precedence over the art.verwandt cap.
            if (Helper.istWertIn(info.ts.modell, 3D, 6D) && info.ts.f != 294) {
                if (info.var.zw == 5) {
                    limits.og = bbg;
                } else {
                    limits.og = bbg / info.var.zw;
                }
            } else {
                if (Helper.istWertIn(info.ts.modell, 11D)) {
                    if (info.var.zw == 5) {
                        limits.og = bbgKnapp;
                    } else {
                        limits.og = bbgKnapp / info.var.zw;
                    }
                }
            }

            // minimal 1 means a zero NETBEEN is only checked in phase 2.
            if (PLVGLl(4000, phase, 1, "NETBEEN", info.var.netbeen, limits.ug, limits.og, info) != 0) {
                return 1;
            }

            // For 295, 296 and 521 outside modell 5/8/7, valuation.bthv gets its own floor: 5000
            // or 10000 for var.zw 5, and 300 / zw otherwise. Only art.verwandt adds a cap.
            if (Helper.istWertIn(info.ts.f, 295D, 296D, 521D) && !Helper.istWertIn(info.ts.modell, 5D, 8D, 7D)) {
                limits.ug = -1L;
                limits.og = -1L;

                if (info.var.zw == 5) {
                    if (info.ts.modell == 11) {
                        PLSET(5000, -1, -1, -1, version, limits);
                    } else if (info.ts.f == 521) {
                        PLSET(10000, -1, -1, -1, version, limits);
                    } else {
                        PLSET(5000, -1, -1, -1, version, limits);
                    }
                } else {
                    if (info.ts.f == 294) {
                        PLSET(240 / info.var.zw, -1, -1, -1, version, limits);
                    } else {
                        PLSET(300 / info.var.zw, -1, -1, -1, version, limits);
                    }
                }

                if (info.art.verwandt > 0) {
                    if (info.var.zw == 5) {
                        limits.og = 20000;
                    } else {
                        limits.og = 3000 / info.var.zw;
                    }
                }

                // Pruefungen 4022: BTHV
                if (PLVGLd(4022, phase, 1, "NETBEEN", valuation.bthv, limits.ug, limits.og, info) != 0) {
                    return 1;
                }
            }

            // The minimum total is 6000 for modell 3/10/12, with none for 294 and, for 521 with
            // rab 140, 960 per year of hv.t capped at 6000. Modell 5/8/7 use 1180 or 9000 by rab,
            // modell 11 has none, and the others use 6000 or 12000 by garniv. Example: 521, rab
            // 140, t 5 gives min(6000, 4800) = 4800.
            if (Helper.istWertIn(info.ts.modell, 3D, 10D, 12D)) {
                if (info.ts.f == 294) {
                    fehlerflag = 0D;
                } else if (info.ts.f == 521 && Helper.istWertIn(info.ts.rab, 140D)) {
                    fehlerflag = Math.min(6000, 960 * info.hv.t);
                } else {
                    fehlerflag = 6000D;
                }
            } else if (Helper.istWertIn(info.ts.modell, 5D, 8D, 7D)) {
                if (info.ts.rab == 140) {
                    fehlerflag = 1180D;
                } else {
                    fehlerflag = 9000D;
                }
            } else if (info.ts.modell == 11) {
                fehlerflag = 0D;
            } else {
                if (contract.garniv <= 90D) {
                    fehlerflag = 6000D;
                } else {
                    fehlerflag = 12000D;
                }
            }

            if (Helper.istWertIn(info.ts.f, 294D, 295D, 296D, 521D) && info.var.zw != 5 && valuation.bthv > 0D) {
                double flow1;

                // flow1 totals the payments: modell 5/8/7 add flows.GESFOERD for years 1 to hv.n,
                // so that array needs at least hv.n + 1 entries, and the other models add half of
                // zuzahl1. Example: bthv 100, zw 12, t 10, zuzahl1 2000 gives 12000 + 1000 =
                // 13000, which is checked against the floor with 4026.
                if (Helper.istWertIn(info.ts.modell, 5D, 8D, 7D)) {
                    flow1 = 0D;
                    for (int jahr = 1; jahr <= info.hv.n; jahr++) {
                        flow1 = flow1 + flows.GESFOERD[jahr];
                    }
                    flow1 = flow1 + valuation.bthv * info.var.zw * info.hv.t;
                } else {
                    flow1 = valuation.bthv * info.var.zw * info.hv.t;
                    flow1 = flow1 + 0.5 * contract.zuzahl1;
                }

                // Pruefungen 4026: BTHV vs FLOWS
                if (PLVGLd(4026, phase, 1, "NETBEEN", flow1, fehlerflag, -1D, info) != 0) {
                    return 1;
                }
            }

            // The absolute caps skip modell 2 with ts.s, and their errors skip art.version 2. The
            // cap is 1000000 for var.zw 5 and 200000 / zw per payment otherwise, for example about
            // 16667 for zw 12; 4030 reports 200000 itself.
            if (info.ts.modell != 2 || !info.ts.s) {
                if (info.var.zw == 5) {
                    limits.og = 1000000;
                    if (contract.netbeen > limits.og && info.art.version != 2) {
                        // Pruefungen 4032: NETBEEN zu gross
                        Meldung.fehler(4032, "NETBEEN", limits.og, -1D, "", info);
                        return 1;
                    }
                } else {
                    limits.og = 200000;
                    if (contract.netbeen > (double) limits.og / info.var.zw && info.art.version != 2) {
                        // Pruefungen 4030: NETBEEN zu gross
                        Meldung.fehler(4030, "NETBEEN", limits.og, -1D, "", info);
                        return 1;
                    }
                }
            }
        }

        // Supplementary payment checks; mandant 3 is excluded.
        if (contract.zuz1kz && info.ts.mandant != 3) {
            sozialdaten.bestimmeSozialdatenBBGRV(info);
            sozialdaten.bavSozialdatenBBGKNAPP(product);

            // first is netbeen multiplied by Helper.aru(zw * (13 - bm) / 12). Example: netbeen
            // 100, zw 12, bm 7 gives 6 and so 600, which is then subtracted from each cap below.
            long first = (long) Helper.ru(contract.netbeen * Helper.aru(info.var.zw * (13 - contract.bm) / 12, 0), 2);
            long bbg;
            if (info.ts.mandant == 3) {
                bbg = (long) Helper.ru(info.var.bbgrvwest * 0.08 + 480D, 0);
            } else {
                bbg = (long) Helper.ru(info.var.bbgrvwest * 0.08, 0);
            }

            bbg = bbg - first;
            long bbgKnapp = 2 * (long) Helper.aru(product.bbgknapp * product.bsknapp / 100D, 0) - first;
            long bbg320 = 2100 - first;

            // The ZUZAHL1 caps are what remains of bbg, bbgKnapp or 2100 after subtracting first.
            // 'K' caps at netbeen * zw * hv.t through Helper.abbr. The floors, between 5 and 200,
            // apply only for version 0.
            if (info.ts.mandant == 6) {
                PLSET(-1, bbg, 100, bbg, version, limits);
            } else if (Helper.istWertIn(info.ts.modell, 5D, 8D)) {
                PLSET(-1, bbg320, 5, bbg320, version, limits);
            } else if (Helper.istWertIn(info.ts.modell, 3D)) {
                PLSET(-1, bbg, 100, bbg, version, limits);
            } else if (Helper.istWertIn(info.ts.modell, 11D)) {
                PLSET(-1, bbgKnapp, 200, -1, version, limits);
            } else if (Helper.istWertIn(info.ts.f, 294D, 295D, 296D, 521D, 750D, 751D)) {
                PLSET(-1, -1, 200, 10000, version, limits);
            } else if (Helper.istWertIn(info.ts.modell, 10D, 12D)) {
                PLSET(-1, -1, 100, -1, version, limits);
            } else if (info.ts.g == 'K') {
                PLSET(-1, -1, 200, (long) Helper.abbr(contract.netbeen * info.var.zw * info.hv.t, 0), version, limits);
            } else if (0 < info.art.verwandt) {
                PLSET(-1, -1, 200, 20000, version, limits);
            } else {
                PLSET(-1, -1, 200, -1, version, limits);
            }

            // Pruefungen 4110: ZUZAHL1
            int zeroIntZuz = 0;
            if (PLVGLl(4110, phase, zeroIntZuz, "ZUZAHL1", contract.zuzahl1, limits.ug, limits.og, info) != 0) {
                return 1;
            }

            // Over 1000000 this always returns 1, but mandant 7 records only notice 4122 instead
            // of error 4120.
            limits.og = 1000000;
            if (contract.zuzahl1 > limits.og && info.art.version != 2) {
                if (info.ts.mandant == 7) {
                    Meldung.hinweis(4122, "NETBEEN", limits.og, -1D, "", info);
                    return 1;
                } else {
                    Meldung.fehler(4120, "NETBEEN", limits.og, -1D, "", info);
                    return 1;
                }
            }
        }

        if (info.ts.g == 'S' && (0D < contract.bzbrges || phase == 2)) {
            // Group 'S' checks BZBRGES against 25..bzbrmax / zwrtbr whenever it is positive or
            // phase is 2, so in phase 2 a zero BZBRGES fails 7080. The cap is skipped when it is
            // not positive, and these bounds ignore the version flag.
            limits.og = (long) Helper.ru(contract.bzbrmax / info.var.zwrtbr, 0);
            limits.ug = 25;

            if (contract.bzbrges < limits.ug) {
                // Pruefungen 7080: BZbrges untere Grenze
                Meldung.fehler(7080, "BZBRGES", limits.ug, -1D, "", info);
                return 1;
            }

            if (0 < limits.og && limits.og < contract.bzbrges) {
                // Pruefungen 7081: BZbrges obere Grenze
                Meldung.fehler(7081, "BZBRGES", -1D, limits.og, "", info);
                return 1;
            }
        }

        if (info.ts.g == 'S' && 0D < contract.ebz && !Helper.istWertIn(info.ts.modell, 3D, 10D, 12D)) {
            // For group 'S', EBZ outside modell 3/10/12 needs kz.dyn unless art.version is 2, and
            // must lie in 0..3.
            if (!info.kz.dyn && info.art.version != 2) {
                // Pruefungen 7164: EBZ
                Meldung.fehler(7164, "DYNKZ", -1, -1, "", info);
                return 1;
            } else {
                krzfb = 0;
                PLSET(0, 3, -1, -1, version, limits);

                // Pruefungen 7160: EBZ
                if (PLVGLl(7160, phase, krzfb, "EBZ", contract.ebz, limits.ug, limits.og, info) != 0) {
                    return 1;
                }
            }
        }

        if (Helper.istWertIn(info.ts.f, 294D, 295D, 296D, 521D)) {
            // An ABLE below the minimum total is reported with 5500 when art.rbasis is 3. No
            // return follows this call, so the error counts only through Helper.istFehler(info).
            if (info.art.rbasis == 3 && contract.able > 0) {
                if (contract.able < fehlerflag) {
                    // Pruefungen 5500: ABLE
                    PLVGLd(5500, phase, 1, "ABLE", contract.able, fehlerflag, -1D, info);
                }
            }
        }

        if (Helper.istWertIn(info.ts.f, 410D, 460D)) {
            // For tariffs 410 and 460, NK must lie in 0..hv.n - 1.
            if (PLVGLl(6246, phase, krzfb, "NK", info.hv.nk, 0, info.hv.n - 1, info) != 0) {
                return 1;
            }
        }

        // Guarantee years G have floors of 0 or 1 and caps of 20, 25 or 2; for every mandant
        // except 3 the cap is also limited by maxRentengarantie. ug is pulled down to og so the
        // range never inverts; for example, a cap of 0 from maxRentengarantie turns 1..25 into
        // 0..0. Contracts outside this branch get var.g reset to 0.
        if (Helper.istWertIn(info.ts.g, 70D, 82D, 80D) && Helper.istWertIn(info.art.todrbez, 2D, 3D) && info.ts.modell != 11 && info.ts.f != 60) {
            if (info.ts.mandant == 3) {
                PLSET(0, 20, -1, -1, version, limits);
            } else if (info.ts.s) {
                PLSET(0, 25, -1, -1, version, limits);
            } else if (Helper.istWertIn(info.ts.g, 80D)) {
                PLSET(0, 2, -1, -1, version, limits);
            } else {
                PLSET(1, 25, -1, -1, version, limits);
            }

            if (info.ts.mandant == 3) {
                limits.og = Math.min(limits.og, limits.og);
            } else {
                limits.og = Math.min(limits.og, maxRentengarantie(false, contract, valuation, info));
            }

            limits.ug = Math.min(limits.ug, limits.og);

            if (PLVGLl(6910, phase, krzfb, "G", info.var.g, limits.ug, limits.og, info) != 0) {
                return 1;
            }
        } else {
            info.var.g = 0;
        }

        if (Helper.istWertIn(info.ts.g, 70D, 82D, 80D) && info.ts.f != 60) {
            // DELTA must lie in 0..1 for version 0 and 0..10 for version 1. Other groups get
            // var.delta set to 0, and contract.delta is left unchanged.
            PLSET(0, 10, -1, 1, version, limits);

            if (PLVGLl(6810, phase, krzfb, "DELTA", contract.delta, limits.ug, limits.og, info) != 0) {
                return 1;
            }
        } else {
            info.var.delta = 0D;
        }

        // PRDYN is checked only for dynamic contracts with kz.hdyn, tariffs 705/715, or modell
        // 3/10/12 with 'S'. The range is 1..3 for 'S' with version 0 (1..5 with version 1), 1..20
        // for art.dyn 4, and 1..10 otherwise.
        if (info.kz.dyn && (info.kz.hdyn || Helper.istWertIn(info.ts.f, 705D, 715D) || (Helper.istWertIn(info.ts.modell, 3D, 10D, 12D) && info.ts.g == 'S'))) {
            if (info.ts.g == 'S') {
                PLSET(1, 5, 1, 3, version, limits);
            } else {
                if (info.art.dyn == 4) {
                    PLSET(1, 20, -1, -1, version, limits);
                } else {
                    PLSET(1, 10, -1, -1, version, limits);
                }
            }

            if (PLVGLl(6560, phase, krzfb, "PRDYN", contract.prdyn, limits.ug, limits.og, info) != 0) {
                return 1;
            }
        }

        // GARNIV must lie in 0..100 for modell 5/8/11/7, in 0..95 for 295 with version 0 (0..100
        // with version 1), and be exactly 100 for 296. With art.version 1, tariff 295 must also
        // use one of the listed steps, whose top step is 100 for modell 11 and 95 otherwise;
        // modell 5/8/7 then need exactly 100.
        if (Helper.istWertIn(info.ts.f, 295D, 296D)) {
            if (Helper.istWertIn(info.ts.modell, 5D, 8D, 11D, 7D)) { // 0 bis 100
                PLSET(0, 100, -1, -1, version, limits);
            } else if (info.ts.f == 295) { // 0 bis 95
                PLSET(0, 100, -1, 95, version, limits);
            } else if (info.ts.f == 296) { // 100 bis 100
                PLSET(100, 100, -1, -1, version, limits);
            }

            if (PLVGLl(6710, phase, krzfb, "GARNIV", contract.garniv, limits.ug, limits.og, info) != 0) {
                return 1;
            }

            if (Helper.istWertIn(info.ts.f, 294D, 295D) && info.art.version == 1) {
                if (!Helper.istWertIn(info.ts.modell, 5D, 8D, 7D) && info.ts.f != 294) {
                    if (info.ts.modell == 11) {

                        if (!Helper.istWertIn(contract.garniv, 0D, 25D, 50D, 75D, 90D, 100D)) {
                            Meldung.fehler(6704, "GARNIV", -1, -1, "", info);
                            return 1;
                        }
                    } else {
                        if (!Helper.istWertIn(contract.garniv, 0D, 25D, 50D, 75D, 90D, 95D)) {
                            Meldung.fehler(6700, "GARNIV", -1, -1, "", info);
                            return 1;
                        }
                    }
                } else {
                    if (contract.garniv != 100D) {
                        Meldung.fehler(6702, "GARNIV", -1, -1, "", info);
                        return 1;
                    }
                }
            }
        }


        if (contract.wekz) {
            // WEZINS must lie in 1..8 for version 0 and 0..15 for version 1; minimal 1 lets a zero
            // pass in phase 1.
            PLSET(0, 15, 1, 8, version, limits);

            // Pruefungen 6982
            if (PLVGLl(6982, phase, 1, "WEZINS", contract.wezins, limits.ug, limits.og, info) != 0) {
                return 1;
            }
        }

        return Helper.istFehler(info);
    }

    /**
     * Checks the tariff and its basic keys in order: tariff allowed (3000), block table (2230),
     * rab (3500), brm (3520/3530), payment frequency and rates, rbasis, todrbez, delta, BUZ end
     * ages, fund shares, best-of, care package, gw and dynamics. Returns 1 at the first error and
     * otherwise Helper.istFehler(info). It overwrites ts.brm for mandants 3 and 6.
     */
    private int plausHV(int phase, GLe product, HVe contract, HVa valuation, HVi info) {
        // prueft die HV-Daten auf Plausibilitaet
        int ogIfZero6172 = 0;
        int krzfb3 = 0;
        char[] leer = new char[100];

        int oberePjGrenze7200 = 0;
        int fehlerflag7200;

        String feld = "TARIF";

        // A missing tariff fails in phase 1, or in any phase when modell is 0.
        if (info.ts.f <= 0 && (phase == 1 || info.ts.modell == 0)) {
            // prueft 3000:
            Meldung.fehler(3000, feld, -1, -1, "", info);
            return 1;
        }

        fehlerflag7200 = 0;

        // Tariff whitelist per mandant or modell. Modell 5 and 4 also allow other tariffs with
        // ts.s, and models with no case here pass this step.
        if (info.ts.mandant == 3) {
            if (!Helper.istWertIn(info.ts.f, 530D, 531D)) {
                fehlerflag7200 = 1;
            }
        } else if (info.ts.mandant == 6) {
            if (!Helper.istWertIn(info.ts.f, 520D)) {
                fehlerflag7200 = 1;
            }
        } else if (info.ts.modell == 5) {
            if (!Helper.istWertIn(info.ts.f, 295D)) {
                if (!info.ts.s) {
                    fehlerflag7200 = 1;
                }
            }
        } else if (info.ts.modell == 4) {
            if (!(Helper.istWertIn(info.ts.f, 510D, 515D, 520D, 525D))) {
                if (!info.ts.s) {
                    fehlerflag7200 = 1;
                }
            }
        } else if (info.ts.modell == 3) {
            if (!(Helper.istWertIn(info.ts.f, 294D, 295D, 296D, 510D, 520D, 521D, 530D) || Helper.istWertIn(info.ts.f, 700D, 720D))) {
                fehlerflag7200 = 1;
            }
        } else if (info.ts.modell == 8) {
            if (!(Helper.istWertIn(info.ts.f, 295D))) {
                fehlerflag7200 = 1;
            }
        } else if (info.ts.modell == 14) {
            if (!(Helper.istWertIn(info.ts.f, 295D))) {
                fehlerflag7200 = 1;
            }
        } else if (info.ts.modell == 2) {
            if (!(Helper.istWertIn(info.ts.f, 200D, 295D, 296D, 400D, 410D, 510D, 520D, 521D, 530D, 805D) || Helper.istWertIn(info.ts.f, 700D, 720D))) {
                fehlerflag7200 = 1;
            }
        } else if (info.ts.modell == 11) {
            if (!(Helper.istWertIn(info.ts.f, 295D, 520D, 521D, 805D))) {
                fehlerflag7200 = 1;
            }
        } else if (info.ts.modell == 10) {
            if (!(Helper.istWertIn(info.ts.f, 200D, 295D, 296D, 510D, 520D, 521D, 530D, 805D))) {
                fehlerflag7200 = 1;
            }
        } else if (info.ts.modell == 12) {
            if (!(Helper.istWertIn(info.ts.f, 200D, 295D, 296D, 510D, 520D, 521D, 530D))) {
                fehlerflag7200 = 1;
            }
        }



        // The following tariff and model combinations are allowed only in test mode, so they can
        // reject a tariff that the whitelist accepted.
        if (Helper.istWertIn(info.ts.f, 200D, 250D, 430D)) {
            if (!info.kz.test) {
                fehlerflag7200 = 1;
            }
        }

        if ((Helper.istWertIn(info.ts.mandant, 7D, 15D) && info.ts.f == 287) && !info.kz.test) {
            fehlerflag7200 = 1;
        }

        if ((Helper.istWertIn(info.ts.modell, 12D) && info.ts.f == 295) && !info.kz.test) {
            fehlerflag7200 = 1;
        }

        if ((Helper.istWertIn(info.ts.modell, 2D, 12D) && info.ts.f == 530) && !info.kz.test) {
            fehlerflag7200 = 1;
        }

        if (fehlerflag7200 == 1) {
            // prueft 3000
            Meldung.fehler(3000, feld, -1, -1, "", info);
            return 1;
        }

        fehlerflag7200 = 0;

        // Sperrtabelle des Tarifs pruefen
        if (product.aktj == contract.bj && !info.kz.test && info.art.version != 2) {
            // The block table applies only outside test mode and version 2, when the computation
            // year equals the begin year. The entry for the mandant is a set of codes: 5 blocks
            // every model, 4 modell 3/10/12, 3 modell 5/8, 2 modell 11, and 1 all other models. A
            // missing tariff or mandant entry blocks nothing.
            Map tarifList = sperrTabelle.leseSperrTabelle(info.ts.f);
            if (tarifList != null) {
                Set mandantKZ = (Set) tarifList.get(info.ts.mandant);
                if (mandantKZ != null) {
                    if (mandantKZ.contains(5)) {
                        fehlerflag7200 = 1;
                    } else if (mandantKZ.contains(4) && Helper.istWertIn(info.ts.modell, 3D, 10D, 12D)) {
                        fehlerflag7200 = 1;
                    } else if (mandantKZ.contains(3) && Helper.istWertIn(info.ts.modell, 5D, 8D)) {
                        fehlerflag7200 = 1;
                    } else if (mandantKZ.contains(2) && Helper.istWertIn(info.ts.modell, 11D)) {
                        fehlerflag7200 = 1;
                    } else if (mandantKZ.contains(1) && !Helper.istWertIn(info.ts.modell, 5D, 3D, 8D, 11D, 10D, 12D)) {
                        fehlerflag7200 = 1;
                    }
                }

            }
        }

        if (fehlerflag7200 == 1) {
            // prueft 2230
            Meldung.fehler(2230, "BJ", -1, -1, "", info);
            return 1;
        }

        if (info.ts.rab <= 0) {
            // prueft 3500:
            Meldung.fehler(3500, "TSRAB", -1, -1, "", info);
            return 1;
        }

        // rab starts as rejected, and each branch clears the flag for its allowed values. The
        // first matching mandant, model or group branch decides; for example, mandant 3 allows 10,
        // 60, 61 and 62, and group 75 allows 140 only for tariff 200.
        fehlerflag7200 = 1;

        if (info.ts.mandant == 3) {
            if (Helper.istWertIn(info.ts.rab, 10D, 60D, 61D, 62D)) {
                fehlerflag7200 = 0;
            }
        } else if (info.ts.mandant == 6) {
            if (Helper.istWertIn(info.ts.rab, 10D, 60D, 61D, 62D)) {
                fehlerflag7200 = 0;
            }
        } else if (info.ts.modell == 5) {
            if (Helper.istWertIn(info.ts.rab, 100D, 120D)) {
                fehlerflag7200 = 0;
            }
        } else if (info.ts.modell == 4) {
            if (Helper.istWertIn(info.ts.rab, 100D)) {
                fehlerflag7200 = 0;
            }

        } else if (info.ts.modell == 14) {
            if (Helper.istWertIn(info.ts.rab, 100D)) {
                fehlerflag7200 = 0;
            }
        } else if (info.ts.modell == 11) {
            if (Helper.istWertIn(info.ts.rab, 100D, 120D)) {
                fehlerflag7200 = 0;
            }
        } else if (Helper.istWertIn(info.ts.g, 73D, 80D)) {
            if (Helper.istWertIn(info.ts.rab, 100D, 120D)) {
                fehlerflag7200 = 0;
            }
        } else if (Helper.istWertIn(info.ts.g, 83D)) {
            if (Helper.istWertIn(info.ts.f, 705D, 710D, 715D) || info.ts.modell != 3) {
                if (Helper.istWertIn(info.ts.rab, 100D, 120D)) {
                    fehlerflag7200 = 0;
                }
            } else {
                if (Helper.istWertIn(info.ts.rab, 100D, 120D, 140D)) {
                    fehlerflag7200 = 0;
                }
            }
        } else if (Helper.istWertIn(info.ts.g, 75D)) {
            if (Helper.istWertIn(info.ts.f, 200D)) {
                if (Helper.istWertIn(info.ts.rab, 100D, 120D, 140D)) {
                    fehlerflag7200 = 0;
                }
            } else {
                if (Helper.istWertIn(info.ts.rab, 100D, 120D)) {
                    fehlerflag7200 = 0;
                }
            }
        } else if (info.ts.s) {
            if (Helper.istWertIn(info.ts.rab, 100D, 120D, 140D)) {
                fehlerflag7200 = 0;
            }
        } else {
            if (info.ts.f == 60) {
                if (Helper.istWertIn(info.ts.rab, 100D, 120D)) {
                    fehlerflag7200 = 0;
                }
            } else if (Helper.istWertIn(info.ts.f, 287D)) {
                if (Helper.istWertIn(info.ts.rab, 100D)) {
                    fehlerflag7200 = 0;
                }
            } else if (Helper.istWertIn(info.ts.f, 530D, 535D)) {
                if (Helper.istWertIn(info.ts.rab, 100D, 140D)) {
                    fehlerflag7200 = 0;
                }
            } else if (info.ts.f == 295 && 0 < info.art.verwandt) {
                if (Helper.istWertIn(info.ts.rab, 100D, 120D)) {
                    fehlerflag7200 = 0;
                }
            } else {
                if (Helper.istWertIn(info.ts.rab, 100D, 120D, 140D)) {
                    fehlerflag7200 = 0;
                }
            }
        }

        if (fehlerflag7200 == 1) {
            // prueft 3500:
            Meldung.fehler(3500, "TSRAB", -1, -1, "", info);
            return 1;
        }

        if (Helper.istWertIn(info.ts.mandant, 3D, 6D)) {
            // Mandants 3 and 6 get brm 1 unconditionally, replacing any input before the later
            // stages read it.
            info.ts.brm = 1;
        } else {
            if (!Helper.istWertIn(info.ts.brm, 0D, 1D, 2D, 3D, 4D, 5D)) {
                //prueft 3520:
                Meldung.fehler(3520, "TSBRM", -1, -1, "", info);
                return 1;
            }

            // rab 120 excludes brm 1, and rab 140 excludes brm 1 and 2.
            if ((info.ts.rab == 120 && info.ts.brm == 1) || (info.ts.rab == 140 && Helper.istWertIn(info.ts.brm, 1D, 2D))) {
                // Prueft 3530:
                Meldung.fehler(3530, "TSBRM", -1, -1, "", info);
                return 1;
            }

            // In phase 2, rab 120 needs a minimum volume for brm 3 or 4: 1000 or 2000, or ten
            // times that for groups 75, 73, 70, 80 or tariff 521. Any other brm leaves 0, which
            // never fails for non-negative values.
            if (phase == 2 && info.ts.rab == 120) {
                oberePjGrenze7200 = 0;

                if (!Helper.istWertIn(info.ts.g, 75D, 73D, 70D, 80D) && info.ts.f != 521) {
                    if (info.ts.brm == 4) {
                        oberePjGrenze7200 = 2000;
                    } else if (info.ts.brm == 3) {
                        oberePjGrenze7200 = 1000;
                    }
                } else {
                    if (info.ts.brm == 4) {
                        oberePjGrenze7200 = 20000;
                    } else if (info.ts.brm == 3) {
                        oberePjGrenze7200 = 10000;
                    }
                }

                double Zahl1;
                // The volume is netbeen for var.zw 5 and netbeen * zw * hv.t otherwise; for
                // example, 50 * 12 * 3 = 1800 fails a floor of 2000 with 3512. Groups 82/83 and
                // the remaining groups compare contract.vs instead.
                if (info.var.zw == 5) {
                    Zahl1 = info.var.netbeen;
                } else {
                    Zahl1 = info.var.netbeen * info.var.zw * info.hv.t;
                }

                if (Helper.istWertIn(info.ts.g, 70D, 80D) || Helper.istWertIn(info.ts.f, 50D, 521D)) {
                    if (Zahl1 < oberePjGrenze7200) {
                        //Prueft 3512:
                        Meldung.fehler(3512, "TSRAB", oberePjGrenze7200, -1, "", info);
                        return 1;
                    }
                } else if (Helper.istWertIn(info.ts.g, 82D, 83D)) {
                    if (contract.vs < oberePjGrenze7200) {
                        // Prueft 3514:
                        Meldung.fehler(3514, "TSRAB", oberePjGrenze7200, -1, "", info);
                        return 1;
                    }
                } else {
                    if (contract.vs < oberePjGrenze7200) {
                        Meldung.fehler(3510, "TSRAB", oberePjGrenze7200, -1, "", info);
                        return 1;
                    }
                }
            }
        }

        if (contract.vknameindkz) {
            // vknameindkz needs group 73, 75 or 83 and product.systemart 'P'.
            if (!Helper.istWertIn(info.ts.g, 73D, 75D, 83D) || product.systemart != 'P') {
                Meldung.fehler(3650, "vknameidkz", -1, -1, "", info);
                return 1;
            }
        }

        // The zw checks run when zw is positive or in phase 1. The allowed values 1, 2, 4, 12 and
        // 5 are then narrowed per mandant, model, tariff and group.
        if (info.var.zw > 0 || phase == 1) {
            if (!(Helper.istWertIn(info.var.zw, 1D, 2D, 4D, 12D, 5D))) {
                Meldung.fehler(3820, "ZW", -1, -1, "", info);
                return 1;
            }

            if (info.ts.modell == 4 && info.var.zw != 5) {
                Meldung.fehler(3824, "ZW", -1, -1, "", info);
                return 1;
            }

            // Mandants 3/6 and modell 3/10 need zw 5 when ts.s is set, and one of 1, 2, 4, 12 when
            // it is not.
            if ((Helper.istWertIn(info.ts.mandant, 3D, 6D) || Helper.istWertIn(info.ts.modell, 3D, 10D))) {
                if (info.ts.s) {
                    if (info.var.zw != 5) {
                        Meldung.fehler(3824, "ZW", -1, -1, "", info);
                        return 1;
                    }
                } else {
                    if (!Helper.istWertIn(info.var.zw, 1D, 2D, 4D, 12D)) {
                        Meldung.fehler(12250, "ZW", -1, -1, "", info);
                        return 1;
                    }
                }
            } else {
                if (info.ts.modell == 14 && !Helper.istWertIn(info.var.zw, 1D, 12D, 5D)) {
                    Meldung.fehler(12250, "ZW", -1, -1, "", info);
                    return 1;
                }

                // Tariff 300, group 'S' and modell 5/8/7 forbid zw 5, while 50, 60, 287, ts.s and
                // 'P' require it. In all other cases only tges 1 together with zw 1 fails.
                if (info.ts.f == 300 || info.ts.g == 'S' || Helper.istWertIn(info.ts.modell, 5D, 8D, 7D)) {
                    if (info.var.zw == 5) {
                        Meldung.fehler(3822, "ZW", -1, -1, "", info);
                        return 1;
                    }
                } else if (Helper.istWertIn(info.ts.f, 50D, 60D, 287D) || info.ts.s || info.ts.g == 'P') {
                    if (info.var.zw != 5) {
                        Meldung.fehler(3824, "ZW", -1, -1, "", info);
                        return 1;
                    }
                } else {
                    if (info.var.tges == 1 && info.var.zw == 1) {
                        Meldung.fehler(3824, "ZW", -1, -1, "", info);
                        return 1;
                    }
                }
            }
        }

        if (Helper.istWertIn(info.ts.g, 70D, 82D, 80D) && info.ts.f != 60) {
            // zwrt must be 1, 2, 4 or 12, and must be 12 for mandant 6 or for modell 5, 8 or 3.
            if (!Helper.istWertIn(info.var.zwrt, 1D, 2D, 4D, 12D)) {
                // Prueft 3800:
                Meldung.fehler(3800, "ZWRT", -1, -1, "", info);
                return 1;
            }

            if ((info.ts.mandant == 6 || Helper.istWertIn(info.ts.modell, 5D, 8D, 3D)) && info.var.zwrt != 12) {
                // Prueft 3802:
                Meldung.fehler(3802, "ZWRT", -1, -1, "", info);
                return 1;
            }
        }

        // kz.zuz1 needs art.rbasis 2. It is excluded for mandant 3 with zw 1 or 5 or var.bm 1, for
        // modell 5/8 with var.bm 1, and for zw 5, modell 10, groups 73/83 and tariffs 41 and 300.
        if (info.kz.zuz1) {
            if (info.art.rbasis != 2) {
                Meldung.fehler(4100, "RBASIS", -1, -1, "", info);
                return 1;
            }

            if (info.ts.mandant == 3 && (Helper.istWertIn(info.var.zw, 1D, 5D) || info.var.bm == 1)) {
                // Prueft 4102:
                Meldung.fehler(4102, "ZUZ1KZ", -1, -1, "", info);
                return 1;
            }

            if (Helper.istWertIn(info.ts.modell, 5D, 8D) && info.var.bm == 1) {
                // Prueft 4102:
                Meldung.fehler(4102, "ZUZ1KZ", -1, -1, "", info);
                return 1;
            }

            if (info.var.zw == 5 ||
                    info.ts.modell == 10 ||
                    Helper.istWertIn(info.ts.g, 73D, 83D) ||
                    Helper.istWertIn(info.ts.f, 41D, 300D)) {
                // Prueft 4102:
                Meldung.fehler(4102, "ZUZ1KZ", -1, -1, "", info);
                return 1;
            }
        }

        if (phase == 1) {
            // In phase 1, art.rbasis must be one of the values allowed by the first matching
            // branch. A contract that reaches the final branch passes only for group 'R' with one
            // of its listed values; every other such contract fails 2046.
            fehlerflag7200 = 1;

            if (info.ts.mandant == 3) {
                if (Helper.istWertIn(info.art.rbasis, 2D)) {
                    fehlerflag7200 = 0;
                }
            } else {
                if (info.ts.f == 296) {
                    if (Helper.istWertIn(info.art.rbasis, 2D, 3D, 6D, 7D, 8D, 10D)) {
                        fehlerflag7200 = 0;
                    }
                } else if (info.ts.g == 'P') {
                    if (Helper.istWertIn(info.art.rbasis, 2D, 6D)) {
                        fehlerflag7200 = 0;
                    }
                } else if ((info.ts.g == 'F' || info.ts.h) && info.ts.modell == 2) {
                    if (Helper.istWertIn(info.art.rbasis, 2D, 3D, 6D, 7D, 8D)) {
                        fehlerflag7200 = 0;
                    }
                } else if (info.ts.g == 'F' || info.ts.h) {
                    if (Helper.istWertIn(info.art.rbasis, 2D)) {
                        fehlerflag7200 = 0;
                    }
                } else if (info.ts.g == 'K') {
                    if (Helper.istWertIn(info.art.rbasis, 1D, 2D, 3D)) {
                        fehlerflag7200 = 0;
                    }
                } else if (info.ts.g == 'I') {
                    if (Helper.istWertIn(info.art.rbasis, 1D, 2D, 4D)) {
                        fehlerflag7200 = 0;
                    }
                } else if (info.ts.modell == 4) {
                    if (Helper.istWertIn(info.art.rbasis, 2D)) {
                        fehlerflag7200 = 0;
                    }
                } else if (info.ts.s || info.ts.modell == 11) {
                    if (Helper.istWertIn(info.art.rbasis, 2D, 6D, 8D)) {
                        fehlerflag7200 = 0;
                    }
                } else if (info.ts.g == 'S') {
                    if (Helper.istWertIn(info.art.rbasis, 0D, 2D, 6D)) {
                        fehlerflag7200 = 0;
                    }
                } else {
                    if (info.ts.g == 'R' && Helper.istWertIn(info.art.rbasis, 2D, 3D, 6D, 7D, 8D)) {
                        fehlerflag7200 = 0;
                    }
                }
            }

            if (fehlerflag7200 == 1) {
                Meldung.fehler(2046, "RBASIS", -1, -1, "", info);
                return 1;
            }

            int anzahlFluegel = 0;

            // rbasis 3 cannot be combined with art.gw 14.
            if (info.art.rbasis == 3 && info.art.gw == 14) {
                Meldung.fehler(6608, "RBASIS", -1, -1, "", info);
                return 1;
            }
        }

        // Allowed todrbez values are 0/1/3 for mandant 3, 0/3 for mandant 6, 0/2 for group 80, and
        // 0/1/2 otherwise. Modell 11 then rejects 2 and 3, and tariff 295 with art.verwandt 2
        // needs 0.
        if (Helper.istWertIn(info.ts.g, 70D, 82D, 80D) && info.ts.f != 60) {
            if (info.ts.mandant == 3) {
                if (!Helper.istWertIn(info.art.todrbez, 0D, 1D, 3D)) {
                    // Prueft 6900:
                    Meldung.fehler(6900, "TODRBEZ", -1, -1, "", info);
                    return 1;
                }
            } else if (info.ts.mandant == 6) {
                if (!Helper.istWertIn(info.art.todrbez, 0D, 3D)) {
                    // Prueft 6900:
                    Meldung.fehler(6900, "TODRBEZART", -1, -1, "", info);
                    return 1;
                }
            } else {
                if (Helper.istWertIn(info.ts.g, 80D)) {
                    if (!Helper.istWertIn(info.art.todrbez, 0D, 2D)) {
                        // Prueft 6900:
                        Meldung.fehler(6900, "TODRBEZART", -1, -1, "", info);
                        return 1;
                    }
                } else {
                    if (!Helper.istWertIn(info.art.todrbez, 0D, 1D, 2D)) {
                        // Prueft 6900:
                        Meldung.fehler(6900, "TODRBEZ", -1, -1, "", info);
                        return 1;
                    }
                }
            }

            if (info.ts.modell == 11 && (info.art.todrbez == 2 || info.art.todrbez == 3)) {
                // Prueft 6902:
                Meldung.fehler(6902, "TODRBEZ", -1, -1, "", info);
                return 1;
            }

            if (info.ts.f == 295 && info.art.verwandt == 2) {
                if (info.art.todrbez != 0) {
                    // Prueft 6904:
                    Meldung.fehler(6904, "TODRBEZ", -1, -1, "", info);
                    return 1;
                }
            }
        }

        // A positive delta is rejected outside groups 70, 82 and 80, and for modell 11 in any
        // group.
        if (!Helper.istWertIn(info.ts.g, 70D, 82D, 80D)) {
            if (contract.delta > 0D) {
                // Prueft 6800:
                Meldung.fehler(6800, "DELTA", -1, -1, "", info);
                return 1;
            }
        }

        if (info.ts.modell == 11) {
            if (contract.delta > 0D) {
                // Prueft 6800:
                Meldung.fehler(6800, "DELTA", -1, -1, "", info);
                return 1;
            }
        }

        // For group 'S', a positive BUZ end age must be at least 63 for modell 3/10/12, or at
        // least 60 for tariffs 705/715.
        if (info.ts.g == 'S') {
            if (Helper.istWertIn(info.ts.modell, 3D, 10D, 12D)) {
                if (contract.endxbz < 63 && contract.endxbz > 0) {
                    // Prueft 7122:
                    Meldung.fehler(7122, "BZKLASSE", -1, -1, "", info);
                    return 1;
                }
            } else {
                if (Helper.istWertIn(info.ts.f, 705D, 715D)) {
                    if (contract.endxbz < 60 && contract.endxbz > 0) {
                        // Prueft 7120:
                        Meldung.fehler(7120, "BZKLASSE", -1, -1, "", info);
                        return 1;
                    }
                }
            }

            if (!Helper.istWertIn(info.ts.modell, 3D, 10D, 12D)) {
                if (contract.ebz > 0D) {
                    if (!info.kz.dyn && info.art.version != 2) {
                        // Pruefung 7164:
                        Meldung.fehler(7164, "DYNKZ", -1, -1, "", info);
                        return 1;
                    }
                }
            }

            if (contract.ebz > 0D && contract.kmbz > 0) {
                // Pruefung 7166:
                Meldung.fehler(7166, "EBZ", -1, -1, "", info);
                return 1;
            }
        }

        // wekz is allowed only for tariffs 60, 294, 295, 296, 750 and 751, or for modell 2 with
        // ts.s.
        if (!Helper.istWertIn(info.ts.f, 60D, 294D, 295D, 296D, 750D, 751D) && contract.wekz) {
            if (!info.ts.s || info.ts.modell != 2) {
                // Pruefung 6988:
                Meldung.fehler(6988, "WEZINS", -1, -1, leer, info);
                return 1;
            }
        }

        if (Helper.istWertIn(info.ts.g, 70D, 80D) || Helper.istWertIn(info.ts.f, 531D) || info.art.gw == 27 || info.ts.g == 'S' && info.art.gw == 5) {
            // Fund shares must add up to exactly 100, and each positive risk class must be 1..7.
            // The loop runs over contract.PRANLFONDS and indexes info.risikoklasseFonds with the
            // same index, so that array must be at least as long. fehlerflag7200 is reused here as
            // the running sum.
            fehlerflag7200 = 0;
            for (int i = 0; i < contract.PRANLFONDS.length; i++) {
                if (info.risikoklasseFonds[i] > 0) {
                    if (!Helper.istWertIn(info.risikoklasseFonds[i], 1D, 2D, 3D, 4D, 5D, 6D, 7D)) {
                        // Prueft 6986:
                        Meldung.fehler(6986, "RISIKOKLASSEFONDS", -1, -1, "", info);
                        return 1;
                    }
                }

                fehlerflag7200 += contract.PRANLFONDS[i];
            }

            if (fehlerflag7200 != 100) {
                // Prueft 6980:
                Meldung.fehler(6980, "PRANLFONDS", 100, 100, "", info);
                return 1;
            }
        }

        if (contract.bestofkz) {
            // best-of is allowed only for tariff 295 outside modell 5/8/11/7 and without
            // art.verwandt.
            if (info.ts.f != 295 || (info.ts.f == 295 && (Helper.istWertIn(info.ts.modell, 5D, 8D, 11D, 7D) || info.art.verwandt > 0))) {
                // Pruefung 6750:
                Meldung.fehler(6750, "BESTOFKZ", -1, -1, "", info);
                return 1;
            }
        }

        if (info.ts.g == 'P') {
            // pflPaket 1..5 passes the first check; 4 and 5 then give notice 7302 for version 2
            // and error 7300 otherwise.
            if (!Helper.istWertIn(info.pflPaket, 1D, 2D, 3D, 4D, 5D)) {
                // Pruefung 7300:
                Meldung.fehler(7300, "PFLPAKET", -1, -1, "", info);
                return 1;
            }

            if (info.art.version == 2) {
                if (!Helper.istWertIn(info.pflPaket, 1D, 2D, 3D)) {
                    // Hinweis 7302
                    Meldung.hinweis(7302, "PFLPAKET", -1D, -1D, "", info);
                }
            } else {
                if (!Helper.istWertIn(info.pflPaket, 1D, 2D, 3D)) {
                    Meldung.fehler(7300, "PFLPAKET", -1, -1, "", info);
                    return 1;
                }
            }
        }

        if (!info.ts.s && !Helper.istWertIn(info.ts.f, 531D)) {
            // art.gw rules per group, skipped for ts.s and tariff 531. Each switch rejects values
            // without a case unless phase is 0.
            if (info.ts.g == 'K') {
                switch (info.art.gw) {
                    case 12:
                        if (!info.ts.h) {
                            Meldung.fehler(6600, "GWART", -1, -1, "", info);
                            return 1;
                        }
                        break;
                    case 20:
                        if (info.ts.h) {
                            Meldung.fehler(6600, "GWART", -1, -1, "", info);
                            return 1;
                        }
                        break;
                    case 21:
                        if (info.ts.f != 200) {
                            // prueft 6600:
                            Meldung.fehler(6600, "GWART", -1, -1, "", info);
                            return 1;
                        }

                        if (!Helper.istWertIn(info.ts.modell, 3D, 2D, 10D, 12D)) {
                            // prueft 6610:
                            Meldung.fehler(6610, "GWART", -1, -1, "", info);
                            return 1;
                        }
                        break;
                    case 27:
                        if (info.ts.h) {
                            Meldung.fehler(6600, "GWART", -1, -1, "", info);
                            return 1;
                        }
                        if (info.ts.modell == 10) {
                            Meldung.fehler(6600, "GWART", -1, -1, "", info);
                            return 1;
                        }
                        break;
                    default:
                        if (phase != 0) {
                            Meldung.fehler(6600, "GWART", -1, -1, "", info);
                            return 1;
                        }
                        break;
                }


            } else if (info.ts.g == 'I') {
                switch (info.art.gw) {
                    case 15:
                        break;
                    case 17:
                        if (info.var.zw == 5) {
                            // prueft 6606:
                            Meldung.fehler(6606, "GWART", -1, -1, "", info);
                            return 1;
                        }
                        // For art 17, tariff 430 needs hv.t >= hv.ns and hv.nk <= 0. After that,
                        // for tariffs other than 410, 430 and 460, an hv.t below hv.n fails 6602.
                        if (info.hv.t >= info.hv.ns && 0 >= info.hv.nk || info.ts.f != 430) {
                            if (info.hv.t < info.hv.n && info.ts.f != 410 && info.ts.f != 430 && info.ts.f != 460)
                            {
                                // prueft 6602:
                                Meldung.fehler(6602, "GWART", -1, -1, "", info);
                                return 1;
                            }
                        } else {
                            // prueft 6602:
                            Meldung.fehler(6602, "GWART", -1, -1, "", info);
                            return 1;
                        }
                        break;
                    default:
                        if (phase != 0) {
                            Meldung.fehler(6600, "GWART", -1, -1, "", info);
                            return 1;
                        }
                        break;
                }

            } else if (info.ts.h) {
                switch (info.art.gw) {
                    case 12:
                        break;
                    case 27:
                        if (info.ts.modell == 10) {
                            Meldung.fehler(6600, "GWART", -1, -1, "", info);
                            return 1;
                        }
                        break;
                    default:
                        if (phase != 0) {
                            Meldung.fehler(6600, "GWART", -1, -1, "", info);
                            return 1;
                        }
                        break;
                }

            } else if (info.ts.g == 'R') {
                switch (info.art.gw) {
                    case 20:
                        break;
                    case 21:
                        if (info.ts.f == 521) {
                            Meldung.fehler(6600, "GWART", -1, -1, "", info);
                            return 1;
                        }

                        if (!Helper.istWertIn(info.ts.modell, 3D, 2D, 10D, 12D)) {
                            // prueft 6610:
                            Meldung.fehler(6610, "GWART", -1, -1, "", info);
                            return 1;
                        }
                        break;
                    case 27:
                        if (info.ts.modell == 4) {
                            Meldung.fehler(6600, "GWART", -1, -1, "", info);
                            return 1;
                        }
                        if (info.ts.modell == 10) {
                            Meldung.fehler(6600, "GWART", -1, -1, "", info);
                            return 1;
                        }
                        break;
                    default:
                        if (phase != 0) {
                            Meldung.fehler(6600, "GWART", -1, -1, "", info);
                            return 1;
                        }
                        break;
                }

            } else if (info.ts.g == 'S') {
                switch (info.art.gw) {
                    case 2:
                        if (info.var.zw == 5) {
                            Meldung.fehler(6606, "GWART", -1, -1, "", info);
                            return 1;
                        }
                        if (info.ts.modell == 3) {
                            Meldung.fehler(6600, "GWART", -1, -1, "", info);
                            return 1;
                        }
                        break;
                    case 3:
                        break;
                    case 5:
                        if (info.var.zw == 5) {
                            Meldung.fehler(6606, "GWART", -1, -1, "", info);
                            return 1;
                        }
                        if (info.kz.tarifbz == TarifBUZ.EUZ) {
                            // prueft 6600:
                            Meldung.fehler(6600, "GWART", -1, -1, "", info);
                            return 1;
                        }
                        break;
                    case 6:
                        if (info.var.zw == 5) {
                            Meldung.fehler(6606, "GWART", -1, -1, "", info);
                            return 1;
                        }
                        break;
                    default:
                        if (phase != 0) {
                            Meldung.fehler(6600, "GWART", -1, -1, "", info);
                            return 1;
                        }
                        break;
                }

            }
        }


        if (info.kz.dyn) {
            // Dynamics are excluded (6552) for zw 5, mandant 3, the listed tariffs, group 'P' and
            // ages above 66. Group 'S' with contract.x above 49 also fails, as does an xb of 0..6
            // or an xbmp of 1..6, the latter except for version 2 or groups 82/70.
            if (info.var.zw == 5 || info.ts.mandant == 3 || Helper.istWertIn(info.ts.f, 41D, 287D, 410D, 430D, 460D) || info.ts.g == 'P' || Math.max(info.var.x, info.var.xmp) > 66) {
                Meldung.fehler(6552, "DYNKZ", -1, -1, "", info);
                return 1;
            } else if (info.ts.g == 'S' && contract.x > 49) {
                Meldung.fehler(6552, "DYNKZ", -1, -1, "", info);
                return 1;
            } else if (info.art.version != 2 && !Helper.istWertIn(info.ts.g, 82D, 70D) && ((0 <= info.var.xb && info.var.xb < 7) || (0 < info.var.xbmp && info.var.xbmp < 7))) {
                Meldung.fehler(6552, "DYNKZ", -1, -1, "", info);
                return 1;
            } else if ((0 < info.var.tges && info.var.tges < 5) || (phase == 1 && info.hv.t < 5)) {
                // A tges between 1 and 4, or an hv.t under 5 in phase 1, gives 6574.
                Meldung.fehler(6574, "DYNKZ", -1, -1, "", info);
                return 1;
            } else {
                fehlerflag7200 = 0;
                // Allowed art.dyn values by model and tariff. Value 4 is offered only with
                // 295/296/521, plus 294 for modell 3 or mandant 6 and 750 in the generic branch;
                // modell 5/8/7 allow only 3.
                if (info.ts.modell == 12) {
                    if (Helper.istWertIn(info.ts.f, 295D, 296D, 521D)) {
                        if (!Helper.istWertIn(info.art.dyn, 1D, 3D, 4D)) {
                            fehlerflag7200 = 1;
                        }
                    } else {
                        if (!Helper.istWertIn(info.art.dyn, 1D, 3D)) {
                            fehlerflag7200 = 1;
                        }
                    }
                } else if (info.ts.modell == 10) {
                    if (Helper.istWertIn(info.ts.f, 295D, 296D, 521D)) {
                        if (!Helper.istWertIn(info.art.dyn, 3D, 4D)) {
                            fehlerflag7200 = 1;
                        }
                    } else {
                        if (!Helper.istWertIn(info.art.dyn, 3D)) {
                            fehlerflag7200 = 1;
                        }
                    }
                } else if (info.ts.modell == 3 || info.ts.mandant == 6) {
                    if (Helper.istWertIn(info.ts.f, 294D, 295D, 296D, 521D)) {
                        if (!Helper.istWertIn(info.art.dyn, 2D, 3D, 4D)) {
                            fehlerflag7200 = 1;
                        }
                    } else {
                        if (!Helper.istWertIn(info.art.dyn, 2D, 3D)) {
                            fehlerflag7200 = 1;
                        }
                    }
                } else if (Helper.istWertIn(info.ts.modell, 5D, 8D, 7D)) {
                    if (!Helper.istWertIn(info.art.dyn, 3D)) {
                        fehlerflag7200 = 1;
                    }
                } else {
                    if (Helper.istWertIn(info.ts.f, 295D, 296D, 521D, 750D)) {
                        if (!Helper.istWertIn(info.art.dyn, 1D, 3D, 4D)) {
                            fehlerflag7200 = 1;
                        }
                    } else {
                        if (!Helper.istWertIn(info.art.dyn, 1D, 3D)) {
                            fehlerflag7200 = 1;
                        }
                    }
                }

                if (fehlerflag7200 == 1) {
                    Meldung.fehler(6554, "DYNART", -1, -1, "", info);
                    return 1;
                }

                // art.dyn 4 with valuation.been above 3000 / zw limits prdyn to 10; zw 12, for
                // example, puts the threshold at 250.
                if (info.art.dyn == 4 && valuation.been > 3000D / info.var.zw) {
                    if (contract.prdyn > 10) {
                        Meldung.fehler(6556, "PRDYN", -1, -1, "", info);
                        return 1;
                    }
                }
            }
        }


        return Helper.istFehler(info);
    }

}
