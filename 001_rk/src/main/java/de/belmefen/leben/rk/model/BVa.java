/*
 * Carries no fields besides its serialization UID, so an instance holds no state at all.
 */
package de.belmefen.leben.rk.model;

import java.io.Serializable;

public class BVa implements Serializable {

	private static final long serialVersionUID = 1L;

	
}
