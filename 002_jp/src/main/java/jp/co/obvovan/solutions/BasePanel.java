/*
 * An abstract Swing panel base whose subclasses implement start() to refresh their display and
 * handle actions. The config, connector, controller, jointer and table fields are static, so they
 * are shared by every panel, and a setter called on any one instance changes them for all. The
 * constructor lays the panel out with absolute positioning, adds a horizontal separator, sizes it
 * to the common panel dimensions and leaves it disabled.
 */
package jp.co.obvovan.solutions;

import java.awt.ComponentOrientation;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JSeparator;

/**
 *ベースクラス
 *基本情報のインスタンス変数
 */
public abstract class BasePanel extends JPanel implements ActionListener {

	private JSeparator separator = null;					//セパレータ
	/**
	 * Static, so setConfig on any panel replaces the value that every subclass instance reads.
	 */
	protected static UpdaterConfig config = null;			//共通設定ファイル格納オブジェクト
	protected static NetConnector connector = null;			//ネットワーク接続クラスオブジェクト
	protected static FrameController controller = null;		//画面遷移クラスオブジェクト
	protected static BrPdrJointer jointer = null;			//ファームプログラム接続クラスオブジェクト
	protected static LogInfo logInfo = null;				//ログコントローラークラスオブジェクト
	protected static ArrayList tableData = null;			//テーブルデータ
	protected static MfcInfo updatemdl = null;			//アップデート対象ファームウェアバージョン格納用
	protected static ArrayList updatemdlList = null;
	protected static Vector compmdl = null;
	protected static int updatemdlCnt = 0;
	protected static int updatemdlNumber = 0;

	/**
	 * コンストラクタ
	 */
	public BasePanel() {
		super();
		initialize();
	}

	private void initialize() {
		// With a null layout, children are placed only by their own setBounds, which is why
		// getSeparator sets explicit bounds.
		this.setLayout(null);
		this.add(getSeparator(), null);

		this.setSize(Constant.PANEL_WIDTH, Constant.PANEL_HEIGHT);			// サイズ設定
		// The panel starts disabled, so it accepts no input until enabled again.
		this.setEnabled(false);
	}

	/**
	 * 共通設定ファイルのオブジェクトをセットします。
	 * @param panelConfig 共通設定ファイルオブジェクト
	 */
	public void setConfig(UpdaterConfig panelConfig) {
		config = panelConfig;
	}

	/**
	 * ネットワーク接続管理クラスのオブジェクトをセットします。
	 * @param netConnector ネットワーク接続管理オブジェクト
	 */
	public void setConnector(NetConnector netConnector) {
		// Assigns the shared static field, so the last panel to call this wins for all panels.
		connector = netConnector;
	}

	/**
	 * フレームコントローラーオブジェクトをセットします。
	 * @param frameController フレームコントローラーオブジェクト
	 */
	public void setController(FrameController frameController) {
		controller = frameController;
	}
	/**
	 * ファームプログラム接続クラスオブジェクトをセットします。
	 * @param brPdrJointer ファームプログラム接続クラスオブジェクト
	 */
	public void setJointer(BrPdrJointer brPdrJointer) {
		jointer = brPdrJointer;
	}

	/**
	 * デフォルト値実装先の表示更新のためのメソッド定義。
	 */
	abstract public void start();

	/**
	 * セパレータのJSeparatorオブジェクトを返します。
	 * <p>
	 * このメソッドは、初回コールおよびnullが設定されている場合に、初期化された<code>JSeparator</code>オブジェクトを生成します。
	 * <li>位置</li>
	 * <li>サイズ</li>
	 * <li>水平垂直配置</li>
	 * が設定されます。
	 * </p>
	 * @return JSeparator	セパレータのJSeparatorオブジェクト
	 */
	private JSeparator getSeparator() {
		// Created lazily once and reused, so repeated calls never add a second separator.
		if (separator == null) {
			separator = new JSeparator();
			// Spans the full panel width, 10 pixels tall, at a fixed y of 341.
			separator.setBounds(0, 341, Constant.PANEL_WIDTH, 10);
			separator.setComponentOrientation(
					java.awt.ComponentOrientation.LEFT_TO_RIGHT);
		}
		return separator;
	}
}
