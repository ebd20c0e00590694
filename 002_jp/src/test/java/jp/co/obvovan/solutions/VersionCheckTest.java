/*
 * Serves a system_version of 2.0.0 against a local 1.10.0, steps past the language and proxy
 * panels to the notice panel, fires its link and expects exit status 0.
 */
package jp.co.obvovan.solutions;

import static org.junit.Assert.assertEquals;

import java.net.URL;

import javax.swing.JEditorPane;
import javax.swing.SwingUtilities;
import javax.swing.event.HyperlinkEvent;

import org.junit.Test;

public class VersionCheckTest extends Harness {

	@Test
	public void newerToolOnTheServerShowsTheNoticeWhoseLinkEndsTheProgram() throws Exception {
		prepare();
		// compared part by part: 1.10.0 is older than 2.0.0
		edit("BrUpdSys.xml", "<SystemVersion>1.0.0</SystemVersion>", "<SystemVersion>1.10.0</SystemVersion>");
		startServer("\"system_version\": \"1.0.0\"", "\"system_version\": \"2.0.0\"");
		startProgram();
		press(waitPanel(Language_Panel.class, 10000), "Continue");
		press(waitPanel(Proxy_Panel.class, 5000), "Continue");
		D_Panel notice = waitPanel(D_Panel.class, 20000);

		JEditorPane link = find(notice, JEditorPane.class);
		// The event is fired on the Swing event thread through invokeLater, where a real click on
		// the link would also arrive.
		SwingUtilities.invokeLater(() -> link.fireHyperlinkUpdate(new HyperlinkEvent(link,
				HyperlinkEvent.EventType.ACTIVATED, urlOf("http://localhost:18080/download"))));
		waitFor("exit", () -> exitStatus != null, 20000);
		assertEquals(Integer.valueOf(0), exitStatus);
	}

	/**
	 * Turns the checked exception from the URL constructor into an AssertionError, so the URL can
	 * be built inline inside the lambda.
	 */
	static URL urlOf(String s) {
		try {
			return new URL(s);
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}
}
