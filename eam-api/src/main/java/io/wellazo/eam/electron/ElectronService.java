package io.wellazo.eam.electron;

/**
 * 客户端服务
 */
public interface ElectronService {

    /**
     * 发送消息至用户
     * @param deviceId
     */
    void sendMessageToUser(String deviceId, String message);

}
