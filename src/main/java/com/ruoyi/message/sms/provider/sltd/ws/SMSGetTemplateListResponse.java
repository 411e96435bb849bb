package com.ruoyi.message.sms.provider.sltd.ws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>SMSGetTemplateListResponse complex type 的 Java 类。
 *
 * <p>以下模式片段指定此类中包含的预期内容。
 *
 * <pre>
 * &lt;complexType name="SMSGetTemplateListResponse"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="SMSGetTemplateListResult" type="{http://tempuri.org/}xmlElement" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "smsGetTemplateListResult"
})
@XmlRootElement(name = "SMSGetTemplateListResponse")
public class SMSGetTemplateListResponse
{

    // The element name starts with "SMS" in capitals while the field uses "sms", so the mapping
    // must stay explicit.
    @XmlElement(name = "SMSGetTemplateListResult")
    protected String smsGetTemplateListResult;

    /**
     * 获取smsGetTemplateListResult属性的值。
     *
     * @return possible object is {@link String }
     */
    public String getSMSGetTemplateListResult()
    {
        // Null when the reply omits the element, since minOccurs is 0.
        return smsGetTemplateListResult;
    }

    /**
     * 设置smsGetTemplateListResult属性的值。
     *
     * @param value allowed object is {@link String }
     */
    public void setSMSGetTemplateListResult(String value)
    {
        this.smsGetTemplateListResult = value;
    }

}
