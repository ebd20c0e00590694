/*
 * A directory named Start.dat makes the start-up file impossible to create; the program must show
 * E12 and leave FirmWareUpdater.g_Controller null.
 */
package jp.co.obvovan.solutions;

import static org.junit.Assert.assertNull;

import java.io.File;

import org.junit.Test;

public class StartDatTest extends Harness {

	@Test
	public void startDatThatCannotBeWrittenShowsTheErrorDialogAndNothingStarts() throws Exception {
		prepare();
		new File(CWD, "Start.dat").mkdir();
		// main runs on its own thread because it blocks while the modal E12 dialog is open.
		Thread main = new Thread(Harness::startProgram);
		main.start();
		press(dialog("E12", 10000), "OK");
		main.join(10000);
		assertNull(FirmWareUpdater.g_Controller);
	}
}
