/*
 * Renders the heading row placed above each product group in the newbie list. The adapter calls
 * isForViewType to route ProductUserParkInfo.ProductTitle rows here, creates a holder from the
 * product title layout, and binds the title text. The icon the presenter sets on the row is not
 * shown.
 */
package com.lansator.bst.biz.product.newVip.newbie;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.model.vip.ProductUserParkInfo;
import com.lansator.bstapplib.R;

import java.util.List;

public class ProductTitleDelegate extends AdapterDelegate<ProductUserParkInfo.ProductTitle, ProductTitleDelegate.ProductTitleViewHolder> {
    @NonNull
    @Override
    public ProductTitleViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_product_newbie_product_title, parent, false);
        return new ProductTitleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull List<?> items, @NonNull ProductUserParkInfo.ProductTitle item, RecyclerView.Adapter adapter, @NonNull ProductTitleViewHolder holder, int position) {
        holder.title.setText(item.getTitle());
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Matching on the class alone means any ProductTitle in the adapter's list is drawn with
        // this layout.
        return item instanceof ProductUserParkInfo.ProductTitle;
    }

    static class ProductTitleViewHolder extends RecyclerView.ViewHolder {
        TextView title;

        public ProductTitleViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title_tv);
        }

    }
}
