/*
 * Both methods carry the id of the request being answered; a failure brings a code and message
 * instead of a result.
 */
package com.lansator.api.http;

/**
 * Answer of a {@link RequestManager} request: the parsed result with the raw body, or the failure.
 */
public interface ResponseCallback<T> {
    void onSuccess(long requestId, T result, String rawBody);

    void onFailure(long requestId, String errorCode, String errorMsg);
}
