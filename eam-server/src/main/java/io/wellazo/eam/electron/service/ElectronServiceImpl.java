/*
 * Keeps one WebSocket session per device id and pushes JSON text messages to those devices. The
 * connection callbacks add and remove map entries using the device id that the handshake
 * interceptor placed in the session attributes. sendMessageToUser and sendMessageToAllUsers look
 * sessions up in that map, and incoming messages are echoed back wrapped in JSON. Because the map
 * is static, every instance of this class shares it, whether Spring created it as a service or the
 * WebSocket config built it.
 */
package io.wellazo.eam.electron.service;

import com.alibaba.fastjson.JSONObject;

import io.wellazo.core.exception.ApplicationException;
import io.wellazo.eam.electron.ElectronService;
import io.wellazo.rpc.annotation.Exporter;

import java.io.IOException;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.web.socket.CloseStatus;
import org.springframework.web.socket.TextMessage;
import org.springframework.web.socket.WebSocketHandler;
import org.springframework.web.socket.WebSocketMessage;
import org.springframework.web.socket.WebSocketSession;

@Service
@Exporter
public class ElectronServiceImpl implements ElectronService, WebSocketHandler {

    private static Logger logger = LoggerFactory.getLogger(ElectronServiceImpl.class);


    /**
     * 用来存放每一个在线连接的session信息
     */
    private static final Map<String, WebSocketSession> deviceMap = new ConcurrentHashMap<>();

    /**
     * 关闭长连接时触发的方法
     */
    @Override
    public void afterConnectionClosed(WebSocketSession session, CloseStatus status) throws Exception {
        String deviceId = getDeviceId(session);
        // isNoneBlank is false for null, empty or whitespace-only ids, so such sessions close
        // without touching the map.
        if (StringUtils.isNoneBlank(deviceId)) {
            deviceMap.remove(deviceId);
            logger.info("该" + deviceId + "用户已成功关闭");
        } else {
            System.err.println("关闭时，获取用户id为空");
        }
    }

    /**
     * 建立连接后触发，
     * 保存设备id和连接session的映射
     */
    @Override
    public void afterConnectionEstablished(WebSocketSession session) throws Exception {
        String deviceId = getDeviceId(session);
        // Sessions without a device id stay open but are neither registered nor greeted.
        if (StringUtils.isNoneBlank(deviceId)) {
            logger.info("该" + deviceId + "建立服务端连接成功");
            // The entry is stored before the greeting is sent, so if sending throws, the session
            // is still registered.
            deviceMap.put(deviceId, session);
            JSONObject params = new JSONObject();
            params.put("sid", deviceId);
            params.put("msg", "建立服务端连接成功！");
            String paramsString = params.toString();
            session.sendMessage(new TextMessage(paramsString));
        }
    }

    /**
     * 收到消息后处理方法
     */
    @Override
    public void handleMessage(WebSocketSession session, WebSocketMessage<?> message) throws Exception {
        String msg =  message.getPayload().toString();
        // Unlike the connection callbacks, this method does not check the device id for blanks
        // before logging and echoing it.
        String deviceId = getDeviceId(session);
        logger.info("该"+deviceId+"用户发送的消息是："+msg);
        //以下写给客户端推送的信息
        JSONObject params = new JSONObject();
        params.put("sid", deviceId);
        params.put("contents",msg);
        params.put("msg", "发送成功！");
        // The reply reuses the parameter variable and carries the original text under "contents".
        message = new TextMessage(params.toString());
        session.sendMessage(message);
    }

    /**
     * 消息发生异常后执行的方法
     */
    @Override
    public void handleTransportError(WebSocketSession session, Throwable e) throws Exception {
        // The error is sent as plain text, not wrapped in JSON like the other replies.
        WebSocketMessage<String> message =  new TextMessage("异常信息："+e.getMessage());
        session.sendMessage(message);
    }


    @Override
    public boolean supportsPartialMessages() {
        // Returning false makes Spring deliver each message whole rather than in fragments.
        return false;
    }

    /**
     * 发信息给指定人，不在线或发送失败时抛出ApplicationException
     */
    @Override
    public void sendMessageToUser(String deviceId, String contents) {
        // A device id that was never registered, or whose session was removed on close, gives null
        // and is reported as offline.
        WebSocketSession session = deviceMap.get(deviceId);
        if(session != null && session.isOpen()){
            try {
                JSONObject params = new JSONObject();
                params.put("sid", deviceId);
                params.put("contents", contents);
                params.put("msg", "发送成功！");
                // The "type":"login" field is set only on pushes sent here, not on echo replies.
                params.put("type", "login");
                TextMessage message = new TextMessage(params.toString());
                session.sendMessage(message);
            } catch (IOException e) {
                // The IOException is converted to ApplicationException, the same type used for an
                // offline device.
                throw new ApplicationException("发送失败" + deviceId);
            }
        }else {
            throw new ApplicationException("用户离线" + deviceId);
        }
    }

    /**
     * 发送给所有人
     */
    public void sendMessageToAllUsers(String contents) {
        // The ConcurrentHashMap key view can be iterated while connections open or close without
        // ConcurrentModificationException. A failure for one device is logged, and the loop
        // continues.
        Set<String> deviceIds = deviceMap.keySet();
        for (String deviceId : deviceIds) {
            try {
                sendMessageToUser(deviceId, contents);
            } catch (ApplicationException e) {
                logger.warn(e.getMessage());
            }
        }
    }

    private String getDeviceId (WebSocketSession session) {
        try {
            // A missing attribute returns null. A non-String attribute fails the cast, and that
            // failure is caught and also turned into null.
            return (String) session.getAttributes().get("currentDevice");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
