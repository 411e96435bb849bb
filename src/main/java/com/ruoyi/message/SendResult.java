/*
 * Holds one send outcome as a mutable bean. The success and fail factories set ok, the sender key,
 * the channel and the raw response. The with-methods then fill in the code or message on that same
 * instance and return it for chaining. Only fail sets a message, so a success result has a null
 * message until withMessage or setMessage is called.
 */
package com.ruoyi.message;

import java.io.Serializable;

/**
 * 统一发送结果。
 * 屏蔽各发送方原始响应格式的差异，
 * 调用方只需用 {@link #isOk()} 与 {@link #getMessage()} 即可。
 *
 * {@link #asLegacyFlag()} 返回 "true"/"false" 字符串标志。
 */
public class SendResult implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 是否成功 */
    private boolean ok;

    /** 渠道 */
    private MessageChannel channelType;

    /** 发送方 key */
    private String senderKey;

    /** 业务码（可空） */
    private String code;

    /** 错误信息或成功描述 */
    private String message;

    /** 原始返回字符串，便于排查 */
    private String rawResponse;

    public static SendResult success(String senderKey, MessageChannel channelType, String rawResponse) {
        SendResult r = new SendResult();
        r.ok = true;
        r.senderKey = senderKey;
        r.channelType = channelType;
        r.rawResponse = rawResponse;
        return r;
    }

    public static SendResult fail(String senderKey, MessageChannel channelType, String message, String rawResponse) {
        SendResult r = new SendResult();
        r.ok = false;
        r.senderKey = senderKey;
        r.channelType = channelType;
        r.message = message;
        r.rawResponse = rawResponse;
        return r;
    }

    /**
     * Changes this instance and returns it rather than a copy, so chaining on a shared result
     * changes it for every holder.
     */
    public SendResult withCode(String code) {
        this.code = code;
        return this;
    }

    public SendResult withMessage(String message) {
        this.message = message;
        return this;
    }

    /** 以字符串 "true"/"false" 表示是否成功 */
    public String asLegacyFlag() {
        // Turns ok into a literal string; for example, any result built by fail(...) gives
        // "false".
        return ok ? "true" : "false";
    }

    public boolean isOk() {
        return ok;
    }

    public void setOk(boolean ok) {
        this.ok = ok;
    }

    public MessageChannel getChannelType() {
        return channelType;
    }

    public void setChannelType(MessageChannel channelType) {
        this.channelType = channelType;
    }

    public String getSenderKey() {
        return senderKey;
    }

    public void setSenderKey(String senderKey) {
        this.senderKey = senderKey;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getRawResponse() {
        return rawResponse;
    }

    public void setRawResponse(String rawResponse) {
        this.rawResponse = rawResponse;
    }

    @Override
    public String toString() {
        // Prints rawResponse in full, so the string can be long; null fields appear as the word
        // null.
        return "SendResult{"
                + "ok=" + ok
                + ", channelType=" + channelType
                + ", senderKey='" + senderKey + '\''
                + ", code='" + code + '\''
                + ", message='" + message + '\''
                + ", rawResponse='" + rawResponse + '\''
                + '}';
    }
}
