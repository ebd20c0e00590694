/*
 * Shows a fixed-position form for a user name and a password. Continue checks each length, stores
 * both values in the AuthenticationInfo accessor's object and moves to the panel given through
 * setNextPanel. Cancel hands over to the controller's cancel prompt. The config and controller it
 * uses come from BasePanel.
 */
package jp.co.obvovan.solutions;

import java.awt.Font;
import java.awt.event.ActionEvent;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPasswordField;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class H_Panel extends BasePanel {
    /**
     * Built in a static initializer, so config must be usable, and by the language static, by the
     * time this class is loaded.
     */
    private static final Font font = new Font(config.getSysFont(), Font.PLAIN, 12);
    private JTextField userNameField;
    private JPasswordField passwordField;
    private BasePanel nextPanel;

    /**
     * Builds every component up front. The two field references are set as a side effect of their
     * getters, so they are ready before any button can fire.
     */
    public H_Panel() {
        panelInit();
    }

    public void start() {
    }

    private void panelInit() {
        // With a null layout every setBounds is in absolute pixels. For example, OK spans x 357 to
        // 507 and Cancel starts at 525, leaving an 18-pixel gap.
        setLayout(null);
        add(getTopMessageLabel());
        add(getUserNameLabel());
        add(getUserNameField());
        add(getPasswordLabel());
        add(getPasswordField());
        add(getBottomMessageTextArea());
        add(getOKButton());
        add(getCancelButton());
    }

    private JButton getCancelButton() {
        JButton button = new JButton(config.getResCancelbtn());
        button.setBounds(525, 358, 150, 25);
        button.setFont(font);
        button.setActionCommand(Constant.ACT_CANCEL);
        button.addActionListener(this);
        return button;
    }

    private JLabel getTopMessageLabel() {
        JLabel messageLabel = new JLabel();
        messageLabel.setBounds(120, 20, Constant.PANEL_WIDTH, 20);
        messageLabel.setFont(font);
        messageLabel.setText(config.getResHTopMsg());
        return messageLabel;
    }

    private JTextArea getBottomMessageTextArea() {
        JTextArea textArea = new JTextArea();
        textArea.setBounds(120, 280, 646, 60);
        textArea.setFont(font);
        textArea.setText(config.getResHBottomMsg());
        textArea.setEditable(false);
        textArea.setOpaque(false);
        return textArea;
    }

    private JButton getOKButton() {
        JButton button = new JButton(config.getResContbtn());
        button.setBounds(357, 358, 150, 25);
        button.setFont(font);
        button.setActionCommand(Constant.ACT_CONTINUE);
        button.addActionListener(this);
        return button;
    }

    private JPasswordField getPasswordField() {
        JPasswordField passwordField = new JPasswordField();
        passwordField.setBounds(225, 140, 270, 20);
        // Kept so that validateFields and actionPerformed can read the entry later.
        this.passwordField = passwordField;
        return passwordField;
    }

    private JLabel getPasswordLabel() {
        JLabel label = new JLabel();
        label.setBounds(120, 140, 105, 20);
        label.setFont(font);
        label.setText(config.getResHPassword());
        return label;
    }

    private JTextField getUserNameField() {
        JTextField textField = new JTextField();
        textField.setBounds(225, 105, 270, 20);
        userNameField = textField;
        return textField;
    }

    private JLabel getUserNameLabel() {
        JLabel label = new JLabel();
        label.setBounds(120, 105, 105, 20);
        label.setFont(font);
        label.setText(config.getResHUserName());
        return label;
    }

    /**
     * Each value may be at most 80 characters. Exactly 80 passes, 81 fails, and empty values pass.
     */
    private boolean validateFields() {
        String userName = userNameField.getText();
        String password = new String(passwordField.getPassword());
        if (userName.length() > 80 || password.length() > 80) {
            return false;
        } else {
            return true;
        }
    }

    public void actionPerformed(ActionEvent e) {
        String actionCommand = e.getActionCommand();
        if (actionCommand.equals(Constant.ACT_CONTINUE)) {
            if (validateFields()) {
                // Values are copied in only after validation passes. The password goes in as the
                // char array from getPassword, never as a String.
                AuthenticationInfo info = AuthenticationInfo.getAuthenticationInfo();
                String userName = userNameField.getText();
                info.setUserName(userName);
                char[] password = passwordField.getPassword();
                info.setPassword(password);
                // nextPanel must be set beforehand. Otherwise null is handed to the controller.
                controller.toNextPanel(nextPanel);
            } else {
                // Shows E10 as an ERROR dialog. Since needErrorFinish is false for E10, OK only
                // hides it and the user stays on this panel.
                controller.setError(config.getResErrmsgE10(), FrameController.ERROR, ProgressManagement.NEED_NOT_TO_LOGGING, null);
            }
        } else if (actionCommand.equals(Constant.ACT_CANCEL)) {
            controller.setCancel();

        }
    }

    public void setNextPanel(BasePanel panel) {
        this.nextPanel = panel;
    }
}
