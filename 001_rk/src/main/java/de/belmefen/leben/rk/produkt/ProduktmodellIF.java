/*
 * Declares the parameter lookups that an implementation must supply: each method takes an int
 * gruppe and returns a value object of its own type, so one implementation answers every lookup
 * for a given group. The interface keeps no state and fixes no call order. Whether results are
 * cached, shared or freshly built, and what an unknown gruppe yields, is left to the implementing
 * class.
 */
package de.belmefen.leben.rk.produkt;

import de.belmefen.leben.rk.produkt.model.AnsammlungszinsVO;
import de.belmefen.leben.rk.produkt.model.BURentenbezugVO;
import de.belmefen.leben.rk.produkt.model.BUUeberschussVO;
import de.belmefen.leben.rk.produkt.model.BUUeberzinsVO;
import de.belmefen.leben.rk.produkt.model.BewertungsreserveVO;
import de.belmefen.leben.rk.produkt.model.EUUeberschussVO;
import de.belmefen.leben.rk.produkt.model.EinkommenssteuerVO;
import de.belmefen.leben.rk.produkt.model.GueltigkeitsdatumVO;
import de.belmefen.leben.rk.produkt.model.KonsortdeltaVO;
import de.belmefen.leben.rk.produkt.model.KonsortquoteVO;
import de.belmefen.leben.rk.produkt.model.MindzinsVO;
import de.belmefen.leben.rk.produkt.model.MuersatzVO;
import de.belmefen.leben.rk.produkt.model.PflMehrleistungVO;
import de.belmefen.leben.rk.produkt.model.RisikoGrenzenVO;
import de.belmefen.leben.rk.produkt.model.RisikoSofortgewinnVO;
import de.belmefen.leben.rk.produkt.model.RisikoTodesfallbonusVO;
import de.belmefen.leben.rk.produkt.model.RisikoUeberschussPflegeVO;
import de.belmefen.leben.rk.produkt.model.RisikoUeberschussVO;
import de.belmefen.leben.rk.produkt.model.SchlussueberschussVO;
import de.belmefen.leben.rk.produkt.model.SozialdatenVO;
import de.belmefen.leben.rk.produkt.model.TopfaufteilungPIAVO;
import de.belmefen.leben.rk.produkt.model.UeberzinsRedLfdVO;
import de.belmefen.leben.rk.produkt.model.UeberzinsRedVO;
import de.belmefen.leben.rk.produkt.model.UeberzinsRenteVO;
import de.belmefen.leben.rk.produkt.model.UeberzinsVO;
import de.belmefen.leben.rk.produkt.model.VKUeberschussVO;
import de.belmefen.leben.rk.produkt.model.WartezeitVO;
import de.belmefen.leben.rk.produkt.model.ZertifizierungVO;
import de.belmefen.leben.rk.produkt.model.ZinsBewertungsreserveVO;
import de.belmefen.leben.rk.produkt.model.ZinsSchlussueberschussVO;

import java.util.Map;
import java.util.Set;

/**
 * Parameter werden als VO an die Produktsteuerung übergeben
 */
public interface ProduktmodellIF {
  /**
   * Every lookup below takes the same gruppe argument, so a caller working on one group passes
   * that value to each getter it needs. Since each getter has its own return type, the compiler
   * rejects using one getter's result where another's is expected.
   */
  BewertungsreserveVO getBewertungsreserveWerte(int gruppe);

  ZinsBewertungsreserveVO getZinsBewertungsreserveWerte(int gruppe);

  SchlussueberschussVO getSchlussueberschussWerte(int gruppe);

  ZinsSchlussueberschussVO getZinsSchlussueberschussWerte(int gruppe);

  KonsortdeltaVO getKonsortdeltaWerte(int gruppe);

  KonsortquoteVO getKonsortialquoteWerte(int gruppe);

  AnsammlungszinsVO getANZIWerte(int gruppe);

  UeberzinsVO getUEZIWerte(int gruppe);

  UeberzinsRenteVO getUEZIRWerte(int gruppe);

  UeberzinsRedVO getREDUEZIWerte(int gruppe);

  UeberzinsRedLfdVO getREDUEZILFDWerte(int gruppe);

  MindzinsVO getMindzinsWerte(int gruppe);

  RisikoSofortgewinnVO getSOWerte(int gruppe);

  RisikoTodesfallbonusVO getTFBONWerte(int gruppe);

  RisikoGrenzenVO getRisikoGrenzenWerte(int gruppe);

  /**
   * No getter declares checked exceptions, so a failure inside an implementation reaches the
   * caller only as an unchecked exception.
   */
  RisikoUeberschussVO getUERIWerte(int gruppe);

  RisikoUeberschussPflegeVO getUERIPFLWerte(int gruppe);

  VKUeberschussVO getUEVKWerte(int gruppe);

  BUUeberzinsVO getBUUeberzinsWerte(int gruppe);

  BUUeberschussVO getBUUeberschussWerte(int gruppe);

  EUUeberschussVO getEUUeberschussWerte(int gruppe);

  BURentenbezugVO getUEBZWerte(int gruppe);

  PflMehrleistungVO getPLMWerte(int gruppe);

  WartezeitVO getWZWerte(int gruppe);

  MuersatzVO getMuersatzWerte(int gruppe);

  SozialdatenVO getSozialdatenWerte(int gruppe);

  EinkommenssteuerVO getEinkommenssteuerWerte(int gruppe);

  ZertifizierungVO getZertifizierungWerte(int gruppe);

  TopfaufteilungPIAVO getTopfaufteilungPIAWerte(int gruppe);

  /**
   * @return Map map.get(ObjektTyp) liefert alle Gruppen in denen nicht produziert werden darf
   */
  Map<Integer, Set<Integer>> getTarifsperreMap(int gruppe);

  /**
   * The preceding Tarifsperre lookup is the only one returning a collection: its values are sets
   * of group numbers keyed by object type, and Map.get returns null for a key that is absent, so
   * callers have to handle a missing key.
   */
  GueltigkeitsdatumVO getGueltigkeitsdatumWerte(int gruppe);
}
