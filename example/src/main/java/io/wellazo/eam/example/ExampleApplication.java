/*
 * Both enable annotations are present, and the properties choose which part loads, as ClientTest
 * shows. The single bean wraps AuthorFilter in a Spring MVC interceptor, so a request that reaches
 * a controller is checked first.
 */
package io.wellazo.eam.example;

import io.wellazo.eam.author.Authenticator;
import io.wellazo.eam.boot.starter.annotation.EnableEamClient;
import io.wellazo.eam.boot.starter.annotation.EnableEamServer;
import io.wellazo.eam.client.author.config.AuthorConfigBuilder;
import io.wellazo.eam.client.author.filter.AuthorFilter;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.annotation.Bean;
import org.springframework.web.servlet.HandlerInterceptor;
import org.springframework.web.servlet.config.annotation.InterceptorRegistry;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurer;

/**
 * The example: an EAM server (eas.embbed.enable=true) or, started with it false, a client of one.
 * In place of the gateway, it runs AuthorFilter before each request.
 */
@EnableEamServer
@EnableEamClient
@SpringBootApplication
public class ExampleApplication {

    public static void main(String[] args) {
        SpringApplication.run(ExampleApplication.class, args);
    }

    @Bean
    WebMvcConfigurer authorFilter(Authenticator authenticator) {
        // The exact entries are the two login endpoints, the auth config endpoint, the WebSocket
        // path and /error, reached without a ticket; /rpc/ is a prefix, so calls a client makes to
        // RpcServer skip the check.
        AuthorFilter filter = new AuthorFilter().setAuthenticator(authenticator)
                .setAuthorConfig(AuthorConfigBuilder.instance()
                        .ignoreUrls(new String[]{"/eam/passport/login", "/eam/auth/login", "/authConfig/getAuthConfig", "/ws", "/error"})
                        .ignorePreUrls(new String[]{"/rpc/"})
                        .get());
        return new WebMvcConfigurer() {
            @Override
            public void addInterceptors(InterceptorRegistry registry) {
                registry.addInterceptor(new HandlerInterceptor() {
                    @Override
                    public boolean preHandle(HttpServletRequest request, HttpServletResponse response, Object handler) {
                        // A rejection leaves handle as a TicketException and the controller never
                        // runs, the tests reading its message from the reply; otherwise preHandle
                        // always continues.
                        filter.handle(request, response);
                        return true;
                    }
                });
            }
        };
    }
}
