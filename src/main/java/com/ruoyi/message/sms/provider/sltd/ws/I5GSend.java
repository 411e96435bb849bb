package com.ruoyi.message.sms.provider.sltd.ws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>i5GSend complex type 的 Java 类。
 *
 * <p>以下模式片段指定此类中包含的预期内容。
 *
 * <pre>
 * &lt;complexType name="i5GSend"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="sServerNumber" type="{http://tempuri.org/}xmlElement" minOccurs="0"/&gt;
 *         &lt;element name="sTemplateNumber" type="{http://tempuri.org/}xmlElement" minOccurs="0"/&gt;
 *         &lt;element name="sOrderNo" type="{http://tempuri.org/}xmlElement" minOccurs="0"/&gt;
 *         &lt;element name="sMessageContent" type="{http://tempuri.org/}xmlElement" minOccurs="0"/&gt;
 *         &lt;element name="sMessageType" type="{http://tempuri.org/}xmlElement" minOccurs="0"/&gt;
 *         &lt;element name="sUserNumber" type="{http://tempuri.org/}xmlElement" minOccurs="0"/&gt;
 *         &lt;element name="sScheduleTime" type="{http://tempuri.org/}xmlElement" minOccurs="0"/&gt;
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
    "sMessageContent",
    "sMessageType",
    "sUserNumber",
    "sScheduleTime"
})
@XmlRootElement(name = "i5GSend")
public class I5GSend
{

    // Elements go out in propOrder order; the seven fields line up with the seven i5GSend
    // parameters of the SOAP call.
    protected String sServerNumber;
    protected String sTemplateNumber;
    protected String sOrderNo;
    // Message text is sent as given, with no length or encoding check here.
    protected String sMessageContent;
    // MessageSend only passes "6" (SMS) or "7" (DingTalk); any other type is rejected before the
    // request is built.
    protected String sMessageType;
    // The recipient number is passed through without validation.
    protected String sUserNumber;
    // SltdSmsSender fills this with the current time as yyyyMMddHHmmss.
    protected String sScheduleTime;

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
     * 获取sMessageContent属性的值。
     *
     * @return possible object is {@link String }
     */
    public String getSMessageContent()
    {
        return sMessageContent;
    }

    /**
     * 设置sMessageContent属性的值。
     *
     * @param value allowed object is {@link String }
     */
    public void setSMessageContent(String value)
    {
        this.sMessageContent = value;
    }

    /**
     * 获取sMessageType属性的值。
     *
     * @return possible object is {@link String }
     */
    public String getSMessageType()
    {
        return sMessageType;
    }

    /**
     * 设置sMessageType属性的值。
     *
     * @param value allowed object is {@link String }
     */
    public void setSMessageType(String value)
    {
        this.sMessageType = value;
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

    /**
     * 获取sScheduleTime属性的值。
     *
     * @return possible object is {@link String }
     */
    public String getSScheduleTime()
    {
        return sScheduleTime;
    }

    /**
     * 设置sScheduleTime属性的值。
     *
     * @param value allowed object is {@link String }
     */
    public void setSScheduleTime(String value)
    {
        this.sScheduleTime = value;
    }

}
