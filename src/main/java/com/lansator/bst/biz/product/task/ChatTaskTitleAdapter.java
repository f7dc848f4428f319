/*
 * Supplies the static title row shown between the ad row and the tasks. It claims every Integer
 * item in the list, inflates a fixed layout and binds nothing, so the integer's value never
 * changes the row.
 */
package com.lansator.bst.biz.product.task;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bstapplib.R;

import java.util.List;

public class ChatTaskTitleAdapter extends AdapterDelegate<Integer, ChatTaskTitleAdapter.ViewDataHolder> {

    public ChatTaskTitleAdapter() {
    }

    @Override
    public ViewDataHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.item_chat_task_title, parent, false);
        return new ViewDataHolder(v);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Any Integer matches, so each Integer item in the shared list is drawn as a title row.
        return item instanceof Integer;
    }

    @Override
    public void onBindViewHolder(List<?> items, Integer item, RecyclerView.Adapter adapter, ViewDataHolder holder, int position) {

    }

    public class ViewDataHolder extends RecyclerView.ViewHolder {

        public ViewDataHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
