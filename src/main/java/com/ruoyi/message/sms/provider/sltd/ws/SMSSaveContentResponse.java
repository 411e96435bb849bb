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
 *         &lt;element name="SMSSaveContentResult" type="{http://www.w3.org/2001/XMLSchema}int"/>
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
    "smsSaveContentResult"
})
@XmlRootElement(name = "SMSSaveContentResponse")
public class SMSSaveContentResponse {

    // The result element begins with upper-case "SMSSaveContentResult", while the field name
    // starts lower-case, so this mapping must stay with the field.
    @XmlElement(name = "SMSSaveContentResult")
    protected int smsSaveContentResult;

    /**
     * Gets the value of the smsSaveContentResult property.
     * 
     */
    public int getSMSSaveContentResult() {
        // This is a primitive int, so an absent result element unmarshals as 0 and cannot be told
        // apart from a real 0.
        return smsSaveContentResult;
    }

    /**
     * Sets the value of the smsSaveContentResult property.
     * 
     */
    public void setSMSSaveContentResult(int value) {
        this.smsSaveContentResult = value;
    }

}
