/*
 * Holds fixed settings shared by the client: window size and title, the reply codes the service
 * returns, fonts and colors for the GUI, registry location names, a file name and the socket
 * timeout. All members are static, and DEBUG is the only one that is not final.
 */
package de.synonor.faxdrucker.utils;

import java.awt.Color;
import java.awt.Font;

public final class Constants {

	public static final int DIMENSION_APPLICATION_HEIGHT = 480;

	public static final int DIMENSION_APPLICATION_WIDTH = 640;

	public static final boolean PROPERTY_GUI_ALWAYSONTOP = true;

	public static final String PROPERTY_GUI_TITLE = "service.example - Faxdrucker";

	public static final String RC_ERROR = "error";
	/**
	 * LoginChecker treats a login reply as successful when the reply starts with this string.
	 */
	public static final String RC_SUCCESS = "success";

	// GUI.Constants

	public static final Font FONT_TEXT = new Font("Open Sans", Font.PLAIN, 18);
	public static final Font FONT_CHK = new Font("Open Sans", Font.PLAIN, 16);
	public static final Font FONT_HEADLINE = new Font("Open Sans", Font.PLAIN, 26);
	public static final Font FONT_FIELD = new Font("Open Sans", Font.PLAIN, 18);
	public static final Font FONT_TAIL = new Font("Open Sans", Font.PLAIN, 18);

	/**
	 * Each color is given as red, green and blue components in the range 0 to 255.
	 */
	public static final Color COLOR_TEXT = new Color(128, 128, 128);
	public static final Color COLOR_HEADLINE = new Color(0, 0, 0);
	public static final Color COLOR_FIELD = new Color(119, 119, 119);
	public static final Color COLOR_TAIL = new Color(128, 128, 128);
	public static final Color COLOR_LINK = new Color(255, 133, 0);
	public static final Color COLOR_GREEN = new Color(34, 181, 115);
	public static final Color COLOR_RED = new Color(193, 39, 45);

	// Registry
	public static final String REGISTRY_KEYPATH = "SOFTWARE\\simple-fax\\creds";
	public static final String REGISTRY_KEY = "creds";

	// FILENAME
	public static final String FILENAME = "simplefax";

	// SOCKET TIMEOut in milliseconds
	public static final Integer TIMEOUT = 30000;

	// DEBUG
	public static String DEBUG = "";

}
