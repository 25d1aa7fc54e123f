/*
 * Routes ticket validation and logout to a passport service chosen by the last two characters of
 * the ticket id, and sends every login to the user passport service. getLoginType extracts that
 * suffix, and the switch in valid and logout maps it to a service. deployed then rejects a suffix
 * whose optional service bean was not injected, so a login method that is not deployed fails
 * exactly like an unknown one. Only the user passport service is required for startup; the LDAP,
 * DingDing and WeChat services are injected only when present.
 */
package io.wellazo.eam.author.service;

import io.wellazo.core.exception.ApplicationException;
import io.wellazo.core.exception.SystemException;
import io.wellazo.eam.author.Authenticator;
import io.wellazo.eam.common.exception.TicketException;
import io.wellazo.eam.common.model.EamTicket;
import io.wellazo.eam.common.model.Ticket;
import io.wellazo.eam.passport.dingding.service.DingDingPassportService;
import io.wellazo.eam.passport.ldap.service.LdapPassportService;
import io.wellazo.eam.passport.user.model.UserPassport;
import io.wellazo.eam.passport.user.service.UserPassportService;
import io.wellazo.eam.passport.wechat.service.WeChatPassportService;
import io.wellazo.rpc.annotation.Exporter;
import io.wellazo.user.user.service.UserService;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

/**
 * 单点登录前台认证
 */
@Exporter
@Service
public class EamAuthenticator implements Authenticator{

    /**
     * Required bean; it backs ticket suffix "21" and every login.
     */
    @Autowired
    UserPassportService userPassportService;

    /**
     * Null when no LDAP passport bean exists, in which case suffix "22" fails inside deployed.
     */
    @Autowired(required = false)
    LdapPassportService ldapPassportService;
    @Autowired(required = false)
    WeChatPassportService weChatPassportService;
    @Autowired(required = false)
    DingDingPassportService dingDingPassportService;
    @Autowired(required = false)                   //不强制要求
    UserService userService;

    //验证票据
    @Override
    public Ticket valid(String ticketId) {
        // For a ticket ending in "21" this yields "21" and selects the user passport service. A
        // ticket shorter than two characters is used whole, so "1" reaches the default branch. A
        // null ticketId throws NullPointerException inside getLoginType.
        String loginType = getLoginType(ticketId);
        EamTicket ticket;
        switch (loginType){
            case "21" :
                ticket = userPassportService.valid(ticketId);
                break;
            case "22" :
                ticket = deployed(ldapPassportService, loginType).valid(ticketId);
                break;
            case "23" :
                ticket = deployed(dingDingPassportService, loginType).valid(ticketId);
                break;
            case "25":
                ticket = deployed(weChatPassportService, loginType).valid(ticketId);
                break;
            // Suffixes "25" and "26" both go to the WeChat passport service.
            case "26":
                ticket = deployed(weChatPassportService, loginType).valid(ticketId);
                break;
            default:
                // Any other suffix fails with TicketException code 1001, the same error deployed
                // raises for a missing service.
                throw new TicketException(1001, String.format("ticket invalid,unsupport login type:%s",loginType));
        }

        return ticket;
    }

    @Override
    public void logout(String ticketId) {
        // Same dispatch as valid. Here the default branch throws SystemException rather than
        // TicketException, while missing services still throw TicketException from deployed.
        String loginType = getLoginType(ticketId);

        switch (loginType){
            case "21" :
                userPassportService.logout(ticketId);
                break;
            case "22" :
                deployed(ldapPassportService, loginType).logout(ticketId);
                break;
            case "23" :
                deployed(dingDingPassportService, loginType).logout(ticketId);
                break;
            case "25" :
                deployed(weChatPassportService, loginType).logout(ticketId);
                break;
            case "26" :
                deployed(weChatPassportService, loginType).logout(ticketId);
                break;
            default:
                throw new SystemException(1001, String.format("ticket invalid,unsupport login type:%s",loginType));
        }
    }

    @Override
    public EamTicket login(@NotNull @Valid UserPassport passport) {
        // 判断userPassport入参
        if (StringUtils.isEmpty(passport.getAccount())) {
            // Only the account is checked; a null or empty account fails with code 2003 before the
            // user passport service is called.
            throw new ApplicationException(2003,"phone and email and name must not be null.");
        }
        //默认登录方式
        return userPassportService.login(passport);
    }

    /**
     * 获取登录方式
     * 约定ticket以2位的loginType结尾
     * @param ticketId ticket
     * @return loginType
     */
    String getLoginType(String ticketId){

        // "abc22" gives "22", while "a" is returned as "a" itself and then matches no case.
        return ticketId.length() < 2 ? ticketId : ticketId.substring(ticketId.length()-2);
    }

    //未部署的登录方式按不支持处理
    <T> T deployed(T passportService, String loginType) {
        if (passportService == null) {
            throw new TicketException(1001, String.format("ticket invalid,unsupport login type:%s",loginType));
        }
        return passportService;
    }

}
