/*
 * Binds one MatchScoresItem into a match-score row, styled by the mode and displayType fields. The
 * status text colour, the centre score text and its colour, the analysis badges and the collect
 * icon all depend on these two fields; the rest of the row is copied from the item. A tap on the
 * collect icon goes, with the bind-time position, to the CollectClickListener set through
 * setCollectListener. A tap on the row logs a statistics event and opens MatchInfoActivity for the
 * match with a preselected tab.
 */
package com.lansator.bst.biz.home.user;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.biz.match.MatchInfoActivity;
import com.lansator.bst.common.statistics.StatisticsManager;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.ViewHolder;
import com.lansator.sportsapp.model.MatchScoresItem;

import java.util.List;

public class UserScoreDelegate extends AdapterDelegate<MatchScoresItem, ViewHolder> {
    Context context;
    /**
     * Defaults to 0, so the branches for values other than 1 apply unless it is set to 1.
     */
    int displayType;

    /**
     * Starts at 1 and is not changed in this class. onBindViewHolder reads the values 1, 2, 3, 4
     * and 6.
     */
    private int mode = 1; // 显示模式

    /**
     * Receives the position captured at bind time and the item whose collect icon was tapped.
     */
    public interface CollectClickListener {
        void onCollect(int position, MatchScoresItem item);
    }

    public UserScoreDelegate(Context context) {
        this.context = context;
    }

    private CollectClickListener collectListener;

    @Override
    public ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_user_score_context, parent, false);
        return new ViewHolder(view.getContext(), view);
    }

    @Override
    public void onBindViewHolder(List<?> items, final MatchScoresItem item, RecyclerView.Adapter adapter, ViewHolder holder, final int position) {
        // Modes 1 and 4 colour the status text orange; every other mode uses grey.
        if (mode == 1 || mode == 4) {
            holder.setTextColorHex(R.id.score_time_macth_tv, "#FD9D1F");
        } else if (mode == 2) {
            holder.setTextColorHex(R.id.score_time_macth_tv, "#999999");
        } else if (mode == 3) {
            holder.setTextColorHex(R.id.score_time_macth_tv, "#999999");
        } else {
            holder.setTextColorHex(R.id.score_time_macth_tv, "#999999");
        }

        String vs_tv;
        // A state id of 1 shows "VS" in place of the score. Any other state shows home-away, so
        // scores 2 and 1 give "2-1".
        if (item.getFstateid() == 1) {
            vs_tv = "VS";
        } else {
            vs_tv = item.getHScore() + "-" + item.getAScore();
        }

        int vs_tv_color;
        // In mode 2 the centre text is always red. In mode 1 it is grey for "VS" and red for a
        // score, and other modes use grey.
        if (mode == 2) {
            vs_tv_color = Color.parseColor("#FF0000");
        } else if (mode == 1) {
            vs_tv_color = "VS".equals(vs_tv) ? Color.parseColor("#999999") : Color.parseColor("#FF0000");
        } else {
            vs_tv_color = Color.parseColor("#999999");
        }

        // displayType 1 drives the analysis image and both badges from the item. Otherwise only
        // the tui badge follows the item and the pan badge is hidden.
        if (displayType == 1) {
            holder.setShown(R.id.actuary_image, item.isHasAnalysisTj())
                    .setVisible(R.id.img_tui, item.isHasTJ())
                    .setVisible(R.id.img_pan, item.isHasAnalysis());
        } else {
            holder.setVisible(R.id.img_tui, item.isHasTJ())
                    .setVisible(R.id.img_pan, false);
        }

        // The chat-room icon is set only for items without the Ka badge.
        holder
                .setVisible(R.id.img_char_hasKa, item.isHasKa());
        if (!item.isHasKa()) {
            holder.setVisible(R.id.img_char_room, item.isHasChat());
        }

        // The day text appears only in mode 6, and the collect icon is not shown in mode 2.
        // getStyle() must be a colour string that Color.parseColor accepts, since that call throws
        // IllegalArgumentException otherwise.
        holder
                .setTextColor(R.id.score_time_macth_vs_tv, vs_tv_color)
                .setText(R.id.day_tv, mode == 6 ? item.getFstartdateShortDateStr() : "")
                .setBackgroundRes(R.id.score_layout, item.getMatchBg())
                .setText(R.id.score_time_macth_vs_tv, vs_tv)
                .setVisible(R.id.hRank, !TextUtils.isEmpty(item.gethRank()))
                .setVisible(R.id.aRank, !TextUtils.isEmpty(item.getaRank()))
                .setVisible(R.id.half_vs_tv, !TextUtils.isEmpty(item.getFhhalfscore()))
                .setText(R.id.half_vs_tv, "(" + item.getFhhalfscore() + "-" + item.getFahalfscore() + ")")
                .setText(R.id.hRank, "[" + item.gethRank() + "]")
                .setText(R.id.aRank, "[" + item.getaRank() + "]")
                .setText(R.id.fap, item.getFap())
                .setText(R.id.fhp, item.getFhp())
                .setText(R.id.teamhname_tv, item.getTeamHName())
                .setText(R.id.teamaname_tv, item.getTeamAName())
                .setTextColor(R.id.leaguename_tv, Color.parseColor(item.getStyle()))
                .setText(R.id.leaguename_tv, item.getLeagueName())
                .setText(R.id.time_tv, item.getFstartdateShortStr())
                .setText(R.id.fconcededRemark_tv, item.getFconcededRemark())
                .setText(R.id.score_time_macth_tv, item.getGameTime())
                .setVisible(R.id.live_tv, item.isHasLive())//播
                .setImageResource(R.id.sore_image, item.isAttention() ? R.drawable.score_btn_collection_yellow : R.drawable.score_btn_collection_glay)
                .setShown(R.id.sore_image, mode != 2)
                .setOnClickListener(R.id.sore_image, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Uses the position captured when the row was bound, not the holder's
                        // current position.
                        if (collectListener != null) {
                            collectListener.onCollect(position, item);
                        }
                    }
                })
                .setOnClickListener(R.id.score_layout, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Logs event 10401 with a title that names the league, before navigating.
                        String title = "首页-比分-点击" + item.getLeagueName() + "下赛事详情";
                        StatisticsManager.logEvent(context, "10401", title);
                        String module;
                        // The tab opened first is the recommendation tab when the item has one,
                        // then the actuary tab, and otherwise an empty module string.
                        if (item.isHasTJ()) {
                            module = MatchInfoActivity.TAB_TJ_TYPE;
                        } else if (item.isHasAnalysis()) {
                            module = MatchInfoActivity.TAB_ACTUARY_TYPE;
                        } else {
                            module = "";
                        }
                        // Every branch opens MatchInfoActivity with the same match id and module.
                        if (item.isChatRoom() || mode == 6) {
                            context.startActivity(MatchInfoActivity.createIntent(context, String.valueOf(item.getMatchId()), module));
                        } else {
                            if (displayType == 1) {
                                context.startActivity(MatchInfoActivity.createIntent(context, String.valueOf(item.getMatchId()), module));
                            } else {
                                context.startActivity(MatchInfoActivity.createIntent(context, String.valueOf(item.getMatchId()), module));
                            }
                        }

                    }
                })
                .setTag(R.id.sore_rl, holder.getItemPosition());
    }

    /**
     * Matches every MatchScoresItem in the list.
     */
    @Override
    public boolean isForViewType(@NonNull Object items) {
        return items instanceof MatchScoresItem;
    }

    /**
     * Without a listener, taps on the collect icon do nothing.
     */
    public void setCollectListener(CollectClickListener collectListener) {
        this.collectListener = collectListener;
    }

}
