/*
 * Holds a match identifier and an attention flag as one event object; the constructor sets both,
 * and the getters and setters read or replace them.
 */
package com.lansator.sportsapp.model.evbus;

/**
 * 比分Evbus
 */
public class ScoreEvbus {
    boolean Attention;
    String MatchId;

    public boolean isAttention() {
        return Attention;
    }

    public void setAttention(boolean attention) {
        Attention = attention;
    }

    public String getMatchId() {
        return MatchId;
    }

    public void setMatchId(String matchId) {
        MatchId = matchId;
    }

    /**
     * Both values must be given up front, since there is no no-argument constructor.
     */
    public ScoreEvbus(boolean attention, String matchId) {
        super();
        Attention = attention;
        MatchId = matchId;
    }
}
