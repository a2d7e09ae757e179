/*
 * Shows "Bitte warten..." while a LoginChecker validates the credentials on its own thread. A
 * second thread polls the checker every 100 ms. When it is ready, that thread queues a
 * FaxNumberPanel on success or a CredentialPanel otherwise with the shared FrameChanger, which
 * performs the actual swap.
 */
package de.synonor.faxdrucker.gui;

import de.synonor.faxdrucker.log.Logger;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;

public class InitialScreen extends BackgroundComponent{
	private ApplicationFrame frame;
	private String username;
	private String password;
	private LoginChecker checker;
	private Image image;
	public InitialScreen(String username, String password, ApplicationFrame frame, Image image){
		super(image);
		this.username = username;
		this.password = password;
		this.frame = frame;
		this.image = image;
		init();
	}
	private void init() {
		checker = new LoginChecker(username, password);
		this.setLayout(new GridBagLayout());
		GridBagConstraints c = new GridBagConstraints();
		c.gridx = 0;c.gridy = 0;c.anchor=GridBagConstraints.CENTER;
		this.add(new Label("Bitte warten..."), c);
		new Thread(checker).start();
		new Thread(new Runnable() {
			
			@Override
			public void run() {
				Logger.debug("Start with a new checker..");
				while (!checker.isReady()){
					try {
						Thread.sleep(100);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					Logger.debug(checker.isReady() ? "ready" : "not ready");
				}
				// setPanel runs before change() because FrameChanger swaps only when the flag is
				// set and a panel is present, so the swap picks up the panel chosen here.
				if (checker.isSuccessful()){
					Logger.debug("Checker is successful");
					ApplicationFrame.getFramechanger().setPanel(new FaxNumberPanel(frame, image, username, password));
				}else{
					Logger.debug("Checker is not successful");
					ApplicationFrame.getFramechanger().setPanel(new CredentialPanel(frame, image));
				}
				Logger.debug("Trigger change...");
				ApplicationFrame.getFramechanger().change();
				Logger.debug("Triggered change");
			}
		}).start();
	}
	/**
	 * True once the checker reports ready, or before init has created it.
	 */
	public boolean isReady(){
		boolean ready = false;
		if (checker == null || checker.isReady()){
			ready = true;
		}
		return ready;
	}

	
}
