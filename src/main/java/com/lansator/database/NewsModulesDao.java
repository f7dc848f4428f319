/*
 * Binds NewsModules to bst.db through a new BstDbHelper; NewsModulesStore holds one instance and
 * wraps every call.
 */
package com.lansator.database;

import android.content.Context;

import com.ab.db.orm.dao.AbDBDaoImpl;
import com.lansator.sportsapp.model.NewsModules;

/**
 * 列表数据库持久化
 */
public class NewsModulesDao extends AbDBDaoImpl<NewsModules> {

    public NewsModulesDao(Context context) {
        super(new BstDbHelper(context), NewsModules.class);
    }
}
