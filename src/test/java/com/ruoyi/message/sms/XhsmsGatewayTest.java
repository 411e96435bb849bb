/*
 * Points the xhsms settings at a LocalServer on a random port, sends through SmsSenderFactory, and
 * checks what reached the gateway. It covers the form fields of the xh job, the bodies of
 * XinHuaSmsSender's two JSON methods, and the campus prefix and MD5 sign of the hzszlyy job. Each
 * step sets its reply first, since reply() also clears the recorded requests, and the error
 * statuses check that every path reports failure.
 */
package com.ruoyi.message.sms;

import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ruoyi.message.LocalServer;
import com.ruoyi.message.SendResult;
import com.ruoyi.message.sms.provider.xh.XinHuaSmsSender;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;
import org.springframework.util.DigestUtils;

/** The xh and hzszlyy SMS jobs against a local xhsms gateway. */
@SpringBootTest
class XhsmsGatewayTest {

    /**
     * Static so that the DynamicPropertySource method can read its port before the Spring context
     * starts.
     */
    static final LocalServer GATEWAY = new LocalServer();

    @DynamicPropertySource
    static void settings(DynamicPropertyRegistry registry) {
        registry.add("message.sms.xhsms.path", () -> GATEWAY.url("/sms"));
        registry.add("message.sms.xhsms.account", () -> "acc");
        registry.add("message.sms.xhsms.pwd", () -> "secret");
        registry.add("message.sms.xhsms.extno", () -> "106");
    }

    @Autowired
    SmsSenderFactory factory;

    static SmsSendRequest request(String campus) {
        SmsSendRequest req = new SmsSendRequest();
        req.setPhone("13800000000");
        // The & and the non-ASCII text check that the body is encoded on the way out and decodes
        // back intact.
        req.setContent("复诊提醒 a&b");
        req.setCampus(campus);
        return req;
    }

    static String md5(String s) {
        return DigestUtils.md5DigestAsHex(s.getBytes(StandardCharsets.UTF_8));
    }

    @Test
    void xhPostsTheFormAndTheJsonBody() {
        GATEWAY.reply(200, "{\"status\":\"0\",\"desc\":\"处理成功\"}");
        SendResult form = factory.send("xh", request(null));
        // form() parses the recorded raw body, so the compared fields are exactly what went over
        // the wire, URL-decoded.
        Map<String, String> fields = GATEWAY.last().form(GATEWAY.last().body);
        assertThat(form.isOk()).isTrue();
        // containsExactly also pins the order of the fields, which the LinkedHashMap from form()
        // keeps as sent.
        assertThat(fields).containsExactly(Map.entry("action", "send"), Map.entry("account", "acc"),
                Map.entry("password", "secret"), Map.entry("mobile", "13800000000"),
                Map.entry("content", "复诊提醒 a&b"), Map.entry("extno", "106"), Map.entry("rt", "json"));

        XinHuaSmsSender xh = (XinHuaSmsSender) factory.get("xh");
        assertThat(xh.sendJson(request(null)).isOk()).isTrue();
        JSONObject json = JSON.parseObject(GATEWAY.last().body);
        assertThat(json.getString("mobile")).isEqualTo("13800000000");
        assertThat(json.getString("password")).isEqualTo("secret");
        assertThat(xh.sendJsonLegacy(request(null)).isOk()).isTrue();
        assertThat(GATEWAY.last().body).isEqualTo("{}");

        // A 400 with a desc but no status field; the form, JSON and legacy paths must all report
        // failure.
        GATEWAY.reply(400, "{\"desc\":\"手机号为空\"}");
        assertThat(factory.send("xh", request(null)).isOk()).isFalse();
        assertThat(xh.sendJson(request(null)).isOk()).isFalse();
        assertThat(xh.sendJsonLegacy(request(null)).isOk()).isFalse();
    }

    @Test
    void hzszlyyPrefixesByCampusAndSigns() {
        GATEWAY.reply(200, "{\"desc\":\"处理成功\"}");
        SendResult hibin = factory.send("hzszlyy", request("1"));
        JSONObject body = JSON.parseObject(GATEWAY.last().body);
        assertThat(hibin.isOk()).isTrue();
        assertThat(body.getString("content")).isEqualTo("【示例机构B】复诊提醒 a&b");
        // phoneList is expected as a JSON array of numbers, not strings.
        assertThat(body.getJSONArray("phoneList")).containsExactly(13800000000L);
        assertThat(body.getString("userName")).isEqualTo("acc");
        // Recomputes md5(account + timestamp + md5(pwd)) from the timestamp the job actually sent,
        // so the check does not depend on the clock.
        assertThat(body.getString("sign")).isEqualTo(md5("acc" + body.getLong("timestamp") + md5("secret")));

        assertThat(factory.send("hzszlyy", request("2")).isOk()).isTrue();
        assertThat(JSON.parseObject(GATEWAY.last().body).getString("content")).startsWith("【示例机构A】");

        GATEWAY.reply(401, "{\"desc\":\"签名错误\"}");
        SendResult refused = factory.send("hzszlyy", request(null));
        assertThat(refused.isOk()).isFalse();
        // A refused hzszlyy send is expected to carry the text false as its code.
        assertThat(refused.getCode()).isEqualTo("false");
    }
}
