/*
 * Binds one MoreListBean as a cell of the horizontal expert strip built by FreeExpertListDelegate.
 * The cell's width is set from the screen width, and it shows the bean's gold badge, image, name
 * and description. A tap anywhere on the cell opens the expert page of the home screen.
 */
package com.lansator.bst.biz.product.freeball.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.model.freeArea.FindFreeAnalysisMatchListModel;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.ViewHolder;
import com.lansator.sportsapp.biz.home.HomeActivity;
import com.lansator.sportsapp.biz.home.navigation.PageNavigator;
import com.lansator.sportsapp.util.ViewSizeUtil;

import java.util.List;

/**
 * 描述：免费专区推荐专家
 */
public class FreePromotionDelegate extends AdapterDelegate<FindFreeAnalysisMatchListModel.DataBean.MoreListBean, ViewHolder> {

    /**
     * Used to create view holders, to read the screen width and to start HomeActivity on a tap.
     */
    Context context;

    public FreePromotionDelegate(Context context) {
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_free_promotion, parent, false);
        return new ViewHolder(context, view);
    }

    @Override
    public void onBindViewHolder(List<?> data, FindFreeAnalysisMatchListModel.DataBean.MoreListBean item, RecyclerView.Adapter adapter, ViewHolder holder, int position) {
        LinearLayout lottery_top = (LinearLayout) holder.getView(R.id.lottery_top);
        // The screen width in pixels drives the cell width. For example, 1080 gives 1080 / 4 = 270
        // pixels per cell, so four cells fill the screen and a fifth must be scrolled to.
        int max = ViewSizeUtil.getAppScreenWidth(context);
        int maxItemCount = 1;
        int count = 4;
        Math.max(Math.min(data.size(), count), maxItemCount);
        // each item takes a quarter of the screen width
        int itemWidth = max / count;
        // The width is written into lottery_top's existing layout params and set back, so the new
        // size takes effect on recycled cells as well.
        ViewGroup.LayoutParams params = lottery_top.getLayoutParams();
        params.width = itemWidth;
        lottery_top.setLayoutParams(params);
        // The gold badge's visibility is set on every bind from isIsGold, so a recycled cell does
        // not keep the previous item's badge. The click listener goes on the whole convert view
        // rather than on a single child.
        holder.setVisible(R.id.recommend_expert_gold_iv, item.isIsGold())
                .setImageUrl(R.id.groupList_image, item.getImg())
                .setText(R.id.groupList_name_tv, item.getName())
                .setText(R.id.item_free_desc_tv, item.getDesc())
                .getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The navigator target is set before HomeActivity is brought up with CLEAR_TOP.
                // The item is not passed along, so every cell leads to the same expert page.
                PageNavigator.getInstance().navigateTo(PageNavigator.EXPERT, null);
                Intent intent = new Intent(context, HomeActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public boolean isForViewType(@NonNull Object items) {
        return items instanceof FindFreeAnalysisMatchListModel.DataBean.MoreListBean;
    }
}
