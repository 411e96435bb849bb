/*
 * Sends one SMS through a SOAP 1.2 web service. sendSmsInfo builds a new client on each call,
 * wraps content and phone in an XML request string, and returns the service's integer reply. A
 * failure in client setup or in the call is logged and turned into null, which
 * MessagingInsertSmsSender reads as a failed send.
 */
package com.ruoyi.message.sms.provider.messaginginsert;

import com.ruoyi.message.config.MessageProperties;
import com.ruoyi.message.sms.provider.messaginginsert.ws.MessagingInsertLocator;
import com.ruoyi.message.sms.provider.messaginginsert.ws.MessagingInsertSoap12Stub;

import java.util.Date;

import javax.xml.rpc.holders.IntHolder;
import javax.xml.rpc.holders.StringHolder;

import lombok.extern.slf4j.Slf4j;

import org.springframework.stereotype.Component;

/**
 * 预约挂号短信平台（MessagingInsert）接口调用。
 * 地址从 {@link MessageProperties} 的 sms.messagingInsert.wsUrl 读取，为空时使用 Locator 默认地址。
 */
@Component
@Slf4j
public class MessagingInsertSmsApi {

    private final MessageProperties properties;

    public MessagingInsertSmsApi(MessageProperties properties) {
        this.properties = properties;
    }

    /**
     * 发送短信。地址从配置读取。
     */
    public Integer sendSmsInfo(String content, String phone) {
        MessagingInsertSoap12Stub binding;
        try {
            MessagingInsertLocator locator = new MessagingInsertLocator();
            String wsUrl = properties.getSms().getMessagingInsert().getWsUrl();
            // A null, empty or whitespace-only URL keeps the locator's built-in endpoints. A set
            // URL replaces both the SOAP 1.2 and the SOAP endpoint addresses.
            if (wsUrl != null && !wsUrl.trim().isEmpty()) {
                locator.setMessagingInsertSoap12EndpointAddress(wsUrl);
                locator.setMessagingInsertSoapEndpointAddress(wsUrl);
            }
            binding = locator.getMessagingInsertSoap12();
        } catch (Exception e) {
            log.error("【MessagingInsertSmsApi】初始化 SOAP 客户端失败：{}", e.getMessage(), e);
            return null;
        }

        // Content and phone are escaped so characters such as & or < cannot break the XML; for
        // example, A&B becomes A&amp;B. The timestamp is written in Date.toString format.
        String xmlReq = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n" +
                "<Request>\n" +
                "<operate>S001</operate>\n" +
                "<Sheets>\n" +
                "<Sheet>\n" +
                "<Content>" + escapeXml(content) + "</Content>\n" +
                "<Mobile>" + escapeXml(phone) + "</Mobile>\n" +
                "<DateTime>" + new Date() + "</DateTime>\n" +
                "<Type>预约挂号</Type>\n" +
                "</Sheet>\n" +
                "</Sheets>\n" +
                "</Request>";

        Integer result = null;
        try {
            // The IntHolder and StringHolder out-parameters are created and then dropped, so only
            // the return value reaches the caller.
            result = binding.SMSMessageAccept(xmlReq, new IntHolder(), new StringHolder());
        } catch (Exception e) {
            log.error("【MessagingInsertSmsApi】短信发送失败：{}", e.getMessage(), e);
        }
        return result;
    }

    /** 转义 XML 特殊字符；null 原样返回。 */
    private static String escapeXml(String value) {
        // A null value passes through and is concatenated into the XML as the text null.
        if (value == null) {
            return null;
        }
        // & is replaced first so that the ampersands added by the later entities are not escaped
        // again.
        return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;").replace("'", "&apos;");
    }
}
