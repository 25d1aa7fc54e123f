/*
 * Body sent to both login endpoints; the tests log in with a phone number, an email or a user name
 * as account, with dirId 1.
 */
package io.wellazo.eam.passport.user.model;

import io.wellazo.core.BaseModel;

public class UserPassport extends BaseModel {

    private String account;

    /**
     * Sent as typed; the stored user row holds its MD5 hex, as Calls.addUser writes it.
     */
    private String password;

    private String dirId;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getDirId() {
        return dirId;
    }

    public void setDirId(String dirId) {
        this.dirId = dirId;
    }
}
