package de.belmefen.leben.rk.model.type;

public enum EUZKlasse {
  
  A("A"),
  
  B("B"),
  
  C("C"),
  
  D("D"),
  
  E("E"),
  
  UNDEFINIERT("");

  private final String code;

  private EUZKlasse(String code) {
    this.code = code;
  }

  public String getCode() {
    return this.code;
  }

  /**
   * Setzt den String der EUZ Klasse in eine Zahl für die interne Programmlogik um. Keine Einordnung in der EUZKlasse -> -1
   * 
   * @param s
   *          EUZ Klasse als String
   * @return EUZ Klasse für interne Programmlogik
   */
  public static int umwaEUZKL(String s) {
    switch (get(s)) {
      case A:
        return 1;
      case B:
        return 2;
      case C:
        return 3;
      case D:
        return 4;
      case E:
        return 5;
      default:
        return -1;
    }
  }

  public static EUZKlasse get(String s) {
    for (EUZKlasse euzklasse : values()) {
      if (euzklasse.getCode().equals(s)) {
        return euzklasse;
      }
    }
    return UNDEFINIERT;
  }

}
