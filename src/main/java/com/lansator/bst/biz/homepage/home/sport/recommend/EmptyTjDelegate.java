/*
 * An adapter delegate typed for TjListItem rows whose type check turns down every item, so it
 * claims no row. Its holder only wraps the view it is given, and binding leaves the holder
 * untouched.
 */
package com.lansator.bst.biz.homepage.home.sport.recommend;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.sportsapp.model.home.TjListItem;

import java.util.List;

public class EmptyTjDelegate extends AdapterDelegate<TjListItem, EmptyTjDelegate.EmptyTjHolder>{


    @Override
    public EmptyTjHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(List<?> items, TjListItem item, RecyclerView.Adapter adapter, EmptyTjHolder holder, int position) {

    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // A constant false means isForViewType gives the same answer for every object, TjListItem
        // or not.
        return false;
    }

    static class EmptyTjHolder extends RecyclerView.ViewHolder{


        public EmptyTjHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
