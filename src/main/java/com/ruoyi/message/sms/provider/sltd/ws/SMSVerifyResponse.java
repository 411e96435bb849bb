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
 *         &lt;element name="SMSVerifyResult" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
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
    "smsVerifyResult"
})
@XmlRootElement(name = "SMSVerifyResponse")
public class SMSVerifyResponse {

    // Mapping to "SMSVerifyResult" is required because the field name differs in case from the
    // element.
    @XmlElement(name = "SMSVerifyResult")
    protected String smsVerifyResult;

    /**
     * Gets the value of the smsVerifyResult property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSMSVerifyResult() {
        // This returns null when the response has no result element, so callers must check before
        // parsing.
        return smsVerifyResult;
    }

    /**
     * Sets the value of the smsVerifyResult property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSMSVerifyResult(String value) {
        this.smsVerifyResult = value;
    }

}
