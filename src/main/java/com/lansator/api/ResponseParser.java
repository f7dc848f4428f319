package com.lansator.api;

import java.lang.reflect.Type;

/**
 * Turns the body of an answer into the type a service method returns.
 */
public interface ResponseParser {
    <T> T parse(String body, Type type) throws Exception;
}
