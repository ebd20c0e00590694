/*
 * Plays a looping image animation inside a label. The constructors load each file path as a
 * Toolkit Image into a list, and start() launches a thread whose run() loop shows one image as the
 * icon every animationCycle milliseconds. run(), lastImage and farstImage all share one iterator.
 * stop() only clears a flag, so the thread leaves after its current sleep.
 */
package jp.co.obvovan.solutions;

import java.awt.Image;
import java.awt.Toolkit;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.ImageIcon;
import javax.swing.JLabel;

public class AnimationLabel extends JLabel implements Runnable {
	
	ArrayList animationImages = null;
	Image currentImage;
	Thread animationThread;
	/**
	 * volatile so that a stop() call from another thread is seen by the loop in run().
	 */
	volatile boolean animateFlag = true;
	Iterator animationIterator = null;
	int animationCycle;

	public static final int DEF_TIME = 1000;

	public AnimationLabel(String[] fileName, int cycle){
		initialize(fileName, cycle);
	}
	
	/**
	 * Each element must be a String, or the cast throws ClassCastException.
	 */
	public AnimationLabel(ArrayList fileName, int cycle){
		int len = fileName.size();
		String[] fName = new String[len];
		for (int i = 0; i < len; i++) {
			fName[i] = (String) fileName.get(i);
		}
		initialize(fName, cycle);
	}
	
	private void initialize(String[] fileName, int cycle){
		//レイアウト設定
		setLayout(null);

		//指定時間の設定
		if(cycle < 1){
			cycle = DEF_TIME;
		}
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
		// The flag is never set back to true here, so after stop() a new start() thread exits at
		// once unless setAnimateFlag(true) is called first.
		while (animateFlag) {
			currentImage = (Image) animationIterator.next();
			// Resetting right after taking the last element makes the sequence wrap: images A, B,
			// C show as A, B, C, A, B and so on.
			if (!animationIterator.hasNext()) {
				animationIterator = animationImages.iterator();
			}
			setIcon(new ImageIcon(currentImage));
			try{
				Thread.sleep(animationCycle);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}

	public void setAnimateFlag(boolean animateFlag) {
		this.animateFlag = animateFlag;
	}
	public void lastImage() {
		try {
			// Drains the remaining elements so currentImage ends on the last image, leaving the
			// iterator at its end.
			while (animationIterator.hasNext()) {
				currentImage = (Image) animationIterator.next();
			}
			setIcon(new ImageIcon(currentImage));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	public void farstImage() {
		try {
			// The fresh iterator stands after the first image, so a running loop continues with
			// the second.
			animationIterator = animationImages.iterator();
			currentImage = (Image) animationIterator.next();
			setIcon(new ImageIcon(currentImage));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Destroy this thread.
	 */
	protected void threadDestroy() {
		stop();
		animationThread = null;
	}
}
