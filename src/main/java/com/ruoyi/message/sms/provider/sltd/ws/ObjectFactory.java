package com.ruoyi.message.sms.provider.sltd.ws;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * <p>对象与此包中的 Java 表示进行关联的工厂类。
 * 对于编程内容树，此类包含可以将 Java 对象作为 XML 内容或将 XML 内容作为 Java 对象引用的“ref”工厂方法。
 *
 */
@XmlRegistry
public class ObjectFactory
{


    /**
     * 创建 {@link SMSGetNumberResponse} 的一个新实例。
     *
     * @return the new instance of {@link SMSGetNumberResponse }
     */
    public SMSGetNumberResponse createSMSGetNumberResponse()
    {
        // JAXB finds this factory through @XmlRegistry and calls these methods when it builds
        // elements while unmarshalling.
        return new SMSGetNumberResponse();
    }

    /**
     * 创建 {@link SMSVerify} 的一个新实例。
     *
     * @return the new instance of {@link SMSVerify }
     */
    public SMSVerify createSMSVerify()
    {
        // Every type that appears as a root element in the service needs a create method here, or
        // that payload cannot be bound.
        return new SMSVerify();
    }

    /**
     * 创建 {@link I5GSearchNumberResponse} 的一个新实例。
     *
     * @return the new instance of {@link I5GSearchNumberResponse }
     */
    public I5GSearchNumberResponse createI5GSearchNumberResponse()
    {
        return new I5GSearchNumberResponse();
    }

    /**
     * 创建 {@link I5GSendResponse} 的一个新实例。
     *
     * @return the new instance of {@link I5GSendResponse }
     */
    public I5GSendResponse createI5GSendResponse()
    {
        // The response type for i5GSend, whose result text ends up in SltdResponseParser.
        return new I5GSendResponse();
    }

    /**
     * 创建 {@link SMSVerifyResponse} 的一个新实例。
     *
     * @return the new instance of {@link SMSVerifyResponse }
     */
    public SMSVerifyResponse createSMSVerifyResponse()
    {
        return new SMSVerifyResponse();
    }

    /**
     * 创建 {@link I5GSend} 的一个新实例。
     *
     * @return the new instance of {@link I5GSend }
     */
    public I5GSend createI5GSend()
    {
        // The request type for i5GSend; its field order follows the propOrder declared on that
        // class.
        return new I5GSend();
    }

    /**
     * 创建 {@link SMSGetUserList} 的一个新实例。
     *
     * @return the new instance of {@link SMSGetUserList }
     */
    public SMSGetUserList createSMSGetUserList()
    {
        return new SMSGetUserList();
    }

    /**
     * 创建 {@link I5GReportResponse} 的一个新实例。
     *
     * @return the new instance of {@link I5GReportResponse }
     */
    public I5GReportResponse createI5GReportResponse()
    {
        return new I5GReportResponse();
    }

    /**
     * 创建 {@link I5GReply} 的一个新实例。
     *
     * @return the new instance of {@link I5GReply }
     */
    public I5GReply createI5GReply()
    {
        return new I5GReply();
    }

    /**
     * 创建 {@link SMSGetTemplateList} 的一个新实例。
     *
     * @return the new instance of {@link SMSGetTemplateList }
     */
    public SMSGetTemplateList createSMSGetTemplateList()
    {
        return new SMSGetTemplateList();
    }

    /**
     * 创建 {@link SMSGetNumber} 的一个新实例。
     *
     * @return the new instance of {@link SMSGetNumber }
     */
    public SMSGetNumber createSMSGetNumber()
    {
        return new SMSGetNumber();
    }

    /**
     * 创建 {@link Hello} 的一个新实例。
     *
     * @return the new instance of {@link Hello }
     */
    public Hello createHello()
    {
        // Hello and the other empty request types carry no fields, but they still need a factory
        // entry so their root element can be bound.
        return new Hello();
    }

    /**
     * 创建 {@link I5GReport } 的一个新实例。
     *
     * @return the new instance of {@link I5GReport }
     */
    public I5GReport createI5GReport()
    {
        // An empty request type; the matching response carries a single result string.
        return new I5GReport();
    }

    /**
     * 创建 {@link SMSGetUserListResponse } 的一个新实例。
     *
     * @return the new instance of {@link SMSGetUserListResponse }
     */
    public SMSGetUserListResponse createSMSGetUserListResponse()
    {
        return new SMSGetUserListResponse();
    }

    /**
     * 创建 {@link SMSSaveContent } 的一个新实例。
     *
     * @return the new instance of {@link SMSSaveContent }
     */
    public SMSSaveContent createSMSSaveContent()
    {
        return new SMSSaveContent();
    }

    /**
     * 创建 {@link I5GSearchNumber } 的一个新实例。
     *
     * @return the new instance of {@link I5GSearchNumber }
     */
    public I5GSearchNumber createI5GSearchNumber()
    {
        // An empty request type; the matching response holds a single result string.
        return new I5GSearchNumber();
    }

    /**
     * 创建 {@link I5GReplyResponse } 的一个新实例。
     *
     * @return the new instance of {@link I5GReplyResponse }
     */
    public I5GReplyResponse createI5GReplyResponse()
    {
        return new I5GReplyResponse();
    }

    /**
     * 创建 {@link SMSSaveContentResponse } 的一个新实例。
     *
     * @return the new instance of {@link SMSSaveContentResponse }
     */
    public SMSSaveContentResponse createSMSSaveContentResponse()
    {
        return new SMSSaveContentResponse();
    }

    /**
     * 创建 {@link HelloResponse } 的一个新实例。
     *
     * @return the new instance of {@link HelloResponse }
     */
    public HelloResponse createHelloResponse()
    {
        return new HelloResponse();
    }

    /**
     * 创建 {@link SMSGetTemplateListResponse } 的一个新实例。
     *
     * @return the new instance of {@link SMSGetTemplateListResponse }
     */
    public SMSGetTemplateListResponse createSMSGetTemplateListResponse()
    {
        return new SMSGetTemplateListResponse();
    }

    /**
     * 创建 {@link SMSVerifyPrivateResponse } 的一个新实例。
     *
     * @return the new instance of {@link SMSVerifyPrivateResponse }
     */
    public SMSVerifyPrivateResponse createSMSVerifyPrivateResponse()
    {
        return new SMSVerifyPrivateResponse();
    }

    /**
     * 创建 {@link SMSVerifyPrivate } 的一个新实例。
     *
     * @return the new instance of {@link SMSVerifyPrivate }
     */
    public SMSVerifyPrivate createSMSVerifyPrivate()
    {
        // Each type here has an implicit no-arg constructor, which JAXB requires.
        return new SMSVerifyPrivate();
    }

}
