/*
 * Wires the client side of EAM: when EamClientCondition matches, it scans the client and
 * controller packages and registers each remote service interface as a bean. Every bean method
 * builds its own RpcClient through rpcClient(). It then asks that client for the interface with a
 * FixedLookup on easAddress, so every service here is tied to the single address from eas.address.
 */
package io.wellazo.eam.boot.starter.config;

import io.wellazo.eam.author.Authenticator;
import io.wellazo.eam.electron.ElectronService;
import io.wellazo.eam.passport.dingding.service.DingDingPassportService;
import io.wellazo.eam.passport.ldap.service.LdapPassportService;
import io.wellazo.eam.passport.user.service.UserPassportService;
import io.wellazo.eam.passport.wechat.service.WeChatPassportService;
import io.wellazo.rpc.client.RpcClient;
import io.wellazo.rpc.client.config.RpcClientConfig;
import io.wellazo.rpc.client.router.lookup.FixedLookup;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Conditional;
import org.springframework.context.annotation.Configuration;
import org.springframework.web.socket.WebSocketHandler;
import org.springframework.web.socket.config.annotation.WebSocketConfigurer;

@Conditional(EamClientCondition.class)
@Configuration
@ComponentScan({"io.wellazo.eam.client","io.wellazo.eam.author.controller","io.wellazo.eam.electron.controller"})
public class EamClientAutoConfiguration {

    // Address handed to every FixedLookup, read from eas.address; when the property is absent, the
    // placeholder default supplies the text null.
    @Value("${eas.address:null}")
    String easAddress;

    // Not annotated with @Bean, so each call constructs a new RpcClient from
    // RpcClientConfig.instance() instead of reusing one.
    RpcClient rpcClient(){
        return new RpcClient(RpcClientConfig.instance());
    }

    @Bean
    Authenticator authenticator(){
        return rpcClient().getBean(Authenticator.class, new FixedLookup(easAddress));
    }

    @Bean
    WeChatPassportService weChatPassportService(){
        return rpcClient().getBean(WeChatPassportService.class, new FixedLookup(easAddress));
    }

    // Even the Spring WebSocket handler and configurer are obtained through the RpcClient, in the
    // same way as the passport services.
    @Bean
    WebSocketHandler webSocketHandler(){
        return rpcClient().getBean(WebSocketHandler.class, new FixedLookup(easAddress));
    }

    @Bean
    ElectronService electronService(){
        return rpcClient().getBean(ElectronService.class, new FixedLookup(easAddress));
    }

    @Bean
    WebSocketConfigurer webSocketConfigurer(){
        return rpcClient().getBean(WebSocketConfigurer.class, new FixedLookup(easAddress));
    }

    @Bean
    UserPassportService userPassportService(){
        return rpcClient().getBean(UserPassportService.class, new FixedLookup(easAddress));
    }

    @Bean
    LdapPassportService ldapPassportService(){
        return rpcClient().getBean(LdapPassportService.class, new FixedLookup(easAddress));
    }

    @Bean
    DingDingPassportService dingDingPassportService(){
        return rpcClient().getBean(DingDingPassportService.class, new FixedLookup(easAddress));
    }
}
