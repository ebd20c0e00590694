/*
 * Builds the application's single window: a non-resizable frame whose white background panel holds
 * one fixed-size inner panel at offset (10, 40), into which one BasePanel at a time is placed by
 * setPanel. The constructor stores the config and immediately lays out and shows the frame, so the
 * config must not be null. setPanel detaches the previous panel, attaches the new one and only
 * then calls its start(), so panel-specific setup runs once the panel is in the frame.
 */
package jp.co.obvovan.solutions;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Toolkit;
import java.io.File;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.WindowConstants;

/**
 * MainFrame
 */
public class MainFrame extends JFrame {

	JPanel                base_pnl       = null;     // メインフレーム自体をグループ化するパネル
	private JPanel        main_pnl       = null;     // メインフレーム上のパネル
	private BasePanel     currentPanel   = null;     // 現在のパネル情報用メンバーです
	private UpdaterConfig config         = null;    
	
	public static boolean inspectionMode;
	
	// 初期化処理
	public MainFrame(UpdaterConfig conf) {
		config     = conf;
		initialize();
	}
	static Class classRef;
	
	/**
	 * フレームの初期化処理を行う
	 */
	private void initialize() {
		// パネルの設定
		setContentPane(getBase_pnl());
		// アイコンファイルの指定
		if(config.getSysIcon() != null){
			// The icon is set only when the configured path names an existing file; a missing file
			// leaves the default icon.
			File iconchk = new File(config.getSysIcon());
			if(iconchk.exists()){
				setIconImage(Toolkit.getDefaultToolkit().getImage(config.getSysIcon()));
			}
		}
		// リサイズ不可
		setResizable(false);
		// フォント設定
		this.setFont(new Font(config.getSysFont(), Font.PLAIN,12));
		// frame title
		this.setTitle(config.getRes_Title());
		// 閉じるボタンは何もしない
		setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
		
		pack();
		
		setVisible(true);
	}

	/**
	 * フレーム上にパネルを設定します
	 * 
	 * @param aPanel　設定するパネル
	 */
	public void setPanel(BasePanel aPanel) {
		// On the first call there is no current panel, so nothing is removed.
		if (currentPanel != null) {
			// すでにパネルが設定されている場合は削除
			main_pnl.remove(currentPanel);
		}
		// パネルを追加
		main_pnl.add(aPanel);
		// 親コンテナを更新
		main_pnl.revalidate();
		// 現在のパネルを変更
		currentPanel = aPanel;
		
		repaint();
		
		// パネル固有の初期化を行う
		currentPanel.start();
	}

	/**
	 * 基礎となるメインパネルを取得します。
	 * 
	 * @return 基礎となるメインパネル
	 */
	private JPanel getBase_pnl() {
		if (base_pnl == null) {
			base_pnl = new JPanel() {
				protected void paintComponent(Graphics g) {

					super.paintComponent(g);

					// 背景を白で塗りつぶす
					g.setColor(Color.white);
					// The fill covers the whole panel so the area around the inner panel stays
					// white.
					int w = base_pnl.getWidth();
					int h = base_pnl.getHeight();
					g.fillRect(0, 0, w, h);

				}
			};
			// With no layout manager, the bounds given to the inner panel are used as they stand.
			base_pnl.setLayout(null);

			base_pnl.add(getMain_pnl());
		}
		return base_pnl;
	}

	/**
	 * メインパネルを取得します。
	 * 
	 * @return メインパネル
	 */
	private JPanel getMain_pnl() {
		if (main_pnl == null) {
			main_pnl = new JPanel();
			main_pnl.setLayout(null);
			main_pnl.setBounds(10, 40, Constant.PANEL_WIDTH, Constant.PANEL_HEIGHT);
		}
		return main_pnl;
	}
}
