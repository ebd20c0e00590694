/*
 * Supplies the default English text for every resource key that the tool looks up through
 * MyUtility.getString, as a ListResourceBundle loaded by
 * ResourceBundle.getBundle("tool.MyResources"). MyResources_ja carries the same keys in the same
 * order. When the default locale is Japanese, that class is chosen instead, and this one serves as
 * its parent for any key it lacks. Labels, menu text, mnemonics and error messages all live in the
 * one contents table.
 */
package tool;

import java.util.ListResourceBundle;

public class MyResources extends ListResourceBundle {
	/**
	 * Hands back the shared static table itself; ResourceBundle reads it when building its key
	 * lookup.
	 */
	public Object[][] getContents() {
		return contents;
	}
	/**
	 * Each row is a {key, value} pair; mnemonic values are read with charAt(0), so only their
	 * first character counts.
	 */
	static final Object[][] contents = {
// ボタン
		{"okKey", "OK"},
		{"cancelKey", "Cancel"},

// TCPSelecter クラス(TCPをダイアログに表示)
		{"column_IP_Key","IP Address"},	// 列項目名
		{"column_NodeName_Key","Node Name"},
		{"column_Status_Key","Printer Status"},
		{"column_PrinterType_Key","Printer Type"},
		{"column_NodeType_Key","Node Type"},
		{"column_Location_Key", "Location Info"},
		{"column_Contact_Key", "Contact"},
		{"search_button_Key","Search"}, // ボタン名
		{"select_button_Key","Select"},
		{"numLabelKey","Devices : "},
		{"connectErr_for_table_Key","connection error"}, // エラーメッセージ
// About クラス
		{"about_title_Key", "About"},  // フレーム用タイトル
		{"about_product_name_Key", "BRAdmin Java"},		// 表示する商品名
		{"about_version_Key", "Version 0.0"},
		{"about_copyright_Key", "Copyright (C) 2003"},
		{"about_company_Key", "Sample Devices Corp."},
// MyAlert クラス
		{"err_title_Key", "Error"},		// フレーム用タイトル
		{"connect_err_Key", "Cannot connect!"},// 接続エラーのメッセージ
		{"select_err_Key", "Printer is not selected!"},
// StorageFace  クラス
		{"menuBar_accessible_description_Key", "Swing demo menu bar"},
		// menu: main, components
		{"file_label_Key", "File"}, 		// File Menu
		{"file_mnemonic_Key", "F"},
		{"file_accessible_description_Key", "File Menu"},
		{"about_label_Key", "About" },	// help
		{"about_mnemonic_Key", "b" },
		{"about_accessible_description_Key",
		"Find out about the SwingSet application"},
		{"exit_label_Key", "Exit" },		// exit
		{"exit_mnemonic_Key", "x" },
		{"exit_accessible_description_Key",
		"Exit the SwingSet application"},
		{"device_label_Key", "Devices"},		// Devices Menu
		{"device_mnemonic_Key", "D"},
		{"device_accessible_description_Key", "Device Menu"},
		{"searchActive_label_Key", "Search Active Devices"},
		{"searchActive_mnemonic_Key","S"},
		{"searchActive_accessible_description_Key", "Search active devices"},
		{"control_label_Key", "Control"},		// Control Menu
		{"control_mnemonic_Key", "C"},
		{"control_accessible_description_Key", "Control Menu"},
		{"config_label_Key", "Configure Print Server"},		// Control Submenu
		{"config_mnemonic_Key", "C"},
		{"config_accessible_description_Key", "Configure print server"},
// FindDevice クラス
		{"fd_find_Key", "FindDevice..."},
		{"fd_check_Key", "Check the status..."}
	};
}
