/*
 * Unchecked exception carrying a numeric code, which result() turns into a failed Result.
 */
package com.branoro.cmmessage.core.api.exception;

public class BaseException extends RuntimeException {

    private int code;

    public BaseException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
