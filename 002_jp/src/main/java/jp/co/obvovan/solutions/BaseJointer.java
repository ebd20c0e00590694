package jp.co.obvovan.solutions;

/**
 * ＜ベースジョインター＞<br>
 * プリンターとの通信インターフェース
 */
public interface BaseJointer
{
	/**
	 * Values above zero are success codes with extra meaning; zero is plain success; every failure
	 * is negative.
	 */
	public static final int BRPDR_RETC_OK_SEND_END = 1001; //ﾌﾟﾘﾝﾀｰに対するｽﾃｰﾀｽ要求が要らない
	public static final int BRPDR_RETC_OK_PJL_BUF_DATA_LACK = 1000; //PJLﾌｧｲﾙﾃﾞｰﾀが足りない
	public static final int BRPDR_RETC_OK = 0; //成功
	public static final int BRPDR_RETC_NG = -1; //失敗
	public static final int BRPDR_RETC_NG_OPEN_FULL = -2; //接続ﾌﾟﾘﾝﾀｶｳﾝﾄが既に一杯
	public static final int BRPDR_RETC_NG_OPEN_ALREADY = -3; //当該ﾌﾟﾘﾝﾀｰは既に接続済
	public static final int BRPDR_RETC_NG_OPEN_PRINTER_NON_ACTIVE = -4; //当該ﾌﾟﾘﾝﾀｰがｱｸﾃｨﾌﾞでない
	public static final int BRPDR_RETC_NG_NET = -5; //NET(USB）ﾃﾞﾊﾞｲｽｵｰﾌﾟﾝ時の網ｴﾗｰ発生
	public static final int BRPDR_RETC_NG_SPOOL = -6; //spoolﾌｧｲﾙｵｰﾌﾟﾝ時の失敗
	public static final int BRPDR_RETC_NG_PJL_FILE_FILE_READ = -7; //PJLﾌｧｲﾙのｸﾛｰｽﾞ失敗(read)
	public static final int BRPDR_RETC_NG_PJL_FILE_FILE_WRITE = -8; //PJLﾌｧｲﾙのｸﾛｰｽﾞ失敗(write)
	public static final int BRPDR_RETC_NG_NON_DATA = -9; //PJL問い合わせﾃﾞｰﾀ転送時に、転送ﾃﾞｰﾀがない場合
	public static final int BRPDR_RETC_NG_STATUS_MONITOR_GET_M2 = -10; //PJL(@PJL INFO STATUS)ﾌｧｲﾙ生成失敗
	public static final int BRPDR_RETC_NG_STATUS_MONITOR_GET_M5 = -11; //ｽﾃｰﾀｽ監視ﾌｧｲﾙのｸﾛｰｽﾞ失敗ｺｰﾄﾞ
	public static final int BRPDR_RETC_NG_STATUS_MONITOR_GET_M4 = -12; //Open前の中断処理
	public static final int BRPDR_RETC_NG_STATUS_MONITOR_GET_M3 = -13; //ステータスモニタ起動中、指定されたプリンタが有効ではない
	/**
	 * BrPdrJointer retries USB sends on this code with a fixed wait.
	 */
	public static final int BRPDR_RETC_NG_SENDING = -14; //データ送信中エラー
	public static final int BRPDR_RETC_NG_NOT_PRINT_ID = -15; //PrintIDが未設定。
	public static final int BRPDR_RETC_NG_OPEN_PRINTER = -16; //指定ポートではプリンタが開けない状態
	public static final int BRPDR_RETC_NG_TIME_OUT = -17; //タイムアウト

	//---ｼｽﾃﾑｺﾏﾝﾄﾞ----------------------------------------------------------------------
	/*---------------------------------------------------------------------------------
	@brief	接続対象プリンター情報のContextを生成してOpen状態にする
	@prarm	指定されたMfcInfoを元にContextを生成してPrinterオブジｪｸト生成
	@return	0:Success マイナス値:failure
	---------------------------------------------------------------------------------*/
	public abstract int Open(MfcInfo mfcinfo);
	/*---------------------------------------------------------------------------------
	@brief	接続対象プリンター情報のContextを解放してClose状態にする
	@prarm	指定されたMfcInfoを元に生成したContext接続を開放。Printerを破棄
	@return	0:Success マイナス値:failure
	---------------------------------------------------------------------------------*/
	public abstract int Close();

	/*---------------------------------------------------------------------------------
	@brief	PJL IDコマンドデータの送受信
	@prarm	pjl_command:問い合わせPJL ID　command_length:問い合わせPJL IDのサイズのﾃﾞｰﾀ,time_out:timeoutｶｳﾝﾄ
	@return	0::Success マイナス値:failure
	---------------------------------------------------------------------------------*/
	public abstract int PjlBuf( byte[] pjl_command, long command_length,long time_out,boolean is_read);
	/*---------------------------------------------------------------------------------
	@brief	PJL IDコマンドファイル転送および応答ファイル生成
	@prarm	pjl_command_file:問い合わせPJL IDのあるﾌｧｲﾙ名　pjl_answer_file:PJL IDに対する応答ﾃﾞｰﾀが書き込まれるﾌｧｲﾙ　time_out:timeoutｶｳﾝﾄ
	@return	0::Success マイナス値:failure
	---------------------------------------------------------------------------------*/
	public abstract int PjlFile( String pjl_command_file, String pjl_answer_file,long time_out, boolean is_read);

	/*---------------------------------------------------------------------------------
	@brief	印刷データ送信
	@prarm	印刷データ
	@return	0::Success マイナス値:failure
	---------------------------------------------------------------------------------*/
	public abstract int DataBuf( byte[] data, boolean is_xps);
	/*---------------------------------------------------------------------------------
	@brief	印刷ﾌｧｲﾙ送信
	@prarm	印刷ﾃﾞｰﾀのあるﾌｧｲﾙ名
	@return	0::Success マイナス値:failure
	---------------------------------------------------------------------------------*/
	public abstract int DataFile( byte[] file_name, boolean is_xps);
	/*---------------------------------------------------------------------------------
	@brief	印刷進行状況取得
	@prarm	無し
	@return	0::Success マイナス値:failure
	---------------------------------------------------------------------------------*/
	public abstract int Progress();
	/*---------------------------------------------------------------------------------
	@brief	印刷JOBのキャンセル送信
	@prarm	無し
	@return	0::Success マイナス値:failure
	---------------------------------------------------------------------------------*/
	public abstract int Cancel();
	/*---------------------------------------------------------------------------------
	@brief	使用量の確認
	@prarm	無し
	@return	0::Success マイナス値:failure
	---------------------------------------------------------------------------------*/
	public abstract int SpoolStatus();

	/*---------------------------------------------------------------------------------
	@brief	ステータスモニタ再開
	@prarm	無し
	@return	>=0::Success マイナス値:failure
	---------------------------------------------------------------------------------*/
	public abstract int StatusMonitorResume();
	/*---------------------------------------------------------------------------------
	@brief	ステータスモニタ中断
	@prarm	無し
	@return	>=0::Success マイナス値:failure
	---------------------------------------------------------------------------------*/
	public abstract int StatusMonitorSuspend();
	/*---------------------------------------------------------------------------------
	@brief	ステータスモニタ終了
	@prarm	無し
	@return	>=0::Success マイナス値:failure
	---------------------------------------------------------------------------------*/
	public abstract int StatusMonitorTerminate();
	/*---------------------------------------------------------------------------------
	@brief	印刷JOBのALLキャンセル
	@prarm	無し
	@return	>=0::Success マイナス値:failure
	---------------------------------------------------------------------------------*/
	public abstract int PrintJobAllCancel();

	/*---------------------------------------------------------------------------------
	@brief	ﾌﾟﾘﾝﾀｺﾝﾄﾛｰﾗｰの有効、無効状態の確認
	@prarm	無し
	@return	0::Success マイナス値:failure
	---------------------------------------------------------------------------------*/
	public abstract int MachineIsActive();

	/**
	 * These getters return values kept from the last send or progress call on the active jointer.
	 */
	public abstract long getJobSize();
	public abstract long getJobCount();
	public abstract long getProgressCount();
	public abstract byte[] getPjlAnswer();
}
