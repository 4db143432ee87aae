package de.belmefen.leben.rk.model.type;

public enum BUZKlasse {
  
  A_PLUS_PLUS("A++"),
  
  A_PLUS("A+"),
  
  A("A"),
  
  B_PLUS("B+"),
  
  B("B"),
  
  C_PLUS("C+"),
  
  C("C"),
  
  D("D"),
  
  E("E"),
  
  UNDEFINIERT("");

  private final String code;

  private BUZKlasse(String code) {
    this.code = code;
  }

  public String getCode() {
    return this.code;
  }

  /**
   * Setzt den String der BUZ Klasse in eine Zahl für die interne Programmlogik um. Keine Einordnung in der BUZKlasse -> -1
   * 
   * @param s
   *          BUZ Klasse als String
   * @return BUZ Klasse für interne Programmlogik
   */
  public static int umwaBUZKL(String s) {
    // Numbers follow declaration order, A++ = 1 through E = 9. The default branch catches
    // UNDEFINIERT and gives -1.
    switch (get(s)) {
      case A_PLUS_PLUS:
        return 1;
      case A_PLUS:
        return 2;
      case A:
        return 3;
      case B_PLUS:
        return 4;
      case B:
        return 5;
      case C_PLUS:
        return 6;
      case C:
        return 7;
      case D:
        return 8;
      case E:
        return 9;
      default:
        return -1;
    }
  }

  /**
   * Never returns null. Any unmatched input, including null, yields UNDEFINIERT, because equals is
   * called on the code with s as its argument.
   */
  public static BUZKlasse get(String s) {
    for (BUZKlasse buzklasse : values()) {
      // The match is exact and case-sensitive, so "a+" or " A" falls through to UNDEFINIERT.
      if (buzklasse.getCode().equals(s)) {
        return buzklasse;
      }
    }
    return UNDEFINIERT;
  }

}
