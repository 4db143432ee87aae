/*
 * Hands out fixed numeric tables in two styles: four lookup methods that map an int index to one
 * of two hard-coded columns, and eighteen fill methods that write hard-coded entries into an array
 * the caller supplies. Each lookup method runs one switch over indices 0 to 121, sets a value and
 * an altValue for the matched case, and returns altValue when idhol is 0 and value otherwise. The
 * fill methods write only their own fixed index range, starting at 20 and ending at 74, 113 or
 * 115, and return nothing, so the caller owns and sizes the array and reads the results from it
 * afterwards. The class holds no fields and nothing can create an instance, so no call depends on
 * another and calls can be made in any order. Only two fill calls on the same array interact,
 * because the later one overwrites the indices both write.
 */
package de.belmefen.leben.rk.util;

/**
 * Stellt Array-Inhalte der Sterbetafeln von Heubeck zur Verfügung
 */
public final class Heubeck {
    // alle Datenfelder werden mits statischen Methoden gefüllt und über den Einheitsindex addressiert.

    private Heubeck() {

    }

    /**
     * Returns one entry of a two-column table of doubles addressed by i. The switch picks the row
     * and loads both columns at once, and the test after the switch decides which column leaves
     * the method. For i = 45 the row holds value 0.7498 and altValue 0.7297, so idhol 0 returns
     * 0.7297 and idhol 1 (or any other non-zero idhol, including negatives) returns 0.7498. Rows 1
     * to 121 all hold numbers of at least 0.4, so a result of 0.0 can only come from i = 0 or from
     * an index outside 0 to 121.
     */
    public static double HEUBECK_H06HX(int i, int idhol) {
        // Both columns start at zero so that the default branch, which assigns nothing, makes the
        // method return 0.0 for negative indices and for anything above 121 instead of failing;
        // callers get no signal that the index was out of range.
        double value = 0;
        double altValue = 0;
        // Each case assigns both columns before breaking, so the later idhol test always has a
        // matching pair; a new row must set both variables, otherwise the unset one keeps its zero
        // start and idhol would select 0.0 for that row.
        switch (i) {
            // Row 0 holds zero in both columns, which is the same result the default branch
            // produces, so i = 0 and an out-of-range index cannot be told apart from the return
            // value.
            case 0:
                value = 0.0000000000;
                altValue = 0.0000000000;
                break;
            // From row 1 through row 27 both columns hold 0.4, so in this band idhol has no effect
            // on the result; the columns first differ at row 28.
            case 1:
                value = 0.4000000000;
                altValue = 0.4000000000;
                break;
            case 2:
                value = 0.4000000000;
                altValue = 0.4000000000;
                break;
            case 3:
                value = 0.4000000000;
                altValue = 0.4000000000;
                break;
            case 4:
                value = 0.4000000000;
                altValue = 0.4000000000;
                break;
            case 5:
                value = 0.4000000000;
                altValue = 0.4000000000;
                break;
            case 6:
                value = 0.4000000000;
                altValue = 0.4000000000;
                break;
            case 7:
                value = 0.4000000000;
                altValue = 0.4000000000;
                break;
            case 8:
                value = 0.4000000000;
                altValue = 0.4000000000;
                break;
            case 9:
                value = 0.4000000000;
                altValue = 0.4000000000;
                break;
            case 10:
                value = 0.4000000000;
                altValue = 0.4000000000;
                break;
            case 11:
                value = 0.4000000000;
                altValue = 0.4000000000;
                break;
            case 12:
                value = 0.4000000000;
                altValue = 0.4000000000;
                break;
            case 13:
                value = 0.4000000000;
                altValue = 0.4000000000;
                break;
            case 14:
                value = 0.4000000000;
                altValue = 0.4000000000;
                break;
            case 15:
                value = 0.4000000000;
                altValue = 0.4000000000;
                break;
            case 16:
                value = 0.4000000000;
                altValue = 0.4000000000;
                break;
            case 17:
                value = 0.4000000000;
                altValue = 0.4000000000;
                break;
            case 18:
                value = 0.4000000000;
                altValue = 0.4000000000;
                break;
            case 19:
                value = 0.4000000000;
                altValue = 0.4000000000;
                break;
            case 20:
                value = 0.4000000000;
                altValue = 0.4000000000;
                break;
            case 21:
                value = 0.4000000000;
                altValue = 0.4000000000;
                break;
            case 22:
                value = 0.4000000000;
                altValue = 0.4000000000;
                break;
            case 23:
                value = 0.4000000000;
                altValue = 0.4000000000;
                break;
            case 24:
                value = 0.4000000000;
                altValue = 0.4000000000;
                break;
            case 25:
                value = 0.4000000000;
                altValue = 0.4000000000;
                break;
            case 26:
                value = 0.4000000000;
                altValue = 0.4000000000;
                break;
            case 27:
                value = 0.4000000000;
                altValue = 0.4000000000;
                break;
            // Row 28 is the first where the columns part: altValue rises to 0.4281 while value
            // stays at 0.4 for one more row, so with i = 28 idhol 0 gives 0.4281 and any other
            // idhol gives 0.4.
            case 28:
                value = 0.4000000000;
                altValue = 0.4281000000;
                break;
            case 29:
                value = 0.4000000000;
                altValue = 0.4758000000;
                break;
            // Row 30 is the first where value leaves 0.4 (0.4192); from here both columns climb,
            // with altValue still the larger of the two until row 41.
            case 30:
                value = 0.4192000000;
                altValue = 0.5178000000;
                break;
            case 31:
                value = 0.4542000000;
                altValue = 0.5528000000;
                break;
            case 32:
                value = 0.4873000000;
                altValue = 0.5812000000;
                break;
            case 33:
                value = 0.5185000000;
                altValue = 0.6044000000;
                break;
            case 34:
                value = 0.5477000000;
                altValue = 0.6241000000;
                break;
            case 35:
                value = 0.5749000000;
                altValue = 0.6409000000;
                break;
            case 36:
                value = 0.6001000000;
                altValue = 0.6543000000;
                break;
            case 37:
                value = 0.6234000000;
                altValue = 0.6646000000;
                break;
            case 38:
                value = 0.6448000000;
                altValue = 0.6733000000;
                break;
            case 39:
                value = 0.6643000000;
                altValue = 0.6819000000;
                break;
            case 40:
                value = 0.6822000000;
                altValue = 0.6908000000;
                break;
            case 41:
                value = 0.6983000000;
                altValue = 0.7001000000;
                break;
            // The columns cross between rows 41 and 42: at 41 altValue leads (0.7001 against
            // 0.6983), at 42 value leads (0.7131 against 0.7093), and value stays the larger
            // column through row 92.
            case 42:
                value = 0.7131000000;
                altValue = 0.7093000000;
                break;
            case 43:
                value = 0.7265000000;
                altValue = 0.7179000000;
                break;
            case 44:
                value = 0.7387000000;
                altValue = 0.7248000000;
                break;
            case 45:
                value = 0.7498000000;
                altValue = 0.7297000000;
                break;
            case 46:
                value = 0.7600000000;
                altValue = 0.7335000000;
                break;
            case 47:
                value = 0.7694000000;
                altValue = 0.7368000000;
                break;
            case 48:
                value = 0.7779000000;
                altValue = 0.7399000000;
                break;
            case 49:
                value = 0.7858000000;
                altValue = 0.7435000000;
                break;
            case 50:
                value = 0.7931000000;
                altValue = 0.7468000000;
                break;
            case 51:
                value = 0.7996000000;
                altValue = 0.7493000000;
                break;
            // Row 52 holds the highest altValue of the table, 0.7505; rows 51 and 53 both hold
            // 0.7493, and from 53 onward altValue falls row by row.
            case 52:
                value = 0.8057000000;
                altValue = 0.7505000000;
                break;
            case 53:
                value = 0.8112000000;
                altValue = 0.7493000000;
                break;
            case 54:
                value = 0.8162000000;
                altValue = 0.7446000000;
                break;
            case 55:
                value = 0.8207000000;
                altValue = 0.7367000000;
                break;
            case 56:
                value = 0.8247000000;
                altValue = 0.7265000000;
                break;
            case 57:
                value = 0.8281000000;
                altValue = 0.7150000000;
                break;
            case 58:
                value = 0.8311000000;
                altValue = 0.7017000000;
                break;
            case 59:
                value = 0.8338000000;
                altValue = 0.6872000000;
                break;
            case 60:
                value = 0.8359000000;
                altValue = 0.6732000000;
                break;
            case 61:
                value = 0.8377000000;
                altValue = 0.6608000000;
                break;
            case 62:
                value = 0.8391000000;
                altValue = 0.6506000000;
                break;
            case 63:
                value = 0.8401000000;
                altValue = 0.6403000000;
                break;
            case 64:
                value = 0.8407000000;
                altValue = 0.6278000000;
                break;
            case 65:
                value = 0.8410000000;
                altValue = 0.6123000000;
                break;
            // Row 66 holds the highest value of the table, 0.8411, with 0.8410 at 65 and 0.8409 at
            // 67; after this peak value falls more steeply than it rose.
            case 66:
                value = 0.8411000000;
                altValue = 0.5938000000;
                break;
            case 67:
                value = 0.8409000000;
                altValue = 0.5726000000;
                break;
            case 68:
                value = 0.8404000000;
                altValue = 0.5491000000;
                break;
            case 69:
                value = 0.8395000000;
                altValue = 0.5238000000;
                break;
            case 70:
                value = 0.8381000000;
                altValue = 0.4966000000;
                break;
            case 71:
                value = 0.8361000000;
                altValue = 0.4679000000;
                break;
            case 72:
                value = 0.8331000000;
                altValue = 0.4379000000;
                break;
            case 73:
                value = 0.8292000000;
                altValue = 0.4069000000;
                break;
            // From row 74 on altValue is back at 0.4 (row 73 still held 0.4069) and it stays at
            // 0.4 through row 121, so idhol 0 returns 0.4 for every index from 74 to 121.
            case 74:
                value = 0.8241000000;
                altValue = 0.4000000000;
                break;
            case 75:
                value = 0.8176000000;
                altValue = 0.4000000000;
                break;
            case 76:
                value = 0.8096000000;
                altValue = 0.4000000000;
                break;
            case 77:
                value = 0.7999000000;
                altValue = 0.4000000000;
                break;
            case 78:
                value = 0.7886000000;
                altValue = 0.4000000000;
                break;
            case 79:
                value = 0.7754000000;
                altValue = 0.4000000000;
                break;
            case 80:
                value = 0.7601000000;
                altValue = 0.4000000000;
                break;
            case 81:
                value = 0.7431000000;
                altValue = 0.4000000000;
                break;
            case 82:
                value = 0.7239000000;
                altValue = 0.4000000000;
                break;
            case 83:
                value = 0.7027000000;
                altValue = 0.4000000000;
                break;
            case 84:
                value = 0.6793000000;
                altValue = 0.4000000000;
                break;
            case 85:
                value = 0.6540000000;
                altValue = 0.4000000000;
                break;
            case 86:
                value = 0.6265000000;
                altValue = 0.4000000000;
                break;
            case 87:
                value = 0.5971000000;
                altValue = 0.4000000000;
                break;
            case 88:
                value = 0.5658000000;
                altValue = 0.4000000000;
                break;
            case 89:
                value = 0.5329000000;
                altValue = 0.4000000000;
                break;
            case 90:
                value = 0.4985000000;
                altValue = 0.4000000000;
                break;
            case 91:
                value = 0.4631000000;
                altValue = 0.4000000000;
                break;
            case 92:
                value = 0.4267000000;
                altValue = 0.4000000000;
                break;
            // Row 93 is the first where value returns to 0.4 (row 92 held 0.4267); from here to
            // row 121 both columns match again, so for these indices the result no longer depends
            // on idhol.
            case 93:
                value = 0.4000000000;
                altValue = 0.4000000000;
                break;
            case 94:
                value = 0.4000000000;
                altValue = 0.4000000000;
                break;
            case 95:
                value = 0.4000000000;
                altValue = 0.4000000000;
                break;
            case 96:
                value = 0.4000000000;
                altValue = 0.4000000000;
                break;
            case 97:
                value = 0.4000000000;
                altValue = 0.4000000000;
                break;
            case 98:
                value = 0.4000000000;
                altValue = 0.4000000000;
                break;
            case 99:
                value = 0.4000000000;
                altValue = 0.4000000000;
                break;
            case 100:
                value = 0.4000000000;
                altValue = 0.4000000000;
                break;
            case 101:
                value = 0.4000000000;
                altValue = 0.4000000000;
                break;
            case 102:
                value = 0.4000000000;
                altValue = 0.4000000000;
                break;
            case 103:
                value = 0.4000000000;
                altValue = 0.4000000000;
                break;
            case 104:
                value = 0.4000000000;
                altValue = 0.4000000000;
                break;
            case 105:
                value = 0.4000000000;
                altValue = 0.4000000000;
                break;
            case 106:
                value = 0.4000000000;
                altValue = 0.4000000000;
                break;
            case 107:
                value = 0.4000000000;
                altValue = 0.4000000000;
                break;
            case 108:
                value = 0.4000000000;
                altValue = 0.4000000000;
                break;
            case 109:
                value = 0.4000000000;
                altValue = 0.4000000000;
                break;
            case 110:
                value = 0.4000000000;
                altValue = 0.4000000000;
                break;
            case 111:
                value = 0.4000000000;
                altValue = 0.4000000000;
                break;
            case 112:
                value = 0.4000000000;
                altValue = 0.4000000000;
                break;
            case 113:
                value = 0.4000000000;
                altValue = 0.4000000000;
                break;
            case 114:
                value = 0.4000000000;
                altValue = 0.4000000000;
                break;
            case 115:
                value = 0.4000000000;
                altValue = 0.4000000000;
                break;
            case 116:
                value = 0.4000000000;
                altValue = 0.4000000000;
                break;
            case 117:
                value = 0.4000000000;
                altValue = 0.4000000000;
                break;
            case 118:
                value = 0.4000000000;
                altValue = 0.4000000000;
                break;
            case 119:
                value = 0.4000000000;
                altValue = 0.4000000000;
                break;
            case 120:
                value = 0.4000000000;
                altValue = 0.4000000000;
                break;
            case 121:
                value = 0.4000000000;
                altValue = 0.4000000000;
                break;
            // Any i outside 0 to 121 lands here and leaves both columns at their zero start, so
            // the method returns 0.0 rather than throwing.
            default:
                break;
        }
        // Only the exact value 0 selects the alternative column; 1, 2 or -1 all keep the main
        // column, so callers passing a flag must use 0 for the altValue side.
        if (idhol == 0) {
            value = altValue;
        }
        return value;
    }

    /**
     * Returns one entry of a two-column table of ints addressed by i, built the same way as
     * HEUBECK_H06HX: the switch loads value and altValue for the row and idhol 0 selects altValue.
     * For i = 50 the row holds 46 and 52, so idhol 0 returns 52 and any other idhol returns 46.
     * Rows 0 to 13 and any index outside 0 to 121 return 0, and from row 20 on value stays below
     * i.
     */
    public static int HEUBECK_H06YX(int i, int idhol) {
        // The zero start is what the default branch returns, so an index below 0 or above 121
        // yields 0, the same as rows 0 to 13.
        int value = 0;
        int altValue = 0;
        switch (i) {
            // Rows 0 to 13 hold zero in both columns, so a caller cannot distinguish these indices
            // from an out-of-range one by the result.
            case 0:
                value = 0;
                altValue = 0;
                break;
            case 1:
                value = 0;
                altValue = 0;
                break;
            case 2:
                value = 0;
                altValue = 0;
                break;
            case 3:
                value = 0;
                altValue = 0;
                break;
            case 4:
                value = 0;
                altValue = 0;
                break;
            case 5:
                value = 0;
                altValue = 0;
                break;
            case 6:
                value = 0;
                altValue = 0;
                break;
            case 7:
                value = 0;
                altValue = 0;
                break;
            case 8:
                value = 0;
                altValue = 0;
                break;
            case 9:
                value = 0;
                altValue = 0;
                break;
            case 10:
                value = 0;
                altValue = 0;
                break;
            case 11:
                value = 0;
                altValue = 0;
                break;
            case 12:
                value = 0;
                altValue = 0;
                break;
            case 13:
                value = 0;
                altValue = 0;
                break;
            // Row 14 is the first non-zero row: value equals the index (14) and altValue is three
            // higher (17); value keeps equal to the index through row 19.
            case 14:
                value = 14;
                altValue = 17;
                break;
            case 15:
                value = 15;
                altValue = 18;
                break;
            case 16:
                value = 16;
                altValue = 19;
                break;
            case 17:
                value = 17;
                altValue = 20;
                break;
            case 18:
                value = 18;
                altValue = 21;
                break;
            case 19:
                value = 19;
                altValue = 22;
                break;
            // At row 20 value first drops below the index (19 against 20) because it repeats the
            // number of row 19, while altValue moves on to 23, so the gap between the columns
            // widens to four.
            case 20:
                value = 19;
                altValue = 23;
                break;
            case 21:
                value = 20;
                altValue = 24;
                break;
            case 22:
                value = 21;
                altValue = 25;
                break;
            case 23:
                value = 22;
                altValue = 26;
                break;
            case 24:
                value = 23;
                altValue = 27;
                break;
            case 25:
                value = 24;
                altValue = 28;
                break;
            case 26:
                value = 25;
                altValue = 29;
                break;
            case 27:
                value = 25;
                altValue = 30;
                break;
            case 28:
                value = 26;
                altValue = 30;
                break;
            case 29:
                value = 27;
                altValue = 31;
                break;
            case 30:
                value = 28;
                altValue = 32;
                break;
            case 31:
                value = 29;
                altValue = 33;
                break;
            case 32:
                value = 30;
                altValue = 34;
                break;
            case 33:
                value = 31;
                altValue = 35;
                break;
            case 34:
                value = 31;
                altValue = 36;
                break;
            case 35:
                value = 32;
                altValue = 37;
                break;
            case 36:
                value = 33;
                altValue = 38;
                break;
            case 37:
                value = 34;
                altValue = 39;
                break;
            case 38:
                value = 35;
                altValue = 40;
                break;
            case 39:
                value = 36;
                altValue = 41;
                break;
            case 40:
                value = 37;
                altValue = 42;
                break;
            case 41:
                value = 37;
                altValue = 43;
                break;
            case 42:
                value = 38;
                altValue = 44;
                break;
            case 43:
                value = 39;
                altValue = 45;
                break;
            case 44:
                value = 40;
                altValue = 46;
                break;
            case 45:
                value = 41;
                altValue = 47;
                break;
            case 46:
                value = 42;
                altValue = 48;
                break;
            case 47:
                value = 43;
                altValue = 49;
                break;
            case 48:
                value = 44;
                altValue = 50;
                break;
            case 49:
                value = 45;
                altValue = 51;
                break;
            case 50:
                value = 46;
                altValue = 52;
                break;
            case 51:
                value = 47;
                altValue = 53;
                break;
            case 52:
                value = 48;
                altValue = 54;
                break;
            case 53:
                value = 49;
                altValue = 55;
                break;
            case 54:
                value = 50;
                altValue = 56;
                break;
            case 55:
                value = 51;
                altValue = 57;
                break;
            // Between rows 55 and 56 altValue jumps by two (57 to 59) while value moves by one, so
            // the gap between the columns grows from six to seven.
            case 56:
                value = 52;
                altValue = 59;
                break;
            case 57:
                value = 53;
                altValue = 60;
                break;
            case 58:
                value = 54;
                altValue = 61;
                break;
            case 59:
                value = 55;
                altValue = 62;
                break;
            case 60:
                value = 56;
                altValue = 63;
                break;
            case 61:
                value = 57;
                altValue = 64;
                break;
            case 62:
                value = 58;
                altValue = 65;
                break;
            case 63:
                value = 59;
                altValue = 66;
                break;
            case 64:
                value = 60;
                altValue = 67;
                break;
            case 65:
                value = 61;
                altValue = 68;
                break;
            case 66:
                value = 62;
                altValue = 69;
                break;
            case 67:
                value = 63;
                altValue = 70;
                break;
            case 68:
                value = 64;
                altValue = 71;
                break;
            case 69:
                value = 65;
                altValue = 72;
                break;
            case 70:
                value = 66;
                altValue = 73;
                break;
            case 71:
                value = 67;
                altValue = 74;
                break;
            // Row 72 repeats altValue 74 from row 71 while value advances to 68, narrowing the gap
            // between the columns back to six.
            case 72:
                value = 68;
                altValue = 74;
                break;
            case 73:
                value = 68;
                altValue = 75;
                break;
            case 74:
                value = 69;
                altValue = 76;
                break;
            case 75:
                value = 70;
                altValue = 77;
                break;
            case 76:
                value = 71;
                altValue = 77;
                break;
            case 77:
                value = 72;
                altValue = 78;
                break;
            case 78:
                value = 72;
                altValue = 79;
                break;
            // At row 79 value jumps by two (72 to 74) after repeating 72 at rows 77 and 78; a
            // caller stepping i upward sees value stall and then catch up.
            case 79:
                value = 74;
                altValue = 80;
                break;
            case 80:
                value = 75;
                altValue = 81;
                break;
            case 81:
                value = 76;
                altValue = 81;
                break;
            case 82:
                value = 77;
                altValue = 82;
                break;
            case 83:
                value = 77;
                altValue = 83;
                break;
            case 84:
                value = 78;
                altValue = 84;
                break;
            case 85:
                value = 79;
                altValue = 86;
                break;
            case 86:
                value = 80;
                altValue = 87;
                break;
            case 87:
                value = 81;
                altValue = 88;
                break;
            case 88:
                value = 82;
                altValue = 89;
                break;
            case 89:
                value = 83;
                altValue = 90;
                break;
            case 90:
                value = 83;
                altValue = 91;
                break;
            case 91:
                value = 84;
                altValue = 92;
                break;
            // At row 92 value jumps from 84 to 86 while altValue repeats 92 from row 91, so for i
            // = 92 idhol 0 returns 92 and any other idhol returns 86.
            case 92:
                value = 86;
                altValue = 92;
                break;
            case 93:
                value = 86;
                altValue = 93;
                break;
            case 94:
                value = 87;
                altValue = 94;
                break;
            case 95:
                value = 88;
                altValue = 95;
                break;
            case 96:
                value = 89;
                altValue = 96;
                break;
            case 97:
                value = 90;
                altValue = 96;
                break;
            case 98:
                value = 91;
                altValue = 97;
                break;
            case 99:
                value = 92;
                altValue = 98;
                break;
            case 100:
                value = 93;
                altValue = 99;
                break;
            case 101:
                value = 94;
                altValue = 100;
                break;
            case 102:
                value = 95;
                altValue = 101;
                break;
            case 103:
                value = 96;
                altValue = 102;
                break;
            case 104:
                value = 97;
                altValue = 103;
                break;
            case 105:
                value = 98;
                altValue = 104;
                break;
            case 106:
                value = 99;
                altValue = 105;
                break;
            case 107:
                value = 100;
                altValue = 106;
                break;
            case 108:
                value = 101;
                altValue = 107;
                break;
            case 109:
                value = 102;
                altValue = 108;
                break;
            case 110:
                value = 103;
                altValue = 109;
                break;
            case 111:
                value = 104;
                altValue = 110;
                break;
            case 112:
                value = 105;
                altValue = 111;
                break;
            case 113:
                value = 106;
                altValue = 112;
                break;
            case 114:
                value = 107;
                altValue = 113;
                break;
            case 115:
                value = 108;
                altValue = 114;
                break;
            case 116:
                value = 109;
                altValue = 115;
                break;
            case 117:
                value = 110;
                altValue = 116;
                break;
            case 118:
                value = 111;
                altValue = 117;
                break;
            case 119:
                value = 112;
                altValue = 118;
                break;
            case 120:
                value = 113;
                altValue = 119;
                break;
            // Row 121 is the highest index the switch knows, holding 114 and 120; i = 122 already
            // falls to the default and returns 0, a drop rather than a continuation.
            case 121:
                value = 114;
                altValue = 120;
                break;
            // Out-of-range indices end here with both columns still zero, so the int result is 0.
            default:
                break;
        }
        // The same selection rule as in the other lookups: only idhol equal to 0 switches to
        // altValue.
        if (idhol == 0) {
            value = altValue;
        }
        return value;
    }

    /**
     * Returns one entry of a two-column table of doubles addressed by i, with the same
     * switch-then-select scheme as HEUBECK_H06HX. Unlike that table, numbers here exceed 1.0 in a
     * middle band (value from row 31 to 50, altValue from row 30 to 48), so callers must not
     * assume a 0 to 1 range. For i = 40, idhol 0 returns 1.3298 and any other idhol 1.3142. Row 0,
     * rows 72 to 121 and any out-of-range index return 0.0.
     */
    public static double HEUBECK_H86KX(int i, int idhol) {
        // The zero start doubles as the default result, so out-of-range indices return 0.0 without
        // any error.
        double value = 0;
        double altValue = 0;
        switch (i) {
            // Row 0 returns 0.0 in both columns, matching the default branch.
            case 0:
                value = 0.0000000000;
                altValue = 0.0000000000;
                break;
            // Rows 1 to 20 form a flat band: value is 0.18 and altValue 0.1182 throughout, so
            // within this band the result depends only on idhol, not on i.
            case 1:
                value = 0.1800000000;
                altValue = 0.1182000000;
                break;
            case 2:
                value = 0.1800000000;
                altValue = 0.1182000000;
                break;
            case 3:
                value = 0.1800000000;
                altValue = 0.1182000000;
                break;
            case 4:
                value = 0.1800000000;
                altValue = 0.1182000000;
                break;
            case 5:
                value = 0.1800000000;
                altValue = 0.1182000000;
                break;
            case 6:
                value = 0.1800000000;
                altValue = 0.1182000000;
                break;
            case 7:
                value = 0.1800000000;
                altValue = 0.1182000000;
                break;
            case 8:
                value = 0.1800000000;
                altValue = 0.1182000000;
                break;
            case 9:
                value = 0.1800000000;
                altValue = 0.1182000000;
                break;
            case 10:
                value = 0.1800000000;
                altValue = 0.1182000000;
                break;
            case 11:
                value = 0.1800000000;
                altValue = 0.1182000000;
                break;
            case 12:
                value = 0.1800000000;
                altValue = 0.1182000000;
                break;
            case 13:
                value = 0.1800000000;
                altValue = 0.1182000000;
                break;
            case 14:
                value = 0.1800000000;
                altValue = 0.1182000000;
                break;
            case 15:
                value = 0.1800000000;
                altValue = 0.1182000000;
                break;
            case 16:
                value = 0.1800000000;
                altValue = 0.1182000000;
                break;
            case 17:
                value = 0.1800000000;
                altValue = 0.1182000000;
                break;
            case 18:
                value = 0.1800000000;
                altValue = 0.1182000000;
                break;
            case 19:
                value = 0.1800000000;
                altValue = 0.1182000000;
                break;
            case 20:
                value = 0.1800000000;
                altValue = 0.1182000000;
                break;
            // From row 21 many entries repeat a number from the other column at a lower row: here
            // altValue is 0.18, the value of rows 1 to 20, and altValue at row 22 (0.2563) equals
            // value at row 21. Editing one column therefore changes the pairing with the other.
            case 21:
                value = 0.2563000000;
                altValue = 0.1800000000;
                break;
            case 22:
                value = 0.3454000000;
                altValue = 0.2563000000;
                break;
            case 23:
                value = 0.4444000000;
                altValue = 0.3454000000;
                break;
            case 24:
                value = 0.5498000000;
                altValue = 0.4444000000;
                break;
            // Row 25 repeats value 0.5498 from row 24, and rows 25 to 27 hold equal numbers in
            // both columns, so idhol has no effect on these three rows.
            case 25:
                value = 0.5498000000;
                altValue = 0.5498000000;
                break;
            case 26:
                value = 0.6565000000;
                altValue = 0.6565000000;
                break;
            case 27:
                value = 0.7603000000;
                altValue = 0.7603000000;
                break;
            // Row 28 repeats value 0.7603 from row 27 while altValue moves on to 0.8571; from here
            // value trails altValue, for example value at row 29 (0.8571) equals altValue at row
            // 28.
            case 28:
                value = 0.7603000000;
                altValue = 0.8571000000;
                break;
            case 29:
                value = 0.8571000000;
                altValue = 0.9452000000;
                break;
            case 30:
                value = 0.9452000000;
                altValue = 1.0237000000;
                break;
            case 31:
                value = 1.0237000000;
                altValue = 1.0905000000;
                break;
            case 32:
                value = 1.0905000000;
                altValue = 1.1467000000;
                break;
            case 33:
                value = 1.1467000000;
                altValue = 1.1931000000;
                break;
            case 34:
                value = 1.1931000000;
                altValue = 1.2304000000;
                break;
            case 35:
                value = 1.2304000000;
                altValue = 1.2599000000;
                break;
            case 36:
                value = 1.2599000000;
                altValue = 1.2829000000;
                break;
            // Row 37 repeats value 1.2599 from row 36, so the lag grows: value at row 38 (1.2829)
            // equals altValue at row 36, two rows back.
            case 37:
                value = 1.2599000000;
                altValue = 1.3008000000;
                break;
            case 38:
                value = 1.2829000000;
                altValue = 1.3142000000;
                break;
            case 39:
                value = 1.3008000000;
                altValue = 1.3238000000;
                break;
            case 40:
                value = 1.3142000000;
                altValue = 1.3298000000;
                break;
            case 41:
                value = 1.3238000000;
                altValue = 1.3309000000;
                break;
            case 42:
                value = 1.3298000000;
                altValue = 1.3242000000;
                break;
            // value reaches its maximum 1.3309 at row 43, the same number altValue reached at row
            // 41, and both columns fall from there.
            case 43:
                value = 1.3309000000;
                altValue = 1.3064000000;
                break;
            case 44:
                value = 1.3242000000;
                altValue = 1.2745000000;
                break;
            case 45:
                value = 1.3064000000;
                altValue = 1.2280000000;
                break;
            case 46:
                value = 1.2745000000;
                altValue = 1.1671000000;
                break;
            case 47:
                value = 1.2280000000;
                altValue = 1.0914000000;
                break;
            case 48:
                value = 1.1671000000;
                altValue = 1.0026000000;
                break;
            case 49:
                value = 1.0914000000;
                altValue = 0.9035000000;
                break;
            case 50:
                value = 1.0026000000;
                altValue = 0.7977000000;
                break;
            case 51:
                value = 0.9035000000;
                altValue = 0.6903000000;
                break;
            case 52:
                value = 0.7977000000;
                altValue = 0.5857000000;
                break;
            case 53:
                value = 0.6903000000;
                altValue = 0.4878000000;
                break;
            case 54:
                value = 0.5857000000;
                altValue = 0.3985000000;
                break;
            case 55:
                value = 0.4878000000;
                altValue = 0.3190000000;
                break;
            case 56:
                value = 0.3985000000;
                altValue = 0.2511000000;
                break;
            case 57:
                value = 0.3190000000;
                altValue = 0.1939000000;
                break;
            // Row 58 repeats value 0.3190 from row 57, so the lag grows again: value at 58 equals
            // altValue at row 55. Row 61 likewise repeats 0.1939 from row 60.
            case 58:
                value = 0.3190000000;
                altValue = 0.1469000000;
                break;
            case 59:
                value = 0.2511000000;
                altValue = 0.1091000000;
                break;
            case 60:
                value = 0.1939000000;
                altValue = 0.0792000000;
                break;
            case 61:
                value = 0.1939000000;
                altValue = 0.0561000000;
                break;
            case 62:
                value = 0.1469000000;
                altValue = 0.0384000000;
                break;
            case 63:
                value = 0.1091000000;
                altValue = 0.0253000000;
                break;
            case 64:
                value = 0.0792000000;
                altValue = 0.0161000000;
                break;
            case 65:
                value = 0.0561000000;
                altValue = 0.0095000000;
                break;
            case 66:
                value = 0.0384000000;
                altValue = 0.0051000000;
                break;
            case 67:
                value = 0.0253000000;
                altValue = 0.0097000000;
                break;
            case 68:
                value = 0.0161000000;
                altValue = 0.0052000000;
                break;
            // From row 69 altValue is 0.0, while value still holds 0.0095 at rows 69 and 70 and
            // 0.0051 at row 71, so idhol decides between zero and a small positive number here.
            case 69:
                value = 0.0095000000;
                altValue = 0.0000000000;
                break;
            case 70:
                value = 0.0095000000;
                altValue = 0.0000000000;
                break;
            case 71:
                value = 0.0051000000;
                altValue = 0.0000000000;
                break;
            // From row 72 to row 121 both columns are 0.0, the same as the default, so every index
            // from 72 upward returns 0.0 whatever idhol is.
            case 72:
                value = 0.0000000000;
                altValue = 0.0000000000;
                break;
            case 73:
                value = 0.0000000000;
                altValue = 0.0000000000;
                break;
            case 74:
                value = 0.0000000000;
                altValue = 0.0000000000;
                break;
            case 75:
                value = 0.0000000000;
                altValue = 0.0000000000;
                break;
            case 76:
                value = 0.0000000000;
                altValue = 0.0000000000;
                break;
            case 77:
                value = 0.0000000000;
                altValue = 0.0000000000;
                break;
            case 78:
                value = 0.0000000000;
                altValue = 0.0000000000;
                break;
            case 79:
                value = 0.0000000000;
                altValue = 0.0000000000;
                break;
            case 80:
                value = 0.0000000000;
                altValue = 0.0000000000;
                break;
            case 81:
                value = 0.0000000000;
                altValue = 0.0000000000;
                break;
            case 82:
                value = 0.0000000000;
                altValue = 0.0000000000;
                break;
            case 83:
                value = 0.0000000000;
                altValue = 0.0000000000;
                break;
            case 84:
                value = 0.0000000000;
                altValue = 0.0000000000;
                break;
            case 85:
                value = 0.0000000000;
                altValue = 0.0000000000;
                break;
            case 86:
                value = 0.0000000000;
                altValue = 0.0000000000;
                break;
            case 87:
                value = 0.0000000000;
                altValue = 0.0000000000;
                break;
            case 88:
                value = 0.0000000000;
                altValue = 0.0000000000;
                break;
            case 89:
                value = 0.0000000000;
                altValue = 0.0000000000;
                break;
            case 90:
                value = 0.0000000000;
                altValue = 0.0000000000;
                break;
            case 91:
                value = 0.0000000000;
                altValue = 0.0000000000;
                break;
            case 92:
                value = 0.0000000000;
                altValue = 0.0000000000;
                break;
            case 93:
                value = 0.0000000000;
                altValue = 0.0000000000;
                break;
            case 94:
                value = 0.0000000000;
                altValue = 0.0000000000;
                break;
            case 95:
                value = 0.0000000000;
                altValue = 0.0000000000;
                break;
            case 96:
                value = 0.0000000000;
                altValue = 0.0000000000;
                break;
            case 97:
                value = 0.0000000000;
                altValue = 0.0000000000;
                break;
            case 98:
                value = 0.0000000000;
                altValue = 0.0000000000;
                break;
            case 99:
                value = 0.0000000000;
                altValue = 0.0000000000;
                break;
            case 100:
                value = 0.0000000000;
                altValue = 0.0000000000;
                break;
            case 101:
                value = 0.0000000000;
                altValue = 0.0000000000;
                break;
            case 102:
                value = 0.0000000000;
                altValue = 0.0000000000;
                break;
            case 103:
                value = 0.0000000000;
                altValue = 0.0000000000;
                break;
            case 104:
                value = 0.0000000000;
                altValue = 0.0000000000;
                break;
            case 105:
                value = 0.0000000000;
                altValue = 0.0000000000;
                break;
            case 106:
                value = 0.0000000000;
                altValue = 0.0000000000;
                break;
            case 107:
                value = 0.0000000000;
                altValue = 0.0000000000;
                break;
            case 108:
                value = 0.0000000000;
                altValue = 0.0000000000;
                break;
            case 109:
                value = 0.0000000000;
                altValue = 0.0000000000;
                break;
            case 110:
                value = 0.0000000000;
                altValue = 0.0000000000;
                break;
            case 111:
                value = 0.0000000000;
                altValue = 0.0000000000;
                break;
            case 112:
                value = 0.0000000000;
                altValue = 0.0000000000;
                break;
            case 113:
                value = 0.0000000000;
                altValue = 0.0000000000;
                break;
            case 114:
                value = 0.0000000000;
                altValue = 0.0000000000;
                break;
            case 115:
                value = 0.0000000000;
                altValue = 0.0000000000;
                break;
            case 116:
                value = 0.0000000000;
                altValue = 0.0000000000;
                break;
            case 117:
                value = 0.0000000000;
                altValue = 0.0000000000;
                break;
            case 118:
                value = 0.0000000000;
                altValue = 0.0000000000;
                break;
            case 119:
                value = 0.0000000000;
                altValue = 0.0000000000;
                break;
            case 120:
                value = 0.0000000000;
                altValue = 0.0000000000;
                break;
            case 121:
                value = 0.0000000000;
                altValue = 0.0000000000;
                break;
            // Indices outside 0 to 121 reach this branch and return 0.0, indistinguishable from
            // rows 72 to 121.
            default:
                break;
        }
        // Selection of the alternative column happens only for idhol exactly 0.
        if (idhol == 0) {
            value = altValue;
        }
        return value;
    }

    /**
     * Returns one entry of a two-column table of ints addressed by i, with the same
     * switch-then-select scheme as the other lookups. Both columns climb from 2 to a cap of 25:
     * altValue reaches 25 at row 67 and value at row 74, and both stay 25 through row 121. For i =
     * 40, idhol 0 returns 14 and any other idhol 12. Row 0 and any index outside 0 to 121 return
     * 0, so i = 122 drops from 25 to 0.
     */
    public static int HEUBECK_H86ZX(int i, int idhol) {
        // The zero start becomes the result for out-of-range indices because the default branch
        // assigns nothing.
        int value = 0;
        int altValue = 0;
        switch (i) {
            case 0:
                value = 0;
                altValue = 0;
                break;
            // Rows 1 to 20 hold 2 in both columns, so the result for these indices is 2 regardless
            // of idhol.
            case 1:
                value = 2;
                altValue = 2;
                break;
            case 2:
                value = 2;
                altValue = 2;
                break;
            case 3:
                value = 2;
                altValue = 2;
                break;
            case 4:
                value = 2;
                altValue = 2;
                break;
            case 5:
                value = 2;
                altValue = 2;
                break;
            case 6:
                value = 2;
                altValue = 2;
                break;
            case 7:
                value = 2;
                altValue = 2;
                break;
            case 8:
                value = 2;
                altValue = 2;
                break;
            case 9:
                value = 2;
                altValue = 2;
                break;
            case 10:
                value = 2;
                altValue = 2;
                break;
            case 11:
                value = 2;
                altValue = 2;
                break;
            case 12:
                value = 2;
                altValue = 2;
                break;
            case 13:
                value = 2;
                altValue = 2;
                break;
            case 14:
                value = 2;
                altValue = 2;
                break;
            case 15:
                value = 2;
                altValue = 2;
                break;
            case 16:
                value = 2;
                altValue = 2;
                break;
            case 17:
                value = 2;
                altValue = 2;
                break;
            case 18:
                value = 2;
                altValue = 2;
                break;
            case 19:
                value = 2;
                altValue = 2;
                break;
            case 20:
                value = 2;
                altValue = 2;
                break;
            // Row 21 is the only row where value is ahead of altValue (3 against 2); from row 22
            // on altValue is equal to or above value, for example 14 against 12 at row 40.
            case 21:
                value = 3;
                altValue = 2;
                break;
            case 22:
                value = 3;
                altValue = 3;
                break;
            case 23:
                value = 3;
                altValue = 3;
                break;
            case 24:
                value = 3;
                altValue = 3;
                break;
            case 25:
                value = 3;
                altValue = 3;
                break;
            case 26:
                value = 4;
                altValue = 4;
                break;
            case 27:
                value = 4;
                altValue = 4;
                break;
            case 28:
                value = 4;
                altValue = 5;
                break;
            case 29:
                value = 5;
                altValue = 5;
                break;
            case 30:
                value = 5;
                altValue = 6;
                break;
            case 31:
                value = 6;
                altValue = 6;
                break;
            case 32:
                value = 6;
                altValue = 7;
                break;
            case 33:
                value = 7;
                altValue = 8;
                break;
            case 34:
                value = 8;
                altValue = 9;
                break;
            case 35:
                value = 9;
                altValue = 9;
                break;
            case 36:
                value = 9;
                altValue = 10;
                break;
            case 37:
                value = 9;
                altValue = 11;
                break;
            case 38:
                value = 10;
                altValue = 12;
                break;
            case 39:
                value = 11;
                altValue = 13;
                break;
            case 40:
                value = 12;
                altValue = 14;
                break;
            case 41:
                value = 13;
                altValue = 15;
                break;
            case 42:
                value = 14;
                altValue = 16;
                break;
            case 43:
                value = 15;
                altValue = 16;
                break;
            case 44:
                value = 16;
                altValue = 17;
                break;
            case 45:
                value = 17;
                altValue = 18;
                break;
            case 46:
                value = 17;
                altValue = 19;
                break;
            case 47:
                value = 18;
                altValue = 19;
                break;
            case 48:
                value = 19;
                altValue = 20;
                break;
            case 49:
                value = 19;
                altValue = 20;
                break;
            case 50:
                value = 20;
                altValue = 21;
                break;
            case 51:
                value = 20;
                altValue = 21;
                break;
            case 52:
                value = 21;
                altValue = 21;
                break;
            case 53:
                value = 21;
                altValue = 22;
                break;
            case 54:
                value = 21;
                altValue = 22;
                break;
            case 55:
                value = 22;
                altValue = 22;
                break;
            case 56:
                value = 22;
                altValue = 22;
                break;
            case 57:
                value = 22;
                altValue = 22;
                break;
            case 58:
                value = 22;
                altValue = 23;
                break;
            case 59:
                value = 22;
                altValue = 23;
                break;
            case 60:
                value = 22;
                altValue = 23;
                break;
            case 61:
                value = 22;
                altValue = 23;
                break;
            case 62:
                value = 23;
                altValue = 23;
                break;
            case 63:
                value = 23;
                altValue = 24;
                break;
            case 64:
                value = 23;
                altValue = 24;
                break;
            case 65:
                value = 23;
                altValue = 24;
                break;
            case 66:
                value = 23;
                altValue = 24;
                break;
            // Row 67 is where altValue first reaches 25; value is still 24 here and stays at 24
            // until row 73.
            case 67:
                value = 24;
                altValue = 25;
                break;
            case 68:
                value = 24;
                altValue = 25;
                break;
            case 69:
                value = 24;
                altValue = 25;
                break;
            case 70:
                value = 24;
                altValue = 25;
                break;
            case 71:
                value = 24;
                altValue = 25;
                break;
            case 72:
                value = 24;
                altValue = 25;
                break;
            case 73:
                value = 24;
                altValue = 25;
                break;
            // From row 74 both columns hold 25 through row 121, so for these indices idhol no
            // longer matters and the result is 25.
            case 74:
                value = 25;
                altValue = 25;
                break;
            case 75:
                value = 25;
                altValue = 25;
                break;
            case 76:
                value = 25;
                altValue = 25;
                break;
            case 77:
                value = 25;
                altValue = 25;
                break;
            case 78:
                value = 25;
                altValue = 25;
                break;
            case 79:
                value = 25;
                altValue = 25;
                break;
            case 80:
                value = 25;
                altValue = 25;
                break;
            case 81:
                value = 25;
                altValue = 25;
                break;
            case 82:
                value = 25;
                altValue = 25;
                break;
            case 83:
                value = 25;
                altValue = 25;
                break;
            case 84:
                value = 25;
                altValue = 25;
                break;
            case 85:
                value = 25;
                altValue = 25;
                break;
            case 86:
                value = 25;
                altValue = 25;
                break;
            case 87:
                value = 25;
                altValue = 25;
                break;
            case 88:
                value = 25;
                altValue = 25;
                break;
            case 89:
                value = 25;
                altValue = 25;
                break;
            case 90:
                value = 25;
                altValue = 25;
                break;
            case 91:
                value = 25;
                altValue = 25;
                break;
            case 92:
                value = 25;
                altValue = 25;
                break;
            case 93:
                value = 25;
                altValue = 25;
                break;
            case 94:
                value = 25;
                altValue = 25;
                break;
            case 95:
                value = 25;
                altValue = 25;
                break;
            case 96:
                value = 25;
                altValue = 25;
                break;
            case 97:
                value = 25;
                altValue = 25;
                break;
            case 98:
                value = 25;
                altValue = 25;
                break;
            case 99:
                value = 25;
                altValue = 25;
                break;
            case 100:
                value = 25;
                altValue = 25;
                break;
            case 101:
                value = 25;
                altValue = 25;
                break;
            case 102:
                value = 25;
                altValue = 25;
                break;
            case 103:
                value = 25;
                altValue = 25;
                break;
            case 104:
                value = 25;
                altValue = 25;
                break;
            case 105:
                value = 25;
                altValue = 25;
                break;
            case 106:
                value = 25;
                altValue = 25;
                break;
            case 107:
                value = 25;
                altValue = 25;
                break;
            case 108:
                value = 25;
                altValue = 25;
                break;
            case 109:
                value = 25;
                altValue = 25;
                break;
            case 110:
                value = 25;
                altValue = 25;
                break;
            case 111:
                value = 25;
                altValue = 25;
                break;
            case 112:
                value = 25;
                altValue = 25;
                break;
            case 113:
                value = 25;
                altValue = 25;
                break;
            case 114:
                value = 25;
                altValue = 25;
                break;
            case 115:
                value = 25;
                altValue = 25;
                break;
            case 116:
                value = 25;
                altValue = 25;
                break;
            case 117:
                value = 25;
                altValue = 25;
                break;
            case 118:
                value = 25;
                altValue = 25;
                break;
            case 119:
                value = 25;
                altValue = 25;
                break;
            case 120:
                value = 25;
                altValue = 25;
                break;
            case 121:
                value = 25;
                altValue = 25;
                break;
            // Out-of-range indices return 0 here, well below the 25 held by the neighbouring rows,
            // so callers stepping past 121 see a sharp drop.
            default:
                break;
        }
        // Only idhol equal to 0 picks altValue.
        if (idhol == 0) {
            value = altValue;
        }
        return value;
    }

    /**
     * Writes 55 fixed doubles into indices 20 to 74 of the caller's array, which must therefore
     * have length 75 or more. The method returns nothing; the filled array is the result. A null
     * array throws NullPointerException on the first write, and a shorter array throws
     * ArrayIndexOutOfBoundsException partway, after the lower indices were already written.
     * Indices below 20 and above 74 keep whatever the caller put there, for a fresh array 0.0. The
     * entries dip to 0.000611 at index 28 and rise to 0.040279 at 74.
     */
    public static void TBhrQXA05(double[] TBhr_qxa05) {
        // The first write is at index 20, not 0, so entries 0 to 19 stay untouched; code that
        // reads them gets the caller's initial contents.
        TBhr_qxa05[20] = 0.0007450000;
        TBhr_qxa05[21] = 0.0007180000;
        TBhr_qxa05[22] = 0.0006910000;
        TBhr_qxa05[23] = 0.0006680000;
        TBhr_qxa05[24] = 0.0006470000;
        TBhr_qxa05[25] = 0.0006310000;
        TBhr_qxa05[26] = 0.0006190000;
        TBhr_qxa05[27] = 0.0006120000;
        TBhr_qxa05[28] = 0.0006110000;
        TBhr_qxa05[29] = 0.0006150000;
        TBhr_qxa05[30] = 0.0006260000;
        TBhr_qxa05[31] = 0.0006440000;
        TBhr_qxa05[32] = 0.0006700000;
        TBhr_qxa05[33] = 0.0007050000;
        TBhr_qxa05[34] = 0.0007500000;
        TBhr_qxa05[35] = 0.0008060000;
        TBhr_qxa05[36] = 0.0008730000;
        TBhr_qxa05[37] = 0.0009510000;
        TBhr_qxa05[38] = 0.0010390000;
        TBhr_qxa05[39] = 0.0011380000;
        TBhr_qxa05[40] = 0.0012440000;
        TBhr_qxa05[41] = 0.0013560000;
        TBhr_qxa05[42] = 0.0014730000;
        TBhr_qxa05[43] = 0.0015930000;
        TBhr_qxa05[44] = 0.0017160000;
        TBhr_qxa05[45] = 0.0018450000;
        TBhr_qxa05[46] = 0.0019770000;
        TBhr_qxa05[47] = 0.0021190000;
        TBhr_qxa05[48] = 0.0022710000;
        TBhr_qxa05[49] = 0.0024340000;
        TBhr_qxa05[50] = 0.0026120000;
        TBhr_qxa05[51] = 0.0028060000;
        TBhr_qxa05[52] = 0.0030170000;
        TBhr_qxa05[53] = 0.0032490000;
        TBhr_qxa05[54] = 0.0035000000;
        TBhr_qxa05[55] = 0.0037740000;
        TBhr_qxa05[56] = 0.0040750000;
        TBhr_qxa05[57] = 0.0044150000;
        TBhr_qxa05[58] = 0.0048100000;
        TBhr_qxa05[59] = 0.0052860000;
        TBhr_qxa05[60] = 0.0058830000;
        TBhr_qxa05[61] = 0.0066670000;
        TBhr_qxa05[62] = 0.0077170000;
        TBhr_qxa05[63] = 0.0091280000;
        TBhr_qxa05[64] = 0.0109950000;
        TBhr_qxa05[65] = 0.0119540000;
        TBhr_qxa05[66] = 0.0136410000;
        TBhr_qxa05[67] = 0.0156130000;
        TBhr_qxa05[68] = 0.0178900000;
        TBhr_qxa05[69] = 0.0205040000;
        TBhr_qxa05[70] = 0.0234920000;
        TBhr_qxa05[71] = 0.0268970000;
        TBhr_qxa05[72] = 0.0307760000;
        TBhr_qxa05[73] = 0.0352060000;
        // Index 74 is the last one written; entries from 75 upward are left as they were, so
        // reusing an array previously filled by a method reaching 115 keeps those old upper
        // entries.
        TBhr_qxa05[74] = 0.0402790000;
    }

    /**
     * Writes fixed doubles into indices 20 to 74 of the caller's array, needing length 75 or more,
     * with the same partial-write behaviour on a short or null array as the other fill methods.
     * The entries grow from 0.000224 at index 20 to 0.055682 at 74. Passing the same array as to
     * another method that writes 20 to 74 makes whichever call runs last win at every shared
     * index.
     */
    public static void TBhrIX05(double[] TBhr_IX05) {
        TBhr_IX05[20] = 0.0002240000;
        TBhr_IX05[21] = 0.0002630000;
        TBhr_IX05[22] = 0.0003020000;
        TBhr_IX05[23] = 0.0003440000;
        TBhr_IX05[24] = 0.0003880000;
        TBhr_IX05[25] = 0.0004360000;
        TBhr_IX05[26] = 0.0004860000;
        TBhr_IX05[27] = 0.0005390000;
        TBhr_IX05[28] = 0.0005950000;
        TBhr_IX05[29] = 0.0006570000;
        TBhr_IX05[30] = 0.0007260000;
        TBhr_IX05[31] = 0.0008070000;
        TBhr_IX05[32] = 0.0009040000;
        TBhr_IX05[33] = 0.0010200000;
        TBhr_IX05[34] = 0.0011580000;
        TBhr_IX05[35] = 0.0013160000;
        TBhr_IX05[36] = 0.0014910000;
        TBhr_IX05[37] = 0.0016740000;
        TBhr_IX05[38] = 0.0018580000;
        TBhr_IX05[39] = 0.0020370000;
        TBhr_IX05[40] = 0.0022120000;
        TBhr_IX05[41] = 0.0023890000;
        TBhr_IX05[42] = 0.0025780000;
        TBhr_IX05[43] = 0.0027870000;
        TBhr_IX05[44] = 0.0030280000;
        TBhr_IX05[45] = 0.0033110000;
        TBhr_IX05[46] = 0.0036470000;
        TBhr_IX05[47] = 0.0040490000;
        TBhr_IX05[48] = 0.0045310000;
        TBhr_IX05[49] = 0.0051050000;
        TBhr_IX05[50] = 0.0057890000;
        TBhr_IX05[51] = 0.0066110000;
        TBhr_IX05[52] = 0.0076080000;
        TBhr_IX05[53] = 0.0088300000;
        TBhr_IX05[54] = 0.0103380000;
        TBhr_IX05[55] = 0.0122000000;
        TBhr_IX05[56] = 0.0144800000;
        TBhr_IX05[57] = 0.0172330000;
        TBhr_IX05[58] = 0.0206340000;
        TBhr_IX05[59] = 0.0245020000;
        TBhr_IX05[60] = 0.0287830000;
        TBhr_IX05[61] = 0.0333750000;
        TBhr_IX05[62] = 0.0381410000;
        TBhr_IX05[63] = 0.0428980000;
        TBhr_IX05[64] = 0.0474300000;
        TBhr_IX05[65] = 0.0490030000;
        TBhr_IX05[66] = 0.0503760000;
        TBhr_IX05[67] = 0.0515590000;
        TBhr_IX05[68] = 0.0525680000;
        TBhr_IX05[69] = 0.0534170000;
        TBhr_IX05[70] = 0.0541150000;
        TBhr_IX05[71] = 0.0546790000;
        TBhr_IX05[72] = 0.0551180000;
        TBhr_IX05[73] = 0.0554470000;
        // Last write at index 74; nothing above it is changed.
        TBhr_IX05[74] = 0.0556820000;
    }

    /**
     * Writes fixed doubles into indices 20 to 74 of the caller's array, needing length 75 or more.
     * Unlike the neighbouring tables these entries are not monotone: they fall from 0.057638 at
     * index 20 to a low of 0.019212 at 33, climb to 0.040355 at 54, fall again to 0.029316 at 64
     * and step up at 65. Code that interpolates or searches these entries must not assume they are
     * sorted.
     */
    public static void TBhrQXI05(double[] TBhr_qxi05) {
        TBhr_qxi05[20] = 0.0576380000;
        TBhr_qxi05[21] = 0.0527220000;
        TBhr_qxi05[22] = 0.0475920000;
        TBhr_qxi05[23] = 0.0423670000;
        TBhr_qxi05[24] = 0.0373720000;
        TBhr_qxi05[25] = 0.0329070000;
        TBhr_qxi05[26] = 0.0290950000;
        TBhr_qxi05[27] = 0.0259490000;
        TBhr_qxi05[28] = 0.0234710000;
        TBhr_qxi05[29] = 0.0216430000;
        TBhr_qxi05[30] = 0.0204000000;
        TBhr_qxi05[31] = 0.0196560000;
        TBhr_qxi05[32] = 0.0193000000;
        TBhr_qxi05[33] = 0.0192120000;
        TBhr_qxi05[34] = 0.0192940000;
        TBhr_qxi05[35] = 0.0195040000;
        TBhr_qxi05[36] = 0.0198440000;
        TBhr_qxi05[37] = 0.0203200000;
        TBhr_qxi05[38] = 0.0209470000;
        TBhr_qxi05[39] = 0.0217510000;
        TBhr_qxi05[40] = 0.0227690000;
        TBhr_qxi05[41] = 0.0240170000;
        TBhr_qxi05[42] = 0.0254820000;
        TBhr_qxi05[43] = 0.0271340000;
        TBhr_qxi05[44] = 0.0289280000;
        TBhr_qxi05[45] = 0.0307840000;
        TBhr_qxi05[46] = 0.0326140000;
        TBhr_qxi05[47] = 0.0343420000;
        TBhr_qxi05[48] = 0.0359080000;
        TBhr_qxi05[49] = 0.0372720000;
        TBhr_qxi05[50] = 0.0383950000;
        TBhr_qxi05[51] = 0.0392560000;
        TBhr_qxi05[52] = 0.0398580000;
        TBhr_qxi05[53] = 0.0402160000;
        TBhr_qxi05[54] = 0.0403550000;
        TBhr_qxi05[55] = 0.0402970000;
        TBhr_qxi05[56] = 0.0398790000;
        TBhr_qxi05[57] = 0.0392900000;
        TBhr_qxi05[58] = 0.0385090000;
        TBhr_qxi05[59] = 0.0375410000;
        TBhr_qxi05[60] = 0.0363740000;
        TBhr_qxi05[61] = 0.0349620000;
        TBhr_qxi05[62] = 0.0332900000;
        TBhr_qxi05[63] = 0.0313790000;
        TBhr_qxi05[64] = 0.0293160000;
        // Between indices 64 and 65 the entries turn upward again (0.029316 to 0.030991) after ten
        // falling steps, a break in direction a reader scanning for a single peak would miss.
        TBhr_qxi05[65] = 0.0309910000;
        TBhr_qxi05[66] = 0.0316430000;
        TBhr_qxi05[67] = 0.0324630000;
        TBhr_qxi05[68] = 0.0334600000;
        TBhr_qxi05[69] = 0.0346470000;
        TBhr_qxi05[70] = 0.0360420000;
        TBhr_qxi05[71] = 0.0376690000;
        TBhr_qxi05[72] = 0.0395660000;
        TBhr_qxi05[73] = 0.0417810000;
        // Index 74 is the last entry written; the array from 75 on stays as the caller left it.
        TBhr_qxi05[74] = 0.0443750000;
    }

    /**
     * Writes 96 fixed doubles into indices 20 to 115 of the caller's array, so it needs length 116
     * or more; an array of length 75 is filled through index 74 and then
     * ArrayIndexOutOfBoundsException is thrown at index 75. The entries dip to 0.000675 at index
     * 27, grow steadily afterwards and end with exactly 1.0 at index 115. Entries 96 to 115 are
     * identical to those TBhrQXW05 writes at the same indices.
     */
    public static void TBhrQX05(double[] TBhr_Qx05) {
        // Writing starts at index 20, so entries 0 to 19 keep the caller's initial contents.
        TBhr_Qx05[20] = 0.0007520000;
        TBhr_Qx05[21] = 0.0007360000;
        TBhr_Qx05[22] = 0.0007200000;
        TBhr_Qx05[23] = 0.0007060000;
        TBhr_Qx05[24] = 0.0006930000;
        TBhr_Qx05[25] = 0.0006830000;
        TBhr_Qx05[26] = 0.0006760000;
        TBhr_Qx05[27] = 0.0006750000;
        TBhr_Qx05[28] = 0.0006790000;
        TBhr_Qx05[29] = 0.0006890000;
        TBhr_Qx05[30] = 0.0007080000;
        TBhr_Qx05[31] = 0.0007360000;
        TBhr_Qx05[32] = 0.0007740000;
        TBhr_Qx05[33] = 0.0008250000;
        TBhr_Qx05[34] = 0.0008880000;
        TBhr_Qx05[35] = 0.0009650000;
        TBhr_Qx05[36] = 0.0010580000;
        TBhr_Qx05[37] = 0.0011670000;
        TBhr_Qx05[38] = 0.0012920000;
        TBhr_Qx05[39] = 0.0014350000;
        TBhr_Qx05[40] = 0.0015930000;
        TBhr_Qx05[41] = 0.0017670000;
        TBhr_Qx05[42] = 0.0019580000;
        TBhr_Qx05[43] = 0.0021640000;
        TBhr_Qx05[44] = 0.0023870000;
        TBhr_Qx05[45] = 0.0026290000;
        TBhr_Qx05[46] = 0.0028880000;
        TBhr_Qx05[47] = 0.0031700000;
        TBhr_Qx05[48] = 0.0034750000;
        TBhr_Qx05[49] = 0.0038040000;
        TBhr_Qx05[50] = 0.0041610000;
        TBhr_Qx05[51] = 0.0045490000;
        TBhr_Qx05[52] = 0.0049700000;
        TBhr_Qx05[53] = 0.0054320000;
        TBhr_Qx05[54] = 0.0059380000;
        TBhr_Qx05[55] = 0.0064990000;
        TBhr_Qx05[56] = 0.0071070000;
        TBhr_Qx05[57] = 0.0077900000;
        TBhr_Qx05[58] = 0.0085600000;
        TBhr_Qx05[59] = 0.0094350000;
        TBhr_Qx05[60] = 0.0104290000;
        TBhr_Qx05[61] = 0.0115590000;
        TBhr_Qx05[62] = 0.0128370000;
        TBhr_Qx05[63] = 0.0142750000;
        TBhr_Qx05[64] = 0.0158810000;
        TBhr_Qx05[65] = 0.0176630000;
        TBhr_Qx05[66] = 0.0196510000;
        TBhr_Qx05[67] = 0.0218080000;
        TBhr_Qx05[68] = 0.0241400000;
        TBhr_Qx05[69] = 0.0266610000;
        TBhr_Qx05[70] = 0.0293900000;
        TBhr_Qx05[71] = 0.0323510000;
        TBhr_Qx05[72] = 0.0355800000;
        TBhr_Qx05[73] = 0.0391280000;
        TBhr_Qx05[74] = 0.0430560000;
        TBhr_Qx05[75] = 0.0474250000;
        TBhr_Qx05[76] = 0.0523450000;
        TBhr_Qx05[77] = 0.0578840000;
        TBhr_Qx05[78] = 0.0641160000;
        TBhr_Qx05[79] = 0.0711120000;
        TBhr_Qx05[80] = 0.0789470000;
        TBhr_Qx05[81] = 0.0877070000;
        TBhr_Qx05[82] = 0.0974520000;
        TBhr_Qx05[83] = 0.1082140000;
        TBhr_Qx05[84] = 0.1199760000;
        TBhr_Qx05[85] = 0.1326790000;
        TBhr_Qx05[86] = 0.1462620000;
        TBhr_Qx05[87] = 0.1606710000;
        TBhr_Qx05[88] = 0.1758810000;
        TBhr_Qx05[89] = 0.1918960000;
        TBhr_Qx05[90] = 0.2086760000;
        TBhr_Qx05[91] = 0.2262090000;
        TBhr_Qx05[92] = 0.2444580000;
        TBhr_Qx05[93] = 0.2634870000;
        TBhr_Qx05[94] = 0.2834650000;
        TBhr_Qx05[95] = 0.3042550000;
        TBhr_Qx05[96] = 0.3261750000;
        TBhr_Qx05[97] = 0.3493320000;
        TBhr_Qx05[98] = 0.3736430000;
        TBhr_Qx05[99] = 0.3987560000;
        TBhr_Qx05[100] = 0.4177940000;
        TBhr_Qx05[101] = 0.4407040000;
        TBhr_Qx05[102] = 0.4635820000;
        TBhr_Qx05[103] = 0.4863220000;
        TBhr_Qx05[104] = 0.5088140000;
        TBhr_Qx05[105] = 0.5309570000;
        TBhr_Qx05[106] = 0.5526560000;
        TBhr_Qx05[107] = 0.5738180000;
        TBhr_Qx05[108] = 0.5943620000;
        TBhr_Qx05[109] = 0.6142170000;
        TBhr_Qx05[110] = 0.6333180000;
        TBhr_Qx05[111] = 0.6516140000;
        TBhr_Qx05[112] = 0.6690600000;
        TBhr_Qx05[113] = 0.6856260000;
        TBhr_Qx05[114] = 0.7012890000;
        // The final entry at index 115 is exactly 1.0, a jump from 0.701289 at 114; code reading
        // beyond 115 finds only what the caller put there.
        TBhr_Qx05[115] = 1.0000000000;
    }

    /**
     * Writes 96 fixed ints into indices 20 to 115 of the caller's int array, which needs length
     * 116 or more. Up to index 26 each entry equals its index; from 27 on entries trail the index
     * by a growing amount because some entries repeat their predecessor, ending at 109 for index
     * 115. For example index 50 holds 47.
     */
    public static void TBhrYX05(int[] TBhr_Yx05) {
        TBhr_Yx05[20] = 20;
        TBhr_Yx05[21] = 21;
        TBhr_Yx05[22] = 22;
        TBhr_Yx05[23] = 23;
        TBhr_Yx05[24] = 24;
        TBhr_Yx05[25] = 25;
        TBhr_Yx05[26] = 26;
        // Index 27 repeats 26 from index 26, the first point where the entry falls behind its
        // index; later repeats at 34, 41, 73, 78, 83, 90 and 93 widen the lag.
        TBhr_Yx05[27] = 26;
        TBhr_Yx05[28] = 27;
        TBhr_Yx05[29] = 28;
        TBhr_Yx05[30] = 29;
        TBhr_Yx05[31] = 30;
        TBhr_Yx05[32] = 31;
        TBhr_Yx05[33] = 32;
        TBhr_Yx05[34] = 32;
        TBhr_Yx05[35] = 33;
        TBhr_Yx05[36] = 34;
        TBhr_Yx05[37] = 35;
        TBhr_Yx05[38] = 36;
        TBhr_Yx05[39] = 37;
        TBhr_Yx05[40] = 38;
        TBhr_Yx05[41] = 38;
        TBhr_Yx05[42] = 39;
        TBhr_Yx05[43] = 40;
        TBhr_Yx05[44] = 41;
        TBhr_Yx05[45] = 42;
        TBhr_Yx05[46] = 43;
        TBhr_Yx05[47] = 44;
        TBhr_Yx05[48] = 45;
        TBhr_Yx05[49] = 46;
        TBhr_Yx05[50] = 47;
        TBhr_Yx05[51] = 48;
        TBhr_Yx05[52] = 49;
        TBhr_Yx05[53] = 50;
        TBhr_Yx05[54] = 51;
        TBhr_Yx05[55] = 52;
        TBhr_Yx05[56] = 53;
        TBhr_Yx05[57] = 54;
        TBhr_Yx05[58] = 55;
        TBhr_Yx05[59] = 56;
        TBhr_Yx05[60] = 57;
        TBhr_Yx05[61] = 58;
        TBhr_Yx05[62] = 59;
        TBhr_Yx05[63] = 60;
        TBhr_Yx05[64] = 61;
        TBhr_Yx05[65] = 62;
        TBhr_Yx05[66] = 63;
        TBhr_Yx05[67] = 64;
        TBhr_Yx05[68] = 65;
        TBhr_Yx05[69] = 66;
        TBhr_Yx05[70] = 67;
        TBhr_Yx05[71] = 68;
        TBhr_Yx05[72] = 69;
        TBhr_Yx05[73] = 69;
        TBhr_Yx05[74] = 70;
        TBhr_Yx05[75] = 71;
        TBhr_Yx05[76] = 72;
        TBhr_Yx05[77] = 73;
        TBhr_Yx05[78] = 73;
        // Index 79 jumps by two to 75 after 73 was written at both 77 and 78, so a caller stepping
        // through the array sees a stall followed by a catch-up.
        TBhr_Yx05[79] = 75;
        TBhr_Yx05[80] = 76;
        TBhr_Yx05[81] = 77;
        TBhr_Yx05[82] = 78;
        TBhr_Yx05[83] = 78;
        TBhr_Yx05[84] = 79;
        TBhr_Yx05[85] = 80;
        TBhr_Yx05[86] = 81;
        TBhr_Yx05[87] = 82;
        TBhr_Yx05[88] = 83;
        TBhr_Yx05[89] = 84;
        TBhr_Yx05[90] = 84;
        TBhr_Yx05[91] = 85;
        // Index 92 jumps from 85 to 87, and index 93 repeats 87.
        TBhr_Yx05[92] = 87;
        TBhr_Yx05[93] = 87;
        TBhr_Yx05[94] = 88;
        TBhr_Yx05[95] = 89;
        TBhr_Yx05[96] = 90;
        TBhr_Yx05[97] = 91;
        TBhr_Yx05[98] = 92;
        TBhr_Yx05[99] = 93;
        TBhr_Yx05[100] = 94;
        TBhr_Yx05[101] = 95;
        TBhr_Yx05[102] = 96;
        TBhr_Yx05[103] = 97;
        TBhr_Yx05[104] = 98;
        TBhr_Yx05[105] = 99;
        TBhr_Yx05[106] = 100;
        TBhr_Yx05[107] = 101;
        TBhr_Yx05[108] = 102;
        TBhr_Yx05[109] = 103;
        TBhr_Yx05[110] = 104;
        TBhr_Yx05[111] = 105;
        TBhr_Yx05[112] = 106;
        TBhr_Yx05[113] = 107;
        TBhr_Yx05[114] = 108;
        // Index 115 holds 109 and is the last write; higher indices stay untouched.
        TBhr_Yx05[115] = 109;
    }

    /**
     * Writes fixed doubles into indices 20 to 115 of the caller's array, needing length 116 or
     * more. The entries start at exactly 0.0 at index 20, rise to a maximum of 0.8328 at 66 and
     * fall to 0.0007 at 115, so a reader cannot tell a written 0.0 at index 20 from the unwritten
     * entries below it.
     */
    public static void TBhrHX05(double[] TBhr_Hx05) {
        // Index 20 is written as 0.0, the same as an untouched entry of a new array.
        TBhr_Hx05[20] = 0.0000000000;
        TBhr_Hx05[21] = 0.0454000000;
        TBhr_Hx05[22] = 0.0901000000;
        TBhr_Hx05[23] = 0.1340000000;
        TBhr_Hx05[24] = 0.1773000000;
        TBhr_Hx05[25] = 0.2197000000;
        TBhr_Hx05[26] = 0.2611000000;
        TBhr_Hx05[27] = 0.3016000000;
        TBhr_Hx05[28] = 0.3408000000;
        TBhr_Hx05[29] = 0.3787000000;
        TBhr_Hx05[30] = 0.4150000000;
        TBhr_Hx05[31] = 0.4497000000;
        TBhr_Hx05[32] = 0.4825000000;
        TBhr_Hx05[33] = 0.5134000000;
        TBhr_Hx05[34] = 0.5423000000;
        TBhr_Hx05[35] = 0.5692000000;
        TBhr_Hx05[36] = 0.5942000000;
        TBhr_Hx05[37] = 0.6172000000;
        TBhr_Hx05[38] = 0.6384000000;
        TBhr_Hx05[39] = 0.6577000000;
        TBhr_Hx05[40] = 0.6754000000;
        TBhr_Hx05[41] = 0.6914000000;
        TBhr_Hx05[42] = 0.7060000000;
        TBhr_Hx05[43] = 0.7193000000;
        TBhr_Hx05[44] = 0.7314000000;
        TBhr_Hx05[45] = 0.7424000000;
        TBhr_Hx05[46] = 0.7525000000;
        TBhr_Hx05[47] = 0.7618000000;
        TBhr_Hx05[48] = 0.7702000000;
        TBhr_Hx05[49] = 0.7780000000;
        TBhr_Hx05[50] = 0.7852000000;
        TBhr_Hx05[51] = 0.7917000000;
        TBhr_Hx05[52] = 0.7977000000;
        TBhr_Hx05[53] = 0.8032000000;
        TBhr_Hx05[54] = 0.8081000000;
        TBhr_Hx05[55] = 0.8126000000;
        TBhr_Hx05[56] = 0.8165000000;
        TBhr_Hx05[57] = 0.8199000000;
        TBhr_Hx05[58] = 0.8229000000;
        TBhr_Hx05[59] = 0.8255000000;
        TBhr_Hx05[60] = 0.8276000000;
        TBhr_Hx05[61] = 0.8294000000;
        TBhr_Hx05[62] = 0.8308000000;
        TBhr_Hx05[63] = 0.8318000000;
        TBhr_Hx05[64] = 0.8324000000;
        TBhr_Hx05[65] = 0.8327000000;
        // Index 66 holds the maximum, 0.8328; index 65 holds 0.8327 and index 67 0.8326.
        TBhr_Hx05[66] = 0.8328000000;
        TBhr_Hx05[67] = 0.8326000000;
        TBhr_Hx05[68] = 0.8321000000;
        TBhr_Hx05[69] = 0.8312000000;
        TBhr_Hx05[70] = 0.8298000000;
        TBhr_Hx05[71] = 0.8278000000;
        TBhr_Hx05[72] = 0.8249000000;
        TBhr_Hx05[73] = 0.8210000000;
        TBhr_Hx05[74] = 0.8159000000;
        TBhr_Hx05[75] = 0.8095000000;
        TBhr_Hx05[76] = 0.8016000000;
        TBhr_Hx05[77] = 0.7920000000;
        TBhr_Hx05[78] = 0.7808000000;
        TBhr_Hx05[79] = 0.7677000000;
        TBhr_Hx05[80] = 0.7526000000;
        TBhr_Hx05[81] = 0.7357000000;
        TBhr_Hx05[82] = 0.7167000000;
        TBhr_Hx05[83] = 0.6957000000;
        TBhr_Hx05[84] = 0.6726000000;
        TBhr_Hx05[85] = 0.6475000000;
        TBhr_Hx05[86] = 0.6203000000;
        TBhr_Hx05[87] = 0.5912000000;
        TBhr_Hx05[88] = 0.5602000000;
        TBhr_Hx05[89] = 0.5276000000;
        TBhr_Hx05[90] = 0.4936000000;
        TBhr_Hx05[91] = 0.4585000000;
        TBhr_Hx05[92] = 0.4225000000;
        TBhr_Hx05[93] = 0.3857000000;
        TBhr_Hx05[94] = 0.3483000000;
        TBhr_Hx05[95] = 0.3105000000;
        TBhr_Hx05[96] = 0.2723000000;
        TBhr_Hx05[97] = 0.2338000000;
        TBhr_Hx05[98] = 0.1950000000;
        TBhr_Hx05[99] = 0.1560000000;
        TBhr_Hx05[100] = 0.1193000000;
        TBhr_Hx05[101] = 0.0949000000;
        TBhr_Hx05[102] = 0.0742000000;
        TBhr_Hx05[103] = 0.0570000000;
        TBhr_Hx05[104] = 0.0431000000;
        TBhr_Hx05[105] = 0.0320000000;
        TBhr_Hx05[106] = 0.0234000000;
        TBhr_Hx05[107] = 0.0169000000;
        TBhr_Hx05[108] = 0.0120000000;
        TBhr_Hx05[109] = 0.0083000000;
        TBhr_Hx05[110] = 0.0057000000;
        TBhr_Hx05[111] = 0.0039000000;
        TBhr_Hx05[112] = 0.0026000000;
        TBhr_Hx05[113] = 0.0017000000;
        TBhr_Hx05[114] = 0.0011000000;
        // Index 115 holds 0.0007 and is the last entry written.
        TBhr_Hx05[115] = 0.0007000000;
    }

    /**
     * Writes fixed doubles into indices 20 to 115 of the caller's array, needing length 116 or
     * more. From index 96 to 115 every entry equals the one TBhrQX05 writes at the same index,
     * ending with 1.0 at 115; below 96 the two differ, for example 0.311467 here against 0.304255
     * there at index 95. Changing the upper entries of one method without the other breaks this
     * match.
     */
    public static void TBhrQXW05(double[] TBhr_qxW05) {
        TBhr_qxW05[20] = 0.0023500000;
        TBhr_qxW05[21] = 0.0022990000;
        TBhr_qxW05[22] = 0.0022490000;
        TBhr_qxW05[23] = 0.0022020000;
        TBhr_qxW05[24] = 0.0021610000;
        TBhr_qxW05[25] = 0.0021290000;
        TBhr_qxW05[26] = 0.0021070000;
        TBhr_qxW05[27] = 0.0021010000;
        TBhr_qxW05[28] = 0.0021130000;
        TBhr_qxW05[29] = 0.0021470000;
        TBhr_qxW05[30] = 0.0022040000;
        TBhr_qxW05[31] = 0.0022900000;
        TBhr_qxW05[32] = 0.0024780000;
        TBhr_qxW05[33] = 0.0026690000;
        TBhr_qxW05[34] = 0.0028680000;
        TBhr_qxW05[35] = 0.0030840000;
        TBhr_qxW05[36] = 0.0033270000;
        TBhr_qxW05[37] = 0.0036090000;
        TBhr_qxW05[38] = 0.0039420000;
        TBhr_qxW05[39] = 0.0043300000;
        TBhr_qxW05[40] = 0.0047800000;
        TBhr_qxW05[41] = 0.0052880000;
        TBhr_qxW05[42] = 0.0058520000;
        TBhr_qxW05[43] = 0.0064670000;
        TBhr_qxW05[44] = 0.0071240000;
        TBhr_qxW05[45] = 0.0078140000;
        TBhr_qxW05[46] = 0.0085300000;
        TBhr_qxW05[47] = 0.0092690000;
        TBhr_qxW05[48] = 0.0100300000;
        TBhr_qxW05[49] = 0.0108100000;
        TBhr_qxW05[50] = 0.0116060000;
        TBhr_qxW05[51] = 0.0124160000;
        TBhr_qxW05[52] = 0.0132360000;
        TBhr_qxW05[53] = 0.0140680000;
        TBhr_qxW05[54] = 0.0149190000;
        TBhr_qxW05[55] = 0.0157980000;
        TBhr_qxW05[56] = 0.0167120000;
        TBhr_qxW05[57] = 0.0176700000;
        TBhr_qxW05[58] = 0.0186780000;
        TBhr_qxW05[59] = 0.0197540000;
        TBhr_qxW05[60] = 0.0209150000;
        TBhr_qxW05[61] = 0.0221830000;
        TBhr_qxW05[62] = 0.0235830000;
        TBhr_qxW05[63] = 0.0251430000;
        TBhr_qxW05[64] = 0.0268890000;
        TBhr_qxW05[65] = 0.0288410000;
        TBhr_qxW05[66] = 0.0310220000;
        TBhr_qxW05[67] = 0.0334550000;
        TBhr_qxW05[68] = 0.0361600000;
        TBhr_qxW05[69] = 0.0391610000;
        TBhr_qxW05[70] = 0.0424830000;
        TBhr_qxW05[71] = 0.0461560000;
        TBhr_qxW05[72] = 0.0502160000;
        TBhr_qxW05[73] = 0.0547050000;
        TBhr_qxW05[74] = 0.0596750000;
        TBhr_qxW05[75] = 0.0651740000;
        TBhr_qxW05[76] = 0.0712450000;
        TBhr_qxW05[77] = 0.0779310000;
        TBhr_qxW05[78] = 0.0852680000;
        TBhr_qxW05[79] = 0.0932890000;
        TBhr_qxW05[80] = 0.1020210000;
        TBhr_qxW05[81] = 0.1114870000;
        TBhr_qxW05[82] = 0.1217030000;
        TBhr_qxW05[83] = 0.1326680000;
        TBhr_qxW05[84] = 0.1443700000;
        TBhr_qxW05[85] = 0.1567840000;
        TBhr_qxW05[86] = 0.1698790000;
        TBhr_qxW05[87] = 0.1836180000;
        TBhr_qxW05[88] = 0.1979680000;
        TBhr_qxW05[89] = 0.2128970000;
        TBhr_qxW05[90] = 0.2283460000;
        TBhr_qxW05[91] = 0.2442910000;
        TBhr_qxW05[92] = 0.2606670000;
        TBhr_qxW05[93] = 0.2774160000;
        TBhr_qxW05[94] = 0.2944780000;
        TBhr_qxW05[95] = 0.3114670000;
        // Index 96 is the first entry identical to TBhrQX05 (0.326175); every entry from here
        // through 115 matches that method at the same index.
        TBhr_qxW05[96] = 0.3261750000;
        TBhr_qxW05[97] = 0.3493320000;
        TBhr_qxW05[98] = 0.3736430000;
        TBhr_qxW05[99] = 0.3987560000;
        TBhr_qxW05[100] = 0.4177940000;
        TBhr_qxW05[101] = 0.4407040000;
        TBhr_qxW05[102] = 0.4635820000;
        TBhr_qxW05[103] = 0.4863220000;
        TBhr_qxW05[104] = 0.5088140000;
        TBhr_qxW05[105] = 0.5309570000;
        TBhr_qxW05[106] = 0.5526560000;
        TBhr_qxW05[107] = 0.5738180000;
        TBhr_qxW05[108] = 0.5943620000;
        TBhr_qxW05[109] = 0.6142170000;
        TBhr_qxW05[110] = 0.6333180000;
        TBhr_qxW05[111] = 0.6516140000;
        TBhr_qxW05[112] = 0.6690600000;
        TBhr_qxW05[113] = 0.6856260000;
        TBhr_qxW05[114] = 0.7012890000;
        // Index 115 is set to exactly 1.0, as in TBhrQX05.
        TBhr_qxW05[115] = 1.0000000000;
    }

    /**
     * Writes fixed doubles into indices 20 to 115 of the caller's array, needing length 116 or
     * more. The entries fall slowly from 0.033112 at index 20, level off at exactly 0.01 from
     * index 95 to 114 and end with 0.0 at 115. TBhrF1X05 holds numbers 0.0025 lower at the same
     * indices, for example 0.0225 here against 0.02 there at index 72.
     */
    public static void TBhrFKX05(double[] TBhr_fK05) {
        TBhr_fK05[20] = 0.0331120000;
        TBhr_fK05[21] = 0.0320750000;
        TBhr_fK05[22] = 0.0311050000;
        TBhr_fK05[23] = 0.0302040000;
        TBhr_fK05[24] = 0.0293760000;
        TBhr_fK05[25] = 0.0286210000;
        TBhr_fK05[26] = 0.0279370000;
        TBhr_fK05[27] = 0.0273230000;
        TBhr_fK05[28] = 0.0267730000;
        TBhr_fK05[20] = 0.0331120000;
        TBhr_fK05[29] = 0.0262810000;
        TBhr_fK05[30] = 0.0258440000;
        TBhr_fK05[31] = 0.0254540000;
        TBhr_fK05[32] = 0.0251070000;
        TBhr_fK05[33] = 0.0247950000;
        TBhr_fK05[34] = 0.0245150000;
        TBhr_fK05[35] = 0.0242630000;
        TBhr_fK05[36] = 0.0240350000;
        TBhr_fK05[37] = 0.0238290000;
        TBhr_fK05[38] = 0.0236430000;
        TBhr_fK05[39] = 0.0234770000;
        TBhr_fK05[40] = 0.0233290000;
        TBhr_fK05[41] = 0.0232010000;
        TBhr_fK05[42] = 0.0230920000;
        TBhr_fK05[43] = 0.0230030000;
        TBhr_fK05[44] = 0.0229330000;
        TBhr_fK05[45] = 0.0228800000;
        TBhr_fK05[46] = 0.0228420000;
        TBhr_fK05[47] = 0.0228160000;
        TBhr_fK05[48] = 0.0227990000;
        TBhr_fK05[49] = 0.0227890000;
        TBhr_fK05[50] = 0.0227830000;
        TBhr_fK05[51] = 0.0227800000;
        TBhr_fK05[52] = 0.0227810000;
        TBhr_fK05[53] = 0.0227840000;
        TBhr_fK05[54] = 0.0227900000;
        TBhr_fK05[55] = 0.0228010000;
        TBhr_fK05[56] = 0.0228150000;
        TBhr_fK05[57] = 0.0228300000;
        TBhr_fK05[58] = 0.0228440000;
        TBhr_fK05[59] = 0.0228550000;
        TBhr_fK05[60] = 0.0228630000;
        TBhr_fK05[61] = 0.0228680000;
        TBhr_fK05[62] = 0.0228700000;
        TBhr_fK05[63] = 0.0228690000;
        TBhr_fK05[64] = 0.0228670000;
        TBhr_fK05[65] = 0.0228620000;
        TBhr_fK05[66] = 0.0228530000;
        TBhr_fK05[67] = 0.0228360000;
        TBhr_fK05[68] = 0.0228090000;
        TBhr_fK05[69] = 0.0227680000;
        TBhr_fK05[70] = 0.0227070000;
        TBhr_fK05[71] = 0.0226200000;
        TBhr_fK05[72] = 0.0225000000;
        TBhr_fK05[73] = 0.0223420000;
        TBhr_fK05[74] = 0.0221380000;
        TBhr_fK05[75] = 0.0218870000;
        TBhr_fK05[76] = 0.0215840000;
        TBhr_fK05[77] = 0.0212290000;
        TBhr_fK05[78] = 0.0208230000;
        TBhr_fK05[79] = 0.0203660000;
        TBhr_fK05[80] = 0.0198600000;
        TBhr_fK05[81] = 0.0193070000;
        TBhr_fK05[82] = 0.0187110000;
        TBhr_fK05[83] = 0.0180780000;
        TBhr_fK05[84] = 0.0174110000;
        TBhr_fK05[85] = 0.0167180000;
        TBhr_fK05[86] = 0.0160030000;
        TBhr_fK05[87] = 0.0152710000;
        TBhr_fK05[88] = 0.0145260000;
        TBhr_fK05[89] = 0.0137710000;
        TBhr_fK05[90] = 0.0130520000;
        TBhr_fK05[91] = 0.0123120000;
        TBhr_fK05[92] = 0.0115800000;
        TBhr_fK05[93] = 0.0108600000;
        TBhr_fK05[94] = 0.0101560000;
        // From index 95 to 114 every entry is exactly 0.01 (index 94 still holds 0.010156), a flat
        // tail that TBhrF1X05 mirrors at 0.0075.
        TBhr_fK05[95] = 0.0100000000;
        TBhr_fK05[96] = 0.0100000000;
        TBhr_fK05[97] = 0.0100000000;
        TBhr_fK05[98] = 0.0100000000;
        TBhr_fK05[99] = 0.0100000000;
        TBhr_fK05[100] = 0.0100000000;
        TBhr_fK05[101] = 0.0100000000;
        TBhr_fK05[102] = 0.0100000000;
        TBhr_fK05[103] = 0.0100000000;
        TBhr_fK05[104] = 0.0100000000;
        TBhr_fK05[105] = 0.0100000000;
        TBhr_fK05[106] = 0.0100000000;
        TBhr_fK05[107] = 0.0100000000;
        TBhr_fK05[108] = 0.0100000000;
        TBhr_fK05[109] = 0.0100000000;
        TBhr_fK05[110] = 0.0100000000;
        TBhr_fK05[111] = 0.0100000000;
        TBhr_fK05[112] = 0.0100000000;
        TBhr_fK05[113] = 0.0100000000;
        TBhr_fK05[114] = 0.0100000000;
        // Index 115 is written as 0.0, ending the table at zero rather than continuing the 0.01
        // plateau.
        TBhr_fK05[115] = 0.0000000000;
    }

    /**
     * Writes fixed doubles into indices 20 to 115 of the caller's array, needing length 116 or
     * more. The entries sit 0.0025 below TBhrFKX05 at the same index, for example 0.030612 against
     * 0.033112 at index 20 and 0.0075 against 0.01 on the plateau, and both end with 0.0 at 115.
     * Editing one of the pair without the other changes that spacing.
     */
    public static void TBhrF1X05(double[] TBhr_f105) {
        TBhr_f105[20] = 0.0306120000;
        TBhr_f105[21] = 0.0295750000;
        TBhr_f105[22] = 0.0286050000;
        TBhr_f105[23] = 0.0277040000;
        TBhr_f105[24] = 0.0268760000;
        TBhr_f105[25] = 0.0261210000;
        TBhr_f105[26] = 0.0254370000;
        TBhr_f105[27] = 0.0248230000;
        TBhr_f105[28] = 0.0242730000;
        TBhr_f105[29] = 0.0237810000;
        TBhr_f105[30] = 0.0233440000;
        TBhr_f105[31] = 0.0229540000;
        TBhr_f105[32] = 0.0226070000;
        TBhr_f105[33] = 0.0222950000;
        TBhr_f105[34] = 0.0220150000;
        TBhr_f105[35] = 0.0217630000;
        TBhr_f105[36] = 0.0215350000;
        TBhr_f105[37] = 0.0213290000;
        TBhr_f105[38] = 0.0211430000;
        TBhr_f105[39] = 0.0209770000;
        TBhr_f105[40] = 0.0208290000;
        TBhr_f105[41] = 0.0207010000;
        TBhr_f105[42] = 0.0205920000;
        TBhr_f105[43] = 0.0205030000;
        TBhr_f105[44] = 0.0204330000;
        TBhr_f105[45] = 0.0203800000;
        TBhr_f105[46] = 0.0203420000;
        TBhr_f105[47] = 0.0203160000;
        TBhr_f105[48] = 0.0202990000;
        TBhr_f105[49] = 0.0202890000;
        TBhr_f105[50] = 0.0202830000;
        TBhr_f105[51] = 0.0202800000;
        TBhr_f105[52] = 0.0202810000;
        TBhr_f105[53] = 0.0202840000;
        TBhr_f105[54] = 0.0202900000;
        TBhr_f105[55] = 0.0203010000;
        TBhr_f105[56] = 0.0203150000;
        TBhr_f105[57] = 0.0203300000;
        TBhr_f105[58] = 0.0203440000;
        TBhr_f105[59] = 0.0203550000;
        TBhr_f105[60] = 0.0203630000;
        TBhr_f105[61] = 0.0203680000;
        TBhr_f105[62] = 0.0203700000;
        TBhr_f105[63] = 0.0203690000;
        TBhr_f105[64] = 0.0203670000;
        TBhr_f105[65] = 0.0203620000;
        TBhr_f105[66] = 0.0203530000;
        TBhr_f105[67] = 0.0203360000;
        TBhr_f105[68] = 0.0203090000;
        TBhr_f105[69] = 0.0202680000;
        TBhr_f105[70] = 0.0202070000;
        TBhr_f105[71] = 0.0201200000;
        TBhr_f105[72] = 0.0200000000;
        TBhr_f105[73] = 0.0198420000;
        TBhr_f105[74] = 0.0196380000;
        TBhr_f105[75] = 0.0193870000;
        TBhr_f105[76] = 0.0190840000;
        TBhr_f105[77] = 0.0187290000;
        TBhr_f105[78] = 0.0183230000;
        TBhr_f105[79] = 0.0178660000;
        TBhr_f105[80] = 0.0173600000;
        TBhr_f105[81] = 0.0168070000;
        TBhr_f105[82] = 0.0162110000;
        TBhr_f105[83] = 0.0155780000;
        TBhr_f105[84] = 0.0149110000;
        TBhr_f105[85] = 0.0142180000;
        TBhr_f105[86] = 0.0135030000;
        TBhr_f105[87] = 0.0127710000;
        TBhr_f105[88] = 0.0120260000;
        TBhr_f105[89] = 0.0112710000;
        TBhr_f105[90] = 0.0105520000;
        TBhr_f105[91] = 0.0098120000;
        TBhr_f105[92] = 0.0090800000;
        TBhr_f105[93] = 0.0083600000;
        TBhr_f105[94] = 0.0076560000;
        // From index 95 to 114 every entry is exactly 0.0075, the plateau matching TBhrFKX05's
        // 0.01.
        TBhr_f105[95] = 0.0075000000;
        TBhr_f105[96] = 0.0075000000;
        TBhr_f105[97] = 0.0075000000;
        TBhr_f105[98] = 0.0075000000;
        TBhr_f105[99] = 0.0075000000;
        TBhr_f105[100] = 0.0075000000;
        TBhr_f105[101] = 0.0075000000;
        TBhr_f105[102] = 0.0075000000;
        TBhr_f105[103] = 0.0075000000;
        TBhr_f105[104] = 0.0075000000;
        TBhr_f105[105] = 0.0075000000;
        TBhr_f105[106] = 0.0075000000;
        TBhr_f105[107] = 0.0075000000;
        TBhr_f105[108] = 0.0075000000;
        TBhr_f105[109] = 0.0075000000;
        TBhr_f105[110] = 0.0075000000;
        TBhr_f105[111] = 0.0075000000;
        TBhr_f105[112] = 0.0075000000;
        TBhr_f105[113] = 0.0075000000;
        TBhr_f105[114] = 0.0075000000;
        // Index 115 is written as 0.0, as in TBhrFKX05.
        TBhr_f105[115] = 0.0000000000;
    }

    /**
     * Writes fixed doubles into indices 20 to 74 of the caller's array, needing length 75 or more;
     * indices outside that range keep the caller's contents. The entries fall from 0.000284 at
     * index 20 to a low of 0.000221 at indices 25 and 26, then rise to 0.020998 at 74.
     */
    public static void TBhrQYA05(double[] TBhr_qyA05) {
        TBhr_qyA05[20] = 0.0002840000;
        TBhr_qyA05[21] = 0.0002630000;
        TBhr_qyA05[22] = 0.0002460000;
        TBhr_qyA05[23] = 0.0002330000;
        TBhr_qyA05[24] = 0.0002250000;
        TBhr_qyA05[25] = 0.0002210000;
        TBhr_qyA05[26] = 0.0002210000;
        TBhr_qyA05[27] = 0.0002250000;
        TBhr_qyA05[28] = 0.0002310000;
        TBhr_qyA05[29] = 0.0002400000;
        TBhr_qyA05[30] = 0.0002540000;
        TBhr_qyA05[31] = 0.0002710000;
        TBhr_qyA05[32] = 0.0002910000;
        TBhr_qyA05[33] = 0.0003150000;
        TBhr_qyA05[34] = 0.0003430000;
        TBhr_qyA05[35] = 0.0003750000;
        TBhr_qyA05[36] = 0.0004110000;
        TBhr_qyA05[37] = 0.0004500000;
        TBhr_qyA05[38] = 0.0004950000;
        TBhr_qyA05[39] = 0.0005440000;
        TBhr_qyA05[40] = 0.0005980000;
        TBhr_qyA05[41] = 0.0006560000;
        TBhr_qyA05[42] = 0.0007180000;
        TBhr_qyA05[43] = 0.0007830000;
        TBhr_qyA05[44] = 0.0008540000;
        TBhr_qyA05[45] = 0.0009290000;
        TBhr_qyA05[46] = 0.0010090000;
        TBhr_qyA05[47] = 0.0010930000;
        TBhr_qyA05[48] = 0.0011830000;
        TBhr_qyA05[49] = 0.0012760000;
        TBhr_qyA05[50] = 0.0013750000;
        TBhr_qyA05[51] = 0.0014780000;
        TBhr_qyA05[52] = 0.0015840000;
        TBhr_qyA05[53] = 0.0016940000;
        TBhr_qyA05[54] = 0.0018120000;
        TBhr_qyA05[55] = 0.0019400000;
        TBhr_qyA05[56] = 0.0020850000;
        TBhr_qyA05[57] = 0.0022580000;
        TBhr_qyA05[58] = 0.0024790000;
        TBhr_qyA05[59] = 0.0027660000;
        TBhr_qyA05[60] = 0.0031300000;
        TBhr_qyA05[61] = 0.0035930000;
        TBhr_qyA05[62] = 0.0041810000;
        TBhr_qyA05[63] = 0.0049270000;
        TBhr_qyA05[64] = 0.0058620000;
        TBhr_qyA05[65] = 0.0064570000;
        TBhr_qyA05[66] = 0.0072880000;
        TBhr_qyA05[67] = 0.0082560000;
        TBhr_qyA05[68] = 0.0093760000;
        TBhr_qyA05[69] = 0.0106680000;
        TBhr_qyA05[70] = 0.0121570000;
        TBhr_qyA05[71] = 0.0138800000;
        TBhr_qyA05[72] = 0.0158850000;
        TBhr_qyA05[73] = 0.0182320000;
        // Index 74 is the last entry written.
        TBhr_qyA05[74] = 0.0209980000;
    }

    /**
     * Writes fixed doubles into indices 20 to 74 of the caller's array, needing length 75 or more.
     * The entries grow from 0.000147 at index 20 to 0.07569 at 74; a short array is filled partway
     * before ArrayIndexOutOfBoundsException is thrown.
     */
    public static void TBhrIY05(double[] TBhr_iY05) {
        TBhr_iY05[20] = 0.0001470000;
        TBhr_iY05[21] = 0.0001780000;
        TBhr_iY05[22] = 0.0002170000;
        TBhr_iY05[23] = 0.0002640000;
        TBhr_iY05[24] = 0.0003190000;
        TBhr_iY05[25] = 0.0003790000;
        TBhr_iY05[26] = 0.0004460000;
        TBhr_iY05[27] = 0.0005180000;
        TBhr_iY05[28] = 0.0005940000;
        TBhr_iY05[29] = 0.0006750000;
        TBhr_iY05[30] = 0.0007640000;
        TBhr_iY05[31] = 0.0008630000;
        TBhr_iY05[32] = 0.0009740000;
        TBhr_iY05[33] = 0.0010990000;
        TBhr_iY05[34] = 0.0012400000;
        TBhr_iY05[35] = 0.0013950000;
        TBhr_iY05[36] = 0.0015600000;
        TBhr_iY05[37] = 0.0017280000;
        TBhr_iY05[38] = 0.0018930000;
        TBhr_iY05[39] = 0.0020510000;
        TBhr_iY05[40] = 0.0022050000;
        TBhr_iY05[41] = 0.0023630000;
        TBhr_iY05[42] = 0.0025340000;
        TBhr_iY05[43] = 0.0027290000;
        TBhr_iY05[44] = 0.0029570000;
        TBhr_iY05[45] = 0.0032250000;
        TBhr_iY05[46] = 0.0035380000;
        TBhr_iY05[47] = 0.0038980000;
        TBhr_iY05[48] = 0.0043080000;
        TBhr_iY05[49] = 0.0047700000;
        TBhr_iY05[50] = 0.0052850000;
        TBhr_iY05[51] = 0.0058590000;
        TBhr_iY05[52] = 0.0065080000;
        TBhr_iY05[53] = 0.0072520000;
        TBhr_iY05[54] = 0.0081160000;
        TBhr_iY05[55] = 0.0091220000;
        TBhr_iY05[56] = 0.0102910000;
        TBhr_iY05[57] = 0.0116380000;
        TBhr_iY05[58] = 0.0124910000;
        TBhr_iY05[59] = 0.0139250000;
        TBhr_iY05[60] = 0.0155320000;
        TBhr_iY05[61] = 0.0173360000;
        TBhr_iY05[62] = 0.0193610000;
        TBhr_iY05[63] = 0.0216350000;
        TBhr_iY05[64] = 0.0241890000;
        TBhr_iY05[65] = 0.0270590000;
        TBhr_iY05[66] = 0.0302860000;
        TBhr_iY05[67] = 0.0339140000;
        TBhr_iY05[68] = 0.0379940000;
        TBhr_iY05[69] = 0.0425830000;
        TBhr_iY05[70] = 0.0477450000;
        TBhr_iY05[71] = 0.0535520000;
        TBhr_iY05[72] = 0.0600850000;
        TBhr_iY05[73] = 0.0674310000;
        // Index 74 is the last write; entries from 75 on are untouched.
        TBhr_iY05[74] = 0.0756900000;
    }

    /**
     * Writes fixed doubles into indices 20 to 74 of the caller's array, needing length 75 or more.
     * As in TBhrQXI05 the entries change direction several times: they fall from 0.060027 at index
     * 20 to 0.01776 at 33, rise to 0.024402 at 49, fall to 0.012423 at 64 and climb again from 65,
     * so they must not be treated as sorted.
     */
    public static void TBhrQYI05(double[] TBhr_qyI05) {
        TBhr_qyI05[20] = 0.0600270000;
        TBhr_qyI05[21] = 0.0544690000;
        TBhr_qyI05[22] = 0.0489070000;
        TBhr_qyI05[23] = 0.0433570000;
        TBhr_qyI05[24] = 0.0379800000;
        TBhr_qyI05[25] = 0.0330620000;
        TBhr_qyI05[26] = 0.0288610000;
        TBhr_qyI05[27] = 0.0254900000;
        TBhr_qyI05[28] = 0.0228920000;
        TBhr_qyI05[29] = 0.0209500000;
        TBhr_qyI05[30] = 0.0195280000;
        TBhr_qyI05[31] = 0.0185450000;
        TBhr_qyI05[32] = 0.0179720000;
        TBhr_qyI05[33] = 0.0177600000;
        TBhr_qyI05[34] = 0.0178040000;
        TBhr_qyI05[35] = 0.0180040000;
        TBhr_qyI05[36] = 0.0183110000;
        TBhr_qyI05[37] = 0.0186880000;
        TBhr_qyI05[38] = 0.0191040000;
        TBhr_qyI05[39] = 0.0195770000;
        TBhr_qyI05[40] = 0.0201390000;
        TBhr_qyI05[41] = 0.0207820000;
        TBhr_qyI05[42] = 0.0214640000;
        TBhr_qyI05[43] = 0.0221360000;
        TBhr_qyI05[44] = 0.0227540000;
        TBhr_qyI05[45] = 0.0232850000;
        TBhr_qyI05[46] = 0.0237230000;
        TBhr_qyI05[47] = 0.0240700000;
        TBhr_qyI05[48] = 0.0243030000;
        TBhr_qyI05[49] = 0.0244020000;
        TBhr_qyI05[50] = 0.0243730000;
        TBhr_qyI05[51] = 0.0242420000;
        TBhr_qyI05[52] = 0.0240280000;
        TBhr_qyI05[53] = 0.0237360000;
        TBhr_qyI05[54] = 0.0233690000;
        TBhr_qyI05[55] = 0.0229160000;
        TBhr_qyI05[56] = 0.0222620000;
        TBhr_qyI05[57] = 0.0214790000;
        TBhr_qyI05[58] = 0.0205460000;
        TBhr_qyI05[59] = 0.0194690000;
        TBhr_qyI05[60] = 0.0182640000;
        TBhr_qyI05[61] = 0.0169440000;
        TBhr_qyI05[62] = 0.0155220000;
        TBhr_qyI05[63] = 0.0140040000;
        TBhr_qyI05[64] = 0.0124230000;
        // Between indices 64 and 65 the entries turn upward (0.012423 to 0.013136), the same kind
        // of break as in TBhrQXI05 at those indices.
        TBhr_qyI05[65] = 0.0131360000;
        TBhr_qyI05[66] = 0.0134980000;
        TBhr_qyI05[67] = 0.0139880000;
        TBhr_qyI05[68] = 0.0146230000;
        TBhr_qyI05[69] = 0.0154170000;
        TBhr_qyI05[70] = 0.0163910000;
        TBhr_qyI05[71] = 0.0175750000;
        TBhr_qyI05[72] = 0.0190090000;
        TBhr_qyI05[73] = 0.0207410000;
        // Index 74 holds 0.022831 and is the last entry written.
        TBhr_qyI05[74] = 0.0228310000;
    }

    /**
     * Writes fixed doubles into indices 20 to 115 of the caller's array, needing length 116 or
     * more. The entries dip to 0.000259 at index 24, grow from there and end with exactly 1.0 at
     * 115. Index 98 holds 0.311467, the same number TBhrQXW05 writes at index 95.
     */
    public static void TBhrQY05(double[] TBhr_Qy05) {
        TBhr_Qy05[20] = 0.0002890000;
        TBhr_Qy05[21] = 0.0002760000;
        TBhr_Qy05[22] = 0.0002660000;
        TBhr_Qy05[23] = 0.0002610000;
        TBhr_Qy05[24] = 0.0002590000;
        TBhr_Qy05[25] = 0.0002610000;
        TBhr_Qy05[26] = 0.0002670000;
        TBhr_Qy05[27] = 0.0002760000;
        TBhr_Qy05[28] = 0.0002880000;
        TBhr_Qy05[29] = 0.0003040000;
        TBhr_Qy05[30] = 0.0003270000;
        TBhr_Qy05[31] = 0.0003530000;
        TBhr_Qy05[32] = 0.0003850000;
        TBhr_Qy05[33] = 0.0004250000;
        TBhr_Qy05[34] = 0.0004710000;
        TBhr_Qy05[35] = 0.0005250000;
        TBhr_Qy05[36] = 0.0005870000;
        TBhr_Qy05[37] = 0.0006560000;
        TBhr_Qy05[38] = 0.0007350000;
        TBhr_Qy05[39] = 0.0008220000;
        TBhr_Qy05[40] = 0.0009190000;
        TBhr_Qy05[41] = 0.0010260000;
        TBhr_Qy05[42] = 0.0011420000;
        TBhr_Qy05[43] = 0.0012660000;
        TBhr_Qy05[44] = 0.0014000000;
        TBhr_Qy05[45] = 0.0015420000;
        TBhr_Qy05[46] = 0.0016930000;
        TBhr_Qy05[47] = 0.0018530000;
        TBhr_Qy05[48] = 0.0020230000;
        TBhr_Qy05[49] = 0.0022000000;
        TBhr_Qy05[50] = 0.0023850000;
        TBhr_Qy05[51] = 0.0025780000;
        TBhr_Qy05[52] = 0.0027780000;
        TBhr_Qy05[53] = 0.0029870000;
        TBhr_Qy05[54] = 0.0032080000;
        TBhr_Qy05[55] = 0.0034420000;
        TBhr_Qy05[56] = 0.0036860000;
        TBhr_Qy05[57] = 0.0039520000;
        TBhr_Qy05[58] = 0.0042460000;
        TBhr_Qy05[59] = 0.0045770000;
        TBhr_Qy05[60] = 0.0049520000;
        TBhr_Qy05[61] = 0.0053810000;
        TBhr_Qy05[62] = 0.0058760000;
        TBhr_Qy05[63] = 0.0064470000;
        TBhr_Qy05[64] = 0.0071050000;
        TBhr_Qy05[65] = 0.0078680000;
        TBhr_Qy05[66] = 0.0087580000;
        TBhr_Qy05[67] = 0.0097770000;
        TBhr_Qy05[68] = 0.0109400000;
        TBhr_Qy05[69] = 0.0122620000;
        TBhr_Qy05[70] = 0.0137630000;
        TBhr_Qy05[71] = 0.0154740000;
        TBhr_Qy05[72] = 0.0174340000;
        TBhr_Qy05[73] = 0.0196930000;
        TBhr_Qy05[74] = 0.0223110000;
        TBhr_Qy05[75] = 0.0253470000;
        TBhr_Qy05[76] = 0.0288890000;
        TBhr_Qy05[77] = 0.0330140000;
        TBhr_Qy05[78] = 0.0378090000;
        TBhr_Qy05[79] = 0.0433540000;
        TBhr_Qy05[80] = 0.0497320000;
        TBhr_Qy05[81] = 0.0570240000;
        TBhr_Qy05[82] = 0.0653120000;
        TBhr_Qy05[83] = 0.0746500000;
        TBhr_Qy05[84] = 0.0850740000;
        TBhr_Qy05[85] = 0.0965830000;
        TBhr_Qy05[86] = 0.1091800000;
        TBhr_Qy05[87] = 0.1228680000;
        TBhr_Qy05[88] = 0.1376600000;
        TBhr_Qy05[89] = 0.1535530000;
        TBhr_Qy05[90] = 0.1703290000;
        TBhr_Qy05[91] = 0.1879750000;
        TBhr_Qy05[92] = 0.2061980000;
        TBhr_Qy05[93] = 0.2247620000;
        TBhr_Qy05[94] = 0.2433850000;
        TBhr_Qy05[95] = 0.2617300000;
        TBhr_Qy05[96] = 0.2794690000;
        TBhr_Qy05[97] = 0.2961150000;
        // Between indices 98 and 99 the entries step from 0.311467 to 0.353583, a larger jump than
        // the neighbouring steps of roughly 0.015 to 0.025.
        TBhr_Qy05[98] = 0.3114670000;
        TBhr_Qy05[99] = 0.3535830000;
        TBhr_Qy05[100] = 0.3775190000;
        TBhr_Qy05[101] = 0.4016520000;
        TBhr_Qy05[102] = 0.4258410000;
        TBhr_Qy05[103] = 0.4499450000;
        TBhr_Qy05[104] = 0.4738240000;
        TBhr_Qy05[105] = 0.4973430000;
        TBhr_Qy05[106] = 0.5203730000;
        TBhr_Qy05[107] = 0.5427960000;
        TBhr_Qy05[108] = 0.5645030000;
        TBhr_Qy05[109] = 0.5853980000;
        TBhr_Qy05[110] = 0.6054000000;
        TBhr_Qy05[111] = 0.6244390000;
        TBhr_Qy05[112] = 0.6424630000;
        TBhr_Qy05[113] = 0.6594290000;
        TBhr_Qy05[114] = 0.6753090000;
        // Index 115 is exactly 1.0, the last entry written.
        TBhr_Qy05[115] = 1.0000000000;
    }

    /**
     * Writes fixed ints into indices 20 to 115 of the caller's int array, needing length 116 or
     * more. Each entry starts four above its index (24 at index 20), and repeated entries at 28,
     * 72, 76, 81, 92 and 97 shrink that lead, while jumps by two at 56 and 84 widen it again, so
     * from index 97 to 115 each entry equals its index.
     */
    public static void TBhrXY05(int[] TBhr_Xy05) {
        // Index 20 holds 24, four above the index; indices 0 to 19 are not written.
        TBhr_Xy05[20] = 24;
        TBhr_Xy05[21] = 25;
        TBhr_Xy05[22] = 26;
        TBhr_Xy05[23] = 27;
        TBhr_Xy05[24] = 28;
        TBhr_Xy05[25] = 29;
        TBhr_Xy05[26] = 30;
        TBhr_Xy05[27] = 31;
        TBhr_Xy05[28] = 31;
        TBhr_Xy05[29] = 32;
        TBhr_Xy05[30] = 33;
        TBhr_Xy05[31] = 34;
        TBhr_Xy05[32] = 35;
        TBhr_Xy05[33] = 36;
        TBhr_Xy05[34] = 37;
        TBhr_Xy05[35] = 38;
        TBhr_Xy05[36] = 39;
        TBhr_Xy05[37] = 40;
        TBhr_Xy05[38] = 41;
        TBhr_Xy05[39] = 42;
        TBhr_Xy05[40] = 43;
        TBhr_Xy05[41] = 44;
        TBhr_Xy05[42] = 45;
        TBhr_Xy05[43] = 46;
        TBhr_Xy05[44] = 47;
        TBhr_Xy05[45] = 48;
        TBhr_Xy05[46] = 49;
        TBhr_Xy05[47] = 50;
        TBhr_Xy05[48] = 51;
        TBhr_Xy05[49] = 52;
        TBhr_Xy05[50] = 53;
        TBhr_Xy05[51] = 54;
        TBhr_Xy05[52] = 55;
        TBhr_Xy05[53] = 56;
        TBhr_Xy05[54] = 57;
        TBhr_Xy05[55] = 58;
        // Index 56 jumps by two to 60 after 58 at index 55, raising the lead over the index from
        // three to four.
        TBhr_Xy05[56] = 60;
        TBhr_Xy05[57] = 61;
        TBhr_Xy05[58] = 62;
        TBhr_Xy05[59] = 63;
        TBhr_Xy05[60] = 64;
        TBhr_Xy05[61] = 65;
        TBhr_Xy05[62] = 66;
        TBhr_Xy05[63] = 67;
        TBhr_Xy05[64] = 68;
        TBhr_Xy05[65] = 69;
        TBhr_Xy05[66] = 70;
        TBhr_Xy05[67] = 71;
        TBhr_Xy05[68] = 72;
        TBhr_Xy05[69] = 73;
        TBhr_Xy05[70] = 74;
        TBhr_Xy05[71] = 75;
        TBhr_Xy05[72] = 75;
        TBhr_Xy05[73] = 76;
        TBhr_Xy05[74] = 77;
        TBhr_Xy05[75] = 78;
        TBhr_Xy05[76] = 78;
        TBhr_Xy05[77] = 79;
        TBhr_Xy05[78] = 80;
        TBhr_Xy05[79] = 81;
        TBhr_Xy05[80] = 82;
        TBhr_Xy05[81] = 82;
        TBhr_Xy05[82] = 83;
        TBhr_Xy05[83] = 84;
        TBhr_Xy05[84] = 86;
        TBhr_Xy05[85] = 87;
        TBhr_Xy05[86] = 88;
        TBhr_Xy05[87] = 89;
        TBhr_Xy05[88] = 90;
        TBhr_Xy05[89] = 91;
        TBhr_Xy05[90] = 92;
        TBhr_Xy05[91] = 93;
        TBhr_Xy05[92] = 93;
        TBhr_Xy05[93] = 94;
        TBhr_Xy05[94] = 95;
        TBhr_Xy05[95] = 96;
        TBhr_Xy05[96] = 97;
        // From index 97 on the entry equals its index (97 here, 115 at the end), since 97 is
        // written at both 96 and 97.
        TBhr_Xy05[97] = 97;
        TBhr_Xy05[98] = 98;
        TBhr_Xy05[99] = 99;
        TBhr_Xy05[100] = 100;
        TBhr_Xy05[101] = 101;
        TBhr_Xy05[102] = 102;
        TBhr_Xy05[103] = 103;
        TBhr_Xy05[104] = 104;
        TBhr_Xy05[105] = 105;
        TBhr_Xy05[106] = 106;
        TBhr_Xy05[107] = 107;
        TBhr_Xy05[108] = 108;
        TBhr_Xy05[109] = 109;
        TBhr_Xy05[110] = 110;
        TBhr_Xy05[111] = 111;
        TBhr_Xy05[112] = 112;
        TBhr_Xy05[113] = 113;
        TBhr_Xy05[114] = 114;
        // Index 115 holds 115 and is the last write.
        TBhr_Xy05[115] = 115;
    }

    /**
     * Writes fixed doubles into indices 20 to 113 only, so unlike TBhrHX05 it needs just length
     * 114 and leaves indices 114 and 115 untouched; a caller reading index 115 gets its own
     * initial contents, for a fresh array 0.0. The entries start at 0.0536, peak at 0.7431 at
     * index 52 and fall to 0.0001 at 111 to 113.
     */
    public static void TBhrHY05(double[] TBhr_Hy05) {
        // Index 20 already holds a non-zero 0.0536, unlike the 0.0 that TBhrHX05 writes at index
        // 20.
        TBhr_Hy05[20] = 0.0536000000;
        TBhr_Hy05[21] = 0.0853000000;
        TBhr_Hy05[22] = 0.1245000000;
        TBhr_Hy05[23] = 0.1701000000;
        TBhr_Hy05[24] = 0.2196000000;
        TBhr_Hy05[25] = 0.2707000000;
        TBhr_Hy05[26] = 0.3223000000;
        TBhr_Hy05[27] = 0.3736000000;
        TBhr_Hy05[28] = 0.4239000000;
        TBhr_Hy05[29] = 0.4711000000;
        TBhr_Hy05[30] = 0.5127000000;
        TBhr_Hy05[31] = 0.5473000000;
        TBhr_Hy05[32] = 0.5754000000;
        TBhr_Hy05[33] = 0.5984000000;
        TBhr_Hy05[34] = 0.6179000000;
        TBhr_Hy05[35] = 0.6346000000;
        TBhr_Hy05[36] = 0.6478000000;
        TBhr_Hy05[37] = 0.6580000000;
        TBhr_Hy05[38] = 0.6666000000;
        TBhr_Hy05[39] = 0.6751000000;
        TBhr_Hy05[40] = 0.6840000000;
        TBhr_Hy05[41] = 0.6932000000;
        TBhr_Hy05[42] = 0.7023000000;
        TBhr_Hy05[43] = 0.7108000000;
        TBhr_Hy05[44] = 0.7176000000;
        TBhr_Hy05[45] = 0.7225000000;
        TBhr_Hy05[46] = 0.7262000000;
        TBhr_Hy05[47] = 0.7295000000;
        TBhr_Hy05[48] = 0.7326000000;
        TBhr_Hy05[49] = 0.7361000000;
        TBhr_Hy05[50] = 0.7394000000;
        TBhr_Hy05[51] = 0.7419000000;
        // Index 52 holds the maximum 0.7431; indices 51 and 53 both hold 0.7419.
        TBhr_Hy05[52] = 0.7431000000;
        TBhr_Hy05[53] = 0.7419000000;
        TBhr_Hy05[54] = 0.7372000000;
        TBhr_Hy05[55] = 0.7294000000;
        TBhr_Hy05[56] = 0.7193000000;
        TBhr_Hy05[57] = 0.7079000000;
        TBhr_Hy05[58] = 0.6948000000;
        TBhr_Hy05[59] = 0.6804000000;
        TBhr_Hy05[60] = 0.6665000000;
        TBhr_Hy05[61] = 0.6543000000;
        TBhr_Hy05[62] = 0.6442000000;
        TBhr_Hy05[63] = 0.6340000000;
        TBhr_Hy05[64] = 0.6216000000;
        TBhr_Hy05[65] = 0.6062000000;
        TBhr_Hy05[66] = 0.5879000000;
        TBhr_Hy05[67] = 0.5669000000;
        TBhr_Hy05[68] = 0.5437000000;
        TBhr_Hy05[69] = 0.5186000000;
        TBhr_Hy05[70] = 0.4917000000;
        TBhr_Hy05[71] = 0.4633000000;
        TBhr_Hy05[72] = 0.4336000000;
        TBhr_Hy05[73] = 0.4029000000;
        TBhr_Hy05[74] = 0.3714000000;
        TBhr_Hy05[75] = 0.3395000000;
        TBhr_Hy05[76] = 0.3079000000;
        TBhr_Hy05[77] = 0.2773000000;
        TBhr_Hy05[78] = 0.2483000000;
        TBhr_Hy05[79] = 0.2210000000;
        TBhr_Hy05[80] = 0.1954000000;
        TBhr_Hy05[81] = 0.1717000000;
        TBhr_Hy05[82] = 0.1498000000;
        TBhr_Hy05[83] = 0.1297000000;
        TBhr_Hy05[84] = 0.1130000000;
        TBhr_Hy05[85] = 0.0948000000;
        TBhr_Hy05[86] = 0.0802000000;
        TBhr_Hy05[87] = 0.0675000000;
        TBhr_Hy05[88] = 0.0565000000;
        TBhr_Hy05[89] = 0.0470000000;
        TBhr_Hy05[90] = 0.0398900000;
        TBhr_Hy05[91] = 0.0319000000;
        TBhr_Hy05[92] = 0.0261000000;
        TBhr_Hy05[93] = 0.0211000000;
        TBhr_Hy05[94] = 0.0169000000;
        TBhr_Hy05[95] = 0.0135000000;
        TBhr_Hy05[96] = 0.0106000000;
        TBhr_Hy05[97] = 0.0083000000;
        TBhr_Hy05[98] = 0.0065000000;
        TBhr_Hy05[99] = 0.0050000000;
        TBhr_Hy05[100] = 0.0038000000;
        TBhr_Hy05[101] = 0.0028000000;
        TBhr_Hy05[102] = 0.0021000000;
        TBhr_Hy05[103] = 0.0015000000;
        TBhr_Hy05[104] = 0.0011000000;
        TBhr_Hy05[105] = 0.0008000000;
        TBhr_Hy05[106] = 0.0006000000;
        TBhr_Hy05[107] = 0.0004000000;
        TBhr_Hy05[108] = 0.0003000000;
        TBhr_Hy05[109] = 0.0002000000;
        TBhr_Hy05[110] = 0.0002000000;
        TBhr_Hy05[111] = 0.0001000000;
        TBhr_Hy05[112] = 0.0001000000;
        // Index 113 is the last write; entries 114 and 115 keep the caller's values, so an array
        // first filled by another method keeps that method's upper entries.
        TBhr_Hy05[113] = 0.0001000000;
    }

    /**
     * Writes fixed doubles into indices 20 to 115 of the caller's array, needing length 116 or
     * more. The entries dip to 0.00091 at index 24, grow steadily and end with exactly 1.0 at 115.
     */
    public static void TBhrQYW05(double[] TBhr_qyW05) {
        TBhr_qyW05[20] = 0.0010190000;
        TBhr_qyW05[21] = 0.0009710000;
        TBhr_qyW05[22] = 0.0009370000;
        TBhr_qyW05[23] = 0.0009170000;
        TBhr_qyW05[24] = 0.0009100000;
        TBhr_qyW05[25] = 0.0009160000;
        TBhr_qyW05[26] = 0.0009350000;
        TBhr_qyW05[27] = 0.0009660000;
        TBhr_qyW05[28] = 0.0010100000;
        TBhr_qyW05[29] = 0.0010680000;
        TBhr_qyW05[30] = 0.0011430000;
        TBhr_qyW05[31] = 0.0011740000;
        TBhr_qyW05[32] = 0.0012280000;
        TBhr_qyW05[33] = 0.0012980000;
        TBhr_qyW05[34] = 0.0013750000;
        TBhr_qyW05[35] = 0.0014580000;
        TBhr_qyW05[36] = 0.0015420000;
        TBhr_qyW05[37] = 0.0016230000;
        TBhr_qyW05[38] = 0.0017000000;
        TBhr_qyW05[39] = 0.0017840000;
        TBhr_qyW05[40] = 0.0018830000;
        TBhr_qyW05[41] = 0.0020070000;
        TBhr_qyW05[42] = 0.0021640000;
        TBhr_qyW05[43] = 0.0023570000;
        TBhr_qyW05[44] = 0.0025880000;
        TBhr_qyW05[45] = 0.0028590000;
        TBhr_qyW05[46] = 0.0031650000;
        TBhr_qyW05[47] = 0.0034960000;
        TBhr_qyW05[48] = 0.0038330000;
        TBhr_qyW05[49] = 0.0041620000;
        TBhr_qyW05[50] = 0.0044750000;
        TBhr_qyW05[51] = 0.0047700000;
        TBhr_qyW05[52] = 0.0050520000;
        TBhr_qyW05[53] = 0.0053260000;
        TBhr_qyW05[54] = 0.0056010000;
        TBhr_qyW05[55] = 0.0058780000;
        TBhr_qyW05[56] = 0.0061650000;
        TBhr_qyW05[57] = 0.0064680000;
        TBhr_qyW05[58] = 0.0067890000;
        TBhr_qyW05[59] = 0.0071350000;
        TBhr_qyW05[60] = 0.0075190000;
        TBhr_qyW05[61] = 0.0079540000;
        TBhr_qyW05[62] = 0.0084550000;
        TBhr_qyW05[63] = 0.0090350000;
        TBhr_qyW05[64] = 0.0097070000;
        TBhr_qyW05[65] = 0.0104870000;
        TBhr_qyW05[66] = 0.0113920000;
        TBhr_qyW05[67] = 0.0124390000;
        TBhr_qyW05[68] = 0.0136460000;
        TBhr_qyW05[69] = 0.0150250000;
        TBhr_qyW05[70] = 0.0165920000;
        TBhr_qyW05[71] = 0.0183690000;
        TBhr_qyW05[72] = 0.0203910000;
        TBhr_qyW05[73] = 0.0227040000;
        TBhr_qyW05[74] = 0.0253660000;
        TBhr_qyW05[75] = 0.0284430000;
        TBhr_qyW05[76] = 0.0320070000;
        TBhr_qyW05[77] = 0.0361420000;
        TBhr_qyW05[78] = 0.0409310000;
        TBhr_qyW05[79] = 0.0464510000;
        TBhr_qyW05[80] = 0.0527770000;
        TBhr_qyW05[81] = 0.0599790000;
        TBhr_qyW05[82] = 0.0681310000;
        TBhr_qyW05[83] = 0.0772930000;
        TBhr_qyW05[84] = 0.0874830000;
        TBhr_qyW05[85] = 0.0986730000;
        TBhr_qyW05[86] = 0.1108340000;
        TBhr_qyW05[87] = 0.1239500000;
        TBhr_qyW05[88] = 0.1380280000;
        TBhr_qyW05[89] = 0.1530840000;
        TBhr_qyW05[90] = 0.1689340000;
        TBhr_qyW05[91] = 0.1856170000;
        TBhr_qyW05[92] = 0.2029100000;
        TBhr_qyW05[93] = 0.2206680000;
        TBhr_qyW05[94] = 0.2387400000;
        TBhr_qyW05[95] = 0.2569750000;
        // Between indices 95 and 96 the entries jump from 0.256975 to 0.284655, a larger step than
        // the roughly 0.018 steps just before it.
        TBhr_qyW05[96] = 0.2846550000;
        TBhr_qyW05[97] = 0.3066990000;
        TBhr_qyW05[98] = 0.3289940000;
        TBhr_qyW05[99] = 0.3516310000;
        TBhr_qyW05[100] = 0.3744810000;
        TBhr_qyW05[101] = 0.3974090000;
        TBhr_qyW05[102] = 0.4202830000;
        TBhr_qyW05[103] = 0.4429660000;
        TBhr_qyW05[104] = 0.4653310000;
        TBhr_qyW05[105] = 0.4872540000;
        TBhr_qyW05[106] = 0.5086160000;
        TBhr_qyW05[107] = 0.5293130000;
        TBhr_qyW05[108] = 0.5492480000;
        TBhr_qyW05[109] = 0.5683380000;
        TBhr_qyW05[110] = 0.5865130000;
        TBhr_qyW05[111] = 0.6037120000;
        TBhr_qyW05[112] = 0.6198910000;
        TBhr_qyW05[113] = 0.6350130000;
        TBhr_qyW05[114] = 0.6490540000;
        // Index 115 is exactly 1.0, the last entry written.
        TBhr_qyW05[115] = 1.0000000000;
    }

    /**
     * Writes fixed doubles into indices 20 to 115 of the caller's array, needing length 116 or
     * more. The entries fall from 0.030184 at index 20 to 0.020416 at 50, rise to 0.023136 at 72,
     * then fall to exactly 0.01 from index 97 to 114, and end with 0.0 at 115. TBhrF1Y05 holds
     * numbers 0.002 lower at the same indices.
     */
    public static void TBhrFKY05(double[] TBhr_fK05) {
        TBhr_fK05[20] = 0.0301840000;
        TBhr_fK05[21] = 0.0298580000;
        TBhr_fK05[22] = 0.0295290000;
        TBhr_fK05[23] = 0.0291980000;
        TBhr_fK05[24] = 0.0288600000;
        TBhr_fK05[25] = 0.0285150000;
        TBhr_fK05[26] = 0.0281610000;
        TBhr_fK05[27] = 0.0277960000;
        TBhr_fK05[28] = 0.0274180000;
        TBhr_fK05[29] = 0.0270280000;
        TBhr_fK05[30] = 0.0266250000;
        TBhr_fK05[31] = 0.0262090000;
        TBhr_fK05[32] = 0.0257830000;
        TBhr_fK05[33] = 0.0253480000;
        TBhr_fK05[34] = 0.0249080000;
        TBhr_fK05[35] = 0.0244670000;
        TBhr_fK05[36] = 0.0240290000;
        TBhr_fK05[37] = 0.0235970000;
        TBhr_fK05[38] = 0.0231780000;
        TBhr_fK05[39] = 0.0227750000;
        TBhr_fK05[40] = 0.0223950000;
        TBhr_fK05[41] = 0.0220400000;
        TBhr_fK05[42] = 0.0217160000;
        TBhr_fK05[43] = 0.0214240000;
        TBhr_fK05[44] = 0.0211680000;
        TBhr_fK05[45] = 0.0209490000;
        TBhr_fK05[46] = 0.0207670000;
        TBhr_fK05[47] = 0.0206240000;
        TBhr_fK05[48] = 0.0205180000;
        TBhr_fK05[49] = 0.0204490000;
        TBhr_fK05[50] = 0.0204160000;
        TBhr_fK05[51] = 0.0204180000;
        TBhr_fK05[52] = 0.0204530000;
        TBhr_fK05[53] = 0.0205190000;
        TBhr_fK05[54] = 0.0206120000;
        TBhr_fK05[55] = 0.0207300000;
        TBhr_fK05[56] = 0.0208700000;
        TBhr_fK05[57] = 0.0210270000;
        TBhr_fK05[58] = 0.0211970000;
        TBhr_fK05[59] = 0.0213780000;
        TBhr_fK05[60] = 0.0215640000;
        TBhr_fK05[61] = 0.0217530000;
        TBhr_fK05[62] = 0.0219420000;
        TBhr_fK05[63] = 0.0221270000;
        TBhr_fK05[64] = 0.0223070000;
        TBhr_fK05[65] = 0.0224770000;
        TBhr_fK05[66] = 0.0226350000;
        TBhr_fK05[67] = 0.0227770000;
        TBhr_fK05[68] = 0.0229010000;
        TBhr_fK05[69] = 0.0230020000;
        TBhr_fK05[70] = 0.0230780000;
        TBhr_fK05[71] = 0.0231230000;
        TBhr_fK05[72] = 0.0231360000;
        TBhr_fK05[73] = 0.0231110000;
        TBhr_fK05[74] = 0.0230450000;
        TBhr_fK05[75] = 0.0229360000;
        TBhr_fK05[76] = 0.0227800000;
        TBhr_fK05[77] = 0.0225750000;
        TBhr_fK05[78] = 0.0223170000;
        TBhr_fK05[79] = 0.0220060000;
        TBhr_fK05[80] = 0.0216390000;
        TBhr_fK05[81] = 0.0212160000;
        TBhr_fK05[82] = 0.0207340000;
        TBhr_fK05[83] = 0.0201930000;
        TBhr_fK05[84] = 0.0195920000;
        TBhr_fK05[85] = 0.0189320000;
        TBhr_fK05[86] = 0.0182120000;
        TBhr_fK05[87] = 0.0174310000;
        TBhr_fK05[88] = 0.0165910000;
        TBhr_fK05[89] = 0.0156900000;
        TBhr_fK05[90] = 0.0150970000;
        TBhr_fK05[91] = 0.0143030000;
        TBhr_fK05[92] = 0.0135040000;
        TBhr_fK05[93] = 0.0127050000;
        TBhr_fK05[94] = 0.0119130000;
        TBhr_fK05[95] = 0.0111320000;
        TBhr_fK05[96] = 0.0103680000;
        // From index 97 to 114 every entry is exactly 0.01 (index 96 still holds 0.010368).
        TBhr_fK05[97] = 0.0100000000;
        TBhr_fK05[98] = 0.0100000000;
        TBhr_fK05[99] = 0.0100000000;
        TBhr_fK05[100] = 0.0100000000;
        TBhr_fK05[101] = 0.0100000000;
        TBhr_fK05[102] = 0.0100000000;
        TBhr_fK05[103] = 0.0100000000;
        TBhr_fK05[104] = 0.0100000000;
        TBhr_fK05[105] = 0.0100000000;
        TBhr_fK05[106] = 0.0100000000;
        TBhr_fK05[107] = 0.0100000000;
        TBhr_fK05[108] = 0.0100000000;
        TBhr_fK05[109] = 0.0100000000;
        TBhr_fK05[110] = 0.0100000000;
        TBhr_fK05[111] = 0.0100000000;
        TBhr_fK05[112] = 0.0100000000;
        TBhr_fK05[113] = 0.0100000000;
        TBhr_fK05[114] = 0.0100000000;
        // Index 115 is written as 0.0, ending the table at zero.
        TBhr_fK05[115] = 0.0000000000;
    }

    /**
     * Writes fixed doubles into indices 20 to 115 of the caller's array, needing length 116 or
     * more. The entries sit 0.002 below TBhrFKY05 at the same index, for example 0.028184 against
     * 0.030184 at index 20 and 0.021136 against 0.023136 at 72. They level at 0.008 from index 97
     * to 114 and end with 0.0 at 115.
     */
    public static void TBhrF1Y05(double[] TBhr_f105) {
        TBhr_f105[20] = 0.0281840000;
        TBhr_f105[21] = 0.0278580000;
        TBhr_f105[22] = 0.0275290000;
        TBhr_f105[23] = 0.0271980000;
        TBhr_f105[24] = 0.0268600000;
        TBhr_f105[25] = 0.0265150000;
        TBhr_f105[26] = 0.0261610000;
        TBhr_f105[27] = 0.0257960000;
        TBhr_f105[28] = 0.0254180000;
        TBhr_f105[29] = 0.0250280000;
        TBhr_f105[30] = 0.0246250000;
        TBhr_f105[31] = 0.0242090000;
        TBhr_f105[32] = 0.0237830000;
        TBhr_f105[33] = 0.0233480000;
        TBhr_f105[34] = 0.0229080000;
        TBhr_f105[35] = 0.0224670000;
        TBhr_f105[36] = 0.0220290000;
        TBhr_f105[37] = 0.0215970000;
        TBhr_f105[38] = 0.0211780000;
        TBhr_f105[39] = 0.0207750000;
        TBhr_f105[40] = 0.0203950000;
        TBhr_f105[41] = 0.0200400000;
        TBhr_f105[42] = 0.0197160000;
        TBhr_f105[43] = 0.0194240000;
        TBhr_f105[44] = 0.0191680000;
        TBhr_f105[45] = 0.0189490000;
        TBhr_f105[46] = 0.0187670000;
        TBhr_f105[47] = 0.0186240000;
        TBhr_f105[48] = 0.0185180000;
        TBhr_f105[49] = 0.0184490000;
        TBhr_f105[50] = 0.0184160000;
        TBhr_f105[51] = 0.0184180000;
        TBhr_f105[52] = 0.0184530000;
        TBhr_f105[53] = 0.0185190000;
        TBhr_f105[54] = 0.0186120000;
        TBhr_f105[55] = 0.0187300000;
        TBhr_f105[56] = 0.0188700000;
        TBhr_f105[57] = 0.0190270000;
        TBhr_f105[58] = 0.0191970000;
        TBhr_f105[59] = 0.0193780000;
        TBhr_f105[60] = 0.0195640000;
        TBhr_f105[61] = 0.0197530000;
        TBhr_f105[62] = 0.0199420000;
        TBhr_f105[63] = 0.0201270000;
        TBhr_f105[64] = 0.0203070000;
        TBhr_f105[65] = 0.0204770000;
        TBhr_f105[66] = 0.0206350000;
        TBhr_f105[67] = 0.0207770000;
        TBhr_f105[68] = 0.0209010000;
        TBhr_f105[69] = 0.0210020000;
        TBhr_f105[70] = 0.0210780000;
        TBhr_f105[71] = 0.0211230000;
        TBhr_f105[72] = 0.0211360000;
        TBhr_f105[73] = 0.0211110000;
        TBhr_f105[74] = 0.0210450000;
        TBhr_f105[75] = 0.0209360000;
        TBhr_f105[76] = 0.0207800000;
        TBhr_f105[77] = 0.0205750000;
        TBhr_f105[78] = 0.0203170000;
        TBhr_f105[79] = 0.0200060000;
        TBhr_f105[80] = 0.0196390000;
        TBhr_f105[81] = 0.0192160000;
        TBhr_f105[82] = 0.0187340000;
        TBhr_f105[83] = 0.0181930000;
        TBhr_f105[84] = 0.0175920000;
        TBhr_f105[85] = 0.0169320000;
        TBhr_f105[86] = 0.0162120000;
        TBhr_f105[87] = 0.0154310000;
        TBhr_f105[88] = 0.0145910000;
        TBhr_f105[89] = 0.0136900000;
        TBhr_f105[90] = 0.0130970000;
        TBhr_f105[91] = 0.0123030000;
        TBhr_f105[92] = 0.0115040000;
        TBhr_f105[93] = 0.0107050000;
        TBhr_f105[94] = 0.0099130000;
        TBhr_f105[95] = 0.0091320000;
        TBhr_f105[96] = 0.0083680000;
        // From index 97 to 114 every entry is exactly 0.008, matching TBhrFKY05's 0.01 plateau
        // less 0.002.
        TBhr_f105[97] = 0.0080000000;
        TBhr_f105[98] = 0.0080000000;
        TBhr_f105[99] = 0.0080000000;
        TBhr_f105[100] = 0.0080000000;
        TBhr_f105[101] = 0.0080000000;
        TBhr_f105[102] = 0.0080000000;
        TBhr_f105[103] = 0.0080000000;
        TBhr_f105[104] = 0.0080000000;
        TBhr_f105[105] = 0.0080000000;
        TBhr_f105[106] = 0.0080000000;
        TBhr_f105[107] = 0.0080000000;
        TBhr_f105[108] = 0.0080000000;
        TBhr_f105[109] = 0.0080000000;
        TBhr_f105[110] = 0.0080000000;
        TBhr_f105[111] = 0.0080000000;
        TBhr_f105[112] = 0.0080000000;
        TBhr_f105[113] = 0.0080000000;
        TBhr_f105[114] = 0.0080000000;
        // Index 115 is written as 0.0, as in TBhrFKY05.
        TBhr_f105[115] = 0.0000000000;
    }
}
