/*
 * Supplies WeChat official-account settings per organisation from a map bound from
 * example.wechat-mp.<organisation ID>. It shares the example prefix with the ls provider, and each
 * bean binds only its own field.
 */
package com.ruoyi.example;

import com.ruoyi.message.wechat.WechatMpConfig;
import com.ruoyi.message.wechat.WechatMpConfigProvider;

import java.util.HashMap;
import java.util.Map;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

/**
 * 宿主应用提供的公众号配置：按机构取 application.yml 的 example.wechat-mp.机构ID。
 */
@Component
@ConfigurationProperties(prefix = "example")
public class ExampleWechatMpConfigProvider implements WechatMpConfigProvider {

    /**
     * Relaxed binding maps the wechat-mp key onto this field. Each value carries appid, appSecret
     * and address.
     */
    private Map<String, WechatMpConfig> wechatMp = new HashMap<>();

    @Override
    public WechatMpConfig getConfig(String orgid) {
        // A null or unconfigured orgid yields null, and callers must handle that.
        return orgid == null ? null : wechatMp.get(orgid);
    }

    public Map<String, WechatMpConfig> getWechatMp() {
        return wechatMp;
    }

    public void setWechatMp(Map<String, WechatMpConfig> wechatMp) {
        this.wechatMp = wechatMp;
    }
}
