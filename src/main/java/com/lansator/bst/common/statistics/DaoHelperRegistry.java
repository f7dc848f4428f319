/*
 * Keeps one DaoHelper per database name for the whole process, so every caller asking for the same
 * name shares its master and session.
 */
package com.lansator.bst.common.statistics;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class DaoHelperRegistry {

    private static volatile Map<String,DaoHelper> instances=new HashMap<>();

    public static synchronized DaoHelper getOrCreate(Context context, String dbName) {
        DaoHelper helper;

        // Only the context of the first call for a name is used; later calls get the existing
        // helper and ignore their context.
        if (instances.containsKey(dbName)) {
            helper = instances.get(dbName);
        } else {
            helper = new DaoHelper(context,dbName);
            instances.put(dbName,helper);
        }
        return helper;
    }




}
