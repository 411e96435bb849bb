/*
 * Sends an SMS through the gateway set in the sms.xhsms section of MessageProperties, and it
 * rereads that section on every call. doSend hands each request to sendForm. sendForm builds an
 * ordered parameter map in buildParams, URL-encodes it into a key=value body joined by "&", and
 * posts it. sendJson posts the same map as a JSON body instead. Each path turns the Boolean HTTP
 * outcome into a SMS SendResult that carries the body it sent.
 */
package com.ruoyi.message.sms.provider.xh;

import com.alibaba.fastjson.JSON;
import com.ruoyi.common.utils.HttpUtil;
import com.ruoyi.common.utils.http.HttpUtils;
import com.ruoyi.message.MessageChannel;
import com.ruoyi.message.SendResult;
import com.ruoyi.message.config.MessageProperties;
import com.ruoyi.message.config.XhsmsConfig;
import com.ruoyi.message.sms.AbstractSmsSender;
import com.ruoyi.message.sms.SmsSendRequest;

import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

import lombok.extern.slf4j.Slf4j;

import org.springframework.stereotype.Component;

/**
 * 【短信】新华短信发送器 —— 通用网关。
 * <p>报文：{action=send, account, password, mobile=手机号, content=内容, extno, rt=json}</p>
 * <p>两种报文格式均保留：</p>
 * <ul>
 *   <li>{@link #sendForm(SmsSendRequest)}：表单 urlencoded（主实现 {@link #doSend(SmsSendRequest)} 走此）；</li>
 *   <li>{@link #sendJson(SmsSendRequest)}：JSON body（{@code HttpUtil.postJsonRequest}）。</li>
 * </ul>
 * <p>凭据来自 {@link MessageProperties} 的短信配置。</p>
 *
 * @see XhsmsConfig
 */
@Slf4j
@Component
public class XinHuaSmsSender extends AbstractSmsSender {

    /** 唯一 key，业务调用方传此字符串 */
    public static final String KEY = "xh";

    /**
     * Holds the configuration; the gateway settings are read from it on each send, not copied in
     * the constructor.
     */
    private final MessageProperties properties;

    public XinHuaSmsSender(MessageProperties properties) {
        this.properties = properties;
    }

    @Override
    public String key() {
        return KEY;
    }

    @Override
    public String description() {
        return "新华短信（通用网关，表单/JSON 两种报文）";
    }

    /**
     * Overrides the base sender's send hook and always uses the form encoding; nothing in this
     * class calls sendJson or sendJsonLegacy.
     */
    @Override
    protected SendResult doSend(SmsSendRequest request) {
        // 默认走表单方式
        return sendForm(request);
    }

    /**
     * 表单 urlencoded 发送（{@link HttpUtils#sendPost(String, String)}，KV 格式）。
     *
     * @param request 标准发送请求
     * @return 发送结果
     */
    public SendResult sendForm(SmsSendRequest request) {
        XhsmsConfig cfg = properties.getSms().getXhsms();
        String encodedParams = buildEncodedParams(request, cfg);
        log.info("【{}】新华短信发送（表单），地址：{}", KEY, cfg.getPath());
        Boolean ok = HttpUtils.sendPost(cfg.getPath(), encodedParams);
        // A null from sendPost fails this check just as false does, so the send is reported as
        // failed.
        if (Boolean.TRUE.equals(ok)) {
            return SendResult.success(KEY, MessageChannel.SMS, encodedParams);
        }
        return SendResult.fail(KEY, MessageChannel.SMS, "短信发送失败", encodedParams);
    }

    /**
     * JSON body 发送（{@link HttpUtil#postJsonRequest(String, String)}）。
     *
     * @param request 标准发送请求
     * @return 发送结果
     */
    public SendResult sendJson(SmsSendRequest request) {
        XhsmsConfig cfg = properties.getSms().getXhsms();
        Map<String, String> params = buildParams(request, cfg);
        // With fastjson's default settings, entries whose value is null are left out of the JSON,
        // whereas the form path sends them as empty values.
        String json = JSON.toJSONString(params);
        log.info("【{}】新华短信发送（JSON），地址：{}", KEY, cfg.getPath());
        Boolean ok = HttpUtil.postJsonRequest(cfg.getPath(), json);
        if (Boolean.TRUE.equals(ok)) {
            return SendResult.success(KEY, MessageChannel.SMS, json);
        }
        return SendResult.fail(KEY, MessageChannel.SMS, "短信发送失败", json);
    }

    /**
     * 旧实现入口：空 body + HttpUtils#sendPost(String, String)，直接发空报文。
     *
     * @param request 标准发送请求
     * @return 发送结果
     */
    public SendResult sendJsonLegacy(SmsSendRequest request) {
        XhsmsConfig cfg = properties.getSms().getXhsms();
        String emptyJson = "{}";
        log.info("【{}】新华短信发送（RyTask 旧实现，发送空报文），地址：{}", KEY, cfg.getPath());
        Boolean result = HttpUtils.sendPost(cfg.getPath(), emptyJson);
        if (Boolean.TRUE.equals(result)) {
            return SendResult.success(KEY, MessageChannel.SMS, emptyJson);
        }
        return SendResult.fail(KEY, MessageChannel.SMS, "短信发送失败", emptyJson);
    }

    /** 构造短信请求参数。 */
    private Map<String, String> buildParams(SmsSendRequest request, XhsmsConfig cfg) {
        // LinkedHashMap keeps insertion order, so both the form body and the JSON list keys as
        // action, account, password, mobile, content, extno, rt.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("action", "send");
        params.put("account", cfg.getAccount());
        params.put("password", cfg.getPwd());
        params.put("mobile", request.getPhone());
        params.put("content", request.getContent());
        params.put("extno", cfg.getExtno());
        // 指定使用 JSON 返回报文格式
        params.put("rt", "json");
        return params;
    }

    /** 构造 urlencoded 报文（UTF-8 编码）。 */
    private String buildEncodedParams(SmsSendRequest request, XhsmsConfig cfg) {
        StringBuilder encodedParams = new StringBuilder();
        // For example, content "a b&c" becomes "content=a+b%26c", because URLEncoder turns a space
        // into "+" and "&" into "%26".
        for (Map.Entry<String, String> entry : buildParams(request, cfg).entrySet()) {
            // A separator is written only before the second and later pairs, so the body has no
            // leading or trailing "&".
            if (encodedParams.length() > 0) {
                encodedParams.append("&");
            }
            encodedParams.append(encode(entry.getKey()))
                    .append("=")
                    .append(encode(entry.getValue()));
        }
        return encodedParams.toString();
    }

    private String encode(String value) {
        try {
            // A null value becomes an empty string, so a missing extno is sent as "extno=".
            return URLEncoder.encode(value == null ? "" : value, "UTF-8");
        } catch (Exception e) {
            // UTF-8 理论上不会失败；兜底返回原值，避免抛出受检异常
            return value;
        }
    }
}
