/*
 * Checks that LvRechenkernFactory returns a kernel for the Wrz and Pmg interfaces, and rejects the
 * general LvRechenkernIF and null with IllegalArgumentException.
 */
package de.belmefen.leben.rk.extern;

import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

/**
 * Die Factory liest Produktmodell.ser und Fondsdaten.ser, die der Build nach target/classes schreibt.
 */
class LvRechenkernFactoryTest {

	@Test
	void liefertKernFuerWrzUndPmg() {
		assertInstanceOf(LvRechenkernWrzIF.class, LvRechenkernFactory.createRechenkern(LvRechenkernWrzIF.class));
		assertInstanceOf(LvRechenkernPmgIF.class, LvRechenkernFactory.createRechenkern(LvRechenkernPmgIF.class));
	}

	@Test
	void andereKlasseOderNullWirdAbgelehnt() {
		// Only the two specific interfaces are accepted; the common LvRechenkernIF is refused like
		// null.
		assertThrows(IllegalArgumentException.class, () -> LvRechenkernFactory.createRechenkern(LvRechenkernIF.class));
		assertThrows(IllegalArgumentException.class, () -> LvRechenkernFactory.createRechenkern(null));
	}
}
