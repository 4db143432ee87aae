/*
 * Serializable container of public 121-entry double arrays plus three scalars, all zero on
 * creation; no method here computes or checks them, so keeping them consistent is up to the
 * writing code.
 */
package de.belmefen.leben.rk.model;

import java.io.Serializable;

public class RIa implements Serializable {
  
  private static final long serialVersionUID = 1L;
  public double[] FOERD = new double[121];
  public double[] FOERDKID = new double[121];
  public double[] FOERDKIDDYN = new double[121];
  public double ersterBeitrag;
  public double[] GESFOERD = new double[121];
  public double sumgesfoerd;
  public double[] JBEEN = new double[121];
  public double[] KUERZFAKTOR = new double[121];
  public double[] MINBEEN = new double[121];
  public double[] FOERDDYN = new double[121];
  public double[] GESFOERDDYN = new double[121];
  public double sumgesfoerddyn;
  public double[] KUERZFAKTORDYN = new double[121];
  public double[] ZUZAHL = new double[121];
}
