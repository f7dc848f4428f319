/*
 * Delegate that renders the header row of a group detail list from a GroupDetailModel. It shows
 * image, description, prices, profits and the remind and receive states. Three clickable areas
 * share one listener and each carries the whole bean as its tag. Every branch sets visibility both
 * ways, so a recycled holder does not keep the previous model's state.
 */
package com.lansator.bst.biz.product.detail;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.model.product.GroupDetailModel;
import com.lansator.bstapplib.R;

import java.util.List;

/**
 * 方案详情
 */
public class PromotionDetailHeadAdapter extends AdapterDelegate<GroupDetailModel, PromotionDetailHeadAdapter.ViewDataHolder> {
    /**
     * Shared by the pay area, the remind group and the message area.
     */
    View.OnClickListener clickListener;
    /**
     * Used to load the image with Glide and to read string resources during binding.
     */
    Context context;

    public PromotionDetailHeadAdapter(View.OnClickListener clickListener, Context context) {
        this.clickListener = clickListener;
        this.context = context;
    }

    @Override
    public ViewDataHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int type) {
        View item = inflater.inflate(R.layout.item_promotion_detail_head, parent, false);
        return new ViewDataHolder(item);
    }

    @Override
    public void onBindViewHolder(List<?> items, GroupDetailModel bean, RecyclerView.Adapter adapter, ViewDataHolder vh, int pos) {
        vh.desc_tv.setText(bean.getDesc());
        // Loading goes through the stored context, not the holder's view, so any context passed to
        // the constructor is what Glide uses.
        Glide.with(context).load(bean.getImg()).crossFade().into(vh.head_image);

        // When a remind is set, the add marker and follower count are hidden. Otherwise both are
        // shown again, and the count comes out as, e.g., 25 → "25关注".
        if (bean.isIs_remind()) {
            vh.add_tv.setVisibility(View.GONE);
            vh.remind_tv.setText("取消提醒");
            vh.detail_number_tv.setVisibility(View.GONE);
        } else {
            vh.remind_tv.setText("发布提醒");
            vh.add_tv.setVisibility(View.VISIBLE);
            vh.detail_number_tv.setVisibility(View.VISIBLE);
            vh.detail_number_tv.setText(bean.getRemind_count() + "关注");

        }
        // The tag must be set for the shared listener to get the model from the clicked view.
        vh.pay_promotion_detail_view.setTag(bean);
        vh.pay_promotion_detail_view.setOnClickListener(clickListener);

        // Numbers are turned into text by concatenation, e.g. a last profit of 12 shows "12分".
        vh.last_profit_tv.setText(bean.getLast_profit() + "分");
        vh.this_profit.setText(bean.getThis_profit() + "分");

        vh.li_bnt_notice.setText("￥" + bean.getCur_price());
        vh.li_bnt_notice_second.setText("￥" + bean.getOri_price());
        // setFlags replaces all paint flags with just strike-through and anti-alias, so the
        // original price shows crossed out.
        vh.li_bnt_notice_second.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // is_receive decides three things together: the label text comes from one of two string
        // resources, and the icon and its line are hidden when true.
        vh.receive_msg_tv.setText(bean.isIs_receive() ? context.getResources().getString(R.string.bst_set_msg_no) : context.getResources().getString(R.string.bst_set_msg));
        vh.set_img_line.setVisibility(bean.isIs_receive() ? View.GONE : View.VISIBLE);
        vh.imag_set_msg.setVisibility(bean.isIs_receive() ? View.GONE : View.VISIBLE);
        vh.receiveTjGroup_tv.setTag(bean);
        vh.set_msg_ll.setTag(bean);
        vh.set_msg_ll.setOnClickListener(clickListener);

        vh.receiveTjGroup_tv.setOnClickListener(clickListener);
        vh.is_buy_view.setText(bean.isIs_buy() ? "已购买" : "立刻购买");


        // The selected state follows the same flags as the texts above, so a selector drawable on
        // these layouts can show them.
        vh.receiveTjGroup_tv.setSelected(bean.isIs_remind());
        vh.set_msg_ll.setSelected(bean.isIs_receive());

    }

    @Override
    public boolean isForViewType(@NonNull Object o) {
        // Any GroupDetailModel matches, whatever the state of its flags.
        return o instanceof GroupDetailModel;
    }


    /**
     * A non-static inner class, so each holder keeps a reference to its enclosing adapter.
     */
    public class ViewDataHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.pay_promotion_detail_view)
        LinearLayout pay_promotion_detail_view;
        @BindView(R.id.is_buy_view)
        TextView is_buy_view;
        @BindView(R.id.head_image)
        ImageView head_image;
        @BindView(R.id.imag_set_msg)
        ImageView imag_set_msg;
        @BindView(R.id.set_img_line)
        ImageView set_img_line;
        @BindView(R.id.receive_msg_tv)
        TextView receive_msg_tv;
        @BindView(R.id.receiveTjGroup_tv)
        LinearLayout receiveTjGroup_tv;

        @BindView(R.id.set_msg_ll)
        LinearLayout set_msg_ll;

        @BindView(R.id.add_tv)
        TextView add_tv;

        @BindView(R.id.li_bnt_notice_second)
        TextView li_bnt_notice_second;


        @BindView(R.id.li_bnt_notice)
        TextView li_bnt_notice;


        @BindView(R.id.last_profit_tv)
        TextView last_profit_tv;
        @BindView(R.id.this_profit)
        TextView this_profit;

        @BindView(R.id.desc_tv)
        TextView desc_tv;
        @BindView(R.id.detail_number_tv)
        TextView detail_number_tv;
        @BindView(R.id.remind_tv)
        TextView remind_tv;

        public ViewDataHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
