/*
 * Holds a list of entries, each pairing a chatroomId string with a matchId string, on top of
 * whatever ABaseModel supplies.
 */
package com.lansator.sportsapp.model;

import java.util.ArrayList;
import java.util.List;

public class ChatMatchMolde extends ABaseModel{

    private List<DataBean> Data;

    /**
     * Returns a new, unstored empty list when Data is null, so callers can iterate without a null
     * check, but additions to that list are discarded.
     */
    public List<DataBean> getData() {
        if(Data == null){
            return  new ArrayList<>();
        }
        return Data;
    }

    public void setData(List<DataBean> data) {
        Data = data;
    }

    public static class DataBean {

        private String chatroomId;
        private String matchId;

        public String getChatroomId() {
            return chatroomId;
        }

        public String getMatchId() {
            return matchId;
        }

        public void setChatroomId(String chatroomId) {
            this.chatroomId = chatroomId;
        }

        public void setMatchId(String matchId) {
            this.matchId = matchId;
        }
    }
}
