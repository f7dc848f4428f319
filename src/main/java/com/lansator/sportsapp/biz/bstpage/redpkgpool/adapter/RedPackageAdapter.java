/*
 * Supplies a fixed number of rows, each an inflated item_red_package_count layout, with no data
 * bound to them. The count is set once through the constructor and returned by getItemCount.
 * onBindViewHolder is empty, so every row shows the layout exactly as inflated.
 */
package com.lansator.sportsapp.biz.bstpage.redpkgpool.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.bstapplib.R;

public class RedPackageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * There is no setter, so changing the row count means creating a new adapter.
     */
    private int itemCount;

    public RedPackageAdapter(int itemCount) {
        this.itemCount = itemCount;
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_red_package_count, parent, false);
        return new RedPackageVH(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    public static class RedPackageVH extends RecyclerView.ViewHolder {

        public RedPackageVH(View itemView) {
            super(itemView);
        }
    }
}
