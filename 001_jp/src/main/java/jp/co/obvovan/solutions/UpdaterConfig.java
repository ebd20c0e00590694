/*
 * Loads updater settings and localized UI text from two XML files into fields, which callers then
 * read through getters. The constructor parses the system file first. It then parses the resource
 * file with a language code, taken from the default locale, inserted into its name. Both reads go
 * through the single-argument open, which picks the set of fields to fill by comparing the file
 * name with Constant.SYS_XML. Some getters convert raw strings: flags become booleans, and counts
 * and intervals become ints with fallback defaults. The model list and the registered firmware
 * lists come only from setters.
 */
package jp.co.obvovan.solutions;

import java.util.ArrayList;
import java.util.Locale;

/**
 * XMLファイルを読み取って設定値を読み込みます.
 */
public class UpdaterConfig {
	
	//Private変数群
	private String sysConfigName = null;
	/**
	 * Together with sysConfigName, holds the exact name passed to the single-argument open for
	 * each branch. For the resource side this is the language-suffixed name built by the
	 * two-argument open, not Constant.RES_XML itself.
	 */
	private String resConfigName = null;
	// リソース設定値（システム情報）
	private String sys_icon = null;
	private String sys_ver = null;
	private String sys_area = null;
	private String sys_font = null;
	/**
	 * No XML key fills this field; it stays null until setSysModel supplies a list.
	 */
	private ArrayList sys_model = null;
	private String sys_ver_url = null;
	private String sys_file_url = null;
	private String sys_errtitle = null;
	private String sys_errcontinue = null;
	private String sys_errcannsel = null;
	private String sys_erryes = null;
	private String sys_errno = null;
	private String sys_errok = null;
	private String sys_waricon = null;
	private String sys_erricon = null;
	private String res_cancelbtn = null;
	private String res_contbtn = null;
	private String res_compbtn = null;
	private String res_agreebtn = null;
	private String res_notagreebtn = null;
	private String res_errmsgm01 = null;
	private String res_errmsgm02 = null;
	private String res_errmsgm03 = null;
	private String res_errmsgm04 = null;
	private String res_errmsgm05 = null;
	private String res_errmsgm06 = null;
	private String res_errmsgm07 = null;
	private String res_errmsgm10 = null;
	private String res_errmsge01 = null;
	private String res_errmsge02 = null;
	private String res_errmsge03 = null;
	private String res_errmsge04 = null;
	private String res_errmsge06 = null;
	private String res_errmsge07 = null;
	private String res_errmsge08 = null;
	private String res_errmsge09 = null;
	private String res_errmsge10 = null;
	private String res_errmsge12 = null;
	private String res_errmsge14 = null;
	private String res_errmsge15 = null;
	private String res_title = null;
	private String res_title_mode = null;
	private String res_turnoff = null;
	private String res_switch = null;
	private String res_conmsg = null;
	private String res_p_msg = null;
	private String res_p_set = null;
	private String res_p_direct = null;
	private String res_p_proxy = null;

	private String res_p_add = null;
	private String res_p_port = null;
	private String res_a_msg = null;
	private String res_a_passlabel = null;
	private String res_b_msg = null;
	private String res_c_msg = null;
	private String res_c_model = null;
	private String res_c_driv = null;
	private String res_c_ip = null;
	private String res_c_status = null;
	private String res_c_stcomp = null;
	private String res_d_msg = null;
	private String res_d_urlmsg = null;
	private String res_d_url = null;
	private String res_e_msg = null;
	private String res_e_ser = null;
	private String res_e_model = null;
	private String res_e_coutry = null;
	private String res_e_firmver = null;
	private String res_e_vow = null;
	private String res_e_urlmsg = null;
	private String res_e_url = null;
	private String res_f_con = null;
	private String res_f_msg = null;
	private String res_g_model = null;
	private String res_g_ip = null;
	private String res_g1_msg = null;
	private String res_g2_msg = null;
	private String res_g3_msg = null;
	private String res_g4_msg = null;
	private String res_g5_msg = null;
	private String res_g6_msg = null;
	private String res_g7_msg = null;
	private String res_g8_msg = null;
	private String res_g9_msg = null;
	private String res_g10_msg = null;
	private String res_h_top_msg = null;
	private String res_h_password = null;
	private String res_h_user_name = null;
	private String res_h_bottom_msg = null;
	private String res_img_time = null;
	/**
	 * The image lists keep their null initial value until the resource branch of open assigns them
	 * from getValueAsArrayList.
	 */
	private ArrayList res_img_verchk = null;
	private ArrayList res_img_srcmdl = null;
	private ArrayList res_img_send = null;
	private String sys_UseBrPdrMai_EXE = null;
	private String sys_UseCheckBox = null;
	private String sys_updatemode = null;
	private String sys_UpdateFile = null;
	private String sys_ChkCycle = null;
	private String sys_ChkCount = null;
	private String sys_DlTime = null;
	private String sys_Client_OS = null;
	private String sys_FirmConf = null;
	private String res_l_select = null;
	private String res_l_en = null;
	private String res_l_ja = null;
	private String res_l_fr = null;
	private String res_l_de = null;
	private String res_l_it = null;
	private String res_l_es = null;
	private String res_l_ni = null;
	/**
	 * updateKindNameList starts null and is rebuilt as a fresh list on every resource read.
	 * updateKindList is created once here and only appended to, so a second system-file read adds
	 * its categories after the ones already held.
	 */
	private ArrayList updateKindNameList  = null ;
	private ArrayList updateKindList = new ArrayList();
	/**
	 * The registered firmware name and id lists are never filled from XML; they start empty and
	 * are replaced as a whole by their setters.
	 */
	private ArrayList registFirmNameList  = new ArrayList() ;
	private ArrayList registFirmIdList  = new ArrayList() ;

	private String sys_Update_Interval = null;
	// 言語選択
	private ArrayList sys_s_ja = null;
	private ArrayList sys_s_en = null;
	private ArrayList sys_s_de = null;
	private ArrayList sys_s_fr = null;
	private ArrayList sys_s_it = null;
	private ArrayList sys_s_es = null;
	private ArrayList sys_s_nl = null;
	
	/**
	 * The order matters: the system file is read before the resource file, and both branches
	 * assign res_title and res_title_mode, so the resource values are the ones that remain. The
	 * resource read goes through the locale-aware open, so the file actually parsed has a language
	 * code before .xml.
	 */
	public UpdaterConfig() {
		// リソースフォルダのファイルを読み込む.
		this.open(Constant.SYS_XML);
		boolean flag = true;	//多言語対応
		this.open(Constant.RES_XML ,flag);
	}
	
	/**
	 * OSの言語に合わせたXMLファイルを開き解析します。
	 * @param fileName 解析対象のXMLファイル
	 */
	public void open(String fileName, boolean multiLang){
		//多言語対応
		//OSの言語をファイル名に付ける. 対応していない言語ならEnを付ける.
		String os_lang = "";
		// A null name, or one not ending in .xml, is skipped entirely: no file is parsed and every
		// resource field keeps its previous value, which is null right after construction.
		if (fileName != null) {
			if (fileName.endsWith(".xml")) {
				// Only the language part of the default locale is used, so a ja_JP locale and a
				// plain ja locale both give ja.
				os_lang = Locale.getDefault().getLanguage();
				if ("ja".equals(os_lang) || "en".equals(os_lang) ||
						"de".equals(os_lang) || "fr".equals(os_lang) ||
						"it".equals(os_lang) || "es".equals(os_lang) ||
						"nl".equals(os_lang)) {
					//何もしない
				} else {
					// Any other language, such as zh, falls back to the suffix En with a capital
					// E, while a supported English locale keeps the lowercase en.
					os_lang = "En";
				}
				// Cuts the four-character .xml extension and inserts the code before it. A name
				// such as res.xml becomes resfr.xml under a French locale, or resEn.xml under a
				// Chinese one. Unless the result equals Constant.SYS_XML, the single-argument open
				// treats it as a resource file.
				fileName = fileName.substring(0, fileName.length() - 4) + os_lang + ".xml";
				//ファイルを開く
				this.open(fileName);
			}
		}
	}
	
	/**
	 * XMLファイルを開き解析します。
	 * @param fileName 解析対象のXMLファイル
	 */
	public void open(String fileName){
		// A new parser is built on every call, so each read parses the file again. The branch
		// depends only on exact string equality with Constant.SYS_XML, so every other name,
		// including the system file given by a different path, takes the resource branch.
		XMLParser xmlParser = new XMLParser(fileName);
		if(fileName.equals(Constant.SYS_XML)){
			sysConfigName = fileName;
			// リソース設定値（システム情報）
			res_title = xmlParser.getValueAsString(Constant.RES_TITLE_XPATH);
			// The resource branch reads these two titles as well, so the file opened last decides
			// their values.
			res_title_mode = xmlParser.getValueAsString(Constant.RES_TITLE_INSPECTIONMODE);
			sys_icon = xmlParser.getValueAsString(Constant.SYS_ICON_XPATH);
			sys_updatemode = xmlParser.getValueAsString(Constant.SYS_UPDATE_MODE_XPATH);
			sys_ver = xmlParser.getValueAsString(Constant.SYS_VER_XPATH);
			sys_area = xmlParser.getValueAsString(Constant.SYS_AREA_XPATH);
			sys_font = xmlParser.getValueAsString(Constant.SYS_FONT_XPATH);
			sys_ver_url = xmlParser.getValueAsString(Constant.SYS_VER_URL_XPATH);
			sys_file_url = xmlParser.getValueAsString(Constant.SYS_FILE_URL_XPATH);
			sys_UseBrPdrMai_EXE = xmlParser.getValueAsString(Constant.SYS_USE_BR_PDR_MAI_EXE_XPATH);
			// チェックボックス表示 1:false 0:true
			sys_UseCheckBox = xmlParser.getValueAsString(Constant.SYS_USE_CHECK_BOX_XPATH);
			sys_UpdateFile = xmlParser.getValueAsString(Constant.SYS_UPDATE_FILE_XPATH);
			// ◇サーバーチェック間隔
			sys_ChkCycle = xmlParser.getValueAsString(Constant.SYS_CHK_CYCLE_XPATH);
			// ◇チェック回数
			sys_ChkCount = xmlParser.getValueAsString(Constant.SYS_CHK_COUNT_XPATH);
			// ◇ダウンロード間隔
			sys_DlTime = xmlParser.getValueAsString(Constant.SYS_DL_TIME_XPATH);
			sys_FirmConf = xmlParser.getValueAsString(Constant.SYS_FIRM_CONF_XPATH);
	       // 取得するカテゴリをXMLから設定する。
			updateKindList.add(xmlParser.getValueAsString(Constant.SYS_FIRM_CATEGORY_1));
			updateKindList.add(xmlParser.getValueAsString(Constant.SYS_FIRM_CATEGORY_2));
			updateKindList.add(xmlParser.getValueAsString(Constant.SYS_FIRM_CATEGORY_3));
			updateKindList.add(xmlParser.getValueAsString(Constant.SYS_FIRM_CATEGORY_4));
			updateKindList.add(xmlParser.getValueAsString(Constant.SYS_FIRM_CATEGORY_5));
			updateKindList.add(xmlParser.getValueAsString(Constant.SYS_FIRM_CATEGORY_6));
			updateKindList.add(xmlParser.getValueAsString(Constant.SYS_FIRM_CATEGORY_7));
			updateKindList.add(xmlParser.getValueAsString(Constant.SYS_FIRM_CATEGORY_8));
			// 未設定のカテゴリを除く
			int len = updateKindList.size();
			// Removing an element shifts later ones left, so the index steps back and the length
			// is recomputed to check the element that moved into the same slot. Example: [A, "",
			// null, B] loses "" at index 1, then the null that moved to index 1, leaving [A, B].
			for(int idx = 0; idx < len; idx++){
	         	// Null and empty strings are dropped, but a value made only of spaces is kept,
	         	// since it does not equal "".
	         	if(updateKindList.get(idx) == null || "".equals((String)updateKindList.get(idx))){
	         		updateKindList.remove(idx);
	         		len = updateKindList.size();
	         		idx--;
	         	}
	        }
			sys_Client_OS = xmlParser.getValueAsString(Constant.SYS_CLIANT_OS_XPATH);
			sys_FirmConf = xmlParser.getValueAsString(Constant.SYS_FIRM_CONF_XPATH);
			sys_Update_Interval = xmlParser.getValueAsString(Constant.SYS_UPDATE_INTERVAL);
			// 言語選択
			sys_s_ja = xmlParser.getValueAsArrayList(Constant.SYS_S_JA);
			sys_s_en = xmlParser.getValueAsArrayList(Constant.SYS_S_EN);
			sys_s_de = xmlParser.getValueAsArrayList(Constant.SYS_S_DE);
			sys_s_fr = xmlParser.getValueAsArrayList(Constant.SYS_S_FR);
			sys_s_it = xmlParser.getValueAsArrayList(Constant.SYS_S_IT);
			sys_s_es = xmlParser.getValueAsArrayList(Constant.SYS_S_ES);
			sys_s_nl = xmlParser.getValueAsArrayList(Constant.SYS_S_NL);
		}
		else{
			// Every name other than Constant.SYS_XML lands here, so getResConfigName reports the
			// language-suffixed file name.
			resConfigName = fileName;
			// リソース設定値
			res_cancelbtn = xmlParser.getValueAsString(Constant.RES_CANCELBTN_XPATH);
			res_contbtn = xmlParser.getValueAsString(Constant.RES_CONTBTN_XPATH);
			res_compbtn = xmlParser.getValueAsString(Constant.RES_COMPBTN_XPATH);
			res_agreebtn = xmlParser.getValueAsString(Constant.RES_AGREEBTN_XPATH);
			res_notagreebtn = xmlParser.getValueAsString(Constant.RES_NOTAGREEBTN_XPATH);
			res_errmsgm01 = xmlParser.getValueAsString(Constant.RES_ERRMSGM01_XPATH);
			res_errmsgm02 = xmlParser.getValueAsString(Constant.RES_ERRMSGM02_XPATH);
			res_errmsgm03 = xmlParser.getValueAsString(Constant.RES_ERRMSGM03_XPATH);
			res_errmsgm04 = xmlParser.getValueAsString(Constant.RES_ERRMSGM04_XPATH);
			res_errmsgm05 = xmlParser.getValueAsString(Constant.RES_ERRMSGM05_XPATH);
			res_errmsgm06 = xmlParser.getValueAsString(Constant.RES_ERRMSGM06_XPATH);
			res_errmsgm07 = xmlParser.getValueAsString(Constant.RES_ERRMSGM07_XPATH);
			res_errmsgm10 = xmlParser.getValueAsString(Constant.RES_ERRMSGM10_XPATH);
			res_errmsge01 = xmlParser.getValueAsString(Constant.RES_ERRMSGE01_XPATH);
			res_errmsge02 = xmlParser.getValueAsString(Constant.RES_ERRMSGE02_XPATH);
			res_errmsge03 = xmlParser.getValueAsString(Constant.RES_ERRMSGE03_XPATH);
			res_errmsge04 = xmlParser.getValueAsString(Constant.RES_ERRMSGE04_XPATH);
			res_errmsge06 = xmlParser.getValueAsString(Constant.RES_ERRMSGE06_XPATH);
			res_errmsge07 = xmlParser.getValueAsString(Constant.RES_ERRMSGE07_XPATH);
			res_errmsge08 = xmlParser.getValueAsString(Constant.RES_ERRMSGE08_XPATH);
			res_errmsge09 = xmlParser.getValueAsString(Constant.RES_ERRMSGE09_XPATH);
			res_errmsge10 = xmlParser.getValueAsString(Constant.RES_ERRMSGE10_XPATH);
			res_errmsge12 = xmlParser.getValueAsString(Constant.RES_ERRMSGE12_XPATH);
			res_errmsge14 = xmlParser.getValueAsString(Constant.RES_ERRMSGE14_XPATH);
			res_errmsge15 = xmlParser.getValueAsString(Constant.RES_ERRMSGE15_XPATH);
			// These assignments overwrite the title values taken from the system file earlier in
			// the constructor.
			res_title = xmlParser.getValueAsString(Constant.RES_TITLE_XPATH);
			res_title_mode = xmlParser.getValueAsString(Constant.RES_TITLE_INSPECTIONMODE);
			// エラーダイアログ
			sys_errtitle = xmlParser.getValueAsString(Constant.RES_ERRTITLE_XPATH);
			sys_errcontinue = xmlParser.getValueAsString(Constant.RES_ERRCONTINUE_XPATH);
			sys_errcannsel = xmlParser.getValueAsString(Constant.RES_ERRCANNSEL_XPATH);
			sys_erryes = xmlParser.getValueAsString(Constant.RES_ERRYES_XPATH);
			sys_errno = xmlParser.getValueAsString(Constant.RES_ERRNO_XPATH);
			sys_errok = xmlParser.getValueAsString(Constant.RES_ERROK_XPATH);
			sys_waricon = xmlParser.getValueAsString(Constant.RES_WARICON_XPATH);
			sys_erricon = xmlParser.getValueAsString(Constant.RES_ERRICON_XPATH);
			// リソース設定値（その他のメッセージ）
			res_turnoff = xmlParser.getValueAsString(Constant.RES_TURNOFF_XPATH);
			res_switch = xmlParser.getValueAsString(Constant.RES_SWITCH_XPATH);
			res_conmsg = xmlParser.getValueAsString(Constant.RES_CONMSG_XPATH);
			// 画面Ｐ
			res_p_msg = xmlParser.getValueAsString(Constant.RES_P_MSG_XPATH);
			res_p_set = xmlParser.getValueAsString(Constant.RES_P_SET_XPATH);
			res_p_direct = xmlParser.getValueAsString(Constant.RES_P_DIRECT_XPATH);
			res_p_proxy = xmlParser.getValueAsString(Constant.RES_P_PROXY_XPATH);
			res_p_add = xmlParser.getValueAsString(Constant.RES_P_ADD_XPATH);
			res_p_port = xmlParser.getValueAsString(Constant.RES_P_PORT_XPATH);
			// 画面Ａ
			res_a_msg = xmlParser.getValueAsString(Constant.RES_A_MSG_XPATH);
			res_a_passlabel = xmlParser.getValueAsString(Constant.RES_A_LBL_XPATH);
			// 画面Ｂ
			res_b_msg = xmlParser.getValueAsString(Constant.RES_B_MSG_XPATH);
			// 画面Ｃ
			res_c_msg = xmlParser.getValueAsString(Constant.RES_C_MSG_XPATH);
			res_c_model = xmlParser.getValueAsString(Constant.RES_C_MODEL_XPATH);
			res_c_driv = xmlParser.getValueAsString(Constant.RES_C_DRIV_XPATH);
			res_c_ip = xmlParser.getValueAsString(Constant.RES_C_IP_XPATH);
			res_c_status = xmlParser.getValueAsString(Constant.RES_C_STATUS_XPATH);
			res_c_stcomp = xmlParser.getValueAsString(Constant.RES_C_STCOMP_XPATH);
			// 画面Ｄ
			res_d_msg = xmlParser.getValueAsString(Constant.RES_D_MSG_XPATH);
			res_d_urlmsg = xmlParser.getValueAsString(Constant.RES_D_URLMSG_XPATH);
			res_d_url = xmlParser.getValueAsString(Constant.RES_D_URL_XPATH);
			// 画面Ｅ
			res_e_msg = xmlParser.getValueAsString(Constant.RES_E_MSG_XPATH);
			res_e_ser = xmlParser.getValueAsString(Constant.RES_E_SER_XPATH);
			res_e_model = xmlParser.getValueAsString(Constant.RES_E_MODEL_XPATH);
			res_e_coutry = xmlParser.getValueAsString(Constant.RES_E_COUTRY_XPATH);
			res_e_firmver = xmlParser.getValueAsString(Constant.RES_E_FIRMVER_XPATH);
			res_e_vow = xmlParser.getValueAsString(Constant.RES_E_VOW_XPATH);
			res_e_urlmsg = xmlParser.getValueAsString(Constant.RES_E_URLMSG_XPATH);
			res_e_url = xmlParser.getValueAsString(Constant.RES_E_URL_XPATH);
			// 画面F
			res_f_con = xmlParser.getValueAsString(Constant.RES_F_CON_XPATH);
			res_f_msg = xmlParser.getValueAsString(Constant.RES_F_MSG_XPATH);
			// 画面G
			res_g_model = xmlParser.getValueAsString(Constant.RES_G_MODEL_XPATH);
			res_g_ip = xmlParser.getValueAsString(Constant.RES_G_IP_XPATH);
			res_g1_msg = xmlParser.getValueAsString(Constant.RES_G1_MSG_XPATH);
			res_g2_msg = xmlParser.getValueAsString(Constant.RES_G2_MSG_XPATH);
			res_g3_msg = xmlParser.getValueAsString(Constant.RES_G3_MSG_XPATH);
			res_g4_msg = xmlParser.getValueAsString(Constant.RES_G4_MSG_XPATH);
			res_g5_msg = xmlParser.getValueAsString(Constant.RES_G5_MSG_XPATH);
			res_g6_msg = xmlParser.getValueAsString(Constant.RES_G6_MSG_XPATH);
			res_g7_msg = xmlParser.getValueAsString(Constant.RES_G7_MSG_XPATH);
			res_g8_msg = xmlParser.getValueAsString(Constant.RES_G8_MSG_XPATH);
			// 改行を<br>に、タグ記号のプレースホルダを<と>に置き換える
			res_g8_msg = res_g8_msg.replaceAll("\n", "<br>");
			res_g8_msg = res_g8_msg.replaceAll("%TAG_START%", "<");
			res_g8_msg = res_g8_msg.replaceAll("%TAG_END%", ">");
			res_g9_msg = xmlParser.getValueAsString(Constant.RES_G9_MSG_XPATH);
			res_g10_msg = xmlParser.getValueAsString(Constant.RES_G10_MSG_XPATH);
			// 画面H
			res_h_top_msg = xmlParser.getValueAsString(Constant.RES_H_TOP_MSG_XPATH);
			res_h_password = xmlParser.getValueAsString(Constant.RES_H_PASSWORD_XPATH);
			res_h_user_name = xmlParser.getValueAsString(Constant.RES_H_USER_NAME_XPATH);
			res_h_bottom_msg = xmlParser.getValueAsString(Constant.RES_H_BOTTOM_MSG_XPATH);
			// 改行をOSの改行コードに置き換える
			res_h_bottom_msg = res_h_bottom_msg.replaceAll("\n", System.getProperty("line.separator"));
			// 画像情報
			res_img_time = xmlParser.getValueAsString(Constant.RES_IMG_TIME_XPATH);
			res_img_verchk = xmlParser.getValueAsArrayList(Constant.RES_IMG_VERCHK_XPATH);
			res_img_srcmdl = xmlParser.getValueAsArrayList(Constant.RES_IMG_SRCMDL_XPATH);
			res_img_send = xmlParser.getValueAsArrayList(Constant.RES_IMG_SEND_XPATH);
			// 画面L
			res_l_select = xmlParser.getValueAsString(Constant.RES_L_SELECT);
			res_l_en = xmlParser.getValueAsString(Constant.RES_L_EN);
			res_l_ja = xmlParser.getValueAsString(Constant.RES_L_JA);
			res_l_fr = xmlParser.getValueAsString(Constant.RES_L_FR);
			res_l_de = xmlParser.getValueAsString(Constant.RES_L_DE);
			res_l_it = xmlParser.getValueAsString(Constant.RES_L_IT);
			res_l_es = xmlParser.getValueAsString(Constant.RES_L_ES);
			res_l_ni = xmlParser.getValueAsString(Constant.RES_L_NI);
			// A fresh list is made on every resource read, so opening another resource file
			// replaces the names instead of appending to them.
			updateKindNameList = new ArrayList();
			updateKindNameList.add(xmlParser.getValueAsString(Constant.RES_FIRM_1_MESSAGE));
			updateKindNameList.add(xmlParser.getValueAsString(Constant.RES_FIRM_2_MESSAGE));
			updateKindNameList.add(xmlParser.getValueAsString(Constant.RES_FIRM_3_MESSAGE));
			updateKindNameList.add(xmlParser.getValueAsString(Constant.RES_FIRM_4_MESSAGE));
			updateKindNameList.add(xmlParser.getValueAsString(Constant.RES_FIRM_5_MESSAGE));
			updateKindNameList.add(xmlParser.getValueAsString(Constant.RES_FIRM_6_MESSAGE));
			updateKindNameList.add(xmlParser.getValueAsString(Constant.RES_FIRM_7_MESSAGE));
			updateKindNameList.add(xmlParser.getValueAsString(Constant.RES_FIRM_8_MESSAGE));
			// 未設定の項目を除く
	         int len = updateKindNameList.size();
	         for(int i = 0; i < len; i++){
	         	if(updateKindNameList.get(i) == null || "".equals((String)updateKindNameList.get(i))){
	         		updateKindNameList.remove(i);
	         		len = updateKindNameList.size();
	         		i--;
	         	}
	          }
		}
	}
	
	public void close(){
		
	}

	public String getSysConfigName() {
		return sysConfigName;
	}

	public String getResConfigName() {
		return resConfigName;
	}

	public String getSysIcon() {
		return sys_icon;
	}

	public String getSysVer(){
		return sys_ver;
	}
	
	public String getSysArea(){
	 	return sys_area;
	}
	// フォントリソース取得
	public String getSysFont(){
	 	return sys_font;
	}
	/**
	 * Returns the list that setSysModel last stored, or null before then; it hands back the held
	 * reference itself.
	 */
	public ArrayList getSysModel(){
 		return sys_model;
 	}

	public String getSysVerUrl(){
		return sys_ver_url;
	}
	
	public String getSysFileUrl(){
		return sys_file_url;
	}
	
	public String getSysErrtitle(){
		return sys_errtitle;
	}

	public String getSysErrcontinue(){
		return sys_errcontinue;
	}

	public String getSysErrcannsel(){
		return sys_errcannsel;
	}
	public String getSysErrYes(){
		return sys_erryes;
	}

	public String getSysErrNo(){
		return sys_errno;
	}

	public String getSysErrok(){
		return sys_errok;
	}

	public String getSysWaricon(){
		return sys_waricon;
	}
	public String getSysErricon(){
		return sys_erricon;
	}
	/**
	 * These lists come from the system file and are null until it has been parsed.
	 */
	public ArrayList getSysSJa(){
		return sys_s_ja;
	}
	public ArrayList getSysSEn(){
		return sys_s_en;
	}
	public ArrayList getSysSDe(){
		return sys_s_de;
	}
	public ArrayList getSysSFr(){
		return sys_s_fr;
	}
	public ArrayList getSysSIt(){
		return sys_s_it;
	}
	public ArrayList getSysSEs(){
		return sys_s_es;
	}
	public ArrayList getSysSNl(){
		return sys_s_nl;
	}

	
	public String getResCancelbtn() {
		return res_cancelbtn;
	}
	
	public String getResContbtn() {
		return res_contbtn;
	}

	public String getResCompbtn() {
		return res_compbtn;
	}

	public String getResAgreebtn() {
		return res_agreebtn;
	}

	public String getResNotagreebtn() {
		return res_notagreebtn;
	}

	public String getResErrmsgM01() {
		return res_errmsgm01;
	}
	
	public String getResErrmsgM02() {
		return res_errmsgm02;
	}

	public String getResErrmsgM03() {
		return res_errmsgm03;
	}

	public String getResErrmsgM04() {
		return res_errmsgm04;
	}

	public String getResErrmsgM05() {
		return res_errmsgm05;
	}

	public String getResErrmsgM06() {
		return res_errmsgm06;
	}

	public String getResErrmsgM07() {
		return res_errmsgm07;
	}

	public String getResErrmsgM10() {
		return res_errmsgm10;
	}
	
	public String getResErrmsgE01() {
		return res_errmsge01;
	}
	
	public String getResErrmsgE02() {
		return res_errmsge02;
	}
	
	public String getResErrmsgE03() {
		return res_errmsge03;
	}
	
	public String getResErrmsgE04() {
		return res_errmsge04;
	}
	
	public String getResErrmsgE06() {
		return res_errmsge06;
	}
	
	public String getResErrmsgE07() {
		return res_errmsge07;
	}
	
	
	public String getResErrmsgE08() {
		return res_errmsge08;
	}
	
	public String getResErrmsgE09() {
		return res_errmsge09;
	}
	
	public String getResErrmsgE10() {
		return res_errmsge10;
	}

	public String getResErrmsgE12() {
		return res_errmsge12;
	}
	
	public String getResErrmsgE14() {
		return res_errmsge14;
	}

	public String getRes_ErrmsgE15() {
		return res_errmsge15;
	}
	public String getResTurnoff() {
		return res_turnoff;
	}
	public String getResSwitch() {
		return res_switch;
	}

	public String getResConMsg() {
		return res_conmsg;
	}

	public String getResPMsg() {
		return res_p_msg;
	}

	public String getResPSet() {
		return res_p_set;
	}
	
	public String getResPDirect() {
		return res_p_direct;
	}

	public String getResPProxy() {
		return res_p_proxy;
	}

	public String getResPAdd() {
		return res_p_add;
	}

	public String getResPPort() {
		return res_p_port;
	}
	
	public String getResAMsg() {
		return res_a_msg;
	}

	public String getResBMsg() {
		return res_b_msg;
	}
	
	public String getResCMsg() {
		return res_c_msg;
	}

	public String getResCModel() {
		return res_c_model;
	}
	
	public String getResCDriv() {
		return res_c_driv;
	}
	
	public String getResCIp() {
		return res_c_ip;
	}
	
	public String getResCStatus() {
		return res_c_status;
	}
		
	public String getResCStcomp() {
		return res_c_stcomp;
	}

	public String getResDMsg() {
		return res_d_msg;
	}

	public String getResDUrlmsg() {
		return res_d_urlmsg;
	}

	public String getResDUrl() {
		return res_d_url;
	}

	public String getResEMsg() {
		return res_e_msg;
	}
	
	public String getResESer() {
		return res_e_ser;
	}
	
	public String getResEModel() {
		return res_e_model;
	}

	public String getResECoutry() {
		return res_e_coutry;
	}

	public String getResEFirmver() {
		return res_e_firmver;
	}
	
	public String getResEVow() {
		return res_e_vow;
	}
	
	public String getResEUrlmsg() {
		return res_e_urlmsg;
	}
	
	public String getResEUrl() {
		return res_e_url;
	}

	public String getResFMsg() {
		return res_f_msg;
	}
	public String getResFCon() {
		return res_f_con;
	}
	
	public String getResGModel() {
		return res_g_model;
	}
	
	public String getResGIp() {
		return res_g_ip;
	}
	
	public String getResG1Msg() {
		return res_g1_msg;
	}
	
	public String getResG2Msg() {
		return res_g2_msg;
	}
	
	public String getResG3Msg() {
		return res_g3_msg;
	}

	public String getResG4Msg() {
		return res_g4_msg;
	}

	public String getResG5Msg() {
		return res_g5_msg;
	}

	public String getResG6Msg() {
		return res_g6_msg;
	}

	public String getResG7Msg() {
		return res_g7_msg;
	}

	/**
	 * Returns the converted text, with <br> and the angle brackets already substituted, not the
	 * raw XML value.
	 */
	public String getResG8Msg() {
		return res_g8_msg;
	}
	
	public String getResHTopMsg() {
		return res_h_top_msg;
	}

	public String getResHPassword() {
		return res_h_password;
	}

	public String getResHUserName() {
		return res_h_user_name;
	}

	/**
	 * Returns the text after its newlines were converted to the platform line separator.
	 */
	public String getResHBottomMsg() {
		return res_h_bottom_msg;
	}

	public String getResImgTime() {
		return res_img_time;
	}

	public ArrayList getResImgVerchk(){
		return res_img_verchk;
	}

   public ArrayList getResImgSrcmdl(){
		return res_img_srcmdl;
	}

	public ArrayList getResImgSend(){
		return res_img_send;
	}

  /**
   * The field is dereferenced directly, so it must already have been read from the system file.
   * False comes only from exactly "1"; "0", "", "yes" or " 1" with a leading space all give true.
   */
  public boolean getSysUseBrPdrMai_EXE(){
    if(sys_UseBrPdrMai_EXE.equals("0")){
      return true;
    }
    else if(sys_UseBrPdrMai_EXE.equals("1")){
      return false;
    }
    // それ以外の値はtrue
    return true;
  }
  public String getSysUpdateMode(){
    return sys_updatemode;
  }

  /**
   * Stores the caller's list itself, so later changes to that list show through getSysModel.
   */
  public void  setSysModel(ArrayList sysModel){
    sys_model= sysModel ;
  }

  /**
   * Follows the same rule as getSysUseBrPdrMai_EXE: only exactly "1" gives false, and a null field
   * throws when equals is called.
   */
  public boolean getSysUseCheckBox(){
    if(sys_UseCheckBox.equals("0")){
      return true;
    }
    else if(sys_UseCheckBox.equals("1")){
      return false;
    }
    // それ以外の値はtrue
    return true;
  }

  public String getSysUpdateFile(){
    return sys_UpdateFile;
  }
  // 数値に変換できないときは既定値
  public int getSysChkCycle(){
		// Integer.parseInt throws NumberFormatException for null, empty text, surrounding spaces
		// or non-digits, and the catch swallows it so 6000 is returned. "3000" gives 3000, while
		// "3000ms" or " 3000" gives 6000. A negative value such as "-1" parses and is returned
		// unchecked.
		int val = 6000;
		try {
			val = Integer.parseInt(sys_ChkCycle);
		} catch (Exception e) {
		}
    return val;
  }

  // 数値に変換できないときは既定値
  public int getSysChkCount(){
		// The fallback here is 10. Values beyond the int range, such as "9999999999", also fail to
		// parse and give 10.
		int val = 10;
		try {
			val = Integer.parseInt(sys_ChkCount);
		} catch (Exception e) {
		}
    return val;
  }

  // 数値に変換できないときは既定値
	public int getSysDlTime() {
		// Uses the same parsing rule as getSysChkCycle, with its own fallback of 6000.
		int val = 6000;
		try {
			val = Integer.parseInt(sys_DlTime);
		} catch (Exception e) {
		}
		return val;
    }
  
	public String getResG9Msg() {
		return res_g9_msg;
	}
	public String getResG10Msg() {
		return res_g10_msg;
	}
	public String getRes_A_PassLabel(){
		return res_a_passlabel;
	}
	public String getSysClient_OS(){
		return sys_Client_OS;
	}
	public String getSysFirmConf(){
		return sys_FirmConf;
	}
	/**
	 * Unlike the cycle, count and download getters, this returns the raw string with no parsing
	 * and no default.
	 */
	public String getSysUpdateInterval(){
		return sys_Update_Interval;
	} 
	public String getRes_Title(){
		return res_title;
	} 
	public String getRes_Title_Mode(){
		return res_title_mode;
	}
	public String getRes_L_Select(){
		return res_l_select;
	}
	public String getRes_L_En(){
		return res_l_en;
	}
	public String getRes_L_Ja(){
		return res_l_ja;
	}
	public String getRes_L_Fr(){
		return res_l_fr;
	}
	public String getRes_L_De(){
		return res_l_de;  
	}
	public String getRes_L_It(){
		return res_l_it;
	}
	public String getRes_L_Es(){
		return res_l_es;
	}  		    
	public String getRes_L_Ni(){
		return res_l_ni;
	}
	/**
	 * Null until a resource file has been opened; after that it holds only the non-empty firmware
	 * messages, in key order.
	 */
	public ArrayList  getUpdateKindNameList  () {
		return updateKindNameList;
	}
	/**
	 * Never null; holds the non-empty categories from every system-file read so far, in key order.
	 */
	public ArrayList  getUpdateKindList  () {
		return updateKindList;
	}
	public ArrayList  getRegistFirmNameList  () {
		return registFirmNameList ;
	}
	public ArrayList  getRegistFirmIdList  () {
		return registFirmIdList;
	}
	
	/**
	 * Both setters keep the passed reference instead of copying it, so the caller's list and this
	 * object see the same later changes.
	 */
	public void  setRegistFirmNameList  (ArrayList list) {
		registFirmNameList = list;
	}
	public void  setRegistFirmIdList  (ArrayList list) {
		 registFirmIdList = list;
	}
	
  
}
