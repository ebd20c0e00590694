/*
 * Routes the program through a local tinyproxy on port 18888 and reaches the sign-in screen. A
 * user name longer than 80 characters must be rejected with E10, and proper credentials must then
 * lead on to the printer choice.
 */
package jp.co.obvovan.solutions;

import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class ProxySignInTest extends Harness {

	@Test
	public void signInThroughTheProxyChecksLengthThenGoesOn() throws Exception {
		prepare();
		System.setProperty("http.nonProxyHosts", "");
		startStub("update_server.py", 18080);
		startStub("tinyproxy", 18888, "-d", "-c", new java.io.File(ROOT, "stubs/tinyproxy.conf").getPath());
		startProgram();
		press(waitPanel(Language_Panel.class, 10000), "Continue");
		Proxy_Panel proxy = waitPanel(Proxy_Panel.class, 5000);
		press(proxy, "Proxy");
		SwingUtilities.invokeAndWait(() -> {
			((JTextField) proxy.getComponent(6)).setText("127.0.0.1");
			((JTextField) proxy.getComponent(8)).setText("18888");
		});
		press(proxy, "Continue");

		H_Panel signIn = waitPanel(H_Panel.class, 20000);
		// JPasswordField is also a JTextField, so this relies on the user field coming first in
		// component order.
		JTextField user = find(signIn, JTextField.class);
		JPasswordField password = find(signIn, JPasswordField.class);
		StringBuilder tooLong = new StringBuilder();
		// The loop stops at 81 characters, one over 80.
		while (tooLong.length() <= 80) {
			tooLong.append("u");
		}
		SwingUtilities.invokeAndWait(() -> user.setText(tooLong.toString()));
		press(signIn, "Continue");
		press(dialog("E10", 5000), "OK");
		waitFor("E10 closed", () -> dialogsText().isEmpty(), 5000);

		SwingUtilities.invokeAndWait(() -> {
			user.setText("proxyuser");
			password.setText("proxypass");
		});
		press(signIn, "Continue");
		waitPanel(C_Panel.class, 20000);
	}
}
