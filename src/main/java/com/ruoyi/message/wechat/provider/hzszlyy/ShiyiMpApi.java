package com.ruoyi.message.wechat.provider.hzszlyy;

import com.ruoyi.common.utils.http.HttpUtils;
import com.ruoyi.message.config.MessageProperties;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import lombok.extern.slf4j.Slf4j;

import org.springframework.stereotype.Component;

/**
 * 市一公众号接口封装：拼接 GET 参数后 POST 到配置的地址，返回原始响应。
 */
@Slf4j
@Component
public class ShiyiMpApi {

    private final MessageProperties properties;

    public ShiyiMpApi(MessageProperties properties) {
        this.properties = properties;
    }

    public String sendMessage(String url, String phone, String idCard) {
        MessageProperties.ShiyiWechat cfg = properties.getWechat().getShiyi();
        // Every value is URL-encoded into the query string, and the full URL goes out through a
        // POST call.
        String urlTemp = cfg.getUrl() + "?sfzh=" + encode(idCard) + "&title=" + encode(cfg.getTitle())
                + "&content=" + encode(cfg.getContent()) + "&phone=" + encode(phone) + "&url=" + encode(url)
                + "&key=" + encode(cfg.getKey());
        String sendMsg = "";
        try {
            // 日志中隐藏接口 key
            log.info("【ShiyiMpApi】市一微信公众号请求参数：{}", urlTemp.replace("&key=" + encode(cfg.getKey()), "&key=***"));
            sendMsg = HttpUtils.sendPost(urlTemp);
            log.info("【ShiyiMpApi】市一微信公众号返回值：{}", sendMsg);
        } catch (Exception ex) {
            // On failure, the exception message is returned in place of a response. The sender
            // then parses it as JSON, and it ends up as a failure.
            sendMsg = ex.getMessage();
            log.error("【ShiyiMpApi】市一微信公众号发送异常：{}", ex.getMessage(), ex);
        }
        return sendMsg;
    }

    /** A null value is sent as "null", as before encoding. */
    private static String encode(String value) {
        return URLEncoder.encode(String.valueOf(value), StandardCharsets.UTF_8);
    }
}
