package de.belmefen.leben.rk.impl.modelle.bav;

import de.belmefen.leben.rk.impl.Meldung;
import de.belmefen.leben.rk.impl.Sozialdaten;
import de.belmefen.leben.rk.impl.TarifwerkSpezifisch;
import de.belmefen.leben.rk.impl.eingaben.Eingaben;
import de.belmefen.leben.rk.impl.formelsammlung.BuergerlichesAlter;
import de.belmefen.leben.rk.impl.model.BV;
import de.belmefen.leben.rk.impl.model.HVi;
import de.belmefen.leben.rk.impl.model.HVm;
import de.belmefen.leben.rk.impl.model.RIi;
import de.belmefen.leben.rk.impl.modelle.riester.Riester;
import de.belmefen.leben.rk.impl.plausibilitaeten.Plausibilitaeten;
import de.belmefen.leben.rk.impl.steuerung.Steuerung;
import de.belmefen.leben.rk.model.BVe;
import de.belmefen.leben.rk.model.DTa;
import de.belmefen.leben.rk.model.GLe;
import de.belmefen.leben.rk.model.HVa;
import de.belmefen.leben.rk.model.HVe;
import de.belmefen.leben.rk.model.KOa;
import de.belmefen.leben.rk.model.RIa;
import de.belmefen.leben.rk.model.RIe;
import de.belmefen.leben.rk.util.Helper;
import de.belmefen.leben.rk.util.MEMCPY;
import de.belmefen.leben.rk.util.MEMSET;
import de.belmefen.leben.rk.util.UMWA;
import de.belmefen.leben.rk.util.UMWZ;

public final class BAV {

    private final Steuerung steuerung;
    private final Sozialdaten sozialdaten;
    private final Riester riester;

    public BAV(Steuerung steuerung, Sozialdaten sozialdaten, Riester riester) {
        this.steuerung = steuerung;
        this.sozialdaten = sozialdaten;
        this.riester = riester;
    }

    /**
     * Liefert 1, wenn bei Mandant 3 das Geburtsdatum nicht auf den 1.1. fällt.
     */
    public static int bavAlterskorrektur(HVe tva, HVi art) {
        int rc = 0;
        if (art.ts.mandant == 3 && (tva.gt != 1 || tva.gm != 1)) {
            rc = 1;
        }
        return rc;
    }

    /**
     * Ermittelt die Mehrarbeit in Jahren und setzt den Endmonat (art.var.bem).
     */
    public static int bavMehrarbeit(HVe tva, HVi art) {
        int mehrarb, mzjahre;
        // zusätzliche Monate abhängig vom Geburtsjahr

        if (tva.gj < 1947)
            mzjahre = 0;
        else
            if (tva.gj < 1959)
                mzjahre = tva.gj - 1946;
            else
                if (tva.gj < 1964)
                    mzjahre = 13 + (tva.gj - 1958) * 2 - 1;
                else
                    mzjahre = 24;

        mehrarb = (int) Helper.abbr(((double) tva.gm + (double) mzjahre) / 12.0, 0);

        if ((Helper.istWertIn(tva.gm + mzjahre, 12, 13, 24, 25, 36) && tva.gt == 1)
                || (Helper.istWertIn(tva.gm + mzjahre, 12, 24, 36) && tva.gt != 1))
            mehrarb--;

        if (art.ts.mandant == 3) {
            art.var.bem = 1 + ((tva.gm + mzjahre) - 1) % 12;
            if (tva.gt == 1 && art.var.bem != 1) {
                art.var.bem--;
            } else if (tva.gt == 1) {
                art.var.bem = 12;
            }
        }

        else {
            art.var.bem = 12;
        }

        return mehrarb;
    }

    /** 
     *  Hauptrechenkern für die bAV   (Haupteinstiegsprogramm)
     */
    public int bav(GLe produktdaten, BVe vertragsangebot,
            RIe flexeingaben, HVe taktar, RIa fA,
            HVa outa, DTa fristDaten, KOa fix) {
        int rc = 0;
        int test = 0;

        BV bv = new BV();

        HVi art = new HVi();
        HVm rzwfld = new HVm();

        art.kz.test = Helper.istTest(fristDaten);
        if (fristDaten.begflexj == -400 && fristDaten.begrenj == -400) {
            // spm
            bv.spmkz = false;
        }
        else if (fristDaten.begflexj == -800 && fristDaten.begrenj == -800) {
            // spmrpu
            bv.spmkz = true;
        }
        fristDaten.begrenj = 0;
        fristDaten.begflexj = 0;
        taktar.ge = vertragsangebot.ge;
        taktar.gt = vertragsangebot.gt;
        taktar.gm = vertragsangebot.gm;
        taktar.gj = vertragsangebot.gj;

        bv.vorschlagart = UMWA.umwaVORSCHLAG(flexeingaben.vorschlagart);

        boolean zw35 = false;

        if (vertragsangebot.gt > 0 || vertragsangebot.gm > 0 || vertragsangebot.gj > 0) {
            if (taktar.gt > 0 || taktar.gm > 0 || taktar.gj > 0)
                zw35 = true;
        }
        if (!zw35)
            taktar.endx = 0;

        bavEin(vertragsangebot, bv);

        bavEingaben(produktdaten, vertragsangebot, bv, taktar, art);

        // Rentenzahlweise standardmäßig monatlich
        if (art.ts.g == 'R' && art.var.zwrt == 0) {
            art.var.zwrt = 12;
            taktar.zwrt = UMWZ.umwzZW(art.var.zwrt, taktar.zwrt);
        }

        Helper.TAEIN(taktar, art);

        // Rechenbasis bestimmen

        TarifwerkSpezifisch.rechenbasis(art.art.rbasis, taktar, 0);

        sozialdaten.ermittleSozialdaten(2018, art.var, produktdaten);

        Eingaben.zinsIndex(taktar, art);

        int rechnen = (art.art.rechnen == 1 || art.art.rechnen == 5) ? 0 : 1;
        rc = bavPlausi(rechnen, produktdaten, vertragsangebot, bv, taktar, art);

        int mindestdauer = Plausibilitaeten.mindestversicherungsdauer(art);

        int mehrarbeit = bavMehrarbeit(taktar, art);

        // Modell 8: Berechnung über den Riester-Rechenkern
        if (art.ts.modell == 8) {
            art.var.nges = Math.max(taktar.endx - taktar.x, 0);
            taktar.nges = (short) art.var.nges;

            RIi infra = new RIi();
            infra.vorschlagart = UMWA.umwaVORSCHLAG(flexeingaben.vorschlagart);
            Riester.riesterKonst(infra);

            // ENDX f. Kinder setzen, falls nicht belegt
            for (int i = 0; i < flexeingaben.ENDXKID.length; i++) {
                if (flexeingaben.ENDXKID[i] <= 0) {
                    flexeingaben.ENDXKID[i] = 18;
                }
            }
            riester.riesterBerechnung(produktdaten, flexeingaben, infra, fA, taktar, outa, art,
                    fristDaten, fix);
        }
        else {

            // SPM bei Modell 7: Endalter aus Mehrarbeit und Mindestdauer, Förderung über bavRiester
            if (bv.spmkz && art.ts.modell == 7) {
                art.var.endx = Math.max(66 + mehrarbeit, art.var.x + mindestdauer);
                art.var.nges = Math.max(art.var.endx - art.var.x, 0);
                taktar.nges = (short) art.var.nges;

                art.var.tges = Math.min(art.var.endx, 66 + mehrarbeit - art.var.x);
                taktar.tges = (short) art.var.tges;

                bavRiester(produktdaten.versart, produktdaten, taktar, outa, flexeingaben,
                        rzwfld, art);

                MEMCPY.kopiereArray(rzwfld.GESFOERD, fA.GESFOERD);
                MEMCPY.kopiereArray(rzwfld.GESFOERDDYN, fA.GESFOERDDYN);

            }

            fA.sumgesfoerd = 0;
            fA.sumgesfoerddyn = 0;
            for (int i = 1; i < art.var.nges; i++) {
                fA.sumgesfoerd += fA.GESFOERD[i];
                fA.sumgesfoerddyn += fA.GESFOERDDYN[i];
            }

            if (rc == 0) {
                bavSteuerung(produktdaten, vertragsangebot, fA, bv,
                        taktar, outa, art, fristDaten, fix);
                if (art.art.rechnen == 3) {
                    bavAusgabe(taktar, outa, art, bv);
                }
                rechnen = (art.art.rechnen == 1 || art.art.rechnen == 5) ? 0 : 2;
                rc = bavPlausi(rechnen, produktdaten, vertragsangebot, bv, taktar, art);

            }
        }

        if (rc == 0) {
            outa.nlbzrz = (short) Math.min(taktar.nrz, outa.nlbzbf);

            if (taktar.prbz > 0 || taktar.bzbrges > 0) {
                if (outa.nbzbr > 0) {
                    taktar.nbz = outa.nbzbr;
                    taktar.tbz = outa.tbzbr;
                    taktar.nlbz = outa.nlbzbr;
                }
            }
        }

        rc = Helper.FHANALYSE(produktdaten, art);
        return rc;

    }

    /**
     * Plausibilitätsprüfungen der bAV-Eingaben.
     */
    private static int bavPlausi(int plteil, GLe produktdaten, BVe vertragsangebot,
            BV vemaV,
            HVe tva, HVi art) {
        int rc = 0;

        if (vemaV.spmkz) {
            // spm
            produktdaten.anbieter = 'V';
            produktdaten.vertrieb = 'S';
            produktdaten.versart = '\u0001';
            art.art.version = 1;
            vertragsangebot.pkart = '\u0001';
            vemaV.pkart = 1;
        }

        if (0 <= vemaV.pkart && vemaV.pkart <= 2) {

            if (Helper.istWertIn(plteil, 0, 1)) {
                TarifwerkSpezifisch.mandant(produktdaten, art);
            }

            if (Helper.istWertIn(art.ts.modell, 8, 7) && vemaV.vorschlagart <= 0) {
                Meldung.fehler(14084, "VORSCHLAGART", -1, -1, "",
                        art);
                return 1;
            }

            // ohne Geburtsjahr nur zulässig, wenn nicht Teil 1 und kein Tarif gesetzt
            if ((plteil != 1 && 0 >= art.ts.f) || tva.gj > 0) {

                if (0 < tva.gj && 0 < tva.bj) {
                    art.var.x = art.var.bj - tva.gj;
                    tva.x = (short) art.var.x;
                }

                BuergerlichesAlter.buergerlichesAlter(tva, art);

                if (Helper.istWertIn(art.ts.f, 530, 531)) {
                    vemaV.zusageart = 'M';
                }
                else {
                    vemaV.zusageart = 'B';
                }

                if (art.ts.modell == 10) {
                    if (!vemaV.abloesekz && art.ts.f == 805) {
                        Meldung.fehler(3000, "Tarif", -1, -1, "",
                                art);
                        return 1;
                    }

                    if (vertragsangebot.zusagetyp && art.ts.f == 200) {
                        Meldung.fehler(3000, "Tarif", -1, -1, "",
                                art);
                        return 1;
                    }
                }

                if ((plteil == 1 || 0 < art.art.rgw)
                        && Helper.istWertIn(art.ts.g, 82, 70)
                        && Helper.istWertIn(art.ts.modell, 10, 12)
                        && !vemaV.versstatuskz && art.art.rgw != 1) {

                    tva.rgwart = 'B';
                    art.art.rgw = 1;
                    Meldung.hinweis(6626, "RGWART", -1, -1, "",
                            art);
                }

                if (Helper.istWertIn(art.ts.g, 82, 70)) {

                    if (Helper.istWertIn(art.ts.modell, 10, 12) && !vemaV.versstatuskz
                            && tva.delta != 1) {
                        tva.delta = 1;
                        art.var.delta = 1;
                        Meldung.hinweis(11180, "delta", 1, 1, "",
                                art);
                    }

                    else if (art.ts.mandant == 3 && tva.delta != 0) {
                        tva.delta = 0;
                        art.var.delta = 0;
                        Meldung.hinweis(11180, "delta", 0, 0, "",
                                art);
                    }

                }
                if (art.art.gw == 21 && !vemaV.finanzkz) {
                    Meldung.fehler(6610, "GWART", -1, -1, "",
                            art);
                    return 1;
                }

                if (art.kz.buz && art.art.gwbz == 2 && !vemaV.finanzkz && !art.ts.h) {
                    Meldung.fehler(7170, "GWBZART", -1, -1, "",
                            art);
                    return 1;
                }

                rc = Helper.istFehler(art);

            }
            else {
                Meldung.fehler(2050, "GJ", -1, -1, "",
                        art);
                return 1;
            }

        }
        else {
            Meldung.fehler(11000, "PKART", -1, -1, "",
                    art);
            return 1;
        }

        return rc;
    }

    /**
     * Riester-Förderung und Jahreseigenbeiträge für die bAV ermitteln.
     */
    private static int bavRiester(double oak, GLe produktdaten, HVe tva,
            HVa outa, RIe flexeingaben, HVm rzwfld,
            HVi art) {
        int rc = 0;
        RIi infra = new RIi();
        RIa fA = new RIa();
        HVe tv2 = new HVe();

        if (Helper.istFehler(art) != 0) {
            return 1;
        }

        MEMCPY.memcpyHVe(tv2, tva);

        // Der Riester-Rechenkern liest den Eigenbeitrag aus beitrageigenmin
        flexeingaben.beitrageigenmin = tv2.netbeen;

        flexeingaben.berufbonuskz = true;

        flexeingaben.bjg = produktdaten.bjg;

        flexeingaben.mittelbarkz = false;

        flexeingaben.TARIF = tva.Tarif;

        // Gewünschten Beitrag ermitteln
        infra.vorschlagart = UMWA.umwaVORSCHLAG(flexeingaben.vorschlagart);

        Riester.riesterKonst(infra);

        Riester.riesterKinderzulagen(art, flexeingaben, infra,
                Riester.riesterKinderanzahl(tv2.bj, flexeingaben.GTKID,
                        flexeingaben.GJKID, flexeingaben.XKID),
                tv2.nges, tv2.bj);

        Riester.riesterFoerderung(flexeingaben, infra, fA, tv2, art);

        double bjgProzent = Helper.ru(0.04 * flexeingaben.bjg, 2);

        // Mindesteigenbeitrag je Versicherungsjahr
        for (int i = 1; i <= tv2.nges; i++) {
            fA.MINBEEN[i] = Helper.ru(
                    Math.max(infra.sockel, Math.min(infra.rebem, bjgProzent) - infra.efoerd[i]),
                    2);
        }

        // Mindesteigenbeitrag des ersten Jahres je Zahlungsrate, aufgerundet
        double minEb1 = Helper.aru(fA.MINBEEN[1] / art.var.zw, 2);

        // Gewünschten Beitrag setzen
        switch (infra.vorschlagart) {
            case 1:
                tva.netbeen = Helper.ru(infra.rebem / art.var.zw, 2);
                break;
            case 2:
                tva.netbeen = Helper.ru((infra.rebem - infra.efoerd[1]) / art.var.zw, 2);
                tva.netbeen = Math.max(infra.sockel / art.var.zw, Math.max(tva.netbeen, minEb1));
                break;
            case 3:
                // Es wird der Mindestbeitrag verwendet
                tva.netbeen = Math.max(infra.sockel / art.var.zw, minEb1);
                break;
            default:
                tva.netbeen = tv2.netbeen;
        }

        // Jahreseigenbeiträge, im ersten und letzten Jahr anteilig
        for (int i = 1; i <= tva.tges; i++) {
            if (i == 1 && tva.bm > 1) {
                if (!tv2.zuz1kz && art.var.zw != 1) {
                    fA.JBEEN[i] = Helper.ru(tva.netbeen * art.var.zw * (13 - tva.bm)
                            / 12, 2);
                }
                else {
                    fA.JBEEN[i] = tva.netbeen * art.var.zw;
                }
            }
            else {
                if (i == tva.tges)
                    fA.JBEEN[i] = Helper.ru(tva.netbeen * art.var.zw
                            * art.var.bem / 12, 2);
                else
                    // Voller Beitrag
                    fA.JBEEN[i] = tva.netbeen * art.var.zw;
            }
        }

        // Förderung im Verhältnis Eigenbeitrag zu Mindesteigenbeitrag kürzen
        for (int i = 1; i <= tva.nges; i++) {
            fA.KUERZFAKTOR[i] = Math.min(1d, fA.JBEEN[i] / fA.MINBEEN[i]);

            fA.FOERD[i] = Helper.ru(fA.FOERD[i] * fA.KUERZFAKTOR[i], 2);
            fA.FOERDKID[i] = Helper.ru(fA.FOERDKID[i] * fA.KUERZFAKTOR[i], 2);
            fA.GESFOERD[i] = fA.FOERD[i] + fA.FOERDKID[i];
        }

        if (flexeingaben.hzulkz) {
            MEMCPY.kopiereArray(fA.GESFOERD, rzwfld.GESFOERD);

            MEMCPY.kopiereArray(fA.GESFOERD, rzwfld.GESFOERDDYN);

        }
        else {
            MEMSET.setzeArray(rzwfld.GESFOERD);
            MEMSET.setzeArray(fA.GESFOERD);
            MEMSET.setzeArray(rzwfld.GESFOERDDYN);
            MEMSET.setzeArray(fA.GESFOERDDYN);

        }
        MEMCPY.kopiereArray(fA.JBEEN, rzwfld.JBEEN);

        return rc;
    }

    /**
     * Erledigt die lauftechnischen Teilschritte zur bAV Steuerung
     */
    private int bavSteuerung(GLe produktdaten, BVe vertragsangebot,
            RIa fA, BV vemaV,
            HVe tva, HVa outa, HVi art, DTa fristDaten,
            KOa fix) {
        int rc = 0;

        int laufpunkt = 0;

        double basisrz = 0d;

        HVe tv2 = new HVe();
        HVm rzwfld = new HVm();

        if (vemaV.spmkz) {
            MEMCPY.kopiereArray(fA.GESFOERD, rzwfld.GESFOERD);
        }

        if ((vemaV.zusageart == 'M')) {
            tva.vsrzmp = 0;
            tva.vsrz = 0;
        }

        tva.nbz = (short) Math.max(tva.nbz, outa.nbzbr);
        tva.nlbz = (short) Math.max(tva.nlbz, outa.nlbzbr);

        // Kopie für erneute Tarifläufe mit geänderter Zahlweise
        MEMCPY.memcpyHVe(tv2, tva);

        Helper.setzeKzTest(art, fristDaten);

        if ((laufpunkt = steuerung.startTarif(produktdaten, tva, outa, rzwfld, fristDaten,
                fix)) != 0)
            return 1;

        art.flx.n = outa.nflex;
        art.var.ngesmax = rzwfld.ngesmax;

        // Rentenzahlweise verringern, solange die Rente unter 25 liegt
        if (vemaV.spmkz && 0 < tva.rzw) {
            int grenze = 25;
            do {
                if (!(tva.rzw < grenze)) {
                    break;
                }
                switch (art.var.zwrt) {
                    case 2:
                        art.var.zwrt = 1;
                        tva.zwrt = 'J';
                        break;
                    case 4:
                        art.var.zwrt = 2;
                        tva.zwrt = 'H';
                        break;
                    case 12:
                        art.var.zwrt = 4;
                        tva.zwrt = 'V';
                        break;
                    default:
                }
                tva.zwrt = (char) UMWA.umwaZW(tva.zwrt);
                tva.vsrz = 0;
                if (0 < art.ts.f) {
                    tv2.zwrt = tva.zwrt;
                    MEMCPY.memcpyHVe(tva, tv2);
                    Helper.setzeKzTest(art, fristDaten);
                    if ((laufpunkt = steuerung.startTarif(produktdaten, tva, outa, rzwfld,
                            fristDaten,
                            fix)) != 0)
                        return 1;

                    art.flx.n = outa.nflex;

                }
            } while (1 < art.var.zwrt);

        }

        tva.prbzmax = (short) rzwfld.prbzmax;

        return laufpunkt;

    }

    /**
     * Übernimmt und prüft die Eingabedaten.
     */
    private static int bavEingaben(GLe produktdaten, BVe vertragsangebot,
            BV vemaV,
            HVe tva, HVi art) {
        int rc = 0;
        int status = 0;

        art.art.version = UMWA.umwaVERS(produktdaten.versart);

        art.art.anbieter = UMWA.umwaANBIETER(produktdaten.anbieter);
        if (art.art.anbieter == -1) {
            Meldung.fehler(2020, "ANBIETER", -1, -1, "",
                    art);
            return 1;
        }

        art.ts.modell = UMWA.umwaMODELL(produktdaten.modellart);
        if (art.ts.modell == -1) {
            Meldung.fehler(2020, "MODELL", -1, -1, "",
                    art);
            return 1;
        }

        art.art.rechnen = UMWA.umwaRECHNEN(produktdaten.rechenart, art.kz.test);
        if (art.art.rechnen == 2) {
            art.art.rechnen = 3;
            produktdaten.rechenart = 'R';
        }

        art.art.rbasis = UMWA.umwaRBASIS(tva.rbasisart);

        Helper.TAEIN(tva, art);
        bavEin(vertragsangebot, vemaV);

        if (vemaV.pkart == -1) {
            Meldung.fehler(2020, "PKART", -1, -1, "",
                    art);
            return 1;
        }

        TarifwerkSpezifisch.mandant(produktdaten, art);

        // Alter um 1 verringern, wenn der Geburtstag nach dem Beginnmonat liegt
        if (0 < tva.bj) {
            if (0 < tva.gj) {
                int bzusatz = 0;
                if (1 < tva.gt)
                    bzusatz = 1;
                int fzusatz = 0;
                if (tva.bm < tva.gm + bzusatz)
                    fzusatz = 1;
                art.var.xb = tva.x - fzusatz;
            }
            else
                art.var.xb = tva.x;

            if (0 < tva.gjmp) {
                int bzusatz = 0;
                if (1 < tva.gtmp)
                    bzusatz = 1;
                int fzusatz = 0;
                if (tva.bm < tva.gmmp + bzusatz)
                    fzusatz = 1;
                art.var.xbmp = tva.xmp - fzusatz;
            }
            else
                art.var.xbmp = tva.xmp;

        }
        else {
            art.var.xb = tva.x;
            art.var.xbmp = tva.xmp;
        }

        art.var.bj = tva.bj;
        art.var.bm = tva.bm;

        if (art.ts.modell == 3 || art.ts.modell == 10
                || art.ts.modell == 12) {
            tva.todschmp = 0;
            tva.todsch = 0;
        }

        return rc;
    }

    /**
     * Überträgt die bAV-Kennzeichen der Eingabe in die interne Struktur.
     */
    private static void bavEin(BVe vertragsangebot, BV vemaV) {
        if (UMWA.umwaKZ(vertragsangebot.abloese)) {
            vemaV.abloesekz = true;
        }
        else {
            vemaV.abloesekz = false;
        }
        if (UMWA.umwaKZ(vertragsangebot.versstatus)) {
            vemaV.versstatuskz = true;
        }
        else {
            vemaV.versstatuskz = false;
        }
        vemaV.finanzkz = vertragsangebot.finanzkz;
        vemaV.zusageart = Helper.ztoupper(vertragsangebot.zusageart);
        vemaV.pkart = UMWA.umwaPK(vertragsangebot.pkart);
    }

    /**
     * Überträgt Ergebniswerte (kaen, able, grg) in die Vertragsdaten.
     */
    private static int bavAusgabe(HVe tva, HVa outa, HVi art,
            BV vemaV) {
        int rc = 0;

        if (!vemaV.spmkz) {
            if (art.ts.g != 'S') {
                if (art.ts.f != 805 && art.ts.mandant == 3) {
                    if (art.art.gw == 27) {
                        tva.kaen = outa.ind.KAENFLEX[0];
                        tva.able = outa.ind.ABLEFLEX[1][art.indZins]
                                [outa.nflex + outa.nvorphase];
                        if (art.art.rgw == 1) {
                            tva.grg = outa.ind.RABLZWFL[1][art.indZins]
                                    [outa.nflex + outa.nvorphase];
                        }
                        else {
                            tva.grg = outa.ind.RZWFLGL[art.indZins][outa.nflex + outa.nvorphase];
                        }
                    }
                    else {
                        tva.kaen = outa.ind.KAENFLEX[0];
                        tva.able = outa.ind.ABLEFLEX[1][art.indZins]
                                [outa.nflex + outa.nvorphase];
                        if (art.art.rgw == 1) {
                            tva.grg = outa.ind.RABLZWFL[1][art.indZins]
                                    [outa.nflex + outa.nvorphase];
                        }
                        else {
                            tva.grg = outa.ind.RZWFLGL[art.indZins][outa.nflex + outa.nvorphase];
                        }
                    }
                }
                else if (Helper.istWertIn(art.ts.f, 294, 295, 296)
                        && tva.wekz) {
                    if (art.art.rgw == 1) {
                        tva.grg = outa.ind.RZWABL[1][art.indWeZins];
                    }
                }
                else {
                    if (art.art.rgw == 1) {
                        tva.grg = outa.ind.RZWABL[1][art.indZins];
                    }
                }
            }

        }
        else if (0 < outa.nvorphase || 0 < outa.nflex) {
            tva.kaen = outa.ind.KAENFLEX[0];
        }

        return rc;
    }

}
