/*
 * Routes each printer operation to one of two singleton back ends: the network jointer when the
 * net flag is set, otherwise the USB jointer. getInstance makes the single shared instance, starts
 * the USB side and reports an error when that start fails. Building the printer list, reading it,
 * and the start, exit and active checks always go to the USB side, whatever the flag. When the USB
 * side reports BRPDR_RETC_NG_SENDING, PjlBuf and DataBuf retry after one-second pauses; the
 * network side gets a single attempt.
 */
package jp.co.obvovan.solutions;

import java.util.ArrayList;

/**
 * ＜BrPdrジョインター＞<br>
 * 接続方法に応じてUSB用またはネットワーク用のジョインターへ処理を振り分ける
 */
public class BrPdrJointer implements BaseJointer {
	private static final String COMMAND_FILE = "input.txt";
	private static final String ANSWER_FILE = "output.txt";
	/**
	 * Pause in milliseconds between USB send retries.
	 */
	private static final int SPOOL_WAIT_TIME = 1000;

	/**
	 * Created once and never replaced, so the arguments of later getInstance calls are ignored.
	 */
	private static BrPdrJointer thisInstance = null;
	private long progressCount;
	private byte[] pjlAnswer = null;
	/**
	 * Set by setNetUse and read on every dispatching call, so a switch takes effect on the next
	 * call.
	 */
	private boolean netUseFlag = false;
	private MfcInfo currentMfc = null;
	private int currentPrinterId;
	private BrPdrNetJointer netJointer = null;
	private BrPdrUSBJointer usbJointer = null;

	private static FrameController frameController = null;
	private static UpdaterConfig updateConfig = null;
	private long jobCount;
	private long jobSize;


	public static BrPdrJointer getInstance(FrameController caller, UpdaterConfig config){
		if(thisInstance == null){
			// The statics are set before the constructor runs because DLLOpen reads them to start
			// the USB side.
			frameController = caller;
			updateConfig = config;
			thisInstance = new BrPdrJointer(caller);
			// A failed start is only reported as E12; the instance is kept and returned, so later
			// calls do not try to start it again.
			if(thisInstance.DLLOpen() == false){
				caller.setError(config.getResErrmsgE12(), FrameController.ERROR, ProgressManagement.NEED_NOT_TO_LOGGING, null);
			}
		}
		return thisInstance;
	}

	/*********************初期化************************************/
	public boolean DLLOpen(){
		// Delegated to the USB jointer, together with the frame controller and config stored by
		// getInstance.
		return this.getUSBJointer().BrPdrStart(frameController,updateConfig);
	}
	/*********************終了処理**********************************/
	public boolean DLLClose(){
		return this.getUSBJointer().BrPdrExit();
	}
	/********************DLL状態確認*********************************/
	public boolean BrPdrIsActive(){
		return this.getUSBJointer().BrPdrIsActive();
	}

	/********************MFCオブジェクト生成***************************/
	public int Open(MfcInfo mfc) {
		int retVal;
		if(isNetUsed()) {
			retVal = this.getNetJointer().Open(mfc);
		} else {
			retVal = this.getUSBJointer().Open(mfc);
		}
		return retVal;
	}

	/*********************接続終了処理******************************/
	public int Close() {
		int retVal;
		if(isNetUsed()) {
			retVal = this.getNetJointer().Close();
		} else {
			retVal = this.getUSBJointer().Close();
		}
		return retVal;
	}

	/********************PJLBuf送信*********************************/
	public int PjlBuf(byte[] pjl_command, long command_length,long time_out,boolean is_read){
		int retVal = 0;
		if(!isNetUsed()) {
			retVal = this.getUSBJointer().PjlBuf(pjl_command,command_length,time_out,is_read);
			// Retries only on BRPDR_RETC_NG_SENDING (-14), up to 20 more times with
			// SPOOL_WAIT_TIME pauses, so at most 21 calls and about 20 s of waiting; any other
			// code, success or failure, is returned at once.
			int retry = 0;
			while( (retry < 20 )&&(retVal == BRPDR_RETC_NG_SENDING)){
				/** 1s waitする */
				try{
					// An interrupt cuts the pause short and is swallowed; the retry count still
					// advances.
					Thread.sleep(SPOOL_WAIT_TIME);
				}catch(InterruptedException ie){}
				retVal = this.getUSBJointer().PjlBuf(pjl_command,command_length,time_out,is_read);
				retry++;
			}
		} else {
			// The network side gets a single attempt with no retry.
			retVal = this.getNetJointer().PjlBuf(pjl_command,command_length,time_out,is_read);
		}
		return retVal;
	}

	/********************PJLFile送信*********************************/
	public int PjlFile(String read_file, String write_file, long time_out, boolean is_read){
		int retVal;
		if(isNetUsed()) {
			retVal = this.getNetJointer().PjlFile(read_file,write_file,time_out,is_read);
		} else {
			retVal = this.getUSBJointer().PjlFile(read_file,write_file,time_out,is_read);
		}
		return retVal;
	}

	/********************DataBuf送信********************************/
	public int DataBuf(byte[] data, boolean is_xps){
		int retVal;
		if(!isNetUsed()) {
			retVal = this.getUSBJointer().DataBuf(data,is_xps);
			int retry = 0;
			// Same retry rule as PjlBuf but capped at 10, so at most 11 calls and about 10 s of
			// waiting before the last result is returned.
			while( (retry < 10 )&&(retVal == BRPDR_RETC_NG_SENDING)){
				try{
					Thread.sleep(SPOOL_WAIT_TIME);
				}catch(InterruptedException ie){}
				retVal = this.getUSBJointer().DataBuf(data,is_xps);
				retry++;
			}
		} else {
			retVal = this.getNetJointer().DataBuf(data,is_xps);
		}
		return retVal;
	}

	/********************DataFile送信*******************************/
	public int DataFile(byte[] file_name, boolean is_xps){
		int retVal;
		if(isNetUsed()) {
			retVal = this.getNetJointer().DataFile(file_name,is_xps);
		} else {
			retVal = this.getUSBJointer().DataFile(file_name,is_xps);
		}
		return retVal;
	}

	/********************Progress取得*******************************/
	public int Progress(){
		int retVal;
		if(isNetUsed()) {
			retVal = this.getNetJointer().Progress();
		} else {
			retVal = this.getUSBJointer().Progress();
		}
		return retVal;
	}
	/********************印刷キャンセル******************************/
	public int Cancel(){
		int retVal;
		if(isNetUsed()) {
			retVal = this.getNetJointer().Cancel();
		} else {
			retVal = this.getUSBJointer().Cancel();
		}
		return retVal;
	}

	/*******************使用量の確認********************************/
	public int SpoolStatus(){
		int retVal;
		if(isNetUsed()) {
			retVal = this.getNetJointer().SpoolStatus();
		} else {
			retVal = this.getUSBJointer().SpoolStatus();
		}
		return retVal;
	}

	/*********************ステータスモニタ監視再開*******************/
	public int StatusMonitorResume(){
		int retVal;
		if(isNetUsed()) {
			retVal = this.getNetJointer().StatusMonitorResume();
		} else {
			retVal = this.getUSBJointer().StatusMonitorResume();
		}
		return retVal;
	}

	/********************ステータスモニタ監視中断********************/
	public int StatusMonitorSuspend(){
		int retVal;
		if(isNetUsed()) {
			retVal = this.getNetJointer().StatusMonitorSuspend();
		} else {
			retVal = this.getUSBJointer().StatusMonitorSuspend();
		}
		return retVal;
	}

	/********************ステータスモニタ監視終了********************/
	public int StatusMonitorTerminate(){
		int retVal;
		if(isNetUsed()) {
			retVal = this.getNetJointer().StatusMonitorTerminate();
		} else {
			retVal = this.getUSBJointer().StatusMonitorTerminate();
		}
		return retVal;
	}

	/*********************印刷JOBのALLキャンセル********************/
	public int PrintJobAllCancel(){
		int retVal;
		if(isNetUsed()) {
			retVal = this.getNetJointer().PrintJobAllCancel();
		} else {
			retVal = this.getUSBJointer().PrintJobAllCancel();
		}
		return retVal;
	}

	/*******************プリンタコントローラの有効、無効状態の検知**/
	public int MachineIsActive(){
		int retVal;
		if(isNetUsed()) {
			retVal = this.getNetJointer().MachineIsActive();
		} else {
			retVal = this.getUSBJointer().MachineIsActive();
		}
		return retVal;
	}

	/*******************プリンタリスト作成**************************/
	public int MakePrList(){
		// Always taken from the USB jointer, even when the net flag is set.
		return this.getUSBJointer().MakePrList();
	}
	public ArrayList getMfcInfoList(){
		return this.getUSBJointer().getMfcInfoList();
	}
	public long getJobSize(){
		if(isNetUsed()) {
			return this.getNetJointer().getJobSize();
		} else {
			return this.getUSBJointer().getJobSize();
		}
	}
	public long getJobCount(){
		if(isNetUsed()) {
			return this.getNetJointer().getJobCount();
		} else {
			return this.getUSBJointer().getJobCount();
		}
	}
	public long getProgressCount(){
		if(isNetUsed()) {
			return this.getNetJointer().getProgressCount();
		} else {
			return this.getUSBJointer().getProgressCount();
		}
	}
	public byte[] getPjlAnswer(){
		if(isNetUsed()) {
			return this.getNetJointer().getPjlAnswer();
		} else {
			return this.getUSBJointer().getPjlAnswer();
		}
	}

	public void setNetUse(boolean netUse){
		this.netUseFlag = netUse;
		// Turning the flag on fetches the network singleton and turning it off drops the
		// reference, so the reference is set exactly when the flag is true.
		if(netUse == true) {
			this.setNetJointer(BrPdrNetJointer.getInstance());
		} else {
			this.setNetJointer(null);
		}
	}
	public boolean isNetUsed() {
		return this.netUseFlag;
	}

	private BrPdrJointer(FrameController caller){
		// Assigned again here, matching getInstance, which is the only caller of this private
		// constructor.
		frameController = caller;
		// The USB jointer is attached at construction, so the USB paths work from the first call;
		// the network jointer exists only after setNetUse(true).
		this.setUSBJointer(BrPdrUSBJointer.getInstance());
	}
	private BrPdrNetJointer getNetJointer() {
		return this.netJointer;
	}
	private void setNetJointer(BrPdrNetJointer jointer) {
		this.netJointer = jointer;
	}
	private BrPdrUSBJointer getUSBJointer() {
		return this.usbJointer;
	}
	private void setUSBJointer(BrPdrUSBJointer jointer) {
		this.usbJointer = jointer;
	}
}
