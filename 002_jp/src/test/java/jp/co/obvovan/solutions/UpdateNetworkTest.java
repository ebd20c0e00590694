/*
 * Runs the program against update-server and network-printer stubs, picks the printer at row index
 * 1, waits for completion and checks the commands recorded in printers.log.
 */
package jp.co.obvovan.solutions;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class UpdateNetworkTest extends Harness {

	@Test
	public void networkPrinterGetsTheCommandSendModelLineAndIsUpdated() throws Exception {
		prepare();
		startStub("update_server.py", 18080);
		startStub("netprinters.py", 9100);
		startProgram();
		selectRow(toPrinterChoice(), 1);
		update("The update is complete.", 60000);

		String pjl = read("printers.log");
		// The USB test expects this bare @PJL line to be absent for MFC-7000.
		assertTrue(pjl, pjl.contains("MFC-8000 LAN: @PJL\n"));
		assertTrue(pjl, pjl.contains("MFC-8000 LAN: @PJL DOWNLOADBR START"));
		assertTrue(pjl, pjl.contains("MFC-8000 LAN: write FIRM of 30 bytes, VERSION=b'B'"));
	}
}
