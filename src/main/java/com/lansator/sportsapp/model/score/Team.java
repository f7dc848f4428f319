/*
 * Groups one side's players by position, with a count and a MatchLineUp.Player list for each of
 * the four positions, exposed only through getters and setters.
 */
package com.lansator.sportsapp.model.score;

import java.util.List;

/**
 * Counts are stored separately from the lists, and nothing here keeps a count equal to its list's
 * size, so whoever fills the object must set both. Counts read 0 and lists null until then. The
 * counts, linebackerList and midfieldList are package-private, so same-package code can change
 * them without the setters.
 */
public class Team {

    /**
     *门将个数
     */
    int goalCount;

    /**
     *后卫个数
     */
    int linebackerCount;

    /**
     *中场个数
     */
    int midfieldCount;

    /**
     *前锋个数
     */
    int forwardCount;

    /**
     *门将列表
     */
    private List<MatchLineUp.Player> goalList;

    /**
     *后卫列表
     */
    List<MatchLineUp.Player> linebackerList;

    /**
     *中场列表
     */
    List<MatchLineUp.Player> midfieldList;

    /**
     *前锋列表
     */
    private List<MatchLineUp.Player> forwardList;

    public int getGoalCount() {
        return goalCount;
    }

    public void setGoalCount(int goalCount) {
        this.goalCount = goalCount;
    }

    public int getLinebackerCount() {
        return linebackerCount;
    }

    public void setLinebackerCount(int linebackerCount) {
        this.linebackerCount = linebackerCount;
    }

    public int getMidfieldCount() {
        return midfieldCount;
    }

    public void setMidfieldCount(int midfieldCount) {
        this.midfieldCount = midfieldCount;
    }

    public int getForwardCount() {
        return forwardCount;
    }

    public void setForwardCount(int forwardCount) {
        this.forwardCount = forwardCount;
    }

    /**
     * Returns the stored list itself, so changes made through it show up in this object.
     */
    public List<MatchLineUp.Player> getGoalList() {
        return goalList;
    }

    public void setGoalList(List<MatchLineUp.Player> goalList) {
        this.goalList = goalList;
    }

    public List<MatchLineUp.Player> getLinebackerList() {
        return linebackerList;
    }

    public void setLinebackerList(List<MatchLineUp.Player> linebackerList) {
        this.linebackerList = linebackerList;
    }

    public List<MatchLineUp.Player> getMidfieldList() {
        return midfieldList;
    }

    public void setMidfieldList(List<MatchLineUp.Player> midfieldList) {
        this.midfieldList = midfieldList;
    }

    public List<MatchLineUp.Player> getForwardList() {
        return forwardList;
    }

    public void setForwardList(List<MatchLineUp.Player> forwardList) {
        this.forwardList = forwardList;
    }
}
