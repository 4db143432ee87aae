/*
 * Serializable holder of public scalar flags and values plus 21-entry arrays indexed 0 to 20;
 * fields start at Java defaults, so TARIF is null and KIDZULKZ all false until assigned.
 */
package de.belmefen.leben.rk.model;

import java.io.Serializable;

public class RIe implements Serializable {

  private static final long serialVersionUID = 1L;

  public String TARIF;

  public double beitragmin;

  public double beitrageigenmin;

  public boolean berufbonuskz;

  public double bjg;

  public short[] GMKID = new short[21];

  public short[] GTKID = new short[21];

  public boolean[] KIDZULKZ = new boolean[21];

  public boolean mittelbarkz;

  public short[] ENDXKID = new short[21];

  public char famstand;

  public short[] GJKID = new short[21];

  public boolean hzulkz;

  public char vorschlagart;

  public short[] XKID = new short[21];

  public boolean zulkuerzkz;

}
