/*
 * Reads a union id out of a JSON string with Gson.
 */
package com.lansator.bst.model.account;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

public class QQUnionId {
    private String unionid;

    public String getUnionid() {
        return unionid;
    }

    /**
     * Malformed JSON yields null instead of an exception, so callers must null-check the result.
     */
    public static QQUnionId parser(String json) {
        try {
            return new Gson().fromJson(json, QQUnionId.class);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }
}
