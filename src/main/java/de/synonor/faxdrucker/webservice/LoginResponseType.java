/*
 * JAXB binding of the login response body. Its only element is named return, a Java keyword, so
 * the field is _return and the accessors are getReturn and setReturn.
 */
package de.synonor.faxdrucker.webservice;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Body of the login response: "success" or "error;" and a reason.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "loginResponseType", propOrder = {

})
public class LoginResponseType {

	@XmlElement(name = "return", required = true)
	protected String _return;

	public String getReturn() {
		return _return;
	}

	public void setReturn(String value) {
		this._return = value;
	}

}
