/*
 * Implements JsonParser2 with a Gson instance that is configured once in the constructor and
 * reused by every fromJson call. Its one customization turns JSON strings of the form
 * /Date(ms+offset)/ into java.util.Date. All other types use Gson's default mapping.
 */
package com.lansator.json;

import android.annotation.SuppressLint;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;

import java.lang.reflect.Type;
import java.util.Date;
import java.util.regex.Pattern;

public class GsonParser implements JsonParser2 {
    private Gson gson;

    public GsonParser() {
        GsonBuilder builder = new GsonBuilder();

        // This deserializer is registered for Date only and expects a JSON primitive.
        // getAsJsonPrimitive throws IllegalStateException for objects or arrays.
        builder.registerTypeAdapter(Date.class,
                new JsonDeserializer<Date>() {
                    @Override
                    @SuppressLint("UseValueOf")
                    public Date deserialize(JsonElement json, Type typeOfT,
                                            JsonDeserializationContext context)
                            throws JsonParseException {
                        JsonPrimitive jsonPrimitive = json.getAsJsonPrimitive();
                        String dotNetTimestamp = jsonPrimitive.getAsString();
                        // /Date(1431703825773+0800)/ -> 1431703825773
                        String milliSecondString = Pattern
                                .compile("\\/(Date\\((.*?)(\\+.*)?\\))\\/")
                                .matcher(dotNetTimestamp).replaceAll("$2");
                        // If the text lacks the /Date(...)/ wrapper, the matcher changes nothing,
                        // so a bare number such as 1431703825773 also parses. A + offset is
                        // discarded, not applied to the time. An offset starting with - is not
                        // split off and stays in the string, which makes the conversion fail.
                        try {
                            long milliSeconds = new Long(milliSecondString);
                            return new Date(milliSeconds);
                        } catch (Exception e) {
                            // A conversion failure leaves as an unchecked RuntimeException rather
                            // than a JsonParseException, and it surfaces from fromJson.
                            throw new RuntimeException(e);
                        }
                    }
                });
        gson = builder.create();
    }

    @Override
    public <T> T fromJson(String data, Type typeOfT) throws Exception {
        // typeOfT is a reflective Type, so generic targets such as a parameterized List can be
        // requested.
        return gson.fromJson(data, typeOfT);
    }
}
