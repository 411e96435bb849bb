/*
 * Holds the xhsms gateway path, account, password and extension number, bound from
 * message.sms.xhsms.
 */
package com.ruoyi.message.config;

import lombok.Data;

/**
 * xhsms 短信网关配置（message.sms.xhsms）。
 */
@Data
public class XhsmsConfig {

    private String path;
    private String account;
    private String pwd;
    private String extno;
}
