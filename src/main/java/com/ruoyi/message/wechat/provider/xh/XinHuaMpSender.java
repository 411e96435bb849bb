/*
 * Sends a message through the institution's gateway. It looks up the organisation's WechatMpConfig
 * via an optional WechatMpConfigProvider, validates the request, and delegates the HTTP call to
 * XinHuaMpApi. It then judges the JSON reply by its "succ" flag. Each failing stage returns
 * SendResult.fail with a reason, keeping the raw reply as payload whenever one was received.
 */
package com.ruoyi.message.wechat.provider.xh;

import com.alibaba.fastjson.JSONObject;
import com.ruoyi.message.MessageChannel;
import com.ruoyi.message.SendResult;
import com.ruoyi.message.wechat.WechatMpConfig;
import com.ruoyi.message.wechat.WechatMpConfigProvider;
import com.ruoyi.message.wechat.WechatSendRequest;
import com.ruoyi.message.wechat.WechatSender;

import java.util.Map;

import lombok.extern.slf4j.Slf4j;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.ObjectProvider;
import org.springframework.stereotype.Component;

@Slf4j
@Component
public class XinHuaMpSender implements WechatSender {

    public static final String KEY = "xh";

    /**
     * Resolved on each send, so the bean can start without any provider; a missing provider only
     * makes sends fail.
     */
    private final ObjectProvider<WechatMpConfigProvider> configProvider;
    private final XinHuaMpApi xinHuaMpApi;

    public XinHuaMpSender(ObjectProvider<WechatMpConfigProvider> configProvider, XinHuaMpApi xinHuaMpApi) {
        this.configProvider = configProvider;
        this.xinHuaMpApi = xinHuaMpApi;
    }

    @Override
    public String key() {
        return KEY;
    }

    @Override
    public String description() {
        return "示例机构微信公众号（sign 签名，succ 判定）";
    }

    @Override
    public SendResult send(WechatSendRequest request) {
        if (request == null) {
            return SendResult.fail(KEY, MessageChannel.WECHAT, "【公众号】请求参数为空", null);
        }
        WechatMpConfig config = resolveConfig(request.getOrgid());
        // The config is checked before the patient id, so an organisation without a complete
        // config reports that error first.
        if (config == null || !config.isComplete()) {
            return SendResult.fail(KEY, MessageChannel.WECHAT, "【公众号】该机构的公众号配置信息不全，无法通过公众号发送", null);
        }
        // Only the HIS patient id is required; idcard, phone and name may be empty.
        if (StringUtils.isEmpty(request.getPatidHis())) {
            return SendResult.fail(KEY, MessageChannel.WECHAT, "【公众号】公众号发送失败,his系统的患者id为空", null);
        }
        try {
            // Mapping: title becomes titlename, patidHis becomes patientid, and the request's
            // escaping flag decides how the body is serialised.
            String raw = xinHuaMpApi.sendMessage(request.getIdCard(), request.getUrl(), request.getTitle(),
                    request.getContent(), request.getPhone(), request.getPatientName(), request.getPatidHis(),
                    config, request.isDisableHtmlEscaping());
            // A reply that is not JSON throws here and ends up in the catch below with no raw
            // payload.
            Map<?, ?> map = JSONObject.parseObject(raw, Map.class);
            // succ is read through its string form, so {"succ":true} and {"succ":"TRUE"} succeed
            // while {"succ":1} fails.
            boolean success = map != null && !map.isEmpty()
                    && map.get("succ") != null
                    && Boolean.parseBoolean(map.get("succ").toString());
            if (success) {
                return SendResult.success(KEY, MessageChannel.WECHAT, raw);
            }
            // The gateway's msg, when present, becomes the failure reason; otherwise a generic
            // text is used.
            Object msg = map == null ? null : map.get("msg");
            String message = msg == null ? "【公众号】公众号发送失败" : msg.toString();
            log.error("【{}】公众号发送失败，错误信息：{}", KEY, message);
            return SendResult.fail(KEY, MessageChannel.WECHAT, message, raw);
        } catch (Exception e) {
            log.error("【{}】公众号发送异常：{}", KEY, e.getMessage(), e);
            return SendResult.fail(KEY, MessageChannel.WECHAT, "【公众号】公众号发送失败，原因：" + e.getMessage(), null);
        }
    }

    /**
     * Returns null when no provider is registered, which send reports as an incomplete
     * configuration.
     */
    private WechatMpConfig resolveConfig(String orgid) {
        WechatMpConfigProvider provider = configProvider.getIfAvailable();
        if (provider == null) {
            log.warn("【{}】未找到 WechatMpConfigProvider 实现，无法获取机构公众号配置", KEY);
            return null;
        }
        return provider.getConfig(orgid);
    }

}
