package com.lansator.app.http;

import com.lansator.api.http.ResponseCallback;

/**
 * {@link ResponseCallback} under the name used where the Retrofit callback of the same name is
 * imported too.
 */
public interface HttpCallback<T> extends ResponseCallback<T> {
}
