/*
 * Runs a full update of a USB printer, checks the PJL log and the program log, then continues back
 * to the printer list, where row 0 shows Done.
 */
package jp.co.obvovan.solutions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.swing.JLabel;
import javax.swing.JTable;

import org.junit.Test;

public class UpdateUsbTest extends Harness {

	@Test
	public void usbPrinterIsUpdatedAndThenShownComplete() throws Exception {
		prepare();
		startStub("update_server.py", 18080);
		startProgram();
		toPrinterChoice();
		G_Panel g = update("The update is complete.", 60000);

		String pjl = read("printers.log");
		assertTrue(pjl, pjl.contains("MFC-7000 USB: @PJL EEPROMWRITEBR WSW"));
		assertTrue(pjl, pjl.contains("MFC-7000 USB: write FIRM of 30 bytes, VERSION=b'B'"));
		// The network test expects this line for MFC-8000; its absence here confirms MFC-7000 is
		// updated without it.
		assertFalse("MFC-7000 is not a CommandSendModel", pjl.contains("MFC-7000 USB: @PJL\n"));
		waitLog("Firmware-Version=A&", "Log-No=0&");

		Thread.sleep(2000); // the update thread closes the printer after the message, before a person clicks on
		press(g, "Continue");
		C_Panel again = waitPanel(C_Panel.class, 20000);
		JTable table = find(again, PrinterTable.class).getPrinterTable();
		// Column 3 holds the status label; row 1 was not updated, so its label stays blank.
		assertEquals("Done", ((JLabel) table.getValueAt(0, 3)).getText());
		assertEquals("", ((JLabel) table.getValueAt(1, 3)).getText());
	}
}
