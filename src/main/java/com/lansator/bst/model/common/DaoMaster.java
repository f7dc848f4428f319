/*
 * Sets up the greenDAO schema for two entities. The static methods create or drop both tables, and
 * the constructors register both DAO classes at the schema version. newSession then builds a
 * session from those registered configurations. OpenHelper builds the tables on first open;
 * DevOpenHelper handles any version change by dropping and recreating them.
 */
package com.lansator.bst.model.common;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.lansator.bst.model.dkactvity.time.DkOnlineTimeRecordDao;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Entry to the local database: creates the tables and opens sessions.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed both to the master and to the open helper; raising it makes DevOpenHelper drop and
     * recreate every table on next open.
     */
    public static final int SCHEMA_VERSION = 1;

    /**
     * With ifNotExists false, a second call fails on an already existing statistics table.
     */
    public static void createAllTables(Database db, boolean ifNotExists) {
        DkOnlineTimeRecordDao.createTable(db, ifNotExists);
        StatisticsEventInfoDao.createTable(db, ifNotExists);
    }

    public static void dropAllTables(Database db, boolean ifExists) {
        DkOnlineTimeRecordDao.dropTable(db, ifExists);
        StatisticsEventInfoDao.dropTable(db, ifExists);
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new org.greenrobot.greendao.database.StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(DkOnlineTimeRecordDao.class);
        registerDaoClass(StatisticsEventInfoDao.class);
    }

    public DaoSession newSession() {
        // Session scope means entities loaded through one session are cached and reused by key
        // within it.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Creates the tables when the database is first made.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // Passes false because onCreate runs only for a freshly created database.
            createAllTables(db, false);
        }
    }

    /**
     * On a schema change drops every table and makes them again; stored rows are lost.
     */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            dropAllTables(db, true);
            onCreate(db);
        }
    }
}
