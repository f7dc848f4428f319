/*
 * Draws one GameListEntity as a cell of image and name and opens it on tap. The holder keeps the
 * bound item and is its own click listener, set once in its constructor, so a tap uses whatever
 * item the last bind stored. A non-empty URL opens the web screen. Otherwise, id "1" opens
 * BallKingActivity titled with the game's name, and any other entry does nothing.
 */
package com.lansator.bst.biz.discovery.delegate;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.model.discovery.DiscoveryIndexInfo;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bst.widget.webview.CommonWebActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.ballkingpage.BallKingActivity;

import java.util.List;

/**
 * One game in the hot games grid: image and name. A tap opens its URL, or game "1" (ball king).
 */
class HotGameDelegate extends AdapterDelegate<DiscoveryIndexInfo.GameListEntity, HotGameDelegate.GameHolder> {

    @Override
    public GameHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return new GameHolder(inflater.inflate(R.layout.item_discovery_cell, parent, false));
    }

    @Override
    public void onBindViewHolder(List<?> items, DiscoveryIndexInfo.GameListEntity item, RecyclerView.Adapter adapter, GameHolder holder, int position) {
        // Stored so the one listener set in the constructor sees the current item after the view
        // is recycled.
        holder.item = item;
        ImageLoader.displayTransformed(item.getImg(), holder.imgIv, 4, R.drawable.imgdefault);
        holder.nameTv.setText(item.getName());
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof DiscoveryIndexInfo.GameListEntity;
    }

    static class GameHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView imgIv;
        TextView nameTv;
        DiscoveryIndexInfo.GameListEntity item;

        GameHolder(View itemView) {
            super(itemView);
            imgIv = itemView.findViewById(R.id.img_iv);
            nameTv = itemView.findViewById(R.id.name_tv);
            // The shared cell layout's description view is not used for games.
            itemView.findViewById(R.id.desc_tv).setVisibility(View.GONE);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // A tap before the first bind has no item and is ignored.
            if (item == null) return;
            Context context = v.getContext();
            // The URL wins over the id: an entry with id "1" and a URL opens the URL.
            if (!TextUtils.isEmpty(item.getUrl())) {
                context.startActivity(CommonWebActivity.createIntent(context, item.getUrl()));
            } else if (TextUtils.equals(item.getId(), "1")) {
                context.startActivity(BallKingActivity.newIntent(context, item.getName()));
            }
        }
    }
}
