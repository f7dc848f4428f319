/*
 * Carries the failure code and sub code of a server answer. It is unchecked, so it passes
 * unwrapped through the Retrofit converter.
 */
package com.lansator.api;

/**
 * An answer of the server that reports a failure: its code, sub code and message.
 */
public class ApiException extends RuntimeException {
    private final int code;
    private final int subCode;

    public ApiException(int code, int subCode, String message) {
        super(message);
        this.code = code;
        this.subCode = subCode;
    }

    public int getCode() {
        return code;
    }

    public int getSubCode() {
        return subCode;
    }
}
