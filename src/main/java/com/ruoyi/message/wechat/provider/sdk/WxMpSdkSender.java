/*
 * Sends one official-account message to a single openid through WxMpUtils. The request's extra
 * parameters supply the credentials. A non-empty template id selects a template message; otherwise
 * a customer-service text message is sent. Every outcome, including exceptions, comes back as a
 * SendResult tagged with KEY and the WECHAT channel instead of being thrown.
 */
package com.ruoyi.message.wechat.provider.sdk;

import com.ruoyi.message.MessageChannel;
import com.ruoyi.message.SendResult;
import com.ruoyi.message.wechat.WechatSendRequest;
import com.ruoyi.message.wechat.WechatSender;
import com.ruoyi.message.wechat.support.WxMpUtils;

import java.util.Map;

import lombok.extern.slf4j.Slf4j;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Component;

/**
 * 微信公众号消息发送器（SDK 实现）
 * 直接通过微信公众平台官方 SDK 向微信用户推送消息。
 *
 * <p>说明：
 * <ul>
 *     <li>依赖 {@code com.ruoyi.message.wechat.support.WxMpUtils}。</li>
 *     <li>支持发送模板消息 / 客服文本消息，发送到微信用户（按 openid）。</li>
 *     <li>appId / appSecret 从请求的扩展参数中读取。</li>
 * </ul>
 */
@Slf4j
@Component
public class WxMpSdkSender implements WechatSender {

    /**
     * Returned by key() and stamped on every result this sender builds.
     */
    public static final String KEY = "wxmp-sdk";

    @Override
    public String key() {
        return KEY;
    }

    @Override
    public String description() {
        return "微信公众号官方 SDK（客服文本消息 / 模板消息，按 openid 发送）";
    }

    @Override
    public SendResult send(WechatSendRequest request) {
        // Checked before any extras are read, so a null request or empty openid fails without
        // creating a client.
        if (request == null || StringUtils.isEmpty(request.getOpenid())) {
            return SendResult.fail(KEY, MessageChannel.WECHAT, "openid 为空", null);
        }
        Object appId = request.getExtra("appId");
        Object appSecret = request.getExtra("appSecret");
        // Only null is rejected here. Any other object passes and is turned into text by
        // String.valueOf.
        if (appId == null || appSecret == null) {
            return SendResult.fail(KEY, MessageChannel.WECHAT, "公众号 appId/appSecret 未配置", null);
        }
        // The try also wraps WxMpUtils.of, so a failure while building the client becomes a failed
        // result carrying the exception message.
        try {
            WxMpUtils wxMpUtils = WxMpUtils.of(String.valueOf(appId), String.valueOf(appSecret));
            // 若配置了 templateId 则发送模板消息，否则发送客服文本消息
            if (StringUtils.isNotEmpty(request.getTemplateId())) {
                return sendTemplate(wxMpUtils, request);
            }
            // The text path only reports a boolean, so a successful text send carries no message
            // id.
            boolean ok = wxMpUtils.sendTextMessage(request.getOpenid(), request.getContent());
            if (ok) {
                return SendResult.success(KEY, MessageChannel.WECHAT, null);
            }
            return SendResult.fail(KEY, MessageChannel.WECHAT, "公众号消息发送失败", null);
        } catch (Exception e) {
            log.error("【{}】公众号消息发送异常：{}", KEY, e.getMessage(), e);
            return SendResult.fail(KEY, MessageChannel.WECHAT, "公众号消息发送异常：" + e.getMessage(), null);
        }
    }

    /**
     * The "templateData" extra is used only when it is a Map; any other type, or absence, passes
     * null data. The cast is unchecked, so entry types are not verified here. Success is judged by
     * a non-empty returned id, which becomes both the result payload and its code.
     */
    private SendResult sendTemplate(WxMpUtils wxMpUtils, WechatSendRequest request) {
        Object data = request.getExtra("templateData");
        @SuppressWarnings("unchecked")
        Map<String, String> dataMap = data instanceof Map ? (Map<String, String>) data : null;
        String msgId = wxMpUtils.sendTemplateMessage(request.getOpenid(), request.getTemplateId(),
                request.getUrl(), dataMap, null);
        if (StringUtils.isNotEmpty(msgId)) {
            return SendResult.success(KEY, MessageChannel.WECHAT, msgId).withCode(msgId);
        }
        return SendResult.fail(KEY, MessageChannel.WECHAT, "公众号模板消息发送失败", null);
    }

}
