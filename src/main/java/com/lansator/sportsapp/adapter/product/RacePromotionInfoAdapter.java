/*
 * Binds race promotion cards, each holding its own vertical RecyclerView of six nested rows. The
 * card's RacePromotionInfoModel is never read, so every card shows the same rows.
 */
package com.lansator.sportsapp.adapter.product;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.CommonRecyclerAdapter;
import com.lansator.sportsapp.adapter.Base.ViewHolder;
import com.lansator.sportsapp.model.product.RacePromotionInfoModel;
import com.lansator.sportsapp.model.product.RacePromotionInfoNestedModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Description :赛事推荐
 */
public class RacePromotionInfoAdapter extends CommonRecyclerAdapter<RacePromotionInfoModel>{
    public RacePromotionInfoAdapter(Context context, int layoutResId, List<RacePromotionInfoModel> data) {
        super(context, layoutResId, data);
    }

    @Override
    public void convert(ViewHolder holder, RacePromotionInfoModel item) {

        // adapter里面嵌套adapter 注意每一次添加数据的时候数据源必须不一样
        ArrayList<RacePromotionInfoNestedModel> mData = new ArrayList<>();
        // i % 2 == 1 gives the states false, true, false, true, false, true, so rows 1, 3 and 5
        // carry the true state.
        for (int i = 0; i < 6; i++) {
            mData.add(new RacePromotionInfoNestedModel(i % 2 == 1));
        }
        RecyclerView mNestedRecyclerView = holder.getView(R.id.racePromotionInfo);
        // Every bind makes a new adapter and layout manager, so a recycled card drops whatever its
        // previous nested list held.
        RacePromotionInfoNestedAdapter mNestedAdapter = new RacePromotionInfoNestedAdapter(context, R.layout.item_race_promotion_info_nested, mData);
        mNestedRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        mNestedRecyclerView.setAdapter(mNestedAdapter);
        mNestedRecyclerView.setNestedScrollingEnabled(true);
    }
}
