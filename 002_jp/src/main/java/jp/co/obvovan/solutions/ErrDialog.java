/*
 * Builds and shows a modal error dialog with the error icon beside the message text, an optional
 * clickable link under the message, and an OK button that disposes the dialog. Title, font, icon
 * and button text come from the UpdaterConfig, and a null message falls back to the E12 text. The
 * no-argument form passes no owner, a freshly read config and no link.
 */
package jp.co.obvovan.solutions;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

/**
 * エラーダイアログ（URLリンク付き）。閉じられるまでコンストラクタは戻らない。
 */
public class ErrDialog extends JDialog {

	/**
	 * Start.datが作成できない場合のエラーダイアログ。設定を自分で読み込みE12を表示する。
	 */
	public ErrDialog() {
		this(null, null, new UpdaterConfig(), null, null);
	}

	public ErrDialog(MainFrame frame, FrameController controller, UpdaterConfig config, String message, String url) {
		super(frame, config.getSysErrtitle(), true);
		if (message == null) {
			message = config.getResErrmsgE12();
		}
		Font font = new Font(config.getSysFont(), Font.PLAIN, 12);

		JTextArea msgArea = new JTextArea(message);
		msgArea.setFont(font);
		msgArea.setOpaque(false);
		msgArea.setEditable(false);

		JPanel msgPanel = new JPanel(new BorderLayout());
		msgPanel.add(msgArea, BorderLayout.CENTER);
		if (url != null) {
			final String link = url.trim();
			// The trimmed link is placed twice in the HTML, between Constant.BR_HEAD, BR_MID and
			// BR_FOOT; it is final so the listener below can capture it.
			JEditorPane urlPane = new JEditorPane(Constant.EDITOR,
					new StringBuffer(Constant.BR_HEAD).append(link).append(Constant.BR_MID).append(link)
							.append(Constant.BR_FOOT).toString());
			urlPane.setEditable(false);
			urlPane.setOpaque(false);
			urlPane.addHyperlinkListener(new HyperlinkListener() {
				public void hyperlinkUpdate(HyperlinkEvent e) {
					// Only ACTIVATED, a click, opens the browser, while hover events are ignored;
					// if the launch fails the error is printed and the dialog stays open.
					if (e.getEventType() == HyperlinkEvent.EventType.ACTIVATED) {
						try {
							BrowserLauncher.openURL(link);
						} catch (IOException ioe) {
							ioe.printStackTrace();
						}
					}
				}
			});
			msgPanel.add(urlPane, BorderLayout.SOUTH);
		}

		JPanel body = new JPanel(new BorderLayout(15, 0));
		body.setBorder(BorderFactory.createEmptyBorder(15, 15, 5, 15));
		body.add(new JLabel(new ImageIcon(config.getSysErricon())), BorderLayout.WEST);
		body.add(msgPanel, BorderLayout.CENTER);

		JButton okBtn = new JButton(config.getSysErrok());
		okBtn.setFont(font);
		okBtn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				dispose();
			}
		});
		JPanel btnPanel = new JPanel(new FlowLayout());
		btnPanel.add(okBtn);

		getContentPane().add(body, BorderLayout.CENTER);
		getContentPane().add(btnPanel, BorderLayout.SOUTH);
		setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		// pack must come first so the size is known when the dialog is centred on its owner, or on
		// the screen when frame is null; setVisible(true) comes last because on a modal dialog it
		// blocks until dispose.
		pack();
		setLocationRelativeTo(frame);
		setVisible(true);
	}
}
