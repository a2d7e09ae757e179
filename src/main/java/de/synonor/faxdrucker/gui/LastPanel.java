/*
 * Shows the outcome of a send: a status image chosen by success, the message in an HTML pane, a
 * close button and a two-link pane. When morefaxes is set, the button returns to a new
 * FaxNumberPanel with the stored credentials and background; otherwise it ends the program.
 * Constructor arguments go into fields through setters before init builds the layout, and the
 * anonymous listeners read them back through the getters via LastPanel.this.
 */
package de.synonor.faxdrucker.gui;

import de.synonor.faxdrucker.utils.Constants;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.net.URL;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.SwingConstants;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

public class LastPanel extends BackgroundComponent{
	private static final long serialVersionUID = 987817095365163131L;
	private ApplicationFrame frame;
	private JEditorPane messagePane;
	private Image backgroundImage;
	/**
	 * Set in init from success and shown in a JLabel above the message.
	 */
	private Image status_icon;
	private boolean success;
	private String message;
	/**
	 * Taken from the number screen's checkbox; decides whether the close button goes back for
	 * another fax or exits.
	 */
	private boolean morefaxes;
	private String username;
	private String password;
	
	
	/**
	 * All fields are assigned before init(), which reads success and message while building the
	 * panel and whose listeners later read the others.
	 */
	public LastPanel(ApplicationFrame applicationFrame, String message, Image image, boolean success, boolean morefaxes, String username, String password) {
		super(image);
		this.setFrame(applicationFrame);
		this.success = success;
		this.setBackgroundImage(image);
		this.setMorefaxes(morefaxes);
		this.setLayout(new GridBagLayout());
		this.message = message;
		this.setPassword(password);
		this.setUsername(username);
		init();
	}
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
	}
	private void init() {
		GridBagConstraints c = new GridBagConstraints();
		ImageIcon iconUp = new ImageIcon(getImageForURL("/de/synonor/faxdrucker/images/button_fenster-schliessen_200x40px.jpg"));
		ImageIcon iconDown = new ImageIcon(getImageForURL("/de/synonor/faxdrucker/images/button_fenster-schliessen_hover_200x40px.jpg"));
		// Loads status_ok for success and status_fehler otherwise; getImageForURL returns null if
		// reading fails.
		if (success){
			status_icon = getImageForURL("/de/synonor/faxdrucker/images/status_ok.jpg");
		}else{
			status_icon = getImageForURL("/de/synonor/faxdrucker/images/status_fehler.jpg");
		}
		JButtonHoverable button = new JButtonHoverable(
				iconUp,
				iconDown
				);
		button.setHorizontalTextPosition(SwingConstants.CENTER);
		button.setBorderPainted(false);
		button.setVerticalTextPosition(SwingConstants.BOTTOM);
		button.addActionListener(new ActionListener() {
			
			@Override
			public void actionPerformed(ActionEvent event) {
				// With morefaxes set, a fresh FaxNumberPanel replaces this screen, starting again
				// with the placeholder and the same credentials; otherwise System.exit(0) ends the
				// whole JVM.
				if (isMorefaxes()){
					FaxNumberPanel panel = new FaxNumberPanel(LastPanel.this.getFrame(), LastPanel.this.getBackgroundImage(), LastPanel.this.getUsername(), LastPanel.this.getPassword());
					LastPanel.this.getFrame().setContentPane(panel);
					panel.repaint();panel.updateUI();LastPanel.this.getFrame().repaint();
				}else{
					System.exit(0);
				}
			}
		});
		
		// The ANMELDEDATENAENDERN host is a marker caught by the listener below, not a real
		// address.
		JEditorPane signup = new JEditorPane("text/html", "<font family='Verdana' color='#808080'>"
                + "<b><a STYLE='TEXT-DECORATION: NONE' "
                + "href='http://" + "ANMELDEDATENAENDERN'>Zugangsdaten \u00e4ndern</a> "
                + "| <a STYLE='TEXT-DECORATION: NONE' "
                + "href='http://www.faxservice.example/faxdrucker-hilfe/'>Hilfe</a></b></font>");
		// HONOR_DISPLAY_PROPERTIES makes the pane use the component font and foreground set next
		// for text the HTML does not style.
		signup.putClientProperty(JEditorPane.HONOR_DISPLAY_PROPERTIES, Boolean.TRUE);
		signup.setFont(Constants.FONT_TAIL);
		signup.setForeground(Constants.COLOR_TAIL);
		signup.setEditable(false);
		signup.setOpaque(false);
		signup.addHyperlinkListener(new HyperlinkListener() {			
			@Override
			public void hyperlinkUpdate(HyperlinkEvent hle) {
                if (HyperlinkEvent.EventType.ACTIVATED.equals(hle.getEventType())) 
                {
                    try 
                    {
                        String url = hle.getURL().toString();
                        // The marker opens CredentialPanel in this frame. Other URLs go to
                        // rundll32's FileProtocolHandler for the system handler, and an
                        // IOException from exec is only printed.
                        if (url.contains("ANMELDEDATENAENDERN")){
                        	CredentialPanel panel = new CredentialPanel(LastPanel.this.getFrame(), LastPanel.this.getBackgroundImage());
                    		LastPanel.this.getFrame().setContentPane(panel);
                    		panel.repaint();panel.updateUI();LastPanel.this.getFrame().repaint();
                        }else{
	                    	Runtime runtime = Runtime.getRuntime(); 
	                    	runtime.exec("rundll32 url.dll,FileProtocolHandler " + url); 
                        }
                    } 
                    catch (IOException e) 
                    {
                        e.printStackTrace();
                    }
                }
            }
		});
		// The message is escaped before being embedded, so service error text containing
		// characters such as < or & shows literally instead of being read as markup.
		messagePane  = new JEditorPane("text/html", "<font family='Open Sans' color='#7777777' style='font-size: 18pt; text-align: center;'><center>"+escapeHtml(message)+"</center></font>"); 
		messagePane.putClientProperty(JEditorPane.HONOR_DISPLAY_PROPERTIES, Boolean.TRUE);
		messagePane.setFont(Constants.FONT_TAIL);
		messagePane.setForeground(Constants.COLOR_TAIL);
		messagePane.setEditable(false);
		messagePane.setOpaque(false);
		messagePane.setFont(Constants.FONT_FIELD);
		if (success){
			messagePane.setForeground(Color.black);
		}else{
			messagePane.setForeground(Color.black);
		}
		// Equal min, max and preferred sizes fix the message pane at 500x84; the button is sized
		// to its icon.
		Dimension buttonDimension = new Dimension(iconUp.getIconWidth(), iconUp.getIconHeight());
		Dimension textFieldDimension = new Dimension(500, 84);
		messagePane.setMinimumSize(textFieldDimension);
		messagePane.setMaximumSize(textFieldDimension);
		messagePane.setPreferredSize(textFieldDimension);
		
		button.setMinimumSize(buttonDimension);
		button.setMaximumSize(buttonDimension);
		button.setBorderPainted(true);
		button.setPreferredSize(buttonDimension);
		button.setBorderPainted(false);
		// One column, with rows 0 to 8 in order. Rows 0, 1 and 2 (top gap, status icon, gap) carry
		// weighty 1.0, so spare height is shared among them; from the message row on, weighty is
		// 0.0.
		int y = 0;
		c.gridx = 0;
		c.gridy = y++;
		c.weighty = 1.0;
		add(new Gap(150), c);
		
		JLabel lblimage = new JLabel(new ImageIcon(status_icon));
		
		c.gridx = 0;
		c.gridy = y++;
		c.weighty = 1.0;
		this.add(lblimage, c);
		
		c.gridx = 0;
		c.gridy = y++;
		c.weighty = 1.0;
		add(new Gap(20), c);
		
		c.gridx = 0;
		c.gridy = y++;
		c.weighty = 0.0;
		this.add(messagePane, c);
		
		c.gridx = 0;
		c.gridy = y++;
		this.add(new Gap(10), c);

		c.gridx = 0;
		c.gridy = y++;
		
		this.add(button, c);
		c.gridx = 0;
		c.gridy = y++;
		this.add(new Gap(20), c);
		
		c.gridx = 0;
		c.gridy = y++;
		this.add(signup, c);
		c.gridx = 0;
		c.gridy = y++;
		this.add(new Gap(90), c);
	}
	/**
	 * Replaces the five HTML special characters with entities, e.g. "a<b & 'c'" becomes "a&lt;b
	 * &amp; &#39;c&#39;". Returns null for null. Newlines are left unchanged, and HTML renders
	 * them as spaces.
	 */
	private static String escapeHtml(String text){
		if (text == null){
			return null;
		}
		StringBuilder sb = new StringBuilder(text.length());
		for (char ch : text.toCharArray()){
			switch (ch){
				case '&': sb.append("&amp;"); break;
				case '<': sb.append("&lt;"); break;
				case '>': sb.append("&gt;"); break;
				case '"': sb.append("&quot;"); break;
				case '\'': sb.append("&#39;"); break;
				default: sb.append(ch);
			}
		}
		return sb.toString();
	}
	/**
	 * Reads a classpath image by absolute path, printing the trace and returning null on an
	 * IOException. It is package-private, unlike the private copy in FaxNumberPanel.
	 */
	BufferedImage getImageForURL(String pfad){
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
	/**
	 * Accessors for the constructor arguments; the button and link listeners use them through
	 * LastPanel.this.
	 */
	public boolean isMorefaxes() {
		return morefaxes;
	}
	public void setMorefaxes(boolean morefaxes) {
		this.morefaxes = morefaxes;
	}
	public ApplicationFrame getFrame() {
		return frame;
	}
	public void setFrame(ApplicationFrame frame) {
		this.frame = frame;
	}
	public Image getBackgroundImage() {
		return backgroundImage;
	}
	public void setBackgroundImage(Image backgroundImage) {
		this.backgroundImage = backgroundImage;
	}
	public String getUsername() {
		return username;
	}
	public void setUsername(String username) {
		this.username = username;
	}
	public String getPassword() {
		return password;
	}
	public void setPassword(String password) {
		this.password = password;
	}
}
