/*
 * Abstracts turning a JSON string into an object of a given reflective Type.
 */
package com.lansator.json;

import java.lang.reflect.Type;

public interface JsonParser2 {
    <T> T fromJson(String data, Type typeOfT) throws Exception;
}
