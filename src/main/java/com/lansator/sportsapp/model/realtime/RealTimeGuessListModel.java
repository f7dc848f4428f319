/*
 * Response model built on ABaseModel. Its Data holds one match's details and its list of guess
 * questions.
 */
package com.lansator.sportsapp.model.realtime;

import com.lansator.sportsapp.model.ABaseModel;

import java.util.ArrayList;
import java.util.List;

public class RealTimeGuessListModel extends ABaseModel{

    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean {
        private List<BetListModel> betList;
        private MatchDetailsModel matchDetails;

        public List<BetListModel> getBetList() {
            // On the first read this creates and stores an empty list, so callers can iterate
            // without a null check. Later reads return that same list. After setBetList(null), the
            // next read creates a new one.
            if (betList==null){
                betList=new ArrayList<>();
            }
            return betList;
        }

        public MatchDetailsModel getMatchDetails() {
            return matchDetails;
        }

        public void setBetList(List<BetListModel> betList) {
            this.betList = betList;
        }

        public void setMatchDetails(MatchDetailsModel matchDetails) {
            this.matchDetails = matchDetails;
        }

    }
}
