/*
 * Static entry points wrap the two SOAP operations. Each one builds a request object, obtains a
 * port with connect and request timeouts set, and returns the reply's return string. login shows
 * an error dialog and ends the process with status 2 on any exception, while sendfax lets
 * exceptions pass to its caller.
 */
package de.synonor.faxdrucker.webservice;

import de.synonor.faxdrucker.gui.ApplicationFrame;
import de.synonor.faxdrucker.utils.Constants;

import javax.swing.JOptionPane;
import javax.xml.ws.BindingProvider;

public final class FaxdruckerFacade {

	/**
	 * Method to check the Credentials
	 * 
	 */
	public static String login(String username, String password) {

		// Stays null when no port is available, and LoginChecker reads null as a failed login.
		String retString = null;

		LoginRequestType requestType = new LoginRequestType();
		requestType.setUsername(username);
		requestType.setPassword(password);
		try {
			// Call Web Service Operation
			ServicenamePortType port = getPort();

			if (port != null) {
				LoginResponseType responseType = port.login(requestType);

				retString = responseType.getReturn();
			}
		} catch (Exception e) {
			JOptionPane.showMessageDialog(ApplicationFrame.getInstance(), "Fehler beim Verbinden!", "Fehler", JOptionPane.ERROR_MESSAGE);
			System.exit(2);
		}

		return retString;
	}

	private static ServicenamePortType getPort() {
		// A new service object, and with it a new port, is created on every call.
		ServicenamePortType port = new Servicename().getServicenamePort();

		// Both timeouts use Constants.TIMEOUT, which is 30000 ms, and are set through the
		// request-context keys of the JAX-WS reference implementation.
		if (port != null) {
			// setzen des Timeouts
			((BindingProvider) port).getRequestContext().put("com.sun.xml.ws.connect.timeout", Constants.TIMEOUT);
			((BindingProvider) port).getRequestContext().put("com.sun.xml.ws.request.timeout", Constants.TIMEOUT);
		}

		return port;
	}

	/**
	 * 
	 * Send the Fax to the Server
	 * 
	 * @param username
	 * @param password
	 * @param faxnummer
	 * @param data
	 * @param filetype
	 * @return
	 */
	public static String sendfax(String username, String password, String faxnummer, String data, String filetype) {

		SendfaxRequestType requestType = new SendfaxRequestType();
		requestType.setUsername(username);
		requestType.setPassword(password);
		requestType.setFiletype(filetype);
		requestType.setData(data);
		requestType.setFaxnumber(faxnummer);

		SendfaxResponseType responseType = getPort().sendfax(requestType);

		return responseType.getReturn();
	}

}
