package com.ruoyi.message.sms.provider.sltd.ws;

import javax.xml.namespace.QName;
import javax.xml.ws.BindingProvider;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.soap.SOAPBinding;

/**
 * smsService 的 JAX-WS 客户端服务（SOAP 1.1）。
 *
 * <p>服务地址取自 JVM 系统属性 {@value #ENDPOINT_PROPERTY}。</p>
 */
@WebServiceClient(name = "smsService", targetNamespace = "http://tempuri.org/")
public class SmsService extends Service
{

    /** 服务地址的系统属性名 */
    public static final String ENDPOINT_PROPERTY = "message.sms.sltd.ws-url";

    private static final QName SMS_SERVICE = new QName("http://tempuri.org/", "smsService");

    private static final QName SMS_SERVICE_SOAP = new QName("http://tempuri.org/", "smsServiceSoap");

    public SmsService()
    {
        super(null, SMS_SERVICE);
        addPort(SMS_SERVICE_SOAP, SOAPBinding.SOAP11HTTP_BINDING, System.getProperty(ENDPOINT_PROPERTY));
    }

    @WebEndpoint(name = "smsServiceSoap")
    public SmsServiceSoap getSmsServiceSoap()
    {
        SmsServiceSoap port = super.getPort(SMS_SERVICE_SOAP, SmsServiceSoap.class);
        ((BindingProvider) port).getRequestContext()
                .put(BindingProvider.ENDPOINT_ADDRESS_PROPERTY, System.getProperty(ENDPOINT_PROPERTY));
        return port;
    }
}
