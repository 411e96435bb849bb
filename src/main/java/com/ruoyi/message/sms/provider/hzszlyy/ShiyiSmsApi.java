/*
 * Sends plain-text SMS through the xhsms HTTP gateway configured under sms.xhsms, putting one of
 * two fixed prefixes before the content. Both public methods delegate to send. send signs the
 * request, builds the JSON body by string concatenation and posts it, then returns the gateway's
 * boolean outcome as a string.
 */
package com.ruoyi.message.sms.provider.hzszlyy;

import com.ruoyi.common.utils.HttpUtil;
import com.ruoyi.common.utils.sign.Md5Utils;
import com.ruoyi.message.config.MessageProperties;
import com.ruoyi.message.config.XhsmsConfig;

import java.util.Date;

import lombok.extern.slf4j.Slf4j;

import org.springframework.stereotype.Component;

/**
 * 吴山/湖滨两套签名的 xhsms 短信原始 API 客户端。
 *
 * <p>两者使用同一 xhsms 账号（{@link MessageProperties} 的 sms.xhsms 配置），
 * 仅在内容前缀上区分：</p>
 * <ul>
 *   <li>吴山：前缀 {@link #PREFIX_WUSHAN}。</li>
 *   <li>湖滨：前缀 {@link #PREFIX_HIBIN}。</li>
 * </ul>
 *
 * <p>签名：{@code MD5(account + timestamp + MD5(pwd))}，其中 timestamp 为毫秒时间戳。</p>
 */
@Component
@Slf4j
public class ShiyiSmsApi {

    /** 吴山/默认校区前缀 */
    public static final String PREFIX_WUSHAN = "【示例机构A】";
    /** 湖滨校区前缀 */
    public static final String PREFIX_HIBIN = "【示例机构B】";

    private final MessageProperties properties;

    public ShiyiSmsApi(MessageProperties properties) {
        this.properties = properties;
    }

    /** 发送短信（吴山/默认校区） */
    public String sendWushan(String phone, String content) {
        return send(phone, content, PREFIX_WUSHAN);
    }

    /** 发送短信（湖滨校区） */
    public String sendHibin(String phone, String content) {
        return send(phone, content, PREFIX_HIBIN);
    }

    private String send(String phone, String content, String prefix) {
        XhsmsConfig cfg = properties.getSms().getXhsms();
        // Computed once, so the sign and the body carry the same millisecond value.
        long timestamp = new Date().getTime();
        String sign = Md5Utils.hash(
                cfg.getAccount() + timestamp + Md5Utils.hash(cfg.getPwd()));

        // 转义反斜杠与双引号，避免内容破坏 JSON 报文
        String fullContent = (prefix + content).replace("\\", "\\\\").replace("\"", "\\\"");
        // Only the content is escaped. Backslashes are doubled before quotes are escaped, because
        // the reverse order would double the backslash just added before each quote. phone goes
        // between the brackets as is, so it must already be valid array content, such as
        // 13800000000 or two numbers joined by a comma.
        String jsonMsg = "{\"userName\": \"" + cfg.getAccount() + "\""
                + ",\"content\": \"" + fullContent + "\""
                + ",\"phoneList\": [" + phone + "]"
                + ",\"timestamp\": " + timestamp
                + ",\"sign\": \"" + sign + "\""
                + "}";
        // 不输出完整请求报文（含账号、签名）
        log.info("【ShiyiSmsApi】示例机构B短信发送，地址：{}，签名前缀：{}，手机号：{}",
                cfg.getPath(), prefix, phone);

        Boolean sendMsg = HttpUtil.postJsonRequest(cfg.getPath(), jsonMsg);
        // String.valueOf turns a null Boolean into "null", so callers see "true", "false" or
        // "null".
        return String.valueOf(sendMsg);
    }
}
