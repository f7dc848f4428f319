/*
 * Renders one banner image inside the looping banner strip and opens it as a web page when tapped.
 * The delegate claims any BannerBean item, inflates the child layout, and uses Glide to load the
 * bean's url as a bitmap into the holder's image. It stores the bean on the holder, which also
 * acts as the click listener.
 */
package com.lansator.bst.biz.dk.activityList.itemDelegate;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.MyWebViewActivity;
import com.lansator.sportsapp.model.dklive.DkActivity;

import java.util.List;

/**
 * 大咖活动列表页
 * 活动banner子项
 */

public class DkActNewBannerChildItemDelegate extends AdapterDelegate<DkActivity.BannerBean,
        DkActNewBannerChildItemDelegate.DkActBannerChildVH> {

    private Context context;

    public DkActNewBannerChildItemDelegate(Context context) {
        this.context = context;
    }

    @Override
    public DkActBannerChildVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int layoutResId) {
        View itemView = inflater.inflate(R.layout.item_dk_act_list_banner_child, parent, false);
        return new DkActBannerChildVH(itemView);
    }

    @Override
    public void onBindViewHolder(List<?> items, DkActivity.BannerBean item, RecyclerView.Adapter adapter, DkActBannerChildVH holder, int position) {
        // The same url field serves both as the image source and as the page that a tap opens.
        Glide.with(context).load(item.getUrl()).asBitmap().into(holder.imageView);
        // The bean is stored before the listener is set, and onClick reads it on each tap, so a
        // recycled holder opens the bean bound last.
        holder.setBean(item);
        holder.itemView.setOnClickListener(holder);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof DkActivity.BannerBean;
    }

    static class DkActBannerChildVH extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.image_view)
        ImageView imageView;
        DkActivity.BannerBean bean;

        public DkActBannerChildVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setBean(DkActivity.BannerBean bean) {
            this.bean = bean;
        }

        @Override
        public void onClick(View v) {
            // A holder tapped before any bind has no bean, and the tap does nothing.
            if (bean == null) {
                return;
            }
            Context context = v.getContext();
            Intent intent = MyWebViewActivity.newIntent(context, "大咖活动", bean.getUrl());
            // The context comes from the clicked view rather than from an Activity, so NEW_TASK
            // lets startActivity run from any kind of context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
