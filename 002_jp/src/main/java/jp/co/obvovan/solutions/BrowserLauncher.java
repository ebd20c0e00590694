/*
 * Opens a URL in the desktop's default browser through java.awt.Desktop and reports every failure
 * to the caller as an IOException: a desktop without the browse action, or text that does not
 * parse as a URI once surrounding whitespace is trimmed.
 */
package jp.co.obvovan.solutions;

import java.awt.Desktop;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;

/**
 * 指定されたURLをデスクトップの既定ブラウザで開く。
 */
public class BrowserLauncher {

	/**
	 * URLをブラウザで開く。開けない場合はIOExceptionを投げる。
	 * @param url 開くURL
	 * @throws IOException ブラウザを起動できない場合
	 */
	public static void openURL(String url) throws IOException {
		if (!Desktop.isDesktopSupported() || !Desktop.getDesktop().isSupported(Desktop.Action.BROWSE)) {
			throw new IOException("browse not supported: " + url);
		}
		try {
			Desktop.getDesktop().browse(new URI(url.trim()));
		} catch (URISyntaxException e) {
			throw new IOException(e.toString());
		}
	}
}
