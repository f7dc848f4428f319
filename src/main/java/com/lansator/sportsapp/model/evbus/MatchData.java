package com.lansator.sportsapp.model.evbus;

/**
 * Holds a match index plus date and time strings. All three are set by the only constructor and
 * can be changed through setters.
 */
public class MatchData {
    /**
     * The constructor assigns time after this initializer runs, so a null argument yields null
     * rather than this default.
     */
    private String time = "全部";
    private int MatchIndex;
    private String date;

    public MatchData(int matchIndex, String date, String time) {
        MatchIndex = matchIndex;
        this.date = date;
        this.time = time;
    }

    public String getDate() {
        return date;
    }

    public int getMatchIndex() {
        return MatchIndex;
    }

    public String getTime() {
        return time;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setMatchIndex(int matchIndex) {
        MatchIndex = matchIndex;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
