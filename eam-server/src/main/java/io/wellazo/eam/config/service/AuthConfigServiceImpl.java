/*
 * Builds an AuthConfig from application properties and chooses fallbacks between the configured
 * addresses. It also replaces "localhost" in those addresses with this machine's IP. An unset
 * address property defaults to the literal string "null", which findAuthConfig compares against to
 * detect it.
 */
package io.wellazo.eam.config.service;

import io.wellazo.eam.config.model.AuthConfig;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Objects;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service
public class AuthConfigServiceImpl implements AuthConfigService {

    @Value("${app.name}")
    String applicationName;

    //认证服务的web地址，未配置时使用authServiceUrl
    @Value("${eas.web.address:null}")
    String easUrl;

    //认证地址，未配置时使用easUrl
    @Value("${homes.web.address:null}")
    String homeUrl;

    //配置文件中指定的认证服务地址
    @Value("${eas.address:null}")
    String authServiceUrl;

    @Value("${eas.embbed.enable:false}")
    String easEnable;

    @Override
    public AuthConfig findAuthConfig(String url) {
        // This overwrites the field, so after the first call easUrl stays equal to authServiceUrl.
        if (Objects.equals(easUrl, "null")){
            easUrl = authServiceUrl;
        }
        // homes.web.address wins when set; otherwise easUrl is used, possibly already replaced by
        // authServiceUrl.
        String authUrl = Objects.equals(homeUrl, "null") ? easUrl : homeUrl;
        // Any value other than "true", ignoring case, yields false.
        Boolean authType = Boolean.parseBoolean(easEnable);
        AuthConfig authConfig = new AuthConfig();
        authConfig.setAuthType(authType);
        authConfig.setAuthUrl(getIp(authUrl));
        authConfig.setAuthServiceUrl(getIp(authServiceUrl));
        authConfig.setAppName(applicationName);
        return authConfig;
    }

    //将地址中的localhost替换为本机ip，获取失败时返回原地址
    private String getIp(String url){
        String regex = "localhost";
        try {
            url = url.replaceAll(regex, InetAddress.getLocalHost().getHostAddress());
        } catch (UnknownHostException e) {
        }
        return url;
    }
}
