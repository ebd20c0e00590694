/*
 * A printer that still reports itself busy after the firmware write leads, after the rechecks, to
 * E06. The program exits with status 0 after the write has taken place and posts Log-No=6010.
 */
package jp.co.obvovan.solutions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class UpdateBusyTest extends Harness {

	@Test
	public void printerStillBusyAfterTheWriteCountsEachRecheckThenGivesE06() throws Exception {
		prepare();
		// after the write the printer answers each REQUEST with @PJL USTATUS DEVICEEXT
		printer("MFC-7000 USB", "deviceext", "true");
		startStub("update_server.py", 18080);
		startProgram();
		toPrinterChoice();
		agree();
		press(dialog("E06", 30000), "OK");
		waitFor("exit", () -> exitStatus != null, 10000);
		assertEquals(Integer.valueOf(0), exitStatus);
		assertTrue(read("printers.log").contains("MFC-7000 USB: write FIRM"));
		waitLog("Log-No=6010&");
	}
}
