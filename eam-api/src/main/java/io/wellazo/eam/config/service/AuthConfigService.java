/*
 * Looks up the AuthConfig for a given application name.
 */
package io.wellazo.eam.config.service;

import io.wellazo.eam.config.model.AuthConfig;

public interface AuthConfigService {

    AuthConfig findAuthConfig(String appName);

}
