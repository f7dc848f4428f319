/*
 * Wraps a paged list of ExpertLiveInfoData items and a HasNext flag inside an ABaseModel response.
 * getData returns null until Data is set.
 */
package com.lansator.sportsapp.model;

import java.util.ArrayList;
import java.util.List;

public class LiveAttentionFMModel extends ABaseModel {
    private DataEntity Data;

    public DataEntity getData() {
        return Data;
    }

    public void setData(DataEntity Data) {
        this.Data = Data;
    }

    public static class DataEntity {
        private List<ExpertLiveInfoData> list;
        private boolean HasNext;

        public List<ExpertLiveInfoData> getList() {
            // A null list becomes a new empty list that is not stored, so items added to the
            // returned list are lost.
            return list == null ? new ArrayList<>() : list;
        }

        public boolean isHasNext() {
            return HasNext;
        }

        public void setHasNext(boolean HasNext) {
            this.HasNext = HasNext;
        }

        public void setList(List<ExpertLiveInfoData> list) {
            this.list = list;
        }
    }
}
