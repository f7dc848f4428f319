/*
 * Sizes each cell of a product-group strip so that up to four fit across the screen. It binds no
 * content from the item itself.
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

public class LotteryProductTopTwoAdapter extends CommonRecyclerAdapter<ExpertListTopModel.DataBean.GroupListBean> {

    private Context mContext;

    public LotteryProductTopTwoAdapter(Context context,int layoutId, List<ExpertListTopModel.DataBean.GroupListBean> list) {
        super(context, layoutId, list);
        this.mContext = context;
    }

    @Override
    public void convert(ViewHolder holder, ExpertListTopModel.DataBean.GroupListBean item) {
        LinearLayout linearLayout = (LinearLayout) holder.getView(R.id.lottery_top);
        int screenWidth = ViewSizeUtil.getAppScreenWidth(context);
        // at most four items share the screen width
        int size = Math.max(Math.min(dataList.size(), 4), 1);
        // For example, on a 720px-wide screen 2 items get 360px each and 5 items get 180px; an
        // empty list still divides by 1.
        int itemWidth = screenWidth / size;
        ViewGroup.LayoutParams layoutParams = linearLayout.getLayoutParams();
        layoutParams.width = itemWidth;
        linearLayout.setLayoutParams(layoutParams);
    }
}
