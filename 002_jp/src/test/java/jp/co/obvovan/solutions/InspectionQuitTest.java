/*
 * Closing the inspection password prompt must end the program with status 0 and remove Start.dat.
 */
package jp.co.obvovan.solutions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.awt.event.WindowEvent;
import java.io.File;

import javax.swing.JDialog;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class InspectionQuitTest extends Harness {

	@Test
	public void closingThePasswordPromptQuits() throws Exception {
		prepare();
		startStub("update_server.py", 18080);
		startProgram();
		JDialog ask = passwordPrompt();
		// WINDOW_CLOSING is the event the window's close button sends; it is dispatched on the
		// event thread without waiting because the prompt is modal.
		SwingUtilities.invokeLater(() -> ask.dispatchEvent(new WindowEvent(ask, WindowEvent.WINDOW_CLOSING)));
		waitFor("exit", () -> exitStatus != null, 10000);
		assertEquals(Integer.valueOf(0), exitStatus);
		assertFalse("Start.dat removed", new File(CWD, "Start.dat").exists());
	}
}
