/*
 * Keeps a product model for tax calculation and offers no further methods.
 */
package de.belmefen.leben.rk.impl;

import de.belmefen.leben.rk.produkt.ProduktmodellIF;

class Einkommenssteuer {

	private final ProduktmodellIF produktModell;

	Einkommenssteuer(ProduktmodellIF produktModell) {
		this.produktModell = produktModell;
	}

}
