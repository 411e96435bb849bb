/*
 * Holds the aliyun SMS credentials and signature name bound from message.sms.aliyun.
 */
package com.ruoyi.message.config;

import lombok.Data;

/**
 * 阿里云短信配置（message.sms.aliyun）。
 */
@Data
public class AliyunSmsConfig {

    private String accessKeyId;
    private String accessKeySecret;
    private String signName;
}
