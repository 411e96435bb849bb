/*
 * Runs once after the Spring context starts and turns the command-line words into a single send.
 * The first word picks the channel, the second names the sender key, and each later field=value
 * word is written onto a request bean by property path. The bean then goes to the SMS or WeChat
 * factory, or to a public SMS-sender method named after a colon, and the SendResult is printed.
 * The msg channel bypasses both factories and prints MessageSend's raw reply.
 */
package com.ruoyi.example;

import com.ruoyi.message.SendResult;
import com.ruoyi.message.sms.SmsSendRequest;
import com.ruoyi.message.sms.SmsSender;
import com.ruoyi.message.sms.SmsSenderFactory;
import com.ruoyi.message.sms.provider.sltd.ws.MessageSend;
import com.ruoyi.message.wechat.WechatSendRequest;
import com.ruoyi.message.wechat.WechatSenderFactory;

import org.springframework.beans.BeanWrapper;
import org.springframework.beans.BeanWrapperImpl;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.LinkedHashMap;
import java.util.List;

import org.springframework.boot.ApplicationArguments;
import org.springframework.boot.ApplicationRunner;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

/**
 * 宿主应用示例：扫描 com.ruoyi.message，按命令行发送一条消息并打印 SendResult。
 *
 * <pre>
 * sms|wechat 发送方key 字段=值 ... extra[名称]=值 ... extra[templateData][名称]=值 ...
 * sms xh:sendJson ...   （以 key:方法 调用发送方的公开方法，如 sendJson、sendJsonLegacy）
 * msg 类型 phone=... content=...   （MessageSend.sendMsg，类型 6=短信、7=钉钉，打印原始返回）
 * --配置项=值            （覆盖 application.yml 中的配置）
 * </pre>
 */
@SpringBootApplication(scanBasePackages = {"com.ruoyi.message", "com.ruoyi.example"})
public class MessageExampleApplication implements ApplicationRunner {

    // Both factories are constructor-injected, so the run fails to start unless the scanned
    // packages register them.
    private final SmsSenderFactory smsSenderFactory;
    private final WechatSenderFactory wechatSenderFactory;

    public MessageExampleApplication(SmsSenderFactory smsSenderFactory, WechatSenderFactory wechatSenderFactory) {
        this.smsSenderFactory = smsSenderFactory;
        this.wechatSenderFactory = wechatSenderFactory;
    }

    public static void main(String[] args) {
        SpringApplication.run(MessageExampleApplication.class, args);
    }

    @Override
    public void run(ApplicationArguments arguments) throws Exception {
        // --name=value 为 Spring 配置项，其余为通道、key 与请求字段
        List<String> nonOptions = arguments.getNonOptionArgs();
        // Only non-option words count here. Words of the form --name=value have already been
        // consumed by Spring as configuration overrides.
        String[] args = nonOptions.toArray(new String[0]);
        // At least a channel and a key are needed, for example sms xh. Anything shorter prints
        // usage and sends nothing.
        if (args.length < 2) {
            System.out.println("用法：sms|wechat 发送方key 字段=值 ... extra[名称]=值 ...");
            return;
        }
        boolean sms = "sms".equals(args[0]);
        // Only the word wechat builds a WechatSendRequest. sms and msg both build an
        // SmsSendRequest.
        Object request = !"wechat".equals(args[0]) ? new SmsSendRequest() : new WechatSendRequest();
        // The BeanWrapper resolves each left-hand side as a bean property path: phone=138 calls
        // setPhone, and extra[appId]=x puts into the extra map.
        BeanWrapper fields = new BeanWrapperImpl(request);
        for (int i = 2; i < args.length; i++) {
            // Splits at the first = only, so values may contain =. A word with no = sets the
            // property to an empty string.
            String[] kv = args[i].split("=", 2);
            // The wrapper cannot create the inner templateData map on its own. The map is seeded
            // once before the first such path, and putIfAbsent keeps later names accumulating in
            // the same map.
            if (kv[0].startsWith("extra[templateData][")) {
                // 模板数据：extra[templateData][名称]=值
                ((WechatSendRequest) request).getExtra().putIfAbsent("templateData", new LinkedHashMap<String, String>());
            }
            fields.setPropertyValue(kv[0], kv.length > 1 ? kv[1] : "");
        }
        // For example, xh:sendJson splits into key xh and method sendJson, while plain xh gives
        // one element and the normal factory send.
        String[] keyAndCall = args[1].split(":", 2);
        SendResult result;
        // In msg mode the second word is the message type passed straight to sendMsg. The
        // timestamp is the current local time as 14 digits, yyyyMMddHHmmss.
        if ("msg".equals(args[0])) {
            // MessageSend.sendMsg（sltd）：类型 6=短信，7=钉钉；打印原始返回
            SmsSendRequest msg = (SmsSendRequest) request;
            System.out.println(MessageSend.sendMsg(msg.getContent(), args[1], msg.getPhone(),
                    LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss"))));
            return;
        }
        if (!sms) {
            // WeChat always uses the whole second word as its key, so the key:method form applies
            // only to SMS.
            result = wechatSenderFactory.send(args[1], (WechatSendRequest) request);
        } else if (keyAndCall.length == 1) {
            result = smsSenderFactory.send(args[1], (SmsSendRequest) request);
        } else {
            SmsSender sender = smsSenderFactory.get(keyAndCall[0]);
            // getMethod finds only public methods, including inherited ones, that take exactly one
            // SmsSendRequest. Their return value must be a SendResult for the cast to hold.
            result = (SendResult) sender.getClass().getMethod(keyAndCall[1], SmsSendRequest.class)
                    .invoke(sender, request);
        }
        System.out.println(result);
    }
}
