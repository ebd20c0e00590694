/*
 * Shows the print-model confirmation screen: a read-only message area, a printer table built from
 * the inherited compmdl and tableData, and Continue and Cancel buttons, all placed at fixed pixel
 * positions. Both buttons report to actionPerformed through their action commands. Continue takes
 * the models selected in the table, stores them with a count and a zeroed index in inherited
 * fields, and passes control to E_Panel. Cancel hands off to controller.setCancel().
 */
package jp.co.obvovan.solutions;

import java.awt.Font;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JTable;
import javax.swing.JTextArea;

/**
 * 印刷モデル確認画面
 */
public class C_Panel extends BasePanel {

	private JTextArea cMsg_txtArea = null;
	// モデル一覧テーブル
	private JTable mdlList_tbl = null;
	private PrinterTable tbl_scrollPane = null;
	// ボタン定義
	private JButton continueBtn = null;
	private JButton cancelBtn = null;

	/**
	 * Constructor.
	 */
	public C_Panel() {

		super();
		// compmdl must not be null before initialize runs, because getTbl_scrollPane passes it to
		// the PrinterTable constructor.
		if (compmdl == null) {
			compmdl = new Vector<MfcInfo>();
		}
		initialize();
	}

	// Initialize this panel.
	private void initialize() {

		// A null layout means every child is sized and placed only by its setBounds call.
		this.setLayout(null);
		this.add(getCMsg_txtArea(), null);
		this.add(getContinueBtn(), null);
		this.add(getCancelBtn(), null);
		// テーブルを追加
		this.add(getTbl_scrollPane(), null);
	}

	// Create a JTextArea for the C message.
	private JTextArea getCMsg_txtArea() {

		if (cMsg_txtArea == null) {
			cMsg_txtArea = new JTextArea();
			cMsg_txtArea.setBounds(10, 30, Constant.PANEL_WIDTH, 80);
			cMsg_txtArea.setText(config.getResCMsg());
			cMsg_txtArea.setEditable(false);
			cMsg_txtArea.setEnabled(true);
			cMsg_txtArea.setRows(2);
			cMsg_txtArea.setLineWrap(true);
			cMsg_txtArea.setOpaque(false);
		}
		return cMsg_txtArea;
	}

	/**
	 * 印刷モデルリストテーブルを作成する
	 */
	private PrinterTable getTbl_scrollPane() {
		// Built only once; actionPerformed reads tbl_scrollPane directly, so it relies on
		// initialize having created it.
		if (tbl_scrollPane == null) {
			// プリンタテーブルの作成
			tbl_scrollPane = new PrinterTable(tableData, compmdl, config);
			// The four preferred column widths set below add up to 676 pixels, against a
			// 666-pixel-wide pane.
			tbl_scrollPane.setBounds(10, 110, 666, 130);
			tbl_scrollPane
					.setVerticalScrollBarPolicy(
							javax.swing.JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
			// カラムの幅を指定
			tbl_scrollPane.getPrinterTable().getColumnModel().getColumn(0)
					.setPreferredWidth(250);
			tbl_scrollPane.getPrinterTable().getColumnModel().getColumn(1)
					.setPreferredWidth(205);
			tbl_scrollPane.getPrinterTable().getColumnModel().getColumn(2)
					.setPreferredWidth(150);
			tbl_scrollPane.getPrinterTable().getColumnModel().getColumn(3)
					.setPreferredWidth(71);
		}
		return tbl_scrollPane;
	}

	// Create a button for the Continue Command.
	private JButton getContinueBtn() {

		if (continueBtn == null) {
			continueBtn = new JButton();
			continueBtn.setBounds(357, 358, 150, 25);
			continueBtn.setText(config.getResContbtn());
			continueBtn.setFont(new Font(config.getSysFont(), Font.PLAIN, 12));
			continueBtn.setActionCommand(Constant.ACT_CONTINUE);
			// The panel itself is the listener; actionPerformed tells the buttons apart by
			// ACT_CONTINUE and ACT_CANCEL.
			continueBtn.addActionListener(this);
		}
		return continueBtn;
	}

	// Create a button for the Cancel Command.
	private JButton getCancelBtn() {
		if (cancelBtn == null) {
			cancelBtn = new JButton();
			cancelBtn.setBounds(525, 358, 150, 25);
			cancelBtn.setText(config.getResCancelbtn());
			cancelBtn.setFont(new Font(config.getSysFont(), Font.PLAIN, 12));
			cancelBtn.setActionCommand(Constant.ACT_CANCEL);
			cancelBtn.addActionListener(this);
		}
		return cancelBtn;
	}

	/**
	 * Has no body, so this screen does nothing when it is started.
	 */
	public void start() {
	}

	/**
	 * This implements the button action.
	 */
	public void actionPerformed(ActionEvent ae) {

		String btnKind = null;
		try {

			btnKind = ae.getActionCommand();
			// A null action command throws here, and the catch below only prints it.
			if (btnKind.equals(Constant.ACT_CONTINUE)) {
				// --- updatemdlListを取得する
				updatemdlList = new ArrayList<MfcInfo>();
				// The list built on the previous line is replaced at once by the table's
				// selection.
				updatemdlList = tbl_scrollPane.getSelectedmodelInfo(config);

				// アップデート対象モデルがない場合
				if (updatemdlList.size() == 0) {
					// When nothing is selected, the screen stays as it is and shows no message.
					return;
				}

				// アップデートするモデルの台数を設定する
				updatemdlCnt = updatemdlList.size();
				// Starts the model index at the first entry so that the next screen begins with
				// the first selected model.
				updatemdlNumber = 0;

				// -- 次の画面に遷移
				controller.toNextPanel(new E_Panel());

			} else if (btnKind.equals(Constant.ACT_CANCEL)) {

				// ---*** キャンセルボタンの動作
				controller.setCancel();
			}

		} catch (Exception e) {
			// Any failure is only printed, and the panel stays on this screen.
			e.printStackTrace();
		}
	}
}
