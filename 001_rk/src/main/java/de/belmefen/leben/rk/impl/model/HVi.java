/*
 * Aggregates per-contract state into one mutable object. Every nested model object and array is
 * created together with HVi, so code can read art, kom, the VTi slots or fehi without creating
 * them first. All fields are public, so any code holding the same HVi shares and can change this
 * state. The nested tables in KOM, UKO and the VTi instances make one HVi a large allocation.
 */
package de.belmefen.leben.rk.impl.model;

/**
 * Vertrag-spezifische Informationen
 */
public class HVi {
	public ART art = new ART();
	public FLX flx = new FLX();
	public FLX flxzuz = new FLX();
	public KOM kom = new KOM();
	public KZ kz = new KZ();
	public TSi ts = new TSi();
	public UKO uko = new UKO();
	public UKO uko1 = new UKO();
	public Var var = new Var();
	/**
	 * Seventeen independent VTi instances follow, from hv to sum, and each carries its own KOS and
	 * arrays.
	 */
	public VTi hv = new VTi();
	public VTi rz = new VTi();
	public VTi rzmp = new VTi();
	public VTi uz = new VTi();
	public VTi uzmp = new VTi();
	public VTi waz = new VTi();
	public VTi wiz = new VTi();
	public VTi br = new VTi();
	public VTi bf = new VTi();
	public VTi bfrz = new VTi();
	public VTi bfrzmp = new VTi();
	public VTi bfuz = new VTi();
	public VTi bfuzmp = new VTi();
	public VTi bfwaz = new VTi();
	public VTi bfwiz = new VTi();
	public VTi bz = new VTi();
	public VTi sum = new VTi();
	public ZUZAHL zuz1hv = new ZUZAHL();
	public ZUZAHL zuz1waz = new ZUZAHL();
	public ZUZAHL zuz1wiz = new ZUZAHL();
	public FEHI fehi = new FEHI();
	/**
	 * FZINS and anziPIA each have six slots, with indices 0 to 5; nothing in this class keeps
	 * indZins or indWeZins inside that range.
	 */
	public double[] FZINS = new double[6];
	public int indZins;          // Gewinnzins-Index
	public int indWeZins;        // Zins-Index für Wiederanlage-Zins
	public double anziPIA[] = new double[6];
	public double IEV;
	public double OGCFondsGew;
	/**
	 * OGCFonds, risikoklasseFonds, SDFonds and topfPIA each have five slots, with indices 0 to 4.
	 */
	public double OGCFonds[] = new double[5];
	public double OGCRoK;
	public double OGCZert;
	public short risikoklasseFonds[] = new short[5]; // Risikoklasse Fonds
	public double SDFonds[] = new double[5];
	public double SDRoK;
	public short crkPIA;
	/**
	 * PRIIPID is the only reference field without an initializer, so it stays null until assigned.
	 */
	public String PRIIPID;		// PRIIP ID
	public boolean stkskz;
	public boolean brunetkz;
	public double tmax;
	public double ir, irEB;     // Zins
	public double iBon, iBonR;
	public double ir12, iBon12, iBonR12;
	public double ir50;
	public double szwaz, szwiz;
	public double v, vg, vbg, vbr, vb, v50, v12, vg12, vbg12, vbr12, vb12;
	public double vm0;
	public double iWarte,lbwstks;
	public double tbastks;
	public int pflPaket;
	public boolean konsortkz;   // Konsort-Kennzeichen
	public int topfPIA[] = new int[5];
	
}
