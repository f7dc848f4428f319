/*
 * Opens PromotionDetailActivity's screen under its own class and provides a launch intent for one
 * package.
 */
package com.lansator.bst.biz.product.win;

import android.content.Context;
import android.content.Intent;

import com.lansator.bst.biz.product.detail.PromotionDetailActivity;

/**
 * 打包赢详情：套餐推荐列表与整套购买（标题随套餐详情加载）
 */
public class PackWinActivity extends PromotionDetailActivity {

    /**
     * Only the group id goes into the intent, under the key PromotionDetailActivity defines.
     */
    public static Intent newIntent(Context context, String groupId, String title) {
        return new Intent(context, PackWinActivity.class).putExtra(EXTRA_GROUP_ID, groupId);
    }
}
