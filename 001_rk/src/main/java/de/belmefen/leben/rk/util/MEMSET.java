/*
 * Resets calculation model objects in place to zero values: numbers become 0 or 0.0, flags false,
 * strings empty, chars '\000', and arrays are zero-filled element by element through the
 * setzeArray overloads. The public memset methods for HVa, RDa, KOS, INF and UKO hand off to
 * private memsetJ workers, RIa, RIe and RIi are cleared directly, and the Loeschen methods clear
 * FLX, VTi and ZUZAHL. The workers nest: memsetJHVa clears three INF members and a PIA, memsetJINF
 * clears seven VT members, and vtiLoeschen clears its KOS, so one call reaches the whole object
 * graph below it. Arrays are never reallocated, so their lengths and any other references to them
 * stay valid after a reset.
 */
package de.belmefen.leben.rk.util;

import de.belmefen.leben.rk.impl.model.FLX;
import de.belmefen.leben.rk.impl.model.KOS;
import de.belmefen.leben.rk.impl.model.RIi;
import de.belmefen.leben.rk.impl.model.UKO;
import de.belmefen.leben.rk.impl.model.VTi;
import de.belmefen.leben.rk.impl.model.ZUZAHL;
import de.belmefen.leben.rk.model.HVa;
import de.belmefen.leben.rk.model.INF;
import de.belmefen.leben.rk.model.PIA;
import de.belmefen.leben.rk.model.RDa;
import de.belmefen.leben.rk.model.RIa;
import de.belmefen.leben.rk.model.RIe;
import de.belmefen.leben.rk.model.VT;

import java.util.Arrays;

/**
 * Static-only holder; each method works on an object the caller passes in and keeps no state of
 * its own, so calls on different objects never affect each other.
 */
public final class MEMSET
{
  /**
   * Private constructor prevents instantiation, since every member is static.
   */
  private MEMSET()
  {};

  /**
   * Always returns 0, so the result carries no status. A failure shows only as an exception, for
   * example a NullPointerException when va or any array or nested object it reaches is null.
   */
  public static int memsetHVA(HVa va)
  {
    memsetJHVa(va);
    return 0;
  }

  /**
   * Returns 0 unconditionally after memsetJRDa has cleared the object.
   */
  public static int memsetRDA(RDa da)
  {
    memsetJRDa(da);
    return 0;
  }

  /**
   * Clears RIa directly rather than through a private worker: three double sums, then eleven
   * arrays. The setzeArray overload used for each array is fixed at compile time by the field's
   * declared type, so changing a field's array type needs no edit here as long as a matching
   * overload exists.
   */
  public static int memsetRIa(RIa ia)
  {
    ia.ersterBeitrag = 0.0D;
    ia.sumgesfoerd = 0.0D;
    ia.sumgesfoerddyn = 0.0D;
    setzeArray(ia.FOERD);
    setzeArray(ia.FOERDDYN);
    setzeArray(ia.FOERDKID);
    setzeArray(ia.FOERDKIDDYN);
    setzeArray(ia.GESFOERD);
    setzeArray(ia.GESFOERDDYN);
    setzeArray(ia.JBEEN);
    setzeArray(ia.KUERZFAKTOR);
    setzeArray(ia.KUERZFAKTORDYN);
    setzeArray(ia.MINBEEN);
    setzeArray(ia.ZUZAHL);
    return 0;
  }

  /**
   * Resets RIe: doubles to 0.0, flags to false, both char fields to the NUL character and TARIF to
   * an empty string rather than null.
   */
  public static int memsetRIe(RIe ie)
  {
    ie.beitragmin = 0.0D;
    ie.beitrageigenmin = 0.0D;
    ie.berufbonuskz = false;
    ie.bjg = 0.0D;
    setzeArray(ie.ENDXKID);
    // '\000' is the char with code 0, which is also the default value of a char field.
    ie.famstand = '\000';
    setzeArray(ie.GJKID);
    setzeArray(ie.GMKID);
    setzeArray(ie.GTKID);
    ie.hzulkz = false;
    setzeArray(ie.KIDZULKZ);
    ie.mittelbarkz = false;
    ie.TARIF = "";
    ie.vorschlagart = '\000';
    setzeArray(ie.XKID);
    ie.zulkuerzkz = false;
    return 0;
  }

  /**
   * Clears RIi. Each step writes a separate field, so the mix of array fills and scalar
   * assignments can be reordered without changing the result.
   */
  public static int memsetRIi(RIi ii)
  {
    setzeArray(ii.efoerd);
    ii.rebem = 0.0D;
    ii.sockel = 0.0D;
    ii.vorschlagart = 0;
    ii.zul = 0.0D;
    ii.zulberuf = 0.0D;
    ii.zulkid = 0.0D;
    ii.zulkid08 = 0.0D;
    setzeArray(ii.kid);
    setzeArray(ii.kid08);
    setzeArray(ii.zkid);
    setzeArray(ii.zkid08);
    return 0;
  }

  /**
   * Entry point to memsetJKOS; vtiLoeschen also calls it for the KOS held inside a VTi.
   */
  public static int memsetKOS(KOS kos)
  {
    memsetJKOS(kos);
    return 0;
  }

  /**
   * Entry point to memsetJINF. memsetJHVa uses the same worker for the INF members of an HVa, so
   * both paths clear an INF the same way.
   */
  public static int memsetINF(INF inf)
  {
    memsetJINF(inf);
    return 0;
  }

  /**
   * Entry point to memsetJUKO; always returns 0.
   */
  public static int memsetUKO(UKO uko)
  {
    memsetJUKO(uko);
    return 0;
  }

  /**
   * Zero-fills fourteen arrays of a VT. Being private, it runs only from memsetJINF, once for each
   * of the seven VT members of an INF.
   */
  private static int memsetJVT(VT vt)
  {
    setzeArray(vt.BT);
    setzeArray(vt.BWRK);
    setzeArray(vt.BWTF);
    setzeArray(vt.GESLRK);
    setzeArray(vt.GESLRKOST);
    setzeArray(vt.GESSTORNO);
    setzeArray(vt.GESLTOD);
    setzeArray(vt.NETBT);
    setzeArray(vt.RK);
    setzeArray(vt.RKOST);
    setzeArray(vt.SDRK);
    setzeArray(vt.SDTF);
    setzeArray(vt.STORNO);
    setzeArray(vt.TOD);
    return 0;
  }

  /**
   * Clears an INF in three stages: ID and seventeen double scalars first, then its arrays, then
   * its seven VT members through memsetJVT.
   */
  private static int memsetJINF(INF inf)
  {
    inf.ID = 0;
    inf.buwert = 0.0D;
    inf.bwbzrka = 0.0D;
    inf.kaenges = 0.0D;
    inf.kaenhv = 0.0D;
    inf.kaenwaz = 0.0D;
    inf.kaenwiz = 0.0D;
    inf.lfdue = 0.0D;
    inf.rateml = 0.0D;
    inf.rzwable = 0.0D;
    inf.rzwozuz = 0.0D;
    inf.rzwzul = 0.0D;
    inf.sdbzrka = 0.0D;
    inf.ueable = 0.0D;
    inf.uebz = 0.0D;
    inf.uebzbf = 0.0D;
    inf.uebzbr = 0.0D;
    inf.uebzz = 0.0D;
    setzeArray(inf.AK);
    setzeArray(inf.AK1);
    setzeArray(inf.SUBELW);
    setzeArray(inf.ABLE);
    setzeArray(inf.ABLEGAR);
    setzeArray(inf.ABLEBW);
    setzeArray(inf.ABLESD);
    setzeArray(inf.ABLEBFR);
    setzeArray(inf.ABLEFLEX);
    setzeArray(inf.ABLEFLEXSD);
    setzeArray(inf.ABLEFLEXBW);
    setzeArray(inf.ABLERZWBFR);
    setzeArray(inf.ABLETOD);
    setzeArray(inf.ABLEZERT);
    setzeArray(inf.BONRATE);
    setzeArray(inf.BRG);
    setzeArray(inf.BTHVWIZ);
    setzeArray(inf.BZBR);
    setzeArray(inf.BZBRBON);
    setzeArray(inf.DBEG);
    setzeArray(inf.DBEGH);
    setzeArray(inf.GARRATE);
    setzeArray(inf.GARRENTE);
    setzeArray(inf.GESLRK);
    setzeArray(inf.GESLTOD);
    setzeArray(inf.GESLTODMP);
    setzeArray(inf.GRG);
    setzeArray(inf.GRS);
    setzeArray(inf.GWIZRENTE);
    setzeArray(inf.KAENBFR);
    setzeArray(inf.KAENFLEX);
    setzeArray(inf.KAENZUBFR);
    setzeArray(inf.KAPML);
    setzeArray(inf.PFLEGERENTE);
    setzeArray(inf.RABLZWFL);
    setzeArray(inf.RABLZWFLGAR);
    setzeArray(inf.RABLZWFLSD);
    setzeArray(inf.RABLZWFLBW);
    setzeArray(inf.RATEFLEX);
    setzeArray(inf.REBFR);
    setzeArray(inf.RENTE);
    setzeArray(inf.RENTEDYN);
    setzeArray(inf.RENTEZUL);
    setzeArray(inf.REZUBFR);
    setzeArray(inf.RZWABL);
    setzeArray(inf.RZWABLSD);
    setzeArray(inf.RZWABLBW);
    setzeArray(inf.RZWABLPFLEGE);
    setzeArray(inf.RZWABLZERT);
    setzeArray(inf.RZWFLEX);
    setzeArray(inf.RZWFLGL);
    setzeArray(inf.RZWFLGLZERT);
    setzeArray(inf.RZWML);
    setzeArray(inf.RZWZULFLEX);
    setzeArray(inf.STORNOBFR);
    setzeArray(inf.SUBD);
    setzeArray(inf.SUBDWAZ);
    setzeArray(inf.SUBDWIZ);
    setzeArray(inf.SUVS);
    setzeArray(inf.TEILAUS);
    setzeArray(inf.TEILKAP);
    setzeArray(inf.TODMP);
    setzeArray(inf.UERG);
    setzeArray(inf.UERS);
    setzeArray(inf.VSBFR);
    setzeArray(inf.VSFLEX);
    setzeArray(inf.WAZRENTE);
    setzeArray(inf.WIZRENTE);
    // The VT members come last. A null VT member therefore throws only after every scalar and
    // array above has been zeroed, leaving the INF partly reset.
    memsetJVT(inf.HV);
    memsetJVT(inf.RZ);
    memsetJVT(inf.RZMP);
    memsetJVT(inf.BZ);
    memsetJVT(inf.WIZ);
    memsetJVT(inf.WAZ);
    memsetJVT(inf.SUM);
    return 0;
  }

  /**
   * Clears the PIA held by an HVa. It is private and called only from memsetJHVa, so a PIA on its
   * own has no reset entry point in this class.
   */
  private static int memsetJPIA(PIA pia)
  {
    pia.btsumme = 0.0D;
    pia.btsummebz = 0.0D;
    pia.foerdsumvp = 0.0D;
    pia.foerdsumkid = 0.0D;
    pia.gessumme = 0.0D;
    pia.kaen = 0.0D;
    pia.rfak = 0.0D;
    pia.rzw = 0.0D;
    setzeArray(pia.ABLE);
    setzeArray(pia.GESLRK);
    setzeArray(pia.GESSUMME);
    setzeArray(pia.RZWABL);
    setzeArray(pia.VERHBTRK);
    return 0;
  }

  /**
   * Clears an HVa: strings become empty, flags false, counters and ids 0, doubles 0.0, arrays
   * zero-filled. After that the nested INF and PIA objects are cleared through their workers.
   */
  private static int memsetJHVa(HVa va)
  {
    // Strings are set to "" rather than null, so a reset HVa holds non-null strings in these
    // fields.
    va.VKNAME = "";
    va.ZERTNR = "";
    va.flablkz = false;
    va.noantragkz = false;
    va.tranchekz = false;
    va.tranchelfdkz = false;
    va.wartezeitbuzkz = false;

    va.abrufmonat = 0;
    va.brgz = 0;
    va.crkPIA = 0;
    va.endeindex = 0;
    va.nabr = 0;
    va.nbzbf = 0;
    va.nbzbr = 0;
    va.nbzrz = 0;
    va.nbzrzmp = 0;
    va.nbzuz = 0;
    va.nbzuzmp = 0;
    va.nbzwaz = 0;
    va.nbzwiz = 0;
    va.nflex = 0;
    va.nlbzbf = 0;
    va.nlbzbr = 0;
    va.nlbzrz = 0;
    va.nlbzrzmp = 0;
    va.nlbzuz = 0;
    va.nlbzuzmp = 0;
    va.nlbzwaz = 0;
    va.nlbzwiz = 0;
    va.ngrund = 0;
    va.nuz = 0;
    va.nuzmp = 0;
    va.nvorphase = 0;
    va.nwaz = 0;
    va.nwiz = 0;
    va.nzert = 0;
    va.steuerart = 0;
    va.tbzbf = 0;
    va.tbzbr = 0;
    va.tbzrz = 0;
    va.tbzrzmp = 0;
    va.tbzuz = 0;
    va.tbzuzmp = 0;
    va.tbzwaz = 0;
    va.tbzwiz = 0;
    va.trz = 0;
    va.trzmp = 0;
    va.tuz = 0;
    va.tuzmp = 0;
    va.twaz = 0;
    va.twiz = 0;
    va.vknameid = 0;
    // Each setzeArray call picks its overload from the array's declared element type and
    // dimension. That lets int, short, long, boolean and double arrays of one, two or three
    // dimensions all be cleared under one name.
    setzeArray(va.ABRUFINDEX);
    setzeArray(va.ABRUFJAHR);
    setzeArray(va.RFAKTABJAHR);
    setzeArray(va.JAHR);
    va.gwvp = 0;
    va.tw = 0;
    va.anzi = 0.0D;
    va.anzikon = 0.0D;
    va.anzinom = 0.0D;
    va.bonbz = 0.0D;
    va.bonbzkon = 0.0D;
    va.bwzi = 0.0D;
    setzeArray(va.BWKON);
    setzeArray(va.BWBFRKON);
    setzeArray(va.BWBONKON);
    setzeArray(va.BWBZKON);
    setzeArray(va.BWFONDSKON);
    setzeArray(va.BWZKON);
    setzeArray(va.BWWAZKON);
    setzeArray(va.BWWIZKON);
    va.bwzikon = 0.0D;
    va.ertragsanteil = 0.0D;
    va.fzgw = 0.0D;
    va.ir = 0.0D;
    va.iBon = 0.0D;
    va.iBonR = 0.0D;
    va.ir50 = 0.0D;
    va.iWarte = 0.0D;
    va.kaenzert = 0.0D;
    // The six konsortid ids are reset with the konsortkz flag and the twelve BL/KON quota doubles
    // that follow, so no id or quota survives from a previous use.
    va.konsortidhv = 0;
    va.konsortidbz = 0;
    va.konsortidrz = 0;
    va.konsortiduz = 0;
    va.konsortidwaz = 0;
    va.konsortidwiz = 0;
    va.konsortkz = false;
    va.konsortquoteBLhv = 0.0D;
    va.konsortquoteBLbz = 0.0D;
    va.konsortquoteBLrz = 0.0D;
    va.konsortquoteBLuz = 0.0D;
    va.konsortquoteBLwaz = 0.0D;
    va.konsortquoteBLwiz = 0.0D;
    va.konsortquoteKONhv = 0.0D;
    va.konsortquoteKONbz = 0.0D;
    va.konsortquoteKONrz = 0.0D;
    va.konsortquoteKONuz = 0.0D;
    va.konsortquoteKONwaz = 0.0D;
    va.konsortquoteKONwiz = 0.0D;
    va.lockant = 0.0D;
    va.mandant = 0;
    va.muersatz = 0.0D;
    va.muersatzkon = 0.0D;
    // PRIIPID becomes an empty string like VKNAME and ZERTNR above, not null.
    va.PRIIPID = "";
    va.prtodsum = 0.0D;
    va.rfakzert = 0.0D;
    va.rzwfk = 0.0D;
    va.rzwfkgar = 0.0D;
    va.rzwfkgarbt = 0.0D;
    setzeArray(va.RZWPFLEGE);
    va.rzwwaz = 0.0D;
    va.rzwwiz = 0.0D;
    va.rzwzert = 0.0D;
    va.sdzi = 0.0D;
    setzeArray(va.SDKON);
    setzeArray(va.SDBFRKON);
    setzeArray(va.SDBONKON);
    setzeArray(va.SDBZKON);
    setzeArray(va.SDFONDSKON);
    setzeArray(va.SDZKON);
    setzeArray(va.SDWAZKON);
    setzeArray(va.SDWIZKON);
    va.sdzikon = 0.0D;
    va.sobz = 0.0D;
    va.sohv = 0.0D;
    va.sorz = 0.0D;
    va.sorzmp = 0.0D;
    va.sobzkon = 0.0D;
    va.sohvkon = 0.0D;
    va.sorzkon = 0.0D;
    va.sorzmpkon = 0.0D;
    va.tfb = 0.0D;
    va.tfbon = 0.0D;
    va.tfbonrz = 0.0D;
    va.tfbonrzmp = 0.0D;
    va.tfbonkon = 0.0D;
    va.tfbonrzkon = 0.0D;
    va.tfbonrzmpkon = 0.0D;
    va.tfbrz = 0.0D;
    va.tfbrzmp = 0.0D;
    va.todschrz = 0.0D;
    va.todschrzmp = 0.0D;
    va.tvs = 0.0D;
    va.tvs1 = 0.0D;
    va.tvsk = 0.0D;
    va.tvsk1 = 0.0D;
    va.tvskrz = 0.0D;
    va.tvskrzmp = 0.0D;
    va.tvsrz = 0.0D;
    va.tvsrzmp = 0.0D;
    va.tvsuz = 0.0D;
    va.tvsuzmp = 0.0D;
    va.uebzlst = 0.0D;
    va.ueri = 0.0D;
    va.uerimax = 0.0D;
    va.uevk = 0.0D;
    va.uevk1DK = 0.0D;
    va.uevk1Ueb = 0.0D;
    va.uevkUeb = 0.0D;
    va.uevkbfr = 0.0D;
    va.uebzlstkon = 0.0D;
    va.uerikon = 0.0D;
    va.uerimaxkon = 0.0D;
    va.uevkkon = 0.0D;
    va.uevk1DKkon = 0.0D;
    va.uevk1Uebkon = 0.0D;
    va.uevkUebkon = 0.0D;
    va.uevkbfrkon = 0.0D;
    setzeArray(va.UEZI);
    setzeArray(va.UEZIBON);
    setzeArray(va.UEZIBONBZ);
    setzeArray(va.UEZIBZ);
    va.uezir = 0.0D;
    setzeArray(va.UEZIZ);
    setzeArray(va.UEZIKON);
    setzeArray(va.UEZIBONKON);
    setzeArray(va.UEZIBONBZKON);
    setzeArray(va.UEZIBZKON);
    va.uezirkon = 0.0D;
    setzeArray(va.UEZIZKON);
    va.vsable = 0.0D;
    va.zertgar = 0.0D;
    // anziPIA and ZINSpia are plain arrays in the HVa and are cleared here. The pia object itself
    // is cleared separately at the end.
    setzeArray(va.ANZINORM);
    setzeArray(va.anziPIA);
    setzeArray(va.BW);
    setzeArray(va.BWBFR);
    setzeArray(va.BWBON);
    setzeArray(va.BWBZ);
    setzeArray(va.BWFONDS);
    setzeArray(va.BWZ);
    setzeArray(va.BWWAZ);
    setzeArray(va.BWWIZ);
    setzeArray(va.REDUEZI);
    setzeArray(va.REDUEZILFD);
    setzeArray(va.RFAK);
    setzeArray(va.RFAKGAR);
    setzeArray(va.RFAKGARBT);
    setzeArray(va.RFAKTAB);
    setzeArray(va.RFAKTABGAR);
    setzeArray(va.SD);
    setzeArray(va.SDBFR);
    setzeArray(va.SDBON);
    setzeArray(va.SDBZ);
    setzeArray(va.SDFONDS);
    setzeArray(va.SDZ);
    setzeArray(va.SDWAZ);
    setzeArray(va.SDWIZ);
    setzeArray(va.ZINS);
    setzeArray(va.ZINSpia);
    va.btwider = 0.0D;
    va.been = 0.0D;
    va.bobz = 0.0D;
    va.bobzrz = 0.0D;
    va.borz = 0.0D;
    va.bthv = 0.0D;
    va.btbrges = 0.0D;
    va.btbfhv = 0.0D;
    va.btbfrz = 0.0D;
    va.btbfrzmp = 0.0D;
    va.btbfuz = 0.0D;
    va.btbfuzmp = 0.0D;
    va.btbfwaz = 0.0D;
    va.btbfwiz = 0.0D;
    va.btbfges = 0.0D;
    va.btrz = 0.0D;
    va.btrzmp = 0.0D;
    va.btuz = 0.0D;
    va.btuzmp = 0.0D;
    va.btwaz = 0.0D;
    va.btwiz = 0.0D;

    va.netbeenrate = 0.0D;
    va.netbeenrente = 0.0D;
    va.netbobz = 0.0D;
    va.netbobzrz = 0.0D;
    va.netborz = 0.0D;
    va.netbthv = 0.0D;
    va.netbtbrges = 0.0D;
    va.netbtbfhv = 0.0D;
    va.netbtbfrz = 0.0D;
    va.netbtbfrzmp = 0.0D;
    va.netbtbfuz = 0.0D;
    va.netbtbfuzmp = 0.0D;
    va.netbtbfwaz = 0.0D;
    va.netbtbfwiz = 0.0D;
    va.netbtbfges = 0.0D;
    va.netbtrz = 0.0D;
    va.netbtrzmp = 0.0D;
    va.netbtwaz = 0.0D;
    va.netbtwiz = 0.0D;

    va.zuzahl1hv = 0.0D;
    va.zuzahl1waz = 0.0D;
    va.zuzahl1wiz = 0.0D;

    // The three INF members go through the same worker, so norm, ind and indod are cleared
    // identically, including the seven VT members inside each one.
    memsetJINF(va.norm);
    memsetJINF(va.ind);
    memsetJINF(va.indod);

    // PIA comes last. As with the INF members, a null here throws after the rest of the HVa has
    // already been reset.
    memsetJPIA(va.pia);
    return 0;
  }

  /**
   * Clears an RDa: five counters set to 0, then the double values, then thirteen arrays.
   */
  private static int memsetJRDa(RDa da)
  {
    da.pj = 0;
    da.pm = 0;
    da.pt = 0;
    da.xbil = 0;
    da.xz = 0;

    da.ablegar = 0.0D;
    da.ablegardiff = 0.0D;
    da.ableink = 0.0D;
    da.ableinkdiff = 0.0D;
    da.arb1 = 0.0D;
    da.arb2 = 0.0D;
    da.bzbrgar = 0.0D;
    da.bzbrgardiff = 0.0D;
    da.bzbrges = 0.0D;
    da.bzbrgesdiff = 0.0D;
    da.bzbrink = 0.0D;
    da.bzbrinkdiff = 0.0D;
    da.fjnp = 0.0D;
    da.irb = 0.0D;
    da.kbwzr = 0.0D;
    da.subei = 0.0D;
    da.suakt = 0.0D;
    da.suliq = 0.0D;
    da.surst = 0.0D;
    da.todgar = 0.0D;
    da.todgarwazdiff = 0.0D;
    da.todgarwizdiff = 0.0D;
    da.todink = 0.0D;
    da.todinkwazdiff = 0.0D;
    da.todinkwizdiff = 0.0D;
    da.wrente = 0.0D;
    da.wrb = 0.0D;

    setzeArray(da.ALTER);
    setzeArray(da.JAHR);
    setzeArray(da.EFFMIN);
    setzeArray(da.INV);
    setzeArray(da.SPAK);
    setzeArray(da.SPBEI);
    setzeArray(da.SPLIQ);
    setzeArray(da.SPLIQ2);
    setzeArray(da.SPRST);
    setzeArray(da.SPTOD);
    setzeArray(da.SPWRBW);
    setzeArray(da.STERSP);
    setzeArray(da.ZUFAK);
    return 0;
  }

  /**
   * Assigns only scalar fields and touches no arrays or nested objects, so the only way it can
   * throw is when kos itself is null.
   */
  private static int memsetJKOS(KOS kos)
  {
    kos.alpha1 = 0.0D;
    kos.alpha1z = 0.0D;
    kos.alpha1fak = 0.0D;
    kos.alpha2 = 0.0D;
    kos.alpha2h = 0.0D;
    kos.salpha = 0.0D;
    kos.alpha2z = 0.0D;
    kos.alpha3 = 0.0D;
    kos.beta = 0.0D;
    kos.betah = 0.0D;
    kos.sbeta = 0.0D;
    kos.betaueb = 0.0D;
    kos.betaz = 0.0D;
    kos.betazueb = 0.0D;
    kos.betazh = 0.0D;
    kos.betamax = 0.0D;
    kos.gamma1 = 0.0D;
    kos.gamma1DK = 0.0D;
    kos.gamma1Ueb = 0.0D;
    kos.gamma2 = 0.0D;
    kos.gamma3 = 0.0D;
    kos.gamma4 = 0.0D;
    kos.gammaUeb = 0.0D;
    kos.gammaBon = 0.0D;
    kos.rho = 0.0D;
    kos.rhomix = 0.0D;
    kos.stks = 0.0D;
    kos.stksbfr = 0.0D;
    kos.stksbpf = 0.0D;
    kos.stksueb = 0.0D;
    kos.stksmax = 0.0D;

    kos.tverteil = 0.0D;
    kos.kapanlkost = 0.0D;
    kos.eigentuemerkost = 0.0D;
    kos.lz = 0.0D;
    return 0;
  }

  /**
   * Clears UKO's flags, gwvp, the anzi array and its double scalars, then its array groups, and
   * finally the remaining scalars bwzi12, sdzi12, mindzins, pml and wz.
   */
  private static int memsetJUKO(UKO uko)
  {
    uko.keinebw = false;
    uko.keinesd = false;
    uko.gwvp = 0;

    setzeArray(uko.anzi);
    uko.bonbz = 0.0D;
    uko.bwzi = 0.0D;
    uko.grenze1risiko = 0.0D;
    uko.grenze2risiko = 0.0D;
    uko.sdzi = 0.0D;
    uko.sobz = 0.0D;
    uko.sohv1 = 0.0D;
    uko.sohv2 = 0.0D;
    uko.sorz = 0.0D;
    uko.sorzmp = 0.0D;
    uko.so1rz = 0.0D;
    uko.so1rzmp = 0.0D;
    uko.so2rz = 0.0D;
    uko.so2rzmp = 0.0D;
    uko.muersatzmax = 0.0D;

    uko.tfbon = 0.0D;
    uko.tfbonrz = 0.0D;
    uko.tfbonrzmp = 0.0D;
    uko.tfbon1 = 0.0D;
    uko.tfbon1rz = 0.0D;
    uko.tfbon1rzmp = 0.0D;
    uko.tfbon2 = 0.0D;
    uko.tfbon2rz = 0.0D;
    uko.tfbon2rzmp = 0.0D;

    uko.uebzlst = 0.0D;
    uko.ueri = 0.0D;
    uko.uerimax = 0.0D;
    uko.ueripfl = 0.0D;
    uko.uerimaxpfl = 0.0D;
    uko.uevk = 0.0D;
    uko.uevk1DK = 0.0D;
    uko.uevk1Ueb = 0.0D;
    uko.uevkUeb = 0.0D;
    uko.uevkbfr = 0.0D;
    uko.uezir = 0.0D;
    uko.uezirb = 0.0D;

    setzeArray(uko.FZGW);
    setzeArray(uko.MUER);
    setzeArray(uko.SOHV);

    // TFBON, TFBONRZ and TFBONRZMP are separate array fields from the scalars tfbon, tfbonrz and
    // tfbonrzmp cleared above; both sets are reset.
    setzeArray(uko.TFBON);
    setzeArray(uko.TFBONRZ);
    setzeArray(uko.TFBONRZMP);

    setzeArray(uko.REDUEZI);
    setzeArray(uko.REDUEZI2);

    setzeArray(uko.REDUEZILFD);
    setzeArray(uko.REDUEZILFD2);

    setzeArray(uko.UEZI);
    setzeArray(uko.UEZIBON);
    setzeArray(uko.UEZIBONBZ);
    setzeArray(uko.UEZIBZ);
    setzeArray(uko.UEZIZ);

    setzeArray(uko.BW);
    setzeArray(uko.BWBZ);
    setzeArray(uko.BWFONDS);
    setzeArray(uko.BWROK);
    setzeArray(uko.BWZ);
    setzeArray(uko.BWWAZ);
    setzeArray(uko.BWWIZ);

    setzeArray(uko.SD);
    setzeArray(uko.SDBZ);
    setzeArray(uko.SDFONDS);
    setzeArray(uko.SDROK);
    setzeArray(uko.SDZ);
    setzeArray(uko.SDWAZ);
    setzeArray(uko.SDWIZ);

    setzeArray(uko.BWH);
    setzeArray(uko.SDH);
    setzeArray(uko.BWBFR);
    setzeArray(uko.BWBON);
    setzeArray(uko.SDBFR);
    setzeArray(uko.SDBON);

    uko.bwzi12 = 0.0D;
    uko.sdzi12 = 0.0D;
    uko.mindzins = 0.0D;
    uko.pml = 0.0D;

    uko.wz = 0;
    return 0;
  }

  /**
   * Fills every element with wert. A zero-length array is left as it is, and a null array makes
   * Arrays.fill throw NullPointerException.
   */
  public static void setzeArray(double[] zield, double wert)
  {
    Arrays.fill(zield, wert);
  }

  /**
   * Fills row by row, each to its own length, so ragged arrays work. For example, rows of length 2
   * and 3 with wert 1.5 end as five entries of 1.5. A null row throws after the earlier rows have
   * already been filled.
   */
  public static void setzeArray(double[][] zield, double wert)
  {
    for (int i = 0; i < zield.length; i++) {
      setzeArray(zield[i], wert);
    }
  }

  /**
   * Zero-fill; gives the same result as setzeArray(zield, 0.0D).
   */
  public static void setzeArray(double[] zield)
  {
    Arrays.fill(zield, 0.0D);
  }

  /**
   * Clears each row with the one-dimensional overload. Rows may differ in length, and a
   * zero-length outer array does nothing.
   */
  public static void setzeArray(double[][] zield)
  {
    for (int i = 0; i < zield.length; i++) {
      setzeArray(zield[i]);
    }
  }

  /**
   * zield[i] is a double[][], so the call resolves to the two-dimensional overload, which in turn
   * calls the one-dimensional one. A 2x3x4 array therefore gets 24 zeros through 2 two-dimensional
   * and 6 one-dimensional calls.
   */
  public static void setzeArray(double[][][] zield)
  {
    for (int i = 0; i < zield.length; i++) {
      setzeArray(zield[i]);
    }
  }

  /**
   * Fills with 0L; null throws as in the double version.
   */
  public static void setzeArray(long[] zield)
  {
    Arrays.fill(zield, 0L);
  }

  /**
   * Clears each long row through the one-dimensional long overload.
   */
  public static void setzeArray(long[][] zield)
  {
    for (int i = 0; i < zield.length; i++) {
      setzeArray(zield[i]);
    }
  }

  /**
   * Fills an int array with 0.
   */
  public static void setzeArray(int[] arr)
  {
    Arrays.fill(arr, 0);
  }

  /**
   * The (short) cast makes the zero match the short element type, which Arrays.fill expects.
   */
  public static void setzeArray(short[] arr)
  {
    Arrays.fill(arr, (short)0);
  }

  /**
   * Sets every element to false, the boolean counterpart of zero.
   */
  public static void setzeArray(boolean[] arr)
  {
    Arrays.fill(arr, false);
  }

  /**
   * Returns void, unlike the memset methods. Clears the FLX counters n and t and its ten arrays.
   */
  public static void flxLoeschen(FLX flx)
  {
    flx.n = 0;
    flx.t = 0;

    setzeArray(flx.BEISUM);
    setzeArray(flx.KA);
    setzeArray(flx.KAENHV);
    setzeArray(flx.KAENWAZ);
    setzeArray(flx.KAENWIZ);
    setzeArray(flx.RESWIZ);
    setzeArray(flx.RESWAZ);
    setzeArray(flx.VS);
    setzeArray(flx.VSWAZ);
    setzeArray(flx.VSWIZ);
  }

  /**
   * Clears a VTi: its counters, its doubles, the konsort id and quotas, eleven arrays, and finally
   * the nested KOS.
   */
  public static void vtiLoeschen(VTi ti)
  {
    ti.ID = 0;
    ti.endnlbz = 0;
    ti.n = 0;
    ti.nf = 0;
    ti.nk = 0;
    ti.nl = 0;
    ti.ns = 0;
    ti.t = 0;

    ti.bt = 0.0D;
    ti.btvordyn = 0.0D;
    ti.bwtf = 0.0D;
    ti.bwrk = 0.0D;
    ti.bwew = 0.0D;
    ti.netbt = 0.0D;
    ti.pr = 0.0D;
    ti.prmax = 0.0D;
    ti.sdew = 0.0D;
    ti.sdtf = 0.0D;
    ti.sdrk = 0.0D;
    ti.vm = 0.0D;
    ti.vmgt = 0.0D;
    ti.vmgtbf = 0.0D;
    ti.vmak = 0.0D;
    ti.vsvorg = 0.0D;

    ti.konsortID = 0;
    ti.konsortquoteBL = 0.0D;
    ti.konsortquoteKON = 0.0D;

    setzeArray(ti.AKJHL);
    setzeArray(ti.BONRES);
    setzeArray(ti.BONSUM);
    setzeArray(ti.BONSUMGKQ);
    setzeArray(ti.BTOD);
    setzeArray(ti.BTMD);
    setzeArray(ti.BXN);
    setzeArray(ti.GW);
    setzeArray(ti.SOGW);
    setzeArray(ti.TBA);
    setzeArray(ti.VS);

    // The int that memsetKOS returns is discarded. A null kos throws here after everything above
    // has already been cleared.
    memsetKOS(ti.kos);
  }

  /**
   * Clears a ZUZAHL. Apart from the scalars, only VSFLEX and KAENFLEX are arrays, and they are
   * filled in place between the scalar groups.
   */
  public static void zuzahlLoeschen(ZUZAHL zuzahl)
  {
    zuzahl.ID = 0;
    zuzahl.n = 0;
    zuzahl.akjhl = 0.0D;
    zuzahl.vs = 0.0D;
    zuzahl.bxn = 0.0D;
    zuzahl.bt = 0.0D;
    zuzahl.kaen = 0.0D;
    setzeArray(zuzahl.VSFLEX);
    setzeArray(zuzahl.KAENFLEX);
    zuzahl.vm = 0.0D;
    zuzahl.vmak = 0.0D;
    zuzahl.vmgt = 0.0D;
    zuzahl.vmgtbf = 0.0D;
    zuzahl.sdtf = 0.0D;
    zuzahl.sdrk = 0.0D;
    zuzahl.sdew = 0.0D;
    zuzahl.bwtf = 0.0D;
    zuzahl.bwrk = 0.0D;
    zuzahl.bwew = 0.0D;
  }
}
