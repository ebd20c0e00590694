/*
 * Loads two XML configuration files into one object of plain fields and hands their values out
 * through getters. The constructor reads the system file and then the resource file, each through
 * open, which builds a fresh XMLParser for the given name and pulls every value by XPath into a
 * field. System settings such as title, mode, version, servlet URLs, model lists, dialog captions
 * and language lists come from the first file. Screen text such as buttons, error messages,
 * per-screen labels and image lists comes from the second. Two resource strings are rewritten
 * while loading, and a few getters derive a boolean instead of returning a field unchanged.
 */
package jp.co.obvovan.solutions;

import java.util.ArrayList;

public class UpdaterConfig {

/**
 * Every field starts null and is assigned only inside open, so a field whose file was never opened
 * stays null and its getter returns null.
 */
private String   sysConfigName                   = null;
private String   resConfigName                   = null;
private String   sys_title                       = null;
private String   sys_icon                        = null;
private String   sys_mode                        = null;
private String   sys_ver                         = null;
private String   sys_area                        = null;
private String   sys_font                        = null;
private ArrayList sys_model                       = null;
private String   sys_ver_url                     = null;
private String   sys_file_url                    = null;
private String   sys_errtitle                    = null;
private String   sys_errcontinue                 = null;
private String   sys_errcannsel                  = null;
private String   sys_erryes                      = null;
private String   sys_errno                       = null;
private String   sys_errok                       = null;
private String   sys_waricon                     = null;
private String   sys_erricon                     = null;
private String   res_cancelbtn                   = null;
private String   res_contbtn                     = null;
private String   res_compbtn                     = null;
private String   res_agreebtn                    = null;
private String   res_notagreebtn                 = null;
private String   res_errmsgm01                   = null;
private String   res_errmsgm02                   = null;
private String   res_errmsgm03                   = null;
private String   res_errmsgm04                   = null;
private String   res_errmsgm05                   = null;
private String   res_errmsgm06                   = null;
private String   res_errmsgm07                   = null;
private String   res_errmsgm10                   = null;
private String   res_errmsge01                   = null;
private String   res_errmsge02                   = null;
private String   res_errmsge03                   = null;
private String   res_errmsge04                   = null;
private String   res_errmsge06                   = null;
private String   res_errmsge07                   = null;
private String   res_errmsge08                   = null;
private String   res_errmsge09                   = null;
private String   res_errmsge10                   = null;
private String   res_errmsge12                   = null;
private String   res_errmsge14                   = null;
private String   res_errmsge15                   = null;
private String   res_turnoff                     = null;
private String   res_switch                      = null;
private String   res_conmsg                      = null;
private String   res_p_msg                       = null;
private String   res_p_set                       = null;
private String   res_p_direct                    = null;
private String   res_p_proxy                     = null;
private String   res_p_add                       = null;
private String   res_p_port                      = null;
private String   res_a_msg                       = null;
private String   res_b_msg                       = null;
private String   res_c_msg                       = null;
private String   res_c_model                     = null;
private String   res_c_driv                      = null;
private String   res_c_ip                        = null;
private String   res_c_status                    = null;
private String   res_c_stcomp                    = null;
private String   res_d_msg                       = null;
private String   res_d_urlmsg                    = null;
private String   res_d_url                       = null;
private String   res_e_msg                       = null;
private String   res_e_ser                       = null;
private String   res_e_model                     = null;
private String   res_e_coutry                    = null;
private String   res_e_firmver                   = null;
private String   res_e_vow                       = null;
private String   res_e_urlmsg                    = null;
private String   res_e_url                       = null;
private String   res_f_con                       = null;
private String   res_f_msg                       = null;
private String   res_g_model                     = null;
private String   res_g_ip                        = null;
private String   res_g1_msg                      = null;
private String   res_g2_msg                      = null;
private String   res_g3_msg                      = null;
private String   res_g4_msg                      = null;
private String   res_g5_msg                      = null;
private String   res_g6_msg                      = null;
private String   res_g7_msg                      = null;
private String   res_g8_msg                      = null;
private String   res_g9_msg                      = null;
private String   res_h_top_msg                   = null;
private String   res_h_password                  = null;
private String   res_h_user_name                 = null;
private String   res_h_bottom_msg                = null;
private String   res_a_passlabel                 = null;
private String   sys_Client_OS					 = null;
private String   res_img_time                    = null;
/**
 * These image settings are read as whole lists from one path each, unlike the single strings
 * around them; the raw ArrayList type carries no element type, so elements come out as Object.
 */
private ArrayList res_img_verchk                  = null;
private ArrayList res_img_srcmdl                  = null;
private ArrayList res_img_send                    = null;
private ArrayList sys_com_send_model              = null;
private ArrayList sys_com_send_model_bh3e         = null;
/**
 * Kept as the raw text from the system file; getSysUseCheckBox turns it into a boolean on each
 * call.
 */
private String   sys_UseCheckBox                 = null;
private String   res_l_select                    = null;
private String   res_l_en                        = null;
private String   res_l_ja                        = null;
private String   res_l_fr                        = null;
private String   res_l_de                        = null;
private String   res_l_it                        = null;
private String   res_l_es                        = null;
private String   res_l_ni                        = null;
// 言語選択
private ArrayList sys_s_ja                        = null;
private ArrayList sys_s_en                        = null;
private ArrayList sys_s_de                        = null;
private ArrayList sys_s_fr                        = null;
private ArrayList sys_s_it                        = null;
private ArrayList sys_s_es                        = null;
private ArrayList sys_s_nl                        = null;


/**
 * Field initializers, including the late-declared res_title, run before this body, so their null
 * defaults never overwrite what open loads. The two calls fill disjoint groups of fields, so
 * neither undoes the other.
 */
public UpdaterConfig() {
	open(Constant.SYS_XML);
	open(Constant.RES_XML);
}
	/**
	 * Picks the branch by exact string equality with Constant.SYS_XML: that name fills the system
	 * fields, and any other name is treated as a resource file and fills the res fields. conname
	 * must be non-null because equals is called on it. Calling it again with the same kind of file
	 * reloads that group and leaves the other group as it was.
	 */
	public void open(String conname) {
		XMLParser     xmlParser              = null;
		// A new parser per call, held only in this local variable, so nothing from parsing
		// outlives open.
		xmlParser = new XMLParser(conname);	
		if(conname.equals(Constant.SYS_XML))
		{
			//保存
			this.sysConfigName = conname;
			//タイトル表示
			this.sys_title = xmlParser.getValueAsString(Constant.SYS_TITLE_XPATH);
			//アイコン設定
			this.sys_icon  = xmlParser.getValueAsString(Constant.SYS_ICON_XPATH);
			//モード設定
			this.sys_mode  = xmlParser.getValueAsString(Constant.SYS_MODE_XPATH);
			//システムバージョン
			this.sys_ver   = xmlParser.getValueAsString(Constant.SYS_VER_XPATH);
			//エリア設定
			this.sys_area  = xmlParser.getValueAsString(Constant.SYS_AREA_XPATH);
			this.sys_font  = xmlParser.getValueAsString(Constant.SYS_FONT_XPATH);
			//機種
			this.sys_model = xmlParser.getValueAsArrayList(Constant.SYS_MODEL_XPATH);
			//サーブレット
			this.sys_ver_url  = xmlParser.getValueAsString(Constant.SYS_VER_URL_XPATH);
			this.sys_file_url = xmlParser.getValueAsString(Constant.SYS_FILE_URL_XPATH); 
			//エラーダイアログ（共通）
			this.sys_errtitle    = xmlParser.getValueAsString(Constant.SYS_ERRTITLE_XPATH);
			this.sys_errcontinue = xmlParser.getValueAsString(Constant.SYS_ERRCONTINUE_XPATH);
			this.sys_errcannsel  = xmlParser.getValueAsString(Constant.SYS_ERRCANNSEL_XPATH);
			this.sys_erryes      = xmlParser.getValueAsString(Constant.SYS_ERRYES_XPATH);
			this.sys_errno       = xmlParser.getValueAsString(Constant.SYS_ERRNO_XPATH);
			this.sys_errok       = xmlParser.getValueAsString(Constant.SYS_ERROK_XPATH);
			this.sys_waricon     = xmlParser.getValueAsString(Constant.SYS_WARICON_XPATH);
			this.sys_erricon     = xmlParser.getValueAsString(Constant.SYS_ERRICON_XPATH);
			// CommandSendModel
			this.sys_com_send_model = xmlParser.getValueAsArrayList(Constant.SYS_COMMAND_SEND_MODEL_XPATH);
			// CommandSendModelBH3e
			this.sys_com_send_model_bh3e = xmlParser.getValueAsArrayList(Constant.SYS_COMMAND_SEND_MODEL_BH3E_XPATH);
			//  OS情報
			this.sys_Client_OS  = xmlParser.getValueAsString(Constant.SYS_CLIANT_OS_XPATH); 
			// チェックボックス表示 1:false 0:true
			this.sys_UseCheckBox = xmlParser.getValueAsString("/ClientConfig/SystemInfo/UseCheckBox");
			// 言語選択
			this.sys_s_ja = xmlParser.getValueAsArrayList("/ClientConfig/SelectLanguage/Ja");
			// Each language gets its own list from its own element under SelectLanguage. These
			// paths, like the UseCheckBox path above, are written as literals rather than Constant
			// entries, so a change in the XML layout has to be made here directly.
			this.sys_s_en = xmlParser.getValueAsArrayList("/ClientConfig/SelectLanguage/En");
			this.sys_s_de = xmlParser.getValueAsArrayList("/ClientConfig/SelectLanguage/De");
			this.sys_s_fr = xmlParser.getValueAsArrayList("/ClientConfig/SelectLanguage/Fr");
			this.sys_s_it = xmlParser.getValueAsArrayList("/ClientConfig/SelectLanguage/It");
			this.sys_s_es = xmlParser.getValueAsArrayList("/ClientConfig/SelectLanguage/Es");
			this.sys_s_nl = xmlParser.getValueAsArrayList("/ClientConfig/SelectLanguage/Nl");
		} else {
			//保存
			this.resConfigName = conname;
			//ボタン関連
			this.res_cancelbtn   = xmlParser.getValueAsString(Constant.RES_CANCELBTN_XPATH);
			this.res_contbtn     = xmlParser.getValueAsString(Constant.RES_CONTBTN_XPATH);
			this.res_compbtn     = xmlParser.getValueAsString(Constant.RES_COMPBTN_XPATH);
			this.res_agreebtn    = xmlParser.getValueAsString(Constant.RES_AGREEBTN_XPATH);
			this.res_notagreebtn = xmlParser.getValueAsString(Constant.RES_NOTAGREEBTN_XPATH);
			//エラーメッセージ
			this.res_errmsgm01 = xmlParser.getValueAsString(Constant.RES_ERRMSGM01_XPATH);
			this.res_errmsgm02 = xmlParser.getValueAsString(Constant.RES_ERRMSGM02_XPATH);
			this.res_errmsgm03 = xmlParser.getValueAsString(Constant.RES_ERRMSGM03_XPATH);
			this.res_errmsgm04 = xmlParser.getValueAsString(Constant.RES_ERRMSGM04_XPATH);
			this.res_errmsgm05 = xmlParser.getValueAsString(Constant.RES_ERRMSGM05_XPATH);
			this.res_errmsgm06 = xmlParser.getValueAsString(Constant.RES_ERRMSGM06_XPATH);
			this.res_errmsgm07 = xmlParser.getValueAsString(Constant.RES_ERRMSGM07_XPATH);
			this.res_errmsgm10 = xmlParser.getValueAsString(Constant.RES_ERRMSGM10_XPATH);
			this.res_errmsge01 = xmlParser.getValueAsString(Constant.RES_ERRMSGE01_XPATH);
			this.res_errmsge02 = xmlParser.getValueAsString(Constant.RES_ERRMSGE02_XPATH);
			this.res_errmsge03 = xmlParser.getValueAsString(Constant.RES_ERRMSGE03_XPATH);
			this.res_errmsge04 = xmlParser.getValueAsString(Constant.RES_ERRMSGE04_XPATH);
			this.res_errmsge06 = xmlParser.getValueAsString(Constant.RES_ERRMSGE06_XPATH);
			this.res_errmsge07 = xmlParser.getValueAsString(Constant.RES_ERRMSGE07_XPATH);
			this.res_errmsge08 = xmlParser.getValueAsString(Constant.RES_ERRMSGE08_XPATH);
			this.res_errmsge09 = xmlParser.getValueAsString(Constant.RES_ERRMSGE09_XPATH);
			this.res_errmsge10 = xmlParser.getValueAsString(Constant.RES_ERRMSGE10_XPATH);
			this.res_errmsge12 = xmlParser.getValueAsString(Constant.RES_ERRMSGE12_XPATH);
			this.res_errmsge14 = xmlParser.getValueAsString(Constant.RES_ERRMSGE14_XPATH);
			this.res_errmsge15 = xmlParser.getValueAsString(Constant.RES_ERRMSGE15_XPATH);
			//リソースタイトル
			this.res_title = xmlParser.getValueAsString(Constant.RES_TITLE_XPATH);
			//共通メッセージ
			this.res_turnoff   = xmlParser.getValueAsString(Constant.RES_TURNOFF_XPATH);
			this.res_switch    = xmlParser.getValueAsString(Constant.RES_SWITCH_XPATH);
			this.res_conmsg    = xmlParser.getValueAsString(Constant.RES_CONMSG_XPATH);
			//画面P固有表示
			this.res_p_msg    = xmlParser.getValueAsString(Constant.RES_P_MSG_XPATH);
			this.res_p_set    = xmlParser.getValueAsString(Constant.RES_P_SET_XPATH);
			this.res_p_direct = xmlParser.getValueAsString(Constant.RES_P_DIRECT_XPATH);
			this.res_p_proxy  = xmlParser.getValueAsString(Constant.RES_P_PROXY_XPATH);
			this.res_p_add    = xmlParser.getValueAsString(Constant.RES_P_ADD_XPATH);
			this.res_p_port   = xmlParser.getValueAsString(Constant.RES_P_PORT_XPATH);
			//画面A固有表示
			this.res_a_msg    = xmlParser.getValueAsString(Constant.RES_A_MSG_XPATH);
			//パスワード表示
			this.res_a_passlabel = xmlParser.getValueAsString(Constant.RES_A_LBL_XPATH);
			//画面B固有表示
			this.res_b_msg    = xmlParser.getValueAsString(Constant.RES_B_MSG_XPATH);
			//画面C固有表示
			this.res_c_msg    = xmlParser.getValueAsString(Constant.RES_C_MSG_XPATH);
			this.res_c_model  = xmlParser.getValueAsString(Constant.RES_C_MODEL_XPATH);
			this.res_c_driv   = xmlParser.getValueAsString(Constant.RES_C_DRIV_XPATH);
			this.res_c_ip     = xmlParser.getValueAsString(Constant.RES_C_IP_XPATH);
			this.res_c_status = xmlParser.getValueAsString(Constant.RES_C_STATUS_XPATH);
			this.res_c_stcomp = xmlParser.getValueAsString(Constant.RES_C_STCOMP_XPATH);
			//画面D固有表示
			this.res_d_msg    = xmlParser.getValueAsString(Constant.RES_D_MSG_XPATH);
			this.res_d_urlmsg = xmlParser.getValueAsString(Constant.RES_D_URLMSG_XPATH);
			this.res_d_url    = xmlParser.getValueAsString(Constant.RES_D_URL_XPATH);
			//画面E固有表示
			this.res_e_msg      = xmlParser.getValueAsString(Constant.RES_E_MSG_XPATH);
			this.res_e_ser      = xmlParser.getValueAsString(Constant.RES_E_SER_XPATH);
			this.res_e_model    = xmlParser.getValueAsString(Constant.RES_E_MODEL_XPATH);
			this.res_e_coutry   = xmlParser.getValueAsString(Constant.RES_E_COUTRY_XPATH);
			this.res_e_firmver  = xmlParser.getValueAsString(Constant.RES_E_FIRMVER_XPATH);
			this.res_e_vow      = xmlParser.getValueAsString(Constant.RES_E_VOW_XPATH);
			this.res_e_urlmsg   = xmlParser.getValueAsString(Constant.RES_E_URLMSG_XPATH);
			this.res_e_url      = xmlParser.getValueAsString(Constant.RES_E_URL_XPATH);
			//画面F固有表示
			this.res_f_con  = xmlParser.getValueAsString(Constant.RES_F_CON_XPATH);
			this.res_f_msg  = xmlParser.getValueAsString(Constant.RES_F_MSG_XPATH);
			//画面G固有表示
			this.res_g_model = xmlParser.getValueAsString(Constant.RES_G_MODEL_XPATH);
			this.res_g_ip  = xmlParser.getValueAsString(Constant.RES_G_IP_XPATH);
			this.res_g1_msg = xmlParser.getValueAsString(Constant.RES_G1_MSG_XPATH);
			this.res_g2_msg = xmlParser.getValueAsString(Constant.RES_G2_MSG_XPATH);
			this.res_g3_msg = xmlParser.getValueAsString(Constant.RES_G3_MSG_XPATH);
			this.res_g4_msg = xmlParser.getValueAsString(Constant.RES_G4_MSG_XPATH);
			this.res_g5_msg = xmlParser.getValueAsString(Constant.RES_G5_MSG_XPATH);
			this.res_g6_msg = xmlParser.getValueAsString(Constant.RES_G6_MSG_XPATH);
			this.res_g7_msg = xmlParser.getValueAsString(Constant.RES_G7_MSG_XPATH);
			this.res_g8_msg = xmlParser.getValueAsString(Constant.RES_G8_MSG_XPATH);
			// Turns the stored text into HTML: each newline becomes <br>, then the placeholders
			// become angle brackets and a font tag. replaceAll treats its first argument as a
			// regex, but these patterns hold only literal characters, and no replacement contains
			// %, so one step cannot create a match for a later one. For example
			// "A%TAG_START%b%TAG_END%x\nY" becomes "A<b>x<br>Y". The parser must have returned a
			// non-null string, since replaceAll is called on it.
			this.res_g8_msg = this.res_g8_msg.replaceAll("\n", "<br>");
			this.res_g8_msg = this.res_g8_msg.replaceAll("%TAG_START%",     "<");
			this.res_g8_msg = this.res_g8_msg.replaceAll("%TAG_END%",       ">");
			// Text wrapped in the CH_FONT placeholders ends up inside a SimSun FONT element, e.g.
			// "%CH_FONT_START%xy%CH_FONT_END%" becomes "<FONT FACE="SimSun">xy</FONT>".
			this.res_g8_msg = this.res_g8_msg.replaceAll("%CH_FONT_START%", "<FONT FACE=\"SimSun\">");
			this.res_g8_msg = this.res_g8_msg.replaceAll("%CH_FONT_END%",   "</FONT>");
			this.res_g9_msg = xmlParser.getValueAsString(Constant.RES_G9_MSG_XPATH);
			//画面H固有表示
			this.res_h_top_msg    = xmlParser.getValueAsString(Constant.RES_H_TOP_MSG_XPATH);
			this.res_h_password   = xmlParser.getValueAsString(Constant.RES_H_PASSWORD_XPATH);
			this.res_h_user_name  = xmlParser.getValueAsString(Constant.RES_H_USER_NAME_XPATH);
			this.res_h_bottom_msg = xmlParser.getValueAsString(Constant.RES_H_BOTTOM_MSG_XPATH);
			// Unlike the G8 text, newlines here become the platform line separator rather than
			// <br>, so the result stays plain text; with a CR LF separator, "a\nb" becomes "a", CR
			// LF, "b". As with G8, the value read must be non-null for this call to succeed.
			this.res_h_bottom_msg = this.res_h_bottom_msg.replaceAll("\n", System.getProperty("line.separator"));
			//画像表示
			this.res_img_time     = xmlParser.getValueAsString(Constant.RES_IMG_TIME_XPATH);
			this.res_img_verchk   = xmlParser.getValueAsArrayList(Constant.RES_IMG_VERCHK_XPATH);
			this.res_img_srcmdl   = xmlParser.getValueAsArrayList(Constant.RES_IMG_SRCMDL_XPATH);
			this.res_img_send     = xmlParser.getValueAsArrayList(Constant.RES_IMG_SEND_XPATH);
			//画面L固有表示
			this.res_l_select = xmlParser.getValueAsString("/ClientConfig/Resource/Window_L_Select");
			this.res_l_en     = xmlParser.getValueAsString("/ClientConfig/Resource/Window_L_English");
			this.res_l_ja     = xmlParser.getValueAsString("/ClientConfig/Resource/Window_L_Japanese");
			this.res_l_fr     = xmlParser.getValueAsString("/ClientConfig/Resource/Window_L_French");
			this.res_l_de     = xmlParser.getValueAsString("/ClientConfig/Resource/Window_L_German");
			this.res_l_it     = xmlParser.getValueAsString("/ClientConfig/Resource/Window_L_Italian");
			this.res_l_es     = xmlParser.getValueAsString("/ClientConfig/Resource/Window_L_Spanish");
			this.res_l_ni     = xmlParser.getValueAsString("/ClientConfig/Resource/Window_L_Dutch");
		}
	}
	
	/**
	 * Has nothing to release: the parser is local to open and every field is a plain value, so the
	 * getters keep working after this is called.
	 */
	public void close() {
	}

	/**
	 * Each name is set only when its branch in open runs, so after construction these return
	 * Constant.SYS_XML and whatever name the constructor passed for the resource file.
	 */
	public String getSysConfigName() {
		return this.sysConfigName;
	}
	public String getResConfigName() {
		return this.resConfigName;
	}

	public String getSysTitle() {
		return this.sys_title;
	}

	public String getSysIcon() {
		return this.sys_icon;
	}

	/**
	 * Calls equals on the constant rather than on the field, so a null or missing mode gives false
	 * instead of failing.
	 */
	public boolean isFirm(){
		if(Constant.KIND_FIRM.equals(this.sys_mode)){
			return true;
		}else{
			return false;
		}
	}

	/**
	 * The negation of isFirm, so every mode other than Constant.KIND_FIRM, null included, counts
	 * as IFAX; exactly one of the two is true at any time.
	 */
	public boolean isIFAX(){
		return !this.isFirm();
	}

	public String getSysVer() {
		return this.sys_ver;
	}

	public String getSysArea() {
		return this.sys_area;
	}
	
	public String getSysFont() {
		return this.sys_font;
	}

	/**
	 * Returns the stored list itself, not a copy, so a change made through the returned list is
	 * seen by every later caller of this getter.
	 */
	public ArrayList getSysModel () {
		return this.sys_model;
	}
	
	public String getSysVerUrl() {
		return this.sys_ver_url;
	}
   
	public String getSysFileUrl() {
		return this.sys_file_url;
	}
    
	/**
	 * The dialog captions and icons from here to getSysErricon come from the system file, while
	 * the message texts further down come from the resource file.
	 */
	public String getSysErrtitle() {
		return this.sys_errtitle;
	}

	public String getSysErrcontinue() {
		return this.sys_errcontinue;
	}

	public String getSysErrcannsel() {
		return this.sys_errcannsel;
	}

	public String getSysErrYes() {
		return this.sys_erryes;
	}

	public String getSysErrNo() {
		return this.sys_errno;
	}

	public String getSysErrok() {
		return this.sys_errok;
	}

	public String getSysWaricon() {
		return this.sys_waricon;
	}

	public String getSysErricon() {
		return this.sys_erricon;
	}
	
	/**
	 * Resource getters from here return the strings exactly as read, except the G8 and H bottom
	 * texts, which open rewrites before storing.
	 */
	public String getResCancelbtn() {
		return this.res_cancelbtn;
	}

	public String getResContbtn() {
		return this.res_contbtn;
	}

	public String getResCompbtn() {
		return this.res_compbtn;
	}

	public String getResAgreebtn() {
		return this.res_agreebtn;
	}

	public String getResNotagreebtn() {
		return this.res_notagreebtn;
	}

	/**
	 * The message getters follow the field names one for one; E15 has its getter further down
	 * under a different naming style, getRes_ErrmsgE15.
	 */
	public String getResErrmsgM01() {
		return this.res_errmsgm01;
	}

	public String getResErrmsgM02() {
		return this.res_errmsgm02;
	}

	public String getResErrmsgM03() {
		return this.res_errmsgm03;
	}

	public String getResErrmsgM04() {
		return this.res_errmsgm04;
	}

	public String getResErrmsgM05() {
		return this.res_errmsgm05;
	}

	public String getResErrmsgM06() {
		return this.res_errmsgm06;
	}

	public String getResErrmsgM07() {
		return this.res_errmsgm07;
	}

	public String getResErrmsgM10() {
		return this.res_errmsgm10;
	}

	public String getResErrmsgE01() {
		return this.res_errmsge01;
	}

	public String getResErrmsgE02() {
		return this.res_errmsge02;
	}

	public String getResErrmsgE03() {
		return this.res_errmsge03;
	}

	public String getResErrmsgE04() {
		return this.res_errmsge04;
	}

	public String getResErrmsgE06() {
		return this.res_errmsge06;
	}

	public String getResErrmsgE07() {
		return this.res_errmsge07;
	}

	public String getResErrmsgE08() {
		return this.res_errmsge08;
	}

	public String getResErrmsgE09() {
		return this.res_errmsge09;
	}

	public String getResErrmsgE10() {
		return this.res_errmsge10;
	}

	public String getResErrmsgE12() {
		return this.res_errmsge12;
	}

	public String getResErrmsgE14() {
		return this.res_errmsge14;
	}

	public String getResTurnoff() {
		return this.res_turnoff;
	}
	
	public String getResSwitch() {
		return this.res_switch;
	}
	
	public String getResConMsg() {
		return this.res_conmsg;
	}

	public String getResPMsg() {
		return this.res_p_msg;
	}

	public String getResPSet() {
		return this.res_p_set;
	}

	public String getResPDirect() {
		return this.res_p_direct;
	}

	public String getResPProxy() {
		return this.res_p_proxy;
	}

	public String getResPAdd() {
		return this.res_p_add;
	}

	public String getResPPort() {
		return this.res_p_port;
	}

	public String getResAMsg() {
		return this.res_a_msg;
	}

	public String getResBMsg() {
		return this.res_b_msg;
	}

	public String getResCMsg() {
		return this.res_c_msg;
	}

	public String getResCModel() {
		return this.res_c_model;
	}

	public String getResCDriv() {
		return this.res_c_driv;
	}

	public String getResCIp() {
		return this.res_c_ip;
	}

	public String getResCStatus() {
		return this.res_c_status;
	}

	public String getResCStcomp() {
		return this.res_c_stcomp;
	}

	public String getResDMsg() {
		return this.res_d_msg;
	}

	public String getResDUrlmsg() {
		return this.res_d_urlmsg;
	}

	public String getResDUrl() {
		return this.res_d_url;
	}

	public String getResEMsg() {
		return this.res_e_msg;
	}

	public String getResESer() {
		return this.res_e_ser;
	}

	public String getResEModel() {
		return this.res_e_model;
	}

	public String getResECoutry() {
		return this.res_e_coutry;
	}

	public String getResEFirmver() {
		return this.res_e_firmver;
	}

	public String getResEVow() {
		return this.res_e_vow;
	}

	public String getResEUrlmsg() {
		return this.res_e_urlmsg;
	}

	public String getResEUrl() {
		return this.res_e_url;
	}

	public String getResFCon() {
		return this.res_f_con;
	}

	public String getResFMsg() {
		return this.res_f_msg;
	}

	public String getResGModel() {
		return this.res_g_model;
	}

	public String getResGIp() {
		return this.res_g_ip;
	}

	public String getResG1Msg() {
		return this.res_g1_msg;
	}

	public String getResG2Msg() {
		return this.res_g2_msg;
	}

	public String getResG3Msg() {
		return this.res_g3_msg;
	}

	public String getResG4Msg() {
		return this.res_g4_msg;
	}

	public String getResG5Msg() {
		return this.res_g5_msg;
	}

	public String getResG6Msg() {
		return this.res_g6_msg;
	}

	public String getResG7Msg() {
		return this.res_g7_msg;
	}

	/**
	 * Returns the HTML form built in open, with <br> and the font tags already in place, not the
	 * raw XML text.
	 */
	public String getResG8Msg() {
		return this.res_g8_msg;
	}

	public String getResG9Msg() {
		return this.res_g9_msg;
	}

	public String getResHTopMsg() {
		return this.res_h_top_msg;
	}

	public String getResHPassword() {
		return this.res_h_password;
	}

	public String getResHUserName() {
		return this.res_h_user_name;
	}

	/**
	 * Returns text whose newlines were already converted to the platform line separator in open.
	 */
	public String getResHBottomMsg() {
		return this.res_h_bottom_msg;
	}

	public String getResImgTime() {
		return this.res_img_time;
	}

	/**
	 * Like the other list getters, hands out the stored list object, so callers share one instance
	 * per setting.
	 */
	public ArrayList getResImgVerchk () {
		return this.res_img_verchk;
	}

	public ArrayList getResImgSrcmdl () {
		return this.res_img_srcmdl;
	}
	
	public ArrayList getResImgSend () {
		return this.res_img_send;
	}

	/**
	 * Both command-send model lists come from the system file and are returned as the stored
	 * objects.
	 */
	public ArrayList getSysComSendModel() {
		return this.sys_com_send_model;
	}

	public ArrayList getSysComSendModelBH3e() {
		return this.sys_com_send_model_bh3e;
	}


	/**
	 * The password label is read from the resource file in the screen A section of open.
	 */
	public String getRes_A_PassLabel() {
		return res_a_passlabel;
	}


	public String getRes_ErrmsgE15() {
		return res_errmsge15;
	}
	/**
	 * Declared after the methods, but Java runs this null initializer before the constructor body
	 * like every other field initializer, so the title that open stores survives.
	 */
	private String res_title = null;
public String getRes_Title() {
	return res_title;
}
public String getSysClient_OS() {
	return sys_Client_OS;
}

	/**
	 * Maps the raw text: "0" gives true and "1" gives false, so only an exact "1" yields false,
	 * and " 1" with a space or an empty string gives true. The field must be non-null here because
	 * equals is called on it, which holds only when the parser returned a value for its path.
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
	/**
	 * Language lists for the selection screen; each getter returns its stored list object
	 * unchanged.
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
	/**
	 * Display labels for the language choices on screen L, returned as read from the resource
	 * file.
	 */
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
	/**
	 * Returns the text read from the Window_L_Dutch element.
	 */
	public String getRes_L_Ni(){
		return res_l_ni;
	}
}
