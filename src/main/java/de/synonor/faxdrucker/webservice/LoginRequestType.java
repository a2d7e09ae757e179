/*
 * JAXB binding of the login request body. With field access, both protected fields map to required
 * elements of the same name. The empty propOrder leaves their order in the XML unspecified.
 */
package de.synonor.faxdrucker.webservice;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Body of the login request: the credentials to check.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "loginRequestType", propOrder = {

})
public class LoginRequestType {

	@XmlElement(required = true)
	protected String username;

	@XmlElement(required = true)
	protected String password;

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

}
