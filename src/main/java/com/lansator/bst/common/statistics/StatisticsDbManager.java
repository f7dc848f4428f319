package com.lansator.bst.common.statistics;

import android.content.Context;

/**
 * The shared database helpers, one per database name (see DaoHelperRegistry).
 */
public class StatisticsDbManager extends DaoHelperRegistry {

    public static DaoHelper getInstance(Context context, String dbName) {
        return getOrCreate(context, dbName);
    }
}
