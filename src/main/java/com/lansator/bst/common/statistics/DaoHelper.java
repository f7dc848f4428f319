/*
 * Lazily opens a greenDAO database by name and hands out one cached DaoMaster and DaoSession for
 * it. getDaoSession builds the master through getDaoMaster on first use, and later calls return
 * the same objects until clearSession drops the session. release runs closeHelper and then
 * clearSession but keeps the master, so a later getDaoSession starts a fresh session on it.
 */
package com.lansator.bst.common.statistics;

import android.content.Context;

import com.lansator.bst.model.common.DaoMaster;
import com.lansator.bst.model.common.DaoSession;

import org.greenrobot.greendao.query.QueryBuilder;

public class DaoHelper {

    private static final String TAG = "a";

    private Context context;

    private String dbName;
    private DaoMaster.DevOpenHelper helper;
    private DaoMaster daoMaster;
    private DaoSession daoSession;

    public DaoHelper(Context context,String dbName) {
        // Keeps the application context, so a helper cached for the life of the process does not
        // hold an activity.
        this.context = context.getApplicationContext();
        this.dbName=dbName;
    }

    /**
     * 设置上下文
     */
    public void setContext(Context context) {
        // Stores the context as given, not its application context; it only matters if called
        // before getDaoMaster first opens the database.
        this.context = context;
    }

    /**
     * 清除会话
     */
    public void clearSession() {
        if (daoSession != null) {
            daoSession.clear();
            daoSession = null;
        }
    }

    /**
     * 关闭帮助类
     */
    public void closeHelper() {
        if (helper != null) {
            helper.close();
            helper = null;
        }
    }

    /**
     * 获取 DaoMaster
     */
    public DaoMaster getDaoMaster() {
        if (null == daoMaster) {
            DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, dbName, null);
            daoMaster = new DaoMaster(helper.getWritableDatabase());
        }
        return daoMaster;
    }

    /**
     * 获取 DaoSession
     */
    public DaoSession getDaoSession() {
        if (null == daoSession) {
            if (null == daoMaster) {
                daoMaster = getDaoMaster();
            }
            daoSession = daoMaster.newSession();
        }
        return daoSession;
    }

    /**
     * 启用sql log
     */
    public void enableSqlLog() {
        // These are static greenDAO flags, so SQL and bound values are logged for every query in
        // the process, not just for this database.
        QueryBuilder.LOG_SQL = true;
        QueryBuilder.LOG_VALUES = true;
    }

    /**
     * 释放资源
     */
    public void release() {
        closeHelper();
        clearSession();
    }
}
