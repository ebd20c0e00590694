package jp.co.obvovan.solutions;

import java.io.File;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;

/**
 * Entry point that creates and locks Start.dat before starting the frame controller.
 */
public class FirmWareUpdater {

	public final static String FILEMODE = "rw";

	public static FrameController g_Controller = null;

	// Start.datのロックを保持するため参照を残す（参照がなくなるとGCでファイルが閉じられロックが外れる）
	private static RandomAccessFile raFile = null;

	/**
	 * メインメソッド</br>
	 */
	public static void main(String[] args) {
		try {
			File outf = new File(Constant.CHKFILE);

			// Start.datを作成
			FileOutputStream output = null;
			try {
				output = new FileOutputStream(outf);
				output.write(0);
			} catch (Exception e) {
				// エラーダイアログ処理
				new ErrDialog();
			} finally {
				if (output != null) {
					output.close();
				}
			}
			// Start.datをオープン
			raFile = new RandomAccessFile(Constant.CHKFILE,
					FILEMODE);
			// Start.datをロック
			FileChannel channel = raFile.getChannel();
			// The lock stays held because the file stays referenced and is never closed. If lock
			// throws, the controller is never started.
			channel.lock();

			// Start.datがロックされている間
			g_Controller = new FrameController();

			g_Controller.initialize();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

}
