/*
 * Sends HTTP POST requests over HttpURLConnection through one private helper, post. The helper
 * writes the body, reads the status, and collects the reply text from the normal or error stream.
 * The public methods differ only in content type and in how they surface failure: the form variant
 * turns the status into a Boolean and an IOException into null, while the JSON variants return the
 * text and rethrow as UncheckedIOException.
 */
package com.ruoyi.common.utils.http;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 通用 HTTP 请求工具（POST）。
 */
public class HttpUtils {

    private static final Logger log = LoggerFactory.getLogger(HttpUtils.class);

    /**
     * Applied to both connect and read, so a silent peer fails after about 10 seconds per phase
     * instead of hanging.
     */
    private static final int TIMEOUT_MILLIS = 10000;

    /**
     * 以表单方式 POST 参数。
     *
     * @return 对方接受返回 TRUE，返回错误状态返回 FALSE，无应答返回 null
     */
    public static Boolean sendPost(String url, String param) {
        try {
            int status = post(url, param, "application/x-www-form-urlencoded;charset=UTF-8",
                    Collections.emptyMap()).status;
            // Unlike HttpUtil, any status below 400 counts as accepted, so 302 gives TRUE and 404
            // gives FALSE.
            return status < 400;
        } catch (IOException e) {
            log.error("HttpUtils.sendPost 无应答，url={}，错误：{}", url, e.getMessage());
            return null;
        }
    }

    /** POST 空报文，返回应答文本 */
    public static String sendPost(String url) {
        // The body is the empty string, so zero bytes are written with a JSON content type.
        return sendPostByHeader(url, "", Collections.emptyMap());
    }

    /** 携带请求头 POST JSON 报文，返回应答文本 */
    public static String sendPostByHeader(String url, String body, Map<String, String> headers) {
        try {
            return post(url, body, "application/json;charset=UTF-8", headers).text;
        } catch (IOException e) {
            throw new UncheckedIOException("请求 " + url + " 无应答：" + e.getMessage(), e);
        }
    }

    private static Reply post(String url, String body, String contentType, Map<String, String> headers)
            throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(TIMEOUT_MILLIS);
        conn.setReadTimeout(TIMEOUT_MILLIS);
        conn.setRequestMethod("POST");
        conn.setDoOutput(true);
        conn.setRequestProperty("Content-Type", contentType);
        // Caller headers are applied after Content-Type, so a Content-Type entry in the map
        // replaces the default.
        headers.forEach(conn::setRequestProperty);
        try (OutputStream out = conn.getOutputStream()) {
            out.write(body == null ? new byte[0] : body.getBytes(StandardCharsets.UTF_8));
        }
        // getResponseCode is what actually sends the request and waits for the status line.
        int status = conn.getResponseCode();
        // Status 400 and above reads the error stream, which HttpURLConnection may return as null
        // when there is no body. That case becomes an empty string instead of a
        // NullPointerException.
        try (InputStream in = status < 400 ? conn.getInputStream() : conn.getErrorStream()) {
            String text = in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8);
            return new Reply(status, text);
        }
    }

    /**
     * Carries both status and text out of post, so each caller picks the part it needs.
     */
    private static final class Reply {
        private final int status;
        private final String text;

        private Reply(int status, String text) {
            this.status = status;
            this.text = text;
        }
    }
}
