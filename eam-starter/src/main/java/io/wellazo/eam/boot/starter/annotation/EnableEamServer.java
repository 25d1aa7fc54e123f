/*
 * Marker annotation for a configuration class that imports the server-side scan of io.wellazo.eam,
 * which takes effect only when EamServerCondition matches.
 */
package io.wellazo.eam.boot.starter.annotation;

import io.wellazo.eam.boot.starter.config.EamServerAutoConfiguration;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.springframework.context.annotation.Import;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
@Documented
@Import({EamServerAutoConfiguration.class})
public @interface EnableEamServer {
}
