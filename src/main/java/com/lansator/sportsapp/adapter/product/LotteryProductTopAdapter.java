/*
 * Binds the top strip of product groups, sizing each cell so that up to four share the screen
 * width. It then fills the group image, name, gold marker and a new-count badge.
 */
package com.lansator.sportsapp.adapter.product;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.CommonRecyclerAdapter;
import com.lansator.sportsapp.adapter.Base.ViewHolder;
import com.lansator.sportsapp.model.Expert.ExpertListTopModel;
import com.lansator.sportsapp.util.ViewSizeUtil;

import java.util.List;

public class LotteryProductTopAdapter extends CommonRecyclerAdapter<ExpertListTopModel.DataBean.GroupListBean> {

    private Context mContext;

    public LotteryProductTopAdapter(Context context,int layoutId, List<ExpertListTopModel.DataBean.GroupListBean> list) {
        super(context, layoutId, list);
        this.mContext = context;
    }

    @Override
    public void convert(ViewHolder holder, ExpertListTopModel.DataBean.GroupListBean item) {
        LinearLayout linearLayout = (LinearLayout) holder.getView(R.id.lottery_top);
        int screenWidth = ViewSizeUtil.getAppScreenWidth(context);
        // at most four items share the screen width
        int size = Math.max(Math.min(dataList.size(), 4), 1);
        // For example, on a 1080px-wide screen 3 items get 360px each and 6 items get 270px; the
        // floor of 1 in the line above avoids dividing by zero when the list is empty.
        int itemWidth = screenWidth / size;
        ViewGroup.LayoutParams layoutParams = linearLayout.getLayoutParams();
        layoutParams.width = itemWidth;
        linearLayout.setLayoutParams(layoutParams);

        holder.setImageUrl(R.id.groupList_image, item.getImg())
                .setVisibleOrInvisible(R.id.recommend_expert_gold_iv, item.isIsGold())
                .setText(R.id.groupList_name_tv, item.getProductName());
        // The badge appears only for a positive count; the count is turned into text by string
        // concatenation.
        holder.setVisible(R.id.new_layout, item.getNewCount() > 0)
                .setText(R.id.new_tv, item.getNewCount() + "");
    }
}
