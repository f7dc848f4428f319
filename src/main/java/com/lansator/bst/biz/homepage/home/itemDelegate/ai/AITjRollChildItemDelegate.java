/*
 * Renders one AIListItem as a match card inside a horizontally scrolling list. The delegate claims
 * any AIListItem, inflates item_ai_tj_roll_child, and on each bind passes its current listener to
 * the holder before filling the views. The holder shows the match time and both team names and
 * icons, then uses the item's status to choose between the price label and the pay label. A tap on
 * the card reaches the listener with the bound item, so setListener must be called before rows are
 * bound for clicks to be delivered.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate.ai;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.model.home.ai.AIListItem;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;

import java.util.List;

/**
 * AI 滚球
 *
 */
public class AITjRollChildItemDelegate extends AdapterDelegate<AIListItem, AITjRollChildItemDelegate.AIHolder> {

    /**
     * Set on the delegate and copied into every holder at bind time; null means taps are ignored.
     */
    private AIItemListener listener;

    public void setListener(AIItemListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof AIListItem;
    }

    @Override
    public AIHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_ai_tj_roll_child, parent, false);
        return new AIHolder(view);
    }

    @Override
    public void onBindViewHolder(List<?> items, AIListItem item, RecyclerView.Adapter adapter, AIHolder holder, int position) {
        // Reassigning on every bind lets a recycled holder pick up a listener that was set after
        // the holder was created.
        holder.setListener(listener);
        holder.bind(item);
    }

    static class AIHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.date_tv)
        TextView mDateTv;
        @BindView(R.id.host_icon_iv)
        ImageView mHostIconIv;
        @BindView(R.id.host_name_tv)
        TextView mHostNameTv;
        @BindView(R.id.host_ll)
        LinearLayout mHostLl;
        @BindView(R.id.away_icon_iv)
        ImageView mAwayIconIv;
        @BindView(R.id.away_name_tv)
        TextView mAwayNameTv;
        @BindView(R.id.away_ll)
        LinearLayout mAwayLl;
        @BindView(R.id.price_tv)
        TextView mPriceTv;
        @BindView(R.id.pay_tv)
        TextView mPayTv;
        private AIItemListener listener;
        AIListItem item;

        public AIHolder(@NonNull View itemView) {
            super(itemView);
            // ButterKnife fills the @BindView fields here, and the whole card becomes the click
            // target.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        public void setListener(AIItemListener listener) {
            this.listener = listener;
        }

        public void bind(AIListItem data) {
            Context mContext = itemView.getContext();
            item = data;
            mDateTv.setText(data.getMatchTime());
            ImageLoader.display(data.getHIcon(), mHostIconIv, R.drawable.bg_default_header_small);
            mHostNameTv.setText(data.getHTeam());
            ImageLoader.display(data.getAIcon(), mAwayIconIv, R.drawable.bg_default_header_small);
            mAwayNameTv.setText(data.getATeam());
            // Status must be non-null, since switching on a null String throws
            // NullPointerException. A value other than "0", "1" or "2" changes no visibility, so a
            // recycled card keeps whatever price and pay state its previous item left.
            switch (data.getStatus()) {
                case "0":
                    // A price of "0" skips the global_price_unit formatting; any other value, for
                    // example "8", is passed as the argument to that string resource.
                    if(TextUtils.equals(data.getPrice(),"0")){
                        mPriceTv.setText("");
                    }else {
                        mPriceTv.setText(mContext.getString(R.string.global_price_unit, data.getPrice()));
                    }
                    mPriceTv.setVisibility(View.VISIBLE);
                    mPayTv.setVisibility(View.GONE);
                    break;
                // Statuses "1" and "2" are handled identically: the pay label is shown in place of
                // the price.
                case "1":
                    mPriceTv.setVisibility(View.GONE);
                    mPayTv.setVisibility(View.VISIBLE);
                    mPayTv.setText("");
                    break;
                case "2":
                    mPriceTv.setVisibility(View.GONE);
                    mPayTv.setVisibility(View.VISIBLE);
                    mPayTv.setText("");
                    break;
            }
        }

        @Override
        public void onClick(View v) {
            // A holder that has not yet been bound has no item, so early taps do nothing.
            if (item == null) {
                return;
            }
            if (listener != null) {
                listener.onItemClick(item);
            }
        }
    }
}
