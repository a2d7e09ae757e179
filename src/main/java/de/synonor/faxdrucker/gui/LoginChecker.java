/*
 * Runs one credential check against the web service, meant for a worker thread, and reports the
 * outcome through two volatile flags. A poller should wait until isReady returns true before
 * reading isSuccessful. The ready flag is cleared when run starts and set again in a finally
 * block.
 */
package de.synonor.faxdrucker.gui;

import de.synonor.faxdrucker.log.Logger;
import de.synonor.faxdrucker.utils.Constants;
import de.synonor.faxdrucker.webservice.FaxdruckerFacade;

public class LoginChecker implements Runnable {

	private String username;

	private String password;

	private volatile boolean ready = false;

	private volatile boolean successful = false;

	public LoginChecker(String username, String password) {
		this.username = username;
		this.password = password;
	}

	@Override
	public void run() {
		try {
			Logger.debug("Starting the Loginchecker..");

			ready = false;
			// Call the Web Service Operation
			String returncode = FaxdruckerFacade.login(username, password);
			// Process the returned message
			Logger.debug("got a returncode of " + returncode);
			// A reply counts as success only when it is non-null and begins with the success code,
			// so "success: ok" passes while null or "error" fails.
			if (returncode != null && returncode.length() > 0 && returncode.startsWith(Constants.RC_SUCCESS)) {
				successful = true;
			} else {
				successful = false;
			}
		} finally {
			Logger.debug("Ready=true");
			this.ready = true;
		}
		Logger.debug("End the Loginchecker");
	}

	public boolean isReady() {
		return ready;
	}

	public boolean isSuccessful() {
		return successful;
	}

}
