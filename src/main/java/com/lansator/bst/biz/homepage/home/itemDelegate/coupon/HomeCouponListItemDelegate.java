/*
 * Binds a single CouponListItem to a coupon card: amount, title, condition, range, the label of
 * the claim button, and a colour scheme chosen by isVip. onBindViewHolder also gives the holder
 * the current item and this delegate's listener. The holder's get_tv click handler reports that
 * item and its adapter position to the listener. isForViewType matches any CouponListItem object.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate.coupon;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.biz.homepage.newbie.item.CouponClickListener;
import com.lansator.bst.model.home.newbie.CouponListItem;
import com.lansator.bstapplib.R;
import com.lansator.widget.DashedView;

import java.util.List;

public class HomeCouponListItemDelegate extends AdapterDelegate<CouponListItem, HomeCouponListItemDelegate.CouponHolder> {

    /**
     * Copied into each holder at bind time, not at creation.
     */
    private CouponClickListener listener;


    public void setListener(CouponClickListener listener) {
        this.listener = listener;
    }

    @Override
    public CouponHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_coupon_list, parent, false);
        return new CouponHolder(itemView);
    }

    @Override
    public void onBindViewHolder(List<?> items, CouponListItem item, RecyclerView.Adapter adapter, CouponHolder holder, int position) {
        holder.mAmountTv.setText(item.getAmount());
        holder.mTitleTv.setText(item.getTitle());
        holder.mConditionTv.setText(item.getCondition());
        holder.mRangeTv.setText(item.getRange());
        // The label depends on isGet, but OnClick does not check isGet, so the button reports
        // clicks in both states.
        holder.mGetTv.setText(item.isGet() ? "已领取" : "立即领取");

        // The existing backgrounds are tinted rather than replaced. Both branches below set every
        // tint, so a recycled holder never keeps the previous coupon's colours.
        Drawable topBg = holder.mTopContentLl.getBackground();
        Drawable bottomBg = holder.mBottomContentLl.getBackground();

        if (item.isVip()){
            // SRC_ATOP paints the colour only over the drawable's opaque pixels, which keeps its
            // shape.
            topBg.setColorFilter(Color.parseColor("#46A7E9"), PorterDuff.Mode.SRC_ATOP);
            bottomBg.setColorFilter(Color.parseColor("#46A7E9"), PorterDuff.Mode.SRC_ATOP);
            // parseColor reads eight hex digits as AARRGGBB, so the leading cf sets partial
            // opacity for the dashed line.
            holder.mLineView.setSolidColor(Color.parseColor("#cf2A82D7"));
        }else{
            topBg.setColorFilter(Color.parseColor("#E96246"), PorterDuff.Mode.SRC_ATOP);
            bottomBg.setColorFilter(Color.parseColor("#E96246"), PorterDuff.Mode.SRC_ATOP);
            holder.mLineView.setSolidColor(Color.parseColor("#cfca2200"));
        }
        holder.listener = listener;
        // Set on every bind so a click reports the coupon currently shown, not one from an earlier
        // bind.
        holder.item = item;

    }

    @Override
    public boolean isForViewType(@NonNull Object items) {
        return items instanceof CouponListItem;
    }

    static class CouponHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.top_content_ll)
        LinearLayout mTopContentLl;
        @BindView(R.id.amount_tv)
        TextView mAmountTv;
        @BindView(R.id.title_tv)
        TextView mTitleTv;
        @BindView(R.id.condition_tv)
        TextView mConditionTv;
        @BindView(R.id.range_tv)
        TextView mRangeTv;
        @BindView(R.id.get_tv)
        TextView mGetTv;
        @BindView(R.id.line_view)
        DashedView mLineView;
        @BindView(R.id.bottom_content_ll)
        LinearLayout mBottomContentLl;
        CouponListItem item;
        CouponClickListener listener;

        public CouponHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields and wires get_tv to OnClick; the views must exist in
            // item_coupon_list.
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.get_tv)
        public void OnClick(View view) {
            // item is null until the first bind. getAdapterPosition can return
            // RecyclerView.NO_POSITION (-1) while the holder is being removed, and that value is
            // passed on unchanged.
            if (listener != null && item != null) {
                listener.onCouponClick(item, getAdapterPosition());
            }
        }
    }

}
