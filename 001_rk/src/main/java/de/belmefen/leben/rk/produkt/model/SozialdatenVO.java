/*
 * Holds fourteen figures as a serializable bean: four whole numbers kept as long (bbgrvwest,
 * bbgrvost, bbgkv, bbgknapp) and ten values kept as double. Each is read and written only through
 * its own getter and setter, with no checks and no derived values. toString renders all fourteen
 * in field order.
 */
package de.belmefen.leben.rk.produkt.model;

import java.io.Serializable;

public class SozialdatenVO implements Serializable{

	/**
	 * serial uid für Serialisierung
	 */
	private static final long serialVersionUID = 6260692700058888741L;
	/**
	 * These long fields take whole numbers only; the matching setters take long, so a caller with
	 * a fractional amount has to round before calling them.
	 */
	private long	bbgrvwest;
	private long	bbgrvost;
	private long	bbgkv;
	private double	grvan;
	private double	grvag;
	private double	galan;
	private double	galag;
	private double	gkvan;
	private double	gkvag;
	private double	gpfan;
	private double	gpfag;
	private double	erhgpfan;
	/**
	 * bbgknapp is a long while bsknapp below it is a double, so toString prints the first without
	 * a decimal point and the second with one.
	 */
	private long 	bbgknapp;
	private double 	bsknapp;

	public long getBBGRVWEST() {
		return bbgrvwest;
	}
	public void setBBGRVWEST(long bbgrvwest) {
		this.bbgrvwest = bbgrvwest;
	}
	public long getBBGRVOST() {
		return bbgrvost;
	}public void setBBGRVOST(long bbgrvost) {
		this.bbgrvost = bbgrvost;
	}
	public long getBBGKV() {
		return bbgkv;
	}
	public void setBBGKV(long bbgkv) {
		this.bbgkv = bbgkv;
	}
	public double getGRVAN() {
		return grvan;
	}
	public void setGRVAN(double grvan) {
		this.grvan = grvan;
	}
	public double getGRVAG() {
		return grvag;
	}
	public void setGRVAG(double grvag) {
		this.grvag = grvag;
	}
	public double getGALAN() {
		return galan;
	}
	public void setGALAN(double galan) {
		this.galan = galan;
	}
	public double getGALAG() {
		return galag;
	}
	public void setGALAG(double galag) {
		this.galag = galag;
	}
	public double getGKVAN() {
		return gkvan;
	}
	public void setGKVAN(double gkvan) {
		this.gkvan = gkvan;
	}
	public double getGKVAG() {
		return gkvag;
	}
	public void setGKVAG(double gkvag) {
		this.gkvag = gkvag;
	}
	public double getGPFAN() {
		return gpfan;
	}
	public void setGPFAN(double gpfan) {
		this.gpfan = gpfan;
	}
	public double getGPFAG() {
		return gpfag;
	}
	public void setGPFAG(double gpfag) {
		this.gpfag = gpfag;
	}
	public double getERHGPFAN() {
		return erhgpfan;
	}
	public void setERHGPFAN(double erhgpfan) {
		this.erhgpfan = erhgpfan;
	}
	public long getBBGKNAPP() {
		return bbgknapp;
	}
	public void setBBGKNAPP(long bbgknapp) {
		this.bbgknapp = bbgknapp;
	}
	public double getBSKNAPP() {
		return bsknapp;
	}
	public void setBSKNAPP(double bsknapp) {
		this.bsknapp = bsknapp;
	}

	/**
	 * Concatenates all fields with '-' in declaration order. Longs print without a decimal point
	 * and doubles with one, so bbgrvwest 5000, bbgrvost 4000, bbgkv 3000 and grvan 9.3 start the
	 * string as 5000-4000-3000-9.3-. A new instance gives
	 * 0-0-0-0.0-0.0-0.0-0.0-0.0-0.0-0.0-0.0-0.0-0-0.0.
	 */
	@Override
	public final String toString() {
		return this.bbgrvwest + "-" +
				this.bbgrvost + "-" +
				this.bbgkv + "-" +
				this.grvan + "-" +
				this.grvag + "-" +
				this.galan + "-" +
				this.galag + "-" +
				this.gkvan + "-" +
				this.gkvag + "-" +
				this.gpfan + "-" +
				this.gpfag + "-" +
				this.erhgpfan + "-" +
				this.bbgknapp + "-" +
				this.bsknapp;
	}
}
