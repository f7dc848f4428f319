/*
 * Performs one blocking HTTP request per call on the calling thread and hands the result to an
 * HttpCallback. get and post both go through execute, which opens a connection to the stored URL,
 * applies the timeouts and the headers kept by addHeader and removeHeader, writes a form body for
 * POST, and then lets the callback read the response. Header and timeout changes affect only
 * requests started after them.
 */
package com.chuanglan.shanyan_sdk.http;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class HttpRequest {
    private String url = null;
    /**
     * Rebuilt from url on every execute call, so a malformed url surfaces as an IOException passed
     * to onFailure.
     */
    private URL parsedUrl = null;
    private Map<String, String> headers = null;
    /**
     * Both timeouts are in milliseconds, 8000 by default.
     */
    private int connectTimeout = 8 * 1000;
    private int readTimeout = 8 * 1000;

    public HttpRequest(String url) {
        this.url = url;
        this.headers = new HashMap<>();
    }

    private HttpURLConnection applyHeaders(HttpURLConnection conn) {
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            conn.setRequestProperty(entry.getKey(), entry.getValue());
        }
        return conn;
    }

    /**
     * Joins key=value pairs with '&', URL-encoding each side as UTF-8, in the map's iteration
     * order; for {a: "x y"} the result is the bytes of "a=x+y". A null or empty map gives zero
     * bytes.
     */
    private byte[] encodeParams(Map<String, String> params)
            throws UnsupportedEncodingException {
        if (params == null) {
            return new byte[0];
        }

        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            sb.append(URLEncoder.encode(entry.getKey(), "utf-8"));
            sb.append("=");
            sb.append(URLEncoder.encode(entry.getValue(), "utf-8"));
            sb.append("&");
        }

        String encoded = null;
        // Drops the '&' appended after the last pair.
        if (sb.length() > 0) {
            encoded = sb.substring(0, sb.length() - 1);
        } else {
            encoded = sb.toString();
        }

        return encoded.getBytes("utf-8");
    }

    public void get(HttpCallback callback) {
        execute(HttpMethod.GET, null, callback);
    }

    public void execute(HttpMethod method, Map<String, String> params,
                        HttpCallback callback) {
        HttpURLConnection conn = null;
        try {
            this.parsedUrl = new URL(this.url);
            conn = (HttpURLConnection) this.parsedUrl.openConnection();

            conn.setConnectTimeout(this.connectTimeout);
            conn.setReadTimeout(this.readTimeout);
            applyHeaders(conn);

            // GET sends no params, so any query must already be part of url.
            if (method == HttpMethod.GET) {
                conn.setRequestMethod("GET");
            } else {
                conn.setRequestMethod("POST");
                byte[] data = encodeParams(params);
                // Set after applyHeaders, so these two values replace any Content-Type or
                // Content-Length the caller added.
                conn.setRequestProperty("Content-Type",
                        "application/x-www-form-urlencoded");
                conn.setRequestProperty("Content-Length",
                        Integer.toString(data.length));
                OutputStream out = conn.getOutputStream();
                out.write(data);
                out.flush();
                out.close();
            }

            // Failures before this point, such as a bad URL or a failed connect or write, reach
            // onFailure without onFinish, while handleResponse reports its own errors and then
            // calls onFinish.
            callback.handleResponse(conn);
        } catch (IOException e) {
            callback.onFailure(e.toString());
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    public void post(Map<String, String> params, HttpCallback callback) {
        execute(HttpMethod.POST, params, callback);
    }

    public void addHeader(String key, String value) {
        this.headers.put(key, value);
    }

    public void removeHeader(String key) {
        this.headers.remove(key);
    }

    public int getConnectTimeout() {
        return this.connectTimeout;
    }

    public void setConnectTimeout(int connectTimeout) {
        this.connectTimeout = connectTimeout;
    }

    public int getReadTimeout() {
        return this.readTimeout;
    }

    public void setReadTimeout(int readTimeout) {
        this.readTimeout = readTimeout;
    }
}
