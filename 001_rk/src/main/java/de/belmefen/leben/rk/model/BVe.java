/*
 * Serializable record of public char, short, boolean and String fields. With no constructor, the
 * shorts start at 0, the flags at false and Tarif at null until set.
 */
package de.belmefen.leben.rk.model;

import java.io.Serializable;

public class BVe implements Serializable {

	private static final long serialVersionUID = 1L;

	public char abloese;
	public char ge;
	public char pkart;
	public char versstatus;
	public char zusageart;
	
	public short gj;
	public short gm;
	public short gt;
	
	public boolean finanzkz;
	public boolean zusagetyp;
	
	public String Tarif;
	
}
