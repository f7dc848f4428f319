/*
 * Parses the body with GsonParser as the whole requested type. Unlike JsonRequestConfig, it
 * neither checks a code nor unwraps "data".
 */
package com.lansator.api;

import com.lansator.json.GsonParser;

import java.lang.reflect.Type;

/**
 * Reads the whole body as the requested type; a String type gets the body as it is.
 */
public class GsonResponseParser implements ResponseParser {
    private final GsonParser parser = new GsonParser();

    @Override
    @SuppressWarnings("unchecked")
    public <T> T parse(String body, Type type) throws Exception {
        // An identity check, so only plain String gets the raw body.
        if (type == String.class) {
            return (T) body;
        }
        return parser.fromJson(body, type);
    }
}
