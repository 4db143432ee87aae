/*
 * Holds four integer kind codes and four flags; each flag starts false until it is set.
 */
package de.belmefen.leben.rk.impl.model;

public class BV {
	public int pkart;
	public int vorschlagart;
	public int zusageart;
	public boolean abloesekz;
	public boolean spmkz;
	public boolean versstatuskz;
	public boolean finanzkz;
}
