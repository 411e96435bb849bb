/*
 * Runs once after Spring startup and logs every SMS and WeChat gateway setting from the bound
 * MessageProperties. Null and empty values appear as markers, and secrets are partly masked. It
 * then warns about required settings left blank. Which settings are required depends on the active
 * profile string: xh and hzszlyy need the xhsms path, account and password, and nhfy needs the mt
 * gateway fields. For any other profile, only the active value itself is checked. A blank value
 * only produces a log line; nothing is thrown for it.
 */
package com.ruoyi.message.config;

import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.ApplicationArguments;
import org.springframework.boot.ApplicationRunner;
import org.springframework.stereotype.Component;

/**
 * 启动时配置自检：根据当前 {@code spring.profiles.active} 校验所需网关参数是否加载。
 *
 * 本校验器在 Spring 启动完成后输出所有网关配置的当前值（机密值掩码显示），
 * 同时对【当前激活 profile 所需的必填参数】逐一检查是否为空，若为空则打 WARN，便于在
 * 启动日志里一眼发现异常。
 */
@Slf4j
@Component
public class MessageConfigValidator implements ApplicationRunner {

    private final MessageProperties properties;

    /**
     * The empty default lets binding succeed when no profile is set. That empty value then
     * triggers the active warning in run.
     */
    @Value("${spring.profiles.active:}")
    private String active;

    public MessageConfigValidator(MessageProperties properties) {
        this.properties = properties;
    }

    @Override
    public void run(ApplicationArguments args) {
        // If sms or any nested gateway object is null, a NullPointerException is thrown here
        // before anything is logged.
        MessageProperties.Sms sms = properties.getSms();
        XhsmsConfig xhsms = sms.getXhsms();
        MtSmsConfig mt = sms.getMt();
        AliyunSmsConfig aliyun = sms.getAliyun();

        log.info("【消息配置自检】active={}，xhsms: path={}, account={}, pwd={}, extno={}",
                active,
                mask(xhsms.getPath()),
                mask(xhsms.getAccount()),
                maskSecret(xhsms.getPwd()),
                mask(xhsms.getExtno()));
        // appkey is logged but is not among the nhfy required checks below.
        log.info("【消息配置自检】mt(nhfy): url={}, accountName={}, password={}, sourceAddr={}, serviceCode={}, appkey={}, flag={}",
                mask(mt.getUrl()),
                mask(mt.getAccountName()),
                maskSecret(mt.getPassword()),
                mask(mt.getSourceAddr()),
                mask(mt.getServiceCode()),
                mask(mt.getAppkey()),
                mask(mt.getFlag()));
        log.info("【消息配置自检】aliyun: accessKeyId={}, accessKeySecret={}, signName={}",
                mask(aliyun.getAccessKeyId()),
                maskSecret(aliyun.getAccessKeySecret()),
                mask(aliyun.getSignName()));
        log.info("【消息配置自检】wechat: shiyi.url={}, shiyi.key={}, xinhua.service={}",
                mask(properties.getWechat().getShiyi().getUrl()),
                maskSecret(properties.getWechat().getShiyi().getKey()),
                mask(properties.getWechat().getXinhua().getService()));

        // 按激活的 profile 校验对应短信网关的必填参数
        check("active", active);
        // Compares the whole property string, so a comma-separated list such as xh,dev matches
        // neither branch and only the active check runs.
        if ("xh".equals(active)
         || "hzszlyy".equals(active)) {
            check("xhsmsPath", xhsms.getPath());
            check("xhsmsAccount", xhsms.getAccount());
            check("xhsmsPwd", xhsms.getPwd());
        }
        if ("nhfy".equals(active)) {
            check("sms_url", mt.getUrl());
            check("sms_accountName", mt.getAccountName());
            check("sms_password", mt.getPassword());
            check("sms_sourceAddr", mt.getSourceAddr());
            check("sms_serviceCode", mt.getServiceCode());
            check("sms_flag", mt.getFlag());
        }
    }

    /** 必填参数为空则打 WARN。 */
    private void check(String key, String value) {
        // Whitespace-only counts as blank; for example, a value of three spaces warns just like
        // null.
        if (value == null || value.trim().isEmpty()) {
            log.warn("【消息配置自检】⚠️ 当前 profile（{}）需要 {}，但该配置为空/未绑定！请检查 application-{}.yml 与 MessageProperties/RootMessageProperties 的绑定层级。",
                    active, key, active);
        }
    }

    /**
     * Returns non-secret values unchanged and replaces only null and empty, so the two stay
     * distinguishable in the log.
     */
    private String mask(String value) {
        if (value == null) return "<null>";
        if (value.isEmpty()) return "<空>";
        return value;
    }

    /** 机密值掩码：仅首尾各保留 1 位，中间打星。 */
    private String maskSecret(String value) {
        if (value == null) return "<null>";
        if (value.isEmpty()) return "<空>";
        // Values of one or two characters become ** so that neither end is shown. Longer values
        // keep only their first and last character around three fixed stars; for example, abcdef
        // logs as a***f.
        if (value.length() <= 2) return "**";
        return value.substring(0, 1) + "***" + value.substring(value.length() - 1);
    }
}
