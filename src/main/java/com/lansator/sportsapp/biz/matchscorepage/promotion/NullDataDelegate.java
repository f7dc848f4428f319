/*
 * Shows a placeholder row for Integer items: it inflates the empty-data layout and binds nothing,
 * so the Integer's value is ignored.
 */
package com.lansator.sportsapp.biz.matchscorepage.promotion;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.ViewHolder;

import java.util.List;

public class NullDataDelegate extends AdapterDelegate<Integer, ViewHolder> {
    @Override
    public ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.view_expert_null_data, parent, false);
        // Without a stored context, the holder takes its context from the inflated view.
        return new ViewHolder(view.getContext(), view);
    }

    @Override
    public void onBindViewHolder(List<?> items, Integer item, RecyclerView.Adapter adapter, ViewHolder holder, int position) {

    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Every Integer item, whatever its value, is rendered as this placeholder.
        return item instanceof Integer;
    }
}
