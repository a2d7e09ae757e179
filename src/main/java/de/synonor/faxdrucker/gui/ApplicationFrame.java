package de.synonor.faxdrucker.gui;

import de.synonor.faxdrucker.utils.Constants;
import de.synonor.faxdrucker.utils.PostScriptFileManager;

import java.awt.Image;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.JFrame;

/**
 * The main window and the program's start. Screens switched from background threads go through its
 * FrameChanger.
 */
public class ApplicationFrame extends JFrame{
	private static final long serialVersionUID = 5318072260453816512L;
	private static ApplicationFrame instance;
	private static FrameChanger framechanger;
	public ApplicationFrame(){
		super(Constants.PROPERTY_GUI_TITLE);
		this.setSize(Constants.DIMENSION_APPLICATION_WIDTH, Constants.DIMENSION_APPLICATION_HEIGHT);
		this.setAlwaysOnTop(Constants.PROPERTY_GUI_ALWAYSONTOP);
		this.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		this.setLocationRelativeTo(null);
	}
	/**
	 * Reads the print job (a file named as the first argument, else standard input), opens the
	 * window and checks the stored credentials.
	 */
	public static void main(String[] args) throws IOException{
		PostScriptFileManager.getInstance().read(args);
		ApplicationFrame frame = new ApplicationFrame();
		instance = frame;
		framechanger = new FrameChanger(frame);
		new Thread(framechanger).start();
		Image image = ImageIO.read(ApplicationFrame.class.getResource("/de/synonor/faxdrucker/images/background.jpg"));
		// The stored value holds user name and password on two lines; none stored counts as empty.
		String[] credentials = CredentialPanel.getStore().get(Constants.REGISTRY_KEY, "\n").split("\n", 2);
		frame.setContentPane(new InitialScreen(credentials[0], credentials[1], frame, image));
		frame.setVisible(true);
	}
	public static ApplicationFrame getInstance(){
		return instance;
	}
	public static FrameChanger getFramechanger(){
		return framechanger;
	}
}
