/*
 * Drives the connection screen through its checks. Choosing Proxy with no entry gives E09, and an
 * address with the non-numeric port "80x" gives E10 while the same panel stays on screen. A direct
 * connection then reaches the printer choice, whose radio buttons are listed with the selected one
 * starred.
 */
package jp.co.obvovan.solutions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.swing.JRadioButton;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class ConnectionTest extends Harness {

	@Test
	public void proxyEntryIsCheckedThenDirectReachesThePrinterChoice() throws Exception {
		prepare();
		startStub("update_server.py", 18080);
		startProgram();
		press(waitPanel(Language_Panel.class, 10000), "Continue");
		Proxy_Panel proxy = waitPanel(Proxy_Panel.class, 5000);

		press(proxy, "Proxy");
		press(proxy, "Continue");
		press(dialog("E09", 5000), "OK");
		// Children 6 and 8 are taken to be the proxy address and port fields by their position in
		// Proxy_Panel, so reordering its components breaks this lookup.
		JTextField address = (JTextField) proxy.getComponent(6);
		JTextField port = (JTextField) proxy.getComponent(8);
		// The texts are set on the event thread and waited for, so they are in place before
		// Continue is pressed.
		SwingUtilities.invokeAndWait(() -> {
			address.setText("127.0.0.1");
			port.setText("80x");
		});
		press(proxy, "Continue");
		press(dialog("E10", 5000), "OK");
		waitFor("E10 closed", () -> dialogsText().isEmpty(), 5000);
		assertTrue(panel() == proxy);

		press(proxy, "Direct connection");
		press(proxy, "Continue");
		C_Panel choice = waitPanel(C_Panel.class, 20000);
		JTable table = find(choice, PrinterTable.class).getPrinterTable();
		StringBuilder rows = new StringBuilder();
		for (int i = 0; i < table.getRowCount(); i++) {
			JRadioButton b = (JRadioButton) table.getValueAt(i, 0);
			rows.append(b.getText()).append(b.isSelected() ? "*" : "").append(';');
		}
		// WSD ports and drivers that BrUpdSys.xml does not list are left out; the default printer is chosen
		assertEquals("MFC-7000 USB*;MFC-8000 LAN;HL-2000 USB;HL-2000 LAN;", rows.toString());
	}
}
