/*
 * Returns single fixed double values from three age tables, one table per public method, each
 * picked by an age and a selector from 1 to 5. Every method takes the same two steps: a switch on
 * the age copies one row of five numbers into five locals, then a switch on the selector returns
 * one of them. Ages 1 to 121 have rows. Any other age leaves all five locals at 0.0, and a
 * selector outside 1 to 5 returns -1. The methods keep no state and do not call each other, so
 * they can be called in any order and from several threads at once.
 */
package de.belmefen.leben.rk.impl.kommutationswerte;

/**
 * Holds only static lookups and no fields. Each method builds its row in locals on every call, so
 * nothing is cached between calls and no instance is ever needed. All three methods share one
 * contract. Selector 1 always yields 0.0, because the first local is 0.0 in every row. Selectors 2
 * to 5 yield the four data columns, whose values lie between 0.0 and 1.0 inclusive in every row
 * shown.
 */
public final class Pflegewerte {

    /**
     * @param age 1-120
     * @param caretakerPremiumIndicator 1-5, &Delta;<sub>SA</sub>
     * @return der Kommutationswert D<sub>age+1+PFL<sub>nbr</sub>(&Delta;<sub>SA</sub>)</sub>
     */
    public static double PFL_IX(int age, int caretakerPremiumIndicator) {
        // Five locals hold the chosen row, one per selector value. IXt2 answers selector 1, D_IXt2
        // selector 2, W2_IXt2 selector 3, h2_IXt2 selector 4 and F2_IXt2 selector 5. The 0.0
        // initial values are what the method returns when the age switch matches no case. For
        // example, PFL_IX(0, 2) and PFL_IX(122, 4) both give 0.0, and a caller cannot tell that
        // apart from the zero rows for ages 1 to 19.
        double 
            IXt2    = 0.000000,
            D_IXt2 = 0.000000,
            W2_IXt2 = 0.000000,
            h2_IXt2 = 0.000000,
            F2_IXt2 = 0.000000;
    
        // Picks the row by exact age match. There is no default branch, so ages below 1 or above
        // 121 pass through with the locals untouched. Every case assigns all five locals and ends
        // in break, which keeps one row from leaking into the next. A case added without its break
        // would fall into the following age and be overwritten by it. A case that skipped a local
        // would silently return 0.0 for that selector.
        switch (age) {
            // Ages 1 to 19 all carry the same zero row, so PFL_IX(10, 3) and PFL_IX(19, 5) both
            // return 0.0. Listing these ages one by one gives the same numeric result as an
            // unmatched age would, but it keeps each age visible in the table.
            case 1: 
              // IXt2 is assigned 0.000000 in this row and in every later row up to 121. Selector 1
              // therefore returns 0.0 for every age, listed or not. Only selectors 2 to 5 ever see
              // a nonzero value from this table.
              IXt2 = 0.000000;
              D_IXt2 = 0.00000;
              W2_IXt2 = 0.00000;
              h2_IXt2 = 0.00000;
              F2_IXt2 = 0.00000;
              break;
            case 2: 
              IXt2 = 0.000000;
              D_IXt2 = 0.00000;
              W2_IXt2 = 0.00000;
              h2_IXt2 = 0.00000;
              F2_IXt2 = 0.00000;
              break;
            case 3: 
              IXt2 = 0.000000;
              D_IXt2 = 0.00000;
              W2_IXt2 = 0.00000;
              h2_IXt2 = 0.00000;
              F2_IXt2 = 0.00000;
              break;
            case 4: 
              IXt2 = 0.000000;
              D_IXt2 = 0.00000;
              W2_IXt2 = 0.00000;
              h2_IXt2 = 0.00000;
              F2_IXt2 = 0.00000;
              break;
            case 5: 
              IXt2 = 0.000000;
              D_IXt2 = 0.00000;
              W2_IXt2 = 0.00000;
              h2_IXt2 = 0.00000;
              F2_IXt2 = 0.00000;
              break;
            case 6: 
              IXt2 = 0.000000;
              D_IXt2 = 0.00000;
              W2_IXt2 = 0.00000;
              h2_IXt2 = 0.00000;
              F2_IXt2 = 0.00000;
              break;
            case 7: 
              IXt2 = 0.000000;
              D_IXt2 = 0.00000;
              W2_IXt2 = 0.00000;
              h2_IXt2 = 0.00000;
              F2_IXt2 = 0.00000;
              break;
            case 8: 
              IXt2 = 0.000000;
              D_IXt2 = 0.00000;
              W2_IXt2 = 0.00000;
              h2_IXt2 = 0.00000;
              F2_IXt2 = 0.00000;
              break;
            case 9: 
              IXt2 = 0.000000;
              D_IXt2 = 0.00000;
              W2_IXt2 = 0.00000;
              h2_IXt2 = 0.00000;
              F2_IXt2 = 0.00000;
              break;
            case 10: 
              IXt2 = 0.000000;
              D_IXt2 = 0.00000;
              W2_IXt2 = 0.00000;
              h2_IXt2 = 0.00000;
              F2_IXt2 = 0.00000;
              break;
            case 11: 
              IXt2 = 0.000000;
              D_IXt2 = 0.00000;
              W2_IXt2 = 0.00000;
              h2_IXt2 = 0.00000;
              F2_IXt2 = 0.00000;
              break;
            case 12: 
              IXt2 = 0.000000;
              D_IXt2 = 0.00000;
              W2_IXt2 = 0.00000;
              h2_IXt2 = 0.00000;
              F2_IXt2 = 0.00000;
              break;
            case 13: 
              IXt2 = 0.000000;
              D_IXt2 = 0.00000;
              W2_IXt2 = 0.00000;
              h2_IXt2 = 0.00000;
              F2_IXt2 = 0.00000;
              break;
            case 14: 
              IXt2 = 0.000000;
              D_IXt2 = 0.00000;
              W2_IXt2 = 0.00000;
              h2_IXt2 = 0.00000;
              F2_IXt2 = 0.00000;
              break;
            case 15: 
              IXt2 = 0.000000;
              D_IXt2 = 0.00000;
              W2_IXt2 = 0.00000;
              h2_IXt2 = 0.00000;
              F2_IXt2 = 0.00000;
              break;
            case 16: 
              IXt2 = 0.000000;
              D_IXt2 = 0.00000;
              W2_IXt2 = 0.00000;
              h2_IXt2 = 0.00000;
              F2_IXt2 = 0.00000;
              break;
            case 17: 
              IXt2 = 0.000000;
              D_IXt2 = 0.00000;
              W2_IXt2 = 0.00000;
              h2_IXt2 = 0.00000;
              F2_IXt2 = 0.00000;
              break;
            case 18: 
              IXt2 = 0.000000;
              D_IXt2 = 0.00000;
              W2_IXt2 = 0.00000;
              h2_IXt2 = 0.00000;
              F2_IXt2 = 0.00000;
              break;
            case 19: 
              IXt2 = 0.000000;
              D_IXt2 = 0.00000;
              W2_IXt2 = 0.00000;
              h2_IXt2 = 0.00000;
              F2_IXt2 = 0.00000;
              break;
            // Age 20 is the first row with nonzero values. Traced: PFL_IX(20, 2) sets D_IXt2 to
            // 0.00005690 and returns it, PFL_IX(20, 3) returns 0.00003230, PFL_IX(20, 4) returns
            // 0.00001480 and PFL_IX(20, 5) returns 0.00000520. From here up to age 41 the four
            // columns keep that order: D above W2, W2 above h2, h2 above F2. At 41, for example,
            // they are 0.00013620, 0.00007780, 0.00003630 and 0.00001560.
            case 20: 
              IXt2 = 0.000000;
              D_IXt2 = 0.00005690;
              W2_IXt2 = 0.00003230;
              h2_IXt2 = 0.00001480;
              F2_IXt2 = 0.00000520;
              break;
            case 21: 
              IXt2 = 0.000000;
              D_IXt2 = 0.00006010;
              W2_IXt2 = 0.00003410;
              h2_IXt2 = 0.00001570;
              F2_IXt2 = 0.00000560;
              break;
            case 22: 
              IXt2 = 0.000000;
              D_IXt2 = 0.00006220;
              W2_IXt2 = 0.00003530;
              h2_IXt2 = 0.00001630;
              F2_IXt2 = 0.00000580;
              break;
            case 23: 
              IXt2 = 0.000000;
              D_IXt2 = 0.00006330;
              W2_IXt2 = 0.00003590;
              h2_IXt2 = 0.00001650;
              F2_IXt2 = 0.00000580;
              break;
            // D_IXt2 stays at 0.00006330 for both ages 23 and 24, and those two rows differ only
            // in F2 (0.00000580 against 0.00000570). D then dips to 0.00006230 at 27 before it
            // rises again from 28. Neighbouring ages can therefore return equal or smaller values,
            // so any code that interpolates or expects growth with age has to allow for that.
            case 24: 
              IXt2 = 0.000000;
              D_IXt2 = 0.00006330;
              W2_IXt2 = 0.00003590;
              h2_IXt2 = 0.00001650;
              F2_IXt2 = 0.00000570;
              break;
            case 25: 
              IXt2 = 0.000000;
              D_IXt2 = 0.00006280;
              W2_IXt2 = 0.00003570;
              h2_IXt2 = 0.00001630;
              F2_IXt2 = 0.00000560;
              break;
            case 26: 
              IXt2 = 0.000000;
              D_IXt2 = 0.00006240;
              W2_IXt2 = 0.00003550;
              h2_IXt2 = 0.00001610;
              F2_IXt2 = 0.00000540;
              break;
            case 27: 
              IXt2 = 0.000000;
              D_IXt2 = 0.00006230;
              W2_IXt2 = 0.00003540;
              h2_IXt2 = 0.00001600;
              F2_IXt2 = 0.00000530;
              break;
            case 28: 
              IXt2 = 0.000000;
              D_IXt2 = 0.00006280;
              W2_IXt2 = 0.00003580;
              h2_IXt2 = 0.00001600;
              F2_IXt2 = 0.00000520;
              break;
            case 29: 
              IXt2 = 0.000000;
              D_IXt2 = 0.00006380;
              W2_IXt2 = 0.00003630;
              h2_IXt2 = 0.00001620;
              F2_IXt2 = 0.00000510;
              break;
            case 30: 
              IXt2 = 0.000000;
              D_IXt2 = 0.00006530;
              W2_IXt2 = 0.00003720;
              h2_IXt2 = 0.00001650;
              F2_IXt2 = 0.00000510;
              break;
            case 31: 
              IXt2 = 0.000000;
              D_IXt2 = 0.00006770;
              W2_IXt2 = 0.00003870;
              h2_IXt2 = 0.00001710;
              F2_IXt2 = 0.00000520;
              break;
            case 32: 
              IXt2 = 0.000000;
              D_IXt2 = 0.00007130;
              W2_IXt2 = 0.00004070;
              h2_IXt2 = 0.00001790;
              F2_IXt2 = 0.00000540;
              break;
            case 33: 
              IXt2 = 0.000000;
              D_IXt2 = 0.00007620;
              W2_IXt2 = 0.00004350;
              h2_IXt2 = 0.00001910;
              F2_IXt2 = 0.00000560;
              break;
            case 34: 
              IXt2 = 0.000000;
              D_IXt2 = 0.00008180;
              W2_IXt2 = 0.00004680;
              h2_IXt2 = 0.00002040;
              F2_IXt2 = 0.00000600;
              break;
            case 35: 
              IXt2 = 0.000000;
              D_IXt2 = 0.00008780;
              W2_IXt2 = 0.00005020;
              h2_IXt2 = 0.00002190;
              F2_IXt2 = 0.00000640;
              break;
            case 36: 
              IXt2 = 0.000000;
              D_IXt2 = 0.00009420;
              W2_IXt2 = 0.00005390;
              h2_IXt2 = 0.00002350;
              F2_IXt2 = 0.00000680;
              break;
            case 37: 
              IXt2 = 0.000000;
              D_IXt2 = 0.00010130;
              W2_IXt2 = 0.00005800;
              h2_IXt2 = 0.00002530;
              F2_IXt2 = 0.00000740;
              break;
            case 38: 
              IXt2 = 0.000000;
              D_IXt2 = 0.00010880;
              W2_IXt2 = 0.00006220;
              h2_IXt2 = 0.00002720;
              F2_IXt2 = 0.00000790;
              break;
            case 39: 
              IXt2 = 0.000000;
              D_IXt2 = 0.00011710;
              W2_IXt2 = 0.00006700;
              h2_IXt2 = 0.00002920;
              F2_IXt2 = 0.00000850;
              break;
            case 40: 
              IXt2 = 0.000000;
              D_IXt2 = 0.00012660;
              W2_IXt2 = 0.00007240;
              h2_IXt2 = 0.00003150;
              F2_IXt2 = 0.00000900;
              break;
            case 41: 
              IXt2 = 0.000000;
              D_IXt2 = 0.00013620;
              W2_IXt2 = 0.00007780;
              h2_IXt2 = 0.00003630;
              F2_IXt2 = 0.00001560;
              break;
            // At age 42 the F2 value jumps from 0.00001560 to 0.00006840 and passes h2
            // (0.00004880). The column order that held from 20 to 41 no longer applies. A caller
            // comparing selectors 4 and 5 for one age must read both values rather than assume
            // which is larger.
            case 42: 
              IXt2 = 0.000000;
              D_IXt2 = 0.00015320;
              W2_IXt2 = 0.00008840;
              h2_IXt2 = 0.00004880;
              F2_IXt2 = 0.00006840;
              break;
            case 43: 
              IXt2 = 0.000000;
              D_IXt2 = 0.00017240;
              W2_IXt2 = 0.00010770;
              h2_IXt2 = 0.00006430;
              F2_IXt2 = 0.00011250;
              break;
            // F2_IXt2 peaks early, at 0.00011250 for age 43. It then falls every year to
            // 0.00002100 at 48 and rises again at 49 (0.00002430). The other three columns keep
            // rising over the same span. So PFL_IX(43, 5) is larger than PFL_IX(48, 5), which
            // matters for any code that searches this column assuming growth.
            case 44: 
              IXt2 = 0.000000;
              D_IXt2 = 0.00019590;
              W2_IXt2 = 0.00013160;
              h2_IXt2 = 0.00008260;
              F2_IXt2 = 0.00004750;
              break;
            case 45: 
              IXt2 = 0.000000;
              D_IXt2 = 0.00023410;
              W2_IXt2 = 0.00015950;
              h2_IXt2 = 0.00010370;
              F2_IXt2 = 0.00003870;
              break;
            case 46: 
              IXt2 = 0.000000;
              D_IXt2 = 0.00027330;
              W2_IXt2 = 0.00019110;
              h2_IXt2 = 0.00012740;
              F2_IXt2 = 0.00002980;
              break;
            case 47: 
              IXt2 = 0.000000;
              D_IXt2 = 0.00032120;
              W2_IXt2 = 0.00022730;
              h2_IXt2 = 0.00015380;
              F2_IXt2 = 0.00002450;
              break;
            case 48: 
              IXt2 = 0.000000;
              D_IXt2 = 0.00037560;
              W2_IXt2 = 0.00026820;
              h2_IXt2 = 0.00018340;
              F2_IXt2 = 0.00002100;
              break;
            case 49: 
              IXt2 = 0.000000;
              D_IXt2 = 0.00043800;
              W2_IXt2 = 0.00031400;
              h2_IXt2 = 0.00021700;
              F2_IXt2 = 0.00002430;
              break;
            case 50: 
              IXt2 = 0.000000;
              D_IXt2 = 0.00050840;
              W2_IXt2 = 0.00036750;
              h2_IXt2 = 0.00025460;
              F2_IXt2 = 0.00002510;
              break;
            case 51: 
              IXt2 = 0.000000;
              D_IXt2 = 0.00058930;
              W2_IXt2 = 0.00042900;
              h2_IXt2 = 0.00029730;
              F2_IXt2 = 0.00002640;
              break;
            case 52: 
              IXt2 = 0.000000;
              D_IXt2 = 0.00068010;
              W2_IXt2 = 0.00049940;
              h2_IXt2 = 0.00034550;
              F2_IXt2 = 0.00002740;
              break;
            case 53: 
              IXt2 = 0.000000;
              D_IXt2 = 0.00078330;
              W2_IXt2 = 0.00058130;
              h2_IXt2 = 0.00040230;
              F2_IXt2 = 0.00003880;
              break;
            case 54: 
              IXt2 = 0.000000;
              D_IXt2 = 0.00091330;
              W2_IXt2 = 0.00067480;
              h2_IXt2 = 0.00046470;
              F2_IXt2 = 0.00004900;
              break;
            case 55: 
              IXt2 = 0.000000;
              D_IXt2 = 0.00104970;
              W2_IXt2 = 0.00078110;
              h2_IXt2 = 0.00053530;
              F2_IXt2 = 0.00006120;
              break;
            case 56: 
              IXt2 = 0.000000;
              D_IXt2 = 0.00119440;
              W2_IXt2 = 0.00090110;
              h2_IXt2 = 0.00061240;
              F2_IXt2 = 0.00007240;
              break;
            case 57: 
              IXt2 = 0.000000;
              D_IXt2 = 0.00135990;
              W2_IXt2 = 0.00103510;
              h2_IXt2 = 0.00070140;
              F2_IXt2 = 0.00008800;
              break;
            case 58: 
              IXt2 = 0.000000;
              D_IXt2 = 0.00155330;
              W2_IXt2 = 0.00118430;
              h2_IXt2 = 0.00080570;
              F2_IXt2 = 0.00010900;
              break;
            case 59: 
              IXt2 = 0.000000;
              D_IXt2 = 0.00178090;
              W2_IXt2 = 0.00134960;
              h2_IXt2 = 0.00091820;
              F2_IXt2 = 0.00013150;
              break;
            // Worked example for a middle age: PFL_IX(60, 2) returns 0.00204150, PFL_IX(60, 4)
            // returns 0.00104030, and PFL_IX(60, 1) still returns 0.0. Around here D grows by
            // close to 15 percent a year, from 0.00178090 at 59 to 0.00234580 at 61.
            case 60: 
              IXt2 = 0.000000;
              D_IXt2 = 0.00204150;
              W2_IXt2 = 0.00153470;
              h2_IXt2 = 0.00104030;
              F2_IXt2 = 0.00020800;
              break;
            case 61: 
              IXt2 = 0.000000;
              D_IXt2 = 0.00234580;
              W2_IXt2 = 0.00174560;
              h2_IXt2 = 0.00117460;
              F2_IXt2 = 0.00032760;
              break;
            case 62: 
              IXt2 = 0.000000;
              D_IXt2 = 0.00269890;
              W2_IXt2 = 0.00199650;
              h2_IXt2 = 0.00132280;
              F2_IXt2 = 0.00041570;
              break;
            case 63: 
              IXt2 = 0.000000;
              D_IXt2 = 0.00311390;
              W2_IXt2 = 0.00228680;
              h2_IXt2 = 0.00148750;
              F2_IXt2 = 0.00050950;
              break;
            case 64: 
              IXt2 = 0.000000;
              D_IXt2 = 0.00360440;
              W2_IXt2 = 0.00262270;
              h2_IXt2 = 0.00167220;
              F2_IXt2 = 0.00061070;
              break;
            case 65: 
              IXt2 = 0.000000;
              D_IXt2 = 0.00421500;
              W2_IXt2 = 0.00301310;
              h2_IXt2 = 0.00188240;
              F2_IXt2 = 0.00072240;
              break;
            case 66: 
              IXt2 = 0.000000;
              D_IXt2 = 0.00493970;
              W2_IXt2 = 0.00346450;
              h2_IXt2 = 0.00211890;
              F2_IXt2 = 0.00085830;
              break;
            case 67: 
              IXt2 = 0.000000;
              D_IXt2 = 0.00578970;
              W2_IXt2 = 0.00398750;
              h2_IXt2 = 0.00238740;
              F2_IXt2 = 0.00100690;
              break;
            case 68: 
              IXt2 = 0.000000;
              D_IXt2 = 0.00679450;
              W2_IXt2 = 0.00464130;
              h2_IXt2 = 0.00270000;
              F2_IXt2 = 0.00117130;
              break;
            case 69: 
              IXt2 = 0.000000;
              D_IXt2 = 0.00799550;
              W2_IXt2 = 0.00547250;
              h2_IXt2 = 0.00316010;
              F2_IXt2 = 0.00140850;
              break;
            // PFL_IX(70, 3) copies 0.00648390 into W2_IXt2 and returns it, and PFL_IX(70, 5)
            // returns 0.00169060. In this stretch the D value roughly doubles in four years, from
            // 0.00945890 at 70 to 0.01955230 at 74.
            case 70: 
              IXt2 = 0.000000;
              D_IXt2 = 0.00945890;
              W2_IXt2 = 0.00648390;
              h2_IXt2 = 0.00371230;
              F2_IXt2 = 0.00169060;
              break;
            case 71: 
              IXt2 = 0.000000;
              D_IXt2 = 0.01125080;
              W2_IXt2 = 0.00772320;
              h2_IXt2 = 0.00438220;
              F2_IXt2 = 0.00203010;
              break;
            case 72: 
              IXt2 = 0.000000;
              D_IXt2 = 0.01345580;
              W2_IXt2 = 0.00925070;
              h2_IXt2 = 0.00520300;
              F2_IXt2 = 0.00244340;
              break;
            case 73: 
              IXt2 = 0.000000;
              D_IXt2 = 0.01617920;
              W2_IXt2 = 0.01113790;
              h2_IXt2 = 0.00621550;
              F2_IXt2 = 0.00295100;
              break;
            case 74: 
              IXt2 = 0.000000;
              D_IXt2 = 0.01955230;
              W2_IXt2 = 0.01347880;
              h2_IXt2 = 0.00747320;
              F2_IXt2 = 0.00357900;
              break;
            case 75: 
              IXt2 = 0.000000;
              D_IXt2 = 0.02372930;
              W2_IXt2 = 0.01639870;
              h2_IXt2 = 0.00907010;
              F2_IXt2 = 0.00441280;
              break;
            case 76: 
              IXt2 = 0.000000;
              D_IXt2 = 0.02877450;
              W2_IXt2 = 0.01993430;
              h2_IXt2 = 0.01099770;
              F2_IXt2 = 0.00538390;
              break;
            case 77: 
              IXt2 = 0.000000;
              D_IXt2 = 0.03482010;
              W2_IXt2 = 0.02420020;
              h2_IXt2 = 0.01334470;
              F2_IXt2 = 0.00657050;
              break;
            case 78: 
              IXt2 = 0.000000;
              D_IXt2 = 0.04200070;
              W2_IXt2 = 0.02930840;
              h2_IXt2 = 0.01617550;
              F2_IXt2 = 0.00801360;
              break;
            case 79: 
              IXt2 = 0.000000;
              D_IXt2 = 0.05048670;
              W2_IXt2 = 0.03538870;
              h2_IXt2 = 0.01956430;
              F2_IXt2 = 0.00975850;
              break;
            case 80: 
              IXt2 = 0.000000;
              D_IXt2 = 0.06043660;
              W2_IXt2 = 0.04256520;
              h2_IXt2 = 0.02358400;
              F2_IXt2 = 0.01185140;
              break;
            case 81: 
              IXt2 = 0.000000;
              D_IXt2 = 0.07209680;
              W2_IXt2 = 0.05101480;
              h2_IXt2 = 0.02833180;
              F2_IXt2 = 0.01435170;
              break;
            case 82: 
              IXt2 = 0.000000;
              D_IXt2 = 0.08568530;
              W2_IXt2 = 0.06090030;
              h2_IXt2 = 0.03389980;
              F2_IXt2 = 0.01731900;
              break;
            case 83: 
              IXt2 = 0.000000;
              D_IXt2 = 0.10145340;
              W2_IXt2 = 0.07239300;
              h2_IXt2 = 0.04038110;
              F2_IXt2 = 0.02081550;
              break;
            case 84: 
              IXt2 = 0.000000;
              D_IXt2 = 0.11956900;
              W2_IXt2 = 0.08558400;
              h2_IXt2 = 0.04780270;
              F2_IXt2 = 0.02486730;
              break;
            // PFL_IX(85, 2) returns 0.14025700 and PFL_IX(85, 5) returns 0.02947420. F2 is still
            // the smallest column here, about a fifth of D, yet it is the first column to reach
            // 1.0, at age 111.
            case 85: 
              IXt2 = 0.000000;
              D_IXt2 = 0.14025700;
              W2_IXt2 = 0.10055570;
              h2_IXt2 = 0.05615200;
              F2_IXt2 = 0.02947420;
              break;
            case 86: 
              IXt2 = 0.000000;
              D_IXt2 = 0.16362990;
              W2_IXt2 = 0.11727810;
              h2_IXt2 = 0.06532420;
              F2_IXt2 = 0.03458450;
              break;
            case 87: 
              IXt2 = 0.000000;
              D_IXt2 = 0.18991300;
              W2_IXt2 = 0.13570970;
              h2_IXt2 = 0.07515190;
              F2_IXt2 = 0.04009850;
              break;
            case 88: 
              IXt2 = 0.000000;
              D_IXt2 = 0.21909730;
              W2_IXt2 = 0.15560900;
              h2_IXt2 = 0.08532980;
              F2_IXt2 = 0.04581680;
              break;
            case 89: 
              IXt2 = 0.000000;
              D_IXt2 = 0.25115960;
              W2_IXt2 = 0.17687700;
              h2_IXt2 = 0.09572050;
              F2_IXt2 = 0.05166480;
              break;
            // The yearly step in D_IXt2 shrinks between 89 and 90: from 0.25115960 to 0.27748950
            // is a rise of about 0.026, against about 0.032 one year earlier. From 90 on, each
            // column climbs by a nearly even amount per year towards 1.0, and for D that step
            // stays close to 0.03.
            case 90: 
              IXt2 = 0.000000;
              D_IXt2 = 0.27748950;
              W2_IXt2 = 0.19746870;
              h2_IXt2 = 0.11077960;
              F2_IXt2 = 0.06634340;
              break;
            case 91: 
              IXt2 = 0.000000;
              D_IXt2 = 0.30613500;
              W2_IXt2 = 0.21942340;
              h2_IXt2 = 0.12656790;
              F2_IXt2 = 0.08196630;
              break;
            case 92: 
              IXt2 = 0.000000;
              D_IXt2 = 0.33496010;
              W2_IXt2 = 0.24217890;
              h2_IXt2 = 0.14408740;
              F2_IXt2 = 0.10056980;
              break;
            case 93: 
              IXt2 = 0.000000;
              D_IXt2 = 0.36396530;
              W2_IXt2 = 0.26573540;
              h2_IXt2 = 0.16333800;
              F2_IXt2 = 0.12215420;
              break;
            case 94: 
              IXt2 = 0.000000;
              D_IXt2 = 0.39314990;
              W2_IXt2 = 0.29009290;
              h2_IXt2 = 0.18431850;
              F2_IXt2 = 0.14672040;
              break;
            case 95: 
              IXt2 = 0.000000;
              D_IXt2 = 0.42251300;
              W2_IXt2 = 0.31525160;
              h2_IXt2 = 0.20702790;
              F2_IXt2 = 0.17426950;
              break;
            case 96: 
              IXt2 = 0.000000;
              D_IXt2 = 0.45205350;
              W2_IXt2 = 0.34121160;
              h2_IXt2 = 0.23146460;
              F2_IXt2 = 0.20480290;
              break;
            case 97: 
              IXt2 = 0.000000;
              D_IXt2 = 0.48187330;
              W2_IXt2 = 0.36797310;
              h2_IXt2 = 0.25762700;
              F2_IXt2 = 0.23832220;
              break;
            case 98: 
              IXt2 = 0.000000;
              D_IXt2 = 0.51274040;
              W2_IXt2 = 0.39553630;
              h2_IXt2 = 0.28551290;
              F2_IXt2 = 0.27482920;
              break;
            case 99: 
              IXt2 = 0.000000;
              D_IXt2 = 0.54368130;
              W2_IXt2 = 0.42390110;
              h2_IXt2 = 0.31512250;
              F2_IXt2 = 0.31432460;
              break;
            // At 100 the F2 value, 0.35680860, has passed h2 at 0.34645700. From largest to
            // smallest the columns now run D, W2, F2, h2. At 99, F2 was still just under h2:
            // 0.31432460 against 0.31512250.
            case 100: 
              IXt2 = 0.000000;
              D_IXt2 = 0.57469810;
              W2_IXt2 = 0.45306760;
              h2_IXt2 = 0.34645700;
              F2_IXt2 = 0.35680860;
              break;
            case 101: 
              IXt2 = 0.000000;
              D_IXt2 = 0.60573230;
              W2_IXt2 = 0.48303790;
              h2_IXt2 = 0.37948500;
              F2_IXt2 = 0.40229820;
              break;
            case 102: 
              IXt2 = 0.000000;
              D_IXt2 = 0.63682940;
              W2_IXt2 = 0.51381040;
              h2_IXt2 = 0.41423150;
              F2_IXt2 = 0.45078110;
              break;
            case 103: 
              IXt2 = 0.000000;
              D_IXt2 = 0.66798990;
              W2_IXt2 = 0.54538500;
              h2_IXt2 = 0.45069550;
              F2_IXt2 = 0.50225850;
              break;
            case 104: 
              IXt2 = 0.000000;
              D_IXt2 = 0.69921490;
              W2_IXt2 = 0.57776210;
              h2_IXt2 = 0.48887640;
              F2_IXt2 = 0.55673170;
              break;
            case 105: 
              IXt2 = 0.000000;
              D_IXt2 = 0.73050780;
              W2_IXt2 = 0.61094160;
              h2_IXt2 = 0.52877340;
              F2_IXt2 = 0.61420220;
              break;
            case 106: 
              IXt2 = 0.000000;
              D_IXt2 = 0.76187260;
              W2_IXt2 = 0.64492380;
              h2_IXt2 = 0.57038560;
              F2_IXt2 = 0.67467120;
              break;
            case 107: 
              IXt2 = 0.000000;
              D_IXt2 = 0.79331350;
              W2_IXt2 = 0.67970860;
              h2_IXt2 = 0.61371250;
              F2_IXt2 = 0.73814000;
              break;
            case 108: 
              IXt2 = 0.000000;
              D_IXt2 = 0.82483780;
              W2_IXt2 = 0.71529630;
              h2_IXt2 = 0.65875330;
              F2_IXt2 = 0.80460970;
              break;
            case 109: 
              IXt2 = 0.000000;
              D_IXt2 = 0.85645220;
              W2_IXt2 = 0.75168690;
              h2_IXt2 = 0.70550760;
              F2_IXt2 = 0.87408150;
              break;
            case 110: 
              IXt2 = 0.000000;
              D_IXt2 = 0.88816690;
              W2_IXt2 = 0.78888050;
              h2_IXt2 = 0.75397500;
              F2_IXt2 = 0.94655630;
              break;
            // F2_IXt2 was 0.94655630 at 110 and is exactly 1.00000000 from this row on, staying
            // there for every age up to 121. F2 is the first column to hit 1.0. So PFL_IX(111, 5)
            // returns 1.0, while PFL_IX(111, 2) still returns 0.91999240.
            case 111: 
              IXt2 = 0.000000;
              D_IXt2 = 0.91999240;
              W2_IXt2 = 0.82687730;
              h2_IXt2 = 0.80415520;
              F2_IXt2 = 1.00000000;
              break;
            case 112: 
              IXt2 = 0.000000;
              D_IXt2 = 0.95194110;
              W2_IXt2 = 0.86567720;
              h2_IXt2 = 0.85604800;
              F2_IXt2 = 1.00000000;
              break;
            case 113: 
              IXt2 = 0.000000;
              D_IXt2 = 0.98402650;
              W2_IXt2 = 0.90528030;
              h2_IXt2 = 0.90965370;
              F2_IXt2 = 1.00000000;
              break;
            // D_IXt2 reaches 1.0 at age 114, after 0.98402650 at 113, and holds it through 121. W2
            // and h2 are still below 1.0 here (0.94568680 and 0.96497250). The columns hit their
            // ceiling at different ages: F2 at 111, D at 114, h2 at 115 and W2 at 116.
            case 114: 
              IXt2 = 0.000000;
              D_IXt2 = 1.00000000;
              W2_IXt2 = 0.94568680;
              h2_IXt2 = 0.96497250;
              F2_IXt2 = 1.00000000;
              break;
            // h2_IXt2 becomes 1.0 at this age. Only W2_IXt2 stays below the ceiling, at
            // 0.98689670. In age order, PFL_IX(115, 3) is the last result under 1.0 that selectors
            // 2 to 5 can produce.
            case 115: 
              IXt2 = 0.000000;
              D_IXt2 = 1.00000000;
              W2_IXt2 = 0.98689670;
              h2_IXt2 = 1.00000000;
              F2_IXt2 = 1.00000000;
              // The label for age 116 sits on the same source line as the break that closes age
              // 115. The break still ends the earlier case first, so 116 remains its own entry.
              // From 116 to 121, selectors 2 to 5 all return 1.0 and selector 1 returns 0.0;
              // PFL_IX(118, 3), for example, yields 1.00000000.
              break;case 116: 
              IXt2 = 0.000000;
              D_IXt2 = 1.00000000;
              W2_IXt2 = 1.00000000; 
              h2_IXt2 = 1.00000000;
              F2_IXt2 = 1.00000000;
              // Age 117 repeats the saturated row of 116, again with its label on the line of the
              // preceding break. Each age from 116 to 121 writes out the same five values in full,
              // so any one of those rows can be changed without touching the others.
              break;case 117: 
              IXt2 = 0.000000;
              D_IXt2 = 1.00000000;
              W2_IXt2 = 1.00000000; 
              h2_IXt2 = 1.00000000;
              F2_IXt2 = 1.00000000;
              break;
            case 118: 
              IXt2 = 0.000000;
              D_IXt2 = 1.00000000;
              W2_IXt2 = 1.00000000; 
              h2_IXt2 = 1.00000000;
              F2_IXt2 = 1.00000000;
              break;
            case 119: 
              IXt2 = 0.000000;
              D_IXt2 = 1.00000000;
              W2_IXt2 = 1.00000000; 
              h2_IXt2 = 1.00000000;
              F2_IXt2 = 1.00000000;
              break;
            case 120: 
              IXt2 = 0.000000;
              D_IXt2 = 1.00000000;
              W2_IXt2 = 1.00000000; 
              h2_IXt2 = 1.00000000;
              F2_IXt2 = 1.00000000;
              break;
            // Age 121 has its own row too, identical to 116 through 120. Any age past 121 hits no
            // case and returns 0.0 instead of 1.0. For selectors 2 to 5 the result therefore drops
            // from 1.0 at 121 to 0.0 at 122.
            case 121: 
              IXt2 = 0.000000;
              D_IXt2 = 1.00000000;
              W2_IXt2 = 1.00000000; 
              h2_IXt2 = 1.00000000;
              F2_IXt2 = 1.00000000;
              break;
        }
    
        // The second step: the selector chooses which of the five row values to hand back. Each
        // case returns directly, so nothing falls through here. The mapping is 1 to IXt2, 2 to
        // D_IXt2, 3 to W2_IXt2, 4 to h2_IXt2 and 5 to F2_IXt2. The whole row is filled even though
        // only one value is used, at a cost of five assignments per call.
        switch (caretakerPremiumIndicator) {
            case 1: return IXt2; 
            case 2: return D_IXt2; 
            case 3: return W2_IXt2; 
            case 4: return h2_IXt2; 
            case 5: return F2_IXt2; 
        }
        // Reached only when the selector is not 1 to 5, for example 0, 6 or a negative number. The
        // age has no effect then, so PFL_IX(70, 6) and PFL_IX(0, 0) both give -1.0. Every table
        // value lies between 0.0 and 1.0, so a negative result always marks a bad selector. A bad
        // age cannot be spotted this way, because it yields 0.0.
        return -1;
    }

    /**
     * @param age 1-120
     * @param caretakerPremiumIndicator 1-5, &Delta;<sub>SA</sub>
     * @return der Kommutationswert D<sub>age+1+PFL<sub>nbr</sub>(&Delta;<sub>SA</sub>)</sub>
     */
    public static double PFL_QXI_1(int age, int caretakerPremiumIndicator) {
        // Same five-slot layout as PFL_IX, with its own numbers. QXIt21 answers selector 1,
        // D_QXIt21 selector 2, W2_QXIt21 selector 3, h2_QXIt21 selector 4 and F2_QXIt21 selector
        // 5. The 0.0 initial values again become the result for any age the switch does not list,
        // so PFL_QXI_1(0, 3) returns 0.0.
        double 
            QXIt21    = 0.000000,
            D_QXIt21 = 0.000000,
            W2_QXIt21 = 0.000000,
            h2_QXIt21 = 0.000000,
            F2_QXIt21 = 0.000000;
    
        // Row lookup for ages 1 to 121 by exact match, with no default and a break after each case
        // that keeps rows apart, just as in PFL_IX. The values here are far larger than in PFL_IX
        // for the same age: in the D column at 20 this table has 0.001252, against 0.00005690
        // there. The two tables cannot be swapped for one another.
        switch (age) {
            // As in the other tables, ages 1 to 19 give 0.0 for every selector. PFL_QXI_1(5, 4)
            // therefore returns 0.0, just as an unlisted age would.
            case 1: 
              // QXIt21 is 0.000000 in every row, including 121, so PFL_QXI_1 with selector 1 is
              // always 0.0. Only selectors 2 to 5 read real table entries.
              QXIt21 = 0.000000;
              D_QXIt21 = 0.00000;
              W2_QXIt21 = 0.00000;
              h2_QXIt21 = 0.00000;
              F2_QXIt21 = 0.00000;
              break;
            case 2: 
              QXIt21 = 0.000000;
              D_QXIt21 = 0.00000;
              W2_QXIt21 = 0.00000;
              h2_QXIt21 = 0.00000;
              F2_QXIt21 = 0.00000;
              break;
            case 3: 
              QXIt21 = 0.000000;
              D_QXIt21 = 0.00000;
              W2_QXIt21 = 0.00000;
              h2_QXIt21 = 0.00000;
              F2_QXIt21 = 0.00000;
              break;
            case 4: 
              QXIt21 = 0.000000;
              D_QXIt21 = 0.00000;
              W2_QXIt21 = 0.00000;
              h2_QXIt21 = 0.00000;
              F2_QXIt21 = 0.00000;
              break;
            case 5: 
              QXIt21 = 0.000000;
              D_QXIt21 = 0.00000;
              W2_QXIt21 = 0.00000;
              h2_QXIt21 = 0.00000;
              F2_QXIt21 = 0.00000;
              break;
            case 6: 
              QXIt21 = 0.000000;
              D_QXIt21 = 0.00000;
              W2_QXIt21 = 0.00000;
              h2_QXIt21 = 0.00000;
              F2_QXIt21 = 0.00000;
              break;
            case 7: 
              QXIt21 = 0.000000;
              D_QXIt21 = 0.00000;
              W2_QXIt21 = 0.00000;
              h2_QXIt21 = 0.00000;
              F2_QXIt21 = 0.00000;
              break;
            case 8: 
              QXIt21 = 0.000000;
              D_QXIt21 = 0.00000;
              W2_QXIt21 = 0.00000;
              h2_QXIt21 = 0.00000;
              F2_QXIt21 = 0.00000;
              break;
            case 9: 
              QXIt21 = 0.000000;
              D_QXIt21 = 0.00000;
              W2_QXIt21 = 0.00000;
              h2_QXIt21 = 0.00000;
              F2_QXIt21 = 0.00000;
              break;
            case 10: 
              QXIt21 = 0.000000;
              D_QXIt21 = 0.00000;
              W2_QXIt21 = 0.00000;
              h2_QXIt21 = 0.00000;
              F2_QXIt21 = 0.00000;
              break;
            case 11: 
              QXIt21 = 0.000000;
              D_QXIt21 = 0.00000;
              W2_QXIt21 = 0.00000;
              h2_QXIt21 = 0.00000;
              F2_QXIt21 = 0.00000;
              break;
            case 12: 
              QXIt21 = 0.000000;
              D_QXIt21 = 0.00000;
              W2_QXIt21 = 0.00000;
              h2_QXIt21 = 0.00000;
              F2_QXIt21 = 0.00000;
              break;
            case 13: 
              QXIt21 = 0.000000;
              D_QXIt21 = 0.00000;
              W2_QXIt21 = 0.00000;
              h2_QXIt21 = 0.00000;
              F2_QXIt21 = 0.00000;
              break;
            case 14: 
              QXIt21 = 0.000000;
              D_QXIt21 = 0.00000;
              W2_QXIt21 = 0.00000;
              h2_QXIt21 = 0.00000;
              F2_QXIt21 = 0.00000;
              break;
            case 15: 
              QXIt21 = 0.000000;
              D_QXIt21 = 0.00000;
              W2_QXIt21 = 0.00000;
              h2_QXIt21 = 0.00000;
              F2_QXIt21 = 0.00000;
              break;
            case 16: 
              QXIt21 = 0.000000;
              D_QXIt21 = 0.00000;
              W2_QXIt21 = 0.00000;
              h2_QXIt21 = 0.00000;
              F2_QXIt21 = 0.00000;
              break;
            case 17: 
              QXIt21 = 0.000000;
              D_QXIt21 = 0.00000;
              W2_QXIt21 = 0.00000;
              h2_QXIt21 = 0.00000;
              F2_QXIt21 = 0.00000;
              break;
            case 18: 
              QXIt21 = 0.000000;
              D_QXIt21 = 0.00000;
              W2_QXIt21 = 0.00000;
              h2_QXIt21 = 0.00000;
              F2_QXIt21 = 0.00000;
              break;
            case 19: 
              QXIt21 = 0.000000;
              D_QXIt21 = 0.00000;
              W2_QXIt21 = 0.00000;
              h2_QXIt21 = 0.00000;
              F2_QXIt21 = 0.00000;
              break;
            // The first nonzero row. PFL_QXI_1(20, 4) returns 0.003212, the largest value in the
            // row, followed by F2 at 0.002187, W2 at 0.001908 and D at 0.001252. This order, h2
            // over F2 over W2 over D, differs from the D-first order that PFL_IX has at the same
            // age.
            case 20: 
              QXIt21 = 0.000000;
              D_QXIt21 = 0.001252000000;
              W2_QXIt21 = 0.001908000000;
              h2_QXIt21 = 0.003212000000;
              F2_QXIt21 = 0.002187000000;
              break;
            // From 20 into the mid-thirties each step in D is a factor of about 1.133: 0.001252 at
            // 20, 0.001419 at 21, 0.001608 at 22. The factor then eases, down to about 1.11
            // between 39 and 40 (0.013079 to 0.014543).
            case 21: 
              QXIt21 = 0.000000;
              D_QXIt21 = 0.001419000000;
              W2_QXIt21 = 0.002162000000;
              h2_QXIt21 = 0.003639000000;
              F2_QXIt21 = 0.002478000000;
              break;
            case 22: 
              QXIt21 = 0.000000;
              D_QXIt21 = 0.001608000000;
              W2_QXIt21 = 0.002449000000;
              h2_QXIt21 = 0.004123000000;
              F2_QXIt21 = 0.002808000000;
              break;
            case 23: 
              QXIt21 = 0.000000;
              D_QXIt21 = 0.001822000000;
              W2_QXIt21 = 0.002775000000;
              h2_QXIt21 = 0.004672000000;
              F2_QXIt21 = 0.003182000000;
              break;
            case 24: 
              QXIt21 = 0.000000;
              D_QXIt21 = 0.002065000000;
              W2_QXIt21 = 0.003145000000;
              h2_QXIt21 = 0.005294000000;
              F2_QXIt21 = 0.003605000000;
              break;
            case 25: 
              QXIt21 = 0.000000;
              D_QXIt21 = 0.002339000000;
              W2_QXIt21 = 0.003563000000;
              h2_QXIt21 = 0.006000000000;
              F2_QXIt21 = 0.004085000000;
              break;
            case 26: 
              QXIt21 = 0.000000;
              D_QXIt21 = 0.002651000000;
              W2_QXIt21 = 0.004038000000;
              h2_QXIt21 = 0.006800000000;
              F2_QXIt21 = 0.004629000000;
              break;
            case 27: 
              QXIt21 = 0.000000;
              D_QXIt21 = 0.003004000000;
              W2_QXIt21 = 0.004575000000;
              h2_QXIt21 = 0.007707000000;
              F2_QXIt21 = 0.005246000000;
              break;
            case 28: 
              QXIt21 = 0.000000;
              D_QXIt21 = 0.003403000000;
              W2_QXIt21 = 0.005184000000;
              h2_QXIt21 = 0.008734000000;
              F2_QXIt21 = 0.005945000000;
              break;
            case 29: 
              QXIt21 = 0.000000;
              D_QXIt21 = 0.003856000000;
              W2_QXIt21 = 0.005874000000;
              h2_QXIt21 = 0.009899000000;
              F2_QXIt21 = 0.006736000000;
              break;
            case 30: 
              QXIt21 = 0.000000;
              D_QXIt21 = 0.004370000000;
              W2_QXIt21 = 0.006656000000;
              h2_QXIt21 = 0.011218000000;
              F2_QXIt21 = 0.007633000000;
              break;
            case 31: 
              QXIt21 = 0.000000;
              D_QXIt21 = 0.004951000000;
              W2_QXIt21 = 0.007542000000;
              h2_QXIt21 = 0.012714000000;
              F2_QXIt21 = 0.008650000000;
              break;
            case 32: 
              QXIt21 = 0.000000;
              D_QXIt21 = 0.005610000000;
              W2_QXIt21 = 0.008546000000;
              h2_QXIt21 = 0.014408000000;
              F2_QXIt21 = 0.009802000000;
              break;
            case 33: 
              QXIt21 = 0.000000;
              D_QXIt21 = 0.006357000000;
              W2_QXIt21 = 0.009683000000;
              h2_QXIt21 = 0.016329000000;
              F2_QXIt21 = 0.011108000000;
              break;
            case 34: 
              QXIt21 = 0.000000;
              D_QXIt21 = 0.007203000000;
              W2_QXIt21 = 0.010972000000;
              h2_QXIt21 = 0.018504000000;
              F2_QXIt21 = 0.012587000000;
              break;
            case 35: 
              QXIt21 = 0.000000;
              D_QXIt21 = 0.008162000000;
              W2_QXIt21 = 0.012433000000;
              h2_QXIt21 = 0.020967000000;
              F2_QXIt21 = 0.014262000000;
              break;
            case 36: 
              QXIt21 = 0.000000;
              D_QXIt21 = 0.009248000000;
              W2_QXIt21 = 0.014088000000;
              h2_QXIt21 = 0.023759000000;
              F2_QXIt21 = 0.016161000000;
              break;
            case 37: 
              QXIt21 = 0.000000;
              D_QXIt21 = 0.010430000000;
              W2_QXIt21 = 0.015888000000;
              h2_QXIt21 = 0.026794000000;
              F2_QXIt21 = 0.018226000000;
              break;
            case 38: 
              QXIt21 = 0.000000;
              D_QXIt21 = 0.011708000000;
              W2_QXIt21 = 0.017833000000;
              h2_QXIt21 = 0.030075000000;
              F2_QXIt21 = 0.020458000000;
              break;
            case 39: 
              QXIt21 = 0.000000;
              D_QXIt21 = 0.013079000000;
              W2_QXIt21 = 0.019923000000;
              h2_QXIt21 = 0.033601000000;
              F2_QXIt21 = 0.022855000000;
              break;
            case 40: 
              QXIt21 = 0.000000;
              D_QXIt21 = 0.014543000000;
              W2_QXIt21 = 0.022153000000;
              h2_QXIt21 = 0.037365000000;
              F2_QXIt21 = 0.025414000000;
              break;
            // Age 41 barely moves from 40 in the W2, h2 and F2 columns; F2, for instance, goes
            // from 0.025414 to 0.025603. Age 42 then jumps sharply, with F2 rising to 0.065644,
            // more than two and a half times the previous year.
            case 41: 
              QXIt21 = 0.000000;
              D_QXIt21 = 0.015593000000;
              W2_QXIt21 = 0.022497000000;
              h2_QXIt21 = 0.037816000000;
              F2_QXIt21 = 0.025603000000;
              break;
            // From 42 on, the F2 value stays above h2 in every row up to age 101. At 102, h2
            // overtakes it again, 0.332106 against 0.330958. So PFL_QXI_1(60, 5) returns 0.394603
            // while PFL_QXI_1(60, 4) returns 0.360031.
            case 42: 
              QXIt21 = 0.000000;
              D_QXIt21 = 0.022400000000;
              W2_QXIt21 = 0.032942000000;
              h2_QXIt21 = 0.054542000000;
              F2_QXIt21 = 0.065644000000;
              break;
            case 43: 
              QXIt21 = 0.000000;
              D_QXIt21 = 0.029216000000;
              W2_QXIt21 = 0.043165000000;
              h2_QXIt21 = 0.070270000000;
              F2_QXIt21 = 0.105465000000;
              break;
            case 44: 
              QXIt21 = 0.000000;
              D_QXIt21 = 0.036252000000;
              W2_QXIt21 = 0.053665000000;
              h2_QXIt21 = 0.084082000000;
              F2_QXIt21 = 0.143923000000;
              break;
            case 45: 
              QXIt21 = 0.000000;
              D_QXIt21 = 0.043669000000;
              W2_QXIt21 = 0.064859000000;
              h2_QXIt21 = 0.097338000000;
              F2_QXIt21 = 0.180474000000;
              break;
            case 46: 
              QXIt21 = 0.000000;
              D_QXIt21 = 0.051670000000;
              W2_QXIt21 = 0.077302000000;
              h2_QXIt21 = 0.111613000000;
              F2_QXIt21 = 0.215266000000;
              break;
            case 47: 
              QXIt21 = 0.000000;
              D_QXIt21 = 0.060431000000;
              W2_QXIt21 = 0.091219000000;
              h2_QXIt21 = 0.128278000000;
              F2_QXIt21 = 0.247922000000;
              break;
            case 48: 
              QXIt21 = 0.000000;
              D_QXIt21 = 0.070029000000;
              W2_QXIt21 = 0.106670000000;
              h2_QXIt21 = 0.147890000000;
              F2_QXIt21 = 0.277735000000;
              break;
            case 49: 
              QXIt21 = 0.000000;
              D_QXIt21 = 0.080487000000;
              W2_QXIt21 = 0.123558000000;
              h2_QXIt21 = 0.170540000000;
              F2_QXIt21 = 0.301726000000;
              break;
            // Worked example: PFL_QXI_1(50, 2) copies 0.091722 into D_QXIt21 and returns it.
            // Selector 3 returns 0.141618, selector 4 returns 0.195866 and selector 5 returns
            // 0.321615. PFL_IX(50, 2) gives 0.00050840, so the D value here is about 180 times
            // larger at the same age.
            case 50: 
              QXIt21 = 0.000000;
              D_QXIt21 = 0.091722000000;
              W2_QXIt21 = 0.141618000000;
              h2_QXIt21 = 0.195866000000;
              F2_QXIt21 = 0.321615000000;
              break;
            case 51: 
              QXIt21 = 0.000000;
              D_QXIt21 = 0.103541000000;
              W2_QXIt21 = 0.160337000000;
              h2_QXIt21 = 0.223020000000;
              F2_QXIt21 = 0.336604000000;
              break;
            case 52: 
              QXIt21 = 0.000000;
              D_QXIt21 = 0.115646000000;
              W2_QXIt21 = 0.179037000000;
              h2_QXIt21 = 0.250693000000;
              F2_QXIt21 = 0.347846000000;
              break;
            case 53: 
              QXIt21 = 0.000000;
              D_QXIt21 = 0.127645000000;
              W2_QXIt21 = 0.196850000000;
              h2_QXIt21 = 0.277286000000;
              F2_QXIt21 = 0.357966000000;
              break;
            case 54: 
              QXIt21 = 0.000000;
              D_QXIt21 = 0.139123000000;
              W2_QXIt21 = 0.212950000000;
              h2_QXIt21 = 0.301413000000;
              F2_QXIt21 = 0.365793000000;
              break;
            case 55: 
              QXIt21 = 0.000000;
              D_QXIt21 = 0.149677000000;
              W2_QXIt21 = 0.226715000000;
              h2_QXIt21 = 0.321783000000;
              F2_QXIt21 = 0.372704000000;
              break;
            case 56: 
              QXIt21 = 0.000000;
              D_QXIt21 = 0.159048000000;
              W2_QXIt21 = 0.237873000000;
              h2_QXIt21 = 0.337591000000;
              F2_QXIt21 = 0.381342000000;
              break;
            case 57: 
              QXIt21 = 0.000000;
              D_QXIt21 = 0.167104000000;
              W2_QXIt21 = 0.246426000000;
              h2_QXIt21 = 0.348733000000;
              F2_QXIt21 = 0.387938000000;
              break;
            case 58: 
              QXIt21 = 0.000000;
              D_QXIt21 = 0.173733000000;
              W2_QXIt21 = 0.252586000000;
              h2_QXIt21 = 0.355685000000;
              F2_QXIt21 = 0.392088000000;
              break;
            case 59: 
              QXIt21 = 0.000000;
              D_QXIt21 = 0.178876000000;
              W2_QXIt21 = 0.256683000000;
              h2_QXIt21 = 0.359215000000;
              F2_QXIt21 = 0.393999000000;
              break;
            // F2_QXIt21 peaks at 0.394603 for age 60 and then falls year by year to 0.286772 at
            // 81, rising again from 82 (0.286991). D peaks at 0.186442 for 63 and falls to
            // 0.161644 at 77. Neither column rises steadily with age, so a later age can return a
            // smaller value than an earlier one.
            case 60: 
              QXIt21 = 0.000000;
              D_QXIt21 = 0.182587000000;
              W2_QXIt21 = 0.259069000000;
              h2_QXIt21 = 0.360031000000;
              F2_QXIt21 = 0.394603000000;
              break;
            case 61: 
              QXIt21 = 0.000000;
              D_QXIt21 = 0.184972000000;
              W2_QXIt21 = 0.260070000000;
              h2_QXIt21 = 0.358712000000;
              F2_QXIt21 = 0.390780000000;
              break;
            case 62: 
              QXIt21 = 0.000000;
              D_QXIt21 = 0.186186000000;
              W2_QXIt21 = 0.260071000000;
              h2_QXIt21 = 0.356031000000;
              F2_QXIt21 = 0.385871000000;
              break;
            case 63: 
              QXIt21 = 0.000000;
              D_QXIt21 = 0.186442000000;
              W2_QXIt21 = 0.259210000000;
              h2_QXIt21 = 0.352390000000;
              F2_QXIt21 = 0.380882000000;
              break;
            case 64: 
              QXIt21 = 0.000000;
              D_QXIt21 = 0.185950000000;
              W2_QXIt21 = 0.257701000000;
              h2_QXIt21 = 0.348099000000;
              F2_QXIt21 = 0.375811000000;
              break;
            case 65: 
              QXIt21 = 0.000000;
              D_QXIt21 = 0.184778000000;
              W2_QXIt21 = 0.255729000000;
              h2_QXIt21 = 0.343403000000;
              F2_QXIt21 = 0.370545000000;
              break;
            case 66: 
              QXIt21 = 0.000000;
              D_QXIt21 = 0.183161000000;
              W2_QXIt21 = 0.253439000000;
              h2_QXIt21 = 0.338497000000;
              F2_QXIt21 = 0.364726000000;
              break;
            case 67: 
              QXIt21 = 0.000000;
              D_QXIt21 = 0.181275000000;
              W2_QXIt21 = 0.250970000000;
              h2_QXIt21 = 0.333503000000;
              F2_QXIt21 = 0.358771000000;
              break;
            case 68: 
              QXIt21 = 0.000000;
              D_QXIt21 = 0.179197000000;
              W2_QXIt21 = 0.248088000000;
              h2_QXIt21 = 0.328443000000;
              F2_QXIt21 = 0.352789000000;
              break;
            case 69: 
              QXIt21 = 0.000000;
              D_QXIt21 = 0.176968000000;
              W2_QXIt21 = 0.244738000000;
              h2_QXIt21 = 0.321950000000;
              F2_QXIt21 = 0.345408000000;
              break;
            case 70: 
              QXIt21 = 0.000000;
              D_QXIt21 = 0.174595000000;
              W2_QXIt21 = 0.241233000000;
              h2_QXIt21 = 0.315296000000;
              F2_QXIt21 = 0.337883000000;
              break;
            case 71: 
              QXIt21 = 0.000000;
              D_QXIt21 = 0.172109000000;
              W2_QXIt21 = 0.237588000000;
              h2_QXIt21 = 0.308501000000;
              F2_QXIt21 = 0.330311000000;
              break;
            case 72: 
              QXIt21 = 0.000000;
              D_QXIt21 = 0.169585000000;
              W2_QXIt21 = 0.233882000000;
              h2_QXIt21 = 0.301655000000;
              F2_QXIt21 = 0.322839000000;
              break;
            case 73: 
              QXIt21 = 0.000000;
              D_QXIt21 = 0.167159000000;
              W2_QXIt21 = 0.230279000000;
              h2_QXIt21 = 0.294957000000;
              F2_QXIt21 = 0.315660000000;
              break;
            case 74: 
              QXIt21 = 0.000000;
              D_QXIt21 = 0.165021000000;
              W2_QXIt21 = 0.226987000000;
              h2_QXIt21 = 0.288644000000;
              F2_QXIt21 = 0.309024000000;
              break;
            case 75: 
              QXIt21 = 0.000000;
              D_QXIt21 = 0.163305000000;
              W2_QXIt21 = 0.224128000000;
              h2_QXIt21 = 0.282743000000;
              F2_QXIt21 = 0.302568000000;
              break;
            case 76: 
              QXIt21 = 0.000000;
              D_QXIt21 = 0.162162000000;
              W2_QXIt21 = 0.221906000000;
              h2_QXIt21 = 0.277745000000;
              F2_QXIt21 = 0.297589000000;
              break;
            case 77: 
              QXIt21 = 0.000000;
              D_QXIt21 = 0.161644000000;
              W2_QXIt21 = 0.220342000000;
              h2_QXIt21 = 0.273571000000;
              F2_QXIt21 = 0.293541000000;
              break;
            case 78: 
              QXIt21 = 0.000000;
              D_QXIt21 = 0.161789000000;
              W2_QXIt21 = 0.219473000000;
              h2_QXIt21 = 0.270303000000;
              F2_QXIt21 = 0.290470000000;
              break;
            case 79: 
              QXIt21 = 0.000000;
              D_QXIt21 = 0.162604000000;
              W2_QXIt21 = 0.219290000000;
              h2_QXIt21 = 0.267955000000;
              F2_QXIt21 = 0.288372000000;
              break;
            case 80: 
              QXIt21 = 0.000000;
              D_QXIt21 = 0.164059000000;
              W2_QXIt21 = 0.219743000000;
              h2_QXIt21 = 0.266474000000;
              F2_QXIt21 = 0.287183000000;
              break;
            case 81: 
              QXIt21 = 0.000000;
              D_QXIt21 = 0.166092000000;
              W2_QXIt21 = 0.220739000000;
              h2_QXIt21 = 0.265736000000;
              F2_QXIt21 = 0.286772000000;
              break;
            // h2_QXIt21 reaches its low here at 0.265602, after peaking at 0.360031 for 60. W2 has
            // its low three rows earlier, 0.219290 at 79. After these points both columns rise
            // again, so any search for a minimum over this table has to scan past the sixties.
            case 82: 
              QXIt21 = 0.000000;
              D_QXIt21 = 0.168655000000;
              W2_QXIt21 = 0.222196000000;
              h2_QXIt21 = 0.265602000000;
              F2_QXIt21 = 0.286991000000;
              break;
            case 83: 
              QXIt21 = 0.000000;
              D_QXIt21 = 0.171704000000;
              W2_QXIt21 = 0.224018000000;
              h2_QXIt21 = 0.265875000000;
              F2_QXIt21 = 0.287652000000;
              break;
            case 84: 
              QXIt21 = 0.000000;
              D_QXIt21 = 0.175141000000;
              W2_QXIt21 = 0.226058000000;
              h2_QXIt21 = 0.266294000000;
              F2_QXIt21 = 0.288528000000;
              break;
            case 85: 
              QXIt21 = 0.000000;
              D_QXIt21 = 0.178873000000;
              W2_QXIt21 = 0.228184000000;
              h2_QXIt21 = 0.267305000000;
              F2_QXIt21 = 0.289404000000;
              break;
            case 86: 
              QXIt21 = 0.000000;
              D_QXIt21 = 0.182816000000;
              W2_QXIt21 = 0.230297000000;
              h2_QXIt21 = 0.268296000000;
              F2_QXIt21 = 0.290116000000;
              break;
            case 87: 
              QXIt21 = 0.000000;
              D_QXIt21 = 0.186897000000;
              W2_QXIt21 = 0.232341000000;
              h2_QXIt21 = 0.269189000000;
              F2_QXIt21 = 0.290591000000;
              break;
            case 88: 
              QXIt21 = 0.000000;
              D_QXIt21 = 0.191025000000;
              W2_QXIt21 = 0.234299000000;
              h2_QXIt21 = 0.269976000000;
              F2_QXIt21 = 0.290880000000;
              break;
            case 89: 
              QXIt21 = 0.000000;
              D_QXIt21 = 0.195168000000;
              W2_QXIt21 = 0.236202000000;
              h2_QXIt21 = 0.270712000000;
              F2_QXIt21 = 0.290966000000;
              break;
            // Age 90 interrupts the rise of the late eighties. W2, h2 and F2 all dip below their
            // age-89 values (W2 goes from 0.236202 to 0.233898), while D still edges up from
            // 0.195168 to 0.195609. From 91 to 115, all four columns rise again every year.
            case 90: 
              QXIt21 = 0.000000;
              D_QXIt21 = 0.195609000000;
              W2_QXIt21 = 0.233898000000;
              h2_QXIt21 = 0.269592000000;
              F2_QXIt21 = 0.288282000000;
              break;
            case 91: 
              QXIt21 = 0.000000;
              D_QXIt21 = 0.202767000000;
              W2_QXIt21 = 0.240128000000;
              h2_QXIt21 = 0.275174000000;
              F2_QXIt21 = 0.292261000000;
              break;
            case 92: 
              QXIt21 = 0.000000;
              D_QXIt21 = 0.209982000000;
              W2_QXIt21 = 0.246332000000;
              h2_QXIt21 = 0.280724000000;
              F2_QXIt21 = 0.296135000000;
              break;
            case 93: 
              QXIt21 = 0.000000;
              D_QXIt21 = 0.217239000000;
              W2_QXIt21 = 0.252501000000;
              h2_QXIt21 = 0.286216000000;
              F2_QXIt21 = 0.299915000000;
              break;
            case 94: 
              QXIt21 = 0.000000;
              D_QXIt21 = 0.224529000000;
              W2_QXIt21 = 0.258630000000;
              h2_QXIt21 = 0.291639000000;
              F2_QXIt21 = 0.303612000000;
              break;
            case 95: 
              QXIt21 = 0.000000;
              D_QXIt21 = 0.231839000000;
              W2_QXIt21 = 0.264716000000;
              h2_QXIt21 = 0.296984000000;
              F2_QXIt21 = 0.307230000000;
              break;
            case 96: 
              QXIt21 = 0.000000;
              D_QXIt21 = 0.239161000000;
              W2_QXIt21 = 0.270758000000;
              h2_QXIt21 = 0.302244000000;
              F2_QXIt21 = 0.310775000000;
              break;
            case 97: 
              QXIt21 = 0.000000;
              D_QXIt21 = 0.246478000000;
              W2_QXIt21 = 0.276752000000;
              h2_QXIt21 = 0.307418000000;
              F2_QXIt21 = 0.314252000000;
              break;
            case 98: 
              QXIt21 = 0.000000;
              D_QXIt21 = 0.253746000000;
              W2_QXIt21 = 0.282698000000;
              h2_QXIt21 = 0.312506000000;
              F2_QXIt21 = 0.317669000000;
              break;
            case 99: 
              QXIt21 = 0.000000;
              D_QXIt21 = 0.261037000000;
              W2_QXIt21 = 0.288585000000;
              h2_QXIt21 = 0.317494000000;
              F2_QXIt21 = 0.321018000000;
              break;
            // PFL_QXI_1(100, 4) returns 0.322366 and PFL_QXI_1(100, 5) returns 0.324288. The two
            // are within 0.002 of each other here and swap order two rows later. From 100 to 120,
            // every data value lies between about 0.26 and 0.45.
            case 100: 
              QXIt21 = 0.000000;
              D_QXIt21 = 0.268324000000;
              W2_QXIt21 = 0.294395000000;
              h2_QXIt21 = 0.322366000000;
              F2_QXIt21 = 0.324288000000;
              break;
            case 101: 
              QXIt21 = 0.000000;
              D_QXIt21 = 0.275743000000;
              W2_QXIt21 = 0.300257000000;
              h2_QXIt21 = 0.327289000000;
              F2_QXIt21 = 0.327654000000;
              break;
            case 102: 
              QXIt21 = 0.000000;
              D_QXIt21 = 0.283146000000;
              W2_QXIt21 = 0.306043000000;
              h2_QXIt21 = 0.332106000000;
              F2_QXIt21 = 0.330958000000;
              break;
            case 103: 
              QXIt21 = 0.000000;
              D_QXIt21 = 0.290520000000;
              W2_QXIt21 = 0.311748000000;
              h2_QXIt21 = 0.336816000000;
              F2_QXIt21 = 0.334200000000;
              break;
            case 104: 
              QXIt21 = 0.000000;
              D_QXIt21 = 0.297849000000;
              W2_QXIt21 = 0.317368000000;
              h2_QXIt21 = 0.341417000000;
              F2_QXIt21 = 0.337382000000;
              break;
            case 105: 
              QXIt21 = 0.000000;
              D_QXIt21 = 0.305120000000;
              W2_QXIt21 = 0.322897000000;
              h2_QXIt21 = 0.345908000000;
              F2_QXIt21 = 0.340505000000;
              break;
            case 106: 
              QXIt21 = 0.000000;
              D_QXIt21 = 0.312318000000;
              W2_QXIt21 = 0.328332000000;
              h2_QXIt21 = 0.350289000000;
              F2_QXIt21 = 0.343570000000;
              break;
            case 107: 
              QXIt21 = 0.000000;
              D_QXIt21 = 0.319432000000;
              W2_QXIt21 = 0.333668000000;
              h2_QXIt21 = 0.354559000000;
              F2_QXIt21 = 0.346579000000;
              break;
            case 108: 
              QXIt21 = 0.000000;
              D_QXIt21 = 0.326448000000;
              W2_QXIt21 = 0.338902000000;
              h2_QXIt21 = 0.358719000000;
              F2_QXIt21 = 0.349530000000;
              break;
            case 109: 
              QXIt21 = 0.000000;
              D_QXIt21 = 0.333354000000;
              W2_QXIt21 = 0.344029000000;
              h2_QXIt21 = 0.362770000000;
              F2_QXIt21 = 0.352423000000;
              break;
            case 110: 
              QXIt21 = 0.000000;
              D_QXIt21 = 0.340139000000;
              W2_QXIt21 = 0.349047000000;
              h2_QXIt21 = 0.366712000000;
              F2_QXIt21 = 0.355255000000;
              break;
            case 111: 
              QXIt21 = 0.000000;
              D_QXIt21 = 0.346791000000;
              W2_QXIt21 = 0.353953000000;
              h2_QXIt21 = 0.370548000000;
              F2_QXIt21 = 0.358023000000;
              break;
            case 112: 
              QXIt21 = 0.000000;
              D_QXIt21 = 0.353302000000;
              W2_QXIt21 = 0.358744000000;
              h2_QXIt21 = 0.374279000000;
              F2_QXIt21 = 0.360716000000;
              break;
            case 113: 
              QXIt21 = 0.000000;
              D_QXIt21 = 0.359661000000;
              W2_QXIt21 = 0.363418000000;
              h2_QXIt21 = 0.377909000000;
              F2_QXIt21 = 0.363313000000;
              break;
            case 114: 
              QXIt21 = 0.000000;
              D_QXIt21 = 0.368032000000;
              W2_QXIt21 = 0.367973000000;
              h2_QXIt21 = 0.381441000000;
              F2_QXIt21 = 0.365749000000;
              break;
            case 115: 
              QXIt21 = 0.000000;
              D_QXIt21 = 0.378152000000;
              W2_QXIt21 = 0.372408000000;
              h2_QXIt21 = 0.384883000000;
              F2_QXIt21 = 0.367549000000;
              break;
            // F2_QXIt21 jumps from 0.367549 at 115 to 0.429095 here. It then creeps up to 0.431907
            // at 119 and slips to 0.431454 at 120, while the other columns keep rising over 116 to
            // 120. So PFL_QXI_1(119, 5) is slightly larger than PFL_QXI_1(120, 5).
            case 116: 
              QXIt21 = 0.000000;
              D_QXIt21 = 0.389342000000;
              W2_QXIt21 = 0.379546000000;
              h2_QXIt21 = 0.388244000000;
              F2_QXIt21 = 0.429095000000;
              break;
            case 117: 
              QXIt21 = 0.000000;
              D_QXIt21 = 0.404270000000;
              W2_QXIt21 = 0.392226000000;
              h2_QXIt21 = 0.391547000000;
              F2_QXIt21 = 0.430094000000;
              break;
            case 118: 
              QXIt21 = 0.000000;
              D_QXIt21 = 0.419318000000;
              W2_QXIt21 = 0.407090000000;
              h2_QXIt21 = 0.401606000000;
              F2_QXIt21 = 0.431030000000;
              break;
            case 119: 
              QXIt21 = 0.000000;
              D_QXIt21 = 0.434435000000;
              W2_QXIt21 = 0.422172000000;
              h2_QXIt21 = 0.412973000000;
              F2_QXIt21 = 0.431907000000;
              break;
            // Age 120 is the last row with values below 1.0; D is 0.449563 here. The row for 121
            // sets all four data columns to 1.0. PFL_QXI_1(120, 2) therefore returns 0.449563 and
            // PFL_QXI_1(121, 2) returns 1.0, more than doubling in one step.
            case 120: 
              QXIt21 = 0.000000;
              D_QXIt21 = 0.449563000000;
              W2_QXIt21 = 0.437437000000;
              h2_QXIt21 = 0.444802000000;
              F2_QXIt21 = 0.431454000000;
              break;
            // Row for age 121: every data column is exactly 1.0 and QXIt21 stays 0.0. The literals
            // are written with differing numbers of zeros, but all parse to the same double 1.0.
            // An age of 122 or more finds no case and returns 0.0, not 1.0.
            case 121: 
              QXIt21 = 0.000000;
              D_QXIt21 = 1.00000000;                
              W2_QXIt21 = 1.000000000;
              h2_QXIt21 = 1.000000000;
              F2_QXIt21 = 1.000000000;
              break;
        }
    
        // Selector switch as in PFL_IX: 1 returns QXIt21 (always 0.0), 2 returns D_QXIt21, 3
        // W2_QXIt21, 4 h2_QXIt21 and 5 F2_QXIt21. Each case returns at once, so the order of the
        // cases does not matter. For PFL_QXI_1(45, 3), the age switch loads 0.064859 into
        // W2_QXIt21 and this case returns it.
        switch (caretakerPremiumIndicator) {
            case 1: return QXIt21; 
            case 2: return D_QXIt21; 
            case 3: return W2_QXIt21; 
            case 4: return h2_QXIt21; 
            case 5: return F2_QXIt21; 
        }
        // The result for any selector outside 1 to 5, whatever the age; PFL_QXI_1(60, 9) returns
        // -1.0. All row values lie between 0.0 and 1.0, so a caller can test for a negative result
        // to catch a bad selector.
        return -1;
    }

    /**
     * @param age 1-120
     * @param caretakerPremiumIndicator 1-5, &Delta;<sub>SA</sub>
     * @return der Kommutationswert D<sub>age+1+PFL<sub>nbr</sub>(&Delta;<sub>SA</sub>)</sub>
     */
    public static double PFL_QXI_2(int age, int caretakerPremiumIndicator) {
        // The same five-slot row, here for the third table. QXIt22 serves selector 1, D_QXIt22
        // selector 2, W2_QXIt22 selector 3, h2_QXIt22 selector 4 and F2_QXIt22 selector 5. The 0.0
        // initial values are returned for any age outside the listed cases; PFL_QXI_2(-1, 2), for
        // example, gives 0.0.
        double 
            QXIt22    = 0.000000,
            D_QXIt22 = 0.000000,
            W2_QXIt22 = 0.000000,
            h2_QXIt22 = 0.000000,
            F2_QXIt22 = 0.000000;
    
        // The same exact-match age switch over 1 to 121, with no default and a break per case. At
        // lower ages the values sit well below those of PFL_QXI_1: at 20 the D entry is 0.000340
        // here against 0.001252 there, and at 60 it is 0.050292 against 0.182587. The two tables
        // draw close at high ages, for example 0.448323 against 0.449563 at 120.
        switch (age) {
            // Ages 1 to 19 return 0.0 for all selectors here as well. Like the other two tables,
            // this one has no nonzero value below age 20.
            case 1: 
              // QXIt22 is 0.000000 in every row, so selector 1 returns 0.0 for every age in this
              // table too.
              QXIt22 = 0.000000;
              D_QXIt22 = 0.00000;
              W2_QXIt22 = 0.00000;
              h2_QXIt22 = 0.00000;
              F2_QXIt22 = 0.00000;
              break;
            case 2: 
              QXIt22 = 0.000000;
              D_QXIt22 = 0.00000;
              W2_QXIt22 = 0.00000;
              h2_QXIt22 = 0.00000;
              F2_QXIt22 = 0.00000;
              break;
            case 3: 
              QXIt22 = 0.000000;
              D_QXIt22 = 0.00000;
              W2_QXIt22 = 0.00000;
              h2_QXIt22 = 0.00000;
              F2_QXIt22 = 0.00000;
              break;
            case 4: 
              QXIt22 = 0.000000;
              D_QXIt22 = 0.00000;
              W2_QXIt22 = 0.00000;
              h2_QXIt22 = 0.00000;
              F2_QXIt22 = 0.00000;
              break;
            case 5: 
              QXIt22 = 0.000000;
              D_QXIt22 = 0.00000;
              W2_QXIt22 = 0.00000;
              h2_QXIt22 = 0.00000;
              F2_QXIt22 = 0.00000;
              break;
            case 6: 
              QXIt22 = 0.000000;
              D_QXIt22 = 0.00000;
              W2_QXIt22 = 0.00000;
              h2_QXIt22 = 0.00000;
              F2_QXIt22 = 0.00000;
              break;
            case 7: 
              QXIt22 = 0.000000;
              D_QXIt22 = 0.00000;
              W2_QXIt22 = 0.00000;
              h2_QXIt22 = 0.00000;
              F2_QXIt22 = 0.00000;
              break;
            case 8: 
              QXIt22 = 0.000000;
              D_QXIt22 = 0.00000;
              W2_QXIt22 = 0.00000;
              h2_QXIt22 = 0.00000;
              F2_QXIt22 = 0.00000;
              break;
            case 9: 
              QXIt22 = 0.000000;
              D_QXIt22 = 0.00000;
              W2_QXIt22 = 0.00000;
              h2_QXIt22 = 0.00000;
              F2_QXIt22 = 0.00000;
              break;
            case 10: 
              QXIt22 = 0.000000;
              D_QXIt22 = 0.00000;
              W2_QXIt22 = 0.00000;
              h2_QXIt22 = 0.00000;
              F2_QXIt22 = 0.00000;
              break;
            case 11: 
              QXIt22 = 0.000000;
              D_QXIt22 = 0.00000;
              W2_QXIt22 = 0.00000;
              h2_QXIt22 = 0.00000;
              F2_QXIt22 = 0.00000;
              break;
            case 12: 
              QXIt22 = 0.000000;
              D_QXIt22 = 0.00000;
              W2_QXIt22 = 0.00000;
              h2_QXIt22 = 0.00000;
              F2_QXIt22 = 0.00000;
              break;
            case 13: 
              QXIt22 = 0.000000;
              D_QXIt22 = 0.00000;
              W2_QXIt22 = 0.00000;
              h2_QXIt22 = 0.00000;
              F2_QXIt22 = 0.00000;
              break;
            case 14: 
              QXIt22 = 0.000000;
              D_QXIt22 = 0.00000;
              W2_QXIt22 = 0.00000;
              h2_QXIt22 = 0.00000;
              F2_QXIt22 = 0.00000;
              break;
            case 15: 
              QXIt22 = 0.000000;
              D_QXIt22 = 0.00000;
              W2_QXIt22 = 0.00000;
              h2_QXIt22 = 0.00000;
              F2_QXIt22 = 0.00000;
              break;
            case 16: 
              QXIt22 = 0.000000;
              D_QXIt22 = 0.00000;
              W2_QXIt22 = 0.00000;
              h2_QXIt22 = 0.00000;
              F2_QXIt22 = 0.00000;
              break;
            case 17: 
              QXIt22 = 0.000000;
              D_QXIt22 = 0.00000;
              W2_QXIt22 = 0.00000;
              h2_QXIt22 = 0.00000;
              F2_QXIt22 = 0.00000;
              break;
            case 18: 
              QXIt22 = 0.000000;
              D_QXIt22 = 0.00000;
              W2_QXIt22 = 0.00000;
              h2_QXIt22 = 0.00000;
              F2_QXIt22 = 0.00000;
              break;
            case 19: 
              QXIt22 = 0.000000;
              D_QXIt22 = 0.00000;
              W2_QXIt22 = 0.00000;
              h2_QXIt22 = 0.00000;
              F2_QXIt22 = 0.00000;
              break;
            // Ages 20 and 21 carry identical rows, so PFL_QXI_2(20, 4) and PFL_QXI_2(21, 4) both
            // return 0.000751; the values only start to change at 22. At 20 the columns run h2
            // 0.000751, F2 0.000498, W2 0.000469, D 0.000340, the same order PFL_QXI_1 has at that
            // age.
            case 20: 
              QXIt22 = 0.000000;
              D_QXIt22 = 0.000340000000;
              W2_QXIt22 = 0.000469000000;
              h2_QXIt22 = 0.000751000000;
              F2_QXIt22 = 0.000498000000;
              break;
            case 21: 
              QXIt22 = 0.000000;
              D_QXIt22 = 0.000340000000;
              W2_QXIt22 = 0.000469000000;
              h2_QXIt22 = 0.000751000000;
              F2_QXIt22 = 0.000498000000;
              break;
            // From 22 on, D grows by about 13 percent a year: 0.000386 here, 0.000437 at 23 and
            // 0.000495 at 24. Unlike in PFL_QXI_1, the D column of this table never decreases from
            // one age to the next anywhere from 20 to 121. A search over it for the first age
            // reaching a threshold therefore finds a single crossing point.
            case 22: 
              QXIt22 = 0.000000;
              D_QXIt22 = 0.000386000000;
              W2_QXIt22 = 0.000532000000;
              h2_QXIt22 = 0.000851000000;
              F2_QXIt22 = 0.000564000000;
              break;
            case 23: 
              QXIt22 = 0.000000;
              D_QXIt22 = 0.000437000000;
              W2_QXIt22 = 0.000602000000;
              h2_QXIt22 = 0.000964000000;
              F2_QXIt22 = 0.000639000000;
              break;
            case 24: 
              QXIt22 = 0.000000;
              D_QXIt22 = 0.000495000000;
              W2_QXIt22 = 0.000683000000;
              h2_QXIt22 = 0.001092000000;
              F2_QXIt22 = 0.000724000000;
              break;
            case 25: 
              QXIt22 = 0.000000;
              D_QXIt22 = 0.000561000000;
              W2_QXIt22 = 0.000773000000;
              h2_QXIt22 = 0.001238000000;
              F2_QXIt22 = 0.000821000000;
              break;
            case 26: 
              QXIt22 = 0.000000;
              D_QXIt22 = 0.000636000000;
              W2_QXIt22 = 0.000876000000;
              h2_QXIt22 = 0.001403000000;
              F2_QXIt22 = 0.000930000000;
              break;
            case 27: 
              QXIt22 = 0.000000;
              D_QXIt22 = 0.000720000000;
              W2_QXIt22 = 0.000993000000;
              h2_QXIt22 = 0.001590000000;
              F2_QXIt22 = 0.001054000000;
              break;
            case 28: 
              QXIt22 = 0.000000;
              D_QXIt22 = 0.000816000000;
              W2_QXIt22 = 0.001125000000;
              h2_QXIt22 = 0.001802000000;
              F2_QXIt22 = 0.001195000000;
              break;
            case 29: 
              QXIt22 = 0.000000;
              D_QXIt22 = 0.000925000000;
              W2_QXIt22 = 0.001275000000;
              h2_QXIt22 = 0.002042000000;
              F2_QXIt22 = 0.001354000000;
              break;
            case 30: 
              QXIt22 = 0.000000;
              D_QXIt22 = 0.001048000000;
              W2_QXIt22 = 0.001445000000;
              h2_QXIt22 = 0.002315000000;
              F2_QXIt22 = 0.001534000000;
              break;
            case 31: 
              QXIt22 = 0.000000;
              D_QXIt22 = 0.001187000000;
              W2_QXIt22 = 0.001637000000;
              h2_QXIt22 = 0.002623000000;
              F2_QXIt22 = 0.001738000000;
              break;
            case 32: 
              QXIt22 = 0.000000;
              D_QXIt22 = 0.001345000000;
              W2_QXIt22 = 0.001855000000;
              h2_QXIt22 = 0.002973000000;
              F2_QXIt22 = 0.001970000000;
              break;
            case 33: 
              QXIt22 = 0.000000;
              D_QXIt22 = 0.001524000000;
              W2_QXIt22 = 0.002102000000;
              h2_QXIt22 = 0.003369000000;
              F2_QXIt22 = 0.002232000000;
              break;
            case 34: 
              QXIt22 = 0.000000;
              D_QXIt22 = 0.001727000000;
              W2_QXIt22 = 0.002382000000;
              h2_QXIt22 = 0.003818000000;
              F2_QXIt22 = 0.002530000000;
              break;
            case 35: 
              QXIt22 = 0.000000;
              D_QXIt22 = 0.001957000000;
              W2_QXIt22 = 0.002699000000;
              h2_QXIt22 = 0.004327000000;
              F2_QXIt22 = 0.002867000000;
              break;
            case 36: 
              QXIt22 = 0.000000;
              D_QXIt22 = 0.002218000000;
              W2_QXIt22 = 0.003058000000;
              h2_QXIt22 = 0.004903000000;
              F2_QXIt22 = 0.003248000000;
              break;
            case 37: 
              QXIt22 = 0.000000;
              D_QXIt22 = 0.002513000000;
              W2_QXIt22 = 0.003465000000;
              h2_QXIt22 = 0.005556000000;
              F2_QXIt22 = 0.003681000000;
              break;
            case 38: 
              QXIt22 = 0.000000;
              D_QXIt22 = 0.002834000000;
              W2_QXIt22 = 0.003908000000;
              h2_QXIt22 = 0.006266000000;
              F2_QXIt22 = 0.004151000000;
              break;
            case 39: 
              QXIt22 = 0.000000;
              D_QXIt22 = 0.003181000000;
              W2_QXIt22 = 0.004386000000;
              h2_QXIt22 = 0.007033000000;
              F2_QXIt22 = 0.004659000000;
              break;
            case 40: 
              QXIt22 = 0.000000;
              D_QXIt22 = 0.003554000000;
              W2_QXIt22 = 0.004900000000;
              h2_QXIt22 = 0.007858000000;
              F2_QXIt22 = 0.005205000000;
              break;
            // Age 41 is only slightly above 40; F2 is 0.005277 against 0.005205. Age 42 then
            // jumps, with F2 rising to 0.014238 and D to 0.005361. PFL_QXI_1 shows the same kind
            // of step between these two ages.
            case 41: 
              QXIt22 = 0.000000;
              D_QXIt22 = 0.003689000000;
              W2_QXIt22 = 0.005044000000;
              h2_QXIt22 = 0.007931000000;
              F2_QXIt22 = 0.005277000000;
              break;
            // From 42 on, the F2 value stays above h2 in every row, for example 0.100899 against
            // 0.093681 at 60 and 0.284068 against 0.268193 at 90. At 100, h2 overtakes it
            // (0.322614 against 0.321825). That is two ages earlier than the same swap in
            // PFL_QXI_1.
            case 42: 
              QXIt22 = 0.000000;
              D_QXIt22 = 0.005361000000;
              W2_QXIt22 = 0.007370000000;
              h2_QXIt22 = 0.011740000000;
              F2_QXIt22 = 0.014238000000;
              break;
            case 43: 
              QXIt22 = 0.000000;
              D_QXIt22 = 0.007050000000;
              W2_QXIt22 = 0.009623000000;
              h2_QXIt22 = 0.015303000000;
              F2_QXIt22 = 0.023126000000;
              break;
            case 44: 
              QXIt22 = 0.000000;
              D_QXIt22 = 0.008802000000;
              W2_QXIt22 = 0.011945000000;
              h2_QXIt22 = 0.018439000000;
              F2_QXIt22 = 0.031745000000;
              break;
            case 45: 
              QXIt22 = 0.000000;
              D_QXIt22 = 0.010663000000;
              W2_QXIt22 = 0.014417000000;
              h2_QXIt22 = 0.021416000000;
              F2_QXIt22 = 0.039950000000;
              break;
            case 46: 
              QXIt22 = 0.000000;
              D_QXIt22 = 0.012644000000;
              W2_QXIt22 = 0.017154000000;
              h2_QXIt22 = 0.024621000000;
              F2_QXIt22 = 0.047739000000;
              break;
            case 47: 
              QXIt22 = 0.000000;
              D_QXIt22 = 0.014769000000;
              W2_QXIt22 = 0.020198000000;
              h2_QXIt22 = 0.028320000000;
              F2_QXIt22 = 0.055008000000;
              break;
            case 48: 
              QXIt22 = 0.000000;
              D_QXIt22 = 0.017065000000;
              W2_QXIt22 = 0.023566000000;
              h2_QXIt22 = 0.032637000000;
              F2_QXIt22 = 0.061581000000;
              break;
            case 49: 
              QXIt22 = 0.000000;
              D_QXIt22 = 0.019528000000;
              W2_QXIt22 = 0.027241000000;
              h2_QXIt22 = 0.037619000000;
              F2_QXIt22 = 0.067250000000;
              break;
            case 50: 
              QXIt22 = 0.000000;
              D_QXIt22 = 0.022155000000;
              W2_QXIt22 = 0.031177000000;
              h2_QXIt22 = 0.043201000000;
              F2_QXIt22 = 0.071317000000;
              break;
            case 51: 
              QXIt22 = 0.000000;
              D_QXIt22 = 0.024918000000;
              W2_QXIt22 = 0.035304000000;
              h2_QXIt22 = 0.049227000000;
              F2_QXIt22 = 0.074499000000;
              break;
            case 52: 
              QXIt22 = 0.000000;
              D_QXIt22 = 0.027776000000;
              W2_QXIt22 = 0.039513000000;
              h2_QXIt22 = 0.055472000000;
              F2_QXIt22 = 0.076896000000;
              break;
            case 53: 
              QXIt22 = 0.000000;
              D_QXIt22 = 0.030677000000;
              W2_QXIt22 = 0.043689000000;
              h2_QXIt22 = 0.061661000000;
              F2_QXIt22 = 0.079256000000;
              break;
            case 54: 
              QXIt22 = 0.000000;
              D_QXIt22 = 0.033571000000;
              W2_QXIt22 = 0.047715000000;
              h2_QXIt22 = 0.067520000000;
              F2_QXIt22 = 0.081277000000;
              break;
            case 55: 
              QXIt22 = 0.000000;
              D_QXIt22 = 0.036434000000;
              W2_QXIt22 = 0.051537000000;
              h2_QXIt22 = 0.072892000000;
              F2_QXIt22 = 0.083392000000;
              break;
            case 56: 
              QXIt22 = 0.000000;
              D_QXIt22 = 0.039231000000;
              W2_QXIt22 = 0.055147000000;
              h2_QXIt22 = 0.077737000000;
              F2_QXIt22 = 0.086606000000;
              break;
            case 57: 
              QXIt22 = 0.000000;
              D_QXIt22 = 0.041984000000;
              W2_QXIt22 = 0.058592000000;
              h2_QXIt22 = 0.082078000000;
              F2_QXIt22 = 0.089822000000;
              break;
            case 58: 
              QXIt22 = 0.000000;
              D_QXIt22 = 0.044726000000;
              W2_QXIt22 = 0.061953000000;
              h2_QXIt22 = 0.086051000000;
              F2_QXIt22 = 0.093248000000;
              break;
            case 59: 
              QXIt22 = 0.000000;
              D_QXIt22 = 0.047491000000;
              W2_QXIt22 = 0.065318000000;
              h2_QXIt22 = 0.089864000000;
              F2_QXIt22 = 0.096894000000;
              break;
            // Worked example for this table: PFL_QXI_2(60, 2) returns 0.050292, selector 3 gives
            // 0.068756, selector 4 gives 0.093681 and selector 5 gives 0.100899. Selector 1 gives
            // 0.0, as it does for every age.
            case 60: 
              QXIt22 = 0.000000;
              D_QXIt22 = 0.050292000000;
              W2_QXIt22 = 0.068756000000;
              h2_QXIt22 = 0.093681000000;
              F2_QXIt22 = 0.100899000000;
              break;
            case 61: 
              QXIt22 = 0.000000;
              D_QXIt22 = 0.053133000000;
              W2_QXIt22 = 0.072297000000;
              h2_QXIt22 = 0.097599000000;
              F2_QXIt22 = 0.104954000000;
              break;
            case 62: 
              QXIt22 = 0.000000;
              D_QXIt22 = 0.055989000000;
              W2_QXIt22 = 0.075914000000;
              h2_QXIt22 = 0.101609000000;
              F2_QXIt22 = 0.108718000000;
              break;
            case 63: 
              QXIt22 = 0.000000;
              D_QXIt22 = 0.058806000000;
              W2_QXIt22 = 0.079562000000;
              h2_QXIt22 = 0.105654000000;
              F2_QXIt22 = 0.112975000000;
              break;
            case 64: 
              QXIt22 = 0.000000;
              D_QXIt22 = 0.061524000000;
              W2_QXIt22 = 0.083114000000;
              h2_QXIt22 = 0.109611000000;
              F2_QXIt22 = 0.117284000000;
              break;
            case 65: 
              QXIt22 = 0.000000;
              D_QXIt22 = 0.064079000000;
              W2_QXIt22 = 0.086474000000;
              h2_QXIt22 = 0.113352000000;
              F2_QXIt22 = 0.121379000000;
              break;
            case 66: 
              QXIt22 = 0.000000;
              D_QXIt22 = 0.066386000000;
              W2_QXIt22 = 0.089573000000;
              h2_QXIt22 = 0.116778000000;
              F2_QXIt22 = 0.125059000000;
              break;
            case 67: 
              QXIt22 = 0.000000;
              D_QXIt22 = 0.068451000000;
              W2_QXIt22 = 0.092391000000;
              h2_QXIt22 = 0.119863000000;
              F2_QXIt22 = 0.128113000000;
              break;
            case 68: 
              QXIt22 = 0.000000;
              D_QXIt22 = 0.070308000000;
              W2_QXIt22 = 0.094965000000;
              h2_QXIt22 = 0.122643000000;
              F2_QXIt22 = 0.130752000000;
              break;
            case 69: 
              QXIt22 = 0.000000;
              D_QXIt22 = 0.072016000000;
              W2_QXIt22 = 0.097265000000;
              h2_QXIt22 = 0.125205000000;
              F2_QXIt22 = 0.133145000000;
              break;
            case 70: 
              QXIt22 = 0.000000;
              D_QXIt22 = 0.073672000000;
              W2_QXIt22 = 0.099373000000;
              h2_QXIt22 = 0.127113000000;
              F2_QXIt22 = 0.134901000000;
              break;
            case 71: 
              QXIt22 = 0.000000;
              D_QXIt22 = 0.075384000000;
              W2_QXIt22 = 0.101550000000;
              h2_QXIt22 = 0.129068000000;
              F2_QXIt22 = 0.136726000000;
              break;
            case 72: 
              QXIt22 = 0.000000;
              D_QXIt22 = 0.077270000000;
              W2_QXIt22 = 0.103948000000;
              h2_QXIt22 = 0.131261000000;
              F2_QXIt22 = 0.138863000000;
              break;
            case 73: 
              QXIt22 = 0.000000;
              D_QXIt22 = 0.079451000000;
              W2_QXIt22 = 0.106719000000;
              h2_QXIt22 = 0.133879000000;
              F2_QXIt22  = 0.141536000000;
              break;
            case 74: 
              QXIt22 = 0.000000;
              D_QXIt22 = 0.082054000000;
              W2_QXIt22 = 0.110021000000;
              h2_QXIt22 = 0.137117000000;
              F2_QXIt22 = 0.144940000000;
              break;
            case 75: 
              QXIt22 = 0.000000;
              D_QXIt22 = 0.085206000000;
              W2_QXIt22 = 0.113999000000;
              h2_QXIt22 = 0.141152000000;
              F2_QXIt22 = 0.149316000000;
              break;
            case 76: 
              QXIt22 = 0.000000;
              D_QXIt22 = 0.088990000000;
              W2_QXIt22 = 0.118721000000;
              h2_QXIt22 = 0.145999000000;
              F2_QXIt22 = 0.154448000000;
              break;
            case 77: 
              QXIt22 = 0.000000;
              D_QXIt22 = 0.093481000000;
              W2_QXIt22 = 0.124280000000;
              h2_QXIt22 = 0.151855000000;
              F2_QXIt22 = 0.160819000000;
              break;
            case 78: 
              QXIt22 = 0.000000;
              D_QXIt22 = 0.098689000000;
              W2_QXIt22 = 0.130647000000;
              h2_QXIt22 = 0.158644000000;
              F2_QXIt22 = 0.168231000000;
              break;
            case 79: 
              QXIt22 = 0.000000;
              D_QXIt22 = 0.104596000000;
              W2_QXIt22 = 0.137773000000;
              h2_QXIt22 = 0.166325000000;
              F2_QXIt22 = 0.176620000000;
              break;
            case 80: 
              QXIt22 = 0.000000;
              D_QXIt22 = 0.111157000000;
              W2_QXIt22 = 0.145570000000;
              h2_QXIt22 = 0.174799000000;
              F2_QXIt22 = 0.185866000000;
              break;
            case 81: 
              QXIt22 = 0.000000;
              D_QXIt22 = 0.118300000000;
              W2_QXIt22 = 0.153913000000;
              h2_QXIt22 = 0.183920000000;
              F2_QXIt22 = 0.195795000000;
              break;
            case 82: 
              QXIt22 = 0.000000;
              D_QXIt22 = 0.125930000000;
              W2_QXIt22 = 0.162651000000;
              h2_QXIt22 = 0.193508000000;
              F2_QXIt22 = 0.206191000000;
              break;
            case 83: 
              QXIt22 = 0.000000;
              D_QXIt22 = 0.133976000000;
              W2_QXIt22 = 0.171656000000;
              h2_QXIt22 = 0.203401000000;
              F2_QXIt22 = 0.216846000000;
              break;
            case 84: 
              QXIt22 = 0.000000;
              D_QXIt22 = 0.142381000000;
              W2_QXIt22 = 0.180807000000;
              h2_QXIt22 = 0.213431000000;
              F2_QXIt22 = 0.227549000000;
              break;
            case 85: 
              QXIt22 = 0.000000;
              D_QXIt22 = 0.151061000000;
              W2_QXIt22 = 0.189976000000;
              h2_QXIt22 = 0.223317000000;
              F2_QXIt22 = 0.238098000000;
              break;
            case 86: 
              QXIt22 = 0.000000;
              D_QXIt22 = 0.159948000000;
              W2_QXIt22 = 0.199071000000;
              h2_QXIt22 = 0.233004000000;
              F2_QXIt22 = 0.248345000000;
              break;
            case 87: 
              QXIt22 = 0.000000;
              D_QXIt22 = 0.168991000000;
              W2_QXIt22 = 0.208052000000;
              h2_QXIt22 = 0.242458000000;
              F2_QXIt22 = 0.258208000000;
              break;
            case 88: 
              QXIt22 = 0.000000;
              D_QXIt22 = 0.178147000000;
              W2_QXIt22 = 0.216931000000;
              h2_QXIt22 = 0.251718000000;
              F2_QXIt22 = 0.267673000000;
              break;
            case 89: 
              QXIt22 = 0.000000;
              D_QXIt22 = 0.187356000000;
              W2_QXIt22 = 0.225752000000;
              h2_QXIt22 = 0.260883000000;
              F2_QXIt22 = 0.276820000000;
              break;
            // At 90, D rises by only 0.006088 over 89 (0.187356 to 0.193444), after steps above
            // 0.009 in the late eighties. From here to 113 its yearly rise stays between about
            // 0.0064 and 0.0074.
            case 90: 
              QXIt22 = 0.000000;
              D_QXIt22 = 0.193444000000;
              W2_QXIt22 = 0.230921000000;
              h2_QXIt22 = 0.268193000000;
              F2_QXIt22 = 0.284068000000;
              break;
            case 91: 
              QXIt22 = 0.000000;
              D_QXIt22 = 0.200483000000;
              W2_QXIt22 = 0.237228000000;
              h2_QXIt22 = 0.273845000000;
              F2_QXIt22 = 0.287881000000;
              break;
            case 92: 
              QXIt22 = 0.000000;
              D_QXIt22 = 0.207623000000;
              W2_QXIt22 = 0.243477000000;
              h2_QXIt22 = 0.279493000000;
              F2_QXIt22 = 0.291902000000;
              break;
            case 93: 
              QXIt22 = 0.000000;
              D_QXIt22 = 0.214812000000;
              W2_QXIt22 = 0.249704000000;
              h2_QXIt22 = 0.285117000000;
              F2_QXIt22 = 0.295848000000;
              break;
            case 94: 
              QXIt22 = 0.000000;
              D_QXIt22 = 0.222038000000;
              W2_QXIt22 = 0.255899000000;
              h2_QXIt22 = 0.290691000000;
              F2_QXIt22 = 0.299727000000;
              break;
            case 95: 
              QXIt22 = 0.000000;
              D_QXIt22 = 0.229290000000;
              W2_QXIt22 = 0.262060000000;
              h2_QXIt22 = 0.296205000000;
              F2_QXIt22 = 0.303546000000;
              break;
            case 96: 
              QXIt22 = 0.000000;
              D_QXIt22 = 0.236558000000;
              W2_QXIt22 = 0.268182000000;
              h2_QXIt22 = 0.301649000000;
              F2_QXIt22 = 0.307307000000;
              break;
            case 97: 
              QXIt22 = 0.000000;
              D_QXIt22 = 0.243833000000;
              W2_QXIt22 = 0.274261000000;
              h2_QXIt22 = 0.307015000000;
              F2_QXIt22 = 0.311014000000;
              break;
            case 98: 
              QXIt22 = 0.000000;
              D_QXIt22 = 0.251099000000;
              W2_QXIt22 = 0.280295000000;
              h2_QXIt22 = 0.312301000000;
              F2_QXIt22 = 0.314669000000;
              break;
            case 99: 
              QXIt22 = 0.000000;
              D_QXIt22 = 0.258313000000;
              W2_QXIt22 = 0.286282000000;
              h2_QXIt22 = 0.317505000000;
              F2_QXIt22 = 0.318275000000;
              break;
            case 100: 
              QXIt22 = 0.000000;
              D_QXIt22 = 0.265545000000;
              W2_QXIt22 = 0.292209000000;
              h2_QXIt22 = 0.322614000000;
              F2_QXIt22 = 0.321825000000;
              break;
            case 101: 
              QXIt22 = 0.000000;
              D_QXIt22 = 0.272768000000;
              W2_QXIt22 = 0.298061000000;
              h2_QXIt22 = 0.327611000000;
              F2_QXIt22 = 0.325304000000;
              break;
            case 102: 
              QXIt22 = 0.000000;
              D_QXIt22 = 0.280109000000;
              W2_QXIt22 = 0.303950000000;
              h2_QXIt22 = 0.332645000000;
              F2_QXIt22 = 0.328865000000;
              break;
            case 103: 
              QXIt22 = 0.000000;
              D_QXIt22 = 0.287429000000;
              W2_QXIt22 = 0.309761000000;
              h2_QXIt22 = 0.337574000000;
              F2_QXIt22 = 0.332366000000;
              break;
            case 104: 
              QXIt22 = 0.000000;
              D_QXIt22 = 0.294713000000;
              W2_QXIt22 = 0.315487000000;
              h2_QXIt22 = 0.342396000000;
              F2_QXIt22 = 0.335805000000;
              break;
            case 105: 
              QXIt22 = 0.000000;
              D_QXIt22 = 0.301948000000;
              W2_QXIt22 = 0.321124000000;
              h2_QXIt22 = 0.347107000000;
              F2_QXIt22 = 0.339183000000;
              break;
            case 106: 
              QXIt22 = 0.000000;
              D_QXIt22 = 0.309120000000;
              W2_QXIt22 = 0.326665000000;
              h2_QXIt22 = 0.351707000000;
              F2_QXIt22 = 0.342500000000;
              break;
            case 107: 
              QXIt22 = 0.000000;
              D_QXIt22 = 0.316217000000;
              W2_QXIt22 = 0.332106000000;
              h2_QXIt22 = 0.356193000000;
              F2_QXIt22 = 0.345753000000;
              break;
            case 108: 
              QXIt22 = 0.000000;
              D_QXIt22 = 0.323225000000;
              W2_QXIt22 = 0.337443000000;
              h2_QXIt22 = 0.360565000000;
              F2_QXIt22 = 0.348944000000;
              break;
            case 109: 
              QXIt22 = 0.000000;
              D_QXIt22 = 0.330132000000;
              W2_QXIt22 = 0.342670000000;
              h2_QXIt22 = 0.364823000000;
              F2_QXIt22 = 0.352070000000;
              break;
            case 110: 
              QXIt22 = 0.000000;
              D_QXIt22 = 0.336928000000;
              W2_QXIt22 = 0.347785000000;
              h2_QXIt22 = 0.368967000000;
              F2_QXIt22 = 0.355130000000;
              break;
            case 111: 
              QXIt22 = 0.000000;
              D_QXIt22 = 0.343602000000;
              W2_QXIt22 = 0.352784000000;
              h2_QXIt22 = 0.372997000000;
              F2_QXIt22 = 0.358121000000;
              break;
            case 112: 
              QXIt22 = 0.000000;
              D_QXIt22 = 0.350144000000;
              W2_QXIt22 = 0.357663000000;
              h2_QXIt22 = 0.376915000000;
              F2_QXIt22 = 0.361039000000;
              break;
            case 113: 
              QXIt22 = 0.000000;
              D_QXIt22 = 0.356544000000;
              W2_QXIt22 = 0.362420000000;
              h2_QXIt22 = 0.380721000000;
              F2_QXIt22 = 0.363876000000;
              break;
            // From 113 to 120 the yearly rise in D grows larger again. It goes from 0.356544 at
            // 113 to 0.365194 here, and the last step, from 119 to 120, is about 0.015, ending at
            // 0.448323.
            case 114: 
              QXIt22 = 0.000000;
              D_QXIt22 = 0.365194000000;
              W2_QXIt22 = 0.367054000000;
              h2_QXIt22 = 0.384420000000;
              F2_QXIt22 = 0.366612000000;
              break;
            case 115: 
              QXIt22 = 0.000000;
              D_QXIt22 = 0.375946000000;
              W2_QXIt22 = 0.371561000000;
              h2_QXIt22 = 0.388015000000;
              F2_QXIt22 = 0.369192000000;
              break;
            case 116: 
              QXIt22 = 0.000000;
              D_QXIt22 = 0.387726000000;
              W2_QXIt22 = 0.378824000000;
              h2_QXIt22 = 0.391512000000;
              F2_QXIt22 = 0.371211000000;
              break;
            // F2_QXIt22 jumps from 0.371211 at 116 to 0.433685 here, one age later than the
            // matching jump in PFL_QXI_1. It then edges up to 0.435513 at 119 before slipping to
            // 0.435057 at 120. For selector 5, age 120 therefore returns a little less than age
            // 119.
            case 117: 
              QXIt22 = 0.000000;
              D_QXIt22 = 0.402845000000;
              W2_QXIt22 = 0.391758000000;
              h2_QXIt22 = 0.394921000000;
              F2_QXIt22 = 0.433685000000;
              break;
            case 118: 
              QXIt22 = 0.000000;
              D_QXIt22 = 0.417932000000;
              W2_QXIt22 = 0.406782000000;
              h2_QXIt22 = 0.405496000000;
              F2_QXIt22 = 0.434629000000;
              break;
            case 119: 
              QXIt22 = 0.000000;
              D_QXIt22 = 0.433111000000;
              W2_QXIt22 = 0.421884000000;
              h2_QXIt22 = 0.417435000000;
              F2_QXIt22 = 0.435513000000;
              break;
            // The last row below 1.0 in this table. PFL_QXI_2(120, 3) returns 0.437174 and
            // PFL_QXI_2(120, 4) returns 0.432030, while selector 2 gives the row's largest value,
            // 0.448323.
            case 120: 
              QXIt22 = 0.000000;
              D_QXIt22 = 0.448323000000;
              W2_QXIt22 = 0.437174000000;
              h2_QXIt22 = 0.432030000000;
              F2_QXIt22 = 0.435057000000;
              break;
            // Age 121 saturates the table: selectors 2 to 5 return 1.0 and selector 1 still
            // returns 0.0. Ages 122 and above match no case and fall back to the 0.0 initial
            // values, so the result drops from 1.0 back to 0.0 one year later.
            case 121: 
              QXIt22 = 0.000000;
              D_QXIt22 = 1.000000000;
              W2_QXIt22 = 1.000000000;
              h2_QXIt22 = 1.000000000;
              F2_QXIt22 = 1.000000000;
              break;
        }
    
        // Hands back one of the five row values. The mapping from case to local is the same as in
        // the other two methods, so a selector picks the same column position in all three tables.
        // PFL_QXI_2(75, 5) loads 0.149316 in the age switch and returns it from this case.
        switch (caretakerPremiumIndicator) {
            case 1: return QXIt22; 
            case 2: return D_QXIt22; 
            case 3: return W2_QXIt22; 
            case 4: return h2_QXIt22; 
            case 5: return F2_QXIt22; 
        }
        // Reached only for a selector outside 1 to 5, and it gives -1.0 for any age. As in the
        // other methods, a negative result signals a bad selector, while an unknown age gives 0.0
        // and looks like a zero row.
        return -1;
    }
}
