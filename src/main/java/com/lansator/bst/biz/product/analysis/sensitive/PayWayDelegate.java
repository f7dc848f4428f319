/*
 * Shows one payment method as a row in a RecyclerView list and reports taps on it. isForViewType
 * claims every PayWayItem. onCreateViewHolder inflates the row, and the holder looks up its icon,
 * name and balance views once. onBindViewHolder then fills those views for each item and attaches
 * a click handler. The handler passes the item to whatever listener is set when the tap happens.
 */
package com.lansator.bst.biz.product.analysis.sensitive;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.model.product.PayWayItem;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.NumberUtils;

import java.util.List;

public class PayWayDelegate extends AdapterDelegate<PayWayItem, PayWayDelegate.PayWayViewHolder> {

    /**
     * Null until setListener is called. While it is null, taps on rows are ignored.
     */
    private OnPayWaySelectedListener listener;

    public void setListener(OnPayWaySelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public PayWayViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup viewGroup, int viewType) {
        View itemView = inflater.inflate(R.layout.item_sen_select_pay_method, viewGroup, false);
        return new PayWayViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull List<?> list, @NonNull final PayWayItem item, RecyclerView.Adapter adapter, PayWayViewHolder holder, int position) {
        Context context = holder.itemView.getContext();
        holder.nameText.setText(item.getName());
        ImageLoader.display(item.getIcon(), holder.icon, 0);
        // The balance shows only when the surplus text is non-empty and parses to a number above
        // zero. For example, "" or "0" hides it, while "12.5" is shown through the
        // global_price_unit format string.
        if (TextUtils.isEmpty(item.getSurplus()) || NumberUtils.parseNumber(item.getSurplus()) <= 0) {
            // Both branches set visibility because holders are recycled, so a row that showed a
            // balance before would otherwise keep it for an item without one.
            holder.moneyText.setVisibility(View.GONE);
        } else {
            holder.moneyText.setVisibility(View.VISIBLE);
            holder.moneyText.setText(context.getString(R.string.global_price_unit, item.getSurplus()));
        }

        // The listener field is read when the tap happens, not when the row is bound, so a
        // listener set after binding still receives taps.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onPayWaySelected(item);
                }
            }
        });

    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof PayWayItem;
    }

    public interface OnPayWaySelectedListener {
        void onPayWaySelected(@NonNull PayWayItem item);
    }

    /**
     * Caches the three child views when the holder is created, so binding does not search the
     * row's view tree each time.
     */
    static class PayWayViewHolder extends RecyclerView.ViewHolder {

        private ImageView icon;
        private TextView nameText;
        private TextView moneyText;

        public PayWayViewHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.icon_iv);
            nameText = itemView.findViewById(R.id.name_tv);
            moneyText = itemView.findViewById(R.id.money_tv);
        }
    }
}
