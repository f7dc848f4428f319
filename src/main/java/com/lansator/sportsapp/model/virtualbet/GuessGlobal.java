/*
 * Holds three mutable Strings, score, team and times, each with a plain getter and setter and no
 * validation, so any value, including null, is accepted.
 */
package com.lansator.sportsapp.model.virtualbet;

public class GuessGlobal {
    private String score;
    private String team;
    private String times;

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getTeam() {
        return team;
    }

    public void setTeam(String team) {
        this.team = team;
    }

    public String getTimes() {
        return times;
    }

    public void setTimes(String times) {
        this.times = times;
    }
}
