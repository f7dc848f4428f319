/*
 * Draws one hot-match card inside the horizontal pager of the hot-match section: league and match
 * time, both teams with icons and odds, a today-focus badge and an optional expert count. Binding
 * fills the views and stores the match in the holder, and the holder is also the card's click
 * listener. A tap opens the match detail screen, passing the analysis tab when the match has
 * analysis. It then logs a statistics event tagged with the card's adapter position.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate;

import android.content.Context;
import android.content.Intent;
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

import com.bumptech.glide.Glide;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.biz.match.MatchInfoActivity;
import com.lansator.bst.common.statistics.StatisticsManager;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.model.home.HomePageBean;

import java.util.List;

/**
 * 热门比赛条目Delegate
 */

public class HotMatchChildItemDelegate extends AdapterDelegate<HomePageBean.HotMatchBean, HotMatchChildItemDelegate.HotMatchChildVH> {

    @Override
    public HotMatchChildVH onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, int viewType) {
        View contentView = inflater.inflate(R.layout.item_hot_match_page, parent, false);
        LogUtil.logMessage("TAG","HotMatchChildVH");
        return new HotMatchChildVH(contentView);
    }

    @Override
    public void onBindViewHolder(@NonNull List<?> items, @NonNull HomePageBean.HotMatchBean item, @NonNull RecyclerView.Adapter adapter,
                     @NonNull HotMatchChildVH holder, int position) {
        // Example: league "A" and time "20:00" give "A  20:00", with two spaces between them.
        holder.leagueTimeTv.setText(String.format("%s  %s", item.getLeagueName(), item.getFormatMatchTime()));
        holder.isHotTv.setVisibility(item.isIsTodayFocus() ? View.VISIBLE : View.GONE);
        holder.homeTeamTv.setText(item.getTeamHomeName());
        holder.homeOddsTv.setText(item.getHomeOdd());
        holder.concedeTv.setText(item.getConcede());
        holder.awayOddsTv.setText(item.getAwayOdd());
        // The count goes in as a string, so "5" is followed by the fixed suffix. A count of "0"
        // still gets text here but stays hidden.
        if (item.hasAnalysis()) {
            holder.productCountTv.setText(String.format("%s位名家推介", item.getProductCount()));
        }
        // This line alone sets the count's visibility: it shows only when there is analysis and
        // the count is not exactly "0".
        holder.productCountTv.setVisibility(item.hasAnalysis() && !TextUtils.equals("0", item.getProductCount()) ? View.VISIBLE : View.GONE);
        holder.awayTeamTv.setText(item.getTeamAwayName());

        loadIcon(holder.homeTeamIv, item.getTeamHomeIcon());
        loadIcon(holder.awayTeamIv, item.getTeamAwayIcon());

        // The holder itself is the listener. bindMatch must run on every bind so a recycled card
        // opens the match it now shows, not the one it held before.
        holder.itemView.setOnClickListener(holder);
        holder.bindMatch(item);
    }

    /**
     * Team icons fall back to the default match image both while loading and when the url fails or
     * is absent.
     */
    private void loadIcon(ImageView iv, String url) {
        Context context = iv.getContext();
        Glide.with(context).load(url).asBitmap().placeholder(R.drawable.ic_home_match_default_img).error(R.drawable.ic_home_match_default_img).into(iv);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof HomePageBean.HotMatchBean;
    }

    @Override
    public int getSpanSize(android.support.v7.widget.GridLayoutManager layoutManager) {
        return 1;
    }

    static class HotMatchChildVH extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.league_time_tv)
        TextView leagueTimeTv;
        @BindView(R.id.is_hot_tv)
        TextView isHotTv;
        @BindView(R.id.home_team_iv)
        ImageView homeTeamIv;
        @BindView(R.id.home_team_tv)
        TextView homeTeamTv;
        @BindView(R.id.home_odds_tv)
        TextView homeOddsTv;
        @BindView(R.id.concede_tv)
        TextView concedeTv;
        @BindView(R.id.away_odds_tv)
        TextView awayOddsTv;
        @BindView(R.id.product_count)
        TextView productCountTv;
        @BindView(R.id.away_team_iv)
        ImageView awayTeamIv;
        @BindView(R.id.away_team_tv)
        TextView awayTeamTv;

        private HomePageBean.HotMatchBean match;

        public HotMatchChildVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindMatch(HomePageBean.HotMatchBean match) {
            this.match = match;
        }

        @Override
        public void onClick(View v) {
            // Guards against a tap before any match has been bound.
            if (match == null) return;
            String position = "";
            // Without analysis the tab argument is passed as an empty string.
            if(match.hasAnalysis()) position =MatchInfoActivity.TAB_TJ_TYPE;

            Intent intent = MatchInfoActivity.createIntent(v.getContext(), match.getMatchId(), position);
            // The new-task flag lets the start succeed even when the view's context is not an
            // Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            v.getContext().startActivity(intent);

            // The event label ends with the card's adapter position in the pager, so position 2
            // gives a label ending in "-2".
            String pageName = "首页-热点-热门比赛-"+ getAdapterPosition();
            StatisticsManager.logEvent(v.getContext(), "10103", pageName);
        }
    }
}
