/*
 * An unchecked exception for the send stage that can carry the sender key and the gateway's raw
 * response along with the message. The message-only constructor leaves both of these null.
 */
package com.ruoyi.message;

/**
 * 发送阶段抛出的异常，可携带 senderKey 与原始响应信息。
 */
public class SendException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    private final String senderKey;

    private final String rawResponse;

    public SendException(String message) {
        this(null, message, null);
    }

    public SendException(String senderKey, String message, String rawResponse) {
        super(message);
        this.senderKey = senderKey;
        this.rawResponse = rawResponse;
    }

    /**
     * Same as the three-argument form, but also keeps the underlying failure as the cause.
     */
    public SendException(String senderKey, String message, String rawResponse, Throwable cause) {
        super(message, cause);
        this.senderKey = senderKey;
        this.rawResponse = rawResponse;
    }

    public String getSenderKey() {
        return senderKey;
    }

    public String getRawResponse() {
        return rawResponse;
    }
}
