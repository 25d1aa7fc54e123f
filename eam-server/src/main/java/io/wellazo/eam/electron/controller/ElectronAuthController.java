/*
 * Accepts a JSON ElectronAuth body at POST /eam/electronAuth/push and forwards its message to the
 * WebSocket session registered for its device id. On success it returns that device id.
 */
package io.wellazo.eam.electron.controller;

import io.wellazo.core.Result;
import io.wellazo.eam.common.model.ElectronAuth;
import io.wellazo.eam.electron.ElectronService;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/eam/electronAuth")
public class ElectronAuthController {

    private static Logger logger = LoggerFactory.getLogger(ElectronAuthController.class);

    @Autowired
    ElectronService electronService;


    @RequestMapping(path = "/push", method = RequestMethod.POST)
    public Result<String> pushToWeb(@RequestBody @NotNull @Valid ElectronAuth electronAuth) {
        String deviceId = electronAuth.getDeviceId();
        String message = electronAuth.getMessage();
        // When the device has no open session or the send fails, the service throws
        // ApplicationException, so Result.ok is not reached.
        electronService.sendMessageToUser(deviceId,message);
        return Result.ok(deviceId);
    }


}
