package io.wellazo.eam.electron;

/**
 * 客户端服务
 */
public interface ElectronService {

    /**
     * 发送消息至用户
     * @param userId
     */
    void sendMessageToUser(String userId, String message);

}
