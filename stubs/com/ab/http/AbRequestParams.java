// Stand-in for andbase's AbRequestParams (andbase is not served by any registry): text and file parameters of an AbHttpUtil request.
package com.ab.http;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

public class AbRequestParams {
    final Map<String, String> urlParams = new LinkedHashMap<>();
    final Map<String, File> fileParams = new LinkedHashMap<>();
    final Map<String, String> fileTypes = new LinkedHashMap<>();

    public AbRequestParams() {}

    public AbRequestParams(Map<String, String> source) {
        put(source);
    }

    public void put(Map<String, String> source) {
        if (source != null) for (Map.Entry<String, String> e : source.entrySet()) put(e.getKey(), e.getValue());
    }

    public void put(String key, Object value) {
        if (key != null && value != null) urlParams.put(key, String.valueOf(value));
    }

    public void put(String key, File file) {
        put(key, file, null);
    }

    public void put(String key, File file, String contentType) {
        if (key != null && file != null) {
            fileParams.put(key, file);
            fileTypes.put(key, contentType);
        }
    }

    public String get(String key) {
        return urlParams.get(key);
    }

    public boolean containsKey(String key) {
        return urlParams.containsKey(key) || fileParams.containsKey(key);
    }

    public String getParamString() {
        StringBuilder sb = new StringBuilder();
        try {
            for (Map.Entry<String, String> e : urlParams.entrySet()) {
                if (sb.length() > 0) sb.append('&');
                sb.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=').append(URLEncoder.encode(e.getValue(), "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return sb.toString();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : urlParams.entrySet()) {
            if (sb.length() > 0) sb.append('&');
            sb.append(e.getKey()).append('=').append(e.getValue());
        }
        for (Map.Entry<String, File> e : fileParams.entrySet()) {
            if (sb.length() > 0) sb.append('&');
            sb.append(e.getKey()).append("=FILE(").append(e.getValue().getPath()).append(')');
        }
        return sb.toString();
    }
}
