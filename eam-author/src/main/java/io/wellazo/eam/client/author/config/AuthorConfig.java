/*
 * Each list starts empty, and each getter returns the list itself, so callers configure by adding
 * to it; AuthorFilter reads them while handling a request, so entries added after it is built
 * still count.
 */
package io.wellazo.eam.client.author.config;

import java.util.ArrayList;
import java.util.List;

/**
 * 忽略配置：不校验票据的类型、地址和地址前缀，以及可带fromGateway头放行的网关地址
 */
public class AuthorConfig {

    private final List<String> ignoreTypes = new ArrayList<>();

    private final List<String> ignoreUrls = new ArrayList<>();

    private final List<String> ignorePreUrls = new ArrayList<>();

    private final List<String> gatewayAddresses = new ArrayList<>();

    public List<String> getIgnoreTypes() {
        return ignoreTypes;
    }

    public List<String> getIgnoreUrls() {
        return ignoreUrls;
    }

    public List<String> getIgnorePreUrls() {
        return ignorePreUrls;
    }

    public List<String> getGatewayAddresses() {
        return gatewayAddresses;
    }
}
