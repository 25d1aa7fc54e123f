/*
 * Exposes login, logout and ticket validation as POST endpoints under /eam/passport. Each endpoint
 * hands its input to UserPassportService and wraps the returned ticket, or nothing, in Result.ok.
 * Login reads a validated JSON body, while logout and valid take the ticket as a request
 * parameter. Exceptions thrown by the service leave these methods unchanged.
 */
package io.wellazo.eam.passport.user.controller;

import io.wellazo.core.Result;
import io.wellazo.eam.common.model.EamTicket;
import io.wellazo.eam.passport.user.model.UserPassport;
import io.wellazo.eam.passport.user.service.UserPassportService;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/eam/passport")
public class UserPassportController {
    private static Logger logger = LoggerFactory.getLogger(UserPassportController.class);

    @Autowired
    private UserPassportService passportService;

    @RequestMapping(path = "/login",method = RequestMethod.POST)
    public Result<EamTicket> login(@RequestBody @NotNull @Valid UserPassport passport) {
        // Credential checks, ticket creation and caching all happen in the service, which throws
        // on failure, so only a successful login reaches Result.ok.
        EamTicket ticket = passportService.login(passport);
        return Result.ok(ticket);
    }

    @RequestMapping(path = "/logout",method = RequestMethod.POST)
    public Result<Void> logout(@NotNull String ticket) {
        passportService.logout(ticket);
        return Result.ok();
    }

    @RequestMapping(path = "/valid",method = RequestMethod.POST)
    public Result<EamTicket> valid(@RequestParam String ticket) {
        // The service both checks and refreshes the cached ticket here, and an unknown ticket
        // raises TicketException instead of giving an empty result.
        EamTicket tkt = passportService.valid(ticket);
        return Result.ok(tkt);
    }
}
