/*
 * Holds a list of match records, each DataBean giving team names, competition, date, day and
 * left_day, all as Strings.
 */
package com.lansator.sportsapp.model.score;

import com.lansator.sportsapp.model.ABaseModel;
import java.util.List;

public class FiveFuture extends ABaseModel {
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean {
        private String awayTeam;
        private String competition;
        private String date;
        private String day;
        private String homeTeam;
        /**
         * left_day is a String, so counting or sorting by it needs parsing; its getter keeps the
         * underscore as getLeft_day.
         */
        private String left_day;

        public String getAwayTeam() {
            return awayTeam;
        }

        public String getCompetition() {
            return competition;
        }

        public String getDate() {
            return date;
        }

        public String getDay() {
            return day;
        }

        public String getHomeTeam() {
            return homeTeam;
        }

        public String getLeft_day() {
            return left_day;
        }
    }
}
