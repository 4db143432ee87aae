/*
 * Holds values as public, mutable fields with no behaviour of its own, so code elsewhere fills and
 * reads them directly. Every array is allocated with the instance, so it starts zero-filled rather
 * than null.
 */
package de.belmefen.leben.rk.model;

import java.io.Serializable;

public class RDa implements Serializable {
  
  /**
   * Java serialization compares this value when reading an instance back; changing it makes
   * previously written data fail to load.
   */
  private static final long serialVersionUID = 1L;
  /**
   * All arrays here have 121 entries, so indices run 0 to 120, and index 121 throws
   * ArrayIndexOutOfBoundsException.
   */
  public short[] ALTER = new short[121];
  public short[] JAHR = new short[121];
  public double[] EFFMIN = new double[121];
  public double[] INV = new double[121];
  public double[] SPAK = new double[121];
  public double[] SPBEI = new double[121];
  public double[] SPLIQ = new double[121];
  public double[] SPLIQ2 = new double[121];
  public double bzbrgar;
  public double bzbrgardiff;
  public double bzbrink;
  public double bzbrinkdiff;
  public double bzbrgesdiff;
  public double bzbrges;
  public double[] SPRST = new double[121];
  public double[] SPTOD = new double[121];
  public double[] SPWRBW = new double[121];
  public double[] STERSP = new double[121];
  public double arb1;
  public double arb2;
  public double[] ZUFAK = new double[121];
  public short xz;
  public short xbil;
  public double wrente;
  public double irb;
  public double subei;
  public double suakt;
  public short pj;
  public short pm;
  public short pt;
  public double suliq;
  public double surst;
  public double ablegar;
  public double ablegardiff;
  public double ableink;
  public double ableinkdiff;
  public double todgar;
  public double todgarwazdiff;
  public double todgarwizdiff;
  public double todink;
  public double todinkwazdiff;
  public double todinkwizdiff;
  public double wrb;
  public double fjnp;
  public double kbwzr;
}
