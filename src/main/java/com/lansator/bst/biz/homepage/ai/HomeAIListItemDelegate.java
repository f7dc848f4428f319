/*
 * Draws AIListItem rows for a RecyclerView through an adapter delegate: it inflates the item
 * layout, fills in date, league, match-up and the price or payment state, and picks row and
 * price-box colours. The holder stores the bound item and the delegate's click listener. A tap
 * calls that listener if one is set, otherwise it opens AIInfoActivity with the item's match id
 * and type. Because holders are reused, each bind first hides both the price and pay views and
 * then sets the background colours and price text colour again.
 */
package com.lansator.bst.biz.homepage.ai;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.biz.homepage.ai.detail.AIInfoActivity;
import com.lansator.bst.model.home.ai.AIListItem;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.SpanUtil;

import java.util.List;

public class HomeAIListItemDelegate extends AdapterDelegate<AIListItem, HomeAIListItemDelegate.AIHolder> {
    /**
     * Optional; while it is null, a tap opens the detail screen.
     */
    private OnItemClickListener listener;

    public void setItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public AIHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_home_ai_list, parent, false);
        return new AIHolder(view);
    }

    @Override
    public void onBindViewHolder(List<?> items, AIListItem item, RecyclerView.Adapter adapter, AIHolder holder, int position) {
        Context context = holder.itemView.getContext();
        holder.mDateTv.setText(item.getMatchTime());
        // Example: teams "A" and "B" give "A VS B".
        String mt = String.format("%s VS %s", item.getHTeam(), item.getATeam());
        holder.mMatchTv.setText(mt);
        // Both start hidden, so a status other than "0", "1" or "2" shows neither view.
        holder.mPriceTv.setVisibility(View.GONE);
        holder.mPayTv.setVisibility(View.GONE);
        holder.mLeagueTv.setText(item.getLeague());
        // The league colour is applied only when it is non-empty and SpanUtil accepts it.
        if (!TextUtils.isEmpty(item.getColor())) {
            String color = item.getColor();
            if (SpanUtil.isValidColor(color)) {
                holder.mLeagueTv.setTextColor(Color.parseColor(color));
            }
        }
        switch (item.getStatus()) {
            case "0":
                // 未付款
                holder.mPayTv.setVisibility(View.GONE);
                holder.mPriceTv.setVisibility(View.VISIBLE);
                holder.mPriceTv.setText(item.getPriceStr());
                break;
            case "1":
                // 已付款
                holder.mPayTv.setVisibility(View.VISIBLE);
                holder.mPriceTv.setVisibility(View.GONE);
                // This text is set on the pay view, the only one visible for statuses "1" and "2".
                holder.mPayTv.setText("已付款");
                break;
            case "2":
                // 已过期
                holder.mPayTv.setVisibility(View.VISIBLE);
                holder.mPriceTv.setVisibility(View.GONE);
                holder.mPayTv.setText("已过期");
                break;
        }
        // Free-style rows are white, with the price box in the blue colour at alpha 30 of 255.
        if (item.getStyle() == AIListItem.STYLE_FREE) {
            int blueColor = ContextCompat.getColor(context, R.color.free_tj_blue);
            holder.itemView.setBackgroundColor(Color.WHITE);
            holder.mPriceTv.setTextColor(blueColor);
            holder.mPriceFl.setBackgroundColor(blueColor);
            holder.mPriceFl.getBackground().setAlpha(30);
        } else {
            // 隔行交替背景色
            int alternateColor = ContextCompat.getColor(context, R.color.home_ai_alternate);
            // Even positions get a white row with a tinted price box and odd positions the
            // reverse, so position 0 is white and position 1 is tinted.
            if (position % 2 == 0) {
                holder.itemView.setBackgroundColor(Color.WHITE);
                holder.mPriceFl.setBackgroundColor(alternateColor);
            } else {
                holder.itemView.setBackgroundColor(alternateColor);
                holder.mPriceFl.setBackgroundColor(Color.WHITE);
            }
            int priceColor = ContextCompat.getColor(context, R.color.main_color);
            holder.mPriceTv.setTextColor(priceColor);
            // Restores full opacity, since a free-style bind may have lowered the price box
            // background to 30.
            holder.mPriceFl.getBackground().setAlpha(255);
        }
        // Item and listener are stored for the click handler; the listener is copied on every
        // bind, so a listener set later takes effect only on rebind.
        holder.item = item;
        holder.listener = listener;
    }

    @Override
    public boolean isForViewType(@NonNull Object o) {
        // This delegate handles every AIListItem in the list.
        return o instanceof AIListItem;
    }

    static class AIHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.date_tv)
        TextView mDateTv;
        @BindView(R.id.league_tv)
        TextView mLeagueTv;
        @BindView(R.id.match_tv)
        TextView mMatchTv;
        @BindView(R.id.price_tv)
        TextView mPriceTv;
        @BindView(R.id.pay_tv)
        TextView mPayTv;
        @BindView(R.id.price_fl)
        FrameLayout mPriceFl;
        /**
         * Null until the first bind, which onViewClick checks.
         */
        AIListItem item;
        OnItemClickListener listener;

        AIHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.root_ll)
        public void onViewClick(View v) {
            // A tap before any bind does nothing.
            if (item != null) {
                if (listener == null) {
                    Context context = v.getContext();
                    context.startActivity(AIInfoActivity.newIntent(context, item.getMatchId(), item.getType()));
                } else {
                    // getAdapterPosition can be RecyclerView.NO_POSITION while the row is being
                    // removed or laid out.
                    listener.onItemClick(item, getAdapterPosition());
                }
            }

        }
    }

    /**
     * Lets the host handle row taps instead of the default navigation.
     */
    public interface OnItemClickListener {
        void onItemClick(AIListItem item, int position);
    }
}
