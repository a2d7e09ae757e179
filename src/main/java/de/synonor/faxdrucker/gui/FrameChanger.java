package de.synonor.faxdrucker.gui;

import de.synonor.faxdrucker.log.Logger;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * Polls every 100 ms and has the event thread swap the frame's content pane once both change()
 * and setPanel() have been called. Background threads use it to request a screen switch.
 */
public class FrameChanger implements Runnable{
	private volatile JPanel panel;
	private volatile boolean change;
	private JFrame frame;
	private volatile boolean shouldRun = true;
	
	public FrameChanger(JFrame frame){
		this.frame = frame;
	}
	
	@Override
	public void run() {
		while (shouldRun){
			try {
				Thread.sleep(100);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			// If change() is called before a panel is set, the request stays pending until the
			// panel arrives.
			if (change && panel != null){
				// The flag is reset before the swap, so one request causes one switch and a request
				// made during the swap is kept for the next poll.
				change = false;
				JPanel panel = this.panel;
				Logger.debug("Found a frame change request");
				Logger.debug("Setting the panel to type "+panel.getClass().getName());
				// The swap itself runs on the event thread.
				SwingUtilities.invokeLater(() -> {
					frame.setContentPane(panel);
					Logger.debug("Start repaint");
					panel.repaint();panel.updateUI();frame.repaint();
				});
				Logger.debug("End frame change request");
			}
		}
	}
	
	public void change(){
		this.change = true;
	}
	
	public void setPanel(JPanel panel){
		this.panel = panel;
	}
	
	public void stopThread(){
		shouldRun = false;
	}
}
