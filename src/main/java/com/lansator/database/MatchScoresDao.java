/*
 * Binds MatchScoresItem to bst.db through a fresh BstDbHelper; AttentionManager holds one instance
 * and wraps its calls.
 */
package com.lansator.database;

import android.content.Context;

import com.ab.db.orm.dao.AbDBDaoImpl;
import com.lansator.sportsapp.model.MatchScoresItem;

/**
 * 列表数据库持久化 - 足球比分
 */
public class MatchScoresDao extends AbDBDaoImpl<MatchScoresItem> {

    public MatchScoresDao(Context context) {
        super(new BstDbHelper(context), MatchScoresItem.class);
    }
}
