/*
 * Computes cost rates for a contract and, from them, absolute and relative cost figures and
 * yields. kosten fills the KOS rate records on ctr (ctr.hv.kos and the rz, rzmp, wiz, waz and bz
 * records) plus ctr.tmax and ctr.stkskz, and belegeRHO sets rho and rhomix on those records;
 * kosten itself reads ctr.hv.kos.rho. kostenausweis resets vvo.SUM, lets koVT add each contract
 * part's amounts and koZVT the extra-payment amounts, passing premium totals between koVT calls in
 * a map, and then reshapes the columns. kostenausweisWerte scales the stored rates into the KST
 * records of vvo and mirrors vvo.HV into vvo.SUM. rendite and renditeK lay out cash flows in a
 * [year][month 1..12] grid that renditeNewton solves for the rate at which their end value meets
 * ziel.
 */
package de.belmefen.leben.rk.impl.kosten;

import de.belmefen.leben.rk.impl.formelsammlung.Formelsammlung;
import de.belmefen.leben.rk.impl.model.HVi;
import de.belmefen.leben.rk.impl.model.HVm;
import de.belmefen.leben.rk.impl.model.KOS;
import de.belmefen.leben.rk.impl.model.TSi;
import de.belmefen.leben.rk.impl.model.VTi;
import de.belmefen.leben.rk.impl.model.ZUZAHL;
import de.belmefen.leben.rk.model.HVa;
import de.belmefen.leben.rk.model.HVe;
import de.belmefen.leben.rk.model.INF;
import de.belmefen.leben.rk.model.KOa;
import de.belmefen.leben.rk.model.KST;
import de.belmefen.leben.rk.model.type.TarifBUZ;
import de.belmefen.leben.rk.util.Helper;
import de.belmefen.leben.rk.util.MEMCPY;
import de.belmefen.leben.rk.util.MEMSET;

import java.util.HashMap;
import java.util.Map;

/**
 * Bestimmung der Kostenkenngroessen und Auswertungen
 */
public final class Kosten {

  /**
   * No instances are made; every member is static and is called through the class name.
   */
  private Kosten() {
  }

  /**
   * Bestimmung des Kostenausweises
   *
   * @param obj
   *          ist das Kennzeichen nicht gesetzt, werden die maximalen Stueckkosten angesetzt
   *
   * @param ctr
   *          Vertragsinformationen
   *
   * @param cd
   *          Vertragsdaten aus Eingabe
   *
   * @param bew
   *          Bewertungsergebnisse des Vertrags
   *
   * @param hv
   *          Wertverlaeufe der Hauptversicherung
   *
   * @param erg
   *          Ergebnisdaten
   *
   * @param vvo
   *          Kostenkenngroessen und -werte
   *
   * @return 0
   */
  static public int kostenausweis(boolean obj,
      HVi ctr //
      , HVe cd //
      , HVa bew //
      , HVm hv //
      , INF erg //
      , KOa vvo) {

    // Holds 1 when obj is false and 0 otherwise. It picks the starting piece-cost amount below and
    // reaches koVT as fi_stkskz == 1, where for vt.ID 0 it adds kos.betaueb to the beta rate and
    // can select kos.stksmax.
    double fi_stkskz = 0.0;

    // Running premium totals shared by all koVT calls of one run. Each koVT reads the three
    // entries at its start and writes them back at its end, because a double argument could not
    // carry the sums back to the caller. Only "btsum" is read again here, in the akrel
    // denominator; "btsum1" and "btsum2" feed vvo.BZ in koVT's modell 11 branch.
    Map<String, Double> btSummen = new HashMap<>();
    btSummen.put("btsum", 0.0);
    btSummen.put("btsum1", 0.0);
    btSummen.put("btsum2", 0.0);

    // Every field that koVT and koZVT later change with += starts from here, so amounts from an
    // earlier call on the same vvo do not carry over. The arrays go through MEMSET.setzeArray; the
    // scalars are set to 0 or false.
    vvo.SUM.akabs = 0.0;
    vvo.SUM.akrel = 0.0;
    MEMSET.setzeArray(vvo.SUM.vkabs);
    MEMSET.setzeArray(vvo.SUM.vkrel);
    MEMSET.setzeArray(vvo.SUM.vwabs);
    MEMSET.setzeArray(vvo.SUM.vwrel);
    vvo.SUM.akzabs = 0.0;
    vvo.SUM.akzrel = 0.0;
    vvo.SUM.maximalkz = false;
    MEMSET.setzeArray(vvo.SUM.vkzabs);
    MEMSET.setzeArray(vvo.SUM.vkzrel);
    MEMSET.setzeArray(vvo.SUM.vwzabs);
    MEMSET.setzeArray(vvo.SUM.vwzrel);
    vvo.BZ.akabs = 0.0;
    vvo.BZ.akrel = 0.0;
    MEMSET.setzeArray(vvo.BZ.vwabs);
    MEMSET.setzeArray(vvo.BZ.vwrel);

    // ctr.var.zuzahl must be set before the koZVT calls below, which read it as the extra-payment
    // amount for g 'F', ts.h, f 521 and the modell 5/8 cases.
    double fi_zuzahl = cd.zuzahl1;

    ctr.var.zuzahl = cd.zuzahl1;

    if (!obj) {
      fi_stkskz = 1;
    }

    // Seeds column 0 with a piece-cost amount before any koVT adds to it: kos.stksmax when obj is
    // false, else stksbpf + stks. With the default rates from kosten (stksbpf 12, stks 0, stksueb
    // 6) that is 18 versus 12.
    if (fi_stkskz != 0) {
      vvo.SUM.vwabs[0][0] = ctr.hv.kos.stksmax;
    } else {
      vvo.SUM.vwabs[0][0] = ctr.hv.kos.stksbpf + ctr.hv.kos.stks;
    }

    // For mandant 3 the figures come straight from ctr.var.netbeen and the ctr.hv.kos rates,
    // without koVT or koZVT. The whole post-processing block below is skipped for mandant 3, so
    // these are the final values. Example: netbeen 1000 with alpha1 + alpha2 = 0.04 gives akabs
    // Helper.ru(40.0, 2) and akrel 4.0.
    if (ctr.ts.mandant == 3) {
      vvo.SUM.akabs = Helper.ru(ctr.var.netbeen * (ctr.hv.kos.alpha1 + ctr.hv.kos.alpha2), 2);
      vvo.SUM.akrel = 100. * (ctr.hv.kos.alpha1 + ctr.hv.kos.alpha2);
      // Each of these loops writes row 0 with an amount and row 1 with ctr.var.bj + cd.nges.
      for (int i = 0; i < vvo.SUM.vkabs.length; i++) {
        vvo.SUM.vkabs[0][i] = Helper.ru(ctr.var.netbeen * ctr.hv.kos.beta, 2);
        vvo.SUM.vkabs[1][i] = ctr.var.bj + cd.nges;
      }
      for (int i = 0; i < vvo.SUM.vkrel.length; i++) {
        vvo.SUM.vkrel[0][i] = 100. * ctr.hv.kos.beta;
        vvo.SUM.vkrel[1][i] = ctr.var.bj + cd.nges;
      }
      for (int i = 0; i < vvo.SUM.vwabs.length; i++) {
        // Both vwabs and vwrel get 1000 * gamma1DK / 12. Mandant 3's gamma1DK of 0.3 is scaled by
        // kosten to 0.003, which gives 0.25.
        vvo.SUM.vwabs[0][i] = 1000. * ctr.hv.kos.gamma1DK / 12.;
        vvo.SUM.vwabs[1][i] = ctr.var.bj + cd.nges;
      }
      for (int i = 0; i < vvo.SUM.vwrel.length; i++) {
        vvo.SUM.vwrel[0][i] = 1000. * ctr.hv.kos.gamma1DK / 12.;
        vvo.SUM.vwrel[1][i] = ctr.var.bj + cd.nges;

      }

      // The z-figures stay zero for mandant 3, because the merge of akzabs into akabs below runs
      // only for other mandants.
      vvo.SUM.akzabs = vvo.SUM.akzrel = 0.;
      MEMSET.setzeArray(vvo.SUM.vkzabs);
      MEMSET.setzeArray(vvo.SUM.vkzrel);
      MEMSET.setzeArray(vvo.SUM.vwzabs);
      MEMSET.setzeArray(vvo.SUM.vwzrel);
    }
    else if (ctr.ts.g == 'R') {
      koVT(ctr.hv, ctr, cd, bew, vvo, btSummen, ctr.var.KAENHV[0], true, fi_stkskz == 1);
      koVT(ctr.wiz, ctr, cd, bew, vvo, btSummen, ctr.var.KAENWIZ[0], ctr.kz.wiz, fi_stkskz == 1);
      koVT(ctr.waz, ctr, cd, bew, vvo, btSummen, ctr.var.KAENWAZ[0], ctr.kz.waz, fi_stkskz == 1);
    } else if (Helper.istWertIn(ctr.ts.f, 410, 460)) {
      koVT(ctr.hv, ctr, cd, bew, vvo, btSummen, 0, true, fi_stkskz == 1);
    } else if (ctr.ts.f == 430) {
      koVT(ctr.hv, ctr, cd, bew, vvo, btSummen, 0, true, fi_stkskz == 1);
    } else {
      koVT(ctr.hv, ctr, cd, bew, vvo, btSummen, 0, true, fi_stkskz == 1);
      koVT(ctr.wiz, ctr, cd, bew, vvo, btSummen, 0, ctr.kz.wiz, fi_stkskz == 1);
      koVT(ctr.waz, ctr, cd, bew, vvo, btSummen, 0, ctr.kz.waz, fi_stkskz == 1);
    }

    // For every mandant but 3 the remaining parts are added, except for f 530, 535 and 536. The kz
    // flag passed here does not skip a part: koVT processes any part whose TBA[0] is nonzero and
    // uses kz only in its entry test for f 50/530/535/536 and in the modell 11 BZ branch.
    if (ctr.ts.mandant != 3) {
      if (!Helper.istWertIn(ctr.ts.f, 530, 535, 536)) {
        koVT(ctr.rz, ctr, cd, bew, vvo, btSummen, 0, ctr.kz.rzv, fi_stkskz == 1);
        koVT(ctr.rzmp, ctr, cd, bew, vvo, btSummen, 0, ctr.kz.rzv, fi_stkskz == 1);
        koVT(ctr.uz, ctr, cd, bew, vvo, btSummen, 0, ctr.kz.uzv, fi_stkskz == 1);
        koVT(ctr.uzmp, ctr, cd, bew, vvo, btSummen, 0, ctr.kz.uzv, fi_stkskz == 1);
        koVT(ctr.br, ctr, cd, bew, vvo, btSummen, 0, ctr.kz.buz, fi_stkskz == 1);
        koVT(ctr.bf, ctr, cd, bew, vvo, btSummen, 0, ctr.kz.buz, fi_stkskz == 1);
        koVT(ctr.bfrz, ctr, cd, bew, vvo, btSummen, 0, ctr.kz.buz, fi_stkskz == 1);
        koVT(ctr.bfrzmp, ctr, cd, bew, vvo, btSummen, 0, ctr.kz.buz, fi_stkskz == 1);
        koVT(ctr.bfuz, ctr, cd, bew, vvo, btSummen, 0, ctr.kz.buz, fi_stkskz == 1);
        koVT(ctr.bfuzmp, ctr, cd, bew, vvo, btSummen, 0, ctr.kz.buz, fi_stkskz == 1);
        koVT(ctr.bfwiz, ctr, cd, bew, vvo, btSummen, 0, ctr.kz.buz, fi_stkskz == 1);
        koVT(ctr.bfwaz, ctr, cd, bew, vvo, btSummen, 0, ctr.kz.buz, fi_stkskz == 1);
      }
      // koZVT gets the extra-payment rates of the matching part. indoddynr 1.0 (g 'R') makes it
      // use cp.kaen as the gamma2 base, and 0.0 makes it use cp.vs.
      if (ctr.ts.g == 'R') {
        koZVT(ctr.zuz1hv, cd, ctr, hv, vvo, ctr.hv.kos.alpha1z, ctr.hv.kos.alpha2z, ctr.hv.kos.betaz,
            ctr.hv.kos.gamma1, ctr.hv.kos.gamma2, 1.0, true);
        koZVT(ctr.zuz1wiz, cd, ctr, hv, vvo, ctr.wiz.kos.alpha1z, ctr.wiz.kos.alpha2z, ctr.wiz.kos.betaz,
            ctr.wiz.kos.gamma1, ctr.wiz.kos.gamma2, 1.0, ctr.kz.wiz);
        koZVT(ctr.zuz1waz, cd, ctr, hv, vvo, ctr.waz.kos.alpha1z, ctr.waz.kos.alpha2z, ctr.waz.kos.betaz,
            ctr.waz.kos.gamma1, ctr.waz.kos.gamma2, 1.0, ctr.kz.waz);
      } else {
        koZVT(ctr.zuz1hv, cd, ctr, hv, vvo, ctr.hv.kos.alpha1z, ctr.hv.kos.alpha2z, ctr.hv.kos.betaz,
            ctr.hv.kos.gamma1, ctr.hv.kos.gamma2, 0.0, true);
      }
      // Outside modell 5, 8 and 7 the vk amounts are folded into vw, so the subtraction below
      // leaves vk as the remainder. Example: vk 10 and vw 30 become vw 40 and vk 30; without the
      // fold, vk would end as 20.
      if (!Helper.istWertIn(ctr.ts.modell, 5.0, 8.0, 7.0)) {
        vvo.SUM.vwabs[0][0] += vvo.SUM.vkabs[0][0];
        if (Helper.istWertIn(ctr.ts.f, 705, 715)) {
          vvo.SUM.vwabs[0][1] += vvo.SUM.vkabs[0][1];
          vvo.SUM.vwabs[0][2] += vvo.SUM.vkabs[0][2];
        }
      }
      // The extra-payment alpha amount joins akabs and its own field is zeroed, so akrel below is
      // computed on the merged value.
      vvo.SUM.akabs += vvo.SUM.akzabs;
      vvo.SUM.akzabs = 0.0;
      // For f 287, column 1 is cleared before the subtraction, so vkabs[0][1] becomes minus its
      // koVT sum. The f 287 block further down then overwrites both with stksbfr.
      if (ctr.ts.f == 287) {
        vvo.SUM.vwabs[0][1] = 0.0;
      }
      vvo.SUM.vkabs[0][0] = vvo.SUM.vwabs[0][0] - vvo.SUM.vkabs[0][0];
      vvo.SUM.vkabs[0][1] = vvo.SUM.vwabs[0][1] - vvo.SUM.vkabs[0][1];
      vvo.SUM.vkabs[0][2] = vvo.SUM.vwabs[0][2] - vvo.SUM.vkabs[0][2];
      // akrel is 100 * akabs divided by the summed premiums plus the extra payment. For example,
      // akabs 1200, btsum 40000 and zuzahl 0 give 3.0 before Helper.ru. f 50 forces 0, and modell
      // 11 keeps three digits. Other cases leave akrel at its reset value 0 when the denominator
      // is zero.
      double fi_btsum = btSummen.get("btsum");
      if (ctr.ts.f == 50) {
        vvo.SUM.akrel = 0.;
      } else if (Helper.istWertIn(ctr.ts.modell, 11)) {
        vvo.SUM.akrel = Helper.ru((100.0 * vvo.SUM.akabs) / (fi_btsum + fi_zuzahl), 3);
      } else if ((fi_zuzahl + fi_btsum) != 0) {
        vvo.SUM.akrel = Helper.ru((100.0 * vvo.SUM.akabs) / (fi_btsum + fi_zuzahl), 2);
      }
      // The relative columns are zeroed here. Only the modell 5/8/7 block and the ts.s with modell
      // 11 case below fill vwrel[0][0] again; vkrel stays zero.
      for (int j = 0; j < 2; j++) {
        for (int i = 0; i < 3; i++) {
          vvo.SUM.vkrel[j][i] = 0.0;
          vvo.SUM.vwrel[j][i] = 0.0;
        }
      }
      // For zw 5, row 1 moves one column left and its last column is zeroed. Row 0 follows in the
      // zw 5 block further down, after vwzabs has taken its value.
      if (ctr.var.zw == 5) {
        vvo.SUM.vwabs[1][0] = vvo.SUM.vwabs[1][1];
        vvo.SUM.vwabs[1][1] = vvo.SUM.vwabs[1][2];
        vvo.SUM.vwabs[1][2] = 0.0;
      }

      // This is the same reshaping as for the regular columns: vkzabs becomes vwzabs minus the
      // alpha2 extra-payment sum. It has to come before the additions that follow, which add to
      // both.
      vvo.SUM.vkzabs[0][0] = vvo.SUM.vwzabs[0][0] - vvo.SUM.vkzabs[0][0];
      // For f 530, 535 and 536 with ctr.var.bm other than 1, a share of the regular column 0 joins
      // the extra-payment column, and the shares use cd.bm. Example: zw 12 and cd.bm 4 add 9/12 of
      // vwabs[0][0]; zw 2 with cd.bm above 6 adds half; zw 4 with cd.bm 5 passes 8/3 to Helper.aru
      // and divides by 4. The last else-if repeats the outer test, so every other combination,
      // such as zw 2 with cd.bm 4, adds the full amount.
      if (Helper.istWertIn(ctr.ts.f, 530, 535, 536) && ctr.var.bm != 1) {
        if (ctr.var.zw == 12) {
          vvo.SUM.vwzabs[0][0] += Helper.ru((vvo.SUM.vwabs[0][0] * (13 - cd.bm)) / 12.0, 2);
          vvo.SUM.vkzabs[0][0] += Helper.ru((vvo.SUM.vkabs[0][0] * (13 - cd.bm)) / 12.0, 2);
        } else if (ctr.var.zw == 2 && cd.bm > 6) {
          vvo.SUM.vwzabs[0][0] += Helper.ru(vvo.SUM.vwabs[0][0] * 0.5, 2);
          vvo.SUM.vkzabs[0][0] += Helper.ru(vvo.SUM.vkabs[0][0] * 0.5, 2);
        } else if (ctr.var.zw == 4 && cd.bm > 3) {
          vvo.SUM.vwzabs[0][0] += Helper.ru((vvo.SUM.vwabs[0][0]
              * Helper.aru((13 - cd.bm) / 3.0, 0)) / 4, 2);
          vvo.SUM.vkzabs[0][0] += Helper.ru((vvo.SUM.vkabs[0][0]
              * Helper.aru((13 - cd.bm) / 3., 0)) / 4, 2);
        } else if (Helper.istWertIn(ctr.ts.f, 530, 535, 536)) {
          vvo.SUM.vwzabs[0][0] += vvo.SUM.vwabs[0][0];
          vvo.SUM.vkzabs[0][0] += vvo.SUM.vkabs[0][0];
        }
      }
      // Year row for f 530/535/536: column 0 is ctr.var.bj + ctr.hv.t + ctr.flx.t. Column 1 is set
      // only when ctr.hv.t differs from ctr.hv.n.
      if (Helper.istWertIn(ctr.ts.f, 530, 535, 536)) {
        vvo.SUM.vwabs[1][0] = ctr.var.bj + ctr.hv.t + ctr.flx.t;
        if (ctr.hv.t != ctr.hv.n) {
          vvo.SUM.vwabs[1][1] = ctr.var.bj + ctr.hv.n + ctr.flx.n;
        }
      }
      // For zw 5 the extra-payment figures are replaced, not added to. They become column 0 plus
      // ctr.var.vtrda, plus gamma4 * VS[0] / zwrt when ts.s holds, which overrides the shares
      // added above. The regular columns then shift one place left and column 2 is zeroed.
      if (ctr.var.zw == 5) {
        vvo.SUM.vwzabs[0][0] = vvo.SUM.vwabs[0][0] + ctr.var.vtrda;
        vvo.SUM.vkzabs[0][0] = vvo.SUM.vkabs[0][0] + ctr.var.vtrda;
        if (ctr.ts.s) {
          vvo.SUM.vkzabs[0][0] += Helper.ru((ctr.hv.kos.gamma4 * ctr.hv.VS[0]) / ctr.var.zwrt, 2);
          vvo.SUM.vwzabs[0][0] += Helper.ru((ctr.hv.kos.gamma4 * ctr.hv.VS[0]) / ctr.var.zwrt, 2);
        }
        vvo.SUM.vwabs[0][0] = vvo.SUM.vwabs[0][1];
        vvo.SUM.vkabs[0][0] = vvo.SUM.vkabs[0][1];
        vvo.SUM.vwabs[0][1] = vvo.SUM.vwabs[0][2];
        vvo.SUM.vkabs[0][1] = vvo.SUM.vkabs[0][2];
        vvo.SUM.vwabs[0][2] = 0.0;
        vvo.SUM.vkabs[0][2] = 0.0;
      }

      // For modell 5, 8 and 7, column 1 takes the former column 0. Column 0 becomes the
      // extra-payment amount when cd.bm is above 1, and 0 otherwise. vwrel[0][0] is 100 * column 1
      // / zw / netbeen; for example, 120 / 12 / 50 gives 20.
      if (Helper.istWertIn(ctr.ts.modell, 5.0, 8.0, 7.0)) {
        if (cd.bm > 1) {
          vvo.SUM.vwabs[1][0] = ctr.var.bj + 1;
        } else {
          vvo.SUM.vwabs[1][0] = ctr.var.bj;
        }
        vvo.SUM.vwabs[0][1] = vvo.SUM.vwabs[0][0];
        if (cd.bm > 1) {
          vvo.SUM.vwabs[0][0] = vvo.SUM.vwzabs[0][0];
          // For modell 8, column 0 is the full former column 0 when ctr.kz.zuz1 holds. Otherwise
          // it is the (13 - cd.bm) / 12 share, so cd.bm 7 gives half.
          if (Helper.istWertIn(ctr.ts.modell, 8) && ctr.kz.zuz1) {
            vvo.SUM.vwabs[0][0] = vvo.SUM.vwabs[0][1];
          } else if (Helper.istWertIn(ctr.ts.modell, 8)) {
            vvo.SUM.vwabs[0][0] = Helper.ru((vvo.SUM.vwabs[0][1] * (13 - cd.bm)) / 12.0, 2);
          }
        } else {
          vvo.SUM.vwabs[0][0] = 0.0;
        }
        vvo.SUM.vwrel[0][0] = Helper.ru((100.0 * vvo.SUM.vwabs[0][1]) / ctr.var.zw / ctr.var.netbeen, 2);
      }
      // f 287 uses fixed values. Column 1 of both vwabs and vkabs becomes stksbfr and column 0 of
      // vwabs becomes 0. The years are ctr.var.bj plus nzert and ctr.var.bj plus cd.nges.
      if (ctr.ts.f == 287) {
        vvo.SUM.vwabs[0][1] = ctr.hv.kos.stksbfr;
        vvo.SUM.vkabs[0][1] = ctr.hv.kos.stksbfr;
        vvo.SUM.vwabs[0][0] = 0.0;
        vvo.SUM.vwabs[1][0] = ctr.var.bj + ctr.var.nzert;
        vvo.SUM.vwabs[1][1] = ctr.var.bj + cd.nges;
      }
      // Only set here; it is cleared with the other summary fields at the start of each call.
      if ((0 < ctr.bf.t) && (ctr.bf.t < ctr.hv.t)) {
        vvo.SUM.maximalkz = true;
      }
      // When ctr.br.n exceeds ctr.hv.t, the gamma2 amount of ctr.bz.kos on ctr.br.TBA[0] joins
      // column 1 of both vw and vk.
      if (ctr.br.n > ctr.hv.t) {
        vvo.SUM.vwabs[0][1] += Helper.ru(ctr.bz.kos.gamma2 * ctr.br.TBA[0], 2);
        vvo.SUM.vkabs[0][1] += Helper.ru(ctr.bz.kos.gamma2 * ctr.br.TBA[0], 2);
      }
      // With ts.s and modell 11, vwrel[0][0] is taken from the extra-payment vw figure less
      // ctr.var.vtrda, relative to erg.HV.BT[1].
      if (ctr.ts.s) {
        if (Helper.istWertIn(ctr.ts.modell, 11.0)) {
          vvo.SUM.vwrel[0][0] = Helper.ru(100.0 * (vvo.SUM.vwzabs[0][0] - ctr.var.vtrda) / erg.HV.BT[1], 2);
        }
      }
    }
    // The result is always 0; all output lives in vvo and in ctr.var.zuzahl.
    return 0;
  }

  /**
   * Adds one contract part's amounts to vvo.SUM, and for modell 11 BZ parts also to vvo.BZ, and
   * adds its premium sums to btSummen. Nothing is cleared here. Several branches assign rather
   * than add, so a later call can overwrite year-row entries and vwabs[0][1] set by an earlier
   * one. KAENR is the base for the gamma1 and gamma2 amounts; a 0 lets the part's VS[0] take its
   * place.
   */
  private static void koVT(VTi vt //
      , HVi ctr //
      , HVe cd //
      , HVa bew //
      , KOa vvo //
      , Map<String, Double> btSummen //
      , double KAENR //
      , boolean kz //
      , boolean fi_stkskz) {

    double betaVsB = 0.0;
    double alpha2VsB = 0.0;

    double fi_KAENVS = 0.0;

    // fi_sign is ctr.var.zw, except 1 when zw is 5. It multiplies the netbeen-based amounts and
    // the premium sums.
    int fi_sign = 1;
    double fi_tbam = 0.0;
    double fi_tbac1m = 0.0;
    double fi_gamma1DK = 0.0;
    double fi_gamma1Ueb = 0.0;
    double fi_gammaUeb = 0.0;

    boolean fi_stksmx = false;

    KST SUM = vvo.SUM;
    // fi_n is ctr.hv.t for every part, not the part's own vt.t.
    double fi_n = ctr.hv.t;
    if (ctr.var.zw == 5) {
      fi_sign = 1;
    }
    else {
      fi_sign = ctr.var.zw;
    }

    KOS kos;
    // IDs 9 to 16 take their rates from ctr.bz.kos, and IDs 3 and 4 from a newly constructed KOS.
    // The reads through kos below therefore do not see vt.kos for those IDs; the f 705/715 branch
    // reads vt.kos directly. All other IDs use vt.kos.
    if (Helper.istWertIn(vt.ID, 9, 10, 11, 12, 13, 14, 15, 16)) {
      kos = ctr.bz.kos;
    } else {
      if (Helper.istWertIn(vt.ID, 3, 4)) {
        kos = new KOS();
      } else {
        kos = vt.kos;
      }
    }

    double fi_alpha1 = kos.alpha1;
    double fi_alpha2 = kos.alpha2;
    double fi_beta = kos.beta;
    double fi_gamma1 = kos.gamma1;
    double fi_gamma2 = kos.gamma2;
    // For vt.ID 0 the beta rate gains kos.betaueb when fi_stkskz holds. betaVsB, the rate applied
    // to TBA[0] above ctr.hv.kos.sbeta, always includes betaueb.
    if (vt.ID == 0) {
      alpha2VsB = kos.alpha2h;
      if (fi_stkskz) {
        fi_beta = kos.beta + kos.betaueb;
        betaVsB = kos.betah + kos.betaueb;
      } else {
        fi_beta = kos.beta;
        betaVsB = kos.betah + kos.betaueb;
      }
    }
    // For vt.ID 0 with f 410/460 or 430, gamma1 and gamma2 are scaled by Formelsammlung factors,
    // and ctr.hv.t is raised to at least 1 before it is passed. For zw 5, gamma2 copies the scaled
    // gamma1, so gamma2's own rate is not used.
    if (vt.ID == 0) {
      if (Helper.istWertIn(ctr.ts.f, 410, 460)) {
        if (ctr.var.zw != 5) {
          int tHv = Math.max(1, ctr.hv.t);
          fi_gamma1 = kos.gamma1 * Formelsammlung.F1RF(ctr.hv.n, ctr.hv.nk, tHv);
          fi_gamma2 = kos.gamma2 * Formelsammlung.F2RF(ctr.hv.n, ctr.hv.nk, tHv);
        } else {
          fi_gamma1 = kos.gamma1 * Formelsammlung.FRF(ctr.hv.n, ctr.hv.nk);
          fi_gamma2 = fi_gamma1;
        }
      } else {
        if (ctr.ts.f == 430) {
          if (ctr.var.zw != 5) {
            int tHv = Math.max(1, ctr.hv.t);
            fi_gamma1 = kos.gamma1 * Formelsammlung.F1RFS(ctr.hv.n, ctr.hv.nk, ctr.hv.ns, tHv);
            fi_gamma2 = kos.gamma2 * Formelsammlung.F2RFS(ctr.hv.n, ctr.hv.nk, ctr.hv.ns, tHv);
          } else {
            fi_gamma1 = kos.gamma1 * Formelsammlung.FRFS(ctr.hv.n, ctr.hv.nk, ctr.hv.ns);
            fi_gamma2 = fi_gamma1;
          }
        }
      }
    }
    // These are the current totals from earlier calls. They are written back at the end even when
    // this part is skipped.
    double fi_btsum = btSummen.get("btsum");
    double fi_btsum1 = btSummen.get("btsum1");
    double fi_btsum2 = btSummen.get("btsum2");

    // A part counts when it has a nonzero TBA[0]. For f 50, 530, 535 and 536 it also counts with
    // kz set even when TBA[0] is 0, since ID 0 of those f books amounts from ctr.var.netbeen.
    if ((vt.TBA[0] != 0)
        || (Helper.istWertIn(ctr.ts.f, 50, 530, 535, 536) && kz)) {
      double fi_KAENAJBA = vt.VS[0];
      double fi_KAENFLEX1 = vt.VS[0];
      // For vt.ID 0 the bases for later gamma amounts come from the bew.indod arrays at
      // bew.nvorphase plus ctr.flx.n or ctr.flx.t, minus the ctr.flxzuz entry at ctr.flx.n or
      // ctr.flx.t. g 'R' uses KAENFLEX and the others use VSFLEX. Other IDs keep VS[0].
      if (vt.ID == 0) {
        if (ctr.ts.g == 'R') {
          int irv = 30;
          while ((0 < irv) && (bew.ind.KAENFLEX[--irv] == 0.0));
          fi_KAENAJBA = bew.indod.KAENFLEX[bew.nvorphase + ctr.flx.n]
                          - ctr.flxzuz.KAENHV[ctr.flx.n];
          fi_KAENFLEX1 = bew.indod.KAENFLEX[bew.nvorphase + ctr.flx.t]
                          - ctr.flxzuz.KAENHV[ctr.flx.t];
        } else {
          fi_KAENAJBA = bew.indod.VSFLEX[bew.nvorphase + ctr.flx.n] - ctr.flxzuz.VS[ctr.flx.n];
          fi_KAENFLEX1 = bew.indod.VSFLEX[bew.nvorphase + ctr.flx.t] - ctr.flxzuz.VS[ctr.flx.t];
        }
      }
      // The increment goes into the stored element, so it remains after the call and every later
      // read of vt.TBA[0], in this method and in others, sees the raised value.
      if (vt.ID == 0 && ctr.ts.s) {
        vt.TBA[0] += Helper.ru(ctr.hv.VS[0] / ctr.var.zwrt, 2);
      }
      double tBasis;
      // This is the multiplier for the alpha1 amount. f 530/535/536 add ctr.flx.t to the part's
      // term of at least 1, and f 705/715 use ctr.var.tban. Mandant 6 ID 0 caps it by ctr.tmax;
      // the others use max(1, vt.t).
      if (Helper.istWertIn(ctr.ts.f, 530, 535, 536)) {
        tBasis = Math.max(1, vt.t) + ctr.flx.t;
      } else if (Helper.istWertIn(ctr.ts.f, 705, 715)) {
        tBasis = ctr.var.tban;
      } else {
        if (ctr.ts.mandant != 6) {
          tBasis = Math.max(1, vt.t);
        } else {
          // Example: vt.t 30, vt.n 25, nvorphase 0 and alpha1fak 0.5 give tBasis2 5 and ntmp
          // min(25 + 2.5, 30) = 27.5. That value is then capped by ctr.tmax and raised to at least
          // 1.
          double tBasis2 = Math.max(0, vt.t - vt.n + ctr.var.nvorphase);
          double ntmp = Math.min(vt.n - ctr.var.nvorphase + ctr.hv.kos.alpha1fak * tBasis2, vt.t);
          tBasis = Math.max(1.0, Math.min(ctr.tmax, Math.max(1, ntmp)));
          if (vt.ID != 0) {
            tBasis = Math.max(1, vt.t);
          }
        }
      }
      // IDs 5 and 6 always take this formula, replacing the value chosen above, but without the
      // ctr.tmax cap.
      if (vt.ID == 5 || vt.ID == 6) {
        double tBasis2 = Math.max(0, vt.t - vt.n + ctr.var.nvorphase);
        double ntmp = Math.min(vt.n - ctr.var.nvorphase + ctr.hv.kos.alpha1fak * tBasis2, vt.t);
        tBasis = Math.max(1, Math.max(1, ntmp));
      }
      // Every counted part books TBA[0] * tBasis * alpha1 here, before tBasis is adjusted below.
      SUM.akabs += Helper.ru(vt.TBA[0] * tBasis * fi_alpha1, 2);
      // ID 0 of f 50/530/535/536 also books a netbeen-based amount, with tBasis shortened by
      // ctr.var.bm. For zw 12 or f 50, tBasis 10 and ctr.var.bm 4 give max(1, (108 + 9) / 12) =
      // 9.75. For zw 2 with ctr.var.bm above 6, 0.5 is taken off. For zw 4 with ctr.var.bm above
      // 3, the last year becomes Helper.aru((13 - bm) / 3, 0) / 4.
      if (Helper.istWertIn(ctr.ts.f, 50, 530, 535, 536) && vt.ID == 0) {
        if (ctr.var.zw != 12 && !Helper.istWertIn(ctr.ts.f, 50)) {
          if (ctr.var.zw == 2 && ctr.var.bm > 6) {
            tBasis -= 0.5;
          } else if (ctr.var.zw == 4 && ctr.var.bm > 3) {
            tBasis = tBasis - 1.0 + Helper.aru((13 - ctr.var.bm) / 3., 0) / 4.0;
          }
        } else {
          tBasis = Math.max(1.0, (12.0 * (tBasis - 1) + 13 - ctr.var.bm) / 12.0);
        }
        SUM.akabs += Helper.ru(fi_sign * ctr.var.netbeen * tBasis * fi_alpha1, 2);
        // Premium sums: the netbeen case uses the shortened tBasis, but at least 1. f 705/715 take
        // vt.bt * tban and the others vt.bt * max(1, vt.t), each times fi_sign.
        fi_btsum += fi_sign * ctr.var.netbeen * Math.max(1, tBasis);
      } else if (Helper.istWertIn(ctr.ts.f, 705, 715)) {
        fi_btsum += (vt.bt * ctr.var.tban) * fi_sign;
      } else {
        fi_btsum += (vt.bt * Math.max(1, vt.t)) * fi_sign;
      }

      // For these f the ID 0 rates split at ctr.hv.kos.salpha and sbeta. Example: sbeta 6000 and
      // TBA[0] 8000 give 6000 * fi_beta plus 2000 * betaVsB, each through Helper.ru.
      if (Helper.istWertIn(ctr.ts.f, 60, 294, 295, 296, 521, 750, 751) && vt.ID == 0) {
        SUM.vkabs[0][0] += Helper.ru(Math.min(ctr.hv.kos.salpha, vt.TBA[0]) * fi_alpha2, 2);
        SUM.vkabs[0][0] += Helper.ru(Math.max(0, vt.TBA[0] - ctr.hv.kos.salpha) * alpha2VsB, 2);
        SUM.vwabs[0][0] += Helper.ru(Math.min(ctr.hv.kos.sbeta, vt.TBA[0]) * fi_beta, 2);
        SUM.vwabs[0][0] += Helper.ru(Math.max(0, vt.TBA[0] - ctr.hv.kos.sbeta) * betaVsB, 2);
      } else if (Helper.istWertIn(ctr.ts.f, 705, 715)) {
        SUM.vkabs[0][0] += Helper.ru(vt.TBA[0] * fi_alpha2 * ctr.var.tbap1, 2);
        SUM.vkabs[0][1] += Helper.ru(vt.TBA[0] * fi_alpha2 * ctr.var.tbap2, 2);
        SUM.vkabs[0][2] += Helper.ru(vt.TBA[0] * fi_alpha2, 2);
        SUM.vwabs[0][0] += Helper.ru(vt.TBA[0] * fi_beta * ctr.var.tbap1, 2);
        SUM.vwabs[0][1] += Helper.ru(vt.TBA[0] * fi_beta * ctr.var.tbap2, 2);
        SUM.vwabs[0][2] += Helper.ru(vt.TBA[0] * fi_beta, 2);
        // The rho part is booked as rho * TBA minus (1 - rhomix) * rho * TBA, with each term
        // passed through Helper.ru separately. With rho 0.03, rhomix 0.8 and TBA 1000 that is 30
        // minus 6, net 24.
        SUM.vwabs[0][0] += Helper.ru(vt.kos.rho * vt.TBA[0] * ctr.var.tbap1, 2);
        SUM.vwabs[0][0] -= Helper.ru((1 - vt.kos.rhomix) * vt.kos.rho * vt.TBA[0] * ctr.var.tbap1, 2);
        SUM.vwabs[0][1] += Helper.ru(vt.kos.rho * vt.TBA[0] * ctr.var.tbap2, 2);
        SUM.vwabs[0][1] -= Helper.ru((1 - vt.kos.rhomix) * vt.kos.rho * vt.TBA[0] * ctr.var.tbap2, 2);
        SUM.vwabs[0][2] += Helper.ru(vt.kos.rho * vt.TBA[0], 2);
        SUM.vwabs[0][2] -= Helper.ru((1 - vt.kos.rhomix) * vt.kos.rho * vt.TBA[0], 2);
        SUM.vwabs[0][1] += ctr.hv.kos.stksbpf;
        SUM.vwabs[0][2] += ctr.hv.kos.stksbpf;
      } else {
        // For the remaining f, ID 0 of f 50/530/535/536 books alpha2 and beta on netbeen. Other
        // parts book alpha2 on TBA[0] only when vt.t is positive or g is 'F' or 'P'. The beta on
        // TBA[0] follows for every f but 50, so ID 0 of 530/535/536 gets both the netbeen amount
        // and the TBA amount.
        if (Helper.istWertIn(ctr.ts.f, 50, 530, 535, 536) && vt.ID == 0) {
          SUM.vkabs[0][0] += Helper.ru(fi_sign * ctr.var.netbeen * fi_alpha2, 2);
          SUM.vwabs[0][0] += Helper.ru(fi_sign * ctr.var.netbeen * fi_beta, 2);
        } else {
          if ((0 < vt.t) || Helper.istWertIn(ctr.ts.g, 'F', 'P')) {
            SUM.vkabs[0][0] += Helper.ru(vt.TBA[0] * fi_alpha2, 2);
          }
        }
        if (ctr.ts.f != 50) {
          SUM.vwabs[0][0] += Helper.ru(vt.TBA[0] * fi_beta, 2);
        }
        SUM.vwabs[0][0] += Helper.ru(kos.rho * vt.TBA[0], 2);
        SUM.vwabs[0][0] -= Helper.ru((1 - kos.rhomix) * kos.rho * vt.TBA[0], 2);
      }
      // gamma2-Satz fuer die Zeit nach der Beitragszahlung
      double fi_gamma2eff;
      // gamma2eff stays fi_gamma2 only for IDs 0, 5 and 6 or for modell 3, 10 and 12. For any
      // other part the gamma2 amounts below add 0.
      if (vt.ID == 0 || vt.ID == 5 || vt.ID == 6
          || ctr.ts.modell == 3 || ctr.ts.modell == 10 || ctr.ts.modell == 12) {
        fi_gamma2eff = fi_gamma2;
      }
      else {
        fi_gamma2eff = 0.0;
      }
      // In modell 11, IDs 9 and 10 with kz also fill vvo.BZ. akrel and vwrel[0][0] are recomputed
      // on each such call from the running btsum1 and btsum2, so after the last call they cover
      // every part seen. Example: BZ.akabs 300 over btsum1 12 * 50 * 20 = 12000 gives 2.5.
      if (Helper.istWertIn(ctr.ts.modell, 11.0) && Helper.istWertIn(vt.ID, 10, 9) && kz) {
        vvo.BZ.akabs += Helper.ru(vt.TBA[0] * vt.t * fi_alpha1, 2);
        fi_btsum1 += ctr.var.zw * vt.bt * vt.t;
        vvo.BZ.akrel = Helper.ru((100.0 * vvo.BZ.akabs) / fi_btsum1, 3);
        vvo.BZ.vwabs[0][0] += Helper.ru(vt.TBA[0] * fi_beta, 2);
        vvo.BZ.vwabs[0][0] += Helper.ru(kos.rho * vt.TBA[0], 2);
        vvo.BZ.vwabs[0][0] -= Helper.ru((1 - kos.rhomix) * kos.rho * vt.TBA[0], 2);
        fi_btsum2 += ctr.var.zw * vt.bt;
        vvo.BZ.vwrel[0][0] = Helper.ru(100.0 * vvo.BZ.vwabs[0][0] / fi_btsum2, 2);
      }
      // A KAENR of 0 falls back to the part's VS[0], except for ID 6. ID 0 of g 'F' always uses 0.
      // KAENR is a local copy, so the caller's value is unchanged.
      if (KAENR == 0.0 && vt.ID != 6) {
        KAENR = vt.VS[0];
      }
      if (ctr.ts.g == 'F' && vt.ID == 0) {
        KAENR = 0.0;
      }
      // gamma1 on KAENR is booked for parts with a nonzero vt.t. For g 'F' it is booked only for
      // parts other than ID 0 of f 60/294/295/296/750/751. f 705/715 repeat the amount in columns
      // 1 and 2.
      if ((ctr.ts.g != 'F'
          || (Helper.istWertIn(ctr.ts.f, 60, 294, 295, 296, 750, 751) && vt.ID != 0))
          && vt.t != 0) {
        SUM.vwabs[0][0] += Helper.ru(fi_gamma1 * KAENR, 2);
        if (Helper.istWertIn(ctr.ts.f, 705, 715)) {
          SUM.vwabs[0][1] += Helper.ru(fi_gamma1 * KAENR, 2);
          SUM.vwabs[0][2] += Helper.ru(fi_gamma1 * KAENR, 2);
        }
      }
      // ID 0 adds ctr.var.vtrda once per zw, so vtrda 1.5 with zw 12 adds 18. For zw 5,
      // kostenausweis adds vtrda to the extra-payment figures instead.
      if (ctr.var.zw != 5) {
        if (vt.ID == 0) {
          SUM.vwabs[0][0] += ctr.var.vtrda * ctr.var.zw;
        }
      }
      // stksmax is used only for ID 0 with fi_stkskz outside g 'I', 'S' and mandant 6. Every other
      // case uses stksbfr.
      if (vt.ID == 0) {
        if (fi_stkskz) {
          if (Helper.istWertIn(ctr.ts.g, 'I', 'S') || ctr.ts.mandant == 6) {
            fi_stksmx = false;
          }
          else {
            fi_stksmx = true;
          }
        }
        else {
          fi_stksmx = false;
        }
      }
      else {
        fi_stksmx = false;
      }
      double fi_stks = 0.0;
      if (fi_stksmx) {
        fi_stks = kos.stksmax;
      }
      else {
        fi_stks = kos.stksbfr;
      }
      // For f 60/294/295/296/750/751, with ctr.flx.n at most 0 and fi_n equal to cd.nges, column 1
      // gets gamma2eff on KAENR and the year is ctr.var.bj + fi_n.
      if (Helper.istWertIn(ctr.ts.f, 60, 294, 295, 296, 750, 751)) {
        double fi_VSMIN = 0.0;
        if ((ctr.flx.n <= 0) && (fi_n == cd.nges)) {
          SUM.vwabs[0][1] += Helper.ru(fi_gamma2eff * KAENR, 2);
          SUM.vwabs[1][0] = ctr.var.bj + fi_n;
        } else {
          // zw 5 adds only the piece cost to column 1. f 750/751 set both years to ctr.var.bj + 1,
          // and the others to ctr.var.bj + cd.nges.
          if (ctr.var.zw == 5) {
            SUM.vwabs[0][1] += fi_stks;
            if (Helper.istWertIn(ctr.ts.f, 750, 751)) {
              SUM.vwabs[1][0] = ctr.var.bj + 1;
              SUM.vwabs[1][1] = ctr.var.bj + 1;
            } else {
              SUM.vwabs[1][0] = ctr.var.bj + cd.nges;
              SUM.vwabs[1][1] = ctr.var.bj + cd.nges;
            }
          } else {
            // Three columns are used when fi_n is below ctr.var.nges - ctr.flx.n. Example: fi_n
            // 20, nges 30 and flx.n 5 give years bj + 20, bj + 25 and bj + 30.
            if (fi_n < ctr.var.nges - ctr.flx.n) {
              SUM.vwabs[0][1] += Helper.ru(fi_gamma2eff * KAENR, 2);
              SUM.vwabs[0][1] += fi_stks;
              SUM.vwabs[0][2] += fi_stks;
              SUM.vwabs[1][0] = ctr.var.bj + fi_n;
              SUM.vwabs[1][1] = ctr.var.bj + ctr.var.nges - ctr.flx.n;
              SUM.vwabs[1][2] = ctr.var.bj + ctr.var.nges;
            } else if (vt.ID == 0) {
              SUM.vkabs[0][1] += Helper.ru(Math.min(ctr.hv.kos.salpha, vt.TBA[0]) * fi_alpha2, 2);
              SUM.vkabs[0][1] += Helper.ru(Math.max(0, vt.TBA[0] - ctr.hv.kos.salpha) * alpha2VsB, 2);
              SUM.vwabs[0][1] = SUM.vkabs[0][1] + Helper.ru(Math.min(ctr.hv.kos.sbeta, vt.TBA[0]) * fi_beta, 2);
              SUM.vwabs[0][1] += Helper.ru(Math.max(0, vt.TBA[0] - ctr.hv.kos.sbeta) * betaVsB, 2);
              SUM.vwabs[0][1] += fi_stks;
              SUM.vwabs[0][1] += ctr.var.vtrda * ctr.var.zw;
              SUM.vwabs[1][0] = ctr.var.bj + ctr.var.nges - ctr.flx.n;
              SUM.vwabs[1][1] = ctr.var.bj + ctr.var.nges;
            }
          }
        }
      } else if (!((ctr.flx.n == 0) || (ctr.ts.mandant == 3))) {
        double fi_VS19 = 0.0;
        // When cd.nges equals cd.tges, column 1 is rebuilt for parts with vt.n above bew.ngrund or
        // with ID 0. It takes vkabs[0][1] after the alpha2 addition, plus beta, gamma1 on
        // fi_KAENAJBA, both piece costs, rho and vtrda. The years bj + ngrund and bj + nges are
        // set even when the part adds nothing.
        if (cd.nges == cd.tges) {
          if ((bew.ngrund < vt.n) || (vt.ID == 0)) {
            SUM.vkabs[0][1] += Helper.ru(vt.TBA[0] * fi_alpha2, 2);
            SUM.vwabs[0][1] = SUM.vkabs[0][1] + Helper.ru(vt.TBA[0] * fi_beta, 2);
            SUM.vwabs[0][1] += Helper.ru(fi_gamma1 * fi_KAENAJBA, 2);
            SUM.vwabs[0][1] = SUM.vwabs[0][1] + fi_stks + kos.stks;
            SUM.vwabs[0][1] += Helper.ru(kos.rho * vt.TBA[0], 2);
            SUM.vwabs[0][1] -= Helper.ru((1 - kos.rhomix) * kos.rho * vt.TBA[0], 2);
            if (ctr.ts.f != 521 && vt.ID == 0) {
              // Outside f 521, ID 0 also adds any excess of TBA[0] over ctr.flx.BEISUM at
              // ctr.flx.n; a negative difference adds 0.
              fi_VS19 = vt.TBA[0] - ctr.flx.BEISUM[ctr.flx.n];
              SUM.vwabs[0][1] += Math.max(0, fi_VS19);
            }
            SUM.vwabs[0][1] += ctr.var.vtrda * ctr.var.zw;
          }
          SUM.vwabs[1][0] = ctr.var.bj + bew.ngrund;
          SUM.vwabs[1][1] = ctr.var.bj + ctr.var.nges;
        } else if (cd.tges < bew.ngrund) {
          SUM.vwabs[0][1] += Helper.ru(fi_gamma2eff * KAENR, 2);
          SUM.vwabs[0][1] += fi_stks;
          if ((vt.ID == 0) || (vt.ID == 5) || (vt.ID == 6)) {
            SUM.vwabs[0][2] += Helper.ru(fi_KAENAJBA * fi_gamma2eff, 2);
            SUM.vwabs[0][2] = SUM.vwabs[0][2] + fi_stks + kos.stks;
          }
          SUM.vwabs[1][0] = ctr.var.bj + cd.tges;
          SUM.vwabs[1][1] = ctr.var.bj + bew.ngrund;
          SUM.vwabs[1][2] = ctr.var.bj + ctr.var.nges;
        } else {
          // Otherwise column 1 is rebuilt as in the equal case, but with gamma1 on fi_KAENFLEX1,
          // without rho and the BEISUM excess, and with vtrda only outside zw 5. Column 2 of IDs
          // 0, 5 and 6 gets gamma2eff on fi_KAENAJBA. The years are bj + ngrund, bj + tges and bj
          // + nges.
          if ((bew.ngrund < vt.n) || (vt.ID == 0)) {
            SUM.vwabs[0][1] += Helper.ru(vt.TBA[0] * fi_alpha1, 2);
            SUM.vkabs[0][1] += Helper.ru(vt.TBA[0] * fi_alpha2, 2);
            SUM.vwabs[0][1] = SUM.vkabs[0][1] + Helper.ru(vt.TBA[0] * fi_beta, 2);
            SUM.vwabs[0][1] += Helper.ru(fi_gamma1 * fi_KAENFLEX1, 2);
            SUM.vwabs[0][1] = SUM.vwabs[0][1] + fi_stks + kos.stks;
            if (ctr.var.zw != 5) {
              SUM.vwabs[0][1] += ctr.var.vtrda * ctr.var.zw;
            }
          }
          if ((vt.ID == 0) || (vt.ID == 5) || (vt.ID == 6)) {
            SUM.vwabs[0][2] += Helper.ru(fi_gamma2eff * fi_KAENAJBA, 2);
            SUM.vwabs[0][2] += fi_stks;
          }
          SUM.vwabs[1][0] = ctr.var.bj + bew.ngrund;
          SUM.vwabs[1][1] = ctr.var.bj + cd.tges;
          SUM.vwabs[1][2] = ctr.var.bj + ctr.var.nges;
        }
      } else {
        // In the remaining cases, when fi_n is below ctr.hv.n, column 1 gets gamma2eff on KAENR
        // and the piece cost, and f 50 sets both years to bj + 1. Otherwise only years are set:
        // three for f 705/715 from tbac1 and tbac2, and one for the rest.
        if (fi_n < ctr.hv.n) {
          SUM.vwabs[0][1] += Helper.ru(fi_gamma2eff * KAENR, 2);
          SUM.vwabs[0][1] += fi_stks;
          if (ctr.ts.f == 50) {
            SUM.vwabs[1][0] = ctr.var.bj + 1;
            SUM.vwabs[1][1] = SUM.vwabs[1][0];
          } else {
            SUM.vwabs[1][0] = ctr.var.bj + fi_n;
            SUM.vwabs[1][1] = ctr.var.bj + ctr.var.nges;
          }
        } else {
          if (Helper.istWertIn(ctr.ts.f, 705, 715)) {
            SUM.vwabs[1][0] = ctr.var.bj + ctr.var.tbac1;
            SUM.vwabs[1][1] = ctr.var.bj + ctr.var.tbac2;
            SUM.vwabs[1][2] = ctr.var.bj + ctr.var.nges;
          } else {
            SUM.vwabs[1][0] = ctr.var.bj + ctr.var.nges;
          }
        }
      }

    }
    // The totals are written back even when the part was skipped, so they carry over to the next
    // koVT call.
    btSummen.put("btsum", fi_btsum);
    btSummen.put("btsum1", fi_btsum1);
    btSummen.put("btsum2", fi_btsum2);
  }

  /**
   * Adds the extra-payment amounts of one part to the z-figures of vvo.SUM, using the rates passed
   * in. akzabs and vkzabs[0][0] are added to, while vwzabs[0][0] is partly assigned. fi_VZUZ is
   * the amount the rates apply to, and fi_VSHV is the amount added back into the vw figure.
   */
  private static void koZVT(ZUZAHL cp
      , HVe cd
      , HVi ctr
      , HVm hv
      , KOa vvo
      , double alpha1r
      , double alpha2r
      , double betar
      , double gamma1r
      , double gamma2r
      , double indoddynr
      , boolean kz) {

    double fi_VSHV;
    double fi_VZUZ;

    KST SUM = vvo.SUM;
    // Outside modell 5/8 and mandant 6 with modell 7, g 'F', ts.h and f 521 use ctr.var.zuzahl for
    // both amounts. The others use cp.bt and add cd.zuzahl1 back only for cp.ID 100. Modell 5/8
    // and mandant 6 with modell 7 always use ctr.var.zuzahl.
    if (!Helper.istWertIn(ctr.ts.modell, 5.0, 8.0)
        && !(ctr.ts.mandant == 6 && ctr.ts.modell == 7)) {
      if ((ctr.ts.g == 'F')
          || ctr.ts.h
          || (ctr.ts.f == 521)) {
        fi_VZUZ = ctr.var.zuzahl;
        fi_VSHV = fi_VZUZ;
      } else {
        fi_VZUZ = cp.bt;
        if (cp.ID == 100) {
          fi_VSHV = cd.zuzahl1;
        } else {
          fi_VSHV = 0.0;
        }
      }
    } else {
      fi_VZUZ = ctr.var.zuzahl;
      fi_VSHV = fi_VZUZ;
    }
    // The block runs when cp.bt is positive, or when the g 'F'/ts.h/f 521 case has a positive
    // fi_VZUZ and kz is set. By Java precedence, kz joins only the second alternative.
    if (cp.bt > 0.0 || (((ctr.ts.g == 'F')
        || ctr.ts.h
        || (ctr.ts.f == 521))
        && ((fi_VZUZ > 0)))
        && kz) {
      SUM.akzabs += Helper.ru(fi_VZUZ * alpha1r, 2);
      SUM.vkzabs[0][0] += Helper.ru(fi_VZUZ * alpha2r, 2);
      // In the first and last branches vwzabs[0][0] is assigned from vkzabs, so a later koZVT call
      // reaching them replaces an earlier vw part; f 510 outside modell 11 and modell 11 add
      // instead. For f 60/294/295/296/521, betaz applies up to the room below sbeta left by
      // ctr.hv.TBA[0], and betazh applies above it. Example: sbeta 6000, TBA 5000 and an amount of
      // 3000 put 1000 at betaz and 2000 at betazh.
      if (Helper.istWertIn(ctr.ts.f, 60, 294, 295, 296, 521)) {
        SUM.vwzabs[0][0] = SUM.vkzabs[0][0] + Helper.ru(Math.max(0, Math.min(ctr.hv.kos.sbeta - ctr.hv.TBA[0], fi_VZUZ) * ctr.hv.kos.betaz), 2);
        SUM.vwzabs[0][0] += Helper.ru(Math.max(0, (fi_VZUZ - Math.max(0, ctr.hv.kos.sbeta - ctr.hv.TBA[0]))) * ctr.hv.kos.betazh, 2);
      } else if (ctr.ts.f == 510 && ctr.ts.modell != 11) {
        SUM.vwzabs[0][0] += Helper.ru(fi_VZUZ * betar, 2);
      } else if (ctr.ts.modell == 11) {
        SUM.vwzabs[0][0] = SUM.vwzabs[0][0] + Helper.ru(fi_VZUZ * betar, 2)
            + Helper.ru(fi_VZUZ * alpha2r, 2);
      } else {
        SUM.vwzabs[0][0] = SUM.vkzabs[0][0] + Helper.ru(fi_VZUZ * betar, 2);
      }
      // Adds fi_VSHV - fi_VZUZ. This is zero when both are ctr.var.zuzahl. For cp.ID 100 it is
      // cd.zuzahl1 - cp.bt, and for other IDs it is minus cp.bt, so cp.bt 500 lowers vw by 500.
      SUM.vwzabs[0][0] = Helper.ru(SUM.vwzabs[0][0] + fi_VSHV - fi_VZUZ, 2);
      // indoddynr 0 selects cp.vs as the gamma2 base, and any other value selects cp.kaen. g 'F'
      // adds no gamma2 amount.
      double fi_KAENVS = (indoddynr == 0.0) ? cp.vs : cp.kaen;
      if (!(ctr.ts.g == 'F')) {
        SUM.vwzabs[0][0] += Helper.ru(gamma2r * fi_KAENVS, 2);
      }
      // The year entry is set to 0 whenever the amounts are booked.
      SUM.vwzabs[1][0] = 0;
    }

  }

  /**
   * Sets kos.rho and kos.rhomix according to ts.h, mandant, group and zw. For zw other than 1, 2,
   * 4, 5 and 12 the switches leave kos.rho at its earlier value, while rhomix is still set.
   */
  private static void belegeRho(KOS kos, HVi ctr, boolean group) {

    if (ctr.ts.h) {
      kos.rho = 0.0;
      kos.rhomix = 0.0;
    } else if (ctr.ts.mandant == 6) {
      if (ctr.ts.rab == 10) {
        switch (ctr.var.zw) {
          case 1:
            kos.rho = 0.0;
            break;
          case 2:
            kos.rho = 0.02;
            break;
          case 4:
            kos.rho = 0.025;
            break;
          case 5:
            kos.rho = 0.0;
            break;
          case 12:
            kos.rho = 0.03;
            break;
          default:
            break;
        }
      } else {
        switch (ctr.var.zw) {
          case 1:
            kos.rho = 0.0;
            break;
          case 2:
            kos.rho = 0.015;
            break;
          case 4:
            kos.rho = 0.02;
            break;
          case 5:
            kos.rho = 0.0;
            break;
          case 12:
            kos.rho = 0.025;
            break;
          default:
            break;
        }
      }
      kos.rhomix = 0.5;
    } else {
      // Group records get the higher table and rhomix 0.8; for example, zw 2 gives rho 0.02.
      if (group) {
        switch (ctr.var.zw) {
          case 1:
            kos.rho = 0.0;
            break;
          case 2:
            kos.rho = 0.02;
            break;
          case 4:
            kos.rho = 0.025;
            break;
          case 5:
            kos.rho = 0.0;
            break;
          case 12:
            kos.rho = 0.03;
            break;
          default:
            break;
        }
        kos.rhomix = 0.8;
      } else {
        // Non-group records get the lower table, or 0 for g 'F' and f 521, and rhomix 0. koVT's
        // two rho terms are therefore rho * TBA minus the same product, each passed through
        // Helper.ru.
        if (!(ctr.ts.g == 'F') && !(ctr.ts.f == 521)) {
          switch (ctr.var.zw) {
            case 1:
              kos.rho = 0.0;
              break;
            case 2:
              kos.rho = 0.002;
              break;
            case 4:
              kos.rho = 0.003;
              break;
            case 5:
              kos.rho = 0.0;
              break;
            case 12:
              kos.rho = 0.0036;
              break;
            default:
              break;
          }
        } else {
          kos.rho = 0.0;
        }
        kos.rhomix = 0.0;
      }
    }
  }

  /**
   * Belegt rho und rhomix der Kostenparameter aller Vertragsteile
   *
   * @param ctr
   *          Vertragsinformationen
   */
  public static void belegeRHO(HVi ctr) {
    // ctr.hv counts as group only for g 'I' or 'S'; rz, rzmp and bz always count, and wiz, waz and
    // sum never do. kosten derives ctr.hv.kos.alpha1z for modell 11 and betamax from
    // ctr.hv.kos.rho, so those values depend on this method having run first. kostenausweisWerte
    // later multiplies the part rates by 0 or 1.
    belegeRho(ctr.hv.kos, ctr, ctr.ts.g == 'I' || ctr.ts.g == 'S');
    belegeRho(ctr.rz.kos, ctr, true);
    belegeRho(ctr.rzmp.kos, ctr, true);
    belegeRho(ctr.bz.kos, ctr, true);
    belegeRho(ctr.wiz.kos, ctr, false);
    belegeRho(ctr.waz.kos, ctr, false);
    belegeRho(ctr.sum.kos, ctr, false);
  }

  /**
   * Bestimmung aller vorkommenden Kosten
   *
   * @param cd
   *          Vertragsdaten aus Eingabe
   *
   * @param bew
   *          Bewertungsergebnisse des Vertrags
   *
   * @param ctr
   *          Vertragsinfos
   *
   * @param obj
   *          bei gesetztem Kennzeichen betragen die Kapitalanlagekosten 0.05
   */
  public static void kosten(HVe cd //
      , HVa bew //
      , HVi ctr //
      , boolean obj) {

    // Writes the rate set into ctr.hv.kos and the rz, rzmp, wiz, waz and bz records, plus
    // ctr.tmax, ctr.stkskz, ctr.szwiz and ctr.szwaz. Rates are chosen as whole numbers and then
    // divided: alpha1 by 1000, alpha2 and beta by 100. Most tables take the first matching rule,
    // so the order of each if-chain decides which rule wins.
    KOS kos = ctr.hv.kos;
    TSi ts = ctr.ts;
    double tBasis;
    double alpha1 = 0.0;
    double alpha1z = 0.0;
    double alpha2 = 0.0;
    double beta = 0.0;
    double betaz = 0.0;
    double kapanlkost = 0.0;
    double lz = 0.0;

    // alpha1fak is 1.0 for mandant 3, ts.h or f 294, and 0.5 otherwise. It weights the years
    // beyond ctr.hv.n - nvorphase in the tmax formula below and in koVT's mandant 6 tBasis.
    if ((ts.mandant == 3)
        || ts.h
        || (ts.f == 294)) {
      kos.alpha1fak = 1.0;
    } else {
      kos.alpha1fak = 0.5;
    }

    // tBasis is 1 for zw 5 and ctr.hv.t otherwise.
    tBasis = (ctr.var.zw == 5) ? (1) : (ctr.hv.t);

    // This sets an upper bound for ctr.tmax before the clamp below; 999 leaves the value to the
    // clamp.
    if (Helper.istWertIn(ts.modell, 5.0, 8.0)) {
      ctr.tmax = tBasis;
    } else if (ts.modell == 11) {
      ctr.tmax = 999;
    } else if (ts.f == 294) {
      ctr.tmax = 999;
    } else if (Helper.istWertIn(ts.f, 295, 296)) {
      ctr.tmax = 30;
    } else if (ts.h) {
      ctr.tmax = tBasis;
    } else {
      ctr.tmax = 999;
    }
    // renditeK spreads akabs over zw * tverteil payments in the first years. The default is min(5,
    // tBasis), so hv.t 3 gives 3.
    if (ts.mandant == 3) {
      kos.tverteil = tBasis;
    } else if (ts.mandant == 6) {
      kos.tverteil = 1;
    } else if (ctr.var.zw == 5) {
      kos.tverteil = 1;
    } else if (ts.f == 294) {
      kos.tverteil = tBasis;
    } else {
      kos.tverteil = Math.min(5, tBasis);
    }

    // tmax becomes the smallest of tBasis, the bound above, and ctr.hv.n - nvorphase plus
    // alpha1fak times the excess of tBasis over that, never below 0. Example: hv.t 30, hv.n 25,
    // nvorphase 0 and alpha1fak 0.5 give min(30, 25 + 2.5) = 27.5. The result is at most tBasis
    // whenever tBasis is non-negative, so tmax / tBasis below stays within 0 to 1 for a positive
    // tBasis.
    ctr.tmax = Math.max(0, Math.min(Math.min(tBasis, ctr.tmax),
        ctr.hv.n - ctr.var.nvorphase + (kos.alpha1fak * Math.max(0, tBasis - (ctr.hv.n - ctr.var.nvorphase)))));

    // alpha1_FILE is the base alpha1 value. It is chosen by mandant, then by f 60 and 536, then by
    // rab and brm.
    double alpha1_FILE = 0.0;
    if (ts.mandant == 3) {

      switch (ts.rab) {
        case 60:
          alpha1_FILE = 28.0;
          break;
        case 61:
          alpha1_FILE = 19.0;
          break;
        case 62:
          alpha1_FILE = 0.;
          break;
        default:
          alpha1_FILE = 28.0;
          break;
      }
    } else if (ts.mandant == 6) {
      switch (ts.rab) {
        case 60:
          alpha1_FILE = 30.0;
          break;
        case 61:
          alpha1_FILE = 24.0;
          break;
        case 62:
          alpha1_FILE = 9.0;
          break;
        default:
          alpha1_FILE = 40.0;
          break;
      }
    } else if (ts.f == 60) {
      double alpha1FileN = 0.0;
      switch (ctr.hv.n) {
        case 3:
          alpha1FileN = 12.0;
          break;
        case 4:
          alpha1FileN = 17.0;
          break;
        case 5:
          alpha1FileN = 22.0;
          break;
        case 6:
          alpha1FileN = 27.0;
          break;
        case 7:
          alpha1FileN = 32.0;
          break;
        default:
          alpha1FileN = 37.0;
      }
      double alpha1FileT = 0.0;
      switch (ts.rab) {
        case 120:
          switch (ts.brm) {
            case 0:
              alpha1FileT = 9.;
              break;
            case 3:
              alpha1FileT = 26.0;
              break;
            case 4:
              alpha1FileT = 14.0;
              break;
            default:
              alpha1FileT = 37.0;
              break;
          }
          break;
        default:
          switch (ts.brm) {
            case 0:
              alpha1FileT = 9.;
              break;
            case 2:
              alpha1FileT = 34.0;
              break;
            case 3:
              alpha1FileT = 22;
              break;
            case 4:
              alpha1FileT = 12;
              break;
            default:
              alpha1FileT = 37.0;
              break;
          }
      }
      alpha1_FILE = Math.min(alpha1FileN, alpha1FileT);
    } else if (ts.f == 536) {
      alpha1_FILE = 15.0;
    } else {
      switch (ts.rab) {
        case 120:
          switch (ts.brm) {
            case 0:
              alpha1_FILE = 9.;
              break;
            case 3:
              alpha1_FILE = 26.0;
              break;
            case 4:
              alpha1_FILE = 14.0;
              break;
            default:
              alpha1_FILE = 40.0;
              break;
          }
          break;
        case 140:
          switch (ts.brm) {
            case 0:
              alpha1_FILE = 9.;
              break;
            case 4:
              alpha1_FILE = 13.0;
              break;
            default:
              alpha1_FILE = 24.0;
              break;
          }
          break;
        default:
          switch (ts.brm) {
            case 0:
              alpha1_FILE = 9.;
              break;
            case 2:
              alpha1_FILE = 34.0;
              break;
            case 3:
              alpha1_FILE = 22;
              break;
            case 4:
              alpha1_FILE = 12;
              break;
            default:
              alpha1_FILE = 40.0;
              break;
          }
      }
    }

    // zsalt is (cd.bm - 1) / 12, so cd.bm 4 gives 0.25 and hv.n 20 becomes 19.75. Only the modell
    // 5/8 cost functions use these shifted values.
    double zsalt = ((cd.bm - 1) / 12.0);
    double ntmp = ctr.hv.n - zsalt;
    double ttmp = ctr.hv.t - zsalt;
    double tmaxtmp = ctr.tmax - zsalt;
    // githeta caps alpha1_FILE at 25, except for f 294. The part above 25 reappears as alphamix,
    // one tenth of the excess, so alpha1_FILE 40 gives githeta 25 and alphamix 1.5.
    double githeta;
    if (ts.f == 294) {
      githeta = alpha1_FILE;
    } else {
      githeta = Math.min(25, alpha1_FILE);
    }
    double alphamix = 0.1 * Math.max(0, alpha1_FILE - githeta);

    // The local alpha1 becomes kos.alpha1 unless zw is 5, where alpha1z does; alpha1z also feeds
    // kos.alpha1z in several branches below. Mandant 3 uses alpha1_FILE for both, and modell 5/8
    // and the default case pass the values through kostenU.
    if (ts.mandant == 3) {
      alpha1 = alpha1z = alpha1_FILE;
    } else if (ts.mandant == 6) {
      alpha1 = githeta;
      alpha1z = alpha1_FILE;
    } else if (Helper.istWertIn(ts.g, 'I', 'S') || ts.s || Helper.istWertIn(ts.f, 287.0)) {
      alpha1 = githeta;
      alpha1z = alpha1_FILE;
    } else if (Helper.istWertIn(ts.f, 530, 535, 536)) {
      alpha1 = alpha1_FILE;
      alpha1z = githeta;
    } else if (Helper.istWertIn(ts.modell, 5.0, 8.0)) {
      if (ts.rab == 140) {
        alpha1 = kostenU(4., githeta, 5, 999, 4, ntmp, tmaxtmp / ttmp);
        alpha1z = kostenU(24., alpha1_FILE, 2, 999, 10, ntmp, 1);
      } else {
        alpha1 = kostenU(7.5, githeta, 10, 999, 5, ntmp, tmaxtmp / ttmp);
        alpha1z = kostenU(30.0, alpha1_FILE, 2, 999, 10, ntmp, 1);
      }
    } else {
      if (ts.rab == 140) {
        alpha1 = kostenU(4., githeta, 5, 999, 4, ctr.hv.n, ctr.tmax / tBasis);
        alpha1z = kostenU(24., alpha1_FILE, 2, 999, 10, ctr.hv.n, 1);
      } else {
        // Example for rab other than 140: githeta 25, hv.n 20 and tmax / tBasis 1 give min(25,
        // max(7.5, 5 * 10)) = 25. hv.n 12 gives 10, and hv.n 11 gives the floor of 7.5.
        alpha1 = kostenU(7.5, githeta, 10, 999, 5, ctr.hv.n, ctr.tmax / tBasis);
        alpha1z = kostenU(30.0, alpha1_FILE, 2, 999, 10, ctr.hv.n, 1);
      }
    }

    if (ctr.var.zw == 5) { // Einmalbeitrag ohne Staffelung
      kos.alpha1 = alpha1z / 1000.0;
    } else {
      kos.alpha1 = alpha1 / 1000.0;
    }

    // kos.alpha1z is the uncapped value / 1000 for mandant 3/6, g 'I'/'S' and f 530/535/536.
    // Modell 11 divides kos.alpha1 by 1 + kos.rho, except for f 295/296/521, which copy it.
    if (Helper.istWertIn(ts.mandant, 3, 6) || Helper.istWertIn(ts.g, 'I', 'S') || Helper.istWertIn(ts.f, 530, 535, 536)) {
      kos.alpha1z = alpha1_FILE / 1000.0;
    } else if (ts.modell == 11) {
      if (Helper.istWertIn(ts.f, 295, 296, 521)) {
        kos.alpha1z = kos.alpha1;
      } else {
        kos.alpha1z = Helper.ru(kos.alpha1 / (1 + kos.rho), 5);
      }
    } else if (Helper.istWertIn(ts.modell, 5.0, 8.0)) {
      if (ts.s) {
        kos.alpha1z = alpha1z / 1000.0;
      } else {
        kos.alpha1z = alpha1 / 1000.0;
      }
    } else {
      if (ts.f == 294) {
        kos.alpha1z = kos.alpha1;
      } else {
        kos.alpha1z = alpha1z / 1000.0;
      }
    }

    // alpha2 comes from the same kind of first-match table and is later divided by 100.
    if (ts.mandant == 3) {
      switch (ts.rab) {
        case 60:
          alpha2 = 2.4;
          break;
        case 61:
          alpha2 = 2.4;
          break;
        case 62:
          alpha2 = 1.95;
          break;
        default:
          alpha2 = 2.4;
          break;
      }
    } else if (ts.mandant == 6) {
      switch (ts.rab) {
        case 60:
          alpha2 = 1.;
          break;
        case 61:
        case 62:
          alpha2 = 0.5;
          break;
        default:
          alpha2 = 1.5;
          break;
      }
    } else if (Helper.istWertIn(ts.modell, 5.0, 8.0, 11.0)) {
      alpha2 = 0.;
    } else if (Helper.istWertIn(ts.g, 'I', 'S')) {
      switch (ts.rab) {
        case 140:
          alpha2 = 0.5;
          break;
        default:
          alpha2 = 1.5;
          break;
      }
    } else if (ts.f == 536) {
      alpha2 = 0.5;
    } else {
      switch (ts.rab) {
        case 140:
          alpha2 = 0.5;
          break;
        default:
          alpha2 = 1.0;
          break;
      }
    }

    // For zw 5, alpha2 is 0 except for f 530, 531, 535 and 536.
    if (ctr.var.zw == 5) {
      if (!Helper.istWertIn(ts.f, 530, 531, 535, 536)) {
        alpha2 = 0.;
      }
    }
    // kos.alpha2z is set before alphamix is added below, so it never contains alphamix.
    if (Helper.istWertIn(ts.mandant, 3, 6) || Helper.istWertIn(ts.f, 530, 535, 536)) {
      kos.alpha2z = alpha2 / 100;
    } else if (Helper.istWertIn(ts.modell, 5.0, 8.0, 11.0)) {
      kos.alpha2z = 0.0;
    } else if (Helper.istWertIn(ts.f, 294, 295, 296, 521)) {
      if (ts.rab == 140) {
        kos.alpha2z = 0.005;
      } else {
        kos.alpha2z = 0.01;
      }
    } else {
      kos.alpha2z = 0.0;
    }

    // alphamix joins alpha2 outside mandant 3, modell 5/8/11, f 530/535/536 and zw 5; for example,
    // alpha2 1.0 plus 1.5 gives kos.alpha2 0.025. Otherwise it stays in alphamixrest for the beta
    // bounds.
    double alphamixrest = alphamix;
    if ((ts.mandant != 3)
        && !Helper.istWertIn(ts.modell, 5.0, 8.0, 11.0)
        && !Helper.istWertIn(ts.f, 530, 535, 536)
        && (ctr.var.zw != 5)) {
      alpha2 += alphamix;
      alphamixrest = 0.0;
    }
    kos.alpha2 = (alpha2 / 100);

    // For these f the split rate equals alpha2 and salpha is 0, so koVT's split books all of a
    // non-negative TBA[0] at alpha2h.
    if (Helper.istWertIn(ts.f, 294, 295, 296, 521)) {
      kos.alpha2h = kos.alpha2;
      kos.salpha = 0.0;

    }

    // Modell 5/8/11 add 0.5 (rab 140) or 1.0 to alphamixrest, which the beta bounds take up below.
    if (Helper.istWertIn(ts.modell, 5.0, 8.0, 11.0)) {
      if (ts.rab == 140) {
        alphamixrest += 0.5;
      } else {
        alphamixrest += 1.0;
      }
    }
    kos.alpha3 = 0.0;

    // gestaffeltes beta zwischen betaMin und betaMax
    boolean betaStaffel = false;
    // When betaStaffel stays false, beta and betaz are set directly in the chain. Otherwise beta
    // is interpolated between betaMin and betaMax, and betaz holds its own value.
    double betaMin = 0.0;
    double betaMax = 0.0;
    if (ts.mandant == 3) {
      switch (ts.rab) {
        case 61:
        case 62:
          beta = betaz = 2.0;
          break;
        default:
          beta = betaz = 3.0;
          break;
      }
    } else if (ts.mandant == 6) {
      switch (ts.rab) {
        case 60:
          beta = betaz = 2.0;
          break;
        case 61:
        case 62:
          beta = betaz = 1.5;
          break;
        default:
          beta = betaz = 3.0;
          break;
      }
    } else if (Helper.istWertIn(ts.g, 'I', 'S')) {
      switch (ts.rab) {
        case 120:
          beta = betaz = 2.0;
          break;
        case 140:
          beta = betaz = 1.0;
          break;
        default:
          beta = betaz = 3.0;
          break;
      }
    } else if (ts.f == 60) {
      switch (ts.rab) {
        case 120:
          beta = betaz = 1.0;
          break;
        default:
          beta = betaz = 2.0;
          break;
      }
    } else if (ts.f == 287) {
      beta = betaz = 1.0;
    } else if (ts.f == 294) {
      if (ts.rab == 120) {
        betaMin = 0.25;
        betaMax = betaz = 3.5;
      } else if (ts.rab == 140) {
        betaMin = 0.25;
        betaMax = betaz = 2.0;
      } else {
        betaMin = 0.25;
        betaMax = betaz = 4.5;
      }
      betaStaffel = true;
    } else if (Helper.istWertIn(ts.f, 295, 296, 521, 750, 751)) {
      if (ts.rab == 120) {
        betaMin = 0.25;
        betaMax = betaz = 2.0;
      } else if (ts.rab == 140) {
        betaMin = 0.25;
        betaMax = betaz = 1.0;
      } else {
        betaMin = 0.25;
        betaMax = betaz = 3.0;
      }
      betaStaffel = true;
    } else if (Helper.istWertIn(ts.f, 530, 535)) {
      beta = betaz = 0.25;
    } else if (ts.f == 536) {
      beta = betaz = 0.50;
    } else {
      switch (ts.rab) {
        case 120:
          betaMin = 0.25;
          betaMax = 2.0;
          betaz = 1.0;
          break;
        case 140:
          betaMin = 0.25;
          betaMax = 1.0;
          betaz = 0.5;
          break;
        default:
          betaMin = 0.25;
          betaMax = 3.0;
          betaz = 2.0;
          break;
      }
      betaStaffel = true;
    }

    // Example: alpha1_FILE 40, rab default and modell 11 outside mandant 3/6 give alphamixrest 1.5
    // + 1.0 = 2.5. That shifts the default bounds 0.25 and 3.0 to 2.75 and 5.5.
    if (!Helper.istWertIn(ts.mandant, 3, 6) && Helper.istWertIn(ts.modell, 5.0, 8.0, 11.0)) {
      betaMin += alphamixrest;
      betaMax += alphamixrest;
    }
    // Modell 5/8 interpolate on the shifted term ntmp. f 521 with hv.n below 12 outside modell 11
    // clamps 100 - garniv - alpha2 percent into the bounds, so garniv 97 and kos.alpha2 0.01 give
    // 2.0. Other cases interpolate on ctr.hv.n.
    if (betaStaffel) {
      if (Helper.istWertIn(ts.modell, 5.0, 8.0)) {
        beta = kostenU2(betaMin, betaMax, 18, 25, 0.1, ntmp);
      } else if (ts.modell != 11 && ts.f == 521 && ctr.hv.n < 12) {
        beta = Math.max(betaMin, Math.min(betaMax, 100.0 - cd.garniv - kos.alpha2 * 100.0));
      } else {
        beta = kostenU2(betaMin, betaMax, 18, 25, 0.1, ctr.hv.n);
      }
    }
    // zw 5 uses betaz and no betaueb. Otherwise betaueb is the gap to betaMax, so betaMax 3.0 and
    // beta 2.1 give 0.009. Without betaStaffel and with zw other than 5, betaueb is not written
    // here.
    if (ctr.var.zw == 5) {
      kos.beta = betaz / 100.;
      kos.betaueb = 0.;
    } else {
      kos.beta = beta / 100.;
      if (betaStaffel) {
        kos.betaueb = betaMax / 100. - kos.beta;
      }
    }

    // betamax is (beta + betaueb) / (1 + rho), using the rho that belegeRHO stored.
    kos.betamax = (kos.beta + kos.betaueb) / (1 + kos.rho);

    // Right after betaz is set, betazueb is zeroed for mandant 3/6 and outside modell 5/8/11.
    if (Helper.istWertIn(ts.mandant, 3, 6) || Helper.istWertIn(ts.modell, 5.0, 8.0)
        || Helper.istWertIn(ts.f, 530, 535, 536)) {
      kos.betaz = kos.beta;
    } else if (ts.modell == 11) {
      kos.betaz = Helper.ru(kos.beta / (1 + kos.rho), 4);
    } else if (Helper.istWertIn(ts.f, 295, 296, 521)) {
      kos.betaz = betaz / 100.0;
    } else {
      kos.betaz = betaz / 100.0;
    }
    kos.betazueb = Helper.ru(kos.betaueb / (1 + kos.rho), 4);
    if (Helper.istWertIn(ts.mandant, 3, 6) || !Helper.istWertIn(ts.modell, 5.0, 8.0, 11.0)) {
      kos.betazueb = 0.0;
    }
    // These f get sbeta 6000, the TBA[0] level at which koVT splits beta. betah and betazh come
    // from rab tables or equal beta and betaz. For zw 5 outside f 750/751, only betah is set.
    // githeta is reused as a scratch value here.
    if (Helper.istWertIn(ts.f, 60, 294, 295, 296, 521, 750, 751)) {
      kos.sbeta = 6000.0;
      if (Helper.istWertIn(ts.f, 750, 751)) {
        githeta = 0.0;
        switch (ts.rab) {
          case 120:
            githeta = 1.0;
            break;
          case 140:
            githeta = 0.5;
            break;
          default:
            githeta = 2.0;
            break;
        }
        kos.betah = githeta / 100.0;
        kos.betazh = kos.betah;
      } else if (ctr.var.zw == 5) {
        switch (ts.rab) {
          case 120:
            githeta = 1.0;
            break;
          case 140:
            githeta = 0.5;
            break;
          default:
            githeta = 2.0;
            break;
        }
        kos.betah = githeta / 100.0;
      } else {
        if (Helper.istWertIn(ts.modell, 5.0, 8.0, 11.0)) {
          kos.betah = kos.beta;
          kos.betazh = kos.betaz;
        } else {
          kos.betah = kos.beta;
          switch (ts.rab) {
            case 120:
              githeta = 0.0;
              break;
            case 140:
              githeta = 0.5;
              break;
            default:
              githeta = 1.0;
              break;
          }
          kos.betazh = githeta / 100.0;
        }
      }
    }
    // The gamma set takes the first match: mandant before g before f, so g 'I' with f 50 takes the
    // 'I' row. The values are raw; the lines after divide them.
    if (ts.mandant == 3) {
      setzeGamma(kos, 0.3, 0.0, 0.3, 0.0, 0.0, 0.0, 0.0);
    } else if (ts.mandant == 6) {
      setzeGamma(kos, 0., 0.0, 0., 0.4, 1.0, 1.0, 1.5);
    } else if (ts.g == 'I') {
      setzeGamma(kos, 0.0, 0.0, 0.4, 0.4, 0.4, 0.4, 0.0);
    } else if (ts.g == 'S') {
      setzeGamma(kos, 0.0, 0.0, 0.4, 6.0, 6.0, 6.0, 0.0);
    } else if (ts.f == 50) {
      setzeGamma(kos, 0.12, 0.3, 0.42, 0.00, 0.00, 0.00, 0.00);
    } else if (ts.g == 'K') {
      setzeGamma(kos, 0.2, 0.3, 0.4, 0.0, 0.0, 0.0, 0.0);
    } else if (ts.f == 536) {
      setzeGamma(kos, 0.36, 0.0, 0.36, 0.0, 0.0, 0.0, 0.0);
    } else if (ts.h) {
      setzeGamma(kos, 0.24, 0.48, 0.72, 0.0, 0.0, 0.0, 0.0);
    } else if (ts.s) {
      setzeGamma(kos, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0);
    } else if (ts.f == 287) {
      setzeGamma(kos, 0.0, 0.0, 0.4, 0.0, 0.0, 0.0, 0.0);
    } else if (ts.f == 294) {
      setzeGamma(kos, 0.1, 0.5, 0.6, 0.0, 0.0, 0.0, 0.0);
    } else if (ts.f == 296) {
      setzeGamma(kos, 0.1, 0.33, 0.43, 0.0, 0.0, 0.0, 0.0);
    } else if (Helper.istWertIn(ts.f, 750, 751)) {
      setzeGamma(kos, 0.1, 0.32, 0.42, 0.0, 0.0, 0.0, 0.0);
    } else {
      setzeGamma(kos, 0.1, 0.3, 0.4, 0.0, 0.0, 0.0, 0.0);
    }

    // gamma1DK, gamma1Ueb and gammaUeb are divided by 100, and gamma1, gamma2, gamma3 and gammaBon
    // by 1000.
    kos.gamma1DK = kos.gamma1DK / 100.0;
    kos.gamma1Ueb = kos.gamma1Ueb / 100.0;
    kos.gammaUeb = kos.gammaUeb / 100.0;
    kos.gamma1 = kos.gamma1 / 1000.0;
    kos.gamma2 = kos.gamma2 / 1000.0;
    kos.gamma3 = kos.gamma3 / 1000.0;
    kos.gammaBon = kos.gammaBon / 1000.0;

    // gamma4 is written only for g 'F', 'P', 'R' and 'S'. For other g it keeps its earlier value.
    if (Helper.istWertIn(ts.g, 'F', 'P', 'R', 'S')) {
      kos.gamma4 = 2.0 / 100;
    }

    // The piece-cost arguments follow setzeStks's order: stksbpf, stksbfr, stks, stksueb.
    if (ts.mandant == 3) {
      setzeStks(kos, 0., 0., 0., 0.);
    } else if (ts.mandant == 6) {
      setzeStks(kos, 0., 0., 12., 0.);
    } else if (ts.s || Helper.istWertIn(ts.f, 530, 535, 536)) {
      setzeStks(kos, 0., 0., 0., 0.);
    } else if (Helper.istWertIn(ts.modell, 5.0, 8.0)) {
      setzeStks(kos, 9., 9., 0., 9.);
    } else if (ts.f == 287) {
      setzeStks(kos, 0., 18., 0., 0.);
    } else if (ts.f == 294) {
      setzeStks(kos, 0., 0., 0., 0.);
    } else if (ts.g == 'I' && ctr.var.zw == 5) {
      setzeStks(kos, 0., 0., 0, 0.);
    } else {
      switch (ts.g) {
        case 'I':
          setzeStks(kos, 24., 0.0, 0., 0.);
          break;
        case 'S':
          setzeStks(kos, 18., 0.0, 0., 0.);
          break;
        default:
          setzeStks(kos, 12., 12., 0., 6.);
          break;
      }
    }
    // stksmax sums the three parts other than stksbfr; the default row gives 12 + 0 + 6 = 18.
    kos.stksmax = kos.stksbpf + kos.stks + kos.stksueb;

    // stkskz is false for mandant 3/6, g 'F', ts.s and f 521, and true otherwise.
    if (!Helper.istWertIn(ts.mandant, 3, 6)
        && !(ts.g == 'F')
        && !(ts.s)
        && !(ts.f == 521)) {
      ctr.stkskz = true;
    } else {
      ctr.stkskz = false;
    }

    // ctr.rz.kos goes through MEMSET.memsetKOS and is then filled only when ctr.kz.rzv is set
    // outside ts.h. Only in that case is ctr.rzmp.kos handed to MEMCPY.memcpyKOS together with it.
    KOS rzKos = ctr.rz.kos;
    MEMSET.memsetKOS(rzKos);
    double githeta2;
    double gammamix;
    if (ctr.kz.rzv && !ts.h) {
      githeta2 = Math.min(25, alpha1_FILE);
      gammamix = 0.1 * Math.max(0, alpha1_FILE - githeta2);
      rzKos.alpha1 = (githeta2) / 1000.0;
      switch (ts.rab) {
        case 140:
          rzKos.alpha2 = 0.5;
          break;
        default:
          rzKos.alpha2 = 1.5;
          break;
      }
      // Example: rab default with alpha1_FILE 40 gives 1.5 plus gammamix 1.5, so rzKos.alpha2 is
      // 0.03.
      rzKos.alpha2 = (rzKos.alpha2 + gammamix) / 100;
      switch (ts.rab) {
        case 120:
          rzKos.beta = 0.02;
          break;
        case 140:
          rzKos.beta = 0.01;
          break;
        default:
          rzKos.beta = 0.03;
          break;
      }
      rzKos.gamma2 = 0.001;
      rzKos.gamma3 = 0.001;

      MEMCPY.memcpyKOS(ctr.rzmp.kos, rzKos);
    }

    KOS wizKos = ctr.wiz.kos;
    MEMSET.memsetKOS(wizKos);
    double szwiz;
    // One rate set serves both wiz and waz. It is built in wizKos and passed with ctr.waz.kos to
    // MEMCPY.memcpyKOS.
    if (ctr.kz.wiz || ctr.kz.waz) {
      githeta2 = Math.min(25, alpha1_FILE);
      gammamix = 0.1 * Math.max(0, alpha1_FILE - githeta2);
      // zw 5 uses the uncapped alpha1 and alpha2 0. Otherwise the capped alpha1 and alpha2 plus
      // gammamix apply. Modell 11 takes alpha2z and betaz from the githeta2 values of the other
      // case, with alpha2z lacking gammamix. githeta2 is reused first for alpha2 and then for
      // beta.
      if (ctr.var.zw == 5) {
        wizKos.alpha1 = (alpha1_FILE) / 1000.0;
      } else {
        wizKos.alpha1 = (githeta2) / 1000.0;
      }
      wizKos.alpha1fak = kos.alpha1fak;
      wizKos.tverteil = 1.;
      wizKos.alpha1z = (alpha1_FILE) / 1000.0;
      double alpha2EB;
      switch (ts.rab) {
        case 140:
          githeta2 = 0.5;
          alpha2EB = 0.0;
          break;
        default:
          githeta2 = 1.0;
          alpha2EB = 0.0;
          break;
      }
      if (ctr.var.zw == 5) {
        wizKos.alpha2 = alpha2EB / 100;
      } else {
        wizKos.alpha2 = (githeta2 + gammamix) / 100;
      }
      if (ts.modell == 11) {
        wizKos.alpha2z = githeta2 / 100;
      } else {
        wizKos.alpha2z = alpha2EB / 100;
      }
      switch (ts.rab) {
        case 120:
          githeta2 = 2.5;
          betaz = 1.0;
          break;
        case 140:
          githeta2 = 1.0;
          betaz = 0.5;
          break;
        default:
          githeta2 = 3.5;
          betaz = 2.0;
          break;
      }
      if (ctr.var.zw == 5) {
        wizKos.beta = betaz / 100;
      } else {
        wizKos.beta = githeta2 / 100;
      }
      if (ts.modell == 11) {
        wizKos.betaz = githeta2 / 100;
      } else {
        wizKos.betaz = betaz / 100;
      }
      wizKos.gamma1Ueb = 0.003;
      wizKos.gammaUeb = 0.004;
      wizKos.gamma1 = 0.002;
      wizKos.gamma2 = 0.002;
      wizKos.gamma3 = 0.002;
      wizKos.gamma4 = 0.02;
      szwiz = 0.07;
      ctr.szwiz = szwiz;

      MEMCPY.memcpyKOS(ctr.waz.kos, wizKos);
      ctr.szwaz = 0.01;

    }

    // ctr.bz.kos is filled only when ctr.kz.buz is set. Mandant 3 and ts.h zero the local
    // alpha1_FILE, so bz's alpha1 and gammamix are 0 there. Tarif BUZ1 keeps the uncapped value,
    // which makes gammamix 0.
    KOS bzKos = ctr.bz.kos;
    MEMSET.memsetKOS(bzKos);
    if (ctr.kz.buz) {
      if ((ts.mandant == 3)
          || (ts.h)) {
        alpha1_FILE = 0.0;
      }
      if (ctr.kz.tarifbz == TarifBUZ.BUZ1) {
        githeta2 = alpha1_FILE;
      } else {
        githeta2 = Math.min(25, alpha1_FILE);
      }
      gammamix = 0.1 * Math.max(0, alpha1_FILE - githeta2);
      bzKos.alpha1 = (githeta2) / 1000.0;
      // ctr.bz.kos is the same record as bzKos, so this sets tverteil on the record being filled.
      if (ts.f == 294) {
        ctr.bz.kos.tverteil = ctr.bf.t;
      }

      double alpha2Buz;
      if ((ts.mandant != 3)
          && !ts.h) {
        if (ts.mandant == 6) {
          if ((ts.rab == 61) || (ts.rab == 62)) {
            alpha2Buz = 0.5;
          } else if (ts.rab == 60) {
            alpha2Buz = 1.0;
          } else {
            alpha2Buz = 1.5;
          }
        } else if (ts.modell == 11) {
          alpha2Buz = 0.0;
        } else {
          if (ts.rab == 140) {
            alpha2Buz = 0.5;
          } else {
            alpha2Buz = 1.5;
          }
        }
      } else {
        alpha2Buz = 0.0;
      }

      // Modell 11 leaves bzKos.alpha2 as memsetKOS left it.
      if (!(ts.modell == 11)) {
        bzKos.alpha2 = (alpha2Buz + gammamix) / 100;
      }

      double betaBuz;
      if (ts.mandant != 3
          && !ts.h) {
        if (ts.mandant == 6) {
          if ((ts.rab == 61) || (ts.rab == 62)) {
            betaBuz = 1.5;
          } else if (ts.rab == 60) {
            betaBuz = 2.0;
          } else {
            betaBuz = 3.0;
          }
        } else {
          if (ts.rab == 120) {
            betaBuz = 2.0;
          } else if (ts.rab == 140) {
            betaBuz = 1.0;
          } else {
            betaBuz = 3.0;
          }
        }
      } else {
        betaBuz = 0.0;
      }
      // Modell 11 raises betaBuz. For example, rab 120 outside mandant 6 with gammamix 1.5 gives
      // 2.0 + 1.5 + 3.5 + 1.5 = 8.5, stored as 0.085.
      if (ts.modell == 11) {
        double betaBuzZusatz;
        if (ts.rab == 140) {
          betaBuzZusatz = 0.5;
        } else {
          betaBuzZusatz = 1.5;
        }
        betaBuz = betaBuz + betaBuzZusatz + 3.5 + gammamix;
      }
      bzKos.beta = betaBuz / 100.0;
      if (ts.mandant == 6) {
        bzKos.gamma1 = 0.0;
        bzKos.gamma2 = 0.002;
        bzKos.gamma3 = 0.002;
        bzKos.gammaBon = 0.0015;
      } else if (ts.modell == 11) {
        bzKos.gammaUeb = 0.004;
        bzKos.gamma1 = 0.0;
        bzKos.gamma2 = 0.0;
        bzKos.gamma3 = 0.0;
      } else {
        if (!ts.h) {
          bzKos.gammaUeb = 0.004;
          bzKos.gamma1 = 0.004;
          bzKos.gamma2 = 0.004;
          bzKos.gamma3 = 0.004;
        }
      }
      bzKos.gamma4 = 0.020;
    }
    // lz goes to ctr.bz.kos when ctr.kz.buz is set, and otherwise to ctr.hv.kos for g 'S'.
    // Mandants other than 3 and 6 get 0.
    if (ctr.kz.buz
        || ctr.ts.g == 'S') {
      if (ctr.ts.mandant == 3) {
        lz = 0.1;
      } else if (ctr.ts.mandant == 6) {
        lz = 0.07;
      } else {
        lz = 0.0;
      }
      if (ctr.kz.buz) {
        ctr.bz.kos.lz = lz;
      } else {
        ctr.hv.kos.lz = lz;
      }
    }

    // Mandants 7 and 15 get their own rates only when obj is false.
    if (obj) {
      kapanlkost = 0.05;
    } else if (ctr.ts.mandant == 7) {
      kapanlkost = 0.09;
    } else if (ctr.ts.mandant == 15) {
      kapanlkost = 0.10;
    } else {
      kapanlkost = 0.05;
    }
    kos.kapanlkost = kapanlkost;

    // eigentuemerkost is the same for every contract.
    double eigentuemerkost = 0.119;
    kos.eigentuemerkost = eigentuemerkost;
  }

  /**
   * Kostenfunktion fuer die alpha-Zillmerung: min(high, max(low, slope*(n-pivot))) * tr, auf 2 Stellen gerundet.
   */
  private static double kostenU(double low, double high, int pivot, int maxYears, double slope, double n,
      double tr) {
    // Example: low 7.5, high 25, pivot 10, slope 5, n 12 and tr 0.8 give min(25, max(7.5, 10)) *
    // 0.8 = 8.0 before Helper.ru.
    return Helper.ru(Math.min(high, Math.max(low, slope * (n - pivot))) * tr, 2);
  }

  /**
   * Kostenfunktion fuer die beta-Staffelung: logarithmische Interpolation zwischen low und high fuer n zwischen
   * lowerbase und higherbase, auf 2 Stellen gerundet.
   */
  private static double kostenU2(double low, double high, int lowerbase, int higherbase, double zins, double n) {
    // The fraction (n - lowerbase) / (higherbase - lowerbase) is clamped to 0..1, with the divisor
    // at least 1. At fraction 1 the numerator and denominator match, so the result is high. With
    // bounds 18 and 25, n 25 or more gives high, and n 21.5 gives fraction 0.5.
    return Helper.ru(low + (high - low) * (Helper.log(1d + zins * Math.max(0, Math.min(1,
        (n - lowerbase) / Math.max(1.0, higherbase - lowerbase))) * 1.7182820)
        / Helper.log(1d + zins * 1.7182820)), 2);
  }

  /**
   * Stores the values as given; kosten divides them after the call.
   */
  private static void setzeGamma(KOS kos, double gamma1DK, double gamma1Ueb, double gammaUeb, double gamma1,
      double gamma2, double gamma3, double gammaBon) {
    kos.gamma1DK = gamma1DK;
    kos.gamma1Ueb = gamma1Ueb;
    kos.gammaUeb = gammaUeb;
    kos.gamma1 = gamma1;
    kos.gamma2 = gamma2;
    kos.gamma3 = gamma3;
    kos.gammaBon = gammaBon;
  }

  /**
   * stksmax is not set here; kosten sums it afterwards.
   */
  private static void setzeStks(KOS kos, double stksbpf, double stksbfr, double stks, double stksueb) {
    kos.stksbpf = stksbpf;
    kos.stksbfr = stksbfr;
    kos.stks = stks;
    kos.stksueb = stksueb;
  }

  /**
   * Kopiert die zuvor bestimmten Kostenkategorien in ein Ausgabearray des Kostenmoduls
   *
   * @param ctr
   *          Vertragsinformationen
   *
   * @param bew
   *          Bewertungsergebnis
   *
   * @param cd
   *          Vertragsdaten aus Eingabe
   *
   * @param vvo
   *          Ergebnisarray in dieses Modul kopieren
   *
   * @param hv
   *          Wertverlaeufe der Hauptversicherung
   */
  public static void kostenausweisWerte(HVi ctr //
      , HVa bew //
      , HVe cd //
      , KOa vvo //
      , HVm hv) {

    // The flags become 0 or 1 and zero rho and rhomix of parts not selected in cd. The products
    // are written back into ctr's records, so later users of those records see the zeros.
    int fi_buzkz = cd.buzkz ? 1 : 0;
    int fi_rzvkz = cd.rzvkz ? 1 : 0;
    int fi_wizkz = cd.wizkz ? 1 : 0;
    int fi_wazkz = cd.wazkz ? 1 : 0;
    ctr.bz.kos.rho = fi_buzkz * ctr.bz.kos.rho;
    ctr.bz.kos.rhomix = fi_buzkz * ctr.bz.kos.rhomix;
    ctr.rz.kos.rho = fi_rzvkz * ctr.rz.kos.rho;
    ctr.rz.kos.rhomix = fi_rzvkz * ctr.rz.kos.rhomix;
    ctr.rzmp.kos.rho = fi_rzvkz * ctr.rzmp.kos.rho;
    ctr.rzmp.kos.rhomix = fi_rzvkz * ctr.rzmp.kos.rhomix;
    ctr.wiz.kos.rho = fi_wizkz * ctr.wiz.kos.rho;
    ctr.wiz.kos.rhomix = fi_wizkz * ctr.wiz.kos.rhomix;
    ctr.waz.kos.rho = fi_wazkz * ctr.waz.kos.rho;
    ctr.waz.kos.rhomix = fi_wazkz * ctr.waz.kos.rhomix;
    // This must come before the overrides below, which read vvo.HV.betamax. Rates leave scaled by
    // 100 or 1000, so kos.alpha1 0.025 becomes 2.5.
    schreibeKostensaetze(vvo.HV, ctr.hv.kos);
    schreibeKostensaetze(vvo.RZ, ctr.rz.kos);
    schreibeKostensaetze(vvo.RZMP, ctr.rzmp.kos);
    schreibeKostensaetze(vvo.BZ, ctr.bz.kos);
    schreibeKostensaetze(vvo.WIZ, ctr.wiz.kos);
    schreibeKostensaetze(vvo.WAZ, ctr.waz.kos);
    // For modell 5/8/11 and for mandant 6 with modell 7, some outputs are replaced.
    if (Helper.istWertIn(ctr.ts.modell, 5.0, 8.0, 11.0)
        || (ctr.ts.mandant == 6 && ctr.ts.modell == 7)) {

      if (Helper.istWertIn(ctr.ts.f, 294, 295, 296, 521) && ctr.var.zw == 5) {
        // For f 294/295/296/521 with zw 5, the betaz output is the split beta amount over
        // bew.ind.HV.BT[1]. Example: sbeta 6000, TBA 8000, beta 0.02, betah 0.01 and BT 1000 give
        // (120 + 20) / 1000 = 0.14, shown as 14.0.
        double fi_betabz = (
            Helper.ru(Math.min(ctr.hv.kos.sbeta, ctr.hv.TBA[0]) * ctr.hv.kos.beta, 2)
            + Helper.ru(Math.max(0, ctr.hv.TBA[0] - ctr.hv.kos.sbeta) * ctr.hv.kos.betah, 2)
            ) / bew.ind.HV.BT[1];
        vvo.HV.betaz = 100.0 * Helper.ru(fi_betabz, 4);

      } else if (ctr.var.zw != 5) {
        // betaz shows betamax and BZ.beta shows the figure koVT left in BZ.vwrel[0][0]. SUM.akrel
        // shows HV.alpha1z, replacing the akrel that kostenausweis computed, so kostenausweis has
        // to run first on this vvo.
        vvo.HV.betaz = Helper.ru(vvo.HV.betamax, 2);
        vvo.BZ.beta = vvo.BZ.vwrel[0][0];
        vvo.SUM.akrel = vvo.HV.alpha1z;
      }
    }

    // kopiereKosten runs after the overrides, so vvo.SUM carries the replaced betaz.
    kopiereKosten(vvo);

    // The base for the alpha and beta reference values is ctr.var.netbeen with ts.s and cd.netbeen
    // otherwise; fi_VSGES is ctr.var.zuzahl.
    double fi_betabzg = ctr.ts.s ? ctr.var.netbeen : cd.netbeen;
    double fi_gesbtm = bew.ind.HV.BT[1];
    double fi_VSGES = ctr.var.zuzahl;

    schreibeBezugsgroessen(vvo.HV, ctr.ts, fi_betabzg, fi_gesbtm, fi_VSGES);
    schreibeBezugsgroessen(vvo.RZ, ctr.ts, fi_betabzg, fi_gesbtm, fi_VSGES);
    schreibeBezugsgroessen(vvo.RZMP, ctr.ts, fi_betabzg, fi_gesbtm, fi_VSGES);
    schreibeBezugsgroessen(vvo.BZ, ctr.ts, fi_betabzg, fi_gesbtm, fi_VSGES);
    schreibeBezugsgroessen(vvo.WIZ, ctr.ts, fi_betabzg, fi_gesbtm, fi_VSGES);
    schreibeBezugsgroessen(vvo.WAZ, ctr.ts, fi_betabzg, fi_gesbtm, fi_VSGES);
    kopiereBezugsgroessen(vvo);

    // Outside mandant 3, rows 1 to 5 of the fondskat tables get fixed values in columns 1 and 2;
    // row 0 and column 0 are not written. The abs and rel arrays are then passed to
    // MEMCPY.kopiereArray, and kopiereFondskatagorie does the same between HV and SUM.
    if (!(Helper.istWertIn(ctr.ts.mandant, 3.0))) {
      for (int i = 1; i <= 5; i++) {
        switch (i) {
          case 1:
            vvo.HV.fondskatabs[i][1] = 0.4;
            vvo.HV.fondskatabs[i][2] = 0.4;
            vvo.BZ.fondskatabs[i][1] = 0.0;
            vvo.BZ.fondskatabs[i][2] = 0.0;
            break;
          case 2:
            vvo.HV.fondskatabs[i][1] = 0.4;
            vvo.HV.fondskatabs[i][2] = 1.5;
            vvo.BZ.fondskatabs[i][1] = 0.4;
            vvo.BZ.fondskatabs[i][2] = 0.4;
            break;
          case 3:
            vvo.HV.fondskatabs[i][1] = 1.1;
            vvo.HV.fondskatabs[i][2] = 2.2;
            vvo.BZ.fondskatabs[i][1] = 0.0;
            vvo.BZ.fondskatabs[i][2] = 0.0;
            break;
          case 4:
            vvo.HV.fondskatabs[i][1] = 1.8;
            vvo.HV.fondskatabs[i][2] = 2.9;
            vvo.BZ.fondskatabs[i][1] = 0.;
            vvo.BZ.fondskatabs[i][2] = 0.;
            break;
          case 5:
            vvo.HV.fondskatabs[i][1] = 2.5;
            vvo.HV.fondskatabs[i][2] = 4.9;
            vvo.BZ.fondskatabs[i][1] = 0.;
            vvo.BZ.fondskatabs[i][2] = 0.;
            break;
          default:
            break;
        }
      }
      MEMCPY.kopiereArray(vvo.HV.fondskatabs, vvo.HV.fondskatrel);
      MEMCPY.kopiereArray(vvo.BZ.fondskatabs, vvo.BZ.fondskatrel);
      kopiereFondskatagorie(vvo);
    }
  }

  private static void schreibeKostensaetze(KST kaz, KOS kos) {

    // Output scaling: alpha1, alpha2, alpha2h, alpha3, the beta rates, gammaUeb, gamma4, rho,
    // rhomix and the z-rates are multiplied by 100. gamma1, gamma2, gamma3, gamma1DK, gamma1Ueb
    // and gammaBon are multiplied by 1000. Piece costs, alpha1fak, tverteil, salpha, sbeta and
    // kapanlkost pass unchanged.
    kaz.alpha1 = 100. * kos.alpha1;
    kaz.alpha1fak = kos.alpha1fak;
    kaz.alpha2 = 100. * kos.alpha2;
    kaz.alpha2h = 100. * kos.alpha2h;
    kaz.alpha3 = 100. * kos.alpha3;
    kaz.beta = 100. * kos.beta;
    kaz.betaueb = 100. * kos.betaueb;
    kaz.betah = 100. * kos.betah;
    kaz.gamma1 = 1000. * kos.gamma1;
    kaz.gamma2 = 1000. * kos.gamma2;
    kaz.gamma3 = 1000. * kos.gamma3;
    kaz.gamma1DK = 1000. * kos.gamma1DK;
    kaz.gamma1Ueb = 1000. * kos.gamma1Ueb;
    kaz.gammaUeb = 100. * kos.gammaUeb;
    kaz.gammaBon = 1000. * kos.gammaBon;
    kaz.gamma4 = 100. * kos.gamma4;
    kaz.stks = kos.stks;
    kaz.stksbpf = kos.stksbpf;
    kaz.stksbfr = kos.stksbfr;
    kaz.stksueb = kos.stksueb;
    kaz.stksmax = kos.stksmax;
    kaz.tverteil = kos.tverteil;
    kaz.rho = 100. * kos.rho;
    kaz.rhomix = 100. * kos.rhomix;
    kaz.alpha1z = 100. * kos.alpha1z;
    kaz.alpha2z = 100. * kos.alpha2z;
    kaz.betaz = 100. * kos.betaz;
    kaz.betazueb = 100. * kos.betazueb;
    kaz.betazh = 100. * kos.betazh;
    kaz.betamax = 100. * kos.betamax;
    kaz.salpha = kos.salpha;
    kaz.sbeta = kos.sbeta;
    kaz.kapanlkost = kos.kapanlkost;

  }

  private static void schreibeBezugsgroessen(KST vvo, TSi ts, double betabzgr, double gesbtm,
      double VSGES) {
    // Mandant 3 sets every alpha and beta base to betabzgr and the z-bases to 0. Modell 5/8/7 set
    // the alpha bases to betabzgr + VSGES, beta and betaz to 100, and the alpha z-bases to 0.
    // Otherwise alpha, beta and the z-bases are 100, gamma1/2/3 are 1000 and the other gammas are
    // 100. Each chained assignment reads the field just written.
    if (ts.mandant == 3) {
      vvo.betabzg = betabzgr;
      vvo.alpha3bzg = vvo.betabzg;
      vvo.alpha2bzg = vvo.alpha3bzg;
      vvo.alpha1bzg = vvo.alpha2bzg;
      vvo.gamma3bzg = 1000.;
      vvo.gamma2bzg = vvo.gamma3bzg;
      vvo.gamma1bzg = vvo.gamma2bzg;
      vvo.gammaUebbzg = 100.;
      vvo.gamma1Uebbzg = vvo.gammaUebbzg;
      vvo.gamma1DKbzg = vvo.gamma1Uebbzg;
      vvo.gamma4bzg = 100.;
      vvo.betazbzg = 0.0;
      vvo.alpha2zbzg = vvo.betazbzg;
      vvo.alpha1zbzg = vvo.alpha2zbzg;
    } else if (Helper.istWertIn(ts.modell, 5.0, 8.0, 7.0)) {
      vvo.alpha1bzg = betabzgr + VSGES;
      vvo.alpha2bzg = vvo.alpha1bzg;
      vvo.alpha3bzg = vvo.alpha1bzg;
      vvo.betabzg = 100.0;
      vvo.gamma3bzg = 1000.;
      vvo.gamma2bzg = vvo.gamma3bzg;
      vvo.gamma1bzg = vvo.gamma2bzg;
      vvo.gammaUebbzg = 100.;
      vvo.gamma1Uebbzg = vvo.gammaUebbzg;
      vvo.gamma1DKbzg = vvo.gamma1Uebbzg;
      vvo.gamma4bzg = 100.;
      vvo.alpha2zbzg = 0.0;
      vvo.alpha1zbzg = vvo.alpha2zbzg;
      vvo.betazbzg = 100.;
    } else {
      vvo.betabzg = 100.0;
      vvo.alpha3bzg = vvo.betabzg;
      vvo.alpha2bzg = vvo.alpha3bzg;
      vvo.alpha1bzg = vvo.alpha2bzg;
      vvo.gamma3bzg = 1000.;
      vvo.gamma2bzg = vvo.gamma3bzg;
      vvo.gamma1bzg = vvo.gamma2bzg;
      vvo.gammaUebbzg = 100.;
      vvo.gamma1Uebbzg = vvo.gammaUebbzg;
      vvo.gamma1DKbzg = vvo.gamma1Uebbzg;
      vvo.gamma4bzg = 100.;
      vvo.betazbzg = 100.;
      vvo.alpha2zbzg = vvo.betazbzg;
      vvo.alpha1zbzg = vvo.alpha2zbzg;
    }
  }

  private static void kopiereKosten(KOa varray) {
    // SUM mirrors every rate field that schreibeKostensaetze writes into HV. SUM's amount fields
    // stay as kostenausweis left them.
    varray.SUM.alpha1 = varray.HV.alpha1;
    varray.SUM.alpha1fak = varray.HV.alpha1fak;
    varray.SUM.alpha2 = varray.HV.alpha2;
    varray.SUM.alpha2h = varray.HV.alpha2h;
    varray.SUM.alpha3 = varray.HV.alpha3;
    varray.SUM.beta = varray.HV.beta;
    varray.SUM.betaueb = varray.HV.betaueb;
    varray.SUM.betah = varray.HV.betah;
    varray.SUM.gamma1 = varray.HV.gamma1;
    varray.SUM.gamma2 = varray.HV.gamma2;
    varray.SUM.gamma3 = varray.HV.gamma3;
    varray.SUM.gamma1DK = varray.HV.gamma1DK;
    varray.SUM.gamma1Ueb = varray.HV.gamma1Ueb;
    varray.SUM.gammaUeb = varray.HV.gammaUeb;
    varray.SUM.gammaBon = varray.HV.gammaBon;
    varray.SUM.gamma4 = varray.HV.gamma4;
    varray.SUM.stks = varray.HV.stks;
    varray.SUM.stksbpf = varray.HV.stksbpf;
    varray.SUM.stksbfr = varray.HV.stksbfr;
    varray.SUM.stksueb = varray.HV.stksueb;
    varray.SUM.stksmax = varray.HV.stksmax;
    varray.SUM.tverteil = varray.HV.tverteil;
    varray.SUM.rho = varray.HV.rho;
    varray.SUM.rhomix = varray.HV.rhomix;
    varray.SUM.alpha1z = varray.HV.alpha1z;
    varray.SUM.alpha2z = varray.HV.alpha2z;
    varray.SUM.betaz = varray.HV.betaz;
    varray.SUM.betazueb = varray.HV.betazueb;
    varray.SUM.betazh = varray.HV.betazh;
    varray.SUM.betamax = varray.HV.betamax;
    varray.SUM.salpha = varray.HV.salpha;
    varray.SUM.sbeta = varray.HV.sbeta;
    varray.SUM.kapanlkost = varray.HV.kapanlkost;
  }

  private static void kopiereBezugsgroessen(KOa varray) {
    // Mirrors into SUM the same set of HV bases that schreibeBezugsgroessen writes.
    varray.SUM.alpha1bzg = varray.HV.alpha1bzg;
    varray.SUM.alpha2bzg = varray.HV.alpha2bzg;
    varray.SUM.alpha3bzg = varray.HV.alpha3bzg;
    varray.SUM.alpha1zbzg = varray.HV.alpha1zbzg;
    varray.SUM.alpha2zbzg = varray.HV.alpha2zbzg;
    varray.SUM.betabzg = varray.HV.betabzg;
    varray.SUM.betazbzg = varray.HV.betazbzg;
    varray.SUM.gamma1bzg = varray.HV.gamma1bzg;
    varray.SUM.gamma1DKbzg = varray.HV.gamma1DKbzg;
    varray.SUM.gamma1Uebbzg = varray.HV.gamma1Uebbzg;
    varray.SUM.gamma2bzg = varray.HV.gamma2bzg;
    varray.SUM.gamma3bzg = varray.HV.gamma3bzg;
    varray.SUM.gamma4bzg = varray.HV.gamma4bzg;
    varray.SUM.gammaUebbzg = varray.HV.gammaUebbzg;
    varray.SUM.gamma1DKbzg = varray.HV.gamma1DKbzg;
  }

  private static void kopiereFondskatagorie(KOa varray) {
    // SUM's fondskat tables take the HV ones; this runs only outside mandant 3.
    MEMCPY.kopiereArray(varray.HV.fondskatabs, varray.SUM.fondskatabs);
    MEMCPY.kopiereArray(varray.HV.fondskatrel, varray.SUM.fondskatrel);
  }

  /**
   *
   * Berechnung der Performance in Prozent
   *
   * @param bew
   *          Bewertungsergebnis
   * @param vt
   *          Vertragsinformationen
   * @param hv
   *          Wertverlaeufe der Hauptversicherung
   * @param ziel
   *          Zielbetrag: z.B. Kapitalgarantie der HV
   * @param zuzahl1
   *          Zuzahlungen zu Beginn
   */
  static public double rendite(HVa bew
      , HVi vt
      , HVm hv
      , double ziel
      , double zuzahl1) {

    // Builds premium inflows per year and month. The closed form for zw 5 or renditeNewton for
    // other zw turns them into a percentage.
    double NPV = 0.0;
    int j = 1;
    int fi_pimai = 0;
    // nr 1 lets mandant 3 include the ctr.flx.t years in the payment loop.
    int nr = (vt.ts.mandant == 3) ? (1) : (0);
    int i;
    double fi_perf = 0.0;
    double fi_laufzeitj = 0;
    // The term runs to hv.n, plus flx.n for mandant 3. f 41 uses 100 - var.x, and f 287 uses 85 -
    // x + nmges / 12; x 40 and nmges 30 give 47.5, which renditeNewton receives truncated to 47.
    if (vt.ts.mandant == 3) {
      fi_laufzeitj = (vt.hv.n) + (vt.flx.n);
    } else if (vt.ts.f == 41) {
      fi_laufzeitj = 100 - vt.var.x;
    } else if (vt.ts.f == 287) {
      fi_laufzeitj = 85 - vt.var.x + vt.var.nmges / 12.0;
    } else {
      fi_laufzeitj = vt.hv.n;
    }

    // Rows 1 to nges are usable. The payment loop and renditeNewton therefore rely on hv.t + flx.t
    // * nr and the term not exceeding vt.var.nges; a larger index throws
    // ArrayIndexOutOfBoundsException.
    double[][] fi_flussj = new double[vt.var.nges + 1][13];

    fi_pimai = vt.var.bm; // Monat der Beitragsfaelligkeit

    for (i = 1; i <= vt.hv.t + (vt.flx.t * nr); i++) {
      for (j = 1; j < 13; j++) {
        if (Helper.istWertIn(vt.ts.f, 530, 531, 535, 536)) {
          // For f 530/531/535/536 the months start at fi_pimai and wrap around; fi_pimai 9 with zw
          // 4 gives months 9, 12, 6 and 3. The other f use zw 1 month 1, zw 2 months 1 and 7, zw 4
          // months 1, 4, 7 and 10, and zw 12 every month. zw 5 matches no month.
          if (((j == fi_pimai) && (vt.var.zw == 1)) || ((vt.var.zw == 2) && Helper.istWertIn(j, fi_pimai, fi_pimai + 6, fi_pimai - 6))
              || ((vt.var.zw == 4) && Helper.istWertIn(j, fi_pimai, fi_pimai + 3, fi_pimai + 6, fi_pimai + 9, fi_pimai - 3, fi_pimai - 6, fi_pimai - 9))
              || (vt.var.zw == 12)) {
            fi_flussj[i][j] = bew.indod.HV.BT[1];
          }
        } else if (((j == 1) && (vt.var.zw == 1)) || ((vt.var.zw == 2) && Helper.istWertIn(j, 1, 7))
            || ((vt.var.zw == 4) && Helper.istWertIn(j, 1, 4, 7, 10))
            || (vt.var.zw == 12)) {
          if (vt.art.gw == 21) {
            fi_flussj[i][j] = bew.indod.HV.NETBT[i];
          } else {
            fi_flussj[i][j] = bew.indod.HV.BT[1];
          }
        }
      }
    }
    // Months of year 1 before fi_pimai are cleared. For mandant 3 with var.bem other than 12, the
    // months after bem in the final year are cleared too.
    if (Helper.istWertIn(vt.ts.f, 530.0, 531.0, 535.0, 536.0) || Helper.istWertIn(vt.ts.modell, 5.0, 8.0, 7.0)) {
      for (j = 1; j < fi_pimai; j++) {
        fi_flussj[1][j] = 0;
      }
      if ((vt.ts.mandant == 3) && (vt.var.bem != 12)) {
        for (j = 1 + vt.var.bem; j < 13; j++) {
          fi_flussj[vt.hv.t + vt.flx.t][j] = 0.0;
        }
      }
    }
    // For zw other than 12 with fi_pimai above 1, the first payment month becomes a part payment.
    // Example: zw 4 gives 12 / 4 = 3, and nmges 14 leaves rest 2, so the payment is 2 * BT / 3;
    // rest 0 keeps the full BT. hv.ZUZAHL[1] is then added there in any case.
    if (Helper.istWertIn(vt.ts.modell, 5.0, 8.0)) {
      if ((vt.var.zw != 12) && (fi_pimai > 1)) {
        int rest = vt.var.nmges % (12 / vt.var.zw);
        if (rest == 0) {
          fi_flussj[1][fi_pimai] = bew.indod.HV.BT[1];
        } else {
          fi_flussj[1][fi_pimai] = Helper.ru(rest * (bew.indod.HV.BT[1] / (12.0 / vt.var.zw)), 2);
        }
      }
      fi_flussj[1][fi_pimai] += hv.ZUZAHL[1];
    } else if (vt.kz.zuz1 && vt.ts.h) {
      // With ts.h, zuzahl1 goes into month fi_pimai; otherwise it goes into month 1.
      fi_flussj[1][fi_pimai] += zuzahl1;
    } else if (vt.kz.zuz1) {
      fi_flussj[1][1] += zuzahl1;
    }
    // For gw 10, SUBD[i - 1] is taken from month 1 of years 2 to hv.n, and ziel grows by
    // SUBD[hv.n].
    if (vt.art.gw == 10) {
      for (i = 2; i <= vt.hv.n; i++) {
        fi_flussj[i][1] -= bew.indod.SUBD[i - 1];
      }
      ziel = ziel + bew.indod.SUBD[vt.hv.n];
    }
    if (vt.var.zw == 5) {
      // For zw 5 the closed form works on the single BT[1]. ziel 12000, BT[1] 10000 and a term of
      // 10 pass 1.2 and 0.1 to Helper.pow, whose result less 1 is then scaled by 100.
      double foo1 = ziel / bew.indod.HV.BT[1];
      double foo2 = 1.0 / (fi_laufzeitj + 0.0);
      fi_perf = Helper.pow(foo1, foo2);
      fi_perf = Helper.ru((fi_perf - 1.0) * 100.0, 2);
    } else {
      fi_perf = renditeNewton(vt, ziel, fi_flussj, (int) fi_laufzeitj);
    }
    return fi_perf;
  }

  /**
   *
   * Berechnung der Performance nach Kosten in Prozent
   *
   * @param bew
   *          Bewertungsergebnis
   * @param vt
   *          Vertragsinformationen
   * @param hv
   *          Wertverlaeufe der Hauptversicherung
   * @param vvo
   *          Kostenkenngroessen und -werte
   * @param ziel
   *          Zielbetrag: z.B. Kapitalgarantie der HV
   * @param zuzahl1
   *          Zuzahlungen zu Beginn
   */
  static public double renditeK(HVa bew
      , HVi vt
      , HVm hv
      , KOa vvo
      , double ziel
      , double zuzahl1) {

    double fi_perf = 0.0;
    // Without a positive BT[1], the result stays 0.0.
    if (0.0 < bew.indod.HV.BT[1]) {
      int j = 0;
      int fi_laufzeitj = 0;
      if (vt.ts.mandant == 3) {
        fi_laufzeitj = (vt.hv.n) + (vt.flx.n);
      } else if (vt.ts.f == 41) {
        fi_laufzeitj = 100 - vt.var.x;
      } else if (vt.ts.f == 287) {
        // Here the f 287 term is hv.n + 1, unlike the formula in rendite.
        fi_laufzeitj = vt.hv.n + 1;
      } else {
        fi_laufzeitj = vt.hv.n;
      }

      // The grid has rows 1 to the term, so EFFKOSTEN and the other per-year arrays must have at
      // least that many rows.
      double[][] fi_flussj = new double[fi_laufzeitj + 1][13];

      if (vt.ts.f == 50) {
        // f 50 adds BT[1] in the paying months of years up to max(1, hv.t) onto the negated
        // EFFKOSTEN. zw 5 pays only month 1 of year 1.
        for (int i = 1; i <= fi_laufzeitj; i++) {
          for (j = 1; j < 13; j++) {
            fi_flussj[i][j] = -vt.var.EFFKOSTEN[vt.indZins][i][j];
            // Annahme: alle Beitraege werden gezahlt
            if (((vt.var.zw == 5) && (i == 1) && (j == 1)) || //
                ((vt.var.zw == 1) && (j == 1)) || //
                ((vt.var.zw == 2) && Helper.istWertIn(j, 1, 7)) || //
                ((vt.var.zw == 4) && Helper.istWertIn(j, 1, 4, 7, 10)) || //
                (vt.var.zw == 12)) {
              if (i <= Math.max(1, vt.hv.t)) {
                fi_flussj[i][j] += bew.indod.HV.BT[1];
              }
            }
          }
        }
      }
      else if (Helper.istWertIn(vt.ts.f, 60, 287, 294, 295, 296, 521, 530, 531, 535, 536, 750, 751)) {
        // These f carry only the negated EFFKOSTEN; no premium enters the grid here.
        for (int i = 1; i <= fi_laufzeitj; i++) {
          for (j = 1; j < 13; j++) {
            fi_flussj[i][j] = -vt.var.EFFKOSTEN[vt.indZins][i][j];
          }
        }
      } else {
        // By default each paying month gets the premium less vwabs[0][0] / zw, and EFFKOSTEN is
        // then taken from every month.
        for (int i = 1; i <= vt.hv.t; i++) {
          for (j = 1; j < 13; j++) {
            if (((j == 1) && (vt.var.zw == 1)) || ((vt.var.zw == 2) && Helper.istWertIn(j, 1, 7))
                || ((vt.var.zw == 4) && Helper.istWertIn(j, 1, 4, 7, 10))
                || (vt.var.zw == 12)) {
              if (vt.art.gw == 21) {
                fi_flussj[i][j] = bew.indod.HV.NETBT[i] - Helper.ru((vvo.SUM.vwabs[0][0] / vt.var.zw), 2);
              } else {
                fi_flussj[i][j] = bew.indod.HV.BT[1] - Helper.ru((vvo.SUM.vwabs[0][0] / vt.var.zw), 2);
              }
              // During years 1 to 5, outside mandant 6 and modell 11, akabs less the zuzahl1 share
              // is spread over zw * tverteil payments. For example, akabs 1500, zuzahl1 0, zw 12
              // and tverteil 5 take 25 from each payment.
              if ((vt.ts.mandant != 6) && (i <= 5) && (vt.ts.modell != 11)) {
                double alphaN = (vvo.SUM.akabs -
                    Helper.ru(zuzahl1 * vt.hv.kos.alpha1z, 2))
                    / (vt.var.zw * vt.hv.kos.tverteil);
                fi_flussj[i][j] -= Helper.ru(alphaN, 2);
                // Month 1 of year 1 also receives zuzahl1, less its alpha1z share and the
                // extra-payment vw figure.
                if ((i == 1) && (j == 1) && (zuzahl1 > 0)) {
                  fi_flussj[i][j] = fi_flussj[i][j] + zuzahl1 - Helper.ru(zuzahl1 * vt.hv.kos.alpha1z, 2)
                      - vvo.SUM.vwzabs[0][0];
                }
              }
            }
            fi_flussj[i][j] -= vt.var.EFFKOSTEN[vt.indZins][i][j];
          }
          // Month 1 of each year carries BONSUMGKQ of the prior year times gammaBon for mandant 6.
          // Other mandants carry it times gammaUeb, plus gamma1DK on VMHV and VMZUZ1 times vt.vg,
          // with negatives counted as 0.
          if (vt.ts.mandant == 6) {
            fi_flussj[i][1] -= Helper.ru(vt.hv.BONSUMGKQ[vt.indZins][i - 1] * vt.hv.kos.gammaBon, 2);
          } else {
            fi_flussj[i][1] -= Helper.ru(vt.hv.BONSUMGKQ[vt.indZins][i - 1] * vt.hv.kos.gammaUeb, 2);
            fi_flussj[i][1] -= Helper.ru(Math.max(vt.var.VMHV[i], 0.0) * vt.hv.kos.gamma1DK * vt.vg, 2);
            fi_flussj[i][1] -= Helper.ru(Math.max(vt.var.VMZUZ1[i], 0.0) * vt.hv.kos.gamma1DK * vt.vg, 2);
          }
        }
        // In the years after hv.t, month 1 carries minus the cost column (vwabs[0][1], or [0][0]
        // for zw 5). It also carries the EFFKOSTEN of months 1 and 12 and the same month-1 costs
        // as above.
        if (vt.hv.t < fi_laufzeitj) {
          for (int i = vt.hv.t + 1; i <= fi_laufzeitj; i++) {
            if (vt.var.zw == 5) {
              fi_flussj[i][1] = -vvo.SUM.vwabs[0][0];
            } else {
              fi_flussj[i][1] = -vvo.SUM.vwabs[0][1];
            }
            fi_flussj[i][1] -= vt.var.EFFKOSTEN[vt.indZins][i][1];
            fi_flussj[i][12] -= vt.var.EFFKOSTEN[vt.indZins][i][12];
            if (vt.ts.mandant == 6) {
              fi_flussj[i][1] -= Helper.ru(vt.hv.BONSUMGKQ[vt.indZins][i - 1] * vt.hv.kos.gammaBon, 2);
            } else {
              fi_flussj[i][1] -= Helper.ru(vt.hv.BONSUMGKQ[vt.indZins][i - 1] * vt.hv.kos.gammaUeb, 2);
              fi_flussj[i][1] -= Helper.ru(Math.max(vt.var.VMHV[i], 0.0) * vt.hv.kos.gamma1DK * vt.vg, 2);
              fi_flussj[i][1] -= Helper.ru(Math.max(vt.var.VMZUZ1[i], 0.0) * vt.hv.kos.gamma1DK * vt.vg, 2);
            }
          }
        }
        // The end costs raise ziel, so the flows have to reach the target plus these costs.
        // betaueb on TBA[0] is added only when hv.t equals hv.n.
        ziel = ziel + Helper.ru(Math.max(vt.var.VMHV[fi_laufzeitj], 0.0) * vt.hv.kos.gamma1Ueb * vt.vg, 2)
            + Helper.ru(Math.max(vt.var.VMZUZ1[fi_laufzeitj], 0.0) * vt.hv.kos.gamma1Ueb * vt.vg, 2)
            + vt.hv.kos.stksueb;
        if (vt.hv.t == vt.hv.n) {
          ziel += Helper.ru(vt.hv.kos.betaueb * vt.hv.TBA[0], 2);
        }
        if (vt.var.zw == 5) {
          // For zw 5, month 1 of year 1 is replaced outright by the premium less the extra-payment
          // vw, akabs and gamma1DK on VMHV[1]. This drops the EFFKOSTEN and BONSUMGKQ amounts the
          // loop put there.
          fi_flussj[1][1] = bew.indod.HV.BT[1] - vvo.SUM.vwzabs[0][0] - vvo.SUM.akabs
              - Helper.ru(Math.max(vt.var.VMHV[1], 0.0) * vt.hv.kos.gamma1DK * vt.vg, 2);
        }
        // Mandant 6 and modell 11 take akabs at once in month 1, since the loop skipped the
        // five-year spread for them.
        if (((vt.ts.mandant == 6) || (vt.ts.modell == 11)) && (vt.var.zw != 5)) {
          fi_flussj[1][1] -= vvo.SUM.akabs;
          if (zuzahl1 > 0) {
            fi_flussj[1][1] += zuzahl1;
            fi_flussj[1][1] -= vvo.SUM.vwzabs[0][0];
          }
        }
      }
      // As in rendite, SUBD leaves month 1 of years 2 to hv.n and raises ziel.
      if (vt.art.gw == 10) {
        for (j = 2; j <= vt.hv.n; j++) {
          fi_flussj[j][1] -= bew.indod.SUBD[j - 1];
        }
        ziel += bew.indod.SUBD[vt.hv.n];
      }
      fi_perf = renditeNewton(vt, ziel, fi_flussj, fi_laufzeitj);
    }
    return fi_perf;
  }

  /**
   * Finds fi_rj by Newton steps so that the flows, each grown with Helper.exp(fi_rj * remaining
   * time) to the end of the term, sum to ziel. It returns the rate in percent, or 0.0.
   */
  public static double renditeNewton(HVi vt
      , double ziel
      , double[][] fi_flussj
      , int fi_laufzeitj) {
    double fi_perf = 0.0;
    double fi_konvergenz;
    // logarithmierter Zins als Startwert
    double fi_rj;
    if (vt.ts.f == 41) {
      fi_rj = Helper.log(2.0 + vt.ir);
    } else if (Helper.istWertIn(vt.ts.f, 60, 287, 294, 295, 296, 750, 751)) {
      fi_rj = 0.1;
    } else {
      fi_rj = Helper.log(1.0 + vt.ir);
    }
    int fi_kgli = 0;
    // Newton-Verfahren
    do {
      fi_kgli++;
      double fi_npvj = 0.0;
      double fi_flussdj = 0.0;
      for (int i = 1; i <= fi_laufzeitj; i++) {
        for (int j = 1; j < 13; j++) {
          // Remaining time runs from the month to the end of the term. With a term of 10, year 1
          // month 1 gives 10, and year 10 month 12 gives 1 - 11/12 = 1/12.
          double fi_restlaufzeit = fi_laufzeitj - i + 1 - (j - 1) / 12.0;
          double fi_endwert = fi_flussj[i][j] * Helper.exp(fi_rj * fi_restlaufzeit);
          fi_npvj += fi_endwert;
          // fi_flussdj sums each term times its remaining time, which is the slope of fi_npvj in
          // fi_rj.
          fi_flussdj = Helper.ru(fi_flussdj + fi_endwert * fi_restlaufzeit, 20);
        }
      }
      // The tolerance is 0.1 in absolute amount, with at most 100 passes.
      fi_konvergenz = Math.abs(ziel - fi_npvj);

      // With a zero slope, fi_rj stays the same and the loop runs on until its pass limit.
      if (fi_flussdj != 0.0) {
        fi_rj -= (fi_npvj - ziel) / fi_flussdj;
      }
    } while (fi_kgli < 100 && fi_konvergenz >= 0.1);

    // The result is 0.0 whenever the loop made 100 passes, including when that last pass met the
    // tolerance.
    if (99 < fi_kgli) { // keine Konvergenz
      fi_perf = 0.0;
    } else {
      // fi_rj becomes a percentage as 100 * (Helper.exp(fi_rj) - 1).
      fi_perf = Helper.ru(100.0 * (-1.0 + Helper.exp(fi_rj)), 2);
    }
    return fi_perf;
  }
}
