/*
 * Supplies the header cell for a NewYearActInfo.TopEntity as a single ImageView built in code
 * instead of inflated from a layout. The view spans the list's width and wraps its height. Binding
 * hands the image to ImageScaleUtil.scaleAndSetBg, and the scale that call returns is not used
 * because no other view here is placed against it.
 */
package com.lansator.bst.biz.homepage.activity;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.model.home.activity.NewYearActInfo;

import java.util.List;

public class NewYearTopDelegate extends AdapterDelegate<NewYearActInfo.TopEntity,NewYearTopDelegate.TopViewHolder> {
    @Override
    public TopViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup viewGroup, int viewType) {
        ImageView imageView=new ImageView(viewGroup.getContext());
        RecyclerView.LayoutParams params=new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,RecyclerView.LayoutParams.WRAP_CONTENT);
        imageView.setLayoutParams(params);
        return new TopViewHolder(imageView);
    }

    @Override
    public void onBindViewHolder(List<?> list, NewYearActInfo.TopEntity topEntity, RecyclerView.Adapter adapter, TopViewHolder topViewHolder, int i) {
        topViewHolder.bind(topEntity);
    }

    @Override
    public boolean isForViewType(@NonNull Object o) {
        return o instanceof NewYearActInfo.TopEntity;
    }

    static class TopViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        NewYearActInfo.TopEntity topEntity;

        public TopViewHolder(ImageView itemView) {
            super(itemView);
            this.imageView=itemView;
        }

        public void bind(NewYearActInfo.TopEntity topEntity){
            // The check compares by reference, so binding the same entity instance again leaves
            // the image untouched, while a different instance is always drawn.
            if (this.topEntity==topEntity){
                return;
            }
            this.topEntity=topEntity;
            ImageScaleUtil.scaleAndSetBg(imageView,topEntity);
        }


    }
}
