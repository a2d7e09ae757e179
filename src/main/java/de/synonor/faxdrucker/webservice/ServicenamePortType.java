/*
 * Declares the two SOAP operations as a JAX-WS endpoint interface, which Servicename turns into a
 * proxy port. With the BARE parameter style, each call sends its request object as the whole body
 * element, named login or sendfax in the urn:servicename namespace. Each call gets back a single
 * response element, and ObjectFactory is listed so JAXB knows those element names.
 */
package de.synonor.faxdrucker.webservice;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;

@WebService(targetNamespace = "urn:servicename", name = "servicenamePortType")
@XmlSeeAlso({ ObjectFactory.class })
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface ServicenamePortType {

	/**
	 * 
	 * @param parameters
	 * @return returns SendfaxResponseType
	 */
	@WebMethod(action = "https://service.example:443/soap/faxdrucker/v2/index.php#sendfax")
	@WebResult(name = "sendfaxResponse", targetNamespace = "urn:servicename", partName = "parameters")
	public SendfaxResponseType sendfax(
			@WebParam(name = "sendfax", targetNamespace = "urn:servicename", partName = "parameters") SendfaxRequestType parameters);

	/**
	 * 
	 * @param parameters
	 * @return returns LoginResponseType
	 */
	@WebMethod(action = "https://service.example:443/soap/faxdrucker/v2/index.php#login")
	@WebResult(name = "loginResponse", targetNamespace = "urn:servicename", partName = "parameters")
	public LoginResponseType login(
			@WebParam(name = "login", targetNamespace = "urn:servicename", partName = "parameters") LoginRequestType parameters);

}
