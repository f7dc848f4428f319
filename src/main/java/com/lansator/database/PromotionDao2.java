/*
 * Binds Promotion to bst.db via its own BstDbHelper; PromotionDao keeps one instance and calls it.
 */
package com.lansator.database;

import android.content.Context;

import com.ab.db.orm.dao.AbDBDaoImpl;
import com.lansator.sportsapp.model.Promotion;

/**
 * 推广数据库持久化
 */
public class PromotionDao2 extends AbDBDaoImpl<Promotion> {

    public PromotionDao2(Context context) {
        super(new BstDbHelper(context), Promotion.class);
    }
}
