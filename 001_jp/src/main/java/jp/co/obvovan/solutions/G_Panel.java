/*
 * Runs the firmware update for one printer and shows its progress. A G_PanelThread started by
 * start() loops over the configured update kinds. startmodelCon opens the printer through the
 * inherited jointer and reads its status with a request command built by PJLRelation.
 * startServerCon posts the printer's serial, model and firmware IDs to the configured server and
 * downloads the update file when the version check asks for it. startmodelWrite writes that file,
 * then polls the printer until its firmware version reads differently. The steps share retProc as
 * a state code and the class-level updateKindNumber as the kind index; at the end, the continue
 * and complete buttons lead to the next printer, to B_Panel or to the finish.
 */
package jp.co.obvovan.solutions;

import java.awt.event.ActionEvent;
import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;
import javax.swing.table.JTableHeader;
import javax.swing.text.html.HTMLDocument;
import javax.swing.text.html.HTMLFrameHyperlinkEvent;

import tool.PrinterList;

/**
 * Every component is placed with absolute bounds, and the panel itself is the action listener of
 * both buttons. The constructor runs initialize before pjl is assigned, so nothing reached from
 * initialize may use pjl on the first build.
 */
public class G_Panel extends BasePanel{

    private JTextArea gMsg_lbl = null;

    private JProgressBar progressBar = null;

    private JTable mdl_tbl = null;

    private JTextArea turnOff_txtArea = null; //  電源 OFF メッセージ

    private JTextArea switch_txtArea = null; //  モード切替メッセージ

    private JTextArea conMsg_txtArea = null; //  継続メッセージ

    private JButton continueBtn = null;

    private JButton compBtn = null;

    private JScrollPane tbl_scrollPane = null;

    private String kind = null;

    private byte [] reqcom = null;   //  依頼コマンド

    private String req2ser = null;   //  2 回目の依頼コマンドで取得したシリアル番号

    private String req2dltime = null;

    private PJLRelation pjl = null;

    /**
     * State code shared between the worker steps. Failures in opening or querying the printer set
     * 0, server failures set 1 and write-phase failures set 2. 9 means either a run that ended
     * with nothing to write or a fatal write error, and -1 comes from isRegistFirm for an
     * unregistered kind. G_PanelThread reads it to choose the next step.
     */
    private int retProc = 0;

    /**
     * True when the target's IP address is anything other than 127.0.0.1. Set in initJoinner and
     * handed to the jointer again in startmodelWrite before it reopens the printer.
     */
    private boolean netuse = false;

    /**
     * Taken from the UPDATEFILEPATH response header and used as the URL of the second connection
     * that downloads the update file.
     */
    private String resFilePath = null;

    private JLabel updateMsg_lbl = null;

    //  受信変数格納
    private int resAddTime = 0;

    /**
     * Upper bound on re-query attempts after writing. With a value of 3, the polling loop in
     * startmodelWrite sends at most four requests and gives up on the fifth pass.
     */
    private int resChkCount = 0;

    /**
     * Pause in milliseconds between those re-query attempts; none is taken before the first
     * attempt.
     */
    private int resChkCycle = 0;

    /**
     * Download time in milliseconds from the DL_TIME header, 0 when absent. It is spread over the
     * 50 progress steps from 41 to 90 that follow the write.
     */
    private int restDl_Time = 0;

    /**
     * Firmware ID named by the server's UPDATE_FIRM_ID header. When it is null or empty, the
     * configured update mode is matched instead to pick which entry of the printer's firmware list
     * supplies the old and new version.
     */
    private String resUpdateFirmId = "";

    //  '***************************************************************************************
    //  '*スプール制限関連
    //  '***************************************************************************************
    private static final int SPOOL_MAX_JOB_COUNT = 2;

    /**
     * Spool limits checked both before the first query and before writing. A nonzero SpoolStatus,
     * two or more queued jobs, or a job size of 1024 or more is reported as a spooler error: 1 job
     * of size 500 passes, while 2 jobs fail whatever their size.
     */
    private static final int SPOOL_MAX_JOB_SIZE = 1024;

    //  '***************************************************************************************
    //  ' *各種定数宣言
    //  '***************************************************************************************
    public static final String ipAdress = "127.0.0.1";    //  IP アドレス

    public static final int maxData = 5 * 1024000;      //  ファイル保存用変数最大値(特に設定無し)

    /**
     * Passed with retSize to every PjlBuf request as its wait limit and answer size limit.
     */
    public static final int timeOut = Constant.PJL_TIMEOUT;            //  TimeOut 時間（ミリ秒）

    public static final int writeTimeOut = Constant.PJL_WRITE_TIMEOUT;      // '  TimeOut 時間（ミリ秒）

    public static final int retSize = Constant.PJL_RET_SIZE;              // ' 受信データ最大数

    /**
     * Separators for the name=value pairs joined into the POST body in startServerCon.
     */
    public static final String AND = "&";

    public static final String EQUAL = "=";

    /**
     * The worker's run loop keeps going only while this field still refers to that thread, so
     * setting it to null ends the worker.
     */
    private G_PanelThread gPanelThread = null;

    //  待機中にスレッドを一時的に停止させる
    boolean gPanelThreadSuspend = false;

    /**
     * Each error path moves this animation to lastImage before controller.setError and back to
     * farstImage afterwards. When the worker finishes, it destroys the animation and sets this
     * field to null.
     */
    private AnimationLabel send_image = null;

    //  パーセンテージ
    private JLabel percentageLabel = null;

    private JEditorPane jEditorPane = null;

    //  設定モード
    private static String Inspect_Mode = null;

    /**
     * Building the panel starts no work. start() must be called afterwards to launch the animation
     * and the worker thread.
     */
    public G_Panel(){

        super();
        initialize();

        this.pjl = new PJLRelation();
    }

    // '変数に値を設定する。
    private void initialize() {
        //  アップデート対象プリンタを取り出す。
        updatemdl = (ModelInfo)updatemdlList.get(updatemdlNumber);

        //  ログ用変数初期化
        logInfo = new LogInfo();

        //  ドライバー数
        logInfo.setDriverCnt(updatemdlCnt);

        //  ドライバー名
        logInfo.setDriverName(updatemdl.getDriverName());

        //  ポート名
        logInfo.setPortName("");

        // LogInfo was just replaced by a new instance. When startmodelCon calls initialize again,
        // every value set on the previous one, such as serial number or firmware kind, is dropped
        // until the server step fills it in again.
        logInfo.setCliant_Os(BasePanel.config.getSysClient_OS());

        //  Shift キー押下状態を判定
        if(FrameController.bolShiftKeyDown) {

            // Inspect_Mode is static and private and is assigned only here. Once Shift was held
            // while any G_Panel was built, every later G_Panel in the same JVM also reports
            // inspect mode; otherwise the value stays null, and null is what reaches the log and
            // the server.
            Inspect_Mode = Constant.FLG_INSPECT_MODE; //設定モード
        }

        //  設定モードの設定

        logInfo.setInspect_Mode(Inspect_Mode);

        // Null layout: each component below supplies its own bounds.
        this.setLayout(null);

        // All getters except getUpdateMsg_lbl are lazy. A repeated initialize therefore adds the
        // same component objects again, while the update message label is replaced by a new one.
        this.add(getGMsg_lbl(), null);

        this.add(getProgressBar(), null);

        this.add(getTbl_scrollPane(), null);

        this.add(getUpdateMsg_lbl(), null);

        this.add(getTurnOff_txtArea(), null);

        this.add(getSwitch_txtArea(), null);

        this.add(getConMsg_txtArea(), null);

        this.add(getContinueBtn(), null);

        this.add(getCompBtn(), null);

        this.add(getPercentageLabel(), null);

        this.add(getJEditorPane(), null);

        this.add(getSend_image(), null);

        this.setFont(new java.awt.Font(BasePanel.config.getSysFont(), java.awt.Font.PLAIN, 12));

        // Clears the text set in getGMsg_lbl; the worker writes its own messages later.
        this.gMsg_lbl.setText("");
    }

    private JLabel getSend_image(){

        if(send_image == null){

            int time = 0;

            // A missing or empty image time leaves the delay at 0. A non-numeric value makes
            // parseInt throw NumberFormatException while the panel is being built.
            if(BasePanel.config.getResImgTime() != null && !BasePanel.config.getResImgTime().equals("")){

                time = Integer.parseInt(BasePanel.config.getResImgTime());
            }

            send_image = new AnimationLabel(BasePanel.config.getResImgSend(), time);
            send_image.setOpaque(true);
            send_image.setBounds(555, 25, 95, 57);
        }

        return send_image;
    }

    private JTextArea getGMsg_lbl(){

        if(gMsg_lbl == null){
            //  Button、テキストラベル等のコンポーネントのそれぞれのサイズに応じて表示させる
            int rows = 2;
            // setText is overridden so the area grows its row count to the number of lines from
            // CommonTool.splitReturn, but only when that exceeds 2, and it never lowers the rows.
            // Three lines set 3 rows, and a later one-line text keeps 3; null text counts as one
            // empty line.
            gMsg_lbl = new JTextArea(){

                public void setText(String t){

                    String[] s;
                    if(t != null){
                        s = CommonTool.splitReturn(t);
                    }else{
                        s = new String[] {""};
                    }

                    if(rows < s.length){
                        this.setRows(s.length);
                    }
                    super.setText(t);
                }
            };
            gMsg_lbl.setBounds(20, 105, 626, 40);
            gMsg_lbl.setRows(rows);
            gMsg_lbl.setText(BasePanel.config.getResG1Msg());
            gMsg_lbl.setComponentOrientation( java.awt.ComponentOrientation.LEFT_TO_RIGHT);
            gMsg_lbl.setFont(new java.awt.Font(BasePanel.config.getSysFont(), java.awt.Font.PLAIN, 12));
            gMsg_lbl.setOpaque(false);
            gMsg_lbl.setEditable(false);
        }

        return gMsg_lbl;
    }

    //  ======================================================================
    //  Title:        getUpdateMsg_lbl
    //  Description:  対象ドライバーのアップデートファイル情報を表示する
    //
    private JLabel getUpdateMsg_lbl() {

        // Unlike the other getters, this one always builds a new label and first removes the
        // previous one from the panel. The caller must add the returned label, and startServerCon
        // writes to whichever label is current.
        if(updateMsg_lbl != null){

            this.remove(updateMsg_lbl);
        }

        updateMsg_lbl = new JLabel();
        updateMsg_lbl.setBounds(20, 70, 626, 40);
        updateMsg_lbl.setFont(new java.awt.Font(BasePanel.config.getSysFont(),java.awt.Font.PLAIN,12));

        return updateMsg_lbl;
    }

    /**
     * ======================================================================
     *
     *         プログレスバーの表示<BR>
     *         ======================================================================
     * */
    private JProgressBar getProgressBar() {

        // The bar paints no text of its own; percentageLabel shows the value beside it.
        if(progressBar == null){

            progressBar = new JProgressBar();
            progressBar.setBounds(20, 150, 646, 25);
            progressBar.setValue(0);
            progressBar.setStringPainted(false);

        }

        return progressBar;
    }

    //  ======================================================================
    //  Title:        getPercentageLabel
    //  Description:  パーセンテージの表示
    //
    private JLabel getPercentageLabel() {

        if(percentageLabel == null){

            percentageLabel = new JLabel();
            percentageLabel.setBounds(313,175,35,17);
            percentageLabel.setText("");
            percentageLabel.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
            percentageLabel.setFont(new java.awt.Font("Dialog",java.awt.Font.PLAIN,12));
        }

        return percentageLabel;
    }

    //  ======================================================================
    //  Title:        getMdl_tbl
    //  Description:  対象プリンタの情報をテーブルで表示する
    //
    private JTable getMdl_tbl() {

        // One-row table of the target printer name and its port name. It is disabled, so cells can
        // be neither selected nor edited. It reads updatemdl, so it is first built inside
        // initialize after the model has been picked.
        if(mdl_tbl == null){

            String[] columnNames = {BasePanel.config.getResGModel(), BasePanel.config.getResGIp()};
            String[][] data = {{updatemdl.getPrinterName(), updatemdl.getPortName()}};
            mdl_tbl = new JTable(data, columnNames);
            mdl_tbl.setBounds(120, 20, 526, 40);
            mdl_tbl.setRowHeight(20);
            mdl_tbl.setShowGrid(false);
            mdl_tbl.setEnabled(false);
            mdl_tbl.getColumn(columnNames[0]).setPreferredWidth(273);
            mdl_tbl.getColumn(columnNames[1]).setPreferredWidth(75);
            //  項目行は切り替えて表示しない
            JTableHeader header = mdl_tbl.getTableHeader();
            header.setReorderingAllowed(false);
        }

        return mdl_tbl;
    }

    //  ======================================================================
    //  Title:        getTbl_scrollPane
    //  Description:  対象プリンタの情報テーブルをスクロールペインで表示する
    //
    private JScrollPane getTbl_scrollPane() {

        // The scroll pane only frames the one-row table; vertical scrolling is switched off
        // because the row always fits.
        if(tbl_scrollPane == null){

            tbl_scrollPane = new JScrollPane();
            tbl_scrollPane.setBounds(19, 24, 526, 39);
            tbl_scrollPane.setViewportView(getMdl_tbl());
            tbl_scrollPane.setVerticalScrollBarPolicy(javax.swing.ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);
            tbl_scrollPane.setAutoscrolls(false);

        }

        return tbl_scrollPane;
    }

    /**
    ======================================================================
        電源 OFF メッセージの表示
    ====================================================================== */
    private JTextArea getTurnOff_txtArea() {

        if(turnOff_txtArea == null){

            turnOff_txtArea = new JTextArea();
            turnOff_txtArea.setBounds(20, 220, 646, 40);
            turnOff_txtArea.setText(BasePanel.config.getResTurnoff());
            turnOff_txtArea.setFont(new java.awt.Font(BasePanel.config.getSysFont(),java.awt.Font.PLAIN,12));
            turnOff_txtArea.setVisible(true);
            turnOff_txtArea.setForeground(java.awt.Color.red);
            turnOff_txtArea.setEditable(false);
            turnOff_txtArea.setOpaque(false);
        }

        return turnOff_txtArea;
    }
    /**
    ======================================================================
        モード切替メッセージの表示<BR>
    ====================================================================== */
    private JTextArea getSwitch_txtArea() {

        if(switch_txtArea == null){

            switch_txtArea = new JTextArea();
            switch_txtArea.setBounds(20, 260, 646, 60);
            switch_txtArea.setText(BasePanel.config.getResSwitch());
            switch_txtArea.setFont(new java.awt.Font(BasePanel.config.getSysFont(),java.awt.Font.PLAIN,12));
            switch_txtArea.setVisible(true);
            switch_txtArea.setForeground(java.awt.Color.black);
            switch_txtArea.setEditable(false);
            switch_txtArea.setOpaque(false);
        }

        return switch_txtArea;
    }
    /**
    ######################################################################
    #  Title:        getConMsg_txtArea
    #  Description:  アップデート完了の成功メッセージを表示する
    ###################################################################### */
    private JTextArea getConMsg_txtArea() {

        // Hidden until setGUI(true); its text is replaced with the G9 message only when more
        // printers remain.
        if(conMsg_txtArea == null){

            conMsg_txtArea = new JTextArea();
            conMsg_txtArea.setBounds(20, 250, Constant.PANEL_WIDTH, 60);
            conMsg_txtArea.setText(BasePanel.config.getResConMsg());
            conMsg_txtArea.setEditable(false);
            conMsg_txtArea.setEnabled(true);
            conMsg_txtArea.setRows(2);
            conMsg_txtArea.setLineWrap(true);
            conMsg_txtArea.setForeground(java.awt.Color.black);
            conMsg_txtArea.setWrapStyleWord(false);
            conMsg_txtArea.setFont(new java.awt.Font(BasePanel.config.getSysFont(),java.awt.Font.PLAIN,12));
            conMsg_txtArea.setComponentOrientation(java.awt.ComponentOrientation.LEFT_TO_RIGHT);
            conMsg_txtArea.setOpaque(false);
            conMsg_txtArea.setVisible(false);
        }

        return conMsg_txtArea;
    }

    //  ======================================================================
    //  Title:        getJEditorPane
    //  Description:  リンク付きメッセージの表示
    //
    private JEditorPane getJEditorPane(){

        if(jEditorPane == null){

            jEditorPane = new JEditorPane();

            jEditorPane.setOpaque(false);
            jEditorPane.setBounds(20, 93, 526, 67);
            jEditorPane.setEditable(false);
            jEditorPane.setVisible(false);
            // Frame link events are passed to the HTMLDocument so they load inside the pane. Other
            // activated links open through BrowserLauncher, and an IOException there is only
            // printed.
            jEditorPane.addHyperlinkListener(new HyperlinkListener() {

                public void hyperlinkUpdate(HyperlinkEvent e) {

                    if(e.getEventType() == HyperlinkEvent.EventType.ACTIVATED){

                        JEditorPane pane = (JEditorPane) e.getSource();

                        if(e instanceof HTMLFrameHyperlinkEvent){

                            HTMLFrameHyperlinkEvent evt = (HTMLFrameHyperlinkEvent) e;
                            HTMLDocument doc = (HTMLDocument) pane.getDocument();
                            doc.processHTMLFrameHyperlinkEvent(evt);

                        }else{

                            try{

                                BrowserLauncher.openURL(e.getURL().toString());

                            }catch(IOException ioe){

                                ioe.printStackTrace();
                            }
                        }
                    }
                }
            });
        }

        return jEditorPane;
    }
    //  ======================================================================
    //  Title:        getContinueBtn
    //  Description:  Nextシートへの継続ボタン
    //
    private JButton getContinueBtn(){

        // Hidden until setGUI(true). Its action command routes the click to actionPerformed, which
        // is why the panel registers itself as the listener.
        if(continueBtn == null){

            continueBtn = new JButton();
            continueBtn.setBounds(357, 358, 150, 25);
            continueBtn.setText(BasePanel.config.getResContbtn());
            continueBtn.setFont(new java.awt.Font(BasePanel.config.getSysFont(), java.awt.Font.PLAIN, 12));
            continueBtn.setActionCommand(Constant.ACT_CONTINUE);
            continueBtn.addActionListener(this);
            continueBtn.setVisible(false);
        }

        return continueBtn;
    }
    //  ======================================================================
    //  Title:        getCompBtn
    //  Description:  最後のNextシートへの完了ボタン
    //
    private JButton getCompBtn(){

        // Same handling as the continue button, with the command that makes actionPerformed call
        // controller.finish.
        if(compBtn == null){

            compBtn = new JButton();
            compBtn.setBounds(525, 358, 150, 25);
            compBtn.setText(BasePanel.config.getResCompbtn());
            compBtn.setFont(new java.awt.Font(BasePanel.config.getSysFont(), java.awt.Font.PLAIN, 12));
            compBtn.setActionCommand(Constant.ACT_COMP);
            compBtn.addActionListener(this);
            compBtn.setVisible(false);
        }

        return compBtn;
    }

    //  ======================================================================
    //  Title:        start
    //  Description:  アニメーションと処理スレッドを開始する
    //
    public void start(){

        // Needs send_image, which initialize created. The animation is reset to its first image
        // before the worker thread starts, so all printer and server work runs off the calling
        // thread.
        send_image.setAnimateFlag(false);
        send_image.start();
        send_image.farstImage();
        gPanelThread = new G_PanelThread(this);
        gPanelThread.start();
    }
    //  ======================================================================
    //  Title:        initJoinner
    //  Description:  接続状態を確認する
    //  戻り値: 接続でき、スプールが空いている場合 true
    //  ======================================================================

    private boolean initJoinner() {

        // Returns true only when the printer opened and its spool is within limits. Every failure
        // is reported through controller.setError and sets retProc to 0, so the worker calls
        // startmodelCon again on its next pass.
        int openret = 9;

        // アップデータ対象プリンタの接続がUSBかネットワークを判別し、プロパティに登録
        if(updatemdl.getIpAddress().equalsIgnoreCase("127.0.0.1")){

            netuse = false;

        }else{

            netuse = true;
        }
        // The jointer must be told the connection type before Open is called on it.
        this.jointer.setNetUse(netuse);

        //  アップデータ対象プリンタの接続状態をテストする。
        openret = this.jointer.Open(updatemdl);

        //  openポートｴﾗｰ（戻り値 -4）
        if(openret == BaseJointer.BRPDR_RETC_NG_OPEN_PRINTER_NON_ACTIVE){

            this.send_image.lastImage();
            this.controller.setError(BasePanel.config.getResErrmsgM02(), FrameController.WARNING_CIR, ProgressManagement.G1_OPEN_NON_ACTIVE, logInfo);
            retProc = 0;
            this.send_image.farstImage();

        }else if(openret < 0){

            this.send_image.lastImage();
            this.controller.setError(BasePanel.config.getResErrmsgM01(), FrameController.WARNING_CIR, ProgressManagement.G1_OPEN_FAILURE, logInfo);
            retProc = 0;
            this.send_image.farstImage();

        }else{

            //  スプール確認
            int spool = this.jointer.SpoolStatus();
            // Spool state, job count and job size are read only after a successful Open.
            if(spool != 0 || this.jointer.getJobCount() >= G_Panel.SPOOL_MAX_JOB_COUNT || jointer.getJobSize() >= G_Panel.SPOOL_MAX_JOB_SIZE){

                this.send_image.lastImage();
                this.controller.setError(BasePanel.config.getResErrmsgM07(), FrameController.WARNING_TRI, ProgressManagement.G1_SPOOLER_FAILURE, logInfo);
                retProc = 0;
                this.send_image.farstImage();

            }else{

                return true;
            }
        }

        return false;
    }
    //  ======================================================================
    //  Title:        finalJoinner
    //  Description:  接続を解除する
    //  '======================================================================
    private void finalJoinner() {

        // Closes only when MachineIsActive() returns 0. A nonzero Close result is shown as an
        // error but leaves retProc unchanged.
        int closeret = -9;

        if(this.jointer.MachineIsActive() == 0){

            //  アップデータ対象プリンタとの接続を解除する。
            closeret = this.jointer.Close();

            if(closeret != 0){

                this.send_image.lastImage();
                this.controller.setError(BasePanel.config.getResErrmsgE06(), FrameController.ERROR, ProgressManagement.G1_CLOSE_FAILURE, logInfo);
                this.send_image.farstImage();
            }
        }
    }

    //  ======================================================================
    //  Title:        queryPRStatusMFC
    //  Description:  プリンタ(MFC)の状態を確認する
    //

    private boolean queryPRStatusMFC() {

        // Same flow as queryPRStatus, with the MFC request command and an extra busy check. A
        // timeout is shown as an error without touching retProc, and other negative results set
        // retProc to 0. The answer is accepted only if it is non-empty and contains the MFC
        // request command from its ninth character on.
        int p = 0;
        int reqret = -10;
        //  '変数初期化処理
        this.kind = this.logInfo.getFirmKind();

        //  情報取得、結果取得
        this.reqcom = this.pjl.setReqCommand_MFC();
        this.pjl.setFile(Constant.PJL_REQUESTOUTFILE, reqcom);

        this.writeLog("MFC REQUEST START");
        // Sends the request and waits for the answer. The writeLog calls around it record the
        // start and end times in the log file.
        reqret = this.jointer.PjlBuf(reqcom, G_Panel.retSize, G_Panel.timeOut, true);
        this.writeLog("MFC REQUEST FINISH");

        //  レスポンスコマンドがタイムアウトの場合
        if(reqret == BaseJointer.BRPDR_RETC_NG_TIME_OUT){

            this.send_image.lastImage();
            this.controller.setError(BasePanel.config.getResErrmsgE06(), FrameController.ERROR, ProgressManagement.G1_REQUEST_TIMEOUT, logInfo);
            this.send_image.farstImage();

            //  レスポンスコマンド失敗の場合
        }else if(reqret < 0){

            this.send_image.lastImage();
            this.controller.setError(BasePanel.config.getResErrmsgM02(), FrameController.WARNING_CIR, ProgressManagement.G1_REQUEST_ERROR, logInfo);
            retProc = 0;
            this.send_image.farstImage();

        }else{
            //  レスポンスコマンド情報を変数に取り込む
            byte [] answerData = this.jointer.getPjlAnswer();
            this.pjl.setFile("resources/reqretmfc.txt", answerData);

            this.pjl.setReqdata(answerData);

            // The null and length tests come first, so new String is never called on null.
            // substring(8) drops the first eight characters of the command, and an answer lacking
            // the rest is treated as no response.
            if(answerData == null || answerData.length == 0 || new String(answerData).indexOf(Constant.PJL_REQUESTCOM_MFC.substring(8)) == -1){

                this.send_image.lastImage();
                this.controller.setError(BasePanel.config.getResErrmsgE06(), FrameController.ERROR, ProgressManagement.G1_REQUEST_NO_RESPONSE, logInfo);
                this.send_image.farstImage();
            }else{

                this.pjl.setReqdata(this.jointer.getPjlAnswer());

                // A busy MFC is reported with the non-active message. retProc 0 then makes the
                // worker fetch from the server again before its next write attempt.
                if(this.pjl.getMFCPR_busy()){

                    this.send_image.lastImage();
                    this.controller.setError(BasePanel.config.getResErrmsgM02(), FrameController.WARNING_CIR, ProgressManagement.G1_OPEN_NON_ACTIVE, logInfo);
                    retProc = 0;
                    this.send_image.farstImage();

                }else{

                    return true;
                }
            }
        }

        return false;
    }
    //  ======================================================================
    //  Title:        queryPRStatus
    //  Description:  プリンタの状態を確認する
    //
    private boolean queryPRStatus() {

        // Sends the normal request command and saves it to the configured request file and the
        // answer to resources/reqret.txt. A valid answer is loaded into pjl, so getSerial,
        // getModel, getSpec and the firmware lists describe this printer. A timeout leaves retProc
        // unchanged; other negative results set it to 0.
        int p = 0;
        int reqret = -10;
        //  '変数初期化処理
        this.kind = this.logInfo.getFirmKind();

        //  情報取得、結果取得
        this.reqcom = this.pjl.setReqCommand();
        this.pjl.setFile(Constant.PJL_REQUESTOUTFILE, reqcom);

        this.writeLog("REQUEST START");
        reqret = this.jointer.PjlBuf(reqcom, G_Panel.retSize, G_Panel.timeOut, true);
        this.writeLog("REQUEST FINISH");

        //  レスポンスコマンドがタイムアウトの場合
        if(reqret == BaseJointer.BRPDR_RETC_NG_TIME_OUT){

            this.send_image.lastImage();
            this.controller.setError(BasePanel.config.getResErrmsgE06(), FrameController.ERROR, ProgressManagement.G1_REQUEST_TIMEOUT, logInfo);
            this.send_image.farstImage();

            //  レスポンスコマンド失敗の場合
        }else if(reqret < 0){

            this.send_image.lastImage();
            this.controller.setError(BasePanel.config.getResErrmsgM02(), FrameController.WARNING_CIR, ProgressManagement.G1_REQUEST_ERROR, logInfo);
            retProc = 0;
            this.send_image.farstImage();

        }else{
            //  レスポンスコマンド情報を変数に取り込む
            byte [] answerData = this.jointer.getPjlAnswer();
            this.pjl.setFile("resources/reqret.txt", answerData);

            this.pjl.setReqdata(answerData);

            if(answerData == null || answerData.length == 0 || new String(answerData).indexOf(Constant.PJL_REQUESTCOM.substring(8)) == -1){

                this.send_image.lastImage();
                this.controller.setError(BasePanel.config.getResErrmsgE06(), FrameController.ERROR, ProgressManagement.G1_REQUEST_NO_RESPONSE, logInfo);
                this.send_image.farstImage();
            }else{

                this.pjl.setReqdata(this.jointer.getPjlAnswer());
                return true;
            }
        }

        return false;
    }
    //  ======================================================================
    //  Title:        startmodelCon
    //  Description:  プリンタに接続し、状態を取得する
    //
    private boolean startmodelCon() {

        // The finally block always calls finalJoinner, so the printer is closed even after a
        // successful query, and startmodelWrite opens it again later. Any exception, including one
        // from initialize, is shown as a request error with retProc 0.
        try{

            boolean getStatusSuccess = false;

            //  アップデータ対象プリンタの接続状態をテストする。
            if(initJoinner()){

                //  プリンタ状態を取得する。
                getStatusSuccess = this.queryPRStatus();

                // From the second update kind on, initialize picks the model again and rebuilds
                // LogInfo and the update label before the server step fills them.
                if(getStatusSuccess && updateKindNumber > 0){

                    this.initialize();
                }

                return getStatusSuccess;
            }

        }catch(Exception e){

            //  想定外のエラーもリクエスト異常(M02)として表示する
            this.send_image.lastImage();
            this.controller.setError(BasePanel.config.getResErrmsgM02(), FrameController.WARNING_CIR, ProgressManagement.G1_REQUEST_ERROR, logInfo);
            retProc = 0;
            this.send_image.farstImage();
        }finally{

            finalJoinner();
        }

        return false;
    }
    //  ======================================================================
    //  Title:        startServerCon
    //  Description:  サーバへ問い合わせ、アップデートファイルを取得する
    //
    private byte[] startServerCon() {

        // Returns the downloaded update bytes, or null when there is nothing to write. Null with
        // kinds left means the current kind was skipped. After the last kind, retProc 9 marks that
        // no write is needed. On errors retProc is 1, and the worker returns to this step on a
        // later pass.
        BufferedInputStream in = null;

        HttpURLConnection con = null;

        byte[] retBuf = null;

        int p = 0;

        try{

            setProgressInfo(0);
            this.send_image.farstImage();
            gMsg_lbl.setText(BasePanel.config.getResG2Msg());
            // Kind and display name come from parallel config lists indexed by updateKindNumber,
            // so the name list must be at least as long as the kind list.
            updateKind = (String)BasePanel.config.getUpdateKindList().get(updateKindNumber);
            updateKindName = (String)BasePanel.config.getUpdateKindNameList().get(updateKindNumber);
            this.logInfo.setFirmKind(updateKind);

            //  Connectionを取得
            con = connector.getConnection(BasePanel.config.getSysFileUrl());

            if(con == null){

                this.send_image.lastImage();
                this.controller.setError(BasePanel.config.getResErrmsgM06(), FrameController.WARNING_CIR, ProgressManagement.G2_SERVER_CONNECTION_FAILURE, logInfo);
                retProc = 1;
                this.send_image.farstImage();

                return retBuf;
            }

            ArrayList firmList = new ArrayList();
            ArrayList firmVersionList = new ArrayList();

            // These values were parsed by queryPRStatus in the preceding startmodelCon call. They
            // are copied into LogInfo because the POST body and the serial check in
            // startmodelWrite read them from there.
            logInfo.setSerialNo(pjl.getSerial());
            logInfo.setModelName(pjl.getModel());
            logInfo.setSpec(pjl.getSpec());

            firmList = pjl.getFirmList();
            firmVersionList = pjl.getFirmVersionList();
            logInfo.setFirmKind(updateKind);
            //  設定モード
            logInfo.setInspect_Mode(Inspect_Mode);

            con.setDoInput(true);
            con.setDoOutput(true);

            //  サーバ側にアップデート条件を送信する
            StringBuffer postsb = new StringBuffer();
            // Builds the body as name=value pairs joined by & in a fixed order, ending with the
            // inspect mode without a trailing &. Values are appended as plain text, and a null
            // value appends the four characters null.
            postsb.append(Constant.SELIALNO).append(G_Panel.EQUAL).append(logInfo.getSerialNo()).append(G_Panel.AND);
            postsb.append(Constant.MODEL).append(G_Panel.EQUAL).append(logInfo.getModelName()).append(G_Panel.AND);
            postsb.append(Constant.FIRM_KIND).append(G_Panel.EQUAL).append(logInfo.getFirmKind()).append(G_Panel.AND);

            //  リストの数が変わっても動作するように修正
            for(int i = 0 ; i < firmList.size() ; i++){

                // Firmware IDs are numbered from 1, so the count follows the printer's list: with
                // firmList [A, B], this appends the FIRM_ID_PARAM prefix plus 1 with A, then the
                // prefix plus 2 with B.
                postsb.append(new StringBuffer(Constant.FIRM_ID_PARAM).append(String.valueOf(i + 1))).append(G_Panel.EQUAL).append((String)firmList.get(i)).append(G_Panel.AND);

            }

            // Versions use the same numbering, so version n belongs to firmware ID n.
            for(int i = 0 ; i < firmVersionList.size() ; i++){

                postsb.append(new StringBuffer(Constant.FIRM_VER_PARAM).append(String.valueOf(i + 1))).append(G_Panel.EQUAL).append((String)firmVersionList.get(i)).append(G_Panel.AND);

            }
            postsb.append(Constant.SPEC).append(G_Panel.EQUAL).append(logInfo.getSpec()).append(G_Panel.AND);
            postsb.append(Constant.DRIVERCNT).append(G_Panel.EQUAL).append(logInfo.getDriverCnt()).append(G_Panel.AND);
            postsb.append(Constant.DRIVERNAME).append(G_Panel.EQUAL).append(logInfo.getDriverName()).append(G_Panel.AND);
            postsb.append(Constant.LOGNO).append(G_Panel.EQUAL).append(ProgressManagement.FILE_DOWNLOAD_REQUIREMENT).append(G_Panel.AND);
            postsb.append(Constant.NEEDRESPONSE).append(G_Panel.EQUAL).append(Constant.NEED_RESPONSE).append(G_Panel.AND);
            postsb.append(Constant.CLIANT_OS).append(G_Panel.EQUAL).append(logInfo.getCliant_Os()).append(G_Panel.AND);
            postsb.append(Constant.INSPECT_MODE).append(G_Panel.EQUAL).append(logInfo.getInspect_Mode());

            // getBytes uses the platform default charset.
            byte [] buf = postsb.toString().getBytes();

            //  サーバ通信開始

            con.connect();

            // The body is written to the connection's output stream, and the stream is closed
            // before any response header is read below.
            OutputStream os = con.getOutputStream();

            DataOutputStream dos = new DataOutputStream(os);

            dos.write(buf, 0, buf.length);

            dos.flush();

            dos.close();

            // Shown before the pause so the message is visible before the server reply is read.
            this.updateMsg_lbl.setText(new StringBuffer(updateKindName + BasePanel.config.getResG9Msg()).toString());

            //  サーバ返却コマンド受信時間より前にメッセージを表示
            try{

                // An interrupted pause ends the step with retProc 1 and a null result, without an
                // error message.
                Thread.sleep(3000);

            }catch(Exception e){

                retProc = 1;
                this.send_image.farstImage();

                return retBuf;
            }

            // Sets every value from 1 to 20 in one go.
            setProgressInfo(1, 20);

            //レスポンスを取得し、プリンタ情報の受取りを行う。
            resUpdateFirmId = con.getHeaderField(Constant.UPDATE_FIRM_ID);

            // Without a firm ID header, the configured update mode is matched against the
            // printer's firmware IDs. The version at the same index of firmVersionList becomes the
            // current version in LogInfo; without a match, the version in LogInfo stays as it was.
            if(resUpdateFirmId == null || resUpdateFirmId.equals("")){ //  ファームIDが取得できない場合、Updatemodeを使う

                for(int i = 0 ; i < firmList.size() ; i++){

                    if(BasePanel.config.getSysUpdateMode().equals((String)firmList.get(i))){

                        logInfo.setFirmVersion((String)firmVersionList.get(i));
                        break;
                    }
                }

            }else{

                for(int i = 0 ; i < firmList.size() ; i++){

                    if(resUpdateFirmId.equals((String)firmList.get(i))){

                        logInfo.setFirmVersion((String)firmVersionList.get(i));
                        break;
                    }
                }
            }

            //  バージョンチェック結果が取得できなかった場合、エラーとする
            if(con.getHeaderField(Constant.VERCHECK) == null || con.getHeaderField(Constant.VERCHECK).trim().equals("")){

                // A missing or blank VERCHECK header is treated as no server response, with
                // retProc 1.
                this.send_image.lastImage();
                this.controller.setError(BasePanel.config.getResErrmsgM06(), FrameController.WARNING_CIR, ProgressManagement.G2_SERVER_NORESPONSE, logInfo);
                retProc = 1;
                this.send_image.farstImage();

                return retBuf;
            }else{
                //  バージョンチェック結果が0の場合、アップデートファイルをダウンロードする

                if(con.getHeaderField(Constant.VERCHECK).equals(Constant.VERCHECK_OLD)){

                    // Only an exact match with VERCHECK_OLD starts a download; any other value
                    // ends with a status message.
                    resFilePath = con.getHeaderField(Constant.UPDATEFILEPATH); //  アップデートファイルパス
                    resChkCount = BasePanel.config.getSysChkCount(); //  レスポンスをチェックする回数 初期設定
                    resChkCycle = BasePanel.config.getSysChkCycle();// 初期設定
                    // getHeaderFieldInt returns the default 0 when the header is missing or not a
                    // number.
                    restDl_Time = con.getHeaderFieldInt(Constant.DL_TIME, 0); //  アップデートファイルのダウンロードにかかる時間

                    //  'メッセージ出力
                    gMsg_lbl.setText(BasePanel.config.getResG5Msg());
                    HttpURLConnection dlCon = null;


                    // The second connection uses the file path from the response header as its URL
                    // and is opened for input and output like the first.
                    dlCon = connector.getConnection(resFilePath);
                    dlCon.setDoInput(true);
                    dlCon.setDoOutput(true);
                    dlCon.connect();

                    //  inputstream取得
                    in = new BufferedInputStream(dlCon.getInputStream());
                    int pos = 0;
                    int indata;
                    byte[] updatefile = new byte[1024];
                    ByteArrayOutputStream outbyte = new ByteArrayOutputStream();

                    // Reads into memory in chunks of up to 1024 bytes. pos counts reads that
                    // returned data, so it stays 0 only for an empty body; a 2,500-byte file needs
                    // at least three reads, for example 1024, 1024 and 452 bytes.
                    while((indata = in.read(updatefile)) != -1){

                        pos++;

                        outbyte.write(updatefile, 0, indata);

                    }

                    outbyte.close();
                    in.close();
                    dlCon.disconnect();

                    // An empty download is reported like a missing server response.
                    if(pos == 0){

                        this.send_image.lastImage();
                        this.controller.setError(BasePanel.config.getResErrmsgM06(), FrameController.WARNING_CIR, ProgressManagement.G2_SERVER_NORESPONSE, logInfo);
                        retProc = 1;
                        this.send_image.farstImage();

                        return retBuf;
                    }

                    //  アップデート用ファイルデータの変数格納
                    retBuf = outbyte.toByteArray();
                    // Keeps a copy of the downloaded bytes in resources/data.dat before returning
                    // them to the worker.
                    pjl.setFile("resources/data.dat", retBuf);

                    //  処理終了
                    setProgressInfo(21, 30);

                    this.controller.loggingNo(ProgressManagement.FILE_DOWNLOAD_SUCCESS, this.logInfo);

                    return retBuf;

                    //  アップデートが必要無い場合
                }else{

                    //  アップデートバージョン結果が2の場合、アップデート対象でない
                    if(con.getHeaderField(Constant.VERCHECK).trim().equals(Constant.VERCHECK_NOTFOUND)){

                        // NOTFOUND means this printer is not an update target for the kind. The
                        // kind is counted as done, the printer is added to compmdl, and null is
                        // returned while kinds remain, so the worker moves to the next kind.
                        setProgressInfo(100);
                        updateKindNumber++; //  ループカウントインクリメント
                        compmdl.add(updatemdl.getPrinterName() + ":" + updatemdl.getIpAddress());

                        this.gMsg_lbl.setText(BasePanel.config.getResG8Msg());
                        this.controller.loggingNo(ProgressManagement.NO_MODEL, logInfo);

                        if(updateKindNumber < BasePanel.config.getUpdateKindList().size()){

                            return null;
                        }

                    }else{

                        // Any other value is handled the same way, but with the latest-version
                        // message and log code.
                        setProgressInfo(100);
                        updateKindNumber++; //  ループカウントインクリメント
                        compmdl.add(updatemdl.getPrinterName() + ":" + updatemdl.getIpAddress());

                        gMsg_lbl.setText(BasePanel.config.getResG4Msg());
                        this.controller.loggingNo(ProgressManagement.ALREADY_LATEST, logInfo);

                        if(updateKindNumber < BasePanel.config.getUpdateKindList().size()){

                            return null;
                        }
                    }

                    // Reached only after the last kind. retProc 9 tells the worker there is
                    // nothing to write, so it ends its loop and shows the buttons.
                    retProc = 9;

                    return retBuf;
                }
            }
        }catch(ProtocolException e){

            // ProtocolException extends IOException, so it has to be caught first. It gets its own
            // log code, while other IO failures are logged as connection failures; both set
            // retProc 1.
            this.send_image.lastImage();
            this.controller.setError(BasePanel.config.getResErrmsgM06(), FrameController.WARNING_CIR, ProgressManagement.G2_SERVER_PROTOCOL_FAILURE, this.logInfo);
            retProc = 1;
            this.send_image.farstImage();

            return retBuf;

        }catch(IOException e){

            e.printStackTrace();

            this.send_image.lastImage();
            this.controller.setError(BasePanel.config.getResErrmsgM06(), FrameController.WARNING_CIR, ProgressManagement.G2_SERVER_CONNECTION_FAILURE, this.logInfo);
            retProc = 1;
            this.send_image.farstImage();

            return retBuf;
        }
    }
    //  ======================================================================
    //  Title:        startmodelWrite
    //  Description:  プリンタへアップデート用データの書込みを実行
    //
    private boolean startmodelWrite(byte [] updateData) {

        // Returns true only when the file was written and the firmware version read back differs
        // from the one recorded before the write. The method reopens the printer and checks that
        // its serial number is the one the server was asked about. It then writes the data, waits
        // out the download time and polls until the printer answers again.
        int p = 0; //  プログレスバー用進みカウント変数
        int open2ret = 9;

        String oldver = null;

        String lastver = null;

        // The kind is passed to DataBuf with the data and recorded in LogInfo for the error and
        // success logs.
        updateKind = (String)BasePanel.config.getUpdateKindList().get(updateKindNumber);

        updateKindName = (String)BasePanel.config.getUpdateKindNameList().get(updateKindNumber);

        this.logInfo.setFirmKind(updateKind);

        try{

            setProgressInfo(30);

            //  'メッセージ出力
            gMsg_lbl.setText(BasePanel.config.getResG6Msg());

            //  アップデータ対象プリンタの接続状態をテストする。
            this.jointer.setNetUse(netuse);

            // netuse is set again because startmodelCon's finally closed the earlier connection;
            // this Open starts a new one.
            open2ret = this.jointer.Open(updatemdl);

            //  openポートエラー（戻り値 -4）
            if(open2ret == BaseJointer.BRPDR_RETC_NG_OPEN_PRINTER_NON_ACTIVE){

                this.send_image.lastImage();
                this.controller.setError(BasePanel.config.getResErrmsgM02(), FrameController.WARNING_CIR, ProgressManagement.G6_model_NON_ACTIVE, logInfo);
                retProc = 2;
                this.send_image.farstImage();

                return false;

            }else if(open2ret < 0){

                this.send_image.lastImage();
                this.controller.setError(BasePanel.config.getResErrmsgM01(), FrameController.WARNING_CIR, ProgressManagement.G6_model_OPEN_FAILURE, logInfo);
                retProc = 2;
                this.send_image.farstImage();

                return false;

            }else{

                //  情報取得、結果取得
                this.reqcom = this.pjl.setReqCommand();
                this.pjl.setFile("resources/OutputB.dat", reqcom);

                this.writeLog("REQUEST START");
                int req2ret = this.jointer.PjlBuf(reqcom, G_Panel.retSize, G_Panel.timeOut, true);
                this.writeLog("REQUEST FINISH");

                // Here any non-zero result fails, not only a negative one.
                if(req2ret != 0){

                    this.send_image.lastImage();
                    this.controller.setError(BasePanel.config.getResErrmsgM02(), FrameController.WARNING_CIR, ProgressManagement.G6_model_REQUEST_FAILURE, logInfo);
                    retProc = 2;
                    this.send_image.farstImage();

                    return false;

                }else{

                    //  レスポンスコマンド情報を変数に取り込む
                    this.pjl.setReqdata(this.jointer.getPjlAnswer());

                    // The serial number in the new answer must equal the one sent to the server. A
                    // mismatch is an error that leaves retProc unchanged.
                    req2ser = this.pjl.getSerial();

                    //  シリアルナンバー一致していなかった場合、エラーメッセージをだす
                    if(!this.logInfo.getSerialNo().equals(this.req2ser)){

                        this.send_image.lastImage();
                        this.controller.setError(BasePanel.config.getResErrmsgE01(), FrameController.ERROR, ProgressManagement.G6_REQUEST_SERIALNO_DISAGREEMENT, logInfo);
                        this.send_image.farstImage();

                        return false;

                    }else{

                        //アップデートするファームのバージョンを保持しておき、アップデート後確認する
                        oldver = this.logInfo.getFirmVersion();

                        //  スプール確認
                        int spool = this.jointer.SpoolStatus();
                        // oldver, taken above, is the version startServerCon stored for the chosen
                        // firmware ID, kept for comparison after the write. The spool limits are
                        // checked again here, and a failure sets retProc 2.
                        if(spool != 0 || this.jointer.getJobCount() >= G_Panel.SPOOL_MAX_JOB_COUNT || jointer.getJobSize() >= G_Panel.SPOOL_MAX_JOB_SIZE){

                            this.send_image.lastImage();
                            this.controller.setError(BasePanel.config.getResErrmsgM07(), FrameController.WARNING_TRI, ProgressManagement.G6_SPOOL_FAILURE, logInfo);
                            retProc = 2;
                            this.send_image.farstImage();

                            return false;

                        }else{

                            //  書込みビジー時の再試行回数
                            int waitCount = 10;

                            // For an MFC, the connection is closed and reopened and the MFC
                            // status, including busy, is queried before writing. If reopening or
                            // the query fails, conti stays false and the method returns false,
                            // with retProc as those helpers left it.
                            boolean conti = false;
                            // MFC の場合は再接続して状態を確認する
                            if(this.pjl.getMFCPR()){

                                //  接続を解除する
                                finalJoinner();

                                if(initJoinner()){

                                    //  プリンタの状態を取得する。
                                    if(queryPRStatusMFC()){

                                        conti = true;

                                    }else{

                                        conti = false;
                                    }
                                }
                            }else{

                                conti = true;
                            }

                            if(conti){

                                //  バイナリファイルの書き込み開始
                                int err = 0; //  UPDATE 失敗  フラグ 0:成功 1:失敗

                                byte [] writecom = updateData;

                                this.writeLog("PROGRAMWRITE START");
                                int writeret = this.jointer.DataBuf(writecom, logInfo.getFirmKind());
                                this.writeLog("PROGRAMWRITE FINISH");

                                // While DataBuf answers with the sending code, waits 1 s and sends
                                // again, up to 10 retries. That gives at most 11 sends and about
                                // 10 s of waiting; any other result ends the loop at once.
                                for(int i = 0 ; i < waitCount; i++){

                                    if(writeret == BaseJointer.BRPDR_RETC_NG_SENDING){

                                        Thread.sleep(1000);

                                        this.writeLog("PROGRAMWRITE START");
                                        writeret = this.jointer.DataBuf(writecom, logInfo.getFirmKind());
                                        this.writeLog("PROGRAMWRITE FINISH");

                                    }else{

                                        break;
                                    }
                                }

                                //  書き込みに失敗した場合は更新失敗とする
                                if(writeret < 0){

                                    // A negative final result is a firmware update failure with
                                    // retProc 9, which ends the worker loop without another
                                    // attempt.
                                    this.send_image.lastImage();
                                    this.controller.setError(BasePanel.config.getResErrmsgE08(), FrameController.ERROR, ProgressManagement.G6_FIRMWARE_UPDATE_FAILURE, logInfo);
                                    retProc = 9;
                                    this.send_image.farstImage();

                                    return false;
                                }

                                setProgressInfo(31, 40);

                                //  プログレスバー設定（ダウンロード時間に合わせてプログレスバーを90まで進める）
                                int waitTime = restDl_Time;
                                int loadCount = 50; //ロードカウント設定

                                // Sleeps restDl_Time / 50 ms before each of the 50 steps from 41
                                // to 90, so the bar reaches 90 after about the download time.
                                // 60000 ms gives 1200 ms per step, and integer division means any
                                // time under 50 ms gives no pause.
                                for(p = 41 ; p <= 90; p++){

                                    Thread.sleep(waitTime / loadCount);

                                    setProgressInfo(p);
                                }

                                //  再度、依頼コマンドを実行し、シリアルナンバー、ファームバージョンを取得
                                int chkCnt = 0;			//  ループ用変数

                                this.reqcom = this.pjl.setReqCommand();
                                this.pjl.setFile(Constant.PJL_REQUESTOUTFILE, reqcom);

                                int errret = 0;
                                // The first pass always runs because chkCnt is 0, and later passes
                                // run while the last result was negative. Each pass closes and
                                // reopens the connection before sending the request again.
                                while(chkCnt == 0 || req2ret < 0){

                                    if(chkCnt != 0){

                                        Thread.sleep(resChkCycle);
                                    }

                                    //  チェック回数を超えた場合は終了
                                    if(chkCnt > resChkCount){

                                        // -1 marks that the attempts ran out; it is checked after
                                        // the loop.
                                        chkCnt = -1;
                                        break;
                                    }

                                    //  アップデータ対象プリンタとの接続を解除する。
                                    this.jointer.Close();

                                    // 本体の設定が有効になっていない場合
                                    if(!BasePanel.config.getSysUseBrPdrMai_EXE()){

                                        //  モデルとIPのセットしなおし
                                        PrinterList plist = new PrinterList();
                                        // Unless the config enables BrPdrMai_EXE, the printer list
                                        // is rebuilt and the IP looked up again from the port
                                        // name. The updated model is stored back in updatemdlList
                                        // at updatemdlNumber, so the next Open uses it.
                                        plist.MakePrList();
                                        updatemdl.setIpAddress(plist.checkIP(updatemdl.getPortName(), updatemdl.getIpAddress()));
                                        updatemdlList.set(updatemdlNumber, updatemdl);
                                    }

                                    //接続状態をテストする。
                                    this.jointer.Open(updatemdl);

                                    if(err != 0){

                                        //  err が 0 でないとき処理
                                        req2ret = BaseJointer.BRPDR_RETC_NG_TIME_OUT;

                                    }else{

                                        //  レスポンスコマンド(情報取得）
                                        this.writeLog("REQUEST START");
                                        req2ret = this.jointer.PjlBuf(reqcom, G_Panel.retSize, G_Panel.timeOut, true);
                                        this.writeLog("REQUEST FINISH");

                                        // レスポンスコマンドからの解析対策
                                        String dataStr = new String(this.jointer.getPjlAnswer());
                                        // An answer containing PJL_USTATUSEXT counts as a failed
                                        // request, so the loop polls again.
                                        if(dataStr.indexOf(Constant.PJL_USTATUSEXT) != -1){

                                            req2ret = -1;

                                        }
                                    }

                                    chkCnt++;
                                }

                                // The bar is set to 90 whether polling succeeded or ran out.
                                setProgressInfo(90);

                                // Running out of attempts is an error with retProc 9, which ends
                                // the worker loop.
                                if(chkCnt == -1){

                                    this.send_image.lastImage();
                                    this.controller.setError(BasePanel.config.getResErrmsgE06(), FrameController.ERROR, ProgressManagement.G6_2ND_REQUEST_FAILURE, logInfo);
                                    retProc = 9;
                                    this.send_image.farstImage();

                                    return false;
                                }

                                //  再チェックの結果が失敗の場合
                                if(req2ret < 0){

                                    this.send_image.lastImage();
                                    this.controller.setError(BasePanel.config.getResErrmsgM04(), FrameController.WARNING_CIR, ProgressManagement.G6_2ND_REQUEST_FAILURE, logInfo);
                                    retProc = 2;
                                    this.send_image.farstImage();

                                    return false;

                                }else{

                                    boolean compFlg = false;

                                    //  レスポンスコマンド情報を変数に取り込む
                                    this.pjl.setReqdata(this.jointer.getPjlAnswer());

                                    // An empty answer reports an error with retProc 2 but does not
                                    // return here. compFlg stays false, and the method returns
                                    // false after the finally block.
                                    if(jointer.getPjlAnswer() == null || jointer.getPjlAnswer().length == 0){

                                        this.send_image.lastImage();
                                        this.controller.setError(BasePanel.config.getResErrmsgM04(), FrameController.WARNING_CIR, ProgressManagement.G6_2ND_REQUEST_NORESPONSE, logInfo);
                                        retProc = 2;
                                        this.send_image.farstImage();

                                    }else{

                                        // バージョンチェック
                                        if(resUpdateFirmId == null || resUpdateFirmId.equals("")){ // ファームIDが取得できない場合、Updatemodeを使う
                                            // Finds the new version with the same firm ID rule as
                                            // startServerCon, reading the freshly parsed lists in
                                            // pjl.
                                            for(int i = 0 ; i < this.pjl.getFirmList().size() ; i++){

                                                if(BasePanel.config.getSysUpdateMode().equals((String)this.pjl.getFirmList().get(i))){

                                                    lastver = (String)this.pjl.getFirmVersionList().get(i);

                                                    break;
                                                }
                                            }
                                        }else{

                                            for(int i = 0 ; i < this.pjl.getFirmList().size() ; i++){

                                                if(resUpdateFirmId.equals((String)this.pjl.getFirmList().get(i))){

                                                    lastver = (String)this.pjl.getFirmVersionList().get(i);

                                                    break;
                                                }
                                            }
                                        }

                                        //  バージョンが同じだったら、アップデート失敗の判断をする
                                        if(oldver != null && oldver.equals(lastver)){

                                            // An unchanged version is treated as a failed update
                                            // with retProc 9. When oldver is null or lastver
                                            // differs, including a null lastver, the update counts
                                            // as done: 1.00 before and 1.00 after fails, while
                                            // 1.00 and 1.01 succeeds.
                                            this.send_image.lastImage();
                                            this.controller.setError(BasePanel.config.getResErrmsgE08(), FrameController.ERROR, ProgressManagement.G6_FIRMWARE_UPDATE_FAILURE, logInfo);
                                            retProc = 9;
                                            this.send_image.farstImage();

                                        }else{

                                            compFlg = true;
                                        }
                                    }

                                    if(compFlg){

                                        //アップデート完了
                                        //  プリンタとの接続を解除します。
                                        this.jointer.Close();
                                        // On success the kind is counted as done and the printer
                                        // added to compmdl; the worker then checks whether more
                                        // kinds remain.
                                        this.controller.loggingNo(ProgressManagement.UPDATE_SUCCESS, logInfo);

                                        //  処理が終わったらアニメーション画像を停める
                                        this.send_image.lastImage();
                                        updateKindNumber++;    //  ループカウントインクリメント
                                        compmdl.add(updatemdl.getPrinterName() + ":" + updatemdl.getIpAddress());

                                        if(updateKindNumber < BasePanel.config.getUpdateKindList().size()){

                                        }
                                        return true;
                                    }
                                }
                            }else{

                                return false;
                            }
                        }
                    }
                }
            }

        }catch(Exception e){

            // Any exception, including an InterruptedException from the sleeps, is shown as a
            // program failure with retProc 2.
            this.send_image.lastImage();
            this.controller.setError(BasePanel.config.getResErrmsgM04(), FrameController.WARNING_CIR, ProgressManagement.G6_JAVA_PROGRAM_FAILURE, this.logInfo);
            retProc = 2;
            this.send_image.farstImage();

            return false;

        }finally{

            int closeret = -9;

            // Runs on every return path, including after the explicit Close on success; the close
            // here happens only while MachineIsActive() returns 0.
            if(this.jointer.MachineIsActive() == 0){

                //  アップデータ対象プリンタとの接続を解除する。
                closeret = this.jointer.Close();

                if(closeret != 0){

                    this.send_image.lastImage();
                    this.controller.setError(BasePanel.config.getResErrmsgE06(), FrameController.ERROR, ProgressManagement.G6_LAST_CLOSE_FAILURE, logInfo);
                    this.send_image.farstImage();
                }
            }
        }

        return false;
    }
    //  ======================================================================
    //  Title:        actionPerformed
    //  Description:  継続ボタン操作、完了ボタン操作
    //
    public void actionPerformed(ActionEvent ae){

        // Continue builds another G_Panel while printers remain, otherwise B_Panel; Comp calls
        // controller.finish. updatemdlNumber is incremented before the new G_Panel is built
        // because its initialize reads the model at that index. With updatemdlCnt 3, index 1 leads
        // to the panel for index 2, and index 2 leads to B_Panel.
        String btnKind = null;

        try{

            //  クリックされたボタンのコマンド名取得
            btnKind = ae.getActionCommand();

            if(btnKind.equals(Constant.ACT_CONTINUE)){

                //  クリックされたボタンがcontinueである場合
                retProc = 0;
                if(updatemdlNumber < updatemdlCnt - 1){

                    // 次のシートへ遷移
                    updatemdlNumber++;
                    controller.toNextPanel(new G_Panel());

                }else{

                    controller.toNextPanel(new B_Panel());
                }

            }else if(btnKind.equals(Constant.ACT_COMP)){

                //  クリックされたボタンがCompである場合
                retProc = 0;
                controller.finish();
            }

        }catch(Exception e){

            e.printStackTrace();
        }
    }
    //  ======================================================================
    //  Title:        setGUI
    //  Description:  GUI部品の設定
    //  Parameter   : [in] コンポーネントの設定フラグ
    //
    private void setGUI(boolean display) {

        // true switches to the finished view: the power-off and mode-switch messages are hidden,
        // the completion text and both buttons are shown, the bar is set to 100% and the animation
        // stops on its last image. false restores the in-progress view.
        if(display){

            turnOff_txtArea.setVisible(false);
            switch_txtArea.setVisible(false);
            conMsg_txtArea.setVisible(true);

            if(updatemdlNumber < updatemdlCnt - 1){

                conMsg_txtArea.setText(BasePanel.config.getResG9Msg());
            }
            continueBtn.setVisible(true);
            compBtn.setVisible(true);
            setProgressInfo(100);
            this.send_image.lastImage();

        }else{

            turnOff_txtArea.setVisible(true);
            switch_txtArea.setVisible(true);
            conMsg_txtArea.setVisible(false);
            continueBtn.setVisible(false);
            compBtn.setVisible(false);
        }
    }

    //  ======================================================================
    //  Title:        gPanelThreadSuspend
    //  Description:  処理スレッドの停止
    //
    private void gPanelThreadSuspend() {

        // Only sets the flag. The worker checks it at the start of each outer loop pass, not
        // during the inner steps, and then waits on itself until resumed.
        gPanelThreadSuspend = true;
    }

    //  ======================================================================
    //  Title:        gpanelThreadResume
    //  Description:  処理スレッドの再開
    //
    private void gpanelThreadResume() {

        // The flag is cleared before notify because the waiting loop rechecks it after waking and
        // would wait again otherwise.
        gPanelThreadSuspend = false;
        gPanelThread.GPanelResume();
    }

    //  ======================================================================
    //  Title:        gPanelThreadRestart
    //  Description:  処理スレッドの再スタート
    private void gPanelThreadRestart() {

        // Clears the flag, resets the worker's string fields and calls start on the same thread
        // object.
        gPanelThreadSuspend = false;
        gPanelThread.initialize();
        gPanelThread.start();
    }

    /**
    ======================================================================
        プログレスバーの値の設定 <BR>
     [in] percentage:プログレスバーの値(100 を超える場合は 100) <BR>
    ====================================================================== */
    private void setProgressInfo(int percentage) {

        // Values above 100 are capped, so 120 shows 100%; smaller values, including negative ones,
        // pass through unchanged. The bar and the label are set to the same value.
        int p;

        if(percentage > 100){

            p = 100;

        }else{

            p = percentage;
        }

        progressBar.setValue(p);

        percentageLabel.setText(new StringBuffer(String.valueOf(p)).append("%").toString());
    }

    /**
    ======================================================================
        プログレスバーの進み方の設定<BR>
         [in] start:プログレスバーの進み開始値<BR>
         [in] end  :プログレスバーの進み終わり値<BR>
    ====================================================================== */

    private void setProgressInfo(int start, int end) {

        // Runs only when 0 <= start <= end and caps end at 100. It sets every value from start to
        // end in turn without pausing, so (21, 30) ends at 30 after ten updates, and (150, 200)
        // changes nothing because the capped end falls below start.
        if(start >= 0 && start <= end){

            if(end > 100){

                end = 100;
            }

            for(int p = start ; p <= end ; p++){

                progressBar.setValue(p);

                percentageLabel.setText(new StringBuffer(String.valueOf(p)).append("%").toString());
            }
        }
    }

    //  ======================================================================
    //  Title:        writeLog
    //  Description:  ログファイルへ日時とコマンドを追記する
    //
    private void writeLog(String command) {

        // Opens resources/IFAXLOG.txt on each call and seeks to its end so the entry is appended.
        // The entry is the current date, a colon, the command and CRLF. IO failures are only
        // printed.
        try{

            RandomAccessFile out = new RandomAccessFile("resources/IFAXLOG.txt", "rw");

            out.seek(out.length());

            String message = new StringBuffer(new java.util.Date().toString()).append(":").append(command).append("\r\n").toString();

            out.write(message.getBytes());

            out.close();

        }catch(java.io.FileNotFoundException e){

            e.printStackTrace();

        }catch(java.io.IOException e){

            e.printStackTrace();
        }
    }
    //  '======================================================================
    //  '*Title:        isRegistFirm
    //  '*Description:  登録されたものかどうか判定
    //  '*パラメータ    : [in]     無し
    //  '* 登録されたものかどうか判定
    //  '======================================================================
    private boolean isRegistFirm() {

        // Returns true when the current update kind appears in the registered firm name list and
        // the registered firm ID at the same index is among the printer's firmware IDs. For
        // example, if the kind matches name index 2, registered ID 2 must be in pjl.getFirmList().
        // Otherwise it advances updateKindNumber and sets retProc -1, so the worker skips this
        // kind.
        for(int i = 0 ; i < config.getRegistFirmNameList().size() ; i++){

            if(config.getUpdateKindList().get(updateKindNumber).equals(config.getRegistFirmNameList().get(i))){

                for(int j = 0 ; j < pjl.getFirmList().size() ; j++){

                    if(config.getRegistFirmIdList().get(i).equals(pjl.getFirmList().get(j))){

                        return true;
                    }
                }
            }
        }

        updateKindNumber++;
        retProc = -1;

        return false;
    }

    /**
     ======================================================================
        アップデート間隔に合わせてプログレスバーを100まで進める<BR>
     ====================================================================== */
    private void updateInterval() {

        // With a nonzero interval, sets the eleven values 90 to 100, sleeping interval / 10 ms
        // before each, so 10000 takes about 11 s; zero jumps straight to 100. It then shows the G7
        // message and pauses 3 s. A non-numeric interval throws before any of this and is only
        // printed.
        try{

            int p; //  プログレスバー用進みカウント変数

            int intervalTime = Integer.parseInt(BasePanel.config.getSysUpdateInterval());
            if(intervalTime != 0){

                for(p = 90 ; p <= 100; p++){

                    Thread.sleep(intervalTime / 10);

                    setProgressInfo(p);
                }

            }else{

                setProgressInfo(100);
            }

            this.gMsg_lbl.setText(BasePanel.config.getResG7Msg());
            Thread.sleep(3000);

        }catch(Exception e){

            e.printStackTrace();
        }
    }

    /**
     * As a static nested class, it reaches the panel's instance state only through outer.
     * updateKindNumber and BasePanel.config, which it uses without outer, are therefore static and
     * shared by every panel.
     */
    public static class G_PanelThread extends Thread{

        private String sysVer;

        private String newSysVer;

        private String errmsg;

        final G_Panel outer;

        public G_PanelThread(G_Panel s){

            outer = s;
            sysVer = null;
            newSysVer = null;
            errmsg = null;
        }

        /**
         * Clears the three string fields; start calls it before super.start.
         */
        public void initialize(){

            sysVer = null;
            newSysVer = null;
            errmsg = null;

        }

        public void start(){

            initialize();
            super.start();

        }

        public void run(){

            Thread thisThread = Thread.currentThread();

            // Loops only while outer.gPanelThread still refers to this thread. Each place that
            // ends the inner loop also sets that field to null, so the loop exits after one full
            // pass, and an exception returns at once.
            while(outer.gPanelThread == thisThread){

                // While suspended, the thread waits on its own object, the same monitor
                // GPanelResume notifies. The flag is rechecked after every wake-up.
                while(outer.gPanelThreadSuspend){

                    synchronized(this){

                        try{

                            wait();

                        }catch(InterruptedException ie){

                            ie.printStackTrace();
                        }
                    }
                }

                try{

                    byte [] updateData = null;
                    boolean retmodel = false;
                    boolean procFlg = false;

                    outer.setProgressInfo(0);

                    // Each pass picks its step from retProc, retmodel and updateData: query the
                    // printer, check registration, fetch from the server or write. The loop ends
                    // when every kind has been handled, on retProc 9, or after an unregistered
                    // last kind.
                    while(procFlg == false){

                        //  プリンタ状態を取得する。(0 が正常、それ以外の数値が異常を示す。)
                        if(outer.retProc == 0 && !retmodel){

                            // startmodelCon runs until it has succeeded once; later kinds reuse
                            // that query result.
                            retmodel = outer.startmodelCon();
                        }
                        //  特定のファームが登録されてあるかどうかの判定
                        if("1".equals(BasePanel.config.getSysFirmConf()) && outer.retProc == 0){

                            // Applies only when the config value is 1. An unregistered kind makes
                            // isRegistFirm set retProc -1 and advance the kind; the next pass
                            // resets retProc to 0 or ends the loop.
                            if(retmodel && !outer.isRegistFirm()){

                                continue;
                            }
                        }
                        //  アップデートデータを取得する。

                        if((outer.retProc == 0 || outer.retProc == 1) && retmodel){

                            // Runs after a successful query when retProc is 0 or 1, so a server
                            // failure is retried on a later pass; every call is followed by a 2 s
                            // pause.
                            updateData = outer.startServerCon();

                            Thread.sleep(2000);

                        }
                        // No data while kinds remain means a skipped kind or a failed step:
                        // retProc goes back to 0 and the pass starts again.
                        if(updateData == null && updateKindNumber < BasePanel.config.getUpdateKindList().size()){

                            outer.retProc = 0;

                            continue;
                        }

                        // A write that fails with retProc 2 keeps updateData. The next pass skips
                        // the query and server steps and writes the same data again.
                        if(outer.retProc != 9 && updateData != null){

                            //  ファームのアップデートを行う
                            if(outer.startmodelWrite(updateData)){

                                // Drops the written data so the next kind fetches its own.
                                updateData = null; //  処理を終わる時にデータを開放する

                                Thread.sleep(2000);

                                //  アップデートバージョンが終了したか、続行かを確認する

                                if(updateKindNumber >= BasePanel.config.getUpdateKindList().size()){

                                    // After the last kind, the thread field is set to null to end
                                    // the outer loop, and the bar still runs through
                                    // updateInterval.
                                    procFlg = true;
                                    outer.gPanelThread = null;
                                    outer.updateInterval();

                                }else{

                                    //  プログレスバーを設定時間に合わせて100まで進める
                                    outer.updateInterval();
                                }
                            }

                        }else if(outer.retProc == 9){

                            //  プリンタが無い場合、次のステップへボタンをだす
                            procFlg = true;
                            // retProc 9 ends the loop without a write: either no kind needed an
                            // update or a fatal write error occurred.
                            outer.gPanelThread = null;

                        }else{

                            // Reached with no data after the last kind: -1 from isRegistFirm ends
                            // the loop, and any other code loops again.
                            if(outer.retProc == -1){

                                outer.retProc = 0;

                                //  未登録ファームの場合
                                if(updateKindNumber >= BasePanel.config.getUpdateKindList().size()){

                                    procFlg = true;
                                    outer.gPanelThread = null;
                                }
                            }else{

                                procFlg = false;
                            }
                        }
                    }

                    // Resets the shared kind index so the next panel starts from the first kind,
                    // then shows the final message and the finished view.
                    updateKindNumber = 0; // ファームIDを初期化

                    Thread.sleep(1000);
                    outer.gMsg_lbl.setText(BasePanel.config.getResG10Msg());
                    outer.setGUI(true);
                    outer.updateMsg_lbl.setVisible(false);

                }catch(Exception e){

                    e.printStackTrace();

                    return;

                }finally{

                    //  画像の表示をストップ
                    if(outer.send_image != null){

                        // Runs on both normal end and exception. The animation thread is destroyed
                        // and the reference cleared, so send_image is null afterwards.
                        outer.send_image.threadDestroy();
                        outer.send_image = null;
                    }
                }
            }
        }

        /**
         * Synchronized on the thread object, the same monitor the waiting loop in run holds, which
         * notify requires.
         */
        public synchronized void GPanelResume(){

            notify();
        }
    }
}
