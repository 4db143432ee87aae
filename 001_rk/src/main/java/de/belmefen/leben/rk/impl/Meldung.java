/*
 * Builds the error and hint messages of the product calculation: a message number is looked up in
 * the static table fhTxt, its placeholders are filled in, and the finished text is stored in the
 * fehi object of the passed vertragsInfo together with the number and a variable name. hinweis
 * remaps the number first and then calls textHF. The fehler overloads only convert char arrays to
 * Strings and widen int values to double before calling textHF. Each table row holds a minimum
 * number, a maximum number and a text. The column that matched decides between "mindestens" and
 * "höchstens" and which of the two values is the limit. Every call overwrites the message
 * previously stored in vertragsInfo.fehi, so a caller must read it before the next call.
 */
package de.belmefen.leben.rk.impl;

import de.belmefen.leben.rk.impl.model.HVi;

/**
 * Die Klasse Meldung dient dem Aufbau aller im Rahmen der Produktkalkulation auftretenden Fehler- und Hinweismeldungen.
 * Die Texte stehen in der Tabelle fhTxt; die Methode "textHF" setzt die Platzhalter ein.
 */

public final class Meldung {

  /**
   * textHF reads the message text at fhTxt[index][INDEX_FUER_TEXT], while columns 0 and 1 hold the
   * minimum and maximum numbers as decimal strings that are parsed on every lookup. If the row
   * layout changes, this index and the two parseLong comparisons in textHF must change together.
   */
  private static final int INDEX_FUER_TEXT = 2; // Spalte des Meldungstextes in fhTxt
  /**
   * Used only by hinweis, with a strict comparison. A number n with 0 < n < 1000 becomes n + 1000,
   * so 25 becomes 1025. The number 1000 itself is not shifted and passes through unchanged.
   */
  private static final int HINWEIS_GRENZE_1000 = 1000; // Hinweisnummern unter dieser Grenze werden um diesen Wert verschoben
  /**
   * Used only by hinweis. For n greater than 2000, e.g. 4001, the stored number becomes -4001, but
   * textHF still looks up 4001 through Math.abs. The number 2000 itself stays positive.
   */
  private static final int HINWEIS_GRENZE_2000 = 2000; // Hinweisnummern über dieser Grenze werden mit negativem Vorzeichen weitergegeben

  // Spalte 0: Nummer der Mindestwert-Meldung, Spalte 1: Nummer der Höchstwert-Meldung, Spalte 2: Text.
  // Die Tabelle endet mit der Nummer -1.
  private static String[][] fhTxt = {
    { "2000", "2000", "Diese Angebotssoftware ist nicht mehr aktuell. Bitte aktualisieren Sie Ihre Anwendung." },
    { "2002", "2002", "Bitte das Gültigkeitsdatum des Rechenkerns überprüfen." },
    { "2010", "2010", "Bitte eine positive Zahl eingeben." },
    { "2020", "2020", "Falsche Eingabe!" },
    { "2030", "2030", "Falsches Datum eingegeben. Bitte korrigieren." },
    { "2032", "2032", "[TEXT]" },
    { "2040", "2040", "Bitte eine Berechnungsbasis vorgeben." },
    { "2042", "2042", "Bitte einen Wert entsprechend der Berechnungsbasis eingeben." },
    { "2044", "2044", "Zusatzversicherungen sind nur bei Rechenbasis Beitrag möglich." },
    { "2046", "2046", "Diese Berechnungsbasis ist nicht möglich." },
    { "2048", "2048", "Das Geschlecht angeben." },
    { "2050", "2050", "Bitte Geburtsdatum eingeben!" },
    { "2052", "2052", "Bitte das Geburtsdatum oder das Eintrittsalter angeben." },
    { "2054", "2054", "Die Iteration führt zu keinem Ergebnis" },
    { "2070", "2070", "Eine Berechnung ist nicht möglich, da Daten der mitversicherten Person MVP fehlen." },
    { "2100", "2100", "Keine Beginntermine vor 2018 möglich." },
    { "2101", "2101", "Keine Beginntermine nach 2018 möglich." },
    { "2103", "2103", "Keine Beginntermine vor dem 01.12.2017 möglich." },
    { "2105", "2105", "Keine Beginntermine nach 2025 möglich." },
    { "2106", "2106", "Keine Beginntermine nach dem 01.03.2011 möglich." },
    { "2112", "2112", "Eine Rückdatierung nur für maximal 3 Monate möglich." },
    { "2113", "2113", "Rückdatierung bei Beitragsausgleich im 1.Jahr nur bis zum 01. des Vormonats möglich." },
    { "2114", "2114", "Eine Rückdatierung ist nicht möglich." },
    { "2118", "2118", "Eine Rückdatierung in früheres Kalenderjahr nicht möglich." },
    { "2120", "2120", "Eine Rückdatierung ist maximal auf den 1. des Vormonats möglich." },
    { "2122", "2122", "Eine Rückdatierung bei Einmalbeitrag oder Zuzahlung ist nicht möglich." },
    { "2128", "2128", "Beginne ab 2011 sind erst ab der nächsten Version möglich." },
    { "2130", "2130", "Versicherungsbeginne erst ab 2010 erlaubt." },
    { "2140", "2140", "Der früheste Versicherungsbeginn ist der 01.07.2016." },
    { "2141", "2141", "Der späteste Versicherungsbeginn ist der 01.08.2016." },
    { "2142", "2142", "Es sind keine Beginntermine vor dem 01.12.2009 möglich." },
    { "2144", "2144", "Der Versicherungsbeginn liegt mehr als 6 Monate in der Zukunft." },
    { "2150", "2150", "Ein Versicherungsbeginn vor dem Geburtstermin ist nicht möglich." },
    { "2160", "2160", "Frühestmöglicher Versicherungsbeginn für das Tarifwerk 2012 ist der 01.02.2012." },
    { "2222", "2222", "Berechnungen mit Versicherungsbeginn ab 01.10.2015 sind ab dem 06.07.2015 möglich." },
    { "2230", "2230", "Ein Abschluss des gewählten Tarifs mit Versicherungsbeginn im aktuellen Jahr ist nicht mehr möglich. Bitte wählen Sie einen Versicherungsbeginn im nächsten Jahr oder einen anderen geeigneten Tarif." },

    { "3000", "3000", "Kein gültiger Tarif." },
    { "3500", "3500", "Diese Tarifart ist nicht möglich." },
    { "3510", "3510", "Mindestversicherungssumme von [GLZAHL1] Euro für diesen Sammelversicherungstarif nicht erreicht." },
    { "3512", "3512", "Mindestbeitragssumme von [GLZAHL1] Euro für diesen Sammelversicherungstarif nicht erreicht." },
    { "3514", "3514", "Mindestjahresrente von [GLZAHL1] Euro für diesen Sammelversicherungstarif nicht erreicht." },
    { "3520", "3520", "Dieser Beratungsschlüssel ist nicht möglich." },
    { "3530", "3530", "Dieses Beratungsmodell ist bei dieser Tarifart nicht möglich." },
    { "3600", "3600", "Der Finanzdienstleistungstarif FDL ist nicht möglich." },
    { "3650", "3650", "Bei diesem Tarif ist kein individueller Verkaufsname möglich." },

    { "3800", "3800", "Die Zahlungsweise Rente wurde nicht erkannt." },
    { "3802", "3802", "Als Zahlungsweise Rente ist nur monatlich erlaubt." },
    { "3820", "3820", "Die Zahlungsweise Beitrag wurde nicht erkannt." },
    { "3822", "3822", "Als Zahlungsweise Beitrag ist \"einmalig\" nicht möglich." },
    { "3824", "3824", "Als Zahlungsweise Beitrag ist nur \"einmalig\" möglich." },

    { "3900", "3900", "Die Iteration von Beitrag und Zuzahlung zu einer Versicherungssumme führt zu keinem Ergebnis" },
    { "3910", "3910", "Die Iteration von der Berechnungsbasis auf einen Beitrag ist nicht möglich. Bitte ab Beitrag rechnen." },

    { "4000", "4001", "Zahlbeitrag [MINMAX] [GLZAHL1] Euro." },
    { "4010", "4010", "Die Beitragsgarantie ist nicht mehr gegeben, ggfs. Zusatzversicherungen löschen oder Beitrag erhöhen." },
    { "4020", "4021", "Beitrag für die Hauptversicherung [MINMAX] [GLZAHL1] Euro. Aktuell [GLZAHL2] Euro. Bitte Garantieniveau senken oder Beitrag erhöhen." },
    { "4022", "4023", "Beitrag für die Hauptversicherung [MINMAX] [GLZAHL1] Euro. Aktuell [GLZAHL2] Euro. Bitte Beitrag erhöhen." },
    { "4026", "4027", "Die Beitragssumme der Hauptversicherung muss [MINMAX] [GLZAHL1] Euro betragen. Aktuell [GLZAHL2] Euro. Bitte Beitrag erhöhen." },

    { "4030", "4030", "Bei einem Jahresbeitrag über [GLZAHL1] Euro erfolgt die Überprüfung der Annahme und die Berechnung durch den Kunden- und Vertriebsservice. Bitte wenden Sie sich telefonisch an das KVS Leben für die private bzw. betriebliche Altersvorsorge." },
    { "4032", "4032", "Bei einem Einmalbeitrag über [GLZAHL1] Euro erfolgt die Überprüfung der Annahme und die Berechnung durch den Kunden- und Vertriebsservice. Bitte wenden Sie sich telefonisch an das KVS Leben für die private bzw. betriebliche Altersvorsorge." },
    { "4034", "4034", "Bei einem Einmalbeitrag über 300.000 Euro erfolgt eine Prüfung der Annahmekonditionen durch die Fachabteilung." },

    { "4100", "4100", "Eine Zuzahlung ist nur bei Berechnungsbasis Beitrag möglich." },
    { "4102", "4102", "Eine Zuzahlung zu Versicherungsbeginn ist nicht möglich." },
    { "4110", "4111", "Zuzahlung zu Versicherungsbeginn [MINMAX] [GLZAHL1] Euro." },
    { "4120", "4120", "Bei einer Zuzahlung über [GLZAHL1] Euro erfolgt die Überprüfung der Annahme und die Berechnung durch den Kunden- und Vertriebsservice. Bitte wenden Sie sich telefonisch an das KVS Leben für die private bzw. betriebliche Altersvorsorge." },
    { "4122", "4122", "Bei einer Zuzahlung über 300.000 Euro erfolgt eine Prüfung der Annahmekonditionen durch die Fachabteilung." },

    { "5000", "5001", "Versicherungssumme [MINMAX] [GLZAHL1] Euro." },
    { "5010", "5011", "Vor dem 7. Geburtstag sind [MINMAX] [GLZAHL1] Euro Versicherungssumme erlaubt." },
    { "5012", "5012", "Die garantierte Versicherungssumme ist kleiner als der Einmalbeitrag." },
    { "5100", "5101", "Todesfallleistung [MINMAX] [GAZAHL1]%." },

    { "5110", "5111", "Vor dem 7. Geburtstag sind [MINMAX] [GLZAHL1] Euro Todesfallleistung erlaubt." },
    { "5200", "5200", "Die Mindestrente beträgt [GLZAHL1] Euro." },
    { "5210", "5211", "Rente [MINMAX] [GLZAHL1] Euro." },
    { "5212", "5213", "Rente zum Beginn der Abrufphase [MINMAX] [GLZAHL1] Euro." },
    { "5220", "5221", "Rente ohne Zuzahlung [MINMAX] [GLZAHL1] Euro. Aktuell [GLZAHL2] Euro." },
    { "5500", "5501", "Die Ablaufleistung muss [MINMAX][GLZAHL1] Euro betragen." },
    { "6988", "6988", "Keine Eingabe der freien Wertentwicklung möglich." },

    { "6022", "6022", "Bürgerliches Eintrittsalter mindestens 16 Jahre." },
    { "6100", "6100", "Bei Eintrittsalter 0 Jahre ist die Eingabe des Geburtsdatums erforderlich." },
    { "6110", "6111", "Eintrittsalter der versicherten Person [MINMAX] [GAZAHL1] [JAHR]. Bitte den Tarif wechseln." },
    { "6114", "6115", "Eintrittsalter der mitversicherten Person MVP [MINMAX] [GAZAHL1] [JAHR]." },
    { "6116", "6117", "Eintrittsalter der versicherten Person VP [MINMAX] [GAZAHL1] [JAHR]." },
    { "6118", "6119", "Bürgerliches Eintrittsalter der versicherten Person VP [MINMAX] [GAZAHL1] [JAHR]." },
    { "6120", "6121", "Das Mindesteintrittsalter bei ISU beträgt [GAZAHL1] [JAHR]." },
    { "6122", "6122", "Das Eintrittsalter ist größer als das Ablaufalter." },
    { "6124", "6125", "Alter des Kindes zu Versicherungsbeginn [MINMAX] [GAZAHL1] [JAHR]." },
    { "6126", "6127", "Zu berücksichtigendes Höchstalter des Kindes [MINMAX] [GAZAHL1] [JAHR]." },
    { "6128", "6129", "Das Alter des Kindes zu Versicherungsbeginn ist größer als das zu berücksichtigende Höchstalter." },
    { "6136", "6137", "Eintrittsalter der versicherten Person VP bei RiesterRenten [MINMAX] [GAZAHL1] [JAHR]." },

    { "6152", "6153", "Ablaufalter der versicherten Person VP [MINMAX] [GAZAHL1] [JAHR]." },
    { "6154", "6155", "Ablaufalter der mitversicherten Person MVP [MINMAX] [GAZAHL1] [JAHR]." },
    { "6156", "6156", "Das Eintrittsalter der versicherten Person VP muss größer als Eintrittsalter der mitversicherten Person MVP sein." },
    { "6162", "6163", "Bürgerliches Eintrittsalter der mitversicherten Person MVP [MINMAX] [GAZAHL1] [JAHR]." },
    { "6164", "6165", "Endalter [MINMAX] [GAZAHL1] [JAHR]." },
    { "6166", "6166", "Das Ablaufalter der versicherten Person wurde geändert." },
    { "6210", "6211", "Beitragszahlungsdauer [MINMAX] [GAZAHL1] [JAHR]." },
    { "6212", "6212", "Die Beitragszahlungsdauer muss kleiner als die Laufzeit sein." },
    { "6217", "6217", "Eine abgekürzte Beitragszahlungsdauer ist nicht möglich" },
    { "6220", "6220", "Als Versicherungsdauer sind nur 17, 22, 27 oder 32 Jahre möglich." },
    { "6226", "6227", "Versicherungsdauer [MINMAX] [GAZAHL1] [JAHR]." },
    { "6228", "6228", "Eine abgekürzte Versicherungsdauer ist nicht möglich." },
    { "6238", "6239", "Leistungsdauer [MINMAX] [GAZAHL1] [JAHR]." },
    { "6244", "6244", "Bitte die Versicherungsdauer angeben." },
    { "6246", "6247", "Dauer der konstanten Versicherungssumme [MINMAX] [GAZAHL1] [JAHR]." },
    { "6248", "6249", "Dauer der fallenden Versicherungssumme [MINMAX] [GAZAHL1] [JAHR]." },
    { "6250", "6250", "BasisRente mit BeitragSchutz ist wegen der Laufzeit des BetragsSchutz größer als 50 Jahre nicht möglich." },

    { "6514", "6515", "Dauer der Grundphase [MINMAX] [GAZAHL1] [JAHR]." },
    { "6518", "6519", "Dauer der Abrufphase [MINMAX] [GAZAHL1] [JAHR]." },
    { "6526", "6527", "Alter zum Ende der steigenden und konstanten Versicherungsdauer [MINMAX] [GAZAHL1] [JAHR]." },
    { "6548", "6548", "Die flexible Abrufoption ist nicht möglich." },
    { "6549", "6549", "Bei Beginn der Abrufoption vor dem 60. Lebensjahr: Dauer der Abrufoption maximal [GAZAHL1] Jahre." },
    { "6550", "6550", "Die Beitragszahlungsdauer darf nicht in der Abrufphase enden." },
    { "6552", "6552", "Eine Berechnung mit Dynamik ist nicht möglich." },
    { "6554", "6554", "Diese Art der Dynamik ist nicht möglich." },
    { "6556", "6556", "Der Jahresbeitrag beträgt mehr als 3000.00 Euro. Es sind maximal 10% Dynamik möglich." },
    { "6560", "6561", "Steigerungssatz bei Dynamik [MINMAX] [GAZAHL1]%." },
    { "6570", "6571", "Versicherungssumme bei Dynamik [MINMAX] [GLZAHL1] Euro." },
    { "6574", "6574", "Bei dieser Laufzeit ist eine Dynamik nicht möglich." },

    { "6600", "6600", "Diese Art der Überschußverwendung ist nicht möglich." },
    { "6602", "6602", "Bei abgekürzter Beitragszahlungsdauer ist die Überschussverwendung \"Sofortgewinn\" nicht möglich." },
    { "6606", "6606", "Bei Tarife gegen Einmalbeitrag ist diese Überschußverwendung nicht möglich." },
    { "6608", "6608", "Bei Vorgabe der Ablaufleistung ist diese Überschußverwendung nicht möglich." },
    { "6610", "6610", "Dieses Überschusssystem ist nur bei einer AG-finanzierten bAV möglich." },
    { "6620", "6620", "Als Überschussverwendung im Rentenbezug ist nur Bonusrente oder Bardividende möglich." },
    { "6622", "6622", "Als Überschussverwendung im Rentenbezug ist nur Bonusrente, Überschussrente oder Bardividende möglich." },
    { "6624", "6624", "Als Überschussverwendung im Rentenbezug sind nur Bonusrente oder Überschußrente möglich." },
    { "6626", "6626", "Als Überschussverwendung im Rentenbezug ist nur die Bonusrente möglich." },

    { "6700", "6700", "Das Garantieniveau muss 0%, 25%, 50%, 75%, 90% oder 95% betragen." },
    { "6702", "6702", "Das Garantieniveau bei der Riesterrente muss 100% betragen." },
    { "6704", "6704", "Das Garantieniveau muss 0%, 25%, 50%, 75%, 90% oder 100% betragen." },

    { "6710", "6711", "Garantieniveau [MINMAX] [GAZAHL1]%." },
    { "6750", "6750", "Bei diesem Tarif ist ein Einschluss der Best-Of-Option nicht möglich." },
    { "6800", "6800", "Eine garantierte Rentensteigerung ist nicht möglich." },
    { "6810", "6811", "Garantierte Rentensteigerung [MINMAX] [GAZAHL1]%." },
    { "6820", "6820", "Die Kombination aus Auszahlung aus Kapital im Todesfall und Rentensteigerung ist nicht möglich." },

    { "6900", "6900", "Ungültige Todesfallleistung im Rentenbezug." },
    { "6902", "6902", "Bei BasisRente-Tarifen (Schicht 1) ist keine Rentengarantiezeit möglich." },
    { "6904", "6904", "Keine Todesfallleistung im Rentenbezug möglich." },
    { "6906", "6906", "Keine Rentengarantiezeit möglich." },
    { "6908", "6908", "Die Rentengarantiezeit wurde geändert." },
    { "6910", "6911", "Die Rentengarantiezeit beträgt [MINMAX] [GAZAHL1] [JAHR]." },

    { "6980", "6980", "Die Summe der Prozentsätze bei der Fondsauswahl muss [GAZAHL1] betragen." },
    { "6982", "6983", "Zinssatz für die Fondshochrechnung [MINMAX] [GLZAHL1]%." },
    { "6986", "6986", "Die Risikoklasse bei Fonds kann nur die Werte 1-7 haben." },
    { "6988", "6988", "Keine Eingabe der freien Wertentwicklung möglich." },
    { "6990", "6990", "Das Fondsguthaben wurde aufgebraucht; ggfs. den Beitrag erhöhen." },

    { "6998", "6998", "Bei diesem Tarif sind keine Zusatzversicherungen möglich." },
    { "6999", "6999", "Diese Vertragskonstellation ist nicht möglich." },

    { "7000", "7000", "Die Berufsunfähigkeits-Versicherung BU ist nicht möglich." },
    { "7002", "7002", "Die Erwerbsunfähigkeits-Versicherung EU ist nicht möglich." },
    { "7004", "7004", "Die Berufsunfähigkeits- und die Erwerbsunfähigkeits-Versicherung sind nicht möglich." },
    { "7010", "7010", "Es ist nur eine BU-/EU-Beitragsbefreiung möglich." },

    { "7040", "7041", "Eintrittsalter bei Einschluss einer Berufsunfähigkeits-/Erwerbsunfähigkeits-Versicherung BU/EU [MINMAX] [GAZAHL1] [JAHR]." },
    { "7050", "7051", "Versicherungsdauer der Berufsunfähigkeits-/Erwerbsunfähigkeits-Versicherung BU/EU [MINMAX] [GAZAHL1] [JAHR]." },
    { "7052", "7052", "Eine abgekürzte Versicherungsdauer ist bei der Berufsunfähigkeits-/Erwerbsunfähigkeits-Versicherung BU/EU nicht möglich." },
    { "7054", "7055", "Leistungsdauer der Berufsunfähigkeits-/Erwerbsunfähigkeits-Versicherung BU/EU [MINMAX] [GAZAHL1] [JAHR]." },

    { "7070", "7071", "Zahlbeitrag bei Einschluss der Berufsunfähigkeits-/Erwerbsunfähigkeits-Versicherung BU/EU [MINMAX] [GLZAHL1] Euro." },
    { "7076", "7077", "Versicherungssumme bei Einschluss der Berufsunfähigkeits-/Erwerbsunfähigkeits-Versicherung BU/EU [MINMAX] [GLZAHL1] Euro." },
    { "7080", "7081", "Monatliche BU/EU-Rente [MINMAX] [GLZAHL1] Euro." },
    { "7084", "7085", "Prozentsatz der BU/EU-Barrente [MINMAX] [GAZAHL1]%." },

    { "7100", "7100", "Bitte einen Beruf eingeben." },
    { "7110", "7110", "Bei diesem Beruf ist keine Berufsunfähigkeits- und keine Erwerbsunfähigkeits-Versicherung möglich." },
    { "7112", "7112", "Bei diesem Beruf ist keine Berufsunfähigkeits-Versicherung BU möglich. Bitte Erwerbsunfähigkeits-Versicherung EU wählen." },
    { "7114", "7114", "Bei diesem Beruf ist keine Erwerbsunfähigkeits-Versicherung EU möglich. Bitte Berufsunfähigkeits-Versicherung BU wählen." },
    { "7116", "7116", "Bei diesem Beruf ist keine Berufsunfähigkeits-Versicherung BU möglich." },
    { "7118", "7118", "Bei diesem Beruf ist keine Erwerbsunfähigkeits-Versicherung EU möglich." },
    { "7120", "7120", "Bei diesem Beruf ist keine EinkommensSicherung StartSchutz möglich." },
    { "7122", "7122", "Bei diesem Beruf ist keine  Berufsunfähigkeits- und keine Erwerbsunfähigkeits-Versicherung als Direktversicherung möglich." },
    { "7130", "7130", "Bei diesem Beruf ist die BU-/EU-Rente auf [MINMAX] [GLZAHL1] Euro begrenzt." },
    { "7134", "7134", "Bei diesem Beruf ist nur eine BU-/EU-Beitragsbefreiung möglich." },
    { "7136", "7136", "Bei diesem Beruf ist eine BU-/EU-Beitragsbefreiung nur bei abgekürzter Beitragszahlungsdauer bis zum Alter [GAZAHL1] möglich." },
    { "7150", "7150", "Es ist nur der Beruf \"Gruppenvertrag\" (Berufsklasse C+) erlaubt." },
    { "7152", "7152", "Es ist nur der Beruf \"Gruppenvertrag\" (Berufsklasse C) erlaubt." },
    { "7154", "7154", "Es ist nur der Beruf \"Gruppenvertrag\" (Berufsklasse 3) erlaubt." },
    { "7156", "7156", "In der Berufsunfähigkeits- und Erwerbsunfähigkeitsversicherung SBV/SEV ist kein Gruppenvertrag möglich." },

    { "7160", "7161", "Rentensteigerung der BU-/EU-Barrente [MINMAX] [GAZAHL1]%." },
    { "7162", "7162", "Eine garantierte Rentensteigerung der BU-/EU-Barrente ist nicht möglich." },
    { "7164", "7164", "Eine garantierte Rentensteigerung der BU-/EU-Barrente ist nur bei Einschluss der Dynamik möglich." },
    { "7166", "7166", "Eine garantierte Rentensteigerung der BU-/EU-Barrente ist nur ohne Einschluss einer Karenzzeit möglich." },

    { "7170", "7170", "Diese Art der Überschußverwendung ist bei der Berufsunfähigkeits-/Erwerbsunfähigkeits-Versicherung BU/EU nicht möglich." },
    { "7172", "7172", "Das Überschusssystem \"Bonus bei BU/EU\" in der Berufsunfähigkeits-/Erwerbsunfähigkeits-Versicherung BU/EU ist nur bei Eingabe einer Barrente möglich." },
    { "7174", "7174", "Die Überschußverwendung der Berufsunfähigkeits-/Erwerbsunfähigkeits-Versicherung BU/EU wurde geändert." },

    { "7180", "7180", "Als Karenzzeit sind nur 0, 12 oder 24 Monate möglich." },
    { "7182", "7182", "Bei diesem Tarif ist keine Karenzzeit möglich." },

    { "7190", "7190", "Eine Berechnung mit Zuschlag ist nicht möglich." },
    { "7192", "7193", "BU-/EU-Zuschlag [MINMAX] [GAZAHL1]%." },
    { "7194", "7194", "BU-/EU-Zuschlag nur in [GAZAHL1]%-Schritten möglich." },

    { "7202", "7202", "Die Risiko-Zusatzversicherung RZV ist nicht möglich." },
    { "7204", "7204", "Die Berechnung ist nicht möglich, da Daten für die Risiko-Zusatzversicherung RZV fehlen." },
    { "7208", "7208", "Zum Optimieren wurde die Risiko-Zusatzversicherung RZV benötigt." },
    { "7232", "7233", "Dauer der konstanten Versicherungssumme der Risiko-Zusatzversicherung RZV [MINMAX] [GAZAHL1] [JAHR]." },

    { "7240", "7241", "Eintrittsalter bei Einschluss einer Risiko-Zusatzversicherung RZV [MINMAX] [GAZAHL1] [JAHR]." },
    { "7244", "7245", "Eintrittsalter der mitversicherten Person MVP bei Einschluss einer Risiko-Zusatzversicherung RZV [MINMAX] [GAZAHL1] [JAHR]." },
    { "7248", "7249", "Prozentsatz der Risiko-Zusatzversicherung RZV [MINMAX] [GAZAHL1]%." },
    { "7250", "7251", "Prozentsatz der Risiko-Zusatzversicherung RZV für die mitversicherte Person MVP [MINMAX] [GAZAHL1]%." },
    { "7252", "7253", "Versicherungsdauer der Risiko-Zusatzversicherung RZV [MINMAX] [GAZAHL1] [JAHR]." },
    { "7258", "7259", "Versicherungssumme der Risiko-Zusatzversicherung RZV [MINMAX] [GLZAHL1] Euro." },
    { "7260", "7261", "Versicherungssumme der Risiko-Zusatzversicherung RZV für die mitversicherte Person MVP [MINMAX] [GLZAHL1] Euro." },
    { "7280", "7280", "Die Risiko-Zusatzversicherung RZV für die mitversicherte Person MVP wurde gelöscht." },
    { "7282", "7282", "Bitte die Berechnungsgröße für die Risiko-Zusatzversicherung angeben oder die Risiko-Zusatzversicherung löschen." },

    { "7290", "7290", "Der Risikobeitrag ist zu hoch, Berufsunfähigkeits-/Erwerbsunfähigkeits-Versicherung BU/EU oder Risiko-Zusatzversicherung ZHV reduzieren." },
    { "7294", "7294", "Diese Art der Überschußverwendung ist bei der Risiko-Zusatzversicherung RZV nicht möglich." },

    { "7300", "7300", "Dieses PflegePaket ist nicht möglich." },
    { "7302", "7302", "Dieses PflegePaket dient nur dem Konkurrenzvergleich und kann nicht abgeschlossen werden." },

    { "7402", "7402", "Die Unfall-Zusatzversicherung UZV ist nicht möglich." },
    { "7410", "7410", "Die obligatorische Unfall-Zusatzversicherung UZV für Vereinsgruppen wurde hinzugefügt." },
    { "7428", "7429", "Vielfaches UZV [MINMAX] [GAZAHL1]." },

    { "7474", "7475", "Eintrittsalter bei der Unfall-Zusatzversicherung UZV [MINMAX] [GAZAHL1] [JAHR]." },
    { "7476", "7477", "Eintrittsalter bei der Unfall-Zusatzversicherung UZV für die mitversicherte Person MVP [MINMAX] [GAZAHL1] [JAHR]." },
    { "7480", "7481", "Prozentsatz der Unfall-Zusatzversicherung UZV [MINMAX] [GAZAHL1]%." },
    { "7482", "7483", "Prozentsatz der Unfall-Zusatzversicherung UZV für die mitversicherte Person MVP [MINMAX] [GAZAHL1]%." },
    { "7490", "7491", "Versicherungssumme der Unfall-Zusatzversicherung UZV [MINMAX] [GLZAHL1] Euro." },
    { "7492", "7493", "Versicherungssumme der Unfall-Zusatzversicherung UZV für die mitversicherte Person MVP [MINMAX] [GLZAHL1] Euro." },
    { "7496", "7497", "UZV-Zuschlag [MINMAX] [GAZAHL1]%o." },
    { "7498", "7498", "Bitte die Berechnungsgröße für die Unfall-Zusatzversicherung UZV angeben oder die Unfall-Zusatzversicherung UZV löschen." },

    { "8000", "8000", "Die Hinterbliebenenrenten-Zusatzversicherung WIZ ist nicht möglich." },
    { "8002", "8002", "Die kollektive Kalkulation der Hinterbliebenenrenten-Zusatzversicherung WIZ ist nicht möglich." },
    { "8004", "8004", "Die Hinterbliebenenrenten-Zusatzversicherung WAZ ist nicht möglich." },

    { "8010", "8011", "Eintrittsalter der versicherten Person VP bei der Hinterbliebenenrenten-Zusatzversicherung WIZ [MINMAX] [GAZAHL1] [JAHR]." },
    { "8012", "8012", "Bei Einschluss der Hinterbliebenenrenten-Zusatzversicherung WIZ ist keine zusätzliche Todesfallleistung im Rentenbezug möglich." },
    { "8014", "8014", "Bei Einschluss einer kollektiven Hinterbliebenenzusatzversicherung ist keine zusätzliche Todesfallleistung im Rentenbezug möglich." },
    { "8020", "8020", "Der Einschluß einer kollektiven Waisen-Zusatzversicherung WAZ ist nur in Verbindung mit einer kollektiven Witwen-Zusatzversicherung möglich." },

    { "8080", "8081", "Der Rentenübergang bei der Hinterbliebenenrenten-Zusatzversicherung WAZ beträgt [MINMAX] [GAZAHL1]%." },
    { "8082", "8083", "Der Rentenübergang bei der Hinterbliebenenrenten-Zusatzversicherung WIZ beträgt [MINMAX] [GAZAHL1]%." },
    { "8090", "8090", "Der Rentenübergang darf höchstens 100% betragen. WIZ oder WAZ reduzieren." },
    { "8092", "8092", "Bei Tarifen mit WIZ oder WAZ und Abrufoption ist eine garantierte Rentensteigerung nicht möglich." },

    { "8100", "8100", "Die Hinterbliebenrenten-Zusatzversicherung WIZ ist zur Zeit nicht möglich." },
    // Fonds
    { "10500", "10501", "Ausgabeaufschlag [MINMAX] [GAZAHL1]%." },
    { "10510", "10511", "Depotgebühr [MINMAX] [GAZAHL1]%." },
    { "10512", "10513", "Depotgebühr [MINMAX] [GLZAHL1] Euro." },
    { "10520", "10521", "Anzahl der Fondsshifts [MINMAX] [GAZAHL1] Stück." },
    { "10530", "10531", "Jährlich steuerpflichtiger Anteil [MINMAX] [GAZAHL1]%." },
    { "10540", "10540", "Die Wertentwicklung darf nicht kleiner als der steuerpflichtige Anteil sein." },

    { "11000", "11000", "Keine gültige Pensionskasse." },
    { "11010", "11010", "Bitte Bruttojahresgehalt eingeben." },
    { "11012", "11013", "Bruttojahresgehalt [MINMAX] [GLZAHL1] Euro." },
    { "11014", "11015", "Bruttojahresgehalt nach Umwandlung [MINMAX] [GLZAHL1] Euro." },
    { "11130", "11130", "Es ist keine Pensionskasse nach Paragraph 3.63 Einkommensteuergesetz EStG möglich." },
    { "11134", "11134", "Es ist keine Direktversicherung nach Paragraph 3.63 Einkommensteuergesetz EStG möglich." },
    { "11136", "11136", "Es ist keine Direktzusage-RDV nach Paragraph 3.63 Einkommensteuergesetz EStG möglich." },
    { "11138", "11138", "Es ist keine Unterstützungskasse nach Paragraph 3.63 Einkommensteuergesetz EStG möglich." },
    { "11150", "11150", "Achtung: Der bestehende Altvertrag des Arbeitnehmers wird steuerschädlich." },
    { "11160", "11161", "Paragraph 3 Nr.63 Einkommensteuergesetz EStG: Beitrag Arbeitgeber [MINMAX] [GLZAHL1] Euro." },
    { "11162", "11163", "Paragraph 3 Nr.63 Einkommensteuergesetz EStG: Beitrag Arbeitnehmer [MINMAX] [GLZAHL1] Euro." },
    { "11166", "11166", "Der Prozentsatz der Kapitalentnahme muss zwischen 0% - 30% liegen." },
    { "11168", "11169", "Kapitalentnahme [MINMAX] [GAZAHL1]%." },
    { "11170", "11170", "Eine Kapitalentnahme bei Rentenübergang ist nicht möglich." },
    { "11180", "11180", "Die garantierte Rentensteigerung wurde auf [GAZAHL1]% gesetzt." },
    { "11190", "11190", "Eine Eingabe der Zuzahlung ist nicht möglich." },

    // bAV-Angebot
    { "12002", "12002", "Der Zusagezeitpunkt liegt vor dem Firmeneintritt." },

    { "12010", "12010", "Der Versicherungsbeginn liegt vor Beginn des Zusagezeitpunkts." },
    { "12012", "12012", "Der Firmeneintritt liegt vor dem Geburtstag." },
    { "12014", "12014", "Der Firmeneintritt liegt vor dem Datum der Firmengründung." },
    { "12016", "12016", "Der Bilanzstichtag liegt vor dem Zusagezeitpunkt." },

    { "12020", "12021", "Das Alter bei Firmeneintritt muss [MINMAX] 14 Jahre betragen." },
    { "12022", "12022", "Das Alter zum Zusagezeitpunkt war kleiner als 20 Jahre. Die fiktive Jahresnettoprämie ist nicht berechenbar." },
    { "12024", "12024", "Das steuerliches Mindestbewertungsalter für Rückstellungen ist [MINMAX] [GAZAHL1]!" },
    { "12026", "12026", "Das Ablaufalter der Zusage muss größer als das Alter zum Zusagezeitpunkt sein." },
    { "12028", "12028", "Das Ablaufalter der Zusage muss größer als das Alter bei Versicherungsbeginn sein." },
    { "12030", "12030", "Das zweite Ablaufalter der Zusage muss größer als Alter bei Zusage sein." },
    { "12034", "12035", "Ablaufalter der Zusage [MINMAX] [GAZAHL1] [JAHR]." },
    { "12038", "12039", "Wartezeit ab Firmeneintritt [MINMAX] [GAZAHL1] [JAHR]." },
    { "12040", "12041", "Steuersatz [MINMAX] [GAZAHL1]%." },
    { "12045", "12045", "Das Ablaufalter der Zusage muss größer als das Alter zum Bilanzstichtag sein." },

    { "12050", "12051", "Steigerungsbetrag [MINMAX] [GAZAHL1]%." },
    { "12052", "12053", "Steigerungsbetrag [MINMAX] [GLZAHL1] Euro." },
    { "12054", "12054", "Bei Steigerungen in der Anwartschaft wird bei Invalididtät lebenslange Invalidenrente gesetzt." },
    { "12060", "12061", "Maximale Steigerungsjahre [MINMAX] [GAZAHL1] [JAHR]." },

    { "12070", "12070", "Die Endrente muss größer sein als die Grundrente: [GLZAHL1] Euro." },
    { "12110", "12110", "Als Bezugsgröße für die Witwen-/Witwerrente ist nur die Invalidenrente möglich." },
    { "12120", "12120", "Als Bezugsgröße für die Witwen-/Witwerrente ist nur die Altersrente möglich." },

    { "12124", "12125", "Prozentsatz der Witwen-/Witwerrente [MINMAX] [GAZAHL1]%." },
    { "12160", "12160", "Die Erdienbarkeit ist nicht gegeben." },
    { "12180", "12180", "Beachten Sie die geltende Rechtssprechung / BMF-Schreiben zur Probezeit." },
    { "12190", "12190", "Hinterbliebenenrenten-Empfänger jünger als 20 Jahre, W-Rentenbarwert nicht berechenbar." },
    { "12200", "12200", "Ab Erreichen der Altersgrenze wird die Altersrente gezahlt." },
    { "12210", "12210", "Bei Invalidität wird eine anteilige Altersrente ab Erreichen der Altersgrenze gezahlt." },
    { "12230", "12230", "Bei Invalidität wird eine lebenslange Invaliditätsrente gezahlt." },
    { "12240", "12240", "Zur Zeit sind nur Arbeitgeber-finanzierte Rückdeckungen möglich." },
    { "12245", "12245", "Zur Zeit ist nur Leistungszusage Rente möglich." },
    { "12248", "12248", "Diese Zahlungsweise Rente ist nicht möglich." },
    { "12250", "12250", "Diese Zahlungsweise Beitrag ist nicht möglich." },

    { "12252", "12252", "Das maximale Eintrittsalter für Kinder beträgt 50 Jahre." },
    { "12254", "12254", "Bitte das zu berücksichtigende Endalter der Kinder eingeben." },

    { "12360", "12361", "Kalkulatorischer Zinssatz zur Liquiditätsberechnung [MINMAX] [GAZAHL1]%." },
    { "12400", "12401", "Zinssatz zur Kalkulation der vorschüssigen Zeitrente [MINMAX] [GAZAHL1]%." },
    { "12410", "12411", "Dauer der Zeitrente [MINMAX] [GAZAHL1] [JAHR]." },
    { "12420", "12421", "Höhe der monatlichen Zeitrente [MINMAX] [GLZAHL1] Euro." },
    { "12500", "12501", "Steigerung im Rentenbezug [MINMAX] [GLZAHL1]%." },

    { "14030", "14030", "Die staatliche Zulage wurde gekürzt." },
    { "14066", "14067", "Beitrag bei Einschluss der Dynamik [MINMAX] [GLZAHL1] Euro." },
    { "14082", "14082", "Die Zuzahlung zu Versicherungsbeginn wurde gelöscht." },
    { "14084", "14084", "Keine gültige Vorschlagart." },
    { "14086", "14086", "Bei Riester-Tarifen sind keine Zusatzversicherungen möglich." },

    { "14088", "14088", "Fehlende Beitragsanteile im 1.Versicherungsjahr. Die staatliche Zulage wurde gekürzt." },

    { "15000", "15000", "Bei Versicherungen mit einer beitragsfreien Verlängerungsphase ist der Mindesttodesfallschutz nicht gegeben: Keine Hälftebesteuerung." },
    { "15002", "15002", "Der Ablauf der Versicherung liegt vor dem 62. Lebensjahr: Keine Hälftebesteuerung." },
    { "15003", "15003", "Der Ablauf der Versicherung liegt vor dem 62. Lebensjahr (Berechnungsbasis ist das Geburtsdatum der versicherten Person): Keine Hälftebesteuerung." },
    { "15004", "15004", "Die Versicherungsdauer ist kleiner als 12 Jahre: Keine Hälftebesteuerung." },
    { "15006", "15006", "Der Mindesttodesfallschutz ist nicht erreicht: Keine Hälftebesteuerung." },
    { "15008", "15008", "Der Mindesttodesfallschutz ohne Dynamik ist nicht erreicht: Keine Hälftebesteuerung." },
    { "15010", "15010", "Bei Einschluss der Dynamik ist der Mindesttodesfallschutz nicht gegeben: Keine Hälftebesteuerung." },
    { "15012", "15012", "Bitte die steuerliche Höchstgrenze von 23.712 Euro (bei Zusammenveranlagung 47.424) pro Kalenderjahr beachten." },
    { "15014", "15014", "In die Hauptversicherung fließt weniger als der halbe Beitrag. Zusatzversicherung reduzieren." },
    { "15016", "15016", "Mindesttodesfallschutz ist mit und ohne Dynamik nicht erreicht: Keine Hälftebesteuerung." },

    { "15018", "15018", "Steuerlicher Gestaltungsmissbrauch durch Höhe der Zuzahlung. Zuzahlung maximal 20% der laufenden Beitragssumme." },

    // Kuendigung
    { "15020", "15020", "Der Mindesttodesfallschutz ist nicht erreicht: Keine Hälftebesteuerung bei Kündigung." },

    { "-1", "-1", "" },
  };

  // Konstruktor, um Objekterzeugung zu verbieten: Es sollen nur statische Methoden aufgerufen werden können:
  protected Meldung() {
  }

  /**
   * Remaps a hint number and then delegates to textHF, returning its result: 1 if a table row
   * matched, 0 otherwise. The sign introduced here does not affect the lookup, because textHF
   * compares Math.abs(nr) with the table. The sign only shows up in the number written to
   * vertragsInfo.fehi.FHNr. Unlike the fehler overloads, both values arrive as doubles, so
   * fractional limits are passed without widening.
   */
  public static int hinweis(final int nr, final String fhVar, final double wert1, final double wert2, final String einsetzText, final HVi vertragsInfo) {
    // hw only carries the 1 or 0 from textHF back to the caller.
    int hw = 0;
    int iNrHinweis = 0;
    // Example: nr 5 gives 1005, and 1005 is then the number that textHF searches for and stores.
    if ((0 < nr) && (nr < HINWEIS_GRENZE_1000)) { // Nummern unter 1000 in den Hinweisbereich ab 1000 verschieben
      iNrHinweis = Math.abs(nr) + HINWEIS_GRENZE_1000;
    } else if (HINWEIS_GRENZE_2000 < nr) { // Nummern über 2000 mit negativem Vorzeichen weitergeben
      // Example: nr 4020 gives -4020. textHF finds row 4020/4021 through column 0, writes
      // "mindestens" and takes wert1 as the limit, while fehi.FHNr receives -4020.
      iNrHinweis = -Math.abs(nr);
    } else {
      // Covers zero, negative numbers and the range 1000 to 2000 inclusive. A negative nr passed
      // in here still finds its row through the absolute value and is stored with its sign.
      iNrHinweis = nr;
    }
    // See textHF for which of wert1 and wert2 fills the placeholders for a minimum match and which
    // for a maximum match.
    hw = textHF(iNrHinweis, fhVar, wert1, wert2, einsetzText, vertragsInfo);
    return hw;
  }

  /**
   * Passes the number unchanged, unlike hinweis, so its sign is stored exactly as given. The two
   * int values widen to double for textHF: 18 appears as "18.00" in [GLZAHL1] and as "18" in
   * [GAZAHL1]. The local copy nrFehler does not alter the value.
   */
  public static int fehler(final int nr, final String fhVar, final int wert1, final int wert2, final String einsetzText, final HVi vertragsInfo) {
    int nrFehler = nr;
    final int hw = textHF(nrFehler, fhVar, wert1, wert2, einsetzText, vertragsInfo);
    return hw;
  }

  /**
   * Overload for a whole-number first value and a fractional second value. Only the widening of
   * wert1 to double distinguishes it from the double/double form. It returns 1 or 0 exactly as
   * textHF does.
   */
  static int fehler(final int nr, final String fhVar, final int wert1, final double wert2, final String einsetzText, final HVi vertragsInfo) {
    return textHF(nr, fhVar, wert1, wert2, einsetzText, vertragsInfo);
  }

  /**
   * Mirror of the previous overload: wert2 is widened from int to double, and nothing else
   * differs.
   */
  static int fehler(final int nr, final String fhVar, final double wert1, final int wert2, final String einsetzText, final HVi vertragsInfo) {
    return textHF(nr, fhVar, wert1, wert2, einsetzText, vertragsInfo);
  }

  /**
   * Form that the other fehler overloads reduce to. It returns 1 when the absolute value of nr
   * appears in either number column of fhTxt, and 0 otherwise.
   */
  public static int fehler(final int nr, final String fhVar, final double wert1, final double wert2, final String einsetzText, final HVi vertragsInfo) {
    return textHF(nr, fhVar, wert1, wert2, einsetzText, vertragsInfo);
  }

  /**
   * Variant for a text that arrives as a char array. Every char of the array becomes part of the
   * inserted [TEXT], including any trailing fill characters. A null array throws
   * NullPointerException from the String constructor before any lookup takes place.
   */
  public static int fehler(final int nr, final String fhVar, final int wert1, final int wert2, final char[] einsetzChars, final HVi vertragsInfo) {
    // The String is built from a copy of the array, so later changes to einsetzChars do not alter
    // the stored message.
    final String einsText = new String(einsetzChars);
    return textHF(nr, fhVar, wert1, wert2, einsText, vertragsInfo);
  }

  /**
   * Variant for a variable name given as a char array. The resulting String is stored unchanged in
   * fehi.FHVar and is never inserted into the message text.
   */
  static int fehler(final int nr, final char[] fhChars, final double wert1, final double wert2, final String einsetzText, final HVi vertragsInfo) {
    // A null fhChars throws NullPointerException here, before textHF runs, so fehi keeps its
    // previous contents.
    final String fhVar = new String(fhChars);

    return textHF(nr, fhVar, wert1, wert2, einsetzText, vertragsInfo);
  }

  /**
   * Both the variable name and the inserted text arrive as char arrays and are converted in turn.
   * Neither array may be null.
   */
  static int fehler(final int nr, final char[] fhChars, final double wert1, final double wert2, final char[] einsetzChars, final HVi vertragsInfo) {
    final String fhVar = new String(fhChars);

    // Converted after fhVar, so a null einsetzChars fails only after fhChars has been accepted,
    // but still before textHF writes anything.
    final String einsText = new String(einsetzChars);
    return textHF(nr, fhVar, wert1, wert2, einsText, vertragsInfo);
  }

  /**
   * textHF(...) sucht die Hinweis/Fehlernummer in fhTxt, setzt die Platzhalter ein
   * und schreibt Text, Variable und Nummer in vertragsInfo.fehi.
   *
   * @param nr Hinweis/Fehlernummer
   * @return 1, wenn die Nummer gefunden wurde, sonst 0
   */
  private static int textHF(final long nr, final String fhVar, final double wert1, final double wert2, final String einsetzText, final HVi vertragsInfo) {
    // index keeps the row that matched, and z is the scan position in fhTxt.
    int index = 0, i = 0, z = 0;
    String meldung = null;
    String wert_1 = null;
    String wert_2 = null;
    // gefunden records whether any row matched. min and max record which column matched, and they
    // are never both true, because the loop leaves on the first hit.
    boolean gefunden = false;
    boolean min = false, max = false;
    int FHNr;
    String FHText;

    // Linear scan that stops at the sentinel row whose first column is -1, so that row must stay
    // last. Any earlier row with a non-positive first number would end the scan and hide every row
    // after it. Apart from that, row order only matters for duplicates: 6988 appears twice, and
    // the first occurrence wins. A non-numeric number entry would throw NumberFormatException
    // during the scan.
    for (z = 0; 0 < Long.parseLong(fhTxt[z][0]); z++) { // lese bis Endewert
      // Column 0 is checked first, so single-number rows such as 3000/3000 or 4030/4030 always
      // count as a minimum match, and their [GLZAHL1] comes from wert1.
      if (Long.parseLong(fhTxt[z][0]) == Math.abs(nr)) {
        index = z;
        gefunden = true;
        min = true;
        break;
      }
      // Reached only when column 0 differed, e.g. nr 5001 in row 5000/5001, which yields a maximum
      // match.
      if (Long.parseLong(fhTxt[z][1]) == Math.abs(nr)) {
        index = z;
        gefunden = true;
        max = true;
        break;
      }
    }

    if (gefunden) {
      // The text comes from the matched row. Placeholders are replaced in a fixed order: [MINMAX],
      // [TEXT], [JAHR], the two-decimal numbers and then the whole numbers.
      meldung = fhTxt[index][INDEX_FUER_TEXT];
    }
    else {
      // Fallback for a number found in neither column. min and max stay false, so none of the
      // number placeholders below are applied, and the method returns 0. The fallback text still
      // goes through the [TEXT] and [JAHR] steps, which leave it unchanged because it contains
      // neither placeholder.
      meldung = "Hinweis-/Fehlernummer nicht gefunden";
    }

    // The wording depends only on the column that matched, not on the size of the values.
    if (min) {
      meldung = meldung.replace("[MINMAX]", "mindestens");
    }
    else if (max) {
      meldung = meldung.replace("[MINMAX]", "höchstens");
    }

    // einsetzText must not be null: String.replace throws NullPointerException for a null
    // replacement even when the text contains no [TEXT]. Because the text is inserted before the
    // numbers are filled in, any placeholder inside the inserted text is also replaced later on.
    meldung = meldung.replace("[TEXT]", einsetzText);

    // The plural choice uses the same value that later fills [GAZAHL1]: wert1 for a minimum match
    // and wert2 for a maximum match. Example: nr 6110 with wert1 18 gives "mindestens 18 Jahre",
    // and with wert1 1 it gives "mindestens 1 Jahr". An unmatched number takes the singular
    // branch.
    if (((1 < wert1) && (min)) || ((1 < wert2) && (max))) {
      meldung = meldung.replace("[JAHR]", "Jahre");
    }
    else {
      meldung = meldung.replace("[JAHR]", "Jahr");
    }

    // Two decimals without grouping separators. String.format uses the default locale, so a comma
    // decimal separator, e.g. "1234,50" under a German locale, is turned into a point, giving
    // "1234.50" regardless of the platform setting.
    wert_1 = String.format("%.2f", wert1).replace(',', '.');
    wert_2 = String.format("%.2f", wert2).replace(',', '.');

    // For a minimum match, wert1 is the limit and wert2 the current value. Example: nr 4020 with
    // wert1 50 and wert2 30 gives "mindestens 50.00 Euro. Aktuell 30.00 Euro."
    if (min) {
      meldung = meldung.replace("[GLZAHL1]", wert_1).replace("[GLZAHL2]",wert_2);
    }
    // A maximum match swaps the roles: wert2 is the limit and wert1 the current value. Example: nr
    // 4021 with wert1 3000 and wert2 2500 gives "höchstens 2500.00 Euro. Aktuell 3000.00 Euro."
    if (max) {
      meldung = meldung.replace("[GLZAHL1]", wert_2).replace("[GLZAHL2]",wert_1);
    }

    // Both values are reformatted without decimals for [GAZAHL1] and [GAZAHL2], which the table
    // uses for ages, durations, percentages and counts. Formatter rounds half up, so 17.5 is shown
    // as "18".
    wert_1 = String.format("%.0f", wert1).replace(',', '.');
    wert_2 = String.format("%.0f", wert2).replace(',', '.');

    // Same assignment as for [GLZAHL]: on a minimum match, wert1 fills [GAZAHL1]. Example: nr 6226
    // with wert1 12 gives "Versicherungsdauer mindestens 12 Jahre."
    if (min) {
      meldung = meldung.replace("[GAZAHL1]", wert_1).replace("[GAZAHL2]",wert_2);;
    }
    // On a maximum match, wert2 fills [GAZAHL1]. Example: nr 6153 with wert2 67 gives "Ablaufalter
    // der versicherten Person VP höchstens 67 Jahre."
    if (max) {
      meldung = meldung.replace("[GAZAHL1]", wert_2).replace("[GAZAHL2]",wert_1);;
    }

    FHText = meldung;
    FHNr = (int) nr;

    // Writes into the caller's vertragsInfo.fehi and overwrites the message stored there before,
    // so only the latest message survives. The text is fully built before this point, so a null
    // vertragsInfo or fehi fails only here, after all lookups and formatting.
    vertragsInfo.fehi.FHText = FHText;
    // The variable name is stored verbatim alongside the text, and no placeholder refers to it.
    vertragsInfo.fehi.FHVar = fhVar;
    // Stores nr as it reached textHF, with its sign, narrowed to short. The table numbers go up to
    // 15020, within the short range, and hinweis may make them negative, e.g. -4020.
    vertragsInfo.fehi.FHNr = (short) nr;
    // Returns 1 only when a table row matched. hinweis and every fehler overload hand this value
    // back to their callers unchanged.
    return gefunden ? 1 : 0;
  }
}
