/*
 * Serves the authentication settings at POST /authConfig/getAuthConfig by delegating to
 * AuthConfigService and wrapping the result in Result.ok.
 */
package io.wellazo.eam.config.controller;

import io.wellazo.core.Result;
import io.wellazo.eam.config.model.AuthConfig;
import io.wellazo.eam.config.service.AuthConfigService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/authConfig")
public class AuthConfigController {

    private static Logger logger = LoggerFactory.getLogger(AuthConfigController.class);

    @Autowired
    AuthConfigService authConfigService;

    @RequestMapping(path = "/getAuthConfig",method = RequestMethod.POST)
    public Result<AuthConfig> getAuthConfig(String url){
        AuthConfig authConfig = authConfigService.findAuthConfig(url);
        return Result.ok(authConfig);
    }
}
