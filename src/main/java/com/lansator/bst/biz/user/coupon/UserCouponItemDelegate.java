/*
 * Draws one CouponListItem as a row in a delegation adapter. onCreateViewHolder inflates the row,
 * and CouponHolder binds its views through ButterKnife. onBindViewHolder fills the texts, sets the
 * look of the status view from the coupon's status, and stores the item and the current listener
 * on the holder. A tap on the status view then reports that item. setListener must be called
 * before rows are bound, because each holder takes a copy of the listener at bind time.
 */
package com.lansator.bst.biz.user.coupon;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.model.home.newbie.CouponListItem;
import com.lansator.bstapplib.R;

import java.util.List;

public class UserCouponItemDelegate extends AdapterDelegate<CouponListItem, UserCouponItemDelegate.CouponHolder> {

    /**
     * Copied into each holder on bind, so changing it later only reaches rows bound after the
     * change.
     */
    private CouponClickListener listener;

    public void setListener(CouponClickListener listener) {
        this.listener = listener;
    }

    @Override
    public CouponHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_user_coupon_list,parent,false);
        return new CouponHolder(view);
    }

    @Override
    public void onBindViewHolder(List<?> items, CouponListItem item, RecyclerView.Adapter adapter, CouponHolder holder, int position) {
        holder.mAmountTv.setText(item.getAmount());
        holder.mTitleTv.setText(item.getTitle());
        holder.mConditionTv.setText(item.getCondition());
        holder.mRangeTv.setText(item.getRange());
        holder.mValidTv.setText(item.getValid());

        // Only statuses "0", "1" and "2" are handled. "0" makes the view enabled and selected. "1"
        // and "2" make it disabled and unselected, with different text. Any other value leaves the
        // state and text from whatever this recycled holder showed before.
        switch (item.getStatus()){
            case "0":
                holder.mStatusTv.setEnabled(true);
                holder.mStatusTv.setSelected(true);
                holder.mStatusTv.setText("立即使用");
                break;
            case "1":
                holder.mStatusTv.setSelected(false);
                holder.mStatusTv.setEnabled(false);
                holder.mStatusTv.setText("已使用");
                break;
            case "2":
                holder.mStatusTv.setSelected(false);
                holder.mStatusTv.setEnabled(false);
                holder.mStatusTv.setText("已失效");
                break;
        }
        // The holder keeps the bound item and listener so that its click handler knows which
        // coupon to report and to whom.
        holder.item = item;
        holder.listener = listener;
    }

    @Override
    public boolean isForViewType(@NonNull Object items) {
        return items instanceof CouponListItem;
    }

    static class CouponHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.amount_tv)
        TextView mAmountTv;
        @BindView(R.id.title_tv)
        TextView mTitleTv;
        @BindView(R.id.range_tv)
        TextView mRangeTv;
        @BindView(R.id.condition_tv)
        TextView mConditionTv;
        @BindView(R.id.valid_tv)
        TextView mValidTv;
        @BindView(R.id.status_tv)
        TextView mStatusTv;

        /**
         * Null until the first bind, and replaced on every rebind of a recycled row.
         */
        CouponListItem item;
        CouponClickListener listener;

        public CouponHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }

        @OnClick(R.id.status_tv)
        public void OnClick(View view){
            if(item != null){
                if (TextUtils.equals(item.getStatus(),"0")){

                }
            }


            // A click is dropped if the holder has not been bound yet or if no listener was set.
            if(item != null && listener != null){
                listener.onItemClick(item);
            }
        }
    }


    /**
     * Receives the coupon whose status view was tapped.
     */
    public interface CouponClickListener{
        void onItemClick(CouponListItem item);
    }


}
