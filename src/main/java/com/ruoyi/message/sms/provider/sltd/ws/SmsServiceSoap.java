/*
 * Declares the SOAP client contract for a remote messaging service, one method per operation. A
 * JAX-WS proxy built from this interface copies each call's arguments into the named request
 * wrapper bean and marshals it with JAXB. It sends the action value as the SOAPAction, then
 * unmarshals the response wrapper and returns its single result element. Wrapper classes in this
 * package and the namespace in package-info must use the same element names as the WebParam and
 * WebResult names here for values to map.
 */
package com.ruoyi.message.sms.provider.sltd.ws;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

@WebService(targetNamespace = "http://tempuri.org/", name = "smsServiceSoap")
@XmlSeeAlso({ObjectFactory.class})
public interface SmsServiceSoap {

    // Takes no arguments, so the request carries an empty Hello element and the string is read
    // from HelloResult.
    @WebMethod(operationName = "Hello", action = "http://tempuri.org/Hello")
    @RequestWrapper(localName = "Hello", targetNamespace = "http://tempuri.org/", className = "com.ruoyi.message.sms.provider.sltd.ws.Hello")
    @ResponseWrapper(localName = "HelloResponse", targetNamespace = "http://tempuri.org/", className = "com.ruoyi.message.sms.provider.sltd.ws.HelloResponse")
    @WebResult(name = "HelloResult", targetNamespace = "http://tempuri.org/")
    public java.lang.String hello();

    // The single argument becomes the sServerNumber child of SMSVerifyPrivate.
    // SMSVerifyPrivateResponse declares its result element minOccurs 0, so a reply without it
    // yields null rather than an error.
    @WebMethod(operationName = "SMSVerifyPrivate", action = "http://tempuri.org/SMSVerifyPrivate")
    @RequestWrapper(localName = "SMSVerifyPrivate", targetNamespace = "http://tempuri.org/", className = "com.ruoyi.message.sms.provider.sltd.ws.SMSVerifyPrivate")
    @ResponseWrapper(localName = "SMSVerifyPrivateResponse", targetNamespace = "http://tempuri.org/", className = "com.ruoyi.message.sms.provider.sltd.ws.SMSVerifyPrivateResponse")
    @WebResult(name = "SMSVerifyPrivateResult", targetNamespace = "http://tempuri.org/")
    public java.lang.String smsVerifyPrivate(

        @WebParam(name = "sServerNumber", targetNamespace = "http://tempuri.org/")
        java.lang.String sServerNumber
    );

    // Parameter order matches the SMSVerify propOrder (sServerNumber, then sTemplateNumber), which
    // fixes element order on the wire. SMSVerifyResponse also declares its result minOccurs 0, so
    // a missing result comes back as null.
    @WebMethod(operationName = "SMSVerify", action = "http://tempuri.org/SMSVerify")
    @RequestWrapper(localName = "SMSVerify", targetNamespace = "http://tempuri.org/", className = "com.ruoyi.message.sms.provider.sltd.ws.SMSVerify")
    @ResponseWrapper(localName = "SMSVerifyResponse", targetNamespace = "http://tempuri.org/", className = "com.ruoyi.message.sms.provider.sltd.ws.SMSVerifyResponse")
    @WebResult(name = "SMSVerifyResult", targetNamespace = "http://tempuri.org/")
    public java.lang.String smsVerify(

        @WebParam(name = "sServerNumber", targetNamespace = "http://tempuri.org/")
        java.lang.String sServerNumber,
        @WebParam(name = "sTemplateNumber", targetNamespace = "http://tempuri.org/")
        java.lang.String sTemplateNumber
    );

    // Sends sUserName and returns the SMSGetUserListResult string unparsed, leaving interpretation
    // to the caller.
    @WebMethod(operationName = "SMSGetUserList", action = "http://tempuri.org/SMSGetUserList")
    @RequestWrapper(localName = "SMSGetUserList", targetNamespace = "http://tempuri.org/", className = "com.ruoyi.message.sms.provider.sltd.ws.SMSGetUserList")
    @ResponseWrapper(localName = "SMSGetUserListResponse", targetNamespace = "http://tempuri.org/", className = "com.ruoyi.message.sms.provider.sltd.ws.SMSGetUserListResponse")
    @WebResult(name = "SMSGetUserListResult", targetNamespace = "http://tempuri.org/")
    public java.lang.String smsGetUserList(

        @WebParam(name = "sUserName", targetNamespace = "http://tempuri.org/")
        java.lang.String sUserName
    );

    // Same shape as smsGetUserList, one sUserName argument and one string result, under different
    // operation, action and wrapper names.
    @WebMethod(operationName = "SMSGetTemplateList", action = "http://tempuri.org/SMSGetTemplateList")
    @RequestWrapper(localName = "SMSGetTemplateList", targetNamespace = "http://tempuri.org/", className = "com.ruoyi.message.sms.provider.sltd.ws.SMSGetTemplateList")
    @ResponseWrapper(localName = "SMSGetTemplateListResponse", targetNamespace = "http://tempuri.org/", className = "com.ruoyi.message.sms.provider.sltd.ws.SMSGetTemplateListResponse")
    @WebResult(name = "SMSGetTemplateListResult", targetNamespace = "http://tempuri.org/")
    public java.lang.String smsGetTemplateList(

        @WebParam(name = "sUserName", targetNamespace = "http://tempuri.org/")
        java.lang.String sUserName
    );

    // Parameterless, so the request holds an empty SMSGetNumber element.
    @WebMethod(operationName = "SMSGetNumber", action = "http://tempuri.org/SMSGetNumber")
    @RequestWrapper(localName = "SMSGetNumber", targetNamespace = "http://tempuri.org/", className = "com.ruoyi.message.sms.provider.sltd.ws.SMSGetNumber")
    @ResponseWrapper(localName = "SMSGetNumberResponse", targetNamespace = "http://tempuri.org/", className = "com.ruoyi.message.sms.provider.sltd.ws.SMSGetNumberResponse")
    @WebResult(name = "SMSGetNumberResult", targetNamespace = "http://tempuri.org/")
    public java.lang.String smsGetNumber();

    // The Java names ssUseq and ssTseq differ from the wire names sSUseq and sSTseq. The WebParam
    // names here and the XmlElement names on SMSSaveContent both use the wire form, so the two
    // must change together. The result is a primitive int read from SMSSaveContentResponse; if a
    // reply omitted that element, the unmarshalled field would stay 0.
    @WebMethod(operationName = "SMSSaveContent", action = "http://tempuri.org/SMSSaveContent")
    @RequestWrapper(localName = "SMSSaveContent", targetNamespace = "http://tempuri.org/", className = "com.ruoyi.message.sms.provider.sltd.ws.SMSSaveContent")
    @ResponseWrapper(localName = "SMSSaveContentResponse", targetNamespace = "http://tempuri.org/", className = "com.ruoyi.message.sms.provider.sltd.ws.SMSSaveContentResponse")
    @WebResult(name = "SMSSaveContentResult", targetNamespace = "http://tempuri.org/")
    public int smsSaveContent(

        @WebParam(name = "sSUseq", targetNamespace = "http://tempuri.org/")
        java.lang.String ssUseq,
        @WebParam(name = "sSTseq", targetNamespace = "http://tempuri.org/")
        java.lang.String ssTseq,
        @WebParam(name = "sOrderNo", targetNamespace = "http://tempuri.org/")
        java.lang.String sOrderNo,
        @WebParam(name = "sMessageType", targetNamespace = "http://tempuri.org/")
        java.lang.String sMessageType,
        @WebParam(name = "sMessageContent", targetNamespace = "http://tempuri.org/")
        java.lang.String sMessageContent,
        @WebParam(name = "sUserNumber", targetNamespace = "http://tempuri.org/")
        java.lang.String sUserNumber,
        @WebParam(name = "sSerialNumber", targetNamespace = "http://tempuri.org/")
        java.lang.String sSerialNumber,
        @WebParam(name = "sScheduleTime", targetNamespace = "http://tempuri.org/")
        java.lang.String sScheduleTime,
        @WebParam(name = "sExtendAccessNum", targetNamespace = "http://tempuri.org/")
        java.lang.String sExtendAccessNum,
        @WebParam(name = "sStatus", targetNamespace = "http://tempuri.org/")
        java.lang.String sStatus,
        @WebParam(name = "sMark", targetNamespace = "http://tempuri.org/")
        java.lang.String sMark
    );

    // No operationName is set, so JAX-WS takes the operation name from the method name i5GSend,
    // matching the wrapper localName; renaming the method renames the operation. The arguments put
    // content before type, unlike smsSaveContent, so callers must not map between the two by
    // position.
    @RequestWrapper(localName = "i5GSend", targetNamespace = "http://tempuri.org/", className = "com.ruoyi.message.sms.provider.sltd.ws.I5GSend")
    @WebMethod(action = "http://tempuri.org/i5GSend")
    @ResponseWrapper(localName = "i5GSendResponse", targetNamespace = "http://tempuri.org/", className = "com.ruoyi.message.sms.provider.sltd.ws.I5GSendResponse")
    @WebResult(name = "i5GSendResult", targetNamespace = "http://tempuri.org/")
    public java.lang.String i5GSend(

        @WebParam(name = "sServerNumber", targetNamespace = "http://tempuri.org/")
        java.lang.String sServerNumber,
        @WebParam(name = "sTemplateNumber", targetNamespace = "http://tempuri.org/")
        java.lang.String sTemplateNumber,
        @WebParam(name = "sOrderNo", targetNamespace = "http://tempuri.org/")
        java.lang.String sOrderNo,
        @WebParam(name = "sMessageContent", targetNamespace = "http://tempuri.org/")
        java.lang.String sMessageContent,
        @WebParam(name = "sMessageType", targetNamespace = "http://tempuri.org/")
        java.lang.String sMessageType,
        @WebParam(name = "sUserNumber", targetNamespace = "http://tempuri.org/")
        java.lang.String sUserNumber,
        @WebParam(name = "sScheduleTime", targetNamespace = "http://tempuri.org/")
        java.lang.String sScheduleTime
    );

    // Parameterless. As with i5GSend, the operation name comes from the method name.
    @RequestWrapper(localName = "i5GReport", targetNamespace = "http://tempuri.org/", className = "com.ruoyi.message.sms.provider.sltd.ws.I5GReport")
    @WebMethod(action = "http://tempuri.org/i5GReport")
    @ResponseWrapper(localName = "i5GReportResponse", targetNamespace = "http://tempuri.org/", className = "com.ruoyi.message.sms.provider.sltd.ws.I5GReportResponse")
    @WebResult(name = "i5GReportResult", targetNamespace = "http://tempuri.org/")
    public java.lang.String i5GReport();

    // Parameterless like i5GReport; returns the i5GSearchNumberResult string as received.
    @RequestWrapper(localName = "i5GSearchNumber", targetNamespace = "http://tempuri.org/", className = "com.ruoyi.message.sms.provider.sltd.ws.I5GSearchNumber")
    @WebMethod(action = "http://tempuri.org/i5GSearchNumber")
    @ResponseWrapper(localName = "i5GSearchNumberResponse", targetNamespace = "http://tempuri.org/", className = "com.ruoyi.message.sms.provider.sltd.ws.I5GSearchNumberResponse")
    @WebResult(name = "i5GSearchNumberResult", targetNamespace = "http://tempuri.org/")
    public java.lang.String i5GSearchNumber();

    // Takes four of the i5GSend fields, without content, type or schedule time. The operation name
    // again defaults to the method name.
    @RequestWrapper(localName = "i5GReply", targetNamespace = "http://tempuri.org/", className = "com.ruoyi.message.sms.provider.sltd.ws.I5GReply")
    @WebMethod(action = "http://tempuri.org/i5GReply")
    @ResponseWrapper(localName = "i5GReplyResponse", targetNamespace = "http://tempuri.org/", className = "com.ruoyi.message.sms.provider.sltd.ws.I5GReplyResponse")
    @WebResult(name = "i5GReplyResult", targetNamespace = "http://tempuri.org/")
    public java.lang.String i5GReply(

        @WebParam(name = "sServerNumber", targetNamespace = "http://tempuri.org/")
        java.lang.String sServerNumber,
        @WebParam(name = "sTemplateNumber", targetNamespace = "http://tempuri.org/")
        java.lang.String sTemplateNumber,
        @WebParam(name = "sOrderNo", targetNamespace = "http://tempuri.org/")
        java.lang.String sOrderNo,
        @WebParam(name = "sUserNumber", targetNamespace = "http://tempuri.org/")
        java.lang.String sUserNumber
    );
}
