/*
 * Body of a push: deviceId names the WebSocket client that connected with that id, and message is
 * the text it receives as contents.
 */
package io.wellazo.eam.common.model;

import io.wellazo.core.BaseModel;

public class ElectronAuth extends BaseModel {

    private String deviceId;

    private String message;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
