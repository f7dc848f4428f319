/*
 * Sends form GET and POST requests through one shared OkHttp client and reads each answer on
 * OkHttp's thread. It then posts the outcome to the main thread, together with the caller's
 * numeric id. A 2xx answer is parsed with GsonParser; a parse failure or an HTTP error goes to
 * onFailure with the status code. Cancelled calls and null callbacks get nothing. cancel matches
 * calls by the tag that get and post attach to each request.
 */
package com.lansator.api.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.lansator.api.ApiLog;
import com.lansator.json.GsonParser;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import com.lansator.api.ServerInterceptor;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends GET and POST requests and hands the answer, read as the given type (the raw body when the
 * type is null), to the callback on the main thread. Requests can be cancelled by their tag.
 */
public class RequestManager {
    /**
     * Created on first use by getInstance, then shared by all callers.
     */
    private static RequestManager instance;
    /**
     * A single client, so every request shares its connection pool, its 20-second connect and read
     * timeouts, and the server rewrite.
     */
    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(20, TimeUnit.SECONDS).readTimeout(20, TimeUnit.SECONDS)
            .addInterceptor(new ServerInterceptor()).build();
    private final GsonParser parser = new GsonParser();
    /**
     * Callbacks run on the main thread, so they may update views directly.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Synchronized, so two threads calling first at the same time still get one instance.
     */
    public static synchronized RequestManager getInstance() {
        if (instance == null) {
            instance = new RequestManager();
        }
        return instance;
    }

    public <T> void get(Context context, long id, Object tag, String url, RequestParams params, Type type, ResponseCallback<T> cb) {
        // With no params the query is empty and the URL is used as given.
        String query = params == null ? "" : params.toQueryString();
        // Some URLs carry a query of their own (e.g. api.php?c=...&a=...): the params join it.
        if (url.contains("?") && !query.isEmpty()) query = "&" + query.substring(1);
        send(new Request.Builder().url(url + query).tag(tag).build(), id, type, cb);
    }

    public <T> void post(Context context, long id, Object tag, String url, RequestParams params, Type type, ResponseCallback<T> cb) {
        FormBody.Builder body = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> e : params.getParams().entrySet()) {
                // A null value is sent as an empty field rather than left out.
                body.add(e.getKey(), e.getValue() == null ? "" : e.getValue());
            }
        }
        send(new Request.Builder().url(url).tag(tag).post(body.build()).build(), id, type, cb);
    }

    /**
     * Drops every request with this tag; their callbacks are not called.
     */
    public void cancel(Object tag) {
        for (Call call : client.dispatcher().queuedCalls()) {
            // A null tag cancels nothing.
            if (tag != null && tag.equals(call.request().tag())) call.cancel();
        }
        // Running calls are checked as well as queued ones, so a request already on the network is
        // also stopped.
        for (Call call : client.dispatcher().runningCalls()) {
            if (tag != null && tag.equals(call.request().tag())) call.cancel();
        }
    }

    private <T> void send(final Request request, final long id, final Type type, final ResponseCallback<T> cb) {
        ApiLog.logInfo("request--->" + request.url());
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                // A cancelled call or a missing callback gets no report.
                if (call.isCanceled() || cb == null) return;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Network failures have no HTTP status, so "-1" stands in the code's
                        // place.
                        cb.onFailure(id, "-1", e.getMessage());
                    }
                });
            }

            @Override
            @SuppressWarnings("unchecked")
            public void onResponse(final Call call, Response response) throws IOException {
                final int code = response.code();
                // The body is read in full on OkHttp's thread and closed, because it cannot be
                // read after the response is closed.
                final String body = response.body() == null ? "" : response.body().string();
                response.close();
                T result = null;
                String error = null;
                // Only 2xx answers are parsed; other answers go to onFailure with the HTTP reason
                // phrase and their status code.
                if (response.isSuccessful()) {
                    try {
                        // A null type hands over the raw body, so T must then be String or the
                        // caller's cast will fail.
                        result = type == null ? (T) body : parser.<T>fromJson(body, type);
                    } catch (Exception e) {
                        // Any parse exception becomes a fixed parse-failure message; the exception
                        // itself is not passed on.
                        error = "数据解析出错";
                    }
                } else {
                    error = response.message();
                }
                final T data = result;
                final String errorMsg = error;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Checked again on the main thread, so a cancel that comes after the
                        // answer but before this runs still suppresses the callback.
                        if (call.isCanceled() || cb == null) return;
                        if (errorMsg == null) {
                            // The raw body goes along with the parsed result.
                            cb.onSuccess(id, data, body);
                        } else {
                            // The HTTP status is passed as text, e.g. "404".
                            cb.onFailure(id, String.valueOf(code), errorMsg);
                        }
                    }
                });
            }
        });
    }
}
