/*
 * Holds a Data entry whose only content is a list of ExpertLiveDetailItem; unlike the null-safe
 * list getters in the other models, getData and getList return null when nothing was set.
 */
package com.lansator.sportsapp.model;

import java.util.List;

public class LatestPublishModel extends ABaseModel {

    private DataEntity Data;

    public static class DataEntity {

        private List<ExpertLiveDetailItem> list;

        public List<ExpertLiveDetailItem> getList() {
            return list;
        }

        public void setList(List<ExpertLiveDetailItem> list) {
            this.list = list;
        }
    }

    public DataEntity getData() {
        return Data;
    }

    public void setData(DataEntity Data) {
        this.Data = Data;
    }
}
