/*
 * Holds the server's full answer as Gson reads it. The error fields are filled in only when a
 * caller runs checkError after parsing.
 */
package com.lansator.api;

import com.google.gson.annotations.SerializedName;

/**
 * The server's whole answer {"code", "subCode", "msg", "data"}; code 0 means success.
 */
public class ApiRequestResponse<T> {
    @SerializedName("code")
    private int code;
    @SerializedName("subCode")
    private int subCode;
    @SerializedName("msg")
    private String msg;
    @SerializedName("data")
    private T data;
    /**
     * Transient, so Gson neither reads nor writes these fields; they stay null until set in code.
     */
    private transient String alert;
    private transient ApiError error;

    public T getData() {
        return data;
    }

    public void setAlert(String alert) {
        this.alert = alert;
    }

    public void setError(ApiError error) {
        this.error = error;
    }

    /**
     * Stays false after parsing until checkError runs, even when the code is not 0.
     */
    public boolean hasError() {
        return error != null;
    }

    /**
     * Turns a failure code of the answer into the error and its message.
     */
    public void checkError() {
        // An answer without "code" leaves the int at 0 and counts as success.
        if (code != 0) {
            ApiError apiError = new ApiError(new ApiException(code, subCode, msg));
            setError(apiError);
            setAlert(apiError.getErrorMessage());
        }
    }
}
