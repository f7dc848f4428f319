/*
 * Renders selectable price rows and tracks a single selection by id. The bind marks a row selected
 * when its id equals selectedId. A tap on a row stores that id, redraws the whole adapter so the
 * old row loses its mark, and passes the tapped entry to the listener.
 */
package com.lansator.bst.biz.strategy.price;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.model.strategy.combo.StrategyComboSummitInfo;
import com.lansator.bstapplib.R;

import java.util.List;

/**
 * Description : 定价价格选择
 */

public class PriceSelectDelegate extends AdapterDelegate<StrategyComboSummitInfo.PriceListEntity, PriceSelectDelegate.PriceViewHolder> {
    private PriceSelectListener listener;
    /**
     * One value shared by every row this delegate binds, which keeps the selection single.
     * setSelectedId can set it ahead of time to mark an initial choice.
     */
    private String selectedId = null;

    public void setListener(PriceSelectListener listener) {
        this.listener = listener;
    }

    public void setSelectedId(String selectedId) {
        this.selectedId = selectedId;
    }

    @Override
    public PriceViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_strategy_buy_price, parent, false);
        return new PriceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(List<?> items, final StrategyComboSummitInfo.PriceListEntity item, final RecyclerView.Adapter adapter, PriceViewHolder holder, int position) {
        holder.priceTv.setText(item.getPriceStr());
        // TextUtils.equals treats two nulls as equal, so while nothing is selected only an entry
        // whose id is null shows as selected.
        holder.selectIv.setSelected(TextUtils.equals(item.getId(), selectedId));

        // A new listener is attached on each bind, so it always refers to the item at this
        // position even after the row is recycled.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedId = item.getId();
                // Refreshing the whole adapter rather than this one row is what clears the
                // previously selected row.
                adapter.notifyDataSetChanged();
                if (listener != null) {
                    listener.onSelect(item);
                }
            }
        });
    }

    @Override
    public boolean isForViewType(@NonNull Object items) {
        return items instanceof StrategyComboSummitInfo.PriceListEntity;
    }


    /**
     * Package-private, so only classes in this package can receive price selections.
     */
    interface PriceSelectListener {
        void onSelect(StrategyComboSummitInfo.PriceListEntity item);
    }


    static class PriceViewHolder extends RecyclerView.ViewHolder {
        ImageView selectIv;
        TextView priceTv;

        public PriceViewHolder(@NonNull View itemView) {
            super(itemView);
            selectIv = (ImageView) itemView.findViewById(R.id.select_iv);
            priceTv = (TextView) itemView.findViewById(R.id.price_tv);
        }
    }
}
