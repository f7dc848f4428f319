/*
 * Keeps query parameters in insertion order and renders them as an encoded query string. A
 * repeated key keeps its first position but takes the last value, and getParams hands the live map
 * to the package.
 */
package com.lansator.api.http;

import android.net.Uri;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Request parameters in the order they were put.
 */
public class RequestParams {
    private final Map<String, String> params = new LinkedHashMap<>();

    public void put(String key, String value) {
        params.put(key, value);
    }

    public void putAll(Map<String, String> values) {
        params.putAll(values);
    }

    Map<String, String> getParams() {
        return params;
    }

    /**
     * "?k=v&..." with encoded values, or "" when there are none.
     */
    public String toQueryString() {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            // The first pair gets '?' and later ones get '&'; a null value gives an empty value,
            // so {a=1, b=null} becomes ?a=1&b=.
            sb.append(sb.length() == 0 ? '?' : '&').append(Uri.encode(e.getKey())).append('=')
                    .append(e.getValue() == null ? "" : Uri.encode(e.getValue()));
        }
        return sb.toString();
    }
}
