/*
 * Renders one match score row of a delegate-based RecyclerView list. onCreateViewHolder inflates
 * the row layout, MatchHolder looks up its views once, and onBindViewHolder copies a
 * MatchScoresItem's league, date, half-time score, game time, teams, scores, handicap text and up
 * to two expert recommendations into them. Because holders are recycled, every optional view has
 * its visibility set in both branches of its check. The listener and attention flag must be set
 * before binding. Binding also hands the listener and item to the holder, which forwards taps on
 * the row or on the attention icon to the ScoreItemListener.
 */
package com.lansator.bst.biz.homepage.score;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.MatchScoresItem;
import com.lansator.sportsapp.util.SpanUtil;
import com.lansator.sportsapp.widget.CircleImageView;

import java.util.List;

/**
 * Describe: 赛事比分Item
 */
public class HomeScoreItemDelegate extends AdapterDelegate<MatchScoresItem, HomeScoreItemDelegate.MatchHolder> {

    /**
     * Receiver for row and attention-icon taps. It is copied into each holder at bind time, so a
     * later setListener only reaches rows bound after the change.
     */
    private ScoreItemListener listener;
    /**
     * When false, the attention icon is hidden on every bound row; HomeScoreListFragment turns it
     * off for tab id "3".
     */
    private boolean attentionEnabled;

    public void setListener(ScoreItemListener listener) {
        this.listener = listener;
    }

    public void setAttentionEnabled(boolean attentionEnabled) {
        this.attentionEnabled = attentionEnabled;
    }

    @Override
    public MatchHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, int type) {
        // Inflated with attachToRoot false because the RecyclerView attaches the row itself.
        View view = inflater.inflate(R.layout.item_home_score_list, parent, false);
        return new MatchHolder(view);
    }

    @Override
    public boolean isForViewType(@NonNull Object o) {
        // The adapter picks this delegate for any MatchScoresItem in its item list; TitleItem rows
        // in the same list go to HomeScoreTitleItemDelegate.
        return o instanceof MatchScoresItem;
    }

    @Override
    public void onBindViewHolder(@NonNull List<?> list, @NonNull MatchScoresItem item, @NonNull RecyclerView.Adapter adapter, @NonNull MatchHolder holder, int position) {

        if (attentionEnabled) {
            // The selected state drives the icon's look, so a recycled row always shows the
            // current item's attention flag rather than the previous one's.
            holder.attentionIcon.setVisibility(View.VISIBLE);
            // 关注状态
            holder.attentionIcon.setSelected(item.isAttention());
        } else {
            holder.attentionIcon.setVisibility(View.GONE);
        }

        holder.leagueText.setText(item.getLeagueName());
        // The league colour comes from the item's style string, with #4FA349 passed to
        // SpanUtil.parseColor as the default colour.
        holder.leagueText.setTextColor(SpanUtil.parseColor(item.getStyle(), Color.parseColor("#4FA349")));
        // 日期
        holder.dateText.setText(item.getFstartdateShortStr());

        // 半场比分
        if (TextUtils.isEmpty(item.getFahalfscore())) {
            // Only the away half-time score is checked. An empty away value hides the line, while
            // a present away value shows it even when the home value is empty.
            holder.halfScoreText.setVisibility(View.GONE);
        } else {
            holder.halfScoreText.setVisibility(View.VISIBLE);
            // Example: home "1" and away "0" give "上半场 1:0".
            String halfScore = String.format("上半场 %s:%s", item.getFhhalfscore(), item.getFahalfscore());
            holder.halfScoreText.setText(halfScore);
        }

        // 比赛时间
        holder.gameTimeText.setText(item.getGameTime());

        // 队名
        holder.homeTeamText.setText(item.getTeamHName());
        holder.awayTeamText.setText(item.getTeamAName());

        // 比分
        holder.homeScoreText.setText(TextUtils.isEmpty(item.getHScore()) ? "-" : item.getHScore());
        // Each empty score shows as "-" rather than as blank text.
        holder.awayScoreText.setText(TextUtils.isEmpty(item.getAScore()) ? "-" : item.getAScore());

        // 让球
        holder.concededText.setText(item.getFconcededRemark());

        // 盘口
        if (TextUtils.isEmpty(item.getFhp())) {
            // The home and away handicap texts are shown or hidden independently, so one side can
            // appear without the other.
            holder.fhpText.setVisibility(View.GONE);
        } else {
            holder.fhpText.setVisibility(View.VISIBLE);
            holder.fhpText.setText(item.getFhp());
        }
        if (TextUtils.isEmpty(item.getFap())) {
            holder.fapText.setVisibility(View.GONE);
        } else {
            holder.fapText.setVisibility(View.VISIBLE);
            holder.fapText.setText(item.getFap());
        }

        // 专家推介
        List<MatchScoresItem.ExpertItem> expertHeadList = item.getExpertHeadList();
        // The list is used without a null check, so getExpertHeadList has to return a list, which
        // is empty when the match has no recommendations.
        if (expertHeadList.isEmpty()) {
            holder.expertLayout.setVisibility(View.GONE);
        } else {
            holder.expertLayout.setVisibility(View.VISIBLE);
            // The first expert always fills slot one. Only the first two entries are ever shown,
            // and any further entries are ignored.
            MatchScoresItem.ExpertItem expert = expertHeadList.get(0);
            holder.expert1Layout.setVisibility(View.VISIBLE);
            ImageLoader.displayCircle(expert.getHead(), holder.expert1Avatar, R.drawable.bg_default_header_small);
            holder.expert1Name.setText(expert.getName());
            if (expertHeadList.size() > 1) { // 有两个推介
                holder.expert2Layout.setVisibility(View.VISIBLE);
                MatchScoresItem.ExpertItem expert2 = expertHeadList.get(1);
                ImageLoader.displayCircle(expert2.getHead(), holder.expert2Avatar, R.drawable.bg_default_header_small);
                holder.expert2Name.setText(expert2.getName());
            } else {
                // With exactly one expert, the second slot is hidden so that a recycled row cannot
                // keep a previous match's second expert.
                holder.expert2Layout.setVisibility(View.GONE);
            }
        }

        // Set at the end of binding so that a tap always reports the item most recently bound to
        // this holder.
        holder.listener = listener;
        holder.item = item;

    }

    /**
     * Holds the row's views, found once per inflated layout, together with the listener and item
     * of the current binding for click dispatch.
     */
    public static class MatchHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        /**
         * Both stay null until the first bind, and onClick ignores taps while either one is null.
         */
        private ScoreItemListener listener;
        private MatchScoresItem item;

        TextView leagueText;
        TextView dateText; // 日期
        TextView halfScoreText; // 半场比分
        TextView gameTimeText; // 比赛时间状态
        TextView homeTeamText; // 主队名
        TextView homeScoreText;  // 主队比分
        TextView concededText; // 让球
        TextView fhpText;

        TextView awayTeamText; // 客队名
        TextView awayScoreText;// 客队比分
        TextView fapText;

        CircleImageView expert1Avatar;
        TextView expert1Name;
        LinearLayout expert1Layout;

        CircleImageView expert2Avatar;
        TextView expert2Name;
        LinearLayout expert2Layout;

        LinearLayoutCompat expertLayout; // 专家推介容器
        ImageView attentionIcon;

        public MatchHolder(@NonNull View itemView) {
            super(itemView);

            attentionIcon = itemView.findViewById(R.id.attention_iv);
            leagueText = itemView.findViewById(R.id.league_tv);
            dateText = itemView.findViewById(R.id.date_tv);
            halfScoreText = itemView.findViewById(R.id.half_score_tv);
            gameTimeText = itemView.findViewById(R.id.game_time_tv);
            homeTeamText = itemView.findViewById(R.id.h_team_tv);
            homeScoreText = itemView.findViewById(R.id.h_score_tv);
            concededText = itemView.findViewById(R.id.conceded_tv);
            fhpText = itemView.findViewById(R.id.fhp_tv);

            awayTeamText = itemView.findViewById(R.id.a_team_tv);
            awayScoreText = itemView.findViewById(R.id.a_score_tv);
            fapText = itemView.findViewById(R.id.fap_tv);

            expert1Avatar = itemView.findViewById(R.id.expert1_iv);
            expert1Name = itemView.findViewById(R.id.expert1_tv);
            expert1Layout = itemView.findViewById(R.id.expert1_ll);

            expert2Avatar = itemView.findViewById(R.id.expert2_iv);
            expert2Name = itemView.findViewById(R.id.expert2_tv);
            expert2Layout = itemView.findViewById(R.id.expert2_ll);

            expertLayout = itemView.findViewById(R.id.expert_ll);
            // The holder handles taps on the whole row and on the attention icon itself, and tells
            // them apart by view id.
            itemView.setOnClickListener(this);
            attentionIcon.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            if (listener != null && item != null) {
                // A tap on the attention icon calls onItemClick, which HomeScoreListFragment uses
                // to toggle attention. A tap on the row calls onAttentionClick, which opens match
                // details there.
                if (v.getId() == R.id.attention_iv) {
                    listener.onItemClick(item);
                } else {
                    listener.onAttentionClick(item);
                }
            }
        }
    }

}
