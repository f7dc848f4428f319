/*
 * Stores small values in one private preferences file: the statistics token, and a per-star flag
 * that turns true once that star's description has been shown. init keeps the application context
 * for shouldShowDesc and sets the project key; the other methods take a context on each call.
 */
package com.lansator.wxapi;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the statistics project key and token, and which star descriptions were shown already.
 */
public class StarHelper {
    private static final String PREFS = "star_helper";
    private static final String KEY_TOKEN = "analysis_token";
    /**
     * The key that names this app's project to the statistics server; set by {@link #init}.
     */
    public static String ANALYSIS_KEY = "";
    private static Context appContext;

    public static void init(Context context, String analysisKey) {
        appContext = context.getApplicationContext();
        // A null key is stored as empty, so callers can concatenate or compare it without a null
        // check.
        ANALYSIS_KEY = analysisKey == null ? "" : analysisKey;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static String getAnalysisToken(Context context) {
        return prefs(context).getString(KEY_TOKEN, "");
    }

    public static void saveAnalysisToken(Context context, String token) {
        // apply writes in the background, but a read straight afterwards still sees the new value
        // through the in-memory copy.
        prefs(context).edit().putString(KEY_TOKEN, token).apply();
    }

    /**
     * True until {@link #markDescShown} was called for this star; false before {@link #init}.
     */
    public static boolean shouldShowDesc(String star) {
        // The flag key is desc_ plus the star name, for example desc_gold. A star that was never
        // marked reads the default false, so its description is due.
        return appContext != null && !prefs(appContext).getBoolean("desc_" + star, false);
    }

    public static void markDescShown(Context context, String star) {
        prefs(context).edit().putBoolean("desc_" + star, true).apply();
    }
}
