/*
 * Matches in-app paths against registered patterns and runs the matching handler. addRoute splits
 * a pattern into segments and stores it in patterns, with its handler at the same index in
 * handlers. open strips the query and fragment, splits the path the same way, and tries the
 * patterns in the order they were added. init must come before routing, since while there is no
 * context open only records the url as pending.
 */
package com.lansator.utils;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Opens in-app pages by path. Routes are patterns such as "/group/:groupId/:data": a ":name"
 * segment takes any value and hands it to the route's handler under that name. A path opened
 * before {@link #init} is kept as the pending url.
 */
public class Router {
    /**
     * One shared router, created lazily by getInstance.
     */
    private static Router instance;
    /**
     * Index i here pairs with index i in handlers; addRoute keeps both lists the same length.
     */
    private final List<String[]> patterns = new ArrayList<>();
    private final List<RouteHandler> handlers = new ArrayList<>();
    /**
     * Null until init. While it is null, open keeps the url as pending instead of routing it.
     */
    private Context context;
    private String pendingUrl;

    public interface RouteHandler {
        void onRoute(Map<String, String> params);
    }

    public static synchronized Router getInstance() {
        if (instance == null) {
            instance = new Router();
        }
        return instance;
    }

    public void init(Context context) {
        // Keeps the application context rather than the caller's, so an activity passed in is not
        // held.
        this.context = context.getApplicationContext();
    }

    /** A pattern added again replaces its earlier handler (the app adds its routes on each start). */
    public void addRoute(String pattern, RouteHandler handler) {
        String[] parts = split(pattern);
        for (int i = 0; i < patterns.size(); i++) {
            // Patterns compare by segments, so /a/:id/ and a/:id count as the same route.
            if (java.util.Arrays.equals(patterns.get(i), parts)) {
                handlers.set(i, handler);
                return;
            }
        }
        patterns.add(parts);
        handlers.add(handler);
    }

    public String getPendingUrl() {
        return pendingUrl;
    }

    public void open(String url) {
        open(url, context);
    }

    /** The route handlers take only the path's params, so the extras go no further. */
    public void open(String url, Bundle extras, Context context) {
        open(url, context);
    }

    /**
     * Runs the handler of the first route the path matches; query and fragment are ignored.
     */
    public void open(String url, Context context) {
        if (url == null) return;
        if (this.context == null) {
            pendingUrl = url;
            return;
        }
        // Clears the pending url once that same url is opened after init.
        if (url.equals(pendingUrl)) {
            pendingUrl = null;
        }
        // Example: /group/12/x?from=push#top becomes /group/12/x.
        String path = url.split("[?#]", 2)[0];
        String[] segments = split(path);
        for (int i = 0; i < patterns.size(); i++) {
            // The first match wins, so an earlier pattern /group/:id beats a later /group/top for
            // the path /group/top.
            Map<String, String> params = match(patterns.get(i), segments);
            if (params != null) {
                handlers.get(i).onRoute(params);
                return;
            }
        }
    }

    private static Map<String, String> match(String[] pattern, String[] segments) {
        // Segment counts must agree, because a param segment never spans more than one segment.
        if (pattern.length != segments.length) return null;
        Map<String, String> params = new HashMap<>();
        for (int i = 0; i < pattern.length; i++) {
            if (pattern[i].startsWith(":")) {
                // Example: pattern group, :groupId, :data against group, 12, x yields groupId=12
                // and data=x.
                params.put(pattern[i].substring(1), segments[i]);
            } else if (!pattern[i].equals(segments[i])) {
                return null;
            }
        }
        return params;
    }

    private static String[] split(String path) {
        // Strips leading and trailing slashes so that no empty first or last segment appears. The
        // path / gives no segments and matches only a pattern that has none.
        String trimmed = path.replaceAll("^/+|/+$", "");
        return trimmed.isEmpty() ? new String[0] : trimmed.split("/");
    }
}
