/*
 * A white panel acts as a checkbox by holding a clickable image label next to a text label. The
 * constructor loads the two images once from classpath resources. Each click on the image flips
 * the isActive flag and swaps the icon that is shown. isChoosen and isActive both read that flag.
 */
package de.synonor.faxdrucker.gui;

import de.synonor.faxdrucker.utils.Constants;

import java.awt.Color;
import java.awt.Image;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.net.URL;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class SimpleFaxCheckbox extends JPanel {

	private static final long serialVersionUID = -3220960596098492008L;

	private Image activeImage = null;

	private Image deactiveImage = null;

	private JLabel text = null;

	private JLabel iconLabel = null;

	/**
	 * Starts false, which matches the inactive image the constructor shows; setActive changes only
	 * this flag, not the icon.
	 */
	private boolean isActive = false;

	public SimpleFaxCheckbox(String text) {
		setActiveImage(getImageForURL("/de/synonor/faxdrucker/images/checkbox_active.jpg"));
		setDeactiveImage(getImageForURL("/de/synonor/faxdrucker/images/checkbox_inactive.jpg"));

		this.text = new JLabel(text);
		this.text.setForeground(Constants.COLOR_TEXT);
		this.text.setFont(Constants.FONT_CHK);

		this.setBackground(Color.white);

		ImageIcon icon = new ImageIcon();
		icon.setImage(this.getDeactiveImage());

		setIconLabel(new JLabel(icon));
		// Only clicks on the icon toggle the state, and clicking the text label does nothing. The
		// flag is flipped before the new image is set, so the state and the picture stay in step.
		getIconLabel().addMouseListener(new MouseListener() {

			@Override
			public void mouseClicked(MouseEvent e) {
				if (isActive()) {
					setActive(false);
					ImageIcon icon = new ImageIcon();
					icon.setImage(getDeactiveImage());
					getIconLabel().setIcon(icon);
				} else {
					setActive(true);
					ImageIcon icon = new ImageIcon();
					icon.setImage(getActiveImage());
					getIconLabel().setIcon(icon);
				}
			}

			@Override
			public void mousePressed(MouseEvent e) {
			}

			@Override
			public void mouseReleased(MouseEvent e) {
			}

			@Override
			public void mouseEntered(MouseEvent e) {
			}

			@Override
			public void mouseExited(MouseEvent e) {
			}

		});

		this.add(getIconLabel());
		this.add(this.text);
	}

	/**
	 * Resolves the path against the classpath through this class and reads it with ImageIO; on an
	 * IOException it prints the stack trace and returns null, so that image is missing.
	 */
	private BufferedImage getImageForURL(String pfad) {
		// laden des Images
		URL imageURL;
		BufferedImage myPicture;

		imageURL = this.getClass().getResource(pfad);

		try {
			myPicture = ImageIO.read(imageURL);
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}

		return myPicture;
	}

	public boolean isChoosen() {
		return isActive();
	}

	public boolean isActive() {
		return isActive;
	}

	public void setActive(boolean isActive) {
		this.isActive = isActive;
	}

	public JLabel getIconLabel() {
		return iconLabel;
	}

	public void setIconLabel(JLabel iconLabel) {
		this.iconLabel = iconLabel;
	}

	public Image getDeactiveImage() {
		return deactiveImage;
	}

	public void setDeactiveImage(Image deactiveImage) {
		this.deactiveImage = deactiveImage;
	}

	public Image getActiveImage() {
		return activeImage;
	}

	public void setActiveImage(Image activeImage) {
		this.activeImage = activeImage;
	}

}
