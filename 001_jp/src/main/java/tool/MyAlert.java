/*
 * Shows a modal or modeless AWT dialog holding one centred message label and an OK button that
 * closes it. Both the title and the message are resource keys resolved through
 * MyUtility.getString, so callers pass keys such as those in MyResources rather than display text.
 * Each constructor stores the key and then calls init, which builds the components, packs,
 * enlarges the dialog to at least 200 by 100 and centres it on the screen.
 */
package tool;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 *  
 *  アラート用のウィンドウ(Dialog)
 */

public class MyAlert extends Dialog implements ActionListener {
// 定数の宣言
	static final int WINDOW_WIDTH = 200;
	static final int WINDOW_HEIGHT = 100;

//インスタンス変数の宣言
	private JButton okButton;
	private JLabel alertLabel;
	private String okComm = "ok";
	/**
	 * Holds a resource key, not display text; createLabel looks it up, so an unknown key shows the
	 * "Could not find resource" text instead.
	 */
	private String alertTxt = "Error";

//その他フィールドの宣言
	int sw;
	int sh;
	Dimension sp;

	public MyAlert(Dialog parent, String title, boolean mode, String message) {
		super(parent, MyUtility.getString(title), mode);
		alertTxt = message;
		init();
	}

	public MyAlert(Frame parent, String title, boolean mode, String message) {
		super(parent, MyUtility.getString(title), mode);
		alertTxt = message;
		init();
	}

	void init() {
		alertLabel = createLabel(alertTxt);
		okButton = createButton("okKey", this);
		JPanel okPane = new JPanel();
		okPane.add(okButton);

		sp = new Dimension(10, 10);
		JPanel labelPane = new JPanel();
		labelPane.setLayout(new BorderLayout());
		labelPane.add(alertLabel, BorderLayout.CENTER);
		labelPane.add(Box.createRigidArea(sp), BorderLayout.SOUTH);

		JPanel myPane = new JPanel();
		myPane.setLayout(new BorderLayout());
		myPane.add(labelPane, BorderLayout.CENTER);
		myPane.add(okPane, BorderLayout.SOUTH);

		sp = new Dimension(10, 1);
		setLayout(new BorderLayout());
		add(Box.createRigidArea(sp), BorderLayout.WEST);
		add(Box.createRigidArea(sp), BorderLayout.EAST);
		sp = new Dimension(1, 10);
		add(Box.createRigidArea(sp), BorderLayout.NORTH);
		add(Box.createRigidArea(sp), BorderLayout.SOUTH);
		add(myPane, BorderLayout.CENTER);

		// pack must run first so that getPreferredSize reflects the laid-out content. Each side
		// then takes the larger of content and minimum, so content of 150x60 becomes 200x100.
		pack();
		Dimension nowDim = getPreferredSize();
		int new_w = (nowDim.width > WINDOW_WIDTH) ? nowDim.width : WINDOW_WIDTH;
		int new_h =
			(nowDim.height > WINDOW_HEIGHT) ? nowDim.height : WINDOW_HEIGHT;

		Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();

		// Centres on the screen: on a 1920x1080 screen a 200x100 dialog lands at x=860, y=490.
		int x = dim.width / 2 - new_w / 2;
		int y = dim.height / 2 - new_h / 2;
		reshape(x, y, new_w, new_h);
	}

	/**
	 * ボタンをクリックしたときに呼び出される.
	 * @param e
	 */
	public void actionPerformed(ActionEvent e) {
		// Only the OK button registers this listener, so any action closes and releases the
		// dialog.
		dispose();
	}

	// リソースを検索し、ボタンを作成します。 ActionListenerはそのボタンに登録されます
	private JButton createButton(String key, ActionListener listener) {
		JButton jb = new JButton(MyUtility.getString(key));
		jb.addActionListener(listener);
		return jb;
	}

	// リソースを検索し、ラベルを作成します。
	private JLabel createLabel(String key) {
		JLabel jl = new JLabel(MyUtility.getString(key));
		jl.setHorizontalAlignment(JLabel.CENTER);
		jl.setVerticalAlignment(JLabel.BOTTOM);
		jl.setMinimumSize(jl.getPreferredSize());
		jl.setMaximumSize(jl.getPreferredSize());
		return jl;
	}
}
