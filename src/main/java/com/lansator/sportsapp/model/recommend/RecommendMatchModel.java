/*
 * Serializable response model holding a list of match rows; the top-level getter swaps a null list
 * for Collections.emptyList. Each row keeps odds and names as raw strings. It formats its Date
 * match time for display and parses its product count only after a digits-only check.
 */
package com.lansator.sportsapp.model.recommend;

import android.text.TextUtils;

import com.lansator.sportsapp.core.DateUtil;
import com.lansator.sportsapp.model.ABaseModel;

import java.io.Serializable;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * DataEntity is Serializable too, and its fields are Strings, a Date and booleans, so a row can be
 * written out whole.
 */
public class RecommendMatchModel extends ABaseModel implements Serializable {

    /**
     * Data : [{"concede":"-1","homeOdd":"0.81","awayOdd":"1.01","leagueName":"中超","teamHomeIcon":"",
     * "teamHomeName":"上海申花","teamAwayIcon":"","teamAwayName":"广州恒大",
     * "matchTime":"2016-09-06 15:35:00"},{"concede":"-1","homeOdd":"0.81","awayOdd":"1.01",
     * "leagueName":"中超","teamHomeIcon":"","teamHomeName":"上海申花","teamAwayIcon":"",
     * "teamAwayName":"广州恒大","matchTime":"2016-09-06 15:35:00"},{"concede":"-1","homeOdd":"0.81",
     * "awayOdd":"1.01","leagueName":"中超","teamHomeIcon":"","teamHomeName":"上海申花",
     * "teamAwayIcon":"","teamAwayName":"广州恒大","matchTime":"2016-09-06 15:35:00"}]
     */


    private List<DataEntity> Data;

    public List<DataEntity> getData() {
        // The empty-list result is immutable, so adding to it throws instead of filling Data.
        return Data == null ? Collections.<DataEntity>emptyList() : Data;
    }

    public void setData(List<DataEntity> Data) {
        this.Data = Data;
    }

    public static class DataEntity implements Serializable{
        /**
         * concede : -1
         * homeOdd : 0.81
         * awayOdd : 1.01
         * leagueName : 中超
         * teamHomeIcon :
         * teamHomeName : 上海申花
         * teamAwayIcon :
         * teamAwayName : 广州恒大
         * matchTime : 2016-09-06 15:35:00
         */

        private String matchId;
        private String concede;
        private String homeOdd;
        private String awayOdd;
        private String leagueName;
        private String teamHomeIcon;
        private String teamHomeName;
        private String teamAwayIcon;
        private String teamAwayName;
        /**
         * The time is kept as a Date, and getMatchTime exposes it only as formatted text.
         */
        private Date matchTime;
        private String productCount;

        private boolean isTodayFocus;
        private boolean isHot;
        private boolean isRead;

        public boolean isHot() {
            return isHot;
        }

        public boolean isRead() {
            return isRead;
        }

        public boolean isTodayFocus() {
            return isTodayFocus;
        }

        public String getConcede() {
            return concede;
        }

        public String getMatchId() {
            return matchId;
        }

        public String getHomeOdd() {
            return homeOdd;
        }

        public String getAwayOdd() {
            return awayOdd;
        }

        public String getLeagueName() {
            return leagueName;
        }

        public String getTeamAwayIcon() {
            return teamAwayIcon;
        }

        public String getTeamHomeIcon() {
            return teamHomeIcon;
        }

        public String getTeamAwayName() {
            return teamAwayName;
        }

        public String getTeamHomeName() {
            return teamHomeName;
        }

        /**
         * A null time gives an empty string; otherwise the pattern MM-dd HH:mm is applied.
         */
        public String getMatchTime() {
            return matchTime==null?"":DateUtil.formatDate("MM-dd HH:mm",matchTime);
        }

        /**
         * Returns 0 unless the text is non-empty and made only of digits. For example, "12" gives
         * 12, while "-3", "1.5" and null give 0.
         */
        public int getProductCount() {
            if(!TextUtils.isEmpty(productCount) && TextUtils.isDigitsOnly(productCount)){
                // Digits-only text can still exceed int range, for example 3000000000, and
                // Integer.valueOf then throws NumberFormatException.
                return Integer.valueOf(productCount);
            }
            return  0;
        }


    }
}
