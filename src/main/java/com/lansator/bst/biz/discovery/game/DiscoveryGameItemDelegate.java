/*
 * Shows game list entries in a RecyclerView as rows with a name, an image and a description, and
 * opens a screen when a row is tapped. onCreateViewHolder inflates the row, and GameHolder sizes
 * the image to the screen. onBindViewHolder fills the views and stores the entry on the holder.
 * The holder's click handler reads that entry to choose between a web page for an entry with a URL
 * and an activity picked by the entry's id.
 */
package com.lansator.bst.biz.discovery.game;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ab.util.AbViewUtil;
import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.model.discovery.DiscoveryGameListInfo;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bst.widget.webview.CommonWebActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.ballkingpage.BallKingActivity;
import com.lansator.sportsapp.util.ViewSizeUtil;

import java.util.List;

public class DiscoveryGameItemDelegate extends AdapterDelegate<DiscoveryGameListInfo.ListEntity, DiscoveryGameItemDelegate.GameHolder> {
    @Override
    public GameHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int layoutResId) {
        View view = inflater.inflate(R.layout.item_discovery_game_list, parent, false);

        return new GameHolder(view);
    }

    @Override
    public void onBindViewHolder(List<?> dataSet, DiscoveryGameListInfo.ListEntity listEntity, RecyclerView.Adapter adapter, GameHolder holder, int position) {
        holder.mNameTv.setText(listEntity.getName());
        ImageLoader.display(listEntity.getImg(), holder.mImgIv, R.drawable.imgdefaultb);
        holder.mDescTv.setText(listEntity.getDesc());
        // Holders are reused across rows, so the entry is overwritten on every bind; onClick then
        // acts on the row the holder currently shows.
        holder.item = listEntity;
    }

    /**
     * The adapter hands this delegate only ListEntity items; other item kinds in the same list go
     * to other delegates.
     */
    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof DiscoveryGameListInfo.ListEntity;
    }

    /**
     * Holds one row's views, bound by ButterKnife, plus the entry last bound to it.
     */
    static class GameHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.name_tv)
        TextView mNameTv;
        @BindView(R.id.img_iv)
        ImageView mImgIv;
        @BindView(R.id.desc_tv)
        TextView mDescTv;
        // 宽高比
        private static final int WIDTH_RATIO = 330;
        private static final int HEIGHT_RATIO = 690;
        DiscoveryGameListInfo.ListEntity item;

        public GameHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            Context context = itemView.getContext();
            ViewGroup.LayoutParams lp = mImgIv.getLayoutParams();
            // The image spans the app screen width minus 32 dp, with the dp value converted to
            // pixels for the current display.
            lp.width = ViewSizeUtil.getAppScreenWidth(context) - AbViewUtil.dip2px(context, 32);
            // Integer math, multiply first: a width of 1048 px gives 1048 × 330 = 345840, / 690 =
            // 501 px, so the height is about 0.48 of the width.
            lp.height = lp.width * WIDTH_RATIO / HEIGHT_RATIO;
            mImgIv.setLayoutParams(lp);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Before the first bind, item is null, so a tap does nothing.
            if (item != null) {
                Context context = v.getContext();
                // A non-empty URL takes priority, and the entry opens in the web screen without
                // its id being checked.
                if (!TextUtils.isEmpty(item.getUrl())) {
                    context.startActivity(CommonWebActivity.createIntent(context, item.getUrl()));
                } else {
                    // Only ID_BK has a destination here, which opens BallKingActivity with the
                    // entry's name; any other id without a URL ignores the tap.
                    switch (item.getId()) {
                        case DiscoveryGameListInfo.ID_BK:
                            context.startActivity(BallKingActivity.newIntent(context, item.getName()));
                            break;
                    }
                }
            }
        }
    }
}
