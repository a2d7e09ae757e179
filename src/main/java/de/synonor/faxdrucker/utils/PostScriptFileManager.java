package de.synonor.faxdrucker.utils;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Base64;

/**
 * Holds the print job the program was started with. It is kept Base64-encoded, as the SOAP string
 * field cannot carry raw binary PostScript, and can be sent any number of times.
 */
public final class PostScriptFileManager {

	private static final PostScriptFileManager instance = new PostScriptFileManager();

	private String data;

	public static PostScriptFileManager getInstance() {
		return instance;
	}

	/**
	 * Reads the print job from the file named by the first argument, or from standard input when
	 * there is none, as a redirected printer port hands it over.
	 */
	public void read(String[] args) throws IOException {
		byte[] job = args.length > 0 ? Files.readAllBytes(Paths.get(args[0])) : System.in.readAllBytes();
		data = Base64.getEncoder().encodeToString(job);
	}

	public String getData() {
		return data;
	}

}
