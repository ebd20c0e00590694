/*
 * Shows a check screen with a message, a cancel button and an animation, and runs a worker thread
 * that asks a server for a version string and picks the next panel from it. The worker moves
 * through numbered steps held in loopCount: read the local version, POST the request parameters
 * and read the reply, compare the two versions, then finish. The panel and the worker share the
 * volatile suspend and restart flags and the aPanelThread reference. The worker keeps looping only
 * while that reference still points at itself. Cancel suspends it, notifies the controller, then
 * requests a reset and wakes it, so the check starts again from step 0.
 */
package jp.co.obvovan.solutions;

import java.awt.Font;
import java.awt.event.ActionEvent;
import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ProtocolException;

import javax.swing.JButton;
import javax.swing.JLabel;

/**
 * AP OS バージョン情報チェックパネル
 */
public class A_Panel extends BasePanel {
	/* メッセージラベル */
	private JLabel aMsg_lbl = null;
	/* キャンセルボタン */
	private JButton cancelBtn = null;
	/* aパネルスレッド */
	private A_PanelThread aPanelThread = null;
	/* アニメーション画像ラベル */
	protected AnimationLabel verChk_image = null;
	/* aパネルスレッドのサスペンド状態を記憶する */
	volatile boolean aPanelThreadSuspend = false;

	/** コンストラクタ */
	public A_Panel() {
		super();
		this.initialize();
	}

	/**
	 * パネルの設定
	 */
	private void initialize() {
		// With no layout manager, each child is placed only by the setBounds call in its getter.
		this.setLayout(null);
		this.add(getAMsg_lbl(), null);
		this.add(getCancelBtn(), null);
		this.add(getVerChk_image(), null);
	}

	/**
	 * メッセージラベルのgetter
	 * @return aMsg_lbl メッセージラベル
	 */
	private JLabel getAMsg_lbl() {
		if(aMsg_lbl == null) {
			aMsg_lbl = new JLabel();
			aMsg_lbl.setBounds(10, 15, Constant.PANEL_WIDTH, 20);
			aMsg_lbl.setText(config.getResAMsg());
			aMsg_lbl.setFont(new Font(config.getSysFont(), Font.PLAIN, 12));
		}
		return aMsg_lbl;
	}

	/**
	 * キャンセルボタンのgetter
	 * @return cancelBtn キャンセルボタン
	 */
	private JButton getCancelBtn() {
		if(cancelBtn == null) {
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
	 * アニメーションラベルのgetter
	 * @return verChk_image アニメーションラベル
	 */
	private JLabel getVerChk_image() {
		if(verChk_image == null) {
			int time = 0;
			// A missing or empty setting gives time 0; a non-numeric one makes parseInt throw
			// NumberFormatException out of the constructor.
			if(config.getResImgTime() != null && !config.getResImgTime().equals("")) {
				time = Integer.parseInt(config.getResImgTime());
			}
			verChk_image = new AnimationLabel(config.getResImgVerchk(), time);
			verChk_image.setBounds(250, 110, 150, 120);
		}
		return verChk_image;
	}

	/**
	 * aパネルスレッド，または検索アニメーションラベルがNULLの時
	 * 「verChk_image」（検索サークル）のスレッド起動
	 * @see jp.co.obvovan.solutions.AnimationLabel.start()
	 * @see jp.co.obvovan.solutions.A_Panel.A_PanelThread.run()
	 */
	public void start() {
		// The constructor has already built verChk_image, so after construction this runs only
		// while no worker is recorded, and a second call while one is set starts nothing.
		if((verChk_image == null) || (aPanelThread == null)) {
			verChk_image.start();
			aPanelThread = new A_PanelThread(this);
			aPanelThread.start();
		}
	}

	/**
	 * ボタンの検知
	 * @param ae ActionEvent
	 */
	public void actionPerformed(ActionEvent ae){
		String btnKind = null;
		try{
			btnKind = ae.getActionCommand();
			// Suspending first makes the worker park at its next check; a reset of the thread's
			// step counter to 0 is then requested before it is woken, so after a cancel the whole
			// check runs again from the start.
			if(btnKind.equals(Constant.ACT_CANCEL)){
				aPanelThreadSuspend();
				controller.setCancel();
				aPanelThreadRestart();
			}else{
				// Any other action command also requests a reset and wakes the worker, but does
				// not notify the controller.
				aPanelThreadRestart();
			}
		}catch(Exception e){
			// Any exception, including one raised because no worker was ever started, is only
			// printed.
			e.printStackTrace();
		}
	}

	/**
	 * aパネルスレッドサスペンド
	 */
	private void aPanelThreadSuspend(){
		aPanelThreadSuspend = true;
	}

	/**
	 * aパネルスレッドリジューム
	 */
	@SuppressWarnings("unused")
	private void apanelThreadResume(){
		// Clears the flag and wakes the worker without requesting a reset, so it would carry on
		// from its current step.
		aPanelThreadSuspend = false;
		aPanelThread.APanelResume();
	}

	/**
	 * aパネルスレッドリスタート
	 */
	private void aPanelThreadRestart(){
		// The reset is only requested here; the worker applies it between steps, so a step in
		// progress keeps its fields.
		aPanelThread.restartRequested = true;
		// The flag must be false before the notify, because the woken worker re-checks it and
		// would wait again if it were still set.
		aPanelThreadSuspend = false;
		aPanelThread.APanelResume();
	}

	/**
	 * ＜aパネルスレッド＞<br>
	 * AP OS バージョン情報チェックパネル用のスレッド<br>
	 * サーバと通信しOSバージョン情報を取得する<br>
	 */
	public static class A_PanelThread extends Thread {
		private BufferedReader in = null; // インストリーム
		private String sysVer = null; // バージョン情報
		private String newSysVer = null; // 新バージョン情報
		private String errmsg = null; // エラーメッセージ
		/**
		 * Index of the next step: 0 reads the local version, 1 talks to the server, 2 compares and
		 * changes panel, and any other value ends the thread.
		 */
		private int loopCount = 0;
		// 再開時に初期化するかどうか
		volatile boolean restartRequested = false;
		private static final int LOOP_START = 0;
		/**
		 * Header value read only when the shift flag is set; it is passed on to the controller
		 * even when null.
		 */
		private String PassWord = null;
		private final A_Panel panel; // 呼び出し元パネル

		/** A_PanelThreadのコンストラクタ */
		public A_PanelThread(A_Panel caller) {
			panel = caller;
		}
		/**
		* 各変数の初期化<br>
		* スレッド起動時に実行される
		*/
		public void initialize() {
			in = null;
			// Resets the step and the data of the last run; called from start() and, on a restart
			// request, by the worker itself inside its synchronized block.
			sysVer = null;
			newSysVer = null;
			errmsg = null;
			loopCount = 0;
		}
		/** スレッド起動 */
		public void start() {
			// Fields are reset before super.start() so the new thread begins at step 0.
			initialize();
			super.start();
		}

		/**
		* バージョン情報取得実行
		* <p>AP OS のバージョン情報をサーバへ取得しに行く</p>
		*
		* 下記の順に実行される<br>
		* 　1.現在の(ExeFile)のOSバージョンを取得<br>
		* 　2.サーバ接続実行
		* 　　　バージョン情報取得成功なら次のステップ<br>
		* 　　　失敗なら例外のメッセージをセットしエラーへ<br>
		* 　3.バージョンを比べ、次のステップを選択<br>
		*/
		public void run(){
			Thread thisThread = Thread.currentThread();
			while( panel.aPanelThread == thisThread ){
				//サスペンド中は再開されるまで待機する
				synchronized(this){
					while(panel.aPanelThreadSuspend){
						try{
							// wait releases this thread object's monitor, which is the same
							// monitor APanelResume takes in order to notify.
							this.wait();
						}catch(InterruptedException ie ){
							ie.printStackTrace();
						}
					}
					// リスタート要求はステップの合間にこのスレッド自身が初期化する
					if(restartRequested){
						restartRequested = false;
						initialize();
					}
				}
				try{
					switch(loopCount){
						case LOOP_START:
							// errmsg starts as the E02 message here, so later server failures
							// report it unless an authentication failure swaps in E14.
							sysVer = config.getSysVer(); // 現在のOSバージョンを取得
							errmsg = config.getResErrmsgE02();
							loopCount++;
							continue;
						case 1:
							HttpURLConnection con = connector.getConnection(config.getSysVerUrl());
							if(con == null){
								// A null connection is turned into an IOException so it takes the
								// same error path as a failed transfer.
								throw new IOException();
							}
							con.setRequestMethod(Constant.REQ_POST);
							con.setDoInput(true);
							con.setDoOutput(true); // 書き込みOK
							// The body is built as form pairs keyed by the constants, e.g.
							// AREACODE=a&SYSKIND=k&CLIANT_OS=o&INSPECT_MODE=m; the area pair and
							// its & are left out when the area code is null.
							StringBuffer postsb = new StringBuffer();
							//コンフィグファイルのArea-Code パラメータを設定する
							if(config != null){
								String areaCode = config.getSysArea();
								if(areaCode != null){
									postsb.append(Constant.AREACODE);
									postsb.append("=");
									postsb.append(areaCode);
									postsb.append("&");
								}
								String kind = null;
								//コンフィグファイルのSystem-Kind パラメータを設定する
								if(config.isFirm()){
									kind = Constant.KIND_FIRM;
								}else{
									kind = Constant.KIND_IFAX;
								}
								postsb.append(Constant.SYSKIND);
								postsb.append("=");
								postsb.append(kind);
							}

							//コンフィグファイルのCliant-Os パラメータを設定する
							String Cliant_Os = null;
							Cliant_Os = config.getSysClient_OS();
							if(Cliant_Os != null){
								postsb.append("&");
								postsb.append(Constant.CLIANT_OS);
								postsb.append("=");
								postsb.append(Cliant_Os);
							}

							//Inspect-Mode パラメータを設定する
							String Inspect_Mode = null;
							// When the shift flag is off, Inspect_Mode stays null and
							// StringBuffer.append writes it as the text null, so the pair is sent
							// in both cases.
							if(FrameController.bolShiftKeyDown){
								Inspect_Mode = Constant.FLG_INSPECT_MODE;
							}
							postsb.append("&");
							postsb.append(Constant.INSPECT_MODE);
							postsb.append("=");
							postsb.append(Inspect_Mode);
							//POSTデータの作成
							byte[] buf = postsb.toString().getBytes();
							//POSTデータの送信
							OutputStream os = con.getOutputStream();
							DataOutputStream dos = new DataOutputStream(os);
							dos.write(buf, 0, buf.length);	// 書き込み
							dos.flush();	// フラッシュ
							dos.close();	// 出力ストリームのクローズ
							// getOutputStream has already opened the connection, so
							// HttpURLConnection ignores this connect() call.
							con.connect(); // コネクト
							if(FrameController.bolShiftKeyDown){
								//パスワードを取得（ファームからﾊﾟｽﾜｰﾄﾞが返されたかどうかの判断へ）
								PassWord = con.getHeaderField(Constant.PASSWORD);
								//ﾊﾟｽﾜｰﾄﾞがファームから返されたかどうかの判断
								if(PassWord == null){
									// A missing header is reported, but the step does not stop:
									// the null value still goes to SetAuthenticationConMode and
									// the body is still read.
									controller.setError(errmsg, FrameController.ERROR, ProgressManagement.NEED_NOT_TO_LOGGING, null);
								}
								FirmWareUpdater.g_Controller.SetAuthenticationConMode(PassWord);
							}
							in = new BufferedReader(new InputStreamReader(con.getInputStream()));
							String line;
							// Only the last line is kept; e.g. a two-line body whose last line is
							// 1.2.3 gives newSysVer 1.2.3.
							while ((line = in.readLine()) != null){ // 1行ずつ読込み
								newSysVer = line;
							}
							//新バージョン情報が取得できたかどうかの判断
							if(newSysVer == null || newSysVer.trim().equals("")){
								//認証失敗の場合
								if(AuthenticationManager.isFailure()){
									errmsg = config.getResErrmsgE14();
								}
								controller.setError(errmsg, FrameController.ERROR, ProgressManagement.NEED_NOT_TO_LOGGING, null);
								// Returning ends the thread while panel.aPanelThread stays set, so
								// start() on this panel will not launch another worker; the
								// finally block still closes the reader and the connection.
								return;
							}
							in.close();	// インストリームのクローズ
							con.disconnect();	// HTTPクライアント側通信切断
							connector.closeConnection();	// サーバ側通信切断
							loopCount++;
							continue;
						case 2:
							//コンフィグファイルのシステムバージョンとHTTPで取得したシステムバージョンを比較する
							// 区切りごとに数値で比較する（1.9.0 < 1.10.0 < 2.0.0）
							String[] sysParts = sysVer.trim().split("\\.");
							String[] newParts = newSysVer.trim().split("\\.");
							int cmp = 0;
							// Missing parts count as 0, so 2.0 against 2.0.0 ends with cmp 0 and
							// goes to B_Panel; a non-numeric part throws NumberFormatException,
							// which the generic handler reports as E02.
							for(int i = 0; cmp == 0 && i < Math.max(sysParts.length, newParts.length); i++){
								cmp = Integer.compare(i < sysParts.length ? Integer.parseInt(sysParts[i]) : 0,
										i < newParts.length ? Integer.parseInt(newParts[i]) : 0);
							}
							// A newer server version leads to D_Panel; an equal or older one leads
							// to B_Panel.
							if(cmp < 0){
								controller.toNextPanel(new D_Panel());	// パネル遷移(D_Panel)
							}else{
								controller.toNextPanel(new B_Panel());	// パネル遷移(B_Panel)
							}
							loopCount++;
							continue;
						default:
							// Clearing the reference lets this panel's start() launch a new worker
							// later.
							panel.aPanelThread = null;
							return;
					}
				}catch (ProtocolException e) {
					//認証失敗の場合
					if(AuthenticationManager.isFailure()){
						errmsg = config.getResErrmsgE14();
					}
					// ProtocolException must be caught before its superclass IOException. Both
					// branches report errmsg and, unlike the generic handler, do not return, so
					// the loop runs the same step again unless the worker is suspended or
					// replaced.
					controller.setError(errmsg, FrameController.ERROR, ProgressManagement.NEED_NOT_TO_LOGGING, null);
				}catch(IOException ioe){
					//認証失敗の場合
					if(AuthenticationManager.isFailure()){
						errmsg = config.getResErrmsgE14();
					}
					controller.setError(errmsg, FrameController.ERROR, ProgressManagement.NEED_NOT_TO_LOGGING, null);
				}catch(Exception e){
					e.printStackTrace();
					controller.setError(config.getResErrmsgE02(), FrameController.ERROR, ProgressManagement.NEED_NOT_TO_LOGGING, null);
					return;
				}finally{
					// 途中で失敗してもストリームとサーバ接続を閉じる
					if(in != null){
						try{
							in.close();
						}catch(IOException ioe){
						}
					}
					// finally runs after every pass, including each continue, so the server
					// connection is also closed after steps 0 and 2; the reader field is not
					// cleared, so an already closed reader is closed again, which BufferedReader
					// allows.
					connector.closeConnection();
				}
			}
		}

		/**
		 * インナークラスA_PanelThreadのリスタート<br>
		 */
		public synchronized void APanelResume(){
			// Takes the monitor the worker waits on; the woken worker then re-checks the suspend
			// flag and any restart request.
			this.notify();
		}
	}
}
