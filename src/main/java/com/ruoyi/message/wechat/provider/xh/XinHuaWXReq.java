/*
 * JSON body for the gateway; Gson uses these field names as keys, so renaming a field changes the
 * wire format.
 */
package com.ruoyi.message.wechat.provider.xh;

import lombok.Data;

@Data
public class XinHuaWXReq {

    /**
     * Replaced by the configured service in XinHuaMpApi.
     */
    private String service = "smarthos.pat.notice";
    private String appid;
    private String patientid;
    private String patientname;
    private String idcard;
    private String mobile;
    private String medcardno;
    private String titlename;
    private String content;
    private String url;

}
