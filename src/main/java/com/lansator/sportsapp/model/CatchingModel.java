/*
 * Holds one ranking row as four strings set once by the constructor.
 */
package com.lansator.sportsapp.model;

/**
 * 排名model
 */
public class CatchingModel {

    public String Ranking;
    public String Player;
    public String Team;
    public String CatchingNumber;

    /**
     * The `catching` parameter is stored in `CatchingNumber`. Ranking and count are strings, so
     * sorting them by number needs parsing first.
     */
    public CatchingModel(String ranking, String player, String team, String catching) {
        Ranking = ranking;
        Player = player;
        Team = team;
        CatchingNumber = catching;
    }
}
