/*
 * Binds each hot-promotion entry from InviteInfoModel into item_share_hot_promot. Text fields and
 * the head image come straight from the item, and a tap opens BstProductDetailActivity for that
 * product. The first three positions also get a rank badge.
 */
package com.lansator.bst.biz.share.promotion.adapter;

import android.content.Context;
import android.view.View;

import com.lansator.bst.biz.product.detail.BstProductDetailActivity;
import com.lansator.bst.model.share.InviteInfoModel;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.CommonRecyclerAdapter;
import com.lansator.sportsapp.adapter.Base.ViewHolder;

import java.util.List;

/**
 * 分享界面的适配器
 */

public class HotPromotionAdapter extends CommonRecyclerAdapter<InviteInfoModel.DataBean.HotsBean> {
    /**
     * Badges for the top three ranks only; view_rank is hidden for later rows.
     */
    int[] rankIcons = {R.drawable.share_icon_ny1, R.drawable.share_icon_ny2, R.drawable.share_icon_ny3};

    public HotPromotionAdapter(Context context, List<InviteInfoModel.DataBean.HotsBean> dataList) {
        super(context, R.layout.item_share_hot_promot, dataList);
    }

    @Override
    public void convert(ViewHolder viewHolder, final InviteInfoModel.DataBean.HotsBean item) {
        // The setters chain on the ViewHolder, and getConvertView ends the chain so the click
        // listener is set on the whole row.
        viewHolder.setImageUrl(R.id.head_view_image, item.getHead_url())
                .setText(R.id.share_name_tv, item.getProduct_name())
                .setText(R.id.hot_promotion_desc, item.getProduct_desc())
                .setText(R.id.product_typename_tv, item.getProduct_typename())
                .setText(R.id.week_number_tv, "最近一周推介了" + item.getWeek_total() + "场推介，胜率")
                .setText(R.id.week_title_tv,item.getWin_week_title())
                .setText(R.id.profit_score_tv,item.getProfit_score())
                .setText(R.id.product_rank_tv,item.getProduct_rank())
                .getConvertView()
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // product_id is a string in the model. Integer.parseInt throws
                        // NumberFormatException if it is null or not a plain integer, and that
                        // would surface inside this click.
                        context.startActivity(BstProductDetailActivity.createIntent(context, Integer.parseInt(item.getProduct_id())));
                    }
                });

        View rankView = viewHolder.getConvertView().findViewById(R.id.view_rank);
        // Positions 0, 1 and 2 index rankIcons directly, so position 1 shows share_icon_ny2. Both
        // branches set visibility because a reused row may still carry the badge state of an
        // earlier position.
        if (viewHolder.getItemPosition() < 3) {
            rankView.setVisibility(View.VISIBLE);
            viewHolder.setImageResource(R.id.view_rank, rankIcons[viewHolder.getItemPosition()]);
        } else {
            // INVISIBLE rather than GONE keeps the badge's space in the row layout.
            rankView.setVisibility(View.INVISIBLE);
        }

    }
}
