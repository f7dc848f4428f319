/*
 * Binds a StrategyGroupItem into a row of the choice list and sends taps back through a
 * GroupItemListener. The adapter creates a ChoiceViewHolder from item_strategy_group_choice. Each
 * bind fills the row's text, hides optional rows whose strings are empty, and stores the current
 * item and listener on the holder. The holder's click handler reads those two fields, so a tap
 * reports the item last bound to that row.
 */
package com.lansator.bst.biz.strategy.group;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.biz.strategy.price.GroupItemListener;
import com.lansator.bst.model.strategy.group.StrategyGroupItem;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;

import java.util.List;

public class StrategyGroupChoiceDelegate extends AdapterDelegate<StrategyGroupItem, StrategyGroupChoiceDelegate.ChoiceViewHolder> {
    /**
     * Copied into each holder during bind, so it must be set before the list is bound; holders
     * bound earlier keep whatever value they got.
     */
    private GroupItemListener listener;

    public void setListener(GroupItemListener listener) {
        this.listener = listener;
    }

    @Override
    public ChoiceViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View content = inflater.inflate(R.layout.item_strategy_group_choice, parent, false);
        return new ChoiceViewHolder(content);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Claims any StrategyGroupItem whatever its fields hold; other item types are left to
        // other delegates.
        return item instanceof StrategyGroupItem;
    }

    @Override
    public void onBindViewHolder(List<?> items, StrategyGroupItem item, RecyclerView.Adapter adapter, ChoiceViewHolder holder, int position) {
        ImageLoader.display2(item.getImg(), holder.imageIv);
        holder.nameTv.setText(item.getNameStr());
        // A null or empty days string hides the whole days row. The text and title are only
        // written when the row is shown, so a hidden row keeps whatever text an earlier bind left
        // in it.
        if (TextUtils.isEmpty(item.getDaysStr())) {
            holder.daysLl.setVisibility(View.GONE);
        } else {
            holder.daysLl.setVisibility(View.VISIBLE);
            holder.daysTv.setText(item.getDaysStr());
            holder.dayTitleTv.setText(item.getDaysTitle());
        }

        if (TextUtils.isEmpty(item.getProfitRate())) {
            holder.profitLl.setVisibility(View.GONE);
        } else {
            holder.profitLl.setVisibility(View.VISIBLE);
            holder.profitTv.setText(item.getProfitRate());
            holder.profitTitleTv.setText(item.getProfitTitle());
        }

        Context context = holder.itemView.getContext();
        // Price text comes from the global_price_unit string resource, with getPrice as its format
        // argument.
        holder.priceTv.setText(context.getString(R.string.global_price_unit, item.getPrice()));
        if (TextUtils.isEmpty(item.getOriPrice())) {
            holder.oriPriceTv.setVisibility(View.GONE);
        } else {
            holder.oriPriceTv.setVisibility(View.VISIBLE);
            // For example, an original price of "30" yields "原价: 30V", drawn struck through by the
            // paint flags set in the holder.
            String ori = String.format("原价: %sV", item.getOriPrice());
            holder.oriPriceTv.setText(ori);
        }

        // The label switches on isBuy, but the click routing in ChoiceViewHolder is the same
        // either way.
        holder.buyTv.setText(item.isBuy() ? "续订" : "购买");

        // Reassigned on every bind because RecyclerView reuses holders; without this, a recycled
        // row would report the item it showed before.
        holder.listener = listener;
        holder.item = item;
    }

    static class ChoiceViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView imageIv;
        TextView nameTv, daysTv, profitTv, priceTv, oriPriceTv, buyTv, profitTitleTv, dayTitleTv;
        LinearLayout daysLl, profitLl;

        GroupItemListener listener;
        StrategyGroupItem item;

        public ChoiceViewHolder(@NonNull View itemView) {
            super(itemView);

            imageIv = (ImageView) itemView.findViewById(R.id.img_iv);
            nameTv = (TextView) itemView.findViewById(R.id.name_tv);
            daysTv = (TextView) itemView.findViewById(R.id.days_tv);
            daysLl = (LinearLayout) itemView.findViewById(R.id.days_ll);
            profitTv = (TextView) itemView.findViewById(R.id.profit_tv);
            profitLl = (LinearLayout) itemView.findViewById(R.id.profit_ll);
            priceTv = (TextView) itemView.findViewById(R.id.price_tv);
            oriPriceTv = (TextView) itemView.findViewById(R.id.ori_price_tv);
            buyTv = (TextView) itemView.findViewById(R.id.buy_tv);
            profitTitleTv = (TextView) itemView.findViewById(R.id.profit_title_tv);
            dayTitleTv = (TextView) itemView.findViewById(R.id.day_title_tv);

            // setFlags replaces all of the paint's flags, so anti-aliasing is listed alongside the
            // strike-through to keep it.
            oriPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

            // The buy label and the whole row both route to onClick, which tells them apart by
            // view id.
            buyTv.setOnClickListener(this);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int id = v.getId();
            // Clicks before the first bind, or with no listener set, are ignored. A tap on buy_tv
            // goes to onGroupItemSelected, and a tap anywhere else on the row goes to
            // onGroupItemBuy.
            if (listener != null && item != null) {
                if (id == R.id.buy_tv) {
                    listener.onGroupItemSelected(item);
                } else {
                    listener.onGroupItemBuy(item);
                }
            }
        }
    }
}
