package io.wellazo.rpc.client.config;

/**
 * Stand-in for the maker's RPC client settings; the stand-in client needs none.
 */
public class RpcClientConfig {

    public static RpcClientConfig instance() {
        return new RpcClientConfig();
    }
}
