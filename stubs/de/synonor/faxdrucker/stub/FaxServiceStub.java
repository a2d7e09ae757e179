package de.synonor.faxdrucker.stub;

import de.synonor.faxdrucker.webservice.LoginRequestType;
import de.synonor.faxdrucker.webservice.LoginResponseType;
import de.synonor.faxdrucker.webservice.SendfaxRequestType;
import de.synonor.faxdrucker.webservice.SendfaxResponseType;
import de.synonor.faxdrucker.webservice.ServicenamePortType;

import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Base64;
import java.util.Properties;

import javax.jws.WebService;
import javax.xml.ws.Endpoint;

/**
 * Stand-in for the fax service's SOAP web service, which can't be had here. It publishes
 * ServicenamePortType on localhost; accounts come from a properties file (user name = password),
 * and a sent fax is Base64-decoded and filed in the outbox folder, the stand-in for the fax line.
 * Start: java -cp target/faxdrucker.jar stubs/de/synonor/faxdrucker/stub/FaxServiceStub.java PORT ACCOUNTFILE OUTBOX
 */
@WebService(endpointInterface = "de.synonor.faxdrucker.webservice.ServicenamePortType", targetNamespace = "urn:servicename", serviceName = "servicename", portName = "servicenamePort")
public class FaxServiceStub implements ServicenamePortType {

	private final Properties accounts = new Properties();

	private final Path outbox;

	public FaxServiceStub(Path accountFile, Path outbox) throws IOException {
		try (Reader reader = Files.newBufferedReader(accountFile)) {
			accounts.load(reader);
		}
		this.outbox = Files.createDirectories(outbox);
	}

	/**
	 * Publishes the service; its WSDL is at http://localhost:PORT/soap/faxdrucker/v2/?wsdl.
	 */
	public static Endpoint start(int port, Path accountFile, Path outbox) throws IOException {
		return Endpoint.publish("http://localhost:" + port + "/soap/faxdrucker/v2/", new FaxServiceStub(accountFile, outbox));
	}

	public static void main(String[] args) throws IOException {
		start(Integer.parseInt(args[0]), Paths.get(args[1]), Paths.get(args[2]));
		System.out.println("Fax-Dienst l\u00e4uft: http://localhost:" + args[0] + "/soap/faxdrucker/v2/?wsdl");
	}

	@Override
	public LoginResponseType login(LoginRequestType parameters) {
		LoginResponseType response = new LoginResponseType();
		response.setReturn(checkAccount(parameters.getUsername(), parameters.getPassword()));
		return response;
	}

	@Override
	public SendfaxResponseType sendfax(SendfaxRequestType parameters) {
		String result = checkAccount(parameters.getUsername(), parameters.getPassword());
		if (result.equals("success")) {
			result = file(parameters.getFaxnumber(), parameters.getData(), parameters.getFiletype());
		}
		SendfaxResponseType response = new SendfaxResponseType();
		response.setReturn(result);
		return response;
	}

	private String checkAccount(String username, String password) {
		if (password.equals(accounts.getProperty(username))) {
			return "success";
		}
		return "error;Benutzername oder Passwort ist falsch.";
	}

	private String file(String faxnumber, String data, String filetype) {
		if (!faxnumber.matches("\\+?[0-9]+")) {
			return "error;Die Faxnummer " + faxnumber + " ist ung\u00fcltig.";
		}
		try {
			Files.write(Files.createTempFile(outbox, faxnumber + "-", "." + filetype.toLowerCase()), Base64.getDecoder().decode(data));
			return "success";
		} catch (IllegalArgumentException e) {
			return "error;Das Dokument ist nicht lesbar.";
		} catch (IOException e) {
			return "error;Das Fax konnte nicht abgelegt werden.";
		}
	}

}
