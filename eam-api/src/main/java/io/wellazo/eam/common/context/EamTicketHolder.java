package io.wellazo.eam.common.context;

/**
 * The ticket id of the current thread.
 */
public class EamTicketHolder {

    private static final ThreadLocal<String> ticketId = new ThreadLocal<>();

    public static void set(String ticketId) {
        EamTicketHolder.ticketId.set(ticketId);
    }

    public static void remove() {
        ticketId.remove();
    }
}
