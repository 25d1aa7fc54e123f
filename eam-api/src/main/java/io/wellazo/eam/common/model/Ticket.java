/*
 * Read-only ticket view: token string, user id, creation and expiry times.
 */
package io.wellazo.eam.common.model;

import java.util.Date;

public interface Ticket {
    String getTicket();

    String getUserId();
    Date getCreateTime();
    Date getExpireTime();

}
