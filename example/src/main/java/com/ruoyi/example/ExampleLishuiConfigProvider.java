/*
 * Supplies the ls SMS sender with per-organisation settings and tokens. Settings come from a map
 * that Spring binds from example.lishui.<organisation ID>, and each token is fetched live over
 * HTTP from the tokenUrl the caller passes in.
 */
package com.ruoyi.example;

import com.alibaba.fastjson.JSON;
import com.ruoyi.common.utils.http.HttpUtils;
import com.ruoyi.message.sms.provider.ls.LishuiMessageConfig;
import com.ruoyi.message.sms.provider.ls.LishuiMessageConfigProvider;

import java.util.HashMap;
import java.util.Map;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

/**
 * 宿主应用提供的丽水短信配置：按机构取 application.yml 的 example.lishui.机构ID，
 * token 向配置的 tokenUrl 申请。
 */
@Component
@ConfigurationProperties(prefix = "example")
public class ExampleLishuiConfigProvider implements LishuiMessageConfigProvider {

    /**
     * Keyed by organisation ID and filled by Spring through setLishui. It stays empty when nothing
     * is configured, so every lookup then yields null.
     */
    private Map<String, LishuiMessageConfig> lishui = new HashMap<>();

    @Override
    public LishuiMessageConfig getConfig(String orgid) {
        return orgid == null ? null : lishui.get(orgid);
    }

    @Override
    public String getToken(String orgid, String tokenUrl) {
        // Posts an empty JSON body to tokenUrl?orgid=<orgid>, parses the reply as a JSON object
        // and returns its token field. A network failure surfaces as the UncheckedIOException from
        // HttpUtils.sendPost.
        return JSON.parseObject(HttpUtils.sendPost(tokenUrl + "?orgid=" + orgid)).getString("token");
    }

    public Map<String, LishuiMessageConfig> getLishui() {
        return lishui;
    }

    public void setLishui(Map<String, LishuiMessageConfig> lishui) {
        this.lishui = lishui;
    }
}
