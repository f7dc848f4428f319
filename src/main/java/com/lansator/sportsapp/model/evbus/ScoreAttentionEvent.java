/*
 * Holds an attention flag and a match id, both set in the constructor and changeable through
 * setters. The MatchId field is declared at the end of the class but is assigned before any getter
 * can run.
 */
package com.lansator.sportsapp.model.evbus;

public class ScoreAttentionEvent {
    boolean Attention;

    public ScoreAttentionEvent(boolean attention, String matchId) {
        Attention = attention;
        MatchId = matchId;
    }

    public String getMatchId() {
        return MatchId;
    }

    public void setMatchId(String matchId) {
        MatchId = matchId;
    }

    public boolean isAttention() {
        return Attention;
    }

    public void setAttention(boolean attention) {
        Attention = attention;
    }

    String MatchId;
}
