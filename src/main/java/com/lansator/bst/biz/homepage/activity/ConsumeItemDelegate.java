/*
 * Renders a consume-type section of the activity list as a full-width background image with one
 * button, and sends a tap on that button to the home screen. The adapter picks this delegate
 * through isForViewType and creates a holder from the shared red item layout. It then passes each
 * entity to the holder's bind, which sizes both images from the background's scale.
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

/**
 * Description:消费item
 */
public class ConsumeItemDelegate extends AdapterDelegate<NewYearActInfo.ConsumeEntity,
        ConsumeItemDelegate.ConsumeViewHolder> {

    @Override
    public ConsumeViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_new_year_activity_red, parent, false);
        return new ConsumeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(List<?> list, final NewYearActInfo.ConsumeEntity entity, RecyclerView.Adapter adapter, ConsumeViewHolder holder, int i) {
        holder.bind(entity);
    }

    @Override
    public boolean isForViewType(@NonNull Object o) {
        return o instanceof NewYearActInfo.ConsumeEntity;
    }

    static class ConsumeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ImageView bgView, btn1View;
        NewYearActInfo.ConsumeEntity entity;

        public ConsumeViewHolder(View itemView) {
            super(itemView);
            bgView = (ImageView) itemView.findViewById(R.id.bg_iv);
            btn1View = (ImageView) itemView.findViewById(R.id.bt1);
            btn1View.setOnClickListener(this);
        }

        public void bind(NewYearActInfo.ConsumeEntity entity) {
            // A holder that already shows the same entity instance skips layout and image loading,
            // so rebinding an unchanged item does no work.
            if (this.entity != entity) {
                this.entity = entity;

                float scale = ImageScaleUtil.scaleAndSetBg(bgView , entity);
                // The button is 344x97 design pixels at offset 205,651, all multiplied by the
                // scale; at scale 1.44 this gives 495x140 px placed 295 px in and 937 px down.
                ImageScaleUtil.setScaledImageWithMargins(btn1View,entity.getBt1(),scale ,344 ,97,205,651);
            }
        }

        @Override
        public void onClick(View v) {
            // The navigator is given the target tab before HomeActivity is started, and the bound
            // entity is not read, so the tap behaves the same even before any bind.
            PageNavigator.getInstance().navigateTo(PageNavigator.HOME_TAB_1,null);
            v.getContext().startActivity(new Intent(v.getContext() , HomeActivity.class));
        }
    }
}
