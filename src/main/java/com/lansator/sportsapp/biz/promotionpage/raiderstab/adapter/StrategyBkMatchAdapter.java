/*
 * Lists RecommendBkInfo.MatchTjListEntity matches as rows showing the league, the time, the hot,
 * buy and focus badges, both teams with their icons, three odds cells and a participant count. On
 * each bind it also attaches a new anonymous click listener that captures that row's match. The
 * listener opens TeamAgainstActivity for the match id, with the two team names as the title.
 * ButterKnife fills MatchHolder's fields through the generated MatchHolder_ViewBinding.
 */
package com.lansator.sportsapp.biz.promotionpage.raiderstab.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.promotionpage.famoustab.TeamAgainstActivity;
import com.lansator.sportsapp.core.ImageLoadUtil;
import com.lansator.sportsapp.model.recommend.RecommendBkInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Function:策略(篮球)-赛事列表适配器
 */
public class StrategyBkMatchAdapter extends RecyclerView.Adapter<StrategyBkMatchAdapter.MatchHolder> {

    private Context context;
    /**
     * Replaced by the caller's list in the constructor and read directly, so that list must be
     * non-null.
     */
    private List<RecommendBkInfo.MatchTjListEntity> matches = new ArrayList<>();

    public StrategyBkMatchAdapter(Context context, List<RecommendBkInfo.MatchTjListEntity> matches) {
        this.context = context;
        this.matches = matches;
    }

    @Override
    public int getItemCount() {
        return matches.size();
    }

    @Override
    public void onBindViewHolder(MatchHolder holder, int position) {
        // Declared final so the click listener below can capture it; the listener keeps this match
        // until the row is bound again.
        final RecommendBkInfo.MatchTjListEntity match = matches.get(position);

        holder.leagueTv.setText(match.getLeagueName());
        holder.timeTv.setText(match.getMatchTime());
        holder.hotIv.setVisibility(match.isHot() ? View.VISIBLE : View.GONE);
        // The buy badge's visibility follows isRead.
        holder.buyIv.setVisibility(match.isRead() ? View.VISIBLE : View.GONE);
        holder.focusIv.setVisibility(match.isTodayFocus() ? View.VISIBLE : View.GONE);
        holder.leftTeamTv.setText(match.getTeamHomeName());
        holder.rightTeamTv.setText(match.getTeamAwayName());

        ImageLoadUtil.getInstance().display(match.getTeamHomeIcon(), holder.leftImgIv);
        ImageLoadUtil.getInstance().display(match.getTeamAwayIcon(), holder.rightImgIv);

        // The home odd fills the left cell, the concede value the middle and the away odd the
        // right, matching the labels on the holder fields.
        holder.leftOddTv.setText(match.getHomeOdd());
        holder.middleOddTv.setText(match.getConcede());
        holder.rightOddTv.setText(match.getAwayOdd());

        // 多少人参与
        if (match.getProductCount() > 0) {
            holder.productCountTv.setVisibility(View.VISIBLE);
            holder.productCountTv.setText(String.format(Locale.getDefault(), "%d人参与", match.getProductCount()));
        }
        else {
            holder.productCountTv.setVisibility(View.GONE);
        }

        // A new listener is attached on every bind and replaces the one on the recycled view, so a
        // tap always refers to the match bound last.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The names are joined with no spaces; e.g. home "A" and away "B" give "AVSB".
                String title = match.getTeamHomeName() + "VS" + match.getTeamAwayName();
                // Starts the activity from the constructor's context, so that context must be able
                // to start activities.
                context.startActivity(TeamAgainstActivity.newIntent(context, title, match.getMatchId(), 1));
            }
        });
    }

    @Override
    public MatchHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_recommend_match, parent, false);

        return new MatchHolder(v);
    }

    /**
     * Static, so holders keep no reference to the adapter; ButterKnife fills the fields through
     * MatchHolder_ViewBinding.
     */
    static class MatchHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.recommend_match_league_tv)
        TextView leagueTv;
        @BindView(R.id.recommend_match_time_tv)
        TextView timeTv;
        @BindView(R.id.recomment_match_hot_iv)
        ImageView hotIv;
        @BindView(R.id.recomment_match_buy_iv)
        ImageView buyIv;
        @BindView(R.id.recomment_match_today_focus_iv)
        ImageView focusIv;
        @BindView(R.id.recommend_match_left_team_tv)
        TextView leftTeamTv;
        @BindView(R.id.recommend_match_left_img_iv)
        ImageView leftImgIv;
        @BindView(R.id.recommend_match_right_img_iv)
        ImageView rightImgIv;
        @BindView(R.id.recommend_match_right_team_tv)
        TextView rightTeamTv;
        // 胜（左）
        @BindView(R.id.recommend_match_left_odd_tv)
        TextView leftOddTv;
        // 让分（中）
        @BindView(R.id.recommend_match_middle_odd_tv)
        TextView middleOddTv;
        // 负（右）
        @BindView(R.id.recommend_match_right_odd_tv)
        TextView rightOddTv;

        @BindView(R.id.recommend_match_product_count_tv)
        TextView productCountTv;

        public MatchHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Set once when the holder is created, not on each bind, because the colour never
            // depends on the match.
            productCountTv.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.text_color_4));
        }
    }
}
