/*
 * Stand-in for the gateways that the message module talks to and that can't be reached here:
 * the xhsms SMS gateway (keys xh and hzszlyy), the Lishui SMS gateway and its token service (key ls),
 * the 市一 WeChat notice service (WeChat key hzszlyy) and the XinHua WeChat notice service (WeChat key
 * xh), the sltd smsService (SOAP 1.1 i5GSend, key sltd and DingTalk) and the MessagingInsert service
 * (SOAP 1.2 SMSMessageAccept, key messaging-insert), and, over HTTPS, Aliyun's dysmsapi (SMS key aliyun
 * and the template calls) and the WeChat official-account API (WeChat key wxmp-sdk). It is not the real service: it checks what its
 * callers send against its own settings file (gateways.properties), answers the way they read it,
 * and records each accepted message in its log and its outbox file. It listens on 127.0.0.1 only.
 */
package stubs;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.StringReader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class GatewayStubs {

    static final Properties SETTINGS = new Properties();

    static final AtomicLong IDS = new AtomicLong(System.currentTimeMillis() % 100000 * 1000);

    static final String SOAP11 = "http://schemas.xmlsoap.org/soap/envelope/";

    static final String SOAP12 = "http://www.w3.org/2003/05/soap-envelope";

    static final Map<String, JSONObject> TEMPLATES = Collections.synchronizedMap(new LinkedHashMap<>());

    static final Map<String, String> TOKENS = new ConcurrentHashMap<>();

    static Path outbox;

    public static void main(String[] args) throws Exception {
        try (Reader in = Files.newBufferedReader(Paths.get(args.length > 0 ? args[0] : "gateways.properties"))) {
            SETTINGS.load(in);
        }
        outbox = Paths.get(SETTINGS.getProperty("outbox", "outbox.log"));
        int port = Integer.parseInt(SETTINGS.getProperty("http.port", "18080"));
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/xhsms/sms", GatewayStubs::xhsms);
        http.createContext("/lishui/token", GatewayStubs::lishuiToken);
        http.createContext("/lishui/sms", GatewayStubs::lishuiSms);
        http.createContext("/shiyi/wechat", GatewayStubs::shiyiWechat);
        http.createContext("/xinhua/wechat", GatewayStubs::xinhuaWechat);
        http.createContext("/sltd/smsService", GatewayStubs::sltd);
        http.createContext("/messaging-insert", GatewayStubs::messagingInsert);
        http.start();
        for (String code : SETTINGS.getProperty("aliyun.templates", "").split(",")) {
            TEMPLATES.put(code, new JSONObject(true).fluentPut("TemplateCode", code).fluentPut("TemplateName", code)
                    .fluentPut("TemplateContent", "您的验证码为${code}").fluentPut("TemplateType", 0)
                    .fluentPut("TemplateStatus", 1).fluentPut("CreateDate", LocalDateTime.now().toString()));
        }
        HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1",
                Integer.parseInt(SETTINGS.getProperty("https.port", "443"))), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(ssl(SETTINGS.getProperty("https.keystore"),
                SETTINGS.getProperty("https.password").toCharArray())));
        https.createContext("/", GatewayStubs::aliyun);
        https.createContext("/cgi-bin/", GatewayStubs::wechatApi);
        https.start();
        System.out.println("stand-in gateways on http://127.0.0.1:" + port + " and https://127.0.0.1:"
                + https.getAddress().getPort() + ", outbox " + outbox.toAbsolutePath());
    }

    /**
     * xhsms: the form post (action=send, account, password, mobile, content, extno, rt=json) and the
     * JSON post (userName, content, phoneList, timestamp, sign = MD5(account + timestamp + MD5(pwd))).
     */
    static void xhsms(HttpExchange ex) throws IOException {
        String body = read(ex.getRequestBody());
        JSONObject f;
        try {
            f = body.trim().startsWith("{") ? JSON.parseObject(body) : form(body);
        } catch (RuntimeException e) {
            reply(ex, 400, "{\"status\":\"-9\",\"desc\":\"报文格式错误\"}");
            return;
        }
        String account = SETTINGS.getProperty("xhsms.account");
        String pwd = SETTINGS.getProperty("xhsms.password");
        boolean signed = f.containsKey("sign");
        boolean credential = signed
                ? account.equals(f.getString("userName"))
                        && md5(account + f.getString("timestamp") + md5(pwd)).equals(f.getString("sign"))
                : account.equals(f.getString("account")) && pwd.equals(f.getString("password"));
        String mobile = signed ? String.join(",", f.getJSONArray("phoneList").toJavaList(String.class))
                : f.getString("mobile");
        String content = f.getString("content");
        if (blank(mobile) || blank(content)) {
            reply(ex, 400, "{\"status\":\"-1\",\"desc\":\"手机号或内容为空\"}");
        } else if (!credential) {
            reply(ex, 403, "{\"status\":\"-2\",\"desc\":\"" + (signed ? "签名错误" : "账号或密码错误") + "\"}");
        } else {
            String id = "XH" + IDS.incrementAndGet();
            record("xhsms", mobile, content);
            reply(ex, 200, "{\"status\":\"0\",\"desc\":\"处理成功\",\"msgid\":\"" + id + "\"}");
        }
    }

    /** Lishui token service: a token for an orgid that the settings list (lishui.orgids). */
    static void lishuiToken(HttpExchange ex) throws IOException {
        String orgid = form(ex.getRequestURI().getRawQuery()).getString("orgid");
        if (blank(orgid) || !Arrays.asList(SETTINGS.getProperty("lishui.orgids", "").split(",")).contains(orgid)) {
            reply(ex, 403, "{\"Code\":403,\"Message\":\"未知机构\"}");
            return;
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        TOKENS.put(token, orgid);
        reply(ex, 200, "{\"Code\":0,\"token\":\"" + token + "\"}");
    }

    /** Lishui SMS: the token header must be one issued for FaSongJGID; needs ShouJiHM and FaSongNR. */
    static void lishuiSms(HttpExchange ex) throws IOException {
        JSONObject body = JSON.parseObject(read(ex.getRequestBody()));
        String orgid = body.getJSONObject("XiaoXiTou").getString("FaSongJGID");
        JSONObject sms = body.getJSONObject("YeWuXX").getJSONObject("DuanXinXX");
        String token = ex.getRequestHeaders().getFirst("token");
        if (token == null || !orgid.equals(TOKENS.get(token))) {
            reply(ex, 200, "{\"Code\":401,\"Message\":\"token 无效\"}");
        } else if (blank(sms.getString("ShouJiHM")) || blank(sms.getString("FaSongNR"))) {
            reply(ex, 200, "{\"Code\":1,\"Message\":\"手机号码或发送内容为空\"}");
        } else {
            record("lishui/" + orgid, sms.getString("ShouJiHM"), sms.getString("FaSongNR"));
            reply(ex, 200, "{\"Code\":0,\"Message\":\"成功\",\"ID\":\"LS" + IDS.incrementAndGet() + "\"}");
        }
    }

    /** 市一 WeChat: sfzh, title, content, phone, url and key in the query string; checks key, needs phone. */
    static void shiyiWechat(HttpExchange ex) throws IOException {
        JSONObject q = form(ex.getRequestURI().getRawQuery());
        if (!SETTINGS.getProperty("shiyi.key").equals(q.getString("key"))) {
            reply(ex, 200, "{\"success\":0,\"msg\":\"key 错误\"}");
        } else if (blank(q.getString("phone"))) {
            reply(ex, 200, "{\"success\":0,\"msg\":\"手机号为空\"}");
        } else {
            record("shiyi-wechat", q.getString("phone"), q.getString("title") + " " + q.getString("content")
                    + " " + q.getString("url"));
            reply(ex, 200, "{\"success\":1,\"msg\":\"发送成功\"}");
        }
    }

    /** XinHua WeChat: header sign = MD5(secret of the body's appid + body); needs mobile and content. */
    static void xinhuaWechat(HttpExchange ex) throws IOException {
        String raw = read(ex.getRequestBody());
        JSONObject body = JSON.parseObject(raw);
        String secret = SETTINGS.getProperty("xinhua.secret." + body.getString("appid"));
        if (secret == null || !md5(secret + raw).equals(ex.getRequestHeaders().getFirst("sign"))) {
            reply(ex, 200, "{\"succ\":false,\"msg\":\"签名错误\"}");
        } else if (blank(body.getString("mobile")) || blank(body.getString("content"))) {
            reply(ex, 200, "{\"succ\":false,\"msg\":\"手机号或内容为空\"}");
        } else {
            record("xinhua-wechat/" + body.getString("service"), body.getString("mobile"),
                    body.getString("titlename") + " " + body.getString("content"));
            reply(ex, 200, "{\"succ\":true,\"msg\":\"成功\"}");
        }
    }

    /** sltd smsService, SOAP 1.1 i5GSend: type 6 answers result=0&..., type 7 a JSON result array. */
    static void sltd(HttpExchange ex) throws IOException {
        Element call = soapCall(ex);
        String type = text(call, "sMessageType");
        String number = text(call, "sUserNumber");
        String content = text(call, "sMessageContent");
        String result;
        if (blank(number) || blank(content)) {
            result = "result=1&desc=号码或内容为空";
        } else {
            String order = "SL" + IDS.incrementAndGet();
            record("7".equals(type) ? "sltd-dingtalk" : "sltd-sms", number, content);
            result = "7".equals(type)
                    ? "{\"result\":[{\"status\":\"00000\",\"msg\":\"成功\",\"orderNo\":\"" + order + "\"}]}"
                    : "result=0&orderNo=" + order + "&sOrderNo=" + text(call, "sOrderNo");
        }
        soapReply(ex, SOAP11, "text/xml; charset=utf-8", "<i5GSendResponse xmlns=\"http://tempuri.org/\"><i5GSendResult>"
                + escape(result) + "</i5GSendResult></i5GSendResponse>");
    }

    /**
     * MessagingInsert, SOAP 1.2 SMSMessageAccept: the XML request's sheets need Mobile and Content; the
     * result is the number of sheets accepted, the out parameters code 0 and a message. A request with
     * no acceptable sheet gets a SOAP fault.
     */
    static void messagingInsert(HttpExchange ex) throws IOException {
        String xml = text(soapCall(ex), "xmlReq");
        int accepted = 0;
        try {
            NodeList sheets = parse(xml).getElementsByTagName("Sheet");
            for (int i = 0; i < sheets.getLength(); i++) {
                Element sheet = (Element) sheets.item(i);
                if (!blank(text(sheet, "Mobile")) && !blank(text(sheet, "Content"))) {
                    record("messaging-insert", text(sheet, "Mobile"), text(sheet, "Content"));
                    accepted++;
                }
            }
        } catch (RuntimeException e) {
            accepted = 0;
        }
        String body = accepted == 0
                ? "<soap:Fault><soap:Code><soap:Value>soap:Sender</soap:Value></soap:Code><soap:Reason>"
                        + "<soap:Text xml:lang=\"zh\">没有可接受的短信（需要 Mobile 与 Content）</soap:Text></soap:Reason></soap:Fault>"
                : "<SMSMessageAcceptResponse xmlns=\"http://tempuri.org/\"><SMSMessageAcceptResult>" + accepted
                        + "</SMSMessageAcceptResult><code>0</code><msg>已接受 " + accepted + " 条</msg></SMSMessageAcceptResponse>";
        soapReply(ex, SOAP12, "application/soap+xml; charset=utf-8", body);
    }

    /** Aliyun dysmsapi RPC: Action and its parameters in the query string and the form body. */
    static void aliyun(HttpExchange ex) throws IOException {
        JSONObject p = form(ex.getRequestURI().getRawQuery());
        p.putAll(form(read(ex.getRequestBody())));
        JSONObject r = new JSONObject(true).fluentPut("RequestId", UUID.randomUUID().toString().toUpperCase());
        // The SDK signs with ACS3-HMAC-SHA256: the action in x-acs-action, the AccessKeyId in Authorization.
        String action = ex.getRequestHeaders().getFirst("x-acs-action");
        Matcher credential = Pattern.compile("Credential=([^,]+)")
                .matcher(String.valueOf(ex.getRequestHeaders().getFirst("Authorization")));
        // Only the AccessKeyId after Credential= is looked up in this stub and the
        // ACS3-HMAC-SHA256 signature is never checked, so a wrong secret still passes; Aliyun
        // itself rejects a request whose signature does not match the key's secret.
        String accessKeyId = credential.find() ? credential.group(1) : null;
        if (!Arrays.asList(SETTINGS.getProperty("aliyun.accessKeyIds", "").split(",")).contains(accessKeyId)) {
            reply(ex, 404, r.fluentPut("Code", "InvalidAccessKeyId.NotFound")
                    .fluentPut("Message", "Specified access key is not found.").toJSONString());
            return;
        }
        JSONObject template = TEMPLATES.get(p.getString("TemplateCode"));
        if ("SendSms".equals(action) || "SendBatchSms".equals(action)) {
            boolean batch = "SendBatchSms".equals(action);
            List<String> phones = batch ? JSON.parseArray(p.getString("PhoneNumberJson"), String.class)
                    : Arrays.asList(p.getString("PhoneNumbers").split(","));
            List<String> signs = batch ? JSON.parseArray(p.getString("SignNameJson"), String.class)
                    : Collections.nCopies(phones.size(), p.getString("SignName"));
            if (template == null || template.getIntValue("TemplateStatus") != 1) {
                r.fluentPut("Code", "isv.SMS_TEMPLATE_ILLEGAL").fluentPut("Message", "该账号下找不到对应模板");
            } else if (signs.size() != phones.size() || !Arrays.asList(SETTINGS.getProperty("aliyun.signNames", "")
                    .split(",")).containsAll(signs)) {
                r.fluentPut("Code", "isv.SMS_SIGNATURE_ILLEGAL").fluentPut("Message", "该账号下找不到对应签名");
            } else {
                for (String phone : phones) {
                    record("aliyun", phone, "【" + signs.get(0) + "】" + template.getString("TemplateCode") + " "
                            + (batch ? p.getString("TemplateParamJson") : p.getString("TemplateParam")));
                }
                r.fluentPut("Code", "OK").fluentPut("Message", "OK").fluentPut("BizId", IDS.incrementAndGet() + "^0");
            }
        } else if ("AddSmsTemplate".equals(action) || "ModifySmsTemplate".equals(action)) {
            boolean add = "AddSmsTemplate".equals(action);
            if (!add && template == null) {
                r.fluentPut("Code", "isv.SMS_TEMPLATE_ILLEGAL").fluentPut("Message", "该账号下找不到对应模板");
            } else if (blank(p.getString("TemplateName")) || blank(p.getString("TemplateContent"))) {
                r.fluentPut("Code", "isv.INVALID_PARAMETERS").fluentPut("Message", "模板名称或内容为空");
            } else {
                String code = add ? "SMS_" + IDS.incrementAndGet() : p.getString("TemplateCode");
                // Added or modified templates get status 0 and nothing in this stub ever raises
                // it, so SendSms with them keeps answering isv.SMS_TEMPLATE_ILLEGAL, unlike
                // Aliyun, where a template becomes approved once its review passes.
                TEMPLATES.put(code, new JSONObject(true).fluentPut("TemplateCode", code)
                        .fluentPut("TemplateName", p.getString("TemplateName"))
                        .fluentPut("TemplateContent", p.getString("TemplateContent"))
                        .fluentPut("TemplateType", p.getInteger("TemplateType")).fluentPut("TemplateStatus", 0)
                        .fluentPut("Reason", p.getString("Remark")).fluentPut("CreateDate", LocalDateTime.now().toString()));
                r.fluentPut("Code", "OK").fluentPut("Message", "OK").fluentPut("TemplateCode", code);
            }
        } else if ("QuerySmsTemplate".equals(action)) {
            r.putAll(template == null ? Map.of("Code", "isv.SMS_TEMPLATE_ILLEGAL", "Message", "该账号下找不到对应模板")
                    : template.fluentPut("Code", "OK").fluentPut("Message", "OK"));
        } else if ("QuerySmsTemplateList".equals(action)) {
            int page = Math.max(1, p.getIntValue("PageIndex"));
            int size = p.getInteger("PageSize") == null ? 10 : p.getIntValue("PageSize");
            List<Object> list = new ArrayList<>();
            TEMPLATES.values().stream().skip((long) (page - 1) * size).limit(size).forEach(t -> list.add(
                    new JSONObject(true).fluentPut("TemplateCode", t.get("TemplateCode"))
                            .fluentPut("TemplateName", t.get("TemplateName")).fluentPut("TemplateContent", t.get("TemplateContent"))
                            .fluentPut("TemplateType", t.get("TemplateType")).fluentPut("CreateDate", t.get("CreateDate"))
                            .fluentPut("AuditStatus", t.getIntValue("TemplateStatus") == 1 ? "AUDIT_STATE_PASS" : "AUDIT_STATE_INIT")));
            r.fluentPut("Code", "OK").fluentPut("Message", "OK").fluentPut("SmsTemplateList", list)
                    .fluentPut("TotalCount", TEMPLATES.size()).fluentPut("CurrentPage", page).fluentPut("PageSize", size);
        } else {
            reply(ex, 400, r.fluentPut("Code", "InvalidAction.NotFound").fluentPut("Message", "未知 Action：" + action)
                    .toJSONString());
            return;
        }
        reply(ex, 200, r.toJSONString());
    }

    /**
     * WeChat API: access tokens only for the appid and secret pairs of the settings (wechat.secret.APPID),
     * the customer-service text send and the template send, each with a token that it issued.
     */
    static void wechatApi(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        JSONObject q = form(ex.getRequestURI().getRawQuery());
        JSONObject r = new JSONObject(true);
        if (path.equals("/cgi-bin/token")) {
            // The grant_type parameter is never read in this stub, while WeChat's token endpoint
            // requires grant_type=client_credential and refuses the call without it.
            String secret = SETTINGS.getProperty("wechat.secret." + q.getString("appid"));
            if (secret == null) {
                r.fluentPut("errcode", 40013).fluentPut("errmsg", "invalid appid");
            } else if (!secret.equals(q.getString("secret"))) {
                r.fluentPut("errcode", 40125).fluentPut("errmsg", "invalid appsecret");
            } else {
                String token = UUID.randomUUID().toString().replace("-", "");
                // Tokens stay in TOKENS for the life of the process here, although the reply
                // states expires_in 7200; WeChat access tokens stop working after that many
                // seconds, so code that never refreshes a token passes only against this stub.
                TOKENS.put(token, "wechat:" + q.getString("appid"));
                r.fluentPut("access_token", token).fluentPut("expires_in", 7200);
            }
            reply(ex, 200, r.toJSONString());
            return;
        }
        String account = TOKENS.get(String.valueOf(q.getString("access_token")));
        JSONObject body = JSON.parseObject(read(ex.getRequestBody()));
        boolean template = path.equals("/cgi-bin/message/template/send");
        if (account == null || !account.startsWith("wechat:")) {
            r.fluentPut("errcode", 40001).fluentPut("errmsg", "invalid credential, access_token is invalid or not latest");
        } else if (body == null || blank(body.getString("touser"))) {
            r.fluentPut("errcode", 40003).fluentPut("errmsg", "invalid openid");
        } else if (template && blank(body.getString("template_id"))) {
            r.fluentPut("errcode", 40037).fluentPut("errmsg", "invalid template_id");
        } else if (template) {
            long msgid = IDS.incrementAndGet();
            record(account, body.getString("touser"), "template " + body.getString("template_id") + " "
                    + body.getJSONObject("data"));
            r.fluentPut("errcode", 0).fluentPut("errmsg", "ok").fluentPut("msgid", msgid);
        } else if (path.equals("/cgi-bin/message/custom/send") && body.getJSONObject("text") != null
                && !blank(body.getJSONObject("text").getString("content"))) {
            // The text send goes through for any openid here, while WeChat refuses a
            // customer-service message to a user who has not interacted with the account within
            // the last 48 hours.
            record(account, body.getString("touser"), body.getJSONObject("text").getString("content"));
            r.fluentPut("errcode", 0).fluentPut("errmsg", "ok");
        } else {
            r.fluentPut("errcode", 44004).fluentPut("errmsg", "text content is empty");
        }
        reply(ex, 200, r.toJSONString());
    }

    static SSLContext ssl(String keystore, char[] password) throws Exception {
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(Paths.get(keystore))) {
            ks.load(in, password);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, password);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        return ssl;
    }

    static Element soapCall(HttpExchange ex) throws IOException {
        Element body = (Element) parse(read(ex.getRequestBody())).getDocumentElement()
                .getElementsByTagNameNS("*", "Body").item(0);
        NodeList children = body.getChildNodes();
        for (int i = 0; i < children.getLength(); i++) {
            if (children.item(i) instanceof Element) {
                return (Element) children.item(i);
            }
        }
        return body;
    }

    static void soapReply(HttpExchange ex, String envelopeNs, String contentType, String body) throws IOException {
        byte[] bytes = ("<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"" + envelopeNs
                + "\"><soap:Body>" + body + "</soap:Body></soap:Envelope>").getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", contentType);
        ex.sendResponseHeaders(body.contains("Fault>") ? 500 : 200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    static Document parse(String xml) {
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            return factory.newDocumentBuilder().parse(new InputSource(new StringReader(xml)));
        } catch (Exception e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** Text of the first descendant with that local name, or null. */
    static String text(Element parent, String name) {
        NodeList nodes = parent.getElementsByTagNameNS("*", name);
        if (nodes.getLength() == 0) {
            nodes = parent.getElementsByTagName(name);
        }
        return nodes.getLength() == 0 ? null : nodes.item(0).getTextContent();
    }

    static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    static synchronized void record(String gateway, String recipient, String text) throws IOException {
        String line = LocalDateTime.now() + " [" + gateway + "] to=" + recipient + " text=" + text;
        System.out.println(line);
        Files.writeString(outbox, line + System.lineSeparator(), StandardCharsets.UTF_8,
                StandardOpenOption.CREATE, StandardOpenOption.APPEND);
    }

    static void reply(HttpExchange ex, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    static String read(InputStream in) throws IOException {
        return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }

    /** name=value pairs of a form body or a query string. */
    static JSONObject form(String text) {
        JSONObject map = new JSONObject(true);
        if (text == null) {
            return map;
        }
        for (String pair : text.split("&")) {
            String[] kv = pair.split("=", 2);
            if (!kv[0].isEmpty()) {
                map.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                        kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        return map;
    }

    static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    static String md5(String s) {
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
