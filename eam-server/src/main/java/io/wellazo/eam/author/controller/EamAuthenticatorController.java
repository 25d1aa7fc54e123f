/*
 * Exposes ticket validation, logout and login as POST endpoints under /eam/auth. Each handler
 * passes its input unchanged to the injected Authenticator and wraps whatever comes back in
 * Result.ok.
 */
package io.wellazo.eam.author.controller;

import io.wellazo.core.Result;
import io.wellazo.eam.author.Authenticator;
import io.wellazo.eam.common.model.EamTicket;
import io.wellazo.eam.common.model.Ticket;
import io.wellazo.eam.passport.user.model.UserPassport;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/eam/auth")
public class EamAuthenticatorController {

    @Autowired
    private Authenticator eamAuthenticator;

    @RequestMapping(path="/valid", method = RequestMethod.POST)
    public Result<Ticket> valid(@NotNull String ticketId){
        Ticket ticket = eamAuthenticator.valid(ticketId);
        return Result.ok(ticket);
    }

    @RequestMapping(path="/logout", method = RequestMethod.POST)
    public Result<Void> logout(@NotNull String ticket){
        eamAuthenticator.logout(ticket);
        return Result.ok();
    }

    /**
     * The passport is read from the JSON body and bean-validated before the authenticator receives
     * it.
     */
    @RequestMapping(path="/login", method = RequestMethod.POST)
    public Result<EamTicket> login(@RequestBody @NotNull @Valid UserPassport passport){
        EamTicket eamTicket = eamAuthenticator.login(passport);
        return  Result.ok(eamTicket);
    }
}
