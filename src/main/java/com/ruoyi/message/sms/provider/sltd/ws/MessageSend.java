/*
 * Calls the i5GSend operation of the SOAP service and returns its raw reply string. Each call
 * builds a fresh service client, picks the template number by message type and sends a random UUID
 * as order number. Content, type, recipient and schedule time pass through unchanged. Unsupported
 * types and any exception leave the reply null, which callers must handle.
 */
package com.ruoyi.message.sms.provider.sltd.ws;

import com.ruoyi.common.utils.uuid.UUID;

import lombok.extern.slf4j.Slf4j;

/**
 * 通过 WebService 接口 i5GSend 发送短信/钉钉消息。
 */
@Slf4j
public class MessageSend
{

    // 消息类型：6=短信，7=钉钉消息
    private static final String MESSAGE_TYPE_SMS = "6";
    private static final String MESSAGE_TYPE_DINGTALK = "7";

    // 服务号码
    private static final String SERVICE_NUMBER = "YOUR_SERVICE_NUMBER";

    // 短信模板编号
    private static final String SMS_TEMPLATE_NUMBER = "YOUR_SMS_TEMPLATE_NUMBER";

    // 钉钉模板编号
    private static final String DINGTALK_TEMPLATE_NUMBER = "YOUR_DINGTALK_TEMPLATE_NUMBER";

    public static String sendMsg(String sMessageContent, String sMessageType, String sUserNumber, String sScheduleTime)
    {
        log.info("--sMessageContent 的值为：{}   ,--sMessageType 的值为：{},   --sUserNumber 的值为：{},   --sScheduleTime 的值为:{}", sMessageContent, sMessageType, sUserNumber, sScheduleTime);
        SmsService smsService = new SmsService();
        SmsServiceSoap smsServiceSoap = smsService.getSmsServiceSoap();
        String reply = null;
        try
        {
            // Only types 7 and 6 reach the service, and the two branches differ only in template
            // number.
            if (MESSAGE_TYPE_DINGTALK.equals(sMessageType))
            {
                // 钉钉消息走钉钉模板，订单号随机生成
                reply = smsServiceSoap.i5GSend(SERVICE_NUMBER, DINGTALK_TEMPLATE_NUMBER, UUID.randomUUID().toString(), sMessageContent, sMessageType, sUserNumber, sScheduleTime);
                log.info("----钉钉返回的原始数据为：{}", reply);
            } else if (MESSAGE_TYPE_SMS.equals(sMessageType))
            {
                // 短信走短信模板，订单号随机生成
                reply = smsServiceSoap.i5GSend(SERVICE_NUMBER, SMS_TEMPLATE_NUMBER, UUID.randomUUID().toString(), sMessageContent, sMessageType, sUserNumber, sScheduleTime);
                log.info("----短信返回的数据为：{},    ----sMessageContent 的值为:{}", reply, UUID.randomUUID().toString());
            } else
            {
                log.warn("不支持的短信类型：{}", sMessageType);
            }
        } catch (Exception e)
        {
            // Prefers the message of the cause when there is one, so the log shows the inner
            // error.
            String errorMsg = e.getCause() == null ? e.getMessage() : e.getCause().getMessage();
            log.error("完整错误信息：{}", errorMsg);
        }
        // Null means an unsupported type or a failed call, and nothing is rethrown.
        return reply;
    }
}
