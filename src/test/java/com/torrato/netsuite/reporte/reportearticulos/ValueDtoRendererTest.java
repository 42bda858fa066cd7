/*
 * Checks that ValueDtoRenderer indents labels by two spaces and shows a null value as two spaces.
 * It also checks that long labels are cut to 30 characters plus "...", for 35 characters in all.
 */
package com.torrato.netsuite.reporte.reportearticulos;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.torrato.netsuite.reporte.dto.ValueDTO;

import javax.swing.JLabel;
import javax.swing.JList;
import org.junit.jupiter.api.Test;

class ValueDtoRendererTest {

	private String render(String label) {
		ValueDTO value = new ValueDTO();
		value.setLabel(label);
		JList<ValueDTO> list = new JList<>(new ValueDTO[] { value });
		// For a null label the cell value passed is null rather than the item, which exercises the
		// null-value branch.
		return ((JLabel) new ValueDtoRenderer().getListCellRendererComponent(list, label == null ? null : value, 0, false, false)).getText();
	}

	@Test
	void indentsAndCutsLabels() {
		assertEquals("  Tornillos", render("Tornillos"));
		assertEquals("  ", render(null));
		String cut = render("Tornillo hexagonal de acero inoxidable 3/8 x 2");
		assertEquals("  Tornillo hexagonal de acero in...", cut);
		assertEquals(35, cut.length());
	}
}
