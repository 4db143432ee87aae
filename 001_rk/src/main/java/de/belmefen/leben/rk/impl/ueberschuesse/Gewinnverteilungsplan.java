/*
 * Fills a contract's UKO tables with surplus-sharing parameters read from a ProduktmodellIF, and
 * sets the ANZINORM band on HVa. gwvp is the entry point: it picks a per-mandant routine (gwvpM3,
 * gwvpM6 or the generic gwvpM), which derives numeric IDs from fields of HVi and hands each ID to
 * an ermittle* helper. Each helper fetches one value object from the product model, throws
 * TRException when the lookup returns null, and copies its fields into UKO. Several steps depend
 * on call order: the *Minimum helpers combine with values written just before them, and derived
 * UKO fields are computed from fields filled earlier in the same routine.
 */
package de.belmefen.leben.rk.impl.ueberschuesse;

import de.belmefen.leben.rk.impl.TRException;
import de.belmefen.leben.rk.impl.model.HVi;
import de.belmefen.leben.rk.impl.model.UKO;
import de.belmefen.leben.rk.model.HVa;
import de.belmefen.leben.rk.model.type.TarifBUZ;
import de.belmefen.leben.rk.produkt.ProduktmodellIF;
import de.belmefen.leben.rk.produkt.model.AnsammlungszinsVO;
import de.belmefen.leben.rk.produkt.model.BURentenbezugVO;
import de.belmefen.leben.rk.produkt.model.BUUeberschussVO;
import de.belmefen.leben.rk.produkt.model.BUUeberzinsVO;
import de.belmefen.leben.rk.produkt.model.EUUeberschussVO;
import de.belmefen.leben.rk.produkt.model.MindzinsVO;
import de.belmefen.leben.rk.produkt.model.MuersatzVO;
import de.belmefen.leben.rk.produkt.model.PflMehrleistungVO;
import de.belmefen.leben.rk.produkt.model.RisikoGrenzenVO;
import de.belmefen.leben.rk.produkt.model.RisikoSofortgewinnVO;
import de.belmefen.leben.rk.produkt.model.RisikoTodesfallbonusVO;
import de.belmefen.leben.rk.produkt.model.RisikoUeberschussPflegeVO;
import de.belmefen.leben.rk.produkt.model.RisikoUeberschussVO;
import de.belmefen.leben.rk.produkt.model.UeberzinsRedLfdVO;
import de.belmefen.leben.rk.produkt.model.UeberzinsRedVO;
import de.belmefen.leben.rk.produkt.model.UeberzinsRenteVO;
import de.belmefen.leben.rk.produkt.model.UeberzinsVO;
import de.belmefen.leben.rk.produkt.model.VKUeberschussVO;
import de.belmefen.leben.rk.produkt.model.WartezeitVO;
import de.belmefen.leben.rk.util.Helper;
import de.belmefen.leben.rk.util.MEMSET;

/**
 * Its only field is the product model; all results are written into the HVa and HVi objects passed
 * to gwvp.
 */
public final class Gewinnverteilungsplan {
	/**
	 * Source of every parameter set; each ermittle* method queries it by ID and treats a null
	 * result as fatal.
	 */
	private final ProduktmodellIF produktModell;

	public Gewinnverteilungsplan(ProduktmodellIF produktModell) {
		this.produktModell = produktModell;
	}

	/**
	 * Dispatches on vi.ts.mandant. Mandants 3 and 6 use their own fixed-ID routines, 7 and 15 may
	 * run gwvpM twice for a konsort, and any other mandant runs gwvpM once with its own number as
	 * konsortNr, so its offset IDs carry that number. Afterwards anzi may be reset and ANZINORM is
	 * set.
	 */
	public void gwvp(HVa va, HVi vi) {

		// Set before the mandant branch, so every path starts from the same gwvp value in vi.uko.
		vi.uko.gwvp = 2018;

		switch (vi.ts.mandant) {
		case 3:
			gwvpM3(va, vi);
			break;
		case 6:
			gwvpM6(va, vi);
			break;
		case 7:
		case 15:

			// With konsortkz set, two UKO sets are filled: uko1 with the mandant's own ID offsets,
			// then uko with konsortNr 1 (offset 10, e.g. buUeberzins 11). Both calls also write
			// va.tranchekz and va.tranchelfdkz, so the values from the second call are the ones
			// left in va.
			if (vi.konsortkz) {
				gwvpM(va, vi, vi.uko1, vi.ts.mandant);
				gwvpM(va, vi, vi.uko, (short) 1);
			}

			else
				gwvpM(va, vi, vi.uko, vi.ts.mandant);
			break;
		default:
			gwvpM(va, vi, vi.uko, vi.ts.mandant);
			break;
		}

		// Runs after the mandant branch, so it acts on the anzi tables that
		// ermittleAnsammlungszins has just filled, for both uko and uko1.
		if (vi.ts.s) {
			MEMSET.setzeArray(vi.uko.anzi);
			MEMSET.setzeArray(vi.uko1.anzi);
		}

		// Index 2 is the centre, and indexes 1 and 3 lie 0.01 below and above it, except for
		// modell 5, which uses the fixed values 0.02, 0.04 and 0.06; index 0 is not written. In
		// the last branch, vi.ir = 0.009 gives 0.009 * 1.67 = 0.01503 before Helper.ru.
		if (vi.ts.mandant == 3) {
			va.ANZINORM[2] = Helper.ru(0.01503, 4);
			va.ANZINORM[1] = va.ANZINORM[2] - 0.01;
			va.ANZINORM[3] = va.ANZINORM[2] + 0.01;
		} else if (vi.ts.modell == 5) {
			va.ANZINORM[2] = 0.0400;
			va.ANZINORM[1] = 0.0200;
			va.ANZINORM[3] = 0.0600;
		} else {
			va.ANZINORM[2] = Helper.ru(vi.ir * 1.67, 4);
			va.ANZINORM[1] = va.ANZINORM[2] - 0.01;
			va.ANZINORM[3] = va.ANZINORM[2] + 0.01;

		}
	}


	/**
	 * Uses fixed IDs 31 (and 301 for the BU surplus) instead of deriving them from the tariff; the
	 * Überzins loop covers variante 0 to nges inclusive. BU Überzins uses ID 0 unless vi.kz.buz is
	 * set, so the model must return a non-null object for ID 0 or the lookup throws.
	 */
	private void gwvpM3(HVa va, HVi vi) {
		int anziId = 31;
		int ueziId = 31;
		int buUeziId = 0;

		if (vi.kz.buz) {
			buUeziId = ueziId;
		}

		ermittleAnsammlungszins(anziId, vi.uko);

		// The ID does not change inside the loops, so every cell [1..5][variante] receives the
		// same Überzins and BU-Überzins values.
		for (int tranche = 1; tranche < 6; tranche++) {
			for (int variante = 0; variante <= vi.var.nges; variante++) {
				ermittleUeberzins(ueziId, vi.uko, tranche, variante);
				ermittleBUUeberzins(buUeziId, vi.uko, tranche, variante);
			}
		}

		va.tranchekz = false;
		va.tranchelfdkz = false;

		ermittleUeberzinsRente(31, vi.uko);
		vi.uko.FZGW[1] = 0.0;
		vi.uko.FZGW[2] = -0.01;
		vi.uko.FZGW[3] = 0.01;

		int sofortgewinnId = 0;
		int todesfallbonusId = 0;
		// Todesfallbonus ID 31 is used only when vi.ts.h is set; the Sofortgewinn ID stays 0 in
		// both cases.
		if (vi.ts.h) {
			sofortgewinnId = 0;
			todesfallbonusId = 31;
		}
		ermittleTodesfallbonusRZ(todesfallbonusId, vi.uko);
		ermittleSofortgewinnRZ(sofortgewinnId, vi.uko);

		// The RZ helpers write tfbon1rz and so1rz, so these copies must come after them.
		vi.uko.tfbonrz = vi.uko.tfbon1rz;
		vi.uko.sorz = vi.uko.so1rz;

		ermittleRisikoGrenzen(0, vi.uko);
		ermittleRisikoUeberschuss(0, vi.uko);

		ermittleVKUeberschuss(0, vi.uko);

		// After the BU surplus is loaded, only one of its two fields is kept: gwbz 3 keeps bonbz
		// and clears sobz, and any other gwbz keeps sobz and clears bonbz.
		if (vi.kz.buz) {
			ermittleBUUeberschuss(301, vi.uko);
			if (vi.art.gwbz != 3) {
				vi.uko.bonbz = 0;
			} else {
				vi.uko.sobz = 0;
			}
			ermittleBURentenbezug(31, vi.uko);
		} else {
			ermittleBUUeberschuss(0, vi.uko);
			ermittleBURentenbezug(0, vi.uko);
		}

		// gwvpM6 reads Wartezeit from ID 0 at the matching step, while this routine uses 31.
		ermittleWartezeit(31, vi.uko);

		ermittleMuersatzMax(31, vi.uko);
	}

	/**
	 * Follows the same sequence as gwvpM3 with IDs 61, except that variante starts at 1,
	 * Todesfallbonus always uses ID 0, the BU surplus ID is 600 + bzklasse (bzklasse 2 gives 602)
	 * and Wartezeit uses ID 0.
	 */
	private void gwvpM6(HVa va, HVi vi) {
		int anziId = 61;
		int ueziId = 61;
		int buUeziId = 0;

		if (vi.kz.buz) {
			buUeziId = ueziId;
		}

		ermittleAnsammlungszins(anziId, vi.uko);

		for (int tranche = 1; tranche < 6; tranche++) {
			for (int variante = 1; variante <= vi.var.nges; variante++) {
				ermittleUeberzins(ueziId, vi.uko, tranche, variante);
				ermittleBUUeberzins(buUeziId, vi.uko, tranche, variante);
			}
		}

		va.tranchekz = false;
		va.tranchelfdkz = false;

		ermittleUeberzinsRente(61, vi.uko);
		vi.uko.FZGW[1] = 0.0;
		vi.uko.FZGW[2] = -0.01;
		vi.uko.FZGW[3] = 0.01;

		int sofortgewinnId = 0;
		ermittleTodesfallbonusRZ(0, vi.uko);
		ermittleSofortgewinnRZ(sofortgewinnId, vi.uko);

		vi.uko.tfbonrz = vi.uko.tfbon1rz;
		vi.uko.sorz = vi.uko.so1rz;

		ermittleRisikoGrenzen(0, vi.uko);
		ermittleRisikoUeberschuss(0, vi.uko);

		ermittleVKUeberschuss(0, vi.uko);

		if (vi.kz.buz) {
			ermittleBUUeberschuss(600 + vi.var.bzklasse, vi.uko);
			if (vi.art.gwbz != 3) {
				vi.uko.bonbz = 0;
			} else {
				vi.uko.sobz = 0;
			}
			ermittleBURentenbezug(61, vi.uko);
		} else {
			ermittleBUUeberschuss(0, vi.uko);
			ermittleBURentenbezug(0, vi.uko);
		}

		ermittleWartezeit(0, vi.uko);

		ermittleMuersatzMax(61, vi.uko);
	}

	/**
	 * Writes one value into every cell of rows 1 to 5 and columns 0 to 120 of anzi, whatever the
	 * number of variants; row 0 is left as it was.
	 */
	private AnsammlungszinsVO ermittleAnsammlungszins(int id, UKO uko) {
		AnsammlungszinsVO anziWerte = produktModell.getANZIWerte(id);
		if (anziWerte == null) {
			throw new TRException(String.format(
					"Ansammlungszins mit ID '%d' konnte nicht aus dem Produktmodell gelesen werden", id));
		}

		for (int tranche = 1; tranche < 6; tranche++)
			for (int variante = 0; variante < 121; variante++)
				uko.anzi[tranche][variante] = anziWerte.getANZI();

		return anziWerte;
	}

	/**
	 * Stores three Überzins fields at [row][col]; gwvpM then derives UEZIZ and reduces UEZI in
	 * place, so the raw values do not survive there.
	 */
	private UeberzinsVO ermittleUeberzins(int id, UKO uko, int row, int col) {
		UeberzinsVO ueziWerte = produktModell.getUEZIWerte(id);
		if (ueziWerte == null) {
			throw new TRException(String.format("Überzins mit ID '%d' konnte nicht aus dem Produktmodell gelesen werden",
					id));
		}

		uko.UEZI[row][col] = ueziWerte.getUEZI();
		uko.UEZIBON[row][col] = ueziWerte.getUEZIBON();
		uko.UEZIZ[row][col] = ueziWerte.getUEZIZ();

		return ueziWerte;
	}

	private UeberzinsRenteVO ermittleUeberzinsRente(int id, UKO uko) {
		UeberzinsRenteVO uezirWerte = produktModell.getUEZIRWerte(id);
		if (uezirWerte == null) {
			throw new TRException(
					String.format("Überzins Rente mit ID '%d' konnte nicht aus dem Produktmodell gelesen werden", id));
		}

		uko.uezir = uezirWerte.getUEZIR();
		uko.uezirb = uezirWerte.getUEZIRB();

		return uezirWerte;
	}

	/**
	 * Writes both reductions at index, which callers pass as the variante; gwvpM then replaces
	 * REDUEZI[index] with REDUEZI2[index].
	 */
	private UeberzinsRedVO ermittleUeberzinsRed(int id, UKO uko, int index) {
		UeberzinsRedVO redueziWerte = produktModell.getREDUEZIWerte(id);
		if (redueziWerte == null) {
			throw new TRException(String.format(
					"Reduzierung des Überzins mit ID '%d' konnte nicht aus dem Produktmodell gelesen werden", id));
		}

		uko.REDUEZI[index] = redueziWerte.getREDUEZI();
		uko.REDUEZI2[index] = redueziWerte.getREDUEZI2();

		return redueziWerte;
	}

	private UeberzinsRedLfdVO ermittleUeberzinsRedLfd(int id, UKO uko, int index) {
		UeberzinsRedLfdVO reduezilfdWerte = produktModell.getREDUEZILFDWerte(id);
		if (reduezilfdWerte == null) {
			throw new TRException(String.format(
					"Reduzierung des Überzins mit ID '%d' konnte nicht aus dem Produktmodell gelesen werden", id));
		}

		uko.REDUEZILFD[index] = reduezilfdWerte.getREDUEZILFD();
		uko.REDUEZILFD2[index] = reduezilfdWerte.getREDUEZILFD2();

		return reduezilfdWerte;
	}

	private RisikoSofortgewinnVO ermittleSofortgewinn(int id, UKO uko) {
		RisikoSofortgewinnVO soWerte = produktModell.getSOWerte(id);
		if (soWerte == null) {
			throw new TRException(String.format(
					"Sofortgewinn mit ID '%d' konnte nicht aus dem Produktmodell gelesen werden", id));
		}

		uko.sohv1 = soWerte.getSOHV1();
		uko.sohv2 = soWerte.getSOHV2();

		return soWerte;
	}

	/**
	 * Performs the same lookup as ermittleSofortgewinn, but the two values go to so1rz and so2rz;
	 * the RZMP variant below targets so1rzmp and so2rzmp.
	 */
	private RisikoSofortgewinnVO ermittleSofortgewinnRZ(int id, UKO uko) {
		RisikoSofortgewinnVO soWerte = produktModell.getSOWerte(id);
		if (soWerte == null) {
			throw new TRException(String.format(
					"Sofortgewinn mit ID '%d' konnte nicht aus dem Produktmodell gelesen werden", id));
		}

		uko.so1rz = soWerte.getSOHV1();
		uko.so2rz = soWerte.getSOHV2();

		return soWerte;
	}

	private RisikoSofortgewinnVO ermittleSofortgewinnRZMP(int id, UKO uko) {
		RisikoSofortgewinnVO soWerte = produktModell.getSOWerte(id);
		if (soWerte == null) {
			throw new TRException(String.format(
					"Sofortgewinn mit ID '%d' konnte nicht aus dem Produktmodell gelesen werden", id));
		}

		uko.so1rzmp = soWerte.getSOHV1();
		uko.so2rzmp = soWerte.getSOHV2();

		return soWerte;
	}

	/**
	 * Keeps the smaller of the value already in sohv1/sohv2 and the looked-up one, so
	 * ermittleSofortgewinn must have run first. For example, 0.03 already stored and 0.02 from the
	 * model leaves 0.02.
	 */
	private RisikoSofortgewinnVO ermittleSofortgewinnMinimum(int id, UKO uko) {
		RisikoSofortgewinnVO soWerte = produktModell.getSOWerte(id);
		if (soWerte == null) {
			throw new TRException(String.format(
					"Sofortgewinn mit ID '%d' konnte nicht aus dem Produktmodell gelesen werden", id));
		}

		uko.sohv1 = Math.min(uko.sohv1, soWerte.getSOHV1());
		uko.sohv2 = Math.min(uko.sohv2, soWerte.getSOHV2());

		return soWerte;
	}

	private RisikoTodesfallbonusVO ermittleTodesfallbonus(int id, UKO uko) {
		RisikoTodesfallbonusVO tfbonWerte = produktModell.getTFBONWerte(id);
		if (tfbonWerte == null) {
			throw new TRException(String.format(
					"Todesfallbonus mit ID '%d' konnte nicht aus dem Produktmodell gelesen werden", id));
		}

		uko.tfbon1 = tfbonWerte.getTFBON1();
		uko.tfbon2 = tfbonWerte.getTFBON2();

		return tfbonWerte;
	}

	/**
	 * Like ermittleSofortgewinnMinimum, this depends on ermittleTodesfallbonus having filled
	 * tfbon1 and tfbon2 beforehand.
	 */
	private RisikoTodesfallbonusVO ermittleTodesfallbonusMinimum(int id, UKO uko) {
		RisikoTodesfallbonusVO tfbonWerte = produktModell.getTFBONWerte(id);
		if (tfbonWerte == null) {
			throw new TRException(String.format(
					"Todesfallbonus mit ID '%d' konnte nicht aus dem Produktmodell gelesen werden", id));
		}

		uko.tfbon1 = Math.min(uko.tfbon1, tfbonWerte.getTFBON1());
		uko.tfbon2 = Math.min(uko.tfbon2, tfbonWerte.getTFBON2());

		return tfbonWerte;
	}

	private RisikoTodesfallbonusVO ermittleTodesfallbonusRZ(int id, UKO uko) {
		RisikoTodesfallbonusVO tfbonWerte = produktModell.getTFBONWerte(id);
		if (tfbonWerte == null) {
			throw new TRException(String.format(
					"Todesfallbonus mit ID '%d' konnte nicht aus dem Produktmodell gelesen werden", id));
		}

		uko.tfbon1rz = tfbonWerte.getTFBON1();
		uko.tfbon2rz = tfbonWerte.getTFBON2();

		return tfbonWerte;
	}

	private RisikoTodesfallbonusVO ermittleTodesfallbonusRZMP(int id, UKO uko) {
		RisikoTodesfallbonusVO tfbonWerte = produktModell.getTFBONWerte(id);
		if (tfbonWerte == null) {
			throw new TRException(String.format(
					"Todesfallbonus mit ID '%d' konnte nicht aus dem Produktmodell gelesen werden", id));
		}

		uko.tfbon1rzmp = tfbonWerte.getTFBON1();
		uko.tfbon2rzmp = tfbonWerte.getTFBON2();

		return tfbonWerte;
	}

	private RisikoUeberschussVO ermittleRisikoUeberschuss(int id, UKO uko) {
		RisikoUeberschussVO ueriWerte = produktModell.getUERIWerte(id);
		if (ueriWerte == null) {
			throw new TRException(String.format(
					"Risikoüberschuss mit ID '%d' konnte nicht aus dem Produktmodell gelesen werden", id));
		}

		uko.ueri = ueriWerte.getUERI();
		uko.uerimax = ueriWerte.getUERIMAX();

		return ueriWerte;
	}

	private RisikoUeberschussPflegeVO ermittleRisikoUeberschussPflege(int id, UKO uko) {
		RisikoUeberschussPflegeVO ueripflWerte = produktModell.getUERIPFLWerte(id);
		if (ueripflWerte == null) {
			throw new TRException(String.format(
					"Risikoüberschuss Pflege mit ID '%d' konnte nicht aus dem Produktmodell gelesen werden", id));
		}

		uko.ueripfl = ueripflWerte.getUERIPFL();
		uko.uerimaxpfl = ueripflWerte.getUERIMAXPFL();

		return ueripflWerte;
	}

	private RisikoGrenzenVO ermittleRisikoGrenzen(int id, UKO uko) {
		RisikoGrenzenVO risikoGrenzenWerte = produktModell.getRisikoGrenzenWerte(id);
		if (risikoGrenzenWerte == null) {
			throw new TRException(String.format(
					"Risiko-Grenzen mit ID '%d' konnten nicht aus dem Produktmodell gelesen werden", id));
		}

		uko.grenze1risiko = risikoGrenzenWerte.getGRENZE1RISIKO();
		uko.grenze2risiko = risikoGrenzenWerte.getGRENZE2RISIKO();

		return risikoGrenzenWerte;

	}

	private VKUeberschussVO ermittleVKUeberschuss(int id, UKO uko) {
		VKUeberschussVO uevkWerte = produktModell.getUEVKWerte(id);
		if (uevkWerte == null) {
			throw new TRException(String.format(
					"VK-Überschuss mit ID '%d' konnte nicht aus dem Produktmodell gelesen werden", id));
		}

		uko.uevk = uevkWerte.getUEVK();
		uko.uevk1DK = uevkWerte.getUEVK1DK();
		uko.uevk1Ueb = uevkWerte.getUEVK1UEB();
		uko.uevkUeb = uevkWerte.getUEVKUEB();
		uko.uevkbfr = uevkWerte.getUEVKBFR();

		return uevkWerte;
	}

	private BUUeberschussVO ermittleBUUeberschuss(int id, UKO uko) {
		BUUeberschussVO buUeberschussWerte = produktModell.getBUUeberschussWerte(id);
		if (buUeberschussWerte == null) {
			throw new TRException(String.format(
					"BU Überschuss mit ID '%d' konnte nicht aus dem Produktmodell gelesen werden", id));
		}

		uko.sobz = buUeberschussWerte.getSOBZ();
		uko.bonbz = buUeberschussWerte.getBONBZ();

		return buUeberschussWerte;
	}

	/**
	 * Writes the same sobz and bonbz fields as ermittleBUUeberschuss, so whichever of the two runs
	 * last determines them.
	 */
	private EUUeberschussVO ermittleEUUeberschuss(int id, UKO uko) {
		EUUeberschussVO euUeberschussWerte = produktModell.getEUUeberschussWerte(id);
		if (euUeberschussWerte == null) {
			throw new TRException(String.format(
					"EU Überschuss mit ID '%d' konnte nicht aus dem Produktmodell gelesen werden", id));
		}

		uko.sobz = euUeberschussWerte.getSOBZ();
		uko.bonbz = euUeberschussWerte.getBONBZ();

		return euUeberschussWerte;
	}

	private BURentenbezugVO ermittleBURentenbezug(int id, UKO uko) {
		BURentenbezugVO uebzWerte = produktModell.getUEBZWerte(id);
		if (uebzWerte == null) {
			throw new TRException(String.format(
					"BU Rentenbezug mit ID '%d' konnte nicht aus dem Produktmodell gelesen werden", id));
		}

		uko.uebzlst = uebzWerte.getUEBZLST();

		return uebzWerte;
	}

	private WartezeitVO ermittleWartezeit(int id, UKO uko) {
		WartezeitVO wzWerte = produktModell.getWZWerte(id);
		if (wzWerte == null) {
			throw new TRException(String.format(
					"Wartezeit mit ID '%d' konnte nicht aus dem Produktmodell gelesen werden", id));
		}

		uko.wz = wzWerte.getWZ();

		return wzWerte;
	}

	/**
	 * Within this class it is called only from the end of gwvpM, when vi.ts.g is 'P'.
	 */
	public PflMehrleistungVO ermittlePflMehrleistung(int id, UKO uko) {
		PflMehrleistungVO plmWerte = produktModell.getPLMWerte(id);

		if (plmWerte == null) {
			throw new TRException(String.format(
					"Pflege Mehrleistung mit ID '%d' konnte nicht aus dem Produktmodell gelesen werden", id));
		}

		uko.pml = plmWerte.getPML();

		return plmWerte;
	}

	private MuersatzVO ermittleMuersatzMax(int id, UKO uko) {
		MuersatzVO muersatzWerte = produktModell.getMuersatzWerte(id);

		if (muersatzWerte == null) {
			throw new TRException(
					String.format("Mürsatz mit ID '%d' konnte nicht aus dem Produktmodell gelesen werden", id));
		}

		uko.muersatzmax = muersatzWerte.getMUERSATZmax();

		return muersatzWerte;
	}

	/**
	 * gwvpM uses the stored mindzins as the floor when it derives UEZIZ and reduces UEZI.
	 */
	private MindzinsVO ermittleMindzins(int id, UKO uko) {
		MindzinsVO mindzinsWerte = produktModell.getMindzinsWerte(id);
		if (mindzinsWerte == null) {
			throw new TRException(String.format(
					"Mindestverzinsung mit ID '%d' konnte nicht aus dem Produktmodell gelesen werden", id));
		}

		uko.mindzins = mindzinsWerte.getMINDZINS();

		return mindzinsWerte;
	}

	private BUUeberzinsVO ermittleBUUeberzins(int id, UKO uko, int row, int col) {
		BUUeberzinsVO buUeberzinsWerte = produktModell.getBUUeberzinsWerte(id);
		if (buUeberzinsWerte == null) {
			throw new TRException(String.format(
					"BU Überzins mit ID '%d' konnte nicht aus dem Produktmodell gelesen werden", id));
		}

		uko.UEZIBZ[row][col] = buUeberzinsWerte.getUEZIBZ();
		uko.UEZIBONBZ[row][col] = buUeberzinsWerte.getUEZIBONBZ();

		return buUeberzinsWerte;
	}

	// Die IDs im Produktmodell sind je Mandant um 10 * konsortNr (bzw. 100 * konsortNr) versetzt.
	private void gwvpM(HVa va, HVi vi, UKO uko, short konsortNr) {

		// uezi1 feeds Ansammlungszins and uezi2 feeds Überzins. Konsort 7 and 15 have their own ID
		// tables; every other konsortNr, including 1 for the second konsort pass, uses 11 to 17.
		// Example: konsortNr 7 with f 521, modell not 11 and zw 5 gives uezi1 74 and uezi2 75.
		int uezi1;
		int uezi2;

		if (konsortNr == 7) {
			if (vi.ts.f == 60) {
				uezi1 = 71;
				uezi2 = 76;
			} else if (vi.ts.f == 521) {
				if (vi.ts.modell == 11) {

					uezi1 = 74;
					uezi2 = 74;
				} else {
					if (vi.var.zw == 5) {

						uezi1 = 74;
						uezi2 = 75;
					} else {

						uezi1 = 74;
						uezi2 = 74;
					}
				}
			} else if (Helper.istWertIn(vi.ts.f, 530.0, 535.0)) {

				uezi1 = 73;
				uezi2 = 73;
			} else if (Helper.istWertIn(vi.ts.f, 750.0, 751.0)) {

				uezi1 = 71;
				uezi2 = 77;
			} else {

				uezi1 = 71;
				uezi2 = 71;
			}

		} else if (konsortNr == 15) {
			if (vi.ts.f == 60) {
				uezi1 = 151;
				uezi2 = 156;
			} else if (vi.ts.f == 287) {
				uezi1 = 153;
				uezi2 = 153;
			} else if (vi.ts.f == 521) {

				if (vi.ts.modell == 11) {

					uezi1 = 152;
					uezi2 = 152;
				} else {
					if (vi.var.zw == 5) {

						uezi1 = 152;
						uezi2 = 155;
					} else {

						uezi1 = 152;
						uezi2 = 152;
					}
				}
			} else if (Helper.istWertIn(vi.ts.f, 750.0, 751.0)) {
				uezi1 = 151;
				uezi2 = 157;
			} else {
				uezi1 = 151;
				uezi2 = 151;
			}
		} else {

			if (vi.ts.f == 60) {
				uezi1 = 11;
				uezi2 = 16;
			} else if (vi.ts.f == 287) {
				uezi1 = 13;
				uezi2 = 13;
			} else if (vi.ts.f == 521) {

				if (vi.ts.modell == 11) {

					uezi1 = 12;
					uezi2 = 12;
				} else {
					if (vi.var.zw == 5) {

						uezi1 = 12;
						uezi2 = 15;
					} else {
						uezi1 = 12;
						uezi2 = 12;
					}
				}
			} else if (Helper.istWertIn(vi.ts.f, 750.0, 751.0)) {
				uezi1 = 11;
				uezi2 = 17;

			} else {
				uezi1 = 11;
				uezi2 = 11;
			}
		}

		int buUeberzins;
		// The ID is 1 + 10 * konsortNr, e.g. 71 for konsortNr 7; otherwise ID 0 is read, which
		// fills UEZIBZ and UEZIBONBZ from the model's ID-0 object.
		if (vi.kz.buz || (vi.ts.g == 'S')) {
			buUeberzins = 1 + (10 * konsortNr);
		} else {
			buUeberzins = 0;
		}

		int mindzins = 11;

		ermittleAnsammlungszins(uezi1, uko);

		for (int tranche = 1; tranche < 6; tranche++) {

			// Each pass reloads Überzins, BU Überzins and Mindzins before adjusting the cell, so
			// uko.mindzins is current for the floors below.
			for (int variante = 1; variante <= vi.var.nges; variante++) {
				ermittleUeberzins(uezi2, uko, tranche, variante);

				ermittleBUUeberzins(buUeberzins, uko, tranche, variante);

				ermittleMindzins(mindzins, uko);

				int reduezi = 0;

				// The reduction ID is zero for the listed modell, g and f values and when vi.ts.s
				// is set. Otherwise variants 1 to 5 map to variante + 10 * konsortNr (variante 3
				// with konsortNr 15 gives 153), and later variants use ID 0.
				if (Helper.istWertIn(vi.ts.modell, 5.0, 8.0, 11.0)
						|| Helper.istWertIn(vi.ts.g, 73.0, 80.0, 83.0) || vi.ts.s
						|| Helper.istWertIn(vi.ts.f, 287.0, 530.0, 535.0, 536.0)) {
					reduezi = 0;
				} else {
					if (variante < 6)
						reduezi = variante + (10 * konsortNr);
					else
						reduezi = 0;
				}

				ermittleUeberzinsRed(reduezi, uko, variante);
				// The running reduction is always read from ID 0.
				ermittleUeberzinsRedLfd(0, uko, variante);

				// The loaded REDUEZI is replaced by REDUEZI2, so only the second value enters the
				// calculations below.
				uko.REDUEZI[variante] = uko.REDUEZI2[variante];
				// UEZIZ is derived from UEZI before UEZI itself is reduced, so it sees the
				// unreduced value. Example: UEZI 0.02, REDUEZI 0.005 and mindzins 0.01 give UEZIZ
				// = max(0.01, 0.015) = 0.015. For f 521 the floor is skipped, so a reduction
				// larger than UEZI yields a negative UEZIZ.
				if (Helper.istWertIn(vi.ts.f, 287.0, 294.0, 295.0, 296.0)) {

					uko.UEZIZ[tranche][variante] = uko.UEZI[tranche][variante];

				} else if (vi.ts.f == 521) {

					uko.UEZIZ[tranche][variante] = uko.UEZI[tranche][variante] - uko.REDUEZI[variante];
				} else {
					uko.UEZIZ[tranche][variante] = Math.max(uko.mindzins,
							uko.UEZI[tranche][variante] - uko.REDUEZI[variante]);

				}

				// UEZI is reduced in place. f 287 subtracts REDUEZI without a floor, and f 521
				// subtracts it only when zw is 5. All other f values subtract REDUEZI when zw is 5
				// and REDUEZILFD otherwise, floored at mindzins.
				if (Helper.istWertIn(vi.ts.f, 287.0)) {
					uko.UEZI[tranche][variante] = uko.UEZI[tranche][variante] - uko.REDUEZI[variante];
				} else if (Helper.istWertIn(vi.ts.f, 521.0)) {

					if (vi.var.zw == 5) {
						uko.UEZI[tranche][variante] = uko.UEZI[tranche][variante] - uko.REDUEZI[variante];
					}
				} else {
					if (vi.var.zw == 5) {
						uko.UEZI[tranche][variante] = Math.max(uko.mindzins,
								uko.UEZI[tranche][variante] - uko.REDUEZI[variante]);
					} else {
						uko.UEZI[tranche][variante] = Math.max(uko.mindzins,
								uko.UEZI[tranche][variante] - uko.REDUEZILFD[variante]);
					}
				}

			}
		}

		// tranchekz stays false for the listed modell, g, s and f cases; otherwise it becomes true
		// for zw 5, or for zuz1 with g not 'F'. This exclusion list holds g 73 and 83, not the
		// three g values used for the reduction ID above.
		va.tranchekz = false;
		if (Helper.istWertIn(vi.ts.modell, 5.0, 8.0, 11.0) || Helper.istWertIn(vi.ts.g, 73.0, 83.0) || vi.ts.s
				|| Helper.istWertIn(vi.ts.f, 287.0, 530.0, 535.0, 536.0)) {
			va.tranchekz = false;
		} else {
			if ((vi.var.zw == 5) || (vi.kz.zuz1 && (vi.ts.g != 'F')))
				va.tranchekz = true;
		}
		va.tranchelfdkz = false;

		int uezir = 0;
		// A non-zero ID is used only for g 70 or 82 with f other than 60, e.g. 151 for konsortNr
		// 15.
		if (Helper.istWertIn(vi.ts.g, 70.0, 82.0) && vi.ts.f != 60) {
			uezir = 1 + (10 * konsortNr);
		}

		ermittleUeberzinsRente(uezir, uko);

		uko.FZGW[1] = 0.0;
		uko.FZGW[2] = -0.01;
		uko.FZGW[3] = 0.01;

		int sohv = 0;
		int sohvmp = 0;
		int tfbon = 0;
		int tfbonmp = 0;


		// For g 'I', f 430 maps to 1. Otherwise, with vi.kz.raucher set, rzklasse 1 to 3 maps to 2
		// to 4; without it, to 5 to 7; any other class leaves 0. The mp IDs follow the same
		// mapping through rauchermp and rzmpklasse.
		if (vi.ts.g == 'I') {
			if (vi.ts.f == 430) {
				sohv = 1;
				tfbon = 1;
			} else {
				if (vi.kz.raucher) {
					switch (vi.var.rzklasse) {
					case 1:
						sohv = 2;
						tfbon = 2;
						break;
					case 2:
						sohv = 3;
						tfbon = 3;
						break;
					case 3:
						sohv = 4;
						tfbon = 4;
						break;
					default:
						break;
					}
				} else {
					switch (vi.var.rzklasse) {
					case 1:
						sohv = 5;
						tfbon = 5;
						break;
					case 2:
						sohv = 6;
						tfbon = 6;
						break;
					case 3:
						sohv = 7;
						tfbon = 7;
						break;
					default:
						break;
					}
				}
				if (vi.kz.rauchermp) {
					switch (vi.var.rzmpklasse) {
					case 1:
						sohvmp = 2;
						tfbonmp = 2;
						break;
					case 2:
						sohvmp = 3;
						tfbonmp = 3;
						break;
					case 3:
						sohvmp = 4;
						tfbonmp = 4;
						break;
					default:
						break;
					}
				} else {
					switch (vi.var.rzmpklasse) {
					case 1:
						sohvmp = 5;
						tfbonmp = 5;
						break;
					case 2:
						sohvmp = 6;
						tfbonmp = 6;
						break;
					case 3:
						sohvmp = 7;
						tfbonmp = 7;
						break;
					default:
						break;
					}
				}
			}

			// Here the offset is added even when the ID is 0, so an unmapped class reads ID 10 *
			// konsortNr.
			sohv = sohv + (10 * konsortNr);
			sohvmp = sohvmp + (10 * konsortNr);
			tfbon = tfbon + (10 * konsortNr);
			tfbonmp = tfbonmp + (10 * konsortNr);

			// gw 17 selects Sofortgewinn and any other gw selects Todesfallbonus; for f 450 or 460
			// the mp entry then lowers each value to the minimum of the two.
			if (vi.art.gw == 17) {
				ermittleSofortgewinn(sohv, uko);
				if (Helper.istWertIn(vi.ts.f, 450.0, 460.0)) {
					ermittleSofortgewinnMinimum(sohvmp, uko);
				}
			} else {
				ermittleTodesfallbonus(tfbon, uko);
				if (Helper.istWertIn(vi.ts.f, 450.0, 460.0)) {
					ermittleTodesfallbonusMinimum(tfbonmp, uko);
				}
			}
		}

		// The RZ IDs are set again: h forces Sofortgewinn 0 and Todesfallbonus 8, and otherwise
		// the class mapping from above is repeated. A class that matches no switch branch keeps
		// the value left by the g 'I' block.
		if (vi.ts.h) {
			sohv = 0;
			sohvmp = 0;
			tfbon = 8;
			tfbonmp = 8;
		} else {
			if (vi.kz.raucher) {
				switch (vi.var.rzklasse) {
				case 1:
					sohv = 2;
					tfbon = 2;
					break;
				case 2:
					sohv = 3;
					tfbon = 3;
					break;
				case 3:
					sohv = 4;
					tfbon = 4;
					break;
				default:
					break;
				}
			} else {
				switch (vi.var.rzklasse) {
				case 1:
					sohv = 5;
					tfbon = 5;
					break;
				case 2:
					sohv = 6;
					tfbon = 6;
					break;
				case 3:
					sohv = 7;
					tfbon = 7;
					break;
				default:
					break;
				}
			}
			if (vi.kz.rauchermp) {
				switch (vi.var.rzmpklasse) {
				case 1:
					sohvmp = 2;
					tfbonmp = 2;
					break;
				case 2:
					sohvmp = 3;
					tfbonmp = 3;
					break;
				case 3:
					sohvmp = 4;
					tfbonmp = 4;
					break;
				default:
					break;
				}
			} else {
				switch (vi.var.rzmpklasse) {
				case 1:
					sohvmp = 5;
					tfbonmp = 5;
					break;
				case 2:
					sohvmp = 6;
					tfbonmp = 6;
					break;
				case 3:
					sohvmp = 7;
					tfbonmp = 7;
					break;
				default:
					break;
				}
			}
		}

		// Unlike the block above, the offset is added only to non-zero IDs, so 0 still reads ID 0;
		// e.g. tfbon 8 with konsortNr 7 becomes 78.
		if (sohv > 0)
			sohv = sohv + (10 * konsortNr);
		if (sohvmp > 0)
			sohvmp = sohvmp + (10 * konsortNr);
		if (tfbon > 0)
			tfbon = tfbon + (10 * konsortNr);
		if (tfbonmp > 0)
			tfbonmp = tfbonmp + (10 * konsortNr);

		// gwrz 2 loads the RZ Sofortgewinn and clears the RZ Todesfallbonus fields; any other
		// positive gwrz does the reverse. With gwrz 0 neither is loaded, and the RZ fields keep
		// their previous contents.
		if (vi.art.gwrz > 0) {
			if (vi.art.gwrz == 2) {
				ermittleSofortgewinnRZ(sohv, uko);
				ermittleSofortgewinnRZMP(sohvmp, uko);
				uko.tfbon1rz = 0.0;
				uko.tfbon2rz = 0.0;
				uko.tfbon1rzmp = 0.0;
				uko.tfbon2rzmp = 0.0;
			} else {
				ermittleTodesfallbonusRZ(tfbon, uko);
				ermittleTodesfallbonusRZMP(tfbonmp, uko);
				uko.so1rz = 0.0;
				uko.so2rz = 0.0;
				uko.so1rzmp = 0.0;
				uko.so2rzmp = 0.0;
			}
		}

		int ueri = 0;
		int grenze = 11;

		ermittleRisikoGrenzen(grenze, uko);

		// ueri is set only for g 70, 75 or 80, and within that by f: 41 gives 1, 50 gives 3, and
		// 60, 294 or 295 give 4. Otherwise g 75 or 80 gives 2. For example, f 50 with konsortNr 7
		// becomes 73.
		if (Helper.istWertIn(vi.ts.g, 70.0, 75.0, 80.0)) {
			if (Helper.istWertIn(vi.ts.f, 41.0)) {
				ueri = 1;
			} else if (Helper.istWertIn(vi.ts.f, 50.0)) {
				ueri = 3;
			} else if (Helper.istWertIn(vi.ts.f, 60.0, 294.0, 295.0)) {
				ueri = 4;
			} else if (Helper.istWertIn(vi.ts.g, 75.0, 80.0)) {
				ueri = 2;
			} else {
				ueri = 0;
			}
		}

		if (ueri > 0)
			ueri = ueri + (10 * konsortNr);

		ermittleRisikoUeberschuss(ueri, uko);
		// The Pflege ID uses vi.ts.mandant rather than konsortNr, so in the second konsort pass it
		// still carries the mandant offset.
		if (vi.ts.g == 'P') {
			ermittleRisikoUeberschussPflege(1 + (10 * vi.ts.mandant), uko);
		}

		int uevk = 0;

		// Only f 294, 295 and 296 give a non-zero ID (1 + 10 * konsortNr); 60 and 287 stay at 0,
		// as do all f values outside the list.
		if (Helper.istWertIn(vi.ts.f, 60.0, 287.0, 294.0, 295.0, 296.0)) {
			if (vi.ts.f == 60 || vi.ts.f == 287)
				uevk = 0;
			else
				uevk = 1;
			if (uevk > 0)
				uevk += 10 * konsortNr;
		}

		ermittleVKUeberschuss(uevk, uko);
		// All five VK values are divided by 100 after loading, e.g. 1.5 from the model becomes
		// 0.015.
		uko.uevk /= 100.0;
		uko.uevk1DK /= 100.0;
		uko.uevk1Ueb /= 100.0;
		uko.uevkUeb /= 100.0;
		uko.uevkbfr /= 100.0;

		// BU surplus IDs use 100 * konsortNr, while EU IDs use 10 * konsortNr. Example: f 710,
		// bzklasse 3 and konsortNr 7 give 3 + 10 + 700 = 713; a buz tariff of type EUZ with
		// ezklasse 2 gives 2 + 4 + 70 = 76.
		if (Helper.istWertIn(vi.ts.f, 700.0, 705.0)) {
			ermittleBUUeberschuss(vi.var.bzklasse + 0 + (konsortNr * 100), uko);
		} else if (Helper.istWertIn(vi.ts.f, 710.0, 715.0)) {
			ermittleBUUeberschuss(vi.var.bzklasse + 10 + (konsortNr * 100), uko);
		} else if (vi.ts.f == 720) {
			ermittleEUUeberschuss(vi.var.ezklasse + (konsortNr * 10), uko);
		} else if (vi.kz.buz) {
			if (vi.kz.tarifbz == TarifBUZ.EUZ) {
				ermittleEUUeberschuss(vi.var.ezklasse + 4 + (konsortNr * 10), uko);
			} else {
				ermittleBUUeberschuss(vi.var.bzklasse + 20 + (konsortNr * 100), uko);
			}
		}

		// When neither buz nor g 'S' applies, the else branch reloads the BU surplus from ID 0,
		// which overwrites any sobz and bonbz set by an f 700 to 720 branch above. For g 'S' with
		// gwbz other than 3, sobz is copied into SOHV[0] to SOHV[nges - 1] before bonbz is
		// cleared.
		if (vi.kz.buz || (vi.ts.g == 'S')) {
			if (vi.art.gwbz != 3) {
				if (vi.ts.g == 'S') {
					for (int k = 0; k < vi.var.nges; k++)
						uko.SOHV[k] = uko.sobz;
				}

				uko.bonbz = 0;
			} else {
				uko.sobz = 0;
			}

			ermittleBURentenbezug(1 + (konsortNr * 10), uko);
		} else {
			ermittleBUUeberschuss(0, uko);
			ermittleBURentenbezug(0, uko);
		}

		// f 60 selects Wartezeit 12, f 294 to 296 or g 'P' selects 11, and every other case reads
		// ID 0.
		int wz = 0;
		if (Helper.istWertIn(vi.ts.f, 60.0)) {
			wz = 12;
		} else if (Helper.istWertIn(vi.ts.f, 294.0, 295.0, 296.0)
				|| vi.ts.g == 'P') {
			wz = 11;
		}
		ermittleWartezeit(wz, uko);

		ermittleMuersatzMax(11, uko);

		// The Pflege Mehrleistung band follows vi.var.x: below 46 gives 1, 46 to 55 gives 2, 56 to
		// 65 gives 3, and 66 and above gives 4. Example: x 50, pflPaket 1 and mandant 7 give 2 +
		// 10 + 700 = 712.
		if (vi.ts.g == 'P') {
			int plm;
			if (vi.var.x < 46)
				plm = 1;
			else {
				if (vi.var.x < 56)
					plm = 2;
				else {
					if (vi.var.x < 66)
						plm = 3;
					else
						plm = 4;
				}
			}
			ermittlePflMehrleistung(plm + (10 * vi.pflPaket) + (100 * vi.ts.mandant), uko);
		}
	}
}
