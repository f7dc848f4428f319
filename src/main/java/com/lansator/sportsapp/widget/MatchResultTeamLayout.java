/*
 * Vertical layout that inflates a two-team lineup view, binds its two formation texts and eight
 * FivePersonLayout rows, and then fills them from a MathTeamTeam. setTeam turns each side's list
 * of player rows into a Team through buildTeam. buildTeam sorts each row into goalkeeper, back,
 * midfield or forward by the pos of the row's first player. setTeam then hands each group to its
 * row view, flagged true for home and false for away, and writes each side's formation as
 * back-midfield-forward counts.
 */
package com.lansator.sportsapp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.score.MatchLineUp;
import com.lansator.sportsapp.model.score.MathTeamTeam;
import com.lansator.sportsapp.model.score.Team;

import java.util.List;
import java.util.Locale;

public class MatchResultTeamLayout extends LinearLayout {

    @BindView(R.id.home_team_tv)
    TextView homeTeamTv;
    @BindView(R.id.visit_team_tv)
    TextView visitTeamTv;
    @BindView(R.id.home_goal_fl)
    FivePersonLayout homeGoalFl;
    @BindView(R.id.home_after_fl)
    FivePersonLayout homeAfterFl;
    @BindView(R.id.home_mid_fl)
    FivePersonLayout homeMidFl;
    @BindView(R.id.home_front_fl)
    FivePersonLayout homeFrontFl;
    @BindView(R.id.away_front_fl)
    FivePersonLayout awayFrontFl;
    @BindView(R.id.away_mid_fl)
    FivePersonLayout awayMidFl;
    @BindView(R.id.away_after_fl)
    FivePersonLayout awayAfterFl;
    @BindView(R.id.away_goal_fl)
    FivePersonLayout awayGoalFl;

    public MatchResultTeamLayout(Context context) {
        this(context, null);
    }

    public MatchResultTeamLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MatchResultTeamLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setOrientation(LinearLayout.VERTICAL);

        // Attaching the inflated views to this layout must happen before bind, or the ids would
        // not be found.
        LayoutInflater.from(context).inflate(R.layout.view_match_result_team_layout, this, true);

        ButterKnife.bind(this);
    }

    /**
     * Null or empty input gives a fresh Team with no setter called. Null or empty rows are
     * skipped. Each row is classified only by its first player's pos, so a mixed row goes
     * wholesale into that group. A pos outside 0 to 3 is ignored, and a later row with a repeated
     * pos is passed to the same setters again.
     */
    private Team buildTeam(List<List<MatchLineUp.Player>> list) {
        Team team = new Team();
        if (list == null || list.isEmpty()) {
            return team;
        }

        for (List<MatchLineUp.Player> item : list) {
            if (item == null || item.isEmpty()) {
                continue;
            }

            int pos = item.get(0).getPos();
            switch (pos) {
                case 0:
                    team.setGoalCount(item.size());
                    team.setGoalList(item);
                    break;
                case 1:
                    team.setLinebackerCount(item.size());
                    team.setLinebackerList(item);
                    break;
                case 2:
                    team.setMidfieldCount(item.size());
                    team.setMidfieldList(item);
                    break;
                case 3:
                    team.setForwardCount(item.size());
                    team.setForwardList(item);
                    break;
            }

        }

        return team;
    }

    /**
     * A null team leaves every view untouched. Otherwise both sides are built first, then each
     * side's four rows are filled, home rows flagged true and away rows false. The formation text
     * leaves out the goalkeeper: back 4, midfield 4 and forward 2 give "4-4-2".
     */
    public void setTeam(MathTeamTeam team) {
        if (team == null)
            return;


        // 获取预测信息
        team.getForecast();
        // 获取主队信息
        List<List<MatchLineUp.Player>> homeTeam = team.getHomeTeam();
        // 获取客队信息
        List<List<MatchLineUp.Player>> awayTeam = team.getAwayTeam();

        //创建主队对象
        Team homeTeamModel = buildTeam(homeTeam);
        //创建客队对象
        Team awayTeamModel = buildTeam(awayTeam);

        //设置主队
        // 设置守门员
        homeGoalFl.setPlayers(homeTeamModel.getGoalList(),true);
        // pos:1  设置后卫
        homeAfterFl.setPlayers(homeTeamModel.getLinebackerList(),true);
        // pos:2  设置中场
        homeMidFl.setPlayers(homeTeamModel.getMidfieldList(),true);
        // pos:3  设置前锋
        homeFrontFl.setPlayers(homeTeamModel.getForwardList(),true);
        // 设置主队阵容
        homeTeamTv.setText(String.format(Locale.CHINESE,"%d-%d-%d", homeTeamModel.getLinebackerCount(),homeTeamModel.getMidfieldCount(), homeTeamModel.getForwardCount()));

        //设置客队
        // 设置守门员
        awayGoalFl.setPlayers(awayTeamModel.getGoalList(),false);
        // pos:1  设置后卫
        awayAfterFl.setPlayers(awayTeamModel.getLinebackerList(),false);
        // pos:2  设置中场
        awayMidFl.setPlayers(awayTeamModel.getMidfieldList(),false);
        // pos:3  设置前锋
        awayFrontFl.setPlayers(awayTeamModel.getForwardList(),false);
        // 设置客队阵容
        visitTeamTv.setText(String.format(Locale.CHINESE,"%d-%d-%d", awayTeamModel.getLinebackerCount(),awayTeamModel.getMidfieldCount(), awayTeamModel.getForwardCount()));

    }
}
