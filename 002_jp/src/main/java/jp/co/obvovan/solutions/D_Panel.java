/*
 * Shows the URL information screen: a read-only message, a label, a one-line HTML link built from
 * the configured URL text, and a cancel button, all placed with absolute bounds. The constructor
 * runs initialize, which calls each lazy getter once, so every component is built then, with text
 * and font read from the inherited config at that moment. Activating the link opens the configured
 * URL through BrowserLauncher and then calls controller.finish(). The cancel button reaches
 * actionPerformed, which calls controller.setCancel(), and start does nothing on this screen.
 */
package jp.co.obvovan.solutions;

import java.awt.Color;
import java.awt.ComponentOrientation;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.io.IOException;

import javax.swing.JButton;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JTextArea;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;
import javax.swing.text.html.HTMLDocument;
import javax.swing.text.html.HTMLFrameHyperlinkEvent;

/**
 * URL情報パネルクラス
 * 
 */
public class D_Panel extends BasePanel {

	// 画面部品定義
	/** ,URL情報画面 メッセージ */
	private JTextArea dMsg_txtArea = null;

	/** ,URL情報画面 URLメッセージ */
	private JLabel dUrlMsg_lbl = null;

	/** ,URL情報画面 URL */
	private JEditorPane dUrl_editorPane = null;

	/** ,URL情報画面 キャンセルボタン */
	private JButton cancelBtn = null;

	/**
	 * コンストラクタ
	 */
	public D_Panel() {
		super();
		initialize();
	}

	/**
	 * 初期化
	 */
	private void initialize() {
		// With no layout manager the setBounds values in the getters are used as given; a layout
		// manager would replace them.
		this.setLayout(null);
		this.add(getDUrlMsg_lbl(), null);
		this.add(getCancelBtn(), null);
		this.add(getDMsg_txtArea(), null);
		this.add(getDUrl_editorPane(), null);
		this.setFont(new Font(config.getSysFont(), Font.PLAIN, 12));
	}

	/**
	 * テキストパネル取得
	 * @return dMsg_txtArea
	 */
	private JTextArea getDMsg_txtArea() {
		if (dMsg_txtArea == null) {
			dMsg_txtArea = new JTextArea();
			dMsg_txtArea.setBounds(10, 20, Constant.PANEL_WIDTH, 80);
			dMsg_txtArea.setText(config.getResDMsg());
			dMsg_txtArea.setEditable(false);
			dMsg_txtArea.setEnabled(true);
			dMsg_txtArea.setRows(2);
			dMsg_txtArea.setLineWrap(true);
			dMsg_txtArea.setForeground(Color.black);
			dMsg_txtArea.setWrapStyleWord(false);
			dMsg_txtArea.setFont(new Font(config.getSysFont(), Font.PLAIN, 12));
			dMsg_txtArea
					.setComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
			dMsg_txtArea.setOpaque(false);
		}
		return dMsg_txtArea;
	}

	/**
	 * URLメッセージ取得
	 * @return dUrlMsg_lbl
	 */
	private JLabel getDUrlMsg_lbl() {
		if (dUrlMsg_lbl == null) {
			dUrlMsg_lbl = new JLabel();
			dUrlMsg_lbl.setBounds(20, 165, Constant.PANEL_WIDTH, 20);
			dUrlMsg_lbl.setText(config.getResDUrlmsg());
			dUrlMsg_lbl.setFont(new Font(config.getSysFont(), Font.PLAIN, 12));
		}
		return dUrlMsg_lbl;
	}

	/**
	 * URL取得
	 * @return dUrl_editorPane
	 */
	private JEditorPane getDUrl_editorPane() {
		// The link markup is built once, on the first call, so later changes to the configured URL
		// text do not reach the pane.
		if (dUrl_editorPane == null) {
			// URLのテキストを設定
			StringBuffer str = new StringBuffer(Constant.BR_HEAD);
			str.append(config.getResDUrl());
			str.append(Constant.BR_MID);
			str.append(config.getResDUrl());
			str.append(Constant.BR_FOOT);
			dUrl_editorPane = new JEditorPane(Constant.EDITOR, str.toString());
			// 位置セット
			dUrl_editorPane.setBounds(20, 207, Constant.PANEL_WIDTH, 25);
			// JEditorPane fires hyperlink events only while it is not editable, so this setting is
			// what lets the listener below run.
			dUrl_editorPane.setEditable(false);
			dUrl_editorPane.setOpaque(false);

			// ハイパーリンクリスナーの設置
			dUrl_editorPane.addHyperlinkListener(new HyperlinkListener() {
				@Override
				public void hyperlinkUpdate(HyperlinkEvent e) {
					if (e.getEventType() == HyperlinkEvent.EventType.ACTIVATED) {
						JEditorPane pane = (JEditorPane) e.getSource();
						// Frame hyperlink events come from links inside HTML frames and are handed
						// to the document; the single-anchor markup here has no frames, so
						// activation takes the else branch.
						if (e instanceof HTMLFrameHyperlinkEvent) {
							HTMLFrameHyperlinkEvent evt = (HTMLFrameHyperlinkEvent) e;
							HTMLDocument doc = (HTMLDocument) pane
									.getDocument();
							doc.processHTMLFrameHyperlinkEvent(evt);
						} else {
							try {
								BrowserLauncher.openURL(config.getResDUrl());
							} catch (IOException ioe) {
								ioe.printStackTrace();
							}
							// finish is still called when opening the browser fails, because the
							// IOException is only printed.
							controller.finish();
						}
					}
				}
			});
		}
		return dUrl_editorPane;
	}

	/**
	 * キャンセルボタンを取得します。<br>
	 * @return cancelBtn
	 */
	private JButton getCancelBtn() {
		if (cancelBtn == null) {
			cancelBtn = new JButton();
			// 位置セット
			cancelBtn.setBounds(525, 358, 150, 25);
			cancelBtn.setText(config.getResCancelbtn());
			cancelBtn.setFont(new Font(config.getSysFont(), Font.PLAIN, 12));
			// アクションコマンド設置
			cancelBtn.setActionCommand(Constant.ACT_CANCEL);
			// アクションリスナーの設置
			cancelBtn.addActionListener(this);
		}
		return cancelBtn;
	}

	/**
	 * 動作処理
	 */
	@Override
	public void start() {
		// 処理なし。
	}

	@Override
	public void actionPerformed(ActionEvent ae) {
		String btnKind = null;
		try {
		btnKind = ae.getActionCommand();
		// キャンセルボタン
		if (btnKind.equals(Constant.ACT_CANCEL)) {
			controller.setCancel();
		}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}


}
