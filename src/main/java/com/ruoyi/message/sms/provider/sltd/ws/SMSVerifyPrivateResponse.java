package com.ruoyi.message.sms.provider.sltd.ws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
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
 *         &lt;element name="SMSVerifyPrivateResult" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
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
    "smsVerifyPrivateResult"
})
@XmlRootElement(name = "SMSVerifyPrivateResponse")
public class SMSVerifyPrivateResponse {

    // The annotation maps the lower-case field to the upper-case "SMSVerifyPrivateResult" element
    // returned by the service.
    @XmlElement(name = "SMSVerifyPrivateResult")
    protected String smsVerifyPrivateResult;

    /**
     * Gets the value of the smsVerifyPrivateResult property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSMSVerifyPrivateResult() {
        // The result element is optional, so this returns null when the response omits it.
        return smsVerifyPrivateResult;
    }

    /**
     * Sets the value of the smsVerifyPrivateResult property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSMSVerifyPrivateResult(String value) {
        this.smsVerifyPrivateResult = value;
    }

}
