package com.ruoyi.message.wechat;

/**
 * 【公众号】公众号配置提供器：按机构取 {@link WechatMpConfig}。
 */
public interface WechatMpConfigProvider {

    /**
     * 按机构 ID 取公众号配置。
     *
     * @param orgid 机构 ID
     */
    WechatMpConfig getConfig(String orgid);
}
