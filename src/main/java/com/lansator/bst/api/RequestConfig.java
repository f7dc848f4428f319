/*
 * parse picks one of four outcomes from the body and the target type: the raw body, the whole
 * body, the data part, or an ApiException. It finds the envelope's code key with firstKey and
 * checks the target class for the envelope's own fields with hasField, and only after that runs
 * checkSuccess, so envelope models receive failed answers untouched. The helpers are static and
 * keep no state, and the one GsonParser reads every answer.
 */
package com.lansator.bst.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.lansator.api.ApiException;
import com.lansator.api.ResponseParser;
import com.lansator.bst.api.result.ActionResult;
import com.lansator.json.GsonParser;
import com.lansator.sportsapp.model.ABaseModel;

import java.lang.reflect.Field;
import java.lang.reflect.Type;

/**
 * Reads the server's answers. Two envelopes are in use: {"code", "msg", "data"} (code 0 is success)
 * and the older {"Status", "Msg", "Data"} (Status 1 is success). A type that models the envelope
 * itself (an ABaseModel, or a class with the envelope's code field and, when the answer has one,
 * its data field) is read from the whole answer and checks the code itself. An ActionResult, or a
 * class with the data field but no code field, is read from the whole answer too, but a failed
 * answer fails the request. Any other type is read from the
 * data part, and a failed answer becomes an {@link ApiException}. A String gets the data part as
 * text (the body as it is when it has no envelope); an answer without an envelope is read whole.
 */
public class RequestConfig implements ResponseParser {
    /**
     * Order matters here: firstKey takes the first key whose value is a non-empty primitive, so
     * {"code":"","Status":1} is read by Status, while checkSuccess tests every key.
     */
    private static final String[] CODE_KEYS = {"code", "Code", "Status", "status"};
    private static final String[] MSG_KEYS = {"msg", "Msg", "message", "Message", "errMsg"};
    private final GsonParser parser = new GsonParser();

    @Override
    @SuppressWarnings("unchecked")
    public <T> T parse(String body, Type type) throws Exception {
        // Plain text such as OK comes back unchanged for a String target and is never parsed as
        // JSON.
        if (type == String.class && !body.trim().startsWith("{")) {
            return (T) body;
        }
        JsonElement json = JsonParser.parseString(body);
        String codeKey = json.isJsonObject() ? firstKey(json.getAsJsonObject(), CODE_KEYS) : null;
        if (codeKey == null) {
            // An object with no code key is not an envelope: read as a String, {"id":3} stays
            // {"id":3}; any other type reads it whole.
            return type == String.class ? (T) body : parser.fromJson(body, type);
        }
        JsonObject envelope = json.getAsJsonObject();
        // has() is also true when the value is JSON null, so {"code":0,"data":null} still sets
        // dataKey to data; lower case wins when both keys are present.
        String dataKey = envelope.has("data") ? "data" : envelope.has("Data") ? "Data" : null;
        Class<?> raw = TypeToken.get(type).getRawType();
        // For example, a class with fields named by @SerializedName("Status") and
        // @SerializedName("Data") matches the older envelope, so checkSuccess is skipped and it
        // receives failed answers too.
        if (ABaseModel.class.isAssignableFrom(raw)
                || hasField(raw, codeKey) && (dataKey == null || hasField(raw, dataKey))) {
            return parser.fromJson(body, type);
        }
        checkSuccess(envelope);
        JsonElement data = dataKey == null ? null : envelope.get(dataKey);
        if (type == String.class) {
            // For example, data 5 gives "5", data {"a":1} gives its JSON text, and missing or null
            // data gives an empty string.
            return (T) (data == null || data.isJsonNull() ? "" : data.isJsonPrimitive() ? data.getAsString() : data.toString());
        }
        // An answer without data (or an ActionResult, or a model of the whole answer) is read whole, so the result is never null.
        if (data == null || data.isJsonNull() || ActionResult.class.isAssignableFrom(raw) || hasField(raw, dataKey)) {
            return parser.fromJson(body, type);
        }
        return parser.fromJson(data.toString(), type);
    }

    /**
     * Tests every code key present, not only the one parse found: status keys must be 1 and the
     * others 0. {"code":5,"msg":"busy"} throws ApiException(5, 0, "busy"); with several failing
     * keys the last in CODE_KEYS order supplies the code, and with no message key the message is
     * null.
     */
    private static void checkSuccess(JsonObject envelope) {
        int failedCode = 0;
        boolean failed = false;
        for (String key : CODE_KEYS) {
            Integer value = intValue(envelope.get(key));
            if (value != null && value != (key.equalsIgnoreCase("status") ? 1 : 0)) {
                failed = true;
                failedCode = value;
            }
        }
        if (failed) {
            String msgKey = firstKey(envelope, MSG_KEYS);
            throw new ApiException(failedCode, 0, msgKey == null ? null : envelope.get(msgKey).getAsString());
        }
    }

    /**
     * Numeric strings count, so "7" gives 7; "abc", objects, arrays and null give null, and
     * checkSuccess skips them.
     */
    private static Integer intValue(JsonElement element) {
        if (element == null || !element.isJsonPrimitive()) {
            return null;
        }
        try {
            return element.getAsInt();
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static String firstKey(JsonObject object, String[] keys) {
        for (String key : keys) {
            JsonElement value = object.get(key);
            if (value != null && value.isJsonPrimitive()
                    && !(value.getAsJsonPrimitive().isString() && value.getAsString().isEmpty())) {
                return key;
            }
        }
        return null;
    }

    private static boolean hasField(Class<?> cls, String name) {
        for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                SerializedName serializedName = field.getAnnotation(SerializedName.class);
                if (name.equals(serializedName != null ? serializedName.value() : field.getName())) {
                    return true;
                }
            }
        }
        return false;
    }
}
