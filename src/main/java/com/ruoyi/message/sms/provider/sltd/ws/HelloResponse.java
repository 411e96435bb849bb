package com.ruoyi.message.sms.provider.sltd.ws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>HelloResponse complex type 的 Java 类。
 *
 * <p>以下模式片段指定此类中包含的预期内容。
 *
 * <pre>
 * &lt;complexType name="HelloResponse"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="HelloResult" type="{http://tempuri.org/}xmlElement" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "helloResult"
})
@XmlRootElement(name = "HelloResponse")
public class HelloResponse
{

    // The XML element name starts with a capital letter, while the field does not, so the mapping
    // is given explicitly.
    @XmlElement(name = "HelloResult")
    protected String helloResult;

    /**
     * 获取helloResult属性的值。
     *
     * @return possible object is {@link String }
     */
    public String getHelloResult()
    {
        return helloResult;
    }

    /**
     * 设置helloResult属性的值。
     *
     * @param value allowed object is {@link String }
     */
    public void setHelloResult(String value)
    {
        this.helloResult = value;
    }

}
