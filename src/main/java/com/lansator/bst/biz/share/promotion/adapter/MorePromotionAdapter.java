/*
 * Fills item_free_promotion rows from MoreTJModel items, sizing each row's lottery_top so the
 * items share the screen width. A tap goes either to the EXPERT page of HomeActivity or to
 * PayActivity with the item's URL.
 */
package com.lansator.bst.biz.share.promotion.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.lansator.bst.model.share.MoreTJModel;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.CommonRecyclerAdapter;
import com.lansator.sportsapp.adapter.Base.ViewHolder;
import com.lansator.sportsapp.biz.home.HomeActivity;
import com.lansator.sportsapp.biz.home.navigation.PageNavigator;
import com.lansator.sportsapp.util.ViewSizeUtil;
import com.unionpay.uppay.PayActivity;

import java.util.List;

/**
 * 用途:免费推荐页面
 */

public class MorePromotionAdapter extends CommonRecyclerAdapter<MoreTJModel> {

    public MorePromotionAdapter(Context context, List<MoreTJModel> dataList) {
        super(context, R.layout.item_free_promotion, dataList);
    }

    @Override
    public void convert(ViewHolder holder, final MoreTJModel item) {
        //动态设置item的宽,一屏最多4个
        LinearLayout lotteryTop = (LinearLayout) holder.getView(R.id.lottery_top);
        int width = ViewSizeUtil.getAppScreenWidth(context);
        // The divisor is the list size clamped to 1..4. On a 1080-pixel-wide screen, 2 items get
        // 540 each and 7 items get 270 each, while an empty list still divides by 1 instead of 0.
        int dataSize = Math.max(Math.min(dataList.size(), 4), 1);
        int itemWidth = width / dataSize;
        ViewGroup.LayoutParams layoutParams = lotteryTop.getLayoutParams();
        // The width is recomputed from the whole list on every bind, so all rows get the same
        // width.
        layoutParams.width = itemWidth;
        lotteryTop.setLayoutParams(layoutParams);

        holder.setImageUrl(R.id.groupList_image, item.getIcon())
                .setText(R.id.groupList_name_tv, item.getName())
                .setText(R.id.item_free_desc_tv, item.getDesc())
                .getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // TextUtils.isEmpty treats null and an empty string alike, so either one sends the
                // user to the expert page.
                if (TextUtils.isEmpty(item.getUrl())) {
                    PageNavigator.getInstance().navigateTo(PageNavigator.EXPERT,null);
                    Intent intent = new Intent(context, HomeActivity.class);
                    // The EXPERT target is handed to PageNavigator before HomeActivity starts.
                    // CLEAR_TOP finishes any activities above an existing HomeActivity in the task
                    // instead of stacking another copy on top.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent);

                } else {
                    Intent intent = new Intent(context, PayActivity.class);
                    intent.putExtra("url", item.getUrl());
                    context.startActivity(intent);
                }
            }
        });
    }
}
