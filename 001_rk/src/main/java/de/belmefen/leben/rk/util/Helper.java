/*
 * Static helper routines for the tariff calculation. They mimic C-style handling of
 * '\0'-terminated char arrays and provide the rounding rules, year and date conversion, and error
 * bookkeeping used by the rest of the program. TAEIN is the main entry: it normalizes the years in
 * the contract record HVe and copies its flags and converted codes into the working record HVi. It
 * then validates three dates, calls PCTARIF to resolve the tariff key and discount, and clears
 * every HVe field that the resolved tariff code hvi.ts.f does not use. TAAUS converts the payment
 * frequency back afterwards. The test marker is written by setzeKzTest and consumed by istTest,
 * and FHANALYSE merges the error state of an HVi into a GLe.
 */
package de.belmefen.leben.rk.util;

import de.belmefen.leben.rk.impl.Meldung;
import de.belmefen.leben.rk.impl.TarifwerkSpezifisch;
import de.belmefen.leben.rk.impl.model.HVi;
import de.belmefen.leben.rk.model.DTa;
import de.belmefen.leben.rk.model.GLe;
import de.belmefen.leben.rk.model.HVe;
import de.belmefen.leben.rk.model.type.BUZKlasse;
import de.belmefen.leben.rk.model.type.EUZKlasse;

/**
 * Pure utility holder: all members are static and the private constructor prevents instances, so
 * callers use Helper.xyz(...) directly.
 */
public final class Helper {
    private Helper() {
    }

    public static double exp(double x) {
        return (double) Math.exp(x);
    }

    public static double log(double x) {
        return (double) Math.log(x);
    }

    public static double floor(double x) {
        return (double) Math.floor(x);
    }

    public static double pow(double basis, double exponent) {
        return (double) Math.pow(basis, exponent);
    }

    /**
     * Uppercases only the ASCII letters a–z and the German umlauts ä, ö and ü. Every other code,
     * such as 'ß', accented letters or digits, is returned unchanged. The comparison routines
     * below depend on exactly this mapping.
     */
    public static int ztoupper(int zeichen) {
        switch (zeichen) {
            case 'a':
                zeichen = 'A';
                break;
            case 'b':
                zeichen = 'B';
                break;
            case 'c':
                zeichen = 'C';
                break;
            case 'd':
                zeichen = 'D';
                break;
            case 'e':
                zeichen = 'E';
                break;
            case 'f':
                zeichen = 'F';
                break;
            case 'g':
                zeichen = 'G';
                break;
            case 'h':
                zeichen = 'H';
                break;
            case 'i':
                zeichen = 'I';
                break;
            case 'j':
                zeichen = 'J';
                break;
            case 'k':
                zeichen = 'K';
                break;
            case 'l':
                zeichen = 'L';
                break;
            case 'm':
                zeichen = 'M';
                break;
            case 'n':
                zeichen = 'N';
                break;
            case 'o':
                zeichen = 'O';
                break;
            case 'p':
                zeichen = 'P';
                break;
            case 'q':
                zeichen = 'Q';
                break;
            case 'r':
                zeichen = 'R';
                break;
            case 's':
                zeichen = 'S';
                break;
            case 't':
                zeichen = 'T';
                break;
            case 'u':
                zeichen = 'U';
                break;
            case 'v':
                zeichen = 'V';
                break;
            case 'w':
                zeichen = 'W';
                break;
            case 'x':
                zeichen = 'X';
                break;
            case 'y':
                zeichen = 'Y';
                break;
            case 'z':
                zeichen = 'Z';
                break;
            case 'ä':
                zeichen = 'Ä';
                break;
            case 'ö':
                zeichen = 'Ö';
                break;
            case 'ü':
                zeichen = 'Ü';
                break;
        }
        // After the switch, zeichen holds either the mapped capital or the untouched input value.
        return zeichen;
    }

    public static int bool2int(boolean wert) {
        int ergebnis = 0;
        ergebnis = wert ? 1 : 0;
        return ergebnis;
    }

    /*****************************************************************************
     * sgn
     *  Vorzeichen von x
     *  negativ: -1
     *  null:     0
     *  positiv:  1
     *
     ******************************************************************************
     ***** Parameter *************************************************************
     *     x  in     primitiv (double)
     *           Zahl, deren Vorzeichen bestimmt werden soll
     ******************************************************************************
     ***** Rückgabewert **********************************************************
     *           double  -1.0, 0.0 oder 1.0
     ******************************************************************************
     ***** private Variable ******************************************************
     *         -
     ******************************************************************************
     * VERWENDET  -
     ****************************************************************************/

    public static double sgn(double x) {
        // Starts at 0 so that an input of exactly 0, and also NaN (which fails both comparisons),
        // yields 0.
        double ergebnis = 0;

        if (x < 0) {
            ergebnis = -1;
        } else if (0 < x) {
            ergebnis = 1;
        }
        return ergebnis;
    }

    /*****************************************************************************
     * min (Minimum zweier Parameter)
     *  gibt das Minimum (logisches UND) der beiden Parameter zurück.
     *
     ******************************************************************************
     ***** Parameter *************************************************************
     *     a  in     primitiv (boolean)
     *           Zahl, auf die Zweiwertigkeit geprüft wird
     ******************************************************************************
     ***** Parameter *************************************************************
     *     b  in     primitiv (boolean)
     *           Zahl, auf die Zweiwertigkeit geprüft wird
     ******************************************************************************
     ***** Rückgabewert **********************************************************
     *           boolean   false bzw. true
     ******************************************************************************
     ***** private Variable ******************************************************
     *         -
     ******************************************************************************
     * VERWENDET  -
     ****************************************************************************/
    public static boolean min(boolean a, boolean b) {
        // Non-short-circuit AND; with primitive arguments both are already evaluated, so the
        // result equals a && b.
        return (a & b);
    }

    /**
     * Commercial rounding to stellen decimals, with halves rounded away from zero. The magnitude
     * is scaled, 0.50000002 is added and the result is floored; the sign is then restored via sgn.
     * Example: ru(2.345, 2) gives 234.5 + 0.50000002, floored to 235, so 2.35, and ru(-2.345, 2)
     * gives -2.35. The tiny surplus over 0.5 absorbs products such as 234.4999999 that binary
     * doubles produce for decimal halves.
     */
    public static double ru(double x, int stellen) {
        double faktor;
        faktor = pot(10, stellen);    /* auf wieviele Nachkommastellen wird gerundet? */

        return sgn(x) * floor(Math.abs(x) * faktor + 0.50000002) / faktor;  /* round-auf */
    }

    /**
     * Rounds every element in place via the scalar ru and returns the same array instance, not a
     * copy.
     */
    public static double[] ru(double[] werte, int stellen) {
        int i = 0;

        for (i = 0; i < werte.length; i++)
            werte[i] = ru(werte[i], stellen);

        return werte;
    }

    /**
     * Rounds the magnitude up to stellen decimals unless the excess is below about 2e-8. Example:
     * aru(2.341, 2) gives 234.1 + 0.99999998, floored to 235, so 2.35. aru(2.34, 2) stays 2.34
     * because 234.0 + 0.99999998 floors to 234. Negative values round away from zero.
     */
    public static double aru(double x, int stellen) {
        double faktor = 0;
        faktor = pot(10, stellen);    /* auf wieviele Nachkommastellen wird gerundet? */

        return sgn(x) * floor(Math.abs(x) * faktor + 0.99999998) / faktor;  /* round-auf */
    }

    /**
     * Truncates toward zero at stellen decimals. The 2e-8 nudge keeps values such as 233.99999999
     * (binary noise for 2.34 * 100) from dropping to 233. Example: abbr(2.349, 2) gives 234.9,
     * floored to 234, so 2.34.
     */
    public static double abbr(double x, int stellen) {
        double faktor = 0;

        faktor = pot(10, stellen);    /* auf wieviele Nachkommastellen wird gerundet? */

        return sgn(x) * floor(Math.abs(x) * faktor + 2e-08) / faktor; /* round-ab */
    }

    // Abbrechen zu einem Vielfachen
    public static double abru(double x, int vielfaches) {
        // Truncates to a whole multiple of vielfaches by truncating the quotient. Example:
        // abru(17, 5) gives abbr(3.4, 0) = 3, times 5, so 15; abru(-17, 5) gives -15.
        return vielfaches * abbr(x / vielfaches, 0);
    }

    public static double pot(double basis, int exponent) {
        return Math.pow(basis, exponent);
    }

    /**
     * C strcpy equivalent. It copies quelle up to its '\0', writes a terminator into ziel and
     * returns the number of copied characters. quelle must contain a '\0', and ziel must hold that
     * many characters plus one, otherwise an ArrayIndexOutOfBoundsException is thrown.
     */
    public static int zstrcpy(char[] ziel, char[] quelle) {
        int i = 0;

        /* zaehle und uebertrage alle Zeichen aus quelle nach ziel */
        while (quelle[i] != '\0') {
            ziel[i] = quelle[i];
            i++;
        }

        /* terminiere ziel */
        ziel[i] = '\0';

        return i;

    }

    /*****************************************************************************
     ***** zstrcmp *************************************************

     ******************************************************************************
     ***** Parameter *************************************************************
     *     str1  eingabe     primitiv (char[])
     *            erster zu vergleichender String

     *     str2  eingabe        primitiv (char[])
     *            zweiter zu vergleichender String

     ******************************************************************************
     ***** Rückgabewert **************************************************************
     *           primitiv (int)
     *           str1 < str2 -> -1
     *           str1 = str2 ->  0
     *           str1 > str2 ->  1
     ******************************************************************************
     ****** private Variablen ********************************************************
     *           primitiv (int)    -
     ******************************************************************************
     * VERWENDET
     ****************************************************************************/
    public static int zstrcmp(char str1[], char str2[]) {
        // Mirrors C strcmp on '\0'-terminated arrays. The loop advances while both characters are
        // equal and neither is the terminator, so i stops at the first exact difference or at a
        // common end.
        int i = 0;


        for (i = 0; (str1[i] != '\0') && (str2[i] != '\0') && (str1[i] == str2[i]); i++)
            ;   // i inkrementieren

        // At a difference, the case-folded characters decide first and the raw codes only break
        // ties. Example: "abc" against "ABD" stops at index 0, where 'a' and 'A' fold equal and
        // 'a' (97) > 'A' (65), so the result is 1. A shorter string sorts first because its '\0'
        // is smaller than any letter.
        if (str1[i] == str2[i])
            return 0;
        else if (ztoupper(str1[i]) < ztoupper(str2[i]) || (ztoupper(str1[i]) == ztoupper(str2[i]) && str1[i] < str2[i]))
            return -1;
        else
            return 1;
    }


    /* Grossbuchstabenvergleich */
    public static int zstricmp(char str1[], char str2[]) {
        // Case-insensitive variant: the loop itself compares folded characters, so "Tarif" and
        // "TARIF" run to the terminator and yield 0.
        int i = 0;

        for (i = 0; str1[i] != '\0' && str2[i] != '\0' && ztoupper(str1[i]) == ztoupper(str2[i]); i++)
            ;   // i inkrementieren

        // Only the folded codes are compared here, so no raw-case tie-break takes place as in
        // zstrcmp.
        if (ztoupper(str1[i]) == ztoupper(str2[i]))
            return 0;
        else if (ztoupper(str1[i]) < ztoupper(str2[i]))
            return -1;
        else
            return 1;

    }

    /* Grossbuchstabenvergleich */
    public static int zstrnicp(char str1[], char str2[], int anzahl) {
        // Compares at most anzahl characters, ignoring case.
        int i = 0;

        // The loop ends at the first folded difference, at the end of either array, or after
        // anzahl matching characters.
        for (i = 0; str1[i] != '\0' && str2[i] != '\0' && i < anzahl && ztoupper(str1[i]) == ztoupper(str2[i]); i++)
            ;   // i inkrementieren

        // Reaching anzahl counts as equality regardless of what follows. Example: "Tarif1" against
        // "TARIF2" with anzahl 5 stops at i = 5 and returns 0. With anzahl 0 the result is always
        // 0.
        if (i == anzahl || ztoupper(str1[i]) == ztoupper(str2[i]))
            return 0;
        else if (ztoupper(str1[i]) < ztoupper(str2[i]))
            return -1;
        else
            return 1;
    }

    /*****************************************************************************
     * leerweg<br>
     * entfernt alle Leerzeichen aus dem nullterminierten Zeichenfeld
     *
     ******************************************************************************
     ***** Parameter *************************************************************
     *     str  eingabe/ausgabe     primitiv (char[])
     *           zu bearbeitender String

     ******************************************************************************
     ***** Rückgabewert **********************************************************
     *           primitiv (int)
     *           Anzahl der entfernten Zeichen
     ****************************************************************************/

    public static int leerweg(char[] str) {
        // Two cursors compact the array in place: lesePos scans every character and schreibPos
        // marks where the next non-blank goes, so schreibPos never overtakes lesePos.
        int lesePos = 0;
        int schreibPos = 0;

        schreibPos = lesePos;

        // The outer loop ends when lesePos reaches the original terminator.
        while (str[lesePos] != '\0') {
            // Skips a run of blanks. Only the space character counts; tabs are kept.
            while (str[lesePos] == ' ')
                lesePos++;     // den Zeiger lesePos hinter die Leerzeichen setzen
            // Trailing blanks leave lesePos on the terminator. The loop must stop here so that the
            // '\0' is not copied and lesePos is not pushed past it.
            if (str[lesePos] == '\0')
                break;
            str[schreibPos++] = str[lesePos++];  // Zeiger inkrementieren
        }

        // Re-terminates the shortened content; characters after the new '\0' are left as they
        // were.
        str[schreibPos] = '\0';   // Den String terminieren

        // Both cursors stop at the old terminator, so their gap equals the number of removed
        // blanks. Example: "a b " ends with lesePos 4 and schreibPos 2, so the result is 2.
        return (lesePos - schreibPos);
    }


    /*****************************************************************************
     * istTest
     *  Statusermittlung
     *
     ******************************************************************************
     ***** Parameter *************************************************************

     ******************************************************************************
     ***** Rückgabewert **********************************************************
     *           boolean  <p>
     *             true: Test
     *             <br>
     *             false: kein Test
     ******************************************************************************
     ***** private Variable ******************************************************
     *         -
     ******************************************************************************
     * VERWENDET  -
     ****************************************************************************/
    public static boolean istTest(DTa ta) {
        // Reads the marker and consumes it, so a second call without a new setzeKzTest returns
        // false.
        int i = 0;
        boolean ergebnis = true;

        // True only if all three date fields hold the exact marker values that setzeKzTest writes
        // when vi.kz.test is set.
        ergebnis = (ta.zertt == -271 && ta.zertm == -314 && ta.zertj == -141) ? true : false;
        // The three fields are cleared unconditionally after the check, which also wipes any
        // non-marker values they held.
        ta.zertt = 0;
        ta.zertm = 0;
        ta.zertj = 0;
        return ergebnis;
    }

    /*****************************************************************************
     * istFehler
     *  prueft, ob ein Fehler vorliegt
     *
     *
     ******************************************************************************
     ***** Parameter *************************************************************
     *     vi  in     primitiv (HVi)
     ******************************************************************************
     ***** Rückgabewert **********************************************************
     *           int  1: Fehler, 0: kein Fehler
     ****************************************************************************/
    public static int istFehler(HVi vi) {
        int i = 0;
        int ergebnis = 0;

        // Only positive error numbers count. Negative numbers, which FHANALYSE treats as a
        // separate class, and 0 yield 0.
        ergebnis = (0 < (vi.fehi.FHNr)) ? 1 : 0;

        return ergebnis;
    }

    /*****************************************************************************
     * stringSet<br>
     * setzt das Zeichenfeld auf den leeren String<br>
     * stop-Zeichen: 0
     *
     *
     ******************************************************************************
     ***** Parameter *************************************************************
     *     feld  eingabe/ausgabe     primitiv (char[])
     *           zu leerendes Zeichenfeld
     ******************************************************************************
     ***** Rückgabewert **********************************************************
     *           primitiv (int)  immer 0
     ******************************************************************************
     ***** private Variable ******************************************************
     *         -
     ******************************************************************************
     * VERWENDET  -
     ****************************************************************************/

    public static int stringSet(char[] feld) {


        // Empties the C-style string by writing the terminator at index 0. The remaining
        // characters stay but are no longer read by the '\0'-based routines; a zero-length array
        // throws.
        feld[0] = '\0';

        return 0;

    }


    /*****************************************************************************
     * ebst<br>
     * liefert das erste Zeichen (= Ebene)
     *
     *
     ******************************************************************************
     ***** Parameter *************************************************************
     *     str  eingabe     primitiv (char[])
     *           zu untersuchender String

     ******************************************************************************
     ***** Rückgabewert **********************************************************
     *           primitiv (char)
     *           erstes Zeichen aus str
     ******************************************************************************
     ***** private Variable ******************************************************
     *         -
     ******************************************************************************
     * VERWENDET  -
     ****************************************************************************/

    public static char ebst(char[] str) {
        // '\0' is the result when the first character is already the terminator.
        char erstes = '\0';

        if (str[0] != '\0') {
            erstes = str[0];
        }

        return erstes;
    }

    /*****************************************************************************
     * setzeKzTest
     *  steuert die Testausgabe
     ******************************************************************************
     ***** Parameter *************************************************************
     *     vi  in     primitiv (HVi)
     *           Beschreibt den Zugriff auf die Eingabe

     *     ta  out     primitiv (DTa)
     *           Datensatz mit den Antragsdaten

     ****************************************************************************/

    public static void setzeKzTest(HVi vi, DTa ta) {
        // Encodes the test flag into the three date fields of the application record so that
        // istTest can detect it later from ta alone.
        if (vi.kz.test) {
            ta.zertt = -271;
            ta.zertm = -314;
            ta.zertj = -141;
        } else {
            // Outside test mode the fields are zeroed, so a later istTest returns false.
            ta.zertt = 0;
            ta.zertm = 0;
            ta.zertj = 0;
        }
    }

    /**
     * Does nothing with str and only returns 0, because a Java String cannot be emptied in place;
     * callers must assign the empty string themselves.
     */
    public static int stringSet(String str) {

        // String wird nicht kopiert!

        return 0;

    }


    /*****************************************************************************
     * ebst<br>
     * liefert das erste Zeichen (= Ebene)
     *
     *
     ******************************************************************************
     ***** Parameter *************************************************************
     *     str  eingabe     String
     *           zu untersuchender String

     ******************************************************************************
     ***** Rückgabewert **********************************************************
     *           primitiv (char)
     *           erstes Zeichen aus str, '\0' bei null oder leerem String
     ******************************************************************************
     ***** private Variable ******************************************************
     *         -
     ******************************************************************************
     * VERWENDET  -
     ****************************************************************************/

    public static char ebst(String str) {

        char erstes = '\0';

        // null and "" both fall back to '\0', unlike the char[] overload, which has no null check.
        if (str != null && 0 < str.length()) {
            erstes = str.charAt(0);
        }

        return erstes;
    }

    /*****************************************************************************
     * zstricmp<br>
     * macht den Opertor strcmpi hinfaellig
     *
     *
     ******************************************************************************
     ***** Parameter *************************************************************
     *     str1  eingabe     String

     *     str2  eingabe     String

     ******************************************************************************
     ***** Rückgabewert **********************************************************
     *           primitiv (int)
     *           gibt 0 zurueck, wenn die Strings gleich sind
     *           bei ungleichen Strings < bzw. > 0
     ******************************************************************************
     ***** private Variable ******************************************************
     *         -
     ******************************************************************************
     * VERWENDET  -
     ****************************************************************************/

    public static int zstricmp(String str1, String str2) {
        int i = 0;

        // Delegates to String.compareToIgnoreCase, so the result is the difference of the first
        // differing characters after case folding, not only -1, 0 or 1. A null str1 throws a
        // NullPointerException.
        return str1.compareToIgnoreCase(str2);
    }

    /* Grossbuchstabenvergleich; liefert 0 auch dann, wenn ein Parameter null ist */
    public static int zstricmp(char[] feld, String str) {
        // Compares a '\0'-terminated array with a String, ignoring case. The result is 0 for
        // equal, 1 for any mismatch (never negative), and also 0 when either argument is null.
        int ergebnis = 0;
        int feldLaenge = 0;
        int strLaenge = 0;
        int pos = 0;

        // When either argument is null, ergebnis keeps its initial 0 and the method reports a
        // match.
        if (feld != null && str != null) {
            feldLaenge = feld.length;   // Laenge des char-Feldes
            strLaenge = str.length();   // Laenge des String
            pos = 0;

            while (pos < feldLaenge && feld[pos] != '\0') pos++; // Zaehler nach vorne stellen
            // The logical length of the array is the index of its first '\0', or the full array
            // length if it has none.
            int ende = pos;        // Position der Terminierung im String

            // Different logical lengths mismatch at once. Example: "ABC\0xx" against "abc" gives
            // ende 3, which equals the string length, and folds equal, so the result is 0.
            if (ende == strLaenge)       // Wenn die Laenge uebereinstimmen: Zeichen fuer Zeichen vergleichen
            {
                // Each position is folded with ztoupper, so only a–z and ä, ö, ü match across
                // case.
                for (pos = 0; pos < ende; pos++)   // Schleife durch alle Zeichen
                    if (ztoupper(feld[pos]) != ztoupper(str.charAt(pos))) return 1;

                // All characters matched, so ergebnis is still 0.
                return ergebnis;   // Die darin befindlichen Strings sind gleich
            }
            // ungleiche Laenge
            ergebnis = 1;
        }
        return ergebnis;
    }

    /**
     * Strings are immutable, so the cleaned copy is returned. Callers must store it themselves.
     */
    public static String leerweg(String str) {
        // Returns a new string with every space character removed; other whitespace stays and a
        // null input throws. Because strings are immutable, this overload has no removed-character
        // count, unlike the char[] version.
        return str.replace(" ", "");
    }

    /**
     * Imitates a C sprintf with a single %d: the first "%d" in maske is replaced by the decimal
     * text of wert, and the result is copied into feld starting at index 0.
     */
    public static void sprintf1(char[] feld, String maske, Integer wert) {
        // replaceFirst treats "%d" as a regex, which matches the literal two characters. If maske
        // has no "%d", the mask is copied unchanged.
        char[] zeichen = (maske.replaceFirst("%d", wert.toString())).toCharArray();

        // No '\0' is appended and old characters after the copied text remain. feld must be at
        // least as long as the formatted text, otherwise an ArrayIndexOutOfBoundsException is
        // thrown.
        for (int i = 0; i < zeichen.length; i++)
            feld[i] = zeichen[i];
    }


    /*****************************************************************************
     * sprintf2<br>
     * spielt sprintf-Aufruf
     *
     *
     ******************************************************************************
     ***** Parameter *************************************************************
     *     feld  out         primitiv (char[])
     *           Ausgabe

     *     maske   in         primitiv (String)
     *           Maske (wird nicht ausgewertet)

     *     wert  in         primitiv (String)
     *           Parameter, wird unveraendert nach feld kopiert

     ****************************************************************************/


    public static void sprintf2(char[] feld, String maske, String wert) {
        // maske is ignored; the value alone is copied as if the mask were a single %s.
        char[] zeichen = wert.toCharArray();              // Parameter: eindeutiger String

        for (int i = 0; i < zeichen.length; i++)
            feld[i] = zeichen[i];
    }


    /**
     * Like sprintf1 with two %d placeholders: the first "%d" receives wert1 and the next remaining
     * one receives wert2, in order. Example: maske "%d/%d" with 3 and 12 writes "3/12" into feld.
     */
    public static void sprintf3(char[] feld, String maske, Integer wert1, Integer wert2) {
        String test = maske.replaceFirst("%d", wert1.toString()).replaceFirst("%d", wert2.toString());
        char[] zeichen = test.toCharArray();

        for (int i = 0; i < zeichen.length; i++)
            feld[i] = zeichen[i];
    }


    /**
     * Fills two %s placeholders in order and returns a new String instead of writing into an
     * array.
     */
    public static String sprintf4(String maske, char[] wert1, char[] wert2) {
        // String.valueOf(char[]) takes the whole array, including any '\0' and the characters
        // after it, not only the C-string content.
        String outString = maske.replaceFirst("%s", String.valueOf(wert1)).replaceFirst("%s", String.valueOf(wert2));
        return outString;
    }


    /**
     * Packs a date into one long that sorts chronologically, using 31 slots per month and 372 = 12
     * * 31 per year. Example: 15.3.2020 gives 2020 * 372 + 3 * 31 + 15 = 751548.
     */
    public static long datelong(int tag, int monat, int jahr) {
        long ergebnis = 0;
        ergebnis = 0;
        // Any non-positive part yields 0, so 0 doubles as the "no date" value. Days and months are
        // not otherwise range-checked.
        if (jahr > 0 && monat > 0 && tag > 0) {
            // Long casts keep large years from overflowing int before the addition. Since the day
            // is at most 31, 31.12. of one year (offset 403) still sorts below 1.1. of the next
            // (offset 404).
            ergebnis = ((long) jahr * 372) + ((long) monat * 31) + ((long) tag);
        }
        return ergebnis;
    }

    /*****************************************************************************
     * jahr2zu4 (bildet aus 2-st. Jahr 4-st. Jahr)
     *   11-1911 bis 99-1999, 01-2001 bis 10-2010
     *
     ******************************************************************************
     ***** Parameter *************************************************************
     *     jahr (primitive uebergabe)
     *           2-st. Jahr
     ******************************************************************************
     ***** Rückgabewert **********************************************************
     *     int vierstelliges Jahr
     ****************************************************************************/
    public static int jahr2zu4(int jahr) {
        // Maps two-digit years into the window 1911..2010.
        int ergebnis = 0;

        // umgerechnet werden nur Werte von 1 bis 99,
        // alle anderen Werte werden unveraendert zurueckgegeben.

        if (0 < jahr && jahr < 100) {
            // Shifting by 1889 before taking mod 100 and adding 1911 afterwards rotates the
            // window. Examples: 11 gives 1900 % 100 = 0, plus 1911, so 1911; 99 gives 1999; 5
            // gives 1894 % 100 = 94, plus 1911, so 2005; 10 gives 2010. The input 0 is outside the
            // range and stays 0.
            ergebnis = ((jahr + 1900 - 11) % 100) + 1900 + 11;
            return ergebnis;
        }

        else
            return jahr;

    }

    /**
     * Unlike jahr2zu4, this has no window shift: (jahr + 1900) % 100 equals jahr for 1..99, so the
     * result is simply 1901..1999.
     */
    public static int gj2zu4(int jahr) {
        int ergebnis = 0;

        // umgerechnet werden nur Werte von 1 bis 99,
        // alle anderen Werte werden unveraendert zurueckgegeben.

        if (0 < (jahr) && (jahr) < 100) {
            ergebnis = ((jahr + 1900) % 100) + 1900;
            return ergebnis;
        } else
            return jahr;

    }


    /*****************************************************************************
     * istWertIn
     *     prueft, ob der Parameter wert in der Liste liste enthalten ist
     *
     ******************************************************************************
     ***** Parameter *************************************************************
     *     wert   in     primitiv (double)
     *     liste  in     primitiv (double...)

     ******************************************************************************
     ***** Rückgabewert **********************************************************
     *           boolean
     ****************************************************************************/
    public static boolean istWertIn(double wert, double... liste) {
        // Exact double equality. Values that differ by rounding noise do not match, and an empty
        // list returns false.
        for (double nW : liste) {
            if (wert == nW)
                return true;
        }

        return false;
    }

    /**
     * A missing (null) table reads as 0. An index outside the bounds of an existing table still
     * throws.
     */
    public static double leseFeld(double[] fp, int i) {
        if (fp == null) return 0;
        return fp[i];
    }

    public static double leseFeld(double[][] fp, int i, int j) {
        if (fp == null) return 0;
        return fp[i][j];
    }

    public static double leseFeld(double[][][] fp, int i, int j, int k) {
        if (fp == null) return 0;
        return fp[i][j][k];
    }
    /**
     * Merges the error from hvi.fehi into the GLe accumulator. The else-if belongs to the inner
     * if, so nothing changes once gle.FHNr1 is positive. A positive new error replaces 0 or a
     * negative entry. A negative entry (marked "Auf/Abfehler") is taken only when gle.FHNr1 is
     * exactly 0, so the first negative entry is kept. The number is narrowed to short.
     */
    public static int FHANALYSE(GLe gle, HVi hvi) {
        /* Hoechste Fehlernummer kumulieren */
        if (0 >= gle.FHNr1)
            if (0 < hvi.fehi.FHNr) {
                /* Neuer Fehler */
                gle.FHNr1 = (short) hvi.fehi.FHNr;
                // Number, text and variable are always copied together, so the three GLe fields
                // describe the same message.
                gle.FHText1 = hvi.fehi.FHText;
                gle.FHVar1 = hvi.fehi.FHVar;
            } else if (gle.FHNr1 >= 0 && hvi.fehi.FHNr < 0) {
                /* kumuliere Auf/Abfehler */
                gle.FHNr1 = (short) hvi.fehi.FHNr;
                gle.FHText1 = hvi.fehi.FHText;
                gle.FHVar1 = hvi.fehi.FHVar;
            }

        // The result reflects the accumulated state, not only the current hvi; negative entries
        // alone yield 0.
        if (0 < gle.FHNr1) {
            return 1;
        } // 1: Fehler
        else {
            return 0;
        }
    }
    /* === Anfang ========================================================= */
    /* input: HVe  Datensatz Vertrag
       Uebernimmt die Eingabedaten nach hvi und bereinigt den Datensatz
       je nach Tarifkennung.
       Rueckgabe: 1 bei fehlerhaftem Datum, sonst 0
    *********************************************************/

    public static int TAEIN(HVe hve, HVi hvi) {
        // date holds the UMWA.umwaDATUM result first and is later reused as the flag that decides
        // whether tges is kept.
        long date = 0;

        // The years are widened to four digits before the date checks below, so umwaDATUM sees
        // full years. The birth year uses the 1911..2010 window, the other two years the plain
        // 19xx mapping.
        hve.bj = (short) jahr2zu4(hve.bj);
        hve.gj = (short) gj2zu4(hve.gj);
        hve.gjmp = (short) gj2zu4(hve.gjmp);

        /* Kennzeichen */
        hvi.kz.rzv = hve.rzvkz;
        // The HVe indicator flags are copied one to one into hvi.kz, where the tariff-code
        // switches below and other HVi users read them.
        hvi.kz.buz = hve.buzkz;
        hvi.kz.dyn = hve.dynkz;
        hvi.kz.tarifbz = hve.tarifbz;
        hvi.kz.uzv = hve.uzvkz;
        hvi.kz.waz = hve.wazkz;
        hvi.kz.wiz = hve.wizkz;
        hvi.kz.zuz1 = hve.zuz1kz;
        if (hve.wizart) hvi.art.wiz = 1;
        else hvi.art.wiz = 0;
        // Enumerated input codes are translated into the internal representation by the conversion
        // helpers. Both zw and zwrt go through umwaZW, and TAAUS later converts zwrt back.
        hvi.var.bzklasse = BUZKlasse.umwaBUZKL(hve.BUZKlasse);
        hvi.var.ezklasse = EUZKlasse.umwaEUZKL(hve.EUZKlasse);
        hvi.art.dyn = UMWA.umwaDYNART(hve.dynart);
        hvi.art.gw = UMWA.umwaGW(hve.gwart);
        hvi.art.gwbz = UMWA.umwaGWBZ(hve.gwbzart);
        hvi.art.gwrz = UMWA.umwaGWRZ(hve.gwrzart);
        hvi.art.gwrzmp = UMWA.umwaGWRZMP(hve.gwrzmpart);
        hvi.art.rbasis = UMWA.umwaRBASIS(hve.rbasisart);
        hvi.art.rgw = UMWA.umwaRGW(hve.rgwart);
        hvi.art.todrbez = UMWA.umwaTODRBEZ(hve.todrbezart);
        hvi.var.ge = UMWA.umwaGE(hve.ge);
        hvi.var.gemp = UMWA.umwaGE(hve.gemp);
        hvi.var.zw = UMWA.umwaZW(hve.zw);
        hvi.var.zwrt = UMWA.umwaZW(hve.zwrt);
        hvi.var.zuzahl = hve.zuzahl1;
        /* BERATUNGSMODELL */
        hvi.ts.brm = UMWA.umwaBERATUNGSMODELL(hve.brm);


        /* Datum */
        date = UMWA.umwaDATUM(1, hve.bm, hve.bj);
        // The birth date is checked with day fixed at 1, so only its month and year can fail.
        // Results 1, 2 and 3 name the day, month or year field in error 2030 and abort with 1; any
        // other non-zero result is not treated as an error here.
        if (date != 0) {
            if (date == 1) {
                Meldung.fehler(2030, "bt", -1, -1, "", hvi);
                return 1;
            } else if (date == 2) {
                Meldung.fehler(2030, "bm", -1, -1, "", hvi);
                return 1;
            } else if (date == 3) {
                Meldung.fehler(2030, "bj", -1, -1, "", hvi);
                return 1;
            }
        }
        // Same check for the gt/gm/gj date; any failure reports the offending field and stops
        // before the tariff is resolved.
        date = UMWA.umwaDATUM(hve.gt, hve.gm, hve.gj);
        if (date != 0) {
            if (date == 1) {
                Meldung.fehler(2030, "gt", -1, -1, "", hvi);
                return 1;
            } else if (date == 2) {
                Meldung.fehler(2030, "gm", -1, -1, "", hvi);
                return 1;
            } else if (date == 3) {
                Meldung.fehler(2030, "gj", -1, -1, "", hvi);
                return 1;
            }
        }
        // Same check for the gtmp/gmmp/gjmp date. This runs before the tariff switch below may
        // zero these fields.
        date = UMWA.umwaDATUM(hve.gtmp, hve.gmmp, hve.gjmp);
        if (date != 0) {
            if (date == 1) {
                Meldung.fehler(2030, "gtmp", -1, -1, "", hvi);
                return 1;
            } else if (date == 2) {
                Meldung.fehler(2030, "gmmp", -1, -1, "", hvi);
                return 1;
            } else if (date == 3) {
                Meldung.fehler(2030, "gjmp", -1, -1, "", hvi);
                return 1;
            }
        }

        /* sofern Rechentest, Nettopraemie ermitteln */
        if (hvi.kz.test) {
            // In test mode with a positive sum, rzw is derived from vs per payment. Example: vs
            // 1200 with zwrt 12 gives rzw 100.00, rounded to 2 places. With no positive zwrt the
            // whole vs is taken.
            if ((0.0 < hve.vs)) {
                if (0 < hvi.var.zwrt)
                    hve.rzw = ru(hve.vs / hvi.var.zwrt, 2);
                else
                    hve.rzw = hve.vs;

            }
        }

        /* Tarifschluessel rechnen + Rabatt rechnen */
        PCTARIF(hve, hvi);

        // The switches from here on depend on the tariff code hvi.ts.f and run after PCTARIF. Each
        // one clears the HVe inputs that the code does not use. prwiz is kept for 510/515 only
        // when the wiz flag is set, and is always kept for 805/806.
        switch (hvi.ts.f) {
            case 510:
            case 515:
                if (hvi.kz.wiz) break;
                hve.prwiz = 0;
                break;
            case 805:
            case 806:
                break;
            default:
                hve.prwiz = 0;
                break;
        }

        // endx and nges are cleared only for the listed codes and are left untouched for all
        // others.
        switch (hvi.ts.f) {
            case 750:
            case 751:
            case 41:
            case 50:
            case 805:
            case 806:
                hve.endx = 0;
                hve.nges = 0;
                break;
            default:
                break;
        }

        // 250/450 keep all of these fields, 510/515 drop todschmp unless wiz is set, and 805/806
        // drop only todschmp. Every other code also clears xmp and the gtmp/gmmp/gjmp date.
        switch (hvi.ts.f) {
            case 250:
            case 450:
                break;
            case 510:
            case 515:
                if (!hvi.kz.wiz) hve.todschmp = 0;
                break;
            case 805:
            case 806:
                hve.todschmp = 0;
                break;
            default: {
                hve.xmp = 0;
                hve.todschmp = 0.0;
                hve.gjmp = (short) 0;
                hve.gtmp = (short) 0;
                hve.gmmp = (short) 0;
            }
            break;
        }

        // The listed codes work from the periodic amount rzw rather than the sum vs, so vs is
        // converted when needed and then cleared.
        switch (hvi.ts.f) {
            case 294:
            case 295:
            case 296:
            case 500:
            case 510:
            case 515:
            case 520:
            case 521:
            case 530:
            case 531:
            case 750:
            case 751:
            case 805:
            case 806:

                // rzw is only derived when no positive value was entered or set by the test branch
                // above. Here it is not rounded: vs 1000 with zwrt 12 gives 83.333...
                if (hve.rzw <= 0.0 && 0 < hvi.var.zwrt)
                    hve.rzw = hve.vs / hvi.var.zwrt;
                hve.vs = 0.0;
                break;
            // All other codes keep vs and drop rzw and delta.
            default: {
                hve.rzw = 0.0;
                hve.delta = 0.0;
                break;
            }
        }

        // kaen survives only for the listed codes, including 535, which the rzw switch above does
        // not list.
        switch (hvi.ts.f) {
            case 294:
            case 295:
            case 296:
            case 500:
            case 510:
            case 515:
            case 520:
            case 521:
            case 530:
            case 531:
            case 535:

                break;
            default: {
                hve.kaen = 0.0;
                break;
            }
        }

        // nk is kept only for code 410.
        switch (hvi.ts.f) {
            case 410:
                break;
            default: {
                hve.nk = 0;
                break;
            }
        }

        // todsch is kept only for the listed codes; every other code clears it.
        switch (hvi.ts.f) {
            case 41:
            case 200:
            case 250:
            case 400:
            case 410:
            case 450:
            case 460:
                break;
            default: {
                hve.todsch = 0.0;
                break;
            }
        }

        /* Abgekuerzte Vertragslaufzeit */
        switch (hvi.ts.f) {
            // date = 1 marks the codes that keep tges, and code 410 keeps it only when
            // hvi.art.version is 2. For other codes date still holds the last umwaDATUM result,
            // which is 0 unless that call returned a value other than 1 to 3.
            case 200:
            case 250:
            case 294:
            case 295:
            case 296:
            case 400:
            case 450:
            case 510:
            case 515:
            case 520:
            case 521:
            case 530:
            case 531:
            case 535:
                date = 1;
                break;

            case 410:
                if (hvi.art.version == 2) date = 1;
                break;
        }

        // tges is cleared for every code that did not set the flag above.
        if (date == 0) hve.tges = 0;

        // g is kept only for the codes listed as "nicht loeschen"; the default branch clears it
        // for all other codes.
        switch (hvi.ts.f) {
            default:  /* andere    */
                hve.g = 0;
                break;

            /* nicht loeschen */
            case 287:
            case 294:
            case 295:
            case 296:
            case 510:
            case 515:
            case 520:
            case 521:
            case 530:
            case 531:
            case 535:
            case 805:
            case 806:
                break;
        } /* g */

        switch (hvi.ts.f) {
            case 805:
            case 806:
                // Codes 805/806 force the internal payment frequency to 5 and write the matching
                // external code back into hve.zw, overriding the entered value.
                hvi.var.zw = 5;
                hve.zw = UMWZ.umwzZW(hvi.var.zw, hve.zw);
                break;
            default:
                break;
        }


        // 0 means the dates were accepted. A tariff-lookup failure is reported by PCTARIF through
        // Meldung, not through this return value.
        return 0;
    }


    /**
     * Resolves the entered tariff key and optional discount into hvi.ts. Returns 3000 if the key
     * was not found, else 0.
     */
    public static int PCTARIF(HVe hve, HVi hvi) {


        int gefunden;
        int pctarifFehler = 0;

        // gefunden stays 0 when Tarif is empty, so an empty key leads to the not-found path below.
        gefunden = 0;
        /* eingegebenen Tarifschluessel pruefen */
        if (ebst(hve.Tarif) != 0 || ebst(hve.Tarif) == '_') {
            // The key is resolved only when Tarif has a first character, which also covers a
            // leading '_'.
            gefunden = TarifwerkSpezifisch.tarifschluessel(hve.Tarif, hvi, hve.tarifbz);
            /* Rabatt ueberpruefen */
            if (ebst(hve.TSRAB) != 0) {
                // Blanks are stripped from the discount key and surrounding whitespace is trimmed.
                // The result is stored back because String methods return new strings.
                hve.TSRAB = leerweg(hve.TSRAB);
                hve.TSRAB = hve.TSRAB.trim();

                // The discount is reset before the lookup, so a value from an earlier call cannot
                // carry over if tarifrabatt sets nothing.
                hvi.ts.rab = 0;
                TarifwerkSpezifisch.tarifrabatt(hve.TSRAB, hve.vs, hvi.ts);
            }
        }

        if (gefunden == 0) {
            pctarifFehler = 3000;
            // The error message is issued only when hvi.ts.modell is not positive, but 3000 is
            // returned either way.
            if (hvi.ts.modell <= 0) {
                Meldung.fehler(3000, "Tarif", -1, -1, "", hvi);
            }
        }

        return pctarifFehler;
    }

    /**
     * Counterpart to the input conversion in TAEIN: after the calculation, the internal zwrt is
     * turned back into the external code, and the current hve.zwrt is passed as the second
     * argument.
     */
    static public void TAAUS(HVe hve, HVi hvi) {
        hve.zwrt = UMWZ.umwzZW(hvi.var.zwrt, hve.zwrt);
    }

}
