/*
 * Stores only public short fields and has no logic; callers fill and read them directly and share
 * the instance as state. No constructor sets anything, so every field starts at 0, and a reader
 * cannot tell an unset field from one explicitly set to 0.
 */
package de.belmefen.leben.rk.model;

import java.io.Serializable;

public class DTa implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * A short holds -32768 to 32767. Assigning a larger int needs an explicit cast and then wraps
	 * silently: (short) 40000 gives -25536, because 40000 - 65536 = -25536.
	 */
	public short jtm;
	public short jtmbz;
	
	public short begflexm;
	public short begflexj;
	public short begrezm;
	public short begrezj;
	public short begrenj;
	public short begrenm;
	public short begzertm;
	public short begzertj;
	
	public short endfondsm;
	public short endfondsj;
	public short endgarj;
	public short endzeicht;
	public short endzeichm;
	public short endzeichj;
	public short endzertm;
	public short endzertj;
	
	public short rbegminm;
	public short rbegminj;
	
	public short vtabl;
	public short vtablhv;
	public short vtablrz;
	public short vtablrzmp;
	public short vtabluz;
	public short vtabluzmp; 
	public short vtablwaz;
	public short vtablwiz;
	public short vtablbf;
	public short vtablbr;
	public short vtablbfrz;
	public short vtablbfrzmp;
	public short vtablbfuz;
	public short vtablbfuzmp;
	public short vtablbfwaz;
	public short vtablbfwiz;
	
	public short bzablbf;
	public short bzablbr;
	public short bzablbfrz;
	public short bzablbfrzmp;
	public short bzablbfuz;
	public short bzablbfuzmp;
	public short bzablbfwaz;
	public short bzablbfwiz;
	public short bzablhv;
	public short bzablrz;
	public short bzablrzmp;
	public short bzabluz;
	public short bzabluzmp;
	public short bzablwaz;
	public short bzablwiz;
	public short maxbzablhv;
	public short maxbzablwaz;
	public short maxbzablwiz;
	
	public short lablbf;
	public short lablbr;
	public short lablbfrz;
	public short lablbfrzmp;
	public short lablbfuz;
	public short lablbfuzmp;
	public short lablbfwaz;
	public short lablbfwiz;
	
	public short erhdattfl;
	public short konstdattfl;
	public short zertt;
	public short zertm;
	public short zertj;
	
	public short optabl;
	
}
