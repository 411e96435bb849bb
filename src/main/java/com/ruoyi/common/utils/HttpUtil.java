/*
 * Posts a JSON body through one shared OkHttp client and reports only whether the peer accepted
 * it. A 2xx status maps to TRUE, any other status to FALSE, and an IOException is logged and
 * mapped to null.
 */
package com.ruoyi.common.utils;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * JSON 报文 POST 工具。
 */
public class HttpUtil {

    private static final Logger log = LoggerFactory.getLogger(HttpUtil.class);

    /**
     * One client is reused for every call, so its connection pool and threads are shared across
     * callers.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    /**
     * POST JSON 报文。
     *
     * @return 对方接受返回 TRUE，返回错误状态返回 FALSE，无应答返回 null
     */
    public static Boolean postJsonRequest(String url, String json) {
        Request request = new Request.Builder()
                .url(url)
                .post(RequestBody.create(json, MediaType.get("application/json; charset=utf-8")))
                .build();
        // try-with-resources closes the response, releasing the pooled connection even though the
        // body is never read.
        try (Response response = CLIENT.newCall(request).execute()) {
            // OkHttp counts only codes 200 to 299 as successful, so a 3xx reply yields FALSE here.
            return response.isSuccessful();
        } catch (IOException e) {
            log.error("HttpUtil.postJsonRequest 无应答，url={}，错误：{}", url, e.getMessage());
            return null;
        }
    }
}
