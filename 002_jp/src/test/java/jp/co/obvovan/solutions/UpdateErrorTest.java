package jp.co.obvovan.solutions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import javax.swing.JDialog;
import javax.swing.JEditorPane;

import org.junit.Test;

public class UpdateErrorTest extends Harness {

	@Test
	public void writeThatDoesNotTakeShowsE08WithItsLinkAndPostsTheLog() throws Exception {
		prepare();
		printer("MFC-7000 USB", "takes_update", "false");
		startStub("update_server.py", 18080);
		startProgram();
		toPrinterChoice();
		press(panel(), "Continue");
		press(waitPanel(E_Panel.class, 5000), "Agree");

		JDialog e08 = dialog("E08", 60000);
		JEditorPane link = find(e08, JEditorPane.class);
		assertNotNull(link);
		assertTrue(link.getText(), link.getText().contains("http://localhost:18080/support"));
		press(e08, "OK");
		waitFor("exit", () -> exitStatus != null, 10000);
		assertEquals(Integer.valueOf(0), exitStatus);
		assertTrue(read("update_log.txt").contains("Log-No=6013&"));
	}
}
