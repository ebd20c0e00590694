/*
 * Holds the shared constant values of the updater. These are the names of the start-check file and
 * the two XML settings files, mostly absolute XPath strings that pick entries out of those files,
 * frame and panel sizes, Swing action command strings, HTTP and HTML fragments, request parameter
 * names and value codes, PJL command strings and mask ROM node names. Other classes read these
 * fields directly: D_Panel builds its link markup from the HTML fragments and sizes its components
 * from PANEL_WIDTH, and FirmWareUpdater creates and locks the file named by CHKFILE. Every field
 * is public, static and final, and every one is set from a literal.
 */
package jp.co.obvovan.solutions;

/**
 * Every field is initialised with a literal, so each is a compile-time constant that javac copies
 * into the classes that use it; after changing a value, recompile those classes too, or they keep
 * the old one. Several fields share a value, such as ALL_MODEL_XPATH and MASK_ROM_MODEL_NAME both
 * holding "Name", or MASK_ROM_MODEL_SERIAL_STARTCODE and MASK_ROM_STARTCODE_NODE both holding
 * "StartCode", so editing one of such a pair leaves the other unchanged.
 */
public class Constant {

	// ////////////////////////////////////////////////////////////
	// Propertiesファイル名定義
	// ////////////////////////////////////////////////////////////
	/** チェックファイル */
	public final static String CHKFILE = "Start.dat";

	/** 動作設定ファイル */
	public final static String SYS_XML = "BrUpdSys.xml";

	/** メッセージ設定ファイル */
	public final static String RES_XML = "BrUpdRes.xml";

	// System.out等で出力される際の改行コード。
	/** 改行コード */
	public final static String NEWLINE_CODE = "\n";
	
	// ////////////////////////////////////////////////////////////
	// XPath定義
	// ////////////////////////////////////////////////////////////
	/** 動作設定ファイル ウインドウタイトル */
	public final static String SYS_TITLE_XPATH = "/ClientConfig/SystemInfo/Title";
	/** メッセージ設定ファイル ウインドウタイトル */
	public final static String RES_TITLE_XPATH = "/ClientConfig/Resource/Window_Title";
	/** メッセージ設定ファイル E15エラー */
	public final static String RES_ERRMSGE15_XPATH = "/ClientConfig/Error/ErrorMessageE15";
	/** メッセージ設定ファイル */
	public final static String RES_A_LBL_XPATH = "/ClientConfig/Resource/Window_A_PassLabel";

	/* =========================================================== */
	// 動作設定ファイルの情報を取得するための定数定義(アイコン)
	// 1.アイコン種別 2.アップデートモード 3.システムバージョン 4.地域 5.ダウンロードURL・ファイル情報 6.フォント
	// 7.現在のフレームワーク種別（アイコン・モデル）
	/* =========================================================== */
	/** 動作設定ファイル アイコン */
	public final static String SYS_ICON_XPATH = "/ClientConfig/SystemInfo/Icon";
	/** 動作設定ファイル アップデートモード */
	public final static String SYS_MODE_XPATH = "/ClientConfig/SystemInfo/UpdateMode";
	/** 動作設定ファイル システムバージョン */
	public final static String SYS_VER_XPATH = "/ClientConfig/SystemInfo/SystemVersion";
	/** 動作設定ファイル 地域 */
	public final static String SYS_AREA_XPATH = "/ClientConfig/SystemInfo/Area";
	/** 動作設定ファイル フォント */
	public final static String SYS_FONT_XPATH = "/ClientConfig/Font";
	/** 動作設定ファイル 機種情報フォルダ 機種情報 */
	public final static String SYS_MODEL_XPATH = "/ClientConfig/UpdateModelInfo/Model";
	/** 動作設定ファイル サーブレット アップデート用システムバージョン取得URL */
	public final static String SYS_VER_URL_XPATH = "/ClientConfig/Servlet/SystemVer_URL";
	/** 動作設定ファイル サーブレット アップデート用ファイル取得URL */
	public final static String SYS_FILE_URL_XPATH = "/ClientConfig/Servlet/FileGet_URL";
	/** 動作設定ファイル エラーダイアログ 共通タイトル */
	public final static String SYS_ERRTITLE_XPATH = "/ClientConfig/ErrDialog/Title";
	
	/** 動作設定ファイル エラーダイアログ Contボタン */
	public final static String SYS_ERRCONTINUE_XPATH = "/ClientConfig/ErrDialog/ContinueButton";
	
	/** 動作設定ファイル エラーダイアログ Cancボタン */
	public final static String SYS_ERRCANNSEL_XPATH = "/ClientConfig/ErrDialog/CancelButton";
	
	/** 動作設定ファイル エラーダイアログ Yesボタン */
	public final static String SYS_ERRYES_XPATH = "/ClientConfig/ErrDialog/YesButton";
	
	/** 動作設定ファイル エラーダイアログ Noボタン */
	public final static String SYS_ERRNO_XPATH = "/ClientConfig/ErrDialog/NoButton";
	
	/** 動作設定ファイル エラーダイアログ OKボタン */
	public final static String SYS_ERROK_XPATH = "/ClientConfig/ErrDialog/OKButton";
	
	/** 動作設定ファイル エラーダイアログ Warningアイコン */
	public final static String SYS_WARICON_XPATH = "/ClientConfig/ErrDialog/WarningIcon";
	
	/** 動作設定ファイル エラーダイアログ Errorアイコン */
	public final static String SYS_ERRICON_XPATH = "/ClientConfig/ErrDialog/ErrorIcon";
	
	/** 動作設定ファイル 動作対象機種上流調査対応機種情報フォルダ 機種情報 */
	public final static String SYS_COMMAND_SEND_MODEL_XPATH = "/ClientConfig/CommandSendModel/Model";
	
	
	/** 動作設定ファイル　動作対象機種上流調査対応機種情報フォルダ 機種情報 (BH3e以降) */
	public final static String SYS_COMMAND_SEND_MODEL_BH3E_XPATH = "/ClientConfig/CommandSendModelBH3e/Model";
	
	/* =========================================================== */
	// リソース設定ファイルの情報を取得するための定数定義(メッセージ情報)
	// 1.ボタン 2.エラーメッセージ 3.プリンター設定画面情報 4.プロクシ設定画面情報 5.ファイル情報取得画面情報
	// 6.アップデートファイルダウンロード画面情報 7.URL情報 8.アップデート確認画面情報
	// 9.アップデート実行・AUTO画面情報 10.アップデート実行・MANUAL画面情報
	// 11.登録済みデバイス、入力デバイス選択画面 12.アップデート実行画面 13.サービス切り替え確認
	// 14.インストールメッセージ画面
	/* =========================================================== */
	/** メッセージ設定ファイル ボタン-キャンセルボタン */
	public final static String RES_CANCELBTN_XPATH = "/ClientConfig/Button/CancelButton";
	/** メッセージ設定ファイル ボタン-コンテニューボタン */
	public final static String RES_CONTBTN_XPATH = "/ClientConfig/Button/ContinueButton";
	/** メッセージ設定ファイル ボタン-完了ボタン */
	public final static String RES_COMPBTN_XPATH = "/ClientConfig/Button/CompleteButton";
	/** メッセージ設定ファイル ボタン-同意するボタン */
	public final static String RES_AGREEBTN_XPATH = "/ClientConfig/Button/AgreementButton";
	/** メッセージ設定ファイル ボタン-同意しないボタン */
	public final static String RES_NOTAGREEBTN_XPATH = "/ClientConfig/Button/NotAgreementButton";
	/** メッセージ設定ファイル エラーメッセージM01 */
	public final static String RES_ERRMSGM01_XPATH = "/ClientConfig/Error/ErrorMessageM01";
	/** メッセージ設定ファイル エラーメッセージM02 */
	public final static String RES_ERRMSGM02_XPATH = "/ClientConfig/Error/ErrorMessageM02";
	/** メッセージ設定ファイル エラーメッセージM03 */
	public final static String RES_ERRMSGM03_XPATH = "/ClientConfig/Error/ErrorMessageM03";
	/** メッセージ設定ファイル エラーメッセージM04 */
	public final static String RES_ERRMSGM04_XPATH = "/ClientConfig/Error/ErrorMessageM04";
	/** メッセージ設定ファイル エラーメッセージM05 */
	public final static String RES_ERRMSGM05_XPATH = "/ClientConfig/Error/ErrorMessageM05";
	/** メッセージ設定ファイル エラーメッセージM06 */
	public final static String RES_ERRMSGM06_XPATH = "/ClientConfig/Error/ErrorMessageM06";
	/** メッセージ設定ファイル エラーメッセージM07 */
	public final static String RES_ERRMSGM07_XPATH = "/ClientConfig/Error/ErrorMessageM07";
	/** メッセージ設定ファイル エラーメッセージM10*/
	public final static String RES_ERRMSGM10_XPATH = "/ClientConfig/Error/ErrorMessageM10";
	
	/** メッセージ設定ファイル エラーメッセージE01 */
	public final static String RES_ERRMSGE01_XPATH = "/ClientConfig/Error/ErrorMessageE01";
	/** メッセージ設定ファイル エラーメッセージE02 */
	public final static String RES_ERRMSGE02_XPATH = "/ClientConfig/Error/ErrorMessageE02";
	/** メッセージ設定ファイル エラーメッセージE03 */
	public final static String RES_ERRMSGE03_XPATH = "/ClientConfig/Error/ErrorMessageE03";
	/** メッセージ設定ファイル エラーメッセージE04 */
	public final static String RES_ERRMSGE04_XPATH = "/ClientConfig/Error/ErrorMessageE04";
	/** メッセージ設定ファイル エラーメッセージE06 */
	public final static String RES_ERRMSGE06_XPATH = "/ClientConfig/Error/ErrorMessageE06";
	/** メッセージ設定ファイル エラーメッセージE07 */
	public final static String RES_ERRMSGE07_XPATH = "/ClientConfig/Error/ErrorMessageE07";
	/** メッセージ設定ファイル エラーメッセージE08 */
	public final static String RES_ERRMSGE08_XPATH = "/ClientConfig/Error/ErrorMessageE08";
	/** メッセージ設定ファイル エラーメッセージE09 */
	public final static String RES_ERRMSGE09_XPATH = "/ClientConfig/Error/ErrorMessageE09";
	/** メッセージ設定ファイル エラーメッセージE10 */
	public final static String RES_ERRMSGE10_XPATH = "/ClientConfig/Error/ErrorMessageE10";
	/** メッセージ設定ファイル エラーメッセージE12 */
	public final static String RES_ERRMSGE12_XPATH = "/ClientConfig/Error/ErrorMessageE12";
	
	/** メッセージ設定ファイル エラーメッセージE14 */
	public final static String RES_ERRMSGE14_XPATH = "/ClientConfig/Error/ErrorMessageE14";
	/** メッセージ設定ファイル Don't Turn Offメッセージ */
	public final static String RES_TURNOFF_XPATH = "/ClientConfig/Resource/DontTurnOffMessage";
	/** メッセージ設定ファイル コンテニューメッセージ */
	public final static String RES_CONMSG_XPATH = "/ClientConfig/Resource/ContinueMessage";
	/** メッセージ設定ファイル A,プリンター画面 メッセージ*/
	public final static String RES_P_MSG_XPATH = "/ClientConfig/Resource/Window_P_Message";
	/** メッセージ設定ファイル A,プリンター画面 セットアップラジオボタン*/
	public final static String RES_P_SET_XPATH = "/ClientConfig/Resource/Window_P_Setup";
	/** メッセージ設定ファイル A,プリンター画面 ダイレクトラジオボタン*/
	public final static String RES_P_DIRECT_XPATH = "/ClientConfig/Resource/Window_P_Direct";
	/** メッセージ設定ファイル A,プリンター画面 プロキシラジオボタン*/
	public final static String RES_P_PROXY_XPATH = "/ClientConfig/Resource/Window_P_Proxy";
	/** メッセージ設定ファイル A,プリンター画面 アドレステキストボックス*/
	public final static String RES_P_ADD_XPATH = "/ClientConfig/Resource/Window_P_Address";
	/** メッセージ設定ファイル A,プリンター画面 ポートテキストボックス*/
	public final static String RES_P_PORT_XPATH = "/ClientConfig/Resource/Window_P_Port";
	/** メッセージ設定ファイル A,プロクシー設定画面 メッセージ*/
	public final static String RES_A_MSG_XPATH = "/ClientConfig/Resource/Window_A_Message";
	/** メッセージ設定ファイル B,ファイル情報取得画面 メッセージ*/
	public final static String RES_B_MSG_XPATH = "/ClientConfig/Resource/Window_B_Message";
	/** メッセージ設定ファイル C,アップデートファイルダウンロード画面 メッセージ*/
	public final static String RES_C_MSG_XPATH = "/ClientConfig/Resource/Window_C_Message";
	/** メッセージ設定ファイル C,アップデートファイルダウンロード画面 モデル名タイトル*/
	public final static String RES_C_MODEL_XPATH = "/ClientConfig/Resource/Window_C_Model_Title";
	/** メッセージ設定ファイル C,アップデートファイルダウンロード画面 ドライバ名タイトル*/
	public final static String RES_C_DRIV_XPATH = "/ClientConfig/Resource/Window_C_Driver_Title";
	/** メッセージ設定ファイル C,アップデートファイルダウンロード画面 IPアドレスタイトル*/
	public final static String RES_C_IP_XPATH = "/ClientConfig/Resource/Window_C_IPAdress_Title";
	/** メッセージ設定ファイル C,アップデートファイルダウンロード画面 ステータスタイトル*/
	public final static String RES_C_STATUS_XPATH = "/ClientConfig/Resource/Window_C_Status_Title";
	/** メッセージ設定ファイル C,アップデートファイルダウンロード画面 ステータス完了*/
	public final static String RES_C_STCOMP_XPATH = "/ClientConfig/Resource/Window_C_Status_Complete";
	/** メッセージ設定ファイル ,URL情報画面 メッセージ*/
	public final static String RES_D_MSG_XPATH = "/ClientConfig/Resource/Window_D_Message";
	/** メッセージ設定ファイル ,URL情報画面 URLメッセージ*/
	public final static String RES_D_URLMSG_XPATH = "/ClientConfig/Resource/Window_D_URL_Message";
	/** メッセージ設定ファイル ,URL情報画面 URL*/
	public final static String RES_D_URL_XPATH = "/ClientConfig/Resource/Window_D_URL";
	/** メッセージ設定ファイル E,アップデート確認画面 メッセージ*/
	public final static String RES_E_MSG_XPATH = "/ClientConfig/Resource/Window_E_Message";
	/** メッセージ設定ファイル E,アップデート確認画面 ｼﾘｱﾙﾅﾝﾊﾞｰ*/
	public final static String RES_E_SER_XPATH = "/ClientConfig/Resource/Window_E_Serial";
	/** メッセージ設定ファイル E,アップデート確認画面 機種名*/
	public final static String RES_E_MODEL_XPATH = "/ClientConfig/Resource/Window_E_Model";
	/** メッセージ設定ファイル E,アップデート確認画面 国コード*/
	public final static String RES_E_COUTRY_XPATH = "/ClientConfig/Resource/Window_E_Country";
	/** メッセージ設定ファイル E,アップデート確認画面 ﾌｧｰﾑﾊﾞｰｼﾞｮﾝ*/
	public final static String RES_E_FIRMVER_XPATH = "/ClientConfig/Resource/Window_E_Firm_Version";
	/** メッセージ設定ファイル E,アップデート確認画面 V・・Wテキスト*/
	public final static String RES_E_VOW_XPATH = "/ClientConfig/Resource/Window_E_Vow";
	/** メッセージ設定ファイル E,アップデート確認画面 URLメッセージ*/
	public final static String RES_E_URLMSG_XPATH = "/ClientConfig/Resource/Window_E_URL_Message";
	/** メッセージ設定ファイル E,アップデート確認画面 URL*/
	public final static String RES_E_URL_XPATH = "/ClientConfig/Resource/Window_E_URL";
	/** メッセージ設定ファイル ,アップデートの確認画面 確認メッセージ*/
	public final static String RES_F_CON_XPATH = "/ClientConfig/Resource/Window_F_Confirm";
	/** メッセージ設定ファイル ,アップデートの確認画面 メッセージ*/
	public final static String RES_F_MSG_XPATH = "/ClientConfig/Resource/Window_F_Message";
	/** メッセージ設定ファイル G,アップデートの実行 *AUTO-MODE*/
	/** モデル名タイトル*/
	public final static String RES_G_MODEL_XPATH = "/ClientConfig/Resource/Window_G_Model_Title";
	/** IPアドレスタイトル*/
	public final static String RES_G_IP_XPATH = "/ClientConfig/Resource/Window_G_IPAdress_Title";
	/** 1 メッセージ1*/
	public final static String RES_G1_MSG_XPATH = "/ClientConfig/Resource/Window_G_1_Message";
	/** 2 メッセージ2*/
	public final static String RES_G2_MSG_XPATH = "/ClientConfig/Resource/Window_G_2_Message";
	/** 3 メッセージ3*/
	public final static String RES_G3_MSG_XPATH = "/ClientConfig/Resource/Window_G_3_Message";
	/** 4 メッセージ4*/
	public final static String RES_G4_MSG_XPATH = "/ClientConfig/Resource/Window_G_4_Message";
	/** 5 メッセージ5*/
	public final static String RES_G5_MSG_XPATH = "/ClientConfig/Resource/Window_G_5_Message";
	/** 6 メッセージ6*/
	public final static String RES_G6_MSG_XPATH = "/ClientConfig/Resource/Window_G_6_Message";
	/** 7 メッセージ7*/
	public final static String RES_G7_MSG_XPATH = "/ClientConfig/Resource/Window_G_7_Message";
	/** 8 メッセージ8*/
	public final static String RES_G8_MSG_XPATH = "/ClientConfig/Resource/Window_G_8_Message";
	/** 9 メッセージ9*/
	public final static String RES_G9_MSG_XPATH = "/ClientConfig/Resource/Window_G_9_Message";
	/** H,アップデートの実行 *MANUAL-MODE* 上側メッセージ*/
	public final static String RES_H_TOP_MSG_XPATH = "/ClientConfig/Resource/Window_H_Top_Message";
	/** パスワード「パスワードを要求されたら」*/
	public final static String RES_H_PASSWORD_XPATH = "/ClientConfig/Resource/Window_H_Password";
	/** ユーザ名*/
	public final static String RES_H_USER_NAME_XPATH = "/ClientConfig/Resource/Window_H_User_Name";
	/** 下側メッセージ*/
	public final static String RES_H_BOTTOM_MSG_XPATH = "/ClientConfig/Resource/Window_H_Bottom_Message";
	/** メッセージ設定ファイル インストールメッセージがある*/
	public final static String RES_IMG_TIME_XPATH = "/ClientConfig/ImageInfo/Image_time";
	/** メッセージ設定ファイル No.4 Image(バージョンチェック時)*/
	public final static String RES_IMG_VERCHK_XPATH = "/ClientConfig/ImageInfo/Image_Ver_Chk/Image";
	/** メッセージ設定ファイル No.5 Image(機種検索時)*/
	public final static String RES_IMG_SRCMDL_XPATH = "/ClientConfig/ImageInfo/Image_Serach_Mdl/Image";
	/** メッセージ設定ファイル No.6 Image(ファイル送信時)*/
	public final static String RES_IMG_SEND_XPATH = "/ClientConfig/ImageInfo/Image_Send/Image";
	/** メッセージ設定ファイル サービス切り替え確認*/
	public final static String RES_SWITCH_XPATH =
		"/ClientConfig/Resource/DontSwitchMessage";

	// ////////////////////////////////////////////////////////////
	// 画面関連
	// ////////////////////////////////////////////////////////////
	/** 画面サイズ */
	public final static int FRAME_WIDTH = 720;
	/**
	 * FRAME_WIDTH and FRAME_HEIGHT give a 720 by 470 window, while a panel of PANEL_WIDTH by
	 * PANEL_HEIGHT is 676 by 384. That leaves 44 pixels across and 86 down around the panel.
	 * Changing any of these keeps the screens intact only if the absolute bounds that panels such
	 * as D_Panel set are adjusted with them.
	 */
	public final static int FRAME_HEIGHT = 470;

	/** パネルサイズ */
	public final static int PANEL_WIDTH = 676;
	/**
	 * Panels with a null layout place parts by hand against this size; in D_Panel the cancel
	 * button sits at x 525 with width 150 and y 358 with height 25, so it ends at 675 and 383,
	 * just inside 676 by 384.
	 */
	public final static int PANEL_HEIGHT = 384;

	/** プリンター一覧のテーブルカラム数 */
	public final static int PRINTER_LIST_COLUMN_COUNT = 4;

	/** プリンター一覧のテーブルカラム No */
	public final static int PRINTER_LIST_PRINTER_COLUMN_NO = 0;
	/**
	 * These are zero-based column indexes for the printer table; with PRINTER_LIST_COLUMN_COUNT at
	 * 4 the valid indexes are 0 to 3, and the four given here are distinct and cover that range
	 * exactly. Adding or reordering a column means changing the count and these indexes together,
	 * since an index of 4 or more lies outside a four-column model.
	 */
	public final static int PRINTER_LIST_DRIVER_COLUMN_NO = 1;
	public final static int PRINTER_LIST_PORT_COLUMN_NO = 2;
	/**
	 * Status is the last column, so its index equals PRINTER_LIST_COLUMN_COUNT minus one; a fifth
	 * column appended after it needs the count raised to 5.
	 */
	public final static int PRINTER_LIST_STATUS_COLUMN_NO = 3;

	// ////////////////////////////////////////////////////////////
	// 起動条件関連
	// ////////////////////////////////////////////////////////////
	/** Firmから起動 */
	public final static String KIND_FIRM = "FIRM";
	/** IFaxから起動 */
	public final static String KIND_IFAX = "IFAX";
	/** Firmから起動 */
	public final static String KIND_FIRM_MODE = "0";
	/** IFaxから起動 */
	public final static String KIND_IFAX_MODE = "1";

	// ////////////////////////////////////////////////////////////
	// アクション関連
	// ////////////////////////////////////////////////////////////
	/** ダイレクトボタン設置時の文字列 */
	public final static String ACT_DIRECT = "Direct";
	/** プロクシボタン設置時の文字列 */
	public final static String ACT_PROXY = "proxy";

	/** コンテニューボタン設置時の文字列 */
	public final static String ACT_CONTINUE = "continue";
	/** キャンセルボタン設置時の文字列 */
	public final static String ACT_CANCEL = "cancel";
	/** 同意するボタン設置時の文字列 */
	public final static String ACT_AGREE = "agree";
	/** 同意しないボタン設置時の文字列 */
	public final static String ACT_NOTAGREE = "notAgree";

	/** 完了ボタン設置時の文字列 */
	public final static String ACT_COMP = "Comp";
	/** モデル一括選択ボタン設置時の文字列 */
	public final static String ACT_MODEL = "model";

	/** OKボタン設置時の文字列 */
	public final static String ACT_OK = "ok";

	// ////////////////////////////////////////////////////////////
	// 通信関連
	// ////////////////////////////////////////////////////////////
	/** プロトコル */
	public final static String PROTOCOL = "http";
	/**
	 * These are HTTP request method tokens; HTTP method names are case-sensitive, so they must
	 * stay upper case.
	 */
	public final static String REQ_GET = "GET";
	public final static String REQ_POST = "POST";
	/**
	 * D_Panel passes this MIME type to the JEditorPane constructor; with "text/html" the pane uses
	 * its HTML editor kit, so the anchor built from BR_HEAD, BR_MID and BR_FOOT is drawn as a link
	 * that raises HyperlinkEvents instead of showing as plain text.
	 */
	public final static String EDITOR = "text/html";
	/**
	 * D_Panel joins BR_HEAD, the configured URL text U, BR_MID, U again and BR_FOOT, giving
	 * <html><body><a href=U/ >U</a></body></html>: the first copy of U feeds the href and the
	 * second becomes the visible link text. The href value is unquoted, so it ends at the first
	 * space, and a U containing a space would end it early.
	 */
	public final static String BR_HEAD = "<html><body><a href=";
	/**
	 * Closes the anchor start tag; its space ends the unquoted href value, and the visible link
	 * text follows the '>'.
	 */
	public final static String BR_MID = "/ >";
	/**
	 * Closes the anchor opened by BR_HEAD and then the body and html elements, so the three
	 * fragments have to be used together and in this order.
	 */
	public final static String BR_FOOT = "</a></body></html>";
	/**
	 * Opens a pair that wraps plain text in HTML drawn one step below the base font size, through
	 * the relative font size -1; BR_NOMODEL_FOOT closes the font, body and html elements in
	 * reverse order, so text placed between the two shows as smaller body text.
	 */
	public final static String BR_NOMODEL_HEAD = "<html><body><font size=\"-1\">";
	public final static String BR_NOMODEL_FOOT = "</font></body></html>";

	// ////////////////////////////////////////////////////////////
	// 取得情報関連
	// ////////////////////////////////////////////////////////////
	/** アップデート状況 */
	public final static String VERCHECK_NOTFOUND = "2";
	/**
	 * The update status codes "0", "1" and "2" are strings, so they are compared with equals, not
	 * as numbers or by reference; "1" here is a different value from the two-character "01" and
	 * "00" used for the IFax option flag.
	 */
	public final static String VERCHECK_NEW = "1";
	public final static String VERCHECK_OLD = "0";

	/** 結果返却の要否 */
	public final static String NEED_RESPONSE = "1";
	/**
	 * Like the status codes, the response flag is a one-character string, "1" or "0"; any other
	 * value equals neither constant.
	 */
	public final static String NEED_NOT_RESPONSE = "0";

	/** URLチェックキーワード */
	public final static String URL_CHK = "http://";

	/** IFaxオプションの有無 「01」で有り */
	public final static String FLG_IFAX_EXIST = "01";
	/** IFaxオプションの有無 「00」で無し */
	public final static String FLG_IFAX_NON = "00";

	// 基本情報
	/** パラメータ名 システムバージョン */
	public final static String SYSVER = "System-version";
	/** パラメータ名 シリアル番号 */
	public final static String SELIALNO = "Serial-No";
	/** パラメータ名 機種名 */
	public final static String MODEL = "Model-Name";
	/** パラメータ名 国コード */
	public final static String COUNTRY = "Country-Code";
	/** パラメータ名 ファームバージョン */
	public final static String FIRM_VER = "Firmware-Version";
	/** パラメータ名 IFaxプログラムの有無 */
	public final static String IFAX_EXIST = "IFax-Program-Exist";
	/** パラメータ名 IFaxプログラムバージョン */
	public final static String IFAX_VER = "IFax-Program-Version";
	/** パラメータ名 カラーパラメータ */
	public final static String COLOR = "Color-Prameter";
	/** パラメータ名 ドライバ数 */
	public final static String DRIVERCNT = "Driver-Count";

	// ドライバ情報
	/** パラメータ名 ドライバ名 */
	public final static String DRIVERNAME = "Driver-Name";
	/** パラメータ名 ログ番号 */
	public final static String LOGNO = "Log-No";
	/** パラメータ名 結果返却の要否 */
	public final static String NEEDRESPONSE = "Need-Response";
	/** パラメータ名 ポート名 */
	public final static String PORTNAME = "Port-Name";
	/** パラメータ名 システム種別 */
	public final static String SYSKIND = "System-Kind";
	/** パラメータ名 地域コード */
	public final static String AREACODE = "Area-Code";

	/** アップデート確認結果 */
	public final static String VERCHECK = "Version-Check-Result";
	/** アップデートファイルサイズ */
	public final static String UPDATEFILESIZE = "Version-Check-UpdateFileSize";
	/** アップデート追加時間 */
	public final static String UPDATEADDITIONALTIME = "Version-Check-UpdateAdditionalTime";
	/** ステータス確認回数 */
	public final static String CHECKCOUNT = "Version-Check-CheckCount";
	/** ステータス確認間隔 */
	public final static String CHECKCYCLE = "Version-Check-CheckCycle";

	// ////////////////////////////////////////////////////////////
	// BrPdrWrapライブラリ関連
	// ////////////////////////////////////////////////////////////
	/** ライブラリファイル名 */
	public final static String BRPDR_WRAP_MODULE = "BrPdrWrap";
	/** コマンド返信サイズ */
	public final static long BRPDR_RETURN_COMMAND_SIZE = 256;
	/** デフォルトポート番号 */
	public final static int BRPDR_MFC_PORT = 9100;

	// ////////////////////////////////////////////////////////////
	// PJL関連
	// ////////////////////////////////////////////////////////////
	/** アップデート要求コマンド */
	public final static String PJL_REQUESTCOM = "%-12345X@PJL DOWNLOADBR REQUEST";
	/** ステータス要求コマンド */
	public final static String PJL_USTATUSEXT = "@PJL USTATUS DEVICEEXT";
	/** ステータス要求コマンド2 */
	public final static String PJL_USTATUS2EXT = "@PJL USTATUS DEVICE2EXT";

	/* =========================================================== */
	// アップデート要求 パラメータ名
	/* =========================================================== */
	/** 実行元モジュール */
	public final static String PJL_PROGRAM = "PROGRAM=";
	/** アップデート情報返却先 */
	public final static String PJL_REQUESTOUTFILE = "OutputA.dat";
	/** アップデート対象ファイルのセットアップファイル位置 */
	public final static String PJL_REQUESTINFILE = "InputA.dat";
	/** パラメータ取得URL[ﾌｧｲﾙ情報取得]のシリアル部パラメータ名 */
	public final static String PJL_REQUESTSER = "SERIAL=";
	/** パラメータ取得URL[ﾌｧｲﾙ情報取得]の機種名部パラメータ名 */
	public final static String PJL_REQUESTMDL = "MODEL=";
	/** パラメータ取得URL[ﾌｧｲﾙ情報取得]の国コード部パラメータ名 */
	public final static String PJL_REQUESTCON = "COUNTRY=";
	/** パラメータ取得URL[ﾌｧｲﾙ情報取得]の機器のﾌｧｰﾑﾊﾞｰｼﾞｮﾝ文字列 */
	public final static String PJL_REQUESTFIRMV = "VERSION=";
	/** パラメータ取得URL[ﾌｧｲﾙ情報取得]のIﾌｧｸｽｵﾌﾟｼｮﾝの有無 */
	public final static String PJL_REQUESTIFAXE = "DLIFAXFLAG=";
	/** パラメータ取得URL[ﾌｧｲﾙ情報取得]のIﾌｧｸｽｵﾌﾟｼｮﾝのﾊﾞｰｼﾞｮﾝ文字列 */
	public final static String PJL_REQUESTIFAXV = "DLIFAXVERSION=";
	/** パラメータ取得URL[ﾌｧｲﾙ情報取得]のｶﾗｰﾊﾟﾗﾒｰﾀ */
	public final static String PJL_REQUESTCOL = "DLCIS=";
	/** パラメータ取得URL[ﾌｧｲﾙ情報取得]のﾀｲﾑｱｳﾄ時間 */
	public final static String PJL_REQUESTDLTIME = "DLTIME=";
	/** アップデートNo利用時の起動要求コマンド */
	public final static String PJL_STARTCOM = "%-12345X@PJL DOWNLOADBR START";
	/** アップデートNo利用時のシリアル部パラメータ名 */
	public final static String PJL_STARTSERS = "SERIALSIZE=";
	/** アップデートNo利用時のシリアルバイト配列部パラメータ名 */
	public final static String PJL_STARTSERD = "SERIALDATA=";
	/** アップデートNo利用時の起動結果返却先部パラメータ名 */
	public final static String PJL_STARTRET = "DLPROGRAM=";
	/** アップデートNo起動結果返却先部返却結果 */
	public final static String PJL_STARTTRUE = "TRUE";
	/** アップデートファイル書き込み要求コマンド */
	public final static String PJL_WRITECOM = "%-12345X@PJL DOWNLOADBR PROGRAMWRITE";
	/** アップデートファイル書き込み要求FWﾌｧｲﾙｻｲｽﾞ部パラメータ名 */
	public final static String PJL_WRITEPROL = "PROGRAMLENG=";
	/** アップデートファイル書き込み要求FWファイルﾊﾞｲﾅﾘﾃﾞｰﾀ部パラメータ名 */
	public final static String PJL_WRITEPROD = "DATA=";
	/** WRITE要求コマンド以外のTimeOut時間 */
	public final static int PJL_TIMEOUT = 60000;
	
	/** WRITE要求コマンドのTimeOut時間 */
	public final static int PJL_WRITE_TIMEOUT = 300000;
	/** 送信バッファ蓄積値 */
	public final static int PJL_RET_SIZE = 1024;

	// ////////////////////////////////////////////////////////////
	// WinContorl.iniファイル 関連
	// ////////////////////////////////////////////////////////////
	/** 環境設定ファイル 検査モード文字列 */
	public final static String INSPECT_MODE = "Inspect-Mode";
	/** 環境設定ファイルに付加されるパラメータとしての検査値 */
	public final static String FLG_INSPECT_MODE = "1";
	/** パラメータ 「パスワード」を付与する文字列 */
	public final static String PASSWORD = "PassWord";
	/** プロパティファイルに記載された、クライアントPCのバージョン取得用XPath */
	public final static String SYS_CLIANT_OS_XPATH = "/ClientConfig/SystemInfo/Cliant_OS";
	/** 環境設定ファイルに付加されるパラメータとしてのクライアントOS */
	public final static String CLIANT_OS = "Cliant-Os";
	
	// ////////////////////////////////////////////////////////////
	// BrUpdMaskROM.xmlファイル 関連
	// ////////////////////////////////////////////////////////////
	/** マスクROM仕様ファイル */
	public final static String MASK_ROM_XML = "BrUpdMaskROM.xml";
	/** マスクROM仕様ファイル */
	public final static String ALL_MODEL_XPATH = "Name";
	/** マスクROM仕様ファイル XPATH */
	public final static String MASK_ROM_XPATH = "/SvrConfig/MaskRom/Model/";
	/** マスクROM仕様ファイル モデル名 */
	public final static String MASK_ROM_MODEL_NAME = "Name";
	/** マスクROM仕様ファイル シリアルノード */
	public final static String MASK_ROM_MODEL_SERIAL_NODE = "Serial";
	/** マスクROM仕様ファイル 開始文字列 */
	public final static String MASK_ROM_MODEL_SERIAL_STARTCODE = "StartCode";
	/** マスクROM仕様ファイル シリアル開始範囲 */
	public final static String MASK_ROM_MODEL_SERIAL_FROMNUM = "FromNum";
	/** マスクROM仕様ファイル シリアル終了範囲 */
	public final static String MASK_ROM_MODEL_SERIAL_TONUM = "ToNum";
	/** マスクROM仕様ファイル 開始文字列ノード */
	public final static String MASK_ROM_STARTCODE_NODE = "StartCode";
	/** マスクROM仕様ファイル 開始範囲ノード */
	public final static String MASK_ROM_FROMNUM_NOFE = "FromNum";
	/** マスクROM仕様ファイル 終了範囲ノード */
	public final static String MASK_ROM_TONUM_NODE = "ToNum";

	
	// ////////////////////////////////////////////////////////////
	// PJL 関連
	// ////////////////////////////////////////////////////////////
	/** リクエストコマンド */
	public final static String PJL_REQ_START = "%-12345X@PJL";
	/** リクエストコマンド */
	public final static String PJL_REQ_END = "%-12345X";
	/** リクエストコマンド */
	public final static String PJL_REQ_INFO_ID = " INFO ID";
	/** リクエストコマンド */
	public final static String PJL_REQ_SERIAL = " DINQUIRE SERIALNUMPRN";

	/** 上流調査全国会場ダウンロード時間 */
	public final static String ALL_DTIME = "40";

}
