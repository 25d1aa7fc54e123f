/*
 * Marker annotation for a configuration class that imports the EAM config scan and the client
 * wiring; the client wiring still applies only when EamClientCondition matches.
 */
package io.wellazo.eam.boot.starter.annotation;

import io.wellazo.eam.boot.starter.config.EamClientAutoConfiguration;
import io.wellazo.eam.boot.starter.config.EamConfigAutoConfiguration;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.springframework.context.annotation.Import;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
@Documented
@Import({EamConfigAutoConfiguration.class, EamClientAutoConfiguration.class})
public @interface EnableEamClient {

}
