package de.belmefen.leben.rk.impl.verlauf;

import de.belmefen.leben.rk.impl.model.Gewinn;
import de.belmefen.leben.rk.impl.model.HVi;
import de.belmefen.leben.rk.impl.model.UKO;
import de.belmefen.leben.rk.model.INF;
import de.belmefen.leben.rk.util.Helper;

public final class Verlauf {

    /**
     * Sets the value for one year in gewinn.hv.GWBWERR at row hv.n + jahr, column 0, for the given
     * szenario. It reads row hv.n and, after the first year, the row written for the year before.
     */
    private void bewertReservFlex(HVi vert, UKO simu, Gewinn gewinn, INF erg,
                                  int jahr, int szenario, double athv, double v, double wi, double wa, double res,
                                  double fu, double aktiv) {

        double sumhv = 0.0d;
        double sumwi = 0.0d;
        double sumwa = 0.0d;

        // Returning here leaves every GWBWERR row unchanged, including row hv.n + jahr.
        if (simu.keinebw) return; //Flexi gar nicht bewerten

        // The bound is inclusive, so the last index of GWBWERR needs ndyn + 1 entries for hv, wiz
        // and waz.
        for (int i = 0; i <= vert.var.ndyn; i++) {
            sumhv += gewinn.hv.GWBWERR[szenario][vert.hv.n][i];
            sumwi += gewinn.wiz.GWBWERR[szenario][vert.hv.n][i];
            sumwa += gewinn.waz.GWBWERR[szenario][vert.hv.n][i];
        }

        double _hvwert;
        double _wiwert;
        double _wawert;
        double _reswert;
        double _zuzwi;
        double _zuzwa;
        double _bonhv;
        double _bonwi;
        double _bonwa;
        double _funds;

        // Every amount is floored at zero before the athv factor, so a negative input adds
        // nothing. v = -50 gives 0, and v = 200 with athv = 0.4 gives 80. athv itself is applied
        // as given.
        if (vert.konsortkz) {
            _hvwert = athv * Math.max(0.0, v);
            _wiwert = athv * Math.max(0.0, wi);
            _wawert = athv * Math.max(0.0, wa);
            _reswert = athv * Math.max(0.0, res);
            _zuzwi = athv * Math.max(0.0, vert.zuz1wiz.vmgt * vert.v);
            _zuzwa = athv * Math.max(0.0, vert.zuz1waz.vmgt * vert.v);
            // BONRES is always read at index 1, whatever jahr is.
            _bonhv = athv * Math.max(0.0, vert.hv.BONRES[1][szenario] * vert.vb);
            _bonwi = athv * Math.max(0.0, vert.wiz.BONRES[1][szenario] * vert.vb);
            _bonwa = athv * Math.max(0.0, vert.waz.BONRES[1][szenario] * vert.vb);
            _funds = athv * Math.max(0.0, fu);
        } else {
            _hvwert = Math.max(0.0, v);
            _wiwert = Math.max(0.0, wi);
            _wawert = Math.max(0.0, wa);
            _reswert = Math.max(0.0, res);
            _zuzwi = Math.max(0.0, vert.zuz1wiz.vmgt * vert.v);
            _zuzwa = Math.max(0.0, vert.zuz1waz.vmgt * vert.v);
            _bonhv = Math.max(0.0, vert.hv.BONRES[1][szenario] * vert.vb);
            _bonwi = Math.max(0.0, vert.wiz.BONRES[1][szenario] * vert.vb);
            _bonwa = Math.max(0.0, vert.waz.BONRES[1][szenario] * vert.vb);
            _funds = Math.max(0.0, fu);
        }

        // Only column 0 of row hv.n + jahr is written, and only in gewinn.hv. The wiz and waz
        // amounts below are added to that same total.
        if (jahr <= vert.flx.t) {
            // aktiv is compared exactly with 1.0, so any other value takes the branch below.
            if (aktiv == 1.0d) {
                // The first year starts from the whole of row hv.n, summed over all dynamic
                // columns of hv, wiz and waz. Each of the three sums is compounded once with (1 +
                // bwzi).
                if (jahr == 1) {
                    gewinn.hv.GWBWERR[szenario][vert.hv.n + jahr][0] =
                        Helper.ru(((1.0d + simu.bwzi) * (sumhv)), 2)
                            + Helper.ru(((1.0d + simu.bwzi) * (sumwi)), 2)
                            + Helper.ru(((1.0d + simu.bwzi) * (sumwa)), 2)
                            + Helper.ru((_hvwert * simu.BW[vert.hv.n + jahr][0]), 2)
                            + Helper.ru(_bonhv * simu.BWBON[vert.hv.n + jahr][0], 2)
                            + Helper.ru(_funds * simu.BWFONDS[vert.hv.n + jahr][0], 2)
                            + Helper.ru(_reswert * simu.BWZ[vert.hv.n + jahr][0], 2);
                } else {
                    // Each later year compounds only the previous year's column-0 total, so calls
                    // must run with jahr ascending. Year jahr reads what the call for jahr - 1
                    // wrote: 1000 carried in at bwzi 0.03 gives 1030 before the new terms are
                    // added.
                    gewinn.hv.GWBWERR[szenario][vert.hv.n + jahr][0] =
                        Helper.ru(((1.0d + simu.bwzi) * (gewinn.hv.GWBWERR[szenario][vert.hv.n + jahr - 1][0])), 2)
                            + Helper.ru((_hvwert * simu.BW[vert.hv.n + jahr][0]), 2)
                            + Helper.ru(_bonhv * simu.BWBON[vert.hv.n + jahr][0], 2)
                            + Helper.ru(_funds * simu.BWFONDS[vert.hv.n + jahr][0], 2)
                            + Helper.ru(_reswert * simu.BWZ[vert.hv.n + jahr][0], 2);
                }

                // The wiz terms count only when wiz.pr is positive. Zero or a negative value drops
                // the value, bonus and zuz1wiz parts together.
                if (vert.wiz.pr > 0.0d) {
                    gewinn.hv.GWBWERR[szenario][vert.hv.n + jahr][0] =
                        gewinn.hv.GWBWERR[szenario][vert.hv.n + jahr][0]
                            + Helper.ru((_wiwert * simu.BWWIZ[vert.hv.n + jahr][0]), 2)
                            + Helper.ru(_bonwi * simu.BWBON[vert.hv.n + jahr][0], 2)
                            + Helper.ru(_zuzwi * simu.BWZ[vert.hv.n + jahr][0], 2);
                }

                // Same rule for waz: its three terms are added only when waz.pr is positive.
                if (vert.waz.pr > 0.0d) {
                    gewinn.hv.GWBWERR[szenario][vert.hv.n + jahr][0] =
                        gewinn.hv.GWBWERR[szenario][vert.hv.n + jahr][0]
                            + Helper.ru((_wawert * simu.BWWAZ[vert.hv.n + jahr][0]), 2)
                            + Helper.ru(_bonwa * simu.BWBON[vert.hv.n + jahr][0], 2)
                            + Helper.ru(_zuzwa * simu.BWZ[vert.hv.n + jahr][0], 2);
                }
            } else {
                //nicht aktiv: Wert unverändert weiterführen.
                gewinn.hv.GWBWERR[szenario][vert.hv.n + jahr][0] = gewinn.hv.GWBWERR[szenario][vert.hv.n + jahr][0];
            }
            //nach flx.t nur für bestimmte ts.g- und Mandantenwerte weiterbewerten
        } else if ((jahr > vert.flx.t) && Helper.istWertIn(vert.ts.g, 75.0, 82.0) && Helper.istWertIn(vert.ts.mandant, 1.0, 6.0, 7.0, 15.0)) {
            // Past flx.t, the value, wiz and waz amounts use BWBFR instead of BW, BWWIZ and BWWAZ.
            // The bonus, funds and BWZ terms are unchanged. If jahr is past flx.t and either ts
            // check fails, nothing is written for this year.
            if (aktiv == 1.0d) {
                if (jahr == 1) {
                    gewinn.hv.GWBWERR[szenario][vert.hv.n + jahr][0] =
                        +Helper.ru(((1.0d + simu.bwzi) * (sumhv)), 2)
                            + Helper.ru(((1.0d + simu.bwzi) * (sumwi)), 2)
                            + Helper.ru(((1.0d + simu.bwzi) * (sumwa)), 2)
                            + Helper.ru((_hvwert * simu.BWBFR[vert.hv.n + jahr][0]), 2)
                            + Helper.ru(_bonhv * simu.BWBON[vert.hv.n + jahr][0], 2)
                            + Helper.ru(_funds * simu.BWFONDS[vert.hv.n + jahr][0], 2)
                            + Helper.ru(_reswert * simu.BWZ[vert.hv.n + jahr][0], 2);
                } else {
                    gewinn.hv.GWBWERR[szenario][vert.hv.n + jahr][0] =
                        +Helper.ru(((1.0d + simu.bwzi) * gewinn.hv.GWBWERR[szenario][vert.hv.n + jahr - 1][0]), 2)
                            + Helper.ru((_hvwert * simu.BWBFR[vert.hv.n + jahr][0]), 2)
                            + Helper.ru(_bonhv * simu.BWBON[vert.hv.n + jahr][0], 2)
                            + Helper.ru(_funds * simu.BWFONDS[vert.hv.n + jahr][0], 2)
                            + Helper.ru(_reswert * simu.BWZ[vert.hv.n + jahr][0], 2);
                }

                if (vert.wiz.pr > 0.0d) {
                    gewinn.hv.GWBWERR[szenario][vert.hv.n + jahr][0] =
                        gewinn.hv.GWBWERR[szenario][vert.hv.n + jahr][0]
                            + Helper.ru((_wiwert * simu.BWBFR[vert.hv.n + jahr][0]), 2)
                            + Helper.ru(_bonwi * simu.BWBON[vert.hv.n + jahr][0], 2)
                            + Helper.ru(_zuzwi * simu.BWZ[vert.hv.n + jahr][0], 2);
                }

                if (vert.waz.pr > 0.0d) {
                    gewinn.hv.GWBWERR[szenario][vert.hv.n + jahr][0] =
                        gewinn.hv.GWBWERR[szenario][vert.hv.n + jahr][0]
                            + Helper.ru((_wawert * simu.BWBFR[vert.hv.n + jahr][0]), 2)
                            + Helper.ru(_bonwa * simu.BWBON[vert.hv.n + jahr][0], 2)
                            + Helper.ru(_zuzwa * simu.BWZ[vert.hv.n + jahr][0], 2);
                }
            } else {
                //nicht aktiv: Wert unverändert weiterführen.
                gewinn.hv.GWBWERR[szenario][vert.hv.n + jahr][0] =
                    gewinn.hv.GWBWERR[szenario][vert.hv.n + jahr][0];
            }
        }

    }

    /**
     * Same scheme as bewertReservFlex, applied to GWSDERR with sdzi and the SD factor tables. The
     * keinesd flag skips it.
     */
    private void schlussDivFlex(HVi vert, UKO simu, Gewinn gewinn, INF erg,
                                int jahr, int szenario, double athv, double v, double wi, double wa, double res,
                                double fu, double aktiv) {

        double sumhv = 0.0d;
        double sumwi = 0.0d;
        double sumwa = 0.0d;

        if (simu.keinesd) return; //flexi nicht bewerten

        // The bound is inclusive, so GWSDERR needs ndyn + 1 entries in its last index.
        for (int i = 0; i <= vert.var.ndyn; i++) {
            sumhv += gewinn.hv.GWSDERR[szenario][vert.hv.n][i];
            sumwi += gewinn.wiz.GWSDERR[szenario][vert.hv.n][i];
            sumwa += gewinn.waz.GWSDERR[szenario][vert.hv.n][i];
        }

        double _hvwert;
        double _wiwert;
        double _wawert;
        double _reswert;
        double _zuzwi;
        double _zuzwa;
        double _bonhv;
        double _bonwi;
        double _bonwa;
        double _funds;

        // Amounts are floored at zero before athv is applied, exactly as in bewertReservFlex.
        if (vert.konsortkz) {
            _hvwert = athv * Math.max(0.0, v);
            _wiwert = athv * Math.max(0.0, wi);
            _wawert = athv * Math.max(0.0, wa);
            _reswert = athv * Math.max(0.0, res);
            _zuzwi = athv * Math.max(0.0, vert.zuz1wiz.vmgt * vert.v);
            _zuzwa = athv * Math.max(0.0, vert.zuz1waz.vmgt * vert.v);
            _bonhv = athv * Math.max(0.0, vert.hv.BONRES[1][szenario] * vert.vb);
            _bonwi = athv * Math.max(0.0, vert.wiz.BONRES[1][szenario] * vert.vb);
            _bonwa = athv * Math.max(0.0, vert.waz.BONRES[1][szenario] * vert.vb);
            _funds = athv * Math.max(0.0, fu);
        } else {
            _hvwert = Math.max(0.0, v);
            _wiwert = Math.max(0.0, wi);
            _wawert = Math.max(0.0, wa);
            _reswert = Math.max(0.0, res);
            _zuzwi = Math.max(0.0, vert.zuz1wiz.vmgt * vert.v);
            _zuzwa = Math.max(0.0, vert.zuz1waz.vmgt * vert.v);
            _bonhv = Math.max(0.0, vert.hv.BONRES[1][szenario] * vert.vb);
            _bonwi = Math.max(0.0, vert.wiz.BONRES[1][szenario] * vert.vb);
            _bonwa = Math.max(0.0, vert.waz.BONRES[1][szenario] * vert.vb);
            _funds = Math.max(0.0, fu);
        }

        if (jahr <= vert.flx.t) {

            if (aktiv == 1.0d) {
                if (jahr == 1) {
                    gewinn.hv.GWSDERR[szenario][vert.hv.n + jahr][0] =
                        Helper.ru(((1.0d + simu.sdzi) * (sumhv)), 2)
                            + Helper.ru(((1.0d + simu.sdzi) * (sumwi)), 2)
                            + Helper.ru(((1.0d + simu.sdzi) * (sumwa)), 2)
                            + Helper.ru((_hvwert * simu.SD[vert.hv.n + jahr][0]), 2)
                            + Helper.ru(_bonhv * simu.SDBON[vert.hv.n + jahr][0], 2)
                            + Helper.ru(_funds * simu.SDFONDS[vert.hv.n + jahr][0], 2)
                            + Helper.ru(_reswert * simu.SDZ[vert.hv.n + jahr][0], 2);
                } else {
                    // As in bewertReservFlex, year jahr builds on the GWSDERR total written for
                    // jahr - 1, so years must be processed in order.
                    gewinn.hv.GWSDERR[szenario][vert.hv.n + jahr][0] =
                        Helper.ru(((1.0d + simu.sdzi) * (gewinn.hv.GWSDERR[szenario][vert.hv.n + jahr - 1][0])), 2)
                            + Helper.ru((_hvwert * simu.SD[vert.hv.n + jahr][0]), 2)
                            + Helper.ru(_bonhv * simu.SDBON[vert.hv.n + jahr][0], 2)
                            + Helper.ru(_funds * simu.SDFONDS[vert.hv.n + jahr][0], 2)
                            + Helper.ru(_reswert * simu.SDZ[vert.hv.n + jahr][0], 2);
                }

                if (vert.wiz.pr > 0.0d) {
                    gewinn.hv.GWSDERR[szenario][vert.hv.n + jahr][0] =
                        gewinn.hv.GWSDERR[szenario][vert.hv.n + jahr][0]
                            + Helper.ru((_wiwert * simu.SDWIZ[vert.hv.n + jahr][0]), 2)
                            + Helper.ru(_bonwi * simu.SDBON[vert.hv.n + jahr][0], 2)
                            + Helper.ru(_zuzwi * simu.SDZ[vert.hv.n + jahr][0], 2);
                }

                if (vert.waz.pr > 0.0d) {
                    gewinn.hv.GWSDERR[szenario][vert.hv.n + jahr][0] =
                        gewinn.hv.GWSDERR[szenario][vert.hv.n + jahr][0]
                            + Helper.ru((_wawert * simu.SDWAZ[vert.hv.n + jahr][0]), 2)
                            + Helper.ru(_bonwa * simu.SDBON[vert.hv.n + jahr][0], 2)
                            + Helper.ru(_zuzwa * simu.SDZ[vert.hv.n + jahr][0], 2);
                }
            } else {
                //nicht aktiv: Wert unverändert weiterführen.
                gewinn.hv.GWSDERR[szenario][vert.hv.n + jahr][0] = gewinn.hv.GWSDERR[szenario][vert.hv.n + jahr][0];
            }
            //nach flx.t nur für bestimmte ts.g- und Mandantenwerte weiterbewerten
        } else if ((jahr > vert.flx.t) && Helper.istWertIn(vert.ts.g, 75.0, 82.0) && Helper.istWertIn(vert.ts.mandant, 1.0, 6.0, 7.0, 15.0)) {
            // Past flx.t, SDBFR replaces SD, SDWIZ and SDWAZ. Nothing is written when the ts
            // checks fail.
            if (aktiv == 1.0d) {
                if (jahr == 1) {
                    gewinn.hv.GWSDERR[szenario][vert.hv.n + jahr][0] =
                        +Helper.ru(((1.0d + simu.sdzi) * (sumhv)), 2)
                            + Helper.ru(((1.0d + simu.sdzi) * (sumwi)), 2)
                            + Helper.ru(((1.0d + simu.sdzi) * (sumwa)), 2)
                            + Helper.ru((_hvwert * simu.SDBFR[vert.hv.n + jahr][0]), 2)
                            + Helper.ru(_bonhv * simu.SDBON[vert.hv.n + jahr][0], 2)
                            + Helper.ru(_funds * simu.SDFONDS[vert.hv.n + jahr][0], 2)
                            + Helper.ru(_reswert * simu.SDZ[vert.hv.n + jahr][0], 2);
                } else {
                    gewinn.hv.GWSDERR[szenario][vert.hv.n + jahr][0] =
                        +Helper.ru(((1.0d + simu.sdzi) * gewinn.hv.GWSDERR[szenario][vert.hv.n + jahr - 1][0]), 2)
                            + Helper.ru((_hvwert * simu.SDBFR[vert.hv.n + jahr][0]), 2)
                            + Helper.ru(_bonhv * simu.SDBON[vert.hv.n + jahr][0], 2)
                            + Helper.ru(_funds * simu.SDFONDS[vert.hv.n + jahr][0], 2)
                            + Helper.ru(_reswert * simu.SDZ[vert.hv.n + jahr][0], 2);
                }

                if (vert.wiz.pr > 0.0d) {
                    gewinn.hv.GWSDERR[szenario][vert.hv.n + jahr][0] =
                        gewinn.hv.GWSDERR[szenario][vert.hv.n + jahr][0]
                            + Helper.ru((_wiwert * simu.SDBFR[vert.hv.n + jahr][0]), 2)
                            + Helper.ru(_bonwi * simu.SDBON[vert.hv.n + jahr][0], 2)
                            + Helper.ru(_zuzwi * simu.SDZ[vert.hv.n + jahr][0], 2);
                }

                if (vert.waz.pr > 0.0d) {
                    gewinn.hv.GWSDERR[szenario][vert.hv.n + jahr][0] =
                        gewinn.hv.GWSDERR[szenario][vert.hv.n + jahr][0]
                            + Helper.ru((_wawert * simu.SDBFR[vert.hv.n + jahr][0]), 2)
                            + Helper.ru(_bonwa * simu.SDBON[vert.hv.n + jahr][0], 2)
                            + Helper.ru(_zuzwa * simu.SDZ[vert.hv.n + jahr][0], 2);
                }
            } else {
                //nicht aktiv: Wert unverändert weiterführen.
                gewinn.hv.GWSDERR[szenario][vert.hv.n + jahr][0] =
                    gewinn.hv.GWSDERR[szenario][vert.hv.n + jahr][0];
            }
        }

    }
}
