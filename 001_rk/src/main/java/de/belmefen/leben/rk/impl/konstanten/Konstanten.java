package de.belmefen.leben.rk.impl.konstanten;

import de.belmefen.leben.rk.impl.kommutationswerte.Kommutationswerte;
import de.belmefen.leben.rk.impl.kosten.Kosten;
import de.belmefen.leben.rk.impl.model.HVi;
import de.belmefen.leben.rk.impl.model.TSi;
import de.belmefen.leben.rk.impl.model.VTi;
import de.belmefen.leben.rk.impl.ueberschuesse.Gewinnverteilungsplan;
import de.belmefen.leben.rk.impl.ueberschuesse.Ueberschuesse;
import de.belmefen.leben.rk.model.HVa;
import de.belmefen.leben.rk.model.HVe;
import de.belmefen.leben.rk.util.Helper;

/**
 * gwvp and ueberschuesse are used only outside iteration runs.
 */
public class Konstanten {
	private final Gewinnverteilungsplan gwvp;
	private final Ueberschuesse ueberschuesse;
	
	public Konstanten(Ueberschuesse ueberschuesse, Gewinnverteilungsplan gwvp) {
		this.ueberschuesse = ueberschuesse;
		this.gwvp = gwvp;
	}
	/**
	 * Ermittelt die Dynamikdauer
	 *
	 * @param sz double Schlusszahlung im Verfallzeitpunkt
	 * @param zzw int endzeitpunktbeitragszahlung
	 * @param maxdauer int
	 * @param wdauer   int
	 * @param vzb      int
	 * @param vbt      int Versicherungsbeginntag
	 * @param rzdr     int Restzeit des Dynamikzuschlags
	 * @param ts       TSi Tarifliche Informationen
	 * @param eintalt  int Eintrittsalter
	 * @param ealt     int Eintrittsalter der zweiten Person
	 * @return int Dauer der Dynamik
	 */
	public static int dauerDynamik(double sz,int zzw,int maxdauer,int wdauer,int vzb,int vbt,int rzdr,TSi ts,int eintalt,int ealt){
		// Without a final payment (sz <= 0) the duration stays 0.
		int ddy=0;
		if(sz>0.){
			int zzw1;
			// Caps the dynamic duration at the payment end minus start day minus 5.
			int zzw2 = zzw-vbt-5;
			if(Helper.istWertIn(ts.g,70.,80.) || ts.f==521)
				zzw1 = zzw2;
			else if(ts.g=='S')
				zzw1 = 50-eintalt;
			else{
				zzw1 = 67-eintalt;
				// For f 250 and 450 the older of the two persons sets the cap; entry ages 40 and
				// 45 give min(27, 22) = 22.
				if(ts.f==250|| ts.f==450)
					zzw1 = Math.min(zzw1,67-ealt);
			}
			
			int hDa =0;
			if(Helper.istWertIn(ts.g,70.,80.))
				hDa = Math.min(Math.min(zzw1,zzw2),rzdr-5);
			else
				hDa =Math.min(Math.min(zzw1,zzw2),rzdr-1);
			// Negative remaining times give a duration of 0, never a negative one.
			hDa=Math.max(hDa,0);
			// maxdauer begrenzt nur, wenn positiv
			if(maxdauer>0)
				hDa=Math.min(hDa,maxdauer);
			ddy = hDa;
		}
		return ddy;
	}
	/**
	 * Ermittelt die maximal zulässigen Beteiligungen und belegt sie in den
	 * verschiedenen Konten
	 *
	 *
	 * @param info HVi Informationen zum Vertrag
	 */
	public static void prMaxZV(HVi info) {
		// Beteiligung auf Rechnungszinssatz PRMAX
		prmaxRZ(info.rz,info.ts);
		prmaxRZ(info.rzmp,info.ts);
		// Beteiligung auf Überschuss PRMAXU
		if(info.kz.uzv){
			prmaxUZ(info.uz,info.ts);
			prmaxUZ(info.uzmp,info.ts);
		}
		// Beteiligung an Bonus
		if(info.bf.n>0 || info.br.n>0){
			// The first match wins, so the mandant checks take precedence over h, g and f. Without
			// bonus terms br.prmax keeps its value.
			if(info.ts.mandant==3)
				info.br.prmax=0.24;
			else if(info.ts.mandant==6)
				info.br.prmax=4;
			else if(info.ts.h)
				info.br.prmax=0.24;
			else if(info.ts.g=='R' && info.ts.f!=521)
				info.br.prmax=15.;
			else if(Helper.istWertIn(info.ts.f,410.,430.,460.))
				info.br.prmax=0.12;
			else if(info.ts.g=='I')
				info.br.prmax=0.24;
			else
				info.br.prmax=1.2;
		}		
	}
	/**
	 * Sets prmax only when n > 0 and one of the conditions holds; otherwise the value is left as
	 * it was.
	 */
	private static void prmaxRZ(VTi rz,TSi ts){
		if(rz.n>0 && 
				(
						Helper.istWertIn(ts.g,70.,75.,80.)
						||	ts.f==521
						|| 	ts.mandant==3
						)
				){
			if(ts.mandant==3)
				rz.prmax=1.;
			else if(rz.nk<0)
				rz.prmax=3.;
			else
				rz.prmax=6.*rz.n/(rz.n+rz.nk-1);
		}			
	}

	private static void prmaxUZ(VTi uz,TSi ts){
		if(ts.g=='R' && ts.f!=521)
			uz.prmax = 24.;
		else
			uz.prmax = 2.;	
	}
	  /**
	   * Ermittelt Konstanten, die innerhalb des Programms mehrfach benutzt werden
	   * ir(t),iBon(t),...,vbg12(t)
	   *
	   * @param hv   HVe Vertragsdaten
	   * @param ergr HVa Ergebnisdaten
	   * @param info HVi Informationen zum Vertrag
	   * @param iterationsAktiv boolean Iterationslauf
	   */
	public void konstanten(HVe hv, HVa ergr, HVi info, boolean iterationsAktiv){
		// Iteration runs always use 0 and also skip the profit plan and MUERSATZBELEGEN below.
		if(iterationsAktiv){
			info.var.muersatzind = 0;
		}
		else{
			if(Helper.istWertIn(info.ts.mandant,1.,7.,15.))
				info.var.muersatzind = 1;
			else
				info.var.muersatzind = 0;
		}
		Kosten.belegeRHO(info);
		Kosten.kosten(hv,ergr,info,iterationsAktiv);
		// garZins reads the cost rates in info.hv.kos and info.bz.kos for vg and vbg, so it runs
		// after Kosten.kosten.
		garZins(info);
		Kosten.belegeRHO(info); // Nochmaliges Belegen nach der Kostenermittlung
		Kommutationswerte.kommutationswerte(hv,info);
		if(!iterationsAktiv){
			gwvp.gwvp(ergr,info);
		}
		int endzeitpunkt;
		if(info.ts.mandant==3){
			// Mandant 3 measures the end from hv.nges, all others from info.hv.n.
			endzeitpunkt = info.var.x+hv.nges;
		}else{
			endzeitpunkt = info.var.x + info.hv.n;
		}

		// generiere MUERSATZBELEGEN, wenn info.ts.g
		// in {70,...,82} und info.ts.f!=60 und nicht Iterationslauf
		if(	
				Helper.istWertIn(info.ts.g,70.,82.) &&
				info.ts.f!=60 && !iterationsAktiv) {
			ueberschuesse.MUERSATZBELEGEN(endzeitpunkt,hv,ergr,info,info.uko.MUER);
		}
	}
	/**
	 * Belegt Zinssätze und Diskontfaktoren
	 *
	 * @param info HVi Informationen zum Vertrag
	 */
	private static void garZins(HVi info) {
		if(info.ts.mandant==3){
			info.ir = 0.0075;
			info.irEB = info.ir;
		}
		else if(info.ts.f==60){
			info.ir = 0.005;
			info.irEB = info.ir;
		}
		else if(info.ts.f==521){
			if(Helper.istWertIn(info.ts.modell,5.,11.)){
				info.ir = 0.009;
				info.irEB = info.ir;
			}
			else if(info.var.zw==5){
				info.ir = 0.009;
				info.irEB = 0.0075;
			}
			else{
				info.ir = 0.009;
				info.irEB = info.ir;
			}
		}
		else{
			info.ir = 0.009;
			info.irEB = info.ir;	
		}
		if(info.ts.f==287)
			info.iWarte = 0.;

		if(Helper.istWertIn(info.ts.mandant,3.,6.)){
			info.iBon = info.ir;
			info.iBonR = info.ir;
		}
		else if(info.ts.g=='P'){
			info.iBon = 0.0055;
			info.iBonR = 0.0;
		}
		else{
			info.iBon = 0.005;
			info.iBonR = 0.0;
		}
		if(info.ts.mandant==3)
			info.ir50 = info.ir;
		else if( Helper.istWertIn(info.ts.modell,5.,8.,7.) )
			info.ir50 = 0.005;
		else
			info.ir50 = 0.004;

		// unterjährige (monatliche) Zinssätze
		info.ir12    = Helper.pow(1.+info. ir, (double)1/12)-1;
		info.iBon12  = Helper.pow(1.+info. iBon, (double)1/12)-1;
		info.iBonR12 = Helper.pow(1.+info. iBonR, (double)1/12)-1;

		info.v   = 1./(1.+info. ir);
		info.v50 = 1./(1.+info.ir50);
		// The mandants matched here use v for every discount factor, with no cost loading or
		// separate bonus rate.
		if(Helper.istWertIn(info.ts.mandant,3.,6.)){
			info.vg =info. v;
			info.vb = info.v;
			info.vbg =info. v;
			info.vbr =info. v;
		}
		else{
			// A positive gamma1DK lifts vg above v; ir 0.009 and gamma1DK 0.02 give 1/(1.009*0.98)
			// ≈ 1.0113.
			info.vg   = 1/((1+info. ir)  *(1- info.hv.kos.gamma1DK));
			info.vb   = 1/ (1+info. iBon);
			if(info.ts.f==296)
				info.vbg = 1/((1+info.iBon)*(1- info.bz.kos.gammaUeb));
			else
				info.vbg = 1/((1+info.iBon)*(1- info.hv.kos.gammaUeb));	
			info.vbr = 1/ (1+info.iBonR);
		}
		// Monthly discount factors, so v12 to the 12th power equals v.
		info.v12	=Helper.pow(info.v   ,(double) 1/12.);
		info.vg12	=Helper.pow(info.vg  ,(double) 1/12.);
		info.vb12	=Helper.pow(info.vb  ,(double) 1/12.);
		info.vbg12	=Helper.pow(info.vbg ,(double) 1/12.);
		info.vbr12	=Helper.pow(info.vbr ,(double) 1/12.);
	}

}
