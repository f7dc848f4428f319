/*
 * Holds the expert listing: a list of expert records plus topic and type lists that share the
 * ExpertTypeAndTopIC type. Each list getter returns a fresh empty list when its field is null, so
 * callers can iterate without checks. That list is not stored, though, and anything added to it is
 * lost.
 */
package com.lansator.sportsapp.model;

import java.util.ArrayList;
import java.util.List;

/**
 * description:  数字专家名家列表
 */

public class ExpertsLiveList extends ABaseModel {

    private DataEntity Data;


    public DataEntity getData() {
        return Data;
    }

    public void setData(DataEntity Data) {
        this.Data = Data;
    }

    public static class DataEntity {
        private List<ExpertLiveInfoData> expert;
        /**
         * topic and type use the same element type but are kept as separate lists.
         */
        private List<ExpertTypeAndTopIC> topic;
        private List<ExpertTypeAndTopIC> type;

        public List<ExpertLiveInfoData> getExpert() {
            return expert == null ? new ArrayList<ExpertLiveInfoData>() : expert;
        }

        public void setExpert(List<ExpertLiveInfoData> expert) {
            this.expert = expert;
        }

        public List<ExpertTypeAndTopIC> getTopic() {
            return topic == null ? new ArrayList<ExpertTypeAndTopIC>() : topic;
        }

        public void setTopic(List<ExpertTypeAndTopIC> topic) {
            this.topic = topic;
        }

        public List<ExpertTypeAndTopIC> getType() {
            return type == null ? new ArrayList<ExpertTypeAndTopIC>() : type;
        }

        public void setType(List<ExpertTypeAndTopIC> type) {
            this.type = type;
        }

    }
}
