/*
 * Defines the two delivery channels, each holding a fixed preachformCode string and a readable
 * description set once by the constructor.
 */
package com.ruoyi.message;

/**
 * 消息下发渠道类型。
 *
 * preachformCode 取值：4=短信 / 5=微信公众号。
 */
public enum MessageChannel {

    /** 短信 */
    SMS("4", "短信"),

    /** 微信公众号 */
    WECHAT("5", "微信公众号");

    private final String preachformCode;
    private final String desc;

    MessageChannel(String preachformCode, String desc) {
        this.preachformCode = preachformCode;
        this.desc = desc;
    }

    public String getPreachformCode() {
        return preachformCode;
    }

    public String getDesc() {
        return desc;
    }
}
