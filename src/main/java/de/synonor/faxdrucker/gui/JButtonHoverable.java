/*
 * Image button that shows a second icon while the mouse is over it. Both constructors store the
 * normal and hovered icons, turn hovering on and register a mouse listener on the button itself.
 * The three-argument constructor also sets text and drops the border and background.
 */
package de.synonor.faxdrucker.gui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.ImageIcon;
import javax.swing.JButton;

public class JButtonHoverable extends JButton{
	private static final long serialVersionUID = 323434159566444101L;
	private ImageIcon imageIconHovered;
	private ImageIcon imageIcon;
	/**
	 * Checked only on mouse entry; mouseExited restores the normal icon even when hovering is off.
	 */
	private boolean hoverable;

	public JButtonHoverable(ImageIcon imageIcon, ImageIcon imageIconHovered, String text){
		super(imageIcon);
		setHoverable(true);
		this.imageIconHovered = imageIconHovered;
		this.imageIcon = imageIcon;
		this.setText(text);
		this.setBorder(null);
		this.setBackground(null);
		this.setBorderPainted(false);
		addHoverMouseListener();
	}
	
	public JButtonHoverable(ImageIcon imageIcon, ImageIcon imageIconHovered){
		super(imageIcon);
		setHoverable(true);
		this.imageIconHovered = imageIconHovered;
		this.imageIcon = imageIcon;
		addHoverMouseListener();
	}

	public ImageIcon getImageIconHovered() {
		return imageIconHovered;
	}

	public ImageIcon getImageIcon() {
		return imageIcon;
	}
	
	public void setHoverable(boolean hoverable){
		this.hoverable = hoverable;
	}
	
	private void addHoverMouseListener(){
		addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent e) {
				if (isHoverable()){
					// The listener is attached to this button only, so the cast of the event
					// source holds.
					JButtonHoverable button = (JButtonHoverable) e.getSource();
					button.setIcon(button.getImageIconHovered());
				}
			};
			public void mouseExited(MouseEvent e) {
				JButtonHoverable button = (JButtonHoverable) e.getSource();
				button.setIcon(button.getImageIcon());
			};
		});
	}

	public boolean isHoverable() {
		return hoverable;
	}
	

}
