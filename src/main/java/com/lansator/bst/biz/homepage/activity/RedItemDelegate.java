/*
 * Renders the red-packet section with the shared red item layout and forwards a tap on its button
 * to an OnRedClickListener, which receives no entity. The holder only sizes the background and
 * button. The delegate attaches the click listener on each bind, so the host decides what a tap
 * does.
 */
package com.lansator.bst.biz.homepage.activity;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.model.home.activity.NewYearActInfo;
import com.lansator.bstapplib.R;

import java.util.List;

/**
 * Description:领红包
 */
public class RedItemDelegate extends AdapterDelegate<NewYearActInfo.RedEntity,
        RedItemDelegate.RedViewHolder> {

    /**
     * May be null; a tap then does nothing.
     */
    private OnRedClickListener listener;

    public RedItemDelegate(OnRedClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RedViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_new_year_activity_red, parent, false);
        return new RedViewHolder(view);
    }

    @Override
    public void onBindViewHolder(List<?> list, final NewYearActInfo.RedEntity entity, RecyclerView.Adapter adapter, RedViewHolder holder, int i) {
        holder.bind(entity);
        // Set on every bind; the listener takes no argument, so the bound entity plays no part in
        // the click.
        holder.btnView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    listener.onRedClick();
                }
            }
        });
    }

    @Override
    public boolean isForViewType(@NonNull Object o) {
        return o instanceof NewYearActInfo.RedEntity;
    }

    static class RedViewHolder extends RecyclerView.ViewHolder {

        private ImageView bgView, btnView;
        NewYearActInfo.RedEntity entity;

        public RedViewHolder(View itemView) {
            super(itemView);
            bgView = (ImageView) itemView.findViewById(R.id.bg_iv);
            btnView = (ImageView) itemView.findViewById(R.id.bt1);
        }

        public void bind(NewYearActInfo.RedEntity entity) {
            // Repeat binds of the same instance skip layout and image loading.
            if (this.entity != entity) {
                this.entity = entity;

                float scale = ImageScaleUtil.scaleAndSetBg(bgView , entity);
                // A 346x97 button at offset 205,680; at scale 1.44 it becomes 498x140 px with
                // margins of 295 and 979.
                ImageScaleUtil.setScaledImageWithMargins(btnView,entity.getBt1(),scale ,346 ,97,205,680);
            }
        }
    }

    public interface OnRedClickListener{
        void onRedClick();
    }
}
