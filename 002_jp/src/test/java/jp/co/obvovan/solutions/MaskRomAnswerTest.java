/*
 * Gives HL-2000 USB a model value that breaks its INFO ID answer and selects it at row 2 (MFC-7000
 * USB, MFC-8000 LAN, HL-2000 USB, HL-2000 LAN). M02 is expected, and its Cancel ends the program
 * with status 0.
 */
package jp.co.obvovan.solutions;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class MaskRomAnswerTest extends Harness {

	@Test
	public void infoIdAnswerThatCannotBeReadGivesM02() throws Exception {
		prepare();
		// the INFO ID answer "HL:2000:HL:2000:VERA" has five parts, not three
		printer("HL-2000 USB", "model", "\"HL:2000\"");
		startStub("update_server.py", 18080);
		startProgram();
		selectRow(toPrinterChoice(), 2);
		agree();
		press(dialog("M02", 30000), "Cancel");
		waitFor("exit", () -> exitStatus != null, 10000);
		assertEquals(Integer.valueOf(0), exitStatus);
	}
}
