/*
 * Holds one extra page of reviews under ABaseModel: a HasNext flag and a list of
 * ExpertLiveDetailItem.
 */
package com.lansator.sportsapp.model;

import java.util.ArrayList;

public class ExpertMoreReviewMode extends ABaseModel{

    /**
     * Msg : null
     * Status : 1
     */

    private DataEntity Data;

    public DataEntity getData() {
        return Data;
    }

    public void setData(DataEntity Data) {
        this.Data = Data;
    }

    public static class DataEntity {

        private boolean HasNext;
        private ArrayList<ExpertLiveDetailItem> list;

        public boolean isHasNext() {
            return HasNext;
        }

        public void setHasNext(boolean HasNext) {
            this.HasNext = HasNext;
        }

        /**
         * Returns the field as stored, so it can be null. This differs from the list getters in
         * ExpertModel, which substitute an empty list.
         */
        public ArrayList<ExpertLiveDetailItem> getList() {
            return list;
        }

        public void setList(ArrayList<ExpertLiveDetailItem> list) {
            this.list = list;
        }

    }
}
