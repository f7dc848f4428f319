/*
 * Adapter delegate that inflates and fills one row per HomeHotProductMatchItem in the hot-match
 * list. The delegate manager uses isForViewType to route items here, then creates a MatchHolder
 * and binds each item into it. The holder keeps the bound item so a tap on the row opens that
 * match's detail screen on the recommendation tab.
 */
package com.lansator.bst.biz.homepage.hotProduct.product;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.biz.match.MatchInfoActivity;
import com.lansator.bst.model.home.hot.HomeHotProductMatchItem;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.NumberUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class HomeHotProductItemDelegate extends AdapterDelegate<HomeHotProductMatchItem, HomeHotProductItemDelegate.MatchHolder> {

    @Override
    public MatchHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_home_hot_product_match, parent, false);
        return new MatchHolder(view);
    }

    @Override
    public void onBindViewHolder(List<?> items, HomeHotProductMatchItem item, RecyclerView.Adapter adapter, MatchHolder vh, int vhPosition) {
        // Writes every text and icon on each bind, because holders are reused for other items.
        vh.mStatusTv.setText(item.getStatus());
        vh.mLeagueTv.setText(item.getLeague());
        // The league text color comes from the item and needs the view's context.
        vh.mLeagueTv.setTextColor(item.getLeagueColor(vh.mLeagueTv.getContext()));
        vh.mHostTv.setText(item.getHName());
        // The score goes into the vs view.
        vh.mVsTv.setText(item.getScore());
        ImageLoader.display2(item.getHIcon(), vh.mHostIv);
        vh.mAwayTv.setText(item.getAName());
        ImageLoader.display2(item.getAIcon(), vh.mAwayIv);
        vh.mTimeTv.setText(item.getMatchTime());

        // The count is shown only when num parses to more than zero; for example, "3" shows
        // "3条推介".
        if (NumberUtils.toInt(item.getNum()) > 0) {
            vh.mTjCountTv.setVisibility(View.VISIBLE);
            vh.mTjCountTv.setText(String.format("%s条推介", item.getNum()));
        } else {
            vh.mTjCountTv.setVisibility(View.GONE);
        }
        // Stored last so the click handler opens the item currently shown in the row.
        vh.matchItem = item;
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Only HomeHotProductMatchItem objects are handled by this delegate.
        return item instanceof HomeHotProductMatchItem;
    }

    static class MatchHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.status_tv)
        TextView mStatusTv;
        @BindView(R.id.league_tv)
        TextView mLeagueTv;
        @BindView(R.id.host_tv)
        TextView mHostTv;
        @BindView(R.id.host_iv)
        CircleImageView mHostIv;
        @BindView(R.id.away_iv)
        CircleImageView mAwayIv;
        @BindView(R.id.away_tv)
        TextView mAwayTv;
        @BindView(R.id.time_tv)
        TextView mTimeTv;
        @BindView(R.id.tj_count_tv)
        TextView mTjCountTv;
        @BindView(R.id.vs_tv)
        TextView mVsTv;

        /**
         * Null until the first bind; onClick ignores taps while it is null.
         */
        HomeHotProductMatchItem matchItem;

        public MatchHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The whole row is the click target.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (matchItem == null) return;
            // Opens the match detail screen on the recommendation tab for the bound match id.
            Intent intent = MatchInfoActivity.createIntent(v.getContext(), matchItem.getMatchId(), MatchInfoActivity.TAB_TJ_TYPE);
            v.getContext().startActivity(intent);
        }
    }
}
