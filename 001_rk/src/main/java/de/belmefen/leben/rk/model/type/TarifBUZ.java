/*
 * Maps four constants to the int codes 0 to 3 and back, and isBUZ treats three of them, all but
 * EUZ, as BUZ variants.
 */
package de.belmefen.leben.rk.model.type;

public enum TarifBUZ {
  
  BUZ(0),
  EUZ(1),
  BUZ_PLUS(2),
  BUZ1(3);

  private final int code;

  private TarifBUZ(int code) {
    this.code = code;
  }

  public int getCode() {
    return this.code;
  }

  public static boolean isBUZ(TarifBUZ buz) {
    if (buz == TarifBUZ.BUZ || buz == TarifBUZ.BUZ_PLUS || buz == TarifBUZ.BUZ1) {
      return true;
    }
    return false;
  }

  /**
   * Reverse of getCode, for example get(2) yields BUZ_PLUS, while an unmapped code such as 7
   * yields null.
   */
  public static TarifBUZ get(int code) {
    switch (code) {
      case 0:
        return BUZ;
      case 1:
        return EUZ;
      case 2:
        return BUZ_PLUS;
      case 3:
        return BUZ1;
      default:
        return null;
    }
  }
}
