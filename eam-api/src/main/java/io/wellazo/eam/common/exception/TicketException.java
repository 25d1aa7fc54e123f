/*
 * Unchecked exception that carries an int code beside its message; the filter tests expect 1000
 * for a missing ticket and 1001 for a rejected one.
 */
package io.wellazo.eam.common.exception;

/**
 * 票据异常
 */
public class TicketException extends RuntimeException {

    private final int code;

    public TicketException(int code, String message) {
        super(message);
        this.code = code;
    }

    public TicketException(int code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
