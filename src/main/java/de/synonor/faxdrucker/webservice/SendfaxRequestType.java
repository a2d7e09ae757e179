/*
 * JAXB binding of the sendfax request body. Field access maps its five strings to required
 * elements, and the empty propOrder leaves their order unspecified. FaxServiceStub checks username
 * and password, then accepts faxnumber only as digits with an optional leading plus, decodes data
 * as Base64 and uses the lower-cased filetype as the file extension.
 */
package de.synonor.faxdrucker.webservice;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Body of the sendfax request: credentials, destination number and the Base64-encoded document.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "sendfaxRequestType", propOrder = {

})
public class SendfaxRequestType {

	@XmlElement(required = true)
	protected String username;

	@XmlElement(required = true)
	protected String password;

	@XmlElement(required = true)
	protected String faxnumber;

	// Base64 text; FaxServiceStub answers an error when it does not decode.
	@XmlElement(required = true)
	protected String data;

	@XmlElement(required = true)
	protected String filetype;

	public String getUsername() {
		return username;
	}

	public void setUsername(String value) {
		this.username = value;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String value) {
		this.password = value;
	}

	public String getFaxnumber() {
		return faxnumber;
	}

	public void setFaxnumber(String value) {
		this.faxnumber = value;
	}

	public String getData() {
		return data;
	}

	public void setData(String value) {
		this.data = value;
	}

	public String getFiletype() {
		return filetype;
	}

	public void setFiletype(String value) {
		this.filetype = value;
	}

}
