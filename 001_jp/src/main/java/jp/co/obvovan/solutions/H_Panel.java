package jp.co.obvovan.solutions;

import java.awt.Font;
import java.awt.event.ActionEvent;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPasswordField;
import javax.swing.JTextArea;
import javax.swing.JTextField;

/**
 * This class shows the screen of a proxy authentic
 */
public class H_Panel extends BasePanel {

    /**
     * Font of the labels and buttons on this panel.
     */
    private static final Font font =
        new Font(config.getSysFont(), Font.PLAIN, 12);
    private JTextField userNameField;
    private JPasswordField passwordField;

    /**
     * The next screen
     */
    private BasePanel nextPanel;

    /**
     * Constructor.
     */
    public H_Panel() {
        this.panelInit();
    }

    @Override
    public void start() {
        //do nothing.
    }

    /**
     * Execute initial processing.
     */
    private void panelInit() {

        // Null layout: every component is placed by the absolute bounds set in its getter.
        this.setLayout(null);

        //Put in a label.
        this.add(getTopMessageLabel());
        //Put in a label (user name).
        this.add(getUserNameLabel());
        //Put in a textBox (user name).
        this.add(getUserNameField());
        //Put in a label (password).
        this.add(getPasswordLabel());
        //Put in a textBox (password).
        this.add(getPasswordField());
        //Put in an information textArea.
        this.add(getBottomMessageTextArea());
        //Put in Ok button.
        this.add(getOKButton(), null);
        //Put in cancel button.
        JButton CancelButton = this.getCancelButton();
        this.add(CancelButton);
    }

    /**
     * Put cancel in a button
     */
    private JButton getCancelButton() {
        JButton button = new JButton(config.getResCancelbtn());
        button.setBounds(525, 358, 150, 25);
        button.setFont(this.font);
        button.setActionCommand(Constant.ACT_CANCEL);
        button.addActionListener(this);
        return button;
    }

    /**
     * Put in a label.
     */
    private JLabel getTopMessageLabel() {
        JLabel messageLabel = new JLabel();
        messageLabel.setBounds(120, 20, Constant.PANEL_WIDTH, 20);
        messageLabel.setFont(this.font);
        messageLabel.setText(config.getResHTopMsg());

        return messageLabel;
    }

    /**
     * Put in a message text area in the lower part of this panel.
     * @return text area
     */
    private JTextArea getBottomMessageTextArea() {
        JTextArea textArea = new JTextArea();
        textArea.setBounds(120, 280, 646, 60);
        textArea.setFont(this.font);
        textArea.setText(config.getResHBottomMsg());
        textArea.setEditable(false);
        textArea.setOpaque(false);

        return textArea;
    }

    /**
     * Display OK button.
     * @return button
     */
    private JButton getOKButton() {
        JButton button = new JButton(config.getResContbtn());
        button.setBounds(357, 358, 150, 25);
        button.setFont(this.font);
        button.setActionCommand(Constant.ACT_CONTINUE);
        button.addActionListener(this);
        return button;
    }

    /**
     * Display password input field.
     */
    private JPasswordField getPasswordField() {
        JPasswordField passwordField = new JPasswordField();
        passwordField.setBounds(220, 140, 270, 20);
        // Kept in a field so validateFields and actionPerformed can read what was entered.
        this.passwordField = passwordField;
        return passwordField;
    }

    /**
     * Label of password input field.
     */
    private JLabel getPasswordLabel() {
        JLabel label = new JLabel();
        label.setBounds(120, 140, 105, 20);
        label.setFont(this.font);
        label.setText(config.getResHPassword());
        return label;
    }

    /**
     * Display user name input field.
     */
    private JTextField getUserNameField() {
        JTextField textField = new JTextField();
        textField.setBounds(220, 105, 270, 20);
        this.userNameField = textField;
        return textField;
    }

    /**
     * A label of the user name input field is displayed.
     */
    private JLabel getUserNameLabel() {
        JLabel label = new JLabel();
        label.setBounds(120, 105, 105, 20);
        label.setFont(this.font);
        label.setText(config.getResHUserName());
        return label;
    }

    /**
     * It checks against the constraint of User, Password input.
     * @return true: it passes constraint.
     */
    private boolean validateFields() {
        String userName = this.userNameField.getText();
        String password = new String(this.passwordField.getPassword());

        // Check it with a maximum of 80 characters.
        if (userName.length() > 80 || password.length() > 80) {
            return false;
        }

        return true;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        String actionCommand = e.getActionCommand();

        // When Ok is pushed, it acquire and preserve userName and Password.
        if (actionCommand.equals(Constant.ACT_CONTINUE)) {
            if (validateFields()) {
                AuthenticationInfo info =
                    AuthenticationInfo.getAuthenticationInfo();

                String userName = this.userNameField.getText();
                info.setUserName(userName);

                char[] password = this.passwordField.getPassword();
                info.setPassword(password);

                controller.toNextPanel(this.nextPanel);
            }
            else {
                // E10 is one of the messages for which needErrorFinish() is false, so OK closes
                // the dialog and leaves this screen open.
                controller.setError(
                        config.getResErrmsgE10(), FrameController.ERROR,
                        ProgressManagement.NEED_NOT_TO_LOGGING, null);
            }
        }
        else if (actionCommand.equals(Constant.ACT_CANCEL)) {
            controller.setCancel();
        }
    }

    public void setNextPanel(BasePanel panel) {
        this.nextPanel = panel;
    }
}
