/*
 * Builds a fixed-size, non-resizable Swing window whose content pane paints a header image and
 * holds an inner null-layout panel at (10,40) that hosts one BasePanel at a time. setPanel swaps
 * the hosted panel, revalidates and repaints, and then calls start() on the new one. The static
 * inspectionMode flag picks which header image is painted. The frame's default close action is
 * disabled, and the constructor shows the window at once.
 */
package jp.co.obvovan.solutions;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Toolkit;
import java.io.File;

import javax.swing.JFrame;
import javax.swing.JPanel;

public class MainFrame extends JFrame {

	JPanel base_pnl = null;
	private JPanel main_pnl = null;
	public static boolean inspectionMode;
	private BasePanel currentPanel = null;
	private UpdaterConfig config = null;
	
	
	public MainFrame(UpdaterConfig conf){
		super();
		config = conf;
		initialize();
	}
	
	/**
	 * 初期化
	 */
	private void initialize() {

		setContentPane(getBase_pnl());
		
		// アイコンが存在しない場合はセットしない
		if(config.getSysIcon() != null){
			// The icon path is checked on disk first, so a missing file leaves the default icon.
			File iconchk = new File(config.getSysIcon());
			if(iconchk.exists()){
				setIconImage(Toolkit.getDefaultToolkit().getImage(config.getSysIcon()));
			}
		}
		
		setResizable(false);

		setFont(new java.awt.Font(config.getSysFont(), java.awt.Font.PLAIN, 12));

		setTitle(config.getSysTitle());

		setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
		
		// pack sizes the frame from base_pnl's preferred size of 720x450, because null layouts
		// supply no size of their own.
		pack();
		setVisible(true);
	}
	
	public void setPanel(BasePanel panel) {

		// Only the previous panel is removed, so main_pnl holds at most one BasePanel after each
		// call.
		if (currentPanel != null)
			main_pnl.remove(currentPanel);

		main_pnl.add(panel);
		main_pnl.revalidate();
		
		currentPanel = panel;
		
		repaint();
		// start() runs only after the panel has been added and revalidated, so it begins with the
		// panel already placed.
		currentPanel.start();
	}
	
	/**
	 * This method initializes base_pnl
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getBase_pnl() {
		if (base_pnl == null) {
			base_pnl = new JPanel() {
				public void paintComponent( Graphics g ) {
					super.paintComponent( g );
					g.setClip( 0, 0, Constant.FRAME_WIDTH, Constant.FRAME_HEIGHT );
					java.net.URL url;
					// The flag is read on every paint, so changing inspectionMode takes effect at
					// the next repaint.
					if (!inspectionMode) {
						url = MainFrame.class.getResource("/jp/co/obvovan/solutions/bar.gif"); 
					}else {
						url = MainFrame.class.getResource("/jp/co/obvovan/solutions/bar3.gif"); 
					}
					g.drawImage(Toolkit.getDefaultToolkit().getImage(url),-3,-4,722,44,this);
				}
				public Dimension getPreferredSize() {
					return new java.awt.Dimension(720,450);
				}
			};
			// With a null layout, main_pnl is placed only by the bounds set in getMain_pnl.
			base_pnl.setLayout(null);
			base_pnl.add(getMain_pnl());
		}
		return base_pnl;
	}

	/**
	 * This method initializes main_pnl
	 * 
	 * @return javax.swing.JPanel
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
