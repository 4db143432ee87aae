/*
 * Static helpers compute present-value factors for insurance tariffs by branching on the tariff
 * fields of vi.ts (f, g, mandant). They combine Formelsammlung functions over the tables in vi.kom
 * with cost rates from vi.hv.kos. lbwbonus and lbwbfr write into the shared RW object (lbw,
 * lbwwaz, lbwwiz) and also return rw.lbw, so callers reading rw see those side effects. lbwbonus
 * hands every art outside its own case to lbwbfr. The other methods only return a factor; three of
 * them take an unused dummy argument, and parameter order differs per method, so callers must
 * follow each signature exactly.
 */
package de.belmefen.leben.rk.impl.barwerte;

import de.belmefen.leben.rk.consts.LvMatheKeys;
import de.belmefen.leben.rk.impl.formelsammlung.Formelsammlung;
import de.belmefen.leben.rk.impl.model.HVi;
import de.belmefen.leben.rk.impl.model.KOS;
import de.belmefen.leben.rk.impl.model.RW;
import de.belmefen.leben.rk.impl.model.TSi;
import de.belmefen.leben.rk.util.Helper;

public final class Barwerte {
    /**
     * The private constructor blocks instantiation; every member is static.
     */
    private Barwerte() { }
    
    /**
     * The result comes from rw.lbw in both branches; ka is used only on the lbwbfr path.
     */
    public static double lbwbonus(
        HVi vi,
        double ka,
        int     art,
        int     dbis,
        int     x0,
        RW rw) {
        
        if (Helper.istWertIn(art, 20.0, 21.0)) {
            // Mandant 6 adds an AN annuity term (using gamma1DK) weighted by gammaBon to the vi.v
            // term; other mandants use only the vi.vbg term.
            if (vi.ts.mandant == 6) {
                rw.lbwwaz = Helper.pot(vi.v, dbis) + 
                    Formelsammlung.AN(dbis, vi.ir, 0.0, vi.hv.kos.gamma1DK) * vi.hv.kos.gammaBon;            }
                else {
                rw.lbwwaz = Helper.pot(vi.vbg, dbis);
            }
            // The chained copies leave lbwwaz, lbwwiz and lbw equal, so a later reader of any of
            // the three fields sees the same value.
            rw.lbwwiz = rw.lbwwaz;            
            rw.lbw = rw.lbwwiz;
         }
        else {
            // kawaz and kawiz come from vi.var in the same order as lbwbfr declares them. Branches
            // of lbwbfr that do not assign rw.lbw leave its previous value, which is then returned
            // here.
            lbwbfr(vi, vi.hv.kos.gamma2, ka, vi.var.kawaz, vi.var.kawiz, dbis, x0, rw);
        }
        return rw.lbw;  
    }
    
/**
 * Barwertfunktion f√ºr Berufsunf√§higkeitszusatzversicherungen (ohne Berufsunf√§higkeitsrente beim Karrierebaustein). 
 * <p>
 * Alle Barwerte werden auf dem Vertragsbeginn bezogen.
 * @param vi Versicherungsinformationen
 * @param gamma2 Abschlusskostensatz
 * @param ka Kontrollabzug 
 * @param kawiz Anpassungsfaktor f√ºr die rechnungsm√§√üige Invalidenrente
 * @param kawaz Anpassungsfaktor f√ºr die rechnungsm√§√üige Beitragsbefreiungsrente
 * @param dbis Dauer bis
 * @param x0 Eintrittsalter in LV
 * @param rw Rechenwerte
 * @return Barwert der Berufsunf√§higkeitsversicherung
 */
    public static double lbwbfr(
        HVi vi,
        double gamma2,
        double ka,
        double kawaz,
        double kawiz,
        int     dbis,
        int     x0,
        RW rw) {
        
        // kos is read by cases 300, 520/525 and the default branch.
        KOS kos = vi.hv.kos;
        
        // The first matching case label decides. Only the default branch may also set lbwwiz and
        // lbwwaz.
        switch (vi.ts.f) {        
            case 41: {      //Berufsunf√§higkeits-Halbrente
                    // When dbis is zero or negative, the result is fixed at 1.0 and no table is
                    // consulted.
                    if(dbis <= 0)
                        rw.lbw = 1.0;
                    else
                        rw.lbw = Formelsammlung.NAX1Z(vi.kom.ktx, x0) + gamma2 * Formelsammlung.AX(vi.kom.ktx, x0);
                }
                break;
            case 200: {     //Berufsunf√§higkeits-Noeckerrente
                    rw.lbw = Formelsammlung.NAX(vi.kom.ktx, x0, dbis) + Formelsammlung.NEX(vi.kom.ktx, x0, dbis) + gamma2 * Formelsammlung.AXN(vi.kom.ktx, x0, dbis);
                }
                break;
            case 250: {     //Partner-Berufsunf√§higkeits-Noeckerrente
                    rw.lbw = Formelsammlung.NAX(vi.kom.ktxy, x0, dbis) + Formelsammlung.NEX(vi.kom.ktxy, x0, dbis) + gamma2 * Formelsammlung.AXN(vi.kom.ktxy, x0, dbis);
                }
                break;
            case 300: {     //Berufsunf√§higkeits-Zeitrente
                    rw.lbw = Helper.pot(vi.vg, dbis) + gamma2 * Formelsammlung.AN(dbis, vi.ir, 0.0, kos.gamma1DK);
                }
                break;
            case 400: 	    //Berufsunf√§higkeits-Zeitrente 80% 
            case 410: {     //Berufsunf√§higkeits-Sofortrente
                    rw.lbw =  Formelsammlung.NAX(vi.kom.ktx, x0, dbis) + gamma2 * Formelsammlung.AXN(vi.kom.ktx, x0, dbis);
                }
                break;
            case 430: {     //Karriere-Baustein
                // nn is the part of n not covered by nk and ns. Example: n=30, nk=5, ns=3 gives
                // nn=22.
                int nn = vi.hv.n - vi.hv.nk - vi.hv.ns;
                
                // Barwert der BU Versicherung
                if (dbis > vi.hv.nf)	// Die sp√§ter beantragte BU-Versicherung geht nach Ablauf der Frist vom Arbeitgeber 
                                        // bei MA Wechsel mit R√ºckwirkung auf den Beginn der Karriere ohne weitere Pr√ºfung fortgef√ºhrt!
                    {
                    if (nn + 1 != 0)
                        {
                        // Two segments: NAX over the first dbis-nn years from x0, then the nn-year
                        // part starting at age x0+dbis-nn, discounted by NEX over dbis-nn.
                        // Example: nn=22, dbis=25, x0=30 gives a first segment of 3 years and a
                        // second part from age 33 weighted by 1/23.
                        rw.lbw =    Formelsammlung.NAX(vi.kom.ktx, x0, dbis - nn) + 
                                    (Formelsammlung.NAX(vi.kom.ktx, x0 + dbis - nn, nn) - 1/((double)nn + 1) * Formelsammlung.NASX(vi.kom.ktx, x0 + dbis - nn, nn)) *
                                    Formelsammlung.NEX(vi.kom.ktx, x0, dbis - nn);
                        }
                     }
                else
                    {		
                    if (nn + 1 != 0)
                        {
                        // When dbis does not exceed nf, a single weighted term is used:
                        // ((dbis+1)·NAX − NASX)/(nn+1).
                        rw.lbw = 1/((double)nn + 1) * ((dbis+1) * Formelsammlung.NAX(vi.kom.ktx, x0, dbis) - Formelsammlung.NASX(vi.kom.ktx, x0, dbis));			
                        }
                }
                // Both branches add this cost term. nk+ns+nn always equals n, so the last argument
                // is n−dbis, clamped at 0. Example: n=30, dbis=25 gives 5; dbis=32 gives 0.
                rw.lbw += gamma2 * Formelsammlung.F2RFS(vi.hv.nk + vi.hv.ns + nn, vi.hv.ns + vi.hv.nk, 0, Math.max(0, vi.hv.nk + vi.hv.ns + nn - dbis)) * Formelsammlung.AXN(vi.kom.ktx, x0, dbis);
            }
                break;                        
            case 450: 
            case 460: {   //Partner-Berufsunf√§higkeits-Sofortrente
                    rw.lbw = Formelsammlung.NAX(vi.kom.ktxy, x0, dbis) + gamma2 * Formelsammlung.AXN(vi.kom.ktxy, x0, dbis);
                }
                break;
            case 520:
            case 525: {
                    // This mirrors case 300 except that the whole value is multiplied by ka.
                    rw.lbw = ka * (Helper.pot(vi.vg, dbis) + gamma2 * Formelsammlung.AN(dbis, vi.ir, 0.0, kos.gamma1DK));
                }
                break;
            default:    {   //Sonstige BU-Rentenversicherungen
                    // Only g == 'R' assigns rw.lbw here; for other g the earlier value stays.
                    if (vi.ts.g == 'R') {
                        rw.lbw =  ka * (Formelsammlung.NEX(vi.kom.ktx, x0, dbis) + gamma2 * Formelsammlung.AXN(vi.kom.ktx, x0, dbis));
                    }
                    // Each of the WIZ and WAZ parts is computed only when its pr is positive. Both
                    // use the joint table ktxy, the gamma4 loading, and their own gamma3 scaled by
                    // the passed adjustment factor plus szwiz or szwaz.
                    if(0.0 < vi.wiz.pr) {
                        rw.lbwwiz = (1.0 + kos.gamma4) * Formelsammlung.AXYNWd(vi.kom.ktwiz, vi.kom.ktxy, x0, dbis) + 
                                    (vi.wiz.kos.gamma3 * kawiz + vi.szwiz) * Formelsammlung.AXN(vi.kom.ktxy, x0, dbis);
                    }
                    if(0.0 < vi.waz.pr) {
                        rw.lbwwaz = (1.0 + kos.gamma4) * Formelsammlung.AXZd(vi.kom.ktwaz, vi.kom.ktxy, x0, dbis) + 
                                    (vi.waz.kos.gamma3 * kawaz + vi.szwaz) * Formelsammlung.AXN(vi.kom.ktxy, x0, dbis);
                    }
                }
                break;
        }

        return rw.lbw;  
    }

/**
 * Gammakosten<p>
 * Funktion zur Berechnung der Kosten durch die Nummer des Baustein
 * @param vi Versicherungsinformationen
 */
    public static double gammakosten (HVi vi,
        int dbis,
        int dges,
        int x0,
        int dummy) 
        {
        double valbis = 0;
        double valges = 0;
        
        TSi ts = vi.ts;
        KOS kos = vi.hv.kos;
        
        // Under mandant 6, valbis is taken over dges and valges over dbis, and the result is
        // scaled by vi.var.ka. Example: gamma1=0.05, gamma2=0.03, valbis=10, valges=8 gives
        // 10·0.02+8·0.03=0.44 before ka.
        if (ts.mandant == 6) {
            valbis = Formelsammlung.AN0(vi.vg, dges);               // Beitragsbarwertfaktor bis ende der Leistungsdauer 
            valges = Formelsammlung.AN0(vi.vg, dbis);               // Beitragsbarwertfaktor bis ende der Beitragszahlungsdauer 
            return vi.var.ka * (valbis * (kos.gamma1 - kos.gamma2) + valges * (kos.gamma2));
            } 
        else {    
            // g == 'S' is checked before f 450/460. If no branch matches, both values stay 0 and
            // the method returns 0.
            if (ts.g == 'S') {
                valbis = Formelsammlung.AXNAA(vi.kom.ktbuz, x0, dges);
                valges = Formelsammlung.AXNAA(vi.kom.ktbuz, x0, dbis);
            } 
            else if (ts.f == 450 || ts.f == 460) {  //Selbst. MB-Rente
                valbis = Formelsammlung.AXN(vi.kom.ktxy, x0, dges);
                valges = Formelsammlung.AXN(vi.kom.ktxy, x0, dbis);
            } 
            else if (ts.g == 'I') { 
                valbis = Formelsammlung.AXN(vi.kom.ktx, x0, dges);
                valges = Formelsammlung.AXN(vi.kom.ktx, x0, dbis);
            }
            return valbis * (kos.gamma1 - kos.gamma2) + valges * (kos.gamma2);
        }
    }
    
/**
 * Barwert der GÅltigkeit des Tarifs<p>
 * Funktion zur Berechnung des abgezinsten Tarifs
 * @param vi Versicherungsinformationen
 */
    public static double lbwtar (HVi vi,
        int     dges,
        int     dummy,
        int     x0,
        int     dbis) {

        double faktor = 0;
        TSi ts = vi.ts;
        
        // The first matching test wins, and g == 'S' is tested last, so tariff codes take
        // precedence over it. When nothing matches, the result is 0. Only the 'S' branch uses
        // dbis, passing dges+dbis as its upper bound.
        if (ts.f == 40 || ts.f == 41) //Halb-/Todesfallrente
            faktor = Formelsammlung.NAX1Z(vi.kom.ktx, x0);
            
        else if(ts.f == 200)    //Unf√§lle
            faktor = Formelsammlung.NAX(vi.kom.ktx, x0, dges) + Formelsammlung.NEX(vi.kom.ktx, x0, dges);
            
        else if(ts.f == 250)    //Selbst. MB-Zus.-Versicherung
            faktor = Formelsammlung.NAX(vi.kom.ktxy, x0, dges) + Formelsammlung.NEX(vi.kom.ktxy, x0, dges);
            
        else if (ts.f == 300)   //Kinderzeitrente
            faktor = Helper.pot(vi.vg, dges);       // Abgezinster Tarif
            
        else if (ts.f == 400)   //Berufsfaehigkeitszusatzversicherung
            faktor = Formelsammlung.NAX(vi.kom.ktx, x0, dges);
            
        else if (ts.f == 450)   //Selbstst. MB-Rente
            faktor = Formelsammlung.NAX(vi.kom.ktxy, x0, dges);
            
        else if (ts.f == 510 || ts.f == 515)    //Kapitalversicherung
            faktor = vi.var.ka * Formelsammlung.NEX(vi.kom.ktx, x0, dges);
            
        else if (ts.f == 520 || ts.f == 525)    //Kinderrentenversicherung
            faktor = vi.var.ka * Helper.pot(vi.vg, dges);
            
        else if (ts.g == 'S')   //Weitere BUV
            faktor = (1.0 + vi.hv.kos.gamma4) * (1.0 + vi.hv.kos.lz) * 
                     Formelsammlung.AXAIJ(
                         vi.kom.ktbuz.NAIJ, vi.kom.ktbuz.NXAA, x0, dbis, dges + dbis);                  
        return faktor;
    }
   
/**
 * Barwert der Beitr√§ge inkl. Deckungsbeitr√§gen<p>
 * Funktion zur Berechnung des BW der Beitr√§ge inkl. Deckungsbeitr√§gen (incl. Nachverrechnung)
 * @param vi Versicherungsinformationen
 */
    public static double beitragsbarwertDeck (HVi vi,
        int    dges,
        int     x0,
        int     dbis,
        LvMatheKeys.VT ebent) {
        
        double BW = 0;
        KOS kos = vi.hv.kos;
        TSi ts = vi.ts;
        double lz_;
        double zw2_;
        
        // ZUZ1HV selects the z variants alpha2z and betaz; any other ebent uses alpha2 and beta.
        if (ebent == LvMatheKeys.VT.ZUZ1HV) {
            lz_ = kos.alpha2z;
            zw2_ = kos.betaz;
        }
        else {
            lz_ = kos.alpha2;
            zw2_ = kos.beta;
        }
        
        //Anpassung des Faktors f√ºr die ANBZ-Erh√∂hung; i_Erh√∂hung wird bereits im Unterprogramm ber√ºcksichtigt
        if (ts.g == 'S')
            {
            // For 'S' tariffs accepted by istWertIn for 705/715, AXNAAJ additionally takes dbis
            // and vi.var.
            if(Helper.istWertIn(ts.f, 705.0, 715.0))
                BW = Formelsammlung.AXNAAJ(vi.kom.ktbuz, x0, dges, dbis, vi.var);
            else
                BW = Formelsammlung.AXNAA(vi.kom.ktbuz, x0, dges);
            }
        else
            {                       
            if (ts.f == 520 || ts.f == 525)	    //Kinderrententarife
                BW = Formelsammlung.AN0(vi.vg, dges);    // Beitragsbarwertfaktor bis ende der Leistungsdauer
            else {    
                if (ts.f == 250 || ts.f == 450)	//selbst. MBZ-Rente
                    BW = Formelsammlung.AXN(vi.kom.ktxy, x0, dges);
                else
                    BW = Formelsammlung.AXN(vi.kom.ktx, x0, dges);
            }
        }
        
        // With zw == 5 the computed BW is discarded and 0 is returned. Otherwise BW is reduced by
        // the cost rates. Example: alpha2=0.02, beta=0.03, BW=12 gives 0.95·12=11.4.
        if(vi.var.zw == 5) 
            return 0.0; //einmalige Zahlung, wird spaeter erbracht
        else 
            return (1.0 - lz_ - zw2_) * BW;
    }
/**
 * Barwert View der Storno-/Konkursreserve.<p>
 * Funktion zur Berechnung des BW View der Storno-/Konkursreserve 
 * @param vi Versicherungsinformationen
 */
    public static double lbwstks (HVi vi,
        int     dges,
        int     dbis,
        int     x0,
        int     dummy) {
        
        KOS kos = vi.hv.kos;
        TSi ts = vi.ts;
        // faktor, which holds vi.vg, is used only by the 520/525 branch.
        double faktor = vi.vg;
        
        //Stornoreservefaktoren
        double faktorbis;
        double faktorges;
        
        // The 'S' test comes first, so a tariff with g == 'S' never reaches the code-specific
        // branches below.
        if (ts.g == 'S') { //Sterbe-/Rentenversicherung
            faktorbis = Formelsammlung.AXNAA(vi.kom.ktbuz, x0, dges);
            faktorges = Formelsammlung.AXNAA(vi.kom.ktbuz, x0, dbis);
            }
        else if (ts.f == 41) { //Halbrentenversicherung
            faktorbis = Formelsammlung.AX(vi.kom.ktx, x0);
            faktorges = Formelsammlung.AXN(vi.kom.ktx, x0, dbis);
            } 
        else if (ts.f == 300) { //Kinderzeitrente
            faktorbis = Formelsammlung.AN0(vi.vg, dges);
            faktorges = Formelsammlung.AXN(vi.kom.ktx, x0, dbis);
            }
        else if (ts.f == 520 || ts.f == 525) { //Kinderrentenversicherung
            faktorbis = Formelsammlung.AN0(faktor, dges);
            faktorges = Formelsammlung.AN0(faktor, dges);
            }
        else { //Andere Tarife
            faktorbis = Formelsammlung.AXN(vi.kom.ktx, x0, dges);
            faktorges = Formelsammlung.AXN(vi.kom.ktx, x0, dbis);
            }
            
        // stksbfr weights the dges factor and the difference stksbpf−stksbfr weights the dbis
        // factor. Example: 0.01·10 + (0.03−0.01)·8 = 0.26.
        return (kos.stksbfr * faktorbis + (kos.stksbpf - kos.stksbfr) * faktorges);

    }
/**
 * Barwert der Beitr√§ge.<p>
 * Funktion zur Berechnung des Barwerts der Beitr√§ge
 * @param vi Versicherungsinformationen
 */
    public static double beitragsbarwert (HVi vi,
        int     dbis,
        int     x0,
        double  dboni,
        LvMatheKeys.VT ebent) {
         
        KOS kos = vi.hv.kos;
        TSi ts = vi.ts;
        double a1_;
        double lz_;
        double zw1_;
        double zw2_;
        double tverteil = vi.hv.kos.tverteil;
        double faktor;
        double faktornachverr;
        
        // zw1_ is alpha3 in both branches; only a1_, lz_ and zw2_ depend on ebent.
        if (ebent == LvMatheKeys.VT.ZUZ1HV) {
            a1_ = kos.alpha1z;
            lz_ = kos.alpha2z;
            zw1_ = kos.alpha3;
            zw2_ = kos.betaz;
        }
        else {
            a1_ = kos.alpha1;
            lz_ = kos.alpha2;
            zw1_ = kos.alpha3;
            zw2_ = kos.beta;
        }
        
        // For 'S' tariffs, faktor and faktornachverr are computed with identical calls, and
        // faktornachverr only matters in the final return.
        if (ts.g == 'S') { //Sterbe-/Rentenversicherung
            if(Helper.istWertIn(ts.f, 705.0, 715.0)) {
                faktor =        Formelsammlung.AXNAAJ(vi.kom.ktbuz, x0, dbis, 0, vi.var);
                faktornachverr = Formelsammlung.AXNAAJ(vi.kom.ktbuz, x0, dbis, 0, vi.var);
            }
            else {
                faktor =        Formelsammlung.AXNAA(vi.kom.ktbuz, x0, dbis);
                faktornachverr = Formelsammlung.AXNAA(vi.kom.ktbuz, x0, dbis);
            }
        }
        else if (ts.f == 520 || ts.f == 525) { //Kinderrentenversicherung
            faktor =        Formelsammlung.AN0(vi.vg, dbis);
            // Here tverteil is passed as a double, while the branches below cast it to int, which
            // truncates, e.g. 5.7 becomes 5.
            faktornachverr = Formelsammlung.AN0(vi.vg, tverteil);
        }
        else if (ts.f == 250 || ts.f == 450) { //f√ºr selbst. Mb-Rente
            faktor = Formelsammlung.AXN(vi.kom.ktxy, x0, dbis);
            faktornachverr = Formelsammlung.AXN(vi.kom.ktxy, x0, (int) vi.hv.kos.tverteil);
        }
        else { //Andere Tarife
            faktor = Formelsammlung.AXN(vi.kom.ktx, x0, dbis);
            faktornachverr = Formelsammlung.AXN(vi.kom.ktx, x0, (int) vi.hv.kos.tverteil);
        }
        
        // The return conditions are checked in order. zw == 5 ignores every factor and returns
        // only the cost-reduced unit. Example: 1−0.04−0.03−0.02=0.91.
        if(vi.var.zw == 5)
            return 1.0 - a1_ - zw2_ - lz_;  //Zuzahlung ist bereits zu Beginn geleistet
        else if (ts.g == 'I' || ts.g == 'S')    //Weitere BUV
            {
            // For 705/715 the alpha1 deduction uses vi.var.tban instead of dbis, and no alpha3
            // term is applied.
            if(Helper.istWertIn(ts.f, 705.0, 715.0))
                return (1.0 - lz_ - zw2_) * faktor - a1_ * vi.var.tban;
            else
                return (1.0 - lz_ - zw2_) * faktor - a1_ * dbis - zw1_ * Math.min(dbis, 35);
            }
        else {	//Sonstige Tarife
            // The alpha1 deduction uses min(dbis, dboni) years, spread through faktornachverr over
            // tverteil. Example: dbis=20, dboni=15 uses 15.
            return (1.0 - lz_ - zw2_) * faktor - a1_ * Math.min(dbis, dboni) * faktornachverr / kos.tverteil;
            }
    }
}
