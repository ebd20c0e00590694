/*
 * Provides Japanese text for the same keys as MyResources, so that ResourceBundle.getBundle picks
 * it by the _ja suffix when the default locale's language is Japanese. Its bundle locale is then
 * "ja", which MyUtility.getEncodedBytes and getDencodedString compare against to switch to SJIS.
 * Entries left in English here still come from this table, not from the parent.
 */
package tool;

import java.util.ListResourceBundle;

public class MyResources_ja extends ListResourceBundle {
	/**
	 * Returns the static table itself rather than a copy; ResourceBundle builds its key lookup
	 * from it.
	 */
	public Object[][] getContents() {
		return contents;
	}
	/**
	 * Mnemonic values stay single Latin letters while their labels are Japanese; getMnemonic takes
	 * only the first character of each value.
	 */
	static final Object[][] contents = {
// ボタン
		{"okKey", "OK"},
		{"cancelKey", "キャンセル"},

// TCPSelecter クラス(TCPをダイアログに表示)
		{"column_IP_Key","IPアドレス"},	// 列項目名
		{"column_NodeName_Key","Node名"},
		{"column_Status_Key","プリンタステータス"},
		{"column_PrinterType_Key","プリンタイプ"},
		{"column_NodeType_Key","ノードタイプ"},
		{"column_Location_Key", "ロケーション情報"},
		{"column_Contact_Key", "連絡先"},
		{"search_button_Key","検索"}, // ボタン名
		{"select_button_Key","設定"},
		{"numLabelKey","デバイス数 : "},
		{"connectErr_for_table_Key","接続エラー"}, // エラーメッセージ
// About クラス
		{"about_title_Key", "About"},  // フレーム用タイトル
		{"about_product_name_Key", "BRAdmin Java"},		// 表示する商品名
		{"about_version_Key", "Version 0.0"},
		{"about_copyright_Key", "Copyright (C) 2003"},
		{"about_company_Key", "Sample Devices Corp."},
// MyAlert クラス
		{"err_title_Key", "エラー"},		// フレーム用タイトル
		{"connect_err_Key", "接続できません！"},// 接続エラーのメッセージ
		{"select_err_Key", "プリンタが選択されていません！"},
// StorageFace  クラス
		{"menuBar_accessible_description_Key", "Swing demo menu bar"},
		// menu: main, components
		{"file_label_Key", "ファイル"}, 		// File Menu
		{"file_mnemonic_Key", "F"},
		{"file_accessible_description_Key", "File Menu"},
		{"about_label_Key", "About" },	// help
		{"about_mnemonic_Key", "b" },
		{"about_accessible_description_Key",
		"Find out about the SwingSet application"},
		{"exit_label_Key", "終了" },		// exit
		{"exit_mnemonic_Key", "x" },
		{"exit_accessible_description_Key",
		"Exit the SwingSet application"},
		{"device_label_Key", "デバイス"},		// Devices Menu
		{"device_mnemonic_Key", "D"},
		{"device_accessible_description_Key", "Device Menu"},
		{"searchActive_label_Key", "デバイスの検索"},
		{"searchActive_mnemonic_Key","S"},
		{"searchActive_accessible_description_Key", "Search active devices"},
		{"control_label_Key", "コントロール"},		// Control Menu
		{"control_mnemonic_Key", "C"},
		{"control_accessible_description_Key", "Control Menu"},
		{"config_label_Key", "プリンタの設定"},		// Control Submenu
		{"config_mnemonic_Key", "C"},
		{"config_accessible_description_Key", "Configure print server"},
// FindDevice クラス
		{"fd_find_Key", "検索中..."},
		{"fd_check_Key", "ステータス確認中..."}
	};
}
