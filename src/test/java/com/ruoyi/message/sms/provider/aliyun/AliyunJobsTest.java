package com.ruoyi.message.sms.provider.aliyun;

import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.fastjson.JSON;
import com.aliyun.dysmsapi20170525.models.QuerySmsTemplateListResponseBody;
import com.ruoyi.message.LocalServer;
import com.ruoyi.message.SendResult;
import com.ruoyi.message.sms.SmsSendRequest;
import com.ruoyi.message.sms.SmsSenderFactory;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;

/** The aliyun jobs, the SDK calling https://dysmsapi.aliyuncs.com answered on this machine. */
@SpringBootTest(properties = {"message.sms.aliyun.access-key-id=AK1", "message.sms.aliyun.access-key-secret=SK1",
        "message.sms.aliyun.sign-name=示例医院"})
class AliyunJobsTest {

    // Port 443 is shared with the other test classes in the same JVM; each test's reply() resets
    // the replies and the record.
    static final LocalServer SERVER = LocalServer.https();

    @Autowired
    SmsSenderFactory factory;

    @Autowired
    AliYunSmsApi api;

    static String action() {
        // The SDK names the API action in this header, not among the parameters.
        return SERVER.last().headers.getFirst("x-acs-action");
    }

    /** The call's parameters, from the query string and the form body. */
    static Map<String, String> params() {
        // String.valueOf turns a missing query into the text null, which form() reads as one
        // harmless entry instead of throwing on null.
        Map<String, String> params = SERVER.last().form(String.valueOf(SERVER.last().query));
        // Body values overwrite query values of the same name.
        params.putAll(SERVER.last().form(SERVER.last().body));
        return params;
    }

    @Test
    void sendUsesTheTemplateAndReadsTheCode() {
        SmsSendRequest req = new SmsSendRequest();
        req.setPhone("13800000000");
        req.setTemplateCode("SMS_1");
        req.setContent("{\"code\":\"1234\"}");
        SERVER.reply(200, "{\"Code\":\"OK\",\"Message\":\"OK\",\"BizId\":\"9^0\",\"RequestId\":\"r\"}");
        SendResult ok = factory.send("aliyun", req);
        assertThat(ok.isOk()).isTrue();
        assertThat(ok.getMessage()).isEqualTo("9^0");
        assertThat(action()).isEqualTo("SendSms");
        // Only the access key id inside Authorization is checked, not the signature itself.
        assertThat(SERVER.last().headers.getFirst("Authorization")).contains("Credential=AK1,");
        assertThat(params()).containsEntry("PhoneNumbers", "13800000000").containsEntry("TemplateCode", "SMS_1")
                .containsEntry("TemplateParam", "{\"code\":\"1234\"}").containsEntry("SignName", "示例医院");

        // A 200 with a Code other than OK is expected to fail and to pass that Code on as the
        // result code.
        SERVER.reply(200, "{\"Code\":\"isv.SMS_TEMPLATE_ILLEGAL\",\"Message\":\"模板不存在\",\"RequestId\":\"r\"}");
        SendResult unknown = factory.send("aliyun", req);
        assertThat(unknown.isOk()).isFalse();
        assertThat(unknown.getCode()).isEqualTo("isv.SMS_TEMPLATE_ILLEGAL");

        SERVER.reply(404, "{\"Code\":\"InvalidAccessKeyId.NotFound\",\"Message\":\"no\",\"RequestId\":\"r\"}");
        // A 404 is expected to give the sender's own fixed failure message rather than the
        // service's Message.
        assertThat(factory.send("aliyun", req).getMessage()).isEqualTo("短信发送失败");
    }

    @Test
    void batchSendPairsEveryPhoneWithTheSignName() {
        SERVER.reply(200, "{\"Code\":\"OK\",\"Message\":\"OK\",\"BizId\":\"8^0\",\"RequestId\":\"r\"}");
        assertThat(api.batchSendMsg(List.of("13800000000", "13900000000"), "SMS_1").getBizId()).isEqualTo("8^0");
        assertThat(action()).isEqualTo("SendBatchSms");
        assertThat(JSON.parseArray(params().get("PhoneNumberJson")))
                .containsExactly("13800000000", "13900000000");
        // The sign name is repeated once per phone, so the two JSON arrays line up by index.
        assertThat(JSON.parseArray(params().get("SignNameJson"), String.class)).containsExactly("示例医院", "示例医院");
    }

    @Test
    void templateCallsSendTheirFieldsAndReturnTheReply() {
        SERVER.reply(200, "{\"Code\":\"OK\",\"TemplateCode\":\"SMS_7\",\"RequestId\":\"r\"}");
        assertThat(api.addSmsTemplate(0, "复诊", "请于${date}复诊", "随访").getTemplateCode()).isEqualTo("SMS_7");
        assertThat(action()).isEqualTo("AddSmsTemplate");
        assertThat(params()).containsEntry("TemplateType", "0").containsEntry("TemplateName", "复诊")
                .containsEntry("TemplateContent", "请于${date}复诊").containsEntry("Remark", "随访");
        // No new reply is set, so the last one above repeats and answers this call too.
        assertThat(api.modifySmsTemplate(0, "复诊", "SMS_7", "请${date}复诊", "r").getCode()).isEqualTo("OK");
        assertThat(action()).isEqualTo("ModifySmsTemplate");
        assertThat(params()).containsEntry("TemplateCode", "SMS_7");

        SERVER.reply(200, "{\"Code\":\"OK\",\"TemplateCode\":\"SMS_7\",\"TemplateStatus\":0,\"RequestId\":\"r\"}");
        assertThat(api.querySmsTemplateStatus("SMS_7").getTemplateStatus()).isEqualTo(0);
        assertThat(action()).isEqualTo("QuerySmsTemplate");

        SERVER.reply(200, "{\"Code\":\"OK\",\"TotalCount\":1,\"SmsTemplateList\":[{\"TemplateCode\":\"SMS_7\","
                + "\"AuditStatus\":\"AUDIT_STATE_INIT\"}],\"RequestId\":\"r\"}");
        // Page 2 of size 5 is expected to go out unchanged as PageIndex and PageSize.
        QuerySmsTemplateListResponseBody list = api.querySmsTemplate(2, 5);
        assertThat(list.getSmsTemplateList()).extracting("templateCode").containsExactly("SMS_7");
        assertThat(action()).isEqualTo("QuerySmsTemplateList");
        assertThat(params()).containsEntry("PageIndex", "2").containsEntry("PageSize", "5");

        SERVER.reply(200, "{\"Code\":\"isv.SMS_TEMPLATE_ILLEGAL\",\"Message\":\"no\",\"RequestId\":\"r\"}");
        // A refused query still returns the reply body, with the error in its Code instead of an
        // exception.
        assertThat(api.querySmsTemplateStatus("SMS_8").getCode()).isEqualTo("isv.SMS_TEMPLATE_ILLEGAL");
    }
}
