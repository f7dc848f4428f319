/*
 * Renders AnalysisListItem rows in a RecyclerView: match time, league, both team names and logos,
 * a count text, and overlapping circular avatars built from the item's head-image URLs.
 * onBindViewHolder fills the views and stores the item and the current listener on the holder,
 * which handles row taps itself. If a listener was set at bind time, it gets the tap. Otherwise
 * the tap opens the analysis detail screen when the count is 1 and a web id exists, or the match
 * info screen otherwise, and then records a tracking event.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate.tjAnalysis;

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
import com.lansator.bst.biz.product.analysis.detail.AnalysisDetailActivity;
import com.lansator.bst.common.EventTracker;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.home.AnalysisListItem;
import com.lansator.sportsapp.util.NumberUtils;
import com.lansator.sportsapp.widget.CircleImageView;

import java.util.List;

/**
 * Describe:比赛+分析
 */
public class MatchAnalysisItemDelegate extends AdapterDelegate<AnalysisListItem, MatchAnalysisItemDelegate.MatchHolder> {

    /**
     * Copied into each holder at bind time, not read at click time.
     */
    private MatchItemClickListener listener;

    @Override
    public MatchHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return new MatchHolder(inflater.inflate(R.layout.item_match_analysis_list, parent, false));
    }

    @Override
    public void onBindViewHolder(List<?> items, AnalysisListItem data, RecyclerView.Adapter adapter, MatchHolder holder, int position) {

        // The row's context is used for dp-to-pixel conversion and to create the avatar views.
        Context context = holder.itemView.getContext();

        holder.mTimeTv.setText(data.getMatchTime());
        holder.mLeagueTv.setText(data.getLeague());
        holder.mHostNameTv.setText(data.getHTeam());
        holder.mAwayNameTv.setText(data.getATeam());

        ImageLoader.getInstance().display(data.getHTeamImg(), holder.mHostImgIv);
        ImageLoader.getInstance().display(data.getATeamImg(), holder.mAwayImgIv);

        holder.mCountTv.setText(String.format("", data.getTjCount()));

        // getHeadImg must return a non-null list, because its size is read below; an empty list
        // leaves the avatar area empty.
        List<String> stringList = data.getHeadImg();

        // Each avatar is a 30dp square with a 1dp white border.
        int dSize = AbViewUtil.dip2px(context, 30);
        int dStroke = AbViewUtil.dip2px(context, 1);

        // A recycled holder still has the previous item's avatars, so they are removed before new
        // ones are added.
        holder.mExpertFl.removeAllViews();

        //头像重叠 是倒序
        for (int i = stringList.size() - 1; i >= 0; i--) {
            String url = stringList.get(i);
            CircleImageView imageView = new CircleImageView(context);
            imageView.setBorderColor(Color.WHITE);
            imageView.setBorderWidth(dStroke);
            ImageLoader.displayCircle(url, imageView);

            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(dSize, dSize);
            // Avatars step 16dp to the right but are 30dp wide, so neighbours overlap by 14dp.
            // With three URLs the left margins are 32dp, 16dp and 0dp.
            lp.leftMargin = AbViewUtil.dip2px(context, 16) * i;
            imageView.setLayoutParams(lp);
            holder.mExpertFl.addView(imageView);
        }


        // The listener is captured here, so a setListener call made later only affects rows bound
        // after it.
        holder.item = data;
        holder.listener = listener;
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Any AnalysisListItem matches, with no further type check.
        return item instanceof AnalysisListItem;
    }

    public void setListener(MatchItemClickListener listener) {
        this.listener = listener;
    }

    public interface MatchItemClickListener {
        void onItemClick(AnalysisListItem item);
    }

    /**
     * Holds the row's views, plus the item and listener from the last bind, and handles taps on
     * the whole row.
     */
    static class MatchHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.time_tv)
        TextView mTimeTv;
        @BindView(R.id.league_tv)
        TextView mLeagueTv;
        @BindView(R.id.host_img_iv)
        ImageView mHostImgIv;
        @BindView(R.id.host_name_tv)
        TextView mHostNameTv;
        @BindView(R.id.away_img_iv)
        ImageView mAwayImgIv;
        @BindView(R.id.away_name_tv)
        TextView mAwayNameTv;
        @BindView(R.id.expert_fl)
        FrameLayout mExpertFl;
        @BindView(R.id.expert_container)
        FrameLayout mExpertContainer;
        @BindView(R.id.count_tv)
        TextView mCountTv;

        AnalysisListItem item;
        MatchItemClickListener listener;

        MatchHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // A holder that has never been bound has no item, so the tap is ignored.
            if (null == item) {
                return;
            }
            if ( null == listener) {
                Context context = v.getContext();
                List<String> stringList = item.getWebId();
                // A count of exactly 1 with at least one web id opens that analysis directly. Any
                // other count, for example 3, opens the match info screen on its TAB_TJ_TYPE tab.
                // getWebId must not return null.
                if ( NumberUtils.toInt(item.getTjCount()) == 1 && stringList.size() > 0) {
                    context.startActivity(AnalysisDetailActivity.createIntent(v.getContext(),stringList.get(0)));
                } else {
                    Intent intent = MatchInfoActivity.createIntent(v.getContext(), item.getMatchId(), MatchInfoActivity.TAB_TJ_TYPE);
                    v.getContext().startActivity(intent);
                }
                // The event is recorded only on this built-in navigation path; taps handled by a
                // listener are not tracked here.
                EventTracker.trackEvent(context, "", item.getMatchId());
            } else {
                listener.onItemClick(item);
            }
        }
    }
}
