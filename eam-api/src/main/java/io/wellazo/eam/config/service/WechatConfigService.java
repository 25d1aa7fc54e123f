/*
 * Supplies the WeChat configuration and an internal WeChat auth URL string.
 */
package io.wellazo.eam.config.service;

import io.wellazo.eam.config.model.WechatConfig;

public interface WechatConfigService {

    public WechatConfig findWechatConfig();

    String getInternalWechatAuthUrl();

}
