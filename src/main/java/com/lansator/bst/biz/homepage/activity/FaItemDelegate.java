/*
 * Renders the Fa section with the shared red item layout: a scaled background plus one button that
 * opens the entity's url. bind sizes both images from the background scale and remembers the
 * entity, which onClick later reads for the link.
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

/**
 * Description:Fa item，点击打开链接
 */
public class FaItemDelegate extends AdapterDelegate<NewYearActInfo.FaEntity,
        FaItemDelegate.FaViewHolder> {

    @Override
    public FaViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_new_year_activity_red, parent, false);
        return new FaViewHolder(view);
    }

    @Override
    public void onBindViewHolder(List<?> list, final NewYearActInfo.FaEntity entity, RecyclerView.Adapter adapter, FaViewHolder holder, int i) {
        holder.bind(entity);
    }

    @Override
    public boolean isForViewType(@NonNull Object o) {
        return o instanceof NewYearActInfo.FaEntity;
    }

    static class FaViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ImageView bgView, btn1View;
        NewYearActInfo.FaEntity entity;

        public FaViewHolder(View itemView) {
            super(itemView);
            bgView = (ImageView) itemView.findViewById(R.id.bg_iv);
            btn1View = (ImageView) itemView.findViewById(R.id.bt1);
            // The holder itself handles clicks, so the listener is attached once per holder rather
            // than on every bind.
            btn1View.setOnClickListener(this);
        }

        public void bind(NewYearActInfo.FaEntity entity) {
            // Skips all work when the same entity instance is bound again.
            if (this.entity != entity) {
                this.entity = entity;

                float scale = ImageScaleUtil.scaleAndSetBg(bgView , entity);
                // This is the same 344x97 button as the consume item but at offset 206,962; at
                // scale 1.44 its top margin is 1385 px.
                ImageScaleUtil.setScaledImageWithMargins(btn1View,entity.getBt1(),scale ,344 ,97,206,962);
            }
        }

        @Override
        public void onClick(View v) {
            // No link is opened before the first bind or when the url is empty.
            if(entity == null || TextUtils.isEmpty(entity.getUrl())) return;
            IntentUtils.openUrl(v.getContext() , entity.getUrl());
        }
    }
}
