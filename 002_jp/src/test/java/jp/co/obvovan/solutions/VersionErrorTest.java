/*
 * Serves a system_version of 1.0.x, whose last part is not a number, and expects the program to
 * show error E02 and then exit with status 0 after OK is pressed.
 */
package jp.co.obvovan.solutions;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class VersionErrorTest extends Harness {

	@Test
	public void versionThatIsNoNumberGivesE02() throws Exception {
		prepare();
		startServer("\"system_version\": \"1.0.0\"", "\"system_version\": \"1.0.x\"");
		startProgram();
		press(waitPanel(Language_Panel.class, 10000), "Continue");
		press(waitPanel(Proxy_Panel.class, 5000), "Continue");
		press(dialog("E02", 20000), "OK");
		waitFor("exit", () -> exitStatus != null, 10000);
		assertEquals(Integer.valueOf(0), exitStatus);
	}
}
