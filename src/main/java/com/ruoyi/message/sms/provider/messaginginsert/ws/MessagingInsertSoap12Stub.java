/*
 * Client stub for the MessagingInsert SMSMessageAccept operation over SOAP 1.2. A static operation
 * description declares one string input, xmlReq, two outputs, code and msg, and an int return.
 * Each call creates a fresh Axis Call from the owning service, configures it for that operation,
 * sends only the input, and copies the two outputs into the caller's holders before returning the
 * converted result.
 */
package com.ruoyi.message.sms.provider.messaginginsert.ws;

import java.net.URL;
import java.rmi.RemoteException;
import java.util.Map;

import javax.xml.namespace.QName;
import javax.xml.rpc.ServiceException;
import javax.xml.rpc.holders.IntHolder;
import javax.xml.rpc.holders.StringHolder;

import org.apache.axis.AxisEngine;
import org.apache.axis.AxisFault;
import org.apache.axis.Constants;
import org.apache.axis.client.Call;
import org.apache.axis.client.Stub;
import org.apache.axis.constants.Style;
import org.apache.axis.constants.Use;
import org.apache.axis.description.OperationDesc;
import org.apache.axis.description.ParameterDesc;
import org.apache.axis.soap.SOAPConstants;
import org.apache.axis.utils.JavaUtils;

/**
 * MessagingInsert 的 SOAP 1.2 客户端桩（Axis 1.4，document/literal wrapped）。
 */
public class MessagingInsertSoap12Stub extends Stub {

    private static final String NS = "http://tempuri.org/";

    /**
     * Output parameters are looked up by these exact qualified names in getOutputParams, so they
     * must match the response elements.
     */
    private static final QName CODE = new QName(NS, "code");

    private static final QName MSG = new QName(NS, "msg");

    /**
     * Shared by every stub instance and built once in the static block, so each call reuses the
     * same description.
     */
    private static final OperationDesc SMS_MESSAGE_ACCEPT = new OperationDesc();

    static {
        SMS_MESSAGE_ACCEPT.setName("SMSMessageAccept");
        SMS_MESSAGE_ACCEPT.addParameter(new ParameterDesc(new QName(NS, "xmlReq"), ParameterDesc.IN,
                Constants.XSD_STRING, String.class, false, false));
        SMS_MESSAGE_ACCEPT.addParameter(new ParameterDesc(CODE, ParameterDesc.OUT,
                Constants.XSD_INT, int.class, false, false));
        SMS_MESSAGE_ACCEPT.addParameter(new ParameterDesc(MSG, ParameterDesc.OUT,
                Constants.XSD_STRING, String.class, false, false));
        SMS_MESSAGE_ACCEPT.setReturnType(Constants.XSD_INT);
        SMS_MESSAGE_ACCEPT.setReturnClass(int.class);
        SMS_MESSAGE_ACCEPT.setReturnQName(new QName(NS, "SMSMessageAcceptResult"));
        // Wrapped literal style makes Axis serialize xmlReq as a child of an SMSMessageAccept
        // element, without SOAP encoding.
        SMS_MESSAGE_ACCEPT.setStyle(Style.WRAPPED);
        SMS_MESSAGE_ACCEPT.setUse(Use.LITERAL);
    }

    public MessagingInsertSoap12Stub(URL endpointURL, javax.xml.rpc.Service service) {
        // Keeps the endpoint the locator resolved. Each call then targets it through
        // setTargetEndpointAddress.
        super.cachedEndpoint = endpointURL;
        super.service = service;
    }

    /**
     * 提交短信报文。
     *
     * @param xmlReq 请求 XML
     * @param code   输出：平台返回码
     * @param msg    输出：平台返回信息
     * @return 平台返回值
     */
    public int SMSMessageAccept(String xmlReq, IntHolder code, StringHolder msg) throws RemoteException {
        Call call;
        try {
            call = (Call) service.createCall();
        } catch (ServiceException e) {
            // AxisFault extends RemoteException, so a Call creation failure reaches callers
            // through the declared exception.
            throw new AxisFault("创建 Call 失败", e);
        }
        call.setOperation(SMS_MESSAGE_ACCEPT);
        call.setTargetEndpointAddress(cachedEndpoint);
        // Switches the envelope and content type to SOAP 1.2 to match the Soap12 port.
        call.setSOAPVersion(SOAPConstants.SOAP12_CONSTANTS);
        call.setUseSOAPAction(true);
        call.setSOAPActionURI(NS + "SMSMessageAccept");
        // A null encoding style and the two false properties keep xsi:type attributes and
        // multi-ref elements out of the literal request.
        call.setEncodingStyle(null);
        call.setProperty(Call.SEND_TYPE_ATTR, Boolean.FALSE);
        call.setProperty(AxisEngine.PROP_DOMULTIREFS, Boolean.FALSE);
        call.setOperationName(new QName(NS, "SMSMessageAccept"));
        // Only the IN parameter is passed. Axis fills the OUT parameters separately, read below.
        Object resp = call.invoke(new Object[] {xmlReq});
        // A fault delivered as the return value is rethrown so callers see it as an exception.
        if (resp instanceof RemoteException) {
            throw (RemoteException) resp;
        }
        Map<?, ?> outputs = call.getOutputParams();
        // convert turns the value Axis deserialized into an int, and code.value receives it
        // through auto-unboxing.
        code.value = (Integer) JavaUtils.convert(outputs.get(CODE), int.class);
        msg.value = (String) outputs.get(MSG);
        return (Integer) JavaUtils.convert(resp, int.class);
    }
}
