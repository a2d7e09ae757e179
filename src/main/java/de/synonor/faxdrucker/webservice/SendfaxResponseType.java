package de.synonor.faxdrucker.webservice;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Binds fields directly; the empty propOrder leaves child elements unordered.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "sendfaxResponseType", propOrder = {

})
public class SendfaxResponseType {

	// Named _return because "return" is a Java keyword; required marks the element mandatory in
	// the schema.
	@XmlElement(name = "return", required = true)
	protected String _return;

	/**
	 * Gets the value of the return property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getReturn() {
		return _return;
	}

	/**
	 * Sets the value of the return property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setReturn(String value) {
		this._return = value;
	}

}
