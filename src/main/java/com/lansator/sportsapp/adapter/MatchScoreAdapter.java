/*
 * Builds one list row per match for a score list. getView binds a MatchScoresItem to a recycled
 * row through a holder kept in the view tag, showing teams, league, score, start time, handicap
 * remark, referral button and status. Tapping the favourite area adds or removes the match in
 * AttentionManager, redraws the list and sends a local broadcast with action com.match.attention.
 * Rows that MatchEventCache marks as having a referral are also appended, once per match id, to
 * the list at index 5 of UserSession.getDataLists(), so binding a row also changes shared session
 * state.
 */
package com.lansator.sportsapp.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lansator.bstapplib.R;
import com.lansator.database.AttentionManager;
import com.lansator.sportsapp.biz.jsbridge.MatchEventCache;
import com.lansator.sportsapp.core.DateUtil;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.model.MatchScoresItem;

import java.util.List;

public class MatchScoreAdapter extends ImageBaseAdapter {
    /**
     * Holder of the row currently being bound, reassigned on every getView call, so it is only
     * meaningful within that call.
     */
    private ScoreViewHolder scoreHolder;
    /**
     * When true, getView shows the month, day and minute-level time; otherwise it shows hour and
     * minute only. A change appears only as rows are next bound.
     */
    private boolean useAltTimeFormat = false;
    private View.OnClickListener referralClickListener;

    /**
     * A null referral listener leaves the referral button with no click handler.
     */
    public MatchScoreAdapter(Context context, List<MatchScoresItem> items, View.OnClickListener referralClickListener) {
        super(context);
        this.items = items;
        this.referralClickListener = referralClickListener;
    }

    public void setUseAltTimeFormat(boolean alt) {
        useAltTimeFormat = alt;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final MatchScoresItem item = (MatchScoresItem) items.get(position);
        if (convertView == null) {
            scoreHolder = new ScoreViewHolder();
            convertView = inflater.inflate(R.layout.fragment_scorebase_item, null);
            scoreHolder.attentionLayout = (LinearLayout) convertView.findViewById(R.id.ib_fav);
            scoreHolder.homeName = (TextView) convertView.findViewById(R.id.tv_hname);
            scoreHolder.status = (TextView) convertView.findViewById(R.id.tv_status);
            scoreHolder.score = (TextView) convertView.findViewById(R.id.tv_score);
            scoreHolder.league = (TextView) convertView.findViewById(R.id.tv_league);
            scoreHolder.awayName = (TextView) convertView.findViewById(R.id.tv_aname);
            scoreHolder.time = (TextView) convertView.findViewById(R.id.tv_time);
            scoreHolder.referralsButton = (Button) convertView.findViewById(R.id.ib_referrals);
            scoreHolder.handicap = (TextView) convertView.findViewById(R.id.tv_rq);
            convertView.setTag(scoreHolder);
        } else {
            scoreHolder = (ScoreViewHolder) convertView.getTag();
        }
        // The listener is replaced on each bind, so a recycled row toggles the match it now shows,
        // not the one it was first built for.
        scoreHolder.attentionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AttentionManager.getInstance(context).exists(item.getMatchId())) {
                    AttentionManager.getInstance(context).deleteById((int) item.getMatchId());
                } else {
                    AttentionManager.getInstance(context).insert(item);
                }
                // Redrawing re-runs getView, which refreshes the selected state below from
                // AttentionManager.
                notifyDataSetChanged();
                Intent intent = new Intent("com.match.attention");
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
            }
        });
        // Selected state mirrors whether the match is stored in AttentionManager, and it is
        // recomputed on every bind.
        scoreHolder.attentionLayout.setSelected(AttentionManager.getInstance(context).exists(item.getMatchId()));
        scoreHolder.league.setText(item.getLeagueName());
        if (item.getStyle() != null)
            scoreHolder.league.setTextColor(Color.parseColor(item.getStyle()));
        scoreHolder.homeName.setText(item.getTeamHName());
        scoreHolder.awayName.setText(item.getTeamAName());

        // Only the first pipe-separated segment of each score is shown, and an empty segment is
        // shown as 0: home "2|1" and away "" give "2:0".
        String[] hScores = item.getHScore().split("\\|");
        String[] aScores = item.getAScore().split("\\|");
        String scoreStr = (hScores == null || hScores.length <= 0 || TextUtils.isEmpty(hScores[0])) ? "0:" : hScores[0] + ":";
        scoreStr += (aScores == null || aScores.length <= 0 || TextUtils.isEmpty(aScores[0])) ? "0" : aScores[0];
        scoreHolder.score.setText(scoreStr);

        String timeStr = useAltTimeFormat ? DateUtil.formatMonthDayMinute(item.getMatchTime()) : DateUtil.formatHourMinute(item.getMatchTime());
        scoreHolder.time.setText(timeStr);
        scoreHolder.handicap.setText(item.getFconcededRemark());

        //符合条件时显示推荐按钮，并把比赛记入列表
        if (MatchEventCache.hasReferral(item.getMatchId(), item.getMatchTime(), item.getStatus())) {
            // A qualifying match is added to the session list at most once, matched by match id
            // through isMatchAbsent.
            scoreHolder.referralsButton.setVisibility(View.VISIBLE);
            if (isMatchAbsent(UserSession.getDataLists().get(5).getList(), item.getMatchId())) {
                UserSession.getDataLists().get(5).getList().add(item);
            }
        } else {
            // Visibility is set on both branches, so a recycled row never keeps the button state
            // of a previous match.
            scoreHolder.referralsButton.setVisibility(View.GONE);
            if (item.isReferralLable()) {
                scoreHolder.referralsButton.setVisibility(View.VISIBLE);
            }
        }

        // The shared click listener receives this button as its view, so the tag is how it reaches
        // the bound match.
        scoreHolder.referralsButton.setTag(item);
        if (referralClickListener != null) {
            scoreHolder.referralsButton.setOnClickListener(referralClickListener);
        }

        if (item.getStatus().equals("上") || item.getStatus().equals("下")) {
            // Minutes past 45 for "上" or past 90 for "下" collapse into a plus mark: currentTime 47
            // with "上" shows "45+'", while 30 shows "30'".
            if(item.getStatus().equals("上") && item.getCurrentTime() > 45){
                scoreHolder.status.setText("45+'");
            } else if(item.getStatus().equals("下") && item.getCurrentTime() > 90){
                scoreHolder.status.setText("90+'");
            } else {
                scoreHolder.status.setText(item.getCurrentTime() + "'");
            }
        } else {
            scoreHolder.status.setText(item.getStatus());
        }

        return convertView;
    }

    /**
     * Linear scan by match id. It returns true for a null or empty list and false at the first
     * matching id.
     */
    private boolean isMatchAbsent(List<MatchScoresItem> matchItems, long id) {
        for (int i = 0; matchItems != null && i < matchItems.size(); i++) {
            if (id == matchItems.get(i).getMatchId())
                return false;
        }
        return true;
    }

    private static class ScoreViewHolder {
        TextView homeName, status, score, league, awayName, time, handicap;
        LinearLayout attentionLayout;
        Button referralsButton;
    }
}
