/*
 * Lazily opens one greenDAO database by name and hands out a cached session: getDaoSession builds
 * the DaoMaster over a writable database on first use and reuses one session until clearSession or
 * close drops it.
 */
package com.lansator.statistic;

import android.content.Context;

import com.lansator.statistic.model.DaoMaster;
import com.lansator.statistic.model.DaoSession;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * Description：数据库管理
 */
public class StatisticDatabase {
    private static final String TAG = "b";
    /// application context
    private Context appContext;
    private String dbName;
    private DaoMaster.DevOpenHelper openHelper;
    private DaoMaster daoMaster;
    private DaoSession daoSession;

    public StatisticDatabase(Context context, String dbName) {
        // The application context is kept so the database is not tied to the context passed in;
        // setContext stores its argument as given.
        this.appContext = context.getApplicationContext();
        this.dbName = dbName;
    }

    public void setContext(Context context) {
        this.appContext = context;
    }

    public void clearSession() {
        if (daoSession != null) {
            daoSession.clear();
            daoSession = null;
        }
    }

    public void closeHelper() {
        if (openHelper != null) {
            openHelper.close();
            openHelper = null;
        }
    }

    public DaoMaster getDaoMaster() {
        if (daoMaster == null) {
            DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(appContext, dbName, null);
            daoMaster = new DaoMaster(helper.getWritableDatabase());
        }
        return daoMaster;
    }

    public DaoSession getDaoSession() {
        if (daoSession == null) {
            if (daoMaster == null) {
                daoMaster = getDaoMaster();
            }
            daoSession = daoMaster.newSession();
        }
        return daoSession;
    }

    /**
     * 启动 log 输出
     */
    public void enableSqlLog() {
        // These are static greenDAO flags, so they enable SQL and value logging for every query
        // builder in the process.
        QueryBuilder.LOG_SQL = true;
        QueryBuilder.LOG_VALUES = true;
    }

    public void close() {
        closeHelper();
        // daoMaster is kept, so the next getDaoSession makes a fresh session on the same database.
        clearSession();
    }
}
