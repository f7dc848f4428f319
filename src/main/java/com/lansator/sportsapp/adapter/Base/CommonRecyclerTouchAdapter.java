/*
 * Single-layout RecyclerView adapter whose rows are also made clickable and focusable, so they can
 * show pressed and selected states.
 */
package com.lansator.sportsapp.adapter.Base;

import android.content.Context;

import java.util.List;

/**
 * 单一布局的 RecyclerView 适配器，行可获得焦点以显示按下/选中的反馈
 */
public abstract class CommonRecyclerTouchAdapter<T> extends CommonRecyclerAdapter<T> {

    public CommonRecyclerTouchAdapter(Context context, int layoutId, List<T> items) {
        super(context, layoutId, items);
    }

    @Override
    public ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
        ViewHolder holder = super.onCreateViewHolder(parent, viewType);
        // Runs after the parent has set the click listeners; the flags are set once for each
        // created holder.
        holder.getConvertView().setClickable(true);
        holder.getConvertView().setFocusable(true);
        return holder;
    }
}
