/*
 * Shows one row per WelfareListEntity. isForViewType claims those entities, and onBindViewHolder
 * fills three text views with text the entity builds from the app's main color, then keeps the
 * entity on the holder. A click on the join view opens a web page at the entity's URL.
 */
package com.lansator.bst.biz.homepage.newbie.newbie.welfare;

import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.model.home.newbie.NewbieParkListData;
import com.lansator.bst.widget.webview.CommonWebActivity;
import com.lansator.bstapplib.R;

import java.util.List;

public class NewbieWelfareMyItemDelegate extends AdapterDelegate<NewbieParkListData.WelfareListEntity, NewbieWelfareMyItemDelegate.WelfareHolder> {
    @Override
    public WelfareHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_newbie_park_welfare_my,parent,false);
        return new WelfareHolder(view);
    }

    @Override
    public void onBindViewHolder(List<?> items, NewbieParkListData.WelfareListEntity data, RecyclerView.Adapter adapter, WelfareHolder holder, int position) {
        // The color is resolved on each bind from the item view's context and passed to each of
        // the entity's three text getters.
        int color = ContextCompat.getColor(holder.itemView.getContext(), R.color.main_color);

        holder.mHeadTv.setText(data.getHeadSp(color));
        holder.mContentTv.setText(data.getContentSp(color));
        holder.mFootTv.setText(data.getFootSp(color));

        // Saved so the join click opens the URL of the entity currently bound to this recycled
        // holder.
        holder.entity = data;
    }

    @Override
    public boolean isForViewType(@NonNull Object data) {
        return data instanceof NewbieParkListData.WelfareListEntity;
    }

    static class WelfareHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.head_tv)
        TextView mHeadTv;
        @BindView(R.id.content_tv)
        TextView mContentTv;
        @BindView(R.id.foot_tv)
        TextView mFootTv;

        NewbieParkListData.WelfareListEntity entity;

        public WelfareHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.join_tv)
        public void onViewClicked(View view) {
            // Clicks that come before the first bind, or on an entity whose URL is null or empty,
            // are ignored.
            if(entity == null || TextUtils.isEmpty(entity.getUrl())){
                return;
            }

            view.getContext().startActivity(CommonWebActivity.createIntent(view.getContext(),entity.getUrl()));
        }
    }
}
