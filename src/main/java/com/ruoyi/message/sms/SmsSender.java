package com.ruoyi.message.sms;

import com.ruoyi.message.SendResult;

/**
 * 短信发送方契约，各实现由 {@link SmsSenderFactory} 按 key 路由。
 */
public interface SmsSender {

    /** 发送方唯一标识 */
    String key();

    /**
     * 发送短信。
     * 参数非法（手机号为空、内容为空等）时返回 {@code SendResult.fail(...)}，而不是抛异常。
     */
    SendResult send(SmsSendRequest request);

    /** 发送方描述，默认为 key */
    default String description() {
        return key();
    }
}
