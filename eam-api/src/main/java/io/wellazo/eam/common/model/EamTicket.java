/*
 * Login ticket as the server hands it out: the ticket string, the owner's id and profile fields,
 * and when it was made and when it expires. The server tests read ticket, userId, email and
 * nickname back from the valid endpoints, and AuthorFilter takes userId from the Authenticator's
 * answer as the request's login id.
 */
package io.wellazo.eam.common.model;

import io.wellazo.core.BaseModel;

import java.util.Date;

/**
 * 登录票据
 */
public class EamTicket extends BaseModel implements Ticket {

    /**
     * Tickets from the account-and-password login end in 21, and the authenticator chooses the
     * login type by that ending, so a ticket ending in 99 is refused as an unsupported login type.
     */
    private String ticket;

    private String userId;

    private String name;

    private String phone;

    private String email;

    private String avatar;

    private String nickname;

    private Date createTime;

    private Date expireTime;

    public String getTicket() {
        return ticket;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public Date getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(Date expireTime) {
        this.expireTime = expireTime;
    }
}
