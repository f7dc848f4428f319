/*
 * Shows a placeholder row in a delegate-driven RecyclerView list. isForViewType claims any
 * EmptyItem in the item list, and onCreateViewHolder inflates a fixed layout for it. Nothing is
 * bound afterwards because the item carries no data.
 */
package com.lansator.bst.biz.homepage.newbie.newbie.welfare;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bstapplib.R;

import java.util.List;

public class NewbieParkEmptyDelegate extends AdapterDelegate<NewbieParkEmptyDelegate.EmptyItem, NewbieParkEmptyDelegate.EmptyHolder> {
    @Override
    public EmptyHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_newbie_park_welfare_empty,parent,false);
        return new EmptyHolder(view);
    }

    /**
     * Nothing to bind: the inflated layout is static, so a reused holder needs no reset.
     */
    @Override
    public void onBindViewHolder(List<?> items, EmptyItem data, RecyclerView.Adapter adapter, EmptyHolder holder, int position) {
    }

    @Override
    public boolean isForViewType(@NonNull Object data) {
        return data instanceof EmptyItem;
    }

    /**
     * Marker type with no fields. Only its class matters, since isForViewType matches by
     * instanceof.
     */
    public static class EmptyItem{

    }

    static class EmptyHolder extends RecyclerView.ViewHolder {

        public EmptyHolder(View itemView) {
            super(itemView);
        }
    }
}
