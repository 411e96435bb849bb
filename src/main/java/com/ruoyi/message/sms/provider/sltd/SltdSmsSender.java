/*
 * Sends one SMS through the shared i5GSend call under provider key sltd: doSend stamps the request
 * with the current time, passes type 6 with content and phone to MessageSend.sendMsg, logs the raw
 * reply, and maps it through the parser to a success or failure result.
 */
package com.ruoyi.message.sms.provider.sltd;

import com.ruoyi.message.MessageChannel;
import com.ruoyi.message.SendResult;
import com.ruoyi.message.sms.AbstractSmsSender;
import com.ruoyi.message.sms.SmsSendRequest;
import com.ruoyi.message.sms.provider.sltd.ws.MessageSend;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import lombok.extern.slf4j.Slf4j;

import org.springframework.stereotype.Component;

/**
 * 短信发送实现。
 *
 * <p>
 * 通过 WebService 接口 {@code i5GSend} 发送，消息类型为 {@code 6}（短信）。
 */
@Slf4j
@Component
public class SltdSmsSender extends AbstractSmsSender
{

    public static final String KEY = "sltd";

    // 消息类型：6=短信，7=钉钉
    private static final String MESSAGE_TYPE_SMS = "6";

    @Override
    public String key()
    {
        return KEY;
    }

    @Override
    public String description()
    {
        return "示例平台短信（SOAP i5GSend，类型6）";
    }

    @Override
    protected SendResult doSend(SmsSendRequest request)
    {
        // Fourteen-digit local timestamp, passed as the schedule time argument.
        String date = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss"));
        String raw = MessageSend.sendMsg(request.getContent(), MESSAGE_TYPE_SMS, request.getPhone(), date);

        log.info("【{}】示例平台短信发送返回：{}", KEY, raw);

        // The code is read apart from the success test so a failed result still carries it; a null
        // reply gives a null code and a failure.
        String code = SltdResponseParser.resultValue(raw);
        if (SltdResponseParser.isSuccess(raw))
        {
            return SendResult.success(KEY, MessageChannel.SMS, raw).withCode(code);
        }
        return SendResult.fail(KEY, MessageChannel.SMS, "短信发送失败", raw).withCode(code);
    }
}
