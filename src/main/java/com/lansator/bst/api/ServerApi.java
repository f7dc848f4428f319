/*
 * Resolves S from the subclass's declared type argument and passes it, with the base URL and a
 * JsonRequestConfig, to requestWithParams on every getService call. setBaseUrl must run before
 * that.
 */
package com.lansator.bst.api;

import android.content.Context;

import com.lansator.api.ApiRequestResponse;
import com.lansator.api.ApiResponseCallback;
import com.lansator.api.BaseServerApi;
import com.lansator.api.JsonRequestConfig;

import io.reactivex.Observable;

import java.lang.reflect.ParameterizedType;

/**
 * A server API bound to one Retrofit service S, the type argument of the subclass, built on the
 * base URL the subclass sets; its answers are read as whole {@link ApiRequestResponse}s.
 */
public class ServerApi<S> extends BaseServerApi {
    private String baseUrl;

    public ServerApi(Context context) {
        super(context);
    }

    protected void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    @SuppressWarnings("unchecked")
    protected S getService() {
        // The runtime class must extend ServerApi directly with a concrete S, as in class X
        // extends ServerApi<XService>; otherwise this cast fails.
        Class<S> cls = (Class<S>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        return requestWithParams(baseUrl, new JsonRequestConfig(), cls);
    }

    protected <T> void subscribe(Observable<ApiRequestResponse<T>> observable, ApiResponseCallback<T> callback) {
        subscribeResponse(observable, null, callback);
    }
}
