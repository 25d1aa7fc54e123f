/*
 * Decides whether server auto-configuration loads, based on app.name and the embedded flag.
 */
package io.wellazo.eam.boot.starter.config;

import java.util.Objects;

import org.springframework.context.annotation.Condition;
import org.springframework.context.annotation.ConditionContext;
import org.springframework.core.env.Environment;
import org.springframework.core.type.AnnotatedTypeMetadata;

public class EamServerCondition implements Condition {
    @Override
    public boolean matches(ConditionContext context, AnnotatedTypeMetadata metadata) {
        Environment environment = context.getEnvironment();
        //是否开启内嵌模块
        String authType = environment.getProperty("eas.embbed.enable");
        String applicationName = environment.getProperty("app.name");
        // A missing app.name, or the text null, disables server config whatever eas.embbed.enable
        // says.
        if(Objects.isNull(applicationName) || applicationName.equals("null")){
            return false;
        }
        //应用名包含eas时始终启用服务端配置
        if(applicationName.contains("eas")){
            return true;
        }
        // Otherwise the flag decides: app.name billing with eas.embbed.enable=true gives true; a
        // missing or non-true flag gives false.
        return Boolean.parseBoolean(authType);
    }
}
