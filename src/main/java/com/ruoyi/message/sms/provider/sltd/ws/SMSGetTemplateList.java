package com.ruoyi.message.sms.provider.sltd.ws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>SMSGetTemplateList complex type 的 Java 类。
 *
 * <p>以下模式片段指定此类中包含的预期内容。
 *
 * <pre>
 * &lt;complexType name="SMSGetTemplateList"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="sUserName" type="{http://tempuri.org/}xmlElement" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "sUserName"
})
@XmlRootElement(name = "SMSGetTemplateList")
public class SMSGetTemplateList
{

    // The element name equals the field name; minOccurs is 0, so a null value omits the element
    // from the request.
    protected String sUserName;

    /**
     * 获取sUserName属性的值。
     *
     * @return possible object is {@link String }
     */
    public String getSUserName()
    {
        // Returns whatever value was set, which may be null.
        return sUserName;
    }

    /**
     * 设置sUserName属性的值。
     *
     * @param value allowed object is {@link String }
     */
    public void setSUserName(String value)
    {
        this.sUserName = value;
    }

}
