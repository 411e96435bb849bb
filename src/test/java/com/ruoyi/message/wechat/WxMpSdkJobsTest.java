/*
 * Drives the wxmp-sdk WeChat job and WxMpUtils, through weixin-java-mp, against the shared HTTPS
 * LocalServer. A send first fetches an access token, so replies are set in pairs, the token JSON
 * and then the message reply, and the last reply repeats for any later request. The tests check
 * the token request's appid and secret, the path and token of the send, the text and template
 * bodies, the returned msgid, and failure on error codes or missing input.
 */
package com.ruoyi.message.wechat;

import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ruoyi.message.LocalServer;
import com.ruoyi.message.SendResult;
import com.ruoyi.message.wechat.support.WxMpUtils;

import java.util.Map;

import me.chanjar.weixin.mp.bean.template.WxMpTemplateData;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;

/** The wxmp-sdk jobs, weixin-java-mp calling https://api.weixin.qq.com answered on this machine. */
@SpringBootTest
class WxMpSdkJobsTest {

    static final LocalServer SERVER = LocalServer.https();

    /**
     * Token reply; T1 must then show up as the access_token of the send.
     */
    static final String TOKEN = "{\"access_token\":\"T1\",\"expires_in\":7200}";

    @Autowired
    WechatSenderFactory factory;

    static WechatSendRequest request(String templateId) {
        WechatSendRequest req = new WechatSendRequest();
        req.setOpenid("o-1");
        req.setContent("你好");
        req.setTemplateId(templateId);
        // The app id and secret travel in the request's extra map, not in the application
        // settings.
        req.getExtra().put("appId", "wx1");
        req.getExtra().put("appSecret", "s1");
        return req;
    }

    @Test
    void textMessageGoesToTheOpenidWithTheAccountsToken() {
        SERVER.reply(200, TOKEN, "{\"errcode\":0,\"errmsg\":\"ok\"}");
        assertThat(factory.send("wxmp-sdk", request(null)).isOk()).isTrue();
        // received.get(0) is the token request, because reply() cleared the record just before.
        assertThat(SERVER.received.get(0).form(SERVER.received.get(0).query))
                .containsEntry("appid", "wx1").containsEntry("secret", "s1");
        assertThat(SERVER.last().path).isEqualTo("/cgi-bin/message/custom/send");
        assertThat(SERVER.last().query).isEqualTo("access_token=T1");
        JSONObject body = JSON.parseObject(SERVER.last().body);
        assertThat(body.getString("touser")).isEqualTo("o-1");
        assertThat(body.getJSONObject("text").getString("content")).isEqualTo("你好");

        // With one reply, every request now gets this error, whichever call the SDK makes first.
        SERVER.reply(200, "{\"errcode\":40125,\"errmsg\":\"invalid appsecret\"}");
        assertThat(factory.send("wxmp-sdk", request(null)).isOk()).isFalse();
        WechatSendRequest noOpenid = request(null);
        noOpenid.setOpenid(null);
        WechatSendRequest noSecret = request(null);
        noSecret.getExtra().remove("appSecret");
        assertThat(factory.send("wxmp-sdk", noOpenid).getMessage()).isEqualTo("openid 为空");
        assertThat(factory.send("wxmp-sdk", noSecret).isOk()).isFalse();
        // Only the first send reached the server: the missing openid and missing secret cases are
        // expected to fail before any request.
        assertThat(SERVER.received).hasSize(1);
    }

    @Test
    void templateMessageCarriesItsDataAndReturnsTheMsgid() {
        WechatSendRequest req = request("TPL-1");
        req.getExtra().put("templateData", Map.of("first", "复诊提醒"));
        SERVER.reply(200, TOKEN, "{\"errcode\":0,\"errmsg\":\"ok\",\"msgid\":4021}");
        SendResult ok = factory.send("wxmp-sdk", req);
        JSONObject body = JSON.parseObject(SERVER.last().body);
        // The msgid is expected as the result code, in text form.
        assertThat(ok.getCode()).isEqualTo("4021");
        assertThat(SERVER.last().path).isEqualTo("/cgi-bin/message/template/send");
        assertThat(body.getString("template_id")).isEqualTo("TPL-1");
        assertThat(body.getJSONObject("data").getJSONObject("first").getString("value")).isEqualTo("复诊提醒");

        SERVER.reply(200, TOKEN, "{\"errcode\":0,\"errmsg\":\"ok\",\"msgid\":4022}");
        // The body is expected to use the WxMpTemplateData's own name keyword1, not the map key
        // any.
        String msgid = WxMpUtils.of("wx1", "s1").sendTemplateMessage("o-1", "TPL-2", null,
                Map.of("any", new WxMpTemplateData("keyword1", "张三")));
        assertThat(msgid).isEqualTo("4022");
        assertThat(JSON.parseObject(SERVER.last().body).getJSONObject("data").getJSONObject("keyword1")
                .getString("value")).isEqualTo("张三");

        SERVER.reply(200, TOKEN, "{\"errcode\":40037,\"errmsg\":\"invalid template_id\"}");
        // errcode 40037 on the send must give a failed result.
        assertThat(factory.send("wxmp-sdk", req).isOk()).isFalse();
    }
}
