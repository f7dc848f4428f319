/*
 * Rewrites each request's URL for OkHttp when the setting is present. The value is read again on
 * every request, so a change applies at once.
 */
package com.lansator.api;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends every request to the server that the "server" setting names (a system property, read for
 * each request, e.g. -Dserver=http://127.0.0.1:8080/), keeping the request's path and query;
 * without the setting each request goes to the host its URL names.
 */
public class ServerInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String target = System.getProperty("server");
        if (target == null) {
            return chain.proceed(request);
        }
        // A value that is not a valid http or https URL makes HttpUrl.get throw
        // IllegalArgumentException, and the request fails.
        HttpUrl server = HttpUrl.get(target);
        HttpUrl url = request.url().newBuilder().scheme(server.scheme()).host(server.host()).port(server.port()).build();
        return chain.proceed(request.newBuilder().url(url).build());
    }
}
