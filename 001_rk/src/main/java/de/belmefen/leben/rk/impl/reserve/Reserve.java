/*
 * Computes year-by-year reserves (Deckungsrückstellungen), guaranteed values and surrender values
 * for a policy and its sub-insurances, plus premium-free sums and yearly alpha-cost shares. All of
 * it is static and works by mutating the HVi, VTi, ZUZAHL and INF objects passed in. alphakosten
 * fills the AKJHL arrays that reserveVT later reads per year. reserve dispatches reserveVT for
 * each sub-insurance and, at n == 0, reserveZuzahl; reserveVT picks a deck* formula by tariff and
 * sub-insurance ID, and some IDs go on through garantieHV. reserve then sums the results into INF
 * per index and derives the storno values.
 */
package de.belmefen.leben.rk.impl.reserve;

import static de.belmefen.leben.rk.impl.barwerte.Barwerte.beitragsbarwertDeck;
import static de.belmefen.leben.rk.impl.barwerte.Barwerte.gammakosten;
import static de.belmefen.leben.rk.impl.barwerte.Barwerte.lbwbfr;
import static de.belmefen.leben.rk.impl.barwerte.Barwerte.lbwstks;
import static de.belmefen.leben.rk.impl.barwerte.Barwerte.lbwtar;
import static de.belmefen.leben.rk.impl.formelsammlung.Formelsammlung.*;
import static de.belmefen.leben.rk.util.Helper.pot;
import static de.belmefen.leben.rk.util.Helper.ru;

import de.belmefen.leben.rk.consts.LvMatheKeys;
import de.belmefen.leben.rk.consts.LvMatheKeys.VT;
import de.belmefen.leben.rk.impl.model.HVi;
import de.belmefen.leben.rk.impl.model.KOS;
import de.belmefen.leben.rk.impl.model.KT;
import de.belmefen.leben.rk.impl.model.KTBUZ;
import de.belmefen.leben.rk.impl.model.KTWZ;
import de.belmefen.leben.rk.impl.model.RW;
import de.belmefen.leben.rk.impl.model.VTi;
import de.belmefen.leben.rk.impl.model.ZUZAHL;
import de.belmefen.leben.rk.model.HVa;
import de.belmefen.leben.rk.model.HVe;
import de.belmefen.leben.rk.model.INF;
import de.belmefen.leben.rk.model.type.TarifBUZ;
import de.belmefen.leben.rk.util.Helper;
import de.belmefen.leben.rk.util.MEMSET;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds only static methods with no instances; each call's state lives in the HVi tree and INF
 * arrays that callers pass in, so results depend on which of these methods ran before on the same
 * objects.
 */
public final class Reserve {


	/* keine Instantiierung, static only */
	private Reserve() {
	}


  /** <code>deckSR</code> berechnet die Werte "vmsr" und "vm" abhängig von todrbez.
   * Bei todrbez 1 und 2 enthält "vm" zusätzlich den Anteil aus RAX und RASX. */
	public static Map<String, Double> deckSR(final HVi vi, final KT kt,
                                           final int x, final int n, final int k, final double at) {
      // deckkosten becomes "vmsr" and verwkosten becomes "vm". The two differ only for todrbez 1
      // and 2, and then only when rr - k >= 0; every other branch sets them equal.
      double deckkosten;
      double verwkosten;
	    final int rr   = vi.var.rr;
      final int jj   = vi.var.jj;
      final KT ktxrr = vi.kom.ktxrr;
      final int zwrt = vi.var.zwrt;
      final double delta = vi.var.delta;

      // todrbez 1 weights the RAX term with vi.var.ka - G(k, delta), while todrbez 2 uses G(rr,
      // delta) - G(k, delta). Both subtract RASX and discount by pot(1 + delta, k), and only while
      // year k has not passed rr.
      if (vi.art.todrbez == 1) {
        deckkosten = (1 + vi.hv.kos.gamma4) * AXJ(kt, x, zwrt, at, delta);
        verwkosten = deckkosten;
        if (rr - k >= 0) {
          verwkosten = deckkosten + (vi.var.ka - G(k, delta)) * RAX(ktxrr, x, rr - k, jj
                            , zwrt) / pot(1 + delta, k) - RASX(kt, x, rr - k, jj
                            , zwrt, delta);
        }
      } else if (vi.art.todrbez == 2) {
        deckkosten = (1 + vi.hv.kos.gamma4) * AXJ(kt, x, zwrt, at, delta);
        verwkosten = deckkosten;
        if (rr - k >= 0) {
          verwkosten = deckkosten + (G(rr, delta) - G(k, delta)) * RAX(ktxrr, x, rr - k
                            , jj, zwrt) / pot(1 + delta, k)
                            - RASX(kt, x, rr - k, jj, zwrt, delta);
        }
      } else if (vi.art.todrbez == 3) {
      	// todrbez 3 is the only branch that uses the term n, summing ANJ over n with NAEXJ instead
      	// of the AXJ used in the other branches.
      	deckkosten = (1 + vi.hv.kos.gamma4) *
        		    (ANJ(n, zwrt, at, delta, 0.0) + NAEXJ(kt, x, n, zwrt, at, delta));
          verwkosten = deckkosten;
      } else {
        deckkosten = (1 + vi.hv.kos.gamma4) * AXJ(kt, x, zwrt, at, delta);
        verwkosten = deckkosten;
      }

      //- Rückgabe der Beiträge
      Map<String, Double> map = new HashMap<String, Double>();
      // Results go into a fresh HashMap on each call, so callers read them by the keys "vmsr" and
      // "vm"; there is no other return channel.
      map.put("vmsr", deckkosten);
      map.put("vm"  , verwkosten);
      return map;
    }


  /** <code>vsRest</code> berechnet die restliche Versicherungssumme */
	public static double vsRest(final HVi vi, final VTi kom, final int n, final int indx) {
      // neuevs starts at 0. That 0 is the result for tariff 430 when n > kom.n, and for any other
      // tariff besides 420 and 421 once n passes kom.n.
      double neuevs = 0;
      // Tariff 430 has three segments. The sum rises with n/ns up to vi.hv.ns, stays at VS between
      // ns and ns+nk, and then falls. Example: VS = 100000, ns = 5, n = 2 gives ru(40000, 0).
      if (vi.ts.f == 430) {
	        if (n <= kom.n) {
	          if (n <= vi.hv.ns) {
	            neuevs = ru(kom.VS[indx]*n/vi.hv.ns, 0);
	          } else {
	            // After ns+nk the factor (kom.n - n + 1) / (1 + hv.n - nk - ns) shrinks by one
	            // step per year, so the sum reaches its lowest nonzero share at n = kom.n.
	            if (vi.hv.ns+vi.hv.nk < n) {
	              neuevs = ru(kom.VS[indx]*(kom.n-n+1)/(1+vi.hv.n-vi.hv.nk-vi.hv.ns), 0);
	            } else {
	              neuevs = kom.VS[indx];
	            }
	          }
	        } else {
	          neuevs = 0;
	        }

	      } else if (vi.ts.f == 420 || vi.ts.f == 421) {
	        // Tariffs 420 and 421 decline linearly over vi.hv.n regardless of kom.n. Example: VS =
	        // 12000, n = 3, hv.n = 10 gives 12000 * (1 - 2/10) = 9600 before ru.
	        neuevs = ru(kom.VS[indx]* (1.0 - ((n - 1) / (double) vi.hv.n)), 0);
	      } else if (n <= kom.n) {
	        // A negative kom.nk, or a year n within nk, keeps the full VS. The decline starts only
	        // after nk.
	        if (kom.nk >= 0 && n > kom.nk) {
	          if (kom.ID == 0) {
	            // The main insurance (ID 0) scales in months: (12*(n_total - n) + 1) /
	            // (12*(n_total - nk)). Other IDs lose one yearly step of 1/(n_total - nk + 1) per
	            // year after nk.
	            neuevs = ru(kom.VS[indx] * (12.0 * (kom.n - n) + 1.0) / (12.0 * (kom.n - kom.nk)), 0);
	          } else {
	            neuevs = ru(kom.VS[indx] * (1.0 - ((n - kom.nk) / ((kom.n - kom.nk) + 1.0)))
	            						, 0);
	          }
	        } else {
	        	neuevs = kom.VS[indx];
	        }
	      }
      return neuevs;
	}



	/**
	 * <code>reserve</code> ermittelt die Deckungsrückstellungen aller Teilversicherungen
	 * und die daraus folgenden Stornowerte.
	 */
	public static double reserve(final HVi vi, final int n, final int indx, final HVe ve, final HVa va,
								 final INF inf, final RW rw) {
		double abgang1 = 0.0;
		// Only the main insurance's return value feeds abgang1. The other reserveVT calls are made
		// for their side effects on each VTi's vm, vmak, vmgt and vmgtbf, which the sums below
		// read.
		abgang1 = reserveVT(vi,vi.hv,inf,n,indx,va);

		// Each sub-insurance is processed independently with the same n and indx. Their order does
		// not matter to the sums, but all must finish before the INF aggregation starts.
		reserveVT(vi,vi.rz,inf,n,indx,va);
		reserveVT(vi,vi.rzmp,inf,n,indx,va);
		reserveVT(vi,vi.uz,inf,n,indx,va);
		reserveVT(vi,vi.uzmp,inf,n,indx,va);
		reserveVT(vi,vi.wiz,inf,n,indx,va);
		reserveVT(vi,vi.waz,inf,n,indx,va);
		reserveVT(vi,vi.bf,inf,n,indx,va);
		reserveVT(vi,vi.br,inf,n,indx,va);
		reserveVT(vi,vi.bfrz,inf,n,indx,va);
		reserveVT(vi,vi.bfrzmp,inf,n,indx,va);
		reserveVT(vi,vi.bfuz,inf,n,indx,va);
		reserveVT(vi,vi.bfuzmp,inf,n,indx,va);
		reserveVT(vi,vi.bfwiz,inf,n,indx,va);
		reserveVT(vi,vi.bfwaz,inf,n,indx,va);
		// The one-time top-up parts (zuz1*) are recalculated only in year n == 0 and only when
		// ve.zuz1kz is set. In later years, the aggregation reads whatever their fields still
		// hold.
		if ((ve.zuz1kz) && (n == 0)) {
			reserveZuzahl(vi.zuz1wiz,vi,indx);
			reserveZuzahl(vi.zuz1waz,vi,indx);
			abgang1 += reserveZuzahl(vi.zuz1hv,vi,indx);
		}

		//# Sonderbehandlung der Tarife 510 und 515
		if (Helper.istWertIn(vi.ts.f, 510.0, 515.0)) {
			// For tariffs 510 and 515, the HV row is left untouched except in the final year. At
			// indx == vi.hv.n it is overwritten with kaenges plus the top-up parts and rw.vmfoerd;
			// no HV amounts are added here in earlier years.
			inf.RZ.RK[indx] += vi.rz.vmgt;
			inf.RZMP.RK[indx] += vi.rzmp.vmgt;
			inf.BZ.RK[indx] += vi.br.vmgt + vi.bf.vmgt + vi.bfrz.vmgt + vi.bfrzmp.vmgt + vi.bfuz.vmgt
								+ vi.bfuzmp.vmgt + vi.bfwiz.vmgt + vi.bfwaz.vmgt;
			inf.RZ.RKOST[indx]   += vi.rz.vmak;
			inf.RZMP.RKOST[indx] += vi.rzmp.vmak;
			inf.BZ.RKOST[indx]  += vi.br.vmak + vi.bf.vmak + vi.bfrz.vmak + vi.bfrzmp.vmak + vi.bfuz.vmak
								+ vi.bfuzmp.vmak + vi.bfwiz.vmak + vi.bfwaz.vmak;
			// This assignment replaces rather than adds, so anything accumulated into HV.RK or
			// HV.RKOST at the final index is discarded for these tariffs.
			if (indx == vi.hv.n) {
				inf.HV.RK[indx]  = inf.kaenges + vi.zuz1hv.vmgt + vi.zuz1wiz.vmgt + vi.zuz1waz.vmgt + rw.vmfoerd;
				inf.HV.RKOST[indx] = inf.kaenges + vi.zuz1hv.vmak + vi.zuz1wiz.vmak + vi.zuz1waz.vmak + rw.vmfoerd;
			}
			inf.SUM.RK[indx]   = inf.HV.RK[indx] + inf.BZ.RK[indx] + inf.RZ.RK[indx]
		                       + inf.RZMP.RK[indx] + vi.uz.vmgt + vi.uzmp.vmgt;
			inf.SUM.RKOST[indx]  = inf.HV.RKOST[indx]   + inf.BZ.RKOST[indx] + inf.RZ.RKOST[indx]
		                      + inf.RZMP.RKOST[indx] + vi.uz.vmak + vi.uzmp.vmak;
		} else {

			// The non-special path accumulates with +=, so INF values for indx must be prepared by
			// the caller. Calling reserve twice for the same indx would double-count.
			inf.HV.RK[indx] += vi.hv.vmgt + vi.wiz.vmgt + vi.waz.vmgt;
			// Top-up parts and the VMGTFOERD and VMAKFOERD values are added only for n == 0. Later
			// projection rows of n > 0 carry only the running sub-insurance reserves.
			if (n == 0) {
				inf.HV.RK[indx] += vi.zuz1hv.vmgt + vi.zuz1wiz.vmgt + vi.zuz1waz.vmgt
		  					+ rw.VMGTFOERD[indx];
			}
			
			inf.RZ.RK[indx]   += vi.rz.vmgt;
			inf.RZMP.RK[indx] += vi.rzmp.vmgt;
			
			//BZ
			inf.BZ.RK[indx]    += vi.br.vmgt + vi.bf.vmgt + vi.bfrz.vmgt + vi.bfrzmp.vmgt + vi.bfuz.vmgt
								+ vi.bfuzmp.vmgt + vi.bfwiz.vmgt + vi.bfwaz.vmgt;

			// For group 'R' at the final year, HV.RK is replaced by the closing amount, just as in
			// the 510/515 branch. The SUM row below is built from this replaced value.
			if (vi.hv.n == indx && vi.ts.g == 'R') {
				inf.HV.RK[indx]   = inf.kaenges + vi.zuz1hv.vmgt + vi.zuz1wiz.vmgt + vi.zuz1waz.vmgt
		  	+ rw.vmfoerd;
			}
			inf.SUM.RK[indx]   = inf.HV.RK[indx] + inf.BZ.RK[indx] + inf.RZ.RK[indx]
		                       + inf.RZMP.RK[indx] + vi.uz.vmgt + vi.uzmp.vmgt;

			inf.HV.RKOST[indx] += vi.hv.vmak + vi.wiz.vmak + vi.waz.vmak;
			if (n == 0) {
				inf.HV.RKOST[indx] += vi.zuz1hv.vmak  + vi.zuz1wiz.vmak + vi.zuz1waz.vmak
		  	+ rw.VMAKFOERD[indx];
			}
			inf.RZ.RKOST[indx]    += vi.rz.vmak;
			inf.RZMP.RKOST[indx]  += vi.rzmp.vmak;
			//BZ
			inf.BZ.RKOST[indx] += vi.br.vmak + vi.bf.vmak + vi.bfrz.vmak + vi.bfrzmp.vmak + vi.bfuz.vmak
								+ vi.bfuzmp.vmak + vi.bfwiz.vmak + vi.bfwaz.vmak;
	
			if (vi.hv.n == indx && vi.ts.g == 'R') {
				inf.HV.RKOST[indx]   = inf.kaenges + vi.zuz1hv.vmak + vi.zuz1wiz.vmak + vi.zuz1waz.vmak
				+ rw.vmfoerd;
			}
			// Only the RKOST rows pass through ru(…, 2) in this branch. The RK rows keep the sums
			// unchanged, and SUM.RKOST is rebuilt after these calls so that it uses the processed
			// components.
			inf.HV.RKOST[indx] = ru(inf.HV.RKOST[indx], 2);
			inf.RZ.RKOST[indx]   = ru(inf.RZ.RKOST[indx], 2);
			inf.RZMP.RKOST[indx] = ru(inf.RZMP.RKOST[indx], 2);
			inf.BZ.RKOST[indx]   = ru(inf.BZ.RKOST[indx], 2);
			inf.SUM.RKOST[indx]  = inf.HV.RKOST[indx]   + inf.BZ.RKOST[indx] + inf.RZ.RKOST[indx]
		                      + inf.RZMP.RKOST[indx] + vi.uz.vmak + vi.uzmp.vmak;

		}//ENDE if nicht Sonderbehandlung

		//StornoW = RKOST - RK
		inf.HV.STORNO[indx] = Math.max(0, ru(inf.HV.RKOST[indx] - inf.HV.RK[indx], 2));
		// Each storno value is RKOST minus RK clamped at zero. Example: RKOST 1050.00 and RK
		// 1000.00 give 50.00, while RKOST below RK gives 0.
		inf.RZ.STORNO[indx] = Math.max(0, ru(inf.RZ.RKOST[indx] - inf.RZ.RK[indx], 2));
		inf.RZMP.STORNO[indx] = Math.max(0, ru(inf.RZMP.RKOST[indx] - inf.RZMP.RK[indx], 2));
		inf.BZ.STORNO[indx]  = Math.max(0, ru(inf.BZ.RKOST[indx] - inf.BZ.RK[indx], 2));
		inf.SUM.STORNO[indx] = Math.max(0, ru(inf.SUM.RKOST[indx] - inf.SUM.RK[indx], 2));

		// Mandant 6 gets no premium-free storno share. Otherwise STORNOBFR is the sum of the RZ,
		// RZMP and BZ storno values, which excludes the HV row.
		if (vi.ts.mandant == 6) {
	  	inf.STORNOBFR[indx] = 0.0;
		} else {
	  	inf.STORNOBFR[indx] = inf.RZ.STORNO[indx] + inf.RZMP.STORNO[indx] + inf.BZ.STORNO[indx];
		}
		// GESSTORNO copies the storno of the same index per row without adding any further
		// amounts.
		inf.SUM.GESSTORNO[indx] = inf.SUM.STORNO[indx];
		inf.HV.GESSTORNO[indx] = inf.HV.STORNO[indx];
		inf.BZ.GESSTORNO[indx]   = inf.BZ.STORNO[indx];
		inf.RZ.GESSTORNO[indx]   = inf.RZ.STORNO[indx];
		inf.RZMP.GESSTORNO[indx] = inf.RZMP.STORNO[indx];
		
		return abgang1;
	}//reserve



/*
 ****************************************************************************
 ** Kalkulationswerte
 ****************************************************************************
 */

	/**
	 * <code>reserveVT</code> ermittelt die Deckungsrückstellung einer Teilversicherung.
	 */
	public static double reserveVT(final HVi vi, final VTi ti,final INF inf
			, final int n, final int indx, final HVa va) {
		// garHV stays 0.0 unless the ID takes a garantieHV branch. The IDs routed to other deck*
		// methods, or to none, return it unchanged.
		double akjhl = 0.0;
		double garHV = 0.0;

		double deckWIZ, deckWAZ, deckBUZ;

		double vs, tba, vm0;
		int x;
		int xmp;
		int xdyn;
		int t;
		int t0;
		int n1;
	  	int ndyn1;
	    int nk1;
	    int tdyn1;
	    
		int kt;
		int premRest;

		// A sub-insurance whose term ti.n ends before indx gets vm 0.0. Its vmak, vmgt and vmgtbf
		// are not touched in that case.
		if (indx <= ti.n) {
			// The table rows are taken at n (the base year), while ages and remaining terms move
			// with indx (the evaluation year). So n1 counts down with indx, and ndyn1 and tdyn1
			// follow n.
			vs = ti.VS[n];			//aus Tabelle
			tba = ti.TBA[n];			//aus Tabelle
			akjhl = ti.AKJHL[n];		// aus Tabelle
			x = vi.var.x + indx;
			xmp = vi.var.xmp + indx;
			// t and kt clamp at zero, so a premium term that has already run out gives 0 rather
			// than a negative count to the deck formulas.
			t = Math.max(ti.t - indx, 0);
			kt = Math.max(ti.t - n, 0);
			n1 = ti.n - indx;
			nk1 = ti.nk;
			ndyn1 = Math.max(0, ti.n - n);
			tdyn1 = Math.max(0, ti.t - n);
			xdyn = vi.var.x + n;
			//premRest = verbleibende Jahre der Alphakostenverteilung
			if ((vi.ts.mandant == 6) || (vi.ts.g == 'I') || (vi.ts.g == 'S') || (ti.ID != 0)) {
		    	// Mandant 6, groups 'I' and 'S' and all non-main IDs spread alpha costs over at
		    	// most 5 years. Others use kos.tverteil. Example: ti.n = 20, n = 2, indx = 4 gives
		    	// min(5, 18) - 2 = 3 remaining years.
		    	premRest = Math.max(0, Math.min(5, ti.n - n) - (indx - n));
			} else {
			    t0 = Math.max(0, Math.min((int) ti.kos.tverteil, ti.n - n) - (indx - n));
				premRest = t0;
			}

			// Only ID 0 branches by tariff number. Tariffs 294 to 296, 521, 750 and 751 carry a
			// zero reserve, 430, 410 and 460 have their own formulas, and any other tariff goes to
			// deckHV.
			if (ti.ID == 0) {	// Hauptversi

				vm0 = 0.0;
				switch (vi.ts.f) {
				case 295: case 294: case 296:
				case 521:
				case 750: case 751:
					vm0   = 0.0;
					break;
				case 430: {
					      vm0   = deckRFKS(vi,indx,n1,ndyn1,nk1,vi.hv.ns,t,tdyn1
									,tba,vs,x,xdyn);
					    break;
					}
				case 410: {
			      // 410 and 460 share deckRFK and differ only in the commutation table passed: ktx
			      // for 410 and ktxy for 460. tdyn1 arrives in deckRFK's parameter named n.
			      vm0   = deckRFK(vi,vi.kom.ktx,indx,n1,ndyn1
			    		  			,nk1,t,tdyn1
					    ,tba, vs, x, xdyn);
			      break;
				}
				case 460: {
			      vm0   = deckRFK(vi,vi.kom.ktxy,indx,n1,ndyn1
			    		  		, nk1,t,tdyn1
					  		  , tba,vs,x,xdyn);
			      break;
				}
				default:
					vm0   = deckHV(vi,vs,tba,n1,t,x,n,indx,kt
				              ,premRest,VT.HV);
			      break;
				}
				// The main reserve is passed through ru with 2 before garantieHV reads ti.vm as
				// its starting point.
				ti.vm    = ru(vm0, 2);
				garHV = garantieHV(va,vi, ti, inf, akjhl, n, indx, premRest, n1, ndyn1, ti.nk, x, vs);
			} else if (ti.ID == 1) {	// RZ
				ti.vm = deckRZV(vi,vi.kom.ktxrz,akjhl,indx,n1, ndyn1,nk1,premRest,t,tba
				        ,vs,x,ti);
			} else if (ti.ID == 2) {	// RZ mitversichert
				ti.vm = deckRZV(vi,vi.kom.ktyrz,akjhl,indx,n1, ndyn1,nk1,premRest,t,
						tba, vs,xmp,ti);
			} else if (ti.ID == 3 && Helper.istWertIn(vi.ts.f,410.0,460.0)) {//	ÜBERFÜHRUNG
				// IDs 3 and 4 are handled only for tariffs 410/460 and 460 respectively; for other
				// tariffs ti.vm stays as it was. ID 4 uses the co-insured age xmp and zuuzmp.
				ti.vm = deckUZV(vi.kom.ktxuz,n1,t,tba,vs,x,vi.var.zuuz, ti);
			} else if (ti.ID == 4 && vi.ts.f == 460) {// ÜBERFÜHRUNG mitversichert
				ti.vm = deckUZV(vi.kom.ktyuz,n1,t,tba,vs,xmp,vi.var.zuuzmp, ti);
			} else if (ti.ID == 5) {	//         WIZ
				// WIZ and WAZ results go through garantieHV like the main insurance, because
				// deckWIZ and deckWAZ set only vm and not the guaranteed fields.
				deckWIZ = deckWIZ(vi,n1,t,tba,vs,x,VT.WIZ);
				ti.vm = deckWIZ;
				garHV = garantieHV(va,vi, ti, inf, akjhl, n, indx, premRest, n1, ndyn1, ti.nk, x, vs);
			} else if (ti.ID == 6) {	//	        WAZ
				deckWAZ = deckWAZ(vi,n1,t,tba,vs,x,VT.WAZ);
				ti.vm = deckWAZ;
				garHV = garantieHV(va,vi, ti, inf, akjhl, n, indx, premRest, n1, ndyn1, ti.nk, x, vs);
			} else if (ti.ID >= 9) {	//         BUZ
				// IDs from 9 upward all use deckBUZ, which picks its table by the exact ID. IDs 7
				// and 8 match no branch and keep their previous vm.
				deckBUZ = deckBUZ(vi,akjhl,indx,n1,premRest,t,tba,vs,x, ti);
				ti.vm = deckBUZ;
			}
		} else {
			ti.vm = 0.0;
		}
		return garHV;
	}



	/*
 	 ****************************************************************************
 	 ** DECKUNGSRÜCKSTELLUNG
 	 ****************************************************************************
 	 */

	/**
	 * <code>deckRFK</code> - Deckungsrückstellung der Tarife 410 und 460.
	 */
	private static double deckRFK(final HVi vi, final KT kt,
								final int indx, final int n1, final int ndyn1,
								final int nk1, final int t, final int n,
								final double tba, final double vs, final int x, final int y) {
		// rr counts the years left until nk1 from indx and is clamped at 0 once indx has passed
		// nk1. It splits the formula into the deferred part and the running part.
		int rr=0;
		double qq = 0.0;
		double deckRF1 = 0.0;
		double tf1;
		double tf2;

		if (0 < n1) {
			rr   = Math.max(0, nk1 - indx);
			// This is the blended term used unchanged when n1 == rr. The guard below skips the
			// 1/(n1 - rr) division in that case, which would otherwise divide by zero.
			deckRF1 = NASX(kt,x+rr+1,n1-rr-1)*NEX(kt,x,rr+1)+
					  0.4583333333333333*NAX(kt,x+rr,n1-rr)*NEX(kt,x,rr);
			if (n1 != rr) {
				deckRF1 = NAX(kt,x,n1)-1.0/(n1-rr)*deckRF1;
			}

			// With no premium years left (t <= 0), only the paid-up cost factor FRF or F2RF and
			// gamma2 apply. F2RF is chosen when the dynamic premium term n is positive.
			if (t <= 0) {
				if (n<=0) {
			  		tf1  = FRF(ndyn1, nk1); } else {
			  		tf1  = F2RF(ndyn1, nk1, n);
				}
				// The ratio n1 / (ndyn1 - nk1) is capped at 1.0 and needs ndyn1 != nk1. If they
				// are equal, qq stays 0.0 apart from the stks terms added in the premium branch.
				if (ndyn1 != nk1) {
		    		qq = vs * (Math.min(1.0, (double) n1 / (ndyn1 - nk1)) * deckRF1
		    				+ tf1 * vi.hv.kos.gamma2 * AXN(kt, x, n1));
				}
			} else {
				if (ndyn1 != nk1) {
		    		qq = vs * (Math.min(1.0, (double) n1 / (ndyn1 - nk1))
				    		* deckRF1
				    		+ (F2RF(ndyn1,nk1,n) * vi.hv.kos.gamma2 * AXN(kt,x,n1)
				    				+(F1RF(ndyn1,nk1,n) * vi.hv.kos.gamma1
				    						-F2RF(ndyn1,nk1,n) * vi.hv.kos.gamma2) *
				    						AXN(kt,x,t) ))
		    		  -tba * (1 - vi.hv.kos.beta - vi.hv.kos.alpha2) * AXN(kt,x,t);
				}
				// The stks cost terms are added only while premiums still run (t > 0). stksbfr
				// applies over the whole remaining term n1, and the difference stksbpf - stksbfr
				// applies over the premium term t.
				tf2  = vi.hv.kos.stksbpf - vi.hv.kos.stksbfr;
			    tf1  = vi.hv.kos.stksbfr * AXN(kt , x, n1);
			    qq=qq + tf1 + tf2 * AXN(kt, x, t);
			}
		} else {
			qq = 0.0;
		}
		return qq;
	}//deckrfk


	/**
	 * <code>deckRFKS</code> - Deckungsrückstellung des Tarifs 430.
	 */
	private static double deckRFKS(final HVi vi, final int indx,
									final int n1, final int ndyn1 ,
									final int nk, final int ns,
									final int t, final int n,
									final double tba, final double vs, final int x, final int y) {
		// The reserve is built in three ranges of indx: before ns, between ns and nk + ns, and
		// after that. Each range uses ktx from the HVi, not a table passed in by the caller.
		double tf1, tf2;
		double qq, dr1, dr2;


		KT ktx  = vi.kom.ktx;
			// Before ns, the first part weights NAX by indx/ns and adds NASX/ns, and then adds the
			// deferred NAX from ns onward discounted by NEX. A negative indx falls into the last
			// range.
			if (0 <= indx && indx < ns) {
			dr1 = (1 / ((double)ns)) *
					(indx * NAX(ktx, x, ns - indx) + NASX(ktx, x, ns - indx)) +
					NAX(ktx, x + ns - indx, nk) *
					NEX(ktx, x, ns - indx);

			// dr2 covers the declining part after nk + ns. It is zero when ndyn1 + 1 equals nk +
			// ns, which also avoids the term 1/(ndyn1 - nk - ns + 1) dividing by zero.
			if (ndyn1+1 == nk+ns) {
		  		dr2 = 0.0;
			} else {
		  		dr2 = NEX(ktx , x , nk + ns - indx)
		      				* (NAX(ktx, x + nk + ns - indx, ndyn1 - nk - ns)
				  				- 1.0/(ndyn1 - nk - ns + 1)
				  				* NASX(ktx, x + nk + ns - indx, ndyn1 - nk - ns));
			}
			dr1 = dr1 + dr2;
		} else if (ns <= indx && indx < nk + ns) {
			dr1 = NAX(ktx, x, nk + ns - indx);
			if (ndyn1+1 == nk+ns) {
		  		dr2= 0.0;
			} else {
		  		dr2 = NEX(ktx, x, nk + ns - indx) *
		      				(NAX(ktx, x + nk + ns - indx, ndyn1 - nk - ns) -
		       				 (1.0 / (ndyn1 - nk - ns + 1)) *
		       				 NASX(ktx, x + nk + ns - indx, ndyn1 - nk - ns));
			}
			dr1 = dr1 + dr2;
		} else {
			// In the last range the divisor is clamped to at least 1.0, so ndyn1 - nk - ns + 1 <=
			// 0 cannot cause a division by zero or a sign flip.
			dr1 = (1.0 / Math.max(1.0,ndyn1 - nk - ns + 1)) *
				(((n1 + 1) * NAX(ktx, x, n1)) - NASX(ktx, x, n1));
		}

		// With no premium years left, only gamma2 costs over n1 apply, using FRFS or F2RFS
		// depending on whether the dynamic term n is zero. Otherwise gamma1 and gamma2 are split
		// over t and the premium tba is netted against beta and alpha2.
		if (t == 0) {
		  	if(n==0) {
		    	tf1 = FRFS(ndyn1, nk, ns);
		    } else {
		    	tf1 = F2RFS(ndyn1, nk, ns, n);
		    }
		  	tf1  = tf1 * vi.hv.kos.gamma2 * AXN(ktx, x, n1);
		  	qq = vs * (dr1 + tf1) ;
		} else {
	
		  	qq   = vs * (dr1 +
		  			(F2RFS(ndyn1, nk, ns, n) * vi.hv.kos.gamma2 * AXN(ktx, x, n1) +
		  			(F1RFS(ndyn1, nk, ns, n) * vi.hv.kos.gamma1 -
					F2RFS(ndyn1, nk, ns, n) * vi.hv.kos.gamma2) *
					AXN(ktx, x, t)));
		  	qq = qq
		  			- tba * (1 - vi.hv.kos.beta - vi.hv.kos.alpha2) *AXN(ktx, x, t) ;
		
		}
		// Unlike deckRFK, the stks terms here are added in both premium and paid-up cases. With t
		// == 0 the stksbpf - stksbfr part is multiplied by AXN over 0 years.
		tf2 = vi.hv.kos.stksbpf - vi.hv.kos.stksbfr;
		tf1 = vi.hv.kos.stksbfr * AXN(ktx, x, n1);
		qq = qq + tf1 + tf2 * AXN(ktx, x, t);
		return qq;
	}// deckRFKS

	/**
	 * <code>deckHV</code> - "Deckungsrückstellungen Haupt- und Ergänzungsversicherungen"
	 */
	private static double deckHV(final HVi vi,
								final double vs, final double premium,
								final int range1, final int range2,
								final int x, final int n, final int month,
								final int k, final int premRest,
								final LvMatheKeys.VT vt) {
		// The one-time top-up (ZUZ1HV) uses its own alpha1z rate; every other VT uses alpha1 from
		// the main insurance costs.
		double alpha1z;
		if (vt == VT.ZUZ1HV) {
			alpha1z = vi.hv.kos.alpha1z;
		} else {
			alpha1z = vi.hv.kos.alpha1;
		}
		// The reserve starts as the sum insured times the tariff benefit present value plus gamma
		// costs over range1 and range2. Alpha, premium and stks terms are then added or subtracted
		// in turn.
		double result = vs * (lbwtar(vi,range1,range2,x,month)
								+ gammakosten(vi,range1,range2,x,month));
		// The alpha-cost term is premium * k times an annuity over premRest times alpha1z, divided
		// by max(1, min(tverteil, k)). With k == 0 the whole term is zero, as for the top-up calls
		// from reserveZuzahl.
		if (vi.ts.mandant == 6) {
			// Mandant 6 uses AN0 with 0.0 instead of premRest, while tariffs 520 and 525 use AN0
			// over premRest. Groups 'I' and 'S' and ts.s add no alpha term, tariff 250 uses the
			// joint table ktxy, and all others use ktx.
			result  += premium * k
					*AN0(vi.vg, 0.0) * alpha1z
					/ Math.max(1, Math.min(vi.hv.kos.tverteil, k));
		} else if (vi.ts.f == 520 || vi.ts.f == 525) {
			result  += premium * k
					*AN0(vi.vg, premRest) * alpha1z
					/ Math.max(1, Math.min(vi.hv.kos.tverteil, k));
		} else if (vi.ts.g == 'I' || vi.ts.g == 'S' || vi.ts.s) {
			// keine Alphakosten
		} else if (vi.ts.f == 250) {
		    result  +=  premium * k
		            * (AXN(vi.kom.ktxy, x, premRest)
					* alpha1z
					/ Math.max(1, Math.min(vi.hv.kos.tverteil, k)));
		} else {
		    result  +=  premium * k
		            * (AXN(vi.kom.ktx, x, premRest)
					* alpha1z
					/ Math.max(1, Math.min(vi.hv.kos.tverteil, k)));
		}
		// The premium present value from beitragsbarwertDeck is subtracted for every VT, including
		// the top-up.
		result += - premium *
					beitragsbarwertDeck(vi,range2,x,month,vt);
		
		// The stks present value is added only in base year n == 0 and never for ZUZ1HV.
		if ( (vt != VT.ZUZ1HV) && (n == 0) ) {
			result +=  lbwstks(vi,range1,range2,x,month);
		}
		// Tariff 41 with no remaining term (range1 == 0) replaces the computed value by the sum
		// insured itself.
		if (vi.ts.f == 41 && range1 == 0) {
			result = vs ;
		}
		return result;
	}// deckhv


	/*
	 ****************************************************************************
	 ** GARANTIERTE DECKUNGSRÜCKSTELLUNG
	 ****************************************************************************
	 */

	/**
	 * <code>garantieHV</code> berechnet die Deckungsrückstellung inklusive Alphakosten
	 * sowie die garantierten Werte.
	 */
	private static double garantieHV(final HVa va, final HVi vi, final VTi ti, final INF inf,
	                                  final double akjhl, final int n, final int indx
	                                , final int premRest, final int n1, final int ndyn1, final int nk1
	                                , final int x, double vs) {
		// Computes vmak (reserve plus unamortized alpha costs) and vmgt (vmak minus a deduction
		// dnekz), and vmgtbf (the premium-free basis), all on the VTi passed in.
		double gamma0;
	      double garHV = 0;
	      double dnekz = 0.0;
	      double dnekz2 = 0.0;
	      KTBUZ ktbuz = vi.kom.ktbuz;
	      KT ktx   = vi.kom.ktx;
	      KT ktxy  = vi.kom.ktxy;

	      // vmak starts from the reserve already stored in ti.vm, so reserveVT must have set ti.vm
	      // before this call.
	      ti.vmak = ti.vm;
	      // Annual payment mode zw == 5 and premRest == 0 add no alpha cost. Otherwise akjhl is
	      // multiplied by an annuity chosen by group 'S', tariffs 520/525 (split by mandant 6),
	      // WIZ (ID 5, joint table) or the default single table.
	      if ((premRest > 0) && (vi.var.zw != 5)) {
	        if (vi.ts.g == 'S') {
	          ti.vmak += AXNAA(ktbuz,x,premRest)*akjhl;
	        } else if (vi.ts.f == 520 || vi.ts.f == 525) {
	          if (vi.ts.mandant == 6) {
	            ti.vmak += AN(premRest, vi.ir, 0.0
	            				, vi.hv.kos.gamma1DK)*akjhl;
	          } else {
	      	ti.vmak += akjhl * AN0(vi.vg, premRest);
	          }
	        } else if (ti.ID == 5) {
	          ti.vmak += AXN(ktxy,x,premRest) * akjhl;
	        } else {
	          ti.vmak += AXN(ktx,x,premRest) * akjhl;
	        }
	      }

	      // A negative reserve is floored at 0.0 before ru, so vmak never goes below zero.
	      ti.vmak = Math.max(ti.vmak, 0.0);
	      ti.vmak = ru(ti.vmak, 2);

	      // The deduction dnekz depends on the group. There is none after the term ends (n1 <= 0),
	      // and 'I' and 'S' use fixed shares of vs.
	      if (n1 <= 0) {
	       dnekz = 0.0;
	      } else if(vi.ts.g == 'I') {
	        // For 'I', the sum used for the deduction is first reduced. Tariffs 410/460 past nk1
	        // use the monthly factor (12*n1+1)/(12*(ndyn1-nk1)), and 430 uses vsRest, which takes
	        // indx as its n and n as its indx.
	        if ((vi.ts.f == 410 || vi.ts.f ==460) && nk1 < indx) {
	          vs = ru(vs * (12* n1+1) / (12*(ndyn1 - nk1)), 0);
	        } else if (vi.ts.f == 430) {
	          vs = vsRest(vi, ti, indx, n);
	        }
	        dnekz = 0.002 * vs;
	      } else if (vi.ts.g == 'S') {
	        dnekz = 0.03 * vs;
	      } else {
	        double stks;
	        // The deduction base is a premium difference from inf.HV.BT and VTRDA2. It is one
	        // period's difference for zw == 5, scaled by zw and the elapsed premium years
	        // min(indx, t) at n == 0, and by the years since n otherwise; stks is netted only in
	        // the first two cases.
	        if (vi.var.zw == 5) {
	          dnekz = inf.HV.BT[1] - vi.var.VTRDA2[1];
	          stks = ti.kos.stks;
	        } else if (n == 0) {
	          dnekz = (inf.HV.BT[1] - vi.var.VTRDA2[1]) * vi.var.zw *
		            Math.min(indx,ti.t);
	          stks = vi.hv.kos.stks * Math.min(indx,ti.t);
	        } else {
	          dnekz = (inf.HV.BT[n+1] - inf.HV.BT[n] -
			              vi.var.VTRDA2[n+1] +
			              0 * vi.var.VTRDA2[n]) * vi.var.zw
			             * (Math.min(indx,ti.t) - n);
	          stks = 0.0;
	        }

	        // A deduction applies only while the pre-phase va.nvorphase is shorter than n1.
	        // Otherwise dnekz becomes 0.
	        if (va.nvorphase < n1) {
	          if (vi.var.zw!=5) {
	    		gamma0 = 1;
	          } else {
	    		gamma0=0;
	          }
	          // The rate is min(0.0075 + 0.0075*gamma0, 0.00375 * max(0, n1 - 10)). Example: n1 =
	          // 25 and zw != 5 give min(0.015, 0.05625) = 0.015, n1 = 12 gives 0.0075, and n1 <=
	          // 10 gives 0. A further 50 is added at n == 0.
	          dnekz2 = 0.00375 * Math.max(0,n1 - 10);
	          dnekz  = Math.min(0.0075 + 0.0075 * gamma0, dnekz2) * (dnekz - stks);
	          if (n == 0) {
		          dnekz = dnekz + 50;
	          }
	        } else {
	          dnekz = 0.000;
	        }

	      }
	      dnekz2 = 0.0;
	      // dnekz2 is reused here as a zero floor, so a negative computed deduction never raises
	      // vmgt above vmak.
	      dnekz = Math.max(dnekz2, ru(dnekz, 2));
	      ti.vmgt = Math.max(ti.vmak - dnekz, 0.0);
	      // Groups 'K' and 'R' base the premium-free value on vmak without the deduction; all
	      // others use vmgt.
	      if ( Helper.istWertIn(vi.ts.g,'K','R') ) {
	        ti.vmgtbf = ru(Math.max(ti.vmak, 0.0), 2);
	      } else {
	        ti.vmgtbf = ti.vmgt;
	      }
	      // Only the main insurance at base year n == 0, and not for mandant 6, subtracts stksbfr
	      // times an annuity over n1. The annuity is AN0 for 300, 520 and 525, AXNAA for 'S' and
	      // AXN otherwise, and the result is floored at 0 afterwards.
	      if ((ti.ID == 0) && (vi.ts.mandant != 6) && (n == 0)) {
	        if ((vi.ts.f == 300) ||
	        	(vi.ts.f == 520) ||
	        	(vi.ts.f == 525) ) {
	          ti.vmgtbf = ru(ti.vmgtbf - ti.kos.stksbfr
	                    * AN0(vi.vg, n1), 2);
	        } else if(vi.ts.g == 'S') {
	          ti.vmgtbf = ru(ti.vmgtbf - ti.kos.stksbfr
	        		  * AXNAA(ktbuz,x,n1), 2);
	        } else {
	          ti.vmgtbf = ru(ti.vmgtbf - ti.kos.stksbfr
	        		  * AXN(ktx,x,n1), 2);
	        }
	      }
	      ti.vmgtbf = Math.max(ti.vmgtbf, 0);

		    // Tariff 430 sets vmak and vmgt to zero while any term remains, but keeps the vmgtbf
		    // computed above.
		    if ((vi.ts.f == 430) && (n1 > 0)) {
		    	ti.vmak = 0;
		      ti.vmgt = 0;
		    }

		    ti.vmgt = ru(ti.vmgt, 2);
		    garHV   = ru(garHV, 2);
	    return garHV;
	}// garhv


	/**
	 * <code>deckRZV</code> - Deckungsrückstellung zur x-Rente.
	 */
	private static double deckRZV(final HVi vi, final KT kt
	                        , final double akjhl, final int indx, final int n1
	                        , final int ndyn1, final int nk1, final int premRest, final int t
	                        , final double tba, final double vs, final int x
	                        , final VTi ti) {
	      // Calculates the reserve for RZ and RZMP. It sets vm, vmak, vmgt and vmgtbf on ti
	      // directly, so reserveVT skips garantieHV for these IDs.
	      int kk=0;
	      double a;

		  // The reserve needs remaining years n1 > 0 and a positive span ndyn1 - nk1 + 1;
		  // otherwise all four fields are zeroed.
		  if ((0 < (n1)) && (0 < ((ndyn1)-(nk1)+1))) {
	          if (nk1 < 0) {
	        	  ti.vm = NAX(kt,x,n1);
	          } else {
	        	  // A negative nk1 uses plain NAX. Otherwise kk years of deferral are skipped, and
	        	  // the result is scaled by min(1, (n1+1)/(ndyn1-nk1+1)), the same share the
	        	  // deduction base uses below.
	        	  kk = Math.max(0,nk1-indx);
	        	  ti.vm =
	        			  Math.min(1.0,(double) (n1+1)/((ndyn1)-(nk1)+1))
			    		  * (NAX(kt,x,n1)
			    		  -(1.0/Math.min(n1+1,(ndyn1)-(nk1)+1))
			    		  *NASX(kt,x+kk,n1-kk)
	        	            * NEX(kt,x,kk));
	          }
	          ti.vm = ru(vs * ti.vm
	        		  - tba * (1 - vi.rz.kos.beta - vi.rz.kos.alpha2)
	        		  * AXN(kt,x,t), 2);
	          // Alpha costs over premRest are added unless payment mode zw is 5, and vmak is
	          // floored at 0.
	          if (vi.var.zw!=5) {
	        	  ti.vmak = Math.max(0, ru(ti.vm + AXN(kt,x,premRest) * akjhl
	        			  ,2));
	          } else {
	        	  ti.vmak = Math.max(0, ti.vm);
	          }
	          if (nk1 < 0) {
	    	  	a = ru(0.002 * vs, 2);
	          } else {
	  	  		a = ru(0.002 * ru(vs * Math.min(1.0
	  	  		        , (double) (n1 + 1) / ((ndyn1) - (nk1) + 1)), 0)
	                       , 2);
	          }

		      // No deduction in the last five years of ti.n. Example: ti.n = 20 and indx = 15 give
		      // a = 0.
		      if (ti.n-5 <= indx) {
		    	 a = 0;
		      }
		      // vmgt and vmgtbf get the same value here, because RZ has no separate premium-free
		      // adjustment.
		      ti.vmgtbf = ti.vmgt = ru(Math.max(0, ti.vmak - a) ,2);
	    } else {
	    	ti.vm  = 0.0;
	    	ti.vmak = 0.0;
	    	ti.vmgtbf = ti.vmgt = 0.0;
	    }
	    return ti.vm;
	}//deckrzv


	/**
	 * <code>deckUZV</code> - Deckungsrückstellung der Überführung.
	 */
	private static double deckUZV(final KT kt, final int range
	                            , final int indx
	                            , final double tba, final double vs, final int x
	                            ,final double zuuz, final VTi ti) {
	    // deckUZ stays 0, so vmgt and vmgtbf equal vm floored at 0, and vmak equals vm.
	    double deckUZ = 0;
		// The sum insured is charged the fixed rate plus zuuz over the remaining term range, minus
		// the premium tba over indx years; indx here receives the premium term t from reserveVT.
		ti.vm = ru(vs*(0.0009599999999999999 + zuuz) * AXN(kt,x,range) -
		    			tba*AXN(kt,x,indx), 2);
		ti.vmak= ti.vm;
		ti.vmgtbf = ti.vmgt = ru(Math.max(ti.vm - deckUZ , 0), 2);
	    return ti.vm;
	  }


	/**
	 * <code>deckBUZ</code> - BerufsunfähigkeitsZusatzVersicherung
	 */
	private static double deckBUZ(final HVi vi, final double akjhl, final int indx, final int n1
			            , final int premRest
			            , final int t, final double tba
			            , final double vs, final int x
			            , final VTi ti) {
		// Sets all four reserve fields on ti, with BUZ cost rates from vi.bz.kos and tables from
		// ktbuz.
		double NXAA[];
		double NAIJ[];
		double qq=0;
		double dnekz = 0.0;
		KOS kos = vi.bz.kos;
		KTBUZ ktbuz = vi.kom.ktbuz;
		NXAA = ktbuz.NXAA;


		// The NAIJ table is chosen by exact ID from 10 to 16; ID 9 and any ID above 16 fall back
		// to NAIJR.
		if (ti.ID == 10) {
			NAIJ = ktbuz.NAIJ;
		} else if (ti.ID == 11) {
			NAIJ =ktbuz.NAIJRZ;
		} else if (ti.ID == 12) {
			NAIJ = ktbuz.NAIJRZMP;
		} else if (ti.ID == 13) {
			NAIJ = ktbuz.NAIJUZ;
		} else if (ti.ID == 14) {
			NAIJ = ktbuz.NAIJUZMP;
		} else if (ti.ID == 15) {
			NAIJ = ktbuz.NAIJWIZ;
		} else if (ti.ID == 16) {
			NAIJ = ktbuz.NAIJWAZ;
		} else {
			NAIJ = ktbuz.NAIJR;
		}
		
		double faktor2;
		// Model 11 drops the gamma4 loading for IDs 10 to 16; for ID 9, other IDs and other
		// models, gamma4 applies.
		if (vi.ts.modell == 11 &&
				Helper.istWertIn(ti.ID,
						10.0, 11.0, 12.0, 13.0
						, 14.0, 15.0, 16.0)) {
			faktor2 =  0.0;
		} else {
			faktor2 =  kos.gamma4;
		}

	    // n1 <= 0 zeroes all four fields. Otherwise the benefit value runs from indx to n1 + indx,
	    // loaded by (1 + faktor2) and (1 + lz).
	    if ((0 < n1)) {
	      qq = (1 + faktor2) * (1 + kos.lz) * AXAIJ(NAIJ, NXAA, x, indx, n1 + indx);
	      if (t <= 0) {
	        // With no premium years left, only gamma2 over n1 is added. Otherwise gamma1 - gamma2
	        // over t is added and the premium tba is netted with beta and alpha2 over t.
	        qq = vs * (qq + kos.gamma2
	        		*AXNAA(ktbuz,x,n1));
	      } else {
	        qq = vs * (qq + (kos.gamma1 - kos.gamma2)
	        		*AXNAA(ktbuz,x,t)
	        		+ kos.gamma2*AXNAA(ktbuz,x,n1))
	        		- tba*(1- kos.beta - kos.alpha2)
	        		* AXNAA(ktbuz,x,t);
	      }

	      ti.vm = ru(qq, 2);
	      if (vi.var.zw != 5) {
	    	  // The alpha cost share is passed through ru with 2 separately before adding, unlike
	    	  // the RZ case where the sum is passed through ru together.
	    	  ti.vmak = Math.max(0, ti.vm + ru(akjhl*AXNAA(ktbuz,x,premRest), 2));
	      } else {
	    	  ti.vmak = Math.max(0, ti.vm);
	      }

	    // The 3 % deduction is dropped in the last five years of ti.n, as in deckRZV.
	    if(ti.n - 5 <= indx) {
	        dnekz = 0;
	      } else {
	    		dnekz = 0.03 * vs;
	      }

	    dnekz = ru(dnekz, 2);
	    ti.vmgt = ru(Math.max(0, ti.vmak - dnekz), 2);
	    // Mandants 3 and 6 base vmgtbf on vmak without the deduction.
	    if ((vi.ts.mandant==3) || (vi.ts.mandant == 6)) {
	      ti.vmgtbf = ru(Math.max(0, ti.vmak), 2);
	    	
	    } else {
	      ti.vmgtbf = ti.vmgt;
	    	
	    }
	    } else {
	      ti.vm = 0.0;
	      ti.vmak= 0.0;
	      ti.vmgt = 0.0;
	      ti.vmgtbf = 0.0;
	    }
	   return ti.vm;
	  }//deckbuz


	  /**
	   * <code>deckWAZ</code> - Deckungsrückstellung der WAZ.
	   */
	private static double deckWAZ(final HVi vi, final int n,
	    							final int k, final double tba, final double vs
	    							, final int x, final VT vt) {
		// Returns the value passed through ru with 2 and does not write to any VTi; the caller
		// stores it and, for ID 6, passes it through garantieHV.
		double deckWAZ =0;
		double alpha2z;
		double betaz;

		// The top-up (ZUZ1WAZ) uses the alpha2z/betaz cost rates; the regular WAZ uses
		// alpha2/beta.
		if (vt == VT.ZUZ1WAZ) {
			alpha2z = vi.waz.kos.alpha2z;
			betaz = vi.waz.kos.betaz;
		} else {
			alpha2z = vi.waz.kos.alpha2;
			betaz = vi.waz.kos.beta;
		}
		KT ktxy = vi.kom.ktxy;
		KTWZ ktwaz = vi.kom.ktwaz;

		// k <= 0 means no premium years remain, so no premium is netted; the top-up calls from
		// reserveZuzahl always pass k = 0.
		if (k <= 0) {
			deckWAZ = vs * ((1 + vi.waz.kos.gamma4) * AXZd(ktwaz, ktxy,x,n)
					+ (vi.szwaz
			        + vi.waz.kos.gamma1*vi.var.kawaz) * AXN(ktxy,x,n));
		} else {
			deckWAZ = vs * ((1 + vi.waz.kos.gamma4) * AXZd(ktwaz, ktxy,x,n)
					+ (vi.szwaz
			    	+ vi.waz.kos.gamma1*vi.var.kawaz) * AXN(ktxy,x,n))
			    	- tba * (1 - betaz - alpha2z) * AXN(ktxy, x, k);
		}
		return ru(deckWAZ, 2);
	}//deckwaz

	/**
	   * <code>deckWIZ</code> - Deckungsrückstellung der WIZ.
	   */
	private static double deckWIZ(final HVi vi,
	    							final int n, final int k, final double tba, final double vs
	    							, final int x, final VT vt) {
		// Mirrors deckWAZ but uses AXYNWd with ktwiz and the WIZ gamma4, gamma1, szwiz and kawiz
		// values, while the alpha2/beta rates come from vi.waz.kos.
		double deckWIZ =0;
		double alpha2z;
		double betaz;

		if (vt == VT.ZUZ1WIZ) {
			alpha2z = vi.waz.kos.alpha2z;
			betaz = vi.waz.kos.betaz;
		} else {
			alpha2z = vi.waz.kos.alpha2;
			betaz = vi.waz.kos.beta;
		}
		KT ktxy = vi.kom.ktxy;
		KTWZ ktwiz = vi.kom.ktwiz;
		if (k <= 0) {
			deckWIZ = vs * ((1 +  vi.wiz.kos.gamma4) * AXYNWd(ktwiz, ktxy,x,n)
					+ (vi.szwiz + vi.wiz.kos.gamma1*vi.var.kawiz) * AXN(ktxy,x,n));
		} else {
			deckWIZ = vs * ((1 +  vi.wiz.kos.gamma4) * AXYNWd(ktwiz, ktxy,x,n)
					+ (vi.szwiz
			    	+ vi.wiz.kos.gamma1*vi.var.kawiz) * AXN(ktxy,x,n))
				    - tba * (1 - betaz - alpha2z) * AXN(ktxy, x, k);
		}
		return ru(deckWIZ, 2);
	}//deckwiz

	/*
	 ****************************************************************************
	 ** ZUZAHLUNG (ZUZ1)
	 ****************************************************************************
	 */

	private static double reserveZuzahl(final ZUZAHL zuzahl, final HVi vi,
	    final int n) {
		// Sets vm, vmak, vmgtbf and vmgt on the ZUZAHL passed in; the parameter n is the year
		// index. The returned qq is never changed from 0.0.
		double vs=0;
		double bt=0;
		double akjhl=0;
		int x=0;
		int n1=0;
		int npv1=0;
		double deckHV1 = 0;
		int premRest = 0;

		double qq=0.0;
		int zw = vi.var.zw;

		// Past the top-up term (n > zuzahl.n) vm keeps its prior value, premRest stays 0 and n1
		// stays 0, so vmak equals vm and no deduction applies.
		if (n <= zuzahl.n) {
			vs = zuzahl.vs;
			bt = zuzahl.bt;
			akjhl = zuzahl.akjhl;
			x = vi.var.x + n;
			n1 = zuzahl.n - n;		// noch ausstehende Jahre bis LV Ende
			// Alpha costs are spread over at most the first 5 years of the top-up term. Example:
			// zuzahl.n = 20 and n = 2 give 3.
			premRest = Math.max(0, Math.min(5, zuzahl.n) - n);
			if (zuzahl.ID == 100) {	// HV
				// The call passes range2 = 0, k = 0 and base year 0 with month = n, so deckHV adds
				// no alpha term, and as ZUZ1HV it skips lbwstks.
				zuzahl.vm = deckHV(vi,vs,bt,n1,npv1,x,0,n,0, premRest, VT.ZUZ1HV);
			} else if (zuzahl.ID == 105) {	// WIZ
				vi.zuz1wiz.vm = deckWIZ(vi, n1,npv1,bt,vs,x,VT.ZUZ1WIZ);
				zuzahl.vm = vi.zuz1wiz.vm;
			} else if (zuzahl.ID == 106) {	// WAZ
				vi.zuz1waz.vm = deckWAZ(vi, n1,npv1,bt,vs,x,VT.ZUZ1WAZ);
				zuzahl.vm = vi.zuz1waz.vm;
			}
		}
		zuzahl.vm = ru(zuzahl.vm, 2);

		// akjhl over premRest is always taken from the single table ktx, even for WIZ top-ups.
		if (0 < premRest) {
			zuzahl.vmak     = zuzahl.vm
					          + ru(AXN(vi.kom.ktx,x,premRest) * akjhl, 2);
		} else {
			zuzahl.vmak   = zuzahl.vm;
		}
		zuzahl.vmgtbf   = Math.max(0.0, zuzahl.vmak);
		// Only the HV top-up with more than 5 years left gets a deduction. The rate min(0.0075 +
		// 0.0075*[zw != 5], 0.00375*max(0, n1-10)) is applied to the premium bt; for example, n1 =
		// 14 and zw != 5 give min(0.015, 0.015) * bt.
		if ((zuzahl.ID == 100) && (5 < n1) ) {
			if (vi.var.zw!=5) {
				 deckHV1 = 1;
			} else {
				 deckHV1 = 0;
			}
			deckHV1 = (0.0075 + 0.0075 * deckHV1);
			double b = Math.max(0,n1 - 10);
			double a = 0.00375 * b;
			deckHV1 = Math.min(deckHV1, a) * bt;
			deckHV1 = ru(deckHV1, 2);
		} else {
			deckHV1 = 0;
		}
		// vmgt can go negative here, because the deduction is subtracted after the zero floor.
		zuzahl.vmgt = Math.max(0.0, ru(zuzahl.vmak, 2)) - deckHV1;

		// For tariffs 510 and 515, top-up vmak and vmgt stay zero until year n reaches vi.hv.n; vm
		// and vmgtbf are kept.
		if (Helper.istWertIn(vi.ts.f, 510, 515)) {
			if (vi.hv.n > n) {
			    zuzahl.vmak   = 0.0;
			    zuzahl.vmgt   = 0.0;
			}
		}
		// vi.var.zw is restored to the value read at entry.
		vi.var.zw = zw;
		return qq;
	}//reserveZuzahl

	/**
	 * Computes the premium-free sum at year k. It divides the available value beob, less the
	 * top-ups' vmgtbf, by a present value that lbwbfr writes into a local RW, and stores the
	 * results in inf at index k.
	 */
	public static void beitragsfrei(final HVi vi
			, final int k, final double beob, final double premium
			, final INF inf) {
		double lbw=0;
		RW rw = new RW();

		double hvbeitr = 0.0;
		int premYears;	// Restlaufzeit

		// Groups other than 'I' and 'S', outside mandant 6, pass 0.0 as the cost rate; those three
		// cases pass gamma3. Both use the remaining term vi.hv.n - k and the age x + k.
		if (!Helper.istWertIn(vi.ts.g,'I','S')
				&& vi.ts.mandant!=6) {
			premYears = vi.hv.n - k;
		    lbwbfr(vi, 0.0
		    		,vi.var.ka, vi.var.kawaz, vi.var.kawiz, premYears
		    		,vi.var.x+k, rw);
		} else {
			premYears = vi.hv.n - k;
		    lbwbfr(vi, vi.hv.kos.gamma3
		    		, vi.var.ka, vi.var.kawaz, vi.var.kawiz, premYears
		    		, vi.var.x+k, rw);
		}
		// Model 11 uses only the main present value and subtracts only the HV top-up. Other models
		// add the WIZ and WAZ present values weighted by their shares pr and also subtract those
		// top-ups.
		if (vi.ts.modell == 11) {
			lbw = rw.lbw;
			hvbeitr = beob - vi.zuz1hv.vmgtbf;
		    hvbeitr = RDVS(hvbeitr / lbw, vi.var.zwrt);
		    inf.VSBFR[k] = hvbeitr + vi.zuz1hv.vs;
		} else {
			lbw = rw.lbw + vi.wiz.pr * rw.lbwwiz + vi.waz.pr * rw.lbwwaz;
			hvbeitr = beob - vi.zuz1hv.vmgtbf
			          - vi.zuz1wiz.vmgtbf - vi.zuz1waz.vmgtbf;
		    hvbeitr = RDVS(hvbeitr / lbw, vi.var.zwrt);
		    inf.VSBFR[k] = hvbeitr + vi.zuz1hv.vs;
		}

		// Only group 'R' derives REBFR (VSBFR divided by zwrt) and KAENBFR; other groups leave
		// those arrays untouched.
		if (vi.ts.g == 'R') {
		    inf.REBFR[k] = ru(inf.VSBFR[k] / vi.var.zwrt, 2);
		    // Without WIZ and WAZ terms, or under model 11, KAENBFR is VSBFR * ka alone. Otherwise
		    // the WIZ and WAZ parts are passed through RDVS on the share and multiplied by their
		    // own rates.
		    if ((0 >= vi.waz.n) && (0 >= vi.wiz.n) ||
		    		vi.ts.modell == 11) {
		    	inf.KAENBFR[k] = ru(ru(inf.VSBFR[k] * vi.var.ka, 2), 2);
		    } else {
			    inf.KAENBFR[k] =  ru(inf.VSBFR[k] * vi.var.ka, 2)
			        + ru(RDVS(inf.VSBFR[k] * vi.wiz.pr
			        		, vi.var.zwrt) * vi.var.kawiz, 2)
			        + ru(RDVS(inf.VSBFR[k] * vi.waz.pr
			        		, vi.var.zwrt) * vi.var.kawaz, 2);
		    }
		}
	}

	/**
	 * <code>alphakosten</code> berechnet die jährlichen Alphakostenanteile (AKJHL),
	 * die auf höchstens 5 Jahre verteilt werden.
	 */
	public static int alphakosten(final HVi vi) {

		// The main insurance gets computed AKJHL only for mandant 6 and groups 'I' and 'S'; for
		// all others its array is passed to MEMSET.setzeArray instead.
		if ((vi.ts.mandant == 6) || (vi.ts.g == 'I')
				|| (vi.ts.g == 'S')) {
	    	alphakostenU(vi, vi.var.x, vi.hv, vi.hv.kos.alpha1, vi.kom.ktx );
		} else {
			MEMSET.setzeArray(vi.hv.AKJHL);
		}
		// RZ, RZMP, WIZ and WAZ are always computed. RZMP uses the co-insured age xmp, and WIZ
		// uses the joint table ktxy.
		alphakostenU(vi, vi.var.x, vi.rz, vi.rz.kos.alpha1, vi.kom.ktxrz );
	    alphakostenU(vi, vi.var.xmp, vi.rzmp, vi.rzmp.kos.alpha1, vi.kom.ktyrz );
	    alphakostenU(vi, vi.var.x, vi.wiz, vi.wiz.kos.alpha1, vi.kom.ktxy );
	    alphakostenU(vi, vi.var.x, vi.waz, vi.waz.kos.alpha1, vi.kom.ktx );

	    // Tariff BUZ1 sends all eight BUZ arrays to MEMSET.setzeArray. Any other BUZ tariff
	    // computes them with the BUZ alpha1 rate and ktx.
	    if (vi.kz.tarifbz == TarifBUZ.BUZ1) {
	  		 MEMSET.setzeArray(vi.br.AKJHL   );
	  		 MEMSET.setzeArray(vi.bf.AKJHL   );
	  		 MEMSET.setzeArray(vi.bfrz.AKJHL );
	  		 MEMSET.setzeArray(vi.bfrzmp.AKJHL );
	  		 MEMSET.setzeArray(vi.bfuz.AKJHL  );
	  		 MEMSET.setzeArray(vi.bfuzmp.AKJHL );
	  		 MEMSET.setzeArray(vi.bfwaz.AKJHL );
	  		 MEMSET.setzeArray(vi.bfwiz.AKJHL );
	    } else {
	      alphakostenU(vi, vi.var.x, vi.br   , vi.bz.kos.alpha1, vi.kom.ktx );
	      alphakostenU(vi, vi.var.x, vi.bf   , vi.bz.kos.alpha1, vi.kom.ktx );
	      alphakostenU(vi, vi.var.x, vi.bfrz , vi.bz.kos.alpha1, vi.kom.ktx );
	      alphakostenU(vi, vi.var.x, vi.bfrzmp , vi.bz.kos.alpha1, vi.kom.ktx);
	      alphakostenU(vi, vi.var.x, vi.bfuz , vi.bz.kos.alpha1, vi.kom.ktx  );
	      alphakostenU(vi, vi.var.x, vi.bfuzmp , vi.bz.kos.alpha1, vi.kom.ktx );
	      alphakostenU(vi, vi.var.x, vi.bfwaz , vi.bz.kos.alpha1, vi.kom.ktx );
	      alphakostenU(vi, vi.var.x, vi.bfwiz , vi.bz.kos.alpha1, vi.kom.ktx );
	    }
	    // Top-ups carry no yearly alpha share; reserveZuzahl multiplies these zeros over premRest.
	    vi.zuz1hv.akjhl = 0.0;
	    vi.zuz1wiz.akjhl = 0.0;
	    vi.zuz1waz.akjhl = 0.0;


		// The result is the constant 0; the output is only in the AKJHL arrays and akjhl fields.
		return 0;
	}


	/**
	 * Fills ti.AKJHL[j] for each start year j from 0 to min(ndyn, ti.n - 1) by spreading that
	 * year's alpha cost over an annuity of at most 5 years. Nothing is written when ti.n <= 0.
	 */
	private static int alphakostenU(final HVi vi, final int x, final VTi ti
			              , final double alphakosten, final KT kt               ) {
	      int j, t;
	      double at, alpkost, aX;
	      if (0 < ti.n) {
	        for (j = 0; j <= Math.min(vi.var.ndyn,ti.n - 1); j++) {
	            at = ti.TBA[j];
	            // Main, WIZ and WAZ (IDs 0, 5, 6) scale the cost by tban for tariffs 705 and 715.
	            // Otherwise they use max(1, min(ti.n - nvorphase + alpha1fak*t, ti.t - j)), with t
	            // the premium years beyond the term after the pre-phase.
	            if (Helper.istWertIn(ti.ID, 0.0,5.0,6.0) ) {
	              if (Helper.istWertIn(vi.ts.f,705,715)) {
	                alpkost = ru(at * alphakosten * vi.var.tban, 2);
	              } else {
	    	            t = Math.max(0,ti.t - ti.n + vi.var.nvorphase);
	    	            double a = Math.min(ti.n - vi.var.nvorphase + ti.kos.alpha1fak
	      				* t,ti.t - j);
	                    double b = Math.max(1,a);
	                    alpkost = ru(at*alphakosten*b, 2);
	              }
	            } else {
					// All other IDs scale by the remaining premium years ti.t - j, with a floor of
					// 1, so a finished premium term still counts one year.
					alpkost = ru(at*alphakosten*Math.max(1, ti.t-j), 2);
	            }
					// t1 caps the spread at 5 years and shrinks near the end. Example: ti.n = 12
					// and j = 9 give t1 = 3.
					int t1 = Math.min(5, ti.n-j);
					// Alphakosten sollen auf maximal 5 Jahre verteilt werden
					if ((ti.ID >= 9) || (vi.ts.g == 'S')) {
						// BUZ IDs (9 and up) and group 'S' divide by AXNAA, tariffs 520/525 by AN
						// with the interest rate ir and gamma1DK, and all others by AXN on the
						// given table.
						ti.AKJHL[j] = alpkost / AXNAA(vi.kom.ktbuz,x+j,t1);
					} else if (Helper.istWertIn(vi.ts.f,520,525)) {
						ti.AKJHL[j] = alpkost / AN(t1, vi.ir, 0.0
						    		, ti.kos.gamma1DK);
					} else {
						aX = AXN(kt,x+j,t1);
						// A zero annuity leaves AKJHL[j] at its previous value instead of dividing
						// by zero.
						if (aX != 0) {
							ti.AKJHL[j] = alpkost / aX;
						}
					}
	       }
	    }
		return 0;
	}

}
