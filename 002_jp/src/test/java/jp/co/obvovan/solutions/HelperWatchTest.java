/*
 * Kills the program's child process whose command line contains BrPdrMai while the language screen
 * is showing. The program is expected to notice within 45 s, show E12 and, after OK, exit with
 * status 0.
 */
package jp.co.obvovan.solutions;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class HelperWatchTest extends Harness {

	@Test
	public void helperThatGoesAwayEndsTheProgramWithE12() throws Exception {
		prepare();
		startProgram();
		waitPanel(Language_Panel.class, 10000);
		ProcessHandle.current().children().filter(p -> p.info().commandLine().orElse("").contains("BrPdrMai"))
				.forEach(ProcessHandle::destroy);

		press(dialog("E12", 45000), "OK");
		waitFor("exit", () -> exitStatus != null, 10000);
		assertEquals(Integer.valueOf(0), exitStatus);
	}
}
