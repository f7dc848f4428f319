/*
 * Binds one selectable product row (select icon, name, win-rate text) inside a combo group grid
 * and forwards taps to a ProductSelectListener. The listener owns the selection rule and changes
 * the item's selected flag; this delegate only redraws the icon from that flag when the listener
 * reports the tap as handled.
 */
package com.lansator.bst.biz.strategy.combo;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.model.strategy.combo.StrategySelectProductItem;
import com.lansator.bstapplib.R;

import java.util.List;

public class ProductChildDelegate extends AdapterDelegate<StrategySelectProductItem, ProductChildDelegate.ProductChildHolder> {
    private ProductSelectListener selectListener;

    public void setSelectListener(ProductSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    @Override
    public ProductChildHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View root = inflater.inflate(R.layout.item_strategy_combo_product_child, parent, false);
        return new ProductChildHolder(root);
    }

    @Override
    public void onBindViewHolder(List<?> dataSet, final StrategySelectProductItem item, RecyclerView.Adapter adapter, final ProductChildHolder holder, int position) {
        // Taken from the model flag on every bind, so a recycled row never shows the previous
        // item's state.
        holder.selectImage.setSelected(item.isSelected());
        holder.nameText.setText(item.getProductName());
        holder.winRateText.setText(item.getWinRateStr());

        // Replaced at each bind so the captured item and holder always match the row being shown.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectListener != null && selectListener.onItemSelected(item)) {
                    // Re-read rather than toggled: the listener may refuse a pick, as with a
                    // fourth product, and then the flag and icon stay unselected.
                    holder.selectImage.setSelected(item.isSelected());
                }
            }
        });
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof StrategySelectProductItem;
    }


    static class ProductChildHolder extends RecyclerView.ViewHolder {
        ImageView selectImage;
        TextView nameText;
        TextView winRateText;

        public ProductChildHolder(@NonNull View itemView) {
            super(itemView);

            selectImage = itemView.findViewById(R.id.select_iv);
            nameText = itemView.findViewById(R.id.name_tv);
            winRateText = itemView.findViewById(R.id.win_rate_tv);
        }
    }
}
