/*
 * Carries one organisation's official-account credentials and address. isComplete lets senders
 * reject partial settings before calling out.
 */
package com.ruoyi.message.wechat;

import lombok.Data;

import org.apache.commons.lang3.StringUtils;

/**
 * 【公众号】机构公众号配置，由 {@link WechatMpConfigProvider} 提供。
 */
@Data
public class WechatMpConfig {

    private String appid;
    private String appSecret;
    /** 接口地址 */
    private String address;

    /** appid、appSecret、address 均不为空 */
    public boolean isComplete() {
        // Null and empty strings fail the check, but a whitespace-only value passes.
        return StringUtils.isNoneEmpty(appid, appSecret, address);
    }
}
