/*
 * Mutable bean passed as the passport to the WeChat login services; its four String fields (user
 * id, corp id, authorization code and corp secret) have plain getters and setters and no
 * validation constraints, so any of them may be null.
 */
package io.wellazo.eam.passport.wechat.model;

import io.wellazo.core.BaseModel;

public class WeChatPassport extends BaseModel {

    //userid
    private String userId;

    //企业ID
    private String corpid;

    //授权码
    private String code;

    private  String corpsecret;


    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCorpid() {
        return corpid;
    }

    public void setCorpid(String corpid) {
        this.corpid = corpid;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCorpsecret() {
        return corpsecret;
    }

    public void setCorpsecret(String corpsecret) {
        this.corpsecret = corpsecret;
    }
}
