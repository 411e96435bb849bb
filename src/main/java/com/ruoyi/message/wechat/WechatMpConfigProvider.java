package com.ruoyi.message.wechat;

/**
 * 【公众号】公众号配置提供器：按渠道取 {@link WechatMpConfig}。
 */
public interface WechatMpConfigProvider {

    /**
     * 按渠道 key 取公众号配置。
     *
     * @param shopKey 渠道 key
     */
    WechatMpConfig getConfig(String shopKey);
}
