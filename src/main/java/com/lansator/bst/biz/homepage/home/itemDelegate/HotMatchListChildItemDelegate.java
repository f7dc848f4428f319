/*
 * Renders one hot-match row for a match with analysis: team crests and names, league, match time,
 * an analysis count, and a row of overlapping round expert avatars. isForViewType accepts only
 * HotMatchBean items whose hasAnalysis is true. HotMatchListChildNoTjItemDelegate takes the rest,
 * so the two delegates split these items between them. onBindViewHolder stores the bean on the
 * holder, and the holder's click listener opens MatchInfoActivity for that bean and logs a
 * statistics event.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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

import com.ab.util.AbViewUtil;
import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.biz.match.MatchInfoActivity;
import com.lansator.bst.common.statistics.StatisticsManager;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.home.HomePageBean;
import com.lansator.sportsapp.widget.CircleImageView;

import java.util.List;

/**
 * 热门赛事
 */
public class HotMatchListChildItemDelegate extends AdapterDelegate<HomePageBean.HotMatchBean, HotMatchListChildItemDelegate.MatchHolder> {

    @Override
    public MatchHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup, int i) {
        View view = layoutInflater.inflate(R.layout.item_home_page_hot_match_child, viewGroup, false);
        return new MatchHolder(view);
    }

    @Override
    public void onBindViewHolder(List<?> list, HomePageBean.HotMatchBean hotMatchBean, RecyclerView.Adapter adapter, MatchHolder matchHolder, int i) {
        Context context = matchHolder.itemView.getContext();

        ImageLoader.getInstance().display(hotMatchBean.getTeamHomeIcon(), matchHolder.mHostImgIv);
        ImageLoader.getInstance().display(hotMatchBean.getTeamAwayIcon(), matchHolder.mAwayImgIv);

        // Stored so the click handler opens the match this recycled holder currently shows.
        matchHolder.match = hotMatchBean;

        matchHolder.mHostNameTv.setText(hotMatchBean.getTeamHomeName());
        matchHolder.mAwayNameTv.setText(hotMatchBean.getTeamAwayName());

        matchHolder.mLeagueTv.setText(hotMatchBean.getLeagueName());
        matchHolder.mTimeTv.setText(hotMatchBean.getMatchTime());

        // This is the same test as isForViewType, so the count is shown for items routed here.
        matchHolder.mCountTv.setVisibility(hotMatchBean.hasAnalysis() ? View.VISIBLE : View.GONE);
        // A product count of 3, for example, renders as "3条分析".
        matchHolder.mCountTv.setText(String.format("%s条分析", hotMatchBean.getProductCount()));

        // Holders are recycled, so without this the avatars of the previously bound match would
        // stay and pile up.
        matchHolder.mExpertFl.removeAllViews();
        // The list is read without a null check. An empty list adds no avatars.
        List<String> headImgList = hotMatchBean.getHeadImg();
        int size = headImgList.size();
        if (size != 0) {
            // Each avatar is 24dp square with a 1dp white border, and each is placed 16dp further
            // right than the one before. Neighbours therefore overlap by 8dp.
            int itemWidth = AbViewUtil.dip2px(context, 24);
            int marginLeft = AbViewUtil.dip2px(context, 16);
            int borderWidth = AbViewUtil.dip2px(context, 1);
            // Runs from the last entry to the first, so the first avatar is added last and drawn
            // on top in the FrameLayout. With 3 urls, index 2 goes in at a 32dp margin, then index
            // 1 at 16dp, then index 0 at 0dp.
            for (int i1 = size - 1; i1 >= 0; i1 --) {
                String headImgUrl = headImgList.get(i1);
                CircleImageView imageView = new CircleImageView(context);

                imageView.setBorderColor(Color.WHITE);
                imageView.setBorderWidth(borderWidth);
                ImageLoader.displayCircle(headImgUrl, imageView);

                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(itemWidth, itemWidth);
                params.leftMargin = i1 * marginLeft;
                imageView.setLayoutParams(params);
                matchHolder.mExpertFl.addView(imageView);
            }
        }
    }

    /**
     * Accepts only HotMatchBean items that have analysis.
     */
    @Override
    public boolean isForViewType(@NonNull Object o) {
        return o instanceof HomePageBean.HotMatchBean && ((HomePageBean.HotMatchBean) o).hasAnalysis();
    }

    /**
     * Holds the row's bound views and the bean of the last bind. The whole row is the click
     * target.
     */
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
        @BindView(R.id.expert_fl)
        FrameLayout mExpertFl;
        @BindView(R.id.count_tv)
        TextView mCountTv;

        /**
         * Null until the first bind. Until then, clicks do nothing.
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
                // Items with analysis pass tab position "5" to the match screen. All others pass
                // an empty string.
                String tabPos = match.hasAnalysis() ? "5" : "";
                Intent intent = MatchInfoActivity.createIntent(v.getContext(), match.getMatchId(), tabPos, false, false);
                // FLAG_ACTIVITY_NEW_TASK lets startActivity succeed even when the view's context
                // is not an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                v.getContext().startActivity(intent);

                // The label ends with the holder's adapter position. That position is -1
                // (RecyclerView.NO_POSITION) when the holder is no longer in the adapter.
                String label = "首页-热点-热门比赛-" + getAdapterPosition();
                StatisticsManager.logEvent(v.getContext(), "10103", label);
            }
        }
    }
}
