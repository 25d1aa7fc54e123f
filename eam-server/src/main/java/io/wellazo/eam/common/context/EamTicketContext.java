/*
 * Stores, reads and deletes EamTicket objects keyed by ticket id through the injected DcsClient.
 * The ticket state therefore lives in that client's store, not in this bean.
 */
package io.wellazo.eam.common.context;

import io.wellazo.dcs.client.DcsClient;
import io.wellazo.eam.common.model.EamTicket;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Configuration;

/**
 * 票据上下文
 */
@Configuration
public class EamTicketContext {

    @Autowired
    DcsClient dcsClient;

    public void put(String ticketId, EamTicket ticket){
        dcsClient.put(ticketId,ticket);
    }

    public EamTicket get(String ticketId){
        // The stored value is read back and converted to EamTicket.class.
        return dcsClient.get(ticketId,EamTicket.class);
    }

    public void remove(String ticketId) {
        dcsClient.delete(ticketId);
    }
}
