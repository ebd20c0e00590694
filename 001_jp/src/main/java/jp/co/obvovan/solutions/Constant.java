/*
 * Collects the fixed values the firmware update terminal reads at run time: resource file paths,
 * XPath expressions into the XML settings (all rooted at /ClientConfig), button action names, HTTP
 * method and header names, HTML fragments, version-check result codes, PJL request text and socket
 * timeouts. The class has no methods and no mutable state. Every member is a static final
 * primitive or String set from a literal, so each is a compile-time constant that Java inlines
 * into the classes that read it. Changing a value therefore requires recompiling those readers,
 * not just this class. Codes such as the version-check results "0", "1" and "2" and the drivers'
 * need-response flags are Strings, so matching them is a text comparison, not a numeric one.
 */
package jp.co.obvovan.solutions;

/**
 * Brother ファームウェアアップデート通信端末【定数】
 * 目的） ファームウェアアップデート通信に使用する定数を管理する。
 *
 */
public class Constant
{
	// === 各XMLファイルPath =======================================================

	/**
	 * 自動起動監視用ファイル情報を格納しているファイル名
	 */
	public static final String CHKFILE = "resources/Start.dat";

	/**
	 * 通信端末の情報を格納しているファイル名
	 */
	public static final String SYS_XML = "resources/BrUpdSys.xml";

	/**
	 * 画面・エラーコード表示情報を格納しているファイル名
	 */
	public static final String RES_XML = "resources/BrUpdRes.xml";


	// 改行
	public static final String NEWLINE_CODE = "\n";


	// === 通信端末XMLファイルXPath ======================================================


	/**
	 * 通信端末のアイコン(urlのタグ情報)
	 */
	public static final String SYS_ICON_XPATH = "/ClientConfig/SystemInfo/Icon";
	/**
	 * 通信端末の更新モード(urlのタグ情報)
	 */
	public static final String SYS_UPDATE_MODE_XPATH =
		"/ClientConfig/SystemInfo/UpdateMode";
	/**
	 * 通信端末のバージョン(urlのタグ情報)
	 */
	public static final String SYS_VER_XPATH = "/ClientConfig/SystemInfo/SystemVersion";
	/**
	 * 通信端末の地域コード(urlのタグ情報)
	 */
	public static final String SYS_AREA_XPATH = "/ClientConfig/SystemInfo/Area";


	/**
	 * 画面フォント(urlのタグ情報)
	 */
	public static final String SYS_FONT_XPATH = "/ClientConfig/Font";
	/**
	 * 更新対象モデル(urlのタグ情報)
	 */
	public static final String SYS_MODEL_XPATH = "/ClientConfig/UpdateModelInfo/Model";
	/**
	 * ログ管理サーバ の確認URL (urlのタグ情報)
	 */
	public static final String SYS_VER_URL_XPATH = "/ClientConfig/Servlet/SystemVer_URL";
	/**
	 * ログ管理サーバのファイルダウンロードURL(urlのタグ情報)
	 */
	public static final String SYS_FILE_URL_XPATH = "/ClientConfig/Servlet/FileGet_URL";


	/**
	 * メッセージダイアログタイトル(Resourceのタグ情報)
	 */
	public static final String RES_ERRTITLE_XPATH = "/ClientConfig/ErrDialog/Title";
	/**
	 * 「継続」ボタン(Resourceのタグ情報)
	 */
	public static final String RES_ERRCONTINUE_XPATH =
		"/ClientConfig/ErrDialog/ContinueButton";
	/**
	 * 「キャンセル」ボタン(Resourceのタグ情報)
	 */
	public static final String RES_ERRCANNSEL_XPATH =
		"/ClientConfig/ErrDialog/CancelButton";
	/**
	 * 「はい」ボタン(Resourceのタグ情報)
	 */
	public static final String RES_ERRYES_XPATH = "/ClientConfig/ErrDialog/YesButton";
	/**
	 * 「いいえ」ボタン(Resourceのタグ情報)
	 */
	public static final String RES_ERRNO_XPATH = "/ClientConfig/ErrDialog/NoButton";
	/**
	 * 「OK」ボタン(Resourceのタグ情報)
	 */
	public static final String RES_ERROK_XPATH = "/ClientConfig/ErrDialog/OKButton";
	/**
	 * 警告アイコン(Resourceのタグ情報)
	 */
	public static final String RES_WARICON_XPATH = "/ClientConfig/ErrDialog/WarningIcon";
	/**
	 * エラーアイコン(Resourceのタグ情報)
	 */
	public static final String RES_ERRICON_XPATH = "/ClientConfig/ErrDialog/ErrorIcon";

	// BrPdrMai.exeを使用するタグ情報
	public static final String SYS_USE_BR_PDR_MAI_EXE_XPATH =
		"/ClientConfig/SystemInfo/UseBrPdrMai_EXE";
	// 確認ボックス使用のタグ情報
	public static final String SYS_USE_CHECK_BOX_XPATH =
		"/ClientConfig/SystemInfo/UseCheckBox";
	// 更新情報ファイルのタグ情報
	public static final String SYS_UPDATE_FILE_XPATH =
		"/ClientConfig/SystemInfo/UpdateFile";
	// 確認サイクルのタグ情報
	public static final String SYS_CHK_CYCLE_XPATH =
		"/ClientConfig/SystemInfo/ChkCycle";
	// 確認回数のタグ情報
	public static final String SYS_CHK_COUNT_XPATH =
		"/ClientConfig/SystemInfo/ChkCount";
	// DL検索時間のタグ情報
	public static final String SYS_DL_TIME_XPATH =
		"/ClientConfig/SystemInfo/DlTime";
	// クライアントOSのタグ情報
	public static final String SYS_CLIANT_OS_XPATH =
		"/ClientConfig/SystemInfo/Cliant_OS";
	// ファーム設定のタグ情報
	public static final String SYS_FIRM_CONF_XPATH =
		"/ClientConfig/SystemInfo/FirmConf";
	// ファーム変動種別・第1種のタグ情報
	public static final String SYS_FIRM_CATEGORY_1 =
		"/ClientConfig/SystemInfo/FrimCategory_1";
	// ファーム変動種別・第2種のタグ情報
	public static final String SYS_FIRM_CATEGORY_2 =
		"/ClientConfig/SystemInfo/FrimCategory_2";
	// ファーム変動種別・第3種のタグ情報
	public static final String SYS_FIRM_CATEGORY_3 =
		"/ClientConfig/SystemInfo/FrimCategory_3";
	// ファーム変動種別・第4種のタグ情報
	public static final String SYS_FIRM_CATEGORY_4 =
		"/ClientConfig/SystemInfo/FrimCategory_4";
	// ファーム変動種別・第5種のタグ情報
	public static final String SYS_FIRM_CATEGORY_5 =
		"/ClientConfig/SystemInfo/FrimCategory_5";
	// ファーム変動種別・第6種のタグ情報
	public static final String SYS_FIRM_CATEGORY_6 =
		"/ClientConfig/SystemInfo/FrimCategory_6";
	// ファーム変動種別・第7種のタグ情報
	public static final String SYS_FIRM_CATEGORY_7 =
		"/ClientConfig/SystemInfo/FrimCategory_7";
	// ファーム変動種別・第8種のタグ情報
	public static final String SYS_FIRM_CATEGORY_8 =
		"/ClientConfig/SystemInfo/FrimCategory_8";
	// ファーム画面編集のタグ情報
	public static final String SYS_WINDOWS_EDIT =
		"/ClientConfig/SystemInfo/FrimWindowEdit";
	// 更新間隔のタグ情報
	public static final String SYS_UPDATE_INTERVAL =
		"/ClientConfig/SystemInfo/UpdateInterval";


	// 選択時言語のタグ情報・日本語
	public static final String SYS_S_JA = "/ClientConfig/SelectLanguage/Ja";
	// 選択時言語のタグ情報・英語
	public static final String SYS_S_EN = "/ClientConfig/SelectLanguage/En";
	// 選択時言語のタグ情報・ドイツ語
	public static final String SYS_S_DE = "/ClientConfig/SelectLanguage/De";
	// 選択時言語のタグ情報・フランス語
	public static final String SYS_S_FR = "/ClientConfig/SelectLanguage/Fr";
	// 選択時言語のタグ情報・イタリア語
	public static final String SYS_S_IT = "/ClientConfig/SelectLanguage/It";
	// 選択時言語のタグ情報・スペイン語
	public static final String SYS_S_ES = "/ClientConfig/SelectLanguage/Es";
	// 選択時言語のタグ情報・オランダ語
	public static final String SYS_S_NL = "/ClientConfig/SelectLanguage/Nl";


	/**
	 * キャンセルOKボタン
	 */
	public static final String RES_CANCELBTN_XPATH =
		"/ClientConfig/Button/CancelButton";
	/**
	 * 継続OKボタン
	 */
	public static final String RES_CONTBTN_XPATH = "/ClientConfig/Button/ContinueButton";
	/**
	 * 完了OKボタン
	 */
	public static final String RES_COMPBTN_XPATH = "/ClientConfig/Button/CompleteButton";
	/**
	 * 同意するボタン
	 */
	public static final String RES_AGREEBTN_XPATH = "/ClientConfig/Button/AgreementButton";
	/**
	 * 同意しないボタン
	 */
	public static final String RES_NOTAGREEBTN_XPATH =
		"/ClientConfig/Button/NotAgreementButton";


	// === ログメッセージ =========================================================
	/**
	 * ログメッセージタグ情報・中断ログ
	 */
	public static final String RES_ERRMSGM01_XPATH =
		"/ClientConfig/Error/ErrorMessageM01";
	/**
	 * ログメッセージタグ情報・プリンタ検索ログ
	 */
	public static final String RES_ERRMSGM02_XPATH =
		"/ClientConfig/Error/ErrorMessageM02";
	/**
	 * ログメッセージタグ情報・ダイレクトプリント設定ログ
	 */
	public static final String RES_ERRMSGM03_XPATH =
		"/ClientConfig/Error/ErrorMessageM03";
	/**
	 * ログメッセージタグ情報・アップデートログ
	 */
	public static final String RES_ERRMSGM04_XPATH =
		"/ClientConfig/Error/ErrorMessageM04";
	/**
	 * ログメッセージタグ情報・プロキシ情報設定ログ
	 */
	public static final String RES_ERRMSGM05_XPATH =
		"/ClientConfig/Error/ErrorMessageM05";
	/**
	 * ログメッセージタグ情報・キャンセルログ
	 */
	public static final String RES_ERRMSGM06_XPATH =
		"/ClientConfig/Error/ErrorMessageM06";
	/**
	 * ログメッセージタグ情報・Brdirecttoolerrログ
	 */
	public static final String RES_ERRMSGM07_XPATH =
		"/ClientConfig/Error/ErrorMessageM07";
	/**
	 * ログメッセージタグ情報・変動ログ
	 */
	public static final String RES_ERRMSGM10_XPATH =
		"/ClientConfig/Error/ErrorMessageM10";
	/**
	 * ログメッセージタグ情報・プロキシ設定取得エラー
	 */
	public static final String RES_ERRMSGE01_XPATH =
		"/ClientConfig/Error/ErrorMessageE01";
	/**
	 * ログメッセージタグ情報・現在にファームが古い(ver1)
	 */
	public static final String RES_ERRMSGE02_XPATH =
		"/ClientConfig/Error/ErrorMessageE02";
	/**
	 * ログメッセージタグ情報・現在にファームが新い(ver2)
	 */
	public static final String RES_ERRMSGE03_XPATH =
		"/ClientConfig/Error/ErrorMessageE03";
	/**
	 * ログメッセージタグ情報・ファームゲットエラー
	 */
	public static final String RES_ERRMSGE04_XPATH =
		"/ClientConfig/Error/ErrorMessageE04";
	/**
	 * ログメッセージタグ情報・加工失敗
	 */
	public static final String RES_ERRMSGE06_XPATH =
		"/ClientConfig/Error/ErrorMessageE06";
	/**
	 * ログメッセージタグ情報・ファイルゲットエラー
	 */
	public static final String RES_ERRMSGE07_XPATH =
		"/ClientConfig/Error/ErrorMessageE07";
	/**
	 * ログメッセージタグ情報・現在にファームが新い(ver3)
	 */
	public static final String RES_ERRMSGE08_XPATH =
		"/ClientConfig/Error/ErrorMessageE08";
	/**
	 * ログメッセージタグ情報・ログ管理サーバ配置エラー
	 */
	public static final String RES_ERRMSGE09_XPATH =
		"/ClientConfig/Error/ErrorMessageE09";
	/**
	 * ログメッセージタグ情報・ステート状態エラー
	 */
	public static final String RES_ERRMSGE10_XPATH =
		"/ClientConfig/Error/ErrorMessageE10";
	/**
	 * ログメッセージタグ情報・バージョンチェック不明エラー
	 */
	public static final String RES_ERRMSGE12_XPATH =
		"/ClientConfig/Error/ErrorMessageE12";
	/**
	 * ログメッセージタグ情報・バージョンチェック未発行エラー
	 */
	public static final String RES_ERRMSGE14_XPATH =
		"/ClientConfig/Error/ErrorMessageE14";
	/**
	 * ログメッセージタグ情報・ファームファイルフルエラー(ファイルダウンロードが中断)
	 */
	public static final String RES_ERRMSGE15_XPATH =
		"/ClientConfig/Error/ErrorMessageE15";


	// === ウィンドウタイトル=================================================
	/**
	 * ウィンドタイトル
	 */
	public static final String RES_TITLE_XPATH = "/ClientConfig/Resource/Title";
	/**
	 * ファームアップデート通信端末(点検モード)
	 */
	public static final String RES_TITLE_INSPECTIONMODE =
		"/ClientConfig/Resource/Title_InspectionMode";
	/**
	 * 電源を切らない事
	 */
	public static final String RES_TURNOFF_XPATH = "/ClientConfig/Resource/DontTurnOffMessage";
	/**
	 * 継続確認メッセージ
	 */
	public static final String RES_CONMSG_XPATH = "/ClientConfig/Resource/ContinueMessage";
	/**
	 * 言語選択画面の初期文字
	 */
	public static final String RES_L_SELECT = "/ClientConfig/Resource/Window_L_Select";
	/**
	 * 言語選択画面「英語」
	 */
	public static final String RES_L_EN = "/ClientConfig/Resource/Window_L_English";
	/**
	 * 言語選択画面「日本語」
	 */
	public static final String RES_L_JA = "/ClientConfig/Resource/Window_L_Japanese";
	/**
	 * 言語選択画面「ドイツ語」
	 */
	public static final String RES_L_DE = "/ClientConfig/Resource/Window_L_German";
	/**
	 * 言語選択画面「フランス語」
	 */
	public static final String RES_L_FR = "/ClientConfig/Resource/Window_L_French";
	/**
	 * 言語選択画面「イタリア語」
	 */
	public static final String RES_L_IT = "/ClientConfig/Resource/Window_L_Italian";
	/**
	 * 言語選択画面「スペイン語」
	 */
	public static final String RES_L_ES = "/ClientConfig/Resource/Window_L_Spanish";
	/**
	 * 言語選択画面「オランダ語」
	 */
	public static final String RES_L_NI = "/ClientConfig/Resource/Window_L_Dutch";
	/**
	 * ファーム選択メッセージ
	 */
	public static final String RES_FIRM_MESSAGE =
		"/ClientConfig/Resource/Window_Firm_Message";
	/**
	 * ファーム選択メッセージ「第１種」
	 */
	public static final String RES_FIRM_1_MESSAGE =
		"/ClientConfig/Resource/Window_Firm_1_Messeage";
	/**
	 * ファーム選択メッセージ「第2種」
	 */
	public static final String RES_FIRM_2_MESSAGE =
		"/ClientConfig/Resource/Window_Firm_2_Messeage";
	/**
	 * ファーム選択メッセージ「第3種」
	 */
	public static final String RES_FIRM_3_MESSAGE =
		"/ClientConfig/Resource/Window_Firm_3_Messeage";
	/**
	 * ファーム選択メッセージ「第4種」
	 */
	public static final String RES_FIRM_4_MESSAGE =
		"/ClientConfig/Resource/Window_Firm_4_Messeage";
	/**
	 * ファーム選択メッセージ「第5種」
	 */
	public static final String RES_FIRM_5_MESSAGE =
		"/ClientConfig/Resource/Window_Firm_5_Messeage";
	/**
	 * ファーム選択メッセージ「第6種」
	 */
	public static final String RES_FIRM_6_MESSAGE =
		"/ClientConfig/Resource/Window_Firm_6_Messeage";
	/**
	 * ファーム選択メッセージ「第7種」
	 */
	public static final String RES_FIRM_7_MESSAGE =
		"/ClientConfig/Resource/Window_Firm_7_Messeage";
	/**
	 * ファーム選択メッセージ「第8種」
	 */
	public static final String RES_FIRM_8_MESSAGE =
		"/ClientConfig/Resource/Window_Firm_8_Messeage";


	// プロキシ画面のタグ情報
	/**
	 * プロキシ設定時メッセージ
	 */
	public static final String RES_P_MSG_XPATH =
		"/ClientConfig/Resource/Window_P_Message";
	/**
	 * プロキシ設定メッセージ
	 */
	public static final String RES_P_SET_XPATH = "/ClientConfig/Resource/Window_P_Setup";
	/**
	 * ダイレクト接続選択ボタン
	 */
	public static final String RES_P_DIRECT_XPATH =
		"/ClientConfig/Resource/Window_P_Direct";
	/**
	 * プロキシ設定ボタン
	 */
	public static final String RES_P_PROXY_XPATH = "/ClientConfig/Resource/Window_P_Proxy";
	/**
	 * アドレス入力フィルードラベル
	 */
	public static final String RES_P_ADD_XPATH = "/ClientConfig/Resource/Window_P_Address";
	/**
	 * ポート入力フィルードラベル
	 */
	public static final String RES_P_PORT_XPATH = "/ClientConfig/Resource/Window_P_Port";

	// プロキシユーザ名パスワード画面のタグ情報
	/**
	 * プロキシユーザ名パスワード画面時メッセージ
	 */
	public static final String RES_A_MSG_XPATH =
		"/ClientConfig/Resource/Window_A_Message";
	/**
	 * ユーザ名及びパスワードの入力を求めるメッセージ
	 */
	public static final String RES_A_LBL_XPATH =
		"/ClientConfig/Resource/Window_A_PassLabel";
	// ネットワーク接続画面のタグ情報
	/**
	 * ネットワーク接続画面時メッセージ
	 */
	public static final String RES_B_MSG_XPATH =
		"/ClientConfig/Resource/Window_B_Message";

	// プリンターリスト画面のタグ情報
	/**
	 * プリンター選択時メッセージ
	 */
	public static final String RES_C_MSG_XPATH =
		"/ClientConfig/Resource/Window_C_Message";
	/**
	 * モデル表題
	 */
	public static final String RES_C_MODEL_XPATH =
		"/ClientConfig/Resource/Window_C_Model_Title";
	/**
	 * プリンタードライバ表題
	 */
	public static final String RES_C_DRIV_XPATH =
		"/ClientConfig/Resource/Window_C_Driver_Title";
	/**
	 * プリンターIPアドレス表題
	 */
	public static final String RES_C_IP_XPATH =
		"/ClientConfig/Resource/Window_C_IPAdress_Title";
	/**
	 * ステータス表題
	 */
	public static final String RES_C_STATUS_XPATH =
		"/ClientConfig/Resource/Window_C_Status_Title";
	/**
	 * ステータス完了内容
	 */
	public static final String RES_C_STCOMP_XPATH =
		"/ClientConfig/Resource/Window_C_Status_Complete";
	// ウインドウD（ブラザー情報取得待ち）
	/**
	 * ブラザー情報取得待ちメッセージ
	 */
	public static final String RES_D_MSG_XPATH =
		"/ClientConfig/Resource/Window_D_Message";
	/**
	 * ブラザー情報取得待ちURLメッセージ
	 */
	public static final String RES_D_URLMSG_XPATH =
		"/ClientConfig/Resource/Window_D_URL_Message";
	/**
	 * ブラザー情報取得待ちURL
	 */
	public static final String RES_D_URL_XPATH =
		"/ClientConfig/Resource/Window_D_URL";
	// ウインドウE（ブラザー情報の表示）
	/**
	 * 管理サーバーとの通信時に使用される固有情報を含んでいるメッセージ
	 */
	public static final String RES_E_MSG_XPATH =
		"/ClientConfig/Resource/Window_E_Message";
	/**
	 * プリンタ「シリアルNo」
	 */
	public static final String RES_E_SER_XPATH =
		"/ClientConfig/Resource/Window_E_Serial";
	/**
	 * プリンタ「モデル」
	 */
	public static final String RES_E_MODEL_XPATH =
		"/ClientConfig/Resource/Window_E_Model";
	/**
	 * プリンタ「カントリー」
	 */
	public static final String RES_E_COUTRY_XPATH =
		"/ClientConfig/Resource/Window_E_Country";
	/**
	 * プリンタ「ファームウェア」
	 */
	public static final String RES_E_FIRMVER_XPATH =
		"/ClientConfig/Resource/Window_E_Firm_Version";
	/**
	 * 同意事項
	 */
	public static final String RES_E_VOW_XPATH =
		"/ClientConfig/Resource/Window_E_Vow";
	/**
	 * URLメッセージ
	 */
	public static final String RES_E_URLMSG_XPATH =
		"/ClientConfig/Resource/Window_E_URL_Message";
	/**
	 * URL
	 */
	public static final String RES_E_URL_XPATH =
		"/ClientConfig/Resource/Window_E_URL";

	// ウインドウF（確認メッセージ）
	/**
	 * 確認メッセージ
	 */
	public static final String RES_F_CON_XPATH =
		"/ClientConfig/Resource/Window_F_Confirm";
	/**
	 * 確認メッセージ
	 */
	public static final String RES_F_MSG_XPATH =
		"/ClientConfig/Resource/Window_F_Message";

	// ウインドウG（ファーム情報表示）
	/**
	 * モデル
	 */
	public static final String RES_G_MODEL_XPATH =
		"/ClientConfig/Resource/Window_G_Model_Title";
	/**
	 * IPアドレス
	 */
	public static final String RES_G_IP_XPATH =
		"/ClientConfig/Resource/Window_G_IPAdress_Title";
	/**
	 * 変動取得：データ取得待ち
	 */
	public static final String RES_G1_MSG_XPATH =
		"/ClientConfig/Resource/Window_G_1_Message";
	/**
	 * 変動取得：ファーム情報取得完了
	 */
	public static final String RES_G2_MSG_XPATH =
		"/ClientConfig/Resource/Window_G_2_Message";
	/**
	 * 変動取得：ファームウエア情報（MessageIDＱ）を取得
	 */
	public static final String RES_G3_MSG_XPATH =
		"/ClientConfig/Resource/Window_G_3_Message";
	/**
	 * 変動取得：現在のファームウエアバージョン情報を取得
	 */
	public static final String RES_G4_MSG_XPATH =
		"/ClientConfig/Resource/Window_G_4_Message";
	/**
	 * 変動取得：ブラザーサーバと通信が出来ない
	 */
	public static final String RES_G5_MSG_XPATH =
		"/ClientConfig/Resource/Window_G_5_Message";
	/**
	 * 変動取得：ファーム更新中
	 */
	public static final String RES_G6_MSG_XPATH =
		"/ClientConfig/Resource/Window_G_6_Message";
	/**
	 * 変動取得：ファーム更新完了
	 */
	public static final String RES_G7_MSG_XPATH =
		"/ClientConfig/Resource/Window_G_7_Message";
	/**
	 * 変動取得：ファームは最新
	 */
	public static final String RES_G8_MSG_XPATH =
		"/ClientConfig/Resource/Window_G_8_Message";
	/**
	 * 変動取得：ダウンロード情報取得中
	 */
	public static final String RES_G9_MSG_XPATH =
		"/ClientConfig/Resource/Window_G_9_Message";
	/**
	 * 変動取得：ファーム加工中
	 */
	public static final String RES_G10_MSG_XPATH =
		"/ClientConfig/Resource/Window_G_10_Message";

	// ウインドウH（ログイン画面）
	/**
	 * ログイン上メッセージ
	 */
	public static final String RES_H_TOP_MSG_XPATH =
		"/ClientConfig/Resource/Window_H_Top_Message";
	/**
	 * パスワード
	 */
	public static final String RES_H_PASSWORD_XPATH =
		"/ClientConfig/Resource/Window_H_Password";
	/**
	 * ユーザー名
	 */
	public static final String RES_H_USER_NAME_XPATH =
		"/ClientConfig/Resource/Window_H_User_Name";
	/**
	 * ログイン下メッセージ
	 */
	public static final String RES_H_BOTTOM_MSG_XPATH =
		"/ClientConfig/Resource/Window_H_Bottom_Message";


	/**
	 * Shared blank String placed between the XPath groups and the image and timer settings. Like
	 * every member here it is a literal-initialised static final String, so the compiler copies it
	 * into each reading class; a changed value only reaches callers after they are rebuilt too.
	 * The frame and panel sizes further down are also int constants: the panel, at 676 by 384,
	 * leaves 44 pixels of width and 86 pixels of height inside the 720 by 470 frame.
	 */
	public static final String EMPTY = "";

	// === 画像＆タイマー=========================================================
	/**
	 * フレーム表示時間のタグ情報
	 */
	public static final String RES_IMG_TIME_XPATH =
		"/ClientConfig/ImageInfo/Image_time";
	/**
	 * バージョンチェック中画像
	 */
	public static final String RES_IMG_VERCHK_XPATH =
		"/ClientConfig/ImageInfo/Image_Ver_Chk/Image";
	/**
	 * モデル検索中画像
	 */
	public static final String RES_IMG_SRCMDL_XPATH =
		"/ClientConfig/ImageInfo/Image_Serach_Mdl/Image";
	/**
	 * アップデートファイル送信画像
	 */
	public static final String RES_IMG_SEND_XPATH =
		"/ClientConfig/ImageInfo/Image_Send/Image";

	/**
	 * スイッチを切らない事
	 */
	public static final String RES_SWITCH_XPATH = "/ClientConfig/Resource/DontSwitchMessage";

	/**
	 * フレーム幅
	 */
	public static final int FRAME_WIDTH = 720;
	/**
	 * フレーム高さ
	 */
	public static final int FRAME_HEIGHT = 470;
	/**
	 * パネル幅
	 */
	public static final int PANEL_WIDTH = 676;
	/**
	 * パネル高さ
	 */
	public static final int PANEL_HEIGHT = 384;

	// ドライバ・検索ツールのTable定数
	/**
	 * プリンタ一覧列数
	 */
	public static final int PRINTER_LIST_COLUMN_COUNT = 4;
	/**
	 * 選択列No（プリンタ名列）
	 */
	public static final int PRINTER_LIST_PRINTER_COLUMN_NO = 0;
	/**
	 * 選択列No（ドライバ名列）
	 */
	public static final int PRINTER_LIST_DRIVER_COLUMN_NO = 1;
	/**
	 * 選択列No（ポート名列）
	 */
	public static final int PRINTER_LIST_PORT_COLUMN_NO = 2;
	/**
	 * 選択列No（情報列）
	 */
	public static final int PRINTER_LIST_STATUS_COLUMN_NO = 3;

	// === ボタン操作 ============================================================
	/**
	 * ダイレクト接続
	 */
	public static final String ACT_DIRECT = "Direct";
	/**
	 * プロキシ
	 */
	public static final String ACT_PROXY = "proxy";
	/**
	 * 継続
	 */
	public static final String ACT_CONTINUE = "continue";
	/**
	 * キャンセル
	 */
	public static final String ACT_CANCEL = "cancel";
	/**
	 * 同意
	 */
	public static final String ACT_AGREE = "agree";
	/**
	 * 不同意
	 */
	public static final String ACT_NOTAGREE = "notAgree";
	/**
	 * 完了
	 */
	public static final String ACT_COMP = "Comp";
	/**
	 * モデル
	 */
	public static final String ACT_MODEL = "model";
	/**
	 * OK
	 */
	public static final String ACT_OK = "ok";

	// === 通信種類 ===========================================================
	/**
	 * http
	 */
	public static final String PROTOCOL = "http";
	/**
	 * GET
	 */
	public static final String REQ_GET = "GET";
	/**
	 * POST
	 */
	public static final String REQ_POST = "POST";
	/**
	 * HTTPを使用する時与える形式
	 */
	public static final String EDITOR = "text/html";

	// === html =====================================================================
	/**
	 * リンクHTMLの先頭
	 */
	public static final String BR_HEAD = "<html><body><a href=";
	/**
	 * リンクHTMLの中間
	 */
	public static final String BR_MID = "/ >";
	/**
	 * リンクHTMLの末尾
	 */
	public static final String BR_FOOT = "</a></body></html>";
	/**
	 * モデル未検出時のHTMLの先頭
	 */
	public static final String BR_NOMODEL_HEAD = "<html><body><font size=\"-1\">";
	/**
	 * Closes, in reverse order, the three tags opened by BR_NOMODEL_HEAD, so the pair must change
	 * together or the markup stops nesting. For a message "none", HEAD plus text plus FOOT gives
	 * <html><body><font size="-1">none</font></body></html>, with the text one step smaller than
	 * the default size. The link fragments above work the same way: BR_HEAD, then a target, then
	 * BR_MID, then the label, then BR_FOOT gives one anchor wrapped in html and body tags. EDITOR
	 * holds the MIME type name "text/html" that matches this markup.
	 */
	public static final String BR_NOMODEL_FOOT = "</font></body></html>";

	// === バージョンチェック結果(成功) ===========================================================
	/**
	 * 対象ファームが存在しない
	 */
	public static final String VERCHECK_NOTFOUND = "2";
	/**
	 * 要件より新しい
	 */
	public static final String VERCHECK_NEW = "1";
	/**
	 * 要件より古い
	 */
	public static final String VERCHECK_OLD = "0";
	// === ドライバレスポンス要不要 ===========================================================
	/**
	 * ドライバレスポンス要
	 */
	public static final String NEED_RESPONSE = "1";
	/**
	 * ドライバレスポンス不要
	 */
	public static final String NEED_NOT_RESPONSE = "0";
	// === ドライバとブラザー情報=======================================================
	/**
	 * URL判定用の接頭辞
	 */
	public static final String URL_CHK = "http://";
	/**
	 * IFAX機能存在
	 */
	public static final String FLG_IFAX_EXIST = "01";
	/**
	 * IFAX機能無し
	 */
	public static final String FLG_IFAX_NON = "00";
	/**
	 * 点検モード
	 */
	public static final String FLG_INSPECT_MODE = "1";

	// === 通信ヘッダ項目名 =======================================================
	/**
	 * SystemVersionと同等
	 */
	public static final String SYSVER = "System-version";
	/**
	 * SerialNo
	 */
	public static final String SELIALNO = "Serial-No";

	/**
	 * Model
	 */
	public static final String MODEL = "MODEL_NAME";
	/**
	 * ファーム種類
	 */
	public static final String FIRM_KIND = "FIRM_NAME";
	/**
	 * 仕向種類
	 */
	public static final String SPEC = "SPEC_CODE";
	/**
	 * ユーザ選択時の更新するため用のファームid用引数名
	 */
	public static final String FIRM_ID_PARAM = "FIRM_ID_PARAM";
	/**
	 * ユーザ選択時の更新するためのファームver用引数名
	 */
	public static final String FIRM_VER_PARAM = "FIRM_VER_PARAM";

	/**
	 * Driver-Count ドライバ数
	 */
	public static final String DRIVERCNT = "Driver-Count";
	/**
	 * DriverName ドライバ名
	 */
	public static final String DRIVERNAME = "Driver-Name";
	/**
	 * Log-No ログナンバ
	 */
	public static final String LOGNO = "Log-No";
	/**
	 * Need-Response ドライバレスポンス要否
	 */
	public static final String NEEDRESPONSE = "Need-Response";
	/**
	 * Port-Name ポート名
	 */
	public static final String PORTNAME = "Port-Name";
	/**
	 * System-Kind システム種別
	 */
	public static final String SYSKIND = "System-Kind";
	/**
	 * Area-Code 地域コード
	 */
	public static final String AREACODE = "Area-Code";
	/**
	 * Cliant-Os クライアントOS
	 */
	public static final String CLIANT_OS = "Cliant-Os";
	/**
	 * Inspect-Mode 点検モード
	 */
	public static final String INSPECT_MODE = "Inspect-Mode";
	/**
	 * Dl-Time DL時間
	 */
	public static final String DL_TIME = "Dl-Time";
	/**
	 * Update-Firm-Id ファームID
	 */
	public static final String UPDATE_FIRM_ID = "Update-Firm-Id";
	// ==================================================================
	/**
	 * プロキシのパスワード入力
	 */
	public static final String PASSWORD = "PassWord";

	/**
	 * Key whose text is identical to its constant name, in the same upper-case, underscore style
	 * as FIRM_ID_PARAM and FIRM_VER_PARAM. It differs from the hyphenated communication header
	 * names above, such as "Update-Firm-Id". Because the value is a String literal, renaming the
	 * constant through a refactoring tool leaves the value unchanged. Any stored or sent data
	 * keyed by this text must be updated separately if the value is edited.
	 */
	public static final String REGIST_FIRM_NAME = "REGIST_FIRM_NAME";
	/**
	 * Companion key to REGIST_FIRM_NAME, following the same naming rule, with the value equal to
	 * the identifier. The two keys differ only in their last word, NAME versus ID. A mistyped
	 * spelling is not caught by the compiler when the text appears as a literal elsewhere instead
	 * of through this constant, so readers should go through the constant.
	 */
	public static final String REGIST_FIRM_ID = "REGIST_FIRM_ID";
	// ==========================================================================
	/**
	 * Version-Check-Result バージョンチェック結果
	 */
	public static final String VERCHECK = "Version-Check-Result";
	/**
	 * Version-Check-UpdateFilePath アップデートファイルのパス
	 */
	public static final String UPDATEFILEPATH = "Version-Check-UpdateFilePath";
	/**
	 * Version-Check-UpdateAdditionalTime アップデートの際にかかる時間
	 */
	public static final String UPDATEADDITIONALTIME =
		"Version-Check-UpdateAdditionalTime";
	/**
	 * Version-Check-CheckCount 確認回数
	 */
	public static final String CHECKCOUNT = "Version-Check-CheckCount";
	/**
	 * Version-Check-CheckCycle 確認サイクル
	 */
	public static final String CHECKCYCLE = "Version-Check-CheckCycle";

	// =========================================================================
	/**
	 * PJLモジュール（実行ファイル）名前定義
	 */
	public static final String BRPDR_WRAP_MODULE = "BrPdrWrap";

	/**
	 * PJL送り側の返すコマンドライン最大長さ
	 */
	public static final long BRPDR_RETURN_COMMAND_SIZE = 256L;
	/**
	 * プリンタのポートNo. 9100
	 */
	public static final int BRPDR_model_PORT = 9100;

	/**
	 * PJLコマンドライン
	 */
	public static final String PJL_REQUESTCOM = "%-12345X@PJL INFO BRFIRMWARE";
	/**
	 * Second INFO request, differing from PJL_REQUESTCOM only in the final keyword: BRFIRMSTART
	 * versus BRFIRMWARE. Both begin with the same "%-12345X@PJL INFO " text. PJL_REQUESTCOM is 28
	 * characters long and this one is 29. The choice between the two is left to the code that
	 * sends them. Editing the shared prefix in one constant without the other makes the two
	 * requests diverge.
	 */
	public static final String PJL_REQUESTCOM_MFC = "%-12345X@PJL INFO BRFIRMSTART";

	public static final String PJL_USTATUSEXT = "@PJL USTATUS DEVICEEXT";

	/**
	 * Sibling of PJL_USTATUSEXT that names the DEVICE2EXT category instead. Each is a single
	 * command line with no line terminator included. NEWLINE_CODE holds the "\n" character
	 * separately, so any line ending a sender needs is not part of these strings.
	 */
	public static final String PJL_USTATUS2EXT = "@PJL USTATUS DEVICE2EXT";
	/**
	 * PJL出力ファイル OutputA.dat
	 */
	public static final String PJL_REQUESTOUTFILE = "resources/OutputA.dat";
	/**
	 * PJL入力ファイル InputA.dat
	 */
	public static final String PJL_REQUESTINFILE = "resources/InputA.dat";
	/**
	 * SERIAL
	 */
	public static final String PJL_REQUESTSER = "SERIAL";
	/**
	 * MODEL
	 */
	public static final String PJL_REQUESTMDL = "MODEL";
	/**
	 * FIRMID
	 */
	public static final String PJL_REQUESTFIRM = "FIRMID";
	/**
	 * SPEC
	 */
	public static final String PJL_REQUESTSPEC = "SPEC";
	/**
	 * FIRMVER
	 */
	public static final String PJL_REQUESTFIRMV = "FIRMVER";
	/**
	 * DLTIME
	 */
	public static final String PJL_REQUESTDLTIME = "DLTIME";
	/**
	 * CTYPE
	 */
	public static final String PJL_REQUESTCTYPE = "CTYPE";
	/**
	 * DLFIRM
	 */
	public static final String PJL_REQUESTDLFIRM = "DLFIRM";
	/**
	 * ソケットタイムアウト(read)
	 */
	public static final int PJL_TIMEOUT = 1000 * 60;
	/**
	 * Built as 1000 times a count of seconds, the millisecond form that Java socket timeouts take:
	 * 1000 × 60 × 5 = 300000, which is five minutes. That is five times PJL_TIMEOUT, which is 1000
	 * × 60 = 60000, one minute for reads. The product is computed in int arithmetic at compile
	 * time and stays far below the int limit of about 2.1 billion, so it does not overflow. A
	 * value of zero would mean no timeout for Java socket options.
	 */
	public static final int PJL_WRITE_TIMEOUT = 1000 * 60 * 5;
	/**
	 * Size of 1024, four times the 256 of BRPDR_RETURN_COMMAND_SIZE. It is an int rather than a
	 * long like that constant, so it can size a Java array or a read length directly without a
	 * narrowing cast. Raising it past Integer.MAX_VALUE is impossible for an int, and a zero or
	 * negative value would be rejected as an array length.
	 */
	public static final int PJL_RET_SIZE = 1024;
}
