/*
 * Supplies the list cell for a NewYearActInfo.WelfareEntity with the same layout and
 * ImageScaleUtil steps as the star cell. The background is scaled first, and its returned scale
 * sizes and places the action image using this cell's own fixed numbers. Unlike the star cell, a
 * tap does not read the entity; it sends the app to the first home tab.
 */
package com.lansator.bst.biz.homepage.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.model.home.activity.NewYearActInfo;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.home.HomeActivity;
import com.lansator.sportsapp.biz.home.navigation.PageNavigator;

import java.util.List;

public class NewYearWelfareDelegate extends AdapterDelegate<NewYearActInfo.WelfareEntity,NewYearWelfareDelegate.WelfareViewHolder>{
    @Override
    public WelfareViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup viewGroup, int viewType) {
        View v=inflater.inflate(R.layout.item_new_year_activity_red,viewGroup,false);
        return new WelfareViewHolder(v);
    }

    @Override
    public void onBindViewHolder(List<?> list, NewYearActInfo.WelfareEntity welfareEntity, RecyclerView.Adapter adapter, WelfareViewHolder welfareViewHolder, int i) {
        welfareViewHolder.bind(welfareEntity);
    }

    @Override
    public boolean isForViewType(@NonNull Object o) {
        return o instanceof NewYearActInfo.WelfareEntity;
    }

    static class WelfareViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        private ImageView bgImageView,actionImageView;
        NewYearActInfo.WelfareEntity welfare;



        /**
         * The click listener is set once per holder, and because onClick uses no entity data, it
         * behaves the same before and after any bind.
         */
        public WelfareViewHolder(View itemView) {
            super(itemView);
            bgImageView= (ImageView) itemView.findViewById(R.id.bg_iv);
            actionImageView= (ImageView) itemView.findViewById(R.id.bt1);
            actionImageView.setOnClickListener(this);
        }

        public void bind(NewYearActInfo.WelfareEntity welfare){
            // The check compares by reference, so binding the same instance again does nothing.
            if (this.welfare==welfare){
                return;
            }
            this.welfare=welfare;
            float scale= ImageScaleUtil.scaleAndSetBg(bgImageView,welfare);
            ImageScaleUtil.setScaledImageWithMargins(actionImageView,welfare.getBt1(),scale,
                    344,97,205,636);

        }

        @Override
        public void onClick(View view) {
            // PageNavigator is asked for HOME_TAB_1 with no extra argument before HomeActivity is
            // started, so that request is made before the activity launches.
            PageNavigator.getInstance().navigateTo(PageNavigator.HOME_TAB_1,null);
            view.getContext().startActivity(new Intent(view.getContext(), HomeActivity.class));
        }
    }
}
