package io.wellazo.core;

import io.wellazo.dal.jpa.JpaTemplate;
import io.wellazo.dcs.client.DcsClient;
import io.wellazo.rpc.server.RpcServer;
import io.wellazo.user.user.service.UserService;

import javax.sql.DataSource;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * Stand-in for the maker's framework wiring: the beans that it would supply to an application.
 */
@Configuration
public class FrameworkAutoConfiguration {

    @Bean
    DcsClient dcsClient() {
        return new DcsClient();
    }

    @Bean
    JpaTemplate jpaTemplate(DataSource dataSource) {
        return new JpaTemplate(dataSource);
    }

    @Bean
    UserService userService(JpaTemplate jpaTemplate) {
        return new UserService(jpaTemplate);
    }

    // A bean name that starts with "/" is the URL pattern that it answers.
    @Bean(RpcServer.PATH + "*")
    RpcServer rpcServer() {
        return new RpcServer();
    }
}
