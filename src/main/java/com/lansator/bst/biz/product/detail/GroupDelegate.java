/*
 * Shows product group names as selectable tabs, with one selected name shared by every row of the
 * adapter. While nothing is selected, the first group bound becomes the default selection. A tap
 * replaces the selected name, rebinds the whole adapter so only matching names show as selected,
 * and then tells the registered listener which group was picked.
 */
package com.lansator.bst.biz.product.detail;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.model.product.NewBstProductDetail;
import com.lansator.bstapplib.R;

import java.util.List;

/**
 * 组合产品的条目代理
 */

public class GroupDelegate extends AdapterDelegate<NewBstProductDetail.GroupEntity, GroupDelegate.GroupViewHolder> {
    private OnGroupSelectedListener listener;
    /**
     * Selection is kept by name, not by position, so groups with equal names are highlighted
     * together.
     */
    private String selectedName;
    public void setListener(OnGroupSelectedListener listener) {
        this.listener = listener;
    }
    @Override
    public GroupViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_product_detail_group, parent, false);
        return new GroupViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(List<?> list, final NewBstProductDetail.GroupEntity item, final RecyclerView.Adapter adapter, GroupViewHolder holder, int position) {
        holder.nameTv.setText(item.getName());
        // The default is filled only while the name is empty, so the first group bound ends up
        // selected.
        if(TextUtils.isEmpty(selectedName)){
            selectedName = item.getName();
        }
        holder.nameTv.setSelected(TextUtils.equals(selectedName, item.getName()));
        holder.nameTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedName = item.getName();
                // Rebinding every row clears the selected state of the previously chosen tab.
                adapter.notifyDataSetChanged();
                if(listener != null){
                    listener.onGroupSelected(item);
                }
            }
        });
    }

    @Override
    public boolean isForViewType(@NonNull Object o) {
        return o instanceof NewBstProductDetail.GroupEntity;
    }

    static class GroupViewHolder extends RecyclerView.ViewHolder {
        TextView nameTv;
        public GroupViewHolder(View itemView) {
            super(itemView);
            // The root view of the row layout must itself be a TextView.
            nameTv = (TextView) itemView;
        }
    }

    public interface OnGroupSelectedListener {
        void onGroupSelected(NewBstProductDetail.GroupEntity item);
    }
}
