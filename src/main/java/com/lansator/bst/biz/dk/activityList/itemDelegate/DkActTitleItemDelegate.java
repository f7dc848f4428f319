/*
 * Renders a section title row. The delegate claims ListBeanX items and inflates the title layout.
 * On bind it puts the item's title into the text view and uses Glide to load the item's tupian
 * value as a bitmap into the image view; the holder only binds the two views and keeps no state.
 */
package com.lansator.bst.biz.dk.activityList.itemDelegate;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.dklive.DkActivity;

import java.util.List;

/**
 * 大咖活动列表页
 * 活动标题
 */

public class DkActTitleItemDelegate extends AdapterDelegate<DkActivity.ListBeanX,
        DkActTitleItemDelegate.DkActTitleVH> {

    /**
     * Used only as the Glide context when loading the title image.
     */
    private Context context;

    public DkActTitleItemDelegate(Context context) {
        this.context = context;
    }

    @Override
    public DkActTitleVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int layoutResId) {
        View itemView = inflater.inflate(R.layout.item_dk_act_list_title, parent, false);
        return new DkActTitleVH(itemView);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof DkActivity.ListBeanX;
    }

    @Override
    public void onBindViewHolder(List<?> items, DkActivity.ListBeanX item, RecyclerView.Adapter adapter, DkActTitleVH holder, int position) {
        holder.statusTv.setText(item.getTitle());
        // The image loads asynchronously, while the text is set at once.
        Glide.with(context).load(item.getTupian()).asBitmap().into(holder.statusIv);
    }

    static class DkActTitleVH extends RecyclerView.ViewHolder {

        @BindView(R.id.status_iv)
        ImageView statusIv;
        @BindView(R.id.status_tv)
        TextView statusTv;

        public DkActTitleVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
