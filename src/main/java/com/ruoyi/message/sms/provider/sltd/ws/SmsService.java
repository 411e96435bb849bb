/*
 * Lets callers use the SmsServiceSoap interface without a WSDL. The constructor registers a SOAP
 * 1.1 port at the system-property address. getSmsServiceSoap hands out a proxy whose every
 * interface call goes through invoke, which builds the request wrapper reflectively, sends it as a
 * JAXB payload over a new Dispatch, and reads the result field back. The static JAXB context is
 * shared by all instances, and the endpoint property is read again on every call.
 */
package com.ruoyi.message.sms.provider.sltd.ws;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Map;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.namespace.QName;
import javax.xml.ws.BindingProvider;
import javax.xml.ws.Dispatch;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;
import javax.xml.ws.Service;
import javax.xml.ws.soap.SOAPBinding;

/**
 * smsService 的 JAX-WS 客户端服务（SOAP 1.1，document/literal wrapped）。
 *
 * <p>服务没有随附 WSDL，因此端口按 {@link SmsServiceSoap} 的注解工作：每次调用把参数填入
 * {@link RequestWrapper} 指定的包装类，经 JAXB（{@link ObjectFactory}）与 {@link Dispatch} 发出，
 * 再从 {@link ResponseWrapper} 包装类中取 {@link WebResult} 指定的结果。服务地址取自 JVM 系统属性
 * {@value #ENDPOINT_PROPERTY}。</p>
 */
public class SmsService
{

    /** 服务地址的系统属性名 */
    public static final String ENDPOINT_PROPERTY = "message.sms.sltd.ws-url";

    private static final QName SMS_SERVICE = new QName("http://tempuri.org/", "smsService");

    private static final QName SMS_SERVICE_SOAP = new QName("http://tempuri.org/", "smsServiceSoap");

    private static final JAXBContext JAXB;

    static
    {
        try
        {
            // Built once from ObjectFactory, so every wrapper class sent or received must be
            // reachable from it. A failure here makes the class unusable.
            JAXB = JAXBContext.newInstance(ObjectFactory.class);
        } catch (JAXBException e)
        {
            throw new ExceptionInInitializerError(e);
        }
    }

    private final Service service = Service.create(SMS_SERVICE);

    public SmsService()
    {
        // The port address comes from the system property at construction time.
        service.addPort(SMS_SERVICE_SOAP, SOAPBinding.SOAP11HTTP_BINDING, System.getProperty(ENDPOINT_PROPERTY));
    }

    public SmsServiceSoap getSmsServiceSoap()
    {
        return (SmsServiceSoap) Proxy.newProxyInstance(SmsServiceSoap.class.getClassLoader(),
                new Class<?>[] {SmsServiceSoap.class}, (proxy, method, args) -> invoke(method, args));
    }

    private Object invoke(Method method, Object[] args) throws Exception
    {
        // toString, equals and hashCode on the proxy are answered by this SmsService instance
        // instead of being sent as SOAP calls.
        if (method.getDeclaringClass() == Object.class)
        {
            return method.invoke(this, args);
        }
        // The request wrapper must have a no-argument constructor, because it is instantiated
        // fresh for each call.
        Object request = Class.forName(method.getAnnotation(RequestWrapper.class).className())
                .getDeclaredConstructor().newInstance();
        for (int i = 0; args != null && i < args.length; i++)
        {
            // Takes the first annotation of each parameter, so @WebParam must come first. Its name
            // must also equal a declared field of the wrapper, or field throws
            // NoSuchFieldException.
            String name = ((WebParam) method.getParameterAnnotations()[i][0]).name();
            field(request.getClass(), name).set(request, args[i]);
        }
        // A new Dispatch per call gives each request its own request context, so endpoint and
        // SOAPAction settings do not leak between calls.
        Dispatch<Object> dispatch = service.createDispatch(SMS_SERVICE_SOAP, JAXB, Service.Mode.PAYLOAD);
        Map<String, Object> context = dispatch.getRequestContext();
        // Re-reading the property here means a change made after construction applies to the next
        // call.
        context.put(BindingProvider.ENDPOINT_ADDRESS_PROPERTY, System.getProperty(ENDPOINT_PROPERTY));
        context.put(BindingProvider.SOAPACTION_USE_PROPERTY, Boolean.TRUE);
        // The SOAPAction header is taken from the @WebMethod action of the called method, so each
        // interface method must declare one.
        context.put(BindingProvider.SOAPACTION_URI_PROPERTY, method.getAnnotation(WebMethod.class).action());
        Object response = dispatch.invoke(request);
        Class<?> responseClass = Class.forName(method.getAnnotation(ResponseWrapper.class).className());
        // The unmarshalled reply is assumed to be an instance of the ResponseWrapper class, and
        // the field named by @WebResult is returned as the call's result.
        return field(responseClass, method.getAnnotation(WebResult.class).name()).get(response);
    }

    private static Field field(Class<?> type, String name) throws NoSuchFieldException
    {
        Field field = type.getDeclaredField(name);
        // Wrapper fields may be private, so access checks are lifted before reading or writing.
        field.setAccessible(true);
        return field;
    }
}
