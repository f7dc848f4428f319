/*
 * Renders the hot-game module of the discovery list: a header with an icon and a name above an
 * inner list of games. The outer adapter uses isForViewType to match GameEntity items, creates a
 * GameHolder from the shared module layout and passes each item to bindGame. For every new entity
 * the holder rebuilds its inner adapter and layout manager, because both depend on how many games
 * the entity holds. A tap on the title row opens the full game screen.
 */
package com.lansator.bst.biz.discovery.delegate;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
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
import com.lansator.bst.biz.discovery.game.DiscoveryGameActivity;
import com.lansator.bst.model.discovery.DiscoveryIndexInfo;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;

import java.util.List;

public class DiscoveryHotGameID extends AdapterDelegate<DiscoveryIndexInfo.GameEntity, DiscoveryHotGameID.GameHolder> {

    @Override
    public GameHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        // attachToRoot is false so that the RecyclerView, not the inflater, attaches the row.
        View view = inflater.inflate(R.layout.item_discovery_list_module, parent, false);
        return new GameHolder(view);
    }

    @Override
    public void onBindViewHolder(List<?> list, DiscoveryIndexInfo.GameEntity item, RecyclerView.Adapter adapter, GameHolder holder, int position) {
        holder.bindGame(item);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof DiscoveryIndexInfo.GameEntity;
    }

    static class GameHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.icon_iv)
        ImageView mIconIv;
        @BindView(R.id.name_tv)
        TextView mNameTv;
        @BindView(R.id.list_rv)
        RecyclerView mListRv;

        /**
         * The last entity drawn. It is compared by reference, so rebinding the same instance skips
         * the rebuild.
         */
        private DiscoveryIndexInfo.GameEntity gameEntity;

        private LoadMoreDelegationAdapter adapter;


        GameHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            Context context = itemView.getContext();
        }

        @OnClick(R.id.title_ll)
        public void onViewClicked(View view) {
            Context context = view.getContext();

            context.startActivity(new Intent(context, DiscoveryGameActivity.class));
        }

        private void bindGame(DiscoveryIndexInfo.GameEntity info) {
            // A null entity leaves the previous content in place. An equal but distinct instance
            // still triggers a full refresh.
            if (info == null || this.gameEntity == info) return;

            this.gameEntity = info;

            refreshViews();
        }

        private void refreshViews() {
            Context context = mListRv.getContext();

            // A fresh adapter is built on each refresh, so a delegate registered for an earlier
            // list size never lingers.
            adapter = new LoadMoreDelegationAdapter(false, null);

            // more than one game: grid of three columns, otherwise a single detailed row
            int size = gameEntity.getList().size();
            // Example: 4 games give a 3-column grid with two rows (3 + 1). A single game, and an
            // empty list of 0, both take the linear branch.
            if (size > 1) {
                mListRv.setLayoutManager(new GridLayoutManager(context, 3));

                adapter.delegatesManager.addDelegate(new HotGameDelegate());
            } else {
                mListRv.setLayoutManager(new LinearLayoutManager(context));

                adapter.delegatesManager.addDelegate(new DiscoveryHotGameSingleItemID());
            }

            mListRv.setAdapter(adapter);

            ImageLoader.getInstance().display(gameEntity.getIcon(), mIconIv);
            mNameTv.setText(gameEntity.getName());

            // Items are set last, after the adapter is attached and its delegate is registered, so
            // every entry has a matching delegate.
            adapter.setItems(gameEntity.getList());
        }
    }
}
