/*
 * Registers a WebSocket endpoint at /ws served by an ElectronServiceImpl handler.
 * WebSocketInterceptor runs during the handshake and copies the deviceId query parameter into the
 * session attributes before the handler sees the session.
 */
package io.wellazo.eam.electron.config;

import io.wellazo.eam.electron.service.ElectronServiceImpl;
import io.wellazo.eam.electron.service.WebSocketInterceptor;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.web.socket.WebSocketHandler;
import org.springframework.web.socket.config.annotation.EnableWebSocket;
import org.springframework.web.socket.config.annotation.WebSocketConfigurer;
import org.springframework.web.socket.config.annotation.WebSocketHandlerRegistry;

@Configuration
@EnableWebSocket
public class WebSocketConfig implements WebSocketConfigurer {

    public void registerWebSocketHandlers(WebSocketHandlerRegistry registry) {
        // setAllowedOrigins("*") lets pages from any origin open the socket.
        registry.addHandler(easMyHandler(), "/ws")
                .addInterceptors(new WebSocketInterceptor())
                .setAllowedOrigins("*");
    }


    @Bean
    public WebSocketHandler easMyHandler() {
        // Created with new instead of being fetched from the context. The device map in
        // ElectronServiceImpl is static, so this handler and the service bean share the same
        // registered sessions.
        return new ElectronServiceImpl();
    }
}
