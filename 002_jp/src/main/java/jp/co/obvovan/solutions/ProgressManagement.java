/*
 * Defines integer codes for failures seen on the G1, G2 and G6 screens (1001–1008, 2001–2003,
 * 6001–6016), for download events (2, 3) and for result flags (0, 1, 4, 5). main pairs each code
 * with a Japanese description in an insertion-ordered map. It then replaces any existing log.csv
 * and writes one "code , message" row per entry, echoing each row to standard output. No shared
 * state is involved beyond the static fields that main reads.
 */
package jp.co.obvovan.solutions;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/** 
 * 進行統制管理クラス<br>
 * 進行を管理するための変数の管理を行う
 */
public class ProgressManagement {
	//G1〜G6までの進行
	/** 未ログ用 */
	static final int NEED_NOT_TO_LOGGING  = -9999;
	/** 以下：G1のログ */
	/** 画面にてRequestコマンド送信前に、プリンタが使用可能状態になく、オープンできない */
	static final int  G1_OPEN_NON_ACTIVE  =  1001;
	/** 画面にてRequestコマンド送信前に、プリンタが見つからない等の理由でオープンできない */
	static final int  G1_OPEN_FAILURE     =  1002;
	/** 画面にてスプーラにデータがたまっていたため、プリンタへコマンドを送信できなかった */
	static final int  G1_SPOOLER_FAILURE  =  1003;
	/** 画面にてREQUESTコマンド送信時にタイムアウトした　　　 */
	static final int  G1_REQUEST_TIMEOUT = 1004;
	/** 画面にてREQUESTコマンド送信時に、エラーが発生した 　 */
	static  public int  G1_REQUEST_ERROR   =  1005;
	/** 画面にてREQUESTコマンド送信後、応答がなかった */
	static  public int  G1_REQUEST_NO_RESPONSE  =  1006;
	/** 画面にてREQUESTコマンド送信後、応答コマンドでSTATUSがFALSEで返った */
	static  public int  G1_RESPONSE_STATUS_FALSE	=  1007;
	/** 画面にてREQUESTコマンド送信後、プリンタのクローズに失敗した　 */
	static  public int  G1_CLOSE_FAILURE	=  1008;
	/** 以下：G2のログ */
	/** 画面にてインターネットサーバの接続に失敗した　　　　 */
	static  public int  G2_SERVER_CONNECTION_FAILURE	=  2001;
	/** 画面にてインターネットサーバの応答が無かった　　　　　 */
	static  public int  G2_SERVER_NORESPONSE  =  2002;
	/** 画面にてインターネットサーバへの送信プロトコルにエラーがあった*/
	static  public int  G2_SERVER_PROTOCOL_FAILURE            =  2003;
	/** 以下：G6のログ */
	/** 画面にてプリンタオープン時に、本体が動作状態ではないことを検出した　　　　　　　　　　　*/
    static  public int  G6_MFC_NON_ACTIVE          =  6001;
    /** 画面にてプリンタオープン時に、オープンに失敗した　　　　　　　　　　　　　　　　　　　　*/
    static  public int  G6_MFC_OPEN_FAILURE        =  6002;
	/** 画面にてプリンタへリクエストコマンドの送信に失敗した　　　　　　*/
    static  public int  G6_MFC_REQUEST_FAILURE	=  6003;
    /** 画面にてリクエストコマンドにて取得したシリアルNoが、G1で取得したシリアルNoと異なる　　　　　*/
    static  public int  G6_REQUEST_SERIALNO_DISAGREEMENT      =  6004;
    /** 画面にてリクエストコマンドを送信してステータスがFALSEであった　　　　　　　　　　*/
    static  public int  G6_REQUEST_STATUS_FALSE               =  6005;
    /** 画面にてスプーラにデータがたまっていたため、MFCへコマンドを送信できなかった　　　　　　　*/
    static  public int  G6_SPOOL_FAILURE                      =  6006;
    /** 画面にてSTARTコマンド送信前のMFCオープン、またはクローズに失敗した　　　　　　　　*/
    static  public int  G6_OPEN_CLOSE_FAILURE                 =  6007;
    /** 画面にてSTARTコマンドを送信したが、応答が無かった　　　　　　　*/
    static  public int  G6_START_NORESPONSE                   =  6008;
    /** 画面にてSTARTコマンドを送信したが、応答のステータスがFALSEだった　*/
    static  public int  G6_START_STATUS_FALSE                 =  6009;
    /** 画面にてPROGRAMWRITEコマンド送信後、再度REQUESTコマンドを送信してプリンタの状態を取得しようとしたが、MFCへ接続することができなかった　　　　　*/
    static  public int  G6_2ND_REQUEST_FAILURE                =  6010;
    /** 画面にてPROGRAMWRITEコマンド送信後、再度REQUESTコマンドを送信してプリンタの状態を取得しようとしたが、応答が得られなかった　　　　*/
    static  public int  G6_2ND_REQUEST_NORESPONSE             =  6011;
    /** 画面にてPROGRAMWRITEコマンド送信後、再度REQUESTコマンドを送信してプリンタの状態を取得しようとしたが、応答コマンドにバージョン情報が含まれなかった　　　　　*/
    static  public int  G6_2ND_REQUEST_NOVERSION              =  6012;
    /** 画面にてファームウェア更新後に、ファームウェアのバージョンが変更されていなかった（更新に失敗した）　　　　　*/
    static  public int  G6_FIRMWARE_UPDATE_FAILURE            =  6013;
    /** 画面にてIFAXインストール後に、IFAXのバージョンが変更されていなかった（インストールに失敗した）　　*/
    static  public int  G6_IFAX_INSTALL_FAILURE               =  6014;
    /** 画面にてJAVAのプログラム的に異常が発生した　　*/
    static  public int  G6_JAVA_PROGRAM_FAILURE               =  6015;
    /** 画面にて最後のプリンタのクローズに失敗した　　*/
    static  public int  G6_LAST_CLOSE_FAILURE                 =  6016;
//----------------------------------------------------------------------------------------------
	//以下、その他必要情報
	/** ファイルダウンロード要求時 */
	static public int  FILE_DOWNLOAD_REQUIREMENT = 2;
	/** ファイルのダウンロードに成功した */
	static public int  FILE_DOWNLOAD_SUCCESS     = 3;
//----------------------------------------------------------------------------------------------	
	// 返却値用のフラグ
	/** 既に最新版であった */
    public static int  ALREADY_LATEST       = 1;
	/** インストールに成功した */
    public static int  UPDATE_SUCCESS       = 0;
    /** G2画面にて該当するモデルがサーバに登録されていないことを検出した */
    public static int  NO_MODEL             = 4;
    /** マスクROMのため書き換え対象でなかった */
    public static int YES_MASKROM           = 5;
    
    /**
     * エラーコードとエラーメッセージの一覧をlog.csvに書き出す
     * @param args 未使用
     */
    public static void main(String[] args){
	//	ログファイルにエラーコードと、エラーメッセージを記述する
		LinkedHashMap logMap = new LinkedHashMap();
		// Keys are boxed Integers, and LinkedHashMap keeps this put order for the output. A
		// repeated key would replace the earlier message but keep its first position.
		// NEED_NOT_TO_LOGGING (-9999) is never put, so it never gets a row.
		logMap.put(new Integer(G1_OPEN_NON_ACTIVE),"G1画面にてRequestコマンド送信前に、プリンタが使用可能状態になく、オープンできない");
		logMap.put(new Integer(G1_OPEN_FAILURE),"G1画面にてRequestコマンド送信前に、プリンタが見つからない等の理由でオープンできない");
		logMap.put(new Integer(G1_SPOOLER_FAILURE),"G1画面にてスプーラにデータがたまっていたため、プリンタへコマンドを送信できなかった");
		logMap.put(new Integer(G1_REQUEST_TIMEOUT),"G1画面にてREQUESTコマンド送信でタイムアウトした");
		logMap.put(new Integer(ProgressManagement.G1_REQUEST_ERROR),"G1画面にてREQUESTコマンド送信時に、エラーが発生した");
		logMap.put(new Integer(ProgressManagement.G1_REQUEST_NO_RESPONSE),"G1画面にてREQUESTコマンド送信後、応答がなかった");
		logMap.put(new Integer(ProgressManagement.G1_RESPONSE_STATUS_FALSE),"G1画面にてREQUESTコマンド送信後、応答コマンドでSTATUSがFALSEで返った");
		logMap.put(new Integer(ProgressManagement.G1_CLOSE_FAILURE),"G1画面にてREQUESTコマンド送信後、プリンタのクローズに失敗した");
		
		// The three G2 server codes follow the eight G1 rows, so the file stays grouped by screen.
		logMap.put(new Integer(ProgressManagement.G2_SERVER_CONNECTION_FAILURE),"G2画面にてインターネットサーバの接続に失敗した");
		logMap.put(new Integer(ProgressManagement.G2_SERVER_NORESPONSE),"G2画面にてインターネットサーバの応答が無かった");
		logMap.put(new Integer(ProgressManagement.G2_SERVER_PROTOCOL_FAILURE),"G2画面にてインターネットサーバへの送信プロトコルにエラーがあった");
		
		// The sixteen G6 codes are put in numeric order, 6001 through 6016.
		logMap.put(new Integer(ProgressManagement.G6_MFC_NON_ACTIVE),"G6画面にてプリンタオープン時に、本体が動作状態ではないことを検出した");        
		logMap.put(new Integer(ProgressManagement.G6_MFC_OPEN_FAILURE),"G6画面にてプリンタオープン時に、オープンに失敗した");      
		logMap.put(new Integer(ProgressManagement.G6_MFC_REQUEST_FAILURE),"G6画面にてプリンタへリクエストコマンドの送信に失敗した");	
		logMap.put(new Integer(ProgressManagement.G6_REQUEST_SERIALNO_DISAGREEMENT),"G6画面にてリクエストコマンドにて取得したシリアルNoが、G1で取得したシリアルNoと異なる");
		logMap.put(new Integer(ProgressManagement.G6_REQUEST_STATUS_FALSE),"G6画面にてリクエストコマンドを送信してステータスがFALSEであった");              
		logMap.put(new Integer(ProgressManagement.G6_SPOOL_FAILURE),"G6画面にてスプーラにデータがたまっていたため、MFCへコマンドを送信できなかった");                             
		logMap.put(new Integer(ProgressManagement.G6_OPEN_CLOSE_FAILURE),"G6画面にてSTARTコマンド送信前のMFCオープン、またはクローズに失敗した");                        
		logMap.put(new Integer(ProgressManagement.G6_START_NORESPONSE),"G6画面にてSTARTコマンドを送信したが、応答が無かった");                              
		logMap.put(new Integer(ProgressManagement.G6_START_STATUS_FALSE),"G6画面にてSTARTコマンドを送信したが、応答のステータスがFALSEだった");                            
		logMap.put(new Integer(ProgressManagement.G6_2ND_REQUEST_FAILURE),"G6画面にてPROGRAMWRITEコマンド送信後、再度REQUESTコマンドを送信してプリンタの状態を取得しようとしたが、MFCへ接続することができなかった");           
		logMap.put(new Integer(ProgressManagement.G6_2ND_REQUEST_NORESPONSE),"G6画面にてPROGRAMWRITEコマンド送信後、再度REQUESTコマンドを送信してプリンタの状態を取得しようとしたが、応答が得られなかった");            
		logMap.put(new Integer(ProgressManagement.G6_2ND_REQUEST_NOVERSION),"G6画面にてPROGRAMWRITEコマンド送信後、再度REQUESTコマンドを送信してプリンタの状態を取得しようとしたが、応答コマンドにバージョン情報が含まれなかった");              
		logMap.put(new Integer(ProgressManagement.G6_FIRMWARE_UPDATE_FAILURE),"G6画面にてファームウェア更新後に、ファームウェアのバージョンが変更されていなかった（更新に失敗した）");           
		logMap.put(new Integer(ProgressManagement.G6_IFAX_INSTALL_FAILURE),"G6画面にてIFAXインストール後に、IFAXのバージョンが変更されていなかった（インストールに失敗した）");            
		logMap.put(new Integer(ProgressManagement.G6_JAVA_PROGRAM_FAILURE),"G6画面にてJAVAのプログラム的に異常が発生した");                             
		logMap.put(new Integer(ProgressManagement.G6_LAST_CLOSE_FAILURE),"G6画面にて最後のプリンタのクローズに失敗した");                                  
		// The download codes and result flags come last. Their six values differ from each other
		// and from the screen codes, so no put overwrites another and the map ends with 33
		// entries.
		logMap.put(new Integer(FILE_DOWNLOAD_REQUIREMENT),"ファイルダウンロード要求時");
		logMap.put(new Integer(FILE_DOWNLOAD_SUCCESS),"ファイルのダウンロードに成功した");
		// Rows follow put order, not numeric order, so flag 1 is written before flag 0.
		logMap.put(new Integer(ALREADY_LATEST),"すでに最新版であった");
		logMap.put(new Integer(UPDATE_SUCCESS),"インストールに成功した");
		logMap.put(new Integer(NO_MODEL),"G2画面にて該当するモデルがサーバに登録されていないことを検出した");
		logMap.put(new Integer(YES_MASKROM),"マスクROMのため、書き換え対象でなかった");
		//ファイル書き込み操作
		try{
			//ログファイル削除
			File file = new File("log.csv");
			// The path is relative to the working directory. Removing an earlier log.csv means the
			// file holds only this run's rows.
			if(file.exists()){
				file.delete();
			}
			// This creates an empty file. The boolean result is ignored.
			file.createNewFile();
		
			// The stream writes from the start of the file.
			FileOutputStream fos = new FileOutputStream(file);
			Set logSet = logMap.entrySet();
			// The raw types force the casts below. Iterating entrySet follows the LinkedHashMap
			// insertion order.
			for(Iterator logIterator = logSet.iterator();logIterator.hasNext();){
				Map.Entry mapentry = (Map.Entry)logIterator.next();
				Integer number = (Integer)mapentry.getKey();
				String errorMessage = (String)mapentry.getValue();
				// For example, YES_MASKROM yields "5 , マスクROMのため、書き換え対象でなかった" plus a newline.
				// Fields are not quoted, so an ASCII comma inside a message would split the row.
				// The shown messages use only the full-width 、. The space after the separator
				// becomes part of the second field.
				String csvRow = number.toString() +" , " + errorMessage +"\n";
				// getBytes() with no argument encodes in the platform default charset, so the
				// bytes of the Japanese text depend on the JVM's default encoding.
				fos.write(csvRow.getBytes());
				// The same row text goes to standard output, so the console and the file show
				// identical lines.
				System.out.print(csvRow);
			}
			// Closing releases the file handle once all rows are written.
			fos.close();	
	   }catch(Exception e){
	   		// Any exception from deleting, creating or writing is printed here and main returns
	   		// normally. log.csv may then be missing or hold only the rows written before the
	   		// failure.
	   		e.printStackTrace();
	   }
    }

}
