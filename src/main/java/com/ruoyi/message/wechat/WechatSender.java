package com.ruoyi.message.wechat;

import com.ruoyi.message.SendResult;

/**
 * 【公众号】发送策略接口（策略模式核心）。
 * <p>新增一家公众号平台只需：实现本接口 + 加 {@code @Component}，
 * {@link WechatSenderFactory} 自动收集注册。</p>
 */
public interface WechatSender {

    /** 渠道 key，用于 {@link WechatSenderFactory} 路由。 */
    String key();

    /**
     * 公众号标准发送入口。
     *
     * @param request 标准发送请求
     * @return 发送结果
     */
    SendResult send(WechatSendRequest request);

    /** 渠道描述（用于后台展示）。默认用 key。 */
    default String description() {
        // Implementations that do not override this show their routing key in the admin view.
        return key();
    }
}
