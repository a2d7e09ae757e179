package de.synonor.faxdrucker.webservice;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * JAXB registry for the service's request and response types.
 */
@XmlRegistry
public class ObjectFactory {

	/**
	 * These names must match the element names in ServicenamePortType's WebParam and WebResult
	 * annotations, or messages will not bind.
	 */
	private final static QName _Sendfax_QNAME = new QName("urn:servicename", "sendfax");
	private final static QName _SendfaxResponse_QNAME = new QName("urn:servicename", "sendfaxResponse");
	private final static QName _Login_QNAME = new QName("urn:servicename", "login");
	private final static QName _LoginResponse_QNAME = new QName("urn:servicename", "loginResponse");

	public ObjectFactory() {
	}

	/**
	 * Create an instance of {@link LoginResponseType }
	 * 
	 */
	public LoginResponseType createLoginResponseType() {
		return new LoginResponseType();
	}

	/**
	 * Create an instance of {@link SendfaxResponseType }
	 * 
	 */
	public SendfaxResponseType createSendfaxResponseType() {
		return new SendfaxResponseType();
	}

	/**
	 * Create an instance of {@link LoginRequestType }
	 * 
	 */
	public LoginRequestType createLoginRequestType() {
		return new LoginRequestType();
	}

	/**
	 * Create an instance of {@link SendfaxRequestType }
	 * 
	 */
	public SendfaxRequestType createSendfaxRequestType() {
		return new SendfaxRequestType();
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}
	 * {@link SendfaxRequestType }{@code >}}
	 * 
	 */
	@XmlElementDecl(namespace = "urn:servicename", name = "sendfax")
	public JAXBElement<SendfaxRequestType> createSendfax(SendfaxRequestType value) {
		// Null scope makes this a global element in urn:servicename.
		return new JAXBElement<SendfaxRequestType>(_Sendfax_QNAME, SendfaxRequestType.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}
	 * {@link SendfaxResponseType }{@code >}}
	 * 
	 */
	@XmlElementDecl(namespace = "urn:servicename", name = "sendfaxResponse")
	public JAXBElement<SendfaxResponseType> createSendfaxResponse(SendfaxResponseType value) {
		return new JAXBElement<SendfaxResponseType>(_SendfaxResponse_QNAME, SendfaxResponseType.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}
	 * {@link LoginRequestType }{@code >}}
	 * 
	 */
	@XmlElementDecl(namespace = "urn:servicename", name = "login")
	public JAXBElement<LoginRequestType> createLogin(LoginRequestType value) {
		return new JAXBElement<LoginRequestType>(_Login_QNAME, LoginRequestType.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}
	 * {@link LoginResponseType }{@code >}}
	 * 
	 */
	@XmlElementDecl(namespace = "urn:servicename", name = "loginResponse")
	public JAXBElement<LoginResponseType> createLoginResponse(LoginResponseType value) {
		return new JAXBElement<LoginResponseType>(_LoginResponse_QNAME, LoginResponseType.class, null, value);
	}

}
