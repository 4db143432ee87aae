/*
 * Holds five arrays of 123 doubles each, with indices 0 to 122, and creates them per instance.
 */
package de.belmefen.leben.rk.impl.model;

/**
 * Aktuarielle Tabelle
 */
public class KT {
	public double[] M = new double[123];
	public double[] N = new double[123];
	public double[] Q = new double[123];
	public double[] R = new double[123];
	public double D[] = new double[123];
}
