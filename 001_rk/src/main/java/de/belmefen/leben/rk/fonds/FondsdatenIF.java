/*
 * Looks up a fund's general data or its PRIIP data by numeric fund ID.
 */
package de.belmefen.leben.rk.fonds;

import de.belmefen.leben.rk.fonds.model.FondsdatenPRIIPVO;
import de.belmefen.leben.rk.fonds.model.FondsdatenVO;

public interface FondsdatenIF {
	
	FondsdatenVO getFondsdaten(int fondsID);

	FondsdatenPRIIPVO getFondsdatenPRIIP(int fondsID);
	
}
