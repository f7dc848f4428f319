/*
 * Adds a boolean setter over SharedPrefsUtil's preferences file.
 */
package com.lansator.sportsapp.core;

import android.content.Context;

/** Stores into the same preferences that SharedPrefsUtil reads. */
public class PreferenceHelper extends SharedPrefsUtil {

    public static void putBoolean(Context context, String key, boolean value) {
        // The boolean is boxed to Boolean, so putPreference stores it with putBoolean.
        putPreference(context, key, value);
    }
}
