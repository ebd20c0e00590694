/*
 * Checks that with UseCheckBox set to 0 in BrUpdSys.xml the printer choice shows check boxes, and
 * that only the printer marked default in printers.json starts out checked.
 */
package jp.co.obvovan.solutions;

import static org.junit.Assert.assertEquals;

import javax.swing.JCheckBox;
import javax.swing.JTable;

import org.junit.Test;

public class CheckBoxTest extends Harness {

	@Test
	public void useCheckBoxZeroGivesCheckBoxesWithTheDefaultPrinterChecked() throws Exception {
		prepare();
		edit("BrUpdSys.xml", "<UseCheckBox>1</UseCheckBox>", "<UseCheckBox>0</UseCheckBox>");
		printer("MFC-7000 USB", "default", "0");
		printer("HL-2000 USB", "default", "1");
		startStub("update_server.py", 18080);
		startProgram();
		JTable table = find(toPrinterChoice(), PrinterTable.class).getPrinterTable();
		StringBuilder rows = new StringBuilder();
		for (int i = 0; i < table.getRowCount(); i++) {
			JCheckBox b = (JCheckBox) table.getValueAt(i, 0);
			// Each row is written as its text, plus "*" when selected, plus ";", for example
			// "HL-2000 USB*;".
			rows.append(b.getText()).append(b.isSelected() ? "*" : "").append(';');
		}
		assertEquals("MFC-7000 USB;MFC-8000 LAN;HL-2000 USB*;HL-2000 LAN;", rows.toString());
	}
}
