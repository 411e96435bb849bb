/*
 * Posts a JSON body with OkHttp and returns the reply text whatever the status code. It adds a
 * token header when one is given, and lets IOException propagate to the caller.
 */
package com.ruoyi.common.utils;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * OkHttp 的 JSON POST 调用。
 */
public class OkHttpExample {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    /**
     * POST JSON 报文，token 不为空时放在请求头 token 中。
     *
     * @return 应答文本
     */
    public static String sendPostRequest(String url, String json, String token) throws IOException {
        Request.Builder builder = new Request.Builder()
                .url(url)
                .post(RequestBody.create(json, MediaType.get("application/json; charset=utf-8")));
        // Only null suppresses the header, so an empty token is still sent as an empty token
        // header.
        if (token != null) {
            builder.header("token", token);
        }
        try (Response response = CLIENT.newCall(builder.build()).execute()) {
            ResponseBody body = response.body();
            // Error statuses are not checked: a 500 reply's body text is returned like a 200's,
            // and a missing body gives null.
            return body == null ? null : body.string();
        }
    }
}
