/**
 * Sets urn:servicename as the XML namespace for this package's JAXB types.
 */
@XmlSchema(namespace = "urn:servicename")
package de.synonor.faxdrucker.webservice;

import javax.xml.bind.annotation.XmlSchema;
