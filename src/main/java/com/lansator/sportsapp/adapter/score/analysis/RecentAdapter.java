/*
 * Shows one row per recent match, with date, competition, teams, score and handicap. Construction
 * stores the names of teams to highlight and builds colorMap from result keys to red, green and
 * blue resource colors. bindItem uses getScoreText for the score, and getResultColors with
 * isHighlightedTeam to color highlighted team names by win, draw or loss. It then uses colorMap
 * again to color the handicap by its description. Each bind first restores the layout colors
 * cached in RecentVH, because a recycled holder would otherwise keep a previous row's colors. An
 * Integer item produces an error row; null or any other type produces an empty row.
 */
package com.lansator.sportsapp.adapter.score.analysis;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.SimpleRecyclerAdapter;
import com.lansator.sportsapp.model.score.RecentRecord;
import com.lansator.sportsapp.simplelistener.EmptyVH;
import com.lansator.sportsapp.simplelistener.ErrorVH;
import com.lansator.sportsapp.util.NumberUtils;

import java.util.HashMap;
import java.util.List;

/**
 * Program Name: RecentAdapter<br/>
 * Description: 赛前分析--> 近期战绩<br/>
 */
public class RecentAdapter extends SimpleRecyclerAdapter<RecyclerView.ViewHolder, Object> {

    private static final int VIEW_TYPE_RECORD = 0x1;
    public static final int VIEW_TYPE_ERROR = 0x2;
    /**
     * Team names whose text color follows the match result. Null or empty means no team is
     * recolored.
     */
    private String[] highlightTeams;
    /**
     * 赢 and 大 map to red, 输 and 小 to green, 平 and 走 to blue. getResultColors reads only 赢, 输 and
     * 平, while a handicap description may match any of the six keys.
     */
    private HashMap<String, Integer> colorMap;

    public RecentAdapter(Context context, String... highlightTeams) {
        super(context);
        this.highlightTeams = highlightTeams;
        colorMap = new HashMap<>();
        colorMap.put("赢", context.getResources().getColor(R.color.red));
        colorMap.put("大", context.getResources().getColor(R.color.red));
        colorMap.put("输", context.getResources().getColor(R.color.green));
        colorMap.put("小", context.getResources().getColor(R.color.green));
        colorMap.put("平", context.getResources().getColor(R.color.blue));
        colorMap.put("走", context.getResources().getColor(R.color.blue));
    }

    @NonNull
    private String getScoreText(RecentRecord.DataBean dataBean) {
        // Joins exactly two score entries with a colon, so ["2","1"] becomes 2:1. A null list, or
        // one of any other size, leaves the label empty and yields 0:0.
        String label = "";
        List<String> scoreList = dataBean.getScore();
        if (scoreList != null && scoreList.size() == 2) {
            label += scoreList.get(0);
            label += ":";
            label += scoreList.get(1);
        }
        if (TextUtils.isEmpty(label)) label = "0:0";
        return label;
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position, View.OnClickListener mOnClickListener) {
        if (holder == null) return;
        if (holder instanceof RecentVH) {
            RecentVH vh = (RecentVH) holder;
            Object object = getItem(position);
            if (object != null && object instanceof RecentRecord.DataBean) {
                RecentRecord.DataBean dataBean = (RecentRecord.DataBean) object;
                // Date and day are shown on two lines of the time view.
                vh.timeTv.setText(String.format("%s\n%s", dataBean.getDate(), dataBean.getDay()));
                vh.leagueTv.setText(dataBean.getCompetition());
                vh.homeTeamTv.setText(dataBean.getHomeTeam());
                // The score passes through Html.fromHtml, so markup inside score strings is
                // rendered rather than shown as text.
                vh.scoreTv.setText(Html.fromHtml(getScoreText(dataBean)));
                vh.awayTeamTv.setText(dataBean.getAwayTeam());

                // Restores the cached layout colors first, since a recycled holder could still
                // carry the result colors of the row it showed before.
                vh.homeTeamTv.setTextColor(vh.homeTeamColors);
                vh.awayTeamTv.setTextColor(vh.awayTeamColors);
                // Colors come only from the score, so a row with no valid score keeps the layout
                // team colors.
                int[] colors = getResultColors(dataBean);
                if (null != colors && colors.length == 2) {
                    // Only the highlighted teams are recolored; the other team name keeps its
                    // layout color.
                    if (isHighlightedTeam(dataBean.getHomeTeam())) {
                        vh.homeTeamTv.setTextColor(colors[0]);
                    }
                    if (isHighlightedTeam(dataBean.getAwayTeam())) {
                        vh.awayTeamTv.setTextColor(colors[1]);
                    }
                }
                vh.handicapTv.setText(dataBean.getHandicap());
                vh.handicapDescTv.setText(dataBean.getHandicap_desc());
                // Same reset for the handicap views before the description lookup below.
                vh.handicapTv.setTextColor(vh.handicapColors);
                vh.handicapDescTv.setTextColor(vh.handicapDescColors);
                // A handicap description that is not a key in colorMap leaves the handicap views
                // in their layout color.
                if (!TextUtils.isEmpty(dataBean.getHandicap_desc())) {
                    Integer colorInt = colorMap.get(dataBean.getHandicap_desc());
                    if (colorInt != null) {
                        vh.handicapTv.setTextColor(colorInt);
                        vh.handicapDescTv.setTextColor(colorInt);
                    }
                }
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        Object item = getItem(position);
        // Null and types other than Integer or DataBean return -1, which onCreateViewHolder maps
        // to an EmptyVH that bindItem leaves untouched.
        if(item==null){
            return -1;
        }
        if (item instanceof Integer) {
            return VIEW_TYPE_ERROR;
        } else if (item instanceof RecentRecord.DataBean) {
            return VIEW_TYPE_RECORD;
        }
        return -1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh;
        View view;
        switch (viewType) {
            case VIEW_TYPE_RECORD:
                // Inflated without attaching so the RecyclerView adds the row itself.
                view = inflater.inflate(R.layout.item_mr_analysis_record_content, parent,
                        false);
                vh = new RecentVH(view);
                break;
            case VIEW_TYPE_ERROR:
                vh = new ErrorVH(getContext());
                break;
            default:
                vh = new EmptyVH(getContext());
                break;
        }
        return vh;
    }

    /**
     * Matches when a non-empty highlighted name equals team or contains it as a substring. With
     * "Lions United" highlighted, a row team "Lions" is recolored, but "Lions United Reserves" is
     * not, because only the highlighted name is searched.
     */
    private boolean isHighlightedTeam(String team) {
        if (highlightTeams != null && highlightTeams.length > 0) {
            for (String highlightedTeam : highlightTeams) {
                if (!TextUtils.isEmpty(highlightedTeam)
                        && (TextUtils.equals(highlightedTeam, team) || (TextUtils.indexOf(highlightedTeam, team) != -1))) {
                    return true;
                }
            }
        }
        return false;
    }

    private int[] getResultColors(RecentRecord.DataBean dataBean) {
        List<String> scoreList = dataBean.getScore();
        if (scoreList != null && scoreList.size() == 2) {
            String home = scoreList.get(0);
            String away = scoreList.get(1);
            int homeScore = NumberUtils.parseInt(home);
            int awayScore = NumberUtils.parseInt(away);

            int isWinH;
            int isWinA;
            // Example: scores ["3","1"] give a difference of 2, so the home name gets the red 赢
            // color and the away name the green 输 color. ["1","1"] gives blue for both, and
            // ["0","2"] swaps red and green.
            if ((homeScore - awayScore) > 0) {
                // colorMap.get is unboxed into int, so removing the 赢, 输 or 平 key from the
                // constructor would throw NullPointerException here.
                isWinH = colorMap.get("赢");
                isWinA = colorMap.get("输");
            } else if ((homeScore - awayScore) == 0) {
                isWinH = colorMap.get("平");
                isWinA = colorMap.get("平");
            } else {
                isWinH = colorMap.get("输");
                isWinA = colorMap.get("赢");
            }
            return new int[]{isWinH, isWinA};
        }
        return null;
    }

    public static class RecentVH extends RecyclerView.ViewHolder {
        @BindView(R.id.time_tv)
        TextView timeTv;
        @BindView(R.id.league_tv)
        TextView leagueTv;
        @BindView(R.id.handicap_tv)
        TextView handicapTv;
        @BindView(R.id.handicap_desc_tv)
        TextView handicapDescTv;
        @BindView(R.id.home_team_tv)
        TextView homeTeamTv;
        @BindView(R.id.score_tv)
        TextView scoreTv;
        @BindView(R.id.away_team_tv)
        TextView awayTeamTv;
        /**
         * Layout text colors captured once per holder so bindItem can reset recycled rows.
         */
        final ColorStateList homeTeamColors;
        final ColorStateList awayTeamColors;
        final ColorStateList handicapColors;
        final ColorStateList handicapDescColors;

        public RecentVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Read only after ButterKnife.bind, because the view fields are null before it runs.
            homeTeamColors = homeTeamTv.getTextColors();
            awayTeamColors = awayTeamTv.getTextColors();
            handicapColors = handicapTv.getTextColors();
            handicapDescColors = handicapDescTv.getTextColors();
        }
    }
}
