/*
 * Holds a single title String set by the constructor and only read afterwards.
 */
package com.lansator.sportsapp.model.score;

public class MatchTeamTitle {
    private String title;

    public MatchTeamTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
