/*
 * Keeps one StatisticDatabase per database name; the first call for a name creates it with that
 * context, and synchronization makes concurrent callers receive the same instance.
 */
package com.lansator.statistic;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class StatisticDatabaseRegistry {

    private static volatile Map<String, StatisticDatabase> managers = new HashMap<>();

    public synchronized static StatisticDatabase getManager(Context context, String dbName) {
        StatisticDatabase manager;
        if (managers.containsKey(dbName)) {
            manager = managers.get(dbName);
        } else {
            manager = new StatisticDatabase(context, dbName);
            managers.put(dbName, manager);
        }
        return manager;
    }

}
