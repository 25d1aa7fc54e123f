/*
 * Internal WeChat login contract: login or loginMember turns a WeChatPassport into an EamTicket,
 * and that ticket string can then be checked or logged out.
 */
package io.wellazo.eam.passport.wechat.service;

import io.wellazo.eam.common.model.EamTicket;
import io.wellazo.eam.passport.wechat.model.WeChatPassport;

import javax.validation.constraints.NotNull;

public interface WeChatPassportInternalService {

    /**
     * 登录
     * @param passport
     * @return
     */
    EamTicket login(@NotNull WeChatPassport passport);

    /**
     * 登出
     * @param ticket
     */
    void logout(@NotNull String ticket);

    EamTicket valid(@NotNull String ticket);

    EamTicket loginMember(@NotNull WeChatPassport passport);
}
