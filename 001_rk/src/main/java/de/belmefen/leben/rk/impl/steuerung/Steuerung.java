/*
 * Runs one complete tariff calculation on shared mutable structures that are handed down by
 * reference. The entry point is startTarif or tarifBerechnung, which converts and reads the
 * inputs, checks plausibility and sets the constants, and then calls rechnen. rechnen fills
 * several result targets (va.ind, va.indod and va.norm) by calling rechnenU again and again.
 * rechnenU sends each run to the hybrid, fund or classic path. Between runs, rechnen saves and
 * restores rates, dynamics flags and payment vectors, because each run overwrites them. rechnenInd
 * repeats a run with the keinesd and keinebw switches and stores the differences as separate
 * shares.
 */
package de.belmefen.leben.rk.impl.steuerung;

import de.belmefen.leben.rk.impl.Meldung;
import de.belmefen.leben.rk.impl.Sozialdaten;
import de.belmefen.leben.rk.impl.TarifwerkSpezifisch;
import de.belmefen.leben.rk.impl.ausgaben.Ausgaben;
import de.belmefen.leben.rk.impl.beitrag.Beitrag;
import de.belmefen.leben.rk.impl.dynhybrid.DynHybrid;
import de.belmefen.leben.rk.impl.eingaben.Eingaben;
import de.belmefen.leben.rk.impl.flexklassik.FlexKlassik;
import de.belmefen.leben.rk.impl.formelsammlung.Formelsammlung;
import de.belmefen.leben.rk.impl.hybrid.Hybrid;
import de.belmefen.leben.rk.impl.konstanten.Konstanten;
import de.belmefen.leben.rk.impl.kosten.Kosten;
import de.belmefen.leben.rk.impl.kosten.PIA;
import de.belmefen.leben.rk.impl.model.Gewinn;
import de.belmefen.leben.rk.impl.model.HVi;
import de.belmefen.leben.rk.impl.model.HVm;
import de.belmefen.leben.rk.impl.model.RW;
import de.belmefen.leben.rk.impl.plausibilitaeten.Plausibilitaeten;
import de.belmefen.leben.rk.impl.reserve.Reserve;
import de.belmefen.leben.rk.impl.ueberschuesse.Gewinnverteilungsplan;
import de.belmefen.leben.rk.impl.ueberschuesse.Ueberschuesse;
import de.belmefen.leben.rk.impl.verlauf.Verlauf;
import de.belmefen.leben.rk.model.DTa;
import de.belmefen.leben.rk.model.GLe;
import de.belmefen.leben.rk.model.HVa;
import de.belmefen.leben.rk.model.HVe;
import de.belmefen.leben.rk.model.INF;
import de.belmefen.leben.rk.model.KOa;
import de.belmefen.leben.rk.priip.model.PPi;
import de.belmefen.leben.rk.produkt.ProduktmodellIF;
import de.belmefen.leben.rk.util.Helper;
import de.belmefen.leben.rk.util.MEMCPY;
import de.belmefen.leben.rk.util.MEMSET;

/**
 * Steuerung des Rechenkerns.
 */
public final class Steuerung {

    /**
     * All collaborators are final and shared by every calculation this instance runs. Any state
     * they keep therefore carries from one call to the next.
     */
    private final ProduktmodellIF produktmodell;
    private final Ueberschuesse ueberschuesse;
    private final Gewinnverteilungsplan gwvp;
    private final Verlauf verlauf;
    private final Eingaben eingaben;
    private final Konstanten konstanten;
    private final Plausibilitaeten plausibilitaeten;
    private final Sozialdaten sozialdaten;
    private final Ausgaben ausgaben;
    private final FlexKlassik flexKlassik;
    private final DynHybrid dynHybrid;
    private final Hybrid hybrid;

    /**
     * Takes the externally built collaborators and builds the rest itself. The dependent objects
     * are created in order: Verlauf first, then DynHybrid (which needs Verlauf), then FlexKlassik
     * (which needs DynHybrid).
     */
    public Steuerung(ProduktmodellIF produktmodell,
                     Ueberschuesse ueberschuesse, Gewinnverteilungsplan gwvp,
                     Eingaben eingaben, Konstanten konstanten,
                     Sozialdaten sozialdaten, Hybrid hybrid) {
        this.produktmodell = produktmodell;
        this.ueberschuesse = ueberschuesse;
        this.gwvp = gwvp;
        this.eingaben = eingaben;
        this.konstanten = konstanten;
        this.sozialdaten = sozialdaten;
        this.hybrid = hybrid;
        // These constructor calls must stay in this order, because each one takes the object
        // created just before it as an argument.
        this.verlauf = new Verlauf(ueberschuesse);
        this.dynHybrid = new DynHybrid(ueberschuesse, verlauf, hybrid);
        this.flexKlassik = new FlexKlassik(ueberschuesse, dynHybrid);
        this.plausibilitaeten = new Plausibilitaeten(produktmodell, sozialdaten);
        this.ausgaben = new Ausgaben(produktmodell, sozialdaten);
    }

    /* ================================================================== */
    /* globale Funktionen                                                   */
    /* ================================================================== */

    private void abAble(HVe ve, HVm vm, HVi vi, PPi pi) {
        // Derives the start sum vi.hv.VS[0] from the target value ve.able, then refines it with
        // abAbleU runs. fehlerneu marks the cases where the bonus preset is dropped and a plain
        // two-pass refinement follows.
        boolean fehlerneu = false;
        double ablef = 0.0, rzwf = 0.0, piaf = 0.0;
        double vssave = 0.0, equivalenz = 0.0;
        double ri;

        // ri is the rate for compounding ablef below. It is the FZINS entry at indZins when gw is
        // 27, and the first anzi entry otherwise.
        ri = (vi.art.gw == 27) ? vi.FZINS[vi.indZins] : vi.uko.anzi[1][1];

        // For g 'K' the target is used directly as the first guess. Otherwise it is divided by the
        // equivalence factor ka + wiz.pr*kawiz + waz.pr*kawaz. Example: able 10000, ka 1.25,
        // wiz.pr 0.1, kawiz 2 and no waz give 10000/1.45 ≈ 6896.55 before RDVS rounding. A zero
        // factor yields a sum of 0 rather than a division by zero.
        if (vi.ts.g == 'K') {
            vi.hv.VS[0] = ve.able;
        } else {
            equivalenz = vi.var.ka + vi.wiz.pr * vi.var.kawiz + vi.waz.pr * vi.var.kawaz;
            if (equivalenz != 0) {
                vi.hv.VS[0] = Formelsammlung.RDVS(ve.able / equivalenz, vi.var.zwrt);
            } else {
                vi.hv.VS[0] = 0;
            }
        }

        // A positive preset br.vsvorg is kept only if it fits. It is dropped, and br.pr is set to
        // br.prmax, when it reaches the target, when its compounded value passes 80% of the
        // target, or when prmax times the sum is still below it.
        if (0 < vi.br.vsvorg) {
            if (ve.able <= vi.br.vsvorg) {
                vi.br.vsvorg = 0;
                vi.br.pr = vi.br.prmax;
                fehlerneu = true;
            } else {
                // A first run without deduction returns the accumulated value, which is compounded
                // over the hv.n - br.n years between the two durations. Example: ri 0.02 over 5
                // years multiplies it by about 1.104.
                ablef = abAbleU(ve, vi, vm, pi, ve.able, 0) * Helper.pot(1 + ri, vi.hv.n - vi.br.n);
                if (0.8 * ve.able < ablef) {
                    vi.br.vsvorg = 0;
                    vi.br.pr = vi.br.prmax;
                    fehlerneu = true;
                } else {
                    // The second run deducts ablef from the target and computes on a copy with the
                    // preset and bonus rate set to zero, so the sum covers only able - ablef.
                    abAbleU(ve, vi, vm, pi, ve.able, ablef);
                    // If the preset still fits after that run, one more run without deduction
                    // re-derives the sum with the preset in place.
                    if (vi.br.prmax * vi.hv.VS[0] < vi.br.vsvorg) {
                        vi.br.vsvorg = 0;
                        vi.br.pr = vi.br.prmax;
                        fehlerneu = true;
                    } else abAbleU(ve, vi, vm, pi, ve.able, 0);
                }
            }
        } else fehlerneu = true;

        // When the preset was dropped or never set, and no error is flagged, two plain runs
        // follow. Each run rescales the sum by target over computed value, so the second run
        // corrects the first run's remaining proportional gap.
        if (fehlerneu && (0 == Helper.istFehler(vi))) {
            abAbleU(ve, vi, vm, pi, ve.able, 0);
            abAbleU(ve, vi, vm, pi, ve.able, 0);
        }
    }

    private double abAbleU(HVe ve, HVi vi, HVm vm, PPi pi, double able, double abzug) {
        // Works on a full copy vi1, so the model run can change anything in the copy. The only
        // field written back to the caller's vi is hv.VS[0].
        double rzwf = 0;
        double[][] piaf = new double[4][6];
        RW rechenwerte = new RW();
        HVa va = new HVa();
        HVi vi1 = new HVi();

        MEMCPY.memcpyHVi(vi1, vi);
        // With a positive deduction the copy runs without bonus preset or bonus rate.
        if (0 < abzug) {
            vi1.br.vsvorg = 0;
            vi1.br.pr = 0;
        }

        Gewinn gewinn = new Gewinn();
        Gewinn gewinnneu = new Gewinn();

        // The fresh HVa starts empty, so the premium sum, dynamics and model run all write into
        // its own va.ind.
        SUMMEBEITRAG(vi1, va, va.ind);
        Beitrag.dynamik(ve, vi1, va, va.ind);

        // The model run's return value is handed back unchanged. abAble uses it as the amount to
        // deduct.
        double ablef = verlauf.modellrechnung(ve, va, vm, vi1, va.ind, pi,
                gewinn, gewinnneu, piaf, rechenwerte);

        // Rescales proportionally: new sum = copy's sum × (able - abzug) / computed ABLE. Example:
        // 6896.55 × 10000 / 9800 ≈ 7037.30 before RDVS. If the copy flagged an error, the caller's
        // sum stays untouched; a zero computed value sets it to 0.
        if (0 == Helper.istFehler(vi1)) {
            if (va.ind.ABLE[1][vi1.indZins] != 0) {
                vi.hv.VS[0] = Formelsammlung.RDVS(
                        vi1.hv.VS[0] * (able - abzug) / va.ind.ABLE[1][vi1.indZins], vi1.var.zwrt);
            } else {
                vi.hv.VS[0] = 0;
            }
        }
        return ablef;
    }

    /**
     * Turns the target ve.grg into a sum. For ts.s the sum is set directly; otherwise an
     * equivalent target able is built and passed to abAble.
     */
    private void abGRG(HVe ve, HVa va, HVm vm, HVi vi, PPi pi) {
        double vsgrg = 0, rka = 0, x = 0, vssave = 0, rzwf = 0;

        // MUER is filled for the age at the end of the term, x + n, because the sum below depends
        // on its first entry.
        ueberschuesse.MUERSATZBELEGEN(ve.x + vi.hv.n, ve, va, vi, vi.uko.MUER);
        // vsgrg = zwrt × grg / (1 + MUER[1]), rounded by RDVS. Example: zwrt 12, grg 500 and
        // MUER[1] 0.02 give 6000/1.02 ≈ 5882.35.
        vsgrg = Formelsammlung.RDVS(vi.var.zwrt * ve.grg / (1 + vi.uko.MUER[1]), vi.var.zwrt);

        if (vi.ts.s) {
            vi.hv.VS[0] = vsgrg;
        } else {
            // rka and both AXYNWd factors are taken at age x + n. The two AXYNWd values are each
            // raised by gamma4 and weighted by the wiz and waz rates.
            rka = Beitrag.rechKA(vi, vi.var.x + vi.hv.n, vi.kom.ktxrr, vi.kom.ktxrd, vi.ir);
            x = (1 + vi.hv.kos.gamma4) *
                    Formelsammlung.AXYNWd(vi.kom.ktwaz, vi.kom.ktxy, vi.var.x + vi.hv.n, 0);
            double xWiz = (1 + vi.hv.kos.gamma4) *
                    Formelsammlung.AXYNWd(vi.kom.ktwiz, vi.kom.ktxy, vi.var.x + vi.hv.n, 0);
            // The resulting able (rounded to 2 decimals) overwrites ve.able, so abAble then
            // iterates against this derived target and not an input value.
            ve.able = Helper.ru(vsgrg * (rka + vi.wiz.pr * xWiz + vi.waz.pr * x), 2);
            abAble(ve, vm, vi, pi);
        }
    }

    /**
     * Sets vi.hv.VS[0] according to art.rbasis, adds a death-cover rider where needed, and fills
     * the premium totals into inf. Returns the final sum.
     */
    private double tarifierung(GLe le, HVe ve,
                               HVa va, HVm vm, HVi vi,
                               INF inf, DTa ta, PPi pi) {
        double rka = 0, rkaWiz = 0, x = 0, equivalenz = 0, vssave = 0, rzwf = 0;
        final double vsidterg = 100000.0;

        // vtrda survives only for inf.ID 3; every other target starts with it at 0.
        if (inf.ID != 3) vi.var.vtrda = 0;

        // Value 3 goes through abAble and 8 through abGRG. Value 7 divides KAENHV[0] by the same
        // weighted factor abGRG builds; a zero factor gives a sum of 0. Other values keep the
        // incoming sum.
        if (vi.art.rbasis == 3) {
            abAble(ve, vm, vi, pi);
        } else if (vi.art.rbasis == 8) {
            abGRG(ve, va, vm, vi, pi);
        } else if (vi.art.rbasis == 7) {
            rka = Beitrag.rechKA(vi, vi.var.x + vi.hv.n, vi.kom.ktxrr, vi.kom.ktxrd, vi.ir);
            rkaWiz = (1 + vi.hv.kos.gamma4) * Formelsammlung.AXYNWd(vi.kom.ktwiz, vi.kom.ktxy, vi.var.x + vi.hv.n, 0);
            x = (1 + vi.hv.kos.gamma4) * Formelsammlung.AXYNWd(vi.kom.ktwaz, vi.kom.ktxy, vi.var.x + vi.hv.n, 0);
            equivalenz = rka + vi.wiz.pr * rkaWiz + vi.waz.pr * x;
            if (equivalenz != 0) vi.hv.VS[0] = Formelsammlung.RDVS(vi.var.KAENHV[0] / equivalenz, vi.var.zwrt);
            else vi.hv.VS[0] = 0;
        }

        // && binds tighter than ||, so rbasis 4 always enters. rbasis 1 or 3 enters only with g
        // 'K' and a rider (rz or rzmp) that has no rate or preset while the sum is below that
        // rider's target death cover.
        if ((vi.art.rbasis == 4) ||
                ((vi.art.rbasis == 1) || (vi.art.rbasis == 3)) && (vi.ts.g == 'K') &&
                        ((0 >= vi.rz.pr) && (0 >= vi.rz.vsvorg) && (vi.hv.VS[0] < ve.todsch) ||
                                (0 >= vi.rzmp.pr) && (0 >= vi.rzmp.vsvorg) && (vi.hv.VS[0] < ve.todschmp))) {
            abTodsch(le, ve, va, vm, vi, ta);
        }
        // For rbasis 2 the sum is iterated from the given net premium, with vsidterg passed as its
        // fixed argument.
        if (vi.art.rbasis == 2) {
            Beitrag.iterationVS(vi, va, inf, vi.var.netbeen, 0, vsidterg);
        }
        // Runs on every path, so netbeen and the kaen totals always match the final sum.
        SUMMEBEITRAG(vi, va, inf);
        return (vi.hv.VS[0]);
    }

    private double abTodschU1(HVi vi, double tfbon1, double tfbon2,
                              double grenze1, double grenze2, double todsch,
                              char tarifRZ, int r, int nk, int tugrp) {
        // Damped fixed-point search for the rate vsalt such that the cover todsch/(1+vsalt) is
        // consistent with what todRisiko returns for it. Each step averages the new value with the
        // old one. It stops when vsalt is within 1e-7 of vsnew cut to 2 decimals, or after 10
        // steps. If tfbon1 cut to 2 decimals is 0, no step runs and todsch is returned unchanged.
        double vsalt = 0, vsnew = 0;
        int k = 0;

        vsnew = tfbon1;
        while ((1E-7 < Math.abs(vsalt - Helper.abbr(vsnew, 2))) && k < 10) {
            vsalt = Verlauf.todRisiko(tfbon1, tfbon2, grenze1, grenze2,
                    todsch / (1 + vsnew), tarifRZ, r, nk, tugrp);
            vsnew = (vsalt + vsnew) / 2;
            k++;
        }
        // Example: with todsch 100000 and vsalt settling at 0.25, the result is 100000/1.25 =
        // 80000.
        return todsch / (1 + vsalt);
    }

    private void abTodsch(GLe le, HVe ve,
                          HVa va, HVm vm, HVi vi, DTa ta) {
        // Sets the sum or rider sums so that the target death cover ve.todsch (and ve.todschmp) is
        // reached. For g 'K' the inputs are re-read and the constants rebuilt afterwards.
        int nk = 0, k = 0;

        // nges and tges are reset from their presets before belegeZV reads ve.tges below.
        ve.nges = (short) vi.var.ngesvorg;
        ve.tges = (short) vi.var.tgesvorg;

        // For g 'I' and gw 15 the sum comes from the fixed-point search. With consortium split,
        // two searches with uko and uko1 are weighted by the BL and KON quotas, each rounded to
        // whole units, and then added. Other gw values take the larger of the two death covers.
        if (vi.ts.g == 'I') {
            if (vi.art.gw == 15) {
                if (vi.konsortkz) {
                    vi.hv.VS[0] = Helper.ru(vi.hv.konsortquoteBL * abTodschU1(vi, vi.uko.tfbon1, vi.uko.tfbon2,
                            vi.uko.grenze1risiko, vi.uko.grenze2risiko, ve.todsch, vi.var.tarifRZ, vi.hv.n, vi.hv.nk, vi.ts.f), 0) +
                            Helper.ru(vi.hv.konsortquoteKON * abTodschU1(vi, vi.uko1.tfbon1, vi.uko1.tfbon2,
                                    vi.uko1.grenze1risiko, vi.uko1.grenze2risiko, ve.todsch, vi.var.tarifRZ, vi.hv.n, vi.hv.nk, vi.ts.f), 0);
                } else {
                    vi.hv.VS[0] = Helper.ru(abTodschU1(vi, vi.uko.tfbon1, vi.uko.tfbon2, vi.uko.grenze1risiko, vi.uko.grenze2risiko,
                            ve.todsch, vi.var.tarifRZ, vi.hv.n, vi.hv.nk, vi.ts.f), 0);
                }
            } else vi.hv.VS[0] = Helper.ru(Math.max(ve.todsch, vi.var.todschmp), 0);
        } else {
            // f 41 takes todsch as the sum directly, before the g 'K' rider logic.
            if (vi.ts.f == 41) vi.hv.VS[0] = ve.todsch;
            else if (vi.ts.g == 'K') {
                // Adds the rz rider only when it has neither rate nor sum and the main sum falls
                // short of todsch. The rider then covers the gap.
                if ((0 >= vi.rz.pr) && (0 >= vi.rz.VS[0]) && (vi.hv.VS[0] < ve.todsch)) {
                    ve.rzvkz = true;
                    vi.kz.rzv = true;
                    // modell 2 and 12 force tariff 'F' unless it is already 'G'. Any value other
                    // than 'F' is then set to 'G', so only F or G remains.
                    if (((vi.ts.modell == 2) || (vi.ts.modell == 12)) && (vi.var.tarifRZ != 'G')) ve.TarifRZ = vi.var.tarifRZ = 'F';
                    if (ve.TarifRZ != 'F') {
                        ve.TarifRZ = 'G';
                        vi.var.tarifRZ = 'G';
                    }
                    // A default '0' rider type is replaced by 'S' with gwrz 2.
                    if (ve.gwrzart == '0') {
                        ve.gwrzart = 'S';
                        vi.art.gwrz = 2;
                    }
                    int dauerRZ;
                    // Without a given duration, the rider runs to the end age (85 for F, 75
                    // otherwise), capped by t and 45 years. Example: F, x 40 and t 30 give min(45,
                    // 30, 45) = 30. G, x 50 and t 30 give min(25, 30, 45) = 25. f 250 also caps by
                    // the end age minus xmp.
                    if (ve.nrz <= 0) {
                        int xobergr = ((vi.var.tarifRZ == 'F') ? 85 : 75);
                        dauerRZ = Math.min(Math.min(xobergr - ve.x, vi.hv.t), 45);
                        if (vi.ts.f == 250)
                            dauerRZ = Math.min(dauerRZ, xobergr - ve.xmp);
                    } else dauerRZ = ve.nrz;
                    // Only tariff F sets nk, to at least 1; otherwise nk keeps its current value.
                    if (vi.var.tarifRZ == 'F') nk = Math.max(1, ve.nkrz);
                    Eingaben.belegeZV(vi.rz, vi.hv, vi.ts.f, va.nvorphase, ve.tges, 1000, 0,
                            dauerRZ, nk, 0, 0, 1);
                    // Runs after belegeZV, so the constants see the rider data just written.
                    konstanten.konstanten(ve, va, vi, false);
                    if (vi.konsortkz) {
                        // The rider covers todsch minus the main sum, never below 0. When
                        // istWertIn matches f against 300 and 310, the main sum is not subtracted
                        // and the whole todsch is covered. The consortium path splits by quotas as
                        // for the main sum.
                        ve.vsrz = (long) (Helper.ru(vi.rz.konsortquoteBL * abTodschU1(vi, vi.uko.tfbon1rz, vi.uko.tfbon2rz,
                                vi.uko.grenze1risiko, vi.uko.grenze2risiko,
                                Math.max(ve.todsch - vi.hv.VS[0] * Helper.bool2int(!Helper.istWertIn(vi.ts.f, 300, 310)), 0),
                                vi.var.tarifRZ, dauerRZ, nk, vi.ts.f), 0) +
                                Helper.ru(vi.rz.konsortquoteKON * abTodschU1(vi, vi.uko1.tfbon1rz, vi.uko1.tfbon2rz,
                                        vi.uko1.grenze1risiko, vi.uko1.grenze2risiko,
                                        Math.max(ve.todsch - vi.hv.VS[0] * Helper.bool2int(!Helper.istWertIn(vi.ts.f, 300, 310)), 0),
                                        vi.var.tarifRZ, dauerRZ, nk, vi.ts.f), 0));
                    } else ve.vsrz = (long) Helper.ru(abTodschU1(vi, vi.uko.tfbon1rz, vi.uko.tfbon2rz,
                            vi.uko.grenze1risiko, vi.uko.grenze2risiko,
                            Math.max(ve.todsch - vi.hv.VS[0] * Helper.bool2int(!Helper.istWertIn(vi.ts.f, 300, 310)), 0),
                            vi.var.tarifRZ, dauerRZ, nk, vi.ts.f), 0);
                }
                // Same procedure for the rzmp rider against todschmp, but its nk test reads
                // tarifRZMP and its searches use rzmp.n and rzmp.nk. The gap here is always
                // todschmp minus the main sum.
                if ((0 >= vi.rzmp.pr) && (0 >= vi.rzmp.VS[0]) && (vi.hv.VS[0] < ve.todschmp)) {
                    ve.rzvkz = true;
                    vi.kz.rzv = true;
                    if (((vi.ts.modell == 2) || (vi.ts.modell == 12)) && (vi.var.tarifRZ != 'G')) ve.TarifRZ = vi.var.tarifRZ = 'F';
                    if (ve.TarifRZ != 'F') {
                        ve.TarifRZ = 'G';
                        vi.var.tarifRZ = 'G';
                    }
                    if (ve.gwrzart == '0') {
                        ve.gwrzart = 'S';
                        vi.art.gwrz = 2;
                    }
                    int dauerRZ;
                    if (ve.nrz <= 0) {
                        int xobergr = ((vi.var.tarifRZ == 'F') ? 85 : 75);
                        dauerRZ = Math.min(Math.min(xobergr - ve.x, vi.hv.t), 45);
                        if (vi.ts.f == 250)
                            dauerRZ = Math.min(dauerRZ, xobergr - ve.xmp);
                    } else dauerRZ = ve.nrz;
                    if (vi.var.tarifRZMP == 'F') nk = Math.max(1, ve.nkrz);
                    Eingaben.belegeZV(vi.rzmp, vi.hv, vi.ts.f, va.nvorphase, ve.tges, 1000, 0,
                            dauerRZ, nk, 0, 0, 2);
                    konstanten.konstanten(ve, va, vi, false);
                    if (vi.konsortkz) {
                        ve.vsrzmp = (long) (Helper.ru(vi.rz.konsortquoteBL * abTodschU1(vi, vi.uko.tfbon1rzmp, vi.uko.tfbon2rzmp,
                                vi.uko.grenze1risiko, vi.uko.grenze2risiko,
                                Math.max(ve.todschmp - vi.hv.VS[0], 0),
                                vi.var.tarifRZMP, vi.rzmp.n, vi.rzmp.nk, vi.ts.f), 0) +
                                Helper.ru(vi.rz.konsortquoteKON * abTodschU1(vi, vi.uko1.tfbon1rzmp, vi.uko1.tfbon2rzmp,
                                        vi.uko1.grenze1risiko, vi.uko1.grenze2risiko,
                                        Math.max(ve.todschmp - vi.hv.VS[0], 0),
                                        vi.var.tarifRZMP, vi.rzmp.n, vi.rzmp.nk, vi.ts.f), 0));
                    } else ve.vsrzmp = (long) Helper.ru(abTodschU1(vi, vi.uko.tfbon1rzmp, vi.uko.tfbon2rzmp,
                            vi.uko.grenze1risiko, vi.uko.grenze2risiko,
                            Math.max(ve.todschmp - vi.hv.VS[0], 0),
                            vi.var.tarifRZMP, vi.rzmp.n, vi.rzmp.nk, vi.ts.f), 0);
                }
                // Once neither rider sum is positive, the rider flag and nrz are cleared before
                // the inputs are re-read. Otherwise the inputs are re-read with the rider on, then
                // the constants and the per-mille premium are recomputed in that order.
                ve.vs = vi.hv.VS[0];
                if ((0 >= ve.vsrz) && (0 >= ve.vsrzmp)) {
                    ve.rzvkz = false;
                    ve.nrz = 0;
                    eingaben.eingaben(le, ve, va, vm, vi, ta);
                } else {
                    ve.rzvkz = true;
                    vi.kz.rzv = true;
                    eingaben.eingaben(le, ve, va, vm, vi, ta);
                    konstanten.konstanten(ve, va, vi, false);
                    Beitrag.promillebeitrag(ve, vi, va.nvorphase);
                }
            }
        }
    }

    /* ================================================================== */
    /* Ergebnisfunktions-Rahmen                                             */
    /* ================================================================== */

    public int tarifBerechnung(GLe le, HVe ve,
                               HVa va, HVm vm,
                               DTa ta, HVi vi, KOa oa,
                               PPi pi) {
        int nvorphase, plausart;

        // Takes over the test switch from ta and converts the tariff-specific variables before any
        // input is read.
        vi.kz.test = Helper.istTest(ta);         // Uebernahme Testschalter
        TarifwerkSpezifisch.varkonvert(le, ve, vi);

        // Bit 2 of art.rechnen asks for a calculation. The result part is wiped first, but
        // nvorphase is kept across the wipe because the calculation still needs it.
        if ((vi.art.rechnen & 2) == 2) {
            nvorphase = va.nvorphase;        // Vorphasendauer sichern
            MEMSET.memsetHVA(va);           // Ergebnisteil aller Daten löschen
            va.nvorphase = (short) nvorphase;
        }
        eingaben.eingaben(le, ve, va, vm, vi, ta);
        // Each later step runs only while no error is flagged. The error code itself comes from
        // FHANALYSE at the end, not from this local value.
        int err = Helper.istFehler(vi);
        if (err == 0) {
            // The first check uses mode 0 when rechnen is 1 and mode 1 otherwise. rechnen 2 skips
            // the checks entirely.
            plausart = (vi.art.rechnen == 1 ? 0 : 1);
            if (vi.art.rechnen != 2) {
                err = plausibilitaeten.plaus(plausart, le, ve, va, vi, vm);
            }
            // The calculation needs a clean check, bit 2 and a positive tariff number f. Constants
            // must be built before rechnen, and outputs are taken only after it.
            if ((err == 0) && ((vi.art.rechnen & 2) == 2) && (0 < vi.ts.f)) {
                konstanten.konstanten(ve, va, vi, false);
                rechnen(le, ve, va, vm, vi, ta, oa, pi);
                ausgaben.ausgabewerte(vi, ve, va, vm, ta, le);
                // For modell 0 with a dynamics type but zero dynamics duration, the with-dynamics
                // results are copied over the without-dynamics target.
                if ((vi.ts.modell == 0) && (vi.art.dyn > 0) && (ve.ndyn == 0)) {
                    MEMCPY.memcpyINF(va.ind, va.indod);
                }
                Ausgaben.ausgabeMaske(ve, va, vi);
                // The second check uses mode 2 instead of 1, again only when rechnen is not 2.
                plausart = (vi.art.rechnen == 1 ? 0 : 2);
                if (vi.art.rechnen != 2)
                    plausibilitaeten.plaus(plausart, le, ve, va, vi, vm);
            } else { // zumindest die Zinssaetze abspeichern
                // Without a calculation, only interest rates 1..5 are stored as percentages, along
                // with the maximum rates rounded to whole percent (0.05 becomes 5).
                for (int k = 1; k < 6; k++)
                    va.ZINS[k] = 100 * vi.FZINS[k];
                ve.prbzmax = (short) Helper.ru(100 * vi.br.prmax, 0);
                ve.pruzmax = (short) Helper.ru(100 * vi.uz.prmax, 0);
            }
        }
        // Runs on every path, including after errors, so the output always carries the preset
        // durations.
        ve.nges = (short) vi.var.ngesvorg;
        ve.tges = (short) vi.var.tgesvorg;
        // For modell 4 without ts.s, entry age and total duration are rebuilt from differences of
        // the bj, gj and ej fields, each only when both fields are positive. endx is then x plus
        // nges.
        if ((vi.ts.modell == 4) && !vi.ts.s) {
            if ((ve.bj > 0) && (ve.gj > 0))
                ve.x = (short) (ve.bj - ve.gj);
            if ((ve.bj > 0) && (ve.ej > 0))
                ve.nges = (short) (ve.ej - ve.bj);
            ve.endx = (short) (ve.x + ve.nges);
        }
        Helper.TAAUS(ve, vi);
        vm.ngesmax = vi.var.ngesmax;
        return Helper.FHANALYSE(le, vi);
    }

    /* ================================================================== */
    /* Produktberechnungen (in Vorwärtsrichtung)                            */
    /* ================================================================== */

    /**
     * Produktspezifische Funktion für die Berechnung in Vorwärtsrichtung,
     * klassisch und fondsgebunden.
     */
    private int rechnen(GLe le, HVe ve,
                        HVa va, HVm vm, HVi vi,
                        DTa ta, KOa oa, PPi pi) {
        // Runs the calculation passes in a fixed order: the main pass into va.ind (iterated for
        // two-stage products), an optional norm pass into va.norm, then a pass without dynamics
        // into va.indod, then a pass with dynamics into va.ind, and finally the cost figures. The
        // caller's data is reset between passes.
        double ks, zielwert = 0, equivalenz = 0;
        short ndyn2;
        long vsrz, vsuz;
        double[] dsVm = new double[121];
        double[] dsVmDyn = new double[121];
        double[] dsZuz = new double[121];
        double leafv;
        double rzw, wizpr, prbz, bzbrges;
        short prrz, pruz;
        boolean dynkz;
        int themehintg;
        int nkflex;
        HVi vi1 = new HVi();
        HVm vm1 = new HVm();
        HVa va1 = new HVa();
        HVe ve1 = new HVe();
        GLe le1 = new GLe();

        // These IDs mark the targets. klassik computes costs only for ID 0 and the profit plan
        // only for ID 1, and tarifierung keeps vtrda only for ID 3.
        va.ind.ID = 0;
        va.indod.ID = 1;
        va.norm.ID = 2;

        // Values that later passes overwrite are saved here and put back between passes.
        rzw = ve.rzw;
        nkflex = 0;
        wizpr = vi.wiz.pr;
        double beiBonus = vi.br.pr;

        // Unterscheidung zwischen zweistufigen und normalen Berechnungen
        if ((((vi.ts.h != true) && (vi.ts.g != 'F')) || (vi.ts.modell != 2)) &&
                !Helper.istWertIn(vi.ts.f, 296, 521)) {   // normale Berechnung in einem Vorgang
            // Single-stage case: every product that is not modell 2 with h or g 'F', and whose f
            // does not match 296 or 521.
            vi.art.inf = 3;
            rechnenU(le, ve, va, vm, vi, va.ind, ta, oa, pi);
            // After a pass that derived the sum from a target, rbasis becomes 1, so later passes
            // take that sum as given.
            if ((vi.art.rbasis == 3) || (vi.art.rbasis == 7) || (vi.art.rbasis == 8))
                vi.art.rbasis = 1;  // Anpassung des Parameters fuer folgende Rechnungen
        } else {
            if (vi.art.rbasis != 2) {
                hybrid.hybridBerechnungsbasen(ve, vi, vm, va);
                // k counts adjustment steps. zielwert is the input target that matches the
                // calculation basis rbasis.
                int k = 1;
                switch (vi.art.rbasis) {
                    case 10:
                        zielwert = ve.ablegar;
                        break;
                    case 3:
                        zielwert = ve.able;
                        break;
                    case 6:
                        zielwert = ve.rzw;
                        break;
                    case 7:
                        zielwert = ve.kaen;
                        break;
                    case 8:
                        zielwert = ve.grg;
                        break;
                }
                // Rider rates and sums are saved because each pass can change them, and every step
                // must start from the same inputs.
                prbz = ve.prbz;
                bzbrges = ve.bzbrges;
                prrz = ve.prrz;
                vsrz = ve.vsrz;
                pruz = ve.pruz;
                vsuz = ve.vsuz;
                vi.art.inf = 3;
                // Nettobeitrag so lange anpassen, bis der Wert der Berechnungsbasis erreicht ist
                boolean weiter;
                // Secant-free proportional search: each step scales the net premium by target over
                // computed value. Example: ks 100, target 50000 and result 48000 give about
                // 104.17.
                do {
                    weiter = false;
                    rechnenU(le, ve, va, vm, vi, va.ind, ta, oa, pi);
                    if ((k < 20) && (vi.art.rbasis != 2)) {
                        ks = ve.netbeen;
                        // The computed value is read for the same basis as the target. ABLE and
                        // ABLEGAR use the rate index for wekz when that flag is set. For rbasis 8
                        // the position is nflex for mandant 3 and nvorphase otherwise.
                        switch (vi.art.rbasis) {
                            case 10:
                                if (ve.wekz) equivalenz = va.ind.ABLEGAR[1][vi.indWeZins];
                                else equivalenz = va.ind.ABLEGAR[1][vi.indZins];
                                break;
                            case 3:
                                if (ve.wekz) equivalenz = va.ind.ABLE[1][vi.indWeZins];
                                else equivalenz = va.ind.ABLE[1][vi.indZins];
                                break;
                            case 6:
                                equivalenz = ve.rzw;
                                break;
                            case 7:
                                equivalenz = ve.kaen;
                                break;
                            case 8:
                                if (vi.ts.mandant == 3) equivalenz = va.ind.RZWFLGL[vi.indZins][va.nflex];
                                else equivalenz = va.ind.RZWFLGL[vi.indZins][va.nvorphase];
                                break;
                        }

                        // If the gap is still 10 or more at step 19, error 3910 is raised and the
                        // pass stops with 1.
                        if ((k == 19) && (10 <= Math.abs(equivalenz - zielwert))) {
                            Meldung.fehler(3910, "NETBEEN", -1, -1, "", vi);
                            return 1;
                        }

                        // The computed value is cut to whole units before dividing. A zero value
                        // sets the net premium to 0.
                        if (equivalenz != 0) ve.netbeen = vi.var.netbeen =
                                Helper.aru(ks * zielwert / Helper.abbr(equivalenz, 0), 2);
                        else ve.netbeen = vi.var.netbeen = 0;
                        ve.prbz = prbz;
                        vi.br.pr = prbz / 100;
                        ve.bzbrges = bzbrges;
                        ve.prrz = prrz;
                        vi.rz.pr = prrz / 100.0;
                        ve.vsrz = vsrz;
                        ve.pruz = pruz;
                        vi.uz.pr = pruz / 100.0;
                        ve.vsuz = vsuz;

                        // A change of more than 0.001 counts as another step. Otherwise rbasis
                        // becomes 2, so the next run uses the found premium and then leaves the
                        // loop, because the adjustment block requires rbasis other than 2.
                        if (0.001 < Math.abs(Helper.ru(ve.netbeen - ks, 6))) k++;
                        else vi.art.rbasis = 2;
                        weiter = true;
                    }
                } while (weiter);
            } else
                rechnenU(le, ve, va, vm, vi, va.ind, ta, oa, pi);
        }
        // The dynamics settings are kept here, switched off for the following passes, and restored
        // before the pass with dynamics.
        ndyn2 = ve.ndyn;
        dynkz = ve.dynkz;

        // Wiederherstellung verschiedener Variablen
        vi.wiz.pr = wizpr;
        if (beiBonus != 0) vi.br.pr = beiBonus;
        // Norm pass: runs only when istWertIn matches g against 75 and 82 and modell against
        // neither 5 nor 11. It computes on copies with the norm interest rates ANZINORM and stores
        // the result in va.norm.
        if (Helper.istWertIn(vi.ts.g, 75, 82) && !Helper.istWertIn(vi.ts.modell, 5, 11)) {
            MEMCPY.memcpyHVm(vm1, vm);
            MEMCPY.memcpyHVi(vi1, vi);
            MEMSET.memsetUKO(vi1.uko);
            MEMSET.memsetUKO(vi1.uko1);

            va1.nvorphase = va.nvorphase;
            va1.nflex = va.nflex;
            va1.ngrund = va.ngrund;
            va1.lockant = va.lockant;

            // For every rate k from 1 to 5 and every year, the surplus rates are the norm rate
            // minus ir, iBon or irEB (irEB only for f 521 with zw 5). Example: 0.03 - 0.009 =
            // 0.021. Mandant 3 clamps them at 0 and sets FZINS from the clamped year-1 value.
            for (int k = 1; k < 6; k++)
                for (int j = 0; j < 121; j++) {
                    vi1.uko.anzi[k][j] = va.ANZINORM[k];
                    if ((vi.ts.f == 521) && (vi.var.zw == 5))
                        vi1.uko.UEZI[k][j] = va.ANZINORM[k] - vi1.irEB;
                    else vi1.uko.UEZI[k][j] = va.ANZINORM[k] - vi1.ir;
                    vi1.uko.UEZIBON[k][j] = va.ANZINORM[k] - vi1.iBon;
                    vi1.uko.UEZIZ[k][j] = vi1.uko.UEZI[k][j];
                    if (vi1.ts.mandant == 3) {
                        vi1.uko.UEZI[k][j] = Math.max(0, vi1.uko.UEZI[k][j]);
                        vi1.uko.UEZIBON[k][j] = Math.max(0, vi1.uko.UEZIBON[k][j]);
                        vi1.uko.UEZIZ[k][j] = Math.max(0, vi1.uko.UEZIZ[k][j]);
                        if (j == 1) {
                            vi1.FZINS[k] = vi1.uko.UEZI[k][j] + vi1.ir;
                        }
                    }
                }

            // Fixed FZGW rates for the norm pass: 0, 2 and 4 percent for modell 5, and 0, 1 and 2
            // percent otherwise.
            if (vi1.ts.modell == 5) {
                vi1.uko.FZGW[1] = 0;
                vi1.uko.FZGW[2] = .02;
                vi1.uko.FZGW[3] = .04;
            } else {
                vi1.uko.FZGW[1] = 0;
                vi1.uko.FZGW[2] = .01;
                vi1.uko.FZGW[3] = .02;
            }

            if (vi1.ts.mandant != 3)
                MEMCPY.kopiereArray(va.ANZINORM, vi1.FZINS);
            vi1.uko.keinesd = true;
            vi1.uko.keinebw = true;
            vi1.uko.wz = vi.uko.wz;
            // Dynamics are switched off on the caller's ve, not on a copy. They are restored only
            // before the pass with dynamics further below.
            ve.ndyn = 0;
            vi1.var.ndyn = 0;
            ve.dynkz = false;
            vi1.kz.dyn = false;
            // Only the first extra payment is kept; all later extra payments and subsidy vectors
            // are cleared on the copy.
            MEMSET.setzeArray(vm1.ZUZAHL);
            vm1.ZUZAHL[1] = vm.ZUZAHL[1];
            MEMSET.setzeArray(vm1.GESFOERD);
            MEMSET.setzeArray(vm1.GESFOERDDYN);
            vi1.art.rbasis = 1;
            ve.rzw = rzw;
            vi1.art.inf = 1;
            // uko1 gets the reset uko, so the consortium part runs with the same norm rates.
            MEMCPY.memcpyUKO(vi1.uko1, vi1.uko);  // Konsortmerkmale uebertragen

            // For f 521 or g 70/80, the cleared fields sobz (only for gwbz 2), the risk surcharges
            // and the risk limits are copied back from the original.
            if ((vi.ts.f == 521) || Helper.istWertIn(vi.ts.g, 70, 80)) {
                if (vi.art.gwbz == 2) {
                    vi1.uko.sobz = vi.uko.sobz;
                    vi1.uko1.sobz = vi.uko1.sobz;
                }
                vi1.uko.so1rz = vi.uko.so1rz;
                vi1.uko.so2rz = vi.uko.so2rz;
                vi1.uko.grenze1risiko = vi.uko.grenze1risiko;
                vi1.uko.grenze2risiko = vi.uko.grenze2risiko;
                vi1.uko1.so1rz = vi.uko1.so1rz;
                vi1.uko1.so2rz = vi.uko1.so2rz;
                vi1.uko1.grenze1risiko = vi.uko1.grenze1risiko;
                vi1.uko1.grenze2risiko = vi.uko1.grenze2risiko;
            }
            rechnenU(le, ve, va1, vm1, vi1, va.norm, ta, oa, pi);
        }

        // Wiederherstellung verschiedener Variablen
        vi.wiz.pr = wizpr;
        if (beiBonus != 0) vi.br.pr = beiBonus;

        // Bonus sums are cleared before each later pass, because a pass adds to them.
        MEMSET.setzeArray(vi.hv.BONSUM);
        MEMSET.setzeArray(vi.br.BONSUM);
        MEMSET.setzeArray(vi.bf.BONSUM);
        MEMSET.setzeArray(vi.bfuz.BONSUM);
        MEMSET.setzeArray(vi.bfuzmp.BONSUM);
        MEMSET.setzeArray(vi.bfrz.BONSUM);
        MEMSET.setzeArray(vi.bfrzmp.BONSUM);
        MEMSET.setzeArray(vi.waz.BONSUM);
        MEMSET.setzeArray(vi.wiz.BONSUM);

        ve.ndyn = 0;
        vi.var.ndyn = 0;
        ve.dynkz = false;
        vi.kz.dyn = false;
        ve.rzw = rzw;

        // Outside mandant 3, subsidy and extra-payment vectors (from year 2 on) are saved and
        // cleared, so the pass without dynamics runs without them.
        if (vi.ts.mandant != 3) {
            MEMCPY.kopiereArray(vm.GESFOERD, dsVm);     // Zahlungsvektoren sichern
            MEMCPY.kopiereArray(vm.GESFOERDDYN, dsVmDyn);
            MEMSET.setzeArray(vm.GESFOERD);     // Zahlungsvektoren loeschen
            MEMSET.setzeArray(vm.GESFOERDDYN);

            for (int k = 2; k < 121; k++) {
                dsZuz[k] = vm.ZUZAHL[k];
                vm.ZUZAHL[k] = 0;
            }
        }

        vi.art.inf = 2;

        // For g 'R' outside f 521, pruz is taken unscaled. Otherwise it is read as a percentage,
        // so 5 becomes 0.05.
        if ((vi.ts.g == 'R') && (vi.ts.f != 521))
            vi.uz.pr = ve.pruz;
        else vi.uz.pr = Helper.ru((double) ve.pruz / 100, 2);

        // For f matching 705 or 715 the net premium found earlier is restored before the pass.
        if (Helper.istWertIn(vi.ts.f, 705, 715)) vi.var.netbeen = ve.netbeen;

        rechnenInd(le, ve, va, vm, vi, va.indod, ta, oa, pi);

        // The VM vectors of this pass are kept as the OD set before the next pass overwrites them.
        MEMCPY.kopiereArray(vi.var.VMHV, vi.var.VMHVOD);
        MEMCPY.kopiereArray(vi.var.VMRZ, vi.var.VMRZOD);
        MEMCPY.kopiereArray(vi.var.VMRZMP, vi.var.VMRZMPOD);
        MEMCPY.kopiereArray(vi.var.VMUZ, vi.var.VMUZOD);
        MEMCPY.kopiereArray(vi.var.VMUZMP, vi.var.VMUZMPOD);
        MEMCPY.kopiereArray(vi.var.VMZUZ1, vi.var.VMZUZ1OD);

        // Wiederherstellung verschiedener Variablen
        vi.wiz.pr = wizpr;

        // The vectors are put back only for mandants other than 2, 3, 4 and 5.
        if ((vi.ts.mandant != 2) && (vi.ts.mandant != 3) && (vi.ts.mandant != 4) && (vi.ts.mandant != 5)) {
            // Wiederherstellung der Zahlungsvektoren
            MEMCPY.kopiereArray(dsVm, vm.GESFOERD);
            MEMCPY.kopiereArray(dsVmDyn, vm.GESFOERDDYN);
            for (int k = 2; k < 121; k++)
                vm.ZUZAHL[k] = dsZuz[k];
        }

        if (beiBonus != 0) vi.br.pr = beiBonus;

        // For modell 5/8 without ts.s, or mandant 6 with modell 7, an extra pass into va.ind runs
        // without dynamics. Its 17 RZWZULFLEX values are copied into va.indod.
        if ((Helper.istWertIn(vi.ts.modell, 5, 8)) && !vi.ts.s ||
                ((vi.ts.mandant == 6) && (vi.ts.modell == 7))
        ) {
            ve.ndyn = 0;
            vi.var.ndyn = 0;
            ve.dynkz = false;
            vi.kz.dyn = false;

            vi.art.inf = 3;

            if ((vi.ts.g == 'R') && (vi.ts.f != 521))
                vi.uz.pr = ve.pruz;
            else vi.uz.pr = Helper.ru((double) ve.pruz / 100, 2);

            rechnenInd(le, ve, va, vm, vi, va.ind, ta, oa, pi);

            for (int k = 0; k < 17; k++)
                va.indod.RZWZULFLEX[k] = va.ind.RZWZULFLEX[k];
        }

        // Dynamics settings return to the values saved after the main pass.
        ve.ndyn = (short) ndyn2;
        vi.var.ndyn = ndyn2;
        ve.dynkz = dynkz;
        vi.kz.dyn = dynkz;

        MEMSET.setzeArray(vi.hv.BONSUM);
        MEMSET.setzeArray(vi.br.BONSUM);
        MEMSET.setzeArray(vi.bf.BONSUM);
        MEMSET.setzeArray(vi.bfuz.BONSUM);
        MEMSET.setzeArray(vi.bfuzmp.BONSUM);
        MEMSET.setzeArray(vi.bfrz.BONSUM);
        MEMSET.setzeArray(vi.bfrzmp.BONSUM);
        MEMSET.setzeArray(vi.waz.BONSUM);
        MEMSET.setzeArray(vi.wiz.BONSUM);

        // For modell 0 with dynamics type 1 or 2 and no duration, the duration is computed with a
        // temporary rate of 5. Only vi.var.ndyn keeps the result; ve.prdyn and ve.ndyn are set
        // back.
        if ((vi.ts.modell == 0) && vi.kz.dyn && ((vi.art.dyn == 1) || (vi.art.dyn == 2)) &&
                (ve.ndyn == 0)) {
            leafv = ve.prdyn;
            ve.prdyn = 5;

            vi.var.ndyn = Konstanten.dauerDynamik(ve.prdyn, vi.hv.n, ve.ndyn, vi.flx.n, ve.nk, va.nvorphase,
                    vi.hv.t, vi.ts, ve.x, ve.xmp);
            ve.ndyn = (short) vi.var.ndyn;
            ve.prdyn = (short) leafv;
            ve.ndyn = (short) ndyn2;
        }

        ve.rzw = rzw;
        vi.art.inf = 3;

        if ((vi.ts.g == 'R') && (vi.ts.f != 521)) {
            vi.uz.pr = ve.pruz;
        } else {
            vi.uz.pr = Helper.ru((double) ve.pruz / 100, 2);
        }

        if (Helper.istWertIn(vi.ts.f, 705, 715)) vi.var.netbeen = ve.netbeen;

        // Pass with dynamics into va.ind. The MD copies below keep its VM vectors.
        rechnenInd(le, ve, va, vm, vi, va.ind, ta, oa, pi);

        MEMCPY.kopiereArray(vi.var.VMHV, vi.var.VMHVMD);
        MEMCPY.kopiereArray(vi.var.VMRZ, vi.var.VMRZMD);
        MEMCPY.kopiereArray(vi.var.VMRZMP, vi.var.VMRZMPMD);
        MEMCPY.kopiereArray(vi.var.VMUZ, vi.var.VMUZMD);
        MEMCPY.kopiereArray(vi.var.VMUZMP, vi.var.VMUZMPMD);
        MEMCPY.kopiereArray(vi.var.VMZUZ1, vi.var.VMZUZ1MD);

        // For modell 5/11 without ts.s, or mandant 6 with modell 7, the cost quote comes from the
        // PIA yields: rate before costs minus rate after costs.
        if ((Helper.istWertIn(vi.ts.modell, 5, 11)) && !vi.ts.s ||
                ((vi.ts.mandant == 6) && (vi.ts.modell == 7))) {
            double[][] piaAnzi = PIA.piaSteuerung(va, ve, vi, vm, oa);
            oa.SUM.geskostzinsvor = 100 * vi.anziPIA[5];
            oa.SUM.geskostzinsnach = PIA.piaRendite(va, vi, vm,
                    va.pia.ABLE[5], piaAnzi);
            oa.SUM.geskostquote = oa.SUM.geskostzinsvor - oa.SUM.geskostzinsnach; // Kostenquote
        }

        // Ermittlung der Kostenausweisvorgaben
        if (!Helper.istWertIn(vi.ts.g, 73, 83) && !vi.ts.s && !Helper.istWertIn(vi.ts.modell, 5, 11) &&
                !((vi.ts.mandant == 6) && (vi.ts.modell == 7))) {

            MEMCPY.memcpyGLe(le1, le);
            MEMCPY.memcpyHVe(ve1, ve);
            MEMCPY.memcpyHVm(vm1, vm);
            MEMCPY.memcpyHVi(vi1, vi);
            KOa oa1 = new KOa();
            MEMCPY.memcpyKOa(oa1, oa);

            va1.nvorphase = va.nvorphase;
            va1.lockant = va.lockant;

            for (int k = 2; k < 121; k++) {
                vm1.ZUZAHL[k] = 0;
            }
            MEMSET.setzeArray(vm1.GESFOERD);
            MEMSET.setzeArray(vm1.GESFOERDDYN);

            ve1.uzvkz = false;
            ve1.wizkz = ve1.wazkz = ve1.buzkz = ve1.rzvkz = false;
            vi1.kz.uzv = vi1.kz.wiz = vi1.kz.waz = vi1.kz.buz = vi1.kz.rzv = false;
            ve1.dynart = 0;
            vi1.art.dyn = 0;
            ve1.prdyn = 0;
            vi1.var.prdyn = 0;
            ve1.ndyn = 0;
            vi1.var.ndyn = 0;
            ve1.jdyn = 0;
            vi1.var.jdyn = 0;
            ve1.bzbrges = 0;
            ve1.todsch = vi1.var.todsch = 0;        // kein Todesfallschutz
            ve1.todschmp = vi1.var.todschmp = 0;

            ve1.prrz = 0;
            vi1.rz.pr = 0;
            ve1.prwiz = 0;
            vi1.wiz.pr = 0;
            ve1.prbz = 0;
            vi1.br.pr = 0;

            MEMSET.zuzahlLoeschen(vi1.zuz1waz);
            MEMSET.zuzahlLoeschen(vi1.zuz1wiz);
            MEMSET.flxLoeschen(vi1.flxzuz);

            MEMSET.vtiLoeschen(vi1.bf);
            MEMSET.vtiLoeschen(vi1.bfrz);
            MEMSET.vtiLoeschen(vi1.bfrzmp);
            MEMSET.vtiLoeschen(vi1.bfuz);
            MEMSET.vtiLoeschen(vi1.bfuzmp);
            MEMSET.vtiLoeschen(vi1.bfwaz);
            MEMSET.vtiLoeschen(vi1.bfwiz);
            MEMSET.vtiLoeschen(vi1.br);
            MEMSET.vtiLoeschen(vi1.rz);
            MEMSET.vtiLoeschen(vi1.rzmp);
            MEMSET.vtiLoeschen(vi1.uz);
            MEMSET.vtiLoeschen(vi1.uzmp);
            MEMSET.vtiLoeschen(vi1.waz);
            MEMSET.vtiLoeschen(vi1.wiz);

            // The copy runs on a given net premium (rbasis 2). Hybrid products take it from ve;
            // others take the first premium of the without-dynamics result.
            ve1.rbasisart = 'B';
            vi1.art.rbasis = 2;
            vi1.art.inf = 2;

            // Bestimmung der Berechnungsbasis
            if (vi.ts.h) {
                ve1.netbeen = ve.netbeen;
                vi1.var.netbeen = ve.netbeen;
            } else {
                ve1.netbeen = va.indod.HV.BT[1];
                vi1.var.netbeen = va.indod.HV.BT[1];
            }

            rechnenU(le1, ve1, va1, vm1, vi1, va1.indod, ta, oa1, pi);

            // The one-time premium portions are set to 0 for every part before the cost
            // calculation.
            vi1.bf.TBA[0] = 0;
            vi1.br.TBA[0] = 0;
            vi1.bfrz.TBA[0] = 0;
            vi1.bfrzmp.TBA[0] = 0;
            vi1.bfuz.TBA[0] = 0;
            vi1.bfuzmp.TBA[0] = 0;
            vi1.rz.TBA[0] = 0;
            vi1.rzmp.TBA[0] = 0;
            vi1.uz.TBA[0] = 0;
            vi1.uzmp.TBA[0] = 0;
            vi1.waz.TBA[0] = 0;
            vi1.wiz.TBA[0] = 0;

            Kosten.kostenausweis(true, vi1, ve1, va1, vm1, va1.indod, oa1);

            // The end value for the yield depends on f. f 50 uses the total at n. f 41 uses the
            // main-part value at 100 - x (x 35 gives index 65). All others use the expiry value.
            double d10;
            if (vi.ts.f == 50) d10 = va1.indod.SUM.GESLRK[vi.indZins][vi.hv.n];
            else if (vi.ts.f == 41) d10 = va1.indod.HV.GESLRK[vi.indZins][100 - vi.var.x];
            else d10 = va1.indod.ABLE[1][vi.indZins];

            oa.SUM.geskostzinsnach = Kosten.rendite(va1, vi1, vm, d10, ve.zuzahl1);  // ohne Kosten
            oa.SUM.geskostzinsvor = Kosten.renditeK(va1, vi1, vm, oa1, d10, ve.zuzahl1); // mit Kosten

            // Kostenquote = Rendite (ohne Kosten) - Rendite (mit Kosten)
            oa.SUM.geskostquote = oa.SUM.geskostzinsvor - oa.SUM.geskostzinsnach;
        }

        // The result is 0 on this path; only the NETBEEN error above returns 1.
        themehintg = 0;

        // The cost output is filled from the caller's structures, so it runs after every pass.
        Kosten.kostenausweisWerte(vi, va, ve, oa, vm);

        return (themehintg);
    }

    /* ================================================================== */
    /* rechnenu                                                             */
    /* ================================================================== */

    public int rechnenU(GLe le, HVe ve,
                        HVa va, HVm vm, HVi vi,
                        INF inf, DTa ta, KOa oa,
                        PPi pi) {
        // h is tested first, so hybrid products never reach the fund path. The fund path takes g
        // 70/80 or f 521, and everything else is classic. The result is 0 on every path.
        if (vi.ts.h)
            hybrid.hybrid(le, ve, va, vm, vi, inf, oa, pi);
        else if (Helper.istWertIn(vi.ts.g, 70, 80) || Helper.istWertIn(vi.ts.f, 521))
            fonds(ve, va, vi, vm, inf, oa, pi);
        else
            klassik(le, ve, va, vm, vi, inf, ta, oa, pi);
        return (0);
    }

    /* ================================================================== */
    /* Rechensteuerung für klassische Produktberechnungen                   */
    /* ================================================================== */

    private int klassik(GLe le, HVe ve,
                        HVa va, HVm vm, HVi vi,
                        INF inf, DTa ta, KOa oa,
                        PPi pi) {
        // Classic pass into inf. It returns 1 when no pension phase was computed, that is on error
        // or for any g other than 'R'.
        Gewinn gewinn, gewinnneu;
        RW rw = new RW();
        int neuberechnung = 0;
        double[][] piaf = new double[4][6];

        // The per-mille premium must be set before tarifierung derives the sum.
        Beitrag.promillebeitrag(ve, vi, va.nvorphase);
        tarifierung(le, ve, va, vm, vi, inf, ta, pi);

        // The profit plan is set up only for target ID 1, and the cost statement only for ID 0.
        if (inf.ID == 1) {
            gwvp.gwvp(va, vi);
        }

        Beitrag.ohneZusatz(vi, va, inf);

        // Extra payment: rider shares are cleared for riders that are not chosen, and each part's
        // kaen is its vs times its factor, rounded to 2 decimals.
        if (ve.zuz1kz) {
            if (!ve.wizkz) vi.zuz1wiz.bxn = 0;
            if (!ve.wazkz) vi.zuz1waz.bxn = 0;
            Verlauf.zuzahlung(vi, ve.zuzahl1);
            vi.zuz1hv.kaen = Helper.ru(vi.zuz1hv.vs * vi.var.ka, 2);
            if (ve.wizkz) {
                vi.zuz1wiz.kaen = Helper.ru(vi.zuz1wiz.vs * vi.var.kawiz, 2);
            }
            if (ve.wazkz) {
                vi.zuz1waz.kaen = Helper.ru(vi.zuz1waz.vs * vi.var.kawaz, 2);
            }
        }

        if (inf.ID == 0)
            Kosten.kostenausweis(false, vi, ve, va, vm, inf, oa);

        Beitrag.dynamik(ve, vi, va, inf);

        gewinn = new Gewinn();
        gewinnneu = new Gewinn();

        // ts.s skips the model run.
        if (!vi.ts.s)
            verlauf.modellrechnung(ve, va, vm, vi, inf, pi, gewinn, gewinnneu, piaf, rw);

        // For g 'R' the kaen values of the extra payment are added to the totals after the model
        // run, so the pension phase sees them.
        if (ve.zuz1kz && (vi.ts.g == 'R')) {
            vi.var.KAENHV[0] += vi.zuz1hv.kaen;
            if (ve.wizkz) {
                vi.var.KAENWIZ[0] += vi.zuz1wiz.kaen;
            }
            if (ve.wazkz) {
                vi.var.KAENWAZ[0] += vi.zuz1waz.kaen;
            }
        }

        if ((Helper.istFehler(vi) == 0) && (vi.ts.g == 'R'))
            Verlauf.rentenbezug(0, vi, ve, va, inf, inf.BRG);
        else
            neuberechnung = 1;

        // The flexible phase runs only for a positive flx.n. For gw 10 its changes to DBEG are
        // undone from the saved copy.
        if (vi.flx.n > 0) {
            double[][] dbegTemp = new double[4][6];
            MEMCPY.kopiereArray(inf.DBEG, dbegTemp);

            verlauf.flexiblerAblauf(ve, va, vi, vm, inf, pi, gewinn, gewinnneu, rw.foerdsum, rw.vmfoerd, vi.zuz1hv.vm, piaf);

            if (vi.art.gw == 10) MEMCPY.kopiereArray(dbegTemp, inf.DBEG);
        }

        return neuberechnung;
    }

    /* ================================================================== */
    /* Rechensteuerung für fondsgebundene Produktberechnungen              */
    /* ================================================================== */

    private void fonds(HVe ve, HVa va, HVi vi,
                       HVm vm, INF inf, KOa oa,
                       PPi pi) {
        // Fund pass. btrz, abruf and akt are passed from the premium step through the course step
        // to activation, so the call order matters.
        final int btafel = 121;
        final double[][] btrz = new double[btafel][13];
        double[] abruf = new double[121];
        double[] abrufold = new double[121];
        double[] akt = new double[6];
        double[] abrufneu = new double[123];

        // With any rider flag (buz, rzv or uzv) the premium comes from the BUZ variant, followed
        // by alpha costs and a cleared AKJHL. Otherwise the plain premium is used.
        if (vi.kz.buz || vi.kz.rzv || vi.kz.uzv) {
            dynHybrid.dynHybBeitragBUZ(vi, ve, va, vm, inf, oa, btrz);
            Reserve.alphakosten(vi);
            MEMSET.setzeArray(vi.hv.AKJHL);
        } else {
            dynHybrid.dynHybBeitrag(ve, va, vi, vm, inf, oa);
        }

        dynHybrid.dynHybRentenfaktoren(vi, ve, va);

        // The course of values depends on f: 287, 521 (with its own withdrawal and a 123-entry
        // array), 750/751, or the standard fund course with withdrawal.
        if (vi.ts.f == 287) {
            dynHybrid.zertVerlaufFonds(vi, ve, va, inf, pi);
        } else if (vi.ts.f == 521) { // flexKlassik
            flexKlassik.fkVerlaufFonds(vi, ve, va, inf, vm, pi, btrz, abrufneu, akt);
            flexKlassik.fkAbruf(ve, va, vi, inf, abrufneu);
        } else if (Helper.istWertIn(vi.ts.f, 750, 751)) {
            dynHybrid.dynHybVerlaufPflege(vi, ve, va, inf, vm, pi, btrz, abruf, akt);
        } else {
            dynHybrid.dynHybVerlaufFonds(vi, ve, va, inf, vm, pi, btrz, abruf, abrufold, akt);
            dynHybrid.dynHybAbruf(ve, va, vi, inf, abruf, abrufold);
        }

        // For f 60 the pension factors, rzw, RZWABL and RENTE are zeroed instead of computing a
        // pension phase.
        if (vi.ts.f == 60) {
            MEMSET.setzeArray(va.RFAK);
            MEMSET.setzeArray(va.RFAKGAR);
            ve.rzw = 0;
            MEMSET.setzeArray(inf.RZWABL);
            MEMSET.setzeArray(inf.RENTE);
        } else
            Verlauf.rentenbezug(0, vi, ve, va, inf, inf.BRG);

        // Uses akt as filled by the chosen course step; for f 287 it is still all zeros.
        dynHybrid.dynHybAktivierung(vi, inf, akt);
    }

    /* ================================================================== */
    /* Rechensteuerung für IND-Berechnungen                                */
    /* ================================================================== */

    private int rechnenInd(GLe le, HVe ve, HVa va,
                           HVm vm, HVi vi, INF inf,
                           DTa ta, KOa oa, PPi pi) {
        // Runs rechnenU three times: on a copy with keinesd, on a copy with keinebw, and finally
        // on vi with both switches off. The SD and BW shares are the final result minus the
        // matching run's result.
        double[][] sd = new double[4][6];

        double brs = 0, kaengesSD = 0, kaengesBW = 0;
        final double[][] bws = new double[4][6];
        final double[][] rzwsd = new double[4][6];
        final double[][] rzwbw = new double[4][6];
        final double[][][] sdflex = new double[4][6][31];
        final double[][][] sdflexbw = new double[4][6][31];
        final double[] kaenflex1 = new double[31];
        final double[] vsflex1 = new double[31];
        final double[][][] rzwzulflexbw = new double[4][6][31];
        final double[][][] rzwzulflexsd = new double[4][6][31];

        HVi vi1 = new HVi();

        double rzw = ve.rzw;
        MEMCPY.memcpyHVi(vi1, vi);

        // erster Lauf mit keinesd
        vi1.uko.keinesd = true;
        vi1.uko1.keinesd = true;
        vi1.uko.keinebw = false;
        vi1.uko1.keinebw = false;

        short id = inf.ID;
        // inf is wiped before each run, but its ID is kept, because klassik and tarifierung branch
        // on it.
        MEMSET.memsetINF(inf);
        inf.ID = id;

        rechnenU(le, ve, va, vm, vi1, inf, ta, oa, pi);

        // vtrda is cleared on the caller's vi after each run, because the runs on the copy do not
        // touch it.
        vi.var.vtrda = 0;

        // Aufnahme der Ergebnisse...
        MEMCPY.kopiereArray(inf.ABLE, sd);
        MEMCPY.kopiereArray(inf.RZWABL, rzwsd);
        MEMCPY.kopiereArray(inf.ABLEFLEX, sdflex);
        MEMCPY.kopiereArray(inf.RABLZWFL, rzwzulflexsd);
        MEMCPY.kopiereArray(inf.KAENFLEX, kaenflex1);
        MEMCPY.kopiereArray(inf.VSFLEX, vsflex1);
        kaengesSD = inf.kaenges;

        // zweiter Lauf mit keinebw
        vi1.uko.keinesd = false;
        vi1.uko1.keinesd = false;
        vi1.uko.keinebw = true;
        vi1.uko1.keinebw = true;

        id = inf.ID;
        MEMSET.memsetINF(inf);
        inf.ID = id;

        rechnenU(le, ve, va, vm, vi1, inf, ta, oa, pi);

        vi.var.vtrda = 0;

        // Aufnahme der Ergebnisse...
        MEMCPY.kopiereArray(inf.ABLE, bws);
        MEMCPY.kopiereArray(inf.RZWABL, rzwbw);
        MEMCPY.kopiereArray(inf.ABLEFLEX, sdflexbw);
        MEMCPY.kopiereArray(inf.RABLZWFL, rzwzulflexbw);
        // The second run overwrites KAENFLEX and VSFLEX from the first, so the final run starts
        // with the BW-run values and the BW-run kaenges.
        MEMCPY.kopiereArray(inf.KAENFLEX, kaenflex1);
        MEMCPY.kopiereArray(inf.VSFLEX, vsflex1);
        kaengesBW = inf.kaenges;

        vi.uko.keinesd = false;
        vi.uko1.keinesd = false;
        vi.uko.keinebw = false;
        vi.uko1.keinebw = false;

        id = inf.ID;
        MEMSET.memsetINF(inf);
        inf.ID = id;

        // Aufnahme der Standard-Werte...
        ve.rzw = rzw;
        MEMCPY.kopiereArray(kaenflex1, inf.KAENFLEX);
        MEMCPY.kopiereArray(vsflex1, inf.VSFLEX);
        inf.kaenges = kaengesBW;

        rechnenU(le, ve, va, vm, vi, inf, ta, oa, pi);

        // SD-Anteile als Differenz zum Lauf mit keinesd
        if ((vi.uko.SD[1][0] > 0) || (vi.uko.SDBZ[1][0] > 0) || (vi.uko.SDFONDS[1][0] > 0) || (vi.uko.SDROK[1][0] > 0)) {

            for (int gw = 1; gw < 4; gw++)
                for (int j = 1; j < 6; j++) {
                    inf.ABLESD[gw][j] = inf.ABLE[gw][j] - sd[gw][j];
                    inf.RZWABLSD[gw][j] = inf.RZWABL[gw][j] - rzwsd[gw][j];

                    for (int m = 0; m < 31; m++) {
                        inf.ABLEFLEXSD[gw][j][m] = inf.ABLEFLEX[gw][j][m] - sdflex[gw][j][m];
                        inf.RABLZWFLSD[gw][j][m] = inf.RABLZWFL[gw][j][m] - rzwzulflexsd[gw][j][m];
                    }
                }

            // With a flexible phase, the gw 1 flex shares shifted by nvorphase go to the totals
            // from year hv.n on, for m from 0 to flx.n.
            if (0 < va.nflex)
                for (int j = 1; j < 6; j++)
                    for (int m = 0; m <= vi.flx.n; m++) {
                        inf.SUM.SDRK[j][vi.hv.n + m] = inf.ABLEFLEXSD[1][j][m + va.nvorphase];
                        inf.SUM.SDTF[j][vi.hv.n + m] = inf.ABLEFLEXSD[1][j][m + va.nvorphase];
                    }
        }

        // BW-Anteile als Differenz zum Lauf mit keinebw
        if ((vi.uko.BW[1][0] > 0) || (vi.uko.BWBZ[1][0] > 0) || (vi.uko.BWFONDS[1][0] > 0) || (vi.uko.BWROK[1][0] > 0)) {
            for (int gw = 1; gw < 4; gw++)
                for (int j = 1; j < 6; j++) {
                    inf.ABLEBW[gw][j] = inf.ABLE[gw][j] - bws[gw][j];
                    inf.RZWABLBW[gw][j] = inf.RZWABL[gw][j] - rzwbw[gw][j];

                    for (int m = 0; m < 31; m++) {
                        inf.ABLEFLEXBW[gw][j][m] = inf.ABLEFLEX[gw][j][m] - sdflexbw[gw][j][m];
                        inf.RABLZWFLBW[gw][j][m] = inf.RABLZWFL[gw][j][m] - rzwzulflexbw[gw][j][m];
                    }
                }

            if (0 < va.nflex)
                for (int j = 1; j < 6; j++)
                    for (int m = 0; m <= vi.flx.n; m++) {
                        inf.SUM.BWRK[j][vi.hv.n + m] = inf.ABLEFLEXBW[1][j][m + va.nvorphase];
                        inf.SUM.BWTF[j][vi.hv.n + m] = inf.ABLEFLEXBW[1][j][m + va.nvorphase];
                    }
        }

        // Outside f 521, the SD and BW shares at indZins are taken out of the surplus. Example:
        // 3000 - 500 - 200 = 2300. These shares stay 0 when their branch did not run.
        if (vi.ts.f == 521) {
            inf.lfdue = inf.ueable;
        } else {
            inf.lfdue = inf.ueable - inf.ABLESD[1][vi.indZins] - inf.ABLEBW[1][vi.indZins];
        }

        return 0;
    }

    /* ================================================================== */
    /* Tarifberechnung (in Vorwärtsrichtung)                                */
    /* ================================================================== */

    public int startTarif(GLe le, HVe ve, HVa va,
                          HVm vm, DTa ta, KOa oa) {
        // Starts with a fresh vi and pi with PRIIP output switched off, and returns the FHANALYSE
        // result of tarifBerechnung.
        HVi vi = new HVi();
        PPi pi = new PPi();

        pi.PRIIPKZ = false;
        int themehintg = tarifBerechnung(le, ve, va, vm, ta, vi, oa, pi);
        return themehintg;
    }

    /* ================================================================== */
    /* Sonstige Systemfunktionen                                            */
    /* ================================================================== */

    /**
     * Belegt den Nettobeitrag aus der Versicherungssumme und summiert die Kapitalwerte.
     */
    public static void SUMMEBEITRAG(HVi vi, HVa va, INF inf) {
        // The net premium is derived from the current sum, so VS[0] must be final before this
        // call.
        vi.var.netbeen = Beitrag.belegeVS(vi, va, inf, 0, vi.hv.VS[0]);

        // KAENHV is set only for g 'R' (ka 1.2 × 10000 = 12000.00); otherwise it keeps its value.
        // The WAZ and WIZ parts are 0 when their duration is 0.
        if (vi.ts.g == 'R')
            vi.var.KAENHV[0] = Helper.ru(vi.var.ka * vi.hv.VS[0], 2);

        if (0 < vi.waz.n)
            vi.var.KAENWAZ[0] = Helper.ru(Helper.ru(vi.var.kawaz * vi.waz.VS[0], 2), 2);
        else vi.var.KAENWAZ[0] = 0;

        if (0 < vi.wiz.n)
            vi.var.KAENWIZ[0] = Helper.ru(Helper.ru(vi.var.kawiz * vi.wiz.VS[0], 2), 2);
        else vi.var.KAENWIZ[0] = 0;

        inf.kaenges = vi.var.KAENHV[0] + vi.var.KAENWIZ[0] + vi.var.KAENWAZ[0];
    }
}
