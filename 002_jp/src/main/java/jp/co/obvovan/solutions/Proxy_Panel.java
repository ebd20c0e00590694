/*
 * Builds a fixed-layout Swing panel where the user picks either a direct connection or a proxy
 * given by host and port, then moves on to the next panel. The constructor stores the config, then
 * initialize() creates each widget lazily through its getter, taking captions and the font name
 * from config. Radio-button clicks enable or clear the two text fields and record the choice in
 * rdoKind. Continue checks proxy input with isChkOK(), builds a NetConnector, gives it to this
 * panel and the controller, and switches to an A_Panel. Validation errors are reported through the
 * controller rather than thrown.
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

public class Proxy_Panel extends BasePanel {

	 	private JLabel pMsg_lbl = null;
	    private JTextArea pSet_txtArea = null;

	    private ButtonGroup rdoBtnG = null;
	    private JRadioButton directBtn = null;
	    private JRadioButton proxyBtn = null;

	    private JLabel address_lbl = null;
	    private JTextField adress_txtField = null;

	    private JLabel port_lbl = null;
	    private JTextField port_txtField = null;

	    private JButton continueBtn = null;
	    private JButton cancelBtn = null;

	    /**
	     * Action command of the last radio button clicked. It stays null until the user clicks
	     * one, even though the direct button starts selected, and Continue treats null the same as
	     * direct.
	     */
	    private String rdoKind = null;



	    public Proxy_Panel(UpdaterConfig config) {
	    	super();
	    	// The config must be set before initialize(), because every getter reads captions and
	    	// the font name from it.
	    	super.setConfig(config);
	        initialize();
	    }


	    private void initialize() {

	        setLayout(null);
	    	this.add(getPMsg_lbl(), null);
	    	this.add(getPSet_txtArea(), null);
	    	// Creates both radio buttons as a side effect and returns nothing, so it must run
	    	// before the next two lines; otherwise directBtn and proxyBtn would still be null when
	    	// added.
	    	getRdoBtnG();
	    	this.add(directBtn, null);
	    	this.add(proxyBtn, null);
	    	this.add(getAddress_lbl(), null);
	    	this.add(getAdress_txtField(), null);
	    	this.add(getPort_lbl(), null);
	    	this.add(getPort_txtField(), null);
	    	this.add(getContinueBtn(), null);
	    	this.add(getCancelBtn(), null);

	    }


	    private JLabel getPMsg_lbl() {
	        if (pMsg_lbl == null) {
	        	pMsg_lbl = new JLabel();
	        	pMsg_lbl.setBounds(10, 20, Constant.PANEL_WIDTH, 20);
	        	pMsg_lbl.setText(config.getResPMsg());
	        	pMsg_lbl.setFont(new Font(config.getSysFont(), Font.PLAIN, 12));
	        }
	        return pMsg_lbl;
	    }

	    private JTextArea getPSet_txtArea() {
	        if (pSet_txtArea == null) {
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

	    /**
	     * Builds the group only once. The group makes the two buttons mutually exclusive, and both
	     * buttons report to actionPerformed through their action commands.
	     */
	    private void getRdoBtnG() {

	    	if (rdoBtnG == null) {

	    		rdoBtnG = new ButtonGroup();

	        	directBtn = new JRadioButton(config.getResPDirect(), true);
	    	    directBtn.setBounds(20, 225, Constant.PANEL_WIDTH, 20);
	    	    directBtn.setFont(new Font(config.getSysFont(), Font.PLAIN, 12));
	    	    directBtn.setActionCommand(Constant.ACT_DIRECT);
	    	    directBtn.addActionListener(this);

	    	    proxyBtn = new JRadioButton(config.getResPProxy());
	    	    proxyBtn.setBounds(20, 260, Constant.PANEL_WIDTH, 20);
	    	    proxyBtn.setFont(new Font(config.getSysFont(), Font.PLAIN, 12));
	    	    proxyBtn.setActionCommand(Constant.ACT_PROXY);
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

	    /**
	     * Starts disabled and read-only. Only the proxy radio button turns it on, and the direct
	     * button clears it and turns it off again.
	     */
	    private JTextField getAdress_txtField() {
	        if (adress_txtField == null) {
	        	adress_txtField = new JTextField();
	        	adress_txtField.setBounds(95, 305, 270, 20);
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

	    /**
	     * Same initial state as the address field, and toggled together with it by the radio
	     * buttons.
	     */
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
	        if (continueBtn == null) {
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

	    public void start() {

	    }

	    /**
	     * Checks the proxy fields in order: both non-blank, then single-byte only, then an address
	     * of at most 80 characters, then a numeric port in range. The first failure wins, is
	     * reported through the controller, and gives false. Blank input gets E09, and every other
	     * failure shares E10.
	     */
	    public boolean isChkOK() {

	    	String errmsg = null;
	    	String addText = null;
	    	String portText = null;

	    	// A multi-byte character makes getBytes(), which uses the platform default charset,
	    	// longer than length(); the second check relies on this. For example, an 11-character
	    	// ASCII host gives 11 bytes and passes.
	    	addText = adress_txtField.getText();
	    	portText = port_txtField.getText();

	    	if (addText == null || addText.trim().equals("") || portText == null || portText.trim().equals("")) {
	    		errmsg = config.getResErrmsgE09();
	    	}else if ((addText.length() != addText.getBytes().length) || (portText.length() != portText.getBytes().length)){
	    		// only single-byte characters are accepted
	    		errmsg = config.getResErrmsgE10();
	    	}else if (addText.length() > 80) {
	    		errmsg = config.getResErrmsgE10();
	    	}else{
	    		// The trim is used only for the blank test, so parseInt sees the raw text. "8080"
	    		// passes, while " 8080" or "80a" throws and gets E10, as do "0" and "70000".
	    		int i = 0;

		    	try {
		    		i = Integer.parseInt(portText);
		    		// Port 0 is refused; the range is inclusive 1..65535.
		    		if (i < 1 || i > 65535) {
		    			errmsg = config.getResErrmsgE10();
		    		}
				} catch (NumberFormatException e) {
					errmsg = config.getResErrmsgE10();
				}

	    	}

	    	// The message is already reported before false is returned, so callers only need to
	    	// stop on false.
	    	if (errmsg != null) {

				controller.setError(errmsg, FrameController.ERROR, ProgressManagement.NEED_NOT_TO_LOGGING, null);

				return false;

			}else {

				return true;
			}

		}

	    public void actionPerformed(ActionEvent ae) {
	    	String btnKind = null;
	    	boolean chkFlg = false;

	    	try {

		    	// Set on every action, radio clicks included, so the static flag reflects the
		    	// modifiers of the most recent action on this panel.
		    	int modifiers = ae.getModifiers();
		    	// Shift and Alt held together while the action fires
				if ( ((modifiers & ActionEvent.SHIFT_MASK) == ActionEvent.SHIFT_MASK) &&	((modifiers & ActionEvent.ALT_MASK) == ActionEvent.ALT_MASK)) {
					FrameController.bolShiftKeyDown = true;
				}else{
					FrameController.bolShiftKeyDown = false;
				}

		    	btnKind = ae.getActionCommand();

		    	// With proxy chosen, Continue proceeds only when isChkOK() passes. With direct
		    	// chosen, or with nothing clicked yet, it proceeds without validation. A failed
		    	// check leaves the user on this panel with the error already shown.
		    	if (btnKind.equals(Constant.ACT_CONTINUE)) {
		    		if (Constant.ACT_PROXY.equals(rdoKind)) {
		    			chkFlg = isChkOK();
		    		}
		    		if (chkFlg || rdoKind == null || Constant.ACT_DIRECT.equals(rdoKind)) {
		    			NetConnector con = new NetConnector(config);
		    	    	A_Panel aPanel = new A_Panel();
		    			// Only this branch installs a process-wide default Authenticator and sets
		    			// a proxy on the connector; the direct path leaves both untouched.
		    			if (chkFlg) {
		    		    	H_Panel hPanel = new H_Panel();

							hPanel.setController(controller);
							hPanel.setNextPanel(aPanel);

							// proxy authentication requests are routed through hPanel
							AuthenticationManager authenticationManager = new AuthenticationManager();
							authenticationManager.setController(controller);
							authenticationManager.setNextPanel(hPanel);

							Authenticator.setDefault(authenticationManager);

							// Safe to parse here because isChkOK() already proved the port is a
							// decimal integer in 1..65535.
							con.setProxy(adress_txtField.getText(), Integer.parseInt(port_txtField.getText()));
		    			}

		    			// The connector is stored on this panel and on the controller before the
		    			// switch, so it is in place when aPanel is shown.
		    			setConnector(con);
		    			controller.setConnector(con);

		    			controller.toNextPanel(aPanel);
		    		}
	    	    }else if (btnKind.equals(Constant.ACT_CANCEL)) {

	    	    	controller.setCancel();

	    	    }else if (btnKind.equals(Constant.ACT_DIRECT)) {

	    	    	// Clears and greys out both fields, which discards leftover proxy text;
	    	    	// switching back to proxy starts from empty fields.
	    	    	adress_txtField.setText("");
	    	    	adress_txtField.setEnabled(false);
	    	        adress_txtField.setEditable(false);
	    	        adress_txtField.setBackground(new Color(204,204,204));

	    	    	port_txtField.setText("");
	    	    	port_txtField.setEnabled(false);
	    	    	port_txtField.setEditable(false);
	    	    	port_txtField.setBackground(new Color(204,204,204));

	    	    	rdoKind = btnKind;

	    	    }else if (btnKind.equals(Constant.ACT_PROXY)) {

	    	    	// Existing text is kept when the fields are re-enabled; only the direct button
	    	    	// clears them.
	    	    	adress_txtField.setEnabled(true);
	    	        adress_txtField.setEditable(true);
	    	        adress_txtField.setBackground(SystemColor.white);
	    	        port_txtField.setEnabled(true);
	    	        port_txtField.setEditable(true);
	    	        port_txtField.setBackground(SystemColor.white);

	    	       	rdoKind = btnKind;

	    	    }

	    	}
	    	catch (Exception e) {
	    		// Any exception from this handler, including one from building the connector or
	    		// switching panels, is printed and not rethrown.
	    		e.printStackTrace();
	    	}
		}

}
