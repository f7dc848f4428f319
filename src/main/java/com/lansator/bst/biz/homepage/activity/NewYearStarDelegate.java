/*
 * Supplies the list cell for a NewYearActInfo.StarEntity by inflating a layout that holds a
 * background image and one tappable action image. The holder fills both images from the bound
 * entity. ImageScaleUtil sizes the background first and returns a scale, and that scale then sizes
 * and places the action image, so the background call must come first. A tap on the action image
 * opens the entity's URL.
 */
package com.lansator.bst.biz.homepage.activity;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.model.home.activity.NewYearActInfo;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.IntentUtils;

import java.util.List;

public class NewYearStarDelegate extends AdapterDelegate<NewYearActInfo.StarEntity,NewYearStarDelegate.StarViewHolder> {
    @Override
    public StarViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup viewGroup, int viewType) {
        View v=inflater.inflate(R.layout.item_new_year_activity_red,viewGroup,false);
        return new StarViewHolder(v);
    }

    @Override
    public void onBindViewHolder(List<?> list, NewYearActInfo.StarEntity starEntity, RecyclerView.Adapter adapter, StarViewHolder starViewHolder, int i) {
        starViewHolder.bind(starEntity);
    }

    @Override
    public boolean isForViewType(@NonNull Object o) {
        return o instanceof NewYearActInfo.StarEntity;
    }

    /**
     * Keeps the last bound entity so that a repeated bind of the same instance is skipped, and so
     * that the click listener, attached once in the constructor, reads the current entity.
     */
    static class StarViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        private ImageView bgImageView,actionImageView;
        NewYearActInfo.StarEntity star;



        public StarViewHolder(View itemView) {
            super(itemView);
            bgImageView= (ImageView) itemView.findViewById(R.id.bg_iv);
            actionImageView= (ImageView) itemView.findViewById(R.id.bt1);
            actionImageView.setOnClickListener(this);
        }

        public void bind(NewYearActInfo.StarEntity star){
            // The check compares by reference, so an equal but distinct entity is still bound
            // again.
            if (this.star==star){
                return;
            }
            this.star=star;
            float scale= ImageScaleUtil.scaleAndSetBg(bgImageView,star);
            ImageScaleUtil.setScaledImageWithMargins(actionImageView,star.getBt1(),scale,
                    344,97,204,742);

        }

        @Override
        public void onClick(View view) {
            // Before the first bind, star is null, so a tap does nothing; a null or empty URL is
            // also ignored.
            if (star!=null&&!TextUtils.isEmpty(star.getUrl())){
                IntentUtils.openUrl(view.getContext(),star.getUrl());
            }
        }
    }
}
