package jp.co.obvovan.solutions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import org.junit.Test;

public class SerialChangeTest extends Harness {

	@Test
	public void serialThatDiffersBeforeTheWriteGivesE01() throws Exception {
		prepare();
		startStub("update_server.py", 18080);
		// the network printer answers here; its serial changes after the first DOWNLOADBR REQUEST
		ServerSocket printer = new ServerSocket(9100, 5, InetAddress.getByName("127.0.0.2"));
		Thread serve = new Thread(() -> {
			int requests = 0;
			while (!printer.isClosed()) {
				try (Socket s = printer.accept()) {
					InputStream in = s.getInputStream();
					ByteArrayOutputStream cmd = new ByteArrayOutputStream();
					// A command ends at a form feed or at the end of the stream.
					for (int b = in.read(); b >= 0 && b != '\f'; b = in.read()) {
						cmd.write(b);
					}
					// Only REQUEST commands are counted: the first REQUEST and every other command
					// get BRN000654321, and any later REQUEST gets BRN000999999.
					String serial = cmd.toString().contains("REQUEST") && requests++ > 0 ? "BRN000999999" : "BRN000654321";
					s.getOutputStream().write(("@PJL DOWNLOADBR REQUEST\r\nDLPROGRAM=TRUE\r\nMODEL=\"MFC-8000\"\r\nSERIAL=\""
							+ serial + "\"\r\nCOUNTRY=\"0002\"\r\nVERSION=\"A\"\r\nDLTIME=0001\r\n\f").getBytes());
				} catch (Exception e) {
					// accept throws once the socket is closed in finally, and that ends the
					// thread.
					return;
				}
			}
		});
		serve.start();
		try {
			startProgram();
			selectRow(toPrinterChoice(), 1);
			press(panel(), "Continue");
			press(waitPanel(E_Panel.class, 5000), "Agree");
			press(dialog("E01", 30000), "OK");
			waitFor("exit", () -> exitStatus != null, 10000);
			assertEquals(Integer.valueOf(0), exitStatus);
			assertTrue(read("update_log.txt").contains("Log-No=6004&"));
		} finally {
			printer.close();
		}
	}
}
