/*
 * Contract for logging in with a validated UserPassport to get an EamTicket, then checking or
 * logging out that ticket by its string; every argument is @NotNull.
 */
package io.wellazo.eam.passport.user.service;

import io.wellazo.eam.common.model.EamTicket;
import io.wellazo.eam.passport.user.model.UserPassport;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;

public interface UserPassportService {

    /**
     * 通过用户名密码进行登录
     * @param userPassport
     * @return
     */
    EamTicket login(@NotNull @Valid UserPassport userPassport);

    /**
     * 登出
     * @param ticket
     */
    void logout(@NotNull String ticket);


    EamTicket valid(@NotNull String ticket);
}
