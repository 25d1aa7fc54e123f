package io.wellazo.eam.boot.starter.config;

import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Conditional;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.FilterType;

/**
 * Scans everything under io.wellazo.eam except names matching the config pattern. That package is
 * scanned only through the client annotation.
 */
@Conditional(EamServerCondition.class)
@Configuration
@ComponentScan(basePackages = "io.wellazo.eam", excludeFilters = {
                @ComponentScan.Filter(type = FilterType.REGEX, pattern = "io.wellazo.eam.config.*")
})
public class EamServerAutoConfiguration {
}
