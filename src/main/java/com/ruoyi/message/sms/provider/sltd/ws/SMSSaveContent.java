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
 *         &lt;element name="sSUseq" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="sSTseq" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="sOrderNo" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="sMessageType" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="sMessageContent" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="sUserNumber" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="sSerialNumber" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="sScheduleTime" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="sExtendAccessNum" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="sStatus" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="sMark" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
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
    "ssUseq",
    "ssTseq",
    "sOrderNo",
    "sMessageType",
    "sMessageContent",
    "sUserNumber",
    "sSerialNumber",
    "sScheduleTime",
    "sExtendAccessNum",
    "sStatus",
    "sMark"
})
@XmlRootElement(name = "SMSSaveContent")
public class SMSSaveContent {

    // The Java field name differs from the wire name, so this annotation maps it back to "sSUseq";
    // without it JAXB would write the element as "ssUseq" and the service would not see the value.
    @XmlElement(name = "sSUseq")
    protected String ssUseq;
    // As with the field above, the annotation keeps the element name "sSTseq" while the Java field
    // is called ssTseq.
    @XmlElement(name = "sSTseq")
    protected String ssTseq;
    // Unannotated fields use their field name as the element name, so renaming any of these fields
    // changes the XML sent and received.
    protected String sOrderNo;
    // Every field is optional in the schema (minOccurs 0), so a null value is left out of the
    // request rather than sent as an empty element.
    protected String sMessageType;
    protected String sMessageContent;
    protected String sUserNumber;
    protected String sSerialNumber;
    // The schedule time travels as a plain string, and no format is checked on this side.
    protected String sScheduleTime;
    protected String sExtendAccessNum;
    protected String sStatus;
    protected String sMark;

    /**
     * Gets the value of the ssUseq property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSSUseq() {
        // Field access is set on the class, so JAXB reads the fields directly and these accessors
        // are not used for marshalling.
        return ssUseq;
    }

    /**
     * Sets the value of the ssUseq property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSSUseq(String value) {
        // Setting null removes the sSUseq element from the outgoing XML.
        this.ssUseq = value;
    }

    /**
     * Gets the value of the ssTseq property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSSTseq() {
        return ssTseq;
    }

    /**
     * Sets the value of the ssTseq property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSSTseq(String value) {
        this.ssTseq = value;
    }

    /**
     * Gets the value of the sOrderNo property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSOrderNo() {
        return sOrderNo;
    }

    /**
     * Sets the value of the sOrderNo property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSOrderNo(String value) {
        this.sOrderNo = value;
    }

    /**
     * Gets the value of the sMessageType property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSMessageType() {
        return sMessageType;
    }

    /**
     * Sets the value of the sMessageType property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSMessageType(String value) {
        this.sMessageType = value;
    }

    /**
     * Gets the value of the sMessageContent property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSMessageContent() {
        return sMessageContent;
    }

    /**
     * Sets the value of the sMessageContent property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSMessageContent(String value) {
        this.sMessageContent = value;
    }

    /**
     * Gets the value of the sUserNumber property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSUserNumber() {
        return sUserNumber;
    }

    /**
     * Sets the value of the sUserNumber property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSUserNumber(String value) {
        this.sUserNumber = value;
    }

    /**
     * Gets the value of the sSerialNumber property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSSerialNumber() {
        return sSerialNumber;
    }

    /**
     * Sets the value of the sSerialNumber property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSSerialNumber(String value) {
        this.sSerialNumber = value;
    }

    /**
     * Gets the value of the sScheduleTime property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSScheduleTime() {
        return sScheduleTime;
    }

    /**
     * Sets the value of the sScheduleTime property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSScheduleTime(String value) {
        this.sScheduleTime = value;
    }

    /**
     * Gets the value of the sExtendAccessNum property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSExtendAccessNum() {
        return sExtendAccessNum;
    }

    /**
     * Sets the value of the sExtendAccessNum property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSExtendAccessNum(String value) {
        this.sExtendAccessNum = value;
    }

    /**
     * Gets the value of the sStatus property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSStatus() {
        return sStatus;
    }

    /**
     * Sets the value of the sStatus property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSStatus(String value) {
        this.sStatus = value;
    }

    /**
     * Gets the value of the sMark property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSMark() {
        return sMark;
    }

    /**
     * Sets the value of the sMark property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSMark(String value) {
        this.sMark = value;
    }

}
