/*
 * Contract for checking a ticket string, logging it out, and exchanging a validated user passport
 * for an EamTicket.
 */
package io.wellazo.eam.author;

import io.wellazo.eam.common.model.EamTicket;
import io.wellazo.eam.common.model.Ticket;
import io.wellazo.eam.passport.user.model.UserPassport;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;

/**
 * 认证器
 */
public interface Authenticator {
    Ticket valid(String ticket);

    void logout(String ticket);

    EamTicket login(@NotNull @Valid UserPassport passport);
}
