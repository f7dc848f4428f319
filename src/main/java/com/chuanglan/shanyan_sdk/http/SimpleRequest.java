/*
 * HttpRequest subclass whose get and post overrides call execute exactly as the inherited versions
 * do, so requests behave the same.
 */
package com.chuanglan.shanyan_sdk.http;

import java.util.Map;

/**
 * http简单封装
 */
public class SimpleRequest extends HttpRequest {

    public SimpleRequest(String url) {
        super(url);
    }

    @Override
    public void get(HttpCallback callback) {
        execute(HttpMethod.GET, null, callback);
    }

    @Override
    public void post(Map<String, String> params, HttpCallback callback) {
        execute(HttpMethod.POST, params, callback);
    }
}
