package com.ruoyi.message.sms.provider.sltd.ws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>i5GSendResponse complex type 的 Java 类。
 *
 * <p>以下模式片段指定此类中包含的预期内容。
 *
 * <pre>
 * &lt;complexType name="i5GSendResponse"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="i5GSendResult" type="{http://tempuri.org/}xmlElement" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "i5GSendResult"
})
@XmlRootElement(name = "i5GSendResponse")
public class I5GSendResponse
{

    // Holds the raw text that SltdResponseParser reads, either in k=v form or as JSON.
    protected String i5GSendResult;

    /**
     * 获取i5GSendResult属性的值。
     *
     * @return possible object is {@link String }
     */
    public String getI5GSendResult()
    {
        // Null when the element is absent; the parser treats null as failure.
        return i5GSendResult;
    }

    /**
     * 设置i5GSendResult属性的值。
     *
     * @param value allowed object is {@link String }
     */
    public void setI5GSendResult(String value)
    {
        this.i5GSendResult = value;
    }

}
