/*
 * With the default locale set to German before start, the German language button is preselected
 * and the connection screen shows German texts. Cancelling and answering No to the German M10
 * question leaves the program running.
 */
package jp.co.obvovan.solutions;

import static org.junit.Assert.assertTrue;

import java.util.Locale;

import javax.swing.JRadioButton;

import org.junit.Test;

public class LanguageTest extends Harness {

	@Test
	public void localeLanguageIsPreselectedAndItsTextsFollow() throws Exception {
		prepare();
		// Set before startProgram so that start-up sees it; it stays in force for the rest of this
		// JVM.
		Locale.setDefault(Locale.GERMAN);
		startProgram();
		Language_Panel lang = waitPanel(Language_Panel.class, 10000);
		// the order of the language buttons: en, de, it, fr, es, nl, ja
		JRadioButton german = (JRadioButton) lang.getComponent(4);
		assertTrue(german.isSelected());

		press(lang, "Continue");
		Proxy_Panel proxy = waitPanel(Proxy_Panel.class, 5000);
		assertTrue(text(proxy), text(proxy).contains("Weiter") && text(proxy).contains("Direkte Verbindung"));
		press(proxy, "Abbrechen");
		press(dialog("M10: Möchten Sie das Update beenden?", 5000), "No");
	}
}
