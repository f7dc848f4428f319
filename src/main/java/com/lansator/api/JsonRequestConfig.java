/*
 * Parses the body as the answer envelope, then turns a failing code into an ApiException or
 * returns the "data" part as the requested type. When ApiRequestResponse is the requested type,
 * the whole envelope is returned without checking its code; the caller must run checkError.
 */
package com.lansator.api;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * Reads the answer envelope {"code", "subCode", "msg", "data"}: a code other than 0 fails the request
 * with an {@link ApiException}, otherwise "data" is read as the requested type. A String type gets
 * the body as it is, and {@link ApiRequestResponse} gets the whole envelope.
 */
public class JsonRequestConfig implements ResponseParser {
    private final Gson gson = new Gson();

    @Override
    @SuppressWarnings("unchecked")
    public <T> T parse(String body, Type type) throws Exception {
        if (type == String.class) {
            return (T) body;
        }
        // Compares the raw type, so ApiRequestResponse with any type argument takes this path.
        if (TypeToken.get(type).getRawType() == ApiRequestResponse.class) {
            return gson.fromJson(body, type);
        }
        // A body that is not a JSON object makes getAsJsonObject throw IllegalStateException.
        JsonObject envelope = JsonParser.parseString(body).getAsJsonObject();
        // A missing "code" counts as 0, which is success.
        int code = envelope.has("code") ? envelope.get("code").getAsInt() : 0;
        if (code != 0) {
            JsonElement msg = envelope.get("msg");
            int subCode = envelope.has("subCode") ? envelope.get("subCode").getAsInt() : 0;
            // A missing or JSON-null "msg" gives an exception with a null message, and a missing
            // "subCode" gives 0.
            throw new ApiException(code, subCode, msg == null || msg.isJsonNull() ? null : msg.getAsString());
        }
        // A missing "data" gives null, because Gson returns null for a null element.
        return gson.fromJson(envelope.get("data"), type);
    }
}
