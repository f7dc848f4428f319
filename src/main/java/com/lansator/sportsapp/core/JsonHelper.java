/*
 * Wraps one shared Gson instance that can also read the /Date(...)/ date strings used by some
 * server answers. Objects and lists parse through it. The parse methods turn any runtime parse
 * error into null, while fromJson lets the error propagate. toJson2 writes through the same
 * instance.
 */
package com.lansator.sportsapp.core;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonPrimitive;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.lansator.sportsapp.model.DataList;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * JSON 解析：解析失败时 parse 系列返回 null，fromJson 则抛出 Gson 的异常
 */
public class JsonHelper {

    private static final String TAG = "JsonHelper";
    /**
     * Group 1 is the signed millisecond count. The optional group 2 is a four-digit zone offset
     * such as +0800.
     */
    private static final Pattern MVC_DATE = Pattern.compile("/Date\\((-?\\d+)([+-]\\d{4})?\\)/");
    /** The .mvc answers send dates as "/Date(1700000000000)/" (ms since the epoch, maybe with a zone); other forms go to Gson's own reader. */
    private static final TypeAdapterFactory MVC_DATES = new TypeAdapterFactory() {
        @SuppressWarnings("unchecked")
        @Override
        public <T> TypeAdapter<T> create(Gson g, TypeToken<T> type) {
            // Returning null lets Gson pick its normal adapter for every type other than Date.
            if (type.getRawType() != Date.class) return null;
            // getDelegateAdapter skips this factory, so plain is Gson's own Date adapter rather
            // than this one again.
            final TypeAdapter<Date> plain = g.getDelegateAdapter(this, TypeToken.get(Date.class));
            return (TypeAdapter<T>) new TypeAdapter<Date>() {
                @Override
                public void write(JsonWriter out, Date value) throws IOException {
                    // Dates are written in Gson's default form, not as /Date(...)/.
                    plain.write(out, value);
                }

                @Override
                public Date read(JsonReader in) throws IOException {
                    // Numbers and nulls are not string tokens, so they go straight to Gson's
                    // adapter.
                    if (in.peek() != JsonToken.STRING) return plain.read(in);
                    String s = in.nextString();
                    Matcher m = MVC_DATE.matcher(s);
                    // "/Date(1234567890000+0800)/" becomes new Date(1234567890000), and the zone
                    // offset is ignored. Any other string has already been consumed from the
                    // reader, so it is wrapped in a JsonPrimitive for Gson's adapter to parse.
                    return m.matches() ? new Date(Long.parseLong(m.group(1))) : plain.fromJsonTree(new JsonPrimitive(s));
                }
            };
        }
    };
    /**
     * Shared by every method. A Gson instance can be used from several threads at once.
     */
    private static final Gson gson = new GsonBuilder().registerTypeAdapterFactory(MVC_DATES).create();

    public static Gson getGson() {
        return gson;
    }

    public static <T> T fromJson(String json, Class<T> cls) {
        return gson.fromJson(json, cls);
    }

    public static <T> T parseObject(String json, Class<T> cls) {
        return parseObject(json, cls, true);
    }

    /** logError 为 false 时解析失败不记日志 */
    public static <T> T parseObject(String json, Class<T> cls, boolean logError) {
        try {
            // Null input gives null without an error.
            return gson.fromJson(json, cls);
        } catch (RuntimeException e) {
            if (logError) Log.e(TAG, "parse " + cls.getSimpleName() + " failed", e);
            return null;
        }
    }

    public static <T> T parseObjectQuietly(String json, Class<T> cls) {
        return parseObject(json, cls, false);
    }

    public static <T> T parse(String json, Class<T> cls) {
        return parseObject(json, cls);
    }

    /** JSON 数组解析为列表 */
    public static <T> ArrayList<T> parseList(String json, Class<T> cls) {
        try {
            // getParameterized keeps the element class at run time, so elements become cls
            // instances instead of generic maps.
            return gson.fromJson(json, TypeToken.getParameterized(ArrayList.class, cls).getType());
        } catch (RuntimeException e) {
            Log.e(TAG, "parse list of " + cls.getSimpleName() + " failed", e);
            return null;
        }
    }

    /** 分页一览（List/TimeStamp/HasNext）解析 */
    public static <T> DataList<T> parseDataList(String json, Class<T> cls) {
        try {
            return gson.fromJson(json, TypeToken.getParameterized(DataList.class, cls).getType());
        } catch (RuntimeException e) {
            Log.e(TAG, "parse data list of " + cls.getSimpleName() + " failed", e);
            return null;
        }
    }

    public static String toJson2(Object obj) {
        return gson.toJson(obj);
    }
}
