/*
 * Shows a TitleDescriPtionModel row by setting only its title text.
 */
package com.lansator.bst.biz.product.freeball.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.model.freeArea.TitleDescriPtionModel;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.ViewHolder;

import java.util.List;

public class TitleDescriptionItem extends AdapterDelegate<TitleDescriPtionModel,ViewHolder> {

    @Override
    public ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.item_free_title_description,parent,false);

        // With no context field, the holder takes its context from the inflated view.
        return new ViewHolder(v.getContext(),v);
    }

    @Override
    public boolean isForViewType(@NonNull Object o) {
        // Claims every TitleDescriPtionModel item.
        return o instanceof TitleDescriPtionModel;
    }

    @Override
    public void onBindViewHolder(List<?> items, TitleDescriPtionModel item, RecyclerView.Adapter adapter, ViewHolder holder, int position) {
        // Only the title is bound; no other field of the model is read here.
        holder.setText(R.id.tv_title,item.getTitle());
    }
}
