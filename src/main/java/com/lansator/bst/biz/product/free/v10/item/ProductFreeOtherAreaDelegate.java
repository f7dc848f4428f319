/*
 * Renders a fixed row that links to other areas. The row carries no data, so binding does nothing,
 * and the click listener is attached once when the holder is built.
 */
package com.lansator.bst.biz.product.free.v10.item;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.home.HomeActivity;
import com.lansator.sportsapp.biz.home.navigation.PageNavigator;

import java.util.List;

public class ProductFreeOtherAreaDelegate extends AdapterDelegate<ProductFreeOtherAreaDelegate.OtherAreaItem, ProductFreeOtherAreaDelegate.OtherAreaHolder> {
    /**
     * Marker with no fields; any instance selects this delegate.
     */
    public static class OtherAreaItem {

    }

    static class OtherAreaHolder extends RecyclerView.ViewHolder implements View.OnClickListener {


        public OtherAreaHolder(@NonNull View itemView) {
            super(itemView);
            // Only the other_tv child reacts to taps, not the whole row.
            itemView.findViewById(R.id.other_tv).setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Records target 10000 with the shared PageNavigator, then starts HomeActivity from
            // the tapped view's context.
            PageNavigator.getInstance().navigateTo(10000, null);
            view.getContext().startActivity(new Intent(view.getContext(), HomeActivity.class));
        }
    }

    @Override
    public OtherAreaHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewTypeId) {
        View view = inflater.inflate(R.layout.item_product_free_other_area, parent, false);
        return new OtherAreaHolder(view);
    }

    @Override
    public void onBindViewHolder(List<?> items, OtherAreaItem item, RecyclerView.Adapter adapter, OtherAreaHolder viewHolder, int position) {

    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof OtherAreaItem;
    }


}
