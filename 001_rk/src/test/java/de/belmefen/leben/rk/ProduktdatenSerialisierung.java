package de.belmefen.leben.rk;

import de.belmefen.leben.rk.fonds.model.Fondsdaten;
import de.belmefen.leben.rk.produkt.model.Produktmodell;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;

import org.h2.jdbcx.JdbcDataSource;

/**
 * Build-Schritt: laedt Schema und Daten in eine H2-Datenbank im Speicher, holt Produktmodell und
 * Fondsdaten ueber getInstance und serialisiert sie in das Verzeichnis args[0].
 */
public final class ProduktdatenSerialisierung {

	static final String SCHEMA = "LVRK";

	// Ohne DB_CLOSE_DELAY entsteht die Datenbank mit jeder Verbindung neu aus den beiden Skripten.
	static final String URL = "jdbc:h2:mem:leben_rk;INIT=RUNSCRIPT FROM 'classpath:/leben_rk_schema.sql'"
			+ "\\;RUNSCRIPT FROM 'classpath:/leben_rk_daten.sql'";

	private ProduktdatenSerialisierung() {
	}

	public static void main(String[] args) throws IOException {
		JdbcDataSource dataSource = new JdbcDataSource();
		dataSource.setURL(URL);
		schreibe(Produktmodell.getInstance(dataSource, SCHEMA), new File(args[0], "Produktmodell.ser"));
		schreibe(Fondsdaten.getInstance(dataSource, SCHEMA), new File(args[0], "Fondsdaten.ser"));
	}

	private static void schreibe(Object objekt, File datei) throws IOException {
		try (ObjectOutputStream oos = new ObjectOutputStream(new FileOutputStream(datei))) {
			oos.writeObject(objekt);
		}
	}
}
