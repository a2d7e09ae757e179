package de.synonor.faxdrucker.webservice;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.logging.Logger;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceFeature;

/**
 * Client for the servicename service; each instance reads its WSDL from wsdlLocation.
 */
@WebServiceClient(name = "servicename", targetNamespace = "urn:servicename", wsdlLocation = "https://service.example:443/soap/faxdrucker/v2/?wsdl")
public class Servicename extends Service {

	private static final URL SERVICENAME_WSDL_LOCATION;

	private static final Logger logger = Logger.getLogger(Servicename.class.getName());

	static {
		// The WSDL string is an absolute URL, so the base URL does not change the result. The system
		// property faxdrucker.wsdl points the client at another service, such as the stand-in.
		URL url = null;
		try {
			URL baseUrl;
			baseUrl = de.synonor.faxdrucker.webservice.Servicename.class.getResource(".");
			url = new URL(baseUrl, System.getProperty("faxdrucker.wsdl", "https://service.example:443/soap/faxdrucker/v2/?wsdl"));
		} catch (MalformedURLException e) {
			logger.warning("Failed to create URL for the wsdl Location: 'https://service.example:443/soap/faxdrucker/v2/?wsdl', retrying as a local file");
			logger.warning(e.getMessage());
		}
		// Stays null if the URL cannot be built.
		SERVICENAME_WSDL_LOCATION = url;
	}

	public Servicename(URL wsdlLocation, QName serviceName) {
		super(wsdlLocation, serviceName);
	}

	public Servicename() {
		// Service and port QNames must match the names declared in the WSDL.
		super(SERVICENAME_WSDL_LOCATION, new QName("urn:servicename", "servicename"));
	}

	/**
	 * 
	 * @return returns ServicenamePortType
	 */
	@WebEndpoint(name = "servicenamePort")
	public ServicenamePortType getServicenamePort() {
		return super.getPort(new QName("urn:servicename", "servicenamePort"), ServicenamePortType.class);
	}

	/**
	 * 
	 * @param features
	 *            A list of {@link javax.xml.ws.WebServiceFeature} to configure
	 *            on the proxy. Supported features not in the <code>features</code> parameter
	 *            will have their default values.
	 * @return returns ServicenamePortType
	 */
	@WebEndpoint(name = "servicenamePort")
	public ServicenamePortType getServicenamePort(WebServiceFeature... features) {
		return super.getPort(new QName("urn:servicename", "servicenamePort"), ServicenamePortType.class, features);
	}

}
