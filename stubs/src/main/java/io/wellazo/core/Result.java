package io.wellazo.core;

/**
 * Stand-in for the maker's framework answer wrapper: a code, a message and the data.
 */
public class Result<T> {

    private int code;

    private String message;

    private T data;

    public static <T> Result<T> ok() {
        return ok(null);
    }

    public static <T> Result<T> ok(T data) {
        Result<T> result = new Result<>();
        result.message = "ok";
        result.data = data;
        return result;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
