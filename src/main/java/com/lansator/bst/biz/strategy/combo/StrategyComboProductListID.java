/*
 * Binds one combo product group: a circular image and a two-column grid of selectable products.
 * Each holder owns a nested adapter with a ProductChildDelegate whose listener is the holder
 * itself, and the holder forwards taps to the listener set from this delegate at bind time, which
 * in the fragment enforces the selection rules. Rebinding the same group object skips reloading
 * the grid.
 */
package com.lansator.bst.biz.strategy.combo;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.bst.model.strategy.combo.StrategyComboProductList;
import com.lansator.bst.model.strategy.combo.StrategySelectProductItem;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.RecycView.GridSpacingItemDecoration;
import com.lansator.utils.DensityUtil;

import java.util.List;

/**
 * Description:
 * <p>
 *      组合定制 产品列表
 */
public class StrategyComboProductListID extends AdapterDelegate<StrategyComboProductList, StrategyComboProductListID.ListHolder> {
    /**
     * Handed to each holder on bind; while it is null, taps are reported as unhandled.
     */
    private ProductSelectListener selectListener;

    public void setSelectListener(ProductSelectListener listener) {
        this.selectListener = listener;
    }

    @Override
    public ListHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View root = inflater.inflate(R.layout.item_strategy_combo_product_list, parent, false);
        return new ListHolder(root);
    }

    @Override
    public void onBindViewHolder(List<?> dataSet, StrategyComboProductList item, RecyclerView.Adapter adapter, ListHolder holder, int position) {
        holder.bind(item);
        // Assigned on every bind, so each holder, new or recycled, forwards to the current
        // listener.
        holder.selectListener = selectListener;
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof StrategyComboProductList;
    }

    public static class ListHolder extends RecyclerView.ViewHolder implements ProductSelectListener {
        private ImageView imageView;
        private RecyclerView listRv;
        private LoadMoreDelegationAdapter adapter;
        private StrategyComboProductList product;
        private ProductSelectListener selectListener;

        public ListHolder(@NonNull View itemView) {
            super(itemView);
            Context context = itemView.getContext();
            imageView = itemView.findViewById(R.id.img_iv);
            listRv = itemView.findViewById(R.id.list_rv);
            // 解决嵌套滑动的问题
            listRv.setNestedScrollingEnabled(false);
            listRv.setLayoutManager(new GridLayoutManager(context, 2));
            listRv.addItemDecoration(new GridSpacingItemDecoration(2, DensityUtil.dip2px(context, 8.0F), false));
            adapter = new LoadMoreDelegationAdapter(false, null);
            ProductChildDelegate childDelegate = new ProductChildDelegate();
            // The holder is its own child listener, so the product rows stay tied to the holder
            // while the real listener is only known at bind time.
            childDelegate.setSelectListener(this);
            adapter.delegatesManager.addDelegate(childDelegate);
            listRv.setAdapter(adapter);
        }

        private void bind(StrategyComboProductList product) {
            // Identity check: the same group object is not reloaded, so picks that change item
            // flags in place keep the grid as it is; a new object from a reload replaces the image
            // and items.
            if (this.product != product) {
                this.product = product;
                ImageLoader.displayCircle(product.getImg(), imageView, R.drawable.bg_default_header_small);
                List<StrategySelectProductItem> productList = this.product.getProductList();
                adapter.setItems(productList);
            }
        }


        @Override
        public boolean onItemSelected(StrategySelectProductItem item) {
            if (selectListener != null) {
                return selectListener.onItemSelected(item);
            }

            // Without a listener the tap is reported as unhandled and the row icon is not redrawn.
            return false;
        }
    }
}
