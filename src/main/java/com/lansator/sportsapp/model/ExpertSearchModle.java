/*
 * Holds one page of search results: a hasNext flag and a list of entries, each with expertId,
 * headImg, an attention flag and nickName.
 */
package com.lansator.sportsapp.model;

import java.util.List;

public class ExpertSearchModle extends ABaseModel {
    private DataEntity Data;

    public DataEntity getData() {
        return Data;
    }

    public static class DataEntity {
        /**
         * hasNext is false if nothing writes it, and getList can then return null too, so callers
         * check both before reading entries.
         */
        private boolean hasNext;
        private List<DataEntity.ListEntity> list;

        public boolean isHasNext() {
            return hasNext;
        }

        public List<DataEntity.ListEntity> getList() {
            return list;
        }

        public static class ListEntity {
            /**
             * expertId is a String here but an int in ExpertLiveInfoData, so matching entries
             * across the two needs a conversion.
             */
            private String expertId;
            private String headImg;
            private boolean isAttention;
            private String nickName;

            public String getExpertId() {
                return expertId;
            }

            public String getHeadImg() {
                return headImg;
            }

            public boolean isIsAttention() {
                return isAttention;
            }

            public String getNickName() {
                return nickName;
            }
        }
    }
}
