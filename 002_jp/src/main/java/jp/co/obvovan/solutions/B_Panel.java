/*
 * Shows a search screen and runs a worker thread that asks the jointer for the attached printers,
 * merges the matching ones into the shared tableData and then moves to C_Panel. The worker steps
 * through loopCount: build the printer list, check that something exists, filter and merge, change
 * panel, finish. The panel and the worker share the volatile bPanelThreadSuspend flag, the
 * restartRequested flag and the bPanelThread reference. The worker keeps looping only while that
 * reference points at itself. A cancel suspends the worker, notifies the controller, then requests
 * a reset and wakes it.
 */
package jp.co.obvovan.solutions;

import java.awt.Font;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.JButton;
import javax.swing.JLabel;

/**
 * プリンター検索パネル
 */
public class B_Panel extends BasePanel {
	/* メッセージラベル */
	private JLabel bMsg_lbl = null;
	/* キャンセルボタン */
	private JButton cancelBtn = null;
	/* bパネルスレッド */
	private B_PanelThread bPanelThread = null;
	/* アニメーション画像ラベル */
	private AnimationLabel srcMdl_image = null;
	/* bパネルスレッドのサスペンド状態を記憶する */
	volatile boolean bPanelThreadSuspend = false;

	/** コンストラクタ */
	public B_Panel() {
		super();
		this.initialize();
	}

	/**
	 * パネルの設定
	 */
	private void initialize() {
		this.setLayout(null);
		this.add(getBMsg_lbl(), null);
		this.add(getCancelBtn(), null);
		this.add(getSrcMdl_image(), null);
	}

	/**
	 * メッセージラベルのgetter
	 * @return bMsg_lbl メッセージラベル
	 */
	private JLabel getBMsg_lbl() {
		if(bMsg_lbl == null) {
			bMsg_lbl = new JLabel();
			bMsg_lbl.setBounds(10, 15, Constant.PANEL_WIDTH, 20);
			bMsg_lbl.setText(config.getResBMsg());
			bMsg_lbl.setFont(new Font(config.getSysFont(), Font.PLAIN, 12));
		}
		return bMsg_lbl;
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
	 * @return srcMdl_image アニメーションラベル
	 */
	private JLabel getSrcMdl_image() {
		if(srcMdl_image == null) {
			int time = 0;
			if(config.getResImgTime() != null && !config.getResImgTime().equals("")) {
				time = Integer.parseInt(config.getResImgTime());
			}
			srcMdl_image = new AnimationLabel(config.getResImgSrcmdl(), time);
			srcMdl_image.setBounds(250, 110, 300, 120);
		}
		return srcMdl_image;
	}

	/**
	 * srcMdl_image（検索サークル）のスレッド起動
	 * @see jp.co.obvovan.solutions.AnimationLabel.start()
	 * @see jp.co.obvovan.solutions.B_Panel.B_PanelThread.run()
	 */
	public void start() {
		// There is no guard: a second call replaces bPanelThread, and the earlier worker stops at
		// its next loop check because the reference no longer points at it.
		srcMdl_image.start();
		bPanelThread = new B_PanelThread(this);
		bPanelThread.start();
	}

	/**
	 * ボタンの検知
	 * @param ae ActionEvent
	 */
	public void actionPerformed(ActionEvent ae){
		String btnKind = null;
		try{
			btnKind = ae.getActionCommand();
			// Only the cancel command is handled; after the reset request the search restarts at
			// step 0.
			if(btnKind.equals(Constant.ACT_CANCEL)){
				bPanelThreadSuspend();
				controller.setCancel();
				bPanelThreadRestart();
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * bパネルスレッドサスペンド
	 */
	private void bPanelThreadSuspend(){
		bPanelThreadSuspend = true;
	}

	/**
	 * bパネルスレッドリジューム
	 */
	@SuppressWarnings("unused")
	private void bpanelThreadResume(){
		bPanelThreadSuspend = false;
		bPanelThread.BPanelResume();
	}

	/**
	 * bパネルスレッドリスタート
	 */
	private void bPanelThreadRestart(){
		// The reset is only requested here; the worker applies it between steps, so a step in
		// progress keeps its fields.
		bPanelThread.restartRequested = true;
		// Cleared before the notify, because the woken worker re-checks the flag and would wait
		// again.
		bPanelThreadSuspend = false;
		bPanelThread.BPanelResume();
	}

	/**
	 * ＜bパネルスレッド＞<br>
	 * プリンターの検索を行う
	 */
	public static class B_PanelThread extends Thread {
		private static final int LOOP_START = 0;
		String[][] data = null; // プリンタデータ
		/**
		 * Raw list from the jointer; it is filtered into tableData in step 2.
		 */
		ArrayList mfcInfoList = null;
		String errmsg = null; // エラーメッセージ
		//実行回数
		private int loopCount = 0;
		// 再開時に初期化するかどうか
		volatile boolean restartRequested = false;
		private final B_Panel panel; // 呼び出し元パネル


		/** B_PanelThreadのコンストラクタ */
		public B_PanelThread(B_Panel caller) {
			panel = caller;
		}

		/**
		* 各変数の初期化<br>
		* スレッド起動時に実行される
		*/
		public void initialize() {
			// Clears the step and the lists of the last run; tableData is not touched, so entries
			// from earlier runs remain.
			data = null;
			mfcInfoList = null;
			errmsg = null;
			loopCount = 0;
		}

		/** スレッド起動 */
		public void start() {
			initialize();
			super.start();
		}

		/**
		* プリンター検索処理<br>
		* <p>
		* 自分のＰＣに繋がっているプリンターを検索する<br>
		* </p>
		* <p>
		* 下記の順に実行される<br>
		* 　1.自分のPCに繋がっているプリンタを検索しDataに格納<br>
		* 　　　　成功なら次のステップ<br>
		* 　　　　失敗なら例外のメッセージをセットしエラーへ<br>
		* 　2.データによって次のステップを選択<br>
		* 　　　　プリンターが見つかったら次のパネルへ<br>
		* 　　　　見つからなければ例外のメッセージをセットしエラーへ<br>
		* </p>
		*/
		public void run(){
			Thread thisThread = Thread.currentThread();
			while( panel.bPanelThread == thisThread ){
				//サスペンド中は再開されるまで待機する
				synchronized(this){
					while(panel.bPanelThreadSuspend){
						try{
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
							// A nonzero return means the list could not be built; the E04 error
							// then ends the thread.
							if (jointer.MakePrList() != 0) // プリンターの情報を取得する
							{
								errmsg = config.getResErrmsgE04();
								controller.setError(errmsg, FrameController.ERROR, ProgressManagement.NEED_NOT_TO_LOGGING, null);
								return;
							}
							loopCount++;
							continue;
						case 1:
							mfcInfoList = jointer.getMfcInfoList();
							mfcInfoList.isEmpty();
							// An error is raised only when the jointer found nothing and tableData
							// holds nothing from before; a null list makes isEmpty throw, which
							// the catch reports as E04.
							if (mfcInfoList.isEmpty() && (tableData == null || tableData.isEmpty())) // プリンターが未接続
							{
								errmsg = config.getResErrmsgE04();
								controller.setError(errmsg, FrameController.ERROR, ProgressManagement.NEED_NOT_TO_LOGGING, null);
								return;
							}
							loopCount++;
							continue;
						case 2:
							// nowList holds the driver names already in tableData, so a printer
							// whose driver is listed there is not added again; names added in this
							// step are not checked, so two new entries with the same driver are
							// both added.
							ArrayList nowList = null;
							if(tableData != null){
								Iterator tableIte = tableData.iterator();
								nowList = new ArrayList();
								while(tableIte.hasNext()){
									nowList.add(((MfcInfo)tableIte.next()).getDriverName());
								}
							}else{
								tableData = new ArrayList();
							}
							Iterator mfcIte = mfcInfoList.iterator();
							while(mfcIte.hasNext()){
								MfcInfo mfcinfo = (MfcInfo)mfcIte.next();
								// Ports starting with WSD- are skipped; e.g. WSD-1234 is dropped,
								// while USB001 goes on to the model check.
								if(mfcinfo.getPortName().matches("^WSD-.*")){
									continue;
								}
								// Only printers for which config.getSysModel().contains(driver
								// name) holds are kept.
								if(config.getSysModel().contains(mfcinfo.getDriverName())){
									if(nowList == null){
										tableData.add(mfcinfo);
									}else{
										if(!nowList.contains(mfcinfo.getDriverName())){
											tableData.add(mfcinfo);
										}
									}
								}
							}

							// If neither old entries nor new matches remain, the thread ends with
							// E04.
							if(tableData.isEmpty()){
								errmsg = config.getResErrmsgE04();
								controller.setError(errmsg, FrameController.ERROR, ProgressManagement.NEED_NOT_TO_LOGGING, null);
								return;
							}

							loopCount++;
							continue;
						case 3:
							controller.toNextPanel(new C_Panel());	// パネル遷移(C_Panel)
							loopCount++;
							continue;
						default:
							// Clearing the reference ends the loop.
							panel.bPanelThread = null;
							return;
					}
				}catch (Exception e) {
					// Any exception, whether from the jointer, a null list or a failed cast, ends
					// the thread with E04 and leaves bPanelThread set.
					errmsg = config.getResErrmsgE04();
					controller.setError(errmsg, FrameController.ERROR, ProgressManagement.NEED_NOT_TO_LOGGING, null);
					return;
				}finally{
					// finally runs after every pass, including each continue, so the animation is
					// destroyed right after step 0, and the null check keeps later passes from
					// touching it.
					if(panel.srcMdl_image != null){
						panel.srcMdl_image.threadDestroy();
						panel.srcMdl_image = null;
					}
				}
			}
		}

		/**
		 * インナークラスB_PanelThreadのリスタート<br>
		 */
		public synchronized void BPanelResume(){
			// Wakes the worker waiting on this thread object; it then re-checks the suspend flag
			// and any restart request.
			this.notify();
		}

	}

}
