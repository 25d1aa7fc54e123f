package io.wellazo.core.exception;

/**
 * Stand-in for the maker's framework system exception: keeps the code and message it is given.
 */
public class SystemException extends RuntimeException {

    private final int code;

    public SystemException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
