/*
 * A firmware write that the printer does not take must show E08 with a support link on the update
 * server, exit with status 0 once OK is pressed, and leave Log-No=6013 in the update log, even
 * though an E09 appeared earlier on the connection screen.
 */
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
		// an E09 on the connection screen first: it must not keep the later E08 from quitting
		press(waitPanel(Language_Panel.class, 10000), "Continue");
		Proxy_Panel proxy = waitPanel(Proxy_Panel.class, 5000);
		press(proxy, "Proxy");
		press(proxy, "Continue");
		press(dialog("E09", 5000), "OK");
		waitFor("E09 closed", () -> dialogsText().isEmpty(), 5000);
		press(proxy, "Direct connection");
		press(proxy, "Continue");
		waitPanel(C_Panel.class, 20000);
		agree();

		JDialog e08 = dialog("E08", 60000);
		// The link is the JEditorPane that ErrDialog adds only when it is given a URL.
		JEditorPane link = find(e08, JEditorPane.class);
		assertNotNull(link);
		assertTrue(link.getText(), link.getText().contains("http://localhost:18080/support"));
		press(e08, "OK");
		waitFor("exit", () -> exitStatus != null, 10000);
		assertEquals(Integer.valueOf(0), exitStatus);
		assertTrue(read("update_log.txt").contains("Log-No=6013&"));
	}
}
