package de.synonor.faxdrucker.gui;

import de.synonor.faxdrucker.utils.Constants;

import javax.swing.Icon;
import javax.swing.JLabel;

/**
 * JLabel that applies the application's text font and colour in every constructor.
 */
public class Label extends JLabel{

	private static final long serialVersionUID = -467840651085911237L;

	public Label() {
		initialize();
	}

	public Label(Icon arg0, int arg1) {
		super(arg0, arg1);
		initialize();
	}

	public Label(Icon arg0) {
		super(arg0);
		initialize();
	}

	public Label(String arg0, Icon arg1, int arg2) {
		super(arg0, arg1, arg2);
		initialize();
	}

	public Label(String arg0, int arg1) {
		super(arg0, arg1);
		initialize();
	}

	public Label(String arg0) {
		super(arg0);
		initialize();
	}
	
	private void initialize(){
		this.setFont(Constants.FONT_TEXT);
		this.setForeground(Constants.COLOR_TEXT);
	}

}
