/*
 * Extends ABaseModel with a nested DataEntity that holds one page of PropUseData entries and a
 * flag telling whether more follow. getData returns null until setData is called.
 */
package com.lansator.sportsapp.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Desription:道具使用情况
 *
 */
public class PropUseModel extends ABaseModel {

    public DataEntity getData() {
        return Data;
    }

    public void setData(DataEntity Data) {
        this.Data = Data;
    }

    public static class DataEntity {
        private boolean hasNext;
        private List<PropUseData> list;

        /**
         * A null list gives a fresh empty list that is not stored, so callers can iterate without
         * a null check but cannot add to it.
         */
        public List<PropUseData> getList() {
            if(list == null){
                return new ArrayList<>();
            }
            return list;
        }

        public void setList(List<PropUseData> list) {
            this.list = list;
        }

        public boolean isHasNext() {
            return hasNext;
        }

        public void setHasNext(boolean hasNext) {
            this.hasNext = hasNext;
        }
    }

    private DataEntity Data;
}
