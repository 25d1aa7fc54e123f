package io.wellazo.rpc.client;

import io.wellazo.rpc.client.config.RpcClientConfig;
import io.wellazo.rpc.client.router.lookup.FixedLookup;
import io.wellazo.rpc.server.RpcServer;

import org.springframework.remoting.httpinvoker.HttpInvokerProxyFactoryBean;

/**
 * Stand-in for the maker's RPC client: proxies that carry each call over Spring's HTTP invoker
 * to the server's /rpc/{interface}, where RpcServer answers with the exported bean.
 */
public class RpcClient {

    private final RpcClientConfig config;

    public RpcClient(RpcClientConfig config) {
        this.config = config;
    }

    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> type, FixedLookup lookup) {
        HttpInvokerProxyFactoryBean proxy = new HttpInvokerProxyFactoryBean();
        proxy.setServiceInterface(type);
        proxy.setServiceUrl(lookup.getAddress() + RpcServer.PATH + type.getName());
        proxy.afterPropertiesSet();
        return (T) proxy.getObject();
    }
}
