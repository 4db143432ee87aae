package de.belmefen.leben.rk.impl.verlauf;
import static de.belmefen.leben.rk.util.Helper.istWertIn;
import static de.belmefen.leben.rk.util.Helper.leseFeld;
import static de.belmefen.leben.rk.util.Helper.pot;
import static de.belmefen.leben.rk.util.Helper.ru;

import de.belmefen.leben.rk.impl.model.Gewinn;
import de.belmefen.leben.rk.impl.model.HVi;
import de.belmefen.leben.rk.impl.model.UKO;
import de.belmefen.leben.rk.impl.model.VTi;
import de.belmefen.leben.rk.impl.ueberschuesse.Ueberschuesse;
import de.belmefen.leben.rk.util.Helper;

/** Berechnungsläufe. */
public final class Verlauf {

	private final Ueberschuesse ueberschuesse;

	/**
	 * Fortschreibung der Bewertungsreserve eines Vertragsteils.
	 * Ergebnis landet in contractStates.bwew, contractStates.bwtf und contractStates.bwrk.
	 * 
	 * @param vertragsInfo Vertragsparameter
	 * @param riskParameters Bewertungsfaktoren
	 * @param gewinn Gewinnwerte
	 * @param contractStates Vertragsteil
	 * @param werte Feld mit Fondswerten
	 * @param basis Basiswert ausserhalb der Gruppen 75 bis 82
	 * @param offset Startjahr des Vertragsteils
	 * @param year Bewertungsjahr
	 * @param sequence Index des Verlaufs
	 * @param monate Anzahl Monate im ersten Jahr
	 * @param konsortAnteil Konsortialanteil
	 * @param addToExisting bei true wird auch bei offset 0 aufaddiert
	 */
	private void bewertReservVT(final HVi vertragsInfo,
			final UKO riskParameters, final Gewinn gewinn,
			final VTi contractStates, final double[][] werte,
			final double basis, final int offset, final int year,
			final int sequence, final int monate,
			final double konsortAnteil, final boolean addToExisting) {
		double bw_fg, bw_z_brtw;
		double bw_b_brtw = 0.0;
		double bw_z_brtw_mb_tf = 0.0;

		// Past the term all three reserves are set to 0 and the method returns, even when
		// addToExisting is set or offset is above 0, so earlier parts summed into bwew, bwtf and
		// bwrk are discarded rather than added to.
		if(year > contractStates.n) {
			contractStates.bwew = 0;
			contractStates.bwtf = 0;
			contractStates.bwrk = 0;
			return;
		}
		
		int laufzeit_f_alt;
		int zdpf_alt;
		int vstzeit_alt;
		// laufzeit_f_alt - vstzeit_alt equals n - year whatever the offset, so the discount
		// exponents below depend only on the remaining years.
		laufzeit_f_alt = contractStates.n - offset;
		zdpf_alt = contractStates.t - offset;
		vstzeit_alt = year - offset;

		// Everything outside groups 75 to 82 with ID 0, 5 or 6 takes the simple basis times BWBZ
		// path; the else branch therefore always sees one of those three IDs.
		if (! istWertIn(vertragsInfo.ts.g, 75.0, 82.0)
				|| ! istWertIn(contractStates.ID, 0.0, 5.0, 6.0)) {

			double bw1, bw_b_brtw0;
			if (vertragsInfo.konsortkz) {
				bw1 = konsortAnteil
						* basis;
			} else {
				bw1 = basis;
			}

			int a;
			// With a partial first year that year is not counted as a full year in the multipliers
			// below.
			a = (monate > 0) ? 1 : 0;
			int b;

			if ((contractStates.t == 0) && (monate > 0)) {
				bw_b_brtw0 = ru(bw1
						* riskParameters.BWBZ[year][offset], 2)
						* (vstzeit_alt - a);
			} else if (contractStates.t == 0) {
				// Unlike the other two cases, this one adds onto the bwew left by the previous
				// call, so bwew must still hold that value here; it is replaced only at the end of
				// the method.
				bw_b_brtw0 = ru(bw1
						* riskParameters.BWBZ[year][offset], 2)
						+ contractStates.bwew;
			} else {
				// Counted years are capped at the premium term; for example vstzeit_alt 7 with a
				// partial first year (a = 1) and zdpf_alt 4 gives b = 4.
				b = Math.min(vstzeit_alt - a, zdpf_alt);
				bw_b_brtw0 = ru(
						bw1
								* riskParameters.BWBZ[year][offset], 2)
						* b;
			}

			bw_b_brtw = bw_b_brtw0;
			// Discounts at 8.5% over the remaining years; 2 years gives 1.177225, so 1000 becomes
			// about 849.455 before ru.
			bw_fg = pot(1.085, laufzeit_f_alt - vstzeit_alt);
			bw_z_brtw_mb_tf = ru(bw_b_brtw / bw_fg, 2);

		} else {
			double bw_to;
			double bw_gsp_gf_kapdeck;
			if (vertragsInfo.konsortkz) {
				// Negative values from zinstraeger and the bonus reserve are floored at 0 before
				// the consortium share is applied.
				bw_z_brtw = konsortAnteil
						* Math.max(
								0,
								zinstraeger(year, offset, vertragsInfo,
										contractStates.vm,
										13 - vertragsInfo.var.bm,
										false, contractStates));
				bw_to = konsortAnteil
						* Math.max(0, contractStates.BONRES[1][sequence]
								* vertragsInfo.vb);
				// Only ID 0 carries a fund part; for 5 and 6 it stays 0.
				if (contractStates.ID == 0) {
					bw_gsp_gf_kapdeck = konsortAnteil
							* Math.max(0,
									leseFeld(werte, 1, sequence));
				} else {
					bw_gsp_gf_kapdeck = 0;
				}
			} else {
				bw_z_brtw = Math.max(
						0,
						zinstraeger(year, offset, vertragsInfo,
								contractStates.vm,
								13 - vertragsInfo.var.bm, false,
								contractStates));
				bw_to = Math.max(0, contractStates.BONRES[1][sequence]
						* vertragsInfo.vb);
				if (contractStates.ID == 0) {
					bw_gsp_gf_kapdeck = Math.max(
							0,
							leseFeld(werte, 1, sequence));
				} else {
					bw_gsp_gf_kapdeck = 0;
				}
			}

			if (contractStates.t == 0) {
				if ((monate > 0) && (year == 1)) {
					if (contractStates.ID == 0) {
						// In a partial first year every component is pro-rated by monate/12, for
						// example 3 months gives a quarter.
						gewinn.hv.GWBWERR[sequence][year][offset] = ru(bw_z_brtw
								* riskParameters.BW[year][offset] * monate
								/ 12.0, 2)
								+ ru(bw_to
										* riskParameters.BWBON[year][offset]
										* monate / 12.0, 2)
								+ ru(bw_gsp_gf_kapdeck
										* riskParameters.BWFONDS[year][offset]
										* monate / 12.0, 2);
					} else if (contractStates.ID == 5) {
						gewinn.wiz.GWBWERR[sequence][year][offset] = ru(bw_z_brtw
								* riskParameters.BWWIZ[year][offset] * monate
								/ 12.0, 2)
								+ ru(bw_to
										* riskParameters.BWBON[year][offset]
										* monate / 12.0, 2);
					} else if (contractStates.ID == 6) {
						gewinn.waz.GWBWERR[sequence][year][offset] = ru(bw_z_brtw
								* riskParameters.BWWAZ[year][offset] * monate
								/ 12.0, 2)
								+ ru(bw_to
										* riskParameters.BWBON[year][offset]
										* monate / 12.0, 2);
					}
				} else {
					if (contractStates.ID == 0) {
						// Each year builds on the year before it, bwzi-interest included, so for
						// one sequence and offset the years must run in ascending order with year
						// 1 filled first.
						gewinn.hv.GWBWERR[sequence][year][offset] = ru((1.0 + riskParameters.bwzi)
								* gewinn.hv.GWBWERR[sequence][year - 1][offset], 2)
								+ ru(bw_z_brtw
										* riskParameters.BW[year][offset], 2)
								+ ru(bw_to
										* riskParameters.BWBON[year][offset], 2)
								+ ru(bw_gsp_gf_kapdeck
										* riskParameters.BWFONDS[year][offset], 2);
					} else if (contractStates.ID == 5) {
						gewinn.wiz.GWBWERR[sequence][year][offset] = ru((1.0 + riskParameters.bwzi)
								* gewinn.wiz.GWBWERR[sequence][year - 1][offset], 2)
								+ ru(bw_z_brtw
										* riskParameters.BWWIZ[year][offset], 2)
								+ ru(bw_to
										* riskParameters.BWBON[year][offset], 2);
					} else if (contractStates.ID == 6) {
						gewinn.waz.GWBWERR[sequence][year][offset] = ru((1.0 + riskParameters.bwzi)
								* gewinn.waz.GWBWERR[sequence][year - 1][offset], 2)
								+ ru(bw_z_brtw
										* riskParameters.BWWAZ[year][offset], 2)
								+ ru(bw_to
										* riskParameters.BWBON[year][offset], 2);
					}
				}
			} else {
				if (offset == 0) {
					if ((monate > 0) && (year == 1)) {
						if (contractStates.ID == 0) {
							gewinn.hv.GWBWERR[sequence][year][offset] = ru(bw_z_brtw
									* riskParameters.BW[year][offset] * monate
									/ 12.0, 2)
									+ ru(bw_to
											* riskParameters.BWBON[year][offset]
											* monate / 12.0, 2)
									+ ru(bw_gsp_gf_kapdeck
											* riskParameters.BWFONDS[year][offset], 2);
						} else if (contractStates.ID == 5) {
							gewinn.wiz.GWBWERR[sequence][year][offset] = ru(bw_z_brtw
									* riskParameters.BWWIZ[year][offset]
									* monate / 12.0, 2)
									+ ru(bw_to
											* riskParameters.BWBON[year][offset]
											* monate / 12.0, 2);
						} else if (contractStates.ID == 6) {
							gewinn.waz.GWBWERR[sequence][year][offset] = ru(bw_z_brtw
									* riskParameters.BWWAZ[year][offset]
									* monate / 12.0, 2)
									+ ru(bw_to
											* riskParameters.BWBON[year][offset]
											* monate / 12.0, 2);
						}
					} else {

						// After the premium term t the BWBFR factor replaces BW, BWWIZ and BWWAZ
						// for the interest carrier part.
						if (year > contractStates.t) {

							if (contractStates.ID == 0) {
								gewinn.hv.GWBWERR[sequence][year][offset] = ru((1.0 + riskParameters.bwzi)
										* gewinn.hv.GWBWERR[sequence][year - 1][offset], 2)
										+ ru(bw_z_brtw
												* riskParameters.BWBFR[year][offset], 2)
										+ ru(bw_to
												* riskParameters.BWBON[year][offset], 2)
										+ ru(bw_gsp_gf_kapdeck
												* riskParameters.BWFONDS[year][offset], 2);
							} else if (contractStates.ID == 5) {
								gewinn.wiz.GWBWERR[sequence][year][offset] = ru((1.0 + riskParameters.bwzi)
										* gewinn.wiz.GWBWERR[sequence][year - 1][offset], 2)
										+ ru(bw_z_brtw
												* riskParameters.BWBFR[year][offset], 2)
										+ ru(bw_to
												* riskParameters.BWBON[year][offset], 2);
							} else if (contractStates.ID == 6) {
								gewinn.waz.GWBWERR[sequence][year][offset] = ru((1.0 + riskParameters.bwzi)
										* gewinn.waz.GWBWERR[sequence][year - 1][offset], 2)
										+ ru(bw_z_brtw
												* riskParameters.BWBFR[year][offset], 2)
										+ ru(bw_to
												* riskParameters.BWBON[year][offset], 2);
							}

						} else {
							if (contractStates.ID == 0) {
								gewinn.hv.GWBWERR[sequence][year][offset] = ru((1.0 + riskParameters.bwzi)
										* gewinn.hv.GWBWERR[sequence][year - 1][offset], 2)
										+ ru(bw_z_brtw
												* riskParameters.BW[year][offset], 2)
										+ ru(bw_to
												* riskParameters.BWBON[year][offset], 2)
										+ ru(bw_gsp_gf_kapdeck
												* riskParameters.BWFONDS[year][offset], 2);
							} else if (contractStates.ID == 5) {
								gewinn.wiz.GWBWERR[sequence][year][offset] = ru((1.0 + riskParameters.bwzi)
										* gewinn.wiz.GWBWERR[sequence][year - 1][offset], 2)
										+ ru(bw_z_brtw
												* riskParameters.BWWIZ[year][offset], 2)
										+ ru(bw_to
												* riskParameters.BWBON[year][offset], 2);
							} else if (contractStates.ID == 6) {
								gewinn.waz.GWBWERR[sequence][year][offset] = ru((1.0 + riskParameters.bwzi)
										* gewinn.waz.GWBWERR[sequence][year - 1][offset], 2)
										+ ru(bw_z_brtw
												* riskParameters.BWWAZ[year][offset], 2)
										+ ru(bw_to
												* riskParameters.BWBON[year][offset], 2);
							}

						}
					}
				} else {
					// For offset above 0 only the interest carrier part is carried forward; bonus
					// and fund parts are left out.
					if (year > contractStates.t) {

						if (contractStates.ID == 0) {
							gewinn.hv.GWBWERR[sequence][year][offset] = ru((1.0 + riskParameters.bwzi)
									* gewinn.hv.GWBWERR[sequence][year - 1][offset], 2)
									+ ru(bw_z_brtw
											* riskParameters.BWBFR[year][offset], 2);
						} else if (contractStates.ID == 5) {
							gewinn.wiz.GWBWERR[sequence][year][offset] = ru((1.0 + riskParameters.bwzi)
									* gewinn.wiz.GWBWERR[sequence][year - 1][offset], 2)
									+ ru(bw_z_brtw
											* riskParameters.BWBFR[year][offset], 2);
						} else if (contractStates.ID == 6) {
							gewinn.waz.GWBWERR[sequence][year][offset] = ru((1.0 + riskParameters.bwzi)
									* gewinn.waz.GWBWERR[sequence][year - 1][offset], 2)
									+ ru(bw_z_brtw
											* riskParameters.BWBFR[year][offset], 2);
						}
					} else {
						if (contractStates.ID == 0) {
							gewinn.hv.GWBWERR[sequence][year][offset] = ru((1.0 + riskParameters.bwzi)
									* gewinn.hv.GWBWERR[sequence][year - 1][offset], 2)
									+ ru(bw_z_brtw
											* riskParameters.BW[year][offset], 2);
						} else if (contractStates.ID == 5) {
							gewinn.wiz.GWBWERR[sequence][year][offset] = ru((1.0 + riskParameters.bwzi)
									* gewinn.wiz.GWBWERR[sequence][year - 1][offset], 2)
									+ ru(bw_z_brtw
											* riskParameters.BWWIZ[year][offset], 2);
						} else if (contractStates.ID == 6) {
							gewinn.waz.GWBWERR[sequence][year][offset] = ru((1.0 + riskParameters.bwzi)
									* gewinn.waz.GWBWERR[sequence][year - 1][offset], 2)
									+ ru(bw_z_brtw
											* riskParameters.BWWAZ[year][offset], 2);
						}
					}
				}
			}

			// The additional payment parts are added only for offset 0, and with += onto the value
			// just assigned above, so this block must follow that assignment.
			if (offset == 0) {
				if (contractStates.ID == 0) {
					double bw1;
					if (vertragsInfo.konsortkz) {
						bw1 = konsortAnteil
								* Math.max(
										0,
										vertragsInfo.zuz1hv.vm
												* vertragsInfo.v);
					} else {
						bw1 = Math.max(0, vertragsInfo.zuz1hv.vm
								* vertragsInfo.v);
					}
					if ((monate > 0) && (year == 1)) {
						gewinn.hv.GWBWERR[sequence][year][offset] += ru(
								bw1
										* riskParameters.BWZ[year][offset]
										* monate / 12.0, 2);
					} else {
						gewinn.hv.GWBWERR[sequence][year][offset] += ru(
								bw1 * riskParameters.BWZ[year][offset],
								2);
					}
				} else if (contractStates.ID == 5) {
					double bw1;
					if (vertragsInfo.konsortkz) {
						bw1 = konsortAnteil
								* Math.max(
										0,
										vertragsInfo.zuz1wiz.vm
												* vertragsInfo.v);
					} else {
						bw1 = Math.max(0, vertragsInfo.zuz1wiz.vm
								* vertragsInfo.v);
					}
					if ((monate > 0) && (year == 1)) {
						gewinn.wiz.GWBWERR[sequence][year][offset] += ru(
								bw1
										* riskParameters.BWZ[year][offset]
										* monate / 12.0, 2);
					} else {
						gewinn.wiz.GWBWERR[sequence][year][offset] += ru(
								bw1 * riskParameters.BWZ[year][offset],
								2);
					}
				} else if (contractStates.ID == 6) {
					double bw1;
					if (vertragsInfo.konsortkz) {
						bw1 = konsortAnteil
								* Math.max(
										0,
										vertragsInfo.zuz1waz.vm
												* vertragsInfo.v);
					} else {
						bw1 = Math.max(0, vertragsInfo.zuz1waz.vm
								* vertragsInfo.v);
					}
					if ((monate > 0) && (year == 1)) {
						gewinn.waz.GWBWERR[sequence][year][offset] += ru(
								bw1
										* riskParameters.BWZ[year][offset]
										* monate / 12.0, 2);
					} else {
						gewinn.waz.GWBWERR[sequence][year][offset] += ru(
								bw1 * riskParameters.BWZ[year][offset],
								2);
					}
				}
			}

			// Projects the accumulated value to the end of hv.n with bwzi interest.
			if (contractStates.ID == 0) {
				bw_b_brtw = ru(gewinn.hv.GWBWERR[sequence][year][offset]
						* pot(1.0 + riskParameters.bwzi, vertragsInfo.hv.n
								- year), 2);
			} else if (contractStates.ID == 5) {
				bw_b_brtw = ru(gewinn.wiz.GWBWERR[sequence][year][offset]
						* pot(1.0 + riskParameters.bwzi, vertragsInfo.hv.n
								- year), 2);
			} else if (contractStates.ID == 6) {
				bw_b_brtw = ru(gewinn.waz.GWBWERR[sequence][year][offset]
						* pot(1.0 + riskParameters.bwzi, vertragsInfo.hv.n
								- year), 2);
			}

			// Before the final nvorphase years the value is discounted at 8.5%; within them bwtf
			// equals the undiscounted accumulated value.
			if (year < vertragsInfo.hv.n
					- vertragsInfo.var.nvorphase) {

				bw_fg = pot(1.085, laufzeit_f_alt - vstzeit_alt);
				bw_z_brtw_mb_tf = ru(bw_b_brtw / bw_fg, 2);

			} else {
				if (contractStates.ID == 0) {
					bw_z_brtw_mb_tf = gewinn.hv.GWBWERR[sequence][year][offset];
				} else if (contractStates.ID == 5) {
					bw_z_brtw_mb_tf = gewinn.wiz.GWBWERR[sequence][year][offset];
				} else if (contractStates.ID == 6) {
					bw_z_brtw_mb_tf = gewinn.waz.GWBWERR[sequence][year][offset];
				}
			}

		}

		double bw_rk;

		bw_rk = bewertReservRK(vertragsInfo, contractStates.ID, bw_b_brtw,
				bw_z_brtw_mb_tf, year, vstzeit_alt, laufzeit_f_alt, monate);

		// Offset 0 without addToExisting overwrites the totals and every other call adds to them,
		// so the offset 0 part has to be run first for a given year.
		if ((offset == 0) && !addToExisting) {
			contractStates.bwew = bw_b_brtw;
			contractStates.bwtf = bw_z_brtw_mb_tf;
			contractStates.bwrk = bw_rk;
		} else {
			contractStates.bwew += bw_b_brtw;
			contractStates.bwtf += bw_z_brtw_mb_tf;
			contractStates.bwrk += bw_rk;
		}
	}

	/**
	 * Bewertungsreserve für die RK aus Endwert und abgezinstem Wert.
	 */
	private double bewertReservRK(final HVi vertragsInfo, final int id,
			final double wert, final double tfWert, final int year,
			final int elapsedTime, final int term, final int waitingTime) {

		double bwrk;
		double bw_b_brtw_ue;

		double bw_mb_mb = 0.0;

		// Branch order matters: the final-year rule wins over the year below 5 rule, for example
		// when hv.n is 4.
		if ((year == vertragsInfo.hv.n) && istWertIn(vertragsInfo.ts.g, 75.0, 82.0)
				&& (istWertIn(id, 0.0, 5.0, 6.0)
				|| (vertragsInfo.zuz1hv.ID == 100)
				|| (vertragsInfo.zuz1wiz.ID == 105)
				|| (vertragsInfo.zuz1waz.ID == 106))) {
			bwrk = tfWert;
		} else if ((year < 5) && istWertIn(vertragsInfo.ts.g, 75.0, 82.0)
				&& (istWertIn(id, 0.0, 5.0, 6.0)
				|| (vertragsInfo.zuz1hv.ID == 100)
				|| (vertragsInfo.zuz1wiz.ID == 105)
				|| (vertragsInfo.zuz1waz.ID == 106))) {
			bwrk = 0.0;
		} else if (((vertragsInfo.hv.n - vertragsInfo.var.nvorphase - 1) < year)
				&& istWertIn(vertragsInfo.ts.g, 75.0, 82.0)
				&& (istWertIn(id, 0.0, 5.0, 6.0)
				|| (vertragsInfo.zuz1hv.ID == 100)
				|| (vertragsInfo.zuz1wiz.ID == 105)
				|| (vertragsInfo.zuz1waz.ID == 106))) {
			bwrk = tfWert;
		} else {
			// waitingTime receives the month count of the first year from the caller.
			bw_b_brtw_ue = wert
					* ueberschuesse.faktorSDBW
						(vertragsInfo, term, elapsedTime, waitingTime, vertragsInfo.ir);
			// Discounts at 7% over the remaining term; 3 years gives 1.225043.
			bw_mb_mb = Helper.pot(1.07, term - elapsedTime);
			// A negative surplus factor result yields 0, never a negative reserve.
			bwrk = Math.max(0.0, bw_b_brtw_ue / bw_mb_mb);
			bwrk = ru(bwrk, 2);
		}

		return bwrk;

	}

}
