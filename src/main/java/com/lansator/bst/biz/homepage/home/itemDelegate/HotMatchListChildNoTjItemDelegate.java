/*
 * Renders one hot-match row for a match without analysis, showing only team crests and names,
 * league and match time. isForViewType accepts HotMatchBean items whose hasAnalysis is false, the
 * reverse of HotMatchListChildItemDelegate's test. The holder keeps the bound bean, and on click
 * it opens MatchInfoActivity for that match and logs a statistics event.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.biz.match.MatchInfoActivity;
import com.lansator.bst.common.statistics.StatisticsManager;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.home.HomePageBean;

import java.util.List;

/**
 * 热门赛事， 未有推荐文章的
 */
public class HotMatchListChildNoTjItemDelegate extends AdapterDelegate<HomePageBean.HotMatchBean, HotMatchListChildNoTjItemDelegate.MatchHolder> {

    @Override
    public MatchHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup, int i) {
        View view = layoutInflater.inflate(R.layout.item_home_page_hot_match_child_no_tj, viewGroup, false);
        return new MatchHolder(view);
    }

    @Override
    public void onBindViewHolder(List<?> list, HomePageBean.HotMatchBean hotMatchBean, RecyclerView.Adapter adapter, MatchHolder matchHolder, int i) {
        Context context = matchHolder.itemView.getContext();

        ImageLoader.getInstance().display(hotMatchBean.getTeamHomeIcon(), matchHolder.mHostImgIv);
        ImageLoader.getInstance().display(hotMatchBean.getTeamAwayIcon(), matchHolder.mAwayImgIv);

        // Kept on the holder so a click opens the match currently shown by this recycled row.
        matchHolder.match = hotMatchBean;

        matchHolder.mHostNameTv.setText(hotMatchBean.getTeamHomeName());
        matchHolder.mAwayNameTv.setText(hotMatchBean.getTeamAwayName());

        matchHolder.mLeagueTv.setText(hotMatchBean.getLeagueName());
        matchHolder.mTimeTv.setText(hotMatchBean.getMatchTime());

    }

    @Override
    public boolean isForViewType(@NonNull Object o) {
        // Accepts only HotMatchBean items without analysis. Items with analysis go to the other
        // hot-match delegate.
        return o instanceof HomePageBean.HotMatchBean && !((HomePageBean.HotMatchBean) o).hasAnalysis();
    }

    static class MatchHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.host_img_iv)
        ImageView mHostImgIv;
        @BindView(R.id.host_name_tv)
        TextView mHostNameTv;
        @BindView(R.id.away_img_iv)
        ImageView mAwayImgIv;
        @BindView(R.id.away_name_tv)
        TextView mAwayNameTv;
        @BindView(R.id.league_tv)
        TextView mLeagueTv;
        @BindView(R.id.time_tv)
        TextView mTimeTv;

        /**
         * Null before the first bind, and clicks are ignored while it is null.
         */
        HomePageBean.HotMatchBean match;

        MatchHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (match != null) {
                // Same rule as the row with analysis. Items routed here failed hasAnalysis when
                // routed, so they get the empty tab position unless that flag has since changed.
                String tabPos = match.hasAnalysis() ? "5" : "";
                Intent intent = MatchInfoActivity.createIntent(v.getContext(), match.getMatchId(), tabPos, false, false);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                v.getContext().startActivity(intent);

                String label = "首页-热点-热门比赛-" + getAdapterPosition();
                // Uses the same event id and label prefix as HotMatchListChildItemDelegate, so
                // clicks on both row kinds are logged as one event, distinguished only by
                // position.
                StatisticsManager.logEvent(v.getContext(), "10103", label);
            }
        }
    }
}
