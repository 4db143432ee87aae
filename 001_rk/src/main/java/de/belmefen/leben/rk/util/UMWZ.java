/*
 * Maps a character or code to another member of its equivalence group (upper case letter, lower
 * case letter, digit or control code), with the target form chosen by a class character. Each
 * method works in two steps: a first switch turns the class character into a meta code, and a
 * second switch finds the input's group and returns that group's member for the meta code. The two
 * methods keep separate group tables and separate class-to-meta rules, share no state, and can be
 * called in any order.
 */
package de.belmefen.leben.rk.util;

/**
 * Maps RK characters between their representations (upper case, lower case,
 * digit and control code) selected by a class character.
 */
public final class UMWZ {

  /** Private constructor to avoid instantiation of this utility class. */
  private UMWZ() {}

  /**
   * Map a character to the representation selected by a class character.
   *
   * @param c
   *          the char to map
   * @param cls
   *          the class character selecting the target representation
   * @return the mapped char, or '-' if c is not a mappable character
   */
  public static char umwzGW(char c, char cls) {
    // Every class character yields a meta of 1 to 5, and each group's inner switch covers all
    // five, so this initial 0 is always overwritten before the return.
    int result = 0;
    int meta;

    // meta: 1 = upper case, 2 = lower case, 3 = digit,
    //       4 = control code, 5 = low control code
    switch (cls) {
    // Only class characters \001 to \003 select meta 5. Only the A, S and B groups have a separate
    // low control code; every other group returns its normal control code for meta 5.
    case '\001':
    case '\002':
    case '\003':
      meta = 5;
      break;
    case '\n':
    case '\013':
    case '\f':
    case '\r':
    case '\016':
    case '\017':
    case '\020':
    case '\021':
    case '\022':
    case '\023':
    case '\024':
    case '\033':
      meta = 4;
      break;
    case '1':
    case '2':
    case '3':
      meta = 3;
      break;
    case 'A':
    case 'B':
    case 'D':
    case 'E':
    case 'F':
    case 'G':
    case 'K':
    case 'O':
    case 'R':
    case 'S':
    case 'T':
    case 'V':
      meta = 1;
      break;
    case 'a':
    case 'b':
    case 'd':
    case 'e':
    case 'f':
    case 'g':
    case 'k':
    case 'o':
    case 'r':
    case 's':
    case 't':
    case 'v':
      meta = 2;
      break;
    // Any class character not listed falls back to upper case. That includes digits other than 1
    // to 3. For example, cls 'Z' with c 's' returns 'S'.
    default:
      meta = 1;
      break;
    }

    // The input may be any member of a group in any form. For example, c '2' with cls 'b' gives
    // meta 2 in the S group, so 's' is returned.
    switch (c) {
    case '\001':
    case '\020':
    case '1':
    case 'A':
    case 'a':
      switch (meta) {
      case 1:
	result = 'A';
	break;
      case 2:
	result = 'a';
	break;
      case 3:
	result = '1';
	break;
      case 4:
	result = '\020';
	break;
      case 5:
	result = '\001';
	break;
      default:
	break;
      }
      break;
    case '\002':
    case '\021':
    case '2':
    case 'S':
    case 's':
      switch (meta) {
      case 1:
	result = 'S';
	break;
      case 2:
	result = 's';
	break;
      case 3:
	result = '2';
	break;
      case 4:
	result = '\021';
	break;
      case 5:
	result = '\002';
	break;
      default:
	break;
      }
      break;
    case '\003':
    case '\f':
    case '3':
    case 'B':
    case 'b':
      switch (meta) {
      case 1:
	result = 'B';
	break;
      case 2:
	result = 'b';
	break;
      case 3:
	result = '3';
	break;
      case 4:
	result = '\f';
	break;
      case 5:
	result = '\003';
	break;
      default:
	break;
      }
      break;
    // The groups from here on have no digit form. Digit, control and low control classes all
    // return the group's control code, so c 'd' with cls '1' gives '\n'.
    case '\n':
    case 'D':
    case 'd':
      switch (meta) {
      case 1:
	result = 'D';
	break;
      case 2:
	result = 'd';
	break;
      case 3:
      case 4:
      case 5:
	result = '\n';
	break;
      default:
	break;
      }
      break;
    case '\013':
    case 'E':
    case 'e':
      switch (meta) {
      case 1:
	result = 'E';
	break;
      case 2:
	result = 'e';
	break;
      case 3:
      case 4:
      case 5:
	result = '\013';
	break;
      default:
	break;
      }
      break;
    case '\r':
    case 'R':
    case 'r':
      switch (meta) {
      case 1:
	result = 'R';
	break;
      case 2:
	result = 'r';
	break;
      case 3:
      case 4:
      case 5:
	result = '\r';
	break;
      default:
	break;
      }
      break;
    case '\016':
    case 'V':
    case 'v':
      switch (meta) {
      case 1:
	result = 'V';
	break;
      case 2:
	result = 'v';
	break;
      case 3:
      case 4:
      case 5:
	result = '\016';
	break;
      default:
	break;
      }
      break;
    case '\017':
    case 'T':
    case 't':
      switch (meta) {
      case 1:
	result = 'T';
	break;
      case 2:
	result = 't';
	break;
      case 3:
      case 4:
      case 5:
	result = '\017';
	break;
      default:
	break;
      }
      break;
    case '\022':
    case 'G':
    case 'g':
      switch (meta) {
      case 1:
	result = 'G';
	break;
      case 2:
	result = 'g';
	break;
      case 3:
      case 4:
      case 5:
	result = '\022';
	break;
      default:
	break;
      }
      break;
    case '\023':
    case 'O':
    case 'o':
      switch (meta) {
      case 1:
	result = 'O';
	break;
      case 2:
	result = 'o';
	break;
      case 3:
      case 4:
      case 5:
	result = '\023';
	break;
      default:
	break;
      }
      break;
    case '\024':
    case 'K':
    case 'k':
      switch (meta) {
      case 1:
	result = 'K';
	break;
      case 2:
	result = 'k';
	break;
      case 3:
      case 4:
      case 5:
	result = '\024';
	break;
      default:
	break;
      }
      break;
    case '\033':
    case 'F':
    case 'f':
      switch (meta) {
      case 1:
	result = 'F';
	break;
      case 2:
	result = 'f';
	break;
      case 3:
      case 4:
      case 5:
	result = '\033';
	break;
      default:
	break;
      }
      break;
    default:
      // not a mappable character
      result = '-';
      break;
    }

    return (char) result;
  }

  /**
   * Map a character code to the representation selected by a class character.
   *
   * @param c
   *          the code to map
   * @param cls
   *          the class character selecting the target representation
   * @return the mapped char; for unknown codes 'X' or 'x' for letter classes,
   *         otherwise '\uFFFF'
   */
  public static char umwzZW(int c, char cls) {
    // The input is an int so that raw codes 0, 1, 2, 4, 5 and 12 can be passed in alongside
    // printable characters. A control-class result for the K group is a genuine 0, not a leftover
    // default.
    int result = 0;
    int meta;

    // meta: 1 = upper case, 2 = lower case, 3 = digit, 4 = control code
    switch (cls) {
    case '\000':
    case '\001':
    case '\002':
    case '\004':
    case '\005':
    case '\f':
      meta = 4;
      break;
    case '0':
    case '1':
    case '2':
    case '4':
    case '5':
      meta = 3;
      break;
    case 'E':
    case 'H':
    case 'J':
    case 'K':
    case 'M':
    case 'V':
      meta = 1;
      break;
    case 'e':
    case 'h':
    case 'j':
    case 'k':
    case 'm':
    case 'v':
      meta = 2;
      break;
    // Unlike umwzGW, an unlisted class character falls back to the control code form. For example,
    // cls 'Z' with c 'k' returns 0.
    default:
      meta = 4;
      break;
    }

    // Each group pairs a small code with its digit and its two letter cases. For example, c 1,
    // '1', 'J' and 'j' all land in the same group.
    switch (c) {
    case 0:
    case '0':
    case 'K':
    case 'k':
      switch (meta) {
      case 1:
	result = 'K';
	break;
      case 2:
	result = 'k';
	break;
      case 3:
	result = '0';
	break;
      case 4:
	result = 0;
	break;
      default:
	break;
      }
      break;
    case 1:
    case '1':
    case 'J':
    case 'j':
      switch (meta) {
      case 1:
	result = 'J';
	break;
      case 2:
	result = 'j';
	break;
      case 3:
	result = '1';
	break;
      case 4:
	result = 1;
	break;
      default:
	break;
      }
      break;
    case 2:
    case '2':
    case 'H':
    case 'h':
      switch (meta) {
      case 1:
	result = 'H';
	break;
      case 2:
	result = 'h';
	break;
      case 3:
	result = '2';
	break;
      case 4:
	result = 2;
	break;
      default:
	break;
      }
      break;
    case 4:
    case '4':
    case 'V':
    case 'v':
      switch (meta) {
      case 1:
	result = 'V';
	break;
      case 2:
	result = 'v';
	break;
      case 3:
	result = '4';
	break;
      case 4:
	result = 4;
	break;
      default:
	break;
      }
      break;
    case 5:
    case '5':
    case 'E':
    case 'e':
      switch (meta) {
      case 1:
	result = 'E';
	break;
      case 2:
	result = 'e';
	break;
      case 3:
	result = '5';
	break;
      case 4:
	result = 5;
	break;
      default:
	break;
      }
      break;
    // The M group has no digit form. A digit class returns code 12, the same as the control class.
    case 12:
    case 'M':
    case 'm':
      switch (meta) {
      case 1:
	result = 'M';
	break;
      case 2:
	result = 'm';
	break;
      case 3:
      case 4:
	result = 12;
	break;
      default:
	break;
      }
      break;
    // Codes outside the groups, such as 3, still depend on the class. Letter classes give a
    // placeholder letter in the matching case, and digit and control classes give 65535.
    default:
      switch (meta) {
      case 1:
	result = 'X';
	break;
      case 2:
	result = 'x';
	break;
      case 3:
      case 4:
	result = 65535;
	break;
      default:
	break;
      }
      break;
    }

    // Every value assigned above is within the char range, so this narrowing cast loses nothing.
    return (char) result;
  }
}
