package com.ruoyi.message.sms.provider.sltd.ws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>i5GReply complex type 的 Java 类。
 *
 * <p>以下模式片段指定此类中包含的预期内容。
 *
 * <pre>
 * &lt;complexType name="i5GReply"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="sServerNumber" type="{http://tempuri.org/}xmlElement" minOccurs="0"/&gt;
 *         &lt;element name="sTemplateNumber" type="{http://tempuri.org/}xmlElement" minOccurs="0"/&gt;
 *         &lt;element name="sOrderNo" type="{http://tempuri.org/}xmlElement" minOccurs="0"/&gt;
 *         &lt;element name="sUserNumber" type="{http://tempuri.org/}xmlElement" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "sServerNumber",
    "sTemplateNumber",
    "sOrderNo",
    "sUserNumber"
})
@XmlRootElement(name = "i5GReply")
public class I5GReply
{

    // No @XmlElement is set, so each field maps to an element of the same name, such as
    // sServerNumber.
    protected String sServerNumber;
    // Every element has minOccurs 0, so any of these fields may stay null after unmarshalling.
    protected String sTemplateNumber;
    // Field names must match propOrder exactly, or the JAXB context fails to build.
    protected String sOrderNo;
    // Marshalling writes the fields in the propOrder sequence, with this one last.
    protected String sUserNumber;

    /**
     * 获取sServerNumber属性的值。
     *
     * @return possible object is {@link String }
     */
    public String getSServerNumber()
    {
        return sServerNumber;
    }

    /**
     * 设置sServerNumber属性的值。
     *
     * @param value allowed object is {@link String }
     */
    public void setSServerNumber(String value)
    {
        this.sServerNumber = value;
    }

    /**
     * 获取sTemplateNumber属性的值。
     *
     * @return possible object is {@link String }
     */
    public String getSTemplateNumber()
    {
        return sTemplateNumber;
    }

    /**
     * 设置sTemplateNumber属性的值。
     *
     * @param value allowed object is {@link String }
     */
    public void setSTemplateNumber(String value)
    {
        this.sTemplateNumber = value;
    }

    /**
     * 获取sOrderNo属性的值。
     *
     * @return possible object is {@link String }
     */
    public String getSOrderNo()
    {
        return sOrderNo;
    }

    /**
     * 设置sOrderNo属性的值。
     *
     * @param value allowed object is {@link String }
     */
    public void setSOrderNo(String value)
    {
        this.sOrderNo = value;
    }

    /**
     * 获取sUserNumber属性的值。
     *
     * @return possible object is {@link String }
     */
    public String getSUserNumber()
    {
        return sUserNumber;
    }

    /**
     * 设置sUserNumber属性的值。
     *
     * @param value allowed object is {@link String }
     */
    public void setSUserNumber(String value)
    {
        this.sUserNumber = value;
    }

}
