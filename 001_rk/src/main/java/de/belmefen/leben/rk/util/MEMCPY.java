/*
 * Copies the state of one model object into another existing object of the same type, field by
 * field and in place, so the destination keeps its identity and its own arrays. Plain fields are
 * assigned directly. Array fields go through the kopiereArray overloads, which write element by
 * element into arrays the destination already owns. Nested objects go through the matching
 * per-type memcpy helper, so copies of HVi, INF, VTi, KOa and KOM reach down several levels. The
 * class holds no state of its own. Every nested object and array in the destination must already
 * exist and be at least as large as the source's.
 */
package de.belmefen.leben.rk.util;

import de.belmefen.leben.rk.impl.model.ART;
import de.belmefen.leben.rk.impl.model.FEHI;
import de.belmefen.leben.rk.impl.model.FLX;
import de.belmefen.leben.rk.impl.model.HVi;
import de.belmefen.leben.rk.impl.model.HVm;
import de.belmefen.leben.rk.impl.model.KOM;
import de.belmefen.leben.rk.impl.model.KOS;
import de.belmefen.leben.rk.impl.model.KT;
import de.belmefen.leben.rk.impl.model.KTBUZ;
import de.belmefen.leben.rk.impl.model.KTPFL;
import de.belmefen.leben.rk.impl.model.KTWZ;
import de.belmefen.leben.rk.impl.model.KZ;
import de.belmefen.leben.rk.impl.model.RIi;
import de.belmefen.leben.rk.impl.model.TSi;
import de.belmefen.leben.rk.impl.model.UKO;
import de.belmefen.leben.rk.impl.model.VTi;
import de.belmefen.leben.rk.impl.model.Var;
import de.belmefen.leben.rk.impl.model.ZUZAHL;
import de.belmefen.leben.rk.model.GLe;
import de.belmefen.leben.rk.model.HVe;
import de.belmefen.leben.rk.model.INF;
import de.belmefen.leben.rk.model.KOa;
import de.belmefen.leben.rk.model.KST;
import de.belmefen.leben.rk.model.RIa;
import de.belmefen.leben.rk.model.RIe;
import de.belmefen.leben.rk.model.VT;

/**
 * Each method's field list is its whole contract. A model field that is not named in the matching
 * method keeps the destination's old value after a copy, so a new field is copied only once it is
 * added here.
 */
public final class MEMCPY {
    /**
     * Private so that no instance can be made, since every member is static.
     */
    private MEMCPY() {
    }

    // memcpy* methods take (destination, source); kopiereArray takes (source, destination).

    public static void memcpyHVe(final HVe ve, final HVe ve1) {
        // Copies an HVe from ve1 into ve. Fields set by plain assignment take ve1's value
        // directly, and where such a field holds a reference, ve and ve1 afterwards share that
        // object. Only nak, PFLGRAD, PRANLFONDS and FONDSID are copied element by element, into
        // ve's own arrays.
        ve.aufstockkz = ve1.aufstockkz;
        ve.beirueckkz = ve1.beirueckkz;
        ve.bestofkz = ve1.bestofkz;
        ve.buzkz = ve1.buzkz;
        ve.raucherkz = ve1.raucherkz;
        ve.rauchermpkz = ve1.rauchermpkz;
        ve.rzvkz = ve1.rzvkz;
        ve.tarifbz = ve1.tarifbz;
        ve.uzvkz = ve1.uzvkz;
        ve.vknameindkz = ve1.vknameindkz;
        ve.vnvpkz = ve1.vnvpkz;
        ve.wekz = ve1.wekz;
        ve.wazkz = ve1.wazkz;
        ve.wertsicherungkz = ve1.wertsicherungkz;
        ve.wizart = ve1.wizart;
        ve.wizkz = ve1.wizkz;
        ve.zuz1kz = ve1.zuz1kz;
        ve.dynart = ve1.dynart;
        ve.ge = ve1.ge;
        ve.gemp = ve1.gemp;
        ve.gwart = ve1.gwart;
        ve.gwbzart = ve1.gwbzart;
        ve.rgwart = ve1.rgwart;
        ve.TarifRZ = ve1.TarifRZ;
        ve.todrbezart = ve1.todrbezart;
        ve.rbasisart = ve1.rbasisart;
        ve.zw = ve1.zw;
        ve.zwrt = ve1.zwrt;
        ve.zwrtbz = ve1.zwrtbz;
        ve.bj = ve1.bj;
        ve.bm = ve1.bm;
        ve.ej = ve1.ej;
        ve.em = ve1.em;
        ve.endx = ve1.endx;
        ve.endxbz = ve1.endxbz;
        ve.endxmp = ve1.endxmp;
        ve.g = ve1.g;
        ve.gj = ve1.gj;
        ve.gjmp = ve1.gjmp;
        ve.gm = ve1.gm;
        ve.gmmp = ve1.gmmp;
        ve.gt = ve1.gt;
        ve.gtmp = ve1.gtmp;
        ve.jdyn = ve1.jdyn;
        ve.kmbz = ve1.kmbz;
        // nak goes through kopiereArray, so ve keeps its own array and receives ve1's elements.
        // ve.nak must be non-null and at least as long as ve1.nak, or the method throws here with
        // the fields above already overwritten.
        kopiereArray(ve1.nak, ve.nak);
        ve.nbz = ve1.nbz;
        ve.ndyn = ve1.ndyn;
        ve.nf = ve1.nf;
        ve.nges = ve1.nges;
        ve.nmges = ve1.nmges;
        ve.nk = ve1.nk;
        ve.nkrz = ve1.nkrz;
        ve.nl = ve1.nl;
        ve.nlbz = ve1.nlbz;
        ve.nrz = ve1.nrz;
        ve.ns = ve1.ns;
        ve.pflAnfHilfe = ve1.pflAnfHilfe;
        // Which kopiereArray overload runs is fixed at compile time by the field's declared
        // element type and number of dimensions. Changing a field to a type with no overload, such
        // as int[][], stops this line from compiling.
        kopiereArray(ve1.PFLGRAD, ve.PFLGRAD);
        ve.pflPaket = ve1.pflPaket;
        kopiereArray(ve1.PRANLFONDS, ve.PRANLFONDS);
        ve.prbzmax = ve1.prbzmax;
        ve.prdyn = ve1.prdyn;
        ve.prrz = ve1.prrz;
        ve.prrzmp = ve1.prrzmp;
        ve.pruz = ve1.pruz;
        ve.pruzmp = ve1.pruzmp;
        ve.pruzmax = ve1.pruzmax;
        ve.prwaz = ve1.prwaz;
        ve.prwiz = ve1.prwiz;
        ve.tbz = ve1.tbz;
        ve.tges = ve1.tges;
        ve.tmges = ve1.tmges;
        ve.vknameindid = ve1.vknameindid;
        ve.x = ve1.x;
        ve.xmp = ve1.xmp;
        ve.zubz = ve1.zubz;
        ve.zuuz = ve1.zuuz;
        ve.zuuzmp = ve1.zuuzmp;
        // The method makes no rollback. If this copy throws, every field listed before it already
        // holds ve1's value and every field after it keeps ve's old value.
        kopiereArray(ve1.FONDSID, ve.FONDSID);
        ve.berufschl = ve1.berufschl;
        ve.vsrz = ve1.vsrz;
        ve.vsrzmp = ve1.vsrzmp;
        ve.vsuz = ve1.vsuz;
        ve.vsuzmp = ve1.vsuzmp;
        ve.able = ve1.able;
        ve.ablegar = ve1.ablegar;
        ve.bzbrbon = ve1.bzbrbon;
        ve.bzbrges = ve1.bzbrges;
        ve.bzbrmax = ve1.bzbrmax;
        ve.delta = ve1.delta;
        ve.ebz = ve1.ebz;
        ve.garniv = ve1.garniv;
        ve.grg = ve1.grg;
        ve.kaen = ve1.kaen;
        ve.netbeen = ve1.netbeen;
        ve.prbz = ve1.prbz;
        ve.rzw = ve1.rzw;
        ve.todsch = ve1.todsch;
        ve.todschmp = ve1.todschmp;
        ve.vs = ve1.vs;
        ve.wezins = ve1.wezins;
        ve.zuzahl1 = ve1.zuzahl1;
        ve.BUZKlasse = ve1.BUZKlasse;
        ve.EUZKlasse = ve1.EUZKlasse;
        ve.RZKlasse = ve1.RZKlasse;
        ve.RZMPKlasse = ve1.RZMPKlasse;
        ve.Tarif = ve1.Tarif;
        ve.TSRAB = ve1.TSRAB;
        ve.brm = ve1.brm;
    }

    /**
     * Copies a whole HVi. It first hands each nested sub-object to its own helper, then copies
     * HVi's own scalars and arrays. The sub-objects are filled in place, so each of vi's nested
     * objects must already exist. Afterwards vi still holds its own instances, with vi1's contents
     * copied into them.
     */
    public static void memcpyHVi(final HVi vi, final HVi vi1) {
        memcpyART(vi.art, vi1.art);
        // flx and flxzuz share the FLX type and therefore the same helper. Each pair is copied
        // independently, so vi.flx only ever receives vi1.flx and never vi1.flxzuz.
        memcpyFLX(vi.flx, vi1.flx);
        memcpyFLX(vi.flxzuz, vi1.flxzuz);
        // memcpyKOM copies many KT slots plus the KTBUZ, KTPFL and two KTWZ objects, all made of
        // arrays. Every one of those nested objects and arrays in vi.kom must exist and be large
        // enough.
        memcpyKOM(vi.kom, vi1.kom);
        memcpyKZ(vi.kz, vi1.kz);
        memcpyTSi(vi.ts, vi1.ts);
        // uko and uko1 are separate UKO objects, copied pairwise through the same helper.
        memcpyUKO(vi.uko, vi1.uko);
        memcpyUKO(vi.uko1, vi1.uko1);
        memcpyVar(vi.var, vi1.var);
        // Each memcpyVTi call also copies that slot's nested KOS. For every VTi slot, vi's slot
        // and its kos field must therefore be non-null.
        memcpyVTi(vi.hv, vi1.hv);
        memcpyVTi(vi.rz, vi1.rz);
        memcpyVTi(vi.rzmp, vi1.rzmp);
        memcpyVTi(vi.uz, vi1.uz);
        memcpyVTi(vi.uzmp, vi1.uzmp);
        memcpyVTi(vi.waz, vi1.waz);
        memcpyVTi(vi.wiz, vi1.wiz);
        memcpyVTi(vi.br, vi1.br);
        memcpyVTi(vi.bf, vi1.bf);
        memcpyVTi(vi.bfrz, vi1.bfrz);
        memcpyVTi(vi.bfrzmp, vi1.bfrzmp);
        memcpyVTi(vi.bfuz, vi1.bfuz);
        memcpyVTi(vi.bfuzmp, vi1.bfuzmp);
        memcpyVTi(vi.bfwaz, vi1.bfwaz);
        memcpyVTi(vi.bfwiz, vi1.bfwiz);
        memcpyVTi(vi.bz, vi1.bz);
        memcpyVTi(vi.sum, vi1.sum);
        // Each ZUZAHL slot copy assigns scalars and fills the slot's own VSFLEX and KAENFLEX
        // arrays.
        memcpyZUZAHL(vi.zuz1hv, vi1.zuz1hv);
        memcpyZUZAHL(vi.zuz1waz, vi1.zuz1waz);
        memcpyZUZAHL(vi.zuz1wiz, vi1.zuz1wiz);
        memcpyFEHI(vi.fehi, vi1.fehi);
        // HVi's own fields follow from here. FZINS, anziPIA and the other arrays in this part need
        // destination arrays at least as long as vi1's. An exception here comes after all the
        // nested objects above have already been overwritten.
        kopiereArray(vi1.FZINS, vi.FZINS);
        kopiereArray(vi1.anziPIA, vi.anziPIA);
        vi.indZins = vi1.indZins;
        vi.indWeZins = vi1.indWeZins;
        vi.IEV = vi1.IEV;
        vi.OGCFondsGew = vi1.OGCFondsGew;
        kopiereArray(vi1.OGCFonds, vi.OGCFonds);
        vi.OGCRoK = vi1.OGCRoK;
        vi.OGCZert = vi1.OGCZert;
        kopiereArray(vi1.risikoklasseFonds, vi.risikoklasseFonds);
        kopiereArray(vi1.SDFonds, vi.SDFonds);
        vi.SDRoK = vi1.SDRoK;
        vi.crkPIA = vi1.crkPIA;
        vi.PRIIPID = vi1.PRIIPID;
        vi.stkskz = vi1.stkskz;
        vi.brunetkz = vi1.brunetkz;
        vi.tmax = vi1.tmax;
        vi.ir = vi1.ir;
        vi.irEB = vi1.irEB;
        vi.iBon = vi1.iBon;
        vi.iBonR = vi1.iBonR;
        vi.ir12 = vi1.ir12;
        vi.iBon12 = vi1.iBon12;
        vi.iBonR12 = vi1.iBonR12;
        vi.ir50 = vi1.ir50;
        vi.lbwstks = vi1.lbwstks;
        vi.tbastks = vi1.tbastks;
        vi.szwaz = vi1.szwaz;
        vi.szwiz = vi1.szwiz;
        vi.v = vi1.v;
        vi.vg = vi1.vg;
        vi.vb = vi1.vb;
        vi.vbg = vi1.vbg;
        vi.vbr = vi1.vbr;
        vi.v12 = vi1.v12;
        vi.vg12 = vi1.vg12;
        vi.vb12 = vi1.vb12;
        vi.vbg12 = vi1.vbg12;
        vi.vbr12 = vi1.vbr12;
        vi.v50 = vi1.v50;
        vi.vm0 = vi1.vm0;
        vi.iWarte = vi1.iWarte;
        vi.pflPaket = vi1.pflPaket;
        vi.konsortkz = vi1.konsortkz;
        kopiereArray(vi1.topfPIA, vi.topfPIA);
    }

    /**
     * Copies a GLe using plain assignments only, with no arrays and no nested objects. It
     * therefore throws only if an argument is null.
     */
    public static void memcpyGLe(final GLe le, final GLe le1) {
        le.bbgkz = le1.bbgkz;
        le.anbieter = le1.anbieter;
        le.modellart = le1.modellart;
        le.musterpibkz = le1.musterpibkz;
        le.musterpriipkz = le1.musterpriipkz;
        le.rechenart = le1.rechenart;
        le.sozversart = le1.sozversart;
        le.systemart = le1.systemart;
        le.versart = le1.versart;
        le.vertrieb = le1.vertrieb;
        le.aktt = le1.aktt;
        le.aktm = le1.aktm;
        le.aktj = le1.aktj;
        le.bbgal = le1.bbgal;
        le.bbgkv = le1.bbgkv;
        le.bbgpf = le1.bbgpf;
        le.bbgrv = le1.bbgrv;
        le.bbgknapp = le1.bbgknapp;
        le.bjg = le1.bjg;
        le.bsknapp = le1.bsknapp;
        le.galag = le1.galag;
        le.galan = le1.galan;
        le.gkvag = le1.gkvag;
        le.gkvan = le1.gkvan;
        le.gkvanzu = le1.gkvanzu;
        le.gpfag = le1.gpfag;
        le.gpfan = le1.gpfan;
        le.grvan = le1.grvan;
        le.grvag = le1.grvag;
        le.versionsnr = le1.versionsnr;
        le.FHNr1 = le1.FHNr1;
        le.FHNr2 = le1.FHNr2;
        le.FHVar1 = le1.FHVar1;
        le.FHVar2 = le1.FHVar2;
        le.FHText1 = le1.FHText1;
        le.FHText2 = le1.FHText2;
    }

    /**
     * Copies an RIa: first three scalars, then eleven arrays element by element.
     */
    public static void memcpyRIa(final RIa ia, final RIa ia1) {
        ia.ersterBeitrag = ia1.ersterBeitrag;
        ia.sumgesfoerd = ia1.sumgesfoerd;
        ia.sumgesfoerddyn = ia1.sumgesfoerddyn;
        // Each array is written from index 0 up to the source length. A longer destination keeps
        // its tail. For example, a source of length 10 copied into a destination of length 12
        // leaves entries 10 and 11 unchanged.
        kopiereArray(ia1.FOERD, ia.FOERD);
        kopiereArray(ia1.FOERDDYN, ia.FOERDDYN);
        kopiereArray(ia1.FOERDKID, ia.FOERDKID);
        kopiereArray(ia1.FOERDKIDDYN, ia.FOERDKIDDYN);
        kopiereArray(ia1.GESFOERD, ia.GESFOERD);
        kopiereArray(ia1.GESFOERDDYN, ia.GESFOERDDYN);
        kopiereArray(ia1.JBEEN, ia.JBEEN);
        kopiereArray(ia1.KUERZFAKTOR, ia.KUERZFAKTOR);
        kopiereArray(ia1.KUERZFAKTORDYN, ia.KUERZFAKTORDYN);
        kopiereArray(ia1.MINBEEN, ia.MINBEEN);
        kopiereArray(ia1.ZUZAHL, ia.ZUZAHL);
    }

    /**
     * Copies an RIe, mixing assignments and array copies in the order listed. The KID arrays, and
     * KIDZULKZ, need destination arrays at least as long as ie1's.
     */
    public static void memcpyRIe(final RIe ie, final RIe ie1) {
        ie.beitragmin = ie1.beitragmin;
        ie.beitrageigenmin = ie1.beitrageigenmin;
        ie.berufbonuskz = ie1.berufbonuskz;
        ie.bjg = ie1.bjg;
        kopiereArray(ie1.ENDXKID, ie.ENDXKID);
        ie.famstand = ie1.famstand;
        kopiereArray(ie1.GJKID, ie.GJKID);
        kopiereArray(ie1.GMKID, ie.GMKID);
        kopiereArray(ie1.GTKID, ie.GTKID);
        ie.hzulkz = ie1.hzulkz;
        kopiereArray(ie1.KIDZULKZ, ie.KIDZULKZ);
        ie.mittelbarkz = ie1.mittelbarkz;
        ie.TARIF = ie1.TARIF;
        ie.vorschlagart = ie1.vorschlagart;
        kopiereArray(ie1.XKID, ie.XKID);
        ie.zulkuerzkz = ie1.zulkuerzkz;
    }

    /**
     * Copies an RIi. efoerd comes first, then the scalar fields, then the kid, kid08, zkid and
     * zkid08 arrays. A short destination array among the last four leaves the later ones uncopied.
     */
    public static void memcpyRIi(final RIi ii, final RIi ii1) {
        kopiereArray(ii1.efoerd, ii.efoerd);
        ii.rebem = ii1.rebem;
        ii.sockel = ii1.sockel;
        ii.vorschlagart = ii1.vorschlagart;
        ii.zul = ii1.zul;
        ii.zulberuf = ii1.zulberuf;
        ii.zulkid = ii1.zulkid;
        ii.zulkid08 = ii1.zulkid08;
        kopiereArray(ii1.kid, ii.kid);
        kopiereArray(ii1.kid08, ii.kid08);
        kopiereArray(ii1.zkid, ii.zkid);
        kopiereArray(ii1.zkid08, ii.zkid08);
    }

    /**
     * Copies an HVm: two scalars, then five arrays element by element into vm's own arrays.
     */
    public static void memcpyHVm(final HVm vm, final HVm vm1) {
        vm.ngesmax = vm1.ngesmax;
        vm.prbzmax = vm1.prbzmax;
        kopiereArray(vm1.BEITRAG, vm.BEITRAG);
        kopiereArray(vm1.GESFOERD, vm.GESFOERD);
        kopiereArray(vm1.GESFOERDDYN, vm.GESFOERDDYN);
        kopiereArray(vm1.JBEEN, vm.JBEEN);
        kopiereArray(vm1.ZUZAHL, vm.ZUZAHL);
    }

    /**
     * Copies an INF in three blocks: its scalars, then its arrays, then seven VT sub-objects
     * through memcpyVT. Within this class, memcpyVT is reached only from this method.
     */
    public static void memcpyINF(final INF inf, final INF inf1) {
        inf.ID = inf1.ID;
        inf.buwert = inf1.buwert;
        inf.bwbzrka = inf1.bwbzrka;
        inf.kaenges = inf1.kaenges;
        inf.kaenhv = inf1.kaenhv;
        inf.kaenwaz = inf1.kaenwaz;
        inf.kaenwiz = inf1.kaenwiz;
        inf.lfdue = inf1.lfdue;
        inf.rateml = inf1.rateml;
        inf.rzwable = inf1.rzwable;
        inf.rzwozuz = inf1.rzwozuz;
        inf.rzwzul = inf1.rzwzul;
        inf.sdbzrka = inf1.sdbzrka;
        inf.ueable = inf1.ueable;
        inf.uebz = inf1.uebz;
        inf.uebzbf = inf1.uebzbf;
        inf.uebzbr = inf1.uebzbr;
        inf.uebzz = inf1.uebzz;
        // The array block starts here. Any failing array copy stops the method, so later arrays
        // and all of the VT parts keep inf's old contents.
        kopiereArray(inf1.AK, inf.AK);
        kopiereArray(inf1.AK1, inf.AK1);
        kopiereArray(inf1.SUBELW, inf.SUBELW);
        kopiereArray(inf1.ABLE, inf.ABLE);
        kopiereArray(inf1.ABLEGAR, inf.ABLEGAR);
        kopiereArray(inf1.ABLEBW, inf.ABLEBW);
        kopiereArray(inf1.ABLESD, inf.ABLESD);
        kopiereArray(inf1.ABLEBFR, inf.ABLEBFR);
        kopiereArray(inf1.ABLEFLEX, inf.ABLEFLEX);
        kopiereArray(inf1.ABLEFLEXSD, inf.ABLEFLEXSD);
        kopiereArray(inf1.ABLEFLEXBW, inf.ABLEFLEXBW);
        kopiereArray(inf1.ABLERZWBFR, inf.ABLERZWBFR);
        kopiereArray(inf1.ABLETOD, inf.ABLETOD);
        kopiereArray(inf1.ABLEZERT, inf.ABLEZERT);
        kopiereArray(inf1.BONRATE, inf.BONRATE);
        kopiereArray(inf1.BRG, inf.BRG);
        kopiereArray(inf1.BTHVWIZ, inf.BTHVWIZ);
        kopiereArray(inf1.BZBR, inf.BZBR);
        kopiereArray(inf1.BZBRBON, inf.BZBRBON);
        kopiereArray(inf1.DBEG, inf.DBEG);
        kopiereArray(inf1.DBEGH, inf.DBEGH);
        kopiereArray(inf1.GARRATE, inf.GARRATE);
        kopiereArray(inf1.GARRENTE, inf.GARRENTE);
        kopiereArray(inf1.GESLRK, inf.GESLRK);
        kopiereArray(inf1.GESLTOD, inf.GESLTOD);
        kopiereArray(inf1.GESLTODMP, inf.GESLTODMP);
        kopiereArray(inf1.GRG, inf.GRG);
        kopiereArray(inf1.GRS, inf.GRS);
        kopiereArray(inf1.GWIZRENTE, inf.GWIZRENTE);
        kopiereArray(inf1.KAENBFR, inf.KAENBFR);
        kopiereArray(inf1.KAENFLEX, inf.KAENFLEX);
        kopiereArray(inf1.KAENZUBFR, inf.KAENZUBFR);
        kopiereArray(inf1.KAPML, inf.KAPML);
        kopiereArray(inf1.PFLEGERENTE, inf.PFLEGERENTE);
        kopiereArray(inf1.RABLZWFL, inf.RABLZWFL);
        kopiereArray(inf1.RABLZWFLGAR, inf.RABLZWFLGAR);
        kopiereArray(inf1.RABLZWFLSD, inf.RABLZWFLSD);
        kopiereArray(inf1.RABLZWFLBW, inf.RABLZWFLBW);
        kopiereArray(inf1.RATEFLEX, inf.RATEFLEX);
        kopiereArray(inf1.REBFR, inf.REBFR);
        kopiereArray(inf1.RENTE, inf.RENTE);
        kopiereArray(inf1.RENTEDYN, inf.RENTEDYN);
        kopiereArray(inf1.RENTEZUL, inf.RENTEZUL);
        kopiereArray(inf1.REZUBFR, inf.REZUBFR);
        kopiereArray(inf1.RZWABL, inf.RZWABL);
        kopiereArray(inf1.RZWABLSD, inf.RZWABLSD);
        kopiereArray(inf1.RZWABLBW, inf.RZWABLBW);
        kopiereArray(inf1.RZWABLPFLEGE, inf.RZWABLPFLEGE);
        kopiereArray(inf1.RZWABLZERT, inf.RZWABLZERT);
        kopiereArray(inf1.RZWFLEX, inf.RZWFLEX);
        kopiereArray(inf1.RZWFLGL, inf.RZWFLGL);
        kopiereArray(inf1.RZWFLGLZERT, inf.RZWFLGLZERT);
        kopiereArray(inf1.RZWML, inf.RZWML);
        kopiereArray(inf1.RZWZULFLEX, inf.RZWZULFLEX);
        kopiereArray(inf1.STORNOBFR, inf.STORNOBFR);
        kopiereArray(inf1.SUBD, inf.SUBD);
        kopiereArray(inf1.SUBDWAZ, inf.SUBDWAZ);
        kopiereArray(inf1.SUBDWIZ, inf.SUBDWIZ);
        kopiereArray(inf1.SUVS, inf.SUVS);
        kopiereArray(inf1.TEILAUS, inf.TEILAUS);
        kopiereArray(inf1.TEILKAP, inf.TEILKAP);
        kopiereArray(inf1.TODMP, inf.TODMP);
        kopiereArray(inf1.UERG, inf.UERG);
        kopiereArray(inf1.UERS, inf.UERS);
        kopiereArray(inf1.VSBFR, inf.VSBFR);
        kopiereArray(inf1.VSFLEX, inf.VSFLEX);
        kopiereArray(inf1.WAZRENTE, inf.WAZRENTE);
        kopiereArray(inf1.WIZRENTE, inf.WIZRENTE);
        // The VT copies come last. They need each of inf's HV, RZ, RZMP, BZ, WIZ, WAZ and SUM
        // objects to exist, with arrays at least as long as inf1's.
        memcpyVT(inf.HV, inf1.HV);
        memcpyVT(inf.RZ, inf1.RZ);
        memcpyVT(inf.RZMP, inf1.RZMP);
        memcpyVT(inf.BZ, inf1.BZ);
        memcpyVT(inf.WIZ, inf1.WIZ);
        memcpyVT(inf.WAZ, inf1.WAZ);
        memcpyVT(inf.SUM, inf1.SUM);
    }

    /**
     * Copies one VTi: its scalars, eleven arrays, then its KOS. memcpyHVi calls it for every VTi
     * slot, and because it is public it can also copy a single slot on its own.
     */
    public static void memcpyVTi(final VTi ti, final VTi ti1) {
        ti.ID = ti1.ID;
        ti.endnlbz = ti1.endnlbz;
        ti.n = ti1.n;
        ti.nf = ti1.nf;
        ti.nk = ti1.nk;
        ti.nl = ti1.nl;
        ti.ns = ti1.ns;
        ti.t = ti1.t;
        ti.bt = ti1.bt;
        ti.btvordyn = ti1.btvordyn;
        ti.bwtf = ti1.bwtf;
        ti.bwrk = ti1.bwrk;
        ti.bwew = ti1.bwew;
        ti.netbt = ti1.netbt;
        ti.pr = ti1.pr;
        ti.prmax = ti1.prmax;
        ti.sdew = ti1.sdew;
        ti.sdtf = ti1.sdtf;
        ti.sdrk = ti1.sdrk;
        ti.vm = ti1.vm;
        ti.vmgt = ti1.vmgt;
        ti.vmgtbf = ti1.vmgtbf;
        ti.vmak = ti1.vmak;
        ti.vsvorg = ti1.vsvorg;
        ti.konsortID = ti1.konsortID;
        ti.konsortquoteBL = ti1.konsortquoteBL;
        ti.konsortquoteKON = ti1.konsortquoteKON;
        // AKJHL starts the array part. Each array must already exist in ti with room for ti1's
        // elements.
        kopiereArray(ti1.AKJHL, ti.AKJHL);
        kopiereArray(ti1.BONRES, ti.BONRES);
        kopiereArray(ti1.BONSUM, ti.BONSUM);
        kopiereArray(ti1.BONSUMGKQ, ti.BONSUMGKQ);
        kopiereArray(ti1.BTOD, ti.BTOD);
        kopiereArray(ti1.BTMD, ti.BTMD);
        kopiereArray(ti1.BXN, ti.BXN);
        kopiereArray(ti1.GW, ti.GW);
        kopiereArray(ti1.SOGW, ti.SOGW);
        kopiereArray(ti1.TBA, ti.TBA);
        kopiereArray(ti1.VS, ti.VS);
        // kos is copied last and in place, so ti.kos must be non-null. ti keeps its own KOS
        // object.
        memcpyKOS(ti.kos, ti1.kos);
    }

    /**
     * Copies a KOS using assignments only. Its list matches memcpyKST's from alpha1 through
     * tverteil, but KOS and KST are separate types with their own helpers. A field added to one
     * list is therefore not copied for the other type.
     */
    public static void memcpyKOS(final KOS kos, final KOS kos1) {
        kos.alpha1 = kos1.alpha1;
        kos.alpha1z = kos1.alpha1z;
        kos.alpha1fak = kos1.alpha1fak;
        kos.alpha2 = kos1.alpha2;
        kos.alpha2h = kos1.alpha2h;
        kos.salpha = kos1.salpha;
        kos.alpha2z = kos1.alpha2z;
        kos.alpha3 = kos1.alpha3;
        kos.beta = kos1.beta;
        kos.betah = kos1.betah;
        kos.sbeta = kos1.sbeta;
        kos.betaueb = kos1.betaueb;
        kos.betaz = kos1.betaz;
        kos.betazueb = kos1.betazueb;
        kos.betazh = kos1.betazh;
        kos.betamax = kos1.betamax;
        kos.gamma1 = kos1.gamma1;
        kos.gamma1DK = kos1.gamma1DK;
        kos.gamma1Ueb = kos1.gamma1Ueb;
        kos.gamma2 = kos1.gamma2;
        kos.gamma3 = kos1.gamma3;
        kos.gamma4 = kos1.gamma4;
        kos.gammaUeb = kos1.gammaUeb;
        kos.gammaBon = kos1.gammaBon;
        kos.rho = kos1.rho;
        kos.rhomix = kos1.rhomix;
        kos.stks = kos1.stks;
        kos.stksbfr = kos1.stksbfr;
        kos.stksbpf = kos1.stksbpf;
        kos.stksueb = kos1.stksueb;
        kos.stksmax = kos1.stksmax;
        kos.tverteil = kos1.tverteil;
        kos.kapanlkost = kos1.kapanlkost;
        kos.eigentuemerkost = kos1.eigentuemerkost;
        kos.lz = kos1.lz;
    }

    /**
     * Copies the seven KST slots of a KOa through memcpyKST. No other KOa field is copied here,
     * and each slot in oa must already exist.
     */
    public static void memcpyKOa(final KOa oa, final KOa oa1) {
        memcpyKST(oa.HV, oa1.HV);
        memcpyKST(oa.RZ, oa1.RZ);
        memcpyKST(oa.RZMP, oa1.RZMP);
        memcpyKST(oa.BZ, oa1.BZ);
        memcpyKST(oa.WIZ, oa1.WIZ);
        memcpyKST(oa.WAZ, oa1.WAZ);
        memcpyKST(oa.SUM, oa1.SUM);
    }

    /**
     * Copies the fourteen arrays of a VT. A VT copy has no scalars, so it succeeds whenever every
     * destination array exists and is at least as long as its source.
     */
    private static void memcpyVT(final VT vt, final VT vt1) {
        kopiereArray(vt1.BT, vt.BT);
        kopiereArray(vt1.BWRK, vt.BWRK);
        kopiereArray(vt1.BWTF, vt.BWTF);
        kopiereArray(vt1.GESLRK, vt.GESLRK);
        kopiereArray(vt1.GESLRKOST, vt.GESLRKOST);
        kopiereArray(vt1.GESSTORNO, vt.GESSTORNO);
        kopiereArray(vt1.GESLTOD, vt.GESLTOD);
        kopiereArray(vt1.NETBT, vt.NETBT);
        kopiereArray(vt1.RK, vt.RK);
        kopiereArray(vt1.RKOST, vt.RKOST);
        kopiereArray(vt1.SDRK, vt.SDRK);
        kopiereArray(vt1.SDTF, vt.SDTF);
        kopiereArray(vt1.STORNO, vt.STORNO);
        kopiereArray(vt1.TOD, vt.TOD);
    }

    /**
     * Copies a KST: the cost factors shared with KOS, their bzg variants, then absolute and
     * relative values, some as scalars and some as arrays, and finally four summary fields.
     */
    private static void memcpyKST(final KST kst, final KST kst1) {
        kst.alpha1 = kst1.alpha1;
        kst.alpha1z = kst1.alpha1z;
        kst.alpha1fak = kst1.alpha1fak;
        kst.alpha2 = kst1.alpha2;
        kst.alpha2h = kst1.alpha2h;
        kst.salpha = kst1.salpha;
        kst.alpha2z = kst1.alpha2z;
        kst.alpha3 = kst1.alpha3;
        kst.beta = kst1.beta;
        kst.betah = kst1.betah;
        kst.sbeta = kst1.sbeta;
        kst.betaueb = kst1.betaueb;
        kst.betaz = kst1.betaz;
        kst.betazueb = kst1.betazueb;
        kst.betazh = kst1.betazh;
        kst.betamax = kst1.betamax;
        kst.gamma1 = kst1.gamma1;
        kst.gamma1DK = kst1.gamma1DK;
        kst.gamma1Ueb = kst1.gamma1Ueb;
        kst.gamma2 = kst1.gamma2;
        kst.gamma3 = kst1.gamma3;
        kst.gamma4 = kst1.gamma4;
        kst.gammaUeb = kst1.gammaUeb;
        kst.gammaBon = kst1.gammaBon;
        kst.rho = kst1.rho;
        kst.rhomix = kst1.rhomix;
        kst.stks = kst1.stks;
        kst.stksbfr = kst1.stksbfr;
        kst.stksbpf = kst1.stksbpf;
        kst.stksueb = kst1.stksueb;
        kst.stksmax = kst1.stksmax;
        kst.tverteil = kst1.tverteil;
        kst.alpha1bzg = kst1.alpha1bzg;
        kst.alpha1zbzg = kst1.alpha1zbzg;
        kst.alpha2bzg = kst1.alpha2bzg;
        kst.alpha2zbzg = kst1.alpha2zbzg;
        kst.alpha3bzg = kst1.alpha3bzg;
        kst.betabzg = kst1.betabzg;
        kst.betazbzg = kst1.betazbzg;
        kst.gamma1bzg = kst1.gamma1bzg;
        kst.gamma1DKbzg = kst1.gamma1DKbzg;
        kst.gamma1Uebbzg = kst1.gamma1Uebbzg;
        kst.gamma2bzg = kst1.gamma2bzg;
        kst.gamma3bzg = kst1.gamma3bzg;
        kst.gamma4bzg = kst1.gamma4bzg;
        kst.gammaUebbzg = kst1.gammaUebbzg;
        kst.akabs = kst1.akabs;
        kst.akrel = kst1.akrel;
        // The vk and vw arrays sit between scalar groups. An undersized destination array here
        // leaves akzabs and everything after it with kst's old values.
        kopiereArray(kst1.vkabs, kst.vkabs);
        kopiereArray(kst1.vkrel, kst.vkrel);
        kopiereArray(kst1.vwabs, kst.vwabs);
        kopiereArray(kst1.vwrel, kst.vwrel);
        kst.akzabs = kst1.akzabs;
        kst.akzrel = kst1.akzrel;
        kopiereArray(kst1.vkzabs, kst.vkzabs);
        kopiereArray(kst1.vkzrel, kst.vkzrel);
        kopiereArray(kst1.vwzabs, kst.vwzabs);
        kopiereArray(kst1.vwzrel, kst.vwzrel);
        // fondskatabs and fondskatrel are the last arrays, so only maximalkz and the final three
        // fields depend on them succeeding.
        kopiereArray(kst1.fondskatabs, kst.fondskatabs);
        kopiereArray(kst1.fondskatrel, kst.fondskatrel);
        kst.maximalkz = kst1.maximalkz;
        kst.geskostzinsvor = kst1.geskostzinsvor;
        kst.geskostquote = kst1.geskostquote;
        kst.geskostzinsnach = kst1.geskostzinsnach;
        kst.kapanlkost = kst1.kapanlkost;
    }

    /**
     * Copies a UKO: flags and rates by assignment, a long block of arrays, and five closing
     * scalars.
     */
    public static void memcpyUKO(final UKO uko, final UKO uko1) {
        uko.keinebw = uko1.keinebw;
        uko.keinesd = uko1.keinesd;
        uko.gwvp = uko1.gwvp;
        // anzi is the only array before the scalar run, so an undersized uko.anzi leaves all of
        // UKO's rate fields uncopied.
        kopiereArray(uko1.anzi, uko.anzi);
        uko.bonbz = uko1.bonbz;
        uko.bwzi = uko1.bwzi;
        uko.grenze1risiko = uko1.grenze1risiko;
        uko.grenze2risiko = uko1.grenze2risiko;
        uko.sdzi = uko1.sdzi;
        uko.sdFondsGew = uko1.sdFondsGew;
        uko.sdRokGew = uko1.sdRokGew;
        uko.sobz = uko1.sobz;
        uko.sohv1 = uko1.sohv1;
        uko.sohv2 = uko1.sohv2;
        uko.sorz = uko1.sorz;
        uko.sorzmp = uko1.sorzmp;
        uko.so1rz = uko1.so1rz;
        uko.so1rzmp = uko1.so1rzmp;
        uko.so2rz = uko1.so2rz;
        uko.so2rzmp = uko1.so2rzmp;
        uko.muersatzmax = uko1.muersatzmax;
        uko.tfbon = uko1.tfbon;
        uko.tfbonrz = uko1.tfbonrz;
        uko.tfbonrzmp = uko1.tfbonrzmp;
        uko.tfbon1 = uko1.tfbon1;
        uko.tfbon1rz = uko1.tfbon1rz;
        uko.tfbon1rzmp = uko1.tfbon1rzmp;
        uko.tfbon2 = uko1.tfbon2;
        uko.tfbon2rz = uko1.tfbon2rz;
        uko.tfbon2rzmp = uko1.tfbon2rzmp;
        uko.uebzlst = uko1.uebzlst;
        uko.ueri = uko1.ueri;
        uko.uerimax = uko1.uerimax;
        uko.ueripfl = uko1.ueripfl;
        uko.uerimaxpfl = uko1.uerimaxpfl;
        uko.uevk = uko1.uevk;
        uko.uevk1DK = uko1.uevk1DK;
        uko.uevk1Ueb = uko1.uevk1Ueb;
        uko.uevkUeb = uko1.uevkUeb;
        uko.uevkbfr = uko1.uevkbfr;
        uko.uezir = uko1.uezir;
        uko.uezirb = uko1.uezirb;
        // From FZGW on, the arrays form one block. Only bwzi12, sdzi12, mindzins, pml and wz are
        // copied after it.
        kopiereArray(uko1.FZGW, uko.FZGW);
        kopiereArray(uko1.MUER, uko.MUER);
        kopiereArray(uko1.SOHV, uko.SOHV);
        kopiereArray(uko1.TFBON, uko.TFBON);
        kopiereArray(uko1.TFBONRZ, uko.TFBONRZ);
        kopiereArray(uko1.TFBONRZMP, uko.TFBONRZMP);
        kopiereArray(uko1.REDUEZI, uko.REDUEZI);
        kopiereArray(uko1.REDUEZI2, uko.REDUEZI2);
        kopiereArray(uko1.REDUEZILFD, uko.REDUEZILFD);
        kopiereArray(uko1.REDUEZILFD2, uko.REDUEZILFD2);
        kopiereArray(uko1.UEZI, uko.UEZI);
        kopiereArray(uko1.UEZIBON, uko.UEZIBON);
        kopiereArray(uko1.UEZIBONBZ, uko.UEZIBONBZ);
        kopiereArray(uko1.UEZIBZ, uko.UEZIBZ);
        kopiereArray(uko1.UEZIZ, uko.UEZIZ);
        kopiereArray(uko1.BW, uko.BW);
        kopiereArray(uko1.BWBZ, uko.BWBZ);
        kopiereArray(uko1.BWFONDS, uko.BWFONDS);
        kopiereArray(uko1.BWROK, uko.BWROK);
        kopiereArray(uko1.BWZ, uko.BWZ);
        kopiereArray(uko1.BWWAZ, uko.BWWAZ);
        kopiereArray(uko1.BWWIZ, uko.BWWIZ);
        kopiereArray(uko1.SD, uko.SD);
        kopiereArray(uko1.SDBZ, uko.SDBZ);
        kopiereArray(uko1.SDFONDS, uko.SDFONDS);
        kopiereArray(uko1.SDROK, uko.SDROK);
        kopiereArray(uko1.SDZ, uko.SDZ);
        kopiereArray(uko1.SDWAZ, uko.SDWAZ);
        kopiereArray(uko1.SDWIZ, uko.SDWIZ);
        kopiereArray(uko1.BWH, uko.BWH);
        kopiereArray(uko1.SDH, uko.SDH);
        kopiereArray(uko1.BWBFR, uko.BWBFR);
        kopiereArray(uko1.BWBON, uko.BWBON);
        kopiereArray(uko1.SDBFR, uko.SDBFR);
        kopiereArray(uko1.SDBON, uko.SDBON);
        uko.bwzi12 = uko1.bwzi12;
        uko.sdzi12 = uko1.sdzi12;
        uko.mindzins = uko1.mindzins;
        uko.pml = uko1.pml;
        uko.wz = uko1.wz;
    }

    /**
     * Copies the five tables M, N, Q, R and D of a KT element by element. memcpyKOM uses it for
     * every KT slot.
     */
    private static void memcpyKT(final KT kt, final KT kt1) {
        kopiereArray(kt1.M, kt.M);
        kopiereArray(kt1.N, kt.N);
        kopiereArray(kt1.Q, kt.Q);
        kopiereArray(kt1.R, kt.R);
        kopiereArray(kt1.D, kt.D);
    }

    /**
     * Copies the ten NAIJ and NXAA arrays of a KTBUZ. It is reached through memcpyKOM's ktbuz
     * slot.
     */
    private static void memcpyKTBUZ(final KTBUZ ktbuz, final KTBUZ ktbuz1) {
        kopiereArray(ktbuz1.NAIJ, ktbuz.NAIJ);
        kopiereArray(ktbuz1.NAIJR, ktbuz.NAIJR);
        kopiereArray(ktbuz1.NAIJRZ, ktbuz.NAIJRZ);
        kopiereArray(ktbuz1.NAIJUZ, ktbuz.NAIJUZ);
        kopiereArray(ktbuz1.NXAA, ktbuz.NXAA);
        kopiereArray(ktbuz1.NXAAR, ktbuz.NXAAR);
        kopiereArray(ktbuz1.NAIJRZMP, ktbuz.NAIJRZMP);
        kopiereArray(ktbuz1.NAIJUZMP, ktbuz.NAIJUZMP);
        kopiereArray(ktbuz1.NAIJWAZ, ktbuz.NAIJWAZ);
        kopiereArray(ktbuz1.NAIJWIZ, ktbuz.NAIJWIZ);
    }

    /**
     * Copies the twelve arrays of a KTPFL, in the order PF_IX, the two PF_QXI tables, the AEX
     * tables, then the AEX b-variants.
     */
    private static void memcpyKTPFL(final KTPFL ktpfl, final KTPFL ktpfl1) {
        kopiereArray(ktpfl1.PF_IX, ktpfl.PF_IX);
        kopiereArray(ktpfl1.PF_QXI_1, ktpfl.PF_QXI_1);
        kopiereArray(ktpfl1.PF_QXI_2, ktpfl.PF_QXI_2);
        kopiereArray(ktpfl1.AEX2, ktpfl.AEX2);
        kopiereArray(ktpfl1.AEX3, ktpfl.AEX3);
        kopiereArray(ktpfl1.AEX4, ktpfl.AEX4);
        kopiereArray(ktpfl1.AEX5, ktpfl.AEX5);
        kopiereArray(ktpfl1.AEX2b, ktpfl.AEX2b);
        kopiereArray(ktpfl1.AEX3b, ktpfl.AEX3b);
        kopiereArray(ktpfl1.AEX4b, ktpfl.AEX4b);
        kopiereArray(ktpfl1.AEX5b, ktpfl.AEX5b);
        kopiereArray(ktpfl1.AEXb, ktpfl.AEXb);
    }

    /**
     * Copies the five arrays of a KTWZ. memcpyKOM calls it twice, once for ktwaz and once for
     * ktwiz.
     */
    private static void memcpyKTWZ(final KTWZ ktwz, final KTWZ ktwz1) {
        kopiereArray(ktwz1.NXYWd, ktwz.NXYWd);
        kopiereArray(ktwz1.NXYW, ktwz.NXYW);
        kopiereArray(ktwz1.NXZ, ktwz.NXZ);
        kopiereArray(ktwz1.NXZd, ktwz.NXZd);
        kopiereArray(ktwz1.NXZW, ktwz.NXZW);
    }

    /**
     * Copies the four FEHI fields by assignment. It is reached only through memcpyHVi.
     */
    private static void memcpyFEHI(final FEHI fehi, final FEHI fehi1) {
        fehi.vortext = fehi1.vortext;
        fehi.FHNr = fehi1.FHNr;
        fehi.FHVar = fehi1.FHVar;
        fehi.FHText = fehi1.FHText;
    }

    /**
     * Copies the seven TSi fields by assignment. It throws only when an argument is null.
     */
    private static void memcpyTSi(final TSi si, final TSi si1) {
        si.f = si1.f;
        si.g = si1.g;
        si.s = si1.s;
        si.h = si1.h;
        si.modell = si1.modell;
        si.rab = si1.rab;
        si.mandant = si1.mandant;
    }

    /**
     * Copies a ZUZAHL. Its scalars come before and after the VSFLEX and KAENFLEX arrays, so a
     * short array in zuzahl leaves vm through bwew uncopied.
     */
    private static void memcpyZUZAHL(final ZUZAHL zuzahl, final ZUZAHL zuzahl1) {
        zuzahl.ID = zuzahl1.ID;
        zuzahl.n = zuzahl1.n;
        zuzahl.akjhl = zuzahl1.akjhl;
        zuzahl.vs = zuzahl1.vs;
        zuzahl.bxn = zuzahl1.bxn;
        zuzahl.bt = zuzahl1.bt;
        zuzahl.kaen = zuzahl1.kaen;
        kopiereArray(zuzahl1.VSFLEX, zuzahl.VSFLEX);
        kopiereArray(zuzahl1.KAENFLEX, zuzahl.KAENFLEX);
        zuzahl.vm = zuzahl1.vm;
        zuzahl.vmak = zuzahl1.vmak;
        zuzahl.vmgt = zuzahl1.vmgt;
        zuzahl.vmgtbf = zuzahl1.vmgtbf;
        zuzahl.sdtf = zuzahl1.sdtf;
        zuzahl.sdrk = zuzahl1.sdrk;
        zuzahl.sdew = zuzahl1.sdew;
        zuzahl.bwtf = zuzahl1.bwtf;
        zuzahl.bwrk = zuzahl1.bwrk;
        zuzahl.bwew = zuzahl1.bwew;
    }

    /**
     * Copies a Var, the largest per-type list apart from INF and HVe. Scalars are copied in runs
     * broken by array blocks, and any failing array copy leaves the remaining fields with var's
     * old values.
     */
    private static void memcpyVar(final Var var, final Var var1) {
        var.tarifRZ = var1.tarifRZ;
        var.tarifRZMP = var1.tarifRZMP;
        var.endx = var1.endx;
        var.ge = var1.ge;
        var.gemp = var1.gemp;
        var.zw = var1.zw;
        var.zwrt = var1.zwrt;
        var.zwrtbz = var1.zwrtbz;
        var.berufkz = var1.berufkz;
        var.bem = var1.bem;
        var.bm = var1.bm;
        var.bj = var1.bj;
        var.bzklasse = var1.bzklasse;
        var.ezklasse = var1.ezklasse;
        var.rzklasse = var1.rzklasse;
        var.rzmpklasse = var1.rzmpklasse;
        var.g = var1.g;
        var.gj = var1.gj;
        var.gjmp = var1.gjmp;
        var.jdyn = var1.jdyn;
        var.kbz = var1.kbz;
        var.muersatzind = var1.muersatzind;
        var.ndyn = var1.ndyn;
        var.nges = var1.nges;
        var.ngesmax = var1.ngesmax;
        var.nmges = var1.nmges;
        var.nvorphase = var1.nvorphase;
        var.nzert = var1.nzert;
        var.rr = var1.rr;
        var.tges = var1.tges;
        var.jj = var1.jj;
        var.x = var1.x;
        var.xmp = var1.xmp;
        var.xb = var1.xb;
        var.xbmp = var1.xbmp;
        var.zwrtbf = var1.zwrtbf;
        var.zwrtbr = var1.zwrtbr;
        var.ngesvorg = var1.ngesvorg;
        var.tgesvorg = var1.tgesvorg;
        var.endxvorg = var1.endxvorg;
        var.beisumable = var1.beisumable;
        var.delta = var1.delta;
        var.ebz = var1.ebz;
        // EFFKOSTEN and TRANSKOSTEN are the first arrays copied. Both need destination arrays at
        // least as long as var1's.
        kopiereArray(var1.EFFKOSTEN, var.EFFKOSTEN);
        kopiereArray(var1.TRANSKOSTEN, var.TRANSKOSTEN);
        var.ka = var1.ka;
        var.kawaz = var1.kawaz;
        var.kawiz = var1.kawiz;
        var.netbeen = var1.netbeen;
        var.prdyn = var1.prdyn;
        var.qxmannbz = var1.qxmannbz;
        var.qxmannr = var1.qxmannr;
        var.qxmannrz = var1.qxmannrz;
        var.qxmannrzmp = var1.qxmannrzmp;
        var.qxmannrznr = var1.qxmannrznr;
        var.qxmannrzr = var1.qxmannrzr;
        var.qxmannt = var1.qxmannt;
        var.qxmanntmp = var1.qxmanntmp;
        var.qxmanntbz = var1.qxmanntbz;
        var.qxmannuz = var1.qxmannuz;
        var.qxmannuzmp = var1.qxmannuzmp;
        var.qxmannwiz = var1.qxmannwiz;
        var.todsch = var1.todsch;
        var.todschmp = var1.todschmp;
        // From SUVSRZ to VMZUZ1MD, everything is copied by kopiereArray. Each target array must
        // exist in var.
        kopiereArray(var1.SUVSRZ, var.SUVSRZ);
        kopiereArray(var1.SUVSRZMP, var.SUVSRZMP);
        kopiereArray(var1.VMHV, var.VMHV);
        kopiereArray(var1.VMHVAV, var.VMHVAV);
        kopiereArray(var1.VMRZ, var.VMRZ);
        kopiereArray(var1.VMRZMP, var.VMRZMP);
        kopiereArray(var1.VMUZ, var.VMUZ);
        kopiereArray(var1.VMUZMP, var.VMUZMP);
        kopiereArray(var1.VMZUZ1, var.VMZUZ1);
        kopiereArray(var1.VMHVOD, var.VMHVOD);
        kopiereArray(var1.VMRZOD, var.VMRZOD);
        kopiereArray(var1.VMRZMPOD, var.VMRZMPOD);
        kopiereArray(var1.VMUZOD, var.VMUZOD);
        kopiereArray(var1.VMUZMPOD, var.VMUZMPOD);
        kopiereArray(var1.VMZUZ1OD, var.VMZUZ1OD);
        kopiereArray(var1.VMHVMD, var.VMHVMD);
        kopiereArray(var1.VMRZMD, var.VMRZMD);
        kopiereArray(var1.VMRZMPMD, var.VMRZMPMD);
        kopiereArray(var1.VMUZMD, var.VMUZMD);
        kopiereArray(var1.VMUZMPMD, var.VMUZMPMD);
        kopiereArray(var1.VMWAZ, var.VMWAZ);
        kopiereArray(var1.VMWIZ, var.VMWIZ);
        kopiereArray(var1.VMZUZ1MD, var.VMZUZ1MD);
        // vsrsrz and vsrsrzmp are assigned, while their OD and MD counterparts just below are
        // arrays copied element by element.
        var.vsrsrz = var1.vsrsrz;
        var.vsrsrzmp = var1.vsrsrzmp;
        kopiereArray(var1.VSRSRZOD, var.VSRSRZOD);
        kopiereArray(var1.VSRSRZMPOD, var.VSRSRZMPOD);
        kopiereArray(var1.VSRSRZMD, var.VSRSRZMD);
        kopiereArray(var1.VSRSRZMPMD, var.VSRSRZMPMD);
        // vtrda is assigned, while VTRDA2 is copied into var's own array.
        var.vtrda = var1.vtrda;
        kopiereArray(var1.VTRDA2, var.VTRDA2);
        var.zubz = var1.zubz;
        var.zuuz = var1.zuuz;
        var.zuuzmp = var1.zuuzmp;
        kopiereArray(var1.KAENHV, var.KAENHV);
        kopiereArray(var1.KAENWAZ, var.KAENWAZ);
        kopiereArray(var1.KAENWIZ, var.KAENWIZ);
        var.zuzahl = var1.zuzahl;
        var.zuzahl2 = var1.zuzahl2;
        var.vm0 = var1.vm0;
        var.tbac1 = var1.tbac1;
        var.tbac2 = var1.tbac2;
        var.tbap1 = var1.tbap1;
        var.tbap2 = var1.tbap2;
        var.tban = var1.tban;
    }

    /**
     * Copies the nineteen KZ fields by assignment.
     */
    private static void memcpyKZ(final KZ kz, final KZ kz1) {
        kz.buz = kz1.buz;
        kz.dyn = kz1.dyn;
        kz.extvar = kz1.extvar;
        kz.flabl = kz1.flabl;
        kz.garniv = kz1.garniv;
        kz.hdyn = kz1.hdyn;
        kz.raucher = kz1.raucher;
        kz.rauchermp = kz1.rauchermp;
        kz.rzv = kz1.rzv;
        kz.sd = kz1.sd;
        kz.steueropt = kz1.steueropt;
        kz.tarifbz = kz1.tarifbz;
        kz.test = kz1.test;
        kz.uzv = kz1.uzv;
        kz.vnvp = kz1.vnvp;
        kz.waz = kz1.waz;
        kz.we = kz1.we;
        kz.wiz = kz1.wiz;
        kz.zuz1 = kz1.zuz1;
    }

    /**
     * Copies the ART fields by assignment. With no arrays or nested objects involved, it throws
     * only on a null argument.
     */
    private static void memcpyART(final ART art, final ART art1) {
        art.anbieter = art1.anbieter;
        art.buzausschluss = art1.buzausschluss;
        art.dyn = art1.dyn;
        art.gw = art1.gw;
        art.gwbz = art1.gwbz;
        art.gwrz = art1.gwrz;
        art.gwrzmp = art1.gwrzmp;
        art.inf = art1.inf;
        art.org = art1.org;
        art.rbasis = art1.rbasis;
        art.rechnen = art1.rechnen;
        art.rgw = art1.rgw;
        art.tafelr = art1.tafelr;
        art.tafelrz = art1.tafelrz;
        art.tafelrzmp = art1.tafelrzmp;
        art.tafelt = art1.tafelt;
        art.tafeltmp = art1.tafeltmp;
        art.tafelbz = art1.tafelbz;
        art.tafeluz = art1.tafeluz;
        art.tafeluzmp = art1.tafeluzmp;
        art.tafelwiz = art1.tafelwiz;
        art.todrbez = art1.todrbez;
        art.version = art1.version;
        art.vertrieb = art1.vertrieb;
        art.verwandt = art1.verwandt;
        art.wiz = art1.wiz;
    }

    /**
     * Copies n and t first, then ten arrays. A short destination array therefore still leaves n
     * and t updated while later arrays keep flx's old data.
     */
    private static void memcpyFLX(final FLX flx, final FLX flx1) {
        flx.n = flx1.n;
        flx.t = flx1.t;
        kopiereArray(flx1.BEISUM, flx.BEISUM);
        kopiereArray(flx1.KA, flx.KA);
        kopiereArray(flx1.KAENHV, flx.KAENHV);
        kopiereArray(flx1.KAENWAZ, flx.KAENWAZ);
        kopiereArray(flx1.KAENWIZ, flx.KAENWIZ);
        kopiereArray(flx1.RESWIZ, flx.RESWIZ);
        kopiereArray(flx1.RESWAZ, flx.RESWAZ);
        kopiereArray(flx1.VS, flx.VS);
        kopiereArray(flx1.VSWAZ, flx.VSWAZ);
        kopiereArray(flx1.VSWIZ, flx.VSWIZ);
    }

    /**
     * Copies a KOM by delegating each of its KT slots to memcpyKT, then copying its KTBUZ, KTPFL
     * and two KTWZ objects. No KOM field is assigned directly. Every slot in kom must exist, along
     * with each of its arrays.
     */
    private static void memcpyKOM(final KOM kom, final KOM kom1) {
        memcpyKT(kom.ktxt, kom1.ktxt);
        memcpyKT(kom.ktxr, kom1.ktxr);
        memcpyKT(kom.ktx, kom1.ktx);
        memcpyKT(kom.kty, kom1.kty);
        memcpyKT(kom.ktxy, kom1.ktxy);
        memcpyKT(kom.ktxd, kom1.ktxd);
        memcpyKT(kom.ktyd, kom1.ktyd);
        memcpyKT(kom.ktxyd, kom1.ktxyd);
        memcpyKT(kom.ktxr50, kom1.ktxr50);
        memcpyKT(kom.ktxr60, kom1.ktxr60);
        memcpyKT(kom.ktxd50, kom1.ktxd50);
        memcpyKT(kom.ktxd60, kom1.ktxd60);
        memcpyKT(kom.ktx50, kom1.ktx50);
        memcpyKT(kom.ktx60, kom1.ktx60);
        memcpyKT(kom.ktxrz, kom1.ktxrz);
        memcpyKT(kom.ktxuz, kom1.ktxuz);
        memcpyKT(kom.ktyrz, kom1.ktyrz);
        memcpyKT(kom.ktyuz, kom1.ktyuz);
        memcpyKT(kom.ktxrr, kom1.ktxrr);
        memcpyKT(kom.ktxrd, kom1.ktxrd);
        memcpyKT(kom.ktxbr, kom1.ktxbr);
        memcpyKT(kom.ktxbd, kom1.ktxbd);
        // dummy is copied like every other KT slot, so kom.dummy and kom1.dummy must both exist.
        memcpyKT(kom.dummy, kom1.dummy);
        // The non-KT tables come last. A failure among the KT slots above leaves these with kom's
        // old contents.
        memcpyKTBUZ(kom.ktbuz, kom1.ktbuz);
        memcpyKTPFL(kom.ktpfl, kom1.ktpfl);
        memcpyKTWZ(kom.ktwaz, kom1.ktwaz);
        memcpyKTWZ(kom.ktwiz, kom1.ktwiz);
    }

    /**
     * Copies the same five arrays, in the same order, as memcpyKT, and is the public way to copy a
     * KT from outside this class. Despite its kopiere prefix, it takes the destination first and
     * the source second, unlike kopiereArray.
     */
    public static void kopiereKT(final KT kt, final KT kt1) {
        kopiereArray(kt1.M, kt.M);
        kopiereArray(kt1.N, kt.N);
        kopiereArray(kt1.Q, kt.Q);
        kopiereArray(kt1.R, kt.R);
        kopiereArray(kt1.D, kt.D);
    }

    /**
     * Copies a.length elements from index 0 of a into index 0 of b. System.arraycopy throws
     * NullPointerException if either array is null, even when a is empty. If b is shorter than a,
     * it throws IndexOutOfBoundsException and leaves b unchanged. Example: a of length 4 into b of
     * length 6 overwrites b[0] to b[3] and keeps b[4] and b[5].
     */
    public static void kopiereArray(double[] a, double[] b) {
        System.arraycopy(a, 0, b, 0, a.length);
    }

    /**
     * Copies row by row into b's existing rows, so b keeps its own row arrays and shares none with
     * a. Only a.length rows are visited: extra rows in b are left alone, and fewer rows in b throw
     * ArrayIndexOutOfBoundsException after the earlier rows are already copied. Rows may differ in
     * length, since each pair is checked on its own. Example: a of 2 rows by 3 copies 3 values
     * into each of b[0] and b[1].
     */
    public static void kopiereArray(double[][] a, double[][] b) {
        for (int i = 0; i < a.length; ++i) {
            kopiereArray(a[i], b[i]);
        }
    }

    /**
     * Recurses one level at a time. Each a[i] is a double[][], so this calls the two-dimensional
     * overload, which in turn copies each innermost row with System.arraycopy. b must match a's
     * shape at least at every index a uses.
     */
    public static void kopiereArray(double[][][] a, double[][][] b) {
        for (int i = 0; i < a.length; ++i) {
            kopiereArray(a[i], b[i]);
        }
    }

    /**
     * Same rules as the double[] overload: b must be non-null and hold at least a.length entries.
     */
    public static void kopiereArray(boolean[] a, boolean[] b) {
        System.arraycopy(a, 0, b, 0, a.length);
    }

    /**
     * Copies a.length longs into b from index 0. b must exist and be at least that long.
     */
    public static void kopiereArray(long[] a, long[] b) {
        System.arraycopy(a, 0, b, 0, a.length);
    }

    /**
     * Unlike the other overloads, this one is private, so only this class can copy a long[][]. It
     * copies into b's existing rows in the same way as the double[][] overload.
     */
    private static void kopiereArray(long[][] a, long[][] b) {
        for (int i = 0; i < a.length; ++i) {
            kopiereArray(a[i], b[i]);
        }
    }

    /**
     * Copies a.length ints into b from index 0. A shorter b throws without modifying b.
     */
    public static void kopiereArray(int[] a, int[] b) {
        System.arraycopy(a, 0, b, 0, a.length);
    }

    /**
     * Copies a.length shorts into b from index 0. With an empty a, nothing is written, but both
     * arrays must still be non-null.
     */
    public static void kopiereArray(short[] a, short[] b) {
        System.arraycopy(a, 0, b, 0, a.length);
    }
}
