/*
 * Checked exception that carries only a message, with no cause.
 */
package com.torrato.netsuite.reporte.exception;

public class ReportNetsuiteException extends Exception {

	public ReportNetsuiteException(String mensaje) {
		super(mensaje);
	}
}
