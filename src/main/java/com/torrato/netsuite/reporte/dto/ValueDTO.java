/*
 * A value/label pair, such as one classification entry; toString shows both, printing "null" for
 * unset fields.
 */
package com.torrato.netsuite.reporte.dto;

public class ValueDTO {

	private String value;
	private String label;

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	@Override
	public String toString() {
		return "ValueDTO{value=" + value + ", label=" + label + '}';
	}
}
