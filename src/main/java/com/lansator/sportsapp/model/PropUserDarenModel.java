/*
 * Has the same shape as PropUseModel: ABaseModel plus a nested DataEntity with a PropUseData list
 * and a more-pages flag. Here the flag is kept in a field named HasNext; getData is null until
 * set.
 */
package com.lansator.sportsapp.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Desription:使用道具达人
 *
 */
public class PropUserDarenModel extends ABaseModel {

    public DataEntity getData() {
        return Data;
    }

    public void setData(DataEntity Data) {
        this.Data = Data;
    }

    public static class DataEntity {
        private boolean HasNext;
        private List<PropUseData> list;

        /**
         * A null list yields a new unstored empty list on every call, so items added to the result
         * do not stay in this entity.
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
            return HasNext;
        }

        public void setHasNext(boolean HasNext) {
            this.HasNext = HasNext;
        }


    }

    private DataEntity Data;
}
