package com.ruoyi.message.sms;

import lombok.Data;

/**
 * 短信标准发送请求。
 */
@Data
public class SmsSendRequest {

    /** 手机号 */
    private String phone;
    /** 短信内容 */
    private String content;
    /** 模板编号（阿里云） */
    private String templateCode;
    /** 模板参数（阿里云，JSON），为空时取 content */
    private String templateParam;
    /** 校区：1=湖滨，其余=吴山（hzszlyy） */
    private String campus;
    /** 机构 ID（ls） */
    private String orgid;

}
