/*
 * Maps a caller's database name to a shared helper from the registry, and substitutes the
 * statistics database file name when the name is empty.
 */
package com.lansator.bst.common.statistics;

import android.content.Context;

/**
 * The shared database helpers, one per database name (see DaoHelperRegistry); the empty name stands for the statistics
 * database, whose schema holds the callers' tables.
 */
public class StatisticsDbManager extends DaoHelperRegistry {

    /**
     * A null dbName throws a NullPointerException, because isEmpty is called on it directly.
     */
    public static DaoHelper getInstance(Context context, String dbName) {
        return getOrCreate(context, dbName.isEmpty() ? "statistic.db" : dbName);
    }
}
