/*
 * Mutable bean holding three WeChat settings (suite id, redirect URL and application URL) plus an
 * id; Bean Validation rejects it when any of the three settings is null.
 */
package io.wellazo.eam.config.model;

import io.wellazo.core.BaseModel;

import javax.validation.constraints.NotNull;

public class WechatConfig extends BaseModel{

    private String id;

    @NotNull
    private  String wechatSuiteId;

    @NotNull
    private String wechatRedirectUrl;

    @NotNull
    private String wechatApplicationUrl;

    public String getWechatSuiteId() {
        return wechatSuiteId;
    }

    public void setWechatSuiteId(String wechatSuiteId) {
        this.wechatSuiteId = wechatSuiteId;
    }

    public String getWechatRedirectUrl() {
        return wechatRedirectUrl;
    }

    public void setWechatRedirectUrl(String wechatRedirectUrl) {
        this.wechatRedirectUrl = wechatRedirectUrl;
    }

    public String getWechatApplicationUrl() {
        return wechatApplicationUrl;
    }

    public void setWechatApplicationUrl(String wechatApplicationUrl) {
        this.wechatApplicationUrl = wechatApplicationUrl;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
