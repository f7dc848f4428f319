/*
 * Carries one request's outcome to a ResponseCallback. On success the data is set; on failure the
 * error and its message are set. In both cases the tag tells the callback which request it was.
 */
package com.lansator.api;

/**
 * 请求结果: the parsed result, or the error and its message when the request failed.
 */
public class ApiResponse<T> {
    private T data;
    /**
     * ApiObserver passes the tag it was given, so one callback can tell its requests apart.
     */
    private Object tag;
    private String alert;
    private ApiError error;

    public T getData() {
        return data;
    }

    public void setResult(T data) {
        this.data = data;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    /**
     * The text to show for the error; null on success.
     */
    public String getMessage() {
        return alert;
    }

    public void setAlert(String alert) {
        this.alert = alert;
    }

    public ApiError getError() {
        return error;
    }

    public void setError(ApiError error) {
        this.error = error;
    }

    public boolean hasError() {
        return error != null;
    }

    /**
     * The server's error code, 0 on success or when the failure is not a server answer.
     */
    public int getCode() {
        // With no error this is 0; otherwise the code comes from ApiError.
        return error == null ? 0 : error.getCode();
    }
}
