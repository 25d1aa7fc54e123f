/*
 * Gates client auto-configuration on the embedded-mode flag.
 */
package io.wellazo.eam.boot.starter.config;

import org.springframework.context.annotation.Condition;
import org.springframework.context.annotation.ConditionContext;
import org.springframework.core.env.Environment;
import org.springframework.core.type.AnnotatedTypeMetadata;

public class EamClientCondition implements Condition {
    @Override
    public boolean matches(ConditionContext context, AnnotatedTypeMetadata metadata) {
        Environment environment = context.getEnvironment();
        //是否开启内嵌模块
        boolean enable = Boolean.parseBoolean(environment.getProperty("eas.embbed.enable"));
        // Boolean.parseBoolean gives false for a missing or non-true value, so client config
        // applies unless eas.embbed.enable is true, in any letter case.
        return !enable;
    }
}
