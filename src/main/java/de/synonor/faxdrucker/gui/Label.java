/*
 * JLabel that applies the project's text font and colour from Constants. Every constructor ends by
 * calling initialize, including the no-argument one, which relies on the implicit super().
 */
package de.synonor.faxdrucker.gui;

import de.synonor.faxdrucker.utils.Constants;

import javax.swing.Icon;
import javax.swing.JLabel;

public class Label extends JLabel{

	private static final long serialVersionUID = -467840651085911237L;

	public Label() {
		initialize();
	}

	public Label(Icon icon, int horizontalAlignment) {
		super(icon, horizontalAlignment);
		initialize();
	}

	public Label(Icon icon) {
		super(icon);
		initialize();
	}

	public Label(String text, Icon icon, int horizontalAlignment) {
		super(text, icon, horizontalAlignment);
		initialize();
	}

	public Label(String text, int horizontalAlignment) {
		super(text, horizontalAlignment);
		initialize();
	}

	public Label(String text) {
		super(text);
		initialize();
	}
	
	/**
	 * Runs after the superclass constructor, so these settings override the JLabel defaults.
	 */
	private void initialize(){
		this.setFont(Constants.FONT_TEXT);
		this.setForeground(Constants.COLOR_TEXT);
	}

}
