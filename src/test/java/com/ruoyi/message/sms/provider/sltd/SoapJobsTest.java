/*
 * Runs the sltd SMS job, MessageSend's DingTalk path and the messaging-insert job against one
 * LocalServer, answering with SOAP envelopes that the tests build. The sltd endpoint is a JVM
 * system property, so one test moves it to a closed port and restores it in finally;
 * messaging-insert gets its URL from a Spring property under the path /mi. The checks cover the
 * SOAPAction header, the message type, XML escaping of the content, and how each job reads success
 * or failure.
 */
package com.ruoyi.message.sms.provider.sltd;

import static org.assertj.core.api.Assertions.assertThat;

import com.ruoyi.message.LocalServer;
import com.ruoyi.message.SendResult;
import com.ruoyi.message.sms.SmsSendRequest;
import com.ruoyi.message.sms.SmsSenderFactory;
import com.ruoyi.message.sms.provider.sltd.ws.MessageSend;
import com.ruoyi.message.sms.provider.sltd.ws.SmsService;

import java.io.StringReader;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;
import org.xml.sax.InputSource;

/** The sltd (SOAP 1.1 i5GSend) and messaging-insert (SOAP 1.2 SMSMessageAccept) jobs. */
@SpringBootTest
class SoapJobsTest {

    /**
     * Static so that the property method can use its port before the context starts.
     */
    static final LocalServer SERVER = new LocalServer();

    /**
     * %s becomes the i5GSendResult text, so it must already be XML-escaped, as the &amp; used
     * below shows.
     */
    static final String SOAP11 = "<s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\"><s:Body>"
            + "<i5GSendResponse xmlns=\"http://tempuri.org/\"><i5GSendResult>%s</i5GSendResult></i5GSendResponse>"
            + "</s:Body></s:Envelope>";

    @DynamicPropertySource
    static void settings(DynamicPropertyRegistry registry) {
        // Set as a JVM system property rather than through the registry, so it stays in force for
        // later tests in the same JVM.
        System.setProperty(SmsService.ENDPOINT_PROPERTY, SERVER.url("/sltd"));
        registry.add("message.sms.messaging-insert.ws-url", () -> SERVER.url("/mi"));
    }

    @Autowired
    SmsSenderFactory factory;

    static SmsSendRequest request() {
        SmsSendRequest req = new SmsSendRequest();
        req.setPhone("13800000000");
        // The < and > check that the content is escaped in the SOAP body as &lt; and &gt;.
        req.setContent("挂号<提醒>");
        return req;
    }

    @Test
    void sltdSendsI5GSendTypeSixAndReadsResult() {
        // Inside the envelope &amp; reads as &, so the job sees result=0&orderNo=9 and is expected
        // to report code 0.
        SERVER.reply(200, String.format(SOAP11, "result=0&amp;orderNo=9"));
        SendResult ok = factory.send("sltd", request());
        String body = SERVER.last().body;
        assertThat(ok.isOk()).isTrue();
        assertThat(ok.getCode()).isEqualTo("0");
        assertThat(SERVER.last().headers.getFirst("SOAPAction")).contains("http://tempuri.org/i5GSend");
        assertThat(body).contains("<sMessageType>6</sMessageType>", "<sUserNumber>13800000000</sUserNumber>",
                "<sMessageContent>挂号&lt;提醒&gt;</sMessageContent>");

        SERVER.reply(200, String.format(SOAP11, "result=1&amp;desc=x"));
        assertThat(factory.send("sltd", request()).getCode()).isEqualTo("1");

        // Port 1 on loopback normally has no listener, so the call fails to connect and the job
        // must report failure instead of throwing.
        System.setProperty(SmsService.ENDPOINT_PROPERTY, "http://127.0.0.1:1/sltd");
        try {
            assertThat(factory.send("sltd", request()).isOk()).isFalse();
        } finally {
            // Restored in finally so that a failed assertion does not leave later tests pointing
            // at the closed port.
            System.setProperty(SmsService.ENDPOINT_PROPERTY, SERVER.url("/sltd"));
        }
    }

    @Test
    void dingTalkIsTypeSevenAndOtherTypesSendNothing() {
        SERVER.reply(200, String.format(SOAP11, "{\"result\":[{\"status\":\"00000\"}]}"));
        String reply = MessageSend.sendMsg("钉钉", "7", "13800000000", "20260101000000");
        assertThat(SERVER.last().body).contains("<sMessageType>7</sMessageType>");
        assertThat(SltdResponseParser.isSuccess(reply)).isTrue();

        SERVER.reply(200, String.format(SOAP11, "{\"result\":[{\"status\":\"10001\"}]}"));
        assertThat(SltdResponseParser.isSuccess(MessageSend.sendMsg("钉钉", "7", "1", "1"))).isFalse();
        assertThat(MessageSend.sendMsg("x", "9", "1", "1")).isNull();
        // reply() at the second step cleared the record, so the one entry is the type 7 call and
        // the type 9 call sent no request.
        assertThat(SERVER.received).hasSize(1);
    }

    @Test
    void messagingInsertPostsTheXmlOverSoap12() throws Exception {
        SERVER.reply(200, "<e:Envelope xmlns:e=\"http://www.w3.org/2003/05/soap-envelope\"><e:Body>"
                + "<SMSMessageAcceptResponse xmlns=\"http://tempuri.org/\"><SMSMessageAcceptResult>1"
                + "</SMSMessageAcceptResult><code>0</code><msg>ok</msg></SMSMessageAcceptResponse></e:Body></e:Envelope>");
        SendResult ok = factory.send("messaging-insert", request());
        assertThat(ok.isOk()).isTrue();
        assertThat(ok.getCode()).isEqualTo("1");
        assertThat(SERVER.last().path).isEqualTo("/mi");
        assertThat(SERVER.last().headers.getFirst("Content-Type")).startsWith("application/soap+xml");
        // The SOAP 1.2 body carries the inner request as the escaped text of xmlReq; parsing the
        // envelope and reading its text unescapes it once.
        String xmlReq = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new InputSource(new StringReader(SERVER.last().body)))
                .getElementsByTagName("xmlReq").item(0).getTextContent();
        assertThat(xmlReq).contains("<operate>S001</operate>", "<Mobile>13800000000</Mobile>",
                "<Content>挂号&lt;提醒&gt;</Content>");

        // An error envelope with status 500 must come back as a failed result.
        SERVER.reply(500, "<e:Envelope xmlns:e=\"http://www.w3.org/2003/05/soap-envelope\"><e:Body><e:Fault>"
                + "<e:Code><e:Value>e:Sender</e:Value></e:Code><e:Reason><e:Text xml:lang=\"zh\">no</e:Text>"
                + "</e:Reason></e:Fault></e:Body></e:Envelope>");
        assertThat(factory.send("messaging-insert", request()).isOk()).isFalse();
    }
}
