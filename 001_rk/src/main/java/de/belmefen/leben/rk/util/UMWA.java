package de.belmefen.leben.rk.util;

import de.belmefen.leben.rk.model.GLe;
import de.belmefen.leben.rk.model.type.BUZKlasse;
import de.belmefen.leben.rk.model.type.EUZKlasse;

/**
 * Diese Klasse stellt Methoden zur Umwandlung von Kennzeichen-Zeichen in Systemdatentypen bereit.
 * Input: Character
 * Output: Integer, boolean...
 *
 * Ein Character ist das einzelne Zeichen.
 * Ein String ist eine Gruppe von Zeichen.
 */

public final class UMWA {
    // private Konkstruktor, so daß kein Objekt von der Klasse erzeugt werden kann.
    private UMWA () {}

    /**
     * Anbietercode
     *
     * @param TR Eingabe
     * @return Eingabe, falls gültig, sonst -1
     */

    public static int umwaANBIETER(char TR) {
        // Accepts the letter in either case, the digit, or the raw code. Only 0, 2 and 6 can
        // result, and everything else gives -1.
        int BART = 0;
        switch (TR) {

            case '0':
            case 'v':
            case 'V':
            case (char) 0:
                BART = 0;
                break;

            case 's':
            case 'S':
            case (char) 2:
            case '2':
                BART = 2;
                break;

            case 'f':
            case 'F':
            case (char) 6:
            case '6':
                BART = 6;
                break;

            default:
                return -1;

        }
        return BART;
    }

    /**
     * BEHERR
     *
     * @param TR Eingabe
     * @return Eingabe, falls gültig, sonst -1
     */

    public static int umwaBEHERR(char TR) {
        // Letters 'a' to 'e', digits '1' to '5' and codes 1 to 5 map to 1 to 5. Anything else
        // gives -1.
        int AB = 0;
        switch (TR) {

            case 'a':
            case 'A':
            case (char) 1:
            case '1':
                AB = 1;
                break;

            case 'b':
            case 'B':
            case (char) 2:
            case '2':
                AB = 2;
                break;

            case 'c':
            case 'C':
            case (char) 3:
            case '3':
                AB = 3;
                break;

            case 'd':
            case 'D':
            case (char) 4:
            case '4':
                AB = 4;
                break;

            case 'e':
            case 'E':
            case (char) 5:
            case '5':
                AB = 5;
                break;

            default:
                return -1;
        }
        return AB;
    }

    /**
     * BUZKL
     *
     * @param TR Eingabe
     * @return Eingabe, falls gültig, sonst -1
     **/

    public static int umwaBUZKL(String TR) {
        return BUZKlasse.umwaBUZKL(TR);
    }

    /**
     * CINV
     *
     * @param TR Eingabe
     * @return Eingabe, falls gültig, sonst -1
     */

    public static int umwaCINV(char TR) {
        // Only 1 and 2 can result. '0' and code 0 are not accepted and give -1.
        int PR = 0;
        switch (TR) {

            case 'a':
            case 'A':
            case (char) 1:
            case '1':
                PR = 1;
                break; // Anfrage

            case 'i':
            case 'I':
            case (char) 2:
            case '2':
                PR = 2;
                break; // Invers

            default:
                return -1;
        }
        return PR;
    }

    /**
     * DATUM (CS_DATUM)
     *
     * vorsicht:ab [1582-10-15] gilt der gregorianische Kalender.Vorher der julianische
     *
     * @param TG Day
     * @param TM Month
     * @param TJ Year
     * @return Datum als jjjjmmtt, 0 bei nicht positiver Eingabe,
     *         sonst Fehlercode 1 (Tag), 2 (Monat) oder 3 (Jahr)
     */

    public static long umwaDATUM(int TG, int TM, int TJ) {
        long DAT = 0;
        int BISNULL = 0;
        int B = 0;

        // The table is built fresh on every call, so the leap-day added to February below never
        // carries over to a later call. The month is tested for 1 to 12 before the day, so TMT is
        // only indexed 0 to 11. The year is tested last, so 31.4.1800 returns 1 (day), not 3
        // (year).
        int[] TMT = {  /* Tabelle der Tage je Monat */
                31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31
        };

        // A non-positive day, month or year returns 0 before any check. Valid results are at least
        // 10101 (year 1, month 1, day 1), so they never collide with 0 or with the error codes 1
        // to 3.
        if ((TG <= BISNULL) || (TM <= BISNULL) || (TJ <= BISNULL))
            return DAT;
        else {
            // Test auf Schaltjahr
            int SCHALT;
            // Years up to 1582 use the every-fourth-year rule. Two-digit years fall into this
            // branch too, so year 24 counts as a leap year and 29.2.24 is accepted.
            if (TJ <= 1582) {       // julianisch
                SCHALT = (TJ % 4 == 0) ? 1 : 0;
            } else {              // gregorianisch
                // Formel für Schaltjahr:
                // teilbar durch 400
                // oder nicht teilbar durch 100 und teilbar durch 4
                boolean is400 = (TJ % 400 == 0);
                boolean is100notDivi = (TJ % 100 != 0);
                boolean is4divi = (TJ % 4 == 0);
                // Example: 2000 is a leap year through the 400 rule. 1900 is divisible by 100 but
                // not by 400, so February keeps 28 days and 29.2.1900 returns 1.
                if (is400) {
                    SCHALT = 1;
                    // Jahr ist durch 400 teilbar
                } else {
                    if (is100notDivi && is4divi) {
                        SCHALT = 1;
                        // Jahr ist nicht durch 100 aber
                        // durch 4 teilbar
                    } else {
                        SCHALT = 0;
                        // kein Schaltjahr
                    }
                }
            }

            // Februar im Schaltjahr
            TMT[1] = TMT[1] + SCHALT;
        }

        // Zu Monat muss gehören (1-12)
        if ((TM <= 0) || (TM > 12))
            return (2);
            // Tagezahl muss zum Monat passen (1-...)
        else if ((TG <= 0) || (TG > TMT[TM - 1]))
            return (1);
            // Das Jahr ist schlecht
        else if ((TJ > 99 && TJ < 1900) || (TJ > 2099))
            // erlaubt sind zweistellige Jahre und Jahre von 1900 bis 2099
        {
            // das Datum hat ein falsches Jahr-Format
            return (3);
        }

        if (DAT == 0 && 0 < B) {
            B = B - TG;
            int k = 0;
            do {
                B = B - TMT[k++];
            } while (0 < B);
        }

        for (int i = 0; i < TM - 1; i++)
            B = B + TMT[i];

        // Tage + Monat (Tagezahl des Jahres)
        int tagDesJahres = B + TG;

        if (0 < TJ) {
            // Example: day 29, month 2, year 2024 gives 20240000 + 200 + 29 = 20240229. A
            // two-digit year 24 gives 240229, and the year range check only lets 1 to 99 and 1900
            // to 2099 get here.
            DAT = 10000L * TJ;   /* Datum: jjjjmmtt */
            DAT = DAT + 100L * TM;
            DAT = DAT + TG;
        }
        return DAT;
    }

    /**
     * DYNART
     *
     * @param TR Eingabe
     * @return Eingabe, falls gültig, sonst -1
     */

    public static int umwaDYNART(char TR) {
        int DM = 0; // DYNART
        // No letter forms exist here, only the digit or its raw code from 1 to 4.
        switch (TR) {
            case '1':
            case (char) 1:
                DM = 1;
                break;
            case '2':
            case (char) 2:
                DM = 2;
                break;
            case '3':
            case (char) 3:
                DM = 3;
                break;
            case '4':
            case (char) 4:
                DM = 4;
                break;
            default:
                return -1;
        }

        return DM;
    }

    /**
     * EUZKL
     *
     * @param TR Eingabe
     * @return Eingabe, falls gültig, sonst -1
     */

    public static int umwaEUZKL(String TR) {
        return EUZKlasse.umwaEUZKL(TR);
    }

    /**
     * FAMART
     *
     * @param TR Eingabe
     * @return Eingabe, falls gültig, sonst -1
     */

    public static int umwaFAMART(char TR) {
        int FM = 0; // FAMART
        switch (TR) {

            // Note that 'v' maps to 1 and 'n' maps to 0, so the letter order differs from the
            // digit order.
            case 'v':
            case 'V':
            case (char) 1:
            case '1':
                FM = 1;
                break;

            case 'n':
            case 'N':
            case (char) 0:
            case '0':
                FM = 0;
                break;

            default:
                return -1;
        }
        return FM;
    }

    /**
     * FINANZZIEL
     *
     * @param TR Eingabe
     * @return Eingabe, falls gültig, sonst 0
     */

    public static int umwaFINANZZIEL(char TR) {
        int RM = 0; // FINANZZIEL
        switch (TR) {

            case '1':
            case (char) 1:
            case 'p':
            case 'P':
                RM = 1;
                break;
            case '2':
            case (char) 2:
            case 't':
            case 'T':
                RM = 2;
                break;
            default:
                // The fallback here is 0 instead of -1. It still differs from the valid results 1
                // and 2.
                return 0;
        }
        return RM;
    }

    /**
     * GE
     *
     * @param TR Eingabe
     * @return Eingabe, falls gültig, sonst -1
     */

    public static int umwaGE(char TR) {
        int GE = 0; // GE
        switch (TR) {

            // Two letter pairs map to each value: 'w' and 'f' give 0, 'm' and 'h' give 1.
            case '0':
            case 'w':
            case 'W':
            case (char) 0:
            case 'F':
            case 'f':
                GE = 0;
                break;

            case '1':
            case (char) 1:
            case 'm':
            case 'M':
            case 'h':
            case 'H':
                GE = 1;
                break;

            default:
                return -1;
        }
        return GE; // GE

    }

    /**
     * GW
     *
     * @param TR Eingabe
     * @return Eingabe, falls gültig, sonst -1
     */

    public static int umwaGW(char TR) {
        int GW = 0; // GW
        switch (TR) {

            case 'a':
            case 'A':
            case (char) 1:
            // Besides the letter and its small code, the case also accepts the raw code equal to
            // the result itself (16, 17, 12). No digit character is accepted in this method.
            case 16:
                GW = 16;
                break;

            case 's':
            case 'S':
            case (char) 2:
            case 17:
                GW = 17;
                break;

            case 'b':
            case 'B':
            case (char) 3:
            case 12:
                GW = 12;
                break;

            case 'd':
            case 'D':
            case (char) 10:
                GW = 10;
                break;

            // 'e', 'E' and code 11 give 20, the same result as 'k', 'K' and code 20.
            case 'e':
            case 'E':
            case (char) 11:
                GW = 20;
                break;

            case 'r':
            case 'R':
            case (char) 13:
                GW = 13;
                break;

            case 'v':
            case 'V':
            case (char) 14:
                GW = 14;
                break;

            case 't':
            case 'T':
            case (char) 15:
                GW = 15;
                break;

            case 'k':
            case 'K':
            case (char) 20:
                GW = 20;
                break;

            case 'f':
            case 'F':
            case (char) 27:
                GW = 27;
                break;
            // Only the uppercase letter is accepted here, with no lowercase or code alias.
            case 'L':
                GW = 21;
                break;

            default:
                return -1;

        }
        return GW;
    }

    /**
     * GWBZ
     *
     * @param TR Eingabe
     * @return Eingabe, falls gültig, sonst -1
     */

    public static int umwaGWBZ(char TR) {
        int GW = 0; // GWBZ
        switch (TR) {

            case '1':
            case 'a':
            case 'A':
            case (char) 1:
            // Codes 16, 17 and 12 are accepted as aliases for 1, 2 and 3.
            case 16:
                GW = 1;
                break;

            case '2':
            case 's':
            case 'S':
            case (char) 2:
            case 17:
                GW = 2;
                break;

            case '3':
            case 'b':
            case 'B':
            case (char) 3:
            case 12:
                GW = 3;
                break;

            case '4':
            case 'd':
            case 'D':
            case (char) 4:
                GW = 4;
                break;

            case '5':
            case 'f':
            case 'F':
            case (char) 5:
                GW = 5;
                break;

            // Both 'e' and 'k', in either case, give 6.
            case '6':
            case 'e':
            case 'E':
            case 'k':
            case 'K':
            case (char) 6:
                GW = 6;
                break;

            default:
                return -1;
        }
        return GW;
    }

    /**
     * GWRZ
     *
     * @param TR Eingabe
     * @return Eingabe, falls gültig, sonst -1
     */

    public static int umwaGWRZ(char TR) {
        int GW = 0; // GWRZ
        switch (TR) {

            case '1':
            case 't':
            case 'T':
            case (char) 1:
                GW = 1;
                break;

            case '2':
            case 's':
            case 'S':
            case (char) 2:
                GW = 2;
                break;
            default:
                return -1;
        }
        return GW;
    }

    /**
     * GWRZMP
     *
     * @param TR Eingabe
     * @return Eingabe, falls gültig, sonst -1
     */

    public static int umwaGWRZMP(char TR) {
        int GW = 0; // GWRZMP
        switch (TR) {

            case '1':
            case 't':
            case 'T':
            case (char) 1:
                GW = 1;
                break;

            case '2':
            case 's':
            case 'S':
            case (char) 2:
                GW = 2;
                break;

            default:
                return -1;
        }
        return GW;
    }

    /**
     * KZ
     *
     * @param TR Eingabe
     * @return true für '1', (char) 1, 'j' oder 'J', sonst false
     */

    public static boolean umwaKZ(char TR) {
        boolean KZ = false; // KZ
        switch (TR) {
            case '0':
            case (char) 0:
            case 'n':
            case 'N':
                KZ = false;
                break;
            case '1':
                KZ = true;
                break;
            case (char) 1:
            case 'j':
            case 'J':
                KZ = true;
                break;
            // Unknown input returns false, the same as '0' or 'n', so only the four listed
            // characters yield true.
            default:
                return false;
        }
        return KZ;
    }

    /**
     * MANDANT
     * setzt je nach Mandant Anbieter, Vertrieb und Modellart im übergebenen Objekt
     *
     * @param TR       Eingabe
     * @param pDatawrp Ziel der gesetzten Werte
     * @return (char) 1 für Mandant 3, sonst (char) 0
     */

    public static char umwaMANDANT(int TR, GLe pDatawrp) {
        // pDatawrp is dereferenced only for 3, 1, 15, 7 and 6, and only there must it be non-null.
        // Any other value leaves the object untouched and returns 0. Fields a case does not set
        // keep whatever they held before.
        int result = 0;

        switch (TR) {
            // Only Mandant 3 returns (char) 1.
            case 3: {
                pDatawrp.anbieter = 'V';
                pDatawrp.vertrieb = 'S';
                result = 1;
                break;
            }
            case 1:
                pDatawrp.anbieter = 'V';
                break;
            case 15:
                pDatawrp.anbieter = 'S';
                break;
            case 7:
                pDatawrp.anbieter = 'F';
                break;

            // Case 6 is the only one that sets modellart.
            case 6:
                result = 0;

                pDatawrp.anbieter = 'V';
                pDatawrp.vertrieb =  'R';
                pDatawrp.modellart =  'K';
                break;
        }

        return (char) result;
    }

    /**
     * MODELL
     *
     * @param TR Eingabe
     * @return Eingabe, falls gültig, sonst -1
     */

    public static int umwaMODELL(char TR) {
        int MT = 0; // MODELL
        // The switch runs on umwaZAHLEN(TR), not on TR, so the digits '0' to '9' arrive as the
        // codes 0 to 9 and hit the numeric cases. The raw codes 0 to 9 land on the same cases, and
        // letters pass through unchanged.
        switch (umwaZAHLEN(TR)) {
            case 2:
            case 'r':
            case 'R':
                MT = 2;
                break;
            case 3:
            case 'd':
            case 'D':
                MT = 3;
                break;
            case 4:
            case 'b':
            case 'B':
                MT = 4;
                break;
            case 5:
            case 'a':
            case 'A':
                MT = 5;
                break;
            case 6:
            case 'k':
            case 'K':
                MT = 6;
                break;
            case 7:
            case 'v':
            case 'V':
                MT = 7;
                break;
            case 8:
            case 'e':
            case 'E':
                MT = 8;
                break;
            case 0:
            case 'n':
            case 'N':
                MT = 0;
                break;
            // Code 10 has no one-digit form, so only 'u', 'U' or the raw code 10 reach it. The
            // digits '1' and '9' match no case and give -1.
            case 10:
            case 'u':
            case 'U':
                MT = 10;
                break;
            // Codes 11, 12 and 14 are reachable only as raw codes or through their letters, for
            // the same reason.
            case 'x':
            case 'X':
            case (char) 12:
                MT = 12;
                break;
            case 's':
            case 'S':
            case (char) 11:
                MT = 11;
                break;
            case 'g':
            case 'G':
            case (char) 14:
                MT = 14;
                break;
            default:
                return -1;
        }
        return MT;
    }

    /**
     * PK
     *
     * @param TR Eingabe
     * @return Eingabe, falls gültig, sonst -1
     */

    public static int umwaPK(char TR) {
        int VT = 0; // PK
        switch (TR) {
            // Code 0 and '0' give 0, so a zero result is valid here, and -1 marks unknown input.
            case '0':
            case 'v':
            case 'V':
            case (char) 0:
                VT = 0;
                break;
            case '1':
            case 's':
            case 'S':
            case (char) 1:
                VT = 1;
                break;
            default:
                return -1;
        }
        return VT;
    }

    /**
     * RBASIS
     *
     * @param TR Eingabe
     * @return Eingabe, falls gültig, sonst -1
     */

    public static int umwaRBASIS(char TR) {
        int RB = 0; // RBASIS
        switch (TR) {
            case 'p':
            case 'P':
            case (char) 0:
            case '0':
                RB = 0;
                break;

            case 't':
            case 'T':
            case (char) 4:
            case '4':
                RB = 4;
                break;


            case 'b':
            case 'B':
            case (char) 2:
            case '2':
                RB = 2;
                break;

            case 'a':
            case 'A':
            case (char) 3:
            case '3':
                RB = 3;
                break;

            case 'v':
            case 'V':
            case (char) 1:
            case '1':
                RB = 1;
                break;

            case 'r':
            case 'R':
            case (char) 6:
            case '6':
                RB = 6;
                break;

            case 'k':
            case 'K':
            case (char) 7:
            case '7':
                RB = 7;
                break;


            case 'g':
            case 'G':
            case (char) 8:
            case '8':
                RB = 8;
                break;

            // 10 has no one-digit form, so only 'x', 'X' or the raw code 10 yield it. Codes 5 and
            // 9 are not accepted.
            case 'x':
            case 'X':
            case (char) 10:
                RB = 10;
                break;


            default:
                return -1;
        }
        return RB;
    }

    /**
     * RECHNEN
     *
     * @param TR Eingabe
     * @param Bruttoeinbau bei false wird 'T' bzw. 2 auf 3 abgebildet
     * @return Eingabe, falls gültig, sonst 0
     */

    public static int umwaRECHNEN(char TR, boolean Bruttoeinbau) {
        int RM = 0; // RECHNEN

        switch (TR) {
            case 'p':
            case 'P':
            case (char) 1:
            case '1':
                RM = 1;
                break;
            case 't':
            case 'T':
            case (char) 2:
            case '2':
                // Without Bruttoeinbau, 'T' and 2 fall together with 'R' and 3.
                if (Bruttoeinbau) {
                    RM = 2;
                } else {
                    RM = 3;
                }
                break;
            case 'r':
            case 'R':
            case (char) 3:
            case '3':
                RM = 3;
                break;
            case 'v':
            case 'V':
            case (char) 5:
            case '5':
                RM = 5;
                break;
            default:
                // The fallback here is 0 instead of -1, and no valid input maps to 0.
                return 0;

        }
        return RM;
    }

    /**
     * RGW
     *
     * @param TR Eingabe
     * @return Eingabe, falls gültig, sonst -1
     */

    public static int umwaRGW(char TR) {
        int RG = 0; // RGW
        switch (TR) {
            // Only 1 and 2 can result. '0' and code 0 give -1.
            case 'b':
            case 'B':
            case (char) 1:
            case '1':
                RG = 1;
                break;
            case 'u':
            case 'U':
            case (char) 2:
            case '2':
                RG = 2;
                break;
            default:
                return -1;
        }
        return RG;
    }

    /**
     * RZKL
     *
     * @param data Zeichen, von denen das erste verarbeitet wird
     * @return Eingabe, falls gültig, sonst -1
     */

    public static int umwaRZKL(char[] data) {
        int RZ = 0; // RZKL
        // Only data[0] is read. An empty array throws ArrayIndexOutOfBoundsException and a null
        // array a NullPointerException. The String overload checks for both first.
        switch (data[0]) {
            case 'a':
            case 'A':
            case (char) 1:
            case '1':
                RZ = 1;
                break;
            case 'b':
            case 'B':
            case (char) 2:
            case '2':
                RZ = 2;
                break;
            case 'c':
            case 'C':
            case (char) 3:
            case '3':
                RZ = 3;
                break;
            default:
                return -1;
        }
        return RZ;
    }

    /**
     * RZKL
     *
     * @param data String ist eine Gruppe von Character
     * @return Eingabe, falls gültig, sonst -1
     */

    public static int umwaRZKL(String data) {
        // Null or empty input gives -1 before the array is built.
        if (data == null || data.length() <= 0)
            return -1;

        return umwaRZKL(data.toCharArray());
    }

    /**
     * STEIG
     *
     * @param TR Eingabe
     * @return Eingabe, falls gültig, sonst 1
     */

    public static int umwaSTEIG(char TR) {
        int ST = 0; // Steigerung
        switch (TR) {
            case '%':
                ST = 1;
                break;
            case 'd':
            case 'D':
            case 'e':
            case 'E':
            case '2':
            case (char) 2:
                ST = 2;
                break;
            default:
                // Unknown input returns 1, the same value as '%', so the caller cannot tell the
                // two apart.
                return 1;
        }
        return ST;
    }

    /**
     * TODRBEZ
     *
     * @param TR Eingabe
     * @return Eingabe, falls gültig, sonst -1
     */
    public static int umwaTODRBEZ(char TR) {
        int Tod = 0;

        switch (TR) {
            // Digits or raw codes 0 to 3 only, with no letter forms.
            case '0':
            case (char) 0:
                Tod = 0;
                break;
            case '1':
            case (char) 1:
                Tod = 1;
                break;
            case '2':
            case (char) 2:
                Tod = 2;
                break;
            case '3':
            case (char) 3:
                Tod = 3;
                break;
            default:
                return -1;
        }

        return Tod;
    }

    /**
     * VERS
     *
     * @param TR Eingabe
     * @return Eingabe, falls gültig, sonst 1
     */

    public static int umwaVERS(char TR) {
        int VS = 0; // VERS
        switch (TR) {
            case 'a':
            case 'A':
            case (char) 1:
            case '1':
                VS = 1;
                break;
            case 'h':
            case 'H':
            case (char) 2:
            case '2':
                VS = 2;
                break;
            default:
                // Unknown input returns 1, the same value as 'a' or '1'.
                return 1;
        }
        return VS;
    }

    /**
     * VERTRIEB
     *
     * @param TR Eingabe
     * @return Eingabe, falls gültig, sonst 2
     */

    public static int umwaVERTRIEB(char TR) {
        int VT = 0;
        switch (TR) {

            case 'v':
            case 'V':
            case (char) 0:
            case '0':
                VT = 0;
                break;

            case 'r':
            case 'R':
            case (char) 1:
            case '1':
                VT = 1;
                break;

            case 's':
            case 'S':
            case (char) 2:
            case '2':
                VT = 2;
                break;

            case 'l':
            case 'L':
            case (char) 3:
            case '3':
                VT = 3;
                break;

            // 4 is not accepted in any form, so '4' falls to the default and returns 2.
            case 'b':
            case 'B':
            case '5':
            case (char) 5:
                VT = 5;
                break;

            case 'a':
            case 'A':
            case (char) 6:
            case '6':
                VT = 6;
                break;

            case 'o':
            case 'O':
            case ((char) 7):
            case '7':
                VT = 7;
                break;
            default:
                // Unknown input returns 2, the same value as 's', 'S' or '2'.
                return 2;
        }

        return VT;
    }

    /**
     * VORSCHLAG
     *
     * @param TR Eingabe
     * @return Eingabe, falls gültig, sonst -1
     */

    public static int umwaVORSCHLAG(char TR) {
        int SG = 0; // VORSCHLAG
        switch (TR) {
            // Each value accepts the digit, its raw code and one letter in either case.
            case '1':
            case (char) 1:
            case 't':
            case 'T':
                SG = 1;
                break;
            case '2':
            case (char) 2:
            case 'x':
            case 'X':
                SG = 2;
                break;
            case '3':
            case (char) 3:
            case 'n':
            case 'N':
                SG = 3;
                break;
            case '4':
            case (char) 4:
            case 'i':
            case 'I':
                SG = 4;
                break;
            default:
                return -1;
        }
        return SG;
    }

    /**
     * WITW
     *
     * @param TR Eingabe
     * @return Eingabe, falls gültig, sonst -1
     */

    public static int umwaWITW(char TR) {
        int TW = 0; // WITW
        switch (TR) {
            // Only 1 and 2 can result. '0' and code 0 give -1.
            case 'a':
            case 'A':
            case (char) 1:
            case '1':
                TW = 1;
                break;
            case 'i':
            case 'I':
            case (char) 2:
            case '2':
                TW = 2;
                break;
            default:
                return -1;
        }
        return TW;
    }

    /**
     * ZAHLEN macht aus den Ziffern '0' bis '9' die Werte (char) 0 bis (char) 9,
     * alle anderen Zeichen bleiben unverändert.
     *
     * @param TR Eingabe
     * @return umgewandelte Ziffer, sonst die Eingabe
     */

    public static char umwaZAHLEN(char TR) {
        // Only '0' to '9' are changed. Every other character, including the raw codes 0 to 9, is
        // returned as it is, so after this call a digit and its code look the same.
        char zahl = TR;

        switch (TR) {
            case '0':
                zahl = (char) 0;
                break;

            case '1':
                zahl = (char) 1;
                break;

            case '2':
                zahl = (char) 2;
                break;

            case '3':
                zahl = (char) 3;
                break;

            case '4':
                zahl = (char) 4;
                break;

            case '5':
                zahl = (char) 5;
                break;

            case '6':
                zahl = (char) 6;
                break;

            case '7':
                zahl = (char) 7;
                break;

            case '8':
                zahl = (char) 8;
                break;

            case '9':
                zahl = (char) 9;
                break;
        }

        return zahl;
    }

    /**
     * ZW
     *
     * @param TR Eingabe
     * @return Eingabe, falls gültig, sonst -1
     */

    public static int umwaZW(char TR) {
        int ZW = 0; // ZW

        switch (TR) {

            case '0':
            case (char) 0:
            case 'k':
            case 'K':
                ZW = 0;
                break;
            case '1':
            case (char) 1:
            case 'j':
            case 'J':
                ZW = 1;
                break;
            case '2':
            case (char) 2:
            case 'h':
            case 'H':
                ZW = 2;
                break;
            case '4':
            case (char) 4:
            case 'v':
            case 'V':
                ZW = 4;
                break;
            case '5':
            case (char) 5:
            case 'e':
            case 'E':
                ZW = 5;
                break;
            // 12 has no one-digit form, so only 'm', 'M' or the raw code 12 yield it. 3 is not
            // accepted in any form.
            case 'm':
            case 'M':
            case (char) 12:
                ZW = 12;
                break;
            default:
                return -1;
        }
        return ZW;
    }

    /**
     * BERATUNGSMODELL
     *
     * @param bm Eingabe
     * @return Eingabe, falls gültig, sonst -1
     */

    public static int umwaBERATUNGSMODELL(String bm) {
        int brm = -1;

        // Calling equals on the literal makes null give -1. The match is exact and case-sensitive,
        // with no trimming, so "brm1" or " BRM1" give -1.
        if ("BRM0".equals(bm)) {
            brm = 0;
        } else if ("BRM1".equals(bm)) {
            brm = 1;
        } else if ("BRM2".equals(bm)) {
            brm = 2;
        } else if ("BRM3".equals(bm)) {
            brm = 3;
        } else if ("BRM4".equals(bm)) {
            brm = 4;
        } else if ("BRM5".equals(bm)) {
            brm = 5;
        }
        return brm;
    }

    /**
     * BERATUNGSMODELL
     *
     * @param modell Eingabe
     * @return Eingabe, falls gültig, sonst ""
     */

    public static String umwaBERATUNGSMODELL(int modell) {

        // This is the inverse of the String overload for 0 to 5. Any other value gives "", which
        // the String overload maps back to -1.
        switch (modell) {
            case 0:
                return "BRM0";
            case 1:
                return "BRM1";
            case 2:
                return "BRM2";
            case 3:
                return "BRM3";
            case 4:
                return "BRM4";
            case 5:
                return "BRM5";
        }

        // Wenn nicht zutreffend
        return "";
    }

}
