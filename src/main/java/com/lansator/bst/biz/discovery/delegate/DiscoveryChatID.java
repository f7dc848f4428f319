/*
 * Renders the chat section of the discovery list: a header with an icon and a name over a
 * horizontal strip of match cards that snaps one card at a time. The delegate claims ChatEntity
 * items. Each holder builds its own nested adapter with DiscoveryChatItemID as its only delegate,
 * and hands it entity.getList() when a new entity is bound. Tapping the title row opens
 * NewDKTabActivity.
 */
package com.lansator.bst.biz.discovery.delegate;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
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
import com.lansator.bst.biz.dk.newDKTab.NewDKTabActivity;
import com.lansator.bst.model.discovery.DiscoveryIndexInfo;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;

import java.util.List;

public class DiscoveryChatID extends AdapterDelegate<DiscoveryIndexInfo.ChatEntity, DiscoveryChatID.ChatHolder> {

    @Override
    public ChatHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int type) {
        // Uses the same module layout as the activity section. Unlike that section, the nested
        // list gets no shared view pool from the parent.
        View view = inflater.inflate(R.layout.item_discovery_list_module, parent, false);
        return new ChatHolder(view);
    }

    @Override
    public void onBindViewHolder(List<?> items, DiscoveryIndexInfo.ChatEntity entity, RecyclerView.Adapter adapter, ChatHolder holder, int position) {
        holder.bindEntity(entity);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof DiscoveryIndexInfo.ChatEntity;
    }

    static class ChatHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.icon_iv)
        ImageView mIconIv;
        @BindView(R.id.name_tv)
        TextView mNameTv;
        @BindView(R.id.list_rv)
        RecyclerView mListRv;
        private LoadMoreDelegationAdapter adapter;
        private DiscoveryIndexInfo.ChatEntity entity;

        ChatHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            Context ctx = itemView.getContext();
            // A horizontal layout with clipToPadding turned off, so cards can scroll into the
            // list's padding. PagerSnapHelper then settles each fling on a single card.
            mListRv.setLayoutManager(new LinearLayoutManager(ctx, LinearLayoutManager.HORIZONTAL, false));
            mListRv.setClipToPadding(false);
            PagerSnapHelper snapHelper = new PagerSnapHelper();
            snapHelper.attachToRecyclerView(mListRv);

            // Built once per holder; later binds only replace its items.
            adapter = new LoadMoreDelegationAdapter(false, null);
            adapter.delegatesManager.addDelegate(new DiscoveryChatItemID());
            mListRv.setAdapter(adapter);
        }

        @OnClick(R.id.title_ll)
        public void onViewClicked(View view) {
            Context ctx = view.getContext();
            ctx.startActivity(new Intent(ctx, NewDKTabActivity.class));
        }

        private void bindEntity(DiscoveryIndexInfo.ChatEntity entity) {
            // A reference check: the same entity object is not rebound, a new object always is,
            // and null leaves the old views as they are.
            if (entity == null || this.entity == entity)
                return;
            this.entity = entity;
            bindViews();
        }

        /**
         * Called only after bindEntity has set a non-null entity.
         */
        private void bindViews() {
            ImageLoader.display2(entity.getIcon(), mIconIv);
            mNameTv.setText(entity.getName());
            adapter.setItems(entity.getList());
        }
    }
}
