/*
 * Wraps one official-account service built from an appId and secret, and sends plain-text
 * customer-service messages and template messages through it. The constructor wires an in-memory
 * config into the service, and every send method then reuses that same service. Each send method
 * rejects an empty recipient or template first, returns false or null on validation or API
 * failure, and logs the outcome.
 */
package com.ruoyi.message.wechat.support;

import java.util.Map;

import lombok.extern.slf4j.Slf4j;

import me.chanjar.weixin.common.exception.WxErrorException;
import me.chanjar.weixin.mp.api.WxMpInMemoryConfigStorage;
import me.chanjar.weixin.mp.api.WxMpService;
import me.chanjar.weixin.mp.api.impl.WxMpServiceImpl;
import me.chanjar.weixin.mp.bean.kefu.WxMpKefuMessage;
import me.chanjar.weixin.mp.bean.template.WxMpTemplateData;
import me.chanjar.weixin.mp.bean.template.WxMpTemplateMessage;

import org.apache.commons.lang3.StringUtils;

/**
 * 公众号消息工具类
 * 使用 weixin-java-mp SDK 发送模板消息和客服消息
 *
 * 使用示例：
 * WxMpUtils wxMpUtils = WxMpUtils.of(appId, appSecret);
 * wxMpUtils.sendTextMessage(openid, "你好");
 */
@Slf4j
public class WxMpUtils {

    /**
     * Created once in the constructor with its config already attached, so every send method on
     * this instance uses the same credentials.
     */
    private final WxMpService wxMpService;

    /**
     * 构造方法，配置公众号
     *
     * @param appId 公众号AppId
     * @param appSecret 公众号AppSecret
     */
    public WxMpUtils(String appId, String appSecret) {
        // The appId and secret are not checked here, so empty or wrong credentials are not caught
        // at construction.
        WxMpInMemoryConfigStorage configStorage = new WxMpInMemoryConfigStorage();
        configStorage.setAppId(appId);
        configStorage.setSecret(appSecret);
        this.wxMpService = new WxMpServiceImpl();
        // The config is attached before the constructor returns, so an instance can send right
        // away.
        this.wxMpService.setWxMpConfigStorage(configStorage);
    }

    /**
     * 发送文本客服消息
     *
     * @param openid 用户openid
     * @param content 消息内容
     * @return true-发送成功
     */
    public boolean sendTextMessage(String openid, String content) {
        // Empty means null or "": both cases return false before any network call.
        if (StringUtils.isEmpty(openid)) {
            log.warn("【WxMpUtils】sendTextMessage 失败：openid 为空");
            return false;
        }
        if (StringUtils.isEmpty(content)) {
            log.warn("【WxMpUtils】sendTextMessage 失败：content 为空");
            return false;
        }

        try {
            WxMpKefuMessage message = WxMpKefuMessage
                    .TEXT()
                    .toUser(openid)
                    .content(content)
                    .build();
            // The SDK's boolean is passed on as is, so a false here looks the same to the caller
            // as a failed validation. Only the logs tell them apart.
            boolean result = wxMpService.getKefuService().sendKefuMessage(message);
            log.info("【WxMpUtils】文本客服消息发送{}，openid：{}", result ? "成功" : "失败", openid);
            return result;
        } catch (WxErrorException e) {
            log.error("【WxMpUtils】文本客服消息发送异常，openid：{}，错误：{}", openid, e.getError(), e);
            return false;
        }
    }

    /**
     * 发送模板消息
     *
     * @param openid 用户openid
     * @param templateId 模板ID
     * @param url 跳转URL
     * @param dataMap 模板数据，key为占位符名称，value为WxMpTemplateData对象
     * @return 微信返回的消息ID
     */
    public String sendTemplateMessage(String openid, String templateId, String url,
                                      Map<String, WxMpTemplateData> dataMap) {
        if (StringUtils.isEmpty(openid)) {
            log.warn("【WxMpUtils】sendTemplateMessage 失败：openid 为空");
            return null;
        }
        if (StringUtils.isEmpty(templateId)) {
            log.warn("【WxMpUtils】sendTemplateMessage 失败：templateId 为空");
            return null;
        }

        try {
            WxMpTemplateMessage templateMessage = new WxMpTemplateMessage();
            templateMessage.setToUser(openid);
            templateMessage.setTemplateId(templateId);

            // A null or empty url leaves the jump link unset rather than sending an empty one.
            if (StringUtils.isNotEmpty(url)) {
                templateMessage.setUrl(url);
            }

            // 添加模板数据
            if (dataMap != null) {
                // Only the map values are used: each WxMpTemplateData supplies its own placeholder
                // name, so the map keys have no effect on the message.
                for (WxMpTemplateData data : dataMap.values()) {
                    templateMessage.addData(data);
                }
            }

            // Returns the message ID from the platform; null means validation failed or the API
            // raised an error.
            String msgId = wxMpService.getTemplateMsgService().sendTemplateMsg(templateMessage);
            log.info("【WxMpUtils】模板消息发送成功，openid：{}，msgId：{}", openid, msgId);
            return msgId;
        } catch (WxErrorException e) {
            log.error("【WxMpUtils】模板消息发送异常，openid：{}，templateId：{}，错误：{}",
                    openid, templateId, e.getError(), e);
            return null;
        }
    }

    /**
     * 发送模板消息（简化版，使用字符串数据）
     *
     * @param openid 用户openid
     * @param templateId 模板ID
     * @param url 跳转URL
     * @param dataMap 模板数据，key为占位符名称，value为值
     * @param defaultColor 默认颜色
     * @return 微信返回的消息ID
     */
    public String sendTemplateMessage(String openid, String templateId, String url,
                                      Map<String, String> dataMap, String defaultColor) {
        if (StringUtils.isEmpty(openid)) {
            log.warn("【WxMpUtils】sendTemplateMessage 失败：openid 为空");
            return null;
        }
        if (StringUtils.isEmpty(templateId)) {
            log.warn("【WxMpUtils】sendTemplateMessage 失败：templateId 为空");
            return null;
        }

        try {
            WxMpTemplateMessage templateMessage = new WxMpTemplateMessage();
            templateMessage.setToUser(openid);
            templateMessage.setTemplateId(templateId);

            if (StringUtils.isNotEmpty(url)) {
                templateMessage.setUrl(url);
            }

            if (dataMap != null) {
                // A fallback colour is used when none is given: defaultColor "" or null gives
                // "#173177" for every entry. With a null dataMap no colour is chosen and the
                // message goes out with no data.
                String color = StringUtils.isEmpty(defaultColor) ? "#173177" : defaultColor;
                for (Map.Entry<String, String> entry : dataMap.entrySet()) {
                    // Each key becomes the placeholder name and each value its text, all in the
                    // same colour. For example {"first": "Hi"} becomes one data item named first.
                    WxMpTemplateData data = new WxMpTemplateData(entry.getKey(), entry.getValue(), color);
                    templateMessage.addData(data);
                }
            }

            String msgId = wxMpService.getTemplateMsgService().sendTemplateMsg(templateMessage);
            log.info("【WxMpUtils】模板消息发送成功，openid：{}，msgId：{}", openid, msgId);
            return msgId;
        } catch (WxErrorException e) {
            log.error("【WxMpUtils】模板消息发送异常，openid：{}，templateId：{}，错误：{}",
                    openid, templateId, e.getError(), e);
            return null;
        }
    }

    /**
     * 创建公众号消息工具实例
     *
     * @return 公众号消息工具实例
     */
    public static WxMpUtils of(String appId, String appSecret) {
        // Same as calling the constructor. Each call builds a new service with its own config, so
        // a caller that keeps the instance avoids building them again.
        return new WxMpUtils(appId, appSecret);
    }
}
