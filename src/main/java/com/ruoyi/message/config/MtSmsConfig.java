/*
 * Holds the mt gateway URL, account, source address, service code, appkey and flag, bound from
 * message.sms.mt.
 */
package com.ruoyi.message.config;

import lombok.Data;

/**
 * nhfy 短信网关配置（message.sms.mt）。
 */
@Data
public class MtSmsConfig {

    private String url;
    private String accountName;
    private String password;
    private String sourceAddr;
    private String serviceCode;
    private String appkey;
    private String flag;
}
