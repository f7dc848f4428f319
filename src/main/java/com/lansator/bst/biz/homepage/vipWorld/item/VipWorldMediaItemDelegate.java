/*
 * Shows a MediaEntity block: a title, a description, an inner list of its ListEntity entries, and
 * a more link. Each TjsHolder owns an adapter with an audio delegate and a video delegate and,
 * acting as their VideoClickListener, forwards any inner tap to the listener the outer delegate
 * stored on it at bind time. The more link reuses that listener but passes null instead of an
 * entry. Rebinding fills the views only when a different entity instance arrives.
 */
package com.lansator.bst.biz.homepage.vipWorld.item;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.bst.model.home.column.ColumnListInfo;
import com.lansator.bst.model.vipWorld.VipWorldIndexInfo;
import com.lansator.bstapplib.R;

import java.util.List;

public class VipWorldMediaItemDelegate extends AdapterDelegate<VipWorldIndexInfo.MediaEntity, VipWorldMediaItemDelegate.TjsHolder> {
    private VideoClickListener listener;

    public void setListener(VideoClickListener listener) {
        this.listener = listener;
    }

    @Override
    public TjsHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_vip_world_media, parent, false);
        // The cast requires parent to be a RecyclerView; its pool is shared with the inner list so
        // row views can be reused across blocks.
        return new TjsHolder(view, ((RecyclerView) parent).getRecycledViewPool());
    }

    @Override
    public void onBindViewHolder(List<?> items, VipWorldIndexInfo.MediaEntity item, RecyclerView.Adapter adapter, TjsHolder holder, int position) {
        holder.setEntity(item);
        // Assigned on each bind whether or not setEntity rebound, so inner taps and the more link
        // always use the latest listener.
        holder.listener = this.listener;
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof VipWorldIndexInfo.MediaEntity;
    }

    static class TjsHolder extends RecyclerView.ViewHolder implements VideoClickListener {
        @BindView(R.id.title_tv)
        TextView mTitleTv;
        @BindView(R.id.desc_tv)
        TextView mDescTv;
        @BindView(R.id.list_rv)
        RecyclerView mListRv;
        private LoadMoreDelegationAdapter adapter;
        private VipWorldIndexInfo.MediaEntity entity;
        private VideoClickListener listener;

        public TjsHolder(View itemView, RecyclerView.RecycledViewPool pool) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            Context context = itemView.getContext();
            this.mListRv.setRecycledViewPool(pool);
            mListRv.setLayoutManager(new LinearLayoutManager(context));
            adapter = new LoadMoreDelegationAdapter(false, null);
            VipWorldAudioItemDelegate audioItemDelegate = new VipWorldAudioItemDelegate();
            // Both inner delegates report to this holder rather than to the outer listener
            // directly, since the holder's listener is only known after a bind.
            audioItemDelegate.setListener(this);
            VipWorldVideoItemDelegate videoItemDelegate = new VipWorldVideoItemDelegate();
            videoItemDelegate.setListener(this);
            adapter.delegatesManager.addDelegate(audioItemDelegate);
            adapter.delegatesManager.addDelegate(videoItemDelegate);
            mListRv.setAdapter(adapter);
        }

        @OnClick(R.id.more_tv)
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.more_tv:
                    if (listener != null) {
                        // null stands for the more link, so any VideoClickListener used here must
                        // accept a null item.
                        listener.onVideoClick(null);
                    }
                    break;
            }
        }

        private void setEntity(VipWorldIndexInfo.MediaEntity entity) {
            // Reference check: binding the same entity again leaves the inner list and the texts
            // untouched.
            if (this.entity != entity) {
                this.entity = entity;
                bindData();
            }
        }

        private void bindData() {
            mTitleTv.setText(entity.getTitle());
            mDescTv.setText(entity.getDesc());
            // Cleared first so an earlier entity's entries never stay before the new ones.
            adapter.clearItems();
            adapter.addItems(entity.getList());
        }

        @Override
        public void onVideoClick(ColumnListInfo.ListEntity item) {
            // Taps that arrive before the first bind, while listener is still null, are dropped.
            if (listener != null) {
                listener.onVideoClick(item);
            }
        }
    }
}
