/*
 * Builds the login screen: a label, the user name and password fields, each laid on the text field
 * image, and a hover button, all in one GridBag column. Pressing the button writes both values
 * under REGISTRY_KEY as name, line break, password, and puts a new InitialScreen with them into
 * the frame, so the login check runs again. getStore is the one place that names the preferences
 * node. ApplicationFrame.main reads that value from it, and the tests preset and read it there
 * too.
 */
package de.synonor.faxdrucker.gui;

import de.synonor.faxdrucker.utils.Constants;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.net.URL;
import java.util.prefs.Preferences;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

/**
 * Screen for entering the user name and password of the fax service. Its button stores them and
 * checks them again through InitialScreen.
 */
public class CredentialPanel extends BackgroundComponent{
	private static final long serialVersionUID = -2154983307431264815L;
	/**
	 * Window whose content pane the button replaces.
	 */
	private ApplicationFrame frame;
	/**
	 * Kept so the next InitialScreen gets the same background, as BackgroundComponent keeps its
	 * own image private.
	 */
	private Image backgroundImage;
	private JTextField username;
	private JPasswordField password;
	public CredentialPanel(ApplicationFrame applicationFrame, Image image){
		super(image);
		this.frame = applicationFrame;
		this.backgroundImage = image;
		this.setLayout(new GridBagLayout());
		init();
	}
	/**
	 * The user preferences node of REGISTRY_KEYPATH; its key REGISTRY_KEY holds user name and
	 * password on two lines.
	 */
	static Preferences getStore(){
		// Preferences node paths use '/' as separator, so a registry-style path such as A\B
		// becomes the node A/B, two levels below the user root.
		return Preferences.userRoot().node(Constants.REGISTRY_KEYPATH.replace('\\', '/'));
	}
	private void init() {
		Label label = new Label("Bitte geben Sie Benutzername und Passwort ein.", SwingConstants.CENTER);
		Image fieldImage = getImageForURL("/de/synonor/faxdrucker/images/textfield.jpg");
		username = new JTextField();
		password = new JPasswordField();
		ImageIcon iconUp = new ImageIcon(getImageForURL("/de/synonor/faxdrucker/images/button_200x40px.jpg"));
		ImageIcon iconDown = new ImageIcon(getImageForURL("/de/synonor/faxdrucker/images/button_hover_200x40px.jpg"));
		JButtonHoverable button = new JButtonHoverable(iconUp, iconDown, "Anmelden");
		button.setHorizontalTextPosition(SwingConstants.CENTER);
		button.setFont(Constants.FONT_TEXT);
		button.setForeground(Color.WHITE);
		// Minimum, maximum and preferred size are all the up icon's size, so GridBagLayout gives
		// the button exactly that size.
		Dimension buttonDimension = new Dimension(iconUp.getIconWidth(), iconUp.getIconHeight());
		button.setMinimumSize(buttonDimension);
		button.setMaximumSize(buttonDimension);
		button.setPreferredSize(buttonDimension);
		button.addActionListener(new ActionListener() {
			
			@Override
			public void actionPerformed(ActionEvent event) {
				String usernameString = username.getText();
				// getPassword returns a char array; it becomes a String to be joined with the user
				// name.
				String passwordString = new String(password.getPassword());
				// Written before the login check runs, so these values replace the stored ones
				// whatever the check answers. The next start reads them back split at the first
				// line break.
				getStore().put(Constants.REGISTRY_KEY, usernameString + "\n" + passwordString);
				// Same constructor as at program start, so the entered values go through the same
				// login check.
				InitialScreen panel = new InitialScreen(usernameString, passwordString, frame, backgroundImage);
				frame.setContentPane(panel);
				// Makes the swapped-in panel lay out and paint at once, as setContentPane alone
				// only changes the component tree.
				panel.repaint();panel.updateUI();frame.repaint();
			}
		});
		// Single column as on the number screen; only the top gap takes the spare height.
		GridBagConstraints c = new GridBagConstraints();
		// Row counter: each component gets its own row in column 0.
		int y = 0;
		c.gridx = 0;
		c.gridy = y++;
		c.weighty = 1.0;
		this.add(new Gap(20), c);
		
		// The same constraints object is reused and only gridy changes, so weighty must go back to
		// 0 here or every later row would share the spare height.
		c.gridy = y++;
		c.weighty = 0.0;
		this.add(label, c);
		
		c.gridy = y++;
		this.add(new Gap(20), c);
		
		c.gridy = y++;
		this.add(onTextfield(username, fieldImage), c);
		
		c.gridy = y++;
		this.add(new Gap(10), c);
		
		c.gridy = y++;
		this.add(onTextfield(password, fieldImage), c);
		
		c.gridy = y++;
		this.add(new Gap(20), c);
		
		c.gridy = y++;
		this.add(button, c);
		
		c.gridy = y++;
		this.add(new Gap(90), c);
	}
	/**
	 * Puts the field, see-through, on the text field image at the number screen's field size.
	 */
	private BackgroundComponent onTextfield(JTextField field, Image fieldImage){
		field.setOpaque(false);
		field.setFont(Constants.FONT_FIELD);
		field.setHorizontalAlignment(SwingConstants.CENTER);
		BackgroundComponent panel = new BackgroundComponent(fieldImage);
		panel.setLayout(new BorderLayout());
		panel.add(field);
		// The fixed 320 by 56 size keeps GridBagLayout from shrinking or stretching the image
		// panel; BorderLayout's center lets the field fill all of it.
		Dimension textFieldDimension = new Dimension(320, 56);
		panel.setMinimumSize(textFieldDimension);
		panel.setMaximumSize(textFieldDimension);
		panel.setPreferredSize(textFieldDimension);
		return panel;
	}
	/**
	 * Loads an image bundled on the classpath. Returns null when reading fails.
	 */
	private BufferedImage getImageForURL(String pfad){
	    // getResource returns null for a missing resource, and ImageIO.read then throws
	    // IllegalArgumentException, which the IOException catch below does not take.
	    URL imageURL = this.getClass().getResource(pfad);
	    BufferedImage image;
	    try{
	    	image = ImageIO.read(imageURL);
	    	return image;
	    }catch (IOException e) {
			e.printStackTrace();
		}
	    return null;
	}
}
