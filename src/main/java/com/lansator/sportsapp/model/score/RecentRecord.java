/*
 * Holds a list of match records. Each DataBean adds handicap and handicap_desc to the same team,
 * competition and date strings that FiveFuture uses.
 */
package com.lansator.sportsapp.model.score;

import com.lansator.sportsapp.model.ABaseModel;
import java.util.List;

public class RecentRecord extends ABaseModel {
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean {
        private String awayTeam;
        private String competition;
        private String date;
        private String day;
        private String handicap;
        private String handicap_desc;
        private String homeTeam;
        /**
         * score is a List<String> rather than separate fields, so code reading it must check its
         * size before indexing, because a null or short list fails at get.
         */
        private List<String> score;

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

        public String getHandicap() {
            return handicap;
        }

        public String getHandicap_desc() {
            return handicap_desc;
        }

        public String getHomeTeam() {
            return homeTeam;
        }

        public List<String> getScore() {
            return score;
        }
    }
}
