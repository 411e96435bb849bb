package com.ruoyi.message.sms.provider.sltd.ws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="sServerNumber" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="sTemplateNumber" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "sServerNumber",
    "sTemplateNumber"
})
@XmlRootElement(name = "SMSVerify")
public class SMSVerify {

    // The field name matches the element name "sServerNumber" exactly, so no @XmlElement is
    // needed; renaming the field would change the wire name.
    protected String sServerNumber;
    // This field is optional like the server number, so a null template number is omitted from the
    // request.
    protected String sTemplateNumber;

    /**
     * Gets the value of the sServerNumber property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSServerNumber() {
        // Because JAXB uses field access, getters and setters can change without affecting the
        // XML.
        return sServerNumber;
    }

    /**
     * Sets the value of the sServerNumber property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSServerNumber(String value) {
        this.sServerNumber = value;
    }

    /**
     * Gets the value of the sTemplateNumber property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSTemplateNumber() {
        return sTemplateNumber;
    }

    /**
     * Sets the value of the sTemplateNumber property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSTemplateNumber(String value) {
        this.sTemplateNumber = value;
    }

}
