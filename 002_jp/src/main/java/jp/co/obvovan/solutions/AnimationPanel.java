/*
 * Animates a list of images by repainting. A thread started by start() advances a shared iterator
 * every animationCycle milliseconds, stores the image in currentImage and calls repaint().
 * paintComponent then draws that image at the offset set by setImageLocation. The iterator
 * restarts when exhausted, so the images loop until stop() clears the flag.
 */
package jp.co.obvovan.solutions;

import java.awt.Graphics;
import java.awt.Image;
import java.awt.Toolkit;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.JPanel;

public class AnimationPanel extends JPanel implements Runnable {

	static final int ANIMATIONPANEL_WIDTH = 120;
	static final int ANIMATIONPANEL_HEIGHT = 90;

	ArrayList animationImages = null;
	Image currentImage;
	Graphics graphics;
	Thread animationThread;
	volatile boolean animateFlag = true;
	Iterator animationIterator = null;
	int animationCycle;

	int imageLocationX = 0;

	int imageLocationY = 0;

	public AnimationPanel(String[] fileName, int cycle){
		initialize(fileName, cycle);
	}

	public AnimationPanel(ArrayList fileName, int cycle){
		int len = fileName.size();
		String[] fName = new String[len];
		for (int i = 0; i < len; i++) {
			fName[i] = (String) fileName.get(i);
		}
		initialize(fName, cycle);
	}

	private void initialize(String[] fileName, int cycle){

		//指定時間の設定
		animationCycle = cycle;

		//イメージデータの生成
		int maxNum = fileName.length;
		if (animationImages == null) {
			animationImages = new ArrayList();
		}
		else {
			animationImages.clear();
		}
		for (int i = 0; i < maxNum; i++) {
			Image currentImage = Toolkit.getDefaultToolkit().createImage(fileName[i]);
			animationImages.add(currentImage);
		}
		

		//パネルサイズの設定
		this.setSize(ANIMATIONPANEL_WIDTH, ANIMATIONPANEL_HEIGHT);
		//イテレータの生成
		animationIterator = animationImages.iterator();
	}

	public void start() {
		animationThread = new Thread(this);
		animationThread.start();
	}

	public void stop() {
		animateFlag = false;
	}

	public void run() {
		while (animateFlag) {
			currentImage = (Image) animationIterator.next();
			if (!animationIterator.hasNext()) {
				animationIterator = animationImages.iterator();
			}			
			// repaint only queues a paint on the Swing event thread, which later reads
			// currentImage in paintComponent.
			repaint();
			try{
				Thread.sleep(animationCycle);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Set the upper left position of the image
	 * @param x
	 * @param y
	 */
	public void setImageLocation(int x, int y) {
		// The new offset shows on the next repaint.
		imageLocationX = x;
		imageLocationY = y;
	}

	/**
	 * Draw the next image in the Animation on the screen.
	 * @param g the graphics to draw on
	 */
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		// Before the first tick currentImage is null, so only the background is painted.
		if (currentImage != null) {
			g.drawImage(currentImage, imageLocationX, imageLocationY, this);
		}
	}
	
	/**
	 * Destroy this thread.
	 */
	protected void threadDestroy(Graphics g) {
		// Clears the run flag and drops the thread reference; the thread itself ends after its
		// current sleep.
		stop();
		animationThread = null;
	}
	

}
