/*
 * Reads and writes one private preferences file, choosing the typed getter or setter from the
 * runtime type of the value or default. It also keeps a PatchInfo object in the same file, as JSON
 * under its own key.
 */
package com.lansator.sportsapp.core;

import android.content.Context;
import android.content.SharedPreferences;

import com.lansator.sportsapp.model.PatchInfo;

/**
 * 以默认值的类型存取的 SharedPreferences 工具
 */
public class SharedPrefsUtil {

    /**
     * A separate file from AppPreferences, so keys written in one are not seen by the other.
     */
    private static final String PREFS_NAME = "app_config";
    private static final String PATCH_INFO = "patch_info";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Types other than Boolean, Integer, Long and Float are stored as their toString text. A
     * Double 1.5 becomes "1.5" and must be read back with a String default.
     */
    public static void putPreference(Context context, String key, Object value) {
        SharedPreferences.Editor editor = prefs(context).edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // A null value is put as a null string, which SharedPreferences treats as removing the
            // key.
            editor.putString(key, value == null ? null : value.toString());
        }
        editor.apply();
    }

    /** 按默认值的类型读取，返回值由调用方强转 */
    public static Object getPreference(Context context, String key, Object defValue) {
        SharedPreferences sp = prefs(context);
        // The default must have the type the key was stored with. Reading an int key with a Long
        // default makes SharedPreferences throw ClassCastException.
        if (defValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defValue);
        } else if (defValue instanceof Integer) {
            return sp.getInt(key, (Integer) defValue);
        } else if (defValue instanceof Long) {
            return sp.getLong(key, (Long) defValue);
        } else if (defValue instanceof Float) {
            return sp.getFloat(key, (Float) defValue);
        }
        // A null default reads the key as a string and returns null when the key is absent.
        return sp.getString(key, defValue == null ? null : defValue.toString());
    }

    public static PatchInfo getPatchInfo(Context context) {
        // Absent or malformed JSON gives null without logging.
        return JsonHelper.parseObjectQuietly(prefs(context).getString(PATCH_INFO, null), PatchInfo.class);
    }

    public static void savePatchInfo(Context context, PatchInfo info) {
        prefs(context).edit().putString(PATCH_INFO, JsonHelper.toJson2(info)).apply();
    }
}
