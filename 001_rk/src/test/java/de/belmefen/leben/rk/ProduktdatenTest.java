/*
 * Loads Produktmodell and Fondsdaten through getInstance and checks two cases. A database that
 * holds only the empty schema must make both loaders throw TRException, and a fully loaded
 * database must return known rows through the value objects' getters.
 */
package de.belmefen.leben.rk;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import de.belmefen.leben.rk.fonds.model.Fondsdaten;
import de.belmefen.leben.rk.fonds.model.FondsdatenVO;
import de.belmefen.leben.rk.impl.TRException;
import de.belmefen.leben.rk.produkt.model.GueltigkeitsdatumVO;
import de.belmefen.leben.rk.produkt.model.Produktmodell;

import org.h2.jdbcx.JdbcDataSource;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/**
 * getInstance haelt ein Singleton, das erst nach erfolgreichem Laden gesetzt wird und danach jede
 * DataSource ignoriert: deshalb laeuft der Fall mit fehlenden Tabellen zuerst.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class ProduktdatenTest {

	@Test
	@Order(1)
	void fehlendeTabelleEndetInTRException() {
		JdbcDataSource leer = new JdbcDataSource();
		// INIT creates only the schema, so every table the loaders query is missing.
		leer.setURL("jdbc:h2:mem:leer;INIT=CREATE SCHEMA " + ProduktdatenSerialisierung.SCHEMA);

		// Both loaders are expected to fail here, so neither has a singleton set when the second
		// test runs with the real data.
		assertThrows(TRException.class, () -> Produktmodell.getInstance(leer, ProduktdatenSerialisierung.SCHEMA));
		assertThrows(TRException.class, () -> Fondsdaten.getInstance(leer, ProduktdatenSerialisierung.SCHEMA));
	}

	@Test
	@Order(2)
	void zeileKommtUeberGetterZurueck() {
		JdbcDataSource dataSource = new JdbcDataSource();
		dataSource.setURL(ProduktdatenSerialisierung.URL);

		// Validity row 1 must return the day, month and year written by the data script.
		GueltigkeitsdatumVO gueltigkeit = Produktmodell.getInstance(dataSource, ProduktdatenSerialisierung.SCHEMA)
				.getGueltigkeitsdatumWerte(1);
		assertEquals(31, gueltigkeit.getTag());
		assertEquals(12, gueltigkeit.getMonat());
		assertEquals(2025, gueltigkeit.getJahr());

		FondsdatenVO fonds = Fondsdaten.getInstance(dataSource, ProduktdatenSerialisierung.SCHEMA).getFondsdaten(664);
		assertEquals(3.0, fonds.getFoSchl1());
		assertEquals(2, fonds.getRisikoeinstufung());
		assertEquals(0.5, fonds.getOgc());
	}
}
