/*
 * Fills one cell (zeile, spalte) of the SD-family arrays in a UKO and returns that cell's SD
 * value. The entry method chooses one of three paths: a flat path, a fixed formula for sart 3, or
 * a product-specific path keyed by sart and contract attributes. Each path loads a
 * SchlussueberschussVO and a ZinsSchlussueberschussVO by numeric id from the product model into
 * the cell and into the shared uko.sdzi. Only the product-specific path adjusts the loaded
 * percentages by SDERH or SDERH2 and then divides by 100. Rows beyond hv.n are taken from row
 * hv.n, so that row has to be computed first.
 */
package de.belmefen.leben.rk.impl.ueberschuesse;

import de.belmefen.leben.rk.impl.TRException;
import de.belmefen.leben.rk.impl.model.HVi;
import de.belmefen.leben.rk.impl.model.UKO;
import de.belmefen.leben.rk.produkt.ProduktmodellIF;
import de.belmefen.leben.rk.produkt.model.SchlussueberschussVO;
import de.belmefen.leben.rk.produkt.model.ZinsSchlussueberschussVO;
import de.belmefen.leben.rk.util.Helper;

/**
 * Holds no state besides the product model; every result is written into the UKO passed in.
 */
class Schlussueberschuss {

    private final ProduktmodellIF produktModell;

    Schlussueberschuss(ProduktmodellIF produktModell) {
        this.produktModell = produktModell;
    }

    /**
     * zeile and spalte select the cell in every two-dimensional UKO array touched, while uko.sdzi
     * and uko.sdzi12 are single fields, so the last call wins.
     */
    double schlussueberschuss(HVi vi, UKO uko, double zins, int spalte, int zeile, int monat, int laufzeitMonate, short sart, boolean ueberspringen) {
        int pauschal = 0;
        // Every later path overwrites SDBZ again through ermittleSchlussueberschuss, so this reset
        // only survives on the ueberspringen return.
        uko.SDBZ[zeile][spalte] = 0.0;

        // Any one of these tests selects the flat path; they run before the skip check but have no
        // effect when ueberspringen is true.
        if (uko.keinesd) {
            pauschal = 1;
        } else if (Helper.istWertIn(vi.ts.g, 73.0, 83.0) || Helper.istWertIn(vi.ts.f, 287.0, 536.0)) {
            pauschal = 1;
        } else if (Helper.istWertIn(vi.art.gw, 10.0, 13.0, 14.0, 21.0)) {
            pauschal = 1;
        }

        if (ueberspringen) {
            return 0.0;
        }

        // Flat path: record 0 is loaded and the fund and SDROK shares are zeroed; the SD returned
        // is the record's value, without the division by 100 done below.
        if (pauschal != 0) {
            ermittleSchlussueberschuss(0, uko, zeile, spalte);

            uko.SDFONDS[zeile][spalte] = 0.0;
            uko.SDROK[zeile][spalte] = 0.0;

            ermittleZinsSchlussueberschuss(0, uko);
        } else {
            int zwFlag = vi.var.zw == 5 ? 1 : 0;
            int rab140Flag = vi.ts.rab == 140 ? 1 : 0;
            int schlussId;
            int zinsId;
            // sart 3 ignores the contract attributes: records 0 supply the other fields, then SD
            // is replaced by a formula and SDZ mirrors it.
            if (sart == 3) {
                schlussId = 0;
                zinsId = 0;

                ermittleSchlussueberschuss(schlussId, uko, zeile, spalte);
                ermittleZinsSchlussueberschuss(zinsId, uko);
                double laufzeit = laufzeitMonate;
                // For bm other than 1 the term is one less than laufzeitMonate plus nmges/12, e.g.
                // laufzeitMonate 10 and nmges 6 give 9.5.
                if (vi.var.bm != 1) {
                    laufzeit = (laufzeitMonate - 1) + vi.var.nmges / 12.0d;
                }
                // Term capped at 50: laufzeit 20 gives (16.733 + 0.2) / 12000 ≈ 0.0014111, any
                // laufzeit of 50 or more gives 17.233 / 12000 ≈ 0.0014361.
                uko.SD[zeile][spalte] = (16.733d + 0.01d * Math.min(laufzeit, 50.0d)) / 12000.0d;
                uko.SDZ[zeile][spalte] = uko.SD[zeile][spalte];
            } else {
                // sart 6 uses record 601, or 602 when zw is 5, and interest record 61.
                if (sart == 6) {
                    schlussId = 601 + zwFlag;
                    zinsId = 61;
                } else {
                    int basisId;
                    // The first matching test wins, so ts.f 50 yields basis 0 whatever ts.g or
                    // modell are.
                    if (Helper.istWertIn(vi.ts.f, 50.0d)) {
                        basisId = 0;
                    } else if (vi.ts.g == 'K') {
                        basisId = 5;
                    } else if (vi.ts.g == 'F') {
                        if (Helper.istWertIn(vi.ts.modell, 5.0, 8.0)) {
                            basisId = 50;
                        } else if (vi.ts.modell == 11) {
                            basisId = 55;
                        } else {
                            basisId = 10;
                        }
                    } else if (vi.ts.g == 'P') {
                        basisId = 60;
                    } else if (vi.ts.modell == 11) {
                        if (Helper.istWertIn(vi.ts.f, 521.0)) {
                            basisId = 45;
                        } else {
                            basisId = 25;
                        }
                    } else if (vi.ts.f == 521) {
                        basisId = 30;
                    } else if (Helper.istWertIn(vi.ts.f, 530.0, 535.0)) {
                        basisId = 35;
                    } else {
                        basisId = 40;
                    }
                    // Example: sart 2, basis 5, zw 5 and rab 140 give 5 + 200 + 1 + 2 = 208 and
                    // interest id 21; bases step by 5 and offsets reach at most 3, so each
                    // combination within a sart gets its own id.
                    schlussId = basisId + sart * 100 + zwFlag + 2 * rab140Flag;
                    zinsId = 1 + sart * 10;
                }

                SchlussueberschussVO werte = ermittleSchlussueberschuss(schlussId, uko, zeile, spalte);
                ermittleZinsSchlussueberschuss(zinsId, uko);

                double sderh = werte.getSDERH();
                double sderh2 = werte.getSDERH2();

                // For zw 5 only rows 0 to 12 get the SDERH increment; adding and clamping at zero
                // happen on the percentage scale before the division below.
                if (vi.var.zw == 5) {
                    if (zeile < 13) {
                        uko.SD[zeile][spalte] = Math.max(0.0d, uko.SD[zeile][spalte] + sderh);
                        uko.SDWAZ[zeile][spalte] = Math.max(0.0d, uko.SDWAZ[zeile][spalte] + sderh);
                        uko.SDWIZ[zeile][spalte] = Math.max(0.0d, uko.SDWIZ[zeile][spalte] + sderh);
                    }
                } else {

                    // The factor 100 offsets the division by 100 further down, so the copy ends
                    // equal to row hv.n only if that row was already finished by an earlier call.
                    if (zeile > vi.hv.n) {
                        uko.SD[zeile][spalte] = uko.SD[vi.hv.n][spalte] * 100.0d;
                        uko.SDWAZ[zeile][spalte] = uko.SDWAZ[vi.hv.n][spalte] * 100.0d;
                        uko.SDWIZ[zeile][spalte] = uko.SDWIZ[vi.hv.n][spalte] * 100.0d;
                    } else if (monat < 13 && zeile < 13 + spalte) {
                        uko.SD[zeile][spalte] = Math.max(0.0d, uko.SD[zeile][spalte] + sderh2);
                        uko.SDWAZ[zeile][spalte] = Math.max(0.0d, uko.SDWAZ[zeile][spalte] + sderh2);
                        uko.SDWIZ[zeile][spalte] = Math.max(0.0d, uko.SDWIZ[zeile][spalte] + sderh2);
                    }
                }

                if (zeile < 13) {
                    uko.SDZ[zeile][spalte] = Math.max(0.0d, uko.SDZ[zeile][spalte] + sderh);
                }

                // From here the percentages become fractions; SDFONDS and SDROK are built from the
                // shared sdFondsGew and sdRokGew and this cell's SDH.
                uko.SD[zeile][spalte] = uko.SD[zeile][spalte] / 100.0d;
                uko.SDBON[zeile][spalte] = uko.SDBON[zeile][spalte] / 100.0d;
                uko.SDFONDS[zeile][spalte] = (uko.sdFondsGew + uko.SDH[zeile][spalte]) / 100.0d;
                uko.SDROK[zeile][spalte] = uko.sdRokGew + uko.SDH[zeile][spalte] / 100.0d;
                uko.SDZ[zeile][spalte] = uko.SDZ[zeile][spalte] / 100.0d;
                uko.SDBFR[zeile][spalte] = uko.SDBFR[zeile][spalte] / 100.0d;
                uko.SDWIZ[zeile][spalte] = uko.SDWIZ[zeile][spalte] / 100.0d;
                uko.SDWAZ[zeile][spalte] = uko.SDWAZ[zeile][spalte] / 100.0d;
                // Monthly rate equivalent to the annual sdzi: 0.03 gives 1.03^(1/12) − 1 ≈
                // 0.0024663.
                uko.sdzi12 = Helper.pow(1.0d + uko.sdzi, 0.08333333333333333d) - 1.0d;
            }
        }

        return uko.SD[zeile][spalte];
    }

    /**
     * Copies the record for id into eight arrays at the given cell and returns it so the caller
     * can read SDERH and SDERH2; a missing record aborts with a TRException naming the id.
     */
    private SchlussueberschussVO ermittleSchlussueberschuss(int id, UKO uko, int zeile, int spalte) {
        SchlussueberschussVO schlussueberschussWerte = produktModell.getSchlussueberschussWerte(id);
        if (schlussueberschussWerte == null) {
            throw new TRException(String.format("Schlussüberschuss mit ID '%d' konnte nicht aus dem Produktmodell gelesen werden", id));
        }

        uko.SD[zeile][spalte] = schlussueberschussWerte.getSD();
        uko.SDBFR[zeile][spalte] = schlussueberschussWerte.getSDBFR();
        uko.SDBON[zeile][spalte] = schlussueberschussWerte.getSDBON();
        uko.SDBZ[zeile][spalte] = schlussueberschussWerte.getSDBZ();
        uko.SDZ[zeile][spalte] = schlussueberschussWerte.getSDZ();
        uko.SDWAZ[zeile][spalte] = schlussueberschussWerte.getSDWAZ();
        uko.SDWIZ[zeile][spalte] = schlussueberschussWerte.getSDWIZ();
        uko.SDH[zeile][spalte] = schlussueberschussWerte.getSDH();

        return schlussueberschussWerte;
    }

    /**
     * Loads the interest record by id into the single field uko.sdzi, which is shared by all
     * cells; a missing record throws TRException.
     */
    private ZinsSchlussueberschussVO ermittleZinsSchlussueberschuss(int id, UKO uko) {
        ZinsSchlussueberschussVO zinsSchlussueberschussWerte = produktModell.getZinsSchlussueberschussWerte(id);
        if (zinsSchlussueberschussWerte == null) {
            throw new TRException(String.format("Zins Schlussüberschuss mit ID '%d' konnte nicht aus dem Produktmodell gelesen werden", id));
        }

        uko.sdzi = zinsSchlussueberschussWerte.getSDZI();

        return zinsSchlussueberschussWerte;
    }
}
