/*
 * Keeps one process-wide set of opened item ids. It is loaded once from private preferences when
 * the singleton is built. isRead checks only memory, and markRead adds an id and writes a fresh
 * copy of the whole set back. Both are synchronized on the instance, so they never see the set
 * half-updated.
 */
package com.lansator.bst.common.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.lansator.sportsapp.model.home.TjListItem;

import java.util.HashSet;
import java.util.Set;

/**
 * The ids of the recommendations the user has opened, kept in memory and in the preferences so an
 * opened one no longer shows as unread.
 */
public class TjAnalysisIdCache {
    private static final String PREFS = "tj_analysis_read";
    private static final String KEY_IDS = "ids";
    private static volatile TjAnalysisIdCache instance;
    private final Set<String> readIds;

    private TjAnalysisIdCache(Context context) {
        // The stored set is copied because the set returned by getStringSet must not be modified.
        readIds = new HashSet<>(prefs(context).getStringSet(KEY_IDS, new HashSet<String>()));
    }

    public static TjAnalysisIdCache getInstance(Context context) {
        if (instance == null) {
            synchronized (TjAnalysisIdCache.class) {
                if (instance == null) {
                    // The application context is used so the singleton never holds on to an
                    // activity.
                    instance = new TjAnalysisIdCache(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public synchronized boolean isRead(TjListItem item) {
        return readIds.contains(item.getId());
    }

    public synchronized void markRead(Context context, TjListItem item) {
        // Null ids are never stored. add returns false for an id already present, which skips a
        // needless write.
        if (item.getId() != null && readIds.add(item.getId())) {
            // A new set is written so the saved value is not the live set that later calls keep
            // changing. apply stores it asynchronously.
            prefs(context).edit().putStringSet(KEY_IDS, new HashSet<>(readIds)).apply();
        }
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
