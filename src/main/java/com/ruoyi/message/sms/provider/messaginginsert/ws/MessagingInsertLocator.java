/*
 * Axis service that builds SOAP 1.2 stubs for MessagingInsert. The stub gets the current address
 * and this service, which it uses to create each Call.
 */
package com.ruoyi.message.sms.provider.messaginginsert.ws;

import java.net.MalformedURLException;
import java.net.URL;

import javax.xml.rpc.ServiceException;

import org.apache.axis.client.Service;

/**
 * MessagingInsert 服务定位器（Axis 1.4）。
 */
public class MessagingInsertLocator extends Service {

    private static final long serialVersionUID = 1L;

    /** 默认地址，由 message.sms.messaging-insert.ws-url 覆盖 */
    private String messagingInsertSoap12Address = "http://localhost/MessagingInsert.asmx";

    /**
     * Only the SOAP 1.2 getter reads an address, and it reads messagingInsertSoap12Address.
     */
    private String messagingInsertSoapAddress = "http://localhost/MessagingInsert.asmx";

    public void setMessagingInsertSoap12EndpointAddress(String address) {
        messagingInsertSoap12Address = address;
    }

    public void setMessagingInsertSoapEndpointAddress(String address) {
        messagingInsertSoapAddress = address;
    }

    /** SOAP 1.2 端口 */
    public MessagingInsertSoap12Stub getMessagingInsertSoap12() throws ServiceException {
        try {
            // The address is read at each call, so a setter call made beforehand changes where the
            // next stub points.
            return new MessagingInsertSoap12Stub(new URL(messagingInsertSoap12Address), this);
        } catch (MalformedURLException e) {
            // A malformed configured address surfaces as ServiceException instead of an unchecked
            // error.
            throw new ServiceException(e);
        }
    }
}
