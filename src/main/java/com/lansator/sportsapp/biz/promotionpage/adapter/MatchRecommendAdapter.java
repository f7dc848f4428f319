/*
 * Binds football match recommendations to rows in a load-more list: league, kick-off time, the
 * hot, buy and today-focus markers, both teams with their icons, three odds fields and a
 * participant count. A MatchHolder is created once per row view and caches every child view.
 * onBindItemViewHolder fills the holder from the item at that position and sets a click that opens
 * TeamAgainstActivity for that match.
 */
package com.lansator.sportsapp.biz.promotionpage.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.BaseLoadMoreRecyclerAdapter;
import com.lansator.sportsapp.biz.promotionpage.famoustab.TeamAgainstActivity;
import com.lansator.sportsapp.core.ImageLoadUtil;
import com.lansator.sportsapp.model.recommend.RecommendMatchModel;

import java.util.Locale;

/**
 * 赛事推荐（足球）列表：联赛、时间、对阵、胜平负赔率与参与人数，点击进入战队对阵
 */
public class MatchRecommendAdapter extends BaseLoadMoreRecyclerAdapter<RecommendMatchModel.DataEntity, RecyclerView.ViewHolder> {

    public MatchRecommendAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // Uses the inflater kept by the base adapter. viewType is ignored because all items share
        // one layout.
        return new MatchHolder(inflater.inflate(R.layout.item_recommend_match, parent, false));
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Final so the click listener below can capture this row's match.
        final RecommendMatchModel.DataEntity match = getItem(position);
        MatchHolder holder = (MatchHolder) viewHolder;
        holder.leagueTv.setText(match.getLeagueName());
        holder.timeTv.setText(match.getMatchTime());
        // Markers are hidden with GONE, so absent markers take no space in the row.
        holder.hotIv.setVisibility(match.isHot() ? View.VISIBLE : View.GONE);
        holder.buyIv.setVisibility(match.isRead() ? View.VISIBLE : View.GONE);
        holder.focusIv.setVisibility(match.isTodayFocus() ? View.VISIBLE : View.GONE);
        holder.leftTeamTv.setText(match.getTeamHomeName());
        holder.rightTeamTv.setText(match.getTeamAwayName());
        ImageLoadUtil.getInstance().display(match.getTeamHomeIcon(), holder.leftImgIv);
        ImageLoadUtil.getInstance().display(match.getTeamAwayIcon(), holder.rightImgIv);
        holder.leftOddTv.setText(match.getHomeOdd());
        holder.middleOddTv.setText(match.getConcede());
        holder.rightOddTv.setText(match.getAwayOdd());
        // Example: a count of 12 shows "12人参与", while a count of 0 or below hides the view, though
        // its text is still set.
        holder.productCountTv.setVisibility(match.getProductCount() > 0 ? View.VISIBLE : View.GONE);
        holder.productCountTv.setText(String.format(Locale.getDefault(), "%d人参与", match.getProductCount()));
        // A new listener is set on every bind; otherwise a recycled row view would keep opening
        // the match it showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Names are joined with "VS" and no spaces, so "A" and "B" give "AVSB".
                String title = match.getTeamHomeName() + "VS" + match.getTeamAwayName();
                context.startActivity(TeamAgainstActivity.newIntent(context, title, match.getMatchId(), 0));
            }
        });
    }

    /**
     * Looks up every child view once per inflated row, so binding needs no findViewById.
     */
    static class MatchHolder extends RecyclerView.ViewHolder {
        final TextView leagueTv, timeTv, leftTeamTv, rightTeamTv, leftOddTv, middleOddTv, rightOddTv, productCountTv;
        final ImageView hotIv, buyIv, focusIv, leftImgIv, rightImgIv;

        MatchHolder(View v) {
            super(v);
            leagueTv = (TextView) v.findViewById(R.id.recommend_match_league_tv);
            timeTv = (TextView) v.findViewById(R.id.recommend_match_time_tv);
            hotIv = (ImageView) v.findViewById(R.id.recomment_match_hot_iv);
            buyIv = (ImageView) v.findViewById(R.id.recomment_match_buy_iv);
            focusIv = (ImageView) v.findViewById(R.id.recomment_match_today_focus_iv);
            leftTeamTv = (TextView) v.findViewById(R.id.recommend_match_left_team_tv);
            leftImgIv = (ImageView) v.findViewById(R.id.recommend_match_left_img_iv);
            rightImgIv = (ImageView) v.findViewById(R.id.recommend_match_right_img_iv);
            rightTeamTv = (TextView) v.findViewById(R.id.recommend_match_right_team_tv);
            leftOddTv = (TextView) v.findViewById(R.id.recommend_match_left_odd_tv);
            middleOddTv = (TextView) v.findViewById(R.id.recommend_match_middle_odd_tv);
            rightOddTv = (TextView) v.findViewById(R.id.recommend_match_right_odd_tv);
            productCountTv = (TextView) v.findViewById(R.id.recommend_match_product_count_tv);
            // The count colour is fixed once here rather than on each bind.
            productCountTv.setTextColor(ContextCompat.getColor(v.getContext(), R.color.text_color_4));
        }
    }
}
