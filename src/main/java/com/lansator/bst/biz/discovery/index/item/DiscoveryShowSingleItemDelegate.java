/*
 * Renders a column list entity as a one-column card with an image, title, raw read count, subtitle
 * and description. isForViewType accepts any ColumnListInfo.ListEntity. onCreateViewHolder
 * inflates the card and builds a holder that binds its views and listens for clicks. Each bind
 * fills all five views and then stores the entity on the holder, and a click uses that entity's id
 * to open HotNewsDetailActivity. Unlike the image-sizing holder, this one leaves the image height
 * to the layout.
 */
package com.lansator.bst.biz.discovery.index.item;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.biz.homepage.hot.detail.HotNewsDetailActivity;
import com.lansator.bst.model.home.column.ColumnListInfo;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;
import com.lansator.bstapplib.R2;
import com.lansator.sportsapp.util.ListViewUtil;

import java.util.List;

/**
 * 展示单独一列的AdapterItem
 */

public class DiscoveryShowSingleItemDelegate extends AdapterDelegate<ColumnListInfo.ListEntity, DiscoveryShowSingleItemDelegate.NewsHolder> {
    @Override
    public NewsHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_discovery_show_single, parent, false);
        return new NewsHolder(itemView);
    }

    @Override
    public void onBindViewHolder(List<?> items, ColumnListInfo.ListEntity item, RecyclerView.Adapter adapter, NewsHolder holder, int position) {
        // Every view is filled on each bind, so a recycled holder shows no leftovers from an
        // earlier item.
        ImageLoader.display2(item.getImage(), holder.mImgIv);

        ListViewUtil.setText(holder.mTitleTv, item.getTitle());

        // The read count is shown as given, with no suffix added.
        ListViewUtil.setText(holder.mReadCountTv, item.getReadCount());

        ListViewUtil.setText(holder.mSubtitleTv, item.getSubtitle());

        ListViewUtil.setText(holder.mDescTv, item.getDescription());

        // Stored last, so onClick opens the item of the current bind.
        holder.item = item;
    }

    @Override
    public boolean isForViewType(@NonNull Object items) {
        // Only the type is checked, so any ColumnListInfo.ListEntity matches.
        return items instanceof ColumnListInfo.ListEntity;
    }

    static class NewsHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R2.id.img_fl)
        FrameLayout mImgFl;
        @BindView(R2.id.img_iv)
        ImageView mImgIv;
        @BindView(R2.id.title_tv)
        TextView mTitleTv;
        @BindView(R2.id.read_count_tv)
        TextView mReadCountTv;
        @BindView(R2.id.subtitle_tv)
        TextView mSubtitleTv;
        @BindView(R2.id.desc_tv)
        TextView mDescTv;

        ColumnListInfo.ListEntity item;

        public NewsHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The listener is registered once per holder. The entity it opens comes from the
            // latest bind.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Clicks before the first bind, when item is still null, do nothing.
            if (item != null) {
                v.getContext().startActivity(HotNewsDetailActivity.newIntent(v.getContext(), item.getId()));
            }
        }
    }
}
