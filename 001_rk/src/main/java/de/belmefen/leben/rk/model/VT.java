/*
 * Serializable holder of public double arrays: one-dimensional ones with 121 entries and
 * two-dimensional ones sized 6 by 121, all zero on creation.
 */
package de.belmefen.leben.rk.model;

import java.io.Serializable;

public class VT implements Serializable {
  
  private static final long serialVersionUID = 1L;
  public double[] BT = new double[121];
  /**
   * Two-dimensional arrays are indexed [0..5][0..120]; swapping the indices overflows the first
   * dimension.
   */
  public double[][] BWRK = new double[6][121];
  public double[][] BWTF = new double[6][121];
  public double[][] GESLRK = new double[6][121];
  public double[][] GESLRKOST = new double[6][121];
  public double[] GESSTORNO = new double[121];
  public double[][] GESLTOD = new double[6][121];
  public double[] NETBT = new double[121];
  public double[] RK = new double[121];
  public double[] RKOST = new double[121];
  public double[][] SDRK = new double[6][121];
  public double[][] SDTF = new double[6][121];
  public double[] STORNO = new double[121];
  public double[] TOD = new double[121];
}
