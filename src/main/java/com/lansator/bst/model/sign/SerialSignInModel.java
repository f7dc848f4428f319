/*
 * Wraps one DataBean, on top of what ABaseModel supplies, that holds a serial count and a list of
 * ListBean entries. Each ListBean pairs an int needDay with the current nowDay and carries two
 * boolean flags, isReceive and canReceive. The model only stores these values and derives none
 * from the others, so keeping them consistent is up to whoever sets them.
 */
package com.lansator.bst.model.sign;

import com.lansator.sportsapp.model.ABaseModel;

import java.util.List;

public class SerialSignInModel extends ABaseModel {
    /**
     * Null until setData is called or something else assigns it; getData does not substitute a
     * default.
     */
    private DataBean Data;
    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean {

        /**
         * Kept apart from the per-entry nowDay values, and nothing in this class ties the two
         * together.
         */
        private int serialCount;
        /**
         * Returned as stored and possibly null, unlike the empty-list defaults used by the
         * strategy models.
         */
        private List<ListBean> list;

        public int getSerialCount() {
            return serialCount;
        }

        public void setSerialCount(int serialCount) {
            this.serialCount = serialCount;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private int id;
            private String desc;
            private String info;
            private int needDay;
            /**
             * Both flags default to false, and setIsReceive and setCanReceive change them
             * independently, so any combination of the two can be stored.
             */
            private boolean isReceive;
            private boolean canReceive;
            private int nowDay;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public String getInfo() {
                return info;
            }

            public void setInfo(String info) {
                this.info = info;
            }

            public int getNeedDay() {
                return needDay;
            }

            public void setNeedDay(int needDay) {
                this.needDay = needDay;
            }

            public boolean isIsReceive() {
                return isReceive;
            }

            public void setIsReceive(boolean isReceive) {
                this.isReceive = isReceive;
            }

            public boolean isCanReceive() {
                return canReceive;
            }

            public void setCanReceive(boolean canReceive) {
                this.canReceive = canReceive;
            }

            public int getNowDay() {
                return nowDay;
            }

            public void setNowDay(int nowDay) {
                this.nowDay = nowDay;
            }
        }
    }
}
