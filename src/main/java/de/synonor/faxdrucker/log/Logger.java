/*
 * Debug output hook; while the private flag is false, calls do nothing.
 */
package de.synonor.faxdrucker.log;

public class Logger {

	private static boolean debug = false;

	public static void debug(String text) {
		if (debug) {
			debug(text);
		}
	}

}
