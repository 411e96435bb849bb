/*
 * Sends a WeChat official-account message through ShiyiMpApi under the key "hzszlyy", which
 * WechatSenderFactory routes on. send rejects a missing or blank phone before any call, then
 * passes the url, phone and ID number through. It parses the raw reply as a JSON map and counts
 * the send as a success only when "success" is the integer 1. Otherwise the reply's "msg" becomes
 * the failure reason, and any exception turns into a failure.
 */
package com.ruoyi.message.wechat.provider.hzszlyy;

import com.alibaba.fastjson.JSONObject;
import com.ruoyi.message.MessageChannel;
import com.ruoyi.message.SendResult;
import com.ruoyi.message.wechat.WechatSendRequest;
import com.ruoyi.message.wechat.WechatSender;

import java.util.Map;

import lombok.extern.slf4j.Slf4j;

import org.springframework.stereotype.Component;

/**
 * 【公众号】市一微信公众号发送器。
 * <p>凭据取自 {@link com.ruoyi.message.config.MessageProperties.ShiyiWechat}；
 * 调用第三方接口、按 success==1 判定成功。</p>
 */
@Slf4j
@Component
public class ShiyiMpSender implements WechatSender {

    /** 唯一 key，业务调用方传此字符串 */
    public static final String KEY = "hzszlyy";

    private final ShiyiMpApi shiyiMpApi;

    public ShiyiMpSender(ShiyiMpApi shiyiMpApi) {
        this.shiyiMpApi = shiyiMpApi;
    }

    @Override
    public String key() {
        return KEY;
    }

    @Override
    public String description() {
        return "杭州市一微信公众号（success==1 判定）";
    }

    @Override
    public SendResult send(WechatSendRequest request) {
        // A null request or a blank phone fails at once with no payload, and nothing is sent.
        if (request == null || request.getPhone() == null || request.getPhone().trim().isEmpty()) {
            return SendResult.fail(KEY, MessageChannel.WECHAT, "手机号为空", null);
        }
        String resultMsg = "";
        try {
            resultMsg = shiyiMpApi.sendMessage(request.getUrl(), request.getPhone(), request.getIdCard());
            // ShiyiMpApi returns an exception's message as its reply; text that is not JSON makes
            // this parse throw, which ends in the catch below.
            Map resultMap = JSONObject.parseObject(resultMsg, Map.class);
            Boolean success = false;
            if (!(resultMap == null || resultMap.isEmpty())) {
                if (resultMap.get("success") != null) {
                    // The cast needs a JSON integer; a string "1" or a boolean throws
                    // ClassCastException and is reported as a failure through the catch.
                    Integer res = (Integer) resultMap.get("success");
                    success = (res != null && res == 1);
                }
            }
            if (!success) {
                // A fixed message is used when the reply has no "msg" or did not parse to a map.
                Object msg = resultMap == null ? null : resultMap.get("msg");
                return SendResult.fail(KEY, MessageChannel.WECHAT,
                        msg == null ? "【公众号】公众号发送失败" : msg.toString(), resultMsg);
            }
            return SendResult.success(KEY, MessageChannel.WECHAT, resultMsg);
        } catch (Exception e) {
            log.error("【{}】市一公众号发送失败：{}", KEY, e.getMessage(), e);
            // The raw reply is dropped here, so the payload is null even when a reply was
            // received.
            return SendResult.fail(KEY, MessageChannel.WECHAT, "【公众号】公众号发送失败", null);
        }
    }
}
