package io.wellazo.user.common;

import java.nio.charset.StandardCharsets;

import org.springframework.util.DigestUtils;

/**
 * Stand-in for the maker's password encoder: passwords are stored as their MD5 hex.
 */
public class PasswordEncode {

    public static String digestPassword(String password) {
        return DigestUtils.md5DigestAsHex(password.getBytes(StandardCharsets.UTF_8));
    }
}
