/*
 * WeChat login contract with three ways to obtain an EamTicket: from a WeChatPassport, from a bare
 * code string, or from an InternalAccLogin; tickets are later checked or logged out by their
 * string.
 */
package io.wellazo.eam.passport.wechat.service;

import io.wellazo.eam.common.model.EamTicket;
import io.wellazo.eam.passport.wechat.model.InternalAccLogin;
import io.wellazo.eam.passport.wechat.model.WeChatPassport;

import javax.validation.constraints.NotNull;

/**
 * 登录认证主服务
 */
public interface WeChatPassportService {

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

    EamTicket internalWechatLogin(String code);

    EamTicket internalAccWechatLogin(InternalAccLogin internalAccLogin);

    EamTicket valid(@NotNull String ticket);
}
