/*
 * Binds NewsItem to bst.db via its own BstDbHelper; NewsDbHelper keeps one instance and wraps its
 * calls.
 */
package com.lansator.database;

import android.content.Context;

import com.ab.db.orm.dao.AbDBDaoImpl;
import com.lansator.sportsapp.model.NewsItem;

/**
 * 列表数据库持久化,文章项
 */
public class NewsItemDao extends AbDBDaoImpl<NewsItem> {

    public NewsItemDao(Context context) {
        super(new BstDbHelper(context), NewsItem.class);
    }
}
