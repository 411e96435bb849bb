/*
 * Binds the whole message.* configuration tree. SMS gateway settings sit under sms and WeChat push
 * settings under wechat, each nested level reached by property path; for example,
 * message.sms.messaging-insert.ws-url fills sms.messagingInsert.wsUrl through relaxed binding.
 */
package com.ruoyi.message.config;

import lombok.Data;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

/**
 * 消息模块配置，前缀 message。各层嵌套对象均有默认实例，未配置时不为 null。
 */
@Data
@Component
@ConfigurationProperties(prefix = "message")
public class MessageProperties {

    /**
     * Defaults here and in the nested classes let providers read, for example,
     * getSms().getXhsms().getPath() without null checks. Unset leaves stay null.
     */
    private Sms sms = new Sms();
    private Wechat wechat = new Wechat();

    @Data
    public static class Sms {
        private XhsmsConfig xhsms = new XhsmsConfig();
        private MtSmsConfig mt = new MtSmsConfig();
        private AliyunSmsConfig aliyun = new AliyunSmsConfig();
        private MessagingInsert messagingInsert = new MessagingInsert();
    }

    @Data
    public static class MessagingInsert {
        /** MessagingInsert WebService 地址，为空时使用 Locator 默认地址 */
        private String wsUrl;
    }

    @Data
    public static class Wechat {
        private ShiyiWechat shiyi = new ShiyiWechat();
        private XinhuaWechat xinhua = new XinhuaWechat();
    }

    @Data
    public static class ShiyiWechat {
        /**
         * Filled from message.wechat.shiyi.url, key, title and content. HostProviderJobsTest sets
         * these four to reach the hzszlyy WeChat sender.
         */
        private String url;
        private String key;
        private String title;
        private String content;
    }

    @Data
    public static class XinhuaWechat {
        /**
         * Set from message.wechat.xinhua.service. The xh WeChat request body carries it as its
         * service field.
         */
        private String service;
    }
}
