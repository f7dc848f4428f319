/*
 * Shows each PayWayItem as a row with an icon and a name label, and marks the label selected when
 * its id matches selectedId. The constructor supplies the starting selection and a click listener.
 * A tap stores the row's id, redraws the list, and then reports the item to the listener. The icon
 * comes from a URL when one is given, otherwise from a drawable resource id.
 */
package com.lansator.bst.biz.product.analysis.pay;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.model.product.PayWayItem;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;

import java.util.List;

/**
 * 支付方式item
 */

public class PayWayItemDelegate extends AdapterDelegate<PayWayItem, PayWayItemDelegate.WayHolder> {

    /**
     * If this is null or matches no item, no row shows as selected until a tap.
     */
    private String selectedId;
    private OnWayClickListener listener;

    public PayWayItemDelegate(String selectedId, OnWayClickListener listener) {
        this.selectedId = selectedId;
        this.listener = listener;
    }

    public String getSelectedId() {
        return selectedId;
    }

    @Override
    public WayHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int layoutResId) {
        View view = inflater.inflate(R.layout.item_select_pay_way, parent, false);
        return new WayHolder(view);
    }

    @Override
    public void onBindViewHolder(List<?> items, final PayWayItem item, final RecyclerView.Adapter adapter, final WayHolder holder, int position) {

        // A URL takes precedence over the resource id, and a resource id of 0 means there is no
        // drawable to set.
        if (!TextUtils.isEmpty(item.getIcon())) {
            ImageLoader.getInstance().display(item.getIcon(), holder.mIconIv);
        } else if (item.getResId() != 0) {
            holder.mIconIv.setImageResource(item.getResId());
        }

        holder.mWayTv.setText(item.getName());

        holder.mWayTv.setSelected(TextUtils.equals(selectedId, item.getId()));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedId = item.getId();
                adapter.notifyDataSetChanged();

                // The listener runs from a runnable posted to the main thread, after this click
                // handler returns and after the rebind has been requested.
                holder.itemView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onWayClick(item);
                        }
                    }
                });
            }
        });
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof PayWayItem;
    }

    static class WayHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.icon_iv)
        ImageView mIconIv;
        @BindView(R.id.way_tv)
        TextView mWayTv;

        WayHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the tapped item after the selection is updated, so getSelectedId already returns
     * its id.
     */
    interface OnWayClickListener {
        void onWayClick(PayWayItem item);
    }
}
