package com.lansator.sportsapp.core;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lansator.sportsapp.model.DataList;

import java.util.ArrayList;

/**
 * JSON 解析：解析失败时 parse 系列返回 null，fromJson 则抛出 Gson 的异常
 */
public class JsonHelper {

    private static final String TAG = "JsonHelper";
    private static final Gson gson = new Gson();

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
