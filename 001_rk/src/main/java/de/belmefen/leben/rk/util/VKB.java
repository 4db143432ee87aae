/*
 * Holds a set of static lookup methods that turn an integer row key, and a column or variant
 * selector, into a fixed number taken from hard-coded tables. Each method stands on its own: it
 * selects a row from the first argument through a switch or a local two-dimensional array, then
 * takes one column or one of a pair of stored values from the second argument. Keys outside a
 * table's listed range fall through to 0 or 0.0 instead of throwing. The two VKB2012T methods also
 * blend two looked-up columns with a weight p and pass the sum to Helper.ru. No field is read or
 * written, so the result of a call depends only on its arguments and on no earlier call.
 */
package de.belmefen.leben.rk.util;

/**
 * Declared final and given only a private constructor, so the class can be neither subclassed nor
 * instantiated; every method below is public static and is reached as VKB.methodName(...). Nothing
 * here holds state, so adding a new table means adding another static method of the same shape
 * rather than a field.
 */
public final class VKB {

	/**
	 * Private so that no code outside the class can call new VKB(); nothing calls it inside the
	 * class either, and since it does nothing, any later change that adds instance fields would
	 * have no way to set them.
	 */
	private VKB() {
		// utility class
	}

	/**
	 * Returns a double for a row key x from 1 to 121, and a selector s that picks between two
	 * values stored per row. Each case writes a pair (x1, x2); s equal to 0 returns x2 and any
	 * other s, negative ones included, returns x1. A key with no case, such as 0, a negative
	 * number or 122, returns 0.0. Example: VKB13HX(30, 1) takes case 30, sets x1 = 0.4451, skips
	 * the s == 0 branch and returns 0.4451.
	 */
	public static double VKB13HX ( int x, int s) {
		// x1 is the value returned for any s other than 0; it starts at 0d so that a key with no
		// case still yields a defined 0.0 instead of relying on an assignment in the switch.
		double x1 = 0d;
		// x2 is the value that replaces x1 when s is 0; it also starts at 0d, so an unlisted key
		// gives 0.0 on both paths.
		double x2 = 0d;
		// Selects the row by exact match on x; every listed case ends in break, so exactly one
		// pair is written or, for an unlisted key, none at all.
		switch (x)	{
			// Keys 1 through 22 all store 0.1, so the table is flat at 0.1 at its low end; a call
			// with x = 5 returns the same value as one with x = 22.
			case    1 : x1 = 0.1	; x2=0.1	; break;
			case    2 : x1 = 0.1	; x2=0.1	; break;
			case    3 : x1 = 0.1	; x2=0.1	; break;
			case    4 : x1 = 0.1	; x2=0.1	; break;
			case    5 : x1 = 0.1	; x2=0.1	; break;
			case    6 : x1 = 0.1	; x2=0.1	; break;
			case    7 : x1 = 0.1	; x2=0.1	; break;
			case    8 : x1 = 0.1	; x2=0.1	; break;
			case    9 : x1 = 0.1	; x2=0.1	; break;
			case   10 : x1 = 0.1	; x2=0.1	; break;
			case   11 : x1 = 0.1	; x2=0.1	; break;
			case   12 : x1 = 0.1	; x2=0.1	; break;
			case   13 : x1 = 0.1	; x2=0.1	; break;
			case   14 : x1 = 0.1	; x2=0.1	; break;
			case   15 : x1 = 0.1	; x2=0.1	; break;
			case   16 : x1 = 0.1	; x2=0.1	; break;
			case   17 : x1 = 0.1	; x2=0.1	; break;
			case   18 : x1 = 0.1	; x2=0.1	; break;
			case   19 : x1 = 0.1	; x2=0.1	; break;
			case   20 : x1 = 0.1	; x2=0.1	; break;
			case   21 : x1 = 0.1	; x2=0.1	; break;
			case   22 : x1 = 0.1	; x2=0.1	; break;
			// From key 23 the values start to rise above 0.1: 0.1143 at 23, 0.1535 at 24, 0.1989
			// at 25, climbing steadily in the following rows.
			case   23 : x1 = 0.1143         ; x2=0.1143                     ; break;
			case   24 : x1 = 0.1535         ; x2=0.1535                     ; break;
			case   25 : x1 = 0.1989         ; x2=0.1989                     ; break;
			case   26 : x1 = 0.2478         ; x2=0.2478                     ; break;
			case   27 : x1 = 0.2986         ; x2=0.2986                     ; break;
			case   28 : x1 = 0.3492         ; x2=0.3492                     ; break;
			// Some literals are written with fewer decimal places, such as 0.398 here and 0.625 at
			// key 36; they are ordinary double literals and need no padding to line up with the
			// rest.
			case   29 : x1 = 0.398  ; x2=0.398                      ; break;
			case   30 : x1 = 0.4451         ; x2=0.4451                     ; break;
			case   31 : x1 = 0.4858         ; x2=0.4858                     ; break;
			case   32 : x1 = 0.5218         ; x2=0.5218                     ; break;
			case   33 : x1 = 0.5533         ; x2=0.5533                     ; break;
			case   34 : x1 = 0.5806         ; x2=0.5806                     ; break;
			case   35 : x1 = 0.6045         ; x2=0.6045                     ; break;
			case   36 : x1 = 0.625  ; x2=0.625                      ; break;
			case   37 : x1 = 0.6428         ; x2=0.6428                     ; break;
			case   38 : x1 = 0.6586         ; x2=0.6586                     ; break;
			case   39 : x1 = 0.6729         ; x2=0.6729                     ; break;
			case   40 : x1 = 0.6869         ; x2=0.6869                     ; break;
			case   41 : x1 = 0.6988         ; x2=0.6988                     ; break;
			case   42 : x1 = 0.71   ; x2=0.71                       ; break;
			case   43 : x1 = 0.7204         ; x2=0.7204                     ; break;
			case   44 : x1 = 0.7303         ; x2=0.7303                     ; break;
			case   45 : x1 = 0.7396         ; x2=0.7396                     ; break;
			case   46 : x1 = 0.7483         ; x2=0.7483                     ; break;
			case   47 : x1 = 0.7568         ; x2=0.7568                     ; break;
			case   48 : x1 = 0.7651         ; x2=0.7651                     ; break;
			case   49 : x1 = 0.7727         ; x2=0.7727                     ; break;
			case   50 : x1 = 0.7809         ; x2=0.7809                     ; break;
			case   51 : x1 = 0.7874         ; x2=0.7874                     ; break;
			case   52 : x1 = 0.7933         ; x2=0.7933                     ; break;
			case   53 : x1 = 0.7984         ; x2=0.7984                     ; break;
			case   54 : x1 = 0.8022         ; x2=0.8022                     ; break;
			case   55 : x1 = 0.8051         ; x2=0.8051                     ; break;
			case   56 : x1 = 0.8075         ; x2=0.8075                     ; break;
			case   57 : x1 = 0.8088         ; x2=0.8088                     ; break;
			// Key 58 holds the largest value in the table, 0.8092; its neighbours are 0.8088 at 57
			// and 0.8087 at 59, and from here the values fall again.
			case   58 : x1 = 0.8092         ; x2=0.8092                     ; break;
			case   59 : x1 = 0.8087         ; x2=0.8087                     ; break;
			case   60 : x1 = 0.8077         ; x2=0.8077                     ; break;
			case   61 : x1 = 0.8049         ; x2=0.8049                     ; break;
			case   62 : x1 = 0.8011         ; x2=0.8011                     ; break;
			case   63 : x1 = 0.7958         ; x2=0.7958                     ; break;
			case   64 : x1 = 0.7893         ; x2=0.7893                     ; break;
			case   65 : x1 = 0.7811         ; x2=0.7811                     ; break;
			case   66 : x1 = 0.7715         ; x2=0.7715                     ; break;
			case   67 : x1 = 0.7694         ; x2=0.7694                     ; break;
			case   68 : x1 = 0.7622         ; x2=0.7622                     ; break;
			case   69 : x1 = 0.7511         ; x2=0.7511                     ; break;
			case   70 : x1 = 0.7411         ; x2=0.7411                     ; break;
			case   71 : x1 = 0.7239         ; x2=0.7239                     ; break;
			case   72 : x1 = 0.7101         ; x2=0.7101                     ; break;
			case   73 : x1 = 0.6887         ; x2=0.6887                     ; break;
			case   74 : x1 = 0.6669         ; x2=0.6669                     ; break;
			case   75 : x1 = 0.6435         ; x2=0.6435                     ; break;
			case   76 : x1 = 0.6151         ; x2=0.6151                     ; break;
			case   77 : x1 = 0.5862         ; x2=0.5862                     ; break;
			case   78 : x1 = 0.5571         ; x2=0.5571                     ; break;
			case   79 : x1 = 0.531  ; x2=0.531                      ; break;
			case   80 : x1 = 0.5029         ; x2=0.5029                     ; break;
			case   81 : x1 = 0.4683         ; x2=0.4683                     ; break;
			case   82 : x1 = 0.4455         ; x2=0.4455                     ; break;
			case   83 : x1 = 0.4161         ; x2=0.4161                     ; break;
			// From key 84 through 121 every row stores 0.4, so the table ends on a flat tail;
			// VKB13HX(100, 1) and VKB13HX(121, 1) both return 0.4.
			case   84 : x1 = 0.4    ; x2=0.4                        ; break;
			case   85 : x1 = 0.4    ; x2=0.4                        ; break;
			case   86 : x1 = 0.4    ; x2=0.4                        ; break;
			case   87 : x1 = 0.4    ; x2=0.4                        ; break;
			case   88 : x1 = 0.4    ; x2=0.4                        ; break;
			case   89 : x1 = 0.4    ; x2=0.4                        ; break;
			case   90 : x1 = 0.4    ; x2=0.4                        ; break;
			case   91 : x1 = 0.4    ; x2=0.4                        ; break;
			case   92 : x1 = 0.4    ; x2=0.4                        ; break;
			case   93 : x1 = 0.4    ; x2=0.4                        ; break;
			case   94 : x1 = 0.4    ; x2=0.4                        ; break;
			case   95 : x1 = 0.4    ; x2=0.4                        ; break;
			case   96 : x1 = 0.4    ; x2=0.4                        ; break;
			case   97 : x1 = 0.4    ; x2=0.4                        ; break;
			case   98 : x1 = 0.4    ; x2=0.4                        ; break;
			case   99 : x1 = 0.4    ; x2=0.4                        ; break;
			case  100 : x1 = 0.4    ; x2=0.4                        ; break;
			case  101 : x1 = 0.4    ; x2=0.4                        ; break;
			case  102 : x1 = 0.4    ; x2=0.4                        ; break;
			case  103 : x1 = 0.4    ; x2=0.4                        ; break;
			case  104 : x1 = 0.4    ; x2=0.4                        ; break;
			case  105 : x1 = 0.4    ; x2=0.4                        ; break;
			case  106 : x1 = 0.4    ; x2=0.4                        ; break;
			case  107 : x1 = 0.4    ; x2=0.4                        ; break;
			case  108 : x1 = 0.4    ; x2=0.4                        ; break;
			case  109 : x1 = 0.4    ; x2=0.4                        ; break;
			case  110 : x1 = 0.4    ; x2=0.4                        ; break;
			case  111 : x1 = 0.4    ; x2=0.4                        ; break;
			case  112 : x1 = 0.4    ; x2=0.4                        ; break;
			case  113 : x1 = 0.4    ; x2=0.4                        ; break;
			case  114 : x1 = 0.4    ; x2=0.4                        ; break;
			case  115 : x1 = 0.4    ; x2=0.4                        ; break;
			case  116 : x1 = 0.4    ; x2=0.4                        ; break;
			case  117 : x1 = 0.4    ; x2=0.4                        ; break;
			case  118 : x1 = 0.4    ; x2=0.4                        ; break;
			case  119 : x1 = 0.4    ; x2=0.4                        ; break;
			case  120 : x1 = 0.4    ; x2=0.4                        ; break;
			case  121 : x1 = 0.4    ; x2=0.4                        ; break;
			// The empty default leaves x1 and x2 at their initial 0d, so for example VKB13HX(0,
			// 1), VKB13HX(-3, 0) and VKB13HX(122, 5) all return 0.0 without any error.
			default: 
		}
		// Both members of every pair above hold the same number, so for a listed key the result is
		// the same for s = 0 as for any other s; for example VKB13HX(30, 0) and VKB13HX(30, 7)
		// both give 0.4451. Editing only one member of a pair would make the two paths return
		// different values.
		if (s == 0)
			x1 = x2;
		// Returns either the row value or 0.0; the caller cannot tell an unlisted key apart from a
		// listed row whose stored value is 0.0, though no row of this table stores 0.0.
		return x1;
	}
	
	/**
	 * Returns an int for a row key x from 1 to 121 and a selector s, with the same
	 * pair-and-selector mechanics as VKB13HX but integer values. The rows follow a simple rule:
	 * keys 1 to 5 give 0, and each key from 6 to 121 gives x minus 5. Example: VKB13YX(50, 1)
	 * returns 45. Any key outside 1 to 121 returns 0.
	 */
	public static int VKB13YX ( int x, int s) {
		// r1 is the result for s other than 0 and r2 the result for s equal to 0, matching x1 and
		// x2 in VKB13HX.
		int r1, r2;
		// Starting both at 0 means an unlisted key returns 0, the same value that keys 1 to 5
		// return, so a result of 0 alone does not show whether the key was in range.
		r1 = 0;
		r2 = 0;
		// This switch has no default branch; in Java a switch whose value matches no case simply
		// runs none of its statements, so out-of-range keys leave r1 and r2 at 0.
		switch (x)	{
			// Keys 1 through 5 store 0 in both members of the pair.
			case    1 : r1 =  0             ; r2=0          ; break;
			case    2 : r1 =  0             ; r2=0          ; break;
			case    3 : r1 =  0             ; r2=0          ; break;
			case    4 : r1 =  0             ; r2=0          ; break;
			case    5 : r1 =  0             ; r2=0          ; break;
			// From key 6 the stored value is x minus 5: 6 gives 1, 7 gives 2, 50 gives 45 and 105
			// gives 100, and the pattern holds row by row up to 121.
			case    6 : r1 =  1     ; r2=1          ; break;
			case    7 : r1 =  2     ; r2=2          ; break;
			case    8 : r1 =  3     ; r2=3          ; break;
			case    9 : r1 =  4     ; r2=4          ; break;
			case   10 : r1 =  5     ; r2=5          ; break;
			case   11 : r1 =  6     ; r2=6          ; break;
			case   12 : r1 =  7     ; r2=7          ; break;
			case   13 : r1 =  8     ; r2=8          ; break;
			case   14 : r1 =  9     ; r2=9          ; break;
			case   15 : r1 =  10    ; r2=10         ; break;
			case   16 : r1 =  11    ; r2=11         ; break;
			case   17 : r1 =  12    ; r2=12         ; break;
			case   18 : r1 =  13    ; r2=13         ; break;
			case   19 : r1 =  14    ; r2=14         ; break;
			case   20 : r1 =  15    ; r2=15         ; break;
			case   21 : r1 =  16    ; r2=16         ; break;
			case   22 : r1 =  17    ; r2=17         ; break;
			case   23 : r1 =  18    ; r2=18         ; break;
			case   24 : r1 =  19    ; r2=19         ; break;
			case   25 : r1 =  20    ; r2=20         ; break;
			case   26 : r1 =  21    ; r2=21         ; break;
			case   27 : r1 =  22    ; r2=22         ; break;
			case   28 : r1 =  23    ; r2=23         ; break;
			case   29 : r1 =  24    ; r2=24         ; break;
			case   30 : r1 =  25    ; r2=25         ; break;
			case   31 : r1 =  26    ; r2=26         ; break;
			case   32 : r1 =  27    ; r2=27         ; break;
			case   33 : r1 =  28    ; r2=28         ; break;
			case   34 : r1 =  29    ; r2=29         ; break;
			case   35 : r1 =  30    ; r2=30         ; break;
			case   36 : r1 =  31    ; r2=31         ; break;
			case   37 : r1 =  32    ; r2=32         ; break;
			case   38 : r1 =  33    ; r2=33         ; break;
			case   39 : r1 =  34    ; r2=34         ; break;
			case   40 : r1 =  35    ; r2=35         ; break;
			case   41 : r1 =  36    ; r2=36         ; break;
			case   42 : r1 =  37    ; r2=37         ; break;
			case   43 : r1 =  38    ; r2=38         ; break;
			case   44 : r1 =  39    ; r2=39         ; break;
			case   45 : r1 =  40    ; r2=40         ; break;
			case   46 : r1 =  41    ; r2=41         ; break;
			case   47 : r1 =  42    ; r2=42         ; break;
			case   48 : r1 =  43    ; r2=43         ; break;
			case   49 : r1 =  44    ; r2=44         ; break;
			case   50 : r1 =  45    ; r2=45         ; break;
			case   51 : r1 =  46    ; r2=46         ; break;
			case   52 : r1 =  47    ; r2=47         ; break;
			case   53 : r1 =  48    ; r2=48         ; break;
			case   54 : r1 =  49    ; r2=49         ; break;
			case   55 : r1 =  50    ; r2=50         ; break;
			case   56 : r1 =  51    ; r2=51         ; break;
			case   57 : r1 =  52    ; r2=52         ; break;
			case   58 : r1 =  53    ; r2=53         ; break;
			case   59 : r1 =  54    ; r2=54         ; break;
			case   60 : r1 =  55    ; r2=55         ; break;
			case   61 : r1 =  56    ; r2=56         ; break;
			case   62 : r1 =  57    ; r2=57         ; break;
			case   63 : r1 =  58    ; r2=58         ; break;
			case   64 : r1 =  59    ; r2=59         ; break;
			case   65 : r1 =  60    ; r2=60         ; break;
			case   66 : r1 =  61    ; r2=61         ; break;
			case   67 : r1 =  62    ; r2=62         ; break;
			case   68 : r1 =  63    ; r2=63         ; break;
			case   69 : r1 =  64    ; r2=64         ; break;
			case   70 : r1 =  65    ; r2=65         ; break;
			case   71 : r1 =  66    ; r2=66         ; break;
			case   72 : r1 =  67    ; r2=67         ; break;
			case   73 : r1 =  68    ; r2=68         ; break;
			case   74 : r1 =  69    ; r2=69         ; break;
			case   75 : r1 =  70    ; r2=70         ; break;
			case   76 : r1 =  71    ; r2=71         ; break;
			case   77 : r1 =  72    ; r2=72         ; break;
			case   78 : r1 =  73    ; r2=73         ; break;
			case   79 : r1 =  74    ; r2=74         ; break;
			case   80 : r1 =  75    ; r2=75         ; break;
			case   81 : r1 =  76    ; r2=76         ; break;
			case   82 : r1 =  77    ; r2=77         ; break;
			case   83 : r1 =  78    ; r2=78         ; break;
			case   84 : r1 =  79    ; r2=79         ; break;
			case   85 : r1 =  80    ; r2=80         ; break;
			case   86 : r1 =  81    ; r2=81         ; break;
			case   87 : r1 =  82    ; r2=82         ; break;
			case   88 : r1 =  83    ; r2=83         ; break;
			case   89 : r1 =  84    ; r2=84         ; break;
			case   90 : r1 =  85    ; r2=85         ; break;
			case   91 : r1 =  86    ; r2=86         ; break;
			case   92 : r1 =  87    ; r2=87         ; break;
			case   93 : r1 =  88    ; r2=88         ; break;
			case   94 : r1 =  89    ; r2=89         ; break;
			case   95 : r1 =  90    ; r2=90         ; break;
			case   96 : r1 =  91    ; r2=91         ; break;
			case   97 : r1 =  92    ; r2=92         ; break;
			case   98 : r1 =  93    ; r2=93         ; break;
			case   99 : r1 =  94    ; r2=94         ; break;
			case  100 : r1 =  95    ; r2=95         ; break;
			case  101 : r1 =  96    ; r2=96         ; break;
			case  102 : r1 =  97    ; r2=97         ; break;
			case  103 : r1 =  98    ; r2=98         ; break;
			case  104 : r1 =  99    ; r2=99         ; break;
			case  105 : r1 =  100   ; r2=100                ; break;
			case  106 : r1 =  101   ; r2=101                ; break;
			case  107 : r1 =  102   ; r2=102                ; break;
			case  108 : r1 =  103   ; r2=103                ; break;
			case  109 : r1 =  104   ; r2=104                ; break;
			case  110 : r1 =  105   ; r2=105                ; break;
			case  111 : r1 =  106   ; r2=106                ; break;
			case  112 : r1 =  107   ; r2=107                ; break;
			case  113 : r1 =  108   ; r2=108                ; break;
			case  114 : r1 =  109   ; r2=109                ; break;
			case  115 : r1 =  110   ; r2=110                ; break;
			case  116 : r1 =  111   ; r2=111                ; break;
			case  117 : r1 =  112   ; r2=112                ; break;
			case  118 : r1 =  113   ; r2=113                ; break;
			case  119 : r1 =  114   ; r2=114                ; break;
			case  120 : r1 =  115   ; r2=115                ; break;
			// The last case maps 121 to 116; key 122 has no case and returns 0, not 117, so the x
			// minus 5 rule does not extend past the table.
			case  121 : r1 =  116   ; r2=116                ; break;
		}
		// As in VKB13HX, both members of every pair are equal, so s changes nothing for listed
		// keys; VKB13YX(20, 0) and VKB13YX(20, 1) both return 15.
		if (s == 0)
			r1 = r2;
		// Returns the integer directly; no conversion or rounding is involved because every stored
		// value is an int literal.
		return r1;
	}

	/**
	 * Returns a double for a row key x from 1 to 121 and a selector s, using the same
	 * pair-and-selector mechanics as VKB13HX. The values start flat at 0.1, rise to a peak of
	 * 1.3602 at key 38, fall again and end on a flat 0.05 from key 68 onward. Keys outside 1 to
	 * 121 return 0.0. Example: VKB13KX(38, 1) returns 1.3602.
	 */
	public static double VKB13KX ( int x, int s) {
		// r1 is the value for s other than 0, r2 the value for s equal to 0.
		double r1, r2;
		// Both start at 0.0 so that a key with no case, which this switch also has no default for,
		// returns 0.0.
		r1 = 0.0;
		r2 = 0.0;
		// Exact-match switch on x with no default; 0, negatives and numbers above 121 match
		// nothing and leave r1 and r2 unchanged.
		switch (x)	{
			// Keys 1 through 21 all store 0.1, one row fewer than the flat start of VKB13HX, which
			// runs to 22.
			case    1 : r1 =  0.1           ; r2=0.1                        ; break;
			case    2 : r1 =  0.1           ; r2=0.1                        ; break;
			case    3 : r1 =  0.1           ; r2=0.1                        ; break;
			case    4 : r1 =  0.1           ; r2=0.1                        ; break;
			case    5 : r1 =  0.1           ; r2=0.1                        ; break;
			case    6 : r1 =  0.1           ; r2=0.1                        ; break;
			case    7 : r1 =  0.1           ; r2=0.1                        ; break;
			case    8 : r1 =  0.1           ; r2=0.1                        ; break;
			case    9 : r1 =  0.1           ; r2=0.1                        ; break;
			case   10 : r1 =  0.1           ; r2=0.1                        ; break;
			case   11 : r1 =  0.1           ; r2=0.1                        ; break;
			case   12 : r1 =  0.1           ; r2=0.1                        ; break;
			case   13 : r1 =  0.1           ; r2=0.1                        ; break;
			case   14 : r1 =  0.1           ; r2=0.1                        ; break;
			case   15 : r1 =  0.1           ; r2=0.1                        ; break;
			case   16 : r1 =  0.1           ; r2=0.1                        ; break;
			case   17 : r1 =  0.1           ; r2=0.1                        ; break;
			case   18 : r1 =  0.1           ; r2=0.1                        ; break;
			case   19 : r1 =  0.1           ; r2=0.1                        ; break;
			case   20 : r1 =  0.1           ; r2=0.1                        ; break;
			case   21 : r1 =  0.1           ; r2=0.1                        ; break;
			// Key 22 is the first row above 0.1, at 0.1264; from here the values rise every row up
			// to key 38.
			case   22 : r1 =  0.1264        ; r2=0.1264                     ; break;
			case   23 : r1 =  0.1725        ; r2=0.1725                     ; break;
			case   24 : r1 =  0.2275        ; r2=0.2275                     ; break;
			case   25 : r1 =  0.2931        ; r2=0.2931                     ; break;
			case   26 : r1 =  0.3682        ; r2=0.3682                     ; break;
			case   27 : r1 =  0.4509        ; r2=0.4509                     ; break;
			case   28 : r1 =  0.5375        ; r2=0.5375                     ; break;
			case   29 : r1 =  0.6257        ; r2=0.6257                     ; break;
			case   30 : r1 =  0.7162        ; r2=0.7162                     ; break;
			case   31 : r1 =  0.8025        ; r2=0.8025                     ; break;
			case   32 : r1 =  0.8817        ; r2=0.8817                     ; break;
			case   33 : r1 =  0.973 ; r2=0.973                      ; break;
			// Key 34 is the first row whose value exceeds 1, at 1.0732; unlike VKB13HX, this table
			// is not bounded by 1, so callers cannot assume the result lies between 0 and 1.
			case   34 : r1 =  1.0732        ; r2=1.0732                     ; break;
			case   35 : r1 =  1.1726        ; r2=1.1726                     ; break;
			case   36 : r1 =  1.2795        ; r2=1.2795                     ; break;
			case   37 : r1 =  1.3221        ; r2=1.3221                     ; break;
			// Key 38 holds the largest value in the table, 1.3602; key 37 holds 1.3221 and key 39
			// holds 1.2823.
			case   38 : r1 =  1.3602        ; r2=1.3602                     ; break;
			case   39 : r1 =  1.2823        ; r2=1.2823                     ; break;
			case   40 : r1 =  1.1943        ; r2=1.1943                     ; break;
			case   41 : r1 =  1.1646        ; r2=1.1646                     ; break;
			case   42 : r1 =  1.1015        ; r2=1.1015                     ; break;
			case   43 : r1 =  1.0984        ; r2=1.0984                     ; break;
			case   44 : r1 =  1.1049        ; r2=1.1049                     ; break;
			case   45 : r1 =  1.1088        ; r2=1.1088                     ; break;
			case   46 : r1 =  1.1087        ; r2=1.1087                     ; break;
			case   47 : r1 =  1.1047        ; r2=1.1047                     ; break;
			case   48 : r1 =  1.094 ; r2=1.094                      ; break;
			case   49 : r1 =  1.0767        ; r2=1.0767                     ; break;
			case   50 : r1 =  1.0468        ; r2=1.0468                     ; break;
			// Key 51 is the last row above 1, at 1.0097; key 52 drops to 0.969 and the values keep
			// falling from there.
			case   51 : r1 =  1.0097        ; r2=1.0097                     ; break;
			case   52 : r1 =  0.969 ; r2=0.969                      ; break;
			case   53 : r1 =  0.9206        ; r2=0.9206                     ; break;
			case   54 : r1 =  0.8691        ; r2=0.8691                     ; break;
			case   55 : r1 =  0.8142        ; r2=0.8142                     ; break;
			case   56 : r1 =  0.7246        ; r2=0.7246                     ; break;
			case   57 : r1 =  0.6314        ; r2=0.6314                     ; break;
			case   58 : r1 =  0.5397        ; r2=0.5397                     ; break;
			case   59 : r1 =  0.4449        ; r2=0.4449                     ; break;
			case   60 : r1 =  0.3576        ; r2=0.3576                     ; break;
			case   61 : r1 =  0.2811        ; r2=0.2811                     ; break;
			case   62 : r1 =  0.2262        ; r2=0.2262                     ; break;
			case   63 : r1 =  0.1942        ; r2=0.1942                     ; break;
			case   64 : r1 =  0.1578        ; r2=0.1578                     ; break;
			case   65 : r1 =  0.1339        ; r2=0.1339                     ; break;
			case   66 : r1 =  0.1116        ; r2=0.1116                     ; break;
			// Key 67 stores 0.0612, the only row between the falling part and the flat tail, and
			// the only value here below 0.1 apart from that tail.
			case   67 : r1 =  0.0612        ; r2=0.0612                     ; break;
			// From key 68 through 121 every row stores 0.05, the smallest value in the table;
			// VKB13KX(90, 0) returns 0.05.
			case   68 : r1 =  0.05  ; r2=0.05                       ; break;
			case   69 : r1 =  0.05  ; r2=0.05                       ; break;
			case   70 : r1 =  0.05  ; r2=0.05                       ; break;
			case   71 : r1 =  0.05  ; r2=0.05                       ; break;
			case   72 : r1 =  0.05  ; r2=0.05                       ; break;
			case   73 : r1 =  0.05  ; r2=0.05                       ; break;
			case   74 : r1 =  0.05  ; r2=0.05                       ; break;
			case   75 : r1 =  0.05  ; r2=0.05                       ; break;
			case   76 : r1 =  0.05  ; r2=0.05                       ; break;
			case   77 : r1 =  0.05  ; r2=0.05                       ; break;
			case   78 : r1 =  0.05  ; r2=0.05                       ; break;
			case   79 : r1 =  0.05  ; r2=0.05                       ; break;
			case   80 : r1 =  0.05  ; r2=0.05                       ; break;
			case   81 : r1 =  0.05  ; r2=0.05                       ; break;
			case   82 : r1 =  0.05  ; r2=0.05                       ; break;
			case   83 : r1 =  0.05  ; r2=0.05                       ; break;
			case   84 : r1 =  0.05  ; r2=0.05                       ; break;
			case   85 : r1 =  0.05  ; r2=0.05                       ; break;
			case   86 : r1 =  0.05  ; r2=0.05                       ; break;
			case   87 : r1 =  0.05  ; r2=0.05                       ; break;
			case   88 : r1 =  0.05  ; r2=0.05                       ; break;
			case   89 : r1 =  0.05  ; r2=0.05                       ; break;
			case   90 : r1 =  0.05  ; r2=0.05                       ; break;
			case   91 : r1 =  0.05  ; r2=0.05                       ; break;
			case   92 : r1 =  0.05  ; r2=0.05                       ; break;
			case   93 : r1 =  0.05  ; r2=0.05                       ; break;
			case   94 : r1 =  0.05  ; r2=0.05                       ; break;
			case   95 : r1 =  0.05  ; r2=0.05                       ; break;
			case   96 : r1 =  0.05  ; r2=0.05                       ; break;
			case   97 : r1 =  0.05  ; r2=0.05                       ; break;
			case   98 : r1 =  0.05  ; r2=0.05                       ; break;
			case   99 : r1 =  0.05  ; r2=0.05                       ; break;
			case  100 : r1 =  0.05  ; r2=0.05                       ; break;
			case  101 : r1 =  0.05  ; r2=0.05                       ; break;
			case  102 : r1 =  0.05  ; r2=0.05                       ; break;
			case  103 : r1 =  0.05  ; r2=0.05                       ; break;
			case  104 : r1 =  0.05  ; r2=0.05                       ; break;
			case  105 : r1 =  0.05  ; r2=0.05                       ; break;
			case  106 : r1 =  0.05  ; r2=0.05                       ; break;
			case  107 : r1 =  0.05  ; r2=0.05                       ; break;
			case  108 : r1 =  0.05  ; r2=0.05                       ; break;
			case  109 : r1 =  0.05  ; r2=0.05                       ; break;
			case  110 : r1 =  0.05  ; r2=0.05                       ; break;
			case  111 : r1 =  0.05  ; r2=0.05                       ; break;
			case  112 : r1 =  0.05  ; r2=0.05                       ; break;
			case  113 : r1 =  0.05  ; r2=0.05                       ; break;
			case  114 : r1 =  0.05  ; r2=0.05                       ; break;
			case  115 : r1 =  0.05  ; r2=0.05                       ; break;
			case  116 : r1 =  0.05  ; r2=0.05                       ; break;
			case  117 : r1 =  0.05  ; r2=0.05                       ; break;
			case  118 : r1 =  0.05  ; r2=0.05                       ; break;
			case  119 : r1 =  0.05  ; r2=0.05                       ; break;
			case  120 : r1 =  0.05  ; r2=0.05                       ; break;
			case  121 : r1 =  0.05  ; r2=0.05                       ; break;
		}
		// Both members of every pair are equal, so s has no effect on a listed key; VKB13KX(38, 0)
		// and VKB13KX(38, 2) both return 1.3602.
		if (s == 0)
			r1 = r2;
		// Returns the selected value, or 0.0 for an unlisted key; 0.0 is distinct from every
		// stored value, all of which are at least 0.05.
		return r1;
	}
	
	/**
	 * Returns an int for a row key x from 1 to 121 and a selector s, with the same
	 * pair-and-selector mechanics as VKB13YX. The stored values never decrease as x grows: 1 for
	 * keys 1 to 20, then steps up through 2, 3 and so on to 25 from key 94 onward. Keys outside 1
	 * to 121 return 0, which is below every stored value. Example: VKB13ZX(45, 1) returns 14.
	 */
	public static int VKB13ZX ( int x, int s) {
		// r1 is the result for s other than 0 and r2 the result for s equal to 0.
		int r1, r2;
		r1 = 0;
		r2 = 0;
		// Exact-match switch on x with no default branch, so unlisted keys leave r1 and r2 at 0.
		switch (x)	{
			// Keys 1 through 20 all store 1.
			case    1 : r1 =  1             ; r2=1          ; break;
			case    2 : r1 =  1             ; r2=1          ; break;
			case    3 : r1 =  1             ; r2=1          ; break;
			case    4 : r1 =  1             ; r2=1          ; break;
			case    5 : r1 =  1             ; r2=1          ; break;
			case    6 : r1 =  1             ; r2=1          ; break;
			case    7 : r1 =  1             ; r2=1          ; break;
			case    8 : r1 =  1             ; r2=1          ; break;
			case    9 : r1 =  1             ; r2=1          ; break;
			case   10 : r1 =  1             ; r2=1          ; break;
			case   11 : r1 =  1             ; r2=1          ; break;
			case   12 : r1 =  1             ; r2=1          ; break;
			case   13 : r1 =  1             ; r2=1          ; break;
			case   14 : r1 =  1             ; r2=1          ; break;
			case   15 : r1 =  1             ; r2=1          ; break;
			case   16 : r1 =  1             ; r2=1          ; break;
			case   17 : r1 =  1             ; r2=1          ; break;
			case   18 : r1 =  1             ; r2=1          ; break;
			case   19 : r1 =  1             ; r2=1          ; break;
			case   20 : r1 =  1             ; r2=1          ; break;
			// The first step up: keys 21 to 23 store 2, and keys 24 to 27 store 3; the steps are
			// of uneven width, so the value cannot be derived from x by a fixed formula.
			case   21 : r1 =  2     ; r2=2          ; break;
			case   22 : r1 =  2     ; r2=2          ; break;
			case   23 : r1 =  2     ; r2=2          ; break;
			case   24 : r1 =  3     ; r2=3          ; break;
			case   25 : r1 =  3     ; r2=3          ; break;
			case   26 : r1 =  3     ; r2=3          ; break;
			case   27 : r1 =  3     ; r2=3          ; break;
			case   28 : r1 =  4     ; r2=4          ; break;
			case   29 : r1 =  4     ; r2=4          ; break;
			case   30 : r1 =  4     ; r2=4          ; break;
			case   31 : r1 =  5     ; r2=5          ; break;
			case   32 : r1 =  5     ; r2=5          ; break;
			case   33 : r1 =  6     ; r2=6          ; break;
			case   34 : r1 =  6     ; r2=6          ; break;
			case   35 : r1 =  7     ; r2=7          ; break;
			case   36 : r1 =  7     ; r2=7          ; break;
			case   37 : r1 =  8     ; r2=8          ; break;
			case   38 : r1 =  9     ; r2=9          ; break;
			case   39 : r1 =  9     ; r2=9          ; break;
			case   40 : r1 =  10    ; r2=10         ; break;
			case   41 : r1 =  11    ; r2=11         ; break;
			case   42 : r1 =  12    ; r2=12         ; break;
			case   43 : r1 =  13    ; r2=13         ; break;
			case   44 : r1 =  13    ; r2=13         ; break;
			case   45 : r1 =  14    ; r2=14         ; break;
			case   46 : r1 =  15    ; r2=15         ; break;
			case   47 : r1 =  16    ; r2=16         ; break;
			case   48 : r1 =  16    ; r2=16         ; break;
			case   49 : r1 =  17    ; r2=17         ; break;
			case   50 : r1 =  18    ; r2=18         ; break;
			case   51 : r1 =  18    ; r2=18         ; break;
			case   52 : r1 =  19    ; r2=19         ; break;
			case   53 : r1 =  19    ; r2=19         ; break;
			case   54 : r1 =  20    ; r2=20         ; break;
			case   55 : r1 =  20    ; r2=20         ; break;
			case   56 : r1 =  21    ; r2=21         ; break;
			case   57 : r1 =  21    ; r2=21         ; break;
			case   58 : r1 =  21    ; r2=21         ; break;
			case   59 : r1 =  22    ; r2=22         ; break;
			case   60 : r1 =  22    ; r2=22         ; break;
			case   61 : r1 =  22    ; r2=22         ; break;
			case   62 : r1 =  22    ; r2=22         ; break;
			case   63 : r1 =  22    ; r2=22         ; break;
			// Keys 64 through 83 all store 23, the widest plateau before the tail.
			case   64 : r1 =  23    ; r2=23         ; break;
			case   65 : r1 =  23    ; r2=23         ; break;
			case   66 : r1 =  23    ; r2=23         ; break;
			case   67 : r1 =  23    ; r2=23         ; break;
			case   68 : r1 =  23    ; r2=23         ; break;
			case   69 : r1 =  23    ; r2=23         ; break;
			case   70 : r1 =  23    ; r2=23         ; break;
			case   71 : r1 =  23    ; r2=23         ; break;
			case   72 : r1 =  23    ; r2=23         ; break;
			case   73 : r1 =  23    ; r2=23         ; break;
			case   74 : r1 =  23    ; r2=23         ; break;
			case   75 : r1 =  23    ; r2=23         ; break;
			case   76 : r1 =  23    ; r2=23         ; break;
			case   77 : r1 =  23    ; r2=23         ; break;
			case   78 : r1 =  23    ; r2=23         ; break;
			case   79 : r1 =  23    ; r2=23         ; break;
			case   80 : r1 =  23    ; r2=23         ; break;
			case   81 : r1 =  23    ; r2=23         ; break;
			case   82 : r1 =  23    ; r2=23         ; break;
			case   83 : r1 =  23    ; r2=23         ; break;
			// Keys 84 through 93 store 24.
			case   84 : r1 =  24    ; r2=24         ; break;
			case   85 : r1 =  24    ; r2=24         ; break;
			case   86 : r1 =  24    ; r2=24         ; break;
			case   87 : r1 =  24    ; r2=24         ; break;
			case   88 : r1 =  24    ; r2=24         ; break;
			case   89 : r1 =  24    ; r2=24         ; break;
			case   90 : r1 =  24    ; r2=24         ; break;
			case   91 : r1 =  24    ; r2=24         ; break;
			case   92 : r1 =  24    ; r2=24         ; break;
			case   93 : r1 =  24    ; r2=24         ; break;
			// From key 94 to 121 every row stores 25, the largest value in the table; VKB13ZX(121,
			// 0) returns 25.
			case   94 : r1 =  25    ; r2=25         ; break;
			case   95 : r1 =  25    ; r2=25         ; break;
			case   96 : r1 =  25    ; r2=25         ; break;
			case   97 : r1 =  25    ; r2=25         ; break;
			case   98 : r1 =  25    ; r2=25         ; break;
			case   99 : r1 =  25    ; r2=25         ; break;
			case  100 : r1 =  25    ; r2=25         ; break;
			case  101 : r1 =  25    ; r2=25         ; break;
			case  102 : r1 =  25    ; r2=25         ; break;
			case  103 : r1 =  25    ; r2=25         ; break;
			case  104 : r1 =  25    ; r2=25         ; break;
			case  105 : r1 =  25    ; r2=25         ; break;
			case  106 : r1 =  25    ; r2=25         ; break;
			case  107 : r1 =  25    ; r2=25         ; break;
			case  108 : r1 =  25    ; r2=25         ; break;
			case  109 : r1 =  25    ; r2=25         ; break;
			case  110 : r1 =  25    ; r2=25         ; break;
			case  111 : r1 =  25    ; r2=25         ; break;
			case  112 : r1 =  25    ; r2=25         ; break;
			case  113 : r1 =  25    ; r2=25         ; break;
			case  114 : r1 =  25    ; r2=25         ; break;
			case  115 : r1 =  25    ; r2=25         ; break;
			case  116 : r1 =  25    ; r2=25         ; break;
			case  117 : r1 =  25    ; r2=25         ; break;
			case  118 : r1 =  25    ; r2=25         ; break;
			case  119 : r1 =  25    ; r2=25         ; break;
			case  120 : r1 =  25    ; r2=25         ; break;
			case  121 : r1 =  25    ; r2=25         ; break;
		}
		// Both members of every pair are equal, so s has no effect on a listed key; VKB13ZX(58, 0)
		// and VKB13ZX(58, 1) both return 21.
		if (s == 0)
			r1 = r2;
		// Returns the selected integer; because 0 is never stored, a 0 result here always means
		// the key was outside 1 to 121.
		return r1;
	}

	/**
	 * Returns one double from a table of ages 0 to 55 and four columns. The first switch loads all
	 * four column values of the row for age into col1 to col4, and the second switch copies the
	 * one named by column (1 to 4) into result. An age outside 0 to 55 leaves all four at 0d, and
	 * a column outside 1 to 4 leaves result at 0d, so either mistake returns 0.0. Example:
	 * VKB2011E_Unisex(30, 2) loads row 30 and returns 0.0045624.
	 */
	public static double VKB2011E_Unisex (int age, int column) {
		// result starts at 0d so that a column other than 1 to 4 returns 0.0, since the second
		// switch has no default branch.
		double result = 0d;
		// col1 to col4 hold the whole row for the requested age; each starts at 0d so an age with
		// no case gives 0.0 in every column.
		double col1 = 0d;
		double col2 = 0d;
		double col3 = 0d;
		double col4 = 0d;
		/*
		*
		* Age Divider		1	2	3	4
		* 0	0	0.0012091	0.0018486	0.00224	0.0034873
		* 1	0	0.0012091	0.0018486	0.00224	0.0034873
		* 2	0	0.0012091	0.0018486	0.00224	0.0034873
		* 3	0	0.0012091	0.0018486	0.00224	0.0034873
		* 4	0	0.001209	0.0018403	0.0022408	0.0034848
		* 5	0	0.0012077	0.0018313	0.0022387	0.0034799
		* 6	0	0.0012028	0.001811	0.0022267	0.0034271
		* 7	0	0.0011942	0.0017824	0.0022129	0.0033718
		* 8	0	0.0011856	0.0017557	0.0021957	0.0033128
		* 9	0	0.0011906	0.0017397	0.0021922	0.00326
		* 10	0	0.0011973	0.0017273	0.002189	0.0032021
		* 11	0	0.0012149	0.0017269	0.0022041	0.0031497
		* 12	0	0.0012383	0.001738	0.0022358	0.0031072
		* 13	0	0.0012794	0.0017745	0.0022925	0.003081
		* 14	0	0.0013264	0.0018274	0.0023678	0.0030815
		* 15	0	0.0013813	0.001892	0.0024566	0.003106
		* 16	0	0.0014423	0.0019654	0.0025544	0.0031567
		* 17	0	0.0015111	0.002048	0.0026621	0.0032336
		* 18	0	0.0015821	0.0021346	0.002772	0.0033338
		* 19	0	0.0016486	0.0022185	0.0028721	0.0034535
		* 20	0	0.001715	0.0023021	0.0029739	0.0035921
		* 21	0	0.0017817	0.0023859	0.0030829	0.0037421
		* 22	0	0.0018493	0.0024708	0.0032085	0.0039181
		* 23	0	0.0019223	0.0025636	0.003357	0.0041191
		* 24	0	0.0020097	0.0026762	0.0035409	0.0043607
		* 25	0	0.0021225	0.0028234	0.0037604	0.0046475
		* 26	0	0.0022777	0.0030272	0.0040272	0.0049827
		* 27	0	0.0024833	0.0032989	0.0043564	0.0053857
		* 28	0	0.0027479	0.0036456	0.0047599	0.005881
		* 29	0	0.00307	0.0040666	0.0052428	0.0064895
		* 30	0	0.0034411	0.0045624	0.0058092	0.0072311
		* 31	0	0.0038715	0.0051378	0.0064676	0.0081124
		* 32	0	0.0043732	0.0057975	0.0072235	0.0091369
		* 33	0	0.0049524	0.0065457	0.008077	0.0102988
		* 34	0	0.0056175	0.0073861	0.0090324	0.0115859
		* 35	0	0.0063851	0.0083294	0.0101083	0.0129964
		* 36	0	0.0072893	0.0093848	0.0113162	0.0145274
		* 37	0	0.0082728	0.0105086	0.012604	0.0161525
		* 38	0	0.0093522	0.0117019	0.0141187	0.0178599
		* 39	0	0.0105513	0.0132423	0.0158981	0.0201112
		* 40	0	0.0119309	0.0150014	0.0180057	0.0225992
		* 41	0	0.0134557	0.0169906	0.0204036	0.0254088
		* 42	0	0.0153372	0.019265	0.0231709	0.0285929
		* 43	0	0.0174104	0.0218613	0.0263604	0.0322009
		* 44	0	0.0197637	0.0248279	0.0300432	0.0362922
		* 45	0	0.0224629	0.028253	0.034352	0.0409468
		* 46	0	0.0256526	0.0328108	0.0404665	0.0475509
		* 47	0	0.0292967	0.0381195	0.0477159	0.055215
		* 48	0	0.0334282	0.0442672	0.0562614	0.0640929
		* 49	0	0.0386978	0.0514224	0.0663983	0.0743889
		* 50	0	0.0451201	0.0599242	0.0787032	0.0863993
		* 51	0	0.0526123	0.0698397	0.0933492	0.1003284
		* 52	0	0.0613946	0.0814527	0.1108688	0.1164961
		* 53	0	0.0704623	0.0934265	0.128778	0.1321091
		* 54	0	0.0809462	0.107257	0.1498368	0.1498702
		* 55	0	0.0930721	0.1232372	0.1746097	0.170065
		 */
		switch (age) {
			// Ages 0 through 3 store the same four values; the rows change from age 4 onward. The
			// block comment above lists the same numbers in a readable grid, and editing a case
			// line does not update it.
			case     0: col1 = 0.0012091; col2 = 0.0018486; col3 = 0.00224; col4 = 0.0034873; break;
			case     1: col1 = 0.0012091; col2 = 0.0018486; col3 = 0.00224; col4 = 0.0034873; break;
			case     2: col1 = 0.0012091; col2 = 0.0018486; col3 = 0.00224; col4 = 0.0034873; break;
			case     3: col1 = 0.0012091; col2 = 0.0018486; col3 = 0.00224; col4 = 0.0034873; break;
			// From age 4 onward each row differs from the previous one; literals such as 0.0012090
			// carry a trailing zero that does not change their double value.
			case     4: col1 = 0.0012090; col2 = 0.0018403; col3 = 0.0022408; col4 = 0.0034848; break;
			case     5: col1 = 0.0012077; col2 = 0.0018313; col3 = 0.0022387; col4 = 0.0034799; break;
			case     6: col1 = 0.0012028; col2 = 0.0018110; col3 = 0.0022267; col4 = 0.0034271; break;
			case     7: col1 = 0.0011942; col2 = 0.0017824; col3 = 0.0022129; col4 = 0.0033718; break;
			case     8: col1 = 0.0011856; col2 = 0.0017557; col3 = 0.0021957; col4 = 0.0033128; break;
			case     9: col1 = 0.0011906; col2 = 0.0017397; col3 = 0.0021922; col4 = 0.0032600; break;
			case    10: col1 = 0.0011973; col2 = 0.0017273; col3 = 0.0021890; col4 = 0.0032021; break;
			case    11: col1 = 0.0012149; col2 = 0.0017269; col3 = 0.0022041; col4 = 0.0031497; break;
			case    12: col1 = 0.0012383; col2 = 0.0017380; col3 = 0.0022358; col4 = 0.0031072; break;
			case    13: col1 = 0.0012794; col2 = 0.0017745; col3 = 0.0022925; col4 = 0.0030810; break;
			case    14: col1 = 0.0013264; col2 = 0.0018274; col3 = 0.0023678; col4 = 0.0030815; break;
			case    15: col1 = 0.0013813; col2 = 0.0018920; col3 = 0.0024566; col4 = 0.0031060; break;
			case    16: col1 = 0.0014423; col2 = 0.0019654; col3 = 0.0025544; col4 = 0.0031567; break;
			case    17: col1 = 0.0015111; col2 = 0.0020480; col3 = 0.0026621; col4 = 0.0032336; break;
			case    18: col1 = 0.0015821; col2 = 0.0021346; col3 = 0.0027720; col4 = 0.0033338; break;
			case    19: col1 = 0.0016486; col2 = 0.0022185; col3 = 0.0028721; col4 = 0.0034535; break;
			case    20: col1 = 0.0017150; col2 = 0.0023021; col3 = 0.0029739; col4 = 0.0035921; break;
			case    21: col1 = 0.0017817; col2 = 0.0023859; col3 = 0.0030829; col4 = 0.0037421; break;
			case    22: col1 = 0.0018493; col2 = 0.0024708; col3 = 0.0032085; col4 = 0.0039181; break;
			case    23: col1 = 0.0019223; col2 = 0.0025636; col3 = 0.0033570; col4 = 0.0041191; break;
			case    24: col1 = 0.0020097; col2 = 0.0026762; col3 = 0.0035409; col4 = 0.0043607; break;
			case    25: col1 = 0.0021225; col2 = 0.0028234; col3 = 0.0037604; col4 = 0.0046475; break;
			case    26: col1 = 0.0022777; col2 = 0.0030272; col3 = 0.0040272; col4 = 0.0049827; break;
			case    27: col1 = 0.0024833; col2 = 0.0032989; col3 = 0.0043564; col4 = 0.0053857; break;
			case    28: col1 = 0.0027479; col2 = 0.0036456; col3 = 0.0047599; col4 = 0.0058810; break;
			case    29: col1 = 0.0030700; col2 = 0.0040666; col3 = 0.0052428; col4 = 0.0064895; break;
			case    30: col1 = 0.0034411; col2 = 0.0045624; col3 = 0.0058092; col4 = 0.0072311; break;
			case    31: col1 = 0.0038715; col2 = 0.0051378; col3 = 0.0064676; col4 = 0.0081124; break;
			case    32: col1 = 0.0043732; col2 = 0.0057975; col3 = 0.0072235; col4 = 0.0091369; break;
			case    33: col1 = 0.0049524; col2 = 0.0065457; col3 = 0.0080770; col4 = 0.0102988; break;
			case    34: col1 = 0.0056175; col2 = 0.0073861; col3 = 0.0090324; col4 = 0.0115859; break;
			case    35: col1 = 0.0063851; col2 = 0.0083294; col3 = 0.0101083; col4 = 0.0129964; break;
			case    36: col1 = 0.0072893; col2 = 0.0093848; col3 = 0.0113162; col4 = 0.0145274; break;
			case    37: col1 = 0.0082728; col2 = 0.0105086; col3 = 0.0126040; col4 = 0.0161525; break;
			case    38: col1 = 0.0093522; col2 = 0.0117019; col3 = 0.0141187; col4 = 0.0178599; break;
			case    39: col1 = 0.0105513; col2 = 0.0132423; col3 = 0.0158981; col4 = 0.0201112; break;
			case    40: col1 = 0.0119309; col2 = 0.0150014; col3 = 0.0180057; col4 = 0.0225992; break;
			case    41: col1 = 0.0134557; col2 = 0.0169906; col3 = 0.0204036; col4 = 0.0254088; break;
			case    42: col1 = 0.0153372; col2 = 0.0192650; col3 = 0.0231709; col4 = 0.0285929; break;
			case    43: col1 = 0.0174104; col2 = 0.0218613; col3 = 0.0263604; col4 = 0.0322009; break;
			case    44: col1 = 0.0197637; col2 = 0.0248279; col3 = 0.0300432; col4 = 0.0362922; break;
			case    45: col1 = 0.0224629; col2 = 0.0282530; col3 = 0.0343520; col4 = 0.0409468; break;
			case    46: col1 = 0.0256526; col2 = 0.0328108; col3 = 0.0404665; col4 = 0.0475509; break;
			case    47: col1 = 0.0292967; col2 = 0.0381195; col3 = 0.0477159; col4 = 0.0552150; break;
			case    48: col1 = 0.0334282; col2 = 0.0442672; col3 = 0.0562614; col4 = 0.0640929; break;
			case    49: col1 = 0.0386978; col2 = 0.0514224; col3 = 0.0663983; col4 = 0.0743889; break;
			case    50: col1 = 0.0451201; col2 = 0.0599242; col3 = 0.0787032; col4 = 0.0863993; break;
			case    51: col1 = 0.0526123; col2 = 0.0698397; col3 = 0.0933492; col4 = 0.1003284; break;
			case    52: col1 = 0.0613946; col2 = 0.0814527; col3 = 0.1108688; col4 = 0.1164961; break;
			case    53: col1 = 0.0704623; col2 = 0.0934265; col3 = 0.1287780; col4 = 0.1321091; break;
			case    54: col1 = 0.0809462; col2 = 0.1072570; col3 = 0.1498368; col4 = 0.1498702; break;
			// Age 55 is the last row; VKB2011E_Unisex(56, 1) matches no case and returns 0.0
			// rather than repeating the age 55 values.
			case    55: col1 = 0.0930721; col2 = 0.1232372; col3 = 0.1746097; col4 = 0.1700650; break;
		}
		// The column switch runs after the age switch and only reads the loaded values, so all
		// four columns are filled on every call even though only one is returned.
		switch (column) {
			// Columns are numbered from 1, so column 1 returns col1; column 0 matches nothing and
			// returns 0.0.
			case 1: result = col1; break;
			case 2: result = col2; break;
			case 3: result = col3; break;
			case 4: result = col4; break;
		}
		// Returns the chosen entry or 0.0; a 0.0 result always means an argument was out of range,
		// since every stored entry is above 0.
		return result;
	}
	
	/**
	 * Returns one double from a table of ages 0 to 55 and eight columns, by the same two-switch
	 * scheme as VKB2011E_Unisex: the age switch loads col1 to col8 and the column switch picks one
	 * of them. Ages outside 0 to 55 or columns outside 1 to 8 give 0.0. Example:
	 * VKB2011I_Unisex(30, 5) loads row 30 and returns 0.0067935.
	 */
	public static double VKB2011I_Unisex (int age, int column) {
		// result stays 0d when column is not 1 to 8, because the column switch below has no
		// default branch.
		double result = 0d;
		// col1 to col8 hold the full row for the requested age; all start at 0d so that an
		// unlisted age returns 0.0 whatever column is asked for.
		double col1 = 0d;
		double col2 = 0d;
		double col3 = 0d;
		double col4 = 0d;
		double col5 = 0d;
		double col6 = 0d;
		double col7 = 0d;
		double col8 = 0d;
		/*
		*
		* Age Divider		1	2	3	4	5	6	7	8
		* 0	0	0.001513	0.001513	0.0017017	0.0019442	0.0027692	0.0031077	0.0037333	0.0067064
		* 1	0	0.001513	0.001513	0.0017017	0.0019442	0.0027692	0.0031077	0.0037333	0.0067064
		* 2	0	0.001513	0.001513	0.0017017	0.0019442	0.0027692	0.0031077	0.0037333	0.0067064
		* 3	0	0.001513	0.001513	0.0017017	0.0019442	0.0027692	0.0031077	0.0037333	0.0067064
		* 4	0	0.001519	0.001519	0.0017011	0.0019353	0.0027567	0.0031077	0.0037347	0.0067016
		* 5	0	0.001524	0.001524	0.001699	0.0019245	0.002743	0.0031077	0.0037312	0.0066922
		* 6	0	0.0015302	0.0015302	0.0016993	0.0019165	0.0027051	0.0030697	0.003711	0.0065907
		* 7	0	0.0015161	0.0015161	0.0016827	0.0018899	0.0026666	0.0030303	0.0036882	0.0064843
		* 8	0	0.0015032	0.0015032	0.0016666	0.0018655	0.0026304	0.0029927	0.0036596	0.0063707
		* 9	0	0.0014973	0.0014973	0.0016665	0.0018634	0.0026104	0.0029584	0.0036536	0.0062693
		* 10	0	0.0014908	0.0014908	0.0016664	0.0018614	0.0025971	0.0029315	0.0036483	0.0061578
		* 11	0	0.0014945	0.0014945	0.001681	0.0018787	0.0026023	0.0029156	0.0036736	0.0060571
		* 12	0	0.0015089	0.0015089	0.0017066	0.0019087	0.002622	0.0029141	0.0037264	0.0059754
		* 13	0	0.0015494	0.0015494	0.0017607	0.0019712	0.0026764	0.0029515	0.0038208	0.005925
		* 14	0	0.0016081	0.0016081	0.0018337	0.002057	0.0027484	0.003002	0.0039464	0.005926
		* 15	0	0.0016858	0.0016858	0.0019265	0.0021648	0.0028318	0.0030641	0.0040944	0.0059732
		* 16	0	0.0017774	0.0017774	0.0020344	0.0022886	0.0029239	0.0031348	0.0042574	0.0060707
		* 17	0	0.001881	0.001881	0.0021578	0.0024314	0.0030275	0.0032123	0.0044369	0.0062185
		* 18	0	0.0019912	0.0019912	0.0022894	0.002585	0.0031341	0.0032894	0.0046201	0.0064111
		* 19	0	0.002092	0.002092	0.0024102	0.0027273	0.0032407	0.0033678	0.0047868	0.0066414
		* 20	0	0.0021793	0.0021793	0.0025197	0.0028609	0.0033548	0.0034507	0.0049566	0.0069078
		* 21	0	0.0022529	0.0022529	0.0026177	0.0029851	0.0034773	0.003539	0.0051382	0.0071965
		* 22	0	0.0023093	0.0023093	0.0027013	0.0030966	0.0036119	0.0036375	0.0053476	0.0075348
		* 23	0	0.0023621	0.0023621	0.0027842	0.0032097	0.0037639	0.0037979	0.0055951	0.0079212
		* 24	0	0.0024251	0.0024251	0.0028807	0.0033413	0.0039481	0.0040987	0.0059015	0.0083858
		* 25	0	0.0025192	0.0025192	0.0030127	0.003512	0.0041834	0.0044538	0.0062673	0.0089375
		* 26	0	0.0026722	0.0026722	0.0032123	0.0037559	0.0044996	0.0048788	0.0067119	0.0095821
		* 27	0	0.0028951	0.0028951	0.0034907	0.0040883	0.0049114	0.0053819	0.0072607	0.0103572
		* 28	0	0.003193	0.003193	0.0038532	0.0045152	0.005431	0.0059664	0.0079332	0.0113096
		* 29	0	0.0035653	0.0035653	0.0042983	0.0050341	0.0060573	0.0066249	0.008738	0.0124798
		* 30	0	0.0040085	0.0040085	0.0048233	0.0056426	0.0067935	0.0073609	0.0096821	0.013906
		* 31	0	0.0045272	0.0045272	0.0054334	0.0063469	0.0076464	0.0081837	0.0107793	0.0156007
		* 32	0	0.0051251	0.0051251	0.006134	0.0071539	0.0086233	0.0091068	0.0120391	0.0175709
		* 33	0	0.0058045	0.0058045	0.0069282	0.0080676	0.009731	0.0101402	0.0134617	0.0198054
		* 34	0	0.0065685	0.0065685	0.0078212	0.0090945	0.0109748	0.0112984	0.0150541	0.0222806
		* 35	0	0.0074164	0.0074164	0.0088236	0.0102552	0.0123728	0.0126902	0.0168472	0.024993
		* 36	0	0.0083558	0.0083558	0.0099511	0.0115725	0.0139364	0.0143898	0.0188602	0.0279373
		* 37	0	0.0093481	0.0093481	0.0111423	0.0129642	0.0156075	0.0161866	0.0210066	0.0310625
		* 38	0	0.0105721	0.0105721	0.0124046	0.0144435	0.0173846	0.0181424	0.0235313	0.0343458
		* 39	0	0.0119407	0.0119407	0.0140297	0.0163179	0.0196728	0.0203135	0.0264969	0.0386753
		* 40	0	0.0134414	0.0134414	0.0158964	0.0185034	0.0222882	0.0231824	0.0300096	0.0434601
		* 41	0	0.0150818	0.0150818	0.0180019	0.0209627	0.0252476	0.0263507	0.034006	0.0488632
		* 42	0	0.017287	0.017287	0.0204074	0.0237757	0.0286333	0.0300094	0.0386182	0.0549863
		* 43	0	0.0196358	0.0196358	0.0231496	0.0269838	0.0325007	0.034195	0.0439339	0.061925
		* 44	0	0.0222816	0.0222816	0.0262788	0.0306463	0.036923	0.0389928	0.0500721	0.0697926
		* 45	0	0.0252778	0.0252778	0.0298928	0.034893	0.0420325	0.0447241	0.0572533	0.0787439
		* 46	0	0.0286475	0.0286475	0.0340223	0.0397481	0.0492519	0.0527711	0.0674443	0.091444
		* 47	0	0.0324357	0.0324357	0.0387476	0.0453086	0.0577141	0.0622569	0.0795265	0.1061826
		* 48	0	0.0366733	0.0366733	0.0441129	0.0516126	0.0675771	0.0731726	0.093769	0.1232555
		* 49	0	0.041709	0.041709	0.0502473	0.0588231	0.0791251	0.0859693	0.1106638	0.1430555
		* 50	0	0.0475667	0.0475667	0.0574603	0.0673715	0.092913	0.1022082	0.1311721	0.1661524
		* 51	0	0.0542699	0.0542699	0.0657277	0.0771782	0.1090847	0.1213702	0.155582	0.1929392
		* 52	0	0.0619639	0.0619639	0.0752595	0.0885123	0.1281257	0.1443264	0.1847814	0.2240308
		* 53	0	0.0707991	0.0707991	0.0862571	0.101623	0.1470504	0.1678655	0.21463	0.2540558
		* 54	0	0.0809484	0.0809484	0.098954	0.1168009	0.1689246	0.195612	0.249728	0.2882121
		* 55	0	0.1197961	0.1197961	0.1409367	0.1565963	0.2283521	0.2283521	0.3120975	0.4093721
		 */
		switch (age) {
			// Ages 0 through 3 share one row. In every row of this table columns 1 and 2 hold the
			// same number, so VKB2011I_Unisex(a, 1) and VKB2011I_Unisex(a, 2) return the same
			// value for any age a.
			case     0: col1 = 0.001513; col2 = 0.001513; col3 = 0.0017017; col4 = 0.0019442; col5 = 0.0027692; col6 = 0.0031077; col7 = 0.0037333; col8 = 0.0067064; break;
			case     1: col1 = 0.001513; col2 = 0.001513; col3 = 0.0017017; col4 = 0.0019442; col5 = 0.0027692; col6 = 0.0031077; col7 = 0.0037333; col8 = 0.0067064; break;
			case     2: col1 = 0.001513; col2 = 0.001513; col3 = 0.0017017; col4 = 0.0019442; col5 = 0.0027692; col6 = 0.0031077; col7 = 0.0037333; col8 = 0.0067064; break;
			case     3: col1 = 0.001513; col2 = 0.001513; col3 = 0.0017017; col4 = 0.0019442; col5 = 0.0027692; col6 = 0.0031077; col7 = 0.0037333; col8 = 0.0067064; break;
			// Age 4 is the first row that differs from age 0; column 6 keeps 0.0031077 through age
			// 5 before it starts to change at age 6.
			case     4: col1 = 0.0015190; col2 = 0.0015190; col3 = 0.0017011; col4 = 0.0019353; col5 = 0.0027567; col6 = 0.0031077; col7 = 0.0037347; col8 = 0.0067016; break;
			case     5: col1 = 0.0015240; col2 = 0.0015240; col3 = 0.0016990; col4 = 0.0019245; col5 = 0.0027430; col6 = 0.0031077; col7 = 0.0037312; col8 = 0.0066922; break;
			case     6: col1 = 0.0015302; col2 = 0.0015302; col3 = 0.0016993; col4 = 0.0019165; col5 = 0.0027051; col6 = 0.0030697; col7 = 0.0037110; col8 = 0.0065907; break;
			case     7: col1 = 0.0015161; col2 = 0.0015161; col3 = 0.0016827; col4 = 0.0018899; col5 = 0.0026666; col6 = 0.0030303; col7 = 0.0036882; col8 = 0.0064843; break;
			case     8: col1 = 0.0015032; col2 = 0.0015032; col3 = 0.0016666; col4 = 0.0018655; col5 = 0.0026304; col6 = 0.0029927; col7 = 0.0036596; col8 = 0.0063707; break;
			case     9: col1 = 0.0014973; col2 = 0.0014973; col3 = 0.0016665; col4 = 0.0018634; col5 = 0.0026104; col6 = 0.0029584; col7 = 0.0036536; col8 = 0.0062693; break;
			case    10: col1 = 0.0014908; col2 = 0.0014908; col3 = 0.0016664; col4 = 0.0018614; col5 = 0.0025971; col6 = 0.0029315; col7 = 0.0036483; col8 = 0.0061578; break;
			case    11: col1 = 0.0014945; col2 = 0.0014945; col3 = 0.0016810; col4 = 0.0018787; col5 = 0.0026023; col6 = 0.0029156; col7 = 0.0036736; col8 = 0.0060571; break;
			case    12: col1 = 0.0015089; col2 = 0.0015089; col3 = 0.0017066; col4 = 0.0019087; col5 = 0.0026220; col6 = 0.0029141; col7 = 0.0037264; col8 = 0.0059754; break;
			case    13: col1 = 0.0015494; col2 = 0.0015494; col3 = 0.0017607; col4 = 0.0019712; col5 = 0.0026764; col6 = 0.0029515; col7 = 0.0038208; col8 = 0.0059250; break;
			case    14: col1 = 0.0016081; col2 = 0.0016081; col3 = 0.0018337; col4 = 0.0020570; col5 = 0.0027484; col6 = 0.0030020; col7 = 0.0039464; col8 = 0.0059260; break;
			case    15: col1 = 0.0016858; col2 = 0.0016858; col3 = 0.0019265; col4 = 0.0021648; col5 = 0.0028318; col6 = 0.0030641; col7 = 0.0040944; col8 = 0.0059732; break;
			case    16: col1 = 0.0017774; col2 = 0.0017774; col3 = 0.0020344; col4 = 0.0022886; col5 = 0.0029239; col6 = 0.0031348; col7 = 0.0042574; col8 = 0.0060707; break;
			case    17: col1 = 0.0018810; col2 = 0.0018810; col3 = 0.0021578; col4 = 0.0024314; col5 = 0.0030275; col6 = 0.0032123; col7 = 0.0044369; col8 = 0.0062185; break;
			case    18: col1 = 0.0019912; col2 = 0.0019912; col3 = 0.0022894; col4 = 0.0025850; col5 = 0.0031341; col6 = 0.0032894; col7 = 0.0046201; col8 = 0.0064111; break;
			case    19: col1 = 0.0020920; col2 = 0.0020920; col3 = 0.0024102; col4 = 0.0027273; col5 = 0.0032407; col6 = 0.0033678; col7 = 0.0047868; col8 = 0.0066414; break;
			case    20: col1 = 0.0021793; col2 = 0.0021793; col3 = 0.0025197; col4 = 0.0028609; col5 = 0.0033548; col6 = 0.0034507; col7 = 0.0049566; col8 = 0.0069078; break;
			case    21: col1 = 0.0022529; col2 = 0.0022529; col3 = 0.0026177; col4 = 0.0029851; col5 = 0.0034773; col6 = 0.0035390; col7 = 0.0051382; col8 = 0.0071965; break;
			case    22: col1 = 0.0023093; col2 = 0.0023093; col3 = 0.0027013; col4 = 0.0030966; col5 = 0.0036119; col6 = 0.0036375; col7 = 0.0053476; col8 = 0.0075348; break;
			case    23: col1 = 0.0023621; col2 = 0.0023621; col3 = 0.0027842; col4 = 0.0032097; col5 = 0.0037639; col6 = 0.0037979; col7 = 0.0055951; col8 = 0.0079212; break;
			case    24: col1 = 0.0024251; col2 = 0.0024251; col3 = 0.0028807; col4 = 0.0033413; col5 = 0.0039481; col6 = 0.0040987; col7 = 0.0059015; col8 = 0.0083858; break;
			case    25: col1 = 0.0025192; col2 = 0.0025192; col3 = 0.0030127; col4 = 0.0035120; col5 = 0.0041834; col6 = 0.0044538; col7 = 0.0062673; col8 = 0.0089375; break;
			case    26: col1 = 0.0026722; col2 = 0.0026722; col3 = 0.0032123; col4 = 0.0037559; col5 = 0.0044996; col6 = 0.0048788; col7 = 0.0067119; col8 = 0.0095821; break;
			case    27: col1 = 0.0028951; col2 = 0.0028951; col3 = 0.0034907; col4 = 0.0040883; col5 = 0.0049114; col6 = 0.0053819; col7 = 0.0072607; col8 = 0.0103572; break;
			case    28: col1 = 0.0031930; col2 = 0.0031930; col3 = 0.0038532; col4 = 0.0045152; col5 = 0.0054310; col6 = 0.0059664; col7 = 0.0079332; col8 = 0.0113096; break;
			case    29: col1 = 0.0035653; col2 = 0.0035653; col3 = 0.0042983; col4 = 0.0050341; col5 = 0.0060573; col6 = 0.0066249; col7 = 0.0087380; col8 = 0.0124798; break;
			case    30: col1 = 0.0040085; col2 = 0.0040085; col3 = 0.0048233; col4 = 0.0056426; col5 = 0.0067935; col6 = 0.0073609; col7 = 0.0096821; col8 = 0.0139060; break;
			case    31: col1 = 0.0045272; col2 = 0.0045272; col3 = 0.0054334; col4 = 0.0063469; col5 = 0.0076464; col6 = 0.0081837; col7 = 0.0107793; col8 = 0.0156007; break;
			case    32: col1 = 0.0051251; col2 = 0.0051251; col3 = 0.0061340; col4 = 0.0071539; col5 = 0.0086233; col6 = 0.0091068; col7 = 0.0120391; col8 = 0.0175709; break;
			case    33: col1 = 0.0058045; col2 = 0.0058045; col3 = 0.0069282; col4 = 0.0080676; col5 = 0.0097310; col6 = 0.0101402; col7 = 0.0134617; col8 = 0.0198054; break;
			case    34: col1 = 0.0065685; col2 = 0.0065685; col3 = 0.0078212; col4 = 0.0090945; col5 = 0.0109748; col6 = 0.0112984; col7 = 0.0150541; col8 = 0.0222806; break;
			case    35: col1 = 0.0074164; col2 = 0.0074164; col3 = 0.0088236; col4 = 0.0102552; col5 = 0.0123728; col6 = 0.0126902; col7 = 0.0168472; col8 = 0.0249930; break;
			case    36: col1 = 0.0083558; col2 = 0.0083558; col3 = 0.0099511; col4 = 0.0115725; col5 = 0.0139364; col6 = 0.0143898; col7 = 0.0188602; col8 = 0.0279373; break;
			case    37: col1 = 0.0093481; col2 = 0.0093481; col3 = 0.0111423; col4 = 0.0129642; col5 = 0.0156075; col6 = 0.0161866; col7 = 0.0210066; col8 = 0.0310625; break;
			case    38: col1 = 0.0105721; col2 = 0.0105721; col3 = 0.0124046; col4 = 0.0144435; col5 = 0.0173846; col6 = 0.0181424; col7 = 0.0235313; col8 = 0.0343458; break;
			case    39: col1 = 0.0119407; col2 = 0.0119407; col3 = 0.0140297; col4 = 0.0163179; col5 = 0.0196728; col6 = 0.0203135; col7 = 0.0264969; col8 = 0.0386753; break;
			case    40: col1 = 0.0134414; col2 = 0.0134414; col3 = 0.0158964; col4 = 0.0185034; col5 = 0.0222882; col6 = 0.0231824; col7 = 0.0300096; col8 = 0.0434601; break;
			case    41: col1 = 0.0150818; col2 = 0.0150818; col3 = 0.0180019; col4 = 0.0209627; col5 = 0.0252476; col6 = 0.0263507; col7 = 0.0340060; col8 = 0.0488632; break;
			case    42: col1 = 0.0172870; col2 = 0.0172870; col3 = 0.0204074; col4 = 0.0237757; col5 = 0.0286333; col6 = 0.0300094; col7 = 0.0386182; col8 = 0.0549863; break;
			case    43: col1 = 0.0196358; col2 = 0.0196358; col3 = 0.0231496; col4 = 0.0269838; col5 = 0.0325007; col6 = 0.0341950; col7 = 0.0439339; col8 = 0.0619250; break;
			case    44: col1 = 0.0222816; col2 = 0.0222816; col3 = 0.0262788; col4 = 0.0306463; col5 = 0.0369230; col6 = 0.0389928; col7 = 0.0500721; col8 = 0.0697926; break;
			case    45: col1 = 0.0252778; col2 = 0.0252778; col3 = 0.0298928; col4 = 0.0348930; col5 = 0.0420325; col6 = 0.0447241; col7 = 0.0572533; col8 = 0.0787439; break;
			case    46: col1 = 0.0286475; col2 = 0.0286475; col3 = 0.0340223; col4 = 0.0397481; col5 = 0.0492519; col6 = 0.0527711; col7 = 0.0674443; col8 = 0.0914440; break;
			case    47: col1 = 0.0324357; col2 = 0.0324357; col3 = 0.0387476; col4 = 0.0453086; col5 = 0.0577141; col6 = 0.0622569; col7 = 0.0795265; col8 = 0.1061826; break;
			case    48: col1 = 0.0366733; col2 = 0.0366733; col3 = 0.0441129; col4 = 0.0516126; col5 = 0.0675771; col6 = 0.0731726; col7 = 0.0937690; col8 = 0.1232555; break;
			case    49: col1 = 0.0417090; col2 = 0.0417090; col3 = 0.0502473; col4 = 0.0588231; col5 = 0.0791251; col6 = 0.0859693; col7 = 0.1106638; col8 = 0.1430555; break;
			case    50: col1 = 0.0475667; col2 = 0.0475667; col3 = 0.0574603; col4 = 0.0673715; col5 = 0.0929130; col6 = 0.1022082; col7 = 0.1311721; col8 = 0.1661524; break;
			case    51: col1 = 0.0542699; col2 = 0.0542699; col3 = 0.0657277; col4 = 0.0771782; col5 = 0.1090847; col6 = 0.1213702; col7 = 0.1555820; col8 = 0.1929392; break;
			case    52: col1 = 0.0619639; col2 = 0.0619639; col3 = 0.0752595; col4 = 0.0885123; col5 = 0.1281257; col6 = 0.1443264; col7 = 0.1847814; col8 = 0.2240308; break;
			case    53: col1 = 0.0707991; col2 = 0.0707991; col3 = 0.0862571; col4 = 0.1016230; col5 = 0.1470504; col6 = 0.1678655; col7 = 0.2146300; col8 = 0.2540558; break;
			case    54: col1 = 0.0809484; col2 = 0.0809484; col3 = 0.0989540; col4 = 0.1168009; col5 = 0.1689246; col6 = 0.1956120; col7 = 0.2497280; col8 = 0.2882121; break;
			// Age 55 is the last row. Its values are much larger than age 54's (column 1 goes from
			// 0.0809484 to 0.1197961), and in this row columns 5 and 6 both hold 0.2283521.
			case    55: col1 = 0.1197961; col2 = 0.1197961; col3 = 0.1409367; col4 = 0.1565963; col5 = 0.2283521; col6 = 0.2283521; col7 = 0.3120975; col8 = 0.4093721; break;
		}
		// Selects one of the eight loaded values; all eight are assigned on every call with a
		// valid age, whichever column is wanted.
		switch (column) {
			case 1: result = col1; break;
			case 2: result = col2; break;
			case 3: result = col3; break;
			case 4: result = col4; break;
			case 5: result = col5; break;
			case 6: result = col6; break;
			case 7: result = col7; break;
			// Column 8 is the highest accepted; column 9 or above matches no case and leaves
			// result at 0.0.
			case 8: result = col8; break;
		}
		// Returns the chosen entry, or 0.0 when either argument is out of range; no stored entry
		// is 0, so 0.0 only comes from a bad argument.
		return result;
	}

	/**
	 * Returns one double from a 56-row, 4-column table, where x picks the row (0 to 55) and s
	 * picks the column counted from 1. Unlike the switch-based methods, the table is a local array
	 * literal, so the bounds check below replaces the missing cases. Example: VKB2015E_Unisex(10,
	 * 2) lowers s to 1 and returns values[10][1] = 0.0008609.
	 */
	public static double VKB2015E_Unisex( int x, int s ) {
		// r stays 0 when the bounds check fails, so any out-of-range x or s returns 0.0.
		double r = 0;
		
		/*
		Age Divider	1	2	3	4
		0	0	0,0002583	0,0003648	0,0004853	0,0005853
		1	0	0,0003017	0,0004462	0,0006112	0,0007665
		2	0	0,0003445	0,0005268	0,000736	0,0009462
		3	0	0,0003889	0,0006096	0,0008636	0,0011293
		4	0	0,0004312	0,0006877	0,0009837	0,0013011
		5	0	0,0004693	0,0007572	0,0010898	0,0014516
		6	0	0,0005004	0,0008127	0,0011738	0,00157
		7	0	0,0005222	0,0008497	0,0012282	0,0016444
		8	0	0,0005351	0,000868	0,0012528	0,0016743
		9	0	0,0005383	0,0008677	0,0012481	0,0016615
		10	0	0,000538	0,0008609	0,0012336	0,0016349
		11	0	0,0005358	0,0008495	0,0012112	0,0015959
		12	0	0,0005379	0,0008447	0,001198	0,0015686
		13	0	0,0005467	0,0008504	0,0011997	0,001561
		14	0	0,0005599	0,000864	0,0012133	0,0015698
		15	0	0,0005785	0,0008855	0,0012379	0,0015927
		16	0	0,0006055	0,0009197	0,0012799	0,0016377
		17	0	0,0006431	0,0009697	0,0013437	0,0017101
		18	0	0,0006899	0,0010336	0,0014271	0,0018076
		19	0	0,0007447	0,0011116	0,0015313	0,0019342
		20	0	0,0008047	0,0011996	0,0016513	0,0020836
		21	0	0,0008692	0,0012957	0,0017835	0,0022504
		22	0	0,0009418	0,0014072	0,0019397	0,0024518
		23	0	0,0010173	0,001521	0,0020973	0,0026524
		24	0	0,0011001	0,0016419	0,0022615	0,0028561
		25	0	0,0011946	0,0017765	0,0024416	0,003075
		26	0	0,0013089	0,0019407	0,0026625	0,0033456
		27	0	0,0014466	0,0021397	0,0029315	0,0036768
		28	0	0,0015979	0,0023549	0,0032191	0,0040259
		29	0	0,0017619	0,0025855	0,003525	0,0043933
		30	0	0,0019366	0,0028269	0,0038416	0,0047676
		31	0	0,0021368	0,0031023	0,0042016	0,0051911
		32	0	0,0023798	0,0034386	0,0046431	0,0057138
		33	0	0,0026729	0,0038498	0,0051879	0,006367
		34	0	0,003039	0,0043763	0,0058969	0,007236
		35	0	0,0034825	0,0050273	0,0067845	0,0083423
		36	0	0,0040145	0,0058243	0,0078848	0,009736
		37	0	0,004642	0,0067794	0,0092157	0,0114414
		38	0	0,0053294	0,0078194	0,0106598	0,0132841
		39	0	0,0060952	0,0089929	0,0123012	0,0153975
		40	0	0,0069354	0,0103001	0,0141457	0,0177977
		41	0	0,0079264	0,0118105	0,0162521	0,0204996
		42	0	0,0090076	0,013454	0,0185404	0,023429
		43	0	0,010232	0,0152923	0,0210816	0,026653
		44	0	0,0115398	0,0172247	0,0237272	0,0299682
		45	0	0,012928	0,0192369	0,0264498	0,0333276
		46	0	0,014661	0,0218265	0,0300194	0,03784
		47	0	0,0165268	0,0245771	0,0337801	0,0425445
		48	0	0,0185444	0,0275817	0,0379132	0,0477554
		49	0	0,0207583	0,0308641	0,0424165	0,0534139
		50	0	0,0231803	0,0344371	0,0473035	0,0595301
		51	0	0,0258224	0,0383123	0,0525852	0,0661103
		52	0	0,0286961	0,0425003	0,0582707	0,0731567
		53	0	0,031813	0,0470105	0,0643665	0,0806672
		54	0	0,0351841	0,0518507	0,0708761	0,0886348
		55	0	0,0389158	0,0571936	0,078049	0,0973931
		*/
		double[][] values = {
				{0.0002583,0.0003648,0.0004853,0.0005853},
				{0.0003017,0.0004462,0.0006112,0.0007665},
				{0.0003445,0.0005268,0.000736,0.0009462},
				{0.0003889,0.0006096,0.0008636,0.0011293},
				{0.0004312,0.0006877,0.0009837,0.0013011},
				{0.0004693,0.0007572,0.0010898,0.0014516},
				{0.0005004,0.0008127,0.0011738,0.00157},
				{0.0005222,0.0008497,0.0012282,0.0016444},
				{0.0005351,0.000868,0.0012528,0.0016743},
				{0.0005383,0.0008677,0.0012481,0.0016615},
				{0.000538,0.0008609,0.0012336,0.0016349},
				{0.0005358,0.0008495,0.0012112,0.0015959},
				{0.0005379,0.0008447,0.001198,0.0015686},
				{0.0005467,0.0008504,0.0011997,0.001561},
				{0.0005599,0.000864,0.0012133,0.0015698},
				{0.0005785,0.0008855,0.0012379,0.0015927},
				{0.0006055,0.0009197,0.0012799,0.0016377},
				{0.0006431,0.0009697,0.0013437,0.0017101},
				{0.0006899,0.0010336,0.0014271,0.0018076},
				{0.0007447,0.0011116,0.0015313,0.0019342},
				{0.0008047,0.0011996,0.0016513,0.0020836},
				{0.0008692,0.0012957,0.0017835,0.0022504},
				{0.0009418,0.0014072,0.0019397,0.0024518},
				{0.0010173,0.001521,0.0020973,0.0026524},
				{0.0011001,0.0016419,0.0022615,0.0028561},
				{0.0011946,0.0017765,0.0024416,0.003075},
				{0.0013089,0.0019407,0.0026625,0.0033456},
				{0.0014466,0.0021397,0.0029315,0.0036768},
				{0.0015979,0.0023549,0.0032191,0.0040259},
				{0.0017619,0.0025855,0.003525,0.0043933},
				{0.0019366,0.0028269,0.0038416,0.0047676},
				{0.0021368,0.0031023,0.0042016,0.0051911},
				{0.0023798,0.0034386,0.0046431,0.0057138},
				{0.0026729,0.0038498,0.0051879,0.006367},
				{0.003039,0.0043763,0.0058969,0.007236},
				{0.0034825,0.0050273,0.0067845,0.0083423},
				{0.0040145,0.0058243,0.0078848,0.009736},
				{0.004642,0.0067794,0.0092157,0.0114414},
				{0.0053294,0.0078194,0.0106598,0.0132841},
				{0.0060952,0.0089929,0.0123012,0.0153975},
				{0.0069354,0.0103001,0.0141457,0.0177977},
				{0.0079264,0.0118105,0.0162521,0.0204996},
				{0.0090076,0.013454,0.0185404,0.023429},
				{0.010232,0.0152923,0.0210816,0.026653},
				{0.0115398,0.0172247,0.0237272,0.0299682},
				{0.012928,0.0192369,0.0264498,0.0333276},
				{0.014661,0.0218265,0.0300194,0.03784},
				{0.0165268,0.0245771,0.0337801,0.0425445},
				{0.0185444,0.0275817,0.0379132,0.0477554},
				{0.0207583,0.0308641,0.0424165,0.0534139},
				{0.0231803,0.0344371,0.0473035,0.0595301},
				{0.0258224,0.0383123,0.0525852,0.0661103},
				{0.0286961,0.0425003,0.0582707,0.0731567},
				{0.031813,0.0470105,0.0643665,0.0806672},
				{0.0351841,0.0518507,0.0708761,0.0886348},
				{0.0389158,0.0571936,0.078049,0.0973931}
		};
		// Converts the 1-based column number to a 0-based array index; s is a copy of the caller's
		// argument, so the decrement is not seen outside. If s is Integer.MIN_VALUE, the decrement
		// wraps to Integer.MAX_VALUE, which then fails the upper bound check and gives 0.0.
		s--;
		// Checks both indices before reading, so no ArrayIndexOutOfBoundsException can arise. The
		// row length is read from values[x] after x has been checked, because && stops at the
		// first false test. Examples: x = 56 or s = 0 (index -1) or s = 5 (index 4) each give 0.0.
		if (x>=0 && x < values.length && s >= 0 && s < values[x].length)
			r = values[x][s];
		// Returns the table entry or 0.0; the array literal is built anew on each call and nothing
		// keeps a reference to it after this return.
		return r;
	}
	
	/**
	 * Returns one double from a 56-row, 8-column table, with x as the row from 0 to 55 and s as
	 * the column counted from 1, in the same way as VKB2015E_Unisex. Example: VKB2015I_Unisex(0,
	 * 8) lowers s to 7 and returns values[0][7] = 0.0028637. Any out-of-range argument gives 0.0.
	 */
	public static double VKB2015I_Unisex( int x, int s ) {
		// r remains 0 if the bounds check fails.
		double r = 0;
		/*
		Age Divider	1	2	3	4	5	6	7	8
		0	0	0,0004387	0,000718	0,0009319	0,0011383	0,0013412	0,0017179	0,002021	0,0028637
		1	0	0,0005477	0,0008138	0,0010725	0,0013238	0,0016079	0,0020438	0,002548	0,003699
		2	0	0,0006557	0,0009081	0,0012111	0,0015068	0,0018713	0,0023656	0,00307	0,0045269
		3	0	0,0007602	0,0009996	0,0013453	0,0016841	0,0021265	0,0026774	0,0035751	0,0053279
		4	0	0,0008564	0,0010854	0,0014708	0,0018494	0,0023628	0,0029665	0,00404	0,0060634
		5	0	0,0009391	0,001162	0,0015817	0,0019947	0,0025682	0,0032183	0,0044384	0,0066908
		6	0	0,0010019	0,0012227	0,0016687	0,0021079	0,002726	0,0034125	0,00474	0,0071632
		7	0	0,0010389	0,0012642	0,0017263	0,0021815	0,0028238	0,0035342	0,0049164	0,0074336
		8	0	0,0010502	0,0012883	0,0017565	0,0022175	0,0028629	0,0035854	0,0049667	0,0074989
		9	0	0,0010382	0,001294	0,0017589	0,0022162	0,0028467	0,0035694	0,0049039	0,0073828
		10	0	0,0010173	0,001291	0,0017489	0,0021987	0,002808	0,0035257	0,0047983	0,0071997
		11	0	0,0009953	0,0012898	0,0017405	0,0021827	0,0027688	0,0034822	0,0046864	0,0070038
		12	0	0,0009766	0,0012945	0,0017398	0,0021759	0,0027403	0,0034524	0,0045899	0,0068292
		13	0	0,0009676	0,0013125	0,0017567	0,0021911	0,0027392	0,0034571	0,0045386	0,0067215
		14	0	0,0009677	0,0013398	0,0017869	0,0022233	0,0027614	0,0034907	0,0045308	0,0066813
		15	0	0,000976	0,0013791	0,0018328	0,0022762	0,0028077	0,0035548	0,0045647	0,006728
		16	0	0,0009975	0,0014378	0,0019044	0,0023604	0,0028924	0,0036678	0,0046584	0,0068516
		17	0	0,0010416	0,0015422	0,0020338	0,0025166	0,0030687	0,0039155	0,0048828	0,0070898
		18	0	0,0010808	0,0015931	0,0021018	0,0025885	0,0031486	0,0039925	0,0049887	0,0071988
		19	0	0,0011324	0,001653	0,0021827	0,0026675	0,0032329	0,0040647	0,0050879	0,00729
		20	0	0,0012554	0,0017721	0,0023471	0,0028051	0,0033639	0,0041453	0,0051879	0,0073698
		21	0	0,0013317	0,0018608	0,0024667	0,0029194	0,0034837	0,0042481	0,0053182	0,0074727
		22	0	0,0014289	0,0019777	0,0026233	0,0030712	0,0036416	0,0043934	0,0054882	0,0076263
		23	0	0,0015286	0,0021083	0,0028	0,0032838	0,0039252	0,0047392	0,005946	0,0080284
		24	0	0,0016286	0,0022465	0,0029837	0,0034946	0,0041806	0,0050446	0,0063202	0,0084297
		25	0	0,0017328	0,0023921	0,0031767	0,0037196	0,0044528	0,0053779	0,0067255	0,0089147
		26	0	0,00189	0,002656	0,0035172	0,004097	0,0048436	0,0057795	0,0072176	0,0095158
		27	0	0,0020644	0,0029222	0,0038649	0,0045095	0,0053467	0,0064405	0,0079532	0,0103886
		28	0	0,0022604	0,003227	0,0042622	0,0049684	0,0058772	0,0070836	0,0086977	0,0112778
		29	0	0,0024681	0,0035583	0,0046925	0,0054651	0,0064464	0,0077747	0,0094861	0,0122175
		30	0	0,0026822	0,0039132	0,0051506	0,006002	0,0070442	0,0085025	0,0103211	0,0134192
		31	0	0,0029253	0,0043205	0,0056758	0,0066104	0,0077267	0,0093341	0,0112511	0,0145969
		32	0	0,0032239	0,0048135	0,0063127	0,0073488	0,0085588	0,0103468	0,0123936	0,0160478
		33	0	0,0035966	0,0054151	0,0070926	0,0082537	0,0095861	0,0115952	0,0138216	0,0178698
		34	0	0,0040817	0,0061585	0,0080636	0,0093829	0,0108898	0,0131741	0,0156842	0,0202701
		35	0	0,0046882	0,0070505	0,0092362	0,0107488	0,0124886	0,015105	0,0180172	0,0232992
		36	0	0,0054386	0,008109	0,010637	0,0123836	0,0144291	0,0174418	0,0209088	0,0270805
		37	0	0,0063471	0,0093719	0,0123229	0,0143249	0,0167789	0,020269	0,0244407	0,0317139
		38	0	0,0073785	0,0106328	0,0139741	0,0164166	0,0191899	0,0231507	0,0282728	0,0368303
		39	0	0,0085596	0,0120208	0,0157975	0,018751	0,0218952	0,0263764	0,0326522	0,042711
		40	0	0,0097638	0,0132837	0,017574	0,0202549	0,0239228	0,0284665	0,0354633	0,0462648
		41	0	0,011278	0,0150071	0,0198284	0,0231172	0,0271905	0,0323087	0,0407228	0,0533125
		42	0	0,0129413	0,0169103	0,0223197	0,0262688	0,0307942	0,036548	0,0465097	0,0610615
		43	0	0,0147295	0,0191514	0,0252925	0,0297889	0,0349592	0,0414746	0,0529308	0,0695487
		44	0	0,0165929	0,02156	0,0284769	0,0335395	0,0393704	0,0467052	0,0596294	0,0783591
		45	0	0,0185081	0,0241126	0,031833	0,0374918	0,0439663	0,0521694	0,0665003	0,0873491
		46	0	0,0210254	0,0272797	0,0360412	0,0424488	0,0498556	0,0591362	0,0755658	0,0993253
		47	0	0,0236751	0,0306812	0,0405439	0,0477522	0,0561093	0,0665471	0,0850956	0,1118738
		48	0	0,0265723	0,0344262	0,0454952	0,0535838	0,062968	0,0746798	0,0955111	0,1255727
		49	0	0,0297272	0,0385375	0,0509226	0,059976	0,0704633	0,0835739	0,1068464	0,1404611
		50	0	0,0331483	0,043038	0,0568536	0,0669611	0,0786251	0,0932667	0,1191306	0,15657
		51	0	0,0368428	0,0479503	0,0633147	0,0745702	0,087481	0,1037938	0,1323865	0,1739214
		52	0	0,040816	0,0532969	0,0703322	0,0828341	0,0970563	0,115188	0,1466306	0,1925272
		53	0	0,0450713	0,0591003	0,0779312	0,0917825	0,1073737	0,1274797	0,1618721	0,2123886
		54	0	0,0496103	0,0653825	0,0861358	0,1014435	0,1184526	0,1406958	0,1781123	0,233495
		55	0	0,0546096	0,0723384	0,095212	0,1121306	0,1306846	0,1552942	0,1959928	0,2567108
		*/
		double[][] values = { 
			{0.0004387,0.000718,0.0009319,0.0011383,0.0013412,0.0017179,0.002021,0.0028637},
			{0.0005477,0.0008138,0.0010725,0.0013238,0.0016079,0.0020438,0.002548,0.003699},
			{0.0006557,0.0009081,0.0012111,0.0015068,0.0018713,0.0023656,0.00307,0.0045269},
			{0.0007602,0.0009996,0.0013453,0.0016841,0.0021265,0.0026774,0.0035751,0.0053279},
			{0.0008564,0.0010854,0.0014708,0.0018494,0.0023628,0.0029665,0.00404,0.0060634},
			{0.0009391,0.001162,0.0015817,0.0019947,0.0025682,0.0032183,0.0044384,0.0066908},
			{0.0010019,0.0012227,0.0016687,0.0021079,0.002726,0.0034125,0.00474,0.0071632},
			{0.0010389,0.0012642,0.0017263,0.0021815,0.0028238,0.0035342,0.0049164,0.0074336},
			{0.0010502,0.0012883,0.0017565,0.0022175,0.0028629,0.0035854,0.0049667,0.0074989},
			{0.0010382,0.001294,0.0017589,0.0022162,0.0028467,0.0035694,0.0049039,0.0073828},
			{0.0010173,0.001291,0.0017489,0.0021987,0.002808,0.0035257,0.0047983,0.0071997},
			{0.0009953,0.0012898,0.0017405,0.0021827,0.0027688,0.0034822,0.0046864,0.0070038},
			{0.0009766,0.0012945,0.0017398,0.0021759,0.0027403,0.0034524,0.0045899,0.0068292},
			{0.0009676,0.0013125,0.0017567,0.0021911,0.0027392,0.0034571,0.0045386,0.0067215},
			{0.0009677,0.0013398,0.0017869,0.0022233,0.0027614,0.0034907,0.0045308,0.0066813},
			{0.000976,0.0013791,0.0018328,0.0022762,0.0028077,0.0035548,0.0045647,0.006728},
			{0.0009975,0.0014378,0.0019044,0.0023604,0.0028924,0.0036678,0.0046584,0.0068516},
			{0.0010416,0.0015422,0.0020338,0.0025166,0.0030687,0.0039155,0.0048828,0.0070898},
			{0.0010808,0.0015931,0.0021018,0.0025885,0.0031486,0.0039925,0.0049887,0.0071988},
			{0.0011324,0.001653,0.0021827,0.0026675,0.0032329,0.0040647,0.0050879,0.00729},
			{0.0012554,0.0017721,0.0023471,0.0028051,0.0033639,0.0041453,0.0051879,0.0073698},
			{0.0013317,0.0018608,0.0024667,0.0029194,0.0034837,0.0042481,0.0053182,0.0074727},
			{0.0014289,0.0019777,0.0026233,0.0030712,0.0036416,0.0043934,0.0054882,0.0076263},
			{0.0015286,0.0021083,0.0028,0.0032838,0.0039252,0.0047392,0.005946,0.0080284},
			{0.0016286,0.0022465,0.0029837,0.0034946,0.0041806,0.0050446,0.0063202,0.0084297},
			{0.0017328,0.0023921,0.0031767,0.0037196,0.0044528,0.0053779,0.0067255,0.0089147},
			{0.00189,0.002656,0.0035172,0.004097,0.0048436,0.0057795,0.0072176,0.0095158},
			{0.0020644,0.0029222,0.0038649,0.0045095,0.0053467,0.0064405,0.0079532,0.0103886},
			{0.0022604,0.003227,0.0042622,0.0049684,0.0058772,0.0070836,0.0086977,0.0112778},
			{0.0024681,0.0035583,0.0046925,0.0054651,0.0064464,0.0077747,0.0094861,0.0122175},
			{0.0026822,0.0039132,0.0051506,0.006002,0.0070442,0.0085025,0.0103211,0.0134192},
			{0.0029253,0.0043205,0.0056758,0.0066104,0.0077267,0.0093341,0.0112511,0.0145969},
			{0.0032239,0.0048135,0.0063127,0.0073488,0.0085588,0.0103468,0.0123936,0.0160478},
			{0.0035966,0.0054151,0.0070926,0.0082537,0.0095861,0.0115952,0.0138216,0.0178698},
			{0.0040817,0.0061585,0.0080636,0.0093829,0.0108898,0.0131741,0.0156842,0.0202701},
			{0.0046882,0.0070505,0.0092362,0.0107488,0.0124886,0.015105,0.0180172,0.0232992},
			{0.0054386,0.008109,0.010637,0.0123836,0.0144291,0.0174418,0.0209088,0.0270805},
			{0.0063471,0.0093719,0.0123229,0.0143249,0.0167789,0.020269,0.0244407,0.0317139},
			{0.0073785,0.0106328,0.0139741,0.0164166,0.0191899,0.0231507,0.0282728,0.0368303},
			{0.0085596,0.0120208,0.0157975,0.018751,0.0218952,0.0263764,0.0326522,0.042711},
			{0.0097638,0.0132837,0.017574,0.0202549,0.0239228,0.0284665,0.0354633,0.0462648},
			{0.011278,0.0150071,0.0198284,0.0231172,0.0271905,0.0323087,0.0407228,0.0533125},
			{0.0129413,0.0169103,0.0223197,0.0262688,0.0307942,0.036548,0.0465097,0.0610615},
			{0.0147295,0.0191514,0.0252925,0.0297889,0.0349592,0.0414746,0.0529308,0.0695487},
			{0.0165929,0.02156,0.0284769,0.0335395,0.0393704,0.0467052,0.0596294,0.0783591},
			{0.0185081,0.0241126,0.031833,0.0374918,0.0439663,0.0521694,0.0665003,0.0873491},
			{0.0210254,0.0272797,0.0360412,0.0424488,0.0498556,0.0591362,0.0755658,0.0993253},
			{0.0236751,0.0306812,0.0405439,0.0477522,0.0561093,0.0665471,0.0850956,0.1118738},
			{0.0265723,0.0344262,0.0454952,0.0535838,0.062968,0.0746798,0.0955111,0.1255727},
			{0.0297272,0.0385375,0.0509226,0.059976,0.0704633,0.0835739,0.1068464,0.1404611},
			{0.0331483,0.043038,0.0568536,0.0669611,0.0786251,0.0932667,0.1191306,0.15657},
			{0.0368428,0.0479503,0.0633147,0.0745702,0.087481,0.1037938,0.1323865,0.1739214},
			{0.040816,0.0532969,0.0703322,0.0828341,0.0970563,0.115188,0.1466306,0.1925272},
			{0.0450713,0.0591003,0.0779312,0.0917825,0.1073737,0.1274797,0.1618721,0.2123886},
			{0.0496103,0.0653825,0.0861358,0.1014435,0.1184526,0.1406958,0.1781123,0.233495},
			{0.0546096,0.0723384,0.095212,0.1121306,0.1306846,0.1552942,0.1959928,0.2567108}
		};
		// Turns the 1-based column into a 0-based index; column 1 becomes index 0, column 8 index
		// 7.
		s--;
		// Guards both indices; s from 1 to 8 and x from 0 to 55 pass, and everything else,
		// including negative values, falls back to 0.0. The block comment above uses decimal
		// commas while the array uses Java decimal points, so only the array counts at run time.
		if (x>=0 && x < values.length && s >= 0 && s < values[x].length)
			r = values[x][s];
		// Returns the entry or 0.0.
		return r;
	}

	/**
	 * Returns one double from a 56-row, 8-column table, with x as the row from 0 to 55 and s as
	 * the column counted from 1, by the same lookup as VKB2015I_Unisex. Example:
	 * VKB2015PI_Unisex(20, 3) lowers s to 2 and returns values[20][2] = 0.002827. Rows 47 through
	 * 55 hold exactly the same numbers as the VKB2015I_Unisex table, so a change to one of those
	 * rows in either method does not carry over to the other.
	 */
	public static double VKB2015PI_Unisex( int x, int s ) {
		// r keeps 0 when an index is out of range.
		double r = 0;
		/*
		Age Divider	1	2	3	4	5	6	7	8
		0	0	0,000627	0,0010262	0,001332	0,0015287	0,0018012	0,0022453	0,0026414	0,0037378
		1	0	0,0007473	0,0011104	0,0014634	0,0016899	0,0020524	0,0025271	0,0031506	0,004489
		2	0	0,0008623	0,0011943	0,0015927	0,0018516	0,0022995	0,0028106	0,0036474	0,0052363
		3	0	0,000971	0,0012768	0,0017185	0,0020106	0,0025387	0,0030893	0,0041252	0,0059632
		4	0	0,0010695	0,0013554	0,0018367	0,0021611	0,0027611	0,0033515	0,0045644	0,0066353
		5	0	0,0011535	0,0014273	0,0019429	0,0022962	0,0029563	0,0035839	0,0049426	0,0072142
		6	0	0,0012181	0,0014865	0,0020288	0,0024046	0,0031097	0,0037676	0,0052332	0,0076564
		7	0	0,0012576	0,0015304	0,0020898	0,0024796	0,0032096	0,0038886	0,0054093	0,0079175
		8	0	0,0012712	0,0015594	0,0021261	0,0025215	0,0032554	0,0039468	0,0054675	0,0079913
		9	0	0,0012615	0,0015722	0,0021372	0,0025301	0,0032499	0,0039443	0,005419	0,0078971
		10	0	0,001243	0,0015774	0,0021369	0,0025237	0,0032231	0,0039159	0,0053293	0,0077388
		11	0	0,0012228	0,0015846	0,0021385	0,002519	0,0031955	0,0038876	0,005232	0,0075663
		12	0	0,0012055	0,001598	0,0021477	0,0025232	0,0031777	0,003872	0,0051478	0,0074115
		13	0	0,0011976	0,0016245	0,0021743	0,0025486	0,0031862	0,003889	0,0051056	0,0073177
		14	0	0,0011993	0,0016605	0,0022145	0,0025904	0,0032173	0,0039332	0,0051051	0,0072863
		15	0	0,0012089	0,001708	0,00227	0,0026519	0,003271	0,0040057	0,0051436	0,0073352
		16	0	0,0012308	0,001774	0,0023497	0,0027428	0,0033609	0,0041239	0,0052377	0,0074552
		17	0	0,0012723	0,0018837	0,0024841	0,0029009	0,0035373	0,0043709	0,0054507	0,0076822
		18	0	0,0013176	0,0019422	0,0025623	0,0029803	0,0036252	0,0044534	0,0055645	0,0077891
		19	0	0,001377	0,00201	0,0026541	0,0030683	0,0037187	0,0045331	0,0056742	0,007882
		20	0	0,0015121	0,0021344	0,002827	0,0032168	0,0038577	0,0046248	0,0057879	0,00797
		21	0	0,001598	0,0022328	0,0029599	0,0033438	0,0039901	0,0047407	0,005935	0,0080867
		22	0	0,0017051	0,00236	0,0031304	0,0035097	0,0041615	0,0049018	0,0061233	0,008259
		23	0	0,0018146	0,0025028	0,003324	0,0037311	0,0044599	0,0052558	0,006594	0,0086749
		24	0	0,0019257	0,0026563	0,003528	0,0039579	0,0047348	0,0055789	0,0069896	0,0090998
		25	0	0,002043	0,0028204	0,0037455	0,0042029	0,0050314	0,0059352	0,0074225	0,0096146
		26	0	0,0022071	0,0031017	0,0041074	0,0046037	0,0054427	0,0063637	0,0079472	0,0102515
		27	0	0,0023941	0,0033889	0,0044822	0,0050359	0,0059708	0,0070467	0,0087017	0,0111523
		28	0	0,0026021	0,0037148	0,0049065	0,0055173	0,0065265	0,0077148	0,0094728	0,0120748
		29	0	0,0028218	0,0040683	0,005365	0,0060376	0,0071217	0,0084324	0,0102887	0,0130504
		30	0	0,0030498	0,0044495	0,0058566	0,0066036	0,0077503	0,0091919	0,0111579	0,0142818
		31	0	0,00331	0,0048886	0,0064222	0,0072467	0,0084705	0,0100621	0,0121287	0,015506
		32	0	0,0036237	0,0054105	0,0070957	0,0080148	0,0093344	0,0111067	0,0133038	0,0169959
		33	0	0,0040093	0,0060364	0,0079064	0,0089417	0,010385	0,0123765	0,0147528	0,0188448
		34	0	0,0045134	0,0068098	0,0089165	0,0100953	0,0117167	0,0139754	0,0166382	0,0212634
		35	0	0,0051446	0,007737	0,0101355	0,0114865	0,0133457	0,0159213	0,018991	0,0242936
		36	0	0,0059211	0,0088285	0,0115808	0,0131361	0,0153059	0,0182527	0,0218809	0,0280346
		37	0	0,0068509	0,0101159	0,0133011	0,015072	0,017654	0,0210404	0,0253708	0,0325651
		38	0	0,0079143	0,011405	0,0149889	0,0171554	0,0200535	0,0238672	0,0291479	0,0375322
		39	0	0,0091252	0,0128151	0,0168414	0,0194597	0,0227228	0,0270001	0,0334244	0,0431816
		40	0	0,010385	0,0141288	0,018692	0,0210152	0,0248208	0,0291362	0,0362976	0,0467435
		41	0	0,0119388	0,0158864	0,0209903	0,0238363	0,0280364	0,0328475	0,041402	0,0534343
		42	0	0,0136462	0,0178313	0,0235354	0,0269259	0,0315645	0,0369064	0,0469657	0,0610615
		43	0	0,0154426	0,0200786	0,026517	0,0302999	0,035559	0,0415163	0,052984	0,0695487
		44	0	0,0172696	0,0224394	0,0296384	0,0337823	0,0396555	0,0467052	0,0596294	0,0783591
		45	0	0,0190907	0,0248716	0,0328349	0,0374918	0,0439663	0,0521694	0,0665003	0,0873491
		46	0	0,0213065	0,0276445	0,0365231	0,0424488	0,0498556	0,0591362	0,0755658	0,0993253
		47	0	0,0236751	0,0306812	0,0405439	0,0477522	0,0561093	0,0665471	0,0850956	0,1118738
		48	0	0,0265723	0,0344262	0,0454952	0,0535838	0,062968	0,0746798	0,0955111	0,1255727
		49	0	0,0297272	0,0385375	0,0509226	0,059976	0,0704633	0,0835739	0,1068464	0,1404611
		50	0	0,0331483	0,043038	0,0568536	0,0669611	0,0786251	0,0932667	0,1191306	0,15657
		51	0	0,0368428	0,0479503	0,0633147	0,0745702	0,087481	0,1037938	0,1323865	0,1739214
		52	0	0,040816	0,0532969	0,0703322	0,0828341	0,0970563	0,115188	0,1466306	0,1925272
		53	0	0,0450713	0,0591003	0,0779312	0,0917825	0,1073737	0,1274797	0,1618721	0,2123886
		54	0	0,0496103	0,0653825	0,0861358	0,1014435	0,1184526	0,1406958	0,1781123	0,233495
		55	0	0,0546096	0,0723384	0,095212	0,1121306	0,1306846	0,1552942	0,1959928	0,2567108
		*/
		double[][] values = {
				{0.000627,0.0010262,0.001332,0.0015287,0.0018012,0.0022453,0.0026414,0.0037378},
				{0.0007473,0.0011104,0.0014634,0.0016899,0.0020524,0.0025271,0.0031506,0.004489},
				{0.0008623,0.0011943,0.0015927,0.0018516,0.0022995,0.0028106,0.0036474,0.0052363},
				{0.000971,0.0012768,0.0017185,0.0020106,0.0025387,0.0030893,0.0041252,0.0059632},
				{0.0010695,0.0013554,0.0018367,0.0021611,0.0027611,0.0033515,0.0045644,0.0066353},
				{0.0011535,0.0014273,0.0019429,0.0022962,0.0029563,0.0035839,0.0049426,0.0072142},
				{0.0012181,0.0014865,0.0020288,0.0024046,0.0031097,0.0037676,0.0052332,0.0076564},
				{0.0012576,0.0015304,0.0020898,0.0024796,0.0032096,0.0038886,0.0054093,0.0079175},
				{0.0012712,0.0015594,0.0021261,0.0025215,0.0032554,0.0039468,0.0054675,0.0079913},
				{0.0012615,0.0015722,0.0021372,0.0025301,0.0032499,0.0039443,0.005419,0.0078971},
				{0.001243,0.0015774,0.0021369,0.0025237,0.0032231,0.0039159,0.0053293,0.0077388},
				{0.0012228,0.0015846,0.0021385,0.002519,0.0031955,0.0038876,0.005232,0.0075663},
				{0.0012055,0.001598,0.0021477,0.0025232,0.0031777,0.003872,0.0051478,0.0074115},
				{0.0011976,0.0016245,0.0021743,0.0025486,0.0031862,0.003889,0.0051056,0.0073177},
				{0.0011993,0.0016605,0.0022145,0.0025904,0.0032173,0.0039332,0.0051051,0.0072863},
				{0.0012089,0.001708,0.00227,0.0026519,0.003271,0.0040057,0.0051436,0.0073352},
				{0.0012308,0.001774,0.0023497,0.0027428,0.0033609,0.0041239,0.0052377,0.0074552},
				{0.0012723,0.0018837,0.0024841,0.0029009,0.0035373,0.0043709,0.0054507,0.0076822},
				{0.0013176,0.0019422,0.0025623,0.0029803,0.0036252,0.0044534,0.0055645,0.0077891},
				{0.001377,0.00201,0.0026541,0.0030683,0.0037187,0.0045331,0.0056742,0.007882},
				{0.0015121,0.0021344,0.002827,0.0032168,0.0038577,0.0046248,0.0057879,0.00797},
				{0.001598,0.0022328,0.0029599,0.0033438,0.0039901,0.0047407,0.005935,0.0080867},
				{0.0017051,0.00236,0.0031304,0.0035097,0.0041615,0.0049018,0.0061233,0.008259},
				{0.0018146,0.0025028,0.003324,0.0037311,0.0044599,0.0052558,0.006594,0.0086749},
				{0.0019257,0.0026563,0.003528,0.0039579,0.0047348,0.0055789,0.0069896,0.0090998},
				{0.002043,0.0028204,0.0037455,0.0042029,0.0050314,0.0059352,0.0074225,0.0096146},
				{0.0022071,0.0031017,0.0041074,0.0046037,0.0054427,0.0063637,0.0079472,0.0102515},
				{0.0023941,0.0033889,0.0044822,0.0050359,0.0059708,0.0070467,0.0087017,0.0111523},
				{0.0026021,0.0037148,0.0049065,0.0055173,0.0065265,0.0077148,0.0094728,0.0120748},
				{0.0028218,0.0040683,0.005365,0.0060376,0.0071217,0.0084324,0.0102887,0.0130504},
				{0.0030498,0.0044495,0.0058566,0.0066036,0.0077503,0.0091919,0.0111579,0.0142818},
				{0.00331,0.0048886,0.0064222,0.0072467,0.0084705,0.0100621,0.0121287,0.015506},
				{0.0036237,0.0054105,0.0070957,0.0080148,0.0093344,0.0111067,0.0133038,0.0169959},
				{0.0040093,0.0060364,0.0079064,0.0089417,0.010385,0.0123765,0.0147528,0.0188448},
				{0.0045134,0.0068098,0.0089165,0.0100953,0.0117167,0.0139754,0.0166382,0.0212634},
				{0.0051446,0.007737,0.0101355,0.0114865,0.0133457,0.0159213,0.018991,0.0242936},
				{0.0059211,0.0088285,0.0115808,0.0131361,0.0153059,0.0182527,0.0218809,0.0280346},
				{0.0068509,0.0101159,0.0133011,0.015072,0.017654,0.0210404,0.0253708,0.0325651},
				{0.0079143,0.011405,0.0149889,0.0171554,0.0200535,0.0238672,0.0291479,0.0375322},
				{0.0091252,0.0128151,0.0168414,0.0194597,0.0227228,0.0270001,0.0334244,0.0431816},
				{0.010385,0.0141288,0.018692,0.0210152,0.0248208,0.0291362,0.0362976,0.0467435},
				{0.0119388,0.0158864,0.0209903,0.0238363,0.0280364,0.0328475,0.041402,0.0534343},
				{0.0136462,0.0178313,0.0235354,0.0269259,0.0315645,0.0369064,0.0469657,0.0610615},
				{0.0154426,0.0200786,0.026517,0.0302999,0.035559,0.0415163,0.052984,0.0695487},
				{0.0172696,0.0224394,0.0296384,0.0337823,0.0396555,0.0467052,0.0596294,0.0783591},
				{0.0190907,0.0248716,0.0328349,0.0374918,0.0439663,0.0521694,0.0665003,0.0873491},
				{0.0213065,0.0276445,0.0365231,0.0424488,0.0498556,0.0591362,0.0755658,0.0993253},
				{0.0236751,0.0306812,0.0405439,0.0477522,0.0561093,0.0665471,0.0850956,0.1118738},
				{0.0265723,0.0344262,0.0454952,0.0535838,0.062968,0.0746798,0.0955111,0.1255727},
				{0.0297272,0.0385375,0.0509226,0.059976,0.0704633,0.0835739,0.1068464,0.1404611},
				{0.0331483,0.043038,0.0568536,0.0669611,0.0786251,0.0932667,0.1191306,0.15657},
				{0.0368428,0.0479503,0.0633147,0.0745702,0.087481,0.1037938,0.1323865,0.1739214},
				{0.040816,0.0532969,0.0703322,0.0828341,0.0970563,0.115188,0.1466306,0.1925272},
				{0.0450713,0.0591003,0.0779312,0.0917825,0.1073737,0.1274797,0.1618721,0.2123886},
				{0.0496103,0.0653825,0.0861358,0.1014435,0.1184526,0.1406958,0.1781123,0.233495},
				{0.0546096,0.0723384,0.095212,0.1121306,0.1306846,0.1552942,0.1959928,0.2567108}
		};
		// Converts the 1-based column to a 0-based index; a column of 0 becomes -1 and is rejected
		// below.
		s--;
		// Same bounds guard as the other two 2015 tables: x from 0 to 55 and s, now an index, from
		// 0 to the row length minus 1; anything else leaves r at 0.
		if (x>=0 && x < values.length && s >= 0 && s < values[x].length)
			r = values[x][s];
		// Returns the entry or 0.0.
		return r;
	}

	/**
	 * Returns a weighted mix of two columns from a 122-row table keyed by x from 0 to 121. s (1 to
	 * 3) chooses a pair of columns, and p weights the first of the pair against the second: r = p
	 * * first + (1 - p) * second, which goes to Helper.ru with 6. Example: x = 0, s = 1, p = 0.5
	 * gives 0.5 * 0.003514 + 0.5 * 0.003206 = 0.00336 before that call. An x outside 0 to 121 or
	 * an s outside 1 to 3 makes the sum 0 for any finite p.
	 */
	public static double VKB2012T_NR ( int x, double p, int s) {
		// r holds the blended value before it is passed to Helper.ru.
		double r;
		// r1, r2 and r3 are the first member of the column pair for s = 1, 2 and 3; they start at
		// 0 so that an unlisted x leaves them at 0.
		double r1 = 0;
		double r2 = 0;
		double r3 = 0;
		// r4_1, r4_2 and r4_3 are the second member of the pair for s = 1, 2 and 3, filled from
		// the same row as r1 to r3.
		double r4_1 = 0;
		double r4_2 = 0;
		double r4_3 = 0;
		// r5 receives the first member of the chosen pair; it stays 0 when s is not 1, 2 or 3.
		double r5 = 0;
		// r6 receives the second member of the chosen pair and is weighted by (1 - p); it also
		// stays 0 for an unrecognised s.
		double r6 = 0;

		/*
		*
		* Age	Divider	1	2	3	4	5
		* 0	0	0.003514	0.004569	0.006326	0.003206	0.003848	0.005771
		* 1	0	0.000206	0.000268	0.000408	0.000207	0.000249	0.000373
		* 2	0	0.000166	0.000216	0.00033	0.000169	0.000203	0.000306
		* 3	0	0.000134	0.000174	0.000264	0.000136	0.000163	0.000245
		* 4	0	0.000108	0.00014	0.000212	0.000107	0.000129	0.000195
		* 5	0	0.000089	0.000116	0.000175	0.000087	0.000104	0.000157
		* 6	0	0.000075	0.000098	0.00015	0.000072	0.000086	0.000129
		* 7	0	0.000068	0.000089	0.000134	0.000062	0.000074	0.000111
		* 8	0	0.000062	0.000081	0.000124	0.000056	0.000068	0.000101
		* 9	0	0.000061	0.00008	0.00012	0.000053	0.000064	0.000096
		* 10	0	0.000062	0.000081	0.000124	0.000055	0.000066	0.0001
		* 11	0	0.000069	0.00009	0.000138	0.00006	0.000072	0.000107
		* 12	0	0.000084	0.000109	0.000166	0.000068	0.000082	0.000123
		* 13	0	0.000109	0.000142	0.000214	0.000081	0.000098	0.000147
		* 14	0	0.000147	0.000192	0.000292	0.0001	0.00012	0.000181
		* 15	0	0.000202	0.000262	0.000399	0.000121	0.000146	0.000219
		* 16	0	0.000267	0.000347	0.000529	0.000141	0.000169	0.000254
		* 17	0	0.000338	0.00044	0.000668	0.000158	0.00019	0.000286
		* 18	0	0.000403	0.000524	0.000796	0.000163	0.000195	0.000295
		* 19	0	0.000449	0.000584	0.000889	0.000164	0.000196	0.000295
		* 20	0	0.000476	0.000619	0.000942	0.00016	0.000193	0.000292
		* 21	0	0.000481	0.000625	0.000951	0.000157	0.000189	0.000284
		* 22	0	0.000472	0.000614	0.000934	0.000152	0.000182	0.000275
		* 23	0	0.000452	0.000588	0.000895	0.000147	0.000177	0.000267
		* 24	0	0.000428	0.000556	0.000844	0.000144	0.000173	0.000261
		* 25	0	0.000398	0.000517	0.000787	0.000141	0.000169	0.000255
		* 26	0	0.000371	0.000482	0.000733	0.00014	0.000168	0.000252
		* 27	0	0.000348	0.000453	0.000688	0.000139	0.000167	0.00025
		* 28	0	0.000331	0.00043	0.000655	0.000138	0.000165	0.000249
		* 29	0	0.00032	0.000416	0.000633	0.000138	0.000165	0.000249
		* 30	0	0.000314	0.000408	0.000622	0.000139	0.000167	0.000252
		* 31	0	0.000313	0.000407	0.000618	0.000143	0.000172	0.000258
		* 32	0	0.000314	0.000408	0.00062	0.000151	0.000181	0.000272
		* 33	0	0.000318	0.000413	0.000628	0.000163	0.000195	0.000294
		* 34	0	0.000325	0.000422	0.000642	0.00018	0.000216	0.000324
		* 35	0	0.000335	0.000435	0.00066	0.000202	0.000242	0.000363
		* 36	0	0.000357	0.000464	0.000685	0.000224	0.000269	0.000405
		* 37	0	0.000386	0.000502	0.000719	0.00025	0.000301	0.000452
		* 38	0	0.000422	0.000548	0.000764	0.000279	0.000334	0.000503
		* 39	0	0.000466	0.000606	0.000839	0.000309	0.000371	0.000557
		* 40	0	0.000521	0.000677	0.000937	0.000353	0.000424	0.000636
		* 41	0	0.000594	0.000772	0.001069	0.000404	0.000485	0.000728
		* 42	0	0.000699	0.000908	0.001258	0.000468	0.000562	0.000843
		* 43	0	0.000835	0.001086	0.001504	0.000513	0.000615	0.000923
		* 44	0	0.001019	0.001325	0.001835	0.000599	0.000718	0.001077
		* 45	0	0.001143	0.001494	0.002079	0.000704	0.000849	0.001278
		* 46	0	0.001294	0.001698	0.002373	0.00081	0.000981	0.001485
		* 47	0	0.001483	0.001955	0.002746	0.000918	0.001118	0.001699
		* 48	0	0.00172	0.002278	0.003212	0.001026	0.001254	0.001915
		* 49	0	0.002008	0.002669	0.003778	0.001136	0.001395	0.002139
		* 50	0	0.002332	0.003113	0.004423	0.001258	0.00155	0.002386
		* 51	0	0.002692	0.003607	0.005144	0.001406	0.001738	0.002685
		* 52	0	0.00308	0.004142	0.005927	0.001585	0.001968	0.003049
		* 53	0	0.003498	0.00472	0.006775	0.001805	0.002249	0.003498
		* 54	0	0.003936	0.00533	0.007675	0.00207	0.002588	0.004037
		* 55	0	0.004322	0.005854	0.008429	0.002347	0.002934	0.004577
		* 56	0	0.00472	0.006391	0.009203	0.002675	0.003344	0.005217
		* 57	0	0.005136	0.006956	0.010017	0.003052	0.003814	0.00595
		* 58	0	0.005572	0.007544	0.010864	0.003497	0.00437	0.006819
		* 59	0	0.006046	0.008186	0.011788	0.004013	0.005016	0.007825
		* 60	0	0.006572	0.0089	0.012817	0.004598	0.005748	0.008967
		* 61	0	0.007164	0.009701	0.01397	0.005245	0.006556	0.010228
		* 62	0	0.007838	0.010615	0.015285	0.005964	0.007454	0.011629
		* 63	0	0.00861	0.01166	0.01679	0.006748	0.008435	0.013159
		* 64	0	0.009503	0.012868	0.018529	0.007584	0.009479	0.014788
		* 65	0	0.010559	0.014299	0.020591	0.00849	0.010613	0.016557
		* 66	0	0.011773	0.015943	0.022957	0.009683	0.012103	0.01888
		* 67	0	0.013171	0.017835	0.025683	0.011056	0.013819	0.021558
		* 68	0	0.014796	0.020035	0.028851	0.012607	0.015759	0.024584
		* 69	0	0.01662	0.022506	0.032409	0.014377	0.017971	0.028036
		* 70	0	0.019982	0.027059	0.038965	0.016394	0.020493	0.031968
		* 71	0	0.023743	0.032153	0.0463	0.018695	0.023368	0.036455
		* 72	0	0.02782	0.037674	0.054249	0.021271	0.026589	0.041478
		* 73	0	0.032129	0.043508	0.062651	0.024713	0.03089	0.04819
		* 74	0	0.036978	0.050074	0.072107	0.028003	0.035004	0.054607
		* 75	0	0.04292	0.058123	0.083695	0.031801	0.039751	0.062013
		* 76	0	0.049759	0.067383	0.097031	0.036196	0.045245	0.070581
		* 77	0	0.058264	0.078899	0.113615	0.041323	0.051655	0.080581
		* 78	0	0.068215	0.092375	0.13302	0.047216	0.059021	0.092073
		* 79	0	0.07599	0.102904	0.148182	0.054139	0.067674	0.105572
		* 80	0	0.084787	0.114816	0.165335	0.062065	0.077581	0.121026
		* 81	0	0.094646	0.128168	0.184561	0.071081	0.088851	0.138607
		* 82	0	0.105516	0.142886	0.205756	0.081232	0.10154	0.158401
		* 83	0	0.117434	0.159025	0.228996	0.092526	0.115658	0.180426
		* 84	0	0.130448	0.176649	0.254374	0.105324	0.131654	0.205381
		* 85	0	0.144526	0.195713	0.281826	0.119701	0.149628	0.233419
		* 86	0	0.159757	0.216339	0.311527	0.135911	0.169889	0.265026
		* 87	0	0.176106	0.238478	0.343407	0.153949	0.192436	0.300201
		* 88	0	0.193319	0.261785	0.376971	0.173628	0.217035	0.338573
		* 89	0	0.2113	0.286135	0.412034	0.19495	0.243686	0.380151
		* 90	0	0.229952	0.311394	0.448406	0.217646	0.272058	0.42441
		* 91	0	0.249132	0.337366	0.485809	0.241417	0.301773	0.470765
		* 92	0	0.268734	0.363911	0.524031	0.266064	0.33258	0.518825
		* 93	0	0.288624	0.390844	0.562816	0.290378	0.362973	0.566237
		* 94	0	0.308744	0.418091	0.602051	0.314084	0.392606	0.612465
		* 95	0	0.329002	0.445523	0.641553	0.338099	0.422624	0.659292
		* 96	0	0.349333	0.473055	0.681199	0.362526	0.453158	0.706926
		* 97	0	0.370068	0.501133	0.721631	0.386846	0.483559	0.754351
		* 98	0	0.391399	0.53002	0.763229	0.411454	0.514318	0.802335
		* 99	0	0.413147	0.559469	0.805635	0.436348	0.545434	0.850877
		* 100	0	0.43524	0.589388	0.848718	0.461521	0.576903	0.899968
		* 101	0	0.457676	0.61977	0.89247	0.486968	0.60871	0.949588
		* 102	0	0.480446	0.650605	0.936871	0.512681	0.640851	0.999729
		* 103	0	0.503585	0.681939	0.981991	0.538652	0.673315	1
		* 104	0	0.527035	0.713694	1	0.564869	0.706086	1
		* 105	0	0.550787	0.745856	1	0.591322	0.739153	1
		* 106	0	0.575003	0.77865	1	0.617994	0.772493	1
		* 107	0	0.599333	0.811598	1	0.64487	0.806089	1
		* 108	0	0.623998	0.844998	1	0.671933	0.839916	1
		* 109	0	0.648983	0.878831	1	0.69916	0.873949	1
		* 110	0	0.674268	0.913071	1	0.726526	0.908156	1
		* 111	0	0.699832	0.947689	1	0.754007	0.942509	1
		* 112	0	0.725647	0.982648	1	0.781567	0.976959	1
		* 113	0	0.75168	1	1	0.809177	1	1
		* 114	0	0.77789	1	1	0.836796	1	1
		* 115	0	0.804236	1	1	0.864382	1	1
		* 116	0	0.830659	1	1	0.891887	1	1
		* 117	0	0.857104	1	1	0.919256	1	1
		* 118	0	0.883494	1	1	0.946435	1	1
		* 119	0	0.90975	1	1	0.973357	1	1
		* 120	0	0.935776	1	1	0.99995	1	1
		* 121	0	1	1	1	1	1	1
		*/
		switch (x) {
			// Each case fills all six columns of one row, so the s switch below can choose a pair
			// without looking the row up again. The block comment above repeats the rows for
			// reading only.
			case	0	:	r1	=	0.003514	;	r2	=	0.004569	;	r3	=	0.006326	;	r4_1	=	0.003206	;	r4_2	=	0.003848	;	r4_3	=	0.005771	;	break;
			case	1	:	r1	=	0.000206	;	r2	=	0.000268	;	r3	=	0.000408	;	r4_1	=	0.000207	;	r4_2	=	0.000249	;	r4_3	=	0.000373	;	break;
			case	2	:	r1	=	0.000166	;	r2	=	0.000216	;	r3	=	0.00033	;	r4_1	=	0.000169	;	r4_2	=	0.000203	;	r4_3	=	0.000306	;	break;
			case	3	:	r1	=	0.000134	;	r2	=	0.000174	;	r3	=	0.000264	;	r4_1	=	0.000136	;	r4_2	=	0.000163	;	r4_3	=	0.000245	;	break;
			case	4	:	r1	=	0.000108	;	r2	=	0.00014	;	r3	=	0.000212	;	r4_1	=	0.000107	;	r4_2	=	0.000129	;	r4_3	=	0.000195	;	break;
			case	5	:	r1	=	0.000089	;	r2	=	0.000116	;	r3	=	0.000175	;	r4_1	=	0.000087	;	r4_2	=	0.000104	;	r4_3	=	0.000157	;	break;
			case	6	:	r1	=	0.000075	;	r2	=	0.000098	;	r3	=	0.00015	;	r4_1	=	0.000072	;	r4_2	=	0.000086	;	r4_3	=	0.000129	;	break;
			case	7	:	r1	=	0.000068	;	r2	=	0.000089	;	r3	=	0.000134	;	r4_1	=	0.000062	;	r4_2	=	0.000074	;	r4_3	=	0.000111	;	break;
			case	8	:	r1	=	0.000062	;	r2	=	0.000081	;	r3	=	0.000124	;	r4_1	=	0.000056	;	r4_2	=	0.000068	;	r4_3	=	0.000101	;	break;
			case	9	:	r1	=	0.000061	;	r2	=	0.00008	;	r3	=	0.00012	;	r4_1	=	0.000053	;	r4_2	=	0.000064	;	r4_3	=	0.000096	;	break;
			case	10	:	r1	=	0.000062	;	r2	=	0.000081	;	r3	=	0.000124	;	r4_1	=	0.000055	;	r4_2	=	0.000066	;	r4_3	=	0.0001	;	break;
			case	11	:	r1	=	0.000069	;	r2	=	0.00009	;	r3	=	0.000138	;	r4_1	=	0.00006	;	r4_2	=	0.000072	;	r4_3	=	0.000107	;	break;
			case	12	:	r1	=	0.000084	;	r2	=	0.000109	;	r3	=	0.000166	;	r4_1	=	0.000068	;	r4_2	=	0.000082	;	r4_3	=	0.000123	;	break;
			case	13	:	r1	=	0.000109	;	r2	=	0.000142	;	r3	=	0.000214	;	r4_1	=	0.000081	;	r4_2	=	0.000098	;	r4_3	=	0.000147	;	break;
			case	14	:	r1	=	0.000147	;	r2	=	0.000192	;	r3	=	0.000292	;	r4_1	=	0.0001	;	r4_2	=	0.00012	;	r4_3	=	0.000181	;	break;
			case	15	:	r1	=	0.000202	;	r2	=	0.000262	;	r3	=	0.000399	;	r4_1	=	0.000121	;	r4_2	=	0.000146	;	r4_3	=	0.000219	;	break;
			case	16	:	r1	=	0.000267	;	r2	=	0.000347	;	r3	=	0.000529	;	r4_1	=	0.000141	;	r4_2	=	0.000169	;	r4_3	=	0.000254	;	break;
			case	17	:	r1	=	0.000338	;	r2	=	0.00044	;	r3	=	0.000668	;	r4_1	=	0.000158	;	r4_2	=	0.00019	;	r4_3	=	0.000286	;	break;
			case	18	:	r1	=	0.000403	;	r2	=	0.000524	;	r3	=	0.000796	;	r4_1	=	0.000163	;	r4_2	=	0.000195	;	r4_3	=	0.000295	;	break;
			case	19	:	r1	=	0.000449	;	r2	=	0.000584	;	r3	=	0.000889	;	r4_1	=	0.000164	;	r4_2	=	0.000196	;	r4_3	=	0.000295	;	break;
			case	20	:	r1	=	0.000476	;	r2	=	0.000619	;	r3	=	0.000942	;	r4_1	=	0.00016	;	r4_2	=	0.000193	;	r4_3	=	0.000292	;	break;
			case	21	:	r1	=	0.000481	;	r2	=	0.000625	;	r3	=	0.000951	;	r4_1	=	0.000157	;	r4_2	=	0.000189	;	r4_3	=	0.000284	;	break;
			case	22	:	r1	=	0.000472	;	r2	=	0.000614	;	r3	=	0.000934	;	r4_1	=	0.000152	;	r4_2	=	0.000182	;	r4_3	=	0.000275	;	break;
			case	23	:	r1	=	0.000452	;	r2	=	0.000588	;	r3	=	0.000895	;	r4_1	=	0.000147	;	r4_2	=	0.000177	;	r4_3	=	0.000267	;	break;
			case	24	:	r1	=	0.000428	;	r2	=	0.000556	;	r3	=	0.000844	;	r4_1	=	0.000144	;	r4_2	=	0.000173	;	r4_3	=	0.000261	;	break;
			case	25	:	r1	=	0.000398	;	r2	=	0.000517	;	r3	=	0.000787	;	r4_1	=	0.000141	;	r4_2	=	0.000169	;	r4_3	=	0.000255	;	break;
			case	26	:	r1	=	0.000371	;	r2	=	0.000482	;	r3	=	0.000733	;	r4_1	=	0.00014	;	r4_2	=	0.000168	;	r4_3	=	0.000252	;	break;
			case	27	:	r1	=	0.000348	;	r2	=	0.000453	;	r3	=	0.000688	;	r4_1	=	0.000139	;	r4_2	=	0.000167	;	r4_3	=	0.00025	;	break;
			case	28	:	r1	=	0.000331	;	r2	=	0.00043	;	r3	=	0.000655	;	r4_1	=	0.000138	;	r4_2	=	0.000165	;	r4_3	=	0.000249	;	break;
			case	29	:	r1	=	0.00032	;	r2	=	0.000416	;	r3	=	0.000633	;	r4_1	=	0.000138	;	r4_2	=	0.000165	;	r4_3	=	0.000249	;	break;
			case	30	:	r1	=	0.000314	;	r2	=	0.000408	;	r3	=	0.000622	;	r4_1	=	0.000139	;	r4_2	=	0.000167	;	r4_3	=	0.000252	;	break;
			case	31	:	r1	=	0.000313	;	r2	=	0.000407	;	r3	=	0.000618	;	r4_1	=	0.000143	;	r4_2	=	0.000172	;	r4_3	=	0.000258	;	break;
			case	32	:	r1	=	0.000314	;	r2	=	0.000408	;	r3	=	0.00062	;	r4_1	=	0.000151	;	r4_2	=	0.000181	;	r4_3	=	0.000272	;	break;
			case	33	:	r1	=	0.000318	;	r2	=	0.000413	;	r3	=	0.000628	;	r4_1	=	0.000163	;	r4_2	=	0.000195	;	r4_3	=	0.000294	;	break;
			case	34	:	r1	=	0.000325	;	r2	=	0.000422	;	r3	=	0.000642	;	r4_1	=	0.00018	;	r4_2	=	0.000216	;	r4_3	=	0.000324	;	break;
			case	35	:	r1	=	0.000335	;	r2	=	0.000435	;	r3	=	0.00066	;	r4_1	=	0.000202	;	r4_2	=	0.000242	;	r4_3	=	0.000363	;	break;
			case	36	:	r1	=	0.000357	;	r2	=	0.000464	;	r3	=	0.000685	;	r4_1	=	0.000224	;	r4_2	=	0.000269	;	r4_3	=	0.000405	;	break;
			case	37	:	r1	=	0.000386	;	r2	=	0.000502	;	r3	=	0.000719	;	r4_1	=	0.00025	;	r4_2	=	0.000301	;	r4_3	=	0.000452	;	break;
			case	38	:	r1	=	0.000422	;	r2	=	0.000548	;	r3	=	0.000764	;	r4_1	=	0.000279	;	r4_2	=	0.000334	;	r4_3	=	0.000503	;	break;
			case	39	:	r1	=	0.000466	;	r2	=	0.000606	;	r3	=	0.000839	;	r4_1	=	0.000309	;	r4_2	=	0.000371	;	r4_3	=	0.000557	;	break;
			case	40	:	r1	=	0.000521	;	r2	=	0.000677	;	r3	=	0.000937	;	r4_1	=	0.000353	;	r4_2	=	0.000424	;	r4_3	=	0.000636	;	break;
			case	41	:	r1	=	0.000594	;	r2	=	0.000772	;	r3	=	0.001069	;	r4_1	=	0.000404	;	r4_2	=	0.000485	;	r4_3	=	0.000728	;	break;
			case	42	:	r1	=	0.000699	;	r2	=	0.000908	;	r3	=	0.001258	;	r4_1	=	0.000468	;	r4_2	=	0.000562	;	r4_3	=	0.000843	;	break;
			case	43	:	r1	=	0.000835	;	r2	=	0.001086	;	r3	=	0.001504	;	r4_1	=	0.000513	;	r4_2	=	0.000615	;	r4_3	=	0.000923	;	break;
			case	44	:	r1	=	0.001019	;	r2	=	0.001325	;	r3	=	0.001835	;	r4_1	=	0.000599	;	r4_2	=	0.000718	;	r4_3	=	0.001077	;	break;
			case	45	:	r1	=	0.001143	;	r2	=	0.001494	;	r3	=	0.002079	;	r4_1	=	0.000704	;	r4_2	=	0.000849	;	r4_3	=	0.001278	;	break;
			case	46	:	r1	=	0.001294	;	r2	=	0.001698	;	r3	=	0.002373	;	r4_1	=	0.00081	;	r4_2	=	0.000981	;	r4_3	=	0.001485	;	break;
			case	47	:	r1	=	0.001483	;	r2	=	0.001955	;	r3	=	0.002746	;	r4_1	=	0.000918	;	r4_2	=	0.001118	;	r4_3	=	0.001699	;	break;
			case	48	:	r1	=	0.00172	;	r2	=	0.002278	;	r3	=	0.003212	;	r4_1	=	0.001026	;	r4_2	=	0.001254	;	r4_3	=	0.001915	;	break;
			case	49	:	r1	=	0.002008	;	r2	=	0.002669	;	r3	=	0.003778	;	r4_1	=	0.001136	;	r4_2	=	0.001395	;	r4_3	=	0.002139	;	break;
			case	50	:	r1	=	0.002332	;	r2	=	0.003113	;	r3	=	0.004423	;	r4_1	=	0.001258	;	r4_2	=	0.00155	;	r4_3	=	0.002386	;	break;
			case	51	:	r1	=	0.002692	;	r2	=	0.003607	;	r3	=	0.005144	;	r4_1	=	0.001406	;	r4_2	=	0.001738	;	r4_3	=	0.002685	;	break;
			case	52	:	r1	=	0.00308	;	r2	=	0.004142	;	r3	=	0.005927	;	r4_1	=	0.001585	;	r4_2	=	0.001968	;	r4_3	=	0.003049	;	break;
			case	53	:	r1	=	0.003498	;	r2	=	0.00472	;	r3	=	0.006775	;	r4_1	=	0.001805	;	r4_2	=	0.002249	;	r4_3	=	0.003498	;	break;
			case	54	:	r1	=	0.003936	;	r2	=	0.00533	;	r3	=	0.007675	;	r4_1	=	0.00207	;	r4_2	=	0.002588	;	r4_3	=	0.004037	;	break;
			case	55	:	r1	=	0.004322	;	r2	=	0.005854	;	r3	=	0.008429	;	r4_1	=	0.002347	;	r4_2	=	0.002934	;	r4_3	=	0.004577	;	break;
			case	56	:	r1	=	0.00472	;	r2	=	0.006391	;	r3	=	0.009203	;	r4_1	=	0.002675	;	r4_2	=	0.003344	;	r4_3	=	0.005217	;	break;
			case	57	:	r1	=	0.005136	;	r2	=	0.006956	;	r3	=	0.010017	;	r4_1	=	0.003052	;	r4_2	=	0.003814	;	r4_3	=	0.00595	;	break;
			case	58	:	r1	=	0.005572	;	r2	=	0.007544	;	r3	=	0.010864	;	r4_1	=	0.003497	;	r4_2	=	0.00437	;	r4_3	=	0.006819	;	break;
			case	59	:	r1	=	0.006046	;	r2	=	0.008186	;	r3	=	0.011788	;	r4_1	=	0.004013	;	r4_2	=	0.005016	;	r4_3	=	0.007825	;	break;
			case	60	:	r1	=	0.006572	;	r2	=	0.0089	;	r3	=	0.012817	;	r4_1	=	0.004598	;	r4_2	=	0.005748	;	r4_3	=	0.008967	;	break;
			case	61	:	r1	=	0.007164	;	r2	=	0.009701	;	r3	=	0.01397	;	r4_1	=	0.005245	;	r4_2	=	0.006556	;	r4_3	=	0.010228	;	break;
			case	62	:	r1	=	0.007838	;	r2	=	0.010615	;	r3	=	0.015285	;	r4_1	=	0.005964	;	r4_2	=	0.007454	;	r4_3	=	0.011629	;	break;
			case	63	:	r1	=	0.00861	;	r2	=	0.01166	;	r3	=	0.01679	;	r4_1	=	0.006748	;	r4_2	=	0.008435	;	r4_3	=	0.013159	;	break;
			case	64	:	r1	=	0.009503	;	r2	=	0.012868	;	r3	=	0.018529	;	r4_1	=	0.007584	;	r4_2	=	0.009479	;	r4_3	=	0.014788	;	break;
			case	65	:	r1	=	0.010559	;	r2	=	0.014299	;	r3	=	0.020591	;	r4_1	=	0.00849	;	r4_2	=	0.010613	;	r4_3	=	0.016557	;	break;
			case	66	:	r1	=	0.011773	;	r2	=	0.015943	;	r3	=	0.022957	;	r4_1	=	0.009683	;	r4_2	=	0.012103	;	r4_3	=	0.01888	;	break;
			case	67	:	r1	=	0.013171	;	r2	=	0.017835	;	r3	=	0.025683	;	r4_1	=	0.011056	;	r4_2	=	0.013819	;	r4_3	=	0.021558	;	break;
			case	68	:	r1	=	0.014796	;	r2	=	0.020035	;	r3	=	0.028851	;	r4_1	=	0.012607	;	r4_2	=	0.015759	;	r4_3	=	0.024584	;	break;
			case	69	:	r1	=	0.01662	;	r2	=	0.022506	;	r3	=	0.032409	;	r4_1	=	0.014377	;	r4_2	=	0.017971	;	r4_3	=	0.028036	;	break;
			case	70	:	r1	=	0.019982	;	r2	=	0.027059	;	r3	=	0.038965	;	r4_1	=	0.016394	;	r4_2	=	0.020493	;	r4_3	=	0.031968	;	break;
			case	71	:	r1	=	0.023743	;	r2	=	0.032153	;	r3	=	0.0463	;	r4_1	=	0.018695	;	r4_2	=	0.023368	;	r4_3	=	0.036455	;	break;
			case	72	:	r1	=	0.02782	;	r2	=	0.037674	;	r3	=	0.054249	;	r4_1	=	0.021271	;	r4_2	=	0.026589	;	r4_3	=	0.041478	;	break;
			case	73	:	r1	=	0.032129	;	r2	=	0.043508	;	r3	=	0.062651	;	r4_1	=	0.024713	;	r4_2	=	0.03089	;	r4_3	=	0.04819	;	break;
			case	74	:	r1	=	0.036978	;	r2	=	0.050074	;	r3	=	0.072107	;	r4_1	=	0.028003	;	r4_2	=	0.035004	;	r4_3	=	0.054607	;	break;
			case	75	:	r1	=	0.04292	;	r2	=	0.058123	;	r3	=	0.083695	;	r4_1	=	0.031801	;	r4_2	=	0.039751	;	r4_3	=	0.062013	;	break;
			case	76	:	r1	=	0.049759	;	r2	=	0.067383	;	r3	=	0.097031	;	r4_1	=	0.036196	;	r4_2	=	0.045245	;	r4_3	=	0.070581	;	break;
			case	77	:	r1	=	0.058264	;	r2	=	0.078899	;	r3	=	0.113615	;	r4_1	=	0.041323	;	r4_2	=	0.051655	;	r4_3	=	0.080581	;	break;
			case	78	:	r1	=	0.068215	;	r2	=	0.092375	;	r3	=	0.13302	;	r4_1	=	0.047216	;	r4_2	=	0.059021	;	r4_3	=	0.092073	;	break;
			case	79	:	r1	=	0.07599	;	r2	=	0.102904	;	r3	=	0.148182	;	r4_1	=	0.054139	;	r4_2	=	0.067674	;	r4_3	=	0.105572	;	break;
			case	80	:	r1	=	0.084787	;	r2	=	0.114816	;	r3	=	0.165335	;	r4_1	=	0.062065	;	r4_2	=	0.077581	;	r4_3	=	0.121026	;	break;
			case	81	:	r1	=	0.094646	;	r2	=	0.128168	;	r3	=	0.184561	;	r4_1	=	0.071081	;	r4_2	=	0.088851	;	r4_3	=	0.138607	;	break;
			case	82	:	r1	=	0.105516	;	r2	=	0.142886	;	r3	=	0.205756	;	r4_1	=	0.081232	;	r4_2	=	0.10154	;	r4_3	=	0.158401	;	break;
			case	83	:	r1	=	0.117434	;	r2	=	0.159025	;	r3	=	0.228996	;	r4_1	=	0.092526	;	r4_2	=	0.115658	;	r4_3	=	0.180426	;	break;
			case	84	:	r1	=	0.130448	;	r2	=	0.176649	;	r3	=	0.254374	;	r4_1	=	0.105324	;	r4_2	=	0.131654	;	r4_3	=	0.205381	;	break;
			case	85	:	r1	=	0.144526	;	r2	=	0.195713	;	r3	=	0.281826	;	r4_1	=	0.119701	;	r4_2	=	0.149628	;	r4_3	=	0.233419	;	break;
			case	86	:	r1	=	0.159757	;	r2	=	0.216339	;	r3	=	0.311527	;	r4_1	=	0.135911	;	r4_2	=	0.169889	;	r4_3	=	0.265026	;	break;
			case	87	:	r1	=	0.176106	;	r2	=	0.238478	;	r3	=	0.343407	;	r4_1	=	0.153949	;	r4_2	=	0.192436	;	r4_3	=	0.300201	;	break;
			case	88	:	r1	=	0.193319	;	r2	=	0.261785	;	r3	=	0.376971	;	r4_1	=	0.173628	;	r4_2	=	0.217035	;	r4_3	=	0.338573	;	break;
			case	89	:	r1	=	0.2113	;	r2	=	0.286135	;	r3	=	0.412034	;	r4_1	=	0.19495	;	r4_2	=	0.243686	;	r4_3	=	0.380151	;	break;
			case	90	:	r1	=	0.229952	;	r2	=	0.311394	;	r3	=	0.448406	;	r4_1	=	0.217646	;	r4_2	=	0.272058	;	r4_3	=	0.42441	;	break;
			case	91	:	r1	=	0.249132	;	r2	=	0.337366	;	r3	=	0.485809	;	r4_1	=	0.241417	;	r4_2	=	0.301773	;	r4_3	=	0.470765	;	break;
			case	92	:	r1	=	0.268734	;	r2	=	0.363911	;	r3	=	0.524031	;	r4_1	=	0.266064	;	r4_2	=	0.33258	;	r4_3	=	0.518825	;	break;
			case	93	:	r1	=	0.288624	;	r2	=	0.390844	;	r3	=	0.562816	;	r4_1	=	0.290378	;	r4_2	=	0.362973	;	r4_3	=	0.566237	;	break;
			case	94	:	r1	=	0.308744	;	r2	=	0.418091	;	r3	=	0.602051	;	r4_1	=	0.314084	;	r4_2	=	0.392606	;	r4_3	=	0.612465	;	break;
			case	95	:	r1	=	0.329002	;	r2	=	0.445523	;	r3	=	0.641553	;	r4_1	=	0.338099	;	r4_2	=	0.422624	;	r4_3	=	0.659292	;	break;
			case	96	:	r1	=	0.349333	;	r2	=	0.473055	;	r3	=	0.681199	;	r4_1	=	0.362526	;	r4_2	=	0.453158	;	r4_3	=	0.706926	;	break;
			case	97	:	r1	=	0.370068	;	r2	=	0.501133	;	r3	=	0.721631	;	r4_1	=	0.386846	;	r4_2	=	0.483559	;	r4_3	=	0.754351	;	break;
			case	98	:	r1	=	0.391399	;	r2	=	0.53002	;	r3	=	0.763229	;	r4_1	=	0.411454	;	r4_2	=	0.514318	;	r4_3	=	0.802335	;	break;
			case	99	:	r1	=	0.413147	;	r2	=	0.559469	;	r3	=	0.805635	;	r4_1	=	0.436348	;	r4_2	=	0.545434	;	r4_3	=	0.850877	;	break;
			case	100	:	r1	=	0.43524	;	r2	=	0.589388	;	r3	=	0.848718	;	r4_1	=	0.461521	;	r4_2	=	0.576903	;	r4_3	=	0.899968	;	break;
			case	101	:	r1	=	0.457676	;	r2	=	0.61977	;	r3	=	0.89247	;	r4_1	=	0.486968	;	r4_2	=	0.60871	;	r4_3	=	0.949588	;	break;
			case	102	:	r1	=	0.480446	;	r2	=	0.650605	;	r3	=	0.936871	;	r4_1	=	0.512681	;	r4_2	=	0.640851	;	r4_3	=	0.999729	;	break;
			// At x = 103 the column read into r4_3 first reaches 1, and the other columns reach 1
			// at later rows: r3 at 104, r2 and r4_2 at 113.
			case	103	:	r1	=	0.503585	;	r2	=	0.681939	;	r3	=	0.981991	;	r4_1	=	0.538652	;	r4_2	=	0.673315	;	r4_3	=	1	;	break;
			// From x = 104 onward r3 is 1 in every row, so for s = 3 the first member of the pair
			// no longer changes with x.
			case	104	:	r1	=	0.527035	;	r2	=	0.713694	;	r3	=	1	;	r4_1	=	0.564869	;	r4_2	=	0.706086	;	r4_3	=	1	;	break;
			case	105	:	r1	=	0.550787	;	r2	=	0.745856	;	r3	=	1	;	r4_1	=	0.591322	;	r4_2	=	0.739153	;	r4_3	=	1	;	break;
			case	106	:	r1	=	0.575003	;	r2	=	0.77865	;	r3	=	1	;	r4_1	=	0.617994	;	r4_2	=	0.772493	;	r4_3	=	1	;	break;
			case	107	:	r1	=	0.599333	;	r2	=	0.811598	;	r3	=	1	;	r4_1	=	0.64487	;	r4_2	=	0.806089	;	r4_3	=	1	;	break;
			case	108	:	r1	=	0.623998	;	r2	=	0.844998	;	r3	=	1	;	r4_1	=	0.671933	;	r4_2	=	0.839916	;	r4_3	=	1	;	break;
			case	109	:	r1	=	0.648983	;	r2	=	0.878831	;	r3	=	1	;	r4_1	=	0.69916	;	r4_2	=	0.873949	;	r4_3	=	1	;	break;
			case	110	:	r1	=	0.674268	;	r2	=	0.913071	;	r3	=	1	;	r4_1	=	0.726526	;	r4_2	=	0.908156	;	r4_3	=	1	;	break;
			case	111	:	r1	=	0.699832	;	r2	=	0.947689	;	r3	=	1	;	r4_1	=	0.754007	;	r4_2	=	0.942509	;	r4_3	=	1	;	break;
			case	112	:	r1	=	0.725647	;	r2	=	0.982648	;	r3	=	1	;	r4_1	=	0.781567	;	r4_2	=	0.976959	;	r4_3	=	1	;	break;
			// From x = 113 onward r2, r3, r4_2 and r4_3 all store 1, so for s = 2 or s = 3 the
			// result is p + (1 - p), which is 1 up to floating-point rounding, whatever p is.
			case	113	:	r1	=	0.75168	;	r2	=	1	;	r3	=	1	;	r4_1	=	0.809177	;	r4_2	=	1	;	r4_3	=	1	;	break;
			case	114	:	r1	=	0.77789	;	r2	=	1	;	r3	=	1	;	r4_1	=	0.836796	;	r4_2	=	1	;	r4_3	=	1	;	break;
			case	115	:	r1	=	0.804236	;	r2	=	1	;	r3	=	1	;	r4_1	=	0.864382	;	r4_2	=	1	;	r4_3	=	1	;	break;
			case	116	:	r1	=	0.830659	;	r2	=	1	;	r3	=	1	;	r4_1	=	0.891887	;	r4_2	=	1	;	r4_3	=	1	;	break;
			case	117	:	r1	=	0.857104	;	r2	=	1	;	r3	=	1	;	r4_1	=	0.919256	;	r4_2	=	1	;	r4_3	=	1	;	break;
			case	118	:	r1	=	0.883494	;	r2	=	1	;	r3	=	1	;	r4_1	=	0.946435	;	r4_2	=	1	;	r4_3	=	1	;	break;
			case	119	:	r1	=	0.90975	;	r2	=	1	;	r3	=	1	;	r4_1	=	0.973357	;	r4_2	=	1	;	r4_3	=	1	;	break;
			case	120	:	r1	=	0.935776	;	r2	=	1	;	r3	=	1	;	r4_1	=	0.99995	;	r4_2	=	1	;	r4_3	=	1	;	break;
			// At x = 121 every column is 1, so every valid s gives p + (1 - p) here. x = 122 has
			// no case and falls back to the zeros set at declaration.
			case	121	:	r1	=	1	;	r2	=	1	;	r3	=	1	;	r4_1	=	1	;	r4_2	=	1	;	r4_3	=	1	;	break;
		}
		// Maps s to a column pair: 1 pairs r1 with r4_1, 2 pairs r2 with r4_2, 3 pairs r3 with
		// r4_3. This must run after the x switch, since it reads the values that switch just set.
		switch (s) {
			// For s = 1 the first and second members come from the first and fourth data columns
			// of the row.
			case	1	: r5 = r1;	r6 = r4_1;	break;
			case	2	: r5 = r2;	r6 = r4_2;	break;
			case	3	: r5 = r3;	r6 = r4_3;	break;
			// The empty default leaves r5 and r6 at 0, so s = 0, 4 or a negative s yields r = 0
			// for any finite p.
			default	: 
		}
		// Linear blend with weight p on r5: p = 1 returns r5 alone and p = 0 returns r6 alone. p
		// is not range-checked, so p = 1.2 gives 1.2 * r5 - 0.2 * r6, and a NaN p makes r NaN even
		// when both members are 0.
		r = p * r5 + (1 - p) * r6;
		// Passes the blend and the number 6 to Helper.ru and returns that call's result unchanged;
		// all six of this method's numbers go through this one call.
		return Helper.ru(r, 6);
	}

	/**
	 * Same scheme as VKB2012T_NR, but with its own 122-row table: x from 0 to 121 picks the row, s
	 * from 1 to 3 picks a column pair, and p weights the first member against the second before
	 * Helper.ru is called with 6. Example: x = 0, s = 2, p = 0.25 gives 0.25 * 0.004556 + 0.75 *
	 * 0.003807 = 0.00399425 before that call. Invalid x or s gives a blend of 0 for finite p.
	 */
	public static double VKB2012T_R ( int x, double p, int s) {
		// r holds p * r5 + (1 - p) * r6 before it is passed to Helper.ru.
		double r;
		// r1 to r3 are the first members of the pairs for s = 1 to 3, initialised to 0 for
		// unlisted x.
		double r1 = 0;
		double r2 = 0;
		double r3 = 0;
		// r4_1 to r4_3 are the second members of the pairs for s = 1 to 3, read from the same row.
		double r4_1 = 0;
		double r4_2 = 0;
		double r4_3 = 0;
		double r5 = 0;
		double r6 = 0;

		/*
		*
		* Age	Divider	1	2	3	4	5
		* 0	0	0.003504	0.004556	0.006308	0.003173	0.003807	0.005711
		* 1	0	0.000205	0.000267	0.000423	0.000205	0.000246	0.000387
		* 2	0	0.000166	0.000216	0.000343	0.000167	0.000201	0.000318
		* 3	0	0.000133	0.000173	0.000275	0.000134	0.000161	0.000255
		* 4	0	0.000108	0.00014	0.00022	0.000106	0.000127	0.000202
		* 5	0	0.000089	0.000115	0.000182	0.000086	0.000103	0.000163
		* 6	0	0.000075	0.000098	0.000155	0.000071	0.000085	0.000134
		* 7	0	0.000068	0.000089	0.000139	0.000061	0.000073	0.000115
		* 8	0	0.000063	0.000082	0.000131	0.000056	0.000067	0.000105
		* 9	0	0.000063	0.000082	0.000129	0.000054	0.000064	0.000101
		* 10	0	0.000065	0.000085	0.000135	0.000057	0.000068	0.000106
		* 11	0	0.000074	0.000096	0.000153	0.000062	0.000075	0.000118
		* 12	0	0.000091	0.000118	0.000186	0.000074	0.000089	0.000138
		* 13	0	0.000118	0.000154	0.000244	0.00009	0.000108	0.000172
		* 14	0	0.000163	0.000212	0.000335	0.000115	0.000138	0.000218
		* 15	0	0.000225	0.000293	0.000464	0.000145	0.000174	0.000272
		* 16	0	0.0003	0.00039	0.000618	0.000173	0.000207	0.000328
		* 17	0	0.000381	0.000495	0.000784	0.000201	0.000241	0.000381
		* 18	0	0.000453	0.000589	0.000933	0.000211	0.000254	0.000402
		* 19	0	0.000505	0.000657	0.00104	0.000216	0.000259	0.00041
		* 20	0	0.000533	0.000693	0.001096	0.000215	0.000258	0.000409
		* 21	0	0.000534	0.000694	0.0011	0.000211	0.000254	0.000401
		* 22	0	0.000522	0.000679	0.001075	0.000206	0.000247	0.00039
		* 23	0	0.000501	0.000652	0.001032	0.000201	0.000241	0.000379
		* 24	0	0.000478	0.000621	0.000981	0.000197	0.000237	0.000375
		* 25	0	0.000454	0.00059	0.000935	0.000198	0.000238	0.000377
		* 26	0	0.000439	0.000571	0.000905	0.000204	0.000245	0.000385
		* 27	0	0.000433	0.000563	0.000892	0.000211	0.000254	0.000399
		* 28	0	0.000438	0.00057	0.000905	0.000224	0.000269	0.000423
		* 29	0	0.000454	0.00059	0.000937	0.000238	0.000286	0.000453
		* 30	0	0.000478	0.000621	0.000988	0.000259	0.00031	0.00049
		* 31	0	0.000509	0.000662	0.001049	0.000284	0.000341	0.000537
		* 32	0	0.000543	0.000706	0.001119	0.000317	0.00038	0.000598
		* 33	0	0.00058	0.000754	0.001195	0.000356	0.000427	0.000674
		* 34	0	0.000621	0.000807	0.001277	0.000407	0.000488	0.000769
		* 35	0	0.000664	0.000863	0.001365	0.000467	0.00056	0.00088
		* 36	0	0.000734	0.000954	0.001467	0.000528	0.000633	0.001001
		* 37	0	0.000817	0.001062	0.001585	0.000595	0.000715	0.001126
		* 38	0	0.000918	0.001193	0.001731	0.000665	0.000798	0.00126
		* 39	0	0.001043	0.001356	0.001911	0.000739	0.000887	0.001399
		* 40	0	0.001194	0.001552	0.002149	0.000845	0.001015	0.001552
		* 41	0	0.001395	0.001814	0.002512	0.000965	0.001158	0.001736
		* 42	0	0.00168	0.002183	0.003023	0.001118	0.001342	0.002012
		* 43	0	0.002049	0.002663	0.003688	0.001221	0.001465	0.002198
		* 44	0	0.002545	0.003309	0.004581	0.001425	0.00171	0.002565
		* 45	0	0.002903	0.003793	0.005277	0.001674	0.002018	0.003042
		* 46	0	0.003326	0.004366	0.006102	0.001929	0.002337	0.003539
		* 47	0	0.003854	0.00508	0.007133	0.002193	0.002668	0.004059
		* 48	0	0.004508	0.00597	0.008416	0.002456	0.003001	0.004583
		* 49	0	0.005289	0.007031	0.009952	0.002736	0.003358	0.005149
		* 50	0	0.006172	0.008239	0.011704	0.003049	0.003757	0.005782
		* 51	0	0.007146	0.009575	0.013652	0.003431	0.004244	0.006555
		* 52	0	0.008191	0.011015	0.01576	0.003907	0.00485	0.007517
		* 53	0	0.009314	0.01257	0.018043	0.004497	0.005602	0.008712
		* 54	0	0.01049	0.014206	0.020457	0.005221	0.006526	0.010182
		* 55	0	0.011533	0.015618	0.02249	0.005995	0.007494	0.01169
		* 56	0	0.012607	0.017073	0.024584	0.006924	0.008655	0.013503
		* 57	0	0.013736	0.018603	0.026787	0.008009	0.010011	0.015617
		* 58	0	0.014921	0.020205	0.029097	0.0093	0.011625	0.018135
		* 59	0	0.016216	0.021959	0.03162	0.010817	0.013521	0.021093
		* 60	0	0.01764	0.023888	0.034398	0.012544	0.015679	0.02446
		* 61	0	0.019235	0.026048	0.037509	0.01447	0.018088	0.028215
		* 62	0	0.021031	0.02848	0.041011	0.016609	0.020761	0.032388
		* 63	0	0.023062	0.031229	0.04497	0.018936	0.02367	0.036925
		* 64	0	0.025345	0.034323	0.049425	0.021401	0.02675	0.041731
		* 65	0	0.028008	0.037928	0.054616	0.024028	0.030034	0.046853
		* 66	0	0.03098	0.041953	0.060411	0.027412	0.034265	0.053453
		* 67	0	0.034289	0.046433	0.066863	0.031219	0.039024	0.060878
		* 68	0	0.038017	0.051481	0.074133	0.035402	0.044254	0.069035
		* 69	0	0.042042	0.056931	0.081982	0.040019	0.050023	0.078036
		* 70	0	0.049632	0.067209	0.096781	0.045096	0.056371	0.087939
		* 71	0	0.057743	0.078194	0.1126	0.050647	0.063309	0.098762
		* 72	0	0.066077	0.089479	0.12885	0.056576	0.07072	0.110325
		* 73	0	0.074358	0.100693	0.144998	0.064312	0.08039	0.125408
		* 74	0	0.083183	0.112643	0.162206	0.071048	0.088811	0.138545
		* 75	0	0.093641	0.126805	0.182598	0.078416	0.09802	0.152911
		* 76	0	0.105038	0.14224	0.204824	0.086459	0.108074	0.168596
		* 77	0	0.118806	0.160883	0.231672	0.095357	0.119195	0.185944
		* 78	0	0.134201	0.18173	0.261691	0.10489	0.131111	0.204534
		* 79	0	0.143965	0.194954	0.280734	0.115446	0.144308	0.22512
		* 80	0	0.154546	0.20928	0.301363	0.126698	0.158373	0.247061
		* 81	0	0.165912	0.224671	0.323527	0.13863	0.173288	0.270329
		* 82	0	0.177808	0.240781	0.346726	0.151033	0.188791	0.294514
		* 83	0	0.19028	0.257671	0.371046	0.1637	0.204626	0.319216
		* 84	0	0.203303	0.275306	0.39644	0.177068	0.221335	0.345284
		* 85	0	0.216886	0.2937	0.422928	0.191172	0.238965	0.372785
		* 86	0	0.230982	0.312788	0.450414	0.20603	0.257539	0.40176
		* 87	0	0.245839	0.332906	0.479385	0.221646	0.277058	0.43221
		* 88	0	0.260808	0.353178	0.508576	0.237608	0.29701	0.463336
		* 89	0	0.276217	0.374044	0.538624	0.253861	0.317326	0.495028
		* 90	0	0.291656	0.394953	0.568731	0.270065	0.337581	0.526626
		* 91	0	0.30729	0.416121	0.599216	0.286424	0.35803	0.558527
		* 92	0	0.322891	0.437249	0.629639	0.302501	0.378126	0.589876
		* 93	0	0.338731	0.458699	0.660527	0.317789	0.397236	0.619689
		* 94	0	0.354342	0.479838	0.690967	0.331924	0.414905	0.647252
		* 95	0	0.370046	0.501105	0.721591	0.346931	0.433663	0.676514
		* 96	0	0.385948	0.522638	0.752597	0.358723	0.448404	0.699509
		* 97	0	0.401843	0.544163	0.783595	0.382789	0.478486	0.746438
		* 98	0	0.418763	0.567075	0.816589	0.407137	0.508923	0.793918
		* 99	0	0.435851	0.590215	0.84991	0.43177	0.539713	0.841952
		* 100	0	0.453517	0.614138	0.884359	0.45668	0.57085	0.890526
		* 101	0	0.471876	0.638999	0.920158	0.48186	0.602325	0.939626
		* 102	0	0.49104	0.66495	0.957528	0.507302	0.634129	0.98924
		* 103	0	0.510672	0.691535	0.99581	0.533002	0.666251	1
		* 104	0	0.5313	0.719469	1	0.558943	0.698679	1
		* 105	0	0.553045	0.748916	1	0.585119	0.731399	1
		* 106	0	0.573349	0.77641	1	0.611512	0.764389	1
		* 107	0	0.597608	0.809261	1	0.638106	0.797633	1
		* 108	0	0.622202	0.842565	1	0.664884	0.831105	1
		* 109	0	0.647116	0.876303	1	0.691825	0.864781	1
		* 110	0	0.672328	0.910444	1	0.718903	0.898629	1
		* 111	0	0.697818	0.944961	1	0.746096	0.932621	1
		* 112	0	0.723559	0.979819	1	0.773369	0.96671	1
		* 113	0	0.749516	1	1	0.800688	1	1
		* 114	0	0.775652	1	1	0.828017	1	1
		* 115	0	0.801922	1	1	0.855313	1	1
		* 116	0	0.828269	1	1	0.88253	1	1
		* 117	0	0.854636	1	1	0.909613	1	1
		* 118	0	0.880951	1	1	0.936506	1	1
		* 119	0	0.907132	1	1	0.963146	1	1
		* 120	0	0.933083	1	1	0.98946	1	1
		* 121	0	1	1	1	1	1	1
		*/
		switch (x) {
			// Each case fills all six columns of one row. The numbers differ from those in
			// VKB2012T_NR: at x = 0 the first column here is 0.003504 against 0.003514 there, so
			// the two methods are not interchangeable.
			case	0	:	r1	=	0.003504	;	r2	=	0.004556	;	r3	=	0.006308	;	r4_1	=	0.003173	;	r4_2	=	0.003807	;	r4_3	=	0.005711	;	break;
			case	1	:	r1	=	0.000205	;	r2	=	0.000267	;	r3	=	0.000423	;	r4_1	=	0.000205	;	r4_2	=	0.000246	;	r4_3	=	0.000387	;	break;
			case	2	:	r1	=	0.000166	;	r2	=	0.000216	;	r3	=	0.000343	;	r4_1	=	0.000167	;	r4_2	=	0.000201	;	r4_3	=	0.000318	;	break;
			case	3	:	r1	=	0.000133	;	r2	=	0.000173	;	r3	=	0.000275	;	r4_1	=	0.000134	;	r4_2	=	0.000161	;	r4_3	=	0.000255	;	break;
			case	4	:	r1	=	0.000108	;	r2	=	0.00014	;	r3	=	0.00022	;	r4_1	=	0.000106	;	r4_2	=	0.000127	;	r4_3	=	0.000202	;	break;
			case	5	:	r1	=	0.000089	;	r2	=	0.000115	;	r3	=	0.000182	;	r4_1	=	0.000086	;	r4_2	=	0.000103	;	r4_3	=	0.000163	;	break;
			case	6	:	r1	=	0.000075	;	r2	=	0.000098	;	r3	=	0.000155	;	r4_1	=	0.000071	;	r4_2	=	0.000085	;	r4_3	=	0.000134	;	break;
			case	7	:	r1	=	0.000068	;	r2	=	0.000089	;	r3	=	0.000139	;	r4_1	=	0.000061	;	r4_2	=	0.000073	;	r4_3	=	0.000115	;	break;
			case	8	:	r1	=	0.000063	;	r2	=	0.000082	;	r3	=	0.000131	;	r4_1	=	0.000056	;	r4_2	=	0.000067	;	r4_3	=	0.000105	;	break;
			case	9	:	r1	=	0.000063	;	r2	=	0.000082	;	r3	=	0.000129	;	r4_1	=	0.000054	;	r4_2	=	0.000064	;	r4_3	=	0.000101	;	break;
			case	10	:	r1	=	0.000065	;	r2	=	0.000085	;	r3	=	0.000135	;	r4_1	=	0.000057	;	r4_2	=	0.000068	;	r4_3	=	0.000106	;	break;
			case	11	:	r1	=	0.000074	;	r2	=	0.000096	;	r3	=	0.000153	;	r4_1	=	0.000062	;	r4_2	=	0.000075	;	r4_3	=	0.000118	;	break;
			case	12	:	r1	=	0.000091	;	r2	=	0.000118	;	r3	=	0.000186	;	r4_1	=	0.000074	;	r4_2	=	0.000089	;	r4_3	=	0.000138	;	break;
			case	13	:	r1	=	0.000118	;	r2	=	0.000154	;	r3	=	0.000244	;	r4_1	=	0.00009	;	r4_2	=	0.000108	;	r4_3	=	0.000172	;	break;
			case	14	:	r1	=	0.000163	;	r2	=	0.000212	;	r3	=	0.000335	;	r4_1	=	0.000115	;	r4_2	=	0.000138	;	r4_3	=	0.000218	;	break;
			case	15	:	r1	=	0.000225	;	r2	=	0.000293	;	r3	=	0.000464	;	r4_1	=	0.000145	;	r4_2	=	0.000174	;	r4_3	=	0.000272	;	break;
			case	16	:	r1	=	0.0003	;	r2	=	0.00039	;	r3	=	0.000618	;	r4_1	=	0.000173	;	r4_2	=	0.000207	;	r4_3	=	0.000328	;	break;
			case	17	:	r1	=	0.000381	;	r2	=	0.000495	;	r3	=	0.000784	;	r4_1	=	0.000201	;	r4_2	=	0.000241	;	r4_3	=	0.000381	;	break;
			case	18	:	r1	=	0.000453	;	r2	=	0.000589	;	r3	=	0.000933	;	r4_1	=	0.000211	;	r4_2	=	0.000254	;	r4_3	=	0.000402	;	break;
			case	19	:	r1	=	0.000505	;	r2	=	0.000657	;	r3	=	0.00104	;	r4_1	=	0.000216	;	r4_2	=	0.000259	;	r4_3	=	0.00041	;	break;
			case	20	:	r1	=	0.000533	;	r2	=	0.000693	;	r3	=	0.001096	;	r4_1	=	0.000215	;	r4_2	=	0.000258	;	r4_3	=	0.000409	;	break;
			case	21	:	r1	=	0.000534	;	r2	=	0.000694	;	r3	=	0.0011	;	r4_1	=	0.000211	;	r4_2	=	0.000254	;	r4_3	=	0.000401	;	break;
			case	22	:	r1	=	0.000522	;	r2	=	0.000679	;	r3	=	0.001075	;	r4_1	=	0.000206	;	r4_2	=	0.000247	;	r4_3	=	0.00039	;	break;
			case	23	:	r1	=	0.000501	;	r2	=	0.000652	;	r3	=	0.001032	;	r4_1	=	0.000201	;	r4_2	=	0.000241	;	r4_3	=	0.000379	;	break;
			case	24	:	r1	=	0.000478	;	r2	=	0.000621	;	r3	=	0.000981	;	r4_1	=	0.000197	;	r4_2	=	0.000237	;	r4_3	=	0.000375	;	break;
			case	25	:	r1	=	0.000454	;	r2	=	0.00059	;	r3	=	0.000935	;	r4_1	=	0.000198	;	r4_2	=	0.000238	;	r4_3	=	0.000377	;	break;
			case	26	:	r1	=	0.000439	;	r2	=	0.000571	;	r3	=	0.000905	;	r4_1	=	0.000204	;	r4_2	=	0.000245	;	r4_3	=	0.000385	;	break;
			case	27	:	r1	=	0.000433	;	r2	=	0.000563	;	r3	=	0.000892	;	r4_1	=	0.000211	;	r4_2	=	0.000254	;	r4_3	=	0.000399	;	break;
			case	28	:	r1	=	0.000438	;	r2	=	0.00057	;	r3	=	0.000905	;	r4_1	=	0.000224	;	r4_2	=	0.000269	;	r4_3	=	0.000423	;	break;
			case	29	:	r1	=	0.000454	;	r2	=	0.00059	;	r3	=	0.000937	;	r4_1	=	0.000238	;	r4_2	=	0.000286	;	r4_3	=	0.000453	;	break;
			case	30	:	r1	=	0.000478	;	r2	=	0.000621	;	r3	=	0.000988	;	r4_1	=	0.000259	;	r4_2	=	0.00031	;	r4_3	=	0.00049	;	break;
			case	31	:	r1	=	0.000509	;	r2	=	0.000662	;	r3	=	0.001049	;	r4_1	=	0.000284	;	r4_2	=	0.000341	;	r4_3	=	0.000537	;	break;
			case	32	:	r1	=	0.000543	;	r2	=	0.000706	;	r3	=	0.001119	;	r4_1	=	0.000317	;	r4_2	=	0.00038	;	r4_3	=	0.000598	;	break;
			case	33	:	r1	=	0.00058	;	r2	=	0.000754	;	r3	=	0.001195	;	r4_1	=	0.000356	;	r4_2	=	0.000427	;	r4_3	=	0.000674	;	break;
			case	34	:	r1	=	0.000621	;	r2	=	0.000807	;	r3	=	0.001277	;	r4_1	=	0.000407	;	r4_2	=	0.000488	;	r4_3	=	0.000769	;	break;
			case	35	:	r1	=	0.000664	;	r2	=	0.000863	;	r3	=	0.001365	;	r4_1	=	0.000467	;	r4_2	=	0.00056	;	r4_3	=	0.00088	;	break;
			case	36	:	r1	=	0.000734	;	r2	=	0.000954	;	r3	=	0.001467	;	r4_1	=	0.000528	;	r4_2	=	0.000633	;	r4_3	=	0.001001	;	break;
			case	37	:	r1	=	0.000817	;	r2	=	0.001062	;	r3	=	0.001585	;	r4_1	=	0.000595	;	r4_2	=	0.000715	;	r4_3	=	0.001126	;	break;
			case	38	:	r1	=	0.000918	;	r2	=	0.001193	;	r3	=	0.001731	;	r4_1	=	0.000665	;	r4_2	=	0.000798	;	r4_3	=	0.00126	;	break;
			case	39	:	r1	=	0.001043	;	r2	=	0.001356	;	r3	=	0.001911	;	r4_1	=	0.000739	;	r4_2	=	0.000887	;	r4_3	=	0.001399	;	break;
			case	40	:	r1	=	0.001194	;	r2	=	0.001552	;	r3	=	0.002149	;	r4_1	=	0.000845	;	r4_2	=	0.001015	;	r4_3	=	0.001552	;	break;
			case	41	:	r1	=	0.001395	;	r2	=	0.001814	;	r3	=	0.002512	;	r4_1	=	0.000965	;	r4_2	=	0.001158	;	r4_3	=	0.001736	;	break;
			case	42	:	r1	=	0.00168	;	r2	=	0.002183	;	r3	=	0.003023	;	r4_1	=	0.001118	;	r4_2	=	0.001342	;	r4_3	=	0.002012	;	break;
			case	43	:	r1	=	0.002049	;	r2	=	0.002663	;	r3	=	0.003688	;	r4_1	=	0.001221	;	r4_2	=	0.001465	;	r4_3	=	0.002198	;	break;
			case	44	:	r1	=	0.002545	;	r2	=	0.003309	;	r3	=	0.004581	;	r4_1	=	0.001425	;	r4_2	=	0.00171	;	r4_3	=	0.002565	;	break;
			case	45	:	r1	=	0.002903	;	r2	=	0.003793	;	r3	=	0.005277	;	r4_1	=	0.001674	;	r4_2	=	0.002018	;	r4_3	=	0.003042	;	break;
			case	46	:	r1	=	0.003326	;	r2	=	0.004366	;	r3	=	0.006102	;	r4_1	=	0.001929	;	r4_2	=	0.002337	;	r4_3	=	0.003539	;	break;
			case	47	:	r1	=	0.003854	;	r2	=	0.00508	;	r3	=	0.007133	;	r4_1	=	0.002193	;	r4_2	=	0.002668	;	r4_3	=	0.004059	;	break;
			case	48	:	r1	=	0.004508	;	r2	=	0.00597	;	r3	=	0.008416	;	r4_1	=	0.002456	;	r4_2	=	0.003001	;	r4_3	=	0.004583	;	break;
			case	49	:	r1	=	0.005289	;	r2	=	0.007031	;	r3	=	0.009952	;	r4_1	=	0.002736	;	r4_2	=	0.003358	;	r4_3	=	0.005149	;	break;
			case	50	:	r1	=	0.006172	;	r2	=	0.008239	;	r3	=	0.011704	;	r4_1	=	0.003049	;	r4_2	=	0.003757	;	r4_3	=	0.005782	;	break;
			case	51	:	r1	=	0.007146	;	r2	=	0.009575	;	r3	=	0.013652	;	r4_1	=	0.003431	;	r4_2	=	0.004244	;	r4_3	=	0.006555	;	break;
			case	52	:	r1	=	0.008191	;	r2	=	0.011015	;	r3	=	0.01576	;	r4_1	=	0.003907	;	r4_2	=	0.00485	;	r4_3	=	0.007517	;	break;
			case	53	:	r1	=	0.009314	;	r2	=	0.01257	;	r3	=	0.018043	;	r4_1	=	0.004497	;	r4_2	=	0.005602	;	r4_3	=	0.008712	;	break;
			case	54	:	r1	=	0.01049	;	r2	=	0.014206	;	r3	=	0.020457	;	r4_1	=	0.005221	;	r4_2	=	0.006526	;	r4_3	=	0.010182	;	break;
			case	55	:	r1	=	0.011533	;	r2	=	0.015618	;	r3	=	0.02249	;	r4_1	=	0.005995	;	r4_2	=	0.007494	;	r4_3	=	0.01169	;	break;
			case	56	:	r1	=	0.012607	;	r2	=	0.017073	;	r3	=	0.024584	;	r4_1	=	0.006924	;	r4_2	=	0.008655	;	r4_3	=	0.013503	;	break;
			case	57	:	r1	=	0.013736	;	r2	=	0.018603	;	r3	=	0.026787	;	r4_1	=	0.008009	;	r4_2	=	0.010011	;	r4_3	=	0.015617	;	break;
			case	58	:	r1	=	0.014921	;	r2	=	0.020205	;	r3	=	0.029097	;	r4_1	=	0.0093	;	r4_2	=	0.011625	;	r4_3	=	0.018135	;	break;
			case	59	:	r1	=	0.016216	;	r2	=	0.021959	;	r3	=	0.03162	;	r4_1	=	0.010817	;	r4_2	=	0.013521	;	r4_3	=	0.021093	;	break;
			case	60	:	r1	=	0.01764	;	r2	=	0.023888	;	r3	=	0.034398	;	r4_1	=	0.012544	;	r4_2	=	0.015679	;	r4_3	=	0.02446	;	break;
			case	61	:	r1	=	0.019235	;	r2	=	0.026048	;	r3	=	0.037509	;	r4_1	=	0.01447	;	r4_2	=	0.018088	;	r4_3	=	0.028215	;	break;
			case	62	:	r1	=	0.021031	;	r2	=	0.02848	;	r3	=	0.041011	;	r4_1	=	0.016609	;	r4_2	=	0.020761	;	r4_3	=	0.032388	;	break;
			case	63	:	r1	=	0.023062	;	r2	=	0.031229	;	r3	=	0.04497	;	r4_1	=	0.018936	;	r4_2	=	0.02367	;	r4_3	=	0.036925	;	break;
			case	64	:	r1	=	0.025345	;	r2	=	0.034323	;	r3	=	0.049425	;	r4_1	=	0.021401	;	r4_2	=	0.02675	;	r4_3	=	0.041731	;	break;
			case	65	:	r1	=	0.028008	;	r2	=	0.037928	;	r3	=	0.054616	;	r4_1	=	0.024028	;	r4_2	=	0.030034	;	r4_3	=	0.046853	;	break;
			case	66	:	r1	=	0.03098	;	r2	=	0.041953	;	r3	=	0.060411	;	r4_1	=	0.027412	;	r4_2	=	0.034265	;	r4_3	=	0.053453	;	break;
			case	67	:	r1	=	0.034289	;	r2	=	0.046433	;	r3	=	0.066863	;	r4_1	=	0.031219	;	r4_2	=	0.039024	;	r4_3	=	0.060878	;	break;
			case	68	:	r1	=	0.038017	;	r2	=	0.051481	;	r3	=	0.074133	;	r4_1	=	0.035402	;	r4_2	=	0.044254	;	r4_3	=	0.069035	;	break;
			case	69	:	r1	=	0.042042	;	r2	=	0.056931	;	r3	=	0.081982	;	r4_1	=	0.040019	;	r4_2	=	0.050023	;	r4_3	=	0.078036	;	break;
			case	70	:	r1	=	0.049632	;	r2	=	0.067209	;	r3	=	0.096781	;	r4_1	=	0.045096	;	r4_2	=	0.056371	;	r4_3	=	0.087939	;	break;
			case	71	:	r1	=	0.057743	;	r2	=	0.078194	;	r3	=	0.1126	;	r4_1	=	0.050647	;	r4_2	=	0.063309	;	r4_3	=	0.098762	;	break;
			case	72	:	r1	=	0.066077	;	r2	=	0.089479	;	r3	=	0.12885	;	r4_1	=	0.056576	;	r4_2	=	0.07072	;	r4_3	=	0.110325	;	break;
			case	73	:	r1	=	0.074358	;	r2	=	0.100693	;	r3	=	0.144998	;	r4_1	=	0.064312	;	r4_2	=	0.08039	;	r4_3	=	0.125408	;	break;
			case	74	:	r1	=	0.083183	;	r2	=	0.112643	;	r3	=	0.162206	;	r4_1	=	0.071048	;	r4_2	=	0.088811	;	r4_3	=	0.138545	;	break;
			case	75	:	r1	=	0.093641	;	r2	=	0.126805	;	r3	=	0.182598	;	r4_1	=	0.078416	;	r4_2	=	0.09802	;	r4_3	=	0.152911	;	break;
			case	76	:	r1	=	0.105038	;	r2	=	0.14224	;	r3	=	0.204824	;	r4_1	=	0.086459	;	r4_2	=	0.108074	;	r4_3	=	0.168596	;	break;
			case	77	:	r1	=	0.118806	;	r2	=	0.160883	;	r3	=	0.231672	;	r4_1	=	0.095357	;	r4_2	=	0.119195	;	r4_3	=	0.185944	;	break;
			case	78	:	r1	=	0.134201	;	r2	=	0.18173	;	r3	=	0.261691	;	r4_1	=	0.10489	;	r4_2	=	0.131111	;	r4_3	=	0.204534	;	break;
			case	79	:	r1	=	0.143965	;	r2	=	0.194954	;	r3	=	0.280734	;	r4_1	=	0.115446	;	r4_2	=	0.144308	;	r4_3	=	0.22512	;	break;
			case	80	:	r1	=	0.154546	;	r2	=	0.20928	;	r3	=	0.301363	;	r4_1	=	0.126698	;	r4_2	=	0.158373	;	r4_3	=	0.247061	;	break;
			case	81	:	r1	=	0.165912	;	r2	=	0.224671	;	r3	=	0.323527	;	r4_1	=	0.13863	;	r4_2	=	0.173288	;	r4_3	=	0.270329	;	break;
			case	82	:	r1	=	0.177808	;	r2	=	0.240781	;	r3	=	0.346726	;	r4_1	=	0.151033	;	r4_2	=	0.188791	;	r4_3	=	0.294514	;	break;
			case	83	:	r1	=	0.19028	;	r2	=	0.257671	;	r3	=	0.371046	;	r4_1	=	0.1637	;	r4_2	=	0.204626	;	r4_3	=	0.319216	;	break;
			case	84	:	r1	=	0.203303	;	r2	=	0.275306	;	r3	=	0.39644	;	r4_1	=	0.177068	;	r4_2	=	0.221335	;	r4_3	=	0.345284	;	break;
			case	85	:	r1	=	0.216886	;	r2	=	0.2937	;	r3	=	0.422928	;	r4_1	=	0.191172	;	r4_2	=	0.238965	;	r4_3	=	0.372785	;	break;
			case	86	:	r1	=	0.230982	;	r2	=	0.312788	;	r3	=	0.450414	;	r4_1	=	0.20603	;	r4_2	=	0.257539	;	r4_3	=	0.40176	;	break;
			case	87	:	r1	=	0.245839	;	r2	=	0.332906	;	r3	=	0.479385	;	r4_1	=	0.221646	;	r4_2	=	0.277058	;	r4_3	=	0.43221	;	break;
			case	88	:	r1	=	0.260808	;	r2	=	0.353178	;	r3	=	0.508576	;	r4_1	=	0.237608	;	r4_2	=	0.29701	;	r4_3	=	0.463336	;	break;
			case	89	:	r1	=	0.276217	;	r2	=	0.374044	;	r3	=	0.538624	;	r4_1	=	0.253861	;	r4_2	=	0.317326	;	r4_3	=	0.495028	;	break;
			case	90	:	r1	=	0.291656	;	r2	=	0.394953	;	r3	=	0.568731	;	r4_1	=	0.270065	;	r4_2	=	0.337581	;	r4_3	=	0.526626	;	break;
			case	91	:	r1	=	0.30729	;	r2	=	0.416121	;	r3	=	0.599216	;	r4_1	=	0.286424	;	r4_2	=	0.35803	;	r4_3	=	0.558527	;	break;
			case	92	:	r1	=	0.322891	;	r2	=	0.437249	;	r3	=	0.629639	;	r4_1	=	0.302501	;	r4_2	=	0.378126	;	r4_3	=	0.589876	;	break;
			case	93	:	r1	=	0.338731	;	r2	=	0.458699	;	r3	=	0.660527	;	r4_1	=	0.317789	;	r4_2	=	0.397236	;	r4_3	=	0.619689	;	break;
			case	94	:	r1	=	0.354342	;	r2	=	0.479838	;	r3	=	0.690967	;	r4_1	=	0.331924	;	r4_2	=	0.414905	;	r4_3	=	0.647252	;	break;
			case	95	:	r1	=	0.370046	;	r2	=	0.501105	;	r3	=	0.721591	;	r4_1	=	0.346931	;	r4_2	=	0.433663	;	r4_3	=	0.676514	;	break;
			case	96	:	r1	=	0.385948	;	r2	=	0.522638	;	r3	=	0.752597	;	r4_1	=	0.358723	;	r4_2	=	0.448404	;	r4_3	=	0.699509	;	break;
			case	97	:	r1	=	0.401843	;	r2	=	0.544163	;	r3	=	0.783595	;	r4_1	=	0.382789	;	r4_2	=	0.478486	;	r4_3	=	0.746438	;	break;
			case	98	:	r1	=	0.418763	;	r2	=	0.567075	;	r3	=	0.816589	;	r4_1	=	0.407137	;	r4_2	=	0.508923	;	r4_3	=	0.793918	;	break;
			case	99	:	r1	=	0.435851	;	r2	=	0.590215	;	r3	=	0.84991	;	r4_1	=	0.43177	;	r4_2	=	0.539713	;	r4_3	=	0.841952	;	break;
			case	100	:	r1	=	0.453517	;	r2	=	0.614138	;	r3	=	0.884359	;	r4_1	=	0.45668	;	r4_2	=	0.57085	;	r4_3	=	0.890526	;	break;
			case	101	:	r1	=	0.471876	;	r2	=	0.638999	;	r3	=	0.920158	;	r4_1	=	0.48186	;	r4_2	=	0.602325	;	r4_3	=	0.939626	;	break;
			case	102	:	r1	=	0.49104	;	r2	=	0.66495	;	r3	=	0.957528	;	r4_1	=	0.507302	;	r4_2	=	0.634129	;	r4_3	=	0.98924	;	break;
			// At x = 103 the column read into r4_3 reaches 1 here too, and r3 reaches 1 from x =
			// 104 on.
			case	103	:	r1	=	0.510672	;	r2	=	0.691535	;	r3	=	0.99581	;	r4_1	=	0.533002	;	r4_2	=	0.666251	;	r4_3	=	1	;	break;
			case	104	:	r1	=	0.5313	;	r2	=	0.719469	;	r3	=	1	;	r4_1	=	0.558943	;	r4_2	=	0.698679	;	r4_3	=	1	;	break;
			case	105	:	r1	=	0.553045	;	r2	=	0.748916	;	r3	=	1	;	r4_1	=	0.585119	;	r4_2	=	0.731399	;	r4_3	=	1	;	break;
			case	106	:	r1	=	0.573349	;	r2	=	0.77641	;	r3	=	1	;	r4_1	=	0.611512	;	r4_2	=	0.764389	;	r4_3	=	1	;	break;
			case	107	:	r1	=	0.597608	;	r2	=	0.809261	;	r3	=	1	;	r4_1	=	0.638106	;	r4_2	=	0.797633	;	r4_3	=	1	;	break;
			case	108	:	r1	=	0.622202	;	r2	=	0.842565	;	r3	=	1	;	r4_1	=	0.664884	;	r4_2	=	0.831105	;	r4_3	=	1	;	break;
			case	109	:	r1	=	0.647116	;	r2	=	0.876303	;	r3	=	1	;	r4_1	=	0.691825	;	r4_2	=	0.864781	;	r4_3	=	1	;	break;
			case	110	:	r1	=	0.672328	;	r2	=	0.910444	;	r3	=	1	;	r4_1	=	0.718903	;	r4_2	=	0.898629	;	r4_3	=	1	;	break;
			case	111	:	r1	=	0.697818	;	r2	=	0.944961	;	r3	=	1	;	r4_1	=	0.746096	;	r4_2	=	0.932621	;	r4_3	=	1	;	break;
			case	112	:	r1	=	0.723559	;	r2	=	0.979819	;	r3	=	1	;	r4_1	=	0.773369	;	r4_2	=	0.96671	;	r4_3	=	1	;	break;
			// From x = 113 onward r2, r3, r4_2 and r4_3 all store 1, so s = 2 or 3 gives p + (1 -
			// p) from here.
			case	113	:	r1	=	0.749516	;	r2	=	1	;	r3	=	1	;	r4_1	=	0.800688	;	r4_2	=	1	;	r4_3	=	1	;	break;
			case	114	:	r1	=	0.775652	;	r2	=	1	;	r3	=	1	;	r4_1	=	0.828017	;	r4_2	=	1	;	r4_3	=	1	;	break;
			case	115	:	r1	=	0.801922	;	r2	=	1	;	r3	=	1	;	r4_1	=	0.855313	;	r4_2	=	1	;	r4_3	=	1	;	break;
			case	116	:	r1	=	0.828269	;	r2	=	1	;	r3	=	1	;	r4_1	=	0.88253	;	r4_2	=	1	;	r4_3	=	1	;	break;
			case	117	:	r1	=	0.854636	;	r2	=	1	;	r3	=	1	;	r4_1	=	0.909613	;	r4_2	=	1	;	r4_3	=	1	;	break;
			case	118	:	r1	=	0.880951	;	r2	=	1	;	r3	=	1	;	r4_1	=	0.936506	;	r4_2	=	1	;	r4_3	=	1	;	break;
			case	119	:	r1	=	0.907132	;	r2	=	1	;	r3	=	1	;	r4_1	=	0.963146	;	r4_2	=	1	;	r4_3	=	1	;	break;
			case	120	:	r1	=	0.933083	;	r2	=	1	;	r3	=	1	;	r4_1	=	0.98946	;	r4_2	=	1	;	r4_3	=	1	;	break;
			// Last row: every column is 1, so the blend for any valid s is p + (1 - p); x = 122
			// and above match no case and yield 0 for finite p.
			case	121	:	r1	=	1	;	r2	=	1	;	r3	=	1	;	r4_1	=	1	;	r4_2	=	1	;	r4_3	=	1	;	break;
		}
		// Picks the column pair for s after the row has been loaded; only s = 1, 2 and 3 set r5
		// and r6.
		switch (s) {
			case	1	: r5 = r1;	r6 = r4_1;	break;
			case	2	: r5 = r2;	r6 = r4_2;	break;
			case	3	: r5 = r3;	r6 = r4_3;	break;
			// An unmatched s leaves r5 and r6 at 0, so the weighted sum below is 0 for any finite
			// p.
			default	: 
		}
		// Weighted sum with p on the first member; p is used as given, so values outside 0 to 1
		// extrapolate beyond the pair rather than landing between its members.
		r = p * r5 + (1 - p) * r6;
		// Returns whatever Helper.ru gives for the blend with 6; this method does nothing more
		// with the value after that call.
		return Helper.ru(r, 6);
	}

}
