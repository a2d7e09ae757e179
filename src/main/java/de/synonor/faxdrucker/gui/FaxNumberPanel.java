/*
 * Shows the screen where a fax number is entered and sent. It holds a text field with a grey
 * "Rufnummer" placeholder, a send button, a checkbox for reusing the document and a pane with two
 * links, stacked in one GridBag column with Gap spacers. The enteredfaxnummer flag is shared by
 * the field's focus listener, which swaps placeholder and input, and by the button, which sends
 * only when the flag is set. A send passes the stored credentials, the number and the
 * PostScriptFileManager data to FaxdruckerFacade.sendfax, then replaces the frame's content with a
 * LastPanel showing the outcome.
 */
package de.synonor.faxdrucker.gui;

import de.synonor.faxdrucker.utils.Constants;
import de.synonor.faxdrucker.utils.PostScriptFileManager;
import de.synonor.faxdrucker.webservice.FaxdruckerFacade;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.net.URL;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

public class FaxNumberPanel extends BackgroundComponent{
	private ApplicationFrame frame;
	private JLabel label;
	private SimpleFaxCheckbox hold;
	private JTextField faxnummer;
	/**
	 * True once focus has cleared the placeholder and false while "Rufnummer" is shown; the send
	 * button does nothing while it is false.
	 */
	private boolean enteredfaxnummer;
	/**
	 * Passed on so the next screen, LastPanel or CredentialPanel, uses the same background.
	 */
	private Image backgroundImage;
	private String username;
	private String password;
	public FaxNumberPanel(ApplicationFrame applicationFrame, Image image, String username, String password){
		super(image);
		this.frame = applicationFrame;
		this.backgroundImage = image;
		this.setLayout(new GridBagLayout());
		this.username = username;
		this.password = password;
		init();
	}
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
	}
	private void init() {
		label  = new JLabel("Bitte geben Sie eine Faxnummer (mit Vorwahl) ein.", SwingConstants.CENTER);
		label.setFont(Constants.FONT_TEXT);
		label.setForeground(Constants.COLOR_TEXT);
		hold = new SimpleFaxCheckbox("Dokument f\u00fcr weiteren Empf\u00e4nger nutzen.");
		// The field paints textfield.jpg at 0,0 before its own painting, and setOpaque(false)
		// keeps the default painting from filling the background over that image. The instance
		// initializer loads the image once, when the field is built.
		faxnummer = new JTextField("Rufnummer", SwingConstants.CENTER){
			Image image;{
				this.image = getImageForURL("/de/synonor/faxdrucker/images/textfield.jpg");
				setOpaque(false);
			}
			  public void paintComponent(Graphics g) {
				    g.drawImage(image, 0, 0, this);        
				    super.paintComponent(g);
			  }
		};
		faxnummer.setFont(Constants.FONT_FIELD);
		faxnummer.setForeground(Constants.COLOR_FIELD);
		faxnummer.addFocusListener(new FocusListener() {
			
			@Override
			public void focusLost(FocusEvent event) {
				// Leaving an empty field restores the placeholder, its colour and the false flag,
				// so the next focus clears it again.
				if (faxnummer.getText() == null || faxnummer.getText().length() == 0){
					faxnummer.setText("Rufnummer");
					enteredfaxnummer = false;
					faxnummer.setForeground(Constants.COLOR_FIELD);
				}
			}
			
			@Override
			public void focusGained(FocusEvent event) {
				// Clears only the placeholder: once the flag is true, refocusing keeps what the
				// user typed.
				if (!enteredfaxnummer){
					faxnummer.setText("");
					enteredfaxnummer = true;
					faxnummer.setForeground(Color.BLACK);
				}
			}
		});
		ImageIcon iconUp = new ImageIcon(getImageForURL("/de/synonor/faxdrucker/images/button_fax-versenden_200x40px.jpg"));
		ImageIcon iconDown = new ImageIcon(getImageForURL("/de/synonor/faxdrucker/images/button_fax-versenden_hover_200x40px.jpg"));
		JButtonHoverable button = new JButtonHoverable(iconUp, iconDown);
		button.setHorizontalTextPosition(SwingConstants.CENTER);
		button.setVerticalTextPosition(SwingConstants.BOTTOM);
		
		button.setBorderPainted(false);
		button.addActionListener(new ActionListener() {
			
			@Override
			public void actionPerformed(ActionEvent event) {
				String faxnummerString = faxnummer.getText();
				if (enteredfaxnummer){
					Cursor preCursor = getCursor();
					// The wait cursor covers the synchronous sendfax call and is restored before
					// the next screen is built.
					setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
					String returnCode = FaxdruckerFacade.sendfax(username, password, faxnummer.getText(), PostScriptFileManager.getInstance().getData(), "PS");
					setCursor(preCursor);
					// A return code starting with RC_SUCCESS counts as success. The checkbox state
					// becomes LastPanel's morefaxes, which decides whether its button comes back
					// here or exits.
					if (returnCode.startsWith(Constants.RC_SUCCESS)){
						LastPanel panel = new LastPanel(frame, "Ihr Fax wird nun an die "+faxnummerString+" \u00fcbertragen.\nSie erhalten im Anschluss eine Benachrichtigung per E-Mail.", backgroundImage, true, hold.isChoosen(), username, password);
						frame.setContentPane(panel);
						// updateUI and the two repaints redraw the new content pane right after
						// the swap.
						panel.repaint();panel.updateUI();frame.repaint();
					}else{
						// Strips the first "error;" so only the text after it is shown; for
						// example, "error;abc" becomes "abc". Codes without that prefix pass
						// unchanged.
						returnCode = returnCode.replaceFirst("error;", "");
						LastPanel panel = new LastPanel(frame, returnCode, backgroundImage, false, hold.isChoosen(), username, password);
						frame.setContentPane(panel);
						panel.repaint();panel.updateUI();frame.repaint();
					}
				}
			}
		});
		// The first link's host ANMELDEDATENAENDERN is a marker that the hyperlink listener
		// recognises; the second link points to a help page.
		JEditorPane signup = new JEditorPane("text/html", "<font family='Open Sans' style='font-size: 14pt;' color='#777777'>"
                + "<a STYLE='TEXT-DECORATION: underline;' color='#ff9900' href='http://" + "ANMELDEDATENAENDERN'>Zugangsdaten \u00e4ndern</a> | "
                + "<a STYLE='TEXT-DECORATION: underline; color: #FF9900;' href='https://www.faxservice.example/hilfe-und-faq'>Hilfe</a>"
                + "</font>");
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
                        // The marker switches this frame to CredentialPanel. Any other URL goes to
                        // rundll32's FileProtocolHandler, which opens it with the Windows default
                        // handler. An IOException from exec is only printed.
                        if (url.contains("ANMELDEDATENAENDERN")){
                        	CredentialPanel panel = new CredentialPanel(frame, backgroundImage);
                    		frame.setContentPane(panel);
                    		panel.repaint();panel.updateUI();frame.repaint();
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
		// One column, with y numbering the rows 0 to 10 in order. weighty 1.0 is set only for row
		// 0 and reset to 0.0 before row 1, so all spare height goes to the top gap and the content
		// sits toward the bottom.
		GridBagConstraints c = new GridBagConstraints();
		Dimension buttonDimension = new Dimension(iconUp.getIconWidth(), iconUp.getIconHeight());
		// Min, max and preferred sizes are all set, so the field stays 320x56 and the button
		// matches its icon's size.
		Dimension textFieldDimension = new Dimension(320, 56);
		
		faxnummer.setHorizontalAlignment(SwingConstants.CENTER);
		
		faxnummer.setMinimumSize(textFieldDimension);
		faxnummer.setMaximumSize(textFieldDimension);
		faxnummer.setPreferredSize(textFieldDimension);
		
		button.setMinimumSize(buttonDimension);
		button.setMaximumSize(buttonDimension);
		button.setPreferredSize(buttonDimension);
		int y = 0;
		c.gridx = 0;
		c.gridy = y++;
		c.weighty = 1.0;
		this.add(new Gap(20), c);
		
		c.gridx = 0;
		c.gridy = y++;
		c.weighty = 0.0;
		this.add(label, c);
		
		c.gridx = 0;
		c.gridy = y++;
		this.add(new Gap(20), c);
		
		c.gridx = 0;
		c.gridy = y++;
		this.add(faxnummer, c);
		
		c.gridx = 0;
		c.gridy = y++;
		this.add(new Gap(20), c);

		c.gridx = 0;
		c.gridy = y++;
		this.add(button, c);
		
		c.gridx = 0;
		c.gridy = y++;
		this.add(new Gap(20), c);
		
		c.gridx = 0;
		c.gridy = y++;
		c.weighty = 0.0;
		this.add(hold, c);
		
		c.gridx = 0;
		c.gridy = y++;
		this.add(new Gap(20), c);
		
		c.gridx = 0;
		c.gridy = y++;
		this.add(signup, c);
		
		c.gridx = 0;
		c.gridy = y++;
		this.add(new Gap(30), c);
	}
	
	/**
	 * Loads an image from the classpath; the leading slash makes the path absolute from the
	 * classpath root. On an IOException it prints the trace and returns null.
	 */
	private BufferedImage getImageForURL(String pfad){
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
