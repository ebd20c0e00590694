package jp.co.obvovan.solutions;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.util.Locale;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JRadioButton;

/**
 * It is a panel for choosing languages.
 */
public class Language_Panel extends BasePanel {

    /**
     * Flags, buttons and the langs codes are kept by index, and all three arrays have 7 entries.
     */
    private static final long serialVersionUID = 1L;

    /**
     * message of top.
     */
    private JLabel pMsg_lbl = null;

    /**
     * ButtonGroup only one choice was done.
     */
    private ButtonGroup rdoBtnG = null;

    /**
     * Radio button to choose languages.
     */
    private JRadioButton[] langBtns = new JRadioButton[7];

    /**
     * A list of languages.
     */
    private String[] langs = new String[] {"en", "de", "it", "fr", "es", "nl", "ja"};

    /**
     * Animation of the flag.
     */
    private AnimationLabel[] LangImage = new AnimationLabel[7];

    /**
     * Forward button
     */
    private JButton continueBtn = null;

    /**
     * Cancel button
     */
    private JButton cancelBtn = null;

    /**
     * Constructor in the case of specifying configuration.
     * @param config configuration
     */
    public Language_Panel(UpdaterConfig config) {
        super.setConfig(config);
        this.initialize();
    }

    /**
     * Initialize.
     */
    private void initialize() {
        this.setLayout(null);
        this.add(getPMsg_lbl(), null);
        this.setPanel();
        this.add(getContinueBtn(), null);
        this.add(getCancelBtn(), null);
    }

    /**
     * Start the animation.
     */
    public void start() {
        // The count 7 is fixed here and must match the arrays above.
        for (int i = 0; i < 7; i++) {
            LangImage[i].start();
        }
    }

    public void actionPerformed(ActionEvent ae) {
        String btnKind = null;
        try {
            //Which button is pressed? Obtain(Checkbox, self-renewal, end).
            btnKind = ae.getActionCommand();
            // The resource file of the first selected language is opened, then the panel moves to
            // Proxy_Panel. It moves on even when no button is selected.
            if (btnKind.equals(Constant.ACT_CONTINUE)) {
                //Which flag was chosen?
                int len = this.langBtns.length;
                for (int i = 0; i < len; i++) {
                    if (this.langBtns[i].isSelected() == true) {
                        //Acquire an UpdRes file name ex. BrUpdResja.xml
                        String fileName = "resources/BrUpdRes.xml";
                        // Drops ".xml" and appends the language code, for example
                        // "resources/BrUpdRes.xml" becomes "resources/BrUpdResja.xml".
                        int index = fileName.length() - 4;
                        fileName = fileName.substring(0, index);
                        fileName = new StringBuffer(fileName).append(langs[i]).append(".xml").toString();
                        config.open(fileName);
                        break;
                    }
                }

                // When it is this tool, it develops it to a proxy configuration modal.
                controller.toNextPanel(new Proxy_Panel(config));
            }
            else if(btnKind.equals(Constant.ACT_CANCEL)) {
                controller.setCancel();
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * message of top
     * @return JLabel
     */
    private JLabel getPMsg_lbl() {
        if (pMsg_lbl == null) {
            pMsg_lbl = new JLabel();
            pMsg_lbl.setBounds(10, 20, Constant.PANEL_WIDTH, 20);
            pMsg_lbl.setText(config.getRes_L_Select());
            pMsg_lbl.setFont(new Font(config.getSysFont(),Font.PLAIN,12));
        }
        return pMsg_lbl;
    }

    /**
     * Put a label, RadioButton, and flag (animation) in.
     */
    private void setPanel() {
        // The guard makes the buttons get built only once.
        if (rdoBtnG == null) {
            rdoBtnG = new ButtonGroup();

            //Acquire the OS default language.
            String osLang = Locale.getDefault().getLanguage();
            boolean useDefaultLang = true;

            // Rows start at y=60 and step 25, so the 7 rows sit at 60, 85, ..., 210.
            int posH = 60;

            //Create a button and add it on these.
            int len = this.langBtns.length;
            for (int i = 0; i < len; i++) {
                langBtns[i] = new JRadioButton("");
                langBtns[i].setBounds(20, posH, 200, 20);
                // "Direct" matches neither branch of actionPerformed, so picking a language does
                // nothing until Continue is pressed.
                langBtns[i].setActionCommand("Direct");

                //Choose languages same as the default language.
                if (osLang.equals(langs[i])) {
                    langBtns[i].setSelected(true);
                    useDefaultLang = false;
                }

                //The background of Radio Button is changed to white.
                langBtns[i].setBackground(Color.WHITE);
                langBtns[i].setOpaque(false);

                //Event where the mouse is pressed.
                langBtns[i].addActionListener(this);

                rdoBtnG.add(langBtns[i]);
                add(langBtns[i], null);
                LangImage[i] = this.getLangAnimation(i);
                LangImage[i].setOpaque(true);
                LangImage[i].setBounds(40, posH, 200, 20);
                this.add(LangImage[i], null);
                posH += 25;
            }

            if (useDefaultLang) {
                //When the OS default language is not chosen, English is chosen.
                langBtns[0].setSelected(true);
            }
        }
    }

    /**
     * Acquire an imageAnimation object.
     * @param index index of countryList
     * @return flag animation of the language
     */
    private AnimationLabel getLangAnimation(int index) {
        int time = 0;
        // An empty or missing time gives 0. A value that is not numeric throws
        // NumberFormatException out of the constructor.
        if (config.getResImgTime() != null && !config.getResImgTime().equals("")) {
            time = Integer.parseInt(config.getResImgTime());
        }
        switch (index) {
        case 0:
            return new AnimationLabel(config.getSysSEn(), time);
        case 1:
            return new AnimationLabel(config.getSysSDe(), time);
        case 2:
            return new AnimationLabel(config.getSysSIt(), time);
        case 3:
            return new AnimationLabel(config.getSysSFr(), time);
        case 4:
            return new AnimationLabel(config.getSysSEs(), time);
        case 5:
            return new AnimationLabel(config.getSysSNl(), time);
        case 6:
            return new AnimationLabel(config.getSysSJa(), time);
        // Indexes outside 0..6 fall back to the English image.
        default:
            return new AnimationLabel(config.getSysSEn(), time);
        }
    }

    /**
     * Acquire a name of languages.
     * @param index number of languages.
     * @return language name
     */
    @SuppressWarnings("unused")
	private String getLangName(int index) {
        // Same index order as langs; out-of-range indexes give "".
        switch (index) {
        case 0:
            return config.getRes_L_En();
        case 1:
            return config.getRes_L_De();
        case 2:
            return config.getRes_L_It();
        case 3:
            return config.getRes_L_Fr();
        case 4:
            return config.getRes_L_Es();
        case 5:
            return config.getRes_L_Ni();
        case 6:
            return config.getRes_L_Ja();
        default:
            return "";
        }
    }

    /**
     * Acquire a Forward button.
     * @return Forward button
     */
    private JButton getContinueBtn() {
        // Built once on the first call; later calls return the same button.
        if (continueBtn == null) {
            continueBtn = new JButton();
            continueBtn.setBounds(357, 358, 150, 25);
            continueBtn.setText(config.getResContbtn());
            continueBtn.setFont(new Font(config.getSysFont(),Font.PLAIN,12));
            continueBtn.setActionCommand(Constant.ACT_CONTINUE);
            continueBtn.addActionListener(this);
        }
        return continueBtn;
    }

    /**
     * Acquire a Cancel button.
     * @return Cancel button
     */
    private JButton getCancelBtn() {
        if (cancelBtn == null) {
            cancelBtn = new JButton();
            cancelBtn.setBounds(525, 358, 150, 25);
            cancelBtn.setText(config.getResCancelbtn());
            cancelBtn.setFont(new Font(config.getSysFont(),Font.PLAIN,12));
            cancelBtn.setActionCommand(Constant.ACT_CANCEL);
            cancelBtn.addActionListener(this);
        }
        return cancelBtn;
    }
}
