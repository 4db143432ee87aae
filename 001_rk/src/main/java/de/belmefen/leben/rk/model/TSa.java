/*
 * Serializable public int and boolean fields without methods; unset ints read 0 and booleans
 * false, which cannot be told apart from values set explicitly.
 */
package de.belmefen.leben.rk.model;

import java.io.Serializable;

public class TSa implements Serializable {

  private static final long serialVersionUID = 1L;

  public int f;

  public int g;

  public int rab;

  public int mandant;

  public int modell;

  public int anbieter;

  public int vertrieb;

  public int buzausschluss;

  public boolean a;

  public boolean h;

  public boolean p;

  public boolean s;

  public boolean ishausversion;

  public int brm;
}
