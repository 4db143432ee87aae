package de.belmefen.leben.rk.model;

import java.io.Serializable;

public class RDe implements Serializable {
  
  private static final long serialVersionUID = 1L;
  /**
   * The arrays in this class have 21 entries each, indices 0 to 20, unlike the 121-entry arrays of
   * the other model classes in this package.
   */
  public short[] KBWJ = new short[21];
  public double[] KBWZR = new double[21];
  public double kbwzrsum;
  public double altrente;
  public double arb1;
  public double arb2;
  public double arbvs;
  public char beherrschart;
  public short bm;
  public short bj;
  public boolean berdrittkz;
  public boolean berarb2kz;
  public double wrb;
  public double wrbvs;
  public char cinvart;
  public short einj;
  public short eint;
  public short einm;
  public short fj;
  public short fm;
  public short ft;
  public short gj;
  public short gm;
  public short gt;
  public short[] GTKID = new short[21];
  public short[] GMKID = new short[21];
  public short gjmp;
  public short gmmp;
  public short gtmp;
  public short wzeit;
  public double zeitrente;
  public boolean zeitrentekz;
  public char steigart1;
  public double steig1;
  public boolean ansteig1kz;
  public short steiganz1;
  public short maxsteiganz1;
  public double rentsteig1;
  public char steigart2;
  public double steig2;
  public boolean ansteig2kz;
  public short steiganz2;
  public short maxsteiganz2;
  public double rentsteig2;
  public double endr1;
  public double endr2;
  public char finanzziel;
  public boolean finanzkz;
  public boolean steigkz;
  public char ge;
  public short[] ENDXKID = new short[21];
  public double invrente;
  public double izeit;
  public short[] GJKID = new short[21];
  public double kalk;
  public char witwbezugart;
  public short[] XKID = new short[21];
  public double witwproz;
  public short bilj;
  public short bilm;
  public short bilt;
  public short stproz;
  public short zust;
  public short zeavs;
  public short zea1;
  public short zea2;
  public short zusj;
  public short zusm;
  public short zusageart;
  /**
   * Tarif is the only reference field besides the arrays; it stays null until assigned, so string
   * operations on it need a null check first.
   */
  public String Tarif;
}
