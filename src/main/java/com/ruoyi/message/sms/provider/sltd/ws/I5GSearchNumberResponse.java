package com.ruoyi.message.sms.provider.sltd.ws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>i5GSearchNumberResponse complex type 的 Java 类。
 *
 * <p>以下模式片段指定此类中包含的预期内容。
 *
 * <pre>
 * &lt;complexType name="i5GSearchNumberResponse"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="i5GSearchNumberResult" type="{http://tempuri.org/}xmlElement" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "i5GSearchNumberResult"
})
@XmlRootElement(name = "i5GSearchNumberResponse")
public class I5GSearchNumberResponse
{

    // The element name equals the field name, so no @XmlElement is needed; renaming the field
    // changes the XML.
    protected String i5GSearchNumberResult;

    /**
     * 获取i5GSearchNumberResult属性的值。
     *
     * @return possible object is {@link String }
     */
    public String getI5GSearchNumberResult()
    {
        // Null when the reply omits the element, since minOccurs is 0.
        return i5GSearchNumberResult;
    }

    /**
     * 设置i5GSearchNumberResult属性的值。
     *
     * @param value allowed object is {@link String }
     */
    public void setI5GSearchNumberResult(String value)
    {
        this.i5GSearchNumberResult = value;
    }

}
