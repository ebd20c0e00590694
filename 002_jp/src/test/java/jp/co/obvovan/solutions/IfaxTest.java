/*
 * With UpdateMode switched to IFAX, a full update completes, the printer log records an IFAX write
 * to MFC-7000 USB, and the update server's log carries System-Kind=IFAX.
 */
package jp.co.obvovan.solutions;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class IfaxTest extends Harness {

	@Test
	public void ifaxModeInstallsTheIfaxProgram() throws Exception {
		prepare();
		edit("BrUpdSys.xml", "<UpdateMode>FIRM</UpdateMode>", "<UpdateMode>IFAX</UpdateMode>");
		startStub("update_server.py", 18080);
		startProgram();
		toPrinterChoice();
		update("The update is complete.", 60000);

		String pjl = read("printers.log");
		assertTrue(pjl, pjl.contains("MFC-7000 USB: write IFAX of 34 bytes, VERSION=b'C'"));
		waitLog("System-Kind=IFAX&");
	}
}
