/*
 * Names the SQLite file bst.db at version 10 and lists the model classes the AbDBHelper base
 * manages; each AbDBDaoImpl subclass in this package builds its own BstDbHelper from a Context.
 */
package com.lansator.database;

import android.content.Context;

import com.ab.db.orm.AbDBHelper;
import com.lansator.sportsapp.model.MatchScoresItem;
import com.lansator.sportsapp.model.NewsItem;
import com.lansator.sportsapp.model.NewsModules;
import com.lansator.sportsapp.model.Promotion;

/**
 * 数据库操作
 */
public class BstDbHelper extends AbDBHelper {

    /**
     * 数据库名称
     */
    private static final String DB_NAME = "bst.db";

    /**
     * 数据库版本
     */
    private static final int DB_VERSION = 10;

    /**
     * 需要数据库托管的POJO类.
     */
    private static final Class<?>[] MODEL_CLASSES = 
    	{NewsModules.class,Promotion.class,MatchScoresItem.class,NewsItem.class};

    public BstDbHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION, MODEL_CLASSES);
    }

}
