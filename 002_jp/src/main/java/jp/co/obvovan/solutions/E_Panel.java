/*
 * Shows the license agreement screen: a message line, the license text in a scroll pane, and agree
 * and disagree buttons, all placed with absolute bounds and with texts and font taken from the
 * inherited config. Each component is created once by its getter during construction, and both
 * buttons send their action command back to this panel's actionPerformed. Agreeing stores the
 * chosen printer and a fresh LogInfo in inherited fields and moves to the update screen (G_Panel);
 * disagreeing hands cancellation to the controller.
 */
package jp.co.obvovan.solutions;

import java.awt.Font;
import java.awt.event.ActionEvent;

import javax.swing.JButton;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * (E)使用許諾パネル
 */
public class E_Panel extends BasePanel {

	private JTextArea eMsg_txtArea = null;

	private JScrollPane vow_scrollPane = null;

	private JButton agreeBtn = null;

	private JButton notAgreeBtn = null;

	public E_Panel() {
		super();
		initialize();
	}

	private void initialize() {
		// With no layout manager every component must be given setBounds, or it stays zero-sized
		// and cannot be seen.
		this.setLayout(null);
		this.add(getEMsg_txtArea(), null);
		this.add(getVow_scrollPane(), null);
		this.add(getAgreeBtn(), null);
		this.add(getNotAgreeBtn(), null);
	}

	private JTextArea getEMsg_txtArea() {
		if (eMsg_txtArea == null) {
			eMsg_txtArea = new JTextArea();
			eMsg_txtArea.setBounds(10, 20, Constant.PANEL_WIDTH, 40);
			eMsg_txtArea.setText(config.getResEMsg());
			eMsg_txtArea.setFont(new Font(config.getSysFont(), Font.PLAIN, 12));
			eMsg_txtArea.setEditable(false);
			eMsg_txtArea.setLineWrap(true);
			eMsg_txtArea.setOpaque(false);
		}
		return eMsg_txtArea;
	}

	private JScrollPane getVow_scrollPane() {
		if (vow_scrollPane == null) {
			JTextArea vow_txtArea = new JTextArea(config.getResEVow());
			vow_txtArea.setFont(new Font(config.getSysFont(), Font.PLAIN, 12));
			vow_txtArea.setEditable(false);
			vow_txtArea.setLineWrap(true);
			// Puts the caret on the first character so the scroll pane opens at the top of the
			// text.
			vow_txtArea.setCaretPosition(0);
			vow_scrollPane = new JScrollPane(vow_txtArea);
			vow_scrollPane.setBounds(10, 70, 656, 260);
		}
		return vow_scrollPane;
	}

	private JButton getAgreeBtn() {
		if (agreeBtn == null) {
			agreeBtn = new JButton();
			agreeBtn.setBounds(357, 358, 150, 25);
			agreeBtn.setText(config.getResAgreebtn());
			agreeBtn.setFont(new Font(config.getSysFont(), Font.PLAIN, 12));
			agreeBtn.setActionCommand(Constant.ACT_AGREE);
			agreeBtn.addActionListener(this);
		}
		return agreeBtn;
	}

	private JButton getNotAgreeBtn() {
		if (notAgreeBtn == null) {
			notAgreeBtn = new JButton();
			notAgreeBtn.setBounds(525, 358, 150, 25);
			notAgreeBtn.setText(config.getResNotagreebtn());
			notAgreeBtn.setFont(new Font(config.getSysFont(), Font.PLAIN, 12));
			notAgreeBtn.setActionCommand(Constant.ACT_NOTAGREE);
			notAgreeBtn.addActionListener(this);
		}
		return notAgreeBtn;
	}

	public void start() {
	}

	public void actionPerformed(ActionEvent ae) {
		// Any exception in either branch, such as updatemdlNumber falling outside updatemdlList,
		// is only printed, and the screen stays as it is.
		try {
			String btnKind = ae.getActionCommand();
			if (btnKind.equals(Constant.ACT_AGREE)) {
				// アップデート対象の機器とログ情報を設定して次の画面へ
				updatemdl = (MfcInfo) updatemdlList.get(updatemdlNumber);
				logInfo = new LogInfo();
				logInfo.setDriverCnt(updatemdlCnt);
				logInfo.setDriverName(updatemdl.getDriverName());
				controller.toNextPanel(new G_Panel());
			} else if (btnKind.equals(Constant.ACT_NOTAGREE)) {
				controller.setCancel();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
