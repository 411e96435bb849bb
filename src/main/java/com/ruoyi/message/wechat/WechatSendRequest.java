/*
 * Carries one WeChat send in a channel-neutral shape. Senders read the fields they need, and
 * provider-specific values travel in extra.
 */
package com.ruoyi.message.wechat;

import java.util.HashMap;
import java.util.Map;

import lombok.Data;

/**
 * 【公众号】标准发送请求。
 */
@Data
public class WechatSendRequest {

    private String phone;
    private String url;
    private String idCard;
    private String openid;
    private String templateId;
    private String content;
    private String orgid;
    /** his 系统的患者 id */
    private String patidHis;
    private String title;
    private String patientName;
    /** 请求体 JSON 是否关闭 HTML 转义 */
    private boolean disableHtmlEscaping;
    /** 扩展参数（appId、appSecret、templateData 等） */
    private Map<String, Object> extra = new HashMap<>();

    /**
     * Null-safe because setExtra may replace the default map with null. A missing key and a null
     * map both give null.
     */
    public Object getExtra(String key) {
        return extra == null ? null : extra.get(key);
    }
}
