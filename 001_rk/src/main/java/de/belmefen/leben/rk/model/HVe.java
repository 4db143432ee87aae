/*
 * Public serializable record of flags, chars, shorts, longs, doubles, arrays and Strings. The
 * constructor allocates only four small arrays and leaves every other field at its Java default.
 */
package de.belmefen.leben.rk.model;

import de.belmefen.leben.rk.model.type.TarifBUZ;

import java.io.Serializable;

public class HVe implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * tarifbz is never created here and stays null until a caller assigns it, unlike the nested
	 * objects that HVa builds in its constructor.
	 */
	public TarifBUZ tarifbz;
	
	public boolean aufstockkz;
	public boolean beirueckkz;
	public boolean bestofkz;
	public boolean buzkz;
	public boolean dynkz;
	public boolean raucherkz;
	public boolean rauchermpkz;
	public boolean rzvkz;
	public boolean uzvkz;
	public boolean vknameindkz;
	public boolean vnvpkz;
	public boolean wekz;
	public boolean wazkz;
	public boolean wertsicherungkz;
	public boolean wizart;
	public boolean wizkz;
	public boolean zuz1kz;
	
	public char dynart;
	public char ge;
	public char gemp;
	public char gwart;
	public char gwbzart;
	public char gwrzart;
	public char gwrzmpart;
	public char rgwart;
	public char rbasisart;
	public char TarifRZ;
	public char todrbezart;
	public char verwandtart;
	public char zw;
	public char zwrt;
	public char zwrtbz;	
	
	public short bj;
	public short bm;
	public short ej;
	public short em;
	public short endx;
	public short endxbz;
	public short endxmp;
	public short g;
	public short gj;
	public short gjmp;
	public short gm;
	public short gmmp;
	public short gt;
	public short gtmp;
	public short jdyn;
	public short kmbz;
	public short nbz;
	public short nges;
	public short nmges;
	public short nk;	
	public short nkrz;
	public short nl;
	public short nlbz;
	public short nrz;
	public short ns;
	public short ndyn;
	public short nf;
	public short prbzmax;
	public short prdyn;	
	public short prrz;
	public short prrzmp;
	public short pruz;
	public short pruzmp;
	public short pruzmax;
	public short prwaz;
	public short prwiz;
	public short tbz;
	public short tges;
	public short tmges;
	public short vknameindid;
	public short x;
	public short xmp;
	public short zubz;
	public short zuuz;
	public short zuuzmp;
	
	/**
	 * These longs hold whole numbers. Mixing them with the double fields promotes them to double,
	 * and values above 2^53 (9,007,199,254,740,992) then lose precision.
	 */
	public long berufschl;
	public long vsrz;
	public long vsrzmp;
	public long vsuz;
	public long vsuzmp;	

	public double able;
	public double ablegar;	
	public double bzbrbon;
	public double bzbrges;
	public double bzbrmax;
	public double delta;
	public double ebz;	
	public double garniv;
	public double grg;
	public double kaen;
	public double netbeen;
	public double prbz;	
	public double rzw;	
	public double todsch;
	public double todschmp;
	public double vs;	
	public double wezins;
	public double zuzahl1;

	/**
	 * PFLGRAD, FONDSID and PRANLFONDS each get 5 slots, so indexes run 0 to 4, and nak gets 3.
	 * Neither 5 nor 3 equals any Laengen constant.
	 */
	public double[] PFLGRAD;
	
	public int[] FONDSID;
	public int pflPaket;
	
	public short[] nak;
	public short[] PRANLFONDS;
	
	public String brm;	
	public String BUZKlasse;
	public String EUZKlasse;
	public String RZKlasse;
	public String RZMPKlasse;
	public String Tarif;
	public String TSRAB;
	
	public boolean pflAnfHilfe;
	
	public HVe () {
		
		nak = new short[3];
		
		FONDSID = new int[5];
		
		PFLGRAD = new double[5];
		PRANLFONDS = new short[5];

	}
	
}
