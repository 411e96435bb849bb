/*
 * Acts as a template for SMS senders. send returns a fail result for a null request, a blank phone
 * or blank content, and otherwise delegates to doSend. If doSend throws an Exception, send logs it
 * and turns it into a fail result; otherwise doSend's own result is returned unchanged. Subclasses
 * supply key and doSend.
 */
package com.ruoyi.message.sms;

import com.ruoyi.message.MessageChannel;
import com.ruoyi.message.SendResult;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.LoggerFactory;

/**
 * 短信发送方骨架实现。
 * 统一做参数校验、异常兜底、统一日志；子类只做纯发送。
 */
public abstract class AbstractSmsSender implements SmsSender {

    @Override
    public SendResult send(SmsSendRequest req) {
        if (req == null || StringUtils.isBlank(req.getPhone())) {
            return SendResult.fail(key(), MessageChannel.SMS, "手机号为空", null);
        }
        if (StringUtils.isBlank(req.getContent())) {
            return SendResult.fail(key(), MessageChannel.SMS, "短信内容为空", null);
        }
        try {
            return doSend(req);
        } catch (Exception e) {
            logError(req, e);
            return SendResult.fail(key(), MessageChannel.SMS, "短信发送异常：" + e.getMessage(), null);
        }
    }

    /** 由子类实现：纯发送 */
    protected abstract SendResult doSend(SmsSendRequest req) throws Exception;

    /** 子类可重写的兜底日志 */
    protected void logError(SmsSendRequest req, Exception e) {
        LoggerFactory.getLogger(getClass()).error(
                "【{}】短信发送异常，手机号：{}，错误：{}", key(), req.getPhone(), e.getMessage(), e);
    }
}
