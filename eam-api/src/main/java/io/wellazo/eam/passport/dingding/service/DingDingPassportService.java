/*
 * DingDing login contract: a DingDingPassport yields an EamTicket, and that ticket string can
 * later be checked or logged out; every argument is @NotNull.
 */
package io.wellazo.eam.passport.dingding.service;

import io.wellazo.eam.common.model.EamTicket;
import io.wellazo.eam.passport.dingding.model.DingDingPassport;

import javax.validation.constraints.NotNull;

/**
 * 登录认证主服务
 */
public interface DingDingPassportService {

    /**
     * 登录
     * @param passport
     * @return
     */
    EamTicket login(@NotNull DingDingPassport passport);

    /**
     * 登出
     * @param ticket
     */
    void logout(@NotNull String ticket);

    EamTicket valid(@NotNull String ticket);
}
