/*
 * Asks the user to choose a direct connection or a proxy and collects the proxy host and port.
 * Widgets are created lazily with absolute bounds and texts from the inherited config, and the
 * panel itself is the action listener for both radio buttons and both buttons. Choosing a radio
 * button records the choice in rdoKind and enables or clears the proxy fields; Continue validates
 * the fields only for a proxy, builds a NetConnector, adds the proxy and an authenticator chain
 * when valid, and moves the controller on to an A_Panel. Cancel hands over to the controller.
 */
package jp.co.obvovan.solutions;

import java.awt.Color;
import java.awt.Font;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.net.Authenticator;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;
import javax.swing.JTextField;

/**
 * ネットワークのプロクシ接続設定を行うためのパネルです。
 * 
 * Proxy_Panel
 */
public class Proxy_Panel extends BasePanel {

	private JLabel      pMsg_lbl        = null;
	private JTextArea   pSet_txtArea    = null;
	private ButtonGroup rdoBtnG         = null;
	private JRadioButton directBtn      = null;  
	private JRadioButton proxyBtn       = null;
	private JLabel address_lbl          = null;
	private JTextField adress_txtField  = null;
	private JLabel port_lbl             = null;
	private JTextField port_txtField    = null;
	private JButton continueBtn         = null;
	private JButton cancelBtn           = null;
	/**
	 * Null until a radio button is clicked; the direct button starts selected without firing an
	 * action, so null is treated the same as direct.
	 */
	private String  rdoKind             = null;

	/**
	 * コンストラクタ。
	 */
	public Proxy_Panel() {
		initialize();
	}

	/*
	 * パネルを初期化します。
	 */
	private void initialize() {
		// 絶対位置指定
		setLayout(null);

		add(getPMsg_lbl(), null);

		add(getPSet_txtArea(), null);

		// Creates both radio buttons into their fields, so they must exist before the two add
		// calls below.
		getRdoBtnG();
		add(directBtn, null);
		add(proxyBtn, null);

		add(getAddress_lbl(), null);
		add(getAdress_txtField(), null);
		add(getPort_lbl(), null);
		add(getPort_txtField(), null);

		add(getContinueBtn(), null);
		add(getCancelBtn(), null);
	}

	private JLabel getPMsg_lbl() {
		if(pMsg_lbl == null) {
			pMsg_lbl = new JLabel();
			pMsg_lbl.setBounds(10, 20, Constant.PANEL_WIDTH, 20);
			pMsg_lbl.setText(config.getResPMsg());
			pMsg_lbl.setFont(new Font(config.getSysFont(), Font.PLAIN, 12));
		}
		return pMsg_lbl;
	}

	private JTextArea getPSet_txtArea() {
		if(pSet_txtArea == null) {
			pSet_txtArea = new JTextArea();
			pSet_txtArea.setBounds(10, 50, Constant.PANEL_WIDTH, 165);
			pSet_txtArea.setText(config.getResPSet());
			pSet_txtArea.setEditable(false);
			pSet_txtArea.setEnabled(true);
			pSet_txtArea.setRows(2);
			pSet_txtArea.setLineWrap(true);
			pSet_txtArea.setOpaque(false);  
		}
		return pSet_txtArea;
	}

	private void getRdoBtnG() {
		// ラジオボタン設定
		if (rdoBtnG == null) {
			rdoBtnG = new ButtonGroup();

			// Direct is selected at start, matching the disabled proxy fields.
			directBtn = new JRadioButton(config.getResPDirect(), true);
			directBtn.setBounds(20, 225, Constant.PANEL_WIDTH, 20);
			directBtn.setFont(new Font(config.getSysFont(), Font.PLAIN, 12));
			directBtn.setActionCommand(Constant.ACT_DIRECT);
			directBtn.setBackground(Color.WHITE);
			directBtn.setOpaque(false); 
			directBtn.addActionListener(this);

			proxyBtn = new JRadioButton(config.getResPProxy());
			proxyBtn.setBounds(20, 260, Constant.PANEL_WIDTH, 20);
			proxyBtn.setFont(new Font(config.getSysFont(), Font.PLAIN, 12));
			proxyBtn.setActionCommand(Constant.ACT_PROXY);
			proxyBtn.setBackground(Color.WHITE);
			proxyBtn.setOpaque(false); 
			proxyBtn.addActionListener(this);

			rdoBtnG.add(directBtn);
			rdoBtnG.add(proxyBtn);
		}
	}

	private JLabel getAddress_lbl() {
		if (address_lbl == null) {
			address_lbl = new JLabel();
			address_lbl.setBounds(20, 305, 105, 20);
			address_lbl.setText(config.getResPAdd());
			address_lbl.setFont(new Font(config.getSysFont(), Font.PLAIN, 12));
		}
		return address_lbl;
	}

	private JTextField getAdress_txtField() {
		if (adress_txtField == null) {
			adress_txtField = new JTextField();
			adress_txtField.setBounds(95, 305, 270, 20);
			// Disabled and read-only until the proxy button is chosen.
			adress_txtField.setEnabled(false);
			adress_txtField.setEditable(false);
		}
		return adress_txtField;
	}

	private JLabel getPort_lbl() {
		if (port_lbl == null) {
			port_lbl = new JLabel();
			port_lbl.setBounds(395, 305, 85, 20);
			port_lbl.setText(config.getResPPort());
			port_lbl.setFont(new Font(config.getSysFont(), Font.PLAIN, 12));
		}
		return port_lbl;
	}

	private JTextField getPort_txtField() {
		if (port_txtField == null) {
			port_txtField = new JTextField();
			port_txtField.setBounds(450, 305, 105, 20);
			port_txtField.setEnabled(false);
			port_txtField.setEditable(false);
		}
		return port_txtField;
	}

	private JButton getContinueBtn() {
		//「続ける」ボタン
		if(continueBtn == null) {
			continueBtn = new JButton();
			continueBtn.setBounds(357, 358, 150, 25);
			continueBtn.setText(config.getResContbtn());
			continueBtn.setFont(new Font(config.getSysFont(), Font.PLAIN, 12));
			continueBtn.setActionCommand(Constant.ACT_CONTINUE);
			continueBtn.addActionListener(this);
		}
		return continueBtn;
	}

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
	 * Nothing to prepare when the panel is shown.
	 */
	public void start() {
	}
	
	/**
	 * プロクシアドレス、プロクシポートのチェック関数
	 * 
	 * @return true/false
	 */
	public boolean isChkOK() {

		// Only the first failing check sets a message: empty input gives E09, and every later
		// failure gives E10.
		String errmsg      = null;
		String addText     = null;      // アドレス
		String portText    = null;     // ポート
		int    i           = 0;

		//テキストに入力された文字列を取得
		addText=adress_txtField.getText();
		portText=port_txtField.getText();
		// nullチェック
		if (addText == null || addText.trim().equals("")
				|| portText == null || portText.trim().equals("")) {
			// エラーメッセージ
			errmsg = config.getResErrmsgE09();
		} else {

			// Rejects text with any character that takes more than one byte in the platform
			// default charset.
			if ((addText.length() != addText.getBytes().length)
					|| (portText.length() != portText.getBytes().length)) {
				// エラーメッセージ
				errmsg = config.getResErrmsgE10();
			} else {
				// The address may be up to 80 characters.
				if (addText.length() > 80) {
					// エラーメッセージ
					errmsg = config.getResErrmsgE10();
				} else {
					try {
						// Port must parse as an int in 0 to 65535; for example "8080" passes,
						// while "70000" or "80a" fail.
						i = Integer.parseInt(portText);
						if (i < 0 || i > 65535) {
							errmsg = config.getResErrmsgE10();
						}
					} catch (NumberFormatException e) {
						errmsg = config.getResErrmsgE10();
					}
				}
			}
		}

		//エラーがある場合描画処理
		if(errmsg != null) {
			// The error is shown through the controller with the NEED_NOT_TO_LOGGING flag and no
			// extra data.
			controller.setError(errmsg,
					FrameController.ERROR,
					ProgressManagement.NEED_NOT_TO_LOGGING,
					null);
			return false;
		} else {
			return true;
		}
	}

	/**
	 * ボタンイベント処理関数
	 */
	public void actionPerformed(ActionEvent ae) {

		String btnKind  = null;  // ボタン種類

		boolean chkFlg  = false; //プロクシアドレス入力チェックFlag

		try {
			// SHIFTキーとALTキーが同時に押されているかを記録する
			int modifiers = ae.getModifiers();  
			// The shared flag is rewritten on every action: true only when Shift and Alt are both
			// held.
			if ((modifiers & ActionEvent.SHIFT_MASK) == ActionEvent.SHIFT_MASK
					&& (modifiers & ActionEvent.ALT_MASK) == ActionEvent.ALT_MASK) {
				FrameController.bolShiftKeyDown = true;
			}else{
				FrameController.bolShiftKeyDown = false;
			}

			// ボタンの種類を判断
			btnKind = ae.getActionCommand();

			if (btnKind.equals(Constant.ACT_CONTINUE)) {
				// 続けるボタン押下時

				// proxyボタン選択時のみチェック処理
				if(Constant.ACT_PROXY.equals(rdoKind)) 
				{
					// chkFlg stays false unless proxy is chosen and both fields pass validation.
					chkFlg = this.isChkOK();
				}

				// 次の画面に処理を進める
				if(chkFlg || rdoKind == null
						|| Constant.ACT_DIRECT.equals(rdoKind))
				{
					// 次のパネルを設定
					NetConnector con = new NetConnector(config);
					A_Panel aPanel = new A_Panel();
					
					//プロクシの設定
					if(chkFlg) 
					{
						// When authentication is requested, the authenticator moves to H_Panel,
						// which then leads to A_Panel; setDefault installs it for the whole JVM.
						H_Panel hPanel = new H_Panel();
						hPanel.setController(controller);
						hPanel.setNextPanel(aPanel);
						AuthenticationManager authenticationManager = new AuthenticationManager();
						authenticationManager.setController(controller);
						authenticationManager.setNextPanel(hPanel);
						Authenticator.setDefault(authenticationManager);
						// The port text was already parsed successfully in isChkOK.
						con.setProxy(adress_txtField.getText(), Integer.parseInt(port_txtField.getText()));
					}
					// The connector is stored both on this panel and on the controller.
					setConnector(con);
					controller.setConnector(con);

					//画面遷移
					controller.toNextPanel(aPanel);
				}
			} else if (btnKind.equals(Constant.ACT_CANCEL)) {
				// キャンセルボタン押下時
				controller.setCancel();
			} else if(btnKind.equals(Constant.ACT_DIRECT)) {
				// Directボタン選択時
				adress_txtField.setText("");
				// Switching to direct clears and greys out both fields so stale proxy values are
				// not kept.
				adress_txtField.setEnabled(false);
				adress_txtField.setEditable(false);
				adress_txtField.setBackground(new Color(204, 204, 204));
				port_txtField.setText("");
				port_txtField.setEnabled(false);
				port_txtField.setEditable(false);
				port_txtField.setBackground(new Color(204, 204, 204));
				rdoKind = btnKind;
			} else if (btnKind.equals(Constant.ACT_PROXY)) {
				// proxyボタン選択時
				adress_txtField.setEnabled(true);
				adress_txtField.setEditable(true);
				adress_txtField.setBackground(SystemColor.white);
				port_txtField.setEnabled(true);
				port_txtField.setEditable(true);
				port_txtField.setBackground(SystemColor.white);
				rdoKind = btnKind;
			}
		} catch (Exception e) {
			// Any exception is only printed, and the panel stays as it is.
			e.printStackTrace();
		}
	}
}
