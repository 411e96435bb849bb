/*
 * Plain mutable holder for one organisation's SMS settings for the ls channel: the POST address,
 * tenant fields, orgid, sender identity and an optional tokenUrl. LishuiSmsSender reads it once
 * per send. An empty address fails the send, an empty tokenUrl skips the token lookup, and an
 * empty orgid is filled in with the request's orgid. The remaining fields are copied into the JSON
 * body, with zuHuMc used for both the tenant name and the sending-organisation name.
 */
package com.ruoyi.message.sms.provider.ls;

/**
 * 丽水短信配置对象。每家机构一份，由宿主应用通过
 * {@link LishuiMessageConfigProvider} 提供。
 */
public class LishuiMessageConfig {

    /** 短信接口地址（POST JSON）。 */
    private String address;

    /** 租户 ID。 */
    private String zuHuId;

    /** 租户名称。 */
    private String zuHuMc;

    /** 机构 ID。 */
    private String orgid;

    /** 发送人 ID。 */
    private String sendPersonId;

    /** 发送人姓名。 */
    private String sendPersonName;

    /**
     * token 接口地址。发送器把 orgid + tokenUrl 交给
     * {@link LishuiMessageConfigProvider#getToken(String, String)} 换取 token。
     * 为空时不换取 token。
     */
    private String tokenUrl;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getZuHuId() {
        return zuHuId;
    }

    public void setZuHuId(String zuHuId) {
        this.zuHuId = zuHuId;
    }

    public String getZuHuMc() {
        return zuHuMc;
    }

    public void setZuHuMc(String zuHuMc) {
        this.zuHuMc = zuHuMc;
    }

    public String getOrgid() {
        return orgid;
    }

    public void setOrgid(String orgid) {
        this.orgid = orgid;
    }

    public String getSendPersonId() {
        return sendPersonId;
    }

    public void setSendPersonId(String sendPersonId) {
        this.sendPersonId = sendPersonId;
    }

    public String getSendPersonName() {
        return sendPersonName;
    }

    public void setSendPersonName(String sendPersonName) {
        this.sendPersonName = sendPersonName;
    }

    public String getTokenUrl() {
        return tokenUrl;
    }

    public void setTokenUrl(String tokenUrl) {
        this.tokenUrl = tokenUrl;
    }

    @Override
    public String toString() {
        // Prints every field, address and tokenUrl included, and an unset field shows as the text
        // null inside the quotes, e.g. orgid='null'.
        return "LishuiMessageConfig{" +
                "address='" + address + '\'' +
                ", zuHuId='" + zuHuId + '\'' +
                ", zuHuMc='" + zuHuMc + '\'' +
                ", orgid='" + orgid + '\'' +
                ", sendPersonId='" + sendPersonId + '\'' +
                ", sendPersonName='" + sendPersonName + '\'' +
                ", tokenUrl='" + tokenUrl + '\'' +
                '}';
    }
}
