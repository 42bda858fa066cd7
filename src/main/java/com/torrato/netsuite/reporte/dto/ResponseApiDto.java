/*
 * Carries a parsed report reply: data is a list of rows, each a map from string key to ValueDTO,
 * and the other five fields are lists of ValueDTO entries. NetsuiteOAuth1Service fills it through
 * Jackson, which builds it empty and then sets the fields that appear in the JSON. Any field
 * missing from the JSON stays null. The other constructors set subsets of the fields by hand.
 */
package com.torrato.netsuite.reporte.dto;

import java.util.List;
import java.util.Map;

public class ResponseApiDto {

	private List<Map<String, ValueDTO>> data;
	private List<ValueDTO> classification;
	private List<ValueDTO> subclass;
	private List<ValueDTO> category;
	private List<ValueDTO> location;
	private List<ValueDTO> vendor;


	/**
	 * Jackson needs this no-argument constructor, since none of the others is marked for it.
	 */
	public ResponseApiDto() {
	}
	
	/**
	 * Sets only data and leaves all five option lists null.
	 */
	public ResponseApiDto(List<Map<String, ValueDTO>> data) {
		this.data = data;
	}


	public ResponseApiDto(List<Map<String, ValueDTO>> data, List<ValueDTO> classification, List<ValueDTO> subclass, List<ValueDTO> category,
			List<ValueDTO> location, List<ValueDTO> vendor) {
		this.data = data;
		this.classification = classification;
		this.subclass = subclass;
		this.category = category;
		this.location = location;
		this.vendor = vendor;
	}

	/**
	 * Sets the five option lists and leaves data null.
	 */
	public ResponseApiDto(List<ValueDTO> classification, List<ValueDTO> subclass, List<ValueDTO> category,
			List<ValueDTO> location, List<ValueDTO> vendor) {
		this.classification = classification;
		this.subclass = subclass;
		this.category = category;
		this.location = location;
		this.vendor = vendor;
	}


	public List<Map<String, ValueDTO>> getData() {
		return data;
	}


	public void setData(List<Map<String, ValueDTO>> data) {
		this.data = data;
	}

	public List<ValueDTO> getClassification() {
		return classification;
	}


	public void setClassification(List<ValueDTO> classification) {
		this.classification = classification;
	}

	public List<ValueDTO> getSubclass() {
		return subclass;
	}


	public void setSubclass(List<ValueDTO> subclass) {
		this.subclass = subclass;
	}


	public List<ValueDTO> getCategory() {
		return category;
	}


	public void setCategory(List<ValueDTO> category) {
		this.category = category;
	}


	public List<ValueDTO> getLocation() {
		return location;
	}


	public void setLocation(List<ValueDTO> location) {
		this.location = location;
	}


	public List<ValueDTO> getVendor() {
		return vendor;
	}


	public void setVendor(List<ValueDTO> vendor) {
		this.vendor = vendor;
	}


	@Override
	public String toString() {
		// Each list prints through its own toString, and a null field prints as null.
		return "ResponseApiDto{" +
				"data=" + data +
				", classification=" + classification +
				", subclass=" + subclass +
				", category=" + category +
				", location=" + location +
				", vendor=" + vendor +
				'}';
	}



}
