/*
 * SMS sender registered under the key messaging-insert. It hands the request's content and phone
 * to MessagingInsertSmsApi and maps the integer reply to a SendResult.
 */
package com.ruoyi.message.sms.provider.messaginginsert;

import com.ruoyi.message.MessageChannel;
import com.ruoyi.message.SendResult;
import com.ruoyi.message.sms.AbstractSmsSender;
import com.ruoyi.message.sms.SmsSendRequest;

import lombok.extern.slf4j.Slf4j;

import org.springframework.stereotype.Component;

@Component
@Slf4j
public class MessagingInsertSmsSender extends AbstractSmsSender {

    public static final String KEY = "messaging-insert";

    private final MessagingInsertSmsApi messagingInsertSmsApi;

    public MessagingInsertSmsSender(MessagingInsertSmsApi messagingInsertSmsApi) {
        this.messagingInsertSmsApi = messagingInsertSmsApi;
    }

    @Override
    public String key() {
        return KEY;
    }

    @Override
    public String description() {
        return "预约挂号短信平台（MessagingInsert，Axis SOAP12）";
    }

    @Override
    protected SendResult doSend(SmsSendRequest request) {
        Integer code = messagingInsertSmsApi.sendSmsInfo(request.getContent(), request.getPhone());
        // 平台有返回码即视为发送成功
        String codeStr = code == null ? null : code.toString();
        // Any non-null code, including values such as -1, gives success with the code as both
        // payload and code. Only null, from a client-setup or call failure, gives failure.
        if (code != null) {
            return SendResult.success(KEY, MessageChannel.SMS, codeStr).withCode(codeStr);
        }
        return SendResult.fail(KEY, MessageChannel.SMS, "短信发送失败", null);
    }
}
