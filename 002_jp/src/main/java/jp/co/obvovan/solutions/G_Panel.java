/*
 * Runs one device update from a Swing panel: a background G_PanelThread connects to the device in
 * updatemdl, posts the device's details to the update server, downloads the returned file and
 * writes it back, moving a progress bar from 0 to 100 along the way. The retKind value, set once
 * at construction, selects one of two device paths. The MFC path uses request, start and write
 * commands built by pjl, while the ALL path, for drivers listed in the mask ROM XML, reads INFO_ID
 * and serial data and sends the file unchanged. The field retProc tells the thread's loop where to
 * resume after a stage returns: 0 reconnects to the device, 1 retries the server, 2 retries the
 * write, and 9 stops. pjl keeps the last device answer, so each getPJLret call reads whichever
 * request ran most recently, and logInfo collects the values posted to the server and compared
 * after the write.
 */
package jp.co.obvovan.solutions;

import java.awt.Color;
import java.awt.ComponentOrientation;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;

import javax.swing.JButton;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.ScrollPaneConstants;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;
import javax.swing.table.JTableHeader;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.html.HTMLDocument;
import javax.swing.text.html.HTMLFrameHyperlinkEvent;

import org.w3c.dom.Node;

/**
 * (G1)G1パネル
 */
public class G_Panel extends BasePanel {

	/**
	 * Two-row text area showing the current stage message; startServerCon hides it when the HTML
	 * pane takes its place for the not-found result.
	 */
	private JTextArea gMsg_lbl = null;

	/**
	 * Changed only through setProgressInfo, which also updates percentageLabel; the stages fill
	 * fixed bands: 0-10 connect, 10-40 server request, 41-60 download, 60-80 write, 81-100 finish.
	 */
	private JProgressBar progressBar = null;

	/**
	 * Single-row table built from updatemdl's printer name and port.
	 */
	private JTable mdl_tbl = null;

	/**
	 * Red warning shown while the update runs; setGUI(true) hides it together with switch_txtArea.
	 */
	private JTextArea turnOff_txtArea = null;

	private JTextArea switch_txtArea = null;

	/**
	 * Hidden at start and shown by setGUI(true) once the run reaches a finishing outcome.
	 */
	private JTextArea conMsg_txtArea = null;

	/**
	 * Hidden until setGUI(true); its action command leads actionPerformed to open a new B_Panel.
	 */
	private JButton continueBtn = null;

	/**
	 * Hidden until setGUI(true); its action command leads actionPerformed to call
	 * controller.finish().
	 */
	private JButton compBtn = null;

	private JScrollPane tbl_scrollPane = null;

	/**
	 * Constant.KIND_FIRM when config.isFirm() is true, otherwise KIND_IFAX; set by both connect
	 * methods, posted as the SYSKIND value and passed to the MFC command builders.
	 */
	private String kind = null;

	/**
	 * Last command built by pjl; each request overwrites it and writes a copy to the request
	 * output file before sending.
	 */
	private byte[] reqcom = null;

	/**
	 * Serial number read back from the device right before writing; it must equal logInfo's serial
	 * or the write is refused with E01.
	 */
	private String req2ser = null;

	/**
	 * Download wait read from the MFC request answer as a hexadecimal count of seconds;
	 * startMFCWrite parses it and multiplies by 1000 for Thread.sleep.
	 */
	private String req2dltime = null;

	/**
	 * Builds commands and holds the most recent answer passed to setReqdata; getPJLret reads
	 * fields from that stored answer, so its result depends on which request ran last.
	 */
	private PJLRelation pjl = null;

	/**
	 * Resume point for the thread loop: 0 reconnect the device, 1 contact the server again, 2
	 * repeat the write with the data already downloaded, 9 stop. Error paths that do not assign it
	 * leave the previous value in place.
	 */
	private int retProc = 0;

	/**
	 * 0 selects the MFC command path, 1 the ALL path for driver names found in the mask ROM XML;
	 * set only by ALLPrinterModelCheck during initialize.
	 */
	private int retKind = 0;

	/**
	 * False when the device IP equals ipAdress, true otherwise; passed to jointer.setNetUse before
	 * each Open in the stage methods.
	 */
	private boolean netuse = false;

	/**
	 * Size from the server's update-size header; used as the receive buffer size only when above
	 * 1024.
	 */
	private int resFileSize = 0;

	/**
	 * Extra restart wait in milliseconds, from a header given in seconds; added to the
	 * device-reported wait before polling starts.
	 */
	private int resAddTime = 0;

	/**
	 * Highest poll round allowed after the write; polling gives up once the round counter exceeds
	 * it, so at most resChkCount + 1 requests are sent.
	 */
	private int resChkCount = 0;

	/**
	 * Pause between poll rounds in milliseconds, from a header given in seconds; 0 when the header
	 * is absent.
	 */
	private int resChkCycle = 0;

	/**
	 * The spool check passes only when SpoolStatus is 0, fewer than this many jobs are queued and
	 * the job size is below SPOOL_MAX_JOB_SIZE.
	 */
	private static final int SPOOL_MAX_JOB_COUNT = 2;

	/**
	 * Exclusive upper bound for jointer.getJobSize() in the spool check, in whatever unit that
	 * method reports.
	 */
	private static final int SPOOL_MAX_JOB_SIZE = 1024;

	/**
	 * A target whose IP matches this string, ignoring case, is treated as a local connection with
	 * netuse false.
	 */
	public static final String ipAdress = "127.0.0.1";

	/**
	 * Receive buffer size in bytes used when the server gives no size above 1024; any bytes beyond
	 * the buffer are dropped.
	 */
	public static final int maxData = 5120000;

	public static final int timeOut = Constant.PJL_TIMEOUT;

	public static final int writeTimeOut = Constant.PJL_WRITE_TIMEOUT;

	public static final int retSize = Constant.PJL_RET_SIZE;

	/**
	 * Separators for the key=value pairs of the form-style body posted in startServerCon.
	 */
	public static final String AND = "&";

	public static final String EQUAL = "=";

	// スレッド間用
	private G_PanelThread gPanelThread = null;

	/**
	 * Checked by the thread's run loop at the top of each outer pass; while true the thread waits
	 * on its own monitor until GPanelResume notifies it.
	 */
	boolean gPanelThreadSuspend = false;

	/**
	 * Frame animation at the top right; error paths show its last frame and then return it to the
	 * first, and the thread's finally block destroys it and sets this field to null.
	 */
	private AnimationLabel send_image = null;

	// パーセンテージ用ラベル
	private JLabel percentageLabel = null;

	// モデル一覧HTML表示用
	private JEditorPane jEditorPane = null;

	// 検査モードフラグ
	private static String Inspect_Mode = null;

	/**
	 * コンストラクタ
	 */
	public G_Panel() {
		super();
		// initialize decides retKind and builds every component; it does not use pjl, which is
		// created next and first needed once start() launches the thread.
		initialize();
		pjl = new PJLRelation();
	}

	/**
	 * 初期化
	 */
	private void initialize() {
		logInfo.setCliant_Os(config.getSysClient_OS());
		// Holding Shift while the panel is built turns on inspection mode; the value goes into
		// logInfo and is posted to the server, and since the field is static and this class never
		// resets it, it stays on for later panels.
		if (FrameController.bolShiftKeyDown) {
			Inspect_Mode = Constant.FLG_INSPECT_MODE;
		}
		logInfo.setInspect_Mode(Inspect_Mode);
		// Sets retKind from the driver name; if reading the XML fails, retProc becomes 9 and the
		// thread stops on its first pass without touching the device.
		ALLPrinterModelCheck(updatemdl.getDriverName());

		// Null layout, so every component is positioned by its own setBounds call.
		this.setLayout(null);
		// Each getter creates its component on first call, so after this block the fields are
		// non-null and setGUI, the stage methods and start() can use them directly. Components
		// added earlier paint above later ones; jEditorPane overlaps gMsg_lbl and stays hidden
		// until gMsg_lbl is hidden.
		this.add(getGMsg_lbl(), null);
		this.add(getProgressBar(), null);
		this.add(getTbl_scrollPane(), null);
		this.add(getTurnOff_txtArea(), null);
		this.add(getSwitch_txtArea(), null);
		this.add(getConMsg_txtArea(), null);
		this.add(getContinueBtn(), null);
		this.add(getCompBtn(), null);
		this.add(getPercentageLabel(), null);
		this.add(getJEditorPane(), null);
		this.add(getSend_image(), null);
		this.setFont(new Font(config.getSysFont(), Font.PLAIN, 12));
	}

	/**
	 * G1パネルからきり変わるアニメーション.
	 * 
	 * @return G1パネルからきり変わるアニメーション
	 */
	private JLabel getSend_image() {
		if (send_image == null) {
			// A null or empty image time gives 0; any other value must parse as an int, or
			// NumberFormatException propagates out of the constructor.
			int time = 0;
			if (config.getResImgTime() != null && !config.getResImgTime().equals("")) time = Integer.parseInt(config
					.getResImgTime());
			send_image = new AnimationLabel(config.getResImgSend(), time);
			send_image.setOpaque(true);
			send_image.setBounds(555, 25, 95, 57);
		}
		return send_image;

	}

	/**
	 * 進捗状態のメッセージ.
	 * 
	 * @return 進捗状態のメッセージ
	 */
	private JTextArea getGMsg_lbl() {
		if (gMsg_lbl == null) {
			int rows = 2;

			gMsg_lbl = new JTextArea()
			{
				// 1行目の上にマウスがある場合はハンドカーソルを表示する
				protected void processMouseEvent(final MouseEvent me) {
					// Shows a hand cursor while the mouse is over the first row. Entered and moved
					// events are handled here without calling super, so mouse listeners on this
					// area do not receive them; every other event type goes to the default
					// handling.
					boolean contains = false;
					final String wrappedLine;
					final Document doc;
					final int rowNo, lineNo, lineStartOffset, lineLen;
					final Rectangle modelRec;
					final Rectangle wrappedRec;
					if (me.getID() != MouseEvent.MOUSE_ENTERED && me.getID() != MouseEvent.MOUSE_MOVED) {
						super.processMouseEvent(me);
					} else {
						doc = gMsg_lbl.getDocument();
						rowNo = gMsg_lbl.getRows();
						try {
							lineNo = 0;
							lineStartOffset = gMsg_lbl.getLineStartOffset(lineNo);
							// Reads one character past the line's end offset; if that range cannot
							// be read, the BadLocationException below selects the default cursor.
							lineLen = gMsg_lbl.getLineEndOffset(lineNo) - lineStartOffset + 1;
							wrappedLine = doc.getText(lineStartOffset, lineLen);
							modelRec = gMsg_lbl.getBounds();
							// マウス位置はこの部品の座標なので、矩形も(0,0)を起点にする
							wrappedRec = new Rectangle(0, 0, modelRec.width / rowNo *
									wrappedLine.length(), modelRec.height / rowNo);
							// The hit box is one row tall, and as wide as the component width
							// divided by the row count, times the first line's length. With bounds
							// 626 x 40 and 2 rows, a 30-character line gives 313 * 30 = 9390 by
							// 20, so any point in the top 20 pixels counts. getRows() must stay
							// non-zero or the division throws.
							contains = wrappedRec.contains(me.getX(), me.getY());
						} catch (BadLocationException ble) {
							contains = false;
							ble.printStackTrace();
						}
						final Cursor wct;
						if (!contains) {
							wct = Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR);
						} else {
							wct = Cursor.getPredefinedCursor(Cursor.HAND_CURSOR);
						}

						// Set on each entered or moved event, so leaving the first row puts the
						// default cursor back.
						this.setCursor(wct);
					}
				}
			};

			gMsg_lbl.setBounds(20, 105, 626, 40);
			// The row count also fixes the hit-box height in processMouseEvent.
			gMsg_lbl.setRows(rows);
			// Starts with the connect-stage message; each stage replaces the text.
			gMsg_lbl.setText(config.getResG1Msg());
			gMsg_lbl.setComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
			gMsg_lbl.setFont(new Font(config.getSysFont(), Font.PLAIN, 12));
			gMsg_lbl.setOpaque(false);
			gMsg_lbl.setEditable(false);
		}
		return gMsg_lbl;
	}

	/**
	 * 送信進捗のバー.
	 * 
	 * @return 送信進捗のバー
	 */
	private JProgressBar getProgressBar() {
		if (progressBar == null) {
			progressBar = new JProgressBar();
			progressBar.setBounds(20, 150, 646, 25);
			progressBar.setValue(0);
			// No text inside the bar; percentageLabel underneath shows the number.
			progressBar.setStringPainted(false);
		}
		return progressBar;
	}

	/**
	 * パーセンテージ表示ラベル
	 * 
	 * @return パーセンテージ表示ラベル
	 */
	private JLabel getPercentageLabel() {
		if (percentageLabel == null) {
			percentageLabel = new JLabel();
			percentageLabel.setBounds(313, 175, 35, 17);
			percentageLabel.setText("");
			percentageLabel.setHorizontalTextPosition(JLabel.CENTER);
			percentageLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
		}
		return percentageLabel;
	}

	/**
	 * モデル一覧のテーブル
	 * 
	 * @return モデル一覧のテーブル
	 */
	private JTable getMdl_tbl() {
		if (mdl_tbl == null) {
			String columnNames[] = { config.getResGModel(), config.getResGIp() };
			// Exactly one row: the printer being updated and its port.
			String data[][] = { { updatemdl.getPrinterName(), updatemdl.getPortName() } };
			mdl_tbl = new JTable(data, columnNames);
			mdl_tbl.setBounds(120, 20, 526, 40);
			mdl_tbl.setRowHeight(20);
			mdl_tbl.setShowGrid(false);
			// Disabled so rows cannot be selected or edited.
			mdl_tbl.setEnabled(false);
			// Columns are looked up by their header strings, so the resource texts also serve as
			// column identifiers.
			mdl_tbl.getColumn(columnNames[0]).setPreferredWidth(273);
			mdl_tbl.getColumn(columnNames[1]).setPreferredWidth(75);
			JTableHeader header = mdl_tbl.getTableHeader();
			// Column dragging is off so the header order stays as built.
			header.setReorderingAllowed(false);
		}
		return mdl_tbl;
	}

	/**
	 * モデル一覧のテーブルのスクロールペイン
	 * 
	 * @return モデル一覧のテーブルのスクロールペイン
	 */
	private JScrollPane getTbl_scrollPane() {
		if (tbl_scrollPane == null) {
			tbl_scrollPane = new JScrollPane();
			tbl_scrollPane.setBounds(19, 24, 526, 39);
			// A JTable shows its header only inside a scroll pane's column header, so the table is
			// wrapped here instead of being added directly.
			tbl_scrollPane.setViewportView(getMdl_tbl());
			// The single row fits, so no vertical scroll bar is ever shown.
			tbl_scrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);
			tbl_scrollPane.setAutoscrolls(false);
		}
		return tbl_scrollPane;
	}

	/**
	 * 検査モードのSW OFFをさせるメッセージ.
	 * 
	 * @return 検査モードのSW OFFをさせるメッセージ
	 */
	private JTextArea getTurnOff_txtArea() {
		if (turnOff_txtArea == null) {
			turnOff_txtArea = new JTextArea();
			turnOff_txtArea.setBounds(20, 220, 646, 40);
			turnOff_txtArea.setText(config.getResTurnoff());
			turnOff_txtArea.setFont(new Font(config.getSysFont(), Font.PLAIN, 12));
			// Visible from the start as the warning during the update; setGUI(true) hides it.
			turnOff_txtArea.setVisible(true);
			turnOff_txtArea.setForeground(Color.red);
			turnOff_txtArea.setEditable(false);
			turnOff_txtArea.setOpaque(false);
		}
		return turnOff_txtArea;
	}

	/**
	 * 送信完了後のSWを切り替えするメッセージ.
	 * 
	 * @return 送信完了後のSWを切り替えするメッセージ
	 */
	private JTextArea getSwitch_txtArea() {
		if (switch_txtArea == null) {
			switch_txtArea = new JTextArea();
			switch_txtArea.setBounds(20, 260, 646, 60);
			switch_txtArea.setText(config.getResSwitch());
			switch_txtArea.setFont(new Font(config.getSysFont(), Font.PLAIN, 12));
			// Visible during the update; setGUI(true) hides it.
			switch_txtArea.setVisible(true);
			switch_txtArea.setForeground(Color.black);
			switch_txtArea.setEditable(false);
			switch_txtArea.setOpaque(false);
		}
		return switch_txtArea;
	}

	/**
	 * 対象外のメッセージ.
	 * 
	 * @return 対象外のメッセージ
	 */
	private JTextArea getConMsg_txtArea() {
		if (conMsg_txtArea == null) {
			conMsg_txtArea = new JTextArea();
			// Uses the full panel width from Constant, wider than the other text areas.
			conMsg_txtArea.setBounds(20, 250, Constant.PANEL_WIDTH, 60);
			conMsg_txtArea.setText(config.getResConMsg());
			conMsg_txtArea.setEditable(false);
			conMsg_txtArea.setEnabled(true);
			conMsg_txtArea.setRows(2);
			// Wraps at any character, not at word boundaries, since setWrapStyleWord is false.
			conMsg_txtArea.setLineWrap(true);
			conMsg_txtArea.setForeground(Color.black);
			conMsg_txtArea.setWrapStyleWord(false);
			conMsg_txtArea.setFont(new Font(config.getSysFont(), Font.PLAIN, 12));
			conMsg_txtArea.setComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
			conMsg_txtArea.setOpaque(false);
			// Starts hidden; setGUI(true) shows it in place of the two run-time messages.
			conMsg_txtArea.setVisible(false);
		}
		return conMsg_txtArea;
	}

	/**
	 * モデル一覧のHTML対応ドキュメント	
	 * @return モデル一覧のHTML対応ドキュメント
	 */
	private JEditorPane getJEditorPane() {
		if (jEditorPane == null) {
			jEditorPane = new JEditorPane();
			jEditorPane.setOpaque(false);
			// Overlaps the message label; startServerCon fills and shows it only for the not-found
			// result, after hiding gMsg_lbl.
			jEditorPane.setBounds(20, 93, 526, 67);
			jEditorPane.setEditable(false);
			jEditorPane.setVisible(false);
			jEditorPane.addHyperlinkListener(new HyperlinkListener()
			{
				public void hyperlinkUpdate(final HyperlinkEvent e) {
					// Only clicks act; hover enter and exit events are ignored.
					if (e.getEventType() != HyperlinkEvent.EventType.ACTIVATED) return;
					final JEditorPane pane = (JEditorPane) e.getSource();
					// Links that target a frame are handled inside the HTML document itself.
					if (e instanceof HTMLFrameHyperlinkEvent) {
						final HTMLFrameHyperlinkEvent evt = (HTMLFrameHyperlinkEvent) e;
						final HTMLDocument doc = (HTMLDocument) pane.getDocument();
						doc.processHTMLFrameHyperlinkEvent(evt);
					} else {
						try {
							// Any other link opens in the system browser; a launch failure is
							// printed and ignored.
							BrowserLauncher.openURL(e.getURL().toString());
						} catch (final IOException ioe) {
							ioe.printStackTrace();
						}
					}
				}
			});
		}
		return jEditorPane;
	}

	/**
	 * 続行ボタン.
	 * 
	 * @return 続行ボタン
	 */
	private JButton getContinueBtn() {
		if (continueBtn == null) {
			continueBtn = new JButton();
			continueBtn.setBounds(357, 358, 150, 25);
			continueBtn.setText(config.getResContbtn());
			continueBtn.setFont(new Font(config.getSysFont(), Font.PLAIN, 12));
			// The action command, not the button instance, selects the branch in actionPerformed.
			continueBtn.setActionCommand(Constant.ACT_CONTINUE);
			continueBtn.addActionListener(this);
			continueBtn.setVisible(false);
		}
		return continueBtn;
	}

	/**
	 * G1パネルが完了ボタン.
	 * 
	 * @return 完了ボタン
	 */
	private JButton getCompBtn() {
		if (compBtn == null) {
			compBtn = new JButton();
			compBtn.setBounds(525, 358, 150, 25);
			compBtn.setText(config.getResCompbtn());
			compBtn.setFont(new Font(config.getSysFont(), Font.PLAIN, 12));
			compBtn.setActionCommand(Constant.ACT_COMP);
			compBtn.addActionListener(this);
			compBtn.setVisible(false);
		}
		return compBtn;
	}

	/**
	 * スレッドが開始
	 */
	public void start() {
		// animation の開始
		send_image.setAnimateFlag(false);
		// Starts the animation with the animate flag off and resets it to its first frame before
		// the thread begins.
		send_image.start();
		send_image.farstImage();
		// スレッドが開始
		gPanelThread = new G_PanelThread(this);
		// The thread reads and writes this panel's fields directly. Its outer loop continues only
		// while gPanelThread still refers to it, so replacing this field makes an older thread
		// leave at its next outer check.
		gPanelThread.start();
	}

	/**
	 * 機番がマスクROM対応一覧の範囲内のモデルかを判定する。
	 * 
	 * @return 0:対象 1:対象外 -1:機番なし
	 */
	private int maskRomModelCheck() {
		// Returns -1 when no serial is known, 0 when a listed range for the same model contains
		// the serial, and 1 otherwise, including serials that are not three characters followed by
		// digits.
		int ret = 1;
		if (logInfo.getSerialNo() == null || "".equals(logInfo.getSerialNo())) return -1;
		// Needs three arbitrary characters followed by at least one digit and nothing else; for
		// example, a letter after the prefix makes the serial count as outside the list.
		if (!logInfo.getSerialNo().matches(".{3}[0-9]+")) return ret; // 連続機番の形でなければ範囲外
		String startCodeStr = logInfo.getSerialNo().substring(0, 3); // 開始機番文字列抜き出す
		// Example: the serial "AB1000150" gives prefix "AB1" and number 150. A digit run too long
		// for int throws NumberFormatException, which startServerCon does not catch, so it ends
		// the thread's run.
		int serialnumber = Integer.parseInt(logInfo.getSerialNo().substring(3, logInfo.getSerialNo().length())); // 機番数値抜き出す
		// The XML is parsed again on each call.
		XMLParser parser = new XMLParser(Constant.MASK_ROM_XML);
		ArrayList modelInfoList = parser.getTargetNodeList(Constant.MASK_ROM_XPATH); // Modelツリー中身全て取得する
		Iterator nodeIterator = modelInfoList.iterator(); // イタレータに変換

		// 全モデルチェック
		while (nodeIterator.hasNext()) {
			Node modelNode = (Node) nodeIterator.next(); // Modelノード取得
			// Each Model node holds a name and any number of Serial ranges, each with a start code
			// and from/to numbers.
			ArrayList serialList = parser.getAllChildNodes(modelNode.getChildNodes(), Constant.MASK_ROM_MODEL_SERIAL_NODE); // Serialツリー中身全て取得する
			String modelName = (parser.getFirstNode(modelNode.getChildNodes(), Constant.MASK_ROM_MODEL_NAME)).getFirstChild().getNodeValue(); // モデル取得

			// モデル毎チェック
			for (int i = 0; i < serialList.size(); i++) {
				Node serialNode = (Node) serialList.get(i); // Serialノード取得
				String startCode = (parser.getFirstNode(serialNode.getChildNodes(), Constant.MASK_ROM_MODEL_SERIAL_STARTCODE)).getFirstChild().getNodeValue(); // 開始機番取得
				int fromNum = Integer.parseInt((parser.getFirstNode(serialNode.getChildNodes(), Constant.MASK_ROM_MODEL_SERIAL_FROMNUM)).getFirstChild()
						.getNodeValue()); // From連続機番取得
				int toNum = Integer.parseInt((parser.getFirstNode(serialNode.getChildNodes(), Constant.MASK_ROM_MODEL_SERIAL_TONUM)).getFirstChild()
						.getNodeValue()); // To連続機番取得

				// 連続機番対応モデル名のチェック
				if (startCodeStr.equals(startCode) && fromNum <= serialnumber && serialnumber <= toNum &&
						logInfo.getModelName().equals(modelName)) {
					// A match needs the same three-character prefix, the number within
					// fromNum..toNum inclusive, and the device-reported model equal to this node's
					// name. With the range 100-200, 150 matches and 201 does not.
					ret = 0;
					// break leaves only the Serial loop; the ret check below then leaves the Model
					// loop.
					break;
				}
			}
			if (ret == 0) break;
		}
		return ret;
	}

	/**
	 * マスクROM一覧に含まれるモデルかチェックし、retKindを設定する
	 */
	private void ALLPrinterModelCheck(final String modelName) {
		final XMLParser parser;
		final ArrayList modelInfoList;
		final Iterator nodeIterator;
		try {
			// Reset first so an unmatched lookup leaves the MFC path selected.
			retKind = 0; // 初期未対象
			parser = new XMLParser(Constant.MASK_ROM_XML);
			writeLog("xmlPath = BrUpdMaskROM.xml");
			modelInfoList = parser.getTargetNodeList(Constant.MASK_ROM_XPATH);
			nodeIterator = modelInfoList.iterator();

			// 全モデルチェック
			while (nodeIterator.hasNext()) {
				final Node modelNode = (Node) nodeIterator.next();
				// Compares the driver name with each model node's child selected by
				// ALL_MODEL_XPATH; the first exact, case-sensitive match chooses the ALL path.
				final String model = (parser.getFirstNode(modelNode.getChildNodes(), Constant.ALL_MODEL_XPATH)).getFirstChild()
						.getNodeValue();
				if (modelName.equals(model)) {
					retKind = 1;
					return;
				}
			}
		} catch (final Exception exp) {
			// Any exception while reading the list, such as a missing file or a node without text,
			// stops the run: with retProc 9 the thread's first pass ends at once.
			retProc = 9; // 終了
			controller.setError(config.getResErrmsgM06(), FrameController.WARNING_CIR, ProgressManagement.G2_SERVER_NORESPONSE, logInfo);
		}
	}

	/**
	 * ALL printer モデルの接続開始。機器をOPENし、INFO IDと機番をリクエストする。
	 * 
	 * @return コネクト処理の結果
	 */
	private boolean startALLCon() {
		// ALL-path connect stage: opens the device, checks the spooler, requests INFO_ID for model
		// and firmware version, then requests the serial number, and returns true with the bar at
		// 10%.
		int pwk = 0;
		int openret = 9;
		try {
			setProgressInfo(0);
			gMsg_lbl.setText(config.getResG1Msg()); // G1メッセージ表示

			// 送信先がローカルかネットワークかチェックする。
			if (updatemdl.getIpAddress().equalsIgnoreCase(ipAdress)) netuse = false;
			else netuse = true;
			// The network flag chosen here is reused when startALLWrite reopens the device.
			jointer.setNetUse(netuse);

			openret = jointer.Open(updatemdl);
			// A non-active printer reports M02 rather than M01; both cases leave retProc 0, so the
			// thread retries the connect.
			if (openret == BaseJointer.BRPDR_RETC_NG_OPEN_PRINTER_NON_ACTIVE) {
				send_image.lastImage();
				controller.setError(config.getResErrmsgM02(), FrameController.WARNING_CIR, ProgressManagement.G1_OPEN_NON_ACTIVE, logInfo);
				retProc = 0;
				send_image.farstImage();
				return false;
			} else if (openret < 0) {
				// Ｇｍｓｇ表示エリアにエラーメッセージ表示する。
				send_image.lastImage();
				controller.setError(config.getResErrmsgM01(), FrameController.WARNING_CIR, ProgressManagement.G1_OPEN_FAILURE, logInfo);
				retProc = 0;
				send_image.farstImage();
				return false;
			}
			// kind is set before the spool check here, unlike startMFCCon, and is posted later as
			// SYSKIND.
			if (config.isFirm()) kind = Constant.KIND_FIRM;
			else kind = Constant.KIND_IFAX;
			int spool = jointer.SpoolStatus();
			// Spool rule as described at SPOOL_MAX_JOB_COUNT; failure reports M07 and retries the
			// connect stage.
			if ((spool == 0) && (jointer.getJobCount() < SPOOL_MAX_JOB_COUNT) &&
					(jointer.getJobSize() < SPOOL_MAX_JOB_SIZE)) {
				// リクエスト開始する。
				reqcom = pjl.setPJLInfoReqCommand(Constant.PJL_REQ_INFO_ID);
				// The command is written to the request output file before it is sent.
				pjl.setFile(Constant.PJL_REQUESTOUTFILE, reqcom);
				writeLog("REQUEST INFO_ID START"); // ログ出力
				// A negative result means the request failed; the device's answer is fetched
				// separately through getPjlAnswer.
				int reqret = jointer.PjlBuf(reqcom, retSize, timeOut, true);
				writeLog("REQUEST INFO_ID FINISH"); // ログ出力
				if (reqret < 0) {
					// リクエスト異常。
					// エラーコード(M02)を設置、エラーメッセージを表示する。
					send_image.lastImage();
					controller.setError(config.getResErrmsgM02(), FrameController.WARNING_CIR, ProgressManagement.G1_REQUEST_ERROR, logInfo);
					retProc = 0;
					send_image.farstImage();
					return false;
				}
				byte[] reqAllret = jointer.getPjlAnswer();
				// The raw answer goes to reqret.txt, overwritten by each later request.
				pjl.setFile("reqret.txt", reqAllret);
				pjl.setReqdata(reqAllret);
				// The answer must be non-empty and contain the INFO_ID keyword; otherwise E06 is
				// reported and retProc keeps its value.
				if (reqAllret == null || reqAllret.length == 0 || new String(reqAllret).indexOf(Constant.PJL_REQ_INFO_ID) == -1) {
					// リクエスト異常。
					// エラーコード(E06)を設置、エラーメッセージ表示する。
					send_image.lastImage();
					controller.setError(config.getResErrmsgE06(), FrameController.ERROR, ProgressManagement.G1_REQUEST_NO_RESPONSE, logInfo);
					send_image.farstImage();
					return false;
				}
				pjl.setReqdata(jointer.getPjlAnswer());
				ArrayList infoIdData = pjl.getPJL_INFOID(reqAllret);
				// The INFO_ID list gives the model at index 0 and the firmware version at index 2;
				// startALLWrite compares index 2 after writing with this stored version.
				logInfo.setModelName((String) infoIdData.get(0));
				logInfo.setFirmVersion((String) infoIdData.get(2));

				reqcom = pjl.setPJLInfoReqCommand(Constant.PJL_REQ_SERIAL);
				pjl.setFile(Constant.PJL_REQUESTOUTFILE, reqcom);
				writeLog("REQUEST INFO_ID START"); // ログ出力
				reqret = jointer.PjlBuf(reqcom, retSize, timeOut, true);
				writeLog("REQUEST INFO_ID FINISH"); // ログ出力
				if (reqret < 0) {
					// リクエスト異常。
					// エラーコード(M02)を設置、エラーメッセージを表示する。
					send_image.lastImage();
					controller.setError(config.getResErrmsgM02(), FrameController.WARNING_CIR, ProgressManagement.G1_REQUEST_ERROR, logInfo);
					retProc = 0;
					send_image.farstImage();
					return false;
				} else {
					reqAllret = jointer.getPjlAnswer();
					pjl.setFile("reqret.txt", reqAllret);
					pjl.setReqdata(reqAllret);
					String serial = pjl.getPJL_SERIAL(reqAllret);
					// A null or empty serial keeps what logInfo already held; if none was ever
					// set, maskRomModelCheck returns -1.
					if (serial != null && !"".equals(serial)) logInfo.setSerialNo(serial);
				}
				// Steps the bar up to 10%.
				for (pwk = 0; pwk < 11; pwk++)
					setProgressInfo(pwk);
				return true;
			} else {
				// スプールチェックNG。
				// エラーコード(M07)を設置、エラーメッセージを表示する。
				send_image.lastImage();
				controller.setError(config.getResErrmsgM07(), FrameController.WARNING_TRI, ProgressManagement.G1_SPOOLER_FAILURE, logInfo);
				retProc = 0;
				send_image.farstImage();
				return false;
			}
		} catch (Exception e) {
			// 想定外のエラーもリクエスト異常(M02)として表示する
			send_image.lastImage();
			controller.setError(config.getResErrmsgM02(), FrameController.WARNING_CIR, ProgressManagement.G1_REQUEST_ERROR, logInfo);
			retProc = 0;
			send_image.farstImage();
			return false;
		} finally {
			// The device is closed only when MachineIsActive reports 0; a failed close reports E06
			// but cannot change the value already being returned.
			int closeret = -9;
			if (jointer.MachineIsActive() == 0) {
				// プロフィールCLOSE
				closeret = jointer.Close();
				if (closeret != 0) {
					send_image.lastImage();
					controller.setError(config.getResErrmsgE06(), FrameController.ERROR, ProgressManagement.G1_CLOSE_FAILURE, logInfo);
					send_image.farstImage();
				}
			}
		}
	}

	/**
	 * ALL printer モデルへのプログラム書き込み
	 * 
	 * @param updateData
	 * @return コネクト処理の結果
	 */
	private boolean startALLWrite(final byte[] updateData) {
		// ALL-path write stage: reopens the device, confirms the serial, checks the spooler, sends
		// the downloaded bytes unchanged, waits for the restart, then polls INFO_ID until the
		// device answers and checks that the firmware version changed.
		int pwk = 0;
		int open2ret = 9;
		String req2dlver = null;
		String lastver = null;
		try {
			// This stage starts the bar at 60%.
			setProgressInfo(60);
			gMsg_lbl.setText(config.getResG6Msg()); // G6メッセージ表示
			// プロフィールOPEN
			jointer.setNetUse(netuse);
			open2ret = jointer.Open(updatemdl);
			if (open2ret == BaseJointer.BRPDR_RETC_NG_OPEN_PRINTER_NON_ACTIVE) {
				send_image.lastImage();
				controller.setError(config.getResErrmsgM02(), FrameController.WARNING_CIR, ProgressManagement.G6_MFC_NON_ACTIVE, logInfo);
				retProc = 2;
				send_image.farstImage();
				return false;
			} else if (open2ret < 0) {
				// Ｇｍｓｇ表示エリアにエラーメッセージ表示する。
				send_image.lastImage();
				controller.setError(config.getResErrmsgM01(), FrameController.WARNING_CIR, ProgressManagement.G6_MFC_OPEN_FAILURE, logInfo);
				retProc = 2;
				send_image.farstImage();
				return false;
			}

			// リクエスト開始する。
			reqcom = pjl.setPJLInfoReqCommand(Constant.PJL_REQ_SERIAL);
			pjl.setFile(Constant.PJL_REQUESTOUTFILE, reqcom);
			writeLog("REQUEST START"); // ログ出力
			int req2ret = jointer.PjlBuf(reqcom, retSize, timeOut, true);
			writeLog("REQUEST FINISH"); // ログ出力
			// Unlike the connect stage, any non-zero result counts as a failure here.
			if (req2ret != 0) {
				// リクエスト異常。
				// エラーコード(M02)を設置、エラーメッセージ表示する。
				send_image.lastImage();
				controller.setError(config.getResErrmsgM02(), FrameController.WARNING_CIR, ProgressManagement.G6_MFC_REQUEST_FAILURE, logInfo);
				retProc = 2;
				send_image.farstImage();
				return false;
			}
			pjl.setReqdata(jointer.getPjlAnswer());

			// リクエストで取得した機番とリクエストで送信する機番と同じチェック
			req2ser = pjl.getPJL_SERIAL(jointer.getPjlAnswer());
			// logInfo's serial comes from the connect stage; if it was never set, the
			// NullPointerException lands in the catch below and reports M04.
			if (!logInfo.getSerialNo().equals(req2ser)) {
				// エラーコード(E01)を設置、エラーメッセージ表示する。
				send_image.lastImage();
				controller.setError(config.getResErrmsgE01(), FrameController.ERROR, ProgressManagement.G6_REQUEST_SERIALNO_DISAGREEMENT,
						logInfo);
				send_image.farstImage();
				return false;
			}
			// 書き込み前のバージョン
			req2dlver = logInfo.getFirmVersion();

			// Same spool rule as the connect stage; failure reports M07 with retProc 2.
			int spool = jointer.SpoolStatus();
			if ((spool == 0) && (jointer.getJobCount() < SPOOL_MAX_JOB_COUNT) &&
					(jointer.getJobSize() < SPOOL_MAX_JOB_SIZE)) {
				// スプールチェックOK。
				// プロフィールCLOSE >> OPEN
				int err = 0;
				// Closes and reopens before writing. A failure is reported but execution goes on;
				// err then makes each poll round below set req2ret to the timeout code instead of
				// querying the device.
				if ((jointer.Close() != 0)) err = -1;
				else {
					// プロフィールOPEN
					jointer.setNetUse(netuse);
					if (jointer.Open(updatemdl) < 0) err = -1;
				}
				if (err != 0) {
					send_image.lastImage();
					controller.setError(config.getResErrmsgE06(), FrameController.ERROR, ProgressManagement.G6_OPEN_CLOSE_FAILURE, logInfo);
					send_image.farstImage();
				}

				// 5) ライト
				// プログラムがＷＲＩＴＥする。
				writeLog("PROGRAMWRITE START"); // ログ出力
				// The second argument tells DataBuf whether the data is firmware.
				int writeret = jointer.DataBuf(updateData, config.isFirm());
				writeLog("PROGRAMWRITE FINISH"); // ログ出力
				// Retries only while DataBuf returns the still-sending code, at most 10 more times
				// 1 second apart, so at most 11 attempts.
				for (int retryCnt = 0; retryCnt < 10 &&
						writeret == BaseJointer.BRPDR_RETC_NG_SENDING; retryCnt++) {
					Thread.sleep(1000);
					writeLog("PROGRAMWRITE START"); // ログ出力
					writeret = jointer.DataBuf(updateData, config.isFirm());
					writeLog("PROGRAMWRITE FINISH"); // ログ出力
				}
				// A timed-out write reports E08 and sets retProc 9, but the method still waits and
				// polls; the return value comes from the checks below.
				if (writeret == BaseJointer.BRPDR_RETC_NG_TIME_OUT) {
					controller.setError(config.getResErrmsgE08(), FrameController.ERROR, ProgressManagement.G6_FIRMWARE_UPDATE_FAILURE,
							logInfo);
					retProc = 9; // 終了
					send_image.farstImage();
				}
				for (pwk = 61; pwk < 81; pwk++)
					setProgressInfo(pwk);
				// ALL_DTIME is read as hexadecimal seconds; for instance a value "1E" would mean
				// 30 s, giving 30000 ms plus resAddTime.
				int waitTime = Integer.parseInt(Constant.ALL_DTIME, 16) * 1000 + resAddTime;
				Thread.sleep(waitTime);
				reqcom = pjl.setPJLInfoReqCommand(Constant.PJL_REQ_INFO_ID);
				// The INFO_ID command is built once and reused by every poll round.
				pjl.setFile(Constant.PJL_REQUESTOUTFILE, reqcom);
				// 6) REQUEST; (再起動終了監視）
				// 再度リクエストしてリクエストが通ることをチェックする。
				int chkCnt = 0;
				// Round 0 always runs; later rounds run while req2ret is negative, each after
				// resChkCycle ms. Example: resChkCount 3 and cycle 5000 allow requests in rounds
				// 0-3; round 4 sleeps, exceeds the count and sets chkCnt to -1. Without the
				// header, resChkCount 0 allows a single request.
				for (; (0 == chkCnt || req2ret < 0); chkCnt++) {
					if (chkCnt != 0) Thread.sleep(resChkCycle);
					if (chkCnt > resChkCount) {
						chkCnt = -1;
						break;
					}
					// Each round reconnects; the close and open results are not checked.
					jointer.Close();
					jointer.Open(updatemdl);
					if (err != 0) req2ret = BaseJointer.BRPDR_RETC_NG_TIME_OUT;
					else {
						writeLog("REQUEST START"); // ログ出力
						req2ret = jointer.PjlBuf(reqcom, retSize, timeOut, true);
						writeLog("REQUEST FINISH"); // ログ出力
					}
				}
				// -1 marks exhausted polling: E06 with retProc 9 stops the run.
				if (chkCnt == -1) {
					// エラーコード(E06)を設置、エラーメッセージ表示する。
					send_image.lastImage();
					controller.setError(config.getResErrmsgE06(), FrameController.ERROR, ProgressManagement.G6_2ND_REQUEST_FAILURE,
							logInfo);
					retProc = 9; // 終了
					send_image.farstImage();
					return false;
				}
				if (req2ret < 0) {
					// リクエスト異常。
					// エラーコード(M04)を設置、エラーメッセージ表示する。
					send_image.lastImage();
					controller.setError(config.getResErrmsgM04(), FrameController.WARNING_CIR, ProgressManagement.G6_2ND_REQUEST_FAILURE, logInfo);
					retProc = 2;
					send_image.farstImage();
					return false;
				}

				boolean compFlg = false; // 正常終了フラグ
				pjl.setReqdata(jointer.getPjlAnswer());

				// An empty answer reports M04 with retProc 2 and leaves compFlg false, so the
				// method returns false.
				if (null == jointer.getPjlAnswer() || jointer.getPjlAnswer().length == 0) {
					// リクエスト異常。
					// Ｇｍｓｇ表示エリアにエラーメッセージ表示する。
					send_image.lastImage();
					controller.setError(config.getResErrmsgM04(), FrameController.WARNING_CIR, ProgressManagement.G6_2ND_REQUEST_NORESPONSE,
							logInfo);
					retProc = 2;
					send_image.farstImage();
				} else {

					// Index 2 is the firmware version after the write, compared with req2dlver
					// saved before it.
					ArrayList infoIdData = pjl.getPJL_INFOID(jointer.getPjlAnswer());
					// 書き込み後のバージョンが書き込み前と同じなら更新失敗
					if (req2dlver.equals(infoIdData.get(2))) {
						// エラーコード(E08)を設置、エラーメッセージ表示する。
						send_image.lastImage();
						controller.setError(config.getResErrmsgE08(), FrameController.ERROR,
								ProgressManagement.G6_FIRMWARE_UPDATE_FAILURE, logInfo);
						retProc = 9; // 終了
						send_image.farstImage();
					} else compFlg = true;
				}
				// Success fills the bar to 100%, records the printer in compmdl, shows the finish
				// layout and G7 message, closes the device and logs UPDATE_SUCCESS.
				if (compFlg) {
					for (pwk = 81; pwk < 101; pwk++)
						setProgressInfo(pwk);
					compmdl.add(updatemdl.getPrinterName());
					// 最後処理させる
					setGUI(true);
					gMsg_lbl.setText(config.getResG7Msg());
					jointer.Close();
					controller.loggingNo(ProgressManagement.UPDATE_SUCCESS, logInfo);
					send_image.lastImage();
					return true;
				} else return false;
			} else {
				// スプールチェックNG。
				// Ｇｍｓｇ表示エリアにエラーメッセージ表示する。
				send_image.lastImage();
				controller.setError(config.getResErrmsgM07(), FrameController.WARNING_TRI, ProgressManagement.G6_SPOOL_FAILURE, logInfo);
				retProc = 2;
				send_image.farstImage();
				return false;
			}
		} catch (Exception e) {
			// JAVAプログラムに予期しないエラーが発生した場合。
			// Ｇｍｓｇ表示エリアにエラーメッセージ表示する。
			send_image.lastImage();
			controller.setError(config.getResErrmsgM04(), FrameController.WARNING_CIR, ProgressManagement.G6_JAVA_PROGRAM_FAILURE, logInfo);
			retProc = 2;
			send_image.farstImage();
			return false;
		} finally {
			int closeret = -9;
			if (jointer.MachineIsActive() == 0) {
				// プロフィールCLOSE
				closeret = jointer.Close();
				if (closeret != 0) {
					send_image.lastImage();
					controller.setError(config.getResErrmsgE06(), FrameController.ERROR, ProgressManagement.G6_LAST_CLOSE_FAILURE, logInfo);
					send_image.farstImage();
				}
			}
		}
	}

	/**
	 * MFC printer モデルの接続開始。機器をOPENし、ダウンロード要求をリクエストする。
	 * 
	 * @return コネクト処理の結果
	 */
	private boolean startMFCCon() {
		// MFC-path connect stage. A single request built from kind returns every field later read
		// through getPJLret, so pjl must hold this answer until startMfcSendCommand and
		// startServerCon have read model, country, serial and versions.
		int pwk = 0;
		int openret = 9;
		try {
			setProgressInfo(0);
			gMsg_lbl.setText(config.getResG1Msg()); // G1メッセージ表示

			// 送信先がローカルかネットワークかチェックする。
			if (updatemdl.getIpAddress().equalsIgnoreCase(ipAdress)) netuse = false;
			else netuse = true;

			jointer.setNetUse(netuse);
			// Same open handling as the ALL path: non-active gives M02, any other negative gives
			// M01, and both retry with retProc 0.
			openret = jointer.Open(updatemdl);
			if (openret == BaseJointer.BRPDR_RETC_NG_OPEN_PRINTER_NON_ACTIVE) {
				send_image.lastImage();
				controller.setError(config.getResErrmsgM02(), FrameController.WARNING_CIR, ProgressManagement.G1_OPEN_NON_ACTIVE, logInfo);
				retProc = 0;
				send_image.farstImage();
				return false;
			} else if (openret < 0) {
				// Ｇｍｓｇ表示エリアにエラーメッセージ表示する。
				send_image.lastImage();
				controller.setError(config.getResErrmsgM01(), FrameController.WARNING_CIR, ProgressManagement.G1_OPEN_FAILURE, logInfo);
				retProc = 0;
				send_image.farstImage();
				return false;
			}
			int spool = jointer.SpoolStatus();
			// Same spool rule; here kind is set only after the check passes.
			if ((spool == 0) && (jointer.getJobCount() < SPOOL_MAX_JOB_COUNT) &&
					(jointer.getJobSize() < SPOOL_MAX_JOB_SIZE)) {
				// リクエスト開始する。
				if (config.isFirm()) kind = Constant.KIND_FIRM;
				else kind = Constant.KIND_IFAX;
				reqcom = pjl.setReqCommand(kind);
				pjl.setFile(Constant.PJL_REQUESTOUTFILE, reqcom);
				writeLog("REQUEST START"); // ログ出力
				int reqret = jointer.PjlBuf(reqcom, retSize, timeOut, true);
				writeLog("REQUEST FINISH"); // ログ出力
				// Timeout is tested before the general negative check, so it reports E06 and
				// leaves retProc unchanged, while other negative codes report M02 with retProc 0.
				if (reqret == BaseJointer.BRPDR_RETC_NG_TIME_OUT) {
					// エラーコード(E06)を設置、エラーメッセージを表示する。
					send_image.lastImage();
					controller.setError(config.getResErrmsgE06(), FrameController.ERROR, ProgressManagement.G1_REQUEST_TIMEOUT, logInfo);
					send_image.farstImage();
					return false;
				}
				if (reqret < 0) {
					// リクエスト異常。
					// エラーコード(M02)を設置、エラーメッセージを表示する。
					send_image.lastImage();
					controller.setError(config.getResErrmsgM02(), FrameController.WARNING_CIR, ProgressManagement.G1_REQUEST_ERROR, logInfo);
					retProc = 0;
					send_image.farstImage();
					return false;
				}
				byte[] reqMfcret = jointer.getPjlAnswer();
				pjl.setFile("reqret.txt", reqMfcret);
				pjl.setReqdata(reqMfcret);
				// The answer must contain PJL_REQUESTCOM from its ninth character on; an empty
				// answer, or one without that text, reports E06.
				if (reqMfcret == null || reqMfcret.length == 0 ||
						new String(reqMfcret).indexOf(Constant.PJL_REQUESTCOM.substring(8)) == -1) {
					// リクエスト異常。
					// エラーコード(E06)を設置、エラーメッセージ表示する。
					send_image.lastImage();
					controller.setError(config.getResErrmsgE06(), FrameController.ERROR, ProgressManagement.G1_REQUEST_NO_RESPONSE, logInfo);
					send_image.farstImage();
					return false;
				}
				// The device must report PJL_STARTTRUE in its start field before the update may go
				// on; otherwise M02 with retProc 0.
				if (!Constant.PJL_STARTTRUE.equals(pjl.getPJLret(Constant.PJL_STARTRET))) {
					// リクエスト異常。
					// エラーコード(M02)を設置、エラーメッセージを表示する。
					send_image.lastImage();
					controller.setError(config.getResErrmsgM02(), FrameController.WARNING_CIR, ProgressManagement.G1_RESPONSE_STATUS_FALSE,
							logInfo);
					send_image.farstImage();
					retProc = 0;
					return false;
				} else {
					pjl.setReqdata(jointer.getPjlAnswer());
					// Steps the bar up to 10%.
					for (pwk = 0; pwk < 11; pwk++)
						setProgressInfo(pwk);
					return true;
				}
			} else {
				// スプールチェックNG。
				// エラーコード(M07)を設置、エラーメッセージを表示する。
				send_image.lastImage();
				controller.setError(config.getResErrmsgM07(), FrameController.WARNING_TRI, ProgressManagement.G1_SPOOLER_FAILURE, logInfo);
				retProc = 0;
				send_image.farstImage();
				return false;
			}
		} catch (Exception e) {
			// 想定外のエラーもリクエスト異常(M02)として表示する
			send_image.lastImage();
			controller.setError(config.getResErrmsgM02(), FrameController.WARNING_CIR, ProgressManagement.G1_REQUEST_ERROR, logInfo);
			retProc = 0;
			send_image.farstImage();
			return false;
		} finally {
			int closeret = -9;
			if (jointer.MachineIsActive() == 0) {
				// プロフィールCLOSE
				closeret = jointer.Close();
				if (closeret != 0) {
					send_image.lastImage();
					controller.setError(config.getResErrmsgE06(), FrameController.ERROR, ProgressManagement.G1_CLOSE_FAILURE, logInfo);
					send_image.farstImage();
				}
			}
		}
	}

	/**
	 * 対象モデルの場合、コマンドを送信する
	 */
	private void startMfcSendCommand() {
		// Reads model and country from pjl's stored answer, so it must run while the connect-stage
		// answer is still held; the thread calls it right before startServerCon.
		CommandSendModel csModel = new CommandSendModel(config);
		String model = pjl.getPJLret(Constant.PJL_REQUESTMDL);
		String modelCode = pjl.getPJLret(Constant.PJL_REQUESTCON);

		// The command is sent only for models CommandSendModel selects; the open, send and close
		// results are ignored, and a 1000 timeout is used in place of timeOut.
		if (csModel.isSendCommand(model, modelCode)) {

			jointer.Open(updatemdl);
			jointer.PjlBuf(csModel.getCommand(), retSize, 1000, true);
			jointer.Close();
		}
	}

	/**
	 * BH3e対象モデルの場合、コマンドを送信する
	 */
	private void startMfcSendCommandBH3e() {
		// Same as startMfcSendCommand, with model and country given to the constructor; called
		// inside startMFCWrite, where pjl holds the answer to the request sent there.
		CommandSendModelBH3e csModel = new CommandSendModelBH3e(config, pjl.getPJLret(Constant.PJL_REQUESTMDL), pjl
				.getPJLret(Constant.PJL_REQUESTCON));
		if (csModel.isSendCommand()) {
			jointer.Open(updatemdl);
			jointer.PjlBuf(csModel.getCommand(), retSize, 1000, true);
			jointer.Close();
		}
	}

	/**
	 * サーバーへ機器情報を送信し、更新ファイルをダウンロードする。
	 * 
	 * @return ファイルデータ
	 */
	private byte[] startServerCon() {
		// Server stage: posts the device details, then branches on the version-check header to
		// download the file, report the model as not found, or report it as already current. Only
		// a download returns bytes; other returns give null with retProc 1 to retry or 9 to stop.
		BufferedInputStream in = null;
		HttpURLConnection con = null;
		byte[] retBuf = null;
		int pwk = 0;
		try {
			setProgressInfo(10);
			gMsg_lbl.setText(config.getResG2Msg());
			// A null connection reports M06 and sets retProc 1, so the next pass retries the
			// server.
			con = connector.getConnection(config.getSysFileUrl());
			if (con == null) {
				send_image.lastImage();
				controller.setError(config.getResErrmsgM06(), FrameController.WARNING_CIR, ProgressManagement.G2_SERVER_CONNECTION_FAILURE,
						logInfo);
				retProc = 1; // サーバー接続ポイント
				send_image.farstImage();
				return retBuf;
			}

			// マスクROM一覧のモデルは、機番が範囲内なら更新対象外とする
			if (retKind == 1) {
				logInfo.setIFAXExist("0");
				if (maskRomModelCheck() == 0) {
					setProgressInfo(100);
					compmdl.add(updatemdl.getPrinterName());
					// 最後処理させる
					setGUI(true);
					gMsg_lbl.setText(config.getResG9Msg());
					controller.loggingNo(ProgressManagement.YES_MASKROM, logInfo);
					retProc = 9; // 終了
					return retBuf;
				}
			} else {
				// MFC path: all device fields come from the answer stored by startMFCCon.
				logInfo.setSerialNo(pjl.getPJLret(Constant.PJL_REQUESTSER));
				logInfo.setModelName(pjl.getPJLret(Constant.PJL_REQUESTMDL));
				logInfo.setCountryCode(pjl.getPJLret(Constant.PJL_REQUESTCON));
				logInfo.setFirmVersion(pjl.getPJLret(Constant.PJL_REQUESTFIRMV));
				logInfo.setIFAXExist(pjl.getPJLret(Constant.PJL_REQUESTIFAXE));
				logInfo.setIfaxVersion(pjl.getPJLret(Constant.PJL_REQUESTIFAXV));
				logInfo.setCISCode(pjl.getPJLret(Constant.PJL_REQUESTCOL));
			}
			con.setDoInput(true);
			// Output must be enabled before getOutputStream is called.
			con.setDoOutput(true);

			// The body is key=value pairs joined by &, with none after the last pair. Country and
			// color are left out when null; any other null value is appended as the four
			// characters null, for example a missing IFAX version.
			StringBuffer postsb = new StringBuffer();

			postsb.append(Constant.SYSKIND);
			postsb.append(EQUAL);
			postsb.append(kind);
			postsb.append(AND);

			postsb.append(Constant.SELIALNO);
			postsb.append(EQUAL);
			postsb.append(logInfo.getSerialNo());
			postsb.append(AND);

			postsb.append(Constant.MODEL);
			postsb.append(EQUAL);
			postsb.append(logInfo.getModelName());
			postsb.append(AND);

			if (logInfo.getCountryCode() != null) {
				postsb.append(Constant.COUNTRY);
				postsb.append(EQUAL);
				postsb.append(logInfo.getCountryCode());
				postsb.append(AND);
			}

			postsb.append(Constant.FIRM_VER);
			postsb.append(EQUAL);
			postsb.append(logInfo.getFirmVersion());
			postsb.append(AND);

			postsb.append(Constant.IFAX_EXIST);
			postsb.append(EQUAL);
			postsb.append(logInfo.getIFAXExist());
			postsb.append(AND);

			postsb.append(Constant.IFAX_VER);
			postsb.append(EQUAL);
			postsb.append(logInfo.getIfaxVersion());
			postsb.append(AND);

			if (logInfo.getCISCode() != null) {
				postsb.append(Constant.COLOR);
				postsb.append(EQUAL);
				postsb.append(logInfo.getCISCode());
				postsb.append(AND);
			}

			postsb.append(Constant.DRIVERCNT);
			postsb.append(EQUAL);
			postsb.append(logInfo.getDriverCnt());
			postsb.append(AND);

			postsb.append(Constant.DRIVERNAME);
			postsb.append(EQUAL);
			postsb.append(logInfo.getDriverName());
			postsb.append(AND);

			postsb.append(Constant.LOGNO);
			postsb.append(EQUAL);
			postsb.append(ProgressManagement.FILE_DOWNLOAD_REQUIREMENT);
			postsb.append(AND);

			postsb.append(Constant.NEEDRESPONSE);
			postsb.append(EQUAL);
			postsb.append(Constant.NEED_RESPONSE);
			postsb.append(AND);

			postsb.append(Constant.CLIANT_OS);
			postsb.append(EQUAL);
			postsb.append(logInfo.getCliant_Os());
			postsb.append(AND);

			postsb.append(Constant.INSPECT_MODE);
			postsb.append(EQUAL);
			postsb.append(logInfo.getInspect_Mode());

			// getBytes uses the platform default charset.
			byte[] buf = postsb.toString().getBytes();
			OutputStream os = con.getOutputStream();
			DataOutputStream dos = new DataOutputStream(os);
			dos.write(buf, 0, buf.length);
			dos.flush();
			// Closing the data stream closes the connection's output stream; the response is read
			// after this.
			dos.close();

			// getOutputStream has already opened the connection, so connect() has no further
			// effect. The bar then steps to 40% before the headers are read, and a missing or
			// blank version-check header reports M06 with retProc 1.
			con.connect();
			// プログレスバーが段々変更される。
			for (pwk = 11; pwk < 41; pwk++)
				setProgressInfo(pwk);

			// Version-Check-Result=0 更新ファイルをダウンロード
			// Version-Check-Result=2 対象外モデル
			// それ以外 最新バージョン
			if (con.getHeaderField(Constant.VERCHECK) == null ||
					con.getHeaderField(Constant.VERCHECK).trim().equals("")) {
				// エラーコード(M06)を設置、エラーメッセージを表示する。
				send_image.lastImage();
				controller.setError(config.getResErrmsgM06(), FrameController.WARNING_CIR, ProgressManagement.G2_SERVER_NORESPONSE, logInfo);
				retProc = 1; // サーバー接続ポイント
				send_image.farstImage();
				return retBuf;
			}
			// VERCHECK_OLD means an update file follows; each of the four numeric headers below
			// defaults to 0 when absent.
			if (con.getHeaderField(Constant.VERCHECK).equals(Constant.VERCHECK_OLD)) {
				resFileSize = con.getHeaderFieldInt(Constant.UPDATEFILESIZE, 0); // 更新ファイルのサイズ
				// Seconds to milliseconds: a header value of 10 gives 10000.
				resAddTime = con.getHeaderFieldInt(Constant.UPDATEADDITIONALTIME, 0) * 1000; // 再起動待ちの追加時間
				resChkCount = con.getHeaderFieldInt(Constant.CHECKCOUNT, 0); // 再起動検査回数
				resChkCycle = con.getHeaderFieldInt(Constant.CHECKCYCLE, 0) * 1000; // 再起動検査の時間間隔
				gMsg_lbl.setText(config.getResG5Msg());

				in = new BufferedInputStream(con.getInputStream());

				int pos = 0;
				int indata;
				int datasize = 0;
				// サイズ指定がない場合は最大サイズで受信する。
				if (resFileSize > 0 && resFileSize > 1024) datasize = resFileSize;
				else datasize = maxData;
				// Example: a size header of 2000000 gives a 2000000-byte buffer, while 800 or no
				// header falls back to maxData. Once the buffer is full, the next byte is read and
				// dropped and the loop ends.
				byte[] updatefile = new byte[datasize];
				while ((indata = in.read()) != -1) {
					if (pos >= datasize) break;
					updatefile[pos++] = (byte) indata;
				}

				// No bytes at all counts as no response: M06 with retProc 1.
				if (pos == 0) {
					send_image.lastImage();
					controller.setError(config.getResErrmsgM06(), FrameController.WARNING_CIR, ProgressManagement.G2_SERVER_NORESPONSE, logInfo);
					retProc = 1; // サーバー接続ポイント
					send_image.farstImage();
					return retBuf;
				}
				// Copies only the bytes received, so the returned array has the exact length.
				ByteArrayOutputStream outbyte = new ByteArrayOutputStream();
				outbyte.write(updatefile, 0, pos);
				outbyte.close();
				retBuf = outbyte.toByteArray();
				// The downloaded file is also saved to data.dat.
				pjl.setFile("data.dat", retBuf);
				for (pwk = 41; pwk < 61; pwk++)
					setProgressInfo(pwk);
				// Logs download success with the bar at 60%, where the write stage begins.
				controller.loggingNo(ProgressManagement.FILE_DOWNLOAD_SUCCESS, logInfo);
				return retBuf;
			} else if (con.getHeaderField(Constant.VERCHECK).trim().equals(Constant.VERCHECK_NOTFOUND)) {

				// Not-found result: marks the printer done and shows the G8 message as HTML in
				// jEditorPane instead of gMsg_lbl.
				compmdl.add(updatemdl.getPrinterName());
				// 最後処理させる
				setGUI(true);
				gMsg_lbl.setVisible(false);
				// The content type must be set before setText so the text is parsed as HTML.
				jEditorPane.setContentType(Constant.EDITOR);
				// The message is wrapped in minimal HTML with a smaller font; links in it reach
				// the listener set in getJEditorPane.
				jEditorPane.setText(new StringBuffer().append("<html>").append("<body>")
						.append("<font size=\"-1\">").append(config.getResG8Msg()).append(
								"</font>").append(
								"</body>").append("</html>").toString());

				jEditorPane.setFont(new Font("Default", Font.PLAIN, 12));
				jEditorPane.setVisible(true);
				controller.loggingNo(ProgressManagement.NO_MODEL, logInfo);
				retProc = 9; // 終了
				return retBuf;
			} else {
				// 最新バージョンのため書き込みはしない。
				compmdl.add(updatemdl.getPrinterName());
				// Any other header value means the device is already current; the message shown
				// depends on whether firmware or IFAX data was checked.
				setGUI(true);

				if (config.isFirm()) gMsg_lbl.setText(config.getResG4Msg());
				else gMsg_lbl.setText(config.getResG3Msg());

				controller.loggingNo(ProgressManagement.ALREADY_LATEST, logInfo);
				retProc = 9; // 終了

				return retBuf;
			}

		} catch (ProtocolException e) {
			// ProtocolException is a subclass of IOException and must be caught first; both report
			// M06 with retProc 1 and differ only in the log code.
			send_image.lastImage();
			controller.setError(config.getResErrmsgM06(), FrameController.WARNING_CIR, ProgressManagement.G2_SERVER_PROTOCOL_FAILURE, logInfo);
			retProc = 1; // サーバー接続ポイント
			send_image.farstImage();
			return retBuf;
		} catch (IOException e) {
			send_image.lastImage();
			controller.setError(config.getResErrmsgM06(), FrameController.WARNING_CIR, ProgressManagement.G2_SERVER_CONNECTION_FAILURE, logInfo);
			retProc = 1; // サーバー接続ポイント
			send_image.farstImage();
			return retBuf;
		} finally {
			// ダウンロードのストリームと接続を閉じる
			try {
				// Runs on every return path, so the stream and connection are released after early
				// returns too.
				if (in != null) in.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			if (con != null) con.disconnect();
		}

	}

	/**
	 * MFC printer モデルへのプログラム書き込み
	 * 
	 * @param updateData
	 * @return コネクト処理の結果
	 */
	private boolean startMFCWrite(final byte[] updateData) {
		// MFC-path write stage: repeats the request to confirm the serial and start permission and
		// to read the download wait and current version, checks the spooler, sends the BH3e
		// command, issues START, writes the wrapped data, waits, polls until the device answers
		// without busy status, then checks the new version.
		int pwk = 0;
		int open2ret = 9;
		String req2dlver = null;
		String lastver = null;
		try {
			setProgressInfo(60);
			gMsg_lbl.setText(config.getResG6Msg()); // G6メッセージ表示
			// プロフィールOPEN
			jointer.setNetUse(netuse);
			open2ret = jointer.Open(updatemdl);
			if (open2ret == BaseJointer.BRPDR_RETC_NG_OPEN_PRINTER_NON_ACTIVE) {
				send_image.lastImage();
				controller.setError(config.getResErrmsgM02(), FrameController.WARNING_CIR, ProgressManagement.G6_MFC_NON_ACTIVE, logInfo);
				retProc = 2;
				send_image.farstImage();
				return false;
			} else if (open2ret < 0) {
				// Ｇｍｓｇ表示エリアにエラーメッセージ表示する。
				send_image.lastImage();
				controller.setError(config.getResErrmsgM01(), FrameController.WARNING_CIR, ProgressManagement.G6_MFC_OPEN_FAILURE, logInfo);
				retProc = 2;
				send_image.farstImage();
				return false;
			}
			// リクエスト開始する。
			reqcom = pjl.setReqCommand(kind);
			pjl.setFile(Constant.PJL_REQUESTOUTFILE, reqcom);
			writeLog("REQUEST START"); // ログ出力
			// Any non-zero result, not only a negative one, fails the request here.
			int req2ret = jointer.PjlBuf(reqcom, retSize, timeOut, true);
			writeLog("REQUEST FINISH"); // ログ出力
			if (req2ret != 0) {
				// リクエスト異常。
				// エラーコード(M02)を設置、エラーメッセージ表示する。
				send_image.lastImage();
				controller.setError(config.getResErrmsgM02(), FrameController.WARNING_CIR, ProgressManagement.G6_MFC_REQUEST_FAILURE, logInfo);
				retProc = 2;
				send_image.farstImage();
				return false;
			}
			pjl.setReqdata(jointer.getPjlAnswer());

			// リクエストで取得した機番とリクエストで送信する機番と同じチェック
			req2ser = pjl.getPJLret(Constant.PJL_REQUESTSER);
			// The serial in the new answer must match the one posted to the server; a null stored
			// serial throws and is reported as M04 by the catch.
			if (!logInfo.getSerialNo().equals(req2ser)) {
				// エラーコード(E01)を設置、エラーメッセージ表示する。
				send_image.lastImage();
				controller.setError(config.getResErrmsgE01(), FrameController.ERROR, ProgressManagement.G6_REQUEST_SERIALNO_DISAGREEMENT,
						logInfo);
				send_image.farstImage();
				return false;
			}
			// Start permission is checked again on the fresh answer; refusal reports M02 with
			// retProc 2, so the thread retries the write.
			if (!Constant.PJL_STARTTRUE.equals(pjl.getPJLret(Constant.PJL_STARTRET))) {
				// リクエスト異常。
				// エラーコード(M02)を設置、エラーメッセージを表示する。
				send_image.lastImage();
				controller.setError(config.getResErrmsgM02(), FrameController.WARNING_TRI, ProgressManagement.G6_REQUEST_STATUS_FALSE, logInfo);
				retProc = 2;
				send_image.farstImage();
				return false;
			}
			// Read now, because the START request below replaces pjl's stored answer.
			req2dltime = pjl.getPJLret(Constant.PJL_REQUESTDLTIME);
			// Parsed only as a check: a missing or non-hex value throws here, and the catch
			// reports M04 before anything is written.
			Integer.parseInt(req2dltime, 16);
			// 現在のファームウエア・プログラムのバージョンを取得する。
			if (config.isFirm()) req2dlver = pjl.getPJLret(Constant.PJL_REQUESTFIRMV);
			else req2dlver = pjl.getPJLret(Constant.PJL_REQUESTIFAXV);

			// Same spool rule; failure reports M07 with retProc 2.
			int spool = jointer.SpoolStatus();
			if ((spool == 0) && (jointer.getJobCount() < SPOOL_MAX_JOB_COUNT) &&
					(jointer.getJobSize() < SPOOL_MAX_JOB_SIZE)) {
				// プロフィールCLOSE >> PROFILEOPEN
				int err = 0;
				// Same close-and-reopen as the ALL path; a failure is reported but not returned,
				// and err later forces each poll round to the timeout code.
				if (jointer.Close() != 0) err = -1;
				else {
					jointer.setNetUse(netuse);
					if (jointer.Open(updatemdl) < 0) err = -1;
				}
				if (err != 0) {
					send_image.lastImage();
					controller.setError(config.getResErrmsgE06(), FrameController.ERROR, ProgressManagement.G6_OPEN_CLOSE_FAILURE, logInfo);
					send_image.farstImage();
				}
				// Closed again so startMfcSendCommandBH3e can open and close its own connection;
				// the reopen after it is not checked.
				jointer.Close();
				startMfcSendCommandBH3e();// BH3e
				// プロフィールOPEN
				jointer.Open(updatemdl);

				// 3) START
				// プログラムがＳＴＡＲＴする。
				byte[] startcom = pjl.setStartCommand(kind);
				writeLog("START START"); // ログ出力
				// The START command is built from kind; any non-zero result reports M04 with
				// retProc 2.
				int startret = jointer.PjlBuf(startcom, retSize, timeOut, true);
				writeLog("START FINISH"); // ログ出力
				if (startret != 0) {
					send_image.lastImage();
					controller.setError(config.getResErrmsgM04(), FrameController.WARNING_CIR, ProgressManagement.G6_START_NORESPONSE, logInfo);
					retProc = 2;
					send_image.farstImage();
					return false;
				}
				// From here getPJLret reads the START answer.
				pjl.setReqdata(jointer.getPjlAnswer());

				String startRet = pjl.getPJLret(Constant.PJL_STARTRET);
				// An empty start field reports M01; a present but different value closes the
				// device, reports M02 and reopens before returning.
				if (startRet != null && startRet.length() > 0) {
					if (!Constant.PJL_STARTTRUE.equals(pjl.getPJLret(Constant.PJL_STARTRET))) {
						jointer.Close();
						send_image.lastImage();
						controller.setError(config.getResErrmsgM02(), FrameController.WARNING_CIR, ProgressManagement.G6_START_STATUS_FALSE,
								logInfo);
						send_image.farstImage();
						jointer.Open(updatemdl);
						retProc = 2;
						return false;
					}
				} else {
					send_image.lastImage();
					controller.setError(config.getResErrmsgM01(), FrameController.WARNING_CIR, ProgressManagement.G6_START_NORESPONSE, logInfo);
					retProc = 2;
					send_image.farstImage();
					return false;
				}
				// 5) ライト
				// プログラムがＷＲＩＴＥする。
				byte[] writecom = pjl.setWriteCommand(kind, updateData);
				writeLog("PROGRAMWRITE START"); // ログ出力
				// setWriteCommand wraps the downloaded data; retries follow the same rule as the
				// ALL path, up to 11 attempts, and no timeout check follows.
				int writeret = jointer.DataBuf(writecom, config.isFirm());
				writeLog("PROGRAMWRITE FINISH"); // ログ出力
				for (int retryCnt = 0; retryCnt < 10 &&
						writeret == BaseJointer.BRPDR_RETC_NG_SENDING; retryCnt++) {
					Thread.sleep(1000);
					writeLog("PROGRAMWRITE START"); // ログ出力
					writeret = jointer.DataBuf(writecom, config.isFirm());
					writeLog("PROGRAMWRITE FINISH"); // ログ出力
				}
				for (pwk = 61; pwk < 81; pwk++)
					setProgressInfo(pwk);
				// Uses the device-reported hex seconds; for instance req2dltime "3C" would give 60
				// * 1000 = 60000 ms plus resAddTime.
				int waitTime = Integer.parseInt(req2dltime, 16) * 1000 + resAddTime;
				Thread.sleep(waitTime);
				// Polls with the same request as the connect stage, built once.
				reqcom = pjl.setReqCommand(kind);
				pjl.setFile(Constant.PJL_REQUESTOUTFILE, reqcom);
				// 6) REQUEST; (再起動終了監視）
				// 再度リクエストしてリクエストが通ることをチェックする。
				int chkCnt = 0;
				// Same counting as the ALL path: up to resChkCount + 1 requests, resChkCycle ms
				// apart after the first; a reply containing PJL_USTATUSEXT counts as a failure, so
				// the device gets another round.
				for (; 0 == chkCnt || req2ret < 0; chkCnt++) {
					if (chkCnt != 0) Thread.sleep(resChkCycle);
					if (chkCnt > resChkCount) {
						chkCnt = -1;
						break;
					}
					jointer.Close();
					jointer.Open(updatemdl);
					if (err != 0) req2ret = BaseJointer.BRPDR_RETC_NG_TIME_OUT;
					else {
						writeLog("REQUEST START"); // ログ出力
						req2ret = jointer.PjlBuf(reqcom, retSize, timeOut, true);
						writeLog("REQUEST FINISH"); // ログ出力
						// 機器がまだ処理中の場合も1回として数え、再試行する
						int errret = new String(jointer.getPjlAnswer()).indexOf(Constant.PJL_USTATUSEXT);
						// A null answer throws NullPointerException in the String constructor
						// above and ends in the catch with M04.
						if (errret != -1) {
							req2ret = -1;
						}
					}
				}
				// Exhausted polling reports E06 and stops the run.
				if (chkCnt == -1) {
					send_image.lastImage();
					controller.setError(config.getResErrmsgE06(), FrameController.ERROR, ProgressManagement.G6_2ND_REQUEST_FAILURE,
							logInfo);
					retProc = 9; // 終了
					send_image.farstImage();
					return false;
				}
				if (req2ret < 0) {
					// リクエスト異常。
					// エラーコード(M04)を設置、エラーメッセージを表示する。
					send_image.lastImage();
					controller.setError(config.getResErrmsgM04(), FrameController.WARNING_CIR, ProgressManagement.G6_2ND_REQUEST_FAILURE, logInfo);
					retProc = 2;
					send_image.farstImage();
					return false;
				}
				boolean compFlg = false; // 正常終了フラグ
				pjl.setReqdata(jointer.getPjlAnswer());
				// An empty answer reports M04 with retProc 2 and leaves compFlg false.
				if (null == jointer.getPjlAnswer() || jointer.getPjlAnswer().length == 0) {
					// リクエスト異常。
					// Ｇｍｓｇ表示エリアにエラーメッセージ表示する。
					send_image.lastImage();
					controller.setError(config.getResErrmsgM04(), FrameController.WARNING_CIR, ProgressManagement.G6_2ND_REQUEST_NORESPONSE,
							logInfo);
					retProc = 2;
					send_image.farstImage();
				} else {
					// && binds tighter than ||: in firmware mode the firmware version must be
					// present, and in IFAX mode the IFAX exist field must be present; if it is
					// missing, M04 is reported.
					if (config.isFirm() && pjl.getPJLret(Constant.PJL_REQUESTFIRMV).length() <= 0 ||
							!config.isFirm() && pjl.getPJLret(Constant.PJL_REQUESTIFAXE).length() <= 0) {
						// リクエスト異常。
						// エラーコード(M04)を設置、エラーメッセージ表示する。
						send_image.lastImage();
						controller.setError(config.getResErrmsgM04(), FrameController.WARNING_CIR, ProgressManagement.G6_2ND_REQUEST_NOVERSION,
								logInfo);
						retProc = 2;
						send_image.farstImage();
					}
					// 書き込み後のバージョンが書き込み前と同じなら更新失敗
					else if (config.isFirm()) {
						// Firmware succeeds only when the version after the write differs from
						// req2dlver.
						lastver = pjl.getPJLret(Constant.PJL_REQUESTFIRMV);
						if (req2dlver.equals(lastver)) {
							// エラーコード(E08)を設置、エラーメッセージ表示する。
							send_image.lastImage();
							controller.setError(config.getResErrmsgE08(), FrameController.ERROR,
									ProgressManagement.G6_FIRMWARE_UPDATE_FAILURE, logInfo);
							retProc = 9; // 終了
							send_image.farstImage();
						} else compFlg = true;
					} else
					{
						lastver = pjl.getPJLret(Constant.PJL_REQUESTIFAXV);
						String lastIfaxExist = pjl.getPJLret(Constant.PJL_REQUESTIFAXE);
						// Success needs an exist field other than "00"; when the pre-write
						// firmware version does not start with the IFAX version, the IFAX version
						// must also have changed. Example: exist "01" with an unchanged version
						// gives M03 in that case, but succeeds when the firmware version starts
						// with the IFAX version.
						if (!logInfo.getFirmVersion().startsWith(logInfo.getIfaxVersion()) &&
								("00".equals(lastIfaxExist) || !"00".equals(lastIfaxExist) && req2dlver.equals(lastver))) {
							// エラーコード(M03)を設置、エラーメッセージ表示する。
							send_image.lastImage();
							controller.setError(config.getResErrmsgM03(), FrameController.WARNING_CIR, ProgressManagement.G6_IFAX_INSTALL_FAILURE,
									logInfo);
							retProc = 2;
							send_image.farstImage();
						} else if (logInfo.getFirmVersion().startsWith(logInfo.getIfaxVersion()) &&
								"00".equals(lastIfaxExist)) {
							send_image.lastImage();
							controller.setError(config.getResErrmsgM03(), FrameController.WARNING_CIR, ProgressManagement.G6_IFAX_INSTALL_FAILURE,
									logInfo);
							retProc = 2;
							send_image.farstImage();
						} else compFlg = true;
					}
				}
				// Success path mirrors the ALL path: bar to 100%, compmdl entry, finish layout, G7
				// message, close and UPDATE_SUCCESS log.
				if (compFlg) {
					for (pwk = 81; pwk < 101; pwk++)
						setProgressInfo(pwk);
					compmdl.add(updatemdl.getPrinterName());
					// 最後処理させる
					setGUI(true);
					gMsg_lbl.setText(config.getResG7Msg());
					jointer.Close();
					controller.loggingNo(ProgressManagement.UPDATE_SUCCESS, logInfo);
					send_image.lastImage();
					return true;
				} else return false;
			} // スプールチェックNG。
			else {
				// Ｇｍｓｇ表示エリアにエラーメッセージ表示する。
				send_image.lastImage();
				controller.setError(config.getResErrmsgM07(), FrameController.WARNING_TRI, ProgressManagement.G6_SPOOL_FAILURE, logInfo);
				retProc = 2;
				send_image.farstImage();
				return false;
			}
		} catch (Exception e) {
			// JAVAプログラムに予期しないエラーが発生した場合。
			// Ｇｍｓｇ表示エリアにエラーメッセージ表示する。
			send_image.lastImage();
			controller.setError(config.getResErrmsgM04(), FrameController.WARNING_CIR, ProgressManagement.G6_JAVA_PROGRAM_FAILURE, logInfo);
			retProc = 2;
			send_image.farstImage();
			return false;
		} finally {
			int closeret = -9;
			if (jointer.MachineIsActive() == 0) {
				// プロフィールCLOSE
				closeret = jointer.Close();
				if (closeret != 0) {
					send_image.lastImage();
					controller.setError(config.getResErrmsgE06(), FrameController.ERROR, ProgressManagement.G6_LAST_CLOSE_FAILURE, logInfo);
					send_image.farstImage();
				}
			}
		}
	}

	/**
	 * 続行ボタン、COMPボタンイベント処理.
	 */
	public void actionPerformed(final ActionEvent ae) {
		String btnKind = null;
		try {
			// The action command set on each button selects the branch; any other command does
			// nothing.
			btnKind = ae.getActionCommand();
			if (btnKind.equals(Constant.ACT_CONTINUE)) {
				// Both buttons reset retProc before leaving this panel.
				retProc = 0;
				controller.toNextPanel(new B_Panel());
			} else if (btnKind.equals(Constant.ACT_COMP)) {
				retProc = 0;
				controller.finish();
			}
		} catch (Exception e) {
			// Errors from the transition are printed and not rethrown.
			e.printStackTrace();
		}
	}

	private void setGUI(boolean y) {
		// true switches to the finished layout: hides the two run-time messages, shows
		// conMsg_txtArea and both buttons, fills the bar to 100% and shows the last animation
		// frame; false restores the run-time layout. Needs the fields created by initialize.
		if (y == true) {
			turnOff_txtArea.setVisible(false);
			switch_txtArea.setVisible(false);
			conMsg_txtArea.setVisible(true);
			continueBtn.setVisible(true);
			compBtn.setVisible(true);
			setProgressInfo(100);
			send_image.lastImage();
		} else {
			turnOff_txtArea.setVisible(true);
			switch_txtArea.setVisible(true);
			conMsg_txtArea.setVisible(false);
			continueBtn.setVisible(false);
			compBtn.setVisible(false);
		}
	}

	/**
	 * 処理を休む
	 */
	private void gPanelThreadSuspend() {
		// Only sets the flag; the thread notices it at the top of its outer loop, not in the
		// middle of a stage.
		gPanelThreadSuspend = true;
	}

	/**
	 * 再開
	 */
	private void gpanelThreadResume() {
		// The flag is cleared before notify because the waiting thread rechecks it in a loop and
		// would wait again otherwise.
		gPanelThreadSuspend = false;
		gPanelThread.GPanelResume();
	}

	/**
	 * 再起動
	 */
	private void gPanelThreadRestart() {
		gPanelThreadSuspend = false;
		// Clears the thread's string fields; G_PanelThread.start clears them again and then starts
		// the thread.
		gPanelThread.initialize();
		gPanelThread.start();
	}

	/**
	 * パーセンテージ設定
	 * 
	 * @param percentage パーセンテージ
	 */
	private void setProgressInfo(int percentage) {
		int p;
		// Values above 100 are capped; lower values, negatives included, pass through unchanged.
		if (percentage > 100) p = 100;
		else p = percentage;
		progressBar.setValue(p);
		// The label repeats the same value with a percent sign, such as 60%.
		percentageLabel.setText(new StringBuffer(String.valueOf(p)).append("%").toString());
	}

	private void writeLog(final String command) {
		RandomAccessFile out = null;
		try {
			// Opens IFAXLOG.txt in the working directory on each call, creating it when absent.
			out = new RandomAccessFile("IFAXLOG.txt", "rw");
			// Seeks to the end so each call appends instead of overwriting.
			out.seek(out.length());
			// One line per call: the date text, a colon, the message, then CR LF.
			String message = new StringBuffer().append(new Date().toString()).append(":").append(command).append(
					"\r\n").toString();
			out.write(message.getBytes());
			out.close();
		} catch (FileNotFoundException e) {
			// Failures are printed and ignored, so logging never stops the update.
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	// ・・・・・・・・・・・・・・・・・・・・・・・・・・・・・・・・・・・・・・・・・・・・
	/**
	 * スレッド
	 */
	public static class G_PanelThread extends Thread {

		private String sysVer;

		private String newSysVer;

		private String errmsg;

		/**
		 * Panel whose fields the loop reads and updates; the thread calls its private stage
		 * methods directly.
		 */
		final G_Panel gPanel;

		/**
		 * コンストラクタ
		 */
		public G_PanelThread(final G_Panel panel) {
			super();
			this.gPanel = panel;
			sysVer = null;
			newSysVer = null;
			errmsg = null;
		}

		/**
		 * スレッド起動前に初期化を行う.
		 */
		public void initialize() {
			// start() calls this before each launch.
			sysVer = null;
			newSysVer = null;
			errmsg = null;
		}

		/**
		 * 初期化後スレッドを起動する.
		 */
		public void start() {
			// Overrides Thread.start so each launch begins with the string fields cleared.
			this.initialize();
			super.start();
		}

		/**
		 * スレッドの処理. 機器への接続、サーバーからのファイル取得、機器への書き込みを行う.
		 */
		public void run() {
			Thread thisThread = Thread.currentThread();
			// Continues only while the panel still names this thread as its worker; each finishing
			// branch below sets gPanelThread to null.
			while (gPanel.gPanelThread == thisThread) {
				// スレッドを休む状態へ
				while (gPanel.gPanelThreadSuspend) {
					// Waits on this thread object's monitor until GPanelResume wakes it; an
					// interrupt is printed and the flag is checked again.
					synchronized (this) {
						try {
							this.wait();
						} catch (final InterruptedException ie) {
							ie.printStackTrace();
						}
					}
				}
				try {
					byte[] updateData = null;
					boolean retMfc = false;
					boolean procFlg = false;
					// Repeats the stages until one finishes. retMfc and updateData survive between
					// passes, so a retry resumes at the failed stage; when no stage produced data
					// and retProc is not 9, the next pass starts at once.
					while (!procFlg) {
						// 機器への接続
						if (gPanel.retProc == 0) {
							// Connect only when retProc is 0: the MFC path for retKind 0,
							// otherwise the ALL path.
							if (gPanel.retKind == 0) retMfc = gPanel.startMFCCon();
							else retMfc = gPanel.startALLCon();
						}
						// サーバーへの接続
						if (gPanel.retProc == 0 || gPanel.retProc == 1) {
							// The server stage needs a successful connect in this pass or an
							// earlier one; MFC devices first receive the optional command.
							if (retMfc) {
								if (gPanel.retKind == 0) {
									gPanel.startMfcSendCommand();
								}
								// Trace: after a good connect, a missing header sets retProc 1 and
								// returns null; the next pass skips the connect and, with retMfc
								// still true, calls the server again.
								updateData = gPanel.startServerCon();
							}
						}
						// 取得できていれば機器へ書き込む
						if (gPanel.retProc != 9 && updateData != null) {
							// Writes when data exists and the run is not stopping. A failed write
							// with retProc 2 repeats next pass with the same data; if retProc is
							// still 0, the next pass reconnects and downloads again first.
							if (gPanel.retKind == 0) {
								if (gPanel.startMFCWrite(updateData)) {
									procFlg = true;
									gPanel.gPanelThread = null;
								}
							} else if (gPanel.retKind == 1) {
								if (gPanel.startALLWrite(updateData)) {
									procFlg = true;
									gPanel.gPanelThread = null;
								}
							}

						} else if (gPanel.retProc == 9) // 終了
						{
							// retProc 9 from any stage ends the loop without writing.
							procFlg = true;
							gPanel.gPanelThread = null;// 値が残っていること
												// はあるので、nullクリアする。
						} else procFlg = false;
					}
				} catch (Exception e) {
					// An exception that escapes the stages is printed and ends the thread.
					e.printStackTrace();
					return;
				} finally {
					// Runs however the stage loop ends: stops the animation thread and clears
					// send_image.
					if (gPanel.send_image != null) {
						gPanel.send_image.threadDestroy();
						gPanel.send_image = null;
					}
				}
			}
		}

		/**
		 * スレッド再開.
		 */
		public synchronized void GPanelResume() {
			// synchronized supplies the monitor that notify requires; this wakes the wait in run.
			this.notify();
		}

	}

	// ・・・・・・・・・・・・・・・・・・・・・・・・・・・・・・・・・・・・・・・・・・・・
}
