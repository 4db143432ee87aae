/*
 * Reads social insurance value sets from the product model and writes them into the caller's
 * calculation objects. ermittleSozialdaten looks the set up by the given year, while the other two
 * methods always read the set stored under ID 2018. Every method throws TRException when the model
 * returns null.
 */
package de.belmefen.leben.rk.impl;

import de.belmefen.leben.rk.impl.model.HVi;
import de.belmefen.leben.rk.impl.model.Var;
import de.belmefen.leben.rk.model.GLe;
import de.belmefen.leben.rk.produkt.ProduktmodellIF;
import de.belmefen.leben.rk.produkt.model.SozialdatenVO;

public class Sozialdaten {
	
	private final ProduktmodellIF produktModell;
	
    public Sozialdaten(ProduktmodellIF produktModell) {
        this.produktModell = produktModell;
    }

	public SozialdatenVO ermittleSozialdaten(int jahr, Var varData, GLe productData) {
			// The year is passed as the lookup ID, and the same number appears in the error
			// message.
			final SozialdatenVO sozialdatenVO = produktModell.getSozialdatenWerte(jahr);
			if (sozialdatenVO == null) {
				throw new TRException(String.format(
						"Sozialdaten mit ID '%d' konnten nicht aus dem Produktmodell gelesen werden", jahr));
			}
			// The values are written into the passed objects in place, so both varData and
			// productData must be non-null.
			varData.bbgrvost = sozialdatenVO.getBBGRVOST();
			varData.bbgrvwest = sozialdatenVO.getBBGRVWEST(); 
			productData.bbgkv = sozialdatenVO.getBBGKV(); 
			productData.bbgpf = sozialdatenVO.getBBGKV(); 
			productData.grvan = sozialdatenVO.getGRVAN(); 
			productData.grvag = sozialdatenVO.getGRVAG();
			productData.galan = sozialdatenVO.getGALAN(); 
			productData.galag = sozialdatenVO.getGALAG(); 
			productData.gkvan = sozialdatenVO.getGKVAN(); 
			productData.gkvag = sozialdatenVO.getGKVAG();
			productData.gpfan = sozialdatenVO.getGPFAN(); 
			productData.gpfag = sozialdatenVO.getGPFAG();
			return sozialdatenVO;
	}

	// Hinterlegte BBG fuer die Berechnung der Zulageneinstufung
	public void bestimmeSozialdatenBBGRV(HVi vertragsInfo) {
		// Uses the fixed ID 2018 whatever year the contract has, and sets only the two pension
		// contribution ceilings in vertragsInfo.var.
		final SozialdatenVO sozialdatenVO = produktModell.getSozialdatenWerte(2018);
		if (sozialdatenVO == null) {
			throw new TRException(String.format(
					"Sozialdaten mit ID '%d' konnten nicht aus dem Produktmodell gelesen werden", 2018));
		}
		vertragsInfo.var.bbgrvost = sozialdatenVO.getBBGRVOST();
		vertragsInfo.var.bbgrvwest = sozialdatenVO.getBBGRVWEST(); 
	}
	
	/**
	 * Also reads ID 2018 and fills only the two KNAPP fields of productData.
	 */
	public void bavSozialdatenBBGKNAPP(GLe productData) {
		final SozialdatenVO sozialdatenVO = produktModell.getSozialdatenWerte(2018);
		if (sozialdatenVO == null) {
			throw new TRException(String.format(
					"Sozialdaten mit ID '%d' konnten nicht aus dem Produktmodell gelesen werden", 2018));
		}
		productData.bbgknapp = sozialdatenVO.getBBGKNAPP(); 
		productData.bsknapp = sozialdatenVO.getBSKNAPP();
	}
	
}
