package io.wellazo.core.exception;

/**
 * Stand-in for the maker's framework business exception: keeps the code and message it is given.
 */
public class ApplicationException extends RuntimeException {

    private int code;

    public ApplicationException(String message) {
        super(message);
    }

    public ApplicationException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
