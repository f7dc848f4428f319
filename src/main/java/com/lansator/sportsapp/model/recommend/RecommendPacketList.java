/*
 * Holds a list response of DataEntity string records; Data is null until filled from outside.
 */
package com.lansator.sportsapp.model.recommend;

import com.lansator.sportsapp.model.ABaseModel;
import java.util.List;

public class RecommendPacketList extends ABaseModel {
    private List<DataEntity> Data;

    public List<DataEntity> getData() {
        return Data;
    }

    /**
     * Exposes the inherited getLMsg() value under the name getMsg and adds no logic of its own.
     */
    public String getMsg() {
        return getLMsg();
    }

    public static class DataEntity {
        private String desc;
        /**
         * groupId is a String, the same type GroupListEntity uses for it in HomeRecommendInfo.
         */
        private String groupId;
        private String icon;
        private String name;
        private String winInfo;

        public String getDesc() {
            return desc;
        }

        public String getGroupId() {
            return groupId;
        }

        public String getIcon() {
            return icon;
        }

        public String getName() {
            return name;
        }

        public String getWinInfo() {
            return winInfo;
        }
    }
}
