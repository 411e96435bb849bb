/*
 * Runs the ls SMS sender and the hzszlyy and xh WeChat senders against a local HTTP server, with
 * host-side config providers supplied as beans. Each test sets the server's canned reply, sends
 * through the factory, and inspects the recorded request's headers, query or body. It also covers
 * refusal replies and missing configuration.
 */
package com.ruoyi.message;

import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ruoyi.message.sms.SmsSendRequest;
import com.ruoyi.message.sms.SmsSenderFactory;
import com.ruoyi.message.sms.provider.ls.LishuiMessageConfig;
import com.ruoyi.message.sms.provider.ls.LishuiMessageConfigProvider;
import com.ruoyi.message.wechat.WechatMpConfig;
import com.ruoyi.message.wechat.WechatMpConfigProvider;
import com.ruoyi.message.wechat.WechatSendRequest;
import com.ruoyi.message.wechat.WechatSenderFactory;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.context.TestConfiguration;
import org.springframework.context.annotation.Bean;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;
import org.springframework.util.DigestUtils;

/** The ls SMS job and the hzszlyy and xh WeChat jobs, with the host's providers in the context. */
@SpringBootTest
class HostProviderJobsTest {

    static final LocalServer SERVER = new LocalServer();

    /**
     * Points the shiyi and xinhua settings at the local server, so the WeChat senders bound to
     * MessageProperties post there.
     */
    @DynamicPropertySource
    static void settings(DynamicPropertyRegistry registry) {
        registry.add("message.wechat.shiyi.url", () -> SERVER.url("/shiyi"));
        registry.add("message.wechat.shiyi.key", () -> "k1");
        // The space in the title lets the hzszlyy test check that form values survive encoding.
        registry.add("message.wechat.shiyi.title", () -> "复诊 通知");
        registry.add("message.wechat.shiyi.content", () -> "c");
        registry.add("message.wechat.xinhua.service", () -> "notice");
    }

    @TestConfiguration
    static class Host {
        @Bean
        LishuiMessageConfigProvider lishui() {
            return new LishuiMessageConfigProvider() {
                @Override
                public LishuiMessageConfig getConfig(String orgid) {
                    // Only organisation 1001 has config. Any other orgid gets null, which the ls
                    // sender must report as a fail result.
                    if (!"1001".equals(orgid)) {
                        return null;
                    }
                    LishuiMessageConfig config = new LishuiMessageConfig();
                    config.setAddress(SERVER.url("/lishui"));
                    config.setTokenUrl("http://token");
                    config.setZuHuMc("医院");
                    return config;
                }

                @Override
                public String getToken(String orgid, String tokenUrl) {
                    return "tok-" + orgid + "@" + tokenUrl;
                }
            };
        }

        @Bean
        WechatMpConfigProvider wechatMp() {
            return orgid -> {
                WechatMpConfig config = new WechatMpConfig();
                config.setAppid("wx1");
                config.setAppSecret("s1");
                // appid and appSecret are always set, but only organisation 2001 gets an address.
                // 2002 therefore yields an incomplete config, which isComplete rejects.
                config.setAddress("2001".equals(orgid) ? SERVER.url("/xinhua") : null);
                return config;
            };
        }
    }

    @Autowired
    SmsSenderFactory sms;

    @Autowired
    WechatSenderFactory wechat;

    static WechatSendRequest wechatRequest(String orgid) {
        WechatSendRequest req = new WechatSendRequest();
        req.setOrgid(orgid);
        req.setPhone("13800000000");
        req.setIdCard("330100");
        // The & and ? inside the url value check that it reaches the server as one parameter, not
        // split apart.
        req.setUrl("http://h5/f?a=1&b=2");
        req.setPatidHis("P1");
        req.setContent("复诊");
        return req;
    }

    @Test
    void lsSendsWithTheHostsTokenAndReadsCode() {
        SmsSendRequest req = new SmsSendRequest();
        req.setPhone("13800000000");
        req.setContent("丽水提醒");
        req.setOrgid("1001");
        // A reply Code of 0 is expected to mean success.
        SERVER.reply(200, "{\"Code\":0}");
        SendResult ok = sms.send("ls", req);
        JSONObject body = JSON.parseObject(SERVER.last().body);
        assertThat(ok.isOk()).isTrue();
        // The token returned by the host's getToken must arrive as the request's token header.
        assertThat(SERVER.last().headers.getFirst("token")).isEqualTo("tok-1001@http://token");
        assertThat(body.getJSONObject("XiaoXiTou").getString("FaSongJGID")).isEqualTo("1001");
        assertThat(body.getJSONObject("YeWuXX").getJSONObject("DuanXinXX"))
                .containsEntry("ShouJiHM", "13800000000").containsEntry("FaSongNR", "丽水提醒");

        SERVER.reply(200, "{\"Code\":401,\"Message\":\"token 无效\"}");
        // A non-zero Code is surfaced as the result code, here the string 401.
        assertThat(sms.send("ls", req).getCode()).isEqualTo("401");
        req.setOrgid("9999");
        SendResult unknown = sms.send("ls", req);
        assertThat(unknown.isOk()).isFalse();
        assertThat(unknown.getMessage()).contains("该机构没有配置短信地址");
        // The count is checked right after the 9999 send; that send has no config, so it is not
        // meant to add a request.
        assertThat(SERVER.received).hasSize(1);
    }

    @Test
    void wechatHzszlyyPostsTheQueryAndReadsSuccess() {
        SERVER.reply(200, "{\"success\":1}");
        assertThat(wechat.send("hzszlyy", wechatRequest(null)).isOk()).isTrue();
        // The hzszlyy sender is expected to put all six fields in the query string in this exact
        // order, with key last.
        assertThat(SERVER.last().form(SERVER.last().query)).containsExactly(Map.entry("sfzh", "330100"),
                Map.entry("title", "复诊 通知"), Map.entry("content", "c"), Map.entry("phone", "13800000000"),
                Map.entry("url", "http://h5/f?a=1&b=2"), Map.entry("key", "k1"));

        // success 0 is a refusal, and the reply's msg becomes the result message.
        SERVER.reply(200, "{\"success\":0,\"msg\":\"key 错误\"}");
        SendResult refused = wechat.send("hzszlyy", wechatRequest(null));
        assertThat(refused.isOk()).isFalse();
        assertThat(refused.getMessage()).isEqualTo("key 错误");
    }

    @Test
    void wechatXhSignsTheBodyAndReadsSucc() {
        SERVER.reply(200, "{\"succ\":true}");
        assertThat(wechat.send("xh", wechatRequest("2001")).isOk()).isTrue();
        String body = SERVER.last().body;
        // The sign header must be the lowercase MD5 hex of appSecret s1 followed by the exact body
        // bytes sent.
        assertThat(SERVER.last().headers.getFirst("sign"))
                .isEqualTo(DigestUtils.md5DigestAsHex(("s1" + body).getBytes(StandardCharsets.UTF_8)));
        assertThat(JSON.parseObject(body)).containsEntry("service", "notice").containsEntry("appid", "wx1")
                .containsEntry("mobile", "13800000000").containsEntry("patientid", "P1");

        SERVER.reply(200, "{\"succ\":false,\"msg\":\"签名错误\"}");
        assertThat(wechat.send("xh", wechatRequest("2001")).getMessage()).isEqualTo("签名错误");
        // An empty patidHis must fail locally, so it is not expected to add a request.
        WechatSendRequest noPatient = wechatRequest("2001");
        noPatient.setPatidHis("");
        assertThat(wechat.send("xh", noPatient).isOk()).isFalse();
        // Organisation 2002 has no address, so the sender is expected to fail with a 配置信息不全
        // message.
        assertThat(wechat.send("xh", wechatRequest("2002")).getMessage()).contains("配置信息不全");
        // Only the last reply's exchange is expected to be recorded; the two failing sends after
        // it stay off the server.
        assertThat(SERVER.received).hasSize(1);
    }
}
