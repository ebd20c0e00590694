/*
 * Starts the program and checks the title, the running helper and the lock on Start.dat, then
 * cancels twice. No on M10 keeps the language screen; Yes exits with status 0, removes Start.dat,
 * sends the helper its exit command and waits for BrPdrAtv.dat to disappear.
 */
package jp.co.obvovan.solutions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Test;

public class StartTest extends Harness {

	@Test
	public void startsOnLanguageScreenAndQuitsThroughM10() throws Exception {
		prepare();
		// a setting whose first child is an element reads as empty
		edit("BrUpdSys.xml", "<Area>JP</Area>", "<Area><JP/></Area>");
		startProgram();
		waitPanel(Language_Panel.class, 10000);
		assertEquals("Firmware Update Tool", frame().getTitle());
		assertTrue("helper running", BrPdrJointer.getInstance(null, null).BrPdrIsActive());
		// A non-blocking exclusive lock taken from a separate Python process fails while the
		// program holds Start.dat, and the uncaught error makes python3 exit with status 1.
		Process lock = new ProcessBuilder("python3", "-c", "import fcntl; fcntl.lockf(open('Start.dat', 'r+'), "
				+ "fcntl.LOCK_EX | fcntl.LOCK_NB)").directory(CWD).start();
		assertEquals("Start.dat locked by the program", 1, lock.waitFor());

		press(panel(), "Cancel");
		press(dialog("M10", 5000), "No");
		waitFor("M10 closed", () -> dialogsText().isEmpty(), 5000);
		assertTrue(panel() instanceof Language_Panel);

		press(panel(), "Cancel");
		press(dialog("M10", 5000), "Yes");
		waitFor("exit", () -> exitStatus != null, 10000);
		assertEquals(Integer.valueOf(0), exitStatus);
		assertFalse("Start.dat removed", new File(CWD, "Start.dat").exists());
		assertTrue("helper told to exit", read("BrPdrCmdCopy.txt").contains("!*Command=BrPdrExit"));
		waitFor("helper gone", () -> !new File(CWD, "BrPdrAtv.dat").exists(), 5000);
	}
}
