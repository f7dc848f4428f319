/*
 * Response model for filter options. Data holds league, match and order lists of name/type pairs,
 * and each list getter returns Collections.emptyList when its field is null.
 */
package com.lansator.sportsapp.model.recommend;

import com.lansator.sportsapp.model.ABaseModel;

import java.util.Collections;
import java.util.List;

/**
 * 类描述：交易大厅筛选项
 */

public class RecommendFilterModel extends ABaseModel {

    private DataEntity Data;

    public DataEntity getData() {
        return Data;
    }

    public static class DataEntity {
        private List<FilterListEntity> leagueList;
        private List<FilterListEntity> matchList;
        private List<FilterListEntity> orderList;

        /**
         * Collections.emptyList is immutable, so adding to a result that replaced a null field
         * throws UnsupportedOperationException. RecommendBkInfo, by contrast, hands out a new
         * ArrayList.
         */
        public List<FilterListEntity> getLeagueList() {
            return leagueList == null?Collections.<FilterListEntity>emptyList():leagueList;
        }

        public List<FilterListEntity> getMatchList() {
            return matchList == null ? Collections.<FilterListEntity>emptyList() : matchList;
        }

        public List<FilterListEntity> getOrderList() {
            return orderList == null ? Collections.<FilterListEntity>emptyList() : orderList;
        }


    }

    /**
     * Both fields are strings, Type included, even though the sample value for it is a number.
     */
    public static class FilterListEntity {
        /**
         * Name : 推荐方案
         * type : -100
         */

        private String Name;
        private String Type;

        public String getName() {
            return Name;
        }

        public String getType() {
            return Type;
        }

        public void setName(String name) {
            Name = name;
        }

        public void setType(String type) {
            Type = type;
        }
    }
}
