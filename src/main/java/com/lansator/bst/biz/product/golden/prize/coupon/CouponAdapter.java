/*
 * Binds coupon rows for a delegating RecyclerView adapter: isForViewType claims each
 * CouponListItem, onCreateViewHolder inflates the coupon row, and onBindViewHolder copies the
 * item's text into the row. It also turns the item's status string into the action button's label,
 * enabled state and selected state. The bound item and the listener given to setListener are
 * stored on the holder, so a tap on the status view reports that item and its adapter position.
 */
package com.lansator.bst.biz.product.golden.prize.coupon;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.biz.homepage.newbie.item.CouponClickListener;
import com.lansator.bst.model.home.newbie.CouponListItem;
import com.lansator.bstapplib.R;

import java.util.List;

public class CouponAdapter extends AdapterDelegate<CouponListItem, CouponAdapter.CouponViewHolder> {
    /**
     * Copied into each holder at bind time, so calling setListener after rows are bound only
     * reaches rows that are bound later.
     */
    private CouponClickListener listener;

    public void setListener(CouponClickListener listener) {
        this.listener = listener;
    }

    @Override
    public CouponViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_golden_top_coupon, parent, false);
        return new CouponViewHolder(view);
    }

    @Override
    public void onBindViewHolder(List<?> items, CouponListItem item, RecyclerView.Adapter adapter, CouponViewHolder holder, int position) {
        holder.amountTv.setText(item.getAmount());
        holder.titleTv.setText(item.getTitle());
        holder.conditionTv.setText(item.getCondition());
        holder.rangeTv.setText(item.getRange());
        holder.validTv.setText(item.getValid());
        // The status string is first mapped to 0, 1 or 2; any other value keeps status at -1,
        // which matches no case below, so the status view keeps the text and state it already had
        // from an earlier bind of this recycled holder.
        String sts=item.getStatus();
        int status = -1;
        switch (sts) {
            case "0":
                status=0;
                break;
            case "1":
                status=1;
                break;
            case "2":
                status=2;
                break;
        }
        // Statuses 0 and 1 leave the button enabled and unselected with different labels; status 2
        // selects and disables it, so a used coupon no longer delivers taps to onClick.
        switch (status) {
            case 0:
                holder.statusTv.setEnabled(true);
                holder.statusTv.setSelected(false);
                holder.statusTv.setText("立即领取");
                break;
            case 1:
                holder.statusTv.setSelected(false);
                holder.statusTv.setEnabled(true);
                holder.statusTv.setText("立即使用");
                break;
            case 2:
                holder.statusTv.setSelected(true);
                holder.statusTv.setEnabled(false);
                holder.statusTv.setText("已使用");
                break;
        }
        // Set on every bind because the holder is reused for other items; onClick reads both
        // fields.
        holder.item = item;
        holder.listener = listener;
    }

    @Override
    public boolean isForViewType(@NonNull Object data) {
        return data instanceof CouponListItem;
    }

    /**
     * Looks up the six text views once per inflated row and registers itself as the click handler
     * of the status view only, so taps elsewhere on the row report nothing.
     */
    static class CouponViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView amountTv;
        private TextView titleTv;
        private TextView conditionTv;
        private TextView rangeTv;
        private TextView validTv;
        private TextView statusTv;

        CouponListItem item;
        private CouponClickListener listener;

        public CouponViewHolder(@NonNull View itemView) {
            super(itemView);
            amountTv = itemView.findViewById(R.id.amount_tv);
            titleTv = itemView.findViewById(R.id.title_tv);
            rangeTv = itemView.findViewById(R.id.range_tv);
            conditionTv = itemView.findViewById(R.id.condition_tv);
            validTv = itemView.findViewById(R.id.valid_tv);
            statusTv = itemView.findViewById(R.id.status_tv);
            statusTv.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Drops a tap that arrives before the first bind or when no listener was ever set.
            if (listener == null || item == null) return;

            listener.onCouponClick(item, getAdapterPosition());
        }
    }
}
