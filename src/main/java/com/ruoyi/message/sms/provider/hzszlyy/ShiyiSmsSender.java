package com.ruoyi.message.sms.provider.hzszlyy;

import com.ruoyi.message.MessageChannel;
import com.ruoyi.message.SendResult;
import com.ruoyi.message.sms.AbstractSmsSender;
import com.ruoyi.message.sms.SmsSendRequest;

import lombok.extern.slf4j.Slf4j;

import org.springframework.stereotype.Component;

/**
 * xhsms 短信 {@link com.ruoyi.message.sms.SmsSender} 实现，渠道 key = hzszlyy。
 *
 * <p>按请求的 {@code campus} 选择签名：{@code 1} = 湖滨，其余/默认 = 吴山。短信文本
 * 为请求正文 {@code content}（不使用模板码）。网关接受（结果为 "true"）时视为成功。</p>
 */
@Slf4j
@Component
public class ShiyiSmsSender extends AbstractSmsSender {

    public static final String KEY = "hzszlyy";
    /** 校区：湖滨 */
    public static final String CAMPUS_HIBIN = "1";

    private final ShiyiSmsApi shiyiSmsApi;

    public ShiyiSmsSender(ShiyiSmsApi shiyiSmsApi) {
        this.shiyiSmsApi = shiyiSmsApi;
    }

    @Override
    public String key() {
        return KEY;
    }

    @Override
    public String description() {
        return "示例机构B短信（吴山/湖滨两套签名）";
    }

    @Override
    protected SendResult doSend(SmsSendRequest request) {
        // Any campus other than "1", including null, is sent with the Wushan prefix.
        boolean hibin = CAMPUS_HIBIN.equals(request.getCampus());
        String result = hibin
                ? shiyiSmsApi.sendHibin(request.getPhone(), request.getContent())
                : shiyiSmsApi.sendWushan(request.getPhone(), request.getContent());
        log.info("【{}】示例机构B短信发送结果（{}）：{}", key(), hibin ? "湖滨" : "吴山", result);
        // The API returns "true" only when the gateway accepted the message; "false" (refused) and
        // "null" (no answer) are failures.
        if ("true".equals(result)) {
            return SendResult.success(key(), MessageChannel.SMS, result).withCode(result);
        }
        // The raw result is kept as both the detail and the code, so the response can be inspected
        // later.
        return SendResult.fail(key(), MessageChannel.SMS, "短信发送失败", result).withCode(result);
    }
}
