/*
 * Holds one team's row of a league table: name, id, rank, points, win, draw and loss counts, goals
 * scored and conceded, goal difference, and a list of recent results. Every value is stored as
 * given, and no method computes one field from another or checks that they agree.
 */
package com.lansator.sportsapp.model;

import java.util.List;

public class LeagueTableCompareData {

    private String TeamName;// 球队名称
    private int Fumble;// 失球
    /**
     * Set on its own rather than derived, so a row with Goal 30 and Fumble 18 holds 12 only if the
     * source supplies 12.
     */
    private int GoalDifference;// 进球差
    private int DrawCount;// 平
    private int Goal;// 进球
    private int MatchCount;// 比赛场次
    private int LoseCount;// 负
    private int TeamId;// 球队 id
    private int Rank;// 排名
    /**
     * Points are likewise not computed from WinCount and DrawCount.
     */
    private int Points;// 积分
    private int WinCount;// 胜

    /*
     * 胜利 1 失利 -1 平 0
     */
    private List<Integer> Round6Result;// 6轮战绩情况

    public int getDrawCount() {
        return DrawCount;
    }

    public void setDrawCount(int DrawCount) {
        this.DrawCount = DrawCount;
    }

    public int getFumble() {
        return Fumble;
    }

    public void setFumble(int Fumble) {
        this.Fumble = Fumble;
    }

    public int getGoal() {
        return Goal;
    }

    public void setGoal(int Goal) {
        this.Goal = Goal;
    }

    public int getGoalDifference() {
        return GoalDifference;
    }

    public void setGoalDifference(int GoalDifference) {
        this.GoalDifference = GoalDifference;
    }

    public int getLoseCount() {
        return LoseCount;
    }

    public void setLoseCount(int LoseCount) {
        this.LoseCount = LoseCount;
    }

    public int getMatchCount() {
        return MatchCount;
    }

    public void setMatchCount(int MatchCount) {
        this.MatchCount = MatchCount;
    }

    public int getPoints() {
        return Points;
    }

    public void setPoints(int Points) {
        this.Points = Points;
    }

    /**
     * Returns the list as stored, possibly null, without the empty-list fallback used in
     * LeagueTableCompareDetails; nothing here limits it to six entries.
     */
    public List<Integer> getRound6Result() {
        return Round6Result;
    }

    public void setRound6Result(List<Integer> Round6Result) {
        this.Round6Result = Round6Result;
    }

    public int getTeamId() {
        return TeamId;
    }

    public void setTeamId(int TeamId) {
        this.TeamId = TeamId;
    }

    public String getTeamName() {
        return TeamName;
    }

    public void setTeamName(String TeamName) {
        this.TeamName = TeamName;
    }

    public int getRank() {
        return Rank;
    }

    public void setRank(int Rank) {
        this.Rank = Rank;
    }

    public int getWinCount() {
        return WinCount;
    }

    public void setWinCount(int WinCount) {
        this.WinCount = WinCount;
    }
}
