/*
 * A wrong password in the inspection prompt gives E15, and its Continue returns to the same
 * prompt. The password inspect then sets the frame title and MainFrame.inspectionMode, and the
 * program goes on to the printer choice.
 */
package jp.co.obvovan.solutions;

import static org.junit.Assert.assertTrue;

import javax.swing.JDialog;
import javax.swing.JPasswordField;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class InspectionTest extends Harness {

	@Test
	public void shiftAltOnContinueAsksTheServersPassword() throws Exception {
		prepare();
		startStub("update_server.py", 18080);
		startProgram();
		JDialog ask = passwordPrompt();
		JPasswordField field = find(ask, JPasswordField.class);
		SwingUtilities.invokeAndWait(() -> field.setText("wrong"));
		press(ask, "OK");
		press(dialog("E15", 5000), "Continue");
		SwingUtilities.invokeAndWait(() -> field.setText("inspect"));
		press(ask, "OK");

		waitFor("inspection title", () -> "Firmware Update Tool - Inspection mode".equals(frame().getTitle()), 5000);
		assertTrue(MainFrame.inspectionMode);
		waitPanel(C_Panel.class, 20000);
	}
}
