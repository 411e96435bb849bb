/*
 * Adapts a generic SmsSendRequest to AliYunSmsApi.sendSms and maps the outcome to a SendResult on
 * the SMS channel under the key aliyun. send first rejects a missing or blank phone, then calls
 * doSend and turns any thrown exception into a failed result. doSend picks the template parameter,
 * calls the API and counts only a body code of "OK" as success.
 */
package com.ruoyi.message.sms.provider.aliyun;

import com.aliyun.dysmsapi20170525.models.SendSmsResponseBody;
import com.ruoyi.message.MessageChannel;
import com.ruoyi.message.SendResult;
import com.ruoyi.message.sms.AbstractSmsSender;
import com.ruoyi.message.sms.SmsSendRequest;

import lombok.extern.slf4j.Slf4j;

import org.springframework.stereotype.Component;

/**
 * 阿里云短信 {@link com.ruoyi.message.sms.SmsSender} 实现，渠道 key = aliyun。
 *
 * <p>按模板化发送：模板码取自 {@link SmsSendRequest} 的 {@code templateCode}，
 * 模板参数取 {@code templateParam}，为空时取 {@code content}；签名取自配置。</p>
 */
@Slf4j
@Component
public class AliYunSmsSender extends AbstractSmsSender {

    public static final String KEY = "aliyun";

    private final AliYunSmsApi aliYunSmsApi;

    public AliYunSmsSender(AliYunSmsApi aliYunSmsApi) {
        this.aliYunSmsApi = aliYunSmsApi;
    }

    @Override
    public String key() {
        return KEY;
    }

    @Override
    public String description() {
        return "阿里云短信（dysmsapi，模板化）";
    }

    @Override
    protected SendResult doSend(SmsSendRequest request) {
        SendSmsRequestAdapter adapter = new SendSmsRequestAdapter(request);
        // Reached when both templateParam and content are null, so the API is never called.
        if (adapter.templateParam == null) {
            return SendResult.fail(key(), MessageChannel.SMS, "短信模板参数为空", null);
        }
        SendSmsResponseBody body = aliYunSmsApi.sendSms(adapter.phone, adapter.templateCode, adapter.templateParam);
        // A null body means AliYunSmsApi already caught and logged an exception.
        if (body == null) {
            return SendResult.fail(key(), MessageChannel.SMS, "短信发送失败", null);
        }
        log.info("【{}】阿里云短信发送结果：code={}, message={}", key(), body.getCode(), body.getMessage());
        if ("OK".equals(body.getCode())) {
            // On success the code is set to "OK" and withMessage is given the BizId returned in
            // the body.
            return SendResult.success(key(), MessageChannel.SMS, body.getMessage())
                    .withCode(body.getCode()).withMessage(body.getBizId());
        }
        return SendResult.fail(key(), MessageChannel.SMS, body.getMessage(), body.getMessage())
                .withCode(body.getCode());
    }

    @Override
    public SendResult send(SmsSendRequest request) {
        // A phone made only of spaces counts as missing, but a valid phone is sent untrimmed.
        if (request == null || request.getPhone() == null || request.getPhone().trim().isEmpty()) {
            return SendResult.fail(key(), MessageChannel.SMS, "手机号为空", null);
        }
        try {
            return doSend(request);
        } catch (Exception e) {
            log.error("【{}】阿里云短信发送异常：{}", key(), e.getMessage(), e);
            return SendResult.fail(key(), MessageChannel.SMS, "短信发送异常：" + e.getMessage(), null);
        }
    }

    /** 持有阿里云所需字段。 */
    private static final class SendSmsRequestAdapter {
        private final String phone;
        private final String templateCode;
        private final String templateParam;
        private SendSmsRequestAdapter(SmsSendRequest request) {
            this.phone = request.getPhone();
            this.templateCode = request.getTemplateCode();
            // For example, with templateParam null and content {"code":"1234"}, that content is
            // sent as the template parameter. An empty templateParam string is kept, not replaced.
            this.templateParam = request.getTemplateParam() != null ? request.getTemplateParam() : request.getContent();
        }
    }
}
