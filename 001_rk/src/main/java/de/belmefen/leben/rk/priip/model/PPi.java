/*
 * Public mutable fields with no methods: scalar values and flags, plus arrays with 121 rows, some
 * of them two-dimensional with 13 columns.
 */
package de.belmefen.leben.rk.priip.model;

public class PPi {
  
  public int CRMFONDS;

  /**
   * Indexed [0..120][0..12]; each of the 121 rows is a separate 13-entry array allocated up front.
   */
  public double[][] FFZINSVEKTOR = new double[121][13];
  public double[][] FFZINSVEKTOR_Stress = new double[121][13];

  public double PORTTRANSKOST;

  public boolean PRIIPKZ;

  public double[] RisBeit = new double[121];

  public double[][] TFZINSVEKTOR = new double[121][13];
  public double[][] TFZINSVEKTOR_Stress = new double[121][13];
  public double TRKFONDSGEW;
  public double TRKROK;
  public double TRKZERT;

  public double[] FFZINSVEKTOR_J = new double[121];
  public double[] FFZINSVEKTOR_J_Stress = new double[121];
  public double[] GESAMTZINS = new double[121];
  public double[] GESAMTZINS_Stress = new double[121];
}
