/*
 * Renders the video module: a header with an icon and a name above a vertical list of video
 * entries drawn by DiscoveryVideoItemID. The holder builds its inner list once in the constructor.
 * bindVideo therefore changes only the header content and the items, and does so only when a new
 * entity instance arrives. A tap on the title row starts the video screen from the tapped view's
 * context.
 */
package com.lansator.bst.biz.discovery.delegate;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.bst.biz.discovery.video.DiscoveryVideoActivity;
import com.lansator.bst.model.discovery.DiscoveryIndexInfo;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;

import java.util.List;

public class DiscoveryVideoID extends AdapterDelegate<DiscoveryIndexInfo.VideoEntity, DiscoveryVideoID.VideoHolder> {

    @Override
    public VideoHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_discovery_list_module, parent, false);
        return new VideoHolder(view);
    }

    @Override
    public void onBindViewHolder(List<?> list, DiscoveryIndexInfo.VideoEntity item, RecyclerView.Adapter adapter, VideoHolder holder, int position) {
        holder.bindVideo(item);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof DiscoveryIndexInfo.VideoEntity;
    }

    static class VideoHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.icon_iv)
        ImageView mIconIv;
        @BindView(R.id.name_tv)
        TextView mNameTv;
        @BindView(R.id.list_rv)
        RecyclerView mListRv;

        private DiscoveryIndexInfo.VideoEntity video;
        private LoadMoreDelegationAdapter adapter;

        public VideoHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            Context context = itemView.getContext();

            // The list is vertical, and DiscoveryVideoItemID sets each entry's height from the
            // screen width.
            mListRv.setLayoutManager(new LinearLayoutManager(context));
            adapter = new LoadMoreDelegationAdapter(false, null);
            adapter.delegatesManager.addDelegate(new DiscoveryVideoItemID());
            // With clipToPadding false, entries can draw into the list's padding.
            mListRv.setClipToPadding(false);
            mListRv.setAdapter(adapter);
        }

        @OnClick(R.id.title_ll)
        public void onViewClicked(View view) {
            // The activity is started from the tapped view's context, so the holder needs no
            // stored context.
            Context context = view.getContext();

            context.startActivity(new Intent(context, DiscoveryVideoActivity.class));
        }

        private void bindVideo(DiscoveryIndexInfo.VideoEntity entity) {
            // A null entity keeps the old content, and the same instance skips the refresh.
            if (entity == null || this.video == entity) return;

            this.video = entity;

            refreshViews();
        }

        private void refreshViews() {
            ImageLoader.getInstance().display(video.getIcon(), mIconIv);
            mNameTv.setText(video.getName());

            // The items go into the adapter built once in the constructor.
            adapter.setItems(video.getList());
        }
    }
}
