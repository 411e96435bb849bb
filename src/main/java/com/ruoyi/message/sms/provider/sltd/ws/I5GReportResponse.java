package com.ruoyi.message.sms.provider.sltd.ws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>i5GReportResponse complex type 的 Java 类。
 *
 * <p>以下模式片段指定此类中包含的预期内容。
 *
 * <pre>
 * &lt;complexType name="i5GReportResponse"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="i5GReportResult" type="{http://tempuri.org/}xmlElement" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "i5GReportResult"
})
@XmlRootElement(name = "i5GReportResponse")
public class I5GReportResponse
{

    // The element name equals the field name, so no @XmlElement is needed; renaming the field
    // changes the XML.
    protected String i5GReportResult;

    /**
     * 获取i5GReportResult属性的值。
     *
     * @return possible object is {@link String }
     */
    public String getI5GReportResult()
    {
        // Null when the reply omits the element, since minOccurs is 0.
        return i5GReportResult;
    }

    /**
     * 设置i5GReportResult属性的值。
     *
     * @param value allowed object is {@link String }
     */
    public void setI5GReportResult(String value)
    {
        this.i5GReportResult = value;
    }

}
