/*
 * Shows ValueDTO entries in a list as indented labels cut to a fixed length, keeping the default
 * Swing look.
 */
package com.torrato.netsuite.reporte.reportearticulos;

import com.torrato.netsuite.reporte.dto.ValueDTO;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

public class ValueDtoRenderer implements ListCellRenderer<ValueDTO> {

	protected DefaultListCellRenderer defaultRenderer = new DefaultListCellRenderer();
	
	@Override
	public Component getListCellRendererComponent(JList<? extends ValueDTO> list, ValueDTO value, int index,
			boolean isSelected, boolean cellHasFocus) {

		// A null value shows only the two spaces. The spaces count toward the limit, so a
		// 40-character label becomes 42 characters and is cut to 32 plus "...", 35 in all.
		String descripcion = "  " + (value == null ? "" : value.getLabel());
		if(descripcion.length()>35) {
			descripcion = descripcion.substring(0,32)+"...";
		}
		
		// The default renderer supplies colours and selection styling, and then only its text is
		// replaced.
		JLabel renderer = (JLabel) defaultRenderer.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
		renderer.setText(descripcion);
		return renderer;
	}

}
