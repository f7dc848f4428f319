/*
 * Shows a section header image chosen by an Integer list item.
 */
package com.lansator.bst.biz.product.freeball.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.ViewHolder;

import java.util.List;

public class FreeAreaTitleItem extends AdapterDelegate<Integer,ViewHolder>{

    @Override
    public ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.item_free_area_title,parent,false);

        // With no context field, the holder takes its context from the inflated view.
        return new ViewHolder(v.getContext(),v);
    }

    @Override
    public boolean isForViewType(@NonNull Object o) {
        // Every Integer in the list is taken as a header, so no other delegate in the same adapter
        // can use Integer items.
        return o instanceof Integer;
    }

    @Override
    public void onBindViewHolder(List<?> items, Integer item, RecyclerView.Adapter adapter, ViewHolder holder, int position) {
        // The default covers values other than 0, 1 and 2, which therefore show the same image as
        // 0.
        int imgId = R.drawable.free_img_mjzl;

        switch (item){
            case 0:
                imgId = R.drawable.free_img_mjzl;
                break;
            case 1:
                imgId = R.drawable.free_img_qjrd;
                break;
            case 2:
                imgId = R.drawable.free_img_jsfx;
                break;
        }

        holder.setImageResource(R.id.img_view,imgId);

    }
}
