/*
 * Collects named code values as static constants, grouped by shared name prefixes. Values repeat
 * across groups: 2 is K_ANB_S, K_BK2, K_GW_2, K_VA_2 and more. A code is therefore only meaningful
 * against constants of its own prefix. The types differ by group: most are int, the K_ID_ and
 * K_MAN_ groups are short, the K_TG_ and K_SYSART_ groups are char, and the K_BRM_BRM and V_
 * groups are String.
 */
package de.belmefen.leben.rk.consts;

public class LvMatheKeys {
    /**
     * K_ANB_ codes are 0, 2 and 6 with nothing between, so they do not form a dense range that can
     * be looped over or used as array indexes.
     */
    public final static int K_ANB_V = 0;
    public final static int K_ANB_S = 2;
    public final static int K_ANB_F = 6;

    /**
     * K_BK4_A and K_BK4_B are separate codes, 4 and 5, and K_BK_E follows at 6.
     */
    public final static int K_BK1 = 1;
    public final static int K_BK2 = 2;
    public final static int K_BK3 = 3;
    public final static int K_BK4_A = 4;
    public final static int K_BK4_B = 5;
    public final static int K_BK_E = 6;

    public final static int K_DYNART_1 = 1;
    public final static int K_DYNART_2 = 2;
    public final static int K_DYNART_3 = 3;
    public final static int K_DYNART_4 = 4;

    /**
     * No code 2 is defined here and K_DYN_MIT_HOCHRECHNUNG is 3, so a test such as value >
     * K_DYN_JA is not the same as equality with it.
     */
    public final static int K_DYN_NEIN = 0;
    public final static int K_DYN_JA = 1;
    public final static int K_DYN_MIT_HOCHRECHNUNG = 3;

    public final static int K_GE_W = 0;
    public final static int K_GE_M = 1;

    public final static int K_GWRZ_1 = 1;
    public final static int K_GWRZ_2 = 2;

    /**
     * Each K_GW_ constant holds the number in its own name, with gaps between 2 and 10, between 17
     * and 20, and after 21.
     */
    public final static int K_GW_2 = 2;
    public final static int K_GW_10 = 10;
    public final static int K_GW_11 = 11;
    public final static int K_GW_12 = 12;
    public final static int K_GW_13 = 13;
    public final static int K_GW_14 = 14;
    public final static int K_GW_15 = 15;
    public final static int K_GW_16 = 16;
    public final static int K_GW_17 = 17;
    public final static int K_GW_20 = 20;
    public final static int K_GW_21 = 21;
    public final static int K_GW_27 = 27;

    public final static int K_GWBZ_1 = 1;
    public final static int K_GWBZ_2 = 2;
    public final static int K_GWBZ_3 = 3;
    public final static int K_GWBZ_4 = 4;
    public final static int K_GWBZ_5 = 5;
    public final static int K_GWBZ_6 = 6;

    /**
     * K_RB_ codes skip 5 and 9, so they cannot be stepped through by adding one.
     */
    public final static int K_RB_PLAUSI  = 0;
    public final static int K_RB_VS      = 1;
    public final static int K_RB_NETBEEN = 2;
    public final static int K_RB_ABLE    = 3;
    public final static int K_RB_TODSCH  = 4;
    public final static int K_RB_RZW     = 6;
    public final static int K_RB_KAEN    = 7;
    public final static int K_RB_GRG     = 8;
    public final static int K_RB_ABLEGAR = 10;

    /**
     * The VT ordinals are HV=0, ZUZ1HV=1, WIZ=2, WAZ=3, ZUZ1WIZ=4 and ZUZ1WAZ=5. They do not match
     * the int K_VT_ codes, where K_VT_WIZ is 5 and K_VT_WAZ is 6, so converting between the two
     * needs an explicit mapping, not ordinal().
     */
    public enum VT {
        HV, ZUZ1HV,
        WIZ, WAZ,
        ZUZ1WIZ, ZUZ1WAZ
    }

/// ################## Konstanten fuer 'ID-Werte' ##################
    public final static short K_ID_IND = 0;
    public final static short K_ID_INDOD = 1;
    public final static short K_ID_NORM = 2;
    public final static short K_ID_PIA = 3;

    /**
     * Like the K_ID_ group above, K_MAN_ is short. Its values jump from 7 to 15 and 20, and
     * arithmetic on them yields int.
     */
    public final static short K_MAN_1 = 1;
    public final static short K_MAN_2 = 2;
    public final static short K_MAN_3 = 3;
    public final static short K_MAN_4 = 4;
    public final static short K_MAN_5 = 5;
    public final static short K_MAN_6 = 6;
    public final static short K_MAN_7 = 7;
    public final static short K_MAN_15 = 15;
    public final static short K_MAN_20 = 20;

    /**
     * Each K_BRM_BRMn string has an int twin K_BRM_n with the same digit, so numeric code 3
     * corresponds to the text "BRM3".
     */
    public final static String K_BRM_BRM0 = "BRM0";
    public final static String K_BRM_BRM1 = "BRM1";
    public final static String K_BRM_BRM2 = "BRM2";
    public final static String K_BRM_BRM3 = "BRM3";
    public final static String K_BRM_BRM4 = "BRM4";
    public final static String K_BRM_BRM5 = "BRM5";

    public final static int K_BRM_0 = 0;
    public final static int K_BRM_1 = 1;
    public final static int K_BRM_2 = 2;
    public final static int K_BRM_3 = 3;
    public final static int K_BRM_4 = 4;
    public final static int K_BRM_5 = 5;

    public final static int K_VA_1 = 1;
    public final static int K_VA_2 = 2;

/// ################## Konstanten fuer Verwandtschaft ##################
    public final static int K_VERWANDT_O = 0;
    public final static int K_VERWANDT_K = 1;
    public final static int K_VERWANDT_E = 2;

/// ################## Konstanten fuer Rechenarten ##################
    public final static int K_RECHNEN_P = 1;
    public final static int K_RECHNEN_T = 2;
    public final static int K_RECHNEN_R = 3;

    public final static int K_OA_V = 0;
    public final static int K_OA_R = 1;
    public final static int K_OA_S = 2;
    public final static int K_OA_L = 3;
    public final static int K_OA_W = 4;

    /**
     * The K_TG_ codes are char values, compared with == against single characters.
     */
    public final static char K_TG_K = 'K';
    public final static char K_TG_R = 'R';
    public final static char K_TG_S = 'S';
    public final static char K_TG_I = 'I';
    public final static char K_TG_F = 'F';
    public final static char K_TG_P = 'P';

    public final static int K_KZ_NEIN = 0;
    public final static int K_KZ_JA = 1;

    /**
     * K_MOD_ values skip 1, 9 and 13, and K_MOD_N is 0.
     */
    public final static int K_MOD_N = 0;
    public final static int K_MOD_R = 2;
    public final static int K_MOD_D = 3;
    public final static int K_MOD_B = 4;
    public final static int K_MOD_A = 5;
    public final static int K_MOD_K = 6;
    public final static int K_MOD_V = 7;
    public final static int K_MOD_E = 8;
    public final static int K_MOD_U = 10;
    public final static int K_MOD_S = 11;
    public final static int K_MOD_X = 12;
    public final static int K_MOD_G = 14;
    public final static int K_MOD_C = 15;

    public final static int K_BH_A = 1;
    public final static int K_BH_B = 2;
    public final static int K_BH_C = 3;
    public final static int K_BH_D = 4;
    public final static int K_BH_E = 5;

    public final static int K_CV_A = 1;
    public final static int K_CV_I = 2;

    public final static int K_SA_P = 1;
    public final static int K_SA_E = 2;

    public final static int K_WB_A = 1;
    public final static int K_WB_I = 2;

    public final static int K_FA_N = 0;
    public final static int K_FA_V = 1;

    public final static int K_ST_G = 0;
    public final static int K_ST_S = 1;

    public final static int K_VS_T = 1;
    public final static int K_VS_X = 2;
    public final static int K_VS_N = 3;
    public final static int K_VS_I = 4;

    public final static int K_ZA_V = 1;
    public final static int K_ZA_N = 2;

    public final static int K_RGW_B = 1;
    public final static int K_RGW_U = 2;
    public final static int K_RGW_D = 3;

    /**
     * K_VTRB_V through K_VTRB_W repeat the K_OA_ letters with the same values, 0 to 4, and add B,
     * A and O as 5 to 7.
     */
    public final static int K_VTRB_V = 0;
    public final static int K_VTRB_R = 1;
    public final static int K_VTRB_S = 2;
    public final static int K_VTRB_L = 3;
    public final static int K_VTRB_W = 4;
    public final static int K_VTRB_B = 5;
    public final static int K_VTRB_A = 6;
    public final static int K_VTRB_O = 7;

    /**
     * Declaration order is not numeric: K_ZW_5 is declared after K_ZW_12, although the values run
     * 1, 2, 4, 5, 12.
     */
    public final static int K_ZW_1 = 1;
    public final static int K_ZW_2 = 2;
    public final static int K_ZW_4 = 4;
    public final static int K_ZW_12 = 12;
    public final static int K_ZW_5 = 5;

    public final static int K_DA_F = 1;
    public final static int K_DA_A = 2;
    public final static int K_DA_T = 3;

    /**
     * Codes 7 and 8 are unused. Each BF code equals the plain code plus 10: K_VT_RZ 1 becomes
     * K_VT_BFRZ 11, K_VT_WAZ 6 becomes K_VT_BFWAZ 16, and K_VT_BF at 10 pairs with K_VT_HV at 0.
     */
    public final static int K_VT_HV = 0;
    public final static int K_VT_RZ = 1;
    public final static int K_VT_RZMP = 2;
    public final static int K_VT_UZ = 3;
    public final static int K_VT_UZMP = 4;
    public final static int K_VT_WIZ = 5;
    public final static int K_VT_WAZ = 6;
    public final static int K_VT_BR = 9;
    public final static int K_VT_BF = 10;
    public final static int K_VT_BFRZ = 11;
    public final static int K_VT_BFRZMP = 12;
    public final static int K_VT_BFUZ = 13;
    public final static int K_VT_BFUZMP = 14;
    public final static int K_VT_BFWIZ = 15;
    public final static int K_VT_BFWAZ = 16;

    /**
     * K_SYSART_0 is the NUL character '\0', not the digit '0'.
     */
    public final static char K_SYSART_0 = '\0';
    public final static char K_SYSART_P = 'P';

    /**
     * Each V_ constant holds its own name suffix in lower case, for example V_ALPHAKORR is
     * "alphakorr".
     */
    public final static String V_BTSUM = "btsum";
    public final static String V_BTSUM1 = "btsum1";
    public final static String V_BTSUM2 = "btsum2";
    public final static String V_VM = "vm";
    public final static String V_VMSR = "vmsr";
    public final static String V_ZUZK = "zuzk";
    public final static String V_ALPHAKORR = "alphakorr";
    public final static String V_BETAKORR = "betakorr";
    public final static String V_HILFKOST = "hilfkost";
    public final static String V_HILF = "hilf";
    public final static String V_RIY = "riy";
    public final static String V_PRIIPKOST = "priipkost";

    /**
     * Protected rather than private, so a subclass in any package can still be declared and refer
     * to the constants without the class prefix.
     */
    protected LvMatheKeys() {}
}
