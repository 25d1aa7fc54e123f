/*
 * LDAP login contract: a validated LdapPassport yields an EamTicket, which can later be checked or
 * logged out by its string; login declares checked encoding and security-algorithm exceptions that
 * callers must handle.
 */
package io.wellazo.eam.passport.ldap.service;

import io.wellazo.eam.common.model.EamTicket;
import io.wellazo.eam.passport.ldap.model.LdapPassport;

import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;

public interface LdapPassportService {

    /**
     * 通过用户名密码进行登录
     * @param passport
     * @return
     */
    EamTicket login(@NotNull @Valid LdapPassport passport) throws UnsupportedEncodingException, NoSuchAlgorithmException;

    /**
     * 登出
     * @param ticket
     */
    void logout(@NotNull String ticket);

    EamTicket valid(@NotNull String ticket);
}
