/*
 * A background thread that watches for a heartbeat file in the working directory to tell whether
 * another program is still running. Each cycle deletes the file if it is present and resets a miss
 * counter; otherwise it counts a miss. After three consecutive misses it stops looping, reports
 * error message E12 through the controller and calls finish(). It must be launched with
 * start(controller, config) so those fields are set before run() uses them.
 */
package jp.co.obvovan.solutions;

import java.io.File;

/**
 * BrPdr.exeの動作監視クラス
 * BrPdrAtv.datの存在を定期的に確認し、BrPdr.exeが動作中か否かを確認する
 * 規定回数存在しない場合はエラーを表示し、自プログラムの終了を行う
 *
 */
public class BrPdrExecCheck extends Thread {

	private static final String ATV_FILE = "BrPdrAtv.dat";
	/**
	 * Milliseconds between checks; with SLEEP_COUNT at 3, the file must be absent for about 30
	 * seconds before the error fires.
	 */
	private static final int SLEEP_TIME = 10000;
	private static final int SLEEP_COUNT = 3;

	private FrameController frameController = null;
	private UpdaterConfig updateConfig = null;
	// 継続サイン フラグ
	boolean continueFlg = true;

	/**
	 * コンストラクタ
	 */
	public BrPdrExecCheck(){
	}

	/**
	 * コントローラーオブジェクトと共通設定ファイルオブジェクトを取得し、監視を開始します。
	 *
	 * @param controller コントローラークラスインスタンス
	 * @param config 共通設定ファイルオブジェクト
	 */
	public synchronized void start(FrameController controller, UpdaterConfig config) {
		// Assigned before super.start() so the new thread sees both objects in run().
		frameController = controller;
		updateConfig = config;

		// BrPdrAtv.datファイルが存在(取り残し)されていた場合削除
		File atvFile = new File(ATV_FILE);
		// Removes a stale file so that a leftover from an earlier run is not taken as a sign of
		// life.
		if(atvFile.exists()){
			// 削除
			atvFile.delete();
		}


		// 作成（親クラス）コール
		super.start();
	}

	/**
	 * BrPdr.exeの動作監視を行う。
	 */
	public void run() {
		File atvFile = new File(ATV_FILE);
		// Counts consecutive checks without the file, for example 0, 1, 2, then 3 triggers the
		// error.
		int unexistenceCount = 0;

		while(continueFlg){
			// BrPdrAtv.datファイルが存在する場合
			if(atvFile.exists()){
				// 存在する間、ファイルを削除
				atvFile.delete();
				// カウントの初期化
				unexistenceCount = 0;
			}else{
				// ファイルが存在しない場合
				// カウントアップ
				unexistenceCount++;

				// 規定回数存在しない場合
				if(unexistenceCount >= SLEEP_COUNT){
					// 現スレッドの終了
					this.threadInterrupt();
					// エラー処理
					frameController.setError(
							updateConfig.getResErrmsgE12(),
						    FrameController.ERROR,
						    ProgressManagement.NEED_NOT_TO_LOGGING,
						    null);
					// プログラムの終了
					frameController.finish();
				}
			}
			// 一定時間のディレイ
			try {Thread.sleep(SLEEP_TIME);} catch (InterruptedException e) {}
		}
	}

	/**
	 * スレッドを終了する。
	 */
	public void threadInterrupt(){
			// Clearing the flag does not wake the thread; the loop ends only when it next checks
			// the flag after its current sleep.
			continueFlg = false;
	}

}
