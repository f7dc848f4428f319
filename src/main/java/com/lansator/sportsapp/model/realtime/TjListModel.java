/*
 * Groups a list of TjListInfoModel entries with a bet info id, a match id and a count, all held as
 * strings. A BetListModel holds one of these.
 */
package com.lansator.sportsapp.model.realtime;

import java.util.List;

public class TjListModel {
    List<TjListInfoModel> tjList;
    String betInfoId;
    String matchId;
    /**
     * The count is held as text and is not tied to the size of tjList. Nothing here keeps the two
     * in step.
     */
    String tjCount;

    public String getBetInfoId() {
        return betInfoId;
    }

    public String getMatchId() {
        return matchId;
    }

    public String getTjCount() {
        return tjCount;
    }

    public List<TjListInfoModel> getTjList() {
        return tjList;
    }

    public void setBetInfoId(String betInfoId) {
        this.betInfoId = betInfoId;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public void setTjCount(String tjCount) {
        this.tjCount = tjCount;
    }

    public void setTjList(List<TjListInfoModel> tjList) {
        this.tjList = tjList;
    }
}
