/*
 * Mutable configuration bean holding an id, an application name and its authentication settings;
 * every field except id carries @NotNull, so a Bean Validation check rejects a config that lacks
 * any of them.
 */
package io.wellazo.eam.config.model;

import io.wellazo.core.BaseModel;

import javax.validation.constraints.NotNull;

public class AuthConfig extends BaseModel {

    private String id;
    @NotNull
    private Boolean authType;

    @NotNull
    private String authUrl;

    @NotNull
    private String authServiceUrl;

    @NotNull
    String appName;


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Boolean getAuthType() {
        return authType;
    }

    public void setAuthType(Boolean authType) {
        this.authType = authType;
    }

    public String getAuthUrl() {
        return authUrl;
    }

    public void setAuthUrl(String authUrl) {
        this.authUrl = authUrl;
    }

    public String getAuthServiceUrl() {
        return authServiceUrl;
    }

    public void setAuthServiceUrl(String authServiceUrl) {
        this.authServiceUrl = authServiceUrl;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }
}
