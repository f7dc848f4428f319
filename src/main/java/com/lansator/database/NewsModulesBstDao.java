/*
 * Binds NewsModulesBst to bst.db via a new BstDbHelper; NewsModulesBstManager holds one instance
 * and brackets each call with open and close.
 */
package com.lansator.database;

import android.content.Context;

import com.ab.db.orm.dao.AbDBDaoImpl;
import com.lansator.sportsapp.model.NewsModulesBst;

/**
 * 资讯频道数据库持久化,文章类型
 */
public class NewsModulesBstDao extends AbDBDaoImpl<NewsModulesBst> {

    public NewsModulesBstDao(Context context) {
        super(new BstDbHelper(context), NewsModulesBst.class);
    }
}
