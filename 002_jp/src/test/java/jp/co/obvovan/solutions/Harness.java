/*
 * Test base that runs the program inside the JUnit JVM, in a scratch working directory, and drives
 * it from the test thread. prepare must run first: it rebuilds the directory from 002_jp/workdir
 * and installs a SecurityManager that turns System.exit into an exception while recording the
 * status. Processes started by startStub are kept in stubs and destroyed after the class. All
 * interaction is by polling, with waitFor underneath waitPanel, dialog, press and waitLog, and
 * screens and dialogs are found by walking component trees for a type or a visible text.
 */
package jp.co.obvovan.solutions;

import java.awt.Component;
import java.awt.Rectangle;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.IOException;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.Permission;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.junit.AfterClass;

/**
 * Runs the program in this test JVM (one JVM per test class, its working directory a scratch copy
 * of 002_jp/workdir), starts the stand-ins it needs and drives its windows. System.exit is trapped
 * and recorded in exitStatus.
 */
public abstract class Harness {
	/**
	 * The repository root comes from the project.root system property, and fixture files are read
	 * from it.
	 */
	static final File ROOT = new File(System.getProperty("project.root"));
	static final File CWD = new File(System.getProperty("user.dir")).getAbsoluteFile();
	static final List<Process> stubs = new ArrayList<Process>();
	/**
	 * Volatile because the status is written by whichever thread calls System.exit and is read by
	 * polling on the test thread; null means there has been no exit yet.
	 */
	static volatile Integer exitStatus = null;
	static volatile boolean trapExit = true;

	/** Lays out the working directory and traps System.exit. */
	static void prepare() throws IOException {
		// Deletes everything below CWD deepest first: reverse path order visits children before
		// their directory, and a non-empty directory cannot be deleted. The clearing is needed
		// because Files.copy below fails when its target already exists.
		try (Stream<Path> files = Files.walk(CWD.toPath())) {
			files.sorted(Comparator.reverseOrder()).filter(p -> !p.equals(CWD.toPath())).forEach(p -> p.toFile().delete());
		}
		Path from = new File(ROOT, "002_jp/workdir").toPath();
		try (Stream<Path> files = Files.walk(from)) {
			// Files.walk yields a directory before its contents, so each directory is created
			// (copied empty) before the files inside it.
			for (Path p : (Iterable<Path>) files::iterator) {
				if (!p.equals(from)) {
					Files.copy(p, CWD.toPath().resolve(from.relativize(p).toString()));
				}
			}
		}
		System.setSecurityManager(new SecurityManager() {
			// Every other permission is allowed, so only exit is intercepted.
			public void checkPermission(Permission perm) {
			}

			public void checkExit(int status) {
				if (trapExit) {
					exitStatus = status;
					// Throwing stops System.exit, which keeps the JVM alive for the assertions.
					throw new SecurityException("exit " + status);
				}
			}
		});
	}

	/** Replaces text in a working-directory file, e.g. a setting of BrUpdSys.xml. */
	static void edit(String file, String from, String to) throws IOException {
		Path p = new File(CWD, file).toPath();
		String s = new String(Files.readAllBytes(p), StandardCharsets.UTF_8);
		// String.replace changes every occurrence, and text that is not found leaves the file
		// unchanged without an error.
		Files.write(p, s.replace(from, to).getBytes(StandardCharsets.UTF_8));
	}

	/** Writes printers.json into the working directory with one setting of one printer changed or added. */
	static void printer(String name, String key, String value) throws IOException {
		File f = new File(CWD, "printers.json");
		// Starts from the working copy when it exists, so successive calls build on each other,
		// and otherwise from stubs/printers.json.
		String s = new String(Files.readAllBytes((f.exists() ? f : new File(ROOT, "stubs/printers.json")).toPath()),
				StandardCharsets.UTF_8);
		// The printer's block runs from its name entry up to the next '}'. An unknown name gives
		// -1 here, and substring then throws StringIndexOutOfBoundsException.
		int at = s.indexOf("\"name\": \"" + name + "\"");
		int end = s.indexOf('}', at);
		String block = s.substring(at, end);
		// An existing key has its value replaced up to the next comma, '}' or newline; otherwise
		// the pair is appended just before the '}'. value is raw JSON, so string values must carry
		// their own quotes: printer("HL-2000 USB", "default", "1") writes "default": 1.
		block = block.contains("\"" + key + "\": ") ? block.replaceAll("\"" + key + "\": [^,}\n]*", "\"" + key + "\": " + value)
				: block + ", \"" + key + "\": " + value;
		Files.write(f.toPath(), (s.substring(0, at) + block + s.substring(end)).getBytes(StandardCharsets.UTF_8));
	}

	static void startStub(String script, int port, String... args) throws Exception {
		List<String> cmd = new ArrayList<String>();
		// A .py script runs as python3 ROOT/stubs/<script>; any other name runs as a command found
		// on the PATH, such as tinyproxy.
		cmd.add(script.endsWith(".py") ? "python3" : script);
		if (script.endsWith(".py")) {
			cmd.add(new File(ROOT, "stubs/" + script).getPath());
		}
		for (String a : args) {
			cmd.add(a);
		}
		// Output and errors both go to <script name>.out in the working directory.
		ProcessBuilder pb = new ProcessBuilder(cmd).directory(CWD).redirectErrorStream(true)
				.redirectOutput(new File(CWD, new File(script).getName() + ".out"));
		stubs.add(pb.start());
		String host = script.startsWith("net") ? "127.0.0.2" : "127.0.0.1";
		waitFor("port " + port, () -> {
			try (Socket s = new Socket(host, port)) {
				return true;
			} catch (IOException e) {
				return false;
			}
		}, 10000);
	}

	/** Starts the update server with a copy of stubs/server.json that has one text replaced. */
	static void startServer(String from, String to) throws Exception {
		String s = new String(Files.readAllBytes(new File(ROOT, "stubs/server.json").toPath()), StandardCharsets.UTF_8);
		Files.write(new File(CWD, "server.json").toPath(), s.replace(from, to).getBytes(StandardCharsets.UTF_8));
		// The relative name server.json resolves against CWD, which is the process's working
		// directory.
		startStub("update_server.py", 18080, "server.json");
	}

	static void startProgram() {
		FirmWareUpdater.main(new String[0]);
	}

	@AfterClass
	public static void stopStubs() {
		// Turns trapping off, so no exit after the class is blocked.
		trapExit = false;
		for (Process p : stubs) {
			p.destroy();
		}
	}

	static MainFrame frame() {
		return FirmWareUpdater.g_Controller.frame;
	}

	static Component panel() {
		// The current screen is the first child of the first component of base_pnl, and this
		// returns null while that holder is empty.
		JPanel main = (JPanel) frame().base_pnl.getComponent(0);
		return main.getComponentCount() == 0 ? null : main.getComponent(0);
	}

	@SuppressWarnings("unchecked")
	static <T> T waitPanel(Class<T> type, long ms) {
		waitFor(type.getSimpleName(), () -> type.isInstance(panel()), ms);
		return (T) panel();
	}

	static void waitFor(String what, BooleanSupplier cond, long ms) {
		long end = System.currentTimeMillis() + ms;
		// The condition is tested before any sleep, so one that is already true returns at once;
		// on timeout the message carries the texts of the screen and of the dialogs.
		while (!cond.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out waiting for " + what + "; screen: " + text(panel())
						+ " dialogs: " + dialogsText());
			}
			try {
				Thread.sleep(100);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	static String text(Component c) {
		StringBuilder sb = new StringBuilder();
		if (c instanceof JLabel) {
			sb.append(((JLabel) c).getText()).append('\n');
		} else if (c instanceof JTextComponent) {
			sb.append(((JTextComponent) c).getText()).append('\n');
		} else if (c instanceof AbstractButton) {
			sb.append(((AbstractButton) c).getText()).append('\n');
		}
		if (c instanceof Container) {
			for (Component child : ((Container) c).getComponents()) {
				sb.append(text(child));
			}
		}
		return sb.toString();
	}

	static String dialogsText() {
		StringBuilder sb = new StringBuilder();
		for (Window w : Window.getWindows()) {
			// Only showing dialogs count, each wrapped in brackets, so an empty result means no
			// dialog is open.
			if (w instanceof JDialog && w.isShowing()) {
				sb.append('[').append(text(w)).append(']');
			}
		}
		return sb.toString();
	}

	static JDialog dialog(String contains, long ms) {
		JDialog[] found = new JDialog[1];
		waitFor("dialog " + contains, () -> {
			for (Window w : Window.getWindows()) {
				if (w instanceof JDialog && w.isShowing() && text(w).contains(contains)) {
					found[0] = (JDialog) w;
					return true;
				}
			}
			return false;
		}, ms);
		return found[0];
	}

	@SuppressWarnings("unchecked")
	static <T> T find(Component c, Class<T> type) {
		// Searches in preorder, c itself first and then its children in order, so the first match
		// in add order wins.
		if (type.isInstance(c)) {
			return (T) c;
		}
		if (c instanceof Container) {
			for (Component child : ((Container) c).getComponents()) {
				T t = find(child, type);
				if (t != null) {
					return t;
				}
			}
		}
		return null;
	}

	static AbstractButton button(Component c, String label) {
		// Only a showing button with exactly that text matches, so buttons on hidden screens are
		// skipped.
		if (c instanceof AbstractButton && label.equals(((AbstractButton) c).getText()) && c.isShowing()) {
			return (AbstractButton) c;
		}
		if (c instanceof Container) {
			for (Component child : ((Container) c).getComponents()) {
				AbstractButton b = button(child, label);
				if (b != null) {
					return b;
				}
			}
		}
		return null;
	}

	/** Presses a button as a person would: its action listeners and its mouse listeners both run. */
	static void press(Component in, String label) {
		waitFor("button " + label, () -> button(in, label) != null, 5000);
		AbstractButton b = button(in, label);
		// invokeLater is used rather than invokeAndWait because a click that opens a modal dialog
		// would hold the event-thread task until the dialog closes, and the test could never
		// answer that dialog. press therefore returns before the click happens, and callers must
		// wait for its effect.
		SwingUtilities.invokeLater(() -> {
			b.doClick();
			// A separate MOUSE_CLICKED at (1,1) reaches buttons handled by mouse listeners, which
			// doClick does not notify.
			b.dispatchEvent(new MouseEvent(b, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 1, 1, 1, false));
		});
	}

	static String read(String file) throws IOException {
		File f = new File(CWD, file);
		return f.exists() ? new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8) : "";
	}

	/** Waits until the update server's log holds all the given parts; the program posts it in the background. */
	static void waitLog(String... parts) {
		waitFor("update log " + String.join(" ", parts), () -> {
			try {
				// A missing log reads as empty, so polling goes on until the log appears.
				String log = read("update_log.txt");
				return java.util.Arrays.stream(parts).allMatch(log::contains);
			} catch (IOException e) {
				return false;
			}
		}, 5000);
	}

	/** Clicks the printer in the given row of the choice table. */
	static void selectRow(C_Panel c, int row) throws Exception {
		JTable table = find(c, PrinterTable.class).getPrinterTable();
		SwingUtilities.invokeAndWait(() -> {
			// Clicks 5 pixels inside the row's first cell; invokeAndWait makes sure the selection
			// has happened before this returns.
			Rectangle r = table.getCellRect(row, 0, true);
			table.dispatchEvent(new MouseEvent(table, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0,
					r.x + 5, r.y + 5, 1, false));
		});
	}

	/** Goes on from the printer choice and agrees, which starts the update. */
	static void agree() {
		press(panel(), "Continue");
		press(waitPanel(E_Panel.class, 5000), "Agree");
	}

	/** Agrees and waits until the update screen shows the given message. */
	static G_Panel update(String message, long ms) {
		agree();
		G_Panel g = waitPanel(G_Panel.class, 5000);
		waitFor(message, () -> text(g).contains(message), ms);
		return g;
	}

	/** From the language screen, Continue on the connection screen with Shift+Alt: the inspection password prompt. */
	static JDialog passwordPrompt() {
		press(waitPanel(Language_Panel.class, 10000), "Continue");
		Proxy_Panel proxy = waitPanel(Proxy_Panel.class, 5000);
		// A synthetic ActionEvent carrying Shift and Alt is sent straight to the panel, because
		// press cannot add modifiers; invokeLater keeps the test thread free while the modal
		// prompt is up.
		SwingUtilities.invokeLater(() -> proxy.actionPerformed(new ActionEvent(button(proxy, "Continue"),
				ActionEvent.ACTION_PERFORMED, "continue", ActionEvent.SHIFT_MASK | ActionEvent.ALT_MASK)));
		return dialog("Password", 20000);
	}

	/** From the language screen to the printer choice, with a direct connection. */
	static C_Panel toPrinterChoice() {
		press(waitPanel(Language_Panel.class, 10000), "Continue");
		press(waitPanel(Proxy_Panel.class, 5000), "Continue");
		return waitPanel(C_Panel.class, 20000);
	}
}
