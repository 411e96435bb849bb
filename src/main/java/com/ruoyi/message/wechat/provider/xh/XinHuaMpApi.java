/*
 * Builds a XinHuaWXReq from patient and task fields and serialises it to JSON with Gson. It signs
 * the exact body with MD5 over appSecret followed by the body, then POSTs the body to the
 * institution's configured address with the signature in a "sign" header. The raw response string
 * is returned unparsed, and the caller interprets it.
 */
package com.ruoyi.message.wechat.provider.xh;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.ruoyi.common.utils.http.HttpUtils;
import com.ruoyi.message.config.MessageProperties;
import com.ruoyi.message.wechat.WechatMpConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;

import lombok.extern.slf4j.Slf4j;

import org.springframework.stereotype.Component;

@Slf4j
@Component
public class XinHuaMpApi {

    /**
     * Only the wechat.xinhua service value is read from these settings.
     */
    private final MessageProperties properties;

    public XinHuaMpApi(MessageProperties properties) {
        this.properties = properties;
    }

    /**
     * Keeps Gson's default HTML escaping.
     */
    public String sendMessage(String idcard, String url, String taskName, String taskDesc, String phone, String patientName, String patientId, WechatMpConfig config) {
        return sendMessage(idcard, url, taskName, taskDesc, phone, patientName, patientId, config, false);
    }

    public String sendMessage(String idcard, String url, String taskName, String taskDesc, String phone, String patientName, String patientId, WechatMpConfig config, boolean disableHtmlEscaping) {
        XinHuaWXReq req = new XinHuaWXReq();
        // Overrides the service default declared in XinHuaWXReq.
        req.setService(properties.getWechat().getXinhua().getService());
        req.setIdcard(idcard);
        req.setUrl(url);
        req.setPatientid(patientId);
        req.setPatientname(patientName);
        req.setMobile(phone);
        // Gson skips null fields by default, so medcardno is left out of the body.
        req.setMedcardno(null);
        req.setTitlename(taskName);
        req.setContent(taskDesc);
        req.setAppid(config.getAppid());
        // The Lombok-generated toString lists every field, including idcard and mobile.
        log.info("【XinHuaMpApi】微信公众号请求参数：{}（disableHtmlEscaping={}）", req, disableHtmlEscaping);

        String body;
        if (disableHtmlEscaping) {
            GsonBuilder gb = new GsonBuilder();
            gb.disableHtmlEscaping();
            body = gb.create().toJson(req);
        } else {
            body = new Gson().toJson(req);
        }
        // 签名：MD5(appSecret + 请求体)，放在请求头 sign 中
        String sign = md5(config.getAppSecret().concat(body));
        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("sign", sign);

        String result = HttpUtils.sendPostByHeader(config.getAddress(), body, headerMap);
        log.info("【XinHuaMpApi】微信公众号返回参数：{}", result);
        return result;
    }

    /**
     * A null input is treated as empty. If hashing fails, the error is logged and an empty string
     * is returned instead of an exception, and the request is still sent.
     */
    private String md5(String input) {
        if (input == null) {
            input = "";
        }
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            md5.update(input.getBytes(StandardCharsets.UTF_8));
            byte[] digest = md5.digest();
            return toHex(digest);
        } catch (Exception e) {
            log.error("【XinHuaMpApi】MD5 签名失败：{}", e.getMessage(), e);
            return "";
        }
    }

    /**
     * "0xff & b" maps the signed byte to 0–255, e.g. -1 becomes 255 and gives "ff". Single digits
     * are left-padded, e.g. 10 gives "a", then "0a", so each byte yields two lowercase hex
     * characters.
     */
    private String toHex(byte[] hash) {
        StringBuilder hexString = new StringBuilder();
        for (byte b : hash) {
            String hex = Integer.toHexString(0xff & b);
            if (hex.length() == 1) {
                hexString.append('0');
            }
            hexString.append(hex);
        }
        return hexString.toString();
    }

}
