/*
 * Adapter delegate that draws CouponListItem entries as coupon rows and passes get-button taps to
 * an optional CouponClickListener. The adapter calls isForViewType to choose this delegate.
 * onCreateViewHolder then inflates and binds a CouponHolder. onBindViewHolder fills the holder's
 * texts and hands it the current item and listener, which OnClick reads later.
 */
package com.lansator.bst.biz.homepage.newbie.item;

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
import com.lansator.bst.model.home.newbie.CouponListItem;
import com.lansator.bstapplib.R;
import com.lansator.widget.DashedView;

import java.util.List;

public class CouponListItemDelegate extends AdapterDelegate<CouponListItem, CouponListItemDelegate.CouponHolder> {

    /**
     * Shared by all rows, but copied into a holder only when that holder is bound. Setting it
     * after binding therefore affects a row only once that row is bound again.
     */
    private CouponClickListener clickListener;

    public void setClickListener(CouponClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof CouponListItem;
    }

    @Override
    public CouponHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int itemType) {
        View itemView = inflater.inflate(R.layout.item_coupon_list, parent, false);
        return new CouponHolder(itemView);
    }

    @Override
    public void onBindViewHolder(List<?> items, CouponListItem item, RecyclerView.Adapter adapter, CouponHolder holder, int position) {
        holder.mAmountTv.setText(item.getAmount());
        holder.mTitleTv.setText(item.getTitle());
        holder.mConditionTv.setText(item.getCondition());
        holder.mRangeTv.setText(item.getRange());

        String strStatus = item.isGet()? "" : "";
        holder.mGetTv.setText(strStatus);

        // Holders are recycled, so the item and listener are reassigned on every bind. A tap then
        // reports the coupon now shown, not one the holder displayed earlier.
        holder.clickListener = clickListener;
        holder.item = item;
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

        CouponClickListener clickListener;
        CouponListItem item;

        public CouponHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        @OnClick(R.id.get_tv)
        public void OnClick(View view) {
            // Both checks skip taps on a holder that was never bound or whose delegate has no
            // listener. getAdapterPosition gives the row's index at tap time and can be
            // RecyclerView.NO_POSITION while an adapter update is pending.
            if (clickListener != null && item != null) {
                clickListener.onCouponClick(item, getAdapterPosition());
            }
        }
    }
}
