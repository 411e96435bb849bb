/*
 * Sends an SMS over HTTP for one organisation. doSend resolves that organisation's configuration,
 * optionally obtains a token, builds a nested JSON message, posts it, and judges the reply by its
 * Code field. Both configuration and token come from an optional host-supplied
 * LishuiMessageConfigProvider that is looked up on each call, so the sender still starts with no
 * provider registered. In that case the built-in fallback is used, and since it returns null, the
 * send fails with the no-address message.
 */
package com.ruoyi.message.sms.provider.ls;

import com.alibaba.fastjson2.JSON;
import com.google.gson.Gson;
import com.ruoyi.common.utils.OkHttpExample;
import com.ruoyi.common.utils.uuid.IdUtils;
import com.ruoyi.message.MessageChannel;
import com.ruoyi.message.SendResult;
import com.ruoyi.message.sms.AbstractSmsSender;
import com.ruoyi.message.sms.SmsSendRequest;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

import lombok.extern.slf4j.Slf4j;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.ObjectProvider;
import org.springframework.stereotype.Component;

/**
 * 丽水短信发送通道（13 家医院）。
 * <ul>
 *   <li>URL / zuHuId / zuHuMc / orgid 等从 {@link LishuiMessageConfigProvider#getConfig(String)}
 *       取出（按机构）；Provider 缺省或返回 {@code null} 时使用模块内置
 *       {@link LishuiStaticConfig#fallback(String)} 作为兜底。</li>
 *   <li>token 通过 {@link LishuiMessageConfigProvider#getToken(String, String)} 获取，
 *       随请求一并发送。</li>
 * </ul>
 */
@Component
@Slf4j
public class LishuiSmsSender extends AbstractSmsSender {

    public static final String KEY = "ls";

    /**
     * ObjectProvider lets this bean be created without any provider bean; getIfAvailable is asked
     * on each call rather than cached.
     */
    private final ObjectProvider<LishuiMessageConfigProvider> configProvider;

    public LishuiSmsSender(ObjectProvider<LishuiMessageConfigProvider> configProvider) {
        this.configProvider = configProvider;
    }

    @Override
    public String key() {
        return KEY;
    }

    @Override
    public String description() {
        return "丽水短信（13家医院，token + 机构级配置）";
    }

    @Override
    protected SendResult doSend(SmsSendRequest request) throws Exception {
        LishuiMessageConfig config = resolveConfig(request.getOrgid());
        // A config with an empty address is treated the same as no config, so nothing is posted
        // and no token is requested.
        if (config == null || StringUtils.isEmpty(config.getAddress())) {
            return SendResult.fail(KEY, MessageChannel.SMS, "短信发送失败,该机构没有配置短信地址", null);
        }

        String token = resolveToken(request.getOrgid(), config);
        Map<String, Object> body = buildBody(request, config);

        log.info("【{}】丽水短信发送，地址：{}，参数：{}，机构ID：{}",
                KEY, config.getAddress(), request, request.getOrgid());
        String result = OkHttpExample.sendPostRequest(config.getAddress(), new Gson().toJson(body), token);
        log.info("【{}】丽水短信发送结果：{}", KEY, result);

        // A null or empty reply counts as failure without any parsing; in every result the raw
        // reply text is kept as the payload.
        if (StringUtils.isEmpty(result)) {
            return SendResult.fail(KEY, MessageChannel.SMS, "短信发送失败", result);
        }
        Map<String, Object> resultMap = JSON.parseObject(result, Map.class);
        // Code may arrive as a number or a string, and toString makes both compare as text. For
        // example, {"Code":0} gives "0" and success, while {"Code":1} gives failure with code "1".
        // A missing Code leaves code null and also fails.
        Object codeObj = resultMap == null ? null : resultMap.get("Code");
        String code = codeObj == null ? null : codeObj.toString();
        if ("0".equals(code)) {
            return SendResult.success(KEY, MessageChannel.SMS, result).withCode(code);
        }
        return SendResult.fail(KEY, MessageChannel.SMS, "短信发送失败", result).withCode(code);
    }

    /**
     * 优先用 Provider 提供的机构级配置；缺省或返回 null 时回退到模块内置
     * {@link LishuiStaticConfig#fallback(String)}。
     */
    private LishuiMessageConfig resolveConfig(String orgid) {
        LishuiMessageConfigProvider provider = configProvider.getIfAvailable();
        if (provider != null) {
            LishuiMessageConfig config = provider.getConfig(orgid);
            if (config != null) {
                // Only a blank orgid is overwritten, on the object the provider returned, so an
                // orgid the provider sets itself is kept and later sent as FaSongJGID.
                if (StringUtils.isEmpty(config.getOrgid())) {
                    config.setOrgid(orgid);
                }
                return config;
            }
        }
        return LishuiStaticConfig.fallback(orgid);
    }

    /** tokenUrl 为空时直接返回 null；否则交给 Provider 换取。 */
    private String resolveToken(String orgid, LishuiMessageConfig config) {
        // Checked before the provider is touched, so a config without tokenUrl never needs
        // getToken.
        if (StringUtils.isEmpty(config.getTokenUrl())) {
            return null;
        }
        LishuiMessageConfigProvider provider = configProvider.getIfAvailable();
        // The config can have a tokenUrl while no provider exists if it came from the fallback;
        // the send then continues with a null token instead of failing.
        if (provider == null) {
            log.warn("【{}】未找到 LishuiMessageConfigProvider 实现，无法换取 token，将以空 token 调用", KEY);
            return null;
        }
        return provider.getToken(orgid, config.getTokenUrl());
    }

    private Map<String, Object> buildBody(SmsSendRequest request, LishuiMessageConfig config) {
        Map<String, Object> headerMap = new LinkedHashMap<>();
        // A new formatter is made per call because SimpleDateFormat is not thread-safe and sends
        // may run concurrently.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        headerMap.put("XiaoXiID", IdUtils.simpleUUID());
        headerMap.put("FaSongSJ", sdf.format(new Date()));

        headerMap.put("ZuHuID", config.getZuHuId());
        headerMap.put("ZuHuMC", config.getZuHuMc());

        headerMap.put("FaSongJGID", config.getOrgid());
        // The organisation name reuses zuHuMc, as the config has no separate organisation-name
        // field.
        headerMap.put("FaSongJGMC", config.getZuHuMc());

        // Fixed system and message-type identifiers, identical for every organisation.
        headerMap.put("FaSongXTJC", "SUIFANGXT");
        headerMap.put("FaSongXTMC", "随访系统");
        headerMap.put("FaSongFCSJC", "ZJHES");
        headerMap.put("XiaoXiLX", "FZ_PT_DuanXinFS");
        headerMap.put("XiaoXiMC", "短信发送");

        Map<String, Object> duanXinXX = new LinkedHashMap<>();
        duanXinXX.put("ShouJiHM", request.getPhone());
        duanXinXX.put("FaSongNR", request.getContent());
        duanXinXX.put("FaSongRID", config.getSendPersonId());
        duanXinXX.put("FaSongRXM", config.getSendPersonName());

        Map<String, Object> yeWuXX = new LinkedHashMap<>();
        yeWuXX.put("DuanXinXX", duanXinXX);

        // Resulting shape: {XiaoXiTou:{header}, YeWuXX:{DuanXinXX:{ShouJiHM, FaSongNR, FaSongRID,
        // FaSongRXM}}}; LinkedHashMap keeps keys in insertion order in the JSON.
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("XiaoXiTou", headerMap);
        body.put("YeWuXX", yeWuXX);
        return body;
    }

}
