package de.belmefen.leben.rk.model;

import java.io.Serializable;

public class GLe implements Serializable {

	private static final long serialVersionUID = 1L;
	
	public boolean bbgkz;
	public boolean musterpibkz;
	public boolean musterpriipkz;
	
	public char anbieter;
	public char modellart;
	public char rechenart;
	public char sozversart;
	public char systemart;
	public char versart;
	public char vertrieb;
	
	public short aktt;
	public short aktm;
	public short aktj;

	public short FHNr1;
	public short FHNr2;

	/**
	 * These long fields hold whole numbers only. Dividing two of them with / truncates, so 7 / 2
	 * gives 3, unless one side is first cast to double.
	 */
	public long bbgal;
	public long bbgkv;
	public long bbgpf;
	public long bbgrv;
	public long bbgknapp;
	
	public double bjg;
	public double bsknapp;
	public double galag;
	public double galan;
	public double gkvag;
	public double gkvan;
	public double gkvanzu;
	public double gpfag;
	public double gpfan;	
	public double grvan;
	public double grvag;
	
	public double versionsnr;

	public String FHVar1;
	public String FHVar2;
	
	public String FHText1;
	public String FHText2;
	
}
