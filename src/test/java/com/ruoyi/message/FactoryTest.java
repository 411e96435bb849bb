/*
 * Checks how the two sender factories register and guard their keys. The checks cover the exact
 * key sets registered in an unconfigured context, SendException for unknown or null keys, fail
 * results for blank phone or content, and IllegalStateException when two senders share a key.
 */
package com.ruoyi.message;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

import com.ruoyi.message.sms.SmsSender;
import com.ruoyi.message.sms.SmsSendRequest;
import com.ruoyi.message.sms.SmsSenderFactory;
import com.ruoyi.message.wechat.WechatSendRequest;
import com.ruoyi.message.wechat.WechatSenderFactory;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;

@SpringBootTest
class FactoryTest {

    @Autowired
    SmsSenderFactory smsFactory;

    @Autowired
    WechatSenderFactory wechatFactory;

    @Test
    void contextOnEmptyConfigurationRegistersEveryKey() {
        // containsExactly also fixes the order: the keys are expected in alphabetical order even
        // with no provider configured.
        assertThat(smsFactory.keys()).containsExactly("aliyun", "hzszlyy", "ls", "messaging-insert", "sltd", "xh");
        assertThat(wechatFactory.keys()).containsExactly("hzszlyy", "wxmp-sdk", "xh");
    }

    @Test
    void unknownKeyThrows() {
        // nhfy is not a registered key here despite the mt gateway config, so sending to it throws
        // instead of returning a fail result.
        assertThatThrownBy(() -> smsFactory.send("nhfy", new SmsSendRequest())).isInstanceOf(SendException.class);
        assertThatThrownBy(() -> smsFactory.get(null)).isInstanceOf(SendException.class);
        assertThatThrownBy(() -> wechatFactory.send("nope", new WechatSendRequest()))
                .isInstanceOf(SendException.class);
    }

    @Test
    void blankPhoneOrContentIsAFailResult() {
        SmsSendRequest req = new SmsSendRequest();
        // A phone of a single space is treated as empty, so blank means whitespace-only, not only
        // null or empty.
        req.setPhone(" ");
        req.setContent("x");
        SendResult noPhone = smsFactory.send("xh", req);
        req.setPhone("13800000000");
        req.setContent("");
        // The ls sender is expected to reject the empty content with its message before looking up
        // any organisation config, since none is set on this request.
        SendResult noContent = smsFactory.send("ls", req);
        assertThat(noPhone.isOk()).isFalse();
        assertThat(noPhone.getMessage()).isEqualTo("手机号为空");
        assertThat(noContent.isOk()).isFalse();
        assertThat(noContent.getMessage()).isEqualTo("短信内容为空");
    }

    @Test
    void twoSendersWithOneKeyStopTheFactory() {
        SmsSender a = smsFactory.get("xh");
        // Registering the same sender twice is a duplicate key, and each factory is expected to
        // refuse construction with it.
        assertThatThrownBy(() -> new SmsSenderFactory(List.of(a, a))).isInstanceOf(IllegalStateException.class);
        assertThatThrownBy(() -> new WechatSenderFactory(List.of(wechatFactory.get("xh"), wechatFactory.get("xh"))))
                .isInstanceOf(IllegalStateException.class);
    }
}
