/*
 * Bundles three GewinnErr instances, each created with the object so none starts null.
 */
package de.belmefen.leben.rk.impl.model;

/**
 * Gewinn-Daten
 */
public class Gewinn {
	public GewinnErr hv = new GewinnErr(),
	       waz = new GewinnErr(),
	       wiz = new GewinnErr();
}
