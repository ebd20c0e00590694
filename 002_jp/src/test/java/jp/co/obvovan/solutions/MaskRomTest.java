/*
 * Updating HL-2000 USB (row 2) must stop after the serial number inquiry with the no-update
 * message, write nothing to the printer, and report the serial in the update server's log.
 */
package jp.co.obvovan.solutions;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class MaskRomTest extends Harness {

	@Test
	public void maskRomSerialInRangeNeedsNoUpdate() throws Exception {
		prepare();
		startStub("update_server.py", 18080);
		startProgram();
		selectRow(toPrinterChoice(), 2);
		update("This printer does not need an update.", 30000);

		String pjl = read("printers.log");
		assertTrue(pjl, pjl.contains("HL-2000 USB: @PJL DINQUIRE SERIALNUMPRN"));
		assertFalse(pjl, pjl.contains("write"));
		waitLog("Serial-No=E6A150000&");
	}
}
