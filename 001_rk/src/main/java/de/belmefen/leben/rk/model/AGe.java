package de.belmefen.leben.rk.model;

import java.io.Serializable;

public class AGe implements Serializable {

	private static final long serialVersionUID = 1L;

	public boolean kirchkz;
	
	public char ge;
	public char zw;
	
	public int bm;
	public int bj;
	public int endx;
	public int gt;
	public int gm;
	public int gj;
	public int nags;
	public int shiftanz;
	public int x;

	public double aa;
	public double aggst;
	public double divid;
	public double gammadpt;
	public double netbeen;
	public double steuera;
	public double steuerr;
	public double stksdpt;
	public double wezins;

	public String BUNDLAND;
	public String TSRAB;
	
}
