/*
 * Renders the Open section with the shared red item layout and sends a tap on its single button to
 * the star product page with the default type. bind scales the background to the screen width and
 * sizes the button from the same scale.
 */
package com.lansator.bst.biz.homepage.activity;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.biz.product.star.ProductStarActivity;
import com.lansator.bst.model.home.activity.NewYearActInfo;
import com.lansator.bstapplib.R;

import java.util.List;

/**
 * Description:Open item，点击打开明星产品页
 */
public class OpenItemDelegate extends AdapterDelegate<NewYearActInfo.OpenEntity,
        OpenItemDelegate.OpenViewHolder> {

    @Override
    public OpenViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_new_year_activity_red, parent, false);
        return new OpenViewHolder(view);
    }

    @Override
    public void onBindViewHolder(List<?> list, final NewYearActInfo.OpenEntity entity, RecyclerView.Adapter adapter, OpenViewHolder holder, int i) {
        holder.bind(entity);
    }

    @Override
    public boolean isForViewType(@NonNull Object o) {
        return o instanceof NewYearActInfo.OpenEntity;
    }

    static class OpenViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ImageView bgView, btn1View;
        NewYearActInfo.OpenEntity entity;

        public OpenViewHolder(View itemView) {
            super(itemView);
            bgView = (ImageView) itemView.findViewById(R.id.bg_iv);
            btn1View = (ImageView) itemView.findViewById(R.id.bt1);
            // The listener is attached once in the constructor, with the holder as its own
            // handler.
            btn1View.setOnClickListener(this);
        }

        public void bind(NewYearActInfo.OpenEntity entity) {
            // Rebinding the same entity instance leaves the views and images as they are.
            if (this.entity != entity) {
                this.entity = entity;

                float scale = ImageScaleUtil.scaleAndSetBg(bgView , entity);
                // A 344x97 button at offset 206,968; at scale 1.44 it is 495x140 px placed 297 px
                // in and 1394 px down.
                ImageScaleUtil.setScaledImageWithMargins(btn1View,entity.getBt1(),scale ,344 ,97,206,968);
            }
        }

        @Override
        public void onClick(View v) {
            // The stored entity is not read, so every Open item opens the same page.
            v.getContext().startActivity(ProductStarActivity.createIntent(v.getContext() , ProductStarActivity.TYPE_DEFAULT, ""));
        }
    }
}
