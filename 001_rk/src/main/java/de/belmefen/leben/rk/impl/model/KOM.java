/*
 * Collects twenty-three KT tables, including dummy, together with the BUZ, care and two KTWZ
 * coefficient sets, all created with the object. Each KT holds five arrays of 123 doubles, so the
 * twenty-three tables together hold 23 × 5 × 123 = 14,145 doubles.
 */
package de.belmefen.leben.rk.impl.model;

/**
 * Kommutationswerte
 */
public class KOM {
	public KT 
		ktxt   = new KT(),
		ktxr   = new KT(),
		ktx    = new KT(),
		kty    = new KT(),
		ktxy   = new KT(),
		ktxd   = new KT(),
		ktyd   = new KT(),
		ktxyd  = new KT(),
		ktxr50 = new KT(),
		ktxr60 = new KT(),
		ktxd50 = new KT(),
		ktxd60 = new KT(),
		ktx50  = new KT(),
		ktx60  = new KT(),
		ktxrz  = new KT(),
		ktxuz  = new KT(),
		ktyrz  = new KT(),
		ktyuz  = new KT(),
		ktxrr  = new KT(),
		ktxrd  = new KT(),
		ktxbr  = new KT(),
		ktxbd  = new KT();

	public KT dummy = new KT();

	public KTBUZ ktbuz = new KTBUZ(); // BUZ-Werte

	public KTPFL ktpfl = new KTPFL(); // Pflege
	public KTWZ ktwaz = new KTWZ();   // WAZ
	public KTWZ ktwiz = new KTWZ();   // WIZ
}
