package io.wellazo.eam.boot.starter.config;

import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;

/**
 * EAM 配置自动配置。
 */
@Configuration
@ComponentScan("io.wellazo.eam.config")
public class EamConfigAutoConfiguration {
}
