/*
 * Runs the updater's window flow and its error handling. initialize builds the shared config, the
 * main frame and the jointer, then start shows the first panel, and panels move forward by calling
 * toNextPanel. setError shows a dialog and records the last message and log info. The dialog's
 * listeners later read that record to decide whether to hide the dialog, or to post a log to the
 * server through loggingNo and then end the process through finish. setConnector must run before
 * any logging, and SetAuthenticationConMode adds a password gate that can switch on inspection
 * mode.
 */
package jp.co.obvovan.solutions;

import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowAdapter;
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

public class FrameController {
    /**
     * Created in initialize and read by almost every method here, so initialize has to run before
     * start, setError or the password prompt.
     */
    UpdaterConfig config = null;
    MainFrame frame = null;
    /**
     * Only setConnector assigns this. loggingNo uses it without a null check, so it must be set
     * before any path that logs.
     */
    private NetConnector connector = null;
    private BasePanel currentPanel = null;
    /**
     * Assigned in start. finish fetches one itself if start never ran.
     */
    private BrPdrJointer jointer = null;

    /**
     * The last ERROR-kind message shown. needErrorFinish reads it when the user answers the
     * dialog, so it must still hold that dialog's text at that point.
     */
    private String errorDialogMessage = null;
    /**
     * The log info of the last setError or loggingNo call, already stamped with its log number.
     * needLoggingNo and loggingNo read it later.
     */
    private LogInfo errorLogInfo = null;

    /**
     * WARNING_TRI picks the warning icon. Any other non-ERROR kind, such as WARNING_CIR, picks the
     * error icon. Both give a two-button dialog, while ERROR gives a single OK button.
     */
    public static final int WARNING_TRI = 0;
    public static final int WARNING_CIR = 1;
    public static final int ERROR = 2;
    /**
     * Separators for the key=value&key=value body that loggingNo posts.
     */
    public static final String AND = "&";
    public static final String EQUAL = "=";
    public static boolean bolShiftKeyDown = false;


    /**
     * Config comes first because MainFrame and the jointer both take it. The jointer is requested
     * here with this controller, and start requests it again and keeps the reference.
     */
    public void initialize() {
        // 设置程序主要参数
        config = new UpdaterConfig();
        frame = new MainFrame(config);
        BrPdrJointer.getInstance(this, config);
        // 执行程序
        start();
    }

    /**
     * Every run begins on the language panel. The panel gets this controller and the jointer before
     * it is shown, so its handlers can call back into both.
     */
    public void start() {
        Language_Panel initPanel = new Language_Panel(config);
        initPanel.setController(this);
        jointer = BrPdrJointer.getInstance(this, config);
        initPanel.setJointer(jointer);
        toNextPanel(initPanel);
    }

    /**
     * Does nothing if no frame exists yet, so panel changes before initialize are dropped.
     */
    public void toNextPanel(BasePanel nextPanel) {
        if (frame != null) {
            frame.setPanel(nextPanel);
        }
    }


    /**
     * Deletes the check file if it is present, and closes the DLL only when the jointer reports it
     * active. It then exits the JVM with status 0, so no caller code after finish ever runs. If
     * start never ran, the jointer is fetched with a null controller just to close it.
     */
    public void finish() {
        File delf = new File(Constant.CHKFILE);
        if (delf.exists())
            delf.delete();
        // 关闭DLL
        if (jointer == null)
            jointer = BrPdrJointer.getInstance(null, config);
        if (jointer.BrPdrIsActive())
            jointer.DLLClose();
        System.exit(0);

    }

    /**
     * Stamps no onto logInfo and posts it at once, replacing whatever error log info was recorded
     * before.
     */
    public void loggingNo(int no, LogInfo logInfo) {
        setErrorLogInfo(no, logInfo);
        loggingNo();
    }

    /**
     * Posts the recorded log info as one form body. Pairs are joined by &, and the last pair has
     * no trailing &. For example, three fields give k1=v1&k2=v2&k3=v3. Country and color pairs are
     * left out when their value is null. Any other null value is written as the text "null" by
     * StringBuffer.append.
     */
    private void loggingNo() {

        HttpURLConnection con = null;
        try {
            // The connection is opened even when no log info is recorded. In that case nothing is
            // sent, and finally disconnects it.
            con = connector.getConnection(config.getSysFileUrl());
            LogInfo logInfo = getErrorLogInfo();
            if (logInfo != null) {
                con.setDoInput(true);
                con.setDoOutput(true);

                StringBuffer buffer = new StringBuffer();

                String kind = null;
                // The system kind sent depends only on config.isFirm.
                if (config.isFirm()) {
                    kind = Constant.KIND_FIRM;
                } else {
                    kind = Constant.KIND_IFAX;
                }

                buffer.append(Constant.SYSKIND).append(FrameController.EQUAL).append(kind).append(FrameController.AND);
                buffer.append(Constant.SELIALNO).append(FrameController.EQUAL).append(logInfo.getSerialNo())
                        .append(FrameController.AND);
                buffer.append(Constant.MODEL).append(FrameController.EQUAL).append(logInfo.getModelName())
                        .append(FrameController.AND);
                if (logInfo.getCountryCode() != null) {
                    buffer.append(Constant.COUNTRY).append(FrameController.EQUAL).append(logInfo.getCountryCode())
                            .append(FrameController.AND);
                }
                buffer.append(Constant.FIRM_VER).append(FrameController.EQUAL).append(logInfo.getFirmVersion())
                        .append(FrameController.AND);
                buffer.append(Constant.IFAX_EXIST).append(FrameController.EQUAL).append(logInfo.getIFAXExist())
                        .append(FrameController.AND);
                buffer.append(Constant.IFAX_VER).append(FrameController.EQUAL).append(logInfo.getIfaxVersion())
                        .append(FrameController.AND);
                if (logInfo.getCISCode() != null) {
                    buffer.append(Constant.COLOR).append(FrameController.EQUAL).append(logInfo.getCISCode())
                            .append(FrameController.AND);
                }
                buffer.append(Constant.DRIVERCNT).append(FrameController.EQUAL).append(logInfo.getDriverCnt())
                        .append(FrameController.AND);
                buffer.append(Constant.DRIVERNAME).append(FrameController.EQUAL).append(logInfo.getDriverName())
                        .append(FrameController.AND);
                buffer.append(Constant.LOGNO).append(FrameController.EQUAL).append(logInfo.getLogNo())
                        .append(FrameController.AND);
                buffer.append(Constant.NEEDRESPONSE).append(FrameController.EQUAL).append(Constant.NEED_NOT_RESPONSE)
                        .append(FrameController.AND);
                buffer.append(Constant.CLIANT_OS).append(FrameController.EQUAL).append(logInfo.getCliant_Os())
                        .append(FrameController.AND);
                buffer.append(Constant.INSPECT_MODE).append(FrameController.EQUAL).append(logInfo.getInspect_Mode());
                //发送情报
                byte[] buf = buffer.toString().getBytes();
                OutputStream os = con.getOutputStream();
                DataOutputStream dos = new DataOutputStream(os);
                dos.write(buf, 0, buf.length);
                dos.flush();
                dos.close();
                con.connect();
                String line;
                // Reading the input stream is what makes the request complete. The response lines
                // are discarded.
                BufferedReader in = new BufferedReader(new InputStreamReader(con.getInputStream()));
                while ((line = in.readLine()) != null) {
                    // the response is read and discarded
                }
                in.close();
                con.disconnect();
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (con != null) {
                con.disconnect();
            }
        }
    }

    public void setConnector(NetConnector con) {
        connector = con;
    }

    /**
     * Shows the M10 prompt with no log info and the no-logging number, so neither answer posts
     * anything. Because the text equals M10, the buttons are Yes, which exits, and No, which
     * returns to the panel.
     */
    public void setCancel() {
        setError(config.getResErrmsgM10(), WARNING_TRI, ProgressManagement.NEED_NOT_TO_LOGGING, null);
    }

    /**
     * msg chooses the buttons, kind chooses the icon and the branch, and logNo with logInfo are
     * recorded for the later choice to log. The dialogs are modal, so this call blocks until the
     * dialog is hidden or the program exits.
     */
    public void setError(String msg, int kind, int logNo, LogInfo logInfo) {
        final JButton[] options;
        // A null message is shown as empty text.
        if (msg == null) {
            msg = "";
        }

        // Recorded before the dialog opens, because its listeners decide whether to log by reading
        // this record.
        setErrorLogInfo(logNo, logInfo);

        if (kind != ERROR) {
            Icon icon = null;
            if (kind == WARNING_TRI) {
                icon = new ImageIcon(config.getSysWaricon());
            } else {
                icon = new ImageIcon(config.getSysErricon());
            }
            options = new JButton[2];
            boolean isM10 = false;

            // The buttons depend on exact text equality with M10, not on kind. Any other warning
            // text gets continue and cancel.
            if (config.getResErrmsgM10().equals(msg)) {
                options[0] = new JButton(config.getSysErrYes());
                options[0].setFont(new Font(config.getSysFont(), Font.PLAIN, 12));
                options[1] = new JButton(config.getSysErrNo());
                options[1].setFont(new Font(config.getSysFont(), Font.PLAIN, 12));
                isM10 = true;
            } else {
                options[0] = new JButton(config.getSysErrcontinue());
                options[0].setFont(new Font(config.getSysFont(), Font.PLAIN, 12));
                options[1] = new JButton(config.getSysErrcannsel());
                options[1].setFont(new Font(config.getSysFont(), Font.PLAIN, 12));
            }

            JTextArea message = new JTextArea(msg);
            message.setFont(new Font(config.getSysFont(), Font.PLAIN, 12));
            message.setOpaque(false);
            message.setEditable(false);
            message.setEnabled(true);

            JOptionPane jop = new JOptionPane();
            jop.setMessageType(JOptionPane.UNDEFINED_CONDITION);
            jop.setOptions(options);
            jop.setIcon(icon);
            jop.setMessage(message);
            final JDialog dialog = jop.createDialog(frame, config.getSysErrtitle());

            // Closing a warning dialog by its window frame always ends the program, posting the
            // log first when one is due.
            dialog.addWindowListener(new java.awt.event.WindowListener() {

                public void windowClosing(WindowEvent e) {
                    if (needLoggingNo()) {
                        loggingNo();
                    }
                    finish();
                }

                public void windowActivated(WindowEvent e) {
                }

                public void windowClosed(WindowEvent e) {
                }

                public void windowDeactivated(WindowEvent e) {
                }

                public void windowDeiconified(WindowEvent e) {
                }

                public void windowIconified(WindowEvent e) {
                }

                public void windowOpened(WindowEvent e) {
                }
            });

            // For the M10 prompt, Yes exits without logging and No only hides the dialog, so the
            // caller resumes after setVisible.
            if (isM10) {
                options[0].addActionListener(new ActionListener() {

                    public void actionPerformed(ActionEvent e) {
                        finish();
                    }
                });
                options[1].addActionListener(new ActionListener() {

                    public void actionPerformed(ActionEvent e) {
                        dialog.setVisible(false);
                    }
                });
            } else {
                // For other warnings, continue hides the dialog, and cancel posts the log if one
                // is due and then exits.
                options[0].addActionListener(new ActionListener() {

                    public void actionPerformed(ActionEvent e) {
                        dialog.setVisible(false);
                    }
                });
                options[1].addActionListener(new ActionListener() {

                    public void actionPerformed(ActionEvent e) {
                        if (needLoggingNo()) {
                            loggingNo();
                        }
                        finish();
                    }
                });
            }
            // JOptionPane.createDialog returns a modal dialog, so this blocks here until a
            // listener hides it.
            dialog.setVisible(true);
        } else {
            options = new JButton[1];
            options[0] = new JButton(config.getSysErrok());
            options[0].setFont(new Font(config.getSysFont(), Font.PLAIN, 12));
            String txtmessage;
            // The E08 message holding the URL marker is split at the marker. For example, "Error.
            // " followed by the marker and a link gives txtmessage "Error. ", and urlmsg gets the
            // marker through the end. needErrorFinish is then checked right away with E08 stored,
            // so the program logs and exits unless E08 equals E09 or E10.
            if (msg.equals(config.getResErrmsgE08()) && msg.indexOf(Constant.URL_CHK) != -1) {
                int urlstart = msg.indexOf(Constant.URL_CHK);
                txtmessage = msg.substring(0, urlstart);
                String urlmsg = msg.substring(urlstart);
                setErrorDialogMessage(msg);
                ErrDialog eD = new ErrDialog(frame, this, config, txtmessage, urlmsg);
                if (needErrorFinish()) {
                    if (needLoggingNo()) {
                        loggingNo();
                    }
                    finish();
                } else {
                    eD.setVisible(false);
                }
                return;
            }

            JTextArea message = new JTextArea(msg);
            message.setFont(new Font(config.getSysFont(), Font.PLAIN, 12));
            message.setOpaque(false);
            message.setEditable(false);
            message.setEnabled(true);

            // Stored so the listeners below can ask needErrorFinish about this exact message.
            setErrorDialogMessage(msg);

            JOptionPane jop = new JOptionPane();
            jop.setMessageType(JOptionPane.UNDEFINED_CONDITION);
            jop.setOptions(options);
            jop.setIcon(new ImageIcon(config.getSysErricon()));
            jop.setMessage(message);
            final JDialog dialog = jop.createDialog(frame, config.getSysErrtitle());
            // Closing the window follows the same rule as OK.
            dialog.addWindowListener(new java.awt.event.WindowListener() {

                public void windowClosing(WindowEvent e) {
                    if (needErrorFinish()) {
                        if (needLoggingNo()) {
                            loggingNo();
                        }
                        finish();
                    } else {
                        dialog.setVisible(false);
                    }
                }

                public void windowActivated(WindowEvent e) {
                }

                public void windowClosed(WindowEvent e) {
                }

                public void windowDeactivated(WindowEvent e) {
                }

                public void windowDeiconified(WindowEvent e) {
                }

                public void windowIconified(WindowEvent e) {
                }

                public void windowOpened(WindowEvent e) {
                }
            });
            // With message E09 or E10 stored, OK only hides the dialog. Any other message posts
            // the log if due and exits.
            options[0].addActionListener(new ActionListener() {

                public void actionPerformed(ActionEvent e) {
                    if (needErrorFinish()) {
                        if (needLoggingNo()) {
                            loggingNo();
                        }
                        finish();
                    } else {
                        dialog.setVisible(false);
                    }
                }
            });
            dialog.setVisible(true);
        }
    }


    private void setErrorDialogMessage(String Message) {
        errorDialogMessage = Message;
    }


    private String getErrorDialogMessage() {
        return errorDialogMessage;
    }


    /**
     * This changes the caller's LogInfo object in place. A null logInfo is still recorded, which
     * clears any earlier one.
     */
    private void setErrorLogInfo(int no, LogInfo logInfo) {
        if (logInfo != null)
            logInfo.setLogNo(no);
        errorLogInfo = logInfo;
    }

    private LogInfo getErrorLogInfo() {
        return errorLogInfo;
    }

    /**
     * False only when the stored message equals E09 or E10. A null stored message makes both
     * equals calls false, so the result is true, which means exit.
     */
    private boolean needErrorFinish() {
        if (!config.getResErrmsgE09().equals(getErrorDialogMessage())) {
            if (!config.getResErrmsgE10().equals(getErrorDialogMessage())) {
                return true;
            }
        }
        return false;
    }

    /**
     * True only when log info is recorded and its number is not NEED_NOT_TO_LOGGING. With no log
     * info it is false and nothing is posted.
     */
    private boolean needLoggingNo() {
        if (getErrorLogInfo() != null) {
            if (getErrorLogInfo().getLogNo() != ProgressManagement.NEED_NOT_TO_LOGGING) {
                return true;
            }
        }
        return false;
    }

    /**
     * Shows a modal password prompt. A correct entry sets MainFrame.inspectionMode, repaints and
     * retitles the frame, and closes the prompt. Cancel, or closing the prompt, quits the program.
     */
    public void SetAuthenticationConMode(final String PassWord) {

        // Modal: the setVisible(true) at the end blocks the caller until a correct password hides
        // the dialog, or until Cancel or closing exits.
        final JDialog di = new JDialog(frame, config.getSysTitle(), true);

        final JPasswordField pass = new JPasswordField("", 15);
        final JButton BtnOK = new JButton(config.getSysErrok());
        BtnOK.setFont(new Font(config.getSysFont(), Font.PLAIN, 12));
        final JButton BtnCANCEL = new JButton(config.getResCancelbtn());
        BtnCANCEL.setFont(new Font(config.getSysFont(), Font.PLAIN, 12));
        JLabel passLabel = new JLabel(config.getRes_A_PassLabel());
        passLabel.setFont(new Font(config.getSysFont(), Font.PLAIN, 12));

        KeyListener keyListener = new KeyAdapter() {
            public void keyPressed(KeyEvent e) {
                // Enter works only when a button has focus. It is also
                // registered on the password field, but there it matches neither source and does
                // nothing.
                if (e.getSource() == BtnCANCEL && e.getKeyCode() == KeyEvent.VK_ENTER) {
                    di.setVisible(false);
                    finish();

                }
                if (e.getSource() == BtnOK && e.getKeyCode() == KeyEvent.VK_ENTER) {
                    char[] input = pass.getPassword();
                    // A wrong entry opens a WARNING_TRI dialog with E15 and no logging. Unless E15
                    // equals M10, its continue button returns here and the field is cleared for
                    // another try, while its cancel button exits.
                    if (isPasswordCorrect(input, PassWord)) {
                        // This is a static flag, so the change is seen by every MainFrame user,
                        // not just this frame.
                        MainFrame.inspectionMode = true;
                        frame.base_pnl.repaint();
                        frame.setTitle(config.getRes_Title());
                        di.setVisible(false);

                    } else {
                        setError(config.getRes_ErrmsgE15(), WARNING_TRI, ProgressManagement.NEED_NOT_TO_LOGGING, null);
                        pass.setText(null);
                    }
                }
            }
        };

        BtnOK.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                char[] input = pass.getPassword();
                if (isPasswordCorrect(input, PassWord)) {
                    MainFrame.inspectionMode = true;
                    frame.base_pnl.repaint();
                    frame.setTitle(config.getRes_Title());
                    di.setVisible(false);
                } else {
                    setError(config.getRes_ErrmsgE15(), WARNING_TRI, ProgressManagement.NEED_NOT_TO_LOGGING, null);
                    pass.setText(null);
                }
            }
        });
        BtnCANCEL.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                di.setVisible(false);
                finish();
            }
        });

        // Label and field take the next free columns of the first row, with 5 pixels above and
        // below and 10 to the right. gridy 5 with REMAINDER puts the button panel on a later row
        // across the full width.
        GridBagLayout gridbag = new GridBagLayout();
        GridBagConstraints gc = new GridBagConstraints();
        gc.insets.top = 5;
        gc.insets.bottom = 5;
        gc.insets.left = 0;
        gc.insets.right = 10;

        JPanel pane = new JPanel(gridbag);

        pane.setBorder(BorderFactory.createEmptyBorder(20, 5, 10, 20));

        gc.anchor = GridBagConstraints.CENTER;

        gridbag.setConstraints(passLabel, gc);
        pane.add(passLabel);


        gridbag.setConstraints(pass, gc);
        pass.addKeyListener(keyListener);
        pane.add(pass);
        gc.gridy = 5;
        gc.gridwidth = GridBagConstraints.REMAINDER;

        gc.anchor = GridBagConstraints.CENTER;
        JPanel panel = new JPanel();
        BtnOK.addKeyListener(keyListener);
        panel.add(BtnOK);
        BtnCANCEL.addKeyListener(keyListener);
        panel.add(BtnCANCEL);
        gridbag.setConstraints(panel, gc);
        pane.add(panel);

        di.getContentPane().add(pane);
        di.pack();
        // The listener is added before the dialog shows, so closing the prompt quits.
        di.addWindowListener(
                new WindowAdapter() {
                    public void windowClosing(WindowEvent e) {
                        finish();
                    }
                });
        di.setVisible(true);
    }


    /**
     * PassWord must not be null, since toCharArray would throw. Lengths are compared first, then
     * every character without stopping early. For example, "abc" against input "abd" has equal
     * lengths of 3 and a mismatch at index 2, so the result is false.
     */
    static boolean isPasswordCorrect(char[] input, String PassWord) {
        boolean isCorrect = true;
        char[] chrPass = PassWord.toCharArray();
        if (input.length != chrPass.length) {
            isCorrect = false;
        } else {
            for (int i = 0; i < input.length; i++) {
                if (input[i] != chrPass[i]) {
                    isCorrect = false;
                }
            }
        }

        // Zeroes the temporary copy made from PassWord once the comparison is done.
        for (int i = 0; i < chrPass.length; i++) {
            chrPass[i] = 0;

        }
        return isCorrect;
    }

}
