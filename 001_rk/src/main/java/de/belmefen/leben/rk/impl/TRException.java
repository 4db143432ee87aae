/*
 * Unchecked exception that the calculation code throws with a message and an optional cause.
 */
package de.belmefen.leben.rk.impl;

public class TRException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public TRException(String msg) {
		super(msg);
	}

	public TRException(String msg, Throwable cause) {
		super(msg, cause);
	}

}
