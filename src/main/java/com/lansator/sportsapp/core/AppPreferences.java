/*
 * Stores simple values and JSON-encoded objects in one private preferences file through a single
 * shared instance. Objects are serialized with JsonHelper and kept as strings under a key. That
 * key defaults to the class name and can carry the current member id as a suffix to keep users
 * apart. Writes use apply, so they return before the data reaches disk.
 */
package com.lansator.sportsapp.core;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 应用偏好：基本值及以 JSON 保存的对象（默认以类名为键，可加当前用户区分）
 */
public class AppPreferences {

    private static final String PREFS_NAME = "app_preferences";
    private static AppPreferences instance;
    private final SharedPreferences prefs;

    private AppPreferences(Context context) {
        // Keeping the application context lets the singleton outlive any activity that was passed
        // in.
        prefs = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized AppPreferences getInstance(Context context) {
        if (instance == null) {
            instance = new AppPreferences(context);
        }
        return instance;
    }

    public int getInt(String key) {
        return prefs.getInt(key, 0);
    }

    public void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public String getString(String key) {
        return prefs.getString(key, "");
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public void saveObject(Object obj) {
        // The key is the runtime class name, so the object loads back only through loadObject with
        // that same concrete class.
        saveObjectWithKey(obj, obj.getClass().getName());
    }

    public <T> T loadObject(Class<T> cls) {
        return loadObjectWithKey(cls, cls.getName());
    }

    public void saveObjectWithKey(Object obj, String key) {
        prefs.edit().putString(key, JsonHelper.toJson2(obj)).apply();
    }

    public <T> T loadObjectWithKey(Class<T> cls, String key) {
        // A missing key gives null text, which parses to null instead of throwing.
        return JsonHelper.parseObjectQuietly(prefs.getString(key, null), cls);
    }

    public void saveObjectWithKeyAndUser(Object obj, String key, boolean withUser) {
        saveObjectWithKey(obj, userKey(key, withUser));
    }

    public <T> T loadObjectWithKeyAndUser(Class<T> cls, String key, boolean withUser) {
        return loadObjectWithKey(cls, userKey(key, withUser));
    }

    private static String userKey(String key, boolean withUser) {
        // For example, key "cart" with member 42 becomes "cart_42". With withUser false the key is
        // unchanged.
        return withUser ? key + "_" + UserSession.getMemberId() : key;
    }
}
