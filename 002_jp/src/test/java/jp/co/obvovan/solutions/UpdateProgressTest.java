/*
 * Runs a USB update with the printer stub set to fail progress reads, expecting the update to
 * complete anyway and a Progress command in BrPdrCmdCopy.txt.
 */
package jp.co.obvovan.solutions;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class UpdateProgressTest extends Harness {

	@Test
	public void progressThatCannotBeReadEndsTheWaitAndTheWriteIsChecked() throws Exception {
		prepare();
		printer("MFC-7000 USB", "progress_fails", "true");
		startStub("update_server.py", 18080);
		startProgram();
		toPrinterChoice();
		update("The update is complete.", 60000);
		assertTrue(read("BrPdrCmdCopy.txt").contains("!*Command=Progress"));
	}
}
