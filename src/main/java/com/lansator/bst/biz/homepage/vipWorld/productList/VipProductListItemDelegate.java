/*
 * Reuses the base product row binding for the VIP list and runs holder.clear() after each bind.
 */
package com.lansator.bst.biz.homepage.vipWorld.productList;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.lansator.bst.api.product.ProductListItemDelegate;
import com.lansator.bst.model.product.ProductListItem;

import java.util.List;

public class VipProductListItemDelegate extends ProductListItemDelegate {

    public VipProductListItemDelegate(Activity activity) {
        super(activity);
    }

    @Override
    public void onBindViewHolder(List<?> items, ProductListItem item, RecyclerView.Adapter adapter, ProductHolder holder, int position) {
        // Base binding runs first, so clear always acts on a holder just filled for this item.
        super.onBindViewHolder(items, item, adapter, holder, position);
        holder.clear();
    }
}
