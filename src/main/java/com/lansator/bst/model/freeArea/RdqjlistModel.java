/*
 * Holds a DataBean with a hasNext int and a list of FreeBallListModel; neither getData() nor
 * getList() replaces null, so callers must check both.
 */
package com.lansator.bst.model.freeArea;

import com.lansator.sportsapp.model.ABaseModel;

import java.util.List;

public class RdqjlistModel extends ABaseModel {

    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean {
        private int hasNext;
        private List<FreeBallListModel> list;

        /**
         * Returned as an int, defaulting to 0 when unset.
         */
        public int getHasNext() {
            return hasNext;
        }

        public void setHasNext(int hasNext) {
            this.hasNext = hasNext;
        }

        public List<FreeBallListModel> getList() {
            return list;
        }

        public void setList(List<FreeBallListModel> list) {
            this.list = list;
        }
    }
}
