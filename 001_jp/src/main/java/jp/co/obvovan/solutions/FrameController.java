package jp.co.obvovan.solutions;

import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextArea;

/**
 * The class that controls the frame.
 */
public class FrameController {

    /**
     * UpdaterConfig object.
     */
    UpdaterConfig config = null;

    /**
     * MainFrame object.
     */
    MainFrame frame = null;

    /**
     * NetConnector object.
     */
    private NetConnector connector = null;

    /**
     * Panel currently displayed at present.
     */
    private BasePanel currentPanel = null;

    /**
     * BrPdrJointer object.
     */
    private BrPdrJointer jointer = null;

    /**
     * message of dialog of the error.
     */
    private String errorDialogMessage = null;

    /**
     * LogInfo object.
     */
    private LogInfo errorLogInfo = null;

    /**
     * Warning of triangle
     */
    public static final int WARNING_TRI = 0;

    /**
     * Warning of circle
     */
    public static final int WARNING_CIR = 1;

    /**
     * Error
     */
    public static final int ERROR = 2;

    /**
     * & of character string
     */
    public static final String AND = "&";

    /**
     * = of character string
     */
    public static final String EQUAL = "=";

    /**
     * flag of outcome of confirmation of the Password
     */
    @SuppressWarnings("unused")
	private boolean Continue = false;

    /**
     * flag of ShiftKey of keyboard
     */
    public static boolean bolShiftKeyDown = false;

    /**
     * Order matters: the config must exist before the window and BrPdrJointer read it, and the
     * jointer is set up with this controller before the first panel is shown.
     */
    public void initialize() {

        //Read initial setting.
        config = new UpdaterConfig();

        //Display a window.
        frame = new MainFrame(config);

        //Call the constructor getInstance of class in order to initialize BrPdrJointer.
        BrPdrJointer.getInstance(this, config);

        //Display a Language Panel.
        this.start();
    }

    /**
     * The panel gets its controller and jointer before it is shown, because its button handlers
     * use both.
     */
    public void start() {
        Language_Panel initPanel = new Language_Panel(config);
        initPanel.setController(this);
        // The jointer is kept here so finish() can close the DLL without asking for it again.
        this.jointer = BrPdrJointer.getInstance(this, config);
        initPanel.setJointer(jointer);

        toNextPanel(initPanel);
    }

    /**
     * Upgrade screen to the next.
     * @param nextPanel Next screen.
     */
    public void toNextPanel(BasePanel nextPanel) {
        // Before initialize() has built the window, frame is null and the call does nothing.
        if (frame != null) {
            //Set a title of the window.
            frame.setTitle(config.getRes_Title());

            //Display a screen of the next.
            frame.setPanel(nextPanel);
        }
    }

    /**
     * Quit this tool.
     */
    public void finish() {
        //If Firmware Updater starts
        //Delete Start.dat(transient file for a reboot).
        File delf = new File(Constant.CHKFILE);
        // Start.dat is removed on every exit, so the next launch does not find a leftover file.
        if (delf.exists()) {
            delf.delete();
        }

        // finish() can run before start() has stored the jointer, so it is fetched here; passing
        // null keeps the call from tying a controller to it.
        if (jointer == null) {
            jointer = BrPdrJointer.getInstance(null/*To avoid creating FrameController object.*/,
                    config);
        }

        // If PDR.DLL is loaded, close it.
        // PDR.DLL may be already closed, so judge that by calling BrPdrIsActive method.
        if (jointer.BrPdrIsActive()) {
            // The DLL may already be closed, so it is closed only while BrPdrIsActive() reports it
            // open.
            jointer.DLLClose();
        }

        //Quit a tool.
        System.exit(0);
    }

    /**
     * Process logging.
     * @param no LogNo
     * @param logInfo LogInfo
     */
    public void loggingNo(int no, LogInfo logInfo) {
        // The log number is stamped on logInfo and stored first, because loggingNo() only reads
        // the stored copy.
        setErrorLogInfo(no, logInfo);

        loggingNo();
    }

    /**
     * Posts the stored LogInfo as form fields to the configured log URL and discards the reply.
     * With no stored LogInfo it returns without sending anything.
     */
    private void loggingNo() {
        HttpURLConnection con = null;
        try {
            //Create URL connection for Logging  by using  Connector of URL.
            con = connector.getConnection(config.getSysFileUrl());

            LogInfo logInfo = getErrorLogInfo();
            if (logInfo == null) {
                return;
            }

            //connect
            con.setDoInput(true);
            con.setDoOutput(true);

            //
            //Write the logging information.
            //
            StringBuffer buffer = new StringBuffer();
            // The body looks like "Serial-No=A1&MODEL_NAME=M&...&Inspect-Mode=X". Values are
            // appended as they are, so an & or = inside a value would read as a field separator.
            buffer.append(Constant.SELIALNO);
            buffer.append(EQUAL);
            buffer.append(logInfo.getSerialNo());

            buffer.append(AND);
            buffer.append(Constant.MODEL);
            buffer.append(EQUAL);
            buffer.append(logInfo.getModelName());

            buffer.append(AND);
            buffer.append(Constant.FIRM_KIND);
            buffer.append(EQUAL);
            buffer.append(logInfo.getFirmKind());

            buffer.append(AND);
            buffer.append(Constant.SPEC);
            buffer.append(EQUAL);
            buffer.append(logInfo.getSpec());

            buffer.append(AND);
            buffer.append(Constant.DRIVERCNT);
            buffer.append(EQUAL);
            buffer.append(logInfo.getDriverCnt());

            buffer.append(AND);
            buffer.append(Constant.DRIVERNAME);
            buffer.append(EQUAL);
            buffer.append(logInfo.getDriverName());

            buffer.append(AND);
            buffer.append(Constant.LOGNO);
            buffer.append(EQUAL);
            buffer.append(logInfo.getLogNo());

            buffer.append(AND);
            buffer.append(Constant.NEEDRESPONSE);
            buffer.append(EQUAL);
            // Always sends 0 here; the reply is read only to finish the exchange.
            buffer.append('0');

            buffer.append(AND);
            buffer.append(Constant.CLIANT_OS);
            buffer.append(EQUAL);
            buffer.append(logInfo.getCliant_Os());

            buffer.append(AND);
            buffer.append(Constant.INSPECT_MODE);
            buffer.append(EQUAL);
            buffer.append(logInfo.getInspect_Mode());

            //
            //Write data in URLConnection Object.
            byte[] buf = buffer.toString().getBytes();
            // Opening the output stream connects the request, so the body is written before
            // connect(), which then has no further effect.
            OutputStream os = con.getOutputStream();
            DataOutputStream dos = new DataOutputStream(os);
            dos.write(buf, 0, buf.length);
            dos.flush(); //Stream write object.
            dos.close();

            //
            //Connect according to information of URLConnectionObject
            con.connect();

            //Read and discard the reply.
            BufferedReader in = new BufferedReader(new InputStreamReader(con.getInputStream()));
            String line;
            // The reply is read to the end before disconnecting, and every line is dropped.
            while (((line = in.readLine()) != null)) {
            }
            in.close();

            //Disconnect.
            con.disconnect();
        }
        catch (IOException e) {
            // A failed send is only printed; callers go on to finish() either way.
            e.printStackTrace();
        }
        finally {
            if (con != null) {
                con.disconnect();
            }
        }
    }

    /**
     * Set NetConnector object.
     * @param con NetConnector object
     */
    public void setConnector(NetConnector con) {
        this.connector = con;
    }

    /**
     * Cancel is executed including the Update and occur event of WindowClosing.
     */
    public void setCancel() {

        // Cancel reuses the M10 message. -9999 with a null LogInfo means nothing is logged.
        this.setError(config.getResErrmsgM10(), WARNING_TRI, ProgressManagement.NEED_NOT_TO_LOGGING, null);
    }

    /**
     * Display an error dialog,
     *          and it is confirmed and it is confirmed whether an update should be quit,
     *             and it is quit if permitted.
     * @param msg Error message
     * @param kind kind of event
     * @param logNo LogNo
     * @param logInfo LogInfo
     */
    public void setError(String msg, int kind, int logNo, LogInfo logInfo) {
        // Shows a modal dialog. Any kind other than ERROR gets two buttons; ERROR gets one OK
        // button. Whether the tool quits depends on the message, the stored log info and the
        // button pressed. A null msg is shown as an empty text.
        JButton[] options = null;

        if (msg == null) {
            msg = "";
        }

        // Stored before the dialog opens, because the button and window handlers read it through
        // needLoggingNo().
        this.setErrorLogInfo(logNo, logInfo);

        if (kind != ERROR) {
            Icon icon = null;
            if (kind == WARNING_TRI) {
                icon = new ImageIcon(config.getSysWaricon());
            }
            else {
                icon = new ImageIcon(config.getSysErricon());
            }

            //Add buttons "continue/cancel".
            options = new JButton[2];
            boolean isM10 = false;
            // The M10 confirmation is recognised only by equal message text. It gets Yes/No
            // instead of Continue/Cancel.
            if (config.getResErrmsgM10().equals(msg)) {
                options[0] = new JButton(config.getSysErrYes());
                options[0].setFont(new Font(config.getSysFont(), Font.PLAIN, 12));
                options[1] = new JButton(config.getSysErrNo());
                options[1].setFont(new Font(config.getSysFont(), Font.PLAIN, 12));

                isM10 = true;
            }
            else {
                options[0] = new JButton(config.getSysErrcontinue());
                options[0].setFont(new Font(config.getSysFont(), Font.PLAIN, 12));
                options[1] = new JButton(config.getSysErrcannsel());
                options[1].setFont(new Font(config.getSysFont(), Font.PLAIN, 12));
            }

            //set a message.
            final JTextArea message = new JTextArea(msg);
            message.setFont(new Font(config.getSysFont(), Font.PLAIN, 12));
            message.setOpaque(false);
            message.setEditable(false);
            message.setEnabled(true);

            final JOptionPane jop = new JOptionPane();
            jop.setMessageType(JOptionPane.UNDEFINED_CONDITION);
            jop.setOptions(options);

            jop.setIcon(icon);

            jop.setMessage(message);

            // The dialog is modal on the main frame, so setVisible(true) below blocks until a
            // handler hides it or the tool exits.
            final JDialog dialog = jop.createDialog(this.frame,
                                                    config.getSysErrtitle());
            //Event on the dialog.
            WindowListener listener = new WindowListener() {
                public void windowClosed(WindowEvent e) {}
                public void windowOpened(WindowEvent e) {}
                // Closing a warning dialog with the window control always quits, after logging if
                // needed.
                public void windowClosing(WindowEvent e) {
                    if (needLoggingNo()) {
                        loggingNo();
                    }
                    finish();
                }
                public void windowActivated(WindowEvent e) {}
                public void windowDeactivated(WindowEvent e) {}
                public void windowIconified(WindowEvent e) {}
                public void windowDeiconified(WindowEvent e) {}
            };
            dialog.addWindowListener(listener);

            //Event in the continue button '' on the dialog.
            if (isM10) {
                options[0].addMouseListener(new MouseListener() {
                    // Yes on the quit confirmation exits without logging.
                    public void mouseClicked(MouseEvent e) {
                        finish();
                    }
                    public void mouseEntered(MouseEvent e) {}
                    public void mouseExited(MouseEvent e) {}
                    public void mousePressed(MouseEvent e) {}
                    public void mouseReleased(MouseEvent e) {}
                });

                options[1].addMouseListener(new MouseListener() {
                    // No only hides the dialog, and the update goes on.
                    public void mouseClicked(MouseEvent e) {
                        dialog.setVisible(false);
                    }
                    public void mouseEntered(MouseEvent e) {}
                    public void mouseExited(MouseEvent e) {}
                    public void mousePressed(MouseEvent e) {}
                    public void mouseReleased(MouseEvent e) {}
                });
            }
            else {
                //Event in the continue button '' on the dialog.
                options[0].addMouseListener(new MouseListener() {
                    public void mouseClicked(MouseEvent e) {
                        // Continue hides the dialog and returns to the caller.
                        dialog.setVisible(false);
                    }
                    public void mouseEntered(MouseEvent e) {}
                    public void mouseExited(MouseEvent e) {}
                    public void mousePressed(MouseEvent e) {}
                    public void mouseReleased(MouseEvent e) {}
                });

              //Event in the 'end' button on the dialog.
                options[1].addMouseListener(new MouseListener() {
                    // Cancel logs the error if there is one, then quits.
                    public void mouseClicked(MouseEvent e) {
                        if (needLoggingNo()) {
                            loggingNo();
                        }
                        finish();
                    }
                    public void mouseEntered(MouseEvent e) {}
                    public void mouseExited(MouseEvent e) {}
                    public void mousePressed(MouseEvent e) {}
                    public void mouseReleased(MouseEvent e) {}
                });
            }

            //Display a dialog.
            dialog.setVisible(true);
        }
        else {
            //Put in a button.
            options = new JButton[1];
            options[0] = new JButton(config.getSysErrok());
            options[0].setFont(new Font(config.getSysFont(), Font.PLAIN, 12));

            if(msg.equals(config.getResErrmsgE08())){
				// It is when it is 'temporary disconnection to notice the Error'.
				// When the message contains "http://", the connection character string is made to a link etc.
				if(msg.indexOf(Constant.URL_CHK) != -1){

					// The portion of "http://" is searched.
					int urlstart = msg.indexOf(Constant.URL_CHK);

					// Cut in a part depending on the number of character strings.
					String txtmsg = msg.substring(0,urlstart);
					String urlmsg = msg.substring(urlstart);
					// needErrorFinish() reads the stored message, so msg is stored first.
					this.setErrorDialogMessage(msg);
					ErrDialog eD = new ErrDialog(this.frame, this,config,txtmsg,urlmsg);
					if (needErrorFinish()) {
		                if (needLoggingNo()) {
		                    this.loggingNo();
		                }
		                this.finish();
		            }else{
		            	eD.setVisible(false);
		            }
					return;
				}
            }

            //set a message.
            JTextArea message = new JTextArea(msg);
            message.setFont(new Font(config.getSysFont(), Font.PLAIN, 12));
            message.setEditable(false);
            message.setEnabled(true);
            message.setOpaque(false);

            // Keep the error message confirming the finish of the program.
            this.setErrorDialogMessage(msg);

            final JOptionPane jop = new JOptionPane();
            jop.setMessageType(JOptionPane.UNDEFINED_CONDITION);
            jop.setOptions(options);   //Ok button display.

            jop.setIcon(new ImageIcon(config.getSysErricon()));

            //Do not change jop.setMessage(message) to jop.setMessage(msg)
            jop.setMessage(message);

            final JDialog dialog = jop.createDialog(this.frame,
                                                    config.getSysErrtitle());

            //Event on the dialog.
            WindowListener listener = new WindowListener() {
                public void windowClosed(WindowEvent e) {}
                public void windowOpened(WindowEvent e) {}
                public void windowClosing(WindowEvent e) {
                    if (needErrorFinish()) {
                        if (needLoggingNo()) {
                            loggingNo();
                        }
                        finish();
                    }
                    else {
                        dialog.setVisible(false);
                    }
                }
                public void windowActivated(WindowEvent e) {}
                public void windowDeactivated(WindowEvent e) {}
                public void windowIconified(WindowEvent e) {}
                public void windowDeiconified(WindowEvent e) {}
            };
            dialog.addWindowListener(listener);

            //Event in the OK button on the dialog.
            options[0].addMouseListener(new MouseListener() {
                public void mouseClicked(MouseEvent e) {
                    // OK quits, after logging if needed, unless the message is E09 or E10, in
                    // which case it only hides the dialog.
                    if (needErrorFinish()) {
                        if (needLoggingNo()) {
                            loggingNo();
                        }
                        finish();
                    }
                    else {
                        dialog.setVisible(false);
                    }
                }
                public void mouseEntered(MouseEvent e) {}
                public void mouseExited(MouseEvent e) {}
                public void mousePressed(MouseEvent e) {}
                public void mouseReleased(MouseEvent e) {}
            });

            //Display a dialog.
            dialog.setVisible(true);
        }
    }

    /**
     * Store an error message.
     * @param Message store an error message.
     */
    private void setErrorDialogMessage(String Message) {
        this.errorDialogMessage = Message;
    }

    /**
     * Acquire an error message.
     * @return Error message or null
     */
    private String getErrorDialogMessage() {
        return this.errorDialogMessage;
    }

    /**
     * Save error information.
     * @param no Log No
     * @param logInfo Logging information on error
     */
    private void setErrorLogInfo(int no, LogInfo logInfo) {

        // A null logInfo is stored as well, which clears earlier error info and turns logging off.
        if (logInfo != null) {
            logInfo.setLogNo(no);
        }

        this.errorLogInfo = logInfo;
    }

    /**
     * Acquire error information.
     * @return Logging information on error or null
     */
    private LogInfo getErrorLogInfo() {
        return this.errorLogInfo;
    }


    /**
     * True unless the stored message equals E09 or E10. A null stored message also gives true.
     */
    private boolean needErrorFinish() {
        if (config.getResErrmsgE09().equals(this.getErrorDialogMessage())) {
            return false;
        }
        if (config.getResErrmsgE10().equals(this.getErrorDialogMessage())) {
            return false;
        }

        return true;
    }

    /**
     * -9999 is the "do not log" log number used by setCancel and the password check.
     */
    private boolean needLoggingNo() {
        if (getErrorLogInfo() == null) {
            return false;
        }
        if (getErrorLogInfo().getLogNo() == ProgressManagement.NEED_NOT_TO_LOGGING) {
            return false;
        }

        return true;
    }


    /**
     * getting the outcome of confirmation of the Password
     * @return	outcome of confirmation of the Password
     */
    public boolean isContinue(){
    	return Continue;
    }


    /**
     * The display of the Password confirmation screen and processing
     * @param PassWord Password displayed in config file
     */
    public void SetAuthenticationConMode(String PassWord){
		 // Modal dialog that asks for the password given in the config file. Cancel or closing it
		 // quits the tool.
		 final JDialog di = new JDialog(frame,config.getRes_Title(),true);
		 final String PW = PassWord;
		 final JPasswordField pass = new JPasswordField("",15);
		 final JButton BtnOK = new JButton(config.getSysErrok());
		 BtnOK.setFont(new Font(config.getSysFont(),Font.PLAIN,12));
		 final JButton BtnCANCEL = new JButton(config.getResCancelbtn());
		 BtnCANCEL.setFont(new Font(config.getSysFont(),Font.PLAIN,12));

		 final JLabel passLabel = new JLabel(config.getRes_A_PassLabel());
		 passLabel.setFont(new Font(config.getSysFont(),Font.PLAIN,12));

		 KeyListener keyListener = new KeyListener(){

		        // Tab moves focus in the cycle field, OK, Cancel, field. Focus anywhere else goes
		        // back to the field.
		        public void keyPressed(KeyEvent e){
		            if(e.getKeyCode()==KeyEvent.VK_TAB){
		            	if(BtnCANCEL.hasFocus()){
		            		pass.requestFocusInWindow();
				       	} else if(BtnOK.hasFocus()){
						  BtnCANCEL.requestFocusInWindow();
						}else if(pass.hasFocus()){
						  BtnOK.requestFocusInWindow();
						}else {
							pass.requestFocusInWindow();
						}
		            }

		            // The Shift state is kept in a static field shared by every listener, so
		            // keyReleased can reverse the order.
		            if(e.getKeyCode()==KeyEvent.VK_SHIFT){
		            	bolShiftKeyDown = true;
		            }
		        }

		        public void keyReleased(KeyEvent e){

		            if(e.getKeyCode()==KeyEvent.VK_SHIFT){
		            	bolShiftKeyDown = false;
		            }

		            if(e.getKeyCode()==KeyEvent.VK_TAB){
		            	// Shift+Tab runs the cycle backwards: field, Cancel, OK, field.
		            	if(bolShiftKeyDown){
			            	if(BtnOK.hasFocus()){
			            	  pass.requestFocusInWindow();
							} else if(BtnCANCEL.hasFocus()){
							  BtnOK.requestFocusInWindow();
							}else if(pass.hasFocus()){
							  BtnCANCEL.requestFocusInWindow();
							}else {
			            	  pass.requestFocusInWindow();
							}
		            	}else{
			            	if(BtnCANCEL.hasFocus()){
			            		pass.requestFocusInWindow();
					       	} else if(BtnOK.hasFocus()){
							  BtnCANCEL.requestFocusInWindow();
							}else if(pass.hasFocus()){
							  BtnOK.requestFocusInWindow();
							}else {
								pass.requestFocusInWindow();
							}
		            	}
		            }
		        }

		        public void keyTyped(KeyEvent e){
		        }
		    };

		 // To put in a button.
		 BtnOK.addActionListener(new ActionListener(){
			 public void actionPerformed(ActionEvent e){
				char[] input = pass.getPassword();
				// A correct password sets MainFrame.inspectionMode and repaints before hiding the dialog.
				// A wrong one shows E15 and clears the field, and the dialog stays open.
				if(isPasswordCorrect(input ,PW)){
					MainFrame.inspectionMode = true;
					frame.base_pnl.repaint();
					frame.setTitle(config.getRes_Title());
					di.setVisible(false);
				}else{
					 setError(config.getRes_ErrmsgE15(),WARNING_TRI,ProgressManagement.NEED_NOT_TO_LOGGING,null);
					 pass.setText(null);
				}
			 }
		 });

		// To put in a button.
		 BtnCANCEL.addActionListener(new ActionListener(){
			 public void actionPerformed(ActionEvent e){
				 di.setVisible(false);
				 finish();
			 }
		 });


		 // Lay out the label, the field and the buttons.
		 GridBagLayout gridbag = new GridBagLayout();
		 GridBagConstraints gc = new GridBagConstraints();
		 gc.insets.top = 5;
		 gc.insets.bottom = 5;
		 gc.insets.left = 0;
		 gc.insets.right = 10;
		 JPanel pane = new JPanel(gridbag);
		 pane.setBorder(BorderFactory.createEmptyBorder(20,5,10,20));

		 gc.anchor = GridBagConstraints.CENTER;
		 gridbag.setConstraints(passLabel,gc);
		 pane.add(passLabel);

		 gridbag.setConstraints(pass,gc);
		 pass.addKeyListener(keyListener);
		 pane.add(pass);

		 // gridwidth 0 is GridBagConstraints.REMAINDER, so the button row takes the rest of the
		 // line below the label and field.
		 gc.gridy = 5;
		 gc.gridwidth = 0;
		 gc.anchor = GridBagConstraints.CENTER;
		 JPanel panel = new JPanel();
		 BtnOK.addKeyListener(keyListener);
		 panel.add(BtnOK);
		 BtnCANCEL.addKeyListener(keyListener);
		 panel.add(BtnCANCEL);
		 gridbag.setConstraints(panel,gc);
		 pane.add(panel);

		 //Display a dialog.
		 di.getContentPane().add(pane);
		 di.pack();
		 // The listener is added before the modal dialog shows, so closing the prompt quits.
		 di.addWindowListener(new WindowListener(){
			 public void windowActivated(WindowEvent ev){
			 }
			 public void windowClosed(WindowEvent ev){
			 }
			 public void windowClosing(WindowEvent ev){
				 finish();
			 }
			 public void windowDeactivated(WindowEvent ev){
			 }
			 public void windowDeiconified(WindowEvent ev){
			 }
			 public void windowIconified(WindowEvent ev){
			 }
			 public void windowOpened(WindowEvent ev){
			 }
		 });
		 // setVisible blocks here while the modal dialog is shown.
		 di.setVisible(true);
    }

    /**
     * confirmation of the Password
     * @param input charactor array input
     * @param PassWord Password displayed in config file
     *
     * @return The outcome of confirmation  of the Password
     */
    static boolean isPasswordCorrect(char[] input, String PassWord) {
	    // The loop checks every character even after a mismatch. Any length difference fails. A
	    // null PassWord throws NullPointerException.
	    boolean isCorrect = true;
        char[] chrPass = PassWord.toCharArray();

	    if (input.length == chrPass.length) {
	        for (int i = 0; i < input.length; i++) {
		        if (input[i] != chrPass[i]) {
		            isCorrect = false;
		        }
			}
		}
		else {
		    isCorrect = false;
		}

		//Zero-clear of array.
		for (int i = 0; i < chrPass.length; i++) {
		    chrPass[i] = 0;
		}
	    return isCorrect;
	}
}
