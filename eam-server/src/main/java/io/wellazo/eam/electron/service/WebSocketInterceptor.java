/*
 * Handshake interceptor that copies the deviceId request parameter into the WebSocket session
 * attributes under "currentDevice". ElectronServiceImpl reads that attribute to key its session
 * map, and every handshake is accepted.
 */
package io.wellazo.eam.electron.service;

import java.util.Map;

import org.springframework.http.server.ServerHttpRequest;
import org.springframework.http.server.ServerHttpResponse;
import org.springframework.http.server.ServletServerHttpRequest;
import org.springframework.web.socket.WebSocketHandler;
import org.springframework.web.socket.server.support.HttpSessionHandshakeInterceptor;

public class WebSocketInterceptor extends HttpSessionHandshakeInterceptor {

    @Override
    public boolean beforeHandshake(ServerHttpRequest request,
                                   ServerHttpResponse response, WebSocketHandler wsHandler,
                                   Map<String, Object> attributes) throws Exception {
        // 设置websocket连接属性
        if (request instanceof ServletServerHttpRequest) {
            ServletServerHttpRequest serverHttpRequest = (ServletServerHttpRequest)request;
            // This is null when the parameter is absent, and the null is still stored.
            String deviceId = serverHttpRequest.getServletRequest().getParameter("deviceId");
            attributes.put("currentDevice", deviceId);
        }
        // Returns true without calling the parent's beforeHandshake, so the parent's HTTP-session
        // attribute copying does not run and no handshake is refused.
        return true;
    }

    @Override
    public void afterHandshake(ServerHttpRequest serverHttpRequest,
                               ServerHttpResponse serverHttpResponse, WebSocketHandler webSocketHandler,
                               Exception e) {

    }
}
