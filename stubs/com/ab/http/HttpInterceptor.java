// Stand-in for andbase's HttpInterceptor (andbase is not served by any registry): app-wide hook that sees every AbHttpUtil request; returning true from onRequest/onResponse stops the request/the delivery.
package com.ab.http;

import okhttp3.Interceptor;

public abstract class HttpInterceptor implements Interceptor {
    public abstract boolean onRequest(String url, AbRequestParams params);
    public abstract boolean onResponse(boolean success, String content);
}
